/*
 * Builds the fixed, ordered list of device information rows: section headers interleaved with
 * field entries. Each field entry pairs a field constant from EosInfo, DeviceInfo or DeviceCurr
 * with a display item type and UserLevel.BEVER. Entries are written with a post-incremented index,
 * so array position equals display order.
 */
package app.model.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device2.DeviceCurr;
import app.device2.DeviceInfo;
import app.eos.fields.EosInfo;

public class DeviceInfoItems {
    static public ItemInfo[] buildDeviceInfoItems() {
        // The length 43 must equal the entries written: 5 headers plus 3 device, 7 controller, 1
        // board, 18 bridge and 9 price entries. One more write without a larger length throws
        // ArrayIndexOutOfBoundsException, and a larger length without more writes leaves null
        // slots at the end.
        ItemInfo[] items = new ItemInfo[43];

        // Each pair of lines creates the ItemInfo at i and then configures it through items[i++],
        // so i advances to the next free slot only after the entry is set.
        int i = 0;
        //Device information items
        items[i] = new ItemInfo();
        // Header entries carry only a title and open the section that follows.
        items[i++].setHeaderTitle("Device");
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // The company id is registered with NO_VIEW_ITEM, unlike the device type and serial number
        // around it.
        items[i++].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Controller");
        items[i] = new ItemInfo();
        // Each major version field carries the version item type for its component (app,
        // bootloader, SD), and its minor field follows directly with NO_VIEW_ITEM. The core
        // version between them has a single INFO_NORMAL entry.
        items[i++].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Board configuration");
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Bridge");
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_SIM_PHONE_NUMBER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // Each MAC address is split into a first and a last field; only the first carries
        // INFO_MAC_ADDRESS, and the last follows with NO_VIEW_ITEM, for both eth0 and eth1.
        items[i++].setItem(DeviceInfo.DEVICE_INFO_ETH0_MAC_FIRST, ItemType.INFO_MAC_ADDRESS, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_ETH0_MAC_LAST, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_ETH1_MAC_FIRST, ItemType.INFO_MAC_ADDRESS, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_ETH1_MAC_LAST, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // Unix-time fields use CURR_UTC_UNIX_TIME, here and for running since, last successful
        // post and next post.
        items[i++].setItem(DeviceCurr.DEVICE_CURR_SYSTEM_TIME_UTC_UNIX, ItemType.CURR_UTC_UNIX_TIME, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_EOS_DEVICE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // The bridge app version's major field carries the connected-bridge version type, and
        // minor and patch follow as NO_VIEW_ITEM.
        items[i++].setItem(DeviceInfo.DEVICE_INFO_APP_VERSION_MAJOR, ItemType.INFO_VERSION_EOS_CONNECTED_BRIDGE, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_APP_VERSION_PATCH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_APP_RUNNING_SINCE_UNIX, ItemType.CURR_UTC_UNIX_TIME, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_LAST_SUCCESSFUL_POST_UNIX, ItemType.CURR_UTC_UNIX_TIME, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_NEXT_POST_UNIX, ItemType.CURR_UTC_UNIX_TIME, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // The four eth0 DHCP values all use IP_ADDRESS.
        items[i++].setItem(DeviceInfo.DEVICE_INFO_ETH0_DHCP_IP, ItemType.IP_ADDRESS, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_ETH0_DHCP_NETMASK, ItemType.IP_ADDRESS, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_ETH0_DHCP_BROADCAST, ItemType.IP_ADDRESS, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.DEVICE_INFO_ETH0_DHCP_GATEWAY, ItemType.IP_ADDRESS, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // Uptime uses CURR_TIME_SEC, unlike the Unix-time fields above.
        items[i++].setItem(DeviceCurr.DEVICE_CURR_APP_UPTIME, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Prices");
        items[i] = new ItemInfo();
        // The nine price fields fill indices 34 to 42, the last slots of the array, with the
        // Prices header at 33.
        items[i++].setItem(DeviceCurr.DEVICE_CURR_PRICE_1, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceCurr.DEVICE_CURR_PRICE_2, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceCurr.DEVICE_CURR_PRICE_3, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceCurr.DEVICE_CURR_PRICE_4, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceCurr.DEVICE_CURR_PRICE_5, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceCurr.DEVICE_CURR_PRICE_6, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceCurr.DEVICE_CURR_PRICE_7, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceCurr.DEVICE_CURR_PRICE_8, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceCurr.DEVICE_CURR_PRICE_9, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // At this point i equals 43, the array length, so no slot is null.
        return items;
    }
}

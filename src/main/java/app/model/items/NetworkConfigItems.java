/*
 * Builds the ordered bridge network configuration rows: four headers and fourteen DeviceConf
 * entries, each with an input item type and UserLevel.BASIC. It uses the same post-increment fill
 * as the other item builders.
 */
package app.model.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device2.DeviceConf;

public class NetworkConfigItems {
    static public ItemInfo[] buildNetworkConfigItems() {
        // The length 18 is 4 headers plus 9 host, 2 UART, 2 DNS and 1 APN entries, and it must
        // match the writes below.
        ItemInfo[] items = new ItemInfo[18];
        int i = 0;

        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Bridge host");
        items[i] = new ItemInfo();
        // The network id uses NP_NETWORKID, the cellular and DHCP switches use BOOLEAN_ITEM, and
        // the network set uses BITS_NETWORKS.
        items[i++].setItem(DeviceConf.DEVICE_CONF_EOS_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_USE_CELLULAR, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_SHARE_CELLULAR, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_NETWORKS, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_ETH0_USE_DHCP, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        // The static eth0 address, netmask, broadcast and gateway all use IP_ADDRESS.
        items[i++].setItem(DeviceConf.DEVICE_CONF_ETH0_IP, ItemType.IP_ADDRESS, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_ETH0_NETMASK, ItemType.IP_ADDRESS, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_ETH0_BROADCAST, ItemType.IP_ADDRESS, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_ETH0_GATEWAY, ItemType.IP_ADDRESS, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("UART");
        items[i] = new ItemInfo();
        // Protocol in and out use NP_AMOUNT0_100, while the APN below uses NP_AMOUNT0_20.
        items[i++].setItem(DeviceConf.DEVICE_CONF_PROTOCOL_IN, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_PROTOCOL_OUT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("DNS");
        items[i] = new ItemInfo();
        // The primary and alternative DNS servers use IP_ADDRESS like the eth0 fields.
        items[i++].setItem(DeviceConf.DEVICE_CONF_ETH_PRIMARY_DNS, ItemType.IP_ADDRESS, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_ETH_ALTERNATIVE_DNS, ItemType.IP_ADDRESS, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("APN");
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_CELLULAR_APN, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        return items;
    }
}

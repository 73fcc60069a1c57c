/*
 * Builds the information list for UserLevel.BEVER from EosInfo keys under the two EOS headers and
 * DeviceCurrentState keys under the DMX header. The array is filled slot by slot, so the index
 * order is the list order. EosInfo keys are paired with INFO_NORMAL and DeviceCurrentState keys
 * with CURR_NORMAL.
 */
package app.settings8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceCurrentState;
import app.eos.fields.EosInfo;

/**
 * Keeps no state; all of its content comes from the one static method.
 */
public class EosInfoItems {
    /**
     * Returns 23 entries: 3 headers and 20 items. The ten stored-device keys occupy slots 5 to 14
     * in numeric order, between the device ID to authorize and the write pointer.
     */
    public static ItemInfo[] getInfoItems() {
        // Adding an entry means raising this size to the new last index plus one; otherwise the
        // assignment throws ArrayIndexOutOfBoundsException.
        ItemInfo[] retItems = new ItemInfo[23];
        (retItems[0] = new ItemInfo()).setHeaderTitle("EOS Communication");
        (retItems[1] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        (retItems[2] = new ItemInfo()).setHeaderTitle("EOS Authorization");
        (retItems[3] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[4] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[5] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[6] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[7] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[8] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[9] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[10] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[11] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[12] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[13] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[14] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (retItems[15] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        (retItems[16] = new ItemInfo()).setHeaderTitle("DMX");
        (retItems[17] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_DMX_MAX_CHANNEL_LENGTH_SYNC_ERROR, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (retItems[18] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_DMX_SYNCS_PERFORMED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (retItems[19] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_DMX_INCORRECT_PACKET_LENGTH, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (retItems[20] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_DMX_EXPECTED_CHANNEL_LENGTH, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (retItems[21] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_DMX_NOT_SENDING_AS_NETWORK_NOT_SET_CORRECTLY, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (retItems[22] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_DMX_NR_PACKETS_IN_LAST_SECOND, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // Indices 0 to 22 are each assigned once above, so no slot is left null.
        return retItems;
    }
}

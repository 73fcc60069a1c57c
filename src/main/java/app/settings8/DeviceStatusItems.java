/*
 * Builds the status list for UserLevel.BEVER, mixing counters keyed by DeviceStatistic with
 * current values keyed by DeviceCurrentState under four headers. The array is filled slot by slot,
 * so the index order is the order of the returned list, and each header precedes the entries that
 * follow it up to the next header. Each call allocates a new array and new ItemInfo objects.
 */
package app.settings8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceCurrentState;
import app.device5.DeviceStatistic;

/**
 * Keeps no state; its one static method provides all of its content.
 */
public class DeviceStatusItems {
    /**
     * Returns 40 entries: 4 headers and 36 items. The ItemType follows the key source. Each
     * DeviceStatistic key gets STAT_NORMAL, each DeviceCurrentState key ending in _S gets
     * CURR_TIME_SEC, and the two VALUE_LAST keys per output get CURR_NORMAL. The Output 0 block
     * uses the RELAY keys and the Output 1 block uses the RELAY1 keys in the same pattern. As a
     * result, slot 23+k and slot 32+k cover the same quantity for k from 0 to 7.
     */
    public static ItemInfo[] getStatusItems() {
        // The size must match the last index plus one. The Input block alone takes slots 1 to 18:
        // six potential-inform counters, five enabled, five disabled, then neutral enabled and
        // disabled. Any new input counter therefore shifts every later index and this size by one.
        ItemInfo[] retItems = new ItemInfo[40];
        (retItems[0] = new ItemInfo()).setHeaderTitle("Input");
        (retItems[1] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[2] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[3] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[4] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[5] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[6] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[7] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT0_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[8] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT1_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[9] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT2_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[10] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT3_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[11] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT4_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[12] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT0_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[13] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT1_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[14] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT2_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[15] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT3_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[16] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_INPUT4_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[17] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[18] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        (retItems[19] = new ItemInfo()).setHeaderTitle("Network completeness");
        (retItems[20] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NTW_COMPLETE_DEVICE_ADD_ERROR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[21] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NTW_COMPLETE_NR_REQUESTS_DONE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        (retItems[22] = new ItemInfo()).setHeaderTitle("Output 0 control");
        (retItems[23] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        (retItems[24] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        (retItems[25] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        (retItems[26] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (retItems[27] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (retItems[28] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[29] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[30] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        (retItems[31] = new ItemInfo()).setHeaderTitle("Output 1 control");
        (retItems[32] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY1_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        (retItems[33] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        (retItems[34] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        (retItems[35] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY1_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (retItems[36] = new ItemInfo()).setItem(DeviceCurrentState.DEVICE_CURR_RELAY1_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (retItems[37] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY1_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[38] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY1_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (retItems[39] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY1_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Every slot from 0 to 39 is assigned above, so the returned array contains no null. Each
        // call returns a newly built array.
        return retItems;
    }
}

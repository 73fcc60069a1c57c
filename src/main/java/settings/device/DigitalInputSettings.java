/*
 * Builds a new 59-slot array of DeviceConf settings, all at UserLevel.BASIC, grouped under twelve
 * headers with literal text. Two digital inputs each get an identical 19-slot block, followed by
 * analog input, network completeness checking and two outputs. A slot's index is its place in the
 * returned array, so inserting an entry shifts every later index and needs a larger length.
 */
package settings.device;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceConf;

public class DigitalInputSettings {

    public static ItemInfo[] digitalInputItems() {
        // 59 is the 12 headers plus the 47 settings, covering items[0] to items[58]; a slot left
        // unassigned would stay null.
        ItemInfo[] items = new ItemInfo[59];

        items[0] = new ItemInfo();
        // Input 0 takes slots 0 to 18 in four sections: usage, light response, level response and
        // special inform.
        items[0].setHeaderTitle("Input 0: Usage");

        items[1] = new ItemInfo();
        items[1].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[2] = new ItemInfo();
        items[2].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[3] = new ItemInfo();
        // Response type uses NP_AMOUNT0_20, an amount type rather than a type of its own. The same
        // type serves the network-completeness digital output and both outputs' sensor source and
        // above-threshold state.
        items[3].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[4] = new ItemInfo();
        // The networks and external groups to inform are bit-field items typed BITS_NETWORKS and
        // BITS_GROUPS. The analog input reuses both types, and each output reuses BITS_GROUPS.
        items[4].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[5] = new ItemInfo();
        items[5].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[6] = new ItemInfo();
        // Every interval and validity duration in the two input blocks uses TIME_SEC; only the
        // network completeness check interval further down uses TIME_MIN.
        items[6].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[7] = new ItemInfo();
        items[7].setHeaderTitle("Input 0: Light response");

        items[8] = new ItemInfo();
        // All light and level response values are NP_PERC_ONLY percentages: one wanted maximum for
        // light, and a minimum, a maximum and a set-to level for level response.
        items[8].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[9] = new ItemInfo();
        items[9].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[10] = new ItemInfo();
        items[10].setHeaderTitle("Input 0: Level response");

        items[11] = new ItemInfo();
        items[11].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[12] = new ItemInfo();
        items[12].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[13] = new ItemInfo();
        items[13].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[14] = new ItemInfo();
        items[14].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[15] = new ItemInfo();
        items[15].setHeaderTitle("Input 0: Special inform");

        items[16] = new ItemInfo();
        items[16].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[17] = new ItemInfo();
        // The number of inform intervals after an event uses NP_AMOUNT0_100, the wider amount
        // type, which also serves the number of devices to detect and the failures before report.
        items[17].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);

        items[18] = new ItemInfo();
        items[18].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[19] = new ItemInfo();
        // Input 1 repeats input 0 field for field with DIGITALIN1 constants, shifted by 19 slots.
        // For example, items[2] and items[21] hold the same low-to-high trigger setting for the
        // two inputs, and the header texts differ only in the input number.
        items[19].setHeaderTitle("Input 1: Usage");

        items[20] = new ItemInfo();
        items[20].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[21] = new ItemInfo();
        items[21].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[22] = new ItemInfo();
        items[22].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[23] = new ItemInfo();
        items[23].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[24] = new ItemInfo();
        items[24].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[25] = new ItemInfo();
        items[25].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[26] = new ItemInfo();
        items[26].setHeaderTitle("Input 1: Light response");

        items[27] = new ItemInfo();
        items[27].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[28] = new ItemInfo();
        items[28].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[29] = new ItemInfo();
        items[29].setHeaderTitle("Input 1: Level response");

        items[30] = new ItemInfo();
        items[30].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[31] = new ItemInfo();
        items[31].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[32] = new ItemInfo();
        items[32].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[33] = new ItemInfo();
        items[33].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[34] = new ItemInfo();
        items[34].setHeaderTitle("Input 1: Special inform");

        items[35] = new ItemInfo();
        items[35].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[36] = new ItemInfo();
        items[36].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);

        items[37] = new ItemInfo();
        items[37].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[38] = new ItemInfo();
        // The analog input section has no timing or level entries, only a switch and its two
        // inform targets.
        items[38].setHeaderTitle("Analog input dimming");

        items[39] = new ItemInfo();
        items[39].setItem(DeviceConf.DEVICE_CONF_USE_ANALOGIN, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[40] = new ItemInfo();
        items[40].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[41] = new ItemInfo();
        items[41].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[42] = new ItemInfo();
        items[42].setHeaderTitle("Network completeness");

        items[43] = new ItemInfo();
        // Network completeness takes a switch, a device count, a check interval in minutes and a
        // failure count before reporting. It also takes which digital output to drive and whether
        // that output goes high on failure.
        items[43].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[44] = new ItemInfo();
        items[44].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);

        items[45] = new ItemInfo();
        items[45].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN, ItemType.TIME_MIN, UserLevel.BASIC);

        items[46] = new ItemInfo();
        items[46].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);

        items[47] = new ItemInfo();
        items[47].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_TO_USE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[48] = new ItemInfo();
        items[48].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[49] = new ItemInfo();
        // Output 0 uses the RELAY constants with no digit and output 1 uses the RELAY1 constants.
        // The headers say output while the fields say relay, so match them by the constant suffix,
        // not by the number in the title.
        items[49].setHeaderTitle("Output 0: Control");

        items[50] = new ItemInfo();
        items[50].setItem(DeviceConf.DEVICE_CONF_RELAY_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[51] = new ItemInfo();
        items[51].setItem(DeviceConf.DEVICE_CONF_RELAY_USE_EXTERNAL_GROUPS, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[52] = new ItemInfo();
        items[52].setItem(DeviceConf.DEVICE_CONF_RELAY_SENSOR_SOURCE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[53] = new ItemInfo();
        items[53].setItem(DeviceConf.DEVICE_CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[54] = new ItemInfo();
        items[54].setHeaderTitle("Output 1: Control");

        items[55] = new ItemInfo();
        items[55].setItem(DeviceConf.DEVICE_CONF_RELAY1_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[56] = new ItemInfo();
        items[56].setItem(DeviceConf.DEVICE_CONF_RELAY1_USE_EXTERNAL_GROUPS, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[57] = new ItemInfo();
        items[57].setItem(DeviceConf.DEVICE_CONF_RELAY1_SENSOR_SOURCE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[58] = new ItemInfo();
        // This last slot, 58, is the highest index the 59-slot length allows.
        items[58].setItem(DeviceConf.DEVICE_CONF_RELAY1_OUTPUT_STATE_ABOVE_THRESHOLD, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        return items;
    }
}

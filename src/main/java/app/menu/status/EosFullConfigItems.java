/*
 * Builds the ordered rows of the full device configuration view: twelve titled section headers,
 * each followed by its parameter rows, 70 entries in all. A header is an ItemInfo that has only a
 * title. A parameter row pairs a configuration key with an ItemType and the ADVANCED user level.
 * Every slot from 0 to 69 is assigned before the array is returned, so callers get no null
 * entries.
 */
package app.menu.status;

import app.device.UserLevel;
import app.device5.DeviceConf;
import app.eos.fields.ObreRenKey;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class EosFullConfigItems {

    public static ItemInfo[] createItems() {
        // The size must equal the highest index plus one: 12 headers + 58 parameter rows = 70.
        // Appending without enlarging it throws ArrayIndexOutOfBoundsException, and enlarging
        // without filling leaves a null slot at the end.
        ItemInfo[] items = new ItemInfo[70];

        items[0] = new ItemInfo();
        // Header titles in this list are fixed English strings, not resource lookups.
        items[0].setHeaderTitle("EOS");
        items[1] = new ItemInfo();
        // The first two rows use setItemWithoutMax instead of setItem, unlike every other
        // parameter row here, so keep that call if these keys are moved.
        items[1].setItemWithoutMax(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[2] = new ItemInfo();
        items[2].setItemWithoutMax(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[3] = new ItemInfo();
        items[3].setHeaderTitle("External antenna");
        items[4] = new ItemInfo();
        // This is the only ObreRenKey entry besides the first two; everything after it uses
        // DeviceConf keys.
        items[4].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[5] = new ItemInfo();
        // Indices 5–11 hold six neutral-mode rows. Inserting a row in any section shifts every
        // later hard-coded index, so the indices that follow and the array size must be renumbered
        // together.
        items[5].setHeaderTitle("Neutral: Usage");
        items[6] = new ItemInfo();
        // Across the list, flags use BOOLEAN_ITEM, second-valued timings use TIME_SEC and
        // percentage settings use NP_PERC_ONLY.
        items[6].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[7] = new ItemInfo();
        items[7].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_START_NEUTRAL_AFTER_BOOT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[8] = new ItemInfo();
        items[8].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[9] = new ItemInfo();
        // Network and group selections use the BITS_ item types, and index 44 uses BITS_NETWORKS
        // in the same way.
        items[9].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
        items[10] = new ItemInfo();
        items[10].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.ADVANCED);
        items[11] = new ItemInfo();
        items[11].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[12] = new ItemInfo();
        // Indices 12–14 and 15–19 split the neutral response into a light part and a level part,
        // and each part ends with its own validity time in seconds.
        items[12].setHeaderTitle("Neutral: Light response");
        items[13] = new ItemInfo();
        items[13].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[14] = new ItemInfo();
        items[14].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[15] = new ItemInfo();
        items[15].setHeaderTitle("Neutral: Level response");
        items[16] = new ItemInfo();
        // The min, max and set-to levels all use the NP_PERC_ONLY type.
        items[16].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[17] = new ItemInfo();
        items[17].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[18] = new ItemInfo();
        items[18].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[19] = new ItemInfo();
        items[19].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[20] = new ItemInfo();
        // Indices 20–23 hold three special-inform rows: two booleans around one NP_AMOUNT0_100
        // count, which is the only use of that type in this list.
        items[20].setHeaderTitle("Neutral: Special inform");
        items[21] = new ItemInfo();
        items[21].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[22] = new ItemInfo();
        items[22].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
        items[23] = new ItemInfo();
        items[23].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[24] = new ItemInfo();
        // Indices 24–29 and 30–37 cover analog-input dimming: first how samples become a value,
        // then when and how that value is reported.
        items[24].setHeaderTitle("Analog input dimming: value derivation");
        items[25] = new ItemInfo();
        items[25].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_STARTUP_DELAY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[26] = new ItemInfo();
        items[26].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_SAMPLING_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[27] = new ItemInfo();
        items[27].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[28] = new ItemInfo();
        // The 0% and 100% input voltages are NP_AMOUNT0_20 rows, like the sample count above them.
        items[28].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_INPUT_V_0PERC, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[29] = new ItemInfo();
        items[29].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_INPUT_V_100PERC, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[30] = new ItemInfo();
        items[30].setHeaderTitle("Analog input dimming: inform config");
        items[31] = new ItemInfo();
        items[31].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_REPORT_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[32] = new ItemInfo();
        items[32].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_REPORT_LOWER_THAN_0PERC, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[33] = new ItemInfo();
        // The minimum difference for a direct report is a percentage row, while the type and
        // priority rows below it use NP_AMOUNT0_20.
        items[33].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_MIN_PERC_DIFFERCE_DIRECT_REPORT, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[34] = new ItemInfo();
        items[34].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_RESPONSE_PERC_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[35] = new ItemInfo();
        items[35].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[36] = new ItemInfo();
        items[36].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[37] = new ItemInfo();
        items[37].setItem(DeviceConf.DEVICE_CONF_ANALOGIN_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[38] = new ItemInfo();
        // Indices 38–45 hold seven network-completeness rows. The device type and company id to
        // detect are NP_AMOUNT0_20 values, while the networks to detect use BITS_NETWORKS.
        items[38].setHeaderTitle("Network completeness");
        items[39] = new ItemInfo();
        items[39].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[40] = new ItemInfo();
        items[40].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[41] = new ItemInfo();
        items[41].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[42] = new ItemInfo();
        items[42].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[43] = new ItemInfo();
        items[43].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_COMPANYID_TO_DETECT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[44] = new ItemInfo();
        items[44].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_NETWORKS_TO_DETECT, ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
        items[45] = new ItemInfo();
        items[45].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_NR_HOPS_REQUEST, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        items[46] = new ItemInfo();
        // Indices 46–53 and 54–61 describe outputs 0 and 1 with the same seven fields in the same
        // order, using RELAY_ keys for output 0 and RELAY1_ keys for output 1. Keep the two blocks
        // aligned when adding a field to either one.
        items[46].setHeaderTitle("Output 0: Control");
        items[47] = new ItemInfo();
        items[47].setItem(DeviceConf.DEVICE_CONF_RELAY_INCORRECT_VALUE_IS_ABOVE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[48] = new ItemInfo();
        items[48].setItem(DeviceConf.DEVICE_CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[49] = new ItemInfo();
        items[49].setItem(DeviceConf.DEVICE_CONF_RELAY_LIGHT_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[50] = new ItemInfo();
        items[50].setItem(DeviceConf.DEVICE_CONF_RELAY_LEVEL_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[51] = new ItemInfo();
        items[51].setItem(DeviceConf.DEVICE_CONF_RELAY_LEVEL_PERC_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[52] = new ItemInfo();
        items[52].setItem(DeviceConf.DEVICE_CONF_RELAY_DIGITAL0_S_THRESHOLD, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[53] = new ItemInfo();
        items[53].setItem(DeviceConf.DEVICE_CONF_RELAY_DIGITAL1_S_THRESHOLD, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[54] = new ItemInfo();
        items[54].setHeaderTitle("Output 1: Control");
        items[55] = new ItemInfo();
        items[55].setItem(DeviceConf.DEVICE_CONF_RELAY1_INCORRECT_VALUE_IS_ABOVE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[56] = new ItemInfo();
        items[56].setItem(DeviceConf.DEVICE_CONF_RELAY1_TIME_SINCE_MOTION_S_THRESHOLD, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[57] = new ItemInfo();
        items[57].setItem(DeviceConf.DEVICE_CONF_RELAY1_LIGHT_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[58] = new ItemInfo();
        items[58].setItem(DeviceConf.DEVICE_CONF_RELAY1_LEVEL_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[59] = new ItemInfo();
        items[59].setItem(DeviceConf.DEVICE_CONF_RELAY1_LEVEL_PERC_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[60] = new ItemInfo();
        items[60].setItem(DeviceConf.DEVICE_CONF_RELAY1_DIGITAL0_S_THRESHOLD, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[61] = new ItemInfo();
        items[61].setItem(DeviceConf.DEVICE_CONF_RELAY1_DIGITAL1_S_THRESHOLD, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[62] = new ItemInfo();
        // Indices 62–69 form the last section, and items[69] is the final slot, so a row appended
        // here needs the array size raised first.
        items[62].setHeaderTitle("Input cancelling");
        items[63] = new ItemInfo();
        items[63].setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN0_ALLOWED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[64] = new ItemInfo();
        items[64].setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN1_ALLOWED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[65] = new ItemInfo();
        items[65].setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN_TIME_AFTER_EVENT_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[66] = new ItemInfo();
        items[66].setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN_TIME_AFTER_CANCEL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[67] = new ItemInfo();
        items[67].setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[68] = new ItemInfo();
        items[68].setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN_PERC_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[69] = new ItemInfo();
        items[69].setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN_PERC_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        return items;
    }
}

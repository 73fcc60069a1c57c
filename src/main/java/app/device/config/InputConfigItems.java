/*
 * Builds the fixed list of expert settings rows for digital inputs, the neutral channel, the
 * emergency fallback and the EOS options, as one array of ItemInfo entries. Each group opens with
 * a header entry made by setHeaderTitle, followed by setting entries made by setItem with a
 * configuration key, an ItemType and a UserLevel. Every setting row here uses UserLevel.EXPERT.
 * Rows are placed by explicit index, so the array order is the group order and the order within
 * each group.
 */
package app.device.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceConf;
import app.eos.fields.ObreRenKey;

public class InputConfigItems {
    /**
     * Creates a new array on every call and fills all 59 slots, so callers never see a null
     * element. Header entries and setting entries share the array and are told apart only by which
     * setter was called on each ItemInfo.
     */
    public static ItemInfo[] buildInputItems() {
        // The length is the highest index used (58) plus one. Adding a row means raising this
        // count and shifting later indexes. Too small a length throws
        // ArrayIndexOutOfBoundsException, and too large a length leaves trailing null slots.
        ItemInfo[] items = new ItemInfo[58 + 1];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Input 1: Extra usage");
        items[1] = new ItemInfo();
        // The "Input 1" group uses the IN0 and DIGITALIN0 keys, so header labels count from 1
        // while key suffixes count from 0.
        items[1].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN0_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[2] = new ItemInfo();
        items[2].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[3] = new ItemInfo();
        items[3].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[4] = new ItemInfo();
        // Trigger direction, light type, priority and level type share the NP_AMOUNT0_20 item type
        // with the hop count; only the two timing keys above use TIME_SEC.
        items[4].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LOW_TO_HIGH_IS_TRIGGER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[5] = new ItemInfo();
        items[5].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[6] = new ItemInfo();
        items[6].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[7] = new ItemInfo();
        items[7].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[8] = new ItemInfo();
        items[8].setHeaderTitle("Input 2: Extra usage");
        items[9] = new ItemInfo();
        items[9].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN1_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[10] = new ItemInfo();
        items[10].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[11] = new ItemInfo();
        items[11].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[12] = new ItemInfo();
        items[12].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LOW_TO_HIGH_IS_TRIGGER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[13] = new ItemInfo();
        items[13].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[14] = new ItemInfo();
        items[14].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[15] = new ItemInfo();
        items[15].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[16] = new ItemInfo();
        items[16].setHeaderTitle("Input 3: Extra usage");
        items[17] = new ItemInfo();
        items[17].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN2_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[18] = new ItemInfo();
        items[18].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[19] = new ItemInfo();
        items[19].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[20] = new ItemInfo();
        items[20].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LOW_TO_HIGH_IS_TRIGGER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[21] = new ItemInfo();
        items[21].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[22] = new ItemInfo();
        items[22].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[23] = new ItemInfo();
        items[23].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[24] = new ItemInfo();
        // Each input group takes eight slots, one header and seven settings, so the group for key
        // suffix g starts at index 8*g. For example, suffix 3 gives header 24 ("Input 4") and its
        // last setting, LEVEL_TYPE, at 24+7 = 31.
        items[24].setHeaderTitle("Input 4: Extra usage");
        items[25] = new ItemInfo();
        items[25].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN3_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[26] = new ItemInfo();
        items[26].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[27] = new ItemInfo();
        items[27].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[28] = new ItemInfo();
        items[28].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LOW_TO_HIGH_IS_TRIGGER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[29] = new ItemInfo();
        items[29].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[30] = new ItemInfo();
        items[30].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[31] = new ItemInfo();
        items[31].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[32] = new ItemInfo();
        items[32].setHeaderTitle("Input 5: Extra usage");
        items[33] = new ItemInfo();
        items[33].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN4_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[34] = new ItemInfo();
        items[34].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[35] = new ItemInfo();
        items[35].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[36] = new ItemInfo();
        items[36].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LOW_TO_HIGH_IS_TRIGGER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[37] = new ItemInfo();
        items[37].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[38] = new ItemInfo();
        items[38].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[39] = new ItemInfo();
        items[39].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[40] = new ItemInfo();
        // The neutral group has no LOW_TO_HIGH_IS_TRIGGER row, so it holds seven entries (40 to
        // 46) instead of eight. From here on, indexes no longer follow the 8*g pattern.
        items[40].setHeaderTitle("Neutral: Extra usage");
        items[41] = new ItemInfo();
        items[41].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_NEUTRAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[42] = new ItemInfo();
        items[42].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[43] = new ItemInfo();
        items[43].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[44] = new ItemInfo();
        items[44].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[45] = new ItemInfo();
        items[45].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[46] = new ItemInfo();
        items[46].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // --- fallback
        items[47] = new ItemInfo();
        // The fallback header sits at 47, right after the neutral group's last row at 46. Its six
        // settings take indexes 48 to 53.
        items[47].setHeaderTitle("Emergency fallback response (all inputs)");
        items[48] = new ItemInfo();
        // The fallback start switch is the only boolean row before the EOS group. Every other row
        // in this file uses a time or amount type.
        items[48].setItem(DeviceConf.DEVICE_CONF_FALLBACK_START, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[49] = new ItemInfo();
        items[49].setItem(DeviceConf.DEVICE_CONF_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[50] = new ItemInfo();
        items[50].setItem(DeviceConf.DEVICE_CONF_FALLBACK_INFO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[51] = new ItemInfo();
        items[51].setItem(DeviceConf.DEVICE_CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[52] = new ItemInfo();
        // The fallback value is the only row in the array typed NP_AMOUNT0_100. All other amount
        // rows use NP_AMOUNT0_20.
        items[52].setItem(DeviceConf.DEVICE_CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[53] = new ItemInfo();
        // The fallback length uses TIME_MIN, while the start delay two rows above uses TIME_SEC.
        // The two fallback times are therefore given in different units.
        items[53].setItem(DeviceConf.DEVICE_CONF_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        //--- EOS
        items[54] = new ItemInfo();
        // The EOS group is the last one, holding the header at 54 and four settings at 55 to 58.
        // Index 58 is what fixes the array length at 58+1.
        items[54].setHeaderTitle("EOS");
        items[55] = new ItemInfo();
        // These keys come from ObreRenKey rather than DeviceConfKey, so the array mixes both key
        // sets.
        items[55].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[56] = new ItemInfo();
        items[56].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[57] = new ItemInfo();
        // This flag is followed by its companion delay row in minutes at 58, so the two appear as
        // an adjacent pair.
        items[57].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[58] = new ItemInfo();
        items[58].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        // All indexes from 0 to 58 have been assigned by this point, so the array is full.
        return items;
    }
}

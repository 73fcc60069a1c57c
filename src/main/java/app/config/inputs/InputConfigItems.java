/*
 * Builds a fixed array of input settings at UserLevel.EXPERT. It has one block for each digital
 * input and one for the neutral line, a single fallback block that covers all inputs, and a short
 * block of EOS keys. Each entry is either a header made with setHeaderTitle or a setting made with
 * setItem, which takes a key, an ItemType and a UserLevel. Each call allocates a new array and
 * fresh ItemInfo objects.
 */
package app.config.inputs;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device5.DeviceConf;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class InputConfigItems {
    /**
     * Returns the 48 entries in the order they are assigned. It takes no input and keeps no state.
     */
    public static ItemInfo[] createItems(){
        // 48 slots come from six input-style blocks of six (36), a fallback block of a header plus
        // six settings (7) and an EOS block of five. An index beyond 47 throws
        // ArrayIndexOutOfBoundsException, and a larger size with nothing assigned leaves null
        // slots.
        ItemInfo[] items = new ItemInfo[48];

        //Digital inputs
        items[0] = new ItemInfo(); items[0].setHeaderTitle("Input 1: Extra usage");
        // Each input block has the same six-slot layout: header, report delay as TIME_SEC, then
        // hop count, light type, level set-to priority and level type, all NP_AMOUNT0_20. Block k
        // starts at index 6k, so the hop count of Input 3 (k = 2) is at 6 * 2 + 2 = 14.
        items[1] = new ItemInfo(); items[1].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN0_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[2] = new ItemInfo(); items[2].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[3] = new ItemInfo(); items[3].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[4] = new ItemInfo(); items[4].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[5] = new ItemInfo(); items[5].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[6] = new ItemInfo(); items[6].setHeaderTitle("Input 2: Extra usage");
        // Key suffixes count from zero while titles count from one. IN1 and DIGITALIN1 keys go
        // under Input 2, and so on up to IN4 under Input 5.
        items[7] = new ItemInfo(); items[7].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN1_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[8] = new ItemInfo(); items[8].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[9] = new ItemInfo(); items[9].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[10] = new ItemInfo(); items[10].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[11] = new ItemInfo(); items[11].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[12] = new ItemInfo(); items[12].setHeaderTitle("Input 3: Extra usage");
        items[13] = new ItemInfo(); items[13].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN2_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[14] = new ItemInfo(); items[14].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[15] = new ItemInfo(); items[15].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[16] = new ItemInfo(); items[16].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[17] = new ItemInfo(); items[17].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[18] = new ItemInfo(); items[18].setHeaderTitle("Input 4: Extra usage");
        items[19] = new ItemInfo(); items[19].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN3_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[20] = new ItemInfo(); items[20].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[21] = new ItemInfo(); items[21].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[22] = new ItemInfo(); items[22].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[23] = new ItemInfo(); items[23].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[24] = new ItemInfo(); items[24].setHeaderTitle("Input 5: Extra usage");
        items[25] = new ItemInfo(); items[25].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN4_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[26] = new ItemInfo(); items[26].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[27] = new ItemInfo(); items[27].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[28] = new ItemInfo(); items[28].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[29] = new ItemInfo(); items[29].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[30] = new ItemInfo(); items[30].setHeaderTitle("Neutral: Extra usage");
        // The neutral block uses the same six-slot layout at k = 5, starting at index 30, with
        // NEUTRAL keys in place of an input number.
        items[31] = new ItemInfo(); items[31].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_NEUTRAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[32] = new ItemInfo(); items[32].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[33] = new ItemInfo(); items[33].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[34] = new ItemInfo(); items[34].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[35] = new ItemInfo(); items[35].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[36] = new ItemInfo(); items[36].setHeaderTitle("Emergency fallback response (all inputs)");
        // The fallback block appears once rather than once per input, and its start delay is in
        // seconds like the per-input report delays.
        items[37] = new ItemInfo(); items[37].setItem(DeviceConf.DEVICE_CONF_FALLBACK_START, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[38] = new ItemInfo(); items[38].setItem(DeviceConf.DEVICE_CONF_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[39] = new ItemInfo(); items[39].setItem(DeviceConf.DEVICE_CONF_FALLBACK_INFO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[40] = new ItemInfo(); items[40].setItem(DeviceConf.DEVICE_CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // The fallback value uses NP_AMOUNT0_100, the only wider numeric range in this list, and
        // the length after it uses TIME_MIN.
        items[41] = new ItemInfo(); items[41].setItem(DeviceConf.DEVICE_CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[42] = new ItemInfo(); items[42].setItem(DeviceConf.DEVICE_CONF_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        // These keys come from ObreRenKey, not DeviceConfKey, though they share this page.
        items[43] = new ItemInfo(); items[43].setHeaderTitle("EOS");
        // The EOS times here use TIME_MIN, unlike the second-based report delays above. The
        // BOOLEAN_ITEM visibility flag at index 46 is followed directly by its delay at index 47.
        items[44] = new ItemInfo(); items[44].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[45] = new ItemInfo(); items[45].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[46] = new ItemInfo(); items[46].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[47] = new ItemInfo(); items[47].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        return items;
    }
}

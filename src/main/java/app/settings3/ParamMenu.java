/*
 * Builds a fresh array of 61 settings entries in a fixed order. Each header entry, set by
 * setHeaderTitle, is followed by the keys listed under it. Output PWM keys come from OutputConfKey
 * and every later key from ObreRenKey. Each key entry is set through setItem with its own ItemType
 * and UserLevel.EXPERT. No state is shared: each call creates new ItemInfo objects, so changing
 * one returned array leaves later calls unaffected.
 */
package app.settings3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.config3.OutputConfKey;
import app.eos.fields.ObreRenKey;

public class ParamMenu {
    public static ItemInfo[] createSettingsItems() {
        // Length 61 covers indexes 0 to 60. Inserting an entry in the middle means shifting every
        // later index by one and raising this length. A slot left unfilled stays null, and index
        // 61 or more throws ArrayIndexOutOfBoundsException.
        ItemInfo items[] = new ItemInfo[61];

        // Section order follows index order: this header starts the block that runs up to the next
        // header at index 20.
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Output PWM");
        items[1] = new ItemInfo();
        // The ItemType is chosen per key, so keys in one section can differ: prescale uses
        // NP_AMOUNT0_100, while the two DAC/PWM limits use NP_PROMILLE.
        items[1].setItem(OutputConfKey.CONF_OUTPUT_PWM_PRESCALE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[2] = new ItemInfo();
        items[2].setItem(OutputConfKey.CONF_OUTPUT_MIN_DAC_PWM_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        items[3] = new ItemInfo();
        items[3].setItem(OutputConfKey.CONF_OUTPUT_MAX_DAC_PWM_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        items[4] = new ItemInfo();
        // Sixteen per-board minimum keys, BOARD0 to BOARD15, fill indexes 4 to 19, so board n sits
        // at index n + 4. For example, BOARD15 lands at 15 + 4 = 19, the slot just before the
        // sensor sharing header.
        items[4].setItem(OutputConfKey.CONF_OUTPUT_BOARD0_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[5] = new ItemInfo();
        items[5].setItem(OutputConfKey.CONF_OUTPUT_BOARD1_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[6] = new ItemInfo();
        items[6].setItem(OutputConfKey.CONF_OUTPUT_BOARD2_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[7] = new ItemInfo();
        items[7].setItem(OutputConfKey.CONF_OUTPUT_BOARD3_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[8] = new ItemInfo();
        items[8].setItem(OutputConfKey.CONF_OUTPUT_BOARD4_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[9] = new ItemInfo();
        items[9].setItem(OutputConfKey.CONF_OUTPUT_BOARD5_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[10] = new ItemInfo();
        items[10].setItem(OutputConfKey.CONF_OUTPUT_BOARD6_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[11] = new ItemInfo();
        items[11].setItem(OutputConfKey.CONF_OUTPUT_BOARD7_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[12] = new ItemInfo();
        items[12].setItem(OutputConfKey.CONF_OUTPUT_BOARD8_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[13] = new ItemInfo();
        items[13].setItem(OutputConfKey.CONF_OUTPUT_BOARD9_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[14] = new ItemInfo();
        items[14].setItem(OutputConfKey.CONF_OUTPUT_BOARD10_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[15] = new ItemInfo();
        items[15].setItem(OutputConfKey.CONF_OUTPUT_BOARD11_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[16] = new ItemInfo();
        items[16].setItem(OutputConfKey.CONF_OUTPUT_BOARD12_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[17] = new ItemInfo();
        items[17].setItem(OutputConfKey.CONF_OUTPUT_BOARD13_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[18] = new ItemInfo();
        items[18].setItem(OutputConfKey.CONF_OUTPUT_BOARD14_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[19] = new ItemInfo();
        items[19].setItem(OutputConfKey.CONF_OUTPUT_BOARD15_PWM_MIN_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[20] = new ItemInfo();
        // Indexes 21 to 29 repeat one triple for motion, light and level. EXT_GROUPS_USED and
        // SHARED_TO_EXT_GROUPS take BITS_GROUPS, and EXT_NETWORKS_TO_INFORM takes BITS_NETWORKS.
        // Adding a sensor kind means adding three slots here and shifting everything after them.
        items[20].setHeaderTitle("Sensor sharing");
        items[21] = new ItemInfo();
        items[21].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[22] = new ItemInfo();
        items[22].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[23] = new ItemInfo();
        items[23].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[24] = new ItemInfo();
        items[24].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[25] = new ItemInfo();
        items[25].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[26] = new ItemInfo();
        items[26].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[27] = new ItemInfo();
        items[27].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[28] = new ItemInfo();
        items[28].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[29] = new ItemInfo();
        items[29].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[30] = new ItemInfo();
        items[30].setHeaderTitle("Misc");
        items[31] = new ItemInfo();
        // Misc mixes item types: site ID uses NP_AMOUNT0_100, group membership uses BITS_GROUPS,
        // map ID uses NP_AMOUNT0_500, and both coordinates use NP_PERC_ONLY. Changing how one key
        // is handled means passing a different ItemType on its line, not editing the key.
        items[31].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[32] = new ItemInfo();
        items[32].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[33] = new ItemInfo();
        items[33].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[34] = new ItemInfo();
        items[34].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[35] = new ItemInfo();
        items[35].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[36] = new ItemInfo();
        // NP_TIMEHOUR appears only here. The later sections use TIME_MIN, NP_TIME10MS and
        // NP_TIMEMS, so each time key pairs with the type whose name matches its key suffix.
        items[36].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        items[37] = new ItemInfo();
        items[37].setHeaderTitle("EOS Registration");
        items[38] = new ItemInfo();
        items[38].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[39] = new ItemInfo();
        // Registration holds two TIME_MIN keys at 38 and 39, followed by two BOOLEAN_ITEM keys at
        // 40 and 41.
        items[39].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[40] = new ItemInfo();
        items[40].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[41] = new ItemInfo();
        items[41].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[42] = new ItemInfo();
        items[42].setHeaderTitle("EOS Broadcaster");
        items[43] = new ItemInfo();
        // The advertisement interval uses NP_TIME10MS, matching the 10MS suffix of its key. The
        // seven keys at indexes 44 to 50 all share NP_AMOUNT0_20.
        items[43].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[44] = new ItemInfo();
        items[44].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[45] = new ItemInfo();
        items[45].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[46] = new ItemInfo();
        items[46].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[47] = new ItemInfo();
        items[47].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[48] = new ItemInfo();
        items[48].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[49] = new ItemInfo();
        items[49].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[50] = new ItemInfo();
        items[50].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[51] = new ItemInfo();
        items[51].setHeaderTitle("EOS Scanner");
        items[52] = new ItemInfo();
        // Scan window and scan interval both use NP_TIMEMS, so the two scanner entries are set up
        // the same way.
        items[52].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[53] = new ItemInfo();
        items[53].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[54] = new ItemInfo();
        items[54].setHeaderTitle("Power Amplifier");
        items[55] = new ItemInfo();
        // Both power amplifier keys are BOOLEAN_ITEM entries, at indexes 55 and 56.
        items[55].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[56] = new ItemInfo();
        items[56].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[57] = new ItemInfo();
        items[57].setHeaderTitle("Authentication");
        items[58] = new ItemInfo();
        items[58].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[59] = new ItemInfo();
        items[59].setHeaderTitle("Authentication security");
        // Index 60 is the last slot allowed by the array length of 61, so any entry added after it
        // needs a larger array. With indexes 0 to 60 all assigned, the returned array contains no
        // null slots.
        items[60] = new ItemInfo();
        items[60].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        return items;
    }
}

/*
 * Builds the ordered rows of a configuration menu: the one static method allocates a 64-slot
 * array, fills every slot in display order with either a section header or a key paired with an
 * ItemType, and returns the array. Headers split the list into sections such as device to device
 * authorization, scene selection, power presence monitoring, shutdown fallback, emergency
 * lighting, external detection, light normalizer, misc, EOS and AOP. Each call creates new
 * ItemInfo objects, and every setItem call passes UserLevel.EXPERT.
 */
package app.eos;

import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.chart.ItemInfo;
import app.chart.ItemType;
import eos.device.param.ConfigParam;

public class ObreRenMenu {

    /**
     * Indexes are written by hand and set the display order, so inserting a row means renumbering
     * every later slot and raising the size of 64. A size larger than the number of filled slots
     * leaves nulls at the end of the result. An index at or past the size throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ItemInfo[] buildConfigItems() {
        ItemInfo[] items = new ItemInfo[64];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device to device authorization");

        items[1] = new ItemInfo();
        items[1].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // The hop count uses NP_AMOUNT0_20, the same type as the keep-alive hop count at index 25.
        items[2] = new ItemInfo();
        items[2].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[3] = new ItemInfo();
        items[3].setHeaderTitle("Scene selection");

        items[4] = new ItemInfo();
        // The scene percentages SCENE0 to SCENE15 fill indexes 4 to 19 in numeric order, so scene
        // n is at index 4 + n; SCENE9, for example, is at 13. All sixteen use NP_PERC_ONLY.
        items[4].setItem(ConfigParam.DEVICE_CONF_SCENE0_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[5] = new ItemInfo();
        items[5].setItem(ConfigParam.DEVICE_CONF_SCENE1_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[6] = new ItemInfo();
        items[6].setItem(ConfigParam.DEVICE_CONF_SCENE2_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[7] = new ItemInfo();
        items[7].setItem(ConfigParam.DEVICE_CONF_SCENE3_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[8] = new ItemInfo();
        items[8].setItem(ConfigParam.DEVICE_CONF_SCENE4_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[9] = new ItemInfo();
        items[9].setItem(ConfigParam.DEVICE_CONF_SCENE5_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[10] = new ItemInfo();
        items[10].setItem(ConfigParam.DEVICE_CONF_SCENE6_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[11] = new ItemInfo();
        items[11].setItem(ConfigParam.DEVICE_CONF_SCENE7_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[12] = new ItemInfo();
        items[12].setItem(ConfigParam.DEVICE_CONF_SCENE8_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[13] = new ItemInfo();
        // Keys come from both ObreRenKey and ConfigParam, and a section may contain either kind.
        items[13].setItem(ConfigParam.DEVICE_CONF_SCENE9_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[14] = new ItemInfo();
        items[14].setItem(ConfigParam.DEVICE_CONF_SCENE10_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[15] = new ItemInfo();
        items[15].setItem(ConfigParam.DEVICE_CONF_SCENE11_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[16] = new ItemInfo();
        items[16].setItem(ConfigParam.DEVICE_CONF_SCENE12_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[17] = new ItemInfo();
        items[17].setItem(ConfigParam.DEVICE_CONF_SCENE13_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[18] = new ItemInfo();
        items[18].setItem(ConfigParam.DEVICE_CONF_SCENE14_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[19] = new ItemInfo();
        items[19].setItem(ConfigParam.DEVICE_CONF_SCENE15_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[20] = new ItemInfo();
        items[20].setHeaderTitle("Power presence monitoring");

        items[21] = new ItemInfo();
        // In this section and in the sections at 26 and 34, the boolean switch comes first, ahead
        // of the interval, target, type and value settings that follow it.
        items[21].setItem(ConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[22] = new ItemInfo();
        // Time types follow the unit suffix of each key. Keys ending in _S use TIME_SEC, and keys
        // ending in _MIN or _M use TIME_MIN, so a key with a different unit needs the matching
        // type.
        items[22].setItem(ConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        items[23] = new ItemInfo();
        // Targets given as sets of networks or groups use the BITS_ item types. The network target
        // of the shutdown fallback at index 29 uses NP_AMOUNT0_100 instead.
        items[23].setItem(ConfigParam.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        items[24] = new ItemInfo();
        items[24].setItem(ConfigParam.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[25] = new ItemInfo();
        items[25].setItem(ConfigParam.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[26] = new ItemInfo();
        items[26].setHeaderTitle("Shutdown fallback inform");

        items[27] = new ItemInfo();
        // The shutdown fallback rows at 27 to 33 pair a TYPE entry as NP_AMOUNT0_20 with a VALUE
        // entry as NP_AMOUNT0_100. The emergency lighting rows at 38 and 39 use the same pairing.
        items[27].setItem(ConfigParam.CONF_VDROP_FALLBACK_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[28] = new ItemInfo();
        items[28].setItem(ConfigParam.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        items[29] = new ItemInfo();
        items[29].setItem(ConfigParam.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[30] = new ItemInfo();
        items[30].setItem(ConfigParam.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[31] = new ItemInfo();
        items[31].setItem(ConfigParam.CONF_VDROP_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[32] = new ItemInfo();
        items[32].setItem(ConfigParam.CONF_VDROP_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[33] = new ItemInfo();
        items[33].setItem(ConfigParam.CONF_VDROP_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[34] = new ItemInfo();
        items[34].setHeaderTitle("Emergency lighting");

        items[35] = new ItemInfo();
        // Emergency lighting is the longest section, with eleven entries at indexes 35 to 45:
        // seven booleans, two times and the type and value pair.
        items[35].setItem(ConfigParam.CONF_FALLBACK_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[36] = new ItemInfo();
        items[36].setItem(ConfigParam.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[37] = new ItemInfo();
        items[37].setItem(ConfigParam.CONF_FALLBACK_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[38] = new ItemInfo();
        items[38].setItem(ConfigParam.CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[39] = new ItemInfo();
        items[39].setItem(ConfigParam.CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[40] = new ItemInfo();
        items[40].setItem(ConfigParam.CONF_FALLBACK_OVERRULE_TEMP, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[41] = new ItemInfo();
        items[41].setItem(ConfigParam.CONF_USE_FORCED_FALLBACK_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[42] = new ItemInfo();
        items[42].setItem(ConfigParam.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[43] = new ItemInfo();
        items[43].setItem(ConfigParam.CONF_FALLBACK_BOOT_IN_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[44] = new ItemInfo();
        items[44].setItem(ConfigParam.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[45] = new ItemInfo();
        items[45].setItem(ConfigParam.CONF_FALLBACK_TIME_WINDOW_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        items[46] = new ItemInfo();
        items[46].setHeaderTitle("External motion detection");

        items[47] = new ItemInfo();
        // The boolean that enables the external motion percentage comes before the percentage
        // itself at index 48.
        items[47].setItem(ConfigParam.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[48] = new ItemInfo();
        items[48].setItem(ConfigParam.CONF_MOTION_EXTERNAL_MOTION_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[49] = new ItemInfo();
        items[49].setHeaderTitle("External level detection");

        items[50] = new ItemInfo();
        items[50].setItem(ConfigParam.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[51] = new ItemInfo();
        items[51].setItem(ConfigParam.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[52] = new ItemInfo();
        items[52].setHeaderTitle("Light normalizer");

        items[53] = new ItemInfo();
        items[53].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[54] = new ItemInfo();
        items[54].setHeaderTitle("Misc");

        items[55] = new ItemInfo();
        // Misc holds one ObreRenKey entry. ObreRenKey keys appear only at indexes 1, 2, 55 and 57
        // to 60, and every other keyed row uses ConfigParam.
        items[55].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[56] = new ItemInfo();
        items[56].setHeaderTitle("EOS");

        items[57] = new ItemInfo();
        // The EOS section at 57 to 60 holds two minute durations, then a visibility boolean and
        // its minute delay in minutes at index 60.
        items[57].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[58] = new ItemInfo();
        items[58].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[59] = new ItemInfo();
        items[59].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[60] = new ItemInfo();
        items[60].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[61] = new ItemInfo();
        items[61].setHeaderTitle("AOP");

        items[62] = new ItemInfo();
        // The AOP section ends the array, and index 63 is the size minus one. Appending rows after
        // it requires a larger array size.
        items[62].setItem(ConfigParam.CONF_TEMP_STOP_DIM_PERCENTAGE, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[63] = new ItemInfo();
        items[63].setItem(ConfigParam.CONF_TEMP_START_DIM_MIN_PERCENTAGE, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        return items;
    }
}

/*
 * Produces the flat ItemInfo list for the configuration menu through one static method. Each call
 * allocates a new 67-slot array and fills it in menu order, writing a header entry and then the
 * settings under it. Each setting pairs a key with an ItemType. Switches use BOOLEAN_ITEM,
 * durations use TIME_SEC or TIME_MIN, and group or network selections use the BITS types. No state
 * is shared between calls, so the method needs no setup.
 */
package app.report;

import app.eos.fields.ObreRenKey;
import app.led.params.ConfigSetting;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

/**
 * Builds the configuration menu: twelve titled sections, each followed by its settings. Every
 * setting is at UserLevel.EXPERT. Keys come from both ObreRenKey and ConfigSetting.
 */
public class ConfigMenu {


    /**
     * The 67 slots are 12 headers plus 55 settings, counted per section in order as 2, 5, 7, 11,
     * 16, 2, 2, 2, 1, 2, 1 and 4. Every index is hard-coded, so adding a setting means renumbering
     * all later slots and raising the array size by one.
     */
    public static ItemInfo[] getConfigItems(){
        // This size must equal the last index written, 66, plus one. Otherwise a write overflows
        // the array or null slots remain at its end.
        ItemInfo[] out = new ItemInfo[67];
        out[0] = new ItemInfo();
        out[0].setHeaderTitle("Device to device authorization");

        out[1] = new ItemInfo();
        // A BOOLEAN_ITEM switch followed by its parameters opens 8 of the 12 sections. PIR
        // behaviour, Light normalizer, Scene information and EOS are the exceptions.
        out[1].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[2] = new ItemInfo();
        out[2].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        out[3] = new ItemInfo();
        out[3].setHeaderTitle("Power presence monitoring");

        out[4] = new ItemInfo();
        out[4].setItem(ConfigSetting.CONF_FALLBACK_SEND_KEEP_ALIVE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[5] = new ItemInfo();
        // Throughout this method the time type follows the key's suffix. Keys ending in _S use
        // TIME_SEC, and keys ending in _M or _MIN use TIME_MIN, for example the fallback length at
        // index 16 and the time until fallback at 19.
        out[5].setItem(ConfigSetting.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        out[6] = new ItemInfo();
        out[6].setItem(ConfigSetting.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        out[7] = new ItemInfo();
        out[7].setItem(ConfigSetting.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        out[8] = new ItemInfo();
        out[8].setItem(ConfigSetting.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        out[9] = new ItemInfo();
        out[9].setHeaderTitle("Shutdown fallback inform");


        out[10] = new ItemInfo();
        // This section and Emergency lighting each carry a TYPE entry typed NP_AMOUNT0_20 and a
        // VALUE entry typed NP_AMOUNT0_100. They use separate VDROP and FALLBACK keys.
        out[10].setItem(ConfigSetting.CONF_VDROP_FALLBACK_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[11] = new ItemInfo();
        out[11].setItem(ConfigSetting.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        out[12] = new ItemInfo();
        out[12].setItem(ConfigSetting.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        out[13] = new ItemInfo();
        out[13].setItem(ConfigSetting.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        out[14] = new ItemInfo();
        out[14].setItem(ConfigSetting.CONF_VDROP_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        out[15] = new ItemInfo();
        out[15].setItem(ConfigSetting.CONF_VDROP_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        out[16] = new ItemInfo();
        out[16].setItem(ConfigSetting.CONF_VDROP_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);


        out[17] = new ItemInfo();
        out[17].setHeaderTitle("Emergency lighting");

        out[18] = new ItemInfo();
        // Emergency lighting holds eleven settings at indices 18 to 28, the most of any section
        // apart from the sixteen scenes. Five of them are BOOLEAN_ITEM switches: use, overrule
        // temperature, forced fallback percentage, keep-alive overrule and boot in fallback.
        out[18].setItem(ConfigSetting.CONF_FALLBACK_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[19] = new ItemInfo();
        out[19].setItem(ConfigSetting.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        out[20] = new ItemInfo();
        out[20].setItem(ConfigSetting.CONF_FALLBACK_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        out[21] = new ItemInfo();
        out[21].setItem(ConfigSetting.CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        out[22] = new ItemInfo();
        out[22].setItem(ConfigSetting.CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        out[23] = new ItemInfo();
        out[23].setItem(ConfigSetting.CONF_FALLBACK_OVERRULE_TEMP, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[24] = new ItemInfo();
        out[24].setItem(ConfigSetting.CONF_USE_FORCED_FALLBACK_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[25] = new ItemInfo();
        out[25].setItem(ConfigSetting.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[26] = new ItemInfo();
        out[26].setItem(ConfigSetting.CONF_FALLBACK_BOOT_IN_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[27] = new ItemInfo();
        out[27].setItem(ConfigSetting.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        out[28] = new ItemInfo();
        out[28].setItem(ConfigSetting.CONF_FALLBACK_TIME_WINDOW_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        out[29] = new ItemInfo();
        out[29].setHeaderTitle("Scene information");
        out[30] = new ItemInfo();
        // Scene n sits at index 30 + n, so SCENE0 is at 30 and SCENE15 at 45. All sixteen use
        // CP_RGB, and the next header follows directly at 46.
        out[30].setItem(ConfigSetting.DEVICE_CONF_SCENE0_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[31] = new ItemInfo();
        out[31].setItem(ConfigSetting.DEVICE_CONF_SCENE1_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[32] = new ItemInfo();
        out[32].setItem(ConfigSetting.DEVICE_CONF_SCENE2_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[33] = new ItemInfo();
        out[33].setItem(ConfigSetting.DEVICE_CONF_SCENE3_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[34] = new ItemInfo();
        out[34].setItem(ConfigSetting.DEVICE_CONF_SCENE4_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[35] = new ItemInfo();
        out[35].setItem(ConfigSetting.DEVICE_CONF_SCENE5_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[36] = new ItemInfo();
        out[36].setItem(ConfigSetting.DEVICE_CONF_SCENE6_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[37] = new ItemInfo();
        out[37].setItem(ConfigSetting.DEVICE_CONF_SCENE7_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[38] = new ItemInfo();
        out[38].setItem(ConfigSetting.DEVICE_CONF_SCENE8_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[39] = new ItemInfo();
        out[39].setItem(ConfigSetting.DEVICE_CONF_SCENE9_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[40] = new ItemInfo();
        out[40].setItem(ConfigSetting.DEVICE_CONF_SCENE10_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[41] = new ItemInfo();
        out[41].setItem(ConfigSetting.DEVICE_CONF_SCENE11_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[42] = new ItemInfo();
        out[42].setItem(ConfigSetting.DEVICE_CONF_SCENE12_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[43] = new ItemInfo();
        out[43].setItem(ConfigSetting.DEVICE_CONF_SCENE13_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[44] = new ItemInfo();
        out[44].setItem(ConfigSetting.DEVICE_CONF_SCENE14_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        out[45] = new ItemInfo();
        out[45].setItem(ConfigSetting.DEVICE_CONF_SCENE15_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);

        out[46] = new ItemInfo();
        out[46].setHeaderTitle("External motion detection");

        out[47] = new ItemInfo();
        out[47].setItem(ConfigSetting.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[48] = new ItemInfo();
        // NP_PERC_ONLY appears three times in this method, at 48, 56 and 59.
        // CONF_USE_FORCED_FALLBACK_PERC at index 24 also ends in PERC, but it is typed
        // BOOLEAN_ITEM.
        out[48].setItem(ConfigSetting.CONF_MOTION_EXTERNAL_MOTION_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        out[49] = new ItemInfo();
        out[49].setHeaderTitle("External level detection");

        out[50] = new ItemInfo();
        out[50].setItem(ConfigSetting.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[51] = new ItemInfo();
        out[51].setItem(ConfigSetting.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        out[52] = new ItemInfo();
        out[52].setHeaderTitle("PIR behaviour");

        out[53] = new ItemInfo();
        out[53].setItem(ConfigSetting.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        out[54] = new ItemInfo();
        out[54].setItem(ConfigSetting.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        out[55] = new ItemInfo();
        out[55].setHeaderTitle("Light normalizer");

        // A section with a single setting, like this one, still needs its own header slot, so it
        // takes two indices.
        out[56] = new ItemInfo();
        out[56].setItem(ConfigSetting.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        out[57] = new ItemInfo();
        out[57].setHeaderTitle("Internal output scaling");

        out[58] = new ItemInfo();
        out[58].setItem(ConfigSetting.CONF_USE_INTERNAL_POWER_LEVEL_SCALING, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[59] = new ItemInfo();
        out[59].setItem(ConfigSetting.CONF_INTERNAL_POWER_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        out[60] = new ItemInfo();
        // This section and the EOS section after it take their keys from ObreRenKey, not
        // ConfigSetting.
        out[60].setHeaderTitle("Misc");
        out[61] = new ItemInfo();
        out[61].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        out[62] = new ItemInfo();
        out[62].setHeaderTitle("EOS");
        out[63] = new ItemInfo();
        // The EOS section closes the array. Its four entries fill indices 63 to 66, and 66 is the
        // last valid slot for a size of 67.
        out[63].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        out[64] = new ItemInfo();
        out[64].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        out[65] = new ItemInfo();
        out[65].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        out[66] = new ItemInfo();
        out[66].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        // Every slot from 0 to 66 is assigned once, so the returned array contains no nulls.
        return out;
    }

}

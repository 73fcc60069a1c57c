/*
 * Builds the row list for an expert settings screen as 52 fixed slots under ten section headers,
 * from device-to-device authorization to digital-input PIR behaviour. Every setting row is shown
 * from UserLevel.EXPERT. Each row pairs a key with an ItemType such as BOOLEAN_ITEM, BITS_GROUPS,
 * TIME_SEC or NP_AMOUNT0_20. Because keys come from two sources, the key type and the ItemType
 * have to be chosen together for each row. Each call returns a new array of new objects.
 */
package app.settings7;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.param.ConfigParameter;
import app.eos.fields.ObreRenKey;

public class FallbackSettings {

    public static ItemInfo[] buildFallbackItems() {
        // 52 is 10 headers plus 42 settings. Adding a setting means raising this length and
        // shifting every later index, otherwise an assignment throws
        // ArrayIndexOutOfBoundsException.
        ItemInfo[] fallbackInfos = new ItemInfo[52];

        // Header slots get only a title and no key or ItemType.
        fallbackInfos[0] = new ItemInfo();
        fallbackInfos[0].setHeaderTitle("Device to device authorization");
        fallbackInfos[1] = new ItemInfo();
        // This section and the status indicator and EOS sections use ObreRenKey keys. The other
        // sections use ConfigParameter keys.
        fallbackInfos[1].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[2] = new ItemInfo();
        fallbackInfos[2].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        fallbackInfos[3] = new ItemInfo();
        fallbackInfos[3].setHeaderTitle("Power presence monitoring");
        fallbackInfos[4] = new ItemInfo();
        // The keep-alive switch comes first, then its interval in seconds, the external networks
        // it reaches (BITS_NETWORKS), the groups it reaches (BITS_GROUPS) and its hop count.
        fallbackInfos[4].setItem(ConfigParameter.CONF_FALLBACK_SEND_KEEP_ALIVE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[5] = new ItemInfo();
        fallbackInfos[5].setItem(ConfigParameter.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        fallbackInfos[6] = new ItemInfo();
        fallbackInfos[6].setItem(ConfigParameter.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        fallbackInfos[7] = new ItemInfo();
        fallbackInfos[7].setItem(ConfigParameter.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS , UserLevel.EXPERT);
        fallbackInfos[8] = new ItemInfo();
        fallbackInfos[8].setItem(ConfigParameter.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        fallbackInfos[9] = new ItemInfo();
        fallbackInfos[9].setHeaderTitle("Shutdown fallback inform");
        fallbackInfos[10] = new ItemInfo();
        // After the switch come a start delay, the targets, and then the type, value and length.
        // Here the network target is typed as an amount, not as the BITS_NETWORKS mask used in the
        // keep-alive section.
        fallbackInfos[10].setItem(ConfigParameter.CONF_VDROP_FALLBACK_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[11] = new ItemInfo();
        fallbackInfos[11].setItem(ConfigParameter.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        fallbackInfos[12] = new ItemInfo();
        // NP_AMOUNT0_100 is used here, while the type row below uses NP_AMOUNT0_20.
        fallbackInfos[12].setItem(ConfigParameter.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        fallbackInfos[13] = new ItemInfo();
        fallbackInfos[13].setItem(ConfigParameter.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        fallbackInfos[14] = new ItemInfo();
        fallbackInfos[14].setItem(ConfigParameter.CONF_VDROP_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        fallbackInfos[15] = new ItemInfo();
        fallbackInfos[15].setItem(ConfigParameter.CONF_VDROP_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        fallbackInfos[16] = new ItemInfo();
        fallbackInfos[16].setItem(ConfigParameter.CONF_VDROP_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        fallbackInfos[17] = new ItemInfo();
        fallbackInfos[17].setHeaderTitle("Emergency lighting");
        fallbackInfos[18] = new ItemInfo();
        // Like the shutdown section, emergency lighting pairs NP_AMOUNT0_20 for the type with
        // NP_AMOUNT0_100 for the value. Its time until fallback is in minutes, but its time window
        // at slot 28 is in seconds.
        fallbackInfos[18].setItem(ConfigParameter.CONF_FALLBACK_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[19] = new ItemInfo();
        fallbackInfos[19].setItem(ConfigParameter.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        fallbackInfos[20] = new ItemInfo();
        fallbackInfos[20].setItem(ConfigParameter.CONF_FALLBACK_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        fallbackInfos[21] = new ItemInfo();
        fallbackInfos[21].setItem(ConfigParameter.CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        fallbackInfos[22] = new ItemInfo();
        fallbackInfos[22].setItem(ConfigParameter.CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        fallbackInfos[23] = new ItemInfo();
        // The four switches at slots 23 to 26 sit between the value and the forced-fallback count.
        fallbackInfos[23].setItem(ConfigParameter.CONF_FALLBACK_OVERRULE_TEMP, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[24] = new ItemInfo();
        fallbackInfos[24].setItem(ConfigParameter.CONF_USE_FORCED_FALLBACK_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[25] = new ItemInfo();
        fallbackInfos[25].setItem(ConfigParameter.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[26] = new ItemInfo();
        fallbackInfos[26].setItem(ConfigParameter.CONF_FALLBACK_BOOT_IN_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[27] = new ItemInfo();
        fallbackInfos[27].setItem(ConfigParameter.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        fallbackInfos[28] = new ItemInfo();
        fallbackInfos[28].setItem(ConfigParameter.CONF_FALLBACK_TIME_WINDOW_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        fallbackInfos[29] = new ItemInfo();
        fallbackInfos[29].setHeaderTitle("External level detection");
        fallbackInfos[30] = new ItemInfo();
        fallbackInfos[30].setItem(ConfigParameter.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[31] = new ItemInfo();
        fallbackInfos[31].setItem(ConfigParameter.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        fallbackInfos[32] = new ItemInfo();
        fallbackInfos[32].setHeaderTitle("Light normalizer");
        fallbackInfos[33] = new ItemInfo();
        // NP_PERC_ONLY is used only on this row of the list.
        fallbackInfos[33].setItem(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);


        fallbackInfos[34] = new ItemInfo();
        fallbackInfos[34].setHeaderTitle("Status indicator");
        fallbackInfos[35] = new ItemInfo();
        // This section has a single switch, and its own header keeps it apart from the EOS rows
        // that follow, even though both use ObreRenKey keys.
        fallbackInfos[35].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        fallbackInfos[36] = new ItemInfo();
        fallbackInfos[36].setHeaderTitle("EOS");
        fallbackInfos[37] = new ItemInfo();
        // Two minute values for the BLE start and restart windows come first, followed by a
        // visibility switch with its own delay in minutes.
        fallbackInfos[37].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        fallbackInfos[38] = new ItemInfo();
        fallbackInfos[38].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        fallbackInfos[39] = new ItemInfo();
        fallbackInfos[39].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        fallbackInfos[40] = new ItemInfo();
        fallbackInfos[40].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        fallbackInfos[41] = new ItemInfo();
        fallbackInfos[41].setHeaderTitle("Dynadim");
        fallbackInfos[42] = new ItemInfo();
        // All three Dynadim choices use NP_AMOUNT0_20.
        fallbackInfos[42].setItem(ConfigParameter.CONF_DYNADIM_PERC_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        fallbackInfos[43] = new ItemInfo();
        fallbackInfos[43].setItem(ConfigParameter.CONF_DYNADIM_OUTPUT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        fallbackInfos[44] = new ItemInfo();
        fallbackInfos[44].setItem(ConfigParameter.CONF_DYNADIM_OUTPUT_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        fallbackInfos[45] = new ItemInfo();
        fallbackInfos[45].setHeaderTitle("Digital input PIR behaviour");
        fallbackInfos[46] = new ItemInfo();
        // In this section the intervals and times use TIME_SEC and the counts use NP_AMOUNT0_20.
        fallbackInfos[46].setItem(ConfigParameter.CONF_DIGITALIN_PIR_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        fallbackInfos[47] = new ItemInfo();
        fallbackInfos[47].setItem(ConfigParameter.CONF_DIGITALIN_PIR_DETECTION_AMOUNT_PIR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        fallbackInfos[48] = new ItemInfo();
        fallbackInfos[48].setItem(ConfigParameter.CONF_DIGITALIN_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        fallbackInfos[49] = new ItemInfo();
        fallbackInfos[49].setItem(ConfigParameter.CONF_DIGITALIN_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        fallbackInfos[50] = new ItemInfo();
        fallbackInfos[50].setItem(ConfigParameter.CONF_DIGITALIN_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        fallbackInfos[51] = new ItemInfo();
        // Slot 51 is the last one and must stay equal to the array length minus one.
        fallbackInfos[51].setItem(ConfigParameter.CONF_DIGITALIN_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        return fallbackInfos;
    }



}

/*
 * Builds the 41-slot ItemInfo array for the expert configuration list: eight header entries, each
 * followed by the settings it titles, 33 settings in all. ObreRenKey keys the device-to-device,
 * Misc and EOS settings. DeviceConfigParam keys the power presence, shutdown, emergency lighting,
 * external level and light normalizer settings. Each entry pairs its key with an ItemType such as
 * BOOLEAN_ITEM, TIME_SEC, TIME_MIN, BITS_GROUPS or one of the NP_ types. A new array is built on
 * every call.
 */
package eos.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params.DeviceConfigParam;
import app.eos.fields.ObreRenKey;

public class ObreRenItems {
    public static ItemInfo[] create() {
        // The size must match the last index plus one. A setItem past slot 40 throws
        // ArrayIndexOutOfBoundsException, and an unused slot would stay null.
        ItemInfo[] config = new ItemInfo[41];

        config[0] = new ItemInfo();
        config[0].setHeaderTitle("Device to device authorization");

        config[1] = new ItemInfo();
        // Every item here requires EXPERT level. Keys come from both ObreRenKey and
        // DeviceConfigParam.
        config[1].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[2] = new ItemInfo();
        // The hop count uses NP_AMOUNT0_20, the same type as the keep-alive hop count at slot 8
        // and the type fields further down.
        config[2].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[3] = new ItemInfo();
        config[3].setHeaderTitle("Power presence monitoring");

        config[4] = new ItemInfo();
        // Slots 4 to 8 form the keep-alive group: an enable flag, an interval typed TIME_SEC,
        // networks typed BITS_NETWORKS, groups typed BITS_GROUPS, and a hop count.
        config[4].setItem(DeviceConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[5] = new ItemInfo();
        config[5].setItem(DeviceConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[6] = new ItemInfo();
        config[6].setItem(DeviceConfigParam.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        config[7] = new ItemInfo();
        config[7].setItem(DeviceConfigParam.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        config[8] = new ItemInfo();
        config[8].setItem(DeviceConfigParam.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Shutdown inform
        config[9] = new ItemInfo();
        config[9].setHeaderTitle("Shutdown fallback inform");

        config[10] = new ItemInfo();
        // Slots 10 to 16 are the seven shutdown-inform settings, from the enable flag to the
        // length typed TIME_MIN.
        config[10].setItem(DeviceConfigParam.CONF_VDROP_FALLBACK_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[11] = new ItemInfo();
        config[11].setItem(DeviceConfigParam.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[12] = new ItemInfo();
        config[12].setItem(DeviceConfigParam.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        config[13] = new ItemInfo();
        config[13].setItem(DeviceConfigParam.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        config[14] = new ItemInfo();
        // TYPE and VALUE come as a pair, TYPE with NP_AMOUNT0_20 and VALUE with NP_AMOUNT0_100.
        // Slots 21 and 22 use the same pairing.
        config[14].setItem(DeviceConfigParam.CONF_VDROP_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[15] = new ItemInfo();
        config[15].setItem(DeviceConfigParam.CONF_VDROP_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        config[16] = new ItemInfo();
        config[16].setItem(DeviceConfigParam.CONF_VDROP_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        // Emergency lighting
        config[17] = new ItemInfo();
        config[17].setHeaderTitle("Emergency lighting");

        config[18] = new ItemInfo();
        // Slots 18 to 28 are the largest group, eleven settings. It mixes five booleans, minute
        // and second times, one group bit set and three NP_ amounts.
        config[18].setItem(DeviceConfigParam.CONF_FALLBACK_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[19] = new ItemInfo();
        config[19].setItem(DeviceConfigParam.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        config[20] = new ItemInfo();
        config[20].setItem(DeviceConfigParam.CONF_FALLBACK_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        config[21] = new ItemInfo();
        config[21].setItem(DeviceConfigParam.CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[22] = new ItemInfo();
        config[22].setItem(DeviceConfigParam.CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        config[23] = new ItemInfo();
        config[23].setItem(DeviceConfigParam.CONF_FALLBACK_OVERRULE_TEMP, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[24] = new ItemInfo();
        config[24].setItem(DeviceConfigParam.CONF_USE_FORCED_FALLBACK_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[25] = new ItemInfo();
        config[25].setItem(DeviceConfigParam.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[26] = new ItemInfo();
        config[26].setItem(DeviceConfigParam.CONF_FALLBACK_BOOT_IN_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[27] = new ItemInfo();
        config[27].setItem(DeviceConfigParam.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[28] = new ItemInfo();
        config[28].setItem(DeviceConfigParam.CONF_FALLBACK_TIME_WINDOW_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[29] = new ItemInfo();
        config[29].setHeaderTitle("External level detection");

        config[30] = new ItemInfo();
        // Slots 30 and 31 are the only external-level settings: a boolean and an NP_AMOUNT0_20
        // value.
        config[30].setItem(DeviceConfigParam.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[31] = new ItemInfo();
        config[31].setItem(DeviceConfigParam.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[32] = new ItemInfo();
        config[32].setHeaderTitle("Light normalizer");

        config[33] = new ItemInfo();
        // The only NP_PERC_ONLY entry in the list, and the only setting under its header.
        config[33].setItem(DeviceConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        config[34] = new ItemInfo();
        config[34].setHeaderTitle("Misc");
        config[35] = new ItemInfo();
        // The Misc header at slot 34 holds this single setting.
        config[35].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[36] = new ItemInfo();
        config[36].setHeaderTitle("EOS");

        config[37] = new ItemInfo();
        // The EOS group at slots 37 to 40 uses TIME_MIN for its three minute settings and
        // BOOLEAN_ITEM for the visibility switch at slot 39.
        config[37].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        config[38] = new ItemInfo();
        config[38].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        config[39] = new ItemInfo();
        config[39].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[40] = new ItemInfo();
        config[40].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        return config;
    }
}

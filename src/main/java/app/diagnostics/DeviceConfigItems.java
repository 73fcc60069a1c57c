/*
 * Builds the expert-level configuration table as a flat ItemInfo array. buildItems allocates the
 * array at its exact final length. It then fills every slot with a fresh ItemInfo that is either a
 * section header, set through setHeaderTitle, or a setting, set through setItem with a key, an
 * ItemType and UserLevel.EXPERT. The array holds 15 headers and 64 settings, and every setting
 * carries the EXPERT level. No state is kept between calls, so each call returns a new array of
 * new items.
 */
package app.diagnostics;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params3.DeviceConfig;
import app.eos.fields.ObreRenKey;

/**
 * Expert-level settings table that mixes DeviceConfig and ObreRenKey keys in one array. Headers
 * and settings share a single index sequence, so a setting's position alone decides which header
 * it falls under.
 */
public class DeviceConfigItems {

    /**
     * Nothing is cached, so a caller that changes an ItemInfo or reorders the returned array
     * affects only its own copy. Keys from DeviceConfig and ObreRenKey are passed to setItem in
     * the same way and sit side by side, as at indexes 4 to 6.
     */
    public static ItemInfo[] buildItems(){
        // The length 79 must equal the highest index used plus one. Adding an entry without
        // raising it makes the new assignment throw ArrayIndexOutOfBoundsException, and raising it
        // without filling the new slot leaves a null element at the end. Inserting a setting after
        // index 3, for instance, shifts every later entry up by one, so the last assignment moves
        // from 78 to 79 and the length must become 80.
        ItemInfo[] items = new ItemInfo[79];

        // Each slot gets its own ItemInfo before its setter runs, because a new Java array starts
        // filled with null. Calling setHeaderTitle or setItem on an unassigned slot would throw
        // NullPointerException.
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Slow fade speed");

        items[1] = new ItemInfo();
        items[1].setItem(DeviceConfig.DEVICE_CONF_FADE_USE_SLOW_SPEED_MULTIPLIER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[2] = new ItemInfo();
        items[2].setItem(DeviceConfig.DEVICE_CONF_FADE_IN_SPEED_MULTIPLIER, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[3] = new ItemInfo();
        items[3].setItem(DeviceConfig.DEVICE_CONF_FADE_OUT_SPEED_MULTIPLIER, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("Device to device authorization");

        items[5] = new ItemInfo();
        items[5].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[6] = new ItemInfo();
        items[6].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Headers sit at 0, 4, 7, 13, 21, 33, 50, 53, 56, 59, 61, 63, 68, 73 and 76. Each covers
        // the settings up to the next header, so this one covers indexes 8 to 12.
        items[7] = new ItemInfo();
        items[7].setHeaderTitle("Power presence monitoring");

        items[8] = new ItemInfo();
        items[8].setItem(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // In this table the time ItemType follows the key's unit suffix. Keys ending in _S are
        // paired with TIME_SEC and keys ending in _MIN or _M with TIME_MIN, as at indexes 15, 20
        // and 23.
        items[9] = new ItemInfo();
        items[9].setItem(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // Indexes 10 and 11 pass BITS_NETWORKS and BITS_GROUPS, so these two settings are typed
        // differently from the numeric NP_ entries around them.
        items[10] = new ItemInfo();
        items[10].setItem(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        items[11] = new ItemInfo();
        items[11].setItem(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[12] = new ItemInfo();
        items[12].setItem(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[13] = new ItemInfo();
        items[13].setHeaderTitle("Shutdown fallback inform");

        items[14] = new ItemInfo();
        items[14].setItem(DeviceConfig.CONF_VDROP_FALLBACK_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[15] = new ItemInfo();
        items[15].setItem(DeviceConfig.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        items[16] = new ItemInfo();
        items[16].setItem(DeviceConfig.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[17] = new ItemInfo();
        items[17].setItem(DeviceConfig.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[18] = new ItemInfo();
        items[18].setItem(DeviceConfig.CONF_VDROP_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[19] = new ItemInfo();
        items[19].setItem(DeviceConfig.CONF_VDROP_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[20] = new ItemInfo();
        items[20].setItem(DeviceConfig.CONF_VDROP_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        // This section is the largest run of settings under one header: indexes 22 to 32, eleven
        // entries, before the next header at 33.
        items[21] = new ItemInfo();
        items[21].setHeaderTitle("Emergency lighting");

        items[22] = new ItemInfo();
        items[22].setItem(DeviceConfig.CONF_FALLBACK_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[23] = new ItemInfo();
        items[23].setItem(DeviceConfig.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[24] = new ItemInfo();
        items[24].setItem(DeviceConfig.CONF_FALLBACK_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[25] = new ItemInfo();
        items[25].setItem(DeviceConfig.CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[26] = new ItemInfo();
        items[26].setItem(DeviceConfig.CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[27] = new ItemInfo();
        items[27].setItem(DeviceConfig.CONF_FALLBACK_OVERRULE_TEMP, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[28] = new ItemInfo();
        items[28].setItem(DeviceConfig.CONF_USE_FORCED_FALLBACK_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[29] = new ItemInfo();
        items[29].setItem(DeviceConfig.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[30] = new ItemInfo();
        items[30].setItem(DeviceConfig.CONF_FALLBACK_BOOT_IN_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[31] = new ItemInfo();
        items[31].setItem(DeviceConfig.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[32] = new ItemInfo();
        items[32].setItem(DeviceConfig.CONF_FALLBACK_TIME_WINDOW_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        items[33] = new ItemInfo();
        items[33].setHeaderTitle("Scene information");

        // The sixteen scene keys, SCENE0 through SCENE15, occupy indexes 34 to 49 in key order,
        // each typed NP_PERC_ONLY. Scene n therefore sits at index 34 + n, e.g. SCENE7 at 41.
        items[34] = new ItemInfo();
        items[34].setItem(DeviceConfig.DEVICE_CONF_SCENE0_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[35] = new ItemInfo();
        items[35].setItem(DeviceConfig.DEVICE_CONF_SCENE1_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[36] = new ItemInfo();
        items[36].setItem(DeviceConfig.DEVICE_CONF_SCENE2_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[37] = new ItemInfo();
        items[37].setItem(DeviceConfig.DEVICE_CONF_SCENE3_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[38] = new ItemInfo();
        items[38].setItem(DeviceConfig.DEVICE_CONF_SCENE4_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[39] = new ItemInfo();
        items[39].setItem(DeviceConfig.DEVICE_CONF_SCENE5_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[40] = new ItemInfo();
        items[40].setItem(DeviceConfig.DEVICE_CONF_SCENE6_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[41] = new ItemInfo();
        items[41].setItem(DeviceConfig.DEVICE_CONF_SCENE7_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[42] = new ItemInfo();
        items[42].setItem(DeviceConfig.DEVICE_CONF_SCENE8_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[43] = new ItemInfo();
        items[43].setItem(DeviceConfig.DEVICE_CONF_SCENE9_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[44] = new ItemInfo();
        items[44].setItem(DeviceConfig.DEVICE_CONF_SCENE10_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[45] = new ItemInfo();
        items[45].setItem(DeviceConfig.DEVICE_CONF_SCENE11_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[46] = new ItemInfo();
        items[46].setItem(DeviceConfig.DEVICE_CONF_SCENE12_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[47] = new ItemInfo();
        items[47].setItem(DeviceConfig.DEVICE_CONF_SCENE13_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[48] = new ItemInfo();
        items[48].setItem(DeviceConfig.DEVICE_CONF_SCENE14_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[49] = new ItemInfo();
        items[49].setItem(DeviceConfig.DEVICE_CONF_SCENE15_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[50] = new ItemInfo();
        items[50].setHeaderTitle("External motion detection");

        items[51] = new ItemInfo();
        items[51].setItem(DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[52] = new ItemInfo();
        items[52].setItem(DeviceConfig.CONF_MOTION_EXTERNAL_MOTION_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[53] = new ItemInfo();
        items[53].setHeaderTitle("External level detection");

        items[54] = new ItemInfo();
        items[54].setItem(DeviceConfig.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[55] = new ItemInfo();
        items[55].setItem(DeviceConfig.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[56] = new ItemInfo();
        items[56].setHeaderTitle("PIR behaviour");

        items[57] = new ItemInfo();
        items[57].setItem(DeviceConfig.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[58] = new ItemInfo();
        items[58].setItem(DeviceConfig.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // A header may cover a single setting, as here at 60 and under Misc at 62. Nothing in the
        // table requires a minimum number of entries between two headers.
        items[59] = new ItemInfo();
        items[59].setHeaderTitle("Light normalizer");

        items[60] = new ItemInfo();
        items[60].setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[61] = new ItemInfo();
        items[61].setHeaderTitle("Misc");

        // Indexes 62 to 72 hold only ObreRenKey settings. The other ObreRenKey keys in the table
        // sit at 5 and 6.
        items[62] = new ItemInfo();
        items[62].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[63] = new ItemInfo();
        items[63].setHeaderTitle("EOS");

        items[64] = new ItemInfo();
        items[64].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[65] = new ItemInfo();
        items[65].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[66] = new ItemInfo();
        items[66].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[67] = new ItemInfo();
        items[67].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        items[68] = new ItemInfo();
        items[68].setHeaderTitle("UUID request handling");

        items[69] = new ItemInfo();
        items[69].setItem(ObreRenKey.EOS_CONF_ALLOW_UUID_REQUESTS, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[70] = new ItemInfo();
        items[70].setItem(ObreRenKey.EOS_CONF_ALLOW_UUID_REQUESTS_BY_AUTH_USERS_ONLY, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[71] = new ItemInfo();
        items[71].setItem(ObreRenKey.EOS_CONF_BLE_SERVICE_SEND_DATA_TO_TARGET, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[72] = new ItemInfo();
        items[72].setItem(ObreRenKey.EOS_CONF_BLE_SERVICE_ALSO_BROADCAST_WHILE_IN_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[73] = new ItemInfo();
        items[73].setHeaderTitle("Advanced AOP");

        items[74] = new ItemInfo();
        items[74].setItem(DeviceConfig.DEVICE_CONF_TEMP_STOP_DIM_PERCENTAGE, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[75] = new ItemInfo();
        items[75].setItem(DeviceConfig.DEVICE_CONF_TEMP_START_DIM_MIN_PERCENTAGE, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        // The last header covers the final two entries at 77 and 78. Its title is also used for
        // the last header in EosInfoItems.
        items[76] = new ItemInfo();
        items[76].setHeaderTitle("Battery Pack operation");

        items[77] = new ItemInfo();
        items[77].setItem(DeviceConfig.DEVICE_CONF_VDROP_USE_FIXED_OUTPUT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[78] = new ItemInfo();
        items[78].setItem(DeviceConfig.DEVICE_CONF_VDROP_FIXED_OUTPUT_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        // The returned array has no null element only while every index from 0 to 78 is assigned
        // above.
        return items;
    }
}

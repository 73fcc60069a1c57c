/*
 * Builds the fixed list of configuration rows as an ItemInfo array, split by header entries into
 * ten titled sections, from device to device authorization through EOS. One static method fills a
 * fresh 47-slot array with a running index, creating each ItemInfo and then configuring it either
 * as a header or as a row with a key, an ItemType and a UserLevel. Rows for the same kind of key
 * reuse the same ItemType across sections, for instance TIME_SEC for every key ending in _S. Each
 * call returns new objects, and nothing is kept between calls.
 */
package app.config3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.led.params.ConfigSetting;

public class ConfigTable {

    /**
     * Slots by section: header 0 with rows 1 to 2, header 3 with rows 4 to 8, header 9 with rows
     * 10 to 16, header 17 with rows 18 to 28, then headers at 29, 32, 35, 38, 40 and 42 with their
     * rows after each, ending at slot 46.
     */
    public static ItemInfo[] buildConfigItems(){
        // The length is tied to the entries written below: 10 headers plus 37 rows make 47. Adding
        // or removing a row means changing this number too, or the method throws an index
        // exception or returns a trailing null.
        ItemInfo[] infoArray = new ItemInfo[47];

        // Points at the next free slot. Each setter line advances it by one through its
        // post-increment, after the ItemInfo has been stored on the line before.
        int i = 0;

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("Device to device authorization");
        infoArray[i] = new ItemInfo();
        // The table mixes ObreRenKey and ConfigSetting keys, and setItem accepts both. Every
        // item in this table uses UserLevel.EXPERT.
        infoArray[i++].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("Power presence monitoring");
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_SEND_KEEP_ALIVE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        // In this table, duration keys take a time ItemType that matches their suffix. Keys ending
        // in _S use TIME_SEC, and keys ending in _MIN or _M use TIME_MIN, as with
        // CONF_FALLBACK_TIME_UNTIL_FALLBACK_M further down.
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        // Networks and groups to inform use separate bit types: BITS_NETWORKS here and BITS_GROUPS
        // on the next row.
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("Shutdown fallback inform");
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_VDROP_FALLBACK_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_VDROP_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        // Unlike the keep-alive row above, the network to inform here uses NP_AMOUNT0_100 instead
        // of a bit type, while the groups on the next row still use BITS_GROUPS.
        infoArray[i++].setItem(ConfigSetting.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_VDROP_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_VDROP_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_VDROP_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("Emergency lighting");
        infoArray[i] = new ItemInfo();
        // The Emergency lighting section runs from slot 18 to slot 28 with no header in between.
        // The blank line before the boot-in-fallback row only groups the source.
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_OVERRULE_TEMP, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_USE_FORCED_FALLBACK_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_KEEP_ALIVE_OVERRULE_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_BOOT_IN_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_FALLBACK_TIME_WINDOW_S, ItemType.TIME_SEC, UserLevel.EXPERT);


        infoArray[i] = new ItemInfo();
        // The sections from here on are short: each header is followed by one or two rows, until
        // the EOS section, which has four.
        infoArray[i++].setHeaderTitle("External motion detection");
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        // Percentage rows use NP_PERC_ONLY, which the light normalizer maximum below also uses.
        infoArray[i++].setItem(ConfigSetting.CONF_MOTION_EXTERNAL_MOTION_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("External level detection");

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("PIR behaviour");
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("Light normalizer");
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ConfigSetting.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("Misc");
        infoArray[i] = new ItemInfo();
        // Misc holds a single row keyed by ObreRenKey, the same key family as the first and last
        // sections.
        infoArray[i++].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("EOS");
        infoArray[i] = new ItemInfo();
        // EOS section: header at slot 42 and rows at 43 to 46. The visibility switch at slot 45 is
        // followed by its delay in minutes at slot 46.
        infoArray[i++].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        // Here i equals 47, matching the array length, so every slot is filled.
        return infoArray;
    }

}

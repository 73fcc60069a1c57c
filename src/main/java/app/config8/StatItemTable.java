/*
 * Builds the fixed, ordered list of 77 ItemInfo entries that groups device statistics and current
 * values under section headers. The single static builder fills an array slot by slot with a
 * running index. Each slot gets a new ItemInfo and is then set up in one of two ways: as a header
 * title, or as an item with a key, an item type and a user level. No state is shared between
 * calls; each call builds and returns a new array.
 */
package app.config8;

import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;
import app.chart.ItemInfo;
import app.chart.ItemType;
import eos.device.param.StatKey;

/**
 * Holds no fields and is never instantiated in the code shown; its only job is the static builder
 * below.
 */
public class StatItemTable {
    
    /**
     * Takes no input and reads no shared state, so every call gives the same layout. Entries
     * appear in array order: a header entry comes first, followed by the items of its group. Every
     * item entry uses UserLevel.BEVER, and header entries set no level.
     */
    public static ItemInfo[] buildStatItems() {
        // This size must match the number of slot-filling statements below: 4 headers plus 73
        // items (30 connectivity, 14 authentication, 4 debug, 29 output derivation) is 77. One
        // statement too many throws ArrayIndexOutOfBoundsException. One too few leaves a trailing
        // null slot, because nothing checks i against this value before returning.
        final int NR_ITEMS = 77;
        ItemInfo item[] = new ItemInfo[NR_ITEMS];
        // i is the next free slot. In each statement, item[i] is assigned first and then item[i++]
        // reads the same slot before moving on, so both halves refer to one entry. After the last
        // statement, i equals 77.
        int i = 0;

        // A header entry takes a slot like any item and counts toward NR_ITEMS. This one is slot
        // 0.
        item[i] = new ItemInfo(); item[i++].setHeaderTitle("Connectivity");
        // Neighbours 0 to 9 each add three consecutive entries in a fixed order: device id,
        // average RSSI, packets received. Neighbour k therefore starts at slot 1 + 3k; for
        // example, neighbour 0 fills slots 1 to 3 and neighbour 9 fills slots 28 to 30.
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        // authentication
        item[i] = new ItemInfo(); item[i++].setHeaderTitle("Authentication");
        // The Authentication header above fills slot 31. These four add/remove and
        // authorize/unauthorize counters fill slots 32 to 35.
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The ten authentication results, numbered 0 to 9, fill slots 36 to 45 in numeric order.
        // The blank lines that pair them up do not change the layout.
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
        

        // The Debug stats header is slot 46. Its four entries (slots 47 to 50) take their keys
        // from StatKey rather than EosStat, but they keep the same STAT_NORMAL type as the entries
        // above.
        item[i] = new ItemInfo(); item[i++].setHeaderTitle("Debug stats");
        // The output-percentage and temperature sums come in a total and since-startup pair for
        // each quantity.
        item[i] = new ItemInfo(); item[i++].setItem(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(StatKey.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(StatKey.STAT_SUM_TEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(StatKey.STAT_SUM_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The Output derivation info header is slot 51. From here on, every key comes from
        // EosCurrentValue and is paired with ItemType.CURR_NORMAL. Entries above pair EosStat or
        // StatKey keys with STAT_NORMAL.
        item[i] = new ItemInfo(); item[i++].setHeaderTitle("Output derivation info");
        // The motion, light and level responses each add five entries in the same order: used,
        // min, max, set-to, set-to priority. Motion fills slots 52 to 56, light 57 to 61, and
        // level 62 to 66.
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_MIN, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_MAX, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_SETTO, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_SETTO_PRIO, ItemType.CURR_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_MIN, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_MAX, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_SETTO, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_SETTO_PRIO, ItemType.CURR_NORMAL, UserLevel.BEVER);

        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_MIN, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_MAX, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_SETTO, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_SETTO_PRIO, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // These seven fallback, temperature, normalizer and final-percentage values fill slots 67
        // to 73.
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_FALLBACK_PERC_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_FALLBACK_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_FALLBACK_OVERRULE_TEMP, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_TEMP_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_TEMP_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_STEP_NORMALIZER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_DATA_MANAGER_DETERMINE_FINAL_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // The three last-used-source values fill slots 74 to 76. Slot 76 is NR_ITEMS - 1, so the
        // array ends here with no empty slot.
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_MOTION_USED_SOURCE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED_SOURCE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        item[i] = new ItemInfo(); item[i++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED_SOURCE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // The returned array and every ItemInfo in it were created by this call. A caller can
        // change them without affecting arrays returned by other calls.
        return item;
    }
}

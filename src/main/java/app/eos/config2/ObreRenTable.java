/*
 * Builds the ordered list of configuration rows shown under titled sections: a short EOS section,
 * an EOS-to-Dali section, a broadcast section, then thirty numbered group sections. Each section
 * starts with a title-only header entry. The one static method fills a 134-slot array through a
 * running index i and returns it, so statement order is row order. Nothing but array position ties
 * a row to the header above it. Every group repeats the broadcast section's three-row shape with
 * its own numbered keys.
 */
package app.eos.config2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import dali.DeviceConfigKey;

public class ObreRenTable {

    /**
     * Creates a new array and new ItemInfo objects on every call, so one caller's changes never
     * reach another's result. Each chained assignment stores the object in its slot before setItem
     * or setHeaderTitle configures it; this works because slot and item refer to the same object.
     */
    public static ItemInfo[] buildConfigItems() {
        // 134 is 1 header plus 2 EOS rows, 1 header plus 6 EOS-to-Dali rows, 1 header plus 3
        // broadcast rows, and 30 groups of 1 header plus 3 rows: 3 + 7 + 4 + 120 = 134. The size
        // must match the entries. One entry too many throws ArrayIndexOutOfBoundsException at the
        // extra store, and one too few leaves a null slot at the end.
        ItemInfo[] configItems = new ItemInfo[134];
        ItemInfo item;
        // i is always the next free slot, because every entry ends with i++.
        int i = 0;

        // Slot 0 is the EOS header, and its section holds slots 1 and 2.
        configItems[i] = item = new ItemInfo();
        item.setHeaderTitle("EOS");
        i++;

        // Only the first two items use ObreRenKey; every item from the "EOS to Dali" section on
        // uses DeviceConfigKey. Every configuration item in this table uses UserLevel.ADVANCED.
        configItems[i] = item = new ItemInfo();
        // Slot 1 is the only entry in the table typed NP_NETWORKID; slot 2 is a BOOLEAN_ITEM.
        item.setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        i++;


        // Slot 3 opens the section at slots 4 to 9, which mixes three types: TIME_MIN (used only
        // at slot 4), NP_AMOUNT0_20 for MOTION_PRIORITY and EXT_LEVEL_SAME_PRIO_BEHAVIOUR, and
        // BOOLEAN_ITEM for the other three.
        configItems[i] = item = new ItemInfo();
        item.setHeaderTitle("EOS to Dali");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_IGNORE_MAPPING_IE_BROADCAST, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        i++;
        
        // The broadcast section spans slots 10 to 13. Its keys, ending in INFORM_TYPE, SETTO_PRIO
        // and LEVEL_TYPE and each typed NP_AMOUNT0_20, set the order that all thirty group blocks
        // below copy.
        configItems[i] = item = new ItemInfo();
        item.setHeaderTitle("Dali to EOS (Broadcast)");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_BROADCAST_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_BROADCAST_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_BROADCAST_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        // Slot 14 heads group 1, and its LOGDEVICE1 rows fill slots 15 to 17. In general group n's
        // header sits at 4n + 10, so here 4 × 1 + 10 = 14, and its rows take the next three slots.
        item.setHeaderTitle("Dali to EOS Group 1");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 18 (4 × 2 + 10) heads group 2, with rows at 19 to 21. In every group the number in
        // the title matches the LOGDEVICE number of its three keys.
        item.setHeaderTitle("Dali to EOS Group 2");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
       
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 3 has its header at slot 22 and its LOGDEVICE3 rows at 23 to 25, in the same
        // INFORM_TYPE, SETTO_PRIO, LEVEL_TYPE order as the broadcast block.
        item.setHeaderTitle("Dali to EOS Group 3");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 26 heads group 4 and slots 27 to 29 hold its rows. Adding or removing any entry
        // above shifts all of these slots by that amount.
        item.setHeaderTitle("Dali to EOS Group 4");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 5 has its header at 30 and its rows at 31 to 33, all typed NP_AMOUNT0_20 like
        // every group row.
        item.setHeaderTitle("Dali to EOS Group 5");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 34 heads group 6, and its LOGDEVICE6 rows sit at 35 to 37.
        item.setHeaderTitle("Dali to EOS Group 6");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 7 spans slots 38 to 41. The header comes first because only position places the
        // three rows under it.
        item.setHeaderTitle("Dali to EOS Group 7");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 8 has its header at 42 (4 × 8 + 10) and its LOGDEVICE8 rows at 43 to 45.
        item.setHeaderTitle("Dali to EOS Group 8");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_SETTO_PRIO,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_LEVEL_TYPE,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 9 uses slot 46 for the header and 47 to 49 for its INFORM_TYPE, SETTO_PRIO and
        // LEVEL_TYPE rows.
        item.setHeaderTitle("Dali to EOS Group 9");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 50 heads group 10, the first two-digit group, and its rows follow at 51 to 53. The
        // 4n + 10 rule still gives 4 × 10 + 10 = 50.
        item.setHeaderTitle("Dali to EOS Group 10");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 11 fills slots 54 to 57 with its header and its LOGDEVICE11 rows.
        item.setHeaderTitle("Dali to EOS Group 11");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
       
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 12 has its header at slot 58 and its rows at 59 to 61.
        item.setHeaderTitle("Dali to EOS Group 12");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 62 heads group 13, and slots 63 to 65 carry its LOGDEVICE13 rows.
        item.setHeaderTitle("Dali to EOS Group 13");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 14 uses slots 66 to 69. The number in the title and the LOGDEVICE14 keys must
        // agree, or a header would title another group's settings.
        item.setHeaderTitle("Dali to EOS Group 14");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 15 has its header at 70 (4 × 15 + 10) and its rows at 71 to 73.
        item.setHeaderTitle("Dali to EOS Group 15");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 74 heads group 16, and its three rows take slots 75 to 77.
        item.setHeaderTitle("Dali to EOS Group 16");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 17 has its header at slot 78 and its LOGDEVICE17 rows at 79 to 81.
        item.setHeaderTitle("Dali to EOS Group 17");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        // Group 18 spans slots 82 to 85, with the header first and then the three rows in the
        // broadcast order.
        item.setHeaderTitle("Dali to EOS Group 18");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 86 heads group 19, with its rows at 87 to 89.
        item.setHeaderTitle("Dali to EOS Group 19");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 20 has its header at 90 (4 × 20 + 10) and its LOGDEVICE20 rows at 91 to 93.
        item.setHeaderTitle("Dali to EOS Group 20");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 94 heads group 21, and slots 95 to 97 hold its rows.
        item.setHeaderTitle("Dali to EOS Group 21");
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 22 uses slot 98 for its header and 99 to 101 for its rows.
        item.setHeaderTitle("Dali to EOS Group 22");
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 102 heads group 23, with its LOGDEVICE23 rows at 103 to 105.
        item.setHeaderTitle("Dali to EOS Group 23");
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 24 has its header at 106 and its rows at 107 to 109.
        item.setHeaderTitle("Dali to EOS Group 24");
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 25 spans slots 110 to 113, since 4 × 25 + 10 = 110.
        item.setHeaderTitle("Dali to EOS Group 25");
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 114 heads group 26, and its rows take 115 to 117.
        item.setHeaderTitle("Dali to EOS Group 26");
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 27 has its header at 118 and its LOGDEVICE27 rows at 119 to 121.
        item.setHeaderTitle("Dali to EOS Group 27");
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Slot 122 heads group 28, with its rows at 123 to 125.
        item.setHeaderTitle("Dali to EOS Group 28");
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 29 uses slot 126 for its header and 127 to 129 for its rows.
        item.setHeaderTitle("Dali to EOS Group 29");
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        // Group 30 is the last block, with its header at 130 (4 × 30 + 10) and its rows at 131 to
        // 133, the final slot of the 134-entry array.
        item.setHeaderTitle("Dali to EOS Group 30");
        i++;
        
        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        configItems[i] = item = new ItemInfo();
        item.setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        // This line is reached with i equal to 134, so every slot holds a configured entry. A
        // thirty-first group would need four more slots, so the size would have to become 138.
        return configItems;
    }

}

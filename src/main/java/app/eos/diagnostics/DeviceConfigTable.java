/*
 * Builds, on each call, a new array of 145 ItemInfo rows that describes expert-level device
 * settings as a flat list of header rows and item rows. A header row is an ItemInfo given only a
 * title by setHeaderTitle. An item row is given a setting key, an ItemType and UserLevel.EXPERT by
 * setItem. The keys come from two constant sources: DeviceConf supplies the digital-input keys and
 * ObreRenKey supplies the remaining EOS keys. Grouping is expressed only by index order: each item
 * belongs with the nearest header row before it. No state is kept between calls.
 */
package app.eos.diagnostics;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceConf;
import app.eos.fields.ObreRenKey;

/**
 * Holds a single static builder and no fields, so there is nothing to construct or initialise
 * before calling buildConfigItems, and separate calls never share array slots or ItemInfo objects.
 */
public class DeviceConfigTable {

    /** Builds the expert-level configuration items, grouped under header rows. */
    public static ItemInfo[] buildConfigItems() {
        // The length must match the highest index written plus one: the last assignment is
        // config[144], so the length is 145. Inserting a row means raising this number and
        // shifting every later index by hand. A length that is too small throws
        // ArrayIndexOutOfBoundsException at the first index past the end. A length that is too
        // large leaves null slots at the tail.
        ItemInfo[] config = new ItemInfo[145];
        // A header row is created the same way as an item row, but only setHeaderTitle is called
        // on it, so no key, ItemType or UserLevel is set on it in this method.
        config[0] = new ItemInfo();
        config[0].setHeaderTitle("Inputs: Signal");
        config[1] = new ItemInfo();
        // The pull setting is listed for all five digital inputs, DIGITALIN0 to DIGITALIN4, at
        // indices 1 to 5, and each uses NP_AMOUNT0_20. Only the pull is listed for DIGITALIN0. The
        // per-input sections further down cover DIGITALIN1 to DIGITALIN4 only.
        config[1].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[2] = new ItemInfo();
        config[2].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[3] = new ItemInfo();
        config[3].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[4] = new ItemInfo();
        config[4].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[5] = new ItemInfo();
        config[5].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[6] = new ItemInfo();
        // Sensor sharing holds three triples with the same key order for motion (7–9), light
        // (10–12) and level (13–15): external groups used as BITS_GROUPS, networks to inform as
        // BITS_NETWORKS, then shared to external groups as BITS_GROUPS. Keep a new sensor kind in
        // this same order so the triples stay parallel.
        config[6].setHeaderTitle("Sensor sharing");
        config[7] = new ItemInfo();
        config[7].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        config[8] = new ItemInfo();
        config[8].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        config[9] = new ItemInfo();
        config[9].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        config[10] = new ItemInfo();
        config[10].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        config[11] = new ItemInfo();
        config[11].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        config[12] = new ItemInfo();
        config[12].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        config[13] = new ItemInfo();
        config[13].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        config[14] = new ItemInfo();
        config[14].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        config[15] = new ItemInfo();
        config[15].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        config[16] = new ItemInfo();
        // Misc mixes several value kinds under one header. The ItemType passed to each setItem
        // selects the kind per row, independently of the header it sits under.
        config[16].setHeaderTitle("Misc");
        config[17] = new ItemInfo();
        // The site id is given NP_AMOUNT0_100, while the map id two rows below is given the wider
        // NP_AMOUNT0_500. Changing a key's range means choosing a different ItemType constant, not
        // editing a number here.
        config[17].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        config[18] = new ItemInfo();
        config[18].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        config[19] = new ItemInfo();
        config[19].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        config[20] = new ItemInfo();
        // Both coordinate keys, X at 20 and Y at 21, use NP_PERC_ONLY, the same type used later
        // for the per-input level and light percentages.
        config[20].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[21] = new ItemInfo();
        config[21].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[22] = new ItemInfo();
        // The key name ends in _H, and the row uses NP_TIMEHOUR, so the time type chosen here
        // follows the unit suffix of the key.
        config[22].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        config[23] = new ItemInfo();
        // EOS Registration contains two BOOLEAN_ITEM rows, at 24 and 25.
        config[23].setHeaderTitle("EOS Registration");
        config[24] = new ItemInfo();
        config[24].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[25] = new ItemInfo();
        config[25].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[26] = new ItemInfo();
        // EOS Broadcaster spans indices 27 to 34. Only the advertisement interval uses a time
        // type; the seven rows after it are all NP_AMOUNT0_20.
        config[26].setHeaderTitle("EOS Broadcaster");
        config[27] = new ItemInfo();
        // The key name ends in _10MS, and the row uses NP_TIME10MS. As with the hour setting
        // above, the ItemType is picked to match the unit in the key name.
        config[27].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        config[28] = new ItemInfo();
        config[28].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[29] = new ItemInfo();
        config[29].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[30] = new ItemInfo();
        config[30].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[31] = new ItemInfo();
        config[31].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[32] = new ItemInfo();
        config[32].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[33] = new ItemInfo();
        config[33].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[34] = new ItemInfo();
        config[34].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[35] = new ItemInfo();
        // EOS Scanner lists the scan window and then the scan interval. Both use NP_TIMEMS,
        // matching the _MS suffix of both keys.
        config[35].setHeaderTitle("EOS Scanner");
        config[36] = new ItemInfo();
        config[36].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        config[37] = new ItemInfo();
        config[37].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        config[38] = new ItemInfo();
        // Power Amplifier holds two BOOLEAN_ITEM rows, at 39 and 40, each taken from ObreRenKey.
        config[38].setHeaderTitle("Power Amplifier");
        config[39] = new ItemInfo();
        config[39].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[40] = new ItemInfo();
        config[40].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[41] = new ItemInfo();
        // Authentication and the LIPS header after it each hold exactly one BOOLEAN_ITEM row, at
        // 42 and 44.
        config[41].setHeaderTitle("Authentication");
        config[42] = new ItemInfo();
        config[42].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[43] = new ItemInfo();
        config[43].setHeaderTitle("LIPS");
        config[44] = new ItemInfo();
        config[44].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[45] = new ItemInfo();
        // From here the table repeats one 25-row block for each of the inputs labelled 2 to 5. The
        // block has these sections: Usage (header plus 5 items), Light response (header plus 2),
        // Level response (header plus 4), Inform behaviour (header plus 4), a second Inform
        // behaviour (header plus 1) and Response type (header plus 3), giving 6+3+5+5+2+4=25 rows.
        // Input 2 occupies 45–69, and each later block starts 25 indices further on.
        config[45].setHeaderTitle("Input 2: Usage");
        config[46] = new ItemInfo();
        // The label "Input 2" pairs with DIGITALIN1 keys, so each label number is the key digit
        // plus one. The same pairing holds for Inputs 3, 4 and 5 below.
        config[46].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // The Usage items after the USE_INPUT flag are, in order: the trigger edge as a boolean,
        // the response type as NP_AMOUNT0_20, then the networks and external groups to inform as
        // BITS_NETWORKS and BITS_GROUPS. This is the same pairing of bit types used in the
        // sensor-sharing section.
        config[47] = new ItemInfo();
        config[47].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[48] = new ItemInfo();
        config[48].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[49] = new ItemInfo();
        config[49].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        config[50] = new ItemInfo();
        config[50].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);


        config[51] = new ItemInfo();
        // Light response has two rows: a wanted maximum as a percentage, and a validity period
        // with the _S suffix shown as TIME_SEC.
        config[51].setHeaderTitle("Input 2: Light response");
        config[52] = new ItemInfo();
        config[52].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[53] = new ItemInfo();
        config[53].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[54] = new ItemInfo();
        // Level response lists min, max and set-to as NP_PERC_ONLY, followed by a TIME_SEC
        // validity period, in the same order for every input block.
        config[54].setHeaderTitle("Input 2: Level response");
        config[55] = new ItemInfo();
        config[55].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[56] = new ItemInfo();
        config[56].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[57] = new ItemInfo();
        config[57].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[58] = new ItemInfo();
        config[58].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[59] = new ItemInfo();
        // This first Inform behaviour section has four rows: the minimum interval as TIME_SEC, a
        // limited-time flag, an interval count and a continue-send flag.
        config[59].setHeaderTitle("Input 2: Inform behaviour");
        config[60] = new ItemInfo();
        config[60].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        config[61] = new ItemInfo();
        config[61].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[62] = new ItemInfo();
        // The interval count uses NP_AMOUNT0_100, the wider range, while most other counts in
        // these blocks use NP_AMOUNT0_20. Keep that difference when copying rows between blocks.
        config[62].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        config[63] = new ItemInfo();
        config[63].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[64] = new ItemInfo();
        // This header repeats the title set at index 59, so two header rows in a row carry the
        // same label. Only the hop count, as NP_AMOUNT0_20, sits under this second one.
        config[64].setHeaderTitle("Input 2: Inform behaviour");
        config[65] = new ItemInfo();
        config[65].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        config[66] = new ItemInfo();
        // Response type closes each input block with three NP_AMOUNT0_20 rows, in this order:
        // light type, level set-to priority, level type.
        config[66].setHeaderTitle("Input 2: Response type");
        config[67] = new ItemInfo();
        config[67].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[68] = new ItemInfo();
        config[68].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[69] = new ItemInfo();
        config[69].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);





        config[70] = new ItemInfo();
        // Input 3 uses DIGITALIN2 keys in the same layout as Input 2, shifted by 25. For example,
        // USE_INPUT moves from index 46 to 71, and the block ends at 94.
        config[70].setHeaderTitle("Input 3: Usage");
        config[71] = new ItemInfo();
        config[71].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[72] = new ItemInfo();
        config[72].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[73] = new ItemInfo();
        config[73].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[74] = new ItemInfo();
        config[74].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        config[75] = new ItemInfo();
        config[75].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        config[76] = new ItemInfo();
        config[76].setHeaderTitle("Input 3: Light response");
        config[77] = new ItemInfo();
        config[77].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[78] = new ItemInfo();
        config[78].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[79] = new ItemInfo();
        config[79].setHeaderTitle("Input 3: Level response");
        config[80] = new ItemInfo();
        config[80].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[81] = new ItemInfo();
        config[81].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[82] = new ItemInfo();
        config[82].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[83] = new ItemInfo();
        config[83].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[84] = new ItemInfo();
        config[84].setHeaderTitle("Input 3: Inform behaviour");
        config[85] = new ItemInfo();
        config[85].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        config[86] = new ItemInfo();
        config[86].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[87] = new ItemInfo();
        config[87].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        config[88] = new ItemInfo();
        config[88].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[89] = new ItemInfo();
        // As in the Input 2 block, the hop count is given its own header whose title repeats the
        // one at index 84.
        config[89].setHeaderTitle("Input 3: Inform behaviour");
        config[90] = new ItemInfo();
        config[90].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[91] = new ItemInfo();
        config[91].setHeaderTitle("Input 3: Response type");
        config[92] = new ItemInfo();
        config[92].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[93] = new ItemInfo();
        config[93].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[94] = new ItemInfo();
        config[94].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);





        config[95] = new ItemInfo();
        // Input 4 uses DIGITALIN3 keys and fills indices 95 to 119. The start is 45 + 25×2 = 95.
        config[95].setHeaderTitle("Input 4: Usage");
        config[96] = new ItemInfo();
        config[96].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[97] = new ItemInfo();
        config[97].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[98] = new ItemInfo();
        config[98].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[99] = new ItemInfo();
        config[99].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        config[100] = new ItemInfo();
        config[100].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        config[101] = new ItemInfo();
        config[101].setHeaderTitle("Input 4: Light response");
        config[102] = new ItemInfo();
        config[102].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[103] = new ItemInfo();
        config[103].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[104] = new ItemInfo();
        config[104].setHeaderTitle("Input 4: Level response");
        config[105] = new ItemInfo();
        config[105].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[106] = new ItemInfo();
        config[106].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[107] = new ItemInfo();
        config[107].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[108] = new ItemInfo();
        config[108].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[109] = new ItemInfo();
        config[109].setHeaderTitle("Input 4: Inform behaviour");
        config[110] = new ItemInfo();
        config[110].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        config[111] = new ItemInfo();
        config[111].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[112] = new ItemInfo();
        config[112].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        config[113] = new ItemInfo();
        config[113].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[114] = new ItemInfo();
        // The hop count for DIGITALIN3 sits alone under a header whose title repeats the one at
        // index 109.
        config[114].setHeaderTitle("Input 4: Inform behaviour");
        config[115] = new ItemInfo();
        config[115].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[116] = new ItemInfo();
        config[116].setHeaderTitle("Input 4: Response type");
        config[117] = new ItemInfo();
        config[117].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[118] = new ItemInfo();
        config[118].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[119] = new ItemInfo();
        config[119].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);








        config[120] = new ItemInfo();
        // Input 5 uses DIGITALIN4 keys and starts at 45 + 25×3 = 120. Its last row lands at 120 +
        // 24 = 144, the final slot allowed by the length of 145.
        config[120].setHeaderTitle("Input 5: Usage");
        config[121] = new ItemInfo();
        config[121].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[122] = new ItemInfo();
        config[122].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[123] = new ItemInfo();
        config[123].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[124] = new ItemInfo();
        config[124].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        config[125] = new ItemInfo();
        config[125].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        config[126] = new ItemInfo();
        config[126].setHeaderTitle("Input 5: Light response");
        config[127] = new ItemInfo();
        config[127].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[128] = new ItemInfo();
        config[128].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[129] = new ItemInfo();
        config[129].setHeaderTitle("Input 5: Level response");
        config[130] = new ItemInfo();
        config[130].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[131] = new ItemInfo();
        config[131].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[132] = new ItemInfo();
        config[132].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        config[133] = new ItemInfo();
        config[133].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        config[134] = new ItemInfo();
        config[134].setHeaderTitle("Input 5: Inform behaviour");
        config[135] = new ItemInfo();
        config[135].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        config[136] = new ItemInfo();
        config[136].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        config[137] = new ItemInfo();
        config[137].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        config[138] = new ItemInfo();
        config[138].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        config[139] = new ItemInfo();
        // The hop count for DIGITALIN4 sits under a header that repeats the title at index 134,
        // matching the layout of the earlier blocks.
        config[139].setHeaderTitle("Input 5: Inform behaviour");
        config[140] = new ItemInfo();
        config[140].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        config[141] = new ItemInfo();
        config[141].setHeaderTitle("Input 5: Response type");
        config[142] = new ItemInfo();
        config[142].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[143] = new ItemInfo();
        config[143].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        config[144] = new ItemInfo();
        // This is the last assignment. Adding rows after it requires raising the array length
        // above 145 first.
        config[144].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // The array is returned in index order with every slot filled, 145 rows in total, and no
        // copy or cache is kept here.
        return config;
    }
}

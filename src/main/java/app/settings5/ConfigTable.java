/*
 * Builds the fixed list of expert-level configuration entries as one ItemInfo array in which group
 * headers and settings interleave. A single static method fills a preallocated array slot by slot.
 * Each group begins with an ItemInfo that only gets a title through setHeaderTitle. The slots
 * after it each carry one setting registered through setItem with an InputConfigId, an ItemType
 * and a UserLevel. The class keeps no state, and each call allocates new ItemInfo objects and a
 * new array.
 */
package app.settings5;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.inputs.InputConfigId;

/**
 * Has no fields; the class only hosts the static factory below, so it is never instantiated to be
 * used.
 */
public class ConfigTable
{
    /**
     * Returns 77 entries, 14 of them headers and the rest settings, and every setting here is
     * given UserLevel.EXPERT. A setting is tied to its group only by sitting after that group's
     * header in the array. Inserting one therefore means shifting every later index by one and
     * raising the array length to match.
     */
    public static ItemInfo[] createConfigItems()
    {
        // The length must equal the last index written plus one. Writing at index 77 or beyond
        // throws ArrayIndexOutOfBoundsException, while a length larger than the slots filled
        // leaves null elements at the end of the returned array.
        ItemInfo[] resultItems = new ItemInfo[77];

        {
            // The surrounding braces only scope the local variable item, so each block can declare
            // its own. They carry no grouping meaning, as the second header inside the block at
            // index 23 shows.
            ItemInfo item = new ItemInfo();
            item.setHeaderTitle("Digital input 0: Light response"); //Always start with a header, then insert the number you want, below we will continue only specifying input IDs and for which level we should see it
            resultItems[0] = item;

            // The ItemType chosen for each ID matches the unit suffix in its name throughout this
            // table: names ending _S get TIME_SEC, _MIN get TIME_MIN, _MS get NP_TIMEMS, _10MS get
            // NP_TIME10MS and _H get NP_TIMEHOUR.
            resultItems[1] = new ItemInfo();
            resultItems[1].setItem(InputConfigId.CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            resultItems[2] = new ItemInfo();
            resultItems[2].setItem(InputConfigId.CONF_DIGITALIN0_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            resultItems[3] = new ItemInfo();
            resultItems[3].setItem(InputConfigId.CONF_DIGITALIN0_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }

        {
            ItemInfo item = new ItemInfo();
            item.setHeaderTitle("Digital input 0: Push to cancel");
            resultItems[4] = item;

            // The type sequence NP_PERC_ONLY, NP_AMOUNT0_20, TIME_SEC is the same as in the
            // light-response group at indices 1 to 3.
            resultItems[5] = new ItemInfo();
            resultItems[5].setItem(InputConfigId.CONF_CANCEL_DIGITALIN0_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            resultItems[6] = new ItemInfo();
            resultItems[6].setItem(InputConfigId.CONF_CANCEL_DIGITALIN0_PERC_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            resultItems[7] = new ItemInfo();
            resultItems[7].setItem(InputConfigId.CONF_CANCEL_DIGITALIN0_PERC_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);


        }

        {
            ItemInfo item = new ItemInfo();
            item.setHeaderTitle("Digital input 0: Event behaviour");
            resultItems[8] = item;

            resultItems[9] = new ItemInfo();
            resultItems[9].setItem(InputConfigId.CONF_DIGITALIN0_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
            resultItems[10] = new ItemInfo();
            resultItems[10].setItem(InputConfigId.CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }

        {
            ItemInfo item = new ItemInfo();
            item.setHeaderTitle("Digital input 0: Report end of continuous event");
            resultItems[11] = item;

            // This group opens with a BOOLEAN_ITEM at index 12, followed by six values through
            // index 18. Unlike the neighbouring groups, its IDs carry no digital-input number.
            resultItems[12] = new ItemInfo();
            resultItems[12].setItem(InputConfigId.CONF_HANDLE_END_OF_CONTINOUS_EVENT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            resultItems[13] = new ItemInfo();
            resultItems[13].setItem(InputConfigId.CONF_CONTINOUS_END_LEVEL_MIN_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            resultItems[14] = new ItemInfo();
            resultItems[14].setItem(InputConfigId.CONF_CONTINOUS_END_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            resultItems[15] = new ItemInfo();
            resultItems[15].setItem(InputConfigId.CONF_CONTINOUS_END_LEVEL_SETTO_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            resultItems[16] = new ItemInfo();
            resultItems[16].setItem(InputConfigId.CONF_CONTINOUS_END_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            resultItems[17] = new ItemInfo();
            resultItems[17].setItem(InputConfigId.CONF_CONTINOUS_END_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            resultItems[18] = new ItemInfo();
            resultItems[18].setItem(InputConfigId.CONF_CONTINOUS_END_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }

        {
            ItemInfo item = new ItemInfo();
            // Digital input 1 repeats input 0's light-response, push-to-cancel and event-behaviour
            // groups with the same ItemTypes in the same order, offset by 19 slots. For example,
            // input 0's header at 8 corresponds to input 1's header at 27, and its detection
            // interval at 9 corresponds to 28.
            item.setHeaderTitle("Digital input 1: Light response");
            resultItems[19] = item;

            resultItems[20] = new ItemInfo();
            resultItems[20].setItem(InputConfigId.CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            resultItems[21] = new ItemInfo();
            resultItems[21].setItem(InputConfigId.CONF_DIGITALIN1_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            resultItems[22] = new ItemInfo();
            resultItems[22].setItem(InputConfigId.CONF_DIGITALIN1_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }

        {
            ItemInfo item = new ItemInfo();
            item.setHeaderTitle("Digital input 1: Push to cancel");
            resultItems[23] = item;

            resultItems[24] = new ItemInfo();
            resultItems[24].setItem(InputConfigId.CONF_CANCEL_DIGITALIN1_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            resultItems[25] = new ItemInfo();
            resultItems[25].setItem(InputConfigId.CONF_CANCEL_DIGITALIN1_PERC_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            resultItems[26] = new ItemInfo();
            resultItems[26].setItem(InputConfigId.CONF_CANCEL_DIGITALIN1_PERC_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

            // Index 27 starts a new header group even though it shares a brace block with the
            // push-to-cancel entries. Grouping in the array comes from position alone, not from
            // the braces.
            resultItems[27] = new ItemInfo();
            resultItems[27].setHeaderTitle("Digital input 1: Event behaviour");
            resultItems[28] = new ItemInfo();
            resultItems[28].setItem(InputConfigId.CONF_DIGITALIN1_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
            resultItems[29] = new ItemInfo();
            resultItems[29].setItem(InputConfigId.CONF_DIGITALIN1_DETECTION_AMOUNT_EVENTS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        }


        //Analog input dimming
        {

            // This group holds 13 settings at indices 31 to 43. All of them use NP_AMOUNT0_20
            // except the report margin at 34, which uses NP_PERC_ONLY.
            resultItems[30] = new ItemInfo();
            resultItems[30].setHeaderTitle("Analog input dimming");

            resultItems[31] = new ItemInfo();
            resultItems[31].setItem(InputConfigId.CONF_ANALOGIN_INPUT_VOLTAGE_100PERC, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[32] = new ItemInfo();
            resultItems[32].setItem(InputConfigId.CONF_ANALOGIN_INPUT_VOLTAGE_0PERC, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[33] = new ItemInfo();
            resultItems[33].setItem(InputConfigId.CONF_ANALOGIN_INPUT_ADC_INPUT_VOLTAGE_100PERC, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[34] = new ItemInfo();
            resultItems[34].setItem(InputConfigId.CONF_ANALOGIN_INPUT_REPORT_MARGIN_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

            resultItems[35] = new ItemInfo();
            resultItems[35].setItem(InputConfigId.CONF_ANALOGIN_ADC_REFERENCE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[36] = new ItemInfo();
            resultItems[36].setItem(InputConfigId.CONF_ANALOGIN_ADC_REFERENCE_EXT_VOLTAGE_TIMES10, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[37] = new ItemInfo();
            resultItems[37].setItem(InputConfigId.CONF_ANALOGIN_ADC_INPUT_SCALING, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[38] = new ItemInfo();
            resultItems[38].setItem(InputConfigId.CONF_ANALOGIN_MAX_ALLOWED_ADC_VALUE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[39] = new ItemInfo();
            resultItems[39].setItem(InputConfigId.CONF_ANALOGIN_ERROR_BELOW_ADC, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[40] = new ItemInfo();
            resultItems[40].setItem(InputConfigId.CONF_ANALOGIN_DIGITALOUT_TO_USE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[41] = new ItemInfo();
            resultItems[41].setItem(InputConfigId.CONF_ANALOGIN_DIGITALOUT_PULLUP_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[42] = new ItemInfo();
            resultItems[42].setItem(InputConfigId.CONF_ANALOGIN_DIGITALOUT_USE_HIGH_DRIVE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[43] = new ItemInfo();
            resultItems[43].setItem(InputConfigId.CONF_ANALOGIN_DIGITALOUT_HIGH_ON_ERROR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        }


        //Misc
        {

            // Map ID and the two coordinates are the only entries in the table typed
            // NP_AMOUNT0_100. Group membership at 46 is the only use of BITS_GROUPS.
            resultItems[44] = new ItemInfo();
            resultItems[44].setHeaderTitle("Misc");

            resultItems[45] = new ItemInfo();
            resultItems[45].setItem(InputConfigId.CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

            resultItems[46] = new ItemInfo();
            resultItems[46].setItem(InputConfigId.CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

            resultItems[47] = new ItemInfo();
            resultItems[47].setItem(InputConfigId.CONF_DEVICE_COORDINATES_X, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

            resultItems[48] = new ItemInfo();
            resultItems[48].setItem(InputConfigId.CONF_DEVICE_COORDINATES_Y, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

            resultItems[49] = new ItemInfo();
            resultItems[49].setItem(InputConfigId.CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

            resultItems[50] = new ItemInfo();
            resultItems[50].setItem(InputConfigId.CONF_FLICKER_ON_SELECT_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        }




        //BLE Registration
        {

            // The registration group pairs two TIME_MIN durations with two BOOLEAN_ITEM switches
            // at indices 52 to 55.
            resultItems[51] = new ItemInfo();
            resultItems[51].setHeaderTitle("EOS Registration");

            resultItems[52] = new ItemInfo();
            resultItems[52].setItem(InputConfigId.CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

            resultItems[53] = new ItemInfo();
            resultItems[53].setItem(InputConfigId.CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

            resultItems[54] = new ItemInfo();
            resultItems[54].setItem(InputConfigId.CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

            resultItems[55] = new ItemInfo();
            resultItems[55].setItem(InputConfigId.CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        }


        //Broadcaster
        {

            // The broadcaster group has nine settings at indices 57 to 65. Apart from the
            // connectable-packets BOOLEAN_ITEM and the advertisement interval typed NP_TIME10MS,
            // every one is NP_AMOUNT0_20.
            resultItems[56] = new ItemInfo();
            resultItems[56].setHeaderTitle("EOS Broadcaster");

            resultItems[57] = new ItemInfo();
            resultItems[57].setItem(InputConfigId.CONF_BLE_USE_CONNECTABLE_PACKETS, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

            resultItems[58] = new ItemInfo();
            resultItems[58].setItem(InputConfigId.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

            resultItems[59] = new ItemInfo();
            resultItems[59].setItem(InputConfigId.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[60] = new ItemInfo();
            resultItems[60].setItem(InputConfigId.CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[61] = new ItemInfo();
            resultItems[61].setItem(InputConfigId.CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[62] = new ItemInfo();
            resultItems[62].setItem(InputConfigId.CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[63] = new ItemInfo();
            resultItems[63].setItem(InputConfigId.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[64] = new ItemInfo();
            resultItems[64].setItem(InputConfigId.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[65] = new ItemInfo();
            resultItems[65].setItem(InputConfigId.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        }


        //Scanner
        {

            resultItems[66] = new ItemInfo();
            // All three scanner settings use NP_TIMEMS, matching the _MS suffix on each ID.
            resultItems[66].setHeaderTitle("EOS Scanner");

            resultItems[67] = new ItemInfo();
            resultItems[67].setItem(InputConfigId.CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

            resultItems[68] = new ItemInfo();
            resultItems[68].setItem(InputConfigId.CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

            resultItems[69] = new ItemInfo();
            resultItems[69].setItem(InputConfigId.CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        }



        //Power Amplifier
        {


            resultItems[70] = new ItemInfo();
            resultItems[70].setHeaderTitle("Power Amplifier");

            resultItems[71] = new ItemInfo();
            resultItems[71].setItem(InputConfigId.CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

            resultItems[72] = new ItemInfo();
            resultItems[72].setItem(InputConfigId.CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        }


        //Bootloader
        {

            // The bootloader trigger group fills the final slots 73 to 76. Index 76 has to remain
            // the last one written for the array length of 77 to leave no null tail.
            resultItems[73] = new ItemInfo();
            resultItems[73].setHeaderTitle("Bootloader trigger");

            resultItems[74] = new ItemInfo();
            resultItems[74].setItem(InputConfigId.CONF_USE_RESTART_BOOTLOADER_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

            resultItems[75] = new ItemInfo();
            resultItems[75].setItem(InputConfigId.CONF_NR_TRIGGERS_BEFORE_BOOTLOAD, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

            resultItems[76] = new ItemInfo();
            resultItems[76].setItem(InputConfigId.CONF_MAX_TIME_BEFORE_TRIGGER_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        }

        // Every slot from 0 to 76 has been assigned by this point, so no element of the returned
        // array is null.
        return resultItems;
    }
}

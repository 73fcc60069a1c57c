/*
 * Builds the fixed, ordered list of rows for an advanced input-configuration menu, pairing each
 * InputConfigId key with an ItemType and a UserLevel, which every row here sets to ADVANCED. Rows
 * fall into sections, most of them opened by a header row that carries only a title, with the
 * setting rows of that section after it. The single static method allocates an array of exact size
 * and fills it strictly from the first slot to the last through one shared cursor. Each call
 * creates a fresh array and fresh ItemInfo objects.
 */
package app.device.info;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.inputs.InputConfigId;

/**
 * Holds no state and only hosts the static builder, so nothing needs to be created or initialised
 * before calling it.
 */
public class InputMenuItems {

    /**
     * Returns a new array of 78 rows: 13 header rows and 65 setting rows, in the order written
     * below. Each row is created and configured before the next slot is used, so the result has no
     * null slots as long as the number of appended rows matches the allocation.
     */
    public static ItemInfo[] buildItems() {
        // The length must equal the number of appends below, which here is 78, so the cursor ends
        // at 77. Adding a row without raising this length throws ArrayIndexOutOfBoundsException on
        // the 79th append. Removing a row leaves the last slot null.
        ItemInfo[] items = new ItemInfo[78];


        // Starts one below the first slot because every append uses the pre-increment ++index. The
        // first row therefore lands at 0, and index always points at the row just created, which
        // the setter call that follows configures through items[index].
        int index = -1;

        //
        // digitalin 0 - level response
        //
        items[++index] = new ItemInfo();
        // A header row has a title and no InputConfigId, but it still takes one array slot and
        // counts toward the 78.
        items[index].setHeaderTitle("Digital input 0: Level response");

        items[++index] = new ItemInfo();
        // The three percentage settings of the level response share the NP_PERC_ONLY type. The
        // priority and level type that follow are typed NP_AMOUNT0_20 instead, and the validity
        // period is typed TIME_SEC.
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_LEVEL_MIN_PERC, ItemType.NP_PERC_ONLY,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_LEVEL_SETTO_PERC, ItemType.NP_PERC_ONLY,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_LEVEL_TYPE, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        //
        // digitalin 0 - inform config
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Digital input 0: Inform config");

        items[++index] = new ItemInfo();
        // Typed BITS_NETWORKS; only this row and its input 1 counterpart use that type in this
        // builder.
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        //
        // digitalin 0 - push to cancel
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Digital input 0: Push to cancel");

        items[++index] = new ItemInfo();
        // The push-to-cancel section pairs a BOOLEAN_ITEM flag with two TIME_SEC periods, one
        // measured after the event and one after the cancel.
        items[index].setItem(InputConfigId.CONF_CANCEL_DIGITALIN0_ALLOWED, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_CANCEL_DIGITALIN0_TIME_AFTER_EVENT_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_CANCEL_DIGITALIN0_TIME_AFTER_CANCEL_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        //
        // digitalin 0 - event behaviour
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Digital input 0: Event behaviour");

        items[++index] = new ItemInfo();
        // All four event-behaviour flags are BOOLEAN_ITEM rows. They occupy the returned array in
        // this order: low-to-high detection, high-to-low detection, stays-high, then stays-low.
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_STAYSHIGHWITHEVENT, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN0_STAYSLOWWITHEVENT, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);


        //
        // digitalin 1 - level response
        //
        items[++index] = new ItemInfo();
        // The digital input 1 sections repeat the input 0 layout row for row, with DIGITALIN1 keys
        // in place of DIGITALIN0. Each input block has 22 rows, so input 0 fills slots 0 to 21 and
        // input 1 fills slots 22 to 43.
        items[index].setHeaderTitle("Digital input 1: Level response");

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_LEVEL_MIN_PERC, ItemType.NP_PERC_ONLY,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_LEVEL_SETTO_PERC, ItemType.NP_PERC_ONLY,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_LEVEL_TYPE, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_LEVEL_VALIDITY_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        //
        // digitalin 1 - inform config
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Digital input 1: Inform config");

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_TIME_TO_INFORM_AFTER_EVENT_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        //
        // digitalin 1 - push to cancel
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Digital input 1: Push to cancel");

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_CANCEL_DIGITALIN1_ALLOWED, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_CANCEL_DIGITALIN1_TIME_AFTER_EVENT_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_CANCEL_DIGITALIN1_TIME_AFTER_CANCEL_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        //
        // digitalin 1 - event behaviour
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Digital input 1: Event behaviour");

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_USE_LOWTOHIGH_FOR_DETECTION, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_USE_HIGHTOLOW_FOR_DETECTION, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_STAYSHIGHWITHEVENT, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_DIGITALIN1_STAYSLOWWITHEVENT, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);


        //
        // analogin dimming - value derivation
        //
        items[++index] = new ItemInfo();
        // The analog input section starts at slot 44, right after the 44 rows of the two digital
        // inputs, and its first three settings fill slots 45 to 47.
        items[index].setHeaderTitle("Analog input dimming: value derivation");

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_STARTUP_DELAY_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_SAMPLING_INTERVAL_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGING, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);


        //
        // analogin dimming - inform config
        //
        items[++index] = new ItemInfo();
        // This header sits at slot 48, and the six rows after it fill slots 49 to 54.
        items[index].setHeaderTitle("Analog input dimming: inform config");


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGING, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_REPORT_INTERVAL_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_MIN_DIF_PERC_FOR_DIRECT_REPORT, ItemType.NP_PERC_ONLY,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_REPORT_VALIDITY_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_INPUT_REPORT_LOWER_THAN_OPERC, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);


        //
        // analogin dimming - response
        //
        items[++index] = new ItemInfo();
        // These three response rows take slots 55 to 57 and add no header row of their own.
        items[index].setItem(InputConfigId.CONF_ANALOGIN_RESPONSE_PERC_TYPE, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_RESPONSE_SETTO_PRIO, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_RESPONSE_VALUE_TYPE, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);


        //
        // network completeness
        //
        items[++index] = new ItemInfo();
        // The network completeness header is at slot 58, and its six rows fill slots 59 to 64. The
        // device type, company id and network id to detect are all typed NP_AMOUNT0_20.
        items[index].setHeaderTitle("Network completeness");

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_NTW_COMPLETE_COMPANYID_TO_DETECT, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_NTW_COMPLETE_NETWORKID_TO_DETECT, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);


        //
        // gpio ports
        //

        items[++index] = new ItemInfo();
        // The next three rows take slots 65 to 67 and follow the network completeness rows without
        // a header row.
        items[index].setItem(InputConfigId.CONF_ANALOGIN_DIGITALOUT_PULLUP_TYPE, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_ANALOGIN_DIGITALOUT_USE_HIGH_DRIVE, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);


        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_NTW_COMPLETE_NR_HOPS_REQUEST, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);


        //
        // relay control
        //
        items[++index] = new ItemInfo();
        // The relay control header is at slot 68. Its seven rows at slots 69 to 75 mix the
        // BOOLEAN_ITEM, TIME_SEC, NP_PERC_ONLY and NP_AMOUNT0_20 types.
        items[index].setHeaderTitle("Relay control");

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_RELAY_INCORRECT_VALUE_IS_ABOVE, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD, ItemType.TIME_SEC,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_RELAY_LIGHT_PERC_THRESHOLD, ItemType.NP_PERC_ONLY,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_RELAY_LEVEL_PERC_THRESHOLD, ItemType.NP_PERC_ONLY,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_RELAY_LEVEL_PERC_TYPE, ItemType.NP_AMOUNT0_20,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        // Each digital input gets its own TIME_SEC threshold row in the relay section: input 0
        // here and input 1 next.
        items[index].setItem(InputConfigId.CONF_RELAY_DIGITALIN0_THRESHOLD_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);

        items[++index] = new ItemInfo();
        items[index].setItem(InputConfigId.CONF_RELAY_DIGITALIN1_THRESHOLD_S, ItemType.TIME_SEC,  UserLevel.ADVANCED);


        //
        // EOS
        //
        items[++index] = new ItemInfo();
        // The EOS header and the network id row take the final two slots, 76 and 77, which uses up
        // the 78-slot array exactly.
        items[index].setHeaderTitle("EOS");

        items[++index] = new ItemInfo();
        // This is the only row typed NP_NETWORKID in this builder.
        items[index].setItem(InputConfigId.CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID,  UserLevel.ADVANCED);


        // The array is returned as built. Because each call allocates new objects, a caller may
        // change the result without affecting later calls.
        return items;
    }


}

/*
 * Builds the chart rows for configuring how digital input 0 is used. The rows come in sections:
 * enabling the input and its trigger edge, who to inform and how often, then light, level, scene,
 * color and special-inform responses. Each section starts with a header row and is followed by
 * DeviceConf keys with their display ItemTypes. Every field row is set to UserLevel.BASIC.
 */
package app.config7;

import static app.chart.ItemType.BOOLEAN_ITEM;
import static app.chart.ItemType.CP_RGB;
import static app.device5.DeviceConf.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class UsageItems
{
    public static ItemInfo[] build()
    {
        // The 24 slots are exactly the 6 headers plus 18 field rows below. Any change to the row
        // count needs this size changed too, or filling the array overflows or leaves trailing
        // nulls.
        ItemInfo[] items = new ItemInfo[24];
        int i = 0;
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Usage");

        //Digital in
        items[i] = new ItemInfo();
        // The two boolean rows switch the input on and pick whether a low-to-high transition
        // counts as the trigger.
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_USE_INPUT, BOOLEAN_ITEM, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_LOW_TO_HIGH_IS_TRIGGER, BOOLEAN_ITEM, UserLevel.BASIC);

        // Inform on event
        items[i] = new ItemInfo();
        // The response type is shown with the NP_AMOUNT0_20 control, the same type used later for
        // the scene number and scene type.
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[i] = new ItemInfo();
        // Networks and external groups are bit-set fields (BITS_NETWORKS, BITS_GROUPS), so several
        // targets can be selected at once.
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.BASIC);

        // Control light response
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Light response");

        items[i] = new ItemInfo();
        // Light, level and "set to" values are all shown as percentages (NP_PERC_ONLY). Each
        // response section is closed by a validity time in seconds.
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        // Level response
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Level response");

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        // Scene response
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Scene response");

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_SCENE_NR, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_SCENE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        //Four color response
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Color response");

        items[i] = new ItemInfo();
        // A single CP_RGB row carries the whole four-level color setting.
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_FOUR_LEVEL_SETTING, CP_RGB, UserLevel.BASIC);

        //Special timer settings
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Special inform");

        items[i] = new ItemInfo();
        // The limited-time inform switch, the number of intervals after an event (0 to 100
        // control) and the continue-send-disabled switch are grouped under the "Special inform"
        // header.
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_USE_LIMITED_TIME_INFORM, BOOLEAN_ITEM, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);

        items[i] = new ItemInfo();
        items[i++].setItem(DEVICE_CONF_DIGITALIN0_CONTINUE_SEND_DISABLED, BOOLEAN_ITEM, UserLevel.BASIC);

        return items;
    }
}

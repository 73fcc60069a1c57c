/*
 * Builds the ordered list of configurable settings as a fixed array of ItemInfo rows, where a
 * header row opens each group and the setting rows after it belong to that group. Each slot is
 * created and then filled by the next statement through the shared idx cursor, so array position
 * is the listing order. Keys come from both ConfigParam and ObreRenKey, and every setting row is
 * given UserLevel.EXPERT.
 */
package tables;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.rgb.params.ConfigParam;

public class ConfigItemTable {

    /**
     * Returns a new array of new ItemInfo objects on each call. The length 18 equals the rows
     * written (five headers plus thirteen settings), so there are no null slots; adding a row
     * without raising the length throws ArrayIndexOutOfBoundsException, and removing one leaves a
     * trailing null.
     */
    public static ItemInfo[] buildConfigItems() {
        ItemInfo[] table = new ItemInfo[18];
        int idx = 0;

        // ---------------- Group: Base Output -----------------
        table[idx] = new ItemInfo();
        // The post-increment reads table[idx] before idx advances, so the setter reaches the row
        // just created; moving the ++ to the line above would call the setter on an empty slot.
        table[idx++].setHeaderTitle("Base Output");

        // 这里用到了level为expert
        table[idx] = new ItemInfo();
        table[idx++].setItem(ConfigParam.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);

        // ---------------- Group: Light detection -----------------
        table[idx] = new ItemInfo();
        table[idx++].setHeaderTitle("Light detection");

        table[idx] = new ItemInfo();
        table[idx++].setItem(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC   , ItemType.NP_LUX_ADC, UserLevel.EXPERT);
        table[idx] = new ItemInfo();
        table[idx++].setItem(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC    , ItemType.NP_LUX_ADC, UserLevel.EXPERT);
        table[idx] = new ItemInfo();
        table[idx++].setItem(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC    , ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);
        table[idx] = new ItemInfo();
        table[idx++].setItem(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC     , ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);

        // ---------------- Group: Device to device authorization -----------------
        table[idx] = new ItemInfo();
        table[idx++].setHeaderTitle("Device to device authorization");

        table[idx] = new ItemInfo();
        // This group switches its key source from ConfigParam to ObreRenKey; the hop count shares
        // NP_AMOUNT0_20 with the PIR detection amount below.
        table[idx++].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        table[idx] = new ItemInfo();
        table[idx++].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // ---------------- PIR behaviour -----------------
        table[idx] = new ItemInfo();
        table[idx++].setHeaderTitle("PIR behaviour");

        table[idx] = new ItemInfo();
        table[idx++].setItem(ConfigParam.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR     , ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        table[idx] = new ItemInfo();
        table[idx++].setItem(ConfigParam.CONF_LOCAL_PIR_DETECTION_INTERVAL_S     , ItemType.TIME_SEC, UserLevel.EXPERT);

        // ---------------- Group: EOS -----------------
        table[idx] = new ItemInfo();
        table[idx++].setHeaderTitle("EOS");

        table[idx] = new ItemInfo();
        // Three of the four EOS rows are minute durations typed TIME_MIN, while the visibility
        // switch between them is a BOOLEAN_ITEM.
        table[idx++].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        table[idx] = new ItemInfo();
        table[idx++].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        table[idx] = new ItemInfo();
        table[idx++].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        table[idx] = new ItemInfo();
        table[idx++].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        return table;
    }
}

/*
 * Builds the power and radio settings list. Battery pack parameters come first at
 * UserLevel.EXPERT, then status-indicator, amplifier antenna and EOS network options at
 * UserLevel.ADVANCED. Each header title is placed directly before its keyed items, and createItems
 * builds a new array on every call.
 */
package app.config.legacy;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params2.DeviceConfParam;
import app.eos.fields.ObreRenKey;

public class PowerSettings {

    public static ItemInfo[] createItems() {

        // The final modifier fixes only the array reference, not its slots. Length 14 is 4 headers
        // plus 10 items.
        final ItemInfo[] items = new ItemInfo[14];

        // start battery things
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Battery pack behaviour");
        items[1] = new ItemInfo();
        // Six DeviceConfParam rows fill indices 1 to 6. The three keys with VBAT10 or V10 in their
        // names all use NP_AMOUNT0_500.
        items[1].setItem(DeviceConfParam.DEVICE_CONF_LUCI_CHECK_INT_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        items[2] = new ItemInfo();
        items[2].setItem(DeviceConfParam.DEVICE_CONF_LUCI_CHECK_VBAT10_THRESHOLD,
                ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[3] = new ItemInfo();
        items[3].setItem(DeviceConfParam.DEVICE_CONF_CHECK_FAILURES_BEFORE_LUCI_OFF,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[4] = new ItemInfo();
        items[4].setItem(DeviceConfParam.DEVICE_CONF_CONTROL_LUCI_POWER,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[5] = new ItemInfo();
        items[5].setItem(DeviceConfParam.DEVICE_CONF_LUCI_IS_CHARGING_V10,
                ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[6] = new ItemInfo();
        items[6].setItem(DeviceConfParam.DEVICE_CONF_BATT_IS_FULL_V10,
                ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);

        // LIPS
        items[7] = new ItemInfo();
        items[7].setHeaderTitle("LIPS");
        items[8] = new ItemInfo();
        items[8].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        // Power Amplifier
        items[9] = new ItemInfo();
        items[9].setHeaderTitle("Power Amplifier");
        items[10] = new ItemInfo();
        items[10].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        // Network
        items[11] = new ItemInfo();
        // The group commented as Network carries the header title "EOS". It lists the connection
        // flag before the network ID.
        items[11].setHeaderTitle("EOS");
        items[12] = new ItemInfo();
        items[12].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[13] = new ItemInfo();
        items[13].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID,
                ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        return items;

    }

}

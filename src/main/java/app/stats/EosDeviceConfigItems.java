/*
 * Builds a short expert-level settings list covering device-to-device authorization, a status flag
 * and EOS timing and visibility keys. Headers are followed by rows that pair ObreRenKey keys with
 * an ItemType at UserLevel.EXPERT, all in a new array on each call.
 */
package app.stats;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class EosDeviceConfigItems
{
	public static ItemInfo[] getItems()
	{
		int arrayIndex = 0;
		// Ten slots hold three headers and seven items, so the last visibility row lands at index
		// 9. Adding a row needs a larger length here.
		ItemInfo[] items = new ItemInfo[10];

		// The index is set to 0 again inside the subscript. It already holds 0, so the header
		// still lands in slot 0, and the next statement's post-increment moves the index to 1.
		items[arrayIndex = 0] = new ItemInfo();
		items[arrayIndex++].setHeaderTitle("Device to device authorization");

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		items[arrayIndex] = new ItemInfo();
		items[arrayIndex++].setHeaderTitle("Misc");

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


		items[arrayIndex] = new ItemInfo();
		items[arrayIndex++].setHeaderTitle("EOS");

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

		return items;
	}

}

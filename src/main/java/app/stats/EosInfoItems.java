/*
 * Builds an info list of EosInfo keys, each shown as ItemType.INFO_NORMAL at UserLevel.BEVER. The
 * keys are grouped under four headers and returned in a new array on each call. The same
 * slot-by-slot pattern as the settings lists applies: create the entry at the current index, then
 * configure it and advance.
 */
package app.stats;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class EosInfoItems
{
	public static ItemInfo[] getItems()
	{
		int arrayIndex = 0;
		// Nineteen slots hold four headers and fifteen items. The write pointer row therefore
		// fills index 18, the last slot, and one more row would overflow the array.
		ItemInfo[] items = new ItemInfo[19];

		// arrayIndex is already 0, so assigning it in the subscript changes nothing. The header
		// goes to slot 0, and the post-increment in the next statement moves the index to 1.
		items[arrayIndex = 0] = new ItemInfo();
		items[arrayIndex++].setHeaderTitle("Device to device authorization");

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[arrayIndex] = new ItemInfo();
		items[arrayIndex++].setHeaderTitle("EOS Communication");

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);


		items[arrayIndex] = new ItemInfo();
		items[arrayIndex++].setHeaderTitle("EOS Authorization");

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[arrayIndex] = new ItemInfo();
		items[arrayIndex++].setHeaderTitle("EOS Authorization");

		// Ten stored-device rows, DEVICE0 to DEVICE9, occupy indexes 8 through 17, followed by the
		// write pointer at 18. Adding a stored-device slot needs one more row here and a larger
		// array.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

		return items;
	}
}

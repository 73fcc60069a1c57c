/*
 * Builds a fixed, ordered array of chart entries for EOS info values, mixing header-title rows
 * with item rows. Each item row ties one EosInfo field to ItemType.INFO_NORMAL and
 * UserLevel.BEVER. Every call creates new ItemInfo objects, so each caller gets its own array.
 */
package app.eos.diagnostics;

import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.chart.ItemInfo;
import app.chart.ItemType;

// Helper for info:
public class EosInfoItems {
	
	/**
	 * Returns exactly 20 entries, 3 headers and 17 items, which fills the array with no null
	 * slots. If an entry is added, the array size must grow with it or the build throws an
	 * ArrayIndexOutOfBoundsException. If an entry is removed without shrinking the size, null
	 * slots are left at the end.
	 */
	public static ItemInfo[] buildInfoItems()  {
		ItemInfo items[] = new ItemInfo[20];
		int i=0;
		// Each entry takes two steps. The new object is stored at index i, then the setter runs on
		// that same slot and the postfix i++ moves on, so i always equals the number of entries
		// built so far.
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("EOS Communication");
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("EOS Authorization");
		items[i] = new ItemInfo();
		// The ten stored-device fields, DEVICE0 through DEVICE9, fill slots 3 to 12 in numeric
		// order, after the two headers and the company-code item at slots 0 to 2.
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Features");
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
		return items;
	}
}

/*
 * Builds a fixed, ordered array of 20 ItemInfo entries: three are given a header title, and the
 * other 17 are each bound with setItem to one EosInfo field, ItemType.INFO_NORMAL and
 * UserLevel.BEVER. Array order is the only grouping, so each header string sits directly before
 * the items that follow it, up to the next header.
 */
package app.deviceconfig;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class EosInfoItems {
	
	/**
	 * Each call allocates a new array and new ItemInfo objects, so a caller may change the result
	 * without affecting later calls.
	 */
	public static ItemInfo [] getInfoItems(){
		// The length must equal the highest index used plus one. Adding an entry without growing
		// it throws ArrayIndexOutOfBoundsException, and growing it without filling the new slot
		// leaves a null element in the result.
		ItemInfo [] list = new ItemInfo[20];
		
		list[0] = new ItemInfo();
		list[0].setHeaderTitle("EOS Communication");
		list[1] = new ItemInfo();
		list[1].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[2] = new ItemInfo();
		list[2].setHeaderTitle("EOS Authorization");
		list[3] = new ItemInfo();
		// The ten stored-device fields take indices 3 to 12 in order, so STORED_DEVICE n lands at
		// index 3 + n; for device 7 that is index 10.
		list[3].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL,UserLevel.BEVER);
		
		list[4] = new ItemInfo();
		list[4].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[5] = new ItemInfo();
		list[5].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[6] = new ItemInfo();
		list[6].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[7] = new ItemInfo();
		list[7].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[8] = new ItemInfo();
		list[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[9] = new ItemInfo();
		list[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[10] = new ItemInfo();
		list[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[11] = new ItemInfo();
		list[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[12] = new ItemInfo();
		list[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[13] = new ItemInfo();
		list[13].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[14] = new ItemInfo();
		list[14].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL,UserLevel.BEVER);
		
		list[15] = new ItemInfo();
		list[15].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[16] = new ItemInfo();
		list[16].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[17] = new ItemInfo();
		list[17].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL,UserLevel.BEVER);

		list[18] = new ItemInfo();
		list[18].setHeaderTitle("Features");
		list[19] = new ItemInfo();
		list[19].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL,UserLevel.BEVER);

		
		return list;
	}

}

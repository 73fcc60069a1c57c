/*
 * Builds a new 19-row array that describes read-only information values: four header rows and
 * fifteen value rows. buildItems fills indices 0 to 18 in order and returns the array. Every value
 * row pairs an EosInfo key with ItemType.INFO_NORMAL and UserLevel.BEVER, so only the key changes
 * from row to row.
 */
package app.device.settings3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoItems {
	/**
	 * 19 counts the filled slots, 0 through 18. A new row needs this raised, or the assignment
	 * past index 18 throws ArrayIndexOutOfBoundsException.
	 */
	private static final int NR_INFO_ITEMS = (19);
	public static ItemInfo[] buildItems(){

		ItemInfo[] newItemInfo = new ItemInfo[NR_INFO_ITEMS];
	
		//D2d
		newItemInfo[0] = new ItemInfo();
		// A header gets only a title. The rows after it fall under it by position alone, up to the
		// next header.
		newItemInfo[0].setHeaderTitle("Device to device authorization");

		newItemInfo[1] = new ItemInfo();
		newItemInfo[1].setItem(	EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);
	

		newItemInfo[2] = new ItemInfo();
		newItemInfo[2].setHeaderTitle("EOS Communication");

		newItemInfo[3] = new ItemInfo();
		newItemInfo[3].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

		newItemInfo[4] = new ItemInfo();
		newItemInfo[4].setHeaderTitle("EOS Authorization");

		newItemInfo[5] = new ItemInfo();
		newItemInfo[5].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);

		newItemInfo[6] = new ItemInfo();
		newItemInfo[6].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

		newItemInfo[7] = new ItemInfo();
		newItemInfo[7].setHeaderTitle("EOS Authorization");

		newItemInfo[8] = new ItemInfo();
		// Ten stored-device keys, suffixes 0 to 9, fill indices 8 to 17 in ascending suffix order.
		// The write-pointer row at index 18 follows them.
		newItemInfo[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
		newItemInfo[9] = new ItemInfo();
		newItemInfo[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		newItemInfo[10] = new ItemInfo();
		newItemInfo[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
		newItemInfo[11] = new ItemInfo();
		newItemInfo[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
		newItemInfo[12] = new ItemInfo();
		newItemInfo[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		newItemInfo[13] = new ItemInfo();
		newItemInfo[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
		newItemInfo[14] = new ItemInfo();
		newItemInfo[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
		newItemInfo[15] = new ItemInfo();
		newItemInfo[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);

		newItemInfo[16] = new ItemInfo();
		newItemInfo[16].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
		newItemInfo[17] = new ItemInfo();
		newItemInfo[17].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
		newItemInfo[18] = new ItemInfo();
		newItemInfo[18].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

		// Each call allocates new ItemInfo objects, so a caller can change the returned rows
		// without affecting what later calls return.
		return newItemInfo;		

	
	}
}

/*
 * Builds the entry list for an information menu in the same way as the other menu builders: one
 * static method fills an ItemInfo array in display order with header slots and item slots. Every
 * item pairs an EosInfo key with ItemType.INFO_NORMAL and UserLevel.BEVER, so entries differ only
 * in their key and their position.
 */
package app.menu7;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class InfoMenu {

	public static ItemInfo[] buildInfoItems(){
		// The 4 headers and 15 items make the 19 slots; a change to the number of entries needs
		// this length changed to match, or the last assignment overflows or a trailing slot stays
		// null.
		ItemInfo[] buffer = new ItemInfo[19];
		
		//Device to device authorization
		buffer[0] = new ItemInfo();
		buffer[0].setHeaderTitle("Device to device authorization");
		
		buffer[1] = new ItemInfo();
		buffer[1].setItem(EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		
		//EOS Communication
		buffer[2] = new ItemInfo();
		buffer[2].setHeaderTitle("EOS Communication");
		
		buffer[3] = new ItemInfo();
		buffer[3].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		
		//EOS Authorization
		buffer[4] = new ItemInfo();
		buffer[4].setHeaderTitle("EOS Authorization");
		
		buffer[5] = new ItemInfo();
		buffer[5].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[6] = new ItemInfo();
		buffer[6].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		
		//Authorized Ids
		buffer[7] = new ItemInfo();
		buffer[7].setHeaderTitle("EOS Authorization");
		
		buffer[8] = new ItemInfo();
		// The stored-device keys run from DEVICE0 to DEVICE9 at indices 8 to 17, so key n sits at
		// index n + 8; DEVICE4, for example, is at index 12.
		buffer[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[9] = new ItemInfo();
		buffer[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[10] = new ItemInfo();
		buffer[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[11] = new ItemInfo();
		buffer[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[12] = new ItemInfo();
		buffer[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[13] = new ItemInfo();
		buffer[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[14] = new ItemInfo();
		buffer[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[15] = new ItemInfo();
		buffer[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[16] = new ItemInfo();
		buffer[16].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[17] = new ItemInfo();
		buffer[17].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		buffer[18] = new ItemInfo();
		buffer[18].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		
		return buffer;
		
	}
	
	
	
}

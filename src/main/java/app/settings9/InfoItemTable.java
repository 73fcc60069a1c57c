/*
 * Produces a 19-element ItemInfo array that lists informational parameters under three header
 * titles. It uses the same create-then-set sequence with a running index as the other tables.
 * Every item pairs an InfoParam key with ItemType.INFO_NORMAL and UserLevel.BEVER. Each call
 * returns fresh objects, and items belong to the header that precedes them.
 */
package app.settings9;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params2.InfoParam;

public class InfoItemTable {

	// Builds the table of ItemInfos: header titles, each followed by its items
		public static ItemInfo[] buildItems() { 	

			// 3 headers plus 16 items (1 + 2 + 13) gives 19. The length must track the entry
			// count, or the build throws on the extra write or returns trailing nulls.
			ItemInfo[] itemInfos = new ItemInfo[19];
			
			// Slot counter. Because the setter statement indexes with c++, the setter acts on the
			// ItemInfo just stored before the index advances.
			int c = 0;
			
			itemInfos[c] = new ItemInfo(); // 0
			itemInfos[c++].setHeaderTitle("EOS communication");			
			itemInfos[c] = new ItemInfo(); // 1
			itemInfos[c++].setItem(InfoParam.INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
			
			// This header is at slot 2, and its two items at slots 3 and 4 are the numbered
			// unique-id keys 0 and 1.
			itemInfos[c] = new ItemInfo(); // 2
			itemInfos[c++].setHeaderTitle("Production test information");			
			itemInfos[c] = new ItemInfo(); // 3 
			itemInfos[c++].setItem(InfoParam.INFO_HW_UNIQUE_ID0, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 4 
			itemInfos[c++].setItem(InfoParam.INFO_HW_UNIQUE_ID1, ItemType.INFO_NORMAL, UserLevel.BEVER);
			
			itemInfos[c] = new ItemInfo(); // 5
			itemInfos[c++].setHeaderTitle("EOS authentication");
			// This group holds 13 items at slots 6 to 18: the ten numbered stored-device keys 0
			// through 9, followed by three further keys.
			itemInfos[c] = new ItemInfo(); // 6 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 7 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 8 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 9 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 10 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 11 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 12 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 13 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 14 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 15 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 16 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 17 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 18 
			itemInfos[c++].setItem(InfoParam.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
			
			// At this point c equals 19, the array length, so every slot holds a non-null
			// ItemInfo.
			return itemInfos;
		}
}

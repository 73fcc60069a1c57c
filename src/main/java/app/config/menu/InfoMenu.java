/*
 * Builds the information list as an array of 25 ItemInfo entries in index order. It has three
 * section headers, at 0, 2 and 11, and each is followed by the InfoKey entries that belong to it
 * by position. Every non-header entry uses ItemType.INFO_NORMAL and UserLevel.BEVER, so the
 * sections differ only in their keys.
 */
package app.config.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings6.InfoKey;

/**
 * Holds one static builder and no fields, so nothing is cached or shared between calls.
 */
public class InfoMenu{
	/**
	 * Returns a newly filled array on every call. All 25 slots are written, 3 with setHeaderTitle
	 * and 22 with setItem, so callers never meet a null element.
	 */
	public static ItemInfo[] buildInfoItems(){
		// The length must equal the highest index used plus one. The numbered stored-device keys
		// run in order, so stored device k sits at index 12 + k. For k = 9 that is 21, and the
		// write pointer follows at 22. Inserting an entry into this block means enlarging the
		// array and moving the entries at 22 to 24 up by one.
		ItemInfo deviceInfoItems[] = new ItemInfo[25];
		(deviceInfoItems[0] = new ItemInfo()).setHeaderTitle( "EOS communication" );
		(deviceInfoItems[1] = new ItemInfo()).setItem( InfoKey.INFO_BLE_BEVER_COMPANY_CODE,                       ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[2] = new ItemInfo()).setHeaderTitle( "Production test information" );
		(deviceInfoItems[3] = new ItemInfo()).setItem( InfoKey.INFO_STEP4_PAT_SAFETY_CHECK,                       ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[4] = new ItemInfo()).setItem( InfoKey.INFO_STEP4_FT_MIN_POWER,                           ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[5] = new ItemInfo()).setItem( InfoKey.INFO_STEP4_FT_MAX_POWER,                           ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[6] = new ItemInfo()).setItem( InfoKey.INFO_STEP5_PAT_SAFETY_CHECK,                       ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[7] = new ItemInfo()).setItem( InfoKey.INFO_STEP5_FT_MIN_POWER,                           ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[8] = new ItemInfo()).setItem( InfoKey.INFO_STEP5_FT_MAX_POWER,                           ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[9] = new ItemInfo()).setItem( InfoKey.INFO_HW_UNIQUE_ID0,                                ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[10] = new ItemInfo()).setItem( InfoKey.INFO_HW_UNIQUE_ID1,                                ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[11] = new ItemInfo()).setHeaderTitle( "EOS authentication" );
		(deviceInfoItems[12] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE0,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[13] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE1,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[14] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE2,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[15] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE3,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[16] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE4,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[17] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE5,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[18] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE6,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[19] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE7,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[20] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE8,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[21] = new ItemInfo()).setItem( InfoKey.INFO_BLE_STORED_DEVICE9,                               ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[22] = new ItemInfo()).setItem( InfoKey.INFO_BLE_DEVICE_WRITE_POINTER,                     ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[23] = new ItemInfo()).setItem( InfoKey.INFO_BLE_FORCED_RESTART_AT_UPTIME,                 ItemType.INFO_NORMAL,              UserLevel.BEVER );
		(deviceInfoItems[24] = new ItemInfo()).setItem( InfoKey.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL,              UserLevel.BEVER );
		
		// The array is handed out as built; its order is the only record of which header each
		// entry falls under.
		return deviceInfoItems;
	}
}

/*
 * Builds the statistics and current-value rows for BEVER-level users as a fixed array of ItemInfo,
 * where each header row opens a group that lasts until the next header. Keys come from three
 * sources: EosCurrentValue entries are paired with a CURR_ item type, while every EosStat and
 * StatParam entry is STAT_NORMAL. As in the other tables, each slot is created and then filled
 * through the post-incremented idx cursor, so array order is the group and row order.
 */
package tables;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;
import app.rgb.params.StatParam;

public class StatItemTable {
	/**
	 * The length 70 is exactly the number of rows written: nine headers and sixty-one items,
	 * traced per group (header included) as 5+13+7+7+6+11+15+4+2. A row added without raising the
	 * length throws ArrayIndexOutOfBoundsException at that write, and a removed row leaves the
	 * last slot null.
	 */
	public static ItemInfo[] buildStatItems() {

		 ItemInfo[] table = new ItemInfo[70];
         int idx = 0;
		// ---------------- Group: Authentication -----------------
		table[idx] = new ItemInfo();
		// Slot 0 is a header, so a reader walking from index 0 meets a group title before any
		// item.
		table[idx++].setHeaderTitle("Authentication");

		table[idx] = new ItemInfo();
		// The two current values (time in minutes and device id, typed CURR_TIME_MIN and
		// CURR_NORMAL) come before the stored last-authorized values from EosStat typed
		// STAT_NORMAL. The item type follows the key's source class.
		table[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED        ,      ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID    ,      ItemType.CURR_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED             ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID        ,      ItemType.STAT_NORMAL, UserLevel.BEVER);

		// ---------------- Group: EOS Packet handling -----------------
		table[idx] = new ItemInfo();
		table[idx++].setHeaderTitle("EOS Packet handling");
		
		table[idx] = new ItemInfo();
		// Every packet counter is STAT_NORMAL, and the hop rows are kept in increasing hop order
		// from 1HOP through MORE4HOP.
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED                       ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED                     ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME                         ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND                          ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE          ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP               ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP               ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP               ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP               ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED   ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		// From here on the headers have no banner above them but still open a new group. Group
		// boundaries are set by the setHeaderTitle calls, not by the comments.
		table[idx] = new ItemInfo();
		table[idx++].setHeaderTitle("EOS Buffers");
		
		table[idx] = new ItemInfo();
		// Each buffer figure appears twice, as OVERALL then STARTUP, for forward TX, TX and RX in
		// that order.
		table[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL    ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP    ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL            ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP            ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL            ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP            ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setHeaderTitle("Errors");
		
		table[idx] = new ItemInfo();
		// The three error counters come first, followed by the last-error code, line number and
		// file name kept together in that order.
		table[idx++].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS                       ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS                       ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS                       ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE                     ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR                  ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME                ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setHeaderTitle("Sensors");
		
		table[idx] = new ItemInfo();
		// The Sensors group mixes four StatParam counters with one EosStat counter at its end.
		// Both sources use STAT_NORMAL, so only the key class differs.
		table[idx++].setItem(StatParam.STAT_DEBUG_NR_DLS_ADC_READINGS                           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(StatParam.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED                    ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(StatParam.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(StatParam.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED               ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		// This EosStat counter falls under Sensors because of its position in the array, not its
		// key source.
		table[idx++].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS                 ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setHeaderTitle("Sensor Sharing");
		
		table[idx] = new ItemInfo();
		// Rows whose key ends in _S use CURR_TIME_SEC and the VALUE rows use CURR_NORMAL. Motion
		// has only the two time rows, while light and level each alternate a time row with its
		// value row.
		table[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S    ,      ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S      ,      ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S     ,      ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED            ,      ItemType.CURR_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S       ,      ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED              ,      ItemType.CURR_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S     ,      ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED            ,      ItemType.CURR_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S       ,      ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED              ,      ItemType.CURR_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setHeaderTitle("Flash");
		
		table[idx] = new ItemInfo();
		// Erase and store failures come first. Then come six FLASHED rows and six TO_DEFAULT rows
		// that share the order EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT.
		table[idx++].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED                 ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED                 ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED              ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED              ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED              ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT           ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT        ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT        ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT        ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setHeaderTitle("Sensor administration");
		
		table[idx] = new ItemInfo();
		// Motion, light and level follow the same order here as in the Sensor Sharing group.
		table[idx++].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED        ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED         ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED         ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		table[idx] = new ItemInfo();
		table[idx++].setHeaderTitle("EOS Ble Service");
		
		table[idx] = new ItemInfo();
		// This single row fills slot 69, the last index of the 70-slot array, so nothing can be
		// appended after it without growing the array.
		table[idx++].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED ,      ItemType.STAT_NORMAL, UserLevel.BEVER);
		
    	return table;
	}
}

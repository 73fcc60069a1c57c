/*
 * Builds an eight-entry status list that mixes live DeviceCurrent values, typed CURR_NORMAL, with
 * one DeviceStatistic value typed STAT_TIME_MIN. A header row opens each of three groups: network
 * completeness first, then one group per output holding that output's current pin state.
 */
package app.eos.config;

import app.device.UserLevel;
import app.device7.DeviceCurrent;
import app.device7.DeviceStatistic;

import app.chart.ItemInfo;
import app.chart.ItemType;

public class EosNetworkStatusList
{
	public static ItemInfo[] buildItems()
	{
		ItemInfo[] eosNetwStatus = new ItemInfo[8];
		
		eosNetwStatus[0] = new ItemInfo();
		eosNetwStatus[0].setHeaderTitle("Network completeness");
		
		eosNetwStatus[1] = new ItemInfo();
		eosNetwStatus[1].setItem(DeviceCurrent.DEVICE_CURR_NTW_NR_DEVICES_LAST_CHECK, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		eosNetwStatus[2] = new ItemInfo();
		eosNetwStatus[2].setItem(DeviceCurrent.DEVICE_CURR_NTW_COMPLETE_FAILURE, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		eosNetwStatus[3] = new ItemInfo();
		// This is the only entry drawn from DeviceStatistic, and it is paired with STAT_TIME_MIN
		// to match the minute suffix of its key, rather than with the CURR_NORMAL type its
		// neighbours use.
		eosNetwStatus[3].setItem(DeviceStatistic.DEVICE_STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		
		eosNetwStatus[4] = new ItemInfo();
		eosNetwStatus[4].setHeaderTitle("Output 0 control");
		
		eosNetwStatus[5] = new ItemInfo();
		eosNetwStatus[5].setItem(DeviceCurrent.DEVICE_CURR_RELAY_CURRENT_PIN_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		eosNetwStatus[6] = new ItemInfo();
		eosNetwStatus[6].setHeaderTitle("Output 1 control");
		
		eosNetwStatus[7] = new ItemInfo();
		eosNetwStatus[7].setItem(DeviceCurrent.DEVICE_CURR_RELAY1_CURRENT_PIN_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		return eosNetwStatus;
	}
}

/*
 * Builds an eleven-entry list of EOS device information grouped under three header rows. Each
 * non-header slot binds an EosInfo key to ItemType.INFO_NORMAL at UserLevel.BEVER. The length is
 * fixed at 11, so adding or removing a row means changing both the size and every later index.
 */
package app.eos.config;

import app.device.UserLevel;
import app.eos.fields.EosInfo;

import app.chart.ItemInfo;
import app.chart.ItemType;

public class EosInfoList
{
	public static ItemInfo[] buildItems()
	{
		ItemInfo[] ii = new ItemInfo[11];
				
		ii[0] = new ItemInfo();
		ii[0].setHeaderTitle("Device");
		
		ii[1] = new ItemInfo();
		ii[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[2] = new ItemInfo();
		ii[2].setHeaderTitle("Controller");
		
		ii[3] = new ItemInfo();
		ii[3].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[4] = new ItemInfo();
		ii[4].setHeaderTitle("Sensor sharing capabilities");
		
		ii[5] = new ItemInfo();
		// The six sensor-sharing rows come in use/share pairs for motion, light and level, in that
		// order, so a new sensor kind would add two rows and two slots.
		ii[5].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[6] = new ItemInfo();
		ii[6].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[7] = new ItemInfo();
		ii[7].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[8] = new ItemInfo();
		ii[8].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[9] = new ItemInfo();
		ii[9].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[10] = new ItemInfo();
		ii[10].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);		
		
		return ii;
	}
}

/*
 * Builds a fresh 20-entry array of ItemInfo rows for the device information list. Rows set with a
 * header title start a group ("Device", "LED board", "Controller", "Sensor sharing capabilities").
 * Each later row binds a field key from EosInfo or InfoField to an ItemType and a UserLevel. Every
 * row uses UserLevel.BEVER. The indices are hard-coded, so adding a row means renumbering the rows
 * after it and growing the array.
 */
package app.ui.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.led.params.InfoField;

public class DeviceInfoItems {
    public static ItemInfo[] buildItems() {
		// The size must equal the last index plus one (19 + 1 = 20). A larger size leaves null
		// slots at the end, and a smaller one throws ArrayIndexOutOfBoundsException at the first
		// index past the end.
		ItemInfo[] i = new ItemInfo[20];
		
    	i[0] = new ItemInfo();
		i[0].setHeaderTitle("Device");
		i[1] = new ItemInfo();
		i[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i[2] = new ItemInfo();
		i[2].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i[3] = new ItemInfo();
		// Only the day key of the STEP5 date fields gets the INFO_PRODUCTION_DATE type. Its
		// minute, hour, month and year keys are added further down as NO_VIEW_ITEM rows.
		i[3].setItem(InfoField.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);
    	
    	i[4] = new ItemInfo();
		i[4].setHeaderTitle("LED board");
    	i[5] = new ItemInfo();
    	i[5].setItem(InfoField.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	
    	i[6] = new ItemInfo();
		i[6].setHeaderTitle("Controller");
    	i[7] = new ItemInfo();
    	i[7].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i[8] = new ItemInfo();
    	i[8].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i[9] = new ItemInfo();
    	// These four STEP5 rows fall under the "Controller" header only because of their position.
    	// They are typed NO_VIEW_ITEM, unlike the INFO_NORMAL rows around them.
    	i[9].setItem(InfoField.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
    	i[10] = new ItemInfo();
    	i[10].setItem(InfoField.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
    	i[11] = new ItemInfo();
    	i[11].setItem(InfoField.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
    	i[12] = new ItemInfo();
    	i[12].setItem(InfoField.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
    	
    	i[13] = new ItemInfo();
		i[13].setHeaderTitle("Sensor sharing capabilities");
    	i[14] = new ItemInfo();
    	// Six rows form three use-external / share pairs, in the order motion, light, level.
    	i[14].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i[15] = new ItemInfo();
    	i[15].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i[16] = new ItemInfo();
    	i[16].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i[17] = new ItemInfo();
    	i[17].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i[18] = new ItemInfo();
    	i[18].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
    	i[19] = new ItemInfo();
    	i[19].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

    	return i;
	}

}

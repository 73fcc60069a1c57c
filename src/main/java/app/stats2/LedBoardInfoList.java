/*
 * Builds a 19-entry hardware description list, with every item at UserLevel.BEVER, under three
 * headers. Their titles are read from Android string resources through
 * MainApplication.getActiveContext() at build time. Most rows pair an InfoParam key with a
 * dedicated INFO_ type such as INFO_OPTICTYPE or INFO_LEDTYPE. The array size is fixed, so adding
 * a row means raising it and renumbering the later slots.
 */
package app.stats2;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.device.UserLevel;
import app.eos2.InfoParam;

import app.chart.ItemInfo;
import app.chart.ItemType;

public class LedBoardInfoList
{
	public static ItemInfo[] buildItems()
	{
		ItemInfo[] il = new ItemInfo[19];
				
		il[0] = new ItemInfo();
		il[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.dev_capt));
		
		il[1] = new ItemInfo();
		il[1].setItem(InfoParam.INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
		
		il[2] = new ItemInfo();
		il[2].setItem(InfoParam.INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		

		// The ID of the leds		
		il[3] = new ItemInfo();
		il[3].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.led_board));
				
		il[4] = new ItemInfo();
		// INFO_MAX_OUTPUT_POWER_W is typed INFO_NORMAL here, whereas ConfigItemList adds the same
		// key as NO_VIEW_ITEM.
		il[4].setItem(InfoParam.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		il[5] = new ItemInfo();
		il[5].setItem(InfoParam.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		il[6] = new ItemInfo();
		il[6].setItem(InfoParam.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
		
		il[7] = new ItemInfo();
		il[7].setItem(InfoParam.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
		
		il[8] = new ItemInfo();
		il[8].setItem(InfoParam.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
		
		il[9] = new ItemInfo();
		il[9].setItem(InfoParam.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);
		

		// The ID of the controller...
		il[10] = new ItemInfo();
		il[10].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller));
		
		il[11] = new ItemInfo();
		il[11].setItem(InfoParam.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
		
		il[12] = new ItemInfo();
		il[12].setItem(InfoParam.INFO_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
				
		il[13] = new ItemInfo();
		// Each MAYOR key for APP, BL and SD gets its own INFO_VERSION_ type, while the matching
		// MINOR keys are added further down as NO_VIEW_ITEM.
		il[13].setItem(InfoParam.INFO_LC_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

		il[14] = new ItemInfo(); 
		il[14].setItem(InfoParam.INFO_LC_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

		il[15] = new ItemInfo();
		il[15].setItem(InfoParam.INFO_LC_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

		// Version minor
		il[16] = new ItemInfo();
		// The MINOR rows keep the APP, BL, SD order of the MAYOR rows above.
		il[16].setItem(InfoParam.INFO_LC_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		il[17] = new ItemInfo();
		il[17].setItem(InfoParam.INFO_LC_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		il[18] = new ItemInfo();
		il[18].setItem(InfoParam.INFO_LC_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		return il;
	}
}

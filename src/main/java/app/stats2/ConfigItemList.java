/*
 * Builds a 17-entry list of basic configuration rows, each item at UserLevel.BASIC, grouped under
 * output, motion detection and light detection headers. Header titles come from Android string
 * resources, looked up through MainApplication.getActiveContext() each time buildItems runs, so
 * they are fixed at build time. Keys from ConfigParam, CurrentStatus and InfoParam share the one
 * array.
 */
package app.stats2;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.device.UserLevel;
import app.eos2.ConfigParam;
import app.eos2.CurrentStatus;
import app.eos2.InfoParam;

import app.chart.ItemInfo;
import app.chart.ItemType;

public class ConfigItemList
{
	public static ItemInfo[] buildItems()
	{
		ItemInfo[] ii = new ItemInfo[17];
		
		ii[0] = new ItemInfo();
		ii[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.base_output));
		
		ii[1] = new ItemInfo();
		ii[1].setItem(ConfigParam.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);
		
		ii[2] = new ItemInfo();
		ii[2].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.motion_detection));
		
		ii[3] = new ItemInfo();
		// After the PIR flag, the motion rows form two sets: a dim delay and dim level, then a
		// deep-dim flag with its own delay and level. Both levels are typed NP_PERC_WITH_W_DIM.
		ii[3].setItem(ConfigParam.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		ii[4] = new ItemInfo();
		ii[4].setItem(ConfigParam.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
		
		ii[5] = new ItemInfo();
		ii[5].setItem(ConfigParam.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
		
		ii[6] = new ItemInfo();
		ii[6].setItem(ConfigParam.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		ii[7] = new ItemInfo();
		ii[7].setItem(ConfigParam.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
		
		ii[8] = new ItemInfo();
		ii[8].setItem(ConfigParam.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
		
		ii[9] = new ItemInfo();		
		ii[9].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light_detection));
		
		ii[10] = new ItemInfo();
		ii[10].setItem(ConfigParam.CONF_LIGHT_OWN_DLS_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		
		ii[11] = new ItemInfo();
		ii[11].setItem(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
		
		ii[12] = new ItemInfo();
		ii[12].setItem(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
		
		ii[13] = new ItemInfo();
		// The last four rows are all typed NO_VIEW_ITEM. Two are light-normalizer ConfigParam
		// keys, and the other two are the only rows here taken from CurrentStatus and InfoParam.
		ii[13].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		
		ii[14] = new ItemInfo();
		ii[14].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		
		ii[15] = new ItemInfo();		
		ii[15].setItem(CurrentStatus.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		
		ii[16] = new ItemInfo();
		ii[16].setItem(InfoParam.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
				
		return ii;
	}
}

package app.stats2;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.eos2.StatKey;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import java.util.ArrayList;

import app.ui3.SettingsListAdapter;

import static app.eos2.ConfigParam.CONF_MOTION_DEEPDIM_PERC;
import static app.eos2.ConfigParam.CONF_MOTION_DIM_PERC;
import static app.eos2.ConfigParam.CONF_POWER_LEVEL_PERC;
import static app.eos2.InfoParam.INFO_MAX_OUTPUT_POWER_W;
import static app.eos2.StatKey.*;

// List adapter for device statistics; builds the stat keys to fetch for the
// selected mode and requests them for the selected devices.
public class DeviceStatsUpdater extends SettingsListAdapter {
    private final StatKey[] items;
 /**
  * This selects which key set fetchData builds. The blocks below handle 0 to 9; any other value
  * adds no keys, and the request still goes out with an empty list.
  */
 private int mode = 0;

 /**
  * The list starts empty, so a fetch before devices are assigned names no device.
  */
 private ArrayList<DeviceView> devices = new ArrayList<>();
 @Override
 public int getCount() {
  // Observers see only the first two rows, whatever the length of items. This is an equality
  // check, so levels above OBSERVER are not capped and get one row per key.
  int count = items.length;
  if (MainApplication.getCurrentUser().level == UserLevel.OBSERVER)
   count = 2;
  return count;
 }

	@Override
	public Object getItem(int position) {
		// The item is only its position, boxed as an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a row's view is never recycled for a different
        // row. Android requires the returned value to stay below getViewTypeCount().
        return position;
    }

	@Override
	public int getDefaultSelection() {
		// The first row is selected by default.
		return 0;
	}

	@Override
	public boolean isLoading() {
		// This adapter never reports itself as loading.
		return false;
	}


 /**
  * This builds the key list for the current mode and asks the download manager for those values on
  * the selected devices. force is handed on unchanged.
  */
 @Override
 public void fetchData(boolean force) {
  // This depends on UserLevel's declaration order. Every level declared before OBSERVER gets a
  // toast and no request is sent, while OBSERVER and every later level pass. Reordering the enum
  // changes who may read stats.
  if (MainApplication.getCurrentUser().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
   Toast.makeText(MainApplication.getContext(), R.string.no_perm_read,
     Toast.LENGTH_SHORT).show();
   return;
  }

  // The list holds DeviceParam rather than StatKey because config and info parameters are
  // requested alongside the statistics. Nothing here removes duplicates: mode 3 adds
  // STAT_TIME_SINCE_STARTUP_MIN twice, and modes 4 to 7 each add one uptime key twice.
  ArrayList<DeviceParam> keys = new ArrayList<>();

  if (mode == 0) {
   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   // The power level and both dim percentages are configuration values, not statistics. Every mode
   // requests them.
   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }

  // This is mode 0 plus the time since startup and the since-startup average.
  if (mode == 1) {
   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
   keys.add(STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
  }

  // This has the same keys as mode 1 without the since-startup average. The output bins come
  // first, and uptime, startup time and maximum power follow the config percentages.
  if (mode == 2) {
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);

   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);

   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }

  // From this mode on, each block ends with the same tail: uptime, time since startup, maximum
  // power, the total output bins, the three config percentages and the total average.
  if (mode == 3) {
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   // The since-startup output bins run from 0 % upward, the reverse of the total bins in every
   // block.
   keys.add(STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
   keys.add(STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

   keys.add(STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }

  // The odd modes from here on are the since-startup counterparts of the mode before them: light
  // in 4/5, temperature in 6/7, PIR events in 8/9.
  if (mode == 4) {
   keys.add(STAT_TOTAL_UP_TIME_MIN);
   // These are contiguous light bins in ADC counts, and each upper bound is the next bin's lower
   // bound. They run 0–422, 422–459, and so on up to 716–780, then an open bin above 780, thirteen
   // in all.
   keys.add(STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
   keys.add(STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

   keys.add(STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }

  if (mode == 5) {
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);

   keys.add(STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }

  if (mode == 6) {
   keys.add(STAT_TOTAL_UP_TIME_MIN);
   // These are fifteen temperature bins in ADC counts: below 201, then contiguous ranges from
   // 201–255 through 841–894, then an open bin above 894.
   keys.add(STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
   keys.add(STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);

   keys.add(STAT_AVERAGE_LLTEMP_ADC_TOTAL);

   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }


  if (mode == 7) {
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
   keys.add(STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);

   keys.add(STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);

   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }

  // The PIR event count over the device's whole life comes first, ahead of the shared tail.
  if (mode == 8) {
   keys.add(STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }

  // The same as mode 8 except that the PIR count is the one since startup.
  if (mode == 9) {
   keys.add(STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
   keys.add(STAT_TOTAL_UP_TIME_MIN);
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
   keys.add(INFO_MAX_OUTPUT_POWER_W);
   keys.add(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
   keys.add(STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }


  // One call covers every selected device and every key built above.
  MainApplication.getDownloadManager().requestValues(devices, keys, statsListener, force);

 }
}

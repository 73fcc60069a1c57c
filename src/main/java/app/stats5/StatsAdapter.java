/*
 * Backs a four-row statistics list. One row totals energy use and savings across the devices of
 * the current network. The other row has a spinner that picks one of ten statistics (energy,
 * output, light, temperature and PIR events, each either in total or since startup). fetchData
 * asks the tag store for the parameters that the current selectedGraph needs and passes download
 * events to the inherited listener through dataListener. getView then reads those values from each
 * DeviceView and builds column charts, and it captures the computed lists in export icons that
 * check each device's export feature, write a semicolon-separated CSV and either report the folder
 * or attach the file to a send intent. selectedGraph is the shared state: the spinner sets it, and
 * fetchData, getView, writeGraphCsv and onShowGraphClick all branch on it with the same 0 to 9
 * numbering.
 */
package app.stats5;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.EosControlFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import app.access.DeviceConfigLists;
import app.access.FeatureFlag;
import app.chart.ColumnChartFactory;
import app.device.params3.DeviceCurrent;
import app.device.params3.DeviceInfo;
import app.device.params3.StatKey;
import app.eos.fields.EosStat;
import app.ui3.SettingsListAdapter;
import app.util.DeviceUtils;
import app.data.DownloadManager;
import log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Rows are fixed by position rather than by data. getItem, getItemId and getItemViewType all
 * return the position, so each of the four rows has its own view type. A non-null view handed to
 * getView therefore always comes from the same row. The overview and graph rows are recomputed
 * from the devices of the current network on every bind, so nothing computed is cached between
 * binds except selectedGraph and the devices field.
 */
public class StatsAdapter extends SettingsListAdapter
{
	/** the type of row */
	private enum RowType
	{
		/**
		 * Each value picks a layout in getView. HEADER_ITEM appears twice in rowTypes, at
		 * positions 0 and 2, and getView chooses its title by position.
		 */
		HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
	}

	/** Data for the listener */
	private final DownloadManager.Callback dataListener = new DownloadManager.Callback()
	{
		// Attempt and request-sent notifications are received but not passed on to the listener.
		@Override
		public void onAttempt(int attemptNumber)
		{

		}

		@Override
		public void onRequestsSent(DeviceView device, int setNumber)
		{

		}

		// The ids of the devices that failed go to the listener's onSelectionChanged. The listener
		// is inherited and may be null when nothing is attached, which is why every forwarding
		// callback guards it.
		@Override
		public void onFailed(ArrayList<Long> deviceIds)
		{
			if (listener != null) listener.onSelectionChanged(deviceIds);
		}

		@Override
		public void onAllDone()
		{
			if (listener != null) listener.onLoadStarted();
		}

		@Override
		public void onStopped()
		{
			if (listener != null) listener.onLoadFinished();
		}

		@Override
		public void onStarted()
		{
			if (listener != null) listener.onLoadFailed();
		}
	};

	/** The list of devices */
	private ArrayList<DeviceView> devices = new ArrayList<>();

	/** Define what type of layout the items have */
	private final RowType[] rowTypes = new RowType[]
			{
					RowType.HEADER_ITEM, RowType.OVERVIEW_ITEM,
					RowType.HEADER_ITEM, RowType.GRAPH_ITEM,
			};

	/** the stat keys to get the data from */
	private final StatKey[] statKeys = new StatKey[]
			{
					null, null,
					null, null,
			};

	/** the activity for this adapter */
	private final EosManagerMainActivity activity = MainApplication.getEosManagerActivity();

	/** the selected graph to show */
	int selectedGraph = 0;

	/**
	 * statKeys has four entries, the same number as rowTypes. getItemViewType returns the
	 * position, so the count of view types must stay equal to the row count, or the list receives
	 * a type index outside the declared range.
	 */
	@Override
	public int getViewTypeCount()
	{
		return statKeys.length;
	}

	/**
	 * Every row reports itself enabled. The actions themselves are attached to child views in
	 * getView: the overview layout, the show-graph button and the export icons.
	 */
	@Override
	public boolean isEnabled(int i)
	{
		return true;
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		return true;
	}

	@Override
	public void upload()
	{

	}

	/**
	 * getView calls this whenever the network's device list differs from the list it saw last.
	 */
	@Override
	public void clearValues()
	{
	}

	/**
	 * Builds the parameter list for the current selectedGraph and starts a read through the tag
	 * store for the devices that getView stored last, reporting progress to dataListener. The
	 * first five parameters are requested for every graph because the overview row needs them
	 * whichever graph is shown. Each branch then adds what its own chart reads; for example, graph
	 * 2 asks for 5 + 12 = 17 parameters. Before the first getView call the devices field is an
	 * empty list. useCached is passed through unchanged.
	 */
	@Override
	public void fetchData(boolean useCached)
	{
		// Levels are compared by enum ordinal. Any level declared before OBSERVER gets a toast and
		// no request is started, while OBSERVER and every level declared after it may read.
		if (MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal())
		{
			Toast.makeText(activity, R.string.no_perm_read, Toast.LENGTH_SHORT).show();
			return;
		}

		//Get the desired parameters
		ArrayList<DeviceParam> statKeysToGet = new ArrayList<>();

		// Graph 0 needs only the common set, which already covers the overview inputs: uptime,
		// maximum power, average output and summed output.
		if (selectedGraph == 0)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
		}

		// Graph 1 adds time since startup and the since-startup output average, which the startup
		// energy chart and refreshKwhStartup use.
		if (selectedGraph == 1)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
		}

		// Graph 2 adds the twelve output-range durations in the same order in which getView reads
		// them into range series and labels them.
		if (selectedGraph == 2)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
		}

		// These are the same twelve ranges counted since startup, plus time since startup, which
		// getView uses as the divisor for their percentages.
		if (selectedGraph == 3)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
		}

		// Graph 4 adds the thirteen light-range durations and the total average light level shown
		// in the per-device chart.
		if (selectedGraph == 4)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			statKeysToGet.add(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
		}

		// These are the since-startup light ranges and average, with time since startup as the
		// divisor in getView.
		if (selectedGraph == 5)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
			statKeysToGet.add(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
		}

		// Both average temperature keys are requested along with the availability flag, because
		// getView picks which average to show for each device from that flag.
		if (selectedGraph == 6)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			statKeysToGet.add(StatKey.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_0_10_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_10_20_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_20_30_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_40_50_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_50_60_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_60_70_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_70_80_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_80_90_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_90_100_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
			statKeysToGet.add(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
			statKeysToGet.add(DeviceCurrent.CURR_LLTEMP_AVAILABLE);
		}

		// This is the since-startup counterpart of graph 6, again requesting both averages and the
		// flag that chooses between them.
		if (selectedGraph == 7)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
			statKeysToGet.add(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
			statKeysToGet.add(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
			statKeysToGet.add(DeviceCurrent.CURR_LLTEMP_AVAILABLE);
		}

		// PIR graphs need only the event counter on top of the common set, since they chart raw
		// counts without a range breakdown.
		if (selectedGraph == 8)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			statKeysToGet.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
		}

		// This is the since-startup PIR counter; the common five keys are still requested for the
		// overview row.
		if (selectedGraph == 9)
		{
			statKeysToGet.add(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			statKeysToGet.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			statKeysToGet.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			statKeysToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			statKeysToGet.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
		}

		//Get the data
		MainApplication.getTagStore().start(devices, statKeysToGet, dataListener, useCached);
	}

	@Override
	public boolean isLoading()
	{
		return false;
	}

	/**
	 * Returns 4 for full access, or 2 to show only the overview header and row; because rows are
	 * positional, returning 2 hides the graph header and graph row. OBSERVER is always limited to
	 * 2. Any other level is also limited to 2 if at least one device lacks the extended-statistics
	 * feature, except BEVER, which skips the feature check. Example: a non-BEVER user whose
	 * network has three devices, one without the feature, sees 2 rows.
	 */
	@Override
	public int getCount()
	{
		int res = statKeys.length;
		UserLevel level = MainApplication.getUserStore().level;

		//Show only the overview rows if the user is only an observer
		if (level == UserLevel.OBSERVER) res = 2;

		//Get all selected devices
		ArrayList<DeviceView> devices = new ArrayList<>();
		// This local list shadows the field and is used only for the feature check; the devices
		// field is not changed here.
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		//Check permissions
		for (DeviceView device : devices)
		{
			// Returns on the first device without the feature. With no devices the loop does not
			// run and res is returned as set above.
			if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXT_STATS) && level != UserLevel.BEVER) return 2;
		}

		return res;
	}

	@Override
	public int getSetCount()
	{
		return 0;
	}

	@Override
	public Object getItem(int i)
	{
		return i;
	}

	@Override
	public long getItemId(int i)
	{
		return i;
	}

	/**
	 * The position doubles as the view type, which is why getViewTypeCount returns the row count.
	 */
	@Override
	public int getItemViewType(int i)
	{
		return i;
	}

	/**
	 * Rebuilds the row at the given position from the current device values. A non-null view comes
	 * from the same position, so the overview and graph branches only refresh contents and rebind
	 * listeners on it. Any row type without its own branch falls to the default and returns the
	 * view it was given.
	 */
	@Override
	public View getView(int position, View view, ViewGroup viewGroup)
	{
		//Get selected devices
		ArrayList<DeviceView> devices = new ArrayList<>();
		// The device list is read from the application on every bind, so the rows follow network
		// changes without an explicit reload.
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		//Clear values if device list has changed
		if (this.devices == null || !this.devices.equals(devices))
		{
			// ArrayList.equals compares element by element in order, so the same devices in a
			// different order also count as a change.
			clearValues();
		}
		// The field is replaced even when the lists are equal, and fetchData later requests data
		// for exactly this list.
		this.devices = devices;

		//Get rows
		RowType rowType = rowTypes[position];

		//Check if new row or recycle
		View row;

		//Init the row according to type
		switch (rowType)
		{
			// The title is set only when the view is inflated, and a recycled header keeps its
			// title. This holds because only the same position can hand its view back, given one
			// view type per position.
			case HEADER_ITEM:
				//Get or existing or new view
				if (view == null)
				{
					LayoutInflater inflater = activity.getLayoutInflater();
					row = inflater.inflate(R.layout.listview_header, viewGroup, false);

					TextView header = row.findViewById(R.id.lv_item_header);

					// Positions 0 and 2 are the only header positions in rowTypes; a header at any
					// other position would get an empty title.
					String title = "";
					if (position == 0) title = activity.getString(R.string.overview);
					if (position == 2) title = activity.getString(R.string.graphs);
					header.setText(title);
				}
				else
				{
					row = view;
				}

				break;

			// Totals energy over all devices and compares it with running at full power and with
			// running at a fixed comparison wattage. It then shows the results and binds the
			// export icons to the figures computed in this bind.
			case OVERVIEW_ITEM:
			{
				if (view == null)
				{
					LayoutInflater inflater = activity.getLayoutInflater();
					row = inflater.inflate(R.layout.listview_item_stats, viewGroup, false);
				}
				else
				{
					row = view;
				}

				//Listener
				RelativeLayout layout = row.findViewById(R.id.item_layout);
				// Tapping the overview layout writes each device's total kWh into its texts
				// through refreshKwhTotal, whatever graph is selected. Each bind sets the listener
				// again, replacing the previous one.
				layout.setOnClickListener(StatsAdapter.this::onKwhTotalClick);

				//Get compare input
				EditText compareText = row.findViewById(R.id.stat_kwh_compare_edit);

				//Get compare value
				int compareVal = 400;

				// The comparison wattage is read from the edit field on every bind. Empty or
				// non-numeric text such as "abc" makes parseInt throw, and the field is reset to
				// 400, a toast is shown and 400 is used. Any integer, including zero or a negative
				// number, is used as typed.
				try
				{
					compareVal = Integer.parseInt(compareText.getText().toString());
				}
				catch (NumberFormatException e)
				{
					compareText.setText("400");
					e.printStackTrace();
					Toast.makeText(activity, R.string.wrong_kwh_value, Toast.LENGTH_SHORT).show();
				}

				//Get imageviews
				ImageView wattImage = row.findViewById(R.id.stat_watt_image);
				ImageView hoursImage = row.findViewById(R.id.stat_uptime_image);
				ImageView kwhReductionImage = row.findViewById(R.id.stat_kwh_reduction_image);
				ImageView c02ReductionImage = row.findViewById(R.id.stat_c02_reduction_image);
				ImageView moneyReductionImage = row.findViewById(R.id.stat_money_reduction_image);
				final ImageView exportDisk = row.findViewById(R.id.graph_export_disk);
				final ImageView exportEmail = row.findViewById(R.id.graph_export_email);

				//Set image resource
				wattImage.setImageResource(R.drawable.total_kwh);
				hoursImage.setImageResource(R.drawable.total_uptime);
				kwhReductionImage.setImageResource(R.drawable.kwh_reduction);
				c02ReductionImage.setImageResource(R.drawable.co2_reduction);
				moneyReductionImage.setImageResource(R.drawable.money_reduction);

				//Get valuetxt
				TextView wattValueTxt = row.findViewById(R.id.stat_watt_value);
				TextView uptimeValueTxt = row.findViewById(R.id.stat_uptime_value);
				TextView kwhValueTxt = row.findViewById(R.id.stat_kwh_value);
				TextView kwhReductionTxt = row.findViewById(R.id.stat_kwh_reduction_value);
				TextView c02ReductionTxt = row.findViewById(R.id.stat_c02_reduction_value);
				TextView moneyReductionTxt = row.findViewById(R.id.stat_money_reduction_value);

				//Calculate total values
				long uptimeLamp = 0;
				// These are accumulators over all devices: uptimeLamp in minutes, and the three
				// power figures in kWh. powerWhenOn treats each device as running at its maximum
				// power for its whole uptime, and powerCompare treats it as running at the
				// comparison wattage.
				double powerConsumed = 0;
				double powerWhenOn = 0;
				double powerCompare = 0;
				// valid is cleared as soon as one device lacks uptime, maximum power or average
				// output. The loop then stops, so later devices are not added, and the row shows
				// not_available instead of partial totals.
				boolean valid = true;

				for (DeviceView device : devices)
				{
					//Get all the parameters
					long uptimeMin = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
					long maxPowerOn = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
					long avgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					long sumPercentageOn = device.getParamValue(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);

					//Check validity
					if (avgOutputPerc == Long.MAX_VALUE || uptimeMin == Long.MAX_VALUE || maxPowerOn == Long.MAX_VALUE)
					{
						valid = false;
						break;
					}

					//Calculate average output in Watts, with a 2 Watt base
					double outputWatts = 2 + (maxPowerOn - 2) * avgOutputPerc / 100.0 ;

					//Use the summed output percentage if available
					if(sumPercentageOn != Long.MAX_VALUE){
						// With the summed percentage, the average output is the sum divided by the
						// uptime. For example, a sum of 30000 over 600 minutes gives 50 %, and
						// with a 100 W maximum that gives (100 - 2) * 50 / 100 + 2 = 51 W, the
						// same as the average-based line when both agree. The 2 W floor appears in
						// both forms, so a device at 0 % still counts 2 W.
						outputWatts = (sumPercentageOn / (double)uptimeMin) * (maxPowerOn - 2) / 100.0 + 2;
					}

					//Add to statistics
					uptimeLamp += uptimeMin;
					// Watts and minutes become kWh: 51 W for 600 minutes gives 51 / 1000 * 600 /
					// 60 = 0.51 kWh. With a 100 W maximum, powerWhenOn adds 1.0 kWh, and with a
					// 400 W comparison, powerCompare adds 4.0 kWh.
					powerConsumed += outputWatts / 1000.0 * uptimeMin / 60.0;
					powerWhenOn += maxPowerOn / 1000.0 * (uptimeMin / 60.0);
					powerCompare += (compareVal / 1000.0 * (uptimeMin / 60.0));
				}

				//Calculate statistics
				double savedKwh = (powerWhenOn - powerConsumed);
				// Savings are expressed as a share of each baseline and truncated toward zero. A
				// zero baseline, as with no devices, gives 0 rather than a division. With the
				// figures above, savedKwh is 0.49 and savedPerc is 49, while savedKwhCompare is
				// 3.49 and savedPercCompare is 87, because 3.49 / 4.0 = 0.8725.
				long savedPerc = powerWhenOn == 0 ? 0 : (long) ((powerWhenOn - powerConsumed) / powerWhenOn * 100.0);
				double savedKwhCompare = (powerCompare - powerConsumed);
				long savedPercCompare = powerCompare == 0 ? 0 : (long) ((powerCompare - powerConsumed) / powerCompare * 100.0);

				if (valid)
				{
					// The combined average wattage is kWh per hour of uptime times 1000: 0.51 kWh
					// over 10 h shows 51.0 W. String.format without a locale uses the default one,
					// so the decimal separator can be a comma.
					wattValueTxt.setText(String.format("%.1f", (powerConsumed / (uptimeLamp / 60.0) * 1000.0)) + " W");

					// Minutes are divided by 60, so 600 minutes shows 10.0 h.
					uptimeValueTxt.setText(String.format("%.1f", uptimeLamp / 60.0) + " h");

					// One decimal place is shown, so 0.51 kWh appears as "=  0.5 kWh".
					kwhValueTxt.setText("=  " + String.format("%.1f", powerConsumed) + " kWh");

					//Show the compared saving limited to 0-100%
					kwhReductionTxt.setText(savedPercCompare < 0 ? "0 %" : savedPercCompare > 100 ? "100 %" : savedPercCompare + " %");

					//C02 and money reduction txt
					String moneyStr;
					String c02Str;

					// A negative saving, where the devices used more than the comparison, shows
					// zero, and more than 10000000 kWh shows text instead of a number. Otherwise
					// the kWh value is multiplied by 0.689551 for kg and by 0.12 for the money
					// figure, each truncated, so 3.49 kWh gives 2 kg and the euro sign followed by
					// 0.
					if (savedKwhCompare < 0)
					{
						c02Str = "0 kg";
						moneyStr = "\u20AC 0";
					}
					else if (savedKwhCompare > 10000000)
					{
						c02Str = " A lot of kg";
						moneyStr = "A lot of \u20AC";
					}
					else
					{
						c02Str = (long) (savedKwhCompare * 0.689551) + " kg";
						moneyStr = "\u20AC " + (long) (savedKwhCompare * 0.12);
					}

					c02ReductionTxt.setText(c02Str);
					moneyReductionTxt.setText(moneyStr);

					//Add export data to icons
					final long fSavedPerc = savedPerc;
					// These are effectively final copies so that the lambdas below can capture
					// them. The export uses the figures as they were at this bind, together with
					// the local device list built at the top of getView, not values read again at
					// click time.
					final double fUptimeHours = uptimeLamp / 60.0;
					final double fUptimeKwh = powerConsumed;
					final long fSavedSwhPerc = savedPercCompare;
					final double fSavedKwh =  savedKwh;
					final double finalSavedKwhCompare = savedKwhCompare;
					final int fCompareVal = compareVal;
					// Both icons carry the same figures. The saving against full power goes into
					// the CSV even though the row only displays the saving against the comparison
					// wattage.
					exportDisk.setOnClickListener((View v) -> StatsAdapter.this.saveOverviewCsv(devices, fUptimeKwh, fUptimeHours, fSavedPerc, fSavedKwh, fCompareVal, fSavedSwhPerc, finalSavedKwhCompare, v));
					exportEmail.setOnClickListener((View v) -> StatsAdapter.this.emailOverviewCsv(devices, fUptimeKwh, fUptimeHours, fSavedPerc, fSavedKwh, fCompareVal, fSavedSwhPerc, finalSavedKwhCompare, v));
				}
				else
				{
					// With any device value missing, both icons only show a toast, so no overview
					// CSV is built from incomplete totals.
					wattValueTxt.setText(R.string.not_available);
					uptimeValueTxt.setText(R.string.not_available);
					kwhReductionTxt.setText(R.string.not_available);
					c02ReductionTxt.setText(R.string.not_available);
					moneyReductionTxt.setText(R.string.not_available);
					exportDisk.setOnClickListener((View v) -> StatsAdapter.this.onDiskExportDisabledClick(v));
					exportEmail.setOnClickListener((View v) -> StatsAdapter.this.onEmailExportDisabledClick(v));
				}

				break;
			}

			// Builds the spinner and up to two charts for selectedGraph. textLayout always gets a
			// per-device chart, and graphLayout gets a per-range breakdown only for graphs 2 to 7.
			// Both layouts are emptied first because a recycled row still holds the charts from
			// its previous bind.
			case GRAPH_ITEM:
			{
				if (view == null)
				{
					LayoutInflater inflater = activity.getLayoutInflater();
					row = inflater.inflate(R.layout.listview_item_graph, viewGroup, false);
				}
				else
				{
					row = view;
				}

				//Set show graph listener
				Button showGraph = row.findViewById(R.id.item_graph_show);
				// The button writes the selected statistic into each device's texts through
				// onShowGraphClick, so the device list can show it next to the chart.
				showGraph.setOnClickListener(StatsAdapter.this::onShowGraphClick);

				//Add the graph to the layout
				RelativeLayout graphLayout = row.findViewById(R.id.item_graph_layout);
				graphLayout.removeAllViews();

				RelativeLayout textLayout = row.findViewById(R.id.item_graph2_layout);
				textLayout.removeAllViews();

				//get export images
				final ImageView graphExportDisk = row.findViewById(R.id.graph_export_disk);
				final ImageView graphExportEmail = row.findViewById(R.id.graph_export_email);

				//Get spinner and set listener
				Spinner spinner = row.findViewById(R.id.graph_spinner);

				//Create options
				String kwhTotalStr = activity.getString(R.string.kwh_total);
				String kwhStartupStr = activity.getString(R.string.kwh_startup);
				String outputTotalStr = activity.getString(R.string.output_total);
				String outputStartupStr = activity.getString(R.string.output_startup);
				String lightTotalStr = activity.getString(R.string.light_total);
				String lightStartupStr = activity.getString(R.string.light_startup);
				String tempTotalStr = activity.getString(R.string.temp_total);
				String tempStartupStr = activity.getString(R.string.temp_startup);
				String pirTotalStr = activity.getString(R.string.pir_total);
				String pirStartupStr = activity.getString(R.string.pir_startup);

				// The order of these options fixes the meaning of selectedGraph: index 0 is kWh in
				// total, through to index 9, PIR since startup. That order must match the branches
				// in fetchData, this method, writeGraphCsv and onShowGraphClick, so reordering the
				// options means reordering all of them.
				String[] options = {kwhTotalStr, kwhStartupStr, outputTotalStr, outputStartupStr, lightTotalStr, lightStartupStr, tempTotalStr, tempStartupStr, pirTotalStr, pirStartupStr};

				//Create adapter for spinner
				ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity, R.layout.spinner_layout, options);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// A new adapter is attached on every bind, which puts the spinner back at position
				// 0.
				spinner.setAdapter(spinnerAdapter);

				//Set spinner if necessary
				if (selectedGraph != 0)
				{
					// Restores the stored choice after the adapter reset. Position 0 needs no call
					// because the new adapter already starts there.
					spinner.setSelection(selectedGraph);
				}

				//Set Listener
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
					{
						// The guard stops a selection event that only repeats the current choice,
						// such as the one fired after setSelection or on first layout, from
						// calling notifyDataSetChanged and rebinding the row again and again.
						if (position != selectedGraph)
						{
							selectedGraph = position;
							// Rebinding rebuilds the charts for the new choice from values the
							// devices already hold; this call itself does not request any
							// parameters.
							notifyDataSetChanged();
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent)
					{

					}
				});

				//Create graphs
				int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);

				//Create colums for chart
				ArrayList<ColumnChartFactory.ChartSeries> columnsDevice1 = new ArrayList<>();
				// columnsDevice1 holds one series per device with a single value, and deviceIds
				// labels those series in the same order. columnsDevice2 holds one series per
				// range, each with one value per device. writeGraphCsv relies on this layout:
				// values.get(0) of series i in the first list, and values.get(i) of series j in
				// the second, for device i and range j.
				ArrayList<String> deviceIds = new ArrayList<>();

				//Create 2nd colums for chart
				ArrayList<ColumnChartFactory.ChartSeries> columnsDevice2 = new ArrayList<>();
				ArrayList<String> timeLabels2 = new ArrayList<>();

				// Set by any branch when a device lacks a value its chart needs. The export icons
				// then only show toasts, while the chart still draws zeros for the missing values.
				boolean graphDataNotAvailble = false;

				//**************** KWH Total * ****************//
				if (selectedGraph == 0)
				{
					// Each device takes the next entry of colorsForItems and wraps around at the
					// end, so with 5 colors the sixth device reuses the first. The same index
					// colors its bars in both charts.
					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long maxPowerOn = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
						long uptimeMin = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
						long avgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
						long sumPercentageOn = device.getParamValue(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);

						//Check validity
						boolean valid = true;
						// A missing maximum power, average or uptime zeroes this device's bar and
						// marks the graph as not exportable. A missing summed percentage only
						// switches to the average-based formula on the next line.
						if (avgOutputPerc == Long.MAX_VALUE || maxPowerOn == Long.MAX_VALUE || uptimeMin == Long.MAX_VALUE)
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//KWh Calculation
						long powerW = 0;

						//Average output in Watts
						double outputWatts = 2 + (maxPowerOn - 2) * avgOutputPerc / 100.0;
						if(sumPercentageOn != Long.MAX_VALUE){
							outputWatts = (sumPercentageOn / (double)uptimeMin) * (maxPowerOn - 2) / 100.0 + 2;
						}

						//Add Device power to list
						if (valid)
						{
							// The result is kWh truncated to a whole number, despite the variable
							// name. 51 W for 60000 minutes gives 51 * 60000 / 60 / 1000 = 51,
							// while 51 W for 600 minutes gives 0.51 and charts as 0.
							powerW = (long) (outputWatts * uptimeMin / 60.0 / 1000.0);
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);
						series1.values.add(powerW);
						// The bar label is the device id as text; writeGraphCsv parses it back to
						// look the device up again for its uptime.
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.power_cons);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					// The per-device chart goes into textLayout. Graphs 0 and 1 build no
					// breakdown, so graphLayout stays empty and the export gets empty label and
					// range lists.
					textLayout.addView(chart);
				}

				//**************** KWH STARTUP ****************//
				if (selectedGraph == 1)
				{
					// Uses time since startup and the since-startup average; there is no
					// summed-percentage form here. Example: 100 W maximum, 50 % average and 1200
					// minutes give 51 * 1200 / 60 / 1000 = 1.02, which charts as 1.
					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long maxPowerOn = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
						long uptimeMin = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
						long avgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

						//Check validity
						boolean valid = true;
						if (avgOutputPerc == Long.MAX_VALUE || maxPowerOn == Long.MAX_VALUE || uptimeMin == Long.MAX_VALUE)
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//KWh Calculation
						long powerW = 0;

						//Average output in Watts
						double outputWatts = 2 + (maxPowerOn - 2) * avgOutputPerc / 100.0;

						//Add Device power to list
						if (valid)
						{
							powerW = (long) (outputWatts * uptimeMin / 60.0 / 1000.0);
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);
						series1.values.add(powerW);
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.power_cons);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					textLayout.addView(chart);
				}

				//**************** OUTPUT TOTAL ****************//
				if (selectedGraph == 2)
				{
					//Add device colours for every item
					for (int i = 0; i < 12; i++)
					{
						// Twelve range series are created before the device loop so that every
						// device appends to the same series. The count must equal the twelve keys
						// read below and the twelve labels added to timeLabels2.
						columnsDevice2.add(new ColumnChartFactory.ChartSeries());
					}

					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long uptimeMinTotal = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

						//Check validity
						boolean valid = true;
						// Zero or missing uptime leaves no divisor, so the device is marked
						// invalid and every one of its range values is forced to 0 below.
						if (uptimeMinTotal == Long.MAX_VALUE || uptimeMinTotal == 0)
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//Add time percentage per range
						for (int i = 0; i < 12; i++)
						{
							long timeMinutes = 0;
							// Index i maps to one output-range key, in the same order as fetchData
							// and the labels.
							if (i == 0)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
							if (i == 1)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
							if (i == 2)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
							if (i == 3)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
							if (i == 4)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
							if (i == 5)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
							if (i == 6)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
							if (i == 7)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
							if (i == 8)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
							if (i == 9)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
							if (i == 10)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
							if (i == 11)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

							//Non available
							if (timeMinutes == Long.MAX_VALUE || !valid)
							{
								// Once a range value is missing, valid stays false for the rest of
								// this device, so later ranges are 0 while earlier ones keep their
								// values. With zero uptime the division below is 0 / 0.0, which is
								// NaN, and casting NaN to long gives 0.
								timeMinutes = 0;
								valid = false;
								graphDataNotAvailble = true;
							}

							//Calculate percentage
							long percOfTime = (long) (timeMinutes / (double) uptimeMinTotal * 100.0);
							// This is the share of uptime spent in the range, truncated and capped
							// at 100. Example: 150 of 600 minutes gives 25, and a range value
							// larger than the uptime reads 100.
							if (percOfTime > 100) percOfTime = 100;

							//Add to list
							columnsDevice2.get(i).colors.add(colors[colorIndex]);
							// Range i gets this device's color and value, so the breakdown groups
							// the devices inside each range, with colors matching the per-device
							// chart.
							columnsDevice2.get(i).values.add(percOfTime);
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);

						//Get average percentage
						long avgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
						// A missing average is charted as 0 here without clearing exportability;
						// for this graph only the uptime and range values decide whether export is
						// allowed.
						if (avgOutputPerc == Long.MAX_VALUE) avgOutputPerc = 0;
						series1.values.add(avgOutputPerc);

						//Add to list
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.avg_output);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					textLayout.addView(chart);

					//Create the chart
					ColumnChartFactory.ChartData chartData2 = new ColumnChartFactory.ChartData();
					chartData2.xAxisName = activity.getString(R.string.output_perc);
					chartData2.yAxisName = activity.getString(R.string.perc_of_time);

					// These twelve labels follow the order of the ranges read above, and the CSV
					// header reuses them in that order.
					timeLabels2.add("0");
					timeLabels2.add("1-10");
					timeLabels2.add("10-20");
					timeLabels2.add("20-30");
					timeLabels2.add("30-40");
					timeLabels2.add("40-50");
					timeLabels2.add("50-60");
					timeLabels2.add("60-70");
					timeLabels2.add("70-80");
					timeLabels2.add("80-90");
					timeLabels2.add("90-100");
					timeLabels2.add("100");

					chartData2.labels = timeLabels2;
					chartData2.series = columnsDevice2;

					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, chartData2);

					//Add chart to layout
					graphLayout.removeAllViews();
					// The range breakdown goes into graphLayout, separate from the per-device
					// chart in textLayout.
					graphLayout.addView(chart2);

				}

				//**************** OUTPUT STARTUP ****************//
				if (selectedGraph == 3)
				{
					//Add device colours for every item
					for (int i = 0; i < 12; i++)
					{
						columnsDevice2.add(new ColumnChartFactory.ChartSeries());
					}

					// This branch follows the graph 2 procedure with since-startup keys. Time
					// since startup is the divisor, so 30 of 120 minutes in a range reads 25.
					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long uptimeMinTotal = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						//Check validity
						boolean valid = true;
						if (uptimeMinTotal == Long.MAX_VALUE || uptimeMinTotal == 0)
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//Add time percentage per range
						for (int i = 0; i < 12; i++)
						{
							long timeMinutes = 0;
							if (i == 0)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
							if (i == 1)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
							if (i == 2)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
							if (i == 3)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
							if (i == 4)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
							if (i == 5)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
							if (i == 6)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
							if (i == 7)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
							if (i == 8)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
							if (i == 9)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
							if (i == 10)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
							if (i == 11)
								timeMinutes = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

							//Non available
							if (timeMinutes == Long.MAX_VALUE || !valid)
							{
								timeMinutes = 0;
								valid = false;
								graphDataNotAvailble = true;
							}

							//Calculate percentage
							long percOfTime = (long) (timeMinutes / (double) uptimeMinTotal * 100.0);
							if (percOfTime > 100) percOfTime = 100;

							//Add to list
							columnsDevice2.get(i).colors.add(colors[colorIndex]);
							columnsDevice2.get(i).values.add(percOfTime);
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);

						//Get average percentage
						long avgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
						// The since-startup average is charted as read; a missing value shows 0
						// and does not block export.
						if (avgOutputPerc == Long.MAX_VALUE) avgOutputPerc = 0;
						series1.values.add(avgOutputPerc);

						//Add to list
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.avg_output);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					textLayout.addView(chart);

					//Create the chart
					ColumnChartFactory.ChartData chartData2 = new ColumnChartFactory.ChartData();
					chartData2.xAxisName = activity.getString(R.string.output_perc);
					chartData2.yAxisName = activity.getString(R.string.perc_of_time_startup);

					timeLabels2.add("0");
					timeLabels2.add("1-10");
					timeLabels2.add("10-20");
					timeLabels2.add("20-30");
					timeLabels2.add("30-40");
					timeLabels2.add("40-50");
					timeLabels2.add("50-60");
					timeLabels2.add("60-70");
					timeLabels2.add("70-80");
					timeLabels2.add("80-90");
					timeLabels2.add("90-100");
					timeLabels2.add("100");

					chartData2.labels = timeLabels2;
					chartData2.series = columnsDevice2;

					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, chartData2);

					//Add chart to layout
					graphLayout.removeAllViews();
					graphLayout.addView(chart2);

				}

				//**************** Light TOTAL ****************//
				if (selectedGraph == 4)
				{
					//Add device colours for every item
					for (int i = 0; i < 13; i++)
					{
						// There are thirteen series for the light ranges, and the count must match
						// the thirteen keys read below and the thirteen labels.
						columnsDevice2.add(new ColumnChartFactory.ChartSeries());
					}

					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long uptimeMinTotal = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

						//Check validity
						boolean valid = true;
						// Missing or zero total uptime leaves no divisor; as in the output graphs,
						// it zeroes all of this device's ranges and blocks export.
						if (uptimeMinTotal == Long.MAX_VALUE || uptimeMinTotal == 0)
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//Add time percentage per range
						for (int i = 0; i < 13; i++)
						{
							long timeMinutes = 0;
							if (i == 0)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
							if (i == 1)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
							if (i == 2)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
							if (i == 3)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
							if (i == 4)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
							if (i == 5)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
							if (i == 6)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
							if (i == 7)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
							if (i == 8)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
							if (i == 9)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
							if (i == 10)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
							if (i == 11)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
							if (i == 12)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

							//Non available
							if (timeMinutes == Long.MAX_VALUE || !valid)
							{
								timeMinutes = 0;
								valid = false;
								graphDataNotAvailble = true;
							}

							//Calculate percentage
							long percOfTime = (long) (timeMinutes / (double) uptimeMinTotal * 100.0);
							if (percOfTime > 100) percOfTime = 100;

							//Add to list
							columnsDevice2.get(i).colors.add(colors[colorIndex]);
							columnsDevice2.get(i).values.add(percOfTime);
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);

						//Get average light level
						long avgLightLevelADC = device.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
						// The average is converted with DeviceUtils.getPercent before it is
						// charted. A missing average charts as 0 without affecting exportability.
						series1.values.add(avgLightLevelADC == Long.MAX_VALUE ? 0L : DeviceUtils.getPercent(avgLightLevelADC));

						//Add to list
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.average_light);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					textLayout.addView(chart);

					//Create the chart
					ColumnChartFactory.ChartData chartData2 = new ColumnChartFactory.ChartData();
					chartData2.xAxisName = activity.getString(R.string.light_level);
					chartData2.yAxisName = activity.getString(R.string.perc_of_time);

					// Thirteen labels, paired by index with the thirteen light ranges read above;
					// the CSV header repeats them.
					timeLabels2.add("0-100");
					timeLabels2.add("100-150");
					timeLabels2.add("150-200");
					timeLabels2.add("200-250");
					timeLabels2.add("250-300");
					timeLabels2.add("300-350");
					timeLabels2.add("350-400");
					timeLabels2.add("400-500");
					timeLabels2.add("500-750");
					timeLabels2.add("750-1000");
					timeLabels2.add("1000-2500");
					timeLabels2.add("2500-5000");
					timeLabels2.add("5000+");

					chartData2.labels = timeLabels2;
					chartData2.series = columnsDevice2;

					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, chartData2);

					//Add chart to layout
					graphLayout.removeAllViews();
					graphLayout.addView(chart2);

				}

				//**************** Light STARTUP ****************//
				if (selectedGraph == 5)
				{
					//Add device colours for every item
					for (int i = 0; i < 13; i++)
					{
						columnsDevice2.add(new ColumnChartFactory.ChartSeries());
					}

					// This is the since-startup form of the light graph, dividing each range by
					// time since startup.
					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long uptimeMinTotal = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						//Check validity
						boolean valid = true;
						if (uptimeMinTotal == Long.MAX_VALUE || uptimeMinTotal == 0)
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//Add time percentage per range
						for (int i = 0; i < 13; i++)
						{
							long timeMinutes = 0;
							if (i == 0)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
							if (i == 1)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
							if (i == 2)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
							if (i == 3)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
							if (i == 4)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
							if (i == 5)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
							if (i == 6)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
							if (i == 7)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
							if (i == 8)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
							if (i == 9)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
							if (i == 10)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
							if (i == 11)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
							if (i == 12)
								timeMinutes = device.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);

							//Non available
							if (timeMinutes == Long.MAX_VALUE || !valid)
							{
								timeMinutes = 0;
								valid = false;
								graphDataNotAvailble = true;
							}

							//Calculate percentage
							long percOfTime = (long) (timeMinutes / (double) uptimeMinTotal * 100.0);
							if (percOfTime > 100) percOfTime = 100;

							//Add to list
							columnsDevice2.get(i).colors.add(colors[colorIndex]);
							columnsDevice2.get(i).values.add(percOfTime);
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);

						//Get average light level
						long avgLightLevelADC = device.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
						// The since-startup light average goes through the same getPercent
						// conversion as the total.
						series1.values.add(avgLightLevelADC == Long.MAX_VALUE ? 0L : DeviceUtils.getPercent(avgLightLevelADC));

						//Add to list
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.average_light);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					textLayout.addView(chart);

					//Create the chart
					ColumnChartFactory.ChartData chartData2 = new ColumnChartFactory.ChartData();
					chartData2.xAxisName = activity.getString(R.string.light_level);
					chartData2.yAxisName = activity.getString(R.string.perc_of_time_startup);

					timeLabels2.add("0-100");
					timeLabels2.add("100-150");
					timeLabels2.add("150-200");
					timeLabels2.add("200-250");
					timeLabels2.add("250-300");
					timeLabels2.add("300-350");
					timeLabels2.add("350-400");
					timeLabels2.add("400-500");
					timeLabels2.add("500-750");
					timeLabels2.add("750-1000");
					timeLabels2.add("1000-2500");
					timeLabels2.add("2500-5000");
					timeLabels2.add("5000+");

					chartData2.labels = timeLabels2;
					chartData2.series = columnsDevice2;

					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, chartData2);

					//Add chart to layout
					graphLayout.removeAllViews();
					graphLayout.addView(chart2);

				}

				//**************** Temp TOTAL ****************//
				if (selectedGraph == 6)
				{
					//Add device colours for every item
					for (int i = 0; i < 15; i++)
					{
						// Fifteen temperature ranges; the count must match the keys read below and
						// the fifteen labels.
						columnsDevice2.add(new ColumnChartFactory.ChartSeries());
					}

					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long uptimeMinTotal = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

						//Check validity
						boolean valid = true;
						// Zero or missing uptime leaves no divisor, so all fifteen ranges of this
						// device become 0 and export is blocked.
						if (uptimeMinTotal == Long.MAX_VALUE || uptimeMinTotal == 0)
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//Add time percentage per range
						for (int i = 0; i < 15; i++)
						{
							long timeMinutes = 0;
							if (i == 0)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
							if (i == 1)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
							if (i == 2)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
							if (i == 3)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
							if (i == 4)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_0_10_TOTAL_TIME_MIN);
							if (i == 5)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_10_20_TOTAL_TIME_MIN);
							if (i == 6)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_20_30_TOTAL_TIME_MIN);
							if (i == 7)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
							if (i == 8)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_40_50_TOTAL_TIME_MIN);
							if (i == 9)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_50_60_TOTAL_TIME_MIN);
							if (i == 10)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_60_70_TOTAL_TIME_MIN);
							if (i == 11)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_70_80_TOTAL_TIME_MIN);
							if (i == 12)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_80_90_TOTAL_TIME_MIN);
							if (i == 13)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_90_100_TOTAL_TIME_MIN);
							if (i == 14)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

							//Non available
							if (timeMinutes == Long.MAX_VALUE || !valid)
							{
								timeMinutes = 0;
								valid = false;
								graphDataNotAvailble = true;
							}

							//Calculate percentage
							long percOfTime = (long) (timeMinutes / (double) uptimeMinTotal * 100.0);
							if (percOfTime > 100) percOfTime = 100;

							//Add to list
							columnsDevice2.get(i).colors.add(colors[colorIndex]);
							columnsDevice2.get(i).values.add(percOfTime);
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);

						//Get average temperature
						long avgLLtemp = 0;
						// The availability flag chooses the source. Value 1 reads the LLTEMP
						// average and any other known value reads the LCTEMP average. If the flag
						// itself is missing, no key is read and the average stays 0.
						DeviceCurrent llTempAvailable = DeviceCurrent.CURR_LLTEMP_AVAILABLE;
						if (device.getParamValue(llTempAvailable) != Long.MAX_VALUE) {
							avgLLtemp = device.getParamValue(device.getParamValue(llTempAvailable) == 1 ? StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL : StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
						}
						if (avgLLtemp == Long.MAX_VALUE)
							avgLLtemp = 0;
						else {
							// Example: 250 becomes 250 - 256 = -6, while values up to 127 are
							// kept. A missing average has already become 0 and is not converted.
							if (avgLLtemp > 127) avgLLtemp -= 256; // Convert to signed byte
						}
						series1.values.add(avgLLtemp);

						//Add to list
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.avg_temp);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					textLayout.addView(chart);

					//Create the chart
					ColumnChartFactory.ChartData chartData2 = new ColumnChartFactory.ChartData();
					chartData2.xAxisName = activity.getString(R.string.temp);
					chartData2.yAxisName = activity.getString(R.string.perc_of_time);

					// Fifteen labels, from below -30 to above 100, in the order of the ranges read
					// above.
					timeLabels2.add("-30-");
					timeLabels2.add("-30 - -20");
					timeLabels2.add("-20 - -10");
					timeLabels2.add("-10 - 0");
					timeLabels2.add("0 - 10");
					timeLabels2.add("10 - 20");
					timeLabels2.add("20 - 30");
					timeLabels2.add("30 - 40");
					timeLabels2.add("40 - 50");
					timeLabels2.add("50 - 60");
					timeLabels2.add("60 - 70");
					timeLabels2.add("70 - 80");
					timeLabels2.add("80 - 90");
					timeLabels2.add("90 - 100");
					timeLabels2.add("100+");

					chartData2.labels = timeLabels2;
					chartData2.series = columnsDevice2;

					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, chartData2);

					//Add chart to layout
					graphLayout.removeAllViews();
					graphLayout.addView(chart2);

				}

				//**************** Temp STARTUP ****************//
				if (selectedGraph == 7)
				{
					//Add device colours for every item
					for (int i = 0; i < 15; i++)
					{
						columnsDevice2.add(new ColumnChartFactory.ChartSeries());
					}

					// This is the since-startup temperature graph, with the same flag-based choice
					// between the two averages and the same signed-byte step.
					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long uptimeMinTotal = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						//Check validity
						boolean valid = true;
						if (uptimeMinTotal == Long.MAX_VALUE || uptimeMinTotal == 0)
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//Add time percentage per range
						for (int i = 0; i < 15; i++)
						{
							long timeMinutes = 0;
							if (i == 0)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
							if (i == 1)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
							if (i == 2)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
							if (i == 3)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
							if (i == 4)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
							if (i == 5)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
							if (i == 6)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
							if (i == 7)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
							if (i == 8)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
							if (i == 9)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
							if (i == 10)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
							if (i == 11)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
							if (i == 12)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
							if (i == 13)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
							if (i == 14)
								timeMinutes = device.getParamValue(StatKey.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);

							//Non available
							if (timeMinutes == Long.MAX_VALUE || !valid)
							{
								timeMinutes = 0;
								valid = false;
								graphDataNotAvailble = true;
							}

							//Calculate percentage
							long percOfTime = (long) (timeMinutes / (double) uptimeMinTotal * 100.0);
							if (percOfTime > 100) percOfTime = 100;

							//Add to list
							columnsDevice2.get(i).colors.add(colors[colorIndex]);
							columnsDevice2.get(i).values.add(percOfTime);
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);

						//Get average temperature
						long avgLLtemp = 0;
						DeviceCurrent llTempAvailable = DeviceCurrent.CURR_LLTEMP_AVAILABLE;
						if (device.getParamValue(llTempAvailable) != Long.MAX_VALUE) {
							// Flag value 1 selects the since-startup LLTEMP average; any other
							// known value selects the LCTEMP one.
							avgLLtemp = device.getParamValue(device.getParamValue(llTempAvailable) == 1 ? StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP : StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
						}
						if (avgLLtemp == Long.MAX_VALUE)
							avgLLtemp = 0;
						else {
							if (avgLLtemp > 127) avgLLtemp -= 256; // Convert to signed byte
						}
						series1.values.add(avgLLtemp);

						//Add to list
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.avg_temp);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					textLayout.addView(chart);

					//Create the chart
					ColumnChartFactory.ChartData chartData2 = new ColumnChartFactory.ChartData();
					chartData2.xAxisName = activity.getString(R.string.temp);
					chartData2.yAxisName = activity.getString(R.string.perc_of_time_startup);

					timeLabels2.add("-30-");
					timeLabels2.add("-30 - -20");
					timeLabels2.add("-20 - -10");
					timeLabels2.add("-10 - 0");
					timeLabels2.add("0 - 10");
					timeLabels2.add("10 - 20");
					timeLabels2.add("20 - 30");
					timeLabels2.add("30 - 40");
					timeLabels2.add("40 - 50");
					timeLabels2.add("50 - 60");
					timeLabels2.add("60 - 70");
					timeLabels2.add("70 - 80");
					timeLabels2.add("80 - 90");
					timeLabels2.add("90 - 100");
					timeLabels2.add("100+");

					chartData2.labels = timeLabels2;
					chartData2.series = columnsDevice2;

					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, chartData2);

					//Add chart to layout
					graphLayout.removeAllViews();
					graphLayout.addView(chart2);

				}

				//**************** PIR TOTAL ****************//
				if (selectedGraph == 8)
				{
					// PIR graphs chart the raw event count per device with no range breakdown.
					// graphLayout stays empty, and timeLabels2 and columnsDevice2 go to the export
					// empty.
					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long pirEventsTotal = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

						//Check validity
						boolean valid = true;
						// Only the counter itself can be missing here; uptime is not read, so a
						// device with no uptime still charts its count.
						if (pirEventsTotal == Long.MAX_VALUE )
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//pir total
						long value = 0;

						//Add PIR events to list
						if (valid)
						{
							value = pirEventsTotal;
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);
						series1.values.add(value);
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.pir_detect);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					textLayout.addView(chart);
				}

				//**************** PIR STARTUP ****************//
				if (selectedGraph == 9)
				{
					// This is the since-startup counter. A missing value charts as 0 and blocks
					// export, as in graph 8.
					int colorIndex = 0;
					for (DeviceView device : devices)
					{
						//Get all the parameters
						long pirEventsTotal = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

						//Check validity
						boolean valid = true;
						if (pirEventsTotal == Long.MAX_VALUE )
						{
							valid = false;
							graphDataNotAvailble = true;
						}

						//pir since startup
						long value = 0;

						//Add PIR events to list
						if (valid)
						{
							value = pirEventsTotal;
						}

						//Add to devices colours
						ColumnChartFactory.ChartSeries series1 = new ColumnChartFactory.ChartSeries();
						series1.colors.add(colors[colorIndex]);
						series1.values.add(value);
						deviceIds.add(Long.toString(device.getDeviceId()));
						columnsDevice1.add(series1);

						//Go to next colour
						colorIndex++;
						if (colorIndex >= colors.length) colorIndex = 0;
					}

					//Create the chart
					ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
					chartData.xAxisName = activity.getString(R.string.selected_dev);
					chartData.yAxisName = activity.getString(R.string.pir_detect);
					chartData.labels = deviceIds;
					chartData.series = columnsDevice1;

					ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

					//Add chart to layout
					textLayout.removeAllViews();
					textLayout.addView(chart);
				}



				//Create the export CSV icons
				if (graphDataNotAvailble)
				{
					// If any device lacked data for the selected graph, both icons only show a
					// toast.
					graphExportDisk.setOnClickListener((View v) -> StatsAdapter.this.onGraphDiskDisabledClick(v));
					graphExportEmail.setOnClickListener((View v) -> StatsAdapter.this.onGraphEmailDisabledClick(v));
				}
				else
				{
					// The lambdas capture the lists built in this bind, so the CSV matches what
					// the charts show, while writeGraphCsv reads each device's uptime again at
					// click time. selectedGraph is read when the icon is clicked, and any change
					// of selection rebinds the row and rewires these listeners.
					graphExportDisk.setOnClickListener((View v) ->StatsAdapter.this.saveGraphCsv(devices, deviceIds, columnsDevice1, timeLabels2, columnsDevice2, v));
					graphExportEmail.setOnClickListener((View v) ->StatsAdapter.this.sendCsvByEmail(devices, deviceIds, columnsDevice1, timeLabels2, columnsDevice2, v));
				}

				break;
			}

			default:
				// rowTypes holds only the three handled types, so this branch only returns the
				// view that was passed in.
				row = view;
		}

		return row;
	}

	private static void dismissDialogForCsv(DialogInterface dialog, int which)
	{
		//Nothing to do, the dialog closes itself
	}

	//Save the Graph as CSV
	private void saveGraphCsv(ArrayList<DeviceView> devices, ArrayList<String> devices1, ArrayList<ColumnChartFactory.ChartSeries> columnsDevice1, ArrayList<String> labels2, ArrayList<ColumnChartFactory.ChartSeries> columnsDevice2, View view)
	{
		//Check permissions
		boolean havePermission = true;
		// Every device must have the export feature. The first device without it shows a single
		// dialog and ends the check, and no file is written. An empty device list passes.
		for (DeviceView device : devices)
		{
			if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS))
			{

				//Not all devices have the statistics export feature
				havePermission = false;

				//Show dialog
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle(R.string.stat_pack_miss)
						.setMessage(R.string.enable_stat)
						.setPositiveButton(R.string.ok, (dialog, which) ->
						{
							dismissDialogForCsv(dialog, which);
						})
						.setNeutralButton(R.string.cancel, null);
				builder.show();

				break;
			}
		}

		//Can save file
		if (havePermission)
		{
			//Actually write the data to file
			File fileToSave = writeGraphCsv(selectedGraph, devices1, columnsDevice1, labels2, columnsDevice2);

			//Check if file to save
			if (fileToSave == null)
			{
				// writeGraphCsv returns null when storage is not mounted, the folder cannot be
				// created, writing fails, or selectedGraph matches no branch.
				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
			}
			//Show toast user that it is saved
			else
			{
				// The message names the folder rather than the file; the file name is made of the
				// graph title and a timestamp.
				Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	private static void dismissDialogForEmail(DialogInterface dialog, int which)
	{
		//Nothing to do, the dialog closes itself
	}

	//Save the Overview as CSV and email
	private void emailOverviewCsv(ArrayList<DeviceView> devices, double deviceKwh, double deviceHours, long deviceSavedPerc, double deviceSavedKwh, int compareVal, long compareSavedPerc, double compareSavedKwh, View view)
	{
		//Check permissions
		boolean havePermission = true;
		// This is the same export-feature check as the graph export, run over the device list
		// captured when the overview row was bound.
		for (DeviceView device : devices)
		{
			if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS))
			{

				//Not all devices have the statistics export feature
				havePermission = false;

				//Show dialog
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle(R.string.stat_pack_miss)
						.setMessage(R.string.enable_stat)
						.setPositiveButton(R.string.ok, (dialog, which) ->
						{
							dismissDialogForEmail(dialog, which);
						})
						.setNeutralButton(R.string.cancel, null);
				builder.show();

				break;
			}
		}

		//Can save file
		if (havePermission)
		{

			//Actually write the data to file
			File fileToSave = writeOverviewCsv(deviceKwh, deviceHours, deviceSavedPerc, deviceSavedKwh, compareVal, compareSavedPerc, compareSavedKwh);

			//Check if file to save
			if (fileToSave == null)
			{
				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
			}
			//Send the file
			else
			{

				//Send the file by email
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				// message/rfc822 makes the chooser offer apps that handle email-type content. The
				// subject and body are fixed English text.
				sendIntent.setType("message/rfc822");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

				// The file is shared as a content URI through FileProvider. The authority string
				// must match a provider declared for the app, and the file must lie under a path
				// that provider exposes, or getUriForFile throws IllegalArgumentException.
				Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", fileToSave);
				sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

				try
				{
					// The chooser lets the user pick the sending app. If no app can take the
					// intent, ActivityNotFoundException is caught and a toast is shown instead.
					activity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
				}
				catch (ActivityNotFoundException ex)
				{
					Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private static void dismissDialogForOverview(DialogInterface dialog, int which)
	{
		//Nothing to do, the dialog closes itself
	}

	//Save the Overview as CSV
	private void saveOverviewCsv(ArrayList<DeviceView> savedDev, double deviceKwh, double deviceHours, long deviceSavedPerc, double deviceSavedKwh, int compareVal, long compareSavedPerc, double compareSavedKwh, View view)
	{
		//Check available permissions
		boolean havePermission = true;
		// Checks the devices captured at bind time, whereas writeOverviewCsv lists the network's
		// devices at click time; the two lists match unless the network changed in between.
		for (DeviceView device : savedDev)
		{
			if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS))
			{

				//Not all devices have the statistics export feature
				havePermission = false;

				//Show dialog
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle(R.string.stat_pack_miss)
						.setMessage(R.string.enable_stat)
						.setPositiveButton(R.string.ok, (dialog, which) ->
						{
							dismissDialogForOverview(dialog, which);
						})
						.setNeutralButton(R.string.cancel, null);
				builder.show();

				break;
			}
		}

		//Can save file
		if (havePermission)
		{

			//Actually write the data to file
			File fileToSave = writeOverviewCsv(deviceKwh, deviceHours, deviceSavedPerc, deviceSavedKwh, compareVal, compareSavedPerc, compareSavedKwh);

			//Check if file to save
			if (fileToSave == null)
			{
				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
			}
			//Show toast user that it is saved
			else
			{
				// The message reports the folder that the overview file was written to.
				Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Writes one CSV for graphNum from the lists built in getView and returns the file, or null on
	 * failure. Fields are separated by semicolons. Each branch writes a title line, the readout
	 * time, a blank line, a column header and one line per device, and graphs 2 to 7 add an empty
	 * column and one percentage per range after the uptime. A graphNum outside 0 to 9 writes
	 * nothing and returns null, which callers report as an error.
	 */
	private File writeGraphCsv(int graphNum, ArrayList<String> devices1, ArrayList<ColumnChartFactory.ChartSeries> columnsDevice1, ArrayList<String> labels2, ArrayList<ColumnChartFactory.ChartSeries> columnsDevice2)
	{
		//Get the directory to save to
		File folder = null;

		//Try to open the folder
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			// The folder is only used while external storage is mounted. It is created when
			// missing, and if mkdirs fails, folder becomes null and the method stops below with a
			// log entry and a toast.
			folder = MainApplication.getBleStore().getFolder();

			//Create the directory
			if (!folder.exists())
			{
				boolean makeDir = folder.mkdirs();
				if (!makeDir) folder = null;
			}
		}

		//Check if folder is valid
		if (folder == null)
		{
			Logger.error("Cannot create folder to save to");
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return null;
		}

		//Write the file to disk as CSV file
		try
		{
			Calendar calendar = Calendar.getInstance();
			// The file-name stamp has one-second resolution. Two exports of the same graph within
			// one second reuse the same name, and FileWriter replaces the earlier content.
			DateFormat logDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			DateFormat uploadDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

			File fileToWrite = null;
			FileWriter fw = null;

			// Each line holds the id, the whole-kWh value charted in getView, and the uptime read
			// again from the device, for example 1234;51;60000. A device that is not found or has
			// no uptime gets a text in the uptime column.
			if (graphNum == 0)
			{
				//Get filename
				String fileName = ("Power consumption total" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("Power consumption (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					// A null device gets the text instead of an uptime; the id and charted value
					// are still written.
					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.");
						}
						else
						{
							fw.append(Long.toString(totalUptime));
						}
					}

					fw.append("\n");
				}
			}
			else if (graphNum == 1)
			{
				//Get filename
				String fileName = ("Power consumption since last startup" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				// Graph 1 writes the same columns, with time since startup in the third column
				// instead of total uptime.
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("Power consumption (Since last startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.");
						}
						else
						{
							fw.append(Long.toString(totalUptime));
						}
					}

					fw.append("\n");
				}
			}
			else if (graphNum == 2)
			{
				//Get filename
				String fileName = ("Output percentage total" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				// Graph 2 writes the average output in the second column, then an empty column and
				// one column per output range.
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("Output percentage (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";" + ";");
				for (int i = 0; i < labels2.size(); i++)
				{
					// Each label is written as a quoted field whose content, after CSV quote
					// doubling, is ="label". A spreadsheet evaluates this to the literal text, so
					// labels such as 1-10 or 100 are not read as dates or numbers.
					fw.append("\"=\"\"" + labels2.get(i) + "\"\"\"").append(";");
				}
				fw.append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.");
						}
						else
						{
							fw.append(Long.toString(totalUptime));
						}
					}

					//Add breakdown percentage
					fw.append(";" + ";");
					// For device i, range j is read from series j at index i, matching the layout
					// built in getView. The loop bound is the label count, which equals the series
					// count for graphs 2 to 7. Example line: 1234;50;600;;25%;10%;... ending with
					// a semicolon.
					for (int j = 0; j < labels2.size(); j++)
					{
						//Get percentage
						long perc = columnsDevice2.get(j).values.get(i);

						//Add to writer
						fw.append(Long.toString(perc)).append("%").append(";");
					}

					fw.append("\n");
				}
			}
			else if (graphNum == 3)
			{
				//Get filename
				String fileName = ("Output percentage startup" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				// Graph 3 mirrors graph 2 with time since startup. The range percentages were
				// already computed against that time in getView, so they are written unchanged.
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("Output percentage (Since startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";" + ";");
				for (int i = 0; i < labels2.size(); i++)
				{
					fw.append("\"=\"\"" + labels2.get(i) + "\"\"\"").append(";");
				}
				fw.append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.");
						}
						else
						{
							fw.append(Long.toString(totalUptime));
						}
					}

					//Add breakdown percentage
					fw.append(";" + ";");
					for (int j = 0; j < labels2.size(); j++)
					{
						//Get percentage
						long perc = columnsDevice2.get(j).values.get(i);

						//Add to writer
						fw.append(Long.toString(perc)).append("%").append(";");
					}

					fw.append("\n");
				}
			}
			else if (graphNum == 4)
			{
				//Get filename
				String fileName = ("Light level total" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				// For light, the second column holds the value converted by DeviceUtils.getPercent
				// in getView, not the raw reading.
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("Light level (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";" + ";");
				for (int i = 0; i < labels2.size(); i++)
				{
					String label2 = labels2.get(i);
					fw.append("\"=\"\"" + label2 + "\"\"\"").append(";");
				}
				fw.append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.");
						}
						else
						{
							fw.append(Long.toString(totalUptime));
						}
					}

					//Add breakdown percentage
					fw.append(";" + ";");
					for (int j = 0; j < labels2.size(); j++)
					{
						//Get percentage
						long perc = columnsDevice2.get(j).values.get(i);

						//Add to writer
						fw.append(Long.toString(perc)).append("%").append(";");
					}

					fw.append("\n");
				}
			}
			else if (graphNum == 5)
			{
				//Get filename
				String fileName = ("Light level startup" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				// This is the since-startup light file, with time since last startup in the third
				// column and the same thirteen range columns.
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("Light level (Since last startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";" + ";");
				for (int i = 0; i < labels2.size(); i++)
				{
					String label2 = labels2.get(i);
					fw.append("\"=\"\"" + label2 + "\"\"\"").append(";");
				}
				fw.append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.");
						}
						else
						{
							fw.append(Long.toString(totalUptime));
						}
					}

					//Add breakdown percentage
					fw.append(";" + ";");
					for (int j = 0; j < labels2.size(); j++)
					{
						//Get percentage
						long perc = columnsDevice2.get(j).values.get(i);

						//Add to writer
						fw.append(Long.toString(perc)).append("%").append(";");
					}

					fw.append("\n");
				}
			}
			else if (graphNum == 6)
			{
				//Get filename
				String fileName = ("Temperature total" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				// Temperatures in the second column are already signed degrees after the byte step
				// in getView, so a stored 250 appears as -6.
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("Temperature (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";" + ";");
				for (int i = 0; i < labels2.size(); i++)
				{
					String label2 = labels2.get(i);
					fw.append("\"=\"\"" + label2 + "\"\"\"").append(";");
				}
				fw.append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.");
						}
						else
						{
							fw.append(Long.toString(totalUptime));
						}
					}

					//Add breakdown percentage
					fw.append(";" + ";");
					for (int j = 0; j < labels2.size(); j++)
					{
						//Get percentage
						long perc = columnsDevice2.get(j).values.get(i);

						//Add to writer
						fw.append(Long.toString(perc)).append("%").append(";");
					}

					fw.append("\n");
				}
			}
			else if (graphNum == 7)
			{
				//Get filename
				String fileName = ("Temperature startup" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				// The since-startup temperature file has the same layout as graph 6, with time
				// since last startup in the third column.
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("Temperature (Since last startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";" + ";");
				for (int i = 0; i < labels2.size(); i++)
				{
					String label2 = labels2.get(i);
					fw.append("\"=\"\"" + label2 + "\"\"\"").append(";");
				}
				fw.append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.");
						}
						else
						{
							fw.append(Long.toString(totalUptime));
						}
					}

					//Add breakdown percentage
					fw.append(";" + ";");
					for (int j = 0; j < labels2.size(); j++)
					{
						//Get percentage
						long perc = columnsDevice2.get(j).values.get(i);

						//Add to writer
						fw.append(Long.toString(perc)).append("%").append(";");
					}

					fw.append("\n");
				}
			}
			else if (graphNum == 8)
			{
				//Get filename
				String fileName = ("PIR detections total" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				// PIR files have no range columns; the second column is the raw event count
				// charted in getView.
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("PIR detections (Total uptime)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.");
						}
						else
						{
							fw.append(Long.toString(totalUptime));
						}
					}

					fw.append("\n");
				}
			}
			else if (graphNum == 9)
			{
				//Get filename
				String fileName = ("PIR detections startup" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
				// Graph 9 ends each line inside the branches rather than after them; the result
				// has the same shape as graph 8.
				fileToWrite = new File(folder, fileName);
				fw = new FileWriter(fileToWrite);

				//Write header
				fw.append("PIR detections (Since last startup)").append("\n");
				fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
				fw.append("\n");

				//Write header groups
				fw.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");

				//Write data
				for (int i = 0; i < devices1.size(); i++)
				{
					//Add id
					fw.append(devices1.get(i)).append(";");

					//add data consumption
					fw.append(Long.toString(columnsDevice1.get(i).values.get(0))).append(";");

					//Get uptime from device if possible
					DeviceView dev = MainApplication.getDevice(Long.parseLong(devices1.get(i)));

					if (dev == null)
					{
						fw.append("Unknown. Please readout using app.").append("\n");
					}
					else
					{
						long totalUptime = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

						if (totalUptime == Long.MAX_VALUE)
						{
							fw.append("Unknown. Please readout using app.").append("\n");
						}
						else
						{
							fw.append(Long.toString(totalUptime)).append("\n");

						}
					}
				}
			}


			//Close the file
			if (fw != null)
			{
				// fw is null when graphNum matched no branch. In that case fileToWrite is null as
				// well and the caller reports an error.
				fw.flush();
				fw.close();
			}

			return fileToWrite;
		}
		catch (IOException e)
		{
			// Any IOException from opening or writing leads to null; the caller then shows its own
			// error toast.
			e.printStackTrace();
			Logger.error("Cannot write to Logfile");
			return null;
		}
	}

	private static void dismissDialogForCsvEmail(DialogInterface dialog, int which)
	{
		//Nothing to do, the dialog closes itself
	}

	//Send the Graph as CSV
	private void sendCsvByEmail(ArrayList<DeviceView> devices, ArrayList<String> devices1, ArrayList<ColumnChartFactory.ChartSeries> columnsDevice1, ArrayList<String> labels2, ArrayList<ColumnChartFactory.ChartSeries> columnsDevice2, View view)
	{
		//Check available permissions
		boolean havePermission = true;
		// Same feature check and file as saveGraphCsv, after which the file is attached to a send
		// intent instead of being reported by a toast.
		for (DeviceView device : devices)
		{
			if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS))
			{

				//Not all devices have the statistics export feature
				havePermission = false;

				//Show dialog
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle(R.string.stat_pack_miss)
						.setMessage(R.string.enable_stat)
						.setPositiveButton(R.string.ok, (dialog, which) ->
						{
							dismissDialogForCsvEmail(dialog, which);
						})
						.setNeutralButton(R.string.cancel, null);
				builder.show();

				break;
			}
		}

		//Can save file
		if (havePermission)
		{
			//Actually write the data to file
			File fileToSave = writeGraphCsv(selectedGraph, devices1, columnsDevice1, labels2, columnsDevice2);

			//Check if file to save
			if (fileToSave == null)
			{
				// Null here covers the same cases as in saveGraphCsv; no intent is built.
				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
			}

			//Send the file by email
			else
			{

				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("message/rfc822");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

				// Uses the same provider authority as the overview email, and it must match the
				// provider declared for the app.
				Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", fileToSave);
				sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

				try
				{
					// If no app can handle the send intent, the catch below shows a toast instead
					// of failing.
					activity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
				}
				catch (ActivityNotFoundException ex)
				{
					Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * An overview row tap always shows total kWh, whatever graph is selected in the spinner.
	 */
	private void onKwhTotalClick(View view)
	{
		refreshKwhTotal();
	}

	/**
	 * Writes each device's energy since startup into its selected, info and status texts, then
	 * notifies listeners and collapses the control panel. Only the since-startup average is used.
	 * A device with any missing input shows not_available by itself, and the other devices are
	 * still filled in.
	 */
	private void refreshKwhStartup()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long maxPowerOn = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			long minStartupOn = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			long avgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

			//Calculate avgOutputPower
			if (avgOutputPerc == Long.MAX_VALUE || minStartupOn == Long.MAX_VALUE || maxPowerOn == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.kwh_startup));
				eventStateStr = activity.getString(R.string.not_available);
			}
			else
			{
				// Example: 100 W maximum, 50 % average and 120 minutes give (98 * 50 / 100 + 2) *
				// 2 / 1000 = 0.102, which shows as 0.1 and 0.1 kWh.
				double powerKwh = ((maxPowerOn - 2) * avgOutputPerc / 100.0 + 2) * (minStartupOn / 60.0) / 1000.0;

				// The selected text is the bare number, and the status text adds the unit.
				device.setSelectedText(String.format("%.1f", powerKwh));
				device.setInfoText(activity.getString(R.string.kwh_startup));
				eventStateStr =  String.format("%.1f", powerKwh) + " kWh";

			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		// The fragment is looked up by tag, which must match the tag the main fragment was added
		// under. When no fragment is found, the panel is left as it is.
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}

	/**
	 * This is the total-uptime counterpart. Unlike the startup version, it accepts either the
	 * summed or the average output percentage, so a device is not_available only if both are
	 * missing, or if uptime or maximum power is missing.
	 */
	private void refreshKwhTotal()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long uptimeMin = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			long avgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			long sumOutputPerc = device.getParamValue(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL);
			long maxPowerOn = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);

			//Calculate avgOutputPower
			//Check if sum output parameter is available
			if ((avgOutputPerc == Long.MAX_VALUE && sumOutputPerc == Long.MAX_VALUE) || uptimeMin == Long.MAX_VALUE || maxPowerOn == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.kwh_total));
				eventStateStr =  activity.getString(R.string.not_available);
			}
			else
			{
				//Get avg output power
				double avgOutputPower = 0;
				if(sumOutputPerc != Long.MAX_VALUE){
					// The summed percentage is preferred. A sum of 30000 over 600 minutes is 50 %,
					// which gives 51 W with a 100 W maximum and 0.51 kWh over 10 h, shown as 0.5.
					avgOutputPower = (sumOutputPerc / (double)uptimeMin) * (maxPowerOn - 2) / 100.0 + 2;
				}
				else{
					// In this fallback, avgOutputPerc * (maxPowerOn - 2) is a long product taken
					// before the division: 50 * 98 = 4900, then / 100.0 = 49.0, then + 2 = 51 W.
					avgOutputPower = avgOutputPerc * (maxPowerOn - 2) / 100.0 + 2;
				}

				// Watts times hours divided by 1000 gives kWh, matching the overview row's formula
				// for a single device.
				double powerW = avgOutputPower * (uptimeMin / 60.0) / 1000.0;

				device.setSelectedText(String.format("%.1f", powerW));
				device.setInfoText(activity.getString(R.string.kwh_total));
				eventStateStr = (String.format("%.1f", powerW)) + " kWh";

			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}


	/**
	 * Shows each device's average output since startup as a bare number in the selected text and
	 * with a percent sign in the status text, for example 50 and 50%.
	 */
	private void refreshOutputStartup()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long avgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

			//Check validity
			if (avgOutputPerc == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.output_startup));
				eventStateStr =  activity.getString(R.string.not_available);
			}
			else
			{
				device.setSelectedText(Long.toString(avgOutputPerc));
				device.setInfoText(activity.getString(R.string.output_startup));
				eventStateStr =  avgOutputPerc + "%";
			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}


	/**
	 * Total-uptime counterpart of refreshOutputStartup; the value is shown exactly as read.
	 */
	private void refreshOutputTotal()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long avgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

			//Check validity
			if (avgOutputPerc == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.output_total));
				eventStateStr =  activity.getString(R.string.not_available);
			}
			else
			{
				device.setSelectedText(Long.toString(avgOutputPerc));
				device.setInfoText(activity.getString(R.string.output_total));
				eventStateStr =  avgOutputPerc + "%";
			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}

	/**
	 * The light average is converted with DeviceUtils.getPercent, as in the light chart, so the
	 * list and the chart show the same number. The status text carries no unit.
	 */
	private void refreshLightTotal()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long avgLightAdc = device.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

			//Check validity
			if (avgLightAdc == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.light_total));
				eventStateStr =  activity.getString(R.string.not_available);
			}
			else
			{
				long percentage = DeviceUtils.getPercent(avgLightAdc);
				device.setSelectedText(Long.toString(percentage));
				device.setInfoText(activity.getString(R.string.light_total));
				eventStateStr =  "" + percentage;
			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}

	/**
	 * Since-startup light average, converted the same way as the total.
	 */
	private void refreshLightStartup()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long avgLightAdc = device.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

			//Check validity
			if (avgLightAdc == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.light_startup));
				eventStateStr =  activity.getString(R.string.not_available);
			}
			else
			{
				long percentage = DeviceUtils.getPercent(avgLightAdc);
				device.setSelectedText(Long.toString(percentage));
				device.setInfoText(activity.getString(R.string.light_startup));
				eventStateStr =  "" + percentage;
			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}

	/**
	 * The average starts at Long.MAX_VALUE, so a missing availability flag and a missing average
	 * both end in not_available; the chart shows 0 for the same cases.
	 */
	private void refreshTempTotal()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long avgLLTemp = Long.MAX_VALUE;
			DeviceCurrent llTempAvailable = DeviceCurrent.CURR_LLTEMP_AVAILABLE;
			if (device.getParamValue(llTempAvailable) != Long.MAX_VALUE) {
				// Flag value 1 selects the LLTEMP average and any other known value the LCTEMP
				// average, as in the temperature chart.
				avgLLTemp = device.getParamValue(device.getParamValue(llTempAvailable) == 1 ? StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL : StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
			}

			//Check validity
			if (avgLLTemp == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.temp_total));
				eventStateStr =  activity.getString(R.string.not_available);
			}
			else
			{
				// Convert to signed bytes
				if(avgLLTemp > 127) avgLLTemp -= 256;
				// After the signed-byte step, a stored 250 displays as -6 and as "-6 (Celcius)".
				device.setSelectedText(Long.toString(avgLLTemp));
				device.setInfoText(activity.getString(R.string.temp_total));
				eventStateStr =  "" + avgLLTemp + " (Celcius)";
			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}

	/**
	 * Since-startup temperature, using the same flag-based choice of average and the same
	 * signed-byte step.
	 */
	private void refreshTempStartup()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long avgLLTemp = Long.MAX_VALUE;
			DeviceCurrent llTempAvailable = DeviceCurrent.CURR_LLTEMP_AVAILABLE;
			if (device.getParamValue(llTempAvailable) != Long.MAX_VALUE) {
				// Flag value 1 picks the since-startup LLTEMP average; any other known value picks
				// the LCTEMP one.
				avgLLTemp = device.getParamValue(device.getParamValue(llTempAvailable) == 1 ? StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP : StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
			}

			//Check validity
			if (avgLLTemp == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.temp_startup));
				eventStateStr =  activity.getString(R.string.not_available);
			}
			else
			{
				// Convert to signed bytes
				if(avgLLTemp > 127) avgLLTemp -= 256;
				device.setSelectedText(Long.toString(avgLLTemp));
				device.setInfoText(activity.getString(R.string.temp_startup));
				eventStateStr =  "" + avgLLTemp + " (Celcius)";
			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}

	/**
	 * Event counts are shown unchanged, with an x suffix in the status text, so 42 becomes 42x.
	 */
	private void refreshPirTotal()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long pirEvents = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

			//Check validity
			if (pirEvents == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.pir_total));
				eventStateStr =  activity.getString(R.string.not_available);
			}
			else
			{
				device.setSelectedText(Long.toString(pirEvents));
				device.setInfoText(activity.getString(R.string.pir_total));
				eventStateStr =  pirEvents + "x";
			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}

	/**
	 * The since-startup PIR counter, shown the same way as the total.
	 */
	private void refreshPirStartup()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			devices.add(device);
		}

		for (DeviceView device : devices)
		{
			String eventStateStr;
			long pirEvents = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

			//Check validity
			if (pirEvents == Long.MAX_VALUE)
			{
				device.setSelectedText(activity.getString(R.string.not_available));
				device.setInfoText(activity.getString(R.string.pir_startup));
				eventStateStr =  activity.getString(R.string.not_available);
			}
			else
			{
				device.setSelectedText(Long.toString(pirEvents));
				device.setInfoText(activity.getString(R.string.pir_startup));
				eventStateStr =  pirEvents + "x";
			}

			//Set eventtext
			device.setStatusText(eventStateStr);
		}

		//Update the list
		MainApplication.notifyListenersRefresh();

		//Collapse
		EosControlFragment driveTab = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if (driveTab != null)
		{
			driveTab.collapsePanel();
		}
	}

	/**
	 * Dispatches on selectedGraph to the refresh method for the statistic the graph shows; values
	 * outside 0 to 9 do nothing. Each refresh covers all devices of the network and ends by
	 * collapsing the panel.
	 */
	private void onShowGraphClick(View view)
	{
		if (selectedGraph == 0) refreshKwhTotal();
		if (selectedGraph == 1) refreshKwhStartup();
		if (selectedGraph == 2) refreshOutputTotal();
		if (selectedGraph == 3) refreshOutputStartup();
		if (selectedGraph == 4) refreshLightTotal();
		if (selectedGraph == 5) refreshLightStartup();
		if (selectedGraph == 6) refreshTempTotal();
		if (selectedGraph == 7) refreshTempStartup();
		if (selectedGraph == 8) refreshPirTotal();
		if (selectedGraph == 9) refreshPirStartup();


	}

	/**
	 * Wired when the overview totals were incomplete at bind time; all four disabled handlers show
	 * the same message.
	 */
	private void onDiskExportDisabledClick(View view)
	{
		Toast.makeText(activity, R.string.not_all_info, Toast.LENGTH_SHORT).show();
	}

	private void onEmailExportDisabledClick(View view)
	{
		Toast.makeText(activity, R.string.not_all_info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Graph-row counterparts, wired when graphDataNotAvailble was set for the selected graph.
	 */
	private void onGraphDiskDisabledClick(View view)
	{
		Toast.makeText(activity, R.string.not_all_info, Toast.LENGTH_SHORT).show();
	}

	private void onGraphEmailDisabledClick(View view)
	{
		Toast.makeText(activity, R.string.not_all_info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Writes the overview figures computed in getView as one data row, then the ids of the
	 * network's devices as read now. compareVal arrives as an int widened to double, so a
	 * comparison of 400 appears in the headers as 400.0. Returns the file, or null when the folder
	 * is unavailable or writing fails.
	 */
	private File writeOverviewCsv(double deviceKwh, double deviceHours, long deviceSavedPerc, double deviceSavedKwh, double compareVal, long compareSavedPerc, double compareSavedKwh)
	{
		//Get all the devices
		ArrayList<DeviceView> deviceInfos = new ArrayList<>();
		// The device list is read again here rather than taken from the caller, so the count and
		// ids reflect the network at export time.
		for (Long id : MainApplication.getDeviceIdsForNetwork(true))
		{
			DeviceView device = MainApplication.getDevice(id);
			deviceInfos.add(device);
		}

		//Get the directory to save to
		File folder = null;

		//Try to open the folder
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			// This is the same folder as the graph export: it is created when missing, and a
			// failed mkdirs leaves it null.
			folder = MainApplication.getBleStore().getFolder();

			//Create the directory
			if (!folder.exists())
			{
				boolean makeDir = folder.mkdirs();
				if (!makeDir) folder = null;
			}
		}

		//Check if folder is valid
		if (folder == null)
		{
			Logger.error("Cannot create folder to save to");
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return null;
		}

		//Write the file to disk as CSV file
		try
		{
			Calendar calendar = Calendar.getInstance();
			DateFormat logDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			DateFormat uploadDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

			/**************** WRITE FILE ****************/
			//Get filename
			String fileName = ("Power consumption total overview" + "-" + logDateFormat.format(calendar.getTime()) + ".csv");
			File fileToWrite = new File(folder, fileName);
			FileWriter fw = new FileWriter(fileToWrite);

			//Write header
			fw.append("Power consumption overview").append("\n");
			// The device count comes from the list read at export time.
			fw.append("Number of devices: ").append(";").append(Integer.toString(deviceInfos.size())).append("\n");
			// After a blank line, a header names nine columns, each ending in a semicolon, and the
			// data row fills them in order: average watts, hours, kWh, then saving against full
			// power in %, kg and euro, then the same three against the comparison wattage. With
			// the overview example this gives 51.0;10.0;0.5;49;0;0;87;2;0; on that row.
			fw.append("Time of readout: ").append(";").append(uploadDateFormat.format(calendar.getTime())).append("\n");
			fw.append("\n");

			//Write data groups
			fw.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";").append("Total power consumption (kWh)").append(";").append("Saved by dimming (%)").append(";").append("CO2 reduction by dimming (kg)").append(";").append("Money saved by dimming, 12 cent/kWh (euro)").append(";").append("Saved vs " + Double.toString(compareVal) + "W (%)").append(";").append("CO2 reduction vs " + Double.toString(compareVal) + " W (kg)").append(";").append("Money saved vs " + Double.toString(compareVal) + "W, 12 cent/kWh (euro)").append(";").append("\n");

			//write data
			fw.append(String.format("%.1f", ((deviceKwh / (deviceHours)) * 1000))).append(";").append(String.format("%.1f", deviceHours)).append(";").append(String.format("%.1f", deviceKwh)).append(";").append(Long.toString(deviceSavedPerc)).append(";").append((Long.toString((long) (deviceSavedKwh * 0.689551)))).append(";").append(Long.toString(((long) (deviceSavedKwh * 0.12)))).append(";").append(Long.toString(compareSavedPerc)).append(";").append((Long.toString((long) (compareSavedKwh * 0.689551)))).append(";").append(Long.toString(((long) (compareSavedKwh * 0.12)))).append(";").append("\n").append("\n");

			//Write IDS
			fw.append("List of devices: ").append("\n");
			// The ids follow under their heading, one per line, in the order the application
			// returns them.
			for (DeviceView device : deviceInfos)
			{
				fw.append(Long.toString(device.getDeviceId())).append("\n");
			}

			//Close the file
			fw.flush();
			// The writer is closed before the file is returned for saving or attaching, so its
			// content is complete when another app reads it.
			fw.close();

			return fileToWrite;
		}
		catch (IOException e)
		{
			// An IOException from opening or writing leads to null, and both callers then show an
			// error toast.
			e.printStackTrace();
			Logger.error("Cannot write to Logfile");
			return null;
		}
	}


}

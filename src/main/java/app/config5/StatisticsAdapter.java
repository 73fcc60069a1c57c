/*
 * Backs a four-row statistics list: an Overview header, an overview row that totals energy, uptime
 * and savings across the devices of the current network, a Graphs header, and a graph row that
 * charts one of ten statistics chosen by a spinner. The field selectedGraph ties the parts
 * together: fetchData picks the parameters to request for it, and getView builds charts from the
 * values those requests leave on each DeviceView. onGraphShowClicked copies one figure per device
 * into its texts, and writeStatsCsv chooses the file layout from the same index. A value of
 * Long.MAX_VALUE from getParamValue is treated as missing throughout and becomes N/A or zero.
 * Export and email first require EXPORT_STATS on every device, then write a semicolon-separated
 * CSV into the store folder and either report the folder or share the file.
 */
package app.config5;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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

import app.access.DeviceConfigLists;
import app.access.FeatureFlag;
import app.chart.ColumnChartFactory;
import app.chart.ColumnChartFactory.ChartData;
import app.chart.ColumnChartFactory.ChartSeries;
import app.data.DownloadManager;
import app.device.params3.DeviceCurrent;
import device.info.DeviceInfo;
import device.info.StatField;
import app.eos.fields.EosStat;
import app.ui.EosControlFragment;
import app.ui3.SettingsListAdapter;
import app.util.DeviceUtils;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

import log.Logger;

/**
 * List adapter for the statistics screen
 */
public class StatisticsAdapter extends SettingsListAdapter {

	/**
	 * Kind of each list row; getView switches on it to choose both the layout to inflate and how
	 * the row is filled.
	 */
	private enum RowType {
		HEADER_ITEM,
		OVERVIEW_ITEM,
		GRAPH_ITEM
	}

	/**
	 * Row kind per list position, read by getView with the position as index.
	 */
	private final RowType[] rowTypes;

	/**
	 * Only the length of this array is read, in getCount and getViewTypeCount, so it must keep the
	 * same length as rowTypes or positions and view types stop lining up.
	 */
	private final StatField[] statKeys;

	/**
	 * Device list stored by the last getView call. fetchData passes it to the tag store, so before
	 * the first getView it is empty and nothing is requested.
	 */
	private ArrayList<DeviceView> devices = new ArrayList<>();

	/**
	 * Captured once at construction; every toast, layout inflater, dialog, chart and string lookup
	 * in this adapter goes through this reference.
	 */
	private final EosManagerMainActivity activity;

	/**
	 * Spinner index from 0 to 9, in the order of the items array in getView: pairs of total and
	 * since-startup for kWh, output, light, temperature and PIR. fetchData, getView,
	 * onGraphShowClicked and writeStatsCsv all branch on it, so a value outside 0..9 requests
	 * nothing, draws no chart and writes no file.
	 */
	int selectedGraph = 0;

	public StatisticsAdapter() {
		activity = MainApplication.getEosManagerActivity();

		// Fixed order: positions 0 and 2 are headers, 1 is the overview and 3 the graph row.
		// getCount shows either all four or only the first two, so the overview never appears
		// without its header.
		rowTypes = new RowType[] {
			RowType.HEADER_ITEM,
			RowType.OVERVIEW_ITEM,
			RowType.HEADER_ITEM,
			RowType.GRAPH_ITEM};

		statKeys = new StatField[] {
			null,
			null,
			null,
			null};

		UserLevel level = MainApplication.getUserStore().level;
	}

	/**
	 * Requests the statistics needed for the selected graph
	 */
	@Override
	public void fetchData(boolean refresh) {

		// Compares enum order, so every level declared before OBSERVER is refused with a toast and
		// nothing is requested; OBSERVER and later levels may read.
		if (MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
			Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
			return;
		}

		// Each branch starts with the same four base values that the overview row reads (average
		// output, total uptime, max power, average kWh), so the overview stays computable
		// whichever graph is selected. The rest of each branch adds the fields that graph's chart
		// reads.
		ArrayList<DeviceParam> params = new ArrayList<>();

		// Total kWh needs nothing beyond the base values, because getView computes it from average
		// output, max power and total uptime.
		if(selectedGraph == 0){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
		}

		// Since-startup kWh adds the startup uptime and the startup average output, the two inputs
		// the graph swaps in for the total ones.
		if(selectedGraph == 1){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
		}

		// Twelve output-band counters, requested in the same order in which getView reads them as
		// detail series 0 to 11.
		if(selectedGraph == 2){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

			params.add(StatField.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
		}

		// Same twelve bands counted since startup, plus startup uptime, which getView uses as the
		// divisor for each band share.
		if(selectedGraph == 3){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

			params.add(StatField.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
		}

		// Thirteen light bands plus the average light level, which getView converts with
		// DeviceUtils.getPercent for the per-device chart.
		if(selectedGraph == 4){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

			params.add(StatField.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
			params.add(StatField.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

			params.add(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
		}

		// Startup variant of the light request; the startup uptime is again the divisor for the
		// band shares.
		if(selectedGraph == 5){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

			params.add(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
			params.add(StatField.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
		}

		// Temperature bands plus both average temperatures and CURR_LLTEMP_AVAILABLE, which
		// getView reads to decide which of the two averages to draw.
		if(selectedGraph == 6){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

			params.add(StatField.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_0_10_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_10_20_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_20_30_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_30_40_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_30_40_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_40_50_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_50_60_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_60_70_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_70_80_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_80_90_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_90_100_TOTAL_TIME_MIN);
			params.add(StatField.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

			params.add(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
			params.add(StatField.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
			params.add(DeviceCurrent.CURR_LLTEMP_AVAILABLE);
		}

		// Startup temperature bands, the startup averages and the same availability flag used to
		// pick between them.
		if(selectedGraph == 7){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

			params.add(StatField.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
			params.add(StatField.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);

			params.add(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
			params.add(StatField.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
			params.add(DeviceCurrent.CURR_LLTEMP_AVAILABLE);
		}

		// PIR totals need only the detection count on top of the base values; the chart has no
		// detail histogram.
		if(selectedGraph == 8){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

			params.add(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
		}

		// Startup PIR count; like graph 8, this draws only the per-device chart.
		if(selectedGraph == 9){
			params.add(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			params.add(StatField.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

			params.add(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
		}

		// Starts the download for the devices last seen by getView, with syncListener receiving
		// progress. The refresh flag is passed through unchanged.
		MainApplication.getTagStore().start(devices, params, syncListener, refresh);
	}

	/**
	 * Has no body, so the device-change check in getView only replaces the stored list.
	 */
	@Override
	public void clearValues() {
	}

	/**
	 * Does nothing; this adapter sends nothing back to the devices.
	 */
	@Override
	public void upload() {
	}

	/**
	 * Maps download progress onto the list listener inherited from SettingsListAdapter. Each
	 * callback checks for null because no listener may be attached.
	 */
	private final DownloadManager.Callback syncListener = new DownloadManager.Callback() {

		// Retry attempts are not shown to the listener.
		@Override
		public void onAttempt(int attempt) {
		}

		@Override
		public void onStarted() {
			// Reports the start of a download so the screen can show loading.
			if (listener != null) {
				listener.onLoadStarted();
			}
		}

		// Per-device request progress is not forwarded.
		@Override
		public void onRequestsSent(DeviceView tag, int attempt) {

		}

		@Override
		public void onAllDone() {
			// Reported only once, after every device is done; the rows are not rebuilt here.
			if (listener != null) {
				listener.onLoadFinished();
			}
		}

		@Override
		public void onStopped() {
			// A stopped download is reported to the listener as a failed load.
			if (listener != null) {
				listener.onLoadFailed();
			}
		}

		@Override
		public void onFailed(ArrayList<Long> failed) {
			// Passes the ids of the devices whose requests failed on through onSelectionChanged.
			if (listener != null) {
				listener.onSelectionChanged(failed);
			}
		}
	};

	/**
	 * Always reports not loading; progress reaches the screen only through the listener calls in
	 * syncListener.
	 */
	@Override
	public boolean isLoading() {
		return false;
	}

	/**
	 * Reports zero sets, since this screen has nothing to upload.
	 */
	@Override
	public int getSetCount() {
		return 0;
	}

	/**
	 * Returns four rows, or two (the Overview header and row) when the user is an OBSERVER or when
	 * any device on the network lacks EXT_STATS and the user is not BEVER. Example: a non-BEVER
	 * user with three devices, one without EXT_STATS, sees two rows. With no devices the loop does
	 * not run and a non-OBSERVER sees four.
	 */
	@Override
	public int getCount() {
		int size = statKeys.length;
		UserLevel level = MainApplication.getUserStore().level;
		if (level == UserLevel.OBSERVER) size = 2;

		ArrayList<DeviceView> views = new ArrayList<>();
		// The device list is rebuilt from the application on every call, so the count follows
		// network changes without a new adapter.
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for (DeviceView tag : views) {
			// Only the overview is shown when a device lacks extended statistics, unless the user level allows it
			if (!DeviceConfigLists.isEosFeatureEnabled(tag, FeatureFlag.EXT_STATS) && level != UserLevel.BEVER) {
				// One device without the feature decides the count, so the loop stops at the first
				// one.
				size = 2;
				break;
			}
		}

		return size;
	}

	@Override
	public Object getItem(int position) {
		// The position itself is the item, since each row is identified only by its place in
		// rowTypes.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Every row accepts taps, so the list draws no separators specially for disabled items.
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public int getItemViewType(int position) {
		// Uses the position as the view type so each row recycles only a view of its own layout.
		// This needs getViewTypeCount, the length of statKeys, to be greater than the highest
		// position, 3.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Four types, one per position, matching getItemViewType.
		return statKeys.length;
	}

	/**
	 * Rebuilds the device list, stores it in devices, then fills the row for the given position.
	 * Headers get a fixed title, the overview recomputes network totals from the stored values,
	 * and the graph row redraws its charts for selectedGraph and rewires both export icons.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		// Lists are compared element by element, so any change in which devices belong to the
		// network, or in their order, triggers clearValues.
		if (devices == null || !devices.equals(views)) {
			clearValues();
		}
		devices = views;

		// Positions beyond 3 would throw here; getCount keeps positions within the four entries.
		final RowType rowType = rowTypes[position];

		switch (rowType) {
		case HEADER_ITEM:
			// The title is set only when the header is inflated. A recycled header keeps its text,
			// which stays correct because each position has its own view type.
			if (view == null) {
				view = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
				final TextView settingHeader = view.findViewById(R.id.lv_item_header);
				// Position 0 gets Overview and 2 gets Graphs; no other header position exists in
				// rowTypes.
				String header = "";
				if(position == 2) header = "Graphs";
				if(position == 0) header = "Overview";

				settingHeader.setText(header);
			}
			break;


		// The overview is recomputed on every bind, so after new values arrive a list refresh is
		// enough to update it.
		case OVERVIEW_ITEM: {
			if (view == null) {
				view = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
			}

			ImageView wattImg = view.findViewById(R.id.stat_watt_image);
			ImageView uptimeImg = view.findViewById(R.id.stat_uptime_image);
			ImageView kwhImg = view.findViewById(R.id.stat_kwh_reduction_image);
			ImageView co2Img = view.findViewById(R.id.stat_c02_reduction_image);
			ImageView moneyImg = view.findViewById(R.id.stat_money_reduction_image);
			ImageView exportToExcelDisk = view.findViewById(R.id.graph_export_disk);
			// Both export icons are made visible here; their click handlers are set further down,
			// depending on whether all values were present.
			exportToExcelDisk.setVisibility(View.VISIBLE);
			ImageView exportToExcelEmail = view.findViewById(R.id.graph_export_email);
			exportToExcelEmail.setVisibility(View.VISIBLE);

			wattImg.setImageResource(R.drawable.total_kwh);
			uptimeImg.setImageResource(R.drawable.total_uptime);
			kwhImg.setImageResource(R.drawable.kwh_reduction);
			co2Img.setImageResource(R.drawable.co2_reduction);
			moneyImg.setImageResource(R.drawable.money_reduction);


			TextView wattTxt = view.findViewById(R.id.stat_watt_value);
			TextView uptimeTxt = view.findViewById(R.id.stat_uptime_value);
			TextView kwhTxt = view.findViewById(R.id.stat_kwh_value);
			TextView kwhReductionTxt = view.findViewById(R.id.stat_kwh_reduction_value);
			TextView c02Txt = view.findViewById(R.id.stat_c02_reduction_value);
			TextView moneyTxt = view.findViewById(R.id.stat_money_reduction_value);

			// Tapping the overview row copies each device's total kWh into its own texts through
			// fillKwhTotal.
			RelativeLayout graphTotalKwh = view.findViewById(R.id.item_layout);
			graphTotalKwh.setOnClickListener(this::onKwhTotalClicked);

			// Running sums over all devices: energy used, uptime in hours and energy at full max
			// power.
			double totalKwh = 0;
			double totalUpTime = 0;
			double maxPowerkWh = 0;

			EditText compareKwhTxt = view.findViewById(R.id.stat_kwh_compare_edit);
			int kwhCompareValue = 0;
			// The comparison wattage comes from the row's edit field. Any text that is not an
			// integer, including an empty field, is reset to 400 both in the field and in the
			// calculation, with a toast.
			try{
				kwhCompareValue = Integer.parseInt(compareKwhTxt.getText().toString());
			}catch (NumberFormatException e){
				compareKwhTxt.setText("400");
				e.printStackTrace();
				Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
				kwhCompareValue = 400;
			}

			// Energy the devices would have used at the comparison wattage over the same uptime.
			double fixedkWh = 0;

			boolean fail = false;
			// One device with a missing base value stops the loop and turns the whole overview to
			// N/A, so partial totals are not shown.
			for(DeviceView deviceView : views){

				long uptimeTotal = deviceView.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
				long maxPowerW = deviceView.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
				long outputPercTotal = deviceView.getParamValue(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

				if (outputPercTotal == Long.MAX_VALUE || uptimeTotal == Long.MAX_VALUE || maxPowerW == Long.MAX_VALUE) {
					fail = true;
					break;
				}

				// Uptime minutes are added as hours.
				totalUpTime += uptimeTotal / 60.0;
				// Energy in kWh: average output scales max power minus 2 W, 2 W is added back, the
				// result in kW is multiplied by hours. Example: 50 % of 100 W over 600 min gives
				// 50*98/100+2 = 51 W, 0.051 kW, times 10 h = 0.51 kWh.
				totalKwh += (outputPercTotal * (maxPowerW - 2.0) / 100.0 + 2) / 1000 * uptimeTotal / 60.0;
				// Energy at full max power for the same time. Example: 100 W over 600 min gives
				// 0.1*10 = 1.0 kWh.
				maxPowerkWh += (double) maxPowerW / 1000 * uptimeTotal / 60.0;
				// Energy at the comparison wattage for the same time. Example: 400 W over 600 min
				// gives 0.4*10 = 4.0 kWh.
				fixedkWh += (double) kwhCompareValue / 1000 * uptimeTotal / 60.0;
			}

			if(!fail){
				// Average wattage is total kWh over total hours times 1000. Example: 0.51 kWh over
				// 10 h shows 51.0 W.
				wattTxt.setText(String.format("%.1f", (totalKwh / totalUpTime * 1000.0)) + " W");
				uptimeTxt.setText(String.format("%.1f", (totalUpTime)) + " h");
				kwhTxt.setText("="  + "  " + String.format("%.1f", (totalKwh)) + " kWh");

				// Saving against running at full power; its percentage is not displayed, only
				// handed to the overview export.
				double differenceFixed = maxPowerkWh - totalKwh;
				// Truncated percentage below full power, forced to 0 when the full-power energy is
				// 0 so nothing divides by zero. Example: 0.51 of 1.0 kWh gives (0.49/1.0)*100 =
				// 49.
				long kwhReductionFixed  = maxPowerkWh == 0 ? 0 : (long)((differenceFixed / maxPowerkWh) * 100.0d);

				double difference400 = fixedkWh - totalKwh;
				// Same percentage against the comparison wattage. Example: 0.51 of 4.0 kWh gives
				// (3.49/4.0)*100 = 87.25, truncated to 87.
				long kwhReductionMax400 = fixedkWh == 0 ? 0 : (long)((difference400 / fixedkWh) * 100.0d);

				// Display clamps to 0..100; a device drawing more than the comparison wattage
				// gives a negative value, shown as 0 %.
				if(kwhReductionMax400 < 0){
					kwhReductionTxt.setText("0 %");
				}else if(kwhReductionMax400 > 100){
					kwhReductionTxt.setText("100 %");
				}else{
					kwhReductionTxt.setText(Long.toString(kwhReductionMax400) + " %");
				}

				// CO2 and money come from the kWh difference to the comparison wattage, not from
				// the percentage. A negative difference shows zero and more than 10,000,000 kWh a
				// text; otherwise the kWh are multiplied by 0.689551 for kg and by 0.12 for euro,
				// both truncated. Example: 3.49 kWh gives 2 kg and 0 euro.
				if(difference400 < 0){
					c02Txt.setText("0 kg");
					moneyTxt.setText("\u20ac 0");
				}else if(difference400 > 10000000){
					c02Txt.setText(" A lot of kg");
					moneyTxt.setText("A lot of \u20ac");
				}else{
					c02Txt.setText(Long.toString((long)(0.689551 * (difference400))) + " kg");
					moneyTxt.setText("\u20ac " + Long.toString((long)(0.12 * (difference400))));
				}

				// Copies are needed because the sums above are reassigned in the loop and so
				// cannot be captured by the lambdas below.
				double totalKwhCopy = totalKwh;
				double totalUpTimecopy = totalUpTime;
				long kwhReductionFixedCopy = kwhReductionFixed;
				long kwhReductionMax400Copy = kwhReductionMax400;
				double differenceFixedCopy = differenceFixed;
				double difference400Copy = difference400;

				int fixedkWhCopy=kwhCompareValue;

				// Captures the figures computed in this bind; a tap exports them as they were,
				// even if values changed since.
				exportToExcelDisk.setOnClickListener(v -> exportGraphDetailsFor(this, views, totalKwhCopy, totalUpTimecopy,
									 kwhReductionFixedCopy, differenceFixedCopy, fixedkWhCopy, kwhReductionMax400Copy, difference400Copy, v));

				exportToExcelEmail.setOnClickListener(v -> emailGraphDetails(views, totalKwhCopy, totalUpTimecopy,
									 kwhReductionFixedCopy, differenceFixedCopy, fixedkWhCopy, kwhReductionMax400Copy, difference400Copy, v));
			}else{
				wattTxt.setText("N/A");
				uptimeTxt.setText("N/A");
				kwhReductionTxt.setText("N/A");
				c02Txt.setText("N/A");
				moneyTxt.setText("N/A");

				// With missing values both icons only show a toast instead of exporting.
				exportToExcelDisk.setOnClickListener(v -> onUnavailableOverviewDiskClicked(v));

				exportToExcelEmail.setOnClickListener(v -> onUnavailableOverviewEmailClicked(v));
			}


			break;
		}

		// Each bind redraws the charts from scratch for the current selectedGraph.
		case GRAPH_ITEM: {
			if (view == null) {
				view = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
			}

			Button graphShowBtn = view.findViewById(R.id.item_graph_show);
			// The show button copies the selected figure into each device's texts through
			// onGraphShowClicked.
			graphShowBtn.setOnClickListener(this::onGraphShowClicked);

			RelativeLayout graph = view.findViewById(R.id.item_graph_layout);
			// graph holds the detail histogram and graph2 the per-device chart. Both are emptied
			// first so a recycled row never keeps a chart from another selection, and kinds
			// without a histogram (kWh, PIR) leave graph empty.
			graph.removeAllViews();

			RelativeLayout graph2 = view.findViewById(R.id.item_graph2_layout);
			graph2.removeAllViews();

			ImageView exportToExcelDisk = view.findViewById(R.id.graph_export_disk);
			exportToExcelDisk.setVisibility(View.VISIBLE);
			ImageView exportToExcelEmail = view.findViewById(R.id.graph_export_email);
			exportToExcelEmail.setVisibility(View.VISIBLE);

			Spinner graphSpinner = view.findViewById(R.id.graph_spinner);
			// Entry order defines selectedGraph: index 0 is kWh total through index 9 PIR since
			// startup, matching every branch on selectedGraph in this class.
			String[] items = new String[] { "kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)",
					"Light Level (Total)", "Light Level (Startup)", "Temperature  (Total)",
							"Temperature  (Startup)", "PIR Detections  (Total)", "PIR Detections  (Startup)" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, items);
			adapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
			graphSpinner.setAdapter(adapter);
			
			// A freshly set adapter starts at index 0, so only other values need an explicit
			// selection.
			if(selectedGraph != 0){
				graphSpinner.setSelection(selectedGraph);
			}

			// Attached after setSelection. A different index is stored and notifyDataSetChanged
			// rebinds this row with new charts; the equality check keeps the selection callback
			// delivered for the current index from starting another rebind.
			graphSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onNothingSelected(AdapterView< ? > parent){}

				@Override
				public void onItemSelected (AdapterView< ? > parent, View view, int pos, long id){
					int selected = pos;
					if(selected != selectedGraph){
						selectedGraph = selected;
						notifyDataSetChanged();
					}
				}});

			// Colors are assigned per device in list order and wrap around when there are more
			// devices than colors, so one device keeps the same color in both charts.
			int[] defaultColors = activity.getResources().getIntArray(R.array.colorsForItems);

			// deviceIdsGraph labels the per-device chart and totalPowerSeries holds one
			// single-value series per device. detailsGraph labels the bands and detailedSeries
			// holds one series per band with one value per device. failTotalsStartup records any
			// missing value and disables export.
			ArrayList<String> deviceIdsGraph = new ArrayList<String>();
			ArrayList<ChartSeries> totalPowerSeries = new ArrayList<ChartSeries>();
			ArrayList<String> detailsGraph = new ArrayList<String>();
			ArrayList<ChartSeries> detailedSeries = new ArrayList<ChartSeries>();
			boolean failTotalsStartup = false;
			
			if(selectedGraph == 0){

				int deviceIndexColor = 0;
				for(DeviceView deviceView : views) {
					long max_output = deviceView.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
					long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
					long averageOutput = deviceView.getParamValue(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					boolean fail = false;

					long oneTotalPower = 0;
					if (averageOutput == Long.MAX_VALUE || max_output == Long.MAX_VALUE || upTime == Long.MAX_VALUE)
						fail = true;

					if(!fail){
						// Whole kWh, truncated: (average*(max-2)/100 + 2) W times minutes /60
						// /1000. Example: 50 % of 100 W over 600 min gives 51*600/60/1000 = 0.51,
						// drawn as 0, while 50 % of 1000 W over 6000 min gives 500.2*100/1000 =
						// 50.02, drawn as 50.
						oneTotalPower = (long) ((averageOutput * (max_output - 2) / 100.0 + 2.0) * upTime / 60.0 / 1000.0);
					}

					// A missing input draws a zero bar and marks the data as incomplete, which
					// later blocks export.
					if(fail){
						failTotalsStartup = true;
						oneTotalPower = 0;
					}

					// One series per device, each holding a single column value in that device's
					// color.
					ChartSeries powerSerie = new ChartSeries();
					powerSerie.colors.add(defaultColors[deviceIndexColor]);
					powerSerie.values.add(oneTotalPower);

					deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
					totalPowerSeries.add(powerSerie);

					deviceIndexColor++;
					// Wraps the color index so it never runs past the end of the color array.
					if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
				}

				// Per-device chart with one column per device, labelled by device id.
				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "Power Consumption (KwH)";
				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartView = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartView);
			}

			
			// Same as graph 0 but with time and average output since startup.
			if(selectedGraph == 1){

				int deviceIndexColor = 0;
				for(DeviceView deviceView : views) {
					long max_output = deviceView.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
					long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					long outputPercAverage = deviceView.getParamValue(StatField.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					boolean fail = false;

					long totalPower = 0;
					if (outputPercAverage == Long.MAX_VALUE || max_output == Long.MAX_VALUE || upTime == Long.MAX_VALUE)
						fail = true;

					if(!fail){
						// Same formula as the total chart with the startup inputs. Example: 25 %
						// of 200 W over 1200 min gives (198*25/100+2)*1200/60/1000 = 51.5*20/1000
						// = 1.03, drawn as 1.
						totalPower = (long) (((max_output - 2) * outputPercAverage / 100.0 + 2.0) * upTime / 60.0 / 1000.0);
					}

					if(fail){
						failTotalsStartup = true;
						totalPower = 0;
					}

					ChartSeries powerSerie = new ChartSeries();
					powerSerie.colors.add(defaultColors[deviceIndexColor]);
					powerSerie.values.add(totalPower);

					deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
					totalPowerSeries.add(powerSerie);

					deviceIndexColor++;
					if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
				}

				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "Power Consumption (KwH)";
				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartView = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartView);
			}

			if(selectedGraph == 2){

				// Twelve band series. Each gains one value per device, so series i holds the value
				// of band i for device d at index d, the layout writeStatsCsv reads back.
				for(int j = 0; j < 12; j++){
					detailedSeries.add(new ChartSeries());
				}

				int deviceIndexColor = 0;
				{
					for(DeviceView deviceView : views) {
						long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
						boolean fail = false;

						// Zero uptime counts as missing as well, because it is the divisor for
						// every band share below.
						if (upTime == Long.MAX_VALUE || upTime == 0){
							fail = true;
						}

						long outputPercValue = 0;
						// The index picks the band counter in the same order fetchData requested
						// them.
						for(int i = 0; i < 12; i++){
							outputPercValue = 0;
							if(i == 0)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
							if(i == 1)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
							if(i == 2)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
							if(i == 3)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
							if(i == 4)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
							if(i == 5)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
							if(i == 6)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
							if(i == 7)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
							if(i == 8)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
							if(i == 9)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
							if(i == 10) outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
							if(i == 11) outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

							long value = 0;
							// Once fail is set for a device, every later band of that device is
							// zero. fail is declared inside the device loop here, so the next
							// device starts clean.
							if(outputPercValue == Long.MAX_VALUE || fail){
								fail = true;
								failTotalsStartup = true;
								value = 0;
							}else{
								// Band minutes as a share of uptime, in whole percent, truncated.
								// Example: 90 min in a band out of 600 min uptime gives 15.
								value = (long)((outputPercValue / (double)upTime) * 100);
							}

							// Caps at 100 in case a band reports more minutes than the uptime.
							if(value > 100) value = 100;

							// Adds one column to band i for this device, in the device's color, so
							// the histogram groups devices within each band.
							detailedSeries.get(i).colors.add(defaultColors[deviceIndexColor]);
							detailedSeries.get(i).values.add(value);
						}

						ChartSeries totalSeries = new ChartSeries();
						totalSeries.colors.add(defaultColors[deviceIndexColor]);
						// A missing average becomes a zero bar without setting failTotalsStartup.
						long totalAverage = deviceView.getParamValue(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
						totalAverage = totalAverage == Long.MAX_VALUE ? 0 : totalAverage;
						totalSeries.values.add(totalAverage);

						deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
						totalPowerSeries.add(totalSeries);

						deviceIndexColor++;
						if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
					}
				}

				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "Average Output (%)";

				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartViewTemp = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartViewTemp);
				

				ChartData sensorChartDataDetail = new ChartData();
				sensorChartDataDetail.xAxisName = "Output (%)";
				sensorChartDataDetail.yAxisName = "Percentage of Total Time (%)";

				// Twelve labels, matched by index to the band series built above.
				detailsGraph.add("0");
				detailsGraph.add("1-10");
				detailsGraph.add("10-20");
				detailsGraph.add("20-30");
				detailsGraph.add("30-40");
				detailsGraph.add("40-50");
				detailsGraph.add("50-60");
				detailsGraph.add("60-70");
				detailsGraph.add("70-80");
				detailsGraph.add("80-90");
				detailsGraph.add("90-100");
				detailsGraph.add("100");

				sensorChartDataDetail.labels = detailsGraph;
				sensorChartDataDetail.series = detailedSeries;

				ColumnChartView chartView = ColumnChartFactory.createChart(activity, sensorChartDataDetail);

				graph.removeAllViews();
				graph.addView(chartView);
				
			}

			// Startup version of graph 2, dividing band minutes by time since startup.
			if(selectedGraph == 3){
				
				for(int j = 0; j < 12; j++){
					detailedSeries.add(new ChartSeries());
				}

				int deviceIndexColor = 0;
				boolean fail = false;
				for(DeviceView deviceView : views) {
					long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					// fail is declared outside the loop but reassigned here for each device, so
					// one device's missing data does not zero the next.
					fail = upTime == Long.MAX_VALUE || upTime == 0 ? true : false;

					long outputPercValue = 0;
					for(int i = 0; i < 12; i++){

						outputPercValue = 0;
						if(i == 0)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
						if(i == 1)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
						if(i == 2)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
						if(i == 3)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
						if(i == 4)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
						if(i == 5)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
						if(i == 6)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
						if(i == 7)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
						if(i == 8)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
						if(i == 9)  outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
						if(i == 10) outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
						if(i == 11) outputPercValue = deviceView.getParamValue(StatField.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

						long value = 0;
						if(outputPercValue == Long.MAX_VALUE || fail){
							fail = true;
							failTotalsStartup = true;
							value = 0;
						}else{
							// Example: 30 band minutes out of 120 min since startup gives 25.
							value = (long)((double)(outputPercValue / (double)upTime) * 100);
						}

						if(value > 100) value = 100;

						detailedSeries.get(i).colors.add(defaultColors[deviceIndexColor]);
						detailedSeries.get(i).values.add(value);
					}

					ChartSeries totalSeries = new ChartSeries();
					totalSeries.colors.add(defaultColors[deviceIndexColor]);
					
					// Column height is the startup average output; missing becomes 0.
					long totalAverage = deviceView.getParamValue(StatField.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					totalAverage = totalAverage == Long.MAX_VALUE ? 0 : totalAverage;
					totalSeries.values.add(totalAverage);

					deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
					totalPowerSeries.add(totalSeries);
					

					deviceIndexColor++;
					if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
				}

				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "Average Output (%)";

				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartViewTemp = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartViewTemp);
				

				ChartData sensorChartDataDetail = new ChartData();
				sensorChartDataDetail.xAxisName = "Output (%)";
				sensorChartDataDetail.yAxisName = "Percentage of Time Since Startup (%)";

				detailsGraph.add("0");
				detailsGraph.add("1-10");
				detailsGraph.add("10-20");
				detailsGraph.add("20-30");
				detailsGraph.add("30-40");
				detailsGraph.add("40-50");
				detailsGraph.add("50-60");
				detailsGraph.add("60-70");
				detailsGraph.add("70-80");
				detailsGraph.add("80-90");
				detailsGraph.add("90-100");
				detailsGraph.add("100");

				sensorChartDataDetail.labels = detailsGraph;
				sensorChartDataDetail.series = detailedSeries;

				ColumnChartView chartViewDetail = ColumnChartFactory.createChart(activity, sensorChartDataDetail);

				graph.removeAllViews();
				graph.addView(chartViewDetail);
			}

			// Light histogram with thirteen ADC bands, divided by total uptime.
			if(selectedGraph == 4){
				
				for(int j = 0; j < 13; j++){
					detailedSeries.add(new ChartSeries());
				}

				int deviceIndexColor = 0;
				boolean fail = false;
				for(DeviceView deviceView : views) {
					long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
					fail = upTime == Long.MAX_VALUE || upTime == 0 ? true : false;

					long lightLevelValue = 0;
					for(int i = 0; i < 13; i++){

						lightLevelValue = 0;
						if(i == 0)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
						if(i == 1)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
						if(i == 2)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
						if(i == 3)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
						if(i == 4)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
						if(i == 5)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
						if(i == 6)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
						if(i == 7)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
						if(i == 8)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
						if(i == 9)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
						if(i == 10) lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
						if(i == 11) lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
						if(i == 12) lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

						long value = 0;
						if(lightLevelValue == Long.MAX_VALUE || fail){
							fail = true;
							failTotalsStartup = true;
							value = 0;
						}else{
							// Example: 300 of 1200 min in a band gives 25.
							value = (long)((double)(lightLevelValue / (double)upTime) * 100);
						}

						if(value > 100) value = 100;

						detailedSeries.get(i).colors.add(defaultColors[deviceIndexColor]);
						detailedSeries.get(i).values.add(value);
					}

					ChartSeries totalSeries = new ChartSeries();
					totalSeries.colors.add(defaultColors[deviceIndexColor]);

					long preTotalAverage = deviceView.getParamValue(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
					// The average ADC value is passed through DeviceUtils.getPercent before it
					// becomes the per-device column.
					long totalAverage = preTotalAverage == Long.MAX_VALUE ? 0 : DeviceUtils.getPercent(preTotalAverage);
					totalSeries.values.add(totalAverage);

					deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
					totalPowerSeries.add(totalSeries);


					deviceIndexColor++;
					if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
				}

				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "Average Light";

				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartViewTemp = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartViewTemp);

				ChartData sensorChartDataDetail = new ChartData();
				sensorChartDataDetail.xAxisName = "Light level";
				sensorChartDataDetail.yAxisName = "Percentage of Total Time (%)";

				// Thirteen display labels, paired by index with the ADC band counters read above.
				detailsGraph.add("0-100");
				detailsGraph.add("100-150");
				detailsGraph.add("150-200");
				detailsGraph.add("200-250");
				detailsGraph.add("250-300");
				detailsGraph.add("300-350");
				detailsGraph.add("350-400");
				detailsGraph.add("400-500");
				detailsGraph.add("500-750");
				detailsGraph.add("750-1000");
				detailsGraph.add("1000-2500");
				detailsGraph.add("2500-5000");
				detailsGraph.add("5000+");

				sensorChartDataDetail.labels = detailsGraph;
				sensorChartDataDetail.series = detailedSeries;

				ColumnChartView chartView = ColumnChartFactory.createChart(activity, sensorChartDataDetail);

				graph.removeAllViews();
				graph.addView(chartView);
			}

			// Startup version of the light histogram, divided by time since startup.
			if(selectedGraph == 5){
				for(int j = 0; j < 13; j++){
					detailedSeries.add(new ChartSeries());
				}

				int deviceIndexColor = 0;
				boolean fail = false;
				for(DeviceView deviceView : views) {
					long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					fail = upTime == Long.MAX_VALUE || upTime == 0 ? true : false;

					long lightLevelValue = 0;
					for(int i = 0; i < 13; i++){

						lightLevelValue = 0;
						if(i == 0)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
						if(i == 1)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
						if(i == 2)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
						if(i == 3)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
						if(i == 4)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
						if(i == 5)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
						if(i == 6)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
						if(i == 7)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
						if(i == 8)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
						if(i == 9)  lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
						if(i == 10) lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
						if(i == 11) lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
						if(i == 12) lightLevelValue = deviceView.getParamValue(StatField.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);

						long value = 0;
						if(lightLevelValue == Long.MAX_VALUE || fail){
							fail = true;
							failTotalsStartup = true;
							value = 0;
						}else{
							value = (long)((double)(lightLevelValue / (double)upTime) * 100);
						}

						if(value > 100) value = 100;

						detailedSeries.get(i).colors.add(defaultColors[deviceIndexColor]);
						detailedSeries.get(i).values.add(value);
					}

					ChartSeries totalSeries = new ChartSeries();
					totalSeries.colors.add(defaultColors[deviceIndexColor]);

					long preTotalAverage = deviceView.getParamValue(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
					// Same conversion of the startup average as in graph 4.
					long totalAverage = preTotalAverage == Long.MAX_VALUE ? 0 : DeviceUtils.getPercent(preTotalAverage);
					totalSeries.values.add(totalAverage);

					deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
					totalPowerSeries.add(totalSeries);
					

					deviceIndexColor++;
					if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
				}

				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "Average Light";

				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartViewTemp = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartViewTemp);
				

				ChartData sensorChartDataDetail = new ChartData();
				sensorChartDataDetail.xAxisName = "Light level";
				sensorChartDataDetail.yAxisName = "Percentage of Time Since Startup (%)";

				detailsGraph.add("0-100");
				detailsGraph.add("100-150");
				detailsGraph.add("150-200");
				detailsGraph.add("200-250");
				detailsGraph.add("250-300");
				detailsGraph.add("300-350");
				detailsGraph.add("350-400");
				detailsGraph.add("400-500");
				detailsGraph.add("500-750");
				detailsGraph.add("750-1000");
				detailsGraph.add("1000-2500");
				detailsGraph.add("2500-5000");
				detailsGraph.add("5000+");

				sensorChartDataDetail.labels = detailsGraph;
				sensorChartDataDetail.series = detailedSeries;

				ColumnChartView chartView = ColumnChartFactory.createChart(activity, sensorChartDataDetail);

				graph.removeAllViews();
				graph.addView(chartView);
			}

			// Temperature histogram with fifteen bands, divided by total uptime.
			if(selectedGraph == 6){
				
				for(int j = 0; j < 15; j++){
					detailedSeries.add(new ChartSeries());
				}

				int deviceIndexColor = 0;
				boolean fail = false;
				for(DeviceView deviceView : views) {
					long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
					fail = upTime == Long.MAX_VALUE || upTime == 0 ? true : false;

					long lightLevelValue = 0;
					// lightLevelValue holds the temperature band minutes here; the loop mirrors
					// the light version.
					for(int i = 0; i < 15; i++){

						lightLevelValue = 0;
						if(i == 0)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
						if(i == 1)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
						if(i == 2)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
						if(i == 3)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
						if(i == 4)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_0_10_TOTAL_TIME_MIN);
						if(i == 5)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_10_20_TOTAL_TIME_MIN);
						if(i == 6)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_20_30_TOTAL_TIME_MIN);
						if(i == 7)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_30_40_TOTAL_TIME_MIN);
						if(i == 8)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_40_50_TOTAL_TIME_MIN);
						if(i == 9)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_50_60_TOTAL_TIME_MIN);
						if(i == 10) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_60_70_TOTAL_TIME_MIN);
						if(i == 11) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_70_80_TOTAL_TIME_MIN);
						if(i == 12) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_80_90_TOTAL_TIME_MIN);
						if(i == 13) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_90_100_TOTAL_TIME_MIN);
						if(i == 14) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

						long value = 0;
						if(lightLevelValue == Long.MAX_VALUE || fail){
							fail = true;
							failTotalsStartup = true;
							value = 0;
						}else{
							value = (long)((double)(lightLevelValue / (double)upTime) * 100);
						}

						if(value > 100) value = 100;

						detailedSeries.get(i).colors.add(defaultColors[deviceIndexColor]);
						detailedSeries.get(i).values.add(value);
					}

					ChartSeries totalSeries = new ChartSeries();
					totalSeries.colors.add(defaultColors[deviceIndexColor]);

					// Takes STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL when CURR_LLTEMP_AVAILABLE reads 1,
					// the LCTEMP average for any other value, and treats a missing availability
					// flag as a missing average.
					long totalAverage = deviceView.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == Long.MAX_VALUE ? Long.MAX_VALUE :
								deviceView.getParamValue(deviceView.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == 1 ?
								StatField.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL : StatField.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
					
					// Missing becomes 0 before the sign step, so it is not reinterpreted below.
					totalAverage = totalAverage == Long.MAX_VALUE ? 0 : totalAverage;
					// Values above 127 are read as a signed byte. Example: 250 becomes 250 - 256 =
					// -6 degrees, while 25 stays 25.
					totalAverage = totalAverage > 127 ? totalAverage - 256 : totalAverage;
					totalSeries.values.add(totalAverage);

					deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
					totalPowerSeries.add(totalSeries);

					deviceIndexColor++;
					if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
				}

				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "Average Temperature (Celcius)";

				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartViewTemp = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartViewTemp);
				

				ChartData sensorChartDataDetail = new ChartData();
				sensorChartDataDetail.xAxisName = "Temperature (Celcius)";
				sensorChartDataDetail.yAxisName = "Percentage of Total Time (%)";

				// Fifteen labels, the first for below -30 and the last for above 100, paired by
				// index with the bands above.
				detailsGraph.add("-30-");
				detailsGraph.add("-30 - -20");
				detailsGraph.add("-20 - -10");
				detailsGraph.add("-10 - 0");
				detailsGraph.add("0 - 10");
				detailsGraph.add("10 - 20");
				detailsGraph.add("20 - 30");
				detailsGraph.add("30 - 40");
				detailsGraph.add("40 - 50");
				detailsGraph.add("50 - 60");
				detailsGraph.add("60 - 70");
				detailsGraph.add("70 - 80");
				detailsGraph.add("80 - 90");
				detailsGraph.add("90 - 100");
				detailsGraph.add("100+");

				sensorChartDataDetail.labels = detailsGraph;
				sensorChartDataDetail.series = detailedSeries;

				ColumnChartView chartView = ColumnChartFactory.createChart(activity, sensorChartDataDetail);

				graph.removeAllViews();
				graph.addView(chartView);
			}

			// Startup temperature histogram; the average is chosen between the startup LLTEMP and
			// LCTEMP values.
			if(selectedGraph == 7){
				for(int j = 0; j < 15; j++){
					detailedSeries.add(new ChartSeries());
				}

				int deviceIndexColor = 0;
				boolean fail = false;
				for(DeviceView deviceView : views) {
					long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					fail = upTime == Long.MAX_VALUE || upTime == 0 ? true : false;

					long lightLevelValue = 0;
					for(int i = 0; i < 15; i++){

						lightLevelValue = 0;
						if(i == 0)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
						if(i == 1)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
						if(i == 2)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
						if(i == 3)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
						if(i == 4)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
						if(i == 5)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
						if(i == 6)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
						if(i == 7)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
						if(i == 8)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
						if(i == 9)  lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
						if(i == 10) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
						if(i == 11) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
						if(i == 12) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
						if(i == 13) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
						if(i == 14) lightLevelValue = deviceView.getParamValue(StatField.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);

						long value = 0;
						if(lightLevelValue == Long.MAX_VALUE || fail){
							fail = true;
							failTotalsStartup = true;
							value = 0;
						}else{
							value = (long)((double)(lightLevelValue / (double)upTime) * 100);
						}

						if(value > 100) value = 100;

						detailedSeries.get(i).colors.add(defaultColors[deviceIndexColor]);
						detailedSeries.get(i).values.add(value);
					}

					ChartSeries totalSeries = new ChartSeries();
					totalSeries.colors.add(defaultColors[deviceIndexColor]);

					long totalAverage = deviceView.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == Long.MAX_VALUE ? Long.MAX_VALUE :
								deviceView.getParamValue(deviceView.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == 1 ?
								StatField.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP : StatField.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
					
					totalAverage = totalAverage == Long.MAX_VALUE ? 0 : totalAverage;
					// Same signed-byte reading as the total chart.
					totalAverage = totalAverage > 127 ? totalAverage - 256 : totalAverage;
					totalSeries.values.add(totalAverage);

					deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
					totalPowerSeries.add(totalSeries);
					

					deviceIndexColor++;
					if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
				}

				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "Average Temperature (Celcius)";

				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartViewTemp = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartViewTemp);
				

				ChartData sensorChartDataDetail = new ChartData();
				sensorChartDataDetail.xAxisName = "Temperature (Celcius)";
				sensorChartDataDetail.yAxisName = "Percentage of Time Since Startup (%)";

				detailsGraph.add("-30-");
				detailsGraph.add("-30 - -20");
				detailsGraph.add("-20 - -10");
				detailsGraph.add("-10 - 0");
				detailsGraph.add("0 - 10");
				detailsGraph.add("10 - 20");
				detailsGraph.add("20 - 30");
				detailsGraph.add("30 - 40");
				detailsGraph.add("40 - 50");
				detailsGraph.add("50 - 60");
				detailsGraph.add("60 - 70");
				detailsGraph.add("70 - 80");
				detailsGraph.add("80 - 90");
				detailsGraph.add("90 - 100");
				detailsGraph.add("100+");

				sensorChartDataDetail.labels = detailsGraph;
				sensorChartDataDetail.series = detailedSeries;

				ColumnChartView chartView = ColumnChartFactory.createChart(activity, sensorChartDataDetail);

				graph.removeAllViews();
				graph.addView(chartView);
			}

			// PIR counts draw a per-device chart only; a missing count draws 0 and blocks export.
			if(selectedGraph == 8){

				int deviceIndexColor = 0;
				for(DeviceView deviceView : views) {

					long numberOfDetections = deviceView.getParamValue(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
					if(numberOfDetections == Long.MAX_VALUE){
						numberOfDetections = 0;
						failTotalsStartup = true;
					}

					ChartSeries totalSeries = new ChartSeries();
					totalSeries.colors.add(defaultColors[deviceIndexColor]);
					totalSeries.values.add(numberOfDetections);

					deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
					totalPowerSeries.add(totalSeries);

					deviceIndexColor++;
					if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
				}

				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "PIR Detections (x)";
				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartView = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartView);
			}

			// Startup PIR counts, handled like graph 8.
			if(selectedGraph == 9){

				int deviceIndexColor = 0;
				for(DeviceView deviceView : views) {

					long numberOfDetections = deviceView.getParamValue(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
					if(numberOfDetections == Long.MAX_VALUE){
						numberOfDetections = 0;
						failTotalsStartup = true;
					}

					ChartSeries totalSeries = new ChartSeries();
					totalSeries.colors.add(defaultColors[deviceIndexColor]);
					totalSeries.values.add(numberOfDetections);

					deviceIdsGraph.add(Long.toString(deviceView.getDeviceId()));
					totalPowerSeries.add(totalSeries);

					deviceIndexColor++;
					if(deviceIndexColor >= defaultColors.length) deviceIndexColor = 0;
				}

				ChartData sensorChartData = new ChartData();
				sensorChartData.xAxisName = "Selected Devices";
				sensorChartData.yAxisName = "PIR Detections (x)";
				sensorChartData.labels = deviceIdsGraph;
				sensorChartData.series = totalPowerSeries;

				ColumnChartView chartView = ColumnChartFactory.createChart(activity, sensorChartData);

				graph2.removeAllViews();
				graph2.addView(chartView);
			}

			// Any missing value in the selected graph turns both icons into a toast. Otherwise
			// they export the lists built in this bind.
			if(failTotalsStartup){
				exportToExcelDisk.setOnClickListener(v -> onUnavailableGraphDiskClicked(v));

				exportToExcelEmail.setOnClickListener(v -> onUnavailableGraphEmailClicked(v));
			}else{
				// The same list objects under new names, captured for the lambdas; writeStatsCsv
				// reads them only when an icon is tapped.
				ArrayList<DeviceView> viewsCopy = views;
				ArrayList<String> deviceIdsGraphCopy = deviceIdsGraph;
				ArrayList<ChartSeries> ChartSeriesStartTotalPowerSeriesCopy = totalPowerSeries;
				ArrayList<String> detailsGraphCopy = detailsGraph;
				ArrayList<ChartSeries> detailedSeriesCopy = detailedSeries;

				exportToExcelDisk.setOnClickListener(v -> exportGraphFile(viewsCopy, deviceIdsGraphCopy,ChartSeriesStartTotalPowerSeriesCopy,
									 detailsGraphCopy, detailedSeriesCopy, v));
				exportToExcelEmail.setOnClickListener(v -> emailGraphFile(viewsCopy, deviceIdsGraphCopy,ChartSeriesStartTotalPowerSeriesCopy,
									 detailsGraphCopy, detailedSeriesCopy, v));
			}

			break;
		}
		}
		return view;
	}

	private void onKwhTotalClicked(View view) {
		// The overview row tap always shows total kWh, whatever graph is selected.
		fillKwhTotal();
	}

	private void onUnavailableOverviewDiskClicked(View view) {
		// Shown while the overview lacks a base value on some device; nothing is written.
		Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
	}
	
	private void onUnavailableOverviewEmailClicked(View view) {
		Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Copies the figure matching the current selection into each device's selected, info and
	 * status texts, then refreshes listeners and collapses the main panel.
	 */
	private void onGraphShowClicked(View view) {
		if(selectedGraph == 0) fillKwhTotal();
		if(selectedGraph == 1) fillKwhSinceStartup();
		if(selectedGraph == 2) fillOutputTotal();
		if(selectedGraph == 3) fillOutputSinceStartup();
		if(selectedGraph == 4) fillLightTotal();
		if(selectedGraph == 5) fillLightSinceStartup();
		if(selectedGraph == 6) fillTemperatureTotal();
		if(selectedGraph == 7) fillTemperatureSinceStartup();
		if(selectedGraph == 8) fillPirTotal();
		if(selectedGraph == 9) fillPirSinceStartup();
	}

	private void onUnavailableGraphDiskClicked(View view) {
		// Shown while the selected graph lacks a value on some device.
		Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
	}
	
	private void onUnavailableGraphEmailClicked(View view) {
		Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Writes each device's since-startup kWh, or N/A, into its own texts instead of into this
	 * list.
	 */
	private void fillKwhSinceStartup(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {
			boolean fail = false;
			long max_output = deviceView.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
			long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			long outputPercAverage = deviceView.getParamValue(StatField.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			double totalPower = 0;

			if (outputPercAverage == Long.MAX_VALUE || upTime == Long.MAX_VALUE || max_output == Long.MAX_VALUE)
				fail = true;

			if (!fail) {
				// Long arithmetic here, so the division by 100 truncates before 2 is added.
				// Example: 33 % of 100 W gives 3234/100 = 32, plus 2 = 34 W; over 600 min that is
				// 34*10/1000 = 0.34, shown as 0.3.
				long power = outputPercAverage * (max_output - 2) / 100 + 2;
				totalPower = power * (upTime / 60.0) / 1000.0;
			}

			// The same one-decimal figure goes into the selected text and, with a unit, into the
			// status text; the info text names what is shown.
			deviceView.setSelectedText(fail ? "N/A" : String.format("%.1f", totalPower));
			deviceView.setInfoText("kWh (Since startup):");

			deviceView.setStatusText(fail ? "N/A" : String.format("%.1f", totalPower) + " kWh");
		}

		// Listeners are told to refresh so the new device texts appear.
		MainApplication.notifyListenersRefresh();

		// The main fragment is looked up by its tag and collapsed only if present, so the device
		// list with the new texts is visible.
		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}
	
	/**
	 * Same as fillKwhSinceStartup but with total uptime and the total average output.
	 */
	private void fillKwhTotal(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {

			long upTime = deviceView.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			long outputPercAverage = deviceView.getParamValue(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			long max_output = deviceView.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);

			boolean fail = false;

			double totalPower = 0;
			if (outputPercAverage == Long.MAX_VALUE || max_output == Long.MAX_VALUE || upTime == Long.MAX_VALUE)
				fail = true;

			if (!fail) {
				// Example: 50 % of 100 W gives 4900/100 = 49, plus 2 = 51 W; over 600 min that is
				// 0.51, shown as 0.5.
				long power = outputPercAverage * (max_output - 2) / 100 + 2;
				totalPower = power * (upTime / 60.0) / 1000.0;
			}

			deviceView.setSelectedText(fail ? "N/A" : String.format("%.1f", totalPower));
			deviceView.setInfoText("kWh (Total):");

			deviceView.setStatusText(fail ? "N/A" : String.format("%.1f", totalPower) + " kWh");
		}

		MainApplication.notifyListenersRefresh();

		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}
	
	/**
	 * Writes each device's average total light level, converted by DeviceUtils.getPercent, as a
	 * whole number.
	 */
	private void fillLightTotal(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {

			long totalPower = 0;
			totalPower = deviceView.getParamValue(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
			
			boolean fail = false;
			if(totalPower == Long.MAX_VALUE){
				fail = true;
				totalPower = 0;
			}
			
			if(!fail){
				totalPower = DeviceUtils.getPercent(totalPower);
			}

			deviceView.setSelectedText(fail ? "N/A" : Long.toString(totalPower));
			deviceView.setInfoText("Light (Total):");

			deviceView.setStatusText(fail ? "N/A" : totalPower + "");
		}

		MainApplication.notifyListenersRefresh();

		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}
	
	/**
	 * Like fillLightTotal with the startup average; its info text comes from a string resource.
	 */
	private void fillLightSinceStartup(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {

			long totalPower = 0;
			totalPower = deviceView.getParamValue(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

			boolean fail = false;
			if(totalPower == Long.MAX_VALUE){
				fail = true;
				totalPower = 0;
			}
			
			if(!fail){
				totalPower = DeviceUtils.getPercent(totalPower);
			}

			deviceView.setSelectedText(fail ? "N/A" : Long.toString(totalPower));
			deviceView.setInfoText(activity.getString(R.string.light_startup));

			deviceView.setStatusText(fail ? "N/A" : totalPower + "");
		}

		MainApplication.notifyListenersRefresh();

		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}
	
	/**
	 * Writes the since-startup average output as a whole percent, with no conversion.
	 */
	private void fillOutputSinceStartup(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {

			long totalPower = 0;
			totalPower = deviceView.getParamValue(StatField.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			
			boolean fail = false;
			if(totalPower == Long.MAX_VALUE){
				fail = true;
				totalPower = 0;
			}

			deviceView.setSelectedText(fail ? "N/A" : Long.toString(totalPower));
			deviceView.setInfoText("Output % (Since startup):");

			deviceView.setStatusText(fail ? "N/A" : totalPower + "%");
		}

		MainApplication.notifyListenersRefresh();

		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}
	
	/**
	 * Writes the total average output as a whole percent.
	 */
	private void fillOutputTotal(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {

			long totalPower = 0;
			totalPower = deviceView.getParamValue(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

			boolean fail = false;
			if(totalPower == Long.MAX_VALUE){
				fail = true;
				totalPower = 0;
			}

			deviceView.setSelectedText(fail ? "N/A" : Long.toString(totalPower));
			deviceView.setInfoText("Output % (Total):");

			deviceView.setStatusText(fail ? "N/A" : totalPower + "%");
		}

		MainApplication.notifyListenersRefresh();

		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}
	
	/**
	 * Writes the since-startup PIR count followed by x.
	 */
	private void fillPirSinceStartup(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {

			long amountOfPir = 0;
			amountOfPir = deviceView.getParamValue(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

			boolean fail = false;
			if(amountOfPir == Long.MAX_VALUE){
				fail = true;
				amountOfPir = 0;
			}

			deviceView.setSelectedText(fail ? "N/A" : Long.toString(amountOfPir));
			deviceView.setInfoText("PIR detections (Since startup):");

			deviceView.setStatusText(fail ? "N/A" : amountOfPir + "x");
		}

		MainApplication.notifyListenersRefresh();

		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}
	
	/**
	 * Writes the total PIR count followed by x.
	 */
	private void fillPirTotal(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {

			long amountOfPir = 0;
			amountOfPir = deviceView.getParamValue(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

			boolean fail = false;
			if(amountOfPir == Long.MAX_VALUE){
				fail = true;
				amountOfPir = 0;
			}

			deviceView.setSelectedText(fail ? "N/A" : Long.toString(amountOfPir));
			deviceView.setInfoText("PIR detections (Total):");

			deviceView.setStatusText(fail ? "N/A" : amountOfPir + "x");
		}

		MainApplication.notifyListenersRefresh();

		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}
	
	/**
	 * Reads the LLTEMP average since startup and passes it through DeviceUtils.rawToPercent before
	 * display.
	 */
	private void fillTemperatureSinceStartup(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {

			long totalPower = 0;
			totalPower = deviceView.getParamValue(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
			
			boolean fail = false;
			if(totalPower == Long.MAX_VALUE){
				fail = true;
				totalPower = 0;
			}
			
			if(!fail){
				totalPower = DeviceUtils.rawToPercent(totalPower);
			}

			deviceView.setSelectedText(fail ? "N/A" : Long.toString(totalPower));
			deviceView.setInfoText("Temperature (Since startup):");

			deviceView.setStatusText(fail ? "N/A" : totalPower + " (Celcius)");
		}

		MainApplication.notifyListenersRefresh();

		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}
	
	/**
	 * Reads the total LLTEMP average and converts it the same way as the startup version.
	 */
	private void fillTemperatureTotal(){
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		for(DeviceView deviceView : views) {

			long totalPower = 0;
			totalPower = deviceView.getParamValue(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
			
			boolean fail = false;
			if(totalPower == Long.MAX_VALUE){
				fail = true;
				totalPower = 0;
			}
			
			if(!fail){
				totalPower = DeviceUtils.rawToPercent(totalPower);
			}

			deviceView.setSelectedText(fail ? "N/A" : Long.toString(totalPower));
			deviceView.setInfoText("Temperature (Total):");

			deviceView.setStatusText(fail ? "N/A" : totalPower + " (Celcius)");
		}

		MainApplication.notifyListenersRefresh();

		EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if(fragment != null) fragment.collapsePanel();
	}

	/**
	 * Writes one semicolon-separated file for the given graph index into the store folder, named
	 * by kind plus a ddMMyyyyHHmmss timestamp. Row i pairs deviceIds i with value 0 of totalSeries
	 * i and, for histogram kinds, with value i of each detail series. Returns null with a toast
	 * when storage is not mounted or the folder cannot be made, and null after logging on an
	 * IOException.
	 */
	private File writeStatsCsv(int selectedGraph, ArrayList<String> deviceIds, ArrayList<ChartSeries> totalSeries, ArrayList<String> detailLabels, ArrayList<ChartSeries> detailSeries) {

		File csvFile = null;
		FileWriter csv = null;

		// Compares with the literal value of Environment.MEDIA_MOUNTED.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			File folder = MainApplication.getBleStore().getFolder();

			// An existing folder is reused; otherwise mkdirs must succeed or nothing is written.
			if (folder.exists() || folder.mkdirs()) {
				try {

					// One Calendar instant is used for both the file name and the readout line, so
					// they always agree.
					final Calendar c = Calendar.getInstance();
					final DateFormat fileDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
					final DateFormat timeDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
					String fileName;

					if(selectedGraph == 0){
						fileName = "Power consumption total-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("Power consumption (Total uptime)").append("\n");
						// The label and the time are separate fields, so the time lands in the
						// second column.
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						header.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");
						csv.append(header.toString());

						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							// values.get(0) is the single column value getView stored for that
							// device.
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
							
							// The uptime column is read again from the live device by parsing the
							// id label back to a long; a device no longer known gives the Unknown
							// text.
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								csv.append("Unknown. Please readout using app.").append("\n");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.").append("\n");
								}else{
									csv.append(Long.toString(uptime)).append("\n");
								}
							}
						}						
					}
					
					if(selectedGraph == 1){
						fileName = "Power consumption since last startup-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("Power consumption (Since last startup)").append("\n");
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						header.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");
						csv.append(header.toString());

						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
							
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								csv.append("Unknown. Please readout using app.").append("\n");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.").append("\n");
								}else{
									csv.append(Long.toString(uptime)).append("\n");
								}
							}
						}						
					}

					if(selectedGraph == 2){
						fileName = "Output percentage total-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("Output percentage (Total uptime)").append("\n");
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						// The header ends with two separators, leaving an empty column before the
						// band labels.
						header.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";;");
						csv.append(header.toString());
						
						for(int i = 0; i < detailLabels.size(); i++){
							header = new StringBuilder();
							// Each band label is written as ="label" wrapped in CSV quotes, so
							// spreadsheet software shows it as text rather than turning labels
							// such as 1-10 into a date or a number.
							header.append("\"=\"\"").append(detailLabels.get(i)).append("\"\"\"").append(";");
							csv.append(header.toString()); 
						}
						
						header = new StringBuilder();
						header.append("\n");
						csv.append(header.toString());
						
						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
							
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								csv.append("Unknown. Please readout using app.");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.");
								}else{
									csv.append(Long.toString(uptime));
								}
							}
							
							// Same empty column as in the header, keeping band values under their
							// labels.
							csv.append(";;");
							
							for(int j = 0; j < detailLabels.size(); j++){
								// detailSeries j holds band j, and its value i belongs to device
								// i; the percent sign is written after each value.
								csv.append(Long.toString(detailSeries.get(j).values.get(i))).append("%").append(";");
							}
							
							header = new StringBuilder();
							header.append("\n");
							csv.append(header.toString());
						}
					}
					
					if(selectedGraph == 3){
						fileName = "Output percentage startup-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("Output percentage (Since startup)").append("\n");
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						header.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";;");
						csv.append(header.toString());
						
						for(int i = 0; i < detailLabels.size(); i++){
							header = new StringBuilder();
							header.append("\"=\"\"").append(detailLabels.get(i)).append("\"\"\"").append(";");
							csv.append(header.toString()); 
						}
						
						header = new StringBuilder();
						header.append("\n");
						csv.append(header.toString());
						
						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
							
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								csv.append("Unknown. Please readout using app.");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.");
								}else{
									csv.append(Long.toString(uptime));
								}
							}
							
							csv.append(";;");
							
							for(int j = 0; j < detailLabels.size(); j++){
								csv.append(Long.toString(detailSeries.get(j).values.get(i))).append("%").append(";");
							}
							
							header = new StringBuilder();
							header.append("\n");
							csv.append(header.toString());
						}
					}

					if(selectedGraph == 4){
						fileName = "Light level total-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("Light level (Total uptime)").append("\n");
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						header.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";;");
						csv.append(header.toString());
						
						for(int i = 0; i < detailLabels.size(); i++){
							header = new StringBuilder();
							header.append("\"=\"\"").append(detailLabels.get(i)).append("\"\"\"").append(";");
							csv.append(header.toString()); 
						}
						
						header = new StringBuilder();
						header.append("\n");
						csv.append(header.toString());
						
						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
							
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								csv.append("Unknown. Please readout using app.");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.");
								}else{
									csv.append(Long.toString(uptime));
								}
							}
							
							csv.append(";;");
							
							for(int j = 0; j < detailLabels.size(); j++){
								csv.append(Long.toString(detailSeries.get(j).values.get(i))).append("%").append(";");
							}
							
							header = new StringBuilder();
							header.append("\n");
							csv.append(header.toString());
						}
					}

					if(selectedGraph == 5){
						fileName = "Light level startup-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("Light level (Since last startup)").append("\n");
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						header.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";;");
						csv.append(header.toString());
						
						for(int i = 0; i < detailLabels.size(); i++){
							header = new StringBuilder();
							header.append("\"=\"\"").append(detailLabels.get(i)).append("\"\"\"").append(";");
							csv.append(header.toString()); 
						}
						
						header = new StringBuilder();
						header.append("\n");
						csv.append(header.toString());
						
						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
							
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								csv.append("Unknown. Please readout using app.");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.");
								}else{
									csv.append(Long.toString(uptime));
								}
							}
							
							csv.append(";;");
							
							for(int j = 0; j < detailLabels.size(); j++){
								csv.append(Long.toString(detailSeries.get(j).values.get(i))).append("%").append(";");
							}
							
							header = new StringBuilder();
							header.append("\n");
							csv.append(header.toString());
						}
					}

					if(selectedGraph == 6){
						fileName = "Temperature total-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("Temperature (Total uptime)").append("\n");
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						header.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";;");
						csv.append(header.toString());
						
						for(int i = 0; i < detailLabels.size(); i++){
							header = new StringBuilder();
							header.append("\"=\"\"").append(detailLabels.get(i)).append("\"\"\"").append(";");
							csv.append(header.toString()); 
						}
						
						header = new StringBuilder();
						header.append("\n");
						csv.append(header.toString());
						
						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
							
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								csv.append("Unknown. Please readout using app.");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.");
								}else{
									csv.append(Long.toString(uptime));
								}
							}
							
							csv.append(";;");
							
							for(int j = 0; j < detailLabels.size(); j++){
								csv.append(Long.toString(detailSeries.get(j).values.get(i))).append("%").append(";");
							}
							
							header = new StringBuilder();
							header.append("\n");
							csv.append(header.toString());
						}
					}

					if(selectedGraph == 7){
						fileName = "Temperature startup-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("Temperature (Since last startup)").append("\n");
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						header.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";;");
						csv.append(header.toString());
						
						for(int i = 0; i < detailLabels.size(); i++){
							header = new StringBuilder();
							header.append("\"=\"\"").append(detailLabels.get(i)).append("\"\"\"").append(";");
							csv.append(header.toString()); 
						}
						
						header = new StringBuilder();
						header.append("\n");
						csv.append(header.toString());
						
						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
							
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								csv.append("Unknown. Please readout using app.");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.");
								}else{
									csv.append(Long.toString(uptime));
								}
							}
							
							csv.append(";;");
							
							for(int j = 0; j < detailLabels.size(); j++){
								csv.append(Long.toString(detailSeries.get(j).values.get(i))).append("%").append(";");
							}
							
							header = new StringBuilder();
							header.append("\n");
							csv.append(header.toString());
						}
					}

					// PIR exports have no band columns, so each row ends after the uptime.
					if(selectedGraph == 8){
						fileName = "PIR detections total-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("PIR detections (Total uptime)").append("\n");
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						header.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");
						csv.append(header.toString());

						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
													
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								csv.append("Unknown. Please readout using app.");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.");
								}else{
									csv.append(Long.toString(uptime));
								}
							}
							
							csv.append("\n");
						}						
					}

					if(selectedGraph == 9){
						fileName = "PIR detections startup-" + fileDateFormat.format(c.getTime()) + ".csv";
						csvFile = new File(folder, fileName);
						csv = new FileWriter(csvFile);
						StringBuilder header = new StringBuilder();

						header.append("PIR detections (Since last startup)").append("\n");
						header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

						header.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");
						csv.append(header.toString());

						for(int i = 0; i < deviceIds.size(); i++){
							csv.append(deviceIds.get(i)).append(";");
							csv.append(Long.toString(totalSeries.get(i).values.get(0))).append(";");
													
							DeviceView dv = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
							if(dv == null){
								// For this kind each uptime branch ends its own row with a
								// newline, instead of one shared newline after the lookup.
								csv.append("Unknown. Please readout using app.").append("\n");
							}else{
								long uptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
								if(uptime == Long.MAX_VALUE){
									csv.append("Unknown. Please readout using app.").append("\n");
								}else{
									csv.append(Long.toString(uptime)).append("\n");
								}
							}
						}						
					}
						
					// csv stays null when the index matched no branch; csvFile is then null too,
					// and the caller reports failure.
					if (csv != null) {
						csv.flush();
						csv.close();
					}

				} catch (IOException e) {
					// A write error drops the file reference, so callers show their error toast
					// instead of a path.
					e.printStackTrace();
					Logger.warn("Cannot write to Logfile");
					return null;
				}
			} else {
				Logger.warn("Cannot create folder to save to");
				// Both refusal paths report the same text to the user; only the log tells them
				// apart.
				Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
				return null;
			}
		} else {
			Logger.warn("Cannot create folder to save to");
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return null;
		}
		return csvFile;
	}
	
	/**
	 * Static entry for the overview's disk icon; it forwards to the instance method of the given
	 * adapter.
	 */
	public static void exportGraphDetailsFor(StatisticsAdapter statisticsAdapter, ArrayList<DeviceView> views, double totalKwhCopy, double totalUpTimecopy,
										long kwhReductionFixedCopy, double differenceFixedCopy, int fixedkWh, long kwhReductionMax400Copy, double difference400Copy, View v) {
		statisticsAdapter.exportGraphDetails(views, totalKwhCopy, totalUpTimecopy, kwhReductionFixedCopy, differenceFixedCopy, fixedkWh, kwhReductionMax400Copy, difference400Copy, v);
	}

	private void exportGraphDetails(ArrayList<DeviceView> views, double totalKwhCopy, double totalUpTimecopy,
									long kwhReductionFixedCopy, double differenceFixedCopy, int fixedkWhCopy, long kwhReductionMax400Copy, double difference400Copy, View view) {

		// Export needs EXPORT_STATS on every device; the first one without it stops the check.
		boolean enabled = true;
		for(DeviceView device: views){
			if(!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS)){
				enabled = false;
				break;
			}
		}

		if(!enabled){
			// Both dialog buttons only close it; nothing is exported.
			new AlertDialog.Builder(activity)
				.setTitle("Statistics package missing.")
				.setMessage("Please enable the statistics package for all devices.")
				.setPositiveButton("Ok", (dialog, which) -> ignoreMissingPackageOkGraph(dialog, which))
				.setNeutralButton("Cancel", null)
				.show();

			return;
		}

		// The int comparison wattage is passed as a double, so the overview headers print it as,
		// for example, 400.0.
		File f = writeOverviewCsv(totalKwhCopy, totalUpTimecopy, kwhReductionFixedCopy, differenceFixedCopy, fixedkWhCopy, kwhReductionMax400Copy, difference400Copy);
		if(f != null){
			// Names the folder, not the file, since the name holds a timestamp.
			Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Positive-button handlers for the four missing-package dialogs; each is empty, so the dialog
	 * just closes.
	 */
	private static void ignoreMissingPackageOkGraph(DialogInterface dialog, int which) {
	}

	private static void ignoreMissingPackageOkFile(DialogInterface dialog, int which) {
	}

	private static void ignoreMissingPackageOkStats(DialogInterface dialog, int which) {
	}

	private static void ignoreMissingPackageOkExport(DialogInterface dialog, int which) {
	}

	/**
	 * Same check and overview file as exportGraphDetails, but the file is shared through a mail
	 * chooser instead of only saved.
	 */
	private void emailGraphDetails(ArrayList<DeviceView> views, double totalKwhCopy, double totalUpTimecopy,
								   long kwhReductionFixedCopy, double differenceFixedCopy, int fixedkWhCopy, long kwhReductionMax400Copy, double difference400Copy, View view) {

		boolean enabled = true;
		for(DeviceView device: views){
			if(!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS)){
				enabled = false;
				break;
			}
		}

		if(!enabled){
			new AlertDialog.Builder(activity)
				.setTitle("Statistics package missing.")
				.setMessage("Please enable the statistics package for all devices.")
				.setPositiveButton("Ok", (dialog, which) -> ignoreMissingPackageOkExport(dialog, which))
				.setNeutralButton("Cancel", null)
				.show();

			return;
		}

		File f = writeOverviewCsv(totalKwhCopy, totalUpTimecopy, kwhReductionFixedCopy, differenceFixedCopy, fixedkWhCopy, kwhReductionMax400Copy, difference400Copy);

		if(f != null) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type limits the chooser to apps that handle mail.
			intent.setType("message/rfc822");

			intent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
			intent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

			// A content URI from the app's FileProvider authority is attached, because the
			// receiving app cannot read the raw file path in the store folder.
			Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", f);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			try {
				activity.startActivity(Intent.createChooser(intent, "Send mail..."));
			} catch (ActivityNotFoundException ex) {
				// Shown when no app can handle the send intent.
				Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The parameter named detailsGraph receives the device id labels and detailsGraphStats the
	 * band labels, in the order getView passes them.
	 */
	private void emailGraphFile(ArrayList<DeviceView> views, ArrayList<String> detailsGraph, ArrayList<ChartSeries> detailsSerieTotal,
								 ArrayList<String> detailsGraphStats, ArrayList<ChartSeries> detailsSerieStats, View view) {

		boolean enabled = true;
		for(DeviceView device: views){
			if(!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS)){
				enabled = false;
				break;
			}
		}

		if(!enabled){
			new AlertDialog.Builder(activity)
				.setTitle("Statistics package missing.")
				.setMessage("Please enable the statistics package for all devices.")
				.setPositiveButton("Ok", (dialog, which) -> ignoreMissingPackageOkStats(dialog, which))
				.setNeutralButton("Cancel", null)
				.show();

			return;
		}

		// Uses selectedGraph as it is when the icon is tapped, which matches the lists because a
		// selection change rebinds the row and rewires the icon.
		File f = writeStatsCsv(selectedGraph, detailsGraph, detailsSerieTotal, detailsGraphStats, detailsSerieStats);

		if(f != null) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");

			intent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
			intent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

			Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", f);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			try {
				activity.startActivity(Intent.createChooser(intent, "Send mail..."));
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Saves the graph file without sharing; otherwise the same as emailGraphFile.
	 */
	private void exportGraphFile(ArrayList<DeviceView> views, ArrayList<String> detailsGraph, ArrayList<ChartSeries> detailsSerieTotal,
								 ArrayList<String> detailsGraphStats, ArrayList<ChartSeries> detailsSerieStats, View view) {

		boolean enabled = true;
		for(DeviceView device: views){
			if(!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS)){
				enabled = false;
				break;
			}
		}

		if(!enabled){
			new AlertDialog.Builder(activity)
				.setTitle("Statistics package missing.")
				.setMessage("Please enable the statistics package for all devices.")
				.setPositiveButton("Ok", (dialog, which) -> ignoreMissingPackageOkFile(dialog, which))
				.setNeutralButton("Cancel", null)
				.show();

			return;
		}

		File f = writeStatsCsv(selectedGraph, detailsGraph, detailsSerieTotal, detailsGraphStats, detailsSerieStats);

		if(f != null){
			Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Writes the overview figures computed by getView, plus a device count and id list from the
	 * network as it is now, into one CSV file.
	 */
	private File writeOverviewCsv(double totalKwhCopy, double totalUpTimecopy, long kwhReductionFixedCopy, double differenceFixedCopy, double compareKwhCopy, long kwhReductionMax400Copy, double difference400Copy) {
		ArrayList<DeviceView> views = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)){
			views.add(MainApplication.getDevice(id));
		}

		File csvFile = null;
		FileWriter csv = null;

		if ("mounted".equals(Environment.getExternalStorageState())) {
			File folder = MainApplication.getBleStore().getFolder();

			if (folder.exists() || folder.mkdirs()) {
				try {
					final Calendar c = Calendar.getInstance();
					final DateFormat fileDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
					final DateFormat timeDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
					final String fileName = "Power consumption total overview-" + fileDateFormat.format(c.getTime()) + ".csv";

					csvFile = new File(folder, fileName);
					csv = new FileWriter(csvFile);

					StringBuilder header = new StringBuilder();

					header.append("Power consumption overview").append("\n");
					
					// The count comes from the rebuilt list, so it can differ from the list the
					// figures were computed for if devices changed since.
					header.append("Number of devices: ").append(";").append(Integer.toString(views.size())).append("\n");
					header.append("Time of readout: ").append(";").append(timeDateFormat.format(c.getTime())).append("\n").append("\n");

					// Columns three to five refer to savings against full max power and six to
					// eight to the comparison wattage, printed with the passed double.
					header.append("Combined Average Consumption (Watt)").append(";")
						  .append("Total Uptime (h)").append(";")
						  .append("Total power consumption (kWh)").append(";")
						  .append("Saved by dimming (%)").append(";")
						  .append("CO2 reduction by dimming (kg)").append(";")
						  .append("Money saved by dimming, 12 cent/kWh (euro)").append(";")
						  .append("Saved vs ").append(Double.toString(compareKwhCopy)).append("W (%)").append(";")
						  .append("CO2 reduction vs ").append(Double.toString(compareKwhCopy)).append(" W (kg)").append(";")
						  .append("Money saved vs ").append(Double.toString(compareKwhCopy)).append("W, 12 cent/kWh (euro)").append(";")
						  .append("\n");

					csv.append(header.toString());

					StringBuilder line = new StringBuilder();
					// The first column recomputes average wattage as in getView. The full-power
					// difference feeds the two dimming columns and the comparison difference the
					// last three, each multiplied by 0.689551 for kg or 0.12 for euro and
					// truncated. Example: 100 kWh gives 68 kg and 12 euro.
					line.append(String.format("%.1f", (totalKwhCopy / totalUpTimecopy * 1000.0))).append(";")
						.append(String.format("%.1f", (totalUpTimecopy))).append(";")
						.append(String.format("%.1f", (totalKwhCopy))).append(";")
						.append(Long.toString(kwhReductionFixedCopy)).append(";")
						.append(Long.toString((long)(differenceFixedCopy * 0.689551))).append(";")
						.append(Long.toString((long)(differenceFixedCopy * 0.12))).append(";")
				        .append(Long.toString(kwhReductionMax400Copy)).append(";")
						.append(Long.toString((long)(difference400Copy * 0.689551))).append(";")
						.append(Long.toString((long)(difference400Copy * 0.12))).append(";")
						.append("\n").append("\n");
					csv.append(line.toString());

					StringBuilder devices = new StringBuilder();

					devices.append("List of devices: ").append("\n");
					// One device id per line, in network order.
					for (int i = 0; i < views.size(); i++) {
						devices.append(Long.toString(views.get(i).getDeviceId())).append("\n");
					}
					csv.append(devices.toString());

					// Flushed and closed only after every part is written; an IOException before
					// this returns null.
					csv.flush();
					csv.close();

				} catch (IOException e) {
					e.printStackTrace();
					Logger.warn("Cannot write to Logfile");
					return null;
				}
			} else {
				Logger.warn("Cannot create folder to save to");
				Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
				return null;
			}
		} else {
			Logger.warn("Cannot create folder to save to");
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return null;
		}
		return csvFile;
	}
}

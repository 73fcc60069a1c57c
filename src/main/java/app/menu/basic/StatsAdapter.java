/*
 * Backs a four-row statistics list (Overview header, energy overview row, Graphs header, chart
 * row) for the devices whose ids MainApplication.getDeviceIdsForNetwork(true) returns. Each row's
 * position doubles as its view type. getView reads cached parameter values from each DeviceView,
 * treats Long.MAX_VALUE as not yet read, and turns them into overview totals or column charts
 * chosen by selectedGraph. fetchData asks the tag store to download the parameters that selection
 * needs, and the spinner changes selectedGraph and triggers a redraw. Export icons write the
 * values just rendered to a semicolon-separated CSV, optionally shared through a mail chooser, and
 * tapping a row copies one statistic into every device's texts.
 */
package app.menu.basic;

import app.chart.ColumnChartFactory;
import app.chart.ColumnChartFactory.ChartData;
import app.chart.ColumnChartFactory.ChartSeries;
import app.data.DownloadManager;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.eos.params2.InfoParam;
import app.eos.params2.StatKey;
import app.ui.EosControlFragment;
import app.ui3.SettingsListAdapter;
import app.util.DeviceUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

import log.Logger;

/**
 * State is kept per adapter instance: selectedGraph survives view recycling, and lastDevices
 * remembers the device list seen by the previous getView call, which is the list fetchData later
 * downloads for.
 */
public class StatsAdapter extends SettingsListAdapter
{
	/**
	 * Row kinds; each value picks the layout inflated and the branch of getView that fills it.
	 */
	private enum ItemType { HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM }

	/**
	 * Taken once when the adapter is built; every inflation, toast, resource lookup and chooser
	 * start in this class goes through this one activity instance.
	 */
	private final EosManagerMainActivity activity = MainApplication.getEosManagerActivity();
	/**
	 * Fixed row layout indexed by list position: 0 and 2 are headers, 1 the overview, 3 the graph
	 * row. getView indexes it directly with the position, so getCount must never report more than
	 * its four entries.
	 */
	private final ItemType[] itemTypes = new ItemType[] {
			ItemType.HEADER_ITEM, ItemType.OVERVIEW_ITEM,
			ItemType.HEADER_ITEM, ItemType.GRAPH_ITEM };
	/**
	 * Only its length is read, by getViewTypeCount and getCount; the four null entries line up
	 * with the four rows in itemTypes.
	 */
	private final StatKey[] itemSlots = new StatKey[] { null, null, null, null };
	/**
	 * Index into the spinner's eight entries, 0 to 7: even values are totals and odd ones
	 * since-startup, in pairs kWh, output %, temperature, PIR. It selects the chart built in
	 * getView, the parameters fetchData requests, the statistic refreshSelectedStat pushes to
	 * devices, and, after remapping, the CSV layout used for export.
	 */
	private int selectedGraph = 0;

	/**
	 * Device list from the previous getView call; fetchData downloads for exactly these devices,
	 * so before the first getView it holds no devices.
	 */
	private ArrayList<DeviceView> lastDevices = new ArrayList<>();

	public StatsAdapter()
	{
		UserLevel level = MainApplication.getUserStore().level;
		if ( level != UserLevel.NOT_REGISTERED )
		{
		}
	}



	@Override
	public void upload()
	{

	}

	@Override
	public boolean isLoading()
	{
		return false;
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		return true;
	}

	/**
	 * Every row, headers included, reports itself enabled; actual clicks are handled by listeners
	 * set on each row's inner layout and export icons rather than by the list.
	 */
	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}




	@Override
	public void clearValues()
	{
	}

	@Override
	public int getSetCount()
	{
		return 0;
	}


	/**
	 * Tapping the overview row always shows total kWh per device, whatever graph the spinner has
	 * selected.
	 */
	private void onOverviewItemClicked(View view)
	{
			setKwhTotal();

	}

	/**
	 * Bound to the graph row's disk icon when some device lacks a value the chart needs, so no
	 * partial CSV is written.
	 */
	private void onGraphExportUnavailable(View view)
	{
			Toast.makeText(activity, "Not all information available. Please get data first.",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Mail counterpart bound under the same condition; it writes no file and starts no mail app.
	 */
	private void onGraphEmailUnavailable(View view)
	{
		Toast.makeText(activity, "Not all information available. Please get data first.",
				Toast.LENGTH_SHORT).show();
	}


	/**
	 * Writes the graph row's chart data to CSV and reports the outcome; labels and series are the
	 * lists built in the same getView pass, so the file matches what was drawn.
	 */
	private void saveGraphCsvAndToast(ArrayList<String> labels, ArrayList<ColumnChartFactory.ChartSeries> series,
									  ArrayList<String> xlabels, ArrayList<ColumnChartFactory.ChartSeries> series2, View view)
	{
		// Graphs 4-7 (temperature, PIR) use the CSV layouts 6-9
		int nCsvType = selectedGraph >= 4 ? selectedGraph + 2 : selectedGraph;
		// Example: selectedGraph 5 gives 7, the since-startup temperature layout, while 0 to 3 map
		// to themselves. A null result covers a missing folder, an IOException or no matching
		// layout; when the folder cannot be made writeGraphCsv has already shown its own toast, so
		// that case shows two toasts.
		File logfile = writeGraphCsv(nCsvType, labels, series, xlabels, series2);
		if ( logfile != null )
			Toast.makeText(activity, "Graph details written to "+MainApplication.getBleStore().getFolder(),
					Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
	}



	/**
	 * Same export as saveGraphCsvAndToast, then hands the written file to a mail app instead of
	 * only toasting.
	 */
	private void sendGraphCsvByEmail(ArrayList<String> labels, ArrayList<ColumnChartFactory.ChartSeries> series,
									 ArrayList<String> xlabels, ArrayList<ColumnChartFactory.ChartSeries> series2, View view)
	{
		// Graphs 4-7 (temperature, PIR) use the CSV layouts 6-9
		int nCsvType = selectedGraph >= 4 ? selectedGraph + 2 : selectedGraph;
		File logfile = writeGraphCsv(nCsvType, labels, series, xlabels, series2);
		if ( logfile == null )
		{
			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// ACTION_SEND with the message/rfc822 type narrows the chooser to apps that handle
			// mail-like content; subject and body are fixed strings.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
			intent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

			// The file is shared as a content URI from FileProvider; the authority string has to
			// match a provider declared in the app manifest and the file must lie under a path
			// that provider exposes, otherwise getUriForFile fails with an exception.
			Uri u = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", logfile);
			intent.putExtra(Intent.EXTRA_STREAM, u);
			// startActivity throws ActivityNotFoundException when no app can take the intent;
			// catching it turns that case into a toast instead of a crash.
			try {
				activity.startActivity(Intent.createChooser(intent, "Send mail..."));
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Downloads from every device in lastDevices the statistics the current graph needs, after a
	 * user-level check.
	 */
	@Override
	public void fetchData(boolean b)
	{
		UserLevel level = MainApplication.getUserStore().level;
		// Compares enum ordinals, so OBSERVER and every level declared after it in UserLevel may
		// read; earlier levels get a toast and nothing is requested.
		if ( level.ordinal() < UserLevel.OBSERVER.ordinal() )
		{
			Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
			return;
		}
		// Each branch below lists one graph's own keys and then the same five common keys (total
		// uptime, time since startup, total average kWh, total average output %, maximum output
		// power), so the overview row's inputs are refreshed whichever graph is selected. An
		// observer has no graph row, so the spinner cannot move selectedGraph away from 0 while
		// that level holds.
		ArrayList<DeviceParam> params = new ArrayList<>();

		// kWh (Total) is computed in getView from total average output %, maximum power and total
		// uptime, all of which are among the common keys.
		if (selectedGraph == 0) {
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
		}

		// kWh (Startup) adds the since-startup averages; getView uses the since-startup output %
		// together with time since startup.
		if (selectedGraph == 1) {
			params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
		}

		// Output % (Total): total uptime first, then the twelve band minute counters in order from
		// the 0 % band to the 100 % band, the same order getView reads them into the twelve band
		// series.
		if (selectedGraph == 2) {
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
		}

		// Since-startup twin of graph 2: time since startup is the denominator in getView, and the
		// band counters are the since-startup ones.
		if (selectedGraph == 3) {
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
		}

		// Temperature (Total): the fifteen bucket counters, named by raw-value range, in the order
		// getView charts them, plus the total average raw temperature.
		if (selectedGraph == 4) {
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);
			params.add(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL);
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
		}

		if (selectedGraph == 5) {
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP);
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
		}

		// PIR graphs need only the detection counter on top of the common keys.
		if (selectedGraph == 6) {
			params.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
		}

		if (selectedGraph == 7) {
			params.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
			params.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
			params.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
		}

		// The request goes to the tag store together with deviceListener, which receives its
		// progress callbacks; the boolean argument is forwarded unchanged.
		MainApplication.getTagStore().start(lastDevices, params, deviceListener, b);
	}

	/**
	 * One view type per position, matching getItemViewType, so a recycled view always comes back
	 * at the same row and keeps the layout inflated for it.
	 */
	@Override
	public int getViewTypeCount()
	{
		return itemSlots.length;
	}


	/**
	 * Writes each device's energy since startup into its selected, info and status texts, then
	 * refreshes listeners and collapses the main panel.
	 */
	private void setKwhSinceStartup()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for ( Long id : deviceIds )
			devices.add(MainApplication.getDevice(id));
		for ( DeviceView device : devices )
		{
			// Long.MAX_VALUE marks a parameter not yet read; if any of the three is unread, the
			// device shows N/A.
			long val1 = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			long val2 = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
			long val3 = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
			// Estimated draw in whole watts: a 2 W floor plus the average percentage of the
			// remaining power, with integer division truncating. Example: 100 W maximum at 50 %
			// gives 2 + 98*50/100 = 51 W. It is computed before the unread check but only used
			// once that check passes.
			long watt = 2 + (val2-2)*val1/100;
			String status = "N/A";
			if ( val1 == Long.MAX_VALUE || val3 == Long.MAX_VALUE || val2 == Long.MAX_VALUE )
			{
				device.setSelectedText("N/A");
				device.setInfoText("kWh (Since startup):");
			}
			else
			{
				// Minutes to hours, times watts, over 1000. Example: 51 W over 600 minutes is 10 h
				// and 510 Wh, shown as 0.5 kWh with one decimal in the default locale.
				double fUptimeH = ((double) val3) / 60.0;
				double fWatt = ((double) watt);
				double fWattH = fUptimeH * fWatt;
				double fKwh = fWattH / 1000.0;
				device.setSelectedText(String.format("%.1f", fKwh));
				device.setInfoText("kWh (Since startup):");
				status = String.format("%.1f", fKwh) + " kWh";
			}
			// Status is set in both branches, staying N/A when a value is missing.
			device.setStatusText(status);
		}
		// Listeners are told to redraw first; then the main fragment, looked up by its tag,
		// collapses its panel if the fragment exists.
		MainApplication.notifyListenersRefresh();
		EosControlFragment fragment = (EosControlFragment)
				MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if ( fragment != null )
			fragment.collapsePanel();
	}

	/**
	 * Same calculation as setKwhTotal's since-startup twin but with total uptime and total average
	 * output; the locals are ordered differently here, val2 being uptime and val3 maximum power.
	 */
	private void setKwhTotal()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for ( Long id : deviceIds )
			devices.add(MainApplication.getDevice(id));
		for ( DeviceView device : devices )
		{
			long val1 = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			long val2 = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
			long val3 = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
			// Example: 60 W maximum at 25 % gives 2 + 58*25/100 = 2 + 14 = 16 W, since 1450/100
			// truncates to 14.
			long watt = 2 + (val3-2)*val1/100;
			String status = "N/A";
			if ( val1 == Long.MAX_VALUE || val2 == Long.MAX_VALUE || val3 == Long.MAX_VALUE )
			{
				device.setSelectedText("N/A");
				device.setInfoText("kWh (Total):");
			}
			else
			{
				double fUptimeH = ((double) val2) / 60.0;
				double fWatt = ((double) watt);
				double fWattH = fUptimeH * fWatt;
				double fKwh = fWattH / 1000.0;
				device.setSelectedText(String.format("%.1f", fKwh));
				device.setInfoText("kWh (Total):");
				status = String.format("%.1f", fKwh) + " kWh";
			}
			device.setStatusText(status);
		}
		MainApplication.notifyListenersRefresh();
		EosControlFragment fragment = (EosControlFragment)
				MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if ( fragment != null )
			fragment.collapsePanel();
	}



	/**
	 * Shows the average output percentage since startup as the device's selected text and status,
	 * so a value of 35 becomes 35 and 35%.
	 */
	private void setOutputPercentSinceStartup()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for ( Long id : deviceIds )
			devices.add(MainApplication.getDevice(id));
		for ( DeviceView device : devices )
		{
			long nVal = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			String status = "N/A";
			if ( nVal == Long.MAX_VALUE )
			{
				device.setSelectedText("N/A");
				device.setInfoText("Output % (Since startup):");
			}
			else
			{
				device.setSelectedText(Long.toString(nVal));
				device.setInfoText("Output % (Since startup):");
				status = nVal + "%";
			}
			device.setStatusText(status);
		}
		MainApplication.notifyListenersRefresh();
		EosControlFragment fragment = (EosControlFragment)
				MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if ( fragment != null )
			fragment.collapsePanel();
	}

	/**
	 * Total-uptime counterpart of setOutputPercentSinceStartup, reading the total average output
	 * percentage.
	 */
	private void setOutputPercentTotal()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for ( Long id : deviceIds )
			devices.add(MainApplication.getDevice(id));
		for ( DeviceView device : devices )
		{
			long nVal = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			String status = "N/A";
			if ( nVal == Long.MAX_VALUE )
			{
				device.setSelectedText("N/A");
				device.setInfoText("Output % (Total):");
			}
			else
			{
				device.setSelectedText(Long.toString(nVal));
				device.setInfoText("Output % (Total):");
				status = nVal + "%";
			}
			device.setStatusText(status);
		}
		MainApplication.notifyListenersRefresh();
		EosControlFragment fragment = (EosControlFragment)
				MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if ( fragment != null )
			fragment.collapsePanel();
	}

	/**
	 * PIR counts are shown unchanged, with an x suffix in the status, so 12 becomes 12x.
	 */
	private void setPirSinceStartup()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for ( Long id : deviceIds )
			devices.add(MainApplication.getDevice(id));
		for ( DeviceView device : devices )
		{
			long nVal = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
			String status = "N/A";
			if ( nVal == Long.MAX_VALUE )
			{
				device.setSelectedText("N/A");
				device.setInfoText("PIR detections (Since startup):");
			}
			else
			{
				device.setSelectedText(Long.toString(nVal));
				device.setInfoText("PIR detections (Since startup):");
				status = nVal + "x";
			}
			device.setStatusText(status);
		}
		MainApplication.notifyListenersRefresh();
		EosControlFragment fragment = (EosControlFragment)
				MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if ( fragment != null )
			fragment.collapsePanel();

	}

	/**
	 * Total counterpart of setPirSinceStartup, reading the total detection counter.
	 */
	private void setPirTotal()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for ( Long id : deviceIds )
			devices.add(MainApplication.getDevice(id));
		for ( DeviceView device : devices )
		{
			long nVal = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
			String status = "N/A";
			if ( nVal == Long.MAX_VALUE )
			{
				device.setSelectedText("N/A");
				device.setInfoText("PIR detections (Total):");
			}
			else
			{
				device.setSelectedText(Long.toString(nVal));
				device.setInfoText("PIR detections (Total):");
				status = nVal + "x";
			}
			device.setStatusText(status);
		}
		MainApplication.notifyListenersRefresh();
		EosControlFragment fragment = (EosControlFragment)
				MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if ( fragment != null )
			fragment.collapsePanel();
	}

	/**
	 * The raw average temperature passes through DeviceUtils.rawToPercent before display; only
	 * read values are converted, because the unread marker is checked first.
	 */
	private void setTemperatureSinceStartup()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for ( Long id : deviceIds )
			devices.add(MainApplication.getDevice(id));
		for ( DeviceView device : devices )
		{
			long nVal = device.getParamValue(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP);
			String status = "N/A";
			if ( nVal == Long.MAX_VALUE )
			{
				device.setSelectedText("N/A");
				device.setInfoText("Temperature (Since startup):");
			}
			else
			{
				nVal = DeviceUtils.rawToPercent(nVal);
				device.setSelectedText(Long.toString(nVal));
				device.setInfoText("Temperature (Since startup):");
				status = nVal + " (Celcius)";
			}
			device.setStatusText(status);
		}
		MainApplication.notifyListenersRefresh();
		EosControlFragment fragment = (EosControlFragment)
				MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if ( fragment != null )
			fragment.collapsePanel();

	}

	/**
	 * Same as setTemperatureSinceStartup but for the total average temperature.
	 */
	private void setTemperatureTotal()
	{
		ArrayList<DeviceView> devices = new ArrayList<>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for ( Long id : deviceIds )
			devices.add(MainApplication.getDevice(id));
		for ( DeviceView device : devices )
		{
			long nVal = device.getParamValue(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL);
			String status = "N/A";
			if ( nVal == Long.MAX_VALUE )
			{
				device.setSelectedText("N/A");
				device.setInfoText("Temperature (Total):");
			}
			else
			{
				nVal = DeviceUtils.rawToPercent(nVal);
				device.setSelectedText(Long.toString(nVal));
				device.setInfoText("Temperature (Total):");
				status = nVal + " (Celcius)";
			}
			device.setStatusText(status);
		}
		MainApplication.notifyListenersRefresh();
		EosControlFragment fragment = (EosControlFragment)
				MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
		if ( fragment != null )
			fragment.collapsePanel();

	}

	/**
	 * Builds the row at position; every call re-reads the device list and recomputes totals and
	 * charts from the devices' current parameter values, nothing is cached between calls.
	 */
	@Override
	public View getView(int position, View itemView, ViewGroup parent)
	{
		// Devices come fresh from the network id list in its order; that order sets chart label
		// order and color assignment.
		ArrayList<DeviceView> devices = new ArrayList<>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for (Long id : deviceIds)
			devices.add(MainApplication.getDevice(id));
		// ArrayList.equals compares element by element, so a reordered, grown or shrunk list also
		// counts as a change and calls clearValues.
		if (lastDevices == null || !lastDevices.equals(devices))
		{
			clearValues();
		}
		// Kept for the next comparison and as the device list fetchData downloads for.
		lastDevices = devices;

		// Position indexes itemTypes directly; only positions 0 to 3 are valid.
		ItemType type = itemTypes[position];
		switch (type)
		{
			case HEADER_ITEM:
			{
				// Header text is set only when inflating; because the view type equals the
				// position, a recycled header view was inflated for this very position and already
				// holds the right text.
				if (itemView == null)
				{
					LayoutInflater inflater = activity.getLayoutInflater();
					itemView = inflater.inflate(R.layout.listview_header, parent, false);

					TextView view = itemView.findViewById(R.id.lv_item_header);
					String text = "";
					if (position == 2)
						text = "Graphs";
					else if (position == 0)
						text = "Overview";

					view.setText(text);
				}
				break;
			}
			case OVERVIEW_ITEM:
			{
				if (itemView == null)
				{
					LayoutInflater inflater = activity.getLayoutInflater();
					itemView = inflater.inflate(R.layout.listview_item_stats, parent, false);
				}

				RelativeLayout rlItem = itemView.findViewById(R.id.item_layout);
				// A new lambda is attached on every bind, replacing the previous one on the
				// recycled view.
				rlItem.setOnClickListener((v) -> onOverviewItemClicked(v));

				EditText compareEdit = itemView.findViewById(R.id.stat_kwh_compare_edit);
				// Compare power in watts for the saving-versus-fixed-power figures; empty or
				// non-numeric input falls back to 400, writes 400 back into the field and shows a
				// toast. Input such as 5000000000 overflows int and takes the same path.
				int comparePower = 400;
				try
				{
					comparePower = Integer.parseInt(compareEdit.getText().toString());
				}
				catch (NumberFormatException e)
				{
					compareEdit.setText("400");
					e.printStackTrace();
					Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
				}

				ImageView imgWatt = itemView.findViewById(R.id.stat_watt_image);
				ImageView imgUptime = itemView.findViewById(R.id.stat_uptime_image);
				ImageView imgKwhReduc = itemView.findViewById(R.id.stat_kwh_reduction_image);
				ImageView imgCo2Reduc = itemView.findViewById(R.id.stat_c02_reduction_image);
				ImageView imgMoneyReduc = itemView.findViewById(R.id.stat_money_reduction_image);


			// The export icons use the same ids as on the graph row layout; they are made visible
			// on every bind and get their click listeners at the end of this case.
			ImageView graphExportDisk = itemView.findViewById(R.id.graph_export_disk);
			graphExportDisk.setVisibility(View.VISIBLE);

				ImageView graphExportEmail = itemView.findViewById(R.id.graph_export_email);
				graphExportEmail.setVisibility(View.VISIBLE);



				imgWatt.setImageResource(R.drawable.total_kwh);
				imgUptime.setImageResource(R.drawable.total_uptime);
				imgKwhReduc.setImageResource(R.drawable.kwh_reduction);
				imgCo2Reduc.setImageResource(R.drawable.co2_reduction);
				imgMoneyReduc.setImageResource(R.drawable.money_reduction);

				TextView tvWatt = itemView.findViewById(R.id.stat_watt_value);
				TextView tvUptime = itemView.findViewById(R.id.stat_uptime_value);
				TextView tvKwh = itemView.findViewById(R.id.stat_kwh_value);
				TextView tvKwhReduc = itemView.findViewById(R.id.stat_kwh_reduction_value);
				TextView tvCo2Reduc = itemView.findViewById(R.id.stat_c02_reduction_value);
				TextView tvMoneyReduc = itemView.findViewById(R.id.stat_money_reduction_value);

				// Running totals: fTotalKwh is estimated energy, fTotalUptime hours,
				// fTotalReducKwh the energy at full maximum power, and fTotalAvgWatt, despite its
				// name, the kWh the compare power would have used over the same hours.
				double fTotalKwh = 0.0;
				double fTotalUptime = 0.0;
				double fTotalAvgWatt = 0.0;
				double fTotalReducKwh = 0.0;

				// Stays true only if every device has all three values; the first missing one ends
				// the loop, and the partly summed totals are then not shown because the N/A branch
				// ignores them.
				boolean bAllHaveValues = true;
				for (DeviceView device : devices)
				{
					long nOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					long nUptimeMin = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
					long nMaxOutputW = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
					double fUptimeH = ((double) nUptimeMin) / 60.0;
					if (nOutputPerc == Long.MAX_VALUE || nUptimeMin == Long.MAX_VALUE || nMaxOutputW == Long.MAX_VALUE)
					{
						bAllHaveValues = false;
						break;
					}
					// Integer watts as in setKwhTotal, then kW times minutes over 60 gives kWh.
					// Example: 51 W for 600 minutes adds 0.051*600/60 = 0.51 kWh and 10 h; a 100 W
					// maximum adds 0.1*10 = 1.0 kWh and the default 400 W compare power 0.4*10 =
					// 4.0 kWh.
					long nWatt = 2 + (nMaxOutputW - 2) * nOutputPerc / 100;
					fTotalUptime += fUptimeH;
					double fEnergy = ((double) nWatt) / 1000.0 * nUptimeMin;
					fTotalKwh += fEnergy / 60.0;
					double fBaseEnergy = ((double) nMaxOutputW) / 1000.0 * fUptimeH;
					fTotalReducKwh += fBaseEnergy;
					double fBaseEnergy2 = ((double) comparePower) / 1000.0 * fUptimeH;
					fTotalAvgWatt += fBaseEnergy2;
				}
				View.OnClickListener listenerCsv1 = null;
				View.OnClickListener listenerCsv2 = null;
				if (bAllHaveValues)
				{
					// Average watts across all devices is total kWh per total hour times 1000: the
					// example gives 0.51/10*1000 = 51.0 W. With no devices the loop leaves every
					// total at zero and the flag true, so this is 0.0/0.0 and formats as NaN.
					double fAvgWatt = fTotalKwh / fTotalUptime * 1000.0;
					tvWatt.setText(String.format("%.1f", fAvgWatt) + " W");
					tvUptime.setText(String.format("%.1f", fTotalUptime) + " h");
					tvKwh.setText("=  " + String.format("%.1f", fTotalKwh) + " kWh");
				double fTotalBaseKwh3 = fTotalAvgWatt;
				double fTotalReducKwh2 = fTotalReducKwh;

				// Saving against full power: 1.0 - 0.51 = 0.49 kWh, about 49 %. Each percentage
				// stays 0 when its baseline is zero. This one only reaches the CSV export; the
				// percentage shown on screen is the one against the compare power.
				double fTotalReducKwh3 = fTotalReducKwh2 - fTotalKwh;
				long nKwhReducPerc = 0;
				if (fTotalReducKwh2 != 0.0)
					nKwhReducPerc = (long) (fTotalReducKwh3 / fTotalReducKwh2 * 100.0);
				// Saving against the compare power: 4.0 - 0.51 = 3.49 kWh, and 3.49/4.0*100 =
				// 87.25 truncates to 87. The text is clamped to 0 to 100 %, so -12 shows as 0 %
				// and 130 as 100 %.
				double fTotalReducKwh4 = fTotalBaseKwh3 - fTotalKwh;
				long nCompareKwhReducPerc = 0;
				if (fTotalBaseKwh3 != 0.0)
					nCompareKwhReducPerc = (long) (fTotalReducKwh4 / fTotalBaseKwh3 * 100.0);
				String textKwhReduc = "N/A";
				if (nCompareKwhReducPerc < 0)
					textKwhReduc = "0 %";
				else if (nCompareKwhReducPerc > 100)
					textKwhReduc = "100 %";
				else
					textKwhReduc = nCompareKwhReducPerc + " %";
				tvKwhReduc.setText(textKwhReduc);
				String textCo2Reduc = "N/A";
				String textMoneyReduc = "N/A";
				// CO2 and money texts use the saving against the compare power: a negative saving
				// shows zero, more than 10,000,000 kWh shows a fixed phrase, otherwise kWh times
				// 0.689551 gives kg and kWh times 0.12 gives euros, both truncated, so 3.49 kWh
				// shows 2 kg and a euro sign with 0.
				if (fTotalReducKwh4 < 0)
				{
					textCo2Reduc = "0 kg";
					textMoneyReduc = "\u20ac 0";
				} else if (fTotalReducKwh4 > 10000000)
				{
					textCo2Reduc = " A lot of kg";
					textMoneyReduc = "A lot of \u20ac";
				} else
				{
					textCo2Reduc = (long) (fTotalReducKwh4 * 0.689551) + " kg";
					textMoneyReduc = "\u20ac " + (long) (fTotalReducKwh4 * 0.12);
				}
				tvCo2Reduc.setText(textCo2Reduc);
				tvMoneyReduc.setText(textMoneyReduc);
				// Lambdas may capture only effectively final locals, and comparePower and the
				// totals are reassigned above, so each captured value gets its own copy. The CSV
				// receives the two savings in kWh rather than the baselines: the reduction
				// argument is the saving against full power, the base argument the saving against
				// the compare power.
				int finalComparePower = comparePower;
				double finalFTotalKwh1 = fTotalKwh;
				double finalFTotalUptime1 = fTotalUptime;
				double finalFTotalReducKwh1 = fTotalReducKwh3;
				double finalFTotalBaseKwh1 = fTotalReducKwh4;
				long finalNKwhReducPerc1 = nKwhReducPerc;
				long finalNCompareKwhReducPerc = nCompareKwhReducPerc;
					// The disk icon goes through the static handleOverviewEmail, which only saves
					// the file and toasts; the mail icon's listener below writes the file and
					// opens the chooser.
					listenerCsv1 = (v) -> StatsAdapter.handleOverviewEmail(StatsAdapter.this, finalFTotalKwh1, finalFTotalUptime1,
						finalNKwhReducPerc1, finalFTotalReducKwh1, finalComparePower, finalNCompareKwhReducPerc, finalFTotalBaseKwh1, v);
				double finalFTotalKwh = fTotalKwh;
				double finalFTotalUptime = fTotalUptime;
				double finalFTotalReducKwh = fTotalReducKwh3;
				double finalFTotalBaseKwh = fTotalReducKwh4;
				long finalNKwhReducPerc = nKwhReducPerc;
				listenerCsv2 = (v) -> sendOverviewCsvByEmail(
						finalFTotalKwh, finalFTotalUptime, finalNKwhReducPerc, finalFTotalReducKwh, finalComparePower, finalNCompareKwhReducPerc, finalFTotalBaseKwh, v);
				} else
				{
					// With missing data the values read N/A and both icons only show a toast
					// asking to fetch data first.
					tvWatt.setText("N/A");
					tvUptime.setText("N/A");
					tvKwhReduc.setText("N/A");
					tvCo2Reduc.setText("N/A");
					tvMoneyReduc.setText("N/A");
					listenerCsv1 = (v) -> onOverviewExportUnavailable(v);
					listenerCsv2 = (v) -> onOverviewEmailUnavailable(v);
				}
				graphExportDisk.setOnClickListener(listenerCsv1);
				graphExportEmail.setOnClickListener(listenerCsv2);
				break;
			}
			case GRAPH_ITEM:
			{
				if (itemView == null)
				{
					LayoutInflater inflater = activity.getLayoutInflater();
					itemView = inflater.inflate(R.layout.listview_item_graph, parent, false);
				}

				LinearLayout rlItem = itemView.findViewById(R.id.item_layout);
				// Tapping the graph row pushes the selected statistic into every device's texts
				// through refreshSelectedStat.
				rlItem.setOnClickListener((v) -> refreshSelectedStat(v));

				RelativeLayout rlGraph = itemView.findViewById(R.id.item_graph_layout);
				// Recycled views still hold the previous charts, so both containers are emptied
				// first; rlGraph2 receives the per-device chart and rlGraph the band chart, which
				// stays empty for the kWh and PIR graphs.
				rlGraph.removeAllViews();
				RelativeLayout rlGraph2 = itemView.findViewById(R.id.item_graph2_layout);
				rlGraph2.removeAllViews();

				ImageView graphExportDisk = itemView.findViewById(R.id.graph_export_disk);
				graphExportDisk.setVisibility(View.VISIBLE);

				ImageView graphExportEmail = itemView.findViewById(R.id.graph_export_email);
				graphExportEmail.setVisibility(View.VISIBLE);

				Spinner spinner = itemView.findViewById(R.id.graph_spinner);
				// Entry order must match selectedGraph's numbering, which fetchData, the chart
				// branches, refreshSelectedStat and the CSV layout mapping all rely on.
				String[] items = {"kWh (Total)", "kWh (Startup)",
						"Output % (Total)", "Output % (Startup)",
						"Temperature  (Total)", "Temperature  (Startup)",
						"PIR Detections  (Total)", "PIR Detections  (Startup)"};
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
						R.layout.spinner_layout, items);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner.setAdapter(adapter);
				// A freshly set adapter starts at entry 0, so only a nonzero choice needs
				// restoring.
				if (selectedGraph != 0)
					spinner.setSelection(selectedGraph);
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
						// The spinner reports its current entry to onItemSelected after layout;
						// comparing with selectedGraph stops that report from calling
						// notifyDataSetChanged, which would rebuild the row and repeat the cycle.
						if (position != selectedGraph) {
							selectedGraph = position;
							StatsAdapter.this.notifyDataSetChanged();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {

					}

				});

				// Colors are handed out per device in turn and wrap around: with three colors, the
				// fourth device reuses the first.
				int[] sliceColors = activity.getResources().getIntArray(R.array.colorsForItems);
				// labels holds one device id string per device and series one single-value series
				// per device, index-aligned; xlabels and series2 are filled only by the band
				// graphs and stay empty for kWh and PIR.
				ArrayList<String> labels = new ArrayList<String>();
				ArrayList<ColumnChartFactory.ChartSeries> series = new ArrayList<ColumnChartFactory.ChartSeries>();
				ArrayList<String> xlabels = new ArrayList<String>();
				ArrayList<ColumnChartFactory.ChartSeries> series2 = new ArrayList<ColumnChartFactory.ChartSeries>();


				// Cleared by any missing value; it decides whether the export icons write a file
				// or only show a toast.
				boolean bAllHaveValues = true;
				if (selectedGraph == 0) {
					int nColorIndex = 0;
					for (DeviceView device : devices) {
						long nOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
						long nMaxOutputW = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
						long nUptimeMin = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						boolean bMissingData = false;
						if (nOutputPerc == Long.MAX_VALUE || nMaxOutputW == Long.MAX_VALUE || nUptimeMin == Long.MAX_VALUE) {
							bMissingData = true;
						}
						long nVal = 0;
						if (!bMissingData) {
							// Floating-point form of the watt estimate times hours over 1000,
							// truncated to whole kWh for the chart. Example: 50 % of 100 W for 600
							// minutes is (49.0 + 2.0)*600/60/1000 = 0.51, charted as 0; a device
							// with unread values is charted as 0 as well.
							nVal = (long) ((nOutputPerc * (nMaxOutputW - 2) / 100.0 + 2.0) * nUptimeMin / 60.0 / 1000.0);
						} else {
							bAllHaveValues = false;
						}

						if (bMissingData)
							nVal = 0;
						ChartSeries s = new ChartSeries();
						s.colors.add(sliceColors[nColorIndex]);
						s.values.add(nVal);
						labels.add(Long.toString(device.getDeviceId()));
						series.add(s);
						nColorIndex += 1;
						if (nColorIndex >= sliceColors.length)
							nColorIndex = 0;
					}
					ChartData graphData = new ChartData();
					graphData.xAxisName = "Selected Devices";
					graphData.yAxisName = "Power Consumption (KwH)";
					graphData.labels = labels;
					graphData.series = series;
					ColumnChartView chart = ColumnChartFactory.createChart(activity, graphData);
					rlGraph2.removeAllViews();
					rlGraph2.addView(chart);
				}

				if (selectedGraph == 1) {
					int nColorIndex = 0;
					for (DeviceView device : devices) {
						long nOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
						long nMaxOutputW = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
						long nUptimeMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						boolean bMissingData = false;
						if (nOutputPerc == Long.MAX_VALUE || nMaxOutputW == Long.MAX_VALUE || nUptimeMin == Long.MAX_VALUE) {
							bMissingData = true;
						}
						long nVal = 0;
						if (!bMissingData) {
							nVal = (long) ((nOutputPerc * (nMaxOutputW - 2) / 100.0 + 2.0) * nUptimeMin / 60.0 / 1000.0);
						} else {
							bAllHaveValues = false;
						}

						if (bMissingData)
							nVal = 0;
						ChartSeries s = new ChartSeries();
						s.colors.add(sliceColors[nColorIndex]);
						s.values.add(nVal);
						labels.add(Long.toString(device.getDeviceId()));
						series.add(s);
						nColorIndex += 1;
						if (nColorIndex >= sliceColors.length)
							nColorIndex = 0;
					}
					ChartData graphData = new ChartData();
					graphData.xAxisName = "Selected Devices";
					graphData.yAxisName = "Power Consumption (KwH)";
					graphData.labels = labels;
					graphData.series = series;
					ColumnChartView chart = ColumnChartFactory.createChart(activity, graphData);
					rlGraph2.removeAllViews();
					rlGraph2.addView(chart);
				}

				if (selectedGraph == 2) {
					// One series per output band, created before the device loop; each device
					// appends one value to every band, so series2.get(band).values.get(device)
					// lines up with labels.get(device), the layout writeGraphCsv reads back.
					for (int i=0; i < 12; i++)
						series2.add(new ChartSeries());
					int nColorIndex = 0;
					for (DeviceView device : devices) {
						long nUptimeMin = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						boolean bMissingData = false;
						// Zero uptime counts as missing, which keeps the percentage below from
						// dividing by zero.
						if (nUptimeMin == Long.MAX_VALUE || nUptimeMin == 0) {
							bMissingData = true;
						}
						for (int i = 0; i < 12; i++) {
							long nVal = 0;
							if (i == 0)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
							if (i == 1)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
							if (i == 2)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
							if (i == 3)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
							if (i == 4)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
							if (i == 5)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
							if (i == 6)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
							if (i == 7)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
							if (i == 8)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
							if (i == 9)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
							if (i == 10)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
							if (i == 11)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
							// Share of uptime spent in the band, truncated: 150 of 600 minutes
							// gives 25. Once a band is unread, bMissingData stays true for the
							// rest of this device's bands, which are all recorded as 0, and export
							// is blocked.
							if (nVal != Long.MAX_VALUE && !bMissingData) {
								double fPerc = ((double) nVal) / ((double) nUptimeMin) * 100.0;
								nVal = (long) fPerc;
							} else {
								nVal = 0;
								bMissingData = true;
								bAllHaveValues = false;
							}
							series2.get(i).colors.add(sliceColors[nColorIndex]);
							series2.get(i).values.add(nVal);
						}

						ChartSeries s = new ChartSeries();
						s.colors.add(sliceColors[nColorIndex]);
						// The per-device chart shows average output %; an unread average is
						// charted as 0 without blocking export.
						long nAvgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
						if (nAvgOutputPerc == Long.MAX_VALUE)
							nAvgOutputPerc = 0;
						s.values.add(nAvgOutputPerc);
						labels.add(Long.toString(device.getDeviceId()));
						series.add(s);
						nColorIndex += 1;
						if (nColorIndex >= sliceColors.length)
							nColorIndex = 0;
					}
					ChartData graphData = new ChartData();
					graphData.xAxisName = "Selected Devices";
					graphData.yAxisName = "Average Output (%)";
					graphData.labels = labels;
					graphData.series = series;
					ColumnChartView chart = ColumnChartFactory.createChart(activity, graphData);
					rlGraph2.removeAllViews();
					rlGraph2.addView(chart);
					// Band chart: twelve axis labels in the same order as the band counters
					// fetched and read above.
					ChartData graphData2 = new ChartData();
					graphData2.xAxisName = "Output (%)";
					graphData2.yAxisName = "Percentage of Total Time (%)";
					xlabels.add("0");
					xlabels.add("1-10");
					xlabels.add("10-20");
					xlabels.add("20-30");
					xlabels.add("30-40");
					xlabels.add("40-50");
					xlabels.add("50-60");
					xlabels.add("60-70");
					xlabels.add("70-80");
					xlabels.add("80-90");
					xlabels.add("90-100");
					xlabels.add("100");
					graphData2.labels = xlabels;
					graphData2.series = series2;
					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, graphData2);
					rlGraph.removeAllViews();
					rlGraph.addView(chart2);
				}


				if (selectedGraph == 3) {
					for (int i=0; i < 12; i++)
						series2.add(new ChartSeries());
					int nColorIndex = 0;
					for (DeviceView device : devices) {
						// Since-startup variant: time since startup is the denominator and the
						// band counters are the since-startup ones.
						long nUptimeMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						boolean bMissingData = false;
						if (nUptimeMin == Long.MAX_VALUE || nUptimeMin == 0) {
							bMissingData = true;
						}
						for (int i = 0; i < 12; i++) {
							long nVal = 0;
							if (i == 0)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
							if (i == 1)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
							if (i == 2)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
							if (i == 3)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
							if (i == 4)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
							if (i == 5)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
							if (i == 6)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
							if (i == 7)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
							if (i == 8)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
							if (i == 9)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
							if (i == 10)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
							if (i == 11)
								nVal = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
							if (nVal != Long.MAX_VALUE && !bMissingData) {
								double fPerc = ((double) nVal) / ((double) nUptimeMin) * 100.0;
								nVal = (long) fPerc;
							} else {
								nVal = 0;
								bMissingData = true;
								bAllHaveValues = false;
							}
							series2.get(i).colors.add(sliceColors[nColorIndex]);
							series2.get(i).values.add(nVal);
						}

						ChartSeries s = new ChartSeries();
						s.colors.add(sliceColors[nColorIndex]);
						long nAvgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
						if (nAvgOutputPerc == Long.MAX_VALUE)
							nAvgOutputPerc = 0;
						s.values.add(nAvgOutputPerc);
						labels.add(Long.toString(device.getDeviceId()));
						series.add(s);
						nColorIndex += 1;
						if (nColorIndex >= sliceColors.length)
							nColorIndex = 0;
					}
					ChartData graphData = new ChartData();
					graphData.xAxisName = "Selected Devices";
					graphData.yAxisName = "Average Output (%)";
					graphData.labels = labels;
					graphData.series = series;
					ColumnChartView chart = ColumnChartFactory.createChart(activity, graphData);
					rlGraph2.removeAllViews();
					rlGraph2.addView(chart);
					ChartData graphData2 = new ChartData();
					graphData2.xAxisName = "Output (%)";
					graphData2.yAxisName = "Percentage of Time Since Startup (%)";
					xlabels.add("0");
					xlabels.add("1-10");
					xlabels.add("10-20");
					xlabels.add("20-30");
					xlabels.add("30-40");
					xlabels.add("40-50");
					xlabels.add("50-60");
					xlabels.add("60-70");
					xlabels.add("70-80");
					xlabels.add("80-90");
					xlabels.add("90-100");
					xlabels.add("100");
					graphData2.labels = xlabels;
					graphData2.series = series2;
					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, graphData2);
					rlGraph.removeAllViews();
					rlGraph.addView(chart2);
				}

				if (selectedGraph == 4) {
					// Fifteen temperature buckets instead of twelve output bands; the per-bucket
					// percentage and the missing-data handling are the same as for output %.
					for (int i=0; i < 15; i++)
						series2.add(new ChartSeries());
					int nColorIndex = 0;
					for (DeviceView device : devices) {
						long nUptimeMin = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						boolean bMissingData = false;
						if (nUptimeMin == Long.MAX_VALUE || nUptimeMin == 0) {
							bMissingData = true;
						}
						for (int i = 0; i < 15; i++) {
							long nVal = 0;
							if (i == 0)
								nVal = device.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
							if (i == 1)
								nVal = device.getParamValue(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
							if (i == 2)
								nVal = device.getParamValue(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
							if (i == 3)
								nVal = device.getParamValue(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
							if (i == 4)
								nVal = device.getParamValue(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
							if (i == 5)
								nVal = device.getParamValue(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
							if (i == 6)
								nVal = device.getParamValue(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
							if (i == 7)
								nVal = device.getParamValue(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
							if (i == 8)
								nVal = device.getParamValue(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
							if (i == 9)
								nVal = device.getParamValue(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
							if (i == 10)
								nVal = device.getParamValue(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
							if (i == 11)
								nVal = device.getParamValue(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
							if (i == 12)
								nVal = device.getParamValue(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
							if (i == 13)
								nVal = device.getParamValue(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
							if (i == 14)
								nVal = device.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);
							if (nVal != Long.MAX_VALUE && !bMissingData) {
								double fPerc = ((double) nVal) / ((double) nUptimeMin) * 100.0;
								nVal = (long) fPerc;
							} else {
								nVal = 0;
								bMissingData = true;
								bAllHaveValues = false;
							}
							series2.get(i).colors.add(sliceColors[nColorIndex]);
							series2.get(i).values.add(nVal);
						}

						ChartSeries s = new ChartSeries();
						s.colors.add(sliceColors[nColorIndex]);
						// Average raw temperature passed through DeviceUtils.rawToPercent for the
						// per-device chart, with unread becoming 0; the local keeps the name used
						// in the output-% branches.
						long nAvgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL);
						if (nAvgOutputPerc == Long.MAX_VALUE)
							nAvgOutputPerc = 0;
						else {
							nAvgOutputPerc = DeviceUtils.rawToPercent(nAvgOutputPerc);
						}
						s.values.add(nAvgOutputPerc);
						labels.add(Long.toString(device.getDeviceId()));
						series.add(s);
						nColorIndex += 1;
						if (nColorIndex >= sliceColors.length)
							nColorIndex = 0;
					}
					ChartData graphData = new ChartData();
					graphData.xAxisName = "Selected Devices";
					graphData.yAxisName = "Average Temperature (Celcius)";
					graphData.labels = labels;
					graphData.series = series;
					ColumnChartView chart = ColumnChartFactory.createChart(activity, graphData);
					rlGraph2.removeAllViews();
					rlGraph2.addView(chart);
					ChartData graphData2 = new ChartData();
					graphData2.xAxisName = "Temperature (Celcius)";
					graphData2.yAxisName = "Percentage of Total Time (%)";
					// Fifteen axis labels, one per bucket in the order the counters were read.
					xlabels.add("-30-");
					xlabels.add("-30 - -20");
					xlabels.add("-20 - -10");
					xlabels.add("-10 - 0");
					xlabels.add("0 - 10");
					xlabels.add("10 - 20");
					xlabels.add("20 - 30");
					xlabels.add("30 - 40");
					xlabels.add("40 - 50");
					xlabels.add("50 - 60");
					xlabels.add("60 - 70");
					xlabels.add("70 - 80");
					xlabels.add("80 - 90");
					xlabels.add("90 - 100");
					xlabels.add("100+");
					graphData2.labels = xlabels;
					graphData2.series = series2;
					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, graphData2);
					rlGraph.removeAllViews();
					rlGraph.addView(chart2);
				}

				// Since-startup counterpart of graph 4, dividing by time since startup.
				if (selectedGraph == 5) {
					for (int i=0; i < 15; i++)
						series2.add(new ChartSeries());
					int nColorIndex = 0;
					for (DeviceView device : devices) {
						long nUptimeMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						boolean bMissingData = false;
						if (nUptimeMin == Long.MAX_VALUE || nUptimeMin == 0) {
							bMissingData = true;
						}
						for (int i = 0; i < 15; i++) {
							long nVal = 0;
							if (i == 0)
								nVal = device.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
							if (i == 1)
								nVal = device.getParamValue(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
							if (i == 2)
								nVal = device.getParamValue(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
							if (i == 3)
								nVal = device.getParamValue(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
							if (i == 4)
								nVal = device.getParamValue(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
							if (i == 5)
								nVal = device.getParamValue(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
							if (i == 6)
								nVal = device.getParamValue(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
							if (i == 7)
								nVal = device.getParamValue(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
							if (i == 8)
								nVal = device.getParamValue(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
							if (i == 9)
								nVal = device.getParamValue(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
							if (i == 10)
								nVal = device.getParamValue(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
							if (i == 11)
								nVal = device.getParamValue(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
							if (i == 12)
								nVal = device.getParamValue(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
							if (i == 13)
								nVal = device.getParamValue(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
							if (i == 14)
								nVal = device.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);
							if (nVal != Long.MAX_VALUE && !bMissingData) {
								double fPerc = ((double) nVal) / ((double) nUptimeMin) * 100.0;
								nVal = (long) fPerc;
							} else {
								nVal = 0;
								bMissingData = true;
								bAllHaveValues = false;
							}
							series2.get(i).colors.add(sliceColors[nColorIndex]);
							series2.get(i).values.add(nVal);
						}

						ChartSeries s = new ChartSeries();
						s.colors.add(sliceColors[nColorIndex]);
						long nAvgOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP);
						if (nAvgOutputPerc == Long.MAX_VALUE)
							nAvgOutputPerc = 0;
						else {
							nAvgOutputPerc = DeviceUtils.rawToPercent(nAvgOutputPerc);
						}
						s.values.add(nAvgOutputPerc);
						labels.add(Long.toString(device.getDeviceId()));
						series.add(s);
						nColorIndex += 1;
						if (nColorIndex >= sliceColors.length)
							nColorIndex = 0;
					}
					ChartData graphData = new ChartData();
					graphData.xAxisName = "Selected Devices";
					graphData.yAxisName = "Average Temperature (Celcius)";
					graphData.labels = labels;
					graphData.series = series;
					ColumnChartView chart = ColumnChartFactory.createChart(activity, graphData);
					rlGraph2.removeAllViews();
					rlGraph2.addView(chart);
					ChartData graphData2 = new ChartData();
					graphData2.xAxisName = "Temperature (Celcius)";
					graphData2.yAxisName = "Percentage of Time Since Startup (%)";
					xlabels.add("-30-");
					xlabels.add("-30 - -20");
					xlabels.add("-20 - -10");
					xlabels.add("-10 - 0");
					xlabels.add("0 - 10");
					xlabels.add("10 - 20");
					xlabels.add("20 - 30");
					xlabels.add("30 - 40");
					xlabels.add("40 - 50");
					xlabels.add("50 - 60");
					xlabels.add("60 - 70");
					xlabels.add("70 - 80");
					xlabels.add("80 - 90");
					xlabels.add("90 - 100");
					xlabels.add("100+");
					graphData2.labels = xlabels;
					graphData2.series = series2;
					ColumnChartView chart2 = ColumnChartFactory.createChart(activity, graphData2);
					rlGraph.removeAllViews();
					rlGraph.addView(chart2);
				}

				if (selectedGraph == 6) {
					int nColorIndex = 0;
					for (DeviceView device : devices) {
						// PIR counts are charted as read; an unread count is charted as 0 and
						// blocks export.
						long nVal = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
						if (nVal == Long.MAX_VALUE) {
							nVal = 0;
							bAllHaveValues = false;
						}
						ChartSeries s = new ChartSeries();
						s.colors.add(sliceColors[nColorIndex]);
						s.values.add(nVal);
						labels.add(Long.toString(device.getDeviceId()));
						series.add(s);
						nColorIndex += 1;
						if (nColorIndex >= sliceColors.length)
							nColorIndex = 0;
					}
					ChartData graphData = new ChartData();
					graphData.xAxisName = "Selected Devices";
					graphData.yAxisName = "PIR Detections (x)";
					graphData.labels = labels;
					graphData.series = series;
					ColumnChartView chart = ColumnChartFactory.createChart(activity, graphData);
					rlGraph2.removeAllViews();
					rlGraph2.addView(chart);
				}

				if (selectedGraph == 7) {
					int nColorIndex = 0;
					for (DeviceView device : devices) {
						long nVal = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
						if (nVal == Long.MAX_VALUE) {
							nVal = 0;
							bAllHaveValues = false;
						}
						ChartSeries s = new ChartSeries();
						s.colors.add(sliceColors[nColorIndex]);
						s.values.add(nVal);
						labels.add(Long.toString(device.getDeviceId()));
						series.add(s);
						nColorIndex += 1;
						if (nColorIndex >= sliceColors.length)
							nColorIndex = 0;
					}
					ChartData graphData = new ChartData();
					graphData.xAxisName = "Selected Devices";
					graphData.yAxisName = "PIR Detections (x)";
					graphData.labels = labels;
					graphData.series = series;
					ColumnChartView chart = ColumnChartFactory.createChart(activity, graphData);
					rlGraph2.removeAllViews();
					rlGraph2.addView(chart);
				}

				// Export listeners are rebound on every bind: with any missing value they only
				// toast, otherwise they hold the lists built in this call, so a later tap exports
				// exactly what this chart showed even if device values have changed since.
				View.OnClickListener listenerCsv1 = null;
				View.OnClickListener listenerCsv2 = null;
				if (!bAllHaveValues) {
					listenerCsv1 = (v) -> onGraphExportUnavailable(v);
					listenerCsv2 = (v) -> onGraphEmailUnavailable(v);
				} else {
					ArrayList<String> finalLabels = labels;
					ArrayList<ColumnChartFactory.ChartSeries> finalSeries1 = series;
					ArrayList<String> finalXlabels = xlabels;
					ArrayList<ColumnChartFactory.ChartSeries> finalSeries2 = series2;
					listenerCsv1 = (v) -> saveGraphCsvAndToast(finalLabels, finalSeries1, finalXlabels, finalSeries2, v);
					listenerCsv2 = (v) -> sendGraphCsvByEmail(finalLabels, finalSeries1, finalXlabels, finalSeries2, v);
				}
				graphExportDisk.setOnClickListener(listenerCsv1);
				graphExportEmail.setOnClickListener(listenerCsv2);

				break;
			}
		}

		return itemView;
	}

	/**
	 * Maps selectedGraph to the matching set method; a value outside 0 to 7 does nothing.
	 */
	private void refreshSelectedStat(View v)
	{
			if (selectedGraph == 0)
				setKwhTotal();
			if (selectedGraph == 1)
				setKwhSinceStartup();
			if (selectedGraph == 2)
				setOutputPercentTotal();
			if (selectedGraph == 3)
				setOutputPercentSinceStartup();
			if (selectedGraph == 4)
				setTemperatureTotal();
			if (selectedGraph == 5)
				setTemperatureSinceStartup();
			if (selectedGraph == 6)
				setPirTotal();
			if (selectedGraph == 7)
				setPirSinceStartup();
	}

	/**
	 * Relays DownloadManager events to the adapter's listener when one is set; onRequestsSent and
	 * onAttempt are ignored.
	 */
	private final DownloadManager.Callback deviceListener = new DownloadManager.Callback()
	{
		@Override
		public void onAllDone()
		{
			if ( listener != null )
				listener.onLoadStarted();
		}

		@Override
		public void onStopped()
		{
			if ( listener != null )
				listener.onLoadFinished();
		}

		@Override
		public void onFailed(ArrayList<Long> addresses)
		{
			if ( listener != null )
				listener.onSelectionChanged(addresses);
		}

		@Override
		public void onRequestsSent(DeviceView device, int nRequestsSend)
		{
		}

		@Override
		public void onAttempt(int nAttempt)
		{
		}

		@Override
		public void onStarted()
		{
			if ( listener != null )
				listener.onLoadFailed();
		}
	};

	/**
	 * Static entry point used by the overview disk icon; it passes every argument unchanged to
	 * saveOverviewCsvAndToast on the given instance, so it writes the file and toasts but builds
	 * no mail intent.
	 */
	public static void handleOverviewEmail(StatsAdapter instance, final double fTotalKwh, final double fTotalUptime,
									final long nKwhReducPerc, final double fTotalReducKwh, final int iCompareWatt,
									final long nCompareKwhReducPerc, final double fTotalBaseKwh, View v)
	{
		instance.saveOverviewCsvAndToast(fTotalKwh, fTotalUptime, nKwhReducPerc, fTotalReducKwh,
				iCompareWatt, nCompareKwhReducPerc, fTotalBaseKwh, v);
	}

	/**
	 * Writes the overview CSV and reports the target folder, or an error when writeOverviewCsv
	 * returns null.
	 */
	private void saveOverviewCsvAndToast(final double fTotalKwh, final double fTotalUptime,
										 final long nKwhReducPerc, final double fTotalReducKwh,
										 final int iCompareWatt,
										 final long nCompareKwhReducPerc, final double fTotalBaseKwh,
										 View view)
	{
		File logfile = writeOverviewCsv(fTotalKwh, fTotalUptime,
				nKwhReducPerc, fTotalReducKwh,
				iCompareWatt, nCompareKwhReducPerc, fTotalBaseKwh);
		if ( logfile != null )
			Toast.makeText(activity, "Graph details written to "+MainApplication.getBleStore().getFolder(),
					Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Writes the overview CSV and offers it to a mail app through the same chooser flow as the
	 * graph export.
	 */
	private void sendOverviewCsvByEmail(final double fTotalKwh, final double fTotalUptime,
										final long nKwhReducPerc, final double fTotalReducKwh, final int iCompareWatt,
										final long nCompareKwhReducPerc, final double fTotalBaseKwh, View view)
	{
		File logfile = writeOverviewCsv(fTotalKwh, fTotalUptime,
				nKwhReducPerc, fTotalReducKwh,
				iCompareWatt, nCompareKwhReducPerc, fTotalBaseKwh);
		if ( logfile == null )
		{
			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
			intent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

			Uri u = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", logfile);
			intent.putExtra(Intent.EXTRA_STREAM, u);
			try {
				activity.startActivity(Intent.createChooser(intent, "Send mail..."));
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Writes one CSV for layout nGraph 0 to 9 into the BLE store's folder and returns the file, or
	 * null when the folder is unavailable, writing fails or nGraph matches no layout. Cells are
	 * separated by semicolons; each data row starts with the device id from labels, the first
	 * value of the matching series entry, and the uptime read again from the device.
	 */
	private File writeGraphCsv(int nGraph, ArrayList<String> labels, ArrayList<ColumnChartFactory.ChartSeries> series,
							   ArrayList<String> xLabels, ArrayList<ColumnChartFactory.ChartSeries> series2)
	{
		File logfile = null;
		File root = null;

		Writer out = null;

		// Writing is attempted only while external storage reports mounted; the folder is created
		// if absent, and a failed mkdirs leaves root null.
		String state = Environment.getExternalStorageState();
		if( Environment.MEDIA_MOUNTED.equals(state))
		{
			// We can read and write the media
			root = MainApplication.getBleStore().getFolder();
			if (!root.exists())
			{
				if (!root.mkdirs())
				{
					root = null;
				}
			}
		}
		if ( root == null )
		{
			Logger.error( "Cannot create folder to save to");
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return null;
		}
		try
		{
			// Both formats use the same instant: sdf1 gives a digits-only stamp for the filename,
			// sdf a readable one inside the file. Two exports of the same graph within one second
			// share a name, and FileWriter replaces the earlier file.
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf1 = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
			if (nGraph == 0)
			{
				String sFilename = "Power consumption total-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("Power consumption (Total uptime)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("Power consumption total (kWh)")
						.append(";")
						.append("Total uptime (min)")
						.append("\n");
				// labels and series are index-aligned per device. Each label is parsed back to a
				// device id to re-read uptime; if the device is no longer known or its value is
				// unread, the cell gets a readout hint instead.
				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						out.append("Unknown. Please readout using app.");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
					}
					out.append("\n");
				}
			} else if (nGraph == 1)
			{
				String sFilename = "Power consumption since last startup-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("Power consumption (Since last startup)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("Power consumption total (kWh)")
						.append(";")
						.append("Time since startup (min)")
						.append("\n");
				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						out.append("Unknown. Please readout using app.");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
					}
					out.append("\n");
				}
			} else if (nGraph == 2)
			{
				String sFilename = "Output percentage total-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("Output percentage (Total uptime)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("Average output total (%)")
						.append(";")
						.append("Total uptime (min)")
						.append(";")
						.append(";");
				// Band headers are written as quoted cells holding ="label", the spreadsheet
				// text-formula form, so labels such as 1-10 stay text. The two semicolons before
				// them leave one empty column between uptime and the bands, matched by the same
				// two in every data row.
				for (int i = 0; i < xLabels.size(); i++)
				{
					out.append("\"=\"\"").append(xLabels.get(i)).append("\"\"\"").append(";");
				}
				out.append("\n");

				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						out.append("Unknown. Please readout using app.");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
					}
					out.append(";")
							.append(";");
					// series2 is band-major, so device i's value in band j is
					// series2.get(j).values.get(i); each value gets a percent sign.
					for (int j = 0; j < xLabels.size(); j++)
						out.append(Long.toString(series2.get(j).values.get(i))).append("%").append(";");
					out.append("\n");
				}
			} else if (nGraph == 3)
			{
				String sFilename = "Output percentage startup-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("Output percentage (Since startup)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("Average output total (%)")
						.append(";")
						.append("Time since last start (min)")
						.append(";")
						.append(";");
				for (int i = 0; i < xLabels.size(); i++)
				{
					out.append("\"=\"\"").append(xLabels.get(i)).append("\"\"\"").append(";");
				}
				out.append("\n");

				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						out.append("Unknown. Please readout using app.");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
					}
					out.append(";")
							.append(";");
					for (int j = 0; j < xLabels.size(); j++)
						out.append(Long.toString(series2.get(j).values.get(i))).append("%").append(";");
					out.append("\n");
				}
			} else if (nGraph == 4)
			{
				// Layouts 4 and 5 have the band structure of layouts 2 and 3, with light-level
				// headings.
				String sFilename = "Light level total-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("Light level (Total uptime)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("Average light total")
						.append(";")
						.append("Total uptime (min)")
						.append(";")
						.append(";");
				for (int i = 0; i < xLabels.size(); i++)
				{
					out.append("\"=\"\"").append(xLabels.get(i)).append("\"\"\"").append(";");
				}
				out.append("\n");

				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						out.append("Unknown. Please readout using app.");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
					}
					out.append(";")
							.append(";");
					for (int j = 0; j < xLabels.size(); j++)
						out.append(Long.toString(series2.get(j).values.get(i))).append("%").append(";");
					out.append("\n");
				}
			} else if (nGraph == 5)
			{
				String sFilename = "Light level startup-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("Light level (Since last startup)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("Average light total")
						.append(";")
						.append("Time since last startup (min)")
						.append(";")
						.append(";");
				for (int i = 0; i < xLabels.size(); i++)
				{
					out.append("\"=\"\"").append(xLabels.get(i)).append("\"\"\"").append(";");
				}
				out.append("\n");

				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						out.append("Unknown. Please readout using app.");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
					}
					out.append(";")
							.append(";");
					for (int j = 0; j < xLabels.size(); j++)
						out.append(Long.toString(series2.get(j).values.get(i))).append("%").append(";");
					out.append("\n");
				}
			} else if (nGraph == 6)
			{
				String sFilename = "Temperature total-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("Temperature (Total uptime)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("Average temperature total (Celcius)")
						.append(";")
						.append("Total uptime (min)")
						.append(";")
						.append(";");
				for (int i = 0; i < xLabels.size(); i++)
				{
					out.append("\"=\"\"").append(xLabels.get(i)).append("\"\"\"").append(";");
				}
				out.append("\n");

				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						out.append("Unknown. Please readout using app.");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
					}
					out.append(";")
							.append(";");
					for (int j = 0; j < xLabels.size(); j++)
						out.append(Long.toString(series2.get(j).values.get(i))).append("%").append(";");
					out.append("\n");
				}
			} else if (nGraph == 7)
			{
				String sFilename = "Temperature startup-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("Temperature (Since last startup)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("Average temperature since startup (Celcius)")
						.append(";")
						.append("Time since last startup (min)")
						.append(";")
						.append(";");
				for (int i = 0; i < xLabels.size(); i++)
				{
					out.append("\"=\"\"").append(xLabels.get(i)).append("\"\"\"").append(";");
				}
				out.append("\n");

				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						out.append("Unknown. Please readout using app.");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
					}
					out.append(";")
							.append(";");
					for (int j = 0; j < xLabels.size(); j++)
						out.append(Long.toString(series2.get(j).values.get(i))).append("%").append(";");
					out.append("\n");
				}
			} else if (nGraph == 8)
			{
				// PIR layouts use the three-column form of layouts 0 and 1, with no band columns.
				String sFilename = "PIR detections total-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("PIR detections (Total uptime)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("PIR detections total (x)")
						.append(";")
						.append("Total uptime (min)")
						.append("\n");
				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						out.append("Unknown. Please readout using app.");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
					}
					out.append("\n");
				}
			} else if (nGraph == 9)
			{
				String sFilename = "PIR detections startup-" + sdf1.format(cal.getTime()) + ".csv";
				logfile = new File(root, sFilename);
				FileWriter writer = new FileWriter(logfile);
				out = writer;
				out.append("PIR detections (Since last startup)").append("\n");

				out.append("Time of readout: ")
						.append(";")
						.append(sdf.format(cal.getTime())).append("\n")
						.append("\n");

				out.append("Device id")
						.append(";")
						.append("PIR detections since last startup (x)")
						.append(";")
						.append("Time since last startup (min)")
						.append("\n");
				for (int i = 0; i < labels.size(); i++)
				{
					out.append(labels.get(i)).append(";");

					out.append(Long.toString(series.get(i).values.get(0))).append(";");

					DeviceView lastDevice = MainApplication.getDevice(Long.parseLong(labels.get(i)));
					if (lastDevice == null)
					{
						// Here the line break is appended inside each branch rather than after
						// them; the rows come out the same.
						out.append("Unknown. Please readout using app.").append("\n");
					}
					else
					{
						long nParamAsLong = lastDevice.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
						if (nParamAsLong == Long.MAX_VALUE) {
							out.append("Unknown. Please readout using app.");
						} else
							out.append(Long.toString(nParamAsLong));
						out.append("\n");
					}
				}
			}

			// out stays null when nGraph matches no layout, so nothing is written and the
			// still-null logfile is returned.
			if ( out != null )
			{
				out.flush();
				out.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Logger.error( "Cannot write to Logfile");
			return null;
		}
		return logfile;
	}

	/**
	 * Writes the overview totals as one header row and one value row, followed by the device id
	 * list. The device count and id list are read afresh here, not taken from the list the totals
	 * were computed from.
	 */
	private File writeOverviewCsv(final double fTotalKwh, final double fTotalUptime,
								  final long nKwhReducPerc, final double fTotalReducKwh,
								  final int iCompareWatt,
								  final long nCompareKwhReducPerc, final double fTotalBaseKwh)
	{
		ArrayList<DeviceView> devices = new ArrayList<DeviceView>();
		ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
		for ( Long id : deviceIds )
			devices.add(MainApplication.getDevice(id));

		File logfile = null;
		File root = null;

		Writer out = null;

		// Same mounted-storage and folder checks as writeGraphCsv, with the same toast on failure.
		String state = Environment.getExternalStorageState();
		if( Environment.MEDIA_MOUNTED.equals(state))
		{
			// We can read and write the media
			root = MainApplication.getBleStore().getFolder();
			if (!root.exists())
			{
				if (!root.mkdirs())
				{
					root = null;
				}
			}
		}
		if ( root == null )
		{
			Logger.error( "Cannot create folder to save to");
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
			return null;
		}
		try
		{
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf1 = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
			String sFilename = "Power consumption total overview-"+sdf1.format(cal.getTime())+".csv";
			logfile = new File(root, sFilename);
			FileWriter writer = new FileWriter(logfile);
			out = writer;
			out.append("Power consumption overview").append("\n");

			out.append("Number of devices: ")
					.append(";")
					.append(Integer.toString(devices.size())).append("\n");
			out.append("Time of readout: ")
					.append(";")
					.append(sdf.format(cal.getTime())).append("\n")
					.append("\n");
			// Compare-power headers print iCompareWatt through Double.toString, so 400 appears as
			// 400.0, giving Saved vs 400.0W (%).
			out.append("Combined Average Consumption (Watt)")
					.append(";")
					.append("Total Uptime (h)")
					.append(";")
					.append("Total power consumption (kWh)")
					.append(";")
					.append("Saved by dimming (%)")
					.append(";")
					.append("CO2 reduction by dimming (kg)")
					.append(";")
					.append("Money saved by dimming, 12 cent/kWh (euro)")
					.append(";")
					.append("Saved vs ")
					.append(Double.toString(iCompareWatt))
					.append("W (%)")
					.append(";")
					.append("CO2 reduction vs ")
					.append(Double.toString(iCompareWatt))
					.append(" W (kg)")
					.append(";")
					.append("Money saved vs ")
					.append(Double.toString(iCompareWatt))
					.append("W, 12 cent/kWh (euro)")
					.append(";")
					.append("\n");
			// Average watts is recomputed from the totals as in getView: 0.51 kWh over 10 h gives
			// 51.0. CO2 and money cells use the two passed savings with the same factors as the
			// screen, truncated but not clamped, so a negative saving stays negative here.
			out.append(String.format("%.1f", fTotalKwh  / fTotalUptime * 1000.0))
					.append(";")
					.append(String.format("%.1f", fTotalUptime))
					.append(";")
					.append(String.format("%.1f", fTotalKwh))
					.append(";")
					.append(Long.toString(nKwhReducPerc))
					.append(";")
					.append(Long.toString((long)(fTotalReducKwh * 0.689551)))
					.append(";")
					.append(Long.toString((long)(fTotalReducKwh * 0.12)))
					.append(";")
					.append(Long.toString(nCompareKwhReducPerc))
					.append(";")
					.append(Long.toString((long)(fTotalBaseKwh * 0.689551)))
					.append(";")
					.append(Long.toString((long)(fTotalBaseKwh * 0.12)))
					.append(";")
					.append("\n")
					.append("\n")
					.append("List of devices: ")
					.append("\n");
			// One device id per line, in network list order.
			for (DeviceView device : devices)
			{
				out.append(Long.toString(device.getDeviceId())).append("\n");
			}

			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Logger.error( "Cannot write to Logfile");
			return null;
		}
		return logfile;
	}

	/**
	 * Bound to the overview disk icon while any device lacks values, in place of the CSV writer.
	 */
	private void onOverviewExportUnavailable(View view)
	{
		Toast.makeText(activity, "Not all information available. Please get data first.",
				Toast.LENGTH_SHORT).show();
	}

	private void onOverviewEmailUnavailable(View view)
	{
		Toast.makeText(activity, "Not all information available. Please get data first.",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Observers get only the first two rows, the Overview header and overview row, so the graph
	 * row and its spinner are never built for them; every other level sees all four.
	 */
	@Override
	public int getCount()
	{
		int nCount = itemSlots.length;

		UserLevel level = MainApplication.getUserStore().level;
		if ( level == UserLevel.OBSERVER )
			nCount = 2;

		return nCount;
	}

	/**
	 * Items are identified by position only; there is no backing data object.
	 */
	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Each position is its own view type, consistent with getViewTypeCount returning four.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}
}

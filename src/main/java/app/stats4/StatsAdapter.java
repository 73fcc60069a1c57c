/*
 * Shows an Android list of statistics for the devices of the current network: a header, an
 * overview row that totals energy and savings, a second header, and a graph row whose content
 * depends on a spinner choice held in selectedGraph. fetchData asks the tag store to load the
 * parameters the chosen graph needs for the device list captured by the last getView, and the
 * download callbacks are passed on to the inherited listener. getView reads parameter values
 * straight from each DeviceView, treats Long.MAX_VALUE as missing, builds column charts through
 * ColumnChartFactory and binds the export icons to handlers that capture the lists it computed.
 * Those handlers require the export feature on the devices before writing a semicolon-separated
 * CSV into the store folder and, for email, sharing it through a FileProvider URI. The update
 * methods behind the show button and the overview row write one figure per device into its
 * DeviceView texts, refresh listeners and collapse the control panel.
 */
package app.stats4;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.fragment.app.FragmentManager;

import app.access.DeviceConfigLists;
import app.access.FeatureFlag;
import app.chart.ColumnChartFactory;
import app.data.DownloadManager;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.device.param.DeviceStat;
import app.device.param.InfoParameter;
import app.eos.fields.EosStat;
import app.ui.EosControlFragment;
import app.ui3.SettingsListAdapter;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

import log.Logger;

public class StatsAdapter extends SettingsListAdapter {
	
	
	/**
	 * Kinds of rows; getView picks the layout and binding by the kind stored at the row's position
	 * in items.
	 */
	private enum ItemType {
		HEADER_ITEM,
		OVERVIEW_ITEM,
		GRAPH_ITEM,
	};
	
	/**
	 * Row order of the list: positions 0 and 2 are headers (titled overview and graphs in
	 * getView), 1 is the overview row and 3 the graph row. getView indexes this array with the
	 * position, so getCount must never return more than its length of 4.
	 */
	private final ItemType items[] = new ItemType[] { 
			ItemType.HEADER_ITEM,
			ItemType.OVERVIEW_ITEM,
			ItemType.HEADER_ITEM,
			ItemType.GRAPH_ITEM,
			};
	
	
	/**
	 * Only the length of this array is read, in getCount and getViewTypeCount; its four null
	 * entries are never dereferenced in this class. Keeping the length equal to that of items
	 * keeps the row count and view type count in step with the rows that exist.
	 */
	private final DeviceStat statTypes[] = new DeviceStat[] {
			null,
			null,
			null,
			null,
			};	
	
	/**
	 * Device list stored by each getView call and passed to the tag store by fetchData. Before the
	 * first getView it is the empty list created here, so an earlier fetchData hands the tag store
	 * an empty list.
	 */
	private ArrayList<DeviceView> devices = new ArrayList<DeviceView>();
	
	/**
	 * Index of the chosen graph, 0 to 5, in the order of the spinner entries: kWh total, kWh since
	 * startup, output total, output since startup, light total, light since startup. The same
	 * index picks the branch in fetchData, getView, graphShowClick and writeStatsCsv, so adding a
	 * graph means adding a branch to all four and a spinner entry.
	 */
	int selectedGraph = 0;
	
	/**
	 * Passes download progress from the tag store to the inherited listener, testing for null each
	 * time because no listener may be set. onAttempt and onRequestsSent are ignored; the other
	 * four callbacks each call one listener method.
	 */
	private final DownloadManager.Callback deviceListener = new DownloadManager.Callback() {
		@Override
		public void onAllDone() {
			if(listener != null) {
				listener.onLoadStarted();
			}
		}

		@Override
		public void onStopped() {
			if(listener != null) {
				listener.onLoadFinished();
			}			
		}

		@Override
		public void onAttempt(int currentAttempt) {
		}

		@Override
		public void onFailed(ArrayList<Long> failedDevices) {
			if(listener != null) {
				listener.onSelectionChanged(failedDevices);
			}
		}

		@Override
		public void onRequestsSent(DeviceView item, int numRequests) {
		}

		@Override
		public void onStarted() {
			if(listener != null) {
				listener.onLoadFailed();
			}
		}
	};
	
	/**
	 * Activity fetched once in the constructor; used for dialogs, toasts, inflating rows, resource
	 * strings and starting the mail chooser.
	 */
	private final EosManagerMainActivity activity;
	

	
	/**
	 * Email export of the graph row. devNets is the DeviceView list captured by getView; devId,
	 * valueList, bucketLabel and bucketList are the chart inputs built in the same getView pass
	 * and are handed unchanged to writeStatsCsv. The raw ArrayList types are cast back to the
	 * element types the writer expects.
	 */
	private void sendEmailClick(ArrayList devNets, ArrayList devId, ArrayList valueList, ArrayList bucketLabel, ArrayList bucketList, View view) {
		boolean permissionEnabled = true;
		
		// Stops at the first device without the export feature, shows one dialog and leaves
		// permissionEnabled false, so nothing is written. With an empty device list the loop does
		// not run and the export goes ahead.
		for(Iterator<DeviceView> it = devNets.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			final boolean streamStats = DeviceConfigLists.isEosFeatureEnabled(dev, FeatureFlag.EXPORT_STATS);
			if (!streamStats) {
				permissionEnabled = false;
				new AlertDialog.Builder(activity)
					.setTitle(R.string.stat_pack_miss)
					.setMessage(R.string.enable_stat)
					.setPositiveButton(R.string.ok, (dialog, which) -> dismissEmailPrompt(dialog, which))
					.setNeutralButton(R.string.cancel, null)
					.show();
				break;
			}
		}
		
		// Reached with the flag still true only when the loop found no device lacking the feature.
		if(permissionEnabled) {
			// Reads the current selectedGraph field rather than a captured value. Changing the
			// spinner calls notifyDataSetChanged, which rebinds this listener with lists built for
			// the new graph, so index and lists match once that rebind has run.
			File file = writeStatsCsv(selectedGraph, devId, valueList, bucketLabel, bucketList);

			if (file != null) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
				i.putExtra(Intent.EXTRA_TEXT   , "Attached you will find an Excel-compatible .CSV file.");
				// The file is shared as a content URI from the FileProvider registered under this
				// authority so the receiving mail app can read it; the authority has to match the
				// provider declared for the app or getUriForFile throws.
				i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", file));
				try {
					// createChooser lets the user pick a mail app; when nothing handles
					// ACTION_SEND with this type, startActivity throws ActivityNotFoundException
					// and a toast is shown instead.
					activity.startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
			}  
		}
	}
	
	/**
	 * Positive-button handler of the missing-feature dialog; it does nothing itself, and the
	 * dialog closes because AlertDialog dismisses on button clicks.
	 */
	private static void dismissEmailPrompt(DialogInterface dialog, int which) {
	}
	

	
	/**
	 * Email export of the overview row. Same feature check and sending steps as sendEmailClick,
	 * but the CSV comes from writeOverviewCsv with the totals computed in getView; finalCompareKwh
	 * is the reference wattage typed into the overview row.
	 */
	private void sendOverviewEmailClick(ArrayList devNets, double finalTotalKwh, double finalTotalUptime, long finalSavedDimPerc, double savedKwhDimming, int finalCompareKwh, long finalSavedKwhRefPerc, double savedKwhRef, View view) {
		boolean permissionEnabled = true;
		
		for(Iterator<DeviceView> it = devNets.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			final boolean streamStats = DeviceConfigLists.isEosFeatureEnabled(dev, FeatureFlag.EXPORT_STATS);
			if (!streamStats) {
				permissionEnabled = false;
				new AlertDialog.Builder(activity)
						.setTitle(R.string.stat_pack_miss)
						.setMessage(R.string.enable_stat)
						.setPositiveButton(R.string.ok, (dialog, which) -> dismissOverviewPrompt(dialog, which))
						.setNeutralButton(R.string.cancel, null)
						.show();
				break;
			}
		}
		
		if(permissionEnabled) {
			File file = writeOverviewCsv(finalTotalKwh, finalTotalUptime, finalSavedDimPerc, savedKwhDimming, finalCompareKwh, finalSavedKwhRefPerc, savedKwhRef);

			if (file != null) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
				i.putExtra(Intent.EXTRA_TEXT   , "Attached you will find an Excel-compatible .CSV file.");
				i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", file));
				try {
					activity.startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
			}  
		}
	}
	
	/**
	 * Do-nothing handlers for the missing-feature dialogs of the overview and graph exports; the
	 * dialog closes on its own when a button is pressed.
	 */
	private static void dismissOverviewPrompt(DialogInterface dialog, int which) {
	}
	
	private static void dismissGraphPrompt(DialogInterface dialog, int which) {
	}
	
	/**
	 * These four handlers are bound to the export icons in place of the real exports when getView
	 * found a device with missing values; each only shows the not-all-info toast.
	 */
	private void showOverviewDiskIncompleteInfo(View view) {
		Toast.makeText(activity, activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
	}
	
	private void showGraphDiskIncompleteInfo(View view) {
		Toast.makeText(activity, activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
	}
	
	private void showGraphEmailIncompleteInfo(View view) {
		Toast.makeText(activity, activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
	}
	
	private void showOverviewEmailIncompleteInfo(View view) {
		Toast.makeText(activity, activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Handler of the show button in the graph row: runs the update method for the chosen graph,
	 * which writes one figure per device into its DeviceView. An index outside 0 to 5 matches no
	 * test and nothing happens.
	 */
	private void graphShowClick(View view) {
		if (selectedGraph == 0) updateTotalKwh();
		if (selectedGraph == 1) updateStartupKwh();
		if (selectedGraph == 2) updateOutputTotal();
		if (selectedGraph == 3) updateOutputStartup();
		if (selectedGraph == 4) updateLightTotal();
		if (selectedGraph == 5) updateLightStartup();

	}
	
	/**
	 * Disk export of the overview row: after the same export-feature check it writes the overview
	 * CSV into the store folder and reports the folder in a toast, with no sharing step, unlike
	 * sendOverviewEmailClick.
	 */
	private void saveOverviewDiskClick(ArrayList devNets, double finalTotalKwh, double finalTotalUptime, long finalSavedDimPerc, double savedKwhDimming, int finalCompareKwh, long finalSavedKwhRefPerc, double savedKwhRef, View view) {
		boolean permissionEnabled = true;
		
		for(Iterator<DeviceView> it = devNets.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			final boolean streamStats = DeviceConfigLists.isEosFeatureEnabled(dev, FeatureFlag.EXPORT_STATS);
			if (!streamStats) {
				permissionEnabled = false;
				new AlertDialog.Builder(activity)
						.setTitle(R.string.stat_pack_miss)
						.setMessage(R.string.enable_stat)
						.setPositiveButton(R.string.ok, (dialog, which) -> dismissOverviewPrompt(dialog, which))
						.setNeutralButton(R.string.cancel, null)
						.show();
				break;
			}
		}
		
		if(permissionEnabled) {
			File file = writeOverviewCsv(finalTotalKwh, finalTotalUptime, finalSavedDimPerc, savedKwhDimming, finalCompareKwh, finalSavedKwhRefPerc, savedKwhRef);
			if (file != null) {
				// The success toast names the store folder, not the file; the file name carries
				// the timestamp.
				Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
			}
		}
	}					
	
	/**
	 * Sets the total-energy figure on each device of the network. The selected and status texts
	 * get the value in kWh with one decimal, or not_available when average percentage, total
	 * uptime or maximum output has no value; the info text names the figure in both cases. The
	 * arithmetic is the same as the overview row in getView.
	 */
	private void updateTotalKwh() {
		
		// Rebuilt from MainApplication on each call rather than taken from the devices field, so
		// it reflects the network at the moment of the click.
		ArrayList<DeviceView> tempDevices = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			DeviceView item = MainApplication.getDevice(id);
			tempDevices.add(item);
		}
		
		for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			long finalAvPerc = dev.getParamValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			long finalUpTime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			long finalmaxOutput = dev.getParamValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			long totalOutputPerc = dev.getParamValue(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL);
		
			// Long.MAX_VALUE is treated as a value not read yet; any one of these three missing
			// sends the device to the not-available branch.
			if ( finalAvPerc == Long.MAX_VALUE || finalUpTime == Long.MAX_VALUE || finalmaxOutput == Long.MAX_VALUE) {
				dev.setSelectedText(MainApplication.getActiveContext().getString(R.string.not_available));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.kwh_total));
				dev.setStatusText(MainApplication.getActiveContext().getString(R.string.not_available));
			} else {
				double avPowerMax = 0;
				// When present, the summed output value divided by uptime minutes replaces the
				// average percentage. The percentage is then mapped linearly onto the range from 2
				// W at 0 % to the maximum output at 100 %. Example: maximum 102 W, average 50 %:
				// 50 * 100 / 100 + 2 = 52 W.
				if (totalOutputPerc != Long.MAX_VALUE) {
					avPowerMax = (totalOutputPerc / (double) finalUpTime * (finalmaxOutput - 2.0) / 100.0 + 2.0);
				} else {
					avPowerMax = (finalAvPerc * (finalmaxOutput-2) / 100.0 + 2.0);
				}

				// Watts times hours over 1000 gives kWh. Continuing the example with 600 minutes:
				// 52 * 10 / 1000 = 0.52, shown with one decimal as 0.5 in the default locale's
				// number format.
				double powerOutputTotal = (avPowerMax * (finalUpTime/60.0)) / 1000.0;
				dev.setSelectedText(String.format("%.1f", powerOutputTotal));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.kwh_total));
				dev.setStatusText(String.format("%.1f", powerOutputTotal) + " kWh");
			}
		}
		
		// After every device text is set, listeners are told to refresh and the panel of the
		// fragment tagged Eos_Manager_Main_Fragment_Tag is collapsed; when no fragment has that
		// tag only the refresh happens.
		MainApplication.notifyListenersRefresh();
		final EosManagerMainActivity eosActivity = MainApplication.getEosManagerActivity();
		final FragmentManager fm = eosActivity.getSupportFragmentManager();
		final EosControlFragment eosfrg = (EosControlFragment) fm.findFragmentByTag("Eos_Manager_Main_Fragment_Tag"); 
		if(eosfrg != null) {
			eosfrg.collapsePanel();
		}
	}
	
	/**
	 * Since-startup variant of updateTotalKwh: uses the since-startup average percentage and time
	 * since startup, and has no summed-value path, so the power estimate comes from the average
	 * percentage alone.
	 */
	private void updateStartupKwh() {
		
		ArrayList<DeviceView> tempDevices = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			DeviceView item = MainApplication.getDevice(id);
			tempDevices.add(item);
		}
		
		for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			long finalAvPerc = dev.getParamValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			long finalmaxOutput = dev.getParamValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
			long finalUpTime = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
		
			if ( finalAvPerc == Long.MAX_VALUE || finalUpTime == Long.MAX_VALUE || finalmaxOutput == Long.MAX_VALUE) {
				dev.setSelectedText(MainApplication.getActiveContext().getString(R.string.not_available));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.kwh_startup));
				dev.setStatusText(MainApplication.getActiveContext().getString(R.string.not_available));
			} else {
				double avPowerMax = (finalAvPerc * (finalmaxOutput-2) / 100.0 + 2.0);
				double powerOutputTotal = (avPowerMax * (finalUpTime/60.0)) / 1000.0;
				dev.setSelectedText(String.format("%.1f", powerOutputTotal));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.kwh_startup));
				dev.setStatusText(String.format("%.1f", powerOutputTotal) + " kWh");
			}
		}
		
		MainApplication.notifyListenersRefresh();
		final EosManagerMainActivity eosActivity = MainApplication.getEosManagerActivity();
		final FragmentManager fm = eosActivity.getSupportFragmentManager();
		final EosControlFragment eosfrg = (EosControlFragment) fm.findFragmentByTag("Eos_Manager_Main_Fragment_Tag"); 
		if(eosfrg != null) {
			eosfrg.collapsePanel();
		}
	}
	
	/**
	 * Shows each device's average output percentage over total uptime as a whole number, with a %
	 * sign in the status text and without it in the selected text; no arithmetic is done and a
	 * missing value gives not_available.
	 */
	private void updateOutputTotal() {
		
		ArrayList<DeviceView> tempDevices = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			DeviceView item = MainApplication.getDevice(id);
			tempDevices.add(item);
		}
		
		for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			long finalAvPerc = dev.getParamValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
		
			if ( finalAvPerc == Long.MAX_VALUE ) {
				dev.setSelectedText(MainApplication.getActiveContext().getString(R.string.not_available));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.output_total));
				dev.setStatusText(MainApplication.getActiveContext().getString(R.string.not_available));
			} else {

				dev.setSelectedText(Long.toString(finalAvPerc));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.output_total));
				dev.setStatusText(finalAvPerc + "%");
			}
		}
		
		MainApplication.notifyListenersRefresh();
		final EosManagerMainActivity eosActivity = MainApplication.getEosManagerActivity();
		final FragmentManager fm = eosActivity.getSupportFragmentManager();
		final EosControlFragment eosfrg = (EosControlFragment) fm.findFragmentByTag("Eos_Manager_Main_Fragment_Tag"); 
		if(eosfrg != null) {
			eosfrg.collapsePanel();
		}
	}
	
	/**
	 * Same as updateOutputTotal, but with the average output percentage since startup.
	 */
	private void updateOutputStartup() {
		
		ArrayList<DeviceView> tempDevices = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			DeviceView item = MainApplication.getDevice(id);
			tempDevices.add(item);
		}
		
		for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			long finalAvPerc = dev.getParamValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
		
			if ( finalAvPerc == Long.MAX_VALUE ) {
				dev.setSelectedText(MainApplication.getActiveContext().getString(R.string.not_available));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.output_startup));
				dev.setStatusText(MainApplication.getActiveContext().getString(R.string.not_available));
			} else {

				dev.setSelectedText(Long.toString(finalAvPerc));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.output_startup));
				dev.setStatusText(finalAvPerc + "%");
			}
		}
		
		MainApplication.notifyListenersRefresh();
		final EosManagerMainActivity eosActivity = MainApplication.getEosManagerActivity();
		final FragmentManager fm = eosActivity.getSupportFragmentManager();
		final EosControlFragment eosfrg = (EosControlFragment) fm.findFragmentByTag("Eos_Manager_Main_Fragment_Tag"); 
		if(eosfrg != null) {
			eosfrg.collapsePanel();
		}
	}

	/**
	 * Shows each device's average light level over total uptime; the status text holds the plain
	 * number with no unit.
	 */
	private void updateLightTotal() {
		
		ArrayList<DeviceView> tempDevices = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			DeviceView item = MainApplication.getDevice(id);
			tempDevices.add(item);
		}
		
		for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			long finalAvLight = dev.getParamValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
		
			if ( finalAvLight == Long.MAX_VALUE ) {
				dev.setSelectedText(MainApplication.getActiveContext().getString(R.string.not_available));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.light_total));
				dev.setStatusText(MainApplication.getActiveContext().getString(R.string.not_available));
			} else {

				dev.setSelectedText(Long.toString(finalAvLight));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.light_total));
				dev.setStatusText("" + finalAvLight);
			}
		}
		
		MainApplication.notifyListenersRefresh();
		final EosManagerMainActivity eosActivity = MainApplication.getEosManagerActivity();
		final FragmentManager fm = eosActivity.getSupportFragmentManager();
		final EosControlFragment eosfrg = (EosControlFragment) fm.findFragmentByTag("Eos_Manager_Main_Fragment_Tag"); 
		if(eosfrg != null) {
			eosfrg.collapsePanel();
		}
	}
	
	/**
	 * Since-startup variant of updateLightTotal.
	 */
	private void updateLightStartup() {
		
		ArrayList<DeviceView> tempDevices = new ArrayList<>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			DeviceView item = MainApplication.getDevice(id);
			tempDevices.add(item);
		}
		
		for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			long finalAvLight = dev.getParamValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
		
			if ( finalAvLight == Long.MAX_VALUE ) {
				dev.setSelectedText(MainApplication.getActiveContext().getString(R.string.not_available));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.light_startup));
				dev.setStatusText(MainApplication.getActiveContext().getString(R.string.not_available));
			} else {

				dev.setSelectedText(Long.toString(finalAvLight));
				dev.setInfoText(MainApplication.getActiveContext().getString(R.string.light_startup));
				dev.setStatusText("" + finalAvLight);
			}
		}
		
		MainApplication.notifyListenersRefresh();
		final EosManagerMainActivity eosActivity = MainApplication.getEosManagerActivity();
		final FragmentManager fm = eosActivity.getSupportFragmentManager();
		final EosControlFragment eosfrg = (EosControlFragment) fm.findFragmentByTag("Eos_Manager_Main_Fragment_Tag"); 
		if(eosfrg != null) {
			eosfrg.collapsePanel();
		}
	}

	/**
	 * Writes the overview totals to a timestamped CSV in the store folder and returns the file, or
	 * null when the folder is unavailable or a write fails. The device count and id list come from
	 * a fresh device lookup rather than from the list the totals were computed on, so they can
	 * differ if the network changed in between.
	 */
	private File writeOverviewCsv(double totalKwh, double totalHours, long savedPerkDimming, double savedKwhDimming, double compareKwh, long savedPerkRef, double savedKwhRef) {
		File csvFile = null;
		File file = null;
		
		Writer fileOut;
		DateFormat dateFormat;
	    DateFormat dateFormatPretty;
		Calendar cal;
		String fileName;
		ArrayList<DeviceView> tempDevices = new ArrayList<DeviceView>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			DeviceView item = MainApplication.getDevice(id);
			tempDevices.add(item);
		}
		
		
		// The store folder is used only while external storage reports MEDIA_MOUNTED; otherwise,
		// or if the folder is missing and mkdirs fails, file stays null and the method returns
		// null after a log line and a toast.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        	file = MainApplication.getBleStore().getFolder();
        	if(!file.exists()) {
        		if(!file.mkdirs()) {
        			file = null;
        		}
        	}
        }
        if(file == null) {
			Logger.error("Cannot create folder to save to");
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
		} else {
	        try {
	            cal = Calendar.getInstance();
	            // The compact pattern goes into the file name and the dotted one into the readout
	            // line; exports within the same second get the same name and FileWriter overwrites
	            // the earlier file.
	            dateFormat = new SimpleDateFormat("ddMMyyyyHHmmss",Locale.getDefault());
	            dateFormatPretty = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",Locale.getDefault());
	            	// Name is the fixed title, a dash, the 14 timestamp digits and .csv, placed
	            	// directly in the store folder.
	            	fileName = "Power consumption total overview" + "-" + dateFormat.format(cal.getTime()) + ".csv";
	            	csvFile = new File(file,fileName);
	            	fileOut = new FileWriter(csvFile);
					
					fileOut.append("Power consumption overview").append("\n");
					fileOut.append("Number of devices: ").append(";").append(Integer.toString(tempDevices.size())).append("\n");
					fileOut.append("Time of readout: ").append(";").append(dateFormatPretty.format(cal.getTime())).append("\n").append("\n");
				
					// Header row, semicolon-separated; compareKwh is printed through
					// Double.toString, so an entered 400 appears as 400.0 in the three reference
					// column names. The trailing separator leaves an empty last column.
					fileOut.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";").append("Total power consumption (kWh)").append(";").append("Saved by dimming (%)").append(";").append("CO2 reduction by dimming (kg)").append(";").append("Money saved by dimming, 12 cent/kWh (euro)").append(";").append("Saved vs ").append(Double.toString(compareKwh)).append("W (%)").append(";").append("CO2 reduction vs ").append(Double.toString(compareKwh)).append(" W (kg)").append(";").append("Money saved vs ").append(Double.toString(compareKwh)).append("W, 12 cent/kWh (euro)").append(";").append("\n");

					// Value row in the same column order. The first column is total kWh over total
					// device hours times 1000: 0.52 kWh over 10 h gives 52.0. CO2 and money
					// multiply saved kWh by 0.689551 and 0.12 and truncate with a long cast, so
					// 3.48 kWh gives 2 and 0. String.format uses the default locale, so decimals
					// can be written with a comma.
					fileOut.append(String.format("%.1f", (totalKwh/totalHours) * 1000 )).append(";").append(String.format("%.1f", totalHours)).append(";").append(String.format("%.1f", totalKwh)).append(";").append(Long.toString(savedPerkDimming)).append(";").append(Long.toString( (long) (savedKwhDimming * 0.689551) )).append(";").append(Long.toString( (long) (savedKwhDimming * 0.12) )).append(";").append(Long.toString(savedPerkRef)).append(";").append(Long.toString( (long) (savedKwhRef * 0.689551) )).append(";").append(Long.toString( (long) (savedKwhRef * 0.12) )).append(";").append("\n").append("\n");

					// One device id per line after the totals.
					fileOut.append("List of devices: ").append("\n");
					for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
	    				DeviceView dev = it.next();
						
						fileOut.append(Long.toString(dev.getDeviceId())).append("\n");
					}
	
					fileOut.flush();
		            fileOut.close();
	        } catch (IOException e) {
	            e.printStackTrace();
				Logger.error("Cannot write to Logfile");
	            csvFile = null;
	        }
		}
		return csvFile;
	}	
	
	/**
	 * Writes the chart data of the chosen graph to a timestamped CSV in the store folder and
	 * returns it, or null when the folder is unavailable, a write fails or selectedgraph is
	 * outside 0 to 5. deviceIds and values are parallel, one entry per device, with the device's
	 * column value at values.get(i).values.get(0). For graphs 2 to 5 bucketValues holds one series
	 * per label, each with one value per device in the same order, so the cell for device i and
	 * bucket j is bucketValues.get(j).values.get(i).
	 */
	private File writeStatsCsv(int selectedgraph, ArrayList<String> deviceIds,  ArrayList<ColumnChartFactory.ChartSeries> values, ArrayList<String> labels, ArrayList<ColumnChartFactory.ChartSeries> bucketValues) {
		File csvFile = null;
		File file = null;
		
		Writer fileOut = null;
		DateFormat dateFormat;
	    DateFormat dateFormatPretty;
		Calendar   cal;
		String fileName;
		
		
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        	file = MainApplication.getBleStore().getFolder();
        	if(!file.exists()) {
        		if(!file.mkdirs()) {
        			file = null;
        		}
        	}
        }
        if(file == null) {
			Logger.error("Cannot create folder to save to");
			Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
		} else {
	        try {
	            cal = Calendar.getInstance();
	            dateFormat = new SimpleDateFormat("ddMMyyyyHHmmss",Locale.getDefault());
	            dateFormatPretty = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",Locale.getDefault());
	            
	            // Graphs 0 and 1 write three columns: id, the chart value (kWh already truncated
	            // to a whole number in getView, so 0.52 kWh appears as 0) and uptime or time since
	            // startup. labels and bucketValues are not read in these branches.
	            if (selectedgraph == 0) {
	            	fileName = "Power consumption total" + "-" + dateFormat.format(cal.getTime()) + ".csv";
	            	csvFile = new File(file,fileName);
	            	fileOut = new FileWriter(csvFile);
					
					fileOut.append("Power consumption (Total uptime)").append("\n");
					fileOut.append("Time of readout: ").append(";").append(dateFormatPretty.format(cal.getTime())).append("\n").append("\n");
					
				
					fileOut.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");

					// One line per entry of deviceIds; values needs at least as many entries or
					// get throws.
					for (int i=0; i<deviceIds.size(); i++) {

						fileOut.append(deviceIds.get(i)).append(";");
						fileOut.append(Long.toString(values.get(i).values.get(0))).append(";");
						// The id string came from Long.toString in getView, so parsing it gives
						// the device id back; a device MainApplication no longer knows, or one
						// whose time value is missing, gets the read-out hint in the time column.
						DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
						if(dev == null) {
							fileOut.append("Unknown. Please readout using app.");
						} else {
							long upTime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
							if (upTime == Long.MAX_VALUE) {
								fileOut.append("Unknown. Please readout using app.");
							} else {
								fileOut.append(Long.toString(upTime));
							}

						}		
						fileOut.append("\n");

					}
					fileOut.flush();
		            fileOut.close();
	            }
	            
	            if (selectedgraph == 1) {
	            	fileName = "Power consumption since last startup" + "-" + dateFormat.format(cal.getTime()) + ".csv";
	            	csvFile = new File(file,fileName);
	            	fileOut = new FileWriter(csvFile);
					
					fileOut.append("Power consumption (Since last startup)").append("\n");
					fileOut.append("Time of readout: ").append(";").append(dateFormatPretty.format(cal.getTime())).append("\n").append("\n");
					
				
					fileOut.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");

					for (int i=0; i<deviceIds.size(); i++) {

						fileOut.append(deviceIds.get(i)).append(";");
						fileOut.append(Long.toString(values.get(i).values.get(0))).append(";");
						DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
						if(dev == null) {
							fileOut.append("Unknown. Please readout using app.");
						} else {
							long timeStartup = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
							if (timeStartup == Long.MAX_VALUE) {
								fileOut.append("Unknown. Please readout using app.");
							} else {
								fileOut.append(Long.toString(timeStartup));
							}

						}		
						fileOut.append("\n");

					}
					fileOut.flush();
		            fileOut.close();
	            }
	            
	            // Graphs 2 to 5 add an empty column after the time column and then one column per
	            // bucket label; each bucket cell is the whole-number share of time with a % sign
	            // appended.
	            if (selectedgraph == 2) {
	            	fileName = "Output percentage total" + "-" + dateFormat.format(cal.getTime()) + ".csv";
	            	csvFile = new File(file,fileName);
	            	fileOut = new FileWriter(csvFile);
					
					fileOut.append("Output percentage (Total uptime)").append("\n");
					fileOut.append("Time of readout: ").append(";").append(dateFormatPretty.format(cal.getTime())).append("\n").append("\n");
					
				
					
					// The header ends with two separators, leaving an empty column before the
					// bucket labels.
					fileOut.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";;");
					
					for (int i=0; i<labels.size(); i++) {
						// Each label is written as a quoted field holding a formula that returns
						// the label as text, so a spreadsheet shows ranges such as 10-20 as
						// written instead of converting them; the doubled quotes are CSV escapes.
						fileOut.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
					}
					fileOut.append("\n");

					for (int i=0; i<deviceIds.size(); i++) {
						fileOut.append(deviceIds.get(i)).append(";");
						fileOut.append(Long.toString(values.get(i).values.get(0))).append(";");
						DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
						if(dev == null) {
							fileOut.append("Unknown. Please readout using app.");
						} else {
							long timeStartup = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
	
							if (timeStartup == Long.MAX_VALUE) {
								fileOut.append("Unknown. Please readout using app.");
							} else {
								fileOut.append(Long.toString(timeStartup));
							}
						}		

						// The same two separators as in the header, so the bucket cells line up
						// under their labels.
						fileOut.append(";;");
						
						// Loops over labels.size() buckets; bucketValues must hold a series for
						// each label, each with an entry for every device index.
						for (int j=0; j<labels.size(); j++) {
							fileOut.append(Long.toString(bucketValues.get(j).values.get(i))).append("%").append(";");
						}
						fileOut.append("\n");

					}
					
					fileOut.flush();
		            fileOut.close();
	            }
	            
	            // Since-startup output buckets: same layout as graph 2, with time since startup in
	            // the third column.
	            if (selectedgraph == 3) {
	            	fileName = "Output percentage startup" + "-" + dateFormat.format(cal.getTime()) + ".csv";
	            	csvFile = new File(file,fileName);
	            	fileOut = new FileWriter(csvFile);
					
					fileOut.append("Output percentage (Since startup)").append("\n");
					fileOut.append("Time of readout: ").append(";").append(dateFormatPretty.format(cal.getTime())).append("\n").append("\n");
					
				
					
					fileOut.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";;");
					
					for (int i=0; i<labels.size(); i++) {
						fileOut.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
					}
					fileOut.append("\n");

					for (int i=0; i<deviceIds.size(); i++) {
						fileOut.append(deviceIds.get(i)).append(";");
						fileOut.append(Long.toString(values.get(i).values.get(0))).append(";");
						DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
						if(dev == null) {
							fileOut.append("Unknown. Please readout using app.");
						} else {
							long timeStartup = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
	
							if (timeStartup == Long.MAX_VALUE) {
								fileOut.append("Unknown. Please readout using app.");
							} else {
								fileOut.append(Long.toString(timeStartup));
							}
						}		

						fileOut.append(";;");
						
						for (int j=0; j<labels.size(); j++) {
							fileOut.append(Long.toString(bucketValues.get(j).values.get(i))).append("%").append(";");
						}
						fileOut.append("\n");

					}
					
					fileOut.flush();
		            fileOut.close();
	            }

	            // Light buckets over total uptime: same layout as graph 2, with one column per
	            // light label.
	            if (selectedgraph == 4) {
	            	fileName = "Light level total" + "-" + dateFormat.format(cal.getTime()) + ".csv";
	            	csvFile = new File(file,fileName);
	            	fileOut = new FileWriter(csvFile);
					
					fileOut.append("Light level (Total uptime)").append("\n");
					fileOut.append("Time of readout: ").append(";").append(dateFormatPretty.format(cal.getTime())).append("\n").append("\n");
					
				
					
					fileOut.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";;");
					
					for (int i=0; i<labels.size(); i++) {
						fileOut.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
					}
					fileOut.append("\n");

					for (int i=0; i<deviceIds.size(); i++) {
						fileOut.append(deviceIds.get(i)).append(";");
						fileOut.append(Long.toString(values.get(i).values.get(0))).append(";");
						DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
						if(dev == null) {
							fileOut.append("Unknown. Please readout using app.");
						} else {
							long timeStartup = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
	
							if (timeStartup == Long.MAX_VALUE) {
								fileOut.append("Unknown. Please readout using app.");
							} else {
								fileOut.append(Long.toString(timeStartup));
							}
						}		

						fileOut.append(";;");
						
						for (int j=0; j<labels.size(); j++) {
							fileOut.append(Long.toString(bucketValues.get(j).values.get(i))).append("%").append(";");
						}
						fileOut.append("\n");

					}
					
					fileOut.flush();
		            fileOut.close();
	            }
	            
	            // Light buckets since startup: same layout as graph 4, with time since startup in
	            // the third column.
	            if (selectedgraph == 5) {
	            	fileName = "Light level startup" + "-" + dateFormat.format(cal.getTime()) + ".csv";
	            	csvFile = new File(file,fileName);
	            	fileOut = new FileWriter(csvFile);
					
					fileOut.append("Light level (Since last startup)").append("\n");
					fileOut.append("Time of readout: ").append(";").append(dateFormatPretty.format(cal.getTime())).append("\n").append("\n");
					
				
					
					fileOut.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";;");
					
					for (int i=0; i<labels.size(); i++) {
						fileOut.append("\"=\"\"").append(labels.get(i)).append("\"\"\"").append(";");
					}
					fileOut.append("\n");

					for (int i=0; i<deviceIds.size(); i++) {
						fileOut.append(deviceIds.get(i)).append(";");
						fileOut.append(Long.toString(values.get(i).values.get(0))).append(";");
						DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));
						if(dev == null) {
							fileOut.append("Unknown. Please readout using app.");
						} else {
							long timeStartup = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
	
							if (timeStartup == Long.MAX_VALUE) {
								fileOut.append("Unknown. Please readout using app.");
							} else {
								fileOut.append(Long.toString(timeStartup));
							}
						}		

						fileOut.append(";;");
						
						for (int j=0; j<labels.size(); j++) {
							fileOut.append(Long.toString(bucketValues.get(j).values.get(i))).append("%").append(";");
						}
						fileOut.append("\n");

					}
					
					fileOut.flush();
		            fileOut.close();
	            }
	        } catch (IOException e) {
	            e.printStackTrace();
				Logger.error("Cannot write to Logfile");
	            // A failed write drops the file reference so the caller reports an error; a file
	            // already partly written stays in the folder.
	            csvFile = null;
	        }
		}
		// With selectedgraph outside 0 to 5 no branch ran and csvFile is still null here.
		return csvFile;
	}	

    /**
     * Disk export of the graph row: the same export-feature check and writeStatsCsv call as
     * sendEmailClick, ending with a toast naming the folder instead of a share intent.
     */
    private void saveGraphsToDisk(ArrayList netwoks, ArrayList devId, ArrayList valueList, ArrayList bucketLabel, ArrayList bucketList, View view) {
    	
		boolean permissionEnabled = true;
		
		
		for(Iterator<DeviceView> it = netwoks.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			final boolean streamStats = DeviceConfigLists.isEosFeatureEnabled(dev, FeatureFlag.EXPORT_STATS);
			if (!streamStats) {
				permissionEnabled = false;
				new AlertDialog.Builder(activity)
						.setTitle(R.string.stat_pack_miss)
						.setMessage(R.string.enable_stat)
						.setPositiveButton(R.string.ok, (dialog, which) -> dismissGraphPrompt(dialog, which))
						.setNeutralButton(R.string.cancel, null)
						.show();
				break;
			}
		}
		
    	if(permissionEnabled) {

	    	
			// As in sendEmailClick, the index is the current selectedGraph field.
			File file = writeStatsCsv(selectedGraph, devId, valueList, bucketLabel, bucketList);
			if (file != null) {
				Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
			}
    	} 
    }
	
	/**
	 * Click handler of the whole overview item: fills the total-kWh figure on each device whatever
	 * graph the spinner shows.
	 */
	private void onTotalKwhClick(View view) {
	    updateTotalKwh();
	}
	
	/**
	 * Every row is enabled, so the list treats headers as clickable too.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	/**
	 * Nothing is cached by this adapter, so there is nothing to clear; getView still calls this
	 * when the device list changes.
	 */
	@Override
	public void clearValues() {
	}

	/**
	 * Starts loading the statistics the chosen graph needs. Users whose level's ordinal is below
	 * OBSERVER's get a toast and no load. The parameter list is passed to the tag store with the
	 * devices field and forceReload, and progress comes back through deviceListener.
	 */
	@Override
	public void fetchData(boolean forceReload) {
		
		//Check permission is set to read values
		if(MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
			Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
			return;
		} 

		ArrayList<DeviceParam> requiredLabels = new ArrayList<DeviceParam>();
		
		// Every branch includes the summed output, total uptime, total average output percentage
		// and maximum output, which the overview row reads, so that row gets its values whichever
		// graph is chosen; the rest of each list covers what that graph's getView branch and
		// update method read.
		if (selectedGraph == 0) {
			requiredLabels.add(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL);
			requiredLabels.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			requiredLabels.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			requiredLabels.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
		}
		
		if (selectedGraph == 1) {
			requiredLabels.add(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			requiredLabels.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			requiredLabels.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			requiredLabels.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
		}
		
		// Graphs 2 to 5 add one time parameter per bucket, the same ones getView's bucket loop
		// reads, plus the matching average.
		if (selectedGraph == 2) {
			requiredLabels.add(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			requiredLabels.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			requiredLabels.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			requiredLabels.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
		}
		
		if (selectedGraph == 3) {
			requiredLabels.add(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
			requiredLabels.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			requiredLabels.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			requiredLabels.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
		}
		
		if (selectedGraph == 4) {
			requiredLabels.add(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL);
			requiredLabels.add(DeviceStat.STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
			requiredLabels.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			requiredLabels.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			requiredLabels.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);

		}
		
		if (selectedGraph == 5) {
			requiredLabels.add(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL);
			requiredLabels.add(DeviceStat.STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
			requiredLabels.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
			requiredLabels.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
			requiredLabels.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
			requiredLabels.add(InfoParameter.INFO_MAX_OUTPUT_POWER_W);

		}
		
		
		
		//Perform LOADING
		MainApplication.getTagStore().start(devices, requiredLabels, deviceListener, forceReload);

	}

	@Override
	public void upload() {
	}

	/**
	 * Returns 4 rows normally and 2 (first header and overview, no graph row) for OBSERVER users,
	 * or when a network device lacks the EXT_STATS feature while the user is not BEVER.
	 */
	@Override
	public int getCount() {
		
		int ret = statTypes.length;
		
		final UserLevel ret2 = MainApplication.getUserStore().level;
		
		// OBSERVER users see only the first header and the overview row.
		if(ret2 == UserLevel.OBSERVER) {
			ret = 2;
		}
		
		ArrayList<DeviceView> tempDevices = new ArrayList<DeviceView>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			DeviceView item = MainApplication.getDevice(id);
			tempDevices.add(item);
		}		
		
		// The device list is rebuilt on each getCount call, so the row count follows the network
		// whenever the list view asks.
		for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
			DeviceView dev = it.next();
			boolean statPack = DeviceConfigLists.isEosFeatureEnabled(dev, FeatureFlag.EXT_STATS);
			boolean beverUser = (ret2 == UserLevel.BEVER);
						
			// The first device without the feature ends the check; for a BEVER user this test
			// never passes, so the feature is not required.
			if (!statPack && !beverUser) {
				return 2;
			}
		}		
		return ret;
	}

	/**
	 * Rows carry no data object; the position serves as item and id.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each position is its own view type, matching getViewTypeCount of 4, so a recycled
	 * convertView always comes from the same row and already has that row's layout; getView relies
	 * on this when it reuses convertView without checking its kind.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return statTypes.length;
	}
	
	/**
	 * The adapter reports no loading state and a set count of 0.
	 */
	@Override
	public boolean isLoading() {
		return false;
	}

	@Override
	public int getSetCount() {
		return 0;
	}

	/**
	 * The activity is taken from MainApplication once here; every later dialog, toast and
	 * inflation uses this reference.
	 */
	public StatsAdapter() {
		activity = MainApplication.getEosManagerActivity();
		final UserLevel userLevel = MainApplication.getUserStore().level;
		final UserLevel notRegistered = UserLevel.NOT_REGISTERED;
	}

	/**
	 * Builds the row at position. Each call first refreshes the devices field from
	 * MainApplication, then binds header, overview or graph content; the overview and graph
	 * branches recompute every figure from the current device parameters and rebind the export
	 * listeners to the new values.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArrayList<DeviceView> tempDevices = new ArrayList<DeviceView>();
		for(Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			DeviceView item = MainApplication.getDevice(id);
			tempDevices.add(item);
		}		
		
		// List equals compares element by element, so a change in membership or order triggers
		// clearValues.
		if(devices == null || !devices.equals(tempDevices)) {
			clearValues();
		}
		devices = tempDevices;
		// position indexes items directly; getCount keeps it below 4.
		final ItemType item = items[position];
		View retVal = convertView;
		switch(item) {
		case HEADER_ITEM: 
			// The header text is set only when the view is inflated; a recycled header keeps its
			// text, which fits because each position has its own view type. Position 0 gets the
			// overview title and 2 the graphs title.
			if(convertView == null) {
				convertView = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
				final TextView headerTV = (TextView) convertView.findViewById(R.id.lv_item_header);
				String headerName = "";
				if (position == 0) headerName = activity.getString(R.string.overview);
				if (position == 2) headerName = activity.getString(R.string.graphs);
				headerTV.setText(headerName);
			}
			retVal = convertView;
			break;
		// Overview row: sums energy over the devices using the reference wattage typed into the
		// edit field, fills the six figures and binds both export icons.
		case OVERVIEW_ITEM: {
			
			final ArrayList<DeviceView> finalDevices = tempDevices;
			
			if(convertView == null) {
				convertView = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
			}
			retVal = convertView;
			
			// Clicking anywhere in the overview item runs updateTotalKwh, independent of the
			// spinner.
			convertView.findViewById(R.id.item_layout).setOnClickListener(view -> onTotalKwhClick(view));

			EditText kwhCompareText = (EditText) convertView.findViewById(R.id.stat_kwh_compare_edit);
			int kwhCompare = 0;
			// The reference wattage is read from the edit field on each bind; text that is not an
			// integer, empty included, is replaced by 400 in the field and in the computation,
			// with a toast.
			try {
				kwhCompare = Integer.parseInt(kwhCompareText.getText().toString());
			} catch (NumberFormatException e) {
				kwhCompareText.setText("400");
				e.printStackTrace();
				Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
				kwhCompare = 400;
			}
			
			final ImageView iv0 = (ImageView) convertView.findViewById(R.id.stat_watt_image);
			final ImageView iv1 = (ImageView) convertView.findViewById(R.id.stat_uptime_image);
			final ImageView iv2 = (ImageView) convertView.findViewById(R.id.stat_kwh_reduction_image);
			final ImageView iv3 = (ImageView) convertView.findViewById(R.id.stat_c02_reduction_image);
			final ImageView iv4 = (ImageView) convertView.findViewById(R.id.stat_money_reduction_image);
			final ImageView exportImageDisk = (ImageView) convertView.findViewById(R.id.graph_export_disk);
			final ImageView exportImageEmail = (ImageView) convertView.findViewById(R.id.graph_export_email);
			
			iv0.setImageResource(R.drawable.total_kwh);
			iv1.setImageResource(R.drawable.total_uptime);
			iv2.setImageResource(R.drawable.kwh_reduction);
			iv3.setImageResource(R.drawable.co2_reduction);
			iv4.setImageResource(R.drawable.money_reduction);
			
			final TextView stat_watt_value = (TextView) convertView.findViewById(R.id.stat_watt_value);
			final TextView stat_uptime_value = (TextView) convertView.findViewById(R.id.stat_uptime_value);
			final TextView stat_kwh_value = (TextView) convertView.findViewById(R.id.stat_kwh_value);
			final TextView stat_kwh_reduction_value = (TextView) convertView.findViewById(R.id.stat_kwh_reduction_value);
			final TextView stat_c02_reduction_value = (TextView) convertView.findViewById(R.id.stat_c02_reduction_value);
			final TextView stat_money_reduction_value = (TextView) convertView.findViewById(R.id.stat_money_reduction_value);
			
			// Cleared as soon as one device misses a needed value; the loop then stops and the
			// figures show not_available.
			boolean allDevicesHaveData = true;
			
			double totalKwh = 0;
			double totalUptime = 0;
			double totalMax = 0;
			double totalKwhReference = 0;
			double savedKwh = 0;
			double savedKwhReference = 0;
			
			// finalDevices is the same list just stored in devices, so the exports later check
			// features on the devices these totals came from.
			for(Iterator<DeviceView> it = finalDevices.iterator(); it.hasNext(); ) {
				DeviceView dev = it.next();
				long finalAvPerc = dev.getParamValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
				long finalUpTime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
				long finalmaxOutput = dev.getParamValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
				long totalOutputPerc = dev.getParamValue(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL);
			
				if ( finalAvPerc == Long.MAX_VALUE || finalUpTime == Long.MAX_VALUE || finalmaxOutput == Long.MAX_VALUE) {
					allDevicesHaveData = false;
					break;
				} else {
					double avPowerMax = 0;
					if (totalOutputPerc != Long.MAX_VALUE) {
						avPowerMax = (totalOutputPerc / (double) finalUpTime * (finalmaxOutput - 2.0) / 100.0 + 2.0);
					} else {
						avPowerMax = (finalAvPerc * (finalmaxOutput-2) / 100.0 + 2.0);
					}

					// Per device: hours of uptime, energy from the power estimate, energy at full
					// maximum output and energy at the reference wattage, each summed. With
					// maximum 102 W, 50 %, 600 minutes and a reference of 400: 10 h, 0.52 kWh,
					// 1.02 kWh and 4.0 kWh.
					totalUptime = totalUptime + finalUpTime/60.0;
					totalKwh = totalKwh + avPowerMax / 1000.0 * finalUpTime / 60.0;
					totalMax = totalMax + (((double) finalmaxOutput/1000.0) * (finalUpTime/60.0));
					totalKwhReference = totalKwhReference + (((double) kwhCompare/1000.0) * (finalUpTime/60.0));
					
				}
			}

			if ( allDevicesHaveData == true) {
				// Average watts are total kWh over total device hours times 1000, 52.0 W in the
				// example.
				stat_watt_value.setText(String.format("%.1f", totalKwh/totalUptime * 1000.0) + " W");
				stat_uptime_value.setText(String.format("%.1f", totalUptime) + " h");
				stat_kwh_value.setText("=  " + String.format("%.1f", totalKwh) + " kWh");

				// Dimming savings compare against running at maximum output: 1.02 - 0.52 = 0.5
				// kWh, 49 % after truncation. This percentage is not shown in the row, only passed
				// to the exports; a zero total, as with an empty device list, yields 0 instead of
				// dividing.
				savedKwh = totalMax - totalKwh;
				long dimpmingSavedPerc = totalMax == 0 ? 0 : (long) (savedKwh / totalMax * 100);
				
				savedKwhReference = totalKwhReference - totalKwh;
				// Reference savings: 4.0 - 0.52 = 3.48 kWh, 87 %. The shown text is clamped to 0
				// to 100, but the value passed to the exports is not, so a negative number reaches
				// the CSV when the devices used more than the reference.
				long savedKWhRefPerc = totalKwhReference == 0 ? 0 : (long) (savedKwhReference / totalKwhReference * 100);
	
				String st4 = savedKWhRefPerc < 0 ? "0 %" : savedKWhRefPerc > 100 ? "100 %" : savedKWhRefPerc + " %";
				stat_kwh_reduction_value.setText(st4);		

				// Negative savings show as zero and savings above 10,000,000 kWh show a fixed
				// text; otherwise CO2 and money are saved kWh times 0.689551 and 0.12, truncated:
				// 3.48 gives 2 kg and 0 euro.
				if (savedKwhReference < 0) {
					stat_c02_reduction_value.setText("0 kg");
					stat_money_reduction_value.setText("\u20ac 0");
				} else if (savedKwhReference > 10000000) {
					stat_c02_reduction_value.setText(" A lot of kg");
					stat_money_reduction_value.setText("A lot of \u20ac");
				} else {
					stat_c02_reduction_value.setText((long) (savedKwhReference * 0.689551) + " kg");
					stat_money_reduction_value.setText("\u20ac " + (long) (savedKwhReference * 0.12));
				}

				// Locals copied into effectively final variables so the export lambdas capture
				// this bind's values; the next bind replaces the listeners with new captures.
				int finalCompareKwh = kwhCompare;

				final double finalTotalKwh = totalKwh;
				final double finalTotalUptime = totalUptime;
				final long finalSavedDimPerc = dimpmingSavedPerc;
				final long finalSavedKwhRefPerc = savedKWhRefPerc;
				final double finalSavedKwh = savedKwh;
				final double finalSavedKwhRef = savedKwhReference;

				exportImageDisk.setOnClickListener(v -> saveOverviewDiskClick(finalDevices, finalTotalKwh, finalTotalUptime, finalSavedDimPerc, finalSavedKwh, finalCompareKwh, finalSavedKwhRefPerc, finalSavedKwhRef, v));

				exportImageEmail.setOnClickListener(v -> sendOverviewEmailClick(finalDevices, finalTotalKwh, finalTotalUptime, finalSavedDimPerc, finalSavedKwh, finalCompareKwh, finalSavedKwhRefPerc, finalSavedKwhRef, v));
			} else {
				// With incomplete data the kWh text keeps whatever it held, and the export icons
				// only show a toast.
				stat_watt_value.setText(MainApplication.getActiveContext().getString(R.string.not_available));
				stat_uptime_value.setText(MainApplication.getActiveContext().getString(R.string.not_available));
				stat_kwh_reduction_value.setText(MainApplication.getActiveContext().getString(R.string.not_available));
				stat_c02_reduction_value.setText(MainApplication.getActiveContext().getString(R.string.not_available));
				stat_money_reduction_value.setText(MainApplication.getActiveContext().getString(R.string.not_available));

				exportImageDisk.setOnClickListener(view -> showOverviewDiskIncompleteInfo(view));
				exportImageEmail.setOnClickListener(view -> showOverviewEmailIncompleteInfo(view));
			}
			break;
		}
		// Graph row: a spinner picks one of six graphs; the chosen one is drawn into
		// item_graph2_layout with one column per device and, for graphs 2 to 5, a bucket chart
		// into item_graph_layout. The export icons get handlers bound to the lists built here.
		case GRAPH_ITEM: {
			if(convertView == null) {
				convertView = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
			}
			retVal = convertView;
			
			
			final Button showGraphs = (Button) convertView.findViewById(R.id.item_graph_show);
			showGraphs.setOnClickListener(view -> graphShowClick(view));

			
			// Both chart containers are emptied on every bind so a recycled row keeps no chart
			// from an earlier graph; graphs 0 and 1 leave the bucket container empty.
			final RelativeLayout graphLayout_0 = (RelativeLayout) convertView.findViewById(R.id.item_graph_layout);
			graphLayout_0.removeAllViews();
			final RelativeLayout graphLayout_1 = (RelativeLayout) convertView.findViewById(R.id.item_graph2_layout);
			graphLayout_1.removeAllViews();
			final ImageView exportImageDisk = (ImageView) convertView.findViewById(R.id.graph_export_disk);
			final ImageView exportImageEmail = (ImageView) convertView.findViewById(R.id.graph_export_email);
			

			// A new adapter is set on every bind; its entries follow the index order of
			// selectedGraph.
			Spinner colorSpinner = (Spinner) convertView.findViewById(R.id.graph_spinner);
			String[] colorValues = { 
					activity.getString(R.string.kwh_total),
					activity.getString(R.string.kwh_startup),
					activity.getString(R.string.output_total),
					activity.getString(R.string.output_startup),
					activity.getString(R.string.light_total),
					activity.getString(R.string.light_startup),
					};
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, colorValues); 
	    	dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	colorSpinner.setAdapter(dataAdapter);
	    	
	    	// Restores the chosen entry after the new adapter puts the spinner back at entry 0;
	    	// for 0 nothing needs setting.
	    	if (selectedGraph != 0) colorSpinner.setSelection(selectedGraph);
	    	
	    	colorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos,
						long id) {
					// The spinner can report the entry it already shows, for instance after
					// setSelection; the comparison keeps such reports from triggering another
					// rebind through notifyDataSetChanged.
					if (pos != selectedGraph) {
						selectedGraph = pos;
						notifyDataSetChanged();
					}
					
				}


				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
	    		
	    	});
	    	
	    	
	    	
			
			// Colours are assigned per device in list order and wrap to the start when there are
			// more devices than colours.
			final int[] POWER_COLORS = activity.getResources().getIntArray(R.array.colorsForItems);
			
			boolean allDevicesHaveData = true;
			
			// devId and valueList hold one entry per device in list order; bucketLabel and
			// bucketList are filled only by graphs 2 to 5 and stay empty for 0 and 1. These lists
			// feed both the charts and the export handlers.
			final ArrayList<String> devId = new ArrayList<String>();
		    final ArrayList<ColumnChartFactory.ChartSeries> valueList = new ArrayList<ColumnChartFactory.ChartSeries>();
			long finalAvPerc = 0; 
			long finalmaxOutput = 0; 
			long finalUpTime = 0; 
			long totalOutputPerc = 0;
			
			final ArrayList<String> bucketLabel = new ArrayList<String>();
		    final ArrayList<ColumnChartFactory.ChartSeries> bucketList = new ArrayList<ColumnChartFactory.ChartSeries>();		

		    
			
			// Energy per device over total uptime, with the same estimate as the overview row.
			if (selectedGraph == 0) {
				int color = 0;
				
				for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
					DeviceView dev = it.next();
					finalAvPerc = dev.getParamValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					finalmaxOutput = dev.getParamValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
					finalUpTime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
					totalOutputPerc = dev.getParamValue(DeviceStat.STAT_SUM_OUTPUT_PERC_TOTAL);
				
					double avPowerMax = 0;
					double powerKwh = 0;
					
					// A device with a missing value still gets a column, with powerKwh left at 0,
					// and marks the export incomplete.
					if ( finalAvPerc == Long.MAX_VALUE || finalmaxOutput == Long.MAX_VALUE || finalUpTime == Long.MAX_VALUE) {
						allDevicesHaveData = false;
					} else {
						
						if (totalOutputPerc != Long.MAX_VALUE) {
							avPowerMax = (totalOutputPerc / (double) finalUpTime * (finalmaxOutput - 2.0) / 100.0 + 2.0);
						} else {
							avPowerMax = (finalAvPerc * (finalmaxOutput-2) / 100.0 + 2.0);
						}

						powerKwh = avPowerMax * finalUpTime / 60.0 / 1000.0;

					}
					
					ColumnChartFactory.ChartSeries entry1 = new ColumnChartFactory.ChartSeries();
					
					entry1.colors.add(POWER_COLORS[color]);
					// The chart series stores whole numbers, so kWh is truncated: 0.52 shows as 0
					// and 12.9 as 12.
					entry1.values.add((long) powerKwh);
					devId.add(Long.toString(dev.getDeviceId()));
					
					valueList.add(entry1);
					
					// Colour index wraps: with 5 colours the sixth device reuses the first.
					color++;
	            	if(color >= POWER_COLORS.length) {
	                    color = 0;
	                }						

				}
				// X labels are the device ids, one single-value series per device.
				ColumnChartFactory.ChartData data1 = new ColumnChartFactory.ChartData();
				data1.xAxisName = activity.getString(R.string.selected_dev);
				data1.yAxisName = activity.getString(R.string.power_cons);
				data1.labels = devId;
				data1.series = valueList;
				ColumnChartView chartView = ColumnChartFactory.createChart(activity, data1);
				graphLayout_1.removeAllViews();
				graphLayout_1.addView(chartView);
			}
			
			// Energy since startup, computed from the since-startup average percentage only.
			if (selectedGraph == 1) {
				int color = 0;
				
				for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
					DeviceView dev = it.next();
					finalAvPerc = dev.getParamValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					finalmaxOutput = dev.getParamValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
					finalUpTime = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
				
					double avPowerMax = 0;
					double powerKwh = 0;
					
					if ( finalAvPerc == Long.MAX_VALUE || finalmaxOutput == Long.MAX_VALUE || finalUpTime == Long.MAX_VALUE) {
						allDevicesHaveData = false;
					} else {
						
						avPowerMax = (finalAvPerc * (finalmaxOutput-2) / 100.0 + 2.0);
						powerKwh = avPowerMax * finalUpTime / 60.0 / 1000.0;

					}
					
					ColumnChartFactory.ChartSeries entry1 = new ColumnChartFactory.ChartSeries();
					
					entry1.colors.add(POWER_COLORS[color]);
					entry1.values.add((long) powerKwh);
					devId.add(Long.toString(dev.getDeviceId()));
					
					valueList.add(entry1);
					
					color++;
	            	if(color >= POWER_COLORS.length) {
	                    color = 0;
	                }						

				}
				ColumnChartFactory.ChartData data1 = new ColumnChartFactory.ChartData();
				data1.xAxisName = activity.getString(R.string.selected_dev);
				data1.yAxisName = activity.getString(R.string.power_cons);
				data1.labels = devId;
				data1.series = valueList;
				ColumnChartView chartView = ColumnChartFactory.createChart(activity, data1);
				graphLayout_1.removeAllViews();
				graphLayout_1.addView(chartView);
			}
			
			// Output distribution over total uptime. bucketList gets one series per bucket and
			// each series receives one value and colour per device, so bucket j of device i sits
			// at bucketList.get(j).values.get(i), as writeStatsCsv expects.
			if (selectedGraph == 2) {
				
				// The 12 series must exist before the device loop because each device appends to
				// all of them.
				for (int j=0; j<12; j++) {
					bucketList.add(new ColumnChartFactory.ChartSeries());
				}				
				
				int color = 0;
				
				for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
					DeviceView dev = it.next();
					finalUpTime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
					// Set true once this device's values are missing, despite its name; while
					// true, each later bucket of the device gets 0 and keeps allDevicesHaveData
					// false.
					boolean localdeviceHasData = false;
					
					// A zero uptime counts as missing too, which also keeps the share below from
					// dividing by zero.
					if ( finalUpTime == Long.MAX_VALUE || finalUpTime == 0) {
						allDevicesHaveData = false;
						localdeviceHasData = true;
					}
					for (int j=0; j<12; j++) {


						long powerPercentage = 0;
						long bucketUptime = 0;
				
						if (j == 0) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
						}
						
						if (j == 1) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
						}
						
						if (j == 2) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
						}
						
						if (j == 3) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
						}
						
						if (j == 4) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
						}
						
						if (j == 5) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
						}
						
						if (j == 6) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
						}
						
						if (j == 7) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
						}
						
						if (j == 8) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
						}
						
						if (j == 9) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
						}
						
						if (j == 10) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
						}
						
						if (j == 11) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
						}
						
						// A missing bucket value, or an earlier missing value on the same device,
						// leaves this bucket at 0.
						if (bucketUptime == Long.MAX_VALUE || localdeviceHasData ) {
							allDevicesHaveData = false;
							localdeviceHasData = true;
						} else {
							
							// Share of uptime spent in this bucket, truncated: 150 of 600 minutes
							// gives 25.
							powerPercentage = (long) ((double) bucketUptime / finalUpTime * 100.0);
							
						}	
	
						// Each device adds one value to every bucket series, 0 included, so every
						// series has as many entries as devId.
						bucketList.get(j).colors.add(POWER_COLORS[color]);
						bucketList.get(j).values.add(powerPercentage);
		
					}
					
					ColumnChartFactory.ChartSeries entry1 = new ColumnChartFactory.ChartSeries();
					
					entry1.colors.add(POWER_COLORS[color]);
					
					// The upper chart shows the device's average output percentage; a missing
					// value is drawn as 0 without marking the data incomplete.
					long percTotal = dev.getParamValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					if (percTotal == Long.MAX_VALUE) percTotal = 0;
					
					entry1.values.add(percTotal);
					devId.add(Long.toString(dev.getDeviceId()));
					
					valueList.add(entry1);
					
					color++;
	            	if(color >= POWER_COLORS.length) {
	                    color = 0;
	                }						

				}
				ColumnChartFactory.ChartData data1 = new ColumnChartFactory.ChartData();
				data1.xAxisName = activity.getString(R.string.selected_dev);
				data1.yAxisName = activity.getString(R.string.avg_output);
				data1.labels = devId;
				data1.series = valueList;
				ColumnChartView chartView = ColumnChartFactory.createChart(activity, data1);
				graphLayout_1.removeAllViews();
				graphLayout_1.addView(chartView);
				
				
				// Bucket chart: x labels are the output ranges in the order of j, and each bucket
				// series has one column per device in the device colours.
				ColumnChartFactory.ChartData data2 = new ColumnChartFactory.ChartData();
				data2.xAxisName = activity.getString(R.string.output_perc);
				data2.yAxisName = activity.getString(R.string.perc_of_time);
				// Labels are added after the loop, matching the 12 series; the same list later
				// gives writeStatsCsv its bucket header columns.
				bucketLabel.add("0");
				bucketLabel.add("1-10");
				bucketLabel.add("10-20");
				bucketLabel.add("20-30");
				bucketLabel.add("30-40");
				bucketLabel.add("40-50");
				bucketLabel.add("50-60");
				bucketLabel.add("60-70");
				bucketLabel.add("70-80");
				bucketLabel.add("80-90");
				bucketLabel.add("90-100");
				bucketLabel.add("100");
				data2.labels = bucketLabel;
				data2.series = bucketList;
				ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, data2);
				graphLayout_0.removeAllViews();
				graphLayout_0.addView(chartView2);
			}
		
			// Same as graph 2, with the since-startup bucket parameters and time since startup.
			if (selectedGraph == 3) {
				
				for (int j=0; j<12; j++) {
					bucketList.add(new ColumnChartFactory.ChartSeries());
				}				
				
				int color = 0;
				
				for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
					DeviceView dev = it.next();
					finalUpTime = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean localdeviceHasData = false;
					
					if ( finalUpTime == Long.MAX_VALUE || finalUpTime == 0) {
						allDevicesHaveData = false;
						localdeviceHasData = true;
					}
					for (int j=0; j<12; j++) {


						long powerPercentage = 0;
						long bucketUptime = 0;
				
						if (j == 0) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
						}
						
						if (j == 1) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
						}
						
						if (j == 2) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
						}
						
						if (j == 3) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
						}
						
						if (j == 4) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
						}
						
						if (j == 5) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
						}
						
						if (j == 6) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
						}
						
						if (j == 7) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
						}
						
						if (j == 8) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
						}
						
						if (j == 9) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
						}
						
						if (j == 10) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
						}
						
						if (j == 11) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
						}
						
						if (bucketUptime == Long.MAX_VALUE || localdeviceHasData ) {
							allDevicesHaveData = false;
							localdeviceHasData = true;
						} else {
							
							powerPercentage = (long) ((double) bucketUptime / finalUpTime * 100.0);
							
						}	
	
						bucketList.get(j).colors.add(POWER_COLORS[color]);
						bucketList.get(j).values.add(powerPercentage);
		
					}
					
					ColumnChartFactory.ChartSeries entry1 = new ColumnChartFactory.ChartSeries();
					
					entry1.colors.add(POWER_COLORS[color]);

					long percSinceStartup = dev.getParamValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					if (percSinceStartup == Long.MAX_VALUE) percSinceStartup = 0;

					entry1.values.add(percSinceStartup);
					devId.add(Long.toString(dev.getDeviceId()));
					
					valueList.add(entry1);
					
					color++;
	            	if(color >= POWER_COLORS.length) {
	                    color = 0;
	                }						

				}
				ColumnChartFactory.ChartData data1 = new ColumnChartFactory.ChartData();
				data1.xAxisName = activity.getString(R.string.selected_dev);
				data1.yAxisName = activity.getString(R.string.avg_output);
				data1.labels = devId;
				data1.series = valueList;
				ColumnChartView chartView = ColumnChartFactory.createChart(activity, data1);
				graphLayout_1.removeAllViews();
				graphLayout_1.addView(chartView);
				
				
				ColumnChartFactory.ChartData data2 = new ColumnChartFactory.ChartData();
				data2.xAxisName = activity.getString(R.string.output_perc);
				data2.yAxisName = activity.getString(R.string.perc_of_time_startup);
				bucketLabel.add("0");
				bucketLabel.add("1-10");
				bucketLabel.add("10-20");
				bucketLabel.add("20-30");
				bucketLabel.add("30-40");
				bucketLabel.add("40-50");
				bucketLabel.add("50-60");
				bucketLabel.add("60-70");
				bucketLabel.add("70-80");
				bucketLabel.add("80-90");
				bucketLabel.add("90-100");
				bucketLabel.add("100");
				data2.labels = bucketLabel;
				data2.series = bucketList;
				ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, data2);
				graphLayout_0.removeAllViews();
				graphLayout_0.addView(chartView2);

			}
			
			// Light distribution over total uptime: like graph 2 but with lux buckets, the last
			// one open-ended.
			if (selectedGraph == 4) {
				
				// 13 series for the 13 lux ranges labelled below; the loop bounds, the series
				// count and the labels must agree.
				for (int j=0; j<13; j++) {
					bucketList.add(new ColumnChartFactory.ChartSeries());
				}				
				
				int color = 0;
				
				for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
					DeviceView dev = it.next();
					finalUpTime = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
					boolean localdeviceHasData = false;
					
					if ( finalUpTime == Long.MAX_VALUE || finalUpTime == 0) {
						allDevicesHaveData = false;
						localdeviceHasData = true;
					}
					for (int j=0; j<13; j++) {


						long powerPercentage = 0;
						long bucketUptime = 0;
				
						if (j == 0) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 1) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 2) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 3) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 4) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 5) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 6) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 7) {
 							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 8) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 9) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 10) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 11) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN);
						}
						
						if (j == 12) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN);
						}
					
					
					
						
						if (bucketUptime == Long.MAX_VALUE || localdeviceHasData ) {
							allDevicesHaveData = false;
							localdeviceHasData = true;
						} else {
							
							powerPercentage = (long) ((double) bucketUptime / finalUpTime * 100.0);
							
						}	
	
						bucketList.get(j).colors.add(POWER_COLORS[color]);
						bucketList.get(j).values.add(powerPercentage);
		
					}
					
					ColumnChartFactory.ChartSeries entry1 = new ColumnChartFactory.ChartSeries();
					
					entry1.colors.add(POWER_COLORS[color]);
					// A missing average is drawn as 0 and, as in the output graphs, does not mark
					// the export incomplete.
					long avg = dev.getParamValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
					if (avg == Long.MAX_VALUE) {
						entry1.values.add((long) 0);
					} else {
						entry1.values.add(avg);
					}
					devId.add(Long.toString(dev.getDeviceId()));
					
					valueList.add(entry1);
					
					color++;
	            	if(color >= POWER_COLORS.length) {
	                    color = 0;
	                }						

				}
				ColumnChartFactory.ChartData data1 = new ColumnChartFactory.ChartData();
				data1.xAxisName = activity.getString(R.string.selected_dev);
				data1.yAxisName = activity.getString(R.string.average_light);
				data1.labels = devId;
				data1.series = valueList;
				ColumnChartView chartView = ColumnChartFactory.createChart(activity, data1);
				graphLayout_1.removeAllViews();
				graphLayout_1.addView(chartView);
				
				
				ColumnChartFactory.ChartData data2 = new ColumnChartFactory.ChartData();
				data2.xAxisName = activity.getString(R.string.light_level);
				data2.yAxisName = activity.getString(R.string.perc_of_time);
				bucketLabel.add("0-100");
				bucketLabel.add("100-150");
				bucketLabel.add("150-200");
				bucketLabel.add("200-250");
				bucketLabel.add("250-300");
				bucketLabel.add("300-350");
				bucketLabel.add("350-400");
				bucketLabel.add("400-500");
				bucketLabel.add("500-750");
				bucketLabel.add("750-1000");
				bucketLabel.add("1000-2500");
				bucketLabel.add("2500-5000");
				bucketLabel.add("5000+");
				data2.labels = bucketLabel;
				data2.series = bucketList;
				ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, data2);
				graphLayout_0.removeAllViews();
				graphLayout_0.addView(chartView2);
			}
			
			// Since-startup variant of graph 4.
			if (selectedGraph == 5) {
				
				for (int j=0; j<13; j++) {
					bucketList.add(new ColumnChartFactory.ChartSeries());
				}				
				
				int color = 0;
				
				for(Iterator<DeviceView> it = tempDevices.iterator(); it.hasNext(); ) {
					DeviceView dev = it.next();
					finalUpTime = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean localdeviceHasData = false;
					
					if ( finalUpTime == Long.MAX_VALUE || finalUpTime == 0) {
						allDevicesHaveData = false;
						localdeviceHasData = true;
					}
					for (int j=0; j<13; j++) {


						long powerPercentage = 0;
						long bucketUptime = 0;
				
						if (j == 0) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 1) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 2) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 3) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 4) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 5) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 6) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 7) {
 							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 8) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 9) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 10) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 11) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN);
						}
						
						if (j == 12) {
							bucketUptime = dev.getParamValue(DeviceStat.STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN);
						}
					
					
						
						if (bucketUptime == Long.MAX_VALUE || localdeviceHasData ) {
							allDevicesHaveData = false;
							localdeviceHasData = true;
						} else {
							
							powerPercentage = (long) ((double) bucketUptime / finalUpTime * 100.0);
							
						}	
	
						bucketList.get(j).colors.add(POWER_COLORS[color]);
						bucketList.get(j).values.add(powerPercentage);
		
					}
					
					ColumnChartFactory.ChartSeries entry1 = new ColumnChartFactory.ChartSeries();
					
					entry1.colors.add(POWER_COLORS[color]);

					long avg = dev.getParamValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
					if (avg == Long.MAX_VALUE) {
						entry1.values.add((long) 0);
					} else {
						entry1.values.add(avg);
					}
					devId.add(Long.toString(dev.getDeviceId()));
					
					valueList.add(entry1);
					
					color++;
	            	if(color >= POWER_COLORS.length) {
	                    color = 0;
	                }						

				}
				ColumnChartFactory.ChartData data1 = new ColumnChartFactory.ChartData();
				data1.xAxisName = activity.getString(R.string.selected_dev);
				data1.yAxisName = activity.getString(R.string.average_light);
				data1.labels = devId;
				data1.series = valueList;
				ColumnChartView chartView = ColumnChartFactory.createChart(activity, data1);
				graphLayout_1.removeAllViews();
				graphLayout_1.addView(chartView);
				
				
				ColumnChartFactory.ChartData data2 = new ColumnChartFactory.ChartData();
				data2.xAxisName = activity.getString(R.string.light);
				data2.yAxisName = activity.getString(R.string.perc_of_time_startup);
				bucketLabel.add("0-100");
				bucketLabel.add("100-150");
				bucketLabel.add("150-200");
				bucketLabel.add("200-250");
				bucketLabel.add("250-300");
				bucketLabel.add("300-350");
				bucketLabel.add("350-400");
				bucketLabel.add("400-500");
				bucketLabel.add("500-750");
				bucketLabel.add("750-1000");
				bucketLabel.add("1000-2500");
				bucketLabel.add("2500-5000");
				bucketLabel.add("5000+");
				data2.labels = bucketLabel;
				data2.series = bucketList;
				ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, data2);
				graphLayout_0.removeAllViews();
				graphLayout_0.addView(chartView2);
			}
		
			// Real exports are bound only when every device had complete data for the chosen
			// graph; otherwise both icons just show the incomplete-data toast.
			if (allDevicesHaveData == false) {
				
				exportImageDisk.setOnClickListener(view -> showGraphDiskIncompleteInfo(view));
				exportImageEmail.setOnClickListener(view -> showGraphEmailIncompleteInfo(view));
			} else {

				// The captured lists are the same objects handed to the charts; writeStatsCsv
				// reads them when an icon is clicked.
				final ArrayList<DeviceView> finalDevices2 = tempDevices;
				final ArrayList<String> finalDevId = devId;
				final ArrayList<ColumnChartFactory.ChartSeries> finalValueList = valueList;
				final ArrayList<String> finalbucketLabel = bucketLabel;
				final ArrayList<ColumnChartFactory.ChartSeries> finalbucketList = bucketList;
				
				exportImageDisk.setOnClickListener(view -> saveGraphsToDisk(finalDevices2, finalDevId, finalValueList, finalbucketLabel, finalbucketList, view));
			
				exportImageEmail.setOnClickListener(view -> sendEmailClick(finalDevices2, finalDevId, finalValueList, finalbucketLabel, finalbucketList, view));

			}
			
			break;
		}
		
		}	
		// retVal is the inflated or recycled view for the row.
		return retVal;
	}


}

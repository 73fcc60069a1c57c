/*
 * Drives a four-row statistics list: two headers, an overview row that totals estimated energy use
 * and savings across the network's devices, and a graph row that draws column charts for the
 * statistic picked in a spinner. The field selectedGraph, 0 to 9, links the parts: fetchData picks
 * the device parameters to request from it, getView builds chart series from it, onGraphShowClick
 * copies the matching figure into each device's texts, and createGraphCsv picks the file layout
 * from it. A parameter read as Long.MAX_VALUE counts as not yet read and becomes N/A, a zero bar
 * or a disabled export. Exports write semicolon-separated files to the store folder and can attach
 * them to a mail chooser.
 */
package app.stats3;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.eos.params.EosInfoField;
import app.eos2.StatKey;
import app.chart.ColumnChartFactory;
import app.chart.ColumnChartFactory.ChartData;
import app.chart.ColumnChartFactory.ChartSeries;
import app.data.DownloadManager;
import app.ui.EosControlFragment;
import app.ui3.SettingsListAdapter;
import app.util.DeviceUtils;

import android.content.ActivityNotFoundException;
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

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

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

public class StatsListAdapter extends SettingsListAdapter {
    /**
     * Index of the chosen graph, in the order of the spinner names built in getView: 0 and 1 kWh,
     * 2 and 3 output percentage, 4 and 5 light, 6 and 7 temperature, 8 and 9 PIR detections, each
     * as total then since startup. The spinner listener writes it; fetchData, getView,
     * onGraphShowClick and createGraphCsv branch on it, and a value outside 0 to 9 matches none of
     * their branches.
     */
    int selectedGraph = 0;
    /**
     * Row kind for each list position: 0 and 2 are headers, 1 is the overview and 3 is the graph
     * row. getView indexes this array directly with the position, so it must have an entry for
     * every position getCount can report.
     */
    private final ItemType[] rowTypes = {
            ItemType.HEADER_ITEM,
            ItemType.OVERVIEW_ITEM,
            ItemType.HEADER_ITEM,
            ItemType.GRAPH_ITEM,
    };
    /**
     * Only the length of this array is read: getCount and getViewTypeCount both return 4 from it,
     * so it must stay as long as rowTypes or getView would index past the end.
     */
    private final StatKey[] statTypes = {
            null,
            null,
            null,
            null,
    };

    /**
     * Devices seen by the most recent getView call. fetchData requests statistics for exactly this
     * list, so a fetch made before the first getView asks for an empty list.
     */
    private ArrayList<DeviceView> devices = new ArrayList<>();

    /**
     * Main activity taken once when the adapter is built; used as the context for every toast, for
     * inflating rows, for reading the colour array and for starting the mail chooser.
     */
    private final EosManagerMainActivity activity;

    /**
     * Captures the main activity from MainApplication for the UI calls made later by this adapter.
     */
    public StatsListAdapter() {
        super();
        this.activity = MainApplication.getEosManagerActivity();

        UserLevel level = MainApplication.getUserStore().level;
        if (level == UserLevel.NOT_REGISTERED) {
        }
    }

    /**
     * Writes the current graph's data through createGraphCsv and reports the outcome in a short
     * toast. A null file means storage was unavailable or writing failed. The success toast names
     * the store folder rather than the file, whose name carries a timestamp.
     */
    private void saveGraphCsv(ArrayList<String> deviceIds, ArrayList<ColumnChartFactory.ChartSeries> deviceValues, ArrayList<String> bucketLabels, ArrayList<ColumnChartFactory.ChartSeries> bucketValues, View v) {
        File outFile = createGraphCsv(selectedGraph, deviceIds, deviceValues, bucketLabels, bucketValues);
        if (outFile != null) {
            Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the same file as saveGraphCsv, then hands it to a mail app through an ACTION_SEND
     * intent with the rfc822 type, a fixed subject and body, and the file attached as a stream.
     */
    private void emailGraphCsv(ArrayList<String> deviceIds, ArrayList<ColumnChartFactory.ChartSeries> deviceValues, ArrayList<String> bucketLabels, ArrayList<ColumnChartFactory.ChartSeries> bucketValues, View v) {
        File outFile = createGraphCsv(selectedGraph, deviceIds, deviceValues, bucketLabels, bucketValues);
        if (outFile != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

            // FileProvider turns the file into a content URI other apps can read. The authority
            // must match a provider declared in the app manifest and the folder must be among its
            // configured paths, or getUriForFile throws instead of returning.
            Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", outFile);
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                // The chooser lets the user pick which app sends the mail. If startActivity finds
                // no activity to handle it, it throws ActivityNotFoundException, which is turned
                // into a toast instead of a crash.
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Estimates each device's energy since its last startup and writes it into the device's
     * selected, info and status texts, then refreshes listeners and collapses the control panel.
     * Power is taken as 2 W plus the average output percentage of the range from 2 W up to the
     * maximum wattage, multiplied by uptime in hours.
     */
    private void updatePowerSinceStartup() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        // The device list is rebuilt from the network ids on each call, so it reflects the network
        // at the moment of the click, not the adapter's devices field.
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long avOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            long maxOutpW = dev.getParamValue(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
            long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

            String statusText = "N/A";
            // Long.MAX_VALUE marks a parameter not yet read; all three values must be present,
            // otherwise the device shows N/A in both its selected and status texts.
            if (avOutput != Long.MAX_VALUE && upTime != Long.MAX_VALUE && maxOutpW != Long.MAX_VALUE) {

                // Long arithmetic, multiplied before dividing so small percentages are not lost:
                // avOutput 50 with maxOutpW 102 gives 2 + 50*100/100 = 52 W; avOutput 33 with
                // maxOutpW 100 gives 2 + 3234/100 = 34 W, the fraction dropped.
                long avPowerW = (2 + avOutput * (maxOutpW - 2) / 100);
                // Minutes become hours and Wh become kWh: 52 W over 600 minutes is 52 * 10 / 1000
                // = 0.52, shown as 0.5 with the default locale's decimal mark.
                double kwh = avPowerW * (upTime / 60.0) / 1000;
                dev.setSelectedText(String.format("%.1f", kwh));
                dev.setInfoText("kWh (Since startup):");
                statusText = String.format("%.1f", kwh) + " kWh";
            } else {
                dev.setSelectedText("N/A");
                dev.setInfoText("kWh (Since startup):");
            }
            dev.setStatusText(statusText);
        }
        // Listeners are refreshed once, after every device has its new texts, rather than once per
        // device.
        MainApplication.notifyListenersRefresh();
        // The control fragment is found by its tag; when it is not attached the lookup returns
        // null and the collapse is skipped, so this method also works while that fragment is
        // absent.
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }

    }

    /**
     * Same estimate as updatePowerSinceStartup but from the lifetime average output and the total
     * uptime; the overview row's click also runs this method.
     */
    private void updatePowerTotal() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long avOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
            long maxOutpW = dev.getParamValue(EosInfoField.INFO_MAX_OUTPUT_POWER_W);

            String statusText = "N/A";
            if (avOutput != Long.MAX_VALUE && upTime != Long.MAX_VALUE && maxOutpW != Long.MAX_VALUE) {
                // Example: avOutput 40 and maxOutpW 52 give 2 + 40*50/100 = 22 W; with 3000
                // minutes of total uptime that is 22 * 50 / 1000 = 1.1 kWh, shown as 1.1 kWh in
                // the status text.
                long avPowerW = (2 + avOutput * (maxOutpW - 2) / 100);
                double kwh = avPowerW * (upTime / 60.0) / 1000;
                dev.setSelectedText(String.format("%.1f", kwh));
                dev.setInfoText("kWh (Total):");
                statusText = String.format("%.1f", kwh) + " kWh";
            } else {
                dev.setSelectedText("N/A");
                dev.setInfoText("kWh (Total):");
            }
            dev.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }

    }

    /**
     * Shows each device's average light level since startup as the number DeviceUtils.getPercent
     * returns for the raw average, labelled with the light_startup string resource, then refreshes
     * and collapses like the power methods.
     */
    private void updateLightStartup() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long avLight = dev.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

            String statusText = "N/A";
            // Only one parameter is needed here, so a single check against Long.MAX_VALUE decides
            // between N/A and a value.
            if (avLight == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText(activity.getString(R.string.light_startup));
                statusText = "N/A";
            } else {
                long avLightPerc = DeviceUtils.getPercent(avLight);
                dev.setSelectedText(Long.toString(avLightPerc));
                dev.setInfoText(activity.getString(R.string.light_startup));
                // The status carries the bare number with no unit, unlike the output texts, which
                // add %, and the PIR texts, which add x.
                statusText = "" + avLightPerc;
            }
            dev.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Lifetime variant of updateLightStartup, reading the total average light level; its label is
     * a fixed string rather than a string resource.
     */
    private void updateLightTotal() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long avLight = dev.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

            String statusText = "N/A";
            if (avLight == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("Light (Total):");
                statusText = "N/A";
            } else {
                long avLightPerc = DeviceUtils.getPercent(avLight);
                dev.setSelectedText(Long.toString(avLightPerc));
                dev.setInfoText("Light (Total):");
                statusText = "" + avLightPerc;
            }
            dev.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Copies the average output percentage since startup into the device texts without conversion,
     * adding a % sign to the status, so 37 is shown as 37%.
     */
    private void updateOutputPercentStartup() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long avOutputPerc = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            String statusText = "N/A";
            if (avOutputPerc == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("Output % (Since startup):");
                statusText = "N/A";
            } else {
                dev.setSelectedText(Long.toString(avOutputPerc));
                dev.setInfoText("Output % (Since startup):");
                statusText = avOutputPerc + "%";
            }
            dev.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }

    }

    /**
     * Lifetime variant of updateOutputPercentStartup, reading the total average output percentage.
     */
    private void updateOutputPercentTotal() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long avOutputPerc = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            String statusText = "N/A";
            if (avOutputPerc == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("Output % (Total):");
                statusText = "N/A";
            } else {
                dev.setSelectedText(Long.toString(avOutputPerc));
                dev.setInfoText("Output % (Total):");
                statusText = avOutputPerc + "%";
            }
            dev.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }

    }

    /**
     * Shows the number of PIR events since startup; the status adds an x, so 17 events read as
     * 17x, while the selected text keeps the plain number.
     */
    private void updatePirStartup() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long pirDetected = dev.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

            String statusText = "N/A";
            if (pirDetected == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("PIR detections (Since startup):");
                statusText = "N/A";
            } else {
                dev.setSelectedText(Long.toString(pirDetected));
                dev.setInfoText("PIR detections (Since startup):");
                statusText = pirDetected + "x";
            }
            dev.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Lifetime variant of updatePirStartup, reading the total PIR event count.
     */
    private void updatePirTotal() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long pirDetected = dev.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

            String statusText = "N/A";
            if (pirDetected == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("PIR detections (Total):");
                statusText = "N/A";
            } else {
                dev.setSelectedText(Long.toString(pirDetected));
                dev.setInfoText("PIR detections (Total):");
                statusText = pirDetected + "x";
            }
            dev.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Passes the raw average temperature since startup through DeviceUtils.rawToPercent and shows
     * the result with a Celsius label in the status text.
     */
    private void updateTemperatureStartup() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long avTemp = dev.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);

            String statusText = "N/A";
            if (avTemp == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("Temperature (Since startup):");
                statusText = "N/A";
            } else {
                // The variable is overwritten with the converted number, so the raw reading is not
                // used after this line.
                avTemp = DeviceUtils.rawToPercent(avTemp);
                dev.setSelectedText(Long.toString(avTemp));
                dev.setInfoText("Temperature (Since startup):");
                statusText = avTemp + " (Celcius)";
            }
            dev.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Lifetime variant of updateTemperatureStartup, reading the total raw average temperature.
     */
    private void updateTemperatureTotal() {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }
        for (DeviceView dev : devices) {
            long avTemp = dev.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL);

            String statusText = "N/A";
            if (avTemp == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("Temperature (Total):");
                statusText = "N/A";
            } else {
                avTemp = DeviceUtils.rawToPercent(avTemp);
                dev.setSelectedText(Long.toString(avTemp));
                dev.setInfoText("Temperature (Total):");
                statusText = avTemp + " (Celcius)";
            }
            dev.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Static entry point that forwards its precomputed overview figures to the private
     * saveOverviewCsv of the given adapter, so the export can be started from outside an instance
     * method.
     */
    public static void onSaveOverviewClick(StatsListAdapter adapter, double avKwhW, double hours, long savedPerc, double savedKwh, int kwhW, long savedPercVs, double savedKwhVs, View view) {
        adapter.saveOverviewCsv(avKwhW, hours, savedPerc, savedKwh, kwhW, savedPercVs, savedKwhVs, view);
    }

    /**
     * Row kinds stored in rowTypes; getView switches on them to choose the layout and the binding
     * for each position.
     */
    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM,
    }

    /**
     * Writes one semicolon-separated file for the given graph index, named after the graph plus a
     * ddMMyyyyHHmmss timestamp, and returns it, or null when storage is unavailable or writing
     * fails. deviceIds and deviceValues are parallel, one single-value series per device.
     * bucketValues holds one series per bucket label, each with one value per device in the same
     * device order.
     */
    private File createGraphCsv(int selectedGraph, ArrayList<String> deviceIds, ArrayList<ColumnChartFactory.ChartSeries> deviceValues, ArrayList<String> bucketLabels, ArrayList<ColumnChartFactory.ChartSeries> bucketValues) {
        File extBaseDir = null;
        // External storage must be mounted and the folder must exist or be creatable; otherwise
        // the method logs, toasts and returns null, and the caller then shows its own error toast
        // as well.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File externalStorageDir = MainApplication.getBleStore().getFolder();
            if (externalStorageDir.exists() || externalStorageDir.mkdirs()) {
                extBaseDir = externalStorageDir;
            }
        }
        if (extBaseDir == null) {
            Logger.warn("Cannot create folder to save to");
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        File csvFile = null;
        FileWriter csvWriter = null;
        try {
            Calendar cal = Calendar.getInstance();
            // Two formats of the same instant: the compact one forms the file name, the readable
            // one fills the readout line. Two exports of the same graph within one second get the
            // same name, and FileWriter then replaces the earlier file.
            DateFormat dateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            // Every branch writes a title, a readout time, a blank line, a header row and one row
            // per device; the graphs 2 to 7 also add one column per bucket after an empty column.
            if (selectedGraph == 0) {
                // The lifetime kWh file pairs each device's plotted kWh with its total uptime in
                // minutes.
                String fileName = "Power consumption total-" + dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("Power consumption (Total uptime)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                csvWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    // The value written is the one plotted, already truncated to whole kWh in
                    // getView, so 0.9 kWh appears as 0. Export is only bound when no value was
                    // missing, so no zero here replaces an unread value.
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    // The id string was made by Long.toString in getView, so parsing it back gives
                    // the device id; the device is looked up again to add its uptime column.
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    // A device that is no longer known, or whose uptime was not read, gets a text
                    // cell asking for a readout instead of a number.
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvWriter.append(Long.toString(upTime));
                        }
                    }
                    csvWriter.append("\n");
                }

            } else if (selectedGraph == 1) {
                // Since-startup kWh file; the third column uses the time since startup rather than
                // total uptime.
                String fileName = "Power consumption since last startup-" + dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("Power consumption (Since last startup)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                csvWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvWriter.append(Long.toString(upTime));
                        }
                    }
                    csvWriter.append("\n");
                }

            } else if (selectedGraph == 2) {
                // Lifetime output file: average output per device, total uptime, then one column
                // per output bucket.
                String fileName = "Output percentage total-" + dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("Output percentage (Total uptime)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                // The header ends with two separators, leaving an empty column between the fixed
                // columns and the bucket columns; each data row writes the same pair so the
                // columns line up.
                csvWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";;");
                for (int idx = 0; idx < bucketLabels.size(); idx++) {
                    // Each label is written as a quoted field holding a formula that returns the
                    // label as text, so spreadsheets keep labels such as 10-20 as text rather than
                    // reading them as dates or numbers.
                    csvWriter.append("\"=\"\"").append(bucketLabels.get(idx)).append("\"\"\"").append(";");
                }
                csvWriter.append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvWriter.append(Long.toString(upTime));
                        }
                    }
                    csvWriter.append(";;");
                    for (int idx2 = 0; idx2 < bucketLabels.size(); idx2++) {
                        // Cells are read by bucket index idx2 and device index idx, so
                        // bucketValues needs a series for every label and every series a value for
                        // every device. A device with 90 of 600 uptime minutes in a bucket gets
                        // 15%.
                        csvWriter.append(Long.toString(bucketValues.get(idx2).values.get(idx))).append("%").append(";");
                    }
                    csvWriter.append("\n");
                }

            } else if (selectedGraph == 3) {
                // Since-startup output file; same layout as the lifetime one, with time since the
                // last start as the third column.
                String fileName = "Output percentage startup-" + dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("Output percentage (Since startup)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                csvWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";;");
                for (int idx = 0; idx < bucketLabels.size(); idx++) {
                    csvWriter.append("\"=\"\"").append(bucketLabels.get(idx)).append("\"\"\"").append(";");
                }
                csvWriter.append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvWriter.append(Long.toString(upTime));
                        }
                    }
                    csvWriter.append(";;");
                    for (int idx2 = 0; idx2 < bucketLabels.size(); idx2++) {
                        csvWriter.append(Long.toString(bucketValues.get(idx2).values.get(idx))).append("%").append(";");
                    }
                    csvWriter.append("\n");
                }

            } else if (selectedGraph == 4) {
                // Lifetime light file: the average column holds the DeviceUtils.getPercent value
                // as plotted, and the bucket cells are shares of uptime, hence the % sign.
                String fileName = "Light level total-" +  dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("Light level (Total uptime)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                csvWriter.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";;");
                for (int idx = 0; idx < bucketLabels.size(); idx++) {
                    csvWriter.append("\"=\"\"").append(bucketLabels.get(idx)).append("\"\"\"").append(";");
                }
                csvWriter.append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvWriter.append(Long.toString(upTime));
                        }
                    }
                    csvWriter.append(";;");
                    for (int idx2 = 0; idx2 < bucketLabels.size(); idx2++) {
                        csvWriter.append(Long.toString(bucketValues.get(idx2).values.get(idx))).append("%").append(";");
                    }
                    csvWriter.append("\n");
                }

            } else if (selectedGraph == 5) {
                // Since-startup light file, with time since startup as the third column.
                String fileName = "Light level startup-" + dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("Light level (Since last startup)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                csvWriter.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";;");
                for (int idx = 0; idx < bucketLabels.size(); idx++) {
                    csvWriter.append("\"=\"\"").append(bucketLabels.get(idx)).append("\"\"\"").append(";");
                }
                csvWriter.append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvWriter.append(Long.toString(upTime));
                        }
                    }
                    csvWriter.append(";;");
                    for (int idx2 = 0; idx2 < bucketLabels.size(); idx2++) {
                        csvWriter.append(Long.toString(bucketValues.get(idx2).values.get(idx))).append("%").append(";");
                    }
                    csvWriter.append("\n");
                }

            } else if (selectedGraph == 6) {
                // Lifetime temperature file: the average column holds the converted value as
                // plotted, followed by the fifteen bucket shares of total uptime.
                String fileName = "Temperature total-" + dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("Temperature (Total uptime)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                csvWriter.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";;");
                for (int idx = 0; idx < bucketLabels.size(); idx++) {
                    csvWriter.append("\"=\"\"").append(bucketLabels.get(idx)).append("\"\"\"").append(";");
                }
                csvWriter.append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvWriter.append(Long.toString(upTime));
                        }
                    }
                    csvWriter.append(";;");
                    for (int idx2 = 0; idx2 < bucketLabels.size(); idx2++) {
                        csvWriter.append(Long.toString(bucketValues.get(idx2).values.get(idx))).append("%").append(";");
                    }
                    csvWriter.append("\n");
                }

            } else if (selectedGraph == 7) {
                // Since-startup temperature file, with time since startup as the third column.
                String fileName = "Temperature startup-" + dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("Temperature (Since last startup)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                csvWriter.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";;");
                for (int idx = 0; idx < bucketLabels.size(); idx++) {
                    csvWriter.append("\"=\"\"").append(bucketLabels.get(idx)).append("\"\"\"").append(";");
                }
                csvWriter.append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvWriter.append(Long.toString(upTime));
                        }
                    }
                    csvWriter.append(";;");
                    for (int idx2 = 0; idx2 < bucketLabels.size(); idx2++) {
                        csvWriter.append(Long.toString(bucketValues.get(idx2).values.get(idx))).append("%").append(";");
                    }
                    csvWriter.append("\n");
                }

            } else if (selectedGraph == 8) {
                // PIR files have no bucket columns, since getView builds no bucket series for
                // these graphs; the count column holds the plotted event count.
                String fileName = "PIR detections total-" + dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("PIR detections (Total uptime)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                csvWriter.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvWriter.append(Long.toString(upTime));
                        }
                    }
                    csvWriter.append("\n");
                }

            } else if (selectedGraph == 9) {
                // Since-startup PIR file, with time since startup as the third column.
                String fileName = "PIR detections startup-" + dateFormat.format(cal.getTime()) + ".csv";
                csvFile = new File(extBaseDir, fileName);
                csvWriter = new FileWriter(csvFile);

                csvWriter.append("PIR detections (Since last startup)").append("\n");
                csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
                csvWriter.append("\n");
                csvWriter.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");
                for (int idx = 0; idx < deviceIds.size(); idx++) {
                    csvWriter.append(deviceIds.get(idx)).append(";");
                    csvWriter.append(Long.toString(deviceValues.get(idx).values.get(0))).append(";");
                    DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(idx)));
                    // The line break is written inside each branch here instead of after them; the
                    // file content matches the layout of the other branches.
                    if (dev == null) {
                        csvWriter.append("Unknown. Please readout using app.").append("\n");
                    } else {
                        long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if (upTime == Long.MAX_VALUE) {
                            csvWriter.append("Unknown. Please readout using app.").append("\n");
                        } else {
                            csvWriter.append(Long.toString(upTime)).append("\n");
                        }
                    }
                }

            }
            // The writer is null only when no branch matched; csvFile is then also null and that
            // null is returned.
            if (csvWriter != null) {
                csvWriter.flush();
                csvWriter.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Logger.warn("Cannot write to Logfile");
            return null;
        }
        return csvFile;
    }

    /**
     * Writes the overview figures computed in getView as one data row, followed by the device
     * count and the list of device ids. avKwhW is total kWh and hours is total uptime in hours,
     * from which the average wattage column is recomputed.
     */
    private File createOverviewCsv(double avKwhW, double hours, long savedPerc, double savedKwh, double kwhW, long savedPercVs, double savedKwhVs) {
        ArrayList<DeviceView> devices = new ArrayList<>();
        // The device list is read again here, so the count and ids reflect the network at export
        // time, while the figures come from the last redraw of the overview row.
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }

        File extBaseDir = null;
        File csvFile = null;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File externalStorageDir = MainApplication.getBleStore().getFolder();
            if (externalStorageDir.exists() || externalStorageDir.mkdirs()) {
                extBaseDir = externalStorageDir;
            }
        }
        if (extBaseDir == null) {
            Logger.warn("Cannot create folder to save to");
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        FileWriter csvWriter = null;
        try {
            Calendar cal = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            String fileName = "Power consumption total overview-" +  dateFormat.format(cal.getTime()) + ".csv";
            csvFile = new File(extBaseDir, fileName);
            csvWriter = new FileWriter(csvFile);

            // Layout: title, device count, readout time, a blank line, one header row, one data
            // row, a blank line, then the device ids.
            csvWriter.append("Power consumption overview").append("\n");
            csvWriter.append("Number of devices: ").append(";").append(Integer.toString(devices.size())).append("\n");
            csvWriter.append("Time of readout: ").append(";").append(dateFormat2.format(cal.getTime())).append("\n");
            csvWriter.append("\n");
            csvWriter.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";").append("Total power consumption (kWh)").append(";").append("Saved by dimming (%)").append(";").append("CO2 reduction by dimming (kg)").append(";").append("Money saved by dimming, 12 cent/kWh (euro)").append(";");
            // kwhW arrives as a double, so Double.toString prints a 400 W comparison as 400.0 in
            // the headers, for example Saved vs 400.0W (%).
            csvWriter.append("Saved vs ").append(Double.toString(kwhW)).append("W (%)").append(";").append("CO2 reduction vs ").append(Double.toString(kwhW)).append(" W (kg)").append(";").append("Money saved vs ").append(Double.toString(kwhW)).append("W, 12 cent/kWh (euro)").append(";").append("\n");
            // With 5.1 kWh over 100 h the first cell is 5.1 / 100 * 1000 = 51.0 W. The CO2 and
            // money cells multiply kWh by 0.689551 and 0.12 and cast to long, so 34.9 kWh gives 24
            // kg and 4 euro. Negative savings are written as they are, not clamped as on screen.
            csvWriter.append(String.format("%.1f", avKwhW / hours * 1000.0)).append(";").append(String.format("%.1f", hours)).append(";").append(String.format("%.1f", avKwhW)).append(";").append(Long.toString(savedPerc)).append(";").append(Long.toString((long) (savedKwh * 0.689551))).append(";").append(Long.toString((long) (savedKwh * 0.12))).append(";").append(Long.toString(savedPercVs)).append(";").append(Long.toString((long) (savedKwhVs * 0.689551))).append(";").append(Long.toString((long) (savedKwhVs * 0.12))).append(";").append("\n");
            csvWriter.append("\n");
            csvWriter.append("List of devices: ").append("\n");
            // One device id per line, in the order the network lookup returned them.
            for (DeviceView dev : devices) {
                csvWriter.append(Long.toString(dev.getDeviceId())).append("\n");
            }
            csvWriter.flush();
            csvWriter.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            Logger.warn("Cannot write to Logfile");
            return null;
        }
        return csvFile;
    }

    /**
     * Every row reports itself enabled, so the header rows are clickable list items as well.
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
     * Observers see only the first two rows, the Overview header and the overview row; every other
     * level gets all four rows, including the graph section.
     */
    @Override
    public int getCount() {
        int size = statTypes.length;
        if (MainApplication.getUserStore().level == UserLevel.OBSERVER) {
            size = 2;
        }
        return size;
    }

    /**
     * The position serves as both item and id; no data object stands behind a row.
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
     * Each position is its own view type, so the list recycles a row only into the same position;
     * that is why getView sets the header text only when it first inflates the view.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Must exceed the largest type getItemViewType returns; with positions 0 to 3 used as types, 4
     * is exactly enough.
     */
    @Override
    public int getViewTypeCount() {
        return statTypes.length;
    }

    /**
     * Fixed answers to SettingsListAdapter: this list has no sets to count and never reports
     * itself loading.
     */
    @Override
    public int getSetCount() {
        return 0;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void upload() {
    }

    /**
     * Tapping the overview row copies each device's lifetime kWh estimate into its texts through
     * updatePowerTotal, whichever graph is selected.
     */
    private void onOverviewItemClick(View v ) {
        this.updatePowerTotal();
    }

    /**
     * Exports the overview and toasts the outcome, naming the folder. kwhW is widened from int to
     * double when passed to createOverviewCsv.
     */
    private void saveOverviewCsv(double avKwhW, double hours, long savedPerc, double savedKwh, int kwhW, long savedPercVs, double savedKwhVs, View v) {
        File outFile = createOverviewCsv(avKwhW, hours, savedPerc, savedKwh, kwhW, savedPercVs, savedKwhVs);
        if (outFile != null) {
            Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the overview file as saveOverviewCsv does, then offers it through the same
     * ACTION_SEND chooser with the file attached.
     */
    private void emailOverviewCsv(double avKwhW, double hours, long savedPerc, double savedKwh, int kwhW, long savedPercVs, double savedKwhVs, View v) {
        File outFile = createOverviewCsv(avKwhW, hours, savedPerc, savedKwh, kwhW, savedPercVs, savedKwhVs);
        if (outFile != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

            Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", outFile);
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bound to the overview disk icon while any device lacks a required value, so a tap explains
     * why nothing is written.
     */
    private void onOverviewGraphDisabled(View v ) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Counterpart for the overview mail icon, with the same message.
     */
    private void onOverviewEmailDisabled(View v ) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the figure for the selected graph into every device's texts by calling the matching
     * update method. Only one condition can hold at a time, and for a value outside 0 to 9 nothing
     * runs. The charts are not redrawn and no data is fetched here.
     */
    private void onGraphShowClick(View v ) {
        if (selectedGraph == 0) {
            this.updatePowerTotal(); }
        if (selectedGraph == 1) {
            this.updatePowerSinceStartup(); }
        if (selectedGraph == 2) {
            this.updateOutputPercentTotal(); }
        if (selectedGraph == 3) {
            this.updateOutputPercentStartup(); }
        if (selectedGraph == 4) {
            this.updateLightTotal(); }
        if (selectedGraph == 5) {
            this.updateLightStartup(); }
        if (selectedGraph == 6) {
            this.updateTemperatureTotal(); }
        if (selectedGraph == 7) {
            this.updateTemperatureStartup(); }
        if (selectedGraph == 8) {
            this.updatePirTotal(); }
        if (selectedGraph == 9) {
            this.updatePirStartup(); }
    }

    /**
     * Bound to the graph disk icon while getView found missing data for the selected graph.
     */
    private void onGraphExportDisabled(View v ) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to the graph mail icon under the same condition.
     */
    private void onGraphEmailDisabled(View v ) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called from getView whenever the device list differs from the last one; this adapter keeps
     * no cached values to reset.
     */
    @Override
    public void clearValues() {

    }

    /**
     * Builds the list of parameters the selected graph needs and hands it, with the devices from
     * the last getView, to the tag store's download, which reports through dataListener. Users
     * whose level comes before OBSERVER in the enum order get a toast and no request.
     */
    @Override
    public void fetchData(boolean ignoreCache) {
        if (MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<DeviceParam> statsToGet = new ArrayList<>();

        // Every branch also adds total uptime, time since startup, lifetime average kWh and
        // output, and maximum wattage, so the overview row's inputs are requested whichever graph
        // is selected.
        if (selectedGraph == 0) {
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        if (selectedGraph == 1) {
            // The kWh graph since startup needs the since-startup average output and time since
            // startup; the lifetime keys follow as in every branch.
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        // Several keys appear twice in this list, such as total uptime and lifetime average
        // output; the list is passed on as built, repeats included.
        if (selectedGraph == 2) {
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            // Twelve output buckets, in the same order getView reads them into its twelve bucket
            // series.
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        if (selectedGraph == 3) {
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            // Since-startup versions of the twelve output buckets, in the order getView uses for
            // graph 3.
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        if (selectedGraph == 4) {
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            // Thirteen light buckets keyed by raw ADC range, matching the thirteen bucket series
            // and labels built in getView.
            statsToGet.add(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        if (selectedGraph == 5) {
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            // Since-startup versions of the thirteen light buckets.
            statsToGet.add(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        if (selectedGraph == 6) {
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            // Fifteen temperature buckets, matching the fifteen series and labels built in
            // getView.
            statsToGet.add(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL);
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        if (selectedGraph == 7) {
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            // Since-startup versions of the fifteen temperature buckets.
            statsToGet.add(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        if (selectedGraph == 8) {
            // PIR graphs need only the event count besides the common keys.
            statsToGet.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        if (selectedGraph == 9) {
            statsToGet.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
            statsToGet.add(StatKey.STAT_TOTAL_UP_TIME_MIN);
            statsToGet.add(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            statsToGet.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            statsToGet.add(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
        }

        // The request goes through the tag store with dataListener as callback; ignoreCache is
        // passed through unchanged.
        MainApplication.getTagStore().start(devices, statsToGet, dataListener, ignoreCache);
    }

    /**
     * Forwards download events to the adapter's listener when one is set: onAllDone calls
     * onLoadStarted, onStopped calls onLoadFinished, onFailed passes the failed ids to
     * onSelectionChanged and onStarted calls onLoadFailed; onRequestsSent and onAttempt do
     * nothing.
     */
    private final DownloadManager.Callback dataListener = new DownloadManager.Callback() {
        @Override
        public void onAllDone() {
            if (listener != null)
                listener.onLoadStarted();
        }

        @Override
        public void onRequestsSent(DeviceView lastDevice, int remaining) {
        }

        @Override
        public void onStopped() {
            if (listener != null)
                listener.onLoadFinished();
        }

        @Override
        public void onFailed(ArrayList<Long> failedIds) {
            if (listener != null)
                listener.onSelectionChanged(failedIds);
        }

        @Override
        public void onAttempt(int attempt) {
        }

        @Override
        public void onStarted() {
            if (listener != null)
                listener.onLoadFailed();
        }
    };

    /**
     * Rebuilds the network's device list on each call and stores it for fetchData, then fills the
     * row for the position. The overview row sums energy across devices and binds its export
     * icons. The graph row rebuilds the spinner and both charts for selectedGraph and binds the
     * graph exports to the same lists the charts were drawn from.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ArrayList<DeviceView> currentDevices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            currentDevices.add(MainApplication.getDevice(deviceId));
        }
        // ArrayList.equals compares element by element, so a change in the devices or in their
        // order triggers clearValues.
        if (devices == null || !devices.equals(currentDevices)) {
            clearValues();
        }
        this.devices = currentDevices;

        // The position must be 0 to 3; getCount never reports more rows than rowTypes holds.
        ItemType type = rowTypes[position];
        switch (type) {
            case HEADER_ITEM: {
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                    TextView header = (TextView) convertView.findViewById(R.id.lv_item_header);
                    String htext;
                    // Position 0 heads the overview and position 2 the graphs.
                    if (position == 2) htext = "Graphs";
                    else if (position == 0) htext = "Overview";
                    else htext = "";
                    header.setText(htext);
                }
                break;
            }

            case OVERVIEW_ITEM: {
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
                }
                RelativeLayout item_layout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
                // Listeners are set on each call, not only after inflation, so a recycled view
                // always carries current bindings; a method reference fits because the method
                // takes a View.
                item_layout.setOnClickListener(this::onOverviewItemClick);

                boolean dataFilled = true;
                EditText kwhW_cmp = (EditText) convertView.findViewById(R.id.stat_kwh_compare_edit);
                int kwhW;
                // The comparison wattage comes from the edit field in this row. An empty or
                // non-numeric entry falls back to 400, rewrites the field and shows a toast. The
                // field is read only while the row is drawn, so a new entry takes effect at the
                // next redraw.
                try {
                    kwhW = Integer.parseInt(kwhW_cmp.getText().toString());
                } catch (NumberFormatException ex) {
                    kwhW = 400;
                    kwhW_cmp.setText("400");
                    ex.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }

                ImageView watt_img = (ImageView) convertView.findViewById(R.id.stat_watt_image);
                ImageView uptime_img = (ImageView) convertView.findViewById(R.id.stat_uptime_image);
                ImageView kwh_img = (ImageView) convertView.findViewById(R.id.stat_kwh_reduction_image);
                ImageView c02_img = (ImageView) convertView.findViewById(R.id.stat_c02_reduction_image);
                ImageView money_img = (ImageView) convertView.findViewById(R.id.stat_money_reduction_image);

                ImageView exportToDisk_img = (ImageView) convertView.findViewById(R.id.graph_export_disk);
                // Both export icons are made visible on every bind; only their click listeners
                // change with data availability.
                exportToDisk_img.setVisibility(View.VISIBLE);
                ImageView exportToEmail_img = (ImageView) convertView.findViewById(R.id.graph_export_email);
                exportToEmail_img.setVisibility(View.VISIBLE);

                watt_img.setImageResource(R.drawable.total_kwh);
                uptime_img.setImageResource(R.drawable.total_uptime);
                kwh_img.setImageResource(R.drawable.kwh_reduction);
                c02_img.setImageResource(R.drawable.co2_reduction);
                money_img.setImageResource(R.drawable.money_reduction);

                TextView watt_info = (TextView) convertView.findViewById(R.id.stat_watt_value);
                TextView uptime_info = (TextView) convertView.findViewById(R.id.stat_uptime_value);
                TextView kwh_info = (TextView) convertView.findViewById(R.id.stat_kwh_value);

                TextView kwh_reduction_value = (TextView) convertView.findViewById(R.id.stat_kwh_reduction_value);
                TextView c02_reduction_value = (TextView) convertView.findViewById(R.id.stat_c02_reduction_value);
                TextView money_reduction_value = (TextView) convertView.findViewById(R.id.stat_money_reduction_value);

                double totalKwh = 0;
                double totalKwhMax = 0;
                double totalKwhCmp = 0;
                double totalUptime = 0;
                // Sums over all devices: hours of uptime, estimated kWh, kWh at full maximum
                // wattage and kWh at the comparison wattage. Example: maxOutpW 100, avOutput 50
                // and 6000 minutes give 51 W, 100 h, 5.1 kWh, 10 kWh at maximum and, at 400 W, 40
                // kWh.
                for (DeviceView dev : currentDevices) {
                    long avOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                    long maxOutpW = dev.getParamValue(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
                    // The first device with a missing value stops the loop and marks the whole
                    // overview as N/A, so partial totals are never shown.
                    if (avOutput == Long.MAX_VALUE || upTime == Long.MAX_VALUE || maxOutpW == Long.MAX_VALUE) {
                        dataFilled = false;
                        break;
                    } else {
                        // Same long arithmetic as the list texts, so the wattage is truncated
                        // before being spread over the uptime.
                        long avPowerW = (2 + avOutput * (maxOutpW - 2) / 100);
                        totalUptime += upTime / 60.0;
                        totalKwh += (avPowerW / 1000.0 * upTime / 60.0);
                        totalKwhMax += (maxOutpW / 1000.0 * (upTime / 60.0));
                        totalKwhCmp += (kwhW / 1000.0 * (upTime / 60.0));
                    }
                }
                if (dataFilled) {
                    // Average wattage is total kWh over total hours times 1000. With no devices
                    // both sums stay 0, the loop never clears dataFilled, and 0.0 / 0.0 formats as
                    // NaN.
                    watt_info.setText(String.format("%.1f", totalKwh / totalUptime * 1000.0) + " W");
                    uptime_info.setText(String.format("%.1f", totalUptime) + " h");
                    kwh_info.setText("=  " + String.format("%.1f", totalKwh) + " kWh");

                    // savedKwh compares with every device running at its maximum, savedKwhVs with
                    // every device at the entered wattage; the zero checks avoid dividing by zero.
                    // Example: 10 - 5.1 = 4.9 kWh or 49 %, and 40 - 5.1 = 34.9 kWh or 87 % after
                    // truncation.
                    double savedKwh = totalKwhMax - totalKwh;
                    long savedPerc = (long) (totalKwhMax == 0 ? 0 : (savedKwh / totalKwhMax * 100));
                    double savedKwhVs = totalKwhCmp - totalKwh;
                    long savedPercVs = (long) (totalKwhCmp == 0 ? 0 : savedKwhVs / totalKwhCmp * 100);

                    // On screen the percentage is kept within 0 to 100 and negative savings show
                    // as zero; the CSV export writes the figures as computed.
                    if (savedPercVs < 0) {
                        kwh_reduction_value.setText("0 %");
                    } else if (savedPercVs > 100) {
                        kwh_reduction_value.setText("100 %");
                    } else {
                        kwh_reduction_value.setText(savedPercVs + " %");
                    };
                    if (savedKwhVs < 0) {
                        c02_reduction_value.setText("0 kg");
                        money_reduction_value.setText("€ 0");
                    } else if (savedKwhVs > 10000000) {
                        c02_reduction_value.setText( " A lot of kg");
                        money_reduction_value.setText( "A lot of €");
                    } else {
                        // 34.9 kWh gives 34.9 * 0.689551 = 24.07, shown as 24 kg, and 34.9 * 0.12
                        // = 4.19, shown as € 4.
                        c02_reduction_value.setText( (long) (savedKwhVs * 0.689551) + " kg" );
                        money_reduction_value.setText( "€ " + (long) (savedKwhVs * 0.12));
                    };

                    // Copies into locals because lambdas may capture only effectively final
                    // variables; totalKwh and totalUptime are reassigned in the loop, and kwhW can
                    // be assigned in both the try and the catch.
                    double kwhTotal = totalKwh;
                    double uptimeTotal = totalUptime;
                    int compareW = kwhW;
                    exportToDisk_img.setOnClickListener(v -> this.saveOverviewCsv(kwhTotal, uptimeTotal, savedPerc, savedKwh, compareW, savedPercVs, savedKwhVs, v));
                    exportToEmail_img.setOnClickListener(v -> this.emailOverviewCsv(kwhTotal, uptimeTotal, savedPerc, savedKwh, compareW, savedPercVs, savedKwhVs, v));

                } else {
                    watt_info.setText("N/A");
                    uptime_info.setText("N/A");
                    kwh_reduction_value.setText("N/A");
                    c02_reduction_value.setText("N/A");
                    money_reduction_value.setText("N/A");

                    // With incomplete data the export icons only explain the problem; no file is
                    // written.
                    exportToDisk_img.setOnClickListener(v -> this.onOverviewGraphDisabled(v));
                    exportToEmail_img.setOnClickListener(v -> this.onOverviewEmailDisabled(v));
                }

                break;
            }

            case GRAPH_ITEM: {
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
                }
                // Show copies the selected figure into the device texts; it neither fetches data
                // nor redraws the charts.
                Button showGraph = (Button) convertView.findViewById(R.id.item_graph_show);
                showGraph.setOnClickListener(v -> this.onGraphShowClick(v));

                RelativeLayout item_layout = (RelativeLayout) convertView.findViewById(R.id.item_graph_layout);
                // Both chart containers are emptied first so a recycled row never keeps a chart
                // from the previous selection; the kWh and PIR graphs draw only the device chart,
                // so the bucket container stays empty for them.
                item_layout.removeAllViews();
                RelativeLayout item2_layout = (RelativeLayout) convertView.findViewById(R.id.item_graph2_layout);
                item2_layout.removeAllViews();

                ImageView exportToDisk_img = (ImageView) convertView.findViewById(R.id.graph_export_disk);
                exportToDisk_img.setVisibility(View.VISIBLE);
                ImageView exportToEmail_img = (ImageView) convertView.findViewById(R.id.graph_export_email);
                exportToEmail_img.setVisibility(View.VISIBLE);

                boolean dataMissing = false;

                Spinner spinner = (Spinner) convertView.findViewById(R.id.graph_spinner);
                // Names are in selectedGraph order; the nth name selects branch n in fetchData,
                // getView, onGraphShowClick and createGraphCsv, so the lists must change together.
                String[] graphNames = { "kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)", "Light Level (Total)", "Light Level (Startup)", "Temperature  (Total)", "Temperature  (Startup)", "PIR Detections  (Total)", "PIR Detections  (Startup)" };
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_layout, graphNames);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // A fresh adapter starts at position 0, so the stored selection is restored only
                // when it differs from 0.
                spinner.setAdapter(adapter);
                if (selectedGraph != 0) {
                    spinner.setSelection(selectedGraph);
                }
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
                    {
                        // The spinner may report its current position once the listener is set;
                        // the equality check keeps that from triggering another redraw. A real
                        // change stores the index and redraws the charts for the new graph from
                        // the values already read.
                        if (selectedItemPosition != selectedGraph)  {
                            selectedGraph = selectedItemPosition;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) { }
                });

                // Device colours come from a resource array; colorIdx wraps to 0 past its end, so
                // with five colours the sixth device reuses the first.
                int[] graphColors = activity.getResources().getIntArray(R.array.colorsForItems);

                ArrayList<String> deviceNames = new ArrayList<>();
                ArrayList<ChartSeries> deviceData = new ArrayList<>();
                ArrayList<String> bucketLabels = new ArrayList<>();
                ArrayList<ChartSeries> bucketData = new ArrayList<>();

                // kWh graph: one single-value series per device with the estimate truncated to
                // whole kWh. A device with missing data is plotted as 0 and sets dataMissing,
                // which disables the exports below.
                if (selectedGraph == 0) {
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long avOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        long maxOutpW = dev.getParamValue(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
                        long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        long kwh = 0;
                        if (avOutput == Long.MAX_VALUE || maxOutpW == Long.MAX_VALUE || upTime == Long.MAX_VALUE) {
                            dataMissing = true;
                        } else {
                            // Unlike the list texts this uses floating point: avOutput 33 and
                            // maxOutpW 100 give 2 + 32.34 = 34.34 W, which over 6000 minutes is
                            // 3.434 kWh, plotted as 3.
                            double avOutW = 2 + avOutput * (maxOutpW - 2) / 100.0;
                            kwh = (long) (avOutW * upTime / 60.0 / 1000.0);
                        }
                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        series.values.add(kwh);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "Power Consumption (KwH)";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    // The device chart goes into the second container; graphs with buckets put the
                    // bucket chart into the first.
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);
                }
                if (selectedGraph == 1) {
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long avOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        long maxOutpW = dev.getParamValue(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
                        long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        long kwh = 0;
                        if (avOutput == Long.MAX_VALUE || maxOutpW == Long.MAX_VALUE || upTime == Long.MAX_VALUE) {
                            dataMissing = true;
                        } else {
                            double avOutW = 2 + avOutput * (maxOutpW - 2) / 100.0;
                            kwh = (long) (avOutW * upTime / 60.0 / 1000.0);
                        }
                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        series.values.add(kwh);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "Power Consumption (KwH)";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);
                }
                // Output graph: twelve bucket series, each given one colour and one value per
                // device, so the bucket chart groups the devices inside each output range, while
                // the device chart shows each device's average output.
                if (selectedGraph == 2) {
                    for (int i0 = 0; i0 < 12; i0++) {
                        bucketData.add(new ChartSeries());
                    }
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        // Zero uptime counts as missing so the percentage never divides by zero;
                        // once a device is missing, idDataMissing stays set and all its remaining
                        // buckets become 0.
                        boolean idDataMissing = (upTime == Long.MAX_VALUE || upTime == 0);
                        for (int i = 0; i < 12; i++) {
                            long val = 0;
                            if (i == 0) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN); }
                            if (i == 1) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN); }
                            if (i == 2) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN); }
                            if (i == 3) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN); }
                            if (i == 4) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN); }
                            if (i == 5) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN); }
                            if (i == 6) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN); }
                            if (i == 7) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN); }
                            if (i == 8) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN); }
                            if (i == 9) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN); }
                            if (i == 10) { val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN); }
                            if (i == 11) { val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN); }
                            long valPerc = 0;
                            if (val == Long.MAX_VALUE || idDataMissing) {
                                dataMissing = true;
                                idDataMissing = true;
                                valPerc = 0;
                            } else {
                                double percentage = (double) val;
                                // Bucket minutes as a share of uptime: 90 of 600 minutes give 15
                                // %, truncated toward zero.
                                valPerc = (long) (percentage / (double) upTime * 100.0);
                            }
                             // Each bucket series receives this device's colour and value at the
                             // same index as the device in deviceNames, which createGraphCsv
                             // relies on.
                             bucketData.get(i).colors.add(graphColors[colorIdx]);
                             bucketData.get(i).values.add(valPerc);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        // A missing average is drawn as 0 without setting dataMissing; only
                        // missing uptime or bucket values disable the export.
                        long agAvOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        if (agAvOutput == Long.MAX_VALUE) {
                            agAvOutput = 0;
                        }
                        series.values.add(agAvOutput);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "Average Output (%)";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);

                    ChartData bucketSet = new ChartData();
                    bucketSet.xAxisName = "Output (%)";
                    bucketSet.yAxisName = "Percentage of Total Time (%)";
                    // Twelve labels, one per bucket series; createGraphCsv writes one column per
                    // label and uses the same index into bucketValues.
                    bucketLabels.add("0");
                    bucketLabels.add("1-10");
                    bucketLabels.add("10-20");
                    bucketLabels.add("20-30");
                    bucketLabels.add("30-40");
                    bucketLabels.add("40-50");
                    bucketLabels.add("50-60");
                    bucketLabels.add("60-70");
                    bucketLabels.add("70-80");
                    bucketLabels.add("80-90");
                    bucketLabels.add("90-100");
                    bucketLabels.add("100");
                    bucketSet.labels = bucketLabels;
                    bucketSet.series = bucketData;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(activity, bucketSet);
                    item_layout.removeAllViews();
                    item_layout.addView(chart2);
                }

                // Since-startup output graph, built the same way from the since-startup bucket
                // minutes and time since startup.
                if (selectedGraph == 3) {
                    for (int i0 = 0; i0 < 12; i0++) {
                        bucketData.add(new ChartSeries());
                    }
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        boolean idDataMissing = (upTime == Long.MAX_VALUE || upTime == 0);
                        for (int i = 0; i < 12; i++) {
                            long val = 0;
                            if (i == 0) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN); }
                            if (i == 1) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN); }
                            if (i == 2) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN); }
                            if (i == 3) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN); }
                            if (i == 4) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN); }
                            if (i == 5) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN); }
                            if (i == 6) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN); }
                            if (i == 7) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN); }
                            if (i == 8) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN); }
                            if (i == 9) {  val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN); }
                            if (i == 10) { val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN); }
                            if (i == 11) { val = dev.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN); }
                            long valPerc = 0;
                            if (val == Long.MAX_VALUE || idDataMissing) {
                                dataMissing = true;
                                idDataMissing = true;
                                valPerc = 0;
                            } else {
                                valPerc = (long) ((double) val / upTime * 100.0);
                            }
                            bucketData.get(i).colors.add(graphColors[colorIdx]);
                            bucketData.get(i).values.add(valPerc);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        long agAvOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        if (agAvOutput == Long.MAX_VALUE) {
                            agAvOutput = 0;
                        }
                        series.values.add(agAvOutput);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "Average Output (%)";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);

                    ChartData bucketSet = new ChartData();
                    bucketSet.xAxisName = "Output (%)";
                    bucketSet.yAxisName = "Percentage of Time Since Startup (%)";
                    bucketLabels.add("0");
                    bucketLabels.add("1-10");
                    bucketLabels.add("10-20");
                    bucketLabels.add("20-30");
                    bucketLabels.add("30-40");
                    bucketLabels.add("40-50");
                    bucketLabels.add("50-60");
                    bucketLabels.add("60-70");
                    bucketLabels.add("70-80");
                    bucketLabels.add("80-90");
                    bucketLabels.add("90-100");
                    bucketLabels.add("100");
                    bucketSet.labels = bucketLabels;
                    bucketSet.series = bucketData;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(activity, bucketSet);
                    item_layout.removeAllViews();
                    item_layout.addView(chart2);
                }

                // Light graph: thirteen bucket series, one per ADC-range key, each shown under the
                // label at the same index.
                if (selectedGraph == 4) {
                    for (int i0 = 0; i0 < 13; i0++) {
                        bucketData.add(new ChartSeries());
                    }
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        boolean idDataMissing = (upTime == Long.MAX_VALUE || upTime == 0);
                        for (int i = 0; i < 13; i++) {
                            long val = 0;
                            if (i == 0) {  val = dev.getParamValue(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN); }
                            if (i == 1) {  val = dev.getParamValue(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN); }
                            if (i == 2) {  val = dev.getParamValue(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN); }
                            if (i == 3) {  val = dev.getParamValue(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN); }
                            if (i == 4) {  val = dev.getParamValue(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN); }
                            if (i == 5) {  val = dev.getParamValue(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN); }
                            if (i == 6) {  val = dev.getParamValue(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN); }
                            if (i == 7) {  val = dev.getParamValue(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN); }
                            if (i == 8) {  val = dev.getParamValue(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN); }
                            if (i == 9) {  val = dev.getParamValue(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN); }
                            if (i == 10) { val = dev.getParamValue(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN); }
                            if (i == 11) { val = dev.getParamValue(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN); }
                            if (i == 12) { val = dev.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN); }
                            long valPerc = 0;
                            if (val == Long.MAX_VALUE || idDataMissing) {
                                dataMissing = true;
                                idDataMissing = true;
                                valPerc = 0;
                            } else {
                                valPerc = (long) ((double) val / upTime * 100.0);
                            }
                            bucketData.get(i).colors.add(graphColors[colorIdx]);
                            bucketData.get(i).values.add(valPerc);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        long agAvLight = dev.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
                        if (agAvLight == Long.MAX_VALUE) {
                            agAvLight = 0;
                        } else {
                            // The average is converted by DeviceUtils.getPercent only when
                            // present; a missing one is drawn as 0.
                            agAvLight = DeviceUtils.getPercent(agAvLight);
                        }
                        series.values.add(agAvLight);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "Average Light";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);

                    ChartData bucketSet = new ChartData();
                    bucketSet.xAxisName = "Light level";
                    bucketSet.yAxisName = "Percentage of Total Time (%)";
                    bucketLabels.add("0-100");
                    bucketLabels.add("100-150");
                    bucketLabels.add("150-200");
                    bucketLabels.add("200-250");
                    bucketLabels.add("250-300");
                    bucketLabels.add("300-350");
                    bucketLabels.add("350-400");
                    bucketLabels.add("400-500");
                    bucketLabels.add("500-750");
                    bucketLabels.add("750-1000");
                    bucketLabels.add("1000-2500");
                    bucketLabels.add("2500-5000");
                    bucketLabels.add("5000+");
                    bucketSet.labels = bucketLabels;
                    bucketSet.series = bucketData;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(activity, bucketSet);
                    item_layout.removeAllViews();
                    item_layout.addView(chart2);
                }

                // Since-startup light graph, built like graph 4 from the since-startup buckets.
                if (selectedGraph == 5) {
                    for (int i0 = 0; i0 < 13; i0++) {
                        bucketData.add(new ChartSeries());
                    }
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        boolean idDataMissing = (upTime == Long.MAX_VALUE || upTime == 0);
                        for (int i = 0; i < 13; i++) {
                            long val = 0;
                            if (i == 0) {  val = dev.getParamValue(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN); }
                            if (i == 1) {  val = dev.getParamValue(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN); }
                            if (i == 2) {  val = dev.getParamValue(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN); }
                            if (i == 3) {  val = dev.getParamValue(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN); }
                            if (i == 4) {  val = dev.getParamValue(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN); }
                            if (i == 5) {  val = dev.getParamValue(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN); }
                            if (i == 6) {  val = dev.getParamValue(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN); }
                            if (i == 7) {  val = dev.getParamValue(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN); }
                            if (i == 8) {  val = dev.getParamValue(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN); }
                            if (i == 9) {  val = dev.getParamValue(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN); }
                            if (i == 10) { val = dev.getParamValue(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN); }
                            if (i == 11) { val = dev.getParamValue(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN); }
                            if (i == 12) { val = dev.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN); }
                            long valPerc = 0;
                            if (val == Long.MAX_VALUE || idDataMissing) {
                                dataMissing = true;
                                idDataMissing = true;
                                valPerc = 0;
                            } else {
                                valPerc = (long) ((double) val / upTime * 100.0);
                            }
                            bucketData.get(i).colors.add(graphColors[colorIdx]);
                            bucketData.get(i).values.add(valPerc);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        long agAvLight = dev.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
                        if (agAvLight == Long.MAX_VALUE) {
                            agAvLight = 0;
                        } else {
                            agAvLight = DeviceUtils.getPercent(agAvLight);
                        }
                        series.values.add(agAvLight);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "Average Light";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);

                    ChartData bucketSet = new ChartData();
                    bucketSet.xAxisName = "Light level";
                    bucketSet.yAxisName = "Percentage of Time Since Startup (%)";
                    bucketLabels.add("0-100");
                    bucketLabels.add("100-150");
                    bucketLabels.add("150-200");
                    bucketLabels.add("200-250");
                    bucketLabels.add("250-300");
                    bucketLabels.add("300-350");
                    bucketLabels.add("350-400");
                    bucketLabels.add("400-500");
                    bucketLabels.add("500-750");
                    bucketLabels.add("750-1000");
                    bucketLabels.add("1000-2500");
                    bucketLabels.add("2500-5000");
                    bucketLabels.add("5000+");
                    bucketSet.labels = bucketLabels;
                    bucketSet.series = bucketData;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(activity, bucketSet);
                    item_layout.removeAllViews();
                    item_layout.addView(chart2);
                }

                // Temperature graph: fifteen bucket series; the first and last labels are
                // open-ended.
                if (selectedGraph == 6) {
                    for (int i0 = 0; i0 < 15; i0++) {
                        bucketData.add(new ChartSeries());
                    }
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long upTime = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        boolean idDataMissing = (upTime == Long.MAX_VALUE || upTime == 0);
                        for (int i = 0; i < 15; i++) {
                            long val = 0;
                            if (i == 0) {  val = dev.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN); }
                            if (i == 1) {  val = dev.getParamValue(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN); }
                            if (i == 2) {  val = dev.getParamValue(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN); }
                            if (i == 3) {  val = dev.getParamValue(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN); }
                            if (i == 4) {  val = dev.getParamValue(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN); }
                            if (i == 5) {  val = dev.getParamValue(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN); }
                            if (i == 6) {  val = dev.getParamValue(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN); }
                            if (i == 7) {  val = dev.getParamValue(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN); }
                            if (i == 8) {  val = dev.getParamValue(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN); }
                            if (i == 9) {  val = dev.getParamValue(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN); }
                            if (i == 10) { val = dev.getParamValue(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN); }
                            if (i == 11) { val = dev.getParamValue(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN); }
                            if (i == 12) { val = dev.getParamValue(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN); }
                            if (i == 13) { val = dev.getParamValue(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN); }
                            if (i == 14) { val = dev.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN); }
                            long valPerc = 0;
                            if (val == Long.MAX_VALUE || idDataMissing) {
                                dataMissing = true;
                                idDataMissing = true;
                                valPerc = 0;
                            } else {
                                valPerc = (long) ((double) val / upTime * 100.0);
                            }
                            bucketData.get(i).colors.add(graphColors[colorIdx]);
                            bucketData.get(i).values.add(valPerc);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        long agAvTemp = dev.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL);
                        if (agAvTemp == Long.MAX_VALUE) {
                            agAvTemp = 0;
                        } else {
                            // The raw average is converted by DeviceUtils.rawToPercent before
                            // plotting; a missing one is drawn as 0.
                            agAvTemp = DeviceUtils.rawToPercent(agAvTemp);
                        }
                        series.values.add(agAvTemp);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "Average Temperature (Celcius)";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);

                    ChartData bucketSet = new ChartData();
                    bucketSet.xAxisName = "Temperature (Celcius)";
                    bucketSet.yAxisName = "Percentage of Total Time (%)";
                    bucketLabels.add("-30-");
                    bucketLabels.add("-30 - -20");
                    bucketLabels.add("-20 - -10");
                    bucketLabels.add("-10 - 0");
                    bucketLabels.add("0 - 10");
                    bucketLabels.add("10 - 20");
                    bucketLabels.add("20 - 30");
                    bucketLabels.add("30 - 40");
                    bucketLabels.add("40 - 50");
                    bucketLabels.add("50 - 60");
                    bucketLabels.add("60 - 70");
                    bucketLabels.add("70 - 80");
                    bucketLabels.add("80 - 90");
                    bucketLabels.add("90 - 100");
                    bucketLabels.add("100+");
                    bucketSet.labels = bucketLabels;
                    bucketSet.series = bucketData;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(activity, bucketSet);
                    item_layout.removeAllViews();
                    item_layout.addView(chart2);
                }

                // Since-startup temperature graph, built like graph 6 from the since-startup
                // buckets.
                if (selectedGraph == 7) {
                    for (int i0 = 0; i0 < 15; i0++) {
                        bucketData.add(new ChartSeries());
                    }
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long upTime = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        boolean idDataMissing = (upTime == Long.MAX_VALUE || upTime == 0);
                        for (int i = 0; i < 15; i++) {
                            long val = 0;
                            if (i == 0) {  val = dev.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN); }
                            if (i == 1) {  val = dev.getParamValue(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN); }
                            if (i == 2) {  val = dev.getParamValue(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN); }
                            if (i == 3) {  val = dev.getParamValue(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN); }
                            if (i == 4) {  val = dev.getParamValue(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN); }
                            if (i == 5) {  val = dev.getParamValue(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN); }
                            if (i == 6) {  val = dev.getParamValue(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN); }
                            if (i == 7) {  val = dev.getParamValue(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN); }
                            if (i == 8) {  val = dev.getParamValue(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN); }
                            if (i == 9) {  val = dev.getParamValue(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN); }
                            if (i == 10) { val = dev.getParamValue(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN); }
                            if (i == 11) { val = dev.getParamValue(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN); }
                            if (i == 12) { val = dev.getParamValue(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN); }
                            if (i == 13) { val = dev.getParamValue(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN); }
                            if (i == 14) { val = dev.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN); }
                            long valPerc = 0;
                            if (val == Long.MAX_VALUE || idDataMissing) {
                                dataMissing = true;
                                idDataMissing = true;
                                valPerc = 0;
                            } else {
                                valPerc = (long) ((double) val / upTime * 100.0);
                            }
                            bucketData.get(i).colors.add(graphColors[colorIdx]);
                            bucketData.get(i).values.add(valPerc);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        long agAvTemp = dev.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);
                        if (agAvTemp == Long.MAX_VALUE) {
                            agAvTemp = 0;
                        } else {
                            agAvTemp = DeviceUtils.rawToPercent(agAvTemp);
                        }
                        series.values.add(agAvTemp);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "Average Temperature (Celcius)";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);

                    ChartData bucketSet = new ChartData();
                    bucketSet.xAxisName = "Temperature (Celcius)";
                    bucketSet.yAxisName = "Percentage of Time Since Startup (%)";
                    bucketLabels.add("-30-");
                    bucketLabels.add("-30 - -20");
                    bucketLabels.add("-20 - -10");
                    bucketLabels.add("-10 - 0");
                    bucketLabels.add("0 - 10");
                    bucketLabels.add("10 - 20");
                    bucketLabels.add("20 - 30");
                    bucketLabels.add("30 - 40");
                    bucketLabels.add("40 - 50");
                    bucketLabels.add("50 - 60");
                    bucketLabels.add("60 - 70");
                    bucketLabels.add("70 - 80");
                    bucketLabels.add("80 - 90");
                    bucketLabels.add("90 - 100");
                    bucketLabels.add("100+");
                    bucketSet.labels = bucketLabels;
                    bucketSet.series = bucketData;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(activity, bucketSet);
                    item_layout.removeAllViews();
                    item_layout.addView(chart2);
                }

                // PIR graph: one count per device and no bucket chart; a missing count is drawn as
                // 0 and disables the export.
                if (selectedGraph == 8) {
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long pirDetected = dev.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
                        if (pirDetected == Long.MAX_VALUE) {
                            pirDetected = 0;
                            dataMissing = true;
                        }
                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        series.values.add(pirDetected);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "PIR Detections (x)";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);
                }

                // Since-startup PIR graph, built like graph 8.
                if (selectedGraph == 9) {
                    int colorIdx = 0;
                    for (DeviceView dev : currentDevices) {
                        long pirDetected = dev.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
                        if (pirDetected == Long.MAX_VALUE) {
                            pirDetected = 0;
                            dataMissing = true;
                        }
                        ChartSeries series = new ChartSeries();
                        series.colors.add(graphColors[colorIdx]);
                        series.values.add(pirDetected);
                        deviceNames.add(Long.toString(dev.getDeviceId()));
                        deviceData.add(series);
                        colorIdx++;
                        if (colorIdx >= graphColors.length) {
                            colorIdx = 0;
                        }
                    }
                    ChartData dataSet = new ChartData();
                    dataSet.xAxisName = "Selected Devices";
                    dataSet.yAxisName = "PIR Detections (x)";
                    dataSet.labels = deviceNames;
                    dataSet.series = deviceData;
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, dataSet);
                    item2_layout.removeAllViews();
                    item2_layout.addView(chart);
                }

                // When any value was missing the export icons only show a toast, so graph files
                // are written only from complete data.
                if (dataMissing) {
                    exportToDisk_img.setOnClickListener(v -> this.onGraphExportDisabled(v));
                    exportToEmail_img.setOnClickListener(v -> this.onGraphEmailDisabled(v));
                } else {
                    // The listeners capture the lists that were plotted, while createGraphCsv
                    // reads selectedGraph at click time; the two agree because a selection change
                    // redraws this row and rebinds these listeners.
                    ArrayList<String> dev = deviceNames;
                    ArrayList<ChartSeries> devSeries = deviceData;
                    ArrayList<String> bucketLabels_temp = bucketLabels;
                    ArrayList<ChartSeries> bucketData_temp = bucketData;
                    exportToDisk_img.setOnClickListener(v -> this.saveGraphCsv(dev, devSeries, bucketLabels_temp, bucketData_temp, v));
                    exportToEmail_img.setOnClickListener(v -> this.emailGraphCsv(dev, devSeries, bucketLabels_temp, bucketData_temp, v));
                }

                break;
            }
        }
        // A recycled header keeps the text set when it was inflated; the other rows were refreshed
        // above.
        return convertView;
    }

}

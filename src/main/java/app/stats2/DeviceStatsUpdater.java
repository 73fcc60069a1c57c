/*
 * Turns the statistics read from the lamps of the current network into a four-row list: two
 * headers, an overview row that totals energy use and savings over all devices, and a graph row
 * whose spinner picks one of ten statistics (energy, output, light level, temperature and motion
 * counts, each as a total or since startup). The integer field mode links every part: fetchData
 * requests that mode's keys through the tag store, getView draws its charts, refreshByMode writes
 * per-device texts, and writeCsvFile picks the CSV layout by it. A device value equal to
 * Long.MAX_VALUE means not read yet, and hasRequiredStats tests for it per mode. Any such gap
 * turns results into zero or "not available" and binds the export icons to a warning toast instead
 * of a file. Exports are semicolon-separated files in the store folder and can be mailed through a
 * FileProvider URI.
 */
package app.stats2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import app.chart.ColumnChartFactory.ChartSeries;
import app.data.DownloadManager;
import app.device.DeviceView;
import app.device.UserLevel;
import app.eos2.ConfigParam;
import app.eos2.InfoParam;
import app.eos2.StatKey;
import app.ui.EosControlFragment;
import app.ui3.SettingsListAdapter;
import app.util.DeviceUtils;
import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;
import java.io.File;
import java.util.ArrayList;
import android.os.Environment;
import log.Logger;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import app.device.DeviceParam;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import lecho.lib.hellocharts.view.ColumnChartView;
import app.chart.ColumnChartFactory;

import static app.eos2.ConfigParam.*;
import static app.eos2.ConfigParam.CONF_MOTION_DEEPDIM_PERC;
import static app.eos2.ConfigParam.CONF_MOTION_DIM_PERC;
import static app.eos2.ConfigParam.CONF_POWER_LEVEL_PERC;
import static app.eos2.InfoParam.INFO_MAX_OUTPUT_POWER_W;
import static app.eos2.StatKey.*;

/**
 * List adapter for the statistics screen. The row at each position is fixed by itemTypes, and each
 * position is its own view type, so a recycled view handed back by the list always came from the
 * same position. Values are read from the DeviceView objects that MainApplication holds for the
 * current network. This class keeps no statistics of its own beyond the selected mode and the
 * device list taken in the last getView call.
 */
public class DeviceStatsUpdater extends SettingsListAdapter {

    /**
     * Kind of each list row; getView switches on it to choose the layout to inflate and how to
     * fill and bind it.
     */
    private enum ItemKind {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM,
    }

    /**
     * Activity taken from MainApplication once, when the adapter is built. Every string lookup,
     * toast, layout inflation and chooser launch in this class goes through this one reference.
     */
    private final EosManagerMainActivity activity = MainApplication.getEosManagerActivity();
    /**
     * Maps list position to row kind: positions 0 and 2 are headers, labelled overview and graphs
     * in getView, 1 is the overview row and 3 the graph row. getView indexes this array directly
     * with the position, so the list must never hold more than four rows; getCount keeps to that
     * by returning the length of items or 2.
     */
    private final ItemKind itemTypes[] = {
            ItemKind.HEADER_ITEM,
            ItemKind.OVERVIEW_ITEM, ItemKind.HEADER_ITEM,
            ItemKind.GRAPH_ITEM
    };

    /**
     * Only the length of this array is read: it sets the row count in getCount and the view type
     * count in getViewTypeCount. Both must stay equal to the length of itemTypes, because
     * getItemViewType returns the position itself as the type.
     */
    private final StatKey items[] = { null,
            null,
            null,
            null
    };

    // Selects which statistic is refreshed and exported.
    private int mode = 0;

    /**
     * Devices of the current network as of the last getView call, which rebuilds the list every
     * time. fetchData hands this list to the tag store, so a fetch made before any row was drawn
     * asks for an empty list.
     */
    private ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

    /**
     * Builds the adapter; all state comes from the field initialisers, so the graph starts in mode
     * 0, the total energy view. The user level is read again on each call of getCount and
     * fetchData, so a later change of level takes effect without a new adapter.
     */
    public DeviceStatsUpdater() {
        UserLevel userLevel = MainApplication.getUserStore().level;
        UserLevel notRegistered = UserLevel.NOT_REGISTERED;
    }

    /**
     * Runs the per-device refresh that matches the current mode. The indices follow the spinner
     * order in getView and the same numbering used by fetchData, hasRequiredStats and
     * writeCsvFile, so all five must change together. A mode outside 0 to 9 runs nothing. Called
     * from the show button of the graph row; the view argument is only passed through.
     */
    private void refreshByMode(View v) {
        if (mode == 0) updateTotalEnergy ();
        if (mode == 1) updateStartupEnergy ();
        if (mode == 2) refreshOutputTotals ();
        if (mode == 3) updateStartupOutput ();
        if (mode == 4) updateTotalLight ();
        if (mode == 5) updateStartupLight ();
        if (mode == 6) refreshTempTotal ();
        if (mode == 7) refreshTempStartup ();
        if (mode == 8) refreshPirTotal ();
        if (mode == 9) refreshPirStartup ();
    }

    /**
     * Bound to the disk icon of the graph row in place of saving when any device lacked values for
     * the current mode, telling the user that not all information is present.
     */
    private void showIncompleteWarning(View v) {
        Context ctx = activity;
        Toast toast = Toast.makeText(ctx, ctx.getString(R.string.not_all_info), Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Bound to the mail icon of the graph row when the data is incomplete; shows the same
     * not-all-info toast as the disk icon, built in one chained call.
     */
    private void showIncompleteNotice(View v) {
        Toast.makeText(activity, activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the graph data of the current mode to a CSV file. The arguments come from getView:
     * per-device labels and single-value series first, then the histogram bucket labels and bucket
     * series, which stay empty for modes without a histogram. A null file means the folder or the
     * write failed; in the folder case writeCsvFile has already shown its own toast before this
     * one.
     */
    private void saveGraphCsv(ArrayList columnNames, ArrayList<ChartSeries> columnImportance, ArrayList rowNames, ArrayList<ChartSeries> graphColumns, View v) {
        File file = writeCsvFile(mode, columnNames, columnImportance, rowNames, graphColumns);
        String message = "Error. Could not create file";
        if (file != null) {
            message = "Graph details written to " + MainApplication.getBleStore().getFolder();
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }



    /**
     * Writes the same CSV as saveGraphCsv and offers it to a mail app. The intent uses type
     * message/rfc822 so that mail clients answer it, and the file goes in as EXTRA_STREAM. Once
     * the chooser is started the method returns, so the trailing error toast appears only when no
     * file could be written.
     */
    private void shareGraphCsv(ArrayList columnNames, ArrayList<ChartSeries> columnImportance, ArrayList rowNames, ArrayList<ChartSeries> graphColumns, View v) {
        File file = writeCsvFile(mode, columnNames, columnImportance, rowNames, graphColumns);
        String message = "Error. Could not create file";
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
            intent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
            Context ctx = MainApplication.getAppContext();
            // FileProvider turns the file into a content URI under the app's provider authority.
            // It throws IllegalArgumentException if the provider's configured paths do not cover
            // the export folder, so the store folder and the provider setup must stay in step.
            Uri uri = FileProvider.getUriForFile(ctx, "com.obvetia.eosmanager.provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                // The chooser lets the user pick among the apps that handle the send intent; if
                // none exists startActivity throws ActivityNotFoundException, caught below and
                // reported in a toast.
                activity.startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                message = "There are no email clients installed.";
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback passed to the tag store by fetchData. Request-sent and attempt events are ignored;
     * the other four each forward to one method of the listener inherited from the parent adapter,
     * guarded for null because no listener may be set. onFailed passes on the list of device ids
     * whose download failed.
     */
    private final DownloadManager.Callback statsListener = new DownloadManager.Callback() {
        @Override
        public void onRequestsSent(DeviceView device, int sentCount) {
        }

        @Override
        public void onAttempt(int attempt) {
        }

        @Override
        public void onAllDone() {
            if (listener != null) {
                listener.onLoadStarted();
            }
        }

        @Override
        public void onStopped() {
            if (listener != null) {
                listener.onLoadFinished();
            }
        }

        @Override
        public void onFailed(ArrayList<Long> failedIds) {
            if (listener != null) {
                listener.onSelectionChanged(failedIds);
            }
        }

        @Override
        public void onStarted() {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    };
    /**
     * Writes kWh used since the last startup into the three texts of each network device. It takes
     * the firmware's average output percentage since startup directly, instead of the band
     * weighting used for totals. A device failing the mode 1 check gets not available in both
     * value texts plus the since-startup label. Afterwards listeners are told to refresh and the
     * main fragment's panel is collapsed.
     */
    private void updateStartupEnergy () {
        // Device views are looked up by id first and the texts written in a second pass; both
        // lists keep the order in which getDeviceIdsForNetwork returns the ids.
        ArrayList<DeviceView> al = new ArrayList<DeviceView>();
        ArrayList<Long> deviceList = MainApplication.getDeviceIdsForNetwork(true);
        for (Long bda: deviceList) {
            al.add(MainApplication.getDevice(bda));
        }
        for (DeviceView dev: al) {
            String state = "";
            if (!hasRequiredStats(dev, 1)) {
                dev.setSelectedText(activity.getString(R.string.not_available));
                dev.setInfoText(activity.getString(R.string.kwh_startup));
                state = activity.getString(R.string.not_available);
                dev.setStatusText(state);
                continue;
            }
            long perc = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            long maxWatts = dev.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            long uptimeMin = dev.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
            // Power drawn at the average output: a fixed 2 W floor plus that share of the rest of
            // the rated power. Example: perc 50 and maxWatts 100 give 2 + 50 * 98 / 100 = 51 W.
            double watts = 2.0d + perc * (maxWatts - 2.0d) / 100.0d;
            double hours = uptimeMin / 60.0d;
            // Energy in kWh from watts and hours: 51 W over 120 minutes is 2.0 hours and 0.102
            // kWh, shown as "0.1".
            double kwh = watts * hours / 1000.0d;
            // String.format without a locale uses the default locale, so the decimal separator may
            // be a comma on some devices; the same holds for every %.1f in this class.
            dev.setSelectedText(String.format("%.1f", kwh));
            dev.setInfoText(activity.getString(R.string.kwh_startup));
            state = String.format("%.1f", kwh) + " kWh";
            dev.setStatusText(state);
        }
        // Listeners refresh only after every device text has been set, so they read a complete
        // set. The panel is collapsed only when a fragment with that tag is attached, since
        // findFragmentByTag returns null otherwise.
        MainApplication.notifyListenersRefresh();
        EosControlFragment hdr = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (hdr != null)    hdr.collapsePanel ();
    }
    /**
     * Writes total kWh over the whole uptime for each device. The average output is rebuilt from
     * the minutes spent in each ten-percent output band, weighted by the configured level that
     * falls in that band, unless the network's power calculation mode asks for the firmware
     * average. Devices failing the mode 0 check get not available.
     */
    private void updateTotalEnergy () {
        ArrayList<DeviceView> al = new ArrayList<DeviceView>();
        ArrayList<Long> deviceList = MainApplication.getDeviceIdsForNetwork(true);
        for (Long bda: deviceList) {
            al.add(MainApplication.getDevice(bda));
        }
        for (DeviceView dev: al) {
            String state = "";
            if (!hasRequiredStats(dev, 0)) {
                dev.setSelectedText(activity.getString(R.string.not_available));
                dev.setInfoText(activity.getString(R.string.kwh_total));
                state = activity.getString(R.string.not_available);
                dev.setStatusText(state);
                continue;
            }
            long percOn = dev.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC);
            // Dimmed levels are derived from the on level: percDim is percOn reduced by the motion
            // dim percentage, in integer math. Example: percOn 80 with dim 50 gives (100 - 50) *
            // 80 / 100 = 40; a deep dim of 80 gives 20 * 80 / 100 = 16.
            long percDim = (100 - dev.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC)) * percOn / 100;
            long percDimDim = (100 - dev.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC)) * percOn / 100;
            // Weight the time spent in each output band by the configured level that falls in it,
            // or by the band's middle when none does.
            long out100   = 0;
            // Minutes at full output count at weight 100. Minutes at 0% output are never added,
            // since their weight would be zero, though they are still fetched and checked.
            out100       += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;
            // For each band the on level is tried first, then the dim level, then the deep dim
            // level; the first that lies in the band weights that band's minutes, otherwise the
            // band middle does. With levels 80, 40 and 16 the 90-100 band uses 95, 80-90 uses 80,
            // 40-50 uses 40, 10-20 uses 16 and the other bands their middles.
            if (percOn >= 90 && percOn < 100)       out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 90 && percDim < 100) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 90 && percDimDim < 100) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;
            if (percOn >= 80 && percOn < 90)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 80 && percDim < 90) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 80 && percDimDim < 90) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;
            if (percOn >= 70 && percOn < 80)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 70 && percDim < 80) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 70 && percDimDim < 80) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;
            if (percOn >= 60 && percOn < 70)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 60 && percDim < 70) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 60 && percDimDim < 70) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;
            if (percOn >= 50 && percOn < 60)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 50 && percDim < 60) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 50 && percDimDim < 60) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;
            if (percOn >= 40 && percOn < 50)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 40 && percDim < 50) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 40 && percDimDim < 50) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;
            if (percOn >= 30 && percOn < 40)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 30 && percDim < 40) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 30 && percDimDim < 40) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;
            if (percOn >= 20 && percOn < 30)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 20 && percDim < 30) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 20 && percDimDim < 30) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;
            if (percOn >= 10 && percOn < 20)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 10 && percDim < 20) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 10 && percDimDim < 20) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;
            // Each band is inclusive at the bottom and exclusive at the top, and the lowest band
            // accepts 0, so a level of 0 weights its band's minutes by 0.
            if (percOn >= 0 && percOn < 10)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 0 && percDim < 10) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 0 && percDimDim < 10) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
            // Weighted minutes divided by uptime minutes give the average percentage, truncated by
            // long division; zero uptime yields 0 instead of a division by zero. Example: 600
            // minutes at 80 and 400 at 40 over 1000 minutes give (48000 + 16000) / 1000 = 64.
            long percAvr = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) > 0 ? out100 / dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) : 0;
            long uptimeMin = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
            long maxWatts = dev.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            // Same 2 W floor rule as for startup energy: 64 percent of a 100 W device gives 2 + 64
            // * 98 / 100 = 64.72 W.
            double  watts = 2.0d + percAvr * (maxWatts - 2.0d) / 100.0d;
            // Alternative wattage from the firmware's own total average output percentage,
            // computed with the same floor rule.
            double  wattsFw = 2.0d + dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) * (maxWatts - 2.0d) / 100.0d;
            // Power calculation mode 1 switches to the firmware figure; any other value keeps the
            // band-weighted one.
            if (MainApplication.getNetworkState().getPowerCalcMode() == 1)  watts = wattsFw;
            double hours = uptimeMin / 60.0d;
            // 64.72 W over 1000 minutes is 16.67 hours and 1.08 kWh, written as "1.1" in both the
            // selected and status texts.
            double kwh = watts * hours / 1000.0d;
            dev.setSelectedText(String.format("%.1f", kwh));
            dev.setInfoText(activity.getString(R.string.kwh_total));
            state = String.format("%.1f", kwh) + " kWh";
            dev.setStatusText(state);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment hdr = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (hdr != null)    hdr.collapsePanel ();
    }
    /**
     * Shows each device's average light level since startup as the number DeviceUtils.getPercent
     * returns for the raw average; devices failing the mode 5 check show not available.
     */
    private void updateStartupLight () {
        ArrayList<DeviceView> al = new ArrayList<DeviceView>();
        ArrayList<Long> deviceList = MainApplication.getDeviceIdsForNetwork(true);
        for (Long bda: deviceList) {
            al.add(MainApplication.getDevice(bda));
        }
        for (DeviceView dev: al) {
            String state = "";
            if (!hasRequiredStats(dev, 5)) {
                dev.setSelectedText(activity.getString(R.string.not_available));
                dev.setInfoText(activity.getString(R.string.light_startup));
                state = activity.getString(R.string.not_available);
                dev.setStatusText(state);
                continue;
            }
            // The status text is the bare number, with no unit appended, unlike the output and
            // energy views.
            long perc = DeviceUtils.getPercent (dev.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP));
            dev.setSelectedText(Long.toString(perc));
            dev.setInfoText(activity.getString(R.string.light_startup));
            state = perc + "";
            dev.setStatusText(state);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment hdr = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (hdr != null)    hdr.collapsePanel ();
    }
    /**
     * Same as the startup light view, but from the total average light value and the mode 4 check.
     */
    private void updateTotalLight () {
        ArrayList<DeviceView> al = new ArrayList<DeviceView>();
        ArrayList<Long> deviceList = MainApplication.getDeviceIdsForNetwork(true);
        for (Long bda: deviceList) {
            al.add(MainApplication.getDevice(bda));
        }
        for (DeviceView dev: al) {
            String state = "";
            if (!hasRequiredStats(dev, 4)) {
                dev.setSelectedText(activity.getString(R.string.not_available));
                dev.setInfoText(activity.getString(R.string.light_total));
                state = activity.getString(R.string.not_available);
                dev.setStatusText(state);
                continue;
            }
            long perc = DeviceUtils.getPercent (dev.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL));
            dev.setSelectedText(Long.toString(perc));
            dev.setInfoText(activity.getString(R.string.light_total));
            state = perc + "";
            dev.setStatusText(state);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment hdr = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (hdr != null)    hdr.collapsePanel ();
    }
    /**
     * Shows the firmware's average output percentage since startup, with a percent sign in the
     * status text; devices failing the mode 3 check show not available.
     */
    private void updateStartupOutput() {
        ArrayList<DeviceView> al = new ArrayList<DeviceView>();
        ArrayList<Long> deviceList = MainApplication.getDeviceIdsForNetwork(true);
        for (Long bda: deviceList) {
            al.add(MainApplication.getDevice(bda));
        }
        for (DeviceView dev: al) {
            String state = "";
            if (!hasRequiredStats(dev, 3)) {
                dev.setSelectedText(activity.getString(R.string.not_available));
                dev.setInfoText(activity.getString(R.string.output_startup));
                state = activity.getString(R.string.not_available);
                dev.setStatusText(state);
                continue;
            }
            long perc = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            dev.setSelectedText(Long.toString(perc));
            dev.setInfoText(activity.getString(R.string.output_startup));
            state = perc + "%";
            dev.setStatusText(state);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment hdr = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (hdr != null)    hdr.collapsePanel ();
    }

    /**
     * Shows each device's average output over the total uptime, using the same band weighting as
     * updateTotalEnergy but stopping at the percentage instead of converting to kWh. Both branches
     * set statusText, so it is written once after the if.
     */
    private void refreshOutputTotals()
    {
        // This local list shadows the field devices; the field keeps the list taken in getView.
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 2))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                // The label still names the total output view, so the row shows which statistic is
                // missing.
                device.setInfoText(activity.getString(R.string.output_total));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                long powerLevel;
                long motionDimLevel;
                long motionDeepDimLevel;
                long weightedAverage = 0;

                // Calculate average output weighted against time
                // Divide weighted total output in minutes by uptime in minutes to get average
                powerLevel = device.getParamValue(CONF_POWER_LEVEL_PERC);
                // Levels for motion dim and deep dim, scaled from the power level in integer math;
                // power 80 with dim 50 gives 40.
                motionDimLevel = (100 - device.getParamValue(CONF_MOTION_DIM_PERC)) * powerLevel / 100;
                motionDeepDimLevel = (100 - device.getParamValue(CONF_MOTION_DEEPDIM_PERC)) * powerLevel / 100;

                // 100
                weightedAverage += 100 * device.getParamValue(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

                // 90-100
                if (powerLevel >= 90 && powerLevel < 100)
                {
                    // Power level in 90-100% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 90 && motionDimLevel < 100)
                {
                    // Motion dim level in 90-100% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 90 && motionDeepDimLevel < 100)
                {
                    // Motion deep dim level in 90-100% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 90-100% band
                    weightedAverage += 95 * device.getParamValue(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                }

                // 80-90
                if (powerLevel >= 80 && powerLevel < 90)
                {
                    // Power level in 80-90% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 80 && motionDimLevel < 90)
                {
                    // Motion dim level in 80-90% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 80 && motionDeepDimLevel < 90)
                {
                    // Motion deep dim level in 80-90% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 80-90% band
                    weightedAverage += 85 * device.getParamValue(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                }

                // 70-80
                if (powerLevel >= 70 && powerLevel < 80)
                {
                    // Power level in 70-80% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 70 && motionDimLevel < 80)
                {
                    // Motion dim level in 70-80% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 70 && motionDeepDimLevel < 80)
                {
                    // Motion deep dim level in 70-80% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 70-80% band
                    weightedAverage += 75 * device.getParamValue(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                }

                // 60-70
                if (powerLevel >= 60 && powerLevel < 70)
                {
                    // Power level in 60-70% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 60 && motionDimLevel < 70)
                {
                    // Motion dim level in 60-70% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 60 && motionDeepDimLevel < 70)
                {
                    // Motion deep dim level in 60-70% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 60-70% band
                    weightedAverage += 65 * device.getParamValue(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                }

                // 50-60
                if (powerLevel >= 50 && powerLevel < 60)
                {
                    // Power level in 50-60% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 50 && motionDimLevel < 60)
                {
                    // Motion dim level in 50-60% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 50 && motionDeepDimLevel < 60)
                {
                    // Motion deep dim level in 50-60% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 50-60% band
                    weightedAverage += 55 * device.getParamValue(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                }

                // 40-50
                if (powerLevel >= 40 && powerLevel < 50)
                {
                    // Power level in 40-50% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 40 && motionDimLevel < 50)
                {
                    // Motion dim level in 40-50% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 40 && motionDeepDimLevel < 50)
                {
                    // Motion deep dim level in 40-50% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 40-50% band
                    weightedAverage += 45 * device.getParamValue(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                }

                // 30-40
                if (powerLevel >= 30 && powerLevel < 40)
                {
                    // Power level in 30-40% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 30 && motionDimLevel < 40)
                {
                    // Motion dim level in 30-40% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 30 && motionDeepDimLevel < 40)
                {
                    // Motion deep dim level in 30-40% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 30-40% band
                    weightedAverage += 35 * device.getParamValue(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                }

                // 20-30
                if (powerLevel >= 20 && powerLevel < 30)
                {
                    // Power level in 20-30% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 20 && motionDimLevel < 30)
                {
                    // Motion dim level in 20-30% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 20 && motionDeepDimLevel < 30)
                {
                    // Motion deep dim level in 20-30% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 20-30% band
                    weightedAverage += 25 * device.getParamValue(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                }

                // 10-20
                if (powerLevel >= 10 && powerLevel < 20)
                {
                    // Power level in 10-20% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 10 && motionDimLevel < 20)
                {
                    // Motion dim level in 10-20% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 10 && motionDeepDimLevel < 20)
                {
                    // Motion deep dim level in 10-20% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 10-20% band
                    weightedAverage += 15 * device.getParamValue(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                }

                // 0-10
                if (powerLevel >= 0 && powerLevel < 10)
                {
                    // Power level in 0-10% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 0 && motionDimLevel < 10)
                {
                    // Motion dim level in 0-10% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 0 && motionDeepDimLevel < 10)
                {
                    // Motion deep dim level in 0-10% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 0-10% band
                    weightedAverage += 5 * device.getParamValue(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                }

                // Calculate weighted average
                if (device.getParamValue(STAT_TOTAL_UP_TIME_MIN) > 0)
                    weightedAverage /= device.getParamValue(STAT_TOTAL_UP_TIME_MIN);
                else
                    weightedAverage = 0;

                // In mode 1 the device's own total average is shown instead
                long avg = device.getParamValue(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                // Network mode 1 replaces the weighted value with the device-reported total
                // average; the weighted sum is still computed in either case.
                if (MainApplication.getNetworkState().getMode() == 1)
                    weightedAverage = avg;

                // The selected text holds the bare number and the status text adds a percent sign.
                device.setSelectedText(Long.toString(weightedAverage));
                device.setInfoText(activity.getString(R.string.output_total));
                statusText = Long.toString(weightedAverage) + "%";
            }

            // Written once for both branches, after the not-available or computed text was chosen.
            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        // The fragment is looked up again by tag on each call; when it is not in the fragment
        // manager the collapse step is skipped.
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Shows how many motion sensor events each device counted since startup, with an x suffix in
     * the status text; devices failing the mode 9 check show not available.
     */
    private void refreshPirStartup()
    {
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 9))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                device.setInfoText(activity.getString(R.string.pir_startup));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                // A count read straight from the device view, shown without conversion.
                long amountString = device.getParamValue(STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

                device.setSelectedText(Long.toString(amountString));
                device.setInfoText(activity.getString(R.string.pir_startup));
                statusText = Long.toString(amountString) + "x";
            }

            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Total counterpart of refreshPirStartup, checked with mode 8 and labelled with the total
     * text.
     */
    private void refreshPirTotal()
    {
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 8))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                device.setInfoText(activity.getString(R.string.pir_total));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                long amountString = device.getParamValue(STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

                device.setSelectedText(Long.toString(amountString));
                device.setInfoText(activity.getString(R.string.pir_total));
                statusText = Long.toString(amountString) + "x";
            }

            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Shows each device's average temperature since startup after DeviceUtils.rawToPercent
     * converts the raw reading, with a Celsius note in the status text; devices failing the mode 7
     * check show not available.
     */
    private void refreshTempStartup()
    {
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 7))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                device.setInfoText(activity.getString(R.string.temp_startup));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                long tmpStatVal = DeviceUtils.rawToPercent(device.getParamValue(STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP));
                device.setSelectedText(Long.toString(tmpStatVal));
                device.setInfoText(activity.getString(R.string.temp_startup));
                statusText = Long.toString(tmpStatVal) + " (Celcius)";
            }

            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Total-uptime counterpart of refreshTempStartup, using the total average temperature and the
     * mode 6 check.
     */
    private void refreshTempTotal()
    {
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 6))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                device.setInfoText(activity.getString(R.string.temp_total));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                long tmpStatVal = DeviceUtils.rawToPercent(device.getParamValue(STAT_AVERAGE_LLTEMP_ADC_TOTAL));
                device.setSelectedText(Long.toString(tmpStatVal));
                device.setInfoText(activity.getString(R.string.temp_total));
                statusText = Long.toString(tmpStatVal) + " (Celcius)";
            }

            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Static entry that saves the overview CSV through the given adapter. Values map by position,
     * not by name: power to total kWh, dimming to total hours, updateInterval to percent saved by
     * dimming, duration to kWh saved by dimming, countDetectedEvents to the reference wattage,
     * timeSinceMotion to percent saved against the reference and avgController to kWh saved
     * against it.
     */
    public static void dispatchUpdate(DeviceStatsUpdater updater, final double power, final double dimming, final long updateInterval,
                                      final double duration, final int countDetectedEvents, final long timeSinceMotion,
                                      final double avgController, View rootView)
    {
        updater.saveGraphDetails(power, dimming, updateInterval, duration, countDetectedEvents, timeSinceMotion, avgController, rootView);
    }

    /**
     * Writes one CSV file for a graph mode and returns it, or null when the folder cannot be made,
     * the option is unknown or a write fails. Device ids and the first numeric column come from
     * the per-device chart data; the minutes column is read again from each device by parsing its
     * label back into an id. Options 2 to 7 also write one column per histogram bucket.
     */
    private File writeCsvFile(int option, ArrayList<String> deviceIdStrings, ArrayList<ChartSeries> chartSeriesTotal, ArrayList<String> filterStrings, ArrayList<ChartSeries> chartSeries) {
        FileWriter csvFileWriter = null;
        File csvFile = null;
        String fileNameString;
        File exportFolder;

        // Export needs mounted external storage; any other storage state leaves exportFolder null.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            exportFolder = MainApplication.getBleStore().getFolder();
            // A missing folder is created along with its parents; if mkdirs fails the folder is
            // treated as unavailable.
            if (!exportFolder.exists()) { //Create folder if it doesn't exist
                if (!exportFolder.mkdirs()) {
                    exportFolder = null;
                }
            }
        }
        else {
            exportFolder = null; //Cannot export data if we cannot write to external storage
        }

        // Unusable folder: logs, shows its own toast and returns null, so callers add their error
        // toast on top of this one.
        if (exportFolder == null) {
            Logger.error("Cannot create folder to save to");
            Toast.makeText(this.activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            Calendar calendar = Calendar.getInstance();
            // File names carry a timestamp down to seconds, so two exports of the same mode within
            // one second get the same name and FileWriter overwrites the earlier file. The dotted
            // format goes into the readout line inside the file.
            DateFormat sdfFile = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat sdfInfo = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            // Total energy file: device id, the whole kWh value of that device's bar, and total
            // uptime minutes; no histogram columns.
            if (option == 0) {
                fileNameString = "Power consumption total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Power consumption (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");

                // deviceIdStrings and chartSeriesTotal are parallel lists built in getView, each
                // series holding one value, so index i is the same device in both.
                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    // Long.parseLong below needs the label to be a plain number, which holds
                    // because getView builds the labels with Long.toString of the device id.
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    //Power cons total
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");
                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    // A device no longer known, or one whose uptime is still unread
                    // (Long.MAX_VALUE), gets a text note in place of the number.
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 1) {
                // Since-startup energy file: same layout as option 0, with minutes since startup
                // in the third column.
                fileNameString = "Power consumption since last startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Power consumption (Since last startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");

                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    //Power cons total
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");
                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin));
                        }
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 2) {
                // Total output file: after the three base columns an empty column, from the double
                // semicolon, separates one column per output band.
                fileNameString = "Output percentage total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Output percentage (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";;");

                // Each bucket label is written as "=""label""": a quoted CSV field whose content
                // is ="label", which spreadsheets evaluate as text, so labels such as 10-20 are
                // not read as dates or numbers.
                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                // Rows follow device order; the uptime column is filled as in option 0, and the
                // double semicolon keeps the empty separator column aligned with the header.
                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append(";;");

                    // chartSeries holds one series per bucket with one value per device, so
                    // values.get(i) is this device's share of time in bucket j, written with a
                    // percent sign. The bucket count and device count must match what getView
                    // built, or get throws IndexOutOfBoundsException.
                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 3) {
                // Since-startup output file: like option 2, with time since last start as the
                // third column.
                fileNameString = "Output percentage startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Output percentage (Since startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE) {
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 4) {
                // Total light file: the bucket columns are the light buckets, and their values are
                // also shares of time, hence the percent sign.
                fileNameString = "Light level total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Light level (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 5) {
                // Since-startup light file, laid out like option 4 with minutes since startup.
                fileNameString = "Light level startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Light level (Since last startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE) {
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }


            } else if (option == 6) {
                // Total temperature file, with one column per temperature bucket after the
                // separator.
                fileNameString = "Temperature total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Temperature (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");

                csvFileWriter.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 7) {
                // Since-startup temperature file, laid out like option 6.
                fileNameString = "Temperature startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Temperature (Since last startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");

                csvFileWriter.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE) {
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }
            } else if (option == 8) {
                // Total motion count file: three columns, no histogram, since the chart for this
                // mode has none.
                fileNameString = "PIR detections total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("PIR detections (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");

                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    //PIR detections
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");
                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 9) {
                // Since-startup motion count file, laid out like option 8 with minutes since
                // startup.
                fileNameString = "PIR detections startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("PIR detections (Since last startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");

                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    //PIR detections
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");
                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        // Here the line break is appended inside each branch rather than after
                        // them, which gives the same row ending as the other options.
                        csvFileWriter.append("Unknown. Please readout using app.").append("\n");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE) {
                            csvFileWriter.append("Unknown. Please readout using app.").append("\n");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin)).append("\n");
                        }
                    }

                }

            } else {
                // No file is created for an unknown option, since csvFile is only made inside a
                // branch.
                return null;
            }

            // The writer is flushed and closed only after every row is written; the null check
            // covers no branch here, as each branch opens one.
            if (csvFileWriter != null) {
                csvFileWriter.flush();
                csvFileWriter.close();
            }


        } catch (IOException e) {
            // Any IOException while creating or writing the file logs and returns null, so the
            // caller reports failure.
            e.printStackTrace();
            Logger.error("Cannot write to Logfile");
            return null;
        }
        // Reached only after a branch for options 0 to 9, so csvFile is non-null here.
        return csvFile;
    }

    //Exports Overview for Network
    private File writeOverviewCsv(double totalAvgPowerCons_kWh, double totalUpTime_h, long percentageSavedByDimming, double SavedByDimming_kWh, double comparedWattageLamp_W, long percentageSavedVsRef, double savedVsRef_kWh) {
        // Device list built only to count devices for the header and list their ids at the end of
        // the file.
        ArrayList<DeviceView> deviceViewsInNetwork = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView device = MainApplication.getDevice(deviceId);
            deviceViewsInNetwork.add(device);
        }

        FileWriter csvFileWriter = null;
        File csvFile = null;
        String fileNameString;
        File exportFolder;

        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            exportFolder = MainApplication.getBleStore().getFolder();
            if (!exportFolder.exists()) { //Create folder if it doesn't exist
                if (!exportFolder.mkdirs()) {
                    exportFolder = null;
                }
            }
        }
        else {
            exportFolder = null; //Cannot export data if we cannot write to external storage
        }

        if (exportFolder == null) {
            Logger.error("Cannot create folder to save to");
            Toast.makeText(this.activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            Calendar calendar = Calendar.getInstance();
            DateFormat sdfFile = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat sdfInfo = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // One file name prefix for all overview exports, timestamped to the second like the
            // graph exports.
            fileNameString = "Power consumption total overview-"+ sdfFile.format(calendar.getTime())+".csv";
            csvFile = new File(exportFolder, fileNameString);
            csvFileWriter = new FileWriter(csvFile);
            csvFileWriter.append("Power consumption overview").append("\n");
            csvFileWriter.append("Number of devices: ").append(";").append(Integer.toString(deviceViewsInNetwork.size())).append("\n");
            csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");
            // Header row; the reference wattage is embedded with Double.toString, so the int 400
            // from the overview appears as 400.0 in three headers.
            csvFileWriter.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";").append("Total power consumption (kWh)").append(";").append("Saved by dimming (%)").append(";").append("CO2 reduction by dimming (kg)").append(";").append("Money saved by dimming, 12 cent/kWh (euro)").append(";").append("Saved vs ").append(Double.toString(comparedWattageLamp_W)).append("W (%)").append(";").append("CO2 reduction vs ").append(Double.toString(comparedWattageLamp_W)).append(" W (kg)").append(";").append("Money saved vs ").append(Double.toString(comparedWattageLamp_W)).append("W, 12 cent/kWh (euro)").append(";").append("\n");

            // Average power over all devices: total kWh over total hours, times 1000; 6.472 kWh
            // over 100 hours gives 64.72 W.
            double combinedAverageWatt = (totalAvgPowerCons_kWh/totalUpTime_h)*1000;
            // CO2 kilograms and euro figures are derived from the two kWh savings with the factors
            // used on screen, 0.689551 kg and 0.12 euro per kWh, and truncated to whole numbers;
            // 33.528 kWh gives 23 kg and 4 euro.
            csvFileWriter.append(String.format("%.1f", combinedAverageWatt)).append(";").append(String.format("%.1f", totalUpTime_h)).append(";").append(String.format("%.1f", totalAvgPowerCons_kWh)).append(";").append(Long.toString(percentageSavedByDimming)).append(";").append(Long.toString((long)(SavedByDimming_kWh*0.689551))).append(";").append(Long.toString((long)(SavedByDimming_kWh*0.12))).append(";").append(Long.toString(percentageSavedVsRef)).append(";").append(Long.toString((long)(savedVsRef_kWh*0.689551))).append(";").append(Long.toString((long)(savedVsRef_kWh*0.12))).append(";").append("\n").append("\n");

            csvFileWriter.append("List of devices: ").append("\n");

            // One device id per line, in network order.
            for (DeviceView device : deviceViewsInNetwork) {
                csvFileWriter.append(Long.toString(device.getDeviceId())).append("\n");
            }


            // Flush then close, so all buffered text reaches the file before the caller reports
            // the path.
            csvFileWriter.flush();
            csvFileWriter.close();


        } catch (IOException e) {
            e.printStackTrace();
            Logger.error("Cannot write to Logfile");
            return null;
        }
        return csvFile;
    }

    /**
     * Statistics rows send nothing to devices, so upload does nothing.
     */
    @Override
    public void upload() {}
    /**
     * Nothing is cached in this class, so the call getView makes when the device list changes has
     * nothing to clear.
     */
    @Override
    public void clearValues() {}
    /**
     * Every row reports enabled, in step with isEnabled.
     */
    @Override
    public boolean areAllItemsEnabled(){
        return true;
    }

    /**
     * Tapping the overview row rewrites each device's texts with total kWh, whatever mode the
     * graph row has selected.
     */
    private void onOverviewInfoClick(View view) {
        updateTotalEnergy();
    }

    /**
     * Writes the overview CSV and reports the folder or an error in a toast. comparedWattageLamp_W
     * is an int here and widens to double for writeOverviewCsv.
     */
    private void saveGraphDetails(double totalAvgPowerCons_kWh, double totalUpTime_h, long percentageSavedByDimming, double SavedByDimming_kWh, int comparedWattageLamp_W, long percentageSavedVsRef, double savedVsRef_kWh, View view) {
        File energyUsageFile = writeOverviewCsv(totalAvgPowerCons_kWh, totalUpTime_h, percentageSavedByDimming, SavedByDimming_kWh, comparedWattageLamp_W, percentageSavedVsRef, savedVsRef_kWh);
        String messageString;
        if (energyUsageFile != null) {
            messageString = "Graph details written to "+  MainApplication.getBleStore().getFolder();
        } else {
            messageString = "Error. Could not create file";
        }
        Toast.makeText(this.activity, messageString, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the overview CSV and opens a mail chooser with it attached, as shareGraphCsv does for
     * graphs; messageString first serves as the mail body, then holds any error text.
     */
    private void shareGraphDetails(double totalAvgPowerCons_kWh, double totalUpTime_h, long percentageSavedByDimming, double SavedByDimming_kWh, int comparedWattageLamp_W, long percentageSavedVsRef, double savedVsRef_kWh, View view) {
        File energyUsageFile = writeOverviewCsv(totalAvgPowerCons_kWh, totalUpTime_h, percentageSavedByDimming, SavedByDimming_kWh, comparedWattageLamp_W, percentageSavedVsRef, savedVsRef_kWh);
        String messageString;

        if (energyUsageFile != null) {
            final File file = energyUsageFile;
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");

            messageString = "Attached you will find an Excel-compatible .CSV file.";

            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, messageString);

            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", file));

            try {
                this.activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            }
            catch (android.content.ActivityNotFoundException ex) {
                messageString = "There are no email clients installed.";
                Toast.makeText(this.activity, messageString, Toast.LENGTH_SHORT).show();
            }
        } else {
            messageString = "Error. Could not create file";
            Toast.makeText(this.activity, messageString, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bound to the overview disk icon when any device lacked the mode 0 values; shows the
     * not-all-info toast.
     */
    private void onDetailInfoClick(View view) {
        Toast.makeText(this.activity, this.activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
    }

    /**
     * Mail icon counterpart of onDetailInfoClick, with the same toast.
     */
    private void onExportInfoClick(View view) {
        Toast.makeText(this.activity, this.activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
    }

 /**
  * Observers see only the first two rows, the overview header and the overview; everyone else sees
  * all four. itemTypes and getItemViewType rely on this never exceeding four.
  */
 @Override
 public int getCount() {
  int count = items.length;
  if (MainApplication.getUserStore().level == UserLevel.OBSERVER)
   count = 2;
  return count;
 }

	@Override
	public Object getItem(int position) {
		// Rows are identified by position alone; no row data object exists.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each position is its own view type, so convertView passed to getView was always inflated for
	 * the same position. That is why header text set once at inflation stays correct on reuse.
	 */
	@Override
    public int getItemViewType(int position) {
        return position;
    }

	@Override
	public int getSetCount() {
		// Statistics rows hold no pending values to apply.
		return 0;
	}

	@Override
	public boolean isLoading() {
		// Always reports idle; progress goes to the listener through statsListener.
		return false;
	}


 /**
  * Asks the tag store to read the keys the current mode needs from every device in devices. Users
  * below observer level get a no-permission toast and nothing is requested. Each mode's list
  * includes every key hasRequiredStats checks for that mode, so a complete download lets the check
  * pass; some keys appear twice and the list is passed as built.
  */
 @Override
 public void fetchData(boolean force) {
  // Compares enum ordinals, so the declaration order of UserLevel constants defines who may read.
  if (MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
   Toast.makeText(MainApplication.getAppContext(), R.string.no_perm_read,
     Toast.LENGTH_SHORT).show();
   return;
  }

  ArrayList<DeviceParam> keys = new ArrayList<>();

  // Total energy: band minutes, configured levels, rated power and uptime for the band weighting,
  // plus the firmware total average.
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

   keys.add(CONF_POWER_LEVEL_PERC);
   keys.add(CONF_MOTION_DIM_PERC);
   keys.add(CONF_MOTION_DEEPDIM_PERC);


   keys.add(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
  }

  // Since-startup energy adds time since startup and the since-startup average to the mode 0 set.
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

  // Total output: the band weighting inputs again, plus time since startup.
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

  // Since-startup output: the thirteen since-startup output bands and their average, then the
  // block of total-uptime keys that every later mode also requests.
  if (mode == 3) {
   keys.add(STAT_TIME_SINCE_STARTUP_MIN);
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

  // Total light: thirteen light buckets and the total average light value, then the shared block.
  if (mode == 4) {
   keys.add(STAT_TOTAL_UP_TIME_MIN);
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

  // Since-startup light buckets and their average, then the shared block.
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

  // Total temperature: fifteen temperature buckets and the total average temperature, then the
  // shared block.
  if (mode == 6) {
   keys.add(STAT_TOTAL_UP_TIME_MIN);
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


  // Since-startup temperature buckets and their average, then the shared block.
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

  // Total motion count, then the shared block.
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

  // Since-startup motion count, then the shared block.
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


  // The tag store reports progress through statsListener; force is passed unchanged and the device
  // list is the one captured at the last getView.
  MainApplication.getTagStore().start(devices, keys, statsListener, force);

 }

    /**
     * Builds the row at position. First it refreshes devices from the network, then switches on
     * the row kind. The graph and overview rows recompute everything from current device values on
     * every call, so any notifyDataSetChanged redraws them with fresh numbers.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemKind kind;
        View v = convertView;

        // The network device list is re-read on every call so charts and totals follow changes in
        // the selection.
        ArrayList<DeviceView>newDevices = new ArrayList<>();
        for(long id : MainApplication.getDeviceIdsForNetwork(true))
        {
            newDevices.add(MainApplication.getDevice(id));
        }

        // reset cached values when the device selection changed
        if(devices == null || !devices.equals(newDevices))
        {
            // ArrayList.equals compares element by element with equals, so the same devices in
            // another order also count as a change.
            clearValues();
        }
        // Replaced even when equal, so fetchData later uses the newest objects.
        devices = newDevices;

        // position is used as an array index; getCount keeps it within 0 to 3.
        kind = itemTypes[position];

        switch(kind)
        {
            case HEADER_ITEM:
                // Header text is set only when a new view is inflated; reuse keeps the old text,
                // which fits because a reused view comes from the same position.
                if(v == null)
                {
                    LayoutInflater vi = activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_header, parent, false);

                    TextView tv = (TextView) v.findViewById(R.id.lv_item_header);
                    String s = "";
                    if(position == 0)
                    {
                        s = activity.getString(R.string.overview);
                    }
                    if(position == 2)
                    {
                        s = activity.getString(R.string.graphs);
                    }
                    tv.setText(s);
                }
            break;

            // Graph row: rebinds the show button, clears both chart areas, rebuilds the spinner,
            // then draws the charts for the current mode and binds the export icons by data
            // completeness. graph2Layout gets the per-device chart; graphLayout gets a histogram
            // only in modes 2 to 7.
            case GRAPH_ITEM:
            {
                if(v == null)
                {
                    LayoutInflater vi = activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_item_graph, parent, false);
                }

                // Alias used by the lambdas below; it keeps the handlers readable next to the
                // anonymous spinner listener, where this would mean the listener.
                DeviceStatsUpdater self = this;

                Button showButton = (Button)v.findViewById(R.id.item_graph_show);
                // The show button refreshes the per-device list texts for the mode current at
                // click time.
                showButton.setOnClickListener((view) ->
                {
                    self.refreshByMode(view);
                });

                RelativeLayout graphLayout = (RelativeLayout)v.findViewById(R.id.item_graph_layout);
                // Old charts are removed first so a reused view does not stack a new chart over
                // the previous one; modes 0, 1, 8 and 9 leave graphLayout empty.
                graphLayout.removeAllViews();

                RelativeLayout graph2Layout = (RelativeLayout)v.findViewById(R.id.item_graph2_layout);
                graph2Layout.removeAllViews();

                ImageView imageDisk = (ImageView)v.findViewById(R.id.graph_export_disk);
                // Both export icons are made visible on every bind; their click handlers are
                // chosen at the end of this case.
                imageDisk.setVisibility(View.VISIBLE);

                ImageView imageEmail = (ImageView)v.findViewById(R.id.graph_export_email);
                imageEmail.setVisibility(View.VISIBLE);

                // spinner
                Spinner spinner = (Spinner)v.findViewById(R.id.graph_spinner);

                // NOTE: positions defined by mode indices
                String spinnerItems[] = {activity.getString(R.string.kwh_total),
                                        activity.getString(R.string.kwh_startup),
                                        activity.getString(R.string.output_total),
                                        activity.getString(R.string.output_startup),
                                        activity.getString(R.string.light_total),
                                        activity.getString(R.string.light_startup),
                                        activity.getString(R.string.temp_total),
                                        activity.getString(R.string.temp_startup),
                                        activity.getString(R.string.pir_total),
                                        activity.getString(R.string.pir_startup)};
                // Spinner entries are listed in mode order; reordering them would break the match
                // with refreshByMode, fetchData, hasRequiredStats and writeCsvFile.
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, spinnerItems);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(spinnerAdapter);

                // A new adapter starts at position 0, so only other modes need setSelection.
                if(mode != 0)
                    spinner.setSelection(mode);

                // The spinner may report its current selection once after binding; the position !=
                // mode guard keeps that report from starting another rebuild.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
                    {
                        if(position != mode)
                        {
                            mode = position;
                            // notifyDataSetChanged makes the list call getView again, which draws
                            // the new mode's charts from whatever values the devices hold; new
                            // values arrive only through fetchData.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView)
                    {
                    }
                });

                // Colors are assigned per device and cycle: curColorIndex wraps to 0, so more
                // devices than colors reuse them in order.
                int colors[] = activity.getResources().getIntArray(R.array.colorsForItems);
                // labels and series form the per-device chart, one label and one single-value
                // series per device. labelsHisto and seriesHisto form the bucket chart; both pairs
                // are later captured for CSV export.
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<ColumnChartFactory.ChartSeries> series = new ArrayList<>();

                ArrayList<String> labelsHisto = new ArrayList<>();
                ArrayList<ColumnChartFactory.ChartSeries> seriesHisto = new ArrayList<>();

                int curColorIndex;
                long uptimeMin, curValue, percentValue, fullTime;
                // invalidStats collects over all devices of the mode; any device with missing data
                // makes the export icons show a warning instead of exporting.
                boolean invalidStats;

                //-- Overall values mode (total values) ----------------------------------------

                invalidStats = false;
                // count actual kWh consumption
                if(mode == 0) // calculate kWh used
                {
                    // Mode 0 bar: kWh over total uptime per device, with the band weighting of
                    // updateTotalEnergy.
                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        // calculate on config
                        long aveOutput = d.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC);
                        long dimOutput = (100L-d.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC)) * aveOutput / 100;
                        long deepDimOutput = (100L-d.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC)) * aveOutput / 100;
                        fullTime = 0;
                        // Full output minutes count at weight 100; the 0% minutes add nothing.
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100L;
                        // 90 - 100 %
                        long range = aveOutput;
                        // The on level wins over the dim levels in each band, and the band middle
                        // is used when none falls in it.
                        if(aveOutput >= 90 && aveOutput < 100) range = aveOutput;
                        else if(dimOutput >= 90 && dimOutput < 100) range = dimOutput;
                        else if(deepDimOutput >= 90 && deepDimOutput < 100) range = deepDimOutput;
                        else range = 95;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * range;
                        // 80 - 90 %
                        range = aveOutput;
                        if(aveOutput >= 80 && aveOutput < 90) range = aveOutput;
                        else if(dimOutput >= 80 && dimOutput < 90) range = dimOutput;
                        else if(deepDimOutput >= 80 && deepDimOutput < 90) range = deepDimOutput;
                        else range = 85;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * range;
                        // 70 - 80 %
                        range = aveOutput;
                        if(aveOutput >= 70 && aveOutput < 80) range = aveOutput;
                        else if(dimOutput >= 70 && dimOutput < 80) range = dimOutput;
                        else if(deepDimOutput >= 70 && deepDimOutput < 80) range = deepDimOutput;
                        else range = 75;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * range;
                        // 60 - 70 %
                        range = aveOutput;
                        if(aveOutput >= 60 && aveOutput < 70) range = aveOutput;
                        else if(dimOutput >= 60 && dimOutput < 70) range = dimOutput;
                        else if(deepDimOutput >= 60 && deepDimOutput < 70) range = deepDimOutput;
                        else range = 65;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * range;
                        // 50 - 60 %
                        range = aveOutput;
                        if(aveOutput >= 50 && aveOutput < 60) range = aveOutput;
                        else if(dimOutput >= 50 && dimOutput < 60) range = dimOutput;
                        else if(deepDimOutput >= 50 && deepDimOutput < 60) range = deepDimOutput;
                        else range = 55;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * range;
                        // 40 - 50 %
                        range = aveOutput;
                        if(aveOutput >= 40 && aveOutput < 50) range = aveOutput;
                        else if(dimOutput >= 40 && dimOutput < 50) range = dimOutput;
                        else if(deepDimOutput >= 40 && deepDimOutput < 50) range = deepDimOutput;
                        else range = 45;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * range;
                        // 30 - 40 %
                        range = aveOutput;
                        if(aveOutput >= 30 && aveOutput < 40) range = aveOutput;
                        else if(dimOutput >= 30 && dimOutput < 40) range = dimOutput;
                        else if(deepDimOutput >= 30 && deepDimOutput < 40) range = deepDimOutput;
                        else range = 35;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * range;
                        // 20 - 30 %
                        range = aveOutput;
                        if(aveOutput >= 20 && aveOutput < 30) range = aveOutput;
                        else if(dimOutput >= 20 && dimOutput < 30) range = dimOutput;
                        else if(deepDimOutput >= 20 && deepDimOutput < 30) range = deepDimOutput;
                        else range = 25;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * range;
                        // 10 - 20 %
                        range = aveOutput;
                        if(aveOutput >= 10 && aveOutput < 20) range = aveOutput;
                        else if(dimOutput >= 10 && dimOutput < 20) range = dimOutput;
                        else if(deepDimOutput >= 10 && deepDimOutput < 20) range = deepDimOutput;
                        else range = 15;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * range;
                        // 0 - 10 %
                        range = aveOutput;
                        if(aveOutput >= 0 && aveOutput < 10) range = aveOutput;
                        else if(dimOutput >= 0 && dimOutput < 10) range = dimOutput;
                        else if(deepDimOutput >= 0 && deepDimOutput < 10) range = deepDimOutput;
                        else range = 5;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * range;

                        // Rated power and uptime are read before the completeness check; with
                        // unread values the results below are replaced by zero.
                        long maxWatt = d.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                        uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        // convert to average %
                        long uptime = uptimeMin;
                        if(uptime > 0)
                        {
                            // fullTime becomes the average output percentage, truncated; zero
                            // uptime gives 0.
                            fullTime /= uptime;
                        }
                        else
                        {
                            fullTime = 0;
                        }

                        // cancel if stats are not available
                        if(!hasRequiredStats(d, mode))
                        {
                            // Missing data gives a zero bar and flags the whole chart as
                            // incomplete; the values computed above are not used then.
                            curValue = 0;
                            invalidStats = true;
                        }
                        else
                        {
                            // Whole kWh from the weighted average, truncated by the cast: 64
                            // percent of 100 W over 6000 minutes gives 64.72 * 6000 / 60 / 1000 =
                            // 6.47, so 6.
                            long calculatedValue = (long)(((double)fullTime * (maxWatt-2) / 100 + 2) * uptimeMin / 60 / 1000);
                            // Same formula with the firmware total average in place of the
                            // weighted one.
                            curValue = (long)(((double)d.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) * (maxWatt-2) / 100 + 2) * uptimeMin / 60 / 1000);

                            // use device reported value only in this state, else the calculated one
                            if(MainApplication.getNetworkState().getState() != 1)
                            {
                                // Network state 1 keeps the firmware figure; any other state uses
                                // the calculated one.
                                curValue = calculatedValue;
                            }
                        }

                        // One series with one value and one color per device; writeCsvFile reads
                        // values.get(0) from it.
                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);
                        chartSeries.values.add(curValue);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);
                        if(++curColorIndex >= colors.length) curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.power_cons);
                    chartData.labels = labels;
                    chartData.series = series;

                    // ColumnChartFactory builds the chart view from labels, series and axis names.
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);
                } // end mode

                // count actual kWh consumption since startup
                if(mode == 1)
                {
                    // Mode 1 bar: kWh since startup from the firmware average since startup and
                    // the rated power.
                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        long avg = d.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        long max = d.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                        uptimeMin = d.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

                        // cancel if stats are not available
                        if(!hasRequiredStats(d, mode))
                        {
                            curValue = 0;
                            invalidStats = true;
                        }
                        else
                        {
                            // 50 percent of a 100 W device over 120 minutes gives 51 * 120 / 60 /
                            // 1000 = 0.102, truncated to 0 whole kWh.
                            curValue = (long)(((double)avg * (max-2) / 100 + 2) * uptimeMin / 60 / 1000);

                            // The computed whole kWh is passed to the device view through
                            // sendSetting under the since-startup kWh key, only when the data is
                            // complete.
                            d.sendSetting(StatKey.STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP, curValue);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);
                        chartSeries.values.add(curValue);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);
                        if(++curColorIndex >= colors.length) curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.power_cons);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);
                } // end mode

                // count average light output
                if(mode == 2)
                {
                    // create 12 percentage series
                    for(int i=0; i<12; ++i)
                        seriesHisto.add(new ColumnChartFactory.ChartSeries());

                    // Mode 2: a histogram of time per output band plus a per-device average output
                    // bar. seriesHisto holds twelve series, one per band, and each device adds one
                    // value to every series.
                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        // Bucket shares are taken against total uptime minutes.
                        uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        // Starts true for a device failing the mode 2 check, zeroing all its
                        // buckets; it also turns true at the first unread bucket, zeroing the rest
                        // for that device.
                        boolean invalidStatsHisto = !hasRequiredStats(d, mode);

                        for(int i=0; i<12; ++i)
                        {
                            curValue = 0;
                            // Bucket order 0 to 11 runs from 0% to 100% and matches labelsHisto
                            // below.
                            if (i == 0) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
                            if (i == 1) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                            if (i == 2) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                            if (i == 3) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                            if (i == 4) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                            if (i == 5) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                            if (i == 6) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                            if (i == 7) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                            if (i == 8) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                            if (i == 9) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                            if (i == 10) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                            if (i == 11) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

                            // calculate value as percentage of total uptime
                            if (curValue != Long.MAX_VALUE && !invalidStatsHisto)
                            {
                                // Share of uptime in percent, truncated: 300 of 1200 minutes gives
                                // 25. With uptimeMin 0 the double division gives infinity, cast to
                                // Long.MAX_VALUE, or NaN for 0/0, cast to 0.
                                percentValue = (long) (100 * ((double) curValue / (double) uptimeMin));
                            }
                            else
                            {
                                percentValue = 0;
                                invalidStatsHisto = true;
                                invalidStats = true;
                            }

                            // Every bucket series gets this device's color, so one device's
                            // columns share a color across buckets.
                            seriesHisto.get(i).colors.add(colors[curColorIndex]);
                            seriesHisto.get(i).values.add(percentValue);
                        }


                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);

                        // Weighted average output over total uptime, as in updateTotalEnergy, for
                        // the per-device bar.
                        fullTime = 0;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;
                        // 90 - 100 %
                        long aveOutput = d.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC);
                        long dimOutput = (100-d.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC)) * aveOutput / 100;
                        long deepDimOutput = (100-d.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC)) * aveOutput / 100;
                        long range = aveOutput;
                        if(aveOutput >= 90 && aveOutput < 100) range = aveOutput;
                        else if(dimOutput >= 90 && dimOutput < 100) range = dimOutput;
                        else if(deepDimOutput >= 90 && deepDimOutput < 100) range = deepDimOutput;
                        else range = 95;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * range;
                        // 80 - 90 %
                        range = aveOutput;
                        if(aveOutput >= 80 && aveOutput < 90) range = aveOutput;
                        else if(dimOutput >= 80 && dimOutput < 90) range = dimOutput;
                        else if(deepDimOutput >= 80 && deepDimOutput < 90) range = deepDimOutput;
                        else range = 85;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * range;
                        // 70 - 80 %
                        range = aveOutput;
                        if(aveOutput >= 70 && aveOutput < 80) range = aveOutput;
                        else if(dimOutput >= 70 && dimOutput < 80) range = dimOutput;
                        else if(deepDimOutput >= 70 && deepDimOutput < 80) range = deepDimOutput;
                        else range = 75;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * range;
                        // 60 - 70 %
                        range = aveOutput;
                        if(aveOutput >= 60 && aveOutput < 70) range = aveOutput;
                        else if(dimOutput >= 60 && dimOutput < 70) range = dimOutput;
                        else if(deepDimOutput >= 60 && deepDimOutput < 70) range = deepDimOutput;
                        else range = 65;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * range;
                        // 50 - 60 %
                        range = aveOutput;
                        if(aveOutput >= 50 && aveOutput < 60) range = aveOutput;
                        else if(dimOutput >= 50 && dimOutput < 60) range = dimOutput;
                        else if(deepDimOutput >= 50 && deepDimOutput < 60) range = deepDimOutput;
                        else range = 55;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * range;
                        // 40 - 50 %
                        range = aveOutput;
                        if(aveOutput >= 40 && aveOutput < 50) range = aveOutput;
                        else if(dimOutput >= 40 && dimOutput < 50) range = dimOutput;
                        else if(deepDimOutput >= 40 && deepDimOutput < 50) range = deepDimOutput;
                        else range = 45;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * range;
                        // 30 - 40 %
                        range = aveOutput;
                        if(aveOutput >= 30 && aveOutput < 40) range = aveOutput;
                        else if(dimOutput >= 30 && dimOutput < 40) range = dimOutput;
                        else if(deepDimOutput >= 30 && deepDimOutput < 40) range = deepDimOutput;
                        else range = 35;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * range;
                        // 20 - 30 %
                        range = aveOutput;
                        if(aveOutput >= 20 && aveOutput < 30) range = aveOutput;
                        else if(dimOutput >= 20 && dimOutput < 30) range = dimOutput;
                        else if(deepDimOutput >= 20 && deepDimOutput < 30) range = deepDimOutput;
                        else range = 25;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * range;
                        // 10 - 20 %
                        range = aveOutput;
                        if(aveOutput >= 10 && aveOutput < 20) range = aveOutput;
                        else if(dimOutput >= 10 && dimOutput < 20) range = dimOutput;
                        else if(deepDimOutput >= 10 && deepDimOutput < 20) range = deepDimOutput;
                        else range = 15;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * range;
                        // 0 - 10 %
                        range = aveOutput;
                        if(aveOutput >= 0 && aveOutput < 10) range = aveOutput;
                        else if(dimOutput >= 0 && dimOutput < 10) range = dimOutput;
                        else if(deepDimOutput >= 0 && deepDimOutput < 10) range = deepDimOutput;
                        else range = 5;
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * range;

                        // convert to average %
                        long uptime = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        // Same zero-uptime rule as the other band averages.
                        if(uptime > 0)
                        {
                            fullTime /= uptime;
                        }
                        else
                        {
                            fullTime = 0;
                        }

                        // calculated
                        long avgLight = fullTime;
                        // reported
                        long testAvg = d.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        // Network state 1 shows the firmware average instead of the calculated
                        // one.
                        if(MainApplication.getNetworkState().getState() == 1)
                        {
                            avgLight = testAvg; // override average
                        }

                        // invalidStats covers all devices so far, so once any device was
                        // incomplete this and every later device's bar is 0.
                        if(invalidStats) avgLight = 0;

                        chartSeries.values.add((long)avgLight);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);

                        if (++curColorIndex >= colors.length)
                            curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.avg_output);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    // Histogram axes: output band on x and share of total time on y.
                    ColumnChartFactory.ChartData chartDataHisto = new ColumnChartFactory.ChartData();

                    chartDataHisto.xAxisName = activity.getString(R.string.output_perc);
                    chartDataHisto.yAxisName = activity.getString(R.string.perc_of_time);

                    // Twelve labels in bucket order, matching the twelve series.
                    labelsHisto.add("0");
                    labelsHisto.add("1-10");
                    labelsHisto.add("10-20");
                    labelsHisto.add("20-30");
                    labelsHisto.add("30-40");
                    labelsHisto.add("40-50");
                    labelsHisto.add("50-60");
                    labelsHisto.add("60-70");
                    labelsHisto.add("70-80");
                    labelsHisto.add("80-90");
                    labelsHisto.add("90-100");
                    labelsHisto.add("100");


                    chartDataHisto.labels = labelsHisto;
                    chartDataHisto.series = seriesHisto;

                    // The histogram goes to graphLayout; the per-device chart above went to
                    // graph2Layout.
                    ColumnChartView chartHisto = ColumnChartFactory.createChart(activity, chartDataHisto);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chartHisto);
                } // end mode

                // count average light output since startup
                if(mode == 3)
                {
                    // create 12 percentage series
                    for(int i=0; i<12; ++i)
                        seriesHisto.add(new ColumnChartFactory.ChartSeries());

                    // Mode 3: as mode 2, but from since-startup buckets and time since startup.
                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        uptimeMin = d.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

                        boolean invalidStatsHisto = !hasRequiredStats(d, mode);

                        for(int i=0; i<12; ++i)
                        {
                            curValue = 0;
                            if (i == 0) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
                            if (i == 1) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                            if (i == 2) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                            if (i == 3) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                            if (i == 4) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                            if (i == 5) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                            if (i == 6) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                            if (i == 7) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                            if (i == 8) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                            if (i == 9) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                            if (i == 10) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                            if (i == 11) curValue = d.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

                            // calculate value as percentage of uptime since startup
                            if (curValue != Long.MAX_VALUE && !invalidStatsHisto)
                            {
                                // value larger than the uptime is not plausible
                                if(curValue > (uptimeMin+1))
                                {
                                    // A bucket longer than uptime plus one minute is treated as
                                    // bad data: one toast per such bucket and a zero share.
                                    Toast.makeText(activity, "Incorrect statistics found on this device", Toast.LENGTH_SHORT).show();
                                    curValue = 0;
                                }
                                // A bucket exactly one minute over uptime passes the check, so a
                                // share can slightly exceed 100.
                                percentValue = (long) (100 * ((double) curValue / (double) uptimeMin));
                            }
                            else
                            {
                                percentValue = 0;
                                invalidStatsHisto = true;
                                invalidStats = true;
                            }

                            seriesHisto.get(i).colors.add(colors[curColorIndex]);
                            seriesHisto.get(i).values.add(percentValue);
                        }


                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);

                        // The bar uses the firmware average since startup directly; an unread
                        // value gives 0, and unlike mode 2 it is not zeroed by invalidStats.
                        long avgLight = d.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        if (avgLight == Long.MAX_VALUE)
                            avgLight = 0;

                        chartSeries.values.add((long)avgLight);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);

                        if (++curColorIndex >= colors.length)
                            curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.avg_output);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    ColumnChartFactory.ChartData chartDataHisto = new ColumnChartFactory.ChartData();

                    chartDataHisto.xAxisName = activity.getString(R.string.output_perc);
                    // y axis names the share of time since startup.
                    chartDataHisto.yAxisName = activity.getString(R.string.perc_of_time_startup);

                    labelsHisto.add("0");
                    labelsHisto.add("1-10");
                    labelsHisto.add("10-20");
                    labelsHisto.add("20-30");
                    labelsHisto.add("30-40");
                    labelsHisto.add("40-50");
                    labelsHisto.add("50-60");
                    labelsHisto.add("60-70");
                    labelsHisto.add("70-80");
                    labelsHisto.add("80-90");
                    labelsHisto.add("90-100");
                    labelsHisto.add("100");


                    chartDataHisto.labels = labelsHisto;
                    chartDataHisto.series = seriesHisto;

                    ColumnChartView chartHisto = ColumnChartFactory.createChart(activity, chartDataHisto);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chartHisto);
                } // end mode

                // count average light level
                if(mode == 4)
                {
                    // create 13 percentage series
                    for(int i=0; i<13; ++i)
                        seriesHisto.add(new ColumnChartFactory.ChartSeries());

                    // Mode 4: a light histogram with thirteen buckets against total uptime, plus
                    // per-device average light.
                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        boolean invalidStatsHisto = !hasRequiredStats(d, mode);

                        for(int i=0; i<13; ++i)
                        {
                            curValue = 0;
                            if (i == 0) curValue = d.getParamValue(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
                            if (i == 1) curValue = d.getParamValue(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
                            if (i == 2) curValue = d.getParamValue(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
                            if (i == 3) curValue = d.getParamValue(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
                            if (i == 4) curValue = d.getParamValue(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
                            if (i == 5) curValue = d.getParamValue(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
                            if (i == 6) curValue = d.getParamValue(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
                            if (i == 7) curValue = d.getParamValue(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
                            if (i == 8) curValue = d.getParamValue(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
                            if (i == 9) curValue = d.getParamValue(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
                            if (i == 10) curValue = d.getParamValue(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
                            if (i == 11) curValue = d.getParamValue(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
                            if (i == 12) curValue = d.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

                            // calculate value as percentage of total uptime
                            if (curValue != Long.MAX_VALUE && !invalidStatsHisto)
                            {
                                // Shares are not clamped here, unlike modes 5 and 6.
                                percentValue = (long) (100 * ((double) curValue / (double) uptimeMin));
                            }
                            else
                            {
                                percentValue = 0;
                                invalidStatsHisto = true;
                                invalidStats = true;
                            }

                            seriesHisto.get(i).colors.add(colors[curColorIndex]);
                            seriesHisto.get(i).values.add(percentValue);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);

                        // Average light converted by DeviceUtils.getPercent; an unread value gives
                        // 0.
                        long avgLight = d.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
                        if (avgLight == Long.MAX_VALUE)
                            avgLight = 0;
                        else
                            avgLight = DeviceUtils.getPercent(avgLight);

                        chartSeries.values.add((long)avgLight);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);

                        if (++curColorIndex >= colors.length)
                            curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.average_light);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    ColumnChartFactory.ChartData chartDataHisto = new ColumnChartFactory.ChartData();

                    chartDataHisto.xAxisName = activity.getString(R.string.light_level);
                    chartDataHisto.yAxisName = activity.getString(R.string.perc_of_time);


                    // Thirteen display labels in bucket order, matching the thirteen series.
                    labelsHisto.add("0-100");
                    labelsHisto.add("100-150");
                    labelsHisto.add("150-200");
                    labelsHisto.add("200-250");
                    labelsHisto.add("250-300");
                    labelsHisto.add("300-350");
                    labelsHisto.add("350-400");
                    labelsHisto.add("400-500");
                    labelsHisto.add("500-750");
                    labelsHisto.add("750-1000");
                    labelsHisto.add("1000-2500");
                    labelsHisto.add("2500-5000");
                    labelsHisto.add("5000+");

                    chartDataHisto.labels = labelsHisto;
                    chartDataHisto.series = seriesHisto;

                    ColumnChartView chartHisto = ColumnChartFactory.createChart(activity, chartDataHisto);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chartHisto);
                } // end mode

                // count average light level since startup
                if(mode == 5)
                {
                    // create 13 percentage series
                    for(int i=0; i<13; ++i)
                        seriesHisto.add(new ColumnChartFactory.ChartSeries());

                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        // Mode 5: as mode 4, from since-startup buckets and time since startup.
                        uptimeMin = d.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

                        boolean invalidStatsHisto = !hasRequiredStats(d, mode);

                        for(int i=0; i<13; ++i)
                        {
                            curValue = 0;
                            if (i == 0) curValue = d.getParamValue(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
                            if (i == 1) curValue = d.getParamValue(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
                            if (i == 2) curValue = d.getParamValue(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
                            if (i == 3) curValue = d.getParamValue(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
                            if (i == 4) curValue = d.getParamValue(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
                            if (i == 5) curValue = d.getParamValue(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
                            if (i == 6) curValue = d.getParamValue(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
                            if (i == 7) curValue = d.getParamValue(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
                            if (i == 8) curValue = d.getParamValue(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
                            if (i == 9) curValue = d.getParamValue(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
                            if (i == 10) curValue = d.getParamValue(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
                            if (i == 11) curValue = d.getParamValue(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
                            if (i == 12) curValue = d.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);

                            // calculate value as percentage of uptime since startup
                            if (curValue != Long.MAX_VALUE && !invalidStatsHisto)
                            {
                                // A bucket longer than uptime since startup is clamped, so the
                                // share stays at most 100.
                                if (curValue > uptimeMin) curValue = uptimeMin;
                                percentValue = (long) (100 * ((double) curValue / (double) uptimeMin));
                            }
                            else
                            {
                                percentValue = 0;
                                invalidStatsHisto = true;
                                invalidStats = true;
                            }

                            seriesHisto.get(i).colors.add(colors[curColorIndex]);
                            seriesHisto.get(i).values.add(percentValue);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);

                        long avgLight = d.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
                        if (avgLight == Long.MAX_VALUE)
                            avgLight = 0;
                        else
                            avgLight = DeviceUtils.getPercent(avgLight);

                        chartSeries.values.add((long)avgLight);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);

                        if (++curColorIndex >= colors.length)
                            curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.average_light);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    ColumnChartFactory.ChartData chartDataHisto = new ColumnChartFactory.ChartData();

                    chartDataHisto.xAxisName = activity.getString(R.string.light_level);
                    chartDataHisto.yAxisName = activity.getString(R.string.perc_of_time_startup);


                    labelsHisto.add("0-100");
                    labelsHisto.add("100-150");
                    labelsHisto.add("150-200");
                    labelsHisto.add("200-250");
                    labelsHisto.add("250-300");
                    labelsHisto.add("300-350");
                    labelsHisto.add("350-400");
                    labelsHisto.add("400-500");
                    labelsHisto.add("500-750");
                    labelsHisto.add("750-1000");
                    labelsHisto.add("1000-2500");
                    labelsHisto.add("2500-5000");
                    labelsHisto.add("5000+");

                    chartDataHisto.labels = labelsHisto;
                    chartDataHisto.series = seriesHisto;

                    ColumnChartView chartHisto = ColumnChartFactory.createChart(activity, chartDataHisto);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chartHisto);
                } // end mode

                // count average temperature
                if(mode == 6)
                {
                    // create 15 percentage series
                    for(int i=0; i<15; ++i)
                        seriesHisto.add(new ColumnChartFactory.ChartSeries());

                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        // Mode 6: a temperature histogram with fifteen buckets against total
                        // uptime, plus per-device average temperature.
                        uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        boolean invalidStatsHisto = !hasRequiredStats(d, mode);

                        for(int i=0; i<15; ++i)
                        {
                            curValue = 0;
                            if (i == 0) curValue = d.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN);
                            if (i == 1) curValue = d.getParamValue(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN);
                            if (i == 2) curValue = d.getParamValue(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN);
                            if (i == 3) curValue = d.getParamValue(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN);
                            if (i == 4) curValue = d.getParamValue(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN);
                            if (i == 5) curValue = d.getParamValue(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN);
                            if (i == 6) curValue = d.getParamValue(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN);
                            if (i == 7) curValue = d.getParamValue(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN);
                            if (i == 8) curValue = d.getParamValue(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN);
                            if (i == 9) curValue = d.getParamValue(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN);
                            if (i == 10) curValue = d.getParamValue(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN);
                            if (i == 11) curValue = d.getParamValue(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN);
                            if (i == 12) curValue = d.getParamValue(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN);
                            if (i == 13) curValue = d.getParamValue(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN);
                            if (i == 14) curValue = d.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN);

                            // calculate value as percentage of total uptime
                            if (curValue != Long.MAX_VALUE && !invalidStatsHisto)
                            {
                                // Clamped to uptime like mode 5.
                                if (curValue > uptimeMin) curValue = uptimeMin;
                                percentValue = (long) (100 * ((double) curValue / (double) uptimeMin));
                            }
                            else
                            {
                                percentValue = 0;
                                invalidStatsHisto = true;
                                invalidStats = true;
                            }

                            seriesHisto.get(i).colors.add(colors[curColorIndex]);
                            seriesHisto.get(i).values.add(percentValue);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);

                        // Average temperature converted by DeviceUtils.rawToPercent; an unread
                        // value gives 0.
                        long avgTemp = d.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL);
                        if (avgTemp == Long.MAX_VALUE)
                            avgTemp = 0;
                        else
                            avgTemp = DeviceUtils.rawToPercent(avgTemp);

                        chartSeries.values.add((long)avgTemp);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);

                        if (++curColorIndex >= colors.length)
                            curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.avg_temp);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    ColumnChartFactory.ChartData chartDataHisto = new ColumnChartFactory.ChartData();

                    chartDataHisto.xAxisName = activity.getString(R.string.temp);
                    chartDataHisto.yAxisName = activity.getString(R.string.perc_of_time);

                    // Fifteen display labels in bucket order, matching the fifteen series.
                    labelsHisto.add("-30-");
                    labelsHisto.add("-30 - -20");
                    labelsHisto.add("-20 - -10");
                    labelsHisto.add("-10 - 0");
                    labelsHisto.add("0 - 10");
                    labelsHisto.add("10 - 20");
                    labelsHisto.add("20 - 30");
                    labelsHisto.add("30 - 40");
                    labelsHisto.add("40 - 50");
                    labelsHisto.add("50 - 60");
                    labelsHisto.add("60 - 70");
                    labelsHisto.add("70 - 80");
                    labelsHisto.add("80 - 90");
                    labelsHisto.add("90 - 100");
                    labelsHisto.add("100+");


                    chartDataHisto.labels = labelsHisto;
                    chartDataHisto.series = seriesHisto;

                    ColumnChartView chartHisto = ColumnChartFactory.createChart(activity, chartDataHisto);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chartHisto);
                } // end mode

                // count average temperature since startup
                if(mode == 7)
                {
                    // create 15 percentage series
                    for(int i=0; i<15; ++i)
                        seriesHisto.add(new ColumnChartFactory.ChartSeries());

                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        // Mode 7: as mode 6, from since-startup buckets and time since startup.
                        uptimeMin = d.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);

                        boolean invalidStatsHisto = !hasRequiredStats(d, mode);

                        for(int i=0; i<15; ++i)
                        {
                            curValue = 0;
                            if (i == 0) curValue = d.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN);
                            if (i == 1) curValue = d.getParamValue(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN);
                            if (i == 2) curValue = d.getParamValue(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN);
                            if (i == 3) curValue = d.getParamValue(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN);
                            if (i == 4) curValue = d.getParamValue(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN);
                            if (i == 5) curValue = d.getParamValue(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN);
                            if (i == 6) curValue = d.getParamValue(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN);
                            if (i == 7) curValue = d.getParamValue(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN);
                            if (i == 8) curValue = d.getParamValue(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN);
                            if (i == 9) curValue = d.getParamValue(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN);
                            if (i == 10) curValue = d.getParamValue(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN);
                            if (i == 11) curValue = d.getParamValue(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN);
                            if (i == 12) curValue = d.getParamValue(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN);
                            if (i == 13) curValue = d.getParamValue(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN);
                            if (i == 14) curValue = d.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN);

                            // calculate value as percentage of uptime since startup
                            if (curValue != Long.MAX_VALUE && !invalidStatsHisto)
                            {
                                // Shares are not clamped here, unlike mode 6.
                                percentValue = (long) (100 * ((double) curValue / (double) uptimeMin));
                            }
                            else
                            {
                                percentValue = 0;
                                invalidStatsHisto = true;
                                invalidStats = true;
                            }

                            seriesHisto.get(i).colors.add(colors[curColorIndex]);
                            seriesHisto.get(i).values.add(percentValue);
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);

                        // Same conversion and unread rule as in mode 6.
                        long avgTemp = d.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP);
                        if (avgTemp == Long.MAX_VALUE)
                            avgTemp = 0;
                        else
                            avgTemp = DeviceUtils.rawToPercent(avgTemp);

                        chartSeries.values.add((long)avgTemp);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);

                        if (++curColorIndex >= colors.length)
                            curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.avg_temp);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);

                    ColumnChartFactory.ChartData chartDataHisto = new ColumnChartFactory.ChartData();

                    chartDataHisto.xAxisName = activity.getString(R.string.temp);
                    chartDataHisto.yAxisName = activity.getString(R.string.perc_of_time_startup);


                    labelsHisto.add("-30-");
                    labelsHisto.add("-30 - -20");
                    labelsHisto.add("-20 - -10");
                    labelsHisto.add("-10 - 0");
                    labelsHisto.add("0 - 10");
                    labelsHisto.add("10 - 20");
                    labelsHisto.add("20 - 30");
                    labelsHisto.add("30 - 40");
                    labelsHisto.add("40 - 50");
                    labelsHisto.add("50 - 60");
                    labelsHisto.add("60 - 70");
                    labelsHisto.add("70 - 80");
                    labelsHisto.add("80 - 90");
                    labelsHisto.add("90 - 100");
                    labelsHisto.add("100+");


                    chartDataHisto.labels = labelsHisto;
                    chartDataHisto.series = seriesHisto;

                    ColumnChartView chartHisto = ColumnChartFactory.createChart(activity, chartDataHisto);

                    graphLayout.removeAllViews();
                    graphLayout.addView(chartHisto);
                } // end mode

                // count total motion sensor detects
                if(mode == 8)
                {
                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        // Mode 8: one bar per device with the total motion count; no histogram, so
                        // labelsHisto and seriesHisto stay empty for export.
                        long totalMotion = d.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
                        // cancel if stats are not available
                        if(hasRequiredStats(d, mode) == false)
                        {
                            // Missing data gives a zero bar and marks the chart incomplete.
                            totalMotion = 0;
                            invalidStats = true;
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);
                        chartSeries.values.add(totalMotion);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);
                        if(++curColorIndex >= colors.length) curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.pir_detect);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);
                } // end mode

                // count total motion sensor detects since startup
                if(mode == 9)
                {
                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        // Mode 9: as mode 8, with the count since startup.
                        long totalMotion = d.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
                        // cancel if stats are not available
                        if(hasRequiredStats(d, mode) == false)
                        {
                            totalMotion = 0;
                            invalidStats = true;
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);
                        chartSeries.values.add(totalMotion);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);
                        if(++curColorIndex >= colors.length) curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.pir_detect);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);
                } // end mode


                // Incomplete data binds the icons to warning toasts; complete data binds them to
                // save and share with the lists built above.
                if(invalidStats == true)
                {
                    imageDisk.setOnClickListener((view) ->
                    {
                        self.showIncompleteWarning(view);
                    });
                    imageEmail.setOnClickListener((view) ->
                    {
                        self.showIncompleteNotice(view);
                    });
                }
                else // complete stats
                {
                    // on click, save or share the graph data
                    ArrayList<String> finalLabels = labels;
                    // These names refer to the same list objects, so the export reads exactly what
                    // the charts show.
                    ArrayList<ColumnChartFactory.ChartSeries> finalSeries = series;
                    ArrayList<String> finalLabelsHisto = labelsHisto;
                    ArrayList<ColumnChartFactory.ChartSeries> finalSeriesHisto = seriesHisto;

                    imageDisk.setOnClickListener((view) ->
                    {
                        // The file layout follows the field mode at click time; a mode change
                        // rebinds these handlers through getView.
                        self.saveGraphCsv(finalLabels, finalSeries, finalLabelsHisto, finalSeriesHisto, view);
                    });

                    imageEmail.setOnClickListener((view) ->
                    {
                        self.shareGraphCsv(finalLabels, finalSeries, finalLabelsHisto, finalSeriesHisto, view);
                    });
                }

            }
            break;

            // Overview row: sums energy, uptime and reference consumption over all devices from
            // mode 0 data, shows watts, hours, kWh, reduction percentage, CO2 and money, and binds
            // the export icons.
            case OVERVIEW_ITEM:
            {
                if(v == null)
                {
                    LayoutInflater vi = activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_item_stats, parent, false);
                }

                DeviceStatsUpdater self = this;

                RelativeLayout itemLayout = (RelativeLayout)v.findViewById(R.id.item_layout);
                // Tapping the row refreshes each device's total kWh texts.
                itemLayout.setOnClickListener((view) ->
                {
                    self.onOverviewInfoClick(view);
                });

                int compareKWH;
                EditText kwhCompareEdit = (EditText)v.findViewById(R.id.stat_kwh_compare_edit);
                try
                {
                    // Reference wattage typed by the user; a non-integer resets the field to 400,
                    // shows a toast and uses 400.
                    compareKWH = Integer.parseInt(kwhCompareEdit.getText().toString());
                }
                catch(NumberFormatException ex)
                {
                    kwhCompareEdit.setText("400");
                    ex.printStackTrace();
                    Toast.makeText(activity, activity.getString(R.string.wrong_kwh_value), Toast.LENGTH_SHORT).show();
                    compareKWH = 400;
                }

                ImageView imageWatt = (ImageView)v.findViewById(R.id.stat_watt_image);
                ImageView imageUptime = (ImageView)v.findViewById(R.id.stat_uptime_image);
                ImageView imageKWH = (ImageView)v.findViewById(R.id.stat_kwh_reduction_image);
                ImageView imageCO2 = (ImageView)v.findViewById(R.id.stat_c02_reduction_image);
                ImageView imageMoney = (ImageView)v.findViewById(R.id.stat_money_reduction_image);

                ImageView imageDisk = (ImageView)v.findViewById(R.id.graph_export_disk);
                imageDisk.setVisibility(View.VISIBLE);

                ImageView imageEmail = (ImageView)v.findViewById(R.id.graph_export_email);
                imageEmail.setVisibility(View.VISIBLE);

                imageWatt.setImageResource(R.drawable.total_kwh);
                imageUptime.setImageResource(R.drawable.total_uptime);
                imageKWH.setImageResource(R.drawable.kwh_reduction);
                imageCO2.setImageResource(R.drawable.co2_reduction);
                imageMoney.setImageResource(R.drawable.money_reduction);

                TextView watt = (TextView)v.findViewById(R.id.stat_watt_value);
                TextView uptime = (TextView)v.findViewById(R.id.stat_uptime_value);
                TextView kwh = (TextView)v.findViewById(R.id.stat_kwh_value);
                TextView kwhReduction = (TextView)v.findViewById(R.id.stat_kwh_reduction_value);
                TextView co2Reduction = (TextView)v.findViewById(R.id.stat_c02_reduction_value);
                TextView moneyReduction = (TextView)v.findViewById(R.id.stat_money_reduction_value);

                // kwh calculation
                boolean invalidStats = false;
                // Running totals across devices: kWh used, kWh at full rated power, kWh at the
                // reference wattage, and hours.
                long uptimeMin = 0;
                double curValueWatt = 0;
                double totalValue = 0, totalValueMax = 0, totalCompareValue = 0, totalTime = 0;
                long noDimOutput;
                // One failing device stops the loop and marks the whole overview not available;
                // partial totals are not shown.
                for(DeviceView d : devices)
                {
                    // stop if necessary stats are not available
                    if(!hasRequiredStats(d, 0))
                    {
                        invalidStats = true;
                        break;
                    }
                    // calculate reduced average output (on configured settings)
                    long aveOutput = d.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC);
                    // Dim levels scaled from the power level in integer math, as in
                    // updateTotalEnergy.
                    long dimOutput = (100L-d.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC)) * aveOutput / 100;
                    long deepDimOutput = (100L-d.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC)) * aveOutput / 100;
                    long fullTime = 0;
                    // Band weighting as elsewhere: full output at 100, each band by the first
                    // configured level inside it or its middle.
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;
                    // 90 - 100 %
                    long range = aveOutput;
                    if(aveOutput >= 90 && aveOutput < 100) range = aveOutput;
                    else if(dimOutput >= 90 && dimOutput < 100) range = dimOutput;
                    else if(deepDimOutput >= 90 && deepDimOutput < 100) range = deepDimOutput;
                    else range = 95;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * range;
                    // 80 - 90 %
                    range = aveOutput;
                    if(aveOutput >= 80 && aveOutput < 90) range = aveOutput;
                    else if(dimOutput >= 80 && dimOutput < 90) range = dimOutput;
                    else if(deepDimOutput >= 80 && deepDimOutput < 90) range = deepDimOutput;
                    else range = 85;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * range;
                    // 70 - 80 %
                    range = aveOutput;
                    if(aveOutput >= 70 && aveOutput < 80) range = aveOutput;
                    else if(dimOutput >= 70 && dimOutput < 80) range = dimOutput;
                    else if(deepDimOutput >= 70 && deepDimOutput < 80) range = deepDimOutput;
                    else range = 75;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * range;
                    // 60 - 70 %
                    range = aveOutput;
                    if(aveOutput >= 60 && aveOutput < 70) range = aveOutput;
                    else if(dimOutput >= 60 && dimOutput < 70) range = dimOutput;
                    else if(deepDimOutput >= 60 && deepDimOutput < 70) range = deepDimOutput;
                    else range = 65;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * range;
                    // 50 - 60 %
                    range = aveOutput;
                    if(aveOutput >= 50 && aveOutput < 60) range = aveOutput;
                    else if(dimOutput >= 50 && dimOutput < 60) range = dimOutput;
                    else if(deepDimOutput >= 50 && deepDimOutput < 60) range = deepDimOutput;
                    else range = 55;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * range;
                    // 40 - 50 %
                    range = aveOutput;
                    if(aveOutput >= 40 && aveOutput < 50) range = aveOutput;
                    else if(dimOutput >= 40 && dimOutput < 50) range = dimOutput;
                    else if(deepDimOutput >= 40 && deepDimOutput < 50) range = deepDimOutput;
                    else range = 45;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * range;
                    // 30 - 40 %
                    range = aveOutput;
                    if(aveOutput >= 30 && aveOutput < 40) range = aveOutput;
                    else if(dimOutput >= 30 && dimOutput < 40) range = dimOutput;
                    else if(deepDimOutput >= 30 && deepDimOutput < 40) range = deepDimOutput;
                    else range = 35;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * range;
                    // 20 - 30 %
                    range = aveOutput;
                    if(aveOutput >= 20 && aveOutput < 30) range = aveOutput;
                    else if(dimOutput >= 20 && dimOutput < 30) range = dimOutput;
                    else if(deepDimOutput >= 20 && deepDimOutput < 30) range = deepDimOutput;
                    else range = 25;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * range;
                    // 10 - 20 %
                    range = aveOutput;
                    if(aveOutput >= 10 && aveOutput < 20) range = aveOutput;
                    else if(dimOutput >= 10 && dimOutput < 20) range = dimOutput;
                    else if(deepDimOutput >= 10 && deepDimOutput < 20) range = deepDimOutput;
                    else range = 15;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * range;
                    // 0 - 10 %
                    range = aveOutput;
                    if(aveOutput >= 0 && aveOutput < 10) range = aveOutput;
                    else if(dimOutput >= 0 && dimOutput < 10) range = dimOutput;
                    else if(deepDimOutput >= 0 && deepDimOutput < 10) range = deepDimOutput;
                    else range = 5;
                    fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * range;

                    // convert to average %
                    long totalUptime = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                    if(totalUptime > 0)
                    {
                        // Weighted minutes over total uptime, truncated; zero uptime gives 0.
                        fullTime /= totalUptime;
                    }
                    else
                    {
                        fullTime = 0;
                    }

                    // The calculated average output percentage used for this device's wattage.
                    noDimOutput = fullTime;

                    long totalAveOutput = d.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                    long maxWatt = d.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);

                    // Any unread input also stops the loop and marks the overview not available.
                    if((totalAveOutput == Long.MAX_VALUE) || (noDimOutput == Long.MAX_VALUE) || (uptimeMin == Long.MAX_VALUE) || (maxWatt == Long.MAX_VALUE))
                    {
                        invalidStats = true;
                        break; // one of the parameters is wrong, do not do calculation
                    }

                    // subtract electronics consumption and convert to kWh
                    curValueWatt = ((double)noDimOutput * (maxWatt-2) / 100 + 2);
                    // Whole kWh from the calculated wattage is passed to the device view through
                    // sendSetting under the total kWh key, before the state choice below.
                    d.sendSetting(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL, (long)(curValueWatt / 1000.0 * (double)uptimeMin / 60.0));

                    double usedWatt = curValueWatt;
                    // Network state 1 uses the firmware average for the totals; any other state
                    // keeps the calculated wattage.
                    if(MainApplication.getNetworkState().getState() == 1)
                    {
                        // use device reported value
                        usedWatt = (double)totalAveOutput * (maxWatt-2) / 100 + 2;
                    }

                    // kWh sum: watts / 1000 times hours; 64.72 W over 6000 minutes adds 6.472.
                    totalValue += usedWatt / 1000.0 * (double)uptimeMin / 60.0;

                    // calculate hypothetical max value as reference
                    // note this is at 100% output always, so no need to subtract electr. consum.
                    totalValueMax += ((double)maxWatt / 1000.0) * ((double) uptimeMin / 60.0);

                    // total uptime in hours
                    totalTime += ((double) uptimeMin / 60.0);

                    // calculate value based on an average consumption per light fixture of the previous setup
                    totalCompareValue += ((double)compareKWH / 1000.0) * ((double)uptimeMin / 60.0);
                }
                // Missing data shows not available in five value fields and binds the icons to
                // info toasts.
                if(invalidStats)
                {
                    // show N/A instead of either of these values
                    watt.setText(activity.getString(R.string.not_available));
                    uptime.setText(activity.getString(R.string.not_available));
                    kwhReduction.setText(activity.getString(R.string.not_available));
                    co2Reduction.setText(activity.getString(R.string.not_available));
                    moneyReduction.setText(activity.getString(R.string.not_available));

                    // detail calculation info on click
                    imageDisk.setOnClickListener((view) ->
                    {
                        self.onDetailInfoClick(view);
                    });

                    imageEmail.setOnClickListener((view) ->
                    {
                        self.onExportInfoClick(view);
                    });
                }
                else
                {
                    // Final copies for capture by the export handlers.
                    final double txTotalVal = totalValue;
                    final double txTotalTime = totalTime;

                    // Combined average power: 6.472 kWh over 100 hours gives 64.72 W, shown as
                    // "64.7 W".
                    double totalWatt = (totalValue / totalTime * 1000);

                    String wUnit = " W";
                    watt.setText(String.format("%.1f", totalWatt) + wUnit);
                    String timeUnit = " h";
                    uptime.setText(String.format("%.1f", totalTime) + timeUnit);

                    String energyUnit = " kWh";
                    // Total kWh text with a leading equals sign.
                    kwh.setText("=  " + String.format("%.1f", totalValue) + energyUnit);

                    // kwh reduction compared to the maximum consumption
                    final int txCompareKWH = compareKWH;
                    // kWh saved against running every device at full rated power; with 10 and
                    // 6.472 kWh this is 3.528, so 35 percent.
                    double total = totalValueMax - totalValue;
                    long totalPerc = 0;
                    // Zero maximum, for instance with no devices, gives 0 instead of a division by
                    // zero.
                    if(totalValueMax == 0) totalPerc = 0;
                    else totalPerc = (long)((total / totalValueMax) * 100);
                    final long txTotalPerc = totalPerc;

                    // show % of kwh reduced compared to the reference consumption, limited to 0..100
                    double reducedKWH = totalCompareValue - totalValue;
                    long reducedKWHPerc = 0;
                    // Reference use at 400 W over 100 hours is 40 kWh, so savings are 33.528 kWh
                    // and 83 percent.
                    if(totalCompareValue == 0) reducedKWHPerc = 0;
                    else reducedKWHPerc = (long)((reducedKWH / totalCompareValue) * 100);
                    // The display is limited to 0 to 100 percent; the unclamped value goes to the
                    // export.
                    if(reducedKWHPerc < 0) kwhReduction.setText("0 %");
                    else if(reducedKWHPerc > 100) kwhReduction.setText("100 %");
                    else kwhReduction.setText(reducedKWHPerc + " %");
                    final long txReducedKWHPerc = reducedKWHPerc;

                    // 689.551 grams of CO2 per kWh
                    double reducedCO2 = 0.689551 * reducedKWH;
                    // 0.689551 * 33.528 = 23.1, truncated to 23 kg.
                    long reducedCO2Val = (long)reducedCO2;
                    String weightUnit = " kg";
                    // Negative savings show 0; above 10,000,000 kWh a text replaces the number.
                    if(reducedKWH < 0) co2Reduction.setText("0" + weightUnit);
                    else if(reducedKWH > 10000000) co2Reduction.setText(" A lot of" + weightUnit);
                    else co2Reduction.setText(reducedCO2Val + weightUnit);

                    // 0.12 euro per kWh
                    double reducedMoney = 0.12 * reducedKWH;
                    // 0.12 * 33.528 = 4.02, truncated to 4 euro.
                    long reducedMoneyVal = (long)reducedMoney;
                    // Euro sign followed by a space; the substring below drops the trailing space
                    // for the text variant.
                    String currencyUnit = "\u20AC ";
                    if(reducedKWH < 0) moneyReduction.setText(currencyUnit + "0");
                    else if(reducedKWH > 10000000) moneyReduction.setText("A lot of " + currencyUnit.substring(0, currencyUnit.length()-1));
                    else moneyReduction.setText(currencyUnit + reducedMoneyVal);

                    // on click, save or share the overview
                    imageDisk.setOnClickListener(new ExportClickListener(this, txTotalVal, txTotalTime,
                            txTotalPerc, total,
                            txCompareKWH, txReducedKWHPerc, reducedKWH));

                    // The mail icon shares the overview CSV with this bind's totals: total kWh,
                    // hours, percent and kWh below full power, reference wattage, percent and kWh
                    // below the reference. The disk icon gets the same values through an
                    // ExportClickListener.
                    imageEmail.setOnClickListener((view) ->
                    {
                        self.shareGraphDetails(txTotalVal, txTotalTime,
                                txTotalPerc, total,
                                txCompareKWH, txReducedKWHPerc, reducedKWH, view);
                    });
                }
            }
            break;

            default:
            break;
        }

        // For any other kind, v is the unchanged convertView.
        return v;
    }

    @Override
    public int getViewTypeCount()
    {
        // Four view types, one per position, matching getItemViewType.
        return items.length;
    }

    /**
     * All rows are clickable.
     */
    @Override
    public boolean isEnabled(int position)
    {
        // make items clickable
        return true;
    }

    // Returns false as soon as any value needed for the given graph mode is still unset (Long.MAX_VALUE).
    public boolean hasRequiredStats(DeviceView deviceView, int mode) {
        // Mode 0 needs uptime, all twelve total output bands, the three configured levels, rated
        // power and the firmware total average. Each test returns at the first unread value.
        if (mode == 0) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 1 adds time since startup and the since-startup average to the mode 0 set.
        if (mode == 1) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 2 adds time since startup to the mode 0 set.
        if (mode == 2) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 3 adds the twelve since-startup output bands to the mode 2 set.
        if (mode == 3) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 4 adds the thirteen total light buckets and the total average light to the mode 2
        // set.
        if (mode == 4) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 5 adds the since-startup light buckets and their average.
        if (mode == 5) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 6 adds the fifteen total temperature buckets and the total average temperature.
        if (mode == 6) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 7 adds the since-startup temperature buckets and their average.
        if (mode == 7) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 8 adds the total motion count to the mode 2 set.
        if (mode == 8) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 9 adds the since-startup motion count.
        if (mode == 9) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Reached when every test for the mode passed; modes outside 0 to 9 have no tests and
        // always pass.
        return true;
    }
}

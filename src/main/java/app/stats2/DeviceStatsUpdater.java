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

public class DeviceStatsUpdater extends SettingsListAdapter {

    private enum ItemKind {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM,
    }

    /**
     * This is read once when the adapter is created; field initialisers run before the constructor
     * body. Every toast and string lookup then uses this activity.
     */
    private final EosManagerMainActivity activity = MainApplication.getEosManagerActivity();
    /**
     * items holds one entry per position in itemTypes; both arrays have four entries.
     */
    private final ItemKind itemTypes[] = {
            ItemKind.HEADER_ITEM,
            ItemKind.OVERVIEW_ITEM, ItemKind.HEADER_ITEM,
            ItemKind.GRAPH_ITEM
    };

    private final StatKey items[] = { null,
            null,
            null,
            null
    };

    // Selects which statistic is refreshed and exported.
    private int mode = 0;

    private ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

    public DeviceStatsUpdater() {
        UserLevel userLevel = MainApplication.getRegistration().userLevel;
        UserLevel notRegistered = UserLevel.NOT_REGISTERED;
    }

    /**
     * Only the branch matching mode runs. A mode outside 0–9 refreshes nothing. Each mode's number
     * is also the index passed to hasRequiredStats, so the two numberings must stay in step.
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

    private void showIncompleteWarning(View v) {
        Context ctx = activity;
        Toast toast = Toast.makeText(ctx, ctx.getString(R.string.not_all_info), Toast.LENGTH_SHORT);
        toast.show();
    }

    private void showIncompleteNotice(View v) {
        Toast.makeText(activity, activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
    }

    private void saveGraphCsv(ArrayList columnNames, ArrayList<ChartSeries> columnImportance, ArrayList rowNames, ArrayList<ChartSeries> graphColumns, View v) {
        // saveGraphCsv and shareGraphCsv both write the file for the current mode, so the exported
        // statistic follows whatever mode is set when the call is made.
        File file = writeCsvFile(mode, columnNames, columnImportance, rowNames, graphColumns);
        String message = "Error. Could not create file";
        // A null file means writing failed. On success the message names the directory, not the
        // file.
        if (file != null) {
            message = "Graph details written to " + MainApplication.getBleStore().getDirectoryPath();
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }



    private void shareGraphCsv(ArrayList columnNames, ArrayList<ChartSeries> columnImportance, ArrayList rowNames, ArrayList<ChartSeries> graphColumns, View v) {
        File file = writeCsvFile(mode, columnNames, columnImportance, rowNames, graphColumns);
        String message = "Error. Could not create file";
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to email apps.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
            intent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
            Context ctx = MainApplication.getAppContext();
            // The authority must match a FileProvider declared for the app. FileProvider throws
            // IllegalArgumentException for a file outside its configured paths.
            Uri uri = FileProvider.getUriForFile(ctx, "com.obvetia.eosmanager.provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                activity.startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                message = "There are no email clients installed.";
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
            // Returning here stops the error toast below from also showing after a successful
            // share or a handled missing-client case.
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private final DownloadManager.Callback statsListener = new DownloadManager.Callback() {
        @Override
        public void onRequestsSent(DeviceView device, int sentCount) {
        }

        @Override
        public void onAttempt(int attempt) {
        }

        @Override
        public void onAllDone() {
            // The listener may be unset. In that case each download event is dropped.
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
    private void updateStartupEnergy () {
        ArrayList<DeviceView> al = new ArrayList<DeviceView>();
        ArrayList<Long> deviceList = MainApplication.getDeviceIdsForNetwork(true);
        for (Long bda: deviceList) {
            al.add(MainApplication.getDevice(bda));
        }
        for (DeviceView dev: al) {
            String state = "";
            // Devices lacking the stats for this mode show not_available in both the selected and
            // the status text. continue skips the calculation for them.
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
            // This uses the same 2 W floor formula as the total, but with the since-startup
            // average directly and no band weighting. Example: 50 % of a 102 W rating is 52 W, and
            // 600 min is 10 h, so 0.52 kWh shows as "0.5".
            double watts = 2.0d + perc * (maxWatts - 2.0d) / 100.0d;
            double hours = uptimeMin / 60.0d;
            double kwh = watts * hours / 1000.0d;
            dev.setSelectedText(String.format("%.1f", kwh));
            dev.setInfoText(activity.getString(R.string.kwh_startup));
            state = String.format("%.1f", kwh) + " kWh";
            dev.setStatusText(state);
        }
        // Listeners are notified only after every device has been updated. Then the main
        // fragment's panel is collapsed, but only if the fragment is present under that tag.
        MainApplication.notifyListenersRefresh();
        EosControlFragment hdr = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (hdr != null)    hdr.collapsePanel ();
    }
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
            // Dim levels are fractions of the on level, in whole-number arithmetic that truncates.
            // With percOn 80 and a motion dim of 30: (100 - 30) * 80 / 100 = 56. For dim settings
            // from 0 to 100 the result never exceeds percOn.
            long percDim = (100 - dev.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC)) * percOn / 100;
            long percDimDim = (100 - dev.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC)) * percOn / 100;
            // Weight the time spent in each output band by the configured level that falls in it,
            // or by the band's middle when none does.
            long out100   = 0;
            // The top band is always counted at exactly 100, whatever the configured levels are.
            out100       += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;
            // Each band adds its minutes times a weight. The weight is the first of on level, dim
            // level and deep-dim level that lies inside the band, checked in that order, or else
            // the band's midpoint. With percOn 95 and a dim of 50, percDim is 47, so band 90–100
            // uses 95, band 40–50 uses 47, and the others use their midpoints.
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
            // The lowest band includes 0. When percOn is 0, that band's minutes add nothing.
            if (percOn >= 0 && percOn < 10)         out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * percOn;
            else if (percDim >= 0 && percDim < 10) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * percDim;
            else if (percDimDim >= 0 && percDimDim < 10) out100 += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * percDimDim;
            else     out100      += dev.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
            // out100 holds minutes times percent, so dividing by total uptime gives an average
            // percent, truncated to a whole number. Example: 600 min at 100 plus 600 min in 40–50
            // weighted 47 gives 60000 + 28200 = 88200. Over 1200 min that is 73, not 73.5. Minutes
            // not covered by any band pull the average down.
            long percAvr = out100 / dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
            long uptimeMin = dev.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
            long maxWatts = dev.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            // Power is a 2 W floor plus a linear share of the rest of the rated maximum. At 73 %
            // and 102 W max: 2 + 73 * 100 / 100 = 75 W.
            double  watts = 2.0d + percAvr * (maxWatts - 2.0d) / 100.0d;
            double  wattsFw = 2.0d + dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) * (maxWatts - 2.0d) / 100.0d;
            // Both estimates are always computed. Power calc mode 1 takes the device's own total
            // average output in place of the band estimate; any other mode keeps the band
            // estimate.
            if (MainApplication.getNetworkState().getPowerCalcMode() == 1)  watts = wattsFw;
            double hours = uptimeMin / 60.0d;
            // Example: 75 W over 1200 min (20 h) gives 1.5 kWh. String.format uses the default
            // locale, so the decimal separator may be a comma.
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
            // The light modes convert the averaged ADC reading through DeviceUtils.getPercent.
            // Unlike the output modes, the status text carries no "%" sign.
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
            // This shows the device's own since-startup output average unchanged, with a "%"
            // suffix.
            state = perc + "%";
            dev.setStatusText(state);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment hdr = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (hdr != null)    hdr.collapsePanel ();
    }

}

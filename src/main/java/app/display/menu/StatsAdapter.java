/*
 * Reads device statistics for the devices selected on the network, shows them as a four-row list
 * (header, energy overview, header, charts) and exports them as semicolon-separated CSV files.
 * fetchData asks the tag store to read a parameter set chosen by graphType for the device list
 * that getView last stored. getView then reads each device's cached values through getParamValue,
 * treating Long.MAX_VALUE as a value not yet read, and turns them into totals, percentages and
 * column charts. The chart row's spinner writes graphType and redraws the rows, and the export
 * icons keep the computed numbers and chart lists so the CSV writers can reproduce exactly what
 * was drawn. The update methods write one summary value per device into its status texts, refresh
 * the application's listeners and collapse the control panel.
 */
package app.display.menu;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;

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

import app.access.DeviceConfigLists;
import app.access.FeatureFlag;
import app.chart.ColumnChartFactory;
import app.chart.ColumnChartFactory.ChartData;
import app.chart.ColumnChartFactory.ChartSeries;
import app.data.DownloadManager;
import app.device.params3.DeviceCurrent;
import app.device.params3.DeviceInfo;
import app.device.params3.StatKey;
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
 * Adapter whose rows are fixed by position rather than built from a data list. The graph type
 * picked on the chart row decides both which parameters fetchData requests and what getView draws,
 * so both must be changed together when a chart type is added.
 */
public class StatsAdapter extends SettingsListAdapter {

    /**
     * Row kind for each position: rows 0 and 2 are headers, row 1 is the energy overview and row 3
     * is the chart row. getView indexes this array directly with the position, so getCount must
     * never return more than its length of four.
     */
    private final ItemType[] items = new ItemType[]
            { ItemType.HEADER_ITEM,
                    ItemType.OVERVIEW_ITEM,
                    ItemType.HEADER_ITEM,
                    ItemType.GRAPH_ITEM };

    /**
     * Only the length of this array is used, as the row count in getCount and as the view-type
     * count; its entries are all null and are never read.
     */
    private final StatKey[] statFields = new StatKey[]
            { null,
                    null,
                    null,
                    null,
            };

    /**
     * Main activity captured once in the constructor; it inflates every row, supplies the color
     * array and is the context for all toasts, dialogs and the share chooser.
     */
    private final EosManagerMainActivity activity;

    /**
     * Selected chart, 0 to 9, in the same order as the spinner entries: even values are the total
     * variant and odd values the since-startup variant of kWh, output %, light, temperature and
     * PIR detections. fetchData, getView, onGraphShowClick and createStatsCsv all branch on it; a
     * value outside 0 to 9 matches none of their branches.
     */
    int graphType = 0;

    /**
     * Device list stored by the last getView call. fetchData passes this field to the tag store,
     * so a fetch started before any row has been drawn requests data for an empty list.
     */
    private ArrayList<DeviceView> devices = new ArrayList<>();


    /**
     * Captures the main activity from the application so rows can be inflated and toasts shown
     * later.
     */
    public StatsAdapter() {
        activity = MainApplication.getEosManagerActivity();

        UserLevel userLevel = MainApplication.getUserStore().level;

        if (userLevel != UserLevel.NOT_REGISTERED) {
        }
    }

    /**
     * Builds the parameter list for the current graphType and starts one tag-store run over the
     * stored device list. Every type starts with the same four parameters (average output total,
     * total uptime, maximum power, average kWh total) that the overview row needs, so the overview
     * can be filled whichever chart is selected; the remaining entries are the inputs of that
     * chart. forceFetch is passed to the tag store unchanged.
     */
    @Override
    public void fetchData(boolean forceFetch) {
        // Users ranked below OBSERVER in UserLevel declaration order get a toast and no fetch. The
        // check compares enum ordinals, so reordering the UserLevel constants changes who may
        // read.
        if (MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<DeviceParam> params = new ArrayList<>();
        // The total kWh chart needs nothing beyond the four shared parameters: uptime, maximum
        // power and average output are enough for its formula in getView.
        if (graphType == 0) {   // Power consumption total
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
        }

        // The since-startup kWh chart adds the uptime and average output measured since the last
        // startup, which getView uses in place of the totals.
        if (graphType == 1) {  // Power consumption since startup
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        }

        // The output-percentage chart adds twelve time-in-band counters after the shared four;
        // getView reads them as buckets 0 to 11 in this same order and divides each by the total
        // uptime.
        if (graphType == 2) {  // Output percentage total
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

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
        }

        // Since-startup variant: adds the since-startup uptime, which getView uses as the divisor
        // for every bucket, the since-startup average output for the per-device column, and the
        // twelve since-startup band counters.
        if (graphType == 3) {   // Output percentage since startup
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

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
        }

        // The light chart adds thirteen ADC band counters, read in this order as buckets 0 to 12,
        // and the average light level for the per-device column.
        if (graphType == 4) {   // Light level total
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            params.add(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL
            );
        }

        // Since-startup light variant: the since-startup uptime is the bucket divisor and the
        // since-startup average feeds the per-device column.
        if (graphType == 5) {   // Light level since startup
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
            params.add(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
        }

        // The temperature chart adds the band counters, both average temperature statistics and
        // CURR_LLTEMP_AVAILABLE, which getView reads to choose which of the two averages to draw.
        if (graphType == 6) {   // Temperature (Total)
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            params.add(StatKey.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_0_10_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_10_20_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_20_30_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_40_50_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_50_60_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_60_70_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_70_80_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_80_90_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_90_100_TOTAL_TIME_MIN);
            params.add(StatKey.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

            params.add(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
            params.add(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
            params.add(DeviceCurrent.CURR_LLTEMP_AVAILABLE);
        }

        // Since-startup temperature variant with the since-startup uptime as the bucket divisor,
        // the since-startup averages and the same availability flag.
        if (graphType == 7) {   // Temperature (Since startup)
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
            params.add(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
            params.add(DeviceCurrent.CURR_LLTEMP_AVAILABLE);
        }

        // The PIR chart needs a single counter per device on top of the shared four.
        if (graphType == 8) {   // PIR detections (Total)
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
        }

        // Since-startup PIR variant, again a single counter per device.
        if (graphType == 9) {   // PIR detections (Since startup)
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
        }

        // Hands the stored device list, the parameter list and dataListener to the tag store;
        // progress and completion come back through the callback methods of dataListener.
        MainApplication.getTagStore().start(devices, params, dataListener, forceFetch);
    }

    /**
     * Every row counts as enabled; the tappable parts of each row carry their own listeners set in
     * getView.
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
     * Has no body here; getView calls it whenever the selected device set differs from the stored
     * one, so anything added to it runs before the rows are rebuilt for the new set.
     */
    @Override
    public void clearValues() {

    }

    /**
     * Four view types, one per row, paired with getItemViewType returning the position. A recycled
     * convertView therefore always comes from the same row and already has that row's layout,
     * which getView relies on when it inflates only if convertView is null.
     */
    @Override
    public int getViewTypeCount() {
        return statFields.length;
    }

    /**
     * Returns 4, or 2 (header plus overview, hiding the chart section) for OBSERVER users or when
     * any selected device lacks EXT_STATS and the user is not BEVER. Example: with three devices
     * where the second lacks EXT_STATS, a non-BEVER user sees two rows. With no devices selected
     * the loop finds nothing and the count stays 4 unless the user is an observer.
     */
    @Override
    public int getCount() {
        int count = statFields.length;
        UserLevel userLevel = MainApplication.getUserStore().level;
        if (userLevel == UserLevel.OBSERVER) {
            count = 2;
        }

        // Check if selected devices are compatible with this..
        ArrayList<DeviceView> devices = new ArrayList<>();
        // Rebuilt from the network on every call instead of using the devices field, so the count
        // follows the current selection even before getView has stored it.
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            devices.add(MainApplication.getDevice(deviceId));
        }

        // Check if all Options are available for all devices
        boolean allDisabled = false;
        // Stops at the first device without EXT_STATS; one such device is enough to hide the chart
        // rows for every user except BEVER.
        for (DeviceView device : devices) {
            // If first disabled..return only 2 items
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXT_STATS) &&
                    userLevel != UserLevel.BEVER) {
                allDisabled = true;
                break;
            }
        }

        if (allDisabled) {
            count = 2;
        }

        return count;
    }

    /**
     * Rows have no backing objects; the position is returned boxed as the item and as the id.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSetCount() {
        return 0;
    }

    /**
     * The position doubles as the view type; see getViewTypeCount for why each row needs its own
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void upload() {

    }

    /**
     * Row kinds used by getView's switch to pick the layout and the binding for a position.
     */
    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM
    }

    /**
     * Callback passed to the tag store in fetchData. It forwards stage events to the adapter's
     * listener field only when one is set, and ignores the per-request and per-attempt events.
     */
    private final DownloadManager.Callback dataListener = new DownloadManager.Callback() {
        @Override
        public void onAllDone() {
            if (listener != null) listener.onLoadStarted();
        }

        @Override
        public void onStopped() {
            if (listener != null) listener.onLoadFinished();
        }

        @Override
        public void onFailed(ArrayList<Long> uploadIds) {
            if (listener != null) {
                listener.onSelectionChanged(uploadIds);
            }
        }

        @Override
        public void onStarted() {
            if (listener != null) listener.onLoadFailed();
        }

        @Override
        public void onRequestsSent(DeviceView device, int index) {

        }

        @Override
        public void onAttempt(int index) {

        }
    };

    /**
     * Draws the row at position after syncing the device list with the current network selection.
     * The overview row recomputes energy totals and binds its export icons to those values; the
     * chart row rebuilds the spinner, both charts and its export icons for graphType; headers set
     * their text only when first inflated. All values come from what the tag store has already
     * cached on each DeviceView, so rows show N/A or zeros until a fetch has completed.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // Built fresh on every call; it also replaces the devices field below, so fetchData later
        // requests data for the selection the list last drew.
        ArrayList<DeviceView> selectedDevices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            selectedDevices.add(MainApplication.getDevice(deviceId));
        }

        // ArrayList.equals compares element by element in order, so a reordered selection also
        // counts as a change and triggers clearValues.
        if (devices == null || !devices.equals(selectedDevices)) {
            // Get all the data values
            clearValues();
        }

        devices = selectedDevices;

        // Handle Viewcaching here..
        switch (items[position]) {
            case OVERVIEW_ITEM:
                // Inflated only when the list offers no recycled view; because each position has
                // its own view type, a recycled view reaching this case already uses the overview
                // layout.
                if (view == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
                }

                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.item_layout);
                // Tapping the overview area runs updateKwhTotal, which writes each device's total
                // kWh into its status texts regardless of which chart is selected.
                layout.setOnClickListener(v -> refreshTotalKwh(v));

                // Comparison wattage per device, 400 W unless the text field holds another
                // integer; each device is assumed to draw it for its whole uptime.
                int kwhCompare = 400;
                EditText statKwhCompareValue = (EditText) view.findViewById(R.id.stat_kwh_compare_edit);
                try {
                    // A blank or non-integer entry throws NumberFormatException; the field is
                    // reset to 400 and a toast is shown, so the next redraw parses 400. Negative
                    // integers parse and are used as they are.
                    kwhCompare = Integer.parseInt(statKwhCompareValue.getText().toString());
                } catch (NumberFormatException nfe) {
                    statKwhCompareValue.setText("400");
                    nfe.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                    kwhCompare = 400;
                }

                final ImageView statPowerImg = (ImageView) view.findViewById(R.id.stat_watt_image);
                final ImageView statUptimeImg = (ImageView) view.findViewById(R.id.stat_uptime_image);
                final ImageView statKwhReductionImg = (ImageView) view.findViewById(R.id.stat_kwh_reduction_image);
                final ImageView statC02ReductionImg = (ImageView) view.findViewById(R.id.stat_c02_reduction_image);
                final ImageView statMoneyReductionImg = (ImageView) view.findViewById(R.id.stat_money_reduction_image);
                final ImageView exportToDisk = (ImageView) view.findViewById(R.id.graph_export_disk);
                // Both export icons are made visible in both branches below; only their click
                // handlers depend on whether all values were found.
                exportToDisk.setVisibility(View.VISIBLE);
                final ImageView exportToEmail = (ImageView) view.findViewById(R.id.graph_export_email);
                exportToEmail.setVisibility(View.VISIBLE);

                statPowerImg.setImageResource(R.drawable.total_kwh);
                statUptimeImg.setImageResource(R.drawable.total_uptime);
                statKwhReductionImg.setImageResource(R.drawable.kwh_reduction);
                statC02ReductionImg.setImageResource(R.drawable.co2_reduction);
                statMoneyReductionImg.setImageResource(R.drawable.money_reduction);

                final TextView statPowerValue = (TextView) view.findViewById(R.id.stat_watt_value);
                final TextView statUptimeValue = (TextView) view.findViewById(R.id.stat_uptime_value);
                final TextView statKwhValue = (TextView) view.findViewById(R.id.stat_kwh_value);
                final TextView statKwhReductionValue = (TextView) view.findViewById(R.id.stat_kwh_reduction_value);
                final TextView statC02ReductionValue = (TextView) view.findViewById(R.id.stat_c02_reduction_value);
                final TextView statMoneyReductionValue = (TextView) view.findViewById(R.id.stat_money_reduction_value);

                // Get values here..
                boolean allValuesFound = true;

                // Running sums over all devices: kWh used, uptime in hours, kWh at full rated
                // power for the same time, and kWh at the comparison wattage for the same time.
                double totalPowerKwh = 0.0;
                double totalUptimeHrs = 0.0;
                double totalKwhNotLeds = 0.0;
                double totalKwhCompare = 0.0;

                // A device with any missing value stops the loop and turns the whole overview into
                // N/A; the sums already collected from earlier devices are not shown either.
                for (DeviceView device : devices) {
                    long totalUptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                    long maxPowerOutput = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                    long totalOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                    // Long.MAX_VALUE is what getParamValue yields for a parameter the tag store
                    // has not read; every value check in this class compares against it.
                    if (totalOutputPerc == Long.MAX_VALUE ||
                            totalUptime == Long.MAX_VALUE ||
                            maxPowerOutput == Long.MAX_VALUE) {
                        allValuesFound = false;
                        break;
                    }

                    // Power is modelled as linear between 2 W at 0 % output and the rated maximum
                    // at 100 % output.
                    long minOutputPower = 2;    // watt
                    // Example: a 50 % average on a 102 W device gives 50 * (102 - 2) / 100 + 2 =
                    // 52 W.
                    double totalWatt = totalOutputPerc * ((double) maxPowerOutput - minOutputPower) / 100.0 + minOutputPower;

                    double uptimeHours = (double)totalUptime / 60.0;
                    // kWh is watts / 1000 times minutes / 60: 52 W over 600 minutes gives 0.052 *
                    // 10 = 0.52 kWh.
                    double totalKwhForDevice = totalWatt / 1000.0 * totalUptime / 60.0;
                    // Energy the device would have used at 100 % output for the same time: 102 W
                    // for 10 hours is 1.02 kWh.
                    double totalKwhMax = (double) maxPowerOutput / 1000.0 * uptimeHours;
                    // At the default 400 W, 10 hours of uptime gives 4.0 kWh to compare against.
                    double kwhCompareForDevice = (double) kwhCompare / 1000.0 * uptimeHours;

                    totalUptimeHrs += uptimeHours;
                    totalPowerKwh += totalKwhForDevice;
                    totalKwhNotLeds += totalKwhMax;
                    totalKwhCompare += kwhCompareForDevice;
                }

                if (allValuesFound) {
                    // Average power is total kWh over total hours, in watts: 0.52 / 10 * 1000 =
                    // 52.0 W. String.format uses the default locale, so the decimal separator
                    // follows the device settings. With no devices selected both sums stay 0.0 and
                    // the quotient is NaN, which String.format prints as NaN.
                    statPowerValue.setText(String.format("%.1f", totalPowerKwh / totalUptimeHrs * 1000.0) + " W");
                    statUptimeValue.setText(String.format("%.1f", totalUptimeHrs) + " h");
                    statKwhValue.setText("= " + " " + String.format("%.1f", totalPowerKwh) + " kWh");

                    // Calculate kwh percentage according to above values..
                    long percentage;
                    // Saving from dimming against full rated power, guarded against a zero
                    // baseline such as when every uptime is zero. Example: (1.02 - 0.52) / 1.02 *
                    // 100 = 49.0, truncated to 49. This value is not shown on the row; it only
                    // reaches the export handlers.
                    if (totalKwhNotLeds == 0.0) {
                        percentage = 0;
                    } else {
                        percentage = (long) ((totalKwhNotLeds - totalPowerKwh) / totalKwhNotLeds * 100.0);
                    }

                    long percentageFromCompare;
                    // Saving against the comparison wattage, also guarded against zero: (4.0 -
                    // 0.52) / 4.0 * 100 = 87.0, so 87 % is shown.
                    if (totalKwhCompare == 0.0) {
                        percentageFromCompare = 0;
                    } else {
                        percentageFromCompare = (long) ((totalKwhCompare - totalPowerKwh) / totalKwhCompare * 100.0);
                    }

                    // The displayed saving is clamped to 0..100; devices drawing more than the
                    // comparison wattage would otherwise produce a negative figure.
                    if (percentageFromCompare < 0) {
                        statKwhReductionValue.setText("0" + " %");
                    } else if (percentageFromCompare > 100) {
                        statKwhReductionValue.setText("100" + " %");
                    } else {
                        statKwhReductionValue.setText(percentageFromCompare + " %");
                    }

                    // Calculate difference from the compared consumption..
                    double differentKwh = totalKwhCompare - totalPowerKwh;

                    // Update texts
                    if (differentKwh < 0.0) {
                        // A negative difference shows zero savings, and a difference above ten
                        // million kWh shows a fixed text instead of a number.
                        statC02ReductionValue.setText("0" + " kg");
                        statMoneyReductionValue.setText("€" + " 0");
                    } else if (differentKwh > 10000000) {
                        statC02ReductionValue.setText(" A lot of kg");
                        statMoneyReductionValue.setText("A lot of €");
                    } else {
                        // CO2 is 0.689551 kg and money 0.12 euro per kWh of difference, both
                        // truncated: 3.48 kWh gives (long) 2.3996 = 2 kg and (long) 0.4176 = 0
                        // euro.
                        statC02ReductionValue.setText((long) (0.689551 * differentKwh) + " kg");
                        statMoneyReductionValue.setText("€ " + (long) (0.12 * differentKwh));
                    }

                    // Copied into final locals so the click handlers keep the values of this draw:
                    // t1 is the saving against full power, t2 the kWh saved against full power, t3
                    // the comparison wattage, t4 the saving against it and t5 the kWh difference
                    // to it.
                    final double totY = totalPowerKwh;
                    final double totX = totalUptimeHrs;
                    final long t1 = percentage;
                    final double t2 = totalKwhNotLeds - totalPowerKwh;
                    final int t3 = kwhCompare;
                    final long t4 = percentageFromCompare;
                    final double t5 = differentKwh;

                    // The disk icon gets a TxBufferProcessor built from this adapter, the selected
                    // devices and the same seven values the email handler receives.
                    exportToDisk.setOnClickListener(new TxBufferProcessor(StatsAdapter.this, selectedDevices, totY, totX, t1, t2, t3, t4, t5));
                    // The email icon writes the overview CSV and opens a share chooser for it; see
                    // sendGraphEmail.
                    exportToEmail.setOnClickListener(v -> sendGraphEmail(selectedDevices, totY, totX, t1, t2, t3, t4, t5, v));
                } else {
                    // Defaults..
                    statPowerValue.setText("N/A");
                    statUptimeValue.setText("N/A");
                    statKwhReductionValue.setText("N/A");
                    statC02ReductionValue.setText("N/A");
                    statMoneyReductionValue.setText("N/A");

                    // With any value missing, both export icons only show a toast asking the user
                    // to fetch data first.
                    exportToDisk.setOnClickListener(v -> warnOverviewDiskMissing(v));
                    exportToEmail.setOnClickListener(v -> warnOverviewEmailMissing(v));
                }

                break;

            case GRAPH_ITEM:
                // Inflated only without a recycled view; a recycled view at this position already
                // has the chart layout.
                if (view == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
                }

                // Set showbutton
                Button showGraphButton = (Button) view.findViewById(R.id.item_graph_show);
                // The show button writes the selected chart's per-device summary into each
                // device's status texts; see onGraphShowClick.
                showGraphButton.setOnClickListener(v -> onGraphShowClick(v));

                RelativeLayout mapLayout = (RelativeLayout) view.findViewById(R.id.item_graph_layout);
                // Both chart containers are emptied before any chart is added, so a recycled row
                // never keeps the charts of a previous graph type. The kWh and PIR types fill only
                // the second container and leave the first empty.
                mapLayout.removeAllViews();
                RelativeLayout secondLayout = (RelativeLayout) view.findViewById(R.id.item_graph2_layout);
                secondLayout.removeAllViews();

                final ImageView exportToDisk2 = (ImageView) view.findViewById(R.id.graph_export_disk);
                exportToDisk2.setVisibility(View.VISIBLE);
                final ImageView exportToEmail2 = (ImageView) view.findViewById(R.id.graph_export_email);
                exportToEmail2.setVisibility(View.VISIBLE);

                // Create spinner to select the different graph types...
                Spinner spinner = (Spinner) view.findViewById(R.id.graph_spinner);
                // Entry order must match the graphType numbers used throughout this class, because
                // the selected spinner position is stored as graphType unchanged.
                String[] typesList = new String[] {
                        "kWh (Total)",
                        "kWh (Startup)",
                        "Output % (Total)",
                        "Output % (Startup)",
                        "Light Level (Total)",
                        "Light Level (Startup)",
                        "Temperature  (Total)",
                        "Temperature  (Startup)",
                        "PIR Detections  (Total)",
                        "PIR Detections  (Startup)",
                };

                // A new spinner adapter is created on every draw, which resets the spinner to its
                // first entry.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_layout, typesList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                // The fresh adapter already sits at position 0, so only a nonzero type needs to be
                // selected again.
                if (graphType != 0) {
                    spinner.setSelection(graphType);
                }
                // Spinners also report the initial and programmatic selection; the position check
                // keeps that report from causing another redraw. A real change stores the new type
                // and redraws all rows so the charts rebuild, but starts no fetch, so the new
                // chart shows whatever is already cached until fetchData runs.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position != graphType) {
                            graphType = position;
                            StatsAdapter.this.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Cleared when a value is missing for any device
                boolean allValuesAvailable = true;
                // Filled by the branch for the current graph type; chartData drives the per-device
                // chart and totalChartData the bucket chart.
                ChartData chartData = null;
                ChartData totalChartData = null;

                // Setup colors..
                final int[] colors = activity.getResources().getIntArray(R.array.colorsForItems);

                // One label (the device id) and one single-value series per device, in device
                // order; the CSV writer relies on index i pairing a label with its series.
                ArrayList<String> xAxisLabels = new ArrayList<>();
                ArrayList<ChartSeries> columnData = new ArrayList<>();

                // One series per bucket, each holding one value per device in device order; the
                // CSV writer reads device i in bucket j as
                // columnDataBucketed.get(j).values.get(i).
                ArrayList<String> xAxisLabelsBucketed = new ArrayList<>();
                ArrayList<ChartSeries> columnDataBucketed = new ArrayList<>();

                // Get data that is needed on this device
                if (graphType == 0) {
                    // Total kWh chart: one column per device, no bucket chart.
                    int cntColor = 0;

                    for (DeviceView device : devices) {
                        long maxPowerOutput = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                        long totalUptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        long totalOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        boolean dataFound = false;
                        long kwhConsumed = 0;

                        // dataFound is set here when any of the three values is missing; it then
                        // clears allValuesAvailable and forces this device's column to 0.
                        if (totalOutputPerc == Long.MAX_VALUE ||
                                maxPowerOutput == Long.MAX_VALUE ||
                                totalUptime == Long.MAX_VALUE) {
                            dataFound = true;
                        } else {
                            // Calculate total kwh consumed
                            long minOutputPower = 2;
                            // The column is truncated to whole kWh: 52 W for 600 minutes gives
                            // 0.52 kWh, which becomes 0, so a device below 1 kWh shows no visible
                            // column.
                            double totalWatt = totalOutputPerc * (maxPowerOutput - minOutputPower) / 100.0 + minOutputPower;

                            kwhConsumed = (long)(totalWatt * totalUptime / 60.0 / 1000.0);
                        }

                        if (dataFound) {
                            allValuesAvailable = false;
                            kwhConsumed = 0;
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);
                        series.values.add(kwhConsumed);

                        // The column label is the device id as text; the CSV export parses it back
                        // with Long.parseLong to look the device up again.
                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        // Moves to the next color and wraps to the first after the last entry of
                        // the array.
                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "Power Consumption (KwH)";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView chartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    // Only the second container is filled for kWh charts.
                    secondLayout.addView(chartView);
                }

                // Same as type 0 but with the since-startup uptime and average output, so each
                // column covers only the time since the device last started.
                if (graphType == 1) {
                    int cntColor = 0;

                    for (DeviceView device : devices) {
                        long maxPowerOutput = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                        long totalUptime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        long totalOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                        boolean dataFound = false;
                        long kwhConsumed = 0;

                        if (totalOutputPerc == Long.MAX_VALUE ||
                                maxPowerOutput == Long.MAX_VALUE ||
                                totalUptime == Long.MAX_VALUE) {
                            dataFound = true;
                        } else {
                            // Calculate total kwh consumed
                            long minOutputPower = 2;
                            // Example: (102 - 2) * 50 / 100.0 + 2 = 52 W; over 120 minutes that is
                            // 52 * 120 / 60 / 1000 = 0.104 kWh, truncated to 0.
                            double totalWatt = (maxPowerOutput - minOutputPower) * totalOutputPerc / 100.0 + minOutputPower;

                            kwhConsumed = (long)(totalWatt * totalUptime / 60.0 / 1000.0);
                        }

                        if (dataFound) {
                            allValuesAvailable = false;
                            kwhConsumed = 0;
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);
                        series.values.add(kwhConsumed);

                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "Power Consumption (KwH)";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView columnChartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    secondLayout.addView(columnChartView);
                }


                // Output-percentage chart: twelve bucket series, one per output band, are created
                // before any device is visited so each device can add its value to every band.
                if (graphType == 2) {
                    for (int i = 0; i < 12; i++) {
                        columnDataBucketed.add(new ChartSeries());
                    }

                    int cntColor = 0;

                    for (DeviceView device : devices) {
                        // Total uptime in minutes divides every bucket of this device.
                        long totalUptimeTotal = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

                        // Missing or zero uptime marks the whole device as without data from the
                        // start, so the division below never divides by zero.
                        boolean dataFound = totalUptimeTotal == Long.MAX_VALUE || totalUptimeTotal == 0;

                        // Create data series for this device here...
                        for (int i = 0; i < 12; i++) {
                            long bucketValue = 0;

                            // Bucket index i selects the counter in the same order as the labels
                            // added later (0, 1-10 up to 100).
                            if (i == 0) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
                            if (i == 1) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                            if (i == 2) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                            if (i == 3) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                            if (i == 4) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                            if (i == 5) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                            if (i == 6) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                            if (i == 7) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                            if (i == 8) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                            if (i == 9) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                            if (i == 10) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                            if (i == 11) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

                            long percentageForBucket = 0;
                            // Once any bucket is missing, dataFound stays set and every later
                            // bucket of this device becomes 0, while earlier buckets keep their
                            // values: if bucket 3 is missing, buckets 0 to 2 are real and 3 to 11
                            // are zero.
                            if (bucketValue == Long.MAX_VALUE || dataFound) {
                                percentageForBucket = 0;
                                allValuesAvailable = false;
                                dataFound = true;
                            } else {
                                // Minutes in the band as a share of uptime, truncated: 90 of 600
                                // minutes gives 15 %.
                                percentageForBucket = (long)(((double)bucketValue / (double)totalUptimeTotal) * 100.0);
                            }

                            // Capped at 100 in case a band counter exceeds the uptime it is
                            // divided by.
                            if (percentageForBucket > 100) percentageForBucket = 100;

                            // Bucket i receives this device's color and value, so within each
                            // bucket the devices appear in device order with the same colors as in
                            // the per-device chart.
                            columnDataBucketed.get(i).colors.add(colors[cntColor]);
                            columnDataBucketed.get(i).values.add(percentageForBucket);
                        }

                        long averageOutputPercentage = 0;
                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);

                        // Get average percentage as well
                        {
                            // The per-device chart shows the average output; a missing average is
                            // drawn as 0 and, unlike a missing bucket, leaves allValuesAvailable
                            // unchanged.
                            averageOutputPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                            if (averageOutputPercentage == Long.MAX_VALUE) {
                                averageOutputPercentage = 0;
                            }
                        }

                        series.values.add(averageOutputPercentage);

                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "Average Output (%)";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView columnChartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    // Per-device averages go to the second container; the bucket chart is added to
                    // the first one below.
                    secondLayout.addView(columnChartView);

                    // Config Graph 2 here
                    totalChartData = new ChartData();

                    totalChartData.xAxisName = "Output (%)";
                    totalChartData.yAxisName = "Percentage of Total Time (%)";

                    // Twelve labels, one for each bucket series created above, in the same order
                    // as the counters are read.
                    xAxisLabelsBucketed.add("0");
                    xAxisLabelsBucketed.add("1-10");
                    xAxisLabelsBucketed.add("10-20");
                    xAxisLabelsBucketed.add("20-30");
                    xAxisLabelsBucketed.add("30-40");
                    xAxisLabelsBucketed.add("40-50");
                    xAxisLabelsBucketed.add("50-60");
                    xAxisLabelsBucketed.add("60-70");
                    xAxisLabelsBucketed.add("70-80");
                    xAxisLabelsBucketed.add("80-90");
                    xAxisLabelsBucketed.add("90-100");
                    xAxisLabelsBucketed.add("100");

                    totalChartData.labels = xAxisLabelsBucketed;
                    totalChartData.series = columnDataBucketed;

                    // Create chart
                    ColumnChartView columnChartViewBucketed = ColumnChartFactory.createChart(activity, totalChartData);

                    // Delete all views from layout if they are there
                    mapLayout.removeAllViews();

                    mapLayout.addView(columnChartViewBucketed);
                }


                // Same as type 2 but every band counter, the divisor and the average are since
                // startup.
                if (graphType == 3) {
                    for (int i = 0; i < 12; i++) {
                        columnDataBucketed.add(new ChartSeries());
                    }

                    int cntColor = 0;
                    for (DeviceView device : devices) {
                        // Since-startup uptime divides each bucket; missing or zero uptime zeroes
                        // every bucket of this device.
                        long totalUptimeTotal = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean dataFound = totalUptimeTotal == Long.MAX_VALUE || totalUptimeTotal == 0;

                        // Create data series for this device here...
                        for (int i = 0; i < 12; i++) {
                            long bucketValue = 0;

                            if (i == 0) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
                            if (i == 1) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                            if (i == 2) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                            if (i == 3) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                            if (i == 4) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                            if (i == 5) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                            if (i == 6) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                            if (i == 7) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                            if (i == 8) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                            if (i == 9) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                            if (i == 10) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                            if (i == 11) bucketValue = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

                            long percentageForBucket = 0;
                            if (bucketValue == Long.MAX_VALUE || dataFound) {
                                percentageForBucket = 0;
                                allValuesAvailable = false;
                                dataFound = true;
                            } else {
                                percentageForBucket = (long)(((double)bucketValue / (double)totalUptimeTotal) * 100.0);
                            }

                            if (percentageForBucket > 100) percentageForBucket = 100;

                            columnDataBucketed.get(i).colors.add(colors[cntColor]);
                            columnDataBucketed.get(i).values.add(percentageForBucket);
                        }

                        long averageOutputPercentage = 0;
                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);

                        // Get average percentage as well
                        {
                            // The since-startup average output becomes the per-device column; a
                            // missing value is drawn as 0.
                            averageOutputPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                            if (averageOutputPercentage == Long.MAX_VALUE) {
                                averageOutputPercentage = 0;
                            }
                        }

                        series.values.add(averageOutputPercentage);
                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "Average Output (%)";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView columnChartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    secondLayout.addView(columnChartView);

                    // Config Graph 2 here
                    totalChartData = new ChartData();

                    totalChartData.xAxisName = "Output (%)";
                    totalChartData.yAxisName = "Percentage of Time Since Startup (%)";

                    xAxisLabelsBucketed.add("0");
                    xAxisLabelsBucketed.add("1-10");
                    xAxisLabelsBucketed.add("10-20");
                    xAxisLabelsBucketed.add("20-30");
                    xAxisLabelsBucketed.add("30-40");
                    xAxisLabelsBucketed.add("40-50");
                    xAxisLabelsBucketed.add("50-60");
                    xAxisLabelsBucketed.add("60-70");
                    xAxisLabelsBucketed.add("70-80");
                    xAxisLabelsBucketed.add("80-90");
                    xAxisLabelsBucketed.add("90-100");
                    xAxisLabelsBucketed.add("100");

                    totalChartData.labels = xAxisLabelsBucketed;
                    totalChartData.series = columnDataBucketed;

                    // Create chart
                    ColumnChartView columnChartViewBucketed = ColumnChartFactory.createChart(activity, totalChartData);

                    // Delete all views from layout if they are there
                    mapLayout.removeAllViews();

                    mapLayout.addView(columnChartViewBucketed);
                }


                // Light chart with thirteen ADC band buckets; the per-device column is the average
                // light level converted through DeviceUtils.getPercent.
                if (graphType == 4) {
                    for (int i = 0; i < 13; i++) {
                        columnDataBucketed.add(new ChartSeries());
                    }

                    int cntColor = 0;
                    for (DeviceView device : devices) {
                        // Total uptime divides each of the thirteen bands, with the same zero and
                        // missing handling as the output chart.
                        long totalUptimeTotal = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

                        boolean dataFound = totalUptimeTotal == Long.MAX_VALUE || totalUptimeTotal == 0;

                        // Create data series for this device here...
                        for (int i = 0; i < 13; i++) {
                            long bucketValue = 0;

                            if (i == 0) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
                            if (i == 1) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
                            if (i == 2) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
                            if (i == 3) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
                            if (i == 4) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
                            if (i == 5) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
                            if (i == 6) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
                            if (i == 7) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
                            if (i == 8) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
                            if (i == 9) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
                            if (i == 10) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
                            if (i == 11) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
                            if (i == 12) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);

                            long percentageForBucket = 0;
                            if (bucketValue == Long.MAX_VALUE || dataFound) {
                                percentageForBucket = 0;
                                allValuesAvailable = false;
                                dataFound = true;
                            } else {
                                percentageForBucket = (long)(((double)bucketValue / (double)totalUptimeTotal) * 100.0);
                            }

                            if (percentageForBucket > 100) percentageForBucket = 100;

                            columnDataBucketed.get(i).colors.add(colors[cntColor]);
                            columnDataBucketed.get(i).values.add(percentageForBucket);
                        }

                        long averageLightPercentage = 0;
                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);

                        // Get average light level as well
                        {
                            // A missing average light level is drawn as 0 without clearing
                            // allValuesAvailable; a read value is passed through
                            // DeviceUtils.getPercent first.
                            long lightValue = device.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

                            if (lightValue == Long.MAX_VALUE) {
                                averageLightPercentage = 0;
                            } else {
                                averageLightPercentage = DeviceUtils.getPercent(lightValue);
                            }
                        }

                        series.values.add(averageLightPercentage);
                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "Average Light";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView columnChartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    secondLayout.addView(columnChartView);

                    // Config Graph 2 here
                    totalChartData = new ChartData();

                    totalChartData.xAxisName = "Light level";
                    totalChartData.yAxisName = "Percentage of Total Time (%)";

                    // Thirteen labels, one per band counter requested in fetchData and read in the
                    // loop above, in the same order.
                    xAxisLabelsBucketed.add("0-100");
                    xAxisLabelsBucketed.add("100-150");
                    xAxisLabelsBucketed.add("150-200");
                    xAxisLabelsBucketed.add("200-250");
                    xAxisLabelsBucketed.add("250-300");
                    xAxisLabelsBucketed.add("300-350");
                    xAxisLabelsBucketed.add("350-400");
                    xAxisLabelsBucketed.add("400-500");
                    xAxisLabelsBucketed.add("500-750");
                    xAxisLabelsBucketed.add("750-1000");
                    xAxisLabelsBucketed.add("1000-2500");
                    xAxisLabelsBucketed.add("2500-5000");
                    xAxisLabelsBucketed.add("5000+");

                    totalChartData.labels = xAxisLabelsBucketed;
                    totalChartData.series = columnDataBucketed;

                    // Create chart
                    ColumnChartView columnChartViewBucketed = ColumnChartFactory.createChart(activity, totalChartData);

                    // Delete all views from layout if they are there
                    mapLayout.removeAllViews();

                    mapLayout.addView(columnChartViewBucketed);
                }


                // Same as type 4 but with since-startup band counters, divisor and average.
                if (graphType == 5) {
                    for (int i = 0; i < 13; i++) {
                        columnDataBucketed.add(new ChartSeries());
                    }

                    int cntColor = 0;
                    for (DeviceView device : devices) {
                        long totalUptimeTotal = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean dataFound = totalUptimeTotal == Long.MAX_VALUE || totalUptimeTotal == 0;

                        // Create data series for this device here...
                        for (int i = 0; i < 13; i++) {
                            long bucketValue = 0;

                            if (i == 0) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
                            if (i == 1) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
                            if (i == 2) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
                            if (i == 3) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
                            if (i == 4) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
                            if (i == 5) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
                            if (i == 6) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
                            if (i == 7) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
                            if (i == 8) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
                            if (i == 9) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
                            if (i == 10) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
                            if (i == 11) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
                            if (i == 12) bucketValue = device.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);

                            long percentageForBucket = 0;
                            if (bucketValue == Long.MAX_VALUE || dataFound) {
                                percentageForBucket = 0;
                                allValuesAvailable = false;
                                dataFound = true;
                            } else {
                                percentageForBucket = (long)(((double)bucketValue / (double)totalUptimeTotal) * 100.0);
                            }

                            if (percentageForBucket > 100) percentageForBucket = 100;

                            columnDataBucketed.get(i).colors.add(colors[cntColor]);
                            columnDataBucketed.get(i).values.add(percentageForBucket);
                        }

                        long averageLightPercentage = 0;
                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);

                        // Get average light level as well
                        {
                            // The since-startup average light level, converted the same way as the
                            // total; a missing value is drawn as 0.
                            long lightValue = device.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

                            if (lightValue == Long.MAX_VALUE) {
                                averageLightPercentage = 0;
                            } else {
                                averageLightPercentage = DeviceUtils.getPercent(lightValue);
                            }
                        }

                        series.values.add(averageLightPercentage);
                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "Average Light";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView columnChartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    secondLayout.addView(columnChartView);

                    // Config Graph 2 here
                    totalChartData = new ChartData();

                    totalChartData.xAxisName = "Light level";
                    totalChartData.yAxisName = "Percentage of Time Since Startup (%)";

                    xAxisLabelsBucketed.add("0-100");
                    xAxisLabelsBucketed.add("100-150");
                    xAxisLabelsBucketed.add("150-200");
                    xAxisLabelsBucketed.add("200-250");
                    xAxisLabelsBucketed.add("250-300");
                    xAxisLabelsBucketed.add("300-350");
                    xAxisLabelsBucketed.add("350-400");
                    xAxisLabelsBucketed.add("400-500");
                    xAxisLabelsBucketed.add("500-750");
                    xAxisLabelsBucketed.add("750-1000");
                    xAxisLabelsBucketed.add("1000-2500");
                    xAxisLabelsBucketed.add("2500-5000");
                    xAxisLabelsBucketed.add("5000+");

                    totalChartData.labels = xAxisLabelsBucketed;
                    totalChartData.series = columnDataBucketed;

                    // Create chart
                    ColumnChartView columnChartViewBucketed = ColumnChartFactory.createChart(activity, totalChartData);

                    // Delete all views from layout if they are there
                    mapLayout.removeAllViews();

                    mapLayout.addView(columnChartViewBucketed);
                }


                // Temperature chart with fifteen band buckets, from the band below -30 up to the
                // band above 100 as the labels below name them.
                if (graphType == 6) {
                    for (int i = 0; i < 15; i++) {
                        columnDataBucketed.add(new ChartSeries());
                    }

                    int cntColor = 0;
                    for (DeviceView device : devices) {
                        // Total uptime divides each of the fifteen bands.
                        long totalUptimeTotal = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

                        boolean dataFound = totalUptimeTotal == Long.MAX_VALUE || totalUptimeTotal == 0;

                        // Create data series for this device here...
                        for (int i = 0; i < 15; i++) {
                            long bucketValue = 0;

                            if (i == 0) bucketValue = device.getParamValue(StatKey.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
                            if (i == 1) bucketValue = device.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
                            if (i == 2) bucketValue = device.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
                            if (i == 3) bucketValue = device.getParamValue(StatKey.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
                            if (i == 4) bucketValue = device.getParamValue(StatKey.STAT_TEMP_0_10_TOTAL_TIME_MIN);
                            if (i == 5) bucketValue = device.getParamValue(StatKey.STAT_TEMP_10_20_TOTAL_TIME_MIN);
                            if (i == 6) bucketValue = device.getParamValue(StatKey.STAT_TEMP_20_30_TOTAL_TIME_MIN);
                            if (i == 7) bucketValue = device.getParamValue(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
                            if (i == 8) bucketValue = device.getParamValue(StatKey.STAT_TEMP_40_50_TOTAL_TIME_MIN);
                            if (i == 9) bucketValue = device.getParamValue(StatKey.STAT_TEMP_50_60_TOTAL_TIME_MIN);
                            if (i == 10) bucketValue = device.getParamValue(StatKey.STAT_TEMP_60_70_TOTAL_TIME_MIN);
                            if (i == 11) bucketValue = device.getParamValue(StatKey.STAT_TEMP_70_80_TOTAL_TIME_MIN);
                            if (i == 12) bucketValue = device.getParamValue(StatKey.STAT_TEMP_80_90_TOTAL_TIME_MIN);
                            if (i == 13) bucketValue = device.getParamValue(StatKey.STAT_TEMP_90_100_TOTAL_TIME_MIN);
                            if (i == 14) bucketValue = device.getParamValue(StatKey.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);


                            long percentageForBucket = 0;
                            if (bucketValue == Long.MAX_VALUE || dataFound) {
                                percentageForBucket = 0;
                                allValuesAvailable = false;
                                dataFound = true;
                            } else {
                                percentageForBucket = (long)(((double)bucketValue / (double)totalUptimeTotal) * 100.0);
                            }

                            if (percentageForBucket > 100) percentageForBucket = 100;

                            columnDataBucketed.get(i).colors.add(colors[cntColor]);
                            columnDataBucketed.get(i).values.add(percentageForBucket);
                        }

                        long averageTemperature = 0;
                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);

                        // Get average temperature as well
                        {
                            // CURR_LLTEMP_AVAILABLE picks the average: 1 selects the LLTEMP
                            // statistic and any other read value the LCTEMP one; when the flag
                            // itself is missing the average counts as missing.
                            long rawTemperatureAvailable = device.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE);

                            if (rawTemperatureAvailable == Long.MAX_VALUE) {
                                averageTemperature = Long.MAX_VALUE;
                            } else {
                                if (device.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == 1) {
                                    averageTemperature = device.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
                                } else {
                                    averageTemperature = device.getParamValue(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);

                                }
                            }

                            // A missing average is drawn as 0. Otherwise the raw value is taken as
                            // a signed byte: 200 becomes 200 - 256 = -56, 128 becomes -128, and 0
                            // to 127 stay as they are.
                            if (averageTemperature == Long.MAX_VALUE) {
                                averageTemperature = 0;
                            } else {
                                // Convert to signed byte
                                if (averageTemperature > 127) {
                                    averageTemperature -= 256;
                                }
                            }
                        }

                        series.values.add(averageTemperature);

                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "Average Temperature (Celcius)";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView columnChartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    secondLayout.addView(columnChartView);

                    // Config Graph 2 here
                    totalChartData = new ChartData();

                    totalChartData.xAxisName = "Temperature (Celcius)";
                    totalChartData.yAxisName = "Percentage of Total Time (%)";

                    // Fifteen labels, matching the fifteen band counters in order.
                    xAxisLabelsBucketed.add("-30-");
                    xAxisLabelsBucketed.add("-30 - -20");
                    xAxisLabelsBucketed.add("-20 - -10");
                    xAxisLabelsBucketed.add("-10 - 0");
                    xAxisLabelsBucketed.add("0 - 10");
                    xAxisLabelsBucketed.add("10 - 20");
                    xAxisLabelsBucketed.add("20 - 30");
                    xAxisLabelsBucketed.add("30 - 40");
                    xAxisLabelsBucketed.add("40 - 50");
                    xAxisLabelsBucketed.add("50 - 60");
                    xAxisLabelsBucketed.add("60 - 70");
                    xAxisLabelsBucketed.add("70 - 80");
                    xAxisLabelsBucketed.add("80 - 90");
                    xAxisLabelsBucketed.add("90 - 100");
                    xAxisLabelsBucketed.add("100+");

                    totalChartData.labels = xAxisLabelsBucketed;
                    totalChartData.series = columnDataBucketed;

                    // Create chart
                    ColumnChartView columnChartViewBucketed = ColumnChartFactory.createChart(activity, totalChartData);

                    // Delete all views from layout if they are there
                    mapLayout.removeAllViews();

                    mapLayout.addView(columnChartViewBucketed);
                }


                // Same as type 6 but with since-startup band counters, divisor and averages.
                if (graphType == 7) {
                    for (int i = 0; i < 15; i++) {
                        columnDataBucketed.add(new ChartSeries());
                    }

                    int cntColor = 0;
                    for (DeviceView device : devices) {
                        long totalUptimeTotal = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean dataFound = totalUptimeTotal == Long.MAX_VALUE || totalUptimeTotal == 0;

                        // Create data series for this device here...
                        for (int i = 0; i < 15; i++) {
                            long bucketValue = 0;

                            if (i == 0) bucketValue = device.getParamValue(StatKey.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
                            if (i == 1) bucketValue = device.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
                            if (i == 2) bucketValue = device.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
                            if (i == 3) bucketValue = device.getParamValue(StatKey.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
                            if (i == 4) bucketValue = device.getParamValue(StatKey.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
                            if (i == 5) bucketValue = device.getParamValue(StatKey.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
                            if (i == 6) bucketValue = device.getParamValue(StatKey.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
                            if (i == 7) bucketValue = device.getParamValue(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
                            if (i == 8) bucketValue = device.getParamValue(StatKey.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
                            if (i == 9) bucketValue = device.getParamValue(StatKey.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
                            if (i == 10) bucketValue = device.getParamValue(StatKey.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
                            if (i == 11) bucketValue = device.getParamValue(StatKey.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
                            if (i == 12) bucketValue = device.getParamValue(StatKey.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
                            if (i == 13) bucketValue = device.getParamValue(StatKey.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
                            if (i == 14) bucketValue = device.getParamValue(StatKey.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);


                            long percentageForBucket = 0;
                            if (bucketValue == Long.MAX_VALUE || dataFound) {
                                percentageForBucket = 0;
                                allValuesAvailable = false;
                                dataFound = true;
                            } else {
                                percentageForBucket = (long)(((double)bucketValue / (double)totalUptimeTotal) * 100.0);
                            }

                            if (percentageForBucket > 100) percentageForBucket = 100;

                            columnDataBucketed.get(i).colors.add(colors[cntColor]);
                            columnDataBucketed.get(i).values.add(percentageForBucket);
                        }

                        long averageTemperature = 0;
                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);

                        // Get average temperature as well
                        {
                            long rawTemperatureAvailable = device.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE);

                            // The same availability flag chooses between the two since-startup
                            // averages; a missing flag leaves the average missing, drawn as 0.
                            if (rawTemperatureAvailable == Long.MAX_VALUE) {
                                averageTemperature = Long.MAX_VALUE;
                            } else {
                                if (device.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == 1) {
                                    averageTemperature = device.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
                                } else {
                                    averageTemperature = device.getParamValue(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);

                                }
                            }

                            // Missing since-startup averages are drawn as 0; read ones are taken
                            // as a signed byte, so 250 becomes -6.
                            if (averageTemperature == Long.MAX_VALUE) {
                                averageTemperature = 0;
                            } else {
                                // Convert to signed byte
                                if (averageTemperature > 127) {
                                    averageTemperature -= 256;
                                }
                            }
                        }

                        series.values.add(averageTemperature);
                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "Average Temperature (Celcius)";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView columnChartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    secondLayout.addView(columnChartView);

                    // Config Graph 2 here
                    totalChartData = new ChartData();

                    totalChartData.xAxisName = "Temperature (Celcius)";
                    totalChartData.yAxisName = "Percentage of Time Since Startup (%)";

                    xAxisLabelsBucketed.add("-30-");
                    xAxisLabelsBucketed.add("-30 - -20");
                    xAxisLabelsBucketed.add("-20 - -10");
                    xAxisLabelsBucketed.add("-10 - 0");
                    xAxisLabelsBucketed.add("0 - 10");
                    xAxisLabelsBucketed.add("10 - 20");
                    xAxisLabelsBucketed.add("20 - 30");
                    xAxisLabelsBucketed.add("30 - 40");
                    xAxisLabelsBucketed.add("40 - 50");
                    xAxisLabelsBucketed.add("50 - 60");
                    xAxisLabelsBucketed.add("60 - 70");
                    xAxisLabelsBucketed.add("70 - 80");
                    xAxisLabelsBucketed.add("80 - 90");
                    xAxisLabelsBucketed.add("90 - 100");
                    xAxisLabelsBucketed.add("100+");

                    totalChartData.labels = xAxisLabelsBucketed;
                    totalChartData.series = columnDataBucketed;

                    // Create chart
                    ColumnChartView columnChartViewBucketed = ColumnChartFactory.createChart(activity, totalChartData);

                    // Delete all views from layout if they are there
                    mapLayout.removeAllViews();

                    mapLayout.addView(columnChartViewBucketed);
                }


                // PIR chart: one column per device with the detection count and no bucket chart; a
                // missing count is drawn as 0 and marks the chart incomplete.
                if (graphType == 8) {
                    int cntColor = 0;

                    for (DeviceView device : devices) {
                        long totalPirDetections = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

                        boolean dataFound = false;

                        if (totalPirDetections == Long.MAX_VALUE) {
                            dataFound = true;
                            totalPirDetections = 0;
                        }

                        if (dataFound) {
                            allValuesAvailable = false;
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);
                        series.values.add(totalPirDetections);

                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "PIR Detections (x)";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView columnChartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    secondLayout.addView(columnChartView);
                }

                // Since-startup PIR chart, built the same way from the since-startup counter.
                if (graphType == 9) {
                    int cntColor = 0;

                    for (DeviceView device : devices) {
                        long totalPirDetections = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

                        boolean dataFound = false;

                        if (totalPirDetections == Long.MAX_VALUE) {
                            dataFound = true;
                            totalPirDetections = 0;
                        }

                        if (dataFound) {
                            allValuesAvailable = false;
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colors[cntColor]);
                        series.values.add(totalPirDetections);

                        xAxisLabels.add(Long.toString(device.getDeviceId()));
                        columnData.add(series);

                        if (++cntColor >= colors.length) cntColor = 0;
                    }

                    chartData = new ChartData();

                    // Set base config here
                    chartData.xAxisName = "Selected Devices";
                    chartData.yAxisName = "PIR Detections (x)";
                    chartData.labels = xAxisLabels;
                    chartData.series = columnData;

                    // Create chart
                    ColumnChartView columnChartView = ColumnChartFactory.createChart(activity, chartData);

                    // Delete all views from layout if they are there
                    secondLayout.removeAllViews();

                    secondLayout.addView(columnChartView);
                }



                // If at least one data value is not available, do not add options...
                if (allValuesAvailable) {
                    // The export handlers receive the chart lists themselves, so the CSV holds
                    // exactly the numbers drawn. For kWh and PIR types the bucket lists stay
                    // empty.
                    exportToDisk2.setOnClickListener(v -> saveStatsToDisk(selectedDevices, xAxisLabels, columnData, xAxisLabelsBucketed, columnDataBucketed, v));
                    exportToEmail2.setOnClickListener(v -> sendStatsEmail(selectedDevices, xAxisLabels, columnData, xAxisLabelsBucketed, columnDataBucketed, v));
                } else {
                    // Any missing value makes both export icons show a toast instead of writing a
                    // file.
                    exportToDisk2.setOnClickListener(v -> warnGraphDiskMissing(v));
                    exportToEmail2.setOnClickListener(v -> warnGraphEmailMissing(v));
                }

                break;

            case HEADER_ITEM:
            default:
                if (view == null) {
                    // Header text is set only when the header is first inflated; since each
                    // position has its own view type, a recycled header view always belongs to the
                    // same position and already carries its text.
                    view = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);

                    String header = "";
                    // Position 0 heads the overview and position 2 the charts; any other position
                    // reaching this case gets an empty header.
                    if (position == 0) {
                        header = "Overview";
                    } else if (position == 2) {
                        header = "Graphs";
                    }

                    TextView headerText = (TextView) view.findViewById(R.id.lv_item_header);
                    headerText.setText(header);
                }
                break;
        }

        return view;
    }

    /**
     * Overview tap handler; the view argument is not used.
     */
    private void refreshTotalKwh(View v) {
        updateKwhTotal();
    }

    /**
     * Writes each selected device's kWh since startup into its selected, info and status texts,
     * then refreshes the application's listeners and collapses the control panel when the main
     * fragment is found by its tag.
     */
    private void updateKwhSinceStartup() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        // The selection is rebuilt from the network here, so this works on the current selection
        // rather than on the list last drawn.
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;

            long maxPowerWatt = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            long minOutputPower = 2;

            long onTotal = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            final long totalPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            // Any missing input gives N/A in both the selected and the status text.
            if (totalPercentage == Long.MAX_VALUE ||
                    onTotal == Long.MAX_VALUE ||
                    maxPowerWatt == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText("kWh (Since startup):");
            } else {
                // Integer arithmetic: 2 + 100 * 50 / 100 = 52 W, and the division truncates, so 37
                // * 33 / 100 gives 12, not 12.21.
                long totalWatt = (minOutputPower + (maxPowerWatt - minOutputPower) * totalPercentage / 100);

                // Calculate kwh for device and group
                double totalKwh = (double)totalWatt * ((double)onTotal / 60.0);

                // totalKwh holds watt-hours until divided by 1000 here: 52 W for 120 minutes is
                // 104 Wh, shown as 0.1 kWh.
                displayText = String.format("%.1f", totalKwh / 1000.0) + " kWh";
                device.setSelectedText(String.format("%.1f", totalKwh / 1000.0));
                device.setInfoText("kWh (Since startup):");
            }

            // Set display text
            device.setStatusText(displayText);
        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        // The fragment is looked up by tag and may be absent, in which case nothing is collapsed.
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Total-uptime counterpart of updateKwhSinceStartup, also run by tapping the overview area.
     */
    private void updateKwhTotal() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;

            long onTotal = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            final long totalPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            long maxPowerWatt = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            long minOutputPower = 2;

            if (totalPercentage == Long.MAX_VALUE ||
                    onTotal == Long.MAX_VALUE ||
                    maxPowerWatt == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText("kWh (Total):");
            } else {
                // Same integer formula with total uptime: 52 W for 600 minutes gives 31200 Wh over
                // 60, that is 520 Wh, shown as 0.5 kWh.
                long totalWatt = (minOutputPower + (maxPowerWatt - minOutputPower) * totalPercentage / 100);

                // Calculate kwh for device and group
                double totalKwh = (double)totalWatt * ((double)onTotal / 60.0);

                displayText = String.format("%.1f", totalKwh / 1000.0) + " kWh";
                device.setSelectedText(String.format("%.1f", totalKwh / 1000.0));
                device.setInfoText("kWh (Total):");
            }

            // Set display text
            device.setStatusText(displayText);


        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        // Collapses the panel only when the main fragment is attached under that tag.
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Writes each device's since-startup average light level, converted through
     * DeviceUtils.getPercent, into its status texts; the info label comes from a string resource.
     */
    private void updateLightSinceStartup() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;

            long totalValue = device.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);

            if (totalValue == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText(activity.getString(R.string.light_startup));
            } else {
                // The converted value replaces the raw one before it is shown without a unit.
                totalValue = DeviceUtils.getPercent(totalValue);
                displayText = totalValue + "";
                device.setSelectedText(Long.toString(totalValue));
                device.setInfoText(activity.getString(R.string.light_startup));
            }

            // Set display text
            device.setStatusText(displayText);
        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Total counterpart of updateLightSinceStartup, with a literal info label.
     */
    private void updateLightTotal() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;

            long totalValue = device.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);

            if (totalValue == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText("Light (Total):");
            } else {
                totalValue = DeviceUtils.getPercent(totalValue);
                displayText = totalValue + "";
                device.setSelectedText(Long.toString(totalValue));
                device.setInfoText("Light (Total):");
            }

            // Set display text
            device.setStatusText(displayText);
        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Writes each device's since-startup average output as a whole number with a percent sign; the
     * selected text holds the number only.
     */
    private void updateOutputSinceStartup() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;

            long totalValue = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            if (totalValue == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText("Output % (Since startup):");
            } else {
                displayText = totalValue + "" + "%";
                device.setSelectedText(Long.toString(totalValue));
                device.setInfoText("Output % (Since startup):");
            }

            // Set display text
            device.setStatusText(displayText);
        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Total counterpart of updateOutputSinceStartup.
     */
    private void updateOutputTotal() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;

            long totalValue = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            if (totalValue == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText("Output % (Total):");
            } else {
                displayText = totalValue + "" + "%";
                device.setSelectedText(Long.toString(totalValue));
                device.setInfoText("Output % (Total):");
            }

            // Set display text
            device.setStatusText(displayText);
        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Writes each device's since-startup PIR detection count with an x suffix into its status
     * text; the selected text holds the count only.
     */
    private void updatePirSinceStartup() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;

            long totalValue = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

            if (totalValue == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText("PIR detections (Since startup):");
            } else {
                displayText = totalValue + "" + "x";
                device.setSelectedText(Long.toString(totalValue));
                device.setInfoText("PIR detections (Since startup):");
            }

            // Set display text
            device.setStatusText(displayText);
        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Total counterpart of updatePirSinceStartup.
     */
    private void updatePirTotal() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;

            long totalValue = device.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

            if (totalValue == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText("PIR detections (Total):");
            } else {
                displayText = totalValue + "" + "x";
                device.setSelectedText(Long.toString(totalValue));
                device.setInfoText("PIR detections (Total):");
            }

            // Set display text
            device.setStatusText(displayText);
        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Writes each device's since-startup LLTEMP average, passed through DeviceUtils.rawToPercent,
     * with a Celcius suffix into its status text.
     */
    private void updateTempSinceStartup() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;
            long temperature = device.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);

            if (temperature == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText("Temperature (Since startup):");
            } else {
                // The converted value replaces the raw one before display.
                temperature = DeviceUtils.rawToPercent(temperature);

                displayText = temperature + " (Celcius)";
                device.setSelectedText(Long.toString(temperature));
                device.setInfoText("Temperature (Since startup):");
            }

            // Set display text
            device.setStatusText(displayText);
        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Total counterpart of updateTempSinceStartup, reading the total LLTEMP average.
     */
    private void updateTempTotal() {
        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        for (DeviceView device : deviceViewList) {
            String displayText;
            long temperature = device.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);

            if (temperature == Long.MAX_VALUE) {
                displayText = "N/A";
                device.setSelectedText("N/A");
                device.setInfoText("Temperature (Total):");
            } else {
                temperature = DeviceUtils.rawToPercent(temperature);

                displayText = temperature + " (Celcius)";
                device.setSelectedText(Long.toString(temperature));
                device.setInfoText("Temperature (Total):");
            }

            // Set display text
            device.setStatusText(displayText);
        }

        // Notify dataset changed
        MainApplication.notifyListenersRefresh();

        // Collapse panel when done...
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Runs the update method matching graphType; it acts on the values already cached, and a
     * graphType outside 0 to 9 does nothing.
     */
    private void onGraphShowClick(View v) {
        // Show different graph data...
        if (graphType == 0) {   // Power consumption total
            updateKwhTotal();
        }

        if (graphType == 1) {  // Power consumption since startup
            updateKwhSinceStartup();
        }

        if (graphType == 2) {  // Output percentage total
            updateOutputTotal();
        }

        if (graphType == 3) {   // Output percentage since startup
            updateOutputSinceStartup();
        }

        if (graphType == 4) {   // Light level total
            updateLightTotal();
        }

        if (graphType == 5) {   // Light level since startup
            updateLightSinceStartup();
        }

        if (graphType == 6) {   // Temperature (Total)
            updateTempTotal();
        }

        if (graphType == 7) {   // Temperature (Since startup)
            updateTempSinceStartup();
        }

        if (graphType == 8) {   // PIR detections (Total)
            updatePirTotal();
        }

        if (graphType == 9) {   // PIR detections (Since startup)
            updatePirSinceStartup();
        }
    }

    /**
     * The four warn handlers show the same toast text; which icon was tapped makes no difference
     * to the message.
     */
    private void warnGraphDiskMissing(View v) {
        Toast.makeText(this.activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private void warnGraphEmailMissing(View v) {
        Toast.makeText(this.activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private void warnOverviewDiskMissing(View v) {
        Toast.makeText(this.activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private void warnOverviewEmailMissing(View v) {
        Toast.makeText(this.activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Emails the overview CSV. Every device passed in must have EXPORT_STATS; otherwise a dialog
     * is shown for the first device without it and no file is written. The file is then offered as
     * the stream of an ACTION_SEND intent with type message/rfc822 through a chooser.
     */
    private void sendGraphEmail(ArrayList devices, double totalKwh, double totalPowerOnTime, long percentageWatt, double totalKwhSaved, int kwhCompareAt, long percentageCompare, double kwhCompareTotal, View view) {
        boolean allFolFeaturesEnabled = true;
        // The raw list is cast element by element to DeviceView; it is the selectedDevices list
        // captured when the overview was drawn.
        for (Object device : devices) {
            if (!DeviceConfigLists.isEosFeatureEnabled((DeviceView) device, FeatureFlag.EXPORT_STATS)) {
                allFolFeaturesEnabled = false;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity)
                        .setTitle("Statistics package missing.")
                        .setMessage("Please enable the statistics package for all devices.")
                        .setPositiveButton("Ok", (dialog, which) -> ignoreGraphEmailWarning(dialog, which))
                        .setNeutralButton("Cancel", null);
                alertDialog.show();
                break;
            }
        }


        // Reached only when no device failed the check, so at most one dialog and never a file
        // when any device lacks the feature.
        if (allFolFeaturesEnabled) {
            File filename = createOverviewCsv(totalKwh, totalPowerOnTime, percentageWatt, totalKwhSaved, kwhCompareAt, percentageCompare, kwhCompareTotal);
            // A null file means folder creation or writing failed; createOverviewCsv has already
            // logged or shown a toast, and this adds a second toast.
            if (filename != null) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("message/rfc822");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                // The file is passed as a content URI from FileProvider under this authority
                // rather than as a file path, so the receiving app can read it.
                sendIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", filename));

                try {
                    // The chooser lists the apps able to handle the send intent;
                    // ActivityNotFoundException is caught and reported when none exists.
                    this.activity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this.activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Positive-button handler with no action; the dialog just closes.
     */
    private static void ignoreGraphEmailWarning(DialogInterface dialog, int which) {

    }

    private static void ignoreGraphDiskWarning(DialogInterface dialog, int which) {

    }

    /**
     * Static entry point that forwards to the private saveGraphDetails of the given adapter, so
     * code outside this class holding an adapter can start the overview disk export.
     */
    public static void callSaveGraphDetails(StatsAdapter statsAdapter, ArrayList devices, double totalKwh, double totalPowerOnTime, long percentageWatt, double totalKwhSaved, int kwhCompareAt, long percentageCompare, double kwhCompareTotal, View view) {
        statsAdapter.saveGraphDetails(devices, totalKwh, totalPowerOnTime, percentageWatt, totalKwhSaved, kwhCompareAt, percentageCompare, kwhCompareTotal, view);
    }

    /**
     * writes the overview statistics to disk
     */
    private void saveGraphDetails(ArrayList devices, double totalKwh, double totalPowerOnTime, long percentageWatt, double totalKwhSaved, int kwhCompareAt, long percentageCompare, double kwhCompareTotal, View view) {
        // Same EXPORT_STATS check as the email path; on success only a toast naming the folder is
        // shown, since the file stays on disk.
        boolean allFolFeaturesEnabled = true;
        for (Object device : devices) {
            if (!DeviceConfigLists.isEosFeatureEnabled((DeviceView) device, FeatureFlag.EXPORT_STATS)) {
                allFolFeaturesEnabled = false;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity)
                        .setTitle("Statistics package missing.")
                        .setMessage("Please enable the statistics package for all devices.")
                        .setPositiveButton("Ok", (dialog, which) -> ignoreGraphDiskWarning(dialog, which))
                        .setNeutralButton("Cancel", null);
                alertDialog.show();
                break;
            }
        }


        if (allFolFeaturesEnabled) {
            File filename = createOverviewCsv(totalKwh, totalPowerOnTime, percentageWatt, totalKwhSaved, kwhCompareAt, percentageCompare, kwhCompareTotal);
            if (filename != null) {
                // The toast names the folder, not the file; the file name carries the readout
                // timestamp.
                Toast.makeText(this.activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Emails the chart CSV built from the lists captured when the chart row was drawn. graphType
     * is read at click time; a spinner change redraws the row and rebinds these handlers, so the
     * type matches the lists.
     */
    private void sendStatsEmail(ArrayList devices, ArrayList xAxisLabels, ArrayList columnDataOld, ArrayList xAxisLabels2, ArrayList columnDataOld2, View view) {
        boolean allFolFeaturesEnabled = true;
        for (Object device : devices) {
            if (!DeviceConfigLists.isEosFeatureEnabled((DeviceView) device, FeatureFlag.EXPORT_STATS)) {
                allFolFeaturesEnabled = false;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity)
                        .setTitle("Statistics package missing.")
                        .setMessage("Please enable the statistics package for all devices.")
                        .setPositiveButton("Ok", (dialog, which) -> ignoreCsvEmailWarning(dialog, which))
                        .setNeutralButton("Cancel", null);
                alertDialog.show();
                break;
            }
        }


        if (allFolFeaturesEnabled) {
            // The field graphType is passed explicitly and shadows nothing here; createStatsCsv
            // branches on this argument.
            File filename = createStatsCsv(graphType, xAxisLabels, columnDataOld, xAxisLabels2, columnDataOld2);
            if (filename != null) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("message/rfc822");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                sendIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", filename));

                try {
                    this.activity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this.activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void ignoreCsvEmailWarning(DialogInterface dialog, int which) {

    }

    /**
     * writes the graph statistics to disk
     */
    private void saveStatsToDisk(ArrayList devices, ArrayList xAxisLabels, ArrayList columnDataOld, ArrayList xAxisLabels2, ArrayList columnDataOld2, View view) {
        // Disk counterpart of sendStatsEmail with the same EXPORT_STATS check; success shows a
        // toast naming the folder.
        boolean allFolFeaturesEnabled = true;
        for (Object device : devices) {
            if (!DeviceConfigLists.isEosFeatureEnabled((DeviceView) device, FeatureFlag.EXPORT_STATS)) {
                allFolFeaturesEnabled = false;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity)
                        .setTitle("Statistics package missing.")
                        .setMessage("Please enable the statistics package for all devices.")
                        .setPositiveButton("Ok", (dialog, which) -> ignoreCsvDiskWarning(dialog, which))
                        .setNeutralButton("Cancel", null);
                alertDialog.show();
                break;
            }
        }


        if (allFolFeaturesEnabled) {
            // Writes the same chart CSV the email path sends, without opening any other app.
            File filename = createStatsCsv(graphType, xAxisLabels, columnDataOld, xAxisLabels2, columnDataOld2);
            if (filename != null) {
                Toast.makeText(this.activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void ignoreCsvDiskWarning(DialogInterface dialog, int which) {

    }

    /**
     * Writes one CSV for the given graph type into the BLE store folder and returns the file, or
     * null when storage is not mounted, the folder cannot be created, the type is outside 0 to 9,
     * or writing throws IOException. Cells are separated by semicolons; each device row holds its
     * label, its single chart value and its uptime looked up again from the device.
     */
    private File createStatsCsv(int graphType, ArrayList<String> xAxisLabels, ArrayList<ChartSeries> columnDataOld, ArrayList<String> xAxisLabels2, ArrayList<ChartSeries> columnDataOld2) {
        // Check if external storage is available
        boolean isExtStorageReadable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean fileCreated = true;

        File folder = null;
        if (isExtStorageReadable) {
            folder = MainApplication.getBleStore().getFolder();
            if (!folder.exists()) {
                // mkdirs returning false means the folder could not be created, which also ends in
                // null.
                if (!folder.mkdirs()) {
                    fileCreated = false;
                }
            }
        }

        // check if path is created..
        if (folder == null) {
            fileCreated = false;
        }

        if (!fileCreated) {
            Logger.error("Cannot create folder to save to");

            Toast.makeText(this.activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();

            return null;
        }

        // File folder is created here, can be used if needed..
        try {
            // A single Calendar instant feeds both the file name and the readout line, so they
            // show the same time.
            Calendar c = Calendar.getInstance();
            DateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat dfReadout = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // Both stay null when graphType matches no branch, so the method then returns null
            // without creating a file.
            File f = null;
            FileWriter writer = null;

            if (graphType == 0) {   // Power consumption total
                String filename = "Power consumption total-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("Power consumption (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("Power consumption total (kWh)").append(";")
                        .append("Total uptime (min)").append("\n");
                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    // values.get(0) is the device's single chart value, here whole kWh as drawn.
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    // Labels come from Long.toString of device ids, so parsing gives the id back;
                    // a device the application no longer knows gets a placeholder text instead of
                    // its uptime.
                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(totalUptime));
                        }
                    }

                    writer.append("\n");
                }
            }

            if (graphType == 1) {  // Power consumption since startup
                String filename = "Power consumption since last startup-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("Power consumption (Since last startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("Power consumption total (kWh)").append(";")
                        .append("Time since startup (min)").append("\n");
                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    // Since-startup kWh as drawn, followed by the since-startup uptime in minutes.
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(totalUptime));
                        }
                    }

                    writer.append("\n");
                }
            }

            if (graphType == 2) {  // Output percentage total
                String filename = "Output percentage total-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("Output percentage (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("Average output total (%)").append(";")
                        .append("Total uptime (min)").append(";")
                        .append(";");

                // Fill export headers for chart
                for (int i = 0; i < xAxisLabels2.size(); i++) {
                    // Each bucket label is written as ="label" inside quotes, with the inner
                    // quotes doubled as CSV requires; the cell becomes a formula whose result is
                    // the label text, so spreadsheet software shows a label like 1-10 as text
                    // rather than interpreting it.
                    writer.append("\"=\"\"" + xAxisLabels2.get(i) + "\"\"\"").append(";");
                }
                writer.append("\n");


                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(totalUptime));
                        }
                    }

                    // Two semicolons close the uptime cell and leave one empty column, matching
                    // the empty column after the uptime title in the header, so bucket columns
                    // line up under their labels.
                    writer.append(";").append(";");

                    // Add graph details here..
                    for (int j = 0; j < xAxisLabels2.size(); j++) {
                        // Device i's value in bucket j; with three devices and twelve buckets this
                        // reads index i of each of the twelve bucket series. The percent sign is
                        // added because bucket values are shares of uptime.
                        writer.append(Long.toString(columnDataOld2.get(j).values.get(i))).append("%").append(";");
                    }

                    writer.append("\n");
                }
            }

            if (graphType == 3) {   // Output percentage since startup
                String filename = "Output percentage startup-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("Output percentage (Since startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("Average output total (%)").append(";")
                        .append("Time since last start (min)").append(";")
                        .append(";");

                // Fill export headers for chart
                for (int i = 0; i < xAxisLabels2.size(); i++) {
                    // Bucket labels for the since-startup output chart, quoted the same way as for
                    // the total variant.
                    writer.append("\"=\"\"" + xAxisLabels2.get(i) + "\"\"\"").append(";");
                }
                writer.append("\n");

                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(totalUptime));
                        }
                    }

                    writer.append(";").append(";");

                    // Add graph details here..
                    for (int j = 0; j < xAxisLabels2.size(); j++) {
                        // Since-startup bucket shares for device i, one column per band.
                        writer.append(Long.toString(columnDataOld2.get(j).values.get(i))).append("%").append(";");
                    }

                    writer.append("\n");
                }
            }

            if (graphType == 4) {   // Light level total
                String filename = "Light level total-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("Light level (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("Average light total").append(";")
                        .append("Total uptime (min)").append(";")
                        .append(";");

                // Fill export headers for chart
                for (int i = 0; i < xAxisLabels2.size(); i++) {
                    writer.append("\"=\"\"" + xAxisLabels2.get(i) + "\"\"\"").append(";");
                }
                writer.append("\n");


                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    // For light exports this is the converted average light level from the
                    // per-device chart, not the raw ADC value.
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(totalUptime));
                        }
                    }

                    writer.append(";").append(";");

                    // Add graph details here..
                    for (int j = 0; j < xAxisLabels2.size(); j++) {
                        // Light buckets are also shares of uptime, hence the percent sign.
                        writer.append(Long.toString(columnDataOld2.get(j).values.get(i))).append("%").append(";");
                    }

                    writer.append("\n");
                }
            }

            if (graphType == 5) {   // Light level since startup
                String filename = "Light level startup-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("Light level (Since last startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("Average light total").append(";")
                        .append("Time since last startup (min)").append(";")
                        .append(";");

                // Fill export headers for chart
                for (int i = 0; i < xAxisLabels2.size(); i++) {
                    writer.append("\"=\"\"" + xAxisLabels2.get(i) + "\"\"\"").append(";");
                }
                writer.append("\n");

                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(totalUptime));
                        }
                    }

                    writer.append(";").append(";");

                    // Add graph details here..
                    for (int j = 0; j < xAxisLabels2.size(); j++) {
                        writer.append(Long.toString(columnDataOld2.get(j).values.get(i))).append("%").append(";");
                    }

                    writer.append("\n");
                }
            }

            if (graphType == 6) {   // Temperature (Total)
                String filename = "Temperature total-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("Temperature (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("Average temperature total (Celcius)").append(";")
                        .append("Total uptime (min)").append(";")
                        .append(";");

                // Fill export headers for chart
                for (int i = 0; i < xAxisLabels2.size(); i++) {
                    writer.append("\"=\"\"" + xAxisLabels2.get(i) + "\"\"\"").append(";");
                }
                writer.append("\n");


                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    // For temperature exports this is the signed average drawn in the per-device
                    // chart, or 0 when it was missing.
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(totalUptime));
                        }
                    }

                    writer.append(";").append(";");

                    // Add graph details here..
                    for (int j = 0; j < xAxisLabels2.size(); j++) {
                        // Temperature band shares of total uptime for device i.
                        writer.append(Long.toString(columnDataOld2.get(j).values.get(i))).append("%").append(";");
                    }

                    writer.append("\n");
                }
            }

            if (graphType == 7) {   // Temperature (Since startup)
                String filename = "Temperature startup-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("Temperature (Since last startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("Average temperature since startup (Celcius)").append(";")
                        .append("Time since last startup (min)").append(";")
                        .append(";");

                // Fill export headers for chart
                for (int i = 0; i < xAxisLabels2.size(); i++) {
                    writer.append("\"=\"\"" + xAxisLabels2.get(i) + "\"\"\"").append(";");
                }
                writer.append("\n");

                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(totalUptime));
                        }
                    }

                    writer.append(";").append(";");

                    // Add graph details here..
                    for (int j = 0; j < xAxisLabels2.size(); j++) {
                        writer.append(Long.toString(columnDataOld2.get(j).values.get(i))).append("%").append(";");
                    }

                    writer.append("\n");
                }
            }

            // PIR exports have no bucket columns: id, detection count and total uptime only.
            if (graphType == 8) {
                String filename = "PIR detections total-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("PIR detections (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("PIR detections total (x)").append(";")
                        .append("Total uptime (min)").append("\n");

                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(totalUptime));
                        }
                    }

                    writer.append("\n");
                }
            }

            if (graphType == 9) {
                String filename = "PIR detections startup-" + df.format(c.getTime()) + ".csv";
                f = new File(folder, filename);
                writer = new FileWriter(f);
                writer.append("PIR detections (Since last startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";")
                        .append("PIR detections since last startup (x)").append(";")
                        .append("Time since last startup (min)").append("\n");
                for (int i = 0; i < xAxisLabels.size(); i++) {
                    writer.append(xAxisLabels.get(i)).append(";");
                    writer.append(Long.toString(columnDataOld.get(i).values.get(0))).append(";");

                    DeviceView dv = MainApplication.getDevice(Long.parseLong(xAxisLabels.get(i)));
                    if (dv == null) {
                        // In this branch each of the three outcomes ends its own line, so there is
                        // no shared newline after the uptime cell.
                        writer.append("Unknown. Please readout using app.").append("\n");
                    } else {
                        long totalUptime = dv.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        if (totalUptime == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.").append("\n");
                        } else {
                            writer.append(Long.toString(totalUptime)).append("\n");
                        }
                    }
                }
            }

            // Flushed and closed only when a branch opened the writer.
            if (writer != null) {
                writer.flush();
                writer.close();
            }

            // Returns the written file, or null when no branch matched the graph type.
            return f;
        } catch (IOException e) {
            // Any IOException from opening or writing the file is logged and turned into a null
            // return; the caller then shows its own error toast.
            e.printStackTrace();

            Logger.error("Cannot write to Logfile");

            return null;
        }
    }

    /**
     * will create overview-file and returns the file
     */
    private File createOverviewCsv(double totalKwh, double totalPowerOnTime, long percentageWatt, double totalKwhSaved, double kwhCompareAt, long percentageCompare, double kwhCompareTotal) {

        // Create device list
        ArrayList<DeviceView> deviceViewList = new ArrayList<>();
        // The selection is rebuilt from the network at write time; the device count and id list
        // written below come from it, not from the list the caller checked for EXPORT_STATS.
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView dev = MainApplication.getDevice(deviceId);

            deviceViewList.add(dev);
        }

        // Same storage and folder checks as createStatsCsv, with the same null return and toast on
        // failure.
        boolean isExtStorageReadable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean fileCreated = true;

        File folder = null;
        if (isExtStorageReadable) {
            folder = MainApplication.getBleStore().getFolder();
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    fileCreated = false;
                }
            }
        }

        // check if path is created..
        if (folder == null) {
            fileCreated = false;
        }

        if (!fileCreated) {
            Logger.error("Cannot create folder to save to");

            Toast.makeText(this.activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();

            return null;
        }

        // File folder is created here, can be used if needed..
        try {
            Calendar c = Calendar.getInstance();
            DateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat dfReadout = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // Create filename
            String filename = "Power consumption total overview-" + df.format(c.getTime()) + ".csv";

            // Every overview export gets a new file named with the readout time, so earlier
            // exports are kept.
            File f = new File(folder, filename);

            FileWriter writer = new FileWriter(f);

            writer.append("Power consumption overview").append("\n");
            writer.append("Number of devices: ").append(";").append(Integer.toString(deviceViewList.size())).append("\n");
            writer.append("Time of readout: ").append(";").append(dfReadout.format(c.getTime())).append("\n").append("\n");
            // kwhCompareAt is a double here, so the int 400 passed by callers prints as 400.0 in
            // these headers.
            writer.append("Combined Average Consumption (Watt)").append(";")
                    .append("Total Uptime (h)").append(";")
                    .append("Total power consumption (kWh)").append(";")
                    .append("Saved by dimming (%)").append(";")
                    .append("CO2 reduction by dimming (kg)").append(";")
                    .append("Money saved by dimming, 12 cent/kWh (euro)").append(";")
                    .append("Saved vs ").append(Double.toString(kwhCompareAt)).append("W (%)").append(";")
                    .append("CO2 reduction vs ").append(Double.toString(kwhCompareAt)).append(" W (kg)").append(";")
                    .append("Money saved vs ").append(Double.toString(kwhCompareAt)).append("W, 12 cent/kWh (euro)").append(";")
                    .append("\n");
            // Row values repeat the overview formulas: average watts from kWh over hours, CO2 at
            // 0.689551 kg and money at 0.12 per kWh, all truncated. totalKwhSaved (saved against
            // full power) feeds the dimming columns and kwhCompareTotal (difference to the
            // comparison wattage) feeds the comparison columns. Example: 0.5 kWh saved writes
            // (long) 0.34 = 0 kg and (long) 0.06 = 0 euro.
            writer.append(String.format("%.1f", totalKwh / totalPowerOnTime * 1000.0)).append(";")
                    .append(String.format("%.1f", totalPowerOnTime)).append(";")
                    .append(String.format("%.1f", totalKwh)).append(";")
                    .append(Long.toString(percentageWatt)).append(";")
                    .append(Long.toString((long) (totalKwhSaved * 0.689551))).append(";")
                    .append(Long.toString((long) (totalKwhSaved * 0.12))).append(";")
                    .append(Long.toString(percentageCompare)).append(";")
                    .append(Long.toString((long) (kwhCompareTotal * 0.689551))).append(";")
                    .append(Long.toString((long) (kwhCompareTotal * 0.12))).append(";")
                    .append("\n")
                    .append("\n");

            // One device id per line after the totals, in network order.
            writer.append("List of devices: ").append("\n");
            for (DeviceView dv : deviceViewList) {
                writer.append(Long.toString(dv.getDeviceId())).append("\n");
            }

            writer.flush();
            writer.close();

            return f;
        } catch (IOException e) {
            // Any write failure is logged and returned as null, and the caller shows an error
            // toast.
            e.printStackTrace();

            Logger.error("Cannot write to Logfile");

            return null;
        }
    }
}

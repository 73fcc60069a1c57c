/*
 * Shows energy, output and temperature statistics for the devices of the current network as a list
 * with up to four rows: an overview header, an overview row with totals and savings, a graph
 * header and a graph row. getView rebuilds the device list from MainApplication on every call and
 * stores it in the devices field, which fetchData later hands to the tag store together with a
 * graphType-specific set of statistic keys; download events come back through dataListener to the
 * adapter's listener. The graphType field, set by the spinner in the graph row, selects which keys
 * are fetched, which charts are drawn, which per-device text showSelectedGraph writes and which
 * CSV layout writeGraphCsv uses. A value of Long.MAX_VALUE from getParamValue is treated as "not
 * read yet" in every place that reads a parameter. Each export button is wired either to a CSV
 * writer (saved to disk or attached to an e-mail) or to a "no data" toast, depending on whether
 * all the needed values are present.
 */
package app.output;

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

import app.ui.EosControlFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import app.device.params.DeviceInfo;
import app.device.params.StatKey;

import app.eos.fields.EosStat;

import app.data.DownloadManager;

import app.ui3.SettingsListAdapter;

import app.chart.ColumnChartFactory;
import app.chart.ColumnChartFactory.ChartSeries;
import app.chart.ColumnChartFactory.ChartData;

import app.access.DeviceConfigLists;
import app.access.FeatureFlag;

import log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Rows are addressed only by position: rowTypes maps a position to its kind, getItemViewType
 * returns the position itself, and getCount can cut the list to the first two rows so that only
 * the overview remains.
 */
public class StatisticsAdapter extends SettingsListAdapter {

    /**
     * Index of the selected spinner entry: 0 kWh total, 1 kWh since startup, 2 output total, 3
     * output since startup, 4 temperature total, 5 temperature since startup. fetchData, getView,
     * showSelectedGraph and writeGraphCsv each branch on these same numbers, so renumbering an
     * entry means changing every one of those if-chains together.
     */
    int graphType = 0;
    /**
     * Replaced on every getView call by the network's current devices. fetchData requests data for
     * whatever this holds, so a fetch made before the first getView passes an empty list.
     */
    private ArrayList<DeviceView> devices = new ArrayList<>();
    /**
     * Each callback that acts reads the adapter's listener at the moment of the event and forwards
     * only when one is set, so events that arrive while no listener is attached are dropped.
     * onRequestsSent and onAttempt are ignored.
     */
    private final DownloadManager.Callback dataListener = new DownloadManager.Callback() {
        @Override
        public void onStarted() {
            SettingsListener listener = StatisticsAdapter.this.listener;
            if (listener != null) {
                listener.onLoadFailed();
            }
        }

        @Override
        public void onRequestsSent(DeviceView device, int requestCount) {
        }

        @Override
        public void onAllDone() {
            SettingsListener listener = StatisticsAdapter.this.listener;
            if (listener != null) {
                listener.onLoadStarted();
            }
        }

        @Override
        public void onFailed(ArrayList<Long> failedDevices) {
            SettingsListener listener = StatisticsAdapter.this.listener;
            if (listener != null) {
                listener.onSelectionChanged(failedDevices);
            }
        }

        @Override
        public void onAttempt(int attempt) {
        }

        @Override
        public void onStopped() {
            SettingsListener listener = StatisticsAdapter.this.listener;
            if (listener != null) {
                listener.onLoadFinished();
            }
        }
    };

    /**
     * Taken once when the adapter is built. It is used to inflate rows, show toasts and dialogs,
     * read the color resource and start the mail chooser.
     */
    private final EosManagerMainActivity activity = MainApplication.getEosManagerActivity();
    /**
     * Row kind per position: 0 and 2 are headers, 1 is the overview and 3 is the graph. getView
     * indexes this array with the raw position, so getCount must not return more than its length.
     */
    private final RowType[] rowTypes;
    /**
     * Only the length of this array (4) is used: as the full row count in getCount and as the
     * number of view types.
     */
    private final StatKey[] slots;

    /**
     * Every row counts as enabled, whatever its kind.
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
     * The order here must match getView's header texts, which expect headers at positions 0
     * ("Overview") and 2 ("Graphs").
     */
    public StatisticsAdapter() {
        RowType[] rowTypeSlots = new RowType[] {

                RowType.HEADER_ITEM,
                RowType.OVERVIEW_ITEM,
                RowType.HEADER_ITEM,
                RowType.GRAPH_ITEM,
        };

        this.rowTypes = rowTypeSlots;
        this.slots = new StatKey[] {null, null, null, null};

        UserLevel level = MainApplication.getUserStore().level;
    }

    /**
     * Called by getView whenever the network's device list differs from the one seen on the
     * previous call.
     */
    @Override
    public void clearValues() {

    }

    /**
     * Runs only for a user level whose enum ordinal is at or above OBSERVER; any lower level gets
     * just a toast. The first four keys (average output %, total uptime, maximum power, average
     * kWh) are requested for every graph type because the overview row computes its figures from
     * them. The remaining keys add the since-startup values and the range buckets that the
     * selected chart reads. The refresh flag is passed to the tag store unchanged.
     */
    @Override
    public void fetchData(boolean refresh) {
        if (MainApplication.getUserStore().level.ordinal() >= UserLevel.OBSERVER.ordinal()) {
            ArrayList<DeviceParam> statKeys = new ArrayList<>();

            // The kWh total chart needs nothing beyond the four overview keys.
            if (graphType == 0) {

                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                statKeys.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                statKeys.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

            }
            // kWh since startup also needs the time since startup and the average output since
            // startup.
            if (graphType == 1) {

                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                statKeys.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                statKeys.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
                statKeys.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            }

            // Output total adds twelve time buckets, from exactly 0 % to exactly 100 %, in the
            // same order that getView reads them into deviceRangeTime.
            if (graphType == 2) {

                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                statKeys.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                statKeys.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

                statKeys.add(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

            }

            // Since-startup counterpart of type 2. It also needs the startup time, which serves as
            // the denominator of the bucket shares, and the startup average that fills the
            // per-device chart.
            if (graphType == 3) {

                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                statKeys.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                statKeys.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);


                statKeys.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                statKeys.add(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
            }

            // Temperature total adds fifteen time buckets, from below -30 to above 100, plus the
            // average temperature that fills the per-device chart.
            if (graphType == 4) {

                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                statKeys.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                statKeys.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

                statKeys.add(StatKey.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_0_10_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_10_20_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_20_30_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_40_50_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_50_60_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_60_70_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_70_80_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_80_90_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_90_100_TOTAL_TIME_MIN);
                statKeys.add(StatKey.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

                statKeys.add(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);

            }

            // Since-startup counterpart of type 4, including the startup time that serves as the
            // denominator of the bucket shares.
            if (graphType == 5) {

                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                statKeys.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                statKeys.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                statKeys.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

                statKeys.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
                statKeys.add(StatKey.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);

                statKeys.add(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);

            }

            // Requests the keys for the devices stored by the last getView. Progress is reported
            // back through dataListener.
            MainApplication.getTagStore().start(this.devices, statKeys, this.dataListener, refresh);
        }
        else {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
        }
    }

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
     * Returns four rows normally. It returns two (the overview header and the overview row) for an
     * OBSERVER, or when any device of the network lacks the EXT_STATS feature and the user is not
     * BEVER. Example: three devices, one of them without EXT_STATS. A non-BEVER user gets 2 rows;
     * a BEVER user gets 4.
     */
    @Override
    public int getCount() {
        int itemCount = slots.length;
        UserLevel level = MainApplication.getUserStore().level;
        if (level == UserLevel.OBSERVER) {
            itemCount = 2;
        }

        ArrayList<DeviceView> deviceViews = new ArrayList<DeviceView>();
        // The device list is rebuilt from the network ids on each call, so the row count follows
        // the current network without any separate notification.
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceViews.add(MainApplication.getDevice(deviceId.longValue()));
        }

        // Without the extended statistics on every device only the overview is shown
        for (DeviceView device : deviceViews) {
            // A BEVER user is exempt from this feature check, so a BEVER user sees the graph rows
            // even on devices without EXT_STATS.
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXT_STATS) && level != UserLevel.BEVER) {
                return 2;
            }
        }
        return itemCount;
    }


    /**
     * Both getItem and getItemId return the position itself; the rows have no backing data
     * objects.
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
     * Each of the four positions gets its own view type, so the list only hands back a convertView
     * that was built for that same position. This is what lets the header case reuse a view
     * without setting its text again.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Matches the four positions that getItemViewType can return.
     */
    @Override
    public int getViewTypeCount() {
        return slots.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every render reads the devices fresh from the network, so the charts and totals follow
        // the current selection.
        ArrayList<DeviceView> newDevices = new ArrayList<DeviceView>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            newDevices.add(MainApplication.getDevice(deviceId.longValue()));
        }

        // equals compares the two lists element by element in order, so any change in the devices,
        // or only in their order, triggers clearValues.
        if (this.devices == null || ! this.devices.equals(newDevices)) {
            clearValues();
        }

        // Kept for fetchData, which requests statistics for exactly this list.
        this.devices = newDevices;

        View view;
        RowType rowType = rowTypes[position];
        switch (rowType) {
            // Graph row: a spinner that picks graphType, one per-device chart, and for types 2 to
            // 5 a second chart with the range distribution.
            case GRAPH_ITEM: {
                if (convertView == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
                } else {
                    view = convertView;
                }

                // The show button writes the selected statistic into each device's own text
                // through showSelectedGraph; it does not change the charts.
                Button graphButton = view.findViewById(R.id.item_graph_show);
                graphButton.setOnClickListener(view1 -> showSelectedGraph(view1));

                // v receives the range-distribution chart (types 2 to 5) and v2 the per-device
                // chart. Both are emptied first because a recycled row still holds the charts from
                // its previous render. For types 0 and 1, v stays empty.
                RelativeLayout v = (RelativeLayout) view.findViewById(R.id.item_graph_layout);
                v.removeAllViews();

                RelativeLayout v2 = (RelativeLayout) view.findViewById(R.id.item_graph2_layout);
                v2.removeAllViews();

                // Both export icons are made visible on every render; their click handlers are
                // assigned at the end of this case, once it is known whether any data is missing.
                ImageView exportDisk = (ImageView) view.findViewById(R.id.graph_export_disk);
                exportDisk.setVisibility(View.VISIBLE);
                ImageView exportEmail = (ImageView) view.findViewById(R.id.graph_export_email);
                exportEmail.setVisibility(View.VISIBLE);

                Spinner spinner = (Spinner) view.findViewById(R.id.graph_spinner);


                // The entry order defines the graphType numbers used everywhere in this class.
                String[] items = new String[]{"kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)", "Temperature  (Total)", "Temperature  (Startup)"};


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                // A freshly set adapter starts at entry 0, so only the other types need an
                // explicit selection.
                if (graphType != 0) {
                    spinner.setSelection(graphType);
                }

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                        // The guard keeps a report of the entry that is already active from
                        // calling notifyDataSetChanged, which would rebuild this row and its
                        // spinner again. Only a real change re-renders the row with the new type.
                        // Nothing here calls fetchData, so the keys for the new type arrive only
                        // with the next fetch.
                        if (position != graphType) {
                            graphType = position;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                String xAxisLabel = "Selected Devices";
                String yAxisLabel;

                // Colors cycle through the resource array, one per device. Example with 3 colors
                // and 4 devices: indices 0, 1, 2, 0. The same color marks that device's entry in
                // every range series, so a device keeps one color across both charts.
                int[] colorArray = activity.getResources().getIntArray(R.array.colorsForItems);
                int currentColor = 0;

                // Set when a device lacks a value this chart needs. At the end of the case it
                // decides whether the export buttons write files or only show a toast.
                boolean someDataMissing = false;

                // Device ids as strings. They are the x labels of the per-device chart, and
                // writeGraphCsv parses them back to look the devices up again.
                ArrayList<String> deviceIds = new ArrayList<String>();
                // One ChartSeries per device, each holding a single value, in device order. The
                // exports read it as seriesData.get(i).values.get(0).
                ArrayList<ChartSeries> seriesData = new ArrayList<ChartSeries>();
                // Bucket names. They are filled only for types 2 to 5 and serve both as the x
                // labels of the range chart and as the CSV column headers.
                ArrayList<String> labels = new ArrayList<String>();
                // One ChartSeries per range bucket. Each holds one value per device, in device
                // order, so ranges.get(j).values.get(i) is bucket j of device i.
                ArrayList<ChartSeries> ranges = new ArrayList<ChartSeries>();



                // kWh total: one bar per device with the energy estimated from maximum power,
                // total uptime and average output.
                if (graphType == 0) {


                    yAxisLabel = "Power Consumption (KwH)";

                    for (final DeviceView device : newDevices) {

                        long maxOutputW = 0;
                        long deviceTimeM = 0;
                        long deviceOutputPerc = 0;

                        maxOutputW = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                        deviceTimeM = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        deviceOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        // If any of the three inputs is unread, all three are set to 0, so the
                        // device shows a 0 kWh bar and the exports are switched to the no-data
                        // toast.
                        if (deviceOutputPerc == Long.MAX_VALUE || maxOutputW == Long.MAX_VALUE || deviceTimeM == Long.MAX_VALUE) {
                            maxOutputW = 0;
                            deviceTimeM = 0;
                            deviceOutputPerc = 0;
                            someDataMissing = true;
                        }

                        // Power model: 2 W at 0 % output, rising linearly to the maximum power at
                        // 100 %. Example: 50 % of 102 W gives 50*100/100+2 = 52 W; over 600 min
                        // that is 52*600/60/1000 = 0.52, which the cast to long turns into 0. Bars
                        // therefore show whole kWh, rounded down.
                        double useWPerHour = deviceOutputPerc * (maxOutputW - 2L) / 100.0 + 2.0;
                        long useKwh = (long) (useWPerHour * deviceTimeM / 60.0 / 1000.0);

                        // The device's single-value series is colored with its current color from
                        // the cycle.
                        ChartSeries cchartval = new ChartSeries();
                        cchartval.colors.add(colorArray[currentColor]);
                        cchartval.values.add(useKwh);

                        deviceIds.add(Long.toString(device.getDeviceId()));
                        seriesData.add(cchartval);

                        currentColor += 1;
                        if (currentColor >= colorArray.length) {
                            currentColor = 0;
                        }

                    }

                    ChartData chartData = new ChartData();
                    chartData.xAxisName = xAxisLabel;
                    chartData.yAxisName = yAxisLabel;
                    chartData.labels = deviceIds;
                    chartData.series = seriesData;

                    // The per-device chart goes into v2, the second graph layout.
                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);
                    v2.removeAllViews();
                    v2.addView(chart);

                }

                // Same estimate as type 0, but with the time since startup and the average output
                // since startup.
                if (graphType == 1) {

                    yAxisLabel = "Power Consumption (KwH)";

                    for (final DeviceView device : newDevices) {

                        long maxOutputW = 0;
                        long deviceTimeM = 0;
                        long deviceOutputPerc = 0;

                        maxOutputW = device.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                        deviceTimeM = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        deviceOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                        if (deviceOutputPerc == Long.MAX_VALUE || maxOutputW == Long.MAX_VALUE || deviceTimeM == Long.MAX_VALUE) {
                            maxOutputW = 0;
                            deviceTimeM = 0;
                            deviceOutputPerc = 0;
                            someDataMissing = true;
                        }

                        double useWPerHour = deviceOutputPerc * (maxOutputW - 2L) / 100.0 + 2.0;
                        long useKwh = (long) (useWPerHour * deviceTimeM / 60.0 / 1000.0);

                        ChartSeries cchartval = new ChartSeries();
                        cchartval.colors.add(colorArray[currentColor]);
                        cchartval.values.add(useKwh);

                        deviceIds.add(Long.toString(device.getDeviceId()));
                        seriesData.add(cchartval);

                        currentColor += 1;
                        if (currentColor >= colorArray.length) {
                            currentColor = 0;
                        }

                    }

                    ChartData chartData = new ChartData();
                    chartData.xAxisName = xAxisLabel;
                    chartData.yAxisName = yAxisLabel;
                    chartData.labels = deviceIds;
                    chartData.series = seriesData;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);
                    v2.removeAllViews();
                    v2.addView(chart);

                }

                // Output total: per-device average output in v2, and in v the share of total
                // uptime that each device spent in each output bucket.
                if (graphType == 2) {

                    // Twelve empty series, one per output bucket. Each one receives one value per
                    // device in the loop below.
                    while (ranges.size() < 12) {
                        ranges.add(new ChartSeries());
                    }

                    yAxisLabel = "Average Output (%)";

                    for (final DeviceView device : newDevices) {

                        // Total uptime is the denominator of every bucket share for this device.
                        long deviceTimeM = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        long deviceRangeTime[] = new long[12];

                        deviceRangeTime[0] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);

                        deviceRangeTime[1] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                        deviceRangeTime[2] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                        deviceRangeTime[3] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                        deviceRangeTime[4] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                        deviceRangeTime[5] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                        deviceRangeTime[6] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                        deviceRangeTime[7] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                        deviceRangeTime[8] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                        deviceRangeTime[9] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                        deviceRangeTime[10] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                        deviceRangeTime[11] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

                        // Once a value is missing, the remaining ranges of this device stay at 0
                        boolean deviceDataMissing = deviceTimeM == Long.MAX_VALUE || deviceTimeM == 0;

                        // Each bucket share is (bucket minutes / uptime) * 100, truncated.
                        // Example: 300 of 1200 min gives 25. An uptime of 0 already counts as
                        // missing, so the share is never divided by zero.
                        for (int i = 0; i < 12; i++) {
                            long useOutputPer;
                            if (deviceRangeTime[i] != Long.MAX_VALUE && !deviceDataMissing) {
                                useOutputPer = (long) (((double) deviceRangeTime[i] / (double) deviceTimeM) * 100.0);
                            } else {
                                useOutputPer = 0;
                                deviceDataMissing = true;
                                someDataMissing = true;
                            }

                            // Shares above 100 are shown as 100.
                            if (useOutputPer > 100) {
                                useOutputPer = 100;
                            }

                            // Bucket i receives this device's value at the device's index, so
                            // ranges.get(i).values stays in the same order as deviceIds.
                            ranges.get(i).colors.add(colorArray[currentColor]);
                            ranges.get(i).values.add(useOutputPer);
                        }
                        // The average output fills the per-device bar. An unread average becomes
                        // 0, but unlike the bucket values it does not set someDataMissing.
                        long deviceOutputPerc = 0;
                        deviceOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        if (deviceOutputPerc == Long.MAX_VALUE) {
                            deviceOutputPerc = 0;
                        }

                        ChartSeries cchartval = new ChartSeries();
                        cchartval.colors.add(colorArray[currentColor]);
                        cchartval.values.add(deviceOutputPerc);

                        deviceIds.add(Long.toString(device.getDeviceId()));
                        seriesData.add(cchartval);

                        currentColor += 1;
                        if (currentColor >= colorArray.length) {
                            currentColor = 0;
                        }

                    }

                    ChartData chartData = new ChartData();
                    chartData.xAxisName = xAxisLabel;
                    chartData.yAxisName = yAxisLabel;
                    chartData.labels = deviceIds;
                    chartData.series = seriesData;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    v2.removeAllViews();
                    v2.addView(chart);

                    // The axis names switch to those of the range chart, which uses the labels
                    // added below.
                    xAxisLabel = "Output (%)";
                    yAxisLabel = "Percentage of Total Time (%)";

                    // The labels must stay in the same order and count as deviceRangeTime, because
                    // the CSV export pairs label j with ranges.get(j).
                    labels.add("0");

                    labels.add("1-10");
                    labels.add("10-20");
                    labels.add("20-30");
                    labels.add("30-40");
                    labels.add("40-50");
                    labels.add("50-60");
                    labels.add("60-70");
                    labels.add("70-80");
                    labels.add("80-90");
                    labels.add("90-100");

                    labels.add("100");

                    ChartData chartData2 = new ChartData();
                    chartData2.xAxisName = xAxisLabel;
                    chartData2.yAxisName = yAxisLabel;
                    chartData2.labels = labels;
                    chartData2.series = ranges;

                    // The range-distribution chart goes into v, the first graph layout.
                    ColumnChartView v3 = ColumnChartFactory.createChart(activity, chartData2);

                    v.removeAllViews();
                    v.addView(v3);

                }

                // Since-startup version of type 2: the bucket shares are taken of the time since
                // startup, and the bar shows the average output since startup.
                if (graphType == 3) {

                    while (ranges.size() < 12) {
                        ranges.add(new ChartSeries());
                    }

                    yAxisLabel = "Average Output (%)";

                    for (final DeviceView device : newDevices) {

                        // Time since startup is the denominator of the bucket shares here; 0 or
                        // unread marks the device as missing.
                        long deviceTimeM = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        long deviceRangeTime[] = new long[12];

                        deviceRangeTime[0] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);

                        deviceRangeTime[1] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                        deviceRangeTime[2] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                        deviceRangeTime[3] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                        deviceRangeTime[4] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                        deviceRangeTime[5] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                        deviceRangeTime[6] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                        deviceRangeTime[7] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                        deviceRangeTime[8] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                        deviceRangeTime[9] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                        deviceRangeTime[10] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                        deviceRangeTime[11] = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);

                        boolean deviceDataMissing = deviceTimeM == Long.MAX_VALUE || deviceTimeM == 0;

                        for (int i = 0; i < 12; i++) {
                            long useOutputPer;
                            if (deviceRangeTime[i] != Long.MAX_VALUE && !deviceDataMissing) {
                                useOutputPer = (long) (((double) deviceRangeTime[i] / (double) deviceTimeM) * 100.0);
                            } else {
                                useOutputPer = 0;
                                deviceDataMissing = true;
                                someDataMissing = true;
                            }

                            if (useOutputPer > 100) {
                                useOutputPer = 100;
                            }

                            ranges.get(i).colors.add(colorArray[currentColor]);
                            ranges.get(i).values.add(useOutputPer);
                        }
                        long deviceOutputPerc = 0;
                        // An unread startup average shows as 0 and, as in type 2, leaves
                        // someDataMissing unchanged.
                        deviceOutputPerc = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                        if (deviceOutputPerc == Long.MAX_VALUE) {
                            deviceOutputPerc = 0;
                        }

                        ChartSeries cchartval = new ChartSeries();
                        cchartval.colors.add(colorArray[currentColor]);
                        cchartval.values.add(deviceOutputPerc);

                        deviceIds.add(Long.toString(device.getDeviceId()));
                        seriesData.add(cchartval);

                        currentColor += 1;
                        if (currentColor >= colorArray.length) {
                            currentColor = 0;
                        }

                    }

                    ChartData chartData = new ChartData();
                    chartData.xAxisName = xAxisLabel;
                    chartData.yAxisName = yAxisLabel;
                    chartData.labels = deviceIds;
                    chartData.series = seriesData;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    v2.removeAllViews();
                    v2.addView(chart);

                    xAxisLabel = "Output (%)";
                    yAxisLabel = "Percentage of Time Since Startup (%)";

                    labels.add("0");

                    labels.add("1-10");
                    labels.add("10-20");
                    labels.add("20-30");
                    labels.add("30-40");
                    labels.add("40-50");
                    labels.add("50-60");
                    labels.add("60-70");
                    labels.add("70-80");
                    labels.add("80-90");
                    labels.add("90-100");

                    labels.add("100");

                    ChartData chartData2 = new ChartData();
                    chartData2.xAxisName = xAxisLabel;
                    chartData2.yAxisName = yAxisLabel;
                    chartData2.labels = labels;
                    chartData2.series = ranges;

                    ColumnChartView v3 = ColumnChartFactory.createChart(activity, chartData2);

                    v.removeAllViews();
                    v.addView(v3);

                }

                // Temperature total: per-device average temperature in v2, and in v the share of
                // total uptime spent in each of fifteen temperature buckets.
                if (graphType == 4) {

                    // Fifteen empty series, one per temperature bucket, matching the fifteen
                    // labels added further down.
                    while (ranges.size() < 15) {
                        ranges.add(new ChartSeries());
                    }

                    yAxisLabel = "Average Temperature (Celcius)";

                    for (final DeviceView device : newDevices) {

                        long deviceTimeM = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        long deviceRangeTime[] = new long[15];

                        deviceRangeTime[0] = device.getParamValue(StatKey.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);


                        deviceRangeTime[1] = device.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
                        deviceRangeTime[2] = device.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
                        deviceRangeTime[3] = device.getParamValue(StatKey.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
                        deviceRangeTime[4] = device.getParamValue(StatKey.STAT_TEMP_0_10_TOTAL_TIME_MIN);
                        deviceRangeTime[5] = device.getParamValue(StatKey.STAT_TEMP_10_20_TOTAL_TIME_MIN);
                        deviceRangeTime[6] = device.getParamValue(StatKey.STAT_TEMP_20_30_TOTAL_TIME_MIN);
                        deviceRangeTime[7] = device.getParamValue(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
                        deviceRangeTime[8] = device.getParamValue(StatKey.STAT_TEMP_40_50_TOTAL_TIME_MIN);
                        deviceRangeTime[9] = device.getParamValue(StatKey.STAT_TEMP_50_60_TOTAL_TIME_MIN);
                        deviceRangeTime[10] = device.getParamValue(StatKey.STAT_TEMP_60_70_TOTAL_TIME_MIN);
                        deviceRangeTime[11] = device.getParamValue(StatKey.STAT_TEMP_70_80_TOTAL_TIME_MIN);
                        deviceRangeTime[12] = device.getParamValue(StatKey.STAT_TEMP_80_90_TOTAL_TIME_MIN);
                        deviceRangeTime[13] = device.getParamValue(StatKey.STAT_TEMP_90_100_TOTAL_TIME_MIN);
                        deviceRangeTime[14] = device.getParamValue(StatKey.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);

                        boolean deviceDataMissing = deviceTimeM == Long.MAX_VALUE || deviceTimeM == 0;

                        // The share computation, capping and missing-data handling are the same as
                        // for the output buckets, only over fifteen buckets.
                        for (int i = 0; i < 15; i++) {
                            long useOutputPer;
                            if (deviceRangeTime[i] != Long.MAX_VALUE && !deviceDataMissing) {
                                useOutputPer = (long) (((double) deviceRangeTime[i] / (double) deviceTimeM) * 100.0);
                            } else {
                                useOutputPer = 0;
                                someDataMissing = true;
                                deviceDataMissing = true;
                            }

                            if (useOutputPer > 100) {
                                useOutputPer = 100;
                            }

                            ranges.get(i).colors.add(colorArray[currentColor]);
                            ranges.get(i).values.add(useOutputPer);
                        }
                        // An unread average temperature becomes 0 without setting someDataMissing.
                        long deviceTempC = 0;
                        deviceTempC = device.getParamValue(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);

                        if (deviceTempC == Long.MAX_VALUE) {
                            deviceTempC = 0;
                        } else {
                            // A value above 127 is read as an unsigned byte and turned into its
                            // signed value. Example: 250 becomes 250 - 256 = -6, while 127 stays
                            // 127.
                            if (deviceTempC > 127) {
                                deviceTempC = deviceTempC - 256;
                            }
                        }

                        ChartSeries cchartval = new ChartSeries();
                        cchartval.colors.add(colorArray[currentColor]);
                        cchartval.values.add(deviceTempC);

                        deviceIds.add(Long.toString(device.getDeviceId()));
                        seriesData.add(cchartval);

                        currentColor += 1;
                        if (currentColor >= colorArray.length) {
                            currentColor = 0;
                        }

                    }

                    ChartData chartData = new ChartData();
                    chartData.xAxisName = xAxisLabel;
                    chartData.yAxisName = yAxisLabel;
                    chartData.labels = deviceIds;
                    chartData.series = seriesData;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    v2.removeAllViews();
                    v2.addView(chart);

                    // The first and last labels are open-ended: below -30 and above 100.
                    xAxisLabel = "Temperature (Celcius)";
                    yAxisLabel = "Percentage of Total Time (%)";

                    labels.add("-30-");

                    labels.add("-30 - -20");
                    labels.add("-20 - -10");
                    labels.add("-10 - 0");
                    labels.add("0 - 10");
                    labels.add("10 - 20");
                    labels.add("20 - 30");
                    labels.add("30 - 40");
                    labels.add("40 - 50");
                    labels.add("50 - 60");
                    labels.add("60 - 70");
                    labels.add("70 - 80");
                    labels.add("80 - 90");
                    labels.add("90 - 100");
                    labels.add("100+");

                    ChartData chartData2 = new ChartData();
                    chartData2.xAxisName = xAxisLabel;
                    chartData2.yAxisName = yAxisLabel;
                    chartData2.labels = labels;
                    chartData2.series = ranges;

                    ColumnChartView v3 = ColumnChartFactory.createChart(activity, chartData2);

                    v.removeAllViews();
                    v.addView(v3);

                }


                // Since-startup version of type 4: the shares are taken of the time since startup,
                // and the bar shows the average temperature since startup.
                if (graphType == 5) {

                    while (ranges.size() < 15) {
                        ranges.add(new ChartSeries());
                    }

                    yAxisLabel = "Average Temperature (Celcius)";

                    for (final DeviceView device : newDevices) {

                        long deviceTimeM = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        long deviceRangeTime[] = new long[15];

                        deviceRangeTime[0] = device.getParamValue(StatKey.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);


                        deviceRangeTime[1] = device.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
                        deviceRangeTime[2] = device.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
                        deviceRangeTime[3] = device.getParamValue(StatKey.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
                        deviceRangeTime[4] = device.getParamValue(StatKey.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
                        deviceRangeTime[5] = device.getParamValue(StatKey.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
                        deviceRangeTime[6] = device.getParamValue(StatKey.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
                        deviceRangeTime[7] = device.getParamValue(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
                        deviceRangeTime[8] = device.getParamValue(StatKey.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
                        deviceRangeTime[9] = device.getParamValue(StatKey.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
                        deviceRangeTime[10] = device.getParamValue(StatKey.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
                        deviceRangeTime[11] = device.getParamValue(StatKey.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
                        deviceRangeTime[12] = device.getParamValue(StatKey.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
                        deviceRangeTime[13] = device.getParamValue(StatKey.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
                        deviceRangeTime[14] = device.getParamValue(StatKey.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);

                        boolean deviceDataMissing = deviceTimeM == Long.MAX_VALUE || deviceTimeM == 0;

                        for (int i = 0; i < 15; i++) {
                            long useOutputPer;
                            if (deviceRangeTime[i] != Long.MAX_VALUE && !deviceDataMissing) {
                                useOutputPer = (long) (((double) deviceRangeTime[i] / (double) deviceTimeM) * 100.0);
                            } else {
                                useOutputPer = 0;
                                deviceDataMissing = true;
                                someDataMissing = true;
                            }

                            if (useOutputPer > 100) {
                                useOutputPer = 100;
                            }

                            ranges.get(i).colors.add(colorArray[currentColor]);
                            ranges.get(i).values.add(useOutputPer);
                        }
                        long deviceTempC = 0;
                        // The startup average goes through the same signed-byte conversion as the
                        // total average in type 4.
                        deviceTempC = device.getParamValue(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);

                        if (deviceTempC == Long.MAX_VALUE) {
                            deviceTempC = 0;
                        } else {
                            if (deviceTempC > 127) {
                                deviceTempC = deviceTempC - 256;
                            }
                        }

                        ChartSeries cchartval = new ChartSeries();
                        cchartval.colors.add(colorArray[currentColor]);
                        cchartval.values.add(deviceTempC);

                        deviceIds.add(Long.toString(device.getDeviceId()));
                        seriesData.add(cchartval);

                        currentColor += 1;
                        if (currentColor >= colorArray.length) {
                            currentColor = 0;
                        }

                    }

                    ChartData chartData = new ChartData();
                    chartData.xAxisName = xAxisLabel;
                    chartData.yAxisName = yAxisLabel;
                    chartData.labels = deviceIds;
                    chartData.series = seriesData;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    v2.removeAllViews();
                    v2.addView(chart);

                    xAxisLabel = "Temperature (Celcius)";
                    yAxisLabel = "Percentage of Time Since Startup (%)";

                    labels.add("-30-");

                    labels.add("-30 - -20");
                    labels.add("-20 - -10");
                    labels.add("-10 - 0");
                    labels.add("0 - 10");
                    labels.add("10 - 20");
                    labels.add("20 - 30");
                    labels.add("30 - 40");
                    labels.add("40 - 50");
                    labels.add("50 - 60");
                    labels.add("60 - 70");
                    labels.add("70 - 80");
                    labels.add("80 - 90");
                    labels.add("90 - 100");
                    labels.add("100+");

                    ChartData chartData2 = new ChartData();
                    chartData2.xAxisName = xAxisLabel;
                    chartData2.yAxisName = yAxisLabel;
                    chartData2.labels = labels;
                    chartData2.series = ranges;

                    ColumnChartView v3 = ColumnChartFactory.createChart(activity, chartData2);

                    v.removeAllViews();
                    v.addView(v3);

                }
                // With missing data both export buttons only show a toast. Otherwise they capture
                // this render's lists, so an export writes exactly the values drawn in the charts.
                // graphType itself is read only when the button is pressed.
                if (someDataMissing) {
                    exportEmail.setOnClickListener(view1 -> showNoDataExportEmail(view1));
                    exportDisk.setOnClickListener(view1 -> showNoDataExportDisk(view1));
                } else {
                    exportDisk.setOnClickListener(view1 -> saveGraphToDisk(newDevices, deviceIds, seriesData, labels, ranges, view1));
                    exportEmail.setOnClickListener(view1 -> sendGraphByEmail(newDevices, deviceIds, seriesData, labels, ranges, view1));
                }

                return view;
            }


            case HEADER_ITEM: {
                // Only a newly inflated header gets its text
                if (convertView == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);

                    TextView headerText = (TextView) view.findViewById(R.id.lv_item_header);
                    // Position 0 is "Overview" and position 2 is "Graphs"; no other position holds
                    // a header in rowTypes.
                    headerText.setText(position == 2 ? "Graphs" : position == 0 ? "Overview" : "");

                    return view;
                }

                // A reused header keeps its text because its view type equals its position.
                return convertView;
            }

            // Overview row: the combined average power, uptime and kWh of all devices, plus the
            // savings against a comparison wattage entered by the user.
            case OVERVIEW_ITEM: {
                if (convertView == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
                } else {
                    view = convertView;
                }

                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
                // Tapping the row writes each device's total kWh into its own text through
                // updateKwhTotal, whichever graph type is selected.
                relativeLayout.setOnClickListener(view1 -> onUpdateKwhTotalClick(view1));

                EditText editKwh = (EditText) view.findViewById(R.id.stat_kwh_compare_edit);

                // Comparison wattage taken from the edit field, 400 by default. Text that is not
                // an integer, including an empty field, throws NumberFormatException: the field is
                // reset to "400", a toast appears and 400 is used. This repeats on every render of
                // the row.
                int compareTo = 400;
                try {
                    compareTo = Integer.parseInt(editKwh.getText().toString());
                } catch (NumberFormatException e) {
                    editKwh.setText("400");
                    e.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }

                ImageView wattImage = (ImageView) view.findViewById(R.id.stat_watt_image);

                ImageView uptimeImage = (ImageView) view.findViewById(R.id.stat_uptime_image);

                ImageView kwhImage = (ImageView) view.findViewById(R.id.stat_kwh_reduction_image);

                ImageView co2Image = (ImageView) view.findViewById(R.id.stat_c02_reduction_image);

                ImageView euroImage = (ImageView) view.findViewById(R.id.stat_money_reduction_image);

                ImageView exportDisk = (ImageView) view.findViewById(R.id.graph_export_disk);
                exportDisk.setVisibility(View.VISIBLE);
                ImageView exportEmail = (ImageView) view.findViewById(R.id.graph_export_email);
                exportEmail.setVisibility(View.VISIBLE);



                // The icons are set on every render, so a recycled row shows the same images as a
                // new one.
                wattImage.setImageResource(R.drawable.total_kwh);
                uptimeImage.setImageResource(R.drawable.total_uptime);
                kwhImage.setImageResource(R.drawable.kwh_reduction);
                co2Image.setImageResource(R.drawable.co2_reduction);
                euroImage.setImageResource(R.drawable.money_reduction);

                TextView wattText = (TextView) view.findViewById(R.id.stat_watt_value);
                TextView uptimeText = (TextView) view.findViewById(R.id.stat_uptime_value);
                TextView kwhText = (TextView) view.findViewById(R.id.stat_kwh_value);

                TextView kwhReductionText = (TextView) view.findViewById(R.id.stat_kwh_reduction_value);
                TextView co2ReductionText = (TextView) view.findViewById(R.id.stat_c02_reduction_value);
                TextView euroText = (TextView) view.findViewById(R.id.stat_money_reduction_value);

                // Accumulated over all devices. allDataSet turns false as soon as one device lacks
                // a value.
                boolean allDataSet = true;
                double totalKwh = 0;
                double totalFullKwh = 0;
                double totalTime = 0;

                double totalCompareKwh = 0;
                for (final DeviceView dev : newDevices) {

                    long power = 0;
                    long time = 0;
                    long deviceOutput = 0;

                    time = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                    power = dev.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);

                    deviceOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);


                    // The first device with an unread value stops the loop, and the whole row
                    // shows N/A instead of partial totals.
                    if (deviceOutput == Long.MAX_VALUE || time == Long.MAX_VALUE || power == Long.MAX_VALUE) {
                        allDataSet = false;
                        break;
                    }

                    double hours = (double) time / 60.0;
                    totalTime = totalTime + hours;

                    // Same 2 W-floor power model as the charts, but in double, without truncation.
                    // Example: 50 %, 102 W, 600 min gives 52/1000 * 10 h = 0.52 kWh. At full power
                    // (totalFullKwh) that would be 0.102 * 10 = 1.02 kWh, and at the default 400 W
                    // comparison (totalCompareKwh) 0.4 * 10 = 4.0 kWh.
                    totalKwh = totalKwh + (deviceOutput * ((double) power - 2.0) / 100.0 + 2.0) / 1000.0 * (double) time / 60.0;
                    totalFullKwh = totalFullKwh + ((double) power / 1000.0) * hours;


                    totalCompareKwh = totalCompareKwh + ((double) compareTo / 1000.0) * hours;

                }

                if (allDataSet) {

                    // Average combined power is kWh per hour times 1000. In the example, 0.52 / 10
                    // * 1000 gives "52.0 W".
                    wattText.setText(String.format("%.1f", (totalKwh / totalTime) * 1000.0) + " W");
                    uptimeText.setText(String.format("%.1f", totalTime) + " h");
                    kwhText.setText("=  " + String.format("%.1f", totalKwh) + " kWh");

                    // Saving against running at full power. Example: 1.02 - 0.52 = 0.5 kWh, i.e.
                    // (0.5/1.02)*100 = 49 %. These two values are not shown in this row; they only
                    // go into the exports.
                    double kWhReduction = totalFullKwh - totalKwh;

                    long kWhReductionPer;
                    if (totalFullKwh == 0) {

                        kWhReductionPer = 0;
                    } else {

                        kWhReductionPer = (long) ((kWhReduction / totalFullKwh) * 100.0);
                    }

                    // Saving against the comparison wattage. Example: 4.0 - 0.52 = 3.48 kWh, i.e.
                    // (3.48/4.0)*100 = 87 %.
                    double kwhVersusCompare = totalCompareKwh - totalKwh;

                    long percVersusCompareKwh;
                    // A zero comparison total (0 W entered, or no uptime) yields 0 % instead of a
                    // division by zero.
                    if (totalCompareKwh == 0) {

                        percVersusCompareKwh = 0;
                    } else {

                        percVersusCompareKwh = (long) ((kwhVersusCompare / totalCompareKwh) * 100.0);
                    }

                    // Only the shown percentage is limited to 0..100
                    if (percVersusCompareKwh < 0) {
                        kwhReductionText.setText("0 %");
                    } else if (percVersusCompareKwh > 100) {
                        kwhReductionText.setText("100 %");
                    } else {
                        kwhReductionText.setText(Long.toString(percVersusCompareKwh) + " %");
                    }


                    // A negative saving is shown as zero, and anything above 10,000,000 kWh as
                    // text. Otherwise kWh times 0.689551 gives the kg shown as CO2 reduction, and
                    // kWh times 0.12 gives the euro amount. Both are truncated: 3.48 kWh gives 2
                    // kg and 0 euro.
                    if (kwhVersusCompare < 0) {
                        co2ReductionText.setText("0 kg");
                        euroText.setText("\u20AC 0");
                    } else if (kwhVersusCompare > 10000000) {
                        co2ReductionText.setText(" A lot of kg");
                        euroText.setText("A lot of \u20AC");
                    } else {
                        long co2ReductionKgSinceCompare = (long) (kwhVersusCompare * 0.689551);
                        co2ReductionText.setText(Long.toString(co2ReductionKgSinceCompare) + " kg");
                        long moneySinceCompare = (long) (kwhVersusCompare * 0.12);
                        euroText.setText("\u20AC " + Long.toString(moneySinceCompare));
                    }

                    // Copies are needed because the accumulators change inside the loop, and a
                    // lambda may only capture effectively final locals.
                    double finalTotalKwh = totalKwh;
                    double finalTotalTime = totalTime;
                    int finalCompareTo = compareTo;

                    // The disk button receives a TxBufferProcessor built from this adapter and the
                    // same figures; the mail button captures the figures directly.
                    exportDisk.setOnClickListener(new TxBufferProcessor(this, newDevices, finalTotalKwh, finalTotalTime, kWhReductionPer, kWhReduction, finalCompareTo, percVersusCompareKwh, kwhVersusCompare));
                    exportEmail.setOnClickListener(view1 -> sendOverviewByEmail(newDevices, finalTotalKwh, finalTotalTime, kWhReductionPer, kWhReduction, finalCompareTo, percVersusCompareKwh, kwhVersusCompare, view1));
                } else {
                    // Without complete data the exports are switched to the no-data toasts.
                    wattText.setText("N/A");
                    uptimeText.setText("N/A");
                    kwhReductionText.setText("N/A");
                    co2ReductionText.setText("N/A");
                    euroText.setText("N/A");

                    exportDisk.setOnClickListener(view1 -> showNoDataOverviewExport(view1));
                    exportEmail.setOnClickListener(view1 -> showNoDataOverviewEmail(view1));
                }

                return view;
            }

            default:

                return convertView;
        }
    }

    /**
     * The four no-data handlers show the same toast; they differ only in the button they are
     * attached to.
     */
    private void showNoDataOverviewEmail(View v) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private void showNoDataOverviewExport(View v) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private void showNoDataExportEmail(View v) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private void showNoDataExportDisk(View v) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps updateKwhTotal so it fits the click-listener signature.
     */
    private void onUpdateKwhTotalClick(View v) {
        updateKwhTotal();
    }

    /**
     * Dispatches on graphType to the method that writes that statistic into each device's
     * selected, info and status text.
     */
    private void showSelectedGraph(View v) {

        if (graphType == 0) {
            updateKwhTotal();
        }

        if (graphType == 1) {
            updateKwhSinceStartup();

        }

        if (graphType == 2) {

            updateOutputTotal();

        }

        if (graphType == 3) {

            updateOutputSinceStartup();

        }

        if (graphType == 4) {

            updateTemperatureTotal();

        }

        if (graphType == 5) {

            updateTemperatureSinceStartup();

        }

    }

    /**
     * For each network device, writes the kWh since startup, or N/A if any input is unread. It
     * then asks the application listeners to refresh and collapses the panel of the main fragment,
     * if that fragment is found by its tag.
     */
    private void updateKwhSinceStartup() {

        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);

        ArrayList<DeviceView> deviceViews = new ArrayList<DeviceView>();
        for (Long deviceId : deviceIds) {

            deviceViews.add(MainApplication.getDevice(deviceId.longValue()));
        }


        for (DeviceView dev : deviceViews) {

            long power = 0;
            long time = 0;
            long deviceOutput = 0;

            power = dev.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            time = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            deviceOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            if (deviceOutput == Long.MAX_VALUE || time == Long.MAX_VALUE || power == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("kWh (Since startup):");
                dev.setStatusText("N/A");

            } else {

                // Unlike the overview row, this uses long arithmetic, so the wattage is truncated
                // before it is scaled by time. Example: 33 % of 52 W gives 33*50/100 = 16, plus 2
                // = 18 W; over 600 min that is 18*10/1000 = 0.18, shown as "0.2".
                long watt = deviceOutput * (power - 2L) / 100L + 2L;
                double kwh = watt * ((double) time / 60.0) / 1000.0;

                dev.setSelectedText(String.format("%.1f", kwh));
                dev.setInfoText("kWh (Since startup):");
                dev.setStatusText(String.format("%.1f", kwh) + " kWh");

            }

        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }
    }

    /**
     * Same as updateKwhSinceStartup, but with total uptime and total average output. It is also
     * the target of the overview row's tap.
     */
    private void updateKwhTotal() {

        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);

        ArrayList<DeviceView> deviceViews = new ArrayList<DeviceView>();
        for (Long deviceId : deviceIds) {

            deviceViews.add(MainApplication.getDevice(deviceId.longValue()));
        }


        for (DeviceView dev : deviceViews) {

            long power = 0;
            long time = 0;
            long deviceOutput = 0;

            time = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

            deviceOutput = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            power = dev.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);

            if (deviceOutput == Long.MAX_VALUE || time == Long.MAX_VALUE || power == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("kWh (Total):");
                dev.setStatusText("N/A");

            } else {

                // The same long arithmetic as the since-startup variant, so the watt figure is
                // truncated to a whole number before it is multiplied by hours.
                long watt = deviceOutput * (power - 2L) / 100L + 2L;
                double kwh = watt * ((double) time / 60.0) / 1000.0;

                dev.setSelectedText(String.format("%.1f", kwh));
                dev.setInfoText("kWh (Total):");
                dev.setStatusText(String.format("%.1f", kwh) + " kWh");

            }

        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }
    }

    /**
     * Writes each device's average output since startup as a plain percentage, or N/A if unread,
     * then refreshes and collapses the panel like the other update methods.
     */
    private void updateOutputSinceStartup() {

        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);

        ArrayList<DeviceView> deviceViews = new ArrayList<DeviceView>();
        for (Long deviceId : deviceIds) {

            deviceViews.add(MainApplication.getDevice(deviceId.longValue()));
        }


        for (DeviceView dev : deviceViews) {

            long percomDevice = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            if (percomDevice == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("Output % (Since startup):");
                dev.setStatusText("N/A");
            } else {
                dev.setSelectedText(Long.toString(percomDevice));
                dev.setInfoText("Output % (Since startup):");
                dev.setStatusText(percomDevice + "%");
            }
        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }
    }

    /**
     * Total-uptime counterpart of updateOutputSinceStartup.
     */
    private void updateOutputTotal() {

        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);

        ArrayList<DeviceView> deviceViews = new ArrayList<DeviceView>();
        for (Long deviceId : deviceIds) {

            deviceViews.add(MainApplication.getDevice(deviceId.longValue()));
        }


        for (DeviceView dev : deviceViews) {

            long percomDevice = dev.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            if (percomDevice == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("Output % (Total):");
                dev.setStatusText("N/A");
            } else {
                dev.setSelectedText(Long.toString(percomDevice));
                dev.setInfoText("Output % (Total):");
                dev.setStatusText(percomDevice + "%");
            }
        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }
    }

    /**
     * Writes each device's average temperature since startup, after the signed-byte conversion, or
     * N/A if unread.
     */
    private void updateTemperatureSinceStartup() {

        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);

        ArrayList<DeviceView> deviceViews = new ArrayList<DeviceView>();
        for (Long deviceId : deviceIds) {

            deviceViews.add(MainApplication.getDevice(deviceId.longValue()));
        }


        for (DeviceView dev : deviceViews) {

            long percomDevice = dev.getParamValue(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
            if (percomDevice == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("Temperature (Since startup):");
                dev.setStatusText("N/A");
            } else {
                // The device reports a signed byte
                if (percomDevice > 127) {
                    percomDevice -= 256L;
                }
                dev.setSelectedText(Long.toString(percomDevice));
                dev.setInfoText("Temperature (Since startup):");
                dev.setStatusText(percomDevice + " (Celcius)");
            }
        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }
    }

    /**
     * Total-uptime counterpart of updateTemperatureSinceStartup, with the same signed-byte
     * conversion: 200 becomes -56.
     */
    private void updateTemperatureTotal() {

        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);

        ArrayList<DeviceView> deviceViews = new ArrayList<DeviceView>();
        for (Long deviceId : deviceIds) {

            deviceViews.add(MainApplication.getDevice(deviceId.longValue()));
        }


        for (DeviceView dev : deviceViews) {

            long percomDevice = dev.getParamValue(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
            if (percomDevice == Long.MAX_VALUE) {
                dev.setSelectedText("N/A");
                dev.setInfoText("Temperature (Total):");
                dev.setStatusText("N/A");
            } else {
                if (percomDevice > 127) {
                    percomDevice -= 256L;
                }
                dev.setSelectedText(Long.toString(percomDevice));
                dev.setInfoText("Temperature (Total):");
                dev.setStatusText(percomDevice + " (Celcius)");
            }
        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }
    }

    /**
     * Positive-button handlers of the "statistics package missing" dialogs. They do nothing
     * because an AlertDialog button dismisses the dialog by itself.
     */
    private static void onNoOpOkA(DialogInterface dialog, int which) {
    }

    private static void onNoOpOkX(DialogInterface dialog, int which) {
    }

    // Writes the overview statistics of the given devices to a CSV file on disk
    public static void exportOverview(StatisticsAdapter adapter, ArrayList deviceViews, double totalKwh, double totalTime, long kWhReductionPer, double kWhReduction, int compareTo, long percVersusCompareKwh, double kwhVersusCompare, View view) {
        // Static entry point that needs the adapter instance to be passed in, because
        // saveOverviewToDisk is private.
        adapter.saveOverviewToDisk(deviceViews, totalKwh, totalTime, kWhReductionPer, kWhReduction, compareTo, percVersusCompareKwh, kwhVersusCompare, view);
    }

    /**
     * Writes the overview CSV only when every given device has the EXPORT_STATS feature; an empty
     * list passes the check. Otherwise a dialog asks for the package and nothing is written.
     */
    private void saveOverviewToDisk(ArrayList<DeviceView> devices2, double total_kWh, double uptime, long energySavedPerc, double energySaved, int compareWatt, long compPerc, double compKwh, View view) {

        boolean allDevicesEnabled = true;
        for (DeviceView device : devices2) {
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS)) {
                allDevicesEnabled = false;
                break;
            }
        }

        if (!allDevicesEnabled) {
            new AlertDialog.Builder(activity).setTitle("Statistics package missing.").setMessage("Please enable the statistics package for all devices.").setPositiveButton("Ok", (dialog, which) -> onNoOpOkX(dialog, which)).setNeutralButton("Cancel", null).show();
        } else {
            // writeOverviewCsv builds its device count and id list from the network again rather
            // than from devices2. A null result means the folder or file could not be created; the
            // folder case has already shown its own toast before this one.
            File overview = writeOverviewCsv(total_kWh, uptime, energySavedPerc, energySaved, compareWatt, compPerc, compKwh);
            if (overview != null) {
                Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same feature check as saveOverviewToDisk. On success it attaches the written CSV to a send
     * intent and opens a chooser.
     */
    private void sendOverviewByEmail(ArrayList<DeviceView> deviceViews, double totalKwh, double totalTime, long kWhReductionPer, double kWhReduction, int compareTo, long percVersusCompareKwh, double kwhVersusCompare, View view) {
        boolean allDevicesEnabled = true;
        for (DeviceView device : deviceViews) {
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS)) {
                allDevicesEnabled = false;
                break;
            }
        }

        if (!allDevicesEnabled) {
            new AlertDialog.Builder(activity).setTitle("Statistics package missing.").setMessage("Please enable the statistics package for all devices.").setPositiveButton("Ok", (dialog, which) -> onNoOpOkD(dialog, which)).setNeutralButton("Cancel", null).show();
        } else {
            File overview = writeOverviewCsv(totalKwh, totalTime, kWhReductionPer, kWhReduction, compareTo, percVersusCompareKwh, kwhVersusCompare);
            if (overview != null) {

                Intent message = new Intent(Intent.ACTION_SEND);
                // The rfc822 type limits the chooser to apps that handle mail messages.
                message.setType("message/rfc822");
                message.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                message.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

                // The file is shared as a content URI under the app's FileProvider authority
                // instead of a raw file path.
                Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", overview);
                message.putExtra(Intent.EXTRA_STREAM, uri);
                // If no installed app can handle the intent, the user gets a toast instead of a
                // crash.
                try {
                    activity.startActivity(Intent.createChooser(message, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void onNoOpOkD(DialogInterface dialog, int which) {
    }

    /**
     * Same feature check as the overview exports. The lists come from the render that installed
     * this handler, while graphType is read at click time.
     */
    private void saveGraphToDisk(ArrayList<DeviceView> deviceViews, ArrayList deviceIds, ArrayList seriesData, ArrayList labels, ArrayList ranges, View view) {

        boolean allDevicesEnabled = true;
        for (DeviceView device : deviceViews) {
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS)) {
                allDevicesEnabled = false;
                break;
            }
        }

        if (!allDevicesEnabled) {
            new AlertDialog.Builder(activity).setTitle("Statistics package missing.").setMessage("Please enable the statistics package for all devices.").setPositiveButton("Ok", (dialog, which) -> onNoOpOkY(dialog, which)).setNeutralButton("Cancel", null).show();
        } else {
            File overview = writeGraphCsv(graphType, deviceIds, seriesData, labels, ranges);
            if (overview != null) {
                Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Graph counterpart of sendOverviewByEmail, with the same chooser, authority and no-mail-app
     * handling.
     */
    private void sendGraphByEmail(ArrayList<DeviceView> deviceViews, ArrayList deviceIds, ArrayList seriesData, ArrayList labels, ArrayList ranges, View view) {
        boolean allDevicesEnabled = true;
        for (DeviceView device : deviceViews) {
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS)) {
                allDevicesEnabled = false;
                break;
            }
        }

        if (!allDevicesEnabled) {
            new AlertDialog.Builder(activity).setTitle("Statistics package missing.").setMessage("Please enable the statistics package for all devices.").setPositiveButton("Ok", (dialog, which) -> onNoOpOkA(dialog, which)).setNeutralButton("Cancel", null).show();
        } else {
            File overview = writeGraphCsv(graphType, deviceIds, seriesData, labels, ranges);
            if (overview != null) {

                Intent message = new Intent(Intent.ACTION_SEND);
                message.setType("message/rfc822");
                message.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                message.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");

                Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", overview);
                message.putExtra(Intent.EXTRA_STREAM, uri);
                try {
                    activity.startActivity(Intent.createChooser(message, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void onNoOpOkY(DialogInterface dialog, int which) {
    }


    /**
     * Writes one semicolon-separated file into the app's BLE store folder. External storage must
     * be mounted, and the folder is created if it does not exist; otherwise the result is null.
     * The graphType selects the file name, the title and the columns. Rows follow deviceIds,
     * reading seriesData.get(i) and, for range layouts, ranges.get(j).values.get(i), so all these
     * lists must hold the same devices in the same order, as getView builds them.
     */
    private File writeGraphCsv(int graphType, ArrayList<String> deviceIds, ArrayList<ChartSeries> seriesData, ArrayList<String> labels, ArrayList<ChartSeries> ranges) {
        File dir = null;
        String exportState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(exportState)) {
            dir = MainApplication.getBleStore().getFolder();
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    dir = null;
                }
            }
        }

        // A null folder is logged and toasted here, and the method returns null.
        if (dir == null) {
            Logger.error("Cannot create folder to save to");
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Calendar c = Calendar.getInstance(); // Gets a calendar using the default time zone and locale.
                // sdf2 gives the compact timestamp used in the file name, sdf the readable one
                // written in the file.
                SimpleDateFormat sdf2 = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

                FileWriter txBufWriter;
                File txBufFile;

                // Layout for type 0: device id, the kWh as charted (whole, truncated), and the
                // total uptime in minutes.
                if (graphType == 0) {

                    String txName = "Power consumption total-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("Power consumption (Total uptime)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    txBufWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        // The second column repeats the charted value, so a device zeroed for
                        // missing data appears here as 0.
                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        // The string id is parsed back to a long to look the device up again. An
                        // unknown device or an unread time writes a hint text in place of the
                        // number.
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            txBufWriter.append("Unknown. Please readout using app.");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.");
                            } else {

                                txBufWriter.append(Long.toString(time));
                            }
                        }

                        txBufWriter.append("\n");

                    }

                } else if (graphType == 1) {

                    String txName = "Power consumption since last startup-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("Power consumption (Since last startup)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    txBufWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            txBufWriter.append("Unknown. Please readout using app.");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.");
                            } else {

                                txBufWriter.append(Long.toString(time));
                            }
                        }

                        txBufWriter.append("\n");

                    }

                } else if (graphType == 2) {

                    String txName = "Output percentage total-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("Output percentage (Total uptime)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    // Range layouts end the header with an empty column and then one column per
                    // bucket label.
                    txBufWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";");
                    txBufWriter.append(";");
                    for (int i = 0; i < labels.size(); i++) {

                        // Written as "=""1-10""" so the cell holds the formula ="1-10", which
                        // makes spreadsheet programs show a label like "1-10" as literal text.
                        txBufWriter.append("\"=\"\"" + labels.get(i) + "\"\"\"").append(";");
                    }
                    txBufWriter.append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            txBufWriter.append("Unknown. Please readout using app.");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.");
                            } else {

                                txBufWriter.append(Long.toString(time));
                            }
                        }
                        txBufWriter.append(";");
                        txBufWriter.append(";");

                        for (int j = 0; j < labels.size(); j++) {

                            // Bucket j of device i, with a percent sign, in the same order as the
                            // labels.
                            txBufWriter.append(Long.toString(ranges.get(j).values.get(i))).append("%").append(";");
                        }

                        txBufWriter.append("\n");

                    }
                } else if (graphType == 3) {

                    String txName = "Output percentage startup-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("Output percentage (Since startup)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    txBufWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";");
                    txBufWriter.append(";");
                    for (int i = 0; i < labels.size(); i++) {

                        txBufWriter.append("\"=\"\"" + labels.get(i) + "\"\"\"").append(";");
                    }
                    txBufWriter.append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            txBufWriter.append("Unknown. Please readout using app.");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.");
                            } else {

                                txBufWriter.append(Long.toString(time));
                            }
                        }
                        txBufWriter.append(";");
                        txBufWriter.append(";");

                        for (int j = 0; j < labels.size(); j++) {

                            txBufWriter.append(Long.toString(ranges.get(j).values.get(i))).append("%").append(";");
                        }

                        txBufWriter.append("\n");

                    }
                } else if (graphType == 6) {

                    String txName = "Light level total-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("Light level (Total uptime)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    txBufWriter.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";");
                    txBufWriter.append(";");
                    for (int i = 0; i < labels.size(); i++) {

                        txBufWriter.append("\"=\"\"" + labels.get(i) + "\"\"\"").append(";");
                    }
                    txBufWriter.append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            txBufWriter.append("Unknown. Please readout using app.");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.");
                            } else {

                                txBufWriter.append(Long.toString(time));
                            }
                        }
                        txBufWriter.append(";");
                        txBufWriter.append(";");

                        for (int j = 0; j < labels.size(); j++) {

                            txBufWriter.append(Long.toString(ranges.get(j).values.get(i))).append("%").append(";");
                        }

                        txBufWriter.append("\n");

                    }
                } else if (graphType == 7) {

                    String txName = "Light level startup-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("Light level (Since last startup)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    txBufWriter.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";");
                    txBufWriter.append(";");
                    for (int i = 0; i < labels.size(); i++) {

                        txBufWriter.append("\"=\"\"" + labels.get(i) + "\"\"\"").append(";");
                    }
                    txBufWriter.append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            txBufWriter.append("Unknown. Please readout using app.");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.");
                            } else {

                                txBufWriter.append(Long.toString(time));
                            }
                        }
                        txBufWriter.append(";");
                        txBufWriter.append(";");

                        for (int j = 0; j < labels.size(); j++) {

                            txBufWriter.append(Long.toString(ranges.get(j).values.get(i))).append("%").append(";");
                        }

                        txBufWriter.append("\n");

                    }
                } else if (graphType == 4) {

                    String txName = "Temperature total-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("Temperature (Total uptime)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    txBufWriter.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";");
                    txBufWriter.append(";");
                    for (int i = 0; i < labels.size(); i++) {

                        txBufWriter.append("\"=\"\"" + labels.get(i) + "\"\"\"").append(";");
                    }
                    txBufWriter.append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            txBufWriter.append("Unknown. Please readout using app.");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.");
                            } else {

                                txBufWriter.append(Long.toString(time));
                            }
                        }
                        txBufWriter.append(";");
                        txBufWriter.append(";");

                        for (int j = 0; j < labels.size(); j++) {

                            txBufWriter.append(Long.toString(ranges.get(j).values.get(i))).append("%").append(";");
                        }

                        txBufWriter.append("\n");

                    }
                } else if (graphType == 5) {

                    String txName = "Temperature startup-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("Temperature (Since last startup)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    txBufWriter.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";");
                    txBufWriter.append(";");
                    for (int i = 0; i < labels.size(); i++) {

                        txBufWriter.append("\"=\"\"" + labels.get(i) + "\"\"\"").append(";");
                    }
                    txBufWriter.append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            txBufWriter.append("Unknown. Please readout using app.");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.");
                            } else {

                                txBufWriter.append(Long.toString(time));
                            }
                        }
                        txBufWriter.append(";");
                        txBufWriter.append(";");

                        for (int j = 0; j < labels.size(); j++) {

                            txBufWriter.append(Long.toString(ranges.get(j).values.get(i))).append("%").append(";");
                        }

                        txBufWriter.append("\n");

                    }
                } else if (graphType == 8) {

                    String txName = "PIR detections total-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("PIR detections (Total uptime)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    txBufWriter.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            txBufWriter.append("Unknown. Please readout using app.");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.");
                            } else {

                                txBufWriter.append(Long.toString(time));
                            }
                        }

                        txBufWriter.append("\n");

                    }

                } else if (graphType == 9) {

                    String txName = "PIR detections startup-" + sdf2.format(c.getTime()) + ".csv";
                    txBufFile = new File(dir, txName);
                    txBufWriter = new FileWriter(txBufFile);
                    txBufWriter.append("PIR detections (Since last startup)").append("\n");

                    txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                    txBufWriter.append("\n");
                    txBufWriter.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");

                    for (int i = 0; i < deviceIds.size(); i++) {

                        txBufWriter.append(deviceIds.get(i)).append(";");
                        txBufWriter.append(Long.toString(seriesData.get(i).values.get(0))).append(";");
                        DeviceView dev = MainApplication.getDevice(Long.parseLong(deviceIds.get(i)));

                        if (dev == null) {

                            // For type 9 the line break is written inside each branch rather than
                            // after it.
                            txBufWriter.append("Unknown. Please readout using app.").append("\n");
                        } else {
                            long time = dev.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (time == Long.MAX_VALUE) {

                                txBufWriter.append("Unknown. Please readout using app.").append("\n");
                            } else {

                                txBufWriter.append(Long.toString(time)).append("\n");
                            }
                        }
                    }
                } else {
                    // Any other graphType produces no file, and the method returns null.
                    txBufWriter = null;
                    txBufFile = null;
                }

                // The writer is flushed and closed before the file is returned for saving or
                // attaching.
                if (txBufWriter != null) {
                    txBufWriter.flush();
                    txBufWriter.close();
                }

                return txBufFile;

            } catch (IOException e) {
                e.printStackTrace();
                Logger.error("Cannot write to Logfile");
            }
        }
        return null;
    }

    /**
     * Writes the overview figures as one header row and one value row, followed by the ids of the
     * network's devices. It checks the folder in the same way as writeGraphCsv and returns null on
     * any failure.
     */
    private File writeOverviewCsv(double total_kWh, double uptime, long energySavedPerc, double energySaved, double compareWatt, long compPerc, double compKwh) {

        // The device list is read from the network at write time; it supplies the device count and
        // the id list at the end of the file.
        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);

        ArrayList<DeviceView> deviceViews = new ArrayList<DeviceView>();
        for (Long deviceId : deviceIds) {

            deviceViews.add(MainApplication.getDevice(deviceId.longValue()));
        }
        File dir = null;
        String exportState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(exportState)) {
            dir = MainApplication.getBleStore().getFolder();
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    dir = null;
                }
            }
        }

        if (dir == null) {
            Logger.error("Cannot create folder to save to");
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Calendar c = Calendar.getInstance(); // Gets a calendar using the default time zone and locale.
                SimpleDateFormat sdf2 = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
                FileWriter txBufWriter;
                File txBufFile;


                String txName = "Power consumption total overview-" + sdf2.format(c.getTime()) + ".csv";
                txBufFile = new File(dir, txName);
                txBufWriter = new FileWriter(txBufFile);
                txBufWriter.append("Power consumption overview").append("\n");

                txBufWriter.append("Number of devices: ").append(";").append(Integer.toString(deviceViews.size())).append("\n");

                txBufWriter.append("Time of readout: ").append(";").append(sdf.format(c.getTime())).append("\n");
                txBufWriter.append("\n");
                // compareWatt is a double, so the headers show it with a decimal: 400 becomes
                // "Saved vs 400.0W (%)". The "by dimming" columns compare against full power, the
                // "vs" columns against the comparison wattage.
                txBufWriter.append("Combined Average Consumption (Watt)").append(";")
                        .append("Total Uptime (h)").append(";")
                        .append("Total power consumption (kWh)").append(";")
                        .append("Saved by dimming (%)").append(";")
                        .append("CO2 reduction by dimming (kg)").append(";")
                        .append("Money saved by dimming, 12 cent/kWh (euro)").append(";")
                        .append("Saved vs ").append(Double.toString(compareWatt)).append("W (%)").append(";")
                        .append("CO2 reduction vs ").append(Double.toString(compareWatt)).append(" W (kg)").append(";")
                        .append("Money saved vs ").append(Double.toString(compareWatt)).append("W, 12 cent/kWh (euro)").append(";")
                        .append("\n");

                // The average watt is computed as in the overview row: 1000 * (0.52 / 10) gives
                // 52.0. The kg and euro columns use the same factors and truncation as the screen:
                // 3.48 kWh gives 2 kg and 0 euro, and 0.5 kWh saved by dimming gives 0 kg and 0
                // euro.
                txBufWriter.append(String.format("%.1f", 1000.0f * (total_kWh / uptime))).append(";")
                        .append(String.format("%.1f", uptime)).append(";")
                        .append(String.format("%.1f", total_kWh)).append(";")
                        .append(Long.toString(energySavedPerc)).append(";")
                        .append(Long.toString((long) (energySaved * 0.689551))).append(";")
                        .append(Long.toString((long) (energySaved * 0.12))).append(";")
                        .append(Long.toString(compPerc)).append(";")
                        .append(Long.toString((long) (compKwh * 0.689551))).append(";")
                        .append(Long.toString((long) (compKwh * 0.12))).append(";")
                        .append("\n")
                        .append("\n");

                // One device id per line, in network order.
                txBufWriter.append("List of devices: ").append("\n");
                for (final DeviceView dev : deviceViews) {
                    txBufWriter.append(Long.toString(dev.getDeviceId())).append("\n");
                }


                txBufWriter.flush();
                txBufWriter.close();

                return txBufFile;

            } catch (IOException e) {
                e.printStackTrace();
                Logger.error("Cannot write to Logfile");
            }
        }
        return null;
    }

    /**
     * Row kinds used by rowTypes. The switch in getView handles each of the three.
     */
    private enum RowType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM
    }
}

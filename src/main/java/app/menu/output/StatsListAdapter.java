/*
 * Backs a four-row statistics list. One row sums energy use and savings over the network's device
 * list, and the other charts one of six per-device statistics picked in a spinner. getView
 * rebuilds the device list on each call and computes every figure from parameters already cached
 * in the device views. It also binds the export icons to CSV writers, which save into the app's
 * folder or hand the file to a mail app through a send chooser. fetchData asks the tag store to
 * read the parameters the selected graph needs, on the devices seen at the last render, and
 * dataListener relays its progress to the inherited listener. The state shared across all of this
 * is selectedGraph, which picks chart, CSV layout, refresh and fetch list, and lastDevices, which
 * links rendering to fetching.
 */
package app.menu.output;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;

import app.eos.fields.EosStat;

import eos.device.param.InfoParam;
import eos.device.param.StatKey;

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

import app.access.DeviceConfigLists;
import app.access.FeatureFlag;

import app.chart.ColumnChartFactory;
import app.chart.ColumnChartFactory.ChartData;
import app.chart.ColumnChartFactory.ChartSeries;

import app.data.DownloadManager;

import app.ui3.SettingsListAdapter;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

import log.Logger;

/**
 * Rows are addressed by position alone. rowTypes maps positions 0 to 3 onto header, overview,
 * header and graph, and getItem, getItemId and getItemViewType all return the position itself.
 */
public class StatsListAdapter extends SettingsListAdapter {

    /**
     * Host activity, taken from the application at construction. It is used to inflate rows, build
     * dialogs and toasts, read the colour array and start the mail chooser.
     */
    private final EosManagerMainActivity activity;
    /**
     * Indexed directly by list position in getView. When getCount returns 2, ListView requests
     * only the first two entries: the Overview header and the overview row.
     */
    private final RowType[] rowTypes = {
            RowType.HEADER_ITEM,
            RowType.OVERVIEW_ITEM,
            RowType.HEADER_ITEM,
            RowType.GRAPH_ITEM };

    /**
     * Only the length of this array is read. It fixes both the view type count and the default row
     * count at 4.
     */
    private final StatKey[] emptySlots = {null, null, null, null};
    /**
     * Device list captured by the most recent getView. fetchData sends its read requests to
     * exactly this list, so a device only takes part in a fetch once a row has rendered with it
     * present.
     */
    private ArrayList<DeviceView> lastDevices = new ArrayList<>();

    /**
     * Spinner index, 0 to 5, of the graph row. It selects which charts getView builds, which
     * refresh the Show button runs, which parameters fetchData requests and which branch
     * createCsvFile writes.
     */
    int selectedGraph = 0;

    /**
     * Relays tag store download events to the listener inherited from the base adapter. Each call
     * checks for null because no listener may be attached when a download reports.
     */
    private final DownloadManager.Callback dataListener = new DownloadManager.Callback()
    {
        @Override public void onStarted()
        {
            if (listener != null)
                listener.onLoadFailed();
        }

        @Override public void onStopped()
        {
            if (listener != null)
                listener.onLoadFinished();
        }

        @Override public void onAllDone()
        {
            if (listener != null)
                listener.onLoadStarted();
        }

        @Override public void onFailed(ArrayList<Long> failedDevices)
        {
            if (listener != null)
                listener.onSelectionChanged(failedDevices);
        }

        // Per-attempt and per-request progress is not forwarded to the listener.
        @Override public void onAttempt(int attemptNumber) { }

        @Override public void onRequestsSent(DeviceView device, int slotsSent) { }
    };

    /**
     * Kinds of row. The header kind appears twice, at positions 0 and 2, and getView picks its
     * title from the position rather than from the kind.
     */
    private enum RowType
    {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM
    }

    /**
     * Reads the host activity once from the application. Every row inflation, dialog and toast in
     * this adapter goes through that reference.
     */
    public StatsListAdapter()
    {
        activity = MainApplication.getEosManagerActivity();

        UserLevel userLevel = MainApplication.getUserStore().level;
    }

    /**
     * Four view types, one per position, so ListView only recycles a row into the same position's
     * layout. getItemViewType returns the position to match.
     */
    @Override
    public int getViewTypeCount()
    {
        return emptySlots.length;
    }

    /**
     * Shows all four rows, or only the Overview header and overview row (count 2). The count drops
     * to 2 when the user is an OBSERVER, or when any device lacks the EXT_STATS feature and the
     * user is not BEVER. Because rows are positional, trimming the count removes the Graphs header
     * and graph row together.
     */
    @Override
    public int getCount()
    {
        int count = emptySlots.length;
        UserLevel userLevel = MainApplication.getUserStore().level;
        if (userLevel == UserLevel.OBSERVER)
        {
            count = 2;
        }

        ArrayList<DeviceView> devices = new ArrayList<>();
        // The device list is rebuilt on each call from the network's device ids. With no devices
        // the feature loop does nothing, and the count stays 4 unless the user is an OBSERVER.
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }
        for (DeviceView device : devices)
        {
            // The first device without EXT_STATS settles the count at 2; the break only skips
            // checking the rest.
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXT_STATS) && userLevel != UserLevel.BEVER)
            {
                count = 2;
                break;
            }
        }

        return count;
    }

    @Override
    public int getSetCount()
    {
        return 0;
    }

    /**
     * The position itself is the item, boxed as an Integer; no data object backs a row.
     */
    @Override
    public Object getItem(int index)
    {
        return index;
    }

    @Override
    public long getItemId(int index)
    {
        return index;
    }

    /**
     * Equal to the position. This stays below getViewTypeCount because getCount never returns more
     * than 4.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return true;
    }

    /**
     * Reports no loading state here; download progress reaches the listener through dataListener
     * instead.
     */
    @Override
    public boolean isLoading()
    {
        return false;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return true;
    }

    /**
     * Rebuilds the device list, then fills the row for the position. The graph row computes chart
     * series from cached parameters, the overview row sums energy figures over all devices, and
     * header rows get a fixed title. A parameter read as Long.MAX_VALUE counts as not yet read;
     * when one is missing, the export icons warn instead of writing a file.
     */
    @Override
    public View getView(final int position, View view, ViewGroup view_group)
    {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }
        // ArrayList.equals compares element by element in order, so a different device set or a
        // different order calls clearValues, whose body is empty in this class.
        if (lastDevices == null || !lastDevices.equals(devices))
        {
            clearValues();
        }
        // Stored for fetchData, which requests parameters for exactly this list.
        lastDevices = devices;

        // Positions 0 to 3 index the four-entry array, and getCount keeps every request inside
        // that range.
        RowType rowType = rowTypes[position];

        switch (rowType)
        {
            // Builds up to two charts. The per-device chart goes into graphLayout2 for every
            // choice, and the histogram goes into graphLayout1 only for choices 2 to 5.
            case GRAPH_ITEM:
            {
                // A recycled view can only come from this same position, because each position is
                // its own view type, so the graph layout is reused as it is.
                if (view == null)
                {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, view_group, false);
                }

                Button show_button = view.findViewById(R.id.item_graph_show);
                // The click reads selectedGraph at click time, so the refresh matches whatever the
                // spinner shows when the button is pressed.
                show_button.setOnClickListener(v -> onGraphShowClick(v));

                RelativeLayout graphLayout1 = view.findViewById(R.id.item_graph_layout);
                // Both chart containers are emptied first because a recycled row still holds the
                // charts of its previous render. Graphs 0 and 1 add only to the second container,
                // so the first stays empty for them.
                graphLayout1.removeAllViews();
                RelativeLayout graphLayout2 = view.findViewById(R.id.item_graph2_layout);
                graphLayout2.removeAllViews();

                ImageView diskImage = view.findViewById(R.id.graph_export_disk);
                diskImage.setVisibility(View.VISIBLE);
                ImageView emailImage = view.findViewById(R.id.graph_export_email);
                emailImage.setVisibility(View.VISIBLE);

                Spinner spinner = view.findViewById(R.id.graph_spinner);
                // Spinner order defines what selectedGraph means: 0 and 1 are kWh, 2 and 3 output
                // percent, 4 and 5 temperature, each given as total first and then since startup.
                String[] items = new String[] { "kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)", "Temperature  (Total)", "Temperature  (Startup)"};
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.activity, R.layout.spinner_layout, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                // Index 0 is the spinner's default after setAdapter, so only a nonzero choice
                // needs restoring on each render.
                if (selectedGraph != 0)
                {
                    spinner.setSelection(selectedGraph);
                }
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override public void onItemSelected(AdapterView<?> adapter, View view, int position, long id)
                    {
                        // Setting the adapter and selection fires onItemSelected during layout.
                        // This comparison stops that call from triggering another
                        // notifyDataSetChanged, and so an endless re-render, when the choice has
                        // not changed.
                        if (position != selectedGraph)
                        {
                            selectedGraph = position;
                            notifyDataSetChanged();
                        }
                    }

                    @Override public void onNothingSelected(AdapterView<?> adapter) { }
                });

                // Palette of per-device colours. With more devices than colours, colorSelector
                // wraps back to the first entry.
                int[] colorsInitial = this.activity.getResources().getIntArray(R.array.colorsForItems);

                ArrayList<String> labels1 = new ArrayList<>();
                ArrayList<ChartSeries> series1 = new ArrayList<>();
                ArrayList<String> labels2 = new ArrayList<>();
                ArrayList<ChartSeries> series2 = new ArrayList<>();

                // Cleared when any value a chart needs is unread. It then decides whether the
                // export icons write CSV files or only show a warning.
                boolean allDevicesHaveReadData = true;

                if (selectedGraph == 0)
                {
                    int colorSelector = 0;

                    for (DeviceView device : devices)
                    {
                        long infoPower = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                        long uptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                        boolean missingValue = false;
                        long realPower = 0;
                        // Long.MAX_VALUE marks a parameter that has not been read. The device then
                        // gets a 0 bar and blocks export.
                        if (onPercentage == Long.MAX_VALUE || infoPower == Long.MAX_VALUE || uptime == Long.MAX_VALUE)
                        {
                            realPower = 0;
                            missingValue = true;
                        }
                        else
                        {
                            // Average power scales the part of the maximum above 2 W by the
                            // percentage and adds the 2 W back; that is then multiplied by hours
                            // and divided by 1000 for kWh. Example: 50 % of a 102 W device over
                            // 60000 min gives 50*100/100 + 2 = 52 W, times 1000 h = 52000 Wh, so
                            // 52 kWh. The long cast drops any fraction of a kWh.
                            realPower = (long) ((((onPercentage*(infoPower - 2)) / 100.0 + 2) * uptime / 60.0) / 1000.0);
                        }
                        if (missingValue)
                        {
                            realPower = 0;
                            allDevicesHaveReadData = false;
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colorsInitial[colorSelector]);
                        series.values.add(realPower);
                        // The device id serves as the chart label and is also the key that
                        // createCsvFile parses back with Long.parseLong to look the device up
                        // again.
                        labels1.add(Long.toString(device.getDeviceId()));
                        series1.add(series);
                        // colorSelector advances once per device, so a device keeps one colour
                        // across its bar and, in graphs 2 to 5, its histogram columns.
                        colorSelector++;
                        if (colorSelector >= colorsInitial.length)
                        {
                            colorSelector = 0;
                        }
                    }

                    ChartData data1 = new ChartData();
                    data1.xAxisName = "Selected Devices";
                    data1.yAxisName = "Power Consumption (KwH)";
                    data1.labels = labels1;
                    data1.series = series1;
                    ColumnChartView chart1 = ColumnChartFactory.createChart(this.activity, data1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chart1);
                }

                if (selectedGraph == 1)
                {
                    int colorSelector = 0;

                    for (DeviceView device : devices)
                    {
                        long infoPower = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                        // Same calculation as graph 0, but using the since-startup uptime and
                        // average output.
                        long uptime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

                        boolean missingValue = false;
                        long realPower = 0;
                        if (onPercentage == Long.MAX_VALUE || infoPower == Long.MAX_VALUE || uptime == Long.MAX_VALUE)
                        {
                            realPower = 0;
                            missingValue = true;
                        }
                        else
                        {
                            realPower = (long) ((((onPercentage*(infoPower - 2)) / 100.0 + 2) * uptime / 60.0) / 1000.0);
                        }
                        if (missingValue)
                        {
                            realPower = 0;
                            allDevicesHaveReadData = false;
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colorsInitial[colorSelector]);
                        series.values.add(realPower);
                        labels1.add(Long.toString(device.getDeviceId()));
                        series1.add(series);
                        colorSelector++;
                        if (colorSelector >= colorsInitial.length)
                        {
                            colorSelector = 0;
                        }
                    }

                    ChartData data1 = new ChartData();
                    data1.xAxisName = "Selected Devices";
                    data1.yAxisName = "Power Consumption (KwH)";
                    data1.labels = labels1;
                    data1.series = series1;
                    ColumnChartView chart1 = ColumnChartFactory.createChart(this.activity, data1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chart1);
                }

                if (selectedGraph == 2)
                {
                    // Twelve histogram buckets, one per output range label added after the loop.
                    // Each bucket receives one value per device, in device order.
                    for (int i = 0; i < 12; i++)
                    {
                        series2.add(new ChartSeries());
                    }

                    int colorSelector = 0;

                    for (DeviceView device : devices)
                    {
                        long uptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

                        boolean missingValue = false;
                        // A zero uptime is treated like an unread one, which keeps the per-bucket
                        // division below from dividing by zero.
                        if (uptime == Long.MAX_VALUE || uptime == 0)
                        {
                            missingValue = true;
                        }

                        for (int i = 0; i < 12; i++)
                        {
                            long totalDuration = 0;
                            if (i == 0)
                            {
                                // Bucket index i selects the matching time-in-range parameter, in
                                // the same order as the labels added after the device loop.
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
                            }
                            if (i == 1)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                            }
                            if (i == 2)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                            }
                            if (i == 3)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                            }
                            if (i == 4)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                            }
                            if (i == 5)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                            }
                            if (i == 6)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                            }
                            if (i == 7)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                            }
                            if (i == 8)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                            }
                            if (i == 9)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                            }
                            if (i == 10)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                            }
                            if (i == 11)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
                            }

                            long percentage = 0;
                            // Once one bucket of a device is unread, missingValue stays set, so
                            // that device's remaining buckets are written as 0 too.
                            if (totalDuration == Long.MAX_VALUE || missingValue)
                            {
                                percentage = 0;
                                missingValue = true;
                                allDevicesHaveReadData = false;
                            }
                            else
                            {
                                // Share of uptime spent in this range, truncated to a whole
                                // percent. Example: 300 min in range out of 1200 min uptime gives
                                // 0.25 * 100 = 25.
                                percentage = (long) (((double) totalDuration / (double) uptime) * 100);
                            }
                            // Caps a duration that exceeds the uptime it is divided by, so no
                            // column rises above 100.
                            if (percentage > 100)
                            {
                                percentage = 100;
                            }

                            // Value i of each bucket belongs to device i. createCsvFile relies on
                            // this when it reads series2.get(q).values.get(i).
                            series2.get(i).colors.add(colorsInitial[colorSelector]);
                            series2.get(i).values.add(percentage);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colorsInitial[colorSelector]);
                        // The per-device chart shows the average output percent. An unread value
                        // is drawn as 0 but, unlike the bucket values, does not block export.
                        long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        if (onPercentage == Long.MAX_VALUE)
                        {
                            onPercentage = 0;
                        }
                        series.values.add(onPercentage);
                        labels1.add(Long.toString(device.getDeviceId()));
                        series1.add(series);
                        colorSelector++;
                        if (colorSelector >= colorsInitial.length)
                        {
                            colorSelector = 0;
                        }
                    }

                    ChartData data1 = new ChartData();
                    data1.xAxisName = "Selected Devices";
                    data1.yAxisName = "Average Output (%)";
                    data1.labels = labels1;
                    data1.series = series1;
                    ColumnChartView chart1 = ColumnChartFactory.createChart(this.activity, data1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chart1);

                    ChartData data2 = new ChartData();
                    data2.xAxisName = "Output (%)";
                    data2.yAxisName = "Percentage of Total Time (%)";
                    // Bucket labels. Their order must match bucket index i above, and
                    // createCsvFile writes them as the histogram column headings.
                    labels2.add("0");
                    labels2.add("1-10");
                    labels2.add("10-20");
                    labels2.add("20-30");
                    labels2.add("30-40");
                    labels2.add("40-50");
                    labels2.add("50-60");
                    labels2.add("60-70");
                    labels2.add("70-80");
                    labels2.add("80-90");
                    labels2.add("90-100");
                    labels2.add("100");
                    data2.labels = labels2;
                    data2.series = series2;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(this.activity, data2);
                    graphLayout1.removeAllViews();
                    graphLayout1.addView(chart2);
                }

                // Same as graph 2, but using since-startup durations, uptime and average output.
                if (selectedGraph == 3)
                {
                    for (int i = 0; i < 12; i++)
                    {
                        series2.add(new ChartSeries());
                    }

                    int colorSelector = 0;

                    for (DeviceView device : devices)
                    {
                        long uptime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean missingValue = false;
                        if (uptime == Long.MAX_VALUE || uptime == 0)
                        {
                            missingValue = true;
                        }

                        for (int i = 0; i < 12; i++)
                        {
                            long totalDuration = 0;
                            if (i == 0)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
                            }
                            if (i == 1)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                            }
                            if (i == 2)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                            }
                            if (i == 3)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                            }
                            if (i == 4)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                            }
                            if (i == 5)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                            }
                            if (i == 6)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                            }
                            if (i == 7)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                            }
                            if (i == 8)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                            }
                            if (i == 9)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                            }
                            if (i == 10)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                            }
                            if (i == 11)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
                            }

                            long percentage = 0;
                            if (totalDuration == Long.MAX_VALUE || missingValue)
                            {
                                percentage = 0;
                                missingValue = true;
                                allDevicesHaveReadData = false;
                            }
                            else
                            {
                                percentage = (long) (((double) totalDuration / (double) uptime) * 100);
                            }
                            if (percentage > 100)
                            {
                                percentage = 100;
                            }

                            series2.get(i).colors.add(colorsInitial[colorSelector]);
                            series2.get(i).values.add(percentage);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colorsInitial[colorSelector]);
                        long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        if (onPercentage == Long.MAX_VALUE)
                        {
                            onPercentage = 0;
                        }
                        series.values.add(onPercentage);
                        labels1.add(Long.toString(device.getDeviceId()));
                        series1.add(series);
                        colorSelector++;
                        if (colorSelector >= colorsInitial.length)
                        {
                            colorSelector = 0;
                        }
                    }

                    ChartData data1 = new ChartData();
                    data1.xAxisName = "Selected Devices";
                    data1.yAxisName = "Average Output (%)";
                    data1.labels = labels1;
                    data1.series = series1;
                    ColumnChartView chart1 = ColumnChartFactory.createChart(this.activity, data1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chart1);

                    ChartData data2 = new ChartData();
                    data2.xAxisName = "Output (%)";
                    data2.yAxisName = "Percentage of Time Since Startup (%)";
                    labels2.add("0");
                    labels2.add("1-10");
                    labels2.add("10-20");
                    labels2.add("20-30");
                    labels2.add("30-40");
                    labels2.add("40-50");
                    labels2.add("50-60");
                    labels2.add("60-70");
                    labels2.add("70-80");
                    labels2.add("80-90");
                    labels2.add("90-100");
                    labels2.add("100");
                    data2.labels = labels2;
                    data2.series = series2;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(this.activity, data2);
                    graphLayout1.removeAllViews();
                    graphLayout1.addView(chart2);
                }

                if (selectedGraph == 4)
                {
                    // Fifteen temperature buckets, from below -30 to above 100 in steps of ten,
                    // matching the labels added after the loop.
                    for (int i = 0; i < 15; i++)
                    {
                        series2.add(new ChartSeries());
                    }

                    int colorSelector = 0;

                    for (DeviceView device : devices)
                    {
                        long uptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);

                        boolean missingValue = false;
                        if (uptime == Long.MAX_VALUE || uptime == 0)
                        {
                            missingValue = true;
                        }

                        for (int i = 0; i < 15; i++)
                        {
                            long totalDuration = 0;
                            if (i == 0)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
                            }
                            if (i == 1)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
                            }
                            if (i == 2)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
                            }
                            if (i == 3)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
                            }
                            if (i == 4)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_0_10_TOTAL_TIME_MIN);
                            }
                            if (i == 5)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_10_20_TOTAL_TIME_MIN);
                            }
                            if (i == 6)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_20_30_TOTAL_TIME_MIN);
                            }
                            if (i == 7)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
                            }
                            if (i == 8)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_40_50_TOTAL_TIME_MIN);
                            }
                            if (i == 9)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_50_60_TOTAL_TIME_MIN);
                            }
                            if (i == 10)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_60_70_TOTAL_TIME_MIN);
                            }
                            if (i == 11)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_70_80_TOTAL_TIME_MIN);
                            }
                            if (i == 12)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_80_90_TOTAL_TIME_MIN);
                            }
                            if (i == 13)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_90_100_TOTAL_TIME_MIN);
                            }
                            if (i == 14)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
                            }

                            long percentage = 0;
                            if (totalDuration == Long.MAX_VALUE || missingValue)
                            {
                                percentage = 0;
                                missingValue = true;
                                allDevicesHaveReadData = false;
                            }
                            else
                            {
                                percentage = (long) (((double) totalDuration / (double) uptime) * 100);
                            }
                            if (percentage > 100)
                            {
                                percentage = 100;
                            }

                            series2.get(i).colors.add(colorsInitial[colorSelector]);
                            series2.get(i).values.add(percentage);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colorsInitial[colorSelector]);
                        // Average temperature for the per-device chart. An unread value shows as 0
                        // without blocking export.
                        long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
                        if (onPercentage == Long.MAX_VALUE)
                        {
                            onPercentage = 0;
                        }
                        else if (onPercentage > 127)
                        {
                            // Values above 127 are taken as negative one-byte readings: 250
                            // becomes 250 - 256 = -6, while 127 stays 127.
                            onPercentage = onPercentage - 256;
                        }
                        series.values.add(onPercentage);
                        labels1.add(Long.toString(device.getDeviceId()));
                        series1.add(series);
                        colorSelector++;
                        if (colorSelector >= colorsInitial.length)
                        {
                            colorSelector = 0;
                        }
                    }

                    ChartData data1 = new ChartData();
                    data1.xAxisName = "Selected Devices";
                    data1.yAxisName = "Average Temperature (Celcius)";
                    data1.labels = labels1;
                    data1.series = series1;
                    ColumnChartView chart1 = ColumnChartFactory.createChart(this.activity, data1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chart1);

                    ChartData data2 = new ChartData();
                    data2.xAxisName = "Temperature (Celcius)";
                    data2.yAxisName = "Percentage of Total Time (%)";
                    // Label order follows bucket index i, coldest range first.
                    labels2.add("-30-");
                    labels2.add("-30 - -20");
                    labels2.add("-20 - -10");
                    labels2.add("-10 - 0");
                    labels2.add("0 - 10");
                    labels2.add("10 - 20");
                    labels2.add("20 - 30");
                    labels2.add("30 - 40");
                    labels2.add("40 - 50");
                    labels2.add("50 - 60");
                    labels2.add("60 - 70");
                    labels2.add("70 - 80");
                    labels2.add("80 - 90");
                    labels2.add("90 - 100");
                    labels2.add("100+");
                    data2.labels = labels2;
                    data2.series = series2;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(this.activity, data2);
                    graphLayout1.removeAllViews();
                    graphLayout1.addView(chart2);
                }

                if (selectedGraph == 5)
                {
                    // Same as graph 4, but using since-startup durations, uptime and average
                    // temperature.
                    for (int i = 0; i < 15; i++) {
                        series2.add(new ChartSeries());
                    }

                    int colorSelector = 0;

                    for (DeviceView device : devices)
                    {
                        long uptime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);

                        boolean missingValue = false;
                        if (uptime == Long.MAX_VALUE || uptime == 0)
                        {
                            missingValue = true;
                        }

                        for (int i = 0; i < 15; i++)
                        {
                            long totalDuration = 0;
                            if (i == 0)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
                            }
                            if (i == 1)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
                            }
                            if (i == 2)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
                            }
                            if (i == 3)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
                            }
                            if (i == 4)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
                            }
                            if (i == 5)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
                            }
                            if (i == 6)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
                            }
                            if (i == 7)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
                            }
                            if (i == 8)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
                            }
                            if (i == 9)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
                            }
                            if (i == 10)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
                            }
                            if (i == 11)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
                            }
                            if (i == 12)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
                            }
                            if (i == 13)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
                            }
                            if (i == 14)
                            {
                                totalDuration = device.getParamValue(StatKey.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
                            }

                            long percentage = 0;
                            if (totalDuration == Long.MAX_VALUE || missingValue)
                            {
                                percentage = 0;
                                missingValue = true;
                                allDevicesHaveReadData = false;
                            }
                            else
                            {
                                percentage = (long) (((double) totalDuration / (double) uptime) * 100);
                            }
                            if (percentage > 100)
                            {
                                percentage = 100;
                            }

                            series2.get(i).colors.add(colorsInitial[colorSelector]);
                            series2.get(i).values.add(percentage);
                        }

                        ChartSeries series = new ChartSeries();
                        series.colors.add(colorsInitial[colorSelector]);
                        long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
                        if (onPercentage == Long.MAX_VALUE) {
                            onPercentage = 0;
                        }
                        else if (onPercentage > 127)
                        {
                            onPercentage = onPercentage - 256;
                        }
                        series.values.add(onPercentage);
                        labels1.add(Long.toString(device.getDeviceId()));
                        series1.add(series);
                        colorSelector++;
                        if (colorSelector >= colorsInitial.length)
                        {
                            colorSelector = 0;
                        }
                    }

                    ChartData data1 = new ChartData();
                    data1.xAxisName = "Selected Devices";
                    data1.yAxisName = "Average Temperature (Celcius)";
                    data1.labels = labels1;
                    data1.series = series1;
                    ColumnChartView chart1 = ColumnChartFactory.createChart(this.activity, data1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chart1);

                    ChartData data2 = new ChartData();
                    data2.xAxisName = "Temperature (Celcius)";
                    data2.yAxisName = "Percentage of Time Since Startup (%)";
                    labels2.add("-30-");
                    labels2.add("-30 - -20");
                    labels2.add("-20 - -10");
                    labels2.add("-10 - 0");
                    labels2.add("0 - 10");
                    labels2.add("10 - 20");
                    labels2.add("20 - 30");
                    labels2.add("30 - 40");
                    labels2.add("40 - 50");
                    labels2.add("50 - 60");
                    labels2.add("60 - 70");
                    labels2.add("70 - 80");
                    labels2.add("80 - 90");
                    labels2.add("90 - 100");
                    labels2.add("100+");
                    data2.labels = labels2;
                    data2.series = series2;
                    ColumnChartView chart2 = ColumnChartFactory.createChart(this.activity, data2);
                    graphLayout1.removeAllViews();
                    graphLayout1.addView(chart2);
                }

                // The lambdas capture this render's lists, so an export writes what the chart
                // shows now, not values read after this render.
                if (allDevicesHaveReadData)
                {
                    diskImage.setOnClickListener(v -> saveGraphCsv(devices, labels1, series1, labels2, series2, v));
                    emailImage.setOnClickListener(v -> emailCsvExport(devices, labels1, series1, labels2, series2, v));
                }
                else
                {
                    diskImage.setOnClickListener(v -> warnNoGraphDiskData(v));
                    emailImage.setOnClickListener(v -> warnNoGraphEmailData(v));
                }
                break;
            }
            // Sums energy figures over all devices, fills the five value fields and binds the two
            // export icons. Any unread input switches the row to N/A.
            case OVERVIEW_ITEM:
            {
                if (view == null)
                {
                    // Inflates the overview layout only when no recycled view for this position
                    // exists.
                    view = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, view_group, false);
                }

                RelativeLayout layout = view.findViewById(R.id.item_layout);
                layout.setOnClickListener(v -> onOverviewClick(v));

                // Comparison wattage the savings are measured against. It is read from the field
                // on each render, so an edit takes effect the next time the list redraws.
                EditText value3_edit = view.findViewById(R.id.stat_kwh_compare_edit);
                int input3Value = 400;
                try
                {
                    input3Value = Integer.parseInt(value3_edit.getText().toString());
                }
                catch (NumberFormatException e)
                {
                    // Non-numeric or empty input falls back to 400, and the field is reset to that
                    // value so later renders parse a number again.
                    value3_edit.setText("400");
                    e.printStackTrace();
                    Toast.makeText(this.activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }

                ImageView wattImage = view.findViewById(R.id.stat_watt_image);
                ImageView uptimeImage = view.findViewById(R.id.stat_uptime_image);
                ImageView kwhReductionImage = view.findViewById(R.id.stat_kwh_reduction_image);
                ImageView c02ReductionImage = view.findViewById(R.id.stat_c02_reduction_image);
                ImageView moneyReductionImage = view.findViewById(R.id.stat_money_reduction_image);
                ImageView diskImage = view.findViewById(R.id.graph_export_disk);
                diskImage.setVisibility(View.VISIBLE);
                ImageView emailImage = view.findViewById(R.id.graph_export_email);
                emailImage.setVisibility(View.VISIBLE);

                wattImage.setImageResource(R.drawable.total_kwh);
                uptimeImage.setImageResource(R.drawable.total_uptime);
                kwhReductionImage.setImageResource(R.drawable.kwh_reduction);
                c02ReductionImage.setImageResource(R.drawable.co2_reduction);
                moneyReductionImage.setImageResource(R.drawable.money_reduction);

                TextView wattValue = view.findViewById(R.id.stat_watt_value);
                TextView uptimeValue = view.findViewById(R.id.stat_uptime_value);
                TextView kwhValue = view.findViewById(R.id.stat_kwh_value);
                TextView kwhReductionValue = view.findViewById(R.id.stat_kwh_reduction_value);
                TextView c02ReductionValue = view.findViewById(R.id.stat_c02_reduction_value);
                TextView moneyReductionValue = view.findViewById(R.id.stat_money_reduction_value);

                // Copied into an effectively final local because input3Value is reassigned inside
                // the try block and lambdas cannot capture it.
                int input3Value_final = input3Value;

                boolean allDevicesHaveReadData = true;

                double totalTime = 0.0;
                double totalPowerUse = 0.0;
                double totalPowerTheoreticalUse = 0.0;
                double totalPowerToValueUse = 0.0;

                // Sums four totals over all devices: hours of uptime, actual kWh, kWh at full
                // rated power, and kWh at the comparison wattage.
                for (DeviceView device : devices)
                {
                    long uptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                    long infoPower = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                    long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    // The first device with an unread value stops the summing, and the whole row
                    // shows N/A.
                    if (onPercentage == Long.MAX_VALUE || uptime == Long.MAX_VALUE || infoPower == Long.MAX_VALUE)
                    {
                        allDevicesHaveReadData = false;
                        break;
                    }

                    totalTime += (uptime / 60.0);
                    // Example: 50 % on a 102 W device for 6000 min adds 52 W / 1000 * 100 h = 5.2
                    // kWh to the actual total. The same device adds 10.2 kWh at full power and, at
                    // 400 W, 40 kWh to the comparison total.
                    totalPowerUse += ((onPercentage*(infoPower - 2.0)) / 100.0 + 2) / 1000.0 * uptime / 60.0;
                    totalPowerTheoreticalUse += (infoPower / 1000.0) * (uptime / 60.0);
                    totalPowerToValueUse += (input3Value_final / 1000.0) * (uptime / 60.0);
                }

                if (allDevicesHaveReadData)
                {
                    // Combined average draw is total kWh over total hours, times 1000 for watts;
                    // the example gives 5.2 / 100 * 1000 = 52.0 W. String.format uses the default
                    // locale, so the decimal mark may be a comma.
                    wattValue.setText(String.format("%.1f", (totalPowerUse/totalTime)*1000) + " W");
                    uptimeValue.setText(String.format("%.1f", totalTime) + " h");
                    kwhValue.setText("=  " + String.format("%.1f", totalPowerUse) + " kWh");

                    // Saving from dimming against full rated power. In the example, 10.2 - 5.2 =
                    // 5.0 kWh, and 5.0 / 10.2 * 100 truncates to 49 %.
                    double savingsValue = totalPowerTheoreticalUse - totalPowerUse;
                    long savingsPercentage = 0;
                    // Both percentages stay 0 when their total is 0, as with no devices or zero
                    // uptime, instead of dividing by zero.
                    if (totalPowerTheoreticalUse != 0.0)
                    {
                        savingsPercentage = (long) ((savingsValue / totalPowerTheoreticalUse) * 100.0);
                    }
                    // Saving against the comparison wattage. In the example, 40 - 5.2 = 34.8 kWh,
                    // and 34.8 / 40 * 100 gives 87 %.
                    double savingsToValue = totalPowerToValueUse - totalPowerUse;
                    long savingsToValuePercentage = 0;
                    if (totalPowerToValueUse != 0.0)
                    {
                        savingsToValuePercentage = (long) ((savingsToValue / totalPowerToValueUse) * 100.0);
                    }
                    // Only the displayed value is clamped; the export keeps the raw percentage
                    if (savingsToValuePercentage < 0)
                    {
                        kwhReductionValue.setText("0 %");
                    }
                    else if (savingsToValuePercentage > 100)
                    {
                        kwhReductionValue.setText("100 %");
                    }
                    else
                    {
                        kwhReductionValue.setText(savingsToValuePercentage + " %");
                    }
                    // A negative saving, meaning the devices used more than the comparison wattage
                    // would have, is shown as zero kg and zero money.
                    if (savingsToValue < 0)
                    {
                        c02ReductionValue.setText("0 kg");
                        moneyReductionValue.setText("\u20AC " + 0);
                    }
                    else if (savingsToValue > 10000000)
                    {
                        // Savings above ten million kWh are shown as text instead of a number.
                        c02ReductionValue.setText(" A lot of kg");
                        moneyReductionValue.setText("A lot of \u20AC");
                    }
                    else
                    {
                        // CO2 uses 0.689551 kg per kWh and money 0.120 per kWh, both truncated to
                        // whole units. In the example, 34.8 kWh gives 23 kg and 4.
                        c02ReductionValue.setText(((long) (savingsToValue * 0.689551)) + " kg");
                        moneyReductionValue.setText("\u20AC " + ((long) (savingsToValue * 0.120)));
                    }

                    // Lambdas may only capture effectively final locals, and these totals were
                    // reassigned in the loop, so each is copied first. savingsValue and
                    // savingsToValue are assigned once and are captured directly.
                    double totalPowerUse_final = totalPowerUse;
                    double totalTime_final = totalTime;
                    long savingsPercentage_final = savingsPercentage;
                    long savingsToValuePercentage_final = savingsToValuePercentage;

                    // The disk icon goes through the static saveGraphOverviewAction with this
                    // adapter as its first argument, while the email icon calls the instance
                    // method directly. Both pass the same seven figures.
                    diskImage.setOnClickListener(v -> saveGraphOverviewAction (this, devices, totalPowerUse_final, totalTime_final, savingsPercentage_final, savingsValue, input3Value_final, savingsToValuePercentage_final, savingsToValue, v));
                    emailImage.setOnClickListener(v -> emailGraphOverview (devices, totalPowerUse_final, totalTime_final, savingsPercentage_final, savingsValue, input3Value_final, savingsToValuePercentage_final, savingsToValue, v));
                }
                else
                {
                    // Without complete data the export icons only warn, so no file is written from
                    // partial sums.
                    wattValue.setText("N/A");
                    uptimeValue.setText("N/A");
                    kwhReductionValue.setText("N/A");
                    c02ReductionValue.setText("N/A");
                    moneyReductionValue.setText("N/A");

                    diskImage.setOnClickListener(v -> warnNoDiskData(v));
                    emailImage.setOnClickListener(v -> warnNoEmailData(v));
                }

                break;
            }
            case HEADER_ITEM:
            {
                if (view == null)
                {
                    view = activity.getLayoutInflater().inflate(R.layout.listview_header, view_group, false);

                    TextView header = view.findViewById(R.id.lv_item_header);
                    String title = "";
                    // The title depends on position and is set only when the header is first
                    // inflated. A recycled header comes from its own position's view type, so it
                    // already carries the right title.
                    if (position == 2)
                    {
                        title = "Graphs";
                    }
                    else if (position == 0)
                    {
                        title = "Overview";
                    }

                    header.setText(title);
                }

                break;
            }
        }

        return view;
    }

    /**
     * Positive-button handler with an empty body. AlertDialog closes itself after a button press,
     * so OK simply dismisses the dialog.
     */
    private static void onDialogOk(DialogInterface dialog, int id)
    {
    }

    /**
     * Mails the graph CSV. Every device must have the EXPORT_STATS feature, otherwise a dialog
     * asks to enable it. The file from createCsvFile is then shared in a send chooser, and a null
     * file gives an error toast.
     */
    private void emailCsvExport (ArrayList<DeviceView> devices, ArrayList<String> labels, ArrayList<ChartSeries> series, ArrayList<String> labels2, ArrayList<ChartSeries> series2, View view)
    {
        boolean allDevicesHaveFeature = true;
        for (DeviceView device : devices)
        {
            // The check runs over the device list captured when the row rendered, not a fresh
            // query.
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS))
            {
                allDevicesHaveFeature = false;
                break;
            }
        }

        if (!allDevicesHaveFeature)
        {
            new AlertDialog.Builder(activity)
                    .setTitle("Statistics package missing.")
                    .setMessage("Please enable the statistics package for all devices.")
                    .setPositiveButton("Ok", (dialog, l) -> onDialogOk(dialog, l))
                    .setNeutralButton("Cancel", null)
                    .show();
        }
        else
        {
            // The file layout follows selectedGraph at click time, while the lists come from the
            // render that bound this listener.
            File file = createCsvFile (selectedGraph, labels, series, labels2, series2);
            if (file != null)
            {
                // The subject and body are fixed text, and the CSV travels as EXTRA_STREAM under a
                // mail MIME type.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                // FileProvider turns the file into a content URI that the receiving app can read.
                // The authority string must match the provider the app declares.
                Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", file);
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

                try
                {
                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }
                catch (ActivityNotFoundException ex)
                {
                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void onGraphSaveDialogOk(DialogInterface dialog, int id)
    {
    }

    /**
     * Saves the graph CSV after the same EXPORT_STATS check as emailCsvExport, then names the
     * target folder in a toast.
     */
    private void saveGraphCsv (ArrayList<DeviceView> devices, ArrayList<String> labels, ArrayList<ChartSeries> series, ArrayList<String> labels2, ArrayList<ChartSeries> series2, View view)
    {
        boolean allDevicesHaveFeature = true;
        for (DeviceView device : devices)
        {
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS))
            {
                allDevicesHaveFeature = false;
                break;
            }
        }

        if (!allDevicesHaveFeature)
        {
            new AlertDialog.Builder(activity)
                    .setTitle("Statistics package missing.")
                    .setMessage("Please enable the statistics package for all devices.")
                    .setPositiveButton("Ok", (dialog, l) -> onGraphSaveDialogOk(dialog, l))
                    .setNeutralButton("Cancel", null)
                    .show();
        }
        else
        {
            File file = createCsvFile (selectedGraph, labels, series, labels2, series2);
            if (file != null)
            {
                // The toast names the folder, not the file, whose name carries the timestamp set
                // in createCsvFile.
                Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the overview CSV after checking EXPORT_STATS on the captured devices. The numeric
     * arguments are the totals and savings computed in getView, passed on unchanged.
     */
    private void saveGraphOverview (ArrayList<DeviceView> devices, double df_value_1, double df_value_2, long df_value_3, double df_value_4, int input3Value_final, long df_value_5, double df_value_6, View view)
    {
        boolean allDevicesHaveFeature = true;
        for (DeviceView device : devices)
        {
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS))
            {
                allDevicesHaveFeature = false;
                break;
            }
        }

        if (!allDevicesHaveFeature)
        {
            new AlertDialog.Builder(activity)
                    .setTitle("Statistics package missing.")
                    .setMessage("Please enable the statistics package for all devices.")
                    .setPositiveButton("Ok", (dialog, l) -> onSaveDialogOk(dialog, l))
                    .setNeutralButton("Cancel", null)
                    .show();
        }
        else
        {
            // input3Value_final is an int here and widens to the double parameter of
            // createOverviewCsv, so the file headings print it as, for example, 400.0.
            File file = createOverviewCsv (df_value_1, df_value_2, df_value_3, df_value_4, input3Value_final, df_value_5, df_value_6);
            if (file != null)
            {
                Toast.makeText(activity, "Graph details written to " + MainApplication.getBleStore().getFolder(), Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void onOverviewDialogOk(DialogInterface dialog, int id)
    {
    }

    /**
     * Uses the same feature check and file as saveGraphOverview, then shares the file through a
     * send chooser like emailCsvExport.
     */
    private void emailGraphOverview (ArrayList<DeviceView> devices, double df_value_1, double df_value_2, long df_value_3, double df_value_4, int input3Value_final, long df_value_5, double df_value_6, View view)
    {
        boolean allDevicesHaveFeature = true;
        for (DeviceView device : devices)
        {
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXPORT_STATS))
            {
                allDevicesHaveFeature = false;
                break;
            }
        }

        if (!allDevicesHaveFeature)
        {
            new AlertDialog.Builder(activity)
                    .setTitle("Statistics package missing.")
                    .setMessage("Please enable the statistics package for all devices.")
                    .setPositiveButton("Ok", (dialog, l) -> onOverviewDialogOk(dialog, l))
                    .setNeutralButton("Cancel", null)
                    .show();
        }
        else
        {
            File file = createOverviewCsv (df_value_1, df_value_2, df_value_3, df_value_4, input3Value_final, df_value_5, df_value_6);
            if (file != null)
            {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", file);
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

                try
                {
                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }
                catch (ActivityNotFoundException ex)
                {
                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Takes the clicked View so it fits a click-listener lambda. It shows the same warning as the
     * other warn methods.
     */
    private void warnNoDiskData(View view)
    {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private void warnNoEmailData(View view)
    {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pushes the statistic behind the current chart into each device's texts. A selectedGraph
     * outside 0 to 5 matches no branch and does nothing.
     */
    private void onGraphShowClick (View view)
    {
        if (selectedGraph == 0) {refreshTotalKwh();}
        if (selectedGraph == 1) {refreshSinceStartupKwh();}
        if (selectedGraph == 2) {refreshTotalOutput();}
        if (selectedGraph == 3) {refreshSinceStartupOutput();}
        if (selectedGraph == 4) {refreshTotalTemp();}
        if (selectedGraph == 5) {refreshSinceStartupTemp();}
    }

    private void warnNoGraphDiskData(View view)
    {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private void warnNoGraphEmailData(View view)
    {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes since-startup energy into each device view, or N/A when any of its three inputs is
     * unread. It then asks the application to refresh and collapses the main fragment's panel if
     * that fragment is present.
     */
    private void refreshSinceStartupKwh()
    {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            long infoMaxOutput = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            long totalUptime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            String selectionText = "N/A";
            String infoText = "kWh (Since startup):";
            String statusText = "N/A";
            if (onPercentage != Long.MAX_VALUE && totalUptime != Long.MAX_VALUE && infoMaxOutput != Long.MAX_VALUE)
            {
                // This uses long arithmetic, so the division truncates. Example: 50 % of 103 W
                // gives 50 * 101 = 5050, then / 100 = 50, then + 2 = 52 W; over 6000 min that is
                // 52 * 100 / 1000 = 5.2 kWh.
                long realPower = (((onPercentage*(infoMaxOutput - 2)) / 100) + 2);
                double powerUsed = (realPower * (totalUptime / 60.0)) / 1000.0;

                selectionText = String.format("%.1f", powerUsed);
                statusText = String.format("%.1f", powerUsed) + " kWh";
            }
            // Three texts per device: a short value, a label naming the statistic, and a status
            // line with its unit.
            device.setSelectedText(selectionText);
            device.setInfoText(infoText);
            device.setStatusText(statusText);
        }

        // Listeners are refreshed once, after all devices are updated, so they see one consistent
        // set of texts.
        MainApplication.notifyListenersRefresh();
        // The fragment is looked up by tag and may be absent, hence the null check before
        // collapsing.
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null)
        {
            fragment.collapsePanel();
        }
    }

    /**
     * Same as refreshSinceStartupKwh, but using total uptime and total average output. The
     * overview row's tap also runs it.
     */
    private void refreshTotalKwh()
    {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            long totalUptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            long infoMaxOutput = device.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);

            String selectionText = "N/A";
            String infoText = "kWh (Total):";
            String statusText = "N/A";
            if (onPercentage != Long.MAX_VALUE && totalUptime != Long.MAX_VALUE && infoMaxOutput != Long.MAX_VALUE)
            {
                long realPower = (((onPercentage*(infoMaxOutput - 2)) / 100) + 2);
                double powerUsed = (realPower * (totalUptime / 60.0)) / 1000.0;

                selectionText = String.format("%.1f", powerUsed);
                statusText = String.format("%.1f", powerUsed) + " kWh";
            }
            device.setSelectedText(selectionText);
            device.setInfoText(infoText);
            device.setStatusText(statusText);
        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null)
        {
            fragment.collapsePanel();
        }
    }

    /**
     * Shows the since-startup average output percent as read, with no calculation.
     */
    private void refreshSinceStartupOutput()
    {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);

            String selectionText = "N/A";
            String infoText = "Output % (Since startup):";
            String statusText = "N/A";
            if (onPercentage != Long.MAX_VALUE)
            {
                selectionText = Long.toString(onPercentage);
                statusText = onPercentage + "%";
            }
            device.setSelectedText(selectionText);
            device.setInfoText(infoText);
            device.setStatusText(statusText);
        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null)
        {
            fragment.collapsePanel();
        }
    }

    /**
     * Shows the total average output percent as read, or N/A when unread.
     */
    private void refreshTotalOutput()
    {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            long onPercentage = device.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

            String selectionText = "N/A";
            String infoText = "Output % (Total):";
            String statusText = "N/A";
            if (onPercentage != Long.MAX_VALUE)
            {
                selectionText = Long.toString(onPercentage);
                statusText = onPercentage + "%";
            }
            device.setSelectedText(selectionText);
            device.setInfoText(infoText);
            device.setStatusText(statusText);
        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null)
        {
            fragment.collapsePanel();
        }
    }

    /**
     * Shows the since-startup average temperature after the one-byte sign conversion used by the
     * graph.
     */
    private void refreshSinceStartupTemp()
    {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            long temperature = device.getParamValue(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);

            String selectionText = "N/A";
            String infoText = "Temperature (Since startup):";
            String statusText = "N/A";
            if (temperature != Long.MAX_VALUE)
            {
                // Stored as an unsigned byte; convert to signed
                if (temperature > 127)
                {
                    temperature = temperature - 256;
                }

                selectionText = Long.toString(temperature);
                statusText = temperature + " (Celcius)";
            }
            device.setSelectedText(selectionText);
            device.setInfoText(infoText);
            device.setStatusText(statusText);
        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null)
        {
            fragment.collapsePanel();
        }
    }

    /**
     * Shows the total average temperature, with readings above 127 turned negative.
     */
    private void refreshTotalTemp()
    {
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            long temperature = device.getParamValue(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);

            String selectionText = "N/A";
            String infoText = "Temperature (Total):";
            String statusText = "N/A";
            if (temperature != Long.MAX_VALUE)
            {
                // Same conversion as in the graph: a reading of 200 becomes 200 - 256 = -56.
                if (temperature > 127)
                {
                    temperature = temperature - 256;
                }

                selectionText = Long.toString(temperature);
                statusText = temperature + " (Celcius)";
            }
            device.setSelectedText(selectionText);
            device.setInfoText(infoText);
            device.setStatusText(statusText);
        }

        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null)
        {
            fragment.collapsePanel();
        }
    }

    /**
     * Static entry point that forwards to the given adapter's saveGraphOverview. The overview disk
     * icon calls it with this adapter as item.
     */
    public static void saveGraphOverviewAction (StatsListAdapter item, ArrayList<DeviceView> devices, double df_value_1, double df_value_2, long df_value_3, double df_value_4, int input3Value_final, long df_value_5, double df_value_6, View view)
    {
        item.saveGraphOverview(devices, df_value_1, df_value_2, df_value_3, df_value_4, input3Value_final, df_value_5, df_value_6, view);
    }

    /**
     * Writes a semicolon-separated file for csvNumber 0 to 9 into the app's folder and returns it.
     * It returns null when external storage is not mounted, the folder cannot be made, the number
     * has no branch, or writing fails. labels and series must be the same length, and when labels2
     * is not empty each series2 bucket needs one value per label.
     */
    private File createCsvFile(int csvNumber, ArrayList<String> labels, ArrayList<ChartSeries> series, ArrayList<String> labels2, ArrayList<ChartSeries> series2)
    {
        File dir = null;
        // Writing needs mounted external storage. Otherwise dir stays null, and the method returns
        // null after a toast.
        boolean writable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (writable)
        {
            dir = MainApplication.getBleStore().getFolder();
            // An existing folder is used as it is; mkdirs also creates missing parent folders.
            if (!dir.exists() && !dir.mkdirs())
            {
                dir = null;
            }
        }

        if (dir != null)
        {
            try
            {
                File f;
                FileWriter fileWriter;

                // One Calendar instance supplies both the file-name stamp and the readout time, so
                // the two match.
                Calendar cal = Calendar.getInstance();
                // The file-name stamp has second resolution, so two exports of the same kind in
                // one second share a name, and FileWriter replaces the first file.
                SimpleDateFormat timestampFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
                SimpleDateFormat exportFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

                // Each branch writes a title, the readout time, a blank line and a header row,
                // then one row per device. Branches 2 to 7 also add a histogram block to the
                // right.
                if (csvNumber == 0)
                {
                    f = new File(dir, "Power consumption total-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("Power consumption (Total uptime)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    fileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");

                    // Each row holds the device id and the chart value for that device, then the
                    // uptime in minutes read again from the device, or a note when the device or
                    // value is unknown.
                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        // values.get(0) is the single bar value that getView put in each
                        // per-device series.
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        // The label is parsed back to the device id. A device the application no
                        // longer returns gets the note instead of an uptime.
                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            fileWriter.append("Unknown. Please readout using app.");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue));
                            }
                        }
                        fileWriter.append("\n");
                    }

                }
                else if (csvNumber == 1)
                {
                    f = new File(dir, "Power consumption since last startup-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("Power consumption (Since last startup)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    fileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");

                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            fileWriter.append("Unknown. Please readout using app.");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue));
                            }
                        }
                        fileWriter.append("\n");
                    }
                }
                else if (csvNumber == 2)
                {
                    f = new File(dir, "Output percentage total-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("Output percentage (Total uptime)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    // The double semicolon leaves an empty column between the device data and the
                    // histogram headings.
                    fileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";;");

                    for (int i=0; i<labels2.size(); i++)
                    {
                        // Each bucket label is written as a quoted field that a CSV reader
                        // unescapes to ="label". Spreadsheets then show ranges such as 1-10 as
                        // text instead of converting them to dates or numbers.
                        fileWriter.append("\"=\"\"").append(labels2.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            fileWriter.append("Unknown. Please readout using app.");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue));
                            }
                        }
                        // The same empty column is repeated in each row so the percentages line up
                        // under their headings.
                        fileWriter.append(";;");

                        for (int q = 0; q < labels2.size(); q++)
                        {
                            // Bucket q's i-th value is device i's share of time in that range,
                            // written with a % sign.
                            fileWriter.append(Long.toString(series2.get(q).values.get(i))).append("%").append(";");
                        }
                        fileWriter.append("\n");
                    }
                }
                else if (csvNumber == 3)
                {
                    f = new File(dir, "Output percentage startup-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("Output percentage (Since startup)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    fileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";;");

                    for (int i=0; i<labels2.size(); i++)
                    {
                        fileWriter.append("\"=\"\"").append(labels2.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            fileWriter.append("Unknown. Please readout using app.");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue));
                            }
                        }
                        fileWriter.append(";;");

                        for (int q = 0; q < labels2.size(); q++)
                        {
                            fileWriter.append(Long.toString(series2.get(q).values.get(i))).append("%").append(";");
                        }
                        fileWriter.append("\n");
                    }
                }
                else if (csvNumber == 4)
                {
                    // Branches 4 to 7 use the same row layout as 2 and 3, each with its own title
                    // and uptime parameter.
                    f = new File(dir, "Light level total-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("Light level (Total uptime)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    fileWriter.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";;");

                    for (int i=0; i<labels2.size(); i++)
                    {
                        fileWriter.append("\"=\"\"").append(labels2.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            fileWriter.append("Unknown. Please readout using app.");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue));
                            }
                        }
                        fileWriter.append(";;");

                        for (int q = 0; q < labels2.size(); q++)
                        {
                            fileWriter.append(Long.toString(series2.get(q).values.get(i))).append("%").append(";");
                        }
                        fileWriter.append("\n");
                    }
                }
                else if (csvNumber == 5)
                {
                    f = new File(dir, "Light level startup-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("Light level (Since last startup)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    fileWriter.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";;");

                    for (int i=0; i<labels2.size(); i++)
                    {
                        fileWriter.append("\"=\"\"").append(labels2.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            fileWriter.append("Unknown. Please readout using app.");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue));
                            }
                        }
                        fileWriter.append(";;");

                        for (int q = 0; q < labels2.size(); q++)
                        {
                            fileWriter.append(Long.toString(series2.get(q).values.get(i))).append("%").append(";");
                        }
                        fileWriter.append("\n");
                    }
                }
                else if (csvNumber == 6)
                {
                    f = new File(dir, "Temperature total-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("Temperature (Total uptime)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    fileWriter.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";;");

                    for (int i=0; i<labels2.size(); i++)
                    {
                        fileWriter.append("\"=\"\"").append(labels2.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            fileWriter.append("Unknown. Please readout using app.");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue));
                            }
                        }
                        fileWriter.append(";;");

                        for (int q = 0; q < labels2.size(); q++)
                        {
                            fileWriter.append(Long.toString(series2.get(q).values.get(i))).append("%").append(";");
                        }
                        fileWriter.append("\n");
                    }
                }
                else if (csvNumber == 7)
                {
                    f = new File(dir, "Temperature startup-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("Temperature (Since last startup)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    fileWriter.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";;");

                    for (int i=0; i<labels2.size(); i++)
                    {
                        fileWriter.append("\"=\"\"").append(labels2.get(i)).append("\"\"\"").append(";");
                    }
                    fileWriter.append("\n");

                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            fileWriter.append("Unknown. Please readout using app.");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue));
                            }
                        }
                        fileWriter.append(";;");

                        for (int q = 0; q < labels2.size(); q++)
                        {
                            fileWriter.append(Long.toString(series2.get(q).values.get(i))).append("%").append(";");
                        }
                        fileWriter.append("\n");
                    }
                }
                else if (csvNumber == 8)
                {
                    // Branches 8 and 9 have no histogram, so their rows end after the uptime
                    // column.
                    f = new File(dir, "PIR detections total-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("PIR detections (Total uptime)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    fileWriter.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");

                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            fileWriter.append("Unknown. Please readout using app.");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue));
                            }
                        }
                        fileWriter.append("\n");
                    }
                }
                else if (csvNumber == 9)
                {
                    f = new File(dir, "PIR detections startup-" + timestampFormat.format(cal.getTime()) + ".csv");
                    fileWriter = new FileWriter(f);

                    fileWriter.append("PIR detections (Since last startup)").append("\n");
                    fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                    fileWriter.append("\n");
                    fileWriter.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");

                    for (int i=0; i<labels.size();i++)
                    {
                        fileWriter.append(labels.get(i)).append(";");
                        fileWriter.append(Long.toString(series.get(i).values.get(0))).append(";");

                        DeviceView device = MainApplication.getDevice(Long.parseLong(labels.get(i)));
                        if (device == null)
                        {
                            // Here the newline is written inside each case rather than after them,
                            // which gives the same row ending.
                            fileWriter.append("Unknown. Please readout using app.").append("\n");
                        }
                        else
                        {
                            long statValue = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                            if (statValue == Long.MAX_VALUE)
                            {
                                fileWriter.append("Unknown. Please readout using app.").append("\n");
                            }
                            else
                            {
                                fileWriter.append(Long.toString(statValue)).append("\n");
                            }
                        }
                    }
                }
                else
                {
                    // A number without a branch produces no file, and the caller then shows its
                    // could-not-create toast.
                    f = null;
                    fileWriter = null;
                }

                // The writer is flushed and closed only after a branch has opened it, so the
                // contents are on disk before the file is returned.
                if (fileWriter != null)
                {
                    fileWriter.flush();
                    fileWriter.close();
                }

                return f;
            }
            catch (IOException e)
            {
                // On a write error the exception is logged, and control falls through to the final
                // return null.
                e.printStackTrace();
                Logger.error("Cannot write to Logfile");
            }
        }
        else
        {
            // The toast here comes on top of the caller's own reaction to the null result.
            Logger.error("Cannot create folder to save to");
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();

            return null;
        }

        return null;
    }

    /**
     * Writes the overview totals as a one-row CSV followed by the device list, and returns the
     * file, or null on the same storage and write failures as createCsvFile. df_value_1 is total
     * kWh and df_value_2 total hours. df_value_3 and df_value_4 are the saving against full power
     * in percent and kWh, and df_value_5 and df_value_6 the saving against the comparison wattage.
     */
    private File createOverviewCsv (double df_value_1, double df_value_2, long df_value_3, double df_value_4, double input3Value_final, long df_value_5, double df_value_6)
    {
        // The device count and list are read again here at write time, not taken from the list the
        // totals were summed over.
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        File dir = null;
        boolean writable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (writable)
        {
            dir = MainApplication.getBleStore().getFolder();
            if (!dir.exists() && !dir.mkdirs())
            {
                dir = null;
            }
        }

        if (dir != null)
        {
            try
            {
                File f;
                FileWriter fileWriter;

                Calendar cal = Calendar.getInstance();
                SimpleDateFormat timestampFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
                SimpleDateFormat exportFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

                // The file-name stamp has second resolution, as in createCsvFile.
                f = new File(dir, "Power consumption total overview-" + timestampFormat.format(cal.getTime()) + ".csv");
                fileWriter = new FileWriter(f);

                fileWriter.append("Power consumption overview").append("\n");
                fileWriter.append("Number of devices: ").append(";").append(Integer.toString(devices.size())).append("\n");
                fileWriter.append("Time of readout: ").append(";").append(exportFormat.format(cal.getTime())).append("\n");
                fileWriter.append("\n");
                // Headings for the nine values of the next row, in the same order; the comparison
                // wattage appears inside three of them.
                fileWriter.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";").append("Total power consumption (kWh)").append(";").append("Saved by dimming (%)").append(";").append("CO2 reduction by dimming (kg)").append(";").append("Money saved by dimming, 12 cent/kWh (euro)").append(";").append("Saved vs ").append(Double.toString(input3Value_final)).append("W (%)").append(";").append("CO2 reduction vs ").append(Double.toString(input3Value_final)).append(" W (kg)").append(";").append("Money saved vs ").append(Double.toString(input3Value_final)).append("W, 12 cent/kWh (euro)").append(";").append("\n");
                // Recomputes the displayed figures from the raw totals: 5.2 kWh over 100 h gives
                // 52.0 W. CO2 and money use the same factors as the overview row, truncated. The
                // default-locale decimal comma cannot clash with the semicolon separator.
                fileWriter.append(String.format("%.1f", (df_value_1/df_value_2)*1000)).append(";").append(String.format("%.1f", df_value_2)).append(";").append(String.format("%.1f", df_value_1)).append(";").append(Long.toString(df_value_3)).append(";").append(Long.toString((long) (df_value_4*0.689551))).append(";").append(Long.toString((long) (df_value_4*0.120))).append(";").append(Long.toString(df_value_5)).append(";").append(Long.toString((long) (df_value_6*0.689551))).append(";").append(Long.toString((long) (df_value_6*0.120))).append(";").append("\n");
                fileWriter.append("\n");
                fileWriter.append("List of devices: ").append("\n");

                // One device id per line after the summary block.
                for (int i=0; i<devices.size();i++)
                {
                    fileWriter.append(Long.toString(devices.get(i).getDeviceId())).append("\n");
                }

                fileWriter.flush();
                fileWriter.close();

                return f;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                Logger.error("Cannot write to Logfile");
            }
        }
        else
        {
            Logger.error("Cannot create folder to save to");
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    /**
     * Tapping the overview row pushes total kWh into each device's texts, whatever the spinner
     * shows.
     */
    private void onOverviewClick (View view)
    {
        refreshTotalKwh();
    }

    /**
     * Empty positive-button handler for the overview save dialog; the dialog dismisses itself.
     */
    private static void onSaveDialogOk(DialogInterface dialog, int id)
    {
    }

    /**
     * getView calls this whenever the device list changes, and the body is empty here.
     */
    @Override
    public void clearValues()
    {

    }

    /**
     * Starts a read of the statistics the selected graph needs, on the devices captured by the
     * last render. download is passed to the tag store unchanged, and progress returns through
     * dataListener.
     */
    @Override
    public void fetchData(boolean download)
    {
        UserLevel userLevel = MainApplication.getUserStore().level;
        // Levels declared before OBSERVER in UserLevel are refused with a toast; OBSERVER and
        // later levels may read.
        if (userLevel.ordinal() < UserLevel.OBSERVER.ordinal())
        {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every branch includes average output percent, total uptime and maximum power, so any
        // fetch also loads what the overview row sums.
        ArrayList<DeviceParam> params = new ArrayList<>();

        if (selectedGraph == 0)
        {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
        }

        if (selectedGraph == 1)
        {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        }

        if (selectedGraph == 2)
        {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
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

        if (selectedGraph == 3)
        {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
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

        if (selectedGraph == 4)
        {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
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
            params.add(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL);
        }

        if (selectedGraph == 5)
        {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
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
            params.add(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP);
        }

        // lastDevices is handed over as filled by the latest getView; dataListener receives the
        // progress callbacks.
        MainApplication.getTagStore().start(lastDevices, params, dataListener, download);
    }

    /**
     * No values are written back to devices from this screen; the body is empty.
     */
    @Override
    public void upload()
    {

    }
}

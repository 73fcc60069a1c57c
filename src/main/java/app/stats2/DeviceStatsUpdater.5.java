package app.stats2;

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

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;
import java.util.ArrayList;

import lecho.lib.hellocharts.view.ColumnChartView;

import app.ui3.SettingsListAdapter;
import app.chart.ColumnChartFactory;
import app.util.DeviceUtils;
import app.device.DeviceView;
import app.eos2.ConfigParam;
import app.eos2.InfoParam;
import app.eos2.StatKey;

/**
 * List adapter for the statistics screen. It shows header rows, one overview row with totals over
 * all devices of the network, and one graph row whose charts depend on the spinner mode. Every row
 * is rebuilt from device parameters on each getView call.
 */
public class DeviceStatsUpdater extends SettingsListAdapter
{
    /**
     * Row kinds of the list. The switch in getView handles each kind separately.
     */
    private enum ItemKind{HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM};

    /**
     * Row kind for each list position, read directly by position in getView.
     */
    private final ItemKind itemTypes[];
    private final StatKey items[];
    /**
     * Devices used for the last drawing. They are compared with the current network devices on
     * every getView call.
     */
    private ArrayList<DeviceView> devices = new ArrayList<>();
    /**
     * Index of the selected spinner entry, 0 to 9. The entry order in spinnerItems must match the
     * mode blocks in getView.
     */
    private int mode = 0;
    /**
     * Activity taken once when this adapter is created. It serves as inflater, string source and
     * context for charts and toasts.
     */
    private final EosManagerMainActivity activity = MainApplication.getMainActivity();

    /**
     * Builds one row for the position. For the graph and overview rows, it also computes all
     * values and installs fresh click listeners each time.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemKind kind;
        View v = convertView;

        ArrayList<DeviceView>newDevices = new ArrayList<>();
        // The device list is rebuilt on every getView call, so each row reflects the network's
        // current devices. The order of ids gives the order of bars and labels.
        for(long id : MainApplication.getDeviceIdsForNetwork(true))
        {
            newDevices.add(MainApplication.getDevice(id));
        }

        // reset cached values when the device selection changed
        if(devices == null || !devices.equals(newDevices))
        {
            // ArrayList.equals compares element by element in order. Reordering the same devices
            // therefore also counts as a change.
            clearValues();
        }
        // The freshly built list always replaces the old one, so every row rendered in this pass
        // sees the same device set.
        devices = newDevices;

        // position must be inside itemTypes. The row kind comes only from this array, not from the
        // recycled view.
        kind = itemTypes[position];

        switch(kind)
        {
            case HEADER_ITEM:
                // Header text is set only when a view is inflated. A recycled header view keeps
                // the text it already had.
                if(v == null)
                {
                    LayoutInflater vi = activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_header, parent, false);

                    TextView tv = (TextView) v.findViewById(R.id.lv_item_header);
                    String s = "";
                    // The header texts are tied to list positions 0 and 2. Headers at other
                    // positions stay empty, so these indices must follow the layout of itemTypes.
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

            case GRAPH_ITEM:
            {
                if(v == null)
                {
                    LayoutInflater vi = activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_item_graph, parent, false);
                }

                // The lambdas below call back into this adapter through this reference.
                DeviceStatsUpdater self = this;

                Button showButton = (Button)v.findViewById(R.id.item_graph_show);
                showButton.setOnClickListener((view) ->
                {
                    self.refreshByMode(view);
                });

                RelativeLayout graphLayout = (RelativeLayout)v.findViewById(R.id.item_graph_layout);
                // Recycled graph rows can still hold the previous mode's chart. Modes 0, 1, 8 and
                // 9 never add a histogram, so this clearing is what leaves that area empty for
                // them.
                graphLayout.removeAllViews();

                RelativeLayout graph2Layout = (RelativeLayout)v.findViewById(R.id.item_graph2_layout);
                graph2Layout.removeAllViews();

                ImageView imageDisk = (ImageView)v.findViewById(R.id.graph_export_disk);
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
                // A new adapter is set on every redraw, which resets the selection to 0. The
                // stored mode must be restored just after.
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, spinnerItems);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(spinnerAdapter);

                // Skipped for mode 0, because a fresh adapter already selects position 0.
                if(mode != 0)
                    spinner.setSelection(mode);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
                    {
                        // The spinner can report the current selection again after layout. Acting
                        // only on a real change stops notifyDataSetChanged from redrawing in a
                        // loop.
                        if(position != mode)
                        {
                            mode = position;
                            // Redrawing the whole list is what rebuilds this row with the charts
                            // of the new mode.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView)
                    {
                    }
                });

                // The color array must hold at least one entry, because index 0 is read for the
                // first device. With more devices than colors, the colors repeat in order.
                int colors[] = activity.getResources().getIntArray(R.array.colorsForItems);
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<ColumnChartFactory.ChartSeries> series = new ArrayList<>();

                ArrayList<String> labelsHisto = new ArrayList<>();
                ArrayList<ColumnChartFactory.ChartSeries> seriesHisto = new ArrayList<>();

                int curColorIndex;
                long uptimeMin, curValue, percentValue, fullTime;
                // invalidStats gathers over all devices of the chosen mode. One device with
                // incomplete stats is enough to switch the export icons to the warning actions
                // below.
                boolean invalidStats;

                //-- Overall values mode (total values) ----------------------------------------

                invalidStats = false;
                // count actual kWh consumption
                if(mode == 0) // calculate kWh used
                {
                    curColorIndex = 0;
                    // Each device becomes its own single-value series with one color. The labels
                    // list gets the device id at the same index.
                    for(DeviceView d : devices)
                    {
                        // calculate on config
                        long aveOutput = d.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC);
                        // Dimmed levels are taken as percentages of the configured level. With
                        // level 80 and dim 50, this gives (100-50)*80/100 = 40. With deep dim 90,
                        // it gives (100-90)*80/100 = 8.
                        long dimOutput = (100L-d.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC)) * aveOutput / 100;
                        long deepDimOutput = (100L-d.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC)) * aveOutput / 100;
                        fullTime = 0;
                        // Minutes at exactly 100 % are weighted by 100 itself. Minutes in the 0 %
                        // bucket are never added, because their weight would be 0.
                        fullTime += d.getParamValue(StatKey. STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100L;
                        // 90 - 100 %
                        long range = aveOutput;
                        // Rule for each bucket: use the configured level, then the dimmed level,
                        // then the deep-dimmed level, whichever falls inside the bucket. The
                        // bucket midpoint is the fallback. Checking in that order means the
                        // configured level wins if two of them share a bucket.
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

                        long maxWatt = d.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                        uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        // convert to average %
                        long uptime = uptimeMin;
                        if(uptime > 0)
                        {
                            // This turns minute-weighted percentages into an average percentage,
                            // with integer division. Example: 600 min at level 80, 300 min at dim
                            // 40 and 100 min at deep dim 8, over 1000 min uptime, gives
                            // (48000+12000+800)/1000 = 60, truncated from 60.8.
                            fullTime /= uptime;
                        }
                        else
                        {
                            // With zero or negative uptime there is nothing to average, so the
                            // calculated output is 0 instead of a division by zero.
                            fullTime = 0;
                        }

                        // cancel if stats are not available
                        if(!hasRequiredStats(d, mode))
                        {
                            curValue = 0;
                            invalidStats = true;
                        }
                        else
                        {
                            // Watts rise linearly from 2 W at 0 % to maxWatt at 100 %. The result
                            // is then multiplied by hours and divided by 1000 to get kWh. Example:
                            // 60 % of a 52 W device is 60*50/100+2 = 32 W. Over 6000 min (100 h)
                            // that is 3.2 kWh, and the chart shows 3.
                            long calculatedValue = (long)(((double)fullTime * (maxWatt-2) / 100 + 2) * uptimeMin / 60 / 1000);
                            // This is the same formula fed with the device-reported average
                            // instead of the calculated one. Both are always computed, and only
                            // the network state chooses which one is shown.
                            curValue = (long)(((double)d.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) * (maxWatt-2) / 100 + 2) * uptimeMin / 60 / 1000);

                            // use device reported value only in this state, else the calculated one
                            if(MainApplication.getNetworkState().getState() != 1)
                            {
                                // Only network state 1 keeps the device-reported value. Every
                                // other state shows the value calculated from the buckets and the
                                // configuration.
                                curValue = calculatedValue;
                            }
                        }

                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);
                        chartSeries.values.add(curValue);
                        labels.add(Long.toString(d.getDeviceId()));
                        series.add(chartSeries);
                        // Wrap to the first color once the array is used up, so any number of
                        // devices can be drawn.
                        if(++curColorIndex >= colors.length) curColorIndex = 0;
                    }

                    ColumnChartFactory.ChartData chartData = new ColumnChartFactory.ChartData();
                    chartData.xAxisName = activity.getString(R.string.selected_dev);
                    chartData.yAxisName = activity.getString(R.string.power_cons);
                    chartData.labels = labels;
                    chartData.series = series;

                    ColumnChartView chart = ColumnChartFactory.createChart(activity, chartData);

                    // The overview chart always goes into the second layout. The first layout is
                    // used only for histograms.
                    graph2Layout.removeAllViews();
                    graph2Layout.addView(chart);
                } // end mode

                // count actual kWh consumption since startup
                if(mode == 1)
                {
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
                            curValue = (long)(((double)avg * (max-2) / 100 + 2) * uptimeMin / 60 / 1000);

                            // Side effect of drawing: each time this row is rendered in mode 1,
                            // the computed kWh is sent to every device with complete stats.
                            // getView can run many times for one screen.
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

                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        // Once a device is marked invalid, all of its remaining buckets are drawn
                        // as 0. Buckets handled before that keep their values.
                        boolean invalidStatsHisto = !hasRequiredStats(d, mode);

                        // Bucket index i maps to histogram series i and to label i. The 12 stat
                        // keys, 12 series and 12 labels must stay in the same order.
                        for(int i=0; i<12; ++i)
                        {
                            curValue = 0;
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
                                // Minutes in a bucket are shown as a percentage of uptime.
                                // Example: 250 min out of 1000 gives 25. If uptimeMin is 0, the
                                // double division gives NaN, stored as 0, for an empty bucket, and
                                // infinity, stored as Long.MAX_VALUE, otherwise.
                                percentValue = (long) (100 * ((double) curValue / (double) uptimeMin));
                            }
                            else
                            {
                                percentValue = 0;
                                // A missing bucket marks the whole device and the whole chart as
                                // incomplete, not just this column.
                                invalidStatsHisto = true;
                                invalidStats = true;
                            }

                            // Histogram series are one per bucket and hold one value per device,
                            // in device order. Each value gets that device's color, so the bars
                            // match the overview chart.
                            seriesHisto.get(i).colors.add(colors[curColorIndex]);
                            seriesHisto.get(i).values.add(percentValue);
                        }


                        ColumnChartFactory.ChartSeries chartSeries = new ColumnChartFactory.ChartSeries();
                        chartSeries.colors.add(colors[curColorIndex]);

                        // Same bucket weighting as mode 0 and the overview, here used as the
                        // average light output in percent instead of being turned into kWh.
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

                        // In network state 1, the device-reported average replaces the calculated
                        // one, as in mode 0.
                        if(MainApplication.getNetworkState().getState() == 1)
                        {
                            avgLight = testAvg; // override average
                        }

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

                    ColumnChartFactory.ChartData chartDataHisto = new ColumnChartFactory.ChartData();

                    chartDataHisto.xAxisName = activity.getString(R.string.output_perc);
                    chartDataHisto.yAxisName = activity.getString(R.string.perc_of_time);

                    // Twelve labels for the twelve buckets above, in the same order. Adding a
                    // bucket needs a label here as well.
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

                // count average light output since startup
                if(mode == 3)
                {
                    // create 12 percentage series
                    for(int i=0; i<12; ++i)
                        seriesHisto.add(new ColumnChartFactory.ChartSeries());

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
                                    // A bucket more than one minute above the uptime is shown as 0
                                    // with a toast. With 60 min uptime, 61 min still passes,
                                    // giving 101 %, and 62 is zeroed. The toast can appear once
                                    // per bucket and device.
                                    Toast.makeText(activity, "Incorrect statistics found on this device", Toast.LENGTH_SHORT).show();
                                    curValue = 0;
                                }
                                // Uses the uptime since startup, not the total uptime. The buckets
                                // in this mode count minutes since startup.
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

                        // The reported average is used directly. The not-read marker is shown as
                        // 0, while other values are drawn unchanged.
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

                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
                        uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        boolean invalidStatsHisto = !hasRequiredStats(d, mode);

                        // Thirteen light buckets, so thirteen series and thirteen labels. All
                        // three counts must change together.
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

                        // The reported average is passed through DeviceUtils.getPercent only when
                        // it was read. The not-read marker is drawn as 0.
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


                    // Labels line up by index with the thirteen STAT_LIGHT bucket keys above.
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
                                // Clamping the bucket to the uptime limits a bar to 100 %.
                                // Example: 70 min in the bucket against 60 min uptime is drawn as
                                // 100.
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
                        uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);

                        boolean invalidStatsHisto = !hasRequiredStats(d, mode);

                        // Fifteen temperature buckets. The stat keys, the series created above and
                        // the fifteen labels must stay in the same order.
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
                                // Same cap at 100 % for total temperature buckets. Modes 2, 4 and
                                // 7 do not cap, so their bars can exceed 100.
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

                        // The reported average is passed through DeviceUtils.rawToPercent unless
                        // it holds the not-read marker, which is drawn as 0.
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

                    // Labels line up by index with the fifteen STAT_TEMP bucket keys.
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
                                // Minutes since startup as a percentage of the uptime since
                                // startup, with no cap. Example: 30 of 120 min gives 25.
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
                        // The count is drawn as read. Only hasRequiredStats sets it to 0; here the
                        // marker value is not checked separately.
                        long totalMotion = d.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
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

                // count total motion sensor detects since startup
                if(mode == 9)
                {
                    curColorIndex = 0;
                    for(DeviceView d : devices)
                    {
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


                // With incomplete stats, the export icons show notices instead of writing or
                // sharing partial data.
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
                    // Lists are created fresh on every getView call, so the listeners below keep
                    // the data of exactly this drawing.
                    ArrayList<ColumnChartFactory.ChartSeries> finalSeries = series;
                    ArrayList<String> finalLabelsHisto = labelsHisto;
                    ArrayList<ColumnChartFactory.ChartSeries> finalSeriesHisto = seriesHisto;

                    imageDisk.setOnClickListener((view) ->
                    {
                        self.saveGraphCsv(finalLabels, finalSeries, finalLabelsHisto, finalSeriesHisto, view);
                    });

                    imageEmail.setOnClickListener((view) ->
                    {
                        self.shareGraphCsv(finalLabels, finalSeries, finalLabelsHisto, finalSeriesHisto, view);
                    });
                }

            }
            break;

            // The overview always judges completeness as for mode 0, whatever mode the spinner
            // shows. Its totals therefore do not follow the graph mode.
            case OVERVIEW_ITEM:
            {
                if(v == null)
                {
                    LayoutInflater vi = activity.getLayoutInflater();
                    v = vi.inflate(R.layout.listview_item_stats, parent, false);
                }

                DeviceStatsUpdater self = this;

                RelativeLayout itemLayout = (RelativeLayout)v.findViewById(R.id.item_layout);
                // A click anywhere on the overview row opens the info for the overview figures.
                itemLayout.setOnClickListener((view) ->
                {
                    self.onOverviewInfoClick(view);
                });

                int compareKWH;
                EditText kwhCompareEdit = (EditText)v.findViewById(R.id.stat_kwh_compare_edit);
                try
                {
                    // The comparison value is read from the field on every redraw. Empty or
                    // non-numeric text fails here.
                    compareKWH = Integer.parseInt(kwhCompareEdit.getText().toString());
                }
                catch(NumberFormatException ex)
                {
                    // On a parse failure both the field and the value fall back to 400, so the
                    // text on screen matches the number used in the sums.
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
                // Accumulators for all devices. Stats stay in kWh and hours until they are shown
                // or exported.
                long uptimeMin = 0;
                double curValueWatt = 0;
                double totalValue = 0, totalValueMax = 0, totalCompareValue = 0, totalTime = 0;
                long noDimOutput;
                for(DeviceView d : devices)
                {
                    // stop if necessary stats are not available
                    if(!hasRequiredStats(d, 0))
                    {
                        // The loop stops at the first device without the required stats. Devices
                        // handled before it have already been sent their kWh value, and the
                        // partial sums are discarded.
                        invalidStats = true;
                        break;
                    }
                    // calculate reduced average output (on configured settings)
                    long aveOutput = d.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC);
                    long dimOutput = (100L-d.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC)) * aveOutput / 100;
                    long deepDimOutput = (100L-d.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC)) * aveOutput / 100;
                    long fullTime = 0;
                    // This bucket weighting repeats the one in graph modes 0 and 2. All three
                    // copies must stay in step, or the overview and the charts report different
                    // averages for the same device.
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
                        // Integer division, as in graph mode 0, so the average output percentage
                        // is truncated before watts are derived.
                        fullTime /= totalUptime;
                    }
                    else
                    {
                        fullTime = 0;
                    }

                    noDimOutput = fullTime;

                    long totalAveOutput = d.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    // This is the same key as totalUptime above, read again. The two agree unless
                    // the parameter changes in between.
                    uptimeMin = d.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                    long maxWatt = d.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);

                    // Long.MAX_VALUE is treated as the marker for a parameter that was never read.
                    // Any such value makes the whole overview N/A.
                    if((totalAveOutput == Long.MAX_VALUE) || (noDimOutput == Long.MAX_VALUE) || (uptimeMin == Long.MAX_VALUE) || (maxWatt == Long.MAX_VALUE))
                    {
                        invalidStats = true;
                        break; // one of the parameters is wrong, do not do calculation
                    }

                    // subtract electronics consumption and convert to kWh
                    curValueWatt = ((double)noDimOutput * (maxWatt-2) / 100 + 2);
                    // The calculated kWh is always sent, before the network state picks the
                    // displayed value, so the device never receives the reported variant. The
                    // value is truncated to whole kWh, for example 32 W over 100 h gives 3.
                    d.sendSetting(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL, (long)(curValueWatt / 1000.0 * (double)uptimeMin / 60.0));

                    double usedWatt = curValueWatt;
                    // Same choice as in graph mode 0: in network state 1 the device-reported
                    // average replaces the calculated one for the totals.
                    if(MainApplication.getNetworkState().getState() == 1)
                    {
                        // use device reported value
                        usedWatt = (double)totalAveOutput * (maxWatt-2) / 100 + 2;
                    }

                    // These sums are in kWh or hours, weighted by each device's uptime. The
                    // reference maximum uses the full maxWatt with no 2 W offset. Example: 52 W
                    // over 100 h adds 5.2 kWh to totalValueMax and 100 h to totalTime.
                    totalValue += usedWatt / 1000.0 * (double)uptimeMin / 60.0;

                    // calculate hypothetical max value as reference
                    // note this is at 100% output always, so no need to subtract electr. consum.
                    totalValueMax += ((double)maxWatt / 1000.0) * ((double) uptimeMin / 60.0);

                    // total uptime in hours
                    totalTime += ((double) uptimeMin / 60.0);

                    // calculate value based on an average consumption per light fixture of the previous setup
                    totalCompareValue += ((double)compareKWH / 1000.0) * ((double)uptimeMin / 60.0);
                }
                if(invalidStats)
                {
                    // show N/A instead of either of these values
                    watt.setText(activity.getString(R.string.not_available));
                    // The kwh field is left out here, so on a recycled row it can still show an
                    // older value.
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
                    // Copies into final locals so the lambdas and the export listener can capture
                    // them.
                    final double txTotalVal = totalValue;
                    final double txTotalTime = totalTime;

                    // Average power over all devices, in W: total kWh divided by total hours,
                    // times 1000. Example: 3.2 kWh over 100 h gives 32.0 W. If totalTime is 0 the
                    // division is not guarded.
                    double totalWatt = (totalValue / totalTime * 1000);

                    String wUnit = " W";
                    watt.setText(String.format("%.1f", totalWatt) + wUnit);
                    String timeUnit = " h";
                    uptime.setText(String.format("%.1f", totalTime) + timeUnit);

                    String energyUnit = " kWh";
                    kwh.setText("=  " + String.format("%.1f", totalValue) + energyUnit);

                    // kwh reduction compared to the maximum consumption
                    final int txCompareKWH = compareKWH;
                    // Reduction against running at full power. Example: a maximum of 5.2 kWh
                    // against 3.2 kWh used gives 2.0/5.2, which is 38 % after truncation.
                    double total = totalValueMax - totalValue;
                    long totalPerc = 0;
                    if(totalValueMax == 0) totalPerc = 0;
                    else totalPerc = (long)((total / totalValueMax) * 100);
                    final long txTotalPerc = totalPerc;

                    // show % of kwh reduced compared to the reference consumption, limited to 0..100
                    double reducedKWH = totalCompareValue - totalValue;
                    // The reference uses compareKWH the way it would use a wattage: 400 over 100 h
                    // gives 400/1000*100 = 40 kWh. Against 3.2 kWh used, that is a reduction of
                    // 36.8 kWh and 92 %.
                    long reducedKWHPerc = 0;
                    if(totalCompareValue == 0) reducedKWHPerc = 0;
                    else reducedKWHPerc = (long)((reducedKWH / totalCompareValue) * 100);
                    // The 0..100 limit applies only to the text shown. The unclamped percentage is
                    // what the export and share actions receive.
                    if(reducedKWHPerc < 0) kwhReduction.setText("0 %");
                    else if(reducedKWHPerc > 100) kwhReduction.setText("100 %");
                    else kwhReduction.setText(reducedKWHPerc + " %");
                    final long txReducedKWHPerc = reducedKWHPerc;

                    // 689.551 grams of CO2 per kWh
                    double reducedCO2 = 0.689551 * reducedKWH;
                    // CO2 and money use the unclamped reduced kWh. For example, 36.8 kWh gives 25
                    // kg, truncated from 25.37, and 4 €, truncated from 4.416.
                    long reducedCO2Val = (long)reducedCO2;
                    String weightUnit = " kg";
                    // A negative reduction shows as 0. Reductions above 10,000,000 kWh show the "A
                    // lot of" text instead of a number.
                    if(reducedKWH < 0) co2Reduction.setText("0" + weightUnit);
                    else if(reducedKWH > 10000000) co2Reduction.setText(" A lot of" + weightUnit);
                    else co2Reduction.setText(reducedCO2Val + weightUnit);

                    // 0.12 euro per kWh
                    double reducedMoney = 0.12 * reducedKWH;
                    long reducedMoneyVal = (long)reducedMoney;
                    // The currency unit carries a trailing space for the "€ 4" form. The "A lot
                    // of" branch strips that space with substring.
                    String currencyUnit = "\u20AC ";
                    if(reducedKWH < 0) moneyReduction.setText(currencyUnit + "0");
                    else if(reducedKWH > 10000000) moneyReduction.setText("A lot of " + currencyUnit.substring(0, currencyUnit.length()-1));
                    else moneyReduction.setText(currencyUnit + reducedMoneyVal);

                    // on click, save or share the overview
                    imageDisk.setOnClickListener(new ExportClickListener(this, txTotalVal, txTotalTime,
                            txTotalPerc, total,
                            txCompareKWH, txReducedKWHPerc, reducedKWH));

                    // The save listener and this share listener get the same values, captured when
                    // this row was drawn. Each redraw installs new listeners with fresh values.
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

        return v;
    }

    /**
     * Android requires every value from getItemViewType to be below this count. The count is the
     * number of list items.
     */
    @Override
    public int getViewTypeCount()
    {
        return items.length;
    }

    /**
     * Every row reports enabled, headers included, so all of them take clicks.
     */
    @Override
    public boolean isEnabled(int position)
    {
        // make items clickable
        return true;
    }

}

/*
 * Shows lighting statistics for every device of the current network as up to four list rows: an
 * Overview header, an energy overview row, a Graphs header and a graph row. It can also write
 * those numbers to semicolon-separated CSV files, saved to disk or attached to an email. fetchData
 * asks the tag store for the parameters that the graph chosen in selectedGraph needs. getView then
 * rebuilds totals and charts from each device's getParamValue, where Long.MAX_VALUE means a value
 * not yet read. The same index 0 to 9 picks the parameters, the chart, the CSV layout and the
 * per-device refresh method.
 */
package app.stats.ui;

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

import app.access.DeviceConfigLists;
import app.access.FeatureFlag;
import app.ui3.SettingsListAdapter;
import app.chart.ColumnChartFactory;
import app.data.DownloadManager;
import app.device.params3.DeviceCurrent;
import app.device.params3.DeviceInfo;
import app.device.params3.StatKey;
import app.eos.fields.EosStat;
import app.util.DeviceUtils;
import log.Logger;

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
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Holds no per-row data of its own. Each row is rebuilt from the live device objects of the
 * current network whenever the list asks for a view, so new values appear on the next render.
 */
public class StatsAdapter extends SettingsListAdapter {

    public StatsAdapter() {
        UserLevel currentLevel = MainApplication.getUserStore().level;
        UserLevel notRegistered = UserLevel.NOT_REGISTERED;
    }

    /**
     * Row kinds used by getView. The rowTypes array maps each list position to one of these, and
     * the switch in getView picks the layout and content from that kind.
     */
    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM
    }
    /**
     * Index of the chosen statistic, 0 to 9. It follows the order of the spinner items built in
     * getView and is read by fetchData, getView, onShowGraphClicked and createGraphCsv. A value
     * outside that range makes fetchData send an empty parameter list, draws no chart and makes
     * createGraphCsv return null.
     */
    int selectedGraph = 0;

    /**
     * Taken from MainApplication once, when the adapter is created. It is used for inflating rows,
     * toasts, dialogs, string and color resources and starting the email chooser.
     */
    private final EosManagerMainActivity activity = MainApplication.getEosManagerActivity();
    /**
     * Device list from the most recent getView call. getView compares it against the freshly built
     * list to spot a change of network, and fetchData passes it to the tag store. Until the first
     * render it is the empty list created here.
     */
    private ArrayList<DeviceView> lastDevices = new ArrayList<>();

    @Override
    public void upload() {

    }

    @Override
    public int getSetCount() {
        return 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Every row reports itself enabled, so taps reach the overview row's click listener and the
     * graph row's controls.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Row count is four, or two when only the header and overview rows may show. The graph rows
     * are dropped for the OBSERVER level and for networks where the extended statistics feature is
     * missing.
     */
    @Override
    public int getCount() {
        // placeholders has four entries, matching rowTypes, so the full list is header, overview,
        // header, graph.
        int result = placeholders.length;
        UserLevel level = MainApplication.getUserStore().level;
        // For OBSERVER the count is cut to two, leaving the Overview header and the overview row.
        // getView is then never asked for positions 2 and 3.
        if (level == UserLevel.OBSERVER) {
            result = 2;
        }

        // Check if all lights in the current network contain the Statistics package.

        ArrayList<DeviceView> deviceList = new ArrayList<>();
        // The list is rebuilt on every call from the network's device ids. getDevice is called
        // once per id and its result is added as returned.
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        // Stays true for an empty network, so a network without devices still shows all four rows
        // unless the level is OBSERVER.
        boolean allEnabled = true;
        for (DeviceView device: deviceList) {
            // A BEVER level makes this condition false for every device, so that level never loses
            // the graph rows through the feature check. For other levels, the first device lacking
            // EXT_STATS ends the loop.
            if (!DeviceConfigLists.isEosFeatureEnabled(device, FeatureFlag.EXT_STATS) && level != UserLevel.BEVER) {
                allEnabled = false;
                break;
            }
        }

        // Either reason for hiding the graph rows gives the same count of two. The two checks
        // therefore combine without order mattering.
        if (!allEnabled) {
            result = 2;
        }


        return result;
    }

    /**
     * The item and its id are both the position, because rows are identified only by where they
     * sit in rowTypes.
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
    public int getViewTypeCount() {
        // Four view types, one per position. It must equal the length of rowTypes, because
        // getItemViewType returns the position itself.
        return placeholders.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type means the list only hands back a recycled view to the
        // row that created it. That is why the header text can be set once at inflation and why
        // each case may assume its own layout in convertView.
        return position;
    }

    @Override
    public void clearValues() {

    }

    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Receives download progress from the tag store, which gets it in fetchData, and passes events
     * on to the adapter's listener. Each forwarding call checks listener for null, since no
     * listener may be attached while a download runs.
     */
    private final DownloadManager.Callback statsListener = new DownloadManager.Callback() {
        @Override
        public void onAllDone() {
            if (listener != null) listener.onLoadStarted();
        }

        @Override
        public void onStopped() {
            if (listener != null) listener.onLoadFinished();
        }

        @Override
        public void onFailed(ArrayList<Long> ids) {
            if (listener != null) listener.onSelectionChanged(ids);
        }

        @Override
        public void onStarted() {
            if (listener != null) listener.onLoadFailed();
        }

        // Per-device request counts and retry attempts are received but not passed on.
        @Override
        public void onRequestsSent(DeviceView device, int numDataRequests) {}
        @Override
        public void onAttempt(int attemptCount) {}


    };

    /**
     * Builds the parameter list the selected graph needs and starts a read for the devices seen at
     * the last render. Results arrive through statsListener and become visible once getView reads
     * them back with getParamValue.
     */
    @Override
    public void fetchData(boolean fullUpdate) {
        // Access is decided by enum declaration order: any UserLevel declared before OBSERVER is
        // refused with a toast and nothing is requested. Reordering UserLevel therefore changes
        // who may read.
        if (MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every branch begins with the same four parameters: average output, total uptime, maximum
        // power and average kWh. The overview row computes its totals from the first three
        // whichever graph is selected, so they must be requested every time.
        ArrayList<DeviceParam> params = new ArrayList<>();
        if (selectedGraph == 0) {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);

        }

        // The since-startup energy graph also needs the startup time and the since-startup average
        // output. getView combines these with the maximum power to get energy since startup.
        if (selectedGraph == 1) {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        }

        // The twelve output-time buckets are added in the same order as the twelve histogram bins
        // that getView reads for graph 2.
        if (selectedGraph == 2) {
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

        // Mirror of graph 2 built from the since-startup counters, plus the startup time that
        // getView divides each bucket by.
        if (selectedGraph == 3) {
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

        // Thirteen light-level buckets in the order getView plots them, then the average light
        // level used for the per-device bar.
        if (selectedGraph == 4) {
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
            params.add(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
        }

        // Since-startup light data. The startup time is needed because getView divides each bucket
        // by it, and the since-startup average feeds the per-device bar.
        if (selectedGraph == 5) {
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

        // Fifteen temperature buckets, both kinds of average temperature and
        // CURR_LLTEMP_AVAILABLE. getView uses that flag to choose which average to plot for each
        // device.
        if (selectedGraph == 6) {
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

        // Since-startup counterpart of graph 6, including the startup time used as the divisor and
        // the same availability flag.
        if (selectedGraph == 7) {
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

        // The total PIR graph needs only the total detection count beyond the shared four
        // parameters.
        if (selectedGraph == 8) {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
        }

        // The since-startup PIR graph adds only its own detection count.
        if (selectedGraph == 9) {
            params.add(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            params.add(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
            params.add(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
        }

        // fullUpdate is passed through unchanged as the force flag of the tag store.
        final boolean forceRefresh = fullUpdate;
        // lastDevices is whatever getView last stored. The request therefore covers the devices on
        // screen, and makes no request for devices the list has not drawn yet.
        MainApplication.getTagStore().start(lastDevices, params, statsListener, forceRefresh);



    }

    // These are just placeholder values
    private final ItemType[] rowTypes = {
            ItemType.HEADER_ITEM, ItemType.OVERVIEW_ITEM,
            ItemType.HEADER_ITEM, ItemType.GRAPH_ITEM
    };

    /**
     * Only the length of this array is used, by getCount and getViewTypeCount. It must stay equal
     * to the length of rowTypes.
     */
    private final StatKey[] placeholders = {
            null, null,
            null, null
    };

    /**
     * Builds one row and recomputes its contents from current device values on each call, so
     * values that arrive later appear when the list is redrawn. The overview and graph rows also
     * rebind their export click listeners to the numbers of this render.
     */
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        // A fresh device list is built for every row that is drawn. All rows of one pass therefore
        // see the network as it is at that moment.
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        // clearValues is invoked when the device list differs from the previous render, using
        // ArrayList equality, which compares elements in order. A change in membership or order
        // counts as a change.
        if (lastDevices == null || !lastDevices.equals(deviceList)) {
            clearValues();
        }
        // Stored so that a later fetchData requests data for the same devices that were just
        // drawn.
        lastDevices = deviceList;

        // rowTypes is indexed by position. getCount returns at most its length, so the index stays
        // in range.
        ItemType type = rowTypes[position];
        View v = convertView;

        switch (type) {
            case HEADER_ITEM: {
                // The header text is only set when the row is inflated
                if (v == null) {
                    v = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                    TextView tv = (TextView) v.findViewById(R.id.lv_item_header);
                    String headerText = "";
                    // Only positions 0 and 2 are headers in rowTypes. Any other header position
                    // would show an empty label.
                    if (position == 0) {
                        headerText = "Overview";
                    }
                    if (position == 2) {
                        headerText = "Graphs";
                    }
                    tv.setText(headerText);
                }
                break;
            }
            // The overview row sums energy, uptime and savings over all devices of the network. It
            // shows them with units or as N/A, and binds the export icons to the same numbers.
            case OVERVIEW_ITEM: {
                if (v == null) {
                    v = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
                }

                RelativeLayout itemLayout = (RelativeLayout) v.findViewById(R.id.item_layout);
                // Tapping the overview row writes each device's total kWh into the device views
                // through refreshKwhTotal.
                itemLayout.setOnClickListener(this::onRefreshKwhTotalClicked);

                // The edit field holds the lamp wattage that savings are compared against. It is
                // reread each render, so a change takes effect on the next redraw.
                EditText statVsKwhEdit = (EditText) v.findViewById(R.id.stat_kwh_compare_edit);
                int statvsKwh = 400;
                try {
                    // An empty or non-numeric entry throws here. The field is then reset to "400"
                    // and a toast shown, and 400 is used for this render, so the next render
                    // parses cleanly.
                    statvsKwh = Integer.parseInt(statVsKwhEdit.getText().toString());
                } catch (NumberFormatException e) {
                    statVsKwhEdit.setText("400");
                    e.printStackTrace();
                    Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }


                // The export icons are made visible on every render. Which action they run is
                // chosen further down, once it is known whether all values are present.
                ImageView statWattImage = (ImageView) v.findViewById(R.id.stat_watt_image);
                ImageView statUptimeImage = (ImageView) v.findViewById(R.id.stat_uptime_image);
                ImageView statKwhReductionImage = (ImageView) v.findViewById(R.id.stat_kwh_reduction_image);
                ImageView statC02ReductionImage = (ImageView) v.findViewById(R.id.stat_c02_reduction_image);
                ImageView statMoneyReductionImage = (ImageView) v.findViewById(R.id.stat_money_reduction_image);
                ImageView statExportDiskImage = (ImageView) v.findViewById(R.id.graph_export_disk);
                statExportDiskImage.setVisibility(View.VISIBLE);
                ImageView statExportEmailImage = (ImageView) v.findViewById(R.id.graph_export_email);
                statExportEmailImage.setVisibility(View.VISIBLE);

                statWattImage.setImageResource(R.drawable.total_kwh);
                statUptimeImage.setImageResource(R.drawable.total_uptime);
                statKwhReductionImage.setImageResource(R.drawable.kwh_reduction);
                statC02ReductionImage.setImageResource(R.drawable.co2_reduction);
                statMoneyReductionImage.setImageResource(R.drawable.money_reduction);

                TextView statWattValue = (TextView) v.findViewById(R.id.stat_watt_value);
                TextView statUptimeValue = (TextView) v.findViewById(R.id.stat_uptime_value);
                TextView statkWhValue = (TextView) v.findViewById(R.id.stat_kwh_value);
                TextView statkWhReductionValue = (TextView) v.findViewById(R.id.stat_kwh_reduction_value);
                TextView statCo2ReductionValue = (TextView) v.findViewById(R.id.stat_c02_reduction_value);
                TextView statMoneyReductionValue = (TextView) v.findViewById(R.id.stat_money_reduction_value);

                // Running totals over the network, in kWh and hours: actual consumption,
                // consumption at full power and consumption of the comparison lamp.
                double totalFullPowerKwh = 0;
                double totalKwh = 0;
                double totalUpTime = 0;
                double totalLampKwh = 0;
                boolean oneDeviceFaulty = false;

                // Each device contributes its total uptime, maximum power and average output
                // percentage. All three must be known for any total to be valid.
                for (DeviceView eachDevice: deviceList) {
                    long totalUpTimeInner = eachDevice.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                    long maxOutputPower = eachDevice.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                    long averagePercOutput = eachDevice.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    // Any missing value stops the loop at that device. The partial totals are then
                    // discarded, because the N/A branch below is taken.
                    if (averagePercOutput == Long.MAX_VALUE || totalUpTimeInner == Long.MAX_VALUE || maxOutputPower == Long.MAX_VALUE) {
                        oneDeviceFaulty = true;
                        break;
                    } else {
                        // Uptime arrives in minutes and is converted to hours, for example 6000
                        // min becomes 100 h.
                        double upTimeHours = totalUpTimeInner / 60.0;
                        totalUpTime = totalUpTime + upTimeHours;
                        // Power is interpolated linearly between 2 W at 0% and the maximum at
                        // 100%, then multiplied by hours. Example: max 100 W, average 50%, 6000
                        // min gives 50·98/100+2 = 51 W, and 51/1000·100 = 5.1 kWh.
                        totalKwh = totalKwh + (averagePercOutput * (maxOutputPower - 2.0) / 100.0 + 2.0) / 1000.0 * totalUpTimeInner / 60.0;
                        // Energy had the device always run at maximum power. For the 100 W, 100 h
                        // example that is 10 kWh.
                        totalFullPowerKwh = totalFullPowerKwh + maxOutputPower / 1000.0 * upTimeHours;
                        // Energy of the comparison lamp for the same hours. With the default 400 W
                        // and 100 h that is 40 kWh.
                        totalLampKwh = totalLampKwh + statvsKwh / 1000.0 * upTimeHours;
                    }

                }

                if (!oneDeviceFaulty) {

                    // Combined average power is total kWh divided by total hours, times 1000. For
                    // the example 5.1/100·1000 shows "51.0 W".
                    statWattValue.setText(String.format("%.1f", totalKwh / totalUpTime * 1000.0) + " W");
                    statUptimeValue.setText(String.format("%.1f", totalUpTime) + " h");
                    // Total energy is shown with one decimal, such as "=  5.1 kWh".
                    statkWhValue.setText("=  " + String.format("%.1f", totalKwh) + " kWh");

                    // Savings by dimming compared to running at full power
                    double savedByDimming = totalFullPowerKwh - totalKwh;
                    // The zero test avoids dividing by zero when all maximum powers or uptimes are
                    // zero. Example: (10 − 5.1)/10·100 = 49, truncated to a long. This percentage
                    // is not shown but goes to the overview export.
                    long savedByDimmingPerc = totalFullPowerKwh == 0.0 ? 0 : (long) (savedByDimming / totalFullPowerKwh * 100.0);
                    // Savings compared to a lamp of the entered wattage
                    double savedVsLamp = totalLampKwh - totalKwh;
                    // Same guard for the lamp comparison. Example: (40 − 5.1)/40·100 = 87.25,
                    // truncated to 87.
                    long savedVsLampPerc = totalLampKwh == 0.0 ? 0 : (long) (savedVsLamp / totalLampKwh * 100.0);
                    // The shown percentage is clamped to 0–100. A 40 W comparison lamp against 5.1
                    // kWh gives (4 − 5.1)/4·100 = −27, shown as "0 %".
                    statkWhReductionValue.setText(savedVsLampPerc < 0 ? "0 %" : savedVsLampPerc > 100 ? "100 %" : savedVsLampPerc + " %");

                    // The factor turns saved kWh into kilograms, and the result is truncated to
                    // whole kg. Example: 34.9 kWh × 0.689551 = 24.06 gives "24".
                    String co2Reduction = "" + (long)(0.689551 * savedVsLamp);
                    // Money saved uses 0.12 per kWh, the 12 cent rate named in the CSV header,
                    // truncated to whole units. 34.9 kWh gives "€ 4".
                    String costSaving = "€ " + (long)(0.12 * savedVsLamp);
                    // A lamp comparison that costs energy shows zero CO2 and money rather than
                    // negative amounts.
                    if (savedVsLamp < 0) {
                        statCo2ReductionValue.setText("0 kg");
                        statMoneyReductionValue.setText("€ 0");
                    } else {
                        // Savings above ten million kWh are shown as text instead of a number.
                        if (savedVsLamp > 10000000) {
                            statCo2ReductionValue.setText(" A lot of kg");
                            statMoneyReductionValue.setText("A lot of €");
                        } else {
                            statCo2ReductionValue.setText(co2Reduction + " kg");
                            statMoneyReductionValue.setText(costSaving);
                        }
                    }

                    // totalKwh, totalUpTime and statvsKwh are reassigned above, so they are not
                    // effectively final and cannot be captured by the lambdas. These copies freeze
                    // this render's values for the export listeners.
                    double finalTotalKwh = totalKwh;
                    double finalTotalUpTime = totalUpTime;
                    int finalStatvsKwh = statvsKwh;

                    // Both export actions receive the device list and totals of this render. An
                    // export therefore writes what is on screen, even if values arrive later.
                    statExportDiskImage.setOnClickListener(v1 -> saveOverviewCsv(deviceList, finalTotalKwh, finalTotalUpTime, savedByDimmingPerc, savedByDimming, finalStatvsKwh, savedVsLampPerc, savedVsLamp, v1));
                    statExportEmailImage.setOnClickListener(v1 -> emailOverviewCsv(deviceList, finalTotalKwh, finalTotalUpTime, savedByDimmingPerc, savedByDimming, finalStatvsKwh, savedVsLampPerc, savedVsLamp, v1));

                } else {
                    statWattValue.setText("N/A");
                    statUptimeValue.setText("N/A");
                    statkWhReductionValue.setText("N/A");
                    statCo2ReductionValue.setText("N/A");
                    statMoneyReductionValue.setText("N/A");

                    // With incomplete data the export icons only show a toast asking to read data
                    // first, so no CSV is built from partial totals.
                    statExportDiskImage.setOnClickListener(v1 -> warnNoDataOverviewDisk(v1));
                    statExportEmailImage.setOnClickListener(v1 -> warnNoDataOverviewEmail(v1));
                }

                break;
            }

            // The graph row draws up to two column charts for selectedGraph: per-device bars in
            // graphLayout2 and, for graphs 2 to 7, a bucket histogram in graphLayout. It also
            // binds the spinner and export icons.
            case GRAPH_ITEM: {
                if (v == null) {
                    v = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
                }

                Button graphShowButton = (Button) v.findViewById(R.id.item_graph_show);
                // The show button copies the selected statistic into every device view's text
                // through onShowGraphClicked.
                graphShowButton.setOnClickListener(this::onShowGraphClicked);

                // This layout will hold the percentage dissected graph
                RelativeLayout graphLayout = (RelativeLayout) v.findViewById(R.id.item_graph_layout);
                // The row view is reused between renders, so old charts are removed before new
                // ones are added. Without this, charts would pile up.
                graphLayout.removeAllViews();

                // This layout will hold the main graph
                RelativeLayout graphLayout2 = (RelativeLayout) v.findViewById(R.id.item_graph2_layout);
                graphLayout2.removeAllViews();

                // The graph layout reuses the same icon ids as the overview layout. Their handlers
                // are rebound at the end of this case.
                ImageView statExportDiskImage = (ImageView) v.findViewById(R.id.graph_export_disk);
                statExportDiskImage.setVisibility(View.VISIBLE);
                ImageView statExportEmailImage = (ImageView) v.findViewById(R.id.graph_export_email);
                statExportEmailImage.setVisibility(View.VISIBLE);

                // The order of these ten labels defines the meaning of selectedGraph: index 0 is
                // total kWh and index 9 is since-startup PIR detections.
                Spinner graphSpinner = (Spinner) v.findViewById(R.id.graph_spinner);
                String[] items = {"kWh (Total)", "kWh (Startup)", "Output % (Total)", "Output % (Startup)", "Light Level (Total)", "Light Level (Startup)" ,"Temperature  (Total)", "Temperature  (Startup)", "PIR Detections  (Total)", "PIR Detections  (Startup)"};
                ArrayAdapter<String> statArrayAdapter= new ArrayAdapter<>(activity, R.layout.spinner_layout, items);
                statArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                graphSpinner.setAdapter(statArrayAdapter);
                // A freshly set adapter starts at item 0, so the saved index is applied only when
                // it differs from that default.
                if (selectedGraph != 0) {
                    graphSpinner.setSelection(selectedGraph);
                }
                // The listener may also fire when the spinner settles on its selection after
                // layout. The equality check turns such calls into no-ops, so redrawing the list
                // does not trigger an endless loop of redraws.
                graphSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position != selectedGraph) {
                            // Only the chart choice changes here. fetchData is not called, so a
                            // newly picked graph shows zeros until its parameters have been read.
                            selectedGraph = position;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Set when any device lacks a value used by the chosen graph. It decides at the
                // end whether export is allowed.
                boolean oneDeviceHasNoValues = false;
                // Bar colors come from a resource array and are assigned per device in list order.
                // The index wraps to 0 after the last color, so devices beyond the array length
                // reuse colors.
                int[] mDataset = activity.getResources().getIntArray(R.array.colorsForItems);

                // xLabels and series receive one entry per device, in device order. columnLabels
                // and percentSeries are used only by the histogram graphs, and stay empty
                // otherwise.
                ArrayList<String> xLabels = new ArrayList<>();

                ArrayList<ColumnChartFactory.ChartSeries> series = new ArrayList<>();
                ArrayList<String> columnLabels = new ArrayList<>();

                ArrayList<ColumnChartFactory.ChartSeries> percentSeries = new ArrayList<>();
                // Holds the same list as deviceList and is the list handed to the graph export
                // actions.
                ArrayList<DeviceView> lastDevices = deviceList;

                // Graph 0: one bar per device showing energy over total uptime, from the same
                // linear power formula as the overview.
                if (selectedGraph == 0) {
                    int usedColorInfo = 0;
                    for  (DeviceView eachDevice: deviceList) {
                        boolean deviceHasNoValues = false;
                        long maxOutputPower = eachDevice.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                        long totalUpTime = eachDevice.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        long averageOutputPerc = eachDevice.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        long averageKwhFinal = 0;
                        // A device missing any input gets a zero bar and sets the no-values flag.
                        if (averageOutputPerc == Long.MAX_VALUE || maxOutputPower == Long.MAX_VALUE || totalUpTime == Long.MAX_VALUE) {
                            averageKwhFinal = 0;
                            deviceHasNoValues = true;
                        } else {
                            // The kWh value is truncated to a whole number for the bar. The 100 W,
                            // 50%, 6000 min example gives (long) 5.1 = 5, and anything under 1 kWh
                            // plots as 0.
                            averageKwhFinal = (long) ((averageOutputPerc * (maxOutputPower - 2) / 100.0 + 2.0) * totalUpTime / 60.0 / 1000.0);
                        }
                        if (deviceHasNoValues) {
                            averageKwhFinal = 0;
                            oneDeviceHasNoValues = true;
                        }

                        // One series per device with a single value. Position i of series and of
                        // xLabels refers to the same device, which createGraphCsv relies on when
                        // it reads series.get(row).
                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        singleSeries.values.add(Long.valueOf(averageKwhFinal));

                        // Labels are device ids as decimal strings. createGraphCsv parses them
                        // back with Long.parseLong to look up each device.
                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        // Advances to the next color and wraps at the array's end.
                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    // Wraps the axis names, device labels and per-device series for
                    // ColumnChartFactory.
                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "Power Consumption (KwH)";
                    c1.labels = xLabels;
                    c1.series = series;

                    // The per-device chart goes into graphLayout2, the main chart area.
                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);
                }

                // Graph 1: like graph 0, but from time since startup and the since-startup average
                // output.
                if (selectedGraph == 1) {
                    int usedColorInfo = 0;
                    for  (DeviceView eachDevice: deviceList) {
                        boolean deviceHasNoValues = false;

                        long maxOutputPower = eachDevice.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                        long startupTime = eachDevice.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        long averageOutputPerc = eachDevice.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        long averageKwhFinal = 0;
                        if (averageOutputPerc == Long.MAX_VALUE || maxOutputPower == Long.MAX_VALUE || startupTime == Long.MAX_VALUE) {
                            averageKwhFinal = 0;
                            deviceHasNoValues = true;
                        } else {
                            // The terms are ordered differently from graph 0, but the formula is
                            // the same: 2 W plus the percentage share of (max − 2), times hours,
                            // in kWh, truncated.
                            averageKwhFinal = (long) (((maxOutputPower - 2) * averageOutputPerc / 100.0 + 2.0) * startupTime / 60.0 / 1000.0);
                        }
                        if (deviceHasNoValues) {
                            averageKwhFinal = 0;
                            oneDeviceHasNoValues = true;
                        }

                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        singleSeries.values.add(Long.valueOf(averageKwhFinal));

                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "Power Consumption (KwH)";
                    c1.labels = xLabels;
                    c1.series = series;

                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);
                }

                // Graph 2: per-device average output bars plus a histogram of the share of total
                // uptime spent in each of twelve output buckets, one bar per device per bucket.
                if (selectedGraph == 2) {

                    // One series per bucket. Each series later holds one value per device, so
                    // percentSeries.get(bucket).values.get(deviceIndex) addresses a single bar.
                    for (int counterC = 0; counterC < 12; counterC++) {
                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        percentSeries.add(singleSeries);
                    }

                    int usedColorInfo = 0;
                    for  (DeviceView eachDevice: deviceList) {
                        long totalUpTime = eachDevice.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        // A zero uptime would divide by zero, so it is treated like a missing
                        // uptime.
                        boolean emptyTotalUpTime = totalUpTime == Long.MAX_VALUE || totalUpTime == 0;

                        // The twelve buckets are read in the order of the labels added further
                        // down, from 0 to 100.
                        for (int mi = 0; mi < 12; mi++) {
                            long oneValue = 0;
                            if (mi == 0) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);}
                            if (mi == 1) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);}
                            if (mi == 2) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);}
                            if (mi == 3) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);}
                            if (mi == 4) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);}
                            if (mi == 5) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);}
                            if (mi == 6) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);}
                            if (mi == 7) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);}
                            if (mi == 8) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);}
                            if (mi == 9) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);}
                            if (mi == 10) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);}
                            if (mi == 11) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);}

                            long percisolated = 0;
                            // The first missing bucket also sets emptyTotalUpTime. Every later
                            // bucket of the same device is then forced to 0 even if its own value
                            // is known.
                            if (oneValue == Long.MAX_VALUE || emptyTotalUpTime) {
                                oneDeviceHasNoValues = true;
                                emptyTotalUpTime = true;
                                percisolated = 0;
                            } else {
                                // Share of uptime, truncated. Example: 300 min in the bucket out
                                // of 1200 min gives 25, and three buckets of 400 min give 33 each,
                                // summing to 99.
                                percisolated = (long) ( ((double) oneValue / totalUpTime) * 100.0);
                            }

                            // Caps the share at 100, for example 1300 min out of 1200 would give
                            // 108.
                            if (percisolated > 100) {
                                percisolated = 100;
                            }

                            // Every device adds exactly one value to each bucket series, keeping
                            // the per-bucket lists the same length as xLabels. The CSV export
                            // depends on this alignment.
                            percentSeries.get(mi).colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                            percentSeries.get(mi).values.add(Long.valueOf(percisolated));
                        }


                        // The per-device bar is the reported average output percentage. A missing
                        // value plots as 0 but, unlike the buckets, does not set the no-values
                        // flag.
                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        long averageOutputPerc = eachDevice.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                        if (averageOutputPerc == Long.MAX_VALUE) {averageOutputPerc = 0;}
                        singleSeries.values.add(Long.valueOf(averageOutputPerc));


                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    // The main chart shows average output per device.
                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "Average Output (%)";
                    c1.labels = xLabels;
                    c1.series = series;

                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);

                    // The histogram chart uses the bucket labels as x axis and goes into
                    // graphLayout, the second chart area.
                    ColumnChartFactory.ChartData c2 = new ColumnChartFactory.ChartData();
                    c2.xAxisName = "Output (%)";
                    c2.yAxisName = "Percentage of Total Time (%)";

                    // Twelve labels, one per bucket series, in the same index order as the bucket
                    // reads above.
                    columnLabels.add("0");
                    columnLabels.add("1-10");
                    columnLabels.add("10-20");
                    columnLabels.add("20-30");
                    columnLabels.add("30-40");
                    columnLabels.add("40-50");
                    columnLabels.add("50-60");
                    columnLabels.add("60-70");
                    columnLabels.add("70-80");
                    columnLabels.add("80-90");
                    columnLabels.add("90-100");
                    columnLabels.add("100");

                    c2.labels = columnLabels;
                    c2.series = percentSeries;

                    ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, c2);
                    graphLayout.removeAllViews();
                    graphLayout.addView(chartView2);

                }
                // Graph 3: the since-startup version of graph 2, dividing each bucket by time
                // since startup.
                if (selectedGraph == 3) {

                    for (int counterC = 0; counterC < 12; counterC++) {
                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        percentSeries.add(singleSeries);
                    }

                    int usedColorInfo = 0;
                    for  (DeviceView eachDevice: deviceList) {
                        long totalUpTime = eachDevice.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        // Zero or missing startup time marks the device so every bucket becomes 0.
                        boolean wrongUpTime = totalUpTime == Long.MAX_VALUE || totalUpTime == 0;


                        for (int mi = 0; mi < 12; mi++) {

                            long oneValue = 0;
                            if (mi == 0) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);}
                            if (mi == 1) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);}
                            if (mi == 2) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);}
                            if (mi == 3) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);}
                            if (mi == 4) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);}
                            if (mi == 5) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);}
                            if (mi == 6) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);}
                            if (mi == 7) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);}
                            if (mi == 8) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);}
                            if (mi == 9) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);}
                            if (mi == 10) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);}
                            if (mi == 11) {oneValue = eachDevice.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);}

                            long percisolated = 0;
                            if (oneValue == Long.MAX_VALUE || wrongUpTime) {
                                oneDeviceHasNoValues = true;
                                // As in graph 2, the first missing bucket zeroes the rest of that
                                // device's buckets.
                                wrongUpTime = true;
                                percisolated = 0;
                            } else {
                                percisolated = (long) ( ((double) oneValue / totalUpTime) * 100.0);
                            }

                            if (percisolated > 100) {
                                percisolated = 100;
                            }

                            percentSeries.get(mi).colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                            percentSeries.get(mi).values.add(Long.valueOf(percisolated));
                        }


                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        // The per-device bar is the since-startup average output, with a missing
                        // value plotted as 0.
                        long averageOutputPerc = eachDevice.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                        if (averageOutputPerc == Long.MAX_VALUE) {averageOutputPerc = 0;}
                        singleSeries.values.add(Long.valueOf(averageOutputPerc));


                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "Average Output (%)";
                    c1.labels = xLabels;
                    c1.series = series;

                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);

                    ColumnChartFactory.ChartData c2 = new ColumnChartFactory.ChartData();
                    c2.xAxisName = "Output (%)";
                    c2.yAxisName = "Percentage of Time Since Startup (%)";

                    columnLabels.add("0");
                    columnLabels.add("1-10");
                    columnLabels.add("10-20");
                    columnLabels.add("20-30");
                    columnLabels.add("30-40");
                    columnLabels.add("40-50");
                    columnLabels.add("50-60");
                    columnLabels.add("60-70");
                    columnLabels.add("70-80");
                    columnLabels.add("80-90");
                    columnLabels.add("90-100");
                    columnLabels.add("100");

                    c2.labels = columnLabels;
                    c2.series = percentSeries;

                    ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, c2);
                    graphLayout.removeAllViews();
                    graphLayout.addView(chartView2);

                }

                // Graph 4: thirteen light-level buckets as shares of total uptime, plus a
                // per-device average light bar.
                if (selectedGraph == 4) {

                    for (int counterC = 0; counterC < 13; counterC++) {
                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        percentSeries.add(singleSeries);
                    }

                    int usedColorInfo = 0;
                    for (DeviceView eachDevice : deviceList) {
                        long totalUpTime = eachDevice.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        boolean emptyTotalUpTime = totalUpTime == Long.MAX_VALUE || totalUpTime == 0;


                        // Buckets are read from lowest to highest, then the open-ended top bucket,
                        // matching the thirteen labels below.
                        for (int mi = 0; mi < 13; mi++) {
                            long oneValue = 0;
                            if (mi == 0) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 1) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 2) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 3) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 4) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 5) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 6) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 7) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 8) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 9) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 10) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 11) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
                            }
                            if (mi == 12) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
                            }


                            long percisolated = 0;
                            if (oneValue == Long.MAX_VALUE || emptyTotalUpTime) {
                                oneDeviceHasNoValues = true;
                                // A missing bucket or uptime zeroes this and all later buckets of
                                // the device, and sets the no-values flag.
                                emptyTotalUpTime = true;
                                percisolated = 0;
                            } else {
                                // Same truncated share-of-uptime calculation as the output
                                // histograms.
                                percisolated = (long) ((double) oneValue / totalUpTime * 100.0);
                            }

                            if (percisolated > 100) {
                                percisolated = 100;
                            }

                            percentSeries.get(mi).colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                            percentSeries.get(mi).values.add(Long.valueOf(percisolated));
                        }


                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        // The average light value is converted by DeviceUtils.getPercent before
                        // plotting. A missing value plots as 0 without setting the no-values flag.
                        long averageLightLevel = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
                        if (averageLightLevel == Long.MAX_VALUE) {
                            averageLightLevel = 0;
                        } else {
                            averageLightLevel = DeviceUtils.getPercent(averageLightLevel);
                        }
                        singleSeries.values.add(Long.valueOf(averageLightLevel));


                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "Average Light";
                    c1.labels = xLabels;
                    c1.series = series;

                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);

                    ColumnChartFactory.ChartData c2 = new ColumnChartFactory.ChartData();
                    c2.xAxisName = "Light level";
                    c2.yAxisName = "Percentage of Total Time (%)";

                    // Thirteen labels, one per light bucket, in read order. Label index and bucket
                    // index must stay paired.
                    columnLabels.add("0-100");
                    columnLabels.add("100-150");
                    columnLabels.add("150-200");
                    columnLabels.add("200-250");
                    columnLabels.add("250-300");
                    columnLabels.add("300-350");
                    columnLabels.add("350-400");
                    columnLabels.add("400-500");
                    columnLabels.add("500-750");
                    columnLabels.add("750-1000");
                    columnLabels.add("1000-2500");
                    columnLabels.add("2500-5000");
                    columnLabels.add("5000+");

                    c2.labels = columnLabels;
                    c2.series = percentSeries;

                    ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, c2);
                    graphLayout.removeAllViews();
                    graphLayout.addView(chartView2);

                }

                // Graph 5: the since-startup version of graph 4, dividing by time since startup.
                if (selectedGraph == 5) {

                    for (int counterC = 0; counterC < 13; counterC++) {
                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        percentSeries.add(singleSeries);
                    }

                    int usedColorInfo = 0;
                    for (DeviceView eachDevice : deviceList) {
                        long totalUpTime = eachDevice.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        // Zero or missing startup time makes every bucket of the device 0.
                        boolean emptyTotalUpTime = totalUpTime == Long.MAX_VALUE || totalUpTime == 0;


                        for (int mi = 0; mi < 13; mi++) {
                            long oneValue = 0;
                            if (mi == 0) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 1) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 2) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 3) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 4) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 5) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 6) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 7) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 8) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 9) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 10) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 11) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
                            }
                            if (mi == 12) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
                            }


                            long percisolated = 0;
                            if (oneValue == Long.MAX_VALUE || emptyTotalUpTime) {
                                oneDeviceHasNoValues = true;
                                emptyTotalUpTime = true;
                                percisolated = 0;
                            } else {
                                percisolated = (long) ((double) oneValue / totalUpTime * 100.0);
                            }

                            if (percisolated > 100) {
                                percisolated = 100;
                            }

                            percentSeries.get(mi).colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                            percentSeries.get(mi).values.add(Long.valueOf(percisolated));
                        }


                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        // The since-startup average light goes through the same
                        // DeviceUtils.getPercent conversion as the total version.
                        long averageLightLevel = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
                        if (averageLightLevel == Long.MAX_VALUE) {
                            averageLightLevel = 0;
                        } else {
                            averageLightLevel = DeviceUtils.getPercent(averageLightLevel);
                        }
                        singleSeries.values.add(Long.valueOf(averageLightLevel));


                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "Average Light";
                    c1.labels = xLabels;
                    c1.series = series;

                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);

                    ColumnChartFactory.ChartData c2 = new ColumnChartFactory.ChartData();
                    c2.xAxisName = "Light level";
                    c2.yAxisName = "Percentage of Time Since Startup (%)";

                    // Same thirteen bucket labels as the total light graph.
                    columnLabels.add("0-100");
                    columnLabels.add("100-150");
                    columnLabels.add("150-200");
                    columnLabels.add("200-250");
                    columnLabels.add("250-300");
                    columnLabels.add("300-350");
                    columnLabels.add("350-400");
                    columnLabels.add("400-500");
                    columnLabels.add("500-750");
                    columnLabels.add("750-1000");
                    columnLabels.add("1000-2500");
                    columnLabels.add("2500-5000");
                    columnLabels.add("5000+");

                    c2.labels = columnLabels;
                    c2.series = percentSeries;

                    ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, c2);
                    graphLayout.removeAllViews();
                    graphLayout.addView(chartView2);

                }

                // Graph 6: fifteen temperature buckets as shares of total uptime, plus a
                // per-device average temperature bar.
                if (selectedGraph == 6) {

                    for (int counterC = 0; counterC < 15; counterC++) {
                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        percentSeries.add(singleSeries);
                    }

                    int usedColorInfo = 0;
                    for (DeviceView eachDevice : deviceList) {
                        long totalUpTime = eachDevice.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        boolean emptyTotalUpTime = totalUpTime == Long.MAX_VALUE || totalUpTime == 0;


                        // Buckets run from the lowest range to the open-ended top one, matching
                        // the fifteen labels below.
                        for (int mi = 0; mi < 15; mi++) {
                            long oneValue = 0;
                            if (mi == 0) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
                            }
                            if (mi == 1) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
                            }
                            if (mi == 2) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
                            }
                            if (mi == 3) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
                            }
                            if (mi == 4) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_0_10_TOTAL_TIME_MIN);
                            }
                            if (mi == 5) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_10_20_TOTAL_TIME_MIN);
                            }
                            if (mi == 6) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_20_30_TOTAL_TIME_MIN);
                            }
                            if (mi == 7) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_30_40_TOTAL_TIME_MIN);
                            }
                            if (mi == 8) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_40_50_TOTAL_TIME_MIN);
                            }
                            if (mi == 9) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_50_60_TOTAL_TIME_MIN);
                            }
                            if (mi == 10) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_60_70_TOTAL_TIME_MIN);
                            }
                            if (mi == 11) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_70_80_TOTAL_TIME_MIN);
                            }
                            if (mi == 12) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_80_90_TOTAL_TIME_MIN);
                            }
                            if (mi == 13) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_90_100_TOTAL_TIME_MIN);
                            }
                            if (mi == 14) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
                            }


                            long percisolated = 0;
                            if (oneValue == Long.MAX_VALUE || emptyTotalUpTime) {
                                oneDeviceHasNoValues = true;
                                // The first missing bucket zeroes the remaining buckets of this
                                // device.
                                emptyTotalUpTime = true;
                                percisolated = 0;
                            } else {
                                percisolated = (long) ((double) oneValue / totalUpTime * 100.0);
                            }

                            if (percisolated > 100) {
                                percisolated = 100;
                            }

                            percentSeries.get(mi).colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                            percentSeries.get(mi).values.add(Long.valueOf(percisolated));
                        }


                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        // CURR_LLTEMP_AVAILABLE chooses the source: 1 takes the LL average, any
                        // other known value takes the LC average. An unknown flag leaves the
                        // temperature unknown.
                        long averageTemperature = 0;
                        if (eachDevice.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == Long.MAX_VALUE) {
                            averageTemperature = Long.MAX_VALUE;
                        } else {
                            if (eachDevice.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == 1) {
                                averageTemperature = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
                            } else {
                                averageTemperature = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
                            }
                        }
                        // Unknown temperatures plot as 0 without setting the no-values flag.
                        if (averageTemperature == Long.MAX_VALUE) {
                            averageTemperature = 0;
                        } else {
                            // Values above 127 are read as signed 8-bit numbers: 250 becomes −6
                            // and 128 becomes −128, while 25 stays 25.
                            if (averageTemperature > 127) {
                                averageTemperature = averageTemperature - 256;
                            }
                        }
                        singleSeries.values.add(Long.valueOf(averageTemperature));


                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "Average Temperature (Celcius)";
                    c1.labels = xLabels;
                    c1.series = series;

                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);

                    ColumnChartFactory.ChartData c2 = new ColumnChartFactory.ChartData();
                    c2.xAxisName = "Temperature (Celcius)";
                    c2.yAxisName = "Percentage of Total Time (%)";

                    // Fifteen labels in bucket order, from below −30 to 100 and above.
                    columnLabels.add("-30-");
                    columnLabels.add("-30 - -20");
                    columnLabels.add("-20 - -10");
                    columnLabels.add("-10 - 0");
                    columnLabels.add("0 - 10");
                    columnLabels.add("10 - 20");
                    columnLabels.add("20 - 30");
                    columnLabels.add("30 - 40");
                    columnLabels.add("40 - 50");
                    columnLabels.add("50 - 60");
                    columnLabels.add("60 - 70");
                    columnLabels.add("70 - 80");
                    columnLabels.add("80 - 90");
                    columnLabels.add("90 - 100");
                    columnLabels.add("100+");

                    c2.labels = columnLabels;
                    c2.series = percentSeries;

                    ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, c2);
                    graphLayout.removeAllViews();
                    graphLayout.addView(chartView2);

                }
                // Graph 7: the since-startup version of graph 6, dividing by time since startup.
                if (selectedGraph == 7) {

                    for (int counterC = 0; counterC < 15; counterC++) {
                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        percentSeries.add(singleSeries);
                    }

                    int usedColorInfo = 0;
                    for (DeviceView eachDevice : deviceList) {
                        long totalUpTime = eachDevice.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        // Zero or missing startup time zeroes every bucket of the device.
                        boolean emptyTotalUpTime = totalUpTime == Long.MAX_VALUE || totalUpTime == 0;


                        for (int mi = 0; mi < 15; mi++) {
                            long oneValue = 0;
                            if (mi == 0) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
                            }
                            if (mi == 1) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
                            }
                            if (mi == 2) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
                            }
                            if (mi == 3) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
                            }
                            if (mi == 4) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
                            }
                            if (mi == 5) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
                            }
                            if (mi == 6) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
                            }
                            if (mi == 7) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
                            }
                            if (mi == 8) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
                            }
                            if (mi == 9) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
                            }
                            if (mi == 10) {
                                oneValue = eachDevice.getParamValue(
                                        StatKey.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
                            }
                            if (mi == 11) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
                            }
                            if (mi == 12) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
                            }
                            if (mi == 13) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
                            }
                            if (mi == 14) {
                                oneValue = eachDevice.getParamValue(StatKey.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
                            }


                            long percisolated = 0;
                            if (oneValue == Long.MAX_VALUE || emptyTotalUpTime) {
                                oneDeviceHasNoValues = true;
                                emptyTotalUpTime = true;
                                percisolated = 0;
                            } else {
                                percisolated = (long) ((double) oneValue / totalUpTime * 100.0);
                            }

                            if (percisolated > 100) {
                                percisolated = 100;
                            }

                            percentSeries.get(mi).colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                            percentSeries.get(mi).values.add(Long.valueOf(percisolated));
                        }


                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        // Same choice between LL and LC average as graph 6, using the
                        // since-startup averages.
                        long averageTemperature = 0;
                        if (eachDevice.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == Long.MAX_VALUE) {
                            averageTemperature = Long.MAX_VALUE;
                        } else {
                            if (eachDevice.getParamValue(DeviceCurrent.CURR_LLTEMP_AVAILABLE) == 1) {
                                averageTemperature = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
                            } else {
                                averageTemperature = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
                            }
                        }

                        if (averageTemperature == Long.MAX_VALUE) {
                            averageTemperature = 0;
                        } else {
                            // Same signed 8-bit reading as graph 6, so raw 250 plots as −6.
                            if (averageTemperature > 127) {
                                averageTemperature = averageTemperature - 256;
                            }
                        }
                        singleSeries.values.add(Long.valueOf(averageTemperature));


                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "Average Temperature (Celcius)";
                    c1.labels = xLabels;
                    c1.series = series;

                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);

                    ColumnChartFactory.ChartData c2 = new ColumnChartFactory.ChartData();
                    c2.xAxisName = "Temperature (Celcius)";
                    c2.yAxisName = "Percentage of Time Since Startup (%)";

                    columnLabels.add("-30-");
                    columnLabels.add("-30 - -20");
                    columnLabels.add("-20 - -10");
                    columnLabels.add("-10 - 0");
                    columnLabels.add("0 - 10");
                    columnLabels.add("10 - 20");
                    columnLabels.add("20 - 30");
                    columnLabels.add("30 - 40");
                    columnLabels.add("40 - 50");
                    columnLabels.add("50 - 60");
                    columnLabels.add("60 - 70");
                    columnLabels.add("70 - 80");
                    columnLabels.add("80 - 90");
                    columnLabels.add("90 - 100");
                    columnLabels.add("100+");

                    c2.labels = columnLabels;
                    c2.series = percentSeries;

                    ColumnChartView chartView2 = ColumnChartFactory.createChart(activity, c2);
                    graphLayout.removeAllViews();
                    graphLayout.addView(chartView2);

                }

                // Graph 8: one bar per device with its total PIR detection count and no histogram.
                if (selectedGraph == 8) {

                    int usedColorInfo = 0;
                    for  (DeviceView eachDevice: deviceList) {

                        long totalDetections = eachDevice.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

                        // A missing count plots as 0 and blocks export through the no-values flag.
                        if (totalDetections == Long.MAX_VALUE) {
                            totalDetections = 0;
                            oneDeviceHasNoValues = true;
                        }

                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        singleSeries.values.add(Long.valueOf(totalDetections));

                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "PIR Detections (x)";
                    c1.labels = xLabels;
                    c1.series = series;

                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);

                }

                // Graph 9: like graph 8, using the since-startup detection count.
                if (selectedGraph == 9) {

                    int usedColorInfo = 0;
                    for  (DeviceView eachDevice: deviceList) {

                        long since_startupDetections = eachDevice.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

                        if (since_startupDetections == Long.MAX_VALUE) {
                            since_startupDetections = 0;
                            oneDeviceHasNoValues = true;
                        }

                        ColumnChartFactory.ChartSeries singleSeries = new ColumnChartFactory.ChartSeries();
                        singleSeries.colors.add(Integer.valueOf(mDataset[usedColorInfo]));
                        singleSeries.values.add(Long.valueOf(since_startupDetections));

                        xLabels.add(Long.toString(eachDevice.getDeviceId()));
                        series.add(singleSeries);

                        usedColorInfo++;
                        if (usedColorInfo >= mDataset.length) {
                            usedColorInfo = 0;
                        }
                    }

                    ColumnChartFactory.ChartData c1 = new ColumnChartFactory.ChartData();
                    c1.xAxisName = "Selected Devices";
                    c1.yAxisName = "PIR Detections (x)";
                    c1.labels = xLabels;
                    c1.series = series;

                    ColumnChartView chartView1 = ColumnChartFactory.createChart(activity, c1);
                    graphLayout2.removeAllViews();
                    graphLayout2.addView(chartView1);
                }


                // Export is allowed only when every value the graph needed was present. Otherwise
                // both icons only show a toast.
                if (oneDeviceHasNoValues) {
                    statExportDiskImage.setOnClickListener(v1 -> warnNoDataGraphDisk(v1));
                    statExportEmailImage.setOnClickListener(v1 -> warnNoDataGraphEmail(v1));
                } else {
                    // The lists captured here are the ones just drawn. columnLabels and
                    // percentSeries are empty for graphs 0, 1, 8 and 9, whose CSV layouts do not
                    // read them.
                    statExportDiskImage.setOnClickListener(v1 -> saveGraphCsv(lastDevices, xLabels, series, columnLabels, percentSeries, v1));
                    statExportEmailImage.setOnClickListener(v1 -> emailGraphCsv(lastDevices, xLabels, series, columnLabels, percentSeries, v1));
                }

                break;
            }
        }
        // For positions whose row type matches no case, convertView is returned unchanged.
        return v;
    }

    /**
     * Click handler for the overview row. The clicked view is not used.
     */
    private void onRefreshKwhTotalClicked(View v) {
        refreshKwhTotal();
    }

    /**
     * Writes each device's energy over total uptime into that device's selected, info and status
     * texts. It then tells listeners to refresh and collapses the control panel.
     */
    private void refreshKwhTotal() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            long totalUpTime = eachDevice.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            long averageOutputPerc = eachDevice.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            long maxOutputPower = eachDevice.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            // Devices missing any input get "N/A" texts instead of a number.
            if (averageOutputPerc != Long.MAX_VALUE && totalUpTime != Long.MAX_VALUE && maxOutputPower != Long.MAX_VALUE) {
                // Integer arithmetic, so the watt value is truncated. Example: 33% of a 100 W
                // device gives 33·98/100 = 32, plus 2 = 34 W, where the overview's floating
                // formula gives 34.34 W.
                long averageWatt = averageOutputPerc * (maxOutputPower - 2) / 100 + 2;
                // Converts minutes to hours and watt-hours to kWh. 34 W over 6000 min gives
                // 34·100/1000 = 3.4, shown as "3.4".
                double averageKwhFinal = averageWatt * (totalUpTime / 60.0) / 1000.0;

                eachDevice.setSelectedText(String.format("%.1f", averageKwhFinal));
                eachDevice.setInfoText("kWh (Total):");
                statusTextTemp = String.format("%.1f", averageKwhFinal) + " kWh";
            } else {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText("kWh (Total):");
            }
            eachDevice.setStatusText(statusTextTemp);
        }

        // Listeners are notified once after all devices are updated, rather than once per device.
        MainApplication.notifyListenersRefresh();
        // The control fragment is looked up by tag. It may not be attached, hence the null check
        // before collapsing its panel.
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }

    }

    /**
     * Writes the overview CSV only when every listed device has the EXPORT_STATS feature.
     * Otherwise a dialog asks to enable the statistics package. v1 is the clicked icon and is not
     * used.
     */
    private void saveOverviewCsv(ArrayList<DeviceView> deviceList, double totalKwh, double totalUpTime, long savedByDimmingPerc, double savedByDimmingKwh, int lampWatt, long savedVsLampPerc, double savedVsLampKwh, View v1) {

        // An empty device list passes this check, since no device fails it.
        boolean canExportCsvStats = true;
        for (DeviceView deviceComponent: deviceList) {
            if (!DeviceConfigLists.isEosFeatureEnabled(deviceComponent, FeatureFlag.EXPORT_STATS)) {
                canExportCsvStats = false;
                break;
            }
        }


        if (canExportCsvStats) {
            File file = null;
            // createOverviewCsv returns null on any failure, which selects the error toast below.
            file = createOverviewCsv(totalKwh, totalUpTime, savedByDimmingPerc, savedByDimmingKwh, lampWatt, savedVsLampPerc, savedVsLampKwh);
            // The success toast names the folder from the BLE store, the same folder
            // createOverviewCsv writes into.
            Toast.makeText(activity, file != null ? "Graph details written to " + MainApplication.getBleStore().getFolder() : "Error. Could not create file", Toast.LENGTH_SHORT).show();
        } else {
            // Ok runs onOverviewSaveDismissed and Cancel has no handler. Either button closes the
            // dialog.
            new AlertDialog.Builder(activity)
                    .setTitle("Statistics package missing.")
                    .setMessage("Please enable the statistics package for all devices.")
                    .setPositiveButton("Ok", StatsAdapter::onOverviewSaveDismissed)
                    .setNeutralButton("Cancel", null)
                    .show();
        }
    }

    /**
     * Positive-button handler for the missing-package dialog. The dialog closes on its own when a
     * button is pressed.
     */
    private static void onOverviewSaveDismissed(DialogInterface dialog, int which) {

    }

    /**
     * Same feature check as saveOverviewCsv. On success it builds the overview CSV and offers it
     * to an email app instead of only leaving it on disk.
     */
    private void emailOverviewCsv(ArrayList<DeviceView> deviceList, double totalKwh, double totalUpTime, long savedByDimmingPerc, double savedByDimmingKwh, int lampWatt, long savedVsLampPerc, double savedVsLampKwh, View v1) {
        boolean canExportCsvStats = true;
        for (DeviceView deviceComponent: deviceList) {
            if (!DeviceConfigLists.isEosFeatureEnabled(deviceComponent, FeatureFlag.EXPORT_STATS)) {
                canExportCsvStats = false;
                break;
            }
        }

        if (canExportCsvStats) {
            File file = createOverviewCsv(totalKwh, totalUpTime, savedByDimmingPerc, savedByDimmingKwh, lampWatt, savedVsLampPerc, savedVsLampKwh);
            if (file != null) {
                // The message/rfc822 type limits the chooser to apps that handle email.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
                // The file is shared through a FileProvider content URI, so the receiving app can
                // read it without direct file-path access. The provider must be declared with this
                // authority.
                Uri emailUri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", file);
                emailIntent.putExtra(Intent.EXTRA_STREAM, emailUri);
                // When no app can handle the intent, startActivity throws
                // ActivityNotFoundException. The user then gets a toast instead of a crash.
                try {
                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("Statistics package missing.")
                    .setMessage("Please enable the statistics package for all devices.")
                    .setPositiveButton("Ok", StatsAdapter::onOverviewEmailDismissed)
                    .setNeutralButton("Cancel", null)
                    .show();
        }

    }

    /**
     * Positive-button handler for the email variant of the missing-package dialog. Pressing the
     * button already closes it.
     */
    private static void onOverviewEmailDismissed(DialogInterface dialog, int which) {

    }

    /**
     * Bound to the overview disk icon when any device lacked overview data.
     */
    private void warnNoDataOverviewDisk(View v1) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to the overview email icon under the same condition.
     */
    private void warnNoDataOverviewEmail(View v1) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on selectedGraph to the refresh method for that statistic. The method writes the
     * value into every device view's texts and collapses the control panel.
     */
    private void onShowGraphClicked(View v) {
        if (selectedGraph == 0) {
            refreshKwhTotal();
        }
        if (selectedGraph == 1) {
            refreshKwhSinceStartup();
        }
        if (selectedGraph == 2) {
            refreshOutputTotal();
        }
        if (selectedGraph == 3) {
            refreshOutputSinceStartup();
        }
        if (selectedGraph == 4) {
            refreshLightTotal();
        }
        if (selectedGraph == 5) {
            refreshLightSinceStartup();
        }
        if (selectedGraph == 6) {
            refreshTempTotal();
        }
        if (selectedGraph == 7) {
            refreshTempSinceStartup();
        }
        if (selectedGraph == 8) {
            refreshPirTotal();
        }
        if (selectedGraph == 9) {
            refreshPirSinceStartup();
        }

    }

    /**
     * Exports the graph drawn at the last render. The CSV layout comes from selectedGraph at click
     * time, while the lists come from the render that bound this listener. Devices must all have
     * EXPORT_STATS.
     */
    private void saveGraphCsv(ArrayList<DeviceView> deviceList, ArrayList<String> xLabels, ArrayList<ColumnChartFactory.ChartSeries> series, ArrayList<String> columnLabels, ArrayList<ColumnChartFactory.ChartSeries> percentSeries, View v1) {
        boolean canExportCsvStats = true;
        for (DeviceView deviceComponent: deviceList) {
            if (!DeviceConfigLists.isEosFeatureEnabled(deviceComponent, FeatureFlag.EXPORT_STATS)) {
                canExportCsvStats = false;
                break;
            }
        }

        if (canExportCsvStats) {
            File file = null;
            // A null result means the folder or file could not be created, or the graph index had
            // no layout.
            file = createGraphCsv(selectedGraph, xLabels, series, columnLabels, percentSeries);
            Toast.makeText(activity, file != null ? "Graph details written to " + MainApplication.getBleStore().getFolder() : "Error. Could not create file", Toast.LENGTH_SHORT).show();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("Statistics package missing.")
                    .setMessage("Please enable the statistics package for all devices.")
                    .setPositiveButton("Ok", StatsAdapter::onGraphSaveDismissed)
                    .setNeutralButton("Cancel", null)
                    .show();
        }
    }

    /**
     * Positive-button handler for the graph save dialog. The dialog closes when the button is
     * pressed.
     */
    private static void onGraphSaveDismissed(DialogInterface dialog, int which) {

    }

    /**
     * Email variant of saveGraphCsv. It builds the same file and passes it to an email app through
     * a FileProvider URI and a chooser.
     */
    private void emailGraphCsv(ArrayList<DeviceView> deviceList, ArrayList<String> xLabels, ArrayList<ColumnChartFactory.ChartSeries> series, ArrayList<String> columnLabels, ArrayList<ColumnChartFactory.ChartSeries> percentSeries, View v1) {
        boolean canExportCsvStats = true;
        for (DeviceView deviceComponent: deviceList) {
            if (!DeviceConfigLists.isEosFeatureEnabled(deviceComponent, FeatureFlag.EXPORT_STATS)) {
                canExportCsvStats = false;
                break;
            }
        }

        if (canExportCsvStats) {
            File file = createGraphCsv(selectedGraph, xLabels, series, columnLabels, percentSeries);
            if (file != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
            // As with the overview email, the file goes out as a content URI from the app's
            // FileProvider.
            Uri emailUri = FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", file);
            emailIntent.putExtra(Intent.EXTRA_STREAM, emailUri);
            try {
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
            } else {
                Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();
            }
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("Statistics package missing.")
                    .setMessage("Please enable the statistics package for all devices.")
                    .setPositiveButton("Ok", StatsAdapter::onGraphEmailDismissed)
                    .setNeutralButton("Cancel", null)
                    .show();
        }

    }

    /**
     * Positive-button handler for the graph email dialog. The dialog closes when the button is
     * pressed.
     */
    private static void onGraphEmailDismissed(DialogInterface dialog, int which) {

    }

    /**
     * Bound to the graph disk icon when some device lacked a value the chart needed.
     */
    private void warnNoDataGraphDisk(View v1) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to the graph email icon under the same condition.
     */
    private void warnNoDataGraphEmail(View v1) {
        Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the chart data for graphType as a semicolon-separated CSV in the BLE store folder and
     * returns the file, or null. Every layout has a title line, a readout time, a header row and
     * one row per entry of xLabels.
     */
    private File createGraphCsv(int graphType, ArrayList<String> xLabels, ArrayList<ColumnChartFactory.ChartSeries> series, ArrayList<String> columnLabels, ArrayList<ColumnChartFactory.ChartSeries> percentSeries) {
        File folder;
        // Only mounted external storage is used. Otherwise, or when the folder is missing and
        // cannot be created, a toast is shown and null is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            folder = MainApplication.getBleStore().getFolder();
            if (!folder.exists() && !folder.mkdirs()) {
                folder = null;
            }
        } else {
            folder = null;
        }
        if (folder == null) {
            Logger.error("Cannot create folder to save to");
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }
        try {
            // File names carry the time as fourteen digits: day, month, year, hour, minute and
            // second. A second export of the same graph within one second reuses the name, and
            // FileWriter replaces the earlier file.
            Calendar now = Calendar.getInstance();
            DateFormat fileNameFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat readoutFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            File file;
            Writer writer;
            // Graph 0 layout: device id, the truncated kWh bar value and the device's total uptime
            // in minutes, read live from the device.
            if (graphType == 0) {
                String fileName = "Power consumption total-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("Power consumption (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    // Each series holds a single value at index 0, and series row i belongs to the
                    // device in xLabels row i.
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    // The id label is parsed back to a number. A device no longer known to
                    // MainApplication gets a text cell instead of its uptime.
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append("\n");
                }
            } else if (graphType == 1) {
                // Graph 1 layout: like graph 0, with time since startup as the third column.
                String fileName = "Power consumption since last startup-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("Power consumption (Since last startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append("\n");
                }
            } else if (graphType == 2) {
                // Graph 2 layout: id, average output and total uptime, an empty column, then one
                // percentage column per output bucket.
                String fileName = "Output percentage total-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("Output percentage (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                // The double semicolon leaves one empty column between the device data and the
                // bucket columns.
                writer.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";;");
                for (int column = 0; column < columnLabels.size(); column++) {
                    // Each label is written as "=""1-10""", which a spreadsheet reads as the
                    // formula ="1-10". The label then shows as text instead of being turned into a
                    // date or a number.
                    writer.append("\"=\"\"").append(columnLabels.get(column)).append("\"\"\"").append(";");
                }
                writer.append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append(";;");
                    for (int column = 0; column < columnLabels.size(); column++) {
                        // Reads bucket column, then device row:
                        // percentSeries.get(column).values.get(row). This needs every bucket
                        // series to hold one value per device in xLabels order, as getView builds
                        // them.
                        writer.append(Long.toString(percentSeries.get(column).values.get(row).longValue())).append("%").append(";");
                    }
                    writer.append("\n");
                }
            } else if (graphType == 3) {
                // Graph 3 layout: like graph 2, with time since last start as the third column and
                // since-startup buckets.
                String fileName = "Output percentage startup-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("Output percentage (Since startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";;");
                for (int column = 0; column < columnLabels.size(); column++) {
                    writer.append("\"=\"\"").append(columnLabels.get(column)).append("\"\"\"").append(";");
                }
                writer.append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append(";;");
                    for (int column = 0; column < columnLabels.size(); column++) {
                        writer.append(Long.toString(percentSeries.get(column).values.get(row).longValue())).append("%").append(";");
                    }
                    writer.append("\n");
                }
            } else if (graphType == 4) {
                // Graph 4 layout: id, average light as plotted, total uptime, then the thirteen
                // light bucket percentages.
                String fileName = "Light level total-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("Light level (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";;");
                for (int column = 0; column < columnLabels.size(); column++) {
                    writer.append("\"=\"\"").append(columnLabels.get(column)).append("\"\"\"").append(";");
                }
                writer.append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append(";;");
                    for (int column = 0; column < columnLabels.size(); column++) {
                        writer.append(Long.toString(percentSeries.get(column).values.get(row).longValue())).append("%").append(";");
                    }
                    writer.append("\n");
                }
            } else if (graphType == 5) {
                // Graph 5 layout: like graph 4, with time since startup as the third column.
                String fileName = "Light level startup-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("Light level (Since last startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";;");
                for (int column = 0; column < columnLabels.size(); column++) {
                    writer.append("\"=\"\"").append(columnLabels.get(column)).append("\"\"\"").append(";");
                }
                writer.append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append(";;");
                    for (int column = 0; column < columnLabels.size(); column++) {
                        writer.append(Long.toString(percentSeries.get(column).values.get(row).longValue())).append("%").append(";");
                    }
                    writer.append("\n");
                }
            } else if (graphType == 6) {
                // Graph 6 layout: id, plotted average temperature, total uptime, then the fifteen
                // temperature bucket percentages.
                String fileName = "Temperature total-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("Temperature (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";;");
                for (int column = 0; column < columnLabels.size(); column++) {
                    writer.append("\"=\"\"").append(columnLabels.get(column)).append("\"\"\"").append(";");
                }
                writer.append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append(";;");
                    for (int column = 0; column < columnLabels.size(); column++) {
                        writer.append(Long.toString(percentSeries.get(column).values.get(row).longValue())).append("%").append(";");
                    }
                    writer.append("\n");
                }
            } else if (graphType == 7) {
                // Graph 7 layout: like graph 6, with since-startup values and time since startup.
                String fileName = "Temperature startup-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("Temperature (Since last startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";;");
                for (int column = 0; column < columnLabels.size(); column++) {
                    writer.append("\"=\"\"").append(columnLabels.get(column)).append("\"\"\"").append(";");
                }
                writer.append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append(";;");
                    for (int column = 0; column < columnLabels.size(); column++) {
                        writer.append(Long.toString(percentSeries.get(column).values.get(row).longValue())).append("%").append(";");
                    }
                    writer.append("\n");
                }
            } else if (graphType == 8) {
                // Graph 8 layout: id, total PIR detections and total uptime, with no bucket
                // columns.
                String fileName = "PIR detections total-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("PIR detections (Total uptime)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append("\n");
                }
            } else if (graphType == 9) {
                // Graph 9 layout: id, since-startup PIR detections and time since startup.
                String fileName = "PIR detections startup-" + fileNameFormat.format(now.getTime()) + ".csv";
                file = new File(folder, fileName);
                writer = new FileWriter(file);
                writer.append("PIR detections (Since last startup)").append("\n");
                writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
                writer.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");
                for (int row = 0; row < xLabels.size(); row++) {
                    writer.append(xLabels.get(row)).append(";");
                    writer.append(Long.toString(series.get(row).values.get(0).longValue())).append(";");
                    DeviceView device = MainApplication.getDevice(Long.parseLong(xLabels.get(row)));
                    if (device == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long upTime = device.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
                        writer.append(upTime == Long.MAX_VALUE ? "Unknown. Please readout using app." : Long.toString(upTime));
                    }
                    writer.append("\n");
                }
            } else {
                // An index with no layout produces no file, and the caller shows its error toast
                // for the null result.
                writer = null;
                file = null;
            }
            // Flushing and closing write the buffered text to the file before it is returned and
            // possibly handed to an email app.
            if (writer != null) {
                writer.flush();
                writer.close();
            }
            return file;
        } catch (IOException e) {
            // Any write failure is printed and logged. The null return makes the callers report
            // that the file could not be created.
            e.printStackTrace();
            Logger.error("Cannot write to Logfile");
            return null;
        }
    }

    /**
     * Writes the overview totals as one CSV row, followed by the ids of the devices in the
     * network, into the BLE store folder. It returns the file, or null when the folder or file
     * cannot be made.
     */
    private File createOverviewCsv(double totalKwh, double totalUpTime, long savedByDimmingPerc, double savedByDimmingKwh, double lampWatt, long savedVsLampPerc, double savedVsLampKwh) {
        // The device list is rebuilt from the network at export time. The count and ids written
        // below therefore come from the current network, not from the list the totals were
        // computed over.
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }
        File folder;
        // Same storage rule as createGraphCsv: mounted external storage and an existing or
        // creatable folder, otherwise a toast and null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            folder = MainApplication.getBleStore().getFolder();
            if (!folder.exists() && !folder.mkdirs()) {
                folder = null;
            }
        } else {
            folder = null;
        }
        if (folder == null) {
            Logger.error("Cannot create folder to save to");
            Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }
        try {
            Calendar now = Calendar.getInstance();
            DateFormat fileNameFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat readoutFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            // One name for all overview exports, with the fourteen-digit time suffix. Two exports
            // in the same second share a file.
            String fileName = "Power consumption total overview-" + fileNameFormat.format(now.getTime()) + ".csv";
            File file = new File(folder, fileName);
            Writer writer = new FileWriter(file);
            writer.append("Power consumption overview").append("\n");
            writer.append("Number of devices: ").append(";").append(Integer.toString(deviceList.size())).append("\n");
            writer.append("Time of readout: ").append(";").append(readoutFormat.format(now.getTime())).append("\n").append("\n");
            // The lamp wattage arrives as a double, so Double.toString writes 400 as "400.0". The
            // headers then read like "Saved vs 400.0W (%)".
            writer.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";")
                    .append("Total power consumption (kWh)").append(";").append("Saved by dimming (%)").append(";")
                    .append("CO2 reduction by dimming (kg)").append(";")
                    .append("Money saved by dimming, 12 cent/kWh (euro)").append(";").append("Saved vs ")
                    .append(Double.toString(lampWatt)).append("W (%)").append(";").append("CO2 reduction vs ")
                    .append(Double.toString(lampWatt)).append(" W (kg)").append(";").append("Money saved vs ")
                    .append(Double.toString(lampWatt)).append("W, 12 cent/kWh (euro)").append(";").append("\n");
            // Average watts are recomputed as kWh over hours times 1000. The dimming CO2 and money
            // columns are derived here from the saved kWh with the same factors getView uses for
            // the lamp comparison. All kg and money values are truncated.
            writer.append(String.format("%.1f", totalKwh / totalUpTime * 1000.0)).append(";")
                    .append(String.format("%.1f", totalUpTime)).append(";")
                    .append(String.format("%.1f", totalKwh)).append(";").append(Long.toString(savedByDimmingPerc)).append(";")
                    .append(Long.toString((long) (savedByDimmingKwh * 0.689551))).append(";").append(Long.toString((long) (savedByDimmingKwh * 0.12)))
                    .append(";").append(Long.toString(savedVsLampPerc)).append(";").append(Long.toString((long) (savedVsLampKwh * 0.689551)))
                    .append(";").append(Long.toString((long) (savedVsLampKwh * 0.12))).append(";").append("\n").append("\n");
            // Device ids follow one per line after a blank line, in network order.
            writer.append("List of devices: ").append("\n");
            for (DeviceView eachDevice : deviceList) {
                writer.append(Long.toString(eachDevice.getDeviceId())).append("\n");
            }
            // Flushed and closed before return, so an email attachment built from the file sees
            // the full content.
            writer.flush();
            writer.close();
            return file;
        } catch (IOException e) {
            // A failed write is logged and reported to the caller as null.
            e.printStackTrace();
            Logger.error("Cannot write to Logfile");
            return null;
        }
    }

    /**
     * Since-startup version of refreshKwhTotal. It uses the same integer watt formula with time
     * since startup, labels the texts "kWh (Since startup):", then refreshes listeners and
     * collapses the panel.
     */
    private void refreshKwhSinceStartup() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            long maxOutputPower = eachDevice.getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
            long startupTime = eachDevice.getParamValue(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN);
            long averageOutputPerc = eachDevice.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            if (averageOutputPerc != Long.MAX_VALUE && startupTime != Long.MAX_VALUE && maxOutputPower != Long.MAX_VALUE) {
                // Truncating integer watts, as in refreshKwhTotal: 33% of 100 W gives 34 W.
                long averageWatt = averageOutputPerc * (maxOutputPower - 2) / 100 + 2;
                double averageKwhFinal = averageWatt * (startupTime / 60.0) / 1000.0;

                eachDevice.setSelectedText(String.format("%.1f", averageKwhFinal));
                eachDevice.setInfoText("kWh (Since startup):");
                statusTextTemp = String.format("%.1f", averageKwhFinal) + " kWh";
            } else {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText("kWh (Since startup):");
            }
            eachDevice.setStatusText(statusTextTemp);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }
    }


    /**
     * Puts each device's total average output percentage into its texts, such as "50%". A device
     * without a value shows "N/A".
     */
    private void refreshOutputTotal() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            // The local name is reused across the refresh methods for whatever statistic each one
            // shows, here the output percentage.
            long dimValue = eachDevice.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            if (dimValue == Long.MAX_VALUE) {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText("Output % (Total):");
            } else {
                statusTextTemp = dimValue + "%";

                eachDevice.setSelectedText(Long.toString(dimValue));
                eachDevice.setInfoText("Output % (Total):");

            }
            eachDevice.setStatusText(statusTextTemp);
        }
        // Listeners are told to redraw once all devices are updated, then the control panel is
        // collapsed if its fragment is attached.
        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }

    }

    /**
     * Puts each device's since-startup PIR detection count into its texts with an "x" suffix, or
     * "N/A" when unknown.
     */
    private void refreshPirSinceStartup() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            long dimValue = eachDevice.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
            if (dimValue == Long.MAX_VALUE) {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText("PIR detections (Since startup):");
            } else {
                statusTextTemp = dimValue + "x";

                eachDevice.setSelectedText(Long.toString(dimValue));
                eachDevice.setInfoText("PIR detections (Since startup):");

            }
            eachDevice.setStatusText(statusTextTemp);
        }
        // Same notification and panel collapse as the other refresh methods.
        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }

    }

    /**
     * Total PIR detection count per device, shown as a count with "x". Unknown counts show "N/A".
     */
    private void refreshPirTotal() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            long dimValue = eachDevice.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
            if (dimValue == Long.MAX_VALUE) {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText("PIR detections (Total):");
            } else {
                statusTextTemp = dimValue + "x";

                eachDevice.setSelectedText(Long.toString(dimValue));
                eachDevice.setInfoText("PIR detections (Total):");

            }
            eachDevice.setStatusText(statusTextTemp);
        }
        // Notifies listeners once, then collapses the panel when the fragment exists.
        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }

    }

    /**
     * Shows each device's since-startup LL average temperature. The raw value is converted with
     * DeviceUtils.rawToPercent, and the status text ends in " (Celcius)".
     */
    private void refreshTempSinceStartup() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            long dimValue = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
            if (dimValue == Long.MAX_VALUE) {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText("Temperature (Since startup):");
            } else {
                // The shown number is the result of DeviceUtils.rawToPercent, not the signed 8-bit
                // conversion used for the chart bars.
                long temperature = DeviceUtils.rawToPercent(dimValue);
                statusTextTemp = temperature + " (Celcius)";

                eachDevice.setSelectedText(Long.toString(temperature));
                eachDevice.setInfoText("Temperature (Since startup):");

            }
            eachDevice.setStatusText(statusTextTemp);
        }
        // Listener refresh and panel collapse, as in the other refresh methods.
        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }

    }

    /**
     * Total version of refreshTempSinceStartup, reading the total LL average temperature with the
     * same conversion.
     */
    private void refreshTempTotal() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            long dimValue = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
            if (dimValue == Long.MAX_VALUE) {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText("Temperature (Total):");
            } else {
                long temperature = DeviceUtils.rawToPercent(dimValue);
                statusTextTemp = temperature + " (Celcius)";

                eachDevice.setSelectedText(Long.toString(temperature));
                eachDevice.setInfoText("Temperature (Total):");

            }
            eachDevice.setStatusText(statusTextTemp);
        }
        // Notifies listeners and collapses the panel after all devices are updated.
        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }

    }


    /**
     * Shows each device's since-startup average light after DeviceUtils.getPercent, the same
     * conversion as the chart bars. The info label comes from a string resource.
     */
    private void refreshLightSinceStartup() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            long dimValue = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
            if (dimValue == Long.MAX_VALUE) {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText(activity.getString(R.string.light_startup));
            } else {
                // The status text is the bare converted number with no unit.
                long lightLevel = DeviceUtils.getPercent(dimValue);
                statusTextTemp = lightLevel + "";

                eachDevice.setSelectedText(Long.toString(lightLevel));
                eachDevice.setInfoText(activity.getString(R.string.light_startup));

            }
            eachDevice.setStatusText(statusTextTemp);
        }
        // Listener refresh and panel collapse, as elsewhere.
        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }

    }

    /**
     * Total average light per device, converted by DeviceUtils.getPercent and shown without unit.
     * Unknown values show "N/A".
     */
    private void refreshLightTotal() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            long dimValue = eachDevice.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
            if (dimValue == Long.MAX_VALUE) {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText("Light (Total):");
            } else {
                long lightLevel = DeviceUtils.getPercent(dimValue);
                statusTextTemp = lightLevel + "";

                eachDevice.setSelectedText(Long.toString(lightLevel));
                eachDevice.setInfoText("Light (Total):");

            }
            eachDevice.setStatusText(statusTextTemp);
        }
        // Notifies listeners once and collapses the panel if present.
        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }

    }


    /**
     * Since-startup average output percentage per device, shown with "%" or as "N/A" when unknown.
     */
    private void refreshOutputSinceStartup() {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(deviceId));
        }

        for (DeviceView eachDevice: deviceList) {
            String statusTextTemp;
            long dimValue = eachDevice.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            if (dimValue == Long.MAX_VALUE) {
                statusTextTemp = "N/A";
                eachDevice.setSelectedText("N/A");
                eachDevice.setInfoText("Output % (Since startup):");
            } else {
                statusTextTemp = dimValue + "%";

                eachDevice.setSelectedText(Long.toString(dimValue));
                eachDevice.setInfoText("Output % (Since startup):");

            }
            eachDevice.setStatusText(statusTextTemp);
        }
        // Final listener refresh and panel collapse, matching every other refresh method.
        MainApplication.notifyListenersRefresh();
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }

    }
}

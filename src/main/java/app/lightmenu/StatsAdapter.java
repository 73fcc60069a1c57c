/*
 * Drives a four-row statistics list for the devices of the current network: two headers, an
 * overview row that totals estimated energy use and savings, and a graph row whose spinner picks a
 * statistic. The spinner index, held in selectedGraph, decides which values fetchData asks the tag
 * store for, which charts getView draws, which per-device text onShowGraphClick writes and which
 * layout writeGraphCsv uses. Most figures are gated by hasAllData, which treats Long.MAX_VALUE
 * from getParamValue as a value not yet read. Exports write semicolon-separated files to the store
 * folder and can pass them to a mail app.
 */
package app.lightmenu;

import app.chart.ColumnChartFactory;
import app.chart.ColumnChartFactory.ChartData;
import app.chart.ColumnChartFactory.ChartSeries;
import app.data.DownloadManager;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.settings2.AmbienteConfigKey;
import app.settings2.InfoParam;
import app.settings2.StatId;
import app.ui.EosControlFragment;
import app.ui3.SettingsListAdapter;
import app.util.DeviceUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Environment;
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

import androidx.core.content.FileProvider;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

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
 * A ListView adapter whose rows are fixed by position rather than backed by a data list: getItem
 * and getItemId just echo the position, and each position is its own view type, so a recycled view
 * handed back to getView always comes from the same row and already has that row's layout
 * inflated. Device values are not stored here; they are read from MainApplication's device objects
 * on every bind and every click, so what is shown always reflects the latest readout those objects
 * hold.
 */
public class StatsAdapter extends SettingsListAdapter {
    
    /**
     * Layout kind of a row; getView switches on it to choose which layout to inflate and how to
     * fill it.
     */
    private enum RowType {
        HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
    }
    /**
     * Index into the spinner choices built in getView, 0 to 9. Only 0 to 5 have request lists in
     * fetchData, charts in getView and update methods behind the show button; writeGraphCsv also
     * has branches for 6 to 9, and hasAllData returns true for any index it does not list. It
     * starts at 0, the total kWh graph, and is changed only by the spinner listener, which then
     * calls notifyDataSetChanged.
     */
    private int selectedGraph = 0;

    /**
     * Maps list position to row kind: positions 0 and 2 are headers, 1 is the overview and 3 the
     * graph row. getView indexes this array directly with the position, so getCount must never
     * return more than its length of four.
     */
    private final RowType[] rowTypes = new RowType[] {
            RowType.HEADER_ITEM,
            RowType.OVERVIEW_ITEM,
            RowType.HEADER_ITEM,
            RowType.GRAPH_ITEM
    };

    /**
     * Only the length of this array is read: it gives getCount its four rows and getViewTypeCount
     * its four view types. The entries are never dereferenced, so they can stay null.
     */
    private final StatId[] tabs = new StatId[] {
            null,
            null,
            null,
            null
    };
    
    /**
     * Devices of the current network as last rebuilt by getView. fetchData requests values for
     * exactly this list, so a fetch started before the first bind asks for an empty list.
     */
    private ArrayList<DeviceView> devices = new ArrayList<>();


    public StatsAdapter() {
        UserLevel level = MainApplication.getUserStore().level;
        UserLevel defaultLevel = UserLevel.NOT_REGISTERED;
    }

    /**
     * Starts a read only when the stored user level's ordinal is at least that of OBSERVER; a
     * lower level gets a toast and no request is made.
     */
    @Override
    public void fetchData(boolean forced) {
        if (MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(MainApplication.getMainActivity(),"No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }
        // The requested values depend on selectedGraph. For any index other than 0 to 5 the list
        // stays empty and is still passed to the tag store.
        ArrayList<DeviceParam> params = new ArrayList<>();
        // Graph 0 (total kWh) needs lifetime uptime, the twelve lifetime output buckets, the
        // configured power, dim and deep-dim levels, max output power and the device-reported
        // lifetime average; this is the same set hasAllData checks for index 0.
        if (this.selectedGraph == 0) {
            params.add(StatId.STAT_TOTAL_UP_TIME_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            params.add(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DIM_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC);
            params.add(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }
        // Graph 1 adds the time since startup and the since-startup average to the graph 0 set;
        // those two drive its kWh bar in getView and updateSinceStartupKwh.
        if (this.selectedGraph == 1) {
            params.add(StatId.STAT_TOTAL_UP_TIME_MIN);
            params.add(StatId.STAT_TIME_SINCE_STARTUP_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            params.add(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DIM_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC);
            params.add(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
            params.add(StatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        }
        // Graph 2 asks for the graph 0 set plus the time since startup, which matches the values
        // hasAllData checks for index 2.
        if (this.selectedGraph == 2) {
            params.add(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            params.add(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DIM_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC);
            params.add(StatId.STAT_TOTAL_UP_TIME_MIN);
            params.add(StatId.STAT_TIME_SINCE_STARTUP_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }
        // Graph 3 asks for the twelve since-startup output buckets and their average first, then
        // the full graph 2 set; STAT_TIME_SINCE_STARTUP_MIN appears twice and the list is passed
        // on with the duplicate.
        if (this.selectedGraph == 3) {
            params.add(StatId.STAT_TIME_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
            params.add(StatId.STAT_TOTAL_UP_TIME_MIN);
            params.add(StatId.STAT_TIME_SINCE_STARTUP_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            params.add(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DIM_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC);
            params.add(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }
        // Graph 4 asks for the thirteen lifetime light-level buckets and their average, then the
        // graph 2 set, so STAT_TOTAL_UP_TIME_MIN is listed twice.
        if (this.selectedGraph == 4) {
            params.add(StatId.STAT_TOTAL_UP_TIME_MIN);
            params.add(StatId.STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN);
            params.add(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
            params.add(StatId.STAT_TOTAL_UP_TIME_MIN);
            params.add(StatId.STAT_TIME_SINCE_STARTUP_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            params.add(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DIM_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC);
            params.add(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }
        // Graph 5 asks for the thirteen since-startup light-level buckets and their average, then
        // the graph 2 set, so STAT_TIME_SINCE_STARTUP_MIN is listed twice.
        if (this.selectedGraph == 5) {
            params.add(StatId.STAT_TIME_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN);
            params.add(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
            params.add(StatId.STAT_TOTAL_UP_TIME_MIN);
            params.add(StatId.STAT_TIME_SINCE_STARTUP_MIN);
            params.add(InfoParam.INFO_MAX_OUTPUT_POWER_W);
            params.add(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
            params.add(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
            params.add(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DIM_PERC);
            params.add(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC);
            params.add(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        }
        // The values are requested for the listed devices. Start, completion, stop and failure come back
        // through statsListener.
        MainApplication.getTagStore().start(devices, params,statsListener, forced);
    }

    @Override
    public void upload() { }

    @Override
    public void clearValues() {

    }

    /**
     * Relays tag-store progress to the adapter's listener, each event to a listener method of a
     * different name: onStarted reports onLoadFailed, onAllDone reports onLoadStarted, onStopped
     * reports onLoadFinished and onFailed reports onSelectionChanged. Request-count and attempt
     * events are received but not relayed, and every relay is skipped while listener is null.
     */
    private final DownloadManager.Callback statsListener = new DownloadManager.Callback() {

        @Override
        public void onRequestsSent(final DeviceView device, final int numOfRequests) {
        }
 
        @Override
        public void onStarted() {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }

        @Override
        public void onAttempt(final int attempt) {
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

        // The ids of devices the tag store could not finish are handed on as received; this class
        // neither reads nor keeps them.
        @Override
        public void onFailed(ArrayList<Long> missingDevices) {
            if (listener != null) {
                listener.onSelectionChanged(missingDevices);
            }
        }

    };

    /**
     * Fixed answers: the adapter reports no sets and never reports itself as loading, whether or
     * not a fetch is running.
     */
    @Override
    public int getSetCount() {
        return 0;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Four rows for every level except exactly OBSERVER, which gets two: the Overview header and
     * the overview row. The graph header and graph row are therefore never bound for that level.
     */
    @Override
    public int getCount() {
        int count = tabs.length;
        if (MainApplication.getUserStore().level == UserLevel.OBSERVER) {
            count = 2;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so the four positions never share
     * recycled views; this is what lets getView set a header's text only when it inflates a new
     * header view.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Must exceed the largest value getItemViewType returns; four covers positions 0 to 3.
     */
    @Override
    public int getViewTypeCount() {
        return tabs.length;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Binds one row. Before switching on the row kind it rebuilds the device list from the current
     * network ids on every call, so each row and each rebind after notifyDataSetChanged work on
     * the latest network membership. Only the overview and graph rows read device values; headers
     * ignore the list.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        for (Long id :  MainApplication.getDeviceIdsForNetwork(true)) {
            deviceList.add(MainApplication.getDevice(id));
        }
        // List equality compares element by element, so a change of order or membership counts as
        // a change; clearValues runs before the field is replaced with the new list.
        if(devices==null || !devices.equals(deviceList)) {
            clearValues();
        }
        devices = deviceList;
        View retView = convertView;
        final RowType rowType = rowTypes[position];
        switch (rowType) {
            case HEADER_ITEM:
                // Header text is written only when a header view is inflated; a recycled header
                // already shows the right text because getItemViewType keeps each position's view
                // to itself. Position 2 reads Graphs, 0 reads Overview and any other header
                // position would be blank.
                if (retView == null) {
                    final LayoutInflater li = MainApplication.getMainActivity().getLayoutInflater();
                    retView = li.inflate(R.layout.listview_header, parent, false);
                    TextView tv = (TextView) retView.findViewById(R.id.lv_item_header);
                    tv.setText( position == 2 ? "Graphs" : (position == 0 ? "Overview" : ""));
                }

                break;
            case OVERVIEW_ITEM: {
                // retView starts as convertView, so this tests the same thing; a recycled overview
                // view is reused and every field below is refilled, since all of them depend on
                // current device data.
                if (convertView == null) {
                    final LayoutInflater li = MainApplication.getMainActivity().getLayoutInflater();
                    retView = li.inflate(R.layout.listview_item_stats, parent, false);
                }

                RelativeLayout itemLayout = (RelativeLayout) retView.findViewById(R.id.item_layout);
                // A new click listener is attached on each bind; tapping the row writes each
                // device's total kWh text through onOverviewClick, independent of the spinner.
                itemLayout.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        StatsAdapter.this.onOverviewClick(v);
                    }
                });
                EditText compareEdit = (EditText) retView.findViewById(R.id.stat_kwh_compare_edit);
                int compareWatts = 0;
                // The comparison wattage is read from the edit field only when the row is bound.
                // Text that is not an int, an empty field included, resets the field to 400, uses
                // 400 for this pass and shows a toast; a valid entry such as 250 is compared
                // against 250 W.
                try {
                    compareWatts = Integer.parseInt(compareEdit.getText().toString());
                } catch(NumberFormatException e) {
                    compareEdit.setText("400");
                    compareWatts = 400;
                    e.printStackTrace();
                    Toast.makeText(MainApplication.getMainActivity(), "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
                }
                final ImageView watt = (ImageView) retView.findViewById(R.id.stat_watt_image);
                final ImageView uptime = (ImageView) retView.findViewById(R.id.stat_uptime_image);
                final ImageView kwh = (ImageView) retView.findViewById(R.id.stat_kwh_reduction_image);
                final ImageView co2 = (ImageView) retView.findViewById(R.id.stat_c02_reduction_image);
                final ImageView money = (ImageView) retView.findViewById(R.id.stat_money_reduction_image);
                ImageView export = (ImageView) retView.findViewById(R.id.graph_export_disk);
                export.setVisibility(View.VISIBLE);
                ImageView email = (ImageView) retView.findViewById(R.id.graph_export_email);
                email.setVisibility(View.VISIBLE);

                watt.setImageResource(R.drawable.total_kwh);
                uptime.setImageResource(R.drawable.total_uptime);
                kwh.setImageResource(R.drawable.kwh_reduction);
                co2.setImageResource(R.drawable.co2_reduction);
                money.setImageResource(R.drawable.money_reduction);

                final TextView wattValue = (TextView) retView.findViewById(R.id.stat_watt_value);
                final TextView uptimeValue = (TextView) retView.findViewById(R.id.stat_uptime_value);
                final TextView kwhSimpleValue = (TextView) retView.findViewById(R.id.stat_kwh_value);
                final TextView kwhValue = (TextView) retView.findViewById(R.id.stat_kwh_reduction_value);
                final TextView co2Value = (TextView) retView.findViewById(R.id.stat_c02_reduction_value);
                final TextView moneyValue = (TextView) retView.findViewById(R.id.stat_money_reduction_value);

                // Sums over all devices: estimated energy in kWh, energy at full max power
                // (dimkWh), energy of a lamp of compareWatts (compareKwh) and uptime in hours.
                double totalkWh = 0.0;
                double dimkWh = 0.0;
                double compareKwh = 0.0;
                double totalUptimeH = 0.0;

                boolean valid = true;

                // The first device lacking any value hasAllData needs for graph 0 stops the loop
                // with valid false, so one incomplete device turns the whole overview into N/A and
                // the partial sums are not shown. With no devices the loop does not run, valid
                // stays true and every sum stays 0.0.
                for (DeviceView deviceView : devices) {

                    valid = hasAllData(deviceView, 0);
                    if (!valid) {
                        break;
                    }

                    // A fixed 2 W floor: the estimate maps output 0 percent to 2 W and 100 percent
                    // to max power. For max power 50 W, 62 percent gives 2 + 62 * 48 / 100 = 31.76
                    // W.
                    long startupPower = 2;

                    // Here dimPower holds the configured power level in percent; the dim and
                    // deep-dim levels are derived inline below as dimPower * (100 - dim percent) /
                    // 100 with long division. updateTotalKwh and updateTotalOutput name the same
                    // three levels o, dimPower and deepDimPower instead.
                    long dimPower = deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
                    //100
                    long n = ((long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN))*100l;
                    //90-100
                    long w = (long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                    // Each bucket's minutes are weighted by an output percent: the configured
                    // power level if it falls in the bucket's range, else the dim level, else the
                    // deep-dim level, else the bucket midpoint. Example: power 80, dim 50 and
                    // deep-dim 75 give a dim level of 80 * 50 / 100 = 40 and a deep-dim level of
                    // 80 * 25 / 100 = 20, so the 80-90 bucket is weighted by 80, 40-50 by 40,
                    // 20-30 by 20 and every other bucket by its midpoint.
                    if(dimPower >=90 && dimPower <100) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 90 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 100) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 90 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 100) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        // Midpoint fallback; the lower buckets fall back to 85, 75 and so on down
                        // to 5, while minutes at exactly 100 percent were already weighted by 100.
                        n += w * 95l; //Avg. Bucket Value
                    }
                    //80-90

                    w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                    if(dimPower >=80 && dimPower <90) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 80 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 90) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 80 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 90) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        n += w * 85l; //Avg. Bucket Value
                    }
                    //70-80

                    w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                    if(dimPower >=70 && dimPower <80) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 70 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 80) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 70 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 80) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        n += w * 75l; //Avg. Bucket Value
                    }
                    //60-70

                    w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                    if(dimPower >=60 && dimPower <70) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 60 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 70) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 60 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 70) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        n += w * 65l; //Avg. Bucket Value
                    }
                    //50-60

                    w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                    if(dimPower >=50 && dimPower <60) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 50 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 60) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 50 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 60) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        n += w * 55l; //Avg. Bucket Value
                    }
                    //40-50

                    w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                    if(dimPower >=40 && dimPower <50) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 40 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 50) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 40 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 50) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        n += w * 45l;
                    }
                    //30-40

                    w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                    if(dimPower >=30 && dimPower <40) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 30 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 40) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 30 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 40) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        n += w * 35l;
                    }
                    //20-30

                    w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                    if(dimPower >=20 && dimPower <30) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 20 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 30) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 20 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 30) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        n += w * 25l;
                    }
                    //10-20

                    w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                    if(dimPower >=10 && dimPower <20) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 10 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 20) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 10 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 20) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        n += w * 15l;
                    }
                    //0-10

                    w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                    // Levels 0 to 9 land here, and a level of exactly 0 weights these minutes by
                    // 0. The 0 percent bucket is never added to n, since its weight would be 0
                    // anyway.
                    if(dimPower >=0 && dimPower <10) {
                        n+=w*dimPower;
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 0 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 10) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                    } else if((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 0 && (dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 10) {
                        n+=w*((dimPower*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                    } else {
                        n += w * 5l;
                    }
                    // weighted average output (%)
                    long m = n/((long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN));

                    // m, computed just above, is the weighted sum divided by lifetime uptime
                    // minutes, an average output percent truncated by long division. Example: 60
                    // minutes in 80-90, 30 in 40-50 and 10 in 20-30 with the levels above give n =
                    // 4800 + 1200 + 200 = 6200, so over 100 minutes m = 62. o is the device's own
                    // average output percent, used instead of m in power calculation mode 1.
                    long o =  deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                    long l =  (long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN);
                    long p = (long) deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);

                    // A Long.MAX_VALUE in any of these is treated like missing data: the whole
                    // overview becomes invalid and the loop stops.
                    if(m == Long.MAX_VALUE || l == Long.MAX_VALUE || p == Long.MAX_VALUE) {
                        valid = false;
                        break;
                    }

                    double avgKwhPerDevice;

                    // Average power in kilowatts: 2 W plus the output share of the range above 2
                    // W, divided by 1000. With max 50 W and 62 percent, (2 + 62 * 48 / 100) / 1000
                    // = 0.03176. Mode 1 uses the device-reported average o in place of the bucket
                    // estimate m.
                    if(MainApplication.getNetworkState().getPowerCalcMode() !=1)
                        // estimated from the output buckets
                        avgKwhPerDevice = (startupPower+((m*(p-startupPower))/100d)) /1000d;
                    else
                        // device-reported average output
                        avgKwhPerDevice = (startupPower+((o*(p-startupPower))/100d)) /1000d;

                    // Uptime minutes over 60 give hours, and hours times kilowatts give kWh: 100
                    // minutes at 0.03176 kW is about 0.0529 kWh.
                    double usage = (l)/60d * avgKwhPerDevice;

                    totalUptimeH += l/ 60d;

                    totalkWh += usage;
                    // Baseline at full max power for the same uptime: 50 W over 100 minutes is
                    // 0.05 * 100 / 60 = 0.0833 kWh. It feeds the dimming saving that only the
                    // export and mail actions receive.
                    dimkWh += p  /1000d * l/60d;
                    // Energy a lamp of compareWatts would use over the same uptime; 400 W over 100
                    // minutes is 0.6667 kWh. It feeds the percentage, CO2 and money figures shown
                    // in the row.
                    compareKwh += compareWatts  /1000d * l/60d;
                }


                // Filled only when every device had complete data; the final copies below exist so
                // the anonymous click listeners can capture them.
                if (valid) {
                    final double totalkWhTemp = totalkWh;
                    final double totalUptimeTemp = totalUptimeH;
                    final int compareWattsTemp = compareWatts;

                    // Combined average power: total kWh over total hours, times 1000. 0.0529 kWh
                    // over 1.667 h gives 31.76, shown as 31.8 W.
                    double avgWatt = totalkWh / totalUptimeH * 1000;
                    wattValue.setText(String.format("%.1f", avgWatt) + " W");
                    uptimeValue.setText(String.format("%.1f", totalUptimeH) + " h");
                    kwhSimpleValue.setText("=  " + String.format("%.1f", totalkWh) + " kWh");
                    // kwhPercentChange is the kWh saved against running at full max power, and
                    // kwhReductionInt is that saving as a truncated percent of the baseline, 0
                    // when the baseline is 0. Example: (0.0833 - 0.0529) / 0.0833 * 100 = 36.5,
                    // giving 36. Neither is shown in the row; both go only to the export and mail
                    // actions.
                    double kwhPercentChange = (dimkWh - totalkWh);
                    long kwhReductionInt = (dimkWh == 0 ? 0 : (long) ((kwhPercentChange / dimkWh) * 100));
                    // percentChange holds a kWh difference against the comparison lamp, and
                    // kwhReductionVsInt turns it into a truncated percent of compareKwh, 0 when
                    // compareKwh is 0. Example: 0.6667 - 0.0529 = 0.6138 kWh, and 0.6138 / 0.6667
                    // * 100 = 92.06, giving 92.
                    double percentChange = (compareKwh - totalkWh);
                    long kwhReductionVsInt = (compareKwh == 0 ? 0 : (long) ((percentChange / compareKwh) * 100));
                    // The shown saving is clamped to 0 to 100 percent, so a device set that used
                    // more than the comparison lamp reads 0 %.
                    kwhValue.setText(kwhReductionVsInt<0 ? "0 %" : kwhReductionVsInt > 100 ? "100 %" : kwhReductionVsInt + " %");
                    // CO2 and money use the kWh difference, not the clamped percent. A negative
                    // difference shows zero, one above 10,000,000 kWh shows a fixed text, and
                    // otherwise the difference times 0.689551 is shown as whole kg and times 0.12
                    // as whole euros: 0.6138 kWh gives 0 kg and € 0, while 1000 kWh gives 689 kg
                    // and € 120.
                    if (percentChange < 0) {
                        co2Value.setText("0 kg");
                        moneyValue.setText("\u20ac 0");
                    } else if (percentChange > 10000000) {
                        co2Value.setText(" A lot of kg");
                        moneyValue.setText("A lot of \u20ac");
                    } else {
                        co2Value.setText((long) (percentChange * 0.689551) + " kg");
                        moneyValue.setText("\u20ac " + (long) (percentChange * 0.12));
                    }
                    final double percentChangeTemp = percentChange;
                    final long k = kwhReductionInt;
                    // Disk export and mail receive the same figures: total kWh and hours, the
                    // dimming saving as percent and kWh, the comparison wattage, and the
                    // comparison saving as percent and kWh; k holds the same value as
                    // kwhReductionInt.
                    export.setOnClickListener(new OverviewClickListener(this, totalkWhTemp,totalUptimeTemp,kwhReductionInt,kwhPercentChange, compareWattsTemp, kwhReductionVsInt, percentChangeTemp));
                    email.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            emailOverviewCsv(totalkWhTemp,totalUptimeTemp,k,kwhPercentChange, compareWattsTemp, kwhReductionVsInt, percentChangeTemp,v);
                        }
                    });

                } else {
                    // Incomplete data shows N/A in five fields while the plain kWh text keeps
                    // whatever it showed before, and both export buttons only show a warning
                    // toast.
                    wattValue.setText("N/A");
                    uptimeValue.setText("N/A");
                    kwhValue.setText("N/A");
                    co2Value.setText("N/A");
                    moneyValue.setText("N/A");
                    export.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            warnNoDataForDiskOverview(v);
                        }
                    });
                    email.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            warnNoDataForEmailOverview(v);
                        }
                    });
                }
            break;
            }
            // Graph row: the spinner picks the statistic, container l2 gets a per-device column
            // chart and, for indices 2 to 5, container l1 gets a per-bucket chart. Both containers
            // are emptied on every bind, so an index without a chart branch leaves them empty.
            case GRAPH_ITEM: {
                if (convertView == null) {
                    final LayoutInflater li = MainApplication.getMainActivity().getLayoutInflater();
                    retView = li.inflate(R.layout.listview_item_graph, parent, false);
                }
                Button show = (Button) retView.findViewById(R.id.item_graph_show);
                // The show button writes the selected statistic as text onto each device through
                // onShowGraphClick; for indices 6 to 9 it changes nothing.
                show.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        StatsAdapter.this.onShowGraphClick(v);
                    }
                });
                ViewGroup l1 = (RelativeLayout) retView.findViewById(R.id.item_graph_layout);
                l1.removeAllViews();
                ViewGroup l2 = (RelativeLayout) retView.findViewById(R.id.item_graph2_layout);
                l2.removeAllViews();

                {
                    ImageView export = (ImageView) retView.findViewById(R.id.graph_export_disk);
                    export.setVisibility(View.VISIBLE);
                    ImageView email = (ImageView) retView.findViewById(R.id.graph_export_email);
                    email.setVisibility(View.VISIBLE);

                    Spinner spinner = (Spinner) retView.findViewById(R.id.graph_spinner);

                    // Spinner positions are the selectedGraph indices: 0 and 1 kWh, 2 and 3
                    // output, 4 and 5 light level, 6 to 9 temperature and detections. Reordering
                    // this array changes the meaning of every index-based branch in this class,
                    // including the CSV layouts and hasAllData.
                    String[] choices = {"kWh (Total)",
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
                    final ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(MainApplication.getMainActivity(), R.layout.spinner_layout, choices);

                    myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(myAdapter);
                    // The stored index is restored on each bind before the listener is attached;
                    // any callback that reports the index already held is ignored by the position
                    // check below, so rebinding the row does not start another rebind.
                    if (selectedGraph != 0)
                        spinner.setSelection(selectedGraph);
                    // Changing the index only redraws: notifyDataSetChanged rebinds the rows,
                    // which rebuilds the charts from values the devices already hold. No read is
                    // started here, so values needed only by the new index appear after fetchData
                    // runs again.
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            if (position != selectedGraph) {
                                selectedGraph = position;
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {

                        }

                    });

                    // colors gives one color per device, and count walks through it and wraps, so
                    // with 3 colors the devices get 0, 1, 2, 0, 1 and so on. labels and series
                    // feed the per-device chart, labels2 and series2 the per-bucket chart, and
                    // data_missing records whether any device lacked data.
                    int[] colors = MainApplication.getMainActivity().getResources().getIntArray(R.array.colorsForItems);
                    int count = 0;
                    ArrayList<String> labels = new ArrayList<String>();
                    ArrayList<ChartSeries> series = new ArrayList<ChartSeries>();
                    ArrayList<String> labels2 = new ArrayList<String>();
                    ArrayList<ChartSeries> series2 = new ArrayList<ChartSeries>();
                    boolean data_missing = false;
                    // Graph 0 recomputes the overview's bucket-weighted average output m for each
                    // device, but uses it whatever the power calculation mode is.
                    if (selectedGraph == 0) {
                        for (DeviceView deviceView : devices) {
                            long kwh = 0;
                            long m=0l;

                            long startupPower = 2;


                            long dimPower = deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);

                            long n = ((long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN)) * 100l;
                            //90-100
                            long w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                            if (dimPower >= 90 && dimPower < 100) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 90 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 100) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 90 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 100) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 95l; //Avg. Bucket Value
                            }
                            //80-90

                            w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                            if (dimPower >= 80 && dimPower < 90) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 80 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 90) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 80 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 90) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 85l; //Avg. Bucket Value
                            }
                            //70-80

                            w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                            if (dimPower >= 70 && dimPower < 80) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 70 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 80) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 70 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 80) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 75l; //Avg. Bucket Value
                            }
                            //60-70

                            w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                            if (dimPower >= 60 && dimPower < 70) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 60 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 70) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 60 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 70) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 65l; //Avg. Bucket Value
                            }
                            //50-60

                            w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                            if (dimPower >= 50 && dimPower < 60) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 50 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 60) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 50 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 60) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 55l; //Avg. Bucket Value
                            }
                            //40-50

                            w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                            if (dimPower >= 40 && dimPower < 50) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 40 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 50) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 40 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 50) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 45l;
                            }
                            //30-40

                            w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                            if (dimPower >= 30 && dimPower < 40) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 30 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 40) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 30 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 40) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 35l;
                            }
                            //20-30

                            w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                            if (dimPower >= 20 && dimPower < 30) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 20 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 30) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 20 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 30) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 25l;
                            }
                            //10-20

                            w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                            if (dimPower >= 10 && dimPower < 20) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 10 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 20) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 10 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 20) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 15l;
                            }
                            //0-10

                            w = (long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                            if (dimPower >= 0 && dimPower < 10) {
                                n += w * dimPower;
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 >= 0 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100 < 10) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100);
                            } else if ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 >= 0 && (dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100 < 10) {
                                n += w * ((dimPower * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100);
                            } else {
                                n += w * 5l;
                            }
                            // weighted average output (%)
                            m = n/((long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN));

                            // The bucket math above runs before this check; for a device lacking
                            // data its result is discarded, the bar is 0 and the export buttons
                            // will only warn.
                            if (!hasAllData(deviceView, selectedGraph)) {
                                kwh = 0;
                                data_missing = true;
                            } else {
                                // kWh with the 2 W floor, cut to whole kWh by the cast. Example: m
                                // 62, max 50 W and 6000 minutes give (2 + 62 * 48 / 100) * 6000 /
                                // 60 / 1000 = 3.176, drawn as 3; 100 minutes give 0.05, drawn as
                                // 0.
                                kwh = (long) ((startupPower+((m*((long) deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W)-startupPower))/100d)) * ((long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN)) / 60d / 1000d);
                            }

                            ChartSeries chartSeries = new ChartSeries();
                            chartSeries.colors.add(colors[count]);
                            chartSeries.values.add(kwh);
                            labels.add(Long.toString(deviceView.getDeviceId()));
                            series.add(chartSeries);
                            // Wraps to the first color after the last one.
                            count = count >= colors.length - 1 ? 0 : (count + 1);
                        }

                        // One label and one single-value series per device, in device order;
                        // writeGraphCsv pairs label i with series i, so both lists must stay
                        // aligned.
                        ChartData chartData = new ChartData();
                        chartData.xAxisName = "Selected Devices";
                        chartData.yAxisName = "Power Consumption (KwH)";
                        chartData.labels = labels;
                        chartData.series = series;

                        ColumnChartView chartView = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData);
                        l2.removeAllViews();
                        l2.addView(chartView);
                    }

                    // Graph 1 uses the device-reported average output since startup and the time
                    // since startup, not the buckets.
                    if (this.selectedGraph == 1) {
                        for (DeviceView deviceView : devices) {
                            long startupPower = 2;
                            long avgPerc = deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                            long max = deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                            long ms = deviceView.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN);

                            long kwh = 0;
                            if (!hasAllData(deviceView, selectedGraph)) {
                                kwh = 0;
                                data_missing = true;
                            } else {
                                // Example: average 50 percent, max 50 W and 6000 minutes since
                                // startup give (50 * 48 / 100 + 2) * 6000 / 60 / 1000 = 2.6, drawn
                                // as 2.
                                kwh = (long) (((avgPerc * (max - startupPower)) / 100d + startupPower) * ms / 60d / 1000d);
                            }

                            ChartSeries chartSeries = new ChartSeries();
                            chartSeries.colors.add(colors[count]);
                            chartSeries.values.add(kwh);
                            labels.add(Long.toString(deviceView.getDeviceId()));
                            series.add(chartSeries);
                            count = count >= colors.length - 1 ? 0 : (count + 1);
                        }

                        ChartData chartData = new ChartData();
                        chartData.xAxisName = "Selected Devices";
                        chartData.yAxisName = "Power Consumption (KwH)";
                        chartData.labels = labels;
                        chartData.series = series;

                        ColumnChartView chartView = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData);
                        l2.removeAllViews();
                        l2.addView(chartView);
                    }

                    // series2 holds one series per output bucket, index 0 for the 0 percent bucket
                    // up to 11 for 100 percent. Each device appends one value to every bucket
                    // series, so series2.get(k).values.get(i) is device i's share of bucket k,
                    // which is how writeGraphCsv reads it back.
                    if (this.selectedGraph == 2) {
                        for (int k = 0; k < 12; k++) {
                            series2.add(new ChartSeries());
                        }
                        for (DeviceView deviceView : devices) {
                            long total_time = (long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN);
                            // Once a device is known to lack data the flag stays false, so all its
                            // remaining buckets become 0 rather than being drawn from partial
                            // values.
                            boolean data_for_device_found = hasAllData(deviceView, selectedGraph);
                            for (int k = 0; k < 12; k++) {

                                long temp = k==0?(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN):0;
                                if(k==1)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                                if(k==2)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                                if(k==3)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                                if(k==4)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                                if(k==5)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                                if(k==6)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                                if(k==7)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                                if(k==8)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                                if(k==9)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                                if(k==10)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                                if(k==11)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

                                if (temp == Long.MAX_VALUE || !data_for_device_found) {
                                    data_missing = true;
                                    temp = 0;
                                    data_for_device_found = false;
                                } else {
                                    // Share of lifetime uptime in percent, truncated: 30 minutes
                                    // of 100 gives 30.
                                    temp = (long) (((double) temp) / (double) total_time * 100);
                                }
                                series2.get(k).colors.add(colors[count]);
                                series2.get(k).values.add(temp);
                            }
                            ChartSeries chartSeries = new ChartSeries();
                            chartSeries.colors.add(colors[count]);
                            // o is the configured power level here; the weighting below repeats
                            // the overview's rule for the per-device average output bar.
                            long o = deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
                            // Multibucket calculation
                            //100
                            long n = ((long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN))*100l;
                            //90-100
                            long w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                            if(o >=90 && o <100) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 90 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 100) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 90 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 100) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 95l; //Avg. Bucket Value
                            }
                            //80-90

                            w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                            if(o >=80 && o <90) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 80 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 90) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 80 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 90) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 85l; //Avg. Bucket Value
                            }
                            //70-80

                            w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                            if(o >=70 && o <80) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 70 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 80) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 70 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 80) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 75l; //Avg. Bucket Value
                            }
                            //60-70

                            w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                            if(o >=60 && o <70) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 60 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 70) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 60 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 70) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 65l; //Avg. Bucket Value
                            }
                            //50-60

                            w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                            if(o >=50 && o <60) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 50 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 60) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 50 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 60) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 55l; //Avg. Bucket Value
                            }
                            //40-50

                            w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                            if(o >=40 && o <50) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 40 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 50) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 40 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 50) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 45l;
                            }
                            //30-40

                            w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                            if(o >=30 && o <40) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 30 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 40) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 30 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 40) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 35l;
                            }
                            //20-30

                            w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                            if(o >=20 && o <30) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 20 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 30) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 20 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 30) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 25l;
                            }
                            //10-20

                            w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                            if(o >=10 && o <20) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 10 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 20) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 10 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 20) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 15l;
                            }
                            //0-10

                            w =(long)deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                            if(o >=0 && o <10) {
                                n+=w*o;
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 >= 0 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100 < 10) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)))/100);
                            } else if((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 >= 0 && (o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100 < 10) {
                                n+=w*((o*(100-deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)))/100);
                            } else {
                                n += w * 5l;
                            }
                            // weighted average output (%)
                            long m = n/((long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN));

                            long avgPerc = deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);

                            // In mode 1 the bar shows the device-reported lifetime average instead
                            // of the bucket estimate.
                            if(MainApplication.getNetworkState().getPowerCalcMode() ==1) {
                                // use the device-reported average instead
                                m=avgPerc;
                            }

                            // data_missing is shared by the whole loop and never reset, so from
                            // the first device lacking data onward every device's average bar is
                            // drawn as 0, later devices with full data included.
                            if (data_missing)
                                m = 0;

                            chartSeries.values.add(m);
                            labels.add(Long.toString(deviceView.getDeviceId()));
                            series.add(chartSeries);
                            count = count >= colors.length - 1 ? 0 : (count + 1);
                        }
                        ChartData chartData = new ChartData();
                        chartData.xAxisName = "Selected Devices";
                        chartData.yAxisName = "Average Output (%)";
                        chartData.labels = labels;
                        chartData.series = series;

                        ColumnChartView chartView = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData);
                        l2.removeAllViews();
                        l2.addView(chartView);

                        // Bucket labels are added in the same k order as series2, from the 0
                        // percent bucket to the 100 percent bucket.
                        ChartData chartData2 = new ChartData();
                        chartData2.xAxisName = "Output (%)";
                        chartData2.yAxisName = "Percentage of Total Time (%)";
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

                        chartData2.labels = labels2;
                        chartData2.series = series2;
                        ColumnChartView chartView2 = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData2);
                        l1.removeAllViews();
                        l1.addView(chartView2);
                    }
                    // Graph 3 repeats graph 2's layout with the since-startup buckets, divided by
                    // the time since startup.
                    if (this.selectedGraph == 3) {
                        for (int k = 0; k < 12; k++) {
                            series2.add(new ChartSeries());
                        }
                        for (DeviceView deviceView : devices) {
                            long time_since_startup = (long) deviceView.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN);
                            boolean data_for_device_found = hasAllData(deviceView, selectedGraph);
                            for (int k = 0; k < 12; k++) {
                                long temp = k==0?(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN):0;
                                if(k==1)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
                                if(k==2)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
                                if(k==3)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
                                if(k==4)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
                                if(k==5)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
                                if(k==6)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
                                if(k==7)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
                                if(k==8)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
                                if(k==9)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
                                if(k==10)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
                                if(k==11)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
                                if (temp == Long.MAX_VALUE || !data_for_device_found) {
                                    data_missing = true;
                                    temp = 0;
                                    data_for_device_found = false;
                                } else {
                                    // A bucket more than one minute longer than the time since
                                    // startup shows a toast, one per such bucket, and is drawn as
                                    // 0: 125 minutes against 120 triggers it, 121 does not.
                                    if(temp>time_since_startup+1) {
                                        Toast.makeText(MainApplication.getMainActivity(), "Incorrect statistics found on this device", Toast.LENGTH_SHORT).show();
                                        temp=0;
                                    }
                                    temp = (long) (((double) temp) / (double) time_since_startup * 100);
                                }
                                series2.get(k).colors.add(colors[count]);
                                series2.get(k).values.add(temp);
                            }
                            ChartSeries chartSeries = new ChartSeries();
                            chartSeries.colors.add(colors[count]);
                            // The since-startup average is checked here because hasAllData's index
                            // 3 set does not include it; a missing value becomes 0 without raising
                            // data_missing.
                            long avgPerc = deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                            if(avgPerc==Long.MAX_VALUE) {
                                avgPerc=0;
                            }
                            chartSeries.values.add(avgPerc);
                            labels.add(Long.toString(deviceView.getDeviceId()));
                            series.add(chartSeries);
                            count = count >= colors.length - 1 ? 0 : (count + 1);
                        }
                        ChartData chartData = new ChartData();
                        chartData.xAxisName = "Selected Devices";
                        chartData.yAxisName = "Average Output (%)";
                        chartData.labels = labels;
                        chartData.series = series;

                        ColumnChartView chartView = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData);
                        l2.removeAllViews();
                        l2.addView(chartView);

                        ChartData chartData2 = new ChartData();
                        chartData2.xAxisName = "Output (%)";
                        chartData2.yAxisName = "Percentage of Time Since Startup (%)";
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

                        chartData2.labels = labels2;
                        chartData2.series = series2;
                        ColumnChartView chartView2 = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData2);
                        l1.removeAllViews();
                        l1.addView(chartView2);
                    }
                    // Graph 4 draws thirteen light-level buckets, from 0-100 up to above 5000, as
                    // shares of lifetime uptime, plus a per-device average light bar.
                    if (this.selectedGraph == 4) {
                        for (int k = 0; k < 13; k++) {
                            series2.add(new ChartSeries());
                        }
                        for (DeviceView deviceView : devices) {
                            long total_time = (long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN);
                            boolean data_for_device_found = hasAllData(deviceView, selectedGraph);
                            for (int k = 0; k < 13; k++) {

                                long temp = k==0?(long) deviceView.getParamValue(StatId.STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN):0;
                                if(k==1)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN);
                                if(k==2)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN);
                                if(k==3)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN);
                                if(k==4)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN);
                                if(k==5)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN);
                                if(k==6)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN);
                                if(k==7)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN);
                                if(k==8)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN);
                                if(k==9)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN);
                                if(k==10)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN);
                                if(k==11)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN);
                                if(k==12)
                                    temp=(long) deviceView.getParamValue(StatId.STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN);

                                if (temp == Long.MAX_VALUE || !data_for_device_found) {
                                    data_missing = true;
                                    temp = 0;
                                    data_for_device_found = false;
                                } else {
                                    temp = (long) (((double) temp) / (double) total_time * 100);
                                }
                                series2.get(k).colors.add(colors[count]);
                                series2.get(k).values.add(temp);
                            }
                            ChartSeries chartSeries = new ChartSeries();
                            chartSeries.colors.add(colors[count]);

                            // The average is passed through DeviceUtils.getPercent before drawing;
                            // a missing value is drawn as 0 and does not raise data_missing.
                            long avgLight = deviceView.getParamValue(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
                            if(avgLight==Long.MAX_VALUE)
                                avgLight=0;
                            else
                                avgLight=DeviceUtils.getPercent(avgLight);

                            chartSeries.values.add(avgLight);
                            labels.add(Long.toString(deviceView.getDeviceId()));
                            series.add(chartSeries);

                            count = count >= colors.length - 1 ? 0 : (count + 1);
                        }
                        ChartData chartData = new ChartData();
                        chartData.xAxisName = "Selected Devices";
                        chartData.yAxisName = "Average Light";
                        chartData.labels = labels;
                        chartData.series = series;

                        ColumnChartView chartView = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData);
                        l2.removeAllViews();
                        l2.addView(chartView);

                        ChartData chartData2 = new ChartData();
                        chartData2.xAxisName = "Light level";
                        chartData2.yAxisName = "Percentage of Total Time (%)";
                        labels2.add("0-100");
                        labels2.add("100-150");
                        labels2.add("150-200");
                        labels2.add("200-250");
                        labels2.add("250-300");
                        labels2.add("300-350");
                        labels2.add("350-400");
                        labels2.add("400-500");
                        labels2.add("500-750");
                        labels2.add("750-1000");
                        labels2.add("1000-2500");
                        labels2.add("2500-5000");
                        labels2.add("5000+");

                        chartData2.labels = labels2;
                        chartData2.series = series2;
                        ColumnChartView chartView2 = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData2);
                        l1.removeAllViews();
                        l1.addView(chartView2);
                    }
                    // Graph 5 repeats graph 4 with the since-startup light buckets and average,
                    // divided by the time since startup.
                    if (this.selectedGraph == 5) {
                        for (int k = 0; k < 13; k++) {
                            series2.add(new ChartSeries());
                        }
                        for (DeviceView deviceView : devices) {
                            long time_since_startup = (long) deviceView.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN);
                            boolean data_for_device_found = hasAllData(deviceView, selectedGraph);
                            for (int k = 0; k < 13; k++) {

                                long temp = k == 0 ? (long) deviceView.getParamValue(StatId.STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN) : 0;
                                if (k == 1)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN);
                                if (k == 2)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN);
                                if (k == 3)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN);
                                if (k == 4)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN);
                                if (k == 5)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN);
                                if (k == 6)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN);
                                if (k == 7)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN);
                                if (k == 8)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN);
                                if (k == 9)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN);
                                if (k == 10)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN);
                                if (k == 11)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN);
                                if (k == 12)
                                    temp = (long) deviceView.getParamValue(StatId.STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN);

                                if (temp == Long.MAX_VALUE || !data_for_device_found) {
                                    data_missing = true;
                                    temp = 0;
                                    data_for_device_found = false;
                                } else {
                                    // Buckets are clamped to the time since startup, so no share
                                    // exceeds 100: 130 minutes against 120 is drawn as 100.
                                    if (temp > time_since_startup) {
                                        temp = time_since_startup;
                                    }
                                    temp = (long) (((double) temp) / (double) time_since_startup * 100);
                                }
                                series2.get(k).colors.add(colors[count]);
                                series2.get(k).values.add(temp);
                            }
                            ChartSeries chartSeries = new ChartSeries();
                            chartSeries.colors.add(colors[count]);
                            long avgLight = deviceView.getParamValue(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
                            if(avgLight==Long.MAX_VALUE)
                                avgLight=0;
                            else
                                avgLight=DeviceUtils.getPercent(avgLight);

                            chartSeries.values.add(avgLight);
                            labels.add(Long.toString(deviceView.getDeviceId()));
                            series.add(chartSeries);
                            count = count >= colors.length - 1 ? 0 : (count + 1);
                        }
                        ChartData chartData = new ChartData();
                        chartData.xAxisName = "Selected Devices";
                        chartData.yAxisName = "Average Light";
                        chartData.labels = labels;
                        chartData.series = series;

                        ColumnChartView chartView = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData);
                        l2.removeAllViews();
                        l2.addView(chartView);

                        ChartData chartData2 = new ChartData();
                        chartData2.xAxisName = "Light level";
                        chartData2.yAxisName = "Percentage of Time Since Startup (%)";
                        labels2.add("0-100");
                        labels2.add("100-150");
                        labels2.add("150-200");
                        labels2.add("200-250");
                        labels2.add("250-300");
                        labels2.add("300-350");
                        labels2.add("350-400");
                        labels2.add("400-500");
                        labels2.add("500-750");
                        labels2.add("750-1000");
                        labels2.add("1000-2500");
                        labels2.add("2500-5000");
                        labels2.add("5000+");

                        chartData2.labels = labels2;
                        chartData2.series = series2;
                        ColumnChartView chartView2 = ColumnChartFactory.createChart(MainApplication.getMainActivity(), chartData2);
                        l1.removeAllViews();
                        l1.addView(chartView2);
                    }

                    // Export needs complete data for every device; a single missing value switches
                    // both buttons to the warning toast.
                    if (data_missing) {
                        export.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                warnNoDataForGraphDisk(v);
                            }
                        });
                        email.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                warnNoDataForGraphEmail(v);
                            }
                        });

                    } else {
                        // The listeners capture the same list objects that were placed into the
                        // ChartData above, so an export writes the values of this bind.
                        final ArrayList<String> l1_ = labels;
                        final ArrayList<ChartSeries> s1_ = series;
                        final ArrayList<String> l2_ = labels2;
                        final ArrayList<ChartSeries> s2_ = series2;
                        export.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                saveGraphToDisk(l1_, s1_,l2_,s2_, v);
                            }
                        });
                        email.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                emailGraphCsv(l1_, s1_,l2_,s2_, v);
                            }
                        });
                    }
                }

                break;
            }
            default:
                break;
        }
        return retView;
    }

    /**
     * Writes total kWh text onto every device of the network, the same figure the graph 0 show
     * button writes.
     */
    private void onOverviewClick(View v) {
        updateTotalKwh();
    }

    /**
     * Dispatches on selectedGraph to the method writing that statistic as per-device text; indices
     * 6 to 9 match no branch, so the devices stay as they were.
     */
    private void onShowGraphClick(View v) {
        if(this.selectedGraph == 0) {
            updateTotalKwh();
        }

        if(this.selectedGraph == 1) {
            updateSinceStartupKwh();
        }
        if(this.selectedGraph == 2) {
            updateTotalOutput();
        }
        if(this.selectedGraph == 3) {
            updateSinceStartupOutput();
        }

        if(this.selectedGraph == 4) {
            updateTotalLight();
        }
        if(this.selectedGraph == 5) {
            updateSinceStartupLight();
        }
    }


    /**
     * Shown when the graph row's data is incomplete; the email variant below shows the same text.
     */
    private static void warnNoDataForGraphDisk(View v){
        Toast.makeText(MainApplication.getMainActivity(),"Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private static void warnNoDataForGraphEmail(View v){
        Toast.makeText(MainApplication.getMainActivity(),"Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the CSV for selectedGraph as it is at click time and reports the store folder on
     * success or an error otherwise.
     */
    private void saveGraphToDisk(ArrayList<String> l1_, ArrayList<ChartSeries> s1_,ArrayList<String> l2_, ArrayList<ChartSeries> s2_, View v) {
        final File f = writeGraphCsv(selectedGraph, l1_, s1_,l2_, s2_);
        Toast.makeText(MainApplication.getMainActivity(),f != null ? "Graph details written to " + MainApplication.getBleStore().getFolder() : "Error. Could not create file",Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the same CSV as the disk action, then offers it to a mail app; a failed write only
     * toasts and sends nothing.
     */
    private void emailGraphCsv(ArrayList<String> l1_, ArrayList<ChartSeries> s1_,ArrayList<String> l2_, ArrayList<ChartSeries> s2_, View v) {
        final File f = writeGraphCsv(selectedGraph, l1_, s1_,l2_, s2_);
        if (f != null) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
            intent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
            // The file is shared through FileProvider under the app's provider authority, so the
            // receiving app gets a content URI instead of a file path; the authority string must
            // match the provider declared for the app.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(MainApplication.getAppContext(),  "com.obvetia.eosmanager.provider", f));
            try {
                // The chooser lets the user pick the mail app; if no app can handle the intent the
                // ActivityNotFoundException becomes a toast.
                MainApplication.getMainActivity().startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(MainApplication.getMainActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MainApplication.getMainActivity(),"Error. Could not create file",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes each device's kWh since startup from its own average output: ((average * (max - 2) /
     * 100) + 2) watts times hours since startup over 1000. Example: 50 percent, 50 W and 6000
     * minutes give (24 + 2) * 100 / 1000 = 2.6, shown as 2.6 and 2.6 kWh; a device lacking data
     * gets N/A with the same label.
     */
    private void updateSinceStartupKwh() {
        ArrayList<DeviceView> sel = new ArrayList<>();
        for (Long id :  MainApplication.getDeviceIdsForNetwork(true)) {
            sel.add(MainApplication.getDevice(id));
        }
        for (DeviceView deviceView : sel) {
            String statusText = "N/A";
            if (!hasAllData(deviceView, 1)) {
                deviceView.setSelectedText(statusText);
                deviceView.setInfoText("kWh (Since startup):");
            } else {
                long o = deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                long p = deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                long ms = deviceView.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN);
                double kwh = ((o * (p - 2) / 100d) + 2) * (ms / 60d) / 1000d;
                deviceView.setSelectedText(String.format("%.1f", kwh));
                deviceView.setInfoText("kWh (Since startup):");
                statusText = String.format("%.1f", kwh) + " kWh";
            }
            deviceView.setStatusText(statusText);
        }
        // Once every device text is set, listeners are told to refresh and the main control
        // fragment, if found under that tag, collapses its panel; the other update methods end the
        // same way.
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Writes each device's lifetime kWh text using the overview's bucket-weighted average output,
     * or the device-reported average in mode 1, with the same 2 W floor.
     */
    private void updateTotalKwh() {
        ArrayList<DeviceView> sel = new ArrayList<>();
        for (Long id :  MainApplication.getDeviceIdsForNetwork(true)) {
            sel.add(MainApplication.getDevice(id));
        }
        for (DeviceView deviceView : sel) {
            String statusText = "N/A";
            if (!hasAllData(deviceView, 0)) {
                deviceView.setSelectedText(statusText);
                deviceView.setInfoText("kWh (Total):");
            } else {
                // multibucket calculation
                long o = deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
                // The dim and deep-dim levels are computed once here with long division; in this
                // method o is the configured power level, which getView calls dimPower.
                long dimPower = (o * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100;
                long deepDimPower = (o * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100;
                long n = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100l;
                // 90-100
                long w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                if (o >= 90 && o < 100) {
                    n += w * o;
                } else if (dimPower >= 90 && dimPower < 100) {
                    n += w * dimPower;
                } else if (deepDimPower >= 90 && deepDimPower < 100) {
                    n += w * deepDimPower;
                } else {
                    n += w * 95l; // avg. bucket value
                }
                // 80-90
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                if (o >= 80 && o < 90) {
                    n += w * o;
                } else if (dimPower >= 80 && dimPower < 90) {
                    n += w * dimPower;
                } else if (deepDimPower >= 80 && deepDimPower < 90) {
                    n += w * deepDimPower;
                } else {
                    n += w * 85l;
                }
                // 70-80
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                if (o >= 70 && o < 80) {
                    n += w * o;
                } else if (dimPower >= 70 && dimPower < 80) {
                    n += w * dimPower;
                } else if (deepDimPower >= 70 && deepDimPower < 80) {
                    n += w * deepDimPower;
                } else {
                    n += w * 75l;
                }
                // 60-70
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                if (o >= 60 && o < 70) {
                    n += w * o;
                } else if (dimPower >= 60 && dimPower < 70) {
                    n += w * dimPower;
                } else if (deepDimPower >= 60 && deepDimPower < 70) {
                    n += w * deepDimPower;
                } else {
                    n += w * 65l;
                }
                // 50-60
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                if (o >= 50 && o < 60) {
                    n += w * o;
                } else if (dimPower >= 50 && dimPower < 60) {
                    n += w * dimPower;
                } else if (deepDimPower >= 50 && deepDimPower < 60) {
                    n += w * deepDimPower;
                } else {
                    n += w * 55l;
                }
                // 40-50
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                if (o >= 40 && o < 50) {
                    n += w * o;
                } else if (dimPower >= 40 && dimPower < 50) {
                    n += w * dimPower;
                } else if (deepDimPower >= 40 && deepDimPower < 50) {
                    n += w * deepDimPower;
                } else {
                    n += w * 45l;
                }
                // 30-40
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                if (o >= 30 && o < 40) {
                    n += w * o;
                } else if (dimPower >= 30 && dimPower < 40) {
                    n += w * dimPower;
                } else if (deepDimPower >= 30 && deepDimPower < 40) {
                    n += w * deepDimPower;
                } else {
                    n += w * 35l;
                }
                // 20-30
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                if (o >= 20 && o < 30) {
                    n += w * o;
                } else if (dimPower >= 20 && dimPower < 30) {
                    n += w * dimPower;
                } else if (deepDimPower >= 20 && deepDimPower < 30) {
                    n += w * deepDimPower;
                } else {
                    n += w * 25l;
                }
                // 10-20
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                if (o >= 10 && o < 20) {
                    n += w * o;
                } else if (dimPower >= 10 && dimPower < 20) {
                    n += w * dimPower;
                } else if (deepDimPower >= 10 && deepDimPower < 20) {
                    n += w * deepDimPower;
                } else {
                    n += w * 15l;
                }
                // 0-10
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                if (o >= 0 && o < 10) {
                    n += w * o;
                } else if (dimPower >= 0 && dimPower < 10) {
                    n += w * dimPower;
                } else if (deepDimPower >= 0 && deepDimPower < 10) {
                    n += w * deepDimPower;
                } else {
                    n += w * 5l;
                }
                // get value
                long m = n / ((long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN));
                long l = (long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN);
                // p is max power minus the 2 W floor, and avgWatt maps output percent onto it. m
                // 62 and max 50 W give 62 * 48 / 100 + 2 = 31.76 W; 100 minutes then give 31.76 *
                // 100 / 60 / 1000 = 0.0529 kWh, shown as 0.1.
                long p = (long) deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) - 2;
                double avgWatt = m * p / 100d + 2;
                // The device-reported variant is always computed but replaces avgWatt only in mode
                // 1.
                double nativeAvgWatt = p * deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL) / 100d + 2;
                if (MainApplication.getNetworkState().getPowerCalcMode() == 1) {
                    // use the device-reported average instead
                    avgWatt = nativeAvgWatt;
                }
                double kwh = avgWatt * (l / 60d) / 1000d;
                deviceView.setSelectedText(String.format("%.1f", kwh));
                deviceView.setInfoText("kWh (Total):");
                statusText = String.format("%.1f", kwh) + " kWh";
            }
            deviceView.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Writes the since-startup average light, passed through DeviceUtils.getPercent, as a whole
     * number; its label comes from a string resource of the active context, while the other update
     * methods use fixed text.
     */
    private void updateSinceStartupLight() {
        ArrayList<DeviceView> sel = new ArrayList<>();
        for (Long id :  MainApplication.getDeviceIdsForNetwork(true)) {
            sel.add(MainApplication.getDevice(id));
        }
        for (DeviceView deviceView : sel) {
            String statusText = "N/A";
            if (!hasAllData(deviceView, 5)) {
                deviceView.setSelectedText(statusText);
                deviceView.setInfoText(MainApplication.getActiveContext().getString(R.string.light_startup));
            } else {
                long lux = deviceView.getParamValue(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP);
                final long resLux = DeviceUtils.getPercent(lux);
                deviceView.setSelectedText(Long.toString(resLux));
                deviceView.setInfoText(MainApplication.getActiveContext().getString(R.string.light_startup));
                statusText = resLux + "";
            }
            deviceView.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Writes the lifetime average light, passed through DeviceUtils.getPercent, as a whole number,
     * or N/A when the graph 4 values are incomplete.
     */
    private void updateTotalLight() {
        ArrayList<DeviceView> sel = new ArrayList<>();
        for (Long id :  MainApplication.getDeviceIdsForNetwork(true)) {
            sel.add(MainApplication.getDevice(id));
        }
        for (DeviceView deviceView : sel) {
            String statusText = "N/A";
            if (!hasAllData(deviceView, 4)) {
                deviceView.setSelectedText(statusText);
                deviceView.setInfoText("Light (Total):");
            } else {
                long lux = deviceView.getParamValue(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL);
                final long resLux = DeviceUtils.getPercent(lux);
                deviceView.setSelectedText(Long.toString(resLux));
                deviceView.setInfoText("Light (Total):");
                statusText = resLux + "";
            }
            deviceView.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Writes the device's own since-startup average output with a percent sign; no bucket estimate
     * and no mode switch are involved.
     */
    private void updateSinceStartupOutput() {
        ArrayList<DeviceView> sel = new ArrayList<>();
        for (Long id :  MainApplication.getDeviceIdsForNetwork(true)) {
            sel.add(MainApplication.getDevice(id));
        }
        for (DeviceView deviceView : sel) {
            String statusText = "N/A";
            if (!hasAllData(deviceView, 3)) {
                deviceView.setSelectedText(statusText);
                deviceView.setInfoText("Output % (Since startup):");
            } else {
                long o = deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                deviceView.setSelectedText(Long.toString(o));
                deviceView.setInfoText("Output % (Since startup):");
                statusText = o + "%";
            }
            deviceView.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Writes each device's lifetime average output percent, from the same bucket weighting as
     * updateTotalKwh or, in mode 1, the device-reported average.
     */
    private void updateTotalOutput() {
        ArrayList<DeviceView> sel = new ArrayList<>();
        for (Long id :  MainApplication.getDeviceIdsForNetwork(true)) {
            sel.add(MainApplication.getDevice(id));
        }
        for (DeviceView deviceView : sel) {
            String statusText = "N/A";
            if (!hasAllData(deviceView, 2)) {
                deviceView.setSelectedText(statusText);
                deviceView.setInfoText("Output % (Total):");
            } else {
                // multibucket calculation
                long o = deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
                long dimPower = (o * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC))) / 100;
                long deepDimPower = (o * (100 - deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC))) / 100;
                long n = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100l;
                // 90-100
                long w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                if (o >= 90 && o < 100) {
                    n += w * o;
                } else if (dimPower >= 90 && dimPower < 100) {
                    n += w * dimPower;
                } else if (deepDimPower >= 90 && deepDimPower < 100) {
                    n += w * deepDimPower;
                } else {
                    n += w * 95l; // avg. bucket value
                }
                // 80-90
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                if (o >= 80 && o < 90) {
                    n += w * o;
                } else if (dimPower >= 80 && dimPower < 90) {
                    n += w * dimPower;
                } else if (deepDimPower >= 80 && deepDimPower < 90) {
                    n += w * deepDimPower;
                } else {
                    n += w * 85l;
                }
                // 70-80
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                if (o >= 70 && o < 80) {
                    n += w * o;
                } else if (dimPower >= 70 && dimPower < 80) {
                    n += w * dimPower;
                } else if (deepDimPower >= 70 && deepDimPower < 80) {
                    n += w * deepDimPower;
                } else {
                    n += w * 75l;
                }
                // 60-70
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                if (o >= 60 && o < 70) {
                    n += w * o;
                } else if (dimPower >= 60 && dimPower < 70) {
                    n += w * dimPower;
                } else if (deepDimPower >= 60 && deepDimPower < 70) {
                    n += w * deepDimPower;
                } else {
                    n += w * 65l;
                }
                // 50-60
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                if (o >= 50 && o < 60) {
                    n += w * o;
                } else if (dimPower >= 50 && dimPower < 60) {
                    n += w * dimPower;
                } else if (deepDimPower >= 50 && deepDimPower < 60) {
                    n += w * deepDimPower;
                } else {
                    n += w * 55l;
                }
                // 40-50
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                if (o >= 40 && o < 50) {
                    n += w * o;
                } else if (dimPower >= 40 && dimPower < 50) {
                    n += w * dimPower;
                } else if (deepDimPower >= 40 && deepDimPower < 50) {
                    n += w * deepDimPower;
                } else {
                    n += w * 45l;
                }
                // 30-40
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                if (o >= 30 && o < 40) {
                    n += w * o;
                } else if (dimPower >= 30 && dimPower < 40) {
                    n += w * dimPower;
                } else if (deepDimPower >= 30 && deepDimPower < 40) {
                    n += w * deepDimPower;
                } else {
                    n += w * 35l;
                }
                // 20-30
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                if (o >= 20 && o < 30) {
                    n += w * o;
                } else if (dimPower >= 20 && dimPower < 30) {
                    n += w * dimPower;
                } else if (deepDimPower >= 20 && deepDimPower < 30) {
                    n += w * deepDimPower;
                } else {
                    n += w * 25l;
                }
                // 10-20
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                if (o >= 10 && o < 20) {
                    n += w * o;
                } else if (dimPower >= 10 && dimPower < 20) {
                    n += w * dimPower;
                } else if (deepDimPower >= 10 && deepDimPower < 20) {
                    n += w * deepDimPower;
                } else {
                    n += w * 15l;
                }
                // 0-10
                w = deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                if (o >= 0 && o < 10) {
                    n += w * o;
                } else if (dimPower >= 0 && dimPower < 10) {
                    n += w * dimPower;
                } else if (deepDimPower >= 0 && deepDimPower < 10) {
                    n += w * deepDimPower;
                } else {
                    n += w * 5l;
                }
                // get value
                long m = n / ((long) deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN));
                // m is truncated by long division, so 6200 over 100 minutes shows 62 and 62%; mode
                // 1 shows the device value as it is.
                long o0 = deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                if(MainApplication.getNetworkState().getPowerCalcMode() ==1) {
                    // use the device-reported average instead
                    m = o0;
                }
                deviceView.setSelectedText(Long.toString(m));
                deviceView.setInfoText("Output % (Total):");
                statusText = m + "%";
            }
            deviceView.setStatusText(statusText);
        }
        MainApplication.notifyListenersRefresh();
        EosControlFragment eosControlFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Static entry point that forwards to the private saveOverviewToDisk of the given adapter, so
     * a caller holding an adapter instance can start the overview's disk export.
     */
    public static void saveOverviewAction(final StatsAdapter adapter, final double totalkWh, double totalUptime, final long percentReductionKwh, final double kwhReduction, final int compareWatts, final long percentReductionVsKw, final double kwCalculated, final View v) {
        adapter.saveOverviewToDisk(totalkWh,totalUptime,percentReductionKwh,kwhReduction,compareWatts,percentReductionVsKw,kwCalculated,v);
    }

    /**
     * Writes one semicolon-separated file for graph index activeType from the per-device lists
     * (l1, s1) and per-bucket lists (l2, s2) built in getView, and returns it, or null when the
     * folder is unusable, the index matches no branch or writing throws. Each branch writes a
     * title, the readout time and a header row, then one row per device: id, chart value, uptime
     * or time since startup read again from the device and, for bucket graphs, one percent column
     * per bucket.
     */
    private File writeGraphCsv(int activeType, ArrayList<String> l1, ArrayList<ChartSeries> s1,ArrayList<String> l2, ArrayList<ChartSeries> s2) {
        File logDir;
        // External storage must be mounted and the store folder must exist or be creatable;
        // otherwise the method logs, toasts and returns null before opening any file.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDir = MainApplication.getBleStore().getFolder();
            if (!logDir.exists() && !logDir.mkdirs()) {
                logDir = null;
            }
        } else {
            logDir = null;
        }

        if (logDir == null) {
            Logger.log("Cannot create folder to save to");
            Toast.makeText(MainApplication.getMainActivity(), "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }
        FileWriter writer;
        try {
            final Calendar c = Calendar.getInstance();
            // timeFormat gives a compact stamp to the second for the file name; stringFormat gives
            // the readable readout time written into the file.
            SimpleDateFormat timeFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat stringFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            final String date;
            final File logFile;
            if (activeType == 0) {
                date = "Power consumption total-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("Power consumption"+" (Total uptime)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("Power consumption" + " total (kWh)");
                writer.append(";");
                writer.append("Total uptime (min)");
                writer.append("\n");
                // Row i pairs label i with the first value of series i, which relies on getView
                // adding exactly one label and one single-value series per device in the same
                // order.
                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");
                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");

                    // The label was made with Long.toString of the device id, so parsing it back
                    // finds the device again; a device no longer known, or one whose uptime is the
                    // Long.MAX_VALUE sentinel, gets a text asking for a readout instead of a
                    // number.
                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                    }
                    writer.append("\n");
                }
            }else if (activeType == 1) {
                date = "Power consumption since last startup-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("Power consumption"+" (Since last startup)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("Power consumption" + " total (kWh)");
                writer.append(";");
                writer.append("Time since startup (min)");
                writer.append("\n");
                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");
                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");
                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                    }
                    writer.append("\n");
                }
            } else if (activeType == 2){
                date = "Output percentage total-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("Output percentage"+" (Total uptime)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("Average output total (%)");
                writer.append(";");
                writer.append("Total uptime (min)");
                // The two separators leave an empty column between the time column and the bucket
                // columns, in the header and in every row.
                writer.append(";");
                writer.append(";");
                // Each label is written as a quoted formula, so the cell holds ="1-10", and a
                // spreadsheet keeps labels such as 1-10 or 0-100 as text rather than reading them
                // as dates or numbers.
                for(int j=0;j<l2.size();j++)
                    writer.append("\"=\"\""+l2.get(j)+"\"\"\""+";");

                writer.append("\n");
                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");
                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");

                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                    }
                    writer.append(";");
                    writer.append(";");
                    // Bucket column j of device row i is the value at index i of bucket series j,
                    // with a percent sign; s2 needs a series for each label in l2 and one value
                    // per device.
                    for(int j=0;j<l2.size();j++) {
                        writer.append(Long.toString(s2.get(j).values.get(i)) + "%" + ";");
                    }
                    writer.append("\n");
                }
            }  else if (activeType == 3) {
                date = "Output percentage startup-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("Output percentage"+" (Since startup)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("Average output total (%)");
                writer.append(";");
                writer.append("Time since last start (min)");
                writer.append(";");
                writer.append(";");
                for (int j = 0; j < l2.size(); j++)
                    writer.append("\"=\"\""+l2.get(j)+"\"\"\""+";");

                writer.append("\n");
                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");
                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");

                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                    }
                    writer.append(";");
                    writer.append(";");
                    for (int j = 0; j < l2.size(); j++) {
                        writer.append(Long.toString(s2.get(j).values.get(i)) + "%" + ";");
                    }
                    writer.append("\n");
                }
            } else if (activeType == 4){
                // Light buckets are written as percent of lifetime uptime, the same shares the
                // chart draws.
                date = "Light level total-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("Light level"+" (Total uptime)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("Average light total");
                writer.append(";");
                writer.append("Total uptime (min)");
                writer.append(";");
                writer.append(";");
                for(int j=0;j<l2.size();j++)
                    writer.append("\"=\"\""+l2.get(j)+"\"\"\""+";");

                writer.append("\n");
                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");
                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");

                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                    }
                    writer.append(";");
                    writer.append(";");
                    for(int j=0;j<l2.size();j++) {
                        writer.append(Long.toString(s2.get(j).values.get(i)) + "%" + ";");
                    }
                    writer.append("\n");
                }
            }  else if (activeType == 5) {
                date = "Light level startup-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("Light level"+" (Since last startup)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("Average light total");
                writer.append(";");
                writer.append("Time since last startup (min)");
                writer.append(";");
                writer.append(";");
                for (int j = 0; j < l2.size(); j++)
                    writer.append("\"=\"\""+l2.get(j)+"\"\"\""+";");

                writer.append("\n");
                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");
                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");

                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                    }
                    writer.append(";");
                    writer.append(";");
                    for (int j = 0; j < l2.size(); j++) {
                        writer.append(Long.toString(s2.get(j).values.get(i)) + "%" + ";");
                    }
                    writer.append("\n");
                }
            } else if (activeType == 6){
                // Indices 6 to 9 have file layouts, but getView builds no lists for them, so from
                // the graph row these files contain only the title, time and header lines.
                date = "Temperature total-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("Temperature"+" (Total uptime)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("Average temperature total (Celcius)");
                writer.append(";");
                writer.append("Total uptime (min)");
                writer.append(";");
                writer.append(";");
                for(int j=0;j<l2.size();j++)
                    writer.append("\"=\"\""+l2.get(j)+"\"\"\""+";");

                writer.append("\n");
                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");
                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");

                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                    }
                    writer.append(";");
                    writer.append(";");
                    for(int j=0;j<l2.size();j++) {
                        writer.append(Long.toString(s2.get(j).values.get(i)) + "%" + ";");
                    }
                    writer.append("\n");
                }
            }  else if (activeType == 7) {
                date = "Temperature startup-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("Temperature"+" (Since last startup)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("Average temperature since startup (Celcius)");
                writer.append(";");
                writer.append("Time since last startup (min)");
                writer.append(";");
                writer.append(";");
                for (int j = 0; j < l2.size(); j++)
                    writer.append("\"=\"\""+l2.get(j)+"\"\"\""+";");

                writer.append("\n");
                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");
                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");

                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                    }
                    writer.append(";");
                    writer.append(";");
                    for (int j = 0; j < l2.size(); j++) {
                        writer.append(Long.toString(s2.get(j).values.get(i)) + "%" + ";");
                    }
                    writer.append("\n");
                }
            } else if (activeType == 8) {
                date = "PIR detections total-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("PIR detections"+" (Total uptime)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("PIR detections total (x)");
                writer.append(";");
                writer.append("Total uptime (min)");
                writer.append("\n");
                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");

                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");

                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                    }
                    writer.append("\n");
                }
            }else if (activeType == 9) {
                date = "PIR detections startup-" + timeFormat.format(c.getTime()) + ".csv";
                logFile = new File(logDir, date);
                writer = new FileWriter(logFile);
                writer.append("PIR detections"+" (Since last startup)");
                writer.append("\n");
                writer.append("Time of readout: ");
                writer.append(";");
                writer.append(stringFormat.format(c.getTime()));
                writer.append("\n");
                writer.append("\n");
                writer.append("Device id");
                writer.append(";");
                writer.append("PIR detections since last startup (x)");
                writer.append(";");
                writer.append("Time since last startup (min)");
                writer.append("\n");

                for (int i = 0; i < l1.size(); i++) {
                    writer.append(l1.get(i));
                    writer.append(";");
                    writer.append(Long.toString(s1.get(i).values.get(0)));
                    writer.append(";");
                    DeviceView currentDevice = MainApplication.getDevice(Long.parseLong(l1.get(i)));
                    if (currentDevice == null) {
                        writer.append("Unknown. Please readout using app.");
                        writer.append("\n");
                    } else {
                        long val = currentDevice.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN);
                        if (val == Long.MAX_VALUE) {
                            writer.append("Unknown. Please readout using app.");
                        } else {
                            writer.append(Long.toString(val));
                        }
                        writer.append("\n");
                    }
                }
            } else {
                // An index above 9 opens no file and returns null, which both callers report as an
                // error.
                writer = null;
                logFile = null;
            }
            // Flush and close run only after every row is written; the returned file is what the
            // mail action attaches.
            if (writer != null) {
                writer.flush();
                writer.close();
            }
            return logFile;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.log("Cannot write to Logfile");
            return null;
        }

    }

    /**
     * Writes the overview figures from getView as one data row, followed by the ids of the devices
     * now in the network. The device list is rebuilt here, so the count and id list reflect the
     * network at click time, while the figures come from the last bind of the overview row.
     */
    private File writeOverviewCsv(final double totalkWh, double totalUptime, final long percentReductionKwh, final double kwhReduction, final double compareWatts, final long percentReductionVskW, final double vskWReduction) {

        ArrayList<DeviceView> deviceViewsListTemp = new ArrayList<>();
        for (Long id :  MainApplication.getDeviceIdsForNetwork(true)) {
            deviceViewsListTemp.add(MainApplication.getDevice(id));
        }
        File logDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDir = MainApplication.getBleStore().getFolder();
            if (!logDir.exists() && !logDir.mkdirs()) {
                logDir = null;
            }
        } else {
            logDir = null;
        }

        if (logDir == null) {
            Logger.log("Cannot create folder to save to");
            Toast.makeText(MainApplication.getMainActivity(), "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }
        try {
            final Calendar c = Calendar.getInstance();
            SimpleDateFormat timeFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            SimpleDateFormat stringFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            final String date = "Power consumption total overview-"+ timeFormat.format(c.getTime()) + ".csv";
            final File logFile = new File(logDir, date);
            FileWriter writer = new FileWriter(logFile);
            writer.append("Power consumption overview");
            writer.append("\n");
            writer.append("Number of devices: ");
            writer.append(";");
            writer.append(Integer.toString(deviceViewsListTemp.size()));
            writer.append("\n");
            writer.append("Time of readout: ");
            writer.append(";");
            writer.append(stringFormat.format(c.getTime()));
            writer.append("\n");
            writer.append("\n");

            writer.append("Combined Average Consumption (Watt)");
            writer.append(";");
            writer.append("Total Uptime (h)");
            writer.append(";");
            writer.append("Total power consumption (kWh)");
            writer.append(";");
            writer.append("Saved by dimming (%)");
            writer.append(";");
            writer.append("CO2 reduction by dimming (kg)");
            writer.append(";");
            writer.append("Money saved by dimming, 12 cent/kWh (euro)");
            writer.append(";");
            // compareWatts arrives as a double, so an input of 400 appears in the headers as
            // 400.0.
            writer.append("Saved vs " + Double.toString(compareWatts) + "W (%)");
            writer.append(";");
            writer.append("CO2 reduction vs " + Double.toString(compareWatts) + " W (kg)");
            writer.append(";");
            writer.append("Money saved vs " + Double.toString(compareWatts) + "W, 12 cent/kWh (euro)");
            writer.append(";");
            writer.append("\n");
            // Average watts are recomputed from the totals as on screen; the CO2 and money columns
            // apply the row's factors 0.689551 and 0.12 to both the dimming saving and the
            // comparison saving, truncated to whole numbers.
            writer.append(String.format("%.1f", (totalkWh / totalUptime * 1000d)));
            writer.append(";");
            writer.append(String.format("%.1f", totalUptime));
            writer.append(";");
            writer.append(String.format("%.1f", (totalkWh)));
            writer.append(";");
            writer.append(Long.toString(percentReductionKwh));
            writer.append(";");
            writer.append(Long.toString((long) (kwhReduction * 0.689551)));
            writer.append(";");
            writer.append(Long.toString((long) (kwhReduction * 0.12)));
            writer.append(";");
            writer.append(Long.toString(percentReductionVskW));
            writer.append(";");
            writer.append(Long.toString((long) (0.689551 * (vskWReduction))));
            writer.append(";");
            writer.append(Long.toString((long) ((vskWReduction) * 0.12)));
            writer.append(";");
            writer.append("\n");
            writer.append("\n");
            writer.append("List of devices: ");
            writer.append("\n");
            // Lists the id of every device in the current network, one per line.
            for (final DeviceView deviceView : deviceViewsListTemp) {
                writer.append(Long.toString(deviceView.getDeviceId()));
                writer.append("\n");

            }
            writer.flush();
            writer.close();
            return logFile;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.log("Cannot write to Logfile");
            return null;
        }

    }

    /**
     * Writes the overview file and reports the store folder on success or an error otherwise.
     */
    private void saveOverviewToDisk(final double totalkWh, double totalUptime, final long percentReductionKwh, final double kwhReduction, final int compareWatts, final long percentReductionVskW, final double vskWReduction,View v) {
        final File f =  writeOverviewCsv(totalkWh, totalUptime, percentReductionKwh, kwhReduction, compareWatts, percentReductionVskW, vskWReduction);
        Toast.makeText(MainApplication.getMainActivity(),f != null ? "Graph details written to " + MainApplication.getBleStore().getFolder() : "Error. Could not create file",Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the overview file and offers it to a mail app in the same way as the graph mail
     * action; a failed write only toasts.
     */
    private void emailOverviewCsv(final double totalkWh, double totalUptime, final long percentReductionKwh, final double kwhReduction, final int compareWatts, final long percentReductionVskW, final double vskWReduction,View v) {
        final File f =  writeOverviewCsv(totalkWh, totalUptime, percentReductionKwh, kwhReduction, compareWatts, percentReductionVskW, vskWReduction);
        if (f != null) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");
            intent.putExtra(Intent.EXTRA_TEXT, "Attached you will find an Excel-compatible .CSV file.");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(MainApplication.getAppContext(),  "com.obvetia.eosmanager.provider", f));
            try {
                MainApplication.getMainActivity().startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(MainApplication.getMainActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MainApplication.getMainActivity(),"Error. Could not create file",Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Shown when the overview's data is incomplete; the email variant below shows the same text.
     */
    private static void warnNoDataForDiskOverview(View v){
        Toast.makeText(MainApplication.getMainActivity(),"Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }

    private static void warnNoDataForEmailOverview(View v){
        Toast.makeText(MainApplication.getMainActivity(),"Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();
    }


    // Checks that every value needed for the given graph type has been read out.
    public boolean hasAllData(DeviceView deviceView, int selectedGraph) {
        // Each index's list is checked value by value and returns false at the first
        // Long.MAX_VALUE; an index with no list, 6 to 9 included, falls through to true. Index 0
        // needs lifetime uptime, the twelve lifetime output buckets, the three configured levels,
        // max power and the device's lifetime average.
        if (selectedGraph == 0) {
            if (deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL)== Long.MAX_VALUE) {
                return false;
            }
        }
        // Index 1 adds the time since startup and the since-startup average to the index 0 set.
        if (selectedGraph == 1) {
            if (deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL)== Long.MAX_VALUE) {
                return false;
            }
        }
        // Index 2 is the index 0 set plus the time since startup.
        if (selectedGraph == 2) {
            if (deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL)== Long.MAX_VALUE) {
                return false;
            }
        }
        // Index 3 adds the twelve since-startup output buckets to the index 2 set, but not the
        // since-startup average.
        if (selectedGraph == 3) {
            if (deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL)== Long.MAX_VALUE) {
                return false;
            }
        }

        // Index 4 adds the thirteen lifetime light buckets and the lifetime average light to the
        // index 2 set.
        if (selectedGraph == 4) {
            if (deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN) == Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL)== Long.MAX_VALUE) {
                return false;
            }
        }
        // Index 5 adds the thirteen since-startup light buckets and the since-startup average
        // light to the index 2 set.
        if (selectedGraph == 5) {
            if (deviceView.getParamValue(StatId.STAT_TOTAL_UP_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_TIME_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN) == Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W)== Long.MAX_VALUE) {
                return false;
            }
            if (deviceView.getParamValue(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL)== Long.MAX_VALUE) {
                return false;
            }
        }
        // Reached when the index's list held no sentinel, or when the index has no list at all.
        return true;
    }
}

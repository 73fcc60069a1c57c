/*
 * Drives a list holding a single header row titled Overview, built on SettingsListAdapter. On each
 * getView call it rebuilds the device list from the ids returned by
 * MainApplication.getDeviceIdsForNetwork(true). It compares that list with the one kept from the
 * previous call and calls clearValues when they differ. Loading, fetching, uploading and set
 * counting do nothing here: isLoading returns false and getSetCount returns 0. Download events
 * reach the inherited listener field through the listener2 callback.
 */
package app.outputs;

import app.data.DownloadManager;

import app.device.DeviceView;
import app.device.UserLevel;

import app.device.config3.OutputViewKey;

import app.ui3.SettingsListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

public class OverviewAdapter extends SettingsListAdapter {
    private final EosManagerMainActivity activity;
    /**
     * rowTypes and viewTypes each hold one element, so getCount and getViewTypeCount both return 1
     * and the list shows exactly one row. The two arrays must grow together, because
     * getItemViewType returns the position itself and must stay below the view type count.
     */
    private final RowType[] rowTypes = new RowType[] {RowType.HEADER_ITEM};
    private final OutputViewKey[] viewTypes = new OutputViewKey[] {null};
    private ArrayList<DeviceView> items = new ArrayList<>();

    private enum RowType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM
    }

    int offset = 0;

    public OverviewAdapter() {
        UserLevel currentUserLevel = MainApplication.getUserStore().level;
        UserLevel registeredUserLevel = UserLevel.NOT_REGISTERED;

        activity = MainApplication.getEosManagerActivity();
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position works only while each row has its own view type. With one row,
        // the only type returned is 0.
        return position;
    }

    @Override
    public int getCount() {
        return rowTypes.length;
    }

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
        return viewTypes.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArrayList<DeviceView> newItems = new ArrayList<>();
        for (Long id : MainApplication.getDeviceIdsForNetwork(true)) {
            newItems.add(MainApplication.getDevice(id));
        }
        // ArrayList.equals compares the lists element by element in order. A change in either the
        // membership or the order of devices triggers clearValues, and the null test covers an
        // unset items list.
        if (items==null || !items.equals(newItems)) {
            clearValues();
        }
        items = newItems;

        View v = convertView;
        switch (rowTypes[position]) {
            case HEADER_ITEM:
                if (v == null) {
                    // The header text is set only when a new view is inflated; a recycled
                    // convertView keeps the text it already has. With a single row, position is 0,
                    // so the chosen title is Overview.
                    v = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                    ((TextView)v.findViewById(R.id.lv_item_header)).setText(
                            position==2 ? "Graphs" : position==0 ? "Overview" : "");
                }
                break;
        }
        return v;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void fetchData(boolean purgeData) {
    }

    @Override
    public void clearValues() {
    }

    @Override
    public void upload() {

    }

    @Override
    public int getSetCount() {
        return 0;
    }

    /**
     * Relays download progress to the SettingsListener only when one is set. A stop is
     * reported as onLoadFailed, and per-device failures go to onSelectionChanged with the failed
     * device ids.
     */
    private final DownloadManager.Callback listener2 = new DownloadManager.Callback() {
        // Attempt counts and per-device request counts are ignored. Only start, finish, stop and
        // failure events are passed on.
        @Override
        public void onAttempt(int attempt) {
        }

        @Override
        public void onRequestsSent(DeviceView device, int requestCount) {
        }

        @Override
        public void onStarted() {
            if (listener!=null) {
                SettingsListener l = listener;
                l.onLoadStarted();
            }
        }

        @Override
        public void onAllDone() {
            if (listener!=null) {
                SettingsListener l = listener;
                l.onLoadFinished();
            }
        }

        @Override
        public void onStopped() {
            if (listener!=null) {
                SettingsListener l = listener;
                l.onLoadFailed();
            }
        }

        @Override
        public void onFailed(ArrayList<Long> failedDevices) {
            if (listener!=null) {
                SettingsListener l = listener;
                l.onSelectionChanged(failedDevices);
            }
        }
    };
}

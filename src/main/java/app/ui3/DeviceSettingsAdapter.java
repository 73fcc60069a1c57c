/*
 * Shows an ItemInfo array as a ListView settings list for the selected devices. It reads through
 * the tag store and writes edits through the log store. Each item owns one slot in a parallel
 * values array, where Long.MAX_VALUE means no pending edit. Editable row holders get the array and
 * their index, and upload sends only the slots that hold another value. getView maps a position to
 * an item by skipping NO_VIEW_ITEM entries, clears pending values when the selection changes, and
 * picks the layout and holder from the item type.
 */
package app.ui3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.access.DeviceConfigLists;
import app.chart.ItemInfo;
import app.chart.ItemType;
import app.data.DeviceUploader;
import app.data.DownloadManager;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import log.Logger;

public class DeviceSettingsAdapter extends SettingsListAdapter {
    /**
     * Row definitions in display order. There must be no null slot, since getCount returns 0 when
     * it finds one.
     */
    private final ItemInfo[] items;
    /**
     * Pending value for each item, with the same length and indices as items. Long.MAX_VALUE marks
     * an untouched slot, so that value itself is never uploaded.
     */
    private final long[] values;
    /**
     * The device selection the current values belong to. getView replaces it with the app's
     * selection and clears the values whenever the two differ.
     */
    private ArrayList<DeviceView> devices = new ArrayList<>();
    public DeviceSettingsAdapter(ItemInfo[] items) {
        this.items = items;
        // Sized from items, so index i in both arrays refers to the same setting.
        this.values = new long[items.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = Long.MAX_VALUE;
        }
    }

    /**
     * Forwards DownloadManager events to the SettingsListener. Each handler does nothing while no
     * listener is set.
     */
    private final DownloadManager.Callback readListener = new DownloadManager.Callback() {
        @Override
        public void onAttempt(int attempt) {
            // Default: do nothing
        }
        @Override
        public void onRequestsSent(DeviceView device, int itemCount) {}
        @Override
        public void onStarted() {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
        @Override
        public void onStopped() {
            if (listener != null) {
                listener.onLoadFinished();
            }
        }
        @Override
        public void onFailed(ArrayList<Long> deviceIds) {
            if (listener != null) {
                listener.onSelectionChanged(deviceIds);
            }
        }
        @Override
        public void onAllDone() {
            if (listener != null) {
                listener.onLoadStarted();
            }
        }
    };

    private final DeviceUploader.UploadCallback uploadListener = new DeviceUploader.UploadCallback(){
        @Override
        public void onRejected() {
        }
        @Override
        public void onDeviceProgress(DeviceView device, int success, int total) {
        }
        @Override
        public void onUploadFailedIds(ArrayList<Long> failedIds) {
            // Pending values are left in place here, so the failed edits stay pending and
            // getSetCount still counts them.
            DeviceSettingsAdapter.this.notifyDataSetChanged();

            // Joins the ids with commas and no trailing separator: ids 3 and 7 give "3,7".
            String ids = "";
            for (Long id : failedIds) {
                if (!ids.equals("")) {ids += ",";}
                ids += id;
            }
            if (listener != null) {
                listener.onItemCountChanged(getSetCount());
            }
            Toast.makeText(MainApplication.getEosManagerActivity(), "Upload to the following device(s) failed: " + ids, Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onUploadComplete(ArrayList<DeviceView> succeededDevices) {
            // All pending edits are dropped after success, so the count is reported as 0 without
            // recounting.
            Arrays.fill(values, Long.MAX_VALUE);
            DeviceSettingsAdapter.this.notifyDataSetChanged();
            if (listener != null) {
                listener.onItemCountChanged(0);
            }
        }
    };

    @Override
    public void fetchData(boolean uploadedSettings) {
        // Users below OBSERVER in enum order get a toast, and no request is made.
        if (MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "No permission to get data", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<DeviceParam> reqItems = new ArrayList<>();
        // Only items with a non-null group are requested; the rest are left out of the read.
        for (ItemInfo item : items) {
            if (item.getGroup() != null) {
                reqItems.add(item.getItem());
            }
        }

        // Reads for the devices list, which is the selection last seen by getView. Results come
        // back through readListener.
        MainApplication.getTagStore().start(devices, reqItems, readListener, uploadedSettings);
    }

    @Override
    public void clearValues() {
        // Resets every slot to the sentinel, redraws the rows and reports zero pending edits.
        for (int i = 0; i < values.length; i++) {
            values[i] = Long.MAX_VALUE;
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemCountChanged(0);
        }
    }
    @Override
    public void upload() {
        // Once set, error stays true after the loop breaks. One out-of-range value therefore
        // blocks the whole upload, not just its own item.
        boolean error = false;

        ArrayList<DeviceParam> params = new ArrayList<>();
        ArrayList<Long> filteredValues = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            // Null slots and untouched values are skipped, so only edited items are sent.
            if (items[i] == null || values[i] == Long.MAX_VALUE) {
                continue;
            }
            // getValue n caps the value at 2^(8n)−1, that is 255, 65535, 16777215 and 4294967295
            // for n from 1 to 4. For example, n = 2 with a value of 70000 fails. Other values of n
            // get no range check.
            if (items[i].getValue() == 1 && values[i] > 255) {
                error = true;
            }
            if (items[i].getValue() == 2 && values[i] > 65535) {
                error = true;
            }
            if (items[i].getValue() == 3 && values[i] > 16777215) {
                error = true;
            }
            if (items[i].getValue() == 4 && values[i] > 4294967295L) {
                error = true;
            }
            // Shows one dialog that names the first item over its limit, then stops scanning.
            if (error) {
                new AlertDialog.Builder(MainApplication.getEosManagerActivity())
                        .setTitle("Cannot upload")
                        .setMessage("Value for item \"" + items[i].getTitle() + "\" is too high. Please reduce before upload.")
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissDialog(dialog, which))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                break;
            }
            Logger.debug(Integer.toString(items[i].getCount()));
            // params and filteredValues grow together, so entry k of one matches entry k of the
            // other when both reach the uploader.
            params.add(items[i].getItem());
            filteredValues.add(values[i]);
        }
        if (!error) {
            // Uploads to the devices list held since the last getView. Results come back through
            // uploadListener.
            MainApplication.getLogStore().startUploading(devices, params, filteredValues, uploadListener);
        }
    }
    /**
     * Click handler for the dialog's OK button. An AlertDialog button closes the dialog by itself,
     * so nothing else is done here.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
    }
    
    @Override
    public int getSetCount() {
        // Counts the slots that hold a pending value: for values {MAX_VALUE, 5, MAX_VALUE, 0} it
        // returns 2.
        int counter = 0;
        for (long value : values) {
            if (value != Long.MAX_VALUE) {
                counter++;
            }
        }
        return counter;
    }

    @Override
    public boolean isLoading() {
        // Always reports not loading, whatever state the download is in.
        return false;
    }

    @Override
    public int getCount() {
        // Counts visible rows, since NO_VIEW_ITEM entries take no position. Any null slot makes
        // the whole list report 0 rows.
        int count = 0;

        for (int i=0; i < items.length; i++) {
            if (items[i] == null) {
                Logger.error("Wrong init with i: " + i);
                return 0;
            }
            if (items[i].getType() != ItemType.NO_VIEW_ITEM) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Position doubles as the item's identity; getView looks the data up in items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Gives each visible row its own view type, to match getItemViewType returning the
        // position. A recycled convertView therefore always comes from the same position, and the
        // holder cast in getView matches its layout.
        int typeCount = 0;
        for (ItemInfo item : items) {
            if (item.getType() != ItemType.NO_VIEW_ITEM) {
                typeCount++;
            }
        }
        return typeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Ranges from 0 to getCount()−1, which stays below getViewTypeCount because both count the
        // same visible items.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row accepts input. Editing is governed by the editableUser flag passed to each
        // holder.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayList.equals compares elements in order. The same devices in the same order keep
        // pending values; any other change clears them before rows are drawn.
        ArrayList<DeviceView> currentSelection = MainApplication.getSelectedDevices();
        if (devices == null || !devices.equals(currentSelection)) {
            clearValues();
        }

        // Stored so fetchData and upload act on the devices the rows were drawn for.
        devices = currentSelection;

        View row;
        // i walks the array and j counts the visible entries passed. The loop stops at the first
        // visible item whose visible index equals position; in DeviceStatusItems, position 4
        // passes hidden indices 4 to 7 and lands on index 8.
        int i = 0;
        int j = 0;
        while (i < items.length) {
            if (items[i].getType() != ItemType.NO_VIEW_ITEM && position == j) {
                break;
            }
            if (items[i].getType() != ItemType.NO_VIEW_ITEM) {
                j++;
            }
            i++;
        }
        // If very wrong number in position
        if (i >= items.length) {
            Logger.error("No item view found");
            return convertView;
        }
        boolean editableUser = true;
        // Editing needs the user's level ordinal to be at least the ordinal of the item's
        // getBrand.
        if (MainApplication.getUserStore().level.ordinal() < items[i].getBrand().ordinal()) {
            editableUser = false;
        }

        boolean supported = true;
        // One selected device that lacks the parameter makes the row unsupported and read-only.
        // With no selection, both flags stay true.
        for (DeviceView device : currentSelection) {
            if (!DeviceConfigLists.isParamSupported(device, items[i].getItem())) {
                editableUser = false;
                supported = false;
                break;
            }
        }

        // Each case inflates its layout only when there is no convertView and stores the holder in
        // the row's tag. It then rebinds that holder to the current selection and values, and
        // recycled rows reuse the holder from the tag.
        switch (items[i].getType()) {
            case BOOLEAN_ITEM -> {
                // Value can be changed
                if (convertView == null) {
                    row = MainApplication.getEosManagerActivity()
                            .getLayoutInflater()
                            .inflate(R.layout.listview_item_switch, parent, false);
                    row.setTag(new SettingItemHolder(row, items[i].getItem(), items[i].getMax(), items[i].getTitle(), values, i, editableUser, supported, this));
                } else {
                    row = convertView;
                }
                ((SettingItemHolder) row.getTag()).bindState(currentSelection, values, i, editableUser, supported);
            }

            case NP_PERC_ONLY, NP_PROMILLE, NP_PERC_WITH_W_EXACT, NP_PERC_WITH_W_DIM,
                 NP_LUX_ADC, NP_LUX_NOADC, NP_TEMP_ADC, NP_SIGNED_TEMP, NP_SPEED_DS,
                 NP_AMOUNT0_20, NP_AMOUNT0_100, NP_AMOUNT0_500,
                 NP_AMOUNT0_1000, NP_NETWORKID, NP_TIMEHOUR, NP_TIMEMS, NP_TIME10MS, NP_TIME100MS,
                 NP_KELVIN, NP_DIGITNET_CHAR -> {

                // Value can changed
                if (convertView == null) {
                    row = MainApplication.getEosManagerActivity()
                            .getLayoutInflater()
                            .inflate(R.layout.listview_item_np, parent, false);
                    row.setTag(new ValueRow(row, items[i].getType(), items[i].getItem(), items[i].getMax(), items[i].getTitle(), values, i, editableUser, supported, this));
                } else {
                    row = convertView;
                }
                ((ValueRow) row.getTag()).updateRow(currentSelection, values, i, editableUser, supported);
            }
            case TIME_SEC, TIME_MIN -> {
                // Value can be changed
                if (convertView == null) {
                    row = MainApplication.getEosManagerActivity()
                            .getLayoutInflater()
                            .inflate(R.layout.listview_item_time, parent, false);
                    row.setTag(new TimeItemViewHolder(row, items[i].getType(), items[i].getItem(), items[i].getMax(), items[i].getTitle(), values, i, editableUser, supported, this));
                } else {
                    row = convertView;
                }
                ((TimeItemViewHolder)row.getTag()).bindValues(currentSelection, values, i, editableUser, supported);
            }
            case CP_RGB -> {
                // Value can be changed
                if (convertView == null) {
                    row = MainApplication.getEosManagerActivity()
                            .getLayoutInflater()
                            .inflate(R.layout.listview_item_color, parent, false);
                    row.setTag(new ColorItemHolder(row, items[i].getType(), items[i].getItem(), items[i].getMax(), items[i].getTitle(), values, i, editableUser, supported, this));
                } else {
                    row = convertView;
                }
                ((ColorItemHolder) row.getTag()).bindValues(currentSelection, values, i, editableUser, supported);
            }
            case CURR_NORMAL, CURR_TIME_MIN, CURR_TIME_SEC, CURR_ADCTEMP, CURR_LUX, CURR_SIGNED_TEMP, CURR_UTC_UNIX_TIME, STAT_NORMAL, STAT_TIME_MIN, STAT_LUX,
                    STAT_ADCTEMP, STAT_SIGNED_TEMP, INFO_NORMAL, INFO_DEVICETYPE, INFO_OPTICTYPE, INFO_COLORTEMP,
                    INFO_LEDTYPE, INFO_PRODUCTION_DATE, INFO_VERSION_APP, INFO_VERSION_BL, INFO_VERSION_SD,
                    INFO_VERSION_PLB, INFO_VERSION_DALI, INFO_SYMMETRY, INFO_PIRTYPE, INFO_ANTENNATYPE,
                    IP_ADDRESS, INFO_MAC_ADDRESS, INFO_VERSION_EOS_CONNECTED_BRIDGE -> {

                // Value cannot be changed
                if (convertView == null) {
                    row = MainApplication.getEosManagerActivity()
                            .getLayoutInflater()
                            .inflate(R.layout.listview_item, parent, false);
                    // Read-only rows are not handed the values array or an index.
                    row.setTag(new InfoItemHolder(row, items[i].getType(), items[i].getItem(), items[i].getTitle(), items[i].getSubtitle(), editableUser, this));
                } else {
                    row = convertView;
                }
                ((InfoItemHolder) row.getTag()).showSelection(currentSelection, editableUser);
            }
            case HEADER_ITEM -> {
                // Value should not be set
                if (convertView == null) {
                    row = MainApplication.getEosManagerActivity()
                            .getLayoutInflater()
                            .inflate(R.layout.listview_header, parent, false);
                    ((TextView)row.findViewById(R.id.lv_item_header)).setText(items[i].getTitle());
                } else {
                    row = convertView;
                }
            }
            case NO_VIEW_ITEM -> {
                // Don't display anything here
                row = convertView;
            }
            case BITS_SENSORTYPES, BITS_NETWORKS, BITS_GROUPS -> {
                // Value can be changed
                if (convertView == null) {
                    row = MainApplication.getEosManagerActivity()
                            .getLayoutInflater()
                            .inflate(R.layout.listview_item_empty, parent, false);
                    // Unlike the other editable holders, this one also takes the selection when it
                    // is built.
                    row.setTag(new BitRowView(row, currentSelection, items[i].getType(), items[i].getItem(), items[i].getMax(), items[i].getTitle(), values, i, editableUser, supported, this));
                } else {
                    row = convertView;
                }
                ((BitRowView)row.getTag()).updateRow(currentSelection, values, i, editableUser, supported);
            }
            case DYNADIM_CONFIG -> {
                if (convertView == null) {
                    row = MainApplication.getEosManagerActivity()
                            .getLayoutInflater()
                            .inflate(R.layout.listview_item_empty, parent, false);
                    row.setTag(new DynadimConfigViewHolder(row, currentSelection, editableUser, this));
                } else {
                    row = convertView;
                }
                DynadimConfigViewHolder holder = (DynadimConfigViewHolder) row.getTag();
            }
            default -> {
                // Logs the unhandled type and hands back convertView unchanged.
                Logger.error("Wrong case in switch");
                row = convertView;
            }
        }
        return row;
    }

}

/*
 * Binds one row of a settings list to a single on/off device parameter and records the user's
 * wanted value in one slot of a shared long array. The constructor wires the listeners and gives
 * the row a neutral look. bindState then counts how many selected devices report on, off or
 * unknown, and chooses the row colour and whether a toggle or a config icon is shown.
 * Long.MAX_VALUE marks an unknown device value, and in the wanted array it marks a slot with no
 * pending change. The toggle and the on/off dialog write 0 or 1 into that slot and pass the
 * adapter's set count to its listener.
 */
package app.ui3;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.data.DownloadManager;
import app.ui.EosControlFragment;
import log.Logger;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

public class SettingItemHolder {

    /**
     * The parameter read from every device in the status views and the only parameter fetched by
     * the long-press download.
     */
    private final DeviceParam setting;
    private final SettingsListAdapter adapter;

    private final RelativeLayout itemLayout;
    private final Switch toggle;
    private final ImageView configImage;
    private final TextView subtext;

    /**
     * All listeners capture the caller's array and index, so every later change is written
     * straight into that array. The row stays in its neutral state until bindState runs.
     */
    public SettingItemHolder(
            View view,
            DeviceParam setting,
            int position,
            String settingName,
            long[] wantedValuesOfDevice,
            int wantedValuePos,
            boolean isSupported,
            boolean isDifferent,
            SettingsListAdapter adapter
    ) {
        this.setting = setting;
        this.adapter = adapter;

        TextView header = view.findViewById(R.id.lv_item_header);
        subtext = view.findViewById(R.id.lv_item_subtext);
        itemLayout = view.findViewById(R.id.item_layout);
        RelativeLayout leftParts = view.findViewById(R.id.left_part_item);
        RelativeLayout rightParts = view.findViewById(R.id.right_part_item);
        toggle = view.findViewById(R.id.item_switch);
        configImage = view.findViewById(R.id.config_image);

        header.setText(settingName);

        // A short press on the left part shows per-device status, and a long press starts a
        // download.
        leftParts.setOnClickListener(v -> showStatus(settingName, v));
        leftParts.setOnLongClickListener(this::downloadForAll);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                onToggleChanged(wantedValuesOfDevice, wantedValuePos, buttonView, isChecked));

        rightParts.setOnClickListener(v ->
                onConfigClick(isSupported, settingName, wantedValuesOfDevice, wantedValuePos, v));

        // Neutral defaults: unchecked toggle, hidden config icon, and controls enabled only by
        // isSupported. bindState widens enabling to the BEVER user level.
        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        subtext.setText(R.string.missing_values);
        toggle.setVisibility(View.VISIBLE);
        toggle.setChecked(false);
        configImage.setImageResource(R.drawable.settings_icon);
        configImage.setVisibility(View.INVISIBLE);
        toggle.setEnabled(isSupported);
        configImage.setEnabled(isSupported);
    }


    /**
     * Shows the current value of this setting for every device of the network.
     *
     * @param settingName         Name of the setting
     * @param parent the clicked view
     */
    private void showStatus(String settingName, View parent) {
        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(false)) {

            DeviceView device = MainApplication.getDevice(deviceId);
            long oldValue = device.getParamValue(setting);

            // Any known value other than 1 is shown as off. Long.MAX_VALUE is caught first and
            // shown as n/a.
            boolean oldStatus = oldValue == 1;
            device.setInfoText(settingName + ":");

            if (oldValue == Long.MAX_VALUE) {
                device.setSelectedText("n/a");
                device.setStatusText("n/a");
            } else {
                int resId = oldStatus ? R.string.on : R.string.off;
                device.setSelectedText(MainApplication.getActiveContext().getString(resId));
                device.setStatusText(MainApplication.getActiveContext().getString(resId));
            }
        }
        // Listeners are refreshed once, after every device's texts are set. The main fragment's
        // panel is then collapsed if that fragment is found by its tag.
        MainApplication.notifyListenersRefresh();

        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity()
                .getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }
    }

    /**
     * Returns true so the long press is consumed and the short-click status view does not also
     * fire.
     */
    private boolean downloadForAll(View view) {

        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<Long> ids = MainApplication.getDeviceIdsForNetwork(true);
        for (Long id : ids) {
            DeviceView deviceView = MainApplication.getDevice(id);
            devices.add(deviceView);
        }

        // The list holds only this row's parameter, so just this one item is downloaded for each
        // device.
        ArrayList<DeviceParam> paramsForAll = new ArrayList<>();
        paramsForAll.add(setting);

        DownloadManager.Callback downloadCallback = new DownloadManager.Callback() {
            @Override
            public void onAttempt(int attempt) {

            }

            @Override
            public void onRequestsSent(DeviceView deviceView, int deviceNo) {

            }

            @Override
            public void onAllDone() {
                // Only start, completion and failure give feedback. The other callbacks are left
                // empty.
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_completed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(ArrayList<Long> failedParams) {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStarted() {
                Toast.makeText(MainApplication.getEosManagerActivity(), "Downloading this single item for all selected devices.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStopped() {

            }
        };

        MainApplication.getTagStore().start(devices, paramsForAll, downloadCallback, false);

        return true;
    }

    private void onToggleChanged(long[] wantedValuesOfDevice, int wantedValuePos, CompoundButton buttonView, boolean isChecked) {

        // A tag is set while the switch is changed from code, not by the user
        if (buttonView.getTag() != null) {
            return;
        }

        if (isChecked) {
            wantedValuesOfDevice[wantedValuePos] = 1;
        } else {
            wantedValuesOfDevice[wantedValuePos] = 0;
        }
        // The row is marked as changed right away. Dialog choices instead rely on the adapter
        // redraw.
        itemLayout.setBackgroundResource(R.color.RowChangedItem);

        // The listener is optional here, so the count is only reported when one is attached.
        if (adapter.listener != null) adapter.listener.onItemCountChanged(adapter.getSetCount());
    }

    private void onConfigClick(boolean isSupported, String settingName, long[] wantedValues, int wantedValuePos, View view) {
        // Unsupported settings may still be changed by users at the BEVER level. Everyone else
        // gets a permission toast.
        if (!isSupported && MainApplication.getUserStore().level != UserLevel.BEVER) {
            Toast.makeText(MainApplication.getEosManagerActivity(), R.string.not_enough_perm, Toast.LENGTH_SHORT).show();
            return;
        }

        // The right part always receives clicks, even when the icon is hidden, so the dialog opens
        // only while the icon is visible. That is the mixed or unknown state set by bindState.
        if (configImage.getVisibility() == View.VISIBLE) {
            showChoiceDialog(settingName, wantedValues, wantedValuePos, adapter);
        }
    }

    /**
     * Show a dialog for on, off, and cancel option.
     *
     * @param settingName  Name of the setting
     * @param wantedValues Array of all wanted values
     * @param pos          position of the value inside the wantedValues array
     */
    public void showChoiceDialog(String settingName, long[] wantedValues, int pos, SettingsListAdapter adapter) {
        // The neutral button only closes the dialog. Off and on write 0 or 1 into the given slot.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
        builder.setTitle(settingName);
        builder.setNeutralButton(R.string.cancel, SettingItemHolder::onCancel);
        builder.setNegativeButton(R.string.off, (dialog, which) -> applyOff(wantedValues, pos, dialog, which));
        builder.setPositiveButton(R.string.on, (dialog, which) -> applyOn(wantedValues, pos, dialog, which));
        builder.show();
    }

    private static void onCancel(DialogInterface dialog, int which) {
        // Nothing to do, the dialog closes itself.
    }

    private void applyOff(long[] wantedValues, int pos, DialogInterface dialog, int which) {
        wantedValues[pos] = 0;
        if (adapter.listener != null) adapter.listener.onItemCountChanged(adapter.getSetCount());
        // Asking the adapter to redraw lets bindState recolour the row from the new wanted value.
        adapter.notifyDataSetChanged();
    }

    private void applyOn(long[] wantedValues, int pos, DialogInterface dialog, int which) {
        wantedValues[pos] = 1;
        if (adapter.listener != null) adapter.listener.onItemCountChanged(adapter.getSetCount());
        adapter.notifyDataSetChanged();
    }

    public void bindState(
            ArrayList<DeviceView> pickedDevices,
            long[] wantedValues,
            int wantedValuePos,
            boolean isSupported,
            boolean isDifferent
    ) {

        // With no devices selected, both controls are hidden and the wanted value is left
        // untouched.
        if (pickedDevices.isEmpty()) {
            subtext.setText(R.string.no_selected);
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            toggle.setVisibility(View.INVISIBLE);
            configImage.setVisibility(View.INVISIBLE);
        } else {
            String statusText = "";
            int status1 = 0, status0 = 0, unknown = 0;

            // Each device falls into one bucket. For example, values 1, 0 and Long.MAX_VALUE give
            // status1=1, status0=1 and unknown=1.
            for (DeviceView device : pickedDevices) {
                long value = device.getParamValue(setting);
                if (value == Long.MAX_VALUE) {
                    unknown++;
                } else if (value == 1) {
                    status1++;
                } else {
                    status0++;
                }
            }

            // Parts are joined with ", " only after an earlier part exists. For example,
            // status1=2, status0=0 and unknown=1 give "2 x " plus the on string, then ", 1 " plus
            // the unknown string.
            if (status1 > 0) {
                statusText = status1 + " x " + MainApplication.getActiveContext().getString(R.string.on);
            }
            if (status0 > 0) {
                if (status1 > 0) {
                    statusText += ", ";
                }
                statusText += status0 + " x " + MainApplication.getActiveContext().getString(R.string.off);
            }
            if (unknown > 0) {
                if (status1 > 0 || status0 > 0) {
                    statusText += ", ";
                }
                statusText += unknown + " " + MainApplication.getActiveContext().getString(R.string.unknown);
            }
            subtext.setText(statusText);

            // A pending value that every device already has is cleared back to Long.MAX_VALUE. For
            // example, wanted 1 with all devices at 1 and none unknown becomes no change, and the
            // new set count is reported.
            if (wantedValues[wantedValuePos] != Long.MAX_VALUE) {
                if ((status0 == 0 && unknown == 0 && wantedValues[wantedValuePos] == 1)
                        || (status1 == 0 && unknown == 0 && wantedValues[wantedValuePos] == 0)) {
                    wantedValues[wantedValuePos] = Long.MAX_VALUE;
                    adapter.listener.onItemCountChanged(adapter.getSetCount());
                }
            }

            if (wantedValues[wantedValuePos] != Long.MAX_VALUE) {
                itemLayout.setBackgroundResource(R.color.RowChangedItem);
                configImage.setVisibility(View.INVISIBLE);
                toggle.setVisibility(View.VISIBLE);

                // Only 0 and 1 are valid pending values. Any other value is logged and returns
                // early, which skips the enabling and isDifferent steps below.
                if (wantedValues[wantedValuePos] < 0 || wantedValues[wantedValuePos] > 1) {
                    Logger.error("0: Wrong value for wantedValues while upload needed, wantedValuePos: " + wantedValues[wantedValuePos]);
                    return;
                } else {
                    // The tag makes onToggleChanged ignore this change made from code. Clearing it
                    // afterwards lets later user taps through.
                    toggle.setTag(Boolean.TRUE);
                    toggle.setChecked(wantedValues[wantedValuePos] == 1);
                    toggle.setTag(null);
                }
            } else {
                // With nothing pending, the row is grey if any device is unknown and neutral blue
                // otherwise.
                itemLayout.setBackgroundResource(unknown > 0 ? R.color.LightGrey : R.color.BeverBlue_20);

                // When all devices agree, the toggle shows their shared state without a tag-free
                // change, so no wanted value is written.
                if (status1 > 0 && status0 == 0 && unknown == 0) {
                    toggle.setVisibility(View.VISIBLE);
                    toggle.setTag(Boolean.TRUE);
                    toggle.setChecked(true);
                    toggle.setTag(null);
                    configImage.setVisibility(View.INVISIBLE);
                } else if (status1 == 0 && status0 > 0 && unknown == 0) {
                    toggle.setVisibility(View.VISIBLE);
                    toggle.setTag(Boolean.TRUE);
                    toggle.setChecked(false);
                    toggle.setTag(null);
                    configImage.setVisibility(View.INVISIBLE);
                } else {
                    // Mixed or unknown states hide the toggle and show the config icon, which
                    // opens the on/off dialog.
                    toggle.setVisibility(View.INVISIBLE);
                    configImage.setVisibility(View.VISIBLE);
                }
            }

            // Unlike the constructor, the controls are also enabled at the BEVER user level when
            // the setting is unsupported.
            if (isSupported || MainApplication.getUserStore().level.equals(UserLevel.BEVER)) {
                toggle.setEnabled(true);
                configImage.setEnabled(true);
            } else {
                toggle.setEnabled(false);
                configImage.setEnabled(false);
            }

            // When isDifferent is false, the subtle red background overrides any colour chosen
            // above.
            if (!isDifferent) {
                itemLayout.setBackgroundResource(R.color.RedSubtle);
            }
        }
    }
}

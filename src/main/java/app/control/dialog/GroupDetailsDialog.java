/*
 * Shows the devices of one group and lets the user download their sensor-sharing configuration
 * values, either for the whole group or only for the selected devices. Pressing Get Data opens a
 * progress dialog and calls downloadConfigs at index 0. Each device that needs values is sent to
 * the tag store, and its callback starts the next index whether the device succeeded or failed.
 * When the index passes the end of the list, the progress dialog is dismissed.
 * updateButtonVisibility checks the same per-model value sets for the Long.MAX_VALUE marker to
 * choose between the button and the all-data text. onStop halts both stores, and onStart restarts
 * a run whose progress is still showing.
 */
package app.control.dialog;

import app.device.DeviceParam;
import app.device.DeviceView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

import device.type.DeviceModel;

import app.data.DownloadManager;

import app.eos2.ConfigParam;
import app.eos.params.EosConfParam;
import app.settings2.AmbienteConfigKey;
import app.eos.fields.ObreRenKey;
import app.eos.fields.EosInfo;

/**
 * Built through newInstance so the group id travels in the fragment arguments; onCreateDialog
 * reads it back and creates the views that every other method uses.
 */
public class GroupDetailsDialog extends DialogFragment {

    /**
     * Taken from MainApplication in onCreateDialog and used as the context for toasts and the
     * progress dialog; updateButtonVisibility does nothing while it is null.
     */
    private EosManagerMainActivity activity;
    private GroupSharingAdapter adapter;
    private Button getDataButton;
    /**
     * False means every device of the group is listed and downloaded; true limits both to devices
     * whose isSelected() is true. Only the checkbox listener changes it.
     */
    private boolean onlySelected = false;
    private TextView downloadText;
    /**
     * Read from the "groupid" argument in onCreateDialog and used as the key into the
     * group-to-devices map in both list-building methods.
     */
    private int groupId;
    /**
     * Null until the first Get Data click and kept afterwards, so onStart can tell from
     * isShowing() whether a run was still in progress.
     */
    private ProgressDialog progressDialog;

    /**
     * Handles one index of a sequential chain, and the next index starts only after this one
     * finishes, fails or is skipped. The device list is rebuilt on every call from the current
     * selection and onlySelected, so startId indexes the list as it stands at that moment.
     */
    private void downloadConfigs(int startId) {

        final ArrayList<Long> allSubDevices = MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).get(groupId);
        final ArrayList<Long> selectedSubDevices = new ArrayList<>();
        for (long nodeId : allSubDevices) {
            final DeviceView sub = MainApplication.getDevice(nodeId);
            if (sub.isSelected()) {
                selectedSubDevices.add(nodeId);
            }
        }
        final ArrayList<Long> subDevices = onlySelected ? selectedSubDevices : allSubDevices;

        // End of chain, which an empty list reaches on the first call: the bar is set to 100, the
        // progress dialog closes, and the list and button are refreshed from the values now
        // stored.
        if (startId >= subDevices.size()) {
            if (progressDialog != null) {
                progressDialog.setProgress(100);
                progressDialog.dismiss();
            }
            adapter.notifyDataSetChanged();
            updateButtonVisibility();
            return;
        }

        if (progressDialog != null) {
            // Percent done before this device: with 8 devices, startId 2 gives 2 / 8 * 100 = 25.
            // The double casts keep integer division from making every step 0.
            progressDialog.setProgress((int) (((double) startId / (double) subDevices.size()) * 100.0));
        }

        final DeviceView device = MainApplication.getDevice(subDevices.get(startId));

        // Demo models send no request; the next index is handled by a direct call on the same
        // stack, so a run of skipped devices nests one call per device.
        if (device.getType() ==  DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN || device.getType() == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
            //skip demo devices
            downloadConfigs(startId + 1);
            return;
        }

        // Each step passes a one-element list, so every callback covers one device and advances by
        // exactly one index.
        final ArrayList<DeviceView> devices = new ArrayList<>();
        devices.add(device);
        final ArrayList<DeviceParam> paramList = new ArrayList<>();
        // Picks the key set by model. RGB Luci, Luci and Ambiente each use their own key class.
        // Any other model gets the nine ObreRenKey sharing values plus six EosInfo capability
        // flags. Bridge, Elena and unknown models leave the list empty.
        switch (device.getType()) {
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
            case UNKNOWN: {
            }
            break;
            case BEVER_RGB_LUCI_FIRST_GEN: {
                paramList.add(EosConfParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                paramList.add(EosConfParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                paramList.add(EosConfParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                paramList.add(EosConfParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                paramList.add(EosConfParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
            }
            break;
            case BEVER_LUCI_FIRST_GEN: {
                paramList.add(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                paramList.add(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                paramList.add(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                paramList.add(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                paramList.add(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
            }
            break;
            // Ambiente has four keys and no local PIR entry, against the five of the two Luci
            // models.
            case BEVER_AMBIENTE_FIRST_GEN: {
                paramList.add(AmbienteConfigKey.CONF_MOTION_EXTERNAL_GROUPS_USED);
                paramList.add(AmbienteConfigKey.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
                paramList.add(AmbienteConfigKey.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                paramList.add(AmbienteConfigKey.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
            }
            break;
            default: {
                paramList.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                paramList.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                paramList.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);

                paramList.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                paramList.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                paramList.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);

                paramList.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                paramList.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                paramList.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);

                paramList.add(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL);
                paramList.add(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL);

                paramList.add(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT);
                paramList.add(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT);

                paramList.add(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION);
                paramList.add(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION);
            }
            break;
        }

        // Both onAllDone and onFailed advance the chain, so one failing device does not stop the
        // rest of the group.
        final DownloadManager.Callback callback = new DownloadManager.Callback() {
            // Runs when every requested value of this device has arrived.
            @Override
            public void onAllDone() {
                downloadConfigs(startId + 1);
            }

            // Does not advance the chain, unlike onAllDone and onFailed.
            @Override
            public void onStopped() {
            }

            @Override
            public void onFailed(ArrayList<Long> failedNodeIds) {
                // Joins the failed ids with commas and puts no comma before the first: ids 3 and 7
                // give "3,7", shown in a short toast after the failure text.
                String ids = "";
                for (final long id : failedNodeIds) {
                    if (!ids.equals("")) ids += ",";
                    ids += id;
                }

                Toast.makeText(activity, getString(R.string.man_dwnl_failed) + ": " + ids, Toast.LENGTH_SHORT).show();
                downloadConfigs(startId + 1);
            }

            @Override
            public void onStarted() {
                // Both stay hidden while devices are read; the end of the chain calls
                // updateButtonVisibility to show one of them again.
                getDataButton.setVisibility(View.INVISIBLE);
                downloadText.setVisibility(View.INVISIBLE);
            }

            // Per-request progress and attempt counts are ignored; the bar moves only once per
            // device.
            @Override
            public void onRequestsSent(DeviceView deviceView, int progress) {}

            @Override
            public void onAttempt(int convresult) {}
        };
        // Models with no keys make no request and advance at once, just like demo devices.
        if (paramList.isEmpty()) {
            downloadConfigs(startId + 1);
            return;
        }

        // Hands the device and its keys to the tag store and returns; from here only the callback
        // starts the next index, so nothing after this call may assume the values have arrived.
        MainApplication.getTagStore().start(devices, paramList, callback, true);
    }

    /**
     * Empty listener: the AlertDialog positive button dismisses the dialog by itself, after which
     * onStop halts the stores.
     */
    private static void onCloseClick(DialogInterface dialog, int id) {
    }

    /**
     * Shows a horizontal progress dialog that neither back press nor an outside touch can close
     * while the chain runs.
     */
    private void onGetDataClick(View view) {
        // The first step runs after progressDialog is shown, so a chain that ends at once still
        // dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(getString(R.string.please_wait) + ". ..");
        progressDialog.setMessage(getString(R.string.man_downl_data));
        progressDialog.setProgress(0);
        progressDialog.show();
        downloadConfigs(0);
    }

    /**
     * Keeps onlySelected, the adapter filter and the button state in step; the next Get Data
     * click, and any later step of a running chain, index the new list.
     */
    private void onOnlySelectedChanged(CompoundButton buttonView, boolean isChecked) {
        onlySelected = isChecked;
        if (adapter != null)
            adapter.setFilterActive(onlySelected);
        updateButtonVisibility();
    }

    /**
     * Puts the group id in the fragment arguments, which the framework restores when it recreates
     * the fragment, unlike a constructor argument.
     */
    static GroupDetailsDialog newInstance(int groupid) {
        final GroupDetailsDialog groupDialog = new GroupDetailsDialog();
        final Bundle args = new Bundle();
        args.putInt("groupid", groupid);
        groupDialog.setArguments(args);
        return groupDialog;
    }

    /**
     * Scans the same device list as downloadConfigs and clears a category flag when any device
     * lacks any value of that category. Bridge, Elena and unknown models change no flag. An empty
     * list keeps all three flags true, so the all-data text shows.
     */
    private void updateButtonVisibility() {
        if (activity == null) return;
        final ArrayList<Long> allSubDevices = MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).get(groupId);
        final ArrayList<Long> selectedSubDevices = new ArrayList<>();
        for (long nodeId : allSubDevices) {
            final DeviceView sub = MainApplication.getDevice(nodeId);
            if (sub.isSelected()) {
                selectedSubDevices.add(nodeId);
            }
        }
        final ArrayList<Long> subDevices = onlySelected ? selectedSubDevices : allSubDevices;

        // a value of Long.MAX_VALUE means the parameter still has to be downloaded
        boolean showMotionDownloadButton = true;
        boolean showLightDownloadButton = true;
        boolean showLevelDownloadButton = true;
        for (final long nodeId : subDevices) {
            final DeviceView device = MainApplication.getDevice(nodeId);
            switch (device.getType()) {
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_ELENA_FIRST_GEN:
                case UNKNOWN: {
                }
                break;
                case BEVER_RGB_LUCI_FIRST_GEN: {
                    // RGB Luci and Luci use two keys each for motion and light and one for level.
                    // Ambiente, below, uses one motion key and two light keys.
                    if (device.getParamValue(EosConfParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) showMotionDownloadButton = false;
                    if (device.getParamValue(EosConfParam.CONF_MOTION_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) showMotionDownloadButton = false;
                    if (device.getParamValue(EosConfParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) showLightDownloadButton = false;
                    if (device.getParamValue(EosConfParam.CONF_LIGHT_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) showLightDownloadButton = false;
                    if (device.getParamValue(EosConfParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED) == Long.MAX_VALUE) showLevelDownloadButton = false;
                }
                break;
                case BEVER_AMBIENTE_FIRST_GEN: {
                    if (device.getParamValue(AmbienteConfigKey.CONF_MOTION_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) showMotionDownloadButton = false;
                    if (device.getParamValue(AmbienteConfigKey.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) showLightDownloadButton = false;
                    if (device.getParamValue(AmbienteConfigKey.CONF_LIGHT_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) showLightDownloadButton = false;
                    if (device.getParamValue(AmbienteConfigKey.CONF_EXT_LEVEL_SENSORS_GROUPS_USED) == Long.MAX_VALUE) showLevelDownloadButton = false;
                }
                break;
                case BEVER_LUCI_FIRST_GEN: {
                    if (device.getParamValue(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) showMotionDownloadButton = false;
                    if (device.getParamValue(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) showMotionDownloadButton = false;
                    if (device.getParamValue(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) showLightDownloadButton = false;
                    if (device.getParamValue(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) showLightDownloadButton = false;
                    if (device.getParamValue(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED) == Long.MAX_VALUE) showLevelDownloadButton = false;
                }
                break;
                default: {
                    // Nine ObreRenKey values are checked here, three per category: groups used,
                    // networks to inform and shared to groups.
                    if (device.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED) == Long.MAX_VALUE) showMotionDownloadButton = false;
                    if (device.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM) == Long.MAX_VALUE) showMotionDownloadButton = false;
                    if (device.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS) == Long.MAX_VALUE) showMotionDownloadButton = false;
                    if (device.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED) == Long.MAX_VALUE) showLightDownloadButton = false;
                    if (device.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM) == Long.MAX_VALUE) showLightDownloadButton = false;
                    if (device.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS) == Long.MAX_VALUE) showLightDownloadButton = false;
                    if (device.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED) == Long.MAX_VALUE) showLevelDownloadButton = false;
                    if (device.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM) == Long.MAX_VALUE) showLevelDownloadButton = false;
                    if (device.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS) == Long.MAX_VALUE) showLevelDownloadButton = false;
                }
                break;
            }
        }

        // The button hides only when no device in the list lacks a value in any of the three
        // categories.
        if (showMotionDownloadButton && showLightDownloadButton && showLevelDownloadButton) {
            getDataButton.setVisibility(View.INVISIBLE);
            downloadText.setVisibility(View.VISIBLE);
            downloadText.setText(getString(R.string.group_all_data) + ".");
        } else {
            getDataButton.setVisibility(View.VISIBLE);
            downloadText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder and inflater use getActivity, while toasts and the progress dialog use the
        // activity held from MainApplication.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final View contentView = getActivity().getLayoutInflater().inflate(R.layout.control_devicegroup_dialog, null);

        builder.setView(contentView);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.close, GroupDetailsDialog::onCloseClick);

        // Read before the adapter and updateButtonVisibility, which both depend on the group id.
        groupId = getArguments().getInt("groupid");
        activity = MainApplication.getEosManagerActivity();

        final TextView tv = (TextView) contentView.findViewById(R.id.controlgroupdialog_title);
        tv.setText(getString(R.string.details_group) + " " + Long.toString(groupId) + " ");

        final ListView list = (ListView) contentView.findViewById(R.id.controlgroupdialog_listview);
        adapter = new GroupSharingAdapter(groupId);
        list.setAdapter(adapter);

        getDataButton = (Button) contentView.findViewById(R.id.controlgroupdialog_getdata);
        downloadText = (TextView) contentView.findViewById(R.id.controlgroupdialog_download_text);


        getDataButton.setOnClickListener(this::onGetDataClick);

        final CheckBox onlySelectedCheckbox = (CheckBox) contentView.findViewById(R.id.controlgroupdialog_only_selected);
        onlySelectedCheckbox.setOnCheckedChangeListener(this::onOnlySelectedChanged);

        // Must run after getDataButton and downloadText are assigned, because it sets their
        // visibility.
        updateButtonVisibility();

        final Dialog dialog = builder.create();
        // An outside touch does not close the dialog; it is left through the Close button.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStop() {
        // Stops both stores and detaches their callbacks each time the dialog leaves view, which
        // halts a chain that is still running.
        super.onStop();
        MainApplication.getLogStore().stop();
        MainApplication.getTagStore().stop();
        MainApplication.getLogStore().detachCallback();
        MainApplication.getTagStore().detachCallback();
    }

    /**
     * Starts the download chain again when the dialog comes back while its progress still shows,
     * since onStop ended the run.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Restarts from index 0 rather than from where the run stopped, so devices already read
        // are requested again.
        if (progressDialog != null && progressDialog.isShowing()) {
            downloadConfigs(0);
        }
    }
}

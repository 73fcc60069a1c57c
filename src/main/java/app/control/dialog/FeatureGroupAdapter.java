/*
 * Shows a dialog list where each scene-control device on the network gets a row of five package
 * checkboxes. The list also has a header row and a row that sets a package on all listed devices
 * at once. Ticking or unticking a box checks the package bits and license counts read from the
 * device. It then starts a chained, one-device-at-a-time upload of per-feature end-uptime values.
 * When the upload finishes, the package bits are downloaded again so that cloud license counts can
 * be adjusted for devices whose upload outcome was uncertain. The upload state (device list,
 * index, package, cancel flag, failure lists) lives in fields that each new batch resets, so only
 * one batch can run at a time.
 */
package app.control.dialog;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.ParamGroup;
import app.device.UserLevel;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import app.access.DeviceConfigLists;
import app.access.LicensePackage;
import app.data.DeviceUploader;
import app.data.DownloadManager;
import app.database.LicenseDatabase;
import app.eos.fields.EosInfo;
import app.eos.fields.EosStat;
import app.util.DeviceUtils;
import device.type.DeviceModel;

import java.util.ArrayList;

/**
 * Rows are laid out by position: 0 is the header, 1 is the row of all-device checkboxes, and 2
 * onwards are one row per scene-control device. The device set is the whole network, or only the
 * selected devices when filterActive is true.
 */
public class FeatureGroupAdapter extends BaseAdapter {

    /**
     * These ten views are overwritten each time getView binds a device row.
     * updatePackageCheckboxes and updateTrialTimeLabels act on whichever row was bound last, so
     * they must run right after the fields are assigned in the same getView call.
     */
    private CheckBox premiumCheck;
    private CheckBox sensorSharingCheck;
    private CheckBox bridgeCheck;
    private CheckBox statisticsCheck;
    private CheckBox keepAliveCheck;
    private TextView premiumTrialTime;
    private TextView sensorSharingTrialTime;
    private TextView bridgeTrialTime;
    private TextView statisticsTrialTime;
    private TextView keepAliveTrialTime;

    /**
     * Fixed at false, so in changePackageState every branch that offers or starts a trial is
     * skipped in favour of the license or no-license path.
     */
    private final boolean trialEnabled = false;

    /**
     * Views of the single progress dialog built in the constructor; they are reused and retitled
     * for every license batch.
     */
    private final TextView progressTitle;
    private final TextView progressSubtitle;
    private final ProgressBar progressBar;
    private final TextView progressPercent;
    private Dialog progressDialog;

    /**
     * Package of the batch currently being uploaded; downloadDeviceData's onAllDone reads it to
     * reconcile license counts after the upload chain ends.
     */
    private LicensePackage selectedPackage;

    /**
     * Set by the cancel button and cleared by startLicenseUpdate; when set, the final verification
     * download is skipped once the chain reaches its end.
     */
    private boolean cancelled = false;
    /**
     * Devices of the running upload batch. uploadNextDevice walks it in order using uploadIndex,
     * and only the upload callbacks advance that index.
     */
    private ArrayList<DeviceView> devices = new ArrayList<>();
    private int uploadIndex = 0;
    /**
     * Devices whose upload failed while granting an unlimited license or revoking (trialuntil 0).
     * After the verification download, their real package state decides whether a license is taken
     * or returned.
     */
    private final ArrayList<DeviceView> unlimitedDevices = new ArrayList<>();
    private final ArrayList<DeviceView> revokedDevices = new ArrayList<>();

    /**
     * When true, every device list built here is limited to the selected devices; setFilterActive
     * changes it and redraws.
     */
    private boolean filterActive = false;

    private final EosManagerMainActivity activity;
    private final DeviceGroupDialog listener;

    /**
     * The progress dialog is inflated once here and only shown or dismissed later. Its cancel
     * button is made visible and wired to onCancelClicked, which is the only way to close it while
     * a batch runs, since startLicenseUpdate makes it non-cancelable.
     */
    public FeatureGroupAdapter(DeviceGroupDialog listener) {
        this.activity = MainApplication.getEosManagerActivity();
        this.listener = listener;

        // Progress dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_custom_progress, null);
        dialogBuilder.setView(dialogView);
        progressTitle = dialogView.findViewById(R.id.dialog_progress_text);
        progressSubtitle = dialogView.findViewById(R.id.dialog_progress_subtext);
        progressBar = dialogView.findViewById(R.id.dialog_progress_bar);
        progressPercent = dialogView.findViewById(R.id.dialog_progress_perc);
        Button dialogButton = dialogView.findViewById(R.id.dialog_progress_cancel);
        dialogButton.setVisibility(View.VISIBLE);
        dialogButton.setOnClickListener(this::onCancelClicked);
        progressDialog = dialogBuilder.create();
    }

    /**
     * Must count scene-control devices exactly as getView does, or device rows would log "Wrong
     * number of devices". Example: with 3 scene-control devices the list has 2 + 3 = 5 rows; with
     * none it still has the header and select rows, so 2.
     */
    @Override
    public int getCount() {
        ArrayList<Long> deviceIDs = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<DeviceView> selectedDevices = new ArrayList<>();
        for (Long deviceId : deviceIDs) {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
            if (device.isSelected()) {
                selectedDevices.add(device);
            }
        }

        ArrayList<DeviceView> sceneDevices = new ArrayList<>();
        for (DeviceView device : filterActive ? selectedDevices : devices) {
            if (device.getType().hasSceneControl()) {
                sceneDevices.add(device);
            }
        }
        if (sceneDevices.size() == 0) {
            return 2;
        }
        return 2 + sceneDevices.size();
    }

    /**
     * Items are not backed by objects; both the item and its id are just the row position.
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
     * Rebuilds the full and selected device lists on every call instead of caching them, so a row
     * always reflects the current network and selection state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ArrayList<Long> deviceIDs = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<DeviceView> selectedDevices = new ArrayList<>();
        for (Long deviceId : deviceIDs) {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
            if (device.isSelected()) {
                selectedDevices.add(device);
            }
        }

        View mainView;
        // The header row needs no binding and is returned as inflated.
        if (position == 0) {
            mainView = activity.getLayoutInflater().inflate(R.layout.groupfeature_listview_header, parent, false);
            return mainView;
        } else if (position == 1) {
            mainView = activity.getLayoutInflater().inflate(R.layout.groupfeature_listview_select, parent, false);

            ArrayList<DeviceView> sceneDevices = new ArrayList<>();
            for (DeviceView device : filterActive ? selectedDevices : devices) {
                if (device.getType().hasSceneControl()) {
                    sceneDevices.add(device);
                }
            }

            // With no scene-control devices there is nothing to toggle. The five boxes are made
            // invisible rather than gone, so the layout keeps its space, and a message replaces
            // the row text.
            if (sceneDevices.size() == 0) {
                TextView checkbox_pack1 = mainView.findViewById(R.id.feature_1_select_text);
                TextView checkbox_pack2 = mainView.findViewById(R.id.feature_2_select_text);
                TextView checkbox_pack3 = mainView.findViewById(R.id.feature_3_select_text);
                TextView checkbox_pack4 = mainView.findViewById(R.id.feature_4_select_text);
                TextView checkbox_pack5 = mainView.findViewById(R.id.feature_5_select_text);
                checkbox_pack1.setVisibility(View.INVISIBLE);
                checkbox_pack2.setVisibility(View.INVISIBLE);
                checkbox_pack3.setVisibility(View.INVISIBLE);
                checkbox_pack4.setVisibility(View.INVISIBLE);
                checkbox_pack5.setVisibility(View.INVISIBLE);
                TextView textArea = mainView.findViewById(R.id.group_listview_text);
                textArea.setText(R.string.no_dev_with_pack);
                return mainView;
            }

            // All five group boxes start enabled; the loop below disables only those whose package
            // is already on for every qualifying device.
            CheckBox checkbox_pack1 = mainView.findViewById(R.id.feature_1_select_text);
            CheckBox checkbox_pack2 = mainView.findViewById(R.id.feature_2_select_text);
            CheckBox checkbox_pack3 = mainView.findViewById(R.id.feature_3_select_text);
            CheckBox checkbox_pack4 = mainView.findViewById(R.id.feature_4_select_text);
            CheckBox checkbox_pack5 = mainView.findViewById(R.id.feature_5_select_text);
            checkbox_pack1.setEnabled(true);
            checkbox_pack2.setEnabled(true);
            checkbox_pack3.setEnabled(true);
            checkbox_pack4.setEnabled(true);
            checkbox_pack5.setEnabled(true);

            // The checked state is applied here, on a freshly inflated row with no listener
            // attached yet. That ordering keeps setChecked from firing onAllPackagesToggled while
            // binding.
            for (LicensePackage aPackage : LicensePackage.values()) {
                boolean packageEnabled = true;
                // A group box stays checked unless some device of generation 2 or higher that
                // supports the package has it off. Devices without the package, and older devices,
                // are ignored. Example: if only a generation-1 device and a device lacking the
                // package are listed, packageEnabled stays true, and the box shows checked and
                // disabled.
                for (DeviceView device : filterActive ? selectedDevices : devices) {
                    if (!DeviceConfigLists.getPackageIndices(device, aPackage).isEmpty()) {
                        if (device.getType().getGeneration() >= 2) { // not enabled if at least one device that has package not enabled. note: minimum is generation 1, not all parameters are defined but they have all packages (even those not explained)
                            if (!isPackageEnabled(device, aPackage)) {
                                packageEnabled = false;
                                break;
                            }
                        }
                    }
                }

                // Package ids 1 to 5 map to the five boxes in order; any other id from
                // LicensePackage.values() matches no box and is ignored here.
                if (aPackage.getId() == 1) {
                    checkbox_pack1.setChecked(packageEnabled);
                    if (packageEnabled) {
                        checkbox_pack1.setEnabled(false); // once all enabled, cannot be undisabled
                    }
                }
                if (aPackage.getId() == 2) {
                    checkbox_pack2.setChecked(packageEnabled);
                    if (packageEnabled) {
                        checkbox_pack2.setEnabled(false); // once all enabled, cannot be undisabled
                    }
                }
                if (aPackage.getId() == 3) {
                    checkbox_pack3.setChecked(packageEnabled);
                    if (packageEnabled) {
                        checkbox_pack3.setEnabled(false); // once all enabled, cannot be undisabled
                    }
                }
                if (aPackage.getId() == 4) {
                    checkbox_pack4.setChecked(packageEnabled);
                    if (packageEnabled) {
                        checkbox_pack4.setEnabled(false); // once all enabled, cannot be undisabled
                    }
                }
                if (aPackage.getId() == 5) {
                    checkbox_pack5.setChecked(packageEnabled);
                    if (packageEnabled) {
                        checkbox_pack5.setEnabled(false); // once all enabled, cannot be undisabled
                    }
                }
            }

            // Note: onCheckListener is only supposed to work when changed by the user, not when set by application
            // for our use, that means that it is also not triggered when a new device is being selected

            // Callback after select all checkboxes toggled
            checkbox_pack1.setOnCheckedChangeListener(createPackageCheckListener(LicensePackage.PREMIUM_PACKAGE));
            checkbox_pack2.setOnCheckedChangeListener(createPackageCheckListener(LicensePackage.SENSOR_SHARING_PACKAGE));
            checkbox_pack3.setOnCheckedChangeListener(createPackageCheckListener(LicensePackage.BRIDGE_PACKAGE));
            checkbox_pack4.setOnCheckedChangeListener(createPackageCheckListener(LicensePackage.STATISTICS_PACKAGE));
            checkbox_pack5.setOnCheckedChangeListener(createPackageCheckListener(LicensePackage.KEEP_ALIVE_FALLBACK));

            return mainView;
        } else {

            // A device row; position - 2 indexes into the same filtered scene-control list that
            // getCount uses.
            mainView = activity.getLayoutInflater().inflate(R.layout.groupfeature_listview_item, parent, false);

            ArrayList<DeviceView> sceneDevices = new ArrayList<>();
            for (DeviceView device : filterActive ? selectedDevices : devices) {
                if (device.getType().hasSceneControl()) {
                    sceneDevices.add(device);
                }
            }

            // Guards against the device list shrinking between getCount and getView; the inflated
            // row is returned unbound. Example: position 6 with only 4 scene devices gives index 4
            // >= 4.
            if (sceneDevices.size() <= (position - 2)) {
                Logger.c("Wrong number of devices");
                return mainView;
            }
            final DeviceView device = sceneDevices.get(position - 2);
            if (device == null) {
                Logger.c("Wrong device identification");
                return mainView;
            }

            // The icon doubles as the selection toggle and shows the selected or unselected
            // variant of the device type icon.
            ImageView textArea_deviceType = mainView.findViewById(R.id.groupfeature_device_type);
            TextView textArea_deviceId = mainView.findViewById(R.id.groupfeature_device_id);
            long deviceId = device.getDeviceId();
            String idString = Long.toString(deviceId);
            textArea_deviceId.setText(idString);
            textArea_deviceType.setImageResource(device.isSelected() ? device.getType().getIconSelected() : device.getType().getIconUnselected());

            // Callbacks for devices selection/deselection
            textArea_deviceType.setOnClickListener(view -> toggleDeviceSelected(device, view));
            // The shared checkbox and label fields are pointed at this row's views so that the two
            // update helpers below write into this row.
            premiumCheck = mainView.findViewById(R.id.feature_1_check);
            sensorSharingCheck = mainView.findViewById(R.id.feature_2_check);
            bridgeCheck = mainView.findViewById(R.id.feature_3_check);
            statisticsCheck = mainView.findViewById(R.id.feature_4_check);
            keepAliveCheck = mainView.findViewById(R.id.feature_5_check);

            premiumTrialTime = mainView.findViewById(R.id.feature_1_trialtime);
            sensorSharingTrialTime = mainView.findViewById(R.id.feature_2_trialtime);
            bridgeTrialTime = mainView.findViewById(R.id.feature_3_trialtime);
            statisticsTrialTime = mainView.findViewById(R.id.feature_4_trialtime);
            keepAliveTrialTime = mainView.findViewById(R.id.feature_5_trialtime);

            // As in the select row, the state is set before the per-device listeners are attached,
            // so binding does not trigger changePackageState.
            updatePackageCheckboxes(device);
            updateTrialTimeLabels(device);

            // Note: onCheckListener is only supposed to work when changed by the user, not when set by application
            // for our use, that means that it is also not triggered when a new device is being selected

            premiumCheck.setOnCheckedChangeListener(createDevicePackageListener(device, LicensePackage.PREMIUM_PACKAGE));
            sensorSharingCheck.setOnCheckedChangeListener(createDevicePackageListener(device, LicensePackage.SENSOR_SHARING_PACKAGE));
            bridgeCheck.setOnCheckedChangeListener(createDevicePackageListener(device, LicensePackage.BRIDGE_PACKAGE));
            statisticsCheck.setOnCheckedChangeListener(createDevicePackageListener(device, LicensePackage.STATISTICS_PACKAGE));
            keepAliveCheck.setOnCheckedChangeListener(createDevicePackageListener(device, LicensePackage.KEEP_ALIVE_FALLBACK));

            return mainView;
        }
    }

    /**
     * Returns null for a null package, which leaves the box without a listener; each non-null
     * package gets its own lambda capturing that package.
     */
    private CompoundButton.OnCheckedChangeListener createPackageCheckListener(LicensePackage aPackage) {

        if (aPackage == null) {
            return null;
        }

        return (buttonView, isChecked) -> onAllPackagesToggled(aPackage, buttonView, isChecked);
    }

    /**
     * Captures the row's device and package, so a tap acts on the device bound at that time even
     * after the shared checkbox fields point at another row.
     */
    private CompoundButton.OnCheckedChangeListener createDevicePackageListener(DeviceView device, LicensePackage aPackage) {
        if (device == null || aPackage == null) {
            return null;
        }
        return (buttonView, isChecked) -> onDevicePackageToggled(device, aPackage, buttonView, isChecked);
    }

    /**
     * Re-reads the package-enabled and trial-used bit fields from the devices after an upload
     * batch. Its callbacks close the progress dialog and redraw the list. Only onAllDone adjusts
     * license counts.
     */
    private void downloadDeviceData(ArrayList<DeviceView> devices) {
        if (devices == null) {
            return;
        }
        ArrayList<DeviceParam> downloadlist = new ArrayList<>();
        downloadlist.add(EosInfo.EOS_INFO_FEATURES_ENABLED);
        downloadlist.add(EosInfo.NOT_USED_EOS_INFO_FEATURES_TRIAL_USED);

        // An empty list returns before any download or callback, so the unlimited and revoked
        // lists keep their entries and no count adjustment happens.
        if (devices.isEmpty()) {
            Logger.b("No devices to download for");
            return; // in this case, the devices on the list of unlimited and revoked will not be updated. But, this is a rare case anyway
        }

        // Define callback for when download has stopped
        DownloadManager.Callback downloadCallback = new DownloadManager.Callback() {

            // Only failed uploads reach these two lists. A device whose grant failed but whose
            // package now reads enabled still consumes one license (-1). A device whose revoke
            // failed but now reads disabled gives one back (+1).
            @Override
            public void onAllDone() {
                // first handle any unlimited licenses
                if (!unlimitedDevices.isEmpty()) {
                    for (DeviceView thisDevice : unlimitedDevices) {
                        if (isPackageEnabled(thisDevice, selectedPackage)) {
                            MainApplication.getLoginManager().changeLicenseCount(MainApplication.getUserStore().email, selectedPackage, -1, thisDevice);
                        }
                    }
                }

                if (!revokedDevices.isEmpty()) {
                    for (DeviceView thisDevice : revokedDevices) {
                        if (!isPackageEnabled(thisDevice, selectedPackage)) {
                            MainApplication.getLoginManager().changeLicenseCount(MainApplication.getUserStore().email, selectedPackage, 1, thisDevice);
                        }
                    }
                }

                // Each terminal callback both dismisses the progress dialog and redraws, so the
                // checkboxes show the newly downloaded state.
                progressDialog.dismiss();

                notifyDataSetChanged();
            }

            @Override
            public void onStopped() {
                progressDialog.dismiss();

                notifyDataSetChanged();
            }

            @Override
            public void onFailed(ArrayList<Long> failedDevices) {
                // Joins the failed ids with commas and no leading comma. Example: [12, 34] gives
                // "12,34".
                String failedIDs = "";
                for (Long failedDevice : failedDevices) {
                    if (!failedIDs.equals("")) {
                        failedIDs += ",";
                    }
                    failedIDs += failedDevice;
                }
                Toast.makeText(activity, activity.getString(R.string.man_dwnl_failed) + ": " + failedIDs, Toast.LENGTH_SHORT).show();

                progressDialog.dismiss();

                notifyDataSetChanged();
            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onRequestsSent(DeviceView device, int fraction) {
            }

            @Override
            public void onAttempt(int attempt) {

            }
        };

        // The last argument is passed as false here, as it is in the logStore upload call in
        // uploadNextDevice.
        MainApplication.getTagStore().start(devices, downloadlist, downloadCallback, false); // we always use callback defined by us
    }

    // returns the remaining trial hours, Long.MAX_VALUE when unlimited, 0 when not enabled
    private long getTrialMinutes(DeviceView device, LicensePackage aPackage) {
        // The result is in hours despite the method name. Unreadable data or a disabled package
        // gives 0, and an enabled package with no trial used gives Long.MAX_VALUE. Otherwise the
        // earliest end-uptime among the package's features is compared with the device's total
        // uptime in minutes.
        if (!hasValidData(device)) {
            Logger.c("Values not available before calling function");
            return 0;
        }
        if (!isPackageEnabled(device, aPackage)) {
            return 0;
        }

        // Trial not used
        if (!isTrialUsed(device, aPackage)) {
            return Long.MAX_VALUE;
        }

        // Trial used, still enabled
        long device_uptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
        ArrayList<Integer> packageIds = DeviceConfigLists.getPackageIndices(device, aPackage);
        long trialUptime = Long.MAX_VALUE;
        // Takes the minimum over the package's features, since the package lapses when its first
        // feature ends; indices above 30 have no end-uptime parameter and are skipped.
        for (Integer packageId : packageIds) {
            if (packageId > 30) {
                Logger.c("Wrong feature id");
                continue;
            }
            // note: we may have a problem if one of features for the package is not yet available because of incomplete download
            long trialUptimeFeature = Long.MAX_VALUE;
            // The parameter is found by offset from FEATURE_0's ordinal. This relies on the
            // end-uptime constants for features 0 to 30 being consecutive in EosInfo.
            trialUptimeFeature = device.getValue(ParamGroup.EOS_INFO, packageId + EosInfo.NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M.ordinal());
            if (trialUptimeFeature < trialUptime) {
                trialUptime = trialUptimeFeature;
            }
        }

        // 26,280,000 minutes is 50 × 365 × 24 × 60. Example: a feature end of 0xFFFFFFFF, as
        // written for unlimited licenses, lands here and reads as unlimited.
        if (trialUptime > 26280000L) { // larger than 50 years; treated as unlimited
            return Long.MAX_VALUE;
        }
        // Example: uptime 1000 and trial end 1150 give 150 minutes, which returns 2 hours. A trial
        // end of 1030 gives 30 minutes, which is rounded up to 1. A trial end before the uptime
        // falls to the else branch and returns 0.
        if (trialUptime >= device_uptime) {
            long mins = ((trialUptime - device_uptime));
            if (mins < 60) {
                return 1; // minimmum 1 hour so people know there is still something, even if limited
            }
            return mins / 60;
        } else {
            Logger.b("Device should have set enabled to false already");
            return 0;
        }
    }

    // Note: cancellation should be done by pressing again, this does not undo changes
    private void changePackageState(DeviceView device, LicensePackage aPackage, boolean packageChecked, boolean alreadyChecked) {
        // Changes the state of the package and update display

        if (device.getType() == DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN || device.getType() == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) { // Demo devices cannot be changed
            // Demo models are refused before any data or license check, with a toast, and the list
            // is not redrawn here.
            Toast.makeText(activity, "Cannot adapt the packages of demo devices", Toast.LENGTH_SHORT).show();
            return;
        }

        // v4.0.0 -> not supposed to be possible anymore to disable, unless user is Bever
        boolean packageEnabled = isPackageEnabled(device, aPackage);
        // Handles one device's checkbox. If the request matches the current package state it just
        // redraws. Checking reads the license count and picks a path by licenses available and
        // trial used. Unticking revokes the license or stops a trial. onDevicePackageToggled
        // always passes false for alreadyChecked, so the dialog branches are the ones reached from
        // the list.
        boolean trialUsed = isTrialUsed(device, aPackage);
        // The redraw in this branch rebinds the box from the device value, so a tap that changes
        // nothing snaps back visually.
        if (packageChecked && packageEnabled || !packageChecked && !packageEnabled) {
            Logger.b("Checking had no impact on parameter");
            notifyDataSetChanged();
            return;
        }

        // A one-element list, because startLicenseUpdate and the dialog handlers work on device
        // lists.
        ArrayList<DeviceView> devices = new ArrayList<>();
        devices.add(device);

        if (packageChecked) {
            // Reads only the first row of the user's license cursor and picks the column by
            // package id 0 to 5. An empty cursor leaves numLicenses at 0, which leads to the
            // no-license branches.
            Cursor licenses = LicenseDatabase.getInstance().getLicenseCursor(MainApplication.getUserStore().email);
            int numLicenses = 0;
            if (licenses.moveToNext()) {
                if (aPackage.getId() == 0) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature0_licenses"));
                }
                if (aPackage.getId() == 1) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature1_licenses"));
                }
                if (aPackage.getId() == 2) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature2_licenses"));
                }
                if (aPackage.getId() == 3) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature3_licenses"));
                }
                if (aPackage.getId() == 4) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature4_licenses"));
                }
                if (aPackage.getId() == 5) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature5_licenses"));
                }
            }
            // UserLevel.BEVER users are treated as holding exactly one license here, which is
            // enough for a single device.
            if (MainApplication.getUserStore().level == UserLevel.BEVER) {
                numLicenses = 1;
            }

            // Adding a trial/license or revoking a license
            if (numLicenses > 0 && !trialUsed) { // available for use
                // Always false, so this branch is skipped and a license is assigned directly.
                if (trialEnabled) { // Ask when trial available
                    if (!alreadyChecked) {
                        // Tell user necessary action
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                        builder.setTitle(R.string.use_lic_or_trial)
                                .setMessage(activity.getString(R.string.please_select) + ".")
                                .setPositiveButton(R.string.trial, (dialog, which) -> extendTrial(device, devices, aPackage, dialog, which))
                                .setNegativeButton(R.string.license, (dialog, which) -> confirmLicense(devices, aPackage, dialog, which))
                                .setNeutralButton(R.string.cancel, FeatureGroupAdapter::ignoreClick);
                        builder.show();
                    } else { // Automatically add trial when the other function called
                        // Trial end = current uptime + trialHours × 60 minutes. Example: uptime
                        // 5000 with 48 hours gives 7880. An unknown uptime or zero trial hours
                        // gives a toast instead.
                        int trialdays = MainApplication.getUserStore().trialHours;
                        long device_uptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
                        if (device_uptime != Long.MAX_VALUE && trialdays != 0) {
                            startLicenseUpdate(devices, aPackage, device_uptime + trialdays * 60, false);
                        } else {
                            Toast.makeText(activity, R.string.not_all_trial, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else { // Directly add license when trial not allowed
                    // A license is granted with no time limit; disableTrial true makes a
                    // successful upload reduce the cloud license count by one.
                    Toast.makeText(activity, activity.getString(R.string.no_trial) + " " + device.getDeviceId(), Toast.LENGTH_SHORT).show();
                    startLicenseUpdate(devices, aPackage, Long.MAX_VALUE, true);
                }// use license if available, trial has priority
            } else if (numLicenses > 0 && trialUsed) { // has trial, use license as fallback
                // Trial already consumed but licenses remain, so a permanent license is used, with
                // the same count decrease on success.
                Toast.makeText(activity, activity.getString(R.string.trail_used) + " " + device.getDeviceId(), Toast.LENGTH_SHORT).show();
                startLicenseUpdate(devices, aPackage, Long.MAX_VALUE, true);
            } else if (numLicenses == 0 && trialUsed) { // expired
                AlertDialog.Builder Ibuilder;
                if (!alreadyChecked) {
                    Ibuilder = null;
                    if (trialEnabled) {
                        Ibuilder = new AlertDialog.Builder(activity).setTitle(R.string.no_lic_trial)
                                .setMessage("").setPositiveButton(android.R.string.ok, (dialog, which) -> onNoLicenseTrialClick(dialog, which));
                    } else {
                        Ibuilder = new AlertDialog.Builder(activity).setTitle(R.string.no_lic)
                                .setMessage("").setPositiveButton(android.R.string.ok, (dialog, which) -> onNoLicenseRetryClick(dialog, which));
                    }
                    Ibuilder.show();
                }
            } else if (numLicenses == 0 && !trialUsed) {
                // No licenses and trial unused: because trialEnabled is false, only the no-license
                // notice is shown, and its OK handler is empty.
                if (!alreadyChecked) {
                    if (trialEnabled) {
                        new AlertDialog.Builder(activity).setTitle(R.string.start_trial)
                                .setMessage("").setPositiveButton(R.string.yes, (dialog, which) -> startTrial(device, devices, aPackage, dialog, which))
                                .setNegativeButton(R.string.no, FeatureGroupAdapter::onNoTrialClick).show();
                    } else {
                        new AlertDialog.Builder(activity).setTitle(R.string.no_lic)
                                .setMessage("").setPositiveButton(android.R.string.ok, (dialog, which) -> onNoLicenseOkClick(dialog, which)).show();
                    }
                } else {
                    new AlertDialog.Builder(activity).setTitle(R.string.no_lic)
                            .setMessage("").setPositiveButton(android.R.string.ok, (dialog, which) -> onNoLicenseWaitClick(dialog, which)).show();
                }
            }
        } else { // Unticking a checkbox
            // The UI normally disables ticked boxes for users below UserLevel.BEVER, so this path
            // is reached by UserLevel.BEVER users or before data arrives.
            Logger.b("From v4.0.0. should not end up here, unless Bever user");
            // Revoking needs the full set of package and uptime values; without them the user is
            // told to fetch data first and nothing is sent.
            if (hasValidData(device)) {
                if (trialUsed) { // trial used
                    // Check remaining uptime
                    if (getTrialMinutes(device, aPackage) > 0 && getTrialMinutes(device, aPackage) != Long.MAX_VALUE) { // still remaining trial time - ask confirmation
                        // A running trial with finite time left asks for confirmation. stopTrial
                        // sends end 0 with disableTrial false, so no license is returned to the
                        // count.
                        if (!alreadyChecked) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(R.string.trial_running).setMessage(R.string.stop_trial)
                                    .setPositiveButton(R.string.yes, (dialog, which) -> stopTrial(devices, aPackage, dialog, which))
                                    .setNegativeButton(R.string.no, null);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } else {
                            startLicenseUpdate(devices, aPackage, 0, false);
                        }
                    } else { // trial already expired or disabled or unlimited license.
                        // Expired or permanent trial state: writing 0 with disableTrial true
                        // revokes the package and returns one license on success.
                        Toast.makeText(activity, activity.getString(R.string.return_lic1) + " " + device.getDeviceId(), Toast.LENGTH_SHORT).show();
                        startLicenseUpdate(devices, aPackage, 0, true);
                    }
                } else {
                    // No trial involved, so the package came from a license; revoking it returns
                    // one license to the count on success.
                    Toast.makeText(activity, activity.getString(R.string.return_lic2) + " " + device.getDeviceId(), Toast.LENGTH_SHORT).show();
                    startLicenseUpdate(devices, aPackage, 0, true);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.get_data_disable).setMessage(R.string.click_get_data)
                        .setPositiveButton(R.string.ok, null);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
        // This immediate redraw resets the box to the device's current state, because the dialogs
        // and uploads above finish asynchronously.
        notifyDataSetChanged(); // here done in two ways: directly, but the confirmation functions wait because of the upload and call it once finished
    }

    /**
     * The bulk counterpart of changePackageState for the select-all row. It keeps only the devices
     * whose state differs from the request. Enabling goes ahead only when there are enough
     * licenses for all of them. Disabling goes ahead only when every listed device has readable
     * data.
     */
    private void applyPackageChange(ArrayList<DeviceView> devices, LicensePackage aPackage, boolean packageChecked) {
        // First check which devices need the change
        ArrayList<DeviceView> correctedDevices = new ArrayList<>();
        // Covers every listed device, including ones later skipped as unchanged, so a single
        // device with missing data blocks a bulk removal.
        boolean allUpdated = true; // only true if all are updated
        for (DeviceView checkDevice : devices) {
            boolean packageEnabled = isPackageEnabled(checkDevice, aPackage);
            if (!hasValidData(checkDevice)) {
                allUpdated = false;
            }
            if (packageChecked && packageEnabled || !packageChecked && !packageEnabled) {
                Logger.b("Checking had no impact on parameter");
                continue;
            }
            correctedDevices.add(checkDevice);
        }

        // Nothing to change, so it returns early without a redraw.
        if (correctedDevices.isEmpty()) {
            return;
        }

        if (packageChecked) {
            // The same first-row column lookup as in changePackageState.
            Cursor licenses = LicenseDatabase.getInstance().getLicenseCursor(MainApplication.getUserStore().email);
            int numLicenses = 0;
            if (licenses.moveToNext()) {
                if (aPackage.getId() == 0) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature0_licenses"));
                }
                if (aPackage.getId() == 1) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature1_licenses"));
                }
                if (aPackage.getId() == 2) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature2_licenses"));
                }
                if (aPackage.getId() == 3) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature3_licenses"));
                }
                if (aPackage.getId() == 4) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature4_licenses"));
                }
                if (aPackage.getId() == 5) {
                    numLicenses = licenses.getInt(licenses.getColumnIndexOrThrow("col_feature5_licenses"));
                }
            }
            if (MainApplication.getUserStore().level == UserLevel.BEVER) { // bever users are not limited in same way as partner/installer
                // For UserLevel.BEVER users the count is set equal to the number of devices
                // needing change, so the check below always passes.
                numLicenses = correctedDevices.size(); // always enough for all devices
            }

            // All-or-nothing: example, 3 devices need the package and 2 licenses remain, so only
            // the not-enough dialog appears and no device is changed.
            if (numLicenses < correctedDevices.size()) {
                AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                        .setMessage(R.string.not_enough_lic).setPositiveButton(android.R.string.ok, (ignoredDialog, which) -> onNotEnoughLicenseClick(ignoredDialog, which)).show();
            } else {
                startLicenseUpdate(correctedDevices, aPackage, Long.MAX_VALUE, true);
            }
        } else { // removing
            if (allUpdated) {
                startLicenseUpdate(correctedDevices, aPackage, 0, true);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.get_data_disable).setMessage(R.string.click_get_data)
                        .setPositiveButton(R.string.ok, null);
                AlertDialog dialog = builder.create();
                // This notice cannot be dismissed by back or an outside tap, only by its OK
                // button.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * True when every value needed for license decisions has been read. Generation-1 and demo
     * devices count as valid without reading anything. Otherwise a Long.MAX_VALUE in the enabled
     * bits, trial bits, uptime, or the end-uptime of any feature used by any package means the
     * data is missing.
     */
    private boolean hasValidData(DeviceView device) {
        if (device.getType().getGeneration() < 2) {
            return true;
        } // assume since FW4 package values supported
        if (device.getType() == DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN || device.getType() == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
            return true;
        } // assume valid as well because cannot be changed anyway
        if (device.getParamValue(EosInfo.EOS_INFO_FEATURES_ENABLED) == Long.MAX_VALUE) {
            return false;
        }
        if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURES_TRIAL_USED) == Long.MAX_VALUE) {
            return false;
        }
        if (device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
            return false;
        }
        // Collects the union of feature indices across all packages without duplicates, so each
        // end-uptime parameter is checked once.
        ArrayList<Integer> features = new ArrayList<>();
        for (LicensePackage aPackage : LicensePackage.values()) {
            for (Integer feature : DeviceConfigLists.getPackageIndices(device, aPackage)) {
                if (!features.contains(feature)) {
                    features.add(feature);
                }
            }
        }
        // Only indices 0 to 30 have a matching parameter; an index outside that range matches no
        // branch and does not make the data invalid.
        for (int feature : features) {
            if (feature == 0) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 1) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 2) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 3) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 4) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 5) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 6) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 7) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 8) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 9) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 10) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 11) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 12) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 13) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 14) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 15) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 16) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 17) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 18) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 19) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 20) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 21) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 22) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 23) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 24) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 25) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 26) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 27) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 28) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 29) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
            if (feature == 30) {
                if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The package counts as enabled only if it has at least one feature index and each of those
     * indices reads 0 in none of the device's enabled bits. Unreadable bits (Long.MAX_VALUE) give
     * false.
     */
    private boolean isPackageEnabled(DeviceView device, LicensePackage aPackage) {
        long packEnabled = device.getParamValue(EosInfo.EOS_INFO_FEATURES_ENABLED);
        if (packEnabled == Long.MAX_VALUE) {
            Logger.c("Input parameters for function not available");
            return false;
        }
        // The enabled value is turned into a four-byte vector, and each feature index is tested
        // through DeviceUtils.getBit.
        byte[] packEnabledVector = DeviceUtils.longToFourBytes(packEnabled);
        // Seeding with "has indices" makes a package the device does not support report as
        // disabled.
        boolean packageSupported = !DeviceConfigLists.getPackageIndices(device, aPackage).isEmpty();
        for (Integer packageIndex : DeviceConfigLists.getPackageIndices(device, aPackage)) {
            if (DeviceUtils.getBit(packEnabledVector, packageIndex) == 0) { // not all
                packageSupported = false;
                return packageSupported;
            }
        }

        return packageSupported;
    }

    /**
     * Unlike isPackageEnabled, one set bit among the package's features is enough to count the
     * trial as used; unreadable bits give false.
     */
    private boolean isTrialUsed(DeviceView device, LicensePackage aPackage) {
        long trialUsed = device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURES_TRIAL_USED);
        if (trialUsed == Long.MAX_VALUE) {
            Logger.c("Input parameters for function not available");
            return false;
        }
        byte[] trialUsedVector = DeviceUtils.longToFourBytes(trialUsed);
        boolean trialHasBeenUsed = false;
        for (Integer packageIndex : DeviceConfigLists.getPackageIndices(device, aPackage)) {
            if (DeviceUtils.getBit(trialUsedVector, packageIndex) == 1) { // at least one has been used
                trialHasBeenUsed = true;
                break;
            }
        }

        return trialHasBeenUsed;
    }

    /**
     * Called from the select-all confirmation with the lists captured when the box was toggled. It
     * picks scene-control devices that support the package and passes them to applyPackageChange
     * to enable it. The dialog and which arguments are unused.
     */
    private void enableAllPackages(ArrayList<DeviceView> selectedDevices, ArrayList<DeviceView> devices, LicensePackage aPackage, DialogInterface dialog, int which) {
        // Enable the package on all listed devices where supported
        // This is without trial

        ArrayList<DeviceView> disableDevices = new ArrayList<>();
        // The local list is named disableDevices but holds the devices to enable.
        for (DeviceView device : filterActive ? selectedDevices : devices) {
            if (device.getType().hasSceneControl()) {
                ArrayList<Integer> packageIndices = DeviceConfigLists.getPackageIndices(device, aPackage);
                if (!packageIndices.isEmpty()) {
                    disableDevices.add(device);
                }
            }
        }

        if (!disableDevices.isEmpty()) {
            applyPackageChange(disableDevices, aPackage, true);
        }
    }

    /**
     * Same selection as enableAllPackages, but requests removal; applyPackageChange then needs
     * valid data on every chosen device.
     */
    private void disableAllPackages(ArrayList<DeviceView> selectedDevices, ArrayList<DeviceView> devices, LicensePackage aPackage, DialogInterface dialog, int which) {
        ArrayList<DeviceView> disableDevices = new ArrayList<>();
        for (DeviceView device : filterActive ? selectedDevices : devices) {
            if (device.getType().hasSceneControl()) {
                ArrayList<Integer> packageIndices = DeviceConfigLists.getPackageIndices(device, aPackage);
                if (!packageIndices.isEmpty()) {
                    disableDevices.add(device);
                }
            }
        }

        if (!disableDevices.isEmpty()) {
            applyPackageChange(disableDevices, aPackage, false);
        }
    }

    /**
     * Handler for the select-all row. The device lists are snapshotted now, and the dialog lambdas
     * act on that snapshot, not on the state at confirmation time.
     */
    private void onAllPackagesToggled(LicensePackage aPackage, CompoundButton buttonView, boolean isChecked) {
        ArrayList<Long> deviceIDs = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<DeviceView> selectedDevices = new ArrayList<>();
        for (Long deviceId : deviceIDs) {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
            if (device.isSelected()) {
                selectedDevices.add(device);
            }
        }
        // Enable or disable the package for all devices
        if (isChecked) {
            // The OK button enables the package on all chosen devices; Cancel does nothing except
            // let the redraw below restore the box.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.enable_pack).setMessage("This cannot be reverted. Continue?")
                    .setPositiveButton(R.string.ok, (dialog, which) -> enableAllPackages(selectedDevices, devices, aPackage, dialog, which))
                    .setNegativeButton(R.string.cancel, null);
            AlertDialog dialog = builder.create();
            dialog.show();

            // Redraws at once, while the dialog is still open, so the group box returns to its
            // computed state; it only stays checked after the enable succeeds and refreshes.
            notifyDataSetChanged();
        }
        // The unticking path: only reachable while the group box is enabled, which getView allows
        // only when some qualifying device lacks the package.
        if (!isChecked) {
            Logger.b("Disabling of all packages should not be allowed anymore, unless Bever user");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.disable_pack)
                    .setPositiveButton(R.string.ok, (dialog, which) -> disableAllPackages(selectedDevices, devices, aPackage, dialog, which))
                    .setNegativeButton(R.string.cancel, null);
            AlertDialog dialog = builder.create();
            dialog.show();

            notifyDataSetChanged();
        }
    }

    private void onDevicePackageToggled(DeviceView device, LicensePackage aPackage, CompoundButton buttonView, boolean isChecked) {
        changePackageState(device, aPackage, isChecked, false);
    }

    /**
     * Flips the device's selection flag; the redraw updates the icon and, with the filter on,
     * which rows are listed.
     */
    private void toggleDeviceSelected(DeviceView device, View view) {
        if (device.isSelected()) {
            device.setSelected(false, true);
        } else {
            device.setSelected(true, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Handler for the trial button of the trial-or-license dialog; it uses the same end-uptime
     * formula and fallbacks as the automatic-trial branch in changePackageState.
     */
    private void extendTrial(DeviceView device, ArrayList<DeviceView> devices, LicensePackage aPackage, DialogInterface dialog, int which) {
        int trialdays = MainApplication.getUserStore().trialHours;
        long device_uptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
        if (device_uptime != Long.MAX_VALUE && trialdays != 0) {
            startLicenseUpdate(devices, aPackage, device_uptime + trialdays * 60, false);
        } else {
            Toast.makeText(activity, R.string.not_all_trial, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Grants a permanent license to the given devices, with the license count lowered on each
     * successful upload.
     */
    private void confirmLicense(ArrayList<DeviceView> devices, LicensePackage aPackage, DialogInterface dialog, int which) {
        startLicenseUpdate(devices, aPackage, Long.MAX_VALUE, true);
    }

    @SuppressWarnings("EmptyMethod")
    private static void ignoreClick(DialogInterface dialog, int which) {
        // return to the menu to do nothing
    }

    /**
     * Same calculation as extendTrial; disableTrial false means no cloud license count change
     * after the upload.
     */
    private void startTrial(DeviceView device, ArrayList<DeviceView> devices, LicensePackage aPackage, DialogInterface dialog, int which) {
        int trialdays = MainApplication.getUserStore().trialHours;
        long device_uptime = device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
        if (device_uptime != Long.MAX_VALUE && trialdays != 0) {
            startLicenseUpdate(devices, aPackage, device_uptime + trialdays * 60, false);
        } else {
            Toast.makeText(activity, R.string.not_all_trial, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("EmptyMethod")
    private static void onNoTrialClick(DialogInterface dialog, int which) {
    }

    @SuppressWarnings("EmptyMethod")
    private static void onNoLicenseOkClick(DialogInterface dialog, int which) {
    }

    @SuppressWarnings("EmptyMethod")
    private static void onNoLicenseWaitClick(DialogInterface dialog, int which) {
    }

    @SuppressWarnings("EmptyMethod")
    private static void onNoLicenseTrialClick(DialogInterface dialog, int which) {
    }

    @SuppressWarnings("EmptyMethod")
    private static void onNoLicenseRetryClick(DialogInterface dialog, int which) {
    }

    /**
     * Writing an end of 0 with disableTrial false ends the package without returning a license to
     * the count.
     */
    private void stopTrial(ArrayList<DeviceView> devices, LicensePackage aPackage, DialogInterface dialog, int which) {
        startLicenseUpdate(devices, aPackage, 0, false);
    }

    @SuppressWarnings("EmptyMethod")
    private static void onNotEnoughLicenseClick(DialogInterface dialog, int which) {
    }

    /**
     * Setting uploadIndex to the list size means the callback of the upload in flight increments
     * past the end and starts no further device. The cancelled flag also skips the final
     * verification download.
     */
    private void onCancelClicked(View view) {
        uploadIndex = devices.size(); // to stop loop
        cancelled = true;
        progressDialog.dismiss();

        // Asks the log store, which carries the uploads in uploadNextDevice, to stop.
        MainApplication.getLogStore().stop();
    }

    // Updates all checkboxes for one device
    // Note: this does not update the group checkboxes
    private void updatePackageCheckboxes(DeviceView device) {
        // Enabling or disabling package checkboxes, according to license availability
        if (!device.isAuthorized()) { // Not authorized
            // ideally here adapt the checkboxes to show this
            premiumCheck.setEnabled(false);
            sensorSharingCheck.setEnabled(false);
            bridgeCheck.setEnabled(false);
            statisticsCheck.setEnabled(false);
            keepAliveCheck.setEnabled(false);
            return;
        }

        // Generation-1 devices are shown with every package on and locked, matching the select
        // row, which also ignores them.
        if (device.getType().getGeneration() < 2) { // FW3 devices have all packages enabled
            premiumCheck.setChecked(true);
            premiumCheck.setEnabled(false);
            sensorSharingCheck.setChecked(true);
            sensorSharingCheck.setEnabled(false);
            bridgeCheck.setChecked(true);
            bridgeCheck.setEnabled(false);
            statisticsCheck.setChecked(true);
            statisticsCheck.setEnabled(false);
            keepAliveCheck.setChecked(true);
            keepAliveCheck.setEnabled(false);
        } else { // assume it has all packages unchecked, and must get value
            // Enable and disable checkbox as necessary
            premiumCheck.setEnabled(true);
            // Everything is enabled first, and the checks below only ever disable, so their order
            // does not matter.
            sensorSharingCheck.setEnabled(true);
            bridgeCheck.setEnabled(true);
            statisticsCheck.setEnabled(true);
            keepAliveCheck.setEnabled(true);

            for (LicensePackage aPackage : LicensePackage.values()) {
                boolean packageEnabled = isPackageEnabled(device, aPackage);
                if (aPackage.getId() == 1) {
                    premiumCheck.setChecked(packageEnabled);
                    // Each package has a required user level; a user whose level ordinal is lower
                    // cannot change it.
                    if (MainApplication.getUserStore().level.ordinal() < aPackage.getLevel().ordinal()) { // prevents partner upgrading installer
                        premiumCheck.setEnabled(false);
                    }
                    // An enabled package is locked for anyone below UserLevel.BEVER, so from the
                    // list only UserLevel.BEVER users can start a removal.
                    if (packageEnabled && MainApplication.getUserStore().level.ordinal() < UserLevel.BEVER.ordinal()) {
                        premiumCheck.setEnabled(false); // cannot be undisabled
                    }
                }
                if (aPackage.getId() == 2) {
                    sensorSharingCheck.setChecked(packageEnabled);
                    if (MainApplication.getUserStore().level.ordinal() < aPackage.getLevel().ordinal()) {
                        sensorSharingCheck.setEnabled(false);
                    }
                    if (packageEnabled && MainApplication.getUserStore().level.ordinal() < UserLevel.BEVER.ordinal()) {
                        sensorSharingCheck.setEnabled(false); // cannot be undisabled
                    }
                }
                if (aPackage.getId() == 3) {
                    bridgeCheck.setChecked(packageEnabled);
                    if (MainApplication.getUserStore().level.ordinal() < aPackage.getLevel().ordinal()) {
                        bridgeCheck.setEnabled(false);
                    }
                    if (packageEnabled && MainApplication.getUserStore().level.ordinal() < UserLevel.BEVER.ordinal()) {
                        bridgeCheck.setEnabled(false); // cannot be undisabled
                    }
                }
                if (aPackage.getId() == 4) {
                    statisticsCheck.setChecked(packageEnabled);
                    if (MainApplication.getUserStore().level.ordinal() < aPackage.getLevel().ordinal()) {
                        statisticsCheck.setEnabled(false);
                    }
                    if (packageEnabled && MainApplication.getUserStore().level.ordinal() < UserLevel.BEVER.ordinal()) {
                        statisticsCheck.setEnabled(false); // cannot be undisabled
                    }
                }
                if (aPackage.getId() == 5) {
                    keepAliveCheck.setChecked(packageEnabled);
                    if (MainApplication.getUserStore().level.ordinal() < aPackage.getLevel().ordinal()) {
                        keepAliveCheck.setEnabled(false);
                    }
                    if (packageEnabled && MainApplication.getUserStore().level.ordinal() < UserLevel.BEVER.ordinal()) {
                        keepAliveCheck.setEnabled(false); // cannot be undisabled
                    }
                }
            }

            // Packages the device does not support stay unchecked, because isPackageEnabled
            // returns false for them, and are locked.
            if (DeviceConfigLists.getPackageIndices(device, LicensePackage.PREMIUM_PACKAGE).isEmpty()) {
                premiumCheck.setEnabled(false);
            }
            if (DeviceConfigLists.getPackageIndices(device, LicensePackage.SENSOR_SHARING_PACKAGE).isEmpty()) {
                sensorSharingCheck.setEnabled(false);
            }
            if (DeviceConfigLists.getPackageIndices(device, LicensePackage.BRIDGE_PACKAGE).isEmpty()) {
                bridgeCheck.setEnabled(false);
            }
            if (DeviceConfigLists.getPackageIndices(device, LicensePackage.STATISTICS_PACKAGE).isEmpty()) {
                statisticsCheck.setEnabled(false);
            }
            if (DeviceConfigLists.getPackageIndices(device, LicensePackage.KEEP_ALIVE_FALLBACK).isEmpty()) {
                keepAliveCheck.setEnabled(false);
            }

            // additional check to prevent partner upgrading or deactivating features of devices that are set up with a user
            if (MainApplication.getEosManagerActivity().getDeviceManager().canUpgrade(device) && MainApplication.getUserStore().level != UserLevel.BEVER) {
                // When the device manager reports canUpgrade for this device, users other than
                // UserLevel.BEVER cannot change any ticked package.
                if (premiumCheck.isChecked()) {
                    premiumCheck.setEnabled(false);
                }
                if (sensorSharingCheck.isChecked()) {
                    sensorSharingCheck.setEnabled(false);
                }
                if (bridgeCheck.isChecked()) {
                    bridgeCheck.setEnabled(false);
                }
                if (statisticsCheck.isChecked()) {
                    statisticsCheck.setEnabled(false);
                }
                if (keepAliveCheck.isChecked()) {
                    keepAliveCheck.setEnabled(false);
                }
            }
        }
    }

    // for all given devices, updates the features and adds trial or license accordingly to given input
    // trialuntil is the uptime in minutes until which the trial runs; Long.MAX_VALUE for a license, 0 to revoke
    // Call only when all information is up to date
    private void startLicenseUpdate(ArrayList<DeviceView> newdevices, LicensePackage aPackage, long trialuntil, boolean disableTrial) {
        // Replaces the shared batch state. Calling this while a batch is still uploading would
        // redirect that batch's callbacks to the new list.
        devices = newdevices;
        selectedPackage = aPackage;
        uploadIndex = 0;
        unlimitedDevices.clear();
        revokedDevices.clear();

        // The title says "device" for one device and gives the count for several.
        if (newdevices.size() == 1) {
            progressTitle.setText(activity.getString(R.string.update_lic) + " " + activity.getString(R.string.dev) + ". " + activity.getString(R.string.please_wait) + "...");
        } else {
            progressTitle.setText(activity.getString(R.string.update_lic) + " " + newdevices.size() + " " + activity.getString(R.string.devices) + ". " + activity.getString(R.string.please_wait) + "...");
        }
        progressPercent.setText("0%");
        // Only the dialog's own cancel button can close it during a batch.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        cancelled = false;

        // For UserLevel.BEVER users disableTrial is forced to false, so successful uploads never
        // change the cloud license count for them.
        if (MainApplication.getUserStore().level == UserLevel.BEVER) { // can always disable
            uploadNextDevice(aPackage, trialuntil, false);
        } else {
            uploadNextDevice(aPackage, trialuntil, disableTrial); // still what the user selected
        }
    }

    // goes from device to device and does everything for the devices necessary
    private void uploadNextDevice(LicensePackage aPackage, long trialuntil, boolean disableTrial) {
        // Reached only if the batch list is empty or the index has been pushed past the end;
        // nothing is uploaded and the dialog stays as it is.
        if (uploadIndex >= devices.size()) {
            Logger.c("Devices to upload to incorrectly set");
            return;
        }
        final DeviceView device = devices.get(uploadIndex);
        // Progress is the share of devices already finished. Example: index 1 of 4 gives 25%, so
        // the bar never shows 100% before the verification step replaces it.
        int progress = (int) (((double) uploadIndex / devices.size()) * 100);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(progress);
        progressPercent.setText(progress + "%");

        ArrayList<Long> licValues = new ArrayList<>();
        ArrayList<DeviceParam> features_certs = new ArrayList<>();
        ArrayList<DeviceView> devicelist = new ArrayList<>();
        devicelist.add(device);

        // Builds, for this one device, one end-uptime parameter and one value per feature of the
        // package that should be written. The two lists grow together, so position n of each
        // refers to the same feature.
        for (Integer packageIndex : DeviceConfigLists.getPackageIndices(device, aPackage)) {
            // Check features to set
            if (packageIndex > 30) {
                Logger.c("Wrong feature id");
                continue;
            }

            // For trials and revokes, a feature shared with another package that is already on is
            // left alone, so the change does not end or cut short that other package.
            boolean checkPackage = true;
            // Unlimited grants skip the overlap check, since writing an unlimited end cannot
            // shorten another package.
            if (trialuntil <= 26280000L) { // only check if this is not an unlimited license
                for (LicensePackage otherPackage : LicensePackage.values()) {
                    // check if other packages overlap with this one
                    if (otherPackage == aPackage) {
                        continue;
                    } // otherwise, will do wrong changes to some packages
                    if (!isPackageEnabled(device, otherPackage)) {
                        continue;
                    } // cannot be overlapping
                    for (Integer index : DeviceConfigLists.getPackageIndices(device, otherPackage)) {
                        if (packageIndex.intValue() == index.intValue()) {
                            checkPackage = false;
                            break;
                        }
                    }
                }
            }

            if (checkPackage) {

                // On revoke, every setting in the feature's config group is also sent as
                // Long.MAX_VALUE, before the end-uptime write is queued.
                if (trialuntil == 0) {
                    // disable all future settings
                    for (DeviceParam futureSetting : DeviceConfigLists.getConfigGroup(device, packageIndex)) {
                        device.sendSetting(futureSetting, Long.MAX_VALUE);
                    }
                }

                // Maps indices 0 to 30 to the matching end-uptime parameter; indices above 30 were
                // already skipped.
                if (packageIndex == 0) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 1) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 2) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 3) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 4) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 5) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 6) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 7) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 8) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 9) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 10) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 11) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 12) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 13) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 14) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 15) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 16) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 17) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 18) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 19) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 20) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 21) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 22) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 23) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 24) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 25) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 26) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 27) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 28) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 29) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M);
                } else if (packageIndex == 30) {
                    features_certs.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M);
                }
                // Unlimited requests are capped to the largest unsigned 32-bit value so they fit
                // the device field. Example: Long.MAX_VALUE is written as 0xFFFFFFFF, 7880 is
                // written as 7880, and 0 as 0.
                licValues.add((trialuntil > 26280000L ? 0xFFFFFFFFL : trialuntil)); // can't be larger, would create measurement error
            }
        }

        // Each device's upload callback decides what happens next: it advances uploadIndex and
        // either uploads the next device or, at the end, runs the verification download.
        DeviceUploader.UploadCallback uploadCallback = new DeviceUploader.UploadCallback() {
            @Override
            public void onRejected() {
            }

            @Override
            public void onDeviceProgress(DeviceView device, int attempt, int step) {
                // The subtitle shows the device id and the attempt number when step is 0, and
                // otherwise shows the step value in the same slot.
                if (step == 0) {
                    progressSubtitle.setText(activity.getString(R.string.upload_to_device) + " " + device.getDeviceId() + " (" + activity.getString(R.string.attempt) + ": " + attempt + ")");
                } else {
                    progressSubtitle.setText(activity.getString(R.string.upload_to_device) + " " + device.getDeviceId() + " (" + activity.getString(R.string.attempt) + ": " + step + ")");
                }
            }

            @Override
            public void onUploadComplete(ArrayList<DeviceView> uploadedDevices) {
                // update the license count in the cloud when a license was used or returned
                if (disableTrial && trialuntil > 26280000L) { // unlimited license
                    // Cloud counts change only when disableTrial is set: one license is taken per
                    // device that received an unlimited license, and one is returned per device
                    // whose package was revoked with end 0.
                    for (DeviceView uploadedDevice : uploadedDevices) {
                        MainApplication.getLoginManager().changeLicenseCount(MainApplication.getUserStore().email, aPackage, -1, uploadedDevice);
                    }
                } else if (disableTrial && trialuntil == 0) {
                    for (DeviceView uploadedDevice : uploadedDevices) {
                        MainApplication.getLoginManager().changeLicenseCount(MainApplication.getUserStore().email, aPackage, 1, uploadedDevice);
                    }
                }

                // Lets the owning dialog refresh its other adapters after each device, not only at
                // the end.
                listener.refreshAdapters(); // feature display, available licenses, and the checkbox
                if (devicelist.size() == 1) {
                    int trialState = trialuntil < 0 ? -1 : trialuntil == 0 ? 0 : 1;
                } else {
                    Logger.c("Workingset larger than 1 for feature enabling");
                }

                // continue
                uploadIndex++; // goes to next device
                // Recursion through the callback keeps the uploads strictly sequential: the next
                // device starts only after this one reports back.
                if (uploadIndex < devices.size()) { // devices remaining
                    uploadNextDevice(aPackage, trialuntil, disableTrial);
                } else { // all finished
                    // A cancelled batch ends without verification; the dialog was already
                    // dismissed by onCancelClicked.
                    if (!cancelled) {

                        progressTitle.setText(activity.getString(R.string.valid_lic) + ". " + activity.getString(R.string.please_wait) + "...");
                        progressSubtitle.setText("");
                        progressPercent.setText("");
                        progressBar.setIndeterminate(true);

                        // The bar turns indeterminate while the package bits are read back, and
                        // downloadDeviceData's callbacks close the dialog.
                        downloadDeviceData(devices); // download at the end to validate licenses
                    }
                }

                notifyDataSetChanged(); // done here only
            }

            @Override
            public void onUploadFailedIds(ArrayList<Long> failedDevices) {
                notifyDataSetChanged(); // no other sets after this anyway

                String failedIDs = "";
                for (Long failedDevice : failedDevices) {
                    if (!failedIDs.equals("")) {
                        failedIDs += ",";
                    }
                    failedIDs += failedDevice;
                }

                // A failed upload may still have been applied, so revoke and unlimited attempts
                // are recorded for reconciliation after the download. Trial attempts are not
                // recorded, because they never change counts.
                if (trialuntil == 0) { // for revoked devices, if one has failed put on the list only as soon as looked up the licenses
                    revokedDevices.add(device);
                } else if (trialuntil > 26280000L) { // unlimited license
                    unlimitedDevices.add(device);
                }


                // The chain continues even after a failure, so one unreachable device does not
                // stop the rest of the batch.
                uploadIndex++; // continue at the end anyway, not only if all successful
                if (uploadIndex < devices.size()) { // devices remaining
                    uploadNextDevice(aPackage, trialuntil, disableTrial);
                } else { // all finished
                    if (!cancelled) {

                        progressTitle.setText(activity.getString(R.string.valid_lic) + ". " + activity.getString(R.string.please_wait) + "...");
                        progressSubtitle.setText("");
                        progressPercent.setText("");
                        progressBar.setIndeterminate(true);

                        downloadDeviceData(devices); // download at the end to validate licenses
                    }
                }

                Toast.makeText(activity, activity.getString(R.string.upl_failed) + ": " + failedIDs, Toast.LENGTH_SHORT).show();
            }
        };

        // When the overlap check leaves nothing to write, the device is skipped without an upload
        // and the chain moves on directly, using the same end-of-batch handling as the callbacks.
        if (features_certs.isEmpty()) {
            Logger.b("No package to set for device");
            uploadIndex++; // goes to next device
            if (uploadIndex < devices.size()) { // devices remaining
                uploadNextDevice(aPackage, trialuntil, disableTrial);
            } else {
                if (!cancelled) {

                    progressTitle.setText(activity.getString(R.string.valid_lic) + ". " + activity.getString(R.string.please_wait) + "...");
                    progressSubtitle.setText("");
                    progressPercent.setText("");
                    progressBar.setIndeterminate(true);

                    downloadDeviceData(devices); // download at the end to validate licenses
                }
            }
        } else {
            // The upload goes through the log store's uploader, which is the same store that
            // onCancelClicked stops.
            MainApplication.getLogStore().startUploading(devicelist, features_certs, licValues, uploadCallback, false);
        }
    }

    // Shows the remaining trial hours per package
    private void updateTrialTimeLabels(DeviceView device) {
        // All five labels are hidden first and shown only when the device's data is complete,
        // since remaining time cannot be computed otherwise.
        premiumTrialTime.setVisibility(View.GONE);
        sensorSharingTrialTime.setVisibility(View.GONE);
        bridgeTrialTime.setVisibility(View.GONE);
        statisticsTrialTime.setVisibility(View.GONE);
        keepAliveTrialTime.setVisibility(View.GONE);

        // Checking how much trial remaining and updating the labels
        if (hasValidData(device)) {
            premiumTrialTime.setVisibility(View.VISIBLE);
            sensorSharingTrialTime.setVisibility(View.VISIBLE);
            bridgeTrialTime.setVisibility(View.VISIBLE);
            statisticsTrialTime.setVisibility(View.VISIBLE);
            keepAliveTrialTime.setVisibility(View.VISIBLE);

            // A disabled package keeps an empty label. An enabled package with no trial used shows
            // infinity. With a trial used, it shows the remaining hours from getTrialMinutes.
            for (LicensePackage aPackage : LicensePackage.values()) {
                boolean packageEnabled = isPackageEnabled(device, aPackage);
                boolean trialUsed = isTrialUsed(device, aPackage);

                String TVvalue = "";
                if (packageEnabled) {
                    TVvalue = "(n/a)";
                }
                if (packageEnabled && !trialUsed) {
                    TVvalue = "(\u221E)"; // Infinity
                }
                if (packageEnabled && trialUsed) {
                    Long trialHours = getTrialMinutes(device, aPackage);
                    // A used trial on an enabled package yields 0 only when the trial end is
                    // already before the device uptime, shown as "(?)".
                    if (trialHours == 0) {
                        Logger.c("Strange behaviour for package " + aPackage.getId());
                        TVvalue = "(?)";
                    } else if (trialHours == Long.MAX_VALUE) {
                        TVvalue = "(\u221E)"; // licensed permanent
                    } else if (trialHours > 100) {
                        TVvalue = "(>99h)";
                    } else {
                        TVvalue = "(" + trialHours.toString() + "h)";
                    }
                }

                // As in getView, package ids 1 to 5 select the five labels and any other id is not
                // shown.
                if (aPackage.getId() == 1) {
                    premiumTrialTime.setText(TVvalue);
                }
                if (aPackage.getId() == 2) {
                    sensorSharingTrialTime.setText(TVvalue);
                }
                if (aPackage.getId() == 3) {
                    bridgeTrialTime.setText(TVvalue);
                }
                if (aPackage.getId() == 4) {
                    statisticsTrialTime.setText(TVvalue);
                }
                if (aPackage.getId() == 5) {
                    keepAliveTrialTime.setText(TVvalue);
                }
            }
        }
    }

    /**
     * Switching the filter changes both getCount and the device rows, so the whole list is
     * redrawn.
     */
    public void setFilterActive(boolean isFilterActive) {
        filterActive = isFilterActive;
        notifyDataSetChanged();
    }


}

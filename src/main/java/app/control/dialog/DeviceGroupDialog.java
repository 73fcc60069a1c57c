/*
 * Shows a dialog that lists license packages and a feature overview for a group of devices, and
 * reads each device's feature and uptime values on request. onCreateDialog builds the view, keeps
 * the devices of generation 2 or higher in a shared list, and sets the download button's state
 * from hasAllInfo. Pressing the button opens a progress dialog and runs downloadFromIndex, which
 * works through that list one device at a time. Each device's read ends in a TagStore callback
 * that moves to the next index, and the last step closes the progress dialog and refreshes the
 * group list and the button. onStop halts both stores, and onStart restarts the chain from the
 * first device if a run was still showing progress.
 */
package app.control.dialog;

import app.access.DeviceConfigLists;
import app.access.LicensePackage;
import app.data.DownloadManager;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.eos.fields.EosInfo;
import app.eos.fields.EosStat;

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

import device.type.DeviceModel;

import java.util.ArrayList;

import license.CurrentLicenseAdapter;

import log.Logger;

/**
 * Fields stay null until onCreateDialog has run, and progressDialog stays null until the first
 * download, which is why the download and refresh steps test them before use.
 */
public class DeviceGroupDialog extends DialogFragment {
    private CurrentLicenseAdapter licenseAdapter;
    private FeatureGroupAdapter groupAdapter;
    private Button downloadButton;
    private EosManagerMainActivity activity;

    private ProgressDialog progressDialog;

    private TextView downloadText;
    /**
     * Filled once in onCreateDialog with devices of generation 2 or higher; the download chain
     * walks it by index and updateDownloadButtons scans it.
     */
    private final ArrayList<DeviceView> devices = new ArrayList<>();

    /**
     * Works through devices sequentially: each call either skips to index + 1 at once or starts
     * one TagStore read whose callback calls index + 1, so only one device is in flight at a time.
     */
    private void downloadFromIndex(final int index) {
        // Reaching the end, including with an empty list at index 0, finishes the run and
        // recomputes the button state from the freshly read values.
        if (index >= devices.size()) { // done
            if(progressDialog != null)
                progressDialog.setProgress(100);
            if(progressDialog != null)
                progressDialog.dismiss();

            if (groupAdapter != null)
                groupAdapter.notifyDataSetChanged();

            updateDownloadButtons();

            return;
        }
        // Progress is the share of devices already handled, e.g. index 3 of 8 devices gives 3 / 8
        // * 100 = 37.5, cast down to 37.
        if(progressDialog != null)
            progressDialog.setProgress((int) ((double) (index) / (double) devices.size() * 100.0));

        DeviceView device = devices.get(index);
        // Devices that are not authorized are passed over without a read.
        if (!device.isAuthorized()) {
            downloadFromIndex(index + 1);
            return;
        }

        // These two types are skipped here and hasAllInfo also reports them as complete, so they
        // never keep the download button visible.
        if(device.getType() == DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN ||
                device.getType() == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN)
        {
            downloadFromIndex(index + 1);
            return;
        }

        // The read is sent as a batch holding only this device.
        ArrayList<DeviceView> deviceBatch = new ArrayList<>();
        deviceBatch.add(device);
        ArrayList<DeviceParam> params = new ArrayList<>();
        // Generation 2 and later always gets the three base values, so params can be empty only
        // for a lower generation.
        if(device.getType().getGeneration() >= 2) {
            params.add(EosInfo.EOS_INFO_FEATURES_ENABLED);
            params.add(EosInfo.NOT_USED_EOS_INFO_FEATURES_TRIAL_USED);
            params.add(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN);
            // Collects the feature indices of every license package without duplicates, so a
            // feature shared by two packages is requested once.
            ArrayList<Integer> indexes = new ArrayList<>();
            for (LicensePackage licPack : LicensePackage.values())
                for (int idx : DeviceConfigLists.getPackageIndices(device, licPack))
                    if (!indexes.contains(idx))
                        indexes.add(idx);

            // Maps each index 0 to 30 onto its matching per-feature parameter; an index outside
            // that range adds nothing.
            for (int idx : indexes) {
                if (idx == 0) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M);
                if (idx == 1) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M);
                if (idx == 2) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M);
                if (idx == 3) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M);
                if (idx == 4) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M);
                if (idx == 5) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M);
                if (idx == 6) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M);
                if (idx == 7) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M);
                if (idx == 8) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M);
                if (idx == 9) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M);
                if (idx == 10) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M);
                if (idx == 11) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M);
                if (idx == 12) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M);
                if (idx == 13) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M);
                if (idx == 14) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M);
                if (idx == 15) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M);
                if (idx == 16) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M);
                if (idx == 17) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M);
                if (idx == 18) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M);
                if (idx == 19) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M);
                if (idx == 20) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M);
                if (idx == 21) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M);
                if (idx == 22) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M);
                if (idx == 23) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M);
                if (idx == 24) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M);
                if (idx == 25) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M);
                if (idx == 26) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M);
                if (idx == 27) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M);
                if (idx == 28) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M);
                if (idx == 29) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M);
                if (idx == 30) params.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M);
            }
        }
        // Logs and moves on rather than starting a read with nothing to request.
        if(params.isEmpty())
        {
            Logger.error("Something wrong with device list. Empty info to download");
            downloadFromIndex(index + 1);
            return;
        }

        DownloadManager.Callback callback = new DownloadManager.Callback() {
            @Override
            public void onStarted() {
                // Hides the button and status text while a read runs so a second download cannot
                // be started from the dialog.
                downloadButton.setVisibility(View.INVISIBLE);
                downloadText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRequestsSent(DeviceView dev, int numberSent) {
            }

            @Override
            public void onFailed(ArrayList<Long> failedIDs) {
                // Joins the failed IDs with commas, e.g. IDs 12 and 34 give "12,34"; the comma is
                // added only before the second and later entries.
                String str = "";
                for(Long devid : failedIDs)
                {
                    if(!str.equals(""))
                        str += ",";
                    str += devid;
                }
                Toast.makeText(activity, getString(R.string.man_dwnl_failed) + ": " + str, Toast.LENGTH_SHORT).show();
                // A failure still advances the chain, so one unreachable device does not stop the
                // rest from being read.
                downloadFromIndex(index + 1);
            }

            @Override
            public void onAllDone() {
                // Success hands control to the next device; this is the only other callback that
                // continues the chain.
                downloadFromIndex(index + 1);
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onAttempt(int attempt) {
            }
        };

        // The final true argument is passed unchanged to TagStore; its meaning is defined there.
        MainApplication.getTagStore().start(deviceBatch, params, callback, true);
    }

    /**
     * Tells whether every value that downloadFromIndex would request for this device is already
     * known, using the same index set so the two stay in step.
     */
    private boolean hasAllInfo(final DeviceView device) {
        // The listed first-generation, unknown and demo types need no per-feature data, so they
        // count as complete; any other type falls through to the value checks.
        switch (device.getType()) {
            case UNKNOWN:
            case BEVER_LUCI_FIRST_GEN:
            case BEVER_RGB_LUCI_FIRST_GEN:
            case BEVER_AMBIENTE_FIRST_GEN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:

            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return true;
        }

        // Long.MAX_VALUE marks a value that is not available yet
        if (device.getParamValue(EosInfo.EOS_INFO_FEATURES_ENABLED) == Long.MAX_VALUE ||
                device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURES_TRIAL_USED) == Long.MAX_VALUE ||
                device.getParamValue(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE)
            return false;

        // Same deduplicated collection of package indices as in downloadFromIndex.
        ArrayList<Integer> indexes = new ArrayList<>();
        for (LicensePackage licPack : LicensePackage.values())
            for (int idx : DeviceConfigLists.getPackageIndices(device, licPack))
                if (!indexes.contains(idx))
                    indexes.add(idx);

        // Any index 0 to 30 whose feature value is still missing makes the device incomplete;
        // other indices are not checked.
        for (int idx : indexes) {
            if (idx == 0) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 1) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 2) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 3) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 4) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 5) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 6) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 7) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 8) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 9) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 10) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 11) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 12) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 13) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 14) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 15) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 16) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 17) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 18) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 19) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 20) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 21) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 22) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 23) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 24) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 25) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 26) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 27) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 28) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 29) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
            if (idx == 30) if (device.getParamValue(EosInfo.NOT_USED_EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) return false;
        }

        // Reached only when the base values and every listed feature value are present.
        return true;
    }

    private static void onCloseButton(DialogInterface dlg, int which) {
    }

    /**
     * Passes the checkbox state to the group adapter as its filter flag.
     */
    private void onOnlySelectedChanged(CompoundButton chbox, boolean enable) {
        if (groupAdapter != null)
            groupAdapter.setFilterActive(enable);
    }

    /**
     * The progress dialog cannot be cancelled by back or outside touch, so it stays until the
     * chain reaches the end and dismisses it.
     */
    private void startDownload(View v) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(getString(R.string.please_wait) + "...");
        progressDialog.setMessage(getString(R.string.man_downl_data));
        progressDialog.setProgress(0);

        progressDialog.show();

        // The chain always starts from the first device, even for devices that already hold all
        // values.
        downloadFromIndex(0);
    }

    /**
     * Shows the download button when at least one device lacks data and otherwise replaces it with
     * the all-data text; an empty device list counts as complete.
     */
    private void updateDownloadButtons() {
        // activity is set in onCreateDialog, so before that there are no views to update.
        if(activity == null)
            return;

        boolean allHaveData = true;

        // Keeps scanning after the first incomplete device; the result only needs one false.
        for(DeviceView dev : devices)
        {
            if(!hasAllInfo(dev))
                allHaveData = false;
        }

        if(allHaveData)
        {
            downloadButton.setVisibility(View.INVISIBLE);
            downloadText.setVisibility(View.VISIBLE);
            downloadText.setText(R.string.group_all_data);
        }
        else
        {
            downloadButton.setVisibility(View.VISIBLE);
            downloadText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both adapters are created in onCreateDialog, so this must be called only after the dialog
     * has been built.
     */
    public void refreshAdapters() {
        licenseAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is disabled on the dialog, leaving the Close button as the way to dismiss it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.control_devicegroupfeature_dialog, null);

        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        dialogBuilder.setPositiveButton(R.string.close, (dlg, which) -> onCloseButton(dlg, which));

        // The activity comes from MainApplication rather than getActivity, and this same reference
        // is used for toasts, the progress dialog and the license adapter.
        activity = MainApplication.getEosManagerActivity();

        ((TextView) view.findViewById(R.id.controlfeaturegroupdialog_title)).setText(getString(R.string.package_overview));
        ((TextView) view.findViewById(R.id.controlfeature_explain_text)).setText(getString(R.string.pack1) + " \n" + getString(R.string.pack2) + "\n" + getString(R.string.pack3) + "\n" + getString(R.string.pack4) + "\n" + getString(R.string.pack5));

        ListView listView = view.findViewById(R.id.controlfeaturelocallicenses_listview);
        // The license list is built for the current user's email.
        listView.setAdapter(licenseAdapter = new CurrentLicenseAdapter(activity, MainApplication.getUserStore().email));

        CheckBox checkbox = view.findViewById(R.id.controlfeaturedialog_only_selected);
        checkbox.setOnCheckedChangeListener((chbox, enable) -> onOnlySelectedChanged(chbox, enable));

        listView = view.findViewById(R.id.controlfeaturegroupdialog_listview);
        // The group adapter receives this dialog and is refreshed after each completed download
        // run.
        groupAdapter = new FeatureGroupAdapter(this);
        listView.setAdapter(groupAdapter);

        downloadText = view.findViewById(R.id.controlfeaturegroupdialog_download_text);

        // Read into a local for wiring the click handler, then kept in the field for the download
        // callbacks and button updates.
        Button downloadButton = view.findViewById(R.id.controlfeaturegroupdialog_getdata);
        downloadButton.setOnClickListener((View v) -> startDownload(v));
        this.downloadButton = downloadButton;

        // Looks up every device of the network and keeps only generation 2 or higher, since only
        // those have values to read.
        ArrayList<Long> allIDs = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> allDevices = new ArrayList<>();
        for(long id : allIDs)
        {
            DeviceView dev = MainApplication.getDevice(id);
            allDevices.add(dev);
        }
        for(DeviceView dev : allDevices)
            if(dev.getType().getGeneration() >= 2)
                devices.add(dev);

        // Sets the initial button or text state from values already held before any download.
        updateDownloadButtons();

        Dialog dlg = dialogBuilder.create();
        // Outside touches are ignored as well as back, matching setCancelable(false) on the
        // builder.
        dlg.setCanceledOnTouchOutside(false);
        return dlg;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running reads and detaches their callbacks, so a pending read cannot call
        // downloadFromIndex after the dialog is no longer visible.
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
        if (progressDialog != null && progressDialog.isShowing())
            downloadFromIndex(0);
    }
}

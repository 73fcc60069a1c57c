/*
 * Lets the user add, remove or check an EOS id on the network's devices. Add and remove send one
 * generic request to each authorized generation-2-or-later device. A verify dialog is then shown
 * while pollRunnable checks the transmit queue once per second. The runnable then starts
 * downloadNext, which reads the ten stored-device slots and the write pointer from each device in
 * turn through the tag store while a progress dialog advances. verifyDevices compares those
 * downloaded slot values with the entered id. onStop halts the log and tag stores, and onStart
 * restarts the download chain from the first device if its progress dialog is still showing.
 */
package app.documents;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.data.DownloadManager;
import app.eos.fields.EosInfo;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import advertise.PacketSender;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

import log.Logger;

/**
 * This fragment shows the management dialog and responds to actions on this dialog.
 */
public class ManagerDialogFragment extends DialogFragment {
    /**
     * Taken from MainApplication in onCreateDialog; used as the context for toasts and both
     * progress dialogs.
     */
    private EosManagerMainActivity activity;
    /**
     * Created per add or remove request; pollRunnable stops as soon as this is no longer showing.
     */
    private ProgressDialog verifyDialog;
    /**
     * Not cancelable, so it closes only when downloadNext runs past the last device.
     */
    private ProgressDialog progressDialog;

    // Keeps track of values edited in dialog.
    private EditText eosIdInput;
    /**
     * Keeps the last successfully parsed id, so an unparsable entry after a valid one reuses the
     * earlier value. verifyDevices uses its own local instead.
     */
    private long eosId = 0;
    /**
     * Reset to 0 before each first post, so every request gets the full waiting period.
     */
    private int pollCount = 0;
    /**
     * The no-argument constructor binds to the looper of the thread that creates the fragment;
     * polls run there.
     */
    private final Handler handler = new Handler();
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Counted before the dismissed check, so a cancelled wait also bumps the count once.
            pollCount++;

            if (verifyDialog == null || !verifyDialog.isShowing()) {
                return; // dismissed or cancelled
            }

            // With the queue still non-empty, runs 1 to 20 re-post themselves one second apart;
            // the 21st run, about 20 seconds after the first, stops waiting and starts the
            // download anyway.
            if (MainApplication.getTxQueueSize() > 0) {
                if (pollCount > 20) {
                    verifyDialog.dismiss();
                    downloadNext(0);
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setTitle(getString(R.string.please_wait)+"...");
                    progressDialog.setMessage(getString(R.string.man_downl_data));
                    progressDialog.setProgress(0);
                    progressDialog.show();
                } else {
                    handler.postDelayed(this, 1000); // poll again
                }
            } else {
                // Queue already empty, so the download starts without further delay.
                verifyDialog.dismiss();
                downloadNext(0);
                progressDialog = new ProgressDialog(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setTitle(getString(R.string.please_wait)+"...");
                progressDialog.setMessage(getString(R.string.man_downl_data));
                progressDialog.setProgress(0);
                progressDialog.show();
            }
        }
    };

    /**
     * isAdd ends up as the request flag byte: 1 for add, 0 for remove.
     */
    private View.OnClickListener createButtonListener(boolean isAdd) {
        return (view) -> {
            // Perform action on click.
            addOrRemoveDevices(isAdd, view);
        };
    }

    /**
     * Each step fetches one device, and the next step starts from the download callback (onAllDone
     * or onFailed) or directly when the device is unknown or has nothing to fetch. The id list is
     * re-read on every step. Progress example: index 3 of 8 devices gives floor(3 / 8 × 100) = 37.
     */
    private void downloadNext(int index) {
        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
        if (index >= deviceIds.size()) {
            if (progressDialog != null) {
                progressDialog.setProgress(100);
                progressDialog.dismiss();
            }
            return;
        }
        if (progressDialog != null) {
            progressDialog.setProgress((int)Math.floor(index/(double)deviceIds.size()*100));
        }
        DeviceView device = MainApplication.getDevice(deviceIds.get(index));
        if (device == null) {
            Logger.warn("Device with id is unknown");
            downloadNext(index + 1);
            return;
        }
        ArrayList<DeviceView> devices = new ArrayList<>();
        devices.add(device);

        ArrayList<DeviceParam> params = new ArrayList<>();
        // Only generation 2 and later devices have the ten slots and the write pointer; others
        // leave params empty and are skipped.
        if (device.getType().getGeneration() >= 2) {
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE0);
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE1);
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE2);
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE3);
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE4);
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE5);
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE6);
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE7);
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE8);
            params.add(EosInfo.EOS_INFO_BLE_STORED_DEVICE9);
            params.add(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER);
        }

        // Only onFailed and onAllDone advance the chain; the other callbacks are ignored.
        DownloadManager.Callback dlc = new DownloadManager.Callback() {
            @Override
            public void onStopped() {}

            @Override
            public void onStarted() {}

            @Override
            public void onRequestsSent(DeviceView device, int numRequests) {}

            @Override
            public void onAttempt(int numAttempt) {}

            @Override
            public void onFailed(ArrayList<Long> missingDevices) {
                // Builds a comma-separated id list, e.g. ids 12 and 34 give "12,34".
                String list = "";
                for (Long missingId : missingDevices) {
                    if (! list.equals("")) {
                        list += ",";
                    }
                    list += missingId;
                }
                Toast.makeText(ManagerDialogFragment.this.activity, getString(R.string.man_dwnl_failed)+": " + list, Toast.LENGTH_SHORT).show();
                // A failed device is reported but does not stop the chain.
                downloadNext(index + 1);
            }

            @Override
            public void onAllDone() {
                downloadNext(index + 1);
            }
        };

        // Skipped devices recurse directly, adding one stack frame per consecutive skip.
        if (params.isEmpty()) {
            downloadNext(index + 1);
        } else {
            MainApplication.getTagStore().start(devices, params, dlc, false);
        }
    }

    /**
     * Negative button of verifyDialog. The button press dismisses the progress dialog itself,
     * which makes pollRunnable stop; this call then closes the management dialog too.
     */
    private void onCancelClicked(DialogInterface dlgInterface, int identifier) {
        // On cancel can just hide the dialog.
        dismiss();
    }

    private void addOrRemoveDevices(boolean isAdd, View clickedView) {
        // Same id list as downloadNext and verifyDevices, so the devices targeted here are the
        // ones later downloaded and checked.
        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (Long id : deviceIds) {
            devices.add(MainApplication.getDevice(id));
        }
        if (devices.size() == 0) {
            // No tags selected at all.
            Toast.makeText(activity, R.string.man_select_one, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // On a parse failure eosId keeps its old value. For example, "5000" followed by "abc"
            // still sends 5000; with no earlier value, the initial 0 fails the range check below.
            eosId = Long.parseLong(eosIdInput.getText().toString());
        } catch (Exception ex) {
            // Keep the previously entered id.
        }
        // Accepts ids from 1000 up to the largest value that fits in four bytes.
        if (eosId < 1000 || eosId > 0xFFFFFFFFL) {
            // Incorrect EOS id.
            Toast.makeText(activity, R.string.man_corr_eos, Toast.LENGTH_SHORT).show();
            return;
        }
        int eosDevices = 0;
        for (DeviceView device : devices) {
            // Unauthorized or older devices are skipped without notice; only sent requests are
            // counted.
            if (device.isAuthorized() && device.getType().getGeneration() >= 2) {
                EosPacketParser.GenericRequest gr = new EosPacketParser.GenericRequest();
                gr.flag = (byte) (isAdd ? 1:0);
                // Id and zero field are each packed into four bytes by DeviceUtils.
                gr.value = DeviceUtils.longToFourBytes(eosId);
                gr.zero = DeviceUtils.longToFourBytes(0);
                // The network's hop limit is narrowed to a byte for the packet.
                PacketSender.sendGenericDeviceRequest(MainApplication.getUserStore().getUserId(), device.getDeviceId(), gr, (byte) MainApplication.getNetworkState().getHopLimit());
                eosDevices++;
            }
        }

        if (eosDevices != 0) {
            // Request sent to (at least one) device.
            verifyDialog = new ProgressDialog(activity);
            verifyDialog.setTitle(getString(R.string.man_new));
            verifyDialog.setMessage(getString(R.string.please_wait)+"...");
            verifyDialog.setCanceledOnTouchOutside(false);
            verifyDialog.setCancelable(false);
            verifyDialog.setProgressNumberFormat(null);
            verifyDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), this::onCancelClicked);
            verifyDialog.show();
            pollCount = 0;
            // post, not postDelayed, so the first poll runs on the handler's next turn rather than
            // after a second.
            handler.post(pollRunnable);
        } else {
            // No authorized device that supports management was selected.
            Toast.makeText(activity, R.string.man_no_selected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Close button handler; the dialog already dismisses itself when a builder button is pressed.
     */
    private static void ignoreClick(DialogInterface dlgInterface, int identifier) {
        // Nothing to do.
    }

    private void onVerifyClicked(View clickedView) {
        verifyDevices();
    }

    /**
     * Works only on values already downloaded to each device object and sends nothing.
     * Long.MAX_VALUE in any slot is treated as not yet available, and that device is skipped with
     * a toast.
     */
    private void verifyDevices() {
        boolean allListed = true;
        boolean nonListed = true;
        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (Long id : deviceIds) {
            devices.add(MainApplication.getDevice(id));
        }

        if (devices.size() == 0) {
            // No tags selected at all.
            Toast.makeText(activity, R.string.man_select_one, Toast.LENGTH_SHORT).show();
        } else {
            // Unlike addOrRemoveDevices, only zero or an unparsable entry is rejected here; there
            // is no range check.
            long eosId = 0;
            try {
                eosId = Long.parseLong(eosIdInput.getText().toString());
            } catch (Exception ex) {
                eosId = 0;
            }
            if (eosId != 0) {
                int devicesChecked = 0;
                for (DeviceView device : devices) {
                    if (device.getType().getGeneration() >= 2) {
                        if (device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE0) == Long.MAX_VALUE
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE1) == Long.MAX_VALUE
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE2) == Long.MAX_VALUE
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE3) == Long.MAX_VALUE
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE4) == Long.MAX_VALUE
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE5) == Long.MAX_VALUE
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE6) == Long.MAX_VALUE
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE7) == Long.MAX_VALUE
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE8) == Long.MAX_VALUE
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE9) == Long.MAX_VALUE
                        ) {
                            Toast.makeText(activity, this.getString(R.string.man_check_unable)+": " + device.getDeviceId() + " "+getString(R.string.man_get_data)+".", Toast.LENGTH_SHORT).show();
                            continue;
                        }
                        // allListed stays true only if every checked device holds the id in some
                        // slot, and nonListed only if none does. Example: two devices, one holding
                        // the id and one not, end with both false and reach the failure toast.
                        allListed = allListed && (device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE0) == eosId
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE1) == eosId
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE2) == eosId
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE3) == eosId
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE4) == eosId
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE5) == eosId
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE6) == eosId
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE7) == eosId
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE8) == eosId
                                || device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE9) == eosId
                        );
                        nonListed = nonListed && (device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE0) != eosId
                                && device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE1) != eosId
                                && device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE2) != eosId
                                && device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE3) != eosId
                                && device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE4) != eosId
                                && device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE5) != eosId
                                && device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE6) != eosId
                                && device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE7) != eosId
                                && device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE8) != eosId
                                && device.getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE9) != eosId
                        );
                        devicesChecked++;
                    }
                }
                // With no device checked both flags are still true, so this case must be tested
                // first.
                if (devicesChecked == 0) {
                    Toast.makeText(activity, R.string.man_no_ver, Toast.LENGTH_SHORT).show();
                } else if (!allListed && nonListed) {
                    Toast.makeText(activity, getString(R.string.man_all_dev)+" " + eosId + ": " + getString(R.string.man_not_auth), Toast.LENGTH_SHORT).show();
                } else if (!allListed || nonListed) {
                    Toast.makeText(activity, R.string.man_ver_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, getString(R.string.man_all_dev)+" " + eosId + ": " + getString(R.string.man_auth), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Incorrect EOS id.
                Toast.makeText(activity, R.string.man_corr_eos, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates the manager management dialog.
     * Here we also link the UI widgets with the data to fill them in.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Associate the dialog with an XML layout.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View rootView = inflater.inflate(R.layout.manager_management_dialog, null);
        builder.setView(rootView);
        // Not cancelable, with touch-outside cancel also disabled below, so it closes only through
        // its Close button or dismiss().
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.close, ManagerDialogFragment::ignoreClick);

        // The activity comes from MainApplication rather than getActivity().
        activity = MainApplication.getEosManagerActivity();

        // Set manager adding dialog title.
        TextView title = rootView.findViewById(R.id.manadd_title);
        title.setText(R.string.man_title);

        TextView subtitle = rootView.findViewById(R.id.manadd_subtitle);
        // Joins the three subtitle strings with ". " and line breaks.
        String text = this.getString(R.string.man_sub1) + ". \n" + this.getString(R.string.man_sub2) + ". \n " +this.getString(R.string.man_sub3);
        subtitle.setText(text);

        // Get access to text fields and buttons to show.
        eosIdInput = rootView.findViewById(R.id.managerdialog_eosid_input);
        Button add = rootView.findViewById(R.id.managerdialog_add);
        Button remove = rootView.findViewById(R.id.managerdialog_remove);
        Button verify = rootView.findViewById(R.id.managerdialog_verify);

        add.setOnClickListener(createButtonListener(true));
        remove.setOnClickListener(createButtonListener(false));
        verify.setOnClickListener(this::onVerifyClicked);

        Dialog addingDialog = builder.create();
        addingDialog.setCanceledOnTouchOutside(false);
        return addingDialog;
    }

    @Override
    public void onStop() {
        // Both stores are stopped before their callbacks are detached, so no upload or download
        // step runs against this dismissed fragment.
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
        // The chain restarts from index 0, so devices already fetched are downloaded again.
        super.onStart();
        if (progressDialog != null && progressDialog.isShowing()) {
            downloadNext(0);
        }
    }
}

/*
 * Shows a non-cancellable control dialog for one device, whose id arrives through the fragment
 * arguments set by newInstance. onCreateDialog inflates the layout and titles it with the device
 * type when the device is known. It enables, disables or hides buttons by the stored user level
 * and DFU rights, reads one sequence number, and binds each button to a send method. Each send
 * method sends its command packet and a toast, then sends a presence request with zeroed search
 * fields. The service button opens ServiceControlDialogFragment for the same id instead.
 */
package app.control.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import advertise.PacketSender;

import app.device.DeviceView;
import app.device.UserLevel;
import app.util.DeviceUtils;
import app.util.EosPacketParser;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import log.Logger;

public class ControlDeviceDialogFragment extends DialogFragment {

    /**
     * Sends the clear-all-authorized-devices operation, then asks the same device to report its
     * presence.
     */
    private void sendClear(long id, int sequence, View view){
        PacketSender.sendRequestToPerformOperation(id, EosPacketParser.OperationType.CLEAR_ALL_AUTHORIZED_DEVICES, (byte)sequence);
        Toast.makeText(getActivity(), "Send command to clear device", Toast.LENGTH_SHORT).show();
        // The follow-up search request has flags, options, delay and timeout all zero and is sent
        // with 0 and false; every send method in this dialog ends with this same request.
        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id, request, 0, false);
    }

    private void sendBootloader(long id, int sequence, View view){
        // Only a dfuRights value of exactly 1 passes. Any other value logs a warning and returns
        // before app state is changed or a packet is sent. This matters because the button stays
        // enabled for BEVER users whatever their rights.
        if (MainApplication.getUserStore().dfuRights != 1) {
            Logger.warn("Insufficient rights to perform DFU");
            return;
        }

        // Observer mode, the main activity pause and the device-settings suspension all happen
        // before the bootloader command goes out. setDevicesLoaded(true) follows the send.
        MainApplication.setObserverMode(true);
        MainApplication.getMainActivity().pauseForDfu();
        MainApplication.getDeviceSettings().suspendForDfu();
        PacketSender.sendRequestToPerformOperation(id, EosPacketParser.OperationType.GO_TO_BOOTLOADER, (byte)sequence);
        Toast.makeText(getActivity(), "Send command to bootload device", Toast.LENGTH_SHORT).show();
        MainApplication.setDevicesLoaded(true);
        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id, request, 0, false);
    }

    private void sendPreconfigConf(long id, int sequence, View view){
        PacketSender.sendRequestToPerformOperation(id, EosPacketParser.OperationType.PRECONFIG_CONF, (byte)sequence);
        Toast.makeText(getActivity(), "Send command to preconfig device", Toast.LENGTH_SHORT).show();
        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id, request, 0, false);

        // After sending, an informational dialog tells the user to power cycle or reset the
        // device. Its OK button has no listener and only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Preconfig loading into device.")
                .setMessage("Power cycle or reset the device to start using default configuration.")
                .setPositiveButton("OK", null);
        builder.create();
        builder.show();
    }

    private void sendLevel(long id, int sequence, View view){

        // built but not sent; only the scene request below goes out
        EosPacketParser.ConfRequest confRequest = new EosPacketParser.ConfRequest();

        confRequest.target = DeviceUtils.longToFourBytes(2);
        confRequest.mode = 0;
        confRequest.level = 100;
        confRequest.fadeTime = 10;
        confRequest.priority = 8;
        confRequest.flags = 0b00011101;
        confRequest.option = 0;
        confRequest.duration = DeviceUtils.intToTwoBytes(20);

        // The scene request uses fixed values: target 2 as four bytes, mode 3, scene 4, priority
        // 8, flags 0b00011101 (29) and duration 20 as two bytes. Only the device id and sequence
        // change between clicks.
        EosPacketParser.SceneRequest levelRequest = new EosPacketParser.SceneRequest();

        levelRequest.target = DeviceUtils.longToFourBytes(2);
        levelRequest.mode = 0b00000011;
        levelRequest.scene = 4;
        levelRequest.priority = 8;
        levelRequest.flags = 0b00011101;
        levelRequest.option = 0;
        levelRequest.duration = DeviceUtils.intToTwoBytes(20);

        Toast.makeText(getActivity(), "Send level to device", Toast.LENGTH_SHORT).show();
        PacketSender.sendSetToScene(id,levelRequest, (byte)sequence);

        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id, request, 0, false);
    }

    /**
     * Shows the service dialog through the main activity's support fragment manager, not this
     * fragment's own manager, under a fixed tag.
     */
    private static void openServiceDialog(long id, View view){
        FragmentManager fm = MainApplication.getEosManagerActivity().getSupportFragmentManager();
        ServiceControlDialogFragment serviceDialog = ServiceControlDialogFragment.newInstance(id);
        serviceDialog.show(fm, "ControlEosByBeverDialogFragment");
    }

    /**
     * The id is kept in the arguments bundle under "id", which onCreateDialog reads back, so the
     * dialog can be rebuilt with its id when the fragment is recreated.
     */
    static ControlDeviceDialogFragment newInstance(long id) {
        ControlDeviceDialogFragment f = new ControlDeviceDialogFragment();

        Bundle args = new Bundle();
        args.putLong("id", id);
        f.setArguments(args);

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // This relies on newInstance. A fragment built without arguments gets null from
        // getArguments and fails here.
        long id = getArguments().getLong("id");
        DeviceView device = MainApplication.getDevice(id);

        // An unknown id is only logged. The dialog still builds and the buttons still send to that
        // id; the title keeps its layout text.
        if (device == null) {
            Logger.error("Something wrong with the init of the dialog. Unknown device id");
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.control_device_dialog, null);
        builder.setView(v);
        builder.setCancelable(false);
        builder.setPositiveButton("Close", null);

        TextView texttitle = (TextView)v.findViewById(R.id.controldialog_title);

        if (device != null) {
            texttitle.setText("Control " + device.getType().getDisplayName() + "\n ID: " + id + " ");
        }

        Button clear = v.findViewById(R.id.controldialog_clear);
        Button bootloader = v.findViewById(R.id.controldialog_bootloader);
        Button preconfig_conf = v.findViewById(R.id.controldialog_preconfig_conf);
        Button serviceButton = v.findViewById(R.id.controldialog_bever);
        Button sendLevelButton = v.findViewById(R.id.controldialog_sendlevel);

        // These checks compare UserLevel ordinals, so they depend on the declaration order of that
        // enum.
        if (MainApplication.getUserStore().level.ordinal() < UserLevel.ADVANCED.ordinal()) {
            clear.setEnabled(false);
            preconfig_conf.setEnabled(false);
        }

        // BEVER always keeps the button enabled. Other levels need an ordinal of at least BASIC
        // and dfuRights equal to 1; for example, a BASIC user with dfuRights 0 gets a disabled
        // button.
        if (MainApplication.getUserStore().level.ordinal() != UserLevel.BEVER.ordinal() &&
                (MainApplication.getUserStore().level.ordinal() < UserLevel.BASIC.ordinal()
                        || MainApplication.getUserStore().dfuRights != 1)) {
            bootloader.setEnabled(false);
        }

        if (MainApplication.getUserStore().level.ordinal() < UserLevel.BEVER.ordinal()) {
            serviceButton.setVisibility(View.GONE);
        }

        // Read once per dialog, so every click in this dialog reuses the same value. The sends
        // cast it to byte, keeping the low 8 bits: 300 becomes 44.
        int sequence = MainApplication.getNetworkState().getSequenceNumber();

        clear.setOnClickListener((View view) -> ControlDeviceDialogFragment.this.sendClear(id, sequence, view));

        bootloader.setOnClickListener((View view) -> ControlDeviceDialogFragment.this.sendBootloader(id, sequence, view));

        preconfig_conf.setOnClickListener((View view) -> ControlDeviceDialogFragment.this.sendPreconfigConf(id, sequence, view));

        sendLevelButton.setOnClickListener((View view) -> ControlDeviceDialogFragment.this.sendLevel(id, sequence, view));


        serviceButton.setOnClickListener((View view) ->
                openServiceDialog(id, view));


        // Along with setCancelable(false), this leaves the Close button as the only way to dismiss
        // the dialog. Back and outside touches do nothing.
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}

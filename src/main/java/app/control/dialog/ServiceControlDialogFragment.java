/*
 * Shows a second, non-cancellable service dialog for one device id passed in the arguments.
 * onCreateDialog inflates its own layout, titles it when the device is known, and hides two
 * buttons for users below BEVER. It reads one sequence number and binds six buttons to send
 * methods. Each method sends one command: an operation, a test request or a fallback packet. It
 * then shows a toast and asks the device to report its presence with a zeroed search request.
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

import advertise.PacketSender;

import app.device.UserLevel;
import app.util.DeviceUtils;
import app.util.EosPacketParser;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import log.Logger;

public class ServiceControlDialogFragment extends DialogFragment {

    /**
     * Sends the PRECONFIG_STAT operation, unlike the PRECONFIG_CONF sent by the parent dialog. The
     * dialog text afterwards asks for a power cycle and warns against resetting from the app.
     */
    private void sendPreconfig(long id, int sequence, View view){
        PacketSender.sendRequestToPerformOperation(id, EosPacketParser.OperationType.PRECONFIG_STAT, (byte)sequence);
        Toast.makeText(getActivity(), "Send command to preconfig device", Toast.LENGTH_SHORT).show();
        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id, request, 0, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Preconfig loading into device.")
                .setMessage("Power cycle the device to start using default configuration. Do not reset using " +
                        "app!")
                .setPositiveButton("OK", null);
        builder.create();
        builder.show();
    }

    /**
     * Sends the UPDATE_HW_ID operation, followed by the usual presence request.
     */
    private void sendHwIdUpdate(long id, int sequence, View view){
        PacketSender.sendRequestToPerformOperation(id, EosPacketParser.OperationType.UPDATE_HW_ID, (byte)sequence);
        Toast.makeText(getActivity(), "Send command to update hardware ID of device in flash", Toast.LENGTH_SHORT).show();
        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id,request,0,false);
    }

    /**
     * Uses the dedicated test request rather than an operation type; the sequence is still cast to
     * its low byte.
     */
    private void sendTestMode(long id, int sequence, View view){
        PacketSender.sendRequestToTest(id,(byte)sequence);
        Toast.makeText(getActivity(), "Send command to set device in testmode (step 5)", Toast.LENGTH_SHORT).show();
        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id,request,0,false);
    }

    /**
     * Sends the FLICKER_1MIN operation and the usual presence request.
     */
    private void sendFlicker(long id, int sequence, View view){
        PacketSender.sendRequestToPerformOperation(id, EosPacketParser.OperationType.FLICKER_1MIN, (byte)sequence);
        Toast.makeText(getActivity(), "Send command to flicker device for 1 min", Toast.LENGTH_SHORT).show();
        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id, request, 0, false);
    }

    private void sendFallback(long id, int sequence, View view){
        // Every field is fixed: level 255 as an unsigned byte, target 2 as four bytes, mode 1,
        // delay 10 and duration 5 as two bytes each, priority 7, fade speed 2 and hold time 20.
        EosPacketParser.FallbackRequest packet = new EosPacketParser.FallbackRequest();

        packet.level = DeviceUtils.intToUnsignedByte(255);
        packet.target = DeviceUtils.longToFourBytes(2);
        packet.mode = 1;
        packet.delay = DeviceUtils.intToTwoBytes(10);
        packet.priority = 7;
        packet.fadeSpeed = 2;
        packet.holdTime = 20;
        packet.duration = DeviceUtils.intToTwoBytes(5);

        PacketSender.sendFallbackPacket(id, packet, (byte)sequence);

        Toast.makeText(getActivity(), "Send fallback command", Toast.LENGTH_SHORT).show();
        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id, request, 0, false);
    }

    /**
     * Sends the RESET operation and then the usual presence request.
     */
    private void sendReset(long id, int sequence, View view){
        PacketSender.sendRequestToPerformOperation(id, EosPacketParser.OperationType.RESET, (byte)sequence);
        Toast.makeText(getActivity(), "Send command to reset device", Toast.LENGTH_SHORT).show();
        EosPacketParser.SearchRequest request = new EosPacketParser.SearchRequest();
        request.flags = 0;
        request.options = 0;
        request.delay = 0;
        request.timeout = 0;
        PacketSender.sendRequestToReportPresence(id,request,0,false);
    }

    /**
     * Stores the id under "id", the key onCreateDialog reads, so a recreated fragment keeps its
     * device.
     */
    static ServiceControlDialogFragment newInstance(long id) {
        ServiceControlDialogFragment f = new ServiceControlDialogFragment();

        Bundle args = new Bundle();
        args.putLong("id", id);
        f.setArguments(args);

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Requires arguments from newInstance. An unknown id is logged, but the dialog is still
        // built and its buttons still send to that id.
        long id = getArguments().getLong("id");
        if (MainApplication.getDevice(id) == null) {
            Logger.error("Something wrong with the init of the dialog. Unknown luci id");
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.control_device_bever_dialog, null);
        builder.setView(v);
        builder.setCancelable(false);
        builder.setPositiveButton("Close", null);

        TextView texttitle = (TextView)v.findViewById(R.id.controlbeverdialog_title);
        // The device is looked up again here; if it is unknown, the title keeps its layout text.
        if (MainApplication.getDevice(id) != null) {
            texttitle.setText("Control " + MainApplication.getDevice(id).getType().getDisplayName() + "\n ID: " + id + " ");
        }

        Button preconfig_stat = (Button)v.findViewById(R.id.controlbeverdialog_preconfig_stat);
        Button sethwid = (Button)v.findViewById(R.id.controlbeverdialog_sethwid);
        Button testmode = (Button)v.findViewById(R.id.controlbeverdialog_testmode);
        Button flicker = (Button)v.findViewById(R.id.controlbeverdialog_flicker);
        Button fallback = (Button)v.findViewById(R.id.controlbeverdialog_fallback);
        Button reset = (Button)v.findViewById(R.id.controlbeverdialog_reset);

        // Hides only the preconfig and hardware-id buttons; test mode, flicker, fallback and reset
        // stay visible at every level.
        if (MainApplication.getUserStore().level.ordinal() < UserLevel.BEVER.ordinal()) {
            preconfig_stat.setVisibility(View.GONE);
            sethwid.setVisibility(View.GONE);
        }


        // Taken once when the dialog is created. All six buttons share this value, and each send
        // casts it to byte.
        int sequence = MainApplication.getNetworkState().getSequenceNumber();

        preconfig_stat.setOnClickListener(view -> ServiceControlDialogFragment.this.sendPreconfig(id, sequence, view));

        sethwid.setOnClickListener(view -> ServiceControlDialogFragment.this.sendHwIdUpdate(id, sequence, view));

        testmode.setOnClickListener(view -> ServiceControlDialogFragment.this.sendTestMode(id, sequence, view));

        flicker.setOnClickListener(view -> ServiceControlDialogFragment.this.sendFlicker(id, sequence, view));

        fallback.setOnClickListener(view -> ServiceControlDialogFragment.this.sendFallback(id, sequence, view));

        reset.setOnClickListener(view -> ServiceControlDialogFragment.this.sendReset(id, sequence, view));


        // Disabling outside touches, together with setCancelable(false), leaves the Close button
        // as the only way out.
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}

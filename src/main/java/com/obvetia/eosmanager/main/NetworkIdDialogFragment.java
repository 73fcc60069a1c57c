/*
 * Shows a modal picker for a network ID from 1 to 30, starting at a random value, and reports the
 * outcome to the NetworkIdListener passed at construction. "Set" passes the picked value to
 * onNetworkIdSelected, and the neutral button calls onCancelled. Outside taps and cancelling are
 * both disabled, so only these two buttons close the dialog.
 */
package com.obvetia.eosmanager.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.R;

import java.util.Random;

public class NetworkIdDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_group_edit, null);
        // change some text to either rename or make generic
        TextView tv = (TextView) dialogLayout.findViewById(R.id.group_overview_text);
        tv.setText(getString(R.string.select_network_id) + ":");
        NumberPicker np = (NumberPicker) dialogLayout.findViewById(R.id.add_group_np);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.devices_not_added);
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        // Both the builder and the fragment are made non-cancelable, since the fragment controls
        // whether back dismisses the dialog.
        setCancelable(false);
        builder.setNeutralButton(R.string.cancel, (dialog, which) -> onNeutralButton(dialog, which));
        builder.setPositiveButton("Set", (dialog, which) -> onSetButton(np, dialog, which));
        np.setMinValue(1);
        np.setMaxValue(30);
        // nextInt(29) gives 0 to 28, so the starting value lies between 1 and 29.
        np.setValue(new Random().nextInt(30-1) + 1);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        Dialog d = builder.create();
        d.setCanceledOnTouchOutside(false);
        return d;
    }

    private void onSetButton(NumberPicker np, DialogInterface dialog, int which) {
        // get some number here
        int v = np.getValue();
        // Every picker value (1 to 30) fits in a byte, so the value passed on equals the value
        // shown.
        byte g = (byte)v;
        if (listener != null)
            listener.onNetworkIdSelected(g);
    }
    private void onNeutralButton(DialogInterface dialog, int which) {
        if (listener != null)
            listener.onCancelled();
    }

    public interface NetworkIdListener {
        void onNetworkIdSelected(int netId);
        void onCancelled();
    }

    private final NetworkIdListener listener;

    /**
     * A fragment built with this constructor has a null listener, so both buttons only close the
     * dialog.
     */
    public NetworkIdDialogFragment() {
        this(null);
    }

    public NetworkIdDialogFragment(NetworkIdListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows a dialog that puts the devices listed by MainApplication.getDeviceIdsForNetwork(true) into
 * one numbered group. onCreateDialog collects those devices first, then sets up the picker and
 * buttons. The Add button passes the device list and the picker value to MainApplication, then
 * asks it to refresh listeners.
 */
package app.ui.groups;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

public class AddToGroupDialog extends androidx.fragment.app.DialogFragment
{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_group_edit, null);
        NumberPicker np = layout.findViewById(R.id.add_group_np);
        TextView tvGroupOverview = layout.findViewById(R.id.group_overview_text);

        // The device list is a snapshot taken when the dialog is created, so devices that appear
        // afterwards are not included when Add is pressed.
        final ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
        final ArrayList devices = new ArrayList<>();
        for(Long id : deviceIds)
        {
            devices.add(MainApplication.getDevice(id));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder = builder.setTitle(R.string.add_to_group);
        builder = builder.setView(layout);
        builder = builder.setNeutralButton(R.string.cancel, (dialog, which) ->
                                           {

                                           });

        builder = builder.setPositiveButton(R.string.add, (dialog, which) ->
                                            {
                                                // getValue is read at click time, so the group
                                                // number is whatever the picker shows then, within 1
                                                // to 30.
                                                MainApplication.addDevicesToGroup(devices, true, np.getValue());
                                                MainApplication.notifyListenersRefresh();
                                            });
        tvGroupOverview.setText("");
        np.setMinValue(1);
        np.setMaxValue(30);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // number is chosen by scrolling rather than typed.
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        return builder.create();
    }
}

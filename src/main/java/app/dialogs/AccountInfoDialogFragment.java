/*
 * Builds a dialog that cannot be cancelled and that summarises the signed-in account, the device
 * and the files held locally. Account lines come from the main activity's login state and the
 * shared user store; when nobody is logged in, those lines are replaced by registration prompts.
 * Device model and OS release come from Build, and the stored-user count comes from UserDatabase.
 * Two DocumentListAdapter lists show map images (mode 2) and firmware archives (mode 1). A clear
 * button, revealed only for the BEVER level, empties the local user database.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.database.UserDatabase;

public class AccountInfoDialogFragment extends DialogFragment {

    /**
     * Click handler for the clear button: it empties the local user database through
     * UserDatabase.flush and confirms with a short toast. The view argument is not read. The
     * stored-user count already drawn in this dialog is not refreshed afterwards.
     */
    private void clearLocalUsers(View v) {
        UserDatabase.getInstance().flush();
        Toast.makeText(getActivity(), "Users deleted from local database", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Back presses and outside touches are both disabled, here and again before returning. The
        // Close button has no listener and simply dismisses, so it is the only way to leave the
        // dialog.
        View v = inflater.inflate(R.layout.main_info_dialog, null);
        builder.setView(v);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.close, null);

        TextView tv = (TextView) v.findViewById(R.id.info_account_email);
        TextView tv2 = (TextView) v.findViewById(R.id.info_account_assigned_comp);

        TextView tv3 = (TextView) v.findViewById(R.id.info_account_level);
        TextView tv4 = (TextView) v.findViewById(R.id.info_account_validity);
        TextView tv5 = (TextView) v.findViewById(R.id.info_account_dfu);
        TextView tv7 = (TextView) v.findViewById(R.id.info_account_eosid);


        // Every account line depends on loggedIn. The else branch blanks or replaces each of the
        // six account text views, so no layout text is left showing.
        if (MainApplication.getMainActivity().loggedIn) {

            tv.setText(getString(R.string.email) + ": " + MainApplication.getMainActivity().accountEmail);
            tv2.setText("EOSConnected " + getString(R.string.company) + ": " + MainApplication.getMainActivity().userCompany);

            // Default validity text. Only the OBSERVER, BASIC, ADVANCED and EXPERT cases overwrite
            // it with the formatted validUntil date, so every other level keeps this placeholder.
            tv4.setText(getString(R.string.valid) + ": End-of-Time");
            // The calendar is loaded from validUntil up front even though only some levels display
            // it. The pattern prints the full month name, the day and a four-digit year.
            Calendar cal = Calendar.getInstance();
            cal.setTime(MainApplication.getUserStore().validUntil);
            SimpleDateFormat f = new SimpleDateFormat("MMMM d, yyyy");

            // Only a dfuRights value of exactly 1 counts as allowed; any other value shows not
            // allowed, unless the BEVER case below overrides it.
            if (MainApplication.getUserStore().dfuRights == 1) {
                tv5.setText(getString(R.string.dfu) + ": " + getString(R.string.allowed));
            } else {
                tv5.setText(getString(R.string.dfu) + ": " + getString(R.string.not_allowed));
            }

            // Long.MAX_VALUE is treated as the marker for no id and is shown as unknown.
            long passId = MainApplication.getUserStore().getUserId();
            if (passId != Long.MAX_VALUE)
                tv7.setText(getString(R.string.eos_id) + ": " + passId);
            else
                tv7.setText(getString(R.string.eos_id) + ": " + getString(R.string.unknown_capt));

            // Levels not handled by this switch leave the level line with whatever text the layout
            // defined.
            switch (MainApplication.getUserStore().level) {
                case NOT_REGISTERED: {
                    tv3.setText(getString(R.string.level) + ": " + getString(R.string.not_reg));
                    break;
                }

                case REGISTERED: {
                    tv3.setText(getString(R.string.level) + ": User");
                    break;
                }

                case OBSERVER:
                    tv3.setText(getString(R.string.level) + ": User ");
                    tv4.setText(getString(R.string.valid) + ": " + f.format(cal.getTime()));
                    break;

                case BASIC:
                    tv3.setText(getString(R.string.level) + ": User");
                    tv4.setText(getString(R.string.valid) + ": " + f.format(cal.getTime()));
                    break;

                case ADVANCED:
                    tv3.setText(getString(R.string.level) + ": User");
                    tv4.setText(getString(R.string.valid) + ": " + f.format(cal.getTime()));
                    break;

                case EXPERT:
                    tv3.setText(getString(R.string.level) + ": Pro-user");
                    tv4.setText(getString(R.string.valid) + ": " + f.format(cal.getTime()));

                    break;

                // BEVER forces the DFU line to allowed regardless of dfuRights and keeps the
                // placeholder validity text.
                case BEVER:
                    tv3.setText(getString(R.string.level) + ": Lumora");
                    tv5.setText(getString(R.string.dfu) + ": " + getString(R.string.allowed));

                    break;
            }
        } else {
            tv.setText(R.string.no_user);
            tv2.setText("");
            tv3.setText(R.string.demo_only);
            tv4.setText(R.string.please_register);
            tv5.setText("");
            tv7.setText("");
        }

        TextView tv6 = (TextView) v.findViewById(R.id.info_devicemodel);
        TextView tv8 = (TextView) v.findViewById(R.id.info_androidversion);
        TextView tv9 = (TextView) v.findViewById(R.id.info_swversion);
        TextView tv10 = (TextView) v.findViewById(R.id.info_nr_stored_users);

        tv6.setText(getString(R.string.device_model) + ": " + Build.MODEL);
        tv8.setText(getString(R.string.android_version) + ": " + Build.VERSION.RELEASE);
        tv9.setText(getString(R.string.sw_version) + ": 4.5.1 (54)");
        // The count is read once, when the dialog is built.
        tv10.setText(getString(R.string.stored_users) + ": " + UserDatabase.getInstance().getUserCount());

        TextView mapsAvailableText = (TextView) v.findViewById(R.id.info_map_text);
        mapsAvailableText.setText(getString(R.string.maps_available) + ":");

        ListView mapsList = (ListView) v.findViewById(R.id.info_map_listview);
        // Mode 2 lists map images and mode 1 lists firmware zip files. Both read the same folder
        // from the BLE store, so each list filters by name extension.
        mapsList.setAdapter(new DocumentListAdapter(2));

        TextView dfuAvailableText = (TextView) v.findViewById(R.id.info_dfu_text);
        dfuAvailableText.setText(getString(R.string.firmware_files) + ":");

        ListView dfuList = (ListView) v.findViewById(R.id.info_dfu_listview);
        dfuList.setAdapter(new DocumentListAdapter(1));

        // Hidden by default and shown only for BEVER, which is read from the user store even when
        // nobody is logged in. The listener is attached in every case but can only fire while the
        // button is visible.
        Button clearUserDb = (Button) v.findViewById(R.id.info_clear_user_db);
        clearUserDb.setVisibility(View.GONE);
        switch (MainApplication.getUserStore().level) {
            case BEVER:
                clearUserDb.setVisibility(View.VISIBLE);
                clearUserDb.setEnabled(true);
                break;
        }
        clearUserDb.setOnClickListener(button -> {
            clearLocalUsers(button);
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}

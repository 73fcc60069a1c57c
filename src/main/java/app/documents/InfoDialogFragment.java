/*
 * Builds an about dialog from the info_dialog layout, filling its text views with a notice, the
 * user ID, the app version and a list of available documents. All the work happens in
 * onCreateDialog each time the dialog is created, and a touch outside the dialog does not dismiss
 * it.
 */
package app.documents;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.util.Calendar;

public class InfoDialogFragment extends DialogFragment {
    EosManagerMainActivity activity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View alertView = getActivity().getLayoutInflater().inflate(R.layout.info_dialog, null);
        activity = MainApplication.getEosManagerActivity();
        builder.setView(alertView);
        builder.setCancelable(false); // Prevent users from clicking outside the dialog and canceling
        // A null listener still closes the dialog when the button is tapped, because AlertDialog
        // dismisses itself after a button click.
        builder.setPositiveButton(R.string.close, null);
        String completeString;

        // Fill about text
        TextView aboutText = alertView.findViewById(R.id.info_about_text);
        // The year shown is the larger of this start year and the calendar's current year. A clock
        // set earlier than the start year still shows the start year, and any later year replaces
        // it.
        int startYear = 2018;

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        // Do use current year if surpassed the start year
        if (year > startYear)
            startYear = year;

        // The year is concatenated into the notice, so the text is rebuilt with the current year
        // each time the dialog is created.
        completeString = "This application is developed by Sample Lighting Ltd (© " + startYear + " All Rights Reserved). " +
                "It is under continuous development to keep providing you with the newest features. " +
                "Crash reports are automatically reported back to us. Bugs and feature requests can be send to support@sample-lighting.example.";

        aboutText.setText(completeString);

        // Fill version fields
        TextView deviceIdText = alertView.findViewById(R.id.info_deviceid);
        TextView swVersionText = alertView.findViewById(R.id.info_swversion);

        // The ID line shows the user store's user id after the localized eos_id label.
        long deviceId = MainApplication.getUserStore().getUserId();
        deviceIdText.setText(InfoDialogFragment.this.getString(R.string.eos_id) + ": " + deviceId);
        // The version is a fixed literal rather than a value read from the package, so it changes
        // only when this line is edited.
        swVersionText.setText(InfoDialogFragment.this.getString(R.string.sw_version) + ": 4.5.1 (54)");

        // Fill available documentation
        ((TextView) alertView.findViewById(R.id.eosinfo_doc_text)).setText(InfoDialogFragment.this.getString(R.string.docs_avail) + ":");
        ((ListView) alertView.findViewById(R.id.eosinfo_doc_listview)).setAdapter(new PdfListAdapter());

        // Create the AlertDialog object and return it
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}

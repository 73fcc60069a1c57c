package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.R;

import java.util.Calendar;

/**
 * Read-only information dialog. The only control is the Close button.
 */
public class AboutDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.main_about_dialog, null);
        builder.setView(v);
        builder.setCancelable(false);
        builder.setPositiveButton("Close", null);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        if (year < 2018) year = 2018;

        TextView aboutText = (TextView) v.findViewById(R.id.info_about_text);
        aboutText.setText("This application is developed by Lumora Labs (© " + year + " All Rights Reserved). " +
                "It is under continuous development to keep providing you with the newest features. Crash reports are automatically reported back to us. " +
                "Bugs and feature requests can be send to app@lumora.example. \n");

        // Taps outside the dialog do not close it. Close has a null listener, so it only dismisses
        // the dialog.
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

package app.documents;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.R;

/**
 * Same dialog as MapsDialogFragment and the same layout, but with its own title and text and
 * DocumentAdapter argument 3.
 */
public class ConfigDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View alertView = getActivity().getLayoutInflater().inflate(R.layout.manager_maps_dialog, null);
        builder.setView(alertView);
        builder.setCancelable(false); // Prevent users from clicking outside the dialog and canceling
        builder.setPositiveButton(R.string.close,
                null);

        // Add texts and adapter
        ((TextView) alertView.findViewById(R.id.manager_map_title)).setText("Config");
        ((TextView) alertView.findViewById(R.id.manager_map_text)).setText("The following configuration files are available:");
        ((ListView) alertView.findViewById(R.id.manager_map_listview)).setAdapter(
                new DocumentAdapter(ConfigDialogFragment.this, 3));

        // Create the AlertDialog object and return it
        Dialog alertDialog = builder.create();
        // Touching outside does not close the dialog; only the button does.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}

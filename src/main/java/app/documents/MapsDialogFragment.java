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
 * Dialog that lists documents through DocumentAdapter with argument 2 and offers only a close
 * button.
 */
public class MapsDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // With a null root, the layout's root parameters are not applied, because the dialog
        // supplies its own container.
        View alertView = getActivity().getLayoutInflater().inflate(R.layout.manager_maps_dialog, null);
        builder.setView(alertView);
        builder.setCancelable(false); // Prevent users from clicking outside the dialog and canceling
        // A null listener still closes the dialog, since AlertDialog buttons dismiss it by
        // default.
        builder.setPositiveButton(R.string.close,
                null);

        // Add texts and adapter
        ((TextView) alertView.findViewById(R.id.manager_map_text)).setText(MapsDialogFragment.this.getString(R.string.maps_available) + ":");
        ((ListView) alertView.findViewById(R.id.manager_map_listview)).setAdapter(new DocumentAdapter(MapsDialogFragment.this, 2));

        // Create the AlertDialog object and return it
        Dialog alertDialog = builder.create();
        // Touching outside does not close the dialog; only the button does.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }


}

/*
 * Shows a fixed help text in a plain AlertDialog with a title and a single Close button, all built
 * in onCreateDialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Read-only help dialog (menu action_help). Like AboutDialogFragment, its only control is the
 * Close button and touches outside do not close it. The text is built in code, so it needs no
 * layout of its own.
 */
public class HelpDialogFragment extends DialogFragment {

    /**
     * Each section heading sits on its own line and sections are separated by a blank line,
     * because setMessage shows the string as plain text with its line breaks. The field is
     * package-private, so code in the same package can read it.
     */
    static final String HELP_TEXT =
            "Searching\n"
            + "The app listens for nearby devices and lists the networks it finds. Use the play/pause "
            + "button to start or stop searching, and Refresh to restart communication.\n\n"
            + "Opening a network\n"
            + "Tap a network in the list and choose its network id to open the manager screen with "
            + "the site map and the devices of that network.\n\n"
            + "Selecting devices\n"
            + "Tap a device on the map, a row in the side drawer or a group icon to select it. "
            + "Identify makes the selected devices flicker so they can be found on site.\n\n"
            + "Settings, info and statistics\n"
            + "Pull up the panel under the map. \"Get data\" reads the pages from the selected "
            + "devices; changed values are marked and written with \"Apply\", or dropped with "
            + "\"Cancel\". Statistics can be exported to a file or sent by e-mail.\n\n"
            + "Authorization\n"
            + "Devices must be authorized before they accept changes. Use the Authorize action in "
            + "the manager screen.\n\n"
            + "Bugs and feature requests can be sent to app@lumora.example.";

    /**
     * A new dialog is built on every call, and savedInstanceState goes unused because the content
     * never changes.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Help");
        builder.setMessage(HELP_TEXT);
        builder.setCancelable(false);
        // Close has a null listener, so it only dismisses the dialog.
        builder.setPositiveButton("Close", null);

        // setCanceledOnTouchOutside is a Dialog method rather than a builder one, so it is applied
        // after create().
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

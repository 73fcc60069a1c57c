/*
 * Shows a modal dialog that lists the smart+ licenses fetched for the current device id, next to a
 * device list whose filter follows an "only selected" checkbox. onCreateDialog builds both
 * adapters and starts the asynchronous fetch. When the fetch succeeds, the callback filters the
 * response and hands it to the license adapter, which tracks which rows the user ticked.
 * getLicenses reads that selection, so it relies on onCreateDialog having already created the
 * adapter.
 */
package app.ui.license;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.cloudsync.ApiClient;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

public class LicenseDialogFragment extends DialogFragment {
    private ArrayList<ApiClient.LicenseEntry> licenses = new ArrayList<>();
    private LicenseListAdapter licenseAdapter;
    /**
     * Device adapter constructed with this fragment. It is assigned in onCreateDialog, so it is
     * null before then.
     */
    private DeviceLicenseAdapter selectionListener;

    private static void onCloseClicked(DialogInterface dialog, int which) {
    }

    private void onOnlySelectedChanged(CompoundButton button, boolean isChecked) {
        DeviceLicenseAdapter adapter = this.selectionListener;
        // The null check keeps a call made before onCreateDialog from failing.
        if (adapter != null) {
            adapter.setFilterActive(isChecked);
        }
    }

    public ArrayList<ApiClient.LicenseEntry> getLicenses() {
        return this.licenseAdapter.getSelectedLicenses();
    }

    public void loadLicenses() {
        MainApplication.getLoginManager().requestLicenses(MainApplication.getUserStore().deviceId, false, new ApiClient.LicensesCallback() {
            @Override
            public void onSuccess(String responseId, ArrayList<ApiClient.LicenseEntry> response) {
                ArrayList<ApiClient.LicenseEntry> source_licenses_list = new ArrayList<>();
                for (ApiClient.LicenseEntry entry : response) {
                    // Only entries whose type key is the smart+ package are kept, and among those,
                    // identifiers containing SYNC_EOSMANAGER_ are logged and skipped. For example,
                    // a response holding a smart+ entry "SYNC_EOSMANAGER_1", another smart+ entry
                    // and one entry of another type yields a one-entry list.
                    if (entry.licenseTypeKey.equals("device.eos_package.smart_plus")) {
                        if (entry.licenseIdentifier.contains("SYNC_EOSMANAGER_")) {
                            Logger.info("Ignoring license " + entry.licenseIdentifier);
                        } else {
                            source_licenses_list.add(entry);
                        }
                    }
                }
                // The field keeps the whole unfiltered response, while the adapter receives only
                // the filtered list together with a fresh all-unselected selection.
                LicenseDialogFragment.this.licenses = response;
                LicenseDialogFragment.this.licenseAdapter.setLicenses(source_licenses_list);
                LicenseDialogFragment.this.licenseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String responseId, String error) {
                // Duration 0 is Toast.LENGTH_SHORT. The callback's error text is shown unchanged.
                Toast toast = Toast.makeText(MainApplication.getAppContext(), error, 0);
                toast.show();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog build_dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View wiew = getActivity().getLayoutInflater().inflate(R.layout.beverapi_device_license_management, null);
        // Starts empty, so the license adapter shows its header and a "no licenses" row until the
        // fetch returns.
        this.licenses = new ArrayList<>();
        TextView title = wiew.findViewById(R.id.apidevicelicense_title);
        TextView explain_text = wiew.findViewById(R.id.apidevicelicense_explain_text);
        ListView licenses_list = wiew.findViewById(R.id.apidevicelicense_overview_listview);
        builder.setView(wiew);
        builder.setCancelable(false);
        // The handler adds nothing; the button click by itself closes the dialog.
        builder.setPositiveButton(R.string.close, (dialog, which) -> onCloseClicked(dialog, which));
        title.setText("Device license overview");
        explain_text.setText("Available smart+ licenses.");
        LicenseListAdapter licenseListAdapter = new LicenseListAdapter(this.licenses);
        this.licenseAdapter = licenseListAdapter;
        licenses_list.setAdapter(licenseListAdapter);
        // The fetch starts before the device list is set up. Its result arrives later through the
        // callback and replaces the adapter's list.
        loadLicenses();
        ListView devices_list = wiew.findViewById(R.id.apidevicelicense_devices_listview);
        DeviceLicenseAdapter deviceLicenseAdapter = new DeviceLicenseAdapter(this);
        this.selectionListener = deviceLicenseAdapter;
        devices_list.setAdapter(deviceLicenseAdapter);
        CheckBox only_selected_check = wiew.findViewById(R.id.apidevicelicense_only_selected);
        // Syncs the adapter's filter with the checkbox's initial state before the listener is
        // attached, because the listener only fires on later changes.
        this.selectionListener.setFilterActive(only_selected_check.isChecked());
        only_selected_check.setOnCheckedChangeListener((buttonView, isChecked) -> onOnlySelectedChanged(buttonView, isChecked));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        build_dialog = dialog;
        return build_dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

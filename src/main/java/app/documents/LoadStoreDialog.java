/*
 * A dialog fragment that lets the user start loading a configuration file or store parameters of
 * the selected devices into an XML file. onCreateDialog inflates the layout, wires the load and
 * store buttons, and disables the tier checkboxes that the network state does not grant. Both
 * buttons first require at least one id from MainApplication.getDeviceIdsForNetwork(true). Loading
 * hands over to ConfigDialogFragment, while storing runs saveConfiguration. That method validates
 * the name and devices, builds one ConfigXml.Device per device from the checked item tiers and
 * writes them with ConfigXml.write. The activity field used by every alert and toast is set in
 * onCreateDialog.
 */
package app.documents;

import app.device.DeviceView;
import app.xmlconfig.ConfigXml;
import app.chart.ItemInfo;
import app.chart.ItemType;
import log.Logger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class LoadStoreDialog extends DialogFragment {

    private EditText fileNameInput;
    private EosManagerMainActivity activity;
    private CheckBox basicCheck;
    private CheckBox advancedCheck;
    private CheckBox expertCheck;
    private CheckBox serviceCheck;
    /**
     * When checked, exactly one authorized device is stored, and uniqueId 0 is written in place of
     * its device id.
     */
    private CheckBox genericConfCheck;

    /**
     * Empty handler; the AlertDialog closes itself after a button click, so nothing more is
     * needed.
     */
    private static void onCloseClick(DialogInterface dialog,int id) {
    }

    private static void dismissNoFileAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shows a one-button alert when no device id comes back. Otherwise it opens
     * ConfigDialogFragment under the tag PickXMLDialogFragment, and this dialog stays open
     * underneath.
     */
    private void onLoadClick(View view) {
        ArrayList<Long> ids = MainApplication.getDeviceIdsForNetwork(true);
        if (ids.size() == 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle(getString(R.string.no_dev_file_load));
            alertDialog.setMessage(getString(R.string.select_one));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> dismissNoFileAlert(dialog, which));
            alertDialog.show();
        } else {
            ConfigDialogFragment pickFragment = new ConfigDialogFragment();
            pickFragment.show(MainApplication.getEosManagerActivity().getSupportFragmentManager(), "PickXMLDialogFragment");
        }
    }

    private static void dismissNoDeviceAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onStoreClick(View view) {
        ArrayList<Long> ids = MainApplication.getDeviceIdsForNetwork(true);
        if (ids.size() == 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle(getString(R.string.no_dev_file_load));
            alertDialog.setMessage(getString(R.string.select_one));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> dismissNoDeviceAlert(dialog, which));
            alertDialog.show();
        } else {
            saveConfiguration();
        }
    }

    private static void dismissOneGenericAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissNotAuthAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissSelectAuthAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs after the user confirms saving incomplete data. It logs a failed write and closes this
     * fragment either way, with no success toast on this path.
     */
    private void onContinueSave(FileOutputStream fileOutputStream, ArrayList<ConfigXml.Device> devices, DialogInterface inter, int which) {
        if (! ConfigXml.write(fileOutputStream, devices)) {
            Logger.error("Failed xml serialization");
        }
        dismiss();
    }


    /**
     * Returns null after logging and showing a toast when the file cannot be opened, so callers
     * check for null before writing. Opening the stream creates or truncates the file, so it is
     * called only once writing is certain.
     */
    private FileOutputStream openOutput(File outputFile) {
        try {
            return new FileOutputStream(outputFile);
        } catch (FileNotFoundException e) {
            Log.e("FileNotFoundException", e.toString());
            Toast.makeText(activity, "Internal error: file cannot be written.", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private static void dismissCancelAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void saveConfiguration() {

        String fileName = fileNameInput.getText().toString();
        // replace removes every occurrence, not only a suffix: "a.xml" becomes "a" and "a.xml.b"
        // becomes "a.b". The extension is added back when the File is built.
        if (fileName.contains(".xml")) {
            fileName = fileName.replace(".xml", "");
        }

        // This check also catches a name that was only ".xml", which becomes empty above.
        if (fileName.equals("")) {
            Toast.makeText(activity, getString(R.string.corr_file), Toast.LENGTH_SHORT).show();
            return;
        }

        // Retrieve devices for XML
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<Long> ids = MainApplication.getDeviceIdsForNetwork(true);

        // Verify if we are configuring a generic.
        if (genericConfCheck.isChecked()) {

            // Verify only one device is selected
            if (ids.size() != 1) {
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle(getString(R.string.incorr_dev));
                alertDialog.setMessage(getString(R.string.only_one_gen));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> dismissOneGenericAlert(dialog, which));
                alertDialog.show();
                return;
            }

            // Verify the selected device is authorized
            DeviceView dev = MainApplication.getDevice(ids.get(0));
            // A generic save uses only this device, so an unauthorized one stops the save instead
            // of being skipped.
            if (!dev.isAuthorized()) {
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle(getString(R.string.dev_not_auth));
                alertDialog.setMessage(getString(R.string.one_auth_gen));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> dismissNotAuthAlert(dialog, which));
                alertDialog.show();
                return;

            }

            devices.add(dev);
        } else {
            // Unauthorized devices are dropped without notice; the alert below appears only if
            // none remain.
            for (Long id : ids) {
                DeviceView dev = MainApplication.getDevice(id);
                if (dev.isAuthorized()) {
                    devices.add(dev);
                }
            }

            if (devices.size() == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle(getString(R.string.incorr_dev));
                alertDialog.setMessage(getString(R.string.select_one_atuh));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> dismissSelectAuthAlert(dialog, which));
                alertDialog.show();
                return;
            }
        }


        // Get base directory for output file
        File baseDir = MainApplication.getBleStore().getFolder();

        // Save to file with extension
        File outputFile = new File(baseDir + "/" + fileName + ".xml");

        ArrayList<ConfigXml.Device> configs = new ArrayList<>();
        ArrayList<DeviceView> devs_not_downloaded = new ArrayList<>();

        for (DeviceView dev : devices) {

            ConfigXml.Device deviceConf = new ConfigXml.Device();
            // Generic configurations store 0 as uniqueId, while companyId and deviceType always
            // come from the device type.
            deviceConf.uniqueId = (genericConfCheck.isChecked() ? 0 : dev.getDeviceId());
            deviceConf.companyId = dev.getType().getManufacturer().getValue();
            deviceConf.deviceType = dev.getType().getTypeId();

            deviceConf.confs = new ArrayList<>();

            boolean not_downloaded = false;

            // Passes 0 to 3 map to the basic, advanced, expert and service items. An unchecked
            // tier leaves info null and is skipped, so with only basic checked, just
            // getBasicItems() is stored.
            for (int i=0; i<4; i++){

                ItemInfo[] info = null;

                if (i == 0 && basicCheck.isChecked())
                    info = dev.getType().getBasicItems();
                if (i == 1 && advancedCheck.isChecked())
                    info = dev.getType().getAdvancedItems();
                if (i == 2 && expertCheck.isChecked())
                    info = dev.getType().getExpertItems();

                if (i == 3 && serviceCheck.isChecked())
                    info = dev.getType().getServiceItems();

                if (info == null) continue;

                for(ItemInfo iteminfo : info){
                    ItemType itemType = iteminfo.getType();
                    // NO_VIEW_ITEM and HEADER_ITEM entries are skipped, so they never appear in
                    // the file.
                    if(itemType == ItemType.NO_VIEW_ITEM || itemType == ItemType.HEADER_ITEM)
                        continue;

                    ConfigXml.Conf conf = new ConfigXml.Conf();

                    // Each entry records the item's group ordinal as type and its count as id,
                    // alongside the device's current value for that item.
                    conf.type = iteminfo.getGroup().ordinal();
                    conf.id = iteminfo.getCount();
                    conf.value = dev.getParamValue(iteminfo.getItem());

                    // A value of Long.MAX_VALUE is left out and flags the device as incomplete.
                    // The device is still written with its other values, or with an empty confs
                    // list if every value was left out.
                    if (conf.value == Long.MAX_VALUE) {
                        not_downloaded = true;
                    } else {
                        deviceConf.confs.add(conf);
                    }
                }
            }

            if (not_downloaded) {
                devs_not_downloaded.add(dev);
            }
            configs.add(deviceConf);
        }

        // If any device is incomplete, the user must confirm first, and the message lists each
        // such device id on its own line. Continue writes all collected configs. Cancel closes
        // only the alert, leaving this dialog open and the file untouched.
        if (devs_not_downloaded.size() > 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle(getString(R.string.incom_data));

            String msg = getString(R.string.data_not_dwnl) + ":\n";
            for (DeviceView dev : devs_not_downloaded) {
                msg += dev.getDeviceId() + "\n";
            }
            alertDialog.setMessage(msg + "\n" + getString(R.string.cont_avail_data) +"\n" + getString(R.string.cancel_first));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.cont), (dialog, which) -> {
                // The file is opened only here, on Continue, so cancelling never creates or
                // truncates it.
                FileOutputStream fileOutputStream = openOutput(outputFile);
                if (fileOutputStream != null) {
                    onContinueSave(fileOutputStream, configs, dialog, which );
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> dismissCancelAlert(dialog, which));

            alertDialog.show();
        } else {
            // A failed open has already shown a toast, so the dialog stays open for another try.
            // Otherwise the configs are written, the toast appears only on success, and the dialog
            // closes in both cases.
            FileOutputStream fileOutputStream = openOutput(outputFile);
            if (fileOutputStream == null) {
                return;
            }
            if (! ConfigXml.write(fileOutputStream, configs)) {
                Logger.error("Failed xml serialization");
            } else {
                Toast.makeText(activity, getString(R.string.conf_stored), Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.load_store_dialog, null);
        builder.setView(view);
        // Together with setCanceledOnTouchOutside below, this asks that neither back nor outside
        // touches close the dialog, leaving Close as the way out.
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.close), (dialog,id) -> onCloseClick(dialog,id));

        // The cast requires the host to be the main activity type. It is set before the buttons
        // get their listeners, which read it on every click.
        activity = (EosManagerMainActivity) getActivity();
        Button loadbutton = (Button) view.findViewById(R.id.loadstore_loadbutton);
        loadbutton.setOnClickListener(view1 -> onLoadClick(view1));

        basicCheck = view.findViewById(R.id.loadstore_basic_check);
        advancedCheck = view.findViewById(R.id.loadstore_advanced_check);
        expertCheck = view.findViewById(R.id.loadstore_expert_check);
        serviceCheck = view.findViewById(R.id.loadstore_service_check);

        fileNameInput = view.findViewById(R.id.loadstoredialog_filename_input);
        genericConfCheck = view.findViewById(R.id.loadstore_genericconf_check);

        basicCheck.setChecked(true);

        // Tiers without access are disabled, but their checked state is not changed here.
        if (!MainApplication.getNetworkState().hasAdvancedAccess()) {
            advancedCheck.setEnabled(false);
        }

        if (!MainApplication.getNetworkState().hasExpertAccess()) {
            expertCheck.setEnabled(false);
        }

        if (!MainApplication.getNetworkState().hasServiceAccess()) {
            serviceCheck.setEnabled(false);
        }

        Button storebutton = (Button) view.findViewById(R.id.loadstore_storebutton);
        storebutton.setOnClickListener(view12 -> onStoreClick(view12));

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}

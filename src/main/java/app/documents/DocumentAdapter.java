/*
 * Backs a file-picker list with the files in the shared app folder, showing one category per
 * adapter: PDF documents, firmware zip packages, map images or XML configuration files. getCount
 * and getView apply the same name filter, so list position n is always the nth matching name in
 * the folder's listing order. Tapping a row opens a PDF in an external viewer, applies a map image
 * and its parsed IDs to the main activity, or reads an XML file and asks the user to confirm an
 * upload. A confirmed upload walks the parsed device entries one at a time: uploadFrom, the
 * uploader callback and the shared devices and position fields form a chain that advances on
 * success, skip or user choice.
 */
package app.documents;

import app.access.DeviceConfigLists;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.ParamGroup;
import device.type.DeviceModel;
import log.Logger;
import app.data.DeviceUploader;
import app.xmlconfig.ConfigXml;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * One instance serves one category, fixed by the constructor's type code; every method branches on
 * that code, and codes outside 0 to 3 give an empty list.
 */
public class DocumentAdapter extends BaseAdapter {

    /**
     * Holds what a firmware zip's file name reveals. Each has* flag says whether its major/minor
     * pair was parsed, and describeFirmware prints only the flagged pairs.
     */
    private static class DfuFileInfo {
        String fileName;
        int appMajor;
        int appMinor;
        int softdeviceMajor;
        int softdeviceMinor;
        int bootloaderMajor;
        int bootloaderMinor;
        boolean hasSoftdevice = false;
        boolean hasBootloader = false;
        boolean hasApplication = false;
        /**
         * Default label, kept when no name rule in getView matches; describeFirmware prints it as
         * is.
         */
        String deviceName = "UnknownType";

        /**
         * Reset flags from name keywords; describeFirmware gives noDataReset precedence, then
         * resetAll, and only then lists the three partial resets.
         */
        boolean noDataReset = false;
        boolean resetAll = false;
        boolean resetConf = false;
        boolean resetInfo = false;
        boolean resetStat = false;

    }

    /**
     * Picker dialog that hosts this list; map and XML handlers dismiss it once they finish
     * handling a row.
     */
    private DialogFragment dialogFragment;

    /**
     * 0 = PDF, 1 = firmware zip, 2 = map image (jpg, png or bmp), 3 = XML configuration.
     */
    private final int type;
    /**
     * Entries parsed from the most recently chosen XML file; set by onXmlFileSelected and read by
     * uploadFrom, so an upload always uses the last file opened.
     */
    private ArrayList<ConfigXml.Device> devices;

    /**
     * The fragment must be non-null for types 2 and 3, because their click handlers call dismiss
     * on it.
     */
    public DocumentAdapter(DialogFragment fragment, int Type) {
        super();
        this.type = Type;
        dialogFragment = fragment;
    }

    /**
     * Counts folder entries whose lower-cased name contains the category's extension; a name
     * holding the extension anywhere, not only at its end, is counted. An absent folder or
     * unreadable listing gives 0.
     */
    @Override
    public int getCount() {

        int count = 0;
        if (type == 0) {
            File Content = MainApplication.getBleStore().getFolder();
            if (Content != null && Content.list() != null) {
                for (String value : Content.list()) {
                    // This test must stay identical to the one in getView, otherwise getView gets
                    // positions that have no matching file and leaves rows blank.
                    if (value.toLowerCase().contains(".pdf"))
                        count += 1;
                }
            } else {
                return 0;
            }
        }
        if (type == 1) {
            File Content = MainApplication.getBleStore().getFolder();
            if (Content != null && Content.list() != null) {
                for (String value : Content.list()) {
                    if (value.toLowerCase().contains(".zip"))
                        count += 1;
                }
            } else {
                return 0;
            }
        }
        if (type == 2) {
            File Content = MainApplication.getBleStore().getFolder();
            if (Content != null && Content.list() != null) {
                for (String value : Content.list()) {
                    // Images match any of three extensions; getView's type 2 branch uses the same
                    // three.
                    if (value.toLowerCase().contains(".jpg") || value.toLowerCase().contains(".png")
                            || value.toLowerCase().contains(".bmp"))
                        count += 1;
                }
            } else {
                return 0;
            }
        }
        if (type == 3) {
            File Content = MainApplication.getBleStore().getFolder();
            if (Content != null && Content.list() != null) {
                for (String value : Content.list()) {
                    if (value.toLowerCase().contains(".xml"))
                        count += 1;
                }
            } else {
                return 0;
            }
        }
        return count;
    }

    /**
     * Returns the position itself rather than a file, since rows are resolved by name inside
     * getView.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Row IDs equal positions, so they are not stable if the folder contents change.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds the full path from the folder and the chosen name, then hands it to an external
     * viewer through a chooser. The view argument is not used.
     */
    private static void openPdf(File path, String itemName, View view) {

        // Path is joined with "/" by string concatenation, so itemName must be a bare file name
        // from the folder listing.
        File file = new File(path + "/" + itemName);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The viewer reads the file through the app's FileProvider, with a read grant.
        intent.setDataAndType(FileProvider.getUriForFile(MainApplication.getMainActivity(), "com.obvetia.eosmanager.provider", file), "application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack; the read grant is what lets the
        // viewer open the provider URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser shows every app able to view PDFs instead of launching a default one.
        Intent intentChooser = Intent.createChooser(intent, "Open File");
        try {
            MainApplication.getMainActivity().startActivity(intentChooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainApplication.getMainActivity(), "Please install PDF reader to open this file",
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(MainApplication.getMainActivity(), "Unable to open file within this app. " +
                            "Please open manually from your local storage",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the chosen image, passes it to the map fragment when one is present, then reads
     * numeric IDs from the file name and forwards them to the main activity.
     */
    private void onMapFileSelected(File path, String itemID, View view) {
        // fetch the file
        File imgFile = new File(path + "/" + itemID);

        Bitmap bitmap;

        // get the bitmap picture
        bitmap = BitmapFactory.decodeFile(imgFile.getPath());

        // Lookup by tag; if no fragment with that tag exists, the bitmap is dropped but the ID
        // parsing below still runs.
        Fragment fragment = MainApplication.getEosManagerActivity().getSupportFragmentManager()
                .findFragmentByTag("Map_Fragment_Tag");

        if (fragment != null) {
            ((MapFragment) fragment).setMapBitmap(bitmap);
        }

        // Extract ID off the filename
        boolean hasId = itemID.contains("-ID");
        // Strips everything from the last dot, so "plan-ID12-SITE3.png" becomes "plan-ID12-SITE3";
        // a name without a dot would make lastIndexOf return -1 and substring throw.
        itemID = itemID.substring(0, itemID.lastIndexOf("."));
        int siteID = 0;
        if (hasId) {
            // The ID runs from after "-ID" up to the next dash or the end. In "plan-ID12-SITE3",
            // index1 = 4, index2 = 9, giving "12".
            int index1 = itemID.indexOf("-ID");
            int index2 = itemID.indexOf("-", index1 + 1);
            String substring;
            // With no later dash the ID runs to the end of the stripped name.
            if (index2 > 0) {
                substring = itemID.substring(index1 + 3, index2);
            } else {
                substring = itemID.substring(index1 + 3);
            }
            // Site number follows "SITE" up to the next dash or the end; in "plan-ID12-SITE3",
            // index3 = 10, index4 = -1, so the substring from 14 gives "3".
            if (itemID.contains("SITE")) {
                int index3 = itemID.indexOf("SITE");
                int index4 = itemID.indexOf("-", index3 + 1);
                String substring2;
                if (index4 > 0) {
                    substring2 = itemID.substring(index3 + 4, index4);
                } else {
                    substring2 = itemID.substring(index3 + 4);
                }
                // A site number that does not parse falls back to 0 and is logged; the map ID is
                // still applied.
                try {
                    siteID = Integer.parseInt(substring2);
                } catch (NumberFormatException e) {
                    siteID = 0;
                    Logger.error("Error with parsing siteid");
                }
            }
            int selectedID;
            // Selection is applied only when the ID parses; with "plan-ID12-SITE3" the call
            // receives 12 and 3. A non-numeric ID shows a toast and nothing is applied.
            try {
                selectedID = Integer.parseInt(substring);
                MainApplication.getEosManagerActivity().applyMapSelection(selectedID, siteID);
            } catch (NumberFormatException e) {
                Logger.warn("Correct file format, but ID is not an integer");
                Toast.makeText(MainApplication.getAppContext(), "Selected value has an invalid ID", Toast.LENGTH_SHORT).show();
            }
        }
        // Dismissal happens in every case, including names without "-ID", which only set the
        // bitmap.
        dialogFragment.dismiss();
    }

    /**
     * Parses the chosen XML into the devices field and checks it against the network's devices,
     * showing either an error dialog or a confirmation whose Upload button starts the upload
     * chain.
     */
    private void onXmlFileSelected(File path, String itemID, View view) {
        // fetch the file
        File xmlFile = new File(path + "/" + itemID);
        try {
            FileInputStream fis = new FileInputStream(xmlFile);
            // The stream is handed to the reader and not closed here.
            devices = new ConfigXml().read(fis);
            // Null from the reader is treated as an unreadable file, an empty list as a file with
            // no devices; both early returns skip the fragment dismissal at the end.
            if (devices == null) {
                AlertDialog alertDialog = new AlertDialog.Builder(MainApplication.getEosManagerActivity()).create();
                alertDialog.setTitle(MainApplication.getAppResources().getString(R.string.inc_xml));
                alertDialog.setMessage(MainApplication.getAppResources().getString(R.string.other_conf));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, MainApplication.getAppResources().getString(R.string.ok),
                        (dialog, which) -> dialog.dismiss());
                alertDialog.show();
                return;
            } else if (devices.size() == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(MainApplication.getEosManagerActivity()).create();
                alertDialog.setTitle(MainApplication.getAppResources().getString(R.string.no_dev_file));
                alertDialog.setMessage(MainApplication.getAppResources().getString(R.string.other_conf));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, MainApplication.getAppResources().getString(R.string.ok),
                        (dialog, which) -> dialog.dismiss());
                alertDialog.show();
                return;
            } else {

                // check whether any of device in the file is authorized and selected
                boolean generalFile = false;
                // Collects the IDs of listed devices that are authorized and selected, joined with
                // ", ", for the confirmation text.
                String selectedIDsString = "";

                ArrayList<Long> fileDevices = new ArrayList<>();
                // Copied into a new list so the loop works on a fixed snapshot of the network's
                // device IDs.
                fileDevices.addAll(MainApplication.getDeviceIdsForNetwork(false));

                for (ConfigXml.Device device : devices) {
                    // A nonzero uniqueId targets one device; 0 marks a general entry meant for
                    // every matching device.
                    if (device.uniqueId != 0) {

                        for (Long next : fileDevices) {
                            // The boxed network ID is unboxed for the comparison with the long
                            // field.
                            if (next != device.uniqueId)
                                continue;
                            // A matching but unauthorized device ends the scan for this entry and
                            // is left out of the list.
                            if (!MainApplication.getDevice(next).isAuthorized())
                                break;
                            if (MainApplication.getDevice(next).isSelected()) {
                                if (selectedIDsString.equals(""))
                                    selectedIDsString = Long.toString(device.uniqueId);
                                else
                                    selectedIDsString = selectedIDsString + ", " + device.uniqueId;
                            }
                        }

                    } else {
                        // A general entry is accepted only when it is the file's single entry;
                        // otherwise the whole file is rejected before any upload.
                        if (devices.size() != 1) {
                            // multiple general file needs to be specified as having unique id
                            AlertDialog alertDialog = new AlertDialog.Builder(MainApplication.getEosManagerActivity()).create();
                            alertDialog.setTitle(MainApplication.getAppResources().getString(R.string.inc_xml));
                            alertDialog.setMessage(MainApplication.getAppResources().getString(R.string.gen_file_mult));
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, MainApplication.getAppResources().getString(R.string.ok),
                                    (dialog, which) -> dialog.dismiss());
                            alertDialog.show();
                            return;
                        }
                        // A general file skips the selection check below and gets the generic
                        // confirmation text.
                        generalFile = true;
                    }
                }

                // With no general entry and no authorized, selected match, nothing could be
                // uploaded, so the user is told and the upload is not offered.
                if (!generalFile && selectedIDsString.equals("")) {
                    // no matching IDs
                    AlertDialog alertDialog = new AlertDialog.Builder(MainApplication.getEosManagerActivity()).create();
                    alertDialog.setTitle(MainApplication.getAppResources().getString(R.string.no_dev_file_load));
                    alertDialog.setMessage(MainApplication.getAppResources().getString(R.string.no_match));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, MainApplication.getAppResources().getString(R.string.ok),
                            (dialog, which) -> dialog.dismiss());
                    alertDialog.show();
                    return;
                }

                // Confirmation lists the matched IDs for a targeted file, e.g. "1001, 1002", or a
                // generic prompt for a general file.
                AlertDialog alertDialog = new AlertDialog.Builder(MainApplication.getEosManagerActivity()).create();
                alertDialog.setTitle(MainApplication.getAppResources().getString(R.string.conf_load));

                if (generalFile)
                    alertDialog.setMessage(MainApplication.getAppResources().getString(R.string.sure_uplo));
                else
                    alertDialog.setMessage(MainApplication.getAppResources().getString(R.string.preload_set) + ": " + "\n" +
                            selectedIDsString);

                // Upload begins the chain at entry 0 through restartUpload; Cancel only closes the
                // alert.
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, MainApplication.getAppResources().getString(R.string.upload),
                        this::restartUpload);
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, MainApplication.getAppResources().getString(R.string.cancel),
                        (dialog, which) -> dialog.dismiss());
                alertDialog.show();
            }
        } catch (Exception e) {
        }
        // Reached after the confirmation is shown or after an exception, so the picker closes
        // while the alert stays up.
        dialogFragment.dismiss();
    }

    /**
     * Uploads the configuration of one entry, then moves to the next through recursion or the
     * upload callback. Ends quietly when no file has been parsed or index runs past the last
     * entry.
     */
    private void uploadFrom(final int index) {

        // Before any XML file has been opened there is nothing to upload.
        if (devices == null)
            return;

        if (devices.size() <= index)
            return;

        // Remembers the current entry so the callback knows where to resume; every skip path below
        // continues from position + 1.
        position = index;

        ConfigXml.Device device = devices.get(index);

        // Resolves the entry's model by matching both its type ID and its manufacturer value; with
        // no match it stays UNKNOWN and the entry is skipped with a toast.
        DeviceModel type = DeviceModel.UNKNOWN;
        for (DeviceModel next : DeviceModel.values()) {
            if (next.getTypeId() == device.deviceType &&
                    next.getManufacturer().getValue() == device.companyId) {
                type = next;
                break;
            }
        }
        if (type == DeviceModel.UNKNOWN) {
            Toast.makeText(MainApplication.getAppContext(), MainApplication.getAppResources().getString(R.string.unk_dev_type)
                    + " " + device.uniqueId, Toast.LENGTH_SHORT).show();

            uploadFrom(position + 1);
            return;
        }

        ArrayList<Long> fileDevices = new ArrayList<>();
        fileDevices.addAll(MainApplication.getDeviceIdsForNetwork(false));

        ArrayList<DeviceView> deviceInFile = new ArrayList<>();

        // A targeted entry yields at most one device: the one with that ID, and only if
        // authorized, selected and of the resolved model.
        if (device.uniqueId != 0) {
            for (Long next : fileDevices) {
                DeviceView d = MainApplication.getDevice(next);

                // The scan stops at the first ID match, whether or not the device qualifies.
                if (d.getDeviceId() == device.uniqueId) {
                    if (d.isAuthorized() && d.isSelected() && type == d.getType()) {
                        deviceInFile.add(d);
                    }
                    break;
                }
            }
        } else {
            // A general entry targets every authorized, selected device of the resolved model.
            for (Long next : fileDevices) {
                DeviceView d = MainApplication.getDevice(next);

                if (!d.isAuthorized()) {
                    continue;
                }

                if (d.getType() != type || !d.isSelected()) {
                    continue;
                }

                deviceInFile.add(d);
            }
            // Shown for general entries even when no device qualified; the empty-list check
            // further down then skips the entry.
            Toast.makeText(MainApplication.getAppContext(), R.string.fin_gen_conf, Toast.LENGTH_SHORT).show();
        }


        ArrayList<DeviceParam> items = new ArrayList<>();
        ArrayList<Long> values = new ArrayList<>();

        // Maps each parameter of the entry to a model parameter; items and values stay parallel
        // lists, index for index.
        for (ConfigXml.Conf next : device.confs) {

            DeviceParam item = null;

            // Type codes are compared with ParamGroup ordinals, so reordering that enum changes
            // how stored files are read. EOS_CONF IDs are looked up by position, DEVICE_CONF IDs
            // by ID.
            if (next.type == ParamGroup.EOS_CONF.ordinal()) {
                item = type.getFunctionAt((int) next.id);
            }
            if (next.type == ParamGroup.DEVICE_CONF.ordinal()) {
                item = type.getFunction((int) next.id);
            }

            if (item == null)
                continue;

            boolean supported = true;

            // A parameter is kept only if every target device supports it; the first device that
            // does not drops it for all.
            for (DeviceView nextDevice : deviceInFile) {
                if (!DeviceConfigLists.isParamSupported(nextDevice, item)) {
                    supported = false;
                    Logger.warn("Device " + nextDevice.getDeviceId() + " not allowed to write item "
                            + item.getLabel());
                    break;
                }
            }

            // The value is added together with its item so positions in both lists keep matching.
            if (supported) {
                items.add(item);
                values.add(next.value);
            }
        }

        // When no parameter survives, this entry is skipped and the chain continues with the next
        // one.
        if (items.size() == 0) {
            Toast.makeText(MainApplication.getAppContext(), "No items to upload for device  " + device.uniqueId,
                    Toast.LENGTH_SHORT).show();
            uploadFrom(position + 1);
            return;
        }

        // With no target devices the entry is skipped; this check runs after the items check, so
        // an entry lacking both shows only the "No items" toast.
        if (deviceInFile.size() == 0) {
            Toast.makeText(MainApplication.getAppContext(), "No devices to upload to",
                    Toast.LENGTH_SHORT).show();

            uploadFrom(position + 1);
            return;
        } else {
            // Upload is asynchronous; the chain continues from uploadListener rather than from
            // here.
            MainApplication.getLogStore().startUploading(deviceInFile, items, values,
                    uploadListener);
        }
    }

    /**
     * Matches the dialog click-listener signature so it can be passed as a method reference; it
     * always starts at the first entry.
     */
    private void restartUpload(DialogInterface dialog, int which) {
        uploadFrom(0);
    }

    /**
     * Index of the entry being uploaded, shared between uploadFrom and the callback; only
     * uploadFrom writes it.
     */
    private int position = 0;

    /**
     * Drives the entry chain: success moves straight on to the next entry, failure asks the user
     * whether to go on. Rejection and progress events are ignored.
     */
    private final DeviceUploader.UploadCallback uploadListener =
            new DeviceUploader.UploadCallback() {
                @Override
                public void onRejected() {

                }

                @Override
                public void onDeviceProgress(final DeviceView device, int step, int steps) {

                }

                // Advancing here is what keeps the chain going after a real upload.
                @Override
                public void onUploadComplete(final ArrayList<DeviceView> devices) {

                    uploadFrom(position + 1);

                }

                // The failed IDs are not shown; the dialog only offers to continue with the next
                // entry or stop.
                @Override
                public void onUploadFailedIds(final ArrayList<Long> devices) {

                    AlertDialog alertDialog = new AlertDialog.Builder(MainApplication.getEosManagerActivity()).create();
                    alertDialog.setTitle(MainApplication.getAppResources().getString(R.string.upl_failed));
                    alertDialog.setMessage(MainApplication.getAppResources().getString(R.string.continue_dev));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, MainApplication.getAppResources().getString(R.string.cont),
                            (dialog, which) -> {
                                // Continue resumes at the entry after the failed one; Stop leaves
                                // the chain ended.
                                uploadFrom(position + 1);
                                dialog.dismiss();
                            });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, MainApplication.getAppResources().getString(R.string.stop),
                            (dialog, which) -> dialog.dismiss());
                    alertDialog.show();
                }
            };

    /**
     * Joins the parsed versions and flags into one label. With only application 2.5 parsed and no
     * name rule matched, the result is " Application v2.5 ( UnknownType )", including the leading
     * space.
     */
    private String describeFirmware(DfuFileInfo info) {

        String itemName = "";
        if (info.hasApplication) {
            itemName = itemName + " Application v"
                    + info.appMajor + "." + info.appMinor;
        }
        if (info.hasBootloader) {
            itemName = itemName + " Bootloader v"
                    + info.bootloaderMajor + "." + info.bootloaderMinor;
        }
        if (info.hasSoftdevice) {
            itemName = itemName + " Softdevice v"
                    + info.softdeviceMajor + "." + info.softdeviceMinor;
        }
        // The device label is always printed, so a name with no parsed versions still shows as " (
        // UnknownType )".
        itemName = itemName + " ( " + info.deviceName;

        // Only one reset branch is taken: noDataReset wins over resetAll, and the three partial
        // flags are listed only when neither is set.
        if (info.noDataReset) {
            itemName = itemName + ", No data reset";
        } else if (info.resetAll) {
            itemName = itemName + ", Reset all";
        } else {
            if (info.resetConf)
                itemName = itemName + ", Reset conf";
            if (info.resetInfo)
                itemName = itemName + ", Reset info";
            if (info.resetStat)
                itemName = itemName + ", Reset stat";
        }
        itemName = itemName + " )";

        return itemName;
    }

    /**
     * Inflates a new row on every call and finds its file by walking the folder listing again,
     * counting only names that pass the category filter until the count equals position. Each
     * branch must use the same filter as getCount.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = MainApplication.getMainActivity().getLayoutInflater();
        // convertView is ignored, so rows are never recycled.
        View rowView = inflater.inflate(R.layout.doc_listview_item, parent, false);
        ImageView imageView = rowView.findViewById(R.id.doc_image);
        TextView textView = rowView.findViewById(R.id.doc_name);
        if (type == 0) {
            imageView.setImageResource(R.drawable.pdf_icon);

            // fill in the items
            File Content = MainApplication.getBleStore().getFolder();
            String itemName = "";
            int count = 0;
            // check the existing files, otherwise this should never happen
            if (Content != null && Content.list() != null) {
                // Count advances only on matching names, so position 2 is the third matching name
                // in listing order.
                for (String value : Content.list()) {
                    if (value.toLowerCase().contains(".pdf")) {
                        // If position is beyond the matches, itemName stays empty and the click
                        // opens the folder path joined with an empty name.
                        if (position == count) {
                            itemName = value;
                            textView.setText(value);
                            break;
                        }
                        count += 1;
                    }
                }
            } else {
                Logger.error("Missing docs. This should never happen here");
                return rowView;
            }
            String finalItemName = itemName;
            // Content and the name are captured now, so the click opens the file found while this
            // row was built.
            rowView.setOnClickListener(view -> openPdf(Content, finalItemName, view));
        }

        if (type == 1) {

            File Content = MainApplication.getBleStore().getFolder();
            String itemName = "";
            int count = 0;

            if (Content != null && Content.list() != null) {
                for (String value : Content.list()) {
                    if (value.toLowerCase().contains(".zip")) {
                        if (position == count) {
                            // Firmware rows only display the parsed information; no click handler
                            // is attached.
                            DfuFileInfo info = new DfuFileInfo();
                            itemName = value;
                            info.fileName = value;

                            // Names without "update" keep the defaults, so they show with no
                            // versions and the default label.
                            if (itemName.contains("update") && itemName.contains(".zip")) {
                                // extract version
                                String majorString = "";
                                String minorString = "";
                                // The version follows "a-" as major, then minor up to the next
                                // dash or, failing that, the first dot. "update-a-2-5.zip":
                                // startIndex = 7, endIndex = 10, major "2"; startIndex2 = 11,
                                // endIndex2 = -1, endIndex3 = 12, minor "5".
                                if (itemName.contains("-a-")) {
                                    // Searches for "a-" rather than "-a-", so the first "a-"
                                    // anywhere in the name sets the start.
                                    int startIndex = itemName.indexOf("a-");
                                    int endIndex = itemName.indexOf("-", startIndex + 2);
                                    int startIndex2 = endIndex + 1;
                                    int endIndex2 = itemName.indexOf("-", startIndex2);

                                    int endIndex3 = itemName.indexOf(".");
                                    if (endIndex != -1) {
                                        majorString = itemName.substring(startIndex + 2, endIndex);
                                    }
                                    if (endIndex2 != -1) {
                                        minorString = itemName.substring(startIndex2, endIndex2);
                                    } else if (endIndex3 != -1) {
                                        minorString = itemName.substring(startIndex2, endIndex3);
                                    }

                                    if (!majorString.equals("") && !minorString.equals("")) {
                                        try {
                                            int major = Integer.parseInt(majorString);
                                            int minor = Integer.parseInt(minorString);
                                            info.appMajor = major;
                                            info.appMinor = minor;
                                            info.hasApplication = true;

                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // The same major/minor layout as the "a" block, read after "-s-"
                                // into the second version pair.
                                if (itemName.contains("-s-")) {
                                    // The +1 points at the letter after the dash, so startIndex +
                                    // 2 is the first digit of the major number.
                                    int startIndex = itemName.indexOf("-s-") + 1;
                                    int endIndex = itemName.indexOf("-", startIndex + 2);
                                    int startIndex2 = endIndex + 1;
                                    int endIndex2 = itemName.indexOf("-", startIndex2);

                                    int endIndex3 = itemName.indexOf(".");

                                    if (endIndex != -1) {
                                        majorString = itemName.substring(startIndex + 2, endIndex);
                                    }
                                    if (endIndex2 != -1) {
                                        minorString = itemName.substring(startIndex2, endIndex2);
                                    } else if (endIndex3 != -1) {
                                        minorString = itemName.substring(startIndex2, endIndex3);
                                    }

                                    if (!majorString.equals("") && !minorString.equals("")) {
                                        try {
                                            int major = Integer.parseInt(majorString);
                                            int minor = Integer.parseInt(minorString);
                                            info.softdeviceMajor = major;
                                            info.softdeviceMinor = minor;
                                            info.hasSoftdevice = true;
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                if (itemName.contains("-b-")) {
                                    int startIndex = itemName.indexOf("-b-") + 1;
                                    int endIndex = itemName.indexOf("-", startIndex + 2);
                                    int startIndex2 = endIndex + 1;
                                    int endIndex2 = itemName.indexOf("-", startIndex2);

                                    int endIndex3 = itemName.indexOf(".");

                                    if (endIndex != -1) {
                                        majorString = itemName.substring(startIndex + 2, endIndex);
                                    }
                                    if (endIndex2 != -1) {
                                        minorString = itemName.substring(startIndex2, endIndex2);
                                    } else if (endIndex3 != -1) {
                                        minorString = itemName.substring(startIndex2, endIndex3);
                                    }

                                    if (!majorString.equals("") && !minorString.equals("")) {
                                        try {
                                            int major = Integer.parseInt(majorString);
                                            int minor = Integer.parseInt(minorString);
                                            info.bootloaderMajor = major;
                                            info.bootloaderMinor = minor;
                                            info.hasBootloader = true;
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // Label rules run in sequence and later matches overwrite earlier
                                // ones, so a name hitting several keywords takes the label of the
                                // last matching rule; reordering these blocks changes labels.
                                if (itemName.contains("lc02") && itemName.contains("rev3")) {
                                    info.deviceName = "Luci EOS Old Rev3";
                                } else if (itemName.contains("lc02") && itemName.contains("rev9")) {
                                    info.deviceName = "Luci EOS Old Rev9";
                                } else if (itemName.contains("lc02") && itemName.contains("first")) {
                                    info.deviceName = "Luci EOS1";
                                } else if (itemName.contains("lc02") && itemName.contains("rgb")) {
                                    info.deviceName = "Luci RGB";
                                } else if (itemName.contains("lc02")) {
                                    info.deviceName = "Luci";
                                }

                                // "plbstreet" also contains "plb", hence the explicit exclusion so
                                // the street rules below decide those names.
                                if (itemName.contains("ac01") && itemName.contains("plb")
                                        && !itemName.contains("plbstreet") && itemName.contains("first")) {
                                    info.deviceName = "Ambiente EOS1";
                                } else if (itemName.contains("ac01") && itemName.contains("plb")
                                        && !itemName.contains("plbstreet")) {
                                    info.deviceName = "Ambiente EOS2";
                                }
                                if (itemName.contains("ac01") && itemName.contains("plbstreet")
                                        && itemName.contains("first")) {
                                    info.deviceName = "Ambiente EOS1 StreetLight";
                                } else if (itemName.contains("ac01") && itemName.contains("plbstreet")) {
                                    info.deviceName = "Ambiente EOS2 StreetLight";
                                }
                                if (itemName.contains("ac01") && itemName.contains("only") && itemName.contains("first")) {
                                    info.deviceName = "EOS1 Bridge SingleIn";
                                } else if (itemName.contains("ac01") && itemName.contains("only")) {
                                    info.deviceName = "EOS2 Bridge SingleIn";
                                }

                                if (itemName.contains("ac01") && itemName.contains("eb01") && itemName.contains("first")) {
                                    info.deviceName = "EOS1 IO Bridge";
                                } else if (itemName.contains("ac01") && itemName.contains("eb01")) {
                                    info.deviceName = "EOS2 IO Bridge";
                                }

                                // The single-keyword rules below are unconditional and can replace
                                // any label set above.
                                if (itemName.contains("leaf16")) {
                                    info.deviceName = "LeafCarrier 16";
                                }
                                if (itemName.contains("dali")) {
                                    info.deviceName = "Dali Bridge";
                                }
                                if (itemName.contains("supply")) {
                                    info.deviceName = "EOS Power Supply";
                                }

                                if (itemName.contains("pir")) {
                                    info.deviceName = "EOS PIR";
                                }

                                if (itemName.contains("module")) {
                                    info.deviceName = "EOS Module";
                                }

                                if (itemName.contains("avio")) {
                                    info.deviceName = "Avio";
                                }

                                if (itemName.contains("rf03") && itemName.contains("868")) {
                                    info.deviceName = "RF03 Long-Range";
                                } else if (itemName.contains("rf03")) {
                                    info.deviceName = "RF03 2.4GHz";
                                }

                                // Reset keywords are independent substrings; describeFirmware
                                // decides which of them is printed.
                                if (itemName.contains("noreset")) {
                                    info.noDataReset = true;
                                }
                                if (itemName.contains("resetall")) {
                                    info.resetAll = true;
                                }
                                if (itemName.contains("resetconf")) {
                                    info.resetConf = true;
                                }
                                if (itemName.contains("resetinfo")) {
                                    info.resetInfo = true;
                                }
                                if (itemName.contains("resetstat")) {
                                    info.resetStat = true;
                                }
                            }

                            // Text is set only for the matching file, so a row whose position
                            // finds no match keeps the layout's default text.
                            textView.setText(describeFirmware(info));

                            // Icons are chosen by substrings of the label, and a later match
                            // replaces an earlier icon; labels that match none keep the layout's
                            // default image.
                            if (info.deviceName.contains("Luci"))
                                imageView.setImageResource(R.drawable.luci_unselected);
                            if (info.deviceName.contains("Ambiente"))
                                imageView.setImageResource(R.drawable.ambiente_unselected);
                            if (info.deviceName.contains("Bridge SingleIn"))
                                imageView.setImageResource(R.drawable.bridgesingle_unselected);
                            if (info.deviceName.contains("IO Bridge"))
                                imageView.setImageResource(R.drawable.bridgeio_unselected);
                            if (info.deviceName.contains("LeafCarrier"))
                                imageView.setImageResource(R.drawable.leaf_carrier_unselected);
                            break;
                        }
                        count += 1;
                    }
                }
            } else {
                Logger.error("Missing dfus. This should never happen here");
                return rowView;
            }
        }

        if (type == 2) {
            imageView.setImageResource(R.drawable.ic_action_map);

            // fill in the items
            File Content = MainApplication.getBleStore().getFolder();
            String itemName = "";
            int count = 0;
            // check the existing files, otherwise this should never happen
            if (Content != null && Content.list() != null) {
                for (String value : Content.list()) {
                    if (value.toLowerCase().contains(".jpg") || value.toLowerCase().contains(".png")
                            || value.toLowerCase().contains(".bmp")) {
                        if (position == count) {
                            itemName = value;
                            String label = itemName;
                            // Shows a location label instead of the file name when "-LOC" is
                            // present. "floor-LOC2.png": index1 = 5, index2 = -1, index3 = 10, so
                            // the label is the location string followed by ": 2".
                            if (itemName.contains("-LOC")) {
                                int index1 = itemName.indexOf("-LOC");
                                int index2 = itemName.indexOf("-", index1 + 4);
                                int index3 = itemName.indexOf(".", index1 + 4);

                                // With no dash after the tag, the location ends at the next dot; a
                                // name lacking both would leave index3 at -1 and substring would
                                // throw.
                                if (index2 != -1) {
                                    label = MainApplication.getMainActivity().getString(R.string.location) + ": "
                                            + itemName.substring(index1 + 4, index2);
                                } else {
                                    label = MainApplication.getMainActivity().getString(R.string.location) + ": "
                                            + itemName.substring(index1 + 4, index3);
                                }
                            }
                            textView.setText(label);
                            break;
                        }
                        count += 1;
                    }
                }
            } else {
                Logger.error("Missing docs. This should never happen here");
                return rowView;
            }

            String finalItemName = itemName;
            // The handler gets the full file name; the label above is display only.
            rowView.setOnClickListener(view -> onMapFileSelected(Content, finalItemName, view));
        }

        if (type == 3) {
            // XML rows use the same icon as map rows and show the plain file name.
            imageView.setImageResource(R.drawable.ic_action_map);

            // fill in the items
            File Content = MainApplication.getBleStore().getFolder();
            String itemName = "";
            int count = 0;
            // check the existing files, otherwise this should never happen
            if (Content != null && Content.list() != null) {
                for (String value : Content.list()) {
                    if (value.toLowerCase().contains(".xml")) {
                        if (position == count) {
                            itemName = value;

                            textView.setText(itemName);
                            break;
                        }
                        count += 1;
                    }
                }
            } else {
                Logger.error("Missing docs. This should never happen here");
                return rowView;
            }

            String finalItemName = itemName;
            // Tapping runs the parse-and-confirm flow in onXmlFileSelected for this file.
            rowView.setOnClickListener(view -> onXmlFileSelected(Content, finalItemName, view));
        }

        // Type codes outside 0 to 3 return the row with its layout defaults.
        return rowView;
    }
}

/*
 * Offers firmware updates for a Bluetooth device and runs them through the Nordic DFU library,
 * showing progress in a dialog. A caller first runs prepareDialog, or suspendForDfu, which also
 * registers the progress listener, to bind the current activity. requestUpdate then scans the BLE
 * store folder for update archives and derives versions and a device type from each file name. It
 * offers the results in a list dialog followed by a confirmation dialog, and confirming hands the
 * chosen file, the device address and the name to DfuService. The listener then drives the
 * progress dialog and, on completion, abort or error, clears the current address and closes the
 * dialog; deviceAddress and skippedAddress hold the shared state between these steps.
 */
package app.dfu;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.dfu.DfuService;

import java.io.File;
import java.util.ArrayList;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class DfuUpdater {
    /**
     * Set only by prepareDialog, together with progressDialog, so a non-null context also means
     * the dialog exists; methods treat a null context as the sign that no activity is bound.
     */
    private Context context;
    /**
     * An empty string means no update is being offered or run; requestUpdate only starts when it
     * is empty, and the decline, cancel, no-file, completion and error paths set it back to "".
     */
    private String deviceAddress = "";
    private String deviceName = "";
    /**
     * Address whose firmware list was cancelled; requestUpdate ignores that address until reset
     * clears this field. Declining in the confirmation dialog does not set it.
     */
    private String skippedAddress = "";
    /**
     * Starts null, so the first empty scan always shows the wrong-file toast; later empty scans
     * for the same address stay silent.
     */
    private String lastNotFoundAddress;
    private ProgressDialog progressDialog;

    /**
     * prepareFirmwareFile sets one of filePath and fileStreamUri and nulls the other;
     * DfuServiceInitiator.setZip receives both.
     */
    private String filePath;
    private Uri fileStreamUri;

    /**
     * Version pairs mean something only when the matching has* flag is true; otherwise they stay
     * 0. scanForFirmware keeps an entry only if at least one of the three flags is set.
     */
    private static class FirmwareInfo {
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
        String typeName = "UnknownType";
        /**
         * Reset flags are set independently from the file name; describeFirmware ranks noDataReset
         * over resetAll over the three single resets.
         */
        boolean noDataReset = false;
        boolean resetAll = false;
        boolean resetConfig = false;
        boolean resetInfo = false;
        boolean resetStat = false;
    }

    /**
     * Nulls the dialog before reading the activity, so a failed lookup leaves both context and
     * progressDialog null. Must run before requestUpdate or registerListener, which both return
     * early while context is null.
     */
    public void prepareDialog(){
        this.progressDialog = null;
        this.context = MainApplication.getEosManagerActivity();
        if (this.context == null){
            return;
        }
        this.progressDialog = new ProgressDialog(context);
        // A null format hides the number text beside the bar.
        this.progressDialog.setProgressNumberFormat(null);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // The Cancel button only dismisses the dialog; nothing here stops the transfer DfuService
        // is running, and the listener keeps writing to the hidden dialog.
        this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (di, x) -> dismissDialog(di, x));
    }

    /**
     * Called just before a device is sent to its bootloader. Binds the dialog to the current
     * activity and listens for progress, so the update requested once the device shows its DFU
     * service can run and report.
     */
    public void suspendForDfu() {
        prepareDialog();
        registerListener();
    }

    /**
     * Skips registration with an error log when prepareDialog has not bound an activity, because
     * the helper needs a context.
     */
    public void registerListener() {
        if (this.context == null || this.progressDialog == null) {
            Logger.error("start");
            return;
        }
        DfuServiceListenerHelper.registerProgressListener(context, progressListener);
    }


    /**
     * Pairs with registerListener; both pass this.context, so a prepareDialog call between the two
     * changes which context is used.
     */
    public void unregisterListener() {
        if (this.context == null || this.progressDialog == null) {
            Logger.error("stop");
            return;
        }
        DfuServiceListenerHelper.unregisterProgressListener(context, progressListener);
    }

    /**
     * Clears deviceAddress so a later requestUpdate can start again. It then posts the failure
     * toast through runOnUiThread, so it is built on the main thread.
     */
    public void reportError(String address, int error, int errorType, String message){
        this.deviceAddress = "";
        if (this.context != null) {
            MainApplication.getEosManagerActivity().runOnUiThread(
                    () -> showFailureToast(message, address, error, errorType)
            );
        }
    }

    /**
     * Performs the same reset as reportError but shows the shorter stopping toast.
     */
    public void reportCompletion(String address){
        this.deviceAddress = "";
        if (this.context != null) {
            MainApplication.getEosManagerActivity().runOnUiThread(
                    this::showStoppingToast
            );
        }
    }

    /**
     * Accepts a request only when an activity is bound, the user store grants dfuRights of exactly
     * 1, no other update holds deviceAddress, and the address was not skipped by cancelling the
     * list. Repeated calls while the dialogs are open are ignored because deviceAddress is already
     * set.
     */
    public void requestUpdate(String address, String name){
        if (this.context == null) return;
        if (MainApplication.getUserStore().dfuRights != 1){
            Logger.debug("Insufficient rights to perform DFU");
            return;
        }
        // Example: after the list is cancelled for address X, skippedAddress is X, so requests for
        // X fall through here while a request for another address Y still proceeds.
        if (this.deviceAddress.equals("") && !this.skippedAddress.equals(address)) {
            this.deviceAddress = address;
            this.deviceName = name;
            Logger.debug("Starting DFU process");
            scanForFirmware();
        }
    }

    /**
     * Clears both the active and the skipped address, so a device cancelled earlier can be offered
     * firmware again. lastNotFoundAddress is left as is.
     */
    public void reset(){
        this.deviceAddress = "";
        this.skippedAddress = "";
    }

    /**
     * Builds one FirmwareInfo per folder entry and keeps those with at least one parsed version.
     * It then either reports that no files were found or shows a list dialog whose rows match the
     * list indices used by onFirmwareChosen.
     */
    private void scanForFirmware(){
        if (this.context == null) return;
        ArrayList<FirmwareInfo> firmwares = new ArrayList<>();
        // A missing folder or a null listing ends the scan with no toast.
        if (MainApplication.getBleStore().getFolder() == null || MainApplication.getBleStore().getFolder().list() == null) return;
        for(String f: MainApplication.getBleStore().getFolder().list()){
            FirmwareInfo firmwareInfo = new FirmwareInfo();
            firmwareInfo.fileName = f;
            // File names carry versions as "-a-major-minor", "-s-major-minor" and "-b-major-minor"
            if (f.toLowerCase().contains("update") && f.toLowerCase().contains(".zip")){
                String majorApp = "";
                String minorApp = "";
                if (f.contains("-a-")) {
                    // The major number starts after the first "a-" in the name and runs to the
                    // next '-'. The minor runs to the following '-' or, when none follows, to the
                    // first '.' in the name; for "-a-2-5-s-7" this yields "2" and "5".
                    int start = f.indexOf("a-") + 2;
                    int end = f.indexOf("-", start);
                    int minorStart = end + 1;
                    int minorEnd = f.indexOf("-", minorStart);
                    int dot = f.indexOf(".");
                    if (end != -1) majorApp = f.substring(start, end);
                    if (minorEnd != -1) minorApp = f.substring(minorStart, minorEnd);
                    else if (dot != -1) minorApp = f.substring(minorStart, dot);
                    // Both parts must be non-empty and numeric; a NumberFormatException leaves
                    // hasApplication false, so a malformed section alone does not add the file.
                    if (!majorApp.equals("") && !minorApp.equals("")) {
                        try {
                            int m, mi;
                            m = Integer.parseInt(majorApp);
                            mi = Integer.parseInt(minorApp);
                            firmwareInfo.appMajor = m;
                            firmwareInfo.appMinor = mi;
                            firmwareInfo.hasApplication = true;
                        }
                        catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                }
                // Values not found below keep what the previous section parsed
                String majorSoftdevice = majorApp;
                String minorSoftdevice = minorApp;
                if (f.contains("-s-")){
                    // Here the marker "-s-" itself is searched, so the start is three characters
                    // past it. With "-s-7-0-resetall" the major is "7" and the minor is "0",
                    // ending at the '-' before "resetall".
                    int start = f.indexOf("-s-") + 3;
                    int end = f.indexOf("-", start);
                    int minorStart = end + 1;
                    int minorEnd = f.indexOf("-", minorStart);
                    int dot = f.indexOf(".");
                    if (end != -1) majorSoftdevice = f.substring(start, end);
                    if (minorEnd != -1) minorSoftdevice = f.substring(minorStart, minorEnd);
                    else if (dot != -1) minorSoftdevice = f.substring(minorStart, dot);
                    if (!majorSoftdevice.equals("") && !minorSoftdevice.equals("")) {
                        try {
                            int m, mi;
                            m = Integer.parseInt(majorSoftdevice);
                            mi = Integer.parseInt(minorSoftdevice);
                            firmwareInfo.softdeviceMajor = m;
                            firmwareInfo.softdeviceMinor = mi;
                            firmwareInfo.hasSoftdevice = true;
                        }
                        catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                }
                String majorBoot = majorSoftdevice;
                String minorBoot = minorSoftdevice;
                if (f.contains("-b-")){
                    // Parsed like the softdevice section. For a name ending "-b-3-1.zip", no '-'
                    // follows the minor, so it ends at the '.', giving bootloader 3.1.
                    int start = f.indexOf("-b-") + 3;
                    int end = f.indexOf("-", start);
                    int minorStart = end + 1;
                    int minorEnd = f.indexOf("-", minorStart);
                    int dot = f.indexOf(".");
                    if (end != -1) majorBoot = f.substring(start, end);
                    if (minorEnd != -1) minorBoot = f.substring(minorStart, minorEnd);
                    else if (dot != -1) minorBoot = f.substring(minorStart, dot);
                    if (!majorBoot.equals("") && !minorBoot.equals("")) {
                        try {
                            int m, mi;
                            m = Integer.parseInt(majorBoot);
                            mi = Integer.parseInt(minorBoot);
                            firmwareInfo.bootloaderMajor = m;
                            firmwareInfo.bootloaderMinor = mi;
                            firmwareInfo.hasBootloader = true;
                        }
                        catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                }
                // Type names are assigned by a chain of independent if blocks, so a later match
                // overwrites an earlier one. For example, a name holding both "lc02" and "pir"
                // ends as "EOS PIR", and a name matching none keeps "UnknownType".
                if (f.contains("lc02") && f.contains("rev3")) {
                    firmwareInfo.typeName = "Luci EOS Old Rev3";
                }
                else if (f.contains("lc02") && f.contains("rev9")) {
                    firmwareInfo.typeName = "Luci EOS Old Rev9";
                }
                else if (f.contains("lc02") && f.contains("first")) {
                    firmwareInfo.typeName = "Luci EOS1";
                }
                else if (f.contains("lc02") && f.contains("rgb")) {
                    firmwareInfo.typeName = "Luci RGB";
                }
                else if (f.contains("lc02")) {
                    firmwareInfo.typeName = "Luci";
                }
                // "plb" alone also matches "plbstreet", hence the exclusion here; street-light
                // names are set in the next block instead.
                if (f.contains("ac01") && f.contains("plb") && !f.contains("plbstreet") && f.contains("first")) {
                    firmwareInfo.typeName = "Ambiente EOS1";
                }
                else if (f.contains("ac01") && f.contains("plb") && !f.contains("plbstreet")) {
                    firmwareInfo.typeName = "Ambiente EOS2";
                }
                if (f.contains("ac01") && f.contains("plbstreet") && f.contains("first")){
                    firmwareInfo.typeName = "Ambiente EOS1 StreetLight";
                }
                else if (f.contains("ac01") && f.contains("plbstreet")){
                    firmwareInfo.typeName = "Ambiente EOS2 StreetLight";
                }
                if (f.contains("ac01") && f.contains("only") && f.contains("first")){
                    firmwareInfo.typeName = "EOS1 Bridge SingleIn";
                }
                else if (f.contains("ac01") && f.contains("only")){
                    firmwareInfo.typeName = "EOS2 Bridge SingleIn";
                }
                if (f.contains("ac01") && f.contains("eb01") && f.contains("first")){
                    firmwareInfo.typeName = "EOS1 IO Bridge";
                }
                else if (f.contains("ac01") && f.contains("eb01")){
                    firmwareInfo.typeName = "EOS2 IO Bridge";
                }
                if (f.contains("leaf16")) {
                    firmwareInfo.typeName = "LeafCarrier 16";
                }
                if (f.contains("dali")) {
                    firmwareInfo.typeName = "Dali Bridge";
                }
                if (f.contains("supply")){
                    firmwareInfo.typeName = "EOS Power Supply";
                }
                if (f.contains("pir")){
                    firmwareInfo.typeName = "EOS PIR";
                }
                if (f.contains("module")){
                    firmwareInfo.typeName = "CubiQ";
                }
                if (f.contains("avio")){
                    firmwareInfo.typeName = "Avio";
                }
                // "868" separates the long-range variant; any other rf03 file is labelled 2.4GHz.
                if (f.contains("rf03") && f.contains("868")){
                    firmwareInfo.typeName = "RF03 Long-Range";
                }
                else if (f.contains("rf03")){
                    firmwareInfo.typeName = "RF03 2.4GHz";
                }
                if (f.contains("digitalinputs") || f.contains("digitalin")){
                    firmwareInfo.typeName = "Digital Input Bridge";
                }
                if (f.contains("digitaloutputs") || f.contains("digitalout")){
                    firmwareInfo.typeName = "Digital Output Bridge";
                }
                // Both spellings are matched, so either file name gives the same type.
                if (f.contains("eosconnected") || f.contains("eosconnnected")){
                    firmwareInfo.typeName = "EOS Connected Bridge";
                }
                if (f.contains("batterypack")){
                    firmwareInfo.typeName = "Battery Pack";
                }
                if (f.contains("leafcontrol")){
                    firmwareInfo.typeName = "Leaf Carrier";
                }
                if (f.contains("eb02")){
                    firmwareInfo.typeName = "Bridge IO";
                }
                // Each reset marker sets its own flag and several can be true at once;
                // describeFirmware decides which of them are shown.
                if (f.contains("noreset")){
                    firmwareInfo.noDataReset = true;
                }
                if (f.contains("resetall")){
                    firmwareInfo.resetAll = true;
                }
                if (f.contains("resetconf")){
                    firmwareInfo.resetConfig = true;
                }
                if (f.contains("resetinfo")){
                    firmwareInfo.resetInfo = true;
                }
                if (f.contains("resetstat")){
                    firmwareInfo.resetStat = true;
                }
            }
            // Files that do not match "update" and ".zip", or that have no section that parsed,
            // leave all three flags false and are dropped here.
            if (firmwareInfo.hasApplication || firmwareInfo.hasBootloader || firmwareInfo.hasSoftdevice) {
                firmwares.add(firmwareInfo);
            }
        }
        // With nothing to offer, deviceAddress is cleared so a later request can rescan. The toast
        // appears once per address, tracked by lastNotFoundAddress.
        if (firmwares.size() == 0) {
            if (!this.deviceAddress.equals(this.lastNotFoundAddress)) {
                MainApplication.getEosManagerActivity().runOnUiThread(this::showWrongFileToast);
                this.lastNotFoundAddress = this.deviceAddress;
            }
            this.deviceAddress = "";
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select Update file: ");
            // Rows are added in list order, so the row index passed as which equals the index into
            // firmwares.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
            for(int i = 0; i< firmwares.size(); i++){
                arrayAdapter.add("Update to: " + describeFirmware(firmwares.get(i)));
            }
            builder.setNegativeButton("cancel", this::onCancelClicked);
            builder.setAdapter(arrayAdapter, (dialog, which) -> onFirmwareChosen(firmwares, dialog, which));
            // Because the dialog is not cancelable, the user leaves it only by choosing a row or
            // pressing cancel, not by tapping outside it or pressing Back.
            builder.setCancelable(false);
            try {
                // The catch covers exceptions thrown while posting, not those raised later when
                // show runs.
                MainApplication.getEosManagerActivity().runOnUiThread(builder::show);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * which is the tapped row index, matching firmwares as built in scanForFirmware. Opens a
     * non-cancelable YES/NO confirmation, and deviceAddress stays set while it is open.
     */
    private void onFirmwareChosen(ArrayList<FirmwareInfo> firmwares,
                                  DialogInterface dialog,
                                  int which) {
        FirmwareInfo selectedFirmware = firmwares.get(which);
        if (selectedFirmware != null) {
            AlertDialog.Builder builder1 =
                    new AlertDialog.Builder(context);
            builder1.setTitle("Confirm");
            builder1.setMessage(
                    "Are you sure to update to "
                            + describeFirmware(selectedFirmware) + "?");
            builder1.setPositiveButton("YES", (d1, w1) ->
                    onConfirmUpdate(selectedFirmware, d1, w1));
            builder1.setNegativeButton("NO", this::onDeclineUpdate);
            builder1.setCancelable(false);
            AlertDialog alertDialog1 = builder1.create();
            alertDialog1.show();
        }
    }
    /**
     * Resolves the file and starts the transfer before dismissing; startUploading reads the
     * deviceAddress and deviceName set by requestUpdate. startUploading refuses to run when
     * neither filePath nor fileStreamUri is set.
     */
    private void onConfirmUpdate(FirmwareInfo selectedFirmware,
                                 DialogInterface dialog,
                                 int which) {
        prepareFirmwareFile(selectedFirmware.fileName);
        startUploading();
        dialog.dismiss();
    }

    /**
     * Clears only deviceAddress, so unlike onCancelClicked the same device is offered the list
     * again on its next request.
     */
    private void onDeclineUpdate(DialogInterface dialog, int which) {
        this.deviceAddress = "";
        Toast.makeText(this.context, "Cancelling DFU process", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /**
     * Records the address as skipped before clearing it, so requestUpdate ignores this device
     * until reset runs.
     */
    private void onCancelClicked(DialogInterface dialog, int which) {
        Toast.makeText(this.context, "Cancelling DFU process", Toast.LENGTH_SHORT).show();
        this.skippedAddress = this.deviceAddress;
        this.deviceAddress = "";
        dialog.dismiss();
    }

    /**
     * Builds the label used in both dialogs. Example: application 2.5, softdevice 7.0, type Luci
     * and resetAll give " Application v2.5 Softdevice v7.0 ( Luci, Reset all )", with a leading
     * space; when present, the bootloader is listed before the softdevice.
     */
    private String describeFirmware(FirmwareInfo firmwareInfo){
        String result = "";
        if (firmwareInfo.hasApplication) result += " Application v" + firmwareInfo.appMajor + "." + firmwareInfo.appMinor;
        if (firmwareInfo.hasBootloader) result += " Bootloader v" + firmwareInfo.bootloaderMajor + "." + firmwareInfo.bootloaderMinor;
        if (firmwareInfo.hasSoftdevice) result += " Softdevice v" + firmwareInfo.softdeviceMajor + "." + firmwareInfo.softdeviceMinor;
        result += " ( " + firmwareInfo.typeName;
        // noDataReset hides every other reset flag, and resetAll hides the three single ones;
        // conf, info and stat can appear together only when both are false.
        if (firmwareInfo.noDataReset) result += ", No data reset";
        else if (firmwareInfo.resetAll) result += ", Reset all";
        else {
            if (firmwareInfo.resetConfig) result += ", Reset conf";
            if (firmwareInfo.resetInfo) result += ", Reset info";
            if (firmwareInfo.resetStat) result += ", Reset stat";
        }
        result += " )";
        return result;
    }

    private void showWrongFileToast(){
        Toast.makeText(this.context, "Please place correct DFU file in EOS Manager DFU folder", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static because it only dismisses the dialog; the progress dialog's Cancel button uses it.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void showStoppingToast(){
        Toast.makeText(this.context, "Stopping DFU process", Toast.LENGTH_SHORT).show();
    }

    private void showFailureToast(String message, String address, int error, int errorType){
        Toast.makeText(this.context, "Stopping failed DFU process: " + message + " ( " + address + ", " + error + ", " + errorType+ ")", Toast.LENGTH_LONG).show();
    }

    /**
     * Joins the folder's string form, "/" and the name. Uri.fromFile yields a "file" scheme, so
     * filePath gets the path and fileStreamUri is nulled; false is returned only for a scheme that
     * is neither file nor content.
     */
    private boolean prepareFirmwareFile(String name){
        Uri uri = Uri.fromFile(new File(MainApplication.getBleStore().getFolder() + "/" + name));
        if (uri.getScheme().equals("file")) {
            filePath = uri.getPath();
            fileStreamUri = null;
            return true;
        } else if (uri.getScheme().equals("content")) {
            filePath = null;
            fileStreamUri = uri;

            return true;
        }
        return false;
    }

    /**
     * Starts DfuService only when an activity is bound and the address, name and a file are all
     * present; otherwise it logs an error and returns.
     */
    private void startUploading(){
        if (this.context == null) return;
        if (this.deviceAddress == null || this.deviceAddress.equals("") || this.deviceName == null || this.deviceName.equals("") || (this.filePath == null && this.fileStreamUri == null)){
            Logger.error("Wrong call of startUploading");
            return;
        }
        // setKeepBond(false) asks the library not to keep the bond, and up to 10 retries are
        // requested.
        final DfuServiceInitiator starter = new DfuServiceInitiator(deviceAddress)
                .setDeviceName(deviceName)
                .setKeepBond(false)
                .setNumberOfRetries(10);
        // One of the two arguments is null, as set by prepareFirmwareFile.
        starter.setZip(fileStreamUri, filePath);
        starter.start(this.context, DfuService.class);
        // The dialog is reset to 0 of 100 because the listener feeds whole percentages into it.
        progressDialog.setTitle("DFU in progress ...");
        progressDialog.setMessage("Starting up...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
    }

    /**
     * Registered by registerListener. Callbacks check progressDialog before use, since the
     * listener can fire when no activity was bound; the three end callbacks also check context,
     * which reportCompletion and reportError rely on.
     */
    private final DfuProgressListener progressListener = new DfuProgressListener() {
        // Left empty, so the dialog keeps its previous message during this phase.
        @Override
        public void onEnablingDfuMode(String deviceAddress) {

        }

        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            if (DfuUpdater.this.progressDialog == null){
                Logger.debug("onDeviceConnecting while no dialog");
                return;
            }
            DfuUpdater.this.progressDialog.setMessage("Device connecting ...");
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            if (DfuUpdater.this.progressDialog == null){
                Logger.debug("onDeviceConnected while no dialog");
                return;
            }
            DfuUpdater.this.progressDialog.setMessage("Device connected ...");
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            if (DfuUpdater.this.progressDialog == null){
                Logger.debug("onDfuProcessStarting while no dialog");
                return;
            }
            DfuUpdater.this.progressDialog.setMessage("Dfu starting ...");
            DfuUpdater.this.progressDialog.setProgress(0);
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            if (DfuUpdater.this.progressDialog == null){
                Logger.debug("onDfuProcessStarted while no dialog");
                return;
            }
            DfuUpdater.this.progressDialog.setMessage("Dfu started ...");
            DfuUpdater.this.progressDialog.setProgress(0);
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent,
                                      final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            if (DfuUpdater.this.progressDialog == null){
                Logger.debug("onProgressChanged while no dialog");
                return;
            }
            DfuUpdater.this.progressDialog.setProgress(percent);

            // Formatted with the default locale, so the decimal separator may be a comma. Example:
            // part 1 of 2 at 12.5 gives "Uploading part 1/2 @ 12.50kB/sec ...".
            final String speedStr = String.format("%.2f", speed);
            if(partsTotal>1)
                DfuUpdater.this.progressDialog.setMessage("Uploading part " + currentPart + "/" + partsTotal+" @ "+speedStr +"kB/sec ...");
            else
                DfuUpdater.this.progressDialog.setMessage("Uploading @ "+speedStr +"kB/sec ...");
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            if (DfuUpdater.this.progressDialog == null){
                Logger.debug("onFirmwareValidating while no dialog");
                return;
            }
            DfuUpdater.this.progressDialog.setMessage("Firmware validating ...");
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            if (DfuUpdater.this.progressDialog == null){
                Logger.debug("onDeviceDisconnecting while no dialog");
                return;
            }
            DfuUpdater.this.progressDialog.setMessage("Device disconnecting ...");
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            if (DfuUpdater.this.progressDialog == null){
                Logger.debug("onDeviceDisconnected while no dialog");
                return;
            }
            DfuUpdater.this.progressDialog.setMessage("Device disconnected ...");
        }

        // Clears deviceAddress, shows the stopping toast, turns observer mode off and asks the
        // main activity to refresh. It then closes the dialog 200 ms later, so "Dfu completed ..."
        // is visible briefly.
        @Override
        public void onDfuCompleted(final String deviceAddress) {
            if (DfuUpdater.this.context == null || DfuUpdater.this.progressDialog == null){
                Logger.debug("onDfuCompleted while no dialog");
                return;
            }
            reportCompletion(deviceAddress);
            DfuUpdater.this.progressDialog.setMessage("Dfu completed ...");
            MainApplication.setObserverMode(false);
            MainApplication.getMainActivity().refreshAfterUpdate();
            // new Handler() binds to the looper of the calling thread, so these callbacks must
            // arrive on a thread that has one.
            final Handler h = new Handler();
            h.postDelayed(this::dismissAfterCompletion, 200);
        }

        // Reports the abort as error 0 of type 0 with the message "DFU aborted", then closes the
        // dialog after the same 200 ms delay.
        @Override
        public void onDfuAborted(final String deviceAddress) {
            if (DfuUpdater.this.context == null || DfuUpdater.this.progressDialog == null){
                Logger.debug("onDfuAborted while no dialog");
                return;
            }
            reportError(deviceAddress, 0, 0, "DFU aborted");
            DfuUpdater.this.progressDialog.setMessage("Dfu aborted ...");
            final Handler h = new Handler();
            h.postDelayed(this::dismissAfterAbort, 200);
        }

        // Passes the library's error code, type and message through to the failure toast before
        // the delayed close.
        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            if (DfuUpdater.this.context == null || DfuUpdater.this.progressDialog == null){
                Logger.debug("onError while no dialog");
                return;
            }
            reportError(deviceAddress, error, errorType, message);
            DfuUpdater.this.progressDialog.setMessage("Dfu error ...");
            final Handler h = new Handler();
            h.postDelayed(this::dismissAfterError, 200);
        }

        // Each of the three dismiss helpers closes the dialog and cancels notification 283 through
        // the system NotificationManager, using the shared context; change the id in all three
        // together.
        private void dismissAfterCompletion(){
            DfuUpdater.this.progressDialog.dismiss();
            ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(283);
        }

        private void dismissAfterAbort(){
            DfuUpdater.this.progressDialog.dismiss();
            ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(283);
        }
        private void dismissAfterError(){
            DfuUpdater.this.progressDialog.dismiss();
            ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(283);
        }
    };
}

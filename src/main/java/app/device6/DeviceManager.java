package app.device6;

import android.os.Handler;
import android.os.Looper;

import app.access.LicenseEntry;
import app.access.LicensePackage;
import app.cloudsync.ApiClient;
import app.database.LicenseDatabase;
import app.database.LicenseRecord;
import app.device.DeviceView;
import app.device.UserLevel;
import app.sync.LicenseSyncClient;

import com.obvetia.eosmanager.MainApplication;

import device.type.DeviceModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import log.Logger;

/**
 * The DeviceManager class serves as a bridge between the application's data and backend services.
 * Depending on {@link MainApplication#hasValidLicense()} it forwards device operations either to the
 * remote API or to the local license storage.
 * <p>The class includes methods to upload device data, sync device licenses, register devices and
 * update local parameters.</p>
 */
public class DeviceManager {

    /**
     * Keyed by LicenseRecord.key, the serial, so it holds at most one record per device. It is
     * filled by publish and emptied only by uploadQueuedDevices.
     */
    private final HashMap<Long, LicenseRecord> pendingDevices = new HashMap<>();
    private LicenseSyncClient localApi;
    private ApiClient remoteApi;
    /**
     * Non-null means a delayed upload is scheduled and not yet run. uploadQueuedDevices sets it
     * back to null so that the next queued change schedules a new timer.
     */
    private Handler handler;

    /**
     * Constructs a DeviceManager instance with the provided callback interface.
     * Initializes both the local and the remote API clients.
     *
     * @param callback The callback interface to handle device events.
     */
    public DeviceManager(DeviceCallback callback) {
        // Both clients are built whatever the license state, because every method checks
        // hasValidLicense at call time. A license change therefore takes effect on the next call.
        localApi = new LicenseSyncClient(callback);
        remoteApi = new ApiClient(callback);
    }

    /**
     * There is no license check here, so this always goes to the remote API.
     */
    public void checkMigration(String email, String password, ApiClient.MigrationCheckCallback callback) {
        remoteApi.checkMigration(email, password, callback);
    }

    public void createOrUpdateDeviceReporter(long nrInfoUnits) {
        if (MainApplication.hasValidLicense()) {
            // Without a valid license nothing is registered; only a debug line is logged.
            remoteApi.registerReporter(nrInfoUnits);
        } else {
            Logger.debug("createOrUpdateDeviceReporter called while not using CloudAPI");
        }
    }

    /**
     * Publishes device records: queues them for upload. If a valid license exists, the queued data is sent to the API
     * after a 5-second delay; otherwise a message is logged.
     *
     * @param devices List of LicenseRecord representing devices to be uploaded.
     */
    public void publish(List<LicenseRecord> devices) {
        // An empty list returns before any scheduling, so it never starts a timer on its own.
        if (devices.isEmpty()) {
            return;
        }
        // Queue the records, skipping demo models. A later record of the same device replaces the earlier one.
        for (LicenseRecord record : devices) {
            if (record.type != DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN && record.type != DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                pendingDevices.put(record.key, record);
            }
        }
        // Records are queued even without a valid license. They stay in pendingDevices until a
        // later call made with a valid license schedules the upload, and that upload then sends
        // them too.
        if (MainApplication.hasValidLicense()) {
            // This debounces uploads: only the first call schedules the timer. Calls at 0 s, 2 s
            // and 4 s give one upload at about 5 s carrying all their records, with duplicate keys
            // reduced to the last one.
            if (handler == null) {
                // The Handler is bound to the main looper, so uploadQueuedDevices runs on the main
                // thread.
                handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(this::uploadQueuedDevices, 5000); // 5 sec wait
            } else {
                Logger.debug("Waiting 5 seconds before calling API. Changes are queued.");
            }
        } else {
            Logger.debug("publish called while not using CloudAPI");
        }
    }

    /**
     * Uploads the queued devices to the backend and clears the queue.
     */
    private void uploadQueuedDevices() {
        // The values are copied into a new list before the map is cleared. The list handed to
        // uploadDevices therefore keeps its entries after the clear.
        remoteApi.uploadDevices(new ArrayList<>(pendingDevices.values()));
        // From here on, a new call to publish starts a fresh 5-second timer instead of
        // joining this upload.
        handler = null;
        pendingDevices.clear();
    }

    /**
     * Stores the license data in the local database when no valid license exists.
     * If a valid license exists, the function only logs a message.
     *
     * @param mac     The MAC address of the device.
     * @param license A LicensePackage object containing the license information.
     * @param opCode  The operation code associated with the data.
     */
    public void addLocalLicenses(String mac, LicensePackage license, int opCode) {
        if (MainApplication.hasValidLicense()) {
            Logger.warn("No need for this function when using CloudAPI");
        } else {
            // This is the offline path: tokens go into the local license database instead of the
            // API.
            LicenseDatabase.getInstance().addLicenseTokens(mac, license, opCode);
        }
    }

    /**
     * Updates a parameter value in the local system.
     * This is only done when no valid license exists; otherwise the method logs a message and performs no action.
     *
     * @param mac       The MAC address of the device.
     * @param opCode    The operation code associated with the data.
     * @param category  The category of the data being updated.
     * @param parameter The specific parameter to be updated.
     * @param hexValue  The hexadecimal value of the parameter.
     */
    public void downloadLicenses(String mac, String opCode, int category, int parameter, String hexValue) {
        if (MainApplication.hasValidLicense()) {
            Logger.warn("No need for this function when using CloudAPI");
        } else {
            // category and parameter are passed as decimal strings, for example 12 becomes "12".
            // hexValue is passed on unchanged.
            localApi.downloadPackageLicense(mac, opCode, Integer.toString(category), Integer.toString(parameter), hexValue);
        }
    }

    /**
     * Uploads a value to the local system.
     * This is only done when no valid license exists; otherwise the method logs a message and performs no action.
     *
     * @param mac       The MAC address of the device.
     * @param opCode    The operation code associated with the data.
     * @param category  The category of the data being uploaded.
     * @param parameter The specific parameter to be uploaded.
     * @param hexValue  The hexadecimal value of the parameter.
     */
    public void uploadLicenses(String mac, String opCode, int category, int parameter, String hexValue) {
        if (MainApplication.hasValidLicense()) {
            Logger.warn("No need for this function when using CloudAPI");
        } else {
            localApi.uploadPackageLicense(mac, opCode, Integer.toString(category), Integer.toString(parameter), hexValue);
        }
    }

    /**
     * Changes the local licence count of a package by opCode (negative to take tokens) when no
     * valid license is available; with one it only logs a message.
     *
     * @param mac     The MAC address of the device.
     * @param license A LicensePackage object containing the license information.
     * @param opCode  The operation code associated with the data.
     * @param view    The device view; not used.
     */
    public void changeLicenseCount(String mac, LicensePackage license, int opCode, DeviceView view) {
        if (MainApplication.hasValidLicense()) {
            Logger.warn("No need for this function when using CloudAPI");
        } else {
            // The view argument is ignored, and the body matches addLocalLicenses.
            LicenseDatabase.getInstance().addLicenseTokens(mac, license, opCode);
        }
    }

    /**
     * Passes the given device IDs to the API when a valid license is available.
     *
     * @param deviceIds A list of device IDs.
     * @param callback  A callback to handle the result of the operation.
     */
    public void fetchDeviceLicenses(ArrayList<Long> deviceIds, ApiClient.DeviceLicensesCallback callback) {
        if (MainApplication.hasValidLicense()) {
            // There is no else branch. Without a valid license, nothing is fetched, nothing is
            // logged and the callback is never invoked.
            remoteApi.fetchDeviceLicenses(deviceIds, callback);
        }
    }

    /**
     * Fetches the device's flags from the local system when a valid license is not available.
     *
     * @param mac The MAC address of the device.
     * @param all Whether to fetch all flags or just some.
     */
    public void fetchLicensePackages(String mac, boolean all) {
        if (MainApplication.hasValidLicense()) {
            Logger.warn("Should not be called if using CloudAPI");
        } else {
            // This runs only on the offline path. No callback is passed; results come back through
            // the DeviceCallback given to the constructor.
            localApi.fetchLicenses(mac, all);
        }
    }

    /**
     * Retrieves the device's flags from the API if a valid license is available.
     *
     * @param deviceId The ID of the device.
     * @param all      Whether to fetch all flags or just some.
     * @param callback A callback to handle the result of the operation.
     */
    public void requestLicenses(String deviceId, boolean all, ApiClient.LicensesCallback callback) {
        if (MainApplication.hasValidLicense()) {
            // As in fetchDeviceLicenses, without a valid license the callback is never invoked.
            remoteApi.fetchLicenses(deviceId, all, callback);
        }
    }

    /**
     * Migrates the account to the new back-end by passing the credentials and the form values
     * to the API's account migration.
     *
     * @param email    The account's e-mail address.
     * @param password The account's password.
     * @param name     The company name of the user.
     * @param address  The street address of the user.
     * @param zip      The zip code of the user.
     * @param city     The city of the user.
     * @param timezone The time zone of the user.
     * @param country  The country code of the user.
     * @param callback A callback to handle the result of the operation.
     */
    public void migrate(String email, String password, String name, String address, String zip, String city, String timezone, String country, ApiClient.MigrateCallback callback) {
        // There is no license check here; migration always goes to the remote API.
        remoteApi.migrateAccount(email, password, name, address, zip, city, timezone, country, callback);
    }

    /**
     * Redeems a license through the API if a valid license is available.
     *
     * @param credential The device's credential.
     * @param noUse      Second value passed on to the API.
     * @param callback   A callback to handle the result of the operation.
     */
    public void redeemLicense(String credential, String noUse, ApiClient.RedeemCallback callback) {
        if (MainApplication.hasValidLicense()) {
            // Without a valid license the callback is never invoked.
            remoteApi.redeemLicense(credential, noUse, callback);
        }
    }

    /**
     * Sends a login request to the API with the provided credentials and additional details, or performs a local login if no valid license is found.
     *
     * @param email          The user's email address.
     * @param noUse          Second value passed on to the login.
     * @param notifyOnErrors Whether to notify the user of any errors during the process.
     * @param name           The user's first name.
     * @param surname        The user's last name.
     * @param company        The user's company.
     * @param address        The user's street address.
     * @param city           The user's city.
     * @param zip            The user's zip code.
     * @param countryCode    The user's country code.
     * @param wantsNews      Whether the user wants to receive news and updates.
     */
    public void login(String email, String noUse, boolean notifyOnErrors, String name, String surname, String company, String address, String city, String zip, String countryCode, boolean wantsNews) {
        if (MainApplication.hasValidLicense()) {
            // Both branches receive the same arguments in the same order, so the two clients must
            // keep matching login signatures.
            remoteApi.login(email, noUse, notifyOnErrors, name, surname, company, address, city, zip, countryCode, wantsNews);
        } else {
            localApi.login(email, noUse, notifyOnErrors, name, surname, company, address, city, zip, countryCode, wantsNews);
        }
    }

    /**
     * Uploads the stored device readouts to the API (the records go through publish); the
     * result is not handled here.
     */
    public void publishEmpty() {
        if (MainApplication.hasValidLicense()) {
            // The empty anonymous class compiles only while UploadReadoutsCallback declares no
            // abstract methods.
            remoteApi.uploadReadouts(new ApiClient.UploadReadoutsCallback() {});
        } else {
            Logger.debug("publishEmpty called while not using CloudAPI");
        }
    }

    /**
     * Callback interface for handling device-related events.
     */
    public interface DeviceCallback {
        /**
         * One instance of this callback is shared by both clients, so events from the local and
         * the remote path arrive at the same implementation.
         */
        void onDeviceChanged(String mac, String name, boolean isCopy, String type, String hwId, String swId, String pwd, long lastAutoUpdate, Date timeStartup, Date timeNow, UserLevel level, long timeLastUpdate, ArrayList<String> groups, ArrayList<String> groupNames, ArrayList<Integer> networks, ArrayList<String> physicalKeys, ArrayList<String> rawData, int[] input, int startDayOfWeek, int startHourOfDay, int startMinute, String menuUpdate);

        void onEvent(int userId, String eventType, String timestamp, String eventMessage, boolean isValid);

        void onRequestParameter(String mac, String swId, int eepromBase, int offset);

        void onDevicesReceived(String deviceId, ArrayList<LicenseEntry> macDigits);

        void onUpdateParameter(String mac, String swId, int eepromBase, int offset);

        void onError(int code, String type, String deviceId);

        void onWarning(int code, String type, String deviceId);

        void onInfo(int code, String type, String deviceId);
    }
}

/*
 * Talks to a REST backend through Volley for login, license lookup and redemption, account
 * migration, device and readout reporting, and syncing of downloadable documents and firmware.
 * Login is a chain of queued requests. The credential POST stores tokens, then each success
 * handler queues the next step: the eos_id property, the decrypted key material, then the user
 * profile. Each failure reports through the DeviceCallback's onEvent. Tokens and their expiry
 * dates live in static fields shared by all instances, and every authorized request reads them
 * through getBearerToken when its headers are built. After the profile, paged listings of uploads
 * and firmware are compared by SHA-1 with the download folder, stale files are deleted and
 * download services are started for the rest.
 */
package app.cloudsync;

import app.database.LicenseRecord;
import app.device.DeviceView;
import app.device.UserLevel;
import app.database.ReadoutRecord;
import app.device6.DeviceManager;
import app.device6.RequestManager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.ArrayMap;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.db.extdatabase.beverapi.DownloadDfuWithAPIService;
import com.obvetia.eosmanager.db.extdatabase.beverapi.DownloadFilesWithAPIService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Class for API requests
 */
public class ApiClient {

    /**
     * Static, so every instance shares it, and each constructor overwrites it. Every
     * RequestManager lookup, including the one in the static getBearerToken, uses it, so no
     * request can be queued before an ApiClient has been built.
     */
    private static Context appContext;
    /**
     * Receives the login outcome. Failures go to onEvent with code 0 for no network response or
     * another HTTP failure, 1 for a parse or decrypt failure, and 2 for a server error message or
     * a 401. onDeviceChanged is called once the profile has been parsed.
     */
    private final DeviceManager.DeviceCallback callback;
    // ids, filenames & filesToDownload initialize here, add values when handling response and
    // process accordingly
    ArrayList<String> uploadIds = new ArrayList<String>();
    /**
     * Name of every finished upload seen across all pages, whether or not it needs downloading;
     * removeStaleFiles keeps only files whose names are in this list.
     */
    ArrayList<String> uploadFilenames = new ArrayList<String>();
    /**
     * Parallel to uploadIds: entry i is the file name for id i, and both lists go to the download
     * service together, so they must be appended as a pair.
     */
    ArrayList<String> uploadFilesToDownload = new ArrayList<String>();

    /**
     * Firmware counterpart of uploadIds, filled only with zip entries that needsDownload reports
     * as absent or changed.
     */
    ArrayList<String> firmwareIds = new ArrayList<String>();
    /**
     * Every downloadable zip name across all firmware pages; removeStaleFiles deletes any other
     * .zip in the download folder.
     */
    ArrayList<String> firmwareFilenames = new ArrayList<String>();
    /**
     * Parallel to firmwareIds, index for index, and passed to the firmware download service
     * alongside it.
     */
    ArrayList<String> firmwareFilesToDownload = new ArrayList<String>();
    // Values for the current session
    private static String accessToken = "";

    /**
     * Sent as the refresh_token form field by getBearerToken, and replaced by every successful
     * login or refresh response.
     */
    private static String refreshToken = "";

    /**
     * Lookup used by sha1Hex: a nibble value from 0 to 15 indexes its lowercase hex character.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Parsed as UTC from the login and refresh responses. getBearerToken compares the current time
     * against both to decide whether a refresh is due. A parse failure leaves the previous value
     * in place.
     */
    private static Date accessTokenExpiry;
    private static Date refreshTokenExpiry;

    /**
     * onSuccess receives a map keyed by each device's unique identifier. onError receives back the
     * ids that were asked for, so the caller can tell which request failed.
     */
    public interface DeviceLicensesCallback {
        void onSuccess(ArrayMap<Long, DeviceView.ApiInfo> deviceMap);
        void onError(ArrayList<Long> deviceIds, String message);
    }
    /**
     * Both methods echo the license and device ids that were passed to redeemLicense, so one
     * callback can serve several redemptions in flight.
     */
    public interface RedeemCallback {
        void onSuccess(String licenseId, String deviceId);
        void onError(String licenseId, String deviceId, String message);
    }
    /**
     * onSuccess means the server answered with status 200. onError carries either the server's
     * error text or a generic connection message.
     */
    public interface MigrateCallback {
        void onSuccess();
        void onError(String message);
    }
    /**
     * onResult is called only for a status 200 answer. Its message is the data object's optional
     * error text, or empty when there is none. onError covers server errors, parse failures and
     * network failures.
     */
    public interface MigrationCheckCallback {
        void onResult(boolean userExists, boolean userMigrated, boolean customerMigrated, boolean migrationAllowed, List<MigrationField> fields, String message);
        void onError(String message);
    }
    /**
     * The hash given to fetchLicenses is echoed back and is also stored as ownerKey on each entry,
     * so results can be matched to their request.
     */
    public interface LicensesCallback {
        void onSuccess(String hash, ArrayList<LicenseEntry> licenseList);
        void onError(String hash, String message);
    }
    /**
     * Passed to uploadReadouts. It declares no method: DeviceManager.publishEmpty creates it as
     * {@code new ApiClient.UploadReadoutsCallback() {}} and does not handle the result.
     */
    public interface UploadReadoutsCallback {
    }
    /**
     * One license from the paged licenses listing. assignmentsLeft is the server's count, which
     * can be zero when fetchLicenses was asked to include unavailable licenses.
     */
    public static class LicenseEntry {
        public String ownerKey;
        public String licenseId;
        public String licenseIdentifier;
        public String licenseTypeKey;
        public int assignmentsLeft = 0;
    }
    /**
     * Static accumulator for the license pages of the current fetchLicenses run. fetchLicenses
     * replaces it with a new list, and each page handler appends to whichever list is installed at
     * that moment.
     */
    private static ArrayList<LicenseEntry> licenses = new ArrayList<>();

    /**
     * Stores the callback used by the login chain and refreshes the shared static context from the
     * main activity.
     */
    public ApiClient(DeviceManager.DeviceCallback callback){
        this.callback = callback;
        appContext = MainApplication.getMainActivity();
    }

    /**
     * The upload lists are cleared before page 1 because the page handlers only append. The upload
     * and firmware listings then run as two independent request chains, each of which ends in its
     * own stale-file cleanup and download start.
     */
    private void fetchAllDownloads() {
    uploadIds.clear();
    uploadFilenames.clear();
    uploadFilesToDownload.clear();

    // Start from page 1 for all downloads
    fetchUploadsPage(1000, 1);

    // Firmware lists are touched only for users with dfuRights == 1. Otherwise they keep
    // whatever an earlier run left.
    if (MainApplication.getUserStore().dfuRights == 1) {
        firmwareIds.clear();
        firmwareFilenames.clear();
        firmwareFilesToDownload.clear();

        // Page size 1000 starting at page 1. handleFirmwarePage queues each following page until
        // total_pages is reached.
        fetchFirmwarePage(1000, 1);
        }
    }
    /**
     * Builds, for example, uploads?page_size=1000&page=2&filters=[(category:=:maps)
     * |(category:=:documents)], so that only maps and documents are listed. handleUploadsPage
     * receives the page numbers it needs for its paging decision.
     */
    private void fetchUploadsPage(int pageSize, int page) {

        String filters = "[" +
                "(category:=:maps) " +
                "|(category:=:documents)]";

        String url = MainApplication.getApiUrl();
        url += "uploads?page_size=" + pageSize + "&page=" + page + "&filters=" + filters;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> handleUploadsPage(page, pageSize, response),
                ApiClient::onUploadsError
        ) {
            // Volley asks for the headers when it sends the request, so the bearer token is read
            // at send time, and that read may itself queue a token refresh.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + getBearerToken());
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }

    /**
     * Deletes files in the download folder that have one of the given extensions but whose names
     * are not in fileList. Example: with extensions [.zip] and fileList [a.zip], the files A.ZIP,
     * notes.pdf and old.zip give: A.ZIP kept because the match ignores case, notes.pdf ignored,
     * old.zip deleted.
     */
    private void removeStaleFiles(ArrayList<String> extensions, ArrayList<String> fileList) {

        File downloadFolder = MainApplication.getBleStore().getFolder();
        if (downloadFolder == null) {
            return;
        }
        // File.list returns null when the folder is not a readable directory; in that case nothing
        // is removed.
        String[] downloadedFiles = downloadFolder.list();
        if (downloadedFiles != null) {
            for( String filename: downloadedFiles) {
                boolean isExtension = false;
                for (String name: extensions) {
                    // A substring test on the lowercased name, not a suffix test, so a file such
                    // as map.PDF.part also counts as a .pdf file.
                    if (filename.toLowerCase().contains(name)) {
                        isExtension = true;
                        break;
                    }
                }
                if (isExtension) {
                    boolean inList = false;
                    for (String name: fileList) {
                        if (name.equalsIgnoreCase(filename)) {
                            inList = true;
                            break;
                        }
                    }
                    if (!inList) {
                        // The path is built from the folder's toString plus the listed name, the
                        // same way needsDownload builds it.
                        File todelete = new File(downloadFolder + "/" + filename);
                        if (todelete.delete()) {
                            Logger.debug("Removed file " + filename);
                        } else {
                            Logger.error("Could not remove file " + filename);
                        }
                    }
                }
            }
        }
    }

    /**
     * Step four of login. The key material decrypted in the previous step is carried through
     * unchanged to handleUserPermissions, which passes it on to onDeviceChanged.
     */
    private void fetchUserProfile(String email, String password, long eosId, int[] eosEncrKey, int eosAuthenticationKey) {

        StringRequest request = new StringRequest(Request.Method.GET, MainApplication.getApiUrl() +"users/own?sideload=customer",
                response -> handleUserPermissions(
                        email,
                        password,
                        eosAuthenticationKey,
                        eosId,
                        eosEncrKey,
                        response
                ),
                error -> onUserProfileError(email, password, error)
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>  params = new HashMap<>();
                params.put("Authorization", "Bearer " + getBearerToken());
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
    /**
     * Step three of login. Needs the eosId found in eos-properties and the access token stored by
     * the login response.
     */
    private void fetchEosAuthentication(String email, String password, long eosId) {

        StringRequest request = new StringRequest(Request.Method.GET, MainApplication.getApiUrl() +"eos/authentication",
                response -> handleAuthenticationResponse(
                        email,
                        password,
                        eosId,
                        response
                ),
                error -> onEosAuthError(email, password, error)
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>  params = new HashMap<>();
                params.put("Authorization", "Bearer " + getBearerToken());
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
    /**
     * Step two of login, queued right after the tokens are stored; its handler looks for the
     * eos_id property.
     */
    private void fetchOwnEosProperties(String email, String password) {
        StringRequest request = new StringRequest(Request.Method.GET, MainApplication.getApiUrl() +"users/own/eos-properties",
                response -> handleEosProperties(email, password, response),
                error -> onEosPropertiesError(email, password, error )
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>  params = new HashMap<>();
                params.put("Authorization", "Bearer " + getBearerToken());
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
    /**
     * One page of the license listing. handleLicensesPage calls back here with page+1 until
     * total_pages is reached, so the same callback and hash travel through every page.
     */
    private void fetchLicensesPage(String hash, boolean includeUnavailable, int pageSize, int page, LicensesCallback callback) {
        StringRequest request = new StringRequest(Request.Method.GET, MainApplication.getApiUrl()+"licenses?page_size="+pageSize+"&page="+page,
                response -> handleLicensesPage(callback, hash, includeUnavailable, page, pageSize, response),
                error -> onLicensesError(callback, hash, error )
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>  params = new HashMap<>();
                params.put("Authorization", "Bearer " + getBearerToken());
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }

    /**
     * Returns the stored access token immediately. When the access token has expired but the
     * refresh token has not, it also queues a refresh POST whose handler later replaces both
     * tokens and both expiries. Until that response arrives, each call in this window queues
     * another refresh and still returns the expired token.
     */
    private static String getBearerToken() {
        Date ts = Calendar.getInstance().getTime();

        // Only refresh if access token is expired and refresh token is still valid
        if (ts.after(accessTokenExpiry) && ts.before(refreshTokenExpiry)) {
        /* REFRESH */
            StringRequest request = new StringRequest(Request.Method.POST, MainApplication.getApiUrl() + "authentication/basic/refresh",
                    response -> handleTokenResponse(response),
                    error -> onTokenError(error)
            ) {
                // Carries no Authorization header: the refresh is authorized only by the
                // refresh_token form field.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("App-Type", "EOS Manager 4.5.1 (54)");
                    return params;
                }

                // Sent as a form-encoded POST body, because StringRequest encodes getParams that
                // way.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("refresh_token", refreshToken);
                    return params;
                }
            };
            RequestManager.getInstance(appContext).addToRequestQueue(request);
        }
        // The refresh runs asynchronously; the currently stored access token is returned
        return accessToken;
    }

    /*
    *
    * Data structure to store field details for migration
    *
    * */
    public class MigrationField {

        /**
         * Filled from one entry of the migration check's fields array. name, type, placeholder,
         * value and the two booleans are all required keys, and a missing one turns the whole
         * check into a Parse error.
         */
        public String name = "";
        public String type = "";
        public String placeholder = "";
        public boolean required = false;
        public boolean readonly = false;
        /**
         * Stays empty unless the field JSON has a values object; there, each key becomes an option
         * key and each value becomes its description.
         */
        public ArrayList<FieldOption> options = new ArrayList<>();
        public String value = "";
    }
    /**
     * Static, unlike MigrationField, which is an inner class and so can only be created from an
     * ApiClient instance, as handleMigrationResponse does.
     */
    public static class FieldOption {
        public String key;
        public String description;
    }

    /**
     * Parses the migration check. A non-200 status forwards the server's error text. Otherwise the
     * four flags and the field list are read, and any JSONException becomes onError("Parse
     * error"), so a single malformed field discards the whole result.
     */
    private void handleMigrationResponse(MigrationCheckCallback callback, String response) {
        Logger.debug("Response: " + response);

        try {
            JSONObject jsonResponse = new JSONObject(response);

            int statusCode = jsonResponse.getInt("status");

            if (statusCode != 200) {
                String error = jsonResponse.getString("error");
                Logger.error("Error on migration check: " + error);
                callback.onError(error);
            } else {

                JSONObject data = jsonResponse.getJSONObject("data");
                boolean userExists = data.getBoolean("user_exists");
                boolean userMigrated = data.getBoolean("user_migrated");
                boolean customerMigrated = data.getBoolean("customer_migrated");
                boolean migrationAllowed = data.getBoolean("migration_allowed");

                JSONArray jsonFields = data.getJSONArray("fields");

                ArrayList<MigrationField> newFields = new ArrayList<>();

                for (int i = 0; i < jsonFields.length(); i++) {

                    JSONObject jsonField = jsonFields.getJSONObject(i);

                    MigrationField newField = new MigrationField();
                    newField.name = jsonField.getString("name");
                    newField.type = jsonField.getString("type");
                    newField.placeholder = jsonField.getString("placeholder");
                    newField.required = jsonField.getBoolean("required");
                    newField.readonly = jsonField.getBoolean("readonly");
                    newField.value = jsonField.getString("value");

                    if (jsonField.has("values")) {
                        JSONObject jsonOptions = jsonField.getJSONObject("values");
                        // JSONObject.names returns null for an empty object, so an empty values
                        // object gives a field with no options.
                        JSONArray jsonNames = jsonOptions.names();
                        if (jsonNames != null) {
                            for (int j = 0; j < jsonNames.length(); j++) {
                                String name = jsonNames.getString(j);
                                String value = jsonOptions.getString(name);
                                FieldOption newOption = new FieldOption();
                                FieldOption o = newOption;

                                o.key = name;
                                o.description = value;


                                newField.options.add(o);
                            }
                        }
                    }

                    newFields.add(newField);
                }

                // The data error text is optional and passed through even on success, so a caller
                // can show a reason when, for example, migrationAllowed is false.
                String message = "";
                if (data.has("error")) {
                    message = data.getString("error");
                }

                callback.onResult(userExists, userMigrated, customerMigrated, migrationAllowed, newFields, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError("Parse error");
        }
    }
    /**
     * Network-level failure: the VolleyError's message is only logged, and the callback receives a
     * fixed hint about connectivity.
     */
    private static void onMigrationCheckError(MigrationCheckCallback callback, VolleyError error) {
        Logger.error("Error: %s", error.getMessage());
        callback.onError("Cannot check migration: no internet connection?");
    }
    /**
     * Handles registerReporter's answer. On status 200 the returned reporter_id becomes the
     * session token that uploadDevices and uploadReadouts require. Errors are only logged, so the
     * token keeps its previous value.
     */
    private static void onReporterCreated(String response) {
        Logger.debug("Response: " + response);

        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                Logger.error("Error on creating device reporter: " + jsonResponse.getString("error"));
            } else {
                JSONObject data = jsonResponse.getJSONObject("data");
                String sessionToken = data.getString("reporter_id");

                MainApplication.setSessionToken(sessionToken);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private static void onReporterError(VolleyError error) {
        Logger.error("Error: " + error.getMessage());
    }
    /**
     * Fills deviceMap in three passes over the sideloaded response. First, devices maps each
     * unique identifier to its API id. Then each license assignment adds its license id to the
     * device with that API id. Last, a device is marked synced when any of its assigned licenses
     * has the smart_plus package type key. Any JSONException reports error 1 for all requested
     * ids.
     */
    private static void parseDeviceLicenses(DeviceLicensesCallback callback, ArrayList deviceIds, ArrayMap deviceMap, String response) {
        Logger.debug("Login Response: " + response);
        try {
            JSONObject jsonResponse = new JSONObject(response);

            int statusCode = jsonResponse.getInt("status");
            if (statusCode != 200) {
                callback.onError(deviceIds, jsonResponse.getString("error"));
            } else {

                // Response received
                JSONObject data = jsonResponse.getJSONObject("data");

                // optJSONArray and optJSONObject return null for a missing key, so each pass is
                // simply skipped when the server omitted that part of the sideload.
                JSONArray jsonDevices = data.optJSONArray("devices");
                if (jsonDevices != null) {
                    for (int i = 0; i < jsonDevices.length(); i++) {
                        JSONObject jsonDevice = jsonDevices.getJSONObject(i);
                        String apiDeviceId = jsonDevice.getString("id");
                        Long deviceId = Long.parseLong(jsonDevice.getString("device_unique_identifier"));
                        DeviceView.ApiInfo apiInfo = new DeviceView.ApiInfo();
                        apiInfo.apiId = apiDeviceId;
                        deviceMap.put(deviceId, apiInfo);
                    }
                }

                JSONObject jsonLicenseAssignments = data.optJSONObject("license_assignments");
                if (jsonLicenseAssignments != null) {
                    Iterator<String> keyIt = jsonLicenseAssignments.keys();
                    while (keyIt.hasNext()) {
                        JSONObject jsonLicense = jsonLicenseAssignments.getJSONObject(keyIt.next());
                        String deviceId = jsonLicense.getString("device_id");
                        // Linear search by API id. The first device that matches takes the
                        // license, and an assignment whose device_id matches no listed device is
                        // ignored.
                        for (int i = 0; i < deviceMap.size(); i++) {
                            Long key = (Long) deviceMap.keyAt(i);
                            DeviceView.ApiInfo apiDevice = (DeviceView.ApiInfo) deviceMap.get(key);
                            if (apiDevice != null && apiDevice.apiId.equals(deviceId)) {
                                String licenseId = jsonLicense.getString("license_id");
                                apiDevice.apiList.add(licenseId);
                                deviceMap.put(key, apiDevice);
                                break;
                            }
                        }
                    }
                }

                JSONObject jsonLicenses = data.optJSONObject("licenses");
                if (jsonLicenses != null) {
                    for (int i = 0; i < deviceMap.size(); i++) {
                        Long key = (Long) deviceMap.keyAt(i);
                        DeviceView.ApiInfo apiDevice = (DeviceView.ApiInfo) deviceMap.get(key);
                        if (apiDevice != null) {
                            for (String id : apiDevice.apiList) {
                                // getJSONObject throws when an assigned license id is absent from
                                // the licenses object, and that ends the whole parse in the error
                                // 1 path.
                                JSONObject jsonLicense = jsonLicenses.getJSONObject(id);
                                if (jsonLicense.getString("license_type_key").equals("device.eos_package.smart_plus")) {
                                    apiDevice.synced = true;
                                    deviceMap.put(key, apiDevice);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Called with the same map instance that fetchDeviceLicenses created, now filled
                // in; devices absent from the response are simply not in it.
                callback.onSuccess(deviceMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(deviceIds, "Could not obtain online licenses" + " (error 1)");
        }
    }
    /**
     * Any Volley failure, whatever its HTTP status, reports the same connectivity message for the
     * whole id list.
     */
    private static void onDeviceLicensesError(DeviceLicensesCallback callback, ArrayList deviceIds ,VolleyError error) {
        Logger.error("Login Error: " + error.getMessage());
        callback.onError(deviceIds, "Could not obtain online licenses. Check internet connection.");
    }
    /**
     * Last step of login. It derives the user level and its validity from the permissions array
     * and reads the customer name from the sideloaded customers. Both go to onDeviceChanged. It
     * then starts the document and firmware sync, which runs for any response that parses as JSON,
     * whatever its status.
     */
    private void handleUserPermissions(String email, String password, int eosAuthenticationKey, long eosId, int[] eosEncrKey, String response) {
        Logger.debug("Login Response: " + response);

        UserLevel userLevel = UserLevel.NOT_REGISTERED;


        // The validity starts a hundred years ahead and is replaced only by a parsed expiry of a
        // level that wins. A user whose winning level never expires therefore gets a date about a
        // century away.
        Calendar validityDate = Calendar.getInstance();
        Calendar futureDate = Calendar.getInstance();
        futureDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR)+100);
        validityDate = futureDate;

        // The device lists are passed to onDeviceChanged empty; nothing in this method adds to
        // them.
        ArrayList<String> deviceIds = new ArrayList<>();
        ArrayList<String> deviceNames = new ArrayList<>();
        ArrayList<Integer> deviceTypes = new ArrayList<>();
        ArrayList<String> deviceLicenses = new ArrayList<>();
        ArrayList<String> deviceValidityDates = new ArrayList<>();

        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                String error = jsonResponse.getString("error");
                // Code 2 with the server's own error text. fetchAllDownloads still runs after this
                // branch.
                callback.onEvent(2, error, email, password, true);
            } else {

                JSONObject data = jsonResponse.getJSONObject("data");

                JSONObject userJson = data.getJSONObject("user");
                String userId = userJson.getString("id");
                String first_name = userJson.getString("first_name");
                String middle_name = userJson.getString("middle_name");
                String last_name = userJson.getString("last_name");
                String customerId = userJson.getString("customer_id");
                // Joined with single spaces, so an empty middle name leaves a double space, for
                // example "A  C".
                String username = first_name + " " + middle_name + " " + last_name;

                JSONArray permissions = data.getJSONArray("permissions");
                // These two permissions raise no level. Either one alone makes isAdmin true, which
                // is sent on as 1.
                boolean isFirmwareDownload = false;
                boolean isFirmwareDownloadable = false;
                for (int i = 0; i < permissions.length(); i++) {
                    JSONObject permission = permissions.getJSONObject(i);

                    String key = permission.getString("key");

                    UserLevel level = UserLevel.NOT_REGISTERED;
                    // Unlisted keys, and the two firmware keys, keep level at NOT_REGISTERED.
                    // Because userLevel starts there and is only ever replaced by a higher
                    // ordinal, the ordinal test below always skips them.
                    switch (key) {
                        case "eos_manager.observer":
                            level = UserLevel.OBSERVER;
                            break;
                        case "eos_manager.basic":
                            level = UserLevel.BASIC;
                            break;
                        case "eos_manager.advanced":
                        case "app.user":
                            level = UserLevel.ADVANCED;
                            break;
                        case "eos_manager.expert":
                        case "app.pro_user":
                        case "app.admin":
                            level = UserLevel.EXPERT;
                            break;
                        case "eos_manager.bever":
                        case "app.bever":
                            level = UserLevel.BEVER;
                            break;
                        case "device_firmwares.download":
                            isFirmwareDownload = true;
                            break;
                        case "device_firmwares.index":
                            isFirmwareDownloadable = true;
                    }

                    //If this permission is not of a higher level, don't update validity date
                    if (level.ordinal() <= userLevel.ordinal()) {
                        continue;
                    }

                    String text = permission.getString("expires_at");
                    // A JSON null reaches getString as the text "null" in Android's org.json, so
                    // this branch means the permission never expires.
                    if (text.equals("null")) {
                        userLevel = level;
                        validityDate = futureDate;
                        continue;
                    }

                    // The server gives the expiry in UTC (the trailing Z). Parsing stops at the
                    // seconds: SimpleDateFormat would read the six fraction digits, microseconds,
                    // as milliseconds.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    df.setTimeZone(TimeZone.getTimeZone("UTC"));

                    try {
                        Date date = df.parse(text);
                        if (date != null) {
                            // A date that fails to parse leaves the previous validity date in
                            // place, but the level below is still raised. A Calendar of its own
                            // keeps futureDate at its hundred years.
                            validityDate = Calendar.getInstance();
                            validityDate.setTime(date);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Logger.error("Something wrong with the validity received from API. Format changed?");
                    }
                    // Runs even when parsing failed, so the level can rise while the validity
                    // still belongs to the earlier level or is still the far-future default.
                    userLevel = level;
                }

                // True when either firmware permission was present; it is passed to
                // onDeviceChanged as 1 or 0.
                boolean isAdmin = isFirmwareDownload || isFirmwareDownloadable;

                // Customers are keyed by customer id, so the user's customer_id must be present
                // there; if it is missing, getJSONObject throws and the user sees Login failed.
                JSONObject customers = data.getJSONObject("customers");
                JSONObject customerInfo = customers.getJSONObject(customerId);
                String customeridName = customerInfo.getString("name");

                Date validity = validityDate.getTime();
                Date ts = Calendar.getInstance().getTime();

                // The validity date and the login time are taken as Date snapshots. The remaining
                // arguments are the level and the key material gathered by the earlier steps,
                // together with the constants and the customer name.
                callback.onDeviceChanged(email,
                        password,
                        true,
                        userId,
                        customerId,
                        username,
                        customeridName,
                        eosAuthenticationKey,
                        validity,
                        ts,
                        userLevel,
                        eosId,
                        deviceIds,
                        deviceNames,
                        deviceTypes,
                        deviceLicenses,
                        deviceValidityDates,
                        eosEncrKey,
                        4951,
                        0,
                        isAdmin ? 1 : 0,
                        customeridName
                );
            }
            //Files (docs/manuals) and DFU download
            fetchAllDownloads();

        } catch (JSONException e) {
            e.printStackTrace();
            callback.onEvent(1, "Login failed", email, password, true);
        }
    }
    /**
     * Any Volley failure on the profile request is reported as code 0. From this step on, the
     * display flag is always true, whatever login was given.
     */
    private void onUserProfileError(String email, String password, VolleyError error) {
        Logger.error("Login Error: " + error.getMessage());
        callback.onEvent(0, "No internet connection?", email ,password ,true);
    }

    /**
     * Decrypts the key material returned by eos/authentication with AesDecryptor using the
     * supplied iv. The decrypted JSON must hold a four-element eos_encryption_key array and an
     * integer eos_authentication_key; these are forwarded to the profile request.
     */
    private void handleAuthenticationResponse(String email, String password, long eosId, String response) {
        Logger.debug("Login Response: " + response);

        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                String error = jsonResponse.getString("error");
                callback.onEvent(2, error, email ,password ,true);
                return;
            }

            // Response received
            JSONObject data = jsonResponse.getJSONObject("data");

            String iv = data.getString("iv");
            // The mac field is read but never passed to the decryption.
            String mac = data.getString("mac");
            String aesPayload = data.getString("value");

            // Stays empty when decryption throws a GeneralSecurityException, and the empty check
            // below then reports Login failed.
            String decryptedKeys = "";
            try {
                decryptedKeys = AesDecryptor.decrypt(aesPayload, iv);
            } catch (GeneralSecurityException e) {
                Logger.error("Security error");
                e.printStackTrace();
            }

            if (!decryptedKeys.equals("")) {
                JSONObject tokenData = new JSONObject(decryptedKeys);
                // Exactly the first four entries are read; extra entries are ignored, and fewer
                // than four throws into the Login failed path.
                JSONArray jsonKeys = tokenData.getJSONArray("eos_encryption_key");
                int k1, k2, k3, k4, eosAuthKey;
                k1 = jsonKeys.getInt(0);
                k2 = jsonKeys.getInt(1);
                k3 = jsonKeys.getInt(2);
                k4 = jsonKeys.getInt(3);
                eosAuthKey = tokenData.getInt("eos_authentication_key");

                fetchUserProfile(email, password, eosId, new int[]{k1, k2, k3, k4}, eosAuthKey);
            } else {
                callback.onEvent(1, "Login failed", email, password, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onEvent(1, "Login failed", email, password, true);
        }
    }
    private void onEosAuthError(String email, String password, VolleyError error) {
        Logger.error("Login Error: " + error.getMessage());
        callback.onEvent(0, "No internet connection?", email, password, true);
    }
    /**
     * Scans eos_properties for the entry with key eos_id. If several exist, the last one wins. If
     * none has a positive value, the chain stops with code 1 "EOS Id Unknown".
     */
    private void handleEosProperties(String email, String password, String response) {
         Logger.debug("Login Response: " + response);
        long eosId = 0;

        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                String error = jsonResponse.getString("error");
                callback.onEvent(2, error, email, password, true);
                return;
            }

            // Response received
            JSONObject data = jsonResponse.getJSONObject("data");

            JSONArray eosProperties = data.getJSONArray("eos_properties");

            for (int i = 0; i < eosProperties.length(); i++) {
                JSONObject property = eosProperties.getJSONObject(i);

                if (property.getString("key").equals("eos_id")) {
                    eosId = property.getLong("value");
                }
            }

            // eosId starts at 0, so a missing property or a value of 0 or less both end here
            // without any further request.
            if (eosId > 0) {
                // eosId is retrieved from eos_properties, lets get authentication keys of AES key
                fetchEosAuthentication(email, password, eosId);
            } else {
                callback.onEvent(1, "EOS Id Unknown", email, password, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onEvent(1, "Login failed", email, password, true);
        }
    }
    private void onEosPropertiesError(String email, String password, VolleyError error) {
        Logger.error("Login Error: " + error.getMessage());
        callback.onEvent(0, "No internet connection?", email, password, true);
    }
    /**
     * Appends the qualifying licenses of one page to the static list and decides from the
     * requested page number whether to fetch the next one. On the last page it hands the
     * accumulated list to onSuccess. Any error, on any page, ends the run with onError and
     * delivers nothing.
     */
    private void handleLicensesPage(LicensesCallback callback, String hash, boolean includeUnavailable, int page, int pageSize, String response) {
        Logger.debug("Login Response: " + response);
        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                String error = jsonResponse.getString("error");
                callback.onError(hash, error);
                return;
            }


            // Response received
            JSONObject data = jsonResponse.getJSONObject("data");

            JSONArray licenseData = data.getJSONArray("licenses");

            for (int j = 0; j < licenseData.length(); j++) {
                JSONObject license = licenseData.getJSONObject(j);
                String type = license.getString("license_type_key");
                int assignmentsLeft = license.getInt("assignments_left");

                // With includeUnavailable false, a license with 0 assignments left is skipped. For
                // example, counts [2, 0, 1] keep the first and the third.
                if (assignmentsLeft > 0 || includeUnavailable) {

                    String licenseId = license.getString("id");
                    String licenseIdentifier = license.getString("license_identifier");

                    LicenseEntry l = new LicenseEntry();
                    l.ownerKey = hash;
                    l.licenseId = licenseId;
                    l.licenseIdentifier = licenseIdentifier;
                    l.licenseTypeKey = type;
                    l.assignmentsLeft = assignmentsLeft;

                    licenses.add(l);
                }
            }

            //Check and go to next page
            JSONObject meta = jsonResponse.getJSONObject("meta");
            JSONObject pagination = meta.getJSONObject("pagination");
            int currentPage = pagination.getInt("current_page");
            int totalPages = pagination.getInt("total_pages");

            // A mismatch is only logged; paging follows the requested page, not current_page.
            if (currentPage != page) {
                Logger.error("Mismatch in page");
            }

            // Example: with total_pages 3, page 1 queues 2, page 2 queues 3, and page 3 reports
            // success. With total_pages 0, page 1 reports success at once.
            if (page < totalPages) {
                fetchLicensesPage(hash, includeUnavailable, pageSize, page+1, callback);
            } else {
                //We're done
                callback.onSuccess(hash, licenses);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(hash, "Could not obtain online licenses"+ " (error 1)");
        }
    }
    private static void onLicensesError(LicensesCallback callback, String hash, VolleyError error) {
        Logger.error("Login Error: " + error.getMessage());
        callback.onError(hash, "Could not obtain online licenses. Check internet connection.");
    }
    /**
     * Handles the refresh triggered by getBearerToken and stores the new token pair and expiries.
     * Failures are only logged, so the old expiries stay in place and the next getBearerToken call
     * queues another refresh.
     */
    private static void handleTokenResponse(String response) {
        // if this call is done then we have a new access and a new refresh token
        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                Logger.error("This should not happen...");
                return;
            }

            // Response received
            JSONObject data = jsonResponse.getJSONObject("data");

            String type = data.getString("type");
            String newAccessToken = data.getString("token");
            String accessExpiry = data.getString("expires_at");
            String newRefreshToken = data.getString("refresh_token");
            String refreshExpiry = data.getString("refresh_token_expires_at");

            // Both tokens are stored before the dates are parsed, so a date that fails to parse
            // still leaves the new tokens in use, with the old expiry.
            accessToken = newAccessToken;
            refreshToken = newRefreshToken;

            // The server gives the expiry in UTC (the trailing Z). Parsing stops at the seconds:
            // SimpleDateFormat would read the six fraction digits, microseconds, as milliseconds.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                accessTokenExpiry = df.parse(accessExpiry);
            } catch (ParseException e) {
                e.printStackTrace();
                Logger.error("Something wrong with the validity received from API. Format changed?");
            }
            try {
                refreshTokenExpiry = df.parse(refreshExpiry);
            } catch (ParseException e) {
                e.printStackTrace();
                Logger.error("Something wrong with the validity received from API. Format changed?");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private static void onTokenError(VolleyError error) {
        Logger.error("Login Error: " + error.getMessage());
    }
    /**
     * Receives the already-parsed JSON body of the migrate request. Only the status decides
     * between success and the server's error text.
     */
    private static void handleMigrateResponse(MigrateCallback callback, JSONObject jsonResponse) {
        Logger.debug("Response: " + jsonResponse);
        try {
            int statusCode = jsonResponse.getInt("status");
            if (statusCode != 200) {
                String errorMessage = jsonResponse.getString("error");
                callback.onError(errorMessage);
            } else {
                callback.onSuccess();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError("Failed to connect to server. Please try again");
        }
    }
    private static void onMigrateError(MigrateCallback callback, VolleyError volleyError) {
        Logger.error("Error: " + volleyError.getMessage());
        callback.onError("Failed to connect to server. Please try again");
    }
    /**
     * Only the status matters: on 200 the ids passed in are echoed to onSuccess. Otherwise the
     * server's error text, or a JSON parsing message, goes to onError.
     */
    private static void handleRedeemResponse(RedeemCallback callback, String licenseId, String deviceId, String response) {
        Logger.debug("Response: " + response);

        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                String error = jsonResponse.getString("error");
                callback.onError(licenseId, deviceId, error);
            } else {

                callback.onSuccess(licenseId, deviceId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(licenseId, deviceId, "JSON parsing error");
        }
    }
    private static void onRedeemError(RedeemCallback callback, String licenseId, String deviceId, VolleyError error) {
        Logger.error("Error: " + error.getMessage());
        callback.onError(licenseId, deviceId,"No internet connection?");
    }
    /**
     * First step of login after the credential POST. It stores the token pair and their UTC
     * expiries in the shared static fields, then queues the eos-properties request, which reads
     * those tokens for its Authorization header. The showLoginResult flag is passed only to this
     * step's own error reports.
     */
    private void handleLoginResponse(String email, String password, boolean showLoginResult, String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                String error = jsonResponse.getString("error");
                callback.onEvent(2, error, email ,password, showLoginResult);
                return;
            }

            // Response received
            JSONObject data = jsonResponse.getJSONObject("data");

            String type = data.getString("type");
            String newAccessToken = data.getString("token");
            String accessExpiry = data.getString("expires_at");
            String newRefreshToken = data.getString("refresh_token");
            String refreshExpiry = data.getString("refresh_token_expires_at");

            // The tokens must be stored before fetchOwnEosProperties is queued, because that
            // request's headers read accessToken when it is sent.
            accessToken = newAccessToken;
            refreshToken = newRefreshToken;

            // The server gives the expiry in UTC (the trailing Z). Parsing stops at the seconds:
            // SimpleDateFormat would read the six fraction digits, microseconds, as milliseconds.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                accessTokenExpiry = df.parse(accessExpiry);
            } catch (ParseException e) {
                e.printStackTrace();
                Logger.error("Something wrong with the validity received from API. Format changed?");
            }
            try {
                refreshTokenExpiry = df.parse(refreshExpiry);
            } catch (ParseException e) {
                e.printStackTrace();
                Logger.error("Something wrong with the validity received from API. Format changed?");
            }

            //Get EOS ID
            fetchOwnEosProperties(email, password);

        } catch (JSONException e) {
            e.printStackTrace();
            callback.onEvent(1, "Login failed", email ,password ,showLoginResult);
        }
    }
    /**
     * Splits failures by the HTTP response. With no response at all, it reports code 0 and a
     * connection hint. A 401 reports code 2 with "Wrong credentials". Any other status reports
     * code 0 with a retry message.
     */
    private void onLoginError(String email, String password, boolean showLoginResult, VolleyError error) {
        Logger.error("Login Error: " + error.getMessage());
        if (error.networkResponse == null) {
            callback.onEvent(0, "No internet connection?", email,password, showLoginResult);
        } else if (error.networkResponse.statusCode == 401) {
            callback.onEvent(2, "Wrong credentials", email,password, showLoginResult);
        } else {
            callback.onEvent(0, "Cannot login. Try again later.", email,password, showLoginResult);
        }
    }
    /**
     * Records each downloadable .zip firmware and, through needsDownload, queues those that are
     * missing or whose SHA-1 differs. After the last page it deletes stray .zip files and starts
     * the firmware download service if anything needs fetching. A non-200 status ends the chain
     * silently, without cleanup or download.
     */
    private void handleFirmwarePage(int page, int pageSize, String response) {
        Logger.debug("Login Response: " + response);
        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                String error = jsonResponse.getString("error");
                return;
            }

            // Response received
            JSONObject data = jsonResponse.getJSONObject("data");

            JSONArray firmwareData = data.getJSONArray("device_firmwares");

            for (int j = 0; j < firmwareData.length(); j++) {
                JSONObject firmware = firmwareData.getJSONObject(j);
                boolean isDownloadable = firmware.getBoolean("is_downloadable");

                if (isDownloadable) {
                    String id = firmware.getString("id");
                    String filename = firmware.getString("filename");
                    String checksum = firmware.getString("checksum_sha1");

                    // A substring test, so a name such as a.zip.bak also qualifies; other
                    // downloadable entries are neither listed nor downloaded.
                    if (filename.contains(".zip")) {
                        firmwareFilenames.add(filename);

                        // needsDownload may delete an existing copy whose checksum differs before
                        // it returns true.
                        if (needsDownload(filename, checksum)) {
                            firmwareIds.add(id);
                            firmwareFilesToDownload.add(filename);
                        }
                    }
                }
            }

            //Check and go to next page
            JSONObject meta = jsonResponse.getJSONObject("meta");
            JSONObject pagination = meta.getJSONObject("pagination");
            int currentPage = pagination.getInt("current_page");
            int totalPages = pagination.getInt("total_pages");

            if (currentPage != page) {
                Logger.error("Mismatch in page");
            }

            if (page < totalPages) {
                fetchFirmwarePage(pageSize, page + 1);
            } else {

                ArrayList<String> extensions = new ArrayList<String>();
                extensions.add(".zip");
                // Runs only once all pages are in, since a partial name list would make
                // removeStaleFiles delete zips listed on later pages.
                removeStaleFiles(extensions, firmwareFilenames);

                //We're done
                Intent downloadIntent;

                if (firmwareIds.isEmpty() == false) {
                    downloadIntent = new Intent(MainApplication.getMainActivity(), DownloadDfuWithAPIService.class);
                    // getBearerToken is read when the intent is built, so the service receives the
                    // token stored at that moment.
                    downloadIntent.putExtra("bearerToken", getBearerToken());
                    downloadIntent.putStringArrayListExtra("dfuIdsForDownload", firmwareIds);
                    downloadIntent.putStringArrayListExtra("dfunamesForDownload", firmwareFilesToDownload);

                    MainApplication.getMainActivity().startService(downloadIntent);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("Login Error: " + e.getMessage());
        }
    }
    private static void onFirmwareError(VolleyError error) {
        Logger.error("Login Error: " + error.getMessage());
    }
    /**
     * Same paging scheme as firmware, for finished uploads of any category the filter returned.
     * The file name is taken from original_filename and compared with the download folder by
     * SHA-1. Unfinished uploads are neither listed nor protected from the stale-file cleanup.
     */
    private void handleUploadsPage(int page, int pageSize, String response) {
        Logger.debug("Login Response: " + response);
        try {
            JSONObject jsonResponse = new JSONObject(response);

            int status = jsonResponse.getInt("status");

            if (status != 200) {
                String error = jsonResponse.getString("error");
                return;
            }

            // Response received
            JSONObject data = jsonResponse.getJSONObject("data");

            JSONArray uploadData = data.getJSONArray("uploads");

            for (int j = 0; j < uploadData.length(); j++) {
                JSONObject upload = uploadData.getJSONObject(j);
                boolean isCompleted = upload.getBoolean("upload_finished");

                if (isCompleted) {
                    String category = upload.getString("category");
                    String id = upload.getString("id");
                    String filename = upload.getString("original_filename");
                    String fileMimeType = upload.getString("mime_type");
                    String checksum = upload.getString("sha1_checksum");

                    // Every finished upload is listed, so an up-to-date local copy survives
                    // removeStaleFiles even though it is not downloaded again.
                    uploadFilenames.add(filename);

                    if (needsDownload(filename, checksum)) {
                        uploadIds.add(id);
                        uploadFilesToDownload.add(filename);
                    }
                }

            }

            //Check and go to next page
            JSONObject meta = jsonResponse.getJSONObject("meta");
            JSONObject pagination = meta.getJSONObject("pagination");
            int currentPage = pagination.getInt("current_page");
            int totalPages = pagination.getInt("total_pages");

            if (currentPage != page) {
                Logger.error("Mismatch in page");
            }

            if (page < totalPages) {
                fetchUploadsPage(pageSize, page + 1);
            } else {

                // Only files with these extensions are candidates for deletion, so .zip firmware
                // in the same folder is left to the firmware chain's own cleanup.
                ArrayList<String> extensions = new ArrayList<String>();
                extensions.add(".png");
                extensions.add(".jpg");
                extensions.add(".jpeg");
                extensions.add(".svg");
                extensions.add(".doc");
                extensions.add(".docx");
                extensions.add(".xls");
                extensions.add(".xlsx");
                extensions.add(".odp");
                extensions.add(".ods");
                extensions.add(".odt");
                extensions.add(".pdf");
                extensions.add(".bmp");
                removeStaleFiles(extensions, uploadFilenames);

                //We're done
                Intent downloadIntent;

                // The service is started only when at least one id is queued; if everything is
                // current, no intent is sent.
                if (uploadIds.isEmpty() == false) {
                    downloadIntent = new Intent(MainApplication.getMainActivity(), DownloadFilesWithAPIService.class);
                    downloadIntent.putExtra("bearerToken", getBearerToken());
                    downloadIntent.putStringArrayListExtra("idsForDownload", uploadIds);
                    downloadIntent.putStringArrayListExtra("filenamesForDownload", uploadFilesToDownload);

                    MainApplication.getMainActivity().startService(downloadIntent);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("Login Error: " + e.getMessage());
        }
    }
    private static void onUploadsError(VolleyError error) {
        Logger.error("Login Error: " + error.getMessage());
    }
    /**
     * On status 200, removes from the local database the readouts at indexes s up to e-1 of the
     * list captured when the batch was built, whatever total_failed says. Failed items are only
     * logged as a count, so they are removed locally as well.
     */
    private static void handleReadoutUploadResponse(int s, int e, List readoutList, JSONObject response) {
        Logger.debug("Response: " + response);

        try {
            int status = response.getInt("status");

            if (status != 200) {
                Logger.error("Error on uploading device information: " + response.getString("error"));
            } else {
                // The indexes refer to the list snapshot taken in uploadReadouts, not to a fresh
                // query, so each batch removes exactly the records it sent.
                for (int i = s; i < e; i++) {
                    MainApplication.getIntDatabase().removeReadout((ReadoutRecord) readoutList.get(i));
                    Logger.debug("Removed local readout with id %s", ((ReadoutRecord) readoutList.get(i)).id);
                }

                JSONObject data = response.getJSONObject("data");
                int totalSuccess = data.getInt("total_success");
                int totalFailed = data.getInt("total_failed");

                if (totalFailed > 0) {
                    Logger.error("%s readouts did not make it to the database", totalFailed);
                }
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }
    private static void onReadoutError(VolleyError error) {
        Logger.error("Error: " + error.getMessage());
    }
    /**
     * For each device the server accepted, stores the returned API id both in the internal
     * database and on the live DeviceView if one is loaded. The serial number has to parse as a
     * long, or that entry is skipped with a log.
     */
    private static void handleDeviceUploadResponse(JSONObject response) {
        Logger.debug("Response: " + response);

        try {
            int status = response.getInt("status");

            if (status != 200) {
                Logger.error("Error on uploading device information: " + response.getString("error"));
            } else {

                JSONObject data = response.getJSONObject("data");
                int totalSuccess = data.getInt("total_success");
                int totalFailed = data.getInt("total_failed");

                // The success array is read only when total_success is positive; total_failed is
                // read but only the successes are acted on.
                if (totalSuccess > 0) {

                    JSONArray devices = data.getJSONArray("success");

                    for ( int i=0; i < devices.length(); i++) {
                        JSONObject deviceInfo = devices.getJSONObject(i);
                        JSONObject deviceDetails = deviceInfo.getJSONObject("device");

                        String serialNumber = deviceDetails.getString("serial_number");
                        long id = 0;
                        try {
                            id = Long.parseLong(serialNumber);
                        } catch (Exception err) {
                            Logger.error("Wrong id in database: " + serialNumber);
                            continue;
                        }
                        String apiId = deviceDetails.getString("id");

                        // The database is updated even for a device that is not currently loaded;
                        // the live object is patched only when MainApplication returns one.
                        MainApplication.getIntDatabase().updateIdentifier(id, apiId);
                        DeviceView device =  MainApplication.getDevice(id);
                        if (device != null) {
                            device.setApiId(apiId);
                        }
                    }
                }
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }
    private static void onDeviceUploadError(VolleyError error) {
        Logger.error("Error: " + error.getMessage());
    }


    /**
     * Reads the stream to its end in 4096-byte chunks and returns the SHA-1 as 40 lowercase hex
     * characters. It returns an empty string when anything throws, which needsDownload then treats
     * as a checksum mismatch. The stream is not closed here; needsDownload's try-with-resources
     * closes it.
     */
    public static String sha1Hex(InputStream input) {
        String hex = "";
        try {
            final byte[] buffer = new byte[4096];
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");

            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                digest.update(buffer, 0, bytesRead);
            }

            final byte[] sha1 = digest.digest();
            StringBuilder sb = new StringBuilder(32);
            for (byte v : sha1) {
                // Masking with 0x0F handles negative bytes: for 0xAB, stored as -85, v >> 4 is -6,
                // and & 0x0F gives 10, that is 'a'; v & 0x0F gives 11, that is 'b'; so the pair is
                // "ab".
                sb.append(HEX_DIGITS[(v >> 4) & 0x0F]).append(HEX_DIGITS[v & 0x0F]);
            }
            hex = sb.toString();
        } catch (Exception e) { e.printStackTrace(); }

        return hex;
    }
    /**
     * Lists firmware that is downloadable or uploaded, 1000 per page; handleFirmwarePage keeps
     * only the downloadable ones.
     */
    private void fetchFirmwarePage(int pageSize, int page) {

        String filters = "[" +
                "(is_downloadable:=:true) " +
                "|(is_uploaded:=:true)]";

        String url = MainApplication.getApiUrl();
        url += "device-firmwares?page_size=" + pageSize + "&page=" + page + "&filters=" + filters;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> handleFirmwarePage(page, pageSize, response),
                ApiClient::onFirmwareError
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + getBearerToken());
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
    /**
     * Sends every stored readout in batches of 1000, each as its own POST tagged with the session
     * token as reporter_id. Nothing is sent when the session token is empty. Each batch deletes
     * its own records locally only when its response has status 200.
     */
    public void uploadReadouts(UploadReadoutsCallback callback) {
        String token = MainApplication.getSessionToken();
        if (token.equals("")) {
            Logger.debug("Not possible to upload devices to API. No internet?");
            return;
        }

        final int increment = 1000;

        List readoutList = MainApplication.getIntDatabase().getReadouts();
        int repetitions = 0;

        if (readoutList.size() > 0) {
            // Ceiling division: 2500 readouts give ceil(2.5) = 3 batches, covering 0 to 1000, 1000
            // to 2000 and 2000 to 2500, the last end being clipped to the list size.
            repetitions = (int) Math.ceil(readoutList.size() / (double) increment);
        }

        for (int k = 0; k < repetitions; k++) {
            JSONObject apiRequest = new JSONObject();

            JSONArray items = new JSONArray();

            int start = k * increment;
            int end = (k+1) * increment;
            if (readoutList.size() < end) {
                end = readoutList.size();
            }

            Logger.debug("Uploading device readout" + start + " to " +  end);

            for(int i = start; i < end; i++) {
                JSONObject itemDetail = new JSONObject();
                try {
                    itemDetail.put("serial_number", Long.toString(((ReadoutRecord)readoutList.get(i)).serialNumber));
                    itemDetail.put("timestamp", ((ReadoutRecord)readoutList.get(i)).readoutTime.toString());
                    itemDetail.put("property_type", ((ReadoutRecord)readoutList.get(i)).itemType.toString());
                    itemDetail.put("enum_position", ((ReadoutRecord)readoutList.get(i)).enumValue);
                    itemDetail.put("value", ((ReadoutRecord)readoutList.get(i)).value);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.error("Unable to add device " + i);
                    continue;
                }

                items.put(itemDetail);
            }
            try {
                apiRequest.put("reporter_id", token);
                apiRequest.put("readouts", items);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error("Unable to make request");
                continue;
            }

            // Copied into effectively final locals so the response lambda can capture this batch's
            // range and the list it refers to.
            final int s = start;
            final int e = end;
            final List l = readoutList;
            // The JSON body is fixed when the request is built, while the headers are built later,
            // when the request is sent.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, MainApplication.getApiUrl() + "device-reporting/device-readouts", apiRequest,
                    response -> handleReadoutUploadResponse(s, e, l, response),
                    ApiClient::onReadoutError
            ) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String>  params = new HashMap<>();
                    params.put("Authorization", "Bearer " + getBearerToken());
                    params.put("App-Type", "EOS Manager 4.5.1 (54)");
                    return params;
                }
            };

            RequestManager.getInstance(appContext).addToRequestQueue(request);


        }
    }
    /**
     * Reports the given devices in batches of 500, each as a PUT carrying the session token as
     * reporter_id. Each accepted device's API id is written back by handleDeviceUploadResponse.
     * Nothing is sent when the session token is empty or the list is empty.
     */
    public void uploadDevices(List<LicenseRecord> deviceList) {
        String token = MainApplication.getSessionToken();
        if (token.equals("")) {
            Logger.debug("Not possible to upload devices to API. No internet?");
            return;
        }

        final int increment = 500;

        int repetitions = 0;

        if (deviceList.size() > 0) {
            // Example: 1200 devices give ceil(2.4) = 3 batches of 500, 500 and 200.
            repetitions = (int) Math.ceil(deviceList.size() / (double) increment);
        }

        for (int k = 0; k < repetitions; k++) {
            JSONObject apiRequest = new JSONObject();

            JSONArray items = new JSONArray();

            int start = k * increment;
            int end = (k+1) * increment;
            if (deviceList.size() < end) {
                end = deviceList.size();
            }

            Logger.debug("Uploading device " + start + " to " +  end);

            for(int i = start; i < end; i++) {
                JSONObject itemDetail = new JSONObject();
                try {
                    itemDetail.put("serial_number", Long.toString(deviceList.get(i).key));
                    itemDetail.put("manufacturer_id", deviceList.get(i).type.getManufacturer().getValue());
                    itemDetail.put("product_id", deviceList.get(i).type.getTypeId());
                    itemDetail.put("name", deviceList.get(i).type.getDisplayName());
                    // The software version is taken from the record's name field.
                    itemDetail.put("software_version", deviceList.get(i).name);

                    DeviceView device = MainApplication.getDevice(deviceList.get(i).key);
                    // False both when the device is not loaded and when it is loaded but not
                    // authorized.
                    itemDetail.put("authorized", (device != null && device.isAuthorized()));

                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.error("Unable to add device " + i);
                    continue;
                }

                items.put(itemDetail);
            }
            try {
                apiRequest.put("reporter_id", token);
                apiRequest.put("devices", items);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error("Unable to make request");
                continue;
            }

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, MainApplication.getApiUrl() + "device-reporting/devices", apiRequest,
                    response -> handleDeviceUploadResponse(response),
                    ApiClient::onDeviceUploadError
            ) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String>  params = new HashMap<>();
                    params.put("Authorization", "Bearer " + getBearerToken());
                    params.put("App-Type", "EOS Manager 4.5.1 (54)");
                    return params;
                }
            };

            RequestManager.getInstance(appContext).addToRequestQueue(request);


        }
    }

    /**
     * Sent before any login, so there is no Authorization header. Email and password go as form
     * fields, and the parsed answer is delivered through handleMigrationResponse.
     */
    public void checkMigration(String email, String password, MigrationCheckCallback callback) {

        StringRequest request = new StringRequest(Request.Method.POST, MainApplication.getApiUrl() +"migrations/check",
                response -> handleMigrationResponse(callback, response),
                error -> onMigrationCheckError(callback, error)
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>  params = new HashMap<>();
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
    /**
     * Registers this phone as a reporter under the given serial number, labelled with Build.MODEL.
     * onReporterCreated stores the returned reporter_id as the session token that the upload
     * methods require.
     */
    public void registerReporter(long deviceId) {
        StringRequest request = new StringRequest(Request.Method.PUT, MainApplication.getApiUrl() + "device-reporting/reporter",
                response -> onReporterCreated(response),
                error -> onReporterError(error)
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + getBearerToken());
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("device_type", "eos_manager");
                params.put("serial_number", Long.toString(deviceId));
                params.put("label", "EOS Manager: " + Build.MODEL);
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
    /**
     * Looks up all given devices in one GET, filtering by unique identifier and sideloading
     * license assignments with their licenses; parseDeviceLicenses fills the map. An empty id list
     * calls onSuccess with an empty map at once, without any request.
     */
    public void fetchDeviceLicenses(ArrayList<Long> deviceIds, DeviceLicensesCallback callback) {
        ArrayMap<Long, DeviceView.ApiInfo> deviceMap = new ArrayMap<>();
        if (deviceIds.isEmpty()) {
            callback.onSuccess(deviceMap);
            return;
        }
        String deviceUrl = "";
        String initUrl = "filters=[";
        // Only logged: the request is still built with every id, while page_size stays at 1000.
        if (deviceIds.size() > 1000) {
            Logger.error("We only support up to 1000 devices for this call");
        }

        //Assume less than or equal to 1000 devices are given as input for now

        String additionalUrl = initUrl;
        for (int i = 0; i < deviceIds.size(); i++) {
            long id = deviceIds.get(i);
            String separator = "";
            if (i > 0) {
                separator = "|";
            }
            // Example: ids [5, 7] give
            // filters=[(device_unique_identifier:=:5)|(device_unique_identifier:=:7)].
            additionalUrl += separator + "(device_unique_identifier:=:"+ Long.toString(id) +")";
        }

        additionalUrl += "]";
        deviceUrl = additionalUrl;

        StringRequest request = new StringRequest(Request.Method.GET, MainApplication.getApiUrl() + "devices?" + deviceUrl + "&sideload=license_assignments,license_assignments.license&page_size=1000&page=0",
                response -> parseDeviceLicenses(callback, deviceIds, deviceMap, response),
                error -> onDeviceLicensesError(callback, deviceIds, error)
        ) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>  params = new HashMap<>();
                params.put("Authorization", "Bearer " + getBearerToken());
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
    /**
     * Installs a fresh static list, then starts paging at page 1 with 1000 licenses per page.
     * handleLicensesPage appends each page to that list and passes it to onSuccess after the last
     * page.
     */
    public void fetchLicenses(String hash, boolean includeUnavailable, LicensesCallback callback) {

        licenses = new ArrayList<LicenseEntry>();

        fetchLicensesPage(hash, includeUnavailable, 1000, 1, callback);
    }

    /**
     * Returns true when the download folder has no file with this name, ignoring case, or when an
     * existing copy's SHA-1 differs from the server's; a differing copy is deleted first. An
     * empty, null or "null" checksum keeps any existing copy without checking it. Returns false
     * when there is no folder at all.
     */
    boolean needsDownload(String filename, String checksumSHA1) {
        File downloadFolder = MainApplication.getBleStore().getFolder();
        if (downloadFolder == null) {
            Logger.error("Cannot create folder to download to");
            return false;
        }

        boolean needsDownload = true;

        String[] downloadedFiles = downloadFolder.list();
        if (downloadedFiles != null) {
            for( String name: downloadedFiles) {
                // Every name in the folder is checked, so a matching copy with a good checksum
                // sets false and nothing afterwards sets it back to true.
                if (name.equalsIgnoreCase(filename)) {

                    String checksumFile = "";
                    try (FileInputStream input = new FileInputStream(downloadFolder + "/" + name)) {
                        checksumFile = sha1Hex(input);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable copy gets a checksum of "0", which cannot match a real
                        // SHA-1, so the copy is deleted and downloaded again whenever the server
                        // gave a checksum.
                        checksumFile = "0";
                    }
                    // The comparison ignores case, so an uppercase server checksum still matches
                    // sha1Hex's lowercase output.
                    if (checksumSHA1 != null && !checksumSHA1.equals("") && !checksumSHA1.equals("null") &&!checksumFile.equalsIgnoreCase(checksumSHA1)) {
                        File todelete = new File(downloadFolder + "/" + name);
                        if (!todelete.delete()) {
                            Logger.error("Not possible to delete file " + name);
                        }
                    } else {
                        needsDownload = false;
                    }

                }
            }
        }
        return needsDownload;
    }

    /**
     * Builds a JSON body with the credentials and a fields object holding the customer details,
     * and POSTs it without an Authorization header. handleMigrateResponse reports the status-based
     * result. A failure while filling fields is only printed and the request still goes out.
     */
    public void migrateAccount(String email, String password, String name, String address, String postal, String city, String timezone, String country, MigrateCallback callback) {
        JSONObject apiRequest = new JSONObject();
        JSONObject jsonFields = new JSONObject();

        try {
            jsonFields.put("name", name);
            jsonFields.put("address", address);
            jsonFields.put("zip_code", postal);
            jsonFields.put("city", city);
            jsonFields.put("country_code", country);
            jsonFields.put("timezone", timezone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            apiRequest.put("email", email);
            apiRequest.put("password", password);
            apiRequest.put("fields", jsonFields);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("Unable to make request");
            callback.onError("Cannot make request to server. Please try again");
            return;
        }

        // The empty anonymous subclass keeps Volley's default headers, so no bearer token and no
        // App-Type header are sent.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, MainApplication.getApiUrl() + "migrations/migrate", apiRequest,
                response -> handleMigrateResponse(callback, response),
                error -> onMigrateError(callback, error)
        ) {
            //Normal headers, no authentication
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
    /**
     * POSTs the device id as a form field to the redeem endpoint of the given license. Both ids
     * are echoed to the callback in every outcome.
     */
    public void redeemLicense(String licenseId, String deviceId, RedeemCallback callback) {
        StringRequest request = new StringRequest(Request.Method.POST, MainApplication.getApiUrl() +"licenses/" + licenseId + "/redeem",
                response -> handleRedeemResponse(callback, licenseId, deviceId, response),
                error -> onRedeemError(callback, licenseId, deviceId, error)
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>  params = new HashMap<>();
                params.put("Authorization", "Bearer " + getBearerToken());
                params.put("App-Type", "EOS Manager 4.5.1 (54)");
                return params;
            }
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("device_id", deviceId);
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
    /**
     * Starts the login chain with a form POST that needs no token. The form carries the email, the
     * password, a fixed user_agent and a device_name such as "model: X, id: Y", built from MODEL
     * and AndroidID. handleLoginResponse stores the tokens and queues the next step.
     */
    public void login(String email, String password, boolean showLoginResult, String AndroidID, String MODEL, String SERIAL, String SDK_INT, String RELEASE,
                      String BOARD, String HARDWARE, boolean isPhysicalDevice) {
        StringRequest request = new StringRequest(Request.Method.POST, MainApplication.getApiUrl() +"authentication/basic/login",
                response -> handleLoginResponse(email, password, showLoginResult, response),
                error -> onLoginError(email, password, showLoginResult, error)
        ){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                params.put("user_agent", "EOS Manager v4.5.1");
                params.put("device_name", "model: "+ MODEL + ", id: " + AndroidID);
                return params;
            }
        };
        RequestManager.getInstance(appContext).addToRequestQueue(request);
    }
}

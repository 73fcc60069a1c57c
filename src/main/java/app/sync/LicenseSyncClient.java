/*
 * Talks to the sync server over Volley and turns its replies into calls on a DeviceCallback. Each
 * public request method builds a form-encoded POST whose values are encrypted with CipherUtil,
 * queues it through RequestManager and, except for login, adds one to a shared pending count and
 * shows a modal progress dialog. The matching private handler takes one off that count and closes
 * the dialog once it reaches zero. It then decrypts the reply array, whose element 0 is a status
 * code ("0" for success). The result goes to the callback with a severity of 0 for transport
 * errors, 1 for parse or decrypt errors and 2 for server-reported errors.
 */
package app.sync;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.device6.DeviceManager.DeviceCallback;
import app.device6.RequestManager;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.access.LicensePackage;
import app.access.LicenseEntry;
import app.device.UserLevel;
import app.util.DeviceUtils;
import log.Logger;

public class LicenseSyncClient
{
    /**
     * Shared by every request method and handler: incremented after queuing, decremented on each
     * reply or error, never taken below zero, and reset by cancelRequests; the progress dialog
     * closes only when it reaches zero.
     */
    private int                   pendingRequests = 0;  // Number of requests currently pending
    /**
     * Receives every outcome; which of its methods is called (onInfo, onWarning, onEvent, onError)
     * depends on the request type, not on the failure kind.
     */
    private final DeviceCallback  callback;
    private final Context context;
    /**
     * Built once in the constructor and reused by all requests, so several overlapping requests
     * share one dialog rather than stacking new ones.
     */
    private final Dialog progressDialog;
    /**
     * Fixed once at class load to the current time plus 30 days: 1000 * 60 * 60 * 24 * 30 =
     * 2,592,000,000 ms after that moment.
     */
    private static final long expiryTime = Calendar.getInstance().getTimeInMillis() + (1000L * 60 * 60 * 24 * 30);

    /**
     * Needs MainApplication.getMainActivity() to return a live activity, since an AlertDialog is
     * built on it here; the dialog is created but not shown until a request is queued.
     */
    public LicenseSyncClient(DeviceCallback callback)
    {
        this.callback = callback;
        context = MainApplication.getMainActivity();
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_custom_progress, null);
        dialogBuilder.setView(dialogView);
        final TextView custProgressText = (TextView) dialogView.findViewById(R.id.dialog_progress_text);
        final ProgressBar custProgressBar = (ProgressBar) dialogView.findViewById(R.id.dialog_progress_bar);
        final TextView custProgressPerc= (TextView) dialogView.findViewById(R.id.dialog_progress_perc);
        custProgressText.setText("Syncing details with SyncCloud. Please wait...");
        custProgressPerc.setText("");
        // Indeterminate because no request reports progress; the percent text is blanked for the
        // same reason.
        custProgressBar.setIndeterminate(true);
        progressDialog = dialogBuilder.create();

    }

    /**
     * Handles the reply to downloadPackageLicense: success yields the user's email, first name,
     * offline-use value and network limit through onRequestParameter, and every failure goes to
     * onInfo.
     */
    private void onPackageLicenseDownloaded(String devId, String response)
    {
        // The dialog is closed before parsing, so it goes away even when the reply turns out to be
        // malformed.
        if (pendingRequests > 0) pendingRequests--;
        if (pendingRequests == 0)
        {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
        Logger.info("License download Response: " + response);

        try
        {
            JSONArray responseList = new JSONArray(response);
            // Element 0 holds the encrypted status; on success element 1 is a parameter array,
            // otherwise element 1 is an encrypted error message.
            String respCode = CipherUtil.decrypt(responseList.getString(0));

            if (respCode.equals("0")) //0 is code for success
            {
                JSONArray paramList = responseList.getJSONArray(1);
                String user_email = CipherUtil.decrypt(paramList.getString(0));
                String firstname = CipherUtil.decrypt(paramList.getString(1));
                // Parameters are read by fixed position: 0 email, 1 first name, 2 offline use, 3
                // network limit.
                int offlineUse = Integer.parseInt(CipherUtil.decrypt(paramList.getString(2)));
                int networkLimitCount = Integer.parseInt(CipherUtil.decrypt(paramList.getString(3)));

                callback.onRequestParameter(user_email, firstname, offlineUse, networkLimitCount);
            }
            else
            {
                final String errMsg = CipherUtil.decrypt(responseList.getString(1));
                callback.onInfo(2, errMsg, devId);
            }
        }
        catch (JSONException e)
        {
            callback.onInfo(1, "Could not download online licenses (error 1)", devId);
            e.printStackTrace();
        }
        catch (GeneralSecurityException e)
        {
            callback.onInfo(1, "Could not download online licenses (error 2)", devId);
            e.printStackTrace();
        }
    }

    /**
     * Volley error path for the download request; reports severity 0 with a connection hint, since
     * no reply body is parsed.
     */
    private void onPackageLicenseDownloadError(String devId, VolleyError error)
    {
        if (pendingRequests > 0) pendingRequests--;
        if (pendingRequests == 0)
        {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
        Logger.info("License dl Error: " + error.getMessage());
        callback.onInfo(0, "Could not download licenses. Check internet connection.", devId);
    }

    /**
     * Handles the reply to fetchLicenses and builds one LicenseEntry per element of the success
     * array, each keyed by the requesting device id.
     */
    private void onPackageLicenseListReceived(String devId, String response)
    {
        if (pendingRequests > 0) pendingRequests--;
        if (pendingRequests == 0)
        {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
        Logger.info("License Response: " + response);

        try
        {
            JSONArray responseList = new JSONArray(response);
            String respCode = CipherUtil.decrypt(responseList.getString(0));

            if (respCode.equals("0")) //0 is code for success
            {
                JSONArray paramList = responseList.getJSONArray(1);
                ArrayList<LicenseEntry> licenses = new ArrayList<>();
                for (int i = 0; i < paramList.length(); i++)
                {
                    JSONObject  jsonObject = paramList.getJSONObject(i);
                    LicenseEntry licenseEntry = new LicenseEntry();
                    licenseEntry.name = devId;
                    // Each element is a JSON object keyed "1" to "4": description, package id,
                    // order and quota, all encrypted.
                    licenseEntry.description = CipherUtil.decrypt(jsonObject.getString("1"));
                    int packageId = Integer.parseInt(CipherUtil.decrypt(jsonObject.getString("2")));
                    LicensePackage type = null;
                    // Linear search matching the server's numeric package id against
                    // LicensePackage.getId().
                    for (LicensePackage packageType : LicensePackage.values())
                    {
                        if (packageType.getId() == packageId)
                        {
                            type = packageType;
                            break;
                        }
                    }
                    // Entries with a package id the app does not know are logged and dropped, so
                    // the list can come out shorter than the server array, or empty.
                    if (type == null)
                    {
                        Logger.warn("PackageId from db is not known by app");
                        continue;
                    }
                    licenseEntry.packageType  = type;
                    licenseEntry.order = Integer.parseInt(CipherUtil.decrypt(jsonObject.getString("3")));
                    licenseEntry.quota = Integer.parseInt(CipherUtil.decrypt(jsonObject.getString("4")));
                    licenses.add(licenseEntry);
                }
                // An empty list is still passed to onDevicesReceived; only a warning is logged.
                if (licenses.isEmpty()) Logger.warn("PackageOrder is empty while we expect at least one");
                callback.onDevicesReceived(devId, licenses);
            }
            else
            {
                final String errMsg = CipherUtil.decrypt(responseList.getString(1));
                callback.onWarning(2, errMsg, devId);
            }
        }
        catch (JSONException e)
        {
            callback.onWarning(1, "Could not obtain online licenses (error 1)", devId);
            e.printStackTrace();
        }
        catch (GeneralSecurityException e)
        {
            callback.onWarning(1, "Could not obtain online licenses (error 2)", devId);
            e.printStackTrace();
        }
    }

    private void onPackageLicenseListError(String devId, VolleyError error)
    {
        if (pendingRequests > 0) pendingRequests--;
        if (pendingRequests == 0)
        {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
        Logger.info("License get Error: " + error.getMessage());
        callback.onWarning(0, "Could not obtain online licenses. Check internet connection.", devId);
    }

    /**
     * Handles the login reply; on success it unpacks three arrays (user parameters, file list,
     * data counts) into a single onDeviceChanged call, and when syncOnly is false it also resets
     * the app-wide state.
     */
    private void onLoginResponse(String email, boolean remember, boolean syncOnly, String devId, String response)
    {
        if (pendingRequests > 0) pendingRequests--;
        if (pendingRequests == 0)
        {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
        // Only the length is logged here, whereas the other handlers log the whole body; the
        // success payload of this reply carries the password at parameter index 1.
        Logger.info("Login Response received (" + (response == null ? 0 : response.length()) + " chars)");

        try
        {
            JSONArray responseList = new JSONArray(response);
            String respCode = CipherUtil.decrypt(responseList.getString(0));

            if (respCode.equals("0")) //0 is code for success
            {
                JSONArray paramList = responseList.getJSONArray(1);
                String user_email = CipherUtil.decrypt(paramList.getString(0));
                String clearedPassword = CipherUtil.decrypt(paramList.getString(1));
                String firstname = CipherUtil.decrypt(paramList.getString(2));
                // The level is used as an index into UserLevel.values(), so it must be between 0
                // and the number of levels minus one.
                int level = Integer.parseInt(CipherUtil.decrypt(paramList.getString(3)));
                long expirydt = Long.parseLong(CipherUtil.decrypt(paramList.getString(4)));
                long regMillis = Long.parseLong(CipherUtil.decrypt(paramList.getString(5)));
                Date creDate = DeviceUtils.parseDate(CipherUtil.decrypt(paramList.getString(6)));
                Date logDate = DeviceUtils.parseDateTime(CipherUtil.decrypt(paramList.getString(7)));

                int networkLimitCount = Integer.parseInt(CipherUtil.decrypt(paramList.getString(8)));
                // True only when the decrypted text is "1", in any case; any other value means
                // false, and it is passed on below as 1 or 0.
                boolean cloudAllowed = CipherUtil.decrypt(paramList.getString(9)).equalsIgnoreCase("1");
                String cloudDevId = CipherUtil.decrypt(paramList.getString(10));

                // Element 0 of the file list is a count; entries start at index 1, and each one
                // fills the same position in all five lists, so the lists stay the same length.
                JSONArray filesList = responseList.getJSONArray(2);
                int amount = Integer.parseInt(CipherUtil.decrypt(filesList.getString(0)));
                ArrayList<String> macX = new ArrayList<>();
                ArrayList<String> nameX = new ArrayList<>();
                ArrayList<Integer> typeX = new ArrayList<>();
                ArrayList<String> sizeX = new ArrayList<>();
                ArrayList<String> idX = new ArrayList<>();
                // When the count is 0 the entries are skipped even if the array holds more; when
                // it is non-zero the loop runs to the array's end rather than to the count.
                if (amount == 0)
                {
                    Logger.info("Empty filelist");
                }
                else
                {
                    for (int i = 1; i < filesList.length(); i++)
                    {
                        JSONObject jsonObject = filesList.getJSONObject(i);
                        macX.add(CipherUtil.decrypt(jsonObject.getString("1")));
                        nameX.add(CipherUtil.decrypt(jsonObject.getString("2")));
                        typeX.add(Integer.parseInt(CipherUtil.decrypt(jsonObject.getString("3"))));
                        sizeX.add(CipherUtil.decrypt(jsonObject.getString("4")));
                        idX.add(CipherUtil.decrypt(jsonObject.getString("5")));
                    }
                }

                JSONArray dataList = responseList.getJSONArray(3);
                int[] destNum = new int[4];
                // Indexes 0 to 3 of the data array fill destNum in order, and index 4 is read
                // separately; for example ["e(5)","e(2)","e(0)","e(1)","e(10)"] gives destNum
                // {5,2,0,1} and 10 voucher keys.
                for (int i = 0; i < 4; i++) destNum[i] = Integer.parseInt(CipherUtil.decrypt(dataList.getString(i)));
                int maxNumVoucherKeys = Integer.parseInt(CipherUtil.decrypt(dataList.getString(4)));

                // The email and remember flag passed to login are sent back here, while user_email
                // is the server's copy.
                callback.onDeviceChanged(clearedPassword, email, remember, "", "",
                        user_email, firstname, regMillis, creDate, logDate, UserLevel.values()[level], expirydt,
                macX, nameX, typeX, sizeX, idX, destNum, maxNumVoucherKeys, networkLimitCount, cloudAllowed ? 1 : 0, cloudDevId);

                // A full login (not sync-only) starts from a clean screen: map unlocked, no guided
                // identification, and the device lists told to refresh.
                if (!syncOnly)
                {
                    MainApplication.setTrialFlag(false);
                    MainApplication.setGuidedIdentActive(false);
                    MainApplication.notifyListenersRefresh();
                }

            }
            else
            {
                // Server-reported failure: the decrypted message goes to onEvent with severity 2
                // along with the email and remember flag, so the caller can retry.
                final String errMsg = CipherUtil.decrypt(responseList.getString(1));
                callback.onEvent(2, errMsg, devId, email, remember);
                return;
            }
        }
        catch (JSONException e)
        {
            callback.onEvent(1,"Login failed", devId, email, remember);
            e.printStackTrace();
        }
        catch (GeneralSecurityException e)
        {
            callback.onEvent(1, "Login Internal error", devId, email, remember);
            e.printStackTrace();
        }
    }

    /**
     * Volley error path for login; severity 0 with a connectivity hint.
     */
    private void onLoginError(String devId, String email, boolean remember, VolleyError error)
    {
        if (pendingRequests > 0) pendingRequests--;
        if (pendingRequests == 0)
        {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
        Logger.info("Login Error: " + error.getMessage());
        callback.onEvent(0, "No internet connection?", devId, email, remember);
    }

    /**
     * Handles the reply to uploadPackageLicense; the success layout is the same as for the
     * download reply, but the result goes to onUpdateParameter and failures go to onError.
     */
    private void onLicenseUploadResponse(String devId, String response)
    {
        if (pendingRequests>0) pendingRequests--;
        if (pendingRequests==0)
        {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
        Logger.info("License upload Response: " + response);

        try
        {
            JSONArray responseList = new JSONArray(response);
            String respCode = CipherUtil.decrypt(responseList.getString(0));

            if (respCode.equals("0")) //0 is code for success
            {
                JSONArray paramList = responseList.getJSONArray(1);

                String user_email = CipherUtil.decrypt(paramList.getString(0));
                String firstname = CipherUtil.decrypt(paramList.getString(1));
                int offlineUse = Integer.parseInt(CipherUtil.decrypt(paramList.getString(2)));
                int networkLimitCount = Integer.parseInt(CipherUtil.decrypt(paramList.getString(3)));

                callback.onUpdateParameter(user_email, firstname, offlineUse, networkLimitCount);
            }
            else
            {
                final String errMsg = CipherUtil.decrypt(responseList.getString(1));
                callback.onError(2, errMsg, devId);
            }
        }
        catch (JSONException e)
        {
            callback.onError(1, "Could not upload online licenses (error 1)", devId);
            e.printStackTrace();
        }
        catch (GeneralSecurityException e)
        {
            callback.onError(1, "Could not upload online licenses (error 2)", devId);
            e.printStackTrace();
        }
    }

    /**
     * Volley error path for the upload request; reports severity 0 through onError.
     */
    private void onLicenseUploadError(String devId, VolleyError error)
    {
        if (pendingRequests>0) pendingRequests--;
        if (pendingRequests==0)
        {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
        Logger.info("License upload Error: " + error.getMessage());
        callback.onError(0, "Could not upload licenses. Check internet connection.", devId);
    }

    /**
     * Queues a PACKAGELICENSE request with action DOWNLOAD; the reply is handled by
     * onPackageLicenseDownloaded or onPackageLicenseDownloadError.
     */
    public void downloadPackageLicense(final String devId, final String user_email, final String clearedPassword,
                                       final String firstname, final String deviceMac)
    {
        StringRequest strReq = new StringRequest(Method.POST,
                ServerUrls.baseUrl(), new Listener<String>()
        {

            @Override
            public void onResponse(String response)
            {
                onPackageLicenseDownloaded(devId, response);
            }
        }, new ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                onPackageLicenseDownloadError(devId, error);
            }
        })
        {

            // Volley calls this when it builds the request body, so the encryption runs then, not
            // when the request object is created.
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<String, String>();
                // The tag is the only value sent in clear; it tells the server which request type
                // the numbered fields belong to.
                params.put("tag", Integer.toString(RequestTag.PACKAGELICENSE.getCode()));
                try
                {
                    params.put("0", CipherUtil.encrypt(Integer.toString(LicenseAction.DOWNLOAD.getCode())));
                    params.put( "1", CipherUtil.encrypt(devId));
                    params.put( "2", CipherUtil.encrypt(user_email));
                    params.put( "3", CipherUtil.encrypt(clearedPassword));
                    params.put( "4", CipherUtil.encrypt(firstname));
                    params.put( "5", CipherUtil.encrypt(deviceMac));
                }
                catch (Exception e)
                {
                    Logger.warn("Packagelicense download encrypt error");
                }
                return params;
            }
        };
        // Cancel the pending requests if more than 2 are pending
        if (pendingRequestCount() > 2)
        {
            cancelRequests();
        }
        // Adding request to request queue
        Logger.info("Putting Packagelicense download request on queue");
        RequestManager.getInstance(context).addToRequestQueue(strReq);
        // Counted only after queuing; the handler for this request later decrements it.
        pendingRequests++;
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    /**
     * Cancel the pending requests in queue
     */
    public void cancelRequests()
    {
        Logger.info("Emptying the request queue of size: " + pendingRequests);
        // Cancellation is delegated to RequestManager; cancelled requests do not reach their
        // handlers here, so the counter is zeroed directly instead.
        RequestManager.getInstance(context).cancelAll2();
        pendingRequests = 0;
    }

    /**
     * Queues a PACKAGELICENSE request with action GETALL for one device; uploadOnly is sent as
     * encrypted "1" or "0".
     */
    public void fetchLicenses(final String devId, final boolean uploadOnly)
    {
        StringRequest strReq = new StringRequest(Method.POST,
                ServerUrls.baseUrl(), new Listener<String>()
        {

            @Override
            public void onResponse(String response)
            {
                onPackageLicenseListReceived(devId, response);
            }
        }, new ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                onPackageLicenseListError(devId, error);
            }
        })
        {

            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tag", Integer.toString(RequestTag.PACKAGELICENSE.getCode()));
                try
                {
                    params.put("0", CipherUtil.encrypt(Integer.toString(LicenseAction.GETALL.getCode())));
                    params.put("1", CipherUtil.encrypt(devId));
                    params.put("2", uploadOnly ? CipherUtil.encrypt("1") : CipherUtil.encrypt("0"));
                }
                catch (Exception e)
                {
                    Logger.warn("Packagelicense encrypt error");
                }
                return params;
            }
        };
        // Cancel the pending requests if more than 2 are pending
        if (pendingRequestCount() > 2)
        {
            cancelRequests();
        }
        // Adding request to request queue
        Logger.info("Putting Packagelicense request on queue");
        RequestManager.getInstance(context).addToRequestQueue(strReq);
        pendingRequests++;
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    /**
     * Get the count of pending requests
     * @return number of pending requests
     */
    public int pendingRequestCount() {
        Logger.info("Requests pending: " + pendingRequests);
        return pendingRequests;
    }

    /**
     * Queues a LOGIN request with nine encrypted fields numbered "0" to "8"; unlike the other
     * request methods it neither checks the pending count nor increments it, nor shows the dialog,
     * although its handlers still decrement the count when it is above zero.
     */
    public void login(final String devId, final String email, final boolean remember, final String password, final String firstname,
                      final String lastname, final String countryCode, final String countryName, final String zipcode,
                      final String phone1, final boolean syncOnly)
    {
        StringRequest strReq = new StringRequest(Method.POST, ServerUrls.baseUrl(),
                new Response.Listener<String>()
                {

                    @Override
                    public void onResponse(String response)
                    {
                        onLoginResponse(email, remember, syncOnly, devId, response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                onLoginError(devId, email, remember, error);
            }
        }) {


            /**
             * Passing the encrypted login parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tag", Integer.toString(RequestTag.LOGIN.getCode()));
                try
                {
                    params.put("0", CipherUtil.encrypt(devId));
                    params.put( "1", CipherUtil.encrypt(email));
                    params.put( "2", CipherUtil.encrypt(password));
                    params.put("3", CipherUtil.encrypt(firstname));
                    params.put( "4",CipherUtil.encrypt( lastname));
                    params.put( "5", CipherUtil.encrypt(countryCode));
                    params.put( "6", CipherUtil.encrypt(countryName));
                    params.put( "7", CipherUtil.encrypt(zipcode));
                    params.put( "8", CipherUtil.encrypt(phone1));
                } catch (Exception e) {
                    Logger.warn("Login encrypt error");
                }
                return params;
            }

        };
        // Adding request to request queue
        Logger.info("Putting login request on queue");
        RequestManager.getInstance(context).addToRequestQueue(strReq);

    }

    /**
     * Queues a PACKAGELICENSE request with action UPLOAD; it has the same field layout as
     * downloadPackageLicense and differs only in the action code and the handlers.
     */
    public void uploadPackageLicense(final String devId, final String user_email, final String clearedPassword,
                                     final String firstname, final String deviceMac)
    {
        StringRequest strReq = new StringRequest(Method.POST,
                ServerUrls.baseUrl(), new Listener<String>()
        {

            @Override
            public void onResponse(String response)
            {
                onLicenseUploadResponse(devId, response);
            }
        }, new ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                onLicenseUploadError(devId, error);
            }
        })
        {

            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tag", Integer.toString(RequestTag.PACKAGELICENSE.getCode()));
                try
                {
                    params.put("0", CipherUtil.encrypt(Integer.toString(LicenseAction.UPLOAD.getCode())));
                    params.put( "1", CipherUtil.encrypt(devId));
                    params.put( "2", CipherUtil.encrypt(user_email));
                    params.put( "3", CipherUtil.encrypt(clearedPassword));
                    params.put( "4", CipherUtil.encrypt(firstname));
                    params.put( "5", CipherUtil.encrypt(deviceMac));
                }
                catch (Exception e)
                {
                    Logger.warn("Packagelicense upload encrypt error");
                }
                return params;
            }
        };
        // Cancel the pending requests if more than 2 are pending
        if (pendingRequestCount() > 2)
        {
            cancelRequests();
        }
        // Adding request to request queue
        Logger.info("Putting Packagelicense upload request on queue");
        RequestManager.getInstance(context).addToRequestQueue(strReq);
        pendingRequests++;
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    /**
     * Wire codes for the "tag" form field; only LOGIN and PACKAGELICENSE are used in this class.
     */
    private enum RequestTag
    {
        SIGCHECK (0),
        LOGIN (1),
        REGISTER (2),
        EOSDATA (3),
        VOUCHER (4),
        CHANGEPASS (5),
        FORGOTPASS (6),
        PACKAGELICENSE (7),
        EOSIDFROMEMAIL(8);

        private final int code;
        RequestTag(int code)
        {
            this.code = code;
        }
        public int getCode()
        {
            return code;
        }
    }

    /**
     * Wire codes sent in field "0" of PACKAGELICENSE requests to choose the sub-operation.
     */
    private enum LicenseAction
    {
        GETALL (0),
        DOWNLOAD (1),
        UPLOAD (2);

        private final int code;
        LicenseAction(int code)
        {
            this.code = code;
        }
        public int getCode()
        {
            return code;
        }
    }

}

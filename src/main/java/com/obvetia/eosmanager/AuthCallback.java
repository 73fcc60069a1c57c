/*
 * Turns the results of login and license requests made through a DeviceManager into UI feedback
 * and into the session's user state. onEvent handles the offline case: for status 0 or 1 it checks
 * the typed email and password against the local user database, lowers an expired
 * OBSERVER-to-EXPERT level to REGISTERED, counts offline logins, and then fills the user store,
 * asks for internet or refuses, depending on that count and on whether the level is BEVER.
 * onDeviceChanged handles the online case: it saves the server's user record with the offline
 * count reset to 0, applies level and expiry, fills the user and account stores, and starts
 * DownloadIntentService for the files the effective level may receive. The remaining callbacks
 * pass their arguments straight to the main activity. All UI goes through MainApplication's static
 * main activity, so one must be attached before any callback fires.
 */
package com.obvetia.eosmanager;

import app.access.LicenseEntry;
import app.database.UserDatabase;
import app.device.UserLevel;
import app.device6.DeviceManager;
import app.util.DeviceUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.obvetia.eosmanager.db.extdatabase.eosconnected.DownloadIntentService;

import java.util.ArrayList;
import java.util.Date;

class AuthCallback implements DeviceManager.DeviceCallback {
    /**
     * Offline login path. Each successful branch ends in updateAccountUi and dismissLoginLoading
     * and then returns. The internet-required refusal and the internet dialog also return early,
     * and the dialog's buttons finish the login later. So only an error status, a wrong password
     * or an unknown email reach showLoginScreen at the end. rememberMe is not read here.
     */
    @Override
    public void onEvent(int status, String message, String userEmail, String password, boolean rememberMe) {
        MainApplication.mainActivity.dismissProgressDialog();
        // Any status other than 0 and 1 shows the message supplied with it and clears the account
        // store's remembered flag, then falls through to the login screen.
        if ((status != 1) && (status != 0)) {
            Toast.makeText(MainApplication.getMainActivity(), message, Toast.LENGTH_LONG).show();
            MainApplication.getAccountStore().setRemembered(false);
        } else {
            // Try to log in with the user stored in the local database
            if (UserDatabase.getInstance().userExists(userEmail)) {
                // The password is checked only for an existing email, so an unknown user and a
                // wrong password get different toasts.
                if (UserDatabase.getInstance().checkPassword(userEmail, password)) {
                    // userExists has just returned true, so moveToFirst is expected to land on the
                    // user's row. Every column is read before the cursor is closed, because a
                    // closed cursor can no longer be read.
                    Cursor c = UserDatabase.getInstance().getUserCursor(userEmail);
                    c.moveToFirst();
                    int userType = c.getInt(c.getColumnIndexOrThrow("col_usertype"));

                    Date validuntil = DeviceUtils.parseDate(
                            c.getString(c.getColumnIndexOrThrow("col_validuntil")));

                    // Only OBSERVER, BASIC, ADVANCED and EXPERT carry an expiry check. The switch
                    // has no default, so every other level skips it unchanged.
                    switch (UserLevel.values()[userType]) {
                        case OBSERVER:
                        case BASIC:
                        case ADVANCED:
                        case EXPERT:
                            Date now = new Date();
                            // An expired level is lowered only in the local userType. That lowered
                            // value is what insertUser writes back and what the user store
                            // receives below.
                            if (validuntil.before(now)) {
                                // Deactivate account (set to REGISTERED)
                                userType = UserLevel.REGISTERED.ordinal();
                            } else {
                                // Whole days left, truncated: the millisecond difference is
                                // divided by 1000, 60, 60 and 24, then cast to long. For example,
                                // 10.6 days gives 10 and a reminder toast, 7.9 days gives 7 and
                                // the alert dialog, and 31 days or more shows nothing.
                                double secondsLeft = validuntil.getTime() - now.getTime();
                                secondsLeft = secondsLeft / 1000.0;
                                secondsLeft = secondsLeft / 60;
                                secondsLeft = secondsLeft / 60;
                                secondsLeft = secondsLeft / 24;
                                long days = (long) secondsLeft;
                                // call warnings or alerts
                                if (days <= 30) {
                                    if (days <= 7) {
                                        // alert message
                                        new AlertDialog.Builder(MainApplication.getMainActivity())
                                                .setTitle("Account expires soon")
                                                .setMessage("To maintain your current security level, please enter a voucher code. Contact your sales representative for more information.")
                                                .setPositiveButton(android.R.string.ok, (dialog, which) -> onExpiresSoonOk(dialog, which))
                                                .show();
                                    } else {
                                        // reminder toaster only
                                        String text = "NOTE: Your current security level is expiring in " + days + " days";
                                        Toast.makeText(MainApplication.getMainActivity(), text, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } break;
                    }

                    String email = c.getString(c.getColumnIndexOrThrow("col_email"));
                    String storedPassword = c.getString(c.getColumnIndexOrThrow("col_password"));
                    String name = c.getString(c.getColumnIndexOrThrow("col_name"));
                    String company = c.getString(c.getColumnIndexOrThrow("col_company"));
                    long eosId = c.getLong(c.getColumnIndexOrThrow("col_eosid"));
                    // The stored auth key is turned into four bytes once. Those bytes become the
                    // user store's authKey and are turned back into a long for insertUser.
                    byte[] rawBytes = DeviceUtils.longToFourBytes(c.getLong(c.getColumnIndexOrThrow("col_authkey")));
                    int[] values = new int[4];
                    values[0] = c.getInt(c.getColumnIndexOrThrow("col_statickey0"));
                    values[1] = c.getInt(c.getColumnIndexOrThrow("col_statickey1"));
                    values[2] = c.getInt(c.getColumnIndexOrThrow("col_statickey2"));
                    values[3] = c.getInt(c.getColumnIndexOrThrow("col_statickey3"));
                    int manufactId = c.getInt(c.getColumnIndexOrThrow("col_statickey4"));
                    int trialhours = c.getInt(c.getColumnIndexOrThrow("col_trialhours"));
                    int group = c.getInt(c.getColumnIndexOrThrow("col_dfuallowed"));
                    String serialNumber = c.getString(c.getColumnIndexOrThrow("col_assignedcomp"));
                    // Offline login counter: the stored count plus one for this attempt. A stored
                    // 49 becomes 50 here, which already triggers the no-internet handling below.
                    // onDeviceChanged writes 0 after an online login, so the next offline login
                    // counts 1.
                    int nRunChecked = c.getInt(c.getColumnIndexOrThrow("col_nrunchecked")) + 1;

                    c.close();

                    // The row is rewritten with the incremented counter and the possibly lowered
                    // userType, so both carry into the next offline attempt.
                    UserDatabase.getInstance().insertUser(
                            email,
                            name,
                            company,
                            storedPassword,
                            eosId,
                            userType,
                            DeviceUtils.fourBytesToLong(rawBytes),
                            validuntil,
                            nRunChecked, values, manufactId, trialhours, group, serialNumber
                    );

                    // Counter thresholds: from 100, every level except BEVER is refused. From 50,
                    // BEVER logs in with a toast and other levels get the internet dialog. From 20
                    // to 49, a reminder toast comes before the login. Below 20 only the success
                    // toast shows. A BEVER user at 100 or more falls into the 50 branch and still
                    // logs in.
                    if (nRunChecked >= 100 && userType != UserLevel.BEVER.ordinal()) {
                        Toast.makeText(MainApplication.getMainActivity(),
                                "Internet is needed to login. Please connect to internet and retry.",
                                Toast.LENGTH_LONG).show();
                        // On this refusal the loading indicator is dismissed but the login screen
                        // is not shown.
                        MainApplication.mainActivity.dismissLoginLoading();
                        return;
                    } else if ((nRunChecked >= 50)) {
                        if ((userType == UserLevel.BEVER.ordinal())) {
                            Toast.makeText(MainApplication.getMainActivity(),
                                    "You are lucky to be a MAKER. No internet needed.",
                                            Toast.LENGTH_LONG).show();
                            if (userType < UserLevel.values().length) {
                                // company receives the col_assignedcomp value and the manufacturer
                                // id comes from col_statickey4, exactly as read above.
                                MainApplication.getUserStore().level = UserLevel.values()[userType];
                                MainApplication.getUserStore().authKey = rawBytes;
                                MainApplication.getUserStore().setUserId(eosId);
                                MainApplication.getUserStore().email = email;
                                MainApplication.getUserStore().key = values;
                                MainApplication.getUserStore().setManufacturerId(manufactId);
                                MainApplication.getUserStore().validUntil = validuntil;
                                MainApplication.getUserStore().trialHours = trialhours;
                                MainApplication.getUserStore().dfuRights = group;
                                MainApplication.getUserStore().company = serialNumber;
                                Toast.makeText(MainApplication.getMainActivity(), 
                                        "Login stored user succeeded", Toast.LENGTH_SHORT).show();
                            } else {
                                return;
                            }
                        } else {
                            // Copied into an effectively final local because userType is
                            // reassigned above, and the Cancel lambda may only capture effectively
                            // final variables.
                            final int storedUserType = userType;
                            // Show dialog to check the internet connection
                            new AlertDialog.Builder(
                                    MainApplication.getMainActivity()).setTitle("No internet connection detected.")
                                    .setMessage("Please connect to internet to ensure optimal functionality of this app.")
                                    .setPositiveButton("Enable WiFi", (dialog, which) -> enableWifiAndRetry(dialog, which))
                                    .setNegativeButton("Cancel", (dialog, which) -> storeLoginUser(storedUserType,
                                            rawBytes, eosId, email, values, manufactId, validuntil, trialhours, group,
                                            serialNumber, nRunChecked, dialog, which))
                                    .setIcon(android.R.drawable.ic_dialog_alert).show();
                            return;
                        }
                    } else {
                        // Counts from 20 to 49 still log in but show this reminder first.
                        if (nRunChecked >= 20) {
                            Toast.makeText(MainApplication.getMainActivity(),
                                    "Please connect to internet to check for updates.",
                                    Toast.LENGTH_LONG).show();
                        }
                        
                        // Same assignments as the BEVER branch, so every offline login leaves the
                        // user store filled the same way.
                        if (userType < UserLevel.values().length) {
                            MainApplication.getUserStore().level = UserLevel.values()[userType];
                            MainApplication.getUserStore().authKey = rawBytes;
                            MainApplication.getUserStore().setUserId(eosId);
                            MainApplication.getUserStore().email = email;
                            MainApplication.getUserStore().key = values;
                            MainApplication.getUserStore().setManufacturerId(manufactId);
                            MainApplication.getUserStore().trialHours = trialhours;
                            MainApplication.getUserStore().dfuRights = group;
                            MainApplication.getUserStore().company = serialNumber;
                            MainApplication.getUserStore().validUntil = validuntil;
                            Toast.makeText(MainApplication.getMainActivity(),
                                    "Login stored user succeeded", Toast.LENGTH_LONG).show();
                        }
                    }
                    MainApplication.mainActivity.updateAccountUi();
                    MainApplication.mainActivity.dismissLoginLoading();
                    return;
                } else {
                    // Wrong password for a known email, so the method falls through to the login
                    // screen.
                    Toast.makeText(MainApplication.getMainActivity(),
                            "Incorrect credentials. Connect device to the internet and try again",
                                    Toast.LENGTH_SHORT).show();
                }
            } else {
                // Email not in the local database, so no offline login is possible.
                Toast.makeText(MainApplication.getMainActivity(),
                        "First time login. Connect device to the internet and try again",
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Reached only after an error status, a wrong password or an unknown email.
        MainApplication.mainActivity.showLoginScreen();
    }

    /**
     * The empty handlers give the dialogs' OK buttons a target; an AlertDialog button dismisses
     * its dialog after the click.
     */
    private static void onExpiredOk(DialogInterface dialog, int which) {
        // Do nothing but close the dialog
    }

    private static void onVoucherOk(DialogInterface dialog, int which) {
        // Do nothing but close the dialog
    }

    private static void onExpiresSoonOk(DialogInterface dialog, int which) {
        // Do nothing but close the dialog
    }

    /**
     * The login is not retried here, so the user must submit it again. The offline counter onEvent
     * already wrote stays incremented.
     */
    private static void enableWifiAndRetry(DialogInterface dialog, int which) {
        WifiManager wifi = (WifiManager) MainApplication.getMainActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        Toast.makeText(MainApplication.getMainActivity(), "Please login again after establishing internet connection", Toast.LENGTH_LONG).show();
        MainApplication.mainActivity.showLoginScreen();
    }

    /**
     * Completes the offline login chosen by Cancel, storing the same fields as the other offline
     * branches.
     */
    public static void storeLoginUser(int userType, byte[] rawBytes, long eosId, String email,
                                      int[] values, int manufactId,
                                      Date expires, int trialHours, int dfuRights,
                                      String serialNumber, int checkNumber,
                                      DialogInterface dialog, int which) {
        // Login as the user it is
        if (userType < UserLevel.values().length) {
            // Only reached from the internet dialog's Cancel, so checkNumber is at least 50 here
            // and, for levels other than BEVER, below 100.
            MainApplication.getUserStore().level = UserLevel.values()[userType];
            MainApplication.getUserStore().authKey = rawBytes;
            MainApplication.getUserStore().setUserId(eosId);
            MainApplication.getUserStore().email = email;
            MainApplication.getUserStore().key = values;
            MainApplication.getUserStore().setManufacturerId(manufactId);
            MainApplication.getUserStore().validUntil = expires;
            MainApplication.getUserStore().trialHours = trialHours;
            MainApplication.getUserStore().dfuRights = dfuRights;
            MainApplication.getUserStore().company = serialNumber;
            Toast.makeText(MainApplication.getMainActivity(), "Login stored user succeeded", Toast.LENGTH_SHORT).show();
            // From 80 on, the logins left before the refusal at 100 are shown; a count of 85 reads
            // "15 logins without internet remaining".
            if (checkNumber >= 80) {
                Toast.makeText(MainApplication.getMainActivity(), "WARNING: " +
                                (100 - checkNumber) + " logins without internet remaining.",
                        Toast.LENGTH_LONG).show();
            }
        }

        // The UI is updated and the loading indicator dismissed even when the level guard above is
        // false.
        MainApplication.mainActivity.updateAccountUi();
        MainApplication.mainActivity.dismissLoginLoading();
    }

    /**
     * This and the four callbacks after it only forward their arguments to a display method of the
     * main activity, so they need an attached activity.
     */
    @Override
    public void onError(int code, String rawSrcTrg, String data) {
        MainApplication.getMainActivity().showLicenseWarning(rawSrcTrg, data);
    }

    @Override
    public void onDevicesReceived(String srcTrg, ArrayList<LicenseEntry> entries) {
        MainApplication.getMainActivity().showLicenseDevices(srcTrg, entries);
    }

    @Override
    public void onWarning(int code, String rawSrcTrg, String data) {
        MainApplication.getMainActivity().showLicenseError(rawSrcTrg, data);
    }

    @Override
    public void onInfo(int code, String rawSrcTrg, String data) {
        MainApplication.getMainActivity().showLicenseMessage(rawSrcTrg, data);
    }

    @Override
    public void onUpdateParameter(String type, String subtype, int parameter, int count) {
        MainApplication.getMainActivity().showLicenseStatus(type, subtype, parameter, count);
    }

    @Override
    public void onRequestParameter(String type, String subtype, int parameter, int count) {
        MainApplication.getMainActivity().showLicenseProgress(type, subtype, parameter, count);
    }

    /**
     * Online login result from the server. The user row is saved with 0 in the offline counter
     * position, which restarts the count onEvent checks. It keeps level's own ordinal even when
     * the account turns out to be expired below.
     */
    @Override
    public void onDeviceChanged(final String userEmail, final String password, final boolean rememberMe, final String passwordEnc, final String apiEos, final String serialNumber, final String category,
                                final long validUntil, final Date createdAt,
                                final Date currentDate, final UserLevel level, final long userId, final ArrayList<String> files, final ArrayList<String> date,
                                final ArrayList<Integer> userType, final ArrayList<String> releaseDate, final ArrayList<String> type, final int[] values, final int group,
                                final int trialhours, final int dfuAllowed, final String serialNumberList) {
        MainApplication.mainActivity.dismissProgressDialog();
        MainApplication.mainActivity.dismissLoginLoading();

        //Add or Update User in Database
        UserDatabase.getInstance().insertUser(userEmail, serialNumber, category, password, userId, level.ordinal(), validUntil,
                createdAt, 0, values, group, trialhours, dfuAllowed, serialNumberList);

        switch (level) {
            case OBSERVER:
            case BASIC:
            case ADVANCED:
            case EXPERT:
                // Here createdAt is the date compared with currentDate as the expiry. Every case
                // except default stores it as the user store's validUntil. An expired account is
                // lowered to REGISTERED in the user store only, and the login itself goes on.
                if (createdAt.before(currentDate)) {
                    // Deactivate account but do not cancel the local login
                    MainApplication.getUserStore().level = UserLevel.REGISTERED;
                    MainApplication.getUserStore().validUntil = createdAt;
                    new AlertDialog.Builder(
                            MainApplication.getMainActivity()).setTitle("Account is expired")
                            .setMessage("Re-activate your account or continue with demo functionality. Contact your sales representative for more information.")
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> onExpiredOk(dialog, which))
                            .show();
                } else {

                    MainApplication.getUserStore().level = level;
                    MainApplication.getUserStore().validUntil = createdAt;
                    // Days left, truncated as in onEvent, but measured against the server's
                    // currentDate rather than the device clock. The alert title adds one, so 2.4
                    // days gives days 2 and "less than 3 day(s)".
                    double secondsLeft = createdAt.getTime() - currentDate.getTime();
                    secondsLeft = secondsLeft / 1000.0;
                    secondsLeft = secondsLeft / 60;
                    secondsLeft = secondsLeft / 60;
                    secondsLeft = secondsLeft / 24;
                    long days = (long) secondsLeft;
                    if (days <= 30) {
                        if (days <= 7) {
                            // alert message
                            new AlertDialog.Builder(
                                    MainApplication.getMainActivity()).setTitle("Account expires in less than " + (days + 1) + " day(s)")
                                    .setMessage("To maintain your current security level, please enter a voucher code. Contact your sales representative for more information.")
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onVoucherOk(dialog, which))
                                    .show();
                        } else {
                            // reminder toaster only
                            String text = "NOTE: Your current security level is expiring in " + days + " days";
                            Toast.makeText(MainApplication.getMainActivity(), text, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;

            // These levels take the level and expiry as given and show no warning. The default
            // case leaves the user store's previous level in place.
            case NOT_REGISTERED:
            case REGISTERED:
                MainApplication.getUserStore().level = level;
                MainApplication.getUserStore().validUntil = createdAt;
                break;
            case BEVER:
                MainApplication.getUserStore().level = level;
                MainApplication.getUserStore().validUntil = createdAt;
                break;
            default:
                // Do nothing
                break;
        }
        // The long validUntil argument becomes the four-byte authKey. group is passed to
        // setManufacturerId, and dfuAllowed becomes dfuRights.
        MainApplication.getUserStore().authKey = DeviceUtils.longToFourBytes(validUntil);
        MainApplication.getUserStore().setUserId(userId);
        MainApplication.getUserStore().email = userEmail;
        MainApplication.getUserStore().key = values;
        MainApplication.getUserStore().setManufacturerId(group);
        MainApplication.getUserStore().deviceId = passwordEnc;
        MainApplication.getUserStore().customerId = apiEos;
        MainApplication.getUserStore().trialHours = trialhours;
        MainApplication.getUserStore().dfuRights = dfuAllowed;
        MainApplication.getUserStore().company = serialNumberList;
        // The remembered flag and email are saved only on this online path; the error branch of
        // onEvent clears the flag.
        MainApplication.getAccountStore().setRemembered(rememberMe);
        MainApplication.getAccountStore().setEmail(userEmail);

        MainApplication.mainActivity.updateAccountUi();

        // Sending a message to the IntentService
        Intent intent = new Intent(MainApplication.getMainActivity(), DownloadIntentService.class);
        ArrayList<String> fileList = new ArrayList<>();
        ArrayList<String> fileMd5 = new ArrayList<>();
        ArrayList<String> fileTypes = new ArrayList<>();
        ArrayList<String> originalFileNames = new ArrayList<>();
        // files, date, userType, releaseDate and type are parallel lists read at the same index,
        // so each must be at least as long as files. An entry is kept when its required level
        // ordinal is no higher than the user store's level just applied, which is REGISTERED for
        // an expired account. If nothing passes, the service still starts with empty lists.
        for (int i = 0; i < files.size(); i++) {
            // Only add files which are at or below the current user level
            if (userType.get(i) <= MainApplication.getUserStore().level.ordinal()) {
                fileList.add(files.get(i));
                fileMd5.add(date.get(i));
                fileTypes.add(releaseDate.get(i));
                originalFileNames.add(type.get(i));
            }
        }
        // date goes out as fileMd5s, releaseDate as fileTypes and type as originalFileNames,
        // matching the extra names DownloadIntentService reads.
        intent.putStringArrayListExtra("hashedFileNames", fileList);
        intent.putStringArrayListExtra("fileMd5s", fileMd5);
        intent.putStringArrayListExtra("fileTypes", fileTypes);
        intent.putStringArrayListExtra("originalFileNames", originalFileNames);
        MainApplication.getMainActivity().startService(intent);
    }
}

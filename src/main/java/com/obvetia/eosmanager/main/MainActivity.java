/*
 * Runs the main screen and ties together BLE scanning and advertising, location, login and the
 * license dialog. onCreate stores the adapter state, a device id and a Bluetooth capability code
 * in MainApplication's settings store, asks for missing permissions, starts scanning and
 * advertising, attaches the main fragment and then logs a remembered account in or shows the login
 * form. Scanning runs through BleScanner below API 26 and through ScanFragment otherwise, and the
 * scanStarted and advertising flags let start and stop be called repeatedly. updateAccountUi sets
 * the account fields that gate the menu actions and logout resets them, while onDestroy switches
 * the adapter on or off and deletes cache folders.
 */
package com.obvetia.eosmanager.main;

import app.access.LicenseEntry;
import advertise.AdvertiseFragment;
import advertise.AdvertiserCallbacks;
import advertise.PacketSender;
import app.device.param.ConfigParameter;
import app.device.param.DeviceStat;
import app.device.param.InfoParameter;
import app.device6.RequestManager;
import app.ble.scan.BleScanner;
import app.ui.listener.MainActivityCallback;
import app.ui.listener.NetworkInfo;
import app.util.DeviceUtils;
import app.database.LicenseDatabase;
import app.database.UserDatabase;
import app.device.AuthResult;
import app.device.DeviceView;
import app.device.UserLevel;
import app.dialogs.AboutDialogFragment;
import app.dialogs.AccountInfoDialogFragment;
import dialogs.HelpDialogFragment;
import app.eos.fields.ObreRenKey;
import app.eos.fields.EosInfo;
import app.eos.fields.EosStat;
import license.LicenseManagerDialog;
import log.Logger;
import app.device.params3.DeviceConfig;
import app.device.params3.DeviceInfo;
import app.device.params3.StatKey;
import device.type.DeviceModel;
import app.scan.ScanFragment;
import app.scan.ScanListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Set by requestPermissions before it asks, so a second call returns at once; it is cleared
     * only in onRequestPermissionsResult when the result for request code 0 arrives.
     */
    private boolean requestingPermissions = false;
    /**
     * Default adapter, read once in onCreate and then used by the capability check, the pre-API-26
     * scan start, onActivityResult and onDestroy, which switches the adapter back on or off.
     */
    private BluetoothAdapter bluetoothAdapter;
    private ProgressDialog progressDialog;
    /**
     * Created only by startLocationUpdates when both location permissions are granted;
     * stopLocationUpdates checks it for null because updates may never have been requested.
     */
    private LocationManager locationManager;

    /**
     * Registered for both GPS and network updates with no minimum time or distance; the first
     * non-null fix is stored and the listener then removes itself, so it works as a one-shot
     * request for a current location.
     */
    final LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                location.getProvider().equals(LocationManager.GPS_PROVIDER);
                location.getProvider().equals(LocationManager.NETWORK_PROVIDER);
                // startLogin reads this stored location for the latitude and longitude it sends
                // with the login.
                MainApplication.getSettingsStore().location = location;
                // Unregisters from both providers after the first fix, so later fixes do not keep
                // replacing the stored one.
                stopLocationUpdates();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };


    /**
     * Created by showLoginScreen and null until the form is first needed, which is why the
     * login-loading helpers check it.
     */
    private LoginFragment loginFragment;
    /**
     * Account state copied from the user store by updateAccountUi and reset by logout; loggedIn
     * gates the scan, refresh, cloud and demo menu actions, and accountLevel is compared with
     * BASIC before the license dialog opens.
     */
    public boolean loggedIn = false;
    public String accountEmail = "";
    public String userCompany = "";
    public UserLevel accountLevel = UserLevel.NOT_REGISTERED;

    /**
     * Set when the cloud menu action opens the license dialog; the showLicense methods forward to
     * it only while it is non-null and drop their message otherwise.
     */
    private LicenseManagerDialog licenseDialogFragment;
    /**
     * Assigned in onCreate; updateAccountUi returns early while it is still null.
     */
    private TextView bottomText;

    /**
     * Tears down shared state first: marks the internal database inactive and closes it,
     * unauthorizes all packets through PacketSender and empties the device list. Finishing the
     * task is then posted 500 ms later through the handler instead of being done here.
     */
    private void closeApp() {
        MainApplication.getIntDatabase().setActive(false);
        MainApplication.getIntDatabase().close();
        PacketSender.unauthorizeAll();
        MainApplication.clearDevices();

        handler.postDelayed(finishTask, 500);
    }

    /**
     * Created with the looper of the thread that builds the activity, the main thread, so
     * finishTask runs there.
     */
    private final Handler handler = new Handler();

    /**
     * Closes this activity and also removes its task from the recent-apps list.
     */
    private final Runnable finishTask = this::finishAndRemoveTask;

    /**
     * Deletes depth first: every child of a directory is deleted before the directory itself, and
     * the first child that fails makes it return false at once, leaving the remaining entries and
     * the directory in place. For a directory holding one file, the file goes first, then the
     * directory, and the result of that last delete is returned; a plain file is deleted directly.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (String child : children) {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }

    /**
     * Does nothing unless both fine and coarse location are granted; asking for them is left to
     * requestPermissions. With them, it stores a last-known fix if it is recent enough and
     * otherwise subscribes locationListener to each provider that exists.
     */
    private void startLocationUpdates (){

        ArrayList<String> missingPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
           missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (missingPermissions.isEmpty()){

            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

            // Use gps location if available.
            Location lastKnownLocation = null;
            if (locationManager.getAllProviders ().contains(LocationManager.GPS_PROVIDER)) {
                lastKnownLocation = locationManager.getLastKnownLocation (LocationManager.GPS_PROVIDER);
            }

            // A network location, if that provider exists, replaces it
            if (locationManager.getAllProviders ().contains(LocationManager.NETWORK_PROVIDER)) {
                lastKnownLocation = locationManager.getLastKnownLocation (LocationManager.NETWORK_PROVIDER);
            }

            // Check whether we should request new location updates.
            if (lastKnownLocation == null || lastKnownLocation.getTime() <= Calendar.getInstance().getTimeInMillis() - 120000) {

                if (locationManager.getAllProviders ().contains(LocationManager.GPS_PROVIDER)) {
                    // A minimum time and distance of 0 deliver fixes as soon as the provider has
                    // them; the listener unsubscribes after the first.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                }

                if (locationManager.getAllProviders ().contains(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
                }
            }

            else {
                // A fresh fix is stored straight away and no updates are requested.
                MainApplication.getSettingsStore().location = lastKnownLocation;
                Logger.debug("Got the currently known location with lat: " + lastKnownLocation.getLatitude() + ", long: " +  lastKnownLocation.getLongitude());
            }

        }
    }


    /**
     * Handed to the AdvertiseFragment at field initialization; it overrides nothing, so only the
     * interface's own method bodies apply.
     */
    private final AdvertiserCallbacks advertiserCallbacks = new AdvertiserCallbacks() {
    };

    /**
     * Logs the version code together with a Base64 hash of the app's signing certificate and
     * returns true in every case, so startLogin always goes on past this check.
     */
    private boolean checkVersion() {

        // startLogin sends the same literal 54 as the version code string of its login request.
        int versionCodeNumber = 54;

        Logger.debug("My version code: " + versionCodeNumber + " and signature: " + getAppSignature(this));

        return true;

    }


    /**
     * Maps the adapter to a code that is kept in the settings store and sent with the login: 2
     * when there is no adapter or it is off, 0 when the LE scanner or LE advertiser is
     * unavailable, 1 when multiple advertisement, offloaded filtering and offloaded scan batching
     * are all supported, and 3 otherwise. For example, an enabled adapter with both LE objects but
     * no offloaded batching gives 3. The enabled check comes first because these getters return
     * null while the adapter is off.
     */
    private int getBluetoothCapability(BluetoothAdapter bluetoothAdapter) {

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            // bluetooth is not available or not enabled
            return 2;
        }
        else {
            BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            BluetoothLeAdvertiser bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();

            if (bluetoothLeScanner == null || bluetoothLeAdvertiser == null) {
                return 0;
            } else {
                if (bluetoothAdapter.isMultipleAdvertisementSupported() && bluetoothAdapter.isOffloadedFilteringSupported() &&
                        bluetoothAdapter.isOffloadedScanBatchingSupported()) {
                    return 1;
                }
                else {
                    return 3;
                }
            }
        }
    }


    /**
     * ScanListener handed to ScanFragment; it holds the activity explicitly, logs scan and
     * Bluetooth events, and when the user declines Bluetooth it stops scanning and asks the user
     * to reconsider or close the app.
     */
    private final static class BluetoothScanCallbacksImpl implements ScanListener {

        final MainActivity activity;

        BluetoothScanCallbacksImpl(final MainActivity activity) { this.activity = activity; }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.debug ("onScanFragmentFailure");
        }

        /**
         * The positive button retries startScanning and the negative button finishes the task; any
         * other button value falls through the switch and does nothing.
         */
        private void handleBluetoothDialog(DialogInterface dialog, int whichButton) {

            switch (whichButton) {
                case DialogInterface.BUTTON_POSITIVE:
                    this.activity.startScanning();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    this.activity.finishAndRemoveTask();
                    break;
            }
        }
        @Override
        public void onBluetoothEnabled() {
            Logger.debug ("onUserStartedBluetooth");
        }

        @Override
        public void onBluetoothDenied() {

            Logger.debug ("onUserDeclineBluetooth");

            // Clearing scanStarted here is what lets the reconsider button's startScanning run
            // again instead of returning early as already started.
            this.activity.stopScanning();

                DialogInterface.OnClickListener dialogClickListener = (dialog, whichButton) ->
                        handleBluetoothDialog (dialog, whichButton);

                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                // Dismissing this dialog without a button, for example with back, leaves scanning
                // stopped.
                builder.setMessage(activity.getString(R.string.ble_reg))
                        .setPositiveButton(activity.getString(R.string.reconsider), dialogClickListener)
                        .setNegativeButton(activity.getString(R.string.close_app), dialogClickListener)
                        .show();
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; it only logs adapter state changes,
     * except that on STATE_ON it recomputes the capability code, because the LE scanner and
     * advertiser that the check needs exist only while the adapter is on.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // ERROR is returned when the extra is missing and matches no case, so such an
                // intent is ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Logger.debug ("Bluetooth off");
                        break;

                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Logger.debug ("Turning Bluetooth off...");
                        break;

                    case BluetoothAdapter.STATE_ON:
                        Logger.debug ("Bluetooth on");
                        // The code is recomputed only while the adapter itself reports enabled, so
                        // a broadcast that arrives after it has switched off again does not record
                        // code 2 here.
                        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()){
                            MainApplication.getSettingsStore().bluetoothCapability = getBluetoothCapability (bluetoothAdapter);
                        }
                        break;

                    case BluetoothAdapter.STATE_TURNING_ON:
                        Logger.debug ("Turning Bluetooth on...");
                        break;
                }
            }
        }
    };



    /**
     * Empty NetworkInfo callbacks handed to MainFragment; it overrides nothing.
     */
    private final NetworkInfo fragmentCallbacks = new NetworkInfo() {
    };

    /**
     * Java runs field initializers in textual order, so fragmentCallbacks must stay declared above
     * this line or null would be passed; the same holds for bluetoothScanCallbacks before
     * scanFragment and advertiserCallbacks before advertiserFragment. The fragment exists before
     * onCreate, which stops its scanning before attaching it.
     */
    private final MainFragment mainFragment = MainFragment.getInstance (fragmentCallbacks);

    // Scan stuff



    private boolean scanStarted = false;


    /**
     * Passes this while the activity is still being constructed; the listener only stores the
     * reference.
     */
    private final ScanListener bluetoothScanCallbacks = new BluetoothScanCallbacksImpl(this);

    private final ScanFragment scanFragment = ScanFragment.getInstance(this.bluetoothScanCallbacks);

    /**
     * Used only below API 26; from API 26 the scan fragment does the scanning instead.
     */
    private final BleScanner bluetoothScanner = new BleScanner();

    /**
     * Tracks whether startAdvertising has run without a later stopAdvertising; both methods return
     * early when the flag already matches.
     */
    private boolean advertising = false;


    private final AdvertiseFragment advertiserFragment = AdvertiseFragment.getInstance(this.advertiserCallbacks);

    /**
     * Each dialog instance is built once with the activity and shown again by its show method,
     * which also sets the matching shown flag.
     */
    final AccountInfoDialogFragment infoDialog = new AccountInfoDialogFragment();
    boolean infoDialogShown = false;

    final AboutDialogFragment aboutDialog = new AboutDialogFragment();
    boolean aboutDialogShown = false;

    final HelpDialogFragment helpDialog = new HelpDialogFragment();
    boolean helpDialogShown = false;


    /**
     * Click handler for the bottom text while nobody is logged in; it reruns startLogin, which
     * logs in a remembered account or shows the form.
     */
    private void onBottomTextClicked(View v) {
        this.startLogin();
    }

    /**
     * Handlers for the permission-denied dialog: retry asks again for whatever is still missing,
     * and the other button closes the task.
     */
    private void onRetryPermissions(final DialogInterface dialog, final int which) {
        this.requestPermissions();
    }

    private void onPermissionsDenied(final DialogInterface dialog, final int which) {
        this.finishAndRemoveTask();
    }

    /**
     * Yes in the logout dialog logs out; No, handled by the next method, does nothing and lets the
     * dialog close.
     */
    private void onLogoutConfirmed(final DialogInterface dialog, final int which) {
        this.logout();
    }

    private static void onLogoutCancelled(final DialogInterface dialog, final int which) {
    }

    /**
     * Installed on the bottom text by updateAccountUi once an account is shown; the dialog is
     * built on MainApplication.getMainActivity() as its context.
     */
    private void showLogoutDialog(final View v) {
        new AlertDialog.Builder(MainApplication.getMainActivity())
                .setTitle(this.getString(R.string.logout))
                .setMessage(this.getString(R.string.logout_msg))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> this.onLogoutConfirmed(dialog, which))
                .setNegativeButton(android.R.string.no, MainActivity::onLogoutCancelled)
                .show();
    }

    // EOS Startup and connect functions
    private void addAdvertiserFragment() {

        // replace puts the single field instance into the container, removing any fragment already
        // there; commit schedules the transaction rather than running it at once.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.advertiser_fragment_container, this.advertiserFragment, "Advertise_Fragment_Tag");
        transaction.commit();
    }


    private void addMainFragment() {

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // The tag is what startLogin, updateAccountUi, logout and the menu handlers use to find
        // this fragment again.
        transaction.replace(R.id.main_fragment_container, this.mainFragment, "Main_Fragment_Tag");
        transaction.commit();
    }


    /**
     * Shows the shared help dialog under a fixed tag and records that it was shown.
     */
    public void showHelpDialog() {
        if (helpDialog != null) {

            helpDialog.show(this.getSupportFragmentManager(), "EosManagerHelpDialogFragment");
            helpDialogShown = true;
        }
    }



    /**
     * Shows the shared account-info dialog under a fixed tag and records that it was shown.
     */
    public void showInfoDialog() {
        if (infoDialog != null) {

            infoDialog.show(this.getSupportFragmentManager(), "EosManagerInfoDialogFragment");
            infoDialogShown = true;
        }
    }


    /**
     * Lists, in check order, every permission not yet granted: both location permissions on all
     * versions, the three Bluetooth runtime permissions from API 31, write storage up to API 29
     * and read storage up to API 32. On an API 33 device with only location granted it returns
     * connect, advertise and scan; on API 29 with nothing granted it returns fine and coarse
     * location plus write and read storage.
     */
    public ArrayList<String> getMissingPermissions() {

        ArrayList<String> missingPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
            }
        }

        if (Build.VERSION.SDK_INT <= 29){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        if (Build.VERSION.SDK_INT <= 32){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        return missingPermissions;
    }


    /**
     * Below API 26 it goes through stopScanning and startScanning, which restart the BleScanner
     * scan and update scanStarted; from API 26 it asks the scan fragment to stop and start its
     * service and leaves scanStarted and the fragment transaction alone. pauseForDfu and
     * refreshAfterUpdate both call this.
     */
    public void restartBluetoothScan() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            stopScanning();
            startScanning();
        }
        else {
            this.scanFragment.stopScanService();
            this.scanFragment.startScanService();
        }
    }


    /**
     * Guarded by the flag, so a second call before stopAdvertising does nothing; the refresh
     * actions call stopAdvertising first for that reason.
     */
    public void startAdvertising() {

        if (this.advertising) {
            // already started
            Logger.debug ("No need to load again");
            return;
        }

        this.advertiserFragment.startAdvertiserService();
        this.advertising = true;
    }

    /**
     * Logs in a remembered account found in the user database, or shows the login form. For the
     * remembered account it stops the main fragment's search, reads email and password from the
     * database, gathers device id, model, SDK level, version code, location and capability code,
     * and either logs in directly or first asks the server whether the account needs migrating. A
     * remembered email missing from the database is forgotten and falls through to the form.
     */
    public void startLogin() {

        if (!this.checkVersion()) {
            return;
        }

        if (MainApplication.getAccountStore().isRemembered()) {

            final String currentEmail = MainApplication.getAccountStore().getEmail();
            if (UserDatabase.getInstance().userExists(currentEmail)) {
                // normal case, we found the user
                final MainFragment activeMainFragment = (MainFragment) this.getSupportFragmentManager().findFragmentByTag("Main_Fragment_Tag");

                if (activeMainFragment != null) {
                    activeMainFragment.stopSearching();
                }

                // Load login information
                final Cursor cursor = UserDatabase.getInstance().getUserCursor(currentEmail);
                // Only the first row is read; getColumnIndexOrThrow throws if col_email or
                // col_password is missing, and the cursor is closed before the login starts.
                cursor.moveToFirst();
                final String email = cursor.getString(cursor.getColumnIndexOrThrow("col_email"));
                final String password = cursor.getString(cursor.getColumnIndexOrThrow("col_password"));
                cursor.close();

                // Set in onCreate from ANDROID_ID, or to a fixed fallback string when that is
                // null.
                final String deviceID = MainApplication.getSettingsStore().deviceId;
                final String phoneType = android.os.Build.MODEL;
                final String Android_SDK = Integer.toString(Build.VERSION.SDK_INT);
                final String Versioncode = Integer.toString(54);
                String longitude = "";
                String latitude = "";
                // Before the first fix arrives both coordinates go out as empty strings, as
                // happens when login starts right after launch and no recent fix was cached.
                if (MainApplication.getSettingsStore().location != null) {
                    longitude = Double.toString(MainApplication.getSettingsStore().location.getLongitude());
                    latitude = Double.toString (MainApplication.getSettingsStore().location.getLatitude());
                }
                // Sent as decimal text, so capability 3 becomes "3".
                final String bluetoothCapability = Integer.toString(MainApplication.getSettingsStore().bluetoothCapability);

                // The direct login runs only when a valid license exists and its key equals the
                // account email; any other account goes through the migration check, whose
                // callback carries the device fields but not the coordinates and whose logins pass
                // empty ones.
                if (MainApplication.hasValidLicense() && email.equals(MainApplication.getLicenseKey())) {
                    MainApplication.getLoginManager().login(email, password, true, deviceID, phoneType, Android_SDK, Versioncode, longitude, latitude, bluetoothCapability, true);
                } else {
                    // Try to check with the server if migration is needed before the actual login
                    MainApplication.getLoginManager().checkMigration(email, password, new MigrationCallback(this, email, password,
                            deviceID, phoneType, Android_SDK, Versioncode, bluetoothCapability));
                }
                // Returning here keeps the login form from being shown while the remembered login
                // is running.
                return;

            } else {
                // the stored account is not in the database, so forget it
                MainApplication.getAccountStore().setRemembered(false);
                // and let further code finish normally
            }
        }

        // Reached when nothing is remembered or the remembered account was just forgotten.
        this.showLoginScreen();
    }

    /**
     * Shows the login form: after a failed login the form already shown gets its spinner hidden
     * so the user can try again; otherwise a new form is put in the discovery container.
     */
    public void showLoginScreen() {
        if (this.loginFragment != null && this.loginFragment.isAdded()) {
            this.loginFragment.hideLoading();
            return;
        }
        // A new form is made only when none is attached; its listener wraps this activity.
        this.loginFragment = new LoginFragment();
        this.loginFragment.setListener(new MainActivityCallback(this));

        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Replaces whatever the discovery container holds, under the tag Login_Fragment_Tag.
        transaction.replace(R.id.discovery_container, this.loginFragment, "Login_Fragment_Tag");
        transaction.commit();
    }

    /**
     * Mirror of startAdvertising: a second call without a start in between does nothing.
     */
    public void stopAdvertising() {

        if (!this.advertising) {
            // already stopped
            Logger.debug ("No need to stop");
            return;
        }

        this.advertiserFragment.stopAdvertiserService();
        this.advertising = false;
    }


    /**
     * Removes locationListener from every provider it was registered with, but only when both
     * location permissions are still granted and startLocationUpdates created the manager.
     */
    public void stopLocationUpdates() {

        ArrayList<String> missingPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (missingPermissions.isEmpty()) {
            if (locationManager != null){
                locationManager.removeUpdates(locationListener);
            }
        }
    }


    /**
     * Below API 26 it shuts the BleScanner down; from API 26 it removes the scan fragment,
     * committing with state loss allowed so the call does not throw when it comes after the
     * activity's state was saved. In either case scanStarted becomes false so startScanning works
     * again.
     */
    public void stopScanning() {

        if (!this.scanStarted) {
            // already stopped
            Logger.debug ("No need to stop");
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.bluetoothScanner.shutdown();
        }
        else {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.remove(this.scanFragment);
            transaction.commitAllowingStateLoss();
        }

        this.scanStarted = false;
    }





    /**
     * Switches the UI into the logged-in state: sets the bottom text by user level, copies email,
     * company and level from the user store, makes the bottom text open the logout dialog,
     * rebuilds the menu and restarts the main fragment's search. It does nothing before onCreate
     * has found the bottom text.
     */
    public void updateAccountUi() {

        if (this.bottomText == null) {

            return;
        }

        // The trailing space separates the email from the suffix added for BEVER.
        String nameOfAccount = (MainApplication.getUserStore().email + " ");

        // A level without a case here leaves the bottom text unchanged, while the rest of the
        // method still runs.
        switch (MainApplication.getUserStore().level) {
            case NOT_REGISTERED:
                this.bottomText.setText(this.getString(R.string.not_reg));
                break;
            case REGISTERED:
                this.bottomText.setText(this.getString(R.string.reg_user));
                break;
            case OBSERVER:
            case BASIC:
            case ADVANCED:
                this.bottomText.setText(nameOfAccount);
                break;
            case EXPERT:
                this.bottomText.setText(nameOfAccount + "");
                break;
            case BEVER:
                this.bottomText.setText(nameOfAccount + "(Northwind)");
                break;



        }

        // loggedIn becomes true for every level, NOT_REGISTERED included.
        this.loggedIn = true;
        this.accountEmail = MainApplication.getUserStore().email;
        this.userCompany = MainApplication.getUserStore().company;
        this.accountLevel = MainApplication.getUserStore().level;

        // From now on a tap asks to log out instead of starting a login.
        bottomText.setOnClickListener (this::showLogoutDialog);
        // Rebuilding the menu makes onPrepareOptionsMenu update the cloud item and the scan icon.
        invalidateOptionsMenu();

        // also start scanning again
        MainFragment activeMainFragment = (MainFragment) this.getSupportFragmentManager().findFragmentByTag("Main_Fragment_Tag");

        if (activeMainFragment != null) {

            activeMainFragment.startSearching();
        }

    }

    /**
     * Adds one simulated ambient demo device at the given map coordinates: it gets a random id, is
     * marked authorized, has config, info and statistic values written through sendSetting, is
     * stored in MainApplication under its id and is announced through notifyDeviceConfigured. It
     * uses the ConfigParameter, InfoParameter and DeviceStat key sets, where sendDemoLuci uses
     * DeviceConfig, DeviceInfo and StatKey.
     */
    public void sendDemoAmbiente(int lat, int lon) {

        Random random = new Random();
        // nextInt(100000000) gives an id from 0 to 99,999,999, which is also the key passed to
        // putDevice.
        long id = Long.valueOf (random.nextInt(100000000));
        final DeviceView device = new DeviceView(DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN, id);
        device.setVariant(0);

        byte simScan[] = new byte[0];
        device.setLastSeen(DeviceUtils.fourBytesToLong(simScan));
        device.setCoordinates(lat, lon);


        device.setLastUpdate(Calendar.getInstance().getTimeInMillis());
        device.setAuthorized(true);
        // Both timestamps use the current time.
        device.setState(AuthResult.NO_AUTHORIZATION_ALLOWED);
        device.setStamp(Calendar.getInstance().getTimeInMillis());

        device.sendSetting(EosInfo.EOS_INFO_FEATURES_ENABLED, -1);

        device.sendSetting(ConfigParameter.CONF_POWER_LEVEL_PERC, 80);

        device.sendSetting(ConfigParameter.CONF_MOTION_TIME_TO_DIM_S, 120);
        device.sendSetting(ConfigParameter.CONF_MOTION_DIM_PERC, 70);
        // nextInt(2) yields 0 or 1, so whether deep dimming and the own light sensor are used
        // differs from one demo device to the next.
        device.sendSetting(ConfigParameter.CONF_MOTION_USE_DEEPDIM, random.nextInt(2));
        device.sendSetting(ConfigParameter.CONF_MOTION_TIME_TO_DEEPDIM_S, 360);
        device.sendSetting(ConfigParameter.CONF_MOTION_DEEPDIM_PERC, 100);
        device.sendSetting(ConfigParameter.CONF_LIGHT_OWN_DLS_USED, random.nextInt(2));

        device.sendSetting(ConfigParameter.CONF_POWER_LEVEL_PERC, 80);

        device.sendSetting(EosInfo.EOS_INFO_COMPANY_ID, 1);
        device.sendSetting(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, 123456789);

        device.sendSetting(InfoParameter.INFO_MAX_OUTPUT_POWER_W, 180);
        device.sendSetting(InfoParameter.INFO_NR_LEDS, 80);
        device.sendSetting(InfoParameter.INFO_OPTIC_TYPE, 1);
        device.sendSetting(InfoParameter.INFO_OPTIC_SYMMETRY, 1);
        device.sendSetting(InfoParameter.INFO_COLOR_TEMP, 1);
        device.sendSetting(InfoParameter.INFO_LED_TYPE, 3);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, 1);
        device.sendSetting(InfoParameter.INFO_PIR_TYPE, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, 0);
        device.sendSetting(EosInfo.EOS_INFO_CORE_VERSION, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, 3);
        // The lifetime buckets written below add up to the total up time: 10000 + 15000 + 25000 =
        // 50000.
        device.sendSetting(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL, 65);
        device.sendSetting(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, 50000);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN, 10000);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN, 15000);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN, 25000);
        // The since-startup buckets add up to this value as well: 5000 + 5000 = 10000.
        device.sendSetting(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, 10000);
        device.sendSetting(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, 75);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN, 5000);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN, 0);
        device.sendSetting(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN, 5000);


        // Unlike the Luci demo, this device reports that it cannot share light (0), while it can
        // share motion and use external motion, light and level.
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, 1);
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, 1);
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, 0);
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, 1);
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, 0);
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, 1);

        // Motion groups are set the other way round from the Luci demo: here the external groups
        // used get 65535 and the groups shared get 0.
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,65535);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,1);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,0);

        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,0);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,1);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,0);

        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,0);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,1);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,0);

       device.setGeneration(18);
        // The device is stored under its id before it is announced, so the notification is sent
        // for a device already in the list.
        MainApplication.putDevice(id, device);

        MainApplication.notifyDeviceConfigured(device);

    }

    /**
     * Adds one simulated Luci demo device in the same way as sendDemoAmbiente but with the params3
     * key sets; it also randomizes the use of its own PIR and sets the local light-sensor
     * thresholds.
     */
    public void sendDemoLuci(int lat, int lon) {
        Random random = new Random();
        long id = Long.valueOf (random.nextInt(100000000));
        final DeviceView device = new DeviceView(DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN, id);
        device.setVariant(0);

        byte simScan[] = new byte[0];
        device.setLastSeen(DeviceUtils.fourBytesToLong(simScan));
        device.setCoordinates(lat, lon);


        device.setLastUpdate(Calendar.getInstance().getTimeInMillis());
        device.setAuthorized(true);
        device.setState(AuthResult.NO_AUTHORIZATION_ALLOWED);
        device.setStamp(Calendar.getInstance().getTimeInMillis());

        device.sendSetting(EosInfo.EOS_INFO_FEATURES_ENABLED, -1);

        device.sendSetting(DeviceConfig.CONF_POWER_LEVEL_PERC, 80);

        device.sendSetting(DeviceConfig.CONF_MOTION_OWN_PIR_USED, random.nextInt(2));
        device.sendSetting(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S, 120);
        device.sendSetting(DeviceConfig.CONF_MOTION_DIM_PERC, 70);
        device.sendSetting(DeviceConfig.CONF_MOTION_USE_DEEPDIM, random.nextInt(2));
        device.sendSetting(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S, 360);
        device.sendSetting(DeviceConfig.CONF_MOTION_DEEPDIM_PERC, 100);
        device.sendSetting(DeviceConfig.CONF_LIGHT_OWN_DLS_USED, random.nextInt(2));
        // The high and low light thresholds are given in lux, 200 and 100, and converted by
        // DeviceUtils.luxToAdc before sending.
        device.sendSetting(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, DeviceUtils.luxToAdc(200));
        device.sendSetting(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, DeviceUtils.luxToAdc(100));
        device.sendSetting(DeviceConfig.CONF_POWER_LEVEL_PERC, 80);

        device.sendSetting(EosInfo.EOS_INFO_COMPANY_ID, 1);
        device.sendSetting(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, 123456789);

        device.sendSetting(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, 180);
        device.sendSetting(DeviceInfo.INFO_NR_LEDS, 80);
        device.sendSetting(DeviceInfo.INFO_OPTIC_TYPE, 1);
        device.sendSetting(DeviceInfo.INFO_OPTIC_SYMMETRY, 1);
        device.sendSetting(DeviceInfo.INFO_COLOR_TEMP, 1);
        device.sendSetting(DeviceInfo.INFO_LED_TYPE, 3);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, 1);
        device.sendSetting(DeviceInfo.INFO_PIR_TYPE, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, 0);
        device.sendSetting(EosInfo.EOS_INFO_CORE_VERSION, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, 1);
        device.sendSetting(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, 3);
        // Same statistics as the ambient demo, with the same totals: 10000 + 15000 + 25000 = 50000
        // lifetime and 5000 + 5000 = 10000 since startup.
        device.sendSetting(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, 65);
        device.sendSetting(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, 50000);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN, 10000);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN, 15000);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN, 25000);
        device.sendSetting(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, 10000);
        device.sendSetting(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, 75);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN, 5000);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN, 0);
        device.sendSetting(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN, 5000);


        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, 1);
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, 1);
        // This device can share light (1), where the ambient demo cannot.
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, 1);
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, 1);
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, 0);
        device.sendSetting(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, 1);

        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,0);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,1);
        // Motion is shared to external groups with 65535 and no external groups are used, the
        // reverse of the ambient demo.
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,65535);

        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,0);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,1);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,0);

        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,0);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,1);
        device.sendSetting(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,0);

       device.setGeneration(18);

        MainApplication.putDevice(id, device);

        MainApplication.notifyDeviceConfigured(device);
    }

    /**
     * Does nothing when no progress dialog was set or it is already hidden.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Asks in one system request for every permission getMissingPermissions returns, with request
     * code 0, which onRequestPermissionsResult matches. A call while a request is pending returns
     * at once, and with nothing missing no request is made.
     */
    public void requestPermissions() {

        if (this.requestingPermissions) {
            return;
        }

        this.requestingPermissions = true;
        ArrayList<String> permissions = this.getMissingPermissions();
        if (!permissions.isEmpty()) {

            String[] permissionsArray = permissions.toArray(new String[permissions.size()]);
            // The request goes through MainApplication.getMainActivity(), which onCreate sets
            // before calling this.
            ActivityCompat.requestPermissions(MainApplication.getMainActivity(), permissionsArray, 0);
        }

    }

    /**
     * Works on the parent of the cache directory, the app's data folder, and recursively deletes
     * only its code_cache and cache entries; any other entry is left alone. onDestroy calls this
     * as its last step.
     */
    public void clearCache(){

        File cacheDirectory = getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {

                if (fileName.equals("code_cache") || fileName.equals("cache")) {

                    deleteRecursive(new File(applicationDirectory, fileName));
                    Logger.debug("**************** File /data/data/APP_PACKAGE/" + fileName + " DELETED *******************");

                }
            }
        }
    }

    /**
     * Hashes the first signing certificate with MessageDigest "SHA", the SHA-1 algorithm, and
     * returns it Base64-encoded on one line; the loop returns on its first pass, so later
     * signatures are ignored. Any exception, or an empty signature array, gives an empty string;
     * checkVersion uses the result only for logging.
     */
    public String getAppSignature(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                final MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                return Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
            }
        } catch (Exception ignored) {
        }

        return "";
    }

    /**
     * Like the other showLicense methods, this passes its values to the open license dialog and
     * drops them while none was opened; here title and message go to onDownloadError.
     */
    public void showLicenseMessage (final String title, final String message) {

        if (this.licenseDialogFragment != null) {
            this.licenseDialogFragment.onDownloadError(title, message);
        }
    }

    /**
     * Title, message, progress and max go to onFeatureLicensesAdded.
     */
    public void showLicenseProgress (final String title, final String message, final int progress, final int max) {

        if (this.licenseDialogFragment != null) {
            this.licenseDialogFragment.onFeatureLicensesAdded(title, message, progress, max);
        }
    }

    /**
     * The email and its license list go to onLicensesLoaded.
     */
    public void showLicenseDevices (final String email, final ArrayList<LicenseEntry> licenses) {

        if (this.licenseDialogFragment != null) {
            this.licenseDialogFragment.onLicensesLoaded(email, licenses);
        }
    }

    /**
     * Title and message go to onLicenseCleared.
     */
    public void showLicenseError (final String title, final String message) {

        if (this.licenseDialogFragment != null) {
            this.licenseDialogFragment.onLicenseCleared(title, message);
        }
    }

    /**
     * Title and message go to onUploadError.
     */
    public void showLicenseWarning (final String title, final String message) {

        if (this.licenseDialogFragment != null) {
            this.licenseDialogFragment.onUploadError(title, message);
        }
    }

    /**
     * Title, message, progress and max go to onFeatureLicensesRemoved.
     */
    public void showLicenseStatus (final String title, final String message, final int progress, final int max) {

        if (this.licenseDialogFragment != null) {
            this.licenseDialogFragment.onFeatureLicensesRemoved (title, message, progress, max);
        }
    }

    // OVERRIDE MAIN ACTIVITY METHODS


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 42 is the one startScanning uses for the enable-Bluetooth prompt below API
        // 26. On OK the scan is started again; on cancel only a toast is shown and scanStarted
        // stays false.
        if(requestCode == 42 && resultCode == RESULT_OK) {
            if (MainApplication.getSettingsStore().bluetoothCapability > 1) {
                // update the bluetooth capability once bluetooth is on

                // wait until bluetooth is fully switched on
                while (!bluetoothAdapter.isEnabled()) {}

                // Recomputed now that the adapter is on: a code of 2 recorded while it was off
                // becomes 0, 1 or 3.
                MainApplication.getSettingsStore().bluetoothCapability = getBluetoothCapability(bluetoothAdapter);
            }
            startScanning();
        } else if(requestCode == 42 && resultCode == RESULT_CANCELED) {
            Toast.makeText(this, getString(R.string.ble_reg), Toast.LENGTH_SHORT).show();
        }
        // super is called for every request code, so fragments still get their own results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back goes through closeApp, so the same teardown as the close menu item runs instead of the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        this.closeApp();
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_activity);
        ButterKnife.bind(this);

        // The device list starts empty before scanning begins.
        MainApplication.clearDevices();
        // The field fragment exists before onCreate, so its scanning is stopped before
        // addMainFragment attaches it.
        this.mainFragment.stopScanning();

        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // onDestroy turns the adapter on or off according to MainApplication.getConnected(), which
        // is set here from the adapter's enabled state.
        MainApplication.setConnected(bluetoothAdapter.isEnabled());

        final Toolbar toolbar = this.findViewById(R.id.main_toolbar);


        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Must come before requestPermissions and any logout dialog, which both use
        // MainApplication.getMainActivity().
        MainApplication.attachMainActivity(this);

        this.bottomText = this.findViewById(R.id.main_bottom_text);
        // Shows the not-logged-in text until updateAccountUi or logout changes it.
        this.bottomText.setText(this.getString(R.string.no_login));

        // ANDROID_ID can be null, so a fixed string is stored instead; startLogin sends this id
        // with the login.
        MainApplication.getSettingsStore().deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (MainApplication.getSettingsStore().deviceId == null) {
            MainApplication.getSettingsStore().deviceId = "idNotAvailable";
        }
        // Computed once here and updated later by the state receiver on STATE_ON and by
        // onActivityResult.
        MainApplication.getSettingsStore().bluetoothCapability = getBluetoothCapability(bluetoothAdapter);

        // Permissions are requested and scanning is started straight after, without waiting for
        // the answer; the advertiser fragment is added before startAdvertising, and the main
        // fragment last.
        this.requestPermissions();
        this.startScanning();
        this.addAdvertiserFragment();
        this.startAdvertising();
        this.addMainFragment();

        final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Unregistered in onDestroy; the two calls must stay paired, since unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        this.registerReceiver(this.bluetoothStateReceiver, filter);

        // keep screen on
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Runs before startLogin, but when no recent fix was cached the fix arrives only later,
        // and the login then goes out with empty coordinates.
        this.startLocationUpdates();

        // Log the remembered account in, or show the login form; the bottom text starts it again.
        this.bottomText.setOnClickListener(this::onBottomTextClicked);
        this.startLogin();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu sets the icon of the first item of this menu by position, so the
        // item order in the resource matters.
        this.getMenuInflater().inflate(R.menu.beverapp_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: unregister the state receiver, cancel pending API requests, close both
        // databases, put the adapter back on or off, then delete the cache folders.
        super.onDestroy();
        this.unregisterReceiver(this.bluetoothStateReceiver);

        // Cancel api requests
        RequestManager.getInstance(this).cancelAll2();

        UserDatabase.getInstance().close();
        LicenseDatabase.getInstance().close();

        // From API 31, enable and disable need the Bluetooth connect permission and throw
        // SecurityException without it; the exception is reported to Crashlytics and logged, and
        // cleanup continues.
        try {
            if (MainApplication.getConnected()) {
                bluetoothAdapter.enable();
            }
            else {
                bluetoothAdapter.disable();
            }
        } catch (SecurityException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            Logger.error("We need bluetooth permission to perform this action!");
        }

        this.clearCache();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // The item checks are separate ifs, not else-ifs, and only some return; scan, refresh,
        // demo, refresh-EOS, close and unknown ids fall through to super.onOptionsItemSelected.
        // Scan, refresh, cloud and demo need a logged-in account and otherwise show a toast and
        // return true.
        final int id = item.getItemId();
        if (id == R.id.action_scan) {

            if (!this.loggedIn) {
                Toast.makeText (this, this.getString(R.string.login_msg), Toast.LENGTH_SHORT).show();
                return true;
            }


            if (this.getFragmentManager() != null) {

                final MainFragment activeMainFragment = (MainFragment) this.getSupportFragmentManager().findFragmentByTag("Main_Fragment_Tag");

                if (activeMainFragment != null) {

                    // Searching is set to the opposite of the cloud-link flag, and the following
                    // invalidateOptionsMenu lets onPrepareOptionsMenu pick the pause icon while
                    // that flag is set and play otherwise.
                    activeMainFragment.setSearching(!MainApplication.getHasCloudLink());
                }

            }
            invalidateOptionsMenu();
        }
        if (id == R.id.action_refresh) {
            if (!this.loggedIn) {
                Toast.makeText (this, this.getString(R.string.login_msg), Toast.LENGTH_SHORT).show();
                return true;
            }

            Toast.makeText(MainApplication.getMainActivity(), getString(R.string.mainact_refresh), Toast.LENGTH_SHORT).show();

            // Full refresh: the device list is cleared, scanning and advertising are stopped
            // before they are started again because each start returns early while its flag is
            // still set, and then the main fragment is marked searching and told to stop its own
            // scanning.
            MainApplication.clearDevices();
            // refresh also scanning and advertising
            MainApplication.getMainActivity().stopScanning();
            MainApplication.getMainActivity().stopAdvertising();
            MainApplication.getMainActivity().startAdvertising();
            MainApplication.getMainActivity().startScanning();


            if (this.getFragmentManager() != null) {

                final MainFragment activeMainFragment = (MainFragment) this.getSupportFragmentManager().findFragmentByTag("Main_Fragment_Tag");

                if (activeMainFragment != null) {

                    activeMainFragment.setSearching(true);
                    activeMainFragment.stopScanning();
                }

            }
            invalidateOptionsMenu();
        }
        if (id == R.id.action_cloud) {
            if (!this.loggedIn) {

                Toast.makeText (this, this.getString(R.string.login_msg), Toast.LENGTH_SHORT).show();
                return true;
            }
            else {
                // Any level declared before BASIC in UserLevel gets a toast instead of the license
                // dialog.
                if (this.accountLevel.ordinal() < UserLevel.BASIC.ordinal()) {
                    Toast.makeText(this, this.getString(R.string.mainact_cloudac), Toast.LENGTH_SHORT).show();
                }
                else {
                    final FragmentManager fm = this.getSupportFragmentManager();

                    // A new dialog for the account email each time; keeping it in the field lets
                    // the showLicense methods reach it.
                    this.licenseDialogFragment = LicenseManagerDialog.newInstance(this.accountEmail);
                    this.licenseDialogFragment.show(fm, "LICENSE_DIALOG_FRAGMENT");
                }

                // Returns true for a logged-in account whatever its level.
                return true;
            }
        }

        if (id == R.id.action_info) {

            this.showInfoDialog();
            return true;
        }
        if (id == R.id.action_about) {

            this.showAboutDialog();
            return true;
        }
        if (id == R.id.action_help) {

            this.showHelpDialog();
            return true;
        }
        if (id == R.id.action_demo) {

            if (!this.loggedIn) {

                Toast.makeText (this, this.getString(R.string.login_msg), Toast.LENGTH_SHORT).show();
                return true;
            }

            // Places four Luci demos at (10,20), (10,80), (50,80) and (50,20) and two ambient
            // demos at (90,20) and (90,80); each call adds a new device with its own random id, so
            // repeated taps add more devices.
            this.sendDemoLuci(10, 20);
            this.sendDemoLuci(10, 80);
            this.sendDemoLuci(50, 80);
            this.sendDemoLuci(50, 20);
            this.sendDemoAmbiente(90, 20);
            this.sendDemoAmbiente(90, 80);
        }

        if (id == R.id.action_refresh_eos) {

            // Same stop-then-start of scanning and advertising as refresh, but without the login
            // check, the device clearing or the fragment changes.
            Toast.makeText(MainApplication.getAppContext(), "Refreshing EOS Communication", Toast.LENGTH_SHORT).show();
            // refresh also scanning and advertising
            MainApplication.getMainActivity().stopScanning();
            MainApplication.getMainActivity().stopAdvertising();
            MainApplication.getMainActivity().startAdvertising();
            MainApplication.getMainActivity().startScanning();
         }

        if (id == R.id.action_close) {
            this.closeApp();
        }
        return super.onOptionsItemSelected (item);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {

        // Hides the cloud item while a valid license exists; this runs again after every
        // invalidateOptionsMenu call in this class.
        if (MainApplication.hasValidLicense()) {
            menu.findItem(R.id.action_cloud).setVisible(false);
        }

        final boolean cloudLink = MainApplication.getHasCloudLink();

        // set scanning icon to on or off
        final int icon = cloudLink ? R.drawable.ic_pause_white_36dp :
                R.drawable.ic_play_arrow_white_36dp;
        // The first menu item gets the pause icon while there is a cloud link and the play icon
        // otherwise.
        menu.getItem(0).setIcon(icon);

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final MainActivity activity = this;
        // A later location grant (LocationPermissions.REQUEST_ID) restarts the scan
        this.scanFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 0 is the request made by requestPermissions: the pending flag is cleared, and any
        // denied permission brings up a dialog whose OK asks again and whose other button closes
        // the app. An empty grantResults array, as when the request is interrupted, counts as all
        // granted, so no dialog appears.
        if (requestCode == 0) {
            this.requestingPermissions = false;

            boolean grantedAll = true;
            for (final int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    grantedAll = false;
                    break;
                }
            }

            if (!grantedAll) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getString(R.string.main_per_den))
                        .setMessage(this.getString(R.string.main_per_den_msg))
                        .setPositiveButton(this.getString(R.string.ok), (dialog, which) -> activity.onRetryPermissions(dialog, which))
                        .setNegativeButton(this.getString(R.string.close_app), (dialog, which) -> activity.onPermissionsDenied(dialog, which));

                final Dialog dialog = builder.create();
                // Neither back nor an outside touch closes it, so the user has to pick retry or
                // close.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            return;
        }
    }


    @Override
    protected void onStart() {

        // Rebuilds the menu each time the activity becomes visible, so the cloud item and scan
        // icon reflect changes made while it was stopped.
        this.invalidateOptionsMenu();
        super.onStart();
    }

    /**
     * Starts scanning once. Below API 26 it first makes sure Bluetooth is on: if not, it launches
     * the system enable prompt with request code 42 and returns without setting scanStarted, and
     * onActivityResult calls it again after OK; otherwise it initializes the BleScanner, starts
     * its processing and then the scan, in that order. From API 26 it attaches the scan fragment,
     * committing with state loss allowed so a call after the state was saved does not throw.
     */
    @SuppressLint("MissingPermission")
    public void startScanning() {

        if (this.scanStarted) {
            // already started
            Logger.debug("No need to load again");
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            if (!bluetoothAdapter.isEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 42);
                return;
            }
            else {
                this.bluetoothScanner.initialize();
                this.bluetoothScanner.startProcessing();
                this.bluetoothScanner.startScan();
            }
        }
        else {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.scanner_fragment_container, this.scanFragment, "Scan_Fragment_Tag");
            transaction.commitAllowingStateLoss();
        }

        this.scanStarted = true;
    }

    /**
     * Connected BLE (GATT) devices; empty when Bluetooth is off or may not be asked.
     */
    public List<BluetoothDevice> getConnectedDevices() {
        final BluetoothManager bluetoothManager = (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            try {
                return bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            } catch (SecurityException exception) {
                Logger.warn("We need bluetooth permission to list connected devices");
            }
        }
        return new ArrayList<>();
    }

    /**
     * Before a device is sent to its bootloader: observer mode has just been set, so the scan is
     * restarted without the manufacturer filter, to see the device advertise its DFU service.
     */
    public void pauseForDfu() {
        this.restartBluetoothScan();
    }

    /**
     * After a DFU: observer mode is off again, so the scan is restarted with the filter.
     */
    public void refreshAfterUpdate() {
        this.restartBluetoothScan();
    }

    /**
     * Both login-loading helpers do nothing before the login form exists; this one calls the
     * form's dismissLoading, hideLoginLoading its hideLoading.
     */
    public void dismissLoginLoading() {
        if (loginFragment != null) {
            loginFragment.dismissLoading();
        }
    }

    public void hideLoginLoading() {
        if (loginFragment != null) {
            loginFragment.hideLoading();
        }
    }


    /**
     * Returns to the logged-out state: the user level goes back to NOT_REGISTERED and the account
     * is no longer remembered, so the next startLogin shows the form. The bottom text and account
     * fields are reset, a tap on the bottom text starts a login again, the menu is rebuilt and the
     * main fragment's search is reset.
     */
    public void logout() {


        MainApplication.getUserStore().level = UserLevel.NOT_REGISTERED;
        MainApplication.getAccountStore().setRemembered(false);

        final Context context = this;

        this.bottomText.setText(context.getString(R.string.unreg_user));
        this.loggedIn = false;
        this.accountEmail = "";
        this.accountLevel = UserLevel.NOT_REGISTERED;

        bottomText.setOnClickListener (this::onBottomTextClicked);
        invalidateOptionsMenu();

        final MainFragment activeMainFragment = (MainFragment) this.getSupportFragmentManager().findFragmentByTag("Main_Fragment_Tag");

        if (activeMainFragment != null) {

            activeMainFragment.resetSearch();
        }


    }

    /**
     * Shows the shared about dialog under a fixed tag and records that it was shown.
     */
    public void showAboutDialog() {
        if (aboutDialog != null) {

            aboutDialog.show(this.getSupportFragmentManager(), "EosManagerAboutDialogFragment");
            aboutDialogShown = true;
        }
    }

}

/*
 * Checks the startup path: the application's stores and notification channel after process start,
 * the permission and Bluetooth prompts when they are missing, the scan start after a location
 * grant, and the storing of a location fix. Each test gets a fresh process from the UserPath rule,
 * with Bluetooth on and every permission granted. A test that needs a different state must change
 * it before user.launch(). The app's services only exist once user.runServices() has created them,
 * and user.service() looks them up there.
 */
package com.obvetia.eosmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.obvetia.eosmanager.eos.scan.android8910.ScanService;
import com.obvetia.eosmanager.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.UserDatabase;
import app.util.LocationPermissions;

/** Jobs 1-3: the process starts, asks for permissions and Bluetooth, and takes the phone location. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartupJobsTest {

    /**
     * Both location permissions, denied together so that the app holds neither of them.
     */
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * JUnit runs the rule's before() ahead of each test and its after() once the test ends, pass
     * or fail.
     */
    @Rule
    public final UserPath user = new UserPath();

    @Test
    public void processStartCreatesStoresDatabasesAndDfuChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the manifest's application class before the test body runs.
        assertTrue(app instanceof MainApplication);
        assertNotNull(MainApplication.getUserStore());
        assertNotNull(MainApplication.getNetworkState());
        assertNotNull(MainApplication.getAccountStore());
        assertNotNull(MainApplication.getLicenseManager());
        // The user database is opened at start and answers queries.
        assertTrue(!UserDatabase.getInstance().userExists("nobody@example.com"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel returns null for an id that was never registered, so this fails
        // unless startup created the "dfu" channel.
        assertNotNull(notifications.getNotificationChannel("dfu"));
    }

    /** Bluetooth off and nothing granted: both are asked for, no scan starts, and a denial asks again. */
    @Test
    public void missingPermissionsAndBluetoothAreRequestedAndDenialAsksAgain() {
        // Overrides the enabled state that the rule set in before().
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Revokes the permissions the rule granted, so every one of them is missing at launch.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        MainActivity activity = user.launch();
        // launch() already ran runServices, so null here means the app recorded no start of the
        // scan service.
        assertNull(user.service(ScanService.class));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        List<String> requested = Arrays.asList(request.requestedPermissions);
        assertTrue(requested.contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(requested.contains(Manifest.permission.BLUETOOTH_SCAN));
        List<String> actions = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent from the queue, and the loop ends at
        // null; the enable request may come among other activity starts.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            actions.add(started.getAction());
        }
        assertTrue(actions.toString(), actions.contains(BluetoothAdapter.ACTION_REQUEST_ENABLE));

        // Every permission of the first request is answered as denied, under request code 0.
        String[] permissions = requested.toArray(new String[0]);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(0, permissions, results);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The dialog is recognized by its title, which must equal the string resource
        // main_per_den.
        assertEquals(activity.getString(R.string.main_per_den), shadowOf(dialog).getTitle().toString());
        // click asserts that the button is shown and enabled, then idles the looper, so the
        // repeated request is recorded before it is read.
        UserPath.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A different request object proves that a second request was made, and the equal list
        // proves it asked for the same permissions.
        assertNotSame(request, again);
        assertEquals(requested, Arrays.asList(again.requestedPermissions));
    }

    /** Bluetooth on, location not granted: the app asks for it, and the grant starts the scan. */
    @Test
    public void locationGrantStartsTheScan() {
        // Bluetooth and its permissions stay as the rule set them, so location is the only thing
        // missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        MainActivity activity = user.launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(LocationPermissions.REQUEST_ID, request.requestCode);
        // Only coarse location is asked for, even though fine location is denied as well.
        assertEquals(List.of(Manifest.permission.ACCESS_COARSE_LOCATION), Arrays.asList(request.requestedPermissions));
        assertNull(user.service(ScanService.class));

        // The grant is made in the shadow before the result is delivered, so any permission check
        // the app makes while handling it sees the permission. The one result matches the one
        // requested permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Robolectric only records the scan service start; runServices creates the service, so
        // service() can find it.
        user.runServices();
        assertNotNull(user.service(ScanService.class));
    }

    @Test
    public void locationFixIsStoredForLogin() {
        MainActivity activity = user.launch();
        // There is no stored location before the simulated fix.
        assertNull(MainApplication.getSettingsStore().location);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.05);
        fix.setLongitude(3.72);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the app's registered listeners; idling the looper runs
        // any callbacks they posted to the main thread.
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // Doubles are compared within 1e-9.
        assertEquals(51.05, MainApplication.getSettingsStore().location.getLatitude(), 1e-9);
    }
}

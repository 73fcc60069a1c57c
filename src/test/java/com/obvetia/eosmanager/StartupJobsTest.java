package com.obvetia.eosmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.obvetia.eosmanager.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.UserDatabase;

/** Jobs 1-3: the process starts, asks for permissions and Bluetooth, and takes the phone location. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private ActivityController<MainActivity> controller;

    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @After
    public void close() {
        // The app keeps its fragments in static fields, as one process does: end each screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void processStartCreatesStoresDatabasesAndDfuChannel() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertNotNull(MainApplication.getUserStore());
        assertNotNull(MainApplication.getNetworkState());
        assertNotNull(MainApplication.getAccountStore());
        assertNotNull(MainApplication.getLicenseManager());
        // The user database is opened at start and answers queries.
        assertTrue(!UserDatabase.getInstance().userExists("nobody@example.com"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("dfu"));
    }

    @Test
    public void missingPermissionsAndBluetoothAreRequestedAndDenialAsksAgain() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BluetoothManager bluetooth = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf(bluetooth.getAdapter()).setEnabled(false);
        MainActivity activity = launch();
        List<String> requested = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(requested.contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(requested.contains(Manifest.permission.BLUETOOTH_SCAN));
        List<String> actions = new ArrayList<>();
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            actions.add(started.getAction());
        }
        assertTrue(actions.toString(), actions.contains(BluetoothAdapter.ACTION_REQUEST_ENABLE));

        String[] permissions = requested.toArray(new String[0]);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(0, permissions, results);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.main_per_den), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void locationFixIsStoredForLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        MainActivity activity = launch();
        assertNull(MainApplication.getSettingsStore().location);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.05);
        fix.setLongitude(3.72);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals(51.05, MainApplication.getSettingsStore().location.getLatitude(), 1e-9);
    }
}

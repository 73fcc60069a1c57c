package com.obvetia.eosmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.obvetia.eosmanager.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {
    @Test
    public void experiment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_ADVERTISE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        BluetoothAdapter ad = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        System.out.println("enabled " + ad.isEnabled() + " adv " + ad.getBluetoothLeAdvertiser() + " scanner " + ad.getBluetoothLeScanner());
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) { System.out.println("started " + i);
            Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(i.getComponent().getClassName()), i).create(); }
        ShadowLooper.idleMainLooper();
        advertise.PacketSender.sendRequestToTest(0xFFFFFFFFL, (byte) 2);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        ShadowBluetoothLeAdvertiser sa = Shadow.extract(ad.getBluetoothLeAdvertiser());
        System.out.println("sets " + sa.getAdvertisingSetRequestCount() + " data " + sa.getLastAdvertisingData());
        ShadowBluetoothLeScanner ss = Shadow.extract(ad.getBluetoothLeScanner());
        System.out.println("scan callbacks " + ss.getScanCallbacks());
        System.out.println("perm " + shadowOf(activity).getLastRequestedPermission());
    }
}

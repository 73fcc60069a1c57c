package com.obvetia.eosmanager.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import app.device.UserLevel;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import device.messaging.MessageType;
import device.messaging.PacketHandler;
import cloud.CloudServer;

/** Jobs 20-27: the manager screen. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ManagerJobsTest {

    private CloudServer cloud;

    @Before
    public void start() throws Exception {
        cloud = CloudServer.start();
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    private MainActivity login(UserLevel level) throws Exception {
        cloud.addAccount("user@example.com", "secret1", level).migrated = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText("user@example.com");
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText("secret1");
        main.findViewById(R.id.logindialog_login_button).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (MainApplication.getUserStore().level != level && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(level, MainApplication.getUserStore().level);
        return main;
    }

    /** A device answers a presence request: the packet the app's scanner hands to PacketHandler. */
    private static void present(long id, int typeId, int network, int groupBits) {
        byte[] p = new byte[24];
        p[0] = (byte) MessageType.REPORT_PRESENCE.ordinal();
        p[1] = (byte) (id + groupBits);
        System.arraycopy(DeviceUtils.longToFourBytes(id), 0, p, 7, 4);
        p[11] = 1;
        p[12] = (byte) typeId;
        p[13] = 2;
        p[14] = (byte) network;
        System.arraycopy(DeviceUtils.longToFourBytes(groupBits), 0, p, 15, 4);
        new PacketHandler().handleResponse(EosPacketParser.parse(p), -60);
        ShadowLooper.idleMainLooper();
    }

    /** Logs in, makes two devices present on network 3 and opens network 3 as MainFragment does. */
    private EosManagerMainActivity openManager(UserLevel level) throws Exception {
        login(level);
        present(0x1001, 8, 3, 1 << 2);
        present(0x1002, 12, 3, (1 << 2) | (1 << 5));
        MainApplication.setNetworkId(3);
        MainApplication.setExtendedNetworkIds(false);
        EosManagerMainActivity manager = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MainApplication.txQueue.clear();
        return manager;
    }

    @Test
    public void probe() throws Exception {
        EosManagerMainActivity m = openManager(UserLevel.EXPERT);
        System.out.println(MainApplication.getDeviceIdsForNetwork(false));
        for (androidx.fragment.app.Fragment f : m.getSupportFragmentManager().getFragments()) System.out.println(f);
    }
}

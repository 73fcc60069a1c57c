package com.obvetia.eosmanager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.database.UserDatabase;
import app.device.AuthResult;
import app.util.DeviceUtils;
import app.util.EosPacketParser.Packet;
import device.messaging.MessageType;
import device.messaging.PacketHandler;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;
import app.device.UserLevel;
import app.discovery.DiscoveryFragment;
import app.scan.ScanFragment;
import advertise.AdvertiseFragment;
import cloud.CloudServer;

/** Jobs 10, 11, 12, 19: log out, account info and wiping the user DB, About/Help, close the app. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountMenuJobsTest {
    public static final String PASSWORD = "secret12";
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        freshProcess();
        cloud = CloudServer.start();
    }

    /** Each test is a new app process: the process-wide fragment singletons don't exist yet. */
    public static void freshProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{ScanFragment.class, AdvertiseFragment.class, MainFragment.class, DiscoveryFragment.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void stopCloud() throws Exception {
        cloud.stop();
    }

    public static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds, at most 15 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Logs in through the login form; a not-migrated account cancels the migration offer (older server). */
    public static void login(MainActivity activity, String email, boolean migrated) throws Exception {
        ((EditText) activity.findViewById(R.id.logindialog_email_input)).setText(email);
        ((EditText) activity.findViewById(R.id.logindialog_password_input)).setText(PASSWORD);
        activity.findViewById(R.id.logindialog_login_button).performClick();
        if (!migrated) {
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.migrate_company_name) != null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        }
        await(() -> activity.loggedIn);
    }

    /**
     * Waits (bounded) until the app has started the named services and runs each of them as
     * Android would. Returns every service intent the app started meanwhile.
     */
    public static List<Intent> runServices(String... names) throws Exception {
        List<Intent> started = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 15000; !seen.containsAll(List.of(names)); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Class<?> cls = Class.forName(i.getComponent().getClassName());
                seen.add(cls.getSimpleName());
                started.add(i);
                if (List.of(names).contains(cls.getSimpleName())) {
                    Robolectric.buildIntentService(cls.asSubclass(IntentService.class), i).create().handleIntent().destroy();
                }
            }
        }
        ShadowLooper.idleMainLooper();
        return started;
    }

    private static DialogFragment dialog(MainActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        assertTrue(fragment.getDialog().isShowing());
        return fragment;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void job10_bottomTextLogsOutAfterConfirmation() throws Exception {
        cloud.addAccount("lou@example.com", PASSWORD, UserLevel.BASIC).migrated = true;
        MainActivity activity = launch().get();
        login(activity, "lou@example.com", true);
        View bottom = activity.findViewById(R.id.main_bottom_text);
        bottom.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.loggedIn);

        bottom.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.loggedIn);
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);
        assertFalse(MainApplication.getAccountStore().isRemembered());
        assertFalse(MainApplication.getHasCloudLink());
        assertEquals(activity.getString(R.string.unreg_user), text(activity.getWindow().getDecorView(), R.id.main_bottom_text));
        // The bottom text now starts a login again: the form, as the account is no longer remembered.
        bottom.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.findViewById(R.id.logindialog_email_input));
    }

    @Test
    public void job11_accountInfoListsSyncedFilesAndTopWipesUsers() throws Exception {
        CloudServer.Account top = cloud.addAccount("top@example.com", PASSWORD, UserLevel.BEVER);
        top.migrated = true;
        top.firmwareRights = true;
        MainActivity activity = launch().get();
        login(activity, top.email, true);
        runServices("DownloadFilesWithAPIService", "DownloadDfuWithAPIService");

        shadowOf(activity).clickMenuItem(R.id.action_info);
        View info = dialog(activity, "EosManagerInfoDialogFragment").getDialog().findViewById(R.id.info_account_email);
        View root = info.getRootView();
        assertEquals(activity.getString(R.string.email) + ": " + top.email, text(root, R.id.info_account_email));
        assertTrue(UserDatabase.getInstance().userExists(top.email));
        assertEquals(activity.getString(R.string.stored_users) + ": " + UserDatabase.getInstance().getUserCount(), text(root, R.id.info_nr_stored_users));
        assertEquals(activity.getString(R.string.dfu) + ": " + activity.getString(R.string.allowed), text(root, R.id.info_account_dfu));
        assertEquals(1, ((ListView) root.findViewById(R.id.info_dfu_listview)).getAdapter().getCount());
        ListView maps = root.findViewById(R.id.info_map_listview);
        assertEquals(1, maps.getAdapter().getCount());
        maps.getAdapter().getView(0, null, maps).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(new File(MainApplication.getBleStore().getFolder(), "sitemap.png").getPath(), view.getData().getPath());

        View clear = root.findViewById(R.id.info_clear_user_db);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals(0, UserDatabase.getInstance().getUserCount());
    }

    @Test
    public void job11_wipingIsTopOnlyAndNoLoginShowsNoUser() throws Exception {
        cloud.addAccount("exp@example.com", PASSWORD, UserLevel.EXPERT).migrated = true;
        MainActivity activity = launch().get();
        shadowOf(activity).clickMenuItem(R.id.action_info);
        DialogFragment fragment = dialog(activity, "EosManagerInfoDialogFragment");
        View root = fragment.getDialog().findViewById(R.id.info_account_email).getRootView();
        assertEquals(activity.getString(R.string.no_user), text(root, R.id.info_account_email));
        assertEquals(View.GONE, root.findViewById(R.id.info_clear_user_db).getVisibility());
        fragment.dismiss();

        login(activity, "exp@example.com", true);
        shadowOf(activity).clickMenuItem(R.id.action_info);
        root = dialog(activity, "EosManagerInfoDialogFragment").getDialog().findViewById(R.id.info_account_email).getRootView();
        assertEquals(activity.getString(R.string.level) + ": Pro-user", text(root, R.id.info_account_level));
        assertEquals(View.GONE, root.findViewById(R.id.info_clear_user_db).getVisibility());
    }

    @Test
    public void job12_aboutAndHelpDialogsOpenFromTheMenu() {
        MainActivity activity = launch().get();
        shadowOf(activity).clickMenuItem(R.id.action_about);
        View about = dialog(activity, "EosManagerAboutDialogFragment").getDialog().findViewById(R.id.info_about_text);
        assertTrue(((TextView) about).getText().toString().contains("All Rights Reserved"));
        shadowOf(activity).clickMenuItem(R.id.action_help);
        AlertDialog help = (AlertDialog) dialog(activity, "EosManagerHelpDialogFragment").getDialog();
        assertTrue(shadowOf(help).getMessage().toString().startsWith("Searching"));
    }

    @Test
    public void job19_closeUnauthorizesFinishesAndCleansUp() throws Exception {
        cloud.addAccount("cleo@example.com", PASSWORD, UserLevel.BASIC).migrated = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        login(activity, "cleo@example.com", true);
        for (Intent service : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
        }
        // A device of the mesh is seen and reports that it authorized the user.
        DeviceStandIn.Device device = DeviceStandIn.add(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 3);
        device.announce();
        DeviceStandIn.pump();
        await(() -> MainApplication.getDevice(0x1001) != null);
        device.authorized = true;
        Packet report = new Packet();
        report.type = MessageType.REPORT_AUTHORIZATION_STATUS;
        report.source = DeviceUtils.longToFourBytes(0x1001);
        report.payload[0] = (byte) AuthResult.DIRECT_AUTH_NORMAL.ordinal();
        report.payload[1] = 1;
        new PacketHandler().handleResponse(report, -60);
        ShadowLooper.idleMainLooper();
        assertTrue(MainApplication.getDevice(0x1001).isAuthorized());
        File cached = new File(activity.getCacheDir(), "left-over");
        assertTrue(cached.createNewFile());

        shadowOf(activity).clickMenuItem(R.id.action_close);
        assertFalse(activity.isFinishing());
        DeviceStandIn.settle(1500);
        assertFalse(device.authorized);
        assertTrue(activity.isFinishing());

        BluetoothAdapter.getDefaultAdapter().disable();
        controller.destroy();
        // Bluetooth is put back as it was at start, the receivers go and the cache is cleared.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
        assertFalse(cached.exists());
    }
}

package com.obvetia.eosmanager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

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
import app.eos.fields.ObreRenKey;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;
import app.device.UserLevel;
import app.discovery.DiscoveryFragment;
import app.scan.ScanFragment;
import advertise.AdvertiseFragment;
import cloud.CloudServer;

/**
 * Jobs 10, 11, 12, 19: log out, account info and wiping the user DB, About/Help, close the app. The
 * user starts the app from the launcher and logs in against the cloud stand-in; devices are
 * stand-ins of the mesh.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountMenuJobsTest {
    public static final String PASSWORD = UserPath.PASSWORD;
    private UserPath user;

    @Before
    public void start() throws Exception {
        user = new UserPath();
    }

    @After
    public void stop() throws Exception {
        user.end();
    }

    /** Each test is a new app process: the process-wide fragment singletons don't exist yet. */
    public static void freshProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{ScanFragment.class, AdvertiseFragment.class, MainFragment.class, DiscoveryFragment.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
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
        shown(fragment.getDialog().getWindow().getDecorView());
        return fragment;
    }

    /** The latest alert dialog, laid out as shown. */
    private static AlertDialog alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        shown(dialog.getWindow().getDecorView());
        return dialog;
    }

    /** Lays a window out at the phone's size, as Android does before the user sees it. */
    private static void shown(View root) {
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user taps the account text at the bottom of the start screen. */
    private static void tapBottomText(MainActivity activity) {
        shown(activity.getWindow().getDecorView());
        UserPath.click(activity.findViewById(R.id.main_bottom_text));
    }

    private static View infoDialog(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_info);
        return dialog(activity, "EosManagerInfoDialogFragment").getDialog().findViewById(R.id.info_account_email).getRootView();
    }

    @Test
    public void job10_bottomTextLogsOutAfterConfirmation() throws Exception {
        MainActivity activity = user.login(UserLevel.BASIC);
        tapBottomText(activity);
        UserPath.click(alert().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(activity.loggedIn);

        tapBottomText(activity);
        UserPath.click(alert().getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(activity.loggedIn);
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);
        assertFalse(MainApplication.getAccountStore().isRemembered());
        assertFalse(MainApplication.getHasCloudLink());
        assertEquals(activity.getString(R.string.unreg_user), text(activity.getWindow().getDecorView(), R.id.main_bottom_text));
        // The bottom text now starts a login again: the form, as the account is no longer remembered.
        tapBottomText(activity);
        assertTrue(activity.findViewById(R.id.logindialog_email_input).isShown());
    }

    @Test
    public void job11_accountInfoListsSyncedFilesAndTopWipesUsers() throws Exception {
        CloudServer.Account top = user.cloud.addAccount("top@example.com", PASSWORD, UserLevel.BEVER);
        top.migrated = true;
        top.firmwareRights = true;
        MainActivity activity = user.launch();
        login(activity, top.email, true);
        runServices("DownloadFilesWithAPIService", "DownloadDfuWithAPIService");

        View root = infoDialog(activity);
        assertEquals(activity.getString(R.string.email) + ": " + top.email, text(root, R.id.info_account_email));
        assertTrue(UserDatabase.getInstance().userExists(top.email));
        assertEquals(activity.getString(R.string.stored_users) + ": " + UserDatabase.getInstance().getUserCount(), text(root, R.id.info_nr_stored_users));
        assertEquals(activity.getString(R.string.dfu) + ": " + activity.getString(R.string.allowed), text(root, R.id.info_account_dfu));
        assertEquals(1, ((ListView) root.findViewById(R.id.info_dfu_listview)).getChildCount());
        ListView maps = root.findViewById(R.id.info_map_listview);
        assertEquals(1, maps.getChildCount());
        UserPath.click(maps.getChildAt(0));
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(new File(MainApplication.getBleStore().getFolder(), "sitemap.png").getPath(), view.getData().getPath());

        UserPath.click(root.findViewById(R.id.info_clear_user_db));
        assertEquals(0, UserDatabase.getInstance().getUserCount());
    }

    /** Below TOP the wipe button is hidden; logged out, the info names no user. */
    @Test
    public void job11_wipingIsTopOnlyAndLoggedOutShowsNoUser() throws Exception {
        MainActivity activity = user.login(UserLevel.EXPERT);
        View root = infoDialog(activity);
        assertEquals(activity.getString(R.string.level) + ": Pro-user", text(root, R.id.info_account_level));
        assertFalse(root.findViewById(R.id.info_clear_user_db).isShown());
        UserPath.click(((AlertDialog) dialog(activity, "EosManagerInfoDialogFragment").getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        tapBottomText(activity);
        UserPath.click(alert().getButton(AlertDialog.BUTTON_POSITIVE));
        root = infoDialog(activity);
        assertEquals(activity.getString(R.string.no_user), text(root, R.id.info_account_email));
        assertFalse(root.findViewById(R.id.info_clear_user_db).isShown());
    }

    @Test
    public void job12_aboutAndHelpDialogsOpenFromTheMenu() {
        MainActivity activity = user.launch();
        shadowOf(activity).clickMenuItem(R.id.action_about);
        View about = dialog(activity, "EosManagerAboutDialogFragment").getDialog().findViewById(R.id.info_about_text);
        assertTrue(about.isShown());
        assertTrue(((TextView) about).getText().toString().contains("All Rights Reserved"));
        shadowOf(activity).clickMenuItem(R.id.action_help);
        AlertDialog help = (AlertDialog) dialog(activity, "EosManagerHelpDialogFragment").getDialog();
        assertTrue(shadowOf(help).getMessage().toString().startsWith("Searching"));
    }

    /**
     * Job 19: the user authorizes a device on the manager screen, goes back and closes the app:
     * the device is unauthorized, the start screen finishes and cleans up. Started again in the
     * same process, the app stores the devices it sees and their readouts.
     */
    @Test
    public void job19_closeUnauthorizesCleansUpAndAStartAgainStoresDevices() throws Exception {
        final long A = 0x1001, B = 0x1002;
        DeviceStandIn.Device a = DeviceStandIn.add(A, DeviceModel.BEVER_LUCI_SECOND_GEN, 3).set(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, 12);
        MainActivity activity = user.login(UserLevel.BASIC);
        // The phone stores the readouts of the devices it hears (here the map id).
        user.exchange(() -> MainApplication.getIntDatabase().getReadouts().stream().anyMatch(r -> r.serialNumber == A));
        EosManagerMainActivity manager = user.openNetwork(3);
        shadowOf(manager).clickMenuItem(R.id.action_authorize);
        for (long end = System.currentTimeMillis() + 10000; manager.getAuthorizer().isRunning() && System.currentTimeMillis() < end; ) {
            DeviceStandIn.settle(300);
        }
        assertTrue(a.authorized);
        manager.onBackPressed();
        assertTrue(manager.isFinishing());
        user.manager.pause().stop().destroy();
        user.manager = null;
        user.start.restart().resume();
        assertTrue(MainApplication.getDevice(A).isAuthorized());
        File cached = new File(activity.getCacheDir(), "left-over");
        assertTrue(cached.createNewFile());

        shadowOf(activity).clickMenuItem(R.id.action_close);
        assertFalse(activity.isFinishing());
        DeviceStandIn.settle(1500);
        assertFalse(a.authorized);
        assertTrue(activity.isFinishing());
        BluetoothAdapter.getDefaultAdapter().disable();
        user.start.pause().stop().destroy();
        // Bluetooth is put back as it was at start, the receivers go and the cache is cleared.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
        assertFalse(cached.exists());

        // A new device on map 12 is switched on; the launcher starts the app again, the account is remembered.
        DeviceStandIn.add(B, DeviceModel.BEVER_LUCI_SECOND_GEN, 3).set(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, 12);
        MainActivity again = user.launch();
        user.exchange(() -> again.loggedIn);
        // The device records and readouts are written on the store's worker pool.
        assertEquals(DeviceModel.BEVER_LUCI_SECOND_GEN, user.await(() -> MainApplication.getIntDatabase().getRecord(B)).type);
        user.exchange(() -> MainApplication.getIntDatabase().getReadouts().stream().anyMatch(r -> r.serialNumber == B));
    }
}

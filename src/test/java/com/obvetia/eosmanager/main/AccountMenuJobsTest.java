package com.obvetia.eosmanager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.db.extdatabase.beverapi.DownloadDfuWithAPIService;
import com.obvetia.eosmanager.db.extdatabase.beverapi.DownloadFilesWithAPIService;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.database.UserDatabase;
import app.eos.fields.ObreRenKey;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;
import app.device.UserLevel;
import cloud.CloudServer;

/**
 * Jobs 10, 11, 12, 19: log out, account info and wiping the user DB, About/Help, close the app. The
 * user starts the app from the launcher and logs in against the cloud stand-in; devices are
 * stand-ins of the mesh.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountMenuJobsTest {
    @Rule
    public final UserPath user = new UserPath();

    /** The dialog fragment with this tag, shown and laid out. */
    private static DialogFragment dialog(MainActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        assertTrue(fragment.getDialog().isShowing());
        UserPath.layout(fragment.getDialog().getWindow().getDecorView());
        return fragment;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user taps the account text at the bottom of the start screen, then a button of the question. */
    private static void tapAccountText(MainActivity activity, int button) {
        UserPath.click(activity.findViewById(R.id.main_bottom_text));
        UserPath.click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    private static View infoDialog(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_info);
        return dialog(activity, "EosManagerInfoDialogFragment").getDialog().findViewById(R.id.info_account_email).getRootView();
    }

    @Test
    public void job10_bottomTextLogsOutAfterConfirmation() throws Exception {
        MainActivity activity = user.login(UserLevel.BASIC);
        tapAccountText(activity, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.loggedIn);

        tapAccountText(activity, AlertDialog.BUTTON_POSITIVE);
        assertFalse(activity.loggedIn);
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);
        assertFalse(MainApplication.getAccountStore().isRemembered());
        assertFalse(MainApplication.getHasCloudLink());
        assertEquals(activity.getString(R.string.unreg_user), text(activity.getWindow().getDecorView(), R.id.main_bottom_text));
        // The bottom text now starts a login again: the form, as the account is no longer remembered.
        UserPath.click(activity.findViewById(R.id.main_bottom_text));
        assertTrue(activity.findViewById(R.id.logindialog_email_input).isShown());
    }

    @Test
    public void job11_accountInfoListsSyncedFilesAndTopWipesUsers() throws Exception {
        CloudServer.Account top = user.cloud.addAccount("top@example.com", UserPath.PASSWORD, UserLevel.BEVER);
        top.migrated = true;
        top.firmwareRights = true;
        MainActivity activity = user.login(top);
        // The login starts the downloads of the maps, documents and firmware files.
        user.exchange(() -> !user.starts(DownloadFilesWithAPIService.class).isEmpty() && !user.starts(DownloadDfuWithAPIService.class).isEmpty());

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
        assertEquals(FileProvider.getUriForFile(activity, "com.obvetia.eosmanager.provider",
                new File(MainApplication.getBleStore().getFolder(), "sitemap.png")), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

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

        tapAccountText(activity, AlertDialog.BUTTON_POSITIVE);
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
        user.authorize();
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

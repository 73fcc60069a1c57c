package license;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.database.LicenseDatabase;
import app.device.AuthResult;
import app.device.DeviceView;
import app.device.UserLevel;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import device.messaging.MessageType;
import device.messaging.PacketHandler;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;
import cloud.CloudServer;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.db.intdatabase.InternalDeviceDatabase;
import com.obvetia.eosmanager.db.intdatabase.InternalDeviceReadoutDatabase;
import com.obvetia.eosmanager.main.AccountMenuJobsTest;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 48-53: licences and cloud reporting, with the licence checks in force (the cloud refuses
 * licences). The user logs in through the login screen and taps the discovery row; the devices
 * are stand-ins of the mesh.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LicenceJobsTest {
    static final String REFUSED = "Licence requests are refused by this server";
    private static final String LEGACY = "legacy@example.com";
    private static final long A = 0x01020304L, B = 0x01020305L;
    private UserPath user;

    @Before
    public void start() throws Exception {
        user = new UserPath();
        // A new process has not opened the device databases yet: their singletons are empty.
        for (Class<?> type : new Class<?>[]{InternalDeviceDatabase.class, InternalDeviceReadoutDatabase.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            if (instance.get(null) != null) ((androidx.room.RoomDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    @After
    public void stop() throws Exception {
        user.end();
    }

    /** A device of network 3 with newer firmware. */
    private static DeviceStandIn.Device luci(long id) {
        DeviceStandIn.Device device = DeviceStandIn.add(id, DeviceModel.BEVER_LUCI_SECOND_GEN, 3);
        device.firmware = 20;
        return device;
    }

    /** Logs in through the form with a not-migrated account, cancelling the migration offer: the older sync server is used. */
    private MainActivity legacyLogin(UserLevel level) throws Exception {
        user.cloud.addAccount(LEGACY, UserPath.PASSWORD, level);
        MainActivity main = user.launch();
        AccountMenuJobsTest.login(main, LEGACY, false);
        assertEquals(level, MainApplication.getUserStore().level);
        assertFalse(MainApplication.hasValidLicense());
        return main;
    }

    /** Whether the start screen's menu, as the user opens it, offers action_cloud. */
    private static boolean cloudOffered(MainActivity main) {
        main.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        return ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().findItem(R.id.action_cloud).isVisible();
    }

    /** The user opens the drawer and taps the list icon of the "all devices" group. */
    private void openAllDevicesSettings(EosManagerMainActivity manager) {
        shadowOf(manager).clickMenuItem(android.R.id.home);
        user.layout();
        // Android draws the frames of the drawer sliding in.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 3; frame++) {
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            manager.getWindow().getDecorView().draw(canvas);
        }
        user.layout();
        View name = UserPath.shownText(manager.findViewById(R.id.eoscontrol_navdrawer_expandable_list), manager.getString(R.string.all_devices));
        assertNotNull("all devices row not shown", name);
        UserPath.click(((View) name.getParent()).findViewById(R.id.device_grouplist_settings_icon));
    }

    /** The user taps action_authorize on the manager screen; the devices take the requests until the run ends. */
    private static void authorize(EosManagerMainActivity manager) {
        shadowOf(manager).clickMenuItem(R.id.action_authorize);
        for (long end = System.currentTimeMillis() + 10000; manager.getAuthorizer().isRunning() && System.currentTimeMillis() < end; ) {
            DeviceStandIn.settle(300);
        }
        assertFalse(manager.getAuthorizer().isRunning());
    }

    /** The list of the dialog in front, laid out as shown. */
    private static ListView shownList(int id) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root.findViewById(id);
    }

    /** Sum of the local licence tokens of a user, as the licence manager reads them. */
    private static int localTokens(String email) {
        Cursor c = LicenseDatabase.getInstance().getLicenseCursor(email);
        int sum = 0;
        while (c.moveToNext()) {
            for (int i = 1; i <= 5; i++) sum += c.getInt(c.getColumnIndexOrThrow("col_feature" + i + "_licenses"));
        }
        c.close();
        return sum;
    }

    /** 48 / L11: legacy account opens the licence manager from the menu; the cloud refuses, the local count stays. */
    @Test
    public void licenceManagerShowsCloudRefusalAndKeepsLocalCount() throws Exception {
        MainActivity main = legacyLogin(UserLevel.EXPERT);
        int before = localTokens(LEGACY);
        assertTrue(cloudOffered(main));
        shadowOf(main).clickMenuItem(R.id.action_cloud);
        user.exchange(() -> REFUSED.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("LICENSE_DIALOG_FRAGMENT"));
        assertEquals(before, localTokens(LEGACY));
    }

    /** 48: below BASIC the licence manager does not open; the toast says why. */
    @Test
    public void licenceManagerNeedsBasic() throws Exception {
        MainActivity main = legacyLogin(UserLevel.OBSERVER);
        assertTrue(cloudOffered(main));
        shadowOf(main).clickMenuItem(R.id.action_cloud);
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LICENSE_DIALOG_FRAGMENT"));
        assertEquals("The license manager needs a cloud account of level Basic or higher.", ShadowToast.getTextOfLatestToast());
    }

    /** 49 / L10: without local licences, enabling a package on a device gives the "no licence" dialog. */
    @Test
    public void enablingPackageWithoutLocalLicenceIsRefused() throws Exception {
        luci(A);
        legacyLogin(UserLevel.EXPERT);
        EosManagerMainActivity manager = user.openNetwork(3);
        authorize(manager);
        openAllDevicesSettings(manager);
        ListView rows = shownList(R.id.controlfeaturegroupdialog_listview);
        assertEquals(3, rows.getChildCount());
        CheckBox sensorSharing = rows.getChildAt(2).findViewById(R.id.feature_2_check);
        assertTrue(sensorSharing.isEnabled() && !sensorSharing.isChecked());
        UserPath.click(sensorSharing);
        assertEquals(manager.getString(R.string.no_lic), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(0, localTokens(LEGACY));
    }

    /** 50 / L12 (and L1): the cloud refuses the licence list, so "connect" finds no licence to redeem and stays off. */
    @Test
    public void cloudDeviceLicenceRedeemRefused() throws Exception {
        luci(A);
        MainActivity main = user.login(UserLevel.EXPERT);
        assertFalse(cloudOffered(main)); // L1
        EosManagerMainActivity manager = user.openNetwork(3);
        authorize(manager);
        openAllDevicesSettings(manager);
        user.exchange(() -> REFUSED.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ListView rows = shownList(R.id.apidevicelicense_devices_listview);
        UserPath.click(rows.getChildAt(2).findViewById(R.id.apilicense_connect_check));
        assertEquals("Please select at least one license to use for this upgrade", ShadowToast.getTextOfLatestToast());
        assertFalse(MainApplication.getDevice(A).hasBasicPackages());
    }

    /**
     * Logs in with a migrated account and waits until the phone is the account's device reporter;
     * then the devices are switched on. Returns the account as the cloud holds it.
     */
    private CloudServer.Account reporterWithDevicesSwitchedOn(long... ids) throws Exception {
        user.login(UserLevel.EXPERT);
        CloudServer.Account account = user.cloud.account(MainApplication.getUserStore().email);
        user.exchange(() -> !MainApplication.getSessionToken().isEmpty());
        for (long id : ids) luci(id).announce();
        return account;
    }

    /** 51 / L14: the manager screen fetches the cloud's licence assignments; none assigned: not synced. */
    @Test
    public void licenceAssignmentsFetchedForDevicesPresent() throws Exception {
        CloudServer.Account account = reporterWithDevicesSwitchedOn(A);
        CloudServer.DeviceRecord known = new CloudServer.DeviceRecord();
        known.id = "cloud-device-1";
        known.serialNumber = Long.toString(A);
        synchronized (user.cloud) {
            account.devices.put(known.serialNumber, known);
        }
        user.openNetwork(3);
        DeviceView device = MainApplication.getDevice(A);
        // The looper clock stands still: the device upload, 5 s after the screen opened, does not run.
        await(() -> known.id.equals(device.getApiInfo().apiId));
        assertEquals(known.id, device.getApiInfo().apiId);
        synchronized (user.cloud) {
            assertNull(known.name); // the id came from the licence fetch, not from an upload
        }
        assertFalse(device.isSynced());
    }

    /** 52 / L13: after authorization, of two older-firmware devices only the one in the upgrade range is offered Smart+. */
    @Test
    public void upgradesOfferedForAuthorizedOlderDevices() throws Exception {
        long[] ids = {0x01020399L, 1676034592L}; // outside and inside an upgrade range
        for (long id : ids) luci(id).firmware = 18;
        MainActivity main = user.login(UserLevel.EXPERT);
        user.exchange(() -> MainApplication.getIntDatabase().getRecord(ids[0]) != null && MainApplication.getIntDatabase().getRecord(ids[1]) != null);
        shadowOf(main).clickMenuItem(R.id.action_refresh); // the devices are seen again, known to the phone
        EosManagerMainActivity manager = user.openNetwork(3);
        authorize(manager);
        assertTrue(DeviceStandIn.get(ids[0]).authorized && DeviceStandIn.get(ids[1]).authorized);
        ShadowAlertDialog offer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Device upgrades available", offer.getTitle());
        assertEquals("1 device can be upgraded to Smart+ functionality \n\n\nDo you want to update? (This may take some time)",
                offer.getMessage());
    }

    /** 53: two new devices seen by the phone both reach the cloud, in the one upload after the manager screen opened. */
    @Test
    public void newDevicesPresentReachTheCloudTogether() throws Exception {
        CloudServer.Account account = reporterWithDevicesSwitchedOn(A, B);
        user.exchange(() -> MainApplication.getIntDatabase().getRecord(A) != null && MainApplication.getIntDatabase().getRecord(B) != null);
        user.openNetwork(3);
        List<String> reported = user.await(() -> {
            synchronized (user.cloud) {
                return account.devices.isEmpty() ? null : new ArrayList<>(account.devices.keySet());
            }
        });
        assertEquals(Set.of(Long.toString(A), Long.toString(B)), Set.copyOf(reported));
        synchronized (user.cloud) {
            assertEquals(DeviceModel.BEVER_LUCI_SECOND_GEN.getTypeId(), account.devices.get(Long.toString(B)).productId);
        }
    }

    // Shared with the DFU job test.

    /** Runs the main looper (without moving its clock) until done holds, at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the app and logs in through its login screen with account a. */
    public static MainActivity login(CloudServer.Account a) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((android.widget.EditText) main.findViewById(R.id.logindialog_email_input)).setText(a.email);
        ((android.widget.EditText) main.findViewById(R.id.logindialog_password_input)).setText(a.password);
        main.findViewById(R.id.logindialog_login_button).performClick();
        if (a.migrated) await(() -> MainApplication.getUserStore().level == a.level);
        else await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return main;
    }

    static final byte NETWORK = 7;

    /** A device reports its presence, then that it authorizes this user, through the app's receive path. */
    public static void present(long id, DeviceModel model, int generation) {
        new PacketHandler().handleResponse(packet(id, MessageType.REPORT_PRESENCE, model.getManufacturer().getValue(),
                model.getTypeId(), generation, NETWORK), -60);
        new PacketHandler().handleResponse(packet(id, MessageType.REPORT_AUTHORIZATION_STATUS,
                AuthResult.DIRECT_AUTH_NORMAL.ordinal(), 1), -60);
        ShadowLooper.idleMainLooper();
    }

    static EosPacketParser.Packet packet(long sender, MessageType type, int... payload) {
        EosPacketParser.Packet p = new EosPacketParser.Packet();
        p.type = type;
        p.source = DeviceUtils.longToFourBytes(sender);
        p.destination = EosPacketParser.BROADCAST_ADDRESS;
        for (int i = 0; i < payload.length; i++) p.payload[i] = (byte) payload[i];
        return p;
    }

    /** Opens the manager screen on network NETWORK. */
    public static EosManagerMainActivity managerScreen() {
        MainApplication.setNetworkId(NETWORK);
        return Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
    }
}

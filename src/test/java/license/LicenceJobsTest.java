package license;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.control.dialog.DeviceGroupDialog;
import app.database.LicenseDatabase;
import app.device.AuthResult;
import app.device.DeviceView;
import app.device.UserLevel;
import app.util.DeviceUtils;
import app.ui.license.LicenseDialogFragment;
import app.util.EosPacketParser;
import device.messaging.MessageType;
import device.messaging.PacketHandler;
import device.type.DeviceModel;
import cloud.CloudServer;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 48-53: licences and cloud reporting, with the licence checks in force (the cloud refuses licences). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LicenceJobsTest {
    static final String REFUSED = "Licence requests are refused by this server";
    private CloudServer cloud;

    @After
    public void stopCloud() throws Exception {
        MainApplication.clearDevices(); // devices are kept in static state across tests
        if (cloud != null) cloud.stop();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the app from its launcher and logs in through its login screen with account a. */
    public static MainActivity login(CloudServer.Account a) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText(a.email);
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText(a.password);
        main.findViewById(R.id.logindialog_login_button).performClick();
        if (a.migrated) await(() -> MainApplication.getUserStore().level == a.level);
        else await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return main;
    }

    CloudServer.Account account(String email, boolean migrated, UserLevel level) throws Exception {
        cloud = CloudServer.start();
        CloudServer.Account a = cloud.addAccount(email, "secret", level);
        a.migrated = migrated;
        return a;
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

    /** Opens the manager screen on network NETWORK, as the network list does. */
    public static EosManagerMainActivity managerScreen() {
        MainApplication.setNetworkId(NETWORK);
        return Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
    }

    /** 53: the device seen is reported to the cloud as a device record of this account. */
    @Test
    public void devicesPresentAreReportedToTheCloud() throws Exception {
        CloudServer.Account a = account("cat@example.com", true, UserLevel.EXPERT);
        login(a);
        present(0x01020304L, DeviceModel.BEVER_LUCI_SECOND_GEN, 20);
        await(() -> MainApplication.getIntDatabase().getRecord(0x01020304L) != null); // stored by the phone
        managerScreen();
        for (int i = 0; i < 100 && a.devices.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        CloudServer.DeviceRecord d = a.devices.get(Long.toString(0x01020304L));
        assertNotNull(a.devices.keySet().toString(), d);
        assertEquals(DeviceModel.BEVER_LUCI_SECOND_GEN.getTypeId(), d.productId);
    }

    /** 51 / L14: the manager screen fetches the cloud's licence assignments; none assigned: not synced. */
    @Test
    public void licenceAssignmentsFetchedForDevicesPresent() throws Exception {
        CloudServer.Account a = account("eve@example.com", true, UserLevel.EXPERT);
        CloudServer.DeviceRecord known = new CloudServer.DeviceRecord();
        known.id = "cloud-device-1";
        known.serialNumber = Long.toString(0x01020304L);
        a.devices.put(known.serialNumber, known);
        login(a);
        present(0x01020304L, DeviceModel.BEVER_LUCI_SECOND_GEN, 20);
        managerScreen(); // its device upload waits 5 s of the looper clock, which does not run here
        String cloudId = known.id;
        DeviceView device = MainApplication.getDevice(0x01020304L);
        await(() -> cloudId.equals(device.getApiInfo().apiId));
        assertEquals(cloudId, device.getApiInfo().apiId);
        assertNull(known.name); // the device upload has not run: the id came from the licence fetch
        assertFalse(device.isSynced());
    }

    /** Logs in with a not-migrated account, cancelling the migration form: the older sync server is used. */
    MainActivity legacyLogin(String email) throws Exception {
        MainActivity main = login(account(email, false, UserLevel.EXPERT));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> MainApplication.getUserStore().level == UserLevel.EXPERT);
        assertFalse(MainApplication.hasValidLicense());
        return main;
    }

    /** 49 / L10: without local licences, enabling a package on a device gives the "no licence" dialog. */
    @Test
    public void enablingPackageWithoutLocalLicenceIsRefused() throws Exception {
        legacyLogin("dan@example.com");
        present(0x01020304L, DeviceModel.BEVER_LUCI_SECOND_GEN, 20);
        EosManagerMainActivity eos = managerScreen();
        new DeviceGroupDialog().show(eos.getSupportFragmentManager(), "features");
        ShadowLooper.idleMainLooper();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.controlfeaturegroupdialog_listview);
        assertEquals(3, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(2, null, rows);
        CheckBox sensorSharing = row.findViewById(R.id.feature_2_check);
        assertTrue(sensorSharing.isEnabled() && !sensorSharing.isChecked());
        sensorSharing.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(eos.getString(R.string.no_lic), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(0, localTokens("dan@example.com"));
    }

    /** 50 / L12 (and L1): the cloud refuses the licence list, so "connect" finds no licence to redeem and stays off. */
    @Test
    public void cloudDeviceLicenceRedeemRefused() throws Exception {
        MainActivity main = login(account("fay@example.com", true, UserLevel.EXPERT));
        main.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        assertFalse(((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().findItem(R.id.action_cloud).isVisible()); // L1
        present(0x01020304L, DeviceModel.BEVER_LUCI_SECOND_GEN, 20);
        EosManagerMainActivity eos = managerScreen();
        new LicenseDialogFragment().show(eos.getSupportFragmentManager(), "licences");
        await(() -> REFUSED.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.apidevicelicense_devices_listview);
        View row = rows.getAdapter().getView(2, null, rows);
        row.findViewById(R.id.apilicense_connect_check).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please select at least one license to use for this upgrade", ShadowToast.getTextOfLatestToast());
        assertFalse(MainApplication.getDevice(0x01020304L).hasBasicPackages());
    }

    /** 52 / L13: after authorization, of two older-firmware devices in the same state only the one in the upgrade range is offered Smart+. */
    @Test
    public void upgradesOfferedForAuthorizedOlderDevices() throws Exception {
        login(account("gus@example.com", true, UserLevel.EXPERT));
        long[] ids = {0x01020399L, 1676034592L}; // outside and inside an upgrade range
        for (long id : ids) present(id, DeviceModel.BEVER_LUCI_SECOND_GEN, 18);
        await(() -> MainApplication.getIntDatabase().getRecord(ids[0]) != null && MainApplication.getIntDatabase().getRecord(ids[1]) != null);
        MainApplication.clearDevices(); // as a refresh does: the devices are then seen again, known to the phone
        for (long id : ids) present(id, DeviceModel.BEVER_LUCI_SECOND_GEN, 18);
        managerScreen().getDeviceManager().checkForUpgrades(); // as the end of an authorization run does
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog offer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Device upgrades available", offer.getTitle());
        assertEquals("1 device can be upgraded to Smart+ functionality \n\n\nDo you want to update? (This may take some time)",
                offer.getMessage());
    }

    /** Sum of the local licence tokens of a user, as the licence manager reads them. */
    static int localTokens(String email) {
        Cursor c = LicenseDatabase.getInstance().getLicenseCursor(email);
        int sum = 0;
        while (c.moveToNext()) {
            for (int i = 1; i <= 5; i++) sum += c.getInt(c.getColumnIndexOrThrow("col_feature" + i + "_licenses"));
        }
        c.close();
        return sum;
    }

    /** 48 / L11: legacy account (migration cancelled) opens the licence manager; the cloud refuses. */
    @Test
    public void licenceManagerShowsCloudRefusalAndKeepsLocalCount() throws Exception {
        MainActivity main = legacyLogin("bob@example.com");
        int before = localTokens("bob@example.com");
        main.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        assertTrue(((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().findItem(R.id.action_cloud).isVisible());
        shadowOf(main).clickMenuItem(R.id.action_cloud);
        await(() -> REFUSED.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("LICENSE_DIALOG_FRAGMENT"));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(before, localTokens("bob@example.com"));
    }
}

/*
 * Robolectric tests that drive the app the way a user would, against a CloudServer that refuses
 * every licence request, and then check what the app shows (toasts, dialogs, menu items) and what
 * it stores (local licence tokens, device flags, cloud device records). Each test uses the `user`
 * rule to log in, open network 3 and authorize, and to wait on conditions with exchange or await.
 * Devices come from DeviceStandIn through luci. They are added before login when the app must
 * already find them on the network, and announced after the session token exists when the test
 * watches what the phone reports to the cloud. The helpers read the start menu, walk the
 * navigation drawer to the settings of the "all devices" group, and total the licence database
 * columns.
 */
package license;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.database.LicenseDatabase;
import app.device.DeviceView;
import app.device.UserLevel;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;
import cloud.CloudServer;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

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
    /**
     * Must equal the refusal text that CloudServer sends (its own REFUSED constant), or the toast
     * checks in tests 48 and 50 would never match.
     */
    static final String REFUSED = "Licence requests are refused by this server";
    private static final String LEGACY = "legacy@example.com";
    /**
     * Two ids one apart: A is 16909060 and B is 16909061, and test 53 expects exactly these
     * decimal strings as the cloud's serial numbers.
     */
    private static final long A = 0x01020304L, B = 0x01020305L;

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own UserPath
     * and, through it, its own cloud accounts.
     */
    @Rule
    public final UserPath user = new UserPath();

    /** A device of network 3 with newer firmware. */
    private static DeviceStandIn.Device luci(long id) {
        // Network 3 is the network that the tests open with user.openNetwork(3).
        DeviceStandIn.Device device = DeviceStandIn.add(id, DeviceModel.BEVER_LUCI_SECOND_GEN, 3);
        // The field can still be changed after luci returns; test 52 lowers it to 18 this way.
        device.firmware = 20;
        return device;
    }

    /** Whether the start screen's menu, as the user opens it, offers action_cloud. */
    private static boolean cloudOffered(MainActivity main) {
        // The menu is rebuilt only once the main looper runs, so idling it here makes isVisible
        // read the current state rather than the menu as it was built earlier.
        main.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        return ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().findItem(R.id.action_cloud).isVisible();
    }

    /** The user opens the drawer with the toolbar's navigation button and taps the list icon of the "all devices" group. */
    private void openAllDevicesSettings(EosManagerMainActivity manager) {
        Toolbar toolbar = manager.findViewById(R.id.eoscontrol_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, and the navigation button is among them; any
            // other ImageButton in the toolbar would be clicked as well.
            if (toolbar.getChildAt(i) instanceof ImageButton) UserPath.click(toolbar.getChildAt(i));
        }
        user.frames();
        View name = UserPath.shownText(manager.findViewById(R.id.eoscontrol_navdrawer_expandable_list), manager.getString(R.string.all_devices));
        assertNotNull("all devices row not shown", name);
        // The icon is looked up under the parent of the label, so it belongs to the same row that
        // shows the "all devices" text.
        UserPath.click(((View) name.getParent()).findViewById(R.id.device_grouplist_settings_icon));
    }

    /** Sum of the local licence tokens of a user, as the licence manager reads them. */
    private static int localTokens(String email) {
        // Adds columns col_feature1_licenses to col_feature5_licenses over every row for the user,
        // so an e-mail with no rows gives 0. For example, rows holding 2 and 1 in feature 3 give
        // 3.
        Cursor c = LicenseDatabase.getInstance().getLicenseCursor(email);
        int sum = 0;
        while (c.moveToNext()) {
            for (int i = 1; i <= 5; i++) sum += c.getInt(c.getColumnIndexOrThrow("col_feature" + i + "_licenses"));
        }
        c.close();
        return sum;
    }

    /** 48 / L11: a not-migrated account opens the licence manager from the menu; the cloud refuses, the local count stays. */
    @Test
    public void licenceManagerShowsCloudRefusalAndKeepsLocalCount() throws Exception {
        MainActivity main = user.login(user.cloud.addAccount(LEGACY, UserPath.PASSWORD, UserLevel.EXPERT));
        // Read after login, so whatever the login stored locally becomes the baseline that the
        // refusal must leave unchanged.
        int before = localTokens(LEGACY);
        assertTrue(cloudOffered(main));
        assertFalse(ShadowToast.showedToast(REFUSED));
        shadowOf(main).clickMenuItem(R.id.action_cloud);
        // Other toasts (the file sync, the search) may follow the refusal.
        user.exchange(() -> ShadowToast.showedToast(REFUSED));
        // The dialog is found by tag. If it never opened, findFragmentByTag gives null and the
        // cast line throws, instead of the assertion failing.
        assertTrue(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LICENSE_DIALOG_FRAGMENT")).getDialog().isShowing());
        assertEquals(before, localTokens(LEGACY));
    }

    /** 48: below BASIC the licence manager does not open; the toast says why. */
    @Test
    public void licenceManagerNeedsBasic() throws Exception {
        MainActivity main = user.login(user.cloud.addAccount(LEGACY, UserPath.PASSWORD, UserLevel.OBSERVER));
        // OBSERVER still sees action_cloud; the level check happens only when the item is tapped,
        // which is why no fragment exists afterwards.
        assertTrue(cloudOffered(main));
        shadowOf(main).clickMenuItem(R.id.action_cloud);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LICENSE_DIALOG_FRAGMENT"));
        assertEquals("The license manager needs a cloud account of level Basic or higher.", ShadowToast.getTextOfLatestToast());
    }

    /** 49 / L10: without local licences, enabling a package on a device gives the "no licence" dialog. */
    @Test
    public void enablingPackageWithoutLocalLicenceIsRefused() throws Exception {
        // Added before login so that the device is already present when network 3 is opened.
        luci(A);
        user.login(user.cloud.addAccount(LEGACY, UserPath.PASSWORD, UserLevel.EXPERT));
        EosManagerMainActivity manager = user.openNetwork(3);
        user.authorize();
        openAllDevicesSettings(manager);
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.controlfeaturegroupdialog_listview);
        // A ListView creates no child rows until it is laid out, so without this getChildCount
        // would be 0.
        UserPath.layout(rows.getRootView());
        assertEquals(3, rows.getChildCount());
        // The third row (index 2) holds the package under test; its feature_2_check starts
        // unchecked for a device without licences.
        CheckBox sensorSharing = rows.getChildAt(2).findViewById(R.id.feature_2_check);
        assertFalse(sensorSharing.isChecked());
        UserPath.click(sensorSharing);
        assertEquals(manager.getString(R.string.no_lic), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The refusal dialog leaves the local database empty, so the total stays 0.
        assertEquals(0, localTokens(LEGACY));
    }

    /** 50 / L12 (and L1): the cloud refuses the licence list, so "connect" finds no licence to redeem and stays off. */
    @Test
    public void cloudDeviceLicenceRedeemRefused() throws Exception {
        luci(A);
        // This login overload, unlike the addAccount accounts of tests 48 and 49, leaves
        // action_cloud hidden.
        MainActivity main = user.login(UserLevel.EXPERT);
        assertFalse(cloudOffered(main)); // L1
        EosManagerMainActivity manager = user.openNetwork(3);
        user.authorize();
        openAllDevicesSettings(manager);
        // Opening the group settings makes the licence dialog ask the cloud for licences, and the
        // waited-for toast is that refusal.
        user.exchange(() -> ShadowToast.showedToast(REFUSED));
        // The device list of the licence dialog builds new rows whenever it is measured: the tap is on the row shown now.
        ShadowLooper.idleMainLooper();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.apidevicelicense_devices_listview);
        UserPath.click(rows.getChildAt(2).findViewById(R.id.apilicense_connect_check));
        assertEquals("Please select at least one license to use for this upgrade", ShadowToast.getTextOfLatestToast());
        // With no licence selected the connect check makes no change, so the device gains no basic
        // packages.
        assertFalse(MainApplication.getDevice(A).hasBasicPackages());
    }

    /**
     * Logs in with a migrated account and waits until the phone is the account's device reporter;
     * then the devices are switched on. Returns the account as the cloud holds it.
     */
    private CloudServer.Account reporterWithDevicesSwitchedOn(long... ids) throws Exception {
        user.login(UserLevel.EXPERT);
        CloudServer.Account account = user.cloud.account(MainApplication.getUserStore().email);
        // Devices are announced only after this wait, so the phone sees them while it is already
        // logged in to the cloud.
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
        // CloudServer's routing method is synchronized on the server, so holding the same lock
        // keeps request threads from reading the map while it changes.
        synchronized (user.cloud) {
            account.devices.put(known.serialNumber, known);
        }
        user.openNetwork(3);
        DeviceView device = MainApplication.getDevice(A);
        // The fetch answers before the device upload (5 s after the screen opened), which names the device in the cloud.
        assertTrue("the id came from the upload", user.await(() -> {
            synchronized (user.cloud) {
                // Returning null keeps await waiting. Once the device's apiId equals the seeded
                // id, the result is true only if the record's name is still null, because the
                // device upload (reportDevices) sets a name.
                return known.id.equals(device.getApiInfo().apiId) ? Boolean.valueOf(known.name == null) : null;
            }
        }));
        // The cloud's device list comes with empty license_assignments, so the device has nothing
        // to sync.
        assertFalse(device.isSynced());
    }

    /** 52 / L13: after authorization, of two older-firmware devices only the one in the upgrade range is offered Smart+. */
    @Test
    public void upgradesOfferedForAuthorizedOlderDevices() throws Exception {
        long[] ids = {0x01020399L, 1676034592L}; // outside and inside an upgrade range
        // Overrides the 20 that luci set, which puts both devices on the older firmware.
        for (long id : ids) luci(id).firmware = 18;
        MainActivity main = user.login(UserLevel.EXPERT);
        // Both devices must be on record in the phone before the refresh, so that the refresh sees
        // them as known.
        user.exchange(() -> MainApplication.getIntDatabase().getRecord(ids[0]) != null && MainApplication.getIntDatabase().getRecord(ids[1]) != null);
        shadowOf(main).clickMenuItem(R.id.action_refresh); // the devices are seen again, known to the phone
        EosManagerMainActivity manager = user.openNetwork(3);
        user.authorize();
        assertTrue(DeviceStandIn.get(ids[0]).authorized && DeviceStandIn.get(ids[1]).authorized);
        ShadowAlertDialog offer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Device upgrades available", offer.getTitle());
        // Only one of the two devices is counted ("1 device"), so the offer covers just the device
        // inside the range.
        assertEquals("1 device can be upgraded to Smart+ functionality \n\n\nDo you want to update? (This may take some time)",
                offer.getMessage());
    }

    /** 53: two new devices seen by the phone both reach the cloud, in the one upload after the manager screen opened. */
    @Test
    public void newDevicesPresentReachTheCloudTogether() throws Exception {
        CloudServer.Account account = reporterWithDevicesSwitchedOn(A, B);
        user.exchange(() -> MainApplication.getIntDatabase().getRecord(A) != null && MainApplication.getIntDatabase().getRecord(B) != null);
        user.openNetwork(3);
        // The first non-empty snapshot is taken and copied. If A and B came in separate uploads,
        // that snapshot would hold only one serial and the next assertion would fail.
        List<String> reported = user.await(() -> {
            synchronized (user.cloud) {
                return account.devices.isEmpty() ? null : new ArrayList<>(account.devices.keySet());
            }
        });
        assertEquals(Set.of(Long.toString(A), Long.toString(B)), Set.copyOf(reported));
        synchronized (user.cloud) {
            // The product id comes from the upload's product_id field, checked here against the
            // model that luci used.
            assertEquals(DeviceModel.BEVER_LUCI_SECOND_GEN.getTypeId(), account.devices.get(Long.toString(B)).productId);
        }
    }
}

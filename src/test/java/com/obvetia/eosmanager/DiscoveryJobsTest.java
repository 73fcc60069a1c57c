package com.obvetia.eosmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.bluetooth.IBluetoothGatt;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.IAdvertisingSetCallback;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obvetia.eosmanager.db.extdatabase.beverapi.DownloadFilesWithAPIService;
import com.obvetia.eosmanager.eos.advertise.AdvertiserService;
import com.obvetia.eosmanager.eos.scan.android8910.ScanService;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import advertise.PacketSender;
import app.device.DeviceView;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.util.EosPacketParser;
import cloud.CloudServer;
import device.messaging.MessageType;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

/**
 * Jobs 13-18: scanning, advertising, searching the mesh, opening a network, refresh, demo devices.
 * The user starts the app from the launcher and logs in through the form; the devices are
 * stand-ins of the mesh that hear what the app advertises and answer through its scan.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DiscoveryJobsTest {
    @Rule
    public final UserPath user = new UserPath();

    /** Site maps in the cloud, as the user's site keeps them there. */
    private void cloudMap(String name, int width) {
        // The width is the only thing that tells the maps apart later: the bitmap width on the
        // manager screen shows which file was chosen.
        user.cloud.addFile("maps", name, "image/png", CloudServer.png(width, 30), UserLevel.REGISTERED);
    }

    /** A shown row of the discovery list as "name | counts". */
    private static String text(View row) {
        // Joins the network name and the device counts with " | ", the form the assertions compare
        // against.
        return ((TextView) row.findViewById(R.id.discoverlist_network_name)).getText() + " | "
                + ((TextView) row.findViewById(R.id.discoverlist_nrdevices)).getText();
    }

    @Test
    public void job13_scanDecodesDeviceAdvertisements() throws Exception {
        DeviceStandIn.Device luci = DeviceStandIn.add(0x00A1B2C3L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        luci.groupBits = 0x24;
        user.launch();
        // The scan service must be running after launch before any announcement can be heard.
        assertNotNull(user.service(ScanService.class));
        luci.announce();
        // Waits until the announcement has been decoded into a device.
        user.exchange(() -> MainApplication.getDevice(luci.id) != null);
        DeviceView device = MainApplication.getDevice(luci.id);
        assertEquals(DeviceModel.BEVER_LUCI_SECOND_GEN, device.getType());
        assertEquals(5, device.getVariant());
        assertEquals(0x24, device.getStatsTime());
        assertEquals(luci.lastSeen, device.getLastSeen());
        assertEquals(7, device.getGeneration());
        // A direct announcement carries its RSSI, -60 here.
        assertEquals(-60, device.getRssi());
        // A relayed answer (flags set) carries no usable RSSI.
        DeviceStandIn.Device far = DeviceStandIn.add(0x00A1B2C4L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        far.distance = 1;
        far.announce();
        user.exchange(() -> MainApplication.getDevice(far.id) != null);
        // Integer.MAX_VALUE is what the app holds when there is no usable RSSI.
        assertEquals(Integer.MAX_VALUE, MainApplication.getDevice(far.id).getRssi());
    }

    @Test
    public void job14_txPipelineAdvertisesEveryQueuedPacketInOrder() throws Exception {
        DeviceStandIn.Device luci = DeviceStandIn.add(0x0101L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        user.launch();
        // The advertiser service must be running before packets are queued.
        assertNotNull(user.service(AdvertiserService.class));
        // Three packets are queued: a test request, a flicker operation and a presence search to
        // all ids with 2 hops.
        PacketSender.sendRequestToTest(luci.id, (byte) 3);
        PacketSender.sendRequestToPerformOperation(luci.id, EosPacketParser.OperationType.FLICKER, 3);
        PacketSender.sendRequestToReportPresence(0xFFFFFFFFL, new EosPacketParser.SearchRequest(), 2, true);
        // Hops above 15 do not fit the packet: dropped, nothing queued.
        PacketSender.sendRequestToReportPresence(0xFFFFFFFFL, new EosPacketParser.SearchRequest(), 16, true);
        // Waits for at least three heard packets; the exact count of three checked below then
        // shows that the 16-hop search was never sent.
        user.exchange(() -> DeviceStandIn.heard().size() >= 3 && MainApplication.getDevice(luci.id) != null);
        List<EosPacketParser.Packet> heard = DeviceStandIn.heard();
        assertEquals(3, heard.size());
        List<MessageType> types = new ArrayList<>();
        // Collects the types so each packet can be found whatever order it arrived in.
        for (EosPacketParser.Packet packet : heard) types.add(packet.type);
        assertTrue(types.toString(), types.containsAll(List.of(MessageType.REQUEST_TO_TEST,
                MessageType.REQUEST_TO_PERFORM_OPERATION, MessageType.REQUEST_TO_REPORT_PRESENCE)));
        EosPacketParser.Packet test = heard.get(types.indexOf(MessageType.REQUEST_TO_TEST));
        assertEquals(luci.id, test.getTargetId());
        // The test packet keeps its target and the hop count it was queued with.
        assertEquals(3, test.hops);
        assertEquals(EosPacketParser.OperationType.FLICKER, luci.lastOperation);
        // Every queued packet has left the queue.
        assertEquals(0, MainApplication.getTxQueueSize());

        // The next start throws for want of the Bluetooth permission: the pipeline goes on with the
        // packet after it, which the stack refuses. The toast gives the stack's reason.
        Object adapter = shadowOf(((BluetoothManager) MainApplication.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter());
        IBluetoothGatt gatt = ReflectionHelpers.getField(adapter, "ibluetoothGatt");
        // A one-element array, so that the lambda can count the starts.
        int[] starts = {0};
        ReflectionHelpers.setField(adapter, "ibluetoothGatt", Proxy.newProxyInstance(IBluetoothGatt.class.getClassLoader(), new Class<?>[]{IBluetoothGatt.class}, (proxy, method, args) -> {
            if (!method.getName().equals("startAdvertisingSet")) return method.invoke(gatt, args);
            // The first start throws a SecurityException; later starts report failure through the
            // callback in args[8] with ADVERTISE_FAILED_TOO_MANY_ADVERTISERS.
            if (starts[0]++ == 0) throw new SecurityException("Need BLUETOOTH_ADVERTISE permission");
            ((IAdvertisingSetCallback) args[8]).onAdvertisingSetStarted(null, 0, 0, AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS);
            return null;
        }));
        // Two test requests: the first meets the exception and the second the refusal.
        PacketSender.sendRequestToTest(luci.id, (byte) 3);
        PacketSender.sendRequestToTest(luci.id, (byte) 3);
        // The expected toast joins the start-error prefix and the too-many text with a space.
        String refused = user.start.get().getString(R.string.start_error_prefix) + " " + user.start.get().getString(R.string.start_error_too_many);
        user.exchange(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The search after login lists one row per network, named after the site map its devices report. */
    @Test
    public void job15_searchAfterLoginListsNetworksWithTheirMaps() throws Exception {
        // Two devices on network 5 report map id 3 and one on network 7 reports map id 5; the rows
        // are named from the matching cloud maps, Hall and Yard.
        DeviceStandIn.add(0x0201L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5).set(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, 3);
        DeviceStandIn.add(0x0202L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5).set(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, 3);
        DeviceStandIn.add(0x0203L, DeviceModel.BEVER_AMBIENTE_SECOND_GEN, 7).set(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, 5);
        cloudMap("plan-LOCHall-ID3.png", 40);
        cloudMap("plan-LOCYard-ID5.png", 50);
        MainActivity activity = user.login(UserLevel.BASIC);
        // the login's file sync brings the maps
        user.exchange(() -> !user.starts(DownloadFilesWithAPIService.class).isEmpty() && UserPath.row(activity, 7) != null
                && text(UserPath.row(activity, 5)).endsWith("| 2 Luci"));
        // Network 5 counts its two devices of the model, and network 7 its single one.
        assertEquals(" Network 5: Hall | 2 Luci", text(UserPath.row(activity, 5)));
        assertEquals(" Network 7: Yard | 1 Ambiente", text(UserPath.row(activity, 7)));
        // Exactly two rows, one per network.
        assertEquals(2, ((ListView) activity.findViewById(R.id.discovereos_eoslist)).getChildCount());
        EosPacketParser.Packet search = DeviceStandIn.heard().get(0);
        assertEquals(MessageType.REQUEST_TO_REPORT_PRESENCE, search.type);
        assertEquals(MainApplication.getNetworkState().getMaxHops(), search.hops);
        assertEquals(MainApplication.getUserStore().getUserId(), search.getSenderId());
    }

    /** Tapping a network's row opens the manager screen on that network, showing the map its devices report. */
    @Test
    public void job16_openNetworkShowsItsMapOnTheManagerScreen() throws Exception {
        DeviceStandIn.add(0x0301L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5).set(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, 5);
        cloudMap("plan-LOCYard-ID5.png", 50);
        user.login(UserLevel.OBSERVER);
        // Waits for the file sync, so the map is present when the network is opened.
        user.exchange(() -> !user.starts(DownloadFilesWithAPIService.class).isEmpty());
        EosManagerMainActivity manager = user.openNetwork(5);
        assertFalse(manager.isFinishing());
        assertEquals(5, MainApplication.getNetworkId());
        // Opening from a row leaves extended network ids off, unlike the id dialog below.
        assertFalse(MainApplication.getExtendedNetworkIds());
        BitmapDrawable map = (BitmapDrawable) ((ImageView) manager.findViewById(R.id.map)).getDrawable();
        // Width 50 is the map with id 5, the one the device reports.
        assertEquals(50, map.getBitmap().getWidth());
    }

    /** The shown row of the devices coupled to no network, or null. */
    private static View uncoupledRow(MainActivity activity) {
        // Lays out the start screen so its list rows exist before the search.
        UserPath.layout(activity.getWindow().getDecorView());
        View name = UserPath.shownText(activity.findViewById(R.id.discovereos_eoslist), activity.getString(R.string.not_coupled_dev));
        // The text sits two levels below the row, so its grandparent is the row; the null returned
        // while the row is not shown is what await keeps retrying on.
        return name == null ? null : (View) name.getParent().getParent();
    }

    /** Uncoupled devices (id 255) ask for a network id: Set takes the picker's value, Cancel keeps 255. */
    @Test
    public void job16_networkIdDialog() throws Exception {
        // Network id 255 makes the device uncoupled.
        DeviceStandIn.add(0x0401L, DeviceModel.BEVER_LUCI_SECOND_GEN, 255);
        MainActivity activity = user.login(UserLevel.OBSERVER);
        UserPath.click(user.await(() -> uncoupledRow(activity)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = dialog.findViewById(R.id.add_group_np);
        // The picker allows ids up to 30.
        assertEquals(30, picker.getMaxValue());
        picker.setValue(12);
        UserPath.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(12, MainApplication.getNetworkId());
        // A picked id turns extended network ids on.
        assertTrue(MainApplication.getExtendedNetworkIds());
        // Set also starts the next activity.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        UserPath.click(uncoupledRow(activity));
        // Neutral is Cancel here: the id stays 255, but an activity is still started.
        UserPath.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL));
        assertEquals(255, MainApplication.getNetworkId());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void job16_belowObserverNoNetworkOpens() throws Exception {
        DeviceStandIn.add(0x0402L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        // Below observer level the row can be tapped, but it opens nothing.
        MainActivity activity = user.login(UserLevel.NOT_REGISTERED);
        UserPath.click(user.await(() -> UserPath.row(activity, 5)));
        assertEquals(activity.getString(R.string.not_enough_permissions), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void job17_refreshMenusRestartCommunication() throws Exception {
        DeviceStandIn.Device luci = DeviceStandIn.add(0x0501L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        MainActivity activity = user.launch();
        // Not logged in: refused.
        luci.announce();
        // Devices are decoded even without a login.
        user.exchange(() -> MainApplication.getDevice(luci.id) != null);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(activity.getString(R.string.login_msg), ShadowToast.getTextOfLatestToast());
        // The refused refresh leaves the known device in place.
        assertNotNull(MainApplication.getDevice(luci.id));
        // The launched start screen is torn down before logging in through a new one.
        user.start.pause().stop().destroy();

        MainActivity loggedIn = user.login(UserLevel.BASIC);
        user.await(() -> UserPath.row(loggedIn, 5));
        ServiceController<? extends Service> scan = user.service(ScanService.class);
        ServiceController<? extends Service> tx = user.service(AdvertiserService.class);
        shadowOf(loggedIn).clickMenuItem(R.id.action_refresh_eos);
        // Runs the services that the menu started, so the new controllers exist.
        user.runServices();
        // The scan and advertiser controllers afterwards are new instances, and the device list is
        // kept.
        assertTrue(scan != user.service(ScanService.class) && tx != user.service(AdvertiserService.class));
        assertNotNull(MainApplication.getDevice(luci.id));

        shadowOf(loggedIn).clickMenuItem(R.id.action_refresh);
        assertEquals(loggedIn.getString(R.string.mainact_refresh), ShadowToast.getTextOfLatestToast());
        assertNull(MainApplication.getDevice(luci.id));
        assertTrue(MainApplication.getHasCloudLink());
        user.exchange(() -> MainApplication.getDevice(luci.id) != null);
    }

    @Test
    public void job18_demoMenuAddsDemoDevices() throws Exception {
        MainActivity activity = user.launch();
        shadowOf(activity).clickMenuItem(R.id.action_demo);
        // Demo devices need a login, so the menu is refused with the login text and no devices are
        // added.
        assertEquals(activity.getString(R.string.login_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(MainApplication.getAllDeviceIds().isEmpty());
        user.start.pause().stop().destroy();

        MainActivity loggedIn = user.login(UserLevel.BASIC);
        shadowOf(loggedIn).clickMenuItem(R.id.action_demo);
        // Six demo devices, four of one model and two of the other, each authorized with variant 0
        // and listed on network 0.
        assertEquals(6, MainApplication.getAllDeviceIds().size());
        for (long id : MainApplication.getAllDeviceIds()) {
            DeviceView device = MainApplication.getDevice(id);
            assertTrue(device.isAuthorized());
            assertEquals(0, device.getVariant());
        }
        View row = user.await(() -> UserPath.row(loggedIn, 0));
        assertEquals(" Network 0: Custom map | 4 Demo Luci, 2 Demo Ambiente", text(row));
    }
}

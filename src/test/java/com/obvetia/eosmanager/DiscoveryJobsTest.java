package com.obvetia.eosmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.eos.advertise.AdvertiserService;
import com.obvetia.eosmanager.eos.scan.android8910.ScanService;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import advertise.PacketSender;
import app.device.DeviceView;
import app.device.UserLevel;
import app.util.EosPacketParser;
import cloud.CloudServer;
import device.messaging.MessageType;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

/** Jobs 13-18: scanning, advertising, searching the mesh, opening a network, refresh, demo devices. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DiscoveryJobsTest {
    private static final String PASSWORD = "secret12";
    private CloudServer cloud;
    private ActivityController<MainActivity> controller;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // A new process starts without the shared fragments and search flag an earlier test's
        // screens still hold (Robolectric keeps the app's static fields from test to test).
        for (Class<?> type : new Class<?>[]{app.scan.ScanFragment.class, advertise.AdvertiseFragment.class,
                com.obvetia.eosmanager.main.MainFragment.class, app.discovery.DiscoveryFragment.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        MainApplication.setHasCloudLink(false);
        cloud = CloudServer.start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        runServices();
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        // A stopped TX runner waits in the queue for one more packet; wake it so it ends now.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("ProcessTxBufferThread")) thread.interrupt();
        }
        cloud.stop();
    }

    private MainActivity startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        runServices();
        return controller.get();
    }

    /** Android creates and destroys the services the app starts and stops; Robolectric only records them. */
    @SuppressWarnings("unchecked")
    private void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) service.destroy();
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (services.containsKey(name)) continue;
            try {
                services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass (the looper clock, and a little real time for the app's threads) until the condition holds. */
    private void exchange(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            runServices();
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            DeviceStandIn.pump();
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private MainActivity loggedIn(UserLevel level) throws Exception {
        CloudServer.Account account = cloud.addAccount("user" + level.ordinal() + "@example.com", PASSWORD, level);
        account.migrated = true;
        MainActivity activity = startApp();
        ((EditText) activity.findViewById(R.id.logindialog_email_input)).setText(account.email);
        ((EditText) activity.findViewById(R.id.logindialog_password_input)).setText(PASSWORD);
        activity.findViewById(R.id.logindialog_login_button).performClick();
        exchange(() -> account.email.equals(MainApplication.getUserStore().email) && MainApplication.getHasCloudLink());
        assertEquals(level, MainApplication.getUserStore().level);
        return activity;
    }

    /** The rows of the discovery list, as "name | counts". */
    private static List<String> rows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.discovereos_eoslist);
        List<String> rows = new ArrayList<>();
        if (list == null) return rows;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.discoverlist_network_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.discoverlist_nrdevices)).getText());
        }
        return rows;
    }

    private static void clickRow(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.discovereos_eoslist);
        list.getAdapter().getView(position, null, list).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void job13_scanDecodesDeviceAdvertisements() throws Exception {
        DeviceStandIn.Device luci = DeviceStandIn.add(0x00A1B2C3L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        luci.groupBits = 0x24;
        startApp();
        assertTrue(services.containsKey(ScanService.class.getName()));
        luci.announce();
        exchange(() -> MainApplication.getDevice(luci.id) != null);
        DeviceView device = MainApplication.getDevice(luci.id);
        assertEquals(DeviceModel.BEVER_LUCI_SECOND_GEN, device.getType());
        assertEquals(5, device.getVariant());
        assertEquals(0x24, device.getStatsTime());
        assertEquals(luci.lastSeen, device.getLastSeen());
        assertEquals(7, device.getGeneration());
        assertEquals(-60, device.getRssi());
        // A relayed answer (flags set) carries no usable RSSI.
        DeviceStandIn.Device far = DeviceStandIn.add(0x00A1B2C4L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        far.distance = 1;
        far.announce();
        exchange(() -> MainApplication.getDevice(far.id) != null);
        assertEquals(Integer.MAX_VALUE, MainApplication.getDevice(far.id).getRssi());
    }

    @Test
    public void job13_bluetoothOffAsksToEnableInsteadOfScanning() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity activity = startApp();
        assertFalse(services.containsKey(ScanService.class.getName()));
        List<String> actions = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) actions.add(intent.getAction());
        assertTrue(actions.toString(), actions.contains(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    @Test
    public void job14_txPipelineAdvertisesEveryQueuedPacketInOrder() throws Exception {
        DeviceStandIn.Device luci = DeviceStandIn.add(0x0101L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        startApp();
        assertTrue(services.containsKey(AdvertiserService.class.getName()));
        PacketSender.sendRequestToTest(luci.id, (byte) 3);
        PacketSender.sendRequestToPerformOperation(luci.id, EosPacketParser.OperationType.FLICKER, 3);
        PacketSender.sendRequestToReportPresence(0xFFFFFFFFL, new EosPacketParser.SearchRequest(), 2, true);
        // Hops above 15 do not fit the packet: dropped, nothing queued.
        PacketSender.sendRequestToReportPresence(0xFFFFFFFFL, new EosPacketParser.SearchRequest(), 16, true);
        exchange(() -> DeviceStandIn.heard().size() >= 3 && MainApplication.getDevice(luci.id) != null);
        List<EosPacketParser.Packet> heard = DeviceStandIn.heard();
        assertEquals(3, heard.size());
        List<MessageType> types = new ArrayList<>();
        for (EosPacketParser.Packet packet : heard) types.add(packet.type);
        assertTrue(types.toString(), types.containsAll(List.of(MessageType.REQUEST_TO_TEST,
                MessageType.REQUEST_TO_PERFORM_OPERATION, MessageType.REQUEST_TO_REPORT_PRESENCE)));
        EosPacketParser.Packet test = heard.get(types.indexOf(MessageType.REQUEST_TO_TEST));
        assertEquals(luci.id, test.getTargetId());
        assertEquals(3, test.hops);
        assertEquals(EosPacketParser.OperationType.FLICKER, luci.lastOperation);
        assertEquals(0, MainApplication.getTxQueueSize());
    }

    @Test
    public void job15_searchAfterLoginListsNetworks() throws Exception {
        DeviceStandIn.add(0x0201L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        DeviceStandIn.add(0x0202L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        DeviceStandIn.add(0x0203L, DeviceModel.BEVER_AMBIENTE_SECOND_GEN, 7);
        MainActivity activity = loggedIn(UserLevel.BASIC);
        assertTrue(MainApplication.getHasCloudLink());
        exchange(() -> rows(activity).size() == 2);
        assertEquals(List.of(" Network 5: Custom map | 2 Luci", " Network 7: Custom map | 1 Ambiente"), rows(activity));
        EosPacketParser.Packet search = DeviceStandIn.heard().get(0);
        assertEquals(MessageType.REQUEST_TO_REPORT_PRESENCE, search.type);
        assertEquals(MainApplication.getNetworkState().getMaxHops(), search.hops);
        assertEquals(MainApplication.getUserStore().getUserId(), search.getSenderId());
    }

    @Test
    public void job16_openNetworkStartsManagerScreen() throws Exception {
        DeviceStandIn.add(0x0301L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        MainActivity activity = loggedIn(UserLevel.OBSERVER);
        exchange(() -> rows(activity).size() == 1);
        clickRow(activity, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EosManagerMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, MainApplication.getNetworkId());
        assertFalse(MainApplication.getExtendedNetworkIds());
        assertFalse(MainApplication.getHasCloudLink());
        ActivityController<EosManagerMainActivity> manager = Robolectric.buildActivity(EosManagerMainActivity.class, started).setup();
        assertFalse(manager.get().isFinishing());
        manager.pause().stop().destroy();
    }

    /** Uncoupled devices (id 255) ask for a network id: Set takes the picker's value, Cancel keeps 255. */
    @Test
    public void job16_networkIdDialogAndLevelGate() throws Exception {
        DeviceStandIn.add(0x0401L, DeviceModel.BEVER_LUCI_SECOND_GEN, 255);
        MainActivity activity = loggedIn(UserLevel.OBSERVER);
        exchange(() -> rows(activity).size() == 1);
        assertTrue(rows(activity).get(0).startsWith(activity.getString(R.string.not_coupled_dev)));
        clickRow(activity, 0);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Select new network ID")).getDialog();
        NumberPicker picker = dialog.findViewById(R.id.add_group_np);
        assertEquals(30, picker.getMaxValue());
        picker.setValue(12);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(12, MainApplication.getNetworkId());
        assertTrue(MainApplication.getExtendedNetworkIds());
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        clickRow(activity, 0);
        dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Select new network ID")).getDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(255, MainApplication.getNetworkId());
        assertNotNull(shadowOf(activity).getNextStartedActivity());

    }

    @Test
    public void job16_belowObserverNoNetworkOpens() throws Exception {
        DeviceStandIn.add(0x0402L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        MainActivity registered = loggedIn(UserLevel.NOT_REGISTERED);
        exchange(() -> rows(registered).size() == 1);
        clickRow(registered, 0);
        assertEquals(registered.getString(R.string.not_enough_permissions), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(registered).getNextStartedActivity());
    }

    @Test
    public void job17_refreshMenusRestartCommunication() throws Exception {
        DeviceStandIn.add(0x0501L, DeviceModel.BEVER_LUCI_SECOND_GEN, 5);
        MainActivity activity = startApp();
        // Not logged in: refused.
        DeviceStandIn.get(0x0501L).announce();
        exchange(() -> MainApplication.getDevice(0x0501L) != null);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(activity.getString(R.string.login_msg), ShadowToast.getTextOfLatestToast());
        assertNotNull(MainApplication.getDevice(0x0501L));
        controller.pause().stop().destroy();
        controller = null;

        MainActivity user = loggedIn(UserLevel.BASIC);
        exchange(() -> rows(user).size() == 1);
        ServiceController<? extends Service> scan = services.get(ScanService.class.getName());
        ServiceController<? extends Service> tx = services.get(AdvertiserService.class.getName());
        shadowOf(user).clickMenuItem(R.id.action_refresh_eos);
        runServices();
        assertTrue(scan != services.get(ScanService.class.getName()) && tx != services.get(AdvertiserService.class.getName()));
        assertNotNull(MainApplication.getDevice(0x0501L));

        shadowOf(user).clickMenuItem(R.id.action_refresh);
        assertEquals(user.getString(R.string.mainact_refresh), ShadowToast.getTextOfLatestToast());
        assertNull(MainApplication.getDevice(0x0501L));
        assertTrue(MainApplication.getHasCloudLink());
        exchange(() -> MainApplication.getDevice(0x0501L) != null);
    }

    @Test
    public void job18_demoMenuAddsDemoDevices() throws Exception {
        MainActivity activity = startApp();
        shadowOf(activity).clickMenuItem(R.id.action_demo);
        assertEquals(activity.getString(R.string.login_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(MainApplication.getAllDeviceIds().isEmpty());
        controller.pause().stop().destroy();
        controller = null;

        MainActivity user = loggedIn(UserLevel.BASIC);
        shadowOf(user).clickMenuItem(R.id.action_demo);
        assertEquals(6, MainApplication.getAllDeviceIds().size());
        for (long id : MainApplication.getAllDeviceIds()) {
            DeviceView device = MainApplication.getDevice(id);
            assertTrue(device.isAuthorized());
            assertEquals(0, device.getVariant());
        }
        exchange(() -> rows(user).size() == 1);
        assertEquals(" Network 0: Custom map | 4 Demo Luci, 2 Demo Ambiente", rows(user).get(0));
    }
}

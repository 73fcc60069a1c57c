package com.obvetia.eosmanager.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.device.DeviceView;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import app.util.EosPacketParser.Packet;
import cloud.CloudServer;
import device.messaging.MessageType;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

/**
 * Jobs 20-27, the manager screen. The user logs in through the login screen against the cloud
 * stand-in; the devices are stand-ins of the mesh (DeviceStandIn) that the app hears through its
 * scan and that hear what it advertises.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ManagerJobsTest {

    private static final long A = 0x1001, B = 0x1002;

    @Rule
    public final UserPath user = new UserPath();

    /**
     * Luci A (group 2), Ambiente B (groups 2 and 5) and more Lucis of network 3, a Luci of network 4: the user
     * logs in, the search finds them, and the user taps the row of network 3.
     */
    private EosManagerMainActivity openManager(UserLevel level, long... moreLucis) throws Exception {
        DeviceStandIn.add(A, DeviceModel.BEVER_LUCI_SECOND_GEN, 3).groupBits = 1 << 2;
        for (long id : moreLucis) DeviceStandIn.add(id, DeviceModel.BEVER_LUCI_SECOND_GEN, 3);
        DeviceStandIn.add(B, DeviceModel.BEVER_AMBIENTE_SECOND_GEN, 3).groupBits = (1 << 2) | (1 << 5);
        DeviceStandIn.add(0x2001, DeviceModel.BEVER_LUCI_SECOND_GEN, 4).groupBits = 1 << 2;
        user.login(level);
        user.exchange(() -> dev(A) != null && dev(B) != null && dev(0x2001) != null
                && java.util.Arrays.stream(moreLucis).allMatch(id -> dev(id) != null));
        EosManagerMainActivity manager = user.openNetwork(3);
        mark();
        return manager;
    }

    private int heardBefore;

    /** Lets the exchange settle; what the app sends from here on counts in sent. */
    private void mark() {
        DeviceStandIn.settle(1500);
        heardBefore = DeviceStandIn.heard().size();
    }

    /** What the app advertised since mark() to a device or broadcast, as the mesh heard it. */
    private List<Packet> sent(MessageType type, long target) {
        DeviceStandIn.settle(1500);
        List<Packet> heard = DeviceStandIn.heard();
        List<Packet> list = new ArrayList<>();
        for (Packet packet : heard.subList(heardBefore, heard.size())) {
            if (packet.type == type && packet.getTargetId() == target) list.add(packet);
        }
        return list;
    }

    /** Presence requests of guided identify (search type 1), not those of the network search. */
    private List<Packet> identifyRequests() {
        List<Packet> list = sent(MessageType.REQUEST_TO_REPORT_PRESENCE, DeviceUtils.fourBytesToLong(EosPacketParser.BROADCAST_ADDRESS));
        list.removeIf(packet -> packet.payload[0] != 1);
        return list;
    }

    private static DeviceView dev(long id) {
        return MainApplication.getDevice(id);
    }

    private static DragEvent drag(int action, float x, float y, Object localState) {
        return ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain",
                ReflectionHelpers.ClassParameter.from(int.class, action),
                ReflectionHelpers.ClassParameter.from(float.class, x), ReflectionHelpers.ClassParameter.from(float.class, y),
                ReflectionHelpers.ClassParameter.from(float.class, 0f), ReflectionHelpers.ClassParameter.from(float.class, 0f),
                ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(Object.class, localState),
                ReflectionHelpers.ClassParameter.from(android.content.ClipDescription.class, null),
                ReflectionHelpers.ClassParameter.from(android.content.ClipData.class, null),
                ReflectionHelpers.ClassParameter.from(android.view.SurfaceControl.class, null),
                ReflectionHelpers.ClassParameter.from(com.android.internal.view.IDragAndDropPermissions.class, null),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
    }

    /** Job 20: the map shows the network's devices unplaced; one dragged onto the map, and off it again, gets its X/Y written. */
    @Test
    public void deviceDraggedOntoMapGetsPositionWritten() throws Exception {
        EosManagerMainActivity manager = openManager(UserLevel.EXPERT);
        ViewGroup unplaced = manager.findViewById(R.id.non_placed_device_screen);
        ViewGroup placed = manager.findViewById(R.id.whole_device_screen);
        assertNotNull(manager.getSupportFragmentManager().findFragmentByTag("Map_Fragment_Tag"));
        assertSame(unplaced, dev(A).getView().getParent());
        assertSame(unplaced, dev(B).getView().getParent());
        assertEquals(2, unplaced.getChildCount());

        user.authorize();
        View icon = dev(A).getView();
        UserPath.longClick(icon);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        placed.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, 0, 0, icon));
        placed.dispatchDragEvent(drag(DragEvent.ACTION_DROP, placed.getWidth() / 2f, placed.getHeight() / 2f, icon));
        assertSame(placed, icon.getParent());
        assertTrue(dev(A).getCoordX() <= 100 && dev(A).getCoordY() <= 100);
        int delay = MainApplication.getNetworkState().getDelayMs() + 10;
        ShadowLooper.idleMainLooper(delay, TimeUnit.MILLISECONDS);
        assertEquals(MainApplication.getNetworkState().getSendRepeatCount(), sent(MessageType.REQUEST_TO_WRITE_ITEMS, A).size());
        DeviceStandIn.Device a = DeviceStandIn.get(A);
        assertEquals(dev(A).getCoordX(), (long) a.value(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X));
        assertEquals(dev(A).getCoordY(), (long) a.value(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y));

        placed.dispatchDragEvent(drag(DragEvent.ACTION_DROP, -20f, -20f, icon));
        assertSame(unplaced, icon.getParent());
        ShadowLooper.idleMainLooper(delay, TimeUnit.MILLISECONDS);
        DeviceStandIn.settle(1500);
        assertEquals(255L, (long) a.value(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X));
    }

    /** Job 20, L15: an observer may not move a device. */
    @Test
    public void observerMayNotDragDevices() throws Exception {
        EosManagerMainActivity manager = openManager(UserLevel.OBSERVER);
        UserPath.longClick(dev(A).getView());
        assertEquals(View.VISIBLE, dev(A).getView().getVisibility());
        assertSame(manager, UserPath.screen(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()));
    }

    /** Job 21: action_lock locks dragging; a second tap unlocks it. */
    @Test
    public void lockBlocksDraggingUntilUnlocked() throws Exception {
        EosManagerMainActivity manager = openManager(UserLevel.EXPERT);
        assertFalse(MainApplication.getTrialFlag());
        shadowOf(manager).clickMenuItem(R.id.action_lock);
        assertTrue(MainApplication.getTrialFlag());
        UserPath.longClick(dev(A).getView());
        assertEquals("Dragging is locked", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dev(A).getView().getVisibility());
        shadowOf(manager).clickMenuItem(R.id.action_lock);
        assertFalse(MainApplication.getTrialFlag());
        UserPath.longClick(dev(A).getView());
        assertEquals(View.INVISIBLE, dev(A).getView().getVisibility());
    }

    /** Job 22: a map picked from the map list is shown and its -ID / SITE numbers are written to the devices. */
    @Test
    public void pickedMapIsShownAndItsIdsWritten() throws Exception {
        EosManagerMainActivity manager = openManager(UserLevel.BASIC);
        File folder = MainApplication.getBleStore().getFolder();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "hall-ID12-SITE7.png"))) {
            out.write(CloudServer.png(40, 30));
        }
        shadowOf(manager).clickMenuItem(R.id.action_load_map);
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                manager.getSupportFragmentManager().findFragmentByTag("PickMapDialogFragment");
        android.widget.ListView list = picker.getDialog().findViewById(R.id.manager_map_listview);
        UserPath.layout(list.getRootView());
        UserPath.click(list.getChildAt(0));
        assertFalse(picker.getDialog() != null && picker.getDialog().isShowing());
        android.graphics.drawable.BitmapDrawable map = (android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) manager.findViewById(R.id.map)).getDrawable();
        assertEquals(40, map.getBitmap().getWidth());
        DeviceStandIn.Device a = DeviceStandIn.get(A), b = DeviceStandIn.get(B);
        user.exchange(() -> b.value(ObreRenKey.EOS_CONF_SITE_ID) != null);
        for (DeviceStandIn.Device d : List.of(a, b)) {
            assertEquals(12L, (long) d.value(ObreRenKey.EOS_CONF_DEVICE_MAP_ID));
            assertEquals(7L, (long) d.value(ObreRenKey.EOS_CONF_SITE_ID));
        }
        assertNull(DeviceStandIn.get(0x2001).value(ObreRenKey.EOS_CONF_DEVICE_MAP_ID));
    }

    /** Job 22, L15: loading a map is refused for an observer. */
    @Test
    public void observerMayNotLoadMap() throws Exception {
        EosManagerMainActivity manager = openManager(UserLevel.OBSERVER);
        shadowOf(manager).clickMenuItem(R.id.action_load_map);
        ShadowLooper.idleMainLooper();
        assertNull(manager.getSupportFragmentManager().findFragmentByTag("PickMapDialogFragment"));
        assertEquals(manager.getString(R.string.insuf_perm_map), ShadowToast.getTextOfLatestToast());
    }

    /** Job 23: tapped map icons select devices, an authorized one flickers, and the top strip follows the selection. */
    @Test
    public void tappedIconsSelectDevicesAndTheTopStripFollows() throws Exception {
        final long C = 0x1003;
        EosManagerMainActivity manager = openManager(UserLevel.EXPERT, C);
        MainApplication.getNetworkState().setFlickerEnabled(true);
        TextView text = manager.findViewById(R.id.slidertop_text), count = manager.findViewById(R.id.slidertop_devicegroup_text);
        View conf = manager.findViewById(R.id.slider_top_conf), stats = manager.findViewById(R.id.slider_top_stats);
        assertEquals(manager.getString(R.string.man_select_one), text.getText().toString());
        assertFalse(conf.isShown());
        UserPath.click(dev(A).getView());
        user.authorize();
        // A, authorized while selected, is tapped off and on again; C is not authorized
        UserPath.click(dev(A).getView());
        UserPath.click(dev(A).getView());
        UserPath.click(dev(C).getView());
        assertTrue(dev(A).isSelected() && dev(C).isSelected());
        DeviceStandIn.settle(1500);
        assertEquals(EosPacketParser.OperationType.FLICKER, DeviceStandIn.get(A).lastOperation);
        assertNull(DeviceStandIn.get(C).lastOperation);
        user.layout();
        assertTrue(conf.isShown() && stats.isShown());
        assertEquals("2", count.getText().toString());
        UserPath.click(dev(B).getView());
        assertEquals("Different device types", text.getText().toString());
        assertFalse(conf.isShown());
        UserPath.click(dev(B).getView());
        UserPath.click(dev(A).getView());
        assertFalse(dev(A).isSelected());
        assertEquals("1", count.getText().toString());
    }

    /** Job 24: identify switches all off, asks for presence every 5 s and ranks devices; the top panel stops it. */
    @Test
    public void identifyRanksDevicesUntilStopped() throws Exception {
        EosManagerMainActivity manager = openManager(UserLevel.BASIC);
        user.authorize();
        DeviceStandIn.get(A).rssi = -80;
        DeviceStandIn.get(B).rssi = -40;
        UserPath.click(dev(A).getView());
        mark();
        shadowOf(manager).clickMenuItem(R.id.action_identify);
        ShadowLooper.idleMainLooper();
        assertFalse(dev(A).isSelected());
        assertTrue(MainApplication.isGuidedIdentActive());
        int first = identifyRequests().size();
        assertTrue(first >= 1);
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertTrue(identifyRequests().size() > first);
        user.exchange(() -> "2".equals(dev(A).getStatusText()));
        assertEquals("1", dev(B).getStatusText());
        TextView stop = manager.findViewById(R.id.slidertop_text);
        assertEquals(manager.getString(R.string.stop_guided_ident), stop.getText().toString());
        UserPath.click(stop);
        assertFalse(MainApplication.isGuidedIdentActive());
        assertEquals("", dev(B).getStatusText());
        int stopped = identifyRequests().size();
        ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
        assertEquals(stopped, identifyRequests().size());
    }

    /** Job 24: shaking the phone broadcasts one flicker once a device is authorized. */
    @Test
    public void shakeFlickersAllDevices() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        openManager(UserLevel.EXPERT);
        MainApplication.getNetworkState().setFlickerOnShake(true);
        long broadcast = DeviceUtils.fourBytesToLong(EosPacketParser.BROADCAST_ADDRESS);
        shake(sensors, 10_000_000_000L);
        assertTrue(sent(MessageType.REQUEST_TO_PERFORM_OPERATION, broadcast).isEmpty());
        user.authorize();
        mark();
        shake(sensors, 20_000_000_000L);
        shake(sensors, 21_000_000_000L);
        assertEquals(1, sent(MessageType.REQUEST_TO_PERFORM_OPERATION, broadcast).size());
    }

    private static void shake(SensorManager sensors, long timestamp) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{40f, 0f, 0f}).setTimestamp(timestamp).build());
    }

    /**
     * Job 25: authorize sends hashed requests to the selected devices, with none selected to the unauthorized
     * ones, which take them; the session ends by itself. With all authorized it asks first.
     */
    @Test
    public void authorizeTakesSelectionElseTheUnauthorizedAndAsksWhenAllAre() throws Exception {
        EosManagerMainActivity manager = openManager(UserLevel.OBSERVER);
        UserPath.click(dev(B).getView());
        user.authorize();
        assertTrue(DeviceStandIn.get(B).authorized && dev(B).isAuthorized());
        assertTrue(DeviceStandIn.get(A).received(MessageType.REQUEST_TO_AUTHORIZE).isEmpty());
        UserPath.click(dev(B).getView());
        mark();
        user.authorize();
        assertTrue(DeviceStandIn.get(A).authorized && dev(A).isAuthorized());
        assertTrue(sent(MessageType.REQUEST_TO_AUTHORIZE, B).isEmpty());
        shadowOf(manager).clickMenuItem(R.id.action_authorize);
        assertFalse(manager.getAuthorizer().isRunning());
        assertEquals(manager.getString(R.string.all_auth),
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(sent(MessageType.REQUEST_TO_AUTHORIZE, B).isEmpty());
    }

    /**
     * Job 26: leaving the manager screen switches every device off and ends identify mode; its
     * parts let go of their device listeners.
     */
    @Test
    public void leavingManagerSwitchesOffAndStops() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        List<?> deviceListeners = ReflectionHelpers.getStaticField(MainApplication.class, "listeners");
        int listenersBefore = deviceListeners.size();
        EosManagerMainActivity manager = openManager(UserLevel.EXPERT);
        shadowOf(manager).clickMenuItem(R.id.action_identify);
        UserPath.click(dev(A).getView());
        UserPath.click(dev(B).getView());
        assertTrue(dev(A).isSelected() && dev(B).isSelected());
        user.manager.pause().stop().destroy();
        user.manager = null;
        assertFalse(dev(A).isSelected() || dev(B).isSelected());
        assertFalse(MainApplication.isGuidedIdentActive());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertEquals(listenersBefore, deviceListeners.size());

        // Back on the start screen, the user taps the network row again and presses Back at once.
        user.start.restart().resume();
        UserPath.click(UserPath.row(user.start.get(), 3));
        user.start.pause();
        user.manager = Robolectric.buildActivity(EosManagerMainActivity.class,
                shadowOf(user.start.get()).getNextStartedActivity()).setup();
        user.start.stop();
        user.manager.get().onBackPressed();
        assertTrue(user.manager.get().isFinishing());
        user.manager.pause().stop().destroy();
        user.manager = null;
        user.start.restart().resume();
        // Half a second passes on the start screen: the app goes on without a crash.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** The user opens the drawer with the toolbar's navigation button; its list once it has slid in. */
    private ExpandableListView drawer(EosManagerMainActivity manager) {
        ViewGroup toolbar = manager.findViewById(R.id.eoscontrol_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) UserPath.click(toolbar.getChildAt(i));
        }
        user.frames();
        return manager.findViewById(R.id.eoscontrol_navdrawer_expandable_list);
    }

    /** The shown rows of the drawer: group names and device ids. */
    private static List<String> rows(ExpandableListView drawer) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView name = drawer.getChildAt(i).findViewById(R.id.device_grouplist_group_name);
            rows.add((name != null ? name : (TextView) drawer.getChildAt(i).findViewById(R.id.device_grouplist_device_id)).getText().toString());
        }
        return rows;
    }

    /** Job 27: the drawer lists the network's devices by group bit, key 31 holding all; a group icon selects the group. */
    @Test
    public void drawerGroupsDevicesByGroupBit() throws Exception {
        EosManagerMainActivity manager = openManager(UserLevel.EXPERT);
        ExpandableListView drawer = drawer(manager);
        // taps on the group rows open them, the last first
        for (int row = 2; row >= 0; row--) {
            drawer.performItemClick(drawer.getChildAt(row), row, drawer.getItemIdAtPosition(row));
            user.layout();
        }
        String group = manager.getString(R.string.group), a = "EOS ID: " + A, b = "EOS ID: " + B;
        assertEquals(List.of(group + " 2", a, b, group + " 5", b, manager.getString(R.string.all_devices), a, b), rows(drawer));
        UserPath.click(drawer.getChildAt(3).findViewById(R.id.device_group_device_icon));
        assertTrue(dev(B).isSelected());
        assertFalse(dev(A).isSelected());
        UserPath.click(drawer.getChildAt(6).findViewById(R.id.device_grouplist_device_icon));
        assertTrue(dev(A).isSelected());
    }
}

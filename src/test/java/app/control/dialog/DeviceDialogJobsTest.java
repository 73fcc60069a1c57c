package app.control.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.access.FeatureFlag;
import app.device.AuthResult;
import app.device.ParamGroup;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.eos.fields.ObreRenKey;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import app.util.EosPacketParser.OperationType;
import cloud.CloudServer;
import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.main.MainFragment;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;
import device.messaging.MessageType;
import device.messaging.PacketHandler;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Jobs 28-31 and 45: device control, service, group and manager dialogs of the manager screen. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeviceDialogJobsTest {
    private static final int NET = 5;
    private CloudServer cloud;
    private EosManagerMainActivity manager;

    @After public void stop() throws Exception {
        if (cloud != null) cloud.stop();
        // The upload and download stores outlive the application; stop what this test left running.
        MainApplication.getLogStore().stop();
        MainApplication.getTagStore().stop();
        ShadowLooper.idleMainLooper();
        for (ServiceController<?> service : services) service.destroy();
        // The stopped TX runner still waits on the shared queue; wake it so it ends.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().equals("ProcessTxBufferThread")) thread.interrupt();
    }

    /** Android starts the services the app asked for (scan, advertiser). */
    private final List<ServiceController<?>> services = new ArrayList<>();

    private void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent service;
        try {
            while ((service = shadowOf(app).getNextStartedService()) != null)
                services.add(Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private MainActivity main;

    /** Logs in through the login form with an account of this level. */
    private void login(UserLevel level) throws Exception {
        cloud = CloudServer.start();
        cloud.addAccount("dlg@example.com", "secret1", level).migrated = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText("dlg@example.com");
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText("secret1");
        main.findViewById(R.id.logindialog_login_button).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (MainApplication.getUserStore().level != level && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(level, MainApplication.getUserStore().level);
        runServices();
    }

    /** Opens the manager screen on network NET, the search of the start screen ended as choosing a network ends it. */
    private void openManager() {
        ((MainFragment) main.getSupportFragmentManager().findFragmentByTag("Main_Fragment_Tag")).setSearching(false);
        MainApplication.setNetworkId(NET);
        manager = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A report from a device, through the app's receive path. */
    private static void receive(long id, MessageType type, int... payload) {
        EosPacketParser.Packet packet = new EosPacketParser.Packet();
        packet.type = type;
        packet.source = DeviceUtils.longToFourBytes(id);
        packet.destination = EosPacketParser.BROADCAST_ADDRESS;
        for (int i = 0; i < payload.length; i++) packet.payload[i] = (byte) payload[i];
        new PacketHandler().handleResponse(packet, -60);
        ShadowLooper.idleMainLooper();
    }

    /** A stand-in device in the given groups that reports its presence, its authorization, its feature packages and group word. */
    private static DeviceStandIn.Device device(long id, DeviceModel model, int groupBits, boolean authorized, int features) {
        DeviceStandIn.Device d = DeviceStandIn.add(id, model, NET);
        d.groupBits = groupBits;
        d.authorized = authorized;
        d.set(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, groupBits).set(EosInfo.EOS_INFO_FEATURES_ENABLED, features & 0xFFFFFFFFL);
        receive(id, MessageType.REPORT_PRESENCE, model.getManufacturer().getValue(), model.getTypeId(), 7, NET, groupBits, groupBits >> 8);
        receive(id, MessageType.REPORT_AUTHORIZATION_STATUS, AuthResult.DIRECT_AUTH_NORMAL.ordinal(), authorized ? 1 : 0);
        int f = EosInfo.EOS_INFO_FEATURES_ENABLED.getId();
        receive(id, MessageType.REPORT_ITEMS, ParamGroup.EOS_INFO.ordinal(), f, f, 0xFF, 0xFF, features, features >> 8, features >> 16, features >> 24);
        int g = ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS.getId(); // as read by "Get data"
        receive(id, MessageType.REPORT_ITEMS, ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS.getGroup().ordinal(), g, g, 0xFF, 0xFF, groupBits, groupBits >> 8, 0, 0);
        return d;
    }

    /** The drawer row of a device: group position, child position, as the expanded list lays it out. */
    private View drawerRow(int group, int child) {
        ExpandableListView list = manager.findViewById(R.id.eoscontrol_navdrawer_expandable_list);
        list.expandGroup(group);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private static Dialog dialog(FragmentActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getDialog();
    }

    private Dialog controlDialog(int group, int child) {
        drawerRow(group, child).findViewById(R.id.device_grouplist_child_entire_view).performLongClick();
        return dialog(manager, "ControlLuciDialogFragment");
    }

    @Test public void job28_longPressControlsSendLevelAndClearToTheDevice() throws Exception {
        login(UserLevel.ADVANCED);
        DeviceStandIn.Device luci = device(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 0, true, -1);
        openManager();
        Dialog control = controlDialog(0, 0);
        control.findViewById(R.id.controldialog_sendlevel).performClick();
        control.findViewById(R.id.controldialog_clear).performClick();
        DeviceStandIn.settle(3000);
        EosPacketParser.Packet scene = luci.received(MessageType.SET_TO_SCENE).get(0);
        assertEquals(4, scene.payload[5]);
        assertEquals(OperationType.CLEAR_ALL_AUTHORIZED_DEVICES, luci.lastOperation);
        assertFalse(luci.authorized);
        assertFalse(luci.received(MessageType.REQUEST_TO_REPORT_PRESENCE).isEmpty());
    }

    /** L6: below ADVANCED clear and preconfig are disabled, DFU needs firmware rights, service is TOP only; an unauthorized device opens nothing. */
    @Test public void job28_controlButtonsFollowTheLevelAndAuthorization() throws Exception {
        login(UserLevel.BASIC);
        device(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 0, true, -1);
        device(0x1002, DeviceModel.BEVER_LUCI_SECOND_GEN, 0, false, -1);
        openManager();
        assertNull(controlDialog(0, 1));
        Dialog control = controlDialog(0, 0);
        assertFalse(control.findViewById(R.id.controldialog_clear).isEnabled());
        assertFalse(control.findViewById(R.id.controldialog_preconfig_conf).isEnabled());
        assertFalse(control.findViewById(R.id.controldialog_bootloader).isEnabled());
        assertEquals(View.GONE, control.findViewById(R.id.controldialog_bever).getVisibility());
    }

    /** Job 29 (L8): a TOP account opens the service dialog and sends the hardware-id update and the fallback command. */
    @Test public void job29_topAccountSendsServiceOperations() throws Exception {
        login(UserLevel.BEVER);
        DeviceStandIn.Device luci = device(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 0, true, -1);
        openManager();
        controlDialog(0, 0).findViewById(R.id.controldialog_bever).performClick();
        Dialog service = dialog(manager, "ControlEosByBeverDialogFragment");
        assertEquals(View.VISIBLE, service.findViewById(R.id.controlbeverdialog_sethwid).getVisibility());
        service.findViewById(R.id.controlbeverdialog_sethwid).performClick();
        service.findViewById(R.id.controlbeverdialog_fallback).performClick();
        DeviceStandIn.settle(3000);
        assertEquals(OperationType.UPDATE_HW_ID, luci.lastOperation);
        EosPacketParser.Packet fallback = luci.received(MessageType.FALLBACK_MODE_INFO).get(0);
        assertEquals((byte) 255, fallback.payload[5]);
    }

    /** Taps the group icon of the slider with the device at drawer row (0, child) selected. */
    private void groupIcon(int child) {
        drawerRow(0, child).findViewById(R.id.device_grouplist_device_icon).performClick();
        manager.findViewById(R.id.slidertop_devicegroup_image).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test public void job30_selectedDeviceIsAddedToTheChosenGroup() throws Exception {
        login(UserLevel.ADVANCED);
        DeviceStandIn.Device luci = device(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 0b100, true, -1);
        openManager();
        groupIcon(0);
        AlertDialog add = (AlertDialog) dialog(MainApplication.getMainActivity(), "GROUP_DIALOG_FRAGMENT");
        ((NumberPicker) add.findViewById(R.id.add_group_np)).setValue(5);
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settleUntil(() -> MainApplication.getDevice(0x1001).getParamValue(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS) == 0b100100);
        assertEquals(Long.valueOf(0b100100), luci.value(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS));
    }

    /** Lets the devices answer until the app reaches the state, at most 8 s. */
    private void settleUntil(BooleanSupplier state) {
        long end = System.currentTimeMillis() + 8000;
        while (!state.getAsBoolean() && System.currentTimeMillis() < end) {
            runServices();
            DeviceStandIn.settle(300);
        }
    }

    private static String alertTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Job 30 gates: every selected device authorized, and the ADD_GROUPS package on second-generation devices. */
    @Test public void job30_groupIsRefusedForUnauthorizedOrUnlicensedDevices() throws Exception {
        login(UserLevel.ADVANCED);
        device(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 0, false, -1);
        device(0x1002, DeviceModel.BEVER_LUCI_SECOND_GEN, 0, true, ~(1 << FeatureFlag.ADD_GROUPS.getBitIndex()));
        openManager();
        groupIcon(0);
        assertEquals("Not all devices authorized", alertTitle());
        drawerRow(0, 0).findViewById(R.id.device_grouplist_device_icon).performClick();
        groupIcon(1);
        assertTrue(alertTitle().startsWith("Not allowed to add"));
        assertNull(dialog(MainApplication.getMainActivity(), "GROUP_DIALOG_FRAGMENT"));
    }

    /** Job 45: the manager ID is sent to the selected device, its slots are read back, and "Verify" reports on them. */
    @Test public void job45_managerIdIsAddedToTheSelectedDevice() throws Exception {
        login(UserLevel.EXPERT);
        DeviceStandIn.Device luci = device(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 0, true, -1);
        openManager();
        drawerRow(0, 0).findViewById(R.id.device_grouplist_device_icon).performClick();
        shadowOf(manager).clickMenuItem(R.id.action_add_manager);
        Dialog dlg = dialog(manager, "ManagerDialogFragment");
        ((EditText) dlg.findViewById(R.id.managerdialog_eosid_input)).setText("123456");
        dlg.findViewById(R.id.managerdialog_add).performClick();
        DeviceStandIn.settle(4000);
        EosPacketParser.Packet request = luci.received(MessageType.REQUEST_TO_UPDATE_AUTH_DEVICE).get(0);
        assertEquals(1, request.payload[0]);
        assertEquals(123456L, DeviceUtils.fourBytesToLong(java.util.Arrays.copyOfRange(request.payload, 1, 5)));
        assertEquals(0L, MainApplication.getDevice(0x1001).getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE9));
        dlg.findViewById(R.id.managerdialog_verify).performClick();
        assertEquals("All devices of manager 123456: not authorized", ShadowToast.getTextOfLatestToast());
    }

    /** Job 31: group settings, "Get data", share PIR of one device with the group, remove the other from it. */
    @Test public void job31_groupDetailsShareSensorAndRemoveDevice() throws Exception {
        login(UserLevel.EXPERT);
        DeviceStandIn.Device sharer = device(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 0b100, true, -1);
        DeviceStandIn.Device leaver = device(0x1002, DeviceModel.BEVER_LUCI_SECOND_GEN, 0b100, true, -1);
        sharer.set(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, 1);
        for (ObreRenKey key : ObreRenKey.values()) // the devices share nothing yet
            if (key.name().contains("SENSOR_SHARING")) { sharer.set(key, 0); leaver.set(key, 0); }
        openManager();
        ExpandableListView drawer = manager.findViewById(R.id.eoscontrol_navdrawer_expandable_list);
        drawer.getExpandableListAdapter().getGroupView(0, false, null, drawer).findViewById(R.id.device_grouplist_settings_icon).performClick();
        Dialog details = dialog(manager, "LUCI_GROUP_DIALOG_FRAGMENT");
        details.findViewById(R.id.controlgroupdialog_getdata).performClick();
        settleUntil(() -> MainApplication.getDevice(0x1002).getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION) != Long.MAX_VALUE);
        ListView rows = details.findViewById(R.id.controlgroupdialog_listview);
        ((CheckBox) rows.getAdapter().getView(1, null, rows).findViewById(R.id.group_device_share_pir)).setChecked(true);
        settleUntil(() -> MainApplication.getDevice(0x1001).getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS) == 0b100);
        DeviceStandIn.settle(2000); // the upload is written and verified
        assertEquals(Long.valueOf(0b100), sharer.value(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS));
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.group_device_remove).performClick();
        settleUntil(() -> MainApplication.getDevice(0x1002).getParamValue(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS) == 0);
        assertEquals(Long.valueOf(0), leaver.value(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS));
        assertEquals(Long.valueOf(0b100), sharer.value(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS));
    }

    /** An observer controls nothing: no control dialog (28), no new group (30), no group details (31). */
    @Test public void observerIsRefusedControlGroupsAndGroupDetails() throws Exception {
        login(UserLevel.OBSERVER);
        device(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 0b100, true, -1);
        openManager();
        assertNull(controlDialog(0, 0));
        groupIcon(0);
        assertEquals("Insufficient permissions", alertTitle());
        ExpandableListView drawer = manager.findViewById(R.id.eoscontrol_navdrawer_expandable_list);
        drawer.getExpandableListAdapter().getGroupView(0, false, null, drawer).findViewById(R.id.device_grouplist_settings_icon).performClick();
        assertEquals(manager.getString(R.string.insuff_perm), alertTitle());
        assertNull(dialog(manager, "LUCI_GROUP_DIALOG_FRAGMENT"));
        assertNull(dialog(MainApplication.getMainActivity(), "GROUP_DIALOG_FRAGMENT"));
    }
}

package app.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.device.DeviceParam;
import app.device.UserLevel;
import app.device.param.ConfigParameter;
import app.device.params3.DeviceConfig;
import app.device2.DeviceConf;
import app.device9.DeviceConfWriteKey;
import app.eos.fields.EosInfo;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import cloud.CloudServer;
import device.messaging.MessageType;
import device.messaging.PacketHandler;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

/** Jobs 32-35 and 38: the settings pages of the manager screen's sliding panel. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsPagesJobsTest {
    private static final long ID = 0x3001;
    private static final int NET = 4;
    private static final long ALL_FEATURES = 0xFFFFFFFFL;
    private CloudServer cloud;
    private EosManagerMainActivity mgr;
    private ActivityController<MainActivity> mainController;
    private ActivityController<EosManagerMainActivity> mgrController;

    /** The user leaves the screens, so their fragments stop listening to the devices of the next test. */
    @After
    public void stop() throws Exception {
        if (mgrController != null) mgrController.pause().stop().destroy();
        if (mainController != null) mainController.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        if (cloud != null) cloud.stop();
    }

    /** Logs in through the login form with the cloud stand-in; Android then starts the scanner and advertiser. */
    private void login(UserLevel level) throws Exception {
        cloud = CloudServer.start();
        cloud.addAccount("pages@example.com", "secret1", level).migrated = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText("pages@example.com");
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText("secret1");
        main.findViewById(R.id.logindialog_login_button).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (MainApplication.getUserStore().level != level && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(level, MainApplication.getUserStore().level);
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null)
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
    }

    /** A device of the stand-in announces itself and reports its enabled feature packages. */
    private static DeviceStandIn.Device device(long id, DeviceModel model, long features) {
        DeviceStandIn.Device device = DeviceStandIn.add(id, model, NET);
        device.announce();
        DeviceStandIn.settle(1000);
        report(id, EosInfo.EOS_INFO_FEATURES_ENABLED, features);
        return device;
    }

    /** A four-byte item report from the device through the app's receive path. */
    private static void report(long id, DeviceParam param, long value) {
        EosPacketParser.Packet packet = new EosPacketParser.Packet();
        packet.type = MessageType.REPORT_ITEMS;
        packet.source = DeviceUtils.longToFourBytes(id);
        packet.destination = EosPacketParser.BROADCAST_ADDRESS;
        byte[] p = packet.payload;
        Arrays.fill(p, 1, 5, (byte) 0xFF);
        p[0] = (byte) param.getGroup().ordinal();
        p[1] = p[2] = (byte) param.getId();
        System.arraycopy(DeviceUtils.longToFourBytes(value), 0, p, 5, 4);
        new PacketHandler().handleResponse(packet, -60);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the network's manager screen, taps the device icons, then the panel's config icon. */
    private ListView openConfig() {
        MainApplication.setNetworkId(NET);
        mgrController = Robolectric.buildActivity(EosManagerMainActivity.class).setup();
        mgr = mgrController.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Long id : MainApplication.getAllDeviceIds()) MainApplication.getDevice(id).getView().performClick();
        mgr.findViewById(R.id.slider_top_conf).performClick();
        layout();
        return mgr.findViewById(R.id.items_listview);
    }

    private void layout() {
        View root = mgr.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
    }

    /** Lets the app and the devices talk until it is quiet. */
    private void exchange() {
        for (int i = 0; i < 4; i++) {
            DeviceStandIn.settle(1000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        layout();
    }

    /** The row whose title is the given text, as the list draws it. */
    private static View row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView header = row == null ? null : row.findViewById(R.id.lv_item_header);
            if (header != null && header.getText().toString().equals(title)) return row;
        }
        throw new AssertionError("no row " + title);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list of the page the pager holds that has a row with the title. */
    private ListView pageWith(String title) {
        for (ListView list : listViews(mgr.getWindow().getDecorView(), new ArrayList<>())) {
            try {
                row(list, title);
                return list;
            } catch (AssertionError ignored) {
            }
        }
        throw new AssertionError("no page with " + title);
    }

    private static List<ListView> listViews(View view, List<ListView> found) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) found.add((ListView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) listViews(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /** Lets up to the given looper time pass, in one-second steps, until the condition holds. */
    private void waitFor(int seconds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < seconds && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(3);
            DeviceStandIn.pump();
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    @Test
    public void getDataReadsTheDeviceSettingsIntoTheConfigPage() throws Exception {
        login(UserLevel.EXPERT);
        device(ID, DeviceModel.BEVER_LUCI_SECOND_GEN, ALL_FEATURES)
                .set(DeviceConfig.CONF_MOTION_OWN_PIR_USED, 1).set(DeviceConfig.CONF_MOTION_DIM_PERC, 30);
        ListView list = openConfig();
        assertEquals("1 unknown", text(row(list, "Use own PIR"), R.id.lv_item_subtext));
        mgr.findViewById(R.id.overview_getdata_layout).performClick();
        exchange();
        assertEquals("1 x On", text(row(list, "Use own PIR"), R.id.lv_item_subtext));
        assertTrue(text(row(list, "Dim saving"), R.id.lv_item_subtext).startsWith("30%"));
        assertEquals(View.VISIBLE, mgr.findViewById(R.id.overview_getdata_text).getVisibility());
    }

    @Test
    public void applyWritesTheChangedSettingAndCancelDropsTheEdit() throws Exception {
        login(UserLevel.EXPERT);
        DeviceStandIn.Device device = device(ID, DeviceModel.BEVER_LUCI_SECOND_GEN, ALL_FEATURES)
                .set(DeviceConfig.CONF_MOTION_OWN_PIR_USED, 1);
        ListView list = openConfig();
        mgr.findViewById(R.id.overview_getdata_layout).performClick();
        exchange();
        TextView apply = mgr.findViewById(R.id.overview_apply_text);
        assertEquals(View.INVISIBLE, apply.getVisibility());
        row(list, "Use own PIR").findViewById(R.id.item_switch).performClick(); // the user switches it off
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals(mgr.getString(R.string.apply) + " (1 " + mgr.getString(R.string.change) + ")", apply.getText().toString());
        mgr.findViewById(R.id.overview_apply_layout).performClick();
        exchange();
        assertEquals(0L, (long) device.value(DeviceConfig.CONF_MOTION_OWN_PIR_USED));
        assertEquals("1 x Off", text(row(list, "Use own PIR"), R.id.lv_item_subtext));
        assertEquals(View.INVISIBLE, apply.getVisibility());
        int writes = device.received(MessageType.REQUEST_TO_WRITE_ITEMS).size();

        row(list, "Use own PIR").findViewById(R.id.item_switch).performClick(); // on again, then Cancel
        assertEquals(View.VISIBLE, apply.getVisibility());
        mgr.findViewById(R.id.overview_cancel_layout).performClick();
        assertEquals(View.INVISIBLE, apply.getVisibility());
        mgr.findViewById(R.id.overview_apply_layout).performClick();
        exchange();
        assertEquals(writes, device.received(MessageType.REQUEST_TO_WRITE_ITEMS).size());
        assertEquals(0L, (long) device.value(DeviceConfig.CONF_MOTION_OWN_PIR_USED));
    }

    @Test
    public void rowsOfAFeaturePackageTheDeviceLacksAreReadOnly() throws Exception {
        login(UserLevel.EXPERT);
        // every package bit but 1, which gates the motion settings of this model
        device(ID, DeviceModel.BEVER_LUCI_SECOND_GEN, ALL_FEATURES & ~(1L << 1))
                .set(DeviceConfig.CONF_MOTION_OWN_PIR_USED, 1).set(DeviceConfig.CONF_POWER_LEVEL_PERC, 80);
        ListView list = openConfig();
        mgr.findViewById(R.id.overview_getdata_layout).performClick();
        exchange();
        assertFalse(row(list, "Use own PIR").findViewById(R.id.item_switch).isEnabled());
        assertTrue(row(list, "Output percentage").findViewById(R.id.item_value).isEnabled());
    }

    @Test
    public void plusOnADigitWritesTheNewPriceToTheDisplay() throws Exception {
        login(UserLevel.OBSERVER);
        DeviceStandIn.Device display = device(ID, DeviceModel.BEVER_DD20_SECOND_GEN, ALL_FEATURES)
                .set(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_1, 1).set(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_2, 2)
                .set(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_3, 3).set(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_4, 4);
        ListView list = openConfig();
        mgr.findViewById(R.id.overview_getdata_layout).performClick();
        exchange();
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("1", text(row, R.id.digitnetChar_display0_digit0_value));
        assertEquals("4", text(row, R.id.digitnetChar_display0_digit3_value));
        row.findViewById(R.id.digitnetChar_display0_digit0_plus).performClick();
        row.findViewById(R.id.digitnetChar_display0_digit0_plus).performClick();
        assertEquals("3", text(row, R.id.digitnetChar_display0_digit0_value));
        exchange();
        assertEquals(1, display.received(MessageType.DIGITNET_TO_DIGITS_REQUEST).size()); // once, after the last click
        byte[] payload = display.received(MessageType.DIGITNET_TO_DIGITS_REQUEST).get(0).payload;
        assertEquals(Arrays.toString(new byte[]{5, 3, 1, 2, 1, 3, 1, 4, 1, 0, 0}), Arrays.toString(Arrays.copyOfRange(payload, 2, 13)));
    }

    @Test
    public void registerRowShowsOnTheMapAndItsEditIsUploaded() throws Exception {
        login(UserLevel.BASIC);
        DeviceStandIn.Device bridge = device(ID, DeviceModel.BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN, ALL_FEATURES)
                .set(DeviceConf.DEVICE_CONF_ETH0_IP, DeviceUtils.ipToLong("192.168.1.10"));
        ListView list = openConfig();
        mgr.findViewById(R.id.overview_getdata_layout).performClick();
        exchange();
        View ip = row(list, DeviceConf.DEVICE_CONF_ETH0_IP.getLabel());
        assertEquals("192.168.1.10", text(ip, R.id.lv_item_subtext));
        ip.findViewById(R.id.left_part_item).performClick(); // a tap puts the value on the map
        assertEquals("192.168.1.10", text(MainApplication.getDevice(ID).getView(), R.id.deviceview_text));

        ip.findViewById(R.id.right_part_item).performClick(); // the config icon edits the register
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_item_int_value)).setText("10.0.0.7");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        exchange();
        assertEquals(DeviceUtils.ipToLong("10.0.0.7"), (long) bridge.value(DeviceConf.DEVICE_CONF_ETH0_IP));
        assertEquals("10.0.0.7", text(row(list, DeviceConf.DEVICE_CONF_ETH0_IP.getLabel()), R.id.lv_item_subtext));

        bridge.set(DeviceConf.DEVICE_CONF_ETH0_IP, DeviceUtils.ipToLong("10.0.0.9")); // changed at the device
        row(list, DeviceConf.DEVICE_CONF_ETH0_IP.getLabel()).findViewById(R.id.left_part_item).performLongClick(); // reads it again
        exchange();
        assertEquals("10.0.0.9", text(row(list, DeviceConf.DEVICE_CONF_ETH0_IP.getLabel()), R.id.lv_item_subtext));

        bridge.set(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, 4711);
        mgr.findViewById(R.id.slider_top_info).performClick(); // the Info page shows what the device reports
        layout();
        mgr.findViewById(R.id.overview_getdata_layout).performClick();
        exchange();
        list = mgr.findViewById(R.id.items_listview);
        assertTrue(text(row(list, EosInfo.EOS_INFO_DEVICE_SERIAL_NR.getLabel()), R.id.lv_item_subtext).startsWith("4711"));
    }

    @Test
    public void anObserverReadsTheSettingsButCannotChangeThem() throws Exception {
        login(UserLevel.OBSERVER);
        device(ID, DeviceModel.BEVER_LUCI_SECOND_GEN, ALL_FEATURES).set(DeviceConfig.CONF_MOTION_OWN_PIR_USED, 1);
        ListView list = openConfig();
        mgr.findViewById(R.id.overview_getdata_layout).performClick();
        exchange();
        View pir = row(list, "Use own PIR");
        assertEquals("1 x On", text(pir, R.id.lv_item_subtext));
        assertFalse(pir.findViewById(R.id.item_switch).isEnabled()); // the settings are for BASIC and up
    }

    @Test
    public void nightDimmingScheduleIsReadEditedAndWritten() throws Exception {
        login(UserLevel.ADVANCED);
        MainApplication.getNetworkState().setAdvertiseEnabled(true); // the app setting that shows the Advanced tab
        DeviceStandIn.Device ambiente = device(ID, DeviceModel.BEVER_AMBIENTE_SECOND_GEN, ALL_FEATURES);
        long[] schedule = {120, 10, 120, 30, 360, 60, 600, 100, 20, 60};
        ConfigParameter[] keys = {ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN, ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC,
                ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN, ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC,
                ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN, ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC,
                ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN, ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC,
                ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC, ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN};
        for (int i = 0; i < keys.length; i++) ambiente.set(keys[i], schedule[i]);
        openConfig();
        ((ViewGroup) ((ViewGroup) mgr.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildAt(1).performClick(); // Advanced tab
        layout();
        View row = row(pageWith(mgr.getString(R.string.configurator)), mgr.getString(R.string.configurator));
        row.findViewById(R.id.right_part_item).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.dynadim_button).performClick(); // Get data
        exchange();
        assertEquals("14:00", text(dialog.getWindow().getDecorView(), R.id.dynadim_period0_end));
        assertEquals("08:00", text(dialog.getWindow().getDecorView(), R.id.dynadim_period3_end));
        assertEquals("13:00", text(dialog.getWindow().getDecorView(), R.id.dynadim_midpoint));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.dynadim_apply_button).getVisibility());

        dialog.findViewById(R.id.dynadim_midpoint).performClick(); // the midpoint moves to 14:30
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(14, 30);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("14:30", text(dialog.getWindow().getDecorView(), R.id.dynadim_midpoint));
        dialog.findViewById(R.id.dynadim_apply_button).performClick();
        exchange();
        assertEquals(150L, (long) ambiente.value(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN));
        assertEquals(120L, (long) ambiente.value(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.dynadim_apply_button).getVisibility());
    }

    @Test
    public void aDeviceThatNeverAnswersEndsTheReadAndTheWriteAsFailed() throws Exception {
        login(UserLevel.EXPERT);
        DeviceStandIn.Device far = device(ID, DeviceModel.BEVER_LUCI_SECOND_GEN, ALL_FEATURES);
        far.distance = 16; // out of reach from now on
        ListView list = openConfig();
        mgr.findViewById(R.id.overview_getdata_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, mgr.findViewById(R.id.overview_getdata_progress).getVisibility());
        waitFor(400, () -> mgr.findViewById(R.id.overview_getdata_progress).getVisibility() != View.VISIBLE);
        int attempts = MainApplication.getNetworkState().getMaxDownloadAttempts();
        long asked = DeviceStandIn.heard().stream().filter(p -> p.type == MessageType.REQUEST_TO_BROADCAST_ITEM_BITSTRING
                && p.getTargetId() == ID && (p.payload[0] & 0xFF) >> 3 == DeviceConfig.CONF_MOTION_OWN_PIR_USED.getGroup().ordinal()).count();
        assertEquals(attempts, asked); // asked again on every attempt, then given up
        assertEquals("1 unknown", text(row(list, "Use own PIR"), R.id.lv_item_subtext));

        row(list, "Use own PIR").findViewById(R.id.right_part_item).performClick(); // unknown: the on/off dialog
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // On
        ShadowLooper.idleMainLooper();
        mgr.findViewById(R.id.overview_apply_layout).performClick();
        String failed = "Upload to the following device(s) failed: " + ID;
        waitFor(400, () -> failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, mgr.findViewById(R.id.overview_apply_text).getVisibility()); // the edit is kept
        assertEquals(MainApplication.getNetworkState().getNrUpload(), // written again on every attempt
                DeviceStandIn.heard().stream().filter(p -> p.type == MessageType.REQUEST_TO_WRITE_ITEMS && p.getTargetId() == ID).count());
    }
}

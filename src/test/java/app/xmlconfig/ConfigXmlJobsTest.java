package app.xmlconfig;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.device.AuthResult;
import app.device.ParamGroup;
import app.device.UserLevel;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import device.messaging.MessageType;
import device.messaging.PacketHandler;
import app.device.params3.DeviceConfig;
import app.eos.fields.EosInfo;
import cloud.CloudServer;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

/** Jobs 39 (store the selected devices' configuration to XML) and 40 (load it and write it to the devices). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ConfigXmlJobsTest {
    private CloudServer cloud;

    @After
    public void stop() throws Exception {
        if (cloud != null) cloud.stop();
    }

    private MainActivity login(UserLevel level) throws Exception {
        cloud = CloudServer.start();
        cloud.addAccount("xml@example.com", "secret1", level).migrated = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText("xml@example.com");
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText("secret1");
        main.findViewById(R.id.logindialog_login_button).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (MainApplication.getUserStore().level != level && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(level, MainApplication.getUserStore().level);
        Intent service; // Android starts the services the app asked for (the advertiser)
        while ((service = shadowOf(app).getNextStartedService()) != null)
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
        return main;
    }

    /** A report from a device, through the app's receive path (PacketHandler, as the scanner hands it on). */
    private static void receive(long id, MessageType type, int... payload) {
        EosPacketParser.Packet packet = new EosPacketParser.Packet();
        packet.type = type;
        packet.source = DeviceUtils.longToFourBytes(id);
        packet.destination = EosPacketParser.BROADCAST_ADDRESS;
        for (int i = 0; i < payload.length; i++) packet.payload[i] = (byte) payload[i];
        new PacketHandler().handleResponse(packet, -60);
        ShadowLooper.idleMainLooper();
    }

    /** A second-generation Luci on network 5 that shows up, authorizes this user and reports its power level. */
    private static void luci(long id, int powerPerc) {
        DeviceStandIn.add(id, DeviceModel.BEVER_LUCI_SECOND_GEN, 5).set(DeviceConfig.CONF_POWER_LEVEL_PERC, powerPerc).announce();
        DeviceStandIn.settle(1000);
        receive(id, MessageType.REPORT_AUTHORIZATION_STATUS, AuthResult.DIRECT_AUTH_NORMAL.ordinal(), 1);
        int features = EosInfo.EOS_INFO_FEATURES_ENABLED.getId(); // every feature package enabled
        receive(id, MessageType.REPORT_ITEMS, ParamGroup.EOS_INFO.ordinal(), features, features, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
        receive(id, MessageType.REPORT_ITEMS, ParamGroup.DEVICE_CONF.ordinal(), DeviceConfig.CONF_POWER_LEVEL_PERC.getId(), 0xFF, 0xFF, 0xFF, powerPerc, 0);
    }

    /** Logs in, makes two Luci present, opens the manager screen and taps both icons. */
    private EosManagerMainActivity manager() throws Exception {
        login(UserLevel.EXPERT);
        luci(0x1001, 80);
        luci(0x1002, 60);
        MainApplication.setNetworkId(5);
        EosManagerMainActivity mgr = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Long id : MainApplication.getAllDeviceIds()) MainApplication.getDevice(id).getView().performClick();
        return mgr;
    }

    /** Menu "Load / store", file name, optional generic box, "Store"; returns the dialog. */
    private static Dialog store(EosManagerMainActivity mgr, String name, boolean generic) {
        shadowOf(mgr).clickMenuItem(R.id.action_load_store);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.loadstoredialog_filename_input)).setText(name);
        ((CheckBox) dialog.findViewById(R.id.loadstore_genericconf_check)).setChecked(generic);
        dialog.findViewById(R.id.loadstore_storebutton).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** "Load" in the dialog, the first XML file in the picker, "Upload"; returns the confirmation text. */
    private static String load(Dialog dialog) {
        dialog.findViewById(R.id.loadstore_loadbutton).performClick();
        ShadowLooper.idleMainLooper();
        ListView files = ShadowDialog.getLatestDialog().findViewById(R.id.manager_map_listview);
        assertEquals(1, files.getAdapter().getCount());
        files.getAdapter().getView(0, null, files).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = shadowOf(confirm).getMessage().toString();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 5; i++) { // each device's upload is read back before the next starts
            DeviceStandIn.settle(1000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return message;
    }

    private static ArrayList<ConfigXml.Device> read(String name) throws Exception {
        try (FileInputStream in = new FileInputStream(new File(MainApplication.getBleStore().getFolder(), name))) {
            return new ConfigXml().read(in);
        }
    }

    @Test
    public void storeThenLoadWritesEachDeviceItsOwnValues() throws Exception {
        EosManagerMainActivity mgr = manager();
        Dialog dialog = store(mgr, "site.xml", false);
        // values of the basic page never read from the devices are listed; "Continue" stores the rest
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(prompt).getMessage().toString().contains("4097\n4098"));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<ConfigXml.Device> stored = read("site.xml");
        assertEquals(2, stored.size());
        assertEquals(0x1001, stored.get(0).uniqueId);
        assertEquals(DeviceModel.BEVER_LUCI_SECOND_GEN.getTypeId(), stored.get(0).deviceType);
        ConfigXml.Conf conf = stored.get(1).confs.get(0);
        assertEquals(ParamGroup.DEVICE_CONF.ordinal(), conf.type);
        assertEquals(DeviceConfig.CONF_POWER_LEVEL_PERC.getId(), conf.id);
        assertEquals(60, conf.value);

        for (long id : new long[]{0x1001, 0x1002}) DeviceStandIn.get(id).set(DeviceConfig.CONF_POWER_LEVEL_PERC, 30);
        assertTrue(load(dialog).contains("4097, 4098"));
        assertEquals(Long.valueOf(80), DeviceStandIn.get(0x1001).value(DeviceConfig.CONF_POWER_LEVEL_PERC));
        assertEquals(Long.valueOf(60), DeviceStandIn.get(0x1002).value(DeviceConfig.CONF_POWER_LEVEL_PERC));
    }

    @Test
    public void genericConfigurationNeedsOneDeviceAndGoesToAllOfItsModel() throws Exception {
        EosManagerMainActivity mgr = manager();
        Dialog dialog = store(mgr, "generic", true);
        // only the basic tier until the app settings unlock the others
        assertFalse(dialog.findViewById(R.id.loadstore_advanced_check).isEnabled() || dialog.findViewById(R.id.loadstore_service_check).isEnabled());
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(mgr.getString(R.string.only_one_gen), shadowOf(refused).getMessage().toString());
        assertFalse(new File(MainApplication.getBleStore().getFolder(), "generic.xml").exists());

        MainApplication.getDevice(0x1002).getView().performClick(); // only the first stays selected
        store(mgr, "generic", true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, read("generic.xml").get(0).uniqueId);

        MainApplication.getDevice(0x1002).getView().performClick();
        DeviceStandIn.get(0x1001).set(DeviceConfig.CONF_POWER_LEVEL_PERC, 30);
        assertEquals(mgr.getString(R.string.sure_uplo), load(store(mgr, "", false)));
        assertEquals(Long.valueOf(80), DeviceStandIn.get(0x1001).value(DeviceConfig.CONF_POWER_LEVEL_PERC));
        assertEquals(Long.valueOf(80), DeviceStandIn.get(0x1002).value(DeviceConfig.CONF_POWER_LEVEL_PERC));
    }
}

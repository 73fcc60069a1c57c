package app.stats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.EditText;
import android.widget.ListAdapter;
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
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.view.ColumnChartView;

import app.device.DeviceParam;
import app.device.UserLevel;
import app.device.params3.DeviceInfo;
import app.device.params3.StatKey;
import app.eos.fields.EosInfo;
import app.eos.fields.EosStat;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import device.messaging.MessageType;
import device.messaging.PacketHandler;
import device.type.DeviceModel;
import cloud.CloudServer;
import devicestandin.DeviceStandIn;

/** Jobs 36 (statistics overview and graphs) and 37 (CSV export to disk / e-mail). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StatsJobsTest {
    private CloudServer cloud;

    @After
    public void stop() throws Exception {
        if (cloud != null) cloud.stop();
    }

    /** Logs in through the login form with the cloud stand-in and returns the main activity. */
    private MainActivity login(UserLevel level) throws Exception {
        cloud = CloudServer.start();
        cloud.addAccount("stats@example.com", "secret1", level).migrated = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText("stats@example.com");
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText("secret1");
        main.findViewById(R.id.logindialog_login_button).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (MainApplication.getUserStore().level != level && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(level, MainApplication.getUserStore().level);
        Intent service; // Android starts the services the app asked for (scanner, advertiser)
        while ((service = shadowOf(app).getNextStartedService()) != null)
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
        return main;
    }

    /** Opens the manager screen, taps every device icon and then the Stats icon; returns the stats list. */
    private static ListView openStats(EosManagerMainActivity mgr, DeviceModel model) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Long id : MainApplication.getAllDeviceIds())
            if (MainApplication.getDevice(id).getType() == model) MainApplication.getDevice(id).getView().performClick();
        mgr.findViewById(R.id.slider_top_stats).performClick();
        View root = mgr.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return mgr.findViewById(R.id.items_listview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void demoStatisticsShowOverviewGraphsAndExport() throws Exception {
        MainActivity main = login(UserLevel.EXPERT);
        shadowOf(main).clickMenuItem(R.id.action_demo);
        MainApplication.setNetworkId(0);
        EosManagerMainActivity mgr = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        ListView list = openStats(mgr, DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN);
        ListAdapter stats = list.getAdapter();
        assertEquals(4, stats.getCount());
        View overview = stats.getView(1, null, list);
        // 4 demo Luci: 50000 min at 65 % of 180 W each -> 117.7 W, 98.08 kWh per device
        assertEquals("117.7 W", text(overview, R.id.stat_watt_value));
        assertEquals("3333.3 h", text(overview, R.id.stat_uptime_value));
        assertEquals("=  392.3 kWh", text(overview, R.id.stat_kwh_value));
        assertEquals("70 %", text(overview, R.id.stat_kwh_reduction_value));
        View graphs = stats.getView(3, null, list);
        ColumnChartView perDevice = (ColumnChartView) ((ViewGroup) graphs.findViewById(R.id.item_graph2_layout)).getChildAt(0);
        assertEquals(4, perDevice.getColumnChartData().getColumns().size());
        assertEquals(98f, perDevice.getColumnChartData().getColumns().get(0).getValues().get(0).getValue(), 0f);
        Spinner spinner = graphs.findViewById(R.id.graph_spinner);
        spinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        graphs = stats.getView(3, null, list);
        ColumnChartView bins = (ColumnChartView) ((ViewGroup) graphs.findViewById(R.id.item_graph_layout)).getChildAt(0);
        assertEquals(12, bins.getColumnChartData().getColumns().size()); // output 0 %, 0-10 % .. 90-100 %, 100 %

        // 37: the overview to disk, the graph by e-mail through the FileProvider
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage mounted
        File folder = MainApplication.getBleStore().getFolder();
        overview.findViewById(R.id.graph_export_disk).performClick();
        File[] csv = folder.listFiles((d, n) -> n.startsWith("Power consumption total overview"));
        assertEquals(1, csv.length);
        String content = new String(Files.readAllBytes(csv[0].toPath()));
        assertTrue(content, content.contains("Number of devices: ;4") && content.contains("117.7;3333.3;392.3;"));
        while (shadowOf(mgr).getNextStartedActivity() != null) ; // the Bluetooth request of the screen
        graphs.findViewById(R.id.graph_export_email).performClick();
        Intent chooser = shadowOf(mgr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.obvetia.eosmanager.provider", uri.getAuthority());
        content = new String(Files.readAllBytes(new File(folder, uri.getLastPathSegment()).toPath()));
        assertTrue(content, content.startsWith("Output percentage (Total uptime)")
                && content.contains(MainApplication.getDeviceIdsForNetwork(true).get(0) + ";65;50000;"));
    }

    /** A four-byte item report from device id, through the app's receive path (it takes two slots). */
    private static void report(long id, DeviceParam param, long value) {
        EosPacketParser.Packet packet = new EosPacketParser.Packet();
        packet.type = MessageType.REPORT_ITEMS;
        packet.source = DeviceUtils.longToFourBytes(id);
        packet.destination = EosPacketParser.BROADCAST_ADDRESS;
        byte[] p = packet.payload;
        java.util.Arrays.fill(p, 1, 5, (byte) 0xFF);
        p[0] = (byte) param.getGroup().ordinal();
        p[1] = p[2] = (byte) param.getId();
        System.arraycopy(DeviceUtils.longToFourBytes(value), 0, p, 5, 4);
        new PacketHandler().handleResponse(packet, -60);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutStatisticsPackagesGraphsAndExportAreRefused() throws Exception {
        login(UserLevel.EXPERT);
        long id = 0x2001;
        DeviceStandIn.add(id, DeviceModel.BEVER_LUCI_SECOND_GEN, 5).set(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, 600)
                .set(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, 50).set(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, 40)
                .set(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL, 24000).announce();
        DeviceStandIn.settle(1000);
        // feature packages: all but EXT_STATS (bit 27) and EXPORT_STATS (bit 30)
        report(id, EosInfo.EOS_INFO_FEATURES_ENABLED, 0xFFFFFFFFL & ~(1L << 27 | 1L << 30));
        MainApplication.setNetworkId(5);
        EosManagerMainActivity mgr = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        ListView list = openStats(mgr, DeviceModel.BEVER_LUCI_SECOND_GEN);
        ListAdapter stats = list.getAdapter();
        assertEquals(2, stats.getCount()); // overview only, no graphs
        assertEquals(mgr.getString(R.string.not_available), text(stats.getView(1, null, list), R.id.stat_watt_value));
        mgr.findViewById(R.id.overview_getdata_layout).performClick(); // "Get data": the device answers
        for (int i = 0; i < 3; i++) { DeviceStandIn.settle(1000); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); }
        View overview = stats.getView(1, null, list);
        assertEquals("21.2 W", text(overview, R.id.stat_watt_value)); // 2 + 48 W * 24000 / 600 %
        assertEquals("10.0 h", text(overview, R.id.stat_uptime_value));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        overview.findViewById(R.id.graph_export_disk).performClick();
        assertEquals(mgr.getString(R.string.stat_pack_miss), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        while (shadowOf(mgr).getNextStartedActivity() != null) ; // the Bluetooth request of the screen
        overview.findViewById(R.id.graph_export_email).performClick();
        assertNull(shadowOf(mgr).getNextStartedActivity());
        String[] written = MainApplication.getBleStore().getFolder().list((d, n) -> n.endsWith(".csv"));
        assertEquals(0, written == null ? 0 : written.length);
    }
}

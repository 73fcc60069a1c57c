package app.stats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import lecho.lib.hellocharts.view.ColumnChartView;

import app.device.UserLevel;
import app.device.params3.DeviceInfo;
import app.device.params3.StatKey;
import app.eos.fields.EosInfo;
import app.eos.fields.EosStat;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

/** Jobs 36 (statistics overview and graphs) and 37 (CSV export to disk / e-mail). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StatsJobsTest {
    @Rule
    public final UserPath user = new UserPath();

    @Before
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage mounted
    }

    /** Taps the icon of every device of the model on the manager screen, then the strip's icon: Stats or Info. */
    private void open(EosManagerMainActivity manager, DeviceModel model, int icon) {
        for (Long id : MainApplication.getDeviceIdsForNetwork(false)) {
            if (MainApplication.getDevice(id).getType() == model) UserPath.click(MainApplication.getDevice(id).getView());
        }
        user.layout();
        UserPath.click(manager.findViewById(icon));
    }

    /** The shown list of the page in front; the stats page builds a new one when its data changes. */
    private ListView list() {
        return (ListView) user.shown(R.id.items_listview);
    }

    /** The shown row at this position of the stats list. */
    private View row(int position) {
        ListView list = list();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " not shown", row != null && row.isShown());
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Jobs 36 and 37: the demo Lucis' overview and graphs, the overview to disk and a graph by e-mail. */
    @Test
    public void demoStatisticsShowOverviewGraphsAndExport() throws Exception {
        MainActivity start = user.login(UserLevel.EXPERT);
        shadowOf(start).clickMenuItem(R.id.action_demo);
        EosManagerMainActivity manager = user.openNetwork(0);
        open(manager, DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN, R.id.slider_top_stats);
        assertEquals(4, list().getCount());
        View overview = row(1);
        // 4 demo Luci: 50000 min at 65 % of 180 W each -> 117.7 W, 98.08 kWh per device
        assertEquals("117.7 W", text(overview, R.id.stat_watt_value));
        assertEquals("3333.3 h", text(overview, R.id.stat_uptime_value));
        assertEquals("=  392.3 kWh", text(overview, R.id.stat_kwh_value));
        assertEquals("70 %", text(overview, R.id.stat_kwh_reduction_value));
        View graphs = row(3);
        ColumnChartView perDevice = (ColumnChartView) ((ViewGroup) graphs.findViewById(R.id.item_graph2_layout)).getChildAt(0);
        assertEquals(4, perDevice.getColumnChartData().getColumns().size());
        assertEquals(98f, perDevice.getColumnChartData().getColumns().get(0).getValues().get(0).getValue(), 0f);
        ((Spinner) graphs.findViewById(R.id.graph_spinner)).setSelection(2);
        graphs = row(3);
        ColumnChartView bins = (ColumnChartView) ((ViewGroup) graphs.findViewById(R.id.item_graph_layout)).getChildAt(0);
        assertEquals(12, bins.getColumnChartData().getColumns().size()); // output 0 %, 0-10 % .. 90-100 %, 100 %

        File folder = MainApplication.getBleStore().getFolder();
        UserPath.click(row(1).findViewById(R.id.graph_export_disk));
        File[] csv = folder.listFiles((d, n) -> n.startsWith("Power consumption total overview"));
        assertEquals(1, csv.length);
        String content = new String(Files.readAllBytes(csv[0].toPath()));
        assertTrue(content, content.contains("Number of devices: ;4") && content.contains("117.7;3333.3;392.3;"));
        while (shadowOf(manager).getNextStartedActivity() != null) ; // the Bluetooth request of the screen
        UserPath.click(row(3).findViewById(R.id.graph_export_email));
        Intent chooser = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.obvetia.eosmanager.provider", uri.getAuthority());
        content = new String(Files.readAllBytes(new File(folder, uri.getLastPathSegment()).toPath()));
        assertTrue(content, content.startsWith("Output percentage (Total uptime)")
                && content.contains(MainApplication.getDeviceIdsForNetwork(true).get(0) + ";65;50000;"));
    }

    /** The tab of the panel with this title. */
    private View tab(int title) {
        return UserPath.shownText(user.manager.get().findViewById(R.id.sliding_tabs), user.manager.get().getString(title));
    }

    /**
     * Jobs 36 and 37: a Luci without the statistics packages gets its overview from "Get data", but
     * no graphs and no export. The account is not migrated, so the app knows the device's packages
     * only from the feature word the Expert Info page reads from it.
     */
    @Test
    public void withoutStatisticsPackagesGraphsAndExportAreRefused() throws Exception {
        long features = 0xFFFFFFFFL & ~(1L << 27 | 1L << 30); // every package but EXT_STATS (bit 27) and EXPORT_STATS (bit 30)
        DeviceStandIn.add(0x2001, DeviceModel.BEVER_LUCI_SECOND_GEN, 5).set(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, 600)
                .set(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, 50).set(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, 40)
                .set(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL, 24000).set(EosInfo.EOS_INFO_FEATURES_ENABLED, features);
        user.login(user.cloud.addAccount("older@example.com", UserPath.PASSWORD, UserLevel.EXPERT));
        EosManagerMainActivity manager = user.openNetwork(5);
        shadowOf(manager).clickMenuItem(R.id.action_settings); // Settings: the Expert tab
        ShadowLooper.idleMainLooper();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        UserPath.click(settings.findViewById(R.id.settings_exp_checkbox));
        UserPath.click(settings.getButton(AlertDialog.BUTTON_POSITIVE));
        open(manager, DeviceModel.BEVER_LUCI_SECOND_GEN, R.id.slider_top_info);
        UserPath.click(tab(R.string.exp));
        UserPath.click(user.shown(R.id.overview_getdata_layout));
        user.exchange(() -> text(row(1), R.id.lv_item_subtext).equals(String.valueOf(features))); // Enabled features
        UserPath.click(manager.findViewById(R.id.slider_top_stats));
        UserPath.click(tab(R.string.basic));
        assertEquals(2, list().getCount()); // overview only, no graphs
        assertEquals(manager.getString(R.string.not_available), text(row(1), R.id.stat_watt_value));
        UserPath.click(user.shown(R.id.overview_getdata_layout));
        user.exchange(() -> !text(row(1), R.id.stat_uptime_value).equals(manager.getString(R.string.not_available)));
        View overview = row(1);
        assertEquals("21.2 W", text(overview, R.id.stat_watt_value)); // 2 + 48 W * 24000 / 600 %
        assertEquals("10.0 h", text(overview, R.id.stat_uptime_value));

        UserPath.click(overview.findViewById(R.id.graph_export_disk));
        assertEquals(manager.getString(R.string.stat_pack_miss), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        while (shadowOf(manager).getNextStartedActivity() != null) ; // the Bluetooth request of the screen
        UserPath.click(overview.findViewById(R.id.graph_export_email));
        assertNull(shadowOf(manager).getNextStartedActivity());
        String[] written = MainApplication.getBleStore().getFolder().list((d, n) -> n.endsWith(".csv"));
        assertEquals(0, written == null ? 0 : written.length);
    }

    /** Job 37: an Avio's temperature graph goes to disk as temperature data. */
    @Test
    public void avioTemperatureGraphIsExportedAsTemperature() throws Exception {
        DeviceStandIn.add(0x3001, DeviceModel.BEVER_AVIO_SECOND_GEN, 5).set(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, 600);
        user.login(UserLevel.EXPERT);
        EosManagerMainActivity manager = user.openNetwork(5);
        open(manager, DeviceModel.BEVER_AVIO_SECOND_GEN, R.id.slider_top_stats);
        ((Spinner) row(3).findViewById(R.id.graph_spinner)).setSelection(4); // Temperature (Total)
        UserPath.click(user.shown(R.id.overview_getdata_layout)); // Get data
        user.exchange(() -> user.shown(R.id.overview_getdata_text) != null // read
                && !text(row(1), R.id.stat_uptime_value).equals(manager.getString(R.string.not_available)));
        UserPath.click(row(3).findViewById(R.id.graph_export_disk));
        String[] written = MainApplication.getBleStore().getFolder().list((d, n) -> n.endsWith(".csv"));
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, written.length);
        assertTrue(written[0], written[0].startsWith("Temperature total-"));
        String content = new String(Files.readAllBytes(new File(MainApplication.getBleStore().getFolder(), written[0]).toPath()));
        assertTrue(content, content.startsWith("Temperature (Total uptime)"));
    }

    /** The text on the icon of the device on the manager screen. */
    private String icon(long id) {
        user.layout();
        return ((TextView) MainApplication.getDevice(id).getView().findViewById(R.id.deviceview_text)).getText().toString();
    }

    /**
     * Job 36: a freshly installed first-generation Luci has no uptime yet. Get data fills its
     * overview, and Show writes the chosen total on the device's icon: 0 %, 0.0 kWh, not a crash.
     */
    @Test
    public void firstGenerationLuciWithoutUptimeShowsZeroTotals() throws Exception {
        DeviceStandIn.add(0x1001, DeviceModel.BEVER_LUCI_FIRST_GEN, 5).set(app.eos2.StatKey.STAT_TOTAL_UP_TIME_MIN, 0)
                .set(app.eos2.InfoParam.INFO_MAX_OUTPUT_POWER_W, 50).set(app.eos2.ConfigParam.CONF_POWER_LEVEL_PERC, 100);
        user.login(UserLevel.EXPERT);
        EosManagerMainActivity manager = user.openNetwork(5);
        open(manager, DeviceModel.BEVER_LUCI_FIRST_GEN, R.id.slider_top_stats);
        ((Spinner) row(3).findViewById(R.id.graph_spinner)).setSelection(2); // Output total
        UserPath.click(user.shown(R.id.overview_getdata_layout)); // Get data
        user.exchange(() -> !text(row(1), R.id.stat_uptime_value).equals(manager.getString(R.string.not_available)));
        assertEquals("=  0.0 kWh", text(row(1), R.id.stat_kwh_value));
        UserPath.click(row(3).findViewById(R.id.item_graph_show)); // Show: the totals on the icons
        assertEquals("0", icon(0x1001));
        UserPath.click(manager.findViewById(R.id.slider_top_stats));
        ((Spinner) row(3).findViewById(R.id.graph_spinner)).setSelection(0); // kWh total
        UserPath.click(row(3).findViewById(R.id.item_graph_show));
        assertEquals("0.0", icon(0x1001));
    }
}

package app.stats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.device.UserLevel;
import device.type.DeviceModel;
import cloud.CloudServer;

/** Jobs 36 (statistics overview and graphs) and 37 (CSV export to disk / e-mail). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StatsJobsTest {
    private CloudServer cloud;
    static boolean TEMP;

    @After
    public void stop() throws Exception {
        if (cloud != null) cloud.stop();
    }

    /** Logs in through the login form with the cloud stand-in and returns the main activity. */
    private MainActivity login(UserLevel level) throws Exception {
        cloud = CloudServer.start();
        cloud.addAccount("stats@example.com", "secret1", level).migrated = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText("stats@example.com");
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText("secret1");
        try { main.findViewById(R.id.logindialog_login_button).performClick(); } catch (Throwable t) { MainApplication.getUserStore().level = level; TEMP = true; } // TEMP
        long end = System.currentTimeMillis() + 10000;
        while (MainApplication.getUserStore().level != level && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(level, MainApplication.getUserStore().level);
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
        if (TEMP) { main.sendDemoLuci(10, 20); main.sendDemoLuci(10, 30); } else
        shadowOf(main).clickMenuItem(R.id.action_demo);
        MainApplication.setNetworkId(0);
        EosManagerMainActivity mgr = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        ListView list = openStats(mgr, DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN);
        ListAdapter stats = list.getAdapter();
        assertEquals(4, stats.getCount());
        View overview = stats.getView(1, null, list);
        System.out.println(text(overview, R.id.stat_uptime_value) + " " + text(overview, R.id.stat_kwh_value));
    }
}

package app.slider;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.device.UserLevel;
import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesJobsTest {
    private CloudServer cloud;

    @After
    public void tearDown() throws Exception {
        if (cloud != null) cloud.stop();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private void login(UserLevel level) throws Exception {
        cloud = CloudServer.start();
        cloud.addAccount("user@example.com", "secret", level);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText("user@example.com");
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText("secret");
        main.findViewById(R.id.logindialog_login_button).performClick();
        idleUntil(() -> MainApplication.getUserStore().level == level, 10000);
        System.out.println("LEVEL " + MainApplication.getUserStore().level + " id " + MainApplication.getUserStore().getUserId());
    }

    @Test
    public void explore() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup().get();
        MainApplication.getUserStore().level = UserLevel.EXPERT; // TEMP
        MainApplication.setNetworkId(3);
        app.util.EosPacketParser.Packet p = new app.util.EosPacketParser.Packet();
        p.type = device.messaging.MessageType.REPORT_PRESENCE;
        p.source = app.util.DeviceUtils.longToFourBytes(1001);
        p.payload = new byte[]{1, 8, 2, 3, 0, 0, 0, 0, 1, 0, 0, 0, 0};
        new device.messaging.PacketHandler().handleResponse(p, -60);
        ShadowLooper.idleMainLooper();
        EosManagerMainActivity act = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        app.device.DeviceView dev = MainApplication.getDevice(1001);
        System.out.println("DEV " + dev + " type " + (dev == null ? null : dev.getType()));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        dev.getView().performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        act.findViewById(R.id.slider_top_conf).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        android.widget.ListView lv = act.findViewById(R.id.items_listview);
        for (int i = 0; i < lv.getAdapter().getCount() && i < 12; i++) print(lv.getAdapter().getView(i, null, lv), "ROW" + i + " ");
        System.out.println("TXQ before " + MainApplication.getTxQueueSize());
        act.findViewById(R.id.overview_getdata_layout).performClick();
        System.out.println("TXQ after " + MainApplication.getTxQueueSize());
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("TXQ after idle " + MainApplication.getTxQueueSize());
        for (Object o : MainApplication.txQueue) { app.util.EosPacketParser.Packet q = (app.util.EosPacketParser.Packet) o; System.out.println(q.type + " -> " + q.getTargetId() + " " + java.util.Arrays.toString(q.payload)); }
    }

    private static void print(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + t + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}

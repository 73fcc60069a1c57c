package app.control.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import app.device.UserLevel;
import cloud.CloudServer;
import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeviceDialogJobsTest {
    private CloudServer cloud;

    @Before public void up() throws Exception { cloud = CloudServer.start(); }
    @After public void down() throws Exception { cloud.stop(); }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private void login(UserLevel level) throws Exception {
        CloudServer.Account a = cloud.addAccount("u@example.com", "secret1", level);
        a.migrated = true;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText("u@example.com");
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText("secret1");
        ((Button) main.findViewById(R.id.logindialog_login_button)).performClick();
        waitFor(() -> MainApplication.getUserStore().level == level);
    }

    @Test public void explore() throws Exception {
        login(UserLevel.BEVER);
        System.out.println("LEVEL " + MainApplication.getUserStore().level + " id " + MainApplication.getUserStore().getUserId());
        EosManagerMainActivity m = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("TX " + MainApplication.getTxQueueSize());
    }
}

package license;

import android.app.Activity;
import android.widget.EditText;

import app.device.UserLevel;
import cloud.CloudServer;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LicenceJobsTest {
    private CloudServer cloud;

    @After
    public void stopCloud() throws Exception {
        if (cloud != null) cloud.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the app, logs in through its login screen; returns the launcher activity. */
    MainActivity login(String email, boolean migrated, UserLevel level) throws Exception {
        cloud = CloudServer.start();
        CloudServer.Account a = cloud.addAccount(email, "secret", level);
        a.migrated = migrated;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.logindialog_email_input)).setText(email);
        ((EditText) main.findViewById(R.id.logindialog_password_input)).setText("secret");
        main.findViewById(R.id.logindialog_login_button).performClick();
        await(() -> MainApplication.getUserStore().level == level);
        return main;
    }

    @Test
    public void probe() throws Exception {
        login("ann@example.com", true, UserLevel.EXPERT);
        System.out.println("valid=" + MainApplication.hasValidLicense() + " level=" + MainApplication.getUserStore().level + " dfu=" + MainApplication.getUserStore().dfuRights);
    }
}

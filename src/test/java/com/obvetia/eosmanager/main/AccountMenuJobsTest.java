package com.obvetia.eosmanager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.device.UserLevel;
import cloud.CloudServer;

/** Jobs 10, 11, 12, 19: log out, account info, About/Help, close the app. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuJobsTest {

    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = CloudServer.start();
    }

    @After
    public void stopCloud() throws Exception {
        cloud.stop();
    }

    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Logs in through the login form shown at start and waits (bounded) for the answer. */
    static void login(MainActivity activity, String email, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.logindialog_email_input)).setText(email);
        ((EditText) activity.findViewById(R.id.logindialog_password_input)).setText(password);
        activity.findViewById(R.id.logindialog_login_button).performClick();
        for (long end = System.currentTimeMillis() + 10000; !activity.loggedIn && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void smoke() throws Exception {
        CloudServer.Account a = cloud.addAccount("ann@example.com", "secret", UserLevel.EXPERT);
        a.migrated = true;
        a.firmwareRights = true;
        MainActivity activity = launch();
        login(activity, "ann@example.com", "secret");
        assertTrue(activity.loggedIn);
        System.out.println("level " + MainApplication.getUserStore().level + " dfu " + MainApplication.getUserStore().dfuRights);
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        Intent i;
        while ((i = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) System.out.println("started " + i + " " + i.getExtras());
    }
}

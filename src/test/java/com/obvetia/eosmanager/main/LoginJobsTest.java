package com.obvetia.eosmanager.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.database.UserDatabase;
import app.device.UserLevel;
import cloud.CloudServer;

/** Jobs 4-9: logging in (new API, older sync server, remembered, offline), migration, forgot password. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginJobsTest {
    private static final String PASSWORD = "secret12";
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = CloudServer.start();
    }

    @After
    public void stopCloud() throws Exception {
        cloud.stop();
    }

    private static MainActivity startApp() {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Types the credentials into the login form and presses its button, as the user does. */
    private static void typeLogin(MainActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.logindialog_email_input)).setText(email);
        ((EditText) activity.findViewById(R.id.logindialog_password_input)).setText(password);
        activity.findViewById(R.id.logindialog_login_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 15 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits for the migration form (dialog_migration) and returns its dialog. */
    private static AlertDialog migrationForm() throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.migrate_company_name) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String bottomText(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.main_bottom_text)).getText().toString();
    }

    @Test
    public void job4_migratedAccountLogsInThroughNewApi() throws Exception {
        CloudServer.Account account = cloud.addAccount("anna@example.com", PASSWORD, UserLevel.EXPERT);
        account.migrated = true;
        MainActivity activity = startApp();
        typeLogin(activity, account.email, PASSWORD);
        await(() -> UserDatabase.getInstance().userExists(account.email));
        ShadowLooper.idleMainLooper();
        assertEquals(UserLevel.EXPERT, MainApplication.getUserStore().level);
        assertArrayEquals(account.encryptionKey, MainApplication.getUserStore().key);
        assertTrue(MainApplication.hasValidLicense());
        assertTrue(MainApplication.getAccountStore().isRemembered());
        assertTrue(bottomText(activity), bottomText(activity).startsWith(account.email));
    }

    @Test
    public void job5_notMigratedAccountLogsInThroughSyncServer() throws Exception {
        CloudServer.Account account = cloud.addAccount("bert@example.com", PASSWORD, UserLevel.ADVANCED);
        MainActivity activity = startApp();
        typeLogin(activity, account.email, PASSWORD);
        // The migration form is offered; Cancel logs in without migrating, on the older server.
        migrationForm().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        await(() -> UserDatabase.getInstance().userExists(account.email));
        ShadowLooper.idleMainLooper();
        assertEquals(UserLevel.ADVANCED, MainApplication.getUserStore().level);
        assertArrayEquals(account.encryptionKey, MainApplication.getUserStore().key);
        assertFalse(MainApplication.hasValidLicense());
        assertTrue(bottomText(activity), bottomText(activity).startsWith(account.email));
    }
}

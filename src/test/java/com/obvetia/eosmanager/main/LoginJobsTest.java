package com.obvetia.eosmanager.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.wifi.WifiManager;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.function.BooleanSupplier;

import app.database.UserDatabase;
import app.device6.RequestManager;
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
        // Answers still on their way (file lists after a login) must not reach the next test's app.
        RequestManager.getInstance(MainApplication.getAppContext()).cancelAll2();
        ShadowLooper.idleMainLooper();
        cloud.stop();
    }

    private static MainActivity startApp() {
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
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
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

    private static void fillAddress(AlertDialog form) {
        ((EditText) form.findViewById(R.id.migrate_address_name)).setText("Main street 1");
        ((EditText) form.findViewById(R.id.migrate_zip_name)).setText("1011 AB");
        ((EditText) form.findViewById(R.id.migrate_city_name)).setText("Amsterdam");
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

    /** L2 online: a paid level past its date drops to REGISTERED; 7 days or less left asks for a voucher. */
    @Test
    public void job4_expiryRulesOnline() throws Exception {
        CloudServer.Account expired = cloud.addAccount("fay@example.com", PASSWORD, UserLevel.EXPERT);
        expired.migrated = true;
        expired.validUntil = new Date(System.currentTimeMillis() - 86400000L);
        MainActivity activity = startApp();
        typeLogin(activity, expired.email, PASSWORD);
        await(() -> UserDatabase.getInstance().userExists(expired.email));
        ShadowLooper.idleMainLooper();
        assertEquals(UserLevel.REGISTERED, MainApplication.getUserStore().level);
        assertEquals("Account is expired", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        CloudServer.Account soon = cloud.addAccount("gus@example.com", PASSWORD, UserLevel.BASIC);
        soon.migrated = true;
        soon.validUntil = new Date(System.currentTimeMillis() + 5 * 86400000L + 43200000L);
        activity.logout();
        typeLogin(startApp(), soon.email, PASSWORD);
        await(() -> UserDatabase.getInstance().userExists(soon.email));
        ShadowLooper.idleMainLooper();
        assertEquals(UserLevel.BASIC, MainApplication.getUserStore().level);
        assertEquals("Account expires in less than 6 day(s)", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void job4_job7_wrongPasswordIsRefusedOnlineAndOffline() throws Exception {
        CloudServer.Account account = cloud.addAccount("hal@example.com", PASSWORD, UserLevel.EXPERT);
        account.migrated = true;
        MainActivity activity = startApp();
        typeLogin(activity, account.email, "wrong-password");
        Dialog spinner = ShadowDialog.getLatestDialog();
        await(() -> !spinner.isShowing());
        assertFalse(UserDatabase.getInstance().userExists(account.email));
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);
        assertFalse(MainApplication.getAccountStore().isRemembered());

        offline();
        storeUser("ida@example.com", UserLevel.EXPERT, 365, 3, false);
        typeLogin(activity, "ida@example.com", "wrong-password");
        Dialog offlineSpinner = ShadowDialog.getLatestDialog();
        await(() -> !offlineSpinner.isShowing());
        assertEquals("Incorrect credentials. Connect device to the internet and try again", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);
        assertEquals(3, storedInt("ida@example.com", "col_nrunchecked"));
    }

    /** Stores a user as an earlier online login leaves it, and remembers it when asked. */
    private static void storeUser(String email, UserLevel level, int daysValid, int offlineLogins, boolean remember) {
        UserDatabase.getInstance().insertUser(email, "name", "company", PASSWORD, 1000, level.ordinal(), 7,
                new Date(System.currentTimeMillis() + daysValid * 86400000L), offlineLogins, new int[]{1, 2, 3, 4}, 4951, 0, 0, "company");
        MainApplication.getAccountStore().setRemembered(remember);
        MainApplication.getAccountStore().setEmail(email);
    }

    private static int storedInt(String email, String column) {
        try (Cursor c = UserDatabase.getInstance().getUserCursor(email)) {
            c.moveToFirst();
            return c.getInt(c.getColumnIndexOrThrow(column));
        }
    }

    @Test
    public void job6_rememberedAccountLogsInAtStart() throws Exception {
        CloudServer.Account account = cloud.addAccount("carl@example.com", PASSWORD, UserLevel.EXPERT);
        account.migrated = true;
        storeUser(account.email, UserLevel.REGISTERED, 365, 5, true);
        MainActivity activity = startApp();
        // No form: the stored account goes online, and the server's level replaces the stored one.
        assertNull(activity.findViewById(R.id.logindialog_email_input));
        await(() -> MainApplication.getUserStore().level == UserLevel.EXPERT);
        assertEquals(0, storedInt(account.email, "col_nrunchecked"));
        assertTrue(bottomText(activity), bottomText(activity).startsWith(account.email));
    }

    @Test
    public void job7_offlineLoginFromLocalDatabase() throws Exception {
        offline();
        storeUser("olga@example.com", UserLevel.ADVANCED, 365, 0, false);
        MainActivity activity = startApp();
        typeLogin(activity, "olga@example.com", PASSWORD);
        await(() -> "olga@example.com".equals(MainApplication.getUserStore().email));
        assertEquals(UserLevel.ADVANCED, MainApplication.getUserStore().level);
        assertEquals(1, storedInt("olga@example.com", "col_nrunchecked"));
        assertTrue(bottomText(activity), bottomText(activity).startsWith("olga@example.com"));
    }

    /** L2/L3: 100 offline logins refuse, 50-99 ask to go online, an expired paid level drops to REGISTERED. */
    @Test
    public void job7_offlineLicenceRules() throws Exception {
        offline();
        MainActivity activity = startApp();
        storeUser("full@example.com", UserLevel.EXPERT, 365, 99, false);
        typeLogin(activity, "full@example.com", PASSWORD);
        Dialog spinner = ShadowDialog.getLatestDialog();
        await(() -> !spinner.isShowing());
        assertEquals(100, storedInt("full@example.com", "col_nrunchecked"));
        assertEquals("Internet is needed to login. Please connect to internet and retry.", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);

        // 50-99 asks to go online: "Enable WiFi" switches WiFi on and leaves the user logged out.
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        storeUser("band@example.com", UserLevel.BASIC, 365, 49, false);
        typeLogin(activity, "band@example.com", PASSWORD);
        askToGoOnline().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);

        // "Cancel" logs in offline with the stored level.
        typeLogin(activity, "band@example.com", PASSWORD);
        askToGoOnline().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(UserLevel.BASIC, MainApplication.getUserStore().level);

        storeUser("old@example.com", UserLevel.EXPERT, -1, 0, false);
        activity = startApp();
        typeLogin(activity, "old@example.com", PASSWORD);
        await(() -> "old@example.com".equals(MainApplication.getUserStore().email));
        assertEquals(UserLevel.REGISTERED, MainApplication.getUserStore().level);
        assertEquals(UserLevel.REGISTERED.ordinal(), storedInt("old@example.com", "col_usertype"));
    }

    private static AlertDialog askToGoOnline() throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "No internet connection detected.".equals(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** No server answers: connections to these addresses are refused at once. */
    private static void offline() {
        for (String key : new String[]{"eosmanager.api_url", "eosmanager.sync_url"}) {
            System.setProperty(key, "https://127.0.0.1:1/");
        }
    }

    @Test
    public void job8_migrateFromLoginForm() throws Exception {
        CloudServer.Account account = cloud.addAccount("dora@example.com", PASSWORD, UserLevel.BASIC);
        MainActivity activity = startApp();
        typeLogin(activity, account.email, PASSWORD);
        Dialog spinner = ShadowDialog.getLatestDialog();
        AlertDialog form = migrationForm();
        // A required field left empty keeps the form open and sends nothing.
        EditText company = form.findViewById(R.id.migrate_company_name);
        company.setText("");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please fill in the company name", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        company.setText("Dora Lighting");
        fillAddress(form);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !form.isShowing());
        assertTrue(account.migrated);
        assertEquals("Dora Lighting", account.customerName);
        assertTrue(MainApplication.hasValidLicense());
        assertEquals(account.email, MainApplication.getLicenseKey());
        assertFalse(spinner.isShowing());
    }

    @Test
    public void job8_migrateRememberedAccount() throws Exception {
        CloudServer.Account account = cloud.addAccount("emil@example.com", PASSWORD, UserLevel.BASIC);
        storeUser(account.email, UserLevel.BASIC, 365, 0, true);
        startApp();
        AlertDialog form = migrationForm();
        fillAddress(form);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !form.isShowing());
        assertTrue(account.migrated);
        assertTrue(MainApplication.hasValidLicense());
    }

    @Test
    public void job9_forgotPasswordOpensBrowser() {
        MainActivity activity = startApp();
        activity.findViewById(R.id.logindialog_forgot).performClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(cloud.serverUrl() + "#/forgot-password", intent.getDataString());
    }
}

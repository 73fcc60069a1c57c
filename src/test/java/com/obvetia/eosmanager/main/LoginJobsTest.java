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
import com.obvetia.eosmanager.UserPath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.TimeZone;

import app.cloudsync.ApiClient;
import app.database.UserDatabase;
import app.device.UserLevel;
import cloud.CloudServer;

/**
 * Jobs 4-9: logging in (new API, older sync server, remembered, offline), migration, forgot password.
 * The user starts the app from the launcher and uses the login form against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginJobsTest {
    /**
     * Cloud accounts and locally stored users share this password, so the right password matches
     * both paths and "wrong-password" matches neither.
     */
    private static final String PASSWORD = UserPath.PASSWORD;

    @Rule
    public final UserPath user = new UserPath();

    /** Types the credentials into the login form and taps its button. */
    private static void typeLogin(MainActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.logindialog_email_input)).setText(email);
        ((EditText) activity.findViewById(R.id.logindialog_password_input)).setText(password);
        // The login runs asynchronously after this tap, so callers must wait on a dialog, toast or
        // store change before asserting.
        UserPath.click(activity.findViewById(R.id.logindialog_login_button));
    }

    /** Waits for the migration form (dialog_migration) and returns its dialog. */
    private AlertDialog migrationForm() throws InterruptedException {
        // The supplier returns null until the latest dialog is showing and holds the company
        // field. This skips the progress spinner and other notices that may be the latest dialog
        // for a while.
        return user.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.migrate_company_name) != null
                ? ShadowAlertDialog.getLatestAlertDialog() : null);
    }

    /**
     * The company name is left as the form gives it. job8_migrateRememberedAccount submits without
     * setting it and still migrates.
     */
    private static void fillAddress(AlertDialog form) {
        ((EditText) form.findViewById(R.id.migrate_address_name)).setText("Main street 1");
        ((EditText) form.findViewById(R.id.migrate_zip_name)).setText("1011 AB");
        ((EditText) form.findViewById(R.id.migrate_city_name)).setText("Amsterdam");
    }

    private static String bottomText(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.main_bottom_text)).getText().toString();
    }

    /**
     * AlertDialog has no title getter, so the title is read through its shadow.
     */
    private static String title(AlertDialog dialog) {
        return Shadows.shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void job4_migratedAccountLogsInThroughNewApi() throws Exception {
        CloudServer.Account account = user.cloud.addAccount("anna@example.com", PASSWORD, UserLevel.EXPERT);
        account.migrated = true;
        // A migrated account goes through the new API. That path yields the account's encryption
        // key, a valid licence and a remembered account.
        MainActivity activity = user.login(account);
        assertTrue(UserDatabase.getInstance().userExists(account.email));
        assertArrayEquals(account.encryptionKey, MainApplication.getUserStore().key);
        assertTrue(MainApplication.hasValidLicense());
        assertTrue(MainApplication.getAccountStore().isRemembered());
        assertTrue(bottomText(activity), bottomText(activity).startsWith(account.email));
    }

    /** The migration form is offered; Cancel logs in without migrating, on the older server. */
    @Test
    public void job5_notMigratedAccountLogsInThroughSyncServer() throws Exception {
        CloudServer.Account account = user.cloud.addAccount("bert@example.com", PASSWORD, UserLevel.ADVANCED);
        MainActivity activity = user.login(account);
        // The sync-server login finishes later, so the test waits until the user row exists. A
        // missing licence then tells this path apart from job4.
        user.exchange(() -> UserDatabase.getInstance().userExists(account.email));
        assertArrayEquals(account.encryptionKey, MainApplication.getUserStore().key);
        assertFalse(MainApplication.hasValidLicense());
        assertTrue(bottomText(activity), bottomText(activity).startsWith(account.email));
    }

    /** L2 online: a paid level past its date drops to REGISTERED; 7 days or less left asks for a voucher. */
    @Test
    public void job4_expiryRulesOnline() throws Exception {
        CloudServer.Account account = user.cloud.addAccount("fay@example.com", PASSWORD, UserLevel.EXPERT);
        account.migrated = true;
        // 86400000 ms is one day, so the paid level ended yesterday.
        account.validUntil = new Date(System.currentTimeMillis() - 86400000L);
        MainActivity activity = user.launch();
        typeLogin(activity, account.email, PASSWORD);
        user.exchange(() -> UserDatabase.getInstance().userExists(account.email));
        assertEquals(UserLevel.REGISTERED, MainApplication.getUserStore().level);
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Account is expired", title(expired));
        UserPath.click(expired.getButton(AlertDialog.BUTTON_POSITIVE));

        // Renewed for five and a half days: the level holds, and a voucher is asked for.
        account.validUntil = new Date(System.currentTimeMillis() + 5 * 86400000L + 43200000L);
        // 5 * 86400000 + 43200000 = 475200000 ms, which is 5.5 days. That is within the 7-day
        // window, and the notice rounds it to "less than 6 day(s)".
        user.logInAgain();
        assertEquals("Account expires in less than 6 day(s)", title(ShadowAlertDialog.getLatestAlertDialog()));

        // A lower level past its date comes before the paid level, which now never expires; the
        // phone is nine hours ahead of UTC. The paid level holds, and the access token's UTC expiry
        // is an hour ahead.
        account.validUntil = null;
        // A null validUntil makes EXPERT never expire. Only the basic grant is past its date, and
        // it must not pull the level down.
        account.grants.put("eos_manager.basic", new Date(System.currentTimeMillis() - 86400000L));
        TimeZone zone = TimeZone.getDefault();
        // Tokyo is UTC+9 with no summer time. The finally block restores the default zone so later
        // tests are not shifted.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            user.logInAgain();
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals(UserLevel.EXPERT, MainApplication.getUserStore().level);
        // The expiry field is private static, hence reflection. A 0-3600000 ms window (one hour)
        // fails if the expiry were shifted by the 9-hour zone offset, which is 32400000 ms.
        Date expiry = ReflectionHelpers.getStaticField(ApiClient.class, "accessTokenExpiry");
        long left = expiry.getTime() - System.currentTimeMillis();
        assertTrue(String.valueOf(left), left > 0 && left <= 3600000L);
    }

    @Test
    public void job4_job7_wrongPasswordIsRefusedOnlineAndOffline() throws Exception {
        CloudServer.Account account = user.cloud.addAccount("hal@example.com", PASSWORD, UserLevel.EXPERT);
        account.migrated = true;
        MainActivity activity = user.launch();
        typeLogin(activity, account.email, "wrong-password");
        // Right after the tap, the latest dialog is the login spinner. Its closing marks the end
        // of the attempt.
        Dialog spinner = ShadowDialog.getLatestDialog();
        user.exchange(() -> !spinner.isShowing());
        assertFalse(UserDatabase.getInstance().userExists(account.email));
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);
        assertFalse(MainApplication.getAccountStore().isRemembered());

        // With no server, the offline path is exercised. The stored user's counter starts at 3.
        offline();
        storeUser("ida@example.com", UserLevel.EXPERT, 365, 3, false);
        typeLogin(activity, "ida@example.com", "wrong-password");
        Dialog offlineSpinner = ShadowDialog.getLatestDialog();
        user.exchange(() -> !offlineSpinner.isShowing());
        assertEquals("Incorrect credentials. Connect device to the internet and try again", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);
        // A refused offline password leaves the offline-login counter at 3, not 4.
        assertEquals(3, storedInt("ida@example.com", "col_nrunchecked"));
    }

    /** Stores a user as an earlier online login leaves it, and remembers it when asked. */
    private static void storeUser(String email, UserLevel level, int daysValid, int offlineLogins, boolean remember) {
        // A negative daysValid gives a date in the past. offlineLogins is the value storedInt
        // later reads back as col_nrunchecked.
        UserDatabase.getInstance().insertUser(email, "name", "company", PASSWORD, 1000, level.ordinal(), 7,
                new Date(System.currentTimeMillis() + daysValid * 86400000L), offlineLogins, new int[]{1, 2, 3, 4}, 4951, 0, 0, "company");
        // With remember set, launch() logs the stored email in without showing the form.
        MainApplication.getAccountStore().setRemembered(remember);
        MainApplication.getAccountStore().setEmail(email);
    }

    private static int storedInt(String email, String column) {
        // try-with-resources closes the cursor. moveToFirst assumes the user row exists.
        // getColumnIndexOrThrow fails loudly on a misspelled column.
        try (Cursor c = UserDatabase.getInstance().getUserCursor(email)) {
            c.moveToFirst();
            return c.getInt(c.getColumnIndexOrThrow(column));
        }
    }

    @Test
    public void job6_rememberedAccountLogsInAtStart() throws Exception {
        CloudServer.Account account = user.cloud.addAccount("carl@example.com", PASSWORD, UserLevel.EXPERT);
        account.migrated = true;
        // The user is stored as REGISTERED with 5 offline logins. The online login must replace
        // the level with EXPERT and reset the counter.
        storeUser(account.email, UserLevel.REGISTERED, 365, 5, true);
        MainActivity activity = user.launch();
        // No form: the stored account goes online, and the server's level replaces the stored one.
        assertNull(activity.findViewById(R.id.logindialog_email_input));
        user.exchange(() -> MainApplication.getUserStore().level == UserLevel.EXPERT);
        // The counter goes from 5 to 0 after the successful online login.
        assertEquals(0, storedInt(account.email, "col_nrunchecked"));
        assertTrue(bottomText(activity), bottomText(activity).startsWith(account.email));
    }

    @Test
    public void job7_offlineLoginFromLocalDatabase() throws Exception {
        offline();
        storeUser("olga@example.com", UserLevel.ADVANCED, 365, 0, false);
        MainActivity activity = user.launch();
        typeLogin(activity, "olga@example.com", PASSWORD);
        user.exchange(() -> "olga@example.com".equals(MainApplication.getUserStore().email));
        assertEquals(UserLevel.ADVANCED, MainApplication.getUserStore().level);
        // A successful offline login counts once, from 0 to 1.
        assertEquals(1, storedInt("olga@example.com", "col_nrunchecked"));
        assertTrue(bottomText(activity), bottomText(activity).startsWith("olga@example.com"));
    }

    /** L2/L3: 100 offline logins refuse, 50-99 ask to go online, an expired paid level drops to REGISTERED. */
    @Test
    public void job7_offlineLicenceRules() throws Exception {
        offline();
        MainActivity activity = user.launch();
        // 99 stored logins plus this attempt reach 100, which is refused and still counted.
        storeUser("full@example.com", UserLevel.EXPERT, 365, 99, false);
        typeLogin(activity, "full@example.com", PASSWORD);
        Dialog spinner = ShadowDialog.getLatestDialog();
        user.exchange(() -> !spinner.isShowing());
        assertEquals(100, storedInt("full@example.com", "col_nrunchecked"));
        assertEquals("Internet is needed to login. Please connect to internet and retry.", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);

        // 50-99 asks to go online: "Enable WiFi" switches WiFi on and leaves the user logged out.
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WiFi is switched off first, so the later isWifiEnabled check proves "Enable WiFi" turned
        // it on.
        wifi.setWifiEnabled(false);
        // 49 stored plus this attempt gives 50, the first count that asks to go online. The second
        // attempt, at 51, stays in that band.
        storeUser("band@example.com", UserLevel.BASIC, 365, 49, false);
        typeLogin(activity, "band@example.com", PASSWORD);
        UserPath.click(askToGoOnline().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(wifi.isWifiEnabled());
        assertEquals(UserLevel.NOT_REGISTERED, MainApplication.getUserStore().level);

        // "Cancel" logs in offline with the stored level.
        typeLogin(activity, "band@example.com", PASSWORD);
        UserPath.click(askToGoOnline().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(UserLevel.BASIC, MainApplication.getUserStore().level);

        // The app starts again, with the form.
        storeUser("old@example.com", UserLevel.EXPERT, -1, 0, false);
        // The old start activity is torn down before relaunch, so the new form belongs to a fresh
        // activity.
        user.start.pause().stop().destroy();
        activity = user.launch();
        typeLogin(activity, "old@example.com", PASSWORD);
        user.exchange(() -> "old@example.com".equals(MainApplication.getUserStore().email));
        // The stored date is one day past, so EXPERT drops to REGISTERED in the store and in the
        // col_usertype column.
        assertEquals(UserLevel.REGISTERED, MainApplication.getUserStore().level);
        assertEquals(UserLevel.REGISTERED.ordinal(), storedInt("old@example.com", "col_usertype"));
    }

    private AlertDialog askToGoOnline() throws InterruptedException {
        // The go-online question is found by its exact title, since the spinner and toasts come
        // and go around it.
        return user.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "No internet connection detected.".equals(title(ShadowAlertDialog.getLatestAlertDialog()))
                ? ShadowAlertDialog.getLatestAlertDialog() : null);
    }

    /** No server answers: connections to these addresses are refused at once. */
    private static void offline() {
        // Port 1 on the loopback address has no listener. Both the new API and the older sync
        // server therefore fail at once instead of timing out.
        for (String key : new String[]{"eosmanager.api_url", "eosmanager.sync_url"}) {
            System.setProperty(key, "https://127.0.0.1:1/");
        }
    }

    @Test
    public void job8_migrateFromLoginForm() throws Exception {
        CloudServer.Account account = user.cloud.addAccount("dora@example.com", PASSWORD, UserLevel.BASIC);
        MainActivity activity = user.launch();
        typeLogin(activity, account.email, PASSWORD);
        Dialog spinner = ShadowDialog.getLatestDialog();
        // The spinner is captured before the form appears, so its closure can be checked after
        // migration.
        AlertDialog form = migrationForm();
        // A required field left empty keeps the form open and sends nothing.
        EditText company = form.findViewById(R.id.migrate_company_name);
        // An empty required field must be caught in the dialog itself: a toast shows and the form
        // stays open.
        company.setText("");
        UserPath.click(form.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Please fill in the company name", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        company.setText("Dora Lighting");
        fillAddress(form);
        UserPath.click(form.getButton(AlertDialog.BUTTON_POSITIVE));
        user.exchange(() -> !form.isShowing());
        assertTrue(account.migrated);
        assertEquals("Dora Lighting", account.customerName);
        assertTrue(MainApplication.hasValidLicense());
        // After migration, the licence key is the account email.
        assertEquals(account.email, MainApplication.getLicenseKey());
        assertFalse(spinner.isShowing());
    }

    @Test
    public void job8_migrateRememberedAccount() throws Exception {
        CloudServer.Account account = user.cloud.addAccount("emil@example.com", PASSWORD, UserLevel.BASIC);
        storeUser(account.email, UserLevel.BASIC, 365, 0, true);
        // A remembered, unmigrated account is offered the migration form at start, without typing.
        user.launch();
        AlertDialog form = migrationForm();
        fillAddress(form);
        UserPath.click(form.getButton(AlertDialog.BUTTON_POSITIVE));
        user.exchange(() -> !form.isShowing());
        assertTrue(account.migrated);
        assertTrue(MainApplication.hasValidLicense());
    }

    /** Job 6: the new API does not allow the migration; OK on its notice logs in on the older server. */
    @Test
    public void job6_rememberedAccountLogsInWhenMigrationIsRefused() throws Exception {
        CloudServer.Account account = user.cloud.addAccount("finn@example.com", PASSWORD, UserLevel.ADVANCED);
        account.migrationRefused = true;
        storeUser(account.email, UserLevel.ADVANCED, 365, 0, true);
        MainActivity activity = user.launch();
        AlertDialog notice = user.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Migration to our new back-end not possible".equals(title(ShadowAlertDialog.getLatestAlertDialog()))
                ? ShadowAlertDialog.getLatestAlertDialog() : null);
        UserPath.click(notice.getButton(AlertDialog.BUTTON_POSITIVE));
        user.exchange(() -> bottomText(activity).startsWith(account.email));
        // The fallback login succeeds, but through the sync path, so there is no licence.
        assertFalse(MainApplication.hasValidLicense());
    }

    @Test
    public void job9_forgotPasswordOpensBrowser() {
        MainActivity activity = user.launch();
        UserPath.click(activity.findViewById(R.id.logindialog_forgot));
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The forgot-password link opens the cloud server's own address with the
        // "#/forgot-password" fragment, not a fixed URL.
        assertEquals(user.cloud.serverUrl() + "#/forgot-password", intent.getDataString());
    }
}

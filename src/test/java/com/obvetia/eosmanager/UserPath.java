package com.obvetia.eosmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvetia.eosmanager.db.intdatabase.InternalDeviceDatabase;
import com.obvetia.eosmanager.db.intdatabase.InternalDeviceReadoutDatabase;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.device.UserLevel;
import app.device6.RequestManager;
import cloud.CloudServer;
import devicestandin.DeviceStandIn;

/**
 * The way a user reaches the app's screens: the launcher starts MainActivity, the user logs in
 * through the form, taps a network row of the discovery list, and the manager screen comes to the
 * front while the start screen is paused and stopped behind it. Android's own part, creating and
 * destroying the services the app starts and stops, laying out and drawing the windows of a phone
 * of 1080 x 1920 pixels, is done here. As a rule of a test class it gives each test a new process
 * and ends it afterwards.
 */
public final class UserPath extends ExternalResource {
    /**
     * typeLogin always types this password, so every account used for a login must have been
     * created with it.
     */
    public static final String PASSWORD = "secret12";
    /**
     * Started in before() and stopped in after().
     */
    public CloudServer cloud;
    /**
     * Set by launch(); it stays null until then, and after() only tears it down when it is set.
     */
    public ActivityController<MainActivity> start;
    /**
     * Set only by openNetwork(); layout() and authorize() need it.
     */
    public ActivityController<EosManagerMainActivity> manager;
    /**
     * One controller per created ordinary service, keyed by class name. A stop removes the entry,
     * and IntentServices never enter the map.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Every start intent in the order it was handled, IntentServices included; its size serves as
     * the next startId.
     */
    private final List<Intent> starts = new ArrayList<>();

    /** A new process with the cloud up, Bluetooth on and the permissions granted. */
    @Override
    protected void before() throws Exception {
        // Sets the screen width and height qualifiers before anything inflates resources.
        RuntimeEnvironment.setQualifiers("w1080dp-h1920dp");
        // Robolectric keeps the app's static fields from test to test; a new process has none.
        for (Class<?> type : new Class<?>[]{InternalDeviceDatabase.class, InternalDeviceReadoutDatabase.class}) {
            // The Room singletons live in a static INSTANCE field. An open database from the
            // previous test is closed before the field is nulled, so the next access finds none.
            java.lang.reflect.Field instance = type.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            if (instance.get(null) != null) ((androidx.room.RoomDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
        for (Class<?> type : new Class<?>[]{app.scan.ScanFragment.class, advertise.AdvertiseFragment.class,
                com.obvetia.eosmanager.main.MainFragment.class, app.discovery.DiscoveryFragment.class}) {
            // Clearing the fragments' static instance fields keeps the new activities from
            // reaching a fragment of the previous test's activity.
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The device list and the cloud-link flag are static on MainApplication, so they outlive
        // the previous test unless reset here.
        MainApplication.getDevices().clear();
        MainApplication.setHasCloudLink(false);
        cloud = CloudServer.start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
    }

    /** The user leaves the screens; the services end and the cloud stops. */
    @Override
    protected void after() {
        // Answers still on their way (file lists after a login) must not reach the next test's app.
        RequestManager.getInstance(MainApplication.getAppContext()).cancelAll2();
        // The manager screen is in front, so it goes first; the start screen behind it follows.
        if (manager != null) manager.pause().stop().destroy();
        if (start != null) start.pause().stop().destroy();
        // Runs work posted by the destroy callbacks, so stop requests they made are recorded
        // before runServices handles them.
        ShadowLooper.idleMainLooper();
        runServices();
        // Any service still created after the recorded stops is destroyed here.
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        // The process ends: an upload still verifying and a read still waiting end with it.
        MainApplication.getLogStore().detachCallback();
        MainApplication.getLogStore().stop();
        MainApplication.getTagStore().detachCallback();
        MainApplication.getTagStore().stop();
        // Runs anything the stores' stop calls posted to the main thread.
        ShadowLooper.idleMainLooper();
        // A stopped TX runner waits in the queue for one more packet; wake it so it ends now.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads are matched by name only.
            if (thread.getName().equals("ProcessTxBufferThread")) thread.interrupt();
        }
        // after() cannot throw checked exceptions, so an IOException from stopping the cloud is
        // rethrown as an AssertionError.
        try {
            cloud.stop();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher starts the app. */
    public MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is the manifest's launch intent, as from the launcher; setup() brings the
        // activity to resumed and replaces any earlier start controller.
        start = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Idling first lets onCreate and onResume post their service starts, and runServices then
        // creates those services before the activity is returned.
        ShadowLooper.idleMainLooper();
        runServices();
        return start.get();
    }

    /** Launches the app and logs in through the form, with a new migrated account of this level. */
    public MainActivity login(UserLevel level) throws Exception {
        // The level's ordinal is part of the address, so accounts of different levels differ.
        CloudServer.Account account = cloud.addAccount("user" + level.ordinal() + "@example.com", PASSWORD, level);
        // A migrated account makes typeLogin skip the migration offer and also wait for the cloud
        // link.
        account.migrated = true;
        return login(account);
    }

    /**
     * Launches the app and logs in through the form with the account; a not-migrated account
     * declines the migration offer and goes on with the older sync server.
     */
    public MainActivity login(CloudServer.Account account) throws Exception {
        MainActivity activity = launch();
        typeLogin(activity, account.email);
        return activity;
    }

    /** The user logs out (the account text at the bottom, then Yes) and logs in again through the form. */
    public void logInAgain() throws Exception {
        // Needs an earlier launch, because it reuses the start controller.
        MainActivity activity = start.get();
        String email = MainApplication.getUserStore().email;
        // The first tap and Yes log the user out; the second tap on the same text comes before the
        // login fields are typed into.
        click(activity.findViewById(R.id.main_bottom_text));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        click(activity.findViewById(R.id.main_bottom_text));
        typeLogin(activity, email);
    }

    /**
     * Fills both fields and taps the login button. For an account that is not migrated, it waits
     * for the migration offer and declines it with the neutral button. It then waits for the login
     * to settle and checks that the stored level matches the account's.
     */
    private void typeLogin(MainActivity activity, String email) throws Exception {
        ((EditText) activity.findViewById(R.id.logindialog_email_input)).setText(email);
        ((EditText) activity.findViewById(R.id.logindialog_password_input)).setText(PASSWORD);
        click(activity.findViewById(R.id.logindialog_login_button));
        // The account is looked up by email, because logInAgain only has the stored email.
        CloudServer.Account account = cloud.account(email);
        if (!account.migrated) {
            // The latest dialog may be an older one; only a dialog holding migrate_company_name is
            // taken, and null keeps await polling.
            AlertDialog offer = await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.migrate_company_name) != null
                    ? ShadowAlertDialog.getLatestAlertDialog() : null);
            click(offer.getButton(AlertDialog.BUTTON_NEUTRAL));
        }
        // A migrated account must also have the cloud link; for one that is not migrated, being
        // logged in as this email is enough.
        exchange(() -> activity.loggedIn && email.equals(MainApplication.getUserStore().email)
                && (!account.migrated || MainApplication.getHasCloudLink()));
        assertEquals(account.level, MainApplication.getUserStore().level);
    }

    /** The user authorizes the devices from the manager screen's menu; they take the requests until the run ends. */
    public void authorize() throws Exception {
        EosManagerMainActivity activity = manager.get();
        // clickMenuItem delivers the item as if it were picked from the options menu.
        shadowOf(activity).clickMenuItem(R.id.action_authorize);
        // Returns once the authorizer no longer runs.
        exchange(() -> !activity.getAuthorizer().isRunning());
    }

    /**
     * Waits for the network's row in the discovery list and taps it: the manager screen comes to
     * the front, the start screen stops behind it.
     */
    public EosManagerMainActivity openNetwork(int network) throws Exception {
        MainActivity activity = start.get();
        // await calls row() again each round, and row() lays the list out each time, so rows that
        // appear later are found.
        click(await(() -> row(activity, network)));
        // The tap records the intent for the new screen, and the assertion checks that it targets
        // the manager activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EosManagerMainActivity.class.getName(), intent.getComponent().getClassName());
        // Android's order: the old screen pauses, the new one is created and resumed, then the old
        // one stops.
        start.pause();
        manager = Robolectric.buildActivity(EosManagerMainActivity.class, intent).setup();
        start.stop();
        // Advances the looper clock by 600 ms, so messages delayed up to that long have run before
        // layout.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Lays out the manager window so its views have a size before a test taps them.
        layout();
        return manager.get();
    }

    /** The shown row of the discovery list for the network, or null. */
    public static View row(MainActivity activity, int network) {
        // ListView only creates its row views during layout, so the list is laid out before its
        // children are read.
        layout(activity.getWindow().getDecorView());
        ListView list = activity.findViewById(R.id.discovereos_eoslist);
        // For network 3 the prefix is a space, the network string, a space and "3:"; the colon
        // keeps network 1 from matching a row of network 12.
        String name = " " + activity.getString(R.string.network) + " " + network + ":";
        // A missing list gives null, and only rows the list has created, the ones on screen, are
        // searched.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.discoverlist_network_name)).getText().toString().startsWith(name)) return row;
        }
        return null;
    }

    /** Lays the window in front out again, as Android does after a change. */
    public void layout() {
        // Needs manager, so openNetwork must have run.
        layout(manager.get().getWindow().getDecorView());
    }

    public static void layout(View root) {
        // Idles first, so posted changes to views are made before measuring.
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The screen a dialog shows on. */
    public static Activity screen(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    /** Android draws the window in front frame by frame for a second: what slides in comes to rest. */
    public void frames() {
        View root = front().getWindow().getDecorView();
        // One bitmap is reused for every frame; its pixels are never read, as drawing only serves
        // to run the views' draw code.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms move the looper clock by 960 ms, about one second.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            layout(root);
            root.draw(canvas);
        }
    }

    private Activity front() {
        // The manager screen is in front unless it was never opened or is finishing; otherwise the
        // start screen is.
        return manager != null && !manager.get().isFinishing() ? manager.get() : start.get();
    }

    /** A long press on a view the user sees. */
    public static void longClick(View view) {
        // A window that was never laid out has width 0.
        if (view.getRootView().getWidth() == 0) layout(view.getRootView());
        // isShown also checks every ancestor's visibility; a zero size means the view was never
        // laid out or is collapsed.
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view with this id that the user sees in the window in front once it is drawn, or null. */
    public View shown(int id) {
        // Runs a second of frames first, so views that animate in have reached their final place
        // before their position is checked.
        frames();
        return shown(front().getWindow().getDecorView(), id);
    }

    private static View shown(View root, int id) {
        int[] at = new int[2];
        root.getLocationInWindow(at);
        // Only the top-left corner is checked, and it must lie inside the 1080 x 1920 window. The
        // search is depth first, parents before children, and the first match is returned.
        if (root.getId() == id && root.isShown() && at[0] >= 0 && at[0] < 1080 && at[1] >= 0 && at[1] < 1920) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap: only an enabled view the user sees can take one. A window not laid out yet is laid out first. */
    public static void click(View view) {
        if (view.getRootView().getWidth() == 0) layout(view.getRootView());
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // performClick does not check the enabled state itself, so this assertion is what rejects
        // a tap a user could not make.
        assertTrue("disabled: " + view, view.isEnabled());
        view.performClick();
        // Runs whatever the click handler posted before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** The shown view under root with this text. */
    public static View shownText(View root, String text) {
        // Only a TextView, or a subclass, whose whole text equals the given one matches; the
        // search is depth first and returns the first shown match.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Android creates and destroys the services the app starts and stops, and hands each start to
     * its service; an IntentService works through the intent and stops. Robolectric only records them.
     */
    @SuppressWarnings("unchecked")
    public void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Stops are handled before starts: the entry is removed and destroyed, so a later start
        // creates a new instance.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) service.destroy();
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            starts.add(intent);
            String name = intent.getComponent().getClassName();
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
                // An IntentService runs its whole life in one step, create, handle and destroy,
                // and is never kept in services.
                if (IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent().destroy();
                } else if (!services.containsKey(name)) {
                    // The startId is the count of starts so far, so ids increase across all
                    // services: the third recorded start gets 3.
                    services.put(name, Robolectric.buildService(type, intent).create().startCommand(0, starts.size()));
                } else {
                    // A service that is already created gets the new intent on the same instance,
                    // as a repeated startService does on Android.
                    services.get(name).withIntent(intent).startCommand(0, starts.size());
                }
            } catch (ClassNotFoundException e) {
                // Every class named by a start intent must be on the test classpath.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Returns null for a service that was never created, one that has stopped, or an
     * IntentService.
     */
    public ServiceController<? extends Service> service(Class<? extends Service> type) {
        return services.get(type.getName());
    }

    /** The intents of the starts of this service so far, in order. */
    public List<Intent> starts(Class<? extends Service> type) {
        // Handles pending starts first, so they are in the list.
        runServices();
        List<Intent> list = new ArrayList<>();
        for (Intent intent : starts) {
            if (intent.getComponent().getClassName().equals(type.getName())) list.add(intent);
        }
        return list;
    }

    /** Lets time pass (the looper clock, and a little real time for the app's threads) until the condition holds (60 s). */
    public void exchange(BooleanSupplier condition) throws InterruptedException {
        // false maps to null, which keeps await polling.
        await(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    /** As exchange, until the supplier gives a value, which is returned. */
    public <T> T await(Supplier<T> value) throws InterruptedException {
        // The deadline is measured in real time, not looper time.
        long end = System.currentTimeMillis() + 60000;
        T found;
        while ((found = value.get()) == null) {
            // On timeout, the message carries the latest toast text.
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            runServices();
            // Each round moves the looper clock 250 ms and sleeps at least 20 ms in real time. So
            // the 60 s limit allows at most 3000 rounds, up to 750 s of looper time.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            DeviceStandIn.pump();
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Returns the first non-null value; the supplier is called again in every round, so any
        // side effect it has repeats.
        return found;
    }
}

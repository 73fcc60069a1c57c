package app.documents;

import static com.obvetia.eosmanager.main.AccountMenuJobsTest.launch;
import static com.obvetia.eosmanager.main.AccountMenuJobsTest.login;
import static com.obvetia.eosmanager.main.AccountMenuJobsTest.runServices;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.main.AccountMenuJobsTest;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.device.UserLevel;
import cloud.CloudServer;

/** Jobs 41-43 (file sync from the cloud), 46 (app settings), 47 (documents on the manager screen). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DocumentJobsTest {
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        AccountMenuJobsTest.freshProcess();
        cloud = CloudServer.start();
    }

    @After
    public void stopCloud() throws Exception {
        cloud.stop();
    }

    private MainActivity loginAs(UserLevel level, boolean migrated, boolean firmwareRights) throws Exception {
        CloudServer.Account account = cloud.addAccount(level.name().toLowerCase() + "@example.com", AccountMenuJobsTest.PASSWORD, level);
        account.migrated = migrated;
        account.firmwareRights = firmwareRights;
        MainActivity activity = launch().get();
        login(activity, account.email, migrated);
        return activity;
    }

    private static File local(String name) {
        return new File(MainApplication.getBleStore().getFolder(), name);
    }

    private byte[] cloudFile(String name) {
        return cloud.files().stream().filter(f -> f.name.equals(name)).findFirst().get().content;
    }

    private static Intent started(List<Intent> intents, String service) {
        return intents.stream().filter(i -> i.getComponent().getClassName().endsWith(service)).findFirst().orElse(null);
    }

    private static DialogFragment dialog(EosManagerMainActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void job41_documentsAndMapsSyncIntoTheApiFolder() throws Exception {
        loginAs(UserLevel.BASIC, true, false);
        runServices("DownloadFilesWithAPIService");
        assertArrayEquals(cloudFile("manual.pdf"), Files.readAllBytes(local("manual.pdf").toPath()));
        assertArrayEquals(cloudFile("sitemap.png"), Files.readAllBytes(local("sitemap.png").toPath()));
    }

    @Test
    public void job41_onlyChangedFilesAreFetchedAndStaleOnesRemoved() throws Exception {
        Files.write(local("manual.pdf").toPath(), cloudFile("manual.pdf"));
        Files.write(local("sitemap.png").toPath(), new byte[]{1, 2, 3});
        Files.write(local("old.pdf").toPath(), new byte[]{4});
        loginAs(UserLevel.BASIC, true, false);
        Intent files = started(runServices("DownloadFilesWithAPIService"), "DownloadFilesWithAPIService");
        // The unchanged manual is kept, the changed map fetched again, the file gone from the cloud removed.
        assertEquals(List.of("sitemap.png"), files.getStringArrayListExtra("filenamesForDownload"));
        assertArrayEquals(cloudFile("sitemap.png"), Files.readAllBytes(local("sitemap.png").toPath()));
        assertFalse(local("old.pdf").exists());
    }

    @Test
    public void job42_firmwareSyncsOnlyWithFirmwareRights() throws Exception {
        loginAs(UserLevel.EXPERT, true, false);
        List<Intent> intents = runServices("DownloadFilesWithAPIService");
        assertNull(started(intents, "DownloadDfuWithAPIService"));
        assertFalse(local("firmware.zip").exists());
    }

    @Test
    public void job42_firmwareFilesSyncIntoTheApiFolder() throws Exception {
        loginAs(UserLevel.EXPERT, true, true);
        runServices("DownloadDfuWithAPIService");
        assertArrayEquals(cloudFile("firmware.zip"), Files.readAllBytes(local("firmware.zip").toPath()));
    }

    @Test
    public void job43_olderServerSyncsTheFilesOfTheUsersLevel() throws Exception {
        loginAs(UserLevel.BASIC, false, false);
        Intent sync = started(runServices("DownloadIntentService"), "DownloadIntentService");
        // Firmware is for EXPERT and up: a BASIC user is not given it.
        assertEquals(List.of("manual.pdf", "sitemap.png"), sync.getStringArrayListExtra("originalFileNames"));
        assertArrayEquals(cloudFile("manual.pdf"), Files.readAllBytes(local("manual.pdf").toPath()));
        assertArrayEquals(cloudFile("sitemap.png"), Files.readAllBytes(local("sitemap.png").toPath()));
    }

    @Test
    public void job43_unchangedFilesStayAndChangedOnesAreFetchedAgain() throws Exception {
        Files.write(local("manual.pdf").toPath(), cloudFile("manual.pdf"));
        assertTrue(local("manual.pdf").setLastModified(1000000000000L));
        Files.write(local("sitemap.png").toPath(), new byte[]{1, 2, 3});
        loginAs(UserLevel.BASIC, false, false);
        runServices("DownloadIntentService");
        assertEquals(1000000000000L, local("manual.pdf").lastModified());
        assertArrayEquals(cloudFile("sitemap.png"), Files.readAllBytes(local("sitemap.png").toPath()));
    }

    @Test
    public void job46_settingsAreSavedForUsersAboveRegistered() throws Exception {
        loginAs(UserLevel.ADVANCED, true, false);
        EosManagerMainActivity manager = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        shadowOf(manager).clickMenuItem(R.id.action_settings);
        AlertDialog settings = (AlertDialog) dialog(manager, "SettingsDialogFragment").getDialog();
        ((EditText) settings.findViewById(R.id.settings_hops_picker)).setText("20");
        ((EditText) settings.findViewById(R.id.settings_advtime_picker)).setText("250");
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(14, MainApplication.getNetworkState().getNrHops());
        assertEquals(250, MainApplication.getNetworkState().getAdvertiseTime());
    }

    @Test
    public void job46_registeredUsersMayNotChangeSettings() throws Exception {
        loginAs(UserLevel.REGISTERED, true, false);
        EosManagerMainActivity manager = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        shadowOf(manager).clickMenuItem(R.id.action_settings);
        assertNull(dialog(manager, "SettingsDialogFragment"));
        assertEquals(manager.getString(R.string.no_perm_settings), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job47_infoDialogListsSyncedPdfsAndOpensThem() throws Exception {
        loginAs(UserLevel.BASIC, true, false);
        runServices("DownloadFilesWithAPIService");
        EosManagerMainActivity manager = Robolectric.buildActivity(EosManagerMainActivity.class).setup().get();
        shadowOf(manager).clickMenuItem(R.id.action_info);
        ListView docs = dialog(manager, "InfoDialogFragment").getDialog().findViewById(R.id.eosinfo_doc_listview);
        assertEquals(1, docs.getAdapter().getCount());
        docs.getAdapter().getView(0, null, docs).performClick();
        Intent view = shadowOf(manager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(local("manual.pdf").getPath(), view.getData().getPath());
        assertTrue(local("manual.pdf").exists());
    }
}

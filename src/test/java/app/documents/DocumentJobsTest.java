package app.documents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.db.extdatabase.beverapi.DownloadFilesWithAPIService;
import com.obvetia.eosmanager.db.extdatabase.eosconnected.DownloadIntentService;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.device.UserLevel;
import cloud.CloudServer;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

/** Jobs 41-43 (file sync from the cloud), 46 (app settings), 47 (documents on the manager screen). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DocumentJobsTest {
    @Rule
    public final UserPath user = new UserPath();

    private static File local(String name) {
        return new File(MainApplication.getBleStore().getFolder(), name);
    }

    private static byte[] read(String name) throws Exception {
        return Files.readAllBytes(local(name).toPath());
    }

    private byte[] cloudFile(String name) {
        return user.cloud.files().stream().filter(f -> f.name.equals(name)).findFirst().get().content;
    }

    private static DialogFragment dialog(EosManagerMainActivity manager, String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Job 41: after login the changed documents and maps land under their own names; the next login fetches none again. */
    @Test
    public void job41_changedFilesSyncUnderTheirNamesOnce() throws Exception {
        byte[] guide = CloudServer.pdf("Quick start");
        user.cloud.addFile("documents", "quick_start_guide.pdf", "application/pdf", guide, UserLevel.REGISTERED);
        Files.write(local("manual.pdf").toPath(), cloudFile("manual.pdf"));
        Files.write(local("sitemap.png").toPath(), new byte[]{1, 2, 3});
        user.login(UserLevel.BASIC);
        user.exchange(() -> !user.starts(DownloadFilesWithAPIService.class).isEmpty());
        // The manual is as on the cloud and stays; the changed map and the new guide are fetched.
        assertEquals(List.of("sitemap.png", "quick_start_guide.pdf"),
                user.starts(DownloadFilesWithAPIService.class).get(0).getStringArrayListExtra("filenamesForDownload"));
        assertArrayEquals(cloudFile("sitemap.png"), read("sitemap.png"));
        assertArrayEquals(guide, read("quick_start_guide.pdf"));

        // At the next login a document gone from the cloud is removed and nothing is fetched again.
        Files.write(local("old.pdf").toPath(), new byte[]{4});
        user.logInAgain();
        user.exchange(() -> !local("old.pdf").exists());
        assertEquals(1, user.starts(DownloadFilesWithAPIService.class).size());
        assertArrayEquals(guide, read("quick_start_guide.pdf"));
    }

    /** Job 42: firmware files sync into the folder once the account has the firmware right. */
    @Test
    public void job42_firmwareSyncsWithTheFirmwareRight() throws Exception {
        user.login(UserLevel.EXPERT);
        user.exchange(() -> !user.starts(DownloadFilesWithAPIService.class).isEmpty());
        assertFalse(local("firmware.zip").exists());
        user.cloud.account(MainApplication.getUserStore().email).firmwareRights = true;
        user.logInAgain();
        user.exchange(() -> local("firmware.zip").exists());
        assertArrayEquals(cloudFile("firmware.zip"), read("firmware.zip"));
    }

    /** Job 43: the older server's files of the user's level sync; a file with the same MD5 is kept, a changed one fetched. */
    @Test
    public void job43_olderServerSyncsChangedFilesOfTheUsersLevel() throws Exception {
        Files.write(local("manual.pdf").toPath(), cloudFile("manual.pdf"));
        assertTrue(local("manual.pdf").setLastModified(1000000000000L));
        Files.write(local("sitemap.png").toPath(), new byte[]{1, 2, 3});
        CloudServer.Account account = user.cloud.addAccount("older@example.com", UserPath.PASSWORD, UserLevel.BASIC);
        // The account is not migrated: the user declines the offer and keeps the older server.
        user.login(account);
        user.exchange(() -> !user.starts(DownloadIntentService.class).isEmpty());
        // Firmware is for EXPERT and up: a BASIC user is not given it.
        assertEquals(List.of("manual.pdf", "sitemap.png"), user.starts(DownloadIntentService.class).get(0).getStringArrayListExtra("originalFileNames"));
        assertEquals(1000000000000L, local("manual.pdf").lastModified());
        assertArrayEquals(cloudFile("sitemap.png"), read("sitemap.png"));
        assertFalse(local("firmware.zip").exists());
    }

    private static AlertDialog settings(EosManagerMainActivity manager) {
        shadowOf(manager).clickMenuItem(R.id.action_settings);
        return (AlertDialog) dialog(manager, "SettingsDialogFragment").getDialog();
    }

    /** Job 46: a hop count of 99 turns into 15, no limit, when the user leaves the field, and 15 stays 15; OK saves 15 and keeps it. */
    @Test
    public void job46_noHopLimitIsSavedAndKept() throws Exception {
        DeviceStandIn.add(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 3);
        user.login(UserLevel.ADVANCED);
        EosManagerMainActivity manager = user.openNetwork(3);
        AlertDialog dialog = settings(manager);
        EditText hops = dialog.findViewById(R.id.settings_hops_picker), advTime = dialog.findViewById(R.id.settings_advtime_picker);
        assertTrue(hops.requestFocus());
        hops.setText("99");
        assertTrue(advTime.requestFocus());
        advTime.setText("250");
        assertEquals("15", hops.getText().toString());
        // Back into the field and out again: its 15 stays "no limit", with no range message.
        assertTrue(hops.requestFocus());
        assertTrue(advTime.requestFocus());
        assertEquals("15", hops.getText().toString());
        assertFalse(ShadowToast.showedToast("Nr hops: Select value between 1 and 14"));
        // An authorization method above 10 stays when the user leaves its field.
        EditText authMethod = dialog.findViewById(R.id.settings_authmethod_picker);
        assertTrue(authMethod.requestFocus());
        authMethod.setText("50");
        assertTrue(advTime.requestFocus());
        UserPath.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(15, MainApplication.getNetworkState().getNrHops());
        assertEquals(250, MainApplication.getNetworkState().getAdvertiseTime());
        assertEquals(50, MainApplication.getNetworkState().getAuthMethod());

        dialog = settings(manager);
        assertEquals("15", ((EditText) dialog.findViewById(R.id.settings_hops_picker)).getText().toString());
        UserPath.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(15, MainApplication.getNetworkState().getNrHops());
    }

    /** Job 47: the info dialog lists the synced PDF; a tap opens it in a PDF viewer, through the FileProvider. */
    @Test
    public void job47_infoDialogListsSyncedPdfsAndOpensThem() throws Exception {
        DeviceStandIn.add(0x1001, DeviceModel.BEVER_LUCI_SECOND_GEN, 3);
        user.login(UserLevel.BASIC);
        user.exchange(() -> local("manual.pdf").exists());
        EosManagerMainActivity manager = user.openNetwork(3);
        shadowOf(manager).clickMenuItem(R.id.action_info);
        ListView docs = dialog(manager, "InfoDialogFragment").getDialog().findViewById(R.id.eosinfo_doc_listview);
        assertEquals(1, docs.getChildCount());
        while (shadowOf(manager).getNextStartedActivity() != null) ; // the Bluetooth request of the screen
        UserPath.click(docs.getChildAt(0));
        Intent view = shadowOf(manager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(FileProvider.getUriForFile(manager, "com.obvetia.eosmanager.provider", local("manual.pdf")), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}

package app.dfu;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.control.dialog.ControlDeviceDialogFragment;
import app.device.UserLevel;
import cloud.CloudServer;
import device.messaging.PacketHandler;
import device.type.DeviceModel;
import license.LicenceJobsTest;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.db.extdatabase.beverapi.DownloadDfuWithAPIService;
import com.obvetia.eosmanager.dfu.DfuService;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 44: firmware update via DFU, with its gates L6 and L7. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DfuJobTest {
    private static final String DFU_FILE = "update-a-2-15-lc02.zip";
    private CloudServer cloud;

    @After
    public void stopCloud() throws Exception {
        MainApplication.clearDevices();
        if (cloud != null) cloud.stop();
    }

    /** Logs in, device 1234 present, opens the manager screen and its control dialog (as the drawer long-press does); returns the bootloader button. */
    private View bootloaderButton(boolean firmwareRights) throws Exception {
        cloud = CloudServer.start();
        cloud.addFile("firmware", DFU_FILE, "application/zip", new byte[]{'P', 'K', 5, 6}, UserLevel.BASIC);
        CloudServer.Account a = cloud.addAccount("dfu@example.com", "secret", UserLevel.EXPERT);
        a.migrated = true;
        a.firmwareRights = firmwareRights;
        LicenceJobsTest.login(a);
        LicenceJobsTest.await(() -> MainApplication.getUserStore().dfuRights == (firmwareRights ? 1 : 0));
        if (firmwareRights) { // the app syncs the firmware files from the cloud (job 42)
            Intent[] download = new Intent[1];
            LicenceJobsTest.await(() -> (download[0] = startedService(DownloadDfuWithAPIService.class)) != null);
            Robolectric.buildIntentService(DownloadDfuWithAPIService.class, download[0]).create().handleIntent();
        } else { // the user places the file in the folder
            Files.write(new File(MainApplication.getBleStore().getFolder(), DFU_FILE).toPath(), new byte[]{'P', 'K', 5, 6});
        }
        LicenceJobsTest.present(1234L, DeviceModel.BEVER_LUCI_SECOND_GEN, 20);
        EosManagerMainActivity eos = LicenceJobsTest.managerScreen();
        Method m = ControlDeviceDialogFragment.class.getDeclaredMethod("newInstance", long.class);
        m.setAccessible(true);
        ((DialogFragment) m.invoke(null, 1234L)).show(eos.getSupportFragmentManager(), "control");
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().findViewById(R.id.controldialog_bootloader);
    }

    private static Intent startedService(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(service.getName())) return i;
        }
        return null;
    }

    @Test
    public void bootloaderThenDfuAdvertisementStartsDfuServiceWithChosenZip() throws Exception {
        View bootloader = bootloaderButton(true);
        assertTrue(bootloader.isEnabled());
        bootloader.performClick();
        ShadowLooper.idleMainLooper();
        // the device reboots into its bootloader and advertises the DFU service
        new PacketHandler().notifyUser("C0:11:22:33:44:55", "DfuTarg");
        ShadowLooper.idleMainLooper();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = list.getListView();
        assertEquals("Update to:  Application v2.15 ( Luci )", rows.getAdapter().getItem(0));
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = startedService(DfuService.class);
        assertNotNull(started);
        assertEquals("C0:11:22:33:44:55", started.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(new File(MainApplication.getBleStore().getFolder(), DFU_FILE).getPath(),
                started.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
    }

    /** L6: without the firmware right the button is disabled, its click-time check holds, and a DFU advertisement starts nothing. */
    @Test
    public void withoutFirmwareRightNoDfu() throws Exception {
        View bootloader = bootloaderButton(false);
        assertFalse(bootloader.isEnabled());
        bootloader.performClick();
        new PacketHandler().notifyUser("C0:11:22:33:44:55", "DfuTarg");
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        assertNull(startedService(DfuService.class));
    }
}

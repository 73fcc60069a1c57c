/*
 * Drives the app through Robolectric as a user would, to check the firmware update path. The
 * control dialog's bootloader button sends the device to its bootloader. A DFU advertisement
 * handed to PacketHandler then opens a firmware choice, and confirming it starts DfuService with
 * the device address and the local zip path. bootloaderButton holds the network, authorization and
 * drawer steps both tests share, so each test sets up cloud files, the DeviceStandIn device and
 * the login before calling it. The second test shows that without the account's firmware right
 * neither the button nor the advertisement leads anywhere.
 */
package app.dfu;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.device.UserLevel;
import cloud.CloudServer;
import device.messaging.PacketHandler;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.dfu.DfuService;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 44: firmware update via DFU, with its gates L6 and L7. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DfuJobTest {
    /**
     * Name of the firmware zip. The first test adds it to the cloud and expects it synced into the
     * local folder; the second writes it there directly.
     */
    private static final String DFU_FILE = "update-a-2-15-lc02.zip";
    /**
     * Id of the Luci both tests add on network 3; bootloaderButton checks it is authorized, and
     * the first test reads its last operation.
     */
    private static final long LUCI = 1234;

    @Rule
    public final UserPath user = new UserPath();

    /**
     * Path of that name in the BLE store's folder, where synced files land; the DfuService file
     * path is compared against it.
     */
    private static File local(String name) {
        return new File(MainApplication.getBleStore().getFolder(), name);
    }

    /**
     * Luci 1234 on network 3: the user opens the network, authorizes it, opens the drawer, taps the
     * group of all devices and long-presses the Luci's row; returns the control dialog's bootloader button.
     */
    private View bootloaderButton() throws Exception {
        EosManagerMainActivity manager = user.openNetwork(3);
        user.authorize();
        // Fails here if authorization did not reach the Luci, before the drawer steps depend on
        // it.
        assertTrue(MainApplication.getDevice(LUCI).isAuthorized());
        manager.openNavDrawer();
        // Lets the drawer's opening frames run so its first row is laid out and shown for the next
        // assertion.
        user.frames();
        ExpandableListView drawer = manager.findViewById(R.id.eoscontrol_navdrawer_expandable_list);
        assertTrue(drawer.getChildAt(0).isShown());
        // Child 0 is the all-devices group; after this tap and the next frames, child 1 is taken
        // as the Luci's row.
        drawer.performItemClick(drawer.getChildAt(0), 0, drawer.getItemIdAtPosition(0));
        user.frames();
        UserPath.longClick(drawer.getChildAt(1).findViewById(R.id.device_grouplist_child_entire_view));
        // The long press opens the control dialog, found as the latest dialog. The button is
        // returned unchecked, so each test asserts whether it is enabled.
        return ShadowDialog.getLatestDialog().findViewById(R.id.controldialog_bootloader);
    }

    /** The bootloader button, the device's DFU advertisement, a firmware file synced from the cloud: DfuService takes it. */
    @Test
    public void bootloaderThenDfuAdvertisementStartsDfuServiceWithChosenZip() throws Exception {
        // The zip is filed at BASIC level on the cloud. It reaches the EXPERT user after the
        // firmware right is set and the user logs in again.
        user.cloud.addFile("firmware", DFU_FILE, "application/zip", CloudServer.dfuZip(), UserLevel.BASIC);
        DeviceStandIn.add(LUCI, DeviceModel.BEVER_LUCI_SECOND_GEN, 3);
        user.login(UserLevel.EXPERT);
        // The account is given the firmware right; at the next login the app syncs the firmware files.
        user.cloud.account(MainApplication.getUserStore().email).firmwareRights = true;
        user.logInAgain();
        // Continues the exchange with the cloud until the zip exists locally; the DfuService path
        // checked at the end points at this file.
        user.exchange(() -> local(DFU_FILE).exists());

        View bootloader = bootloaderButton();
        // With the firmware right the button is enabled; the second test checks the opposite.
        assertTrue(bootloader.isEnabled());
        UserPath.click(bootloader);
        // Gives the device time to receive and record the bootloader request before its last
        // operation is read.
        DeviceStandIn.settle(1500);
        assertEquals(app.util.EosPacketParser.OperationType.GO_TO_BOOTLOADER, DeviceStandIn.get(LUCI).lastOperation);
        // the device reboots into its bootloader and advertises the DFU service
        new PacketHandler().notifyUser("C0:11:22:33:44:55", "DfuTarg");
        // Runs the posted main-thread work so the firmware choice dialog is shown before it is
        // read.
        ShadowLooper.idleMainLooper();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first row offers the synced zip's application version for the Luci; the text must
        // match exactly, double space included.
        assertEquals("Update to:  Application v2.15 ( Luci )", ((TextView) rows.getChildAt(0)).getText().toString());
        // Choosing the row leads, once the looper has run, to a dialog whose positive button
        // starts the service.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        UserPath.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Exactly one start is expected, so starting DfuService twice for one advertisement would
        // fail here.
        List<Intent> starts = user.starts(DfuService.class);
        assertEquals(1, starts.size());
        Intent started = starts.get(0);
        // The address comes from the advertisement passed to notifyUser, not from the Luci's id.
        assertEquals("C0:11:22:33:44:55", started.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(local(DFU_FILE).getPath(), started.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
    }

    /** L6, L7: without the firmware right the button is disabled and a DFU advertisement starts nothing. */
    @Test
    public void withoutFirmwareRightNoDfu() throws Exception {
        DeviceStandIn.add(LUCI, DeviceModel.BEVER_LUCI_SECOND_GEN, 3);
        user.login(UserLevel.EXPERT);
        // Placed directly, with no sync, so the checks below show that a file in the folder alone
        // does not enable DFU.
        Files.write(local(DFU_FILE).toPath(), CloudServer.dfuZip()); // the user places the file in the folder
        View bootloader = bootloaderButton();
        // L6: the bootloader button is disabled for an EXPERT without the firmware right.
        assertFalse(bootloader.isEnabled());
        // Kept to show below that the advertisement opens no new dialog over it.
        Dialog control = ShadowDialog.getLatestDialog();
        new PacketHandler().notifyUser("C0:11:22:33:44:55", "DfuTarg");
        ShadowLooper.idleMainLooper();
        // L7: the latest dialog is still the control dialog, so no firmware choice was offered.
        assertSame(control, ShadowDialog.getLatestDialog());
        // And DfuService was never started.
        assertTrue(user.starts(DfuService.class).isEmpty());
    }
}

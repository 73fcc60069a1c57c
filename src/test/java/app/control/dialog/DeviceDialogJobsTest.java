/*
 * Robolectric tests that act as a user on the manager screen and check what reaches the
 * DeviceStandIn devices. Each test adds its devices with luci() first, because reach() waits until
 * the app knows every given id before it opens network NET. open() uses a migrated account;
 * openUnlicensed() uses one whose feature packages the app learns only through readFeatures(). The
 * view helpers build on each other: drawer() returns the list, row() and deviceRow() find rows in
 * it, dialog() and warning() find what a tap opened, and tapIcon() toggles a device's selection.
 * Assertions then read the devices' received packets, last operation, group bits and values.
 */
package app.control.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.access.FeatureFlag;
import app.device.DeviceView;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.eos.fields.ObreRenKey;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import app.util.EosPacketParser.OperationType;
import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;
import device.messaging.MessageType;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Jobs 28-31 and 45: device control, service, group and manager dialogs of the manager screen.
 * The user logs in, taps the row of network 5 and works on the manager screen; the devices are
 * stand-ins of the mesh that answer what the app asks them.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeviceDialogJobsTest {
    /**
     * The same network is used when the devices are added and when its row is opened, so the
     * devices appear on the opened network.
     */
    private static final int NET = 5;
    /**
     * Drawer rows show these ids in decimal, since "EOS ID: " + id converts the long that way: A
     * reads EOS ID: 4097 and B reads EOS ID: 4098.
     */
    private static final long A = 0x1001, B = 0x1002;

    @Rule
    public final UserPath user = new UserPath();
    /**
     * Set by reach(). Every view lookup below goes through it, so no helper works before open() or
     * openUnlicensed().
     */
    private EosManagerMainActivity manager;

    /** A Luci of network NET in the given groups, every feature package enabled. */
    private static DeviceStandIn.Device luci(long id, int groupBits) {
        DeviceStandIn.Device device = DeviceStandIn.add(id, DeviceModel.BEVER_LUCI_SECOND_GEN, NET);
        device.groupBits = groupBits;
        // 0xFFFFFFFFL sets the low 32 bits, turning on every feature bit in that range; the job30
        // gates test overwrites this value to clear one bit.
        device.set(EosInfo.EOS_INFO_FEATURES_ENABLED, 0xFFFFFFFFL);
        return device;
    }

    /** The user logs in with a migrated account of this level and opens network NET. */
    private void open(UserLevel level, long... ids) throws Exception {
        user.login(level);
        reach(ids);
    }

    /**
     * The user logs in with an account not yet migrated and opens network NET. Such an account holds
     * no cloud licence: the app knows a device's feature packages only once it reads them from the device.
     */
    private void openUnlicensed(UserLevel level, long... ids) throws Exception {
        // The account address is built from the level's ordinal, and what addAccount returns is
        // what login receives.
        user.login(user.cloud.addAccount("older" + level.ordinal() + "@example.com", UserPath.PASSWORD, level));
        reach(ids);
    }

    /** The search finds the devices, and the user taps the row of network NET. */
    private void reach(long... ids) throws Exception {
        // The condition holds only once MainApplication returns a device for each id, so the
        // network is opened only after the search has found all of them.
        user.exchange(() -> Arrays.stream(ids).allMatch(id -> dev(id) != null));
        manager = user.openNetwork(NET);
        DeviceStandIn.settle(1500);
    }

    private static DeviceView dev(long id) {
        return MainApplication.getDevice(id);
    }

    /** A tap on a device's icon on the map selects or deselects it. */
    private void tapIcon(long id) {
        // Tapping a selected icon deselects it, so two calls on one id restore the selection; the
        // job28 buttons test taps A before and after authorize().
        UserPath.click(dev(id).getView());
        user.layout();
    }

    /** The user opens the drawer with the toolbar's navigation button. */
    private ExpandableListView drawer() {
        Toolbar toolbar = manager.findViewById(R.id.eoscontrol_toolbar);
        View navigation = null;
        // The loop keeps the last ImageButton among the toolbar's children and clicks it as the
        // navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) navigation = toolbar.getChildAt(i);
        }
        UserPath.click(navigation);
        user.frames();
        return manager.findViewById(R.id.eoscontrol_navdrawer_expandable_list);
    }

    /** The shown row of the list that holds this text. */
    private static View row(ViewGroup list, String text) {
        View view = UserPath.shownText(list, text);
        assertNotNull("no row " + text, view);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /** A tap on a row of the drawer: a group row opens or closes. */
    private void tapRow(ExpandableListView list, View row) {
        // A row only counts as tappable when it is shown with a height, as for a user. The
        // position and id passed to performItemClick come from the list itself, so the list
        // handles the tap as its own item click.
        assertTrue(row.isShown() && row.getHeight() > 0);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        user.layout();
    }

    /** The drawer row of the device in the group row with that name, after opening the group. */
    private View deviceRow(ExpandableListView list, String group, long id) {
        // Tapping the group toggles it, so deviceRow expects the group to be closed. When the
        // group is already open, the job28 buttons test uses row() for the second device instead.
        tapRow(list, row(list, group));
        return row(list, "EOS ID: " + id);
    }

    /** The dialog of the manager screen's fragment with this tag, laid out as shown, or null. */
    private Dialog dialog(String tag) {
        // Runs pending main-thread work first, so a fragment added by the last tap can be found by
        // its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag(tag);
        // Null means refused: tests assert null when no fragment, or no dialog, exists under the
        // tag.
        if (fragment == null || fragment.getDialog() == null) return null;
        // Layout gives the dialog's views their sizes, so later clicks and row lookups inside it
        // work.
        UserPath.layout(fragment.getDialog().getWindow().getDecorView());
        return fragment.getDialog();
    }

    /** The warning in front, which must show on the manager screen: its title; the user closes it with its first button. */
    private String warning() {
        androidx.appcompat.app.AlertDialog shown = null;
        // Keeps the last showing androidx AlertDialog in ShadowDialog's list; dialogs of the
        // android.app.AlertDialog type are not matched.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) shown = (androidx.appcompat.app.AlertDialog) dialog;
        }
        assertNotNull("no warning", shown);
        assertSame(manager, UserPath.screen(shown));
        String title = ((TextView) shown.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
        // The positive button closes the dialog, so a later warning() call skips this one through
        // the isShowing check.
        UserPath.click(shown.getButton(AlertDialog.BUTTON_POSITIVE));
        return title;
    }

    private Dialog controlDialog(ExpandableListView list, long id) {
        // The long press goes to the row's whole-entry view in the All devices group. When the app
        // refuses, dialog() returns null, as the observer test expects.
        UserPath.longClick(deviceRow(list, manager.getString(R.string.all_devices), id).findViewById(R.id.device_grouplist_child_entire_view));
        return dialog("ControlLuciDialogFragment");
    }

    /** In the settings (menu) the user turns on the Advanced and Expert tabs of the device pages. */
    private void expertTabs() {
        // Each checkbox click toggles, so this turns both tabs on only from the off state;
        // readFeatures needs the Expert tab.
        shadowOf(manager).clickMenuItem(R.id.action_settings);
        AlertDialog settings = (AlertDialog) dialog("SettingsDialogFragment");
        UserPath.click(settings.findViewById(R.id.settings_adv_checkbox));
        UserPath.click(settings.findViewById(R.id.settings_exp_checkbox));
        UserPath.click(settings.getButton(AlertDialog.BUTTON_POSITIVE));
        user.layout();
    }

    /** The selected devices' own feature packages are read on the Info page of the Expert tab ("Get data"). */
    private void readFeatures(long... ids) throws Exception {
        UserPath.click(manager.findViewById(R.id.slider_top_info));
        UserPath.click(UserPath.shownText(manager.findViewById(R.id.sliding_tabs), manager.getString(R.string.exp)));
        UserPath.click(user.shown(R.id.overview_getdata_layout));
        // Waits until downloading has stopped and, for every id, the app's value of the feature
        // field equals the device's. After that, later gates see the device's own packages.
        user.exchange(() -> !MainApplication.getTagStore().isDownloading()
                && Arrays.stream(ids).allMatch(id -> DeviceStandIn.get(id).value(EosInfo.EOS_INFO_FEATURES_ENABLED)
                        .equals(dev(id).getParamValue(EosInfo.EOS_INFO_FEATURES_ENABLED))));
    }

    /** Job 28: a long press on a drawer row opens the control dialog; "send level" and "clear" reach the device. */
    @Test
    public void job28_longPressControlsSendLevelAndClearToTheDevice() throws Exception {
        DeviceStandIn.Device luci = luci(A, 0);
        open(UserLevel.ADVANCED, A);
        user.authorize();
        Dialog control = controlDialog(drawer(), A);
        UserPath.click(control.findViewById(R.id.controldialog_sendlevel));
        UserPath.click(control.findViewById(R.id.controldialog_clear));
        DeviceStandIn.settle(3000);
        // The first SET_TO_SCENE packet the device received is checked at payload byte 5.
        EosPacketParser.Packet scene = luci.received(MessageType.SET_TO_SCENE).get(0);
        assertEquals(4, scene.payload[5]);
        // Clear shows up both as the last operation and as lost authorization, and the device has
        // also been asked to report presence.
        assertEquals(OperationType.CLEAR_ALL_AUTHORIZED_DEVICES, luci.lastOperation);
        assertFalse(luci.authorized);
        assertFalse(luci.received(MessageType.REQUEST_TO_REPORT_PRESENCE).isEmpty());
    }

    /** L6: below ADVANCED clear and preconfig are disabled, DFU needs firmware rights, service is TOP only; an unauthorized device opens nothing. */
    @Test
    public void job28_controlButtonsFollowTheLevelAndAuthorization() throws Exception {
        luci(A, 0);
        luci(B, 0);
        // Both devices are at BASIC. A is selected only while authorize() runs, and the test then
        // expects a long press on B to open nothing.
        open(UserLevel.BASIC, A, B);
        tapIcon(A);
        user.authorize();
        tapIcon(A);
        ExpandableListView list = drawer();
        UserPath.longClick(deviceRow(list, manager.getString(R.string.all_devices), B).findViewById(R.id.device_grouplist_child_entire_view));
        assertNull(dialog("ControlLuciDialogFragment"));
        // The All devices group is already open from deviceRow, so A's row is taken with row() to
        // avoid closing the group.
        UserPath.longClick(row(list, "EOS ID: " + A).findViewById(R.id.device_grouplist_child_entire_view));
        Dialog control = dialog("ControlLuciDialogFragment");
        assertFalse(control.findViewById(R.id.controldialog_clear).isEnabled());
        assertFalse(control.findViewById(R.id.controldialog_preconfig_conf).isEnabled());
        assertFalse(control.findViewById(R.id.controldialog_bootloader).isEnabled());
        assertEquals(View.GONE, control.findViewById(R.id.controldialog_bever).getVisibility());
    }

    /** Job 29 (L8): a TOP account opens the service dialog and sends the hardware-id update and the fallback command. */
    @Test
    public void job29_topAccountSendsServiceOperations() throws Exception {
        DeviceStandIn.Device luci = luci(A, 0);
        open(UserLevel.BEVER, A);
        user.authorize();
        UserPath.click(controlDialog(drawer(), A).findViewById(R.id.controldialog_bever));
        Dialog service = dialog("ControlEosByBeverDialogFragment");
        UserPath.click(service.findViewById(R.id.controlbeverdialog_sethwid));
        UserPath.click(service.findViewById(R.id.controlbeverdialog_fallback));
        DeviceStandIn.settle(3000);
        assertEquals(OperationType.UPDATE_HW_ID, luci.lastOperation);
        EosPacketParser.Packet fallback = luci.received(MessageType.FALLBACK_MODE_INFO).get(0);
        // The cast is needed because payload holds bytes: (byte) 255 is -1, which an int 255 would
        // never equal.
        assertEquals((byte) 255, fallback.payload[5]);
    }

    /**
     * Job 30: with two devices selected on the map, the group icon of the top strip opens the group
     * dialog on the manager screen; "Add" puts both in group 7 and leaves their other groups.
     */
    @Test
    public void job30_selectedDevicesAreAddedToTheChosenGroup() throws Exception {
        // a starts in group 2 (bit value 4) and b in group 5 (bit value 32).
        DeviceStandIn.Device a = luci(A, 1 << 2), b = luci(B, 1 << 5);
        open(UserLevel.ADVANCED, A, B);
        user.authorize();
        tapIcon(A);
        tapIcon(B);
        UserPath.click(manager.findViewById(R.id.slidertop_devicegroup_image));
        AlertDialog add = (AlertDialog) dialog("GROUP_DIALOG_FRAGMENT");
        assertNotNull("no group dialog on the manager screen", add);
        ((NumberPicker) add.findViewById(R.id.add_group_np)).setValue(7);
        UserPath.click(add.getButton(AlertDialog.BUTTON_POSITIVE));
        // << binds tighter than &, so the mask is 128, group 7's bit, and the wait ends once both
        // devices hold it.
        user.exchange(() -> (a.groupBits & b.groupBits & 1 << 7) != 0);
        DeviceStandIn.settle(1500);
        // The old groups are kept: 4 | 128 = 132 for a and 32 | 128 = 160 for b.
        assertEquals(1 << 2 | 1 << 7, a.groupBits);
        assertEquals(1 << 5 | 1 << 7, b.groupBits);
    }

    /**
     * Job 30 gates, shown on the manager screen: every selected device authorized, and the ADD_GROUPS
     * package on second-generation devices, here as the device itself reports it.
     */
    @Test
    public void job30_groupIsRefusedForUnauthorizedOrUnlicensedDevices() throws Exception {
        // The complement turns on every bit except ADD_GROUPS, so only that package is missing
        // once the features are read.
        luci(A, 0).set(EosInfo.EOS_INFO_FEATURES_ENABLED, ~(1L << FeatureFlag.ADD_GROUPS.getBitIndex()));
        // Without a licence, the app learns of the missing package only through readFeatures
        // below.
        openUnlicensed(UserLevel.ADVANCED, A);
        expertTabs();
        tapIcon(A);
        UserPath.click(manager.findViewById(R.id.slidertop_devicegroup_image));
        assertEquals("Not all devices authorized", warning());
        user.authorize();
        readFeatures(A);
        UserPath.click(manager.findViewById(R.id.slidertop_devicegroup_image));
        // After authorizing and reading the device's packages, the refusal comes from ADD_GROUPS,
        // and no group dialog has opened.
        assertTrue(warning().startsWith("Not allowed to add"));
        assertNull(dialog("GROUP_DIALOG_FRAGMENT"));
    }

    /** Job 45: the manager ID is sent to the selected device, its slots are read back, and "Verify" reports on them. */
    @Test
    public void job45_managerIdIsAddedToTheSelectedDevice() throws Exception {
        DeviceStandIn.Device luci = luci(A, 0);
        open(UserLevel.EXPERT, A);
        user.authorize();
        tapIcon(A);
        shadowOf(manager).clickMenuItem(R.id.action_add_manager);
        Dialog managers = dialog("ManagerDialogFragment");
        // An id beyond four bytes (2^32 + 123456) is refused, and nothing reaches the device
        ((EditText) managers.findViewById(R.id.managerdialog_eosid_input)).setText("4295090752");
        UserPath.click(managers.findViewById(R.id.managerdialog_add));
        assertEquals("Please enter a correct EOS ID.", ShadowToast.getTextOfLatestToast());
        DeviceStandIn.settle(1500);
        assertTrue(luci.received(MessageType.REQUEST_TO_UPDATE_AUTH_DEVICE).isEmpty());
        ((EditText) managers.findViewById(R.id.managerdialog_eosid_input)).setText("123456");
        UserPath.click(managers.findViewById(R.id.managerdialog_add));
        // Long.MAX_VALUE is taken to mean slot 9 has not been read back yet; the wait ends as soon
        // as any other value arrives.
        user.exchange(() -> dev(A).getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE9) != Long.MAX_VALUE);
        EosPacketParser.Packet request = luci.received(MessageType.REQUEST_TO_UPDATE_AUTH_DEVICE).get(0);
        // Payload byte 0 is 1. Bytes 1 to 4, the range that copyOfRange(1, 5) takes, hold the id
        // as four bytes.
        assertEquals(1, request.payload[0]);
        assertEquals(123456L, DeviceUtils.fourBytesToLong(Arrays.copyOfRange(request.payload, 1, 5)));
        assertEquals(0L, dev(A).getParamValue(EosInfo.EOS_INFO_BLE_STORED_DEVICE9));
        UserPath.click(managers.findViewById(R.id.managerdialog_verify));
        assertEquals("All devices of manager 123456: not authorized", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 31: once the devices' own feature packages are read, in the details of group 2 (drawer,
     * settings icon), "Get data", the PIR of one device is shared with the group, and the other
     * device is removed from group 2 but stays in group 5.
     */
    @Test
    public void job31_groupDetailsShareSensorAndRemoveDevice() throws Exception {
        // Both devices start in group 2, and the leaver is also in group 5, so its removal shows
        // as 36 becoming 32.
        DeviceStandIn.Device sharer = luci(A, 1 << 2), leaver = luci(B, 1 << 2 | 1 << 5);
        sharer.set(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, 1);
        for (ObreRenKey key : ObreRenKey.values()) { // the devices share nothing yet
            if (key.name().contains("SENSOR_SHARING")) {
                sharer.set(key, 0);
                leaver.set(key, 0);
            }
        }
        // The unlicensed account followed by readFeatures gives the app the devices' own packages,
        // and readFeatures needs the Expert tab to be turned on first.
        openUnlicensed(UserLevel.EXPERT, A, B);
        expertTabs();
        user.authorize();
        tapIcon(A);
        tapIcon(B);
        readFeatures(A, B);
        ExpandableListView list = drawer();
        UserPath.click(row(list, manager.getString(R.string.group) + " 2").findViewById(R.id.device_grouplist_settings_icon));
        Dialog details = dialog("LUCI_GROUP_DIALOG_FRAGMENT");
        UserPath.click(details.findViewById(R.id.controlgroupdialog_getdata));
        // Waits until B's CAN_USE_EXT_MOTION read returns something other than Long.MAX_VALUE,
        // before the rows are used.
        user.exchange(() -> dev(B).getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION) != Long.MAX_VALUE);
        UserPath.layout(details.getWindow().getDecorView());
        // Children 1 and 2 of this list are taken as the rows of A and B, in that order.
        ListView rows = details.findViewById(R.id.controlgroupdialog_listview);
        UserPath.click(rows.getChildAt(1).findViewById(R.id.group_device_share_pir));
        // Long.valueOf is needed because an Integer 4 would not equal the device's Long. 4 is
        // group 2's bit, now among the groups A shares motion to.
        user.exchange(() -> Long.valueOf(1 << 2).equals(sharer.value(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS)));
        DeviceStandIn.settle(2000);
        UserPath.layout(details.getWindow().getDecorView());
        UserPath.click(rows.getChildAt(2).findViewById(R.id.group_device_remove));
        user.exchange(() -> (leaver.groupBits & 1 << 2) == 0);
        DeviceStandIn.settle(1500);
        assertEquals(1 << 5, leaver.groupBits);
        assertEquals(1 << 2, sharer.groupBits);
    }

    /**
     * Job 31: in the details of group 2, with "only selected" on, the user deselects the one device
     * by its icon and taps "Get data" that still shows: nothing is left to read, and no progress stays.
     */
    @Test
    public void job31_getDataWithNoDeviceLeftLeavesNoProgress() throws Exception {
        luci(A, 1 << 2);
        open(UserLevel.EXPERT, A);
        user.authorize();
        tapIcon(A);
        UserPath.click(row(drawer(), manager.getString(R.string.group) + " 2").findViewById(R.id.device_grouplist_settings_icon));
        Dialog details = dialog("LUCI_GROUP_DIALOG_FRAGMENT");
        // With only selected turned on, the list follows the map selection, and the tap on A's
        // type field in row 1 is what deselects A.
        UserPath.click(details.findViewById(R.id.controlgroupdialog_only_selected));
        UserPath.layout(details.getWindow().getDecorView());
        UserPath.click(((ListView) details.findViewById(R.id.controlgroupdialog_listview)).getChildAt(1).findViewById(R.id.group_device_type));
        UserPath.layout(details.getWindow().getDecorView());
        UserPath.click(details.findViewById(R.id.controlgroupdialog_getdata));
        DeviceStandIn.settle(1500);
        // Every shown dialog is checked, so a ProgressDialog left showing by the empty read fails
        // the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("a progress stays", shown instanceof ProgressDialog && shown.isShowing());
        }
    }

    /** An observer controls nothing: no control dialog (28), no new group (30), no group details (31). */
    @Test
    public void observerIsRefusedControlGroupsAndGroupDetails() throws Exception {
        luci(A, 1 << 2);
        open(UserLevel.OBSERVER, A);
        user.authorize();
        tapIcon(A);
        UserPath.click(manager.findViewById(R.id.slidertop_devicegroup_image));
        assertEquals("Insufficient permissions", warning());
        ExpandableListView list = drawer();
        assertNull(controlDialog(list, A));
        UserPath.click(row(list, manager.getString(R.string.group) + " 2").findViewById(R.id.device_grouplist_settings_icon));
        // The second refusal is checked against the localized insuff_perm text, while the group
        // icon's refusal is checked against an English literal.
        assertEquals(manager.getString(R.string.insuff_perm), warning());
        assertNull(dialog("LUCI_GROUP_DIALOG_FRAGMENT"));
        assertNull(dialog("GROUP_DIALOG_FRAGMENT"));
    }
}

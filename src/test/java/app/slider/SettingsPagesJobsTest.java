package app.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.device.UserLevel;
import app.device.param.ConfigParameter;
import app.device.params3.DeviceConfig;
import app.device2.DeviceConf;
import app.device2.DeviceInfo;
import app.device9.DeviceConfWriteKey;
import app.eos.fields.EosInfo;
import app.util.DeviceUtils;
import device.messaging.MessageType;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;
import eos.device.param.StatKey;

/**
 * Jobs 32-35 and 38: the settings pages of the manager screen's sliding panel. The user logs in,
 * taps the network's row, taps the devices' map icons and the strip's config icon; the devices are
 * stand-ins of the mesh that answer what the app asks.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsPagesJobsTest {
    private static final long ID = 0x3001;
    private static final int NET = 4;

    @Rule
    public final UserPath user = new UserPath();
    private EosManagerMainActivity manager;

    /** A device of the network the user opens. */
    private static DeviceStandIn.Device device(DeviceModel model) {
        return DeviceStandIn.add(ID, model, NET);
    }

    /**
     * The user logs in, taps the network's row, taps the device's map icon, then
     * the strip's config icon: the panel opens on the config page.
     */
    private void openConfig(UserLevel level) throws Exception {
        user.login(level);
        user.exchange(() -> MainApplication.getDevice(ID) != null);
        manager = user.openNetwork(NET);
        UserPath.click(MainApplication.getDevice(ID).getView());
        user.layout();
        UserPath.click(manager.findViewById(R.id.slider_top_conf));
        user.frames();
    }

    /** The page of the pager that is in front, where the open panel shows it. */
    private View page() {
        user.layout();
        ViewPager pager = manager.findViewById(R.id.viewpager);
        int[] at = new int[2];
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            page.getLocationInWindow(at);
            if (page.getLeft() == pager.getScrollX()) {
                assertTrue("page below the window: " + at[1], at[0] == 0 && at[1] < 1920 - page.getHeight() / 2);
                return page;
            }
        }
        throw new AssertionError("no page in front");
    }

    /** The list of the page in front. */
    private ListView list() {
        return page().findViewById(R.id.items_listview);
    }

    /** The Apply cell's text of the page in front. */
    private TextView applyText() {
        return page().findViewById(R.id.overview_apply_text);
    }

    /** A tap on a cell of the bar of the page in front: Get data, Apply or Cancel. */
    private void tap(int cell) {
        UserPath.click(page().findViewById(cell));
    }

    /** Get data, then the devices answer. */
    private void getData() {
        tap(R.id.overview_getdata_layout);
        DeviceStandIn.settle(4000);
        user.layout();
    }

    /** The shown row of the page in front whose title is the text; the user scrolls down to it if needed. */
    private View row(String title) {
        ListView list = list();
        while (list.canScrollList(-1)) {
            list.scrollListBy(-list.getHeight());
            user.layout();
        }
        for (int scrolls = 0; scrolls < 20; scrolls++) {
            user.layout();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView header = row.findViewById(R.id.lv_item_header);
                if (header != null && header.isShown() && header.getText().toString().equals(title)
                        && row.getTop() >= 0 && row.getBottom() <= list.getHeight()) return row;
            }
            if (!list.canScrollList(1)) break;
            list.scrollListBy(list.getHeight() / 2);
        }
        throw new AssertionError("no shown row " + title);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * From the manager screen's menu the user opens Settings, ticks the boxes of the tabs and
     * presses OK.
     */
    private void tickTabs(int... boxes) {
        shadowOf(manager).clickMenuItem(R.id.action_settings);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) manager.getSupportFragmentManager()
                .findFragmentByTag("SettingsDialogFragment")).getDialog();
        for (int box : boxes) UserPath.click(dialog.findViewById(box));
        UserPath.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        user.layout();
    }

    /** The tab of the panel with this title. */
    private View tab(int title) {
        return UserPath.shownText(manager.findViewById(R.id.sliding_tabs), manager.getString(title));
    }

    /** Job 32: "Get data" reads the selected device's settings into the shown rows of the config page. */
    @Test
    public void getDataReadsTheDeviceSettingsIntoTheConfigPage() throws Exception {
        device(DeviceModel.BEVER_LUCI_SECOND_GEN).set(DeviceConfig.CONF_MOTION_OWN_PIR_USED, 1).set(DeviceConfig.CONF_MOTION_DIM_PERC, 30);
        openConfig(UserLevel.EXPERT);
        assertEquals("1 unknown", text(row("Use own PIR"), R.id.lv_item_subtext));
        getData();
        assertEquals("1 x On", text(row("Use own PIR"), R.id.lv_item_subtext));
        assertTrue(text(row("Dim saving"), R.id.lv_item_subtext).startsWith("30%"));
        assertTrue(page().findViewById(R.id.overview_getdata_text).isShown());
    }

    /** Advanced, Expert and Service ticked in the settings: the panel shows their tabs and their pages. */
    @Test
    public void tickedSettingsShowTheExtraTabs() throws Exception {
        device(DeviceModel.BEVER_LUCI_SECOND_GEN);
        openConfig(UserLevel.OBSERVER);
        assertNotNull(tab(R.string.basic));
        assertNull(tab(R.string.adv));
        tickTabs(R.id.settings_adv_checkbox, R.id.settings_exp_checkbox, R.id.settings_service_checkbox);
        for (int title : new int[]{R.string.basic, R.string.adv, R.string.exp}) assertNotNull(tab(title));
        UserPath.click(tab(R.string.service));
        user.frames();
        assertTrue(list().getChildCount() > 0);
    }

    /** Job 33: Apply writes the changed setting to the device; Cancel drops an edit, so Apply then writes nothing. */
    @Test
    public void applyWritesTheChangedSettingAndCancelDropsTheEdit() throws Exception {
        DeviceStandIn.Device device = device(DeviceModel.BEVER_LUCI_SECOND_GEN).set(DeviceConfig.CONF_MOTION_OWN_PIR_USED, 1);
        openConfig(UserLevel.EXPERT);
        getData();
        assertFalse(applyText().isShown());
        UserPath.click(row("Use own PIR").findViewById(R.id.item_switch)); // the user switches it off
        assertEquals(manager.getString(R.string.apply) + " (1 " + manager.getString(R.string.change) + ")", applyText().getText().toString());
        tap(R.id.overview_apply_layout);
        DeviceStandIn.settle(4000);
        assertEquals(0L, (long) device.value(DeviceConfig.CONF_MOTION_OWN_PIR_USED));
        assertEquals("1 x Off", text(row("Use own PIR"), R.id.lv_item_subtext));
        assertFalse(applyText().isShown());
        int writes = device.received(MessageType.REQUEST_TO_WRITE_ITEMS).size();

        UserPath.click(row("Use own PIR").findViewById(R.id.item_switch)); // on again, then Cancel
        assertTrue(applyText().isShown());
        tap(R.id.overview_cancel_layout);
        assertFalse(applyText().isShown());
        tap(R.id.overview_apply_layout);
        DeviceStandIn.settle(4000);
        assertEquals(writes, device.received(MessageType.REQUEST_TO_WRITE_ITEMS).size());
        assertEquals(0L, (long) device.value(DeviceConfig.CONF_MOTION_OWN_PIR_USED));
    }

    /** Job 33: once written, an edit out of sight on a long page no longer counts as a change. */
    @Test
    public void aWrittenEditOutOfSightNoLongerCounts() throws Exception {
        DeviceStandIn.Device device = device(DeviceModel.BEVER_LUCI_SECOND_GEN)
                .set(DeviceConfig.DEVICE_CONF_FADE_USE_SLOW_SPEED_MULTIPLIER, 0).set(DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, 0);
        openConfig(UserLevel.EXPERT);
        tickTabs(R.id.settings_exp_checkbox);
        UserPath.click(tab(R.string.exp));
        user.frames();
        getData();
        UserPath.click(row(DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE.getLabel()).findViewById(R.id.item_switch));
        tap(R.id.overview_apply_layout); // the page goes back to its top, the written row out of sight
        DeviceStandIn.settle(4000);
        assertEquals(1L, (long) device.value(DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE));
        UserPath.click(row(DeviceConfig.DEVICE_CONF_FADE_USE_SLOW_SPEED_MULTIPLIER.getLabel()).findViewById(R.id.item_switch));
        assertEquals(manager.getString(R.string.apply) + " (1 " + manager.getString(R.string.change) + ")", applyText().getText().toString());
    }

    /**
     * A device new to the app has the packages of an unsynced licence: config, premium and
     * statistics. On the Expert page the keep-alive and fallback rows, a package it lacks, are
     * read-only; the others are editable.
     */
    @Test
    public void rowsOfAPackageTheDeviceLacksAreReadOnly() throws Exception {
        device(DeviceModel.BEVER_LUCI_SECOND_GEN);
        openConfig(UserLevel.EXPERT);
        tickTabs(R.id.settings_exp_checkbox);
        UserPath.click(tab(R.string.exp));
        user.frames();
        assertFalse(row("Inform fallback on power down").findViewById(R.id.item_switch).isEnabled());
        assertTrue(row("Use status indicator").findViewById(R.id.item_switch).isEnabled());
    }

    /** The settings are for BASIC and up: an observer reads them but cannot change them. */
    @Test
    public void anObserverReadsTheSettingsButCannotChangeThem() throws Exception {
        device(DeviceModel.BEVER_LUCI_SECOND_GEN).set(DeviceConfig.CONF_MOTION_OWN_PIR_USED, 1);
        openConfig(UserLevel.OBSERVER);
        getData();
        View pir = row("Use own PIR");
        assertEquals("1 x On", text(pir, R.id.lv_item_subtext));
        assertFalse(pir.findViewById(R.id.item_switch).isEnabled());
    }

    /** Job 38: two taps on a digit's plus show 3, and one write of the four digits follows the last tap. */
    @Test
    public void plusOnADigitWritesTheNewPriceToTheDisplay() throws Exception {
        DeviceStandIn.Device display = device(DeviceModel.BEVER_DD20_SECOND_GEN)
                .set(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_1, 1).set(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_2, 2)
                .set(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_3, 3).set(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_4, 4);
        openConfig(UserLevel.OBSERVER);
        getData();
        View row = list().getChildAt(1);
        assertEquals("1", text(row, R.id.digitnetChar_display0_digit0_value));
        assertEquals("4", text(row, R.id.digitnetChar_display0_digit3_value));
        UserPath.click(row.findViewById(R.id.digitnetChar_display0_digit0_plus));
        UserPath.click(row.findViewById(R.id.digitnetChar_display0_digit0_plus));
        assertEquals("3", text(row, R.id.digitnetChar_display0_digit0_value));
        DeviceStandIn.settle(4000);
        assertEquals(1, display.received(MessageType.DIGITNET_TO_DIGITS_REQUEST).size()); // once, after the last tap
        byte[] payload = display.received(MessageType.DIGITNET_TO_DIGITS_REQUEST).get(0).payload;
        assertEquals(Arrays.toString(new byte[]{5, 3, 1, 2, 1, 3, 1, 4, 1, 0, 0}), Arrays.toString(Arrays.copyOfRange(payload, 2, 13)));
    }

    /**
     * Job 35: a register row's config icon edits the register and writes it; a long tap reads it
     * again and a tap puts it on the map. The Info page shows what the device reports.
     */
    @Test
    public void registerRowIsEditedReadAgainAndShownOnTheMap() throws Exception {
        DeviceStandIn.Device bridge = device(DeviceModel.BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN)
                .set(DeviceConf.DEVICE_CONF_ETH0_IP, DeviceUtils.ipToLong("192.168.1.10")).set(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, 4711)
                .set(DeviceInfo.DEVICE_INFO_ETH0_MAC_FIRST, 0x12345678L).set(DeviceInfo.DEVICE_INFO_ETH0_MAC_LAST, 0xABCD);
        openConfig(UserLevel.BASIC);
        getData();
        String ip = DeviceConf.DEVICE_CONF_ETH0_IP.getLabel();
        assertEquals("192.168.1.10", text(row(ip), R.id.lv_item_subtext));
        UserPath.click(row(ip).findViewById(R.id.right_part_item)); // the config icon edits the register
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_item_int_value)).setText("10.0.0.7");
        UserPath.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        DeviceStandIn.settle(4000);
        assertEquals(DeviceUtils.ipToLong("10.0.0.7"), (long) bridge.value(DeviceConf.DEVICE_CONF_ETH0_IP));

        bridge.set(DeviceConf.DEVICE_CONF_ETH0_IP, DeviceUtils.ipToLong("10.0.0.9")); // changed at the device
        UserPath.longClick(row(ip).findViewById(R.id.left_part_item)); // reads it again
        DeviceStandIn.settle(4000);
        UserPath.click(row(ip).findViewById(R.id.left_part_item)); // a tap puts it on the map
        assertEquals("10.0.0.9", text(MainApplication.getDevice(ID).getView(), R.id.deviceview_text));

        UserPath.click(manager.findViewById(R.id.slider_top_info)); // the Info page
        user.frames();
        getData();
        assertTrue(text(row(EosInfo.EOS_INFO_DEVICE_SERIAL_NR.getLabel()), R.id.lv_item_subtext).startsWith("4711"));
        String mac = DeviceInfo.DEVICE_INFO_ETH0_MAC_FIRST.getLabel();
        assertEquals("12:34:56:78:ab:cd", text(row(mac), R.id.lv_item_subtext));
        UserPath.click(row(mac).findViewById(R.id.left_part_item)); // the address on the map
        assertEquals("12:34:56:78:ab:cd", text(MainApplication.getDevice(ID).getView(), R.id.deviceview_text));
    }

    /** Job 36: a power supply's Advanced statistics page shows its average temperature, not the running sum. */
    @Test
    public void powerSupplyAdvancedStatisticsShowAverages() throws Exception {
        device(DeviceModel.BEVER_POWER_SUPPLY_SECOND_GEN).set(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL, 35).set(StatKey.STAT_SUM_TEMP_CELCIUS_TOTAL, 70000);
        openConfig(UserLevel.EXPERT);
        tickTabs(R.id.settings_adv_checkbox);
        UserPath.click(manager.findViewById(R.id.slider_top_stats));
        UserPath.click(tab(R.string.adv));
        user.frames();
        getData();
        assertEquals("35", text(row(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL.getLabel()), R.id.lv_item_subtext));
    }

    /**
     * Job 34: the night dimming dialog of the Advanced page reads the schedule, moves the midpoint and writes it.
     * With a second Ambiente of another period 0 selected too, the moved midpoint alone is written to both.
     */
    @Test
    public void nightDimmingScheduleIsReadEditedAndWritten() throws Exception {
        DeviceStandIn.Device ambiente = device(DeviceModel.BEVER_AMBIENTE_SECOND_GEN);
        long[] schedule = {120, 10, 120, 30, 360, 60, 600, 100, 20, 60};
        ConfigParameter[] keys = {ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN, ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC,
                ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN, ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC,
                ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN, ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC,
                ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN, ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC,
                ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC, ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN};
        DeviceStandIn.Device second = DeviceStandIn.add(ID + 1, DeviceModel.BEVER_AMBIENTE_SECOND_GEN, NET);
        for (int i = 0; i < keys.length; i++) {
            ambiente.set(keys[i], schedule[i]);
            second.set(keys[i], schedule[i]);
        }
        second.set(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN, 90); // its period 0 ends at 13:30
        openConfig(UserLevel.ADVANCED);
        tickTabs(R.id.settings_adv_checkbox);
        UserPath.click(tab(R.string.adv));
        user.frames();
        UserPath.click(row(manager.getString(R.string.configurator)).findViewById(R.id.right_part_item));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View window = dialog.getWindow().getDecorView();
        UserPath.click(dialog.findViewById(R.id.dynadim_button)); // Get data
        DeviceStandIn.settle(4000);
        assertEquals("14:00", text(window, R.id.dynadim_period0_end));
        assertEquals("08:00", text(window, R.id.dynadim_period3_end));
        assertEquals("13:00", text(window, R.id.dynadim_midpoint));
        assertFalse(dialog.findViewById(R.id.dynadim_apply_button).isShown());

        UserPath.click(dialog.findViewById(R.id.dynadim_midpoint)); // the midpoint moves to 14:30
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(14, 30);
        UserPath.click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("14:30", text(window, R.id.dynadim_midpoint));
        UserPath.click(dialog.findViewById(R.id.dynadim_apply_button));
        DeviceStandIn.settle(4000);
        assertEquals(150L, (long) ambiente.value(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN));
        assertEquals(120L, (long) ambiente.value(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN));
        assertFalse(dialog.findViewById(R.id.dynadim_apply_button).isShown());

        // Cancel, Back: the map shows; the user taps the second Ambiente's icon too and opens the dialog again
        UserPath.click(dialog.getButton(AlertDialog.BUTTON_NEUTRAL));
        manager.onBackPressed();
        user.frames();
        UserPath.click(MainApplication.getDevice(ID + 1).getView());
        UserPath.click(manager.findViewById(R.id.slider_top_conf));
        user.frames();
        UserPath.click(row(manager.getString(R.string.configurator)).findViewById(R.id.right_part_item));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        UserPath.click(dialog.findViewById(R.id.dynadim_button)); // Get data: the schedules differ
        DeviceStandIn.settle(4000);
        UserPath.click(dialog.findViewById(R.id.dynadim_midpoint)); // only the midpoint moves, to 15:00
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(15, 0);
        UserPath.click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        UserPath.click(dialog.findViewById(R.id.dynadim_apply_button));
        DeviceStandIn.settle(4000);
        assertEquals(180L, (long) second.value(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN));
        assertEquals(120L, (long) ambiente.value(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN)); // each keeps its own lengths
        assertEquals(90L, (long) second.value(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN));
        assertEquals(120L, (long) second.value(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN));
    }

    /** A device out of reach: the read is asked again on every attempt and ends failed; so does the write, which keeps the edit. */
    @Test
    public void aDeviceThatNeverAnswersEndsTheReadAndTheWriteAsFailed() throws Exception {
        DeviceStandIn.Device far = device(DeviceModel.BEVER_LUCI_SECOND_GEN);
        openConfig(UserLevel.EXPERT);
        far.distance = 16; // out of reach from now on
        tap(R.id.overview_getdata_layout);
        View progress = page().findViewById(R.id.overview_getdata_progress);
        assertTrue(progress.isShown());
        user.exchange(() -> !progress.isShown());
        long asked = DeviceStandIn.heard().stream().filter(p -> p.type == MessageType.REQUEST_TO_BROADCAST_ITEM_BITSTRING
                && p.getTargetId() == ID && (p.payload[0] & 0xFF) >> 3 == DeviceConfig.CONF_MOTION_OWN_PIR_USED.getGroup().ordinal()).count();
        assertEquals(MainApplication.getNetworkState().getMaxDownloadAttempts(), asked); // asked again on every attempt, then given up
        assertEquals("1 unknown", text(row("Use own PIR"), R.id.lv_item_subtext));

        UserPath.click(row("Use own PIR").findViewById(R.id.right_part_item)); // unknown: the on/off dialog
        UserPath.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)); // On
        tap(R.id.overview_apply_layout);
        String failed = "Upload to the following device(s) failed: " + ID;
        user.exchange(() -> failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(page().findViewById(R.id.overview_apply_text).isShown()); // the edit is kept
        assertEquals(MainApplication.getNetworkState().getNrUpload(), // written again on every attempt
                DeviceStandIn.heard().stream().filter(p -> p.type == MessageType.REQUEST_TO_WRITE_ITEMS && p.getTargetId() == ID).count());
    }
}

package app.xmlconfig;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.UserPath;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.DialogFragment;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.ParamGroup;
import app.device.UserLevel;
import app.device.params3.DeviceConfig;
import app.eos.fields.EosInfo;
import device.type.DeviceModel;
import devicestandin.DeviceStandIn;

/** Jobs 39 (store the selected devices' configuration to XML) and 40 (load it and write it to the devices). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ConfigXmlJobsTest {
    private static final long A = 0x1001, B = 0x1002;

    @Rule
    public final UserPath user = new UserPath();

    private static DeviceView dev(long id) {
        return MainApplication.getDevice(id);
    }

    /** The user presses Back once the window has come to rest. */
    private void back(EosManagerMainActivity manager) {
        // Lets frames run before and after Back, so the press lands on a settled window and its
        // result is shown before the next tap.
        user.frames();
        manager.onBackPressed();
        user.frames();
    }

    /** A tap on "Get data" of the page the user sees; the devices answer until the condition holds. */
    private void getData(BooleanSupplier read) throws InterruptedException {
        UserPath.click(user.shown(R.id.overview_getdata_layout));
        // Also waits for the tag store to finish downloading, so no transfer is still running when
        // the next step starts.
        user.exchange(() -> read.getAsBoolean() && !MainApplication.getTagStore().isDownloading());
    }

    private static long value(long id, DeviceParam param) {
        return MainApplication.getDevice(id).getParamValue(param);
    }

    /**
     * Two Lucis on network 5 with every feature package, powered at 80 and 60 %: the user logs in,
     * opens the network, authorizes them and unlocks the Expert tabs in the settings. With both
     * icons tapped, "Get data" on the basic settings page reads their power levels and on the
     * expert info page their feature packages.
     */
    private EosManagerMainActivity manager() throws Exception {
        // Every feature bit is set, so both devices report all packages.
        DeviceStandIn.add(A, DeviceModel.BEVER_LUCI_SECOND_GEN, 5).set(DeviceConfig.CONF_POWER_LEVEL_PERC, 80)
                .set(EosInfo.EOS_INFO_FEATURES_ENABLED, 0xFFFFFFFFL);
        DeviceStandIn.add(B, DeviceModel.BEVER_LUCI_SECOND_GEN, 5).set(DeviceConfig.CONF_POWER_LEVEL_PERC, 60)
                .set(EosInfo.EOS_INFO_FEATURES_ENABLED, 0xFFFFFFFFL);
        user.login(UserLevel.EXPERT);
        EosManagerMainActivity manager = user.openNetwork(5);
        // Authorization comes before the settings and data steps; the assertion stops the test
        // here if either device stayed unauthorized.
        user.authorize();
        assertTrue(dev(A).isAuthorized() && dev(B).isAuthorized());
        // Unlocking Expert here is what enables the Expert tier box that the generic test checks.
        AlertDialog settings = (AlertDialog) menuDialog(manager, R.id.action_settings, "SettingsDialogFragment");
        UserPath.click(settings.findViewById(R.id.settings_exp_checkbox));
        UserPath.click(settings.getButton(AlertDialog.BUTTON_POSITIVE));
        user.layout();
        // Both icons are tapped so that both devices are selected for Get data and for the store.
        UserPath.click(dev(A).getView());
        UserPath.click(dev(B).getView());
        user.layout();
        UserPath.click(manager.findViewById(R.id.slider_top_conf));
        getData(() -> value(A, DeviceConfig.CONF_POWER_LEVEL_PERC) == 80 && value(B, DeviceConfig.CONF_POWER_LEVEL_PERC) == 60);
        UserPath.click(manager.findViewById(R.id.slider_top_info));
        user.layout();
        // Opens the Expert tab by its shown text, found anywhere in the window.
        UserPath.click(UserPath.shownText(manager.getWindow().getDecorView(), manager.getString(R.string.exp)));
        // Long.MAX_VALUE is treated here as not yet read, so the wait ends once both feature words
        // differ from it.
        getData(() -> value(A, EosInfo.EOS_INFO_FEATURES_ENABLED) != Long.MAX_VALUE
                && value(B, EosInfo.EOS_INFO_FEATURES_ENABLED) != Long.MAX_VALUE);
        return manager;
    }

    /** A tap on the menu item; returns the dialog it shows. */
    private static Dialog menuDialog(EosManagerMainActivity manager, int item, String tag) {
        shadowOf(manager).clickMenuItem(item);
        // Showing a DialogFragment commits a fragment transaction on the main looper, so the
        // looper is idled before the fragment is looked up by its tag.
        ShadowLooper.idleMainLooper();
        // A tag that matches no fragment gives null here and a null pointer on getDialog.
        return ((DialogFragment) manager.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Menu "Load / store": the file name, the generic box, "Store"; returns the dialog. */
    private static Dialog store(EosManagerMainActivity manager, String name, boolean generic) {
        Dialog dialog = menuDialog(manager, R.id.action_load_store, "loadStoreDialogFragment");
        ((EditText) dialog.findViewById(R.id.loadstoredialog_filename_input)).setText(name);
        CheckBox genericBox = dialog.findViewById(R.id.loadstore_genericconf_check);
        // Clicks only when the box differs from the wanted state, because a click toggles it.
        if (genericBox.isChecked() != generic) UserPath.click(genericBox);
        // A name without an extension, such as "generic", is written as "generic.xml", which is
        // the name the second test reads back.
        UserPath.click(dialog.findViewById(R.id.loadstore_storebutton));
        return dialog;
    }

    /** Menu "Load / store", "Load", the XML file in the picker, "Upload"; returns the confirmation text. */
    private static String load(EosManagerMainActivity manager) {
        UserPath.click(menuDialog(manager, R.id.action_load_store, "loadStoreDialogFragment").findViewById(R.id.loadstore_loadbutton));
        ListView files = ((DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("PickXMLDialogFragment"))
                .getDialog().findViewById(R.id.manager_map_listview);
        // The picker must list exactly one XML file, the one stored earlier in the test.
        assertEquals(1, files.getChildCount());
        UserPath.click(files.getChildAt(0));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before the confirming tap.
        String message = shadowOf(confirm).getMessage().toString();
        UserPath.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        return message;
    }

    private static ArrayList<ConfigXml.Device> read(String name) throws Exception {
        // Reads from the store folder, where the store button writes; try-with-resources closes
        // the stream.
        try (FileInputStream in = new FileInputStream(new File(MainApplication.getBleStore().getFolder(), name))) {
            return new ConfigXml().read(in);
        }
    }

    /** The power level a device holds. */
    private static long power(long id) {
        return DeviceStandIn.get(id).value(DeviceConfig.CONF_POWER_LEVEL_PERC);
    }

    private static void setPower(long value) {
        // Both devices are set to 30 before a load, so only a written value brings them back to 80
        // or 60.
        for (long id : new long[]{A, B}) DeviceStandIn.get(id).set(DeviceConfig.CONF_POWER_LEVEL_PERC, value);
    }

    /** Jobs 39 and 40: the two devices' configuration goes to an XML file and back to each device. */
    @Test
    public void storeThenLoadWritesEachDeviceItsOwnValues() throws Exception {
        EosManagerMainActivity manager = manager();
        store(manager, "site.xml", false);
        // The toast confirms the store.
        assertEquals(manager.getString(R.string.conf_stored), ShadowToast.getTextOfLatestToast());
        ArrayList<ConfigXml.Device> stored = read("site.xml");
        assertEquals(2, stored.size());
        // A comes first, with its unique id and model type id, and B second, with its power level
        // of 60.
        assertEquals(A, stored.get(0).uniqueId);
        assertEquals(DeviceModel.BEVER_LUCI_SECOND_GEN.getTypeId(), stored.get(0).deviceType);
        assertEquals(60, stored.get(1).confs.stream().filter(conf -> conf.type == ParamGroup.DEVICE_CONF.ordinal()
                && conf.id == DeviceConfig.CONF_POWER_LEVEL_PERC.getId()).findFirst().get().value);

        // Stored again under that name with the unread Advanced values: Cancel at the prompt keeps the file.
        Dialog again = menuDialog(manager, R.id.action_load_store, "loadStoreDialogFragment");
        ((EditText) again.findViewById(R.id.loadstoredialog_filename_input)).setText("site.xml");
        // The Advanced box adds values that Get data did not read; storing under an existing name
        // first asks before overwriting.
        UserPath.click(again.findViewById(R.id.loadstore_advanced_check));
        UserPath.click(again.findViewById(R.id.loadstore_storebutton));
        // Cancel at the overwrite prompt leaves the file as it was, still holding two devices.
        UserPath.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, read("site.xml").size());
        // Closes the Load / store dialog, which is still open after the cancelled overwrite.
        UserPath.click(((AlertDialog) again).getButton(AlertDialog.BUTTON_POSITIVE));

        setPower(30);
        // The confirmation lists both ids in decimal, "4097, 4098".
        assertTrue(load(manager).contains(A + ", " + B));
        // Each device gets its own stored value back: A 80 and B 60.
        user.exchange(() -> power(A) == 80 && power(B) == 60);
    }

    /** Jobs 39 and 40: a generic configuration takes exactly one selected device and is written to every selected device of its model. */
    @Test
    public void genericConfigurationNeedsOneDeviceAndGoesToAllOfItsModel() throws Exception {
        EosManagerMainActivity manager = manager();
        // With both devices selected, a generic store is refused.
        Dialog dialog = store(manager, "generic", true);
        // the tiers follow the settings: Expert is unlocked, Service is not
        assertTrue(dialog.findViewById(R.id.loadstore_expert_check).isEnabled());
        assertFalse(dialog.findViewById(R.id.loadstore_service_check).isEnabled());
        // The refusal is the latest dialog, and no generic.xml is written.
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(manager.getString(R.string.only_one_gen), shadowOf(refused).getMessage().toString());
        assertFalse(new File(MainApplication.getBleStore().getFolder(), "generic.xml").exists());
        UserPath.click(refused.getButton(AlertDialog.BUTTON_POSITIVE));
        UserPath.click(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));

        back(manager); // the pages slide down, the map shows
        UserPath.click(dev(B).getView()); // only A stays selected
        store(manager, "generic", true);
        // A generic entry stores 0 as its unique id, which ties it to no single device.
        assertEquals(0, read("generic.xml").get(0).uniqueId);

        user.frames(); // the window comes to rest
        // B is selected again so that the load reaches both devices of the model.
        UserPath.click(dev(B).getView());
        setPower(30);
        // The generic load asks the plain upload question instead of listing ids.
        assertEquals(manager.getString(R.string.sure_uplo), load(manager));
        // Both devices get A's stored 80, including B, which held 60 at the store and 30 before
        // the load.
        user.exchange(() -> power(A) == 80 && power(B) == 80);
    }
}

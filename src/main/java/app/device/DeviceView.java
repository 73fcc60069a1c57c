/*
 * Keeps the client-side model of one networked device drawn as an icon on a map: it inflates and
 * sizes the icon, tracks selection and authorization, and caches the latest value and store time
 * of each parameter in eight sparse tables, one per group. Every local write goes through
 * storeValue, which stamps the value and, for non-demo group-control types of generation 2 or
 * higher with a known user email, also queues a UTC readout record in the app database. Dropping
 * the icon caches map coordinates per device type and, when authorized, posts a delayed write
 * request on the main-thread handler. License package bits in the cached features-enabled value
 * drive hasPackage, hasFullAccess, hasBasicPackages and isLimited, and updateFeatureFlags rewrites
 * those bits when the license sync state changes. A 100-slot ring buffer of RSSI samples yields a
 * 15-second average.
 */
package app.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import advertise.PacketSender;
import app.access.DeviceConfigLists;
import app.access.LicensePackage;
import app.settings6.ConfigKey;
import app.database.LicenseRecord;
import app.database.ReadoutRecord;
import app.eos.fields.ObreRenKey;
import app.eos.fields.EosInfo;
import app.eos.params.EosConfParam;
import app.eos.params.EosCurrParam;
import app.eos.params.EosInfoField;
import app.eos.params2.ConfParam;
import app.eos2.ConfigParam;
import app.eos2.CurrentStatus;
import app.eos2.InfoParam;
import app.device.param.ConfigParameter;
import app.device.param.InfoParameter;
import app.device.param.StatusParameter;
import app.device.params3.DeviceConfig;
import app.device.params3.DeviceCurrent;
import app.device.params3.DeviceInfo;
import app.device5.DeviceConf;
import app.inputs.InputConfigId;
import app.led.params.ConfigSetting;
import app.settings2.AmbienteConfigKey;
import app.settings2.CurrentParam;
import app.util.EosPacketParser.OperationType;
import app.util.DeviceUtils;
import device.type.DeviceModel;
import log.Logger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Per-device state: the map icon view, cached parameter readings per group with their times,
 * selection and authorization state, and a signal strength (RSSI) history.
 */
public class DeviceView {
    /**
     * Mutable API binding of a device: an id that starts empty, a list of strings, and whether the
     * license record was synced. applyApiInfo copies one into this device field by field, and
     * updateFeatureFlags(true) sets synced.
     */
    public static class ApiInfo {
        public String apiId;
        public ArrayList<String> apiList;
        public boolean synced;
        public ApiInfo() {
            this.apiId = "";
            this.apiList = new ArrayList<>();
            this.synced = false;
        }
    }

    /**
     * One cached parameter sample. A fresh instance holds timestamp 0 and value Long.MAX_VALUE,
     * the same sentinels getTimestamp and getValue return for a missing item, so an item never
     * stored and an item stored as Long.MAX_VALUE read alike.
     */
    private static class Reading {
        public long timestamp;
        public long value;
        public Reading() { this.timestamp = 0; this.value = Long.MAX_VALUE; }
    }

    /**
     * Bound to the main looper, so pollTask and the coordinate write it performs run on the UI
     * thread after the delay that sendPosition asks for.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Deferred coordinate write shared by every sendPosition call; sendConfigRequests reads the
     * cached coordinates when it runs, not when it was posted, so the latest drop is what gets
     * sent.
     */
    private final Runnable pollTask = () -> sendConfigRequests();

    /**
     * Capacity of the RSSI ring buffer; history and historyTimes are indexed in parallel, and
     * historyIndex wraps back to 0 at this size.
     */
    private static final int MAX_HISTORY_SIZE = 100;

    /**
     * RSSI samples written by addHistory. A slot that was never filled keeps time 0, so it never
     * falls inside the 15-second window getRssi uses.
     */
    public final int[] history = new int[MAX_HISTORY_SIZE];
    public final long[] historyTimes = new long[MAX_HISTORY_SIZE];
    /**
     * Next slot addHistory overwrites. The field is public, so any caller writing it directly must
     * keep it within 0 to 99 or the next addHistory indexes out of bounds.
     */
    public int historyIndex = 0;

    /**
     * Time of the last setAuthorized(true); setAuthorized uses it to ignore a revocation that
     * arrives within 5 seconds of that grant.
     */
    private Calendar authorizedAt;
    private long deviceId;
    private View view;
    private TextView textView;
    private boolean selected;
    private String infoText;
    private String statusText;
    private String selectedText;

    private long lastUpdate = 0;
    private DeviceModel type = DeviceModel.UNKNOWN;
    /**
     * Firmware generation, separate from type.getGeneration(). It starts at Integer.MAX_VALUE, so
     * isFirmwareNewEnough reports true until setGeneration stores a real value, which is the case
     * while the constructor calls updateFeatureFlags.
     */
    private int generation = Integer.MAX_VALUE;
    private int variant = 0;
    private int mapId = 0;
    /**
     * Set by dropAt and dropOutsideMap and never cleared in this class; once true, setCoordinates
     * returns immediately, so later coordinate reports cannot overwrite a dropped position.
     */
    private boolean dropped = false;

    /**
     * Default map position is (300, 300) until a drop or setCoordinates changes it; dropOutsideMap
     * stores (255, 255) instead.
     */
    private int coordX = 300;
    private int coordY = 300;

    private long lastSeen = 0;
    private long stamp = 0;
    private boolean authorized = false;
    /**
     * Last authentication result passed to setState; initView resets it to NOTHING_RECEIVED.
     */
    private AuthResult receiveState = AuthResult.NOTHING_RECEIVED;
    private long lastReceived = 0;

    private long statsTime = 0;
    private long featureFlags = 0;
    private long configTime = 0;

    /**
     * One table per ParamGroup, keyed by item id. getValue, getTimestamp and storeValue each
     * switch over the group to pick the table, so a new group needs a case in all three or its
     * items are silently dropped on store and read back as missing.
     */
    private SparseArray<Reading> eosConfData = new SparseArray<>();
    private SparseArray<Reading> eosInfoData = new SparseArray<>();
    private SparseArray<Reading> eosStatData = new SparseArray<>();
    private SparseArray<Reading> eosCurrData = new SparseArray<>();
    private SparseArray<Reading> deviceConfData = new SparseArray<>();
    private SparseArray<Reading> deviceInfoData = new SparseArray<>();
    private SparseArray<Reading> deviceStatData = new SparseArray<>();
    private SparseArray<Reading> deviceCurrData = new SparseArray<>();

    /**
     * Changed in place: setApiId and setApiList overwrite fields of this same instance, so a
     * reference obtained from getApiInfo keeps showing current values.
     */
    private ApiInfo apiInfo = new ApiInfo();

    /**
     * Builds the icon first, then, for non-demo types, registers the device in the license
     * database and reads its record back. A found record supplies the API id, and its active flag
     * picks the synced or unsynced feature bits; with no record but a valid app license the
     * unsynced bits are applied; with neither, featureFlags stays 0. Because generation still
     * holds Integer.MAX_VALUE here, updateFeatureFlags passes its firmware check.
     */
    public DeviceView(DeviceModel type, long deviceId) {
        this.type = type;
        this.deviceId = deviceId;
        initView();
        if ((type != DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN) && (type != DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN)) {
            MainApplication.getIntDatabase().addRecord(deviceId, type);
            LicenseRecord record = MainApplication.getIntDatabase().getRecord(deviceId);
            if (record != null) {
                setApiId(record.detail);
                updateFeatureFlags(record.active);
            } else if (MainApplication.hasValidLicense()) {
                // The record of a device seen for the first time is still queued: not synced yet
                updateFeatureFlags(false);
            }
        }
    }

    /**
     * Chooses the coordinate enum by type ordinal. Ordinal 0 logs and returns without storing
     * anything or showing the toast. Ordinal 1 and ordinals above 7 use ObreRenKey.
     */
    private void sendPosition() {
        // the device type is matched by its ordinal here
        switch (type.ordinal()) {
            case 0:
                Logger.warn("Function called with unknown device type");
                return;
            case 2:
                // sendSetting only caches the value through storeValue, which may queue a readout
                // record; no packet leaves the app from these calls.
                sendSetting(ConfigParam.CONF_DEVICE_COORDINATES_X, coordX);
                sendSetting(ConfigParam.CONF_DEVICE_COORDINATES_Y, coordY);
                break;
            case 3:
                sendSetting(AmbienteConfigKey.CONF_DEVICE_COORDINATES_X, coordX);
                sendSetting(AmbienteConfigKey.CONF_DEVICE_COORDINATES_Y, coordY);
                break;
            case 4:
                sendSetting(InputConfigId.CONF_DEVICE_COORDINATES_X, coordX);
                sendSetting(InputConfigId.CONF_DEVICE_COORDINATES_Y, coordY);
                break;
            case 5:
                sendSetting(ConfigKey.CONF_DEVICE_COORDINATES_X, coordX);
                sendSetting(ConfigKey.CONF_DEVICE_COORDINATES_Y, coordY);
                break;
            case 6:
                sendSetting(ConfParam.CONF_DEVICE_COORDINATES_X, coordX);
                sendSetting(ConfParam.CONF_DEVICE_COORDINATES_Y, coordY);
                break;
            case 7:
                sendSetting(EosConfParam.CONF_DEVICE_COORDINATES_X, coordX);
                sendSetting(EosConfParam.CONF_DEVICE_COORDINATES_Y, coordY);
                break;
            default:
                sendSetting(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, coordX);
                sendSetting(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, coordY);
                break;
        }
        // An unauthorized device gets only the local cache update and a toast; the write request
        // to the device is scheduled only when authorized.
        if (!authorized) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Not authorized. New location will not be saved by device", Toast.LENGTH_SHORT).show();
        } else {
            // Asks the handler to drop pending work keyed on pollTask, then posts pollTask to run
            // after getDelayMs() milliseconds, when sendConfigRequests sends the cached
            // coordinates.
            handler.removeCallbacksAndMessages(pollTask);
            handler.postDelayed(pollTask, MainApplication.getNetworkState().getDelayMs());
        }
    }

    /**
     * Inflates the icon layout without a parent, tags it with the device id, wires tap-to-select
     * and long-press-to-drag, and sizes it. Text size is one tenth of the view width, or one
     * fifteenth for the two types checked below, clamped to 8..25 sp; a width of 0 gives 0 and is
     * raised to 8, and a width of 120 gives 12. The texts, selection and authorization state are
     * reset at the end.
     */
    private void initView() {
        View iconView = MainApplication.getMainActivity().getLayoutInflater().inflate(R.layout.device_view, null);
        iconView.setTag(getDeviceId());
        iconView.setOnClickListener(new ToggleClickListener());
        iconView.setOnLongClickListener(new DragLongClickListener());
        view = iconView;
        ImageView imageView = (ImageView) iconView.findViewById(R.id.device_view);
        textView = (TextView) view.findViewById(R.id.deviceview_text);
        // At this point the view has no parent, so updateLayout takes its plain
        // ViewGroup.LayoutParams branch.
        updateLayout();
        int textSize = view.getWidth() / 10;
        if ((this.type == DeviceModel.BEVER_AMBIENTE_FIRST_GEN) || (this.type == DeviceModel.BEVER_AMBIENTE_SECOND_GEN)) {
            textSize = view.getWidth() / 15;
        }
        if (textSize > 25) {
            textSize = 25;
        }
        if (textSize < 8) {
            textSize = 8;
        }
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        // Pushes the label down by one or two text-size units for these two types; every other
        // type keeps the layout's own padding.
        switch (this.type) {
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                this.textView.setPadding(0, textSize, 0, 0);
                break;
            case BEVER_EOS_PIR_SECOND_GEN:
                this.textView.setPadding(0, textSize * 2, 0, 0);
                break;
        }
        // Starts with the unselected, unauthorized icon, matching the state reset below;
        // refreshImage picks among the four icons later.
        imageView.setImageResource(this.type.getIconUnselectedCross());
        selectedText = "";
        infoText = "";
        statusText = "";
        selected = false;
        authorized = false;
        receiveState = AuthResult.NOTHING_RECEIVED;
    }

    /**
     * Long press starts a drag of the icon unless the trial flag is set, or the user level is at
     * or below OBSERVER for a non-demo type. The view itself is passed as the drag's local state
     * and hidden while dragged. Every branch returns false, leaving the long press unconsumed.
     */
    private final class DragLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            if (MainApplication.getTrialFlag()) {
                Toast.makeText(MainApplication.getEosManagerActivity(), "Dragging is locked", Toast.LENGTH_SHORT).show();
            } else if ((MainApplication.getUserStore().level.ordinal() <= UserLevel.OBSERVER.ordinal()) && (DeviceView.this.type != DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN) && (DeviceView.this.type != DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN)) {
                new AlertDialog.Builder(MainApplication.getEosManagerActivity())
                        .setTitle("Insufficient permissions")
                        .setMessage("Not allowed to change location of this device")
                        .setPositiveButton("OK", null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            } else {
                View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
                view.startDrag(null, shadow, view, 0);
                // The icon stays invisible once the drag starts; this listener never makes it
                // visible again.
                view.setVisibility(View.INVISIBLE);
            }
            return false;
        }
    }

    /**
     * Runs from pollTask on the main looper. It picks the X and Y item ids for the device type by
     * ordinal, reads their cached values from the EOS_CONF table, and sends one write request
     * carrying both items, repeated getSendRepeatCount() times.
     */
    private void sendConfigRequests() {
        int x = 0;
        int y = 0;
        // the device type is matched by its ordinal here
        switch (type.ordinal()) {
            case 0:
                Logger.warn("Function called with unknown device type");
                return;
            case 2:
                x = ConfigParam.CONF_DEVICE_COORDINATES_X.ordinal();
                y = ConfigParam.CONF_DEVICE_COORDINATES_Y.ordinal();
                break;
            case 3:
                x = AmbienteConfigKey.CONF_DEVICE_COORDINATES_X.ordinal();
                y = AmbienteConfigKey.CONF_DEVICE_COORDINATES_Y.ordinal();
                break;
            case 4:
                x = InputConfigId.CONF_DEVICE_COORDINATES_X.ordinal();
                y = InputConfigId.CONF_DEVICE_COORDINATES_Y.ordinal();
                break;
            case 5:
                x = ConfigKey.CONF_DEVICE_COORDINATES_X.ordinal();
                y = ConfigKey.CONF_DEVICE_COORDINATES_Y.ordinal();
                break;
            case 6:
                x = ConfParam.CONF_DEVICE_COORDINATES_X.ordinal();
                y = ConfParam.CONF_DEVICE_COORDINATES_Y.ordinal();
                break;
            case 7:
                x = EosConfParam.CONF_DEVICE_COORDINATES_X.ordinal();
                y = EosConfParam.CONF_DEVICE_COORDINATES_Y.ordinal();
                break;
            default:
                x = ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X.ordinal();
                y = ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y.ordinal();
                break;
        }
        // The enum ordinals serve as item ids here and are narrowed to one byte each.
        byte xId = (byte) x;
        byte yId = (byte) y;
        // Only bytes 0 and 1 of the four-byte encoding from longToFourBytes are sent for each
        // coordinate.
        byte[] xValue = new byte[] {DeviceUtils.longToFourBytes(getValue(ParamGroup.EOS_CONF, xId))[0],
                DeviceUtils.longToFourBytes(getValue(ParamGroup.EOS_CONF, xId))[1]};
        byte[] yValue = new byte[] {DeviceUtils.longToFourBytes(getValue(ParamGroup.EOS_CONF, yId))[0],
                DeviceUtils.longToFourBytes(getValue(ParamGroup.EOS_CONF, yId))[1]};
        byte[] emptyX = new byte[] {0x00, 0x00};
        byte[] emptyY = new byte[] {0x00, 0x00};
        // Read once before the loop, so every repetition uses the same timeout and count; a repeat
        // count of 0 or less sends nothing.
        int timeout = MainApplication.getNetworkState().getCommandTimeout();
        int repeatCount = MainApplication.getNetworkState().getSendRepeatCount();
        for (int i = 0; i < repeatCount; i++) {
            // Each call writes the X and Y items; the third and fourth slots carry id 0xFF with
            // the zeroed two-byte values. With a repeat count of 3 the identical request goes out
            // three times.
            PacketSender.sendRequestToWriteItems(getDeviceId(),
                    ParamGroup.EOS_CONF,
                    xId,
                    yId,
                    (byte) 0xFF,
                    (byte) 0xFF,
                    xValue,
                    yValue,
                    emptyX,
                    emptyY,
                    timeout);
        }
    }

    /**
     * Picks one of four icons from selected and authorized; for example selected and not
     * authorized shows getIconSelectedCross(). It touches the view, so it has to run on the UI
     * thread, which refreshView arranges; a null view is ignored.
     */
    private void refreshImage() {
        if (view == null) {
            return;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.device_view);
        if (selected) {
            imageView.setImageResource(authorized ? type.getIconSelectedCheck() : type.getIconSelectedCross());
        }
        if (!selected) {
            imageView.setImageResource(authorized ? type.getIconUnselectedCheck() : type.getIconUnselectedCross());
        }
    }

    /**
     * A tap toggles selection with textNeeded true, so selecting an authorized device can also
     * send it a FLICKER operation through setSelected.
     */
    private final class ToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (selected) {
                setSelected(false, true);
            } else {
                setSelected(true, true);
            }
        }
    }

    /**
     * Icon size multiplier used by updateLayout: the listed types are drawn 1.1 to 1.5 times
     * larger, every other type at 1.
     */
    private double getPowerFactor() {
        switch (type) {
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return 1.2;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return 1.1;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return 1.4;
            case BEVER_AMBIENTE_FIRST_GEN:
                return 1.5;
            case BEVER_AMBIENTE_SECOND_GEN:
                return 1.5;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return 1.5;
            default:
                return 1;
        }
    }

    public long getStatsTime() { return statsTime; }

    /**
     * Averages the samples whose stored time lies within the last 15 seconds, scanning all 100
     * slots. Samples -60 and -70 give -130 / 2 = -65; the long division truncates toward zero, so
     * -61 and -62 give -61. With no recent sample it returns Integer.MAX_VALUE, which callers have
     * to treat as no reading.
     */
    public int getRssi() {
        long total = 0;
        int count = (int) 0;
        for (int index = 0; index < (int) MAX_HISTORY_SIZE; index++) {
            // The current time is read again on every iteration, and the comparison is strict, so
            // a sample exactly 15000 ms old is left out.
            if (historyTimes[index] > Calendar.getInstance().getTimeInMillis() - 15 * 1000) {
                count++;
                total += history[index];
            }
        }
        if (count == 0) return Integer.MAX_VALUE;
        return (int) (total / (long)count);
    }

    /**
     * Config and info items count as fresh once stored with a nonzero time. Status and current
     * items must be no older than getStatsSeconds() seconds: with 30 seconds, an item stored 20 s
     * ago is fresh and one stored 40 s ago is not. An item stored as Long.MAX_VALUE has time 0 and
     * is not fresh in any group.
     */
    public boolean isFresh(ParamGroup group, int itemId) {
        switch (group) {
            case EOS_CONF:
            case EOS_INFO:
            case DEVICE_CONF:
            case DEVICE_INFO:
                return getTimestamp(group, itemId) > 0;
            case EOS_STAT:
            case DEVICE_STAT:
                long now = Calendar.getInstance().getTimeInMillis();
                return getTimestamp(group, itemId) >= (now > MainApplication.getNetworkState().getStatsSeconds() * 1000 ? now - MainApplication.getNetworkState().getStatsSeconds() * 1000 : 0);
            case EOS_CURR:
            case DEVICE_CURR:
                long nowCurrent = Calendar.getInstance().getTimeInMillis();
                return getTimestamp(group, itemId) >= nowCurrent - MainApplication.getNetworkState().getStatsSeconds() * 1000;
        }
        return false;
    }

    /**
     * Resolves a typed parameter to its group and id; the result is Long.MAX_VALUE when the item
     * was never stored.
     */
    public long getParamValue(DeviceParam item) { return getValue(item.getGroup(), item.getId()); }

    /**
     * Returns the cached value, or Long.MAX_VALUE when the table has no entry for the id or the
     * group is none of the eight handled. Callers such as getMaxOutputPower and hasPackage compare
     * against Long.MAX_VALUE to detect missing data, so a real stored Long.MAX_VALUE cannot be
     * told apart from a missing one.
     */
    public long getValue(ParamGroup group, int itemId) {
        SparseArray<Reading> database;
        switch (group) {
            case EOS_CONF:
                if (eosConfData.get(itemId) == null) return Long.MAX_VALUE;
                database = eosConfData;
                break;
            case EOS_INFO:
                if (eosInfoData.get(itemId) == null) return Long.MAX_VALUE;
                database = eosInfoData;
                break;
            case EOS_STAT:
                if (eosStatData.get(itemId) == null) return Long.MAX_VALUE;
                database = eosStatData;
                break;
            case EOS_CURR:
                if (eosCurrData.get(itemId) == null) return Long.MAX_VALUE;
                database = eosCurrData;
                break;
            case DEVICE_CONF:
                if (deviceConfData.get(itemId) == null) return Long.MAX_VALUE;
                database = deviceConfData;
                break;
            case DEVICE_INFO:
                if (deviceInfoData.get(itemId) == null) return Long.MAX_VALUE;
                database = deviceInfoData;
                break;
            case DEVICE_STAT:
                if (deviceStatData.get(itemId) == null) return Long.MAX_VALUE;
                database = deviceStatData;
                break;
            case DEVICE_CURR:
                if (deviceCurrData.get(itemId) == null) return Long.MAX_VALUE;
                database = deviceCurrData;
                break;
            default:
                return Long.MAX_VALUE;
        }
        return database.get(itemId).value;
    }

    /**
     * Returns the icon built by initView; view is assigned only there, so it is the same instance
     * for the life of this object.
     */
    public View getView() {
        Logger.debug("Get view of device " + String.valueOf(getDeviceId()));
        return view;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * Reads the features-enabled info value from the cache, which setFeatureFlags also writes, and
     * requires every bit index listed for the package to be set in its four-byte form. A missing
     * value yields false; a package with no listed indices yields true, since the loop has nothing
     * to reject.
     */
    public boolean hasPackage(LicensePackage item) {
        long flags = getParamValue(EosInfo.EOS_INFO_FEATURES_ENABLED);
        if (flags == Long.MAX_VALUE) {
            Logger.warn("Input parameters for function not available");
            return false;
        }
        byte[] bytes = DeviceUtils.longToFourBytes(flags);
        // The indices come from DeviceConfigLists and depend on this device, which is passed in,
        // as well as on the package.
        for (Integer index : DeviceConfigLists.getPackageIndices(this, item)) {
            if (DeviceUtils.getBit(bytes, index) == 0) {
                return false;
            }
        }
        return true;
    }

    public boolean isSelected() { return selected; }

    /**
     * Firmware generation 19 or higher grants full access outright. Otherwise types of generation
     * 2 or higher need the config, premium and statistics packages, and older types always pass.
     */
    public boolean hasFullAccess() {
        if (isFirmwareNewEnough()) {
            return true;
        }
        if (getType().getGeneration() >= 2) {
            // The non-short-circuit & evaluates every hasPackage call, and each one logs a warning
            // of its own when the flags are missing.
            boolean flag = hasPackage(LicensePackage.CONFIG_PACKAGE);
            flag = flag & hasPackage(LicensePackage.PREMIUM_PACKAGE);
            flag = flag & hasPackage(LicensePackage.STATISTICS_PACKAGE);
            return flag;
        }
        return true;
    }

    public boolean isSynced() {
        return getApiInfo().synced;
    }

    /**
     * All six packages must be present for types of generation 2 or higher; a device with config,
     * premium and statistics but no bridge package returns false. Older types always pass.
     */
    public boolean hasBasicPackages() {
        if (getType().getGeneration() >= 2) {
            boolean flag = hasPackage(LicensePackage.CONFIG_PACKAGE);
            flag = flag & hasPackage(LicensePackage.PREMIUM_PACKAGE);
            flag = flag & hasPackage(LicensePackage.STATISTICS_PACKAGE);
            flag = flag & hasPackage(LicensePackage.BRIDGE_PACKAGE);
            flag = flag & hasPackage(LicensePackage.SENSOR_SHARING_PACKAGE);
            flag = flag & hasPackage(LicensePackage.KEEP_ALIVE_FALLBACK);
            return flag;
        }
        return true;
    }

    /**
     * For types of generation 2 or higher: false when all six packages are present, false when
     * none of bridge, sensor sharing and keep-alive fallback is present, and true otherwise, that
     * is when at least one of those three is present but the full set of six is not. Older types
     * always report true.
     */
    public boolean isLimited() {
        if (getType().getGeneration() >= 2) {
            if (hasBasicPackages()) {
                return false;
            }
            if (!hasPackage(LicensePackage.BRIDGE_PACKAGE)
                    && !hasPackage(LicensePackage.SENSOR_SHARING_PACKAGE)
                    && !hasPackage(LicensePackage.KEEP_ALIVE_FALLBACK)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the sample and its time into the current slot and advances the index, wrapping after
     * slot 99 so the oldest sample is overwritten first. With historyIndex at 99 the sample goes
     * to slot 99 and the index becomes 0.
     */
    public void addHistory(int input) {
        history[historyIndex] = input;
        historyTimes[historyIndex] = Calendar.getInstance().getTimeInMillis();
        historyIndex++;
        if (historyIndex >= MAX_HISTORY_SIZE) historyIndex = 0;
    }
    /**
     * Ignored after a drop. Otherwise stores the coordinates and, only for types of generation
     * exactly 2, also caches them under the ObreRenKey coordinate items; other generations update
     * just coordX and coordY.
     */
    public void setCoordinates(int x, int y) {
        if (dropped) {
            return;
        }
        coordX = x;
        coordY = y;
        if (type.getGeneration() == 2) {
            sendSetting(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, x);
            sendSetting(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, y);
        }
    }
    /**
     * Replacing a non-empty id with a different one is logged as a warning but still allowed; the
     * new id is stored in every case.
     */
    public void setApiId(String newApiId) {
        if (!apiInfo.apiId.equals("")) {
            if (!apiInfo.apiId.equals(newApiId)) {
                Logger.warn("DeviceApiId set to a new value. Strange");
            }
        }
        apiInfo.apiId = newApiId;
    }
    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getApiInfo.
     */
    public void setApiList(ArrayList<String> newApiList) {
        apiInfo.apiList = newApiList;
    }
    public void setState(AuthResult state) {
        receiveState = state;
    }
    /**
     * A revocation within 5 seconds of the last grant is ignored and nothing else happens: granted
     * at 0 s and revoked at 3 s stays authorized, revoked at 6 s goes through. Each accepted call
     * refreshes the grant time when the value is true, publishes the device's database record and
     * schedules an icon refresh on the UI thread.
     */
    public void setAuthorized(boolean value) {
        if (authorized && !value) {
            // Without a grant time the delay is Long.MAX_VALUE, so the revocation is never
            // suppressed.
            long delay = authorizedAt != null ? Calendar.getInstance().getTimeInMillis() - authorizedAt.getTimeInMillis() : Long.MAX_VALUE;
            if ((authorizedAt != null) && delay < 5 * 1000) {
                Logger.debug("Ignored unauthorization for device " + getDeviceId());
                return;
            }
        }
        if (value) {
            authorizedAt = Calendar.getInstance();
        }
        authorized = value;
        MainApplication.getIntDatabase().publishRecord(deviceId);
        refreshView();
    }
    public void setLastSeen(long value) {
        lastSeen = value;
    }
    public void setLastReceived(long value) {
        lastReceived = value;
    }
    /**
     * Base size is one twelfth of the display width clamped to 20..100 px, then scaled by
     * getPowerFactor and the network state's scale percent. A 1080 px display gives 90, and with
     * factor 1.5 and 80 percent, 90 × 1.5 × 0.8 = 108 px square. The params class follows the
     * current parent type, falling back to plain ViewGroup.LayoutParams; a null view only logs.
     */
    public void updateLayout() {
        if (view != null) {
            WindowManager wm = (WindowManager) MainApplication.getMainActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int minSize = size.x / 12;
            if (minSize < 20) minSize = 20;
            if (minSize > 100) minSize = 100;
            int defaultWidth = minSize;
            int defaultHeight = minSize;
            int scaledWidth = (int) (((double)defaultWidth) * getPowerFactor() * (((double)MainApplication.getNetworkState().getScalePercent()) / 100.0));
            int scaledHeight = (int) (((double)defaultHeight) * getPowerFactor() * (((double)MainApplication.getNetworkState().getScalePercent()) / 100.0));
            ViewGroup.LayoutParams rawParams;
            if (view.getParent() instanceof RelativeLayout) {
                rawParams = new RelativeLayout.LayoutParams(scaledWidth, scaledHeight);
            } else if (view.getParent() instanceof LinearLayout) {
                rawParams = new LinearLayout.LayoutParams(scaledWidth, scaledHeight);
            } else {
                rawParams = new ViewGroup.LayoutParams(scaledWidth, scaledHeight);
            }
            view.setLayoutParams(rawParams);
        } else {
            Logger.warn("Wrong use of setViewDimensions");
        }
    }
    /**
     * Keeps the raw value and also caches it as the features-enabled info item that hasPackage
     * reads; that cache write goes through storeValue and may queue a readout record.
     */
    public void setFeatureFlags(long newFeatureFlags) {
        featureFlags = newFeatureFlags;
        sendSetting(EosInfo.EOS_INFO_FEATURES_ENABLED, newFeatureFlags);
    }

    public void setGeneration(int generation) { this.generation = generation; }

    /**
     * Starts from the current featureFlags bits. Unsynced: clears the sensor sharing, bridge and
     * keep-alive fallback bits and sets the config, premium and statistics bits. Synced: first
     * marks the ApiInfo synced and the license connected in the database, then sets the bits of
     * all six packages. Both paths return before touching bits when firmware generation is below
     * 19, so older firmware keeps its flags, while the synced bookkeeping still happens.
     */
    public void updateFeatureFlags(boolean synced) {
        long flags;
        if (!synced) {
            if (!isFirmwareNewEnough()) return;
            // Clearing runs before setting, so an index listed under both a cleared and a set
            // package ends up set.
            byte[] bytes = DeviceUtils.longToFourBytes(featureFlags);
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.SENSOR_SHARING_PACKAGE)) {
                DeviceUtils.clearBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.BRIDGE_PACKAGE)) {
                DeviceUtils.clearBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.KEEP_ALIVE_FALLBACK)) {
                DeviceUtils.clearBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.CONFIG_PACKAGE)) {
                DeviceUtils.setBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.PREMIUM_PACKAGE)) {
                DeviceUtils.setBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.STATISTICS_PACKAGE)) {
                DeviceUtils.setBit(bytes, index);
            }
            flags = DeviceUtils.fourBytesToLong(bytes);
        } else {
            apiInfo.synced = true;
            MainApplication.getIntDatabase().setLicenseConnected(getDeviceId());
            if (!isFirmwareNewEnough()) return;
            byte[] bytes = DeviceUtils.longToFourBytes(featureFlags);
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.CONFIG_PACKAGE)) {
                DeviceUtils.setBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.PREMIUM_PACKAGE)) {
                DeviceUtils.setBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.STATISTICS_PACKAGE)) {
                DeviceUtils.setBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.BRIDGE_PACKAGE)) {
                DeviceUtils.setBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.SENSOR_SHARING_PACKAGE)) {
                DeviceUtils.setBit(bytes, index);
            }
            for (Integer index : DeviceConfigLists.getPackageIndices(this, LicensePackage.KEEP_ALIVE_FALLBACK)) {
                DeviceUtils.setBit(bytes, index);
            }
            flags = DeviceUtils.fourBytesToLong(bytes);
        }
        setFeatureFlags(flags);
    }
    public void setStamp(long value) {
        stamp = value;
    }
    /**
     * Compares the firmware generation field, not type.getGeneration(); the Integer.MAX_VALUE
     * default counts as new enough.
     */
    public boolean isFirmwareNewEnough() {
        return getGeneration() >= 19;
    }
    public void setConfigTime(long value) { configTime = value; }
    /**
     * Rounds each coordinate half-up to two decimals, writing back into the caller's PointF, then
     * truncates to int for coordX and coordY: 123.456 becomes 123.46 and then 123. It marks the
     * device dropped, which freezes setCoordinates, and runs sendPosition.
     */
    public void dropAt(PointF position) {
        position.x = BigDecimal.valueOf((double) position.x)
                .setScale(2, RoundingMode.HALF_UP).floatValue();
        position.y = BigDecimal.valueOf((double) position.y)
                .setScale(2, RoundingMode.HALF_UP).floatValue();

        coordX = (int) position.x;
        coordY = (int) position.y;
        dropped = true;
        sendPosition();
        Logger.debug("Dropped device on map coordinates: " + String.valueOf(position.x) + "," + String.valueOf(position.y));
    }
    public void setLastUpdate(long value) { lastUpdate = value; }
    /**
     * Stores the fixed coordinates 255, 255 and, like dropAt, marks the device dropped and runs
     * sendPosition.
     */
    public void dropOutsideMap() {
        coordX = 255;
        coordY = 255;
        dropped = true;
        sendPosition();
        Logger.debug("Dropped device outside map");
    }
    /**
     * Types of generation 2 or higher also cache the id in EOS_CONF under the map id item, keyed
     * here by the enum ordinal rather than getId().
     */
    public void setMapId(int value) {
        mapId = value;
        if (getType().getGeneration() >= 2) {
            storeValue(ParamGroup.EOS_CONF, ObreRenKey.EOS_CONF_DEVICE_MAP_ID.ordinal(), value);
        }
    }
    public AuthResult getState() { return receiveState; }
    /**
     * An empty incoming id rejects the whole update, leaving the list and sync state untouched.
     * Otherwise the id and list are stored, then updateFeatureFlags applies the synced state; a
     * changed id is warned about both here and again in setApiId.
     */
    public void applyApiInfo(ApiInfo info) {
        if (info.apiId.equals("")) {
            Logger.warn("We should not update with empty value");
            return;
        }
        if (!apiInfo.apiId.equals("")) {
            if (!apiInfo.apiId.equals(info.apiId)) {
                Logger.warn("Device updated to new ApiID. This should not happen");
            }
        }
        setApiId(info.apiId);
        setApiList(info.apiList);
        updateFeatureFlags(info.synced);
    }
    public long getLastSeen() { return lastSeen; }
    public void setInfoText(String text) { infoText = text; }
    public DeviceModel getType() { return type; }
    /**
     * Switching a device off on the map deselects it; see setSelected.
     */
    public void setPower(boolean on, boolean textNeeded) { setSelected(on, textNeeded); }
    public void setStatusText(String text) { statusText = text; }
    /**
     * Returns the layout params width and height that updateLayout set, as floats; a null view
     * yields a zero size.
     */
    public PointF getViewSize() {
        PointF size = new PointF();
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            size.x = params.width;
            size.y = params.height;
        } else {
            Logger.warn("Wrong use of getDeviceViewDimensions");
        }
        return size;
    }
    /**
     * The devices-loaded flag is raised only when an already set nonzero variant changes to a
     * different value: 0 to 3 and 3 to 3 do nothing, 3 to 5 or 3 to 0 raise it.
     */
    public void setVariant(int value) {
        boolean toLoad = (variant == 0) || (variant == value) ? false : true;
        variant = value;
        if (toLoad) MainApplication.setDevicesLoaded(true);
    }
    public void setStatsTime(long newTime) { statsTime = newTime; }
    public long getFeatureFlags() { return featureFlags; }
    /**
     * Acts only on a real change, refreshing the icon and notifying the app each time. On
     * selection it shows the stored selected text and, when authorized, flicker is enabled and
     * textNeeded is true, sends a FLICKER operation for non-demo types. The unsupported-device
     * dialog for one type appears on every select request, even when already selected, and
     * selection still proceeds.
     */
    public void setSelected(boolean input, boolean textNeeded) {
        if (view == null) {
            Logger.warn("Wrong call of setSelected");
        } else {
            if (input && (type == DeviceModel.BEVER_LEAF_CONTROLBOX)) {
                new androidx.appcompat.app.AlertDialog.Builder(MainApplication.getEosManagerActivity()).setTitle("Leaf Carrier 10 not supported.")
                        .setMessage("Please download our new NovaApp to configure you Leaf Carrier 10.")
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
            if (!selected && input) {
                selected = true;
                refreshView();
                MainApplication.notifyDeviceSelected(this);
                textView.setText(selectedText);
                // Flicker needs all three: authorization, the network-wide flicker setting, and a
                // caller that asked for it, as a tap does.
                if (authorized && MainApplication.getNetworkState().isFlickerEnabled() && textNeeded) {
                    if (!
                        ((type == DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN) || (type == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN))) {
                            PacketSender.sendRequestToPerformOperation(getDeviceId(), OperationType.FLICKER, MainApplication.getNetworkState().getCommandTimeout());
                    }
                }
            }
            if (selected && !input) {
                selected = false;
                refreshView();
                MainApplication.notifyDeviceSelected(this);
                // Runs after selected became false, so the guard in setUnselectedText passes and
                // the label is cleared.
                setUnselectedText("");
            }
        }
    }
    public long getDeviceId() { return deviceId; }
    /**
     * Takes effect only while selected; text given while unselected is dropped rather than saved
     * for later.
     */
    public void setSelectedText(String text) {
        if (view != null) {
            if (selected) {
                selectedText = text;
                textView.setText(text);
            }
        } else {
            Logger.warn("Wrong use of setSelectedDeviceViewText");
        }
    }
    public int getGeneration() { return generation; }
    /**
     * Applies only while unselected, and writes into selectedText as well as the label.
     */
    public void setUnselectedText(String text) {
        if (view != null) {
            if (!selected) {
                selectedText = text;
                textView.setText(text);
            }
        } else {
            Logger.warn("Wrong use of setUnselectedDeviceViewText");
        }
    }
    public long getLastUpdate() { return lastUpdate; }
    /**
     * Sends nothing itself; it records the value locally through storeValue, and a null item is
     * ignored.
     */
    public void sendSetting(DeviceParam item, long newValue) {
        if (item == null) return;
        int itemId = item.getId();
        storeValue(item.getGroup(), itemId, newValue);
    }
    /**
     * Returns the store time in milliseconds, or 0 when the item or group is missing. storeValue
     * also writes 0 for a Long.MAX_VALUE value, so 0 means no usable reading to isFresh.
     */
    public long getTimestamp(ParamGroup group, int itemId) {
        SparseArray<Reading> database;
        switch (group) {
            case EOS_CONF:
                if (eosConfData.get(itemId) == null) return 0;
                database = eosConfData;
                break;
            case EOS_INFO:
                if (eosInfoData.get(itemId) == null) return 0;
                database = eosInfoData;
                break;
            case EOS_STAT:
                if (eosStatData.get(itemId) == null) return 0;
                database = eosStatData;
                break;
            case EOS_CURR:
                if (eosCurrData.get(itemId) == null) return 0;
                database = eosCurrData;
                break;
            case DEVICE_CONF:
                if (deviceConfData.get(itemId) == null) return 0;
                database = deviceConfData;
                break;
            case DEVICE_INFO:
                if (deviceInfoData.get(itemId) == null) return 0;
                database = deviceInfoData;
                break;
            case DEVICE_STAT:
                if (deviceStatData.get(itemId) == null) return 0;
                database = deviceStatData;
                break;
            case DEVICE_CURR:
                if (deviceCurrData.get(itemId) == null) return 0;
                database = deviceCurrData;
                break;
            default:
                return 0;
        }
        return database.get(itemId).timestamp;
    }
    /**
     * Replaces the item's entry with a new Reading stamped with the current time, or with 0 when
     * the value is Long.MAX_VALUE, so storing that value marks the item unread again. The second
     * block queues a readout record only for non-demo types with group control, a known user email
     * and type generation 2 or higher.
     */
    public void storeValue(ParamGroup group, int itemId, long newValue) {
        Reading entry = new Reading();
        entry.value = newValue;
        entry.timestamp = entry.value == Long.MAX_VALUE ? 0 : Calendar.getInstance().getTimeInMillis();
        SparseArray<Reading> database;
        switch (group) {
            case EOS_CONF:
                database = eosConfData;
                database.put(itemId, entry);
                break;
            case EOS_INFO:
                database = eosInfoData;
                database.put(itemId, entry);
                break;
            case EOS_STAT:
                database = eosStatData;
                database.put(itemId, entry);
                break;
            case EOS_CURR:
                database = eosCurrData;
                database.put(itemId, entry);
                break;
            case DEVICE_CONF:
                database = deviceConfData;
                database.put(itemId, entry);
                break;
            case DEVICE_INFO:
                database = deviceInfoData;
                database.put(itemId, entry);
                break;
            case DEVICE_STAT:
                database = deviceStatData;
                database.put(itemId, entry);
                break;
            case DEVICE_CURR:
                database = deviceCurrData;
                database.put(itemId, entry);
                break;
        }
        if ((this.type != DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN) && (this.type != DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) && (this.type.hasGroupControl())) {
            if (MainApplication.getUserStore().email.equals("")) {
                Logger.warn("Email unknown when adding datalog to database");
            } else {
                if (this.type.getGeneration() >= 2) {
                    Logger.debug("Add data log to database");
                    ReadoutRecord record = new ReadoutRecord();
                    record.serialNumber = getDeviceId();
                    record.itemType = group;
                    record.enumValue = itemId;
                    record.value = newValue;
                    // The time is formatted in UTC with milliseconds followed by the literal text
                    // 000Z, so 123 ms ends as .123000Z.
                    SimpleDateFormat readoutFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'");
                    readoutFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    record.readoutTime = readoutFormat.format(Calendar.getInstance().getTime());
                    MainApplication.getIntDatabase().addReadout(record);
                }
            }
        }
    }
    public int getMapId() { return mapId; }
    /**
     * On a send count of 2 for the five types checked below, a config item whose matching table
     * entry has length 4 is not stored: EOS_CONF items are looked up in ObreRenKey, DEVICE_CONF
     * items in a type-specific enum. Any other count, type, group or length falls through to
     * storeValue.
     */
    public void sendSettingChecked(ParamGroup group, int itemId, long newValue, int sendCount) {
        boolean fixFound;
        if (sendCount == 2) {
            if (this.type == DeviceModel.BEVER_LUCI_SECOND_GEN) {
                if (group == ParamGroup.EOS_CONF) {
                    fixFound = false;
                    // Matches by getId(), not ordinal, and scans every entry without stopping; an
                    // entry matching the id with any other length leaves fixFound false.
                    for (ObreRenKey entry : ObreRenKey.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
                if (group == ParamGroup.DEVICE_CONF) {
                    fixFound = false;
                    for (DeviceConfig entry : DeviceConfig.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
            }
            if (this.type == DeviceModel.BEVER_AMBIENTE_SECOND_GEN) {
                if (group == ParamGroup.EOS_CONF) {
                    fixFound = false;
                    for (ObreRenKey entry : ObreRenKey.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
                if (group == ParamGroup.DEVICE_CONF) {
                    fixFound = false;
                    for (ConfigParameter entry : ConfigParameter.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
            }
            if (this.type == DeviceModel.BEVER_RGB_LUCI_SECOND_GEN) {
                if (group == ParamGroup.EOS_CONF) {
                    fixFound = false;
                    for (ObreRenKey entry : ObreRenKey.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
                if (group == ParamGroup.DEVICE_CONF) {
                    fixFound = false;
                    for (ConfigSetting entry : ConfigSetting.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
            }
            if (this.type == DeviceModel.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN) {
                if (group == ParamGroup.EOS_CONF) {
                    fixFound = false;
                    for (ObreRenKey entry : ObreRenKey.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
                if (group == ParamGroup.DEVICE_CONF) {
                    fixFound = false;
                    for (DeviceConf entry : DeviceConf.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
            }
            if (this.type == DeviceModel.BEVER_BRIDGE_SINGLEIN_SECOND_GEN) {
                if (group == ParamGroup.EOS_CONF) {
                    fixFound = false;
                    for (ObreRenKey entry : ObreRenKey.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
                if (group == ParamGroup.DEVICE_CONF) {
                    fixFound = false;
                    for (DeviceConf entry : DeviceConf.values()) {
                        if (entry.getId() == itemId) {
                            if (entry.getLength() == 4) {
                                fixFound = true;
                            }
                        }
                    }
                    if (fixFound) {
                        return;
                    }
                }
            }
        }
        // Reached on any send count other than 2, and on count 2 whenever no matching length-4
        // entry was found.
        storeValue(group, itemId, newValue);
    }
    public int getCoordX() { return coordX; }
    /**
     * Moves only the on-screen icon; the stored map coordinates stay unchanged.
     */
    public void setViewX(float newX) {
        Logger.debug("Update x of device " + String.valueOf(getDeviceId()) + " to " + String.valueOf(newX));
        view.setX(newX);
    }
    public int getCoordY() { return coordY; }
    public void setViewY(float newY) {
        Logger.debug("Update y of device " + String.valueOf(getDeviceId()) + " to " + String.valueOf(newY));
        view.setY(newY);
    }
    /**
     * With usePercentage false it returns the raw max output power item for the type, or
     * Long.MAX_VALUE for unsupported types. With true and normalizer mode 1 it scales the max by
     * (100 - user max percent + current normalized percent) / 100, floored at 0; mode 0 falls back
     * to the raw value, and any other mode or a missing input gives Long.MAX_VALUE. Max 200, user
     * max 80, current 50 gives (20 + 50) / 100 × 200 = 140.
     */
    public long getMaxOutputPower(boolean usePercentage) {
        if (usePercentage) {
            long result = Long.MAX_VALUE;
            // the device type is matched by its ordinal here
            switch (type.ordinal()) {
                case 0: return Long.MAX_VALUE;
                case 2:
                    // max power needed
                    long maxPower = getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                    long usermode = getParamValue(ConfigParam.CONF_LIGHT_NORMALIZER_USED);
                    long maxUsage = getParamValue(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    long currentUsage = getParamValue(CurrentStatus.CURR_LIGHT_NORMALIZED_PERC);
                    if ((maxPower == Long.MAX_VALUE) ||
                            (usermode == Long.MAX_VALUE) ||
                            (maxUsage == Long.MAX_VALUE) ||
                            (currentUsage == Long.MAX_VALUE)) {
                        return Long.MAX_VALUE;
                    }
                    if (usermode == 0) return getMaxOutputPower(false);
                    if (usermode != 1) return Long.MAX_VALUE;
                    // The cast to long truncates, so 140.9 becomes 140.
                    double power = ((100.0 - maxUsage) + currentUsage) / 100.0 * maxPower;
                    if (power < 0) return 0;
                    long powerLong = (long) power;
                    return powerLong;
                case 7:
                    // max power needed
                    long maxPowerEos = getParamValue(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
                    long usermodeEos = getParamValue(EosConfParam.CONF_LIGHT_NORMALIZER_USED);
                    long maxUsageEos = getParamValue(EosConfParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    long currentUsageEos = getParamValue(EosCurrParam.CURR_LIGHT_NORMALIZED_PERC);
                    if ((maxPowerEos == Long.MAX_VALUE) ||
                            (usermodeEos == Long.MAX_VALUE) ||
                            (maxUsageEos == Long.MAX_VALUE) ||
                            (currentUsageEos == Long.MAX_VALUE)) {
                        return Long.MAX_VALUE;
                    }
                    if (usermodeEos == 0) return getMaxOutputPower(false);
                    if (usermodeEos != 1) return Long.MAX_VALUE;
                    double powerEos = ((100.0 - maxUsageEos) + currentUsageEos) / 100.0 * maxPowerEos;
                    if (powerEos < 0) return 0;
                    long powerEosLong = (long) powerEos;
                    return powerEosLong;
                case 3:
                    // max power needed
                    long maxPowerAmb = getParamValue(app.settings2.InfoParam.INFO_MAX_OUTPUT_POWER_W);
                    long usermodeAmb = getParamValue(AmbienteConfigKey.CONF_LIGHT_NORMALIZER_USED);
                    long maxUsageAmb = getParamValue(AmbienteConfigKey.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    long currentUsageAmb = getParamValue(CurrentParam.CURR_LIGHT_NORMALIZED_PERC);
                    if ((maxPowerAmb == Long.MAX_VALUE) ||
                            (usermodeAmb == Long.MAX_VALUE) ||
                            (maxUsageAmb == Long.MAX_VALUE) ||
                            (currentUsageAmb == Long.MAX_VALUE)) {
                        return Long.MAX_VALUE;
                    }
                    if (usermodeAmb == 0) return getMaxOutputPower(false);
                    if (usermodeAmb != 1) return Long.MAX_VALUE;
                    double powerAmb = ((100.0 - maxUsageAmb) + currentUsageAmb) / 100.0 * maxPowerAmb;
                    if (powerAmb < 0) return 0;
                    long powerAmbLong = (long) powerAmb;
                    return powerAmbLong;
                // For ordinal 8 or 11 with complete first-set inputs in mode 1 giving 140 and no
                // second-set inputs, the 140 is what finally comes back.
                case 8:
                case 11:
                    // max power needed
                    long maxPowerSig = getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                    long usermodeSig = getParamValue(DeviceConfig.CONF_LIGHT_NORMALIZER_USED);
                    long maxUsageSig = getParamValue(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    long currentUsageSig = getParamValue(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC);
                    if ((maxPowerSig != Long.MAX_VALUE) &&
                            (usermodeSig != Long.MAX_VALUE) &&
                            (maxUsageSig != Long.MAX_VALUE) &&
                            (currentUsageSig != Long.MAX_VALUE)) {
                        if (usermodeSig == 0) {
                            result = getMaxOutputPower(false);
                        } else if (usermodeSig == 1) {
                            result = (long) (((100.0 - maxUsageSig) + currentUsageSig) / 100.0 * maxPowerSig);
                            if (result < 0) result = 0;
                        }
                    }
                    // falls through: the result is only kept if the following parameters are incomplete or unused
                case 9:
                case 15:
                    // max power needed
                    long maxPowerAmbSig = getParamValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
                    long usermodeAmbSig = getParamValue(ConfigParameter.CONF_LIGHT_NORMALIZER_USED);
                    long maxUsageAmbSig = getParamValue(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    long currentUsageAmbSig = getParamValue(StatusParameter.CURR_LIGHT_NORMALIZED_PERC);
                    if ((maxPowerAmbSig == Long.MAX_VALUE) ||
                            (usermodeAmbSig == Long.MAX_VALUE) ||
                            (maxUsageAmbSig == Long.MAX_VALUE) ||
                            (currentUsageAmbSig == Long.MAX_VALUE)) {
                        // This is the first-set result for ordinals 8 and 11, or Long.MAX_VALUE
                        // for ordinals 9 and 15.
                        return result;
                    }
                    if (usermodeAmbSig == 0) return getMaxOutputPower(false);
                    if (usermodeAmbSig != 1) return result;
                    double powerAmbSig = ((100.0 - maxUsageAmbSig) + currentUsageAmbSig) / 100.0 * maxPowerAmbSig;
                    if (powerAmbSig < 0) return 0;
                    long powerAmbSigLong = (long) powerAmbSig;
                    return powerAmbSigLong;
                // Every other ordinal, including 1, 4, 5 and 6, uses the raw max output power.
                default: return getMaxOutputPower(false);
            }
        } else {
            // Matched by enum constant here, not ordinal; the two first-gen bridge types log a
            // warning and return Long.MAX_VALUE.
            switch (type) {
                case BEVER_LUCI_FIRST_GEN:
                    return getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W);
                case BEVER_LUCI_SECOND_GEN:
                    return getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                case BEVER_RGB_LUCI_FIRST_GEN:
                    return getParamValue(EosInfoField.INFO_MAX_OUTPUT_POWER_W);
                case BEVER_LUCI_DEMO_SECOND_GEN:
                    return getParamValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W);
                case BEVER_AMBIENTE_FIRST_GEN:
                    return getParamValue(app.settings2.InfoParam.INFO_MAX_OUTPUT_POWER_W);
                case BEVER_AMBIENTE_SECOND_GEN:
                    return getParamValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
                case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                    return getParamValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W);
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                    Logger.warn("Function should not be called for the bridge");
                    return Long.MAX_VALUE;
                case BEVER_ELENA_FIRST_GEN:
                    return getParamValue(app.eos.params2.InfoParam.INFO_MAX_OUTPUT_POWER_W);
                case UNKNOWN:
                default: return Long.MAX_VALUE;
            }
        }
    }
    /**
     * Posts refreshImage to the UI thread through the activity; when no activity is available the
     * icon is not refreshed.
     */
    public void refreshView() {
        Activity activity = MainApplication.getEosManagerActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> refreshImage());
    }
    public ApiInfo getApiInfo() { return apiInfo; }
    public String getInfoText() { return infoText; }
    public String getStatusText() { return statusText; }
    public int getVariant() { return variant; }
    /**
     * Returns the cached power level item for the type, or Long.MAX_VALUE when the type is
     * unhandled or the item unread. The bridge cases log a warning and fall through to the default
     * return.
     */
    public long getPowerLevel() {
        switch (type) {
            case BEVER_LUCI_FIRST_GEN: return getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC);
            case BEVER_LUCI_SECOND_GEN: return getParamValue(DeviceConfig.CONF_POWER_LEVEL_PERC);
            case BEVER_LUCI_DEMO_SECOND_GEN: return getParamValue(DeviceConfig.CONF_POWER_LEVEL_PERC);
            case BEVER_AMBIENTE_FIRST_GEN: return getParamValue(AmbienteConfigKey.CONF_POWER_LEVEL_PERC);
            case BEVER_AMBIENTE_SECOND_GEN: return getParamValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
            case BEVER_AMBIENTE_DEMO_SECOND_GEN: return getParamValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
            case BEVER_RGB_LUCI_FIRST_GEN: return getParamValue(EosConfParam.CONF_POWER_LEVEL_SETTING);
            case BEVER_ELENA_FIRST_GEN: return getParamValue(ConfParam.CONF_POWER_LEVEL_PERC);
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                Logger.warn("Do not call getOutputPercentage() for bridge");
            case UNKNOWN:
            default: return Long.MAX_VALUE;
        }
    }
}

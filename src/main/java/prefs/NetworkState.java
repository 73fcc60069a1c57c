/*
 * Reads and writes each setting as its own key in the default SharedPreferences, through four
 * private helpers that supply the default on read and apply each write at once. A getter returns
 * the stored value, or the default written in that getter. No setter checks ranges, so the ranges
 * in the comments are for callers to keep. Many settings have extra getters that read the same
 * key, so one set call changes all of those names together.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obvetia.eosmanager.MainApplication;

/**
 * The app's communication and behaviour settings, kept in the default SharedPreferences. The
 * settings dialog (app/documents/SettingsDialogFragment) edits them through the get/set and
 * is/set pairs; the defaults are the values that dialog falls back to. Several settings are read
 * elsewhere under a second name, declared next to the pair they read (for example getHopLimit
 * reads the hop count that setNrHops stores).
 */
public class NetworkState {

    /**
     * Keys carry the ns_ prefix inside the default preferences file, which AccountStore and
     * LicenseManager also use; renaming a key leaves the old value behind and makes its getter
     * return the default.
     */
    private static final String ADVANCED_ENABLED = "ns_advanced_enabled";
    private static final String EXPERT_ENABLED = "ns_expert_enabled";
    private static final String SERVICE_ENABLED = "ns_service_enabled";
    private static final String SNAP_ENABLED = "ns_snap_enabled";
    private static final String FLICKER_ENABLED = "ns_flicker_enabled";
    private static final String FLICKER_GROUP_ENABLED = "ns_flicker_group_enabled";
    private static final String SHOW_RSSI = "ns_show_rssi";
    private static final String FLICKER_ON_SHAKE = "ns_flicker_on_shake";
    private static final String DIALUX_VERIFY = "ns_dialux_verify";
    private static final String STOP_SCAN = "ns_stop_scan";
    private static final String USE_BUFFERS = "ns_use_buffers";
    private static final String SCAN_FOREGROUND = "ns_scan_foreground";
    private static final String ADVERTISE_FOREGROUND = "ns_advertise_foreground";
    private static final String ICON_SIZE = "ns_icon_size";
    private static final String STAT_VALIDITY = "ns_stat_validity";
    private static final String COMPATIBILITY = "ns_compatibility";
    private static final String DISCOVER_HOPS = "ns_discover_hops";
    private static final String STAY_ALIVE_TIME = "ns_stay_alive_time";
    private static final String NR_HOPS = "ns_nr_hops";
    private static final String ADVERTISE_TIME = "ns_advertise_time";
    private static final String TIME_BETWEEN_ADVERTISEMENTS = "ns_time_between_advertisements";
    private static final String RESPONSE_TIME = "ns_response_time";
    private static final String AUTH_METHOD = "ns_auth_method";
    private static final String TIME_BETWEEN_AUTH_CHECKS = "ns_time_between_auth_checks";
    private static final String WAITING_TIME_AUTH_RESULT = "ns_waiting_time_auth_result";
    private static final String SCAN_MODE = "ns_scan_mode";
    private static final String SCAN_DURING_ADVERTISE = "ns_scan_during_advertise";
    private static final String ADVERTISE_CONNECTABLE = "ns_advertise_connectable";
    private static final String ADVERTISE_MODE = "ns_advertise_mode";
    private static final String ADVERTISE_POWER = "ns_advertise_power";
    private static final String ADVERTISE_STOP_METHOD = "ns_advertise_stop_method";
    private static final String NR_RETRIES_COMPAT = "ns_nr_retries_compat";
    private static final String SEARCH_TIMER = "ns_search_timer";
    private static final String NR_DOWNLOAD = "ns_nr_download";
    private static final String NR_UPLOAD = "ns_nr_upload";
    private static final String DOWNLOAD_CHECK_INTERVAL = "ns_download_check_interval";
    private static final String COORD_UPDATE_DELAY = "ns_coord_update_delay";
    private static final String REPEAT_COORD_UPDATE = "ns_repeat_coord_update";
    private static final String REPEAT_GROUP_UPDATE = "ns_repeat_group_update";
    private static final String REPEAT_MAP_UPDATE = "ns_repeat_map_update";

    /**
     * Obtained once in the constructor and used by every getter and setter of this instance.
     */
    private final SharedPreferences preferences;

    public NetworkState(MainApplication application) {
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * Passes the default through to SharedPreferences, which returns it when the key was never
     * written.
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
    /**
     * Each write opens its own editor and uses apply: the in-memory value changes at once and the
     * disk write follows in the background, so setting two values in a row makes two separate
     * writes.
     */
    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
    /**
     * Reading a key stored with another type throws ClassCastException, so each key must keep one
     * type.
     */
    private int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    // Tabs shown on the device pages; the same flags grant the tiers of the XML store.
    public boolean isAdvertiseEnabled() { return getBoolean(ADVANCED_ENABLED, false); }
    /**
     * The three methods on this flag all read or write ns_advanced_enabled; the expert and service
     * flags below follow the same pattern.
     */
    public void setAdvertiseEnabled(boolean value) { putBoolean(ADVANCED_ENABLED, value); }
    public boolean hasAdvancedAccess() { return isAdvertiseEnabled(); }
    public boolean isExpEnabled() { return getBoolean(EXPERT_ENABLED, false); }
    public void setExpEnabled(boolean value) { putBoolean(EXPERT_ENABLED, value); }
    public boolean hasExpertAccess() { return isExpEnabled(); }
    public boolean isServiceEnabled() { return getBoolean(SERVICE_ENABLED, false); }
    public void setServiceEnabled(boolean value) { putBoolean(SERVICE_ENABLED, value); }
    public boolean hasServiceAccess() { return isServiceEnabled(); }

    /** Snap to grid: the map gets a grid of points that devices snap to. */
    public boolean isSnapEnabled() { return getBoolean(SNAP_ENABLED, false); }
    public void setSnapEnabled(boolean value) { putBoolean(SNAP_ENABLED, value); }
    /**
     * Returns the snap flag, so setSnapEnabled changes it too.
     */
    public boolean isSimulation() { return isSnapEnabled(); }

    /** Flicker a device when it is selected. */
    public boolean isFlickerEnabled() { return getBoolean(FLICKER_ENABLED, false); }
    public void setFlickerEnabled(boolean value) { putBoolean(FLICKER_ENABLED, value); }
    /** Flicker the devices of a group when the whole group is selected. */
    public boolean isFlickerGroupEnabled() { return getBoolean(FLICKER_GROUP_ENABLED, false); }
    public void setFlickerGroupEnabled(boolean value) { putBoolean(FLICKER_GROUP_ENABLED, value); }
    /**
     * Returns the group flicker flag, so setFlickerGroupEnabled changes it too.
     */
    public boolean isOnline() { return isFlickerGroupEnabled(); }

    /**
     * These flags have no other getter and read false until set.
     */
    public boolean isShowRssi() { return getBoolean(SHOW_RSSI, false); }
    public void setShowRssi(boolean value) { putBoolean(SHOW_RSSI, value); }
    public boolean isFlickerOnShake() { return getBoolean(FLICKER_ON_SHAKE, false); }
    public void setFlickerOnShake(boolean value) { putBoolean(FLICKER_ON_SHAKE, value); }
    public boolean isDialuxVerify() { return getBoolean(DIALUX_VERIFY, false); }
    public void setDialuxVerify(boolean value) { putBoolean(DIALUX_VERIFY, value); }
    public boolean isStopScan() { return getBoolean(STOP_SCAN, false); }
    public void setStopScan(boolean value) { putBoolean(STOP_SCAN, value); }
    public boolean isUseBuffers() { return getBoolean(USE_BUFFERS, false); }
    public void setUseBuffers(boolean value) { putBoolean(USE_BUFFERS, value); }

    /** Run the scan service in the foreground, with its notification. */
    public boolean isScanForeground() { return getBoolean(SCAN_FOREGROUND, false); }
    public void setScanForeground(boolean value) { putBoolean(SCAN_FOREGROUND, value); }
    /**
     * Reads the same key as isScanForeground; showAdvertiseNotification below does the same for
     * the advertiser flag.
     */
    public boolean showScanNotification() { return isScanForeground(); }
    /** Run the advertiser service in the foreground, with its notification. */
    public boolean isAdvertiseForeground() { return getBoolean(ADVERTISE_FOREGROUND, false); }
    public void setAdvertiseForeground(boolean value) { putBoolean(ADVERTISE_FOREGROUND, value); }
    public boolean showAdvertiseNotification() { return isAdvertiseForeground(); }

    /** Device icon size on the map, in percent (1..200). */
    public int getIconSize() { return getInt(ICON_SIZE, 100); }
    /**
     * Stored unchecked, so callers must keep to 1..200; getScalePercent returns this same value,
     * which reads 100 until set.
     */
    public void setIconSize(int value) { putInt(ICON_SIZE, value); }
    public int getScalePercent() { return getIconSize(); }

    /** Seconds a status or current value stays fresh (0..600). */
    public int getStatValidity() { return getInt(STAT_VALIDITY, 300); }
    /**
     * Stored unchecked; getStatsSeconds returns this same value, which reads 300 until set.
     */
    public void setStatValidity(int value) { putInt(STAT_VALIDITY, value); }
    public int getStatsSeconds() { return getStatValidity(); }

    /** Compatibility mode (0..5); mode 1 takes the device-reported average output for the energy figures. */
    public int getCompatibility() { return getInt(COMPATIBILITY, 0); }
    /**
     * getPowerCalcMode, getMode and getState all return this one stored mode, so setting 1 here
     * makes each of them return 1.
     */
    public void setCompatibility(int value) { putInt(COMPATIBILITY, value); }
    public int getPowerCalcMode() { return getCompatibility(); }
    public int getMode() { return getCompatibility(); }
    public int getState() { return getCompatibility(); }

    /** Largest hop count of the network search (1..15). */
    public int getDiscoverHops() { return getInt(DISCOVER_HOPS, 15); }
    /**
     * getMaxHops returns this same value, which reads 15 until set.
     */
    public void setDiscoverHops(int value) { putInt(DISCOVER_HOPS, value); }
    public int getMaxHops() { return getDiscoverHops(); }

    public int getStayAliveTime() { return getInt(STAY_ALIVE_TIME, 60); }
    /**
     * Defaults to 60; no other getter in this class reads this key.
     */
    public void setStayAliveTime(int value) { putInt(STAY_ALIVE_TIME, value); }

    /** Hops to live of the requests sent to devices (1..14, 15 = no limit). */
    public int getNrHops() { return getInt(NR_HOPS, 10); }
    /**
     * getHopLimit, getCommandTimeout, getSequenceNumber, getPreviousLank and getRepeatCount all
     * return this one stored count: after setNrHops(5) each returns 5, and before any write each
     * returns 10.
     */
    public void setNrHops(int value) { putInt(NR_HOPS, value); }
    public int getHopLimit() { return getNrHops(); }
    public int getCommandTimeout() { return getNrHops(); }
    public int getSequenceNumber() { return getNrHops(); }
    public int getPreviousLank() { return getNrHops(); }
    public int getRepeatCount() { return getNrHops(); }

    /** How long one packet is advertised, in ms (100..2000). */
    public int getAdvertiseTime() { return getInt(ADVERTISE_TIME, 400); }
    /**
     * getAdvertisingTimeMs and getAdvertiseDuration return this same value, which reads 400 ms
     * until set.
     */
    public void setAdvertiseTime(int value) { putInt(ADVERTISE_TIME, value); }
    public int getAdvertisingTimeMs() { return getAdvertiseTime(); }
    public int getAdvertiseDuration() { return getAdvertiseTime(); }

    /** Pause after an advertisement before the next one, in ms (1..1000). */
    public int getTimeBetweenAdvertisements() { return getInt(TIME_BETWEEN_ADVERTISEMENTS, 100); }
    /**
     * getAdvertisingStopDelayMs returns this same pause, which reads 100 ms until set.
     */
    public void setTimeBetweenAdvertisements(int value) { putInt(TIME_BETWEEN_ADVERTISEMENTS, value); }
    public int getAdvertisingStopDelayMs() { return getTimeBetweenAdvertisements(); }

    public int getResponseTime() { return getInt(RESPONSE_TIME, 200); }
    /**
     * Defaults to 200 and is read only through getResponseTime.
     */
    public void setResponseTime(int value) { putInt(RESPONSE_TIME, value); }

    /** Authorization method: 0 asks each device for its result, above 0 collects them by broadcast. */
    public int getAuthMethod() { return getInt(AUTH_METHOD, 0); }
    /**
     * getBroadcastMode returns this same value: 0 means each device is asked, and any positive
     * value, such as 2, means results are collected by broadcast.
     */
    public void setAuthMethod(int value) { putInt(AUTH_METHOD, value); }
    public int getBroadcastMode() { return getAuthMethod(); }

    /** Interval of the authorization completion check, in ms (100..2000). */
    public int getTimeBetweenAuthChecks() { return getInt(TIME_BETWEEN_AUTH_CHECKS, 500); }
    /**
     * getCheckInterval returns this value, which reads 500 ms until set; the download check
     * interval is kept under a separate key.
     */
    public void setTimeBetweenAuthChecks(int value) { putInt(TIME_BETWEEN_AUTH_CHECKS, value); }
    public int getCheckInterval() { return getTimeBetweenAuthChecks(); }

    /** Time to wait for authorization results, in ms (100..10000). */
    public int getWaitingTimeAuthResult() { return getInt(WAITING_TIME_AUTH_RESULT, 2000); }
    /**
     * getTimeToLive returns this same wait, which reads 2000 ms until set.
     */
    public void setWaitingTimeAuthResult(int value) { putInt(WAITING_TIME_AUTH_RESULT, value); }
    public int getTimeToLive() { return getWaitingTimeAuthResult(); }

    public int getScanMode() { return getInt(SCAN_MODE, 2); }
    /**
     * Defaults to 2 and is kept as an int code.
     */
    public void setScanMode(int value) { putInt(SCAN_MODE, value); }
    public int getScanDuringAdvertise() { return getInt(SCAN_DURING_ADVERTISE, 1); }
    /**
     * An int rather than a boolean, defaulting to 1.
     */
    public void setScanDuringAdvertise(int value) { putInt(SCAN_DURING_ADVERTISE, value); }

    /** 1 makes the advertisements connectable. */
    public int getAdvertiseConnectable() { return getInt(ADVERTISE_CONNECTABLE, 0); }
    /**
     * Defaults to 0, so advertisements stay non-connectable until 1 is stored; getAdvertiseType
     * and getConnectableMode return the same value.
     */
    public void setAdvertiseConnectable(int value) { putInt(ADVERTISE_CONNECTABLE, value); }
    public int getAdvertiseType() { return getAdvertiseConnectable(); }
    public int getConnectableMode() { return getAdvertiseConnectable(); }

    /** 0 low power (slowest interval), 1 balanced, 2 low latency (fastest interval). */
    public int getAdvertiseMode() { return getInt(ADVERTISE_MODE, 2); }
    /**
     * Defaults to 2, the fastest interval; getAdvertiseInterval returns this mode code, not a
     * time.
     */
    public void setAdvertiseMode(int value) { putInt(ADVERTISE_MODE, value); }
    public int getAdvertiseInterval() { return getAdvertiseMode(); }

    /** 0 ultra low .. 3 high. */
    public int getAdvertisePower() { return getInt(ADVERTISE_POWER, 3); }
    /**
     * Defaults to 3, the highest level; getAdvertiseTxPower and getTxPowerLevel return the same
     * code.
     */
    public void setAdvertisePower(int value) { putInt(ADVERTISE_POWER, value); }
    public int getAdvertiseTxPower() { return getAdvertisePower(); }
    public int getTxPowerLevel() { return getAdvertisePower(); }

    /** 0 lets the platform end each advertisement after the advertise time, 1 stops it only by timer. */
    public int getAdvertiseStopMethod() { return getInt(ADVERTISE_STOP_METHOD, 0); }
    /**
     * Defaults to 0; getAdvertiseDurationMode and getTimeoutMode both return this method code.
     */
    public void setAdvertiseStopMethod(int value) { putInt(ADVERTISE_STOP_METHOD, value); }
    public int getAdvertiseDurationMode() { return getAdvertiseStopMethod(); }
    public int getTimeoutMode() { return getAdvertiseStopMethod(); }

    public int getNrRetriesCompat() { return getInt(NR_RETRIES_COMPAT, 3); }
    /**
     * Neither this nor the search timer below has another getter; they read 3 and 10 until set.
     */
    public void setNrRetriesCompat(int value) { putInt(NR_RETRIES_COMPAT, value); }
    public int getSearchTimer() { return getInt(SEARCH_TIMER, 10); }
    public void setSearchTimer(int value) { putInt(SEARCH_TIMER, value); }

    /** Attempts per device of a download (1..20). */
    public int getNrDownload() { return getInt(NR_DOWNLOAD, 10); }
    /**
     * getMaxDownloadAttempts returns this same count, which reads 10 until set; uploads keep their
     * own count under a separate key.
     */
    public void setNrDownload(int value) { putInt(NR_DOWNLOAD, value); }
    public int getMaxDownloadAttempts() { return getNrDownload(); }

    /** Attempts per device of an upload (1..20). */
    public int getNrUpload() { return getInt(NR_UPLOAD, 10); }
    public void setNrUpload(int value) { putInt(NR_UPLOAD, value); }

    /** Interval between the checks of a download or upload, in ms (100..5000). */
    public int getDownloadCheckInterval() { return getInt(DOWNLOAD_CHECK_INTERVAL, 1000); }
    /**
     * getCheckIntervalMs returns this interval, which reads 1000 ms until set.
     */
    public void setDownloadCheckInterval(int value) { putInt(DOWNLOAD_CHECK_INTERVAL, value); }
    public int getCheckIntervalMs() { return getDownloadCheckInterval(); }

    /** Delay before a moved device's coordinates are read back, in ms (1000..10000). */
    public int getCoordUpdateDelay() { return getInt(COORD_UPDATE_DELAY, 5000); }
    /**
     * getDelayMs returns this delay, which reads 5000 ms until set.
     */
    public void setCoordUpdateDelay(int value) { putInt(COORD_UPDATE_DELAY, value); }
    public int getDelayMs() { return getCoordUpdateDelay(); }

    /** Times a coordinate write is sent (1..5). */
    public int getRepeatCoordUpdate() { return getInt(REPEAT_COORD_UPDATE, 2); }
    /**
     * getSendRepeatCount returns this count, which reads 2 until set.
     */
    public void setRepeatCoordUpdate(int value) { putInt(REPEAT_COORD_UPDATE, value); }
    public int getSendRepeatCount() { return getRepeatCoordUpdate(); }

    /** Times a group write is sent (1..5). */
    public int getRepeatGroupUpdate() { return getInt(REPEAT_GROUP_UPDATE, 2); }
    /**
     * getSendCount returns this count; group and coordinate repeats are separate keys, both
     * reading 2 until set.
     */
    public void setRepeatGroupUpdate(int value) { putInt(REPEAT_GROUP_UPDATE, value); }
    public int getSendCount() { return getRepeatGroupUpdate(); }

    public int getRepeatMapUpdate() { return getInt(REPEAT_MAP_UPDATE, 2); }
    /**
     * Map repeats default to 2 and have no other getter.
     */
    public void setRepeatMapUpdate(int value) { putInt(REPEAT_MAP_UPDATE, value); }

    /** The network id chosen when the network was opened. */
    public int getNetworkId() { return MainApplication.getNetworkId(); }

    /**
     * Called before a group write to a first-generation bridge. No busy state or counter is kept
     * or read anywhere in the app, so there is nothing to record.
     */
    public void markBusy() {
    }
    public void resetCounters() {
    }
}

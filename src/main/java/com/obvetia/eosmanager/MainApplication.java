/*
 * Holds process-wide app state, mostly in static fields reached through static methods. It keeps
 * the registry of known devices keyed by device id, the selection list, the outgoing packet queue
 * and read-and-reset traffic counters. It also passes device events to registered DeviceListeners
 * on the main activity's UI thread. Group membership is a 32-bit word per device, held in its
 * stats time: first-generation models get the bit changed locally and sent as a write request,
 * while other models go through a chain of single-device uploads. onCreate must run first, since
 * the per-instance stores are reached by casting the saved application context, and
 * attachMainActivity must run before the login manager, the internal database or setSessionToken
 * are used.
 */
package com.obvetia.eosmanager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.widget.Toast;

import app.database.LicenseDatabase;
import app.database.UserDatabase;
import app.device.ApiFolder;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.LocationReport;
import app.device.ParamGroup;
import app.device.UserInfo;
import app.device6.DeviceManager;
import app.dfu.DfuUpdater;
import app.eos.fields.ObreRenKey;
import app.eos.params.EosConfParam;
import app.eos2.ConfigParam;
import app.inputs.InputConfigId;
import app.settings2.AmbienteConfigKey;
import app.settings6.ConfigKey;
import advertise.PacketSender;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import device.type.DeviceModel;
import app.data.DeviceUploader;
import app.data.DownloadManager;
import log.Logger;

import com.obvetia.eosmanager.db.intdatabase.DeviceDataStore;
import com.obvetia.eosmanager.main.MainActivity;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.sqlcipher.database.SQLiteDatabase;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

import prefs.AccountStore;
import prefs.LicenseManager;
import prefs.NetworkState;

import com.polidea.rxandroidble3.LogOptions;
import com.polidea.rxandroidble3.RxBleClient;

public class MainApplication extends Application {

    private static boolean connected = false;
    private static boolean hasCloudLink = false;

    /**
     * Guided identification (the manager screen's flicker mode): while it runs, every configured
     * device refreshes the RSSI or rank shown on the map.
     */
    private static boolean guidedIdentActive = false;

    public static String getSessionToken() {
        return sessionToken;
    }

    private static boolean devicesLoaded = false;

    private static DeviceDataStore intDatabase;

    /**
     * Saves the token, then has the internal database publish its records and an empty entry.
     * intDatabase is created in attachMainActivity, so this depends on that call having run.
     */
    public static void setSessionToken(String sessionToken1) {
        sessionToken = sessionToken1;

        getIntDatabase().publishRecords(false);
        getIntDatabase().publishEmpty();
    }

    private static String sessionToken = "";

    /**
     * Network id used by the filters that take no network argument: getFilteredDeviceIds,
     * getDeviceIdsForNetwork and getSelectedDeviceIds. It stays Integer.MAX_VALUE until
     * setNetworkId is called.
     */
    private static int networkId = Integer.MAX_VALUE;

    private static boolean trialFlag = false;

    private static boolean observerMode = false;

    /**
     * Registry of every known device, keyed by device id. Entries whose last update is 0 are
     * skipped by the filters and by the network and group-bit groupings, but getAllDeviceIds and
     * groupDevicesByType still include them.
     */
    private static final LongSparseArray<DeviceView> devices = new LongSparseArray<>();

    /**
     * Filled and emptied only by notifyDeviceSelected, and cleared along with the registry in
     * clearDevices.
     */
    private static final ArrayList<DeviceView> selectedDevices = new ArrayList<>();

    private static final DownloadManager tagStore = new DownloadManager();

    /**
     * Uploader used by every upload chain in uploadDeviceChain.
     */
    private static final DeviceUploader logStore = new DeviceUploader();

    /**
     * Copy of the tx queue size, refreshed by enqueueTx, takeFromTxQueue and clearTxQueue.
     */
    private static int txBufferCount = 0;

    private static int lastQueueSize = 0;

    /**
     * Packets handed to enqueueTx since the last getTxPacketsPerSecond; only enqueueTx increments
     * it.
     */
    private static int pendingOpCount = 0;

    /**
     * Incremented through incrementPendingCounter and read back as the rx packet rate.
     */
    private static int pendingCounter = 0;

    private static int eventCounter = 0;

    /**
     * Set in onCreate. Every per-instance getter casts its application context back to
     * MainApplication, so those getters throw NullPointerException if called before onCreate.
     */
    private static Context appContext;

    /** The running application, set first thing in onCreate; null before that. */
    private static MainApplication instance;

    /** Build variant of the product; 2 selects the leaf carrier's own config items. */
    private static final int PRODUCT_VARIANT = 1;

    /** Bytes advertised since the last getTxBytesPerSecond / received since getRxBytesPerSecond. */
    private static int txBytes = 0;
    private static int rxBytes = 0;

    public static MainApplication getInstance() {
        return instance;
    }

    public int getProductVariant() {
        return PRODUCT_VARIANT;
    }

    /** The settings page's advanced-tab box (stored as NetworkState's advertise flag). */
    public boolean isAdvancedTabEnabled() {
        return networkState.isAdvertiseEnabled();
    }

    public boolean isExpertTabEnabled() {
        return networkState.isExpEnabled();
    }

    public boolean isServiceTabEnabled() {
        return networkState.isServiceEnabled();
    }

    public static AccountStore getAccountStore() {
        return ((MainApplication) appContext.getApplicationContext()).accountStore;
    }
    private AccountStore accountStore;
    private NetworkState networkState;
    private static boolean devServer = false;
    private static boolean extendedNetworkIds = false;

    /**
     * Null whenever the manager screen is not attached. getActiveContext, guided identification
     * and the upload-failure toast read it.
     */
    private static EosManagerMainActivity eosManagerActivity;
    /**
     * Package-private so AuthCallback can call the activity directly; set only by
     * attachMainActivity.
     */
    static MainActivity mainActivity;
    private RxBleClient ioConfig;
    private UserInfo userStore;
    private LocationReport settingsStore;
    private ApiFolder bleStore;
    private SharedPreferences preferences;

    /**
     * Static but created in onCreate. setEosManagerActivity dereferences it, so that call must
     * come after onCreate.
     */
    private static DfuUpdater deviceSettings;
    private LicenseManager licenseManager;

    private static final ArrayList<DeviceListener> listeners = new ArrayList<>();
    /**
     * Replaced with a new DeviceManager on every attachMainActivity call.
     */
    private static DeviceManager loginManager;
    /**
     * Set just before uploadDeviceChain(0, ...) by applyConfigToDevice and addDevicesToGroup.
     */
    private static ArrayList<DeviceView> pendingDevices;
    /**
     * One AuthCallback instance, shared by every DeviceManager that attachMainActivity creates.
     */
    private static final DeviceManager.DeviceCallback loginCallback = new AuthCallback();

    /**
     * Read once in onCreate to choose the verbose BLE log options.
     */
    public static boolean loggingEnabled = false;

    /**
     * Unbounded queue. enqueueTx and takeFromTxQueue keep the byte, packet and size counters; code
     * that adds through the public field directly skips them.
     */
    public final static BlockingQueue<EosPacketParser.Packet> txQueue = new LinkedBlockingQueue<>();

    public static int getActiveLevel() {
        return activeLevel;
    }

    public static void setActiveLevel(int activeLevel) {
        MainApplication.activeLevel = activeLevel;
    }

    private static int activeLevel = 0;

    // The system properties eosmanager.api_url and eosmanager.server_url, when set, replace the
    // constants.
    public static String getApiUrl(){
        return System.getProperty("eosmanager.api_url", API_URL);
    }
    public static String getServerUrl(){

        // With no system property set, devServer picks between the development and production
        // server constants.
        if (devServer) {
            return System.getProperty("eosmanager.server_url", SERVER_URL_DEV);
        } else {
            return System.getProperty("eosmanager.server_url", SERVER_URL_PROD);
        }
    }

    /**
     * Groups updated devices of one network by the bits of their group word. A device matches when
     * its variant equals networkIdFilter, or when extended network ids are on and its variant is
     * above 30.
     */
    public static SparseArray<ArrayList<Long>> groupDevicesByGroupBit(int networkIdFilter) {
        SparseArray<ArrayList<Long>> devicesMap = new SparseArray<>();
        for (int pos = 0; pos < devices.size(); pos++) {
            long key = devices.keyAt(pos);
            DeviceView device = devices.get(key);
            if (device != null && device.getLastUpdate() != 0L) {
                if ((device.getVariant() == networkIdFilter) ||
                        (MainApplication.getExtendedNetworkIds() && (device.getVariant() > 30))) {
                    // The stats time is read as four bytes, and bits 1 to 30, as
                    // DeviceUtils.getBit numbers them, each file the device under that key. A
                    // device with bits 2 and 5 set lands in lists 2, 5 and 31.
                    long bitGroup = device.getStatsTime();
                    for (int j = 1; j < 31; j++) {
                        byte[] bGroup = DeviceUtils.longToFourBytes(bitGroup);
                        if (DeviceUtils.getBit(bGroup, j) == 1) {
                            ArrayList<Long> deviceList = devicesMap.get(j);
                            if (deviceList == null) {
                                deviceList = new ArrayList<>();
                            }
                            deviceList.add(key);
                            // put stores a newly created list; for a list that already existed it
                            // stores the same reference again.
                            devicesMap.put(j, deviceList);
                        }
                    }
                    // Every matching device also goes under key 31 whatever its bits, so list 31
                    // holds all matching devices. Bit 0 is never examined.
                    ArrayList<Long> deviceList = devicesMap.get(31);
                    if (deviceList == null) {
                        deviceList = new ArrayList<>();
                    }
                    deviceList.add(key);
                    devicesMap.put(31, deviceList);
                }
            }
        }
        return devicesMap;
    }

    /**
     * Returns the ids of updated devices that pass every enabled filter. selectedOnly keeps only
     * selected devices, and noDemoDevices drops the two second-generation demo models. The network
     * test is described below.
     */
    @SuppressWarnings("SameParameterValue")
    public static ArrayList<Long> filterDeviceIds(int networkIdFilter, boolean selectedOnly,
                                                  boolean devicesWithOwnNwOnly, boolean noDemoDevices) {
        ArrayList<Long> deviceIds = new ArrayList<>();
        for (int pos = 0; pos < devices.size(); pos++) {
            long key = devices.keyAt(pos);
            DeviceView device = devices.get(key);
            if (device != null && device.getLastUpdate() != 0L) {
                if (!selectedOnly || device.isSelected()) {
                    if (!noDemoDevices || ((device.getType() != DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN)
                            && (device.getType() != DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN))) {
                        // A device passes on its own network id, or, if devicesWithOwnNwOnly is
                        // false and extended ids are on, on a variant below 1 or above 30. For
                        // example, with filter 5 and extended ids on, a device with variant 40 is
                        // included unless devicesWithOwnNwOnly is set.
                        if ((device.getVariant() == networkIdFilter) ||
                                ((!devicesWithOwnNwOnly) && (MainApplication.getExtendedNetworkIds() &&
                                        ((device.getVariant() < 1) || (device.getVariant() > 30))))) {
                            deviceIds.add(key);
                        }
                    }
                }
            }
        }
        return deviceIds;
    }
    /**
     * Current network, extended ids allowed.
     */
    public static ArrayList<Long> getFilteredDeviceIds(boolean selectedOnly, boolean noDemoDevices) {
        return filterDeviceIds(networkId, selectedOnly, false, noDemoDevices);
    }
    public static ArrayList<Long> getDeviceIds(int networkIdFilter, boolean selectedOnly,
                                               boolean devicesWithOwnNwOnly) {
        return filterDeviceIds(networkIdFilter, selectedOnly, devicesWithOwnNwOnly,false);
    }
    /**
     * Current network, extended ids allowed, demo devices kept.
     */
    public static ArrayList<Long> getDeviceIdsForNetwork(boolean selectedOnly) {
        return getDeviceIds(networkId, selectedOnly, false);
    }
    /**
     * The selected devices of the current network; ownNetworkOnly leaves out devices that pass
     * only through the extended network ids.
     */
    public static ArrayList<Long> getSelectedDeviceIds(boolean ownNetworkOnly) {
        return getDeviceIds(networkId, true, ownNetworkOnly);
    }
    /**
     * Every registered id, including devices whose last update is still 0.
     */
    public static ArrayList<Long> getAllDeviceIds() {
        ArrayList<Long> deviceIds = new ArrayList<>();
        for (int pos = 0; pos < devices.size(); pos++) {
            long key = devices.keyAt(pos);
            deviceIds.add(key);
        }
        return deviceIds;
    }

    /**
     * Groups the given ids by the ordinal of their DeviceModel. Ids missing from the registry are
     * skipped, and last update is not checked.
     */
    public static SparseArray<ArrayList<Long>> groupDevicesByType(ArrayList<Long> deviceIds) {
        SparseArray<ArrayList<Long>> devicesMap = new SparseArray<>();
        for (int pos = 0; pos < deviceIds.size(); pos++) {
            long key = deviceIds.get(pos);
            DeviceView device = getDevice(key);
            if (device != null) {
                int type = device.getType().ordinal();
                ArrayList<Long> deviceList = devicesMap.get(type);
                if (deviceList == null) {
                    deviceList = new ArrayList<>();
                }
                deviceList.add(key);
                devicesMap.put(type, deviceList);
            }
        }
        return devicesMap;
    }

    /**
     * Groups updated devices by variant. Only variants up to 32 or from 254 up are grouped; any
     * other value, such as 40, is logged as a wrong network id and left out.
     */
    public static SparseArray<ArrayList<Long>> groupDevicesByNetworkId(ArrayList<Long> deviceIds) {
        SparseArray<ArrayList<Long>> devicesMap = new SparseArray<>();
        for (int pos = 0; pos < deviceIds.size(); pos++) {
            long key = deviceIds.get(pos);
            DeviceView device = getDevice(key);
            if ((device != null) && (device.getLastUpdate() != 0) ) {
                if ((device.getVariant() <= 32) || (device.getVariant() >= 254)) {
                    ArrayList<Long> deviceList = devicesMap.get(device.getVariant());
                    if (deviceList == null) {
                        deviceList = new ArrayList<>();
                    }
                    deviceList.add(key);
                    devicesMap.put(device.getVariant(), deviceList);
                } else {
                    Logger.warn("Device " + device.getDeviceId() + " has wrong network id: " + device.getVariant());
                }
            }
        }
        return devicesMap;
    }

    /**
     * Each call replaces the login manager and the internal database with new instances, all
     * sharing the single loginCallback.
     */
    public static void attachMainActivity(MainActivity value) {
        mainActivity = value;
        loginManager = new DeviceManager(loginCallback);
        intDatabase = new DeviceDataStore();
    }

    public static void addListener(DeviceListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(DeviceListener listener) {
        listeners.remove(listener);
    }

    /**
     * On detach, the DFU updater's listener is unregistered before prepareDialog. On attach,
     * prepareDialog runs first and the listener is registered after it.
     */
    public static void setEosManagerActivity(EosManagerMainActivity eosManagerActivity1) {
        eosManagerActivity = eosManagerActivity1;

        if (eosManagerActivity1 == null) {
            deviceSettings.unregisterListener();
            deviceSettings.prepareDialog();
        } else {
            deviceSettings.prepareDialog();
            deviceSettings.registerListener();
        }
    }

    /**
     * Falls back to the application context whenever the manager activity is not attached.
     */
    public static Context getActiveContext() {
        if (getEosManagerActivity() != null) {
            return getEosManagerActivity();
        } else {
            return getAppContext();
        }
    }

    public static DeviceView getDevice(long deviceId) {
        return devices.get(deviceId);
    }

    /**
     * An existing entry with the same id is replaced.
     */
    @SuppressWarnings("SameParameterValue")
    public static void putDevice(long deviceId, DeviceView device) {
        devices.put(deviceId, device);
    }

    /**
     * Applies API data only to a device already registered; an unknown id returns false and adds
     * nothing.
     */
    public static boolean updateDevice(long deviceId, DeviceView.ApiInfo apiDevice) {
        DeviceView device = devices.get(deviceId);
        if (device != null) {
            device.applyApiInfo(apiDevice);
            return true;
        }
        return false;
    }
    public static LongSparseArray<DeviceView> getDevices() {
        return devices;
    }

    public static void setObserverMode(boolean observerMode1) {
        observerMode = observerMode1;
    }
    public static boolean getObserverMode() {
        return observerMode;
    }

    public static void setTrialFlag(boolean trialFlag1) {
        trialFlag = trialFlag1;
    }
    public static boolean getTrialFlag() {
        return trialFlag;
    }
    public static void setDevicesLoaded(boolean loaded) {
        devicesLoaded = loaded;
    }
    public static boolean getDevicesLoaded() {
        return devicesLoaded;
    }
    public static void setNetworkId(int value) {
        networkId = value;
    }
    public static int getNetworkId() {
        return networkId;
    }
    public static void setConnected(boolean value) {
        connected = value;
    }
    public static boolean getConnected() {
        return connected;
    }
    public static boolean getHasCloudLink() {
        return hasCloudLink;
    }
    public static void setHasCloudLink(boolean value) {
        hasCloudLink = value;
    }
    public static void setGuidedIdentActive(boolean value) {
        guidedIdentActive = value;
    }
    public static boolean isGuidedIdentActive() {
        return guidedIdentActive;
    }
    public static void setExtendedNetworkIds(boolean value) {
        extendedNetworkIds = value;
    }
    public static boolean getExtendedNetworkIds() {
        return extendedNetworkIds;
    }
    public static void setLastQueueSize(int value) {
        lastQueueSize = value;
    }

    /**
     * Each notify method posts one runnable per listener to the main activity's UI thread. With no
     * main activity attached, the event is dropped rather than queued. The runnable captures its
     * listener, so a listener removed after posting still receives the call.
     */
    public static void notifyDeviceProgress(final DeviceView device, final boolean progressing) {
        for (final DeviceListener listener : listeners) {
            if (mainActivity != null) {
                mainActivity.runOnUiThread(() -> invokeDeviceProgress(listener, device, progressing));
            }
        }
    }

    private static void invokeDeviceProgress(DeviceListener listener, DeviceView device, boolean progressing) {
        listener.onDeviceProgress(device, progressing);
    }

    public static void notifyDeviceChanged(final DeviceView device) {
        for (final DeviceListener listener : listeners) {
            if (mainActivity != null) {
                mainActivity.runOnUiThread(() -> invokeDeviceChanged(listener, device));
            }
        }
    }

    private static void invokeDeviceChanged(DeviceListener listener, DeviceView device) {
        listener.onDeviceChanged(device);
    }

    public static void notifyDeviceDeleted(final DeviceView device) {
        for (final DeviceListener listener : listeners) {
            if (mainActivity != null) {
                mainActivity.runOnUiThread(() -> invokeDeviceDeleted(listener, device));
            }
        }
    }

    private static void invokeDeviceDeleted(DeviceListener listener, DeviceView device) {
        listener.onDeviceDeleted(device);
    }

    public static void notifyDeviceConfigured(final DeviceView device) {
        for (final DeviceListener listener : listeners) {
            if (mainActivity != null) {
                mainActivity.runOnUiThread(() -> invokeDeviceConfigured(listener, device));
            }
        }

        // Runs on the caller's thread, not posted. The manager activity must be attached whenever
        // guided identification is active.
        if (guidedIdentActive) {
            getEosManagerActivity().refreshDeviceList();
        }
    }

    private static void invokeDeviceConfigured(DeviceListener listener, DeviceView device) {
        listener.onDeviceConfigured(device);
    }

    /**
     * The selection list is updated before listeners are notified, so they see the new state.
     * Calling this twice for a still-selected device adds it twice, and remove takes out only the
     * first occurrence.
     */
    public static void notifyDeviceSelected(final DeviceView device) {
        if (device.isSelected()) {
            selectedDevices.add(device);
        } else {
            selectedDevices.remove(device);
        }
        for (final DeviceListener listener : listeners) {
            if (mainActivity != null) {
                mainActivity.runOnUiThread(() -> invokeDeviceSelected(listener, device));
            }
        }
    }

    private static void invokeDeviceSelected(DeviceListener listener, DeviceView device) {
        listener.onDeviceSelected(device);
    }

    /**
     * Posts each listener's onRefresh as a bound method reference.
     */
    public static void notifyListenersRefresh() {
        for (final DeviceListener listener : listeners) {
            if (mainActivity != null) {
                mainActivity.runOnUiThread(listener::onRefresh);
            }
        }
    }

    public static EosManagerMainActivity getEosManagerActivity() {
        return eosManagerActivity;
    }
    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    public static int getTxQueueSize() {
        return txQueue.size();
    }
    /**
     * Blocks until a packet is queued. If interrupted while waiting, it returns null after
     * printing the stack trace, so callers must handle null.
     */
    public static EosPacketParser.Packet takeFromTxQueue() {
        EosPacketParser.Packet packet = null;
        try {
            packet = txQueue.take();
            Logger.debug("Take: Size of TX Buffer is " + txQueue.size());
            MainApplication.setTxBufferCount(txQueue.size());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return packet;
    }
    /**
     * add never blocks on this unbounded queue. The packet's byte length feeds
     * getTxBytesPerSecond, and incrementPendingOpCount feeds getTxPacketsPerSecond.
     */
    public static void enqueueTx(EosPacketParser.Packet packet) {
        txQueue.add(packet);
        txBytes += packet.toBytes().length;
        Logger.debug("Add: Size of TX Buffer is " + txQueue.size());
        MainApplication.setTxBufferCount(txQueue.size());
        MainApplication.incrementPendingOpCount();
    }
    /**
     * Only the queue and its size copy are cleared; the byte and packet counters keep their
     * values.
     */
    public static void clearTxQueue() {
        txQueue.clear();
        MainApplication.setTxBufferCount(txQueue.size());
    }
    public static void setTxBufferCount(int count) {
        txBufferCount = count;
    }
    public static int getTxBufferCount() {
        return txBufferCount;
    }
    public static DownloadManager getTagStore() {
        return tagStore;
    }
    public static DeviceUploader getLogStore() {
        return logStore;
    }

    public static void incrementPendingCounter() {
        pendingCounter++;
    }
    public static void incrementEventCounter() {
        eventCounter++;
    }

    public static void incrementPendingOpCount() {
        pendingOpCount++;
    }

    /**
     * Read-and-reset: after five incrementPendingCounter calls this returns 5, and a second call
     * with no increments in between returns 0.
     */
    public static int consumePendingCounter() {
        int count = pendingCounter;
        pendingCounter = 0;
        return count;
    }
    public static int consumeEventCounter() {
        int count = eventCounter;
        eventCounter = 0;
        return count;
    }
    public static int consumePendingOpCount() {
        int count = pendingOpCount;
        pendingOpCount = 0;
        return count;
    }

    /*
     * The traffic line of the manager screen polls these once a second, so each read-and-reset
     * count is a rate per second.
     */
    public static int getTxPacketsPerSecond() {
        // Counts packets handed to enqueueTx, not packets actually sent.
        return consumePendingOpCount();
    }
    public static int getRxPacketsPerSecond() {
        return consumePendingCounter();
    }
    public static int getTxBytesPerSecond() {
        // Sum of the toBytes lengths of enqueued packets; two 31-byte packets in one polling
        // second read as 62.
        int count = txBytes;
        txBytes = 0;
        return count;
    }
    public static int getRxBytesPerSecond() {
        int count = rxBytes;
        rxBytes = 0;
        return count;
    }
    /** Counts the bytes of each EOS advertisement received, for getRxBytesPerSecond. */
    public static void addRxBytes(int count) {
        rxBytes += count;
    }

    /**
     * No listener is notified; the registry and selection are simply emptied.
     */
    public static void clearDevices() {
        devices.clear();
        selectedDevices.clear();
    }
    public static ArrayList<DeviceView> getSelectedDevices() {
        return selectedDevices;
    }

    /**
     * This getter and the store getters below reach the instance fields by casting appContext, so
     * each needs onCreate to have run.
     */
    public static LicenseManager getLicenseManager() {
        return ((MainApplication) appContext.getApplicationContext()).licenseManager;
    }
    public static RxBleClient getIoConfig() {
        return ((MainApplication) appContext.getApplicationContext()).ioConfig;
    }
    public static UserInfo getUserStore() {
        return ((MainApplication) appContext.getApplicationContext()).userStore;
    }
    public static SharedPreferences getPreferences() {
        return ((MainApplication) appContext.getApplicationContext()).preferences;
    }
    public static LocationReport getSettingsStore() {
        return ((MainApplication) appContext.getApplicationContext()).settingsStore;
    }
    public static ApiFolder getBleStore() {
        return ((MainApplication) appContext.getApplicationContext()).bleStore;
    }
    public static NetworkState getNetworkState() {
        return ((MainApplication) appContext.getApplicationContext()).networkState;
    }

    /**
     * Null until attachMainActivity creates it.
     */
    public static DeviceDataStore getIntDatabase() {
        return intDatabase;
    }

    public static DeviceManager getLoginManager() {
        return loginManager;
    }

    public static DfuUpdater getDeviceSettings() {
        return deviceSettings;
    }

    /**
     * Removes the networkId bit from one device's group word; an unregistered id returns without
     * notifying anyone.
     */
    public static void applyConfigToDevice(boolean createGroup, final int networkId, final long deviceId) {
        DeviceView device = MainApplication.getDevice(deviceId);
        if (device == null) {
            return;
        }
        switch (device.getType()) {
            case UNKNOWN:
            // No group word is changed for these models, yet notifyDeviceChanged still fires at
            // the end.
            case BEVER_ELENA_FIRST_GEN: {
                // do nothing
            } break;
            case BEVER_AMBIENTE_FIRST_GEN: {
                AmbienteConfigKey key = AmbienteConfigKey.CONF_DEVICE_PART_OF_GROUPS;
                // remove the network id from the groups of this device
                byte[] groups = DeviceUtils.longToFourBytes(device.getStatsTime());
                DeviceUtils.clearBit(groups, networkId);
                long newValue = DeviceUtils.fourBytesToLong(groups);
                // setStatsTime updates the local mirror straight away, unlike the upload path,
                // where it changes only when the upload completes.
                device.setStatsTime(newValue);
                device.sendSetting(key, newValue);
                // send the groups to the device if requested
                if (createGroup) {
                    // The four group bytes go out as two halves, data1 the first two and data2 the
                    // last two, with both extras zeroed. The request is issued sendCount times
                    // with NetworkState's repeat count, so a send count of 3 sends three identical
                    // requests.
                    long deviceIdToInform = device.getDeviceId();
                    ParamGroup paramGroup = ParamGroup.EOS_CONF;
                    byte idKey = (byte) key.ordinal();
                    byte dataparameter = (byte) key.ordinal();
                    byte[] data1 = new byte[]{groups[0], groups[1]};
                    byte[] data2 = new byte[]{groups[2], groups[3]};
                    byte[] extra1 = new byte[2];
                    byte[] extra2 = new byte[2];
                    int repeatCount = getNetworkState().getRepeatCount();
                    int sendCount = getNetworkState().getSendCount();
                    for (int i = 0; i < sendCount; i++) {
                        PacketSender.sendRequestToWriteItems(deviceIdToInform, paramGroup, idKey, dataparameter,
                                (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                    }
                }
            } break;
            case BEVER_LUCI_FIRST_GEN: {
                ConfigParam key = ConfigParam.CONF_DEVICE_PART_OF_GROUPS;
                // remove the network id from the groups of this device
                byte[] groups = DeviceUtils.longToFourBytes(device.getStatsTime());
                DeviceUtils.clearBit(groups, networkId);
                long newValue = DeviceUtils.fourBytesToLong(groups);
                device.setStatsTime(newValue);
                device.sendSetting(key, newValue);
                // send the groups to the device if requested
                if (createGroup) {
                    long deviceIdToInform = device.getDeviceId();
                    ParamGroup paramGroup = ParamGroup.EOS_CONF;
                    byte idKey = (byte) key.ordinal();
                    byte dataparameter = (byte) key.ordinal();
                    byte[] data1 = new byte[]{groups[0], groups[1]};
                    byte[] data2 = new byte[]{groups[2], groups[3]};
                    byte[] extra1 = new byte[2];
                    byte[] extra2 = new byte[2];
                    int repeatCount = getNetworkState().getRepeatCount();
                    int sendCount = getNetworkState().getSendCount();
                    for (int i = 0; i < sendCount; i++) {
                        PacketSender.sendRequestToWriteItems(deviceIdToInform, paramGroup, idKey, dataparameter,
                                (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                    }
                }
            } break;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN: {
                ConfigKey key = ConfigKey.CONF_DEVICE_PART_OF_GROUPS;
                // remove the network id from the groups of this device
                byte[] groups = DeviceUtils.longToFourBytes(device.getStatsTime());
                DeviceUtils.clearBit(groups, networkId);
                long newValue = DeviceUtils.fourBytesToLong(groups);
                device.setStatsTime(newValue);
                device.sendSetting(key, newValue);
                // send the groups to the device if requested
                if (createGroup) {
                    long deviceIdToInform = device.getDeviceId();
                    ParamGroup paramGroup = ParamGroup.EOS_CONF;
                    byte idKey = (byte) key.ordinal();
                    byte dataparameter = (byte) key.ordinal();
                    byte[] data1 = new byte[]{groups[0], groups[1]};
                    byte[] data2 = new byte[]{groups[2], groups[3]};
                    byte[] extra1 = new byte[2];
                    byte[] extra2 = new byte[2];
                    int repeatCount = getNetworkState().getRepeatCount();
                    // The bridge models also mark the network state busy and reset its counters
                    // before sending. repeatCount is read before the reset and sendCount after it.
                    getNetworkState().markBusy();
                    getNetworkState().resetCounters();
                    int sendCount = getNetworkState().getSendCount();
                    for (int i = 0; i < sendCount; i++) {
                        PacketSender.sendRequestToWriteItems(deviceIdToInform, paramGroup, idKey, dataparameter,
                                (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                    }
                }
            } break;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN: {
                InputConfigId key = InputConfigId.CONF_DEVICE_PART_OF_GROUPS;
                // remove the network id from the groups of this device
                byte[] groups = DeviceUtils.longToFourBytes(device.getStatsTime());
                DeviceUtils.clearBit(groups, networkId);
                long newValue = DeviceUtils.fourBytesToLong(groups);
                device.setStatsTime(newValue);
                device.sendSetting(key, newValue);
                // send the groups to the device if requested
                if (createGroup) {
                    long deviceIdToInform = device.getDeviceId();
                    ParamGroup paramGroup = ParamGroup.EOS_CONF;
                    byte idKey = (byte) key.ordinal();
                    byte dataparameter = (byte) key.ordinal();
                    byte[] data1 = new byte[]{groups[0], groups[1]};
                    byte[] data2 = new byte[]{groups[2], groups[3]};
                    byte[] extra1 = new byte[2];
                    byte[] extra2 = new byte[2];
                    int repeatCount = getNetworkState().getRepeatCount();
                    getNetworkState().markBusy();
                    getNetworkState().resetCounters();
                    int sendCount = getNetworkState().getSendCount();
                    for (int i = 0; i < sendCount; i++) {
                        PacketSender.sendRequestToWriteItems(deviceIdToInform, paramGroup, idKey, dataparameter,
                                (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                    }
                }
            } break;
            // All other models go through a one-device upload chain with toBeAdded false.
            // createGroup has no effect here, and the local group word changes only when the
            // upload completes. The notifyDeviceChanged below therefore fires with the old bits,
            // and another fires on completion.
            default: {
                // remove the group bit of the network id via upload
                pendingDevices = new ArrayList<>();
                pendingDevices.add(device);
                MainApplication.uploadDeviceChain(0, networkId, false);
            } break;
        }
        notifyDeviceChanged(device);
    }
    /**
     * Sets the groupId bit for each device in the list. First-generation models are written
     * directly, one at a time; all others share a single upload chain.
     */
    public static void addDevicesToGroup(ArrayList<DeviceView> deviceList, boolean createGroup, final int groupId) {
        ArrayList<DeviceView> legacyDevices = new ArrayList<>();
        ArrayList<DeviceView> upgradeDevices = new ArrayList<>();

        // check which list is appropriate
        for (DeviceView deviceItem : deviceList) {
            // Generation below 2 takes the direct write path; everything else waits for the upload
            // chain after the loop.
            if ((deviceItem.getType().getGeneration() < 2)) {
                legacyDevices.add(deviceItem);
            } else {
                upgradeDevices.add(deviceItem);
            }
        }

        // handle legacy devices
        for (final DeviceView deviceItem : legacyDevices) {
            long deviceId;
            deviceId = deviceItem.getDeviceId();
            switch (deviceItem.getType()) {
                case BEVER_LUCI_FIRST_GEN: {
                    ConfigParam key = ConfigParam.CONF_DEVICE_PART_OF_GROUPS;
                    // store that device is part of this group
                    byte[] groups = DeviceUtils.longToFourBytes(deviceItem.getStatsTime());
                    // The bit is set in the local mirror first, and sendSetting and the optional
                    // write requests then carry the same word. The requests are split and repeated
                    // as in applyConfigToDevice.
                    DeviceUtils.setBit(groups, groupId);
                    long newValue = DeviceUtils.fourBytesToLong(groups);
                    deviceItem.setStatsTime(newValue);
                    deviceItem.sendSetting(key, newValue);
                    // send network id as group to device if requested
                    if (createGroup) {
                        Logger.debug("Informing Luci " + deviceId + "about add to group " + groupId);
                        long idToInform = deviceItem.getDeviceId();
                        ParamGroup paramGroup = ParamGroup.EOS_CONF;
                        byte idKey = (byte) key.ordinal();
                        byte dataparameter = (byte) key.ordinal();
                        byte[] data1 = new byte[]{groups[0], groups[1]};
                        byte[] data2 = new byte[]{groups[2], groups[3]};
                        byte[] extra1 = new byte[2];
                        byte[] extra2 = new byte[2];
                        int repeatCount = getNetworkState().getRepeatCount();
                        int sendCount = getNetworkState().getSendCount();
                        for (int i = 0; i < sendCount; i++) {
                            PacketSender.sendRequestToWriteItems(idToInform, paramGroup, idKey, dataparameter,
                                    (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                        }
                    }
                } break;
                case BEVER_AMBIENTE_FIRST_GEN: {
                    AmbienteConfigKey key = AmbienteConfigKey.CONF_DEVICE_PART_OF_GROUPS;
                    // store that device is part of this group
                    byte[] groups = DeviceUtils.longToFourBytes(deviceItem.getStatsTime());
                    DeviceUtils.setBit(groups, groupId);
                    long newValue = DeviceUtils.fourBytesToLong(groups);
                    deviceItem.setStatsTime(newValue);
                    deviceItem.sendSetting(key, newValue);
                    // send network id as group to device if requested
                    if (createGroup) {
                        Logger.debug("Informing Ambiente " + deviceId + "about add to group " + groupId);
                        long idToInform = deviceItem.getDeviceId();
                        ParamGroup paramGroup = ParamGroup.EOS_CONF;
                        byte idKey = (byte) key.ordinal();
                        byte dataparameter = (byte) key.ordinal();
                        byte[] data1 = new byte[]{groups[0], groups[1]};
                        byte[] data2 = new byte[]{groups[2], groups[3]};
                        byte[] extra1 = new byte[2];
                        byte[] extra2 = new byte[2];
                        int repeatCount = getNetworkState().getRepeatCount();
                        int sendCount = getNetworkState().getSendCount();
                        for (int i = 0; i < sendCount; i++) {
                            PacketSender.sendRequestToWriteItems(idToInform, paramGroup, idKey, dataparameter,
                                    (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                        }
                    }
                } break;
                // These types get no group change but are still passed to notifyDeviceChanged
                // below.
                case BEVER_ELENA_FIRST_GEN:
                case UNKNOWN:
                case BEVER_LUCI_DEMO_SECOND_GEN:
                case BEVER_AMBIENTE_DEMO_SECOND_GEN: {
                    // do nothing
                } break;
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN: {
                    ConfigKey key = ConfigKey.CONF_DEVICE_PART_OF_GROUPS;
                    // store that device is part of this group
                    byte[] groups = DeviceUtils.longToFourBytes(deviceItem.getStatsTime());
                    DeviceUtils.setBit(groups, groupId);
                    long newValue = DeviceUtils.fourBytesToLong(groups);
                    deviceItem.setStatsTime(newValue);
                    deviceItem.sendSetting(key, newValue);
                    // send network id as group to device if requested
                    if (createGroup) {
                        Logger.debug("Informing BridgeSingleIn " + deviceId + "about add to group " + groupId);
                        long idToInform = deviceItem.getDeviceId();
                        ParamGroup paramGroup = ParamGroup.EOS_CONF;
                        byte idKey = (byte) key.ordinal();
                        byte dataparameter = (byte) key.ordinal();
                        byte[] data1 = new byte[]{groups[0], groups[1]};
                        byte[] data2 = new byte[]{groups[2], groups[3]};
                        byte[] extra1 = new byte[2];
                        byte[] extra2 = new byte[2];
                        int repeatCount = getNetworkState().getRepeatCount();
                        int sendCount = getNetworkState().getSendCount();
                        for (int i = 0; i < sendCount; i++) {
                            PacketSender.sendRequestToWriteItems(idToInform, paramGroup, idKey, dataparameter,
                                    (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                        }
                    }
                } break;
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN: {
                    InputConfigId key = InputConfigId.CONF_DEVICE_PART_OF_GROUPS;
                    // store that device is part of this group
                    byte[] groups = DeviceUtils.longToFourBytes(deviceItem.getStatsTime());
                    DeviceUtils.setBit(groups, groupId);
                    long newValue = DeviceUtils.fourBytesToLong(groups);
                    deviceItem.setStatsTime(newValue);
                    deviceItem.sendSetting(key, newValue);
                    // send network id as group to device if requested
                    if (createGroup) {
                        Logger.debug("Informing BridgeIO " + deviceId + "about add to group " + groupId);
                        long idToInform = deviceItem.getDeviceId();
                        ParamGroup paramGroup = ParamGroup.EOS_CONF;
                        byte idKey = (byte) key.ordinal();
                        byte dataparameter = (byte) key.ordinal();
                        byte[] data1 = new byte[]{groups[0], groups[1]};
                        byte[] data2 = new byte[]{groups[2], groups[3]};
                        byte[] extra1 = new byte[2];
                        byte[] extra2 = new byte[2];
                        int repeatCount = getNetworkState().getRepeatCount();
                        int sendCount = getNetworkState().getSendCount();
                        for (int i = 0; i < sendCount; i++) {
                            PacketSender.sendRequestToWriteItems(idToInform, paramGroup, idKey, dataparameter,
                                    (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                        }
                    }
                } break;
                case BEVER_RGB_LUCI_FIRST_GEN: {
                    EosConfParam key = EosConfParam.CONF_DEVICE_PART_OF_GROUPS;
                    // store that device is part of this group
                    byte[] groups = DeviceUtils.longToFourBytes(deviceItem.getStatsTime());
                    DeviceUtils.setBit(groups, groupId);
                    long newValue = DeviceUtils.fourBytesToLong(groups);
                    deviceItem.setStatsTime(newValue);
                    deviceItem.sendSetting(key, newValue);
                    // send network id as group to device if requested
                    if (createGroup) {
                        Logger.debug("Informing Luci " + deviceId + "about add to group " + groupId);
                        long idToInform = deviceItem.getDeviceId();
                        ParamGroup paramGroup = ParamGroup.EOS_CONF;
                        byte idKey = (byte) key.ordinal();
                        byte dataparameter = (byte) key.ordinal();
                        byte[] data1 = new byte[]{groups[0], groups[1]};
                        byte[] data2 = new byte[]{groups[2], groups[3]};
                        byte[] extra1 = new byte[2];
                        byte[] extra2 = new byte[2];
                        int repeatCount = getNetworkState().getRepeatCount();
                        int sendCount = getNetworkState().getSendCount();
                        for (int i = 0; i < sendCount; i++) {
                            PacketSender.sendRequestToWriteItems(idToInform, paramGroup, idKey, dataparameter,
                                    (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                        }
                    }
                } break;
                // A model not named above is logged but still gets the bit set, using the
                // ObreRenKey the upload chain also uses.
                default: {
                    Logger.warn("Wrong device in list");
                    // store that device is part of this group
                    ObreRenKey key = ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS;
                    byte[] groups = DeviceUtils.longToFourBytes(deviceItem.getStatsTime());

                    DeviceUtils.setBit(groups, groupId);
                    long newValue = DeviceUtils.fourBytesToLong(groups);
                    deviceItem.setStatsTime(newValue);
                    deviceItem.sendSetting(key, newValue);
                    // send network id as group to device if requested
                    if (createGroup) {
                        Logger.debug("Informing Device " + deviceId + "about add to group " + groupId);
                        long idToInform = deviceItem.getDeviceId();
                        ParamGroup paramGroup = ParamGroup.EOS_CONF;
                        byte idKey = (byte) key.ordinal();
                        byte dataparameter = (byte) key.ordinal();
                        byte[] data1 = new byte[]{groups[0], groups[1]};
                        byte[] data2 = new byte[]{groups[2], groups[3]};
                        byte[] extra1 = new byte[2];
                        byte[] extra2 = new byte[2];
                        int repeatCount = getNetworkState().getRepeatCount();
                        int sendCount = getNetworkState().getSendCount();
                        for (int i = 0; i < sendCount; i++) {
                            PacketSender.sendRequestToWriteItems(idToInform, paramGroup, idKey, dataparameter,
                                    (byte) 0xFF, (byte) 0xFF, data1, data2, extra1, extra2, repeatCount);
                        }
                    }
                }
            }
            // Called once per first-generation device, whatever branch handled it.
            notifyDeviceChanged(deviceItem);
        }

        // handle upgrade devices
        if (!upgradeDevices.isEmpty()) {
            // Each chain keeps its own list and puts it back in this static field before
            // advancing, so a later call that replaces it does not change this chain's devices.
            pendingDevices = upgradeDevices;
            // The upgraded devices are uploaded one after another from position 0, each only after
            // the previous upload completes.
            MainApplication.uploadDeviceChain(0, groupId, true);
        }
    }

    // Uploads the group bits to the pending devices one after another
    private static void uploadDeviceChain(int devicePos, int groupId, boolean toBeAdded) {
        // Ends the chain once devicePos passes the last device, and returns at once for an empty
        // list.
        if (devicePos >= pendingDevices.size()) return;
        final int nextDevicePos = devicePos + 1;
        // Captured by the callback along with nextDevicePos, groupId and toBeAdded, so the next
        // step uses this chain's own list and parameters.
        final ArrayList<DeviceView> chainDevices = pendingDevices;
        final DeviceView device = chainDevices.get(devicePos);

        ArrayList<DeviceView> deviceList = new ArrayList<>();
        deviceList.add(device);
        ArrayList<DeviceParam> keyList = new ArrayList<>();
        ObreRenKey key = ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS;
        keyList.add(key);
        // set or clear the group bit of this device
        ArrayList<Long> valueList = new ArrayList<>();
        // The new word starts from the group bits the device reported. The local mirror is only
        // updated once the upload completes.
        final byte[] bytes = DeviceUtils.longToFourBytes(device.getStatsTime());
        if (toBeAdded) {
            DeviceUtils.setBit(bytes, groupId);
        } else {
            DeviceUtils.clearBit(bytes, groupId);
        }
        // One device, one key, one value: the new 32-bit group word with only groupId's bit
        // changed.
        valueList.add(DeviceUtils.fourBytesToLong(bytes));

        // Only onUploadComplete moves the chain on. It writes the new word into the local mirror,
        // notifies listeners and starts the next device, whatever failedDevices contains.
        // onRejected and onDeviceProgress do nothing, so neither starts another device.
        DeviceUploader.UploadCallback uploaderCallback = new DeviceUploader.UploadCallback() {
            @Override
            public void onUploadComplete(ArrayList<DeviceView> failedDevices) {
                device.setStatsTime(DeviceUtils.fourBytesToLong(bytes));
                notifyDeviceChanged(device);
                pendingDevices = chainDevices;
                uploadDeviceChain(nextDevicePos, groupId, toBeAdded);
            }

            @Override
            public void onRejected() {
            }

            @Override
            public void onDeviceProgress(DeviceView deviceParam, int paramId, int paramCount) {
            }

            @Override
            public void onUploadFailedIds(ArrayList<Long> failedIds) {
                // Joins the ids with commas and no spaces; failed ids 12 and 34 read "12,34".
                String deviceList = "";
                for (Long item : failedIds) {
                    if (!deviceList.equals("")) {
                        deviceList = deviceList + ",";
                    }
                    deviceList = deviceList + item;
                }
                // Uses the manager activity as the toast's context.
                Toast.makeText(getEosManagerActivity(), "Upload to the following device(s) failed: " + deviceList, Toast.LENGTH_SHORT).show();
            }
        };
        getLogStore().startUploading(deviceList, keyList, valueList, uploaderCallback);
    }

    public static boolean hasValidLicense() {
        return getLicenseManager().isValid();
    }
    public static String getLicenseKey() {
        return getLicenseManager().getKey();
    }
    public static Context getAppContext() {
        return MainApplication.appContext;
    }
    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and appContext are set before anything else, because every static store getter
        // depends on appContext.
        MainApplication.instance = this;
        MainApplication.appContext = getApplicationContext();
        userStore = new UserInfo();
        settingsStore = new LocationReport();
        bleStore = new ApiFolder();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        licenseManager = new LicenseManager(this);
        networkState = new NetworkState(this);
        accountStore = new AccountStore(this);
        deviceSettings = new DfuUpdater();

        // SQLCipher's native libraries must be loaded before the encrypted user and license
        // databases are initialized.
        SQLiteDatabase.loadLibs(this);
        UserDatabase.initializeInstance3(this);
        LicenseDatabase.initializeInstance2(this);
        ioConfig = RxBleClient.create(this);

        // Verbose RxAndroidBle logging is applied only if loggingEnabled is already true at this
        // point.
        if (loggingEnabled) {
            RxBleClient.updateLogOptions(new LogOptions.Builder().setLogLevel(3).setMacAddressLogSetting(2).setUuidsLogSetting(2).setShouldLogAttributeValues(Boolean.TRUE).build());
        }
        // Routes RxAndroidBle's internal log lines to the app Logger, under the same tag and
        // level.
        com.polidea.rxandroidble3.internal.RxBleLog.updateLogOptions(new LogOptions.Builder().setLogger((level, tag, message) -> logRemote(level, tag, message)).build());

        // Installs a global RxJava error handler, which receives errors that can no longer reach a
        // subscriber.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(MainApplication::handleRxError);

        // DFU notification channels exist only from Android O on, so the channel is created only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(this.getApplicationContext());
        }
    }



    /**
     * BLE errors that arrive after their subscriber is gone are only logged. Anything else is
     * rethrown wrapped in a RuntimeException, so it is not silently dropped.
     */
    private static void handleRxError(Throwable e) {
        if (e instanceof io.reactivex.rxjava3.exceptions.UndeliverableException && e.getCause() instanceof com.polidea.rxandroidble3.exceptions.BleException) {
            // Don't crash the application
            Logger.error("Suppressed UndeliverableException: " + e);
        } else {
            throw new RuntimeException("Unexpected Throwable in RxJavaPlugins error handler", e);
        }
    }
    /**
     * Passes the RxAndroidBle level on to the tagged Logger unchanged.
     */
    private static void logRemote(int level, String tag, String message) {
        Logger.forTag(tag).log(level, message);
    }

    /**
     * Implemented by the screens that follow devices. The notify methods invoke each callback on
     * the main activity's UI thread through runOnUiThread.
     */
    public interface DeviceListener {

        void onRefresh();

        void onDeviceProgress(DeviceView device, boolean progressing);

        void onDeviceChanged(DeviceView device);

        void onDeviceDeleted(DeviceView device);

        void onDeviceConfigured(DeviceView device);

        void onDeviceSelected(DeviceView device);
    }

    private static final String SERVER_URL_PROD = "https://www.app-backend.example/";
    private static final String SERVER_URL_DEV = "https://dev.app-backend.example/";
    private static final String API_URL = "https://api.app-backend.example/v1/";
}

/*
 * Advertises one encoded packet at a time as Bluetooth LE manufacturer data through the older
 * advertiser API. startAdvertising sets the advertising flag and tells the listener before asking
 * the stack to start; the stack then calls either onStartFailure, which stops and broadcasts the
 * failure code for AdvertiseFragment to show, or onStartSuccess, which arms a timer that later
 * stops it. stopAdvertising clears the flag and reports onAdvertisingStopped, which is what lets
 * AdvertiseRunner take the next packet.
 */
package advertise;

import static android.content.Context.BLUETOOTH_SERVICE;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Handler;

import log.Logger;
import com.obvetia.eosmanager.MainApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class LegacyAdvertiser {

    private boolean advertising = false;
    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs this object and the stop timer runs on that thread.
     */
    private final Handler handler = new Handler();
    private BluetoothLeAdvertiser leAdvertiser;

    private final AdvertiseListener listener;

    private final Runnable stopTimer = this::onTimerExpired;

    /**
     * The same callback instance is passed to both the start and the stop call; the stack
     * identifies which advertisement to stop by this object.
     */
    private final AdvertiseCallback callback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            Logger.warn("Advertisement start failed with errorcode " + errorCode);
            // Called while advertising is still true, so the flag is cleared and the listener told
            // before the toast broadcast goes out.
            stopAdvertising();
            AdvertiseFragment.broadcastFailure(errorCode);
            super.onStartFailure(errorCode);
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            Logger.info("Advertisement started successfully");
            // The stop timer is armed only after a successful start. For example, a duration of
            // 1000 and a stop delay of 200 stop it after 1200 ms.
            handler.postDelayed(stopTimer, MainApplication.getNetworkState().getAdvertiseDuration() + MainApplication.getNetworkState().getAdvertisingStopDelayMs());
            super.onStartSuccess(settingsInEffect);
        }
    };

    public LegacyAdvertiser(AdvertiseListener listener) {
        this.listener = listener;

        if (listener == null) {
            Logger.warn("Wrong init of TxBufferProcessorAdvertiser");
        }
    }

    private void onTimerExpired() {

        stopAdvertising();
        Logger.warn("Advertisement timer stop");
    }

    /**
     * Does nothing unless a start was requested and an advertiser was found. Permission and
     * Bluetooth-off errors from the stop are recorded and logged, and the flag is still cleared
     * and the listener still told, so the runner is not left paused by them.
     */
    private void stopAdvertising() {

        if (!advertising) {
            return;
        }

        if (leAdvertiser == null) {
            Logger.warn("This function should not be called if no advertiser. Use advertiseOverConnection instead");
            return;
        }

        handler.removeCallbacksAndMessages(stopTimer);

        try {
            leAdvertiser.stopAdvertising(callback);

        } catch (SecurityException ex) {

            FirebaseCrashlytics.getInstance().recordException(ex);

            Logger.warn("We need bluetooth permission to perform this action!");

        } catch (IllegalStateException ex) {

            FirebaseCrashlytics.getInstance().recordException(ex);

            ex.printStackTrace();
            Logger.warn("advertising failed as the BT was not turned ON");
        }

        advertising = false;
        listener.onAdvertisingStopped();

        Logger.warn("Advertising stopped with timer");
    }

    public void startAdvertising(byte[] eosPacketBytes) {

        // A second call while one is running is ignored with a warning; its packet is neither
        // queued nor kept.
        if (advertising) {
            Logger.warn("Advertise started while advertising");
            return;
        }

        BluetoothManager btManager = (BluetoothManager) MainApplication.getAppContext().getSystemService(BLUETOOTH_SERVICE);

        // The three lookups below report codes 1, 2 and 3 for a missing manager, adapter and LE
        // advertiser; advertising stays false, so a later call can try again.
        if (btManager == null) {
            listener.onAdvertisingError(1);
            Logger.warn("Bluetooth error 1");
            return;
        }

        BluetoothAdapter btAdapter = btManager.getAdapter();
        if (btAdapter == null) {
            listener.onAdvertisingError(2);
            Logger.warn("Bluetooth error 2");
            return;
        }

        leAdvertiser = btAdapter.getBluetoothLeAdvertiser();

        if (leAdvertiser == null) {
            listener.onAdvertisingError(3);
            Logger.warn("Bluetooth error 3");
            return;
        }

        // Flag and listener are set before the settings are built, so the runner pauses at once;
        // each catch below undoes both if the start request throws.
        advertising = true;
        listener.onAdvertisingStarted();

        AdvertiseData.Builder advertiseDataBuilder = new AdvertiseData.Builder();
        AdvertiseSettings.Builder advertiseSettingsBuilder = new AdvertiseSettings.Builder();

        // Network-state values pick the settings: connectable only for mode 1; advertise mode 0
        // and 1 give low power and balanced, any other value low latency; Tx power 0, 1 and 2 give
        // ultra low, low and medium, any other value, such as 5, high.
        if (MainApplication.getNetworkState().getConnectableMode() == 1) {
            advertiseSettingsBuilder.setConnectable(true);
        } else {
            advertiseSettingsBuilder.setConnectable(false);
        }

        if (MainApplication.getNetworkState().getAdvertiseMode() == 0) {
            advertiseSettingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER);
        } else if (MainApplication.getNetworkState().getAdvertiseMode() == 1) {
            advertiseSettingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
        } else {
            advertiseSettingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        }

        if (MainApplication.getNetworkState().getTxPowerLevel() == 0) {
            advertiseSettingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW);
        } else if (MainApplication.getNetworkState().getTxPowerLevel() == 1) {
            advertiseSettingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_LOW);
        } else if (MainApplication.getNetworkState().getTxPowerLevel() == 2) {
            advertiseSettingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM);
        } else {
            advertiseSettingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        }

        // The encoded packet is sent as manufacturer-specific data under the user's manufacturer
        // id.
        advertiseDataBuilder.addManufacturerData(MainApplication.getUserStore().getManufacturerId(), eosPacketBytes);

        if (MainApplication.getNetworkState().getTimeoutMode() == 0) {
            // In timeout mode 0 the stack also ends the advertisement after this duration in
            // milliseconds; the timer armed on success is posted either way.
            advertiseSettingsBuilder.setTimeout(MainApplication.getNetworkState().getAdvertiseDuration());
        }

        AdvertiseSettings advertiseSettings = advertiseSettingsBuilder.build();
        AdvertiseData advertiseData = advertiseDataBuilder.build();

        try {
            leAdvertiser.startAdvertising(advertiseSettings, advertiseData, callback);
            Logger.info("Advertising requested");
        } catch (SecurityException ex) {

            FirebaseCrashlytics.getInstance().recordException(ex);

            Logger.warn("We need bluetooth permission to perform this action!");

            advertising = false;
            listener.onAdvertisingStopped();

        } catch (Exception ex) {

            FirebaseCrashlytics.getInstance().recordException(ex);

            ex.printStackTrace();
            Logger.warn("advertising failed");

            advertising = false;
            listener.onAdvertisingStopped();
        }
    }
}

/*
 * Runs one Bluetooth LE legacy advertising set at a time with caller-supplied manufacturer data,
 * and reports its progress to an AdvertiseListener. advertise() looks up the system LE advertiser,
 * marks the object busy, notifies the listener and calls startAdvertising(). startAdvertising()
 * builds the parameters from the network-state settings and requests the set. The platform
 * callback then either schedules onAdvertisingTimeout() or, on a failure status, tears down and
 * broadcasts the error code. The advertising flag is the shared state: advertise() sets it, and
 * onAdvertisingSetStopped() or the error branches of stopAdvertising() clear it.
 */
package advertise;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Handler;

import com.obvetia.eosmanager.MainApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import log.Logger;

public class TxBufferAdvertiserSet {
    /**
     * True from advertise() until a stop is confirmed or an error path clears it.
     * stopAdvertising() does nothing while it is false, and advertise() refuses to start while it
     * is true.
     */
    private boolean advertising = false;
    /**
     * Looked up again on every advertise() call from the current Bluetooth adapter, and reused by
     * stopAdvertising() to stop the same set.
     */
    private BluetoothLeAdvertiser advertiser;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this object.
     */
    private final Handler handler = new Handler();
    private final Runnable timeoutTask = () -> onAdvertisingTimeout();
    private final AdvertisingSetCallback advertisingCallback = new AdvertisingSetCallback() {
        @Override
        public void onAdvertisingSetStarted(AdvertisingSet advertisingSet, int txPower, int status) {
            if (status == AdvertisingSetCallback.ADVERTISE_SUCCESS) {
                Logger.debug("AdvertisementSet started successfully");
                // The timeout fires after the advertising time plus the stop delay, so 3000 ms
                // plus 500 ms posts the task 3500 ms later, and it then requests a normal stop.
                handler.postDelayed(timeoutTask, (MainApplication.getNetworkState().getAdvertisingTimeMs() + MainApplication.getNetworkState().getAdvertisingStopDelayMs()));
            } else {
                Logger.debug("AdvertisementSet start failed with errorcode " + status);
                // advertising is still true here because advertise() set it before
                // startAdvertising(), so the error stop runs: it clears the flag and notifies the
                // listener without asking the stack to stop a set that never started.
                stopAdvertising(true);
                AdvertiseFragment.broadcastFailure(status);
            }
            super.onAdvertisingSetStarted(advertisingSet, txPower, status);
        }

        @Override
        public void onAdvertisingSetStopped(AdvertisingSet advertisingSet) {
            Logger.debug("AdvertisementSet stopped successfully");
            // After a normal stop the flag is cleared only here, once the stack confirms, so
            // advertise() stays blocked until this callback arrives.
            advertising = false;
            processor.onAdvertisingStopped();
            super.onAdvertisingSetStopped(advertisingSet);
        }
    };
    private final AdvertiseListener processor;

    /**
     * A null listener is only logged; the instance is still built and keeps the null.
     */
    public TxBufferAdvertiserSet(AdvertiseListener processor) {
        this.processor = processor;
        if (processor == null) {
            Logger.info("Wrong init of TxBufferProcessorAdvertiserSet");
        }
    }

    /**
     * Expects advertiser to be set and advertising to be true, which advertise() ensures before
     * calling. The start result arrives later in advertisingCallback.
     */
    private void startAdvertising(byte[] manufacturerData) {
        int advertisingTimeMs;
        AdvertisingSetParameters.Builder parametersBuilder = new AdvertisingSetParameters.Builder();

        // Advertising parameters
        if (MainApplication.getNetworkState().getAdvertiseType() == 1) {
            parametersBuilder.setConnectable(true);
        } else {
            parametersBuilder.setConnectable(false);
        }

        if (MainApplication.getNetworkState().getAdvertiseInterval() == 0)
            parametersBuilder.setInterval(AdvertisingSetParameters.INTERVAL_HIGH);
        else if (MainApplication.getNetworkState().getAdvertiseInterval() == 1)
            parametersBuilder.setInterval(AdvertisingSetParameters.INTERVAL_MEDIUM);
        else
            parametersBuilder.setInterval(AdvertisingSetParameters.INTERVAL_LOW);

        if (MainApplication.getNetworkState().getAdvertiseTxPower() == 0)
            parametersBuilder.setTxPowerLevel(AdvertisingSetParameters.TX_POWER_ULTRA_LOW);
        else if (MainApplication.getNetworkState().getAdvertiseTxPower() == 1)
            parametersBuilder.setTxPowerLevel(AdvertisingSetParameters.TX_POWER_LOW);
        else if (MainApplication.getNetworkState().getAdvertiseTxPower() == 2)
            parametersBuilder.setTxPowerLevel(AdvertisingSetParameters.TX_POWER_MEDIUM);
        else
            parametersBuilder.setTxPowerLevel(AdvertisingSetParameters.TX_POWER_HIGH);

        // Duration is passed in units of 10 ms; 0 means no limit
        if (MainApplication.getNetworkState().getAdvertiseDurationMode() == 0) {
            // The setting is in milliseconds but startAdvertisingSet takes 10 ms units, so 3000 ms
            // becomes 300. Any other duration mode passes 0, so the set runs until it is stopped.
            advertisingTimeMs = MainApplication.getNetworkState().getAdvertisingTimeMs() / 10;
        } else {
            advertisingTimeMs = 0;
        }

        // Legacy mode limits advertising data to 31 bytes. Leaving out the name and TX power
        // leaves that space to the manufacturer data and its company ID.
        parametersBuilder.setLegacyMode(true);
        AdvertisingSetParameters parameters = parametersBuilder.build();

        // Advertisement
        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
        dataBuilder.setIncludeDeviceName(false);
        dataBuilder.setIncludeTxPowerLevel(false);
        dataBuilder.addManufacturerData(MainApplication.getUserStore().getManufacturerId(), manufacturerData);
        AdvertiseData data = dataBuilder.build();

        try {
            // Passes no scan response, periodic parameters or periodic data.
            // maxExtendedAdvertisingEvents is 0, so only the duration bounds the set.
            advertiser.startAdvertisingSet(parameters, data, null, null, null, advertisingTimeMs, 0, advertisingCallback);
            Logger.debug("Advertising requested");
        } catch (SecurityException se) {
            FirebaseCrashlytics.getInstance().recordException(se);
            Logger.info("We need bluetooth permission to perform this action!");
            // Both failure branches use the error stop, so the listener gets onAdvertisingStopped
            // without a platform stop call.
            stopAdvertising(true);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Logger.debug("advertising failed");
            stopAdvertising(true);
        }
    }

    private void onAdvertisingTimeout() {
        stopAdvertising(false);
        Logger.info("Advertisement timer stop");
    }

    /**
     * With error true the state is reset here at once. With false, only a stop is requested, and
     * the reset waits for onAdvertisingSetStopped.
     */
    private void stopAdvertising(boolean error) {
        if (!advertising) return;

        if (advertiser == null) {
            Logger.info("This function should not be called if no advertiser. Use advertiseOverConnection instead");
            return;
        }

        handler.removeCallbacksAndMessages(timeoutTask);
        if (error) {
            advertising = false;
            processor.onAdvertisingStopped();
            Logger.info("Advertising stopped with error");
        } else {
            try {
                advertiser.stopAdvertisingSet(advertisingCallback);
            } catch (SecurityException se) {
                FirebaseCrashlytics.getInstance().recordException(se);
                Logger.info("We need bluetooth permission to perform this action!");
                // The stop request threw, so no stopped callback is relied on, and the flag and
                // listener are reset here instead.
                advertising = false;
                processor.onAdvertisingStopped();
            }
            Logger.info("Advertising stop requested");
        }
    }

    public void advertise(byte[] manufacturerData) {
        if (advertising) {
            Logger.info("Advertise started while advertising");
            return;
        }

        BluetoothManager bluetoothManager = (BluetoothManager) MainApplication.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            // Each setup failure reports its own code and leaves advertising false: 1 for no
            // BluetoothManager, 2 for no adapter, 3 for no LE advertiser.
            processor.onAdvertisingError(1);
            Logger.info("Bluetooth error 1");
            return;
        }

        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            processor.onAdvertisingError(2);
            Logger.info("Bluetooth error 2");
            return;
        }

        advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        if (advertiser == null) {
            processor.onAdvertisingError(3);
            Logger.info("Bluetooth error 3");
            return;
        }
        // The flag is set before startAdvertising() so that its error paths pass the guard in
        // stopAdvertising() and reset it.
        advertising = true;
        processor.onAdvertisingStarted();
        startAdvertising(manufacturerData);
    }

}

/*
 * Runs a Bluetooth LE scan through the Nordic compat scanner and turns advertisements into decoded
 * packets for a PacketHandler. The scan callback appends each ScanResult to a shared FIFO buffer.
 * A separate Runnable, posted on a Handler, drains that buffer: it decrypts and parses
 * manufacturer data, filters by sender and target id, and hands accepted packets to the handler,
 * then reposts itself every 200 ms. initialize must run before startScan, which returns false
 * while no scanner exists. shutdown stops the scan regardless of its minimum duration, then stops
 * the polling loop.
 */
package app.ble.scan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;

import com.obvetia.eosmanager.MainApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import device.messaging.PacketHandler;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import log.Logger;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class BleScanner {
    private BluetoothLeScannerCompat scanner;
    /**
     * Receives DFU notices and accepted packets; created in initialize, so it is null until then.
     */
    private PacketHandler listener;
    /**
     * True from a completed startScan until a stop that actually reaches scanner.stopScan; a
     * deferred stop leaves it set.
     */
    private boolean scanning = false;
    private boolean initialized = false;

    /**
     * FIFO between the scan callbacks, which append at the tail, and packetProcessor, which
     * removes from the head.
     */
    private final LinkedList<ScanResult> rxBuffer = new LinkedList<>();

    /**
     * Keeps startProcessing from posting packetProcessor a second time, which would start a second
     * self-reposting chain.
     */
    private boolean processing = false;
    private int totalPackets = 0;
    private int eosPackets = 0;
    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that
     * constructs this object, and packetProcessor runs on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * Called from every scan callback path; records the new queue length in MainApplication after
     * each append.
     */
    public void bufferResult(final ScanResult result){
        this.rxBuffer.add(result);
        Logger.info("Packet added to Rx Buffer, Size is: " + this.rxBuffer.size());
        MainApplication.setLastQueueSize(rxBuffer.size());
    }

    /**
     * Passes true so the Android N minimum scan window cannot defer the stop, then cancels the
     * polling loop.
     */
    public void shutdown() {
        if(scanning) {
            stopScan(true);
        }
        stopProcessing();
    }

    /**
     * Idempotent: a second call keeps the existing scanner and PacketHandler.
     */
    public void initialize() {
        if(initialized) return;
        scanner = BluetoothLeScannerCompat.getScanner();
        listener = new PacketHandler();
        initialized = true;
    }

    /**
     * Posts the first run immediately; each run then reschedules itself, so one call keeps polling
     * until stopProcessing.
     */
    public void startProcessing() {
        if(processing) return;
        handler.post(packetProcessor);
        processing = true;
    }

    private final Runnable packetProcessor = new Runnable(){
        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            // Drains everything queued, including results added while the loop runs, before
            // rescheduling.
            while(!rxBuffer.isEmpty()) {

                ScanResult result = rxBuffer.removeFirst();
                ScanRecord record = result.getScanRecord();
                byte[] data = null;

                if(record != null) {
                    // Looks up data under the manufacturer id from the user store; a record
                    // without it is handled as a non-EOS packet below.
                    data = record.getManufacturerSpecificData(MainApplication.getUserStore().getManufacturerId());

                }
                if(data == null) {
                    Logger.info("No EOS data in processed packet");
                    // Non-EOS advertisements matter only when they list one of two fixed service
                    // UUIDs. Each match notifies the listener with the device address and name, so
                    // a record listing both notifies twice.
                    if(record != null && record.getServiceUuids() != null) {
                        if(record.getServiceUuids().contains(ParcelUuid.fromString("00001530-1212-efde-1523-785feabcd123"))) {
                            Logger.info("Packet is from a device in DFU mode!");
                            // Reading device details can throw SecurityException without Bluetooth
                            // permission; it is reported to Crashlytics and processing moves on.
                            try {
                                listener.notifyUser(result.getDevice().getAddress(), result.getDevice().getName());
                            } catch (SecurityException se) {
                                FirebaseCrashlytics.getInstance().recordException(se);
                                Logger.warn("We need bluetooth permission to perform this action!");
                            }
                        }
                        if(record.getServiceUuids().contains(ParcelUuid.fromString("0000fe59-0000-1000-8000-00805f9b34fb"))) {
                            Logger.info("Packet is from a device in Secure DFU mode!");
                            try {
                                listener.notifyUser(result.getDevice().getAddress(), result.getDevice().getName());
                            } catch (SecurityException se) {
                                FirebaseCrashlytics.getInstance().recordException(se);
                                Logger.warn("We need bluetooth permission to perform this action!");
                            }
                        }
                    }
                    // Skips decryption and parsing, which both need manufacturer data.
                    continue;
                }

                Logger.info("Found EOS packet nr: " + eosPackets + " (total: " + totalPackets + ") advertiseflags: " + record.getAdvertiseFlags() + ", rssi: " + result.getRssi());
                // Counters are bumped before decryption, so they count every packet with
                // manufacturer data, including ones rejected by the id checks below.
                MainApplication.incrementPendingCounter();
                MainApplication.addRxBytes(data.length);

                data = EosPacketParser.decrypt(data, MainApplication.getUserStore().key);

                EosPacketParser.Packet packet = EosPacketParser.parse(data);

                // Ids are checked in order. Both zero means parsing failed. Our own sender id is
                // ignored. A target that is neither our id nor the broadcast address converted by
                // fourBytesToLong belongs to another user. Example: own id 7, sender 12, target 7
                // reaches the last branch.
                if(packet.getSenderId() == 0 && packet.getTargetId() == 0) {
                    Logger.info("Something went wrong with parsing");
                }else if(packet.getSenderId() == MainApplication.getUserStore().getUserId()) {
                    Logger.info("Packet sent by myself, ignoring");
                }else if(packet.getTargetId() != MainApplication.getUserStore().getUserId() && packet.getTargetId() != DeviceUtils.fourBytesToLong(EosPacketParser.BROADCAST_ADDRESS)) {
                    Logger.info("Packet not for me, but for: " + packet.getTargetId() + " with type: " + (packet.getType() != null ? packet.getType().toString() : "NULL"));
                }else {
                    // Only packets that acceptPacket approves for this sender and sequence count
                    // as events and reach handleResponse.
                    if (listener.acceptPacket(packet.getSenderId(), packet.getSequence())) {
                        MainApplication.incrementEventCounter();
                        // Nonzero flags pass -128 in place of the measured RSSI.
                        if(packet.getFlags() == 0) {
                            listener.handleResponse(packet, result.getRssi());
                        }else {
                            listener.handleResponse(packet, -128);
                        }
                    }
                }
            }
            // Reposting after the drain keeps a 200 ms polling cadence; stopProcessing ends it by
            // removing this pending callback.
            handler.postDelayed(this, 200);
        }
    };

    /**
     * Returns true immediately when already scanning, and false only when initialize has not
     * created a scanner.
     */
    @SuppressLint("MissingPermission")
    public boolean startScan() {
        if(scanning) return true;

        if(scanner == null) {
            Logger.warn("Want to start scanning while no scanner enabled");
            return false;
        }

        MainApplication.getObserverMode();

        // The manufacturer data and mask arrays have the same length, which ScanFilter.Builder
        // requires.
        ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
        byte[] manufacturerFilter =
                new byte[]{
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0'
                };
        byte[] mask =
                new byte[]{
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0',
                        '\0'
                };
        filterBuilder.setManufacturerData(MainApplication.getUserStore().getManufacturerId(), manufacturerFilter, mask);
        List<ScanFilter> filter = new ArrayList<>();
        filter.add(filterBuilder.build());

        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
        // Scan mode mapping: 1 selects BALANCED, 3 selects OPPORTUNISTIC, and 0 or any other value
        // selects LOW_LATENCY; for example, mode 2 falls to the inner else and gets LOW_LATENCY.
        if(MainApplication.getNetworkState().getScanMode() != 0) {
            if(MainApplication.getNetworkState().getScanMode() == 1)
            {
                scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
            }else if (MainApplication.getNetworkState().getScanMode() == 3) {
                scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_OPPORTUNISTIC);
            }
            else
            {
                scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            }

        } else scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);

        // A zero report delay delivers each result through onScanResult instead of batching them.
        scanSettingsBuilder.setReportDelay(0);

        ScanSettings scanSettings = scanSettingsBuilder.build();

        // A thrown exception is only logged; scanning is still marked started and true is
        // returned.
        try {
            scanner.startScan(null, scanSettings, scanCallback);
        } catch(Exception e){
            Logger.warn("Scanner cannot be started because BT Adapter not turned ON");
            e.printStackTrace();
        }
        Logger.info("Scanning successfully started");
        scanning = true;
        return true;
    }

    public void stopProcessing() {
        if(!processing) return;
        // Removing the callback cancels the next scheduled run of packetProcessor.
        handler.removeCallbacks(packetProcessor);
        processing = false;
    }

    /**
     * Written only when a stop completes, so the 6000 ms window in stopScan is measured from the
     * previous completed stop.
     */
    private long scanStartTime = 0;

    /**
     * On API N and later, unless ignoreAndroidN is true, a stop less than 6000 ms after
     * scanStartTime is deferred: nothing is stopped and scanning stays true. Example:
     * scanStartTime 10000 and now 13000 give 3000 < 6000, so it logs 3000 ms remaining. Returns
     * true in every case.
     */
    @SuppressLint("MissingPermission")
    public boolean stopScan(boolean ignoreAndroidN) {
        if(!scanning) return true;
        long currTime = System.currentTimeMillis();

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N &&
                ((currTime - scanStartTime < 6000) && !ignoreAndroidN )) {
            Logger.info("Not stopping scan because this is Android N and we keep scanning for a minimum of 6 seconds at a time. We will stop in " + (6000 - (currTime - scanStartTime)) + " millisconds.");
        }else {
            //scanning would be stopped only if bluetooth is ON.
            try{
            scanner.stopScan(scanCallback);}
            catch (IllegalStateException ex) {
                Logger.warn("Scanner cannot be stopped because BT Adapter not turned ON");
                ex.printStackTrace();
            }
            // Cleared even when stopScan threw because the adapter is off.
            scanning = false;
            scanStartTime = currTime;
            Logger.info("Scanning successfully stopped");
        }
        return true;
    }

    /**
     * Every delivery path ends in bufferResult; no parsing happens inside the callback.
     */
    private final ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results are buffered without the null checks that onScanResult applies.
            for (ScanResult result : results){
                bufferResult(result);
                Logger.info("Result added through batchscan");
            }
            super.onBatchScanResults(results);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onScanFailed(int errorCode) {
            // Error codes 1 through 4 only reach the log. Any other code restarts the scan with no
            // filters, the same mode mapping as startScan, and CALLBACK_TYPE_ALL_MATCHES.
            if (errorCode<1||errorCode>4){
                scanner.stopScan(scanCallback);
                ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
                if(MainApplication.getNetworkState().getScanMode() != 0) {
                    if(MainApplication.getNetworkState().getScanMode() == 1)
                    {
                        scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
                    }else if (MainApplication.getNetworkState().getScanMode() == 3) {
                        scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_OPPORTUNISTIC);
                    }
                    else
                    {
                        scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                    }
                } else scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);

                scanSettingsBuilder.setReportDelay(0);
                scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
                ScanSettings scanSettings = scanSettingsBuilder.build();
                try {
                    scanner.startScan(null, scanSettings, scanCallback);
                }catch (IllegalStateException ex){
                    Logger.warn("Scanner cannot be stopped because BT Adapter not turned ON");
                    ex.printStackTrace();
                }
                Logger.info("Hardware filtering not supported. Starting scanning without packet filtering");
            }
            Logger.info("ScanFailed callback");
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results without a scan record are dropped here, before they reach the buffer.
            if(result == null || result.getScanRecord() == null){
                Logger.info("ScanResult callback: empty scan record");
                return;
            }
            bufferResult(result);
            Logger.info("ScanResult callback: success");
            super.onScanResult(callbackType, result);
        }

    };
}

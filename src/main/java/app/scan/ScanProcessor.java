/*
 * Runs as a consumer loop that blocks on a queue of BLE scan results until stop() is set or the
 * thread is interrupted. Results without manufacturer data under the user's manufacturer id are
 * only checked for two service UUIDs, each of which triggers a user notification through the
 * PacketHandler. All other results update the application's pending and byte counters. They are
 * then decrypted with the user's key, parsed, and filtered by sender and target id before the
 * PacketHandler admits and handles them.
 */
package app.scan;

import android.os.ParcelUuid;

import com.obvetia.eosmanager.MainApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.polidea.rxandroidble3.scan.ScanRecord;
import com.polidea.rxandroidble3.scan.ScanResult;

import app.util.DeviceUtils;
import app.util.EosPacketParser;
import device.messaging.PacketHandler;
import log.Logger;

import java.util.concurrent.BlockingQueue;

/**
 * This class is responsible for processing the packets that are caught by the BLE-scan.
 * The received packets are decrypted, parsed and handed to the packet handler.
 */
public class ScanProcessor implements Runnable {
    private final BlockingQueue<ScanResult> queue;
    /**
     * Used both to notify about devices advertising the DFU service UUIDs and to admit and handle
     * parsed packets.
     */
    private final PacketHandler dfuHelper;
    private int totalPackets = 0;
    private int packetNr = 0;

    private boolean stopped = false;

    public ScanProcessor(BlockingQueue<ScanResult> rxBuffer) {
        this.queue = rxBuffer;
        this.dfuHelper = new PacketHandler();
    }

    public void stop() {
        // The loop checks this flag only between items, so a thread blocked in take keeps waiting
        // until another result arrives or it is interrupted.
        stopped = true;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                ScanResult received = queue.take();
                if(MainApplication.loggingEnabled) {
                    Logger.debug("Removed: Size of rxBuffer is " + queue.size());
                }
                // Recorded after each take, so it reflects the backlog left behind the item now
                // being processed.
                MainApplication.setLastQueueSize(queue.size());
                ScanRecord scanRecord = received.getScanRecord();
                // The manufacturer data under the user's manufacturer id; null means the
                // advertisement carries no EOS data.
                byte[] result = null;
                if (scanRecord != null) {
                    result = scanRecord.getManufacturerSpecificData(MainApplication.getUserStore().getManufacturerId());
                }

                if (result == null) {
                    Logger.debug("No EOS data in processed packet");
                    if (scanRecord != null && scanRecord.getServiceUuids() != null) {
                        // A match makes PacketHandler notify with the advertiser's address and
                        // name. Reading these can throw SecurityException without the Bluetooth
                        // permission; that exception is recorded and logged instead of ending the
                        // loop.
                        if (scanRecord.getServiceUuids().contains(ParcelUuid.fromString("00001530-1212-efde-1523-785feabcd123"))) {
                            Logger.debug("Packet is from a device in DFU mode!");
                            try {
                                dfuHelper.notifyUser(received.getBleDevice().getBluetoothDevice().getAddress(), received.getBleDevice().getBluetoothDevice().getName());
                            } catch (SecurityException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                Logger.warn("We need bluetooth permission to perform this action!");
                            }
                        }
                    }
                    if (scanRecord != null && scanRecord.getServiceUuids() != null) {
                        // Checked independently of the UUID above, so a record listing both UUIDs
                        // notifies twice.
                        if (scanRecord.getServiceUuids().contains(ParcelUuid.fromString("0000fe59-0000-1000-8000-00805f9b34fb"))) {
                            Logger.debug("Packet is from a device in Secure DFU mode!");
                            try {
                                dfuHelper.notifyUser(received.getBleDevice().getBluetoothDevice().getAddress(), received.getBleDevice().getBluetoothDevice().getName());
                            } catch (SecurityException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                Logger.warn("We need bluetooth permission to perform this action!");
                            }
                        }
                    }
                    // Advertisements without EOS data never reach the counters or the decrypt and
                    // parse steps.
                    continue;
                }

                if(MainApplication.loggingEnabled) {
                    Logger.debug("Found EOS packet nr: " + packetNr + " (total: " + totalPackets + ") advertiseflags: " + scanRecord.getAdvertiseFlags() + ", rssi: " + received.getRssi());
                }


                // Counted before decryption, so packets that later fail parsing or are filtered
                // out still count as pending, and their bytes as received.
                MainApplication.incrementPendingCounter();
                MainApplication.addRxBytes(result.length);
                byte[] decrypted = EosPacketParser.decrypt(result, MainApplication.getUserStore().key);

                EosPacketParser.Packet packet = EosPacketParser.parse(decrypted);

                // A zero sender together with a zero target is taken as a failed parse, and the
                // packet is dropped.
                if (packet.getSenderId() == 0 && packet.getTargetId() == 0) {
                    Logger.debug("Something went wrong with parsing");
                } else if (packet.getSenderId() == MainApplication.getUserStore().getUserId()) {
                    Logger.debug("Packet sent by myself, ignoring");
                }


                else if (packet.getTargetId() == MainApplication.getUserStore().getUserId() || packet.getTargetId() == DeviceUtils.fourBytesToLong(EosPacketParser.BROADCAST_ADDRESS)) {
                    // Reached when the target is this user's id or the broadcast address. Only
                    // packets admitted for their sender and sequence bump the event counter and
                    // are handled.
                    if (dfuHelper.acceptPacket(packet.getSenderId(), packet.getSequence())) {
                        MainApplication.incrementEventCounter();
                        // Zero flags pass the measured RSSI; any other flags pass -128 in its
                        // place.
                        if (packet.getFlags() == 0) {
                            dfuHelper.handleResponse(packet, received.getRssi());
                        } else {
                            dfuHelper.handleResponse(packet, -128);
                        }
                    }

                } else {
                    if(MainApplication.loggingEnabled) {
                        Logger.debug("Packet not for me, but for: "  + packet.getTargetId() + " with type: " + (packet.getType()!=null? packet.getType().toString() : "NULL"));
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt status and ends the loop, so an interrupt stops the
                // processor even if stop() was never called.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}

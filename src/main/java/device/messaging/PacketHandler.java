/*
 * Takes packets from the mesh, filters out copies by sender and sequence number, and hands the
 * rest to the main thread, where reports change the device map held by MainApplication.
 * acceptPacket is the filter and keeps a timestamp per sender and sequence byte. handleResponse
 * posts to the main looper, dispatch picks a handler by type, and each handler updates a
 * DeviceView and then notifies MainApplication listeners. Request types that reach dispatch are
 * logged and ignored.
 */
package device.messaging;

import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import com.obvetia.eosmanager.MainApplication;

import java.util.Arrays;

import app.device.AuthResult;
import app.device.DeviceView;
import app.device.ParamGroup;
import app.util.DeviceUtils;
import app.util.EosPacketParser.Packet;
import device.type.DeviceModel;
import log.Logger;

/**
 * Receive side of the mesh: drops repeated copies of a packet and applies the reports devices send
 * (payloads in MessageType) to the devices of MainApplication. The devices are changed on the main
 * thread, as everywhere else.
 */
public class PacketHandler {

    /** A sequence number seen again from the same sender within this time is a copy. */
    private static final long DUPLICATE_WINDOW_MS = 10000;

    /** Passed instead of a measured RSSI for relayed packets. */
    private static final int NO_RSSI = -128;

    /**
     * Per sender, the last accepted time for each of the 256 sequence values. An array is created
     * on first contact and never removed.
     */
    private final LongSparseArray<long[]> seenTimes = new LongSparseArray<>();
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns false for a copy. Only the low byte of seq counts, so seq 300 and seq 44 share slot
     * 44. A fresh slot holds 0, so the first packet is always accepted. A rejected copy does not
     * refresh the stored time: with a packet at 0 s, a copy at 6 s is rejected and another at 11 s
     * is accepted.
     */
    public boolean acceptPacket(long senderId, int seq) {
        long[] times = seenTimes.get(senderId);
        if (times == null) {
            times = new long[256];
            seenTimes.put(senderId, times);
        }
        long now = System.currentTimeMillis();
        if (now - times[seq & 0xFF] < DUPLICATE_WINDOW_MS) {
            return false;
        }
        times[seq & 0xFF] = now;
        return true;
    }

    /**
     * Only posts the work, so the decoding and every DeviceView change happen later on the main
     * thread.
     */
    public void handleResponse(final Packet packet, final int rssi) {
        mainHandler.post(() -> dispatch(packet, rssi));
    }

    /**
     * A device showing the DFU service is offered a firmware update.
     */
    public void notifyUser(String address, String name) {
        MainApplication.getDeviceSettings().requestUpdate(address, name);
    }

    /**
     * Only the three report types change anything. A packet with a null type or a request type is
     * logged and dropped.
     */
    private void dispatch(Packet packet, int rssi) {
        if (packet.getType() == null) {
            Logger.debug("Packet of unknown type from " + packet.getSenderId());
            return;
        }
        switch (packet.getType()) {
            case REPORT_PRESENCE:
                reportPresence(packet, rssi);
                break;
            case REPORT_AUTHORIZATION_STATUS:
                reportAuthorizationStatus(packet);
                break;
            case REPORT_ITEMS:
                reportItems(packet);
                break;
            default:
                Logger.debug("Ignoring " + packet.getType() + " from " + packet.getSenderId());
                break;
        }
    }

    /**
     * Reads payload bytes 0 to 12, so the payload needs at least 13 bytes. An unknown sender gets
     * a new DeviceView built from the model found by bytes 0 and 1, while a known device keeps its
     * model. Bytes 4 to 7 go to setStatsTime and bytes 8 to 11 to setLastSeen.
     */
    private void reportPresence(Packet packet, int rssi) {
        byte[] payload = packet.payload;
        long id = packet.getSenderId();
        DeviceView device = MainApplication.getDevice(id);
        boolean isNew = device == null;
        if (isNew) {
            device = new DeviceView(DeviceModel.find(payload[0] & 0xFF, payload[1] & 0xFF), id);
        }
        device.setGeneration(payload[2] & 0xFF);
        device.setVariant(payload[3] & 0xFF);
        device.setStatsTime(DeviceUtils.fourBytesToLong(Arrays.copyOfRange(payload, 4, 8)));
        device.setLastSeen(DeviceUtils.fourBytesToLong(Arrays.copyOfRange(payload, 8, 12)));
        // The map id is only written when it differs.
        if (device.getMapId() != (payload[12] & 0xFF)) {
            device.setMapId(payload[12] & 0xFF);
        }
        device.setLastUpdate(System.currentTimeMillis());
        // Relayed packets carry NO_RSSI and add nothing to the signal history.
        if (rssi != NO_RSSI) {
            device.addHistory(rssi);
        }
        // A new device is stored before it is announced as configured. A known device is announced
        // as changed, and the device list is rebuilt while guided identification is active.
        if (isNew) {
            MainApplication.putDevice(id, device);
            MainApplication.notifyDeviceConfigured(device);
        } else {
            MainApplication.notifyDeviceChanged(device);
            if (MainApplication.isGuidedIdentActive()) {
                MainApplication.getEosManagerActivity().refreshDeviceList();
            }
        }
    }

    private void reportAuthorizationStatus(Packet packet) {
        DeviceView device = MainApplication.getDevice(packet.getSenderId());
        if (device == null) {
            Logger.debug("Authorization status from unknown device " + packet.getSenderId());
            return;
        }
        // Codes beyond the last AuthResult map to UNKNOWN; with five values, for example, both
        // code 5 and code 255 give UNKNOWN.
        int code = packet.payload[0] & 0xFF;
        // Read before setAuthorized, so the progress notice can say whether the authorization flag
        // changed.
        boolean wasAuthorized = device.isAuthorized();
        device.setState(code < AuthResult.values().length ? AuthResult.values()[code] : AuthResult.UNKNOWN);
        device.setAuthorized(packet.payload[1] != 0);
        MainApplication.notifyDeviceProgress(device, wasAuthorized != device.isAuthorized());
    }

    private void reportItems(Packet packet) {
        DeviceView device = MainApplication.getDevice(packet.getSenderId());
        byte[] payload = packet.payload;
        int group = payload[0] & 0xFF;
        // Reports from unknown senders are dropped, and so are group bytes past the last
        // ParamGroup.
        if (device == null || group >= ParamGroup.values().length) {
            Logger.debug("Items from unknown device or group: " + packet.getSenderId() + ", " + group);
            return;
        }
        // Example with ids 7, 7, 3, 0xFF. Slots 0 and 1 share id 7, so bytes 5 and 6 form the low
        // half and bytes 7 and 8 the high half of one four-byte value, and slot 1 is skipped. Slot
        // 2 sends bytes 9 and 10 as a two-byte value for id 3, and slot 3 is unused.
        for (int slot = 0; slot < 4; slot++) {
            int itemId = payload[1 + slot] & 0xFF;
            if (itemId == 0xFF) {
                continue;
            }
            long value = DeviceUtils.twoBytesToInt(Arrays.copyOfRange(payload, 5 + 2 * slot, 7 + 2 * slot));
            // slot < 3 keeps the look-ahead inside the id bytes 1 to 4; for slot 3, payload[5] is
            // already a value byte.
            if (slot < 3 && (payload[2 + slot] & 0xFF) == itemId) {
                // The cast makes the 16-bit shift happen on a long.
                value |= (long) DeviceUtils.twoBytesToInt(Arrays.copyOfRange(payload, 7 + 2 * slot, 9 + 2 * slot)) << 16;
                device.sendSettingChecked(ParamGroup.values()[group], itemId, value, 4);
                // Together with the loop increment, this skips the slot that held the high half.
                slot++;
            } else {
                device.sendSettingChecked(ParamGroup.values()[group], itemId, value, 2);
            }
        }
        device.setLastUpdate(System.currentTimeMillis());
        MainApplication.notifyDeviceChanged(device);
        // the pages showing the device's items are drawn again
        MainApplication.notifyDeviceProgress(device, true);
    }
}

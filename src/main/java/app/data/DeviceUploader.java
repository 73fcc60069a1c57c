/*
 * Runs each device's write cycle as a chain of three Runnables on three Handlers. retryRunnable
 * sends one attempt, pollRunnable waits for the app's TX queue to empty, and finishRunnable judges
 * the result and then checks again, retries, gives up or moves on. All run state lives in instance
 * fields that these Runnables share, so one instance carries one run at a time. nextDevice is the
 * only way out of a device: it either posts the first attempt on the next device or reports the
 * run's result. stop cancels whichever Runnable is pending and reports through finishStopped
 * instead.
 */
package app.data;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.ParamGroup;

import android.os.Handler;

import advertise.PacketSender;
import app.util.DeviceUtils;
import device.type.DeviceModel;
import log.Logger;

import com.obvetia.eosmanager.MainApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Writes params to devices one device at a time, the write twin of DownloadManager: it sends the
 * write requests (and, when verifying, a request to broadcast the same items back), waits for the
 * TX queue to drain, then polls until the device has reported every written value, resending up
 * to the network state's upload attempt limit. Without verification a device is done once its
 * writes have left the TX queue, and the values are then stored in its local cache. Demo devices
 * only get the values stored locally. The Handlers bind to the Looper of the constructing thread.
 * A run ends with onUploadFailedIds when any device ran out of attempts, otherwise with
 * onUploadComplete and the devices written.
 */
public class DeviceUploader {
    /**
     * Receiver for the current run, replaced on each accepted startUploading. A rejected call
     * reports to its own callback argument, not to this one.
     */
    private UploadCallback callback;
    /**
     * Chosen per run. It decides whether sendReadRequests goes out, and whether finishRunnable
     * compares the device cache or just stores the values locally.
     */
    private boolean verify;
    /**
     * True from an accepted startUploading until nextDevice runs out of devices or finishStopped
     * runs. While it is true, new requests get onRejected.
     */
    private boolean uploading = false;
    /**
     * Set by stop so that a second stop is ignored and retryRunnable returns after its progress
     * callback. Cleared in finishStopped.
     */
    private boolean stopRequested = false;
    /**
     * Ids of devices that used up every attempt in this run. If it is non-empty at the end, the
     * run reports onUploadFailedIds instead of onUploadComplete.
     */
    private final ArrayList<Long> failedIds = new ArrayList<>();
    /**
     * Devices finished in this run, in order. Its size plus failedIds.size() is the devicesDone
     * count passed to onDeviceProgress.
     */
    private final ArrayList<DeviceView> doneDevices = new ArrayList<>();
    /**
     * Copy of the caller's device list, walked by deviceIndex.
     */
    private ArrayList<DeviceView> candidates = new ArrayList<>();
    /**
     * Parallel to values: values.get(i) is written to params.get(i), which is why startUploading
     * refuses lists of different sizes.
     */
    private ArrayList<DeviceParam> params = new ArrayList<>();
    private ArrayList<Long> values = new ArrayList<>();
    /**
     * isWritten accepts a cached value only if its timestamp is strictly greater than this. Each
     * retry takes a new sendTime, so replies to an earlier attempt no longer count.
     */
    private long sendTime = 0;
    private DeviceView currentDevice = null;
    /**
     * Index of the next candidate, one past currentDevice. For that reason finishStopped starts
     * its not-written list at deviceIndex - 1.
     */
    private int deviceIndex = 0;
    /**
     * Attempt number on currentDevice. nextDevice resets it and retryRunnable raises it.
     * finishRunnable compares it with getNrUpload to choose between a retry and failure.
     */
    private int attempts = 0;
    /**
     * Checks made since the TX queue drained in the current attempt. pollRunnable resets it.
     */
    private int waitTicks = 0;
    /**
     * Check budget for the current attempt, computed in retryRunnable.
     */
    private int maxTicks = 0;
    /**
     * Read from the network state once per attempt, so a change takes effect on the next attempt.
     */
    private int intervalMs = 0;
    /**
     * Each Runnable is posted to its own Handler, and stop removes it from that Handler.
     * mainHandler also carries finishStopped.
     */
    private final Handler mainHandler = new Handler();
    private final Handler pollHandler = new Handler();
    private final Handler finishHandler = new Handler();

    /**
     * The four methods a caller implements. onRejected: the request was refused because an upload
     * is running. onDeviceProgress: an attempt on a device starts (attempt number from 1, devices
     * finished so far). onUploadComplete: every device was written. onUploadFailedIds: the ids of
     * the devices that were not written.
     */
    public interface UploadCallback {
        void onRejected();
        /**
         * devicesDone counts both written and failed devices, so it equals the number of devices
         * already behind the current one.
         */
        void onDeviceProgress(DeviceView device, int attempt, int devicesDone);
        /**
         * A copy of doneDevices, in the order the devices finished.
         */
        void onUploadComplete(ArrayList<DeviceView> devices);
        /**
         * A fresh copy. For a stopped run it also holds the current device and every untried
         * device.
         */
        void onUploadFailedIds(ArrayList<Long> ids);
    }

    /**
     * Demo models never touch the radio. retryRunnable stores their values and counts them as done
     * on the first attempt.
     */
    private static boolean isDemo(DeviceView deviceView) {
        return deviceView.getType() == DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN || deviceView.getType() == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN;
    }

    /**
     * Mask for comparing a cached value with the written one. Length 1 gives 0xFF, 2 gives 0xFFFF
     * and 3 gives 0xFFFFFF. A length of 0 or below, or of 4 and up, compares all 32 bits. Example:
     * length 2 gives (1L << 16) - 1 = 0xFFFF.
     */
    private static long lengthMask(DeviceParam param) {
        int length = param.getLength();
        return (length <= 0 || length >= 4) ? 0xFFFFFFFFL : (1L << (8 * length)) - 1;
    }

    /**
     * Needs every param to have a cache timestamp after sendTime and a cached value equal to the
     * written one within its mask. The first miss returns false. Example: length 1, written 0x105,
     * cached 0x05: both mask to 0x05, so that item passes.
     */
    private boolean isWritten(DeviceView deviceView) {
        for (int i = 0; i < params.size(); i++) {
            DeviceParam param = params.get(i);
            if (deviceView.getTimestamp(param.getGroup(), param.getId()) <= sendTime) {
                return false;
            }
            long mask = lengthMask(param);
            if ((deviceView.getValue(param.getGroup(), param.getId()) & mask) != (values.get(i) & mask)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hands each param and its value to sendSetting, index for index. Used for demo devices, and
     * for unverified runs once the TX queue has drained.
     */
    private void storeLocally(DeviceView deviceView) {
        for (int i = 0; i < params.size(); i++) {
            deviceView.sendSetting(params.get(i), values.get(i));
        }
    }

    /**
     * One write packet carries up to four 2-byte slots of one group (item id, then data). An item
     * longer than 2 bytes takes two slots with the same id in the same packet, low half first;
     * unused slots have id 0xFF.
     */
    private void sendWrites(final DeviceView deviceView) {
        // Read once per call and used for every packet of this device.
        int hops = MainApplication.getNetworkState().getHopLimit();
        // One pass per group, since a packet carries items of only one group. A group with no
        // params sends nothing.
        for (ParamGroup group : ParamGroup.values()) {
            byte[] ids = new byte[4];
            byte[][] data = new byte[4][];
            int slot = 0;
            for (int i = 0; i < params.size(); i++) {
                DeviceParam param = params.get(i);
                if (param.getGroup() != group) {
                    continue;
                }
                // An item of 1 or 2 bytes sends bytes[0] and bytes[1]. A longer item also sends
                // bytes[2] and bytes[3] in its second slot.
                byte[] bytes = DeviceUtils.longToFourBytes(values.get(i));
                // Example: lengths 2, 4, 2, 4 need 1, 2, 1 and 2 slots. After the third item 4
                // slots are used, and the fourth would reach 6, so a full packet goes out first
                // and the fourth starts a new one.
                int slots = param.getLength() > 2 ? 2 : 1;
                // The ids and data arrays are reused after a flush. Later slots are overwritten,
                // and sendWritePacket pads any slot left over.
                if (slot + slots > 4) {
                    sendWritePacket(deviceView, group, ids, data, slot, hops);
                    slot = 0;
                }
                for (int half = 0; half < slots; half++) {
                    ids[slot] = (byte) param.getId();
                    data[slot] = new byte[]{bytes[2 * half], bytes[2 * half + 1]};
                    slot++;
                }
            }
            // Sends the group's last, possibly partial, packet.
            if (slot > 0) {
                sendWritePacket(deviceView, group, ids, data, slot, hops);
            }
        }
    }

    /**
     * Pads slots used..3 in the caller's arrays, giving them two zero data bytes as well as id
     * 0xFF, before handing all four slots to PacketSender.
     */
    private void sendWritePacket(DeviceView deviceView, ParamGroup group, byte[] ids, byte[][] data, int used, int hops) {
        for (int slot = used; slot < 4; slot++) {
            ids[slot] = (byte) 0xFF;
            data[slot] = new byte[2];
        }
        PacketSender.sendRequestToWriteItems(deviceView.getDeviceId(), group, ids[0], ids[1], ids[2], ids[3],
                data[0], data[1], data[2], data[3], hops);
        Logger.info("Sending request to write items to device " + deviceView.getDeviceId());
    }

    /**
     * Asks the device to broadcast the written items, encoded as in DownloadManager.
     */
    private void sendReadRequests(final DeviceView deviceView) {
        // Reused for every group and zeroed at the start of each one.
        final byte[] pageBits = new byte[1];
        final byte[] itemBits = new byte[12];
        for (ParamGroup group : ParamGroup.values()) {
            Arrays.fill(pageBits, (byte) 0);
            Arrays.fill(itemBits, (byte) 0);
            int requests = 0;
            for (DeviceParam param : params) {
                if (param.getGroup() == group) {
                    // Each id sets bit id/96 in the one-byte page mask and bit id%96 in the 96-bit
                    // item mask. Example: id 100 sets page bit 1 and item bit 4.
                    DeviceUtils.setBit(pageBits, param.getId() / 96);
                    DeviceUtils.setBit(itemBits, param.getId() % 96);
                    requests++;
                }
            }
            // Only groups with at least one written param get a broadcast request.
            if (requests > 0) {
                PacketSender.sendRequestToBroadcastItemBitstring(deviceView.getDeviceId(), group,
                        pageBits[0], itemBits, MainApplication.getNetworkState().getHopLimit());
            }
        }
    }

    /**
     * Returns false once the list is used up and leaves currentDevice on the last device.
     */
    private boolean advanceDevice() {
        if (this.deviceIndex >= this.candidates.size()) return false;
        this.currentDevice = this.candidates.get(this.deviceIndex);
        this.deviceIndex++;
        return true;
    }

    /**
     * attempts is reset first so the next device starts at attempt 1. uploading is cleared before
     * the callback, and the reported lists are copied before it runs, so the callback can start a
     * new run without touching this report.
     */
    private void nextDevice() {
        this.attempts = 0;
        if (this.advanceDevice()) {
            this.mainHandler.post(this.retryRunnable);
            return;
        }
        this.uploading = false;
        if (this.callback == null) {
            return;
        }
        // Any failure makes the run report only the failed ids. doneDevices is not reported in
        // that case.
        if (!this.failedIds.isEmpty()) {
            this.callback.onUploadFailedIds(new ArrayList<>(this.failedIds));
        } else {
            this.callback.onUploadComplete(new ArrayList<>(this.doneDevices));
        }
    }

    /**
     * A stopped run reports the devices it did not finish as failed.
     */
    private void finishStopped() {
        // Posted by stop. The list starts from failedIds and adds currentDevice and every device
        // after it. Example: with 5 candidates, a stop during the second leaves deviceIndex at 2,
        // so indices 1 to 4 are added.
        Logger.info("Upload stopped externally");
        this.uploading = false;
        // Cleared here so that stop works again on a later run.
        this.stopRequested = false;
        ArrayList<Long> notWritten = new ArrayList<>(this.failedIds);
        for (int i = this.deviceIndex - 1; i < this.candidates.size(); i++) {
            if (i >= 0) {
                notWritten.add(this.candidates.get(i).getDeviceId());
            }
        }
        if (this.callback != null) {
            this.callback.onUploadFailedIds(notWritten);
        }
    }

    /**
     * Verifying form of startUploading.
     */
    public void startUploading(ArrayList<DeviceView> deviceViews, ArrayList<DeviceParam> params, ArrayList<Long> values, UploadCallback callback) {
        startUploading(deviceViews, params, values, callback, true);
    }

    /**
     * With verify false a device counts as written once its requests have left the TX queue; the
     * caller then checks the result itself.
     */
    public void startUploading(ArrayList<DeviceView> deviceViews, ArrayList<DeviceParam> params, ArrayList<Long> values, UploadCallback callback, boolean verify) {
        // Empty params or no devices return with no callback at all, as in DownloadManager.
        if (params.isEmpty() || deviceViews.isEmpty()) {
            return;
        }
        // params and values are read by index, so lists of different sizes are logged and dropped
        // with no callback.
        if (params.size() != values.size()) {
            Logger.error("Upload called with " + params.size() + " params and " + values.size() + " values");
            return;
        }
        // A running upload refuses the new request and reports to the new caller's callback, not
        // to the running one.
        if (this.uploading) {
            Logger.info("Upload requested while uploading");
            if (callback != null) {
                callback.onRejected();
            }
            return;
        }
        this.uploading = true;
        // The lists are copied, so later changes by the caller do not reach this run.
        this.candidates = new ArrayList<>(deviceViews);
        this.params = new ArrayList<>(params);
        this.values = new ArrayList<>(values);
        this.callback = callback;
        this.verify = verify;
        this.failedIds.clear();
        this.doneDevices.clear();
        this.stopRequested = false;
        this.deviceIndex = 0;
        // Sets currentDevice to the first candidate. The list is known to be non-empty here.
        this.advanceDevice();
        this.attempts = 0;
        // The first attempt runs on a later turn of the looper, not inside this call.
        this.mainHandler.post(this.retryRunnable);
    }

    /**
     * The pending steps are dropped at once; the devices not written are reported on the next
     * turn of the looper, so a detachCallback right after stop keeps that report from arriving.
     */
    public void stop() {
        // Ignored when no run is active or a stop is already pending.
        if (!this.uploading || this.stopRequested) {
            Logger.info("Called upload stop while not uploading");
            return;
        }
        this.stopRequested = true;
        // At most one of the three Runnables is pending at any time, so removing all three halts
        // the chain wherever it is.
        this.mainHandler.removeCallbacks(this.retryRunnable);
        this.pollHandler.removeCallbacks(this.pollRunnable);
        this.finishHandler.removeCallbacks(this.finishRunnable);
        // The method reference makes a new Runnable, which the removeCallbacks calls above cannot
        // cancel.
        this.mainHandler.post(this::finishStopped);
    }

    /**
     * Progress continues without a callback; every callback site checks for null.
     */
    public void detachCallback() {
        // Does not stop the run. uploading stays true, so later requests are still rejected until
        // the run ends.
        this.callback = null;
    }

    /**
     * Makes one attempt on currentDevice: counts it and reports progress. It then either finishes
     * a demo device at once, or sends the writes (and read requests) and hands off to pollRunnable
     * with a fresh check budget.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Counted before the progress callback, so the first call reports attempt 1.
            DeviceUploader.this.attempts++;
            if (DeviceUploader.this.callback != null) {
                DeviceUploader.this.callback.onDeviceProgress(DeviceUploader.this.currentDevice, DeviceUploader.this.attempts,
                        DeviceUploader.this.doneDevices.size() + DeviceUploader.this.failedIds.size());
            }
            // The progress callback may have stopped the run.
            if (DeviceUploader.this.stopRequested) {
                return;
            }
            if (isDemo(DeviceUploader.this.currentDevice)) {
                DeviceUploader.this.storeLocally(DeviceUploader.this.currentDevice);
                DeviceUploader.this.doneDevices.add(DeviceUploader.this.currentDevice);
                DeviceUploader.this.nextDevice();
                return;
            }
            // Captured before the writes go out, so only replies to them have newer timestamps.
            DeviceUploader.this.sendTime = Calendar.getInstance().getTimeInMillis();
            DeviceUploader.this.sendWrites(DeviceUploader.this.currentDevice);
            if (DeviceUploader.this.verify) {
                DeviceUploader.this.sendReadRequests(DeviceUploader.this.currentDevice);
            }
            // Same wait as a download: one check per five items, scaled by the attempt and
            // clamped to 6..40 checks.
            DeviceUploader.this.intervalMs = MainApplication.getNetworkState().getCheckIntervalMs();
            // Example: 23 params give 23 / 5 = 4. On attempt 3 that becomes 12, plus 2 makes 14
            // checks. With 3 params on attempt 1 the result is 0 + 2, raised to 6.
            DeviceUploader.this.maxTicks = DeviceUploader.this.params.size() / 5;
            if (DeviceUploader.this.attempts > 1) {
                DeviceUploader.this.maxTicks = DeviceUploader.this.maxTicks * DeviceUploader.this.attempts;
            }
            DeviceUploader.this.maxTicks = Math.max(6, Math.min(40, DeviceUploader.this.maxTicks + 2));
            // Posted without delay, so the first TX queue check follows right after these requests
            // are queued.
            DeviceUploader.this.pollHandler.post(DeviceUploader.this.pollRunnable);
        }
    };

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Checks start 500 ms after the TX queue has drained; until then it is polled every
            // 200 ms.
            if (MainApplication.getTxQueueSize() <= 0) {
                // The check budget counts from the drain, not from the send.
                DeviceUploader.this.waitTicks = 0;
                DeviceUploader.this.finishHandler.postDelayed(DeviceUploader.this.finishRunnable, 500);
            } else {
                DeviceUploader.this.pollHandler.postDelayed(this, 200);
            }
        }
    };

    /**
     * Judges the attempt. An unverified run stores the values and moves on. A verified run moves
     * on when isWritten holds; otherwise it counts a check and then checks again, retries or fails
     * the device.
     */
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceView device = DeviceUploader.this.currentDevice;
            if (!DeviceUploader.this.verify) {
                DeviceUploader.this.storeLocally(device);
                DeviceUploader.this.doneDevices.add(device);
                DeviceUploader.this.nextDevice();
                return;
            }
            if (DeviceUploader.this.isWritten(device)) {
                Logger.info("Upload to device " + device.getDeviceId() + " confirmed");
                DeviceUploader.this.doneDevices.add(device);
                DeviceUploader.this.nextDevice();
                return;
            }
            // Example with maxTicks 6 and intervalMs 300: the checks fall 500, 800, 1100, 1400,
            // 1700 and 2000 ms after the drain, and the sixth miss ends the attempt.
            DeviceUploader.this.waitTicks++;
            // The device gets maxTicks checks, intervalMs apart, before its writes are resent.
            // After the attempt limit it is recorded as failed and skipped.
            if (DeviceUploader.this.waitTicks < DeviceUploader.this.maxTicks) {
                DeviceUploader.this.finishHandler.postDelayed(this, (long) DeviceUploader.this.intervalMs);
            } else if (DeviceUploader.this.attempts < MainApplication.getNetworkState().getNrUpload()) {
                DeviceUploader.this.mainHandler.post(DeviceUploader.this.retryRunnable);
            } else {
                // A failed device does not end the run. The remaining devices are still tried.
                DeviceUploader.this.failedIds.add(device.getDeviceId());
                DeviceUploader.this.nextDevice();
            }
        }
    };
}

/*
 * Downloads chosen parameters from a series of devices, one device at a time, by broadcasting
 * bitmask read requests and then polling until each parameter has a timestamp newer than the start
 * of the run. start filters the devices and resets the run state, then retryRunnable sends the
 * requests, pollRunnable waits for the transmit queue to empty, and finishRunnable rechecks the
 * device at a set interval until it moves on, retries or gives up. These steps share the device
 * cursor, the attempt counter and the tick budget, and they only move forward by posting one
 * another on handlers. Progress and results reach the caller through Callback.
 */
package app.data;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.ParamGroup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import advertise.PacketSender;
import app.util.DeviceUtils;
import device.type.DeviceModel;
import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class DownloadManager {
    private Callback callback;
    private boolean includeAll;
    private boolean downloading = false;
    /**
     * Ids of devices that used up every attempt with items still pending; it is cleared at each
     * start, and a non-empty list at the end turns onAllDone into onFailed.
     */
    private final ArrayList<Long> finishedIds = new ArrayList<>();
    private ArrayList<DeviceView> candidates = new ArrayList<>();
    private ArrayList<DeviceParam> filters = new ArrayList<>();
    /**
     * Wall-clock milliseconds taken at start; every item timestamp is compared against it to
     * decide whether the item is still pending.
     */
    private long startTime = 0;
    private DeviceView currentDevice = null;
    /**
     * Index of the next candidate to take; advanceDevice reads it and then increments it.
     */
    private int deviceIndex = 0;
    private boolean stopRequested = false;
    /**
     * Request rounds sent to the current device; it resets to 0 for each new device and is capped
     * by the network state's maximum download attempts.
     */
    private int attempts = 0;
    /**
     * All three handlers use the no-argument constructor on the same thread, so they share its
     * Looper and the runnables run one at a time without overlapping.
     */
    private final Handler mainHandler = new Handler();

    /**
     * A device counts as done when no filter item is pending; null or empty filters also count as
     * done.
     */
    private boolean hasPendingDevices(final DeviceView deviceView) {
        if (filters == null || filters.isEmpty()) {
            return false;
        }
        for (int i = 0; i < filters.size(); i++) {
            if (isItemPending(deviceView, filters.get(i), this.includeAll)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With includeAll, a timestamp after startTime means done, and otherwise the item is pending
     * unless isFresh says so. Without includeAll, only a timestamp strictly before startTime is
     * pending. For example, with startTime 1000 and a timestamp of 1000, the item is done without
     * includeAll but falls through to isFresh with it.
     */
    private boolean isItemPending(final DeviceView deviceView, final DeviceParam param, final boolean includeAll) {
        if (param == null) {
            return false;
        }
        final ParamGroup group = param.getGroup();
        final int id = param.getId();
        if (includeAll) {
            if (deviceView.getTimestamp(group, id) > startTime) {
                return false;
            }
            return !deviceView.isFresh(group, id);
        }
        return deviceView.getTimestamp(group, id) < startTime;
    }

    /**
     * Only the positive button stops the running download, and the start call that opened the
     * dialog does not begin a new one; the negative button does nothing.
     */
    private void onDialogClick( final DialogInterface dialog, final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.stop();
        }
    }

    /**
     * Sends at most one request per ParamGroup, holding only that group's pending items, and
     * groups with nothing pending send nothing. It also loads intervalMs and the base value of
     * maxTicks, which retryRunnable then scales.
     */
    private void sendRequests(final DeviceView deviceView) {
        final byte[] pageBits = new byte[1];
        final byte[] itemBits = new byte[12];
        final ParamGroup[] values = ParamGroup.values();
        int attributesCount = 0;

        for (ParamGroup group : values) {
            Arrays.fill(pageBits, (byte) 0);
            Arrays.fill(itemBits, (byte) 0);
            int massive_requests = 0;
            for (int j = 0; j < this.filters.size(); ++j) {
                if (this.filters.get(j).getGroup() == group && this.isItemPending(deviceView, this.filters.get(j), this.includeAll)) {
                    // Item ids are split into a page bit and a bit within a 96-bit item mask
                    DeviceUtils.setBit(pageBits, this.filters.get(j).getId() / 96);
                    DeviceUtils.setBit(itemBits, this.filters.get(j).getId() % 96);
                    massive_requests++;
                    attributesCount++;
                }
            }
            if (massive_requests > 0) {
                PacketSender.sendRequestToBroadcastItemBitstring(deviceView.getDeviceId(), group,
                        pageBits[0], itemBits,
                        MainApplication.getNetworkState().getHopLimit());
                Logger.info("Sending request to broadcast to device " + deviceView.getDeviceId());
            }
        }

        if (this.callback != null) {
            this.callback.onRequestsSent(this.currentDevice, attributesCount);
        }

        this.intervalMs = MainApplication.getNetworkState().getCheckIntervalMs();
        // The base budget is one tick per five requested attributes, so 12 attributes give 2,
        // which retryRunnable then raises to at least 6.
        this.maxTicks = attributesCount / 5;
    }


    /**
     * Returns false when the list is null or used up, and leaves currentDevice unchanged in that
     * case.
     */
    private boolean advanceDevice() {
        if (this.candidates == null) return false;
        if (this.deviceIndex >= this.candidates.size()) return false;
        this.currentDevice = this.candidates.get(this.deviceIndex);
        this.deviceIndex++;
        return true;
    }

    /**
     * Resets the per-run state before posting the first retryRunnable, so onStarted always comes
     * before any onAttempt.
     */
    private void startDownload() {
        if (this.callback != null) {
            this.callback.onStarted();
        }
        this.finishedIds.clear();
        this.attempts = 0;
        this.stopRequested = false;
        this.deviceIndex = 0;
        // start has already checked that candidates is not empty, so this path reports onFailed
        // with an empty id list and ends the run.
        if (!this.advanceDevice()) {
            Logger.error("There is no other device for downloading while there should be at least one");
            if (this.callback != null) {
                this.callback.onFailed(this.finishedIds);
            }
            this.downloading = false;
            return;
        }
        this.mainHandler.post(this.retryRunnable);
    }

    /**
     * An empty params list returns at once and leaves the manager unchanged, and so does a device
     * list that keeps no candidates. In neither case is any callback called.
     */
    public void start(ArrayList<DeviceView> deviceViews, ArrayList<DeviceParam> params, Callback callback, boolean includeAll) {
        if (params.isEmpty()) {
            return;
        }
        if (this.downloading) {
            DownloadManager downloadManager = this;
            AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
            builder.setMessage(R.string.down_already)
                    .setPositiveButton(R.string.yes, (dialogInterface, i) ->downloadManager.onDialogClick(dialogInterface, i)).setNegativeButton(R.string.no, (dialogInterface, i) ->downloadManager.onDialogClick(dialogInterface, i))
                    .show();
            return;
        }
        this.candidates = new ArrayList<>();
        for (DeviceView deviceView : deviceViews) {
            // Devices of these two models are never downloaded from.
            if (deviceView.getType() != DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN && deviceView.getType() != DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                this.candidates.add(deviceView);
            }
        }
        if (candidates.isEmpty()) {
            return;
        }
        // The flag is set before the first runnable is posted, so a second start call during the
        // run opens the already-downloading dialog.
        this.downloading = true;
        this.filters = params;
        this.callback = callback;
        this.includeAll = includeAll;
        this.startTime = Calendar.getInstance().getTimeInMillis();
        this.startDownload();
    }

    public void stop() {
        // When idle, onStopped is reported at once. Otherwise the pending steps are dropped and
        // onStopped follows on the next turn, so a detachCallback right after stop keeps it away.
        if (!this.downloading) {
            Logger.info("Called download stop while not downloading");
            if (this.callback != null) {
                this.callback.onStopped();
            }
            return;
        }
        this.stopRequested = true;
        this.downloading = false;
        this.mainHandler.removeCallbacks(this.retryRunnable);
        this.pollHandler.removeCallbacks(this.pollRunnable);
        this.finishHandler.removeCallbacks(this.finishRunnable);
        // The posted check sees downloading set to true again if start was called in between, and
        // then drops the stale onStopped.
        this.mainHandler.post(() -> {
            if (this.callback != null && !this.downloading) {
                this.callback.onStopped();
            }
        });
    }

    /**
     * Removes the listener without stopping the download; steps already queued keep running and
     * simply report nothing.
     */
    public void detachCallback() {
        this.callback = null;
    }

    public boolean isDownloading() {
        return this.downloading;
    }

     public interface Callback {
        void onStarted();
        void onStopped();
        void onRequestsSent(DeviceView deviceView, int count);
        void onAllDone();
        void onFailed(ArrayList<Long> ids);
        void onAttempt(int number);
    }
    /**
     * waitTicks counts the rechecks made after the queue drains, maxTicks is the limit on those
     * rechecks for the current attempt, and intervalMs is the delay between rechecks.
     */
    private int waitTicks = 0;
    private int maxTicks = 0;
    private int intervalMs = 0;
    /**
     * Each run counts one attempt, resends the requests for the device's still-pending items and
     * sets the recheck budget before it starts polling.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            DownloadManager.this.attempts++;
            if (DownloadManager.this.callback != null) {
                DownloadManager.this.callback.onAttempt(DownloadManager.this.attempts);
            }
            Logger.info("Download checking and requesting started.");
            DownloadManager.this.sendRequests(DownloadManager.this.currentDevice);
            // The budget grows with the attempt number and is clamped to 6..40. For example, 30
            // pending items on attempt 3 give 30 / 5 = 6, then 6 × 3 = 18, then 18 + 2 = 20 ticks.
            if (DownloadManager.this.attempts > 1) {
                DownloadManager.this.maxTicks = DownloadManager.this.maxTicks * DownloadManager.this.attempts;
            }
            DownloadManager.this.maxTicks = DownloadManager.this.maxTicks + 2;
            if (DownloadManager.this.maxTicks < 6) {
                DownloadManager.this.maxTicks = 6;
            }
            if (DownloadManager.this.maxTicks > 40) {
                DownloadManager.this.maxTicks = 40;
            }
            DownloadManager.this.pollHandler.post(DownloadManager.this.pollRunnable);
        }
    };
    private final Handler pollHandler = new Handler();

    /**
     * Waits for the outgoing transmit queue to drain by polling every 200 ms, and then gives the
     * device 500 ms before the first recheck.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (MainApplication.getTxQueueSize() <= 0) {
                DownloadManager.this.waitTicks = 0;
                DownloadManager.this.finishHandler.postDelayed(DownloadManager.this.finishRunnable, 500);
            } else if (!DownloadManager.this.stopRequested) {
                DownloadManager.this.pollHandler.postDelayed(this, 200);
            } else {
                if (DownloadManager.this.callback != null) {
                    DownloadManager.this.callback.onStopped();
                }
                DownloadManager.this.downloading = false;
            }
        }
    };
    private final Handler finishHandler = new Handler();

    /**
     * Rechecks the current device. If nothing is pending, it moves to the next device. If items
     * are still pending, it waits another tick, sends another round of requests, or, once the
     * attempts run out, records the device as failed and moves on.
     */
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // A stop that landed between steps ends the run here and clears the flag, so the next
            // start begins clean.
            if (DownloadManager.this.stopRequested) {
                Logger.info("Download stopped externally");
                DownloadManager.this.downloading = false;
                DownloadManager.this.stopRequested = false;
                if (DownloadManager.this.callback != null) {
                    DownloadManager.this.callback.onStopped();
                    return;
                }
                return;
            }
            Logger.info("Checking download finish");
            // When the last device is finished, the run reports onFailed if any device had been
            // given up, and onAllDone otherwise.
            if (!DownloadManager.this.hasPendingDevices(DownloadManager.this.currentDevice)) {
                if (!DownloadManager.this.advanceDevice()) {
                    DownloadManager.this.downloading = false;
                    if (!DownloadManager.this.finishedIds.isEmpty()) {
                        if (DownloadManager.this.callback != null) {
                            DownloadManager.this.callback.onFailed(DownloadManager.this.finishedIds);
                            return;
                        }
                        return;
                    } else if (DownloadManager.this.callback != null) {
                        DownloadManager.this.callback.onAllDone();
                        return;
                    } else {
                        return;
                    }
                }
                DownloadManager.this.attempts = 0;
                DownloadManager.this.mainHandler.post(DownloadManager.this.retryRunnable);
                return;
            }
            DownloadManager.this.waitTicks++;
            if (DownloadManager.this.waitTicks < DownloadManager.this.maxTicks) {
                DownloadManager.this.finishHandler.postDelayed(this, (long) DownloadManager.this.intervalMs);
            } else if (DownloadManager.this.attempts < MainApplication.getNetworkState().getMaxDownloadAttempts()) {
                DownloadManager.this.mainHandler.post(DownloadManager.this.retryRunnable);
            } else {
                // The device is recorded as failed before the run moves on, so later devices are
                // still downloaded.
                DownloadManager.this.finishedIds.add(DownloadManager.this.currentDevice.getDeviceId());
                if (!DownloadManager.this.advanceDevice()) {
                    DownloadManager.this.downloading = false;
                    if (!DownloadManager.this.finishedIds.isEmpty()) {
                        if (DownloadManager.this.callback != null) {
                            DownloadManager.this.callback.onFailed(DownloadManager.this.finishedIds);
                            return;
                        }
                        return;
                    } else if (DownloadManager.this.callback != null) {
                        DownloadManager.this.callback.onAllDone();
                        return;
                    } else {
                        return;
                    }
                }
                DownloadManager.this.attempts = 0;
                DownloadManager.this.mainHandler.post(DownloadManager.this.retryRunnable);
            }
        }
    };
}

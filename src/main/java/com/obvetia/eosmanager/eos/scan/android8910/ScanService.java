/*
 * Runs a Bluetooth LE scan as a started service and passes every result to a background processor.
 * onCreate takes the RxAndroidBle client from MainApplication, starts the scan and runs
 * ScanProcessor on its own thread. Scan emissions are added to resultQueue, the queue that
 * processor was built with. A BleScanException is shown to the user, broadcast inside the app, and
 * stops the service. The doFinally hook clears the scan state whenever the stream ends. onDestroy
 * disposes the scan, drops foreground status and stops the processor.
 */
package com.obvetia.eosmanager.eos.scan.android8910;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.main.MainActivity;
import com.polidea.rxandroidble3.RxBleClient;
import com.polidea.rxandroidble3.exceptions.BleScanException;
import com.polidea.rxandroidble3.scan.ScanFilter;
import com.polidea.rxandroidble3.scan.ScanResult;
import com.polidea.rxandroidble3.scan.ScanSettings;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import io.reactivex.rxjava3.disposables.Disposable;

import app.scan.ScanErrorMessages;
import app.scan.ScanProcessor;

public class ScanService extends Service {

    /**
     * Static and true from onCreate until onDestroy, so other code can see whether a scan service
     * exists.
     */
    public static boolean isRunning = false;

    /**
     * Unbounded queue handed to ScanProcessor at construction; add never fails for lack of
     * capacity, so the scan callback is not held up.
     */
    private final BlockingQueue<ScanResult> resultQueue = new LinkedBlockingQueue<>();
    private final ScanProcessor bufferProcessor = new ScanProcessor(resultQueue);
    private RxBleClient scanner;
    /**
     * Guards against a second subscription; startScanning sets it and only resetScanState clears
     * it.
     */
    private boolean scanInProgress = false;
    // Subscription of the running scan; null while no scan is active
    private Disposable scanDisposable;

    /**
     * Called for each scan emission. The queue size is logged only when logging is enabled, but it
     * is always published to MainApplication, and it is the size right after this add.
     */
    private void bufferScanResult(ScanResult result) {
        resultQueue.add(result);
        if (MainApplication.loggingEnabled) {
            Logger.info("Added: Size of rxBuffer is " + resultQueue.size());
        }
        MainApplication.setLastQueueSize(resultQueue.size());
    }

    /* Runs when the scan stream ends or is disposed, so a new scan may be started.
     */
    private void resetScanState() {
        scanDisposable = null;
        scanInProgress = false;
        Logger.info("Scanservice State disposed");
    }

    /**
     * Below API 26 a plain notification is built here; from 26 on, the channel path does the same
     * job. Both use notification id 1, which differs from the advertiser's id.
     */
    private void startForegroundNotification() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.setPackage("com.obvetia.eosmanager");
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

            Notification notification =
                    new Notification.Builder(this)
                            .setContentTitle("Scanning...")
                            .setContentText("Listening for nearby EOS devices.")
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.ic_launcher))
                            .setSmallIcon(R.drawable.ic_stat_eos_icon)
                            .setContentIntent(pendingIntent)
                            .build();
            startForeground(1, notification);
        } else {
            createScanNotificationChannel();
        }
    }

    /**
     * Only a BleScanException is shown to the user and stops the service. Other errors are just logged,
     * and doFinally still clears the scan state.
     */
    private void onScanError(Throwable throwable) {
        Logger.info("Scan failure");
        if (throwable instanceof BleScanException) {
            Logger.info("Scan failure " + throwable);
            BleScanException scanError = (BleScanException) throwable;
            ScanErrorMessages.showScanError(this, scanError);
            // Receivers get the exception's reason code under the failureCode extra.
            broadcastFailure(scanError.getReason());
            // stopSelf leads to onDestroy, which disposes the subscription if it is still set.
            stopSelf();
        }
    }

    /**
     * setPackage limits delivery to this app's package; the action string and the failureCode key
     * must match the receiver that listens for scan failures.
     */
    private void broadcastFailure(int failureCode) {
        Intent intent = new Intent();
        intent.setPackage("com.obvetia.eosmanager");
        intent.setAction("com.obvetia.eosmanager.eos.scan.scanning_failed");
        intent.putExtra("failureCode", failureCode);
        sendBroadcast(intent);
    }

    private void createScanNotificationChannel() {
        String NOTIFICATION_CHANNEL_ID = "ScanService Notication ID";
        String channelName = "Scanning Background Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 on, the channel must exist before a notification that names it is posted.
        manager.createNotificationChannel(chan);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setPackage("com.obvetia.eosmanager");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_eos_icon)
                .setContentTitle("Scanning")
                .setContentText("Listening for nearby EOS devices...")
                .setPriority(1)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent)
                .build();
        startForeground(1, notification);
    }

    private void startScan(boolean applyFilter) {
        startScanning(applyFilter);
        Logger.info("Scan started");
    }

    /* This is the actual function starting BLE scanning
     */
    private void startScanning(boolean applyFilter) {

        // A second call while a scan runs is ignored, not restarted; the running scan must end or
        // be disposed first.
        if (scanInProgress) {
            Logger.info("Scan already running, please dispose first");
            return;
        }

        scanInProgress = true;

        // Foreground status is optional and set by the network state; when it is off, the service
        // scans without a notification.
        if (MainApplication.getNetworkState().showScanNotification()) {
            this.startForegroundNotification();
        }

        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
        // Low-latency mode with every match reported gives the most results per scan.
        settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);

        ScanFilter.Builder filterBuilder = new ScanFilter.Builder();

        int mId = MainApplication.getUserStore().getManufacturerId();
        // Filtering needs both a requested filter and a nonzero stored manufacturer id. Example:
        // with observer mode off and id set, the scan filters on that id; with observer mode on,
        // or id 0, the builder gets no criteria.
        if (applyFilter && mId != 0) {
            byte[] mData = new byte[]{};
            byte[] mDataMask = new byte[]{};
            filterBuilder.setManufacturerData(mId, mData, mDataMask);
        }

        final ScanService mainService = this;
        // doFinally runs after an error, a completion or a disposal, so scanInProgress is reset in
        // every case and a later startScanning can subscribe again.
        scanDisposable = scanner
                .scanBleDevices(
                        settingsBuilder.build(),
                        filterBuilder.build()
                )
                .doFinally(mainService::resetScanState)
                .subscribe(mainService::bufferScanResult, mainService::onScanError);
        Logger.debug("StateDisposable started with id " + scanDisposable.toString());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        isRunning = true;
        // The client must be set before startScan, which subscribes to it at once.
        scanner = MainApplication.getIoConfig();
        // Observer mode turns the manufacturer filter off.
        startScan(!MainApplication.getObserverMode());

        // The processor thread starts after the scan subscription; any results that arrive first
        // wait in the queue.
        Thread thread = new Thread(bufferProcessor);
        thread.setName("ProcessThread");
        thread.start();

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        // Null when doFinally has already cleared it.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        this.stopForeground(true);
        bufferProcessor.stop();
        Logger.info("Scan destroyed");
        super.onDestroy();
    }
}

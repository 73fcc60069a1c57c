/*
 * Runs the app's advertising work as a started Android service. onCreate sets the shared isRunning
 * flag and may put the service in the foreground. It then starts the AdvertiseRunner on its own
 * thread. onDestroy clears the flag, stops that same runner and removes the foreground
 * notification. The runner is built once per service instance from the application context and
 * MainApplication's transmit queue.
 */
package com.obvetia.eosmanager.eos.advertise;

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

import advertise.AdvertiseRunner;

public class AdvertiserService extends Service {

    /**
     * Static, so other code can check whether the service exists without binding to it; it is true
     * from onCreate until onDestroy.
     */
    public static boolean isRunning = false;
    private final AdvertiseRunner txProcessor = new AdvertiseRunner(MainApplication.getAppContext(), MainApplication.txQueue);

    /**
     * Picks the notification by API level. API 26 and up uses the channel-based path and API 25
     * uses the plain builder. API 24 or lower gets no notification and no foreground state. Both
     * paths use notification id 2.
     */
    private void startNotification() {
        if (Build.VERSION.SDK_INT > 24) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startOreoNotification();
            } else {
                PendingIntent pendingIntent = PendingIntent.getActivity(this,
                        0,
                        new Intent(this, MainActivity.class),
                        PendingIntent.FLAG_IMMUTABLE);
                Notification notification =
                        new Notification.Builder(this)
                                .setContentTitle(getString(R.string.advertising))
                                .setContentText(getString(R.string.comm_dev) + "...")
                                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.ic_launcher))
                                .setSmallIcon(R.drawable.ic_stat_eos_icon)
                                .setContentIntent(pendingIntent)
                                .build();
                startForeground(2, notification);
            }
        }
    }

    private void startOreoNotification() {
        String NOTIFICATION_CHANNEL_ID = "AdvertiseService Notication ID";
        String channelName = "Advertise Background Service";
        // From API 26 on, a notification must name a registered channel, so the channel is created
        // before the builder uses its id; creating an existing channel again does not duplicate
        // it.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        Intent notificationIntent = new Intent(this, MainActivity.class);

        // Tapping the notification opens MainActivity; the PendingIntent is immutable, which
        // recent Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_eos_icon)
                .setContentTitle(getString(R.string.advertising))
                .setContentText(getString(R.string.comm_dev) + "...")
                .setPriority(1)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent)
                .build();
        startForeground(2, notification);
    }

    private void stopAdvertising() {
        Logger.info("Service: Stopping Advertising");
        txProcessor.stop();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        isRunning = true;

        // The notification is optional and set by the network state; when it is off, the service
        // runs without foreground status.
        if (MainApplication.getNetworkState().showAdvertiseNotification()) {
            this.startNotification();
        }

        // The runner gets a dedicated thread so the service's main thread is not blocked;
        // stopAdvertising later stops it through the same instance.
        Thread thread = new Thread(txProcessor);
        thread.setName("ProcessTxBufferThread");
        thread.start();

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        this.stopAdvertising();
        this.stopForeground(true);
        super.onDestroy();
    }
}

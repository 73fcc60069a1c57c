/*
 * Runs a loop that pulls packets from the application's transmit queue, encodes each with the
 * user's key and hands it to a version-specific advertiser. The advertiser's listener sets paused
 * when an advertisement starts and clears it on stop or error, so the loop takes no packet while
 * paused is set. Both flags are volatile because the listener and stop are called from other
 * threads than the one running run.
 */
package advertise;

import android.content.Context;
import android.os.Build;

import app.util.EosPacketParser;
import app.util.EosPacketParser.Packet;
import com.obvetia.eosmanager.MainApplication;

import java.util.concurrent.BlockingQueue;

public class AdvertiseRunner implements Runnable {

    private volatile boolean paused = false;
    private volatile boolean stopped = false;

    private TxBufferAdvertiserSet newAdvertiser;
    private LegacyAdvertiser legacyAdvertiser;

    public AdvertiseRunner(final Context context, BlockingQueue<Packet> txQueue) {

        AdvertiseListener listener = new AdvertiseListener() {
            @Override
            public void onAdvertisingStarted() {
                paused = true;
            }

            @Override
            public void onAdvertisingError(int errCode) {
                paused = false;
            }

            @Override
            public void onAdvertisingStopped() {
                paused = false;
            }
        };

        // Android 8 (API 26) and later use the advertising-set advertiser, older versions
        // LegacyAdvertiser; run makes the same check, so only the field created here is ever used.
        if (Build.VERSION.SDK_INT >= 26) {
            newAdvertiser = new TxBufferAdvertiserSet(listener);
        } else {
            legacyAdvertiser = new LegacyAdvertiser(listener);
        }
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {

        while (!stopped) {

            // Wait until the current advertisement has finished
            if (paused) {
                continue;
            }

            Packet packet = MainApplication.takeFromTxQueue();

            if (packet == null) {
                continue;
            }

            byte[] advertiseData = EosPacketParser.encode(packet.toBytes(), MainApplication.getUserStore().key);

            if (Build.VERSION.SDK_INT >= 26) {
                newAdvertiser.advertise(advertiseData);
            } else {
                legacyAdvertiser.startAdvertising(advertiseData);
            }

        }
    }
}

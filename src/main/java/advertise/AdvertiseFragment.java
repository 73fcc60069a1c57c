/*
 * Holds one shared fragment that starts and stops the advertiser service and shows a toast when an
 * advertising start fails. Failures travel as an app-local broadcast: the static broadcastFailure,
 * which LegacyAdvertiser calls from its start-failure callback, puts the failure code in an extra,
 * and the receiver built in onCreate and registered in onResume maps that code to a message. The
 * receiver stays registered until onDestroy, which also stops the service.
 */
package advertise;

import static android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED;
import static android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE;
import static android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED;
import static android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR;
import static android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS;
import static android.widget.Toast.LENGTH_LONG;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import log.Logger;
import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.eos.advertise.AdvertiserService;

public class AdvertiseFragment extends Fragment {

    /**
     * Action shared by the broadcast in broadcastFailure and the filter in onResume; both must use
     * this same constant or no toast appears.
     */
    private static final String ADVERTISING_FAILED = "com.example.android.bluetoothadvertisements.advertising_failed";

    private static AdvertiseFragment instance;

    private BroadcastReceiver statusReceiver;

    /**
     * Creates the fragment on the first call only; later calls return the same object and pass
     * config to configure again. Synchronized so two threads cannot each create one.
     */
    public static synchronized AdvertiseFragment getInstance(AdvertiserCallbacks config) {
        if (instance == null) {
            instance = new AdvertiseFragment();
        }
        instance.configure(config);

        return instance;
    }

    /** Sends the broadcast this fragment's receiver turns into a toast; failureCode is the stack's. */
    static void broadcastFailure(int failureCode) {
        Context context = MainApplication.getAppContext();
        // Limiting delivery to this package keeps the broadcast inside the app.
        Intent intent = new Intent(ADVERTISING_FAILED).setPackage(context.getPackageName());
        intent.putExtra("failureCode", failureCode);
        context.sendBroadcast(intent);
    }

    private static Intent advertiserIntent(Context ctx) {
        return new Intent(ctx, AdvertiserService.class);
    }

    private void configure(AdvertiserCallbacks config) {
    }

    public void startAdvertiserService() {

        Context context = MainApplication.getAppContext();

        // From Android 8 the platform refuses startService while the app is in the background by
        // throwing IllegalStateException; here that is only logged, the service stays stopped and
        // nothing retries.
        try {
            context.startService(advertiserIntent(context));
        } catch (IllegalStateException ex) {
            Logger.info("Start scan service in background is not allowed");
        }
    }

    public void stopAdvertiserService() {

        Context context = MainApplication.getAppContext();

        context.stopService(advertiserIntent(context));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per onCreate; this same receiver object is what onResume registers and
        // onDestroy unregisters.
        statusReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // A missing extra reads as -1, which falls to the default branch and shows the
                // unknown-error text.
                int errorCode = intent.getIntExtra("failureCode", -1);
                String msg = getString(R.string.start_error_prefix);

                // Each known code appends its own text after the prefix with a space between, so
                // the data-too-large code gives prefix + " " + the too-large text.
                switch (errorCode) {
                    case ADVERTISE_FAILED_DATA_TOO_LARGE:
                        msg += " " + getString(R.string.start_error_too_large);
                        break;
                    case ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                        msg += " " + getString(R.string.start_error_too_many);
                        break;
                    case ADVERTISE_FAILED_ALREADY_STARTED:
                        msg += " " + getString(R.string.start_error_already_started);
                        break;
                    case ADVERTISE_FAILED_INTERNAL_ERROR:
                        msg += " " + getString(R.string.start_error_internal);
                        break;
                    case ADVERTISE_FAILED_FEATURE_UNSUPPORTED:
                        msg += " " + getString(R.string.start_error_unsupported);
                        break;
                    case 6:
                        // A timeout is not a start error, so no prefix
                        msg = " " + getString(R.string.advertising_timedout);
                        break;
                    default:
                        msg += " " + getString(R.string.start_error_unknown);
                }

                Toast.makeText(getActivity(), msg, LENGTH_LONG).show();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopAdvertiserService();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, such as a fragment destroyed before its first onResume; that case is
            // only printed.
            MainApplication.getAppContext().unregisterReceiver(statusReceiver);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter failureFilter = new IntentFilter(ADVERTISING_FAILED);
        // Registered on the application context rather than the activity; the registration lasts
        // through pause and stop until onDestroy removes it.
        MainApplication.getAppContext().registerReceiver(statusReceiver, failureFilter);
    }
}

/*
 * Turns a BleScanException from a Bluetooth scan into a localized message, logs it and shows it as
 * a short toast. Reason codes are looked up in a static table of string resources. The throttle
 * reason is the exception: its text is built from two resources and the suggested retry time.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.obvetia.eosmanager.R;

import log.Logger;
import com.polidea.rxandroidble3.exceptions.BleScanException;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ScanErrorMessages {

    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, Integer> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(2, R.string.error_bluetooth_not_available);
        MESSAGES.put(1, R.string.error_bluetooth_disabled);
        MESSAGES.put(3, R.string.error_location_permission_missing);
        MESSAGES.put(4, R.string.error_location_services_disabled);
        MESSAGES.put(5, R.string.error_scan_failed_already_started);
        MESSAGES.put(6, R.string.error_scan_failed_application_registration_failed);
        MESSAGES.put(8, R.string.error_scan_failed_feature_unsupported);
        MESSAGES.put(7, R.string.error_scan_failed_internal_error);
        MESSAGES.put(9, R.string.error_scan_failed_out_of_hardware_resources);
        MESSAGES.put(0, R.string.error_bluetooth_cannot_start);
        MESSAGES.put(Integer.MAX_VALUE, R.string.error_unknown_error);
    }


    /**
     * Appends the retry sentence only when a retry date is given, formatting the remaining seconds
     * into it with the device locale.
     */
    private static String throttleMessage(Context context, Date retryDate) {
        StringBuilder message = new StringBuilder(context.getString(R.string.error_undocumented_scan_throttle));
        if (retryDate != null) {
            message.append(String.format(Locale.getDefault(),
                    context.getString(R.string.error_undocumented_scan_throttle_retry),
                    secondsUntil(retryDate)));
        }
        return message.toString();
    }

    public static void showScanError(Context context, BleScanException failure) {
        String message;
        int reason = failure.getReason();
        // Scanning was throttled; the failure may carry a retry date
        if (reason == 2147483646) {
            message = throttleMessage(context, failure.getRetryDateSuggestion());
        } else {
            Integer messageRes = MESSAGES.get(reason);
            // A reason absent from the table is logged and then falls back to the same
            // unknown-error text that is mapped for Integer.MAX_VALUE.
            if (messageRes == null) {
                Logger.info(String.format("No message found for reason=%d. Consider adding one.", reason));
                messageRes = R.string.error_unknown_error;
            }
            message = context.getString(messageRes);
        }
        Logger.info(message);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    private static long secondsUntil(Date future) {
        // Truncates toward zero and goes negative once the date has passed; a date 90,500 ms ahead
        // gives 90.
        return TimeUnit.MILLISECONDS.toSeconds(future.getTime() - System.currentTimeMillis());
    }
}

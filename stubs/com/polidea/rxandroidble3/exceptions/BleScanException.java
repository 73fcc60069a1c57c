// Stand-in for RxAndroidBle 3 (not served), written from the app's callers: a scan failure with
// its reason code (getReason) and, for throttling, a date after which a retry may succeed.
package com.polidea.rxandroidble3.exceptions;

import java.util.Date;

public class BleScanException extends BleException {

    public static final int BLUETOOTH_CANNOT_START = 0;
    public static final int BLUETOOTH_DISABLED = 1;
    public static final int BLUETOOTH_NOT_AVAILABLE = 2;
    public static final int LOCATION_PERMISSION_MISSING = 3;
    /** Android's ScanCallback failure codes 1..5 are this plus the code (5..9). */
    public static final int SCAN_FAILED_ALREADY_STARTED = 5;
    public static final int UNDOCUMENTED_SCAN_THROTTLE = Integer.MAX_VALUE - 1;
    public static final int UNKNOWN_ERROR_CODE = Integer.MAX_VALUE;

    private final int reason;
    private final Date retryDateSuggestion;

    public BleScanException(int reason, Date retryDateSuggestion) {
        super("Scan failed, reason " + reason);
        this.reason = reason;
        this.retryDateSuggestion = retryDateSuggestion;
    }

    public int getReason() {
        return reason;
    }

    public Date getRetryDateSuggestion() {
        return retryDateSuggestion;
    }
}

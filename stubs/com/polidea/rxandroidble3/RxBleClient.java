// Stand-in for RxAndroidBle 3 (not served), written from the app's callers: create,
// updateLogOptions and scanBleDevices. A scan is run by Android's BluetoothLeScanner; each result
// is emitted by an RxJava Observable, a failure ends it with a BleScanException, and disposing
// it stops the scan.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;

import com.polidea.rxandroidble3.exceptions.BleScanException;
import com.polidea.rxandroidble3.internal.RxBleLog;
import com.polidea.rxandroidble3.scan.ScanFilter;
import com.polidea.rxandroidble3.scan.ScanResult;
import com.polidea.rxandroidble3.scan.ScanSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Scans for BLE devices through Android's BluetoothLeScanner inside an RxJava Observable. Each
 * subscription checks the adapter, then starts one scan with the converted filters and settings.
 * It emits every single and batched result, fails with a BleScanException, and stops the scan on
 * dispose.
 */
public class RxBleClient {

    /** Android allows five scan starts per 30 seconds; a throttled scan may be retried after that. */
    private static final long SCAN_THROTTLE_WINDOW_MS = 30_000;

    private final Context context;

    private RxBleClient(Context context) {
        this.context = context;
    }

    public static RxBleClient create(Context context) {
        return new RxBleClient(context.getApplicationContext());
    }

    public static void updateLogOptions(LogOptions logOptions) {
        RxBleLog.updateLogOptions(logOptions);
    }

    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        return Observable.create(emitter -> {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
            if (adapter == null) {
                emitter.onError(new BleScanException(BleScanException.BLUETOOTH_NOT_AVAILABLE, null));
                return;
            }
            if (!adapter.isEnabled()) {
                emitter.onError(new BleScanException(BleScanException.BLUETOOTH_DISABLED, null));
                return;
            }
            // RxAndroidBle also checks that location services are on and fails with a
            // location-services-disabled reason when they are off; this stub has no such check and
            // goes straight to the scanner.
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner == null) {
                emitter.onError(new BleScanException(BleScanException.BLUETOOTH_CANNOT_START, null));
                return;
            }
            List<android.bluetooth.le.ScanFilter> filters = new ArrayList<>();
            for (ScanFilter filter : scanFilters) {
                filters.add(filter.toNativeFilter());
            }
            ScanCallback callback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                    emitter.onNext(new ScanResult(result));
                }

                @Override
                public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
                    for (android.bluetooth.le.ScanResult result : results) {
                        emitter.onNext(new ScanResult(result));
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {
                    emitScanFailure(emitter, errorCode);
                }
            };
            try {
                scanner.startScan(filters, scanSettings.toNativeSettings(), callback);
            } catch (SecurityException e) {
                emitter.onError(new BleScanException(BleScanException.LOCATION_PERMISSION_MISSING, null));
                return;
            }
            emitter.setCancellable(() -> {
                try {
                    scanner.stopScan(callback);
                } catch (SecurityException | IllegalStateException ignored) {
                    // permission withdrawn or Bluetooth turned off: the scan has already ended
                }
            });
        });
    }

    private static void emitScanFailure(ObservableEmitter<ScanResult> emitter, int errorCode) {
        if (errorCode >= ScanCallback.SCAN_FAILED_ALREADY_STARTED
                && errorCode <= ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES) {
            emitter.onError(new BleScanException(BleScanException.SCAN_FAILED_ALREADY_STARTED - 1 + errorCode, null));
        } else if (errorCode == ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY) {
            emitter.onError(new BleScanException(BleScanException.UNDOCUMENTED_SCAN_THROTTLE,
                    new Date(System.currentTimeMillis() + SCAN_THROTTLE_WINDOW_MS)));
        } else {
            emitter.onError(new BleScanException(BleScanException.UNKNOWN_ERROR_CODE, null));
        }
    }
}

// Stand-in for RxAndroidBle 3 (not served), written from the app's callers: one scan result
// (device, RSSI, advertisement), read from Android's android.bluetooth.le.ScanResult.
package com.polidea.rxandroidble3.scan;

import com.polidea.rxandroidble3.RxBleDevice;

public class ScanResult {

    private final RxBleDevice bleDevice;
    private final int rssi;
    private final ScanRecord scanRecord;

    public ScanResult(android.bluetooth.le.ScanResult result) {
        bleDevice = new RxBleDevice(result.getDevice());
        rssi = result.getRssi();
        scanRecord = result.getScanRecord() != null ? new ScanRecord(result.getScanRecord()) : null;
    }

    public RxBleDevice getBleDevice() {
        return bleDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }
}

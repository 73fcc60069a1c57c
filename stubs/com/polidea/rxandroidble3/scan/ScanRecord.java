// Stand-in for RxAndroidBle 3 (not served), written from the app's callers: the advertisement
// of a scan result (service UUIDs, advertise flags, manufacturer data), read from Android's
// android.bluetooth.le.ScanRecord.
package com.polidea.rxandroidble3.scan;

import android.os.ParcelUuid;

import java.util.List;

public class ScanRecord {

    private final android.bluetooth.le.ScanRecord record;

    public ScanRecord(android.bluetooth.le.ScanRecord record) {
        this.record = record;
    }

    public List<ParcelUuid> getServiceUuids() {
        return record.getServiceUuids();
    }

    public int getAdvertiseFlags() {
        return record.getAdvertiseFlags();
    }

    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return record.getManufacturerSpecificData(manufacturerId);
    }
}

// Stand-in for RxAndroidBle 3 (not served), written from the app's callers: a filter on
// manufacturer data, built into Android's android.bluetooth.le.ScanFilter.
package com.polidea.rxandroidble3.scan;

public class ScanFilter {

    private final android.bluetooth.le.ScanFilter filter;

    private ScanFilter(android.bluetooth.le.ScanFilter filter) {
        this.filter = filter;
    }

    public android.bluetooth.le.ScanFilter toNativeFilter() {
        return filter;
    }

    public static class Builder {
        private final android.bluetooth.le.ScanFilter.Builder builder = new android.bluetooth.le.ScanFilter.Builder();

        public Builder setManufacturerData(int manufacturerId, byte[] manufacturerData, byte[] manufacturerDataMask) {
            builder.setManufacturerData(manufacturerId, manufacturerData, manufacturerDataMask);
            return this;
        }

        public ScanFilter build() {
            return new ScanFilter(builder.build());
        }
    }
}

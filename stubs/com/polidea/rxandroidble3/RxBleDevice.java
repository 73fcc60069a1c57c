// Stand-in for RxAndroidBle 3 (not served), written from the app's callers: the device a scan
// result came from.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothDevice;

public class RxBleDevice {

    private final BluetoothDevice device;

    public RxBleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getBluetoothDevice() {
        return device;
    }
}

/*
 * Callbacks through which ScanFragment reports the outcome of the Bluetooth enable prompt and scan
 * failures.
 */
package app.scan;

public interface ScanListener {
    void onBluetoothEnabled();

    void onScanFailed(int errorCode);

    void onBluetoothDenied();

}

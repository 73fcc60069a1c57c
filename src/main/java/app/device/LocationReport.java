package app.device;

import android.location.Location;

/**
 * The phone's own data sent with every login (MainApplication.getSettingsStore()). location stays
 * null and mode stays 2 until a caller assigns them.
 */
public class LocationReport {

    public Location location = null;
    public int mode = 2;
    public String provider;
    /** The phone's ANDROID_ID, set by MainActivity.onCreate ("idNotAvailable" when absent). */
    public String deviceId = "";
    /** What the Bluetooth adapter can do, from MainActivity.getBluetoothCapability. */
    public int bluetoothCapability;

}

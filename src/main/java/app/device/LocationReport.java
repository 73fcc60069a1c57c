package app.device;

import android.location.Location;

/**
 * location stays null and mode stays 2 until a caller assigns them.
 */
public class LocationReport {

    public Location location = null;
    public int mode = 2;
    public String provider;

}

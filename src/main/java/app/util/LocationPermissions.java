package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationPermissions {
    
    public static boolean hasLocationPermission(Context context) {

        // A null context counts as not granted.
        if (context==null) return false;

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED){
            return true;
        }
        else {
            return false;
        }
    }

    public final static int REQUEST_ID = 9358;

    /**
     * Returns true only when this request code comes back with coarse location granted. Empty
     * arrays return false.
     */
    public static boolean onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_ID) {
            for (int i=0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // this is the permission we are waiting for, and it's been granted
                    return true;
                }
            }
        }

        // else, it's a different request code or the permission was not granted
        return false;
    }
    
    /**
     * The result comes back tagged with REQUEST_ID, which onPermissionResult checks, so both must
     * use the same constant.
     */
    public static void requestLocationPermission(Activity activity) {

        // use 9358 so we can find it again later

        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ID);

    }


}

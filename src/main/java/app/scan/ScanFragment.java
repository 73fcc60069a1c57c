/*
 * Keeps a single shared Fragment that drives Bluetooth scanning through ScanService and reports
 * outcomes to a ScanListener. onCreate registers a receiver for scan-failure broadcasts and calls
 * startScanning. startScanning walks the prerequisites in order (Bluetooth on, location
 * permission, location services) and then starts the service. Each user prompt it raises comes
 * back through onActivityResult or onRequestPermissionsResult, which call startScanning again. The
 * serviceRunning flag is set when the service starts and cleared on stop or on a failure
 * broadcast, which keeps repeated calls from starting the service twice. onDestroy unregisters the
 * receiver and stops the service.
 */
package app.scan;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.eos.scan.android8910.ScanService;

import app.util.LocationPermissions;
import log.Logger;

public class ScanFragment extends Fragment {

    private BroadcastReceiver receiver;
    private ScanListener listener;

    private boolean serviceRunning = false;

    /**
     * Shared across all callers: getInstance creates it on first use and afterwards only replaces
     * its listener, so the last caller's listener receives every callback.
     */
    private static ScanFragment instance;

    public static synchronized ScanFragment getInstance(ScanListener listener) {
        if (instance == null) {
            instance = new ScanFragment();
        }
        instance.setListener(listener);
        return instance;
    }

    private static Intent scanServiceIntent(Context context) {
        return new Intent(context, ScanService.class);
    }

    /**
     * A provider query that throws counts as disabled; location is on when either the GPS or the
     * network provider is enabled.
     */
    private boolean isLocationEnabled() {
        if (getActivity() == null) {
            return false;
        }
        LocationManager lm = (LocationManager)
                getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        return gps_enabled || network_enabled;
    }

    private void setListener(ScanListener listener) {
        this.listener = listener;
    }

    private void startScanning() {
        // Prevents a second startService while the service is believed running; the flag is
        // cleared by stopScanService or by a failure broadcast.
        if (serviceRunning) {
            return;
        }
        if (getActivity() != null && getActivity().getSystemService(Context.BLUETOOTH_SERVICE) != null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                if (!bluetoothManager.getAdapter().isEnabled()) {
                    // With Bluetooth off but devices still listed as connected, no enable prompt
                    // is shown and scanning is not started.
                    if (!MainApplication.getMainActivity().getConnectedDevices().isEmpty()) {
                        return;
                    }
                    // Request code 1 is matched in onActivityResult, which reruns this method when
                    // the user turns Bluetooth on.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                } else {
                    // We have bluetooth, acquire location permission
                    if (!LocationPermissions.hasLocationPermission(getActivity())) {
                        LocationPermissions.requestLocationPermission(getActivity());
                        // Returns here so the scan starts only after onRequestPermissionsResult
                        // reports the permission as granted.
                        return;
                    }
                    // We have permission, check if services are on
                    if (!isLocationEnabled()) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Only opens the settings screen; the service is still started right
                        // after, whether or not the user turns location on.
                        getActivity().startActivity(intent);
                    }
                    // We are all set to go
                    startScanService();
                }
            }
        } else {
            Logger.warn("Start scan failed in startScanning");
        }
    }

    private void stopScanning() {
        if (getActivity() == null) {
            Logger.warn("Start scan failed in stopScanning");
        } else {
            getActivity().unregisterReceiver(receiver);
            stopScanService();
        }
    }

    public void startScanService() {
        Context activity  = getActivity();
        if (activity == null) {
            Logger.warn("Start scan failed in startScanService");
        } else {
            try {
                activity.startService(scanServiceIntent(activity));
                // Set only after startService succeeds, so a rejected background start leaves the
                // flag false and a later startScanning call tries again.
                serviceRunning = true;
            } catch (IllegalStateException illegalStateException) {
                Logger.debug("Start scan service in background is not allowed");
            }
        }
    }

    public void stopScanService() {
        Context activity  = getActivity();
        if (activity == null) {
            Logger.warn("Start scan failed in stopScanService");
        } else {
            activity.stopService(scanServiceIntent(activity));
            serviceRunning = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (listener != null) {
                        listener.onBluetoothEnabled();
                    }
                    startScanning();
                    Logger.debug("Start scan after enabling bluetooth");
                } else if (listener != null) {
                    listener.onBluetoothDenied();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The code is -1 when the broadcast carries no failureCode extra; the listener
                // gets the code in every case, including 0.
                int failureCode = intent.getIntExtra("failureCode", -1);
                Logger.debug("ScanFragment received scanFailure " +  failureCode);
                // Cleared before the retry so that startScanning is not blocked by its own running
                // check.
                serviceRunning = false;
                if (failureCode != 0) {

                    // Failure code 1 restarts the scan
                    if (failureCode == 1) {
                        startScanning();
                    }
                }
                if (listener != null) {
                    listener.onScanFailed(failureCode);
                }
            }
        };

        if (getActivity() == null) {
            Logger.warn("Start scan failed in onCreate");
        } else {
            IntentFilter filter = new IntentFilter("com.obvetia.eosmanager.eos.scan.scanning_failed");
            // Registering before startScanning means a failure broadcast sent as soon as the
            // service starts can already reach this receiver.
            getActivity().registerReceiver(receiver, filter);
            startScanning();
        }
        Logger.debug("ScanFragment created");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScanning();
        Logger.debug("ScanFragment destroyed");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Scanning resumes only when LocationPermissions reports the result as a grant for its
        // request.
        if (LocationPermissions.onPermissionResult(requestCode, permissions, grantResults)) {
            startScanning();
        }
    }
}

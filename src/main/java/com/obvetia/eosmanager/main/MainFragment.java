/*
 * Drives a one-second polling loop that watches the size of the application's device list during
 * discovery and broadcasts a presence search request once the count stalls. setSearching starts
 * and stops that loop and keeps the shared search flag in MainApplication, while startDiscovery
 * and stopDiscovery add or remove the discovery list fragment. When the discovery list reports a
 * chosen network, onNetworkSelected checks the user level, stores the network and map in
 * MainApplication and opens the commissioning activity, first asking for a new network ID through
 * NetworkIdDialogFragment when the reported ID is above 30.
 */
package com.obvetia.eosmanager.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import app.device.UserLevel;
import app.discovery.DiscoveryFragment;
import app.discovery.NetworkCallback;
import app.ui.listener.NetworkInfo;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import advertise.PacketSender;
import log.Logger;

public class MainFragment extends Fragment {

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static MainFragment instance;
	
	/* how many seconds to wait for asset reports before searching next hop */
	public static final int SECONDS_TO_HOP_LIMIT = 5;
	/**
	 * Routes the network picked in the discovery list into onNetworkSelected.
	 */
	private final NetworkCallback scanCallback = (networkId, mapId) ->
			MainFragment.this.onNetworkSelected(networkId, mapId);
	private final DiscoveryFragment deviceListFragment = DiscoveryFragment.getInstance(scanCallback);
	
	/**
	 * Polling state that setSearching(true) resets; checkDeviceProgress advances it once per tick.
	 */
	private int lastDeviceCount = 0, stableTicks = 0, unchangedTicks = 0, hopCount = 0;
	private boolean firstScan = false, cleanupDone = false, searching = false;
	private final Handler handler = new Handler();
	/**
	 * Reposts itself every 1000 ms, so each run is one tick of checkDeviceProgress.
	 */
	private final Runnable searchTask = new Runnable() {
		@Override
		public void run() {
			// A run already queued when searching is cleared ends here and does not repost, which
			// stops the loop.
			if (!MainFragment.this.searching)
				return;
			
			/* send a new search request once the device count has stalled */
			if (MainFragment.this.checkDeviceProgress())
				MainFragment.this.showSearchHops();
			MainFragment.this.handler.postDelayed(this, 1000);
		}
	};

	private boolean discoveryAdded = false;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.main_fragment, container, false);
        
        resetSearch();
        
        return v;
    }

	@Override
	public void onDestroy() {
		
		setSearching(false);
		
		super.onDestroy();
	}

	/**
	 * Synchronized so that concurrent callers cannot create two instances.
	 */
	public static synchronized MainFragment getInstance(NetworkInfo config) {
		if (instance == null)
			instance = new MainFragment();
		instance.applyConfig(config);
		return instance;
	}

    /**
     * Search stops and devices are marked not loaded before any branch, so no polling continues
     * behind the dialog or the new activity.
     */
    private void onNetworkSelected(int networkId, int mapId) {
        Logger.log("Network selected: "+networkId+" with map id " + mapId);
        MainApplication.setDevicesLoaded(false);
        setSearching(false);
        MainApplication.getMainActivity().invalidateOptionsMenu();
        // at least observer permissions are required to continue
        UserLevel level = MainApplication.getUserStore().level;
        // Roles ranked below OBSERVER get only a toast and no network is stored.
        if (level.ordinal() < UserLevel.OBSERVER.ordinal())
            Toast.makeText(MainApplication.getMainActivity(), R.string.not_enough_permissions, Toast.LENGTH_SHORT).show();
        else if (networkId > 30) { // TODO need MAX_NET_ID const
            // we need to prompt the commissioner for a new net id
            NetworkIdDialogFragment.NetworkIdListener idListener = new NetworkIdDialogFragment.NetworkIdListener() {
                @Override
                public void onNetworkIdSelected(int netId) {
                    MainApplication.setNetworkId(netId);
                    MainApplication.setActiveLevel(mapId);
                    MainApplication.setExtendedNetworkIds(true);
                    MainApplication.setDevicesLoaded(true);
                    Intent devCommissionIntent = new Intent(MainApplication.getAppContext(),
                            EosManagerMainActivity.class);
                    startActivity(devCommissionIntent);
                }
                // Declining still opens the commissioning screen with network ID 255 and extended
                // IDs on, but leaves devices marked not loaded.
                @Override
                public void onCancelled() {
                    // case where use refused to choose a new net id
                    MainApplication.setNetworkId(255);
                    MainApplication.setActiveLevel(mapId);
                    MainApplication.setExtendedNetworkIds(true);
                    Intent devCommissionIntent = new Intent(MainApplication.getAppContext(),
                            EosManagerMainActivity.class);
                    startActivity(devCommissionIntent);
                }
            };
            // The dialog cannot be dismissed by touch or back, so exactly one of the two listener
            // methods ends it.
            DialogFragment idFragment = new NetworkIdDialogFragment(idListener);
            idFragment.show(MainApplication.getMainActivity().getSupportFragmentManager(), "Select new network ID");
        } else {
            MainApplication.setNetworkId(networkId);
            MainApplication.setActiveLevel(mapId);
            MainApplication.setExtendedNetworkIds(false);
            Intent devCommissionIntent = new Intent(MainApplication.getAppContext(),
                    EosManagerMainActivity.class);
            startActivity(devCommissionIntent);
        }
    }

	private void applyConfig(NetworkInfo config) {

	}

	@Override
	public void onStart() {
		
		// clear discovery list/network checks on new launch
		if (MainApplication.getTrialFlag()) {
			// When the trial flag is set, each start empties the device list and restarts polling
			// from zero.
			MainApplication.clearDevices();
			MainApplication.notifyListenersRefresh();
			setSearching(true);
			MainApplication.setDevicesLoaded(false);
		}

		super.onStart();
	}

	private void startDiscovery() {
		
		// Guards against stacking a second copy of the discovery fragment in its container.
		if (discoveryAdded) {
			Logger.log("No need to load again");
			return;
		}

		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.discovery_container, deviceListFragment, "Discovery_Fragment_Tag");
		ft.commitAllowingStateLoss();

		discoveryAdded = true;
	}

	protected void startSearching() {
		setSearching(true);
		
		startDiscovery();
	}
	private void showSearchHops() {
        // TODO clean up
		BluetoothManager bluetoothManager = (BluetoothManager) MainApplication.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
		if  (bluetoothManager == null) {
			return;
		}

		BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			return;
		}

		BluetoothLeAdvertiser advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
		if (advertiser == null) {
			return;
		}
    	// The value from getMaxHops is sent as the hop count of the request and shown in the
    	// toast.
    	int networkId = MainApplication.getNetworkState().getMaxHops();
        long globalAddress = DeviceUtils.fourBytesToLong(EosPacketParser.BROADCAST_ADDRESS);
		EosPacketParser.SearchRequest search = new EosPacketParser.SearchRequest();
		// A broadcast request with zero type, options, delay and flags asks every device in range
		// to report.
		search.options = search.type = 0;
        search.delay = 0;
        search. flags = 0;
        PacketSender.sendRequestToReportPresence(globalAddress, search, networkId, true);
        // With a value of 1 the toast reads "1 hop."; with 3 it reads "3 hops."
        Toast toast = (networkId == 1) ? Toast.makeText(MainApplication.getAppContext(), getString(R.string.search_over_hops) + " 1 hop.", Toast.LENGTH_SHORT) :
                Toast.makeText(MainApplication.getAppContext(), getString(R.string.search_over_hops) + " " +
                        networkId + " hops.", Toast.LENGTH_SHORT);
        toast.show();
    }
	/**
	 * Returns true when a new search should be sent; returns false without touching the counters
	 * if the device has no BLE advertiser.
	 */
	private boolean checkDeviceProgress() {
		BluetoothManager bluetoothManager = (BluetoothManager) MainApplication.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
		if  (bluetoothManager == null) {
			return false;
		}

		BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			return false;
		}

		BluetoothLeAdvertiser advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
		if (advertiser == null) {
			return false;
		}
		
		// Counts that equal the last tick's value raise both counters, and any change resets them
		// to zero.
		final int devicesFound = MainApplication.getDevices().size();
		Logger.log("DevicesFound so far: " + devicesFound);
		
		if (devicesFound == lastDeviceCount) {
			stableTicks++;				
			unchangedTicks++;
		}
		else {
			stableTicks = 0;
			unchangedTicks = 0;
		}

		lastDeviceCount = devicesFound;
		// After 16 unchanged ticks, about 16 s, listeners are refreshed once per fragment
		// instance.
		if (unchangedTicks > 15 && cleanupDone == false) { // refresh the lists once the device count has settled
		    MainApplication.notifyListenersRefresh();
		    cleanupDone = true;
        }
		// After 61 unchanged ticks the search stops and the menu is rebuilt; the early return
		// skips the hop logic.
		if (unchangedTicks > 60) {	// give up after too many polls without new devices
			Toast.makeText(MainApplication.getAppContext(), R.string.stop_search, Toast.LENGTH_SHORT).show();
			setSearching(false);
			MainApplication.getMainActivity().invalidateOptionsMenu();
			return false;
		}
		
		// The first tick after start always fires, with hopCount 1; after that, six stable ticks
		// in a row (stableTicks 6 > 5) fire again and raise hopCount.
		if (stableTicks > SECONDS_TO_HOP_LIMIT || firstScan) {
			if (firstScan)
				hopCount = 1;
			else
				hopCount++;
			
			stableTicks = 0;
			firstScan = false;
			
			int networkLevel = MainApplication.getNetworkState().getMaxHops();
			// hopCount wraps back to 1 once it passes the maximum hops, e.g. with a maximum of 3
			// it cycles 1, 2, 3, 1.
			if (hopCount <= 0 || hopCount > networkLevel)
				hopCount = 1;
			
			return true;
		}

		return false;
	}

	protected void stopSearching() {
		setSearching(false);
		stopDiscovery();
	}
	
	/**
	 * MainApplication's cloud-link flag stores the searching state, and a call asking for the
	 * value it already has returns at once, so the loop is never posted twice.
	 */
	public void setSearching(boolean searchFlag) {
		if (MainApplication.getHasCloudLink() == searchFlag)
			return;
		
		MainApplication.setHasCloudLink(searchFlag);
		if (searchFlag) {
			lastDeviceCount = 0;
			stableTicks = 0;
			unchangedTicks = 0;
			hopCount = 1;
			firstScan = true;
			searching = true;
			// The first tick runs one second after start.
			handler.postDelayed(searchTask, 1000);
			
		} else {
			searching = false;
			handler.removeCallbacks(searchTask);
		}
	}

	protected void resetSearch() {
		setSearching(false);
		stopDiscovery();
		MainApplication.getMainActivity().invalidateOptionsMenu();
	}

	private void stopDiscovery() {

		if (!discoveryAdded) {
			Logger.log("No need to stop");
			return;
		}

		// Uses commit rather than commitAllowingStateLoss, unlike startDiscovery.
		getActivity().getSupportFragmentManager().beginTransaction().remove(deviceListFragment).commit();
		discoveryAdded = false;
	}

	/**
	 * Clears the discovery list's contents but leaves the fragment attached and polling untouched.
	 */
	public void stopScanning() {
		if (deviceListFragment != null)
			deviceListFragment.clear();
	}
}

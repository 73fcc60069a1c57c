/*
 * Shows the networks found during discovery and lets the user pick one. While the fragment is
 * resumed, a Handler runnable polls MainApplication for all device ids once a second. When the
 * list changes, it regroups the ids by network id and pushes one DiscoveryAdapter.Entry per
 * network into the adapter. The status text is shown only when no network was found. A row tap or
 * long press goes through dispatchAction to the NetworkCallback. onResume starts the polling and
 * onPause stops it.
 */
package app.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

import log.Logger;

public class DiscoveryFragment extends Fragment
{
    /**
     * One shared fragment, created on the first getInstance call and returned by every later call.
     */
    private static DiscoveryFragment instance = null;
    private NetworkCallback listener;
    private DiscoveryAdapter adapter;
    /**
     * The grouping from the last change, kept so onCreateView can rebuild rows for a recreated
     * view.
     */
    private SparseArray<ArrayList<Long>> networkDevices = new SparseArray<>();
    /**
     * The device id list last pushed to the adapter. It is compared with ArrayList.equals, so the
     * same ids in a different order count as a change.
     */
    ArrayList<Long> lastDevices = new ArrayList<>();
    private TextView statusText;
    /**
     * Set by onResume and cleared by onPause. A tick that runs while it is false returns without
     * rescheduling, which ends the polling chain.
     */
    private boolean updating = false;
    private final Handler handler = new Handler();
    private final Runnable refresher = new Runnable()
    {
        @Override
        public void run()
        {
            if (!updating)
                return;
            if (statusText != null)
            {
                ArrayList<Long> devices = MainApplication.getAllDeviceIds();


                // Skips rebuilding when nothing changed. The timer is still re-posted at the end
                // either way.
                if (devices.equals(lastDevices))
                    Logger.debug("No need to update");
                else
                {
                    networkDevices = MainApplication.groupDevicesByNetworkId(devices);

                    ArrayList<DiscoveryAdapter.Entry> entries = new ArrayList<>();
                    for (int i = 0; i < networkDevices.size(); i++)
                    {
                        int network = networkDevices.keyAt(i);
                        ArrayList<Long> networkDeviceIds = networkDevices.get(network);
                        entries.add(new DiscoveryAdapter.Entry(network, networkDeviceIds));
                    }
                    if (adapter != null)
                    {
                        adapter.setEntries(entries);
                        // lastDevices is only advanced once an adapter received the entries, so
                        // without an adapter the grouping is redone every tick.
                        lastDevices = devices;
                    }
                    // The "no devices found" text is visible only while no network has been
                    // grouped.
                    if (networkDevices.size() == 0)
                        statusText.setVisibility(View.VISIBLE);
                    else
                        statusText.setVisibility(View.GONE);
                }
            }
            // Re-posts itself every 1000 ms, even before the view has set statusText.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Because setListener keeps only the first non-null listener, a listener passed on a later
     * call is ignored.
     */
    public static synchronized DiscoveryFragment getInstance(NetworkCallback listener)
    {
        if (instance == null)
            instance = new DiscoveryFragment();
        instance.setListener(listener);
        return instance;
    }

    private void dispatchAction(int network, int mapId)
    {
        if (listener != null)
            listener.onNetworkSelected(network, mapId);
    }

    /**
     * Empties the list only when a view exists. lastDevices is left as is, so the refresher fills
     * the list again only once the device id list differs from it.
     */
    public void clear()
    {
        if (adapter != null)
        {
            adapter.setEntries(new ArrayList<DiscoveryAdapter.Entry>());
            networkDevices.clear();
        }
    }

    public void setListener(NetworkCallback listener)
    {
        // Only set listener once
        if (this.listener == null)
            this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.discovery_fragment, container, false);

        ListView eoss = view.findViewById(R.id.discovereos_eoslist);
        statusText = view.findViewById(R.id.discovereos_userinform);
        statusText.setText(getString(R.string.no_dev_found) + "...");

        // Rows are rebuilt from networkDevices so a recreated view shows the last known grouping
        // right away, before the next refresh tick.
        ArrayList<DiscoveryAdapter.Entry> entries = new ArrayList<>();
        for (int i = 0; i < networkDevices.size(); i++)
        {
            int network = networkDevices.keyAt(i);
            ArrayList<Long> networkDeviceIds = networkDevices.get(network);
            entries.add(new DiscoveryAdapter.Entry(network, networkDeviceIds));
        }

        adapter = new DiscoveryAdapter(entries);
        adapter.setItemListener((network, mapId) -> { dispatchAction(network, mapId); });
        eoss.setAdapter(adapter);
        return view;
    }

    @Override
    public void onPause()
    {
        updating = false;
        // Removes a tick that is already queued, so no refresh runs while the fragment is paused.
        handler.removeCallbacks(refresher);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        updating = true;
        // The first poll runs one second after resuming, not immediately.
        handler.postDelayed(refresher, 1000);
        super.onResume();
    }
}

/*
 * Hosts the navigation drawer's expandable device list and keeps its adapter refreshed from
 * application device events. The listener is registered when the fragment is constructed and
 * removed in onDestroy, so events may arrive while no view exists. Change, progress and selection
 * events refresh the list only for devices in the current network's id list. Delete and configure
 * events cause no refresh.
 */
package app.control.dialog;

import app.device.DeviceView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

public class NavDrawerFragment extends Fragment {

    /**
     * Created with the fragment and reused for every view the fragment inflates.
     */
    private final DeviceGroupAdapter adapter = new DeviceGroupAdapter();


    private final MainApplication.DeviceListener deviceListener;

    public  NavDrawerFragment()
    {
        // Registered in the constructor, so events refresh the adapter even before onCreateView
        // attaches it to a list. Removed at onDestroy.
        deviceListener = new MainApplication.DeviceListener() {
            @Override
            public void onRefresh(){
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDeviceProgress(DeviceView device, boolean removed) {
                // getDeviceIdsForNetwork(false) is queried on each event. Devices outside that
                // list trigger no redraw.
                if (MainApplication.getDeviceIdsForNetwork(false).contains(device.getDeviceId())) {
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onDeviceChanged(DeviceView device) {
                if (MainApplication.getDeviceIdsForNetwork(false).contains(device.getDeviceId())) {
                    adapter.notifyDataSetChanged();
                }
            }
            // Deleted and configured events leave the list as it is until another event refreshes
            // it.
            @Override
            public void onDeviceDeleted(DeviceView device) {
            }
            @Override
            public void onDeviceConfigured(DeviceView device){
            }
            @Override
            public void onDeviceSelected(DeviceView device){
                if (MainApplication.getDeviceIdsForNetwork(false).contains(device.getDeviceId())) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        MainApplication.addListener(deviceListener);
    }

    /**
     * Binds the shared adapter to the new list and forces one refresh, so the list shows current
     * data even if no event arrived since the view was last built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.eoscontrol_navdrawer_fragment, container, false);
        ExpandableListView drawerList = result.findViewById(R.id.eoscontrol_navdrawer_expandable_list);
        drawerList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return result;
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, so the application stops calling into this
        // fragment's adapter.
        MainApplication.removeListener(deviceListener);
        super.onDestroy();
    }
}

/*
 * Hosts a screen with a sliding-up panel. onCreateView inflates the layout and sets up the panel,
 * adds a map fragment at once, then uses uiHandler to add the device placement, slider top and
 * slider content fragments 500 ms later. Panel state changes flip the slider-top indicator, and
 * expanding the panel or certain device events from a listener registered with MainApplication
 * request a tab refresh. Every refresh request goes through scheduleTabUpdate, which uses
 * tabsUpdatePending to merge requests into one updateSliderTabs call 500 ms later. onDestroyView
 * cancels a pending child-fragment setup and unregisters the listener.
 */
package app.ui;

import app.device.DeviceView;

import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.documents.DevicePlacementFragment;
import app.documents.MapFragment;

import app.cloudsync.ApiClient;

import app.ui.groups.SliderTopFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.slider.SliderMainContentFragment;

import java.util.ArrayList;

import log.Logger;

public class EosControlFragment extends Fragment {

    /**
     * Assigned in onCreateView. The panel methods below dereference it, so calling them before the
     * view exists throws NullPointerException.
     */
    private SlidingUpPanelLayout slidingPanel;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private final Handler uiHandler = new Handler();
    /**
     * Held in a field so that onDestroyView passes the same Runnable instance to removeCallbacks,
     * which matches callbacks by identity.
     */
    private final Runnable initRunnable = this::initChildFragments;
    /**
     * True from the moment an update is posted until updateSliderTabs runs. It is the guard that
     * merges requests into one.
     */
    private boolean tabsUpdatePending = false;
    private final Handler tabsHandler = new Handler();
    private final Runnable updateTabsRunnable = this::updateSliderTabs;
    /**
     * Kept in a field so that removeListener receives the same object that addListener registered.
     */
    private MainApplication.DeviceListener deviceListener;

    /**
     * The public no-argument constructor lets the framework recreate the fragment.
     */
    public EosControlFragment() {
        
    }



    /**
     * Uses the parent's FragmentManager, so these fragments become siblings of this one, placed
     * into containers from this fragment's layout. The placement fragment is added on top of the
     * map in the same container, while the top and content containers use replace. Each
     * transaction is committed separately and applied asynchronously.
     */
    private void initChildFragments(){
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction devicePlacementFragmentTransaction = fragmentManager.beginTransaction().add(R.id.eoscontrol_slidermain_framelayout, new DevicePlacementFragment(), "Devices_Fragment_Tag");
        devicePlacementFragmentTransaction.commit();
        FragmentTransaction SliderTopFragmentFragmentTransaction = fragmentManager.beginTransaction().replace(R.id.eoscontrol_slidertop_framelayout,  new SliderTopFragment(), "Slider_Top_Fragment_Tag");
        SliderTopFragmentFragmentTransaction.commit();
        FragmentTransaction SliderMainContentFragmentFragmentTransaction = fragmentManager.beginTransaction().replace(R.id.eoscontrol_slidercontent_framelayout,  new SliderMainContentFragment(), "Slider_Main_Content_Fragment_Tag");
        SliderMainContentFragmentFragmentTransaction.commit();
        // When the activity is null, only a log line is written. The member that took these ids
        // and the network id has no counterpart in the app; the event is counted.
        ArrayList<Long> ids = MainApplication.getDeviceIdsForNetwork(false);
        if (MainApplication.getEosManagerActivity() == null)
        {
            Logger.c("Should not happen. Activity probably killed by Android");
        }
        else {
            MainApplication.incrementEventCounter();
        }
    }

    /**
     * Looks up the content fragment by tag and refreshes it only if it exists; the fragment is
     * absent during the first 500 ms, before initChildFragments runs. getParentFragmentManager
     * throws IllegalStateException once the fragment is detached, and that case is logged here.
     * The pending flag is cleared afterwards in both cases, so a later request can schedule again.
     */
    private void updateSliderTabs(){

        try{
            SliderMainContentFragment sliderMainContentFragment =   (SliderMainContentFragment) getParentFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
            if (sliderMainContentFragment!=null) sliderMainContentFragment.refresh();
        } catch (IllegalStateException e){
            Logger.c("No parent fragment found on updating slider tabs");
        }
        Logger.c("UpdateCurrentSliderTabs");
        tabsUpdatePending = false;
    }


    // coalesces requests into a single delayed tab update
    private void scheduleTabUpdate() {
        // For example, three device events arriving within 500 ms post one callback and produce
        // one refresh.
        if (!tabsUpdatePending) {
            tabsUpdatePending = true;
            tabsHandler.postDelayed(updateTabsRunnable, 500);
        }
    }

    public void collapsePanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public void setPanelTouchEnabled(boolean enabled) {
        slidingPanel.setTouchEnabled(enabled);
    }

    public void expandPanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Only the EXPANDED state counts. A panel that is dragging or anchored reports false, which
     * suppresses the refreshes requested by the device listener.
     */
    public boolean isPanelExpanded() {
        return slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eoscontrol_main_fragment, container, false);

        // Find SlidingUpPanelLayout
        slidingPanel = view.findViewById(R.id.slider);
        // select top of the sliding panel as touch area for dragging
        slidingPanel.setDragView(view.findViewById(R.id.eoscontrol_slidertop_framelayout));
        slidingPanel.setOverlayed(false);

        // The panel starts collapsed and ignores touch drags until a caller enables touch.
        collapsePanel();
        setPanelTouchEnabled(false);
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only EXPANDED and COLLAPSED are handled, and other states are ignored. The
                // sliderTopFragment variable declared in the EXPANDED case is in scope for
                // COLLAPSED too, because the switch body is one block.
                switch (newState) {
                    case EXPANDED:
                        SliderTopFragment sliderTopFragment = (SliderTopFragment) getParentFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag");
                        if (sliderTopFragment != null)
                            sliderTopFragment.setIndicatorUp(false);
                        scheduleTabUpdate();
                        break;
                    case COLLAPSED:
                        sliderTopFragment = (SliderTopFragment) getParentFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag");
                        if (sliderTopFragment != null)
                            sliderTopFragment.setIndicatorUp(true);
                        break;
                }
            }
        });

        // Load Map Fragment
        FragmentManager fragmentManager = getParentFragmentManager();
        // Only the map is added synchronously. The rest wait for initRunnable.
        FragmentTransaction mapFragmentTransaction = fragmentManager.beginTransaction()
                .add(R.id.eoscontrol_slidermain_framelayout, new MapFragment(),
                        "Map_Fragment_Tag");
        mapFragmentTransaction.commit();

        // add the remaining child fragments after a short delay
        uiHandler.postDelayed(initRunnable, 500);

        // License work happens only with a valid license: records are published, then licenses are
        // fetched for the filtered device ids.
        if (MainApplication.hasValidLicense()) {
            MainApplication.getIntDatabase().publishRecords(false);
            MainApplication.getLoginManager().fetchDeviceLicenses(MainApplication.getFilteredDeviceIds(false, true), new ApiClient.DeviceLicensesCallback() {
                @Override
                public void onSuccess(ArrayMap<Long, DeviceView.ApiInfo> licenses) {
                    // For each returned device id, updateDevice reports whether the app already
                    // knew the device. Unknown ids are only logged, not added.
                    for (int i = 0; i < licenses.size(); i++) {
                        final Long deviceId = licenses.keyAt(i);
                        final DeviceView.ApiInfo license = licenses.get(deviceId);
                        if (MainApplication.updateDevice(deviceId, license)) {
                            Logger.b("License data updated for device " + deviceId);
                        } else {
                            Logger.c("License data for device " + deviceId + " is not yet known by app. Should not happen");
                            //device not known
                        }
                    }
                }

                @Override
                public void onError(ArrayList<Long> deviceIds, String errorMessage) {
                    // Uses the application context for the toast rather than this fragment's
                    // context.
                    Toast.makeText(MainApplication.getAppContext(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Removed at onDestroyView, as a new view registers a new one.
        deviceListener = new MainApplication.DeviceListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onDeviceProgress(DeviceView deviceView, boolean state) {
                // A refresh is requested only when the device is selected, the panel is fully
                // expanded and the progress state is true.
                if (deviceView.isSelected() && isPanelExpanded() && state) {
                    scheduleTabUpdate();
                }
            }

            @Override
            public void onDeviceChanged(DeviceView deviceView) {
            }

            @Override
            public void onDeviceDeleted(DeviceView deviceView) {
                if (deviceView.isSelected() && isPanelExpanded()) {
                    scheduleTabUpdate();
                }
            }

            @Override
            public void onDeviceConfigured(DeviceView deviceView) {
            }

            @Override
            public void onDeviceSelected(DeviceView deviceView) {
                // A refresh is requested when the panel is expanded, or when the network(true) id
                // list has exactly one entry, even with the panel collapsed.
                if (isPanelExpanded() || MainApplication.getDeviceIdsForNetwork(true).size() == 1) {
                    scheduleTabUpdate();
            }

            }
        };
        MainApplication.addListener(deviceListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        // If the view is destroyed within the 500 ms delay, the child fragments are never added.
        uiHandler.removeCallbacks(initRunnable);
        MainApplication.removeListener(deviceListener);
        super.onDestroyView();
    }
}

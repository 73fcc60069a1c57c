/*
 * Drives the top strip of a slidable panel: it mirrors the current device selection and switches
 * the panel's content page. A listener added in the constructor calls refresh when a device is
 * selected or a selected device changes. Refresh then picks one of four displays: guided
 * identification, no selection, a single device type with a count, or mixed types. The three tab
 * icons set a matching page on each of four levels in the content fragment, found by tag, and
 * expand the panel owned by the control fragment. While the view is active, a handler repeats a
 * one-second task that shows traffic rates, and tapping the group image runs permission checks
 * before the add-to-group dialog opens.
 */
package app.ui.groups;

import app.device.DeviceView;
import app.device.UserLevel;
import app.access.DeviceConfigLists;
import app.access.FeatureFlag;
import app.slider.SliderMainContentFragment;
import app.ui.EosControlFragment;
import device.type.DeviceModel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

public class SliderTopFragment extends Fragment {

    /**
     * True until onCreateView starts the timer and again after onStop; the runnable checks it
     * first, so once the fragment has stopped the task ends without posting itself again.
     */
    private boolean stopped = true;

    private TextView debugText;
    private ImageView indicator;
    private ImageView confIcon;
    private ImageView infoIcon;
    private ImageView statsIcon;
    private boolean confSelected;
    private boolean infoSelected;
    private boolean statsSelected;
    private TextView mainText;
    private ImageView deviceGroupImage;
    private TextView deviceGroupText;
    private TextView deviceGroupLowerText;

    /**
     * Created without an explicit looper, so it posts to the looper of the thread that builds the
     * fragment; the traffic task is posted and removed only through this one instance.
     */
    private final Handler handler = new Handler();

    /**
     * Kept in a field so onDestroy can hand removeListener the same object the constructor added.
     */
    private final MainApplication.DeviceListener deviceListener;

    /**
     * Registered once per instance in the constructor, before any view exists, and removed at
     * onDestroy.
     */
    public SliderTopFragment() {
        // Listen to device changes
        deviceListener = new MainApplication.DeviceListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onDeviceProgress(DeviceView dev, boolean bluetooth) {
            }
            @Override
            public void onDeviceConfigured(DeviceView dev) {
            }
            @Override
            public void onDeviceDeleted(DeviceView dev) {
            }
            @Override
            public void onDeviceSelected(DeviceView dev) {
                // Every selection event refreshes, whichever device it names.
                refresh();
            }
            @Override
            public void onDeviceChanged(DeviceView dev) {
                // Refresh when one of the selected devices changes
                if (MainApplication.getSelectedDeviceIds(false).contains(dev.getDeviceId())) {
                    refresh();
                }
            }
        };
        MainApplication.addListener(deviceListener);
    }

    /**
     * Returning true marks each touch on the root view as consumed, so touches on the strip
     * outside its child views end here.
     */
    private static boolean consumeTouch(View v, MotionEvent m) {
        return true;
    }

    /**
     * Sets the configuration page on all four levels (basic, advanced, expert, service), then
     * refreshes the content fragment once. If the content or control fragment is not found by its
     * tag, that step is skipped, and the icons are updated either way.
     */
    private void showConfig(View v) {
        // The content fragment is looked up through the activity's fragment manager by its fixed
        // tag, not held in a field.
        SliderMainContentFragment frag = (SliderMainContentFragment) getActivity().getSupportFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
        if (frag != null) {
            frag.setBasicPage(SliderMainContentFragment.BasicPage.BASIC_CONFIG);
            frag.setAdvancedPage(SliderMainContentFragment.AdvancedPage.ADVANCED_CONFIG);
            frag.setExpertPage(SliderMainContentFragment.ExpertPage.EXPERT_CONFIG);
            frag.setServicePage(SliderMainContentFragment.ServicePage.SERVICE_CONFIG);
            frag.refresh();
        }

        EosControlFragment eosFrag = (EosControlFragment) getActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosFrag != null) {
            eosFrag.expandPanel();
        }

        // Update slider icons
        confIcon.setImageResource(R.drawable.conf_icon);
        infoIcon.setImageResource(R.drawable.info_icon_unselected);
        statsIcon.setImageResource(R.drawable.stat_icon_unselected);
        confSelected = true;
        infoSelected = false;
        statsSelected = false;
    }

    /**
     * Same sequence as showConfig, with the info page on every level and the info icon as the only
     * one selected.
     */
    private void showInfo(View v) {
        SliderMainContentFragment frag = (SliderMainContentFragment) getActivity().getSupportFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
        if (frag != null) {
            frag.setBasicPage(SliderMainContentFragment.BasicPage.BASIC_INFO);
            frag.setAdvancedPage(SliderMainContentFragment.AdvancedPage.ADVANCED_INFO);
            frag.setExpertPage(SliderMainContentFragment.ExpertPage.EXPERT_INFO);
            frag.setServicePage(SliderMainContentFragment.ServicePage.SERVICE_INFO);
            frag.refresh();
        }

        EosControlFragment eosFrag = (EosControlFragment) getActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosFrag != null) {
            eosFrag.expandPanel();
        }

        // Update slider icons
        confIcon.setImageResource(R.drawable.conf_icon_unselected);
        infoIcon.setImageResource(R.drawable.info_icon);
        statsIcon.setImageResource(R.drawable.stat_icon_unselected);
        confSelected = false;
        infoSelected = true;
        statsSelected = false;
    }

    /**
     * Same sequence as showConfig, with the stat page on every level and the stats icon as the
     * only one selected.
     */
    private void showStats(View v) {
        SliderMainContentFragment frag = (SliderMainContentFragment) getActivity().getSupportFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
        if (frag != null) {
            frag.setBasicPage(SliderMainContentFragment.BasicPage.BASIC_STAT);
            frag.setAdvancedPage(SliderMainContentFragment.AdvancedPage.ADVANCED_STAT);
            frag.setExpertPage(SliderMainContentFragment.ExpertPage.EXPERT_STAT);
            frag.setServicePage(SliderMainContentFragment.ServicePage.SERVICE_STAT);
            frag.refresh();
        }

        EosControlFragment eosFrag = (EosControlFragment) getActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosFrag != null) {
            eosFrag.expandPanel();
        }

        // Update slider icons
        confIcon.setImageResource(R.drawable.conf_icon_unselected);
        infoIcon.setImageResource(R.drawable.info_icon_unselected);
        statsIcon.setImageResource(R.drawable.stat_icon);
        confSelected = false;
        infoSelected = false;
        statsSelected = true;
    }

    /**
     * Button callback for the authorization warning; AlertDialog closes itself when a button is
     * pressed, so nothing more runs here.
     */
    private static void dismissAuthWarning(DialogInterface dialog, int id) {
    }

    private static void dismissGroupWarning(DialogInterface dialog, int id) {
    }

    /**
     * Runs three checks in order and stops at the first failure, each with its own dialog: every
     * selected device authorized, every device of generation 2 or later allowing ADD_GROUPS, and a
     * user level above OBSERVER unless all devices are demo models. AddToGroupDialog opens only
     * when all three pass.
     */
    private void onDeviceGroupClick(View v) {
        ArrayList<Long> selectedIds = MainApplication.getSelectedDeviceIds(true);

        ArrayList<DeviceView> selected = new ArrayList<>();
        // Each id is resolved once; the three loops below read from this list.
        for (Long id : selectedIds) selected.add(MainApplication.getDevice(id));

        // Starts true and turns false at the first unauthorized device. With no selected devices
        // none of the three loops runs, so all three flags stay true and the dialog opens.
        boolean allAuthorized = true;
        for (DeviceView dev : selected) {
            if (!dev.isAuthorized()) {
                allAuthorized = false;
                break;
            }
        }

        if (!allAuthorized) {
            new AlertDialog.Builder(MainApplication.getEosManagerActivity())
                    .setTitle("Not all devices authorized")
                    .setMessage("Please wait for the authorization to finish.")
                    .setPositiveButton("Ok", (dialog, id) -> dismissAuthWarning(dialog, id))
                    .show();
            return;
        }

        boolean allAddGroupAllowed = true;
        for (DeviceView dev : selected) {
            // A generation 1 device passes without any feature lookup. A generation 2 device
            // lacking ADD_GROUPS makes the flag false and ends the loop.
            if (dev.getType().getGeneration() >= 2 && !DeviceConfigLists.isEosFeatureEnabled(dev, FeatureFlag.ADD_GROUPS)) {
                allAddGroupAllowed = false;
                break;
            }
        }

        if (!allAddGroupAllowed) {
            new AlertDialog.Builder(MainApplication.getEosManagerActivity())
                    .setTitle("Not allowed to add one ore more devices to a group with your current permissions ")
                    .setMessage("Please enable one of the config packages for all devices.")
                    .setPositiveButton("Ok", (dialog, id) -> dismissGroupWarning(dialog, id))
                    .setNegativeButton("Cancel", null)
                    .show();
            return;
        }

        // One device that is not one of the two demo second-gen models is enough to make this
        // false.
        boolean allDemoDevice = true;
        for (DeviceView dev : selected) {
            if (dev.getType() != DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN && dev.getType() != DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                allDemoDevice = false;
                break;
            }
        }

        // Compares enum positions, so OBSERVER and any level declared before it are blocked.
        // Example: an observer with only demo devices selected still reaches the else branch and
        // gets the dialog.
        if (MainApplication.getUserStore().level.ordinal() <= UserLevel.OBSERVER.ordinal() && !allDemoDevice) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Insufficient permissions")
                    .setMessage("Not allowed to create new group")
                    .setPositiveButton("OK", null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            // Uses the manager activity's fragment manager, not this fragment's, and shows the
            // dialog under the tag GROUP_DIALOG_FRAGMENT.
            FragmentManager fragMan = MainApplication.getEosManagerActivity().getSupportFragmentManager();
            DialogFragment grpDlg = new AddToGroupDialog();
            grpDlg.show(fragMan, "GROUP_DIALOG_FRAGMENT");
        }
    }

    /**
     * Attached to the main text only while guided identification is active; refresh clears that
     * listener in every other state.
     */
    private static void stopIdentify(View v) {
        MainApplication.getEosManagerActivity().stopFlickerMode();
    }

    /**
     * Reads four per-second traffic counters. When the network state asks for RSSI display it
     * writes bytes with packets in brackets; otherwise it clears the text.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Make sure we've not stopped yet
            if (stopped) return;

            // Get traffic counters to display
            int rxBytesPerSecond = MainApplication.getRxBytesPerSecond();
            int txBytesPerSecond = MainApplication.getTxBytesPerSecond();
            int txPacketsPerSecond = MainApplication.getTxPacketsPerSecond();
            int rxPacketsPerSecond = MainApplication.getRxPacketsPerSecond();

            // Update debug text
            if (MainApplication.getNetworkState().isShowRssi()) {
                // Example: 1200 bytes in 10 packets sent and 800 bytes in 6 packets received give
                // "Tx: 1200(10), Rx: 800(6)".
                debugText.setText("Tx: " + txBytesPerSecond + "(" + txPacketsPerSecond + "), Rx: " + rxBytesPerSecond + "(" + rxPacketsPerSecond + ")");
            }
            else {
                debugText.setText("");
            }

            // Run again in a second
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.slider_top_fragment, container, false);
        // Installs consumeTouch on the root, so taps on empty parts of the strip are consumed
        // here.
        v.setOnTouchListener((vw, m) -> consumeTouch(vw, m));

        // Get pointer to debug text
        debugText = v.findViewById(R.id.slider_top_debugtext);
        debugText.setText("");

        // Start timer to update debug text
        stopped = false;
        // Each onCreateView call posts the task once; onStop removes it and sets stopped.
        handler.postDelayed(runnable, 1000);

        indicator = v.findViewById(R.id.slider_indicator);
        indicator.setImageResource(R.drawable.slider_up);

        confIcon = v.findViewById(R.id.slider_top_conf);
        infoIcon = v.findViewById(R.id.slider_top_info);
        statsIcon = v.findViewById(R.id.slider_top_stats);

        // Initial icon states
        confIcon.setImageResource(R.drawable.conf_icon);
        infoIcon.setImageResource(R.drawable.info_icon_unselected);
        statsIcon.setImageResource(R.drawable.stat_icon_unselected);
        confSelected = true;
        infoSelected = false;
        statsSelected = false;

        confIcon.setOnClickListener(view -> showConfig(view));
        infoIcon.setOnClickListener(view -> showInfo(view));
        statsIcon.setOnClickListener(view -> showStats(view));

        deviceGroupImage = v.findViewById(R.id.slidertop_devicegroup_image);
        deviceGroupImage.setOnClickListener(view -> onDeviceGroupClick(view));

        mainText = v.findViewById(R.id.slidertop_text);
        deviceGroupText = v.findViewById(R.id.slidertop_devicegroup_text);
        deviceGroupLowerText = v.findViewById(R.id.slidertop_devicegroup_lowertext);

        // Fills texts, icons and visibility from the current selection once every view field has
        // been bound.
        refresh();
        return v;
    }

    @Override
    public void onDestroy() {
        // Pairs with addListener in the constructor. Without this call the application would keep
        // calling refresh on a destroyed fragment.
        MainApplication.removeListener(deviceListener);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Set before removeCallbacks, so a run that still starts sees the flag and returns without
        // posting again.
        stopped = true;
        handler.removeCallbacks(runnable);
        super.onStop();
    }

    /**
     * Needs onCreateView to have run first, because indicator is bound there.
     */
    public void setIndicatorUp(boolean up) {
        if (up) {
            indicator.setImageResource(R.drawable.slider_up);
        }
        else {
            indicator.setImageResource(R.drawable.slider_down);
        }
    }

    /**
     * Returns early if there is no manager activity or control fragment. Otherwise it shows one of
     * four states: guided identification, nothing selected, all the same type, or mixed types.
     */
    public void refresh() {
        // Both lookups can fail, when there is no manager activity or the control fragment has not
        // been added; the method then changes nothing.
        if (MainApplication.getEosManagerActivity() == null)
            return;

        EosControlFragment eosFrag = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (eosFrag == null)
            return;

        // In guided identification every panel item is hidden and the main text becomes a button
        // that calls stopIdentify.
        if (MainApplication.isGuidedIdentActive()) {
            // Hide slidable pane items
            if (indicator != null) {
                indicator.setVisibility(View.INVISIBLE);
            }
            if (deviceGroupImage != null) {
                deviceGroupImage.setVisibility(View.INVISIBLE);
            }
            if (confIcon != null) {
                confIcon.setVisibility(View.INVISIBLE);
            }
            if (infoIcon != null) {
                infoIcon.setVisibility(View.INVISIBLE);
            }
            if (statsIcon != null) {
                statsIcon.setVisibility(View.INVISIBLE);
            }

            // Show stop identify message
            if (mainText != null) {
                mainText.setText(R.string.stop_guided_ident);
            }
            mainText.setOnClickListener(view -> stopIdentify(view));

            deviceGroupText.setText("");
            deviceGroupLowerText.setText("");
        }
        else {
            // Cleared so that once guided mode has ended, a tap on the text no longer stops
            // identification.
            mainText.setOnClickListener(null);

            ArrayList<Long> selectedIds = MainApplication.getSelectedDeviceIds(false);

            // Keeps only ids whose device reports isSelected. Example: ids [5, 7, 9] where device
            // 7 is not selected leave [5, 9], and the count shown is 2.
            ArrayList<Long> setSelected = new ArrayList<>();
            for (long id : selectedIds) {
                if (MainApplication.getDevice(id).isSelected()) {
                    setSelected.add(id);
                }
            }

            if (setSelected.size() == 0) {
                // No devices selected
                eosFrag.collapsePanel();
                eosFrag.setPanelTouchEnabled(false);

                // Hide slidable pane items
                if (indicator != null) {
                    indicator.setVisibility(View.INVISIBLE);
                }
                if (deviceGroupImage != null) {
                    deviceGroupImage.setVisibility(View.INVISIBLE);
                }
                if (confIcon != null) {
                    confIcon.setVisibility(View.INVISIBLE);
                }
                if (infoIcon != null) {
                    infoIcon.setVisibility(View.INVISIBLE);
                }
                if (statsIcon != null) {
                    statsIcon.setVisibility(View.INVISIBLE);
                }

                // Show select a device message
                if (mainText != null) {
                    mainText.setText(R.string.man_select_one);
                }

                deviceGroupText.setText("");
                deviceGroupLowerText.setText("");
            }
            else {
                eosFrag.setPanelTouchEnabled(true);
                // The first kept device's type is the reference for the comparison; in the mixed
                // case it also supplies the multiple-selection icon.
                DeviceModel type = MainApplication.getDevice(setSelected.get(0)).getType();

                // Check that all selected devices are the same type
                boolean allSameType = true;
                for (long id : setSelected) {
                    if (MainApplication.getDevice(id).getType() != type) {
                        allSameType = false;
                        break;
                    }
                }

                if (allSameType) {
                    // For these four models the count goes into the lower text and the upper text
                    // is cleared; every other model does the reverse. Both use the type's
                    // group-selected icon.
                    if ((type == DeviceModel.BEVER_AMBIENTE_FIRST_GEN) ||
                        (type == DeviceModel.ILLUXTRON_AVIORA_SECOND_GEN) ||
                        (type == DeviceModel.BEVER_AMBIENTE_SECOND_GEN) ||
                        (type == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN)) {
                        deviceGroupImage.setImageResource(type.getIconGroupSelected());
                        deviceGroupLowerText.setText(Integer.toString(setSelected.size()));
                        deviceGroupText.setText("");
                    }
                    else {
                        deviceGroupImage.setImageResource(type.getIconGroupSelected());
                        deviceGroupText.setText(Integer.toString(setSelected.size()));
                        deviceGroupLowerText.setText("");
                    }

                    // Show slidable pane items
                    if (indicator != null) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                    if (deviceGroupImage != null) {
                        deviceGroupImage.setVisibility(View.VISIBLE);
                    }
                    if (confIcon != null) {
                        confIcon.setVisibility(View.VISIBLE);
                    }
                    if (infoIcon != null) {
                        infoIcon.setVisibility(View.VISIBLE);
                    }
                    if (statsIcon != null) {
                        statsIcon.setVisibility(View.VISIBLE);
                    }
                    if (mainText != null) {
                        mainText.setText("");
                    }
                }
                else {
                    // Show different devices message
                    if (mainText != null) {
                        // Mixed types keep only the group image visible, with the first device's
                        // multiple-selection icon and the count in the upper text.
                        mainText.setText("Different device types");
                    }

                    // Hide slidable pane items
                    if (indicator != null) {
                        indicator.setVisibility(View.INVISIBLE);
                    }
                    if (deviceGroupImage != null) {
                        deviceGroupImage.setVisibility(View.VISIBLE);
                        deviceGroupImage.setImageResource(type.getMultipleSelected());
                    }
                    if (confIcon != null) {
                        confIcon.setVisibility(View.INVISIBLE);
                    }
                    if (infoIcon != null) {
                        infoIcon.setVisibility(View.INVISIBLE);
                    }
                    if (statsIcon != null) {
                        statsIcon.setVisibility(View.INVISIBLE);
                    }
                    deviceGroupText.setText(Integer.toString(setSelected.size()));
                    deviceGroupLowerText.setText("");

                    // Close the panel
                    eosFrag.collapsePanel();
                    eosFrag.setPanelTouchEnabled(false);
                }
            }
        }
    }
}

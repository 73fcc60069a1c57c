/*
 * Backs an expandable list where each group is one entry of the device grouping that
 * MainApplication builds for the current network, and each child is a device id in that group.
 * Every adapter method calls MainApplication.groupDevicesByGroupBit again, so the adapter keeps no
 * fields and positions index into the SparseArray and its lists at call time. Group rows show a
 * combined selection icon and a settings icon, and child rows show one device's texts and
 * selection icon. Taps change selection on the DeviceView objects MainApplication returns. Long
 * presses and settings taps open dialogs through the main activity's fragment manager, gated by
 * user level, authorization, demo model or license.
 */
package app.control.dialog;

import app.device.DeviceView;
import app.device.UserLevel;
import app.ui.license.LicenseDialogFragment;
import device.type.DeviceModel;
import log.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;
import java.util.Iterator;

public class DeviceGroupAdapter extends BaseExpandableListAdapter {

    /*
     * Toggle selection of single device
     */
    private void toggleDevice(final DeviceView device, final View v) {
        // Flips the selection, passing true as the second argument in both branches. It then
        // refreshes the list so getGroupView and getChildView redraw both this device's icon and
        // its group's combined icon from the new state.
        if (device.isSelected()) {
            device.setSelected(false, true);
        } else {
            device.setSelected(true, true);
        }

        notifyDataSetChanged();
    }

    /*
     * Start device settings Dialog
     */
    private static boolean onDeviceLongClick(final DeviceView device, final long deviceId, final View v) {
        // Only an authorized device opens the control dialog for its id. Any other device gets a
        // short toast with the dev_not_auth text followed by the device state in parentheses.
        if (device.isAuthorized()) {
            //Brought up the settings Dialog
            FragmentManager fm = MainApplication.getEosManagerActivity().getSupportFragmentManager();
            ControlDeviceDialogFragment controlDeviceDialog = ControlDeviceDialogFragment.newInstance(deviceId);
            controlDeviceDialog.show(fm, "ControlLuciDialogFragment");
        } else {
            //Device is not authorized to be controlled -> show Toast
            Toast.makeText(MainApplication.getEosManagerActivity(), MainApplication.getActiveContext().getString(R.string.dev_not_auth)
                    + "(" + device.getState().toString() + ")", Toast.LENGTH_SHORT).show();
        }

        // Returning false tells Android that the long click was not consumed.
        return false;
    }

    /*
     * Toggle selection of all devices within a group
     */
    private static void toggleGroupDevices(final ArrayList devices, final View v) {
        // Starts true and is cleared by any selected device or by any id MainApplication cannot
        // resolve, so one unknown id makes the tap deselect the group. For example, ids [A
        // unselected, B selected] give false and both are deselected; [A, B both unselected] give
        // true and both are selected.
        boolean isNoneSelected = true;

        //Check if no device is selected (an unknown device counts as selected)
        for (Object d : devices) {
            final DeviceView device = MainApplication.getDevice((Long) d);
            if (device == null || device.isSelected()) {
                isNoneSelected = false;
            }
        }

        //Select all devices if none is selected, otherwise deselect all
        Iterator iterator = devices.iterator();
        // Unknown ids are skipped in both branches, and the second argument to setSelected is the
        // network online state, read again for each device.
        if (isNoneSelected) {
            while (iterator.hasNext()) {
                final DeviceView device = MainApplication.getDevice((Long) iterator.next());
                if (device != null) {
                    device.setSelected(true, MainApplication.getNetworkState().isOnline());
                }
            }
        } else {
            while (iterator.hasNext()) {
                final DeviceView device = MainApplication.getDevice((Long) iterator.next());
                if (device != null) {
                    device.setSelected(false, MainApplication.getNetworkState().isOnline());
                }
            }
        }
    }

    /*
     * Show Group settings fragment
     */
    private static void showGroupSettings(final int key, final View v) {
        //Check if settings for all-group was selected
        if (key != 31) {
            //Set group selection settings for selected group
            final SparseArray<ArrayList<Long>> devices = MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId());
            ArrayList selectedDevices = new ArrayList();
            for (Long d : devices.get(key)) {
                if (MainApplication.getDevice(d).isSelected()) {
                    selectedDevices.add(d);
                }
            }

            //Check if all devices in this group are demo devices
            boolean isDemo = true;
            // The group counts as demo only if every id resolves to one of the two demo models.
            // The first other model or unknown id ends the loop with false, and an empty group
            // keeps true.
            for (Object o : devices.get(key)) {
                final DeviceView device = MainApplication.getDevice((long) o);
                if (device != null) {
                    if (device.getType() != DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN && device.getType() != DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                        isDemo = false;
                        break;
                    }
                } else {
                    isDemo = false;   //Device not found
                    break;
                }
            }

            //Check if the user level allows changing Group settings
            if (MainApplication.getUserStore().level.ordinal() <= UserLevel.OBSERVER.ordinal() && !isDemo) {
                // Reached when the user's level ordinal is at or below OBSERVER and the group is
                // not all demo devices, so an all-demo group opens its settings even for an
                // observer.
                new AlertDialog.Builder(MainApplication.getEosManagerActivity())
                        .setTitle(R.string.insuff_perm)
                        .setMessage(R.string.cannot_change_grp)
                        .setPositiveButton(R.string.ok, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            } else {
                //Open up the settings Dialog
                FragmentManager fm = MainApplication.getEosManagerActivity().getSupportFragmentManager();
                // The dialog is created with the group key, not the list position.
                GroupDetailsDialog groupDetailsDialog = GroupDetailsDialog.newInstance(key);
                groupDetailsDialog.show(fm, "LUCI_GROUP_DIALOG_FRAGMENT");
            }
        } else {
            //Settings for all-group -> if license available show setting view otherwise show info Dialog
            if (MainApplication.hasValidLicense()) {
                // Key 31 is the group that getGroupView titles as all devices. For it, a valid
                // license opens the license dialog and otherwise the group feature dialog is
                // shown.
                FragmentManager fm = MainApplication.getEosManagerActivity().getSupportFragmentManager();
                LicenseDialogFragment licenseDialog = new LicenseDialogFragment();
                licenseDialog.show(fm, "BEVERAPI_DEVICE_LICENSE_DIALOG_FRAGMENT");
            } else {
                FragmentManager fm = MainApplication.getEosManagerActivity().getSupportFragmentManager();
                DeviceGroupDialog deviceDialog = new DeviceGroupDialog();
                deviceDialog.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
            }
        }
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // SparseArray.valueAt indexes entries in ascending key order, so group position 0 is the
        // smallest group key present; the child returned is the device id at childPosition in that
        // group's list.
        ArrayList<Long> devices = MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).valueAt(groupPosition);
        return devices.get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so the list does not rely on them to
     * track rows across data changes.
     */
    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    /**
     * Reuses convertView when the list supplies one and inflates device_grouplist_child only
     * otherwise, with a null parent, which the lint suppression covers. Texts, the icon and the
     * tap listener are set on every bind, so a recycled row shows the device now at this position.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) MainApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.device_grouplist_child, null);
        }

        //Get device list elements
        final RelativeLayout entireView = (RelativeLayout) convertView.findViewById(R.id.device_grouplist_child_entire_view);
        final TextView tvDeviceId = (TextView) convertView.findViewById(R.id.device_grouplist_device_id);
        final TextView tvItem = (TextView) convertView.findViewById(R.id.device_grouplist_device_selected_item_text);
        final TextView tvValue = (TextView) convertView.findViewById(R.id.device_grouplist_device_selected_item_value);
        final ImageView ivDeviceSelection = (ImageView) convertView.findViewById(R.id.device_grouplist_device_icon);
        final SparseArray<ArrayList<Long>> devices = MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId());

        // Positions are checked before reading; if the check fails, only a warning is logged and
        // the row is returned with whatever it already held.
        if (devices.size() >= groupPosition && devices.valueAt(groupPosition).size() >= childPosition) {
            long deviceId = devices.valueAt(groupPosition).get(childPosition);
            // Only users above OBSERVER get the long-press listener that opens device settings,
            // while every level can toggle selection by tapping the icon.
            final DeviceView device = MainApplication.getDevice(deviceId);
            tvDeviceId.setText("EOS ID: " + device.getDeviceId());
            tvItem.setText(device.getInfoText());
            tvValue.setText(device.getStatusText());

            //Set Listener for device selection
            ivDeviceSelection.setOnClickListener(view -> toggleDevice(device, view));

            //Only for user levels above Observer allow device settings
            if (MainApplication.getUserStore().level.ordinal() > UserLevel.OBSERVER.ordinal()) {
                //Set Listener for on long down click
                entireView.setOnLongClickListener(v -> onDeviceLongClick(device, deviceId, v));
            }


            // The icon comes from the device's model, picking its selected or unselected variant
            // from the device's current selection.
            ivDeviceSelection.setImageResource(device.isSelected() ? device.getType().getIconSelected() : device.getType().getIconUnselected());

        } else {
            Logger.warn("Wrong devices");
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Counts the id list at the same position getChild reads, so child positions stay in range
        // of that list.
        final ArrayList<Long> devices = (ArrayList<Long>) MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).valueAt(groupPosition);
        return devices.size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).valueAt(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // One group row per key in the SparseArray.
        return MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).size();
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    /**
     * Reuses or inflates device_grouplist_group, titles it from the group key, then derives one
     * icon for the whole group. For example, key 3 is titled with the group string followed by "
     * 3", and key 31 uses all_devices.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) MainApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.device_grouplist_group, null);
        }

        final TextView tvGroupName = (TextView) convertView.findViewById(R.id.device_grouplist_group_name);
        final ImageView ivGroupSettings = (ImageView) convertView.findViewById(R.id.device_grouplist_settings_icon);
        final ImageView ivDeviceSelection = (ImageView) convertView.findViewById(R.id.device_group_device_icon);

        final SparseArray<ArrayList<Long>> devices = MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId());
        final ArrayList sparseArr = devices.valueAt(groupPosition);
        final int group = devices.keyAt(groupPosition);


        if (group == 31) {
            tvGroupName.setText(R.string.all_devices);
        } else {
            tvGroupName.setText(MainApplication.getActiveContext().getString(R.string.group) + " " + String.valueOf(group));
        }

        // deviceModel comes from the first resolvable device. Later devices only clear
        // isSameDeviceType when their model differs, and clear isAllSelected when one is
        // unselected.
        DeviceModel deviceModel = null;
        //Get the Device model from the first Device in the group and check if all devices share it
        //Additionally check if all devices of the group are selected
        boolean isSameDeviceType = true;
        boolean isAllSelected = true;
        for (Object d : sparseArr) {
            final DeviceView device = MainApplication.getDevice((Long) d);
            if (device != null) {
                if (deviceModel == null) {
                    deviceModel = device.getType();
                } else {
                    if (deviceModel != device.getType()) {
                        isSameDeviceType = false;
                    }
                }

                if (!device.isSelected()) {
                    isAllSelected = false;
                }
            } else {
                Logger.warn("Device with id is unknown");
                // An unknown id ends the row here, leaving the icons and listeners as inflated or
                // as left on the recycled row.
                return convertView;
            }
        }

        //If no device was found in this group - don't display a Group icon
        if (deviceModel == null) {
            // An empty group leaves deviceModel null and returns before any icon or listener is
            // set.
            return convertView;
        }

        //Select Device selection icon depending if one or multiple device types are in the current group
        ivDeviceSelection.setImageResource(isSameDeviceType ?
                (isAllSelected ? deviceModel.getIconSelected() : deviceModel.getIconUnselected())
                : (isAllSelected ? deviceModel.getMultipleSelected() : deviceModel.getMultipleUnselected()));
        // The icon above uses the first device's model: one type with all selected gives
        // getIconSelected, one type with any unselected gives getIconUnselected, and mixed types
        // use the model's multiple variants. A tap toggles the whole id list captured for this
        // row.
        ivDeviceSelection.setOnClickListener(view -> toggleGroupDevices(sparseArr, view));

        // Key 31 gets a list icon and leads to the license or feature dialog in showGroupSettings,
        // while other keys get a settings icon and lead to group details.
        ivGroupSettings.setImageResource(group == 31 ? R.drawable.ic_action_format_list_bulleted : R.drawable.ic_action_settings_dark);
        ivGroupSettings.setOnClickListener(view -> showGroupSettings(group, view));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Every child row reports itself as selectable.
        return true;
    }

    @Override
    public void onGroupCollapsed(final int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(final int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }
}

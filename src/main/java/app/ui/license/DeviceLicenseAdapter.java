/*
 * Renders one row per authorized device of the network. Each row has a box tied to hasFullAccess()
 * and one tied to hasBasicPackages(), and clicks on those boxes become changed feature-flag bits
 * on the devices. A row click or a select-all toggle fills smartDevices or connectDevices and
 * calls setSmartEnabled or setConnectEnabled with index 0. Those methods decide for each device
 * whether anything must change, then pass it to applySmartPackages or applyLicensedPackages, whose
 * upload callbacks call back into the walk with the next index. filterActive and the two lists are
 * the state every method reads, and disabling goes ahead only at UserLevel.BEVER.
 */
package app.ui.license;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

import app.cloudsync.ApiClient;

import app.access.DeviceConfigLists;
import app.access.LicensePackage;
import app.util.DeviceUtils;
import app.eos.fields.EosInfo;
import app.data.DeviceUploader;

/**
 * List adapter for the license dialog, with a smart and a connect box for each device. Changes are
 * written into device flags and uploaded one device at a time. The connect side may first redeem a
 * license through MainApplication.getLoginManager().
 */
public class DeviceLicenseAdapter extends BaseAdapter {

    /**
     * The dialog that owns this adapter. The connect chain reads its license entries through
     * getLicenses() and calls loadLicenses() on it after a successful redeem.
     */
    private final LicenseDialogFragment host;
    /**
     * Starts false, so the list first shows every authorized device. Only setFilterActive changes
     * it, and each list-building method reads it anew.
     */
    private boolean filterActive = false;
    /**
     * Work list of the smart chain. Each click or select-all assigns a new list, and upload
     * callbacks look the field up again when they fire, so they continue over whichever list it
     * holds at that moment.
     */
    private ArrayList<DeviceView> smartDevices = new ArrayList<>();
    /**
     * Work list of the connect chain, filled and read the same way as smartDevices.
     */
    private ArrayList<DeviceView> connectDevices = new ArrayList<>();
    /**
     * These point at the boxes of the row inflated last. updateSmartCheck, updateConnectCheck and
     * the two select-all updaters act on these fields, so getView assigns them just before calling
     * those methods.
     */
    private CheckBox smartCheck, connectCheck, smartSelectAll, connectSelectAll;
    /**
     * Looked up once when the adapter is created; every row layout is inflated through its
     * LayoutInflater.
     */
    private final EosManagerMainActivity activity = MainApplication.getEosManagerActivity();

    /**
     * Only stores the host; no device data is read until the list asks for its count or rows.
     */
    public DeviceLicenseAdapter(LicenseDialogFragment host) {
        this.host = host;
    }

    /**
     * Position 0 is the header and position 1 the select-all row. Every later position shows the
     * device at index position - 2 of the current list. That list is rebuilt on each call from
     * MainApplication.getDeviceIdsForNetwork(false). It keeps devices with isAuthorized() true and, when filterActive is set, only
     * those that also have isSelected() true.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The lookup and filter steps here are repeated the same way in getCount, applySmartToAll,
        // applyConnectToAll and both select-all updaters, so a change to which devices are listed
        // must be made in all six places.
        ArrayList<Long> deviceIdentifications = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<DeviceView> activeDevices = new ArrayList<>();
        for (Long deviceIdentification : deviceIdentifications) {
            DeviceView device = MainApplication.getDevice(deviceIdentification);
            // activeDevices keeps the order of devices, so the filter only drops rows. Example:
            // authorized devices A, B and C with B and C selected give row 2 to A when the filter
            // is off and to B when it is on.
            if (device.isAuthorized()) {
                devices.add(device);
                if (device.isSelected()) {
                    activeDevices.add(device);
                }
            }
        }

        // convertView is never reused, so each call inflates a new view, the header included.
        if (position == 0) {
            return activity.getLayoutInflater().inflate(R.layout.apilicense_listview_header, parent, false);
        } else if (position == 1) {
            View row = activity.getLayoutInflater().inflate(R.layout.apilicense_listview_select, parent, false);
            TextView textView = (TextView) row.findViewById(R.id.apilicense_listview_text);

            ArrayList<DeviceView> deviceList = filterActive ? activeDevices : devices;
            // An empty list still gets this row, since getCount returns 2 when there are no
            // devices. The select-all boxes are hidden and get no listener, so neither chain can
            // start from here.
            if (deviceList.isEmpty()) {
                textView.setText(R.string.empty_group);
                this.smartSelectAll = row.findViewById(R.id.apilicense_smart_selectall_checkbox);
                this.connectSelectAll = row.findViewById(R.id.apilicense_connect_selectall_checkbox);
                this.smartSelectAll.setVisibility(View.INVISIBLE);
                this.connectSelectAll.setVisibility(View.INVISIBLE);
                return row;
            }
            this.smartSelectAll = row.findViewById(R.id.apilicense_smart_selectall_checkbox);
            this.connectSelectAll = row.findViewById(R.id.apilicense_connect_selectall_checkbox);
            smartSelectAll.setVisibility(View.VISIBLE);
            connectSelectAll.setVisibility(View.VISIBLE);
            // The boxes are set from the model before any listener is attached, so this setChecked
            // does not call applySmartToAll or applyConnectToAll on every redraw.
            updateSmartSelectAll();
            updateConnectSelectAll();
            // Once attached, the listener fires on each change of the checked state, and the
            // toggle starts a chain over the whole current list.
            smartSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    applySmartToAll(isChecked);
                }
            });
            connectSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    applyConnectToAll(isChecked);
                }
            });
            return row;
        } else {
            View row = activity.getLayoutInflater().inflate(R.layout.apilicense_listview_item, parent, false);
            // Must use the same filter choice as getCount so that positions and list indices
            // agree.
            ArrayList<DeviceView> deviceList = filterActive ? activeDevices : devices;

            // Guards the index. Example: with three devices getCount returns 5, positions 2, 3 and
            // 4 map to indices 0, 1 and 2, and any higher position fails this test.
            if (deviceList.size() > (position - 2)) {
                DeviceView device = deviceList.get(position - 2);
                if (device != null) {
                    ImageView imgView = (ImageView) row.findViewById(R.id.apilicense_device_type);
                    TextView txtView = (TextView) row.findViewById(R.id.apilicense_device_id);
                    txtView.setText(Long.toString(device.getDeviceId()));
                    // The icon shows the selected or unselected image of the device type, and
                    // tapping it toggles selection through onDeviceIconClick.
                    imgView.setImageResource(device.isSelected() ? device.getType().getIconSelected() : device.getType().getIconUnselected());
                    imgView.setOnClickListener(v -> onDeviceIconClick(device, v));
                    // The fields now hold this row's boxes until the next getView overwrites them.
                    smartCheck = (CheckBox) row.findViewById(R.id.apilicense_smart_check);
                    connectCheck = (CheckBox) row.findViewById(R.id.apilicense_connect_check);
                    // These boxes get click listeners, not check-change listeners, so the
                    // setChecked calls inside these updates start nothing; only a user tap does.
                    updateSmartCheck(device);
                    updateConnectCheck(device);
                    // The request comes from the model, not from the box, and asks for the
                    // opposite of hasFullAccess(). smartDevices holds only this device, so the chain ends
                    // after it.
                    smartCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            smartDevices = new ArrayList<>();
                            smartDevices.add(device);
                            setSmartEnabled(0, !(device.hasFullAccess()));
                        }
                    });
                    // Same as the smart box, but based on hasBasicPackages() and using connectDevices.
                    connectCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            connectDevices = new ArrayList<>();
                            connectDevices.add(device);
                            setConnectEnabled(0, !(device.hasBasicPackages()));
                        }
                    });
                } else {
                    Logger.c("Wrong device identification");
                }
            } else {
                Logger.c("Wrong number of devices");
            }
            return row;
        }
    }

    /**
     * Rebuilds the same filtered list as getView and adds 2 for the header and select-all rows.
     * Example: three authorized devices, one of them selected, give 5 with the filter off and 3
     * with it on.
     */
    @Override
    public int getCount() {
        ArrayList<Long> deviceIdentifications = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<DeviceView> activeDevices = new ArrayList<>();
        for (Long deviceIdentification : deviceIdentifications) {
            DeviceView device = MainApplication.getDevice(deviceIdentification);
            if (device.isAuthorized()) {
                devices.add(device);
                if (device.isSelected()) {
                    activeDevices.add(device);
                }
            }
        }
        ArrayList<DeviceView> deviceList = new ArrayList<>();
        deviceList = filterActive ? activeDevices : devices;
        return deviceList.size() + 2;
    }

    /**
     * Returns the position itself, boxed, not a device; nothing in the adapter maps an item back
     * to a DeviceView.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an id names a different device once the filter or the selection
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Chooses between all listed devices and those with isSelected() true. Counts, rows and select-all
     * actions all use the same choice.
     */
    public void setFilterActive(boolean value) {
        filterActive = value;
        // Makes the list ask again for getCount and each row, and both rebuild their lists with
        // the new filter.
        notifyDataSetChanged();
    }

    /**
     * Walks smartDevices one at a time, starting at index i. An element whose hasFullAccess() already matches
     * isChecked is skipped synchronously. Otherwise applySmartPackages handles it, and the next
     * index starts only from its upload callbacks, so this chain runs at most one upload at a
     * time. The walk ends when i reaches the list size.
     */
    private void setSmartEnabled(int i, boolean isChecked) {
        // This also ends the walk at once when it starts at 0 on an empty list.
        if (smartDevices.size() > i) {
            DeviceView currDevice = smartDevices.get(i);
            // Read from the model at each step, so a device already changed by an earlier upload
            // counts as done.
            boolean currentlyChecked = currDevice.hasFullAccess();
            // True exactly when isChecked differs from hasFullAccess().
            if ((isChecked && !currentlyChecked) || (!isChecked && currentlyChecked)) {
                // Enabling needs no user level check.
                if (isChecked) {
                    // There is no recursive call here because applySmartPackages moves the chain
                    // on itself, either at once when the flags do not change or from its upload
                    // callbacks.
                    applySmartPackages(i, isChecked);
                    notifyDataSetChanged();
                } else {
                    // Only UserLevel.BEVER may disable. For anyone else nothing changes and the
                    // chain stops at this device. The refresh still redraws the box from hasFullAccess(),
                    // which undoes the click.
                    if (MainApplication.getUserStore().level == UserLevel.BEVER) {
                        applySmartPackages(i, isChecked);
                    } else {
                        Logger.c("Incorrect disabling of package");
                    }
                    notifyDataSetChanged();
                }
            } else {
                Logger.c("Checking had no impact on parameter");
                notifyDataSetChanged();
                // A device that already matches is passed over synchronously, one nested call per
                // device. Example: enabling over A with full access and B without skips A here and
                // sends B to applySmartPackages.
                setSmartEnabled(i + 1, isChecked);
            }
        } else {
            Logger.c("End of list or not enough devices");
        }
    }

    /**
     * Connect counterpart of setSmartEnabled, based on hasBasicPackages(). Enabling takes one of
     * three paths: UserLevel.BEVER applies at once, a device whose isSynced() is true applies
     * without redeeming, and any other device must redeem a license first. Apart from the
     * already-matching case, every branch that does not reach applyLicensedPackages ends the chain
     * at this device and only refreshes the list.
     */
    private void setConnectEnabled(int i, boolean isChecked) {
        if (connectDevices.size() > i) {
            DeviceView currDevice = connectDevices.get(i);
            boolean currentlyChecked = currDevice.hasBasicPackages();
            if ((isChecked && !currentlyChecked) || (!isChecked && currentlyChecked)) {
                if (isChecked) {
                    // Enabling at UserLevel.BEVER uses up no license assignment.
                    if (MainApplication.getUserStore().level == UserLevel.BEVER) {
                        applyLicensedPackages(i, isChecked);
                        notifyDataSetChanged();
                    } else {
                        if (currDevice.isSynced()) {
                            // make sure to not redeem license if licensing is done on API already
                            Toast.makeText(MainApplication.getAppContext(), "Already enabled on API. No license needed.", Toast.LENGTH_SHORT).show();
                            // The Toast appears once for each synced device the chain reaches.
                            applyLicensedPackages(i, isChecked);
                            notifyDataSetChanged();
                        } else {
                            // host.getLicenses() is called again for every device the chain reaches.
                            // selectedLicense is the first entry with a positive assignmentsLeft while the
                            // running total is still zero, and count is the sum of all assignmentsLeft. Example:
                            // assignmentsLeft values 0, 2, 1 select the second entry and give count 3.
                            ArrayList<ApiClient.LicenseEntry> selectedLicenses = host.getLicenses();
                            int count = 0;
                            ApiClient.LicenseEntry selectedLicense = new ApiClient.LicenseEntry();
                            for (ApiClient.LicenseEntry licenseEntry : selectedLicenses) {
                                if (count == 0 && licenseEntry.assignmentsLeft > 0) {
                                    selectedLicense = licenseEntry;
                                }
                                count += licenseEntry.assignmentsLeft;
                            }
                            // At least one assignment must be left in total before a redeem is
                            // tried.
                            if (count >= 1) {
                                // licensing is not done. Redeem
                                if (!currDevice.getApiInfo().apiId.equals("")) {
                                    // The call returns before the outcome is known, and the chain
                                    // goes on only from onSuccess, through applyLicensedPackages.
                                    MainApplication.getLoginManager().redeemLicense(selectedLicense.licenseIdentifier, currDevice.getApiInfo().apiId, new ApiClient.RedeemCallback() {
                                        // Runs on success. host.loadLicenses() is called first, then the
                                        // flags are applied, which continues the chain.
                                        @Override
                                        public void onSuccess(String orderId, String errorCode) {
                                            host.loadLicenses();
                                            applyLicensedPackages(i, isChecked);
                                        }

                                        // On failure nothing is applied and the chain stops here.
                                        // The refresh redraws the box from hasBasicPackages().
                                        @Override
                                        public void onError(String orderId, String errorCode, String errorMessage) {
                                            Toast.makeText(MainApplication.getAppContext(), "Redeeming failed: " + errorMessage, Toast.LENGTH_SHORT).show();
                                            notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    Logger.c("Device not known in database. Needed before redeeming license");
                                    Toast.makeText(MainApplication.getAppContext(), "Device not known in database. Please check your internet connection and restart the app.", Toast.LENGTH_SHORT).show();
                                    notifyDataSetChanged();
                                }
                            } else {
                                // With no assignment left the chain stops, and the refresh puts
                                // the box back to what hasBasicPackages() reports.
                                Toast.makeText(MainApplication.getAppContext(), "Please select at least one license to use for this upgrade", Toast.LENGTH_SHORT).show();
                                notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // Disabling at any other level changes nothing and ends the chain; the refresh
                    // redraws the box from the model.
                    if (MainApplication.getUserStore().level == UserLevel.BEVER) {
                        applyLicensedPackages(i, isChecked);
                    } else {
                        Logger.c("Disabling of package. Ok if done by app itself. Not ok if done by user");
                    }
                    notifyDataSetChanged();
                }
            } else {
                Logger.c("Checking had no impact on parameter");
                // Unlike the smart side, the rest of the synchronous walk runs before this
                // refresh.
                setConnectEnabled(i + 1, isChecked);
                notifyDataSetChanged();
            }
        } else {
            Logger.c("End of list or not enough devices");
        }
    }

    /**
     * Updates the flags of connectDevices[i] for the connect license and uploads them if they
     * changed. updateFeatureFlags(isChecked) is called only after a successful upload or when no upload is needed,
     * so a failed upload leaves hasBasicPackages() as it was. The chain moves to i + 1 on success, on failure and
     * when nothing changed. It does not move on when onRejected() reports an upload already running.
     */
    private void applyLicensedPackages(int i, boolean isChecked) {
        // Past the end of connectDevices the chain is over.
        if (connectDevices.size() > i) {
            DeviceView currDevice = connectDevices.get(i);
            // This level test does not stop the method; it goes on for any user level.
            if (MainApplication.getUserStore().level != UserLevel.BEVER && !isChecked) {
                Logger.c("Only Bever users should call this function with enable false");
            }
            // When isFirmwareNewEnough() is true the flag step is skipped entirely and only updateFeatureFlags is updated.
            if (!currDevice.isFirmwareNewEnough()) {
                // Kept to compare with the edited flags and to decide which indices to upload.
                long oldFlags = currDevice.getFeatureFlags();
                // The flags are edited as a four-byte array through DeviceUtils and turned back
                // into a long afterwards.
                byte[] byteFlags = DeviceUtils.longToFourBytes(currDevice.getFeatureFlags());
                // set or clear the EOS flags that belong to the license packages
                if (isChecked) {
                    // Enabling sets the bits of six packages: PREMIUM_PACKAGE,
                    // SENSOR_SHARING_PACKAGE, STATISTICS_PACKAGE, CONFIG_PACKAGE, BRIDGE_PACKAGE
                    // and KEEP_ALIVE_FALLBACK.
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.PREMIUM_PACKAGE)) {
                        DeviceUtils.setBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.SENSOR_SHARING_PACKAGE)) {
                        DeviceUtils.setBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.STATISTICS_PACKAGE)) {
                        DeviceUtils.setBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.CONFIG_PACKAGE)) {
                        DeviceUtils.setBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.BRIDGE_PACKAGE)) {
                        DeviceUtils.setBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.KEEP_ALIVE_FALLBACK)) {
                        DeviceUtils.setBit(byteFlags, offset0index);
                    }
                } else {
                    // Disabling clears only the bits of SENSOR_SHARING_PACKAGE, BRIDGE_PACKAGE and
                    // KEEP_ALIVE_FALLBACK, then sets those of CONFIG_PACKAGE, PREMIUM_PACKAGE and
                    // STATISTICS_PACKAGE. Because the sets run last, an index returned for both a
                    // cleared and a set package ends up set.
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.SENSOR_SHARING_PACKAGE)) {
                        DeviceUtils.clearBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.BRIDGE_PACKAGE)) {
                        DeviceUtils.clearBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.KEEP_ALIVE_FALLBACK)) {
                        DeviceUtils.clearBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.CONFIG_PACKAGE)) {
                        DeviceUtils.setBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.PREMIUM_PACKAGE)) {
                        DeviceUtils.setBit(byteFlags, offset0index);
                    }
                    for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.STATISTICS_PACKAGE)) {
                        DeviceUtils.setBit(byteFlags, offset0index);
                    }
                }
                // Compared with oldFlags to decide whether an upload is needed at all.
                long newFlags = DeviceUtils.fourBytesToLong(byteFlags);
                // Equal flags mean there is nothing to upload. updateFeatureFlags is still updated and the chain
                // moves on.
                if (newFlags != oldFlags) {
                    // startUploading takes a device list, and this one holds only the current
                    // device.
                    ArrayList<DeviceView> oneList = new ArrayList<>();
                    oneList.add(currDevice);
                    // These are parallel lists: the k-th setting is uploaded with the k-th value,
                    // so every add to one is matched by an add to the other.
                    ArrayList<DeviceParam> flagEosSettings = new ArrayList<DeviceParam>();
                    ArrayList<Long> flagValues = new ArrayList<Long>();

                    // Only indices 0 to 30 are compared, one for each EosInfo feature constant
                    // below. An index is listed only when it changed in the requested direction.
                    // Enabling needs getBit to give 1 on the new flags and not 1 on the old.
                    // Disabling needs 0 on the new and not 0 on the old. Example: enabling where
                    // getBit gives 0,1 on the old flags at indices 0,1 and 1,1 on the new lists index
                    // 0 only.
                    for (int i0 = 0; i0 < 31; i0++) {
                        // Both arrays are rebuilt from the same two longs on every pass, and their
                        // content does not change inside the loop.
                        byte[] newByteArray = DeviceUtils.longToFourBytes(newFlags);
                        boolean requiredFlag = isChecked ? (DeviceUtils.getBit(newByteArray, i0) == 1) : (DeviceUtils.getBit(newByteArray, i0) == 0);
                        byte[] oldByteArray = DeviceUtils.longToFourBytes(oldFlags);
                        boolean currFlag = isChecked ? (DeviceUtils.getBit(oldByteArray, i0) == 1) : (DeviceUtils.getBit(oldByteArray, i0) == 0);
                        if (requiredFlag && !currFlag) {
                            if (i0 == 0) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 1) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 2) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 3) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 4) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 5) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 6) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 7) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 8) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 9) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 10) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 11) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 12) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 13) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 14) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 15) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 16) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 17) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 18) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 19) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 20) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 21) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 22) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 23) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 24) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 25) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 26) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 27) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 28) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 29) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M);
                            } else if (i0 == 30) {
                                flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M);
                            } else {
                                // Skips both adds, which keeps the two lists the same length.
                                continue; // should never occur
                            }
                            // The cast makes the arithmetic run in long and gives 4294967295 when
                            // enabling; without it the int product would overflow. Disabling sends
                            // 0.
                            flagValues.add(isChecked ? (long) Integer.MAX_VALUE * 2 + 1 : 0);
                        }
                    }
                    Logger.b("Upload of packages for device " + currDevice.getDeviceId() + " needed");
                    DeviceUploader.UploadCallback callback = new DeviceUploader.UploadCallback() {
                        @Override
                        public void onUploadComplete(ArrayList<DeviceView> devicesUp) {
                            Logger.b("Package upload finished");
                            // newFlags reaches setFeatureFlags only here, after the upload succeeded.
                            currDevice.setFeatureFlags(newFlags);
                            // updateFeatureFlags follows setFeatureFlags, and the refresh comes
                            // before the next device starts.
                            currDevice.updateFeatureFlags(isChecked);
                            notifyDataSetChanged();
                            setConnectEnabled(i + 1, isChecked);
                        }

                        @Override
                        public void onUploadFailedIds(ArrayList<Long> failedDeviceIdentifications) {
                            // On failure the flags stay as they were and a Toast is shown for this
                            // device, but the chain still moves to the next one.
                            Logger.c("Upload of package failed");
                            Toast.makeText(MainApplication.getAppContext(), "Redeeming failed. Please try again later", Toast.LENGTH_SHORT).show();
                            setConnectEnabled(i + 1, isChecked);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onRejected() {
                            // Neither a refresh nor a next step follows here, unlike the smart
                            // side, which at least refreshes.
                            Logger.c("Upload of package failed, as already uploading");
                        }

                        @Override
                        public void onDeviceProgress(DeviceView deviceUp, int progress1, int progress2) {
                        }
                    };
                    // Once an upload has started, the callback above is the only way the chain
                    // continues.
                    MainApplication.getLogStore().startUploading(oneList, flagEosSettings, flagValues, callback, true);
                } else {
                    // The same three steps as after a successful upload, without setFeatureFlags,
                    // since the flags already match.
                    currDevice.updateFeatureFlags(isChecked);
                    notifyDataSetChanged();
                    setConnectEnabled(i + 1, isChecked);
                }
            } else {
                // A device whose isFirmwareNewEnough() is true gets no flag work and no upload.
                currDevice.updateFeatureFlags(isChecked);
                notifyDataSetChanged();
                setConnectEnabled(i + 1, isChecked);
            }
        } else {
            Logger.c("End of list or not enough devices");
        }
    }

    /**
     * Flips isSelected() and refreshes. With the filter on, deselecting a device removes its row
     * and shifts the later rows up one position.
     */
    private void onDeviceIconClick(DeviceView device, View v) {
        if (device.isSelected()) {
            device.setSelected(false, true);
        } else {
            device.setSelected(true, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the current filtered list into a new smartDevices, so devices hidden by the filter
     * are left out, then starts the chain at 0.
     */
    private void applySmartToAll(boolean isChecked) {
        ArrayList<Long> deviceIdentifications = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<DeviceView> activeDevices = new ArrayList<>();
        for (Long deviceIdentification : deviceIdentifications) {
            DeviceView device = MainApplication.getDevice(deviceIdentification);
            if (device.isAuthorized()) {
                devices.add(device);
                if (device.isSelected()) {
                    activeDevices.add(device);
                }
            }
        }
        ArrayList<DeviceView> imList = filterActive ? activeDevices : devices;
        smartDevices = new ArrayList<>();
        for (DeviceView currentDevice : imList) {
            smartDevices.add(currentDevice);
        }
        // Enabling runs for any level. Disabling runs only at UserLevel.BEVER; at any other level
        // it starts nothing and refreshes nothing.
        if (isChecked) {
            setSmartEnabled(0, isChecked);
        } else {
            if (MainApplication.getUserStore().level == UserLevel.BEVER) {
                setSmartEnabled(0, isChecked);
            } else {
                Logger.c("Incorrect disabling of package");
            }
        }
    }

    /**
     * Same as applySmartToAll, but fills connectDevices and starts setConnectEnabled.
     */
    private void applyConnectToAll(boolean isChecked) {
        ArrayList<Long> deviceIdentifications = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<DeviceView> activeDevices = new ArrayList<>();
        for (Long deviceIdentification : deviceIdentifications) {
            DeviceView device = MainApplication.getDevice(deviceIdentification);
            if (device.isAuthorized()) {
                devices.add(device);
                if (device.isSelected()) {
                    activeDevices.add(device);
                }
            }
        }
        ArrayList<DeviceView> imList = filterActive ? activeDevices : devices;
        connectDevices = new ArrayList<>();
        for (DeviceView currentDevice : imList) {
            connectDevices.add(currentDevice);
        }
        if (isChecked) {
            setConnectEnabled(0, isChecked);
        } else {
            if (MainApplication.getUserStore().level == UserLevel.BEVER) {
                setConnectEnabled(0, isChecked);
            } else {
                Logger.c("Incorrect disabling of package");
            }
        }
    }

    /**
     * A device with full access shows a checked box that only UserLevel.BEVER may uncheck; a
     * device without it shows an unchecked, enabled box.
     */
    private void updateSmartCheck(DeviceView device) {
        if (device.hasFullAccess()) {
            smartCheck.setChecked(true);
            smartCheck.setEnabled(false);
            if (MainApplication.getUserStore().level == UserLevel.BEVER) {
                // allow manual update for Bever only
                smartCheck.setEnabled(true);
            }
        } else {
            smartCheck.setChecked(false);
            smartCheck.setEnabled(true);
        }
        this.notifyDataSetChanged();
    }

    /**
     * The select-all box is checked only when every device in the current list has full access,
     * and the loop stops at the first that lacks it. Example: devices whose hasFullAccess() gives
     * true, false, true leave the box unchecked and enabled. It is only called when the list is
     * not empty.
     */
    private void updateSmartSelectAll() {
        ArrayList<Long> deviceIdentifications = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<DeviceView> activeDevices = new ArrayList<>();
        for (Long deviceIdentification : deviceIdentifications) {
            DeviceView device = MainApplication.getDevice(deviceIdentification);
            if (device.isAuthorized()) {
                devices.add(device);
                if (device.isSelected()) {
                    activeDevices.add(device);
                }
            }
        }
        ArrayList<DeviceView> deviceList = filterActive ? activeDevices : devices;

        boolean allChecked = true;
        for (DeviceView currentDevice : deviceList) {
            if (!currentDevice.hasFullAccess()) {
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            smartSelectAll.setChecked(true);
            if (MainApplication.getUserStore().level != UserLevel.BEVER) {
                smartSelectAll.setEnabled(false);
            } else {
                smartSelectAll.setEnabled(true);
            }
        } else {
            smartSelectAll.setChecked(false);
            smartSelectAll.setEnabled(true);
        }
    }

    /**
     * Same states as updateSmartCheck, driven by hasBasicPackages(); the background resource is
     * reset to 0 first.
     */
    private void updateConnectCheck(DeviceView device) {
        connectCheck.setBackgroundResource(0);
        if (device.hasBasicPackages()) {
            connectCheck.setChecked(true);
            Logger.c("Set checked true for " + device.getDeviceId());
            if (MainApplication.getUserStore().level != UserLevel.BEVER) {
                // allow manual update for Bever only
                connectCheck.setEnabled(false);
            } else {
                connectCheck.setEnabled(true);
            }
        } else {
            connectCheck.setChecked(false);
            Logger.c("Set checked false for " + device.getDeviceId());
            connectCheck.setEnabled(true);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Same rule as updateSmartSelectAll, but every device must have hasBasicPackages() true.
     */
    private void updateConnectSelectAll() {
        ArrayList<Long> deviceIdentifications = MainApplication.getDeviceIdsForNetwork(false);
        ArrayList<DeviceView> devices = new ArrayList<>();
        ArrayList<DeviceView> activeDevices = new ArrayList<>();
        for (Long deviceIdentification : deviceIdentifications) {
            DeviceView device = MainApplication.getDevice(deviceIdentification);
            if (device.isAuthorized()) {
                devices.add(device);
                if (device.isSelected()) {
                    activeDevices.add(device);
                }
            }
        }
        ArrayList<DeviceView> deviceList = filterActive ? activeDevices : devices;

        boolean allChecked = true;
        for (DeviceView currentDevice : deviceList) {
            if (!currentDevice.hasBasicPackages()) {
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            connectSelectAll.setChecked(true);
            if (MainApplication.getUserStore().level != UserLevel.BEVER) {
                connectSelectAll.setEnabled(false);
            } else {
                connectSelectAll.setEnabled(true);
            }
        } else {
            connectSelectAll.setChecked(false);
            connectSelectAll.setEnabled(true);
        }
    }

    /**
     * Smart counterpart of applyLicensedPackages. Enabling sets the PREMIUM_PACKAGE,
     * STATISTICS_PACKAGE and CONFIG_PACKAGE bits. Disabling clears the first two and leaves the
     * CONFIG_PACKAGE bits as they are. Unlike the connect side, it never calls updateFeatureFlags.
     */
    private void applySmartPackages(int i, boolean isChecked) {
        if (smartDevices.size() > i) {
            DeviceView currDevice = smartDevices.get(i);
            // When isFirmwareNewEnough() is true the device is skipped without any flag change.
            if (currDevice.isFirmwareNewEnough()) {
                // Moves on at once, with no refresh of its own.
                setSmartEnabled(i + 1, isChecked);
                return;
            }
            long oldFlags = currDevice.getFeatureFlags();
            byte[] byteFlags = DeviceUtils.longToFourBytes(currDevice.getFeatureFlags());
            // set or clear the EOS flags that belong to the smart packages
            for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.PREMIUM_PACKAGE)) {
                if (isChecked) {
                    DeviceUtils.setBit(byteFlags, offset0index);
                } else {
                    DeviceUtils.clearBit(byteFlags, offset0index);
                }
            }
            for (Integer intLoop : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.STATISTICS_PACKAGE)) {
                if (isChecked) {
                    DeviceUtils.setBit(byteFlags, intLoop);
                } else {
                    DeviceUtils.clearBit(byteFlags, intLoop);
                }
            }
            // CONFIG_PACKAGE bits are only ever set here, never cleared.
            for (Integer offset0index : DeviceConfigLists.getPackageIndices(currDevice, LicensePackage.CONFIG_PACKAGE)) {
                if (isChecked) {
                    DeviceUtils.setBit(byteFlags, offset0index);
                }
            }
            long newFlags = DeviceUtils.fourBytesToLong(byteFlags);
            // With no change, the next device starts synchronously.
            if (newFlags == oldFlags) {
                // no need to upload. Already disabled/enabled.
                Logger.b("No need to upload. Already enabled");
                setSmartEnabled(i + 1, isChecked);
            } else {
                ArrayList<DeviceView> oneList = new ArrayList<>();
                oneList.add(currDevice);
                ArrayList<DeviceParam> flagEosSettings = new ArrayList<DeviceParam>();
                ArrayList<Long> flagValues = new ArrayList<Long>();

                // The same index comparison as in applyLicensedPackages, over indices 0 to 30.
                for (int i0 = 0; i0 < 31; i0++) {
                    byte[] newByteArray = DeviceUtils.longToFourBytes(newFlags);
                    boolean requiredFlag = isChecked ? (DeviceUtils.getBit(newByteArray, i0) == 1) : (DeviceUtils.getBit(newByteArray, i0) == 0);
                    byte[] oldByteArray = DeviceUtils.longToFourBytes(oldFlags);
                    boolean currFlag = isChecked ? (DeviceUtils.getBit(oldByteArray, i0) == 1) : (DeviceUtils.getBit(oldByteArray, i0) == 0);
                    if (requiredFlag && !currFlag) {
                        if (i0 == 0) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 1) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 2) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 3) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 4) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 5) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 6) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 7) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 8) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 9) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 10) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 11) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 12) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 13) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 14) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 15) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 16) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 17) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 18) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 19) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 20) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 21) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 22) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 23) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 24) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 25) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 26) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 27) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 28) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 29) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M);
                        } else if (i0 == 30) {
                            flagEosSettings.add(EosInfo.NOT_USED_EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M);
                        } else {
                            continue; // should never occur
                        }
                        // Adds 4294967295 when enabling and 0 when disabling, one value per listed
                        // setting.
                        flagValues.add(isChecked ? (long) Integer.MAX_VALUE * 2 + 1 : 0);
                    }
                }
                Logger.b("Upload of packages for device " + currDevice.getDeviceId() + " needed");
                DeviceUploader.UploadCallback callback = new DeviceUploader.UploadCallback() {
                    @Override
                    public void onUploadComplete(ArrayList<DeviceView> devicesUp) {
                        Logger.b("Package upload finished");
                        // setFeatureFlags gets newFlags only on success. On failure, onUploadFailedIds moves on without it.
                        currDevice.setFeatureFlags(newFlags);
                        // Here the next step runs before the refresh.
                        setSmartEnabled(i + 1, isChecked);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onUploadFailedIds(ArrayList<Long> failedDeviceIdentifications) {
                        Logger.c("Upload of package failed");
                        // Unlike the connect side, a failed upload shows no Toast. The flags stay
                        // unchanged and the chain moves on.
                        setSmartEnabled(i + 1, isChecked);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onRejected() {
                        Logger.c("Upload of package failed, as already uploading");
                        // The refresh redraws the boxes from the model, but the chain stops at
                        // this device.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onDeviceProgress(DeviceView deviceUp, int progress1, int progress2) {
                    }
                };
                // The chain now waits for one of the callbacks above.
                MainApplication.getLogStore().startUploading(oneList, flagEosSettings, flagValues, callback, true);
            }
        } else {
            Logger.c("End of list or not enough devices");
        }
    }
}

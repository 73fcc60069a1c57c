package app.auth;

import app.device.DeviceView;
import app.device.DeviceParam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;

import java.util.ArrayList;
import java.util.List;

import app.access.DeviceConfigLists;
import app.access.LicensePackage;
import app.eos.fields.EosInfo;
import app.data.DeviceUploader;
import app.util.DeviceUtils;

import static app.eos.fields.EosInfo.*;

/**
 * Manages upgrades of license for already authorized devices
 */
public class DeviceUpgradeChecker {

    private boolean smartUpgradeRunning = false;
    private boolean smartPlusUpgradeRunning = false;

    private ArrayList<DeviceView> smartDevices = new ArrayList<>();
    private ArrayList<DeviceView> smartPlusDevices = new ArrayList<>();

    /**
     * Checks whether the device id lies in one of the known upgradeable id ranges
     *
     * @param device Device to test
     * @return True if the device id is in one of the ranges
     */
    private boolean inUpgradeRange(final DeviceView device) {

        // Both bounds of every range are inclusive, so ids 1676034592 and 1676037779 both match,
        // while 1676037780 does not.
        return ((device.getDeviceId() >= 1676034592L) && (device.getDeviceId() <= 1676037779L)) ||
               ((device.getDeviceId() >= 1675902140L) && (device.getDeviceId() <= 1675902267L)) ||
               ((device.getDeviceId() >= 1676101719L) && (device.getDeviceId() <= 1676101754L)) ||
               ((device.getDeviceId() >= 1676203604L) && (device.getDeviceId() <= 1676203905L)) ||
               ((device.getDeviceId() >= 1676300068L) && (device.getDeviceId() <= 1676300075L)) ||
               ((device.getDeviceId() >= 1676402212L) && (device.getDeviceId() <= 1676402451L)) ||
               ((device.getDeviceId() >= 1859600061L) && (device.getDeviceId() <= 1859600078L)) ||
               ((device.getDeviceId() >= 1859800010L) && (device.getDeviceId() <= 1859800014L));
    }

    /**
     * Method triggered when the user taps "YES" on the alert prompting to update device licenses
     *
     * @param smartCandidates The devices which can get Smart licenses
     * @param smartPlusCandidates The devices which can get Smart+ licenses
     * @param dialog The dialog to dismiss
     * @param id Not used parameter
     */
    private void startUpgrade(final ArrayList smartCandidates, final ArrayList smartPlusCandidates, final DialogInterface dialog, int id) {

        // Fresh lists are filled from the candidates, so the fields hold their own lists for the
        // chain, separate from the lists built in checkForUpgrades.
        smartDevices = new ArrayList<>();
        smartDevices.addAll(smartCandidates);

        smartPlusDevices = new ArrayList<>();
        smartPlusDevices.addAll(smartPlusCandidates);

        // Smart+ devices are processed first; the Smart list only starts once the Smart+ chain
        // reaches its end.
        this.uploadSmartPlusPackages(0);

        // If no device needs a change, both chains recurse synchronously and finish before this
        // dismiss. Otherwise the dismiss happens while the first upload is still pending.
        dialog.dismiss();
    }

    /**
     * Method triggered when the user taps "NO" on the alert prompting to update device licenses
     *
     * @param dialog The dialog to dismiss
     * @param id Not used parameter
     */
    private static void dismissDialog(final DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Upload Smart+ packages to the user's paired devices eligible for new licenses
     *
     * @param index The position of the device in the ArrayList of Smart+ devices
     */
    private void uploadSmartPlusPackages(final int index) {
        // Check that there are devices to upload packages for
        if (smartPlusDevices.size() <= index) {
            // Reached when the list is empty or the index has passed the last device.
            Logger.warn("End of list or not enough devices");
            // This is the hand-off from the Smart+ chain to the Smart chain. It runs both on an
            // empty list and after the last Smart+ device.
            uploadSmartPackages(0);
            return;
        }

        // Create copy of the feature flag field
        DeviceView device = smartPlusDevices.get(index);
        long oldFlags = device.getFeatureFlags();
        long previousFlags = oldFlags;
        final long newFlags;

        // Flags are handled as four bytes, and bits are only ever set, never cleared. newFlags can
        // therefore differ from oldFlags only when a package bit was missing.
        byte[] flags = DeviceUtils.longToFourBytes(device.getFeatureFlags());
        // Smart+ gets six package groups: premium, sensor sharing, statistics, config, bridge and
        // keep-alive fallback. Bit positions come from DeviceConfigLists for this specific device.
        List<Integer> premiumPackageLines = DeviceConfigLists.getPackageIndices(device, LicensePackage.PREMIUM_PACKAGE);
        for (int bit : premiumPackageLines) {
            DeviceUtils.setBit(flags, bit);
        }

        List<Integer> sensorSharingPackageLines = DeviceConfigLists.getPackageIndices(device, LicensePackage.SENSOR_SHARING_PACKAGE);
        for (int bit : sensorSharingPackageLines) {
            DeviceUtils.setBit(flags, bit);
        }

        List<Integer> statisticsPackageLines = DeviceConfigLists.getPackageIndices(device, LicensePackage.STATISTICS_PACKAGE);
        for (int bit : statisticsPackageLines) {
            DeviceUtils.setBit(flags, bit);
        }

        List<Integer> configurationPackageLines = DeviceConfigLists.getPackageIndices(device, LicensePackage.CONFIG_PACKAGE);
        for (int bit : configurationPackageLines) {
            DeviceUtils.setBit(flags, bit);
        }

        List<Integer> bridgeFeatureLines = DeviceConfigLists.getPackageIndices(device, LicensePackage.BRIDGE_PACKAGE);
        for (int bit : bridgeFeatureLines) {
            DeviceUtils.setBit(flags, bit);
        }

        List<Integer> keepAliveLines = DeviceConfigLists.getPackageIndices(device, LicensePackage.KEEP_ALIVE_FALLBACK);
        for (int bit : keepAliveLines) {
            DeviceUtils.setBit(flags, bit);
        }

        // Convert the updated bytes back into the flag value
        newFlags = DeviceUtils.fourBytesToLong(flags);

        // If after this the new flags differ from the old ones, upload the new flags
        if (newFlags != oldFlags) {
            // Get the device for which the EOS is being set
            ArrayList<DeviceView> onlyDevice = new ArrayList<>();
            // Each upload targets a single device, so the callback can advance the index by
            // exactly one.
            onlyDevice.add(device);

            // Create a list of parameters of the specified EOS
            ArrayList<DeviceParam> parameters = new ArrayList<>();

            // Create a list of values of the specified EOS
            ArrayList<Long> values = new ArrayList<>();

            // Fill the list with the actual parameter and value data
            for (int b = 0; b < 31; b++) {
                // Only bits that are set in newFlags and were clear in previousFlags get a
                // parameter, so bits the device already had are not re-sent. Bits 0 to 30 are
                // checked.
                boolean did_set = (DeviceUtils.getBit(DeviceUtils.longToFourBytes(newFlags), b) == 1);
                boolean did_not_have = (DeviceUtils.getBit(DeviceUtils.longToFourBytes(previousFlags), b) != 1);
                if ((did_set) && (did_not_have)) {
                    EosInfo eosInfo = null;
                    if (b == 0) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M;
                    } else if (b == 1) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M;
                    } else if (b == 2) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M;
                    } else if (b == 3) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M;
                    } else if (b == 4) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M;
                    } else if (b == 5) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M;
                    } else if (b == 6) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M;
                    } else if (b == 7) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M;
                    } else if (b == 8) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M;
                    } else if (b == 9) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M;
                    } else if (b == 10) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M;
                    } else if (b == 11) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M;
                    } else if (b == 12) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M;
                    } else if (b == 13) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M;
                    } else if (b == 14) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M;
                    } else if (b == 15) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M;
                    } else if (b == 16) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M;
                    } else if (b == 17) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M;
                    } else if (b == 18) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M;
                    } else if (b == 19) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M;
                    } else if (b == 20) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M;
                    } else if (b == 21) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M;
                    } else if (b == 22) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M;
                    } else if (b == 23) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M;
                    } else if (b == 24) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M;
                    } else if (b == 25) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M;
                    } else if (b == 26) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M;
                    } else if (b == 27) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M;
                    } else if (b == 28) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M;
                    } else if (b == 29) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M;
                    } else if (b == 30) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M;
                    }

                    // parameters and values must stay index-aligned, with exactly one value added
                    // for each parameter.
                    if (null != eosInfo) {
                        parameters.add(eosInfo);
                        values.add(4294967295L); // maximum unsigned 32-bit value
                    }
                }
            }

            Logger.info("Upload of packages for device " + device.getDeviceId() + " needed");
            DeviceUploader.UploadCallback packageCallback = new DeviceUploader.UploadCallback() {
                // The device and index parameters of this empty method shadow the outer ones only
                // inside it. onUploadComplete below still uses the outer index.
                @Override
                public void onDeviceProgress(final DeviceView device, int index, int total) {
                }

                @Override
                public void onUploadComplete(final ArrayList<DeviceView> devices) {
                    // Flags are written to the device view only after the upload reports
                    // completion. An earlier write would make the view claim licenses the device
                    // does not have.
                    Logger.info("Package upload finished");
                    // Store the new flags on the device
                    device.setFeatureFlags(newFlags);
                    device.updateFeatureFlags(true);

                    // Issue the upgrade for the next device
                    uploadSmartPlusPackages(index + 1);
                }

                @Override
                public void onUploadFailedIds(final ArrayList<Long> idsDevicesOfflineOrNotAuthorized) {
                    // On failure the new flags are not stored, so this device keeps its old flags
                    // and is still a candidate at the next check. The chain moves on to the next
                    // device.
                    Logger.warn("Upload of package failed");
                    Toast.makeText(MainApplication.getAppContext(), "Enabling license failed. Please try again later", Toast.LENGTH_SHORT).show();

                    // Issue the upgrade for the next device
                    uploadSmartPlusPackages(index + 1);
                }

                @Override
                public void onRejected() {
                    // A rejected upload does not call uploadSmartPlusPackages again, so the
                    // remaining Smart+ devices and the whole Smart list are not processed in this
                    // run.
                    Logger.warn("Upload of package failed, as already uploading");
                }
            };

            // Upload the data to the device
            MainApplication.getLogStore().startUploading(onlyDevice, parameters, values, packageCallback, true);
        } else {
            // Nothing to upload for this device, continue with the next one
            uploadSmartPlusPackages(index + 1);
        }
    }

    /**
     * Upload Smart packages to the user's paired devices eligible for new licenses
     *
     * @param index The position of the device in the ArrayList of Smart devices
     */
    private void uploadSmartPackages(final int index) {
        // Check that there are devices to upload packages for
        if (smartDevices.size() <= index) {
            // End of the Smart chain. Nothing follows it.
            Logger.warn("End of list or not enough devices");
            return;
        }

        // Create copy of the feature flag field
        DeviceView device = smartDevices.get(index);
        long oldFlags = device.getFeatureFlags();
        long previousFlags = oldFlags;
        final long newFlags;

        byte[] flags = DeviceUtils.longToFourBytes(device.getFeatureFlags());
        // Smart gets only the premium, statistics and config groups, a subset of the Smart+
        // groups.
        List<Integer> premiumPackageLines = DeviceConfigLists.getPackageIndices(device, LicensePackage.PREMIUM_PACKAGE);
        for (int bit : premiumPackageLines) {
            DeviceUtils.setBit(flags, bit);
        }

        List<Integer> statisticsPackageLines = DeviceConfigLists.getPackageIndices(device, LicensePackage.STATISTICS_PACKAGE);
        for (int bit : statisticsPackageLines) {
            DeviceUtils.setBit(flags, bit);
        }

        List<Integer> configurationPackageLines = DeviceConfigLists.getPackageIndices(device, LicensePackage.CONFIG_PACKAGE);
        for (int bit : configurationPackageLines) {
            DeviceUtils.setBit(flags, bit);
        }

        // Convert the updated bytes back into the flag value
        newFlags = DeviceUtils.fourBytesToLong(flags);

        // If after this the new flags differ from the old ones, upload the new flags
        if (newFlags != oldFlags) {
            // Get the device for which the EOS is being set
            ArrayList<DeviceView> onlyDevice = new ArrayList<>();
            onlyDevice.add(device);

            // Create a list of parameters of the specified EOS
            ArrayList<DeviceParam> parameters = new ArrayList<>();

            // Create a list of values of the specified EOS
            ArrayList<Long> values = new ArrayList<>();

            // Fill the list with the actual parameter and value data
            for (int b = 0; b < 31; b++) {
                boolean did_set = (DeviceUtils.getBit(DeviceUtils.longToFourBytes(newFlags), b) == 1);
                boolean did_not_have = (DeviceUtils.getBit(DeviceUtils.longToFourBytes(previousFlags), b) != 1);
                if ((did_set) && (did_not_have)) {
                    EosInfo eosInfo = null;
                    if (b == 0) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M;
                    } else if (b == 1) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M;
                    } else if (b == 2) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M;
                    } else if (b == 3) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M;
                    } else if (b == 4) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M;
                    } else if (b == 5) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M;
                    } else if (b == 6) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M;
                    } else if (b == 7) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M;
                    } else if (b == 8) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M;
                    } else if (b == 9) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M;
                    } else if (b == 10) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M;
                    } else if (b == 11) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M;
                    } else if (b == 12) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M;
                    } else if (b == 13) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M;
                    } else if (b == 14) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M;
                    } else if (b == 15) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M;
                    } else if (b == 16) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M;
                    } else if (b == 17) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M;
                    } else if (b == 18) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M;
                    } else if (b == 19) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M;
                    } else if (b == 20) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M;
                    } else if (b == 21) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M;
                    } else if (b == 22) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M;
                    } else if (b == 23) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M;
                    } else if (b == 24) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M;
                    } else if (b == 25) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M;
                    } else if (b == 26) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M;
                    } else if (b == 27) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M;
                    } else if (b == 28) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M;
                    } else if (b == 29) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M;
                    } else if (b == 30) {
                        eosInfo = NOT_USED_EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M;
                    }

                    if (null != eosInfo) {
                        parameters.add(eosInfo);
                        values.add(4294967295L); // maximum unsigned 32-bit value
                    }
                }
            }

            Logger.info("Upload of packages for device " + device.getDeviceId() + " needed");
            DeviceUploader.UploadCallback packageCallback = new DeviceUploader.UploadCallback() {
                @Override
                public void onDeviceProgress(final DeviceView device, int index, int total) {
                }

                @Override
                public void onUploadComplete(final ArrayList<DeviceView> devices) {
                    Logger.info("Package upload finished");
                    // Store the new flags on the device
                    device.setFeatureFlags(newFlags);

                    // Issue the upgrade for the next device
                    uploadSmartPackages(index + 1);
                }

                @Override
                public void onUploadFailedIds(final ArrayList<Long> idsDevicesOfflineOrNotAuthorized) {
                    Logger.warn("Upload of package failed");
                    Toast.makeText(MainApplication.getAppContext(), "Enabling license failed. Please try again later", Toast.LENGTH_SHORT).show();

                    // Issue the upgrade for the next device
                    uploadSmartPackages(index + 1);
                }

                @Override
                public void onRejected() {
                    Logger.warn("Upload of package failed, as already uploading");
                }
            };

            // Upload the data to the device
            MainApplication.getLogStore().startUploading(onlyDevice, parameters, values, packageCallback, true);
        } else {
            // Nothing to upload for this device, continue with the next one
            uploadSmartPackages(index + 1);
        }
    }

    /**
     * Checks whether the device id lies in one of the known upgradeable id ranges
     *
     * @param candidate Device to test
     * @return True if the device id is in one of the ranges
     */
    public boolean canUpgrade(final DeviceView candidate) {
        // Upgrade eligibility here depends on the id ranges alone.
        return (inUpgradeRange(candidate));
    }

    /**
     * Method to check device feature flags, and prompt the user to update their licenses if necessary
     */
    public void checkForUpgrades() {
        smartUpgradeRunning = false;
        smartPlusUpgradeRunning = false;

        ArrayList<DeviceView> authorizedDevices = new ArrayList<>();
        // Ids with no DeviceView and devices that are not authorized are left out of the upgrade
        // check.
        ArrayList<Long> allPaired = MainApplication.getDeviceIdsForNetwork(false);
        for (Long deviceId : allPaired) {
            DeviceView dev = MainApplication.getDevice(deviceId);
            if (null != dev && (dev.isAuthorized())) {
                authorizedDevices.add(dev);
            }
        }
        // These locals shadow the fields of the same name. The fields are filled only when the
        // user taps YES.
        ArrayList<DeviceView> smartDevices = new ArrayList<>();
        ArrayList<DeviceView> smartPlusDevices = new ArrayList<>();
        for (DeviceView device : authorizedDevices) {
            // Only devices that have basic packages, are limited or are in an upgrade id range
            // count as smart-capable.
            boolean smartCapableFirmware = device.hasBasicPackages() || device.isLimited() || inUpgradeRange(device);
            // Unsynced smart-capable devices get updateFeatureFlags(true) before the
            // classification below, which reads isSynced().
            if (smartCapableFirmware && (!device.isSynced())) {
                device.updateFeatureFlags(true);
            }
            // Only devices where isFirmwareNewEnough() is false are offered. A device goes to
            // Smart+ when it is synced and has no basic packages. Otherwise it goes to Smart
            // unless it already has full access. A device is never in both lists.
            if (!device.isFirmwareNewEnough()) {
                if ((!device.hasBasicPackages()) && (device.isSynced())) {
                    smartPlusDevices.add(device);
                } else if (!device.hasFullAccess()) {
                    smartDevices.add(device);
                }
            }
        }

        // If either smart devices or smartplus devices aren't empty, prompt the user to update their licenses
        if ((!smartDevices.isEmpty()) || (!smartPlusDevices.isEmpty())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
            builder.setTitle("Device upgrades available");
            String message = "";

            // Singular and plural lines are chosen per list, and an empty list adds no line.
            if (smartDevices.size() == 1) {
                message += "1 device can be upgraded to Smart functionality \n";
            }
            if (smartDevices.size() > 1) {
                message += smartDevices.size() + " devices can be upgraded to Smart functionality \n";
            }
            if (smartPlusDevices.size() == 1) {
                message += "1 device can be upgraded to Smart+ functionality \n";
            }
            if (smartPlusDevices.size() > 1) {
                message += smartPlusDevices.size() + " devices can be upgraded to Smart+ functionality \n";
            }

            message += "\n\nDo you want to update? (This may take some time)";
            builder.setMessage(message);

            final ArrayList finalSmartDevices = smartDevices;
            final ArrayList smartPlusDevicesCopy = smartPlusDevices;
            builder.setPositiveButton("YES", (dialog, id) -> startUpgrade(finalSmartDevices, smartPlusDevicesCopy, dialog, id));
            builder.setNegativeButton("NO", (dialog, id) -> dismissDialog(dialog, id));
            // Without cancel, the dialog can only be closed with YES or NO.
            builder.setCancelable(false);
            builder.create().show();
        }
    }
}

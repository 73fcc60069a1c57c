/*
 * Shows and edits, for one device group of the current network, which devices share motion (PIR),
 * daylight (DLS) and level sensor data with that group and which devices use it. Row 0 is a header
 * with six all-or-none check boxes that summarize the group. Each later row is one device, with
 * six check boxes, a selection icon and a remove icon. Every box maps to the bit at position
 * groupId in a 32-bit group mask read through getParamValue, and the parameter key depends on the
 * device model. A change builds parallel lists of devices, keys and new values for the log store's
 * uploader, whose callback redraws the list, and the header boxes walk the group one device at a
 * time.
 */
package app.control.dialog;

import app.device.DeviceView;
import app.device.DeviceParam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

import app.eos.fields.EosInfo;
import app.eos.fields.ObreRenKey;
import app.eos2.ConfigParam;
import app.access.DeviceConfigLists;
import app.settings2.AmbienteConfigKey;
import app.eos.params.EosConfParam;
import app.data.DeviceUploader.UploadCallback;
import app.util.DeviceUtils;
import log.Logger;
import device.type.DeviceModel;

/**
 * List adapter that keeps no device list of its own: each getCount and getView call reads the
 * group's device ids and their parameter values again from MainApplication. The header check box
 * fields are assigned again each time row 0 is built, and the header click handlers read them.
 */
public class GroupSharingAdapter extends BaseAdapter {

    /**
     * When true, only devices whose isSelected() is true are listed and walked. getCount, getView
     * and the three apply walks each choose between the full list and the selected list with this
     * flag, so positions and indices only line up while they all read the same value.
     */
    private boolean filterActive = false;

    /**
     * Taken from MainApplication in the constructor. It inflates rows, supplies strings and is the
     * context for every dialog and toast.
     */
    private final EosManagerMainActivity activity;

    /**
     * Header boxes for the six columns. getView assigns them when it builds row 0, and they hold
     * null until then. The onXxxAllChecked handlers read their checked state after a click.
     */
    private CheckBox   sharePirAllBox;
    private CheckBox    usePirAllBox;
    private CheckBox   shareDlsAllBox;
    private CheckBox    useDlsAllBox;

    private CheckBox   shareLevelAllBox;
    private CheckBox    useLevelAllBox;

    /**
     * Bit position in every group mask this adapter reads or writes, and the key into
     * groupDevicesByGroupBit. With groupId 3, a row's share-PIR box shows checked when bit 3 or
     * bit 31 of that device's motion shared-to mask is 1.
     */
    private final int groupId;

    /**
     * Stores the group and registers a device listener with MainApplication. Only onDeviceChanged
     * acts on its event, by redrawing the list; the other events are ignored.
     */
    public GroupSharingAdapter(int groupId){
        this.activity = MainApplication.getEosManagerActivity();
        this.groupId = groupId;

        MainApplication.addListener(new MainApplication.DeviceListener() {
            @Override public void onRefresh() {}
            @Override public void onDeviceProgress(DeviceView device, boolean bar) {}
            @Override public void onDeviceChanged(DeviceView deviceView) {notifyDataSetChanged();}
            @Override public void onDeviceDeleted(DeviceView deviceView) {}
            @Override public void onDeviceConfigured(DeviceView deviceView) {}
            @Override public void onDeviceSelected(DeviceView deviceView) {}
        });
    }

    /**
     * Header click for sharing PIR. It starts the motion walk at index 0 in share mode and sets or
     * clears this group's bit on each eligible device, following the box's new checked state.
     */
    private void onSharePirAllChecked(View v){
        applyMotionSettings(0, true, sharePirAllBox.isChecked());
    }

    /**
     * Header click for using PIR. It runs the same walk as the share box, but on the motion
     * used-groups masks (share false).
     */
    private void onUsePirAllChecked(View v){
        applyMotionSettings(0, false, usePirAllBox.isChecked());
    }

    /**
     * Row handler for the use-DLS box. It reads the model's light used-groups mask and stops if
     * the value is unknown. It uploads a new mask only when the box's new state differs from what
     * the mask already says; when the two agree, nothing is sent.
     */
    private void onUseDlsChanged(DeviceView dv, CompoundButton but, boolean enable){
        //Desired sharing value already correct?
        long groups;
        byte[] groupsBit;
        // The three first-generation light models read their own key. Bridges, Elena and UNKNOWN
        // get Long.MAX_VALUE and so reach the early return below. Every other model uses the
        // second-generation key.
        switch (dv.getType()) {
            case BEVER_LUCI_FIRST_GEN:
                groups = dv.getParamValue(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                break;
            case BEVER_AMBIENTE_FIRST_GEN:
                groups = dv.getParamValue(AmbienteConfigKey.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                groups = dv.getParamValue(EosConfParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                break;
            case UNKNOWN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
                groups = Long.MAX_VALUE;
                break;
            default:
                groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                break;
        }
        // Long.MAX_VALUE is the value this class treats as unknown. The new mask is made by
        // changing one bit of the current mask, so it cannot be formed from an unknown value.
        if (groups == Long.MAX_VALUE){
            Logger.debug("External groups to inform are unknown (DLS)");
            return;
        }
        groupsBit = DeviceUtils.longToFourBytes(groups);
        // && binds tighter than ||, so the test reads as (stored on and !enable) or (stored off
        // and enable). Stored on means bit 31 or bit groupId is 1. Example with groupId 3: bit 3
        // is 1 and enable is false, so bit 3 will be cleared. Bits 3 and 31 are 0 and enable is
        // true, so bit 3 will be set. Bit 3 is 1 and enable is true, so nothing is sent.
        if( (   DeviceUtils.getBit(groupsBit, 31) == 1 ||
                DeviceUtils.getBit(groupsBit, groupId   ) == 1 ) && !enable ||
                (
                        DeviceUtils.getBit(groupsBit, 31) == 0 &&
                        DeviceUtils.getBit(groupsBit, groupId   ) == 0
                ) && enable
                ){ //Not correct value
            //Upload to device
            ArrayList<DeviceView>  devices = new ArrayList<>();
            // The uploader takes lists so that one call can cover several devices; here the list
            // holds only this device.
            devices.add(dv);

            ArrayList<DeviceParam>  params = new ArrayList<>();
            ArrayList<Long> values = new ArrayList<>();

            // params must get exactly one key here to line up with the single value added below.
            // The models whose cases add nothing have already returned at the unknown check,
            // because the first switch gave them Long.MAX_VALUE.
            switch (dv.getType()) {
                case BEVER_LUCI_FIRST_GEN:
                    params.add(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                    break;
                case BEVER_AMBIENTE_FIRST_GEN:
                    params.add(AmbienteConfigKey.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                    break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    params.add(EosConfParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                    break;
                case UNKNOWN:
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_ELENA_FIRST_GEN:
                    break;
                default:
                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                    break;
            }

            //Modify and apply new value
            if(enable) {
                groupsBit = DeviceUtils.setBit(groupsBit, groupId);
            }
            else {
                groupsBit = DeviceUtils.clearBit(groupsBit, groupId);
            }
            // Only bit groupId changes. Bit 31 and the other groups' bits are kept from the value
            // read above before the four bytes are turned back into a long.
            values.add(DeviceUtils.fourBytesToLong(groupsBit));

            // Both completion and failure redraw the list, so the boxes show the values held after
            // the attempt. Rejection and progress events are ignored.
            UploadCallback cb = new UploadCallback() {
                @Override public void onRejected() {}
                @Override public void onDeviceProgress(DeviceView deviceView, int i, int i1) {}
                @Override public void onUploadComplete(ArrayList<DeviceView> devices) {notifyDataSetChanged();}
                @Override
                public void onUploadFailedIds(ArrayList<Long> failedIds) {
                    notifyDataSetChanged();
                    // Joins the failed ids with commas for the toast; for example, ids 12 and 40
                    // give "12,40". The empty-string check keeps a comma from coming before the
                    // first id.
                    String ids = "";
                    for(Long value : failedIds){
                        if(!ids.equals(""))
                            ids += ",";
                        ids += value;
                    }
                    Toast.makeText(activity, activity.getString(R.string.upl_failed) + ": " + ids, Toast.LENGTH_SHORT).show();
                }
            };

            // Hands the parallel device, key and value lists to the log store's uploader, which
            // reports the outcome through cb.
            MainApplication.getLogStore().startUploading(devices, params, values, cb);

        }
    }

    /**
     * Header click for sharing level. It starts the level walk in share mode, in which the
     * first-generation light models are stepped past.
     */
    private void onShareLevelAllChecked(View v){
        applyLevelSettings(0, true, shareLevelAllBox.isChecked());
    }
    /**
     * Header click for using level. It runs the level walk in use mode, which also covers the
     * first-generation light models through their own used-groups keys.
     */
    private void onUseLevelAllChecked(View v){
        applyLevelSettings(0, false, useLevelAllBox.isChecked());
    }
    /**
     * Row handler for the share-level box. Only models outside the listed cases read the level
     * shared-to mask, so every listed first-generation, bridge, Elena and UNKNOWN type returns at
     * the unknown check. The on/off test here looks at bit groupId alone and does not consult bit
     * 31.
     */
    private void onLevelShareChanged(DeviceView dv, CompoundButton but, boolean enable){
        //Desired sharing value already correct?
        long groups;
        byte[] groupsBit;

        // default is written first, but Java still matches the named cases before it, so its
        // position does not change which branch a type takes.
        switch (dv.getType()) {
            default:
                groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                break;
            case UNKNOWN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
            case BEVER_LUCI_FIRST_GEN:
            case BEVER_AMBIENTE_FIRST_GEN:
            case BEVER_RGB_LUCI_FIRST_GEN:
                groups = Long.MAX_VALUE;
                break;
        }
        if (groups == Long.MAX_VALUE){
            Logger.debug("External groups to inform are unknown (Level)");
            return;
        }
        groupsBit = DeviceUtils.longToFourBytes(groups);
        // An upload happens only when bit groupId differs from enable: the bit is 0 with enable
        // true, or the bit is 1 with enable false.
        if(DeviceUtils.getBit(groupsBit, groupId   ) == 1 && !enable ||
           DeviceUtils.getBit(groupsBit, groupId   ) == 0 && enable
        ){ //Not correct value
            //Upload to device
            ArrayList<DeviceView>  devices = new ArrayList<>();
            devices.add(dv);

            ArrayList<DeviceParam>  params = new ArrayList<>();
            ArrayList<Long> values = new ArrayList<>();

            switch (dv.getType()) {
                default:
                    //Make sure the current network is informed as well
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM;

                    // Sharing also needs the device's level networks-to-inform mask to list a
                    // network, and either bit 0 or the bit at the device's own network id counts.
                    // If neither is set, bit 0 is set and that key and its value are queued first.
                    // That gives params and values their index 0 entries; the shared-to key
                    // follows, and its value is added after the bit change below.
                    long currentNetId= dv.getParamValue(key);
                    byte[] currentNetIds = DeviceUtils.longToFourBytes(currentNetId);

                    long devId = dv.getParamValue(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID);
                    boolean first = DeviceUtils.getBit(currentNetIds, 0) == 1;
                    // Network ids of 31 or more are not looked up, so for them only bit 0 can pass
                    // the check. Because of short-circuit evaluation, the int cast and the getBit
                    // call run only when devId is below 31.
                    boolean second = devId < 31 && DeviceUtils.getBit(currentNetIds, (int) devId) == 1;

                    // When this adds nothing, the shared-to key becomes params' only entry and
                    // still pairs with the single value added later.
                    if( !(first || second)){
                        Logger.debug("Sensor sharing required but current network not informed, add to uploading");
                        params.add(key);
                        currentNetIds = DeviceUtils.setBit(currentNetIds, 0);
                        values.add(DeviceUtils.fourBytesToLong(currentNetIds));
                    }
                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                    break;
                case UNKNOWN:
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_ELENA_FIRST_GEN:
                case BEVER_LUCI_FIRST_GEN:
                case BEVER_AMBIENTE_FIRST_GEN:
                case BEVER_RGB_LUCI_FIRST_GEN:
                    break;
            }

            //Modify and apply new value
            if(enable) {
                groupsBit = DeviceUtils.setBit(groupsBit, groupId);
            }
            else {
                groupsBit = DeviceUtils.clearBit(groupsBit, groupId);
            }
            // The groups value is always added last, so it pairs with the shared-to key, which was
            // also added last.
            values.add(DeviceUtils.fourBytesToLong(groupsBit));
            UploadCallback cb = new UploadCallback() {
                @Override public void onRejected() {}
                @Override public void onDeviceProgress(DeviceView deviceView, int i, int i1) {}
                @Override public void onUploadComplete(ArrayList<DeviceView> devices) {notifyDataSetChanged();}
                @Override
                public void onUploadFailedIds(ArrayList<Long> failedIds) {
                    notifyDataSetChanged();
                    String ids = "";
                    for(Long value : failedIds){
                        if(!ids.equals(""))
                            ids += ",";
                        ids += value;
                    }
                    Toast.makeText(activity, activity.getString(R.string.upl_failed) + ": " + ids, Toast.LENGTH_SHORT).show();
                }
            };

            // One upload carries the optional networks entry and the groups entry together.
            MainApplication.getLogStore().startUploading(devices, params, values, cb);

        }
    }

    /**
     * Row handler for the use-level box. It follows the same pattern as onUseDlsChanged, but on
     * the external level used-groups mask, where the LUCI, AMBIENTE and RGB first-generation
     * models each have their own key.
     */
    private void onUseLevelChanged(DeviceView dv, CompoundButton but, boolean enable){
        //Desired sharing value already correct?
        long groups;
        byte[] groupsBit;

        switch (dv.getType()) {
            default:
                groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                break;
            case BEVER_LUCI_FIRST_GEN:
                groups = dv.getParamValue(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                break;
            case BEVER_AMBIENTE_FIRST_GEN:
                groups = dv.getParamValue(AmbienteConfigKey.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                groups = dv.getParamValue(EosConfParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                break;
            case UNKNOWN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
                groups = Long.MAX_VALUE;
                break;
        }
        if (groups == Long.MAX_VALUE){
            Logger.debug("External groups to inform are unknown (LEVEL)");
            return;
        }
        groupsBit = DeviceUtils.longToFourBytes(groups);
        // Same on/off test as the other used-groups handlers: bit 31 or bit groupId set counts as
        // on.
        if( (   DeviceUtils.getBit(groupsBit, 31) == 1 ||
                DeviceUtils.getBit(groupsBit, groupId   ) == 1 ) && !enable ||
                (
                        DeviceUtils.getBit(groupsBit, 31) == 0 &&
                        DeviceUtils.getBit(groupsBit, groupId   ) == 0
                ) && enable
                ){ //Not correct value
            //Upload to device
            ArrayList<DeviceView>  devices = new ArrayList<>();
            devices.add(dv);

            ArrayList<DeviceParam>  params = new ArrayList<>();
            ArrayList<Long> values = new ArrayList<>();

            // Each model gets back the same key it was read from in the switch above, so the
            // changed mask is written where it came from.
            switch (dv.getType()) {
                default:
                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                    break;
                case BEVER_LUCI_FIRST_GEN:
                        params.add(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                    break;
                case BEVER_AMBIENTE_FIRST_GEN:
                    params.add(AmbienteConfigKey.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                    break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    params.add(EosConfParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                    break;
                case UNKNOWN:
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_ELENA_FIRST_GEN:
                    break;
            }

            //Modify and apply new value
            if(enable) {
                groupsBit = DeviceUtils.setBit(groupsBit, groupId);
            }
            else {
                groupsBit = DeviceUtils.clearBit(groupsBit, groupId);
            }
            values.add(DeviceUtils.fourBytesToLong(groupsBit));

            UploadCallback cb = new UploadCallback() {
                @Override public void onRejected() {}
                @Override public void onDeviceProgress(DeviceView deviceView, int i, int i1) {}
                @Override public void onUploadComplete(ArrayList<DeviceView> devices) {notifyDataSetChanged();}
                @Override
                public void onUploadFailedIds(ArrayList<Long> failedIds) {
                    notifyDataSetChanged();
                    String ids = "";
                    for(Long value : failedIds){
                        if(!ids.equals(""))
                            ids += ",";
                        ids += value;
                    }
                    Toast.makeText(activity, activity.getString(R.string.upl_failed) + ": " + ids, Toast.LENGTH_SHORT).show();
                }
            };

            MainApplication.getLogStore().startUploading(devices, params, values, cb);

        }
    }
    /**
     * Row remove click. It reads every sharing mask the model has. If any mask is unknown, it
     * shows a warning and stops. If any mask still has bit groupId set, it shows a different
     * warning. Only when every mask has that bit clear does it call applyConfigToDevice with this
     * group and the device id, then redraw. Bit 31 is not consulted here.
     */
    private void onRemoveClick(DeviceView dv, View v){
        AlertDialog.Builder builder;
        long groups;
        byte[] groupIds;
        long groups2;
        byte[] groupIds2;
        long groups3;
        byte[] groupIds3;
        long groups4;
        byte[] groupIds4;
        long groups5;
        byte[] groupIds5;
        // UNKNOWN and Elena do nothing on remove. The groupsN and groupIdsN locals are filled
        // separately in each case and are only read inside the case that filled them.
        switch (dv.getType()) {
            case UNKNOWN:
            case BEVER_ELENA_FIRST_GEN:
                break;
            case BEVER_LUCI_FIRST_GEN:
                groups = dv.getParamValue(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                groupIds = DeviceUtils.longToFourBytes(groups);

                groups2 = dv.getParamValue(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                groupIds2 = DeviceUtils.longToFourBytes(groups2);

                groups3 = dv.getParamValue(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                groupIds3 = DeviceUtils.longToFourBytes(groups3);

                groups4 = dv.getParamValue(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                groupIds4 = DeviceUtils.longToFourBytes(groups4);

                groups5 = dv.getParamValue(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                groupIds5 = DeviceUtils.longToFourBytes(groups5);

                // With an unknown mask the group bits cannot be checked, so removal is refused
                // with the unknown-sharing warning. The break leaves the switch and skips the
                // check below.
                if(groups == Long.MAX_VALUE || groups2 == Long.MAX_VALUE || groups3 == Long.MAX_VALUE || groups4 == Long.MAX_VALUE || groups5 == Long.MAX_VALUE) {
                    builder = new AlertDialog.Builder(activity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.unkn_sens_share)
                            .setPositiveButton(R.string.close, (dialog, which) -> onLuciUnknownIgnored(dialog, which)) //Ignore fact that we don't know sensor sharing
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                    break;
                }

                // Any of the five masks with bit groupId set blocks removal. The user has to clear
                // those boxes in the row first.
                if(DeviceUtils.getBit(groupIds, groupId) == 1 || DeviceUtils.getBit(groupIds2, groupId) == 1 || DeviceUtils.getBit(groupIds3, groupId) == 1 || DeviceUtils.getBit(groupIds4, groupId) == 1 || DeviceUtils.getBit(groupIds5, groupId) == 1){
                    //Still shared, warn
                    builder = new AlertDialog.Builder(activity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.sens_still_shared)
                            .setPositiveButton(R.string.close, (dialog, which) -> onLuciStillSharedIgnored(dialog, which))
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                }
                else{
                    //Not shared anymore, apply configuration
                    MainApplication.applyConfigToDevice(true, groupId, dv.getDeviceId());
                    notifyDataSetChanged();
                }
                break;
            // Bridges and the two second-generation demo models have no masks checked here and go
            // straight to applyConfigToDevice.
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                //Just apply configuration
                MainApplication.applyConfigToDevice(true, groupId, dv.getDeviceId());
                notifyDataSetChanged();
                break;
            // AMBIENTE first generation has no PIR to-inform key, so groups and groupIds are not
            // read and only four masks are checked.
            case BEVER_AMBIENTE_FIRST_GEN:
                groups2 = dv.getParamValue(AmbienteConfigKey.CONF_MOTION_EXTERNAL_GROUPS_USED);
                groupIds2 = DeviceUtils.longToFourBytes(groups2);

                groups3 = dv.getParamValue(AmbienteConfigKey.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
                groupIds3 = DeviceUtils.longToFourBytes(groups3);

                groups4 = dv.getParamValue(AmbienteConfigKey.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                groupIds4 = DeviceUtils.longToFourBytes(groups4);

                groups5 = dv.getParamValue(AmbienteConfigKey.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                groupIds5 = DeviceUtils.longToFourBytes(groups5);

                if(groups2 == Long.MAX_VALUE || groups4 == Long.MAX_VALUE || groups5 == Long.MAX_VALUE || groups3 == Long.MAX_VALUE) {
                    builder = new AlertDialog.Builder(activity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.unkn_sens_share)
                            .setPositiveButton(R.string.close, (dialog, which) -> onAmbienteUnknownIgnored(dialog, which)) //Ignore fact that we don't know sensor sharing
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                    break;
                }

                if( DeviceUtils.getBit(groupIds2, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds4, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds3, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds5, groupId)  == 1   ){
                    //Still shared, warn
                    builder = new AlertDialog.Builder(activity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.sens_still_shared)
                            .setPositiveButton(R.string.close, (dialog, which) -> onAmbienteStillSharedIgnored(dialog, which))
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                }
                else{
                    //Not shared anymore, apply configuration
                    MainApplication.applyConfigToDevice(true, groupId, dv.getDeviceId());
                    notifyDataSetChanged();
                }
                break;
            // RGB first generation runs the same five-mask check as LUCI first generation, using
            // the EosConfParam keys.
            case BEVER_RGB_LUCI_FIRST_GEN:
                groups = dv.getParamValue(EosConfParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                groupIds = DeviceUtils.longToFourBytes(groups);

                groups2 = dv.getParamValue(EosConfParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                groupIds2 = DeviceUtils.longToFourBytes(groups2);

                groups3 = dv.getParamValue(EosConfParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                groupIds3 = DeviceUtils.longToFourBytes(groups3);

                groups4 = dv.getParamValue(EosConfParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                groupIds4 = DeviceUtils.longToFourBytes(groups4);

                groups5 = dv.getParamValue(EosConfParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                groupIds5 = DeviceUtils.longToFourBytes(groups5);

                if(groups == Long.MAX_VALUE || groups2 == Long.MAX_VALUE || groups3 == Long.MAX_VALUE || groups4 == Long.MAX_VALUE || groups5 == Long.MAX_VALUE) {
                    builder = new AlertDialog.Builder(activity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.unkn_sens_share)
                            .setPositiveButton(R.string.close, (dialog, which) -> onRgbUnknownIgnored(dialog, which)) //Ignore fact that we don't know sensor sharing
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                    break;
                }

                if( DeviceUtils.getBit(groupIds, groupId)   == 1 ||
                    DeviceUtils.getBit(groupIds2, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds3, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds4, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds5, groupId)  == 1   ){
                    //Still shared, warn
                    builder = new AlertDialog.Builder(activity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.sens_still_shared)
                            .setPositiveButton(R.string.close, (dialog, which) -> onRgbStillSharedIgnored(dialog, which))
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                }
                else{
                    //Not shared anymore, apply configuration
                    MainApplication.applyConfigToDevice(true, groupId, dv.getDeviceId());
                    notifyDataSetChanged();
                }
                break;
            // All remaining models read six masks from ObreRenKey: the used and shared-to masks
            // for motion, light and level. The key variable is reused for each read.
            default:
                ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED;
                groups = dv.getParamValue(key);
                groupIds = DeviceUtils.longToFourBytes(groups);

                key = ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS;
                groups2 = dv.getParamValue(key);
                groupIds2 = DeviceUtils.longToFourBytes(groups2);

                key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED;
                groups3 = dv.getParamValue(key);
                groupIds3 = DeviceUtils.longToFourBytes(groups3);

                key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS;
                groups4 = dv.getParamValue(key);
                groupIds4 = DeviceUtils.longToFourBytes(groups4);

                key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED;
                groups5 = dv.getParamValue(key);
                groupIds5 = DeviceUtils.longToFourBytes(groups5);

                long groups6 = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                byte[] groupIds6 = DeviceUtils.longToFourBytes(groups6);


                // If any of the six masks is unknown, removal stops with the unknown-sharing
                // warning.
                if( groups == Long.MAX_VALUE || groups2 == Long.MAX_VALUE || groups3 == Long.MAX_VALUE || groups4 == Long.MAX_VALUE || groups5 == Long.MAX_VALUE || groups6 == Long.MAX_VALUE ){
                    builder = new AlertDialog.Builder(activity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.unkn_sens_share)
                            .setPositiveButton(R.string.close, (dialog, which) -> onDefaultUnknownIgnored(dialog, which)) //Ignore fact that we don't know sensor sharing
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                    break;
                }
                // Any shared-to or used mask that still holds bit groupId blocks removal.
                if( DeviceUtils.getBit(groupIds, groupId)   == 1 ||
                    DeviceUtils.getBit(groupIds2, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds3, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds4, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds5, groupId)  == 1 ||
                    DeviceUtils.getBit(groupIds6, groupId)  == 1   ){
                    //Still shared, warn
                    builder = new AlertDialog.Builder(activity)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.sens_still_shared)
                            .setPositiveButton(R.string.close, (dialog, which) -> onDefaultStillSharedIgnored(dialog, which))
                            .setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                }
                else{
                    //Not shared anymore, apply configuration
                    MainApplication.applyConfigToDevice(true, groupId, dv.getDeviceId());
                    notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Header click for sharing DLS. It starts the DLS walk at index 0 in share mode with the box's
     * new checked state.
     */
    private void onShareDlsAllChecked(View v){
       applyDlsSettings(0, true, shareDlsAllBox.isChecked());
    }


    /**
     * Header click for using DLS. It starts the DLS walk in use mode.
     */
    private void onUseDlsAllChecked(View v){
        applyDlsSettings(0, false, useDlsAllBox.isChecked());
    }


    /**
     * Flips the device's selection when its type icon is clicked, then redraws. With the filter
     * on, the device then joins or leaves the listed rows, which shifts the positions of the rows
     * after it.
     */
    private void toggleDeviceEnabled(DeviceView dv, View v){
        if( dv.isSelected()){ dv.setSelected(false, true);}
        else {dv.setSelected(true, true);}
        notifyDataSetChanged();
    }



    /**
     * Row handler for the share-PIR box. LUCI and RGB first generation use their PIR to-inform
     * key. AMBIENTE first generation, bridges, Elena and UNKNOWN get Long.MAX_VALUE and return.
     * All other models use the motion shared-to key, with a networks-to-inform check added before
     * the upload.
     */
    private void onSharePirChanged(DeviceView dv, CompoundButton but, boolean enable){

        //Desired sharing value already correct?
        long groups;
        byte[] groupsBit;

        switch (dv.getType()){
            case BEVER_LUCI_FIRST_GEN:
                groups = dv.getParamValue(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                break;
            // AMBIENTE first generation has no PIR share mask, so it is treated as unknown and
            // nothing is uploaded.
            case BEVER_AMBIENTE_FIRST_GEN:
                groups = Long.MAX_VALUE;
                break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                groups = dv.getParamValue(EosConfParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                break;
            case UNKNOWN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
                groups = Long.MAX_VALUE;
                break;
            default:
                groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                break;
        }
        if(groups == Long.MAX_VALUE){
            Logger.debug("External groups to inform are unknown (PIR)");
            return;
        }
        groupsBit = DeviceUtils.longToFourBytes(groups);
        if( (   DeviceUtils.getBit(groupsBit, 31) == 1 ||
                DeviceUtils.getBit(groupsBit, groupId   ) == 1 ) && !enable ||
                (
                        DeviceUtils.getBit(groupsBit, 31) == 0 &&
                        DeviceUtils.getBit(groupsBit, groupId   ) == 0
                ) && enable
                ){ //Not correct value
            //Upload to device
            ArrayList<DeviceView>  devices = new ArrayList<>();
            devices.add(dv);

            ArrayList<DeviceParam>  params = new ArrayList<>();
            ArrayList<Long> values = new ArrayList<>();
            switch (dv.getType()){
                case BEVER_LUCI_FIRST_GEN:
                    params.add(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                    break;
                case BEVER_AMBIENTE_FIRST_GEN:
                    break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    params.add(EosConfParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                    break;
                case UNKNOWN:
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_ELENA_FIRST_GEN:
                    break;
                // Sharing on these models also needs a network listed in the motion
                // networks-to-inform mask, under the same rule as the level handler: bit 0 or the
                // device's own network-id bit, or else bit 0 is set and queued ahead of the
                // shared-to key.
                default:
                    //Make sure the current network is informed as well
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM;

                    long currentNetId = dv.getParamValue(key);
                    byte[] currentNetIds = DeviceUtils.longToFourBytes(currentNetId);

                    long devId = dv.getParamValue(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID);
                    boolean first = DeviceUtils.getBit(currentNetIds, 0) == 1;
                    boolean second = devId < 31 && DeviceUtils.getBit(currentNetIds, (int) devId) == 1;

                    if (!(first || second)) {
                        Logger.debug("Sensor sharing required but current network not informed, add to uploading");
                        params.add(key);
                        currentNetIds = DeviceUtils.setBit(currentNetIds, 0);
                        values.add(DeviceUtils.fourBytesToLong(currentNetIds));
                    }
                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                    break;
            }

            //Modify and apply new value
            if(enable) {
                groupsBit = DeviceUtils.setBit(groupsBit, groupId);
            }
            else {
                groupsBit = DeviceUtils.clearBit(groupsBit, groupId);
            }
            values.add(DeviceUtils.fourBytesToLong(groupsBit));

            UploadCallback cb = new UploadCallback() {
                @Override public void onRejected() {}
                @Override public void onDeviceProgress(DeviceView deviceView, int i, int i1) {}
                @Override public void onUploadComplete(ArrayList<DeviceView> devices) {notifyDataSetChanged();}
                @Override
                public void onUploadFailedIds(ArrayList<Long> failedIds) {
                    notifyDataSetChanged();
                    String ids = "";
                    for(Long value : failedIds){
                        if(!ids.equals(""))
                            ids += ",";
                        ids += value;
                    }
                    Toast.makeText(activity, activity.getString(R.string.upl_failed) + ": " + ids, Toast.LENGTH_SHORT).show();
                }
            };

            MainApplication.getLogStore().startUploading(devices, params, values, cb);

        }
    }
    /**
     * Row handler for the use-PIR box. It reads and writes the motion used-groups mask, with one
     * key for each first-generation light model and the ObreRenKey key for the rest. There is no
     * networks-to-inform step here; that step appears only in the share handlers.
     */
    private void onUsePirChanged(DeviceView dv, CompoundButton but, boolean enable){

        //Desired sharing value already correct?
        long groups;
        byte[] groupsBit;
        switch (dv.getType()) {
            case BEVER_LUCI_FIRST_GEN:
                groups = dv.getParamValue(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                break;
            case BEVER_AMBIENTE_FIRST_GEN:
                groups = dv.getParamValue(AmbienteConfigKey.CONF_MOTION_EXTERNAL_GROUPS_USED);
                break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                groups = dv.getParamValue(EosConfParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                break;
            case UNKNOWN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
                groups = Long.MAX_VALUE;
                break;
            default:
                groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                break;
        }
        if (groups == Long.MAX_VALUE){
            Logger.debug("External groups to inform are unknown (PIR)");
            return;
        }
        groupsBit = DeviceUtils.longToFourBytes(groups);
        if( (   DeviceUtils.getBit(groupsBit, 31) == 1 ||
                DeviceUtils.getBit(groupsBit, groupId   ) == 1 ) && !enable ||
                (
                        DeviceUtils.getBit(groupsBit, 31) == 0 &&
                        DeviceUtils.getBit(groupsBit, groupId   ) == 0
                ) && enable
                ){ //Not correct value
            //Upload to device
            ArrayList<DeviceView>  devices = new ArrayList<>();
            devices.add(dv);

            ArrayList<DeviceParam>  params = new ArrayList<>();
            ArrayList<Long> values = new ArrayList<>();

            switch (dv.getType()) {
                case BEVER_LUCI_FIRST_GEN:
                    params.add(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                    break;
                case BEVER_AMBIENTE_FIRST_GEN:
                    params.add(AmbienteConfigKey.CONF_MOTION_EXTERNAL_GROUPS_USED);
                    break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    params.add(EosConfParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                    break;
                case UNKNOWN:
                case BEVER_ELENA_FIRST_GEN:
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                    break;
                default:
                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                    break;
            }

            //Modify and apply new value
            if(enable) {
                groupsBit = DeviceUtils.setBit(groupsBit, groupId);
            }
            else {
                groupsBit = DeviceUtils.clearBit(groupsBit, groupId);
            }
            values.add(DeviceUtils.fourBytesToLong(groupsBit));
            UploadCallback cb = new UploadCallback() {
                @Override public void onRejected() {}
                @Override public void onDeviceProgress(DeviceView deviceView, int i, int i1) {}
                @Override public void onUploadComplete(ArrayList<DeviceView> devices) {notifyDataSetChanged();}
                @Override
                public void onUploadFailedIds(ArrayList<Long> failedIds) {
                    notifyDataSetChanged();
                    String ids = "";
                    for(Long value : failedIds){
                        if(!ids.equals(""))
                            ids += ",";
                        ids += value;
                    }
                    Toast.makeText(activity, activity.getString(R.string.upl_failed) + ": " + ids, Toast.LENGTH_SHORT).show();
                }
            };

            MainApplication.getLogStore().startUploading(devices, params, values, cb);

        }
    }
    /**
     * Row handler for the share-DLS box. LUCI and RGB first generation use their local DLS
     * to-inform key, AMBIENTE first generation its PLB DLS key, and the remaining models the light
     * shared-to key plus the networks-to-inform check.
     */
    private void onShareDlsChanged(DeviceView dv, CompoundButton but, boolean enable) {

        //Desired sharing value already correct?
        long groups;
        byte[] groupsBit;
        switch (dv.getType()) {
            case BEVER_LUCI_FIRST_GEN:
                groups = dv.getParamValue(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                break;
            case BEVER_AMBIENTE_FIRST_GEN:
                groups = dv.getParamValue(AmbienteConfigKey.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
                break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                groups = dv.getParamValue(EosConfParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                break;
            case UNKNOWN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
                groups = Long.MAX_VALUE;
                break;
            default:
                groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                break;
        }
        if (groups == Long.MAX_VALUE) {
            Logger.debug("External groups to inform are unknown (DLS)");
            return;
        }
        groupsBit = DeviceUtils.longToFourBytes(groups);
        if ((DeviceUtils.getBit(groupsBit, 31) == 1 ||
                DeviceUtils.getBit(groupsBit, groupId) == 1) && !enable ||
                (
                        DeviceUtils.getBit(groupsBit, 31) == 0 &&
                        DeviceUtils.getBit(groupsBit, groupId) == 0
                ) && enable
        ) { //Not correct value
            //Upload to device
            ArrayList<DeviceView> devices = new ArrayList<>();
            devices.add(dv);

            ArrayList<DeviceParam> params = new ArrayList<>();
            ArrayList<Long> values = new ArrayList<>();
            // The case order differs from the read switch above, but each model still gets the key
            // it was read from, so the mask goes back to the same parameter.
            switch (dv.getType()) {
                case BEVER_LUCI_FIRST_GEN:
                    params.add(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                    break;
                case BEVER_AMBIENTE_FIRST_GEN:
                    params.add(AmbienteConfigKey.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
                    break;
                case UNKNOWN:
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_ELENA_FIRST_GEN:
                    break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    params.add(EosConfParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                    break;
                default:
                    //Make sure the current network is informed as well
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM;

                    long currentNetId = dv.getParamValue(key);
                    byte[] currentNetIds = DeviceUtils.longToFourBytes(currentNetId);

                    long devId = dv.getParamValue(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID);
                    boolean first = DeviceUtils.getBit(currentNetIds, 0) == 1;
                    boolean second = devId < 31 && DeviceUtils.getBit(currentNetIds, (int) devId) == 1;

                    if (!(first || second)) {
                        Logger.debug("Sensor sharing required but current network not informed, add to uploading");
                        params.add(key);
                        currentNetIds = DeviceUtils.setBit(currentNetIds, 0);
                        values.add(DeviceUtils.fourBytesToLong(currentNetIds));
                    }
                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                    break;
            }
            //Modify and apply new value
            if (enable) {
                groupsBit = DeviceUtils.setBit(groupsBit, groupId);
            } else {
                groupsBit = DeviceUtils.clearBit(groupsBit, groupId);
            }
            values.add(DeviceUtils.fourBytesToLong(groupsBit));
            UploadCallback cb = new UploadCallback() {
                @Override public void onRejected() {}
                @Override public void onDeviceProgress(DeviceView deviceView, int i, int i1) {}
                @Override public void onUploadComplete(ArrayList<DeviceView> devices) {  notifyDataSetChanged();}
                @Override
                public void onUploadFailedIds(ArrayList<Long> failedIds) {
                    notifyDataSetChanged();
                    String ids = "";
                    for(Long value : failedIds){
                        if(!ids.equals(""))
                            ids += ",";
                        ids += value;
                    }
                    Toast.makeText(activity, activity.getString(R.string.upl_failed) + ": " + ids, Toast.LENGTH_SHORT).show();
                }
            };

            MainApplication.getLogStore().startUploading(devices, params, values, cb);

        }
    }



    /**
     * Header walk for DLS, handling one device per call: the device at index in the current
     * filtered or full list. A device that cannot take part is skipped by calling this method
     * again with index + 1 right away. For any other device, it uploads the changed mask and
     * continues with index + 1 from the upload callback, so uploads run one after another. share
     * chooses shared-to or used masks; set chooses whether bit groupId is set or cleared.
     */
    private void applyDlsSettings(int index, boolean share, boolean set){

        // The group's device ids for the current network are fetched again on every step, and so
        // is the selected subset below. A change in group or selection between steps therefore
        // changes which device a given index names.
        ArrayList<Long> devsInThisGroup = (ArrayList<Long>) MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).get(groupId);

        //Get list of selected devsinthisgroup
        ArrayList<Long> devsInThisGroupSelected = new ArrayList<>();
        for(long devId : devsInThisGroup){
            if( MainApplication.getDevice(devId).isSelected()){
                devsInThisGroupSelected.add(devId);
            }
        }

        // The walk stops once index runs past the list in use; with three devices, index 3 ends
        // it.
        if( devsInThisGroup.size() <= index){
            return;
        }
        else
            if( filterActive && devsInThisGroupSelected.size() <= index){
                return;
            }

        // index counts positions in the selected list when the filter is on, and in the full list
        // otherwise.
        DeviceView dv = filterActive ? MainApplication.getDevice(devsInThisGroupSelected.get(index)) : MainApplication.getDevice(devsInThisGroup.get(index));

        long groups;
        byte[] groupIds;


        //Skip devices that cannot share or use this sensor
        ArrayList<DeviceView>  devices = new ArrayList<>();
        // First gate. The listed first-generation, bridge, Elena and UNKNOWN models pass through
        // to the second switch, which handles each of them. Any other model continues only if
        // DeviceConfigLists supports the relevant key and the device's capability flag is exactly
        // 1; otherwise it is skipped.
        switch (dv.getType()) {
            case UNKNOWN:
            case BEVER_LUCI_FIRST_GEN:
            case BEVER_AMBIENTE_FIRST_GEN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
            case BEVER_RGB_LUCI_FIRST_GEN:
                break;
            default:
                if(share) {
                    //Proceed only if the device supports sharing
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS;
                    // The break exits the switch and lets the device through; when the if fails,
                    // control reaches the skip below.
                    boolean fail = !DeviceConfigLists.isParamSupported(dv, key);
                    boolean canShare = dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT) == 1;
                    if  ( canShare && !fail ) {
                        break;
                    }
                }
                else {
                    //Proceed only if the device supports using
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED;
                    boolean fail = !DeviceConfigLists.isParamSupported(dv, key);
                    boolean canUse = dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT) == 1;
                    if  ( canUse && !fail ){
                         break;
                    }
                }
                // Skip step: go on to the next index if there is one, then return so that nothing
                // is uploaded for this device.
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyDlsSettings(index + 1, share, set); //Go to next one
                }
                return;
        }
        devices.add(dv);

        ArrayList<DeviceParam>  params = new ArrayList<>();
        ArrayList<Long> values = new ArrayList<>();

        // Chooses the key to write and reads the current mask from that same key. The key is added
        // to params before the new value is worked out, which keeps params and values in step.
        switch (dv.getType()) {
            case UNKNOWN:
                groups = Long.MAX_VALUE;
                break;
            case BEVER_LUCI_FIRST_GEN:
                if (share) {
                    params.add(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                    groups = dv.getParamValue(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                }
                else {
                    params.add(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                    groups = dv.getParamValue(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                }
                break;
            case BEVER_AMBIENTE_FIRST_GEN:
                if (share) {
                    params.add(AmbienteConfigKey.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
                    groups = dv.getParamValue(AmbienteConfigKey.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
                }
                else {
                    params.add(AmbienteConfigKey.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                    groups = dv.getParamValue(AmbienteConfigKey.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                }
            break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                if (share) {
                    params.add(EosConfParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                    groups = dv.getParamValue(EosConfParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                }
                else {
                    params.add(EosConfParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                    groups = dv.getParamValue(EosConfParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                }
                break;
            // Bridges and Elena have no DLS masks here, so the walk steps past them.
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyDlsSettings(index + 1, share, set); //Go to next
                }
                return;
            default:
                // In share mode these models first get the light networks-to-inform entry when no
                // suitable network bit is set, as in onShareDlsChanged, and then the light
                // shared-to key.
                if (share) {
                    //Make sure the current network is informed as well
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM;

                    long currentNetId= dv.getParamValue(key);
                    byte[] currentNetIds = DeviceUtils.longToFourBytes(currentNetId);

                    long devId = dv.getParamValue(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID);
                    boolean first = DeviceUtils.getBit(currentNetIds, 0) == 1;
                    boolean second = devId < 31 && DeviceUtils.getBit(currentNetIds, (int) devId) == 1;

                    if( !(first || second)){
                        Logger.debug("Sensor sharing required but current network not informed, add to uploading");
                        params.add(key);
                        currentNetIds = DeviceUtils.setBit(currentNetIds, 0);
                        values.add(DeviceUtils.fourBytesToLong(currentNetIds));
                    }

                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                    groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                }
                else {
                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                    groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                }

                break;
        }
        groupIds = DeviceUtils.longToFourBytes(groups);
        // An unknown mask ends the walk at this device: no upload is started, so no callback moves
        // on to index + 1.
        if(groups == Long.MAX_VALUE){
            Logger.debug("External groups to inform are unknown");
            return ;
        }
        //Modify and apply new value
        if(set) {
            groupIds = DeviceUtils.setBit(groupIds, groupId);
        }
        else {
            groupIds = DeviceUtils.clearBit(groupIds, groupId);
        }
        // The walk does not compare with the current state first: the bit is written and uploaded
        // for every eligible device, even where it already matches.
        values.add(DeviceUtils.fourBytesToLong(groupIds));

        // Both outcomes redraw and then continue with index + 1, so one failing device does not
        // stop the rest. The walk ends when index + 1 reaches the list size.
        UploadCallback cb = new UploadCallback() {
            @Override public void onRejected() {}
            @Override public void onDeviceProgress(DeviceView deviceView, int i, int i1) {}
            @Override
            public void onUploadComplete(ArrayList<DeviceView> devices) {
                notifyDataSetChanged();
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyDlsSettings(index + 1, share, set); //Go to next one
                }
            }
            @Override
            public void onUploadFailedIds(ArrayList<Long> failedIds) {
                notifyDataSetChanged();
                String ids = "";
                for(Long value : failedIds){
                    if(!ids.equals(""))
                        ids += ",";
                    ids += value;
                }
                Toast.makeText(activity, "Upload to the following device(s) failed: " + ids, Toast.LENGTH_SHORT).show();
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyDlsSettings(index + 1, share, set); //Go to next one
                }
            }
        };

        MainApplication.getLogStore().startUploading(devices, params, values, cb);
    }


    /**
     * Header walk for level sensors, built the same way as applyDlsSettings. In share mode only
     * models outside the listed cases upload: LUCI, AMBIENTE and RGB first generation step past,
     * as their cases show, and bridges and Elena are skipped. In use mode the three
     * first-generation light models write their external level keys.
     */
    private void applyLevelSettings(int index, boolean share, boolean set){

        ArrayList<Long> devsInThisGroup = (ArrayList<Long>) MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).get(groupId);

        //Get list of selected devsinthisgroup
        ArrayList<Long> devsInThisGroupSelected = new ArrayList<>();
        for(long devId : devsInThisGroup){
            if( MainApplication.getDevice(devId).isSelected()){
                devsInThisGroupSelected.add(devId);
            }
        }

        if( devsInThisGroup.size() <= index){
            return;
        }
        else
        if( filterActive && devsInThisGroupSelected.size() <= index){
            return;
        }

        DeviceView dv = filterActive ? MainApplication.getDevice(devsInThisGroupSelected.get(index)) : MainApplication.getDevice(devsInThisGroup.get(index));

        long groups;
        byte[] groupIds;


        //Skip devices that cannot share or use this sensor
        ArrayList<DeviceView>  devices = new ArrayList<>();
        // Same first gate as the DLS walk, but using the level capability flags and the level
        // keys.
        switch (dv.getType()) {
            case UNKNOWN:
            case BEVER_LUCI_FIRST_GEN:
            case BEVER_AMBIENTE_FIRST_GEN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
            case BEVER_RGB_LUCI_FIRST_GEN:
                break;
            default:
                if(share) {
                    //Proceed only if the device supports sharing
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS;
                    boolean fail = !DeviceConfigLists.isParamSupported(dv, key);
                    boolean canShare = dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL) == 1;
                    if  ( canShare && !fail ) {
                        break;
                    }
                }
                else {
                    //Proceed only if the device supports using
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED;
                    boolean fail = !DeviceConfigLists.isParamSupported(dv, key);
                    boolean canUse = dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL) == 1;
                    if  ( canUse && !fail ){
                        break;
                    }
                }
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyLevelSettings(index + 1, share, set); //Go to next one
                }
                return;
        }
        devices.add(dv);

        ArrayList<DeviceParam>  params = new ArrayList<>();
        ArrayList<Long> values = new ArrayList<>();

        switch (dv.getType()) {
            case UNKNOWN:
                groups = Long.MAX_VALUE;
                break;
            case BEVER_LUCI_FIRST_GEN:
                // With share true, a first-generation device uploads nothing and the walk moves on
                // to the next index.
                if (share) {
                    if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                        applyLevelSettings(index + 1, share, set); //Go to next
                    }
                    return;
                }
                else {
                    params.add(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                    groups = dv.getParamValue(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                }
                break;
            case BEVER_AMBIENTE_FIRST_GEN:
                // With share true, a first-generation device uploads nothing and the walk moves on
                // to the next index.
                if (share) {
                    if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                        applyLevelSettings(index + 1, share, set); //Go to next
                    }
                    return;
                }
                else {
                    params.add(AmbienteConfigKey.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                    groups = dv.getParamValue(AmbienteConfigKey.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                }
                break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                // With share true, a first-generation device uploads nothing and the walk moves on
                // to the next index.
                if (share) {
                    if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                        applyLevelSettings(index + 1, share, set); //Go to next
                    }
                    return;
                }
                else {
                    params.add(EosConfParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                    groups = dv.getParamValue(EosConfParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                }
                break;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyLevelSettings(index + 1, share, set); //Go to next
                }
                return;
            // Share mode adds the level networks-to-inform entry when needed, then the level
            // shared-to key. Use mode writes only the level used-groups key.
            default:
                if (share) {
                    //Make sure the current network is informed as well
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM;

                    long currentNetId= dv.getParamValue(key);
                    byte[] currentNetIds = DeviceUtils.longToFourBytes(currentNetId);

                    long devId = dv.getParamValue(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID);
                    boolean first = DeviceUtils.getBit(currentNetIds, 0) == 1;
                    boolean second = devId < 31 && DeviceUtils.getBit(currentNetIds, (int) devId) == 1;

                    if( !(first || second)){
                        Logger.debug("Sensor sharing required but current network not informed, add to uploading");
                        params.add(key);
                        currentNetIds = DeviceUtils.setBit(currentNetIds, 0);
                        values.add(DeviceUtils.fourBytesToLong(currentNetIds));
                    }

                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                    groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                }
                else {
                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                    groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                }

                break;
        }
        groupIds = DeviceUtils.longToFourBytes(groups);
        if(groups == Long.MAX_VALUE){
            Logger.debug("External groups to inform are unknown");
            return ;
        }
        //Modify and apply new value
        if(set) {
            groupIds = DeviceUtils.setBit(groupIds, groupId);
        }
        else {
            groupIds = DeviceUtils.clearBit(groupIds, groupId);
        }
        // The bit is set or cleared to match the header box, and the result pairs with the last
        // key added to params.
        values.add(DeviceUtils.fourBytesToLong(groupIds));

        // As in the DLS walk, each step continues from the callback, so no two level uploads from
        // one walk overlap.
        UploadCallback cb = new UploadCallback() {
            @Override public void onRejected() {}
            @Override public void onDeviceProgress(DeviceView deviceView, int i, int i1) {}
            @Override
            public void onUploadComplete(ArrayList<DeviceView> devices) {
                notifyDataSetChanged();
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyLevelSettings(index + 1, share, set); //Go to next one
                }
            }
            @Override
            public void onUploadFailedIds(ArrayList<Long> failedIds) {
                notifyDataSetChanged();
                String ids = "";
                for(Long value : failedIds){
                    if(!ids.equals(""))
                        ids += ",";
                    ids += value;
                }
                Toast.makeText(activity, activity.getString(R.string.upl_failed) + ": " + ids, Toast.LENGTH_SHORT).show();
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyLevelSettings(index + 1, share, set); //Go to next one
                }
            }
        };

        MainApplication.getLogStore().startUploading(devices, params, values, cb);
    }

    /**
     * Header walk for motion (PIR), built the same way as the DLS walk. In share mode, LUCI and
     * RGB first generation write their PIR to-inform keys and AMBIENTE first generation steps
     * past. In use mode each first-generation light model writes its motion used-groups key.
     */
    private void applyMotionSettings(int index, boolean share, boolean set){

        ArrayList<Long> devsInThisGroup = (ArrayList<Long>) MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).get(groupId);

        //Get list of selected devsinthisgroup
        ArrayList<Long> devsInThisGroupSelected = new ArrayList<>();
        for(long devId : devsInThisGroup){
            if( MainApplication.getDevice(devId).isSelected()){
                devsInThisGroupSelected.add(devId);
            }
        }

        if( devsInThisGroup.size() <= index){
            return;
        }
        else if( filterActive && devsInThisGroupSelected.size() <= index){
            return;
        }

        DeviceView dv = filterActive ? MainApplication.getDevice(devsInThisGroupSelected.get(index)) : MainApplication.getDevice(devsInThisGroup.get(index));

        long groups;
        byte[] groupIds;


        //Skip devices that cannot share or use this sensor
        ArrayList<DeviceView>  devices = new ArrayList<>();
        // Same first gate, using the motion capability flags and the motion keys.
        switch (dv.getType()) {
            case UNKNOWN:
            case BEVER_LUCI_FIRST_GEN:
            case BEVER_AMBIENTE_FIRST_GEN:
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
            case BEVER_RGB_LUCI_FIRST_GEN:
                break;
            default:
                if(share) {
                    //Proceed only if the device supports sharing
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS;
                    boolean fail = !DeviceConfigLists.isParamSupported(dv, key);
                    boolean canShare = dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION) == 1;
                    if  ( canShare && !fail ) {
                        break;
                    }
                }
                else {
                    //Proceed only if the device supports using
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED;
                    boolean fail = !DeviceConfigLists.isParamSupported(dv, key);
                    boolean canUse = dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION) == 1;
                    if  ( canUse && !fail ){
                        break;
                    }
                }
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyMotionSettings(index + 1, share, set); //Go to next one
                }
                return;
        }
        devices.add(dv);

        ArrayList<DeviceParam>  params = new ArrayList<>();
        ArrayList<Long> values = new ArrayList<>();

        switch (dv.getType()) {
            case UNKNOWN:
                groups = Long.MAX_VALUE;
                break;
            case BEVER_LUCI_FIRST_GEN:
                if (share) {
                    params.add(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                    groups = dv.getParamValue(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                }
                else {
                    params.add(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                    groups = dv.getParamValue(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                }
                break;
            case BEVER_AMBIENTE_FIRST_GEN:
                // This type has no PIR "shared to" parameter, so it is passed over and the walk
                // moves on to the next index.
                if (share) {
                    if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                        applyMotionSettings(index + 1, share, set); //Go to next
                    }
                    return;
                }
                else {
                    params.add(AmbienteConfigKey.CONF_MOTION_EXTERNAL_GROUPS_USED);
                    groups = dv.getParamValue(AmbienteConfigKey.CONF_MOTION_EXTERNAL_GROUPS_USED);
                }
                break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                if (share) {
                    params.add(EosConfParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                    groups = dv.getParamValue(EosConfParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                }
                else {
                    params.add(EosConfParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                    groups = dv.getParamValue(EosConfParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                }
                break;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyMotionSettings(index + 1, share, set); //Go to next
                }
                return;
            default:
                // In share mode the motion networks-to-inform entry is queued first when neither
                // bit 0 nor the device's network-id bit is set.
                if (share) {
                    //Make sure the current network is informed as well
                    ObreRenKey key = ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM;

                    long currentNetId= dv.getParamValue(key);
                    byte[] currentNetIds = DeviceUtils.longToFourBytes(currentNetId);

                    long devId = dv.getParamValue(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID);
                    boolean first = DeviceUtils.getBit(currentNetIds, 0) == 1;
                    boolean second = devId < 31 && DeviceUtils.getBit(currentNetIds, (int) devId) == 1;

                    if( !(first || second)){
                        Logger.debug("Sensor sharing required but current network not informed, add to uploading");
                        params.add(key);
                        currentNetIds = DeviceUtils.setBit(currentNetIds, 0);
                        values.add(DeviceUtils.fourBytesToLong(currentNetIds));
                    }

                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                    groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                }
                else {
                    params.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                    groups = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                }

                break;
        }
        groupIds = DeviceUtils.longToFourBytes(groups);
        if(groups == Long.MAX_VALUE){
            Logger.debug("External groups to inform are unknown");
            return ;
        }
        //Modify and apply new value
        if(set) {
            groupIds = DeviceUtils.setBit(groupIds, groupId);
        }
        else {
            groupIds = DeviceUtils.clearBit(groupIds, groupId);
        }
        values.add(DeviceUtils.fourBytesToLong(groupIds));

        // Redraws after each device and continues the walk from here, whether the upload succeeded
        // or failed.
        UploadCallback cb = new UploadCallback() {
            @Override public void onRejected() {}
            @Override public void onDeviceProgress(DeviceView deviceView, int i, int i1) {}
            @Override
            public void onUploadComplete(ArrayList<DeviceView> devices) {
                notifyDataSetChanged();
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyMotionSettings(index + 1, share, set); //Go to next one
                }
            }
            @Override
            public void onUploadFailedIds(ArrayList<Long> failedIds) {
                notifyDataSetChanged();
                String ids = "";
                for(Long value : failedIds){
                    if(!ids.equals(""))
                        ids += ",";
                    ids += value;
                }
                Toast.makeText(activity, activity.getString(R.string.upl_failed) + ": " + ids, Toast.LENGTH_SHORT).show();
                if(filterActive ? index + 1 < devsInThisGroupSelected.size() : index + 1 < devsInThisGroup.size()) {
                    applyMotionSettings(index + 1, share, set); //Go to next one
                }
            }
        };

        MainApplication.getLogStore().startUploading(devices, params, values, cb);
    }


    /**
     * Switches between all group devices and only the selected ones, then redraws so that row
     * positions follow the new list.
     */
    public void setFilterActive(boolean active){
        this.filterActive = active;
        notifyDataSetChanged();
    }

    /**
     * One row for each listed device, plus the header at position 0. A group with no entry still
     * shows the header alone, so the count is 1. Example: five devices, two selected, filter on
     * gives 2 + 1 = 3 rows.
     */
    @Override
    public int getCount() {
        ArrayList<Long> devsInThisGroup = (ArrayList<Long>) MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).get(groupId);
        if(devsInThisGroup == null ){ return 1;}

        //Get list of selected devsinthisgroup
        ArrayList<Long> devsInThisGroupSelected = new ArrayList<>();
        for(long devId : devsInThisGroup){
            if( MainApplication.getDevice(devId).isSelected()){
                devsInThisGroupSelected.add(devId);
            }
        }

        return (filterActive ? devsInThisGroupSelected.size() : devsInThisGroup.size()) +1;
    }

    /**
     * Rows are addressed by position alone; getView looks up the device for a row again.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Inflates a new row on every call and does not reuse convertView, so each row's check boxes
     * have no listeners until this method adds them. Position 0 is the group header, and position
     * p greater than 0 is listed device p - 1.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView;
        // This can be null when the group has no entry. The selected subset then stays empty and
        // the header path below handles it.
        ArrayList<Long> devsInThisGroup = (ArrayList<Long>) MainApplication.groupDevicesByGroupBit(MainApplication.getNetworkId()).get(groupId);

        //Get list of selected devsinthisgroup
        ArrayList<Long> devsInThisGroupSelected = new ArrayList<>();
        if( devsInThisGroup != null ) {
            for (long devId : devsInThisGroup) {
                if (MainApplication.getDevice(devId).isSelected()) {
                    devsInThisGroupSelected.add(devId);
                }
            }
        }

        // Header row: shows the device count and sets each all-box from the states of every listed
        // device.
        if( position == 0) {
            //Header group view
            LayoutInflater inflater = this.activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.group_listview_header, parent, false);

            // These assignments replace the header box fields, so the header click handlers read
            // the header that was built most recently.
            sharePirAllBox = (CheckBox) rowView.findViewById(R.id.group_device_shareallnone_pir);
            usePirAllBox = (CheckBox) rowView.findViewById(R.id.group_device_useallnone_pir);
            shareDlsAllBox = (CheckBox) rowView.findViewById(R.id.group_device_shareallnone_dls);
            useDlsAllBox = (CheckBox) rowView.findViewById(R.id.group_device_useallnone_dls);

            shareLevelAllBox = (CheckBox) rowView.findViewById(R.id.group_device_shareallnone_level);
            useLevelAllBox = (CheckBox) rowView.findViewById(R.id.group_device_useallnone_level);

            TextView groupText = (TextView) rowView.findViewById(R.id.group_device_group_text);

            //Initialize all header boxes
            sharePirAllBox.setEnabled(true);
            // Each box starts enabled and checked, and the device loop below only ever clears
            // them. A box therefore ends checked only when every listed device with a known mask
            // for that column shows this group as on.
            sharePirAllBox.setChecked(true);

            usePirAllBox.setEnabled(true);
            usePirAllBox.setChecked(true);

            shareDlsAllBox.setEnabled(true);
            shareDlsAllBox.setChecked(true);

            useDlsAllBox.setEnabled(true);
            useDlsAllBox.setChecked(true);

            shareLevelAllBox.setEnabled(true);
            shareLevelAllBox.setChecked(true);

            useLevelAllBox.setEnabled(true);
            useLevelAllBox.setChecked(true);

            // An empty or missing group disables all six header boxes and returns early, so no
            // click listeners are attached.
            if( devsInThisGroup == null || devsInThisGroup.size() == 0 ){
                sharePirAllBox.setEnabled(false);
                usePirAllBox.setEnabled(false);
                shareDlsAllBox.setEnabled(false);
                useDlsAllBox.setEnabled(false);
                shareLevelAllBox.setEnabled(false);
                useLevelAllBox.setEnabled(false);
                groupText.setText(activity.getString(R.string.empty_group) + ":");
                return rowView;
            }
            else {
                // Shows how many devices are listed, for example the group label followed by "
                // (2):" when two are selected and the filter is on.
                groupText.setText(filterActive ? activity.getString(R.string.group) + " (" + devsInThisGroupSelected.size() + "):" : activity.getString(R.string.group) + " (" + devsInThisGroup.size() + "):");
            }

            //Set to false in the case there is no compatible device
            boolean pirShareCompatible   = false,
                     pirUseCompatible    = false,
                     dlsShareCompatible  = false,
                     dlsUseCompatible    = false,
                     levelShareCompatible= false,
                     levelUseCompatible  = false;

            // The compatibility flags start false and become true once any listed device
            // contributes a known mask to that column. The loop runs over the same list the device
            // rows use.
            for(Long l : filterActive ? devsInThisGroupSelected : devsInThisGroup) {
                DeviceView dv = MainApplication.getDevice(l);

                // A device id with no DeviceView returns the header as built so far, without the
                // final disabling pass and without listeners.
                if (dv == null) {
                    //Unknown device, stop here
                    Logger.error("Unknown device id in group.");
                    return rowView;
                }

                long groups;
                byte[] groupShares;
                // Each case below feeds only the columns for which that model has a mask.
                switch (dv.getType()) {
                    case BEVER_LUCI_FIRST_GEN:
                        groups = dv.getParamValue(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                        // An unknown mask on any device disables and unchecks that column's header
                        // box. Nothing in the loop calls setEnabled(true), so a later device
                        // cannot enable it again.
                        if (groups == Long.MAX_VALUE) {
                            sharePirAllBox.setEnabled(false);
                            sharePirAllBox.setChecked(false);
                        }
                        else {
                            groupShares = DeviceUtils.longToFourBytes(groups);
                            // Bit 31 or bit groupId set counts as on. When both are clear this
                            // device is off, which unchecks the all-box.
                            if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                DeviceUtils.getBit(groupShares, groupId) == 0) {
                                sharePirAllBox.setChecked(false);
                            }
                            pirShareCompatible = true;
                        }

                        groups = dv.getParamValue(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                        if (groups == Long.MAX_VALUE) {
                            usePirAllBox.setEnabled(false);
                            usePirAllBox.setChecked(false);
                        }
                        else {
                            groupShares = DeviceUtils.longToFourBytes(groups);
                            if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                DeviceUtils.getBit(groupShares, groupId) == 0) {
                                usePirAllBox.setChecked(false);
                            }
                            pirUseCompatible = true;
                        }

                        groups = dv.getParamValue(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                        if (groups == Long.MAX_VALUE) {
                            shareDlsAllBox.setEnabled(false);
                            shareDlsAllBox.setChecked(false);
                        }
                        else {
                            groupShares = DeviceUtils.longToFourBytes(groups);
                            if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                DeviceUtils.getBit(groupShares, groupId) == 0) {
                                shareDlsAllBox.setChecked(false);
                            }
                            dlsShareCompatible = true;
                        }

                        groups = dv.getParamValue(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                        if (groups == Long.MAX_VALUE) {
                            useDlsAllBox.setEnabled(false);
                            useDlsAllBox.setChecked(false);
                        }
                        else {
                            groupShares = DeviceUtils.longToFourBytes(groups);
                            if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                DeviceUtils.getBit(groupShares, groupId) == 0) {
                                useDlsAllBox.setChecked(false);
                            }
                            dlsUseCompatible = true;
                        }

                        groups = dv.getParamValue(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                        if (groups == Long.MAX_VALUE) {
                            useLevelAllBox.setEnabled(false);
                            useLevelAllBox.setChecked(false);
                        }
                        else {
                            groupShares = DeviceUtils.longToFourBytes(groups);
                            if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                DeviceUtils.getBit(groupShares, groupId) == 0) {
                                useLevelAllBox.setChecked(false);
                            }
                            levelUseCompatible = true;
                        }

                        break;
                    // AMBIENTE first generation has no PIR share mask, so it contributes nothing
                    // to the share-PIR column. Like LUCI first generation, it also contributes
                    // nothing to the share-level column.
                    case BEVER_AMBIENTE_FIRST_GEN:
                        groups = dv.getParamValue(AmbienteConfigKey.CONF_MOTION_EXTERNAL_GROUPS_USED);
                        if (groups == Long.MAX_VALUE) {
                            usePirAllBox.setEnabled(false);
                            usePirAllBox.setChecked(false);
                        }
                        else {
                            groupShares = DeviceUtils.longToFourBytes(groups);
                            if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                DeviceUtils.getBit(groupShares, groupId) == 0) {
                                usePirAllBox.setChecked(false);
                            }
                            pirUseCompatible = true;
                        }
                        groups = dv.getParamValue(AmbienteConfigKey.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
                        if (groups == Long.MAX_VALUE) {
                            shareDlsAllBox.setEnabled(false);
                            shareDlsAllBox.setChecked(false);
                        } else {
                            groupShares = DeviceUtils.longToFourBytes(groups);
                            if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                DeviceUtils.getBit(groupShares, groupId) == 0) {
                                shareDlsAllBox.setChecked(false);
                            }
                            dlsShareCompatible = true;
                        }

                        groups = dv.getParamValue(AmbienteConfigKey.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                        if (groups == Long.MAX_VALUE) {
                            useDlsAllBox.setEnabled(false);
                            useDlsAllBox.setChecked(false);
                        }
                        else {
                            groupShares = DeviceUtils.longToFourBytes(groups);
                            if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                DeviceUtils.getBit(groupShares, groupId) == 0) {
                                useDlsAllBox.setChecked(false);
                            }
                            dlsUseCompatible = true;
                        }

                        groups = dv.getParamValue(AmbienteConfigKey.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                        if (groups == Long.MAX_VALUE) {
                            useLevelAllBox.setEnabled(false);
                            useLevelAllBox.setChecked(false);
                        }
                        else {
                            groupShares = DeviceUtils.longToFourBytes(groups);
                            if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                DeviceUtils.getBit(groupShares, groupId) == 0) {
                                useLevelAllBox.setChecked(false);
                            }
                            levelUseCompatible = true;
                        }
                        break;
                    // These models add nothing to any column. A group made up only of them leaves
                    // every compatibility flag false, so the pass below disables all six boxes.
                    case UNKNOWN:
                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                    case BEVER_ELENA_FIRST_GEN:
                    case BEVER_RGB_LUCI_FIRST_GEN:
                        break;
                    // The remaining models read all six masks from ObreRenKey. A known mask counts
                    // toward its column only when DeviceConfigLists reports the key named in the
                    // inner check as supported.
                    default:
                        //Pir
                        long groups5 = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                        if (groups5 == Long.MAX_VALUE) {
                            usePirAllBox.setEnabled(false);
                            usePirAllBox.setChecked(false);
                        }
                        else {
                            if(DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS)) {
                                groupShares = DeviceUtils.longToFourBytes(groups5);
                                if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                    DeviceUtils.getBit(groupShares, groupId) == 0) {
                                    usePirAllBox.setChecked(false);
                                }
                                pirUseCompatible = true;
                            }
                        }
                        groups5 = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                        if( groups5 == Long.MAX_VALUE ){
                            sharePirAllBox.setEnabled(false);
                            sharePirAllBox.setChecked(false);
                        }
                        else {
                            if(DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED)) {
                                groupShares = DeviceUtils.longToFourBytes(groups5);
                                if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                    DeviceUtils.getBit(groupShares, groupId) == 0) {
                                    sharePirAllBox.setChecked(false);
                                }
                                pirShareCompatible = true;
                            }
                        }

                        //Light
                        groups5 = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                        if (groups5 == Long.MAX_VALUE) {
                            useDlsAllBox.setEnabled(false);
                            useDlsAllBox.setChecked(false);
                        }
                        else {
                            if(DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS)) {
                                groupShares = DeviceUtils.longToFourBytes(groups5);
                                if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                    DeviceUtils.getBit(groupShares, groupId) == 0) {
                                    useDlsAllBox.setChecked(false);
                                }
                                dlsUseCompatible = true;
                            }
                        }
                        groups5 = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                        if (groups5 == Long.MAX_VALUE) {
                            shareDlsAllBox.setEnabled(false);
                            shareDlsAllBox.setChecked(false);
                        }
                        else {
                            if(DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED)) {
                                groupShares = DeviceUtils.longToFourBytes(groups5);
                                if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                    DeviceUtils.getBit(groupShares, groupId) == 0) {
                                    shareDlsAllBox.setChecked(false);
                                }
                                dlsShareCompatible = true;
                            }
                        }

                        //Levels
                        groups5 = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                        if (groups5 == Long.MAX_VALUE) {
                            useLevelAllBox.setEnabled(false);
                            useLevelAllBox.setChecked(false);
                        }
                        else {
                            if(DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS)) {
                                groupShares = DeviceUtils.longToFourBytes(groups5);
                                if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                    DeviceUtils.getBit(groupShares, groupId) == 0) {
                                    useLevelAllBox.setChecked(false);
                                }
                                levelUseCompatible = true;
                            }
                        }
                        groups5 = dv.getParamValue(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                        if (groups5 == Long.MAX_VALUE) {
                            shareLevelAllBox.setEnabled(false);
                            shareLevelAllBox.setChecked(false);
                        }
                        else {
                            if( DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED))
                            {
                                groupShares = DeviceUtils.longToFourBytes(groups5);
                                if (DeviceUtils.getBit(groupShares, 31) == 0 &&
                                    DeviceUtils.getBit(groupShares, groupId) == 0) {
                                    shareLevelAllBox.setChecked(false);
                                }
                                levelShareCompatible = true;
                            }
                        }
                        break;
                }
            }
            //Disable the boxes no device in the group supports
            if( !pirShareCompatible) {
                sharePirAllBox.setEnabled(false);
                sharePirAllBox.setChecked(false);
            }

            if( !pirUseCompatible) {
                usePirAllBox.setEnabled(false);
                usePirAllBox.setChecked(false);
            }

            if( !dlsUseCompatible) {
                useDlsAllBox.setEnabled(false);
                useDlsAllBox.setChecked(false);
            }

            if( !levelShareCompatible) {
                shareLevelAllBox.setEnabled(false);
                shareLevelAllBox.setChecked(false);
            }

            if( !levelUseCompatible) {
                useLevelAllBox.setEnabled(false);
                useLevelAllBox.setChecked(false);
            }

            if( !dlsShareCompatible) {
                shareDlsAllBox.setEnabled(false);
                shareDlsAllBox.setChecked(false);
            }

            if(devsInThisGroup.size() == 0 ) {
                return rowView; //Not set with listener
            }

            // The header boxes use click listeners rather than checked-change listeners, so the
            // setChecked calls above do not start a walk. By the time onClick runs the box has
            // already toggled, and each handler passes its new isChecked value on as set.
            sharePirAllBox.setOnClickListener(c -> onSharePirAllChecked(c));
            usePirAllBox  .setOnClickListener(c -> onUsePirAllChecked(c));
            shareDlsAllBox .setOnClickListener(c -> onShareDlsAllChecked(c));
            useDlsAllBox   .setOnClickListener(c -> onUseDlsAllChecked(c));
            shareLevelAllBox .setOnClickListener(c -> onShareLevelAllChecked(c));
            useLevelAllBox   .setOnClickListener(c -> onUseLevelAllChecked(c));

        } else {
            //Device view
            LayoutInflater inflater = this.activity.getLayoutInflater();
            // Device row: one device with its selection icon, id, six check boxes and a remove
            // icon.
            rowView = inflater.inflate(R.layout.group_listview_item, parent, false);

            //Get clicked device
            DeviceView dv = MainApplication.getDevice(filterActive ? devsInThisGroupSelected.get(position - 1) : devsInThisGroup.get(position - 1) );
            // When the device is missing, the row stays inflated but unfilled and has no
            // listeners.
            if( dv == null ) {
                Logger.error("Wrong device identification");
                return rowView;
            }

            ImageView type = (ImageView) rowView.findViewById(R.id.group_device_type);
            TextView id = (TextView) rowView.findViewById(R.id.group_device_id);
            CheckBox sharePir = (CheckBox) rowView.findViewById(R.id.group_device_share_pir);
            CheckBox usePir = (CheckBox) rowView.findViewById(R.id.group_device_use_pir);
            CheckBox shareDls = (CheckBox) rowView.findViewById(R.id.group_device_share_dls);
            CheckBox useDls = (CheckBox) rowView.findViewById(R.id.group_device_use_dls);
            CheckBox shareLevel = (CheckBox) rowView.findViewById(R.id.group_device_share_level);
            CheckBox useLevel = (CheckBox) rowView.findViewById(R.id.group_device_use_level);
            ImageView remove = (ImageView) rowView.findViewById(R.id.group_device_remove);
            RelativeLayout layout = (RelativeLayout) rowView.findViewById(R.id.item_layout);

            //Highlight features the device does not support
            if( dv.getType().getGeneration() >= 2 &&
                dv.getParamValue (ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS) != Long.MAX_VALUE &&
                dv.getParamValue (ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED)      != Long.MAX_VALUE &&
                dv.getParamValue (ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS)  != Long.MAX_VALUE &&
                dv.getParamValue (ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED)       != Long.MAX_VALUE &&
                dv.getParamValue (ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS)  != Long.MAX_VALUE &&
                dv.getParamValue (ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED)       != Long.MAX_VALUE
            ) {
                // Devices of generation 2 or above with all six masks known get a red background
                // on each box whose key DeviceConfigLists reports as unsupported.
                if( !DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS ) ) sharePir  .setBackgroundResource(R.color.RedSubtle);
                if( !DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED) )       usePir    .setBackgroundResource(R.color.RedSubtle);
                if( !DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS) )   shareDls .setBackgroundResource(R.color.RedSubtle);
                if( !DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED) )        useDls   .setBackgroundResource(R.color.RedSubtle);
                if( !DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS) )   shareLevel .setBackgroundResource(R.color.RedSubtle);
                if( !DeviceConfigLists.isParamSupported(dv, ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED) )        useLevel     .setBackgroundResource(R.color.RedSubtle);
            }

            TextView infoText = (TextView) rowView.findViewById(R.id.group_device_info_text);
            infoText.setText("");

            // The type icon shows whether the device is selected, and clicking it toggles
            // selection through toggleDeviceEnabled.
            type.setImageResource(dv.isSelected() ? dv.getType().getIconSelected() : dv.getType().getIconUnselected());

            // Bridge models of both generations get an info text, taken from R.string.use_slider.
            if( dv.getType() == DeviceModel.BEVER_BRIDGE_SINGLEIN_FIRST_GEN || dv.getType() == DeviceModel.BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN
                || dv.getType() == DeviceModel.BEVER_BRIDGE_SINGLEIN_SECOND_GEN || dv.getType() == DeviceModel.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN
            ){
                infoText.setText(activity.getString(R.string.use_slider));
            }

            type.setOnClickListener(l -> toggleDeviceEnabled(dv, l));
            id.setText(Long.toString(dv.getDeviceId()));

            long groups;
            ObreRenKey key;

            // The six switches below share a pattern. Each enables its box, disables it when the
            // model or mask cannot support the action or the mask is unknown, and otherwise sets
            // the checked state from bit 31 or bit groupId.
            switch (dv.getType()) {
                case UNKNOWN:
                    break;
                case BEVER_LUCI_FIRST_GEN:
                    sharePir.setEnabled(true);
                    groups = dv.getParamValue(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                    if (groups == Long.MAX_VALUE) {
                        Logger.debug("External groups to inform are unknown");
                        sharePir.setEnabled(false);
                    }
                    else {
                        // Checked when bit 31 or bit groupId is 1; with groupId 2, for example,
                        // bit 2 set shows checked.
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if(DeviceUtils.getBit(groupIds, 31) == 1 ||
                           DeviceUtils.getBit(groupIds, groupId   ) == 1) {
                            sharePir.setChecked(true);
                        }
                        else  sharePir.setChecked(false);
                    }
                    break;
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_LUCI_DEMO_SECOND_GEN:
                case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                    // Bridges and the second-generation demo models hide the box and disable it.
                    sharePir.setVisibility(View.INVISIBLE);
                    sharePir.setEnabled(false);
                    break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    sharePir.setEnabled(true);
                    groups = dv.getParamValue(EosConfParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                    if (groups == Long.MAX_VALUE) {
                        Logger.debug("External groups to inform are unknown");
                        sharePir.setEnabled(false);
                    } else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1) {
                            sharePir.setChecked(true);
                        } else sharePir.setChecked(false);
                    }
                    break;
                // Three separate gates can each disable the box: a capability flag other than 1, a
                // key DeviceConfigLists reports as unsupported, or an unknown mask. A later gate
                // never enables the box again. The checked state is still set from a known mask,
                // even when an earlier gate disabled the box.
                default:
                    sharePir.setEnabled(true);
                    if( dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION) != 1 ){
                        sharePir.setEnabled(false);
                    }
                    key = ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS;
                    if(!DeviceConfigLists.isParamSupported(dv, key) ){
                        sharePir.setEnabled(false);
                    }
                    groups = dv.getParamValue(key);
                    if( groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown");
                        sharePir.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1) {
                            sharePir.setChecked(true);
                        }
                        else  sharePir.setChecked(false);
                    }
                    break;
            }
            // The listener is attached only after setChecked, so setting the initial state does
            // not call onSharePirChanged and start an upload.
            sharePir.setOnCheckedChangeListener((b, e)->onSharePirChanged(dv, b, e));

            switch  (dv.getType()) {
                case UNKNOWN:
                    break;
                case BEVER_LUCI_FIRST_GEN:
                    usePir.setEnabled(true);
                    groups = dv.getParamValue(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                    if( groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown (PIR)");
                        usePir.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if(DeviceUtils.getBit(groupIds, 31) == 1 ||
                           DeviceUtils.getBit(groupIds, groupId   ) == 1) usePir.setChecked(true);
                        else  usePir.setChecked(false);
                    }
                break;
                case BEVER_AMBIENTE_FIRST_GEN:
                    usePir.setEnabled(true);
                    groups = dv.getParamValue(AmbienteConfigKey.CONF_MOTION_EXTERNAL_GROUPS_USED);
                    if( groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown (PIR)");
                        usePir.setEnabled(false);
                    } else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if(DeviceUtils.getBit(groupIds, 31) == 1 ||
                           DeviceUtils.getBit(groupIds, groupId   ) == 1) usePir.setChecked(true);
                        else  usePir.setChecked(false);
                    }
                    break;
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_LUCI_DEMO_SECOND_GEN:
                case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                    usePir.setVisibility(View.INVISIBLE);
                    usePir.setEnabled(false);
                    break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    usePir.setEnabled(true);
                    groups = dv.getParamValue(EosConfParam.CONF_MOTION_EXTERNAL_GROUPS_USED);
                    if( groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown (PIR)");
                        usePir.setEnabled(false);
                    } else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if(DeviceUtils.getBit(groupIds, 31) == 1 ||
                           DeviceUtils.getBit(groupIds, groupId   ) == 1) usePir.setChecked(true);
                        else  usePir.setChecked(false);
                    }
                break;
                default:
                    usePir.setEnabled(true);
                    if( dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION) != 1 ){
                        usePir.setEnabled(false);
                    }
                    key = ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED;
                    if(!DeviceConfigLists.isParamSupported(dv, key)){
                        usePir.setEnabled(false);
                    }
                    groups = dv.getParamValue(key);
                    if( groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown");
                        usePir.setEnabled(false);
                    } else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if(DeviceUtils.getBit(groupIds, 31) == 1 ||
                           DeviceUtils.getBit(groupIds, groupId   ) == 1) usePir.setChecked(true);
                        else  usePir.setChecked(false);
                    }
                break;
            }
            // Attached after the initial setChecked, for the same reason as the share-PIR
            // listener.
            usePir.setOnCheckedChangeListener((b, e)->onUsePirChanged(dv, b, e));

            switch (dv.getType()) {
                case UNKNOWN:
                    break;
                case BEVER_LUCI_FIRST_GEN:
                    shareDls.setEnabled(true);
                    groups = dv.getParamValue(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                    if (groups == Long.MAX_VALUE) {
                        Logger.debug("External groups to inform are unknown (DLS)");
                        shareDls.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1)
                            shareDls.setChecked(true);
                        else shareDls.setChecked(false);
                    }
                    break;
                // This case does not call setEnabled(true); the box keeps whatever enabled state
                // the layout gives it, unless an unknown mask disables it.
                case BEVER_AMBIENTE_FIRST_GEN:
                    groups = dv.getParamValue(AmbienteConfigKey.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
                    if (groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown (DLS)");
                        shareDls.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1)
                            shareDls.setChecked(true);
                        else shareDls.setChecked(false);
                    }
                break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    shareDls.setEnabled(true);
                    groups = dv.getParamValue(EosConfParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                    if (groups == Long.MAX_VALUE) {
                        Logger.debug("External groups to inform are unknown (DLS)");
                        shareDls.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1)
                            shareDls.setChecked(true);
                        else shareDls.setChecked(false);
                    }
                    break;
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_LUCI_DEMO_SECOND_GEN:
                case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                    shareDls.setVisibility(View.INVISIBLE);
                    shareDls.setEnabled(false);
                break;
                default:
                    shareDls.setEnabled(true);
                    if( dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT) != 1){
                        shareDls.setEnabled(false);
                    }
                    key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS;
                    if(!DeviceConfigLists.isParamSupported(dv, key) ){
                        shareDls.setEnabled(false);
                    }
                    groups = dv.getParamValue(key);
                    if (groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown");
                        shareDls.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1)
                            shareDls.setChecked(true);
                        else shareDls.setChecked(false);
                    }
                    break;
            }
            // Attached after the initial state is set, so only a user toggle reaches
            // onShareDlsChanged.
            shareDls.setOnCheckedChangeListener((b, e)->onShareDlsChanged(dv, b, e));

            switch (dv.getType()) {
                case UNKNOWN:
                    break;
                case BEVER_LUCI_FIRST_GEN:
                    useDls.setEnabled(true);
                    groups = dv.getParamValue(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                    if(groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown (DLS)");
                        useDls.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if(DeviceUtils.getBit(groupIds, 31) == 1 ||
                           DeviceUtils.getBit(groupIds, groupId   ) == 1) useDls.setChecked(true);
                        else  useDls.setChecked(false);
                    }
                break;
                case BEVER_AMBIENTE_FIRST_GEN:
                    useDls.setEnabled(true);
                    groups = dv.getParamValue(AmbienteConfigKey.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                    if(groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown (DLS)");
                        useDls.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if(DeviceUtils.getBit(groupIds, 31) == 1 ||
                           DeviceUtils.getBit(groupIds, groupId   ) == 1) useDls.setChecked(true);
                        else  useDls.setChecked(false);
                    }
                break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    useDls.setEnabled(true);
                    groups = dv.getParamValue(EosConfParam.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                    if(groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown (DLS)");
                        useDls.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if(DeviceUtils.getBit(groupIds, 31) == 1 ||
                                DeviceUtils.getBit(groupIds, groupId   ) == 1) useDls.setChecked(true);
                        else  useDls.setChecked(false);
                    }
                    break;
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_LUCI_DEMO_SECOND_GEN:
                case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                    useDls.setVisibility(View.INVISIBLE);
                    useDls.setEnabled(false);
                break;
                default:
                    useDls.setEnabled(true);
                    if( dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT) != 1){
                        useDls.setEnabled(false);
                    }
                    key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED;
                    if(!DeviceConfigLists.isParamSupported(dv, key) ){
                        useDls.setEnabled(false);
                    }

                    groups = dv.getParamValue(key);
                    if(groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown");
                        useDls.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if( DeviceUtils.getBit(groupIds, 31) == 1  ||
                            DeviceUtils.getBit(groupIds, groupId   ) == 1 ) useDls.setChecked(true);
                        else  useDls.setChecked(false);
                    }
                break;
            }
            // Attached after the initial state is set, so only a user toggle reaches
            // onUseDlsChanged.
            useDls.setOnCheckedChangeListener((b, e)->onUseDlsChanged(dv, b, e));

            // LUCI and AMBIENTE first generation get a disabled box. UNKNOWN and RGB first
            // generation have no case here, so they take the default path, where the capability
            // flag, key support and the mask decide.
            switch (dv.getType()) {
                case BEVER_AMBIENTE_FIRST_GEN:
                case BEVER_LUCI_FIRST_GEN:
                    shareLevel.setEnabled(false);
                break;
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_LUCI_DEMO_SECOND_GEN:
                case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                    shareLevel.setVisibility(View.INVISIBLE);
                    shareLevel.setEnabled(false);
                break;
                default:
                    shareLevel.setEnabled(true);
                    if( dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL) != 1){
                        shareLevel.setEnabled(false);
                    }
                    key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS;
                    if(!DeviceConfigLists.isParamSupported(dv, key) ){
                        shareLevel.setEnabled(false);
                    }
                    groups = dv.getParamValue(key);
                    if (groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown");
                        shareLevel.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1)
                            shareLevel.setChecked(true);
                        else shareLevel.setChecked(false);
                    }
                break;
            }
            // Attached after the initial state is set, so only a user toggle reaches
            // onLevelShareChanged.
            shareLevel.setOnCheckedChangeListener((b,e)->onLevelShareChanged(dv, b, e));

            switch (dv.getType()) {
                case UNKNOWN:
                    break;
                case BEVER_LUCI_FIRST_GEN:
                    useLevel.setEnabled(true);
                    groups = dv.getParamValue(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                    if (groups == Long.MAX_VALUE) {
                        Logger.debug("External groups to inform are unknown (LEVEL)");
                        useLevel.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1)
                            useLevel.setChecked(true);
                        else useLevel.setChecked(false);
                    }
                break;
                case BEVER_AMBIENTE_FIRST_GEN:
                    useLevel.setEnabled(true);
                    groups = dv.getParamValue(AmbienteConfigKey.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                    if (groups == Long.MAX_VALUE) {
                        Logger.debug("External groups to inform are unknown (LEVEL)");
                        useLevel.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1)
                            useLevel.setChecked(true);
                        else useLevel.setChecked(false);
                    }
                break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    useLevel.setEnabled(true);
                    groups = dv.getParamValue(EosConfParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                    if (groups == Long.MAX_VALUE) {
                        Logger.debug("External groups to inform are unknown (LEVEL)");
                        useLevel.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1)
                            useLevel.setChecked(true);
                        else useLevel.setChecked(false);
                    }
                    break;
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_LUCI_DEMO_SECOND_GEN:
                case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                    useLevel.setVisibility(View.INVISIBLE);
                    useLevel.setEnabled(false);
                break;
                default:
                    useLevel.setEnabled(true);
                    if( dv.getParamValue(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL) != 1){
                        useLevel.setEnabled(false);
                    }
                    key = ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED;
                    if(!DeviceConfigLists.isParamSupported(dv, key)){
                        useLevel.setEnabled(false);
                    }
                    groups = dv.getParamValue(key);
                    if (groups == Long.MAX_VALUE){
                        Logger.debug("External groups to inform are unknown");
                        useLevel.setEnabled(false);
                    }
                    else {
                        byte[] groupIds = DeviceUtils.longToFourBytes(groups);
                        if (DeviceUtils.getBit(groupIds, 31) == 1 ||
                            DeviceUtils.getBit(groupIds, groupId) == 1)
                            useLevel.setChecked(true);
                        else useLevel.setChecked(false);
                    }
                break;
            }
            // Attached after the initial state is set, like the other five boxes. After this, the
            // remove icon is wired to onRemoveClick.
            useLevel.setOnCheckedChangeListener((b,e)->onUseLevelChanged(dv, b, e));



            //Structure setup above, from here only listeners
            remove.setOnClickListener(l -> onRemoveClick(dv, l));
        }

        // Both the header row and the device row return here once their listeners are attached.
        return rowView;
    }

    /**
     * Button handlers for the warnings shown by onRemoveClick. Each does nothing, so pressing
     * close only dismisses the dialog and no configuration is applied.
     */
    private static void onLuciUnknownIgnored(DialogInterface dialog, int which){}
    private static void onLuciStillSharedIgnored(DialogInterface dialog, int which){}

    /**
     * RGB first-generation counterparts; they also do nothing.
     */
    private static void onRgbUnknownIgnored(DialogInterface dialog, int which){}
    private static void onRgbStillSharedIgnored(DialogInterface dialog, int which){}

    /**
     * AMBIENTE first-generation counterparts; they also do nothing.
     */
    private static void onAmbienteUnknownIgnored(DialogInterface dialog, int which){}
    private static void onAmbienteStillSharedIgnored(DialogInterface dialog, int which){}

    /**
     * Counterparts for the remaining models; they also do nothing.
     */
    private static void onDefaultUnknownIgnored(DialogInterface dialog, int which){}
    private static void onDefaultStillSharedIgnored(DialogInterface dialog, int which){}


}

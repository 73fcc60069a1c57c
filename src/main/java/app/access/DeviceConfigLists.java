/*
 * Answers three questions about a device's configuration. getConfigGroup returns the parameter
 * keys in a numbered group for the device's type ordinal. getPackageIndices returns which group
 * indices a license package covers. isEosFeatureEnabled and isParamSupported test bits of the
 * device's EOS_INFO_FEATURES_ENABLED word. The same integer serves as a group number in
 * getConfigGroup, a package index and a feature bit index. isParamSupported relies on this when it
 * searches groups 0 to 30 for a parameter and then checks the bit with the matching index. All
 * methods are static and hold no state. Checks on second-generation devices can only succeed once
 * the feature word holds a value other than Long.MAX_VALUE.
 */
package app.access;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.params.DeviceConfigParam;
import app.device.params3.DeviceConfig;
import app.device.param.ConfigParameter;
import app.eos.fields.ObreRenKey;
import app.eos.fields.EosInfo;
import app.led.params.ConfigSetting;
import app.util.DeviceUtils;
import dali.DeviceConfigKey;
import eos.device.param.ConfigParam;
import log.Logger;

import java.util.ArrayList;

/**
 * Stateless holder of lookup tables. Every result is rebuilt from the device passed in on each
 * call, so nothing is cached between calls.
 */
public class DeviceConfigLists {

    /**
     * Builds the parameter list for one group of one device type. It switches on the type's
     * ordinal, then adds the keys of whichever group block matches. Within one case the if blocks
     * are independent, not else-if, but group can equal only one constant, so at most one block
     * adds keys. Reordering the enum that getType returns would shift ordinals and silently attach
     * these lists to other types.
     */
    public static ArrayList<DeviceParam> getConfigGroup(DeviceView device, int group) {
        // A new list is made on every call, so callers may modify it freely. An ordinal with no
        // case, or a group with no block, returns it empty rather than null. For example, group 14
        // has no block in any case, and neither does any group above 17.
        ArrayList<DeviceParam> lst = new ArrayList<DeviceParam>();

        // cases are ordinals of the device type
        switch (device.getType().ordinal()) {
            // Ordinal 12 has only group 0, holding a single key from the dali package. Any other
            // group for this type comes back empty.
            case 12:
                if (group == 0) {
                    lst.add(DeviceConfigKey.DEVICE_CONF_BRIDGE_MODE_CONTROL_DEVICE);
                }
                break;
            // Ordinal 11 has the widest table, groups 0 to 13 and 15 to 17, all from DeviceConfig
            // except the shared ObreRenKey sensor-sharing keys. Ordinal 19 below repeats this
            // table entry for entry.
            case 11:
                if (group == 0) {
                    lst.add(DeviceConfig.CONF_POWER_LEVEL_PERC);
                }
                // Group 1 here carries the own-PIR flag alongside the dim timing. The tables for
                // ordinals 22 and 15 leave that flag out of group 1.
                if (group == 1) {
                    lst.add(DeviceConfig.CONF_MOTION_OWN_PIR_USED);
                    lst.add(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S);
                    lst.add(DeviceConfig.CONF_MOTION_DIM_PERC);
                }
                if (group == 2) {
                    lst.add(DeviceConfig.CONF_MOTION_USE_DEEPDIM);
                    lst.add(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S);
                    lst.add(DeviceConfig.CONF_MOTION_DEEPDIM_PERC);
                }
                // Group 3 combines local PIR detection with the external motion percentage. Since
                // isParamSupported gates by group, both kinds of key share one feature bit.
                if (group == 3) {
                    lst.add(DeviceConfig.CONF_LOCAL_PIR_DETECTION_INTERVAL_S);
                    lst.add(DeviceConfig.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR);
                    lst.add(DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE);
                    lst.add(DeviceConfig.CONF_MOTION_EXTERNAL_MOTION_PERC);
                }
                // Groups 4 and 5 split the local DLS keys: the ADC lux thresholds in group 4 and
                // the dim percentages and in-between behaviour in group 5. Each group is gated by
                // its own bit.
                if (group == 4) {
                    lst.add(DeviceConfig.CONF_LIGHT_OWN_DLS_USED);
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC);
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC);
                }
                if (group == 5) {
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC);
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC);
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS);
                }
                // Group 6 holds only the attended timeout, so for this type its bit gates exactly
                // one key.
                if (group == 6) {
                    lst.add(DeviceConfig.CONF_ATTENDED_TIMEOUT_MIN);
                }
                // Group 7 mixes the light-normalizer and coldstart keys. Disabling bit 7 therefore
                // makes all six unsupported together.
                if (group == 7) {
                    lst.add(DeviceConfig.CONF_LIGHT_NORMALIZER_USED);
                    lst.add(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    lst.add(DeviceConfig.CONF_COLDSTART_USED);
                    lst.add(DeviceConfig.CONF_COLDSTART_MIN_TIME_S);
                    lst.add(DeviceConfig.CONF_COLDSTART_SPEED_DS);
                    lst.add(DeviceConfig.CONF_COLDSTART_TEMPERATURE_CELCIUS);
                }
                if (group == 8) {
                    // The sensor-sharing keys in groups 8 to 13 are the same ObreRenKey
                    // constants for every type, so a given key is gated by the same bit whatever
                    // the device type.
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                }
                if (group == 9) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                }
                if (group == 10) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                }
                if (group == 11) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                }
                if (group == 12) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                }
                if (group == 13) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                }
                // Group 15 holds the two fade speeds. Group 14 is skipped in every case, so a
                // lookup of 14 returns an empty list for all types.
                if (group == 15) {
                    lst.add(DeviceConfig.CONF_FADE_IN_SPEED_DS);
                    lst.add(DeviceConfig.CONF_FADE_OUT_SPEED_DS);
                }
                // Group 16 is the largest block: keep-alive, fallback, voltage-drop fallback and
                // forced-fallback keys. Adding a key here puts it under the same feature bit,
                // index 16, that getPackageIndices returns for KEEP_ALIVE_FALLBACK.
                if (group == 16) {
                    lst.add(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE);
                    lst.add(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S);
                    lst.add(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM);
                    lst.add(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS);
                    lst.add(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS);
                    lst.add(DeviceConfig.CONF_FALLBACK_USE);
                    lst.add(DeviceConfig.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M);
                    lst.add(DeviceConfig.CONF_FALLBACK_EXT_GROUPS_USED);
                    lst.add(DeviceConfig.CONF_FALLBACK_TYPE);
                    lst.add(DeviceConfig.CONF_FALLBACK_VALUE);
                    lst.add(DeviceConfig.CONF_FALLBACK_OVERRULE_TEMP);
                    lst.add(DeviceConfig.CONF_FALLBACK_BOOT_IN_FALLBACK);
                    lst.add(DeviceConfig.CONF_USE_FORCED_FALLBACK_PERC);
                    lst.add(DeviceConfig.CONF_KEEP_ALIVE_OVERRULE_FALLBACK);

                    // The VDROP keys sit in the same group as the fallback keys above, so they
                    // share bit 16 rather than having a bit of their own.
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_INFORM);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_START_AFTER_TIME_S);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_PRIO);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_TYPE);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_VALUE);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_LENGTH_MIN);

                    // These two forced-fallback keys close group 16. Their position in the list
                    // affects only the iteration order seen by callers, not which bit gates them.
                    lst.add(DeviceConfig.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE);
                    lst.add(DeviceConfig.CONF_FALLBACK_TIME_WINDOW_S);
                }
                // Group 17 holds the four statistics broadcast keys for this type.
                if (group == 17) {
                    lst.add(DeviceConfig.CONF_STAT_BROADCAST_USE);
                    lst.add(DeviceConfig.CONF_STAT_BROADCAST_INTERVAL_M);
                    lst.add(DeviceConfig.CONF_STAT_BROADCAST_TARGET_DEVICE_ID);
                    lst.add(DeviceConfig.CONF_STAT_BROADCAST_HOPS);
                }
                break;
            // Ordinal 22 draws from DeviceConfigParam and has no groups 3, 4 or 5. For this type a
            // lookup of any of those returns an empty list.
            case 22:
                if (group == 0) {
                    lst.add(DeviceConfigParam.CONF_POWER_LEVEL_PERC);
                }
                // Unlike ordinals 11, 19, 17 and 25, group 1 here has no own-PIR flag.
                // getPackageIndices places index 1 under SENSOR_SHARING_PACKAGE for this ordinal
                // instead of CONFIG_PACKAGE.
                if (group == 1) {
                    lst.add(DeviceConfigParam.CONF_MOTION_TIME_TO_DIM_S);
                    lst.add(DeviceConfigParam.CONF_MOTION_DIM_PERC);
                }
                if (group == 2) {
                    lst.add(DeviceConfigParam.CONF_MOTION_USE_DEEPDIM);
                    lst.add(DeviceConfigParam.CONF_MOTION_TIME_TO_DEEPDIM_S);
                    lst.add(DeviceConfigParam.CONF_MOTION_DEEPDIM_PERC);
                }
                if (group == 6) {
                    lst.add(DeviceConfigParam.CONF_ATTENDED_TIMEOUT_MIN);
                }
                // Group 7 for this type keeps both the normalizer and the coldstart keys, as in
                // the DeviceConfig table.
                if (group == 7) {
                    lst.add(DeviceConfigParam.CONF_LIGHT_NORMALIZER_USED);
                    lst.add(DeviceConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    lst.add(DeviceConfigParam.CONF_COLDSTART_USED);
                    lst.add(DeviceConfigParam.CONF_COLDSTART_MIN_TIME_S);
                    lst.add(DeviceConfigParam.CONF_COLDSTART_SPEED_DS);
                    lst.add(DeviceConfigParam.CONF_COLDSTART_TEMPERATURE_CELCIUS);
                }
                if (group == 8) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                }
                if (group == 9) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                }
                if (group == 10) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                }
                if (group == 11) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                }
                if (group == 12) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                }
                if (group == 13) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                }
                if (group == 15) {
                    lst.add(DeviceConfigParam.CONF_FADE_IN_SPEED_DS);
                    lst.add(DeviceConfigParam.CONF_FADE_OUT_SPEED_DS);
                }
                // Group 16 lists the same keep-alive and fallback keys in the same order as the
                // other full tables, but as DeviceConfigParam constants. A DeviceConfig key is
                // therefore never found in this type's groups.
                if (group == 16) {
                    lst.add(DeviceConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_USE);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_EXT_GROUPS_USED);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_TYPE);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_VALUE);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_OVERRULE_TEMP);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_BOOT_IN_FALLBACK);
                    lst.add(DeviceConfigParam.CONF_USE_FORCED_FALLBACK_PERC);
                    lst.add(DeviceConfigParam.CONF_KEEP_ALIVE_OVERRULE_FALLBACK);

                    lst.add(DeviceConfigParam.CONF_VDROP_FALLBACK_INFORM);
                    lst.add(DeviceConfigParam.CONF_VDROP_FALLBACK_START_AFTER_TIME_S);
                    lst.add(DeviceConfigParam.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM);
                    lst.add(DeviceConfigParam.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM);
                    lst.add(DeviceConfigParam.CONF_VDROP_FALLBACK_PRIO);
                    lst.add(DeviceConfigParam.CONF_VDROP_FALLBACK_TYPE);
                    lst.add(DeviceConfigParam.CONF_VDROP_FALLBACK_VALUE);
                    lst.add(DeviceConfigParam.CONF_VDROP_FALLBACK_LENGTH_MIN);

                    lst.add(DeviceConfigParam.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE);
                    lst.add(DeviceConfigParam.CONF_FALLBACK_TIME_WINDOW_S);
                }
                // Statistics broadcast keys for ordinal 22. getPackageIndices does not list 17 for
                // any package, so these keys are gated only through isParamSupported.
                if (group == 17) {
                    lst.add(DeviceConfigParam.CONF_STAT_BROADCAST_USE);
                    lst.add(DeviceConfigParam.CONF_STAT_BROADCAST_INTERVAL_M);
                    lst.add(DeviceConfigParam.CONF_STAT_BROADCAST_TARGET_DEVICE_ID);
                    lst.add(DeviceConfigParam.CONF_STAT_BROADCAST_HOPS);
                }
                break;
            // Ordinal 17 uses ConfigSetting constants. The power and dim levels appear as SETTING
            // constants where other tables use PERC constants, while the remaining group layout
            // matches ordinal 11.
            case 17:
                if (group == 0) {
                    // Group 0 for this type is the power level setting. Any caller searching for a
                    // PERC-named power key will not find it in this type's lists.
                    lst.add(ConfigSetting.CONF_POWER_LEVEL_SETTING);
                }
                if (group == 1) {
                    lst.add(ConfigSetting.CONF_MOTION_OWN_PIR_USED);
                    lst.add(ConfigSetting.CONF_MOTION_TIME_TO_DIM_S);
                    // The dim level in group 1 is likewise a SETTING constant. The deep-dim level
                    // in group 2 follows the same pattern.
                    lst.add(ConfigSetting.CONF_MOTION_DIM_SETTING);
                }
                if (group == 2) {
                    lst.add(ConfigSetting.CONF_MOTION_USE_DEEPDIM);
                    lst.add(ConfigSetting.CONF_MOTION_TIME_TO_DEEPDIM_S);
                    lst.add(ConfigSetting.CONF_MOTION_DEEPDIM_SETTING);
                }
                // Group 3 keeps the local PIR and external motion keys for this type, as in the
                // DeviceConfig table.
                if (group == 3) {
                    lst.add(ConfigSetting.CONF_LOCAL_PIR_DETECTION_INTERVAL_S);
                    lst.add(ConfigSetting.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR);
                    lst.add(ConfigSetting.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE);
                    lst.add(ConfigSetting.CONF_MOTION_EXTERNAL_MOTION_PERC);
                }
                if (group == 4) {
                    lst.add(ConfigSetting.CONF_LIGHT_OWN_DLS_USED);
                    lst.add(ConfigSetting.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC);
                    lst.add(ConfigSetting.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC);
                }
                if (group == 5) {
                    lst.add(ConfigSetting.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC);
                    lst.add(ConfigSetting.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC);
                    lst.add(ConfigSetting.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS);
                }
                if (group == 6) {
                    lst.add(ConfigSetting.CONF_ATTENDED_TIMEOUT_MIN);
                }
                if (group == 7) {
                    lst.add(ConfigSetting.CONF_LIGHT_NORMALIZER_USED);
                    lst.add(ConfigSetting.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    lst.add(ConfigSetting.CONF_COLDSTART_USED);
                    lst.add(ConfigSetting.CONF_COLDSTART_MIN_TIME_S);
                    lst.add(ConfigSetting.CONF_COLDSTART_SPEED_DS);
                    lst.add(ConfigSetting.CONF_COLDSTART_TEMPERATURE_CELCIUS);
                }
                if (group == 8) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                }
                if (group == 9) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                }
                if (group == 10) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                }
                if (group == 11) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                }
                if (group == 12) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                }
                if (group == 13) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                }
                if (group == 15) {
                    lst.add(ConfigSetting.CONF_FADE_IN_SPEED_DS);
                    lst.add(ConfigSetting.CONF_FADE_OUT_SPEED_DS);
                }
                // Group 16 for ordinal 17 lists the full fallback, VDROP and forced-fallback set
                // from ConfigSetting.
                if (group == 16) {
                    lst.add(ConfigSetting.CONF_FALLBACK_SEND_KEEP_ALIVE);
                    lst.add(ConfigSetting.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S);
                    lst.add(ConfigSetting.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM);
                    lst.add(ConfigSetting.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS);
                    lst.add(ConfigSetting.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS);
                    lst.add(ConfigSetting.CONF_FALLBACK_USE);
                    lst.add(ConfigSetting.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M);
                    lst.add(ConfigSetting.CONF_FALLBACK_EXT_GROUPS_USED);
                    lst.add(ConfigSetting.CONF_FALLBACK_TYPE);
                    lst.add(ConfigSetting.CONF_FALLBACK_VALUE);
                    lst.add(ConfigSetting.CONF_FALLBACK_OVERRULE_TEMP);
                    lst.add(ConfigSetting.CONF_FALLBACK_BOOT_IN_FALLBACK);
                    lst.add(ConfigSetting.CONF_USE_FORCED_FALLBACK_PERC);
                    lst.add(ConfigSetting.CONF_KEEP_ALIVE_OVERRULE_FALLBACK);

                    lst.add(ConfigSetting.CONF_VDROP_FALLBACK_INFORM);
                    lst.add(ConfigSetting.CONF_VDROP_FALLBACK_START_AFTER_TIME_S);
                    lst.add(ConfigSetting.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM);
                    lst.add(ConfigSetting.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM);
                    lst.add(ConfigSetting.CONF_VDROP_FALLBACK_PRIO);
                    lst.add(ConfigSetting.CONF_VDROP_FALLBACK_TYPE);
                    lst.add(ConfigSetting.CONF_VDROP_FALLBACK_VALUE);
                    lst.add(ConfigSetting.CONF_VDROP_FALLBACK_LENGTH_MIN);

                    lst.add(ConfigSetting.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE);
                    lst.add(ConfigSetting.CONF_FALLBACK_TIME_WINDOW_S);
                }
                if (group == 17) {
                    lst.add(ConfigSetting.CONF_STAT_BROADCAST_USE);
                    lst.add(ConfigSetting.CONF_STAT_BROADCAST_INTERVAL_M);
                    lst.add(ConfigSetting.CONF_STAT_BROADCAST_TARGET_DEVICE_ID);
                    lst.add(ConfigSetting.CONF_STAT_BROADCAST_HOPS);
                }
                break;
            // Ordinal 19 uses the same DeviceConfig constants as ordinal 11. A key found in group
            // n for one is found in group n for the other, and the same bit gates it.
            case 19:
                if (group == 0) {
                    lst.add(DeviceConfig.CONF_POWER_LEVEL_PERC);
                }
                if (group == 1) {
                    lst.add(DeviceConfig.CONF_MOTION_OWN_PIR_USED);
                    lst.add(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S);
                    lst.add(DeviceConfig.CONF_MOTION_DIM_PERC);
                }
                if (group == 2) {
                    lst.add(DeviceConfig.CONF_MOTION_USE_DEEPDIM);
                    lst.add(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S);
                    lst.add(DeviceConfig.CONF_MOTION_DEEPDIM_PERC);
                }
                if (group == 3) {
                    lst.add(DeviceConfig.CONF_LOCAL_PIR_DETECTION_INTERVAL_S);
                    lst.add(DeviceConfig.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR);
                    lst.add(DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE);
                    lst.add(DeviceConfig.CONF_MOTION_EXTERNAL_MOTION_PERC);
                }
                if (group == 4) {
                    lst.add(DeviceConfig.CONF_LIGHT_OWN_DLS_USED);
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC);
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC);
                }
                if (group == 5) {
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC);
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC);
                    lst.add(DeviceConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS);
                }
                if (group == 6) {
                    lst.add(DeviceConfig.CONF_ATTENDED_TIMEOUT_MIN);
                }
                if (group == 7) {
                    lst.add(DeviceConfig.CONF_LIGHT_NORMALIZER_USED);
                    lst.add(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    lst.add(DeviceConfig.CONF_COLDSTART_USED);
                    lst.add(DeviceConfig.CONF_COLDSTART_MIN_TIME_S);
                    lst.add(DeviceConfig.CONF_COLDSTART_SPEED_DS);
                    lst.add(DeviceConfig.CONF_COLDSTART_TEMPERATURE_CELCIUS);
                }
                if (group == 8) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                }
                if (group == 9) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                }
                if (group == 10) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                }
                if (group == 11) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                }
                if (group == 12) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                }
                if (group == 13) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                }
                if (group == 15) {
                    lst.add(DeviceConfig.CONF_FADE_IN_SPEED_DS);
                    lst.add(DeviceConfig.CONF_FADE_OUT_SPEED_DS);
                }
                if (group == 16) {
                    lst.add(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE);
                    lst.add(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S);
                    lst.add(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM);
                    lst.add(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS);
                    lst.add(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS);
                    lst.add(DeviceConfig.CONF_FALLBACK_USE);
                    lst.add(DeviceConfig.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M);
                    lst.add(DeviceConfig.CONF_FALLBACK_EXT_GROUPS_USED);
                    lst.add(DeviceConfig.CONF_FALLBACK_TYPE);
                    lst.add(DeviceConfig.CONF_FALLBACK_VALUE);
                    lst.add(DeviceConfig.CONF_FALLBACK_OVERRULE_TEMP);
                    lst.add(DeviceConfig.CONF_FALLBACK_BOOT_IN_FALLBACK);
                    lst.add(DeviceConfig.CONF_USE_FORCED_FALLBACK_PERC);
                    lst.add(DeviceConfig.CONF_KEEP_ALIVE_OVERRULE_FALLBACK);

                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_INFORM);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_START_AFTER_TIME_S);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_PRIO);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_TYPE);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_VALUE);
                    lst.add(DeviceConfig.CONF_VDROP_FALLBACK_LENGTH_MIN);

                    lst.add(DeviceConfig.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE);
                    lst.add(DeviceConfig.CONF_FALLBACK_TIME_WINDOW_S);
                }
                if (group == 17) {
                    lst.add(DeviceConfig.CONF_STAT_BROADCAST_USE);
                    lst.add(DeviceConfig.CONF_STAT_BROADCAST_INTERVAL_M);
                    lst.add(DeviceConfig.CONF_STAT_BROADCAST_TARGET_DEVICE_ID);
                    lst.add(DeviceConfig.CONF_STAT_BROADCAST_HOPS);
                }
                break;
            // Ordinal 15 uses ConfigParameter and has the narrowest table after ordinal 12. It has
            // no group 16 or 17, and groups 3 to 5 and 7 hold different or fewer keys than the
            // other tables.
            case 15:
                if (group == 0) {
                    lst.add(ConfigParameter.CONF_POWER_LEVEL_PERC);
                }
                if (group == 1) {
                    lst.add(ConfigParameter.CONF_MOTION_TIME_TO_DIM_S);
                    lst.add(ConfigParameter.CONF_MOTION_DIM_PERC);
                }
                if (group == 2) {
                    lst.add(ConfigParameter.CONF_MOTION_USE_DEEPDIM);
                    lst.add(ConfigParameter.CONF_MOTION_TIME_TO_DEEPDIM_S);
                    lst.add(ConfigParameter.CONF_MOTION_DEEPDIM_PERC);
                }
                if (group == 3) {
                    // Group 3 here holds only the DYNADIM flag instead of local PIR keys, so bit 3
                    // has a different meaning for this type's parameters.
                    lst.add(ConfigParameter.CONF_DYNADIM_USE);
                }
                if (group == 4) {
                    // Groups 4 and 5 use PLB-named DLS keys. The high and low lux thresholds carry
                    // no ADC suffix here.
                    lst.add(ConfigParameter.CONF_LIGHT_OWN_DLS_USED);
                    lst.add(ConfigParameter.CONF_PLB_DLS_HIGH_LUX_VALUE);
                    lst.add(ConfigParameter.CONF_PLB_DLS_LOW_LUX_VALUE);
                }
                if (group == 5) {
                    lst.add(ConfigParameter.CONF_PLB_DLS_HIGH_LUX_DIM_PERC);
                    lst.add(ConfigParameter.CONF_PLB_DLS_LOW_LUX_DIM_PERC);
                    lst.add(ConfigParameter.CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS);
                }
                if (group == 6) {
                    lst.add(ConfigParameter.CONF_ATTENDED_TIMEOUT_MIN);
                }
                if (group == 7) {
                    // Group 7 has only the two normalizer keys, with no coldstart entries.
                    lst.add(ConfigParameter.CONF_LIGHT_NORMALIZER_USED);
                    lst.add(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                }
                if (group == 8) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                }
                if (group == 9) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                }
                if (group == 10) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                }
                if (group == 11) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                }
                if (group == 12) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                }
                if (group == 13) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                }
                if (group == 15) {
                    lst.add(ConfigParameter.CONF_FADE_IN_SPEED_DS);
                    lst.add(ConfigParameter.CONF_FADE_OUT_SPEED_DS);
                }
                // With no group 16 or 17 for ordinal 15, fallback and statistics lookups return
                // empty lists for this type.
                break;
            // Ordinal 25 uses ConfigParam and has no groups 4 or 5. This matches its
            // PREMIUM_PACKAGE list in getPackageIndices, which also omits 4 and 5.
            case 25:
                if (group == 0) {
                    lst.add(ConfigParam.CONF_POWER_LEVEL_PERC);
                }
                if (group == 1) {
                    // Group 1 here includes the own-PIR flag, as in the DeviceConfig and
                    // ConfigSetting tables.
                    lst.add(ConfigParam.CONF_MOTION_OWN_PIR_USED);
                    lst.add(ConfigParam.CONF_MOTION_TIME_TO_DIM_S);
                    lst.add(ConfigParam.CONF_MOTION_DIM_PERC);
                }
                if (group == 2) {
                    lst.add(ConfigParam.CONF_MOTION_USE_DEEPDIM);
                    lst.add(ConfigParam.CONF_MOTION_TIME_TO_DEEPDIM_S);
                    lst.add(ConfigParam.CONF_MOTION_DEEPDIM_PERC);
                }
                if (group == 3) {
                    lst.add(ConfigParam.CONF_LOCAL_PIR_DETECTION_INTERVAL_S);
                    lst.add(ConfigParam.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR);
                    lst.add(ConfigParam.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE);
                    lst.add(ConfigParam.CONF_MOTION_EXTERNAL_MOTION_PERC);
                }
                if (group == 6) {
                    lst.add(ConfigParam.CONF_ATTENDED_TIMEOUT_MIN);
                }
                if (group == 7) {
                    lst.add(ConfigParam.CONF_LIGHT_NORMALIZER_USED);
                    lst.add(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                    lst.add(ConfigParam.CONF_COLDSTART_USED);
                    lst.add(ConfigParam.CONF_COLDSTART_MIN_TIME_S);
                    lst.add(ConfigParam.CONF_COLDSTART_SPEED_DS);
                    lst.add(ConfigParam.CONF_COLDSTART_TEMPERATURE_CELCIUS);
                }
                if (group == 8) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                }
                if (group == 9) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                }
                if (group == 10) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                }
                if (group == 11) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                }
                if (group == 12) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                }
                if (group == 13) {
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                    lst.add(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                }
                if (group == 15) {
                    lst.add(ConfigParam.CONF_FADE_IN_SPEED_DS);
                    lst.add(ConfigParam.CONF_FADE_OUT_SPEED_DS);
                }
                // Group 16 for ordinal 25 carries the full fallback, VDROP and forced-fallback set
                // as ConfigParam constants.
                if (group == 16) {
                    lst.add(ConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE);
                    lst.add(ConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S);
                    lst.add(ConfigParam.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM);
                    lst.add(ConfigParam.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS);
                    lst.add(ConfigParam.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS);
                    lst.add(ConfigParam.CONF_FALLBACK_USE);
                    lst.add(ConfigParam.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M);
                    lst.add(ConfigParam.CONF_FALLBACK_EXT_GROUPS_USED);
                    lst.add(ConfigParam.CONF_FALLBACK_TYPE);
                    lst.add(ConfigParam.CONF_FALLBACK_VALUE);
                    lst.add(ConfigParam.CONF_FALLBACK_OVERRULE_TEMP);
                    lst.add(ConfigParam.CONF_FALLBACK_BOOT_IN_FALLBACK);
                    lst.add(ConfigParam.CONF_USE_FORCED_FALLBACK_PERC);
                    lst.add(ConfigParam.CONF_KEEP_ALIVE_OVERRULE_FALLBACK);

                    lst.add(ConfigParam.CONF_VDROP_FALLBACK_INFORM);
                    lst.add(ConfigParam.CONF_VDROP_FALLBACK_START_AFTER_TIME_S);
                    lst.add(ConfigParam.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM);
                    lst.add(ConfigParam.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM);
                    lst.add(ConfigParam.CONF_VDROP_FALLBACK_PRIO);
                    lst.add(ConfigParam.CONF_VDROP_FALLBACK_TYPE);
                    lst.add(ConfigParam.CONF_VDROP_FALLBACK_VALUE);
                    lst.add(ConfigParam.CONF_VDROP_FALLBACK_LENGTH_MIN);

                    lst.add(ConfigParam.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE);
                    lst.add(ConfigParam.CONF_FALLBACK_TIME_WINDOW_S);
                }
                if (group == 17) {
                    lst.add(ConfigParam.CONF_STAT_BROADCAST_USE);
                    lst.add(ConfigParam.CONF_STAT_BROADCAST_INTERVAL_M);
                    lst.add(ConfigParam.CONF_STAT_BROADCAST_TARGET_DEVICE_ID);
                    lst.add(ConfigParam.CONF_STAT_BROADCAST_HOPS);
                }
                break;
        }

        // An empty list signals "no keys" for an unknown type or group; no exception is thrown.
        return lst;
    }

    /**
     * Returns the group indices that a license package covers for this device. The lists are
     * hand-written per ordinal and package. Indices can appear in more than one package: for
     * example, 29 is in four packages and 27 in two, so callers that merge packages may see
     * duplicates.
     */
    public static ArrayList<Integer> getPackageIndices(DeviceView device, LicensePackage type) {
        ArrayList<Integer> lst = new ArrayList<Integer>();
        // This gate reads getGeneration from the device itself, while the other two checks read it
        // from the device's type. A first-generation device gets 0 to 30, all 31 indices, for
        // every package including unlisted ones.
        if (device.getGeneration() < 2) {
            for (int i = 0; i < 31; i++) {
                lst.add(i);
            }
            return lst;
        }

        // cases are ordinals of the device type
        switch (device.getType().ordinal()) {
            // Ordinal 25's table matches the shared six-ordinal table below except for
            // PREMIUM_PACKAGE, which lacks 4 and 5.
            case 25:
                switch (type) {
                    // CONFIG_PACKAGE covers 0, 1, 7, 14, 15 and 29 here. Index 14 is included even
                    // though getConfigGroup has no keys for group 14.
                    case CONFIG_PACKAGE:
                        lst.add(0);
                        lst.add(1);
                        lst.add(7);
                        lst.add(14);
                        lst.add(15);
                        lst.add(29);
                        break;
                    // Premium for ordinal 25 is 2, 3, 6, 27 and 29. The DLS groups 4 and 5 are
                    // absent, as they are from this type's getConfigGroup table.
                    case PREMIUM_PACKAGE:
                        lst.add(2);
                        lst.add(3);
                        lst.add(6);
                        lst.add(27);
                        lst.add(29);
                        break;
                    // Sensor sharing covers the motion and light sharing groups 8 to 11, plus 28
                    // and 29.
                    case SENSOR_SHARING_PACKAGE:
                        lst.add(8);
                        lst.add(9);
                        lst.add(10);
                        lst.add(11);
                        lst.add(28);
                        lst.add(29);
                        break;
                    // BRIDGE_PACKAGE repeats 8 to 11 and adds 12 and 13, the level-sharing groups
                    // in getConfigGroup. The bridge and sensor-sharing lists therefore overlap on
                    // four indices.
                    case BRIDGE_PACKAGE:
                        lst.add(8);
                        lst.add(9);
                        lst.add(10);
                        lst.add(11);
                        lst.add(12);
                        lst.add(13);
                        lst.add(29);
                        break;
                    // STATISTICS_PACKAGE returns 27 and 30. Index 30 appears in no other package
                    // for any type.
                    case STATISTICS_PACKAGE:
                        lst.add(27);
                        lst.add(30);
                        break;
                    // KEEP_ALIVE_FALLBACK maps to the single index 16, the group that holds all
                    // fallback and keep-alive keys in getConfigGroup.
                    case KEEP_ALIVE_FALLBACK:
                        lst.add(16);
                        break;
                    // Any other package value yields an empty list for this ordinal.
                    default:
                        break;
                }
                break;
            // Six ordinals share this table. Ordinals 8 and 9 have no case in getConfigGroup, so
            // their indices map to empty parameter lists there.
            case 11:
            case 8:
            case 17:
            case 19:
            case 15:
            case 9:
                switch (type) {
                    case CONFIG_PACKAGE:
                        lst.add(0);
                        lst.add(1);
                        lst.add(7);
                        lst.add(14);
                        lst.add(15);
                        lst.add(29);
                        break;
                    // For these ordinals PREMIUM_PACKAGE adds 4 and 5, the DLS groups, giving
                    // seven indices: 2, 3, 4, 5, 6, 27 and 29.
                    case PREMIUM_PACKAGE:
                        lst.add(2);
                        lst.add(3);
                        lst.add(4);
                        lst.add(5);
                        lst.add(6);
                        lst.add(27);
                        lst.add(29);
                        break;
                    case SENSOR_SHARING_PACKAGE:
                        lst.add(8);
                        lst.add(9);
                        lst.add(10);
                        lst.add(11);
                        lst.add(28);
                        lst.add(29);
                        break;
                    case BRIDGE_PACKAGE:
                        lst.add(8);
                        lst.add(9);
                        lst.add(10);
                        lst.add(11);
                        lst.add(12);
                        lst.add(13);
                        lst.add(29);
                        break;
                    case STATISTICS_PACKAGE:
                        lst.add(27);
                        lst.add(30);
                        break;
                    case KEEP_ALIVE_FALLBACK:
                        lst.add(16);
                        break;
                    default:
                        break;
                }
                break;
            // Ordinal 22 moves index 1 from CONFIG_PACKAGE to SENSOR_SHARING_PACKAGE. Its premium
            // list drops 3, 4 and 5, matching the groups absent from its getConfigGroup table.
            case 22:
                switch (type) {
                    // Config for this type is 0, 7, 14, 15 and 29, which is one index fewer than
                    // the other tables.
                    case CONFIG_PACKAGE:
                        lst.add(0);
                        lst.add(7);
                        lst.add(14);
                        lst.add(15);
                        lst.add(29);
                        break;
                    case PREMIUM_PACKAGE:
                        lst.add(2);
                        lst.add(6);
                        lst.add(27);
                        lst.add(29);
                        break;
                    case SENSOR_SHARING_PACKAGE:
                        // Index 1 appears here only for ordinal 22. The sensor-sharing list grows
                        // to seven entries: 1, 8, 9, 10, 11, 28 and 29.
                        lst.add(1);
                        lst.add(8);
                        lst.add(9);
                        lst.add(10);
                        lst.add(11);
                        lst.add(28);
                        lst.add(29);
                        break;
                    case BRIDGE_PACKAGE:
                        lst.add(8);
                        lst.add(9);
                        lst.add(10);
                        lst.add(11);
                        lst.add(12);
                        lst.add(13);
                        lst.add(29);
                        break;
                    case STATISTICS_PACKAGE:
                        lst.add(27);
                        lst.add(30);
                        break;
                    case KEEP_ALIVE_FALLBACK:
                        lst.add(16);
                        break;
                    default:
                        break;
                }
                break;
            // A second-generation device of any other ordinal gets an empty list for every
            // package.
            default:
                break;
        }

        // The returned list is newly built and may be modified by the caller.
        return lst;
    }

    /**
     * Tests one feature bit in the device's EOS_INFO_FEATURES_ENABLED word. Devices that are first
     * generation, or whose type does not support EOS features, count as having every feature. For
     * all other devices, a missing word or a bad bit index yields false.
     */
    public static boolean isEosFeatureEnabled(DeviceView dv, FeatureFlag feature) {
        // The generation here comes from the type, not the device. Generation 0 or 1 returns true
        // before the feature word is read.
        if (dv.getType().getGeneration() < 2) {
            return true;
        }

        if (!dv.getType().supportsEosFeatures()) {
            return true;
        }

        // The feature word is read as a long. Long.MAX_VALUE is treated below as "no word
        // available" rather than as a bit pattern.
        long eosFeatures = dv.getParamValue(EosInfo.EOS_INFO_FEATURES_ENABLED);
        // Only indices 0 to 31 are accepted, one per bit of the four-byte form. The range check
        // runs before the sentinel check, so an index of 32 or -1 logs an error and returns false
        // even when the word is present.
        if (feature.getBitIndex() < 0 || feature.getBitIndex() > 31) {
            Logger.error("EOS Features enum incorrectly set");
            return false;
        }


        // With the sentinel value the method only logs a warning and falls through to false.
        // Callers asking too early therefore see every feature as disabled.
        if (eosFeatures == Long.MAX_VALUE) {
            Logger.warn("Features should be available before checking");
        } else {
            // The long is turned into four bytes and the bit is tested in that array. Which bit
            // corresponds to which index depends on how these two helpers order bits and bytes.
            byte[] features = DeviceUtils.longToFourBytes(eosFeatures);
            // Any nonzero result from getBit counts as set.
            if (DeviceUtils.getBit(features, feature.getBitIndex()) != 0) {
                return true;
            }
        }


        // Reached when the word is missing or the tested bit is zero.
        return false;
    }

    /**
     * Decides whether a parameter is enabled on a device by finding every group in getConfigGroup
     * that contains it. Each such group's index must be set as a bit in the feature word.
     * First-generation devices, null parameters and second-generation types outside the case list
     * are always reported as supported.
     */
    public static boolean isParamSupported(DeviceView dv, DeviceParam param) {
        // Like isEosFeatureEnabled, this reads the generation from the type rather than from the
        // device.
        if (dv.getType().getGeneration() < 2) {
            return true;
        }

        // A null parameter returns true without consulting the feature word.
        if (param == null) {
            return true;
        }

        // The flag starts true and is only ever cleared. Once one group's bit is found to be zero,
        // later groups cannot restore it.
        boolean supported = true;
        // Unlike the other methods, this switch uses enum constant names rather than ordinals.
        // Renaming a constant breaks compilation here instead of silently remapping it.
        switch (dv.getType()) {
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
            case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
            case BEVER_FLO_SECOND_GEN:
            case BEVER_LON_SECOND_GEN:
            case BEVER_RF03:
            case BEVER_BATTERY_PACK:
            case BEVER_DIGITAL_INPUT_BRIDGE:
            case BEVER_DIGITAL_OUTPUT_BRIDGE:
            case BEVER_LUCI_SECOND_GEN:
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_RGB_LUCI_SECOND_GEN:
            case BEVER_LUCI_HORTI_SECOND_GEN:
            case BEVER_AMBIENTE_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
            case BEVER_AVIO_SECOND_GEN:
            case BEVER_BRIDGE_DALI_SECOND_GEN:
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
            case BEVER_ELENA_SECOND_GEN:
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
            case ILLUXTRON_AVIORA_SECOND_GEN:
            case BEVER_REPEATER_SECOND_GEN:
            case BEVER_DD20_SECOND_GEN:
            case BEVER_EOS_PIR_SECOND_GEN:
            case BEVER_POWER_SUPPLY_SECOND_GEN:
            case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
            case BEVER_MODULE_SECOND_GEN: {

                // For the listed types the feature word is required. Long.MAX_VALUE marks it as
                // absent, exactly as in isEosFeatureEnabled.
                long eosFeatures = dv.getParamValue(EosInfo.EOS_INFO_FEATURES_ENABLED);
                // Without a feature word the parameter is reported unsupported and the group
                // search is skipped.
                if (eosFeatures == Long.MAX_VALUE) {
                    supported = false;
                    Logger.warn("Features should be available before checking");
                } else {
                    // Groups 0 to 30 are searched, so bit 31 never gates a parameter here. Each
                    // pass calls getConfigGroup again, 31 calls in all for each check.
                    for (int i = 0; i < 31; i++) {
                        ArrayList<DeviceParam> ps = getConfigGroup(dv, i);
                        // contains matches with equals. A parameter found in no group, for example
                        // any key on a listed type whose ordinal has no getConfigGroup case, stays
                        // supported. A parameter found in several groups needs every one of their
                        // bits set.
                        if (ps.contains(param)) {
                            // The word is converted again for each matching group. The bytes are
                            // the same each time because eosFeatures does not change inside the
                            // loop.
                            byte[] features = DeviceUtils.longToFourBytes(eosFeatures);
                            // If the device is a listed type with ordinal 11,
                            // CONF_FADE_IN_SPEED_DS is found only in group 15, so it is supported
                            // exactly when bit 15 is set. The ObreRenKey sensor-sharing motion
                            // groups key sits in group 8 for every type with a case, so it always
                            // depends on bit 8.
                            if (DeviceUtils.getBit(features, i) == 0) {
                                supported = false;
                            }
                        }
                    }
                }
                // The loop does not stop at the first match, so every group is checked even after
                // the flag has been cleared.
                break;
            }
            // Second-generation types not listed above skip the feature word entirely and report
            // every parameter as supported.
            default:
                break;
        }

        // True unless a listed type lacked a feature word, or a group containing the parameter had
        // its bit cleared.
        return supported;
    }
}

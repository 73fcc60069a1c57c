/*
 * Defines the parameters of the EOS_INFO group as enum constants, each giving a byte length and a
 * display label through the DeviceParam interface. By their labels they cover preconfiguration
 * flags, identity and version fields, stored device slots, id ranges, sensor sharing flags,
 * feature timers and flash sizes. As in the other parameter enums, each constant's ordinal is its
 * id and its index into a sizes array and a descriptions array, so order must match across all
 * three. Some labels come from Android string resources through MainApplication, so building the
 * enum depends on an application context being available. getLabel falls back to "Unknown" when no
 * app context is set.
 */
package app.eos.fields;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import log.Logger;

public enum EosInfo implements DeviceParam {

    /**
     * Ordinals 0 to 5 are one-byte flags. Every constant's position is its id and its array index,
     * so reordering changes both.
     */
    EOS_INFO_DEFAULT_EOS_CONF_WANTED,
    EOS_INFO_DEFAULT_EOS_INFO_WANTED,
    EOS_INFO_DEFAULT_EOS_STAT_WANTED,
    EOS_INFO_DEFAULT_DEVICE_CONF_WANTED,
    EOS_INFO_DEFAULT_DEVICE_INFO_WANTED,
    EOS_INFO_DEFAULT_DEVICE_STAT_WANTED,
    /**
     * Ordinal 6 starts mixed widths: the unique id and the device serial take 4 bytes, while the
     * company id and the type take 1.
     */
    EOS_INFO_DEVICE_UNIQUE_ID,
    EOS_INFO_COMPANY_ID,
    EOS_INFO_DEVICE_TYPE,
    EOS_INFO_DEVICE_SERIAL_NR,          // 4 bytes

    EOS_INFO_BOARD_SERIAL_NR,
    EOS_INFO_BOARD_APP_VERSION_MAYOR,
    EOS_INFO_BOARD_APP_VERSION_MINOR,
    EOS_INFO_BOARD_BL_VERSION_MAYOR,
    EOS_INFO_BOARD_BL_VERSION_MINOR,
    EOS_INFO_BOARD_SD_VERSION_MAYOR,
    EOS_INFO_BOARD_SD_VERSION_MINOR,
    EOS_INFO_BOARD_ANTENNA_TYPE,
    /**
     * At ordinal 18 this is the only 2-byte entry below the core version at ordinal 79.
     */
    EOS_INFO_BLE_BEVER_COMPANY_CODE,
    EOS_INFO_BLE_SHARED_SECRET,

    EOS_INFO_SEC_CHALLENGE_TO_APP,
    EOS_INFO_BLE_STORED_DEVICE0,
    EOS_INFO_BLE_STORED_DEVICE1,
    EOS_INFO_BLE_STORED_DEVICE2,
    EOS_INFO_BLE_STORED_DEVICE3,
    EOS_INFO_BLE_STORED_DEVICE4,
    EOS_INFO_BLE_STORED_DEVICE5,
    EOS_INFO_BLE_STORED_DEVICE6,
    EOS_INFO_BLE_STORED_DEVICE7,
    EOS_INFO_BLE_STORED_DEVICE8,     // 4 bytes

    EOS_INFO_BLE_STORED_DEVICE9,
    /**
     * Write pointer, ordinal 31, is 1 byte amid the 4-byte stored devices and ids around it.
     */
    EOS_INFO_BLE_DEVICE_WRITE_POINTER,
    EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME,
    EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE,
    EOS_INFO_HW_UNIQUE_ID0_ENCRYPTED,
    EOS_INFO_HW_UNIQUE_ID1_ENCRYPTED,
    EOS_INFO_ALLOWED_IDS_MIN,
    EOS_INFO_ALLOWED_IDS_MAX,
    EOS_INFO_INSTALLER_IDS_MIN,
    EOS_INFO_INSTALLER_IDS_MAX,

    /**
     * Ordinals 40 to 45 are one-byte sharing flags, and their labels come from string resources.
     */
    EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION,
    EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION,
    EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT,
    EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT,
    EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL,
    EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL,
    EOS_INFO_FEATURES_ENABLED,
    /**
     * The NOT_USED constants span ordinals 47 to 78, and each still has a 4-byte size and a label.
     * Removing them would shift the ordinal of every later constant, including the core version
     * and the flash sizes.
     */
    NOT_USED_EOS_INFO_FEATURES_TRIAL_USED,
    NOT_USED_EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M,    // 4 bytes

    NOT_USED_EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M,       //4 bytes

    NOT_USED_EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M,  //4 bytes

    NOT_USED_EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M,
    NOT_USED_EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M,
    /**
     * Core version, ordinal 79, is 2 bytes.
     */
    EOS_INFO_CORE_VERSION,

    EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE,
    EOS_INFO_SUBBOARD_SERIAL_NR,
    /**
     * The four flash-size fields, ordinals 82 to 85, are all 2 bytes.
     */
    EOS_INFO_EOS_CONF_FLASH_SIZE,     // 2 byte
    EOS_INFO_EOS_INFO_FLASH_SIZE,   // 2 byte
    EOS_INFO_DEVICE_CONF_FLASH_SIZE,
    EOS_INFO_DEVICE_STAT_FLASH_SIZE;

    /**
     * One byte width per constant, by ordinal: 86 entries in rows of six. For example, row 14
     * covers ordinals 78 to 83, so its second entry, 2, belongs to EOS_INFO_CORE_VERSION.
     */
    private final int[] sizes = new int[] {
            1, 1, 1, 1, 1, 1,
            4, 1, 1, 4, 4, 1,
            1, 1, 1, 1, 1, 1,
            2, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4,
            4, 1, 4, 4, 4, 4,
            4, 4, 4, 4, 1, 1,
            1, 1, 1, 1, 4, 4,
            4, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4,
            4, 2, 4, 4, 2, 2,
            2, 2 };

    /**
     * The array is built as each constant is constructed, when the enum is first used. Entries
     * from string resources take their text from the context that getActiveContext returns at that
     * moment and are not refreshed afterwards. Some resources repeat, so the device and board
     * serial numbers share one label, as does each major and minor version pair. Labels are not
     * unique; only ids are.
     */
    private final String[] descriptions = new String[]{
            "Conf preconfig performed", "Info preconfig performed",
            "Stat preconfig performed", "Device Conf preconfig performed",
            "Device Info preconfig performed", "Device Stat preconfig performed",
            MainApplication.getActiveContext().getString(R.string.unique_id), MainApplication.getActiveContext().getString(R.string.comp_id),
            MainApplication.getActiveContext().getString(R.string.type), MainApplication.getActiveContext().getString(R.string.serial_number),

            MainApplication.getActiveContext().getString(R.string.serial_number), MainApplication.getActiveContext().getString(R.string.app_version),
            MainApplication.getActiveContext().getString(R.string.app_version), MainApplication.getActiveContext().getString(R.string.boot_version),
            MainApplication.getActiveContext().getString(R.string.boot_version), MainApplication.getActiveContext().getString(R.string.sd_version),
            MainApplication.getActiveContext().getString(R.string.sd_version), MainApplication.getActiveContext().getString(R.string.ant_type),
            "Company code", "Shared EOS id",

            "Authorization challenge", "Stored device 0",
            "Stored device 1", "Stored device 2",
            "Stored device 3", "Stored device 4",
            "Stored device 5", "Stored device 6",
            "Stored device 7", "Stored device 8",
            "Stored device 9", "Write pointer",
            "Forced reset at uptime", "Device identifier to authorize",
            "Device unique HW id 0", "Device unique HW id 1",
            "Minimum allowed id", "Maximum allowed id",
            "Minimum installer id", "Maximum installer id",

            MainApplication.getActiveContext().getString(R.string.use_motion), MainApplication.getActiveContext().getString(R.string.share_motion),
            MainApplication.getActiveContext().getString(R.string.use_light), MainApplication.getActiveContext().getString(R.string.share_light),
            MainApplication.getActiveContext().getString(R.string.use_level), MainApplication.getActiveContext().getString(R.string.share_level),
            "Enabled features", "Trials used",
            "Feature 0 ends with uptime", "Feature 1 ends with uptime",

            "Feature 2 ends with uptime", "Feature 3 ends with uptime",
            "Feature 4 ends with uptime", "Feature 5 ends with uptime",
            "Feature 6 ends with uptime", "Feature 7 ends with uptime",
            "Feature 8 ends with uptime", "Feature 9 ends with uptime",
            "Feature 10 ends with uptime", "Feature 11 ends with uptime",

            "Feature 12 ends with uptime", "Feature 13 ends with uptime",
            "Feature 14 ends with uptime", "Feature 15 ends with uptime",
            "Feature 16 ends with uptime", "Feature 17 ends with uptime",
            "Feature 18 ends with uptime", "Feature 19 ends with uptime",
            "Feature 20 ends with uptime", "Feature 21 ends with uptime",

            "Feature 22 ends with uptime", "Feature 23 ends with uptime",
            "Feature 24 ends with uptime", "Feature 25 ends with uptime",
            "Feature 26 ends with uptime", "Feature 27 ends with uptime",
            "Feature 28 ends with uptime", "Feature 29 ends with uptime",
            "Feature 30 ends with uptime", "EOS core version",

            "Device to device handshake", "Subboard serial number",
            "EOS Conf Flash size", "EOS Info Flash size",
            "Device Conf Flash size", "Device Info Flash size" };

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_INFO;
    }

    @Override
    public int getId() {
        // The ordinal serves as the id, running 0 to 85 in declaration order.
        return this.ordinal();
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public String getLabel() {
        // When getAppContext returns null, a warning is logged and the placeholder "Unknown" is
        // returned without reading descriptions.
        if(MainApplication.getAppContext() == null) {
            Logger.warning("Wrong call of getItemDescription");
            return "Unknown";
        }
        // Otherwise this is a plain lookup: EOS_INFO_BLE_DEVICE_WRITE_POINTER, ordinal 31, yields
        // "Write pointer".
        return descriptions[this.ordinal()];
    }

    @Override
    public int getIconRes() { return 0; }

    @Override
    public int getLength() {
        // Example: EOS_INFO_BLE_BEVER_COMPANY_CODE at ordinal 18 gives sizes[18] = 2, and
        // EOS_INFO_COMPANY_ID at ordinal 7 gives 1.
        return sizes[this.ordinal()];
    }
}

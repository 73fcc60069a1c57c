/*
 * Describes each configuration setting of a device as an enum constant. It answers the DeviceParam
 * queries for a constant by indexing three parallel tables with that constant's ordinal. Each
 * table has 46 entries, one per constant, in declaration order. Adding, removing or moving a
 * constant therefore means editing every table at the same position; otherwise lookups return
 * another setting's data or throw ArrayIndexOutOfBoundsException.
 */
package app.eos.params2;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.R;

/**
 * All constants report the EOS_CONF group and an empty unit. Only the label, icon and length
 * differ per constant, and the id is simply the declaration position.
 */
public enum ConfParam implements DeviceParam {

    // Lightcontrol
    CONF_POWER_LEVEL_PERC,

    // PIR Parameters
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
    CONF_LOCAL_PIR_NETWORKS_TO_INFORM,
    CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM,
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,

    // Motion Parameters
    CONF_MOTION_OWN_PIR_USED,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_PERC,

    // LCTEMP parameters
    CONF_LCTEMPSENSOR_TYPE,
    CONF_LOCAL_TEMP_OWN_LCTEMP_USED,
    CONF_LOCAL_TEMP_SAMPLING_INT_S,
    CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG,
    CONF_LOCAL_TEMP_START_DIM_ADC,
    CONF_LOCAL_TEMP_STOP_LL_ADC,

    // BLE parameters for LC
    CONF_STATUS_IND_USED,
    CONF_DEVICE_NETWORK_ID,
    CONF_DEVICE_PART_OF_GROUPS,
    CONF_DEVICE_MAP_ID,
    CONF_DEVICE_COORDINATES_X,
    CONF_DEVICE_COORDINATES_Y,

    // Statistic parameters
    CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,

    // BLE parameters
    CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
    CONF_BLE_FORCED_RESTART_WITHIN_MIN,
    CONF_BLE_STORE_DEVICES,
    CONF_BLE_RECORD_RSSI,
    CONF_BLE_SECRET_HANDSHAKE,
    CONF_BLE_HARDCODED_SECRET_USED_BEFORE,
    CONF_BLE_USE_CONNECTABLE_PACKETS,

    // BLE broadcast parameters
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
    CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
    CONF_BLE_BROADCAST_POWER_LEVEL,
    CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
    /**
     * This constant still occupies ordinal 37, so it keeps its table slots (length 1, label
     * "Broadcast hops for own packets") and the ids of the three constants after it. Deleting it
     * would shift all of them down by one.
     */
    NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,

    // BLE scanner parameters
    CONF_BLE_SCANNER_SCAN_WINDOW_MS,
    CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
    CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,

    // PA settings
    CONF_PA_USE_EXTERNAL_ANT,
    CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,

    ;

    /**
     * Holds the length per constant, indexed by ordinal; the entries are 1, 2 or 4. For example,
     * CONF_LOCAL_PIR_NETWORKS_TO_INFORM is ordinal 3 and reads lengths[3] = 4. Because these
     * tables are instance fields, they are built again for each of the 46 constants, though each
     * constant reads only its own slot.
     */
    private final int[] lengths = {
            1, 1, 1, 4, 4, 1, 1, 1, 2, 1,
            2, 1, 1, 1, 2, 1, 2, 2, 1, 1,
            4, 2, 1, 1, 1, 2, 1, 1, 1, 2,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1
    };

    /**
     * Holds the display label per constant, indexed by ordinal. CONF_MOTION_OWN_PIR_USED is
     * ordinal 9 and gets "Use PIR".
     */
    private final String[] descriptions = {
            "Output percentage", "PIR detection interval", "PIRs before motion", "PIR networks to inform", "PIR external groups to inform", "PIR minimum inform interval", "PIR broadcast hop-count", "Minimum time between informing external groups", "Time to inform groups after motion", "Use PIR",
            "Time to dim", "Dim saving", "LC temp sensor type", "Use Elena controller temp detection", "temp sampling interval", "temp number of samples for averaging", "temp start dimming", "temp stop", "Use status indicator", "Device network identifier",
            "Device part of groups", "Device map identifier", "Device map x-coordinate", "Device map y-coordinate", "Time between statistics backups in flash", "First start configuration time", "Time for forced restart", "Store devices", "Record RSSI", "Used secret handshake",
            "Hardcoded secret used before", "Use connectable packets", "Broadcast advertisement interval", "Number of intervals per packet", "Minimum number of packets before own packet", "Broadcast power level (2:-20dBm, 7:0dBm)", "Broadcast extra hops in response", "Broadcast hops for own packets", "Number of intervals for first response", "Number of intervals for last packet",
            "Number of intervals for last sensor info packet", "Scan window length", "Scan interval", "First window time-out", "PA Use external antenna", "PA Use High IDQ TX, Low current RX"
    };

    /**
     * Holds the drawable id per constant, with 0 where no icon is assigned. Only ordinals below 20
     * have a nonzero id; ordinal 9 gets motion_icon. The trailing comma adds no element, so the
     * table still has 46 entries.
     */
    private final int[] iconIds = {
            R.drawable.output_icon, R.drawable.pir_detection_interval_icon, R.drawable.pir_before_motion_icon, 0, 0, 0, 0, 0, 0, R.drawable.motion_icon,
            R.drawable.time_dim_icon, R.drawable.dim_perc_icon, 0, 0, 0, 0, R.drawable.temp_dim_icon, R.drawable.temp_stop_icon, R.drawable.status_indicator_icon, R.drawable.network_identifier_icon,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
    };

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_CONF;
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public String getLabel() {
        // A table that is out of step hands back a neighbouring setting's label instead of
        // failing. It fails only when the table is shorter than the constant list.
        return descriptions[ordinal()];
    }

    @Override
    public int getIconRes() {
        // Returns 0 for every constant from CONF_DEVICE_PART_OF_GROUPS (ordinal 20) onward.
        return iconIds[ordinal()];
    }

    @Override
    public int getLength() {
        // For example, CONF_DEVICE_PART_OF_GROUPS at ordinal 20 yields 4, and CONF_DEVICE_MAP_ID
        // at ordinal 21 yields 2.
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        // The id is 0 for CONF_POWER_LEVEL_PERC and 45 for CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX. It
        // changes whenever a constant before it is added or removed.
        return ordinal();
    }
}

/*
 * Lists each EOS configuration setting with its byte length, label, unit and icon resource, read
 * back through the DeviceParam getters. All four values are fixed per constant by the constructor,
 * and the group is always EOS_CONF. The id is the ordinal, so the declaration order of the 57
 * entries, ids 0 to 56, is part of the contract. Their lengths total 98 bytes.
 */
package app.eos.fields;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.R;

/**
 * EOS configuration shared by every second-generation device (DeviceModel.getFunctionAt), the
 * configuration sibling of EosInfo, EosStat and EosCurrentValue. Ids are the ordinals; the order
 * and byte lengths follow the CONF_ keys of app.eos2.ConfigParam, with each further key placed
 * beside its named neighbours.
 */
public enum ObreRenKey implements DeviceParam {

    /**
     * The first four settings are one byte each. Ids 2 and 3 are the only entries in the list with
     * a non-zero icon resource; all others pass 0.
     */
    EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH(1, "Allow device to device authentication", "", 0),
    EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS(1, "Device to device authentication hops", "", 0),
    EOS_CONF_STATUS_IND_USED(1, "Use status indicator", "", R.drawable.status_indicator_icon),
    EOS_CONF_DEVICE_NETWORK_ID(1, "Device network identifier", "", R.drawable.network_identifier_icon),
    EOS_CONF_DEVICE_PART_OF_GROUPS(4, "Device part of groups", "", 0),
    EOS_CONF_DEVICE_MAP_ID(2, "Device map identifier", "", 0),
    EOS_CONF_DEVICE_COORDINATES_X(1, "Device map x-coordinate", "", 0),
    EOS_CONF_DEVICE_COORDINATES_Y(1, "Device map y-coordinate", "", 0),
    /**
     * Nine four-byte entries, ids 8 to 16, form three blocks (groups used, networks to inform and
     * shared to groups) for motion, light and level in that order. The three one-byte
     * keep-in-own-network flags follow at ids 17 to 19 in the same order.
     */
    EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED(4, "Sensor sharing motion external groups used", "", 0),
    EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM(4, "Sensor sharing motion external networks to inform", "", 0),
    EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS(4, "Sensor sharing motion shared to external groups", "", 0),
    EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED(4, "Sensor sharing light external groups used", "", 0),
    EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM(4, "Sensor sharing light external networks to inform", "", 0),
    EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS(4, "Sensor sharing light shared to external groups", "", 0),
    EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED(4, "Sensor sharing level external groups used", "", 0),
    EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM(4, "Sensor sharing level external networks to inform", "", 0),
    EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS(4, "Sensor sharing level shared to external groups", "", 0),
    EOS_CONF_SENSOR_SHARING_KEEP_MOTION_INFO_IN_OWN_NETWORK(1, "Sensor sharing keep motion info in own network", "", 0),
    EOS_CONF_SENSOR_SHARING_KEEP_LIGHT_INFO_IN_OWN_NETWORK(1, "Sensor sharing keep light info in own network", "", 0),
    EOS_CONF_SENSOR_SHARING_KEEP_LEVEL_INFO_IN_OWN_NETWORK(1, "Sensor sharing keep level info in own network", "", 0),
    /**
     * EOS_CONF_SITE_ID, id 20, is two bytes, as are the map identifier at id 5 and the first-start
     * configuration time at id 22.
     */
    EOS_CONF_SITE_ID(2, "Site id", "", 0),
    EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H(1, "Time between statistics backups in flash", "", 0),
    EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN(2, "First start configuration time", "", 0),
    EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN(1, "Time for forced restart", "", 0),
    EOS_CONF_BLE_STORE_DEVICES(1, "Store devices", "", 0),
    EOS_CONF_BLE_RECORD_RSSI(1, "Record RSSI", "", 0),
    EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS(1, "Broadcast advertisement interval", "", 0),
    EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET(1, "Number of intervals per packet", "", 0),
    EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET(1, "Minimum number of packets before own packet", "", 0),
    /**
     * The meaning of values 2 and 7 lives only in this label text; nothing here maps or checks the
     * stored value.
     */
    EOS_CONF_BLE_BROADCAST_POWER_LEVEL(1, "Broadcast power level (2:-20dBm, 7:0dBm)", "", 0),
    EOS_CONF_BLE_BROADCAST_10MS_OFFSET(1, "BLE broadcast 10ms offset", "", 0),
    EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE(1, "Broadcast extra hops in response", "", 0),
    EOS_CONF_DO_NOT_RELAY(1, "Do not relay", "", 0),
    EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE(1, "Number of intervals for first response", "", 0),
    EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET(1, "Number of intervals for last packet", "", 0),
    EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO(1, "Number of intervals for last sensor info packet", "", 0),
    EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS(1, "Scan window length", "", 0),
    EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS(1, "Scan interval", "", 0),
    EOS_CONF_PA_USE_EXTERNAL_ANT(1, "Use external antenna", "", 0),
    EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX(1, "Use High IDQ TX, Low current RX mode", "", 0),
    /**
     * Kept in place although labelled not used, because dropping it would move every later id down
     * by one, for example EOS_CONF_AUTH_FIXED_CHALLENGE from 41 to 40.
     */
    NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION(1, "Connect allow EOS connection (not used)", "", 0),
    EOS_CONF_AUTH_FIXED_CHALLENGE(1, "Authentication fixed challenge", "", 0),
    EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES(1, "Only visible for authorized devices", "", 0),
    EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M(2, "Only visible for authorized devices after (min)", "", 0),
    EOS_CONF_ALLOW_UUID_REQUESTS(1, "Allow UUID requests", "", 0),
    EOS_CONF_ALLOW_UUID_REQUESTS_BY_AUTH_USERS_ONLY(1, "Allow UUID requests by authentication users only", "", 0),
    /**
     * The only four-byte setting after the sensor-sharing block, id 46.
     */
    EOS_CONF_BLE_SERVICE_SEND_DATA_TO_TARGET(4, "BLE service send data to target", "", 0),
    EOS_CONF_BLE_SERVICE_ALSO_BROADCAST_WHILE_IN_CONNECTION(1, "BLE service also broadcast while in connection", "", 0),
    EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_1MS(1, "Connect BLE broadcast advertisement interval (1 ms)", "", 0),
    EOS_CONF_CONNECT_PROCEDURE_USE_CONFIGURED_MAX_LENGTHS(1, "Connect procedure use configured max lengths", "", 0),
    /**
     * The four connect-procedure timing settings, ids 50 to 53, are two bytes each among mostly
     * one-byte settings.
     */
    EOS_CONF_CONNECT_PROCEDURE_DETECT_MAX_LENGTH_S(2, "Connect procedure detect max length (s)", "", 0),
    EOS_CONF_CONNECT_PROCEDURE_CONNECT_MAX_LENGTH_S(2, "Connect procedure connect max length (s)", "", 0),
    EOS_CONF_CONNECT_PROCEDURE_MIN_TIME_BETWEEN_DETECT_S(2, "Connect procedure min time between detect (s)", "", 0),
    EOS_CONF_CONNECT_PROCEDURE_MIN_TIME_BETWEEN_CONNECT_S(2, "Connect procedure min time between connect (s)", "", 0),
    EOS_CONF_PACKET_FILTER_STRENGTH(1, "Packet filter strength", "", 0),
    EOS_CONF_PACKET_HANDLER_ALLOW_INFINITE_HOPS(1, "Packet handler allow infinite hops", "", 0),
    EOS_CONF_MOTION_PACKET_FORWARD_LIMITING(1, "Motion packet forward limiting", "", 0);

    private final int length;
    private final String label;
    private final String unit;
    /**
     * Holds an R.drawable id, or 0 when the setting has no icon; getIconRes returns it unchanged.
     */
    private final int iconRes;

    ObreRenKey(int length, String label, String unit, int iconRes) {
        this.length = length;
        this.label = label;
        this.unit = unit;
        this.iconRes = iconRes;
    }

    /**
     * Every setting reports EOS_CONF, which keeps id 0 here apart from id 0 of the statistics
     * enums.
     */
    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_CONF;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int getLength() {
        return length;
    }

    /**
     * Appending after EOS_CONF_MOTION_PACKET_FORWARD_LIMITING, id 56, is the only change that
     * keeps every existing id.
     */
    @Override
    public int getId() {
        // The id is the position in this list, as in the sibling enums.
        return ordinal();
    }

}

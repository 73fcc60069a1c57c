/*
 * Declares a device's configuration parameters as enum constants that implement DeviceParam, each
 * giving a group, a byte length and a display label. The ordinal drives all of it: getId returns
 * it, and getLength and getLabel use it to index two parallel arrays. The constant order, the
 * lengths entries and the descriptions entries must therefore stay aligned one to one. Ordinals 0
 * to 20 are reserved placeholders, so the first named setting, DEVICE_CONF_EOS_CONN_TIMEOUT, has
 * id 21. Every constant reports the DEVICE_CONF group, an empty unit and icon resource 0.
 */
package app.device2;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;

import log.Logger;

/**
 * There are 69 constants in all. Inserting one before the end shifts the id of every later
 * constant and needs a matching entry at the same position in both arrays. Without it, a lookup
 * returns another item's length or label, or throws ArrayIndexOutOfBoundsException for the last
 * items.
 */
public enum DeviceConf implements DeviceParam {
    DEVICE_CONF_RESERVED0,
    DEVICE_CONF_RESERVED1,
    DEVICE_CONF_RESERVED2,
    DEVICE_CONF_RESERVED3,
    DEVICE_CONF_RESERVED4,
    DEVICE_CONF_RESERVED5,
    DEVICE_CONF_RESERVED6,
    DEVICE_CONF_RESERVED7,
    DEVICE_CONF_RESERVED8,
    DEVICE_CONF_RESERVED9,
    DEVICE_CONF_RESERVED10,
    DEVICE_CONF_RESERVED11,
    DEVICE_CONF_RESERVED12,
    DEVICE_CONF_RESERVED13,
    DEVICE_CONF_RESERVED14,
    DEVICE_CONF_RESERVED15,
    DEVICE_CONF_RESERVED16,
    DEVICE_CONF_RESERVED17,
    DEVICE_CONF_RESERVED18,
    DEVICE_CONF_RESERVED19,
    DEVICE_CONF_RESERVED20,
    /**
     * This is the first real setting, at ordinal 21; lengths[21] is 2, so its value takes two
     * bytes, while the request ID after it at 22 takes four.
     */
    DEVICE_CONF_EOS_CONN_TIMEOUT,
    DEVICE_CONF_EOS_ITEM_REQUEST_ID,
    DEVICE_CONF_POST_TIMER_INTERVAL,
    DEVICE_CONF_POST_MAX_DEVICELOGS,
    DEVICE_CONF_POST_MIN_DEVICELOGS,
    DEVICE_CONF_POST_MAX_DATALOGS,
    DEVICE_CONF_POST_MIN_DATALOGS,
    /**
     * The broadcast hops setting is ordinal 28 and the lengths table gives it 1 byte, the same as
     * DEVICE_CONF_EOS_NETWORK_ID at 29.
     */
    DEVICE_CONF_EOS_HOPS,
    DEVICE_CONF_EOS_NETWORK_ID,
    DEVICE_CONF_EOS_CONN_MAP_ID,
    DEVICE_CONF_EOS_CONN_SITE_ID,
    DEVICE_CONF_EOS_CONN_XPOS,
    DEVICE_CONF_EOS_CONN_YPOS,
    DEVICE_CONF_NETWORK_COMPLETENESS_TIMER_INTERVAL,
    DEVICE_CONF_USE_CELLULAR,
    DEVICE_CONF_SHARE_CELLULAR,
    DEVICE_CONF_QUEUE_MAX_DEVICELOGS,
    DEVICE_CONF_QUEUE_MAX_DATALOGS,
    DEVICE_CONF_PRESENCE_REQUEST_INTERVAL,
    DEVICE_CONF_PRESENCE_REQUEST_DISCOVERY_COUNTER,
    DEVICE_CONF_PRESENCE_REQUEST_RETRY_INTERVAL,
    DEVICE_CONF_PRESENCE_REQUEST_RETRY_ATTEMPTS,
    DEVICE_CONF_DATA_REQUEST_INTERVAL,
    DEVICE_CONF_DATA_REQUEST_RETRY_INTERVAL,
    DEVICE_CONF_DATA_REQUEST_RETRY_ATTEMPTS,
    DEVICE_CONF_NTP_UPDATE_INTERVAL,
    DEVICE_CONF_UPDATER_INTERVAL,
    /**
     * The port is ordinal 48 and lengths[48] is 2, while the NTP and updater intervals just before
     * it, at 46 and 47, are 4 bytes each.
     */
    DEVICE_CONF_WEBSERVER_PORT,
    DEVICE_CONF_REQUEST_QUEUE_INTERVAL,
    DEVICE_CONF_REQUEST_QUEUE_MAX_REQUESTS,
    DEVICE_CONF_ENABLE_AUTOMATIC_SUSPEND,
    DEVICE_CONF_NETWORKS,
    DEVICE_CONF_ETH0_USE_DHCP,
    /**
     * The static address items at ordinals 54 to 57 are 4 bytes each, while the DHCP flag before
     * them at 53 is 1 byte.
     */
    DEVICE_CONF_ETH0_IP,
    DEVICE_CONF_ETH0_NETMASK,
    DEVICE_CONF_ETH0_BROADCAST,
    DEVICE_CONF_ETH0_GATEWAY,
    /**
     * The tunnelling port at 58 is 2 bytes and the API flag at 59 is 1 byte.
     */
    DEVICE_CONF_SSH_TUNNELING_PORT,
    DEVICE_CONF_EOS_CONN_USE_API,
    DEVICE_CONF_PROTOCOL_IN,
    DEVICE_CONF_PROTOCOL_OUT,
    DEVICE_CONF_PROTOCOL_RS485,
    DEVICE_CONF_ETH_PRIMARY_DNS,
    DEVICE_CONF_ETH_ALTERNATIVE_DNS,
    DEVICE_CONF_EOS_SNIFFER_MODE,
    DEVICE_CONF_FORCE_SUSPEND,
    DEVICE_CONF_USE_DISCOVERY,
    /**
     * This is the last constant, ordinal 68, with 1 byte; the comma before the semicolon is legal
     * Java and adds no constant.
     */
    DEVICE_CONF_CELLULAR_APN,;

    // Byte length of each item, indexed by ordinal
    private final int[] lengths = new int[]{4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 2, 4, 2, 2, 2, 2, 2, 1, 1, 2, 4, 1, 1, 2, 1, 1, 2, 2, 2, 1, 2, 1, 2, 2, 1, 4, 4, 2, 2, 2, 1, 4, 1, 4, 4, 4, 4, 2, 1, 1, 1, 1, 4, 4, 1, 1, 1, 1};
    /**
     * Labels are indexed by ordinal like lengths. Both arrays are instance fields, so each
     * constant builds its own copy of them when it is constructed.
     */
    private final String[] descriptions = new String[]{"EM01 Reserved 0",
            "EM01 Reserved 1",
            "EM01 Reserved 2",
            "EM01 Reserved 3",
            "EM01 Reserved 4",
            "EM01 Reserved 5",
            "EM01 Reserved 6",
            "EM01 Reserved 7",
            "EM01 Reserved 8",
            "EM01 Reserved 9",
            "EM01 Reserved 10",
            "EM01 Reserved 11",
            "EM01 Reserved 12",
            "EM01 Reserved 13",
            "EM01 Reserved 14",
            "EM01 Reserved 15",
            "EM01 Reserved 16",
            "EM01 Reserved 17",
            "EM01 Reserved 18",
            "EM01 Reserved 19",
            "EM01 Reserved 20",
            "Eos Connected timeout",
            "Eos request ID",
            "Eos Connected post interval",
            "Max device logs to post",
            "Min device logs to post",
            "Max datalogs to post",
            "Min datalogs to post",
            "Broadcast hops for own packets",
            "Bridge own network ID",
            "Device map identifier",
            "Site identifier",
            "Device map x-coordinate",
            "Device map y-coordinate",
            "Network completeness interval",
            "Use cellular modem",
            "Bridge cellular to secondary LAN",
            "Queue max device logs",
            "Queue max data logs",
            "Presence request interval",
            "Presence discovery counter",
            "Presence request retry interval",
            "Presence request retries",
            "Data request interval",
            "Data request retry interval",
            "Data request retries",
            "NTP time update interval",
            "Remote updater interval",
            "Internal webserver port",
            "Request queue interval",
            "Request queue max size",
            "Automatic request suspend",
            "Listen to networks",
            "Primary LAN DHCP",
            "Primary LAN static IP address",
            "Primary LAN static netmask",
            "Primary LAN static broadcast",
            "Primary LAN static gateway",
            "SSH tunnelling port",
            "Use the new API",
            "Protocol in",
            "Protocol out",
            "0: RS422. 1: RS485",
            "Primary DNS",
            "Alternative DNS",
            "EOS Sniffer mode",
            "Force suspend mode",
            "Use device discovery",
            "Cellular APN selection"};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public String getLabel() {
        // When MainApplication has no application context, the call is logged and "Unknown" is
        // returned without reading the table. Otherwise the label is the descriptions entry at
        // this ordinal; for example, DEVICE_CONF_WEBSERVER_PORT at 48 gives "Internal webserver
        // port".
        if(MainApplication.getAppContext()==null){
            Logger.log("Wrong call of getItemDescription"); return "Unknown";
        }

        return descriptions[this.ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        // For example, DEVICE_CONF_EOS_ITEM_REQUEST_ID is ordinal 22 and lengths[22] is 4, so its
        // value spans four bytes.
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        // The id is the ordinal, so it changes whenever constants are reordered or inserted ahead
        // of this one.
        return ordinal();
    }
}

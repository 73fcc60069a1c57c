/*
 * Lists a device's fixed information items as enum constants implementing DeviceParam. getId
 * returns the ordinal, and getLength and getLabel index two parallel arrays with it, so the
 * constant order and both arrays must stay aligned. Ordinals 0 to 20 are reserved placeholders,
 * and every constant reports the DEVICE_INFO group, an empty unit and icon 0.
 */
package app.device2;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;

import log.Logger;

/**
 * There are 38 constants; lengths and descriptions each hold 38 entries in the same order.
 */
public enum DeviceInfo implements DeviceParam {
    DEVICE_INFO_RESERVED0,
    DEVICE_INFO_RESERVED1,
    DEVICE_INFO_RESERVED2,
    DEVICE_INFO_RESERVED3,
    DEVICE_INFO_RESERVED4,
    DEVICE_INFO_RESERVED5,
    DEVICE_INFO_RESERVED6,
    DEVICE_INFO_RESERVED7,
    DEVICE_INFO_RESERVED8,
    DEVICE_INFO_RESERVED9,
    DEVICE_INFO_RESERVED10,
    DEVICE_INFO_RESERVED11,
    DEVICE_INFO_RESERVED12,
    DEVICE_INFO_RESERVED13,
    DEVICE_INFO_RESERVED14,
    DEVICE_INFO_RESERVED15,
    DEVICE_INFO_RESERVED16,
    DEVICE_INFO_RESERVED17,
    DEVICE_INFO_RESERVED18,
    DEVICE_INFO_RESERVED19,
    DEVICE_INFO_RESERVED20,
    DEVICE_INFO_EOS_DEVICE_ID,
    /**
     * The three version parts, ordinals 22 to 24, are 1 byte each, while the device id before them
     * at 21 takes 4.
     */
    DEVICE_INFO_APP_VERSION_MAJOR,
    DEVICE_INFO_APP_VERSION_MINOR,
    DEVICE_INFO_APP_VERSION_PATCH,
    DEVICE_INFO_APP_RUNNING_SINCE_UNIX,
    DEVICE_INFO_LAST_SUCCESSFUL_POST_UNIX,
    DEVICE_INFO_NEXT_POST_UNIX,
    /**
     * Each MAC address is split over two items, 4 bytes in the _FIRST item and 2 in the _LAST one.
     * For example, ordinals 28 and 29 give the primary LAN's six bytes together.
     */
    DEVICE_INFO_ETH0_MAC_FIRST,
    DEVICE_INFO_ETH0_MAC_LAST,
    DEVICE_INFO_ETH1_MAC_FIRST,
    DEVICE_INFO_ETH1_MAC_LAST,
    /**
     * Ordinals 32 to 37, from the DHCP address through the SIM number, are 4 bytes each.
     */
    DEVICE_INFO_ETH0_DHCP_IP,
    DEVICE_INFO_ETH0_DHCP_NETMASK,
    DEVICE_INFO_ETH0_DHCP_BROADCAST,
    DEVICE_INFO_ETH0_DHCP_GATEWAY,
    DEVICE_INFO_PRICES_LAST_TIMESTAMP,
    DEVICE_INFO_SIM_PHONE_NUMBER;
    // Byte length of each item, indexed by ordinal
    private final int[] lengths = new int[]{4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,1,1,1,4,4,4,4,2,4,2,4,4,4,4,4,4};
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
            "Device Id of the bridge",
            "Version",
            "Minor version",
            "Patch version",
            "Last startup",
            "Last successful post",
            "Next post",
            "Primary LAN mac address",
            "Primary LAN mac address- last 2 bytes",
            "Secondary LAN mac address",
            "Secondary LAN mac address - last 2 bytes",
            "Primary LAN actual IP address",
            "Primary LAN actual netmask",
            "Primary LAN actual broadcast",
            "Primary LAN actual gateway",
            "Prices last received",
            "SIM Phone number"};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_INFO;
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public String getLabel() {
        // This guard checks MainApplication.getInstance(), whereas DeviceConf checks
        // getAppContext(). When it is null, the call is logged and "Unknown" is returned instead
        // of the table entry.
        if(MainApplication.getInstance()==null){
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
        // For example, DEVICE_INFO_ETH1_MAC_LAST is ordinal 31, so this returns 2.
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        // Callers that store or send this id depend on the declaration order staying fixed.
        return ordinal();
    }
}

/*
 * Lists a device's statistics counters and status readings as enum constants implementing
 * DeviceParam, all in the DEVICE_STAT group with an empty unit and icon 0. The ordinal is the id
 * and also the index into the parallel lengths and descriptions arrays, so the 57 constants and
 * both arrays must keep the same order and count. Ordinals 0 to 20 are reserved placeholders. The
 * unused slots at 37 to 39 still take ids, which is why the iDP items start at 40.
 */
package app.device2;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceStat implements DeviceParam {
    DEVICE_STAT_RESERVED0,
    DEVICE_STAT_RESERVED1,
    DEVICE_STAT_RESERVED2,
    DEVICE_STAT_RESERVED3,
    DEVICE_STAT_RESERVED4,
    DEVICE_STAT_RESERVED5,
    DEVICE_STAT_RESERVED6,
    DEVICE_STAT_RESERVED7,
    DEVICE_STAT_RESERVED8,
    DEVICE_STAT_RESERVED9,
    DEVICE_STAT_RESERVED10,
    DEVICE_STAT_RESERVED11,
    DEVICE_STAT_RESERVED12,
    DEVICE_STAT_RESERVED13,
    DEVICE_STAT_RESERVED14,
    DEVICE_STAT_RESERVED15,
    DEVICE_STAT_RESERVED16,
    DEVICE_STAT_RESERVED17,
    DEVICE_STAT_RESERVED18,
    DEVICE_STAT_RESERVED19,
    DEVICE_STAT_RESERVED20,
    /**
     * The UART counters take ordinals 21 to 27, with 4 bytes each.
     */
    DEVICE_STAT_UART_EM01_TOTAL_RX_BYTES,
    DEVICE_STAT_UART_EM01_TOTAL_TX_BYTES,
    DEVICE_STAT_UART_EM01_EOS_RX_PACKETS,
    DEVICE_STAT_UART_EM01_EOS_TX_PACKETS,
    DEVICE_STAT_UART_EM01_LOCAL_RX_PACKETS,
    DEVICE_STAT_UART_EM01_LOCAL_TX_PACKETS,
    DEVICE_STAT_UART_EM01_ERRORS,
    /**
     * Ordinals 28 to 31 are 2 bytes each; from DEVICE_STAT_DATALOGS_POSTED at 32 the lengths go
     * back to 4 bytes through ordinal 47.
     */
    DEVICE_STAT_DEVICELOGS_PENDING,
    DEVICE_STAT_DATALOGS_PENDING,
    DEVICE_STAT_DATALOGS_PROCESSED,
    DEVICE_STAT_DEVICELOGS_POSTED,
    DEVICE_STAT_DATALOGS_POSTED,
    DEVICE_STAT_SUCCESSFUL_POSTS,
    DEVICE_STAT_FAILED_POSTS,
    DEVICE_STAT_NETWORK_COMPLETENESS_RETRIES,
    DEVICE_STAT_UNSUCCESSFUL_DATA_REQUEST_RETRIES,
    /**
     * These are named after their ordinals 37, 38 and 39. Removing them would shift every later id
     * and array index down by three, breaking the match with the labels and lengths.
     */
    DEVICE_STAT_37_NOT_USED,
    DEVICE_STAT_38_NOT_USED,
    DEVICE_STAT_39_NOT_USED,
    /**
     * The iDP counters run from ordinal 40 to 47, with 4 bytes each.
     */
    DEVICE_STAT_IDP_RX_BYTES,
    DEVICE_STAT_IDP_TX_BYTES,
    DEVICE_STAT_IDP_RX_PACKETS,
    DEVICE_STAT_IDP_TX_PACKETS,
    DEVICE_STAT_IDP_PARITY_ERR,
    DEVICE_STAT_IDP_FRAME_ERR,
    DEVICE_STAT_IDP_OVERRUN_ERR,
    DEVICE_STAT_IDP_BCC_ERR,
    /**
     * Ordinals 48 to 56, the link-quality, cellular and temperature readings, are 1 byte each and
     * match the last nine entries of lengths.
     */
    DEVICE_STAT_IDP_OVERALL_LINK,
    DEVICE_STAT_IDP_LINK,
    DEVICE_STAT_IDP_DISPLAY_LINK,
    DEVICE_STAT_CELL_RAT,
    DEVICE_STAT_CELL_RXLEVEL,
    DEVICE_STAT_CELL_QUALITY,
    DEVICE_STAT_CELL_STATE,
    DEVICE_STAT_CELL_SIM_STATE,
    DEVICE_STAT_DEVICE_TEMP;
    // Byte length of each item, indexed by ordinal
    private final int[] lengths = new int[]{4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 2, 2, 2, 2, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1};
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
            "Received bytes from EM01",
            "Transmitted bytes to EM01",
            "Received Eos packets from EM01",
            "Transmitted Eos packets to EM01",
            "Received LOCAL packets from EM01",
            "Transmitted LOCAL packets to EM01",
            "EM01 uart errors",
            "Device logs pending",
            "Readouts pending",
            "Processed data logs",
            "Device logs posted",
            "Readouts posted",
            "Successful posts",
            "Failed posts",
            "Network completeness retries sent",
            "Failed data requests",
            "37 Not used",
            "38 Not used",
            "39 Not used",
            "iDP RX bytes",
            "iDP TX bytes",
            "iDP RX packets",
            "iDP TX packets",
            "iDP parity errors",
            "iDP frame errors",
            "iDP overrun errors",
            "iDP CRC errors",
            "iDP overall link quality",
            "iDP link quality",
            "iDP display quality",
            "Cellular RAT",
            "Cellular RX level dBm",
            "Cellular connection quality",
            "Cellular state",
            "SIM card state",
            "Device temperature"};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_STAT;
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public String getLabel() {
        // There is no null guard here; the label comes straight from descriptions, so
        // DEVICE_STAT_DEVICE_TEMP at ordinal 56 gives "Device temperature".
        return descriptions[this.ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        // For example, DEVICE_STAT_FAILED_POSTS is ordinal 34, so lengths[34] gives 4, while
        // DEVICE_STAT_CELL_RAT at 51 gives 1.
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        // The id equals the position in the declaration, counting the reserved and unused slots.
        return ordinal();
    }
}

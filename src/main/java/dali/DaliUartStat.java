/*
 * Lists the current values read from the DALI bridge, each with a byte length, a label and an
 * empty unit. Every entry reports the same group, ParamGroup.DEVICE_CURR, icon 0, and its ordinal
 * as its id, so any lookup by id depends on the order of declaration. The entries come in runs:
 * 4-byte UART counters, two single values, three blocks of 31 devices numbered 0 to 30 with one
 * 4-byte entry between the second and third, and finally a block of paired groups and short
 * entries per logdevice.
 */
package dali;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Current values of the DALI bridge: UART traffic and the per-device DALI/EOS levels. Ids are the
 * ordinals, in the order in which the DALI tables list them.
 */
public enum DaliUartStat implements DeviceParam {

    /**
     * Ids 0 to 23 are UART counters of 4 bytes each; this first one has id 0.
     */
    DEVICE_CURR_UART_RX_BYTES(4, "UART RX bytes", ""),
    DEVICE_CURR_UART_TX_BYTES(4, "UART TX bytes", ""),
    DEVICE_CURR_UART_FRAMING_ERRORS(4, "UART framing errors", ""),
    DEVICE_CURR_UART_TIMING_ERRORS(4, "UART timing errors", ""),
    DEVICE_CURR_UART_COLLISIONS(4, "UART collisions", ""),
    /**
     * Ids 5 to 13 count each kind of command sent, one 4-byte entry per kind.
     */
    DEVICE_CURR_UART_NR_ENABLE_DALI_DEVICE_SEND(4, "UART number of enable DALI device send", ""),
    DEVICE_CURR_UART_NR_DISABLE_DALI_DEVICE_SEND(4, "UART number of disable DALI device send", ""),
    DEVICE_CURR_UART_NR_READ_COUNTERS_SEND(4, "UART number of read counters send", ""),
    DEVICE_CURR_UART_NR_READ_SHORT_ADDRESS_SEND(4, "UART number of read short address send", ""),
    DEVICE_CURR_UART_NR_SET_SHORT_SEND(4, "UART number of set short send", ""),
    DEVICE_CURR_UART_NR_READ_GROUPS_SEND(4, "UART number of read groups send", ""),
    DEVICE_CURR_UART_NR_SET_GROUPS_SEND(4, "UART number of set groups send", ""),
    DEVICE_CURR_UART_NR_SET_BRIDGE_MODE_SEND(4, "UART number of set bridge mode send", ""),
    DEVICE_CURR_UART_NR_TRANSMIT_DALI_PACKET_SEND(4, "UART number of transmit DALI packet send", ""),
    /**
     * Id 14 lies between the counts of sent and received messages and is not one of the NR_
     * counters.
     */
    DEVICE_CURR_UART_PACKETS_PARSED(4, "UART packets parsed", ""),
    /**
     * Ids 15 to 23 count each kind of message received, 4 bytes each.
     */
    DEVICE_CURR_UART_NR_SET_LEVEL_DIRECT_BROADCAST_RECEIVED(4, "UART number of set level direct broadcast received", ""),
    DEVICE_CURR_UART_NR_SET_LEVEL_DIRECT_RECEIVED(4, "UART number of set level direct received", ""),
    DEVICE_CURR_UART_NR_GET_COUNTERS_RECEIVED(4, "UART number of get counters received", ""),
    DEVICE_CURR_UART_NR_GET_SHORT_ADDRESS_RECEIVED(4, "UART number of get short address received", ""),
    DEVICE_CURR_UART_NR_GET_GROUPS_RECEIVED(4, "UART number of get groups received", ""),
    DEVICE_CURR_UART_NR_ENABLE_DEVICE_RECEIVED(4, "UART number of enable device received", ""),
    DEVICE_CURR_UART_NR_DISABLE_DEVICE_RECEIVED(4, "UART number of disable device received", ""),
    DEVICE_CURR_UART_NR_UART_ERROR_RECEIVED(4, "UART number of UART error received", ""),
    DEVICE_CURR_UART_NR_SET_BRIDGE_MODE_RECEIVED(4, "UART number of set bridge mode received", ""),
    /**
     * Id 24, a single byte, unlike the 4-byte counters around it.
     */
    DEVICE_CURR_TEST_MODE_USED(1, "In test mode", ""),
    /**
     * Id 25 is 4 bytes again, although it is declared after the single-byte test mode entry.
     */
    DEVICE_CURR_NR_UART_PARSING_RESETS(4, "Number of UART parsing resets", ""),
    /**
     * Ids 26 to 56 hold one 1-byte entry for each device 0 to 30, so device n has id 26 + n;
     * device 10 has id 36.
     */
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_0(1, "DALI to EOS percentage send device 0", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_1(1, "DALI to EOS percentage send device 1", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_2(1, "DALI to EOS percentage send device 2", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_3(1, "DALI to EOS percentage send device 3", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_4(1, "DALI to EOS percentage send device 4", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_5(1, "DALI to EOS percentage send device 5", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_6(1, "DALI to EOS percentage send device 6", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_7(1, "DALI to EOS percentage send device 7", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_8(1, "DALI to EOS percentage send device 8", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_9(1, "DALI to EOS percentage send device 9", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_10(1, "DALI to EOS percentage send device 10", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_11(1, "DALI to EOS percentage send device 11", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_12(1, "DALI to EOS percentage send device 12", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_13(1, "DALI to EOS percentage send device 13", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_14(1, "DALI to EOS percentage send device 14", ""),
    /**
     * Device 15 of this run has id 41.
     */
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_15(1, "DALI to EOS percentage send device 15", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_16(1, "DALI to EOS percentage send device 16", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_17(1, "DALI to EOS percentage send device 17", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_18(1, "DALI to EOS percentage send device 18", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_19(1, "DALI to EOS percentage send device 19", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_20(1, "DALI to EOS percentage send device 20", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_21(1, "DALI to EOS percentage send device 21", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_22(1, "DALI to EOS percentage send device 22", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_23(1, "DALI to EOS percentage send device 23", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_24(1, "DALI to EOS percentage send device 24", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_25(1, "DALI to EOS percentage send device 25", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_26(1, "DALI to EOS percentage send device 26", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_27(1, "DALI to EOS percentage send device 27", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_28(1, "DALI to EOS percentage send device 28", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_29(1, "DALI to EOS percentage send device 29", ""),
    /**
     * Device 30 has id 56, the last of the 31 entries in this run.
     */
    DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_30(1, "DALI to EOS percentage send device 30", ""),
    /**
     * Ids 57 to 87 cover the same 31 devices for the target values, with device n at 57 + n; this
     * run follows device 30 of the previous one directly.
     */
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_0(1, "DALI to EOS percentage target device 0", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_1(1, "DALI to EOS percentage target device 1", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_2(1, "DALI to EOS percentage target device 2", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_3(1, "DALI to EOS percentage target device 3", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_4(1, "DALI to EOS percentage target device 4", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_5(1, "DALI to EOS percentage target device 5", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_6(1, "DALI to EOS percentage target device 6", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_7(1, "DALI to EOS percentage target device 7", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_8(1, "DALI to EOS percentage target device 8", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_9(1, "DALI to EOS percentage target device 9", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_10(1, "DALI to EOS percentage target device 10", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_11(1, "DALI to EOS percentage target device 11", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_12(1, "DALI to EOS percentage target device 12", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_13(1, "DALI to EOS percentage target device 13", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_14(1, "DALI to EOS percentage target device 14", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_15(1, "DALI to EOS percentage target device 15", ""),
    /**
     * Device 16 of the target run has id 73.
     */
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_16(1, "DALI to EOS percentage target device 16", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_17(1, "DALI to EOS percentage target device 17", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_18(1, "DALI to EOS percentage target device 18", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_19(1, "DALI to EOS percentage target device 19", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_20(1, "DALI to EOS percentage target device 20", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_21(1, "DALI to EOS percentage target device 21", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_22(1, "DALI to EOS percentage target device 22", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_23(1, "DALI to EOS percentage target device 23", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_24(1, "DALI to EOS percentage target device 24", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_25(1, "DALI to EOS percentage target device 25", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_26(1, "DALI to EOS percentage target device 26", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_27(1, "DALI to EOS percentage target device 27", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_28(1, "DALI to EOS percentage target device 28", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_29(1, "DALI to EOS percentage target device 29", ""),
    DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_30(1, "DALI to EOS percentage target device 30", ""),
    /**
     * Id 88, a single 4-byte entry between the two runs of 1-byte device entries.
     */
    DEVICE_CURR_EOS_TO_DALI_LEVEL_SEND_BROADCAST(4, "EOS to DALI level send broadcast", ""),
    /**
     * Ids 89 to 119 are 31 single bytes, with device n at 89 + n; device 30 has id 119.
     */
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_0(1, "EOS to DALI level device 0", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_1(1, "EOS to DALI level device 1", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_2(1, "EOS to DALI level device 2", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_3(1, "EOS to DALI level device 3", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_4(1, "EOS to DALI level device 4", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_5(1, "EOS to DALI level device 5", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_6(1, "EOS to DALI level device 6", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_7(1, "EOS to DALI level device 7", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_8(1, "EOS to DALI level device 8", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_9(1, "EOS to DALI level device 9", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_10(1, "EOS to DALI level device 10", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_11(1, "EOS to DALI level device 11", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_12(1, "EOS to DALI level device 12", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_13(1, "EOS to DALI level device 13", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_14(1, "EOS to DALI level device 14", ""),
    /**
     * Device 15 of the level run has id 104.
     */
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_15(1, "EOS to DALI level device 15", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_16(1, "EOS to DALI level device 16", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_17(1, "EOS to DALI level device 17", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_18(1, "EOS to DALI level device 18", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_19(1, "EOS to DALI level device 19", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_20(1, "EOS to DALI level device 20", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_21(1, "EOS to DALI level device 21", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_22(1, "EOS to DALI level device 22", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_23(1, "EOS to DALI level device 23", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_24(1, "EOS to DALI level device 24", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_25(1, "EOS to DALI level device 25", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_26(1, "EOS to DALI level device 26", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_27(1, "EOS to DALI level device 27", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_28(1, "EOS to DALI level device 28", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_29(1, "EOS to DALI level device 29", ""),
    DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_30(1, "EOS to DALI level device 30", ""),
    /**
     * Ids 120 to 181 come in pairs, a 4-byte groups entry and then a 1-byte short entry, so
     * logdevice n has groups at 120 + 2n and short at 121 + 2n; logdevice 5 uses ids 130 and 131.
     */
    DEVICE_CURR_LOGDEVICE0_GROUPS(4, "Logdevice 0 groups", ""),
    DEVICE_CURR_LOGDEVICE0_SHORT(1, "Logdevice 0 short", ""),
    DEVICE_CURR_LOGDEVICE1_GROUPS(4, "Logdevice 1 groups", ""),
    DEVICE_CURR_LOGDEVICE1_SHORT(1, "Logdevice 1 short", ""),
    DEVICE_CURR_LOGDEVICE2_GROUPS(4, "Logdevice 2 groups", ""),
    DEVICE_CURR_LOGDEVICE2_SHORT(1, "Logdevice 2 short", ""),
    DEVICE_CURR_LOGDEVICE3_GROUPS(4, "Logdevice 3 groups", ""),
    DEVICE_CURR_LOGDEVICE3_SHORT(1, "Logdevice 3 short", ""),
    DEVICE_CURR_LOGDEVICE4_GROUPS(4, "Logdevice 4 groups", ""),
    DEVICE_CURR_LOGDEVICE4_SHORT(1, "Logdevice 4 short", ""),
    DEVICE_CURR_LOGDEVICE5_GROUPS(4, "Logdevice 5 groups", ""),
    DEVICE_CURR_LOGDEVICE5_SHORT(1, "Logdevice 5 short", ""),
    DEVICE_CURR_LOGDEVICE6_GROUPS(4, "Logdevice 6 groups", ""),
    DEVICE_CURR_LOGDEVICE6_SHORT(1, "Logdevice 6 short", ""),
    DEVICE_CURR_LOGDEVICE7_GROUPS(4, "Logdevice 7 groups", ""),
    DEVICE_CURR_LOGDEVICE7_SHORT(1, "Logdevice 7 short", ""),
    DEVICE_CURR_LOGDEVICE8_GROUPS(4, "Logdevice 8 groups", ""),
    DEVICE_CURR_LOGDEVICE8_SHORT(1, "Logdevice 8 short", ""),
    DEVICE_CURR_LOGDEVICE9_GROUPS(4, "Logdevice 9 groups", ""),
    DEVICE_CURR_LOGDEVICE9_SHORT(1, "Logdevice 9 short", ""),
    DEVICE_CURR_LOGDEVICE10_GROUPS(4, "Logdevice 10 groups", ""),
    DEVICE_CURR_LOGDEVICE10_SHORT(1, "Logdevice 10 short", ""),
    DEVICE_CURR_LOGDEVICE11_GROUPS(4, "Logdevice 11 groups", ""),
    DEVICE_CURR_LOGDEVICE11_SHORT(1, "Logdevice 11 short", ""),
    DEVICE_CURR_LOGDEVICE12_GROUPS(4, "Logdevice 12 groups", ""),
    DEVICE_CURR_LOGDEVICE12_SHORT(1, "Logdevice 12 short", ""),
    DEVICE_CURR_LOGDEVICE13_GROUPS(4, "Logdevice 13 groups", ""),
    DEVICE_CURR_LOGDEVICE13_SHORT(1, "Logdevice 13 short", ""),
    DEVICE_CURR_LOGDEVICE14_GROUPS(4, "Logdevice 14 groups", ""),
    DEVICE_CURR_LOGDEVICE14_SHORT(1, "Logdevice 14 short", ""),
    /**
     * Logdevice 15 uses ids 150 and 151.
     */
    DEVICE_CURR_LOGDEVICE15_GROUPS(4, "Logdevice 15 groups", ""),
    DEVICE_CURR_LOGDEVICE15_SHORT(1, "Logdevice 15 short", ""),
    DEVICE_CURR_LOGDEVICE16_GROUPS(4, "Logdevice 16 groups", ""),
    DEVICE_CURR_LOGDEVICE16_SHORT(1, "Logdevice 16 short", ""),
    DEVICE_CURR_LOGDEVICE17_GROUPS(4, "Logdevice 17 groups", ""),
    DEVICE_CURR_LOGDEVICE17_SHORT(1, "Logdevice 17 short", ""),
    DEVICE_CURR_LOGDEVICE18_GROUPS(4, "Logdevice 18 groups", ""),
    DEVICE_CURR_LOGDEVICE18_SHORT(1, "Logdevice 18 short", ""),
    DEVICE_CURR_LOGDEVICE19_GROUPS(4, "Logdevice 19 groups", ""),
    DEVICE_CURR_LOGDEVICE19_SHORT(1, "Logdevice 19 short", ""),
    DEVICE_CURR_LOGDEVICE20_GROUPS(4, "Logdevice 20 groups", ""),
    DEVICE_CURR_LOGDEVICE20_SHORT(1, "Logdevice 20 short", ""),
    DEVICE_CURR_LOGDEVICE21_GROUPS(4, "Logdevice 21 groups", ""),
    DEVICE_CURR_LOGDEVICE21_SHORT(1, "Logdevice 21 short", ""),
    DEVICE_CURR_LOGDEVICE22_GROUPS(4, "Logdevice 22 groups", ""),
    DEVICE_CURR_LOGDEVICE22_SHORT(1, "Logdevice 22 short", ""),
    DEVICE_CURR_LOGDEVICE23_GROUPS(4, "Logdevice 23 groups", ""),
    DEVICE_CURR_LOGDEVICE23_SHORT(1, "Logdevice 23 short", ""),
    DEVICE_CURR_LOGDEVICE24_GROUPS(4, "Logdevice 24 groups", ""),
    DEVICE_CURR_LOGDEVICE24_SHORT(1, "Logdevice 24 short", ""),
    DEVICE_CURR_LOGDEVICE25_GROUPS(4, "Logdevice 25 groups", ""),
    DEVICE_CURR_LOGDEVICE25_SHORT(1, "Logdevice 25 short", ""),
    DEVICE_CURR_LOGDEVICE26_GROUPS(4, "Logdevice 26 groups", ""),
    DEVICE_CURR_LOGDEVICE26_SHORT(1, "Logdevice 26 short", ""),
    DEVICE_CURR_LOGDEVICE27_GROUPS(4, "Logdevice 27 groups", ""),
    DEVICE_CURR_LOGDEVICE27_SHORT(1, "Logdevice 27 short", ""),
    DEVICE_CURR_LOGDEVICE28_GROUPS(4, "Logdevice 28 groups", ""),
    DEVICE_CURR_LOGDEVICE28_SHORT(1, "Logdevice 28 short", ""),
    DEVICE_CURR_LOGDEVICE29_GROUPS(4, "Logdevice 29 groups", ""),
    DEVICE_CURR_LOGDEVICE29_SHORT(1, "Logdevice 29 short", ""),
    DEVICE_CURR_LOGDEVICE30_GROUPS(4, "Logdevice 30 groups", ""),
    /**
     * The last entry has id 181, so the list holds 182 entries. Their lengths add up to 353 bytes:
     * 96 for the UART counters, 1 + 4 for the next two, 31 + 31 for the percentage runs, 4 + 31
     * for the level entries and 155 for the pairs.
     */
    DEVICE_CURR_LOGDEVICE30_SHORT(1, "Logdevice 30 short", "");

    /**
     * Byte count of the value, either 1 or 4 in this list.
     */
    private final int length;
    /**
     * A fixed literal rather than a string resource, so it reads the same in every locale.
     */
    private final String label;
    /**
     * Empty for every entry in this list.
     */
    private final String unit;

    /**
     * The three values are fixed per entry when the enum class loads and never change afterwards.
     */
    DaliUartStat(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    @Override
    public ParamGroup getGroup() {
        // Every entry returns the same group, so the group cannot tell entries apart; only the id
        // can.
        return ParamGroup.DEVICE_CURR;
    }

    @Override
    public String getUnit() {
        // Always the empty string, since every entry passes one.
        return unit;
    }

    @Override
    public String getLabel() {
        // Returns the literal given in the entry's declaration.
        return label;
    }

    @Override
    public int getIconRes() {
        // 0 for every entry; 0 is never a valid Android resource id.
        return 0;
    }

    @Override
    public int getLength() {
        // 1 or 4 depending on the entry, following the runs above.
        return length;
    }

    /**
     * Inserting, removing or moving an entry shifts the id of every entry after it: one new entry
     * before DEVICE_CURR_LOGDEVICE0_GROUPS would move that entry from 120 to 121 and the last
     * entry from 181 to 182.
     */
    @Override
    public int getId() {
        // The id is the position in this list, as in the sibling enums.
        return ordinal();
    }

}

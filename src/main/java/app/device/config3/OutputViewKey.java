/*
 * Describes the per-board output statistics to the generic param code: a one-byte length, a label
 * and the statistics group for each item, with an empty unit and no icon. Ids come from the
 * constant order, six per board, so the 16 boards cover ids 0 to 95. That is exactly the 96 bits
 * of one item bitstring, all on page 0, so one broadcast request as built in DeviceUploader can
 * cover every item.
 */
package app.device.config3;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Per-board output statistics of the leaf carrier. Ids are the ordinals, board by board as the
 * statistics table lists them.
 */
public enum OutputViewKey implements DeviceParam {

    /**
     * Board 0, ids 0 to 5. Every block gives average, min and max over the whole time, then the
     * same three since the last start-up. An item's id is 6 × board + offset, with offset 0 to 5.
     */
    STAT_BOARD0_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 0 average output percentage overall", ""),
    STAT_BOARD0_MIN_OUTPUT_PERC_TOTAL(1, "Board 0 min output percentage overall", ""),
    STAT_BOARD0_MAX_OUTPUT_PERC_TOTAL(1, "Board 0 max output percentage overall", ""),
    /**
     * The since-start-up triple begins at offset 3 of each block, here id 3.
     */
    STAT_BOARD0_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 0 average output percentage since last start-up", ""),
    STAT_BOARD0_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 0 min output percentage since last start-up", ""),
    STAT_BOARD0_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 0 max output percentage since last start-up", ""),
    /**
     * Board 1, ids 6 to 11. Example: its max since start-up is 6 × 1 + 5 = 11.
     */
    STAT_BOARD1_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 1 average output percentage overall", ""),
    STAT_BOARD1_MIN_OUTPUT_PERC_TOTAL(1, "Board 1 min output percentage overall", ""),
    STAT_BOARD1_MAX_OUTPUT_PERC_TOTAL(1, "Board 1 max output percentage overall", ""),
    STAT_BOARD1_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 1 average output percentage since last start-up", ""),
    STAT_BOARD1_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 1 min output percentage since last start-up", ""),
    STAT_BOARD1_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 1 max output percentage since last start-up", ""),
    /**
     * Board 2, ids 12 to 17. Its average overall is 6 × 2 + 0 = 12.
     */
    STAT_BOARD2_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 2 average output percentage overall", ""),
    STAT_BOARD2_MIN_OUTPUT_PERC_TOTAL(1, "Board 2 min output percentage overall", ""),
    STAT_BOARD2_MAX_OUTPUT_PERC_TOTAL(1, "Board 2 max output percentage overall", ""),
    STAT_BOARD2_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 2 average output percentage since last start-up", ""),
    STAT_BOARD2_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 2 min output percentage since last start-up", ""),
    STAT_BOARD2_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 2 max output percentage since last start-up", ""),
    /**
     * Board 3, ids 18 to 23. The since-start-up values begin at 21.
     */
    STAT_BOARD3_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 3 average output percentage overall", ""),
    STAT_BOARD3_MIN_OUTPUT_PERC_TOTAL(1, "Board 3 min output percentage overall", ""),
    STAT_BOARD3_MAX_OUTPUT_PERC_TOTAL(1, "Board 3 max output percentage overall", ""),
    STAT_BOARD3_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 3 average output percentage since last start-up", ""),
    STAT_BOARD3_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 3 min output percentage since last start-up", ""),
    STAT_BOARD3_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 3 max output percentage since last start-up", ""),
    /**
     * Board 4, ids 24 to 29. Its min overall is 6 × 4 + 1 = 25.
     */
    STAT_BOARD4_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 4 average output percentage overall", ""),
    STAT_BOARD4_MIN_OUTPUT_PERC_TOTAL(1, "Board 4 min output percentage overall", ""),
    STAT_BOARD4_MAX_OUTPUT_PERC_TOTAL(1, "Board 4 max output percentage overall", ""),
    STAT_BOARD4_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 4 average output percentage since last start-up", ""),
    STAT_BOARD4_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 4 min output percentage since last start-up", ""),
    STAT_BOARD4_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 4 max output percentage since last start-up", ""),
    /**
     * Board 5, ids 30 to 35. The since-start-up triple starts at 33.
     */
    STAT_BOARD5_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 5 average output percentage overall", ""),
    STAT_BOARD5_MIN_OUTPUT_PERC_TOTAL(1, "Board 5 min output percentage overall", ""),
    STAT_BOARD5_MAX_OUTPUT_PERC_TOTAL(1, "Board 5 max output percentage overall", ""),
    STAT_BOARD5_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 5 average output percentage since last start-up", ""),
    STAT_BOARD5_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 5 min output percentage since last start-up", ""),
    STAT_BOARD5_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 5 max output percentage since last start-up", ""),
    /**
     * Board 6, ids 36 to 41. Moving or adding a constant here would shift the ids of boards 6 to
     * 15.
     */
    STAT_BOARD6_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 6 average output percentage overall", ""),
    STAT_BOARD6_MIN_OUTPUT_PERC_TOTAL(1, "Board 6 min output percentage overall", ""),
    STAT_BOARD6_MAX_OUTPUT_PERC_TOTAL(1, "Board 6 max output percentage overall", ""),
    STAT_BOARD6_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 6 average output percentage since last start-up", ""),
    STAT_BOARD6_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 6 min output percentage since last start-up", ""),
    STAT_BOARD6_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 6 max output percentage since last start-up", ""),
    /**
     * Board 7, ids 42 to 47. Its max overall is 6 × 7 + 2 = 44.
     */
    STAT_BOARD7_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 7 average output percentage overall", ""),
    STAT_BOARD7_MIN_OUTPUT_PERC_TOTAL(1, "Board 7 min output percentage overall", ""),
    STAT_BOARD7_MAX_OUTPUT_PERC_TOTAL(1, "Board 7 max output percentage overall", ""),
    STAT_BOARD7_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 7 average output percentage since last start-up", ""),
    STAT_BOARD7_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 7 min output percentage since last start-up", ""),
    STAT_BOARD7_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 7 max output percentage since last start-up", ""),
    /**
     * Board 8, ids 48 to 53. The since-start-up average is 51.
     */
    STAT_BOARD8_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 8 average output percentage overall", ""),
    STAT_BOARD8_MIN_OUTPUT_PERC_TOTAL(1, "Board 8 min output percentage overall", ""),
    STAT_BOARD8_MAX_OUTPUT_PERC_TOTAL(1, "Board 8 max output percentage overall", ""),
    STAT_BOARD8_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 8 average output percentage since last start-up", ""),
    STAT_BOARD8_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 8 min output percentage since last start-up", ""),
    STAT_BOARD8_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 8 max output percentage since last start-up", ""),
    /**
     * Board 9, ids 54 to 59. Every item is one byte, as in the other blocks.
     */
    STAT_BOARD9_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 9 average output percentage overall", ""),
    STAT_BOARD9_MIN_OUTPUT_PERC_TOTAL(1, "Board 9 min output percentage overall", ""),
    STAT_BOARD9_MAX_OUTPUT_PERC_TOTAL(1, "Board 9 max output percentage overall", ""),
    STAT_BOARD9_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 9 average output percentage since last start-up", ""),
    STAT_BOARD9_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 9 min output percentage since last start-up", ""),
    STAT_BOARD9_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 9 max output percentage since last start-up", ""),
    /**
     * Board 10, ids 60 to 65. The since-start-up triple covers 63 to 65.
     */
    STAT_BOARD10_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 10 average output percentage overall", ""),
    STAT_BOARD10_MIN_OUTPUT_PERC_TOTAL(1, "Board 10 min output percentage overall", ""),
    STAT_BOARD10_MAX_OUTPUT_PERC_TOTAL(1, "Board 10 max output percentage overall", ""),
    STAT_BOARD10_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 10 average output percentage since last start-up", ""),
    STAT_BOARD10_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 10 min output percentage since last start-up", ""),
    STAT_BOARD10_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 10 max output percentage since last start-up", ""),
    /**
     * Board 11, ids 66 to 71. Its average overall is 66 = 6 × 11.
     */
    STAT_BOARD11_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 11 average output percentage overall", ""),
    STAT_BOARD11_MIN_OUTPUT_PERC_TOTAL(1, "Board 11 min output percentage overall", ""),
    STAT_BOARD11_MAX_OUTPUT_PERC_TOTAL(1, "Board 11 max output percentage overall", ""),
    STAT_BOARD11_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 11 average output percentage since last start-up", ""),
    STAT_BOARD11_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 11 min output percentage since last start-up", ""),
    STAT_BOARD11_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 11 max output percentage since last start-up", ""),
    /**
     * Board 12, ids 72 to 77. Its min since start-up is 6 × 12 + 4 = 76.
     */
    STAT_BOARD12_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 12 average output percentage overall", ""),
    STAT_BOARD12_MIN_OUTPUT_PERC_TOTAL(1, "Board 12 min output percentage overall", ""),
    STAT_BOARD12_MAX_OUTPUT_PERC_TOTAL(1, "Board 12 max output percentage overall", ""),
    STAT_BOARD12_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 12 average output percentage since last start-up", ""),
    STAT_BOARD12_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 12 min output percentage since last start-up", ""),
    STAT_BOARD12_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 12 max output percentage since last start-up", ""),
    /**
     * Board 13, ids 78 to 83. The since-start-up values begin at 81.
     */
    STAT_BOARD13_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 13 average output percentage overall", ""),
    STAT_BOARD13_MIN_OUTPUT_PERC_TOTAL(1, "Board 13 min output percentage overall", ""),
    STAT_BOARD13_MAX_OUTPUT_PERC_TOTAL(1, "Board 13 max output percentage overall", ""),
    STAT_BOARD13_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 13 average output percentage since last start-up", ""),
    STAT_BOARD13_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 13 min output percentage since last start-up", ""),
    STAT_BOARD13_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 13 max output percentage since last start-up", ""),
    /**
     * Board 14, ids 84 to 89. Its max overall is 86.
     */
    STAT_BOARD14_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 14 average output percentage overall", ""),
    STAT_BOARD14_MIN_OUTPUT_PERC_TOTAL(1, "Board 14 min output percentage overall", ""),
    STAT_BOARD14_MAX_OUTPUT_PERC_TOTAL(1, "Board 14 max output percentage overall", ""),
    STAT_BOARD14_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 14 average output percentage since last start-up", ""),
    STAT_BOARD14_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 14 min output percentage since last start-up", ""),
    STAT_BOARD14_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 14 max output percentage since last start-up", ""),
    /**
     * Board 15, ids 90 to 95. The last id, 95, is the highest bit a page-0 item bitstring can hold
     * (95 % 96 = 95).
     */
    STAT_BOARD15_AVERAGE_OUTPUT_PERC_TOTAL(1, "Board 15 average output percentage overall", ""),
    STAT_BOARD15_MIN_OUTPUT_PERC_TOTAL(1, "Board 15 min output percentage overall", ""),
    STAT_BOARD15_MAX_OUTPUT_PERC_TOTAL(1, "Board 15 max output percentage overall", ""),
    STAT_BOARD15_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Board 15 average output percentage since last start-up", ""),
    STAT_BOARD15_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Board 15 min output percentage since last start-up", ""),
    /**
     * A constant added after this one would get id 96 and land on page 1 (96 / 96 = 1) as item bit
     * 0.
     */
    STAT_BOARD15_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Board 15 max output percentage since last start-up", "");

    /**
     * Always 1 here. DeviceUploader would compare only the low byte of these values.
     */
    private final int length;
    private final String label;
    private final String unit;

    OutputViewKey(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    @Override
    public ParamGroup getGroup() {
        // DEVICE_STAT for every constant, so a read request for any of these items goes out as a
        // single group's bitstring.
        return ParamGroup.DEVICE_STAT;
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
        // No constant has an icon.
        return 0;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public int getId() {
        // The id is the position in this list, as in the sibling enums.
        return ordinal();
    }

}

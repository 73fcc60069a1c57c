/*
 * Builds the list of statistic rows shown for each input. There is one title row and three
 * counters for each of five numbered inputs, then the same shape for the neutral state. Every
 * counter uses STAT_NORMAL at the BEVER user level. The class keeps no state, and each call
 * returns a new array whose length matches the row count exactly.
 */
package device.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device5.DeviceStatistic;
import app.device.UserLevel;

public class DeviceStatusTable {
    
    /**
     * The size comes from six groups of four rows, one title and three statistics: 6 × 4 = 24. The
     * code runs straight through with no loop, so adding a group means adding four rows and
     * raising the length by 4.
     */
    public static ItemInfo[] createStatusItems () {
        ItemInfo[] rows = new ItemInfo[24];
        int idx = 0;
        rows[idx] = new ItemInfo();
        // As in the other tables, the title counts from 1 while the statistic keys count from 0,
        // so "Input 1" shows the INPUT0 counters.
        rows[idx++].setHeaderTitle("Input 1");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT0_ENABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT0_DISABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        // Each group ends with its potential-informs count, after the enabled and disabled
        // counters.
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 2");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT1_ENABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT1_DISABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        // Input 3 fills slots 8 to 11. Each group starts at a multiple of 4, because every group
        // is the same size.
        rows[idx++].setHeaderTitle("Input 3");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT2_ENABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT2_DISABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 4");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT3_ENABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT3_DISABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 5");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT4_ENABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_INPUT4_DISABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        // The neutral group keeps the same three-counter shape, but its keys use the NEUTRALSTATE
        // and NEUTRAL names instead of an input number. It fills the last slots, 20 to 23.
        rows[idx++].setHeaderTitle("Neutral");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_ENABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_DISABLED,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        // After the last write idx is 24, which equals rows.length, so no slot is left null.
        return rows;
    }
}

/*
 * Gathers uptime, startup count and live input state rows into a fixed-index array of 11 entries
 * under three headers, all at the BEVER user level. The statistics keys come from EosStat and the
 * input states from DeviceCurrentState, so one list mixes two key sources.
 */
package app.settings;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

import app.device5.DeviceCurrentState;

import app.eos.fields.EosStat;

/**
 * utility static class that generates settings array by individual ItemInfo entries
 */
public class UptimeItems {
    public static ItemInfo[] buildUptimeItems() {
        // Slot layout: 0 is the Uptime header, 1 and 2 are the minute counters, 3 is the Startups
        // header, 4 is the startup count, 5 is the Input states header, and 6 to 10 hold inputs 0
        // to 4. Each slot is written exactly once.
        ItemInfo[] result = new ItemInfo[11];
        result[0] = new ItemInfo();
        result[0].setHeaderTitle("Uptime");
        result[1] = new ItemInfo();
        result[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        result[2] = new ItemInfo();
        result[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        result[3] = new ItemInfo();
        result[3].setHeaderTitle("Startups");
        result[4] = new ItemInfo();
        result[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        result[5] = new ItemInfo();
        result[5].setHeaderTitle("Input states");
        result[6] = new ItemInfo();
        result[6].setItem(DeviceCurrentState.DEVICE_CURR_INPUT0_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        result[7] = new ItemInfo();
        result[7].setItem(DeviceCurrentState.DEVICE_CURR_INPUT1_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        result[8] = new ItemInfo();
        result[8].setItem(DeviceCurrentState.DEVICE_CURR_INPUT2_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        result[9] = new ItemInfo();
        result[9].setItem(DeviceCurrentState.DEVICE_CURR_INPUT3_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        result[10] = new ItemInfo();
        result[10].setItem(DeviceCurrentState.DEVICE_CURR_INPUT4_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        return result;
    }
}

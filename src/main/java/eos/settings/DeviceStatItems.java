/*
 * Builds the fixed row list for a device statistics screen: one Bridge header followed by nine
 * counters, all of type STAT_NORMAL at BEVER level, shown in array order.
 */
package eos.settings;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

import app.device2.DeviceStat;

public class DeviceStatItems {
    public static ItemInfo[] getItems() {
        // One header plus nine stat rows fill all ten slots, so a new row needs this length raised
        // as well.
        ItemInfo[] items = new ItemInfo[10];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Bridge");
        items[1] = new ItemInfo();
        // Rows 1 to 7 are the UART EM01 byte, packet and error counters. Rows 8 and 9 count
        // network completeness retries and unsuccessful data request retries.
        items[1].setItem(DeviceStat.DEVICE_STAT_UART_EM01_TOTAL_RX_BYTES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setItem(DeviceStat.DEVICE_STAT_UART_EM01_TOTAL_TX_BYTES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[3] = new ItemInfo();
        items[3].setItem(DeviceStat.DEVICE_STAT_UART_EM01_EOS_RX_PACKETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo();
        items[4].setItem(DeviceStat.DEVICE_STAT_UART_EM01_EOS_TX_PACKETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[5] = new ItemInfo();
        items[5].setItem(DeviceStat.DEVICE_STAT_UART_EM01_LOCAL_RX_PACKETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[6] = new ItemInfo();
        items[6].setItem(DeviceStat.DEVICE_STAT_UART_EM01_LOCAL_TX_PACKETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[7] = new ItemInfo();
        items[7].setItem(DeviceStat.DEVICE_STAT_UART_EM01_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(DeviceStat.DEVICE_STAT_NETWORK_COMPLETENESS_RETRIES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(DeviceStat.DEVICE_STAT_UNSUCCESSFUL_DATA_REQUEST_RETRIES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        return items;
    }
}

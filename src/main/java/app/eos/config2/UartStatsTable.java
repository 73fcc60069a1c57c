/*
 * Builds a fixed, ordered table of 28 ItemInfo rows listing UART and communication counters, split
 * into two sections by header rows. The single static method allocates a new array and new
 * ItemInfo objects on every call, fills them slot by slot with a running cursor, and returns the
 * array, so callers share no state. Every counter row is registered with the same item type,
 * ItemType.CURR_NORMAL, and the same user level, UserLevel.BEVER.
 */
package app.eos.config2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import dali.DaliUartStat;

/*
  Contains the table with names and items for UART information
*/

public class UartStatsTable {
    public static ItemInfo[] buildUartStats()  {
        // The length 28 must equal the number of rows written below, which is 2 headers plus 26
        // counters. One row too many throws ArrayIndexOutOfBoundsException at the extra write, and
        // one row too few leaves a null at the end of the returned array.
        ItemInfo[]  infoTable = new ItemInfo[28];
        // Cursor into infoTable. Each row first stores a new ItemInfo at index, then index++ calls
        // the setter on that same slot and only afterwards moves on, so the two statements of a
        // row must stay together and in this order.
        int index=0;

        // Slot 0 is a header rather than a counter, so the first counter sits at index 1 and the
        // six counters of this section fill indices 1 to 6.
        infoTable[index] = new ItemInfo();
        infoTable[index++].setHeaderTitle("Dali communication");

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_RX_BYTES,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_TX_BYTES,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_FRAMING_ERRORS,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_TIMING_ERRORS,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_COLLISIONS,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_TEST_MODE_USED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        // The second header lands at index 7, and the 20 rows after it fill indices 8 to 27,
        // ending exactly at the last slot of the 28-element array.
        infoTable[index] = new ItemInfo();
        infoTable[index++].setHeaderTitle("EOS Communication");

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_ENABLE_DALI_DEVICE_SEND,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_DISABLE_DALI_DEVICE_SEND,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_READ_COUNTERS_SEND,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_READ_SHORT_ADDRESS_SEND,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_SET_SHORT_SEND,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_READ_GROUPS_SEND,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_SET_GROUPS_SEND,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_SET_BRIDGE_MODE_SEND,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_TRANSMIT_DALI_PACKET_SEND,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        // Row order is array order: the nine ..._SEND counters above take indices 8 to 16, this
        // parsed-packets counter takes 17, and the nine ..._RECEIVED counters below take 18 to 26.
        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_PACKETS_PARSED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_SET_LEVEL_DIRECT_BROADCAST_RECEIVED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_SET_LEVEL_DIRECT_RECEIVED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_GET_COUNTERS_RECEIVED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_GET_SHORT_ADDRESS_RECEIVED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_GET_GROUPS_RECEIVED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_ENABLE_DEVICE_RECEIVED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_DISABLE_DEVICE_RECEIVED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_UART_ERROR_RECEIVED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_UART_NR_SET_BRIDGE_MODE_RECEIVED,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        // This is the final row, at index 27. After it, index equals 28, the array length, so no
        // slot is left null.
        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(DaliUartStat.DEVICE_CURR_NR_UART_PARSING_RESETS,  ItemType.CURR_NORMAL, UserLevel.BEVER);

        return(infoTable);
    }
}

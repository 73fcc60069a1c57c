/*
 * Builds the statistics menu as a new 118-entry ItemInfo array on each call. It holds an Uptime
 * header with two STAT_TIME_MIN entries and a Startups header with one count. An Output statistics
 * header follows, with one seven-entry block for each of boards 0 to 15. Each block pairs the
 * board's OutputPowerKey current-power entry with six OutputViewKey entries: average, minimum and
 * maximum for the total and since startup. One running index places entries in order, every entry
 * is tagged UserLevel.BEVER, and nothing is shared between calls.
 */
package app.menu8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.config3.OutputPowerKey;
import app.device.config3.OutputViewKey;
import app.eos.fields.EosStat;

/**
 * Holds only the static builder below and keeps no fields.
 */
public class StatisticsMenu
{
    /**
     * Returns exactly 118 entries: six for the Uptime and Startups sections and the Output
     * statistics header, plus 16 boards × 7 = 112. The size is hard-coded, so a new board or
     * statistic needs the length raised by the same count, or the extra write throws
     * ArrayIndexOutOfBoundsException. Removing entries without shrinking it leaves trailing nulls.
     */
    public static ItemInfo []getStatisticsItems()
    {

        // -----------------------------------------------------------------------------------------
        // Setup menu items
        // -----------------------------------------------------------------------------------------
        ItemInfo []itemList = new ItemInfo[118];

        // Statistics Menu
        // ---------------
        int i = 0;

        // Header
        itemList[i]           = new ItemInfo();
        // Index 0. Headers receive only a title; the key, item type and user level are set on the
        // entries that follow them.
        itemList[i].setHeaderTitle("Uptime");
        i++;

        itemList[i]           = new ItemInfo();
        // Index 1. The two uptime entries at 1 and 2 are the only STAT_TIME_MIN items in this
        // list.
        itemList[i].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        i++;

        // Header
        itemList[i]           = new ItemInfo();
        // Index 3, directly after the two uptime entries.
        itemList[i].setHeaderTitle("Startups");
        i++;

        itemList[i]           = new ItemInfo();
        // Index 4, a plain STAT_NORMAL count and the last entry before the per-board section.
        itemList[i].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        // Header
        itemList[i]           = new ItemInfo();
        // Index 5. Board b's block then starts at 6 + 7b, so the per-board section fills slots 6
        // through 117, ending on the array's last slot.
        itemList[i].setHeaderTitle("Output statistics");
        i++;

        // Board 0
        itemList[i]           = new ItemInfo();
        // Board 0 block, indexes 6 to 12. The first entry of every block is the only one keyed
        // from OutputPowerKey and typed CURR_NORMAL; the other six come from OutputViewKey as
        // STAT_NORMAL.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD0, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Indexes 7-9 hold the _TOTAL average, minimum and maximum. Every block keeps this order
        // and then repeats it with _SINCE_STARTUP keys at offsets 4-6, here 10-12.
        itemList[i].setItem(OutputViewKey.STAT_BOARD0_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD0_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD0_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        // Index 10, offset 4 in the block, where the since-startup trio begins, three slots after
        // its _TOTAL counterpart at 7.
        itemList[i].setItem(OutputViewKey.STAT_BOARD0_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD0_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD0_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 1
        itemList[i]           = new ItemInfo();
        // Board 1 block, 6 + 7 = 13 through 19. Its seven entries follow board 0's pattern with
        // BOARD1 keys.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD1, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD1_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD1_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD1_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        // Offset 4 from the block start at 13, so index 17.
        itemList[i].setItem(OutputViewKey.STAT_BOARD1_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD1_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD1_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 2
        itemList[i]           = new ItemInfo();
        // Board 2 block, 6 + 7 × 2 = 20 through 26. The current-power entry opens each block, so
        // its index gives the board: (20 − 6) / 7 = 2.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD2, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD2_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD2_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD2_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD2_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD2_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 26, offset 6. The since-startup maximum closes each block, and the next board's
        // current-power entry follows at 27.
        itemList[i].setItem(OutputViewKey.STAT_BOARD2_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 3
        itemList[i]           = new ItemInfo();
        // Board 3 block, 27 to 33.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD3, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 28. The total average is always offset 1, so for board b it sits at 7 + 7b, here 7
        // + 21 = 28.
        itemList[i].setItem(OutputViewKey.STAT_BOARD3_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD3_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD3_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD3_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD3_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD3_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 4
        itemList[i]           = new ItemInfo();
        // Board 4 block, 34 to 40. Swapping entries inside a block moves nothing outside it, but
        // inserting one shifts every later board by a slot and needs the array length raised.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD4, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD4_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD4_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD4_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        // Index 38 = 34 + 4, the since-startup average.
        itemList[i].setItem(OutputViewKey.STAT_BOARD4_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD4_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD4_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 5
        itemList[i]           = new ItemInfo();
        // Board 5 block, 41 to 47.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD5, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD5_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 43, offset 2. The total minimum sits at 8 + 7b for board b, here 8 + 35.
        itemList[i].setItem(OutputViewKey.STAT_BOARD5_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD5_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD5_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD5_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD5_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 6
        itemList[i]           = new ItemInfo();
        // Board 6 block, 48 to 54; by this point i has been bumped 48 times since the first
        // header.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD6, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD6_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD6_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD6_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD6_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 53, offset 5. The since-startup minimum sits at 11 + 7b, here 11 + 42 = 53.
        itemList[i].setItem(OutputViewKey.STAT_BOARD6_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD6_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 7
        itemList[i]           = new ItemInfo();
        // Board 7 block, 55 to 61, ending the first eight of the sixteen boards.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD7, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD7_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD7_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 58, offset 3. The total maximum sits at 9 + 7b, here 9 + 49.
        itemList[i].setItem(OutputViewKey.STAT_BOARD7_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD7_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD7_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD7_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 8
        itemList[i]           = new ItemInfo();
        // Board 8 block, 62 to 68, opening the second eight boards.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD8, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD8_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD8_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD8_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD8_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD8_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 68, offset 6. The since-startup maximum sits at 12 + 7b, here 12 + 56.
        itemList[i].setItem(OutputViewKey.STAT_BOARD8_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 9
        itemList[i]           = new ItemInfo();
        // Board 9 block, 69 to 75.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD9, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 70 = 69 + 1. Each _TOTAL key pairs with its _SINCE_STARTUP key three slots later,
        // so this one pairs with index 73.
        itemList[i].setItem(OutputViewKey.STAT_BOARD9_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD9_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD9_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD9_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD9_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD9_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 10
        itemList[i]           = new ItemInfo();
        // Board 10 block, 6 + 70 = 76 through 82. From here the board number inside the key names
        // has two digits.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD10, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD10_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD10_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD10_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD10_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD10_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 82, offset 6, closing board 10's block.
        itemList[i].setItem(OutputViewKey.STAT_BOARD10_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 11
        itemList[i]           = new ItemInfo();
        // Board 11 block, 83 to 89.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD11, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD11_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD11_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD11_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        // Index 87 = 83 + 4, the since-startup average.
        itemList[i].setItem(OutputViewKey.STAT_BOARD11_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD11_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD11_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 12
        itemList[i]           = new ItemInfo();
        // Board 12 block, 90 to 96.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD12, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD12_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 92 = 8 + 7 × 12, the total minimum.
        itemList[i].setItem(OutputViewKey.STAT_BOARD12_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD12_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD12_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD12_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD12_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        // Board 13
        itemList[i]           = new ItemInfo();
        // Board 13 block, 97 to 103.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD13, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD13_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD13_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD13_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD13_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 102, offset 5, the since-startup minimum.
        itemList[i].setItem(OutputViewKey.STAT_BOARD13_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD13_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 14
        itemList[i]           = new ItemInfo();
        // Board 14 block, 104 to 110.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD14, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD14_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD14_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 107 = 9 + 98, the total maximum.
        itemList[i].setItem(OutputViewKey.STAT_BOARD14_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD14_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD14_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD14_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        // Board 15
        itemList[i]           = new ItemInfo();
        // Board 15 block, 6 + 105 = 111 through 117, the last seven slots of the 118-entry array.
        itemList[i].setItem(OutputPowerKey.CURR_OUTPUT_POWER_PERC_BOARD15, ItemType.CURR_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD15_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD15_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD15_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;


        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD15_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(OutputViewKey.STAT_BOARD15_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;

        itemList[i]           = new ItemInfo();
        // Index 117 is the final slot. After this write i is 118, equal to the array length, so no
        // slot is left null.
        itemList[i].setItem(OutputViewKey.STAT_BOARD15_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        i++;



        // Each call returns a new array of new ItemInfo objects, so changes a caller makes to it
        // do not reach the next call's result.
        return itemList;
    }
}

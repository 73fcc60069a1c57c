/*
 * Builds the fixed, ordered list of rows for a statistics table, where section header rows are
 * interleaved with value rows and each header row comes before the value rows that follow it up to
 * the next header. Each value row pairs one identifier, taken from CurrentParam or StatId, with an
 * ItemType and a UserLevel through ItemInfo.setItem. CurrentParam identifiers are always paired
 * with CURR_ item types and StatId identifiers with STAT_ item types, and every row uses
 * UserLevel.BEVER. Nothing is cached or shared: every call to buildEntries produces a fresh array
 * of fresh ItemInfo objects.
 */
package app.config4;

import app.settings2.StatId;
import app.settings2.CurrentParam;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

/**
 * Holds no fields and no instance state; its only member is a static factory, so it never needs to
 * be instantiated and a call never depends on earlier calls.
 */
public class StatsTable {

    /**
     * Creates a new ItemInfo for every slot and fills the array strictly in the order written, so
     * array position is the row order handed to the caller. Because each call allocates anew, a
     * caller may modify the returned objects without affecting later results. Each line uses the
     * value of the assignment expression, the object just stored, as the target of its setter, so
     * the configured instance is the same one kept in the array; whatever the setter returns is
     * discarded. Reordering lines reorders rows, and moving a value line across a header moves it
     * into a different section.
     */
    public static ItemInfo[] buildEntries() {
        // The length must equal the number of lines that follow exactly. There are 9 header rows
        // and 92 value rows, giving 9 + 92 = 101. For example, Connectivity contributes 1 header
        // plus 10 neighbour slots (0 to 9) times 3 rows each, which is 31. Adding a row without
        // raising this number makes the final items[i++] throw ArrayIndexOutOfBoundsException.
        // Removing a row without lowering it leaves the last slot null for callers.
        final ItemInfo[] items = new ItemInfo[101];

        // The write cursor starts at the first slot and is post-incremented once per line, so each
        // ItemInfo lands in the next free slot and no slot is written twice. Header and value rows
        // share this one counter, which is why a header takes up an index just like a value row.
        // After the final line, the cursor equals 101, the array length, meaning every slot has
        // been filled.
        int i = 0;
        (items[i++] = new ItemInfo()).setHeaderTitle("Authentication");
        (items[i++] = new ItemInfo()).setItem(CurrentParam.CURR_TIME_AUTHORIZED,                  ItemType.CURR_TIME_MIN,         UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(CurrentParam.CURR_AUTHORIZED_DEVICE_ID,             ItemType.CURR_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_LAST_TIME_AUTHORIZED,                   ItemType.STAT_TIME_MIN,         UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_LAST_AUTHORIZED_DEVICE_ID,              ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(CurrentParam.CURR_SEC_CHALLENGE_TO_APP,             ItemType.CURR_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(CurrentParam.CURR_TEST_MODE_USED,                   ItemType.CURR_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setHeaderTitle("Connectivity");
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR0_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR0_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR1_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR1_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR2_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR2_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR3_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR3_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR4_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR4_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR5_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR5_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR6_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR6_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR7_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR7_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR8_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR8_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR9_DEVICE_ID,                   ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR9_AVG_RSSI,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,         ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setHeaderTitle("EOS Packet handling");
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_HANDLED,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_FORWARDED,                  ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_FORME,                      ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_SEND,                       ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,       ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,        ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_NOT_DIRECT_1HOP,            ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_NOT_DIRECT_2HOP,            ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_NOT_DIRECT_3HOP,            ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_NOT_DIRECT_4HOP,            ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,        ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setHeaderTitle("EOS Buffers");
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL,          UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL,          UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,         ItemType.STAT_NORMAL,          UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,         ItemType.STAT_NORMAL,          UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,         ItemType.STAT_NORMAL,          UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,         ItemType.STAT_NORMAL,          UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setHeaderTitle("Errors");
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_HARDFAULTS,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_APP_ERRORS,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_SD_ASSERTS,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_LAST_ERROR_CODE,                  ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_LAST_ERROR_LINE_NR,               ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_LAST_ERROR_FILE_NAME,             ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setHeaderTitle("Flash");
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_FLASH_CONF,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_FLASH_INFO,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_FLASH_STAT_TIMED,              ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN,           ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_FLASH_SENS,                    ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setHeaderTitle("Authentication");
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_NR_DEVICES_ADDED,             ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_NR_DEVICES_REMOVED,           ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_NR_AUTHORIZED,                ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_NR_UNAUTHORIZE,               ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_NR_SUPER_SECRET,              ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT0,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT1,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT2,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT3,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT4,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT5,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT6,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT7,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT8,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SEC_AUTH_RESULT9,                 ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setHeaderTitle("Sensors");
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES,  ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES,  ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_PLB_DLS_READINGS,               ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_PLB_DLS_READINGS_FAILED,       ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_PLB_DLS_EXTERNAL_GROUPS_INFORMED,ItemType.STAT_NORMAL,         UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED,       ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED,       ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,  ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_POWER_MANAGER_UDPATES,         ItemType.STAT_NORMAL,           UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER,ItemType.STAT_NORMAL,          UserLevel.BEVER);
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,      ItemType.STAT_NORMAL,           UserLevel.BEVER);

        (items[i++] = new ItemInfo()).setHeaderTitle("Bootload trigger");
        (items[i++] = new ItemInfo()).setItem(StatId.STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR,          ItemType.STAT_NORMAL,           UserLevel.BEVER);

        // Every index from 0 to 100 has been assigned by this point, so the returned array
        // contains no null entries as long as the array length and the number of lines stay equal.
        // The caller receives the array itself, not a copy, and may modify it freely because no
        // other reference to it is kept.
        return items;
    }

}

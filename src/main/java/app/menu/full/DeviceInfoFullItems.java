/*
 * Builds the identity menu as a fixed, ordered array. Section headers are made with
 * setHeaderTitle, and each is followed by value entries made with setItem, which pairs an EosInfo
 * or InfoField key with an ItemType and UserLevel.BEVER. A single running index places the entries
 * one after another, so the array length must match the number of entries built. Each call creates
 * a new array of new ItemInfo objects.
 */
package app.menu.full;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.led.params.InfoField;

public class DeviceInfoFullItems {


    /**
     * The method fills all 20 slots: 4 headers plus 16 value entries, ending at index 19. Adding
     * an entry without raising the length throws ArrayIndexOutOfBoundsException, and removing one
     * leaves a null slot at the end.
     */
    public static ItemInfo[] createItems() {
        ItemInfo[] items = new ItemInfo[20];
        int index = 0;

        // Device
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Device");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        // Of the production-time fields, only the day gets the INFO_PRODUCTION_DATE type. The
        // minute, hour, month and year fields appear later under Controller as NO_VIEW_ITEM.
        items[index].setItem(InfoField.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);
        index++;

        // Ll board
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("LED board");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoField.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        // Controller
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Controller");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        // NO_VIEW_ITEM entries still take slots and count toward the length of 20.
        items[index].setItem(InfoField.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoField.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoField.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoField.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        index++;

        // Sensor capabilities
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Sensor sharing capabilities");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        // The last entry does not advance index, which works only because slot 19 is the final
        // one. An entry appended after it must first add index++, or it overwrites this slot.
        items[index].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);


        return items;

    }

}

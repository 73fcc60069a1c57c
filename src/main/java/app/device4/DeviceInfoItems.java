/*
 * Returns a new 14-entry array of EosInfo keys, all paired with UserLevel.BEVER, under headers at
 * indices 0, 4 and 12. The Device section holds type, company id and serial number. The Controller
 * section holds app, core, bootloader and SD version keys, and the Board configuration section
 * holds the antenna type. Nothing is cached between calls.
 */
package app.device4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoItems {

    static public ItemInfo []buildItems() {

        // All fourteen slots, 0 through 13, are written inside one extra brace block. The block
        // declares nothing, so the returned array has no null slot.
        ItemInfo []items = new ItemInfo[14];

        {
            items[0] = new ItemInfo();
            {
                items[0].setHeaderTitle("Device");
            }

            items[1] = new ItemInfo();
            {
                items[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
            }

            items[2] = new ItemInfo();
            {
                // Four entries use NO_VIEW_ITEM: the company id here and each MINOR version key.
                // Each MINOR key sits directly after its MAYOR key, which is typed
                // INFO_VERSION_APP, INFO_VERSION_BL or INFO_VERSION_SD.
                items[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
            }

            items[3] = new ItemInfo();
            {
                items[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
            }
            items[4] = new ItemInfo();
            {
                items[4].setHeaderTitle("Controller");
            }
            items[5] = new ItemInfo();
            {
                items[5].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
            }
            items[6] = new ItemInfo();
            {
                items[6].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
            }
            items[7] = new ItemInfo();
            {
                items[7].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
            }
            items[8] = new ItemInfo();
            {
                items[8].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
            }
            items[9] = new ItemInfo();
            {
                items[9].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
            }
            items[10] = new ItemInfo();
            {
              items[10].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
            }
            items[11] = new ItemInfo();
            {
                items[11].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
            }

            items[12] = new ItemInfo();
            {
                items[12].setHeaderTitle("Board configuration");
            }
            items[13] = new ItemInfo();
            {
                items[13].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
            }
        }
        return items;
    }
}

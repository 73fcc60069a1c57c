/*
 * Builds the information menu as a fresh 19-slot ItemInfo array. Four header entries set by
 * setHeaderTitle are each followed by EosInfo entries added with setItem. Every entry uses the
 * statically imported INFO_NORMAL and UserLevel.BEVER, so only the key and its position differ
 * from one slot to the next. Each call creates new objects and returns them with slots 0 to 18 all
 * filled.
 */
package app.settings.menu;

import static app.chart.ItemType.INFO_NORMAL;

import app.chart.ItemInfo;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class InfoMenu {

  /**
   * Positions are hard-coded. Adding a key means raising the size of 19 and renumbering every
   * entry after it. Otherwise a slot is left null or a write runs past the end and throws.
   */
  public static ItemInfo[] buildItems() {
    final ItemInfo rgbConfigItems[] = new ItemInfo[19];
    /*******************************************************************************************
     * EOS device to device authorization
     ******************************************************************************************/
    rgbConfigItems[0] = new ItemInfo();
    rgbConfigItems[0].setHeaderTitle("Device to device authorization");
    rgbConfigItems[1] = new ItemInfo();
    // The handshake entry is the only item under the first header, whose group ends when the next
    // header starts at index 2.
    rgbConfigItems[1].setItem(EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE,
        INFO_NORMAL,
        UserLevel.BEVER);
    /*******************************************************************************************
     * EOS Info
     ******************************************************************************************/
    rgbConfigItems[2] = new ItemInfo();
    rgbConfigItems[2].setHeaderTitle("EOS Communication");
    rgbConfigItems[3] = new ItemInfo();
    rgbConfigItems[3].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE,
        INFO_NORMAL,
        UserLevel.BEVER);

    /*******************************************************************************************
     * EOS Info
     ******************************************************************************************/
    rgbConfigItems[4] = new ItemInfo();
    rgbConfigItems[4].setHeaderTitle("EOS Authorization");
    rgbConfigItems[5] = new ItemInfo();
    // Indices 5 and 6 form the group under the header at 4, and the next header follows at 7.
    rgbConfigItems[5].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[6] = new ItemInfo();
    rgbConfigItems[6].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE,
        INFO_NORMAL,
        UserLevel.BEVER);

    /*******************************************************************************************
     * EOS Info
     ******************************************************************************************/
    rgbConfigItems[7] = new ItemInfo();
    rgbConfigItems[7].setHeaderTitle("EOS Authorization");
    rgbConfigItems[8] = new ItemInfo();
    // The stored-device entries run in key order from DEVICE0 to DEVICE9, each at index n plus 8.
    // For example, DEVICE3 sits at 11 and DEVICE9 at 17.
    rgbConfigItems[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[9] = new ItemInfo();
    rgbConfigItems[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[10] = new ItemInfo();
    rgbConfigItems[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[11] = new ItemInfo();
    rgbConfigItems[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[12] = new ItemInfo();
    rgbConfigItems[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[13] = new ItemInfo();
    rgbConfigItems[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[14] = new ItemInfo();
    rgbConfigItems[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[15] = new ItemInfo();
    rgbConfigItems[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[16] = new ItemInfo();
    rgbConfigItems[16].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[17] = new ItemInfo();
    rgbConfigItems[17].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9,
        INFO_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[18] = new ItemInfo();
    // The write pointer entry takes the last slot, 18, directly after the ten stored-device
    // entries.
    rgbConfigItems[18].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER,
        INFO_NORMAL,
        UserLevel.BEVER);
    return rgbConfigItems;
  }
}

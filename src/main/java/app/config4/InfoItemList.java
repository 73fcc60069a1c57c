package app.config4;

import static app.settings2.InfoParam.*;
import static app.chart.ItemType.*;

import app.device.UserLevel;

import app.chart.ItemInfo;

/**
 * Provides a static list of device information items.
 * This class is responsible for creating and returning a list of {@link ItemInfo} objects,
 * each either a section header or an information parameter with its data type and user level.
 */
public class InfoItemList {

    /**
     * Returns an array of {@link ItemInfo} objects that define the available information items.
     * Each {@link ItemInfo} object is either a section header or an information parameter
     * with its data type and user level.
     *
     * @return an array of {@link ItemInfo} objects representing the information parameters.
     */
    public static ItemInfo[] getInfoItems() {
        // The size is 3 headers plus 22 parameters, giving 25. Adding an entry means raising this
        // number and shifting later indices.
        ItemInfo[] infoItems = new ItemInfo[25];
        infoItems[0] = new ItemInfo();
        infoItems[0].setHeaderTitle("EOS communication");
        infoItems[1] = new ItemInfo();
        // Every parameter here uses INFO_NORMAL and the same user level.
        infoItems[1].setItem(INFO_BLE_BEVER_COMPANY_CODE, INFO_NORMAL, UserLevel.BEVER);
        infoItems[2] = new ItemInfo();
        infoItems[2].setHeaderTitle("Production test information");
        infoItems[3] = new ItemInfo();
        infoItems[3].setItem(INFO_STEP4_PAT_SAFETY_CHECK, INFO_NORMAL, UserLevel.BEVER);
        infoItems[4] = new ItemInfo();
        infoItems[4].setItem(INFO_STEP4_FT_MIN_POWER, INFO_NORMAL, UserLevel.BEVER);
        infoItems[5] = new ItemInfo();
        infoItems[5].setItem(INFO_STEP4_FT_MAX_POWER, INFO_NORMAL, UserLevel.BEVER);
        infoItems[6] = new ItemInfo();
        infoItems[6].setItem(INFO_STEP5_PAT_SAFETY_CHECK, INFO_NORMAL, UserLevel.BEVER);
        infoItems[7] = new ItemInfo();
        infoItems[7].setItem(INFO_STEP5_FT_MIN_POWER, INFO_NORMAL, UserLevel.BEVER);
        infoItems[8] = new ItemInfo();
        infoItems[8].setItem(INFO_STEP5_FT_MAX_POWER, INFO_NORMAL, UserLevel.BEVER);
        infoItems[9] = new ItemInfo();
        infoItems[9].setItem(INFO_HW_UNIQUE_ID0, INFO_NORMAL, UserLevel.BEVER);
        infoItems[10] = new ItemInfo();
        infoItems[10].setItem(INFO_HW_UNIQUE_ID1, INFO_NORMAL, UserLevel.BEVER);
        infoItems[11] = new ItemInfo();
        infoItems[11].setHeaderTitle("EOS authentication");
        infoItems[12] = new ItemInfo();
        // The ten stored-device slots, 0 to 9, take consecutive indices 12 to 21 in slot order.
        infoItems[12].setItem(INFO_BLE_STORED_DEVICE0, INFO_NORMAL, UserLevel.BEVER);
        infoItems[13] = new ItemInfo();
        infoItems[13].setItem(INFO_BLE_STORED_DEVICE1, INFO_NORMAL, UserLevel.BEVER);
        infoItems[14] = new ItemInfo();
        infoItems[14].setItem(INFO_BLE_STORED_DEVICE2, INFO_NORMAL, UserLevel.BEVER);
        infoItems[15] = new ItemInfo();
        infoItems[15].setItem(INFO_BLE_STORED_DEVICE3, INFO_NORMAL, UserLevel.BEVER);
        infoItems[16] = new ItemInfo();
        infoItems[16].setItem(INFO_BLE_STORED_DEVICE4, INFO_NORMAL, UserLevel.BEVER);
        infoItems[17] = new ItemInfo();
        infoItems[17].setItem(INFO_BLE_STORED_DEVICE5, INFO_NORMAL, UserLevel.BEVER);
        infoItems[18] = new ItemInfo();
        infoItems[18].setItem(INFO_BLE_STORED_DEVICE6, INFO_NORMAL, UserLevel.BEVER);
        infoItems[19] = new ItemInfo();
        infoItems[19].setItem(INFO_BLE_STORED_DEVICE7, INFO_NORMAL, UserLevel.BEVER);
        infoItems[20] = new ItemInfo();
        infoItems[20].setItem(INFO_BLE_STORED_DEVICE8, INFO_NORMAL, UserLevel.BEVER);
        infoItems[21] = new ItemInfo();
        infoItems[21].setItem(INFO_BLE_STORED_DEVICE9, INFO_NORMAL, UserLevel.BEVER);
        infoItems[22] = new ItemInfo();
        infoItems[22].setItem(INFO_BLE_DEVICE_WRITE_POINTER, INFO_NORMAL, UserLevel.BEVER);
        infoItems[23] = new ItemInfo();
        infoItems[23].setItem(INFO_BLE_FORCED_RESTART_AT_UPTIME, INFO_NORMAL, UserLevel.BEVER);
        infoItems[24] = new ItemInfo();
        infoItems[24].setItem(INFO_BLE_DEVICE_ID_TO_AUTHORIZE, INFO_NORMAL, UserLevel.BEVER);

        // A fresh array is returned on each call.
        return infoItems;
    }
}

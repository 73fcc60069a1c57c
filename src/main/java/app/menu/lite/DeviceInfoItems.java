/*
 * Builds the compact fourteen-entry device information menu at fixed indices, with a Device and a
 * Controller section. Every entry requires UserLevel.BEVER.
 */
package app.menu.lite;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.rgb.params.ProductionInfoParam;

public class DeviceInfoItems {


    public static ItemInfo[] createItems() {
        ItemInfo[] items = new ItemInfo[14];

        // Device
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");

        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        items[2] = new ItemInfo();
        // Here the company ID is NO_VIEW_ITEM, whereas DeviceInfoFullItems lists the same key as
        // INFO_NORMAL.
        items[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Controller
        items[4] = new ItemInfo();
        items[4].setHeaderTitle("Controller");

        items[5] = new ItemInfo();
        items[5].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        items[6] = new ItemInfo();
        // The PIR type key comes from ProductionInfoParam rather than EosInfo.
        items[6].setItem(ProductionInfoParam.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);

        items[7] = new ItemInfo();
        // Version numbers come as major and minor pairs. The major key carries the display type
        // (INFO_VERSION_APP, INFO_VERSION_BL or INFO_VERSION_SD), and its minor partner in the
        // next slot is NO_VIEW_ITEM. Between the app and bootloader pairs, the core version stands
        // alone as INFO_NORMAL.
        items[7].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[12] = new ItemInfo();
        items[12].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        items[13] = new ItemInfo();
        items[13].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        return items;

    }

}

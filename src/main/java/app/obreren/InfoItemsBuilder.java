/*
 * Fills a fixed 44-slot table of ItemInfo rows for the device info view: five header rows carrying
 * only a title, each followed by data rows that bind one field constant to an ItemType and a
 * UserLevel. buildInfoItems is static, keeps no state and allocates a new array and new ItemInfo
 * objects on each call. A header and the rows under it are linked only by their position in the
 * array, so the order of the assignments is the layout. Every data row uses UserLevel.BEVER.
 */
package app.obreren;

import app.chart.ItemInfo;
import app.chart.ItemType;
import dali.DaliUartStat;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

/**
 * Builder for the device info items (Dali groups and EosInfo).
 */
public class InfoItemsBuilder {
    
    /**
     * Builds all info items.
     */
    public static ItemInfo[] buildInfoItems() {
        // 44 is the highest index written, 43, plus one: 5 headers and 39 data rows. Adding a row
        // means raising this size and shifting every later index by hand. A size that is too small
        // throws ArrayIndexOutOfBoundsException at the first out-of-range write, and one that is
        // too large leaves null slots at the end.
        ItemInfo[] info_items = new ItemInfo[44];
        
        
        // Dali Groups Section (31 items)
        info_items[0] = new ItemInfo();
        // A header row is set with setHeaderTitle instead of setItem, and every section in this
        // method opens this way.
        info_items[0].setHeaderTitle("Dali groups");
        
        info_items[1] = new ItemInfo();
        // Logical devices 0 to 30 occupy slots 1 to 31, so a device's slot is its number plus one.
        // For example, LOGDEVICE12 sits at slot 13 and LOGDEVICE30 at slot 31. All 31 rows use
        // CURR_NORMAL, unlike the EosInfo rows further down, which use INFO_NORMAL.
        info_items[1].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE0_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[2] = new ItemInfo();
        info_items[2].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE1_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[3] = new ItemInfo();
        info_items[3].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE2_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[4] = new ItemInfo();
        info_items[4].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE3_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[5] = new ItemInfo();
        info_items[5].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE4_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[6] = new ItemInfo();
        info_items[6].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE5_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[7] = new ItemInfo();
        info_items[7].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE6_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[8] = new ItemInfo();
        info_items[8].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE7_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[9] = new ItemInfo();
        info_items[9].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE8_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[10] = new ItemInfo();
        info_items[10].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE9_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[11] = new ItemInfo();
        info_items[11].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE10_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[12] = new ItemInfo();
        info_items[12].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE11_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[13] = new ItemInfo();
        info_items[13].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE12_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[14] = new ItemInfo();
        info_items[14].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE13_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[15] = new ItemInfo();
        info_items[15].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE14_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[16] = new ItemInfo();
        info_items[16].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE15_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[17] = new ItemInfo();
        info_items[17].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE16_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[18] = new ItemInfo();
        info_items[18].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE17_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[19] = new ItemInfo();
        info_items[19].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE18_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[20] = new ItemInfo();
        info_items[20].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE19_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[21] = new ItemInfo();
        info_items[21].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE20_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[22] = new ItemInfo();
        info_items[22].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE21_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[23] = new ItemInfo();
        info_items[23].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE22_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[24] = new ItemInfo();
        info_items[24].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE23_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[25] = new ItemInfo();
        info_items[25].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE24_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[26] = new ItemInfo();
        info_items[26].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE25_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[27] = new ItemInfo();
        info_items[27].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE26_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[28] = new ItemInfo();
        info_items[28].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE27_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[29] = new ItemInfo();
        info_items[29].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE28_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[30] = new ItemInfo();
        info_items[30].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE29_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        info_items[31] = new ItemInfo();
        info_items[31].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE30_GROUPS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        
        // EOS Communication Section (1 item)
        info_items[32] = new ItemInfo();
        // Slot 32 follows directly after the last logical device, so any change in the size of the
        // Dali block moves this header and every row after it.
        info_items[32].setHeaderTitle("EOS Communication");
        
        info_items[33] = new ItemInfo();
        // This row and each data row after it take an EosInfo field typed INFO_NORMAL.
        info_items[33].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        // EOS Authorization Section (2 items)
        info_items[34] = new ItemInfo();
        // This header at slot 34 is followed by two rows, slots 35 and 36, before the next header
        // at slot 37.
        info_items[34].setHeaderTitle("EOS Authorization");
        
        info_items[35] = new ItemInfo();
        info_items[35].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        info_items[36] = new ItemInfo();
        info_items[36].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        // Features Section (1 item)
        info_items[37] = new ItemInfo();
        // The features header at slot 37 has a single row at slot 38.
        info_items[37].setHeaderTitle("Features");
        
        info_items[38] = new ItemInfo();
        info_items[38].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        // Authorization Range Section (4 items)
        info_items[39] = new ItemInfo();
        // The last header, at slot 39; its four rows run to slot 43, the final index of the array.
        info_items[39].setHeaderTitle("Authorization range");
        
        info_items[40] = new ItemInfo();
        // Slots 40 to 43 hold two min/max pairs, the allowed IDs first and the installer IDs
        // second, with each MIN directly before its MAX.
        info_items[40].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        info_items[41] = new ItemInfo();
        info_items[41].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        info_items[42] = new ItemInfo();
        info_items[42].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        info_items[43] = new ItemInfo();
        info_items[43].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        // Every slot from 0 to 43 is assigned above, so the returned array has no null entries.
        return info_items;
    }
}

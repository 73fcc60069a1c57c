/*
 * Builds the fixed, ordered list of device information entries. One static method fills a 53-slot
 * ItemInfo array with 3 section headers and 50 value entries, each value set through setItem with
 * a key, an ItemType and UserLevel.BEVER. Keys from EosInfo always take INFO_NORMAL and keys from
 * DeviceCurrentState always take CURR_NORMAL. The class has no fields, so every call builds a new
 * array of new objects, independent of earlier results.
 */
package app.device.settings2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceCurrentState;
import app.eos.fields.EosInfo;

public class DeviceInfoItems {

    public static ItemInfo[] createInfoItems() {
        // The length of 53 equals the last subscript, 52, plus one. Writing past it throws
        // ArrayIndexOutOfBoundsException, and an unfilled slot would be returned as null.
        ItemInfo[] infoItems = new ItemInfo[53];
        /* 0 */infoItems[0] = new ItemInfo();
        // Each header slot gets setHeaderTitle and no setItem, while every other slot gets setItem
        // and no title.
        infoItems[0].setHeaderTitle("Features");
        /* 1 */infoItems[1] = new ItemInfo();
        // Features holds a single entry. It is the only INFO_NORMAL item outside the authorization
        // range.
        infoItems[1].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        /* 2 */infoItems[2] = new ItemInfo();
        infoItems[2].setHeaderTitle("Authorization range");
        /* 3 */infoItems[3] = new ItemInfo();
        // The authorization range lists two MIN/MAX pairs, allowed IDs at 3-4 and installer IDs at
        // 5-6. In each pair, MIN is placed directly before its MAX.
        infoItems[3].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        /* 4 */infoItems[4] = new ItemInfo();
        infoItems[4].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        /* 5 */infoItems[5] = new ItemInfo();
        infoItems[5].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        /* 6 */infoItems[6] = new ItemInfo();
        infoItems[6].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        /* 7 */infoItems[7] = new ItemInfo();
        // This is the last header, so every channel-group entry and every DMX status entry after
        // it, 45 slots in all, falls under it by position.
        infoItems[7].setHeaderTitle("DMX");
        /* 8 */infoItems[8] = new ItemInfo();
        // Channel groups 0 to 19 each get a PERC_REPORTED key at index 8 + g. Group 0 lands at 8
        // and group 19 at 27, giving 20 consecutive slots.
        infoItems[8].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP0, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 9 */infoItems[9] = new ItemInfo();
        infoItems[9].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP1, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 10 */infoItems[10] = new ItemInfo();
        infoItems[10].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP2, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 11 */infoItems[11] = new ItemInfo();
        infoItems[11].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP3, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 12 */infoItems[12] = new ItemInfo();
        infoItems[12].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP4, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 13 */infoItems[13] = new ItemInfo();
        infoItems[13].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP5, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 14 */infoItems[14] = new ItemInfo();
        infoItems[14].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP6, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 15 */infoItems[15] = new ItemInfo();
        infoItems[15].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP7, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 16 */infoItems[16] = new ItemInfo();
        infoItems[16].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP8, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 17 */infoItems[17] = new ItemInfo();
        infoItems[17].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP9, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 18 */infoItems[18] = new ItemInfo();
        infoItems[18].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP10, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 19 */infoItems[19] = new ItemInfo();
        infoItems[19].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP11, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 20 */infoItems[20] = new ItemInfo();
        infoItems[20].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP12, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 21 */infoItems[21] = new ItemInfo();
        infoItems[21].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP13, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 22 */infoItems[22] = new ItemInfo();
        infoItems[22].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP14, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 23 */infoItems[23] = new ItemInfo();
        infoItems[23].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP15, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 24 */infoItems[24] = new ItemInfo();
        infoItems[24].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP16, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 25 */infoItems[25] = new ItemInfo();
        infoItems[25].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP17, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 26 */infoItems[26] = new ItemInfo();
        infoItems[26].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP18, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 27 */infoItems[27] = new ItemInfo();
        infoItems[27].setItem(DeviceCurrentState.DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP19, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 28 */infoItems[28] = new ItemInfo();
        // The FOURLEVEL_REPORTED keys follow in the same group order at index 28 + g, so the two
        // keys for one group are always 20 slots apart. For example, group 5 has PERC at 13 and
        // FOURLEVEL at 33.
        infoItems[28].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP0, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 29 */infoItems[29] = new ItemInfo();
        infoItems[29].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP1, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 30 */infoItems[30] = new ItemInfo();
        infoItems[30].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP2, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 31 */infoItems[31] = new ItemInfo();
        infoItems[31].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP3, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 32 */infoItems[32] = new ItemInfo();
        infoItems[32].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP4, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 33 */infoItems[33] = new ItemInfo();
        infoItems[33].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP5, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 34 */infoItems[34] = new ItemInfo();
        infoItems[34].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP6, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 35 */infoItems[35] = new ItemInfo();
        infoItems[35].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP7, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 36 */infoItems[36] = new ItemInfo();
        infoItems[36].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP8, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 37 */infoItems[37] = new ItemInfo();
        infoItems[37].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP9, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 38 */infoItems[38] = new ItemInfo();
        infoItems[38].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP10, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 39 */infoItems[39] = new ItemInfo();
        infoItems[39].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP11, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 40 */infoItems[40] = new ItemInfo();
        infoItems[40].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP12, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 41 */infoItems[41] = new ItemInfo();
        infoItems[41].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP13, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 42 */infoItems[42] = new ItemInfo();
        infoItems[42].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP14, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 43 */infoItems[43] = new ItemInfo();
        infoItems[43].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP15, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 44 */infoItems[44] = new ItemInfo();
        infoItems[44].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP16, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 45 */infoItems[45] = new ItemInfo();
        infoItems[45].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP17, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 46 */infoItems[46] = new ItemInfo();
        infoItems[46].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP18, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 47 */infoItems[47] = new ItemInfo();
        infoItems[47].setItem(DeviceCurrentState.DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP19, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 48 */infoItems[48] = new ItemInfo();
        // The five DMX status keys close the list at 48-52: VALID_AND_SENDING first, then the four
        // error keys FRAME, OVERRUN, PARITY and BREAK.
        infoItems[48].setItem(DeviceCurrentState.DEVICE_CURR_DMX_VALUE_VALID_AND_SENDING, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 49 */infoItems[49] = new ItemInfo();
        infoItems[49].setItem(DeviceCurrentState.DEVICE_CURR_DMX_FRAME_ERRORS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 50 */infoItems[50] = new ItemInfo();
        infoItems[50].setItem(DeviceCurrentState.DEVICE_CURR_DMX_OVERRUN_ERRORS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 51 */infoItems[51] = new ItemInfo();
        infoItems[51].setItem(DeviceCurrentState.DEVICE_CURR_DMX_PARITY_ERRORS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        /* 52 */infoItems[52] = new ItemInfo();
        // Slot 52 is the last one the array can hold, so adding a key after it requires raising
        // the length set above.
        infoItems[52].setItem(DeviceCurrentState.DEVICE_CURR_DMX_BREAK_ERRORS, ItemType.CURR_NORMAL, UserLevel.BEVER);
        // Returns the array itself, built fresh on this call, so edits made by one caller are not
        // seen in the array another call returns.
        return infoItems;
    }
}

/*
 * Builds the 14-entry information list for the detailed menu. A Features section holds the
 * enabled-features value, an Authorization range section holds the minimum and maximum of allowed
 * IDs and of installer IDs, and a Production test information section holds the step 4 and step 5
 * results. Keys for the first two sections come from EosInfo and those for production tests from
 * DeviceInfo; every keyed entry uses ItemType.INFO_NORMAL and UserLevel.BEVER.
 */
package app.menu.detailed;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import device.info.DeviceInfo;

public class FeatureInfoItems {

    public static ItemInfo[] createItems()
    {
        // 14 = 3 headers + 11 info entries (1 + 4 + 6); the length must change together with the
        // entries, or a write overflows or a null slot is left at the end.
        ItemInfo[] infoItems = new ItemInfo[14];
        int index = 0;

        infoItems[index] = new ItemInfo();
        infoItems[index].setHeaderTitle("Features");
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setHeaderTitle("Authorization range");
        index++;

        infoItems[index] = new ItemInfo();
        // Each range is given as separate MIN and MAX entries, min before max, first for allowed
        // IDs and then for installer IDs.
        infoItems[index].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setHeaderTitle("Production test information");
        index++;

        infoItems[index] = new ItemInfo();
        // Steps 4 and 5 each contribute the same three keys in the same order: safety check,
        // minimum power, maximum power.
        infoItems[index].setItem(DeviceInfo.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setItem(DeviceInfo.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setItem(DeviceInfo.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setItem(DeviceInfo.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        infoItems[index].setItem(DeviceInfo.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        infoItems[index] = new ItemInfo();
        // Final slot, index 13, so no index++ follows.
        infoItems[index].setItem(DeviceInfo.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return infoItems;
    }

}

/*
 * Builds the read-only feature and production-test rows as a fixed array of ItemInfo. Header rows
 * set only a title, and every other row binds an info key to ItemType.INFO_NORMAL at
 * UserLevel.BEVER. Keys come from EosInfo for the features and authorization ranges, and from
 * InfoField for the two production-test steps.
 */
package app.settings10;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.led.params.InfoField;

public class FeatureMenu {
    static public ItemInfo[] buildFeatureItems() {
        int itemIndex = 0;
        // Fourteen slots hold exactly three headers and eleven rows (1+1, 1+4, 1+6). Adding a row
        // without raising this size makes the next write throw ArrayIndexOutOfBoundsException.
        ItemInfo itemInfos[] = new ItemInfo[14];

        //Feature stats
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Features");
        // Each row takes two statements: the first fills slot itemIndex, and the second reads that
        // same slot before the post-increment advances it, so the two must stay paired.
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        //Min allowed id
        itemInfos[itemIndex] = new ItemInfo();
        // This header sits at index 2, followed by allowed-id min and max and then installer-id
        // min and max at indices 3 to 6.
        itemInfos[itemIndex++].setHeaderTitle("Authorization range");
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        //Max allowed id
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        //Min installer id
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        //Max installer id
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Production test information");
        //Pat check
        itemInfos[itemIndex] = new ItemInfo();
        // Steps 4 and 5 each list the same three fields in one order: PAT safety check, minimum
        // power, maximum power.
        itemInfos[itemIndex++].setItem(InfoField.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        //Min pwr check
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(InfoField.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        //Max pwr check
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(InfoField.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        //Pat check
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(InfoField.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        //Min pwr check
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(InfoField.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        //Max pwr check
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(InfoField.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);


        return itemInfos;
    }
}

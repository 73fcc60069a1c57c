/*
 * Builds a 14-slot array of info entries in three titled groups: the enabled-features value, the
 * allowed and installer ID ranges, and production test values for steps 4 and 5. Every key is
 * bound with ItemType.INFO_NORMAL and UserLevel.BEVER.
 */
package app.config6;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params.DeviceInfo;
import app.eos.fields.EosInfo;

public class FeatureSettings {

    /**
     * Writes slots in order, with x as the next index. The 3 headers plus 11 keys fill all 14
     * slots exactly, so a new entry needs the size raised, or the write past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ItemInfo[] createFeatureItems() {
        ItemInfo[] items = new ItemInfo[14];
        ItemInfo item;

        int x = 0;
        item = new ItemInfo();
        item.setHeaderTitle("Features");
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Authorization range");
        items[x++] = item;

        item = new ItemInfo();
        // The range limits come in minimum-then-maximum pairs: allowed IDs at indices 3 and 4, and
        // installer IDs at 5 and 6.
        item.setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Production test information");
        items[x++] = item;

        item = new ItemInfo();
        // Steps 4 and 5 each list the same three keys in the same order (safety check, then
        // minimum power, then maximum power), at indices 8 to 10 and 11 to 13. These DeviceInfo
        // keys share one array with the EosInfo keys above.
        item.setItem(DeviceInfo.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceInfo.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceInfo.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceInfo.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceInfo.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceInfo.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[x++] = item;


        return items;
    }

}

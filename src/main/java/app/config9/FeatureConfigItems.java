/*
 * Returns a new seven-slot ItemInfo array with two titled sections: one EosInfo entry under the
 * first header, and four under the second in slots 3 to 6. Every entry is paired with
 * ItemType.INFO_NORMAL and UserLevel.BEVER.
 */
package app.config9;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class FeatureConfigItems {
    
    public static ItemInfo[] createFeatureConfigItems() {
        // The length 7 must equal the last index used, 6, plus one; a slot added without raising
        // the length throws ArrayIndexOutOfBoundsException.
        ItemInfo[] retval = new ItemInfo[7];

        retval[0] = new ItemInfo();
        retval[0].setHeaderTitle("Features");

        retval[1] = new ItemInfo();
        retval[1].setItem(
            EosInfo.EOS_INFO_FEATURES_ENABLED,
            ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        retval[2] = new ItemInfo();
        retval[2].setHeaderTitle("Authorization range");

        // The min and max keys come in pairs, the allowed pair before the installer pair.
        retval[3] = new ItemInfo();
        retval[3].setItem(
            EosInfo.EOS_INFO_ALLOWED_IDS_MIN,
            ItemType.INFO_NORMAL, UserLevel.BEVER);

        retval[4] = new ItemInfo();
        retval[4].setItem(
            EosInfo.EOS_INFO_ALLOWED_IDS_MAX,
            ItemType.INFO_NORMAL, UserLevel.BEVER);

        retval[5] = new ItemInfo();
        retval[5].setItem(
            EosInfo.EOS_INFO_INSTALLER_IDS_MIN,
            ItemType.INFO_NORMAL, UserLevel.BEVER);

        retval[6] = new ItemInfo();
        retval[6].setItem(
            EosInfo.EOS_INFO_INSTALLER_IDS_MAX,
            ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        // ----------------------------------------------------------------

        // Finished creating
        return retval;
    }
}

/*
 * Builds the feature rows as a fixed ItemInfo array: a header, one info item, a second header,
 * then four info items keyed by the EosInfo constants. Every item uses ItemType.INFO_NORMAL and
 * UserLevel.BEVER.
 */
package app.defaults;

import static app.eos.fields.EosInfo.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class FeatureItems {

    public static ItemInfo[] buildFeatures() {


        // Size 7 is two headers plus five items. Adding a row means raising this size, or writing
        // the new index throws ArrayIndexOutOfBoundsException.
        ItemInfo[] data = new ItemInfo[7];

        data[0] = new ItemInfo(); 		data[0].setHeaderTitle					("Features");
        data[1] = new ItemInfo(); 		data[1].setItem							(EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        data[2] = new ItemInfo();       data[2].setHeaderTitle  				("Authorization range");
        data[3] = new ItemInfo();       data[3].setItem        					(EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        data[4] = new ItemInfo();       data[4].setItem        					(EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        data[5] = new ItemInfo();       data[5].setItem        					(EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        data[6] = new ItemInfo();       data[6].setItem        					(EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return data;
    }
}

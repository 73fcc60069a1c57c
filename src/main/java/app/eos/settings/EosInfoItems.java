/*
 * Builds a fixed list of system-info entries: one static method fills an array with new ItemInfo
 * objects, each either a section header (title only) or an item binding an EosInfo key to
 * INFO_NORMAL and UserLevel.BEVER.
 */
package app.eos.settings;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

/** EosInfoItems - generic Design Components for System Info in Code
 */
public class EosInfoItems
{
    static public ItemInfo[] createInfoItems()
    {
        // The size is 7: 2 headers (slots 0 and 2) plus 5 items. Adding an entry without raising
        // this size throws ArrayIndexOutOfBoundsException, and a slot left unfilled is returned as
        // null.
        ItemInfo[] infoOverviewList = new ItemInfo[7];


        infoOverviewList[0] = new ItemInfo();
        infoOverviewList[0].setHeaderTitle( "Features" );
        infoOverviewList[1] = new ItemInfo();
        infoOverviewList[1].setItem(        EosInfo.EOS_INFO_FEATURES_ENABLED   , ItemType.INFO_NORMAL, UserLevel.BEVER );
        infoOverviewList[2] = new ItemInfo();
        infoOverviewList[2].setHeaderTitle( "Authorization range" );
        infoOverviewList[3] = new ItemInfo();
        // Each range is given as a minimum followed by its maximum, first for allowed IDs and then
        // for installer IDs.
        infoOverviewList[3].setItem(        EosInfo.EOS_INFO_ALLOWED_IDS_MIN    , ItemType.INFO_NORMAL, UserLevel.BEVER );
        infoOverviewList[4] = new ItemInfo();
        infoOverviewList[4].setItem(        EosInfo.EOS_INFO_ALLOWED_IDS_MAX    , ItemType.INFO_NORMAL, UserLevel.BEVER );
        infoOverviewList[5] = new ItemInfo();
        infoOverviewList[5].setItem(        EosInfo.EOS_INFO_INSTALLER_IDS_MIN  , ItemType.INFO_NORMAL, UserLevel.BEVER );
        infoOverviewList[6] = new ItemInfo();
        infoOverviewList[6].setItem(        EosInfo.EOS_INFO_INSTALLER_IDS_MAX  , ItemType.INFO_NORMAL, UserLevel.BEVER );

        return infoOverviewList;
    }
}

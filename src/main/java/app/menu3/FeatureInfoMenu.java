/*
 * Builds a 14-slot list of rows keyed by EosInfo and InfoField constants, under three headers:
 * features, authorization range and production test information. Every row uses
 * ItemType.INFO_NORMAL and UserLevel.BEVER, and each call returns a new array of new ItemInfo
 * objects.
 */
package app.menu3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.led.params.InfoField;

public class FeatureInfoMenu
{
    public static ItemInfo[] buildItems()
    {
        ItemInfo[] menuItems;
        
        // Fourteen matches the rows below exactly: header at 0, features at 1, header at 2, four
        // range rows at 3 to 6, header at 7 and six test rows at 8 to 13. Adding a row without
        // raising this throws ArrayIndexOutOfBoundsException.
        menuItems = new ItemInfo[14];
        int itemIdx = 0;

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setHeaderTitle("Features");
        
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setHeaderTitle("Authorization range");
        menuItems[itemIdx] = new ItemInfo();
        // The range keys come in MIN then MAX pairs, allowed IDs before installer IDs.
        menuItems[itemIdx++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setHeaderTitle("Production test information");
        menuItems[itemIdx] = new ItemInfo();
        // STEP4 and STEP5 each get the same three keys in the same order, so STEP4 sits at 8 to 10
        // and STEP5 at 11 to 13.
        menuItems[itemIdx++].setItem(InfoField.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(InfoField.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(InfoField.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(InfoField.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(InfoField.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(InfoField.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return menuItems;        
    }    
}

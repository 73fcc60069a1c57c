/*
 * Builds the fixed, ordered list of entries for a controller information menu: two header rows,
 * each followed by the info keys shown under it, then the three minor-version keys. Each call
 * allocates a new array of new ItemInfo objects, so a caller can change its result without
 * affecting another call's copy.
 */
package app.ioconfig;

import app.settings6.InfoKey;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

public class ControllerInfoMenuItems {
 
     public static ItemInfo[] buildItems() {
        
        // The size must equal the number of entries added below (2 headers plus 9 items); adding
        // an entry without raising it throws ArrayIndexOutOfBoundsException.
        ItemInfo[] items = new ItemInfo[11];
   
        int i = 0;
        
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Device");        
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoKey.INFO_DEVICE_TYPE,  ItemType.INFO_DEVICETYPE, UserLevel.BEVER); 

        items[i] = new ItemInfo();
        items[i++].setItem(InfoKey.INFO_DEVICE_UNIQUE_ID,  ItemType.INFO_NORMAL, UserLevel.BEVER);  
        
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Controller");

        items[i] = new ItemInfo();
        items[i++].setItem(InfoKey.INFO_ANTENNA_TYPE,   ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);        
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoKey.INFO_AC_APP_VERSION_MAYOR,   ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(InfoKey.INFO_AC_BL_VERSION_MAYOR,    ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(InfoKey.INFO_AC_SD_VERSION_MAYOR,   ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        
        // minors
        items[i] = new ItemInfo();
        // These three keys get NO_VIEW_ITEM instead of a version type, and they stay last, after
        // all headers.
        items[i++].setItem(InfoKey.INFO_AC_APP_VERSION_MINOR,   ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        
                items[i] = new ItemInfo();
        items[i++].setItem(InfoKey.INFO_AC_BL_VERSION_MINOR,  ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoKey.INFO_AC_SD_VERSION_MINOR,   ItemType.NO_VIEW_ITEM, UserLevel.BEVER);        
  
        return items;
      
        
    }
    
}

/*
 * Builds the ordered rows of a device information menu at UserLevel.BEVER from InfoParam keys: a
 * device header with type and unique ID, a LED board header with power, count, optic, colour
 * temperature, LED and PIR rows, then a controller header with four major-version rows and four
 * minor-version rows. Each row is given its own ItemType, and a new array is built on every call.
 */
package app.lightmenu;

import app.settings2.InfoParam;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

public class DeviceInfoMenuItems {
 
    public static ItemInfo[] buildItems() {
        
        // 20 = 3 headers + 17 items, filled without gaps; the length must follow any change to the
        // rows.
        ItemInfo[] items = new ItemInfo[20];

        int i = 0;    
        
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Device");  
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_DEVICE_TYPE,  ItemType.INFO_DEVICETYPE, UserLevel.BEVER); 

        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_DEVICE_UNIQUE_ID,  ItemType.INFO_NORMAL, UserLevel.BEVER);  
        
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Led board");      

        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_MAX_OUTPUT_POWER_W,  ItemType.INFO_NORMAL, UserLevel.BEVER); 
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_NR_LEDS,  ItemType.INFO_NORMAL, UserLevel.BEVER);         

        items[i] = new ItemInfo();
        // From here to the PIR row each key has its own INFO_ type instead of INFO_NORMAL, which
        // the two numeric rows above use.
        items[i++].setItem(InfoParam.INFO_OPTIC_TYPE,  ItemType.INFO_OPTICTYPE, UserLevel.BEVER); 
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_OPTIC_SYMMETRY,  ItemType.INFO_SYMMETRY, UserLevel.BEVER); 
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_COLOR_TEMP,  ItemType.INFO_COLORTEMP, UserLevel.BEVER); 
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_LED_TYPE,  ItemType.INFO_LEDTYPE, UserLevel.BEVER); 
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_PIR_TYPE,  ItemType.INFO_PIRTYPE, UserLevel.BEVER);         
                
        
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Controller");

        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_AC_APP_VERSION_MAYOR,   ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_AC_BL_VERSION_MAYOR,    ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_AC_SD_VERSION_MAYOR,   ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_PLB_SW_VERSION_MAYOR,   ItemType.INFO_VERSION_PLB, UserLevel.BEVER);        
        
        items[i] = new ItemInfo();
        // The minor rows use NO_VIEW_ITEM and list the PLB key first, an order different from the
        // majors above; rows stay in array order, so moving a line changes where its row lands.
        items[i++].setItem(InfoParam.INFO_PLB_SW_VERSION_MINOR,   ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_AC_APP_VERSION_MINOR,   ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_AC_BL_VERSION_MINOR,    ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_AC_SD_VERSION_MINOR,    ItemType.NO_VIEW_ITEM, UserLevel.BEVER);        

    
        return items;
        
    }
    
    
}

/*
 * Builds the ordered rows for an input status menu: four header rows, each followed by the status
 * or statistic keys grouped under it, all at UserLevel.BEVER. The array holds exactly 12 entries
 * with no null slots, and a fresh set of ItemInfo objects is made on every call.
 */
package app.ioconfig;

import app.inputs.InputStatus;
import app.inputs.StatKey;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

public class DimmingStatusMenuItems {
 
    public static ItemInfo[] buildItems() {
        
        // 12 = 4 headers + 8 items, so the count must be kept in step with the entries below.
        ItemInfo[] items = new ItemInfo[12];

        int i = 0;    
        
        
        // Each pair of lines fills slot i and then moves on: the setter is called on items[i++],
        // so i advances only after that slot's object is configured.
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Digital input");  
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputStatus.CURR_TIME_SINCE_EVENT_S_DIGITALIN0, ItemType.CURR_TIME_SEC, UserLevel.BEVER);    
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputStatus.CURR_TIME_SINCE_EVENT_S_DIGITALIN1, ItemType.CURR_TIME_SEC, UserLevel.BEVER);    
        
        // analog dimming
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Dimming");

        items[i] = new ItemInfo();
        items[i++].setItem(InputStatus.CURR_ANALOGIN_LAST_CALCULATED_PERC,   ItemType.CURR_NORMAL, UserLevel.BEVER);          
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputStatus.CURR_ANALOGIN_LAST_REPORTED_PERC,   ItemType.CURR_NORMAL, UserLevel.BEVER);           
        
          // network completeness
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Network completeness");  

        items[i] = new ItemInfo();
        items[i++].setItem(InputStatus.CURR_NTW_NR_DEVICES_LAST_CHECK,  ItemType.CURR_NORMAL, UserLevel.BEVER);            
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputStatus.CURR_NTW_COMPLETE_FAILURE,  ItemType.CURR_NORMAL, UserLevel.BEVER);     
        
        items[i] = new ItemInfo();
        // This is the only StatKey in the list, and it uses STAT_TIME_MIN rather than a CURR_ type
        // like its neighbours.
        items[i++].setItem(StatKey.STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M,   ItemType.STAT_TIME_MIN, UserLevel.BEVER);            
        
        // relay control
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Relay control");   
                    
        items[i] = new ItemInfo();
        items[i++].setItem(InputStatus.CURR_RELAY_CURRENT_PIN_STATE,  ItemType.CURR_NORMAL, UserLevel.BEVER);          
        
        return items;
        
    }    
}

/*
 * Builds the ordered rows of an input configuration menu, all at UserLevel.BASIC: five header
 * rows, each followed by the InputConfigId settings it groups, ending with the relay settings.
 * Index i starts at 0 and is post-incremented on each setter call, so rows appear exactly in
 * source order and the final value of i is 24, the array length. Every call returns a new array of
 * new ItemInfo objects.
 */
package app.ioconfig;

import app.inputs.InputConfigId;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

public class InputMenuItems {
 
    public static ItemInfo[] buildItems() {
        
        // 24 = 5 headers + 19 items; if a row is added or removed, change this number too, or the
        // build throws ArrayIndexOutOfBoundsException or leaves a null slot at the end.
        ItemInfo[] items = new ItemInfo[24];

        int i = 0;    
        
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Digital input 0 sensor");  
        
        // Each sensor block has the same three rows in the same order: use flag (BOOLEAN_ITEM),
        // response type (NP_AMOUNT0_20) and external groups (BITS_GROUPS); input 1 below repeats
        // it.
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_DIGITALIN0_USE,   ItemType.BOOLEAN_ITEM, UserLevel.BASIC);          
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_DIGITALIN0_RESPONSE_TYPE,  ItemType.NP_AMOUNT0_20, UserLevel.BASIC);          
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM,  ItemType.BITS_GROUPS, UserLevel.BASIC);          
        
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Digital input 1 sensor");        

        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_DIGITALIN1_USE,   ItemType.BOOLEAN_ITEM, UserLevel.BASIC);          
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_DIGITALIN1_RESPONSE_TYPE,  ItemType.NP_AMOUNT0_20, UserLevel.BASIC);          
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_DIGITALIN1_EXTERNAL_GROUPS_TO_INFORM,  ItemType.BITS_GROUPS, UserLevel.BASIC);          
        
        // analog dimming
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Analog input dimming");

        items[i] = new ItemInfo();
        // The analog block has no response-type row, only the use flag and the groups.
        items[i++].setItem(InputConfigId.CONF_ANALOGIN_USE,   ItemType.BOOLEAN_ITEM, UserLevel.BASIC);          
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_ANALOGIN_EXTERNAL_GROUPS_TO_INFORM,  ItemType.BITS_GROUPS, UserLevel.BASIC);           
                
        // network completeness
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Network completeness");  

        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING,  ItemType.BOOLEAN_ITEM, UserLevel.BASIC);            
        
        items[i] = new ItemInfo();
        // Device count and failures-before-report take NP_AMOUNT0_100, while the digital-output
        // rows below take NP_AMOUNT0_20.
        items[i++].setItem(InputConfigId.CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT,  ItemType.NP_AMOUNT0_100, UserLevel.BASIC);            
    
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN,  ItemType.TIME_MIN, UserLevel.BASIC);            
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT,  ItemType.NP_AMOUNT0_100, UserLevel.BASIC);            
        
        items[i] = new ItemInfo();
        // Both digital-output settings of this block use NP_AMOUNT0_20, the same type as the
        // sensor response types above.
        items[i++].setItem(InputConfigId.CONF_NTW_COMPLETE_DIGITALOUT_TO_USE,  ItemType.NP_AMOUNT0_20, UserLevel.BASIC);            
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE,  ItemType.NP_AMOUNT0_20, UserLevel.BASIC);    
                                
        // relay control
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Relay control");   
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_RELAY_USE,  ItemType.BOOLEAN_ITEM, UserLevel.BASIC);            
        
        items[i] = new ItemInfo();
        // The relay block reuses the group and NP_AMOUNT0_20 item types of the sensor blocks; its
        // last row fills the last slot, index 23.
        items[i++].setItem(InputConfigId.CONF_RELAY_USE_EXTERNAL_GROUPS,  ItemType.BITS_GROUPS, UserLevel.BASIC);            
                    
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_RELAY_SENSOR_SOURCE,  ItemType.NP_AMOUNT0_20, UserLevel.BASIC);          
        
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_RELAY_DIGITALOUT_TO_USE,  ItemType.NP_AMOUNT0_20, UserLevel.BASIC);          
    
        items[i] = new ItemInfo();
        items[i++].setItem(InputConfigId.CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD,  ItemType.NP_AMOUNT0_20, UserLevel.BASIC);            
        
        return items;
        
        
    }     
        
}

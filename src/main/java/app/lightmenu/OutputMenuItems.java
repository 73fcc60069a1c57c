/*
 * Builds the ordered rows of a light output configuration menu at UserLevel.BASIC: four headers
 * for base output, motion, light detection and night-time dimming, each followed by its settings.
 * Most rows are AmbienteConfigKey settings, but the night-time block also takes one CurrentParam
 * and one InfoParam key, and all four of its trailing rows use NO_VIEW_ITEM. A new array of 18
 * ItemInfo objects is built on each call.
 */
package app.lightmenu;

import app.settings2.AmbienteConfigKey;
import app.settings2.CurrentParam;
import app.settings2.InfoParam;

import app.device.UserLevel;

import app.chart.ItemInfo;
import app.chart.ItemType;

public class OutputMenuItems {
 
    public static ItemInfo[] buildItems() {      
        
        // 18 = 4 headers + 14 items; grow it with any added row, or i indexes past the end.
        ItemInfo[] items = new ItemInfo[18];

        int i = 0;    
        
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Base Output");
        
        items[i] = new ItemInfo();  
        items[i++].setItem(AmbienteConfigKey.CONF_POWER_LEVEL_PERC,  ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC); 
        
        // motion detection
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Motion Detection");

        items[i] = new ItemInfo();
        // Motion rows come as time then level pairs: TIME_SEC for the delay and NP_PERC_WITH_W_DIM
        // for the percentage, once for the plain dim and once for deep dim.
        items[i++].setItem(AmbienteConfigKey.CONF_MOTION_TIME_TO_DIM_S,  ItemType.TIME_SEC, UserLevel.BASIC); 
        
        // the dim level when motion is detected
        items[i] = new ItemInfo();
        items[i++].setItem(AmbienteConfigKey.CONF_MOTION_DIM_PERC,  ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);     
        
        // use a deepdimlevel
        items[i] = new ItemInfo();
        items[i++].setItem(AmbienteConfigKey.CONF_MOTION_USE_DEEPDIM,  ItemType.BOOLEAN_ITEM, UserLevel.BASIC);        

        // if deepdim , time to start dimming        
        items[i] = new ItemInfo();
        items[i++].setItem(AmbienteConfigKey.CONF_MOTION_TIME_TO_DEEPDIM_S,  ItemType.TIME_SEC, UserLevel.BASIC);  
        
        // if deepdim , percentage for deepdimming
        items[i] = new ItemInfo();
        items[i++].setItem(AmbienteConfigKey.CONF_MOTION_DEEPDIM_PERC,  ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);      
        
        // light detection
        items[i] = new ItemInfo();  
        items[i++].setHeaderTitle("Light Detection");
        
        items[i] = new ItemInfo();
        items[i++].setItem(AmbienteConfigKey.CONF_LIGHT_OWN_DLS_USED,  ItemType.BOOLEAN_ITEM, UserLevel.BASIC);          
                        
        items[i] = new ItemInfo();
        // High and low lux values share NP_LUX_ADC, with high listed first.
        items[i++].setItem(AmbienteConfigKey.CONF_PLB_DLS_HIGH_LUX_VALUE,  ItemType.NP_LUX_ADC, UserLevel.BASIC);          
             
        items[i] = new ItemInfo();
        items[i++].setItem(AmbienteConfigKey.CONF_PLB_DLS_LOW_LUX_VALUE,  ItemType.NP_LUX_ADC, UserLevel.BASIC);          
        
        // dynadim
        items[i] = new ItemInfo();  
        items[i++].setHeaderTitle("Night-time Dimming");        
        
        items[i] = new ItemInfo();
        items[i++].setItem(AmbienteConfigKey.CONF_DYNADIM_USE,  ItemType.BOOLEAN_ITEM, UserLevel.BASIC);          
             
        items[i] = new ItemInfo();
        // From here to the end the rows use NO_VIEW_ITEM and come from three key classes; only
        // CONF_DYNADIM_USE in this block has a visible type.
        items[i++].setItem(CurrentParam.CURR_LIGHT_NORMALIZED_PERC,  ItemType.NO_VIEW_ITEM, UserLevel.BASIC);          
        
        items[i] = new ItemInfo();
        items[i++].setItem(InfoParam.INFO_MAX_OUTPUT_POWER_W,  ItemType.NO_VIEW_ITEM, UserLevel.BASIC);  
        
        items[i] = new ItemInfo();
        items[i++].setItem(AmbienteConfigKey.CONF_LIGHT_NORMALIZER_USED,  ItemType.NO_VIEW_ITEM, UserLevel.BASIC);          
        
        items[i] = new ItemInfo();
        items[i++].setItem(AmbienteConfigKey.CONF_LIGHT_NORMALIZER_USER_MAX_PERC,  ItemType.NO_VIEW_ITEM, UserLevel.BASIC);          
        
     return items; 
        
    }    
    
}

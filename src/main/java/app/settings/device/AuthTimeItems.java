/*
 * Returns a two-entry list: an "Authentication" header, then the current authorized time from
 * EosCurrentValue as CURR_TIME_MIN at UserLevel.BEVER.
 */
package app.settings.device;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;

public class AuthTimeItems {

    public static ItemInfo[] createItems() {
        int i;
        ItemInfo[] items = new ItemInfo[2];

        i = 0;
        (items[i++] = new ItemInfo()).setHeaderTitle( "Authentication" );
        (items[i++] = new ItemInfo()).setItem( EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER );
        return items;
    }

}

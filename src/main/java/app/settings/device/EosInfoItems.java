/*
 * Builds the EOS info rows: four headers, each followed by EosInfo fields typed INFO_NORMAL at
 * UserLevel.BEVER. The fields cover communication, authorization, enabled features and allowed and
 * installer ID bounds. One new array is filled in written order through a running index and
 * returned.
 */
package app.settings.device;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class EosInfoItems {

    public static ItemInfo[] createItems() {
        int i;
        // There are 12 slots for 4 headers and 8 fields. The count must follow the lines below, or
        // an extra store throws ArrayIndexOutOfBoundsException.
        ItemInfo[] items = new ItemInfo[12];

        // Each store uses the current i and then increments it, so the "EOS Communication" header
        // is at 0.
        i = 0;
        (items[i++] = new ItemInfo()).setHeaderTitle( "EOS Communication" );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER );

        (items[i++] = new ItemInfo()).setHeaderTitle( "EOS Authorization" );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Features" );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Authorization range" );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER );
        // i ends at 12, the array length.
        return items;
    }

}

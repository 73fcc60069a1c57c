/*
 * Builds the ordered list of device-info rows: section headers, each followed by EosInfo fields
 * that are all typed INFO_NORMAL at UserLevel.BEVER. A single static call allocates a new array
 * and fills it through one running index, so the written order is the array order. No state is
 * kept between calls.
 */
package app.menu.statistics;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoItems {

    public static ItemInfo[] createItems() {
        int i;
        // The length 19 must equal the entries written below: 4 headers plus 15 fields. One entry
        // too many throws ArrayIndexOutOfBoundsException, and one too few leaves a null slot at
        // the end.
        ItemInfo[] items = new ItemInfo[19];


        // Each statement stores a new ItemInfo at index i and then advances i. The parenthesised
        // assignment yields the stored object, on which the setter is called. So the first header
        // lands at 0 and the handshake field at 1.
        i = 0;
        (items[i++] = new ItemInfo()).setHeaderTitle( "Device to device authorization" );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER );

        (items[i++] = new ItemInfo()).setHeaderTitle( "EOS Communication" );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER );

        (items[i++] = new ItemInfo()).setHeaderTitle( "EOS Authorization" );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER );

        (items[i++] = new ItemInfo()).setHeaderTitle( "EOS Authorization" );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER );
        (items[i++] = new ItemInfo()).setItem( EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER );

        // i is 19 here, so every slot is filled.
        return items;
    }

}

/*
 * Builds the read-only info rows for a device display: three header rows, each followed by the
 * parameter items it groups. Every item row is typed INFO_NORMAL and tagged UserLevel.BEVER, and
 * the array order is the display order.
 */
package app.config8;

import static app.eos.fields.EosInfo.*;
import static eos.device.param.InfoParam.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class InfoConfigItems {

	public static ItemInfo[] createInfoItems() {
		// The length 14 equals the rows written below (3 headers plus 1, 4 and 6 items), so adding
		// a row without raising it throws ArrayIndexOutOfBoundsException, and removing one leaves
		// a null at the end.
		ItemInfo []infoItems = new ItemInfo[14];

		int i=0;
		
		// items[i] is assigned first, then items[i++] configures that same slot before i advances.
		infoItems[i] = new ItemInfo(); infoItems[i++].setHeaderTitle("Features");
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

		infoItems[i] = new ItemInfo(); infoItems[i++].setHeaderTitle("Authorization range");
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

		infoItems[i] = new ItemInfo(); infoItems[i++].setHeaderTitle("Production test information");
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		infoItems[i] = new ItemInfo(); infoItems[i++].setItem(INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		return infoItems;
	}
}

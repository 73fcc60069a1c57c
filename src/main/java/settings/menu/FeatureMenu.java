/*
 * Builds a seven-entry list for a feature information screen: a header and the enabled-features
 * info, then a second header and the EosInfo keys for allowed and installer ID minimums and
 * maximums, all as ItemType.INFO_NORMAL at UserLevel.BEVER.
 */
package settings.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class FeatureMenu {
	public static ItemInfo[] buildItems() {
		int i = 0;
		// Length 7 matches 2 headers plus 5 items, so i ends at exactly 7, and any new entry needs
		// a larger array.
		ItemInfo[] list = new ItemInfo[7];

		list[i] = new ItemInfo();
		list[i++].setHeaderTitle("Features");
		
		list[i] = new ItemInfo();
		list[i++].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setHeaderTitle("Authorization range");
		
		list[i] = new ItemInfo();
		list[i++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

		return list;
	}
}

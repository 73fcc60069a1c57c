/*
 * Builds a new seven-entry ItemInfo array for an info view: two header titles, each followed by
 * the EosInfo keys listed under it. Every item is INFO_NORMAL at UserLevel.BEVER. Slots are filled
 * in order through the post-incremented curItemPos, so the array size has to match the entry
 * count.
 */
package app.menu.eos;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class EosInfoItems {

	public static ItemInfo[] buildInfoItems()
	{
		// 7 = 2 headers + 5 keys, so curItemPos ends at exactly 7.
		ItemInfo[] pItem = new ItemInfo[7];

		int curItemPos = 0;
		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Features");

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Authorization range");

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

		return pItem;
	}
}

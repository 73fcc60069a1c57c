/*
 * Builds the network status menu as a 5-slot array at the BASIC user level. An EOS header comes
 * first with the network id, followed by a Status indicator header with two boolean items.
 */
package app.menu.system;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.rgb.params.ConfigParam;

public class NetworkStatusMenu {
	public static ItemInfo[] createItems() {
		final ItemInfo[] cell = new ItemInfo[5];

		cell[0] = new ItemInfo();
		cell[0].setHeaderTitle("EOS");

		cell[1] = new ItemInfo();
		cell[1].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.BASIC);

		cell[2] = new ItemInfo();
		cell[2].setHeaderTitle("Status indicator");

		cell[3] = new ItemInfo();
		cell[3].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

		cell[4] = new ItemInfo();
		// This key comes from app.rgb.params.ConfigParam, not the eos.device.param ConfigParam
		// used by the output menus.
		cell[4].setItem(ConfigParam.CONF_RGB_ON_WITH_NO_MOTION, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

		return cell;
	}
}

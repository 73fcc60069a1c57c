/*
 * Builds the chart rows for the EOS section: an "EOS" header followed by the device network id,
 * shown as an NP_NETWORKID field at UserLevel.ADVANCED.
 */
package app.headers;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class EosHeaders 
{
	public static ItemInfo[] build()      
	{
		// The size of 2 must match the header plus one field row.
		ItemInfo[] chartItems = new ItemInfo[2];
		int i = 0;
		chartItems[i] = new ItemInfo();
		chartItems[i++].setHeaderTitle("EOS");

		chartItems[i] = new ItemInfo();
		chartItems[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

		return chartItems;
	}
}

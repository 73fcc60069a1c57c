/*
 * Builds a new 28-entry array of configuration items, all at UserLevel.ADVANCED, grouped by header
 * entries into output, LIPS, power amplifier and EOS sections. The output section takes its keys
 * from OutputConfKey and the later sections take theirs from ObreRenKey. Each entry pairs its key
 * with an ItemType: BOOLEAN_ITEM for flags, NP_PROMILLE for the fade speeds, NP_AMOUNT0_20 for
 * board addresses and NP_NETWORKID for the network ID. Position alone ties each field to the
 * header above it.
 */
package app.menu8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.config3.OutputConfKey;
import app.eos.fields.ObreRenKey;

public class OutputConfigItems
{
	/**
	 * Indexes 0 to 20 form the output section: one header, two boolean control flags, two fade
	 * speeds, then sixteen PWM address entries for boards 0 to 15. The remaining sections add 2, 2
	 * and 3 slots, so 21 + 2 + 2 + 3 = 28, the array length. Inserting an item means renumbering
	 * all later slots and raising the length.
	 */
	public static ItemInfo[] buildItems(){
		ItemInfo[] items = new ItemInfo[28];

		items[0] = new ItemInfo();
		items[0].setHeaderTitle("Output");
		items[1] = new ItemInfo();
		items[1].setItem(OutputConfKey.CONF_OUTPUT_USE_DAC_CONTROL, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		items[2] = new ItemInfo();
		items[2].setItem(OutputConfKey.CONF_OUTPUT_USE_PWM_CONTROL, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		items[3] = new ItemInfo();
		// The fade-in and fade-out speeds are the only entries of type NP_PROMILLE.
		items[3].setItem(OutputConfKey.CONF_OUTPUT_DAC_FADEIN_SPEED_PROMILLE, ItemType.NP_PROMILLE, UserLevel.ADVANCED);
		items[4] = new ItemInfo();
		items[4].setItem(OutputConfKey.CONF_OUTPUT_DAC_FADEOUT_SPEED_PROMILLE, ItemType.NP_PROMILLE, UserLevel.ADVANCED);
		items[5] = new ItemInfo();
		// Board n goes at index n + 5, for example BOARD10 at 15, and all sixteen board entries
		// share ItemType.NP_AMOUNT0_20.
		items[5].setItem(OutputConfKey.CONF_OUTPUT_BOARD0_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[6] = new ItemInfo();
		items[6].setItem(OutputConfKey.CONF_OUTPUT_BOARD1_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[7] = new ItemInfo();
		items[7].setItem(OutputConfKey.CONF_OUTPUT_BOARD2_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[8] = new ItemInfo();
		items[8].setItem(OutputConfKey.CONF_OUTPUT_BOARD3_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[9] = new ItemInfo();
		items[9].setItem(OutputConfKey.CONF_OUTPUT_BOARD4_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[10] = new ItemInfo();
		items[10].setItem(OutputConfKey.CONF_OUTPUT_BOARD5_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[11] = new ItemInfo();
		items[11].setItem(OutputConfKey.CONF_OUTPUT_BOARD6_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[12] = new ItemInfo();
		items[12].setItem(OutputConfKey.CONF_OUTPUT_BOARD7_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[13] = new ItemInfo();
		items[13].setItem(OutputConfKey.CONF_OUTPUT_BOARD8_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[14] = new ItemInfo();
		items[14].setItem(OutputConfKey.CONF_OUTPUT_BOARD9_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[15] = new ItemInfo();
		items[15].setItem(OutputConfKey.CONF_OUTPUT_BOARD10_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[16] = new ItemInfo();
		items[16].setItem(OutputConfKey.CONF_OUTPUT_BOARD11_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[17] = new ItemInfo();
		items[17].setItem(OutputConfKey.CONF_OUTPUT_BOARD12_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[18] = new ItemInfo();
		items[18].setItem(OutputConfKey.CONF_OUTPUT_BOARD13_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[19] = new ItemInfo();
		items[19].setItem(OutputConfKey.CONF_OUTPUT_BOARD14_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		items[20] = new ItemInfo();
		items[20].setItem(OutputConfKey.CONF_OUTPUT_BOARD15_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

		items[21] = new ItemInfo();
		// From here setItem receives ObreRenKey values instead of OutputConfKey, in the same
		// array.
		items[21].setHeaderTitle("LIPS");
		items[22] = new ItemInfo();
		items[22].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

		items[23] = new ItemInfo();
		items[23].setHeaderTitle("Power Amplifier");
		items[24] = new ItemInfo();
		items[24].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

		items[25] = new ItemInfo();
		items[25].setHeaderTitle("EOS");
		items[26] = new ItemInfo();
		items[26].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		// The network ID is the only entry in these last sections typed NP_NETWORKID; the other
		// ObreRenKey fields at 22, 24 and 26 are BOOLEAN_ITEM.
		items[27] = new ItemInfo();
		items[27].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

		return items;
	}

}

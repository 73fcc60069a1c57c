/*
 * Builds the fixed, ordered list of configuration rows for the DALI bridge: section header rows
 * mixed with setting rows. Each setting row ties a DeviceConfigKey to an ItemType and a UserLevel.
 * buildConfigItems keeps no state and returns a new array on each call. The array order is the
 * display order, and each header comes before the settings it introduces. A single cursor i both
 * picks the next free slot and counts the rows, so its final value equals the array length of 114.
 */
package app.dali;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import dali.DeviceConfigKey;

/**
 * Holds no fields; its only member is the static builder, so callers need no instance.
 */
public class DaliConfigItems {

	/**
	 * Returns a fresh 114-element array with every slot filled. There are 24 rows for the bridge,
	 * EOS to Dali and Dali to EOS sections, then 30 numbered groups of 3 rows each (24 + 30 × 3 =
	 * 114). Adding or removing a row means changing the array length too: one row too many throws
	 * ArrayIndexOutOfBoundsException, and one too few leaves a trailing null slot.
	 */
	public static ItemInfo[] buildConfigItems() {
		// Cursor into items; it always points at the slot the next ItemInfo will occupy.
		int i = 0;
		// Sized by hand to the exact row count; nothing here grows or trims the array.
		ItemInfo[] items = new ItemInfo[114];

		// Each row takes two statements. The first stores a new ItemInfo at slot i. The second
		// configures that same object through items[i++] and only then advances i, so the pair
		// must stay together and in this order.
		items[i] = new ItemInfo();
		// Header rows carry only a title and mark where a section starts; this one fills slot 0.
		items[i++].setHeaderTitle("Dali Bridge Mode");
		items[i] = new ItemInfo();
		// The only setting in this list at UserLevel.BEVER; every later setting uses
		// UserLevel.BASIC. It lands at slot 1.
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_BRIDGE_MODE_CONTROL_DEVICE, ItemType.BOOLEAN_ITEM, UserLevel.BEVER);
		
		items[i] = new ItemInfo();
		// Slots 2 to 5 hold this header and the three settings whose keys share the EOS_TO_DALI
		// prefix.
		items[i++].setHeaderTitle("EOS to Dali");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_EOS_TO_DALI_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
		items[i] = new ItemInfo();
		// NP_AMOUNT0_20 is reused for the hop count and for every maintain-frequency row below, so
		// a change to that type affects all of them at once.
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_EOS_TO_DALI_REPEAT_COMMAND, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_EOS_TO_DALI_LEVEL_LOGARITHMIC, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		// Sub-section header at slot 6; sub-section titles repeat the parent title before a colon.
		items[i++].setHeaderTitle("EOS to Dali: Base output");
		items[i] = new ItemInfo();
		// Slot 7, the single row of the base output sub-section.
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		items[i] = new ItemInfo();
		// Slots 8 to 13 hold this header and five motion settings. The two deep-dim value rows
		// come after the deep-dim switch they depend on by name.
		items[i++].setHeaderTitle("EOS to Dali: External motion interpretation");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_MOTION_DIM_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		
		items[i] = new ItemInfo();
		// Slots 14 to 19 cover the opposite direction. Apart from the logarithmic switch, the keys
		// here carry no direction prefix.
		items[i++].setHeaderTitle("Dali to EOS");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_STARTUP_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_DALI_TO_EOS_LEVEL_LOGARITHMIC, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
		items[i] = new ItemInfo();
		// The only row in this list typed NP_TIME100MS, matching the 100MS suffix of its key.
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_SEND_NEW_PERC_INTERVAL_100MS, ItemType.NP_TIME100MS, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_NR_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
		
		items[i] = new ItemInfo();
		// Slots 20 to 23 form the broadcast block. Unlike the numbered groups below, it has an
		// enable switch as well as validity and maintain-frequency rows.
		items[i++].setHeaderTitle("Dali to EOS Broadcast (Device 0)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_BROADCAST_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_BROADCAST_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_BROADCAST_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		// Group n (1 to 30) occupies slots 24 + 3 × (n − 1) through 26 + 3 × (n − 1), in the order
		// header, validity, maintain frequency. For group 1 that gives slots 24, 25 and 26.
		items[i++].setHeaderTitle("Dali to EOS Group 1 (Device 1)");
		items[i] = new ItemInfo();
		// Validity rows in every group use TIME_SEC, like the broadcast validity row, and their
		// key number matches the number in the group's header title.
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 2 (Device 2)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 3 (Device 3)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 4 (Device 4)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 5 (Device 5)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 6 (Device 6)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 7 (Device 7)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 8 (Device 8)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 9 (Device 9)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		// Worked slot rule: group 10 starts at 24 + 3 × 9 = 51, so its two settings sit at 52 and
		// 53.
		items[i++].setHeaderTitle("Dali to EOS Group 10 (Device 10)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 11 (Device 11)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 12 (Device 12)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 13 (Device 13)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 14 (Device 14)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 15 (Device 15)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 16 (Device 16)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 17 (Device 17)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 18 (Device 18)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 19 (Device 19)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		// Group 20 header sits at 24 + 3 × 19 = 81. When copying a block, the key numbers and
		// title numbers have to be changed together, because nothing here checks that they agree.
		items[i++].setHeaderTitle("Dali to EOS Group 20 (Device 20)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 21 (Device 21)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 22 (Device 22)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 23 (Device 23)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 24 (Device 24)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 25 (Device 25)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 26 (Device 26)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 27 (Device 27)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 28 (Device 28)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Dali to EOS Group 29 (Device 29)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		items[i] = new ItemInfo();
		// Last block: the header is at slot 24 + 3 × 29 = 111 and the settings at 112 and 113,
		// which leaves i at 114, equal to items.length.
		items[i++].setHeaderTitle("Dali to EOS Group 30 (Device 30)");
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_VALIDITY_SEC, ItemType.TIME_SEC, UserLevel.BASIC);	
		items[i] = new ItemInfo();
		items[i++].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_MAINTAIN_PERC_FREQ, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);	
		
		// Every slot has been assigned at this point, so callers get no null rows from this array.
		return items;
	}

}

/*
 * Builds the output-configuration menu as a new ItemInfo array on each call, in four sections
 * (Output, LIPS, Power Amplifier, EOS), each a titled header followed by its settings. Each
 * setting pairs a configuration key with an item type and a user level. A single running index
 * places the entries in order, so an entry's array position follows from the order in which it is
 * written. No state is kept between calls, and the hard-coded array length must equal the number
 * of entries written.
 */
package app.menu8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.config3.DeviceConfig;
import app.eos.fields.ObreRenKey;

/**
 * Holds only the static builder below and has no fields, so every call builds its list from
 * nothing.
 */
public class OutputConfigMenu
{
    /**
     * Returns 29 entries: the Output header at 0, five Output settings at 1-5, sixteen board
     * addresses at 6-21, then the LIPS, Power Amplifier and EOS headers at 22, 24 and 26, each
     * followed by its settings. The length 29 is written by hand. Adding an entry without raising
     * it throws ArrayIndexOutOfBoundsException at the extra write, and removing one without
     * lowering it leaves a null in the last slot.
     */
    public static ItemInfo []getOutputConfigItems()
    {

        // -----------------------------------------------------------------------------------------
        // Setup menu items
        // -----------------------------------------------------------------------------------------
        ItemInfo []itemList = new ItemInfo[29];

        // This is the write position. It is bumped after every entry so the next one lands in the
        // following slot, and it reaches exactly 29 at the return.
        int i = 0;

        // Output
        // -------
        itemList[i]           = new ItemInfo();
        // Header entries get only a title here, with no key, item type or user level.
        itemList[i].setHeaderTitle("Output");
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_USE_DAC_CONTROL, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        // This is the only setting tagged UserLevel.BASIC; every other setting in this list uses
        // ADVANCED.
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_DAC_SETTO_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_USE_PWM_CONTROL, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_DAC_FADEIN_SPEED_PROMILLE, ItemType.NP_PROMILLE, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_DAC_FADEOUT_SPEED_PROMILLE, ItemType.NP_PROMILLE, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        // Board n's address entry sits at index 6 + n, so board 0 is at 6 and board 15 at 21; all
        // sixteen use the NP_AMOUNT0_20 item type.
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD0_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD1_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD2_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD3_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD4_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD5_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD6_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD7_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD8_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD9_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD10_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD11_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD12_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD13_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD14_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(DeviceConfig.CONF_OUTPUT_BOARD15_PWM_LEDN_ADDRESS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        i++;


        // LIPS
        // ----
        itemList[i]           = new ItemInfo();
        // The LIPS, Power Amplifier and EOS sections take their keys from ObreRenKey, while the
        // Output section above uses DeviceConfig.
        itemList[i].setHeaderTitle("LIPS");
        i++;

        itemList[i]           = new ItemInfo();
        // Lands at index 23, right after the LIPS header at 22, and is the section's only setting.
        itemList[i].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        i++;

        // Power Amplifier
        // ---------------
        itemList[i]           = new ItemInfo();
        itemList[i].setHeaderTitle("Power Amplifier");
        i++;

        itemList[i]           = new ItemInfo();
        // Index 25, the Power Amplifier section's only setting, after its header at 24.
        itemList[i].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        i++;


        // EOS Setup
        // ---------
        itemList[i]           = new ItemInfo();
        itemList[i].setHeaderTitle("EOS");
        i++;

        itemList[i]           = new ItemInfo();
        itemList[i].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        i++;

        itemList[i]           = new ItemInfo();
        // This is the last write, at index 28, and the only NP_NETWORKID entry in the list. After
        // it i becomes 29, matching the array length.
        itemList[i].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        i++;

        // Every slot from 0 to 28 has been filled by this point, so the array handed back holds no
        // null entries.
        return itemList;
    }
}

/*
 * Builds a fixed, ordered array of 136 ItemInfo rows for device configuration and status entries,
 * grouped under section headers. createConfigItems fills the array one slot at a time. Each slot
 * gets a fresh ItemInfo that is either a title-only header (setHeaderTitle) or a keyed row
 * (setItem with an ItemType and a UserLevel), and the cursor tableIdx then advances by one. The
 * sections run in this order: EOS-to-DALI group mapping, 31 per-device DALI short-address blocks,
 * Misc, EOS Registration, EOS Broadcaster, EOS Scanner and Power Amplifier. No state is kept
 * between calls, and each call returns a newly built array.
 */
package app.obreren;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

import app.eos.fields.ObreRenKey;

import dali.DaliUartStat;
import dali.DeviceConfigKey;

/**
 * The class has no fields or instance state, and its only member is the static factory, so nothing
 * is gained by creating an instance.
 */
public class DeviceConfigTable {

    /**
     * Returns rows in the order they are assigned below. A row's array position depends only on
     * how many rows come before it, so inserting or removing a row shifts the index of every later
     * row.
     */
    public static ItemInfo[] createConfigItems()
    {
        // maxTableIdx is the last index, not the count. The array has maxTableIdx + 1 = 136 slots,
        // and the 136 assignments below fill indices 0 to 135 exactly. One row more throws
        // ArrayIndexOutOfBoundsException at the extra write, and one row fewer leaves slot 135
        // null.
        final int maxTableIdx = 135;
        // tableIdx is the next free slot and also the number of rows written so far. Every row
        // follows the same three steps: new ItemInfo, a setter, then the increment. Dropping an
        // increment makes the next row overwrite this slot.
        int tableIdx = 0;
        ItemInfo[] itemInfos = new ItemInfo[maxTableIdx + 1];

        // Slot 0 holds the first section header. Header rows carry only a title, with no key, item
        // type or user level.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("EOS to DALI");
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        // Because the header takes slot 0, the GROUPk key lands at index k: GROUP1 is index 1 and
        // GROUP15 is index 15. All fifteen mapping rows share NP_AMOUNT0_20 and EXPERT.
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP1, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP2, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP3, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP4, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP5, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP6, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP7, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP8, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP9, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP10, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP11, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP12, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP13, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP14, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        // GROUP15 ends the mapping section at index 15, so exactly 16 rows precede the first
        // device block.
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_DALI_GROUP_FOR_EOS_GROUP15, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;

        // Device blocks start at index 16 and take three slots each: the header at 16 + 3N, the
        // status row at 17 + 3N and the config row at 18 + 3N. For device 0 that gives 16, 17 and
        // 18.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 0");
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        // The status row uses a DaliUartStat key with CURR_NORMAL at UserLevel.BEVER, while the
        // config row below uses a DeviceConfigKey at EXPERT. Every device block keeps this
        // status-then-config pair in this order.
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE0_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        // This config row pairs with the status row above for the same device number. It uses
        // NP_AMOUNT0_100, not the NP_AMOUNT0_20 of the group-mapping rows.
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE0_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 1: 16 + 3 × 1 = 19, so the header is at 19, the status row at 20 and the config
        // row at 21. The title number, the LOGDEVICE1 key suffixes and N must all agree.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 1");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE1_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 2 occupies 22, 23 and 24.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 2");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE2_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 3: 16 + 9 = 25, giving header 25, status 26 and config 27.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 3");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE3_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 4 fills slots 28 to 30.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 4");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE4_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 5: header 31, status 32, config 33.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 5");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE5_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 6: 16 + 18 = 34, so slots 34 to 36.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 6");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE6_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 7 occupies 37, 38 and 39.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 7");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE7_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 8: 16 + 24 = 40, giving header 40, status 41 and config 42.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 8");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE8_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 9 fills slots 43 to 45.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 9");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE9_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 10: 16 + 30 = 46, so slots 46 to 48. Two-digit device numbers follow the same
        // layout as the single-digit ones.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 10");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE10_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 11 occupies 49, 50 and 51.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 11");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE11_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 12: header 52, status 53, config 54.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 12");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE12_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 13: 16 + 39 = 55, so slots 55 to 57.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 13");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE13_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 14 fills slots 58 to 60.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 14");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE14_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 15: 16 + 45 = 61, giving header 61, status 62 and config 63.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 15");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE15_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 16 occupies 64, 65 and 66.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 16");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE16_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 17: 16 + 51 = 67, so slots 67 to 69.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 17");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE17_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 18 fills slots 70 to 72.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 18");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE18_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 19: header 73, status 74, config 75.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 19");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE19_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 20: 16 + 60 = 76, so slots 76 to 78.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 20");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE20_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 21 occupies 79, 80 and 81.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 21");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE21_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 22: 16 + 66 = 82, giving slots 82 to 84.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 22");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE22_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 23 fills slots 85 to 87.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 23");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE23_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 24: header 88, status 89, config 90.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 24");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE24_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 25: 16 + 75 = 91, so slots 91 to 93.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 25");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE25_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 26 occupies 94, 95 and 96.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 26");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE26_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 27: 16 + 81 = 97, giving slots 97 to 99.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 27");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE27_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 28 fills slots 100 to 102.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 28");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE28_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 29: header 103, status 104, config 105.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 29");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE29_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Device 30 is the last block: 16 + 90 = 106, so slots 106 to 108. That makes 31 blocks,
        // devices 0 through 30.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Dali short address: Device 30");
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DaliUartStat.DEVICE_CURR_LOGDEVICE30_SHORT, ItemType.CURR_NORMAL, UserLevel.BEVER);
        tableIdx++;
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_SHORT, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Index 109: the device blocks end at 16 + 3 × 31 − 1 = 108, so the Misc header follows
        // directly after them.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Misc");
        tableIdx++;

        // Index 110. The key's _S suffix is paired with ItemType.TIME_SEC.
        itemInfos[tableIdx] = new ItemInfo();
        // This is the only DeviceConfigKey row in Misc; the other five use ObreRenKey.
        itemInfos[tableIdx].setItem(DeviceConfigKey.DEVICE_CONF_UART_HANDLER_GET_STAT_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        tableIdx++;

        // Index 111. This row uses the same NP_AMOUNT0_100 type as the per-device config rows.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        tableIdx++;

        // Index 112, the only NP_AMOUNT0_500 row in the table.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        tableIdx++;

        // Indices 113 and 114 hold the X and Y coordinate rows, both NP_PERC_ONLY, placed next to
        // each other in X-then-Y order.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        tableIdx++;

        // Index 115, the last Misc row. The key's _H suffix is paired with NP_TIMEHOUR.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        tableIdx++;

        // Index 116 opens the EOS Registration section, whose four rows fill 117 to 120.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("EOS Registration");
        tableIdx++;

        // Both _MIN keys in this section use TIME_MIN, at indices 117 and 118.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        tableIdx++;

        // Indices 119 and 120 are the first two BOOLEAN_ITEM rows. The other two are in the Power
        // Amplifier section.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        tableIdx++;

        // Index 121 opens the broadcaster section, whose eight rows fill 122 to 129.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("EOS Broadcaster");
        tableIdx++;

        // Index 122. The _10MS key suffix pairs with NP_TIME10MS, the only row of that type.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        tableIdx++;

        // Indices 123 to 129 all use NP_AMOUNT0_20, the same type as the group-mapping rows at 1
        // to 15.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;

        // Index 129 ends the broadcaster section, so the next slot, 130, is the scanner header.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        tableIdx++;

        // Index 130. The scanner section holds two rows, 131 and 132, both NP_TIMEMS.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("EOS Scanner");
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        tableIdx++;

        // Index 133 opens the last section, and its two BOOLEAN_ITEM rows fill 134 and 135.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setHeaderTitle("Power Amplifier");
        tableIdx++;

        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        tableIdx++;

        // Index 135 equals maxTableIdx, so it is the final slot, and no further row fits without
        // enlarging the array.
        itemInfos[tableIdx] = new ItemInfo();
        itemInfos[tableIdx].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        tableIdx++;

        // tableIdx is now 136, the array length, so every slot is non-null. The local array itself
        // is returned, not a copy.
        return itemInfos;
    }
}

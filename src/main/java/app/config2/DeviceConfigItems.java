/*
 * Builds the fixed list of rows for the device configuration chart as a flat ItemInfo array, where
 * header rows carry only a title and item rows bind a configuration key to an editor type and a
 * UserLevel. The single static method keeps no state, and each call creates new ItemInfo objects,
 * so one caller's changes to the result never reach another caller. Rows fall into three titled
 * sections. A row's index is its position in the returned order, so each header sits directly
 * before the items it introduces.
 */
package app.config2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import dali.DeviceConfigKey;

/**
 * Has no fields and needs no instance. The array size and the hand-written indexes in
 * getDeviceConfigItems must be kept in step.
 */
public class DeviceConfigItems {

    // Device config items
    public static ItemInfo[] getDeviceConfigItems() {
        // The length 44 is the highest index plus one (43 + 1): one header, 30 log-device flags,
        // one header, nine sharing masks, one priority flag, one header and one status flag.
        // Adding a row without growing the array throws ArrayIndexOutOfBoundsException, and
        // growing it without filling the new slot leaves a null entry.
        ItemInfo[] configItems = new ItemInfo[44];

        // Dali to EOS
        configItems[0] = new ItemInfo();
        // A header row gets only a title, with no key, type or level, and it marks the start of a
        // section.
        configItems[0].setHeaderTitle("Dali to EOS enabling");

        configItems[1] = new ItemInfo();
        // Indexes 1 to 30 map one-to-one onto log devices 1 to 30, so log device n sits at index
        // n. Each is a boolean tagged UserLevel.EXPERT.
        configItems[1].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[2] = new ItemInfo();
        configItems[2].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[3] = new ItemInfo();
        configItems[3].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[4] = new ItemInfo();
        configItems[4].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[5] = new ItemInfo();
        configItems[5].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[6] = new ItemInfo();
        configItems[6].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[7] = new ItemInfo();
        configItems[7].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[8] = new ItemInfo();
        configItems[8].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[9] = new ItemInfo();
        configItems[9].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[10] = new ItemInfo();
        configItems[10].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[11] = new ItemInfo();
        configItems[11].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[12] = new ItemInfo();
        configItems[12].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[13] = new ItemInfo();
        configItems[13].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[14] = new ItemInfo();
        configItems[14].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[15] = new ItemInfo();
        configItems[15].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[16] = new ItemInfo();
        configItems[16].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[17] = new ItemInfo();
        configItems[17].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[18] = new ItemInfo();
        configItems[18].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[19] = new ItemInfo();
        configItems[19].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[20] = new ItemInfo();
        configItems[20].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[21] = new ItemInfo();
        configItems[21].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[22] = new ItemInfo();
        configItems[22].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[23] = new ItemInfo();
        configItems[23].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[24] = new ItemInfo();
        configItems[24].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[25] = new ItemInfo();
        configItems[25].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[26] = new ItemInfo();
        configItems[26].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[27] = new ItemInfo();
        configItems[27].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[28] = new ItemInfo();
        configItems[28].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[29] = new ItemInfo();
        configItems[29].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        configItems[30] = new ItemInfo();
        // This is the last log device. Index 31 is taken by the next header, so a 31st device
        // would need every later index shifted by one and the array grown.
        configItems[30].setItem(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_ENABLED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // Sensor sharing
        configItems[31] = new ItemInfo();
        // The ten rows after this header, indexes 32 to 41, belong to it until the next header at
        // 42.
        configItems[31].setHeaderTitle("Sensor sharing");

        configItems[32] = new ItemInfo();
        // The sharing rows form three triplets: motion (32-34), light (35-37) and level (38-40).
        // Each triplet keeps the same order: external groups used as BITS_GROUPS, networks to
        // inform as BITS_NETWORKS, then shared-to groups as BITS_GROUPS. So the same setting sits
        // at the same offset within each triplet.
        configItems[32].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configItems[33] = new ItemInfo();
        configItems[33].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        configItems[34] = new ItemInfo();
        configItems[34].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configItems[35] = new ItemInfo();
        // The light triplet starts here, three rows after the motion one, with the same type
        // pattern.
        configItems[35].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configItems[36] = new ItemInfo();
        configItems[36].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        configItems[37] = new ItemInfo();
        configItems[37].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configItems[38] = new ItemInfo();
        // The level triplet covers indexes 38 to 40.
        configItems[38].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configItems[39] = new ItemInfo();
        configItems[39].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        configItems[40] = new ItemInfo();
        configItems[40].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        configItems[41] = new ItemInfo();
        // This is the only DeviceConfigKey in the section; the sharing items above use
        // ObreRenKey.
        configItems[41].setItem(DeviceConfigKey.DEVICE_CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // LIPS
        configItems[42] = new ItemInfo();
        // This is the third and last header, and only one row follows it.
        configItems[42].setHeaderTitle("LIPS");

        configItems[43] = new ItemInfo();
        // This is the only row tagged UserLevel.ADVANCED instead of EXPERT. It fills the last slot
        // of the 44-entry array, so no null is left at the end.
        configItems[43].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        return configItems;
    }
}

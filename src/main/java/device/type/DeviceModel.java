/*
 * Enumerates the known device models, each keyed by a manufacturer plus a type id. Each model
 * holds a display name, a generation, group and scene control flags, a group count, a channel
 * count and eight Android drawable ids for its selection states. find turns a reported
 * manufacturer and type id into a constant, falling back to UNKNOWN. The instance methods then
 * branch on that constant: four of them pick a settings item list for a tier, getFunction and
 * getFunctionAt turn a numeric position into a DeviceParam enum constant, and supportsEosFeatures
 * gives a per-model boolean. All fields are final and set once per constant, so there is no
 * mutable shared state and no call order to keep.
 */
package device.type;

import app.chart.ItemInfo;
import app.device.DeviceParam;

import app.device.info.InputMenuItems;
import app.device.menu.MotionMenuItems;
import app.device.status.EosConnectionItems;
import app.device.config4.EosInputItems;
import app.device8.DeviceConfigItems;
import app.device.telemetry.RfConfigParam;
import app.device.params.DeviceConfigParam;
import app.device.params2.DeviceConfParam;
import app.device.params3.DeviceConfig;
import app.device.param.ConfigParameter;
import app.device.settings.DeviceSetting;
import app.device.config3.OutputConfKey;
import app.device.config5.DeviceConfigKey;
import app.device5.DeviceConf;
import device.config.DeviceConfigTable;
import app.device9.DeviceConfWriteKey;
import app.menu2.ConfigMenu;
import app.menu4.ControlMenuItems;
import menu.secondary.DigitalInputMenu;
import app.menu5.ObreRenMenu;
import app.eos.config2.ObreRenTable;
import app.menu.status.EosFullConfigItems;
import app.settings.eos.ObreRenItems;
import app.ui.items.LightSettingsItems;
import menu.status.OutputLightMenu;
import app.configitems.EosItems;
import menu.primary.ControlConfigMenu;
import app.menu.secondary.EosOutputMenu;
import app.headers.EosHeaders;
import app.config.legacy.PowerSettings;
import app.inputstatus.InputConfigTable;
import app.eos.config.ObreRenList;
import app.rgb.RgbLuciItems;
import app.psu.PowerSupplyItems;
import app.rf.Rf03Items;
import app.stats2.ConfigItemList;
import app.lightmenu.OutputMenuItems;
import app.menu.basic.OutputMotionItems;
import app.stats3.RgbLuciMenuItems;
import app.stats5.LuciMenuItems;
import app.dali.DaliConfigItems;
import app.config7.UsageItems;
import settings.device.DigitalInputSettings;
import app.stats4.LightDimmingSettings;
import app.display.menu.LightingMenuItems;
import app.config5.OutputConfigTable;
import app.model.items.NetworkConfigItems;
import app.output.BaseOutputMenu;
import app.menu.outputlegacy.LegacyBaseOutputMenu;
import app.menu.InputConfigMenu;
import app.illuxtron.RgbLedSpotMenu;
import app.overview.MotionSettings;
import app.menu.lite.EosSettingsItems;
import app.rf.Rf03Menu;
import app.settings.info.TestModeItems;
import app.settings.InputSettingsItems;
import app.menu.analog.AnalogInputItems;
import app.eos2.ConfigParam;
import app.settings2.AmbienteConfigKey;
import app.settings6.ConfigKey;
import app.eos.params2.ConfParam;
import app.eos.params.EosConfParam;
import app.led.params.ConfigSetting;
import settings.DeviceConfKey;
import app.menu6.DeviceConfigMenu;
import app.deviceconfig.DeviceConfigDefaults;
import settings.menu.SettingsMenu;
import app.menu.detailed.ConfigItems;
import app.config6.OutputSettings;
import app.defaults.LocalBehaviourItems;
import app.config8.PirConfigItems;
import app.menu3.StartupSettingsMenu;
import app.config.behaviour.BehaviourConfigItems;
import app.menu.settings.SensorSharingMenu;
import eos.config2.EosMainSettings;
import app.eos.menu2.ConfigMenuItems;
import app.extra.rgbluci1.RgbLuciFirstGenExtraItems;
import app.extra.rgbledspot.RgbLedSpotExtraItems;
import app.eos.fields.ObreRenKey;
import com.obvetia.eosmanager.R;

/**
 * Type ids repeat across manufacturers: BEVER_LUCI_FIRST_GEN, ILLUXTRON_RGBLEDSPOT_SECOND_GEN and
 * QAVIATION_Q20 all use 1. A constant is therefore unique only by its pair of manufacturer and
 * type id, and find relies on that pair.
 */
public enum DeviceModel {

	/**
	 * Arguments follow the constructor order: manufacturer, type id, generation, group control
	 * flag, scene control flag, group count and display name. Then come the eight icons (group
	 * selected, group unselected, selected, unselected, selected check, selected cross, unselected
	 * check, unselected cross) and finally the channel count. UNKNOWN has type id 0 and generation
	 * 0, and find returns it when nothing matches.
	 */
	UNKNOWN(DeviceType.UNKNOWN, 0, 0, false, false, 0, "Unknown", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	/**
	 * ALL shares the UNKNOWN manufacturer but has type id 1, generation 1 and group control on. So
	 * find with the value of DeviceType.UNKNOWN and type id 1 returns ALL, not UNKNOWN.
	 */
	ALL(DeviceType.UNKNOWN, 1, 1, true, false, 0, "Unknown", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	/**
	 * First-generation constants carry generation 1 and a group count of 0. Only the Luci and
	 * Ambiente entries of this generation have group control, and none has scene control.
	 */
	BEVER_LUCI_FIRST_GEN(DeviceType.BEVER, 1, 1, true, false, 0, "Luci EOS1", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	BEVER_AMBIENTE_FIRST_GEN(DeviceType.BEVER, 2, 1, true, false, 0, "Ambiente EOS1", R.drawable.ambiente_group_selected, R.drawable.ambiente_group_unselected, R.drawable.ambiente_selected , R.drawable.ambiente_unselected, R.drawable.ambiente_selected_check, R.drawable.ambiente_selected_cross, R.drawable.ambiente_unselected_check, R.drawable.ambiente_unselected_cross, 1),
	BEVER_BRIDGE_SINGLEIN_FIRST_GEN(DeviceType.BEVER, 3, 1, false, false, 0, "Bridge (Single) EOS1", R.drawable.bridgesingle_group_selected, R.drawable.bridgesingle_group_unselected, R.drawable.bridgesingle_selected , R.drawable.bridgesingle_unselected, R.drawable.bridgesingle_selected_check, R.drawable.bridgesingle_selected_cross, R.drawable.bridgesingle_unselected_check, R.drawable.bridgesingle_unselected_cross, 1),
	BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN(DeviceType.BEVER, 4, 1, false, false, 0, "Bridge (Multiple) EOS1", R.drawable.bridgeio_group_selected, R.drawable.bridgeio_group_unselected, R.drawable.bridgeio_selected , R.drawable.bridgeio_unselected, R.drawable.bridgeio_selected_check, R.drawable.bridgeio_selected_cross, R.drawable.bridgeio_unselected_check, R.drawable.bridgeio_unselected_cross, 1),
	BEVER_ELENA_FIRST_GEN(DeviceType.BEVER, 5, 1, false, false, 0, "Luci Elena EOS1", R.drawable.elena_group_selected, R.drawable.elena_group_unselected, R.drawable.elena_selected , R.drawable.elena_unselected, R.drawable.elena_selected_check, R.drawable.elena_selected_cross, R.drawable.elena_unselected_check, R.drawable.elena_unselected_cross, 1),
	BEVER_RGB_LUCI_FIRST_GEN(DeviceType.BEVER, 6, 1, false, false, 0, "RGB Luci EOS1", R.drawable.luci_rgb_group_selected, R.drawable.luci_rgb_group_unselected, R.drawable.luci_rgb_selected , R.drawable.luci_rgb_unselected, R.drawable.luci_rgb_selected_check, R.drawable.luci_rgb_selected_cross, R.drawable.luci_rgb_unselected_check, R.drawable.luci_rgb_unselected_cross, 1),

	/**
	 * The demo constants use type ids 255 and 254 and generation 0, with both control flags off.
	 * They reuse the Luci and Ambiente drawables.
	 */
	BEVER_LUCI_DEMO_SECOND_GEN(DeviceType.BEVER, 255, 0, false, false, 0, "Demo Luci", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	BEVER_AMBIENTE_DEMO_SECOND_GEN(DeviceType.BEVER, 254, 0, false, false, 0, "Demo Ambiente", R.drawable.ambiente_group_selected, R.drawable.ambiente_group_unselected, R.drawable.ambiente_selected , R.drawable.ambiente_unselected, R.drawable.ambiente_selected_check, R.drawable.ambiente_selected_cross, R.drawable.ambiente_unselected_check, R.drawable.ambiente_unselected_cross, 1),


	//	G2 Modules
	BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN(DeviceType.BEVER, 7, 2, false, false, 4, "Leaf Carrier", R.drawable.leaf_carrier_group_selected, R.drawable.leaf_carrier_group_unselected, R.drawable.leaf_carrier_selected, R.drawable.leaf_carrier_unselected, R.drawable.leaf_carrier_check_selected, R.drawable.leaf_carrier_cross_selected, R.drawable.leaf_carrier_check_unselected, R.drawable.leaf_carrier_cross_unselected, 1),

	//	G2 Devices
	BEVER_LUCI_SECOND_GEN(DeviceType.BEVER, 8, 2, true, true, 1, "Luci", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	/**
	 * Second-generation entries use generation 2. The sixth argument, the group count, is set per
	 * model and does not follow the type id: type 9 has 3 while type 10 has 7.
	 */
	BEVER_BRIDGE_DALI_SECOND_GEN(DeviceType.BEVER, 9, 2, false, false, 3, "Dali Bridge", R.drawable.bridge_dali_group_selected, R.drawable.bridge_dali_group_unselected, R.drawable.bridge_dali_selected, R.drawable.bridge_dali_unselected, R.drawable.bridge_dali_selected_check, R.drawable.bridge_dali_selected_cross, R.drawable.bridge_dali_unselected_check, R.drawable.bridge_dali_unselected_cross, 1),
	BEVER_BRIDGE_SINGLEIN_SECOND_GEN(DeviceType.BEVER, 10, 2, false, false, 7, "Single Input", R.drawable.bridgesingle_group_selected, R.drawable.bridgesingle_group_unselected, R.drawable.bridgesingle_selected , R.drawable.bridgesingle_unselected, R.drawable.bridgesingle_selected_check, R.drawable.bridgesingle_selected_cross, R.drawable.bridgesingle_unselected_check, R.drawable.bridgesingle_unselected_cross, 1),
	BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN(DeviceType.BEVER, 11, 2, false, false, 8, "Multiple IO", R.drawable.bridgeio_group_selected, R.drawable.bridgeio_group_unselected, R.drawable.bridgeio_selected , R.drawable.bridgeio_unselected, R.drawable.bridgeio_selected_check, R.drawable.bridgeio_selected_cross, R.drawable.bridgeio_unselected_check, R.drawable.bridgeio_unselected_cross, 1),
	/**
	 * Ambiente and Luci (type 8) are the only second-generation models with both group and scene
	 * control on.
	 */
	BEVER_AMBIENTE_SECOND_GEN(DeviceType.BEVER, 12, 2, true, true, 2, "Ambiente", R.drawable.ambiente_group_selected, R.drawable.ambiente_group_unselected, R.drawable.ambiente_selected , R.drawable.ambiente_unselected, R.drawable.ambiente_selected_check, R.drawable.ambiente_selected_cross, R.drawable.ambiente_unselected_check, R.drawable.ambiente_unselected_cross, 1),
	BEVER_ELENA_SECOND_GEN(DeviceType.BEVER, 13, 2, false, false, 14, "Elena", R.drawable.elena_group_selected, R.drawable.elena_group_unselected, R.drawable.elena_selected , R.drawable.elena_unselected, R.drawable.elena_selected_check, R.drawable.elena_selected_cross, R.drawable.elena_unselected_check, R.drawable.elena_unselected_cross, 1),
	/**
	 * RGB Luci, Luci Horti, Avio and CubiQ have scene control without group control.
	 */
	BEVER_RGB_LUCI_SECOND_GEN(DeviceType.BEVER, 14, 2, false, true, 13, "RGB Luci", R.drawable.luci_rgb_group_selected, R.drawable.luci_rgb_group_unselected, R.drawable.luci_rgb_selected , R.drawable.luci_rgb_unselected, R.drawable.luci_rgb_selected_check, R.drawable.luci_rgb_selected_cross, R.drawable.luci_rgb_unselected_check, R.drawable.luci_rgb_unselected_cross, 1),
	/**
	 * The display model passes display_selected and display_unselected for both the group pair and
	 * the single pair, so its group and single icons are the same drawables.
	 */
	BEVER_DD20_SECOND_GEN(DeviceType.BEVER, 15, 2, false, false, 10, "EOS Display", R.drawable.display_selected, R.drawable.display_unselected, R.drawable.display_selected ,R.drawable.display_unselected, R.drawable.display_selected_check, R.drawable.display_selected_cross, R.drawable.display_unselected_check, R.drawable.display_unselected_cross, 1),
	BEVER_LUCI_HORTI_SECOND_GEN(DeviceType.BEVER, 16, 2, false, true, 15, "Luci Horti", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected , R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN(DeviceType.BEVER, 17, 2, false, false, 12, "EOS Connected Bridge", R.drawable.eosconnected_group_selected, R.drawable.eosconnected_group_unselected, R.drawable.eosconnected_selected , R.drawable.eosconnected_unselected, R.drawable.eosconnected_selected_check, R.drawable.eosconnected_selected_cross, R.drawable.eosconnected_unselected_check, R.drawable.eosconnected_unselected_cross, 1),
	/**
	 * Models without drawables of their own reuse the Luci set; these include Repeater, Luci
	 * Horti, FLO, LON, both Illuxtron entries and Q20.
	 */
	BEVER_REPEATER_SECOND_GEN(DeviceType.BEVER, 18, 2, false, false, 16, "Repeater", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected , R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	BEVER_AVIO_SECOND_GEN(DeviceType.BEVER, 19, 2, false, true, 17, "Avio", R.drawable.elena_group_selected, R.drawable.elena_group_unselected, R.drawable.elena_selected , R.drawable.elena_unselected, R.drawable.elena_selected_check, R.drawable.elena_selected_cross, R.drawable.elena_unselected_check, R.drawable.elena_unselected_cross, 1),
	BEVER_POWER_SUPPLY_SECOND_GEN(DeviceType.BEVER, 20, 2, false, false, 18, "Power Supply", R.drawable.psu_group_selected, R.drawable.psu_group_unselected, R.drawable.psu_selected , R.drawable.psu_unselected, R.drawable.psu_selected_check, R.drawable.psu_selected_cross, R.drawable.psu_unselected_check, R.drawable.psu_unselected_cross, 1),
	BEVER_EOS_PIR_SECOND_GEN(DeviceType.BEVER, 21, 2, false, false, 19, "PIR", R.drawable.pir_group_selected, R.drawable.pir_group_unselected, R.drawable.pir_selected , R.drawable.pir_unselected, R.drawable.pir_selected_check, R.drawable.pir_selected_cross, R.drawable.pir_unselected_check, R.drawable.pir_unselected_cross, 1),
	BEVER_MODULE_SECOND_GEN(DeviceType.BEVER, 22, 2, false, true, 20, "CubiQ", R.drawable.cubiq_group_selected, R.drawable.cubiq_group_unselected, R.drawable.cubiq_selected , R.drawable.cubiq_unselected, R.drawable.cubiq_selected_check, R.drawable.cubiq_selected_cross, R.drawable.cubiq_unselected_check, R.drawable.cubiq_unselected_cross, 1),
	BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN(DeviceType.BEVER, 23, 2, false, false, 11, "Digital Inputs", R.drawable.bridgesingle_group_selected, R.drawable.bridgesingle_group_unselected, R.drawable.bridgesingle_selected , R.drawable.bridgesingle_unselected, R.drawable.bridgesingle_selected_check, R.drawable.bridgesingle_selected_cross, R.drawable.bridgesingle_unselected_check, R.drawable.bridgesingle_unselected_cross, 1),
	BEVER_RGB_AMBIENTE_SECOND_GEN(DeviceType.BEVER, 24, 2, false, false, 21, "RGB Ambiente", R.drawable.ambiente_group_selected, R.drawable.ambiente_group_unselected, R.drawable.ambiente_selected , R.drawable.ambiente_unselected, R.drawable.ambiente_selected_check, R.drawable.ambiente_selected_cross, R.drawable.ambiente_unselected_check, R.drawable.ambiente_unselected_cross, 1),
	BEVER_FLO_SECOND_GEN(DeviceType.BEVER, 25, 2, false, false, 25, "FLO", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	BEVER_LON_SECOND_GEN(DeviceType.BEVER, 26, 2, false, false, 26, "LON", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	/**
	 * RF03, the battery pack and BTTK share the rf drawables.
	 */
	BEVER_RF03(DeviceType.BEVER, 27, 2, false, false, 27, "RF03", R.drawable.rf_group_selected, R.drawable.rf_group_unselected, R.drawable.rf_selected, R.drawable.rf_unselected, R.drawable.rf_selected_check, R.drawable.rf_selected_cross, R.drawable.rf_unselected_check, R.drawable.rf_unselected_cross, 1),
	BEVER_INMO(DeviceType.BEVER, 28, 2, false, false, 28, "INMO", R.drawable.inmo_group_selected, R.drawable.inmo_group_unselected, R.drawable.inmo_selected, R.drawable.inmo_unselected, R.drawable.inmo_selected_check, R.drawable.inmo_selected_cross, R.drawable.inmo_unselected_check, R.drawable.inmo_unselected_cross, 1),
	BEVER_BATTERY_PACK(DeviceType.BEVER, 29, 2, false, false, 29, "EOS Battery Pack", R.drawable.rf_group_selected, R.drawable.rf_group_unselected, R.drawable.rf_selected, R.drawable.rf_unselected, R.drawable.rf_selected_check, R.drawable.rf_selected_cross, R.drawable.rf_unselected_check, R.drawable.rf_unselected_cross, 1),
	BEVER_DIGITAL_INPUT_BRIDGE(DeviceType.BEVER, 30, 2, false, false, 30, "Digital Input Bridge", R.drawable.bridgeio_group_selected, R.drawable.bridgeio_group_unselected, R.drawable.bridgeio_selected , R.drawable.bridgeio_unselected, R.drawable.bridgeio_selected_check, R.drawable.bridgeio_selected_cross, R.drawable.bridgeio_unselected_check, R.drawable.bridgeio_unselected_cross, 1),
	BEVER_DIGITAL_OUTPUT_BRIDGE(DeviceType.BEVER, 31, 2, false, false, 31, "Digital Output Bridge", R.drawable.bridgeio_group_selected, R.drawable.bridgeio_group_unselected, R.drawable.bridgeio_selected , R.drawable.bridgeio_unselected, R.drawable.bridgeio_selected_check, R.drawable.bridgeio_selected_cross, R.drawable.bridgeio_unselected_check, R.drawable.bridgeio_unselected_cross, 1),
	BEVER_BTTK(DeviceType.BEVER, 32, 2, false, false, 32, "BTTK", R.drawable.rf_group_selected, R.drawable.rf_group_unselected, R.drawable.rf_selected, R.drawable.rf_unselected, R.drawable.rf_selected_check, R.drawable.rf_selected_cross, R.drawable.rf_unselected_check, R.drawable.rf_unselected_cross, 1),
	/**
	 * The ten-leaf carrier shares the leaf_carrier drawables with the 16-leaf carrier at type 7.
	 * These drawables put check and cross before the state (leaf_carrier_check_selected), but they
	 * still fill the same constructor slots as the others.
	 */
	BEVER_LEAF_CONTROLBOX(DeviceType.BEVER, 33, 2, false, false, 33, "Leaf carrier 10", R.drawable.leaf_carrier_group_selected, R.drawable.leaf_carrier_group_unselected, R.drawable.leaf_carrier_selected, R.drawable.leaf_carrier_unselected, R.drawable.leaf_carrier_check_selected, R.drawable.leaf_carrier_cross_selected, R.drawable.leaf_carrier_check_unselected, R.drawable.leaf_carrier_cross_unselected, 1),
	BEVER_ICONTROL(DeviceType.BEVER, 34, 2, false, false, 34, "I-Control", R.drawable.bridgesingle_group_selected, R.drawable.bridgesingle_group_unselected, R.drawable.bridgesingle_selected , R.drawable.bridgesingle_unselected, R.drawable.bridgesingle_selected_check, R.drawable.bridgesingle_selected_cross, R.drawable.bridgesingle_unselected_check, R.drawable.bridgesingle_unselected_cross, 1),
	/**
	 * BRIDGE_IO and LUCI_LC05 lack the BEVER_ prefix but still belong to the BEVER manufacturer,
	 * so find reaches them only with that manufacturer's value.
	 */
	BRIDGE_IO(DeviceType.BEVER, 35, 2, false, false, 35, "Bridge IO", R.drawable.bridgesingle_group_selected, R.drawable.bridgesingle_group_unselected, R.drawable.bridgesingle_selected , R.drawable.bridgesingle_unselected, R.drawable.bridgesingle_selected_check, R.drawable.bridgesingle_selected_cross, R.drawable.bridgesingle_unselected_check, R.drawable.bridgesingle_unselected_cross, 1),
	LUCI_LC05(DeviceType.BEVER, 36, 2, false, false, 36, "Luci v2.5", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected , R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),

	/**
	 * Illuxtron type ids restart at 1. find with the BEVER value and 1 gives BEVER_LUCI_FIRST_GEN,
	 * while find with the ILLUXTRON value and 1 gives this constant.
	 */
	ILLUXTRON_RGBLEDSPOT_SECOND_GEN(DeviceType.ILLUXTRON, 1, 2, false, false, 6, "RGB LedSpot", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),
	ILLUXTRON_AVIORA_SECOND_GEN(DeviceType.ILLUXTRON, 2, 2, false, false, 5, "Aviora", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1),

	/**
	 * Q20 also uses type id 1, under its own manufacturer, and its group count is 37.
	 */
	QAVIATION_Q20(DeviceType.QAVIATION, 1, 2, false, false, 37, "Q20", R.drawable.luci_group_selected, R.drawable.luci_group_unselected, R.drawable.luci_selected, R.drawable.luci_unselected, R.drawable.luci_selected_check, R.drawable.luci_selected_cross, R.drawable.luci_unselected_check, R.drawable.luci_unselected_cross, 1);

	/**
	 * The three multiple-selection drawables are the same for every constant and do not come from
	 * the per-model icon fields.
	 */
	public int getMultipleGroupSelected() {
		return R.drawable.multiple_group_selected;
	}
	public int getMultipleSelected() {
		return R.drawable.multiple_selected;
	}
	public int getMultipleUnselected() {
		return R.drawable.multiple_unselected;
	}

	/**
	 * Manufacturer half of the key that find compares through getValue.
	 */
	private final DeviceType manufacturer;
	/**
	 * Other half of the key; it is unique only together with the manufacturer.
	 */
	private final int typeId;
	/**
	 * Generation is 0 for UNKNOWN and the demos, 1 for ALL and the first-generation models, and 2
	 * for the rest.
	 */
	private final int generation;
	private final String displayName;
	/**
	 * Icon fields hold Android R.drawable resource ids, one for each selection state, with the
	 * check and cross variants of the single icon in the last four.
	 */
	private final int iconGroupSelected;
	private final int iconGroupUnselected;
	private final int iconSelected;
	private final int iconUnselected;
	private final int iconSelectedCheck;
	private final int iconSelectedCross;
	private final int iconUnselectedCheck;
	private final int iconUnselectedCross;
	/**
	 * Every constant declared here passes 1 as the channel count.
	 */
	private final int channelCount;

	/**
	 * Group count from the sixth constructor argument. It is 0 for UNKNOWN, ALL, the first
	 * generation and the demos.
	 */
	private final int groupCount;

	/**
	 * These flags are exposed through hasGroupControl and hasSceneControl.
	 */
	private final boolean hasGroupControl;
	private final boolean hasSceneControl;

	/**
	 * Enum constructors are implicitly private. This one only copies its arguments into the final
	 * fields without checking them, so if two int arguments of a constant, such as type id and
	 * group count, are swapped, the code still compiles and the values silently change.
	 */
	private DeviceModel(DeviceType manufacturer, int typeId, int generation, boolean hasGroupControl, boolean hasSceneControl, int groupCount, String displayName, int iconGroupSelected, int iconGroupUnselected, int iconSelected, int iconUnselected, int iconSelectedCheck, int iconSelectedCross, int iconUnselectedCheck, int iconUnselectedCross, int channelCount) {
		this.manufacturer = manufacturer;
		this.typeId = typeId;
		this.generation = generation;
		this.hasGroupControl = hasGroupControl;
		this.hasSceneControl = hasSceneControl;
		this.groupCount = groupCount;
		this.displayName = displayName;
		this.iconGroupSelected = iconGroupSelected;
		this.iconGroupUnselected = iconGroupUnselected;
		this.iconSelected = iconSelected;
		this.iconUnselected = iconUnselected;
		this.iconSelectedCheck = iconSelectedCheck;
		this.iconSelectedCross = iconSelectedCross;
		this.iconUnselectedCheck = iconUnselectedCheck;
		this.iconUnselectedCross = iconUnselectedCross;
		this.channelCount = channelCount;
	}

	/**
	 * Linear scan over values(), which builds a fresh copy of the constant array on each call.
	 * Example: with the BEVER manufacturer value and type id 12, the loop stops at
	 * BEVER_AMBIENTE_SECOND_GEN. With type id 37, no BEVER constant matches and UNKNOWN comes
	 * back.
	 */
	public static DeviceModel find(int manufacturerId, int typeId) {
		DeviceModel model = null;
		for(DeviceModel entry : DeviceModel.values()) {
			// Both halves of the key must match. The first match in declaration order wins, and
			// the break stops the scan there.
			if(entry.getManufacturer().getValue() == manufacturerId && entry.getTypeId() == typeId) {
				model = entry;
				break;
			}
		}
		// A miss never yields null: unmatched input becomes UNKNOWN. Callers need no null check on
		// the result, but they must treat UNKNOWN as an unrecognised device.
		if (model == null) {
			model = UNKNOWN;
		}
		return model;
	}

	/**
	 * Each icon getter returns the drawable id passed to the constructor for this constant.
	 */
	public int getIconUnselected() {
		return iconUnselected;
	}

	/**
	 * True only for ALL and for the Luci and Ambiente models of the first and second generations.
	 */
	public boolean hasGroupControl() {
		return hasGroupControl;
	}

	/**
	 * True only for the second-generation Luci, Ambiente, RGB Luci, Luci Horti, Avio and CubiQ.
	 */
	public boolean hasSceneControl() {
		return hasSceneControl;
	}

	/**
	 * Advanced-tier settings list for this model. Returns null for every constant without a case:
	 * UNKNOWN, ALL, the demos, DD20, Repeater, INMO, BTTK, the 10-leaf carrier, I-Control, Luci
	 * v2.5 and Q20. Callers must handle null.
	 */
	public ItemInfo[] getAdvancedItems() {
		// Each case delegates to a static builder, and some builders serve several models. The
		// EosConnectionItems imported from app.device.status is also the class named in full
		// below, so PIR, RGB LedSpot, FLO and LON all get their advanced list from the same
		// builder.
		switch (this) {
			case BEVER_LUCI_FIRST_GEN:
				return ConfigMenu.buildItems();
			case BEVER_AMBIENTE_FIRST_GEN:
				return ControlMenuItems.buildItems();
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
				return DigitalInputMenu.createItems();
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
				return InputMenuItems.buildItems();
			case BEVER_ELENA_FIRST_GEN:
				return MotionMenuItems.buildItems();
			case BEVER_RGB_LUCI_FIRST_GEN:
				return RgbLuciItems.buildItems();
			case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
				return app.menu8.OutputConfigItems.buildItems();
			case BEVER_LUCI_SECOND_GEN:
				return ObreRenMenu.buildItems();
			case BEVER_BRIDGE_DALI_SECOND_GEN:
				return ObreRenTable.buildConfigItems();
			case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
				return DeviceConfigItems.buildDeviceConfig();
			case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
				return EosFullConfigItems.createItems();
			case BEVER_AMBIENTE_SECOND_GEN:
				return ObreRenItems.createItems();
			// The Elena second-generation model returns the same TestHeaderItems list here, in
			// getBasicItems and in getExpertItems.
			case BEVER_ELENA_SECOND_GEN:
				return app.headers.TestHeaderItems.build();
			case BEVER_RGB_LUCI_SECOND_GEN:
				return LightSettingsItems.buildItems();
			case BEVER_LUCI_HORTI_SECOND_GEN:
				return OutputLightMenu.buildOutputLightItems();
			case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
				return EosItems.buildEosItems();
			case BEVER_AVIO_SECOND_GEN:
				return ControlConfigMenu.createItems();
			case BEVER_POWER_SUPPLY_SECOND_GEN:
				return PowerSupplyItems.buildItems();
			case BEVER_EOS_PIR_SECOND_GEN:
				return EosConnectionItems.buildItems();
			case BEVER_MODULE_SECOND_GEN:
				return EosOutputMenu.buildItems();
			case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
				return DeviceConfigTable.createConfigItems();
			case BEVER_RGB_AMBIENTE_SECOND_GEN:
				return app.menu.full.LightSettingsItems.createItems();
			case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
				return app.device.status.EosConnectionItems.buildItems();
			case ILLUXTRON_AVIORA_SECOND_GEN:
				return EosHeaders.build();
			case BEVER_FLO_SECOND_GEN:
				return app.device.status.EosConnectionItems.buildItems();
			case BEVER_LON_SECOND_GEN:
				return app.device.status.EosConnectionItems.buildItems();
			case BEVER_RF03:
				return Rf03Items.buildItems();
			case BEVER_BATTERY_PACK:
				return PowerSettings.createItems();
			case BEVER_DIGITAL_INPUT_BRIDGE:
				return InputConfigTable.buildInputConfig();
			case BEVER_DIGITAL_OUTPUT_BRIDGE:
				return ObreRenList.buildItems();
			case BRIDGE_IO:
				return EosInputItems.buildItems();
			// A constant without a case lands here, so a newly added model gets a null list until
			// it is given a case.
			default:
				return null;
		}
	}

	/**
	 * Basic-tier settings list. It covers the same models as getAdvancedItems and also returns null
	 * for the rest.
	 */
	public ItemInfo[] getBasicItems() {
		// Some cases here name the same class in two ways. PIR, FLO and LON all reach
		// app.menu.lite.EosSettingsItems, once through the import and twice by full name, and both
		// RGB Luci and RGB Ambiente reach app.display.menu.LightingMenuItems.
		switch (this) {
			case BEVER_LUCI_FIRST_GEN:
				return ConfigItemList.buildItems();
			case BEVER_AMBIENTE_FIRST_GEN:
				return OutputMenuItems.buildItems();
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
				// Fully qualified because the imported DigitalInputMenu is already used by
				// getAdvancedItems for the same model.
				return app.input.DigitalInputMenu.buildDigitalInputItems();
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
				return app.ioconfig.InputMenuItems.buildItems();
			case BEVER_ELENA_FIRST_GEN:
				return OutputMotionItems.createItems();
			case BEVER_RGB_LUCI_FIRST_GEN:
				return RgbLuciMenuItems.buildItems();
			case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
				return app.outputs.BaseOutputItems.buildBaseOutputItems();
			case BEVER_LUCI_SECOND_GEN:
				return LuciMenuItems.buildItems();
			case BEVER_BRIDGE_DALI_SECOND_GEN:
				return DaliConfigItems.buildConfigItems();
			case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
				return UsageItems.build();
			case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
				return DigitalInputSettings.digitalInputItems();
			case BEVER_AMBIENTE_SECOND_GEN:
				return LightDimmingSettings.dimmingItems();
			case BEVER_ELENA_SECOND_GEN:
				return app.headers.TestHeaderItems.build();
			case BEVER_RGB_LUCI_SECOND_GEN:
				return LightingMenuItems.buildItems();
			case BEVER_LUCI_HORTI_SECOND_GEN:
				return OutputConfigTable.buildOutputItems();
			case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
				return NetworkConfigItems.buildNetworkConfigItems();
			case BEVER_AVIO_SECOND_GEN:
				// Avio uses the imported app.output.BaseOutputMenu, while CubiQ below names
				// app.menu.output.BaseOutputMenu; these are two classes with the same simple name.
				return BaseOutputMenu.buildBaseOutputItems();
			case BEVER_POWER_SUPPLY_SECOND_GEN:
				return LegacyBaseOutputMenu.createItems();
			case BEVER_EOS_PIR_SECOND_GEN:
				return app.menu.lite.EosSettingsItems.createItems();
			case BEVER_MODULE_SECOND_GEN:
				return app.menu.output.BaseOutputMenu.createItems();
			case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
				return InputConfigMenu.createInputItems();
			case BEVER_RGB_AMBIENTE_SECOND_GEN:
				return app.display.menu.LightingMenuItems.buildItems();
			case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
				return RgbLedSpotMenu.buildItems();
			case ILLUXTRON_AVIORA_SECOND_GEN:
				return MotionSettings.getItems();
			case BEVER_FLO_SECOND_GEN:
				return app.menu.lite.EosSettingsItems.createItems();
			case BEVER_LON_SECOND_GEN:
				return EosSettingsItems.createItems();
			case BEVER_RF03:
				return Rf03Menu.buildItems();
			case BEVER_BATTERY_PACK:
				return TestModeItems.createItems();
			case BEVER_DIGITAL_INPUT_BRIDGE:
				return InputSettingsItems.buildInputUsageItems();
			case BEVER_DIGITAL_OUTPUT_BRIDGE:
				return app.device4.DeviceConfigItems.buildItems();
			case BRIDGE_IO:
				return AnalogInputItems.buildItems();
			// Null here for the same models as in getAdvancedItems.
			default:
				return null;
		}
	}

	/**
	 * Expert-tier settings list. It covers the same models as getAdvancedItems and getBasicItems,
	 * with null for the others.
	 */
	public ItemInfo[] getExpertItems() {
		// Apart from the two extra-items imports, every builder here is named in full.
		// app.menu7.ConfigMenu serves PIR, FLO and LON, and app.menu.settings2.ConfigMenu serves
		// both the digital output bridge and BRIDGE_IO.
		switch (this) {
			case BEVER_LUCI_FIRST_GEN:
				return app.settings4.ControllerConfigItems.buildItems();
			case BEVER_AMBIENTE_FIRST_GEN:
				return app.config4.ConfigItemList.getConfigItems();
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
				return app.config.menu.DeviceConfigMenu.buildConfigItems();
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
				return app.settings5.ConfigTable.createConfigItems();
			case BEVER_ELENA_FIRST_GEN:
				return app.settings9.ConfigItemTable.buildItems();
			case BEVER_RGB_LUCI_FIRST_GEN:
				return RgbLuciFirstGenExtraItems.buildItems();
			case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
				return app.settings3.ParamMenu.createSettingsItems();
			case BEVER_LUCI_SECOND_GEN:
				return app.diagnostics.DeviceConfigItems.buildItems();
			case BEVER_BRIDGE_DALI_SECOND_GEN:
				return app.obreren.DeviceConfigTable.createConfigItems();
			case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
				return app.input2.InputBehaviourSettings.getItems();
			case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
				return app.settings8.DeviceConfigItems.getConfigItems();
			case BEVER_AMBIENTE_SECOND_GEN:
				return app.settings7.FallbackSettings.buildFallbackItems();
			case BEVER_ELENA_SECOND_GEN:
				return app.headers.TestHeaderItems.build();
			case BEVER_RGB_LUCI_SECOND_GEN:
				return app.report.ConfigMenu.getConfigItems();
			case BEVER_LUCI_HORTI_SECOND_GEN:
				return app.eos.info.FallbackMenuItems.buildItems();
			case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
				return eos.settings.DeviceConfigItems.getItems();
			case BEVER_AVIO_SECOND_GEN:
				return eos.config.ObreRenItems.create();
			case BEVER_POWER_SUPPLY_SECOND_GEN:
				return app.device.settings3.DeviceConfigItems.buildItems();
			case BEVER_EOS_PIR_SECOND_GEN:
				return app.menu7.ConfigMenu.buildConfigItems();
			case BEVER_MODULE_SECOND_GEN:
				return app.eos.ObreRenMenu.buildConfigItems();
			case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
				return app.config.inputs.InputConfigItems.createItems();
			case BEVER_RGB_AMBIENTE_SECOND_GEN:
				return app.config3.ConfigTable.buildConfigItems();
			case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
				return RgbLedSpotExtraItems.buildItems();
			case ILLUXTRON_AVIORA_SECOND_GEN:
				return app.eos.menu.ObreRenMenu.buildConfigItems();
			case BEVER_FLO_SECOND_GEN:
				return app.menu7.ConfigMenu.buildConfigItems();
			case BEVER_LON_SECOND_GEN:
				return app.menu7.ConfigMenu.buildConfigItems();
			case BEVER_RF03:
				return app.stats.EosDeviceConfigItems.getItems();
			case BEVER_BATTERY_PACK:
				return app.settings.device.DeviceConfigItems.createItems();
			case BEVER_DIGITAL_INPUT_BRIDGE:
				return app.device.config.InputConfigItems.buildInputItems();
			case BEVER_DIGITAL_OUTPUT_BRIDGE:
				return app.menu.settings2.ConfigMenu.createConfigItems();
			case BRIDGE_IO:
				return app.menu.settings2.ConfigMenu.createConfigItems();
			// Models without an expert list fall through to null.
			default:
				return null;
		}
	}

	/**
	 * Service-tier settings list. It has no first-generation or Illuxtron cases, so those models
	 * return null here even though their other lists exist.
	 */
	public ItemInfo[] getServiceItems() {
		// Besides the first-generation and Illuxtron models, the 16-leaf carrier and the Elena
		// second-generation model have no case here either, so they return null.
		// StartupSettingsMenu from app.menu3 serves both RGB Luci and RGB Ambiente, and
		// BehaviourConfigItems from app.config.behaviour serves both FLO and LON.
		switch (this) {
			case BEVER_LUCI_SECOND_GEN:
				return DeviceConfigMenu.buildConfigItems();
			case BEVER_BRIDGE_DALI_SECOND_GEN:
				return app.config2.DeviceConfigItems.getDeviceConfigItems();
			case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
				return DeviceConfigDefaults.buildHeaders();
			case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
				return app.device.settings2.DeviceConfigItems.createConfigItems();
			case BEVER_AMBIENTE_SECOND_GEN:
				return SettingsMenu.buildItems();
			case BEVER_RGB_LUCI_SECOND_GEN:
				return app.menu3.StartupSettingsMenu.buildItems();
			case BEVER_LUCI_HORTI_SECOND_GEN:
				return ConfigItems.createItems();
			case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
				return app.menu.items.ConfigMenu.buildConfigItems();
			case BEVER_AVIO_SECOND_GEN:
				return OutputSettings.createOutputItems();
			case BEVER_POWER_SUPPLY_SECOND_GEN:
				return app.config9.DeviceConfigItems.createDeviceConfigItems();
			case BEVER_EOS_PIR_SECOND_GEN:
				return LocalBehaviourItems.buildLocalBehaviour();
			case BEVER_MODULE_SECOND_GEN:
				return PirConfigItems.createConfigItems();
			case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
				return app.eos.diagnostics.DeviceConfigTable.buildConfigItems();
			case BEVER_RGB_AMBIENTE_SECOND_GEN:
				return StartupSettingsMenu.buildItems();
			case BEVER_FLO_SECOND_GEN:
				return app.config.behaviour.BehaviourConfigItems.createItems();
			case BEVER_LON_SECOND_GEN:
				return BehaviourConfigItems.createItems();
			case BEVER_RF03:
				return SensorSharingMenu.buildItems();
			case BEVER_BATTERY_PACK:
				return EosMainSettings.create();
			case BEVER_DIGITAL_INPUT_BRIDGE:
				return app.config.items.DeviceConfigMenu.buildItems();
			case BEVER_DIGITAL_OUTPUT_BRIDGE:
				return app.menu.eos.ObreRenItems.buildConfigItems();
			case BRIDGE_IO:
				return ConfigMenuItems.buildConfigItems();
			// Null here for the unlisted models, including some that have lists in the other three
			// tiers.
			default:
				return null;
		}
	}

	/**
	 * Turns a function number into the constant at that position of the model's own parameter
	 * enum, since values()[i] is the constant with ordinal i. Only the upper bound is tested, so a
	 * negative number reaches the array access and throws ArrayIndexOutOfBoundsException. Example:
	 * for BEVER_AMBIENTE_SECOND_GEN and function 3, a ConfigParameter enum with at least four
	 * constants yields its fourth constant; a shorter enum yields null.
	 */
	public DeviceParam getFunction(int function) {
		// Unlike the item methods, this switch has cases for DD20 and Repeater. UNKNOWN, ALL, the
		// demos, INMO, BTTK, the 10-leaf carrier, I-Control, Luci v2.5 and Q20 have no case and
		// reach the final null.
		switch (this) {
			case BEVER_LUCI_FIRST_GEN:
				if (function < ConfigParam.values().length) {
					return ConfigParam.values()[function];
				}
				// break rather than return leaves the switch for the shared null at the end, so to
				// the caller an out-of-range number looks the same as an unlisted model.
				break;
			case BEVER_AMBIENTE_FIRST_GEN:
				if (function < AmbienteConfigKey.values().length) {
					return AmbienteConfigKey.values()[function];
			}
				break;
			// The two first-generation bridges fall through to one case and share the ConfigKey
			// enum.
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
				if (function < ConfigKey.values().length) {
					return ConfigKey.values()[function];
			}
				break;
			case BEVER_ELENA_FIRST_GEN:
				if (function < ConfParam.values().length) {
					return ConfParam.values()[function];
			}
				break;
			case BEVER_RGB_LUCI_FIRST_GEN:
				if (function < EosConfParam.values().length) {
					return EosConfParam.values()[function];
			}
				break;
			case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
				if (function < OutputConfKey.values().length) {
					return OutputConfKey.values()[function];
				}
				break;
			case BEVER_LUCI_SECOND_GEN:
				// This DeviceConfig, from app.device.params3, is shared with Luci Horti below.
				if (function < DeviceConfig.values().length) {
					return DeviceConfig.values()[function];
				}
				break;
			case BEVER_BRIDGE_DALI_SECOND_GEN:
				// The fully named dali.DeviceConfigKey differs from the imported
				// app.device.config5 DeviceConfigKey that the RGB LedSpot case uses.
				if (function < dali.DeviceConfigKey.values().length) {
					return dali.DeviceConfigKey.values()[function];
				}
				break;
			case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
				// This is the imported app.device5 DeviceConf, also used for multiple IO, the
				// generic digital inputs and the digital input bridge. The EOS Connected Bridge,
				// Repeater and power supply cases use different enums with the same simple name.
				if (function < DeviceConf.values().length) {
					return DeviceConf.values()[function];
				}
				break;
			case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
				if (function < DeviceConf.values().length) {
					return DeviceConf.values()[function];
				}
				break;
			case BEVER_AMBIENTE_SECOND_GEN:
				if (function < ConfigParameter.values().length) {
					return ConfigParameter.values()[function];
				}
				break;
			case BEVER_ELENA_SECOND_GEN:
				if (function < DeviceConfKey.values().length) {
					return DeviceConfKey.values()[function];
				}
				break;
			case BEVER_RGB_LUCI_SECOND_GEN:
				if (function < ConfigSetting.values().length) {
					return ConfigSetting.values()[function];
				}
				break;
			// DD20 resolves parameters through DeviceConfWriteKey even though all four item
			// methods return null for it.
			case BEVER_DD20_SECOND_GEN:
				if (function < DeviceConfWriteKey.values().length) {
					return DeviceConfWriteKey.values()[function];
				}
				break;
			case BEVER_LUCI_HORTI_SECOND_GEN:
				if (function < DeviceConfig.values().length) {
					return DeviceConfig.values()[function];
				}
				break;
			case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
				if (function < app.device2.DeviceConf.values().length) {
					return app.device2.DeviceConf.values()[function];
				}
				break;
			// Repeater likewise resolves parameters while all of its item lists are null.
			case BEVER_REPEATER_SECOND_GEN:
				if (function < app.config.DeviceConf.values().length) {
					return app.config.DeviceConf.values()[function];
				}
				break;
			case BEVER_AVIO_SECOND_GEN:
				if (function < DeviceConfigParam.values().length) {
					return DeviceConfigParam.values()[function];
				}
				break;
			case BEVER_POWER_SUPPLY_SECOND_GEN:
				if (function < app.device3.DeviceConf.values().length) {
					return app.device3.DeviceConf.values()[function];
				}
				break;
			case BEVER_EOS_PIR_SECOND_GEN:
				if (function < eos.device.param.ConfigParam.values().length) {
					return eos.device.param.ConfigParam.values()[function];
				}
				break;
			case BEVER_MODULE_SECOND_GEN:
				// The app.rgb.params ConfigParam enum serves CubiQ, FLO and LON, so the same
				// number gives the same constant for all three.
				if (function < app.rgb.params.ConfigParam.values().length) {
					return app.rgb.params.ConfigParam.values()[function];
				}
				break;
			case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
				if (function < DeviceConf.values().length) {
					return DeviceConf.values()[function];
				}
				break;
			case BEVER_RGB_AMBIENTE_SECOND_GEN:
				// This ConfigSetting comes from app.testmode.settings, not the imported
				// app.led.params enum that RGB Luci uses.
				if (function < app.testmode.settings.ConfigSetting.values().length) {
					return app.testmode.settings.ConfigSetting.values()[function];
				}
				break;
			case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
				if (function < DeviceConfigKey.values().length) {
					return DeviceConfigKey.values()[function];
				}
				break;
			case ILLUXTRON_AVIORA_SECOND_GEN:
				if (function < DeviceSetting.values().length) {
					return DeviceSetting.values()[function];
				}
				break;
			case BEVER_FLO_SECOND_GEN:
				if (function < app.rgb.params.ConfigParam.values().length) {
					return app.rgb.params.ConfigParam.values()[function];
				}
				break;
			case BEVER_LON_SECOND_GEN:
				if (function < app.rgb.params.ConfigParam.values().length) {
					return app.rgb.params.ConfigParam.values()[function];
				}
				break;
			case BEVER_RF03:
				if (function < RfConfigParam.values().length) {
					return RfConfigParam.values()[function];
				}
				break;
            case BEVER_BATTERY_PACK:
                // This is the imported app.device.params2 DeviceConfParam; BRIDGE_IO below uses
                // device.params.DeviceConfParam.
                if (function < DeviceConfParam.values().length) {
                    return DeviceConfParam.values()[function];
                }
                break;
			case BEVER_DIGITAL_INPUT_BRIDGE:
				if (function < DeviceConf.values().length) {
					return DeviceConf.values()[function];
				}
				break;
			case BEVER_DIGITAL_OUTPUT_BRIDGE:
				if (function < app.device7.DeviceConfig.values().length) {
					return app.device7.DeviceConfig.values()[function];
				}
				break;
			case BRIDGE_IO:
				if (function < device.params.DeviceConfParam.values().length) {
					return device.params.DeviceConfParam.values()[function];
				}
				break;
		}
		// Reached by every unlisted model and by any number at or past the length of the chosen
		// enum.
		return null;
	}

	/**
	 * Display names are not unique: UNKNOWN and ALL both return Unknown.
	 */
	public String getDisplayName() {
		return displayName;
	}
	/**
	 * A type id alone does not identify a model; compare it together with getManufacturer, as find
	 * does.
	 */
	public int getTypeId() {
		return typeId;
	}

	/**
	 * Returns the DeviceType whose getValue find compares with the requested manufacturer id.
	 */
	public DeviceType getManufacturer() {
		return manufacturer;
	}

	/**
	 * Unlike getFunction, every model outside the first generation, the demos, UNKNOWN and ALL
	 * resolves the position against the single ObreRenKey enum. The same position therefore
	 * gives the same constant for all of those models.
	 */
	public DeviceParam getFunctionAt(int ordinal) {
		// This switch lists the excluded models and sends everything else to default. A newly
		// added constant therefore maps to ObreRenKey unless it is added to this list, the
		// opposite of the item methods, where an unlisted constant gets null.
		switch (this) {
			case BEVER_LUCI_FIRST_GEN:
			case BEVER_AMBIENTE_FIRST_GEN:
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
			case BEVER_ELENA_FIRST_GEN:
			case BEVER_RGB_LUCI_FIRST_GEN:
			case BEVER_LUCI_DEMO_SECOND_GEN:
			case BEVER_AMBIENTE_DEMO_SECOND_GEN:
			case UNKNOWN:
			case ALL:
				// The excluded models get null whatever the position.
				break;
			default:
				// every other model shares the same parameter set
				if (ordinal < ObreRenKey.values().length) {
					return ObreRenKey.values()[ordinal];
				}
				break;
		}
		return null;
	}

	/**
	 * The demo constants return 0 here, not 2.
	 */
	public int getGeneration() {
		return generation;
	}

	public int getIconGroupSelected() {
		return iconGroupSelected;
	}

	public int getIconSelectedCheck() {
		return iconSelectedCheck;
	}

	public int getIconSelectedCross() {
		return iconSelectedCross;
	}

	public int getIconSelected() {
		return iconSelected;
	}

	public int getIconUnselectedCheck() {
		return iconUnselectedCheck;
	}

	public int getIconUnselectedCross() {
		return iconUnselectedCross;
	}

	/**
	 * True for the models that report an enabled-features word, the same models that
	 * DeviceConfigLists.isParamSupported checks against it.
	 */
	public boolean supportsEosFeatures() {
		// 28 constants return true. Unlike getFunctionAt, which groups the demos with the first
		// generation, this switch includes both demos. It leaves out BRIDGE_IO, Luci v2.5, INMO,
		// BTTK, the 10-leaf carrier, I-Control, Q20, UNKNOWN, ALL and the whole first generation.
		switch (this) {
			case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
			case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
			case BEVER_RGB_AMBIENTE_SECOND_GEN:
			case BEVER_FLO_SECOND_GEN:
			case BEVER_LON_SECOND_GEN:
			case BEVER_RF03:
			case BEVER_BATTERY_PACK:
			case BEVER_DIGITAL_INPUT_BRIDGE:
			case BEVER_DIGITAL_OUTPUT_BRIDGE:
			case BEVER_LUCI_SECOND_GEN:
			case BEVER_LUCI_DEMO_SECOND_GEN:
			case BEVER_RGB_LUCI_SECOND_GEN:
			case BEVER_LUCI_HORTI_SECOND_GEN:
			case BEVER_AMBIENTE_SECOND_GEN:
			case BEVER_AMBIENTE_DEMO_SECOND_GEN:
			case BEVER_AVIO_SECOND_GEN:
			case BEVER_BRIDGE_DALI_SECOND_GEN:
			case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
			case BEVER_ELENA_SECOND_GEN:
			case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
			case ILLUXTRON_AVIORA_SECOND_GEN:
			case BEVER_REPEATER_SECOND_GEN:
			case BEVER_DD20_SECOND_GEN:
			case BEVER_EOS_PIR_SECOND_GEN:
			case BEVER_POWER_SUPPLY_SECOND_GEN:
			case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
			case BEVER_MODULE_SECOND_GEN:
				return true;
			// Any constant not listed above, including one added later, returns false.
			default:
				return false;
		}
	}
}

package app.stats2;

import app.device.DeviceView;
import app.eos2.ConfigParam;
import app.eos2.InfoParam;
import app.eos2.StatKey;
import app.ui3.SettingsListAdapter;

/**
 * Adapter for the device statistics list. hasRequiredStats decides, per graph mode, whether every
 * value that mode needs has arrived, so nothing is drawn from partial data.
 */
public class DeviceStatsUpdater extends SettingsListAdapter {

    private enum ItemKind {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM,
    }

    // Returns false as soon as any value needed for the given graph mode is still unset (Long.MAX_VALUE).
    public boolean hasRequiredStats(DeviceView deviceView, int mode) {
        // The modes are plain ints from 0 to 9 and their blocks are mutually exclusive, so at most
        // one block runs. For any other mode, negative included, every block is skipped and the
        // method returns true without reading deviceView. For modes 0 to 9 a null deviceView fails
        // on the first read.
        if (mode == 0) {
            // Long.MAX_VALUE means "not received yet". A real stored value equal to Long.MAX_VALUE
            // would also read as missing, so callers must never store it as data. Each check
            // returns at once, so later keys are not read once one is missing.
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            // The twelve output-percentage buckets run from 100 down to 0: 100, 90-100, 80-90 and
            // so on down to 0-10, then 0. Every mode requires all twelve lifetime buckets, so
            // adding a bucket means adding a line to every block.
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            // This tail of five values (power level, the two motion dim levels, max output power
            // in watts, lifetime average output) closes every block. Mode 0 has 1 + 12 + 5 = 18
            // checks in all.
            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 1 needs time since startup and the since-startup average output. Its bucket checks
        // still use the lifetime (TOTAL_TIME) keys, the same as mode 0. Total: 2 + 12 + 1 + 5 = 20
        // checks.
        if (mode == 1) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            // From mode 1 on, every block requires STAT_TIME_SINCE_STARTUP_MIN. Only mode 0 can
            // report ready without it.
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 2 needs uptime, time since startup, the twelve lifetime buckets and the common
        // tail: 2 + 12 + 5 = 19 checks. It has no since-startup average, unlike mode 1.
        if (mode == 2) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 3 needs both the lifetime and the since-startup output buckets: 2 + 12 + 12 + 5 =
        // 31 checks.
        if (mode == 3) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            // The since-startup buckets are listed from 0 up to 100, the reverse of the lifetime
            // list above. Order does not affect the result, because every key must be set anyway.
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 4 adds the lifetime light-level histogram and its average: 2 + 12 + 13 + 1 + 5 = 33
        // checks. The output buckets are still required here, so the light graph also waits for
        // them.
        if (mode == 4) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            // Thirteen light bands, contiguous by their names: each band starts where the previous
            // one ends, from 0-422 to 716-780, then everything above 780. The widths vary, for
            // example 37 for 422-459 and 84 for 632-716. Keep this list in step with the band keys
            // StatKey defines.
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            // The average is checked apart from the bands, so a complete histogram alone does not
            // make mode 4 ready.
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 5 is the since-startup version of mode 4. It uses the SINCE_STARTUP light bands and
        // average, but the lifetime output buckets and lifetime average output: 33 checks.
        if (mode == 5) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            // Same thirteen band limits as the lifetime light list in mode 4, read from the
            // since-startup keys.
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 6 adds the lifetime temperature histogram and its average: 2 + 12 + 15 + 1 + 5 = 35
        // checks, the largest set with mode 7.
        if (mode == 6) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            // Fifteen temperature bands, contiguous by their names: below 201, then steps of 53 or
            // 54 (201-255 is 54, 255-308 is 53) up to 841-894, then above 894.
            if(deviceView.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_201_255ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_255_308ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_308_361ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_361_415ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_415_468ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_468_521ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_521_575ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_575_628ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_628_681ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_681_734ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_734_788ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_788_841ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_841_894ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            // The temperature average uses the key named LLTEMP, not a TEMP key. Keep this name as
            // it is, or the check will read a different value.
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 7 is the since-startup version of mode 6. It has the same fifteen band limits on
        // the SINCE_STARTUP keys, while the output buckets stay lifetime: 35 checks.
        if (mode == 7) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 8 needs only a single motion-event counter beyond the shared values: 2 + 12 + 1 + 5
        // = 20 checks.
        if (mode == 8) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            // A count of zero events is a set value and passes. Only Long.MAX_VALUE blocks the
            // mode.
            if(deviceView.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Mode 9 mirrors mode 8 with the since-startup event counter: 20 checks.
        if (mode == 9) {
            if(deviceView.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP) == Long.MAX_VALUE) return false;

            if(deviceView.getParamValue(ConfigParam.CONF_POWER_LEVEL_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(ConfigParam.CONF_MOTION_DEEPDIM_PERC) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(InfoParam.INFO_MAX_OUTPUT_POWER_W) == Long.MAX_VALUE) return false;
            if(deviceView.getParamValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) == Long.MAX_VALUE) return false;
        }

        // Also reached for a mode outside 0 to 9, so an unknown mode counts as ready. A caller
        // adding mode 10 must add a block, or it will always report true.
        return true;
    }
}

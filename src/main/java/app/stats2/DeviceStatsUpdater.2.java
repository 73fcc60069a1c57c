package app.stats2;

import android.view.View;

import app.ui3.SettingsListAdapter;
import app.device.DeviceView;
import app.ui.EosControlFragment;
import app.util.DeviceUtils;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;
import java.util.ArrayList;

import static app.eos2.ConfigParam.*;
import static params.StatParam.*;

// Refreshes the output, PIR and temperature figures shown for each device.
public class DeviceStatsUpdater extends SettingsListAdapter
{
    /**
     * This is captured once when the updater is constructed, so MainApplication must already hold
     * the activity by then. The panel lookups further down fetch the activity again rather than
     * using this field.
     */
    private final EosManagerMainActivity activity = MainApplication.getEosManagerActivity();

    /**
     * Shows each device's average output percentage for the current network. Devices that fail the
     * required-stats check get the "not available" text instead.
     */
    private void refreshOutputTotals()
    {
        // Devices are gathered in full before any of them is changed, so every device in the list
        // is updated before listeners are notified.
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 2))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                // The info text is set even when stats are missing, so the device still shows
                // which statistic was requested.
                device.setInfoText(activity.getString(R.string.output_total));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                // The 100% band always counts at exactly 100. Every lower band counts at whichever
                // of these three levels falls inside it, or else at the band midpoint.
                long powerLevel;
                long motionDimLevel;
                long motionDeepDimLevel;
                // Accumulates percent times minutes across all bands before one division by
                // uptime. For example, 60 minutes at 100 plus 60 minutes defaulting to 95 gives
                // 11700, and 11700 / 120 minutes of uptime gives 97 after truncation.
                long weightedAverage = 0;

                // Calculate average output weighted against time
                // Divide weighted total output in minutes by uptime in minutes to get average
                powerLevel = device.getParamValue(CONF_POWER_LEVEL_PERC);
                // Dim percentages reduce the configured power level proportionally, and integer
                // division truncates. For example, power 80 and dim 30 give (100 - 30) * 80 / 100
                // = 56, and deep dim 90 gives 10 * 80 / 100 = 8. With power 100, these levels are
                // simply 100 minus each percentage.
                motionDimLevel = (100 - device.getParamValue(CONF_MOTION_DIM_PERC)) * powerLevel / 100;
                // Computed the same way as motionDimLevel. The band checks below try the power
                // level first, then the dim level, then the deep dim level. Only the first value
                // that falls inside a band weights that band's minutes, and the band midpoint is
                // used when none fits.
                motionDeepDimLevel = (100 - device.getParamValue(CONF_MOTION_DEEPDIM_PERC)) * powerLevel / 100;

                // 100
                weightedAverage += 100 * device.getParamValue(STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);

                // 90-100
                if (powerLevel >= 90 && powerLevel < 100)
                {
                    // Power level in 90-100% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 90 && motionDimLevel < 100)
                {
                    // Motion dim level in 90-100% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 90 && motionDeepDimLevel < 100)
                {
                    // Motion deep dim level in 90-100% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 90-100% band
                    weightedAverage += 95 * device.getParamValue(STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
                }

                // 80-90
                if (powerLevel >= 80 && powerLevel < 90)
                {
                    // Power level in 80-90% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 80 && motionDimLevel < 90)
                {
                    // Motion dim level in 80-90% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 80 && motionDeepDimLevel < 90)
                {
                    // Motion deep dim level in 80-90% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 80-90% band
                    weightedAverage += 85 * device.getParamValue(STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
                }

                // 70-80
                if (powerLevel >= 70 && powerLevel < 80)
                {
                    // Power level in 70-80% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 70 && motionDimLevel < 80)
                {
                    // Motion dim level in 70-80% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 70 && motionDeepDimLevel < 80)
                {
                    // Motion deep dim level in 70-80% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 70-80% band
                    weightedAverage += 75 * device.getParamValue(STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
                }

                // 60-70
                if (powerLevel >= 60 && powerLevel < 70)
                {
                    // Power level in 60-70% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 60 && motionDimLevel < 70)
                {
                    // Motion dim level in 60-70% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 60 && motionDeepDimLevel < 70)
                {
                    // Motion deep dim level in 60-70% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 60-70% band
                    weightedAverage += 65 * device.getParamValue(STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
                }

                // 50-60
                if (powerLevel >= 50 && powerLevel < 60)
                {
                    // Power level in 50-60% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 50 && motionDimLevel < 60)
                {
                    // Motion dim level in 50-60% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 50 && motionDeepDimLevel < 60)
                {
                    // Motion deep dim level in 50-60% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 50-60% band
                    weightedAverage += 55 * device.getParamValue(STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
                }

                // 40-50
                if (powerLevel >= 40 && powerLevel < 50)
                {
                    // Power level in 40-50% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 40 && motionDimLevel < 50)
                {
                    // Motion dim level in 40-50% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 40 && motionDeepDimLevel < 50)
                {
                    // Motion deep dim level in 40-50% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 40-50% band
                    weightedAverage += 45 * device.getParamValue(STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
                }

                // 30-40
                if (powerLevel >= 30 && powerLevel < 40)
                {
                    // Power level in 30-40% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 30 && motionDimLevel < 40)
                {
                    // Motion dim level in 30-40% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 30 && motionDeepDimLevel < 40)
                {
                    // Motion deep dim level in 30-40% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 30-40% band
                    weightedAverage += 35 * device.getParamValue(STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
                }

                // 20-30
                if (powerLevel >= 20 && powerLevel < 30)
                {
                    // Power level in 20-30% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 20 && motionDimLevel < 30)
                {
                    // Motion dim level in 20-30% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 20 && motionDeepDimLevel < 30)
                {
                    // Motion deep dim level in 20-30% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 20-30% band
                    weightedAverage += 25 * device.getParamValue(STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
                }

                // 10-20
                if (powerLevel >= 10 && powerLevel < 20)
                {
                    // Power level in 10-20% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 10 && motionDimLevel < 20)
                {
                    // Motion dim level in 10-20% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 10 && motionDeepDimLevel < 20)
                {
                    // Motion deep dim level in 10-20% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 10-20% band
                    weightedAverage += 15 * device.getParamValue(STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
                }

                // 0-10
                if (powerLevel >= 0 && powerLevel < 10)
                {
                    // Power level in 0-10% band
                    weightedAverage += powerLevel * device.getParamValue(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                } else if (motionDimLevel >= 0 && motionDimLevel < 10)
                {
                    // Motion dim level in 0-10% band
                    weightedAverage += motionDimLevel * device.getParamValue(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                } else if (motionDeepDimLevel >= 0 && motionDeepDimLevel < 10)
                {
                    // Motion deep dim level in 0-10% band
                    weightedAverage += motionDeepDimLevel * device.getParamValue(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                } else
                {
                    // Default to the middle of the 0-10% band
                    weightedAverage += 5 * device.getParamValue(STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
                }

                // Calculate weighted average
                weightedAverage /= device.getParamValue(STAT_TOTAL_UP_TIME_MIN);

                // In mode 1 the device's own total average is shown instead
                long avg = device.getParamValue(STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                // This override comes after the division, so in mode 1 the time-weighted figure is
                // discarded and the device's stored average replaces it.
                if (MainApplication.getNetworkState().getMode() == 1)
                    weightedAverage = avg;

                // The selected text is the bare number, while the status text below carries the
                // "%" suffix.
                device.setSelectedText(Long.toString(weightedAverage));
                device.setInfoText(activity.getString(R.string.output_total));
                statusText = Long.toString(weightedAverage) + "%";
            }

            // Both branches assign statusText, so every device gets a status even when its stats
            // are missing.
            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        // This runs after all devices are updated and listeners notified. The fragment is looked
        // up by tag each time, and the panel is only collapsed if that fragment is currently
        // found.
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Shows the number of PIR events each device has detected since startup. It follows the same
     * gather, update, notify and collapse sequence as the output totals.
     */
    private void refreshPirStartup()
    {
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 9))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                // As in the output totals, the label is kept alongside the "not available" text.
                device.setInfoText(activity.getString(R.string.pir_startup));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                // Despite its name, this holds the numeric count, which is converted to text only
                // when displayed.
                long amountString = device.getParamValue(STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);

                device.setSelectedText(Long.toString(amountString));
                device.setInfoText(activity.getString(R.string.pir_startup));
                // The "x" suffix marks the value as a count of events.
                statusText = Long.toString(amountString) + "x";
            }

            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Shows each device's lifetime PIR event count, using a different required-stats argument and
     * stat from the startup count.
     */
    private void refreshPirTotal()
    {
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 8))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                device.setInfoText(activity.getString(R.string.pir_total));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                long amountString = device.getParamValue(STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);

                device.setSelectedText(Long.toString(amountString));
                device.setInfoText(activity.getString(R.string.pir_total));
                statusText = Long.toString(amountString) + "x";
            }

            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Shows each device's average temperature reading since startup.
     */
    private void refreshTempStartup()
    {
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 7))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                device.setInfoText(activity.getString(R.string.temp_startup));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                // The raw ADC average passes through DeviceUtils.rawToPercent before it is
                // displayed, and both text fields use the converted value.
                long tmpStatVal = DeviceUtils.rawToPercent(device.getParamValue(STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP));
                device.setSelectedText(Long.toString(tmpStatVal));
                device.setInfoText(activity.getString(R.string.temp_startup));
                // The unit suffix is added only to the status text, and the selected text stays
                // numeric.
                statusText = Long.toString(tmpStatVal) + " (Celcius)";
            }

            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Shows each device's lifetime average temperature reading, converted the same way as the
     * startup figure.
     */
    private void refreshTempTotal()
    {
        ArrayList<DeviceView> devices = new ArrayList<DeviceView>();

        for (Long deviceId : MainApplication.getDeviceIdsForNetwork(true))
        {
            DeviceView device = MainApplication.getDevice(deviceId);
            devices.add(device);
        }

        for (DeviceView device : devices)
        {
            String statusText;

            // Check required stats
            if (!hasRequiredStats(device, 6))
            {
                // Stats not available
                device.setSelectedText(activity.getString(R.string.not_available));
                device.setInfoText(activity.getString(R.string.temp_total));
                statusText = activity.getString(R.string.not_available);
            } else
            {
                // Uses the lifetime ADC stat in place of the since-startup one, with the same
                // conversion.
                long tmpStatVal = DeviceUtils.rawToPercent(device.getParamValue(STAT_AVERAGE_LLTEMP_ADC_TOTAL));
                device.setSelectedText(Long.toString(tmpStatVal));
                device.setInfoText(activity.getString(R.string.temp_total));
                statusText = Long.toString(tmpStatVal) + " (Celcius)";
            }

            device.setStatusText(statusText);
        }

        // Notify listeners and close panel
        MainApplication.notifyListenersRefresh();
        EosControlFragment parentFragment = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (parentFragment != null)
            parentFragment.collapsePanel();
    }

    /**
     * Forwards every argument unchanged to the given updater's saveGraphDetails, so updater must
     * not be null.
     */
    public static void dispatchUpdate(DeviceStatsUpdater updater, final double power, final double dimming, final long updateInterval,
                                      final double duration, final int countDetectedEvents, final long timeSinceMotion,
                                      final double avgController, View rootView)
    {
        updater.saveGraphDetails(power, dimming, updateInterval, duration, countDetectedEvents, timeSinceMotion, avgController, rootView);
    }
}

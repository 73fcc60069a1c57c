package app.stats2;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import app.chart.ColumnChartFactory.ChartSeries;
import app.device.DeviceView;
import app.eos2.StatKey;
import app.ui3.SettingsListAdapter;
import log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Builds CSV exports of device statistics and of the network overview, and can hand the overview
 * file to an email app. Every file goes into the BLE store's export folder; files are semicolon
 * separated with "\n" line ends.
 */
public class DeviceStatsUpdater extends SettingsListAdapter {

    /**
     * Taken once, when the adapter is created. It is the context for every Toast and for starting
     * the share chooser, so this class must not be built before the main activity is registered.
     */
    private final EosManagerMainActivity activity = MainApplication.getMainActivity();

    /**
     * Writes one export chosen by option. 0/1 is power consumption, 2/3 output percentage, 4/5
     * light level, 6/7 temperature and 8/9 PIR detections; even options use total uptime and odd
     * ones use time since last startup. Returns null if the folder is unusable, the option is
     * unknown, or writing fails.
     */
    private File writeCsvFile(int option, ArrayList<String> deviceIdStrings, ArrayList<ChartSeries> chartSeriesTotal, ArrayList<String> filterStrings, ArrayList<ChartSeries> chartSeries) {
        FileWriter csvFileWriter = null;
        File csvFile = null;
        String fileNameString;
        File exportFolder;

        // Anything but MEDIA_MOUNTED (read-only, removed, shared) counts as not writable, so no
        // file is attempted.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            exportFolder = MainApplication.getBleStore().getExportFolder();
            // mkdirs() returning false is treated as fatal; the folder is not checked again
            // afterwards.
            if (!exportFolder.exists()) { //Create folder if it doesn't exist
                if (!exportFolder.mkdirs()) {
                    exportFolder = null;
                }
            }
        }
        else {
            exportFolder = null; //Cannot export data if we cannot write to external storage
        }

        // The user sees a Toast here. Callers show their own message on null as well, so a failure
        // can show two Toasts.
        if (exportFolder == null) {
            Logger.error("Cannot create folder to save to");
            Toast.makeText(this.activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            Calendar calendar = Calendar.getInstance();
            // The file name stamp has no separators and only goes to the second. Two exports of
            // the same option within one second get the same name, and the FileWriter overwrites
            // the first file.
            DateFormat sdfFile = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat sdfInfo = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            // Every branch indexes the lists in step. chartSeriesTotal must hold at least one
            // series per device id, each with a value at index 0. For options 2 to 7, chartSeries
            // must hold one series per filter string, each with one value per device, in
            // deviceIdStrings order.
            if (option == 0) {
                fileNameString = "Power consumption total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Power consumption (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");

                // Each row is: id; total; minutes. Long.parseLong throws NumberFormatException for
                // an id that is not a decimal long, and the IOException catch below does not
                // handle that.
                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    //Power cons total
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");
                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    // Without a known device, or with the value still at Long.MAX_VALUE (not read
                    // yet), the cell gets a prompt text instead of a number.
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 1) {
                fileNameString = "Power consumption since last startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Power consumption (Since last startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");

                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    //Power cons total
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");
                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin));
                        }
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 2) {
                fileNameString = "Output percentage total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Output percentage (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                // The header ends in ";;", which leaves an empty column between the fixed columns
                // and the per-filter columns. Data rows write the same ";;" at step 154, so the
                // filter cells line up under their headers.
                csvFileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)").append(";;");

                // Each filter label is written as "=""label""". A CSV reader unquotes this to
                // ="label", so a spreadsheet keeps a label such as 1-5 as text rather than reading
                // it as a number or date.
                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                // No device row is written if deviceIdStrings is empty, but the header rows are
                // still written.
                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append(";;");

                    // Column j of a row is chartSeries.get(j).values.get(i): first by filter, then
                    // by device. With 2 filters and 3 devices, each of the 2 series needs 3
                    // values. Every cell gets a "%" suffix.
                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 3) {
                fileNameString = "Output percentage startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Output percentage (Since startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE) {
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 4) {
                fileNameString = "Light level total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Light level (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 5) {
                fileNameString = "Light level startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Light level (Since last startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE) {
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }


            } else if (option == 6) {
                fileNameString = "Temperature total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Temperature (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");

                csvFileWriter.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 7) {
                fileNameString = "Temperature startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("Temperature (Since last startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");

                csvFileWriter.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)").append(";;");

                for (int i = 0; i < filterStrings.size(); i++) {
                    //"\"" - Can escape with ""? -" Yes, you can escape " with ""."
                    csvFileWriter.append("\"=\"\"").append(filterStrings.get(i)).append("\"\"\"").append(";");
                }
                csvFileWriter.append("\n");


                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");

                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE) {
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin));
                        }
                    }
                    csvFileWriter.append(";;");

                    for (int j = 0; j < filterStrings.size(); j++) {
                        csvFileWriter.append(Long.toString(chartSeries.get(j).values.get(i))).append("%").append(";");
                    }
                    csvFileWriter.append("\n");
                }
            } else if (option == 8) {
                fileNameString = "PIR detections total-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("PIR detections (Total uptime)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");

                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    //PIR detections
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");
                    //Total uptime
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.");
                    } else {
                        long totalUpTime = device.getParamValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                        if(totalUpTime == Long.MAX_VALUE){
                            csvFileWriter.append("Unknown. Please readout using app.");
                        } else {
                            csvFileWriter.append(Long.toString(totalUpTime));
                        }
                    }
                    csvFileWriter.append("\n");
                }

            } else if (option == 9) {
                fileNameString = "PIR detections startup-"+ sdfFile.format(calendar.getTime())+".csv";
                csvFile = new File(exportFolder, fileNameString);
                csvFileWriter = new FileWriter(csvFile);
                csvFileWriter.append("PIR detections (Since last startup)").append("\n");
                csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");


                csvFileWriter.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");

                // Here each branch ends the row itself, instead of one "\n" after the if/else. The
                // output is the same as in the other options.
                for (int i = 0; i < deviceIdStrings.size(); i++) {
                    csvFileWriter.append(deviceIdStrings.get(i)).append(";");
                    //PIR detections
                    csvFileWriter.append(Long.toString(chartSeriesTotal.get(i).values.get(0))).append(";");
                    //Time since last startup
                    DeviceView device = MainApplication.getDevice(Long.parseLong(deviceIdStrings.get(i)));
                    if(device == null) {
                        csvFileWriter.append("Unknown. Please readout using app.").append("\n");
                    } else {
                        long timeSinceLastStartupMin = device.getParamValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                        if(timeSinceLastStartupMin == Long.MAX_VALUE) {
                            csvFileWriter.append("Unknown. Please readout using app.").append("\n");
                        } else {
                            csvFileWriter.append(Long.toString(timeSinceLastStartupMin)).append("\n");
                        }
                    }

                }

            } else {
                // Returns before any FileWriter is made, so an unknown option leaves no file
                // behind.
                return null;
            }

            // Flush before close, so buffered text is on disk before the File is returned and
            // shown or shared.
            if (csvFileWriter != null) {
                csvFileWriter.flush();
                csvFileWriter.close();
            }


        } catch (IOException e) {
            // Returns null even if the file was already created. Whatever was written before the
            // failure stays on disk.
            e.printStackTrace();
            Logger.error("Cannot write to Logfile");
            return null;
        }
        return csvFile;
    }

    //Exports Overview for Network
    private File writeOverviewCsv(double totalAvgPowerCons_kWh, double totalUpTime_h, long percentageSavedByDimming, double SavedByDimming_kWh, double comparedWattageLamp_W, long percentageSavedVsRef, double savedVsRef_kWh) {
        ArrayList<DeviceView> deviceViewsInNetwork = new ArrayList<>();
        // The device count on step 482 and the id list on step 491 both come from this list, so
        // they always match.
        for (long deviceId : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView device = MainApplication.getDevice(deviceId);
            deviceViewsInNetwork.add(device);
        }

        FileWriter csvFileWriter = null;
        File csvFile = null;
        String fileNameString;
        File exportFolder;

        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            exportFolder = MainApplication.getBleStore().getExportFolder();
            if (!exportFolder.exists()) { //Create folder if it doesn't exist
                if (!exportFolder.mkdirs()) {
                    exportFolder = null;
                }
            }
        }
        else {
            exportFolder = null; //Cannot export data if we cannot write to external storage
        }

        if (exportFolder == null) {
            Logger.error("Cannot create folder to save to");
            Toast.makeText(this.activity, "Cannot create file to save to", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            Calendar calendar = Calendar.getInstance();
            DateFormat sdfFile = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            DateFormat sdfInfo = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

            // The summary uses the same export folder rules and time stamp format as writeCsvFile,
            // so the same one-second name clash applies.
            fileNameString = "Power consumption total overview-"+ sdfFile.format(calendar.getTime())+".csv";
            csvFile = new File(exportFolder, fileNameString);
            csvFileWriter = new FileWriter(csvFile);
            csvFileWriter.append("Power consumption overview").append("\n");
            csvFileWriter.append("Number of devices: ").append(";").append(Integer.toString(deviceViewsInNetwork.size())).append("\n");
            csvFileWriter.append("Time of readout: ").append(";").append(sdfInfo.format(calendar.getTime())).append("\n").append("\n");
            // comparedWattageLamp_W is printed with Double.toString, so a lamp of 60 shows as
            // "60.0". The header labels state the fixed price of 12 cent per kWh used on the next
            // line.
            csvFileWriter.append("Combined Average Consumption (Watt)").append(";").append("Total Uptime (h)").append(";").append("Total power consumption (kWh)").append(";").append("Saved by dimming (%)").append(";").append("CO2 reduction by dimming (kg)").append(";").append("Money saved by dimming, 12 cent/kWh (euro)").append(";").append("Saved vs ").append(Double.toString(comparedWattageLamp_W)).append("W (%)").append(";").append("CO2 reduction vs ").append(Double.toString(comparedWattageLamp_W)).append(" W (kg)").append(";").append("Money saved vs ").append(Double.toString(comparedWattageLamp_W)).append("W, 12 cent/kWh (euro)").append(";").append("\n");

            // kWh divided by hours gives kW, and times 1000 gives watts. For example, 3 kWh over
            // 10 h gives 300.0 W. If totalUpTime_h is 0, double division yields Infinity or NaN,
            // and that text is written to the cell.
            double combinedAverageWatt = (totalAvgPowerCons_kWh/totalUpTime_h)*1000;
            // String.format uses the default locale, so the decimal mark may be a comma. That
            // stays inside one field because fields are split on ';'. The kg and euro figures are
            // kWh times the factors shown, cast to long, which cuts toward zero: 10 kWh * 0.12 =
            // 1.2 gives 1 euro.
            csvFileWriter.append(String.format("%.1f", combinedAverageWatt)).append(";").append(String.format("%.1f", totalUpTime_h)).append(";").append(String.format("%.1f", totalAvgPowerCons_kWh)).append(";").append(Long.toString(percentageSavedByDimming)).append(";").append(Long.toString((long)(SavedByDimming_kWh*0.689551))).append(";").append(Long.toString((long)(SavedByDimming_kWh*0.12))).append(";").append(Long.toString(percentageSavedVsRef)).append(";").append(Long.toString((long)(savedVsRef_kWh*0.689551))).append(";").append(Long.toString((long)(savedVsRef_kWh*0.12))).append(";").append("\n").append("\n");

            csvFileWriter.append("List of devices: ").append("\n");

            // One id per line, after the summary and a blank line, so the list sits under its own
            // heading.
            for (DeviceView device : deviceViewsInNetwork) {
                csvFileWriter.append(Long.toString(device.getDeviceId())).append("\n");
            }


            csvFileWriter.flush();
            csvFileWriter.close();


        } catch (IOException e) {
            e.printStackTrace();
            Logger.error("Cannot write to Logfile");
            return null;
        }
        return csvFile;
    }

    /**
     * Nothing to send or reset for this statistics list.
     */
    @Override
    public void upload() {}
    @Override
    public void clearValues() {}
    @Override
    public boolean areAllItemsEnabled(){
        return true;
    }

    /**
     * The click view is not used; the overview totals are recalculated.
     */
    private void onOverviewInfoClick(View view) {
        updateTotalEnergy();
    }

    /**
     * Saves the overview CSV and reports the result in a Toast. The int lamp wattage is widened to
     * double for writeOverviewCsv.
     */
    private void saveGraphDetails(double totalAvgPowerCons_kWh, double totalUpTime_h, long percentageSavedByDimming, double SavedByDimming_kWh, int comparedWattageLamp_W, long percentageSavedVsRef, double savedVsRef_kWh, View view) {
        File energyUsageFile = writeOverviewCsv(totalAvgPowerCons_kWh, totalUpTime_h, percentageSavedByDimming, SavedByDimming_kWh, comparedWattageLamp_W, percentageSavedVsRef, savedVsRef_kWh);
        String messageString;
        if (energyUsageFile != null) {
            // The message shows the export folder path as given by the BLE store, not the full
            // file name.
            messageString = "Graph details written to "+  MainApplication.getBleStore().getExportFolder();
        } else {
            messageString = "Error. Could not create file";
        }
        Toast.makeText(this.activity, messageString, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the overview CSV and opens a chooser so it can be sent as an email attachment. If the
     * file cannot be written, only an error Toast is shown.
     */
    private void shareGraphDetails(double totalAvgPowerCons_kWh, double totalUpTime_h, long percentageSavedByDimming, double SavedByDimming_kWh, int comparedWattageLamp_W, long percentageSavedVsRef, double savedVsRef_kWh, View view) {
        File energyUsageFile = writeOverviewCsv(totalAvgPowerCons_kWh, totalUpTime_h, percentageSavedByDimming, SavedByDimming_kWh, comparedWattageLamp_W, percentageSavedVsRef, savedVsRef_kWh);
        String messageString;

        if (energyUsageFile != null) {
            final File file = energyUsageFile;
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The "message/rfc822" type narrows the chooser to apps that handle email messages.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[EOS Manager] Statistics Read-out ");

            messageString = "Attached you will find an Excel-compatible .CSV file.";

            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, messageString);

            // The authority must match a FileProvider declared for this app, and the file must lie
            // under one of its configured paths. If not, getUriForFile throws
            // IllegalArgumentException.
            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(MainApplication.getAppContext(), "com.obvetia.eosmanager.provider", file));

            try {
                this.activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            }
            catch (android.content.ActivityNotFoundException ex) {
                messageString = "There are no email clients installed.";
                Toast.makeText(this.activity, messageString, Toast.LENGTH_SHORT).show();
            }
        } else {
            messageString = "Error. Could not create file";
            Toast.makeText(this.activity, messageString, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The detail and export info clicks both show the same not_all_info text.
     */
    private void onDetailInfoClick(View view) {
        Toast.makeText(this.activity, this.activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
    }

    private void onExportInfoClick(View view) {
        Toast.makeText(this.activity, this.activity.getString(R.string.not_all_info), Toast.LENGTH_SHORT).show();
    }



}

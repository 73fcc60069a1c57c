/*
 * Shows and edits one time-valued device parameter, in seconds or minutes, as a row in a settings
 * list that covers every selected device. The constructor wires up the pickers, click handlers and
 * edit dialog. bindValues then reads the parameter from each selected device, shows a single value
 * or a min-max range, and sets the pickers from either the devices or a pending edit. Every edit
 * path writes a value in base units (seconds or minutes) into the shared wantedValues array at
 * valuePos, where Long.MAX_VALUE means no pending change. After each edit, the adapter's listener
 * gets the new count from getSetCount.
 */
package app.ui3;

import app.chart.ItemType;
import app.data.DownloadManager;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.ui.EosControlFragment;
import app.util.DeviceUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

import log.Logger;

public class TimeItemViewHolder {
    /**
     * Owner list; its listener is told the new pending-change count after every edit, and the
     * apply dialog asks it to rebind.
     */
    private final SettingsListAdapter adapter;
    private final RelativeLayout itemLayout;
    private final TextView subtextView;
    private final NumberPicker valuePicker;
    private final NumberPicker unitPicker;
    private final ImageView configImage;
    /**
     * Decides whether stored values are in seconds (TIME_SEC) or minutes (TIME_MIN), which changes
     * every unit conversion and label below.
     */
    private final ItemType timeUnit;
    /**
     * The device parameter this row reads from each device and downloads on long press.
     */
    private final DeviceParam valueKey;

    /**
     * The listeners capture wantedValues, valuePos, headerText and showDownload, so later picker
     * changes write into the same array passed here. The edit click checks the showDownload given
     * at construction, not the one passed to later bindValues calls.
     */
    public TimeItemViewHolder(View itemView, ItemType timeUnit, DeviceParam valueKey, int smallValuePos, String headerText, long[] wantedValues, int valuePos, boolean showDownload, boolean isDlgActive, SettingsListAdapter adapter) {
        this.valueKey = valueKey;
        this.timeUnit = timeUnit;
        this.adapter = adapter;

        TextView headerView = itemView.findViewById(R.id.lv_item_header);
        subtextView = itemView.findViewById(R.id.lv_item_subtext);
        itemLayout = itemView.findViewById(R.id.item_layout);
        RelativeLayout leftPart = itemView.findViewById(R.id.left_part_item);
        RelativeLayout rightPart = itemView.findViewById(R.id.right_part_item);
        valuePicker = itemView.findViewById(R.id.item_value);
        unitPicker = itemView.findViewById(R.id.item_unit_picker);
        configImage = itemView.findViewById(R.id.config_image);

        // For seconds, unit indexes 0 and 3 mean seconds, 1 and 4 mean minutes, and 2 and 5 mean
        // hours; the change handlers and bindValues rely on this index mapping.
        if (timeUnit == ItemType.TIME_SEC) {
            unitPicker.setDisplayedValues(new String[]{"sec", "min", "hrs", "sec", "min", "hrs"});
            unitPicker.setMinValue(0);
            unitPicker.setMaxValue(5);
        }
        // For minutes, index 0 means minutes and index 1 means hours; the handlers also treat
        // index 3 as hours, which matches the four-entry dialog picker.
        if (timeUnit == ItemType.TIME_MIN) {
            unitPicker.setDisplayedValues(new String[]{"min", "hrs"});
            unitPicker.setMinValue(0);
            unitPicker.setMaxValue(1);
        }

        headerView.setText(headerText);

        // A short tap on the label side pushes this parameter's value into every device's info,
        // selected and status texts, then collapses the control panel.
        leftPart.setOnClickListener(view -> updateTimeLabels(headerText, view));
        // A long press downloads only this parameter; downloadValue returns true, so the long
        // press is consumed and the short-tap handler does not also fire.
        leftPart.setOnLongClickListener(this::downloadValue);

        valuePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onValuePickerChanged(wantedValues, valuePos, picker, oldVal, newVal));

        unitPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onUnitPickerChanged(wantedValues, valuePos, picker, oldVal, newVal));

        rightPart.setOnClickListener(view -> onEditClick(showDownload, headerText, wantedValues, valuePos, view));

        // These are placeholder states until bindValues runs; the value picker tops out at 60,
        // matching the 60-unit clamps used in bindValues.
        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        subtextView.setText(R.string.missing_values);
        valuePicker.setVisibility(View.VISIBLE);
        final int maxVal = 60;
        valuePicker.setMaxValue(maxVal);
        valuePicker.setValue(0);
        valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        unitPicker.setVisibility(View.VISIBLE);
        unitPicker.setValue(0);
        unitPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        configImage.setImageResource(R.drawable.settings_icon);
        configImage.setVisibility(View.INVISIBLE);

        // Pickers and the config icon can be used only when downloading is allowed; bindValues
        // repeats this choice and also enables them for the BEVER user level.
        if (!showDownload) {
            valuePicker.setEnabled(false);
            unitPicker.setEnabled(false);
            configImage.setEnabled(false);
        }
        else {
            valuePicker.setEnabled(true);
            unitPicker.setEnabled(true);
            configImage.setEnabled(true);
        }
    }

    /**
     * Cancel changes nothing in wantedValues; the AlertDialog closes itself after the button
     * press.
     */
    private static void onNeutralClick(DialogInterface dialogInterface, int selectedButton) {
        //no need to do anything
    }

    /**
     * Uses getDeviceIdsForNetwork(false), whereas the long-press download uses true, so the labels
     * may cover a different device set than the download.
     */
    private void updateTimeLabels(String headerText, View view) {
        for (Long l : MainApplication.getDeviceIdsForNetwork(false)) {
            final DeviceView v = MainApplication.getDevice(l);

            v.setInfoText(headerText + ":");
            // Picks the largest whole unit and truncates: for example, 5400 seconds is 5400 / 3600
            // = 1, so the device shows "1h" and "1 hrs", and 150 seconds shows "2m" and "2 min".
            if (timeUnit == ItemType.TIME_SEC) {
                long deviceValue = v.getParamValue(valueKey);
                // Long.MAX_VALUE is how getParamValue reports a value that could not be read, so
                // such devices show "n/a".
                if(deviceValue != Long.MAX_VALUE) {
                    if (deviceValue >= 3600L)
                    {
                        v.setSelectedText((deviceValue /3600) +"h");
                        v.setStatusText((deviceValue/3600) + " hrs");
                    } else if(deviceValue >= 60)
                    {
                        v.setSelectedText((deviceValue /60) +"m");
                        v.setStatusText((deviceValue/60) + " min");
                    }
                    else {
                        v.setSelectedText((deviceValue) +"s");
                        v.setStatusText((deviceValue) + " sec");
                    }
                }
                else{
                    v.setSelectedText("n/a");
                    v.setStatusText("n/a");
                }
            }
            // Minute values use only minutes and hours: 90 minutes becomes 90 / 60 = 1, shown as
            // "1h".
            if(timeUnit == ItemType.TIME_MIN){
                long deviceValue = v.getParamValue(valueKey);

                if(deviceValue != Long.MAX_VALUE) {
                    if (deviceValue >= 60)
                    {
                        v.setSelectedText((deviceValue/60)+"h");
                        v.setStatusText((deviceValue/60) + " hrs");
                    }
                    else{
                        v.setSelectedText((deviceValue)+"m");
                        v.setStatusText((deviceValue) + " min");
                    }
                }
                else{
                    v.setSelectedText("n/a");
                    v.setStatusText("n/a");
                }
            }
        }

        // Listeners are refreshed only after every device's texts are set, so one refresh covers
        // the whole loop.
        MainApplication.notifyListenersRefresh();

        // The fragment is looked up by tag and may be missing, which is why the collapse call is
        // guarded by a null check.
        EosControlFragment eosControlFragment = ((EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag"));

        if (eosControlFragment != null) {
            eosControlFragment.collapsePanel();
        }
    }

    /**
     * Collects the devices from getDeviceIdsForNetwork(true) and asks the tag store to fetch only
     * valueKey from them; the callback just shows toasts for start, completion and failure.
     */
    private boolean downloadValue(View view) {
        final ArrayList<DeviceView> selected = new ArrayList<>();
        for (Long id : MainApplication.getDeviceIdsForNetwork(true)) {
            selected.add(MainApplication.getDevice(id));
        }

        ArrayList<DeviceParam> typesToRefresh = new ArrayList<>();
        typesToRefresh.add(valueKey);

        final DownloadManager.Callback cb = new DownloadManager.Callback() {
            @Override
            public void onStarted() {
                Toast.makeText(MainApplication.getEosManagerActivity(), "Downloading this single item for all selected devices.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAllDone() {
                Toast.makeText(MainApplication.getEosManagerActivity(),
                        "Download completed.",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onFailed(ArrayList<Long> failedIds) {
                Toast.makeText(MainApplication.getEosManagerActivity(),
                        "Download failed.",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAttempt(int attemptsLeft) {
            }

            @Override
            public void onRequestsSent(DeviceView view, int wordsRequested) {
            }
        };

        // The results are not written into this row here; the row shows them the next time
        // bindValues reads getParamValue.
        MainApplication.getTagStore().start(selected, typesToRefresh, cb, false);
        return true;
    }

    /**
     * Converts the picked number into base units using the unit picker's current index. For
     * TIME_SEC, value 5 with unit index 4 (min) stores 5 * 60 = 300 seconds, and value 2 with
     * index 2 stores 7200.
     */
    private void onValuePickerChanged(long[] wantedValues, int valuePos, NumberPicker np, int oldVal, int newVal) {
        if (timeUnit == ItemType.TIME_SEC) {
            if (unitPicker.getValue() == 1 || unitPicker.getValue() == 4) {
                wantedValues[valuePos] = newVal * 60L;
            } else if (unitPicker.getValue() == 2 || unitPicker.getValue() == 5) {
                wantedValues[valuePos] = newVal * 3600L;
            } else {
                wantedValues[valuePos] = newVal;
            }
        }
        // For TIME_MIN, index 1 or 3 means hours, so value 3 stores 180 minutes; any other index
        // stores the number unchanged.
        if (timeUnit == ItemType.TIME_MIN) {
            if (unitPicker.getValue() == 1 || unitPicker.getValue() == 3) {
                wantedValues[valuePos] = newVal * 60L;
            } else {
                wantedValues[valuePos] = newVal;
            }
        }
        // The row is marked changed at once, before any rebind; bindValues keeps this colour while
        // wantedValues[valuePos] is not Long.MAX_VALUE.
        itemLayout.setBackgroundResource(R.color.RowChangedItem);


        if (adapter.listener != null) {
            adapter.listener.onItemCountChanged(adapter.getSetCount());
        }
    }

    /**
     * Mirrors onValuePickerChanged but takes the unit from newVal, because the unit picker is the
     * one that changed; the number comes from the value picker. For example, value 10 with new
     * index 1 in TIME_SEC stores 600.
     */
    private void onUnitPickerChanged(long[] wantedValues, int valuePos, NumberPicker np, int oldVal, int newVal) {
        int val = valuePicker.getValue();

        if (timeUnit == ItemType.TIME_SEC) {
            if (newVal == 1 || newVal == 4) {
                wantedValues[valuePos] = val * 60L;
            } else if (newVal == 2 || newVal == 5) {
                wantedValues[valuePos] = val * 3600L;
            } else {
                wantedValues[valuePos] = val;
            }
        }

        if (timeUnit == ItemType.TIME_MIN) {
            if (newVal == 1 || newVal == 3) {
                wantedValues[valuePos] = val * 60L;
            } else {
                wantedValues[valuePos] = val;
            }
        }
        itemLayout.setBackgroundResource(R.color.RowChangedItem);


        if (adapter.listener != null) {
            adapter.listener.onItemCountChanged(adapter.getSetCount());
        }
    }

    /**
     * Users without download rights are refused unless their level is BEVER. Otherwise the dialog
     * opens only while the config icon is visible, and bindValues shows that icon only when
     * devices disagree and no edit is pending.
     */
    private void onEditClick(boolean showDownload, String headerText, long[] wantedValues, int valuePos, View view) {
        if (!showDownload && MainApplication.getUserStore().level != UserLevel.BEVER) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Not enough permissions to edit", Toast.LENGTH_SHORT).show();
            return;
        }
        if (configImage.getVisibility() == View.VISIBLE) {
            showEditDialog(headerText, wantedValues, valuePos, adapter);
        }
    }

    /**
     * Builds a dialog in which a seek bar and a number picker, both limited to 0..60, track each
     * other, plus a unit picker whose index mapping matches the row picker's. Apply reads the seek
     * bar's progress, not the number picker's value.
     */
    public void showEditDialog(String headerText, long[] wantedValues, int valuePos, SettingsListAdapter adapter) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
        LayoutInflater inflater = MainApplication.getEosManagerActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_edit_value_time, null);

        alertDialogBuilder.setView(dialogLayout);

        final SeekBar seek = dialogLayout.findViewById(R.id.sb_output_level);

        NumberPicker dialogValue = dialogLayout.findViewById(R.id.np_output_value);
        final NumberPicker dialogUnit = dialogLayout.findViewById(R.id.item_unit_picker);

        // For TIME_SEC the six entries repeat sec/min/hrs, so onApplyValue reads 1 and 4 as
        // minutes and 2 and 5 as hours.
        if (timeUnit == ItemType.TIME_SEC) {
            dialogUnit.setDisplayedValues(new String[]{"sec", "min", "hrs", "sec", "min", "hrs"});
            dialogUnit.setMinValue(0);
            dialogUnit.setMaxValue(5);
        }
        // For TIME_MIN the dialog has four entries, min/hrs twice, and onApplyValue reads 1 and 3
        // as hours.
        if (timeUnit == ItemType.TIME_MIN) {
            dialogUnit.setDisplayedValues(new String[]{"min", "hrs", "min", "hrs"});
            dialogUnit.setMinValue(0);
            dialogUnit.setMaxValue(3);
        }
        dialogUnit.setHorizontalFadingEdgeEnabled(false);
        dialogUnit.setVerticalScrollBarEnabled(false);
        dialogUnit.setFadingEdgeLength(0);
        dialogUnit.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        dialogValue.setHorizontalFadingEdgeEnabled(false);
        dialogValue.setVerticalScrollBarEnabled(false);
        dialogValue.setFadingEdgeLength(0);

        final int maxVal = 60;

        dialogValue.setMinValue(0);
        dialogValue.setMaxValue(maxVal);
        dialogValue.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Picker changes move the seek bar, and seek bar changes set the picker in
        // onProgressChanged, which keeps the two in step in both directions.
        dialogValue.setOnValueChangedListener((np, oldVal, newVal) -> setBarProgress(seek, np, oldVal, newVal));

        seek.setMax(maxVal);

        // Dragging the bar sets the dialog's number picker to the same integer, so the number
        // shown equals the progress that Apply will read.
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int s = (int) Math.ceil(progress);
                dialogValue.setValue(s);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //Set Title
        alertDialogBuilder.setTitle(headerText);

        alertDialogBuilder.setNeutralButton(R.string.cancel, (dialogInterface, i) -> onNeutralClick(dialogInterface, i));

        alertDialogBuilder.setPositiveButton(R.string.apply, (dialogInterface, i) -> {
            onApplyValue(wantedValues, valuePos, seek, dialogUnit, dialogInterface, i);
        });

        //Create Alert Dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        //Show it
        alertDialog.show();
    }

    /**
     * Starts from the raw seek progress and scales it by the unit index. With TIME_SEC, progress
     * 20 and unit 4 stores 1200 seconds; with TIME_MIN, progress 2 and unit 3 stores 120 minutes;
     * the other indexes keep the raw number.
     */
    private void onApplyValue(long[] wantedValues, int valuePos, SeekBar seek, NumberPicker np, DialogInterface dialogInterface, int i) {
        wantedValues[valuePos] = seek.getProgress();
        if (timeUnit == ItemType.TIME_SEC) {
            if (np.getValue() == 1 || np.getValue() == 4) {
                wantedValues[valuePos] *= 60L;
            } else if (np.getValue() == 2 || np.getValue() == 5) {
                wantedValues[valuePos] *= 3600L;
            }
        }
        if (timeUnit == ItemType.TIME_MIN) {
            if (np.getValue() == 1 || np.getValue() == 3) {
                wantedValues[valuePos] *= 60L;
            }
        }

        // Rebinding the list makes bindValues show the new pending value in the row pickers and
        // the changed-row colour.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onItemCountChanged(adapter.getSetCount());
        }
    }

    private static void setBarProgress(SeekBar seek, NumberPicker np, int oldVal, int newVal) {
        seek.setProgress(newVal);
    }

    /**
     * Call on every rebind; it reads the current device values, may clear a pending edit that
     * already matches the devices, and then sets visibility, pickers, colours and enabled state in
     * that order.
     */
    public void bindValues(ArrayList<DeviceView> devicesSelected, long[] wantedValues, int valuePos, boolean showDownload, boolean isDlgActive) {
        // With no selection the row shows only a message and hides all inputs; nothing in
        // wantedValues is touched.
        if (devicesSelected.isEmpty()) {
            subtextView.setText(R.string.no_selected);
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            valuePicker.setVisibility(View.INVISIBLE);
            unitPicker.setVisibility(View.INVISIBLE);
            configImage.setVisibility(View.INVISIBLE);

            return;
        }
        ArrayList<Long> onlyKnown = new ArrayList<>();
        int numberOfFails = 0;
        // get all the values from the selected devices
        // we will ignore the ones that we cannot read
        for (final DeviceView o : devicesSelected) {
            // Long.MAX_VALUE marks a value that could not be read; these are counted as failures
            // and left out of the statistics.
            long deviceValue = o.getParamValue(valueKey);

            if (deviceValue == Long.MAX_VALUE) {
                numberOfFails++;
            } else {
                onlyKnown.add(deviceValue);
            }
        }
        // The stats are computed even when no value is known, but min and max are used only when
        // onlyKnown has values or in the checks below.
        final DeviceUtils.Stats stats = DeviceUtils.computeStats(onlyKnown);

        // When every read failed, the subtext is just the failure count followed by the unknown
        // string.
        if (onlyKnown.isEmpty()) {
            subtextView.setText(numberOfFails + " " + MainApplication.getActiveContext().getString(R.string.unknown));
        } else {
            String value = "";
            // A single agreed value is shown in its largest whole unit with a fixed suffix: 7200
            // seconds becomes "2 hrs", and 90 seconds becomes "1 min" because of integer division.
            if (stats.min == stats.max) {
                if (timeUnit == ItemType.TIME_SEC) {
                    if (stats.min >= 3600L) {
                        value = (stats.min / 3600L) + " hrs";
                    } else if (stats.min >= 60L){
                        value = (stats.min / 60L) + " min";
                    } else {
                        value = stats.min + " sec";
                    }
                }
                if (timeUnit == ItemType.TIME_MIN) {
                    if (stats.min >= 60L) {
                        value = (stats.min / 60L) + " hrs";
                    } else {
                        value = stats.min + " min";
                    }
                }
            } else {
                if (timeUnit == ItemType.TIME_SEC) {
                    if (stats.min >= 3600L) {
                        value = (stats.min / 3600L) + " " + MainApplication.getActiveContext().getString(R.string.hours);
                    } else if (stats.min >= 60L) {
                        value = (stats.min / 60L) + " " + MainApplication.getActiveContext().getString(R.string.minutes);
                    } else {
                        value = stats.min + " " + MainApplication.getActiveContext().getString(R.string.seconds);
                    }
                }
                if (timeUnit == ItemType.TIME_MIN) {
                    if (stats.min >= 60L) {
                        value = (stats.min / 60L) + " " + MainApplication.getActiveContext().getString(R.string.hours);
                    } else {
                        value = stats.min + " " + MainApplication.getActiveContext().getString(R.string.minutes);
                    }
                }
                value += " - ";
                if (timeUnit == ItemType.TIME_SEC) {
                    if (stats.max >= 3600L) {
                        value += (stats.max / 3600L) + " " + MainApplication.getActiveContext().getString(R.string.hours);
                    } else if (stats.max >= 60L) {
                        value += (stats.max / 60L) + " " + MainApplication.getActiveContext().getString(R.string.minutes);
                    } else {
                        value += (stats.max) + " " + MainApplication.getActiveContext().getString(R.string.seconds);
                    }
                }
                if (timeUnit == ItemType.TIME_MIN) {
                    if (stats.max >= 60) {
                        value += (stats.max / 60) + " " + MainApplication.getActiveContext().getString(R.string.hours);
                    } else {
                        value += (stats.max) + " " + MainApplication.getActiveContext().getString(R.string.minutes);
                    }
                }
            }
            // Unreadable devices are appended as a count in parentheses, so a partial read still
            // shows the range of the values that were known.
            if (numberOfFails > 0) {
                value += " ( " + numberOfFails + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
            }
            subtextView.setText(value);
        }
        // A pending value equal to the single value that every device reports is dropped, being
        // set back to Long.MAX_VALUE, and the listener is told the smaller count. This happens
        // only when no device failed, so a device that could not be read keeps the edit pending.
        if (wantedValues[valuePos] != Long.MAX_VALUE && (stats.min == stats.max && wantedValues[valuePos] == stats.min) && numberOfFails == 0) {
            wantedValues[valuePos] = Long.MAX_VALUE;
            adapter.listener.onItemCountChanged(adapter.getSetCount());
        }

        // With a pending edit, the row shows that edit in the pickers instead of the device
        // values, and hides the config icon so the dialog cannot open.
        if (wantedValues[valuePos] != Long.MAX_VALUE) {
            itemLayout.setBackgroundResource(R.color.RowChangedItem);
            configImage.setVisibility(View.INVISIBLE);
            valuePicker.setVisibility(View.VISIBLE);
            unitPicker.setVisibility(View.VISIBLE);

            if (timeUnit == ItemType.TIME_SEC) {
                // 60 * 60 * 60 = 216000 seconds is 60 hours, the most the 0..60 value picker can
                // show with the hours unit; anything outside 0..216000 is logged.
                if (wantedValues[valuePos] < 0L || wantedValues[valuePos] > (60 * 60) * 60) {
                    Logger.logError("2: Wrong value for wantedValues while upload needed, valuePos: " + valuePos);
                }
                // The largest fitting unit is chosen, and the remainder is not shown: a pending
                // 5400 seconds appears as 1 with unit index 2 (hrs).
                if (wantedValues[valuePos] >= 3600L) {
                    int val = (int) wantedValues[valuePos] / 3600;
                    if (val > 60) {
                        Logger.logError("3: Wrong value for wantedValues while upload needed, valuePos: " + valuePos);
                        // Each branch clamps to 60 because the value picker's maximum is 60.
                        val = 60;
                    }
                    valuePicker.setValue(val);
                    unitPicker.setValue(2);
                } else if (wantedValues[valuePos] >= 60L){
                    int val = (int) wantedValues[valuePos] / 60;

                    if (val > 60) {
                        Logger.logWarning("4: Wrong value for wantedValues while upload needed, valuePos: " + valuePos);
                        val = 60;
                    }

                    valuePicker.setValue(val);
                    unitPicker.setValue(1);
                } else {
                    int val = (int) wantedValues[valuePos];

                    if (val > 60) {
                        Logger.logWarning("5: Wrong value for wantedValues while upload needed, posInAdapter: " + valuePos);
                        val = 60;
                    }

                    valuePicker.setValue(val);
                    unitPicker.setValue(0);
                }
            }
            // For minutes the upper bound is 60 * 60 = 3600 minutes, that is 60 hours; 150 minutes
            // shows as 2 with unit index 1 (hrs).
            if (timeUnit == ItemType.TIME_MIN) {
                if (wantedValues[valuePos] < 0L || wantedValues[valuePos] > 60 * 60) {
                    Logger.logError("2: Wrong value for wantedValues while upload needed, posInAdapter: " + valuePos);
                }
                if (wantedValues[valuePos] >= 60) {
                    int val = (int) wantedValues[valuePos] / 60;

                    if (val > 60) {
                        Logger.logError("3: Wrong value for wantedValues while upload needed, posInAdapter: " + valuePos);
                        val = 60;
                    }
                    valuePicker.setValue(val);
                    unitPicker.setValue(1);
                } else {
                    int val = (int) wantedValues[valuePos];

                    if (val > 60) {
                        Logger.logWarning("5: Wrong value for wantedValues while upload needed, posInAdapter: " + valuePos);
                        val = 60;
                    }
                    valuePicker.setValue(val);
                    unitPicker.setValue(0);
                }
            }
        } else {
            // With no pending edit, grey marks a row where some devices could not be read;
            // otherwise the normal colour is used.
            itemLayout.setBackgroundResource(numberOfFails > 0 ? R.color.LightGrey : R.color.BeverBlue_20);


            // When all known devices agree, their shared value fills the pickers so it can be
            // changed in place; for example, 900 seconds shows 15 with unit index 1 (min).
            if (stats.min == stats.max) {
                valuePicker.setVisibility(View.VISIBLE);
                unitPicker.setVisibility(View.VISIBLE);

                if (timeUnit == ItemType.TIME_SEC) {
                    long min = stats.min;
                    if (min >= 3600L) {
                        // The clamp rewrites min to exactly 60 hours, so the picker shows 60 with
                        // the hours unit.
                        if ((min / (3600L)) > 60L) {
                            Logger.logError("6: Wrong value for wantedValues while upload needed, valuePos: " + valuePos);
                            min = 3600L * 60L;
                        }
                        valuePicker.setValue((int) (min / 3600L));
                        unitPicker.setValue(2);
                    } else if (min >= 60L){

                        if ((min / (60L)) > 60L) {
                            Logger.logError("7: Wrong value for wantedValues while upload needed, valuePos: " + valuePos);
                            min = 60L * 60L;
                        }

                        valuePicker.setValue((int) (min / 60L));
                        unitPicker.setValue(1);
                    } else {
                        if ((min) > 60) {
                            Logger.logError("8: Wrong value for wantedValues while upload needed, valuePos: " + valuePos);
                            min = 60;
                        }
                        valuePicker.setValue((int) min);
                        unitPicker.setValue(0);
                    }
                }

                if (timeUnit == ItemType.TIME_MIN) {
                    // Here the picker value is clamped directly rather than by rewriting a copy of
                    // stats.min, with the same result of showing 60.
                    if (stats.min >= 60L) {
                        if ((stats.min / 60L) > 60L) {
                            Logger.logError("6: Wrong value for wantedValues while upload needed, valuePos: " + valuePos);
                            valuePicker.setValue(60);
                        } else {
                            valuePicker.setValue((int) (stats.min / 60L));
                        }
                        unitPicker.setValue(1);
                    } else {
                        if ((stats.min) > 60L) {
                            Logger.logError("8: Wrong value for wantedValues while upload needed, valuePos: " + valuePos);
                            valuePicker.setValue(60);
                        } else {
                            valuePicker.setValue((int) stats.min);
                        }
                        unitPicker.setValue(0);
                    }
                }
                configImage.setVisibility(View.INVISIBLE);
            } else {
                valuePicker.setVisibility(View.INVISIBLE);
                unitPicker.setVisibility(View.INVISIBLE);
                configImage.setVisibility(View.VISIBLE);
            }
        }

        // Unlike the constructor, the BEVER user level also enables the inputs even when
        // downloading is not allowed.
        if (showDownload || MainApplication.getUserStore().level.equals(UserLevel.BEVER)) {
            valuePicker.setEnabled(true);
            unitPicker.setEnabled(true);
            configImage.setEnabled(true);
        } else {
            valuePicker.setEnabled(false);
            unitPicker.setEnabled(false);
            configImage.setEnabled(false);
        }

        // This runs last, so an inactive dialog's red background replaces every colour chosen
        // above, including the changed-row colour.
        if (!isDlgActive) {
            itemLayout.setBackgroundResource(R.color.RedSubtle);
        }
    }
}

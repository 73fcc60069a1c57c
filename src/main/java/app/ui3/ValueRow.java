/*
 * Shows one device parameter as a row in a settings list, with a header, a summary subtext, a
 * NumberPicker and a settings icon. The ItemType chooses the range, step and unit; the picker's
 * positions are indexes into labels built from them. Edits are written into the caller's
 * wantedValues array at wantedValuesPos, where Long.MAX_VALUE means no pending change. updateRow
 * summarises the selected devices' values and chooses whether the picker or the icon is shown.
 * Tapping the icon side opens a seekbar dialog, tapping the left side writes per-device texts, and
 * a long press downloads this parameter again.
 */
package app.ui3;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.device.params.DeviceConfigParam;
import app.chart.ItemType;
import app.device9.PriceDigit;
import app.ui.EosControlFragment;
import app.data.DownloadManager;
import app.util.DeviceUtils;
import log.Logger;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

public class ValueRow {
    private final ItemType valueType;
    private final DeviceParam channel;
    private final TextView subtextView;
    private final RelativeLayout itemLayout;
    private final NumberPicker valuePicker;
    private final TextView unitView;
    private final ImageView configImage;
    private final SettingsListAdapter adapter;
    /**
     * minValue, maxValue and step define the row's value range; picker index i stands for minValue
     * + i * step. step starts at 0, so the constructor needs an ItemType matched by one of its
     * branches, or the division by step throws ArithmeticException.
     */
    private int minValue = 0;
    private int maxValue = 100;
    private int step;
    private String unit = "";
    /**
     * Picker labels indexed by picker position; parseDisplayedValue reads a number back from them,
     * so they must stay plain integers except for NP_DIGITNET_CHAR.
     */
    private String[] displayedValues;


    /**
     * Sets up range and labels from the item type, binds the inflated row views and installs the
     * three click handlers and the picker listener; the row starts greyed-blue with a "missing
     * values" subtext until updateRow is called.
     */
    public ValueRow(View header_item, final ItemType item, DeviceParam setting, int step,
                    final String description, final long[] wantedValues, final int wantedValuesPos,
                    final boolean upOverride, boolean inCompatibleDevice,
                    final SettingsListAdapter adapter) {
        this.channel = setting;
        this.valueType = item;
        this.adapter = adapter;

        // All percent types share 0..100 in steps of 1; only the power-level percent setting
        // raises the lower bound, and only for users below UserLevel.BEVER.
        if (item == ItemType.NP_PERC_ONLY || item == ItemType.NP_PERC_WITH_W_EXACT || item == ItemType.NP_PERC_WITH_W_DIM) {
            this.minValue = 0;
            this.maxValue = 100;
            this.step = 1;
            this.unit = "%";
            // With minValue 35 the labels become (100 - 35) / 1 + 1 = 66 entries, so picker index
            // 0 shows "35" and index 65 shows "100".
            if (setting == DeviceConfigParam.CONF_POWER_LEVEL_PERC && MainApplication.getUserStore().level != UserLevel.BEVER)
                this.minValue = 35;
        }

        // 0..1000 in steps of 10 gives 101 picker positions, index 3 showing "30".
        if (item == ItemType.NP_PROMILLE) {
            this.minValue = 0;
            this.maxValue = 1000;
            this.step = 10;
            this.unit = "";
        }

        if (item == ItemType.NP_LUX_ADC) {
            this.minValue = 0;
            this.maxValue = 2000;
            this.step = 10;
            this.unit = "";
        }

        if (item == ItemType.NP_LUX_NOADC) {
            this.minValue = 0;
            this.maxValue = 2000;
            this.step = 10;
            this.unit = "";
        }

        // The lower bound is negative, so index 0 is "-30" and the label list has 131 entries;
        // parseDisplayedValue handles the leading minus because it only cuts at a space.
        if (item == ItemType.NP_TEMP_ADC || item == ItemType.NP_SIGNED_TEMP) {
            this.minValue = -30;
            this.maxValue = 100;
            this.unit = " \u2103"; //Degree C
            this.step = 1;
        }

        // Displayed in %/sec while the stored parameter is ten times larger; the conversion
        // happens in onPickerValueChanged, applyDialogValue and updateRow.
        if (item == ItemType.NP_SPEED_DS) {
            this.minValue = 1;
            this.maxValue = 100;
            this.unit = "%/sec";
            this.step = 1;
        }

        if (item == ItemType.NP_AMOUNT0_20) {
            this.minValue = 0;
            this.maxValue = 20;
            this.unit = "";
            this.step = 1;
        }

        if (item == ItemType.NP_AMOUNT0_100) {
            this.minValue = 0;
            this.maxValue = 100;
            this.unit = "";
            this.step = 1;
        }

        if (item == ItemType.NP_AMOUNT0_500) {
            this.minValue = 0;
            this.maxValue = 500;
            this.unit = "";
            this.step = 1;
        }

        if (item == ItemType.NP_AMOUNT0_1000) {
            this.minValue = 0;
            this.maxValue = 1000;
            this.unit = "";
            this.step = 10;
        }

        if (item == ItemType.NP_NETWORKID) {
            this.minValue = 1;
            this.maxValue = 30;
            this.unit = "";
            this.step = 1;
        }

        if (item == ItemType.NP_TIMEHOUR) {
            this.minValue = 1;
            this.maxValue = 10;
            this.unit = "hr";
            this.step = 1;
        }

        if (item == ItemType.NP_TIMEMS) {
            this.minValue = 0;
            this.maxValue = 100;
            this.unit = "ms";
            this.step = 1;
        }

        if (item == ItemType.NP_TIME10MS) {
            this.minValue = 0;
            this.maxValue = 300;
            this.unit = " x 10ms";
            this.step = 1;
        }

        if (item == ItemType.NP_TIME100MS) {
            this.minValue = 0;
            this.maxValue = 300;
            this.unit = " x 100ms";
            this.step = 1;
        }

        // 2000..6500 in steps of 100 gives 46 positions; a device value between steps is shown at
        // the step below it by setPickerValue.
        if (item == ItemType.NP_KELVIN) {
            this.minValue = 2000;
            this.maxValue = 6500;
            this.unit = "K";
            this.step = 100;
        }
        // The range is the set of PriceDigit indexes, so for this type the picker index itself is
        // the stored value rather than a parsed label.
        if (item == ItemType.NP_DIGITNET_CHAR) {
            this.minValue = 0;
            this.maxValue = PriceDigit.values().length - 1;
            this.unit = "";
            this.step = 1;
        }

        TextView headerView = (TextView) header_item.findViewById(R.id.lv_item_header);
        this.subtextView = (TextView) header_item.findViewById(R.id.lv_item_subtext);
        this.itemLayout = (RelativeLayout) header_item.findViewById(R.id.item_layout);
        RelativeLayout item_left_part = (RelativeLayout) header_item.findViewById(R.id.left_part_item);
        RelativeLayout item_right_part = (RelativeLayout) header_item.findViewById(R.id.right_part_item);
        this.valuePicker = (NumberPicker) header_item.findViewById(R.id.item_value);
        this.unitView = (TextView) header_item.findViewById(R.id.item_unit);
        this.configImage = (ImageView) header_item.findViewById(R.id.config_image);

        headerView.setText(description);
        // The lambda reads minValue, maxValue and unit from the fields when the click happens, so
        // it sees the range set above.
        item_left_part.setOnClickListener(view -> ValueRow.forwardUpdateDeviceTexts(this, description, minValue, maxValue, unit, view));
        // A long press on the left part starts a download of this one parameter instead of writing
        // the device texts.
        item_left_part.setOnLongClickListener(this::requestDownload);
        this.valuePicker.setOnValueChangedListener((numberPicker, i, i1) -> this.onPickerValueChanged(wantedValues, wantedValuesPos, adapter, numberPicker, i, i1));
        // The right part only opens the dialog when the settings icon is visible; see onEditClick.
        item_right_part.setOnClickListener(view -> this.onEditClick(upOverride, description, wantedValues, wantedValuesPos, adapter, view));

        // Label count is (max - min) / step + 1; for NP_LUX_ADC that is 2000 / 10 + 1 = 201 labels
        // "0", "10", ... "2000".
        this.displayedValues = new String[(this.maxValue - this.minValue) / this.step + 1];
        if (item != ItemType.NP_DIGITNET_CHAR) {
            for (int i = 0; i < this.displayedValues.length; i++) {
                displayedValues[i] = Integer.toString(this.minValue + i * this.step);
            }
        } else {
            // The array is replaced because its length must equal the number of PriceDigit values
            // and its labels are text, not numbers.
            this.displayedValues = new String[PriceDigit.values().length];
            for (int i = 0; i < PriceDigit.values().length; i++) {
                this.displayedValues[i] = PriceDigit.values()[i].getLabel();
            }
        }
        this.valuePicker.setDisplayedValues(displayedValues);

        this.itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        this.subtextView.setText(R.string.missing_values);
        this.valuePicker.setVisibility(View.VISIBLE);
        // The picker works on indexes 0..(max - min) / step, never on the real values; the labels
        // supply the displayed numbers.
        this.valuePicker.setMaxValue((this.maxValue - this.minValue) / this.step);
        this.valuePicker.setValue(0);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values can only be changed by scrolling.
        this.valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        this.unitView.setText(this.unit);
        this.configImage.setImageResource(R.drawable.settings_icon);
        // The icon stays hidden until updateRow finds the selected devices disagree or lie outside
        // the range.
        this.configImage.setVisibility(View.INVISIBLE);
        // Here only upOverride decides; updateRow later also enables the controls for
        // UserLevel.BEVER users.
        if (!upOverride) {
            this.valuePicker.setEnabled(false);
            this.unitView.setEnabled(false);
            this.configImage.setEnabled(false);
        } else {
            this.valuePicker.setEnabled(true);
            this.unitView.setEnabled(true);
            this.configImage.setEnabled(true);
        }
    }

    /**
     * Static bridge to the private updateDeviceTexts, taking the row explicitly so it can be
     * referenced outside the instance.
     */
    public static void forwardUpdateDeviceTexts(ValueRow row, String description, int minValue, int maxValue, String unit, View view) {
        row.updateDeviceTexts(description, minValue, maxValue, unit, view);
    }

    /**
     * Static entry point to the right-hand part's click handler, for RowClickListener.
     */
    public static void onConfigClick(ValueRow row, boolean upOverride, String description, long[] wantedValues,
                                     int wantedValuesPos, SettingsListAdapter adapter, View view) {
        row.onEditClick(upOverride, description, wantedValues, wantedValuesPos, adapter, view);
    }

    /**
     * Picker index and seekbar progress share the range 0..values.length - 1, so the new index is
     * copied over unchanged.
     */
    private static void syncSeekBar(SeekBar seekBar, NumberPicker picker, int oldVal, int newVal) {
        seekBar.setProgress(newVal);
    }

    private static void onCancel(DialogInterface dialog, int which) {
        // No action needed on cancel.
    }

    /**
     * Turns the dialog's seekbar position back into a real value and stores it as the pending
     * change. Example for NP_KELVIN: progress 5 gives 2000 + 5 * 100 = 2500. For NP_SPEED_DS,
     * progress 25 gives 25 and 250 is stored.
     */
    private void applyDialogValue(int minValue, SeekBar seekBar, int step, ItemType item,
                                  long[] wantedValues, int wantedValuesPos, SettingsListAdapter adapter,
                                  DialogInterface dialog, int which) {
        int newVal = minValue + seekBar.getProgress() * step;
        // The ADC lux and temperature types and the speed type store a device-side encoding, so
        // the displayed value is converted through DeviceUtils or multiplied by 10 before storing.
        if (item == ItemType.NP_LUX_ADC)
            wantedValues[wantedValuesPos] = DeviceUtils.thresholdFor(newVal);
        else if (item == ItemType.NP_TEMP_ADC)
            wantedValues[wantedValuesPos] = DeviceUtils.percentToRaw(newVal);
        else if (item == ItemType.NP_SPEED_DS)
            wantedValues[wantedValuesPos] = newVal * 10;
        else
            wantedValues[wantedValuesPos] = newVal;

        // The pending-change count is reported only when a listener is attached;
        // notifyDataSetChanged then makes the list rebind so the row shows the new wanted value.
        if (adapter.listener != null)
            this.adapter.listener.onItemCountChanged(this.adapter.getSetCount());

        this.adapter.notifyDataSetChanged();
    }

    /**
     * For every device of the current network (getDeviceIdsForNetwork(false)), converts the raw
     * parameter into display units as updateRow does and writes info, status and selected texts
     * onto the device view. It then collapses the control panel or refreshes the device list,
     * depending on which type branch the devices took.
     */
    private void updateDeviceTexts(String description, int minValue, int maxValue, String unit, View v) {
        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(false);
        boolean isPercDevice = false, hasMissingDevices = false;
        for (Long i : deviceIds) {
            DeviceView deviceImpl = MainApplication.getDevice(i);
            long value = deviceImpl.getParamValue(channel);
            // Same conversions as updateRow, except that NP_SIGNED_TEMP is not unpacked here and
            // is shown as the raw value.
            if (this.valueType == ItemType.NP_LUX_ADC)
                value = DeviceUtils.lookupPercent(value);
            else if (this.valueType == ItemType.NP_TEMP_ADC)
                value = DeviceUtils.rawToPercent(value);
            else if (this.valueType == ItemType.NP_SPEED_DS)
                value = value / 10;
            deviceImpl.setInfoText(description + ":");
            // Values outside the row's range show "n/a" instead of a number.
            if (value < minValue || value > maxValue)
                deviceImpl.setStatusText("n/a");
            else
                deviceImpl.setStatusText(value + unit);

            // Adds an estimated wattage. EXACT: 2 + value/100 * (outputPower - 2), so 50% at 102 W
            // gives 52 W. DIM: 2 + powerLevel * (100 - value)/100 / 100 * (outputPower - 2), so
            // value 20, powerLevel 50, 102 W gives 42 W.
            if (this.valueType == ItemType.NP_PERC_WITH_W_EXACT || this.valueType == ItemType.NP_PERC_WITH_W_DIM) {
                long outputPower = deviceImpl.getMaxOutputPower(true);
                long powerLevel = deviceImpl.getPowerLevel();
                // Long.MAX_VALUE marks an unknown output power or power level; the wattage is then
                // left out.
                if (outputPower != Long.MAX_VALUE && powerLevel != Long.MAX_VALUE) {
                    if (this.valueType == ItemType.NP_PERC_WITH_W_EXACT)
                        deviceImpl.setStatusText(value + unit + " (" + ((long) ((2.0 + ((value / 100.0) * (outputPower - 2))))) + "W)");
                    if (this.valueType == ItemType.NP_PERC_WITH_W_DIM)
                        deviceImpl.setStatusText(value + unit + " (" + ((long) ((2.0 + (powerLevel * ((100 - value) / 100.0) / 100.0 * (outputPower - 2))))) + "W)");
                }
            }

            // The three millisecond time types are not in this list, so they take the first
            // branch: blank selected text and a device list refresh.
            if (this.valueType != ItemType.NP_PERC_ONLY && this.valueType != ItemType.NP_PROMILLE
                    && this.valueType != ItemType.NP_PERC_WITH_W_EXACT && this.valueType != ItemType.NP_PERC_WITH_W_DIM
                    && this.valueType != ItemType.NP_TEMP_ADC && this.valueType != ItemType.NP_SIGNED_TEMP
                    && this.valueType != ItemType.NP_AMOUNT0_20 && this.valueType != ItemType.NP_AMOUNT0_100
                    && this.valueType != ItemType.NP_AMOUNT0_500 && this.valueType != ItemType.NP_AMOUNT0_1000
                    && this.valueType != ItemType.NP_NETWORKID && this.valueType != ItemType.NP_TIMEHOUR
                    && this.valueType != ItemType.NP_LUX_ADC && this.valueType != ItemType.NP_LUX_NOADC && this.valueType != ItemType.NP_SPEED_DS
                    && this.valueType != ItemType.NP_KELVIN && this.valueType != ItemType.NP_DIGITNET_CHAR) {
                deviceImpl.setSelectedText("");
                hasMissingDevices = true;
            } else {
                if (value < minValue || value > maxValue)
                    deviceImpl.setSelectedText("n/a");
                else
                    deviceImpl.setSelectedText(value + unit);
                isPercDevice = true;
            }
        }

        // The panel is collapsed only if the fragment in the control content frame is an
        // EosControlFragment.
        if (isPercDevice) {
            Fragment fragment = MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
            if (fragment instanceof EosControlFragment) {
                ((EosControlFragment) fragment).collapsePanel();
            }
        }
        if (hasMissingDevices) {
            MainApplication.getEosManagerActivity().refreshDeviceList();
        }

    }

    /**
     * Queues a download of only this row's parameter for every device returned by
     * getDeviceIdsForNetwork(true), reporting progress with short toasts. Returning true consumes
     * the long press, so Android does not also deliver the normal click.
     */
    private boolean requestDownload(View v) {
        ArrayList<Long> nwIds = MainApplication.getDeviceIdsForNetwork(true);
        ArrayList<DeviceView> devices = new ArrayList<>();
        for (Long id : nwIds) {
            devices.add(MainApplication.getDevice(id));
        }

        ArrayList<DeviceParam> params = new ArrayList<>();
        params.add(channel);

        final DownloadManager.Callback callback = new DownloadManager.Callback() {

            @Override
            public void onAttempt(int attempts) {
            }

            @Override
            public void onRequestsSent(DeviceView device, int paramNo) {
            }

            @Override
            public void onFailed(ArrayList<Long> failedDevices) {
                // A failed and a stopped download show the same toast.
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAllDone() {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_completed, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onStopped() {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onStarted() {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_single, Toast.LENGTH_SHORT).show();

            }
        };
        MainApplication.getTagStore().start(devices, params, callback, false);

        return true;
    }

    /**
     * newVal is a picker index, not a value; it is turned into a number through the label,
     * converted to the device encoding and stored. Example NP_SPEED_DS with minValue 1: index 4
     * shows "5" and 50 is stored. The row is marked changed and the listener is told the pending
     * count.
     */
    private void onPickerValueChanged(long[] wantedValues, int wantedValuesPos, SettingsListAdapter adapter, NumberPicker numberPicker, int oldVal, int newVal) {
        if (this.valueType == ItemType.NP_LUX_ADC)
            wantedValues[wantedValuesPos] = DeviceUtils.thresholdFor(parseDisplayedValue(newVal));
        else if (this.valueType == ItemType.NP_TEMP_ADC)
            wantedValues[wantedValuesPos] = DeviceUtils.percentToRaw(parseDisplayedValue(newVal));
        else if (this.valueType == ItemType.NP_SPEED_DS)
            wantedValues[wantedValuesPos] = parseDisplayedValue(newVal) * 10;
        else if (this.valueType == ItemType.NP_DIGITNET_CHAR)
            wantedValues[wantedValuesPos] = newVal;
        else
            wantedValues[wantedValuesPos] = parseDisplayedValue(newVal);
        this.itemLayout.setBackgroundResource(R.color.RowChangedItem);

        if (adapter.listener != null)
            this.adapter.listener.onItemCountChanged(adapter.getSetCount());
    }

    private void onEditClick(boolean upOverride, String description, long[] wantedValues,
                             int wantedValuesPos, SettingsListAdapter adapter, View view) {
        // Editing needs upOverride or UserLevel.BEVER. The dialog opens only while the icon is
        // visible, which updateRow arranges when the devices disagree or a value is out of range.
        if (upOverride || MainApplication.getUserStore().level == UserLevel.BEVER) {
            // if picker is *not* visible then
            if (this.configImage.getVisibility() == View.VISIBLE)
                this.showEditDialog(description, this.valueType, wantedValues, wantedValuesPos, adapter);
        } else {
            Toast.makeText(MainApplication.getEosManagerActivity(), R.string.not_enough_perm, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses the label at a picker index, cutting it at the first space if one follows at least
     * one character. Labels built here contain no spaces, so "-30" parses to -30. NP_DIGITNET_CHAR
     * labels would not parse, which is why that type never calls this.
     */
    private int parseDisplayedValue(int index) {
        String displayedValue = this.displayedValues[index];
        int unitEndindex = displayedValue.indexOf(" ");
        if (unitEndindex > 0) {
            displayedValue = displayedValue.substring(0, unitEndindex);
        }
        return Integer.parseInt(displayedValue);
    }

    /**
     * Clamps into the row's range, then converts to an index with integer division. Example
     * NP_KELVIN: 2550 becomes (2550 - 2000) / 100 = 5 and shows "2500"; 7000 clamps to 6500 and
     * becomes index 45.
     */
    private void setPickerValue(long channelValue) {
        int clampedValue = (int) Math.max(Math.min(channelValue, this.maxValue), minValue);
        int pickerValue = (clampedValue - this.minValue) / this.step;
        this.valuePicker.setValue(pickerValue);

    }

    /**
     * Builds a dialog whose seekbar and picker share index positions and update each other. Apply
     * reads only the seekbar. The range is rebuilt locally from the type, not from the row's
     * fields, so changes to one range table must be repeated in the other.
     */
    public void showEditDialog(final String description, final ItemType item, final long[] wantedValues,
                               final int wantedValuesPos, final SettingsListAdapter adapter) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
        final View layout = MainApplication.getEosManagerActivity().getLayoutInflater().inflate(R.layout.dialog_edit_value_unit, null);
        alertDialog.setView(layout);


        final SeekBar seekBar = layout.findViewById(R.id.sb_output_level);
        final NumberPicker numberPicker = layout.findViewById(R.id.np_output_value);

        TextView displayTextView = layout.findViewById(R.id.text_output_value);
        // Defaults used by types with no branch below; the percent types only change the unit and
        // keep 0..100 in steps of 1.
        int minValue = 0;
        int maxValue = 100;
        int step = 1;
        String unit = "";
        if (item == ItemType.NP_PERC_ONLY || item == ItemType.NP_PERC_WITH_W_EXACT || item == ItemType.NP_PERC_WITH_W_DIM)
            unit = "%";
        if (item == ItemType.NP_PROMILLE) {
            step = 10;
            maxValue = 1000;
        }
        if (item == ItemType.NP_LUX_ADC) {
            step = 10;
            maxValue = 2000;
        }
        if (item == ItemType.NP_LUX_NOADC) {
            step = 10;
            maxValue = 2000;
        }
        if (item == ItemType.NP_TEMP_ADC || item == ItemType.NP_SIGNED_TEMP) {
            minValue = -30;
            maxValue = 100;
            unit = " \u2103"; //Degrees C
            step = 1;
        }
        if (this.valueType == ItemType.NP_SPEED_DS) {
            minValue = 0;
            maxValue = 100;
            unit = "%/sec";
            step = 1;
        }

        if (this.valueType == ItemType.NP_AMOUNT0_20) {
            minValue = 0;
            maxValue = 20;
            unit = "";
            step = 1;
        }

        if (this.valueType == ItemType.NP_AMOUNT0_100) {
            minValue = 0;
            maxValue = 100;
            unit = "";
            step = 1;
        }

        if (this.valueType == ItemType.NP_AMOUNT0_500) {
            minValue = 0;
            maxValue = 500;
            unit = "";
            step = 1;
        }

        if (this.valueType == ItemType.NP_AMOUNT0_1000) {
            minValue = 0;
            maxValue = 1000;
            unit = "";
            step = 10;
        }

        if (this.valueType == ItemType.NP_NETWORKID) {
            minValue = 1;
            maxValue = 30;
            unit = "";
            step = 1;
        }

        if (this.valueType == ItemType.NP_KELVIN) {
            minValue = 2000;
            maxValue = 6500;
            unit = "K";
            step = 100;
        }

        if (this.valueType == ItemType.NP_DIGITNET_CHAR) {
            minValue = 0;
            maxValue = PriceDigit.values().length - 1;
            unit = "";
            step = 1;
        }

        if (this.valueType == ItemType.NP_TIMEHOUR) {
            minValue = 1;
            maxValue = 10;
            unit = "hr";
            step = 1;
        }

        if (this.valueType == ItemType.NP_TIMEMS) {
            minValue = 0;
            maxValue = 100;
            unit = "ms";
            step = 1;
        }

        if (this.valueType == ItemType.NP_TIME10MS) {
            minValue = 0;
            maxValue = 300;
            unit = " x 10ms";
            step = 1;
        }

        if (this.valueType == ItemType.NP_TIME100MS) {
            minValue = 0;
            maxValue = 300;
            unit = " x 100ms";
            step = 1;
        }

        // Final copies so the apply lambda captures the range as computed for this dialog.
        final int minVal = minValue;
        final int stepVal = step;
        final ItemType valueType = item;

        String[] values = new String[(maxValue - minValue) / step + 1];
        if (this.valueType != ItemType.NP_DIGITNET_CHAR) {
            for (int i = 0; i < values.length; i++) {
                values[i] = Integer.toString(minVal + (i * stepVal));
            }
        } else {
            values = new String[PriceDigit.values().length];
            for (int i = 0; i < PriceDigit.values().length; i++)
                values[i] = PriceDigit.values()[i].getLabel();
        }

        numberPicker.setDisplayedValues(values);
        displayTextView.setText(unit);
        numberPicker.setHorizontalFadingEdgeEnabled(false);
        numberPicker.setVerticalScrollBarEnabled(false);
        numberPicker.setFadingEdgeLength(0);
        // Equal maxima on picker and seekbar keep index and progress aligned, which syncSeekBar
        // and onProgressChanged depend on.
        numberPicker.setMaxValue(values.length - 1);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener((numberPicker1, i, i1) -> syncSeekBar(seekBar, numberPicker1, i, i1));

        seekBar.setMax(values.length - 1);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is already an int, so the value passes through unchanged;
                // NumberPicker.setValue does not call the change listener, so the two controls do
                // not loop.
                numberPicker.setValue((int) Math.ceil(progress));
            }
        });

        alertDialog.setTitle(description);

        // The neutral button only lets the dialog close; the pending value stays as it was.
        alertDialog.setNeutralButton("Cancel", (dialog, which) -> onCancel(dialog, which));

        alertDialog.setPositiveButton(R.string.apply, (dialog, which) -> this.applyDialogValue(minVal, seekBar, stepVal, valueType, wantedValues, wantedValuesPos, adapter, dialog, which));
        alertDialog.show();
    }

    /**
     * Summarises the selected devices' values in the subtext, drops a pending value that matches
     * them all, and chooses between the picker (single known value or pending change) and the
     * settings icon (mixed or out-of-range values). Permissions and device compatibility are
     * applied last.
     */
    public void updateRow(ArrayList<DeviceView> selectedDevices, long[] wantedValues,
                          int wantedValuesPos, boolean upOverride, boolean inCompatibleDevice) {

        DeviceUtils.Stats stats = null;

        // With nothing selected the controls are hidden and the method returns before stats is
        // used.
        if (selectedDevices.isEmpty()) {
            this.subtextView.setText(R.string.no_selected);
            this.itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            this.valuePicker.setVisibility(View.INVISIBLE);
            this.unitView.setVisibility(View.INVISIBLE);
            this.configImage.setVisibility(View.INVISIBLE);
            return;
        }

        ArrayList<Long> allValues = new ArrayList<>();
        boolean hasMissingValues = false;
        for (DeviceView impl : selectedDevices) {
            long value = impl.getParamValue(this.channel);
            // Long.MAX_VALUE means the device has no known value; such devices are counted as
            // unknown instead of entering the statistics.
            if (value == Long.MAX_VALUE) {
                hasMissingValues = true;
            } else {
                if (this.valueType == ItemType.NP_LUX_ADC)
                    value = DeviceUtils.lookupPercent(value);
                else if (this.valueType == ItemType.NP_TEMP_ADC)
                    value = DeviceUtils.rawToPercent(value);
                else if (this.valueType == ItemType.NP_SIGNED_TEMP)
                    value = DeviceUtils.longToFourBytes(value)[0];
                else if (this.valueType == ItemType.NP_SPEED_DS)
                    value = value / 10;
                allValues.add(value);
            }
        }
        stats = DeviceUtils.computeStats(allValues);

        // If no device has a value, the subtext only shows how many are unknown, which here is the
        // full selection size.
        if (allValues.isEmpty()) {
            this.subtextView.setText((selectedDevices.size() - allValues.size()) + " " + MainApplication.getActiveContext().getString(R.string.unknown));
        } else {
            String minMaxText = "";
            if (stats.min == stats.max) {
                minMaxText = stats.min + this.unit;
                if (this.valueType == ItemType.NP_PERC_WITH_W_DIM)
                    minMaxText = stats.min + this.unit;
                if (this.valueType == ItemType.NP_PERC_WITH_W_EXACT || this.valueType == ItemType.NP_PERC_WITH_W_DIM) {
                    // Wattage uses the devices of the network, not the selected ones, and needs
                    // that list to be non-empty for get(0). It is shown only when every device
                    // reports the same known output power and power level.
                    ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
                    long outputPower = MainApplication.getDevice(deviceIds.get(0)).getMaxOutputPower(true);
                    long powerLevel = MainApplication.getDevice(deviceIds.get(0)).getPowerLevel();
                    boolean allOutputMatch = true;
                    boolean allPowerLevelMatch = true;
                    for (Long i : deviceIds) {
                        if (MainApplication.getDevice(i).getMaxOutputPower(true) != outputPower)
                            allOutputMatch = false;
                        if (MainApplication.getDevice(i).getPowerLevel() != powerLevel) allPowerLevelMatch = false;
                    }
                    if (allOutputMatch && outputPower != Long.MAX_VALUE && allPowerLevelMatch && powerLevel != Long.MAX_VALUE) {
                        if (this.valueType == ItemType.NP_PERC_WITH_W_EXACT)
                            minMaxText = stats.min + this.unit + " (" + ((long) ((2.0 + ((stats.min / 100.0) * (outputPower - 2))))) + " W)";
                        // Shows full and dimmed wattage. Example: min 20, powerLevel 50,
                        // outputPower 102 gives full 2 + 0.5 * 100 = 52 W and dimmed 2 + 50 * 0.8
                        // / 100 * 100 = 42 W, so "20% (52 W -> 42 W)".
                        if (this.valueType == ItemType.NP_PERC_WITH_W_DIM)
                            minMaxText = stats.min + this.unit + " (" + ((long) ((2.0 + (powerLevel / 100.0 * (outputPower - 2))))) + " W -> " + ((long) ((2.0 + (powerLevel * ((100 - stats.min) / 100.0) / 100.0 * (outputPower - 2))))) + " W)";
                    }
                }
            } else {
                // Different values are shown as the range "min - max" with the unit on both ends.
                minMaxText = stats.min + this.unit + " - " + stats.max + this.unit;
                if (this.valueType == ItemType.NP_PERC_WITH_W_DIM)
                    minMaxText = stats.min + this.unit + " - " + stats.max + this.unit;
                if (this.valueType == ItemType.NP_PERC_WITH_W_EXACT || this.valueType == ItemType.NP_PERC_WITH_W_DIM) {
                    ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(true);
                    long outputPower = MainApplication.getDevice(deviceIds.get(0)).getMaxOutputPower(true);
                    long powerLevel = MainApplication.getDevice(deviceIds.get(0)).getPowerLevel();
                    boolean allOutputMatch = true;
                    boolean allPowerLevelMatch = true;
                    for (Long i : deviceIds) {
                        if (MainApplication.getDevice(i).getMaxOutputPower(true) != outputPower)
                            allOutputMatch = false;
                        if (MainApplication.getDevice(i).getPowerLevel() != powerLevel) allPowerLevelMatch = false;
                    }
                    // The same matching rule as the single-value case; each end of the range gets
                    // its own wattage, and the DIM form repeats the full wattage before each
                    // dimmed value.
                    if (allOutputMatch && outputPower != Long.MAX_VALUE && allPowerLevelMatch && powerLevel != Long.MAX_VALUE) {
                        long minWatt = 0, maxWatt = 0;
                        if (this.valueType == ItemType.NP_PERC_WITH_W_EXACT)
                            minWatt = (long) ((2.0 + ((stats.min / 100.0) * (outputPower - 2))));
                        if (this.valueType == ItemType.NP_PERC_WITH_W_DIM)
                            minWatt = (long) ((2.0 + (powerLevel * ((100 - stats.min) / 100.0) / 100.0 * (outputPower - 2))));
                        if (this.valueType == ItemType.NP_PERC_WITH_W_EXACT)
                            maxWatt = (long) ((2.0 + ((stats.max / 100.0) * (outputPower - 2))));
                        if (this.valueType == ItemType.NP_PERC_WITH_W_DIM)
                            maxWatt = (long) ((2.0 + (powerLevel * ((100 - stats.max) / 100.0) / 100.0 * (outputPower - 2))));

                        if (this.valueType == ItemType.NP_PERC_WITH_W_EXACT)
                            minMaxText = stats.min + this.unit + " (" + minWatt + " W) - " + stats.max + this.unit + " (" + maxWatt + " W)";
                        if (this.valueType == ItemType.NP_PERC_WITH_W_DIM)
                            minMaxText = stats.min + this.unit + " (" + ((long) ((2.0 + (powerLevel / 100.0) * (outputPower - 2)))) + " W -> " + minWatt + " W) - " + stats.max + this.unit + " (" + ((long) ((2.0 + (powerLevel / 100.0) * (outputPower - 2)))) + " W -> " + maxWatt + " W)";
                    }
                }
            }

            // Example: 5 devices selected and 3 with values appends the count 2 followed by the
            // unknown string.
            if (hasMissingValues)
                minMaxText = minMaxText + " ( " + (selectedDevices.size() - allValues.size()) + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";

            this.subtextView.setText(minMaxText);
        }

        // The pending value is converted into display units in the same way as the device values,
        // so it can be compared with stats.
        long singleValue = wantedValues[wantedValuesPos];
        if (this.valueType == ItemType.NP_SPEED_DS) {
            singleValue = singleValue / 10;
        } else if (this.valueType == ItemType.NP_LUX_ADC)
            singleValue = DeviceUtils.lookupPercent(singleValue);
        else if (this.valueType == ItemType.NP_TEMP_ADC)
            singleValue = DeviceUtils.rawToPercent(singleValue);

        // If every selected device already reports the pending value, the pending change is
        // cleared to Long.MAX_VALUE and the count listener is told. This call is made without
        // checking for a null listener, unlike elsewhere.
        if (singleValue != Long.MAX_VALUE && stats.min == stats.max && singleValue == stats.min && !hasMissingValues) {
            wantedValues[wantedValuesPos] = Long.MAX_VALUE;
            this.adapter.listener.onItemCountChanged(this.adapter.getSetCount());
        }

        // A pending change wins over device values: the row is highlighted and the picker shows
        // the wanted value. An out-of-range value is only logged and then clamped by
        // setPickerValue.
        if (wantedValues[wantedValuesPos] != Long.MAX_VALUE) {
            if (singleValue < minValue || singleValue > maxValue)
                Logger.log("1: Wrong value for wantedValues while upload needed, wantedValuePos: " + wantedValues[wantedValuesPos]);
            this.itemLayout.setBackgroundResource(R.color.RowChangedItem);
            this.configImage.setVisibility(View.INVISIBLE);
            this.valuePicker.setVisibility(View.VISIBLE);
            this.unitView.setVisibility(View.VISIBLE);
            this.unitView.setText(this.unit);
            setPickerValue(singleValue);
        } else {
            // Without a pending change, grey marks some unknown devices. A single in-range value
            // shows the picker; otherwise the icon appears and opens the dialog through
            // onEditClick.
            this.itemLayout.setBackgroundResource(hasMissingValues ? R.color.LightGrey : R.color.BeverBlue_20);
            if (stats.min == stats.max && stats.min >= minValue && stats.min <= maxValue) {
                this.valuePicker.setVisibility(View.VISIBLE);
                this.unitView.setVisibility(View.VISIBLE);
                this.unitView.setText(this.unit);
                setPickerValue(stats.min);
                this.configImage.setVisibility(View.INVISIBLE);
            } else {
                this.valuePicker.setVisibility(View.INVISIBLE);
                this.unitView.setVisibility(View.INVISIBLE);
                this.configImage.setVisibility(View.VISIBLE);
            }
        }

        // Unlike the constructor, UserLevel.BEVER users may edit here even without upOverride.
        if (!upOverride && !MainApplication.getUserStore().level.equals(UserLevel.BEVER)) {
            this.valuePicker.setEnabled(false);
            this.unitView.setEnabled(false);
            this.configImage.setEnabled(false);
        } else {
            this.valuePicker.setEnabled(true);
            this.unitView.setEnabled(true);
            this.configImage.setEnabled(true);
        }
        // Set last so an incompatible device's red background overrides every color chosen above.
        if (!inCompatibleDevice) this.itemLayout.setBackgroundResource(R.color.RedSubtle);

    }

}

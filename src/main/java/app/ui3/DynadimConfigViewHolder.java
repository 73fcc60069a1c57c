/*
 * Edits a night-time dimming schedule shared by a list of devices: four timed periods with an
 * output percentage each, a fifth percentage and a midpoint shift. The constructor wires a
 * settings row whose clicks open showConfigDialog, which binds the dialog views and calls
 * refreshDisplay. Get data runs readDeviceConfig, which reads one device at a time by chaining
 * from each callback and ends in refreshDisplay. Time pickers and percentage edits change the
 * shared fields, and Apply runs uploadDeviceConfig, which chains through the devices the same way.
 * Cancel resets every field to Long.MAX_VALUE so the next refresh refills them from device values.
 */
package app.ui3;

import app.device.DeviceView;
import app.device.DeviceParam;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import app.settings2.AmbienteConfigKey;
import app.device.param.ConfigParameter;
import device.type.DeviceModel;
import app.data.DownloadManager;
import app.data.DeviceUploader;
import log.Logger;

/**
 * One instance holds both the list-row views and, once showConfigDialog has run, the dialog views.
 * Its edited fields outlive a single dialog opening, because only Cancel clears them.
 */
public class DynadimConfigViewHolder {

    // Lengths in minutes, counted from 12:00; Long.MAX_VALUE means "not loaded yet"
    private Long period0Length = Long.MAX_VALUE;
    /**
     * period0Length is the clock position of the first boundary, but period1..3 hold durations, so
     * each later boundary is a running sum: lengths 120 and 120 put the period 1 end at 240
     * minutes, which is 16:00.
     */
    private Long period1Length = Long.MAX_VALUE;
    private Long period2Length = Long.MAX_VALUE;
    private Long period3Length = Long.MAX_VALUE;
    /**
     * Output percentages in 0..100 per period. Period 4 has a percentage but no length; its begin
     * text shows the period 3 end.
     */
    private Long period0Percent = Long.MAX_VALUE;
    private Long period1Percent = Long.MAX_VALUE;
    private Long period2Percent = Long.MAX_VALUE;
    private Long period3Percent = Long.MAX_VALUE;
    private Long period4Percent = Long.MAX_VALUE;
    /**
     * Also minutes after 12:00. setMidpointTime only stores values in 0..1439.
     */
    private Long midpointShift = Long.MAX_VALUE;

    /**
     * Dialog views, assigned only in showConfigDialog. refreshDisplay, the pickers and the focus
     * handlers all dereference them, so they may run only after that method.
     */
    private Button getDataButton;
    private ProgressBar progressBar;
    private TextView helpText;
    private TextView period0EndText;
    private EditText period0PercEdit;
    private TextView period1BeginText;
    private TextView period1EndText;
    private EditText period1PercEdit;
    private TextView period2BeginText;
    private TextView period2EndText;
    private EditText period2PercEdit;
    private TextView period3BeginText;
    private TextView period3EndText;
    private EditText period3PercEdit;
    private TextView period4BeginText;
    private EditText period4PercEdit;
    private TextView midpointText;
    private Button applyButton;

    /**
     * Its visibility gates both row click handlers. This constructor makes it visible.
     */
    private final ImageView configImage;
    /**
     * Shared by the read chain, refreshDisplay and the upload chain. Each of them walks it by
     * index.
     */
    private final ArrayList<DeviceView> devices;

    /**
     * Binds the list row. When enabled is true and the settings icon is visible, a tap on either
     * half opens the same configurator dialog. When enabled is false, the tap shows a permission
     * toast instead.
     */
    public DynadimConfigViewHolder(View view, ArrayList<DeviceView> devices, boolean enabled, SettingsListAdapter feature)
    {
        this.devices = devices;

        TextView headerText = view.findViewById(R.id.lv_item_header);
        TextView subText = view.findViewById(R.id.lv_item_subtext);
        RelativeLayout itemLayout = view.findViewById(R.id.item_layout);
        RelativeLayout leftPart = view.findViewById(R.id.left_part_item);
        RelativeLayout rightPart = view.findViewById(R.id.right_part_item);
        configImage = view.findViewById(R.id.config_image);

        headerText.setText(R.string.configurator);

        // The lambdas capture the constructor arguments, so the enabled flag is fixed for the life
        // of this holder.
        leftPart.setOnClickListener(v -> onLeftPartClick(enabled, devices, feature, v));
        rightPart.setOnClickListener(v -> onRightPartClick(enabled, devices, feature, v));

        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        subText.setText(R.string.click_to_configure);
        configImage.setImageResource(R.drawable.settings_icon);
        configImage.setVisibility(View.VISIBLE);
        configImage.setEnabled(enabled);
    }

    /**
     * Reads the dynadim keys from devices[index] only, then continues with index + 1 from the
     * callback. Devices are therefore queried one after another, not in parallel. Once index
     * passes the end, refreshDisplay evaluates everything gathered. With three devices the calls
     * run for 0, 1, 2 and 3, and the call for 3 only refreshes.
     */
    private void readDeviceConfig(int index)
    {
        // This check also covers an empty list: index 0 goes straight to refreshDisplay.
        if (index >= devices.size()) {
            refreshDisplay();
            return;
        }

        // The device is wrapped in a one-element list, so the callback below always refers to
        // exactly this index.
        DeviceView model = devices.get(index);
        ArrayList<DeviceView> deviceViews = new ArrayList<>();
        deviceViews.add(model);

        // The first generation takes its keys from AmbienteConfigKey and the second from
        // ConfigParameter. Any other type leaves the list empty, yet start is still called with
        // it.
        ArrayList keys = new ArrayList<>();
        switch (model.getType()) {
            case BEVER_AMBIENTE_FIRST_GEN:
                keys.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                keys.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                keys.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                keys.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                keys.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                keys.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                keys.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                keys.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                keys.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                keys.add(AmbienteConfigKey.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                break;
            case BEVER_AMBIENTE_SECOND_GEN:
                keys.add(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                keys.add(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                keys.add(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                keys.add(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                keys.add(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                keys.add(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                keys.add(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                keys.add(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                keys.add(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                keys.add(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                break;
        }

        // The callback captures index, which is how each finished read knows which device comes
        // next.
        DownloadManager.Callback callback = new DownloadManager.Callback() {
            @Override
            public void onStarted() {
                // Swaps the Get data button for the progress bar while a device is read.
                // refreshDisplay later decides which of the two to show.
                getDataButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                helpText.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onRequestsSent(DeviceView device, int requests) {  }
            // A successful read advances without refreshing. The one refresh comes when the chain
            // runs past the last device.
            @Override
            public void onAllDone() { readDeviceConfig(index + 1);}
            @Override
            public void onAttempt(int attempt) { }
            @Override
            public void onStopped() {
                // A stopped read shows a toast and refreshes at once, then still moves on, so one
                // unreachable device does not halt the others.
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                refreshDisplay();
                readDeviceConfig(index + 1);
            }
            @Override
            public void onFailed(ArrayList<Long> failedDevices) {
                String id = "";
                for (Long num: failedDevices) {
                    if (!id.equals("")) id += ",";
                    id += num;
                }
                // A failed read is handled like a stopped one: a toast, a refresh, then the next
                // device.
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                refreshDisplay();
                readDeviceConfig(index + 1);
            }
        };
        // Only the one-element list is passed, matching the single index the callback continues
        // from.
        MainApplication.getTagStore().start(deviceViews, keys, callback, true);
    }

    /**
     * Period 4 begins where period 3 ends, so this click opens the period 3 end picker.
     */
    private void onPeriod4BeginClick(View view)
    {
        showPeriod3EndPicker();
    }

    /**
     * The midpoint has its own picker, which writes through setMidpointTime.
     */
    private void onMidpointClick(View view)
    {
        showMidpointPicker();
    }

    /**
     * Starts the upload chain at the first device. uploadDeviceConfig steps through the rest from
     * its callbacks.
     */
    private void onApplyClick(View view)
    {
        uploadDeviceConfig(0);
    }

    /**
     * Validates the period 0 percentage when its edit loses focus. An integer in 0..100 is stored
     * and the display is refreshed. A value outside that range is replaced in the edit by the
     * nearest bound, so 150 becomes 100 and -5 becomes 0. In that case period0Percent keeps its
     * old value until focus leaves again with an in-range number. Text that does not parse, such
     * as an empty edit, is replaced by the stored value.
     */
    private void onPeriod0PercFocusChange(View view, boolean focused)
    {
        if (!focused) {
            // Echoes the raw entry in a toast before it is checked.
            Toast.makeText(MainApplication.getEosManagerActivity(), period0PercEdit.getText(), Toast.LENGTH_SHORT).show();
            try {
                int perc = Integer.parseInt(period0PercEdit.getText().toString());
                if (perc < 0)  {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period0PercEdit.setText("0");
                } else if (perc > 100) {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period0PercEdit.setText("100");
                } else {
                    // Only this branch changes the stored percentage, and only it calls
                    // refreshDisplay, which may then show Apply.
                    period0Percent = (long)perc;
                    refreshDisplay();
                }
            } catch (Exception e) {
                Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                period0PercEdit.setText(period0Percent.toString());
            }
        }
    }

    /**
     * Same checks as the period 0 handler, applied to period1PercEdit and period1Percent.
     */
    private void onPeriod1PercFocusChange(View view, boolean focused)
    {
        if (!focused) {
            Toast.makeText(MainApplication.getEosManagerActivity(), period1PercEdit.getText(), Toast.LENGTH_SHORT).show();
            try {
                int perc = Integer.parseInt(period1PercEdit.getText().toString());
                if (perc < 0)  {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period1PercEdit.setText("0");
                } else if (perc > 100) {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period1PercEdit.setText("100");
                } else {
                    period1Percent = (long) perc;
                    refreshDisplay();
                }
            } catch (Exception e) {
                Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                period1PercEdit.setText(period1Percent.toString());
            }
        }
    }

    /**
     * Same checks as the period 0 handler, applied to period2PercEdit and period2Percent.
     */
    private void onPeriod2PercFocusChange(View view, boolean focused)
    {
        if (!focused) {
            Toast.makeText(MainApplication.getEosManagerActivity(), period2PercEdit.getText(), Toast.LENGTH_SHORT).show();
            try {
                int perc = Integer.parseInt(period2PercEdit.getText().toString());
                if (perc < 0)  {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period2PercEdit.setText("0");
                } else if (perc > 100) {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period2PercEdit.setText("100");
                } else {
                    period2Percent = (long) perc;
                    refreshDisplay();
                }
            } catch (Exception e) {
                Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                period2PercEdit.setText(period2Percent.toString());
            }
        }
    }

    /**
     * Same checks as the period 0 handler, applied to period3PercEdit and period3Percent.
     */
    private void onPeriod3PercFocusChange(View view, boolean focused)
    {
        if (!focused) {
            Toast.makeText(MainApplication.getEosManagerActivity(), period3PercEdit.getText(), Toast.LENGTH_SHORT).show();
            try {
                int perc = Integer.parseInt(period3PercEdit.getText().toString());
                if (perc < 0)  {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period3PercEdit.setText("0");
                } else if (perc > 100) {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period3PercEdit.setText("100");
                } else {
                    period3Percent = (long) perc;
                    refreshDisplay();
                }
            } catch (Exception e) {
                Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                period3PercEdit.setText(period3Percent.toString());
            }
        }
    }

    /**
     * Same checks as the period 0 handler, applied to period4PercEdit and period4Percent.
     */
    private void onPeriod4PercFocusChange(View view, boolean focused)
    {
        if (!focused) {
            Toast.makeText(MainApplication.getEosManagerActivity(), period4PercEdit.getText(), Toast.LENGTH_SHORT).show();
            try {
                int perc = Integer.parseInt(period4PercEdit.getText().toString());
                if (perc < 0)  {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period4PercEdit.setText("0");
                } else if (perc > 100) {
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                    period4PercEdit.setText("100");
                } else {
                    period4Percent = (long) perc;
                    refreshDisplay();
                }
            } catch (Exception e) {
                Toast.makeText(MainApplication.getEosManagerActivity(), "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                period4PercEdit.setText(period4Percent.toString());
            }
        }
    }

    /**
     * Discards the edits. refreshDisplay fills only fields that hold Long.MAX_VALUE, so after this
     * reset the next refresh reloads every field from the device values. Without the reset, edits
     * would stay in this holder and reappear the next time the dialog opens.
     */
    private void onCancel(DialogInterface dialogInterface, int which)
    {
        period0Length = Long.MAX_VALUE;
        period1Length = Long.MAX_VALUE;
        period2Length = Long.MAX_VALUE;
        period3Length = Long.MAX_VALUE;
        period0Percent = Long.MAX_VALUE;
        period1Percent = Long.MAX_VALUE;
        period2Percent = Long.MAX_VALUE;
        period3Percent = Long.MAX_VALUE;
        period4Percent = Long.MAX_VALUE;
        midpointShift = Long.MAX_VALUE;
    }
    /**
     * Done closes the dialog without uploading or clearing anything. The edited fields stay in
     * this holder and show again when the dialog reopens. Devices are written only through Apply.
     */
    private static void onDoneClick(DialogInterface dialogInterface, int which)
    {
    }

    /**
     * With a null device list nothing happens. Otherwise the read chain starts at the first
     * device.
     */
    private void onReadClick(View view)
    {
        if (devices == null) return;

        readDeviceConfig(0);
    }

    /**
     * Opens the picker for the boundary between periods 0 and 1.
     */
    private void onPeriod0EndClick(View view)
    {
        showPeriod0EndPicker();
    }

    /**
     * The start of period 1 is the end of period 0, so both texts edit the same boundary through
     * one picker. The later begin and end texts pair up the same way.
     */
    private void onPeriod1BeginClick(View view)
    {
        showPeriod0EndPicker();
    }

    /**
     * Edits the boundary between periods 1 and 2.
     */
    private void onPeriod1EndClick(View view)
    {
        showPeriod1EndPicker();
    }

    private void onPeriod2BeginClick(View view)
    {
        showPeriod1EndPicker();
    }

    /**
     * Edits the boundary between periods 2 and 3.
     */
    private void onPeriod2EndClick(View view)
    {
        showPeriod2EndPicker();
    }

    private void onPeriod3BeginClick(View view)
    {
        showPeriod2EndPicker();
    }

    /**
     * Edits the boundary between periods 3 and 4.
     */
    private void onPeriod3EndClick(View view)
    {
        showPeriod3EndPicker();
    }

    /**
     * Converts the picked clock time to minutes after 12:00, wrapping morning times into the next
     * day. For example, 13:00 gives 60, and 01:00 gives -660 + 1440 = 780. Hours 0..23 and minutes
     * 0..59 always land in 0..1439.
     */
    private void setMidpointTime(TimePicker view, int hour, int min)
    {
        Toast.makeText(MainApplication.getEosManagerActivity(), ""+hour+":"+min, Toast.LENGTH_SHORT).show();
        // Subtracting 12 before multiplying shifts the origin to noon.
        long time = ((hour-12)*60L)+min;
        // 3600/60*24 evaluates to 1440, the number of minutes in a day.
        if (time < 0) time = time + 3600/60*24L;
        if (time < 0) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Wrong time selected", Toast.LENGTH_SHORT).show();
            return;
        }
        midpointShift = time;

        refreshDisplay();
    }

    /**
     * Both halves of the row behave alike. The title joins the night_time_dimming and configurator
     * strings with a space.
     */
    private void onLeftPartClick(boolean enabled, ArrayList device, SettingsListAdapter feature, View v)
    {
        if(!enabled)
            Toast.makeText(MainApplication.getEosManagerActivity(), R.string.not_enough_perm, Toast.LENGTH_SHORT).show();
        else {
            if (configImage.getVisibility() == View.VISIBLE)
                showConfigDialog(MainApplication.getActiveContext().getString(R.string.night_time_dimming) + " " + MainApplication.getActiveContext().getString(R.string.configurator), device, feature);
        }
    }

    /**
     * Same checks and the same dialog as the left half.
     */
    private void onRightPartClick(boolean enabled, ArrayList device, SettingsListAdapter feature, View v)
    {
        if(!enabled)
            Toast.makeText(MainApplication.getEosManagerActivity(), R.string.not_enough_perm, Toast.LENGTH_SHORT).show();
        else if(configImage.getVisibility() == View.VISIBLE)
            showConfigDialog(MainApplication.getActiveContext().getString(R.string.night_time_dimming) + " " + MainApplication.getActiveContext().getString(R.string.configurator), device, feature);
    }

    /**
     * Moves the boundary between periods 0 and 1 and absorbs the change in the following lengths,
     * so the end of the first later period that keeps some length stays at its clock time. Example
     * with lengths 120, 120, 360, 600, whose ends are 14:00, 16:00, 22:00 and 08:00: picking 17:00
     * gives time0 = 300 and diff = 180. Period 1 (120) cannot absorb that, so it becomes 0 and
     * period 2 becomes 480 - 180 = 300, keeping the period 2 end at 22:00.
     */
    private void setPeriod0EndTime(TimePicker view, int hour, int min)
    {
        Toast.makeText(MainApplication.getEosManagerActivity(), ""+hour+":"+min, Toast.LENGTH_SHORT).show();
        long last0 = period0Length;
        // Editing is refused until period 0 has been loaded, because diff is taken against the old
        // boundary.
        if (last0 == Long.MAX_VALUE) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }
        long time0 = ((hour-12)*60L)+min;
        if (time0 < 0) time0 = time0 + 3600/60*24L;
        // A positive diff moves the boundary later and a negative diff moves it earlier.
        long diff = time0 - last0;

        period0Length = time0;
        // Moving the boundary earlier lengthens period 1 by the same amount, keeping the period 1
        // end fixed. For example, 14:00 moved to 13:00 gives diff -60, and period 1 grows from 120
        // to 180.
        if (diff < 0)
        {
            period1Length = period1Length - diff;
        }
        else if (period1Length > diff)
        {
            period1Length = period1Length - diff;
        }
        else
        {
            // Period 1 is too short to absorb diff, so it collapses to 0 and the remainder comes
            // out of period 2, then out of period 3.
            if (period1Length + period2Length > diff)
            {
                period2Length = (period1Length + period2Length) - diff;
                period1Length = 0L;
            }
            else if (period1Length + period2Length + period3Length > diff)
            {
                period3Length = (period1Length + period2Length + period3Length) - diff;
                period1Length = 0L;
                period2Length = 0L;
            }
            else
            {
                // When diff exceeds all three following lengths together, each of them becomes 0.
                period1Length = 0L;
                period2Length = 0L;
                period3Length = 0L;
            }
        }

        refreshDisplay();
    }

    /**
     * The picked time, in minutes after 12:00, minus period0Length becomes the new period 1
     * length. For example, with period0Length 120, picking 16:30 gives 270 - 120 = 150. A negative
     * result means the time lies before period 1 begins, so it is rejected. The difference from
     * the old length is then taken from period 2 and after that from period 3, as in
     * setPeriod0EndTime.
     */
    private void setPeriod1EndTime(TimePicker view, int hour, int min)
    {
        Toast.makeText(MainApplication.getEosManagerActivity(), ""+hour+":"+min, Toast.LENGTH_SHORT).show();
        long last1 = period1Length;
        long time1 = ((hour-12)*60L)+min;
        if (time1 < 0) time1 = time1 + 3600/60*24L;
        time1 = time1 - period0Length;
        if (time1 < 0) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Wrong time selected", Toast.LENGTH_SHORT).show();
            return;
        }
        long diff = time1 - last1;

        period1Length = time1;
        if (diff < 0)
        {
            period2Length = period2Length - diff;
        }
        else if (period2Length > diff)
        {
            period2Length = period2Length - diff;
        }
        else
        {
            // Period 2 is too short: it drops to 0 and period 3 takes the remainder, or also drops
            // to 0.
            if (period2Length + period3Length > diff)
            {
                period3Length = (period2Length + period3Length) - diff;
                period2Length = 0L;
            }
            else
            {
                period2Length = 0L;
                period3Length = 0L;
            }
        }

        refreshDisplay();
    }

    /**
     * Same scheme one boundary later. The new length is the picked minutes minus periods 0 and 1,
     * and only period 3 absorbs the change, dropping to 0 when it is too short. For example, with
     * lengths 120, 120, 360, 600, picking 23:00 gives time2 = 660 - 240 = 420 and diff = 60.
     * Period 3 becomes 540, so it still ends at 08:00.
     */
    private void setPeriod2EndTime(TimePicker view, int hour, int min)
    {
        Toast.makeText(MainApplication.getEosManagerActivity(), ""+hour+":"+min, Toast.LENGTH_SHORT).show();
        long last2 = period2Length;
        long time2 = ((hour-12)*60L)+min;
        if (time2 < 0) time2 = time2 + 3600/60*24L;
        time2 = time2 - period0Length - period1Length;
        if (time2 < 0) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Wrong time selected", Toast.LENGTH_SHORT).show();
            return;
        }
        long diff = time2 - last2;

        period2Length = time2;
        if (diff < 0)
        {
            period3Length = period3Length - diff;
        }
        else if (period3Length > diff)
        {
            period3Length = period3Length - diff;
        }
        else
        {
            period3Length = 0L;
        }

        refreshDisplay();
    }

    /**
     * Sets only period3Length, from the picked minutes minus the three earlier lengths. No later
     * period has a length, so no other field changes. For example, with 120, 120 and 360 before
     * it, picking 06:00 gives 1080 - 600 = 480.
     */
    private void setPeriod3EndTime(TimePicker view, int hour, int min)
    {
        Toast.makeText(MainApplication.getEosManagerActivity(), ""+hour+":"+min, Toast.LENGTH_SHORT).show();
        long last3 = period3Length;
        long time3 = ((hour-12)*60L)+min;
        if (time3 < 0) time3 = time3 + 3600/60*24L;
        time3 = time3 - period0Length - period1Length - period2Length;
        if (time3 < 0) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Wrong time selected", Toast.LENGTH_SHORT).show();
            return;
        }

        period3Length = time3;
        refreshDisplay();
    }

    /**
     * Opens a 24-hour picker preset to the current midpoint, turning minutes after 12:00 back into
     * clock time. For example, 780 gives hour 13, then (13 + 12) % 24 = 1, so 01:00. An unset
     * value presets the current time. A visible Get data button marks incomplete data, and the
     * picker refuses to open then.
     */
    private void showMidpointPicker()
    {
        if (getDataButton.getVisibility() == View.VISIBLE) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int hour, minute;

        if (midpointShift != Long.MAX_VALUE) {
            hour = midpointShift.intValue() / 60;
            minute = midpointShift.intValue() - (hour * 60);
            hour = (hour + 12) % 24;
        } else {
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        TimePickerDialog dialog;
        dialog = new TimePickerDialog(MainApplication.getEosManagerActivity(), (view, hour1, min1) -> setMidpointTime(view, hour1, min1), hour, minute, true);
        dialog.setTitle("Select Time");
        dialog.show();
    }
    /**
     * Same layout as showMidpointPicker, but it presets the period 0 end and sends the chosen time
     * to setPeriod0EndTime.
     */
    private void showPeriod0EndPicker() {
        if (getDataButton.getVisibility() == View.VISIBLE) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int hour, minute;

        if (period0Length != Long.MAX_VALUE) {
            hour = period0Length.intValue() / 60;
            minute = period0Length.intValue() - (hour * 60);
            hour = (hour + 12) % 24;
        } else {
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        TimePickerDialog dialog;
        dialog = new TimePickerDialog(MainApplication.getEosManagerActivity(), (view, hour1, min1) -> setPeriod0EndTime(view, hour1, min1), hour, minute, true);
        dialog.setTitle("Select Time");
        dialog.show();
    }

    /**
     * When both lengths are loaded, presets the period 1 end as the sum of periods 0 and 1. For
     * example, 120 + 120 = 240 shows 16:00.
     */
    private void showPeriod1EndPicker() {
        if (getDataButton.getVisibility() == View.VISIBLE) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int hour, minute;

        if (period0Length != Long.MAX_VALUE && period1Length != Long.MAX_VALUE) {
            Long endTime = period0Length + period1Length;
            hour = endTime.intValue() / 60;
            minute = endTime.intValue() - (hour * 60);
            hour = (hour + 12) % 24;
        } else {
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        TimePickerDialog dialog;
        dialog = new TimePickerDialog(MainApplication.getEosManagerActivity(), (view, hour1, min1) -> setPeriod1EndTime(view, hour1, min1), hour, minute, true);
        dialog.setTitle("Select Time");
        dialog.show();
    }

    /**
     * Presets the period 2 end from three lengths. For example, 120 + 120 + 360 = 600 gives hour
     * 10, shown as 22:00.
     */
    private void showPeriod2EndPicker() {
        if (getDataButton.getVisibility() == View.VISIBLE) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int hour, minute;

        if (period0Length != Long.MAX_VALUE && period1Length != Long.MAX_VALUE && period2Length != Long.MAX_VALUE) {
            Long endTime = period0Length + period1Length + period2Length;
            hour = endTime.intValue() / 60;
            minute = endTime.intValue() - (hour * 60);
            hour = (hour + 12) % 24;
        } else {
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        TimePickerDialog dialog;
        dialog = new TimePickerDialog(MainApplication.getEosManagerActivity(), (view, hour1, min1) -> setPeriod2EndTime(view, hour1, min1), hour, minute, true);
        dialog.setTitle("Select Time");
        dialog.show();
    }

    /**
     * Presets the period 3 end from all four lengths. For example, a sum of 1200 gives hour 20,
     * shown as (20 + 12) % 24 = 8, so 08:00.
     */
    private void showPeriod3EndPicker() {
        if (getDataButton.getVisibility() == View.VISIBLE) {
            Toast.makeText(MainApplication.getEosManagerActivity(), "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int hour, minute;

        if (period0Length != Long.MAX_VALUE && period1Length != Long.MAX_VALUE && period2Length != Long.MAX_VALUE && period3Length != Long.MAX_VALUE) {
            Long endTime = period0Length + period1Length + period2Length + period3Length;
            hour = endTime.intValue() / 60;
            minute = endTime.intValue() - (hour * 60);
            hour = (hour + 12) % 24;
        } else {
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        TimePickerDialog dialog;
        dialog = new TimePickerDialog(MainApplication.getEosManagerActivity(), (view, hour1, min1) -> setPeriod3EndTime(view, hour1, min1), hour, minute, true);
        dialog.setTitle("Select Time");
        dialog.show();
    }

    /**
     * Gathers the ten dynadim values from every device and decides what the dialog shows. For each
     * key, a Long.MAX_VALUE reading clears allAvailable, the first device with a value becomes the
     * reference, and any later device with another value clears allSame. Incomplete data shows
     * only Get data. Differing data shows a help text. Otherwise fields still at Long.MAX_VALUE
     * take the reference values and all texts are redrawn. Finally Apply shows when any field
     * differs from its reference.
     */
    private void refreshDisplay()
    {
        // Reference values, taken from the first device that reports each key. They stay
        // Long.MAX_VALUE when no device of a handled type is in the list.
        Long device0Period0Length = Long.MAX_VALUE;
        Long device0Period1Length = Long.MAX_VALUE;
        Long device0Period2Length = Long.MAX_VALUE;
        Long device0Period3Length = Long.MAX_VALUE;
        Long device0Period0Percent = Long.MAX_VALUE;
        Long device0Period1Percent = Long.MAX_VALUE;
        Long device0Period2Percent = Long.MAX_VALUE;
        Long device0Period3Percent = Long.MAX_VALUE;
        Long device0Period4Percent = Long.MAX_VALUE;
        Long device0MidpointShift = Long.MAX_VALUE;

        boolean allAvailable = true;
        boolean allSame = true;

        // Devices of other types add nothing and never clear allAvailable. A list of only such
        // devices, or an empty list, therefore reaches the range check with every reference at
        // Long.MAX_VALUE and gets the not-correctly-set text.
        for (DeviceView widget: devices) {
            if (widget.getType().getTypeId() == DeviceModel.BEVER_AMBIENTE_FIRST_GEN.getTypeId()) {
                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_LENGTH_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period0Length == Long.MAX_VALUE) device0Period0Length = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                else if (device0Period0Length != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_LENGTH_MIN)) allSame = false;

                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_LENGTH_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period1Length == Long.MAX_VALUE) device0Period1Length = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                else if (device0Period1Length != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_LENGTH_MIN)) allSame = false;

                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_LENGTH_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period2Length == Long.MAX_VALUE) device0Period2Length = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                else if (device0Period2Length != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_LENGTH_MIN)) allSame = false;

                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_LENGTH_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period3Length == Long.MAX_VALUE) device0Period3Length = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                else if (device0Period3Length != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_LENGTH_MIN)) allSame = false;


                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period0Percent == Long.MAX_VALUE) device0Period0Percent = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                else if (device0Period0Percent != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period1Percent == Long.MAX_VALUE) device0Period1Percent = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                else if (device0Period1Percent != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period2Percent == Long.MAX_VALUE) device0Period2Percent = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                else if (device0Period2Percent != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period3Percent == Long.MAX_VALUE) device0Period3Percent = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                else if (device0Period3Percent != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD4_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period4Percent == Long.MAX_VALUE) device0Period4Percent = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                else if (device0Period4Percent != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_PERIOD4_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0MidpointShift == Long.MAX_VALUE) device0MidpointShift = (long) widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                else if (device0MidpointShift != widget.getParamValue(AmbienteConfigKey.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN)) allSame = false;
            }

            // The second generation follows the same per-key pattern, reading through
            // ConfigParameter keys.
            if (widget.getType().getTypeId() == DeviceModel.BEVER_AMBIENTE_SECOND_GEN.getTypeId()) {
                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period0Length == Long.MAX_VALUE) device0Period0Length = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                else if (device0Period0Length != widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN)) allSame = false;

                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period1Length == Long.MAX_VALUE) device0Period1Length = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                else if (device0Period1Length != widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN)) allSame = false;

                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period2Length == Long.MAX_VALUE) device0Period2Length = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                else if (device0Period2Length != widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN)) allSame = false;

                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period3Length == Long.MAX_VALUE) device0Period3Length = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                else if (device0Period3Length != widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN)) allSame = false;


                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period0Percent == Long.MAX_VALUE) device0Period0Percent = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                else if (device0Period0Percent != widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period1Percent == Long.MAX_VALUE) device0Period1Percent = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                else if (device0Period1Percent != widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period2Percent == Long.MAX_VALUE) device0Period2Percent = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                else if (device0Period2Percent != widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period3Percent == Long.MAX_VALUE) device0Period3Percent = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                else if (device0Period3Percent != widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC) == Long.MAX_VALUE) allAvailable = false;
                if (device0Period4Percent == Long.MAX_VALUE) device0Period4Percent = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                else if (device0Period4Percent != widget.getParamValue(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC)) allSame = false;

                if (widget.getParamValue(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN) == Long.MAX_VALUE) allAvailable = false;
                if (device0MidpointShift == Long.MAX_VALUE) device0MidpointShift = (long) widget.getParamValue(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                else if (device0MidpointShift != widget.getParamValue(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN)) allSame = false;
            }

            // A demo device supplies fixed values: ends at 14:00, 16:00, 22:00 and 08:00,
            // percentages 10, 30, 60, 100 and 20, and a midpoint of 13:00. These overwrite
            // whatever earlier devices set and never touch allAvailable or allSame.
            if (widget.getType().getTypeId() == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN.getTypeId()) {
                device0Period0Length = 120L;
                device0Period1Length = 120L;
                device0Period2Length = 360L;
                device0Period3Length = 600L;

                device0Period0Percent = 10L;
                device0Period1Percent = 30L;
                device0Period2Percent = 60L;
                device0Period3Percent = 100L;
                device0Period4Percent = 20L;

                device0MidpointShift = 60L;
            }
        }

        // Hiding Get data here is what lets the pickers open from now on.
        if (allAvailable) {
            getDataButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            helpText.setVisibility(View.VISIBLE);
            helpText.setText(R.string.group_all_data);

            // Differing devices leave the fields and texts as they were, so nothing is drawn from
            // a mix of devices.
            if (!allSame) {
                helpText.setText("All data available, but differs between the devices! Please select the individual devices");
            } else if (allSame) {
                // Range check on the references: each length may be at most 1440 minutes and each
                // percentage at most 100. The midpoint shift is not checked, and a reference still
                // at Long.MAX_VALUE fails.
                if (device0Period0Length <= 24L * 60L &&
                        device0Period1Length <= 24L * 60L &&
                        device0Period2Length <= 24L * 60L &&
                        device0Period3Length <= 24L * 60L &&
                        device0Period0Percent <= 100L &&
                        device0Period1Percent <= 100L &&
                        device0Period2Percent <= 100L &&
                        device0Period3Percent <= 100L &&
                        device0Period4Percent <= 100L) {
                    // Only unset fields take device values, so edits made in the dialog survive
                    // every refresh.
                    if (period0Length == Long.MAX_VALUE) period0Length = device0Period0Length;
                    if (period1Length == Long.MAX_VALUE) period1Length = device0Period1Length;
                    if (period2Length == Long.MAX_VALUE) period2Length = device0Period2Length;
                    if (period3Length == Long.MAX_VALUE) period3Length = device0Period3Length;

                    if (period0Percent == Long.MAX_VALUE) period0Percent = device0Period0Percent;
                    if (period1Percent == Long.MAX_VALUE) period1Percent = device0Period1Percent;
                    if (period2Percent == Long.MAX_VALUE) period2Percent = device0Period2Percent;
                    if (period3Percent == Long.MAX_VALUE) period3Percent = device0Period3Percent;
                    if (period4Percent == Long.MAX_VALUE) period4Percent = device0Period4Percent;

                    if (midpointShift == Long.MAX_VALUE) midpointShift = device0MidpointShift;

                    // create the time fields
                    DecimalFormat format = new DecimalFormat("00");
                    // Each boundary is a running sum of minutes after 12:00, shown as a clock
                    // time. For example, 120 gives hour 2 and (2 + 12) % 24 = 14, so 14:00. The 00
                    // pattern pads single digits, so 5 minutes shows as 05.
                    long hour = period0Length / 60L;
                    long min = period0Length - (hour * 60);
                    period0EndText.setText(format.format((hour + 12L) % 24L) + ":" + format.format(min));
                    // Each period's begin shows the same time as the previous period's end.
                    period1BeginText.setText(format.format((hour + 12L) % 24L) + ":" + format.format(min));

                    {
                        period0PercEdit.setText(Long.toString(period0Percent));
                        period0PercEdit.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                    }

                    hour = (period0Length + period1Length) / 60L;
                    min = (period0Length + period1Length) - (hour * 60L);
                    period1EndText.setText(format.format((hour + 12L) % 24L) + ":" + format.format(min));
                    period1EndText.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                    period2BeginText.setText(format.format((hour + 12L) % 24L) + ":" + format.format(min));
                    period2BeginText.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));

                    {
                        period1PercEdit.setText(Long.toString(period1Percent));
                        period1PercEdit.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                    }

                    hour = (period0Length + period1Length + period2Length) / 60L;
                    min = (period0Length + period1Length + period2Length) - (hour * 60L);
                    period2EndText.setText(format.format((hour + 12L) % 24L) + ":" + format.format(min));
                    period2EndText.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                    period3BeginText.setText(format.format((hour + 12L) % 24L) + ":" + format.format(min));
                    period3BeginText.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                    {
                        period2PercEdit.setText(Long.toString(period2Percent));
                        period2PercEdit.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                    }

                    hour = (period0Length + period1Length + period2Length + period3Length) / 60L;
                    min = (period0Length + period1Length + period2Length + period3Length) - (hour * 60L);
                    period3EndText.setText(format.format((hour + 12L) % 24L) + ":" + format.format(min));
                    period3EndText.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                    period4BeginText.setText(format.format((hour + 12L) % 24L) + ":" + format.format(min));
                    period4BeginText.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                    {
                        period3PercEdit.setText(Long.toString(period3Percent));
                        period3PercEdit.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                        period4PercEdit.setText(Long.toString(period4Percent));
                        period4PercEdit.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));
                    }

                    // The midpoint uses the same conversion: 60 gives hour 1, shown as 13:00.
                    hour = midpointShift / 60L;
                    min = midpointShift - (hour * 60L);
                    midpointText.setText(format.format((hour + 12L) % 24L) + ":" + format.format(min));
                    midpointText.setTextColor(MainApplication.getEosManagerActivity().getColor(R.color.BeverBlue_100));

                } else {
                    helpText.setText("All data available, but not correctly set in the device!");
                }
            }
        } else {
            // Missing data brings Get data back. Its visibility is also what every picker checks
            // before opening.
            getDataButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            helpText.setVisibility(View.INVISIBLE);
        }

        // Objects.equals compares the boxed values by number. After a load without edits, every
        // field equals its reference and Apply stays hidden. A picker or percentage change makes
        // it appear.
        boolean hasChanged = false;
        if (!Objects.equals(period0Length, device0Period0Length)) hasChanged = true;
        if (!Objects.equals(period1Length, device0Period1Length)) hasChanged = true;
        if (!Objects.equals(period2Length, device0Period2Length)) hasChanged = true;
        if (!Objects.equals(period3Length, device0Period3Length)) hasChanged = true;

        if (!Objects.equals(period0Percent, device0Period0Percent)) hasChanged = true;
        if (!Objects.equals(period1Percent, device0Period1Percent)) hasChanged = true;
        if (!Objects.equals(period2Percent, device0Period2Percent)) hasChanged = true;
        if (!Objects.equals(period3Percent, device0Period3Percent)) hasChanged = true;
        if (!Objects.equals(period4Percent, device0Period4Percent)) hasChanged = true;

        if (!Objects.equals(midpointShift, device0MidpointShift)) hasChanged = true;

        if (hasChanged) {
            applyButton.setVisibility(View.VISIBLE);
        } else {
            applyButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Writes the current fields to devices[index], then continues with index + 1 from the upload
     * callback, so devices are written one at a time and refreshDisplay runs after each device
     * reports back. index must be below devices.size(). Each step checks index + 1 before
     * recursing, so the chain stops after the last device.
     */
    private void uploadDeviceConfig(int index)
    {
        DeviceView model = devices.get(index);
        ArrayList<DeviceView> deviceViews = new ArrayList<>();
        deviceViews.add(model);

        ArrayList<DeviceParam> params = new ArrayList<>();
        ArrayList<Long> values = new ArrayList<>();

        DeviceUploader.UploadCallback callback;
        switch (model.getType()) {
            // This bridge type is skipped with a log entry. The chain moves straight on, because
            // no upload callback will run for it.
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                Logger.log("Bridge should not share or use pir");
                if (index + 1 < devices.size())
                    uploadDeviceConfig(index + 1);
                return;
            case BEVER_AMBIENTE_FIRST_GEN:
                // params and values are filled in matching order, so each key is paired with its
                // field by position. The removal loop below depends on that pairing.
                params.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                params.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                params.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                params.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                params.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                params.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                params.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                params.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                params.add(AmbienteConfigKey.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                params.add(AmbienteConfigKey.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);

                values.add(period0Length);
                values.add(period0Percent);

                values.add(period1Length);
                values.add(period1Percent);

                values.add(period2Length);
                values.add(period2Percent);

                values.add(period3Length);
                values.add(period3Percent);

                values.add(period4Percent);

                values.add(midpointShift);

                // Both a completed upload and a report of failed ids move on to the next device
                // and then refresh. A failure first lists the failed ids in a toast, joined by
                // commas, such as 12,15.
                callback = new DeviceUploader.UploadCallback() {
                    @Override public void onRejected() {}
                    @Override public void onDeviceProgress(DeviceView device, int current, int max) {}
                    @Override
                    public void onUploadComplete(ArrayList<DeviceView> failedDevices) {
                        // The next device's upload is started before this refresh, so the display
                        // can update while the chain continues.
                        if (index + 1 < devices.size())
                            uploadDeviceConfig(index + 1);
                        refreshDisplay();
                    }
                    @Override
                    public void onUploadFailedIds(ArrayList<Long> ids) {
                        String id = "";
                        for (Long num: ids) {
                            if (!id.equals("")) id += ",";
                            id += num;
                        }
                        Toast.makeText(MainApplication.getEosManagerActivity(), "Upload to the following device(s) failed: " + id, Toast.LENGTH_SHORT).show();
                        if (index + 1 < devices.size())
                            uploadDeviceConfig(index + 1);
                        refreshDisplay();
                    }
                };
                break;
            case BEVER_AMBIENTE_SECOND_GEN:
                // Same list for the second generation, with ConfigParameter keys in place of
                // AmbienteConfigKey.
                params.add(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                params.add(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                params.add(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                params.add(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                params.add(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                params.add(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                params.add(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                params.add(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                params.add(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                params.add(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);

                values.add(period0Length);
                values.add(period0Percent);

                values.add(period1Length);
                values.add(period1Percent);

                values.add(period2Length);
                values.add(period2Percent);

                values.add(period3Length);
                values.add(period3Percent);

                values.add(period4Percent);

                values.add(midpointShift);

                // Same callback behaviour as for the first generation.
                callback = new DeviceUploader.UploadCallback() {
                    @Override public void onRejected() {}
                    @Override public void onDeviceProgress(DeviceView device, int current, int max) {}
                    @Override
                    public void onUploadComplete(ArrayList<DeviceView> failedDevices) {
                        if (index + 1 < devices.size())
                            uploadDeviceConfig(index + 1);
                        refreshDisplay();
                    }
                    @Override
                    public void onUploadFailedIds(ArrayList<Long> ids) {
                        String id = "";
                        for (Long num: ids) {
                            if (!id.equals("")) id += ",";
                            id += num;
                        }
                        Toast.makeText(MainApplication.getEosManagerActivity(), "Upload to the following device(s) failed: " + id, Toast.LENGTH_SHORT).show();
                        if (index + 1 < devices.size())
                            uploadDeviceConfig(index + 1);
                        refreshDisplay();
                    }
                };
                break;
            // No callback runs for other types, so the next device is started here.
            default:
                if (index + 1 < devices.size())
                    uploadDeviceConfig(index + 1);
                return;
        }
        // Values still holding the not-loaded marker are not written; their keys are dropped too.
        for (int i = values.size() - 1; i >= 0; i--) {
            // The loop runs from the end, so a removal does not shift entries not yet checked.
            // Because i is an int, params.remove(i) removes by position, not by value.
            if (values.get(i) == Long.MAX_VALUE) {
                params.remove(i);
                values.remove(i);
            }
        }
        // One device per call, matching the index the callback continues from.
        MainApplication.getLogStore().startUploading(deviceViews, params, values, callback);
    }

    /**
     * Builds the dialog from dialog_dynadimconfig_edit and stores its views in the fields. It
     * refreshes before any listener is attached, so the first display uses values the device views
     * already hold, without a new read.
     */
    public void showConfigDialog(String title, ArrayList<DeviceView> devices, SettingsListAdapter feature)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
        View myView = MainApplication.getEosManagerActivity().getLayoutInflater().inflate(R.layout.dialog_dynadimconfig_edit, null);
        builder.setView(myView);

        ((TextView)myView.findViewById(R.id.dynadim_title)).setText(title);

        getDataButton = myView.findViewById(R.id.dynadim_button);
        progressBar = myView.findViewById(R.id.dynadim_download_progress);
        helpText = myView.findViewById(R.id.dynadim_help_text);
        TextView period0BeginText = myView.findViewById(R.id.dynadim_period0_begin);
        period0EndText = myView.findViewById(R.id.dynadim_period0_end);
        period0PercEdit = myView.findViewById(R.id.dynadim_period0_perc);
        period1BeginText = myView.findViewById(R.id.dynadim_period1_begin);
        period1EndText = myView.findViewById(R.id.dynadim_period1_end);
        period1PercEdit = myView.findViewById(R.id.dynadim_period1_perc);
        period2BeginText = myView.findViewById(R.id.dynadim_period2_begin);
        period2EndText = myView.findViewById(R.id.dynadim_period2_end);
        period2PercEdit = myView.findViewById(R.id.dynadim_period2_perc);
        period3BeginText = myView.findViewById(R.id.dynadim_period3_begin);
        period3EndText = myView.findViewById(R.id.dynadim_period3_end);
        period3PercEdit = myView.findViewById(R.id.dynadim_period3_perc);
        period4BeginText = myView.findViewById(R.id.dynadim_period4_begin);
        TextView period4EndText = myView.findViewById(R.id.dynadim_period4_end);
        period4PercEdit = myView.findViewById(R.id.dynadim_period4_perc);
        midpointText = myView.findViewById(R.id.dynadim_midpoint);
        applyButton = myView.findViewById(R.id.dynadim_apply_button);

        // Must run after the view fields above are assigned, because refreshDisplay writes to
        // them.
        refreshDisplay();

        getDataButton.setOnClickListener(v -> onReadClick(v));
        period0EndText.setOnClickListener(v -> onPeriod0EndClick(v));
        period1BeginText.setOnClickListener(v -> onPeriod1BeginClick(v));
        period1EndText.setOnClickListener(v -> onPeriod1EndClick(v));
        period2BeginText.setOnClickListener(v -> onPeriod2BeginClick(v));
        period2EndText.setOnClickListener(v -> onPeriod2EndClick(v));
        period3BeginText.setOnClickListener(v -> onPeriod3BeginClick(v));
        period3EndText.setOnClickListener(v -> onPeriod3EndClick(v));
        period4BeginText.setOnClickListener(v -> onPeriod4BeginClick(v));
        midpointText.setOnClickListener(v -> onMidpointClick(v));
        applyButton.setOnClickListener(v -> onApplyClick(v));

        // Percentages are checked only when an edit loses focus, not on every keystroke.
        period0PercEdit.setOnFocusChangeListener((v, hasFocus) -> onPeriod0PercFocusChange(v, hasFocus));
        period1PercEdit.setOnFocusChangeListener((v, hasFocus) -> onPeriod1PercFocusChange(v, hasFocus));
        period2PercEdit.setOnFocusChangeListener((v, hasFocus) -> onPeriod2PercFocusChange(v, hasFocus));
        period3PercEdit.setOnFocusChangeListener((v, hasFocus) -> onPeriod3PercFocusChange(v, hasFocus));
        period4PercEdit.setOnFocusChangeListener((v, hasFocus) -> onPeriod4PercFocusChange(v, hasFocus));

        // Not cancelable, so the dialog closes only through Cancel, which clears the edits, or
        // Done, which keeps them.
        builder.setCancelable(false);
        builder.setNeutralButton("Cancel", (dialogInterface, i) -> onCancel(dialogInterface, i));
        builder.setPositiveButton("Done", (dialogInterface, i) -> onDoneClick(dialogInterface, i));
        builder.show();
    }
}

/*
 * Drives one colour row of the settings list. The constructor wires the clicks and shows a
 * placeholder, and bindValues then draws the selected devices' shared colour, a mixed or unknown
 * state, or the pending edit. A click on the left part writes every network device's colour into
 * its map label, and a long click reads just this parameter again from the selected devices. A
 * click on the right part opens the slider editor. The pending value lives in the wantedValues
 * array, which the adapter shares with the other rows. The editor and bindValues both write to it
 * and then report the new count of set items through adapter.listener.
 */
package app.ui3;

import app.chart.ItemType;
import app.data.DownloadManager;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.ui.EosControlFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One settings-list row for a colour setting (ItemType.CP_RGB, e.g. the startup output colour and
 * the scene settings, 4 bytes each).
 *
 * <p>The value is read as 0xXXRRGGBB: the low three bytes are the red, green and blue levels
 * (0..255) and are shown as a swatch and as {@code #RRGGBB}; the top byte is kept unchanged by
 * the editor and shown only when it is not 0. As in the other rows, an edit is written into
 * wantedValues[valuePos], where Long.MAX_VALUE means no change is pending; the adapter's upload
 * writes it to the devices.
 *
 * <p>Row layout (R.layout.listview_item_color): the ids of the other rows (item_layout,
 * left_part_item with lv_item_header and lv_item_subtext, right_part_item with config_image) plus
 * item_color, the swatch View in the right part.
 */
public class ColorItemHolder {
    /**
     * Masks the low 24 bits, which are the red, green and blue bytes. Its complement keeps the top
     * byte when the editor rebuilds a value.
     */
    private static final long RGB_MASK = 0xFFFFFFL;

    private final SettingsListAdapter adapter;
    private final DeviceParam valueKey;
    private final RelativeLayout itemLayout;
    private final TextView subtextView;
    private final View colorView;
    private final ImageView configImage;

    public ColorItemHolder(View itemView, ItemType type, DeviceParam valueKey, int max, String headerText,
                           long[] wantedValues, int valuePos, boolean showDownload, boolean isDlgActive,
                           SettingsListAdapter adapter) {
        this.valueKey = valueKey;
        this.adapter = adapter;

        TextView headerView = itemView.findViewById(R.id.lv_item_header);
        subtextView = itemView.findViewById(R.id.lv_item_subtext);
        itemLayout = itemView.findViewById(R.id.item_layout);
        RelativeLayout leftPart = itemView.findViewById(R.id.left_part_item);
        RelativeLayout rightPart = itemView.findViewById(R.id.right_part_item);
        colorView = itemView.findViewById(R.id.item_color);
        configImage = itemView.findViewById(R.id.config_image);

        headerView.setText(headerText);

        // These lambdas capture the wantedValues and valuePos passed in here. An editor opened
        // later therefore writes into this array, even if bindValues was since called with another
        // one.
        leftPart.setOnClickListener(view -> showDeviceColors(headerText));
        leftPart.setOnLongClickListener(this::downloadValue);
        rightPart.setOnClickListener(view -> onEditClick(showDownload, headerText, wantedValues, valuePos));

        // Placeholder state until bindValues runs with the current selection.
        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        subtextView.setText(R.string.missing_values);
        colorView.setVisibility(View.INVISIBLE);
        configImage.setImageResource(R.drawable.settings_icon);
        configImage.setVisibility(View.INVISIBLE);
        // Here only showDownload enables the views. bindValues also enables them for
        // UserLevel.BEVER.
        colorView.setEnabled(showDownload);
        configImage.setEnabled(showDownload);
    }

    /** {@code #RRGGBB} of the low three bytes, plus the top byte when it is set. */
    static String formatColor(long value) {
        // For example, 0x01FF8000 gives #FF8000 (1), and 0x00FF8000 gives plain #FF8000.
        String text = String.format("#%06X", value & RGB_MASK);
        long extra = (value >> 24) & 0xFFL;
        return extra != 0 ? text + " (" + extra + ")" : text;
    }

    /** Opaque Android colour of the low three bytes. */
    static int toColor(long value) {
        // The top byte is dropped and alpha is always 255, so values that differ only in the top
        // byte draw the same swatch.
        return Color.rgb((int) ((value >> 16) & 0xFF), (int) ((value >> 8) & 0xFF), (int) (value & 0xFF));
    }

    /** Puts this colour of every device of the network in its map labels and collapses the panel. */
    private void showDeviceColors(String headerText) {
        // The false argument covers every device of the network, where the long click and the
        // editor use true for the selected ones.
        for (Long id : MainApplication.getDeviceIdsForNetwork(false)) {
            DeviceView device = MainApplication.getDevice(id);
            device.setInfoText(headerText + ":");
            long value = device.getParamValue(valueKey);
            // Long.MAX_VALUE also marks a device whose value is unknown; it is shown as n/a
            // instead of being formatted.
            String text = value == Long.MAX_VALUE ? "n/a" : formatColor(value);
            device.setSelectedText(text);
            device.setStatusText(text);
        }
        // One refresh after the loop redraws all labels together.
        MainApplication.notifyListenersRefresh();

        // The tag must match the one the main fragment is added under. If no fragment is found,
        // the labels still change but the panel stays open.
        EosControlFragment fragment = (EosControlFragment) MainApplication.getEosManagerActivity()
                .getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (fragment != null) {
            fragment.collapsePanel();
        }
    }

    /** Long-click: reads only this parameter again from the selected devices. */
    private boolean downloadValue(View view) {
        ArrayList<DeviceView> selected = new ArrayList<>();
        for (Long id : MainApplication.getDeviceIdsForNetwork(true)) {
            selected.add(MainApplication.getDevice(id));
        }
        ArrayList<DeviceParam> params = new ArrayList<>();
        params.add(valueKey);

        DownloadManager.Callback callback = new DownloadManager.Callback() {
            @Override
            public void onStarted() {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_single, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAllDone() {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_completed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onFailed(ArrayList<Long> failedIds) {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAttempt(int attemptsLeft) {
            }

            @Override
            public void onRequestsSent(DeviceView device, int wordsRequested) {
            }
        };
        // Starts one read of this single parameter. Results reach the user only through the toasts
        // above; onStopped, onAttempt and onRequestsSent do nothing.
        MainApplication.getTagStore().start(selected, params, callback, false);
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }

    private void onEditClick(boolean showDownload, String headerText, long[] wantedValues, int valuePos) {
        // Without showDownload, only UserLevel.BEVER may edit. bindValues uses the same rule to
        // enable the swatch and the icon.
        if (!showDownload && MainApplication.getUserStore().level != UserLevel.BEVER) {
            Toast.makeText(MainApplication.getEosManagerActivity(), R.string.not_enough_perm, Toast.LENGTH_SHORT).show();
            return;
        }
        // The editor starts from the pending edit, else from the colour all selected devices
        // share, else 0. For example, devices at 0xFF0000 and 0x00FF00 have no common value, so
        // the sliders start at 0.
        long start = wantedValues[valuePos];
        if (start == Long.MAX_VALUE) {
            start = commonValue(adapterSelection());
        }
        showEditDialog(headerText, wantedValues, valuePos, start == Long.MAX_VALUE ? 0L : start);
    }

    /** The devices the row was last bound to (the selected ones). */
    private ArrayList<DeviceView> adapterSelection() {
        ArrayList<DeviceView> selected = new ArrayList<>();
        for (Long id : MainApplication.getDeviceIdsForNetwork(true)) {
            DeviceView device = MainApplication.getDevice(id);
            if (device != null) {
                selected.add(device);
            }
        }
        return selected;
    }

    /** The value all devices report, or Long.MAX_VALUE when they differ or none is known. */
    private long commonValue(ArrayList<DeviceView> devices) {
        // The set drops duplicates and skips unknown values. So three devices at 0xFF0000 give one
        // value, and one known device plus one unknown device still give the known colour.
        Set<Long> known = new LinkedHashSet<>();
        for (DeviceView device : devices) {
            long value = device.getParamValue(valueKey);
            if (value != Long.MAX_VALUE) {
                known.add(value);
            }
        }
        return known.size() == 1 ? known.iterator().next() : Long.MAX_VALUE;
    }

    /** Red, green and blue sliders with a preview; Apply stores the colour as the pending value. */
    public void showEditDialog(String headerText, long[] wantedValues, int valuePos, long startValue) {
        Context context = MainApplication.getEosManagerActivity();
        // This is 16 dp in pixels, used as the padding; the preview is three of these tall.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        View preview = new View(context);
        content.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * padding));
        TextView hexText = new TextView(context);
        content.addView(hexText);

        String[] names = {"Red", "Green", "Blue"};
        int[] shifts = {16, 8, 0};
        SeekBar[] bars = new SeekBar[3];
        // Bits above RGB_MASK are taken from the start value and put back into every preview and
        // on Apply, because the sliders cover only the low three bytes.
        long top = startValue & ~RGB_MASK;
        // refresh reads the bars through the array, so it must not run until all three are stored.
        // The call after the loop does the first draw.
        Runnable refresh = () -> {
            long v = top | ((long) bars[0].getProgress() << 16) | ((long) bars[1].getProgress() << 8) | bars[2].getProgress();
            preview.setBackgroundColor(toColor(v));
            hexText.setText(formatColor(v));
        };
        for (int c = 0; c < 3; c++) {
            TextView label = new TextView(context);
            label.setText(names[c]);
            content.addView(label);
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            // The progress is set before the listener is attached, so this does not run refresh
            // while the later bars are still null.
            bar.setProgress((int) ((startValue >> shifts[c]) & 0xFF));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    refresh.run();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bars[c] = bar;
            content.addView(bar);
        }
        refresh.run();

        new AlertDialog.Builder(context)
                .setTitle(headerText)
                .setView(content)
                .setNeutralButton(R.string.cancel, null)
                .setPositiveButton(R.string.apply, (dialog, which) -> {
                    // Apply builds the value the same way as refresh. For example, top 0x01000000
                    // with sliders 255, 128 and 0 stores 0x01FF8000. Cancel has no handler, so it
                    // writes nothing.
                    wantedValues[valuePos] = top | ((long) bars[0].getProgress() << 16)
                            | ((long) bars[1].getProgress() << 8) | bars[2].getProgress();
                    // bindValues redraws the row from the new pending value.
                    adapter.notifyDataSetChanged();
                    if (adapter.listener != null) {
                        adapter.listener.onItemCountChanged(adapter.getSetCount());
                    }
                })
                .create()
                .show();
    }

    /**
     * Redraws the row from the selected devices' values and the pending value at
     * wantedValues[valuePos]; drops the pending value when every device already has it.
     */
    public void bindValues(ArrayList<DeviceView> devicesSelected, long[] wantedValues, int valuePos,
                           boolean showDownload, boolean isDlgActive) {
        // With no selection, the pending value is left as it is. The early return also skips the
        // isDlgActive tint at the end.
        if (devicesSelected.isEmpty()) {
            subtextView.setText(R.string.no_selected);
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            colorView.setVisibility(View.INVISIBLE);
            configImage.setVisibility(View.INVISIBLE);
            return;
        }

        // This collects the distinct known values and counts the unknown ones. For example, two
        // devices at 0xFF0000 and one unknown device give one known value and one fail, shown as
        // #FF0000 followed by the bracketed unknown count.
        Set<Long> known = new LinkedHashSet<>();
        int numberOfFails = 0;
        for (DeviceView device : devicesSelected) {
            long value = device.getParamValue(valueKey);
            if (value == Long.MAX_VALUE) {
                numberOfFails++;
            } else {
                known.add(value);
            }
        }

        String text;
        String unknown = MainApplication.getActiveContext().getString(R.string.unknown);
        if (known.isEmpty()) {
            text = numberOfFails + " " + unknown;
        } else if (known.size() == 1) {
            text = formatColor(known.iterator().next());
        } else {
            // Colours have no useful order, so no min - max range (as InfoItemHolder does for such kinds).
            text = MainApplication.getActiveContext().getString(R.string.multiple_sel);
        }
        if (!known.isEmpty() && numberOfFails > 0) {
            text += " ( " + numberOfFails + " " + unknown + " )";
        }
        subtextView.setText(text);

        // A pending colour every device already reports is dropped.
        if (wantedValues[valuePos] != Long.MAX_VALUE && numberOfFails == 0 && known.size() == 1
                && known.contains(wantedValues[valuePos])) {
            wantedValues[valuePos] = Long.MAX_VALUE;
            if (adapter.listener != null) {
                adapter.listener.onItemCountChanged(adapter.getSetCount());
            }
        }

        // A pending edit takes precedence over the devices' values, and the swatch shows the new
        // colour.
        if (wantedValues[valuePos] != Long.MAX_VALUE) {
            itemLayout.setBackgroundResource(R.color.RowChangedItem);
            colorView.setBackgroundColor(toColor(wantedValues[valuePos]));
            colorView.setVisibility(View.VISIBLE);
            configImage.setVisibility(View.INVISIBLE);
        } else {
            // The grey background shows that some devices' values are unknown, even when the known
            // ones agree.
            itemLayout.setBackgroundResource(numberOfFails > 0 ? R.color.LightGrey : R.color.BeverBlue_20);
            if (known.size() == 1) {
                colorView.setBackgroundColor(toColor(known.iterator().next()));
                colorView.setVisibility(View.VISIBLE);
                configImage.setVisibility(View.INVISIBLE);
            } else {
                // Differing or unknown colours: the settings icon opens the editor.
                colorView.setVisibility(View.INVISIBLE);
                configImage.setVisibility(View.VISIBLE);
            }
        }

        // This is recomputed on every bind, so a change of user level shows on the next redraw.
        boolean editable = showDownload || MainApplication.getUserStore().level == UserLevel.BEVER;
        colorView.setEnabled(editable);
        configImage.setEnabled(editable);

        // The tint is applied last, so it overrides every background set above whenever
        // isDlgActive is false.
        if (!isDlgActive) {
            itemLayout.setBackgroundResource(R.color.RedSubtle);
        }
    }
}

/*
 * Drives one settings row for a 32-bit bitmask parameter shared by the selected devices. The
 * constructor wires three gestures: a left-part tap writes each network device's set bits to its
 * status text, a left-part long press downloads this parameter, and a right-part tap opens the
 * checkbox dialog. showBitsDialog seeds its 32 checkboxes from the pending value or each device's
 * value, and saveBits writes the chosen mask into the adapter's pending array. updateRow then
 * compares the pending slot with the device values to pick the summary text and background colour.
 * Long.MAX_VALUE marks both an unknown device value and an empty pending slot.
 */
package app.ui3;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.chart.ItemType;
import app.data.DownloadManager;
import app.util.DeviceUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

public class BitRowView {
    /**
     * Chooses the title text per bit and decides whether the special rows for bits 0 and 31 are
     * shown; BITS_SENSORTYPES and BITS_GROUPS hide them.
     */
    private final ItemType mode;
    /**
     * Parameter read from every device through getParamValue, and the single entry in the download
     * request.
     */
    private final DeviceParam node;
    private final RelativeLayout itemLayout;
    private final TextView subtextView;
    private final SettingsListAdapter adapter;
    /**
     * Gear icon whose visibility gates the dialog: onRightPartClick opens it only while this icon
     * is VISIBLE, and updateRow hides it when no device is selected.
     */
    private final ImageView configImage;

    /**
     * Sets a placeholder state (missing-values text, default blue background, visible icon) that
     * updateRow later replaces with real values. The click lambdas capture devList, arr and
     * adapterPosition as they are now.
     */
    public BitRowView(View view, ArrayList<DeviceView> devList, ItemType mode, DeviceParam node, int position, String label, long[] arr, int adapterPosition, boolean isModifiable, boolean isPending, SettingsListAdapter adapter) {
        this.node = node;
        this.mode = mode;
        this.adapter = adapter;

        TextView header = view.findViewById(R.id.lv_item_header);
        this.subtextView = view.findViewById(R.id.lv_item_subtext);
        this.itemLayout = view.findViewById(R.id.item_layout);

        RelativeLayout leftPart = view.findViewById(R.id.left_part_item);
        RelativeLayout rightPart = view.findViewById(R.id.right_part_item);
        this.configImage = view.findViewById(R.id.config_image);

        header.setText(label);
        leftPart.setOnClickListener(v -> updateSelectionText(label, v));
        // The long press is consumed, because startDownload returns true.
        leftPart.setOnLongClickListener(v -> startDownload(v));
        rightPart.setOnClickListener(x -> onRightPartClick(isModifiable, label, devList, arr, adapterPosition, adapter, x));

        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        subtextView.setText(R.string.missing_values);
        configImage.setImageResource(R.drawable.settings_icon);

        configImage.setVisibility(View.VISIBLE);

        // Enabled follows isModifiable only; updateRow also enables the icon for BEVER-level
        // users.
        configImage.setEnabled(isModifiable);

    }


    /**
     * Builds a 4-byte mask from the dialog's checkboxes and stores it as the pending value in
     * pending[pendingIndex], then tells the listener the new set count and refreshes the adapter
     * so updateRow recolours the rows.
     */
    private static void saveBits(CheckBox[] bitCheckboxes, long[] pending, int pendingIndex, SettingsListAdapter adapter, DialogInterface dialog, int which) {
        // Starts all zero; in the per-bit branch each of bits 0..30 is set or cleared explicitly.
        byte[] newValue = new byte[4];
        // The last checkbox selects all bits at once
        boolean allSelected = bitCheckboxes[31].isChecked();
        // When bit 31 is checked, the other 31 checkboxes are ignored and all four bytes become -1
        // (0xFF).
        if (allSelected) {
            newValue[0] = -1;
            newValue[1] = -1;
            newValue[2] = -1;
            newValue[3] = -1;
        } else {

            // Bit 31 is never written here, so it stays 0 whenever the all-bits box is unchecked.
            // A hidden bit-0 checkbox still counts if it is checked.
            for (int bit = 0; bit <= 30; ++bit) {
                if (bitCheckboxes[bit].isChecked()) {
                    DeviceUtils.setBit(newValue, bit);
                } else {
                    DeviceUtils.clearBit(newValue, bit);
                }
            }
        }

        long newLongValue = DeviceUtils.fourBytesToLong(newValue);
        // Writes straight into the array the adapter owns; updateRow reads this same slot.
        pending[pendingIndex] = newLongValue;
        SettingsListAdapter.SettingsListener currentList = adapter.listener;
        // The listener may be absent, so the count update is skipped rather than dereferenced.
        if (currentList != null) {
            currentList.onItemCountChanged(adapter.getSetCount());
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * For every device on the network, puts the row label in the info text and a comma list of set
     * bit numbers 1..30 in the status text. For example, a value with bits 2 and 5 set gives "2,
     * 5". Bits 0 and 31 are never listed, so a value with only those bits set shows the
     * none-selected text.
     */
    private void updateSelectionText(String label, View v) {
        for (Long id : MainApplication.getDeviceIdsForNetwork(false)) {
            DeviceView dev = MainApplication.getDevice(id);
            dev.setInfoText(label + ":");
            long value = dev.getParamValue(node);
            byte[] valueBytes = DeviceUtils.longToFourBytes(value);
            String string = "";
            // A device whose value was never read shows the unknown caption instead of a bit list.
            if (value == Long.MAX_VALUE) {
                string = MainApplication.getActiveContext().getString(R.string.unknown_capt);
            } else {
                for (int bit = 1; bit < 31; ++bit) {
                    if (DeviceUtils.getBit(valueBytes, bit) == 1) {
                        if (string.equals("")) {
                            string = Integer.toString(bit);
                        } else {
                            string = string + ", " + bit;
                        }
                    }
                }
            }
            if (string.equals("")) {
                string = MainApplication.getActiveContext().getString(R.string.none_selected);
            }

            dev.setStatusText(string);
            // Clears any previous selection text so it does not sit beside the new status.
            dev.setSelectedText("");
        }

        // Listeners and the activity are refreshed once, after all devices are updated, rather
        // than once per device.
        MainApplication.notifyListenersRefresh();
        MainApplication.getEosManagerActivity().refreshDisplay();
    }

    /**
     * Requests this one parameter from every device on the network, passing true to
     * getDeviceIdsForNetwork where updateSelectionText passes false. Progress is reported only
     * through toasts for the start, completion and failure callbacks.
     */
    private boolean startDownload(View v) {
        ArrayList<DeviceView> devList = new ArrayList<>();
        for (Long id : MainApplication.getDeviceIdsForNetwork(true)) {
            devList.add(MainApplication.getDevice(id));
        }
        ArrayList<DeviceParam> nodeList = new ArrayList<>();
        nodeList.add(node);
        DownloadManager.Callback callback = new DownloadManager.Callback() {
            @Override
            public void onStarted() {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_single, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestsSent(DeviceView device, int requests) {
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onAllDone() {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_completed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(ArrayList<Long> deviceIds) {
                Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAttempt(int attemptNum) {
            }
        };
        MainApplication.getTagStore().start(devList, nodeList, callback, false);
        // Returning true marks the long click as handled.
        return true;
    }

    private void onRightPartClick(boolean isModifiable, String label, ArrayList devList, long[] arr, int adapterPosition, SettingsListAdapter adapter, View x) {
        // The dialog opens either for a modifiable row or for a BEVER-level user. Anyone else only
        // gets the permission toast.
        if (isModifiable || MainApplication.getUserStore().level == UserLevel.BEVER) {
            // The icon is INVISIBLE after updateRow has seen an empty device list, so the dialog
            // never opens with no devices.
            if (configImage.getVisibility() == View.VISIBLE) {
                showBitsDialog(label, devList, arr, adapterPosition, adapter);
            }
        } else {
            Toast.makeText(MainApplication.getEosManagerActivity(), R.string.not_enough_perm, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the 32-row checkbox dialog for the parameter. The arrays are indexed by bit number,
     * so index n holds bit n's warning icon, title and checkbox. Only the Set button calls
     * saveBits; Cancel closes the dialog with no change.
     */
    public void showBitsDialog(String paramName, ArrayList<DeviceView> devList, long[] arr, int position, SettingsListAdapter adapter) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());

        LayoutInflater inflater = MainApplication.getEosManagerActivity().getLayoutInflater();
        // Inflated with no parent, because the AlertDialog supplies its own container through
        // setView.
        View dialogView = inflater.inflate(R.layout.dialog_bitstring_edit, null);

        dialogBuilder.setView(dialogView);

        TextView title = (TextView) dialogView.findViewById(R.id.dialogbitstring_title);
        title.setText(paramName);
        TextView subtitle = (TextView) dialogView.findViewById(R.id.dialogbitstring_subtitle);
        subtitle.setText(R.string.get_data_first);

        // Slots 0 and 31 are filled further down, after the special-usage text, so every slot is
        // set before the seeding loop below.
        ImageView[] bitWarningImages = new ImageView[32];
        bitWarningImages[1] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group1_warning);
        bitWarningImages[2] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group2_warning);
        bitWarningImages[3] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group3_warning);
        bitWarningImages[4] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group4_warning);
        bitWarningImages[5] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group5_warning);
        bitWarningImages[6] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group6_warning);
        bitWarningImages[7] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group7_warning);
        bitWarningImages[8] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group8_warning);
        bitWarningImages[9] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group9_warning);
        bitWarningImages[10] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group10_warning);
        bitWarningImages[11] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group11_warning);
        bitWarningImages[12] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group12_warning);
        bitWarningImages[13] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group13_warning);
        bitWarningImages[14] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group14_warning);
        bitWarningImages[15] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group15_warning);
        bitWarningImages[16] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group16_warning);
        bitWarningImages[17] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group17_warning);
        bitWarningImages[18] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group18_warning);
        bitWarningImages[19] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group19_warning);
        bitWarningImages[20] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group20_warning);
        bitWarningImages[21] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group21_warning);
        bitWarningImages[22] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group22_warning);
        bitWarningImages[23] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group23_warning);
        bitWarningImages[24] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group24_warning);
        bitWarningImages[25] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group25_warning);
        bitWarningImages[26] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group26_warning);
        bitWarningImages[27] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group27_warning);
        bitWarningImages[28] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group28_warning);
        bitWarningImages[29] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group29_warning);
        bitWarningImages[30] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group30_warning);

        TextView specialUsageText = (TextView) dialogView.findViewById(R.id.dialogbitstring_special_text);
        specialUsageText.setVisibility(View.VISIBLE);
        // Sensor types and groups have no special bit-0/bit-31 meaning, so their explanatory text
        // is hidden.
        if (mode == ItemType.BITS_SENSORTYPES || mode == ItemType.BITS_GROUPS) {
            specialUsageText.setVisibility(View.INVISIBLE);
        }
        bitWarningImages[0] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group0_warning);
        bitWarningImages[31] = (ImageView) dialogView.findViewById(R.id.dialogbitstring_group31_warning);
        if (mode == ItemType.BITS_SENSORTYPES || mode == ItemType.BITS_GROUPS) {
            bitWarningImages[0].setVisibility(View.INVISIBLE);
        }
        if (mode == ItemType.BITS_SENSORTYPES || mode == ItemType.BITS_GROUPS) {
            bitWarningImages[31].setVisibility(View.INVISIBLE);
        }

        TextView[] bitTitles = new TextView[32];
        bitTitles[1] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group1_title);
        bitTitles[2] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group2_title);
        bitTitles[3] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group3_title);
        bitTitles[4] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group4_title);
        bitTitles[5] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group5_title);
        bitTitles[6] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group6_title);
        bitTitles[7] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group7_title);
        bitTitles[8] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group8_title);
        bitTitles[9] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group9_title);
        bitTitles[10] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group10_title);
        bitTitles[11] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group11_title);
        bitTitles[12] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group12_title);
        bitTitles[13] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group13_title);
        bitTitles[14] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group14_title);
        bitTitles[15] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group15_title);
        bitTitles[16] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group16_title);
        bitTitles[17] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group17_title);
        bitTitles[18] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group18_title);
        bitTitles[19] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group19_title);
        bitTitles[20] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group20_title);
        bitTitles[21] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group21_title);
        bitTitles[22] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group22_title);
        bitTitles[23] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group23_title);
        bitTitles[24] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group24_title);
        bitTitles[25] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group25_title);
        bitTitles[26] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group26_title);
        bitTitles[27] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group27_title);
        bitTitles[28] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group28_title);
        bitTitles[29] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group29_title);
        bitTitles[30] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group30_title);
        bitTitles[0] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group0_title);
        bitTitles[31] = (TextView) dialogView.findViewById(R.id.dialogbitstring_group31_title);
        if (mode == ItemType.BITS_SENSORTYPES || mode == ItemType.BITS_GROUPS) {
            bitTitles[0].setVisibility(View.INVISIBLE);
        }
        if (mode == ItemType.BITS_SENSORTYPES || mode == ItemType.BITS_GROUPS) {
            bitTitles[31].setVisibility(View.INVISIBLE);
        }

        // Only BITS_NETWORKS gives bit 0 a title (own network). BITS_GROUPS titles bit 31 even
        // though that row is hidden for groups. Any other mode keeps the layout's default titles.
        switch (mode) {
            case BITS_SENSORTYPES:
                for (int bit = 1; bit < 31; ++bit) {
                    bitTitles[bit].setText((MainApplication.getActiveContext().getString(R.string.type)) + " " + bit + ":");
                }
                break;
            case BITS_NETWORKS:
                for (int bit = 1; bit < 31; ++bit) {
                    bitTitles[bit].setText((MainApplication.getActiveContext().getString(R.string.network)) + " " + bit + ":");
                }
                bitTitles[0].setText(MainApplication.getActiveContext().getString(R.string.own_network) + ":");
                bitTitles[31].setText((MainApplication.getActiveContext().getString(R.string.all_networks)) + ":");
                break;
            case BITS_GROUPS:
                for (int bit = 1; bit < 31; ++bit) {
                    bitTitles[bit].setText((MainApplication.getActiveContext().getString(R.string.group)) + " " + bit + ":");
                }
                bitTitles[31].setText(MainApplication.getActiveContext().getString(R.string.all_groups) + ":");
                break;
        }


        CheckBox[] bitCheckboxes = new CheckBox[32];
        bitCheckboxes[1] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group1_check);
        bitCheckboxes[2] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group2_check);
        bitCheckboxes[3] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group3_check);
        bitCheckboxes[4] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group4_check);
        bitCheckboxes[5] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group5_check);
        bitCheckboxes[6] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group6_check);
        bitCheckboxes[7] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group7_check);
        bitCheckboxes[8] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group8_check);
        bitCheckboxes[9] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group9_check);
        bitCheckboxes[10] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group10_check);
        bitCheckboxes[11] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group11_check);
        bitCheckboxes[12] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group12_check);
        bitCheckboxes[13] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group13_check);
        bitCheckboxes[14] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group14_check);
        bitCheckboxes[15] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group15_check);
        bitCheckboxes[16] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group16_check);
        bitCheckboxes[17] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group17_check);
        bitCheckboxes[18] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group18_check);
        bitCheckboxes[19] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group19_check);
        bitCheckboxes[20] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group20_check);
        bitCheckboxes[21] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group21_check);
        bitCheckboxes[22] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group22_check);
        bitCheckboxes[23] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group23_check);
        bitCheckboxes[24] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group24_check);
        bitCheckboxes[25] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group25_check);
        bitCheckboxes[26] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group26_check);
        bitCheckboxes[27] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group27_check);
        bitCheckboxes[28] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group28_check);
        bitCheckboxes[29] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group29_check);
        bitCheckboxes[30] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group30_check);
        bitCheckboxes[0] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group0_check);
        bitCheckboxes[31] = (CheckBox) dialogView.findViewById(R.id.dialogbitstring_group31_check);
        if (mode == ItemType.BITS_SENSORTYPES || mode == ItemType.BITS_GROUPS) {
            bitCheckboxes[0].setVisibility(View.INVISIBLE);
        }
        if (mode == ItemType.BITS_SENSORTYPES || mode == ItemType.BITS_GROUPS) {
            bitCheckboxes[31].setVisibility(View.INVISIBLE);
        }


        // Check a bit if any device has it set; warn if only some devices have it set
        for (int bit = 0; bit <= 31; ++bit) {
            // partialySet means at least one device has the bit; fullySet means no device lacks
            // it. With an empty device list they stay false/true and the box is left unchecked.
            boolean partialySet = false;
            boolean fullySet = true;

            for (DeviceView dev : devList) {
                // A pending value in arr takes priority and applies to every device alike. The
                // device's own value is used only when nothing is pending.
                long paramValue = arr[position];
                if (paramValue == Long.MAX_VALUE) {
                    paramValue = dev.getParamValue(node);
                }
                // An unknown device value is treated as all bits clear, so it can cause the
                // mixed-state warning but never a check.
                if (paramValue == Long.MAX_VALUE) {
                    paramValue = 0L;
                }
                if (DeviceUtils.getBit(DeviceUtils.longToFourBytes(paramValue), bit) == 1) {
                    partialySet = true;
                } else {
                    fullySet = false;
                }
            }

            // Reset first so that the checkbox and warning show only this dialog's computed state.
            bitCheckboxes[bit].setChecked(false);
            bitWarningImages[bit].setVisibility(View.INVISIBLE);
            // Example: devices with values 0b1000 and 0 and nothing pending make bit 3 partial, so
            // its box is checked and its warning is shown.
            if (partialySet) {
                bitCheckboxes[bit].setChecked(true);
                if (!fullySet) {
                    bitWarningImages[bit].setVisibility(View.VISIBLE);
                }
            }
            // Inside the loop, so the hidden special rows cannot have their warnings made visible
            // again by an earlier iteration.
            if (mode == ItemType.BITS_SENSORTYPES || mode == ItemType.BITS_GROUPS) {
                bitWarningImages[0].setVisibility(View.INVISIBLE);
            }
            if (mode == ItemType.BITS_SENSORTYPES || mode == ItemType.BITS_GROUPS) {
                bitWarningImages[31].setVisibility(View.INVISIBLE);
            }
        }

        dialogBuilder.setNeutralButton("Cancel", (DialogInterface.OnClickListener) null);
        dialogBuilder.setPositiveButton("Set", (di, x) -> saveBits(bitCheckboxes, arr, position, adapter, di, x));
        dialogBuilder.show();
    }


    /**
     * Refreshes the row after the selection or the device values change. It sets the summary text,
     * clears the pending slot once every device already holds that value, and picks the
     * background: grey if any value is unknown, blue if nothing is pending, and the changed colour
     * if a pending value still differs from some device.
     */
    public void updateRow(ArrayList<DeviceView> devList, long[] arr, int adapterPos, boolean isModifiable, boolean isPending) {
        int color;
        // No devices: show the no-selection text and hide the icon, which also blocks the dialog,
        // then return before any pending check.
        if (devList.isEmpty()) {
            subtextView.setText(R.string.no_selected);
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            configImage.setVisibility(View.INVISIBLE);
            return;
        }

        if (devList.size() == 1) {
            long value = devList.get(0).getParamValue(node);
            byte[] valueBytes = DeviceUtils.longToFourBytes(value);
            String str = "";
            if (value == Long.MAX_VALUE) {
                str = MainApplication.getActiveContext().getString(R.string.unknown_capt);
            } else if (value == 4294967295L) {
                // All 32 bits set
                str = MainApplication.getActiveContext().getString(R.string.all_networks);
            } else {
                // Example: bits 1 and 4 set gives "1, 4". In BITS_NETWORKS mode, bit 0 set as well
                // gives "1, 4, " followed by the own-network text.
                for (int bit = 1; bit < 31; ++bit) {
                    if (DeviceUtils.getBit(valueBytes, bit) == 1) {
                        if (str.equals("")) {
                            str = Integer.toString(bit);
                        } else {
                            str = str + ", " + bit;
                        }
                    }
                }

                if (mode == ItemType.BITS_NETWORKS) {
                    if (str.equals("") && DeviceUtils.getBit(valueBytes, 0) == 1) {
                        str = MainApplication.getActiveContext().getString(R.string.own_network);
                    } else if (!str.equals("") && DeviceUtils.getBit(valueBytes, 0) == 1) {
                        str = str + ", " + MainApplication.getActiveContext().getString(R.string.own_network);
                    } else if (str.equals("") && DeviceUtils.getBit(valueBytes, 0) == 0) {
                        str = MainApplication.getActiveContext().getString(R.string.none_selected);
                    }
                } else if (str.equals("")) {
                    str = MainApplication.getActiveContext().getString(R.string.none_selected);
                }
            }

            // Last fallback so the subtext is never left blank.
            if (str.equals("")) {
                str = MainApplication.getActiveContext().getString(R.string.none_selected);
            }

            subtextView.setText(str);
        } else {
            // With several devices the values may differ, so no single bit list is shown.
            subtextView.setText(R.string.click_for_details);
        }

        this.configImage.setVisibility(View.VISIBLE);
        // Stays true when nothing is pending, which gives the default blue background below.
        boolean changed = true;
        if (arr[adapterPos] != Long.MAX_VALUE) {

            // A single device whose value differs from the pending one keeps the value pending.
            for (DeviceView dev : devList) {
                if (dev.getParamValue(node) != arr[adapterPos]) {
                    changed = false;
                }
            }

            // All devices already hold the pending value, so it is no longer pending
            if (changed) {
                // Clearing the slot drops this row from the adapter's set count, so the count is
                // pushed to the listener straight away.
                arr[adapterPos] = Long.MAX_VALUE;
                SettingsListAdapter listAdapter = this.adapter;
                listAdapter.listener.onItemCountChanged(listAdapter.getSetCount());
            }
        }
        // Counts devices whose value is still unknown; any such device greys out the row whatever
        // is pending.
        int count = 0;

        for (DeviceView dev : devList) {
            if (dev.getParamValue(node) == Long.MAX_VALUE) {
                ++count;
            }
        }

        View rowLayout = itemLayout;
        if (count > 0) {
            color = R.color.LightGrey;
        } else if (changed) {
            color = R.color.BeverBlue_20;
        } else {
            color = R.color.RowChangedItem;
        }

        rowLayout.setBackgroundResource(color);
        // Gives the same permission rule as onRightPartClick, so the icon's enabled state matches
        // whether a tap will open the dialog.
        if (isModifiable || MainApplication.getUserStore().level.equals(UserLevel.BEVER)) {
            this.configImage.setEnabled(true);
        } else {
            this.configImage.setEnabled(false);
        }

        // Applied last, so when isPending is false the red background replaces whichever colour
        // was chosen above.
        if (!isPending) {
            itemLayout.setBackgroundResource(R.color.RedSubtle);
        }

    }
}

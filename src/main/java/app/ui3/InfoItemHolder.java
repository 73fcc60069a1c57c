/*
 * Drives one row of a device information list, bound to one info item type and one device
 * parameter. The constructor binds the row's views and wires three gestures. A tap on the left
 * part runs updateInfoValues, which writes decoded text into each DeviceView of the network. A
 * long press runs startDownload for the selected devices, and a tap on the right part opens
 * showEditDialog, whose Set button passes the typed value to applyIntValue for upload. The public
 * showSelection takes a device selection and rewrites the row's subtext as one value, a range or
 * an unknown count. Both display paths share infoType and register, and both treat a parameter
 * value of Long.MAX_VALUE as not known.
 */
package app.ui3;

import app.settings2.InfoParam;
import app.device.param.InfoParameter;
import app.settings6.InfoKey;
import dali.DaliCoreVersion;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.eos.fields.EosInfo;
import app.rgb.params.ProductionInfoParam;
import app.data.DeviceUploader;
import app.data.DownloadManager;
import app.ui.EosControlFragment;
import app.chart.ItemType;
import log.Logger;
import app.device.params3.DeviceInfo;
import app.eos.params.EosInfoField;
import device.type.DeviceType;
import app.util.DeviceUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

/**
 * One instance serves one inflated row view. The row is held through final view references, so the
 * holder belongs to that view for its whole life. Only unit is left non-final, although nothing in
 * the class reassigns it after the constructor.
 */
public class InfoItemHolder {

    /**
     * Chooses the decoding branch in updateInfoValues and showSelection. It also decides whether
     * applyIntValue parses IP text, and whether startDownload refuses the long press.
     */
    private final ItemType infoType;
    /**
     * The single parameter that is downloaded, uploaded and read for the plain item types. For
     * optic, symmetry, PIR, antenna, colour-temperature and LED items it is used only for device
     * types that reach the default branch. For MAC items it must be an ETH0 or ETH1 FIRST entry so
     * that the matching LAST entry can be found.
     */
    private final DeviceParam register;
    /**
     * Holds the summary line that showSelection writes. It starts with the missing_values string
     * until the first showSelection call.
     */
    private final TextView subtextView;
    /**
     * Its background signals whether any selected device gave an unknown value: LightGrey with
     * unknowns, BeverBlue_20 otherwise. The constructor and the empty-selection case also use
     * BeverBlue_20.
     */
    private final RelativeLayout itemLayout;
    /**
     * Its visibility is the switch for editing. onConfigClick opens the dialog only while the icon
     * is VISIBLE, and the constructor and showSelection set that state.
     */
    private final ImageView configImage;
    /**
     * Appended directly after numeric values with no separator, so the unit text must carry any
     * space it needs. For example, a value of 42 with unit " V" shows as "42 V".
     */
    private String unit;

    /**
     * view must contain every id looked up below, or findViewById returns null and the calls that
     * follow fail. name becomes the header and, through the left-part listener, the prefix that
     * updateInfoValues writes into each device's info text. config_enable sets the edit icon only
     * until showSelection runs.
     */
    public InfoItemHolder(View view,
                          ItemType ty,
                          DeviceParam reg,
                          String name,
                          String unit_str,
                          boolean config_enable,
                          SettingsListAdapter feature) {
        unit = unit_str;
        infoType = ty;
        register = reg;

        // The header view is not kept in a field because its text is set once, here, and never
        // changes.
        TextView headerView = view.findViewById(R.id.lv_item_header);
        subtextView = view.findViewById(R.id.lv_item_subtext);
        itemLayout = view.findViewById(R.id.item_layout);
        RelativeLayout leftPart = view.findViewById(R.id.left_part_item);
        RelativeLayout rightPart = view.findViewById(R.id.right_part_item);
        configImage = view.findViewById(R.id.config_image);

        headerView.setText(name);

        // The lambda captures name, so each tap writes the same header into every device's info
        // text.
        leftPart.setOnClickListener(v -> updateInfoValues(name, v));
        // The long-click result is whatever startDownload returns. It always returns true, so the
        // long press counts as handled.
        leftPart.setOnLongClickListener(v -> startDownload(v));
        // The right part keeps this listener even when the icon is hidden. onConfigClick then does
        // nothing, because it checks the icon's visibility first.
        rightPart.setOnClickListener(v -> onConfigClick(v));
        // Starting state of the row before any selection summary: the non-grey background and the
        // missing_values text.
        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        subtextView.setText(R.string.missing_values);
        configImage.setImageResource(R.drawable.settings_icon);
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row's width does
        // not shift when editing is turned on or off.
        configImage.setVisibility(config_enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Positive-button handler of the edit dialog. It parses the typed text into one long and sends
     * it as the new value of register to the devices returned by getDeviceIdsForNetwork(true). The
     * dialog and id parameters are not read.
     */
    private void applyIntValue(EditText edit_text, DialogInterface dialog, int id) {

        try {
            long val;
            // IP items accept dotted text, which DeviceUtils.ipToLong turns into a long. Every
            // other item type expects a decimal integer.
            if (infoType == ItemType.IP_ADDRESS)
            {
                // The text is checked with isIpAddress first, so ipToLong only sees text that
                // passed that check.
                if (DeviceUtils.isIpAddress(edit_text.getText().toString())) {
                    val = DeviceUtils.ipToLong(edit_text.getText().toString());
                }
                else{
                    // Throwing here sends a rejected IP through the same catch as a bad number, so
                    // both get the same please_insert_valid toast and nothing is uploaded.
                    throw new NumberFormatException();
                }
            } else {
                // Long.parseLong throws NumberFormatException for empty text, spaces, decimals and
                // values outside the long range. It accepts a leading sign, so "-5" is uploaded as
                // -5 with no range check here.
                val = Long.parseLong(edit_text.getText().toString());
            }
            // Unlike startDownload, this list is not filtered by isSelected. Every id returned by
            // getDeviceIdsForNetwork(true) becomes a target.
            ArrayList<Long> ids = MainApplication.getDeviceIdsForNetwork(true);
            ArrayList<DeviceView> devices_list = new ArrayList<>();
            for (Long i : ids) {
                devices_list.add(MainApplication.getDevice(i));
            }
            // The register list and the value list each hold one entry, pairing register with the
            // parsed value for startUploading.
            ArrayList<DeviceParam> reg_set = new ArrayList<>();
            reg_set.add(register);
            ArrayList<Long> values = new ArrayList<>();
            values.add(val);
            // Every callback is empty, so this path reports nothing about progress, rejection or
            // failed devices. Only invalid input gets a toast.
            DeviceUploader.UploadCallback uploadCallback = new DeviceUploader.UploadCallback() {
                @Override public void onRejected() {}
                @Override public void onDeviceProgress(DeviceView devUid, int index, int size) {}
                @Override public void onUploadComplete(ArrayList<DeviceView> failed) {}
                @Override public void onUploadFailedIds(ArrayList<Long> reg) {}
            };
            // The upload is handed to the log store. This method returns right after the call, and
            // the try block catches only NumberFormatException.
            MainApplication.getLogStore().startUploading(devices_list, reg_set, values, uploadCallback);

        } catch (NumberFormatException e) {
            // the entered value is not a valid number or IP address
            Toast.makeText(MainApplication.getEosManagerActivity(), R.string.please_insert_valid, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancel handler with an empty body. AlertDialog closes itself after any of its buttons'
     * listeners run, so Cancel still dismisses the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which)
    {
    }

    /**
     * For each device of the network, this writes a header into its info text and one decoded
     * value into both its status text and its selected text. It then refreshes listeners and
     * collapses the main panel. val and info_text are worked out together: info_text carries the
     * text, and val equal to Long.MAX_VALUE means "n/a" is written instead.
     */
    private void updateInfoValues(String info_header, View v) {
        // The ids come from getDeviceIdsForNetwork(false) and are not filtered by selection, so
        // every listed device gets its texts rewritten.
        Iterable<Long> devIds = MainApplication.getDeviceIdsForNetwork(false);

        for (Long uid : devIds) {
            DeviceView d = MainApplication.getDevice(uid);
            // The header plus a colon, for example "Voltage:" for a row named "Voltage".
            d.setInfoText(info_header + ":");

            // val starts at 0, so a branch that sets only info_text (device type, a valid
            // production date, "Unknown") shows its text. A branch that sets neither leaves an
            // empty string, which is shown, not "n/a".
            long val = 0;
            String info_text = "";

            // Every branch reads with d.getParamValue. Only a val left at Long.MAX_VALUE turns
            // into "n/a" at the end of the loop.
            switch (infoType) {
                case CURR_NORMAL:
                case INFO_NORMAL:
                case STAT_NORMAL:
                    // A raw value is printed with the unit. If the parameter is unknown, the text
                    // is still built from Long.MAX_VALUE but then replaced by "n/a".
                    val = d.getParamValue(register);
                    info_text = val + unit;
                    break;
                case IP_ADDRESS:
                    val = d.getParamValue(register);
                    // The stored long is turned back into dotted text by DeviceUtils.longToIp, the
                    // reverse direction of the ipToLong call in applyIntValue.
                    info_text = DeviceUtils.longToIp(val);
                    break;
                case CURR_TIME_MIN:
                case STAT_TIME_MIN:
                    val = d.getParamValue(register);
                    // The value is handed to DeviceUtils.formatMinutes. An unknown value is
                    // formatted too, but its text is dropped for "n/a".
                    info_text = DeviceUtils.formatMinutes(val);
                    break;
                case CURR_TIME_SEC:
                    val = d.getParamValue(register);
                    // Same pattern as the minute items, using DeviceUtils.formatSeconds.
                    info_text = DeviceUtils.formatSeconds(val);
                    break;
                case CURR_UTC_UNIX_TIME:
                    val = d.getParamValue(register);
                    // Same pattern, using DeviceUtils.formatTimestamp on the raw stored value.
                    info_text = DeviceUtils.formatTimestamp(val);
                    break;
                case CURR_LUX:
                case STAT_LUX:
                    val = d.getParamValue(register);
                    // The conversion is skipped for Long.MAX_VALUE so that the marker survives to
                    // the final check. A converted marker would no longer equal Long.MAX_VALUE and
                    // would be printed as a number.
                    if (val != Long.MAX_VALUE) {
                        val = DeviceUtils.getPercent(val);
                    }
                    info_text = val + unit;
                    break;
                case CURR_ADCTEMP:
                case STAT_ADCTEMP:
                    val = d.getParamValue(register);
                    if (val != Long.MAX_VALUE) {
                        // The same guard keeps an unknown raw value out of
                        // DeviceUtils.rawToPercent so that "n/a" is still shown.
                        val = DeviceUtils.rawToPercent(val);
                    }
                    info_text = val + unit;
                    break;
                case CURR_SIGNED_TEMP:
                case STAT_SIGNED_TEMP:
                    val = d.getParamValue(register);
                    if (val != Long.MAX_VALUE) {
                        // Reads the stored value as a signed 8-bit quantity: values above 127 wrap
                        // below zero. Examples: 200 becomes -56, 255 becomes -1, and 127 stays
                        // 127.
                        if (val > 127) {
                            val = val - 256;
                        }
                    }
                    info_text = val + unit;
                    break;
                case INFO_DEVICETYPE:
                    // The text comes from the device's type object, not from register, and val
                    // stays 0, so this item never shows "n/a".
                    info_text = d.getType().getDisplayName();
                    break;
                case INFO_MAC_ADDRESS:
                    // The last two octets sit in the _LAST item next to the register; both halves
                    // are joined as in the selection summary.
                    val = d.getParamValue(register);
                    // An ETH0 FIRST register is paired with ETH0 LAST. Any other register is
                    // paired with ETH1 LAST, so the pairing is correct only when register is one
                    // of the two FIRST entries.
                    long lastmac = d.getParamValue(register == app.device2.DeviceInfo.DEVICE_INFO_ETH0_MAC_FIRST ? app.device2.DeviceInfo.DEVICE_INFO_ETH0_MAC_LAST : app.device2.DeviceInfo.DEVICE_INFO_ETH1_MAC_LAST);
                    // Packs the two halves into one long by shifting the first half five decimal
                    // places; for example, 12 and 345 give 1200345. If either half is unknown, the
                    // result is the marker and the row shows "n/a".
                    val = (val == Long.MAX_VALUE || lastmac == Long.MAX_VALUE) ? Long.MAX_VALUE : val * 100000L + lastmac;
                    // showSelection builds the same packed form, so single-device and selection
                    // displays pass equal numbers to formatMacAddress.
                    info_text = DeviceUtils.formatMacAddress(val);
                    break;
                // Each first-generation family keeps the optic type in its own parameter set, so
                // the first switch picks the matching entry. Bridges log an error and leave reg
                // null, and later second-generation types fall back to register.
                case INFO_OPTICTYPE: {
                    DeviceParam reg = null;
                    switch (d.getType()) {
                        case BEVER_AMBIENTE_FIRST_GEN:
                            reg = InfoParam.INFO_OPTIC_TYPE;
                            break;
                        case BEVER_ELENA_FIRST_GEN:
                            reg = app.eos.params2.InfoParam.INFO_OPTIC_TYPE;
                            break;
                        case BEVER_LUCI_FIRST_GEN:
                            reg = app.eos2.InfoParam.INFO_OPTIC_TYPE;
                            break;
                        case BEVER_RGB_LUCI_FIRST_GEN:
                            reg = EosInfoField.INFO_OPTIC_TYPE;
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            Logger.error("Do not call for bridge Single");
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            Logger.error("Do not call for bridge IO");
                            break;
                        case UNKNOWN:
                            break;
                        default:
                            reg = register;
                    }
                    // This switch skips exactly the types left with a null reg, so getParamValue
                    // never receives that null. For those types val stays 0 and info_text stays
                    // empty, so an empty string is shown rather than "n/a".
                    switch (d.getType()) {
                        case UNKNOWN:
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            break;
                        default:
                            val = d.getParamValue(reg);
                            // The raw code is passed to DeviceUtils.describeBeam. An unknown value
                            // still reaches the helper, but its text is then replaced by "n/a".
                            info_text = DeviceUtils.describeBeam(val);
                    }

                }
                break;
                // Same two-switch pattern as the optic type, using each family's symmetry
                // parameter and DeviceUtils.describeSymmetry.
                case INFO_SYMMETRY: {
                    DeviceParam reg = null;
                    switch (d.getType()) {
                        case BEVER_AMBIENTE_FIRST_GEN:
                            reg = InfoParam.INFO_OPTIC_SYMMETRY;
                            break;
                        case BEVER_ELENA_FIRST_GEN:
                            reg = app.eos.params2.InfoParam.INFO_OPTIC_SYMMETRY;
                            break;
                        case BEVER_LUCI_FIRST_GEN:
                            reg = app.eos2.InfoParam.INFO_OPTIC_SYMMETRY;
                            break;
                        case BEVER_RGB_LUCI_FIRST_GEN:
                            reg = EosInfoField.INFO_OPTIC_SYMMETRY;
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            Logger.error("Do not call for bridge Single");
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            Logger.error("Do not call for bridge IO");
                            break;
                        case UNKNOWN:
                            break;
                        default:
                            reg = register;
                    }
                    switch (d.getType()) {
                        case UNKNOWN:
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            break;
                        default:
                            val = d.getParamValue(reg);
                            info_text = DeviceUtils.describeSymmetry(val);
                    }

                }
                break;
                // Same two-switch pattern, using each family's PIR type parameter and
                // DeviceUtils.describePir.
                case INFO_PIRTYPE: {
                    DeviceParam reg = null;
                    switch (d.getType()) {
                        case BEVER_AMBIENTE_FIRST_GEN:
                            reg = InfoParam.INFO_PIR_TYPE;
                            break;
                        case BEVER_ELENA_FIRST_GEN:
                            reg = app.eos.params2.InfoParam.INFO_PIR_TYPE;
                            break;
                        case BEVER_LUCI_FIRST_GEN:
                            reg = app.eos2.InfoParam.INFO_PIR_TYPE;
                            break;
                        case BEVER_RGB_LUCI_FIRST_GEN:
                            reg = EosInfoField.INFO_PIR_TYPE;
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            Logger.error("Do not call for bridge Single");
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            Logger.error("Do not call for bridge IO");
                            break;
                        case UNKNOWN:
                            break;
                        default:
                            reg = register;
                    }
                    switch (d.getType()) {
                        case UNKNOWN:
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            break;
                        default:
                            val = d.getParamValue(reg);
                            info_text = DeviceUtils.describePir(val);
                    }
                }
                break;
                // Unlike the other per-family items, both bridge types have an antenna entry in
                // InfoKey.
                case INFO_ANTENNATYPE: {
                    DeviceParam reg = null;
                    switch (d.getType()) {
                        case BEVER_AMBIENTE_FIRST_GEN:
                            reg = InfoParam.INFO_ANTENNA_TYPE;
                            break;
                        case BEVER_ELENA_FIRST_GEN:
                            reg = app.eos.params2.InfoParam.INFO_ANTENNA_TYPE;
                            break;
                        case BEVER_LUCI_FIRST_GEN:
                            reg = app.eos2.InfoParam.INFO_ANTENNA_TYPE;
                            break;
                        case BEVER_RGB_LUCI_FIRST_GEN:
                            reg = EosInfoField.INFO_ANTENNA_TYPE;
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            reg = InfoKey.INFO_ANTENNA_TYPE;
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            reg = InfoKey.INFO_ANTENNA_TYPE;
                            break;
                        case UNKNOWN:
                            break;
                        default:
                            reg = register;
                    }
                    // Only UNKNOWN is skipped here, since it is the only type left with a null
                    // reg. Bridges are read like any other family.
                    switch (d.getType()) {
                        case UNKNOWN:
                            break;
                        default:
                            val = d.getParamValue(reg);
                            info_text = DeviceUtils.describeMode(val);
                    }
                }
                break;
                // Same two-switch pattern, using each family's colour-temperature parameter and
                // DeviceUtils.describeColorTemp.
                case INFO_COLORTEMP: {
                    DeviceParam reg = null;
                    switch (d.getType()) {
                        case BEVER_AMBIENTE_FIRST_GEN:
                            reg = InfoParam.INFO_COLOR_TEMP;
                            break;
                        case BEVER_ELENA_FIRST_GEN:
                            reg = app.eos.params2.InfoParam.INFO_COLOR_TEMP;
                            break;
                        case BEVER_LUCI_FIRST_GEN:
                            reg = app.eos2.InfoParam.INFO_COLOR_TEMP;
                            break;
                        case BEVER_RGB_LUCI_FIRST_GEN:
                            reg = EosInfoField.INFO_COLOR_TEMP;
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            Logger.error("Do not call for bridge Single");
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            Logger.error("Do not call for bridge IO");
                            break;
                        case UNKNOWN:
                            break;
                        default:
                            reg = register;
                    }
                    switch (d.getType()) {
                        case UNKNOWN:
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            break;
                        default:
                            val = d.getParamValue(reg);
                            info_text = DeviceUtils.describeColorTemp(val);
                    }
                }
                break;
                // Same two-switch pattern, using each family's LED type parameter and
                // DeviceUtils.describeTypeCode.
                case INFO_LEDTYPE: {
                    DeviceParam reg = null;
                    switch (d.getType()) {
                        case BEVER_AMBIENTE_FIRST_GEN:
                            reg = InfoParam.INFO_LED_TYPE;
                            break;
                        case BEVER_ELENA_FIRST_GEN:
                            reg = app.eos.params2.InfoParam.INFO_LED_TYPE;
                            break;
                        case BEVER_LUCI_FIRST_GEN:
                            reg = app.eos2.InfoParam.INFO_LED_TYPE;
                            break;
                        case BEVER_RGB_LUCI_FIRST_GEN:
                            reg = EosInfoField.INFO_LED_TYPE;
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            Logger.error("Do not call for bridge Single");
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            Logger.error("Do not call for bridge IO");
                            break;
                        case UNKNOWN:
                            break;
                        default:
                            reg = register;
                    }
                    switch (d.getType()) {
                        case UNKNOWN:
                            break;
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            break;
                        default:
                            val = d.getParamValue(reg);
                            info_text = DeviceUtils.describeTypeCode(val);
                    }
                }
                break;
                // Each family reads the five STEP5 fields from its own parameter set. UNKNOWN, the
                // power supply and the module fall through with val 0 and empty text. Any type
                // without a case shows "Unknown".
                case INFO_PRODUCTION_DATE:
                    switch (d.getType()) {
                        case UNKNOWN:
                        case BEVER_POWER_SUPPLY_SECOND_GEN:
                        case BEVER_MODULE_SECOND_GEN:
                            break;
                        case BEVER_LUCI_FIRST_GEN: {
                            // The int casts feed only the formatting. The validity check below
                            // reads the long values again, because a cast of Long.MAX_VALUE gives
                            // -1 and would slip past the upper bounds.
                            int minute = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(app.eos2.InfoParam.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(app.eos2.InfoParam.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(app.eos2.InfoParam.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(app.eos2.InfoParam.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(app.eos2.InfoParam.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                // Builds day/month/(2000 + year) (hour:minute), with a leading
                                // zero on day, month, hour and minute below 10. For example, day 9
                                // shows as "09" and a year value of 5 shows as 2005.
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                // Any failed field marks the whole date unknown, so the device
                                // shows "n/a" rather than a partial date.
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }
                        case BEVER_RGB_LUCI_FIRST_GEN: {
                            int minute = (int) d.getParamValue(EosInfoField.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(EosInfoField.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(EosInfoField.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(EosInfoField.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(EosInfoField.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(EosInfoField.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(EosInfoField.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(EosInfoField.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(EosInfoField.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(EosInfoField.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }
                        case BEVER_AMBIENTE_FIRST_GEN: {
                            int minute = (int) d.getParamValue(InfoParam.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(InfoParam.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(InfoParam.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(InfoParam.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(InfoParam.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(InfoParam.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(InfoParam.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(InfoParam.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(InfoParam.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(InfoParam.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }
                        // Both bridge types read the same InfoKey fields; the single-input and
                        // multiple-IO cases differ only in their case label.
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN: {
                            int minute = (int) d.getParamValue(InfoKey.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(InfoKey.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(InfoKey.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(InfoKey.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(InfoKey.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(InfoKey.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(InfoKey.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(InfoKey.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(InfoKey.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(InfoKey.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN: {
                            int minute = (int) d.getParamValue(InfoKey.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(InfoKey.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(InfoKey.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(InfoKey.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(InfoKey.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(InfoKey.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(InfoKey.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(InfoKey.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(InfoKey.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(InfoKey.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }
                        // The second-generation families read the same five fields from their own
                        // parameter classes. The check and the text layout match the
                        // first-generation cases.
                        case BEVER_LUCI_SECOND_GEN: {
                            int minute = (int) d.getParamValue(DeviceInfo.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(DeviceInfo.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(DeviceInfo.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(DeviceInfo.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(DeviceInfo.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(DeviceInfo.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(DeviceInfo.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(DeviceInfo.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(DeviceInfo.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(DeviceInfo.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }
                        case BEVER_LUCI_HORTI_SECOND_GEN: {
                            int minute = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(device.info.DeviceInfo.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(device.info.DeviceInfo.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(device.info.DeviceInfo.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(device.info.DeviceInfo.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(device.info.DeviceInfo.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }
                        case BEVER_AVIO_SECOND_GEN: {
                            int minute = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }

                        case BEVER_EOS_PIR_SECOND_GEN: {
                            int minute = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(ProductionInfoParam.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(ProductionInfoParam.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(ProductionInfoParam.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(ProductionInfoParam.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(ProductionInfoParam.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }

                        case BEVER_AMBIENTE_SECOND_GEN: {
                            int minute = (int) d.getParamValue(InfoParameter.INFO_STEP5_MIN);
                            int hour = (int) d.getParamValue(InfoParameter.INFO_STEP5_HOUR);
                            int day = (int) d.getParamValue(InfoParameter.INFO_STEP5_DAY);
                            int month = (int) d.getParamValue(InfoParameter.INFO_STEP5_MONTH);
                            int year = (int) d.getParamValue(InfoParameter.INFO_STEP5_YEAR);

                            // check that production date is valid
                            if (d.getParamValue(InfoParameter.INFO_STEP5_MIN) <= 60 &&
                                    d.getParamValue(InfoParameter.INFO_STEP5_HOUR) <= 24 &&
                                    d.getParamValue(InfoParameter.INFO_STEP5_DAY) <= 31 &&
                                    d.getParamValue(InfoParameter.INFO_STEP5_MONTH) <= 12 &&
                                    d.getParamValue(InfoParameter.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                info_text = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");
                            } else {
                                val = Long.MAX_VALUE;
                            }
                            break;
                        }

                        // val is still 0 here, so the literal "Unknown" is written as the status
                        // and is not turned into "n/a".
                        default:
                            info_text = "Unknown";
                    }
                    break;
                // All five version items share one lookup. Each family branch tests infoType
                // itself to decide which major/minor pair to read.
                case INFO_VERSION_APP:
                case INFO_VERSION_BL:
                case INFO_VERSION_SD:
                case INFO_VERSION_PLB:
                case INFO_VERSION_DALI: {

                    // Held as long here, so an unknown Long.MAX_VALUE fails the 256 bound below
                    // and gives "n/a".
                    long mayor = 0;
                    long minor = 0;
                    // Only UNKNOWN clears this flag. The device then keeps val 0 and empty text.
                    boolean known = true;

                    switch (d.getType()) {
                        case UNKNOWN:
                            known = false;
                            break;
                        case BEVER_AMBIENTE_FIRST_GEN:
                            // This family has pairs for app, bootloader, SD and PLB but not DALI.
                            // A DALI item on this type leaves both numbers at 0 and shows "0.0".
                            if (infoType == ItemType.INFO_VERSION_APP) {
                                mayor = d.getParamValue(InfoParam.INFO_AC_APP_VERSION_MAYOR);
                                minor = d.getParamValue(InfoParam.INFO_AC_APP_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_BL) {
                                mayor = d.getParamValue(InfoParam.INFO_AC_BL_VERSION_MAYOR);
                                minor = d.getParamValue(InfoParam.INFO_AC_BL_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_SD) {
                                mayor = d.getParamValue(InfoParam.INFO_AC_SD_VERSION_MAYOR);
                                minor = d.getParamValue(InfoParam.INFO_AC_SD_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_PLB) {
                                mayor = d.getParamValue(InfoParam.INFO_PLB_SW_VERSION_MAYOR);
                                minor = d.getParamValue(InfoParam.INFO_PLB_SW_VERSION_MINOR);
                            }
                            break;
                        // ELENA, LUCI and RGB first-generation devices read only app, bootloader
                        // and SD pairs, so PLB and DALI items stay at 0.0 for them.
                        case BEVER_ELENA_FIRST_GEN:
                            if (infoType == ItemType.INFO_VERSION_APP) {
                                mayor = d.getParamValue(app.eos.params2.InfoParam.INFO_LC_APP_VERSION_MAYOR);
                                minor = d.getParamValue(app.eos.params2.InfoParam.INFO_LC_APP_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_BL) {
                                mayor = d.getParamValue(app.eos.params2.InfoParam.INFO_LC_BL_VERSION_MAYOR);
                                minor = d.getParamValue(app.eos.params2.InfoParam.INFO_LC_BL_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_SD) {
                                mayor = d.getParamValue(app.eos.params2.InfoParam.INFO_LC_SD_VERSION_MAYOR);
                                minor = d.getParamValue(app.eos.params2.InfoParam.INFO_LC_SD_VERSION_MINOR);
                            }
                            break;
                        case BEVER_LUCI_FIRST_GEN:

                            if (infoType == ItemType.INFO_VERSION_APP) {
                                mayor = d.getParamValue(app.eos2.InfoParam.INFO_LC_APP_VERSION_MAYOR);
                                minor = d.getParamValue(app.eos2.InfoParam.INFO_LC_APP_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_BL) {
                                mayor = d.getParamValue(app.eos2.InfoParam.INFO_LC_BL_VERSION_MAYOR);
                                minor = d.getParamValue(app.eos2.InfoParam.INFO_LC_BL_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_SD) {
                                mayor = d.getParamValue(app.eos2.InfoParam.INFO_LC_SD_VERSION_MAYOR);
                                minor = d.getParamValue(app.eos2.InfoParam.INFO_LC_SD_VERSION_MINOR);
                            }
                            break;
                        case BEVER_RGB_LUCI_FIRST_GEN:

                            if (infoType == ItemType.INFO_VERSION_APP) {
                                mayor = d.getParamValue(EosInfoField.INFO_LC_APP_VERSION_MAYOR);
                                minor = d.getParamValue(EosInfoField.INFO_LC_APP_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_BL) {
                                mayor = d.getParamValue(EosInfoField.INFO_LC_BL_VERSION_MAYOR);
                                minor = d.getParamValue(EosInfoField.INFO_LC_BL_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_SD) {
                                mayor = d.getParamValue(EosInfoField.INFO_LC_SD_VERSION_MAYOR);
                                minor = d.getParamValue(EosInfoField.INFO_LC_SD_VERSION_MINOR);
                            }
                            break;
                        // Both bridge types read the AC pairs from InfoKey, again without PLB or
                        // DALI.
                        case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                            if (infoType == ItemType.INFO_VERSION_APP) {
                                mayor = d.getParamValue(InfoKey.INFO_AC_APP_VERSION_MAYOR);
                                minor = d.getParamValue(InfoKey.INFO_AC_APP_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_BL) {
                                mayor = d.getParamValue(InfoKey.INFO_AC_BL_VERSION_MAYOR);
                                minor = d.getParamValue(InfoKey.INFO_AC_BL_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_SD) {
                                mayor = d.getParamValue(InfoKey.INFO_AC_SD_VERSION_MAYOR);
                                minor = d.getParamValue(InfoKey.INFO_AC_SD_VERSION_MINOR);
                            }
                            break;
                        case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                            if (infoType == ItemType.INFO_VERSION_APP) {
                                mayor = d.getParamValue(InfoKey.INFO_AC_APP_VERSION_MAYOR);
                                minor = d.getParamValue(InfoKey.INFO_AC_APP_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_BL) {
                                mayor = d.getParamValue(InfoKey.INFO_AC_BL_VERSION_MAYOR);
                                minor = d.getParamValue(InfoKey.INFO_AC_BL_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_SD) {
                                mayor = d.getParamValue(InfoKey.INFO_AC_SD_VERSION_MAYOR);
                                minor = d.getParamValue(InfoKey.INFO_AC_SD_VERSION_MINOR);
                            }
                            break;
                        // Every type not listed above reads the board pairs from EosInfo. It reads
                        // PLB from InfoParameter and DALI from DaliCoreVersion, so only these
                        // types can answer all five version items.
                        default:
                            if (infoType == ItemType.INFO_VERSION_APP) {
                                mayor = d.getParamValue(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR);
                                minor = d.getParamValue(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_BL) {
                                mayor = d.getParamValue(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR);
                                minor = d.getParamValue(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_SD) {
                                mayor = d.getParamValue(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR);
                                minor = d.getParamValue(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_PLB) {
                                // The int cast turns an unknown Long.MAX_VALUE into -1 before it
                                // is widened back to long. The negative value still fails the >= 0
                                // test below, so the device shows "n/a".
                                mayor = (int) d.getParamValue(InfoParameter.INFO_PLB_SW_VERSION_MAYOR);
                                minor = (int) d.getParamValue(InfoParameter.INFO_PLB_SW_VERSION_MINOR);
                            }
                            if (infoType == ItemType.INFO_VERSION_DALI) {
                                mayor = (int) d.getParamValue(DaliCoreVersion.DEVICE_INFO_DALI_CORE_VERSION_MAJOR);
                                minor = (int) d.getParamValue(DaliCoreVersion.DEVICE_INFO_DALI_CORE_VERSION_MINOR);
                            }
                            break;
                    }
                    // update values to display in text string
                    if (known) {
                        // Accepts 0 to 256 for each part. For example, 3 and 12 give "3.12", while
                        // 300 or an unknown part gives "n/a".
                        if (mayor >= 0 && mayor <= 256 && minor >= 0 && minor <= 256) {
                            info_text = "" + mayor + "." + minor;
                        } else {
                            val = Long.MAX_VALUE;
                        }
                    }
                }
                break;
                // Bridge firmware version with three parts, each read from the app.device2 set and
                // cast to int. An unknown part casts to -1.
                case INFO_VERSION_EOS_CONNECTED_BRIDGE: {
                    int mayor = (int) d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_APP_VERSION_MAJOR);
                    int minor = (int) d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_APP_VERSION_MINOR);
                    int patch = (int) d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_APP_VERSION_PATCH);
                    // Bounds are 0 to 256 for major and minor and 0 to 1000 for patch. For
                    // example, 1, 4 and 12 give "1.4.12", and any -1 from an unknown part gives
                    // "n/a".
                    if (mayor >= 0 && mayor <= 256 && minor >= 0 && minor <= 256 && patch >= 0 && patch <= 1000) {
                        info_text = "" + mayor + "." + minor + "." + patch;
                    } else {
                        val = Long.MAX_VALUE;
                    }
                }
                break;
            }

            // The status text and the selected text always receive the same string. The marker
            // test is applied to each separately, with the same outcome.
            if (val != Long.MAX_VALUE) {
                d.setStatusText(info_text);
            } else {
                d.setStatusText("n/a");
            }
            if (val != Long.MAX_VALUE) {
                d.setSelectedText(info_text);
            } else {
                d.setSelectedText("n/a");
            }
        }
        // Called once after the loop, so listeners refresh after every device's texts are updated
        // rather than once per device.
        MainApplication.notifyListenersRefresh();
        // The main fragment is found by its tag. When it is not attached the lookup returns null
        // and the panel is left as it is.
        EosControlFragment mainF = (EosControlFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
        if (mainF != null) {
            mainF.collapsePanel();
        }
    }

    /**
     * Long-press handler. It requests a fresh read of register from the selected devices, or
     * refuses with a toast for items that this one register cannot serve.
     */
    private boolean startDownload(View itemView) {
        // These item types are decoded from per-family parameters or from several fields. A
        // request for register alone would not fetch what their display reads, so they get the
        // cannot_dl toast instead.
        if (infoType == ItemType.INFO_PRODUCTION_DATE ||
                infoType == ItemType.INFO_VERSION_APP ||
                infoType == ItemType.INFO_VERSION_BL ||
                infoType == ItemType.INFO_VERSION_PLB ||
                infoType == ItemType.INFO_VERSION_SD ||
                infoType == ItemType.INFO_VERSION_DALI ||
                infoType == ItemType.INFO_VERSION_EOS_CONNECTED_BRIDGE) {
            Toast.makeText(MainApplication.getEosManagerActivity(), R.string.cannot_dl, Toast.LENGTH_SHORT).show();
        } else {
            // Only devices whose isSelected is true are sent, out of the same id list that
            // updateInfoValues walks. An empty selection still starts a download with an empty
            // device list.
            ArrayList<DeviceView> devices_list = new ArrayList<>();
            for (Long i : MainApplication.getDeviceIdsForNetwork(false))  {
                DeviceView d = MainApplication.getDevice(i);
                if (d.isSelected()) {
                    devices_list.add(d);
                }
            }
            // One register per request; the list form matches what the tag store's start method
            // takes.
            ArrayList<DeviceParam> reg_set = new ArrayList<>();
            reg_set.add(register);
            // The outcome is reported by toast on completion, on failure and on start.
            // The progress callbacks do nothing.
            DownloadManager.Callback downloadCallback = new DownloadManager.Callback() {
                // onAllDone shows download_completed and onFailed shows download_failed. The
                // failed ids passed to onFailed are not shown.
                @Override public void onAllDone() {
                    Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_completed, Toast.LENGTH_SHORT).show();
                }
                @Override public void onStopped() {}
                @Override public void onRequestsSent(DeviceView df, int ci) {}
                @Override public void onFailed(ArrayList<Long> d) {
                    Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                }
                @Override public void onStarted() {
                    Toast.makeText(MainApplication.getEosManagerActivity(), R.string.download_single, Toast.LENGTH_SHORT).show();
                }
                @Override public void onAttempt(int i) {}
            };
            // Requests go through the tag store together with the callback above. The trailing
            // false is passed as is.
            MainApplication.getTagStore().start(devices_list, reg_set, downloadCallback, false);
        }
        // Returning true consumes the long press, so Android does not also deliver the left part's
        // click and run updateInfoValues.
        return true;
    }

    /**
     * Gate for the right-part tap. It relies on configImage's visibility, which the constructor
     * and showSelection keep in step with whether editing is allowed.
     */
    private void onConfigClick(View v) {
        if (configImage.getVisibility() == View.VISIBLE) {
            showEditDialog();
        }
    }

    /**
     * Public, so a caller can open the editor without the visibility check in onConfigClick. It
     * always edits register, with the parameter's label as the title.
     */
    public void showEditDialog() {
        AlertDialog.Builder edit_dialog = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
        LayoutInflater dialog_inflater = MainApplication.getEosManagerActivity().getLayoutInflater();
        // Inflated with a null root, because the builder attaches the view itself through setView.
        final View dialog_view = dialog_inflater.inflate(R.layout.dialog_edit_item_int, null);
        edit_dialog.setView(dialog_view);
        edit_dialog.setTitle(register.getLabel());
        // Focus is requested on the input before the dialog is shown. The field is captured by the
        // Set lambda so that applyIntValue reads whatever the user typed.
        final EditText edit_text = dialog_view.findViewById(R.id.edit_item_int_value);
        edit_text.requestFocus();
        // The neutral slot carries Cancel, and its handler does nothing beyond the dialog closing
        // itself.
        edit_dialog.setNeutralButton(R.string.cancel, (dialog, id) -> dismissDialog(dialog,id));
        // No input is checked until Set is pressed. applyIntValue then parses the text and either
        // uploads it or shows the invalid-value toast.
        edit_dialog.setPositiveButton("Set", (dialog, id) -> applyIntValue(edit_text, dialog, id));
        edit_dialog.show();
    }

    /**
     * Summarises register across the given devices in one subtext line, then updates the
     * background and the edit icon. Each device gives one long (counter) in a comparable encoding,
     * and device-type items give a second long (counted200). Known values are collected, unknown
     * ones are counted, and the line is built from the statistics of the known values.
     */
    public void showSelection(ArrayList<DeviceView> selected_devices, boolean show_action) {
        // An empty selection shows no_selected and hides the edit icon, whatever show_action says.
        if (selected_devices.isEmpty()) {
            subtextView.setText(R.string.no_selected);
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            configImage.setVisibility(View.INVISIBLE);
        } else {
            // These are overwritten for every device inside the loop, so their starting zeros are
            // never read.
            long counter = 0;
            long counted200 = 0;

            // selected_values and unknowns are the main tally, which every item type uses.
            // selected_values2 and unknowns2 hold company ids, which only the device-type item
            // reads.
            ArrayList<Long> selected_values = new ArrayList<>();
            ArrayList<Long> selected_values2 = new ArrayList<>();
            long unknowns = 0;
            long unknowns2 = 0;
            for (DeviceView d : selected_devices) {

                // Reset to the marker for each device, so a device whose type or item has no
                // matching branch counts as unknown instead of reusing the previous device's
                // value.
                counter = Long.MAX_VALUE;
                counted200 = Long.MAX_VALUE;

                switch (infoType) {
                    case CURR_NORMAL:
                    case INFO_NORMAL:
                    case STAT_NORMAL:
                        // Raw values, with no conversion. The unit is added only when the text is
                        // built.
                        counter = d.getParamValue(register);
                        break;
                    case IP_ADDRESS:
                        counter = d.getParamValue(register);
                        break;
                    case CURR_LUX:
                    case STAT_LUX:
                        counter = d.getParamValue(register);
                        // Converted with DeviceUtils.getPercent only when known, so the marker
                        // still reaches the unknown tally below.
                        if (counter != Long.MAX_VALUE) {
                            counter = DeviceUtils.getPercent(d.getParamValue(register));
                        }
                        break;
                    case CURR_ADCTEMP:
                    case STAT_ADCTEMP:
                        counter = d.getParamValue(register);
                        // Both the marker and a raw 0 skip DeviceUtils.rawToPercent, so a raw 0 is
                        // collected as 0.
                        if (counter != Long.MAX_VALUE && counter != 0) {
                            counter = DeviceUtils.rawToPercent(d.getParamValue(register));
                        }
                        break;
                    case CURR_TIME_MIN:
                    case STAT_TIME_MIN:
                        counter = d.getParamValue(register);
                        break;
                    case CURR_TIME_SEC:
                        counter = d.getParamValue(register);
                        break;
                    case CURR_UTC_UNIX_TIME:
                        counter = d.getParamValue(register);
                        break;
                    case CURR_SIGNED_TEMP:
                    case STAT_SIGNED_TEMP:
                        counter = d.getParamValue(register);
                        if (counter != Long.MAX_VALUE) {
                            // Same signed 8-bit reading as in updateInfoValues: a raw 200 is
                            // stored as -56.
                            if (counter > 127) {
                                counter = counter - 256;
                            }
                        }
                        break;
                    case INFO_DEVICETYPE:
                        // Device type is compared on two numbers: the type code goes into counter
                        // and the company id into counted200.
                        DeviceParam reg_ty = null;
                        DeviceParam reg_id = null;
                        switch (d.getType()) {
                            case BEVER_AMBIENTE_FIRST_GEN:
                                reg_ty = InfoParam.INFO_DEVICE_TYPE;
                                reg_id = InfoParam.INFO_COMPANY_ID;
                                break;
                            case BEVER_ELENA_FIRST_GEN:
                                reg_ty = app.eos.params2.InfoParam.INFO_DEVICE_TYPE;
                                reg_id = app.eos.params2.InfoParam.INFO_COMPANY_ID;
                                break;
                            case BEVER_LUCI_FIRST_GEN:
                                reg_ty = app.eos2.InfoParam.INFO_DEVICE_TYPE;
                                reg_id = app.eos2.InfoParam.INFO_COMPANY_ID;
                                break;
                            case BEVER_RGB_LUCI_FIRST_GEN:
                                reg_ty = EosInfoField.INFO_DEVICE_TYPE;
                                reg_id = EosInfoField.INFO_COMPANY_ID;
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                reg_ty = InfoKey.INFO_DEVICE_TYPE;
                                reg_id = InfoKey.INFO_COMPANY_ID;
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                reg_ty = InfoKey.INFO_DEVICE_TYPE;
                                reg_id = InfoKey.INFO_COMPANY_ID;
                                break;
                            case UNKNOWN:
                                break;
                            default:
                                reg_ty = EosInfo.EOS_INFO_DEVICE_TYPE;
                                reg_id = EosInfo.EOS_INFO_COMPANY_ID;
                        }
                        // UNKNOWN is the only type left with null registers. Skipping it leaves
                        // both values at the marker, so the device adds to both unknown tallies.
                        switch (d.getType()) {
                            case UNKNOWN:
                                break;
                            default:
                                counter = d.getParamValue(reg_ty);
                                counted200 = d.getParamValue(reg_id);
                        }
                        break;
                    // Same register choice as in updateInfoValues. Bridges and UNKNOWN are skipped
                    // in the read and end up as unknown.
                    case INFO_COLORTEMP:

                        DeviceParam reg = null;

                        switch (d.getType()) {
                            case BEVER_AMBIENTE_FIRST_GEN:
                                reg = InfoParam.INFO_COLOR_TEMP;
                                break;
                            case BEVER_ELENA_FIRST_GEN:
                                reg = app.eos.params2.InfoParam.INFO_COLOR_TEMP;
                                break;
                            case BEVER_LUCI_FIRST_GEN:
                                reg = app.eos2.InfoParam.INFO_COLOR_TEMP;
                                break;
                            case BEVER_RGB_LUCI_FIRST_GEN:
                                reg = EosInfoField.INFO_COLOR_TEMP;
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                Logger.error("Do not call for bridge Single");
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                Logger.error("Do not call for bridge IO");
                                break;
                            case UNKNOWN:
                                break;
                            default:
                                reg = register;
                        }
                        switch (d.getType()) {
                            case UNKNOWN:
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                break;
                            default:
                                counter = d.getParamValue(reg);
                        }
                        break;
                    // LED type uses the same two-switch pattern. The raw code is collected, and
                    // describeTypeCode is applied only when a single value is shown.
                    case INFO_LEDTYPE:

                        DeviceParam reg_led = null;

                        switch (d.getType()) {
                            case BEVER_AMBIENTE_FIRST_GEN:
                                reg_led = InfoParam.INFO_LED_TYPE;
                                break;
                            case BEVER_ELENA_FIRST_GEN:
                                reg_led = app.eos.params2.InfoParam.INFO_LED_TYPE;
                                break;
                            case BEVER_LUCI_FIRST_GEN:
                                reg_led = app.eos2.InfoParam.INFO_LED_TYPE;
                                break;
                            case BEVER_RGB_LUCI_FIRST_GEN:
                                reg_led = EosInfoField.INFO_LED_TYPE;
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                Logger.error("Do not call for bridge Single");
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                Logger.error("Do not call for bridge IO");
                                break;
                            case UNKNOWN:
                                break;
                            default:
                                reg_led = register;
                        }
                        switch (d.getType()) {
                            case UNKNOWN:
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                break;
                            default:
                                counter = d.getParamValue(reg_led);
                        }
                        break;
                    // The optic type is collected as a raw code for comparison. Only the
                    // single-value display turns it into text.
                    case INFO_OPTICTYPE:
                        DeviceParam reg_opt = null;
                        switch (d.getType()) {
                            case BEVER_AMBIENTE_FIRST_GEN:
                                reg_opt = InfoParam.INFO_OPTIC_TYPE;
                                break;
                            case BEVER_ELENA_FIRST_GEN:
                                reg_opt = app.eos.params2.InfoParam.INFO_OPTIC_TYPE;
                                break;
                            case BEVER_LUCI_FIRST_GEN:
                                reg_opt = app.eos2.InfoParam.INFO_OPTIC_TYPE;
                                break;
                            case BEVER_RGB_LUCI_FIRST_GEN:
                                reg_opt = EosInfoField.INFO_OPTIC_TYPE;
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                Logger.error("Do not call for bridge Single");
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                Logger.error("Do not call for bridge IO");
                                break;
                            case UNKNOWN:
                                break;
                            default:
                                reg_opt = register;
                        }
                        switch (d.getType()) {
                            case UNKNOWN:
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                break;
                            default:
                                counter = d.getParamValue(reg_opt);
                        }
                        break;
                    // The symmetry code is collected raw for comparison, in the same way.
                    case INFO_SYMMETRY:
                        DeviceParam reg_sy = null;
                        switch (d.getType()) {
                            case BEVER_AMBIENTE_FIRST_GEN:
                                reg_sy = InfoParam.INFO_OPTIC_SYMMETRY;
                                break;
                            case BEVER_ELENA_FIRST_GEN:
                                reg_sy = app.eos.params2.InfoParam.INFO_OPTIC_SYMMETRY;
                                break;
                            case BEVER_LUCI_FIRST_GEN:
                                reg_sy = app.eos2.InfoParam.INFO_OPTIC_SYMMETRY;
                                break;
                            case BEVER_RGB_LUCI_FIRST_GEN:
                                reg_sy = EosInfoField.INFO_OPTIC_SYMMETRY;
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                Logger.error("Do not call for bridge Single");
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                Logger.error("Do not call for bridge IO");
                                break;
                            case UNKNOWN:
                                break;
                            default:
                                reg_sy = register;
                        }
                        switch (d.getType()) {
                            case UNKNOWN:
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                break;
                            default:
                                counter = d.getParamValue(reg_sy);
                        }
                        break;
                    // The PIR code is collected raw for comparison, in the same way.
                    case INFO_PIRTYPE:
                        DeviceParam reg_pir = null;
                        switch (d.getType()) {
                            case BEVER_AMBIENTE_FIRST_GEN:
                                reg_pir = InfoParam.INFO_PIR_TYPE;
                                break;
                            case BEVER_ELENA_FIRST_GEN:
                                reg_pir = app.eos.params2.InfoParam.INFO_PIR_TYPE;
                                break;
                            case BEVER_LUCI_FIRST_GEN:
                                reg_pir = app.eos2.InfoParam.INFO_PIR_TYPE;
                                break;
                            case BEVER_RGB_LUCI_FIRST_GEN:
                                reg_pir = EosInfoField.INFO_PIR_TYPE;
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                Logger.error("Do not call for bridge Single");
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                Logger.error("Do not call for bridge IO");
                                break;
                            case UNKNOWN:
                                break;
                            default:
                                reg_pir = register;
                        }
                        switch (d.getType()) {
                            case UNKNOWN:
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                break;
                            default:
                                counter = d.getParamValue(reg_pir);
                        }
                        break;
                    // As in updateInfoValues, both bridge types have an antenna entry, so only
                    // UNKNOWN ends up as unknown.
                    case INFO_ANTENNATYPE:
                        DeviceParam reg_ant = null;
                        switch (d.getType()) {
                            case BEVER_AMBIENTE_FIRST_GEN:
                                reg_ant = InfoParam.INFO_ANTENNA_TYPE;
                                break;
                            case BEVER_ELENA_FIRST_GEN:
                                reg_ant = app.eos.params2.InfoParam.INFO_ANTENNA_TYPE;
                                break;
                            case BEVER_LUCI_FIRST_GEN:
                                reg_ant = app.eos2.InfoParam.INFO_ANTENNA_TYPE;
                                break;
                            case BEVER_RGB_LUCI_FIRST_GEN:
                                reg_ant = EosInfoField.INFO_ANTENNA_TYPE;
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                reg_ant = InfoKey.INFO_ANTENNA_TYPE;
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                reg_ant = InfoKey.INFO_ANTENNA_TYPE;
                                break;
                            case UNKNOWN:
                                break;
                            default:
                                reg_ant = register;
                        }
                        switch (d.getType()) {
                            case UNKNOWN:
                                break;
                            default:
                                counter = d.getParamValue(reg_ant);
                        }
                        break;
                    // Both halves start at 0, so a register that is neither FIRST entry leaves
                    // both at 0. Such a device is then counted as the known value 0.
                    case INFO_MAC_ADDRESS:
                        long firstmac = 0;
                        long lastmac = 0;
                        // Unlike updateInfoValues, both halves are read explicitly by interface
                        // here. That covers ETH0 and ETH1 only.
                        if (register == app.device2.DeviceInfo.DEVICE_INFO_ETH0_MAC_FIRST) {
                            firstmac = d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_ETH0_MAC_FIRST);
                            lastmac = d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_ETH0_MAC_LAST);
                        }
                        else if (register == app.device2.DeviceInfo.DEVICE_INFO_ETH1_MAC_FIRST) {
                            firstmac = d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_ETH1_MAC_FIRST);
                            lastmac = d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_ETH1_MAC_LAST);
                        }
                        // No value can exceed Long.MAX_VALUE, so this test is true only at the
                        // marker. The break leaves counter at the marker and the device counts as
                        // unknown.
                        if (firstmac >= Long.MAX_VALUE || lastmac >= Long.MAX_VALUE) {
                            break;
                        }
                        // Same five-decimal-place packing as updateInfoValues; for example, 12 and
                        // 345 give 1200345.
                        counter = firstmac * 100000L + lastmac;
                        break;
                    case INFO_PRODUCTION_DATE:
                        // encoded as YYMMDDhhmm so that dates can be compared
                        switch (d.getType()) {
                            case BEVER_LUCI_FIRST_GEN: {
                                int minute = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(app.eos2.InfoParam.INFO_STEP5_YEAR);
                                if (d.getParamValue(app.eos2.InfoParam.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(app.eos2.InfoParam.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(app.eos2.InfoParam.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(app.eos2.InfoParam.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(app.eos2.InfoParam.INFO_STEP5_YEAR) != Long.MAX_VALUE){

                                    // Example: year 5, month 3, day 9, hour 14, minute 7 give
                                    // 500000000 + 3000000 + 90000 + 1400 + 7 = 503091407. A date
                                    // that fails the check leaves counter at the marker.
                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;
                                }
                                break;
                            }
                            case BEVER_RGB_LUCI_FIRST_GEN: {
                                int minute = (int) d.getParamValue(EosInfoField.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(EosInfoField.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(EosInfoField.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(EosInfoField.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(EosInfoField.INFO_STEP5_YEAR);
                                if (d.getParamValue(EosInfoField.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(EosInfoField.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(EosInfoField.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(EosInfoField.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(EosInfoField.INFO_STEP5_YEAR) != Long.MAX_VALUE){

                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;
                                }
                                break;
                            }
                            case BEVER_AMBIENTE_FIRST_GEN: {
                                int minute = (int) d.getParamValue(InfoParam.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(InfoParam.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(InfoParam.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(InfoParam.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(InfoParam.INFO_STEP5_YEAR);
                                if (d.getParamValue(InfoParam.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(InfoParam.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(InfoParam.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(InfoParam.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(InfoParam.INFO_STEP5_YEAR) != Long.MAX_VALUE){

                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;
                                }
                                break;
                            }
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN: {
                                int minute = (int) d.getParamValue(InfoKey.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(InfoKey.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(InfoKey.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(InfoKey.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(InfoKey.INFO_STEP5_YEAR);
                                if (d.getParamValue(InfoKey.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(InfoKey.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(InfoKey.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(InfoKey.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(InfoKey.INFO_STEP5_YEAR) != Long.MAX_VALUE){

                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;
                                }
                                break;
                            }
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN: {
                                int minute = (int) d.getParamValue(InfoKey.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(InfoKey.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(InfoKey.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(InfoKey.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(InfoKey.INFO_STEP5_YEAR);
                                if (d.getParamValue(InfoKey.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(InfoKey.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(InfoKey.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(InfoKey.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(InfoKey.INFO_STEP5_YEAR) != Long.MAX_VALUE){

                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;
                                }
                                break;
                            }
                            case BEVER_LUCI_SECOND_GEN: {
                                int minute = (int) d.getParamValue(DeviceInfo.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(DeviceInfo.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(DeviceInfo.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(DeviceInfo.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(DeviceInfo.INFO_STEP5_YEAR);
                                if (d.getParamValue(DeviceInfo.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(DeviceInfo.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(DeviceInfo.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(DeviceInfo.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(DeviceInfo.INFO_STEP5_YEAR) != Long.MAX_VALUE){

                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;

                                }
                                break;
                            }
                            case BEVER_LUCI_HORTI_SECOND_GEN: {
                                int minute = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(device.info.DeviceInfo.INFO_STEP5_YEAR);
                                if (d.getParamValue(device.info.DeviceInfo.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(device.info.DeviceInfo.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(device.info.DeviceInfo.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(device.info.DeviceInfo.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(device.info.DeviceInfo.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;

                                }
                                break;
                            }
                            case BEVER_AVIO_SECOND_GEN: {
                                int minute = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_YEAR);
                                if (d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(app.device.params.DeviceInfo.INFO_STEP5_YEAR) != Long.MAX_VALUE){

                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;

                                }
                                break;
                            }

                            case BEVER_EOS_PIR_SECOND_GEN: {
                                int minute = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(ProductionInfoParam.INFO_STEP5_YEAR);
                                if (d.getParamValue(ProductionInfoParam.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(ProductionInfoParam.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(ProductionInfoParam.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(ProductionInfoParam.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(ProductionInfoParam.INFO_STEP5_YEAR) != Long.MAX_VALUE){
                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;

                                }
                                break;
                            }

                            case BEVER_AMBIENTE_SECOND_GEN: {
                                int minute = (int) d.getParamValue(InfoParameter.INFO_STEP5_MIN);
                                int hour = (int) d.getParamValue(InfoParameter.INFO_STEP5_HOUR);
                                int day = (int) d.getParamValue(InfoParameter.INFO_STEP5_DAY);
                                int month = (int) d.getParamValue(InfoParameter.INFO_STEP5_MONTH);
                                int year = (int) d.getParamValue(InfoParameter.INFO_STEP5_YEAR);
                                if (d.getParamValue(InfoParameter.INFO_STEP5_MIN) <= 60 &&
                                        d.getParamValue(InfoParameter.INFO_STEP5_HOUR) <= 24 &&
                                        d.getParamValue(InfoParameter.INFO_STEP5_DAY) <= 31 &&
                                        d.getParamValue(InfoParameter.INFO_STEP5_MONTH) <= 12 &&
                                        d.getParamValue(InfoParameter.INFO_STEP5_YEAR) != Long.MAX_VALUE){

                                    counter = year * 100000000L + month * 1000000L + day * 10000L + hour * 100L + minute;
                                }
                                break;
                            }

                            // UNKNOWN, the power supply, the module and any other type without a
                            // case reach this empty default. counter stays at the marker and they
                            // count as unknown.
                            default:
                        }
                        break;

                    case INFO_VERSION_APP:
                    case INFO_VERSION_BL:
                    case INFO_VERSION_SD:
                    case INFO_VERSION_PLB:
                    // The per-family register choice matches updateInfoValues. Here the two parts
                    // are packed into one number so that devices can be compared.
                    case INFO_VERSION_DALI: {
                        // Held as int, so an unknown Long.MAX_VALUE casts to -1 and is rejected by
                        // the range check below.
                        int mayor = 0;
                        int minor = 0;
                        boolean known = true;

                        switch (d.getType()) {
                            case UNKNOWN:
                                known = false;
                                break;
                            case BEVER_AMBIENTE_FIRST_GEN:
                                if (infoType == ItemType.INFO_VERSION_APP) {
                                    mayor = (int) d.getParamValue(InfoParam.INFO_AC_APP_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoParam.INFO_AC_APP_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_BL) {
                                    mayor = (int) d.getParamValue(InfoParam.INFO_AC_BL_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoParam.INFO_AC_BL_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_SD) {
                                    mayor = (int) d.getParamValue(InfoParam.INFO_AC_SD_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoParam.INFO_AC_SD_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_PLB) {
                                    mayor = (int) d.getParamValue(InfoParam.INFO_PLB_SW_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoParam.INFO_PLB_SW_VERSION_MINOR);
                                }
                                break;
                            case BEVER_ELENA_FIRST_GEN:
                                if (infoType == ItemType.INFO_VERSION_APP) {
                                    mayor = (int) d.getParamValue(app.eos.params2.InfoParam.INFO_LC_APP_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(app.eos.params2.InfoParam.INFO_LC_APP_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_BL) {
                                    mayor = (int) d.getParamValue(app.eos.params2.InfoParam.INFO_LC_BL_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(app.eos.params2.InfoParam.INFO_LC_BL_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_SD) {
                                    mayor = (int) d.getParamValue(app.eos.params2.InfoParam.INFO_LC_SD_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(app.eos.params2.InfoParam.INFO_LC_SD_VERSION_MINOR);
                                }
                                break;
                            case BEVER_LUCI_FIRST_GEN:
                                if (infoType == ItemType.INFO_VERSION_APP) {
                                    mayor = (int) d.getParamValue(app.eos2.InfoParam.INFO_LC_APP_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(app.eos2.InfoParam.INFO_LC_APP_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_BL) {
                                    mayor = (int) d.getParamValue(app.eos2.InfoParam.INFO_LC_BL_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(app.eos2.InfoParam.INFO_LC_BL_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_SD) {
                                    mayor = (int) d.getParamValue(app.eos2.InfoParam.INFO_LC_SD_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(app.eos2.InfoParam.INFO_LC_SD_VERSION_MINOR);
                                }
                                break;
                            case BEVER_RGB_LUCI_FIRST_GEN:
                                if (infoType == ItemType.INFO_VERSION_APP) {
                                    mayor = (int) d.getParamValue(EosInfoField.INFO_LC_APP_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(EosInfoField.INFO_LC_APP_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_BL) {
                                    mayor = (int) d.getParamValue(EosInfoField.INFO_LC_BL_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(EosInfoField.INFO_LC_BL_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_SD) {
                                    mayor = (int) d.getParamValue(EosInfoField.INFO_LC_SD_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(EosInfoField.INFO_LC_SD_VERSION_MINOR);
                                }
                                break;
                            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                if (infoType == ItemType.INFO_VERSION_APP) {
                                    mayor = (int) d.getParamValue(InfoKey.INFO_AC_APP_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoKey.INFO_AC_APP_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_BL) {
                                    mayor = (int) d.getParamValue(InfoKey.INFO_AC_BL_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoKey.INFO_AC_BL_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_SD) {
                                    mayor = (int) d.getParamValue(InfoKey.INFO_AC_SD_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoKey.INFO_AC_SD_VERSION_MINOR);
                                }
                                break;
                            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                if (infoType == ItemType.INFO_VERSION_APP) {
                                    mayor = (int) d.getParamValue(InfoKey.INFO_AC_APP_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoKey.INFO_AC_APP_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_BL) {
                                    mayor = (int) d.getParamValue(InfoKey.INFO_AC_BL_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoKey.INFO_AC_BL_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_SD) {
                                    mayor = (int) d.getParamValue(InfoKey.INFO_AC_SD_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoKey.INFO_AC_SD_VERSION_MINOR);
                                }
                                break;
                            default:
                                if (infoType == ItemType.INFO_VERSION_APP) {
                                    mayor = (int) d.getParamValue(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_BL) {
                                    mayor = (int) d.getParamValue(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_SD) {
                                    mayor = (int) d.getParamValue(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_PLB) {
                                    mayor = (int) d.getParamValue(InfoParameter.INFO_PLB_SW_VERSION_MAYOR);
                                    minor = (int) d.getParamValue(InfoParameter.INFO_PLB_SW_VERSION_MINOR);
                                }
                                if (infoType == ItemType.INFO_VERSION_DALI) {
                                    mayor = (int) d.getParamValue(DaliCoreVersion.DEVICE_INFO_DALI_CORE_VERSION_MAJOR);
                                    minor = (int) d.getParamValue(DaliCoreVersion.DEVICE_INFO_DALI_CORE_VERSION_MINOR);
                                }
                                break;
                        }
                        // update values to display in text string
                        if (known && mayor >= 0 && mayor <= 256 && minor >= 0 && minor <= 256) {
                            // Minor is at most 256, below 1000, so the two parts stay separable.
                            // For example, 3 and 12 give 3012.
                            counter = mayor * 1000 + minor;
                        }
                        break;
                    }

                    case INFO_VERSION_EOS_CONNECTED_BRIDGE: {
                        int mayor = (int) d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_APP_VERSION_MAJOR);
                        int minor = (int) d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_APP_VERSION_MINOR);
                        int patch = (int) d.getParamValue(app.device2.DeviceInfo.DEVICE_INFO_APP_VERSION_PATCH);
                        if (mayor >= 0 && mayor <= 256 && minor >= 0 && minor <= 256 && patch >= 0 && patch <= 1000) {
                            // Three-part packing: 1, 4 and 12 give 1004012. Minor and patch each
                            // get three decimal places.
                            counter = mayor * 1000000 + minor * 1000 + patch;
                        }
                        break;
                    }

                }

                // Each device lands in exactly one of selected_values and unknowns.
                if (counter == Long.MAX_VALUE) {
                    unknowns++;
                } else {
                    selected_values.add(counter);
                }
                // For every item type except device type, counted200 stays at the marker.
                // unknowns2 then counts every device, but only the device-type branch reads it.
                if (counted200 == Long.MAX_VALUE) {
                    unknowns2++;
                } else {
                    selected_values2.add(counted200);
                }
            }
            // The statistics are computed before the empty check. When every device was unknown,
            // the branch below uses only the count and ignores the stats.
            DeviceUtils.Stats stats = DeviceUtils.computeStats(selected_values);

            if (selected_values.isEmpty()) {
                // For example, three unknown devices give "3 " followed by the localised unknown
                // word.
                String unknown_string = unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown);
                subtextView.setText(unknown_string);
            } else if (stats.min != stats.max)  { // string with resume of values
                String stats_string = "";
                switch (infoType) {
                    case CURR_NORMAL:
                    case INFO_NORMAL:
                    case STAT_NORMAL:
                    case CURR_LUX:
                    case STAT_LUX:
                    case CURR_ADCTEMP:
                    case STAT_ADCTEMP:
                        // For example, known values 10 and 40 with unit "%" give "10% - 40%",
                        // followed by the unknown count in parentheses when any device was
                        // unknown.
                        stats_string = stats.min + unit + " - " + stats.max + unit;
                        if (unknowns > 0) {
                            stats_string = stats_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case IP_ADDRESS:
                    case INFO_DEVICETYPE:
                    case INFO_OPTICTYPE:
                    case INFO_SYMMETRY:
                    case INFO_PIRTYPE:
                    case INFO_ANTENNATYPE:
                    case INFO_COLORTEMP:
                    case INFO_LEDTYPE:
                    case INFO_MAC_ADDRESS:
                        // For codes, device types, IPs and MACs a numeric range has no meaning, so
                        // a fixed multiple_sel text is shown. No unknown count is added to it.
                        stats_string = MainApplication.getActiveContext().getString(R.string.multiple_sel);
                        break;
                    case CURR_TIME_MIN:
                    case STAT_TIME_MIN:
                        // Both ends are formatted with the same helper used for a single device.
                        // The time-in-seconds and timestamp cases below follow the same shape.
                        stats_string = DeviceUtils.formatMinutes(stats.min) + " - " + DeviceUtils.formatMinutes(stats.max);
                        if (unknowns > 0) {
                            stats_string = stats_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case CURR_TIME_SEC:
                        stats_string = DeviceUtils.formatSeconds(stats.min) + " - " + DeviceUtils.formatSeconds(stats.max);
                        if (unknowns > 0) {
                            stats_string = stats_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case CURR_UTC_UNIX_TIME:
                        stats_string = DeviceUtils.formatTimestamp(stats.min) + " - " + DeviceUtils.formatTimestamp(stats.max);
                        if (unknowns > 0) {
                            stats_string = stats_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case CURR_SIGNED_TEMP:
                    case STAT_SIGNED_TEMP:
                        if (stats.min > 127) {
                            stats.min = stats.min - 256;
                        }
                        if (stats.max > 127) {
                            stats.max = stats.max - 256;
                        }
                        stats_string = stats.min + unit + " - " + stats.max + unit;
                        if (unknowns > 0) {
                            stats_string = stats_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case INFO_PRODUCTION_DATE: {
                        // extract values to display in text string
                        int year = (int) (stats.min / 100000000);
                        int month = (int) ((stats.min - 100000000L * year) / 1000000);
                        int day = (int) ((stats.min - 100000000L * year - 1000000L * month) / 10000);
                        int hour = (int) ((stats.min - 100000000L * year - 1000000L * month - 10000L * day) / 100);
                        int minute = (int) (stats.min - 100000000L * year - 1000000L * month - 10000L * day - 100L * hour);

                        // The upper end of the range is decoded the same way from stats.max.
                        int year_max = (int) (stats.max / 100000000);
                        int month_max = (int) ((stats.max - 100000000L * year_max) / 1000000);
                        int day_max = (int) ((stats.max - 100000000L * year_max - 1000000L * month_max) / 10000);
                        int hour_max = (int) ((stats.max - 100000000L * year_max - 1000000L * month_max - 10000L * day_max) / 100);
                        int minute_max = (int) (stats.max - 100000000L * year_max - 1000000L * month_max - 10000L * day_max - 100L * hour_max);

                        // display it in a textString
                        stats_string = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")" + " - " + (day_max < 10 ? "0" : "") + day_max + "/" + (month_max < 10 ? "0" : "") + month_max + "/" + (2000 + year_max) + " (" + (hour_max < 10 ? "0" : "") + hour_max + ":" + (minute_max < 10 ? "0" : "") + minute_max + ")");

                        if (unknowns > 0) {
                            stats_string = stats_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }

                        break;
                    }

                    case INFO_VERSION_APP:
                    case INFO_VERSION_BL:
                    case INFO_VERSION_SD:
                    case INFO_VERSION_PLB:
                    case INFO_VERSION_DALI: {
                        // extract values to display in text string
                        int mayor = (int) stats.min / 1000;
                        int minor = (int) stats.min - 1000 * mayor;

                        int mayor_max = (int) stats.max / 1000;
                        int minor_max = (int) stats.max - 1000 * mayor_max;
                        // display it in a textString

                        stats_string = mayor + "." + minor + " - " + mayor_max + "." + minor_max;
                        if (unknowns > 0) {
                            stats_string = stats_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    }

                    case INFO_VERSION_EOS_CONNECTED_BRIDGE: {

                        // For 1004012: 1004012 / 1000000 = 1, (1004012 - 1000000) / 1000 = 4, and
                        // 1004012 - 1000000 - 4000 = 12, shown as "1.4.12".
                        int mayor = (int) stats.min / 1000000;
                        int minor = ((int) stats.min - 1000000 * mayor) / 1000;
                        int patch = (int) stats.min - 1000000 * mayor - 1000 * minor;

                        int mayor_max = (int) stats.max / 1000000;
                        int minor_max = ((int) stats.max - 1000000 * mayor_max) / 1000;
                        int patch_max = (int) stats.max - 1000000 * mayor_max - 1000 * minor_max;

                        stats_string = mayor + "." + minor + "." + patch + " - " + mayor_max + "." + minor_max + "." + patch_max;
                        if (unknowns > 0) {
                            stats_string = stats_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    }
                }
                // An item type with no case in the switch above leaves the subtext empty.
                subtextView.setText(stats_string);

            } else { // string with one single value
                // Here the known values share one value, so it is decoded once from stats.min with
                // the same rules as the range branch.
                String single_string = "";
                switch (infoType) {
                    case CURR_NORMAL:
                    case INFO_NORMAL:
                    case STAT_NORMAL:
                    case CURR_LUX:
                    case STAT_LUX:
                    case CURR_ADCTEMP:
                    case STAT_ADCTEMP:
                        single_string = stats.min + unit;
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case IP_ADDRESS:
                        // An IP item shows the shared address, unlike the range branch, which
                        // shows only multiple_sel.
                        single_string = DeviceUtils.longToIp(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case CURR_TIME_MIN:
                    case STAT_TIME_MIN:
                        single_string = DeviceUtils.formatMinutes(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case CURR_TIME_SEC:
                        single_string = DeviceUtils.formatSeconds(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case CURR_UTC_UNIX_TIME:
                        single_string = DeviceUtils.formatTimestamp(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case CURR_SIGNED_TEMP:
                    case STAT_SIGNED_TEMP:
                        if (stats.min > 127) {
                            stats.min = stats.min - 256;
                        }
                        single_string = stats.min + unit;
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    // Reaching here means all known type codes were equal. The stats are then
                    // recomputed over the company ids to decide between one name and a mixed
                    // selection.
                    case INFO_DEVICETYPE:

                        // extract values to display in text string
                        stats = DeviceUtils.computeStats(selected_values2);

                        DeviceType types[] = DeviceType.values();
                        for (DeviceType type : types) {
                            if (type.getValue() == stats.min) {
                                break;
                            }
                        }
                        // Equal company ids show the first selected device's type name. Otherwise
                        // the fixed English text "Multiple devices selected" is used.
                        if (stats.min == stats.max ) {
                            if (selected_devices.size() > 0) {
                                single_string = selected_devices.get(0).getType().getDisplayName();
                            }
                            else{
                                single_string = "";
                            }
                        }
                        else {
                            single_string = "Multiple devices selected";
                        }
                        // The count shown is the larger of the two tallies. For example, a type
                        // unknown for 1 device and a company id unknown for 2 devices shows 2.
                        if (unknowns2 <= unknowns){
                            unknowns2 = unknowns;
                        }
                        if (unknowns2 > 0) {
                            single_string = single_string + " ( " + unknowns2 + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }

                        break;
                    case INFO_OPTICTYPE:
                        // The code-based items pass the shared raw code to the same describe
                        // helper that updateInfoValues uses for a single device.
                        single_string = DeviceUtils.describeBeam(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case INFO_SYMMETRY:
                        single_string = DeviceUtils.describeSymmetry(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case INFO_PIRTYPE:
                        single_string = DeviceUtils.describePir(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case INFO_ANTENNATYPE:
                        single_string = DeviceUtils.describeMode(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case INFO_COLORTEMP:
                        single_string = DeviceUtils.describeColorTemp(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case INFO_LEDTYPE:
                        single_string = DeviceUtils.describeTypeCode(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case INFO_MAC_ADDRESS:
                        // The shared packed MAC is formatted once, with the same helper and input
                        // form as the single-device path.
                        single_string = DeviceUtils.formatMacAddress(stats.min);
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    case INFO_PRODUCTION_DATE: {
                        // extract values to display in text string
                        int year = (int) (stats.min / 100000000);
                        int month = (int) ((stats.min - 100000000L * year) / 1000000);
                        int day = (int) ((stats.min - 100000000L * year - 1000000L * month) / 10000);
                        int hour = (int) ((stats.min - 100000000L * year - 1000000L * month - 10000L * day) / 100);
                        int minute = (int) (stats.min - 100000000L * year - 1000000L * month - 10000L * day - 100L * hour);

                        // display it in a textString
                        single_string = ((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + (2000 + year) + " (" + (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ")");

                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    }

                    case INFO_VERSION_APP:
                    case INFO_VERSION_BL:
                    case INFO_VERSION_SD:
                    case INFO_VERSION_PLB:
                    case INFO_VERSION_DALI: {

                        // extract values to display in text string
                        int mayor = (int) stats.min / 1000;
                        int minor = (int) stats.min - 1000 * mayor;

                        // display it in a textString
                        single_string = mayor + "." + minor;
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    }

                    case INFO_VERSION_EOS_CONNECTED_BRIDGE: {

                        // For example, 1004012 decodes to 1, 4 and 12 and is shown as "1.4.12".
                        int mayor = (int) stats.min / 1000000;
                        int minor = ((int) stats.min - 1000000 * mayor) / 1000;
                        int patch = (int) stats.min - 1000000 * mayor - 1000 * minor;

                        single_string = mayor + "." + minor + "." + patch;
                        if (unknowns > 0) {
                            single_string = single_string + " ( " + unknowns + " " + MainApplication.getActiveContext().getString(R.string.unknown) + " )";
                        }
                        break;
                    }
                }
                subtextView.setText(single_string);
            }
            // Only the main unknown tally colours the row, so a device-type row with only unknown
            // company ids keeps the normal background.
            if (unknowns > 0) {
                itemLayout.setBackgroundResource(R.color.LightGrey);
            } else {
                itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            }
            // show_action decides whether the edit icon, and so onConfigClick's dialog, is
            // available for this selection.
            if (show_action) {
                configImage.setVisibility(View.VISIBLE);
            } else {
                configImage.setVisibility(View.INVISIBLE);
            }
        }

    }
}

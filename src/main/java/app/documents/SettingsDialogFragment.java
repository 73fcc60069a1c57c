/*
 * Builds and runs a settings dialog that edits the values held by
 * MainApplication.getNetworkState(). onCreateDialog inflates the layout, loads every checkbox and
 * text field from the network state, attaches checkbox cascades and focus-loss validators, and
 * then enables only the controls that the current user level allows. The validators only rewrite
 * field text and show toasts; nothing is stored until OK runs saveSettings, which parses and
 * clamps each field again and writes it back. The snapChanged field ties the snap checkbox
 * listener to saveSettings, so the map reloads only after the user has actually toggled snapping.
 */
package app.documents;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import app.slider.SliderMainContentFragment;

/**
 * The fragment keeps no references to its views; each control is captured by the lambdas built in
 * onCreateDialog, and saveSettings receives them all as parameters.
 */
public class SettingsDialogFragment extends DialogFragment {
    /**
     * Set by onSnapCheckedChanged and read by saveSettings. It starts false and is never reset
     * here, so it stays true for the rest of this fragment instance once the snap box has been
     * toggled.
     */
    boolean snapChanged = false;

    /**
     * Listener for the advertise checkbox. Unchecking it greys out and unchecks both dependent
     * boxes (exp and service). Checking it only re-enables them and leaves their checked state
     * alone. buttonView is not read.
     */
    private static void setDependentEnabled(CheckBox first, CheckBox second, CompoundButton buttonView, boolean isChecked) {
        // The dependents are unchecked while they are disabled. Their own listeners then see
        // isChecked false and do nothing, so this does not bounce back into checkOnEnable or
        // checkBothOnEnable.
        if (!isChecked) {
            first.setEnabled(false);
            first.setChecked(false);
            second.setEnabled(false);
            second.setChecked(false);
        } else {
            first.setEnabled(true);
            second.setEnabled(true);
        }
    }

    /**
     * Listener for the exp checkbox. Checking exp also checks the advertise box, which fires
     * setDependentEnabled and enables exp and service. Unchecking exp leaves advertise as it is.
     */
    private static void checkOnEnable(CheckBox target, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            target.setChecked(true);
        }
    }

    /**
     * Focus listener for the advertise time field, and the pattern that most validators below
     * follow. It runs only when focus leaves the field. A number below 100 becomes "100", above
     * 2000 becomes "2000", and anything that does not parse becomes "400". Each correction shows a
     * toast. For example, "50" gives "100", "2500" gives "2000", and "" gives "400".
     */
    private static void validateAdvertiseTime(EditText advTimePicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                // Integer.parseInt throws on empty text, on non-digits and on values outside the
                // int range, such as "99999999999". All of these land in the catch and take the
                // fallback value.
                int value = Integer.parseInt(advTimePicker.getText().toString());
                if (value < 100) {
                    Toast.makeText(activity, "Advertise time: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
                    advTimePicker.setText("100");
                }
                // The two range checks are separate ifs, but a value cannot be both below the
                // minimum and above the maximum, so at most one of them rewrites the text.
                if (value > 2000) {
                    Toast.makeText(activity, "Advertise time: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
                    advTimePicker.setText("2000");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Advertise time: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
                advTimePicker.setText("400");
            }
        }
    }

    /**
     * Validates the minimum time between advertisements on focus loss, clamping to 1..1000. Text
     * that does not parse becomes "100". For example, "0" gives "1" and "1500" gives "1000".
     */
    private static void validateMinAdvertiseInterval(EditText advTimeBetweenPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(advTimeBetweenPicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Min time between advertisements: Select value between 1 and 1000", Toast.LENGTH_SHORT).show();
                    advTimeBetweenPicker.setText("1");
                }
                if (value > 1000) {
                    Toast.makeText(activity, "Min time between advertisements: Select value between 1 and 1000", Toast.LENGTH_SHORT).show();
                    advTimeBetweenPicker.setText("1000");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Min time between advertisements: Select value between 1 and 1000", Toast.LENGTH_SHORT).show();
                advTimeBetweenPicker.setText("100");
            }
        }
    }

    /**
     * Validates the expected response time on focus loss, clamping to 10..1000. Text that does not
     * parse becomes "200". For example, "5" gives "10" and "abc" gives "200".
     */
    private static void validateExpectedResponseTime(EditText responseTimePicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(responseTimePicker.getText().toString());
                if (value < 10) {
                    Toast.makeText(activity, "Expected response time: Select value between 10 and 1000", Toast.LENGTH_SHORT).show();
                    responseTimePicker.setText("10");
                }
                if (value > 1000) {
                    Toast.makeText(activity, "Expected response time: Select value between 10 and 1000", Toast.LENGTH_SHORT).show();
                    responseTimePicker.setText("1000");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Expected response time: Select value between 10 and 1000", Toast.LENGTH_SHORT).show();
                responseTimePicker.setText("200");
            }
        }
    }

    /**
     * Validates the time between authorization tries, clamping to 100..2000. Text that does not
     * parse becomes "500". The focus listener passes activity first here, which is the reverse of
     * the other validators.
     */
    private static void validateAuthRetryTime(EosManagerMainActivity activity, EditText timeBetweenAuthChecksPicker, View v, boolean hasFocus) {
        // This is the only validator that also acts when the field gains focus: it shows the
        // allowed range as a hint before the user types. The range check still runs only when
        // focus leaves.
        if (hasFocus) {
            Toast.makeText(activity, "Time between authorization tries: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
        } else {
            try {
                int value = Integer.parseInt(timeBetweenAuthChecksPicker.getText().toString());
                if (value < 100) {
                    Toast.makeText(activity, "Time between authorization tries: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
                    timeBetweenAuthChecksPicker.setText("100");
                }
                if (value > 2000) {
                    Toast.makeText(activity, "Time between authorization tries: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
                    timeBetweenAuthChecksPicker.setText("2000");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Time between authorization tries: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
                timeBetweenAuthChecksPicker.setText("500");
            }
        }

    }

    /**
     * Validates the wait for an authorization result on focus loss, clamping to 100..10000. Text
     * that does not parse becomes "2000". For example, "20000" gives "10000".
     */
    private static void validateAuthResultWait(EditText authChecksPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(authChecksPicker.getText().toString());
                if (value < 100) {
                    Toast.makeText(activity, "Waiting time auth result: Select value between 100 and 10000", Toast.LENGTH_SHORT).show();
                    authChecksPicker.setText("100");
                }
                if (value > 10000) {
                    Toast.makeText(activity, "Waiting time auth result: Select value between 100 and 10000", Toast.LENGTH_SHORT).show();
                    authChecksPicker.setText("10000");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Waiting time auth result: Select value between 100 and 10000", Toast.LENGTH_SHORT).show();
                authChecksPicker.setText("2000");
            }
        }
    }

    /**
     * Validates the scan mode on focus loss, clamping to 0..3. Text that does not parse becomes
     * "2", which matches the saveSettings default. For example, "-1" gives "0" and "7" gives "3".
     */
    private static void validateScanMode(EditText scanModePicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(scanModePicker.getText().toString());
                if (value < 0) {
                    Toast.makeText(activity, "Scan mode: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
                    scanModePicker.setText("0");
                }
                if (value > 3) {
                    Toast.makeText(activity, "Scan mode: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
                    scanModePicker.setText("3");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Scan mode: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
                scanModePicker.setText("2");
            }
        }
    }

    /**
     * Validates the scan-during-advertise flag on focus loss, clamping to 0..1. Text that does not
     * parse becomes "1". For example, "5" gives "1".
     */
    private static void validateScanDuringAdvertise(EditText scanDuringAdvertisePicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(scanDuringAdvertisePicker.getText().toString());
                if (value < 0) {
                    Toast.makeText(activity, "Scan during advertise: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
                    scanDuringAdvertisePicker.setText("0");
                }
                if (value > 1) {
                    Toast.makeText(activity, "Scan during advertise: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
                    scanDuringAdvertisePicker.setText("1");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Scan during advertise: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
                scanDuringAdvertisePicker.setText("1");
            }
        }
    }

    /**
     * Validates the advertise-connectable flag on focus loss, clamping to 0..1. Text that does not
     * parse becomes "0", matching the saveSettings default.
     */
    private static void validateAdvertiseConnectable(EditText advConnectablePicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(advConnectablePicker.getText().toString());
                if (value < 0) {
                    Toast.makeText(activity, "Advertise connectable: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
                    advConnectablePicker.setText("0");
                }
                if (value > 1) {
                    Toast.makeText(activity, "Advertise connectable: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
                    advConnectablePicker.setText("1");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Advertise connectable: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
                advConnectablePicker.setText("0");
            }
        }
    }

    /**
     * Validates the advertise mode on focus loss, clamping to 0..2. Text that does not parse
     * becomes "2". For example, "3" gives "2" and "-4" gives "0".
     */
    private static void validateAdvertiseMode(EditText advModePicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(advModePicker.getText().toString());
                if (value < 0) {
                    Toast.makeText(activity, "Advertise mode: Select value between 0 and 2", Toast.LENGTH_SHORT).show();
                    advModePicker.setText("0");
                }
                if (value > 2) {
                    Toast.makeText(activity, "Advertise mode: Select value between 0 and 2", Toast.LENGTH_SHORT).show();
                    advModePicker.setText("2");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Advertise mode: Select value between 0 and 2", Toast.LENGTH_SHORT).show();
                advModePicker.setText("2");
            }
        }
    }

    /**
     * Validates the advertise power on focus loss, clamping to 0..3. Text that does not parse
     * becomes "3", the same as the upper bound and the saveSettings default.
     */
    private static void validateAdvertisePower(EditText advPowerPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(advPowerPicker.getText().toString());
                if (value < 0) {
                    Toast.makeText(activity, "Advertise power: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
                    advPowerPicker.setText("0");
                }
                if (value > 3) {
                    Toast.makeText(activity, "Advertise power: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
                    advPowerPicker.setText("3");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Advertise power: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
                advPowerPicker.setText("3");
            }
        }
    }

    /**
     * Listener for the service checkbox. Checking service checks exp and advertise. Checking exp
     * in turn runs checkOnEnable, and checking advertise runs setDependentEnabled, so all three
     * end up checked and enabled. Unchecking service changes nothing else.
     */
    private static void checkBothOnEnable(CheckBox first, CheckBox second, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            first.setChecked(true);
            second.setChecked(true);
        }
    }

    /**
     * Validates the advertise stop method on focus loss, clamping to 0..1. Text that does not
     * parse becomes "0".
     */
    private static void validateAdvertiseStopMethod(EditText advStopMethodPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(advStopMethodPicker.getText().toString());
                if (value < 0) {
                    Toast.makeText(activity, "Advertise stop method: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
                    advStopMethodPicker.setText("0");
                }
                if (value > 1) {
                    Toast.makeText(activity, "Advertise stop method: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
                    advStopMethodPicker.setText("1");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Advertise stop method: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
                advStopMethodPicker.setText("0");
            }
        }
    }

    /**
     * Validates the compatibility retry count on focus loss, clamping to 1..20. Text that does not
     * parse becomes "3". For example, "0" gives "1" and "25" gives "20".
     */
    private static void validateRetries(EditText authToRetriesPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(authToRetriesPicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Retries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
                    authToRetriesPicker.setText("1");
                }
                if (value > 20) {
                    Toast.makeText(activity, "Retries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
                    authToRetriesPicker.setText("20");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Retries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
                authToRetriesPicker.setText("3");
            }
        }
    }

    /**
     * Validates the search time on focus loss, clamping to 1..60. Text that does not parse becomes
     * "10". For example, "90" gives "60".
     */
    private static void validateSearchTime(EditText deviceTimePicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(deviceTimePicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Search time: Select value between 1 and 60", Toast.LENGTH_SHORT).show();
                    deviceTimePicker.setText("1");
                }
                if (value > 60) {
                    Toast.makeText(activity, "Search time: Select value between 1 and 60", Toast.LENGTH_SHORT).show();
                    deviceTimePicker.setText("60");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Search time: Select value between 1 and 60", Toast.LENGTH_SHORT).show();
                deviceTimePicker.setText("10");
            }
        }
    }

    /**
     * Validates the number of download tries on focus loss, clamping to 1..20. Text that does not
     * parse becomes "10".
     */
    private static void validateDownloadTries(EditText deviceDownloadPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(deviceDownloadPicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Download tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
                    deviceDownloadPicker.setText("1");
                }
                if (value > 20) {
                    Toast.makeText(activity, "Download tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
                    deviceDownloadPicker.setText("20");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Download tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
                deviceDownloadPicker.setText("10");
            }
        }
    }

    /**
     * Validates the number of upload tries on focus loss. It keeps the same 1..20 range and "10"
     * fallback as download tries, and saveSettings stores it through setNrUpload.
     */
    private static void validateUploadTries(EditText deviceUploadPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(deviceUploadPicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Upload tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
                    deviceUploadPicker.setText("1");
                }
                if (value > 20) {
                    Toast.makeText(activity, "Upload tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
                    deviceUploadPicker.setText("20");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Upload tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
                deviceUploadPicker.setText("10");
            }
        }
    }

    /**
     * Validates the download check interval on focus loss, clamping to 100..5000. Text that does
     * not parse becomes "1000". For example, "50" gives "100" and "6000" gives "5000".
     */
    private static void validateDownloadCheckInterval(EditText deviceCheckDownloadIntervalPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(deviceCheckDownloadIntervalPicker.getText().toString());
                if (value < 100) {
                    Toast.makeText(activity, "Download check interval: Select value between 100 and 5000", Toast.LENGTH_SHORT).show();
                    deviceCheckDownloadIntervalPicker.setText("100");
                }
                if (value > 5000) {
                    Toast.makeText(activity, "Download check interval: Select value between 100 and 5000", Toast.LENGTH_SHORT).show();
                    deviceCheckDownloadIntervalPicker.setText("5000");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Download check interval: Select value between 100 and 5000", Toast.LENGTH_SHORT).show();
                deviceCheckDownloadIntervalPicker.setText("1000");
            }
        }
    }

    /**
     * Validates the auth method number on focus loss, clamping to 0..10000. Text that does not
     * parse becomes "0", which matches the saveSettings default.
     */
    private static void validateAuthMethod(EditText authMethodPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(authMethodPicker.getText().toString());
                if (value < 0) {
                    Toast.makeText(activity, "Auth method: Select value between 0 and 10000", Toast.LENGTH_SHORT).show();
                    authMethodPicker.setText("0");
                }
                if (value > 10000) {
                    Toast.makeText(activity, "Auth method: Select value between 0 and 10000", Toast.LENGTH_SHORT).show();
                    authMethodPicker.setText("10000");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Auth method: Select value between 0 and 10000", Toast.LENGTH_SHORT).show();
                authMethodPicker.setText("0");
            }
        }
    }

    /**
     * Validates the coordinate update delay on focus loss, clamping to 1000..10000. Text that does
     * not parse becomes "5000". For example, "500" gives "1000".
     */
    private static void validateCoordinateUpdateDelay(EditText uploadCoordPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(uploadCoordPicker.getText().toString());
                if (value < 1000) {
                    Toast.makeText(activity, "Coordinate update delay: Select value between 1000 and 10000", Toast.LENGTH_SHORT).show();
                    uploadCoordPicker.setText("1000");
                }
                if (value > 10000) {
                    Toast.makeText(activity, "Coordinate update delay: Select value between 1000 and 10000", Toast.LENGTH_SHORT).show();
                    uploadCoordPicker.setText("10000");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Coordinate update delay: Select value between 1000 and 10000", Toast.LENGTH_SHORT).show();
                uploadCoordPicker.setText("5000");
            }
        }
    }

    /**
     * Validates the repeat count for coordinate updates on focus loss, clamping to 1..5. Text that
     * does not parse becomes "2".
     */
    private static void validateRepeatCoordinateUpdate(EditText useStaticAnchorCoordPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(useStaticAnchorCoordPicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Repeat coordinate update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
                    useStaticAnchorCoordPicker.setText("1");
                }
                if (value > 5) {
                    Toast.makeText(activity, "Repeat coordinate update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
                    useStaticAnchorCoordPicker.setText("5");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Repeat coordinate update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
                useStaticAnchorCoordPicker.setText("2");
            }
        }
    }

    /**
     * Validates the repeat count for group updates on focus loss, clamping to 1..5. Text that does
     * not parse becomes "2". The same rule is applied again in saveSettings before
     * setRepeatGroupUpdate.
     */
    private static void validateRepeatGroupUpdate(EditText groupAutocreatePeriodDaysPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(groupAutocreatePeriodDaysPicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Repeat group update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
                    groupAutocreatePeriodDaysPicker.setText("1");
                }
                if (value > 5) {
                    Toast.makeText(activity, "Repeat group update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
                    groupAutocreatePeriodDaysPicker.setText("5");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Repeat group update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
                groupAutocreatePeriodDaysPicker.setText("2");
            }
        }
    }

    /**
     * Only records that the snap box was toggled. It ignores the new state, because saveSettings
     * reads isChecked itself. Toggling twice back to the original value still counts as a change.
     */
    private void onSnapCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        snapChanged = true;
    }

    /**
     * Validates the repeat count for map updates on focus loss, clamping to 1..5. Text that does
     * not parse becomes "2".
     */
    private static void validateRepeatMapUpdate(EditText mapUpdateNrRepeatsPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(mapUpdateNrRepeatsPicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Repeat map update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
                    mapUpdateNrRepeatsPicker.setText("1");
                }
                if (value > 5) {
                    Toast.makeText(activity, "Repeat map update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
                    mapUpdateNrRepeatsPicker.setText("5");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Repeat map update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
                mapUpdateNrRepeatsPicker.setText("2");
            }
        }
    }

    /**
     * OK button handler. It reads every control and writes it to the network state, whether or not
     * the user level left that control enabled. A disabled field still holds the value loaded in
     * onCreateDialog, so that value is written back after clamping. Every numeric field is parsed
     * and clamped here on its own, so a stored value stays in range even when the field's focus
     * validator never ran, for example when OK is pressed while the field still has focus.
     */
    private void saveSettings(CheckBox advCheckbox, CheckBox expCheckbox, CheckBox serviceCheckbox, CheckBox snapCheckbox, EosManagerMainActivity activity, CheckBox flickerCheckbox, CheckBox flickerGroupCheckbox, CheckBox showRssiCheckbox, EditText iconSizePicker, EditText statValidityPicker, EditText compatPicker, EditText discoverHopsPicker, EditText stayAlivePicker, EditText hopsPicker, EditText advTimePicker, EditText advTimeBetweenPicker, EditText responseTimePicker, CheckBox flickerOnShakeCheckbox, EditText authMethodPicker, CheckBox dialuxVerifyCheckbox, EditText timeBetweenAuthChecksPicker, EditText waitingTimeAuthResultPicker, EditText scanModePicker, EditText scanDuringAdvertisePicker, EditText advConnectablePicker, EditText advModePicker, EditText advPowerPicker, EditText advStopMethodPicker, EditText nrRetriesCompatPicker, EditText searchTimerPicker, CheckBox stopScanCheckbox, EditText nrDownloadPicker, EditText nrUploadPicker, EditText downloadCheckIntervalPicker, EditText delayCoordPicker, EditText repeatCoordPicker, EditText repeatGroupPicker, EditText repeatMapPicker, CheckBox buffersCheckbox, CheckBox scanForegroundCheckbox, CheckBox advForegroundCheckbox, DialogInterface dialog, int which) {
        // The three linked flags are written first, before the slider refresh that follows, so the
        // refreshed view reads the new values.
        MainApplication.getNetworkState().setAdvertiseEnabled(advCheckbox.isChecked());
        MainApplication.getNetworkState().setExpEnabled(expCheckbox.isChecked());
        MainApplication.getNetworkState().setServiceEnabled(serviceCheckbox.isChecked());
        // The tabs of the settings pages follow these three flags
        SliderMainContentFragment slider = (SliderMainContentFragment) activity.getSupportFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
        if (slider != null) {
            slider.refresh();
        }
        // The snap setting is only stored, and the map reloaded, when the user touched it
        if (snapChanged) {
            MainApplication.getNetworkState().setSnapEnabled(snapCheckbox.isChecked());
            // Looked up by tag, so this is null when the map fragment is not attached, and the
            // reload is then skipped while the new snap value is still stored.
            MapFragment mapFragment = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag("Map_Fragment_Tag");
            if (mapFragment != null) {
                mapFragment.reloadMap();
            }
        }
        MainApplication.getNetworkState().setFlickerEnabled(flickerCheckbox.isChecked());
        MainApplication.getNetworkState().setFlickerGroupEnabled(flickerGroupCheckbox.isChecked());
        MainApplication.getNetworkState().setShowRssi(showRssiCheckbox.isChecked());

        // Each numeric block starts from a default, then replaces it with the parsed text clamped
        // to the field's range. If parsing throws, the catch leaves the default in place. For
        // example, icon size "250" is stored as 200, and "" is stored as 100.
        int iconSizeValue = 100;
        try {
            iconSizeValue = Integer.parseInt(iconSizePicker.getText().toString());
            if (iconSizeValue < 1) iconSizeValue = 1;
            if (iconSizeValue > 200) iconSizeValue = 200;
        } catch (Exception ex) {
            // A parse failure is only logged. The save carries on with the default, so one bad
            // field never stops the other settings from being stored.
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setIconSize(iconSizeValue);

        // Statistics validity is clamped to 0..600, with 300 when the text does not parse. Zero is
        // allowed here, unlike most counters.
        int statValidityPickerValue = 300;
        try {
            statValidityPickerValue = Integer.parseInt(statValidityPicker.getText().toString());
            if (statValidityPickerValue < 0) statValidityPickerValue = 0;
            if (statValidityPickerValue > 600) statValidityPickerValue = 600;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setStatValidity(statValidityPickerValue);

        // Compatibility is clamped to 0..5, with 0 when the text does not parse.
        int compatValue = 0;
        try {
            compatValue = Integer.parseInt(compatPicker.getText().toString());
            if (compatValue < 0) compatValue = 0;
            if (compatValue > 5) compatValue = 5;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setCompatibility(compatValue);

        // Discover hops is clamped to 1..15, with 15 when the text does not parse. Text of "100"
        // or "14" left by validateDiscoverHops is stored as 15 and 14 respectively.
        int discoverHopsValue = 15;
        try {
            discoverHopsValue = Integer.parseInt(discoverHopsPicker.getText().toString());
            if (discoverHopsValue < 1) discoverHopsValue = 1;
            if (discoverHopsValue > 15) discoverHopsValue = 15;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setDiscoverHops(discoverHopsValue);

        // Stay-alive time is clamped to 1..120, with 60 when the text does not parse.
        int stayAliveValue = 60;
        try {
            stayAliveValue = Integer.parseInt(stayAlivePicker.getText().toString());
            if (stayAliveValue < 1) stayAliveValue = 1;
            if (stayAliveValue > 120) stayAliveValue = 120;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setStayAliveTime(stayAliveValue);

        // 99 means "no limit" and is stored as 15
        int hopsValue = 15;
        try {
            int parsedHops = Integer.parseInt(hopsPicker.getText().toString());
            if (parsedHops != 99 && parsedHops != 15) {
                // Any value other than 99 or 15 (what the field shows for "no limit") is clamped
                // to 1..14. For example, 0 becomes 1, 20 becomes 14, and 7 stays 7.
                hopsValue = parsedHops < 1 ? 1 : parsedHops > 14 ? 14 : parsedHops;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Text that does not parse for the hop count stores 10, not the initial 15. This
            // matches the "10" that validateNrHops writes into the field in the same case.
            hopsValue = 10;
        }
        // At this point hopsValue is 1..14, or 15 for 99, 15 and the initial default, or 10 after
        // a parse failure.
        MainApplication.getNetworkState().setNrHops(hopsValue);

        // Advertise time is clamped to 100..2000, with 400 when the text does not parse. These are
        // the same bounds and fallback as validateAdvertiseTime.
        int advTimePickerValue = 400;
        try {
            advTimePickerValue = Integer.parseInt(advTimePicker.getText().toString());
            if (advTimePickerValue < 100) advTimePickerValue = 100;
            if (advTimePickerValue > 2000) advTimePickerValue = 2000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setAdvertiseTime(advTimePickerValue);

        // The minimum time between advertisements is clamped to 1..1000, with 100 when the text
        // does not parse.
        int advTimeBetweenPickerValue = 100;
        try {
            advTimeBetweenPickerValue = Integer.parseInt(advTimeBetweenPicker.getText().toString());
            if (advTimeBetweenPickerValue < 1) advTimeBetweenPickerValue = 1;
            if (advTimeBetweenPickerValue > 1000) advTimeBetweenPickerValue = 1000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setTimeBetweenAdvertisements(advTimeBetweenPickerValue);

        // Response time is clamped to 10..1000, with 200 when the text does not parse.
        int responseTimePickerValue = 200;
        try {
            responseTimePickerValue = Integer.parseInt(responseTimePicker.getText().toString());
            if (responseTimePickerValue < 10) responseTimePickerValue = 10;
            if (responseTimePickerValue > 1000) responseTimePickerValue = 1000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setResponseTime(responseTimePickerValue);

        MainApplication.getNetworkState().setFlickerOnShake(flickerOnShakeCheckbox.isChecked());

        // Auth method is clamped to 0..10000, with 0 when the text does not parse.
        int authMethodValue = 0;
        try {
            authMethodValue = Integer.parseInt(authMethodPicker.getText().toString());
            if (authMethodValue < 0) authMethodValue = 0;
            if (authMethodValue > 10000) authMethodValue = 10000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setAuthMethod(authMethodValue);

        MainApplication.getNetworkState().setDialuxVerify(dialuxVerifyCheckbox.isChecked());

        // The time between authorization checks is clamped to 100..2000, with 500 when the text
        // does not parse. It is read from timeBetweenAuthChecksPicker even though the local
        // variable is named after authChecks.
        int authChecksPickerValue = 500;
        try {
            authChecksPickerValue = Integer.parseInt(timeBetweenAuthChecksPicker.getText().toString());
            if (authChecksPickerValue < 100) authChecksPickerValue = 100;
            if (authChecksPickerValue > 2000) authChecksPickerValue = 2000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setTimeBetweenAuthChecks(authChecksPickerValue);

        // The wait for an auth result is clamped to 100..10000, with 2000 when the text does not
        // parse.
        int waitingTimeAuthResultValue = 2000;
        try {
            waitingTimeAuthResultValue = Integer.parseInt(waitingTimeAuthResultPicker.getText().toString());
            if (waitingTimeAuthResultValue < 100) waitingTimeAuthResultValue = 100;
            if (waitingTimeAuthResultValue > 10000) waitingTimeAuthResultValue = 10000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setWaitingTimeAuthResult(waitingTimeAuthResultValue);

        // Scan mode is clamped to 0..3, with 2 when the text does not parse. These scan and
        // advertise fields are never disabled in onCreateDialog, so they are editable at every
        // user level.
        int scanModeValue = 2;
        try {
            scanModeValue = Integer.parseInt(scanModePicker.getText().toString());
            if (scanModeValue < 0) scanModeValue = 0;
            if (scanModeValue > 3) scanModeValue = 3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setScanMode(scanModeValue);

        // Scan during advertise is clamped to 0..1, with 1 when the text does not parse. For
        // example, "2" is stored as 1.
        int scanDuringAdvertiseValue = 1;
        try {
            scanDuringAdvertiseValue = Integer.parseInt(scanDuringAdvertisePicker.getText().toString());
            if (scanDuringAdvertiseValue < 0) scanDuringAdvertiseValue = 0;
            if (scanDuringAdvertiseValue > 1) scanDuringAdvertiseValue = 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setScanDuringAdvertise(scanDuringAdvertiseValue);

        // Advertise connectable is clamped to 0..1, with 0 when the text does not parse.
        int advConnectableValue = 0;
        try {
            advConnectableValue = Integer.parseInt(advConnectablePicker.getText().toString());
            if (advConnectableValue < 0) advConnectableValue = 0;
            if (advConnectableValue > 1) advConnectableValue = 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setAdvertiseConnectable(advConnectableValue);

        // Advertise mode is clamped to 0..2, with 2 when the text does not parse.
        int advModeValue = 2;
        try {
            advModeValue = Integer.parseInt(advModePicker.getText().toString());
            if (advModeValue < 0) advModeValue = 0;
            if (advModeValue > 2) advModeValue = 2;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setAdvertiseMode(advModeValue);

        // Advertise power is clamped to 0..3, with 3 when the text does not parse.
        int advPowerValue = 3;
        try {
            advPowerValue = Integer.parseInt(advPowerPicker.getText().toString());
            if (advPowerValue < 0) advPowerValue = 0;
            if (advPowerValue > 3) advPowerValue = 3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setAdvertisePower(advPowerValue);

        // The advertise stop method is clamped to 0..1, with 0 when the text does not parse.
        int advStopMethodValue = 0;
        try {
            advStopMethodValue = Integer.parseInt(advStopMethodPicker.getText().toString());
            if (advStopMethodValue < 0) advStopMethodValue = 0;
            if (advStopMethodValue > 1) advStopMethodValue = 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setAdvertiseStopMethod(advStopMethodValue);

        // The compatibility retry count is clamped to 1..20, with 3 when the text does not parse.
        int nrRetriesCompatValue = 3;
        try {
            nrRetriesCompatValue = Integer.parseInt(nrRetriesCompatPicker.getText().toString());
            if (nrRetriesCompatValue < 1) nrRetriesCompatValue = 1;
            if (nrRetriesCompatValue > 20) nrRetriesCompatValue = 20;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setNrRetriesCompat(nrRetriesCompatValue);

        // The search timer is clamped to 1..60, with 10 when the text does not parse.
        int searchTimerValue = 10;
        try {
            searchTimerValue = Integer.parseInt(searchTimerPicker.getText().toString());
            if (searchTimerValue < 1) searchTimerValue = 1;
            if (searchTimerValue > 60) searchTimerValue = 60;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setSearchTimer(searchTimerValue);

        MainApplication.getNetworkState().setStopScan(stopScanCheckbox.isChecked());

        // Download and upload tries share the 1..20 range and the default of 10.
        int nrDownloadPickerValue = 10;
        try {
            nrDownloadPickerValue = Integer.parseInt(nrDownloadPicker.getText().toString());
            if (nrDownloadPickerValue < 1) nrDownloadPickerValue = 1;
            if (nrDownloadPickerValue > 20) nrDownloadPickerValue = 20;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setNrDownload(nrDownloadPickerValue);

        int nrUploadPickerValue = 10;
        try {
            nrUploadPickerValue = Integer.parseInt(nrUploadPicker.getText().toString());
            if (nrUploadPickerValue < 1) nrUploadPickerValue = 1;
            if (nrUploadPickerValue > 20) nrUploadPickerValue = 20;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setNrUpload(nrUploadPickerValue);

        // The download check interval is clamped to 100..5000, with 1000 when the text does not
        // parse.
        int downloadCheckIntervalValue = 1000;
        try {
            downloadCheckIntervalValue = Integer.parseInt(downloadCheckIntervalPicker.getText().toString());
            if (downloadCheckIntervalValue < 100) downloadCheckIntervalValue = 100;
            if (downloadCheckIntervalValue > 5000) downloadCheckIntervalValue = 5000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setDownloadCheckInterval(downloadCheckIntervalValue);

        // The coordinate update delay is clamped to 1000..10000, with 5000 when the text does not
        // parse.
        int delayCoordValue = 5000;
        try {
            delayCoordValue = Integer.parseInt(delayCoordPicker.getText().toString());
            if (delayCoordValue < 1000) delayCoordValue = 1000;
            if (delayCoordValue > 10000) delayCoordValue = 10000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setCoordUpdateDelay(delayCoordValue);

        // The three repeat counts (coordinate, group and map) each clamp to 1..5 and default to 2.
        int repeatCoordValue = 2;
        try {
            repeatCoordValue = Integer.parseInt(repeatCoordPicker.getText().toString());
            if (repeatCoordValue < 1) repeatCoordValue = 1;
            if (repeatCoordValue > 5) repeatCoordValue = 5;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setRepeatCoordUpdate(repeatCoordValue);

        int repeatGroupValue = 2;
        try {
            repeatGroupValue = Integer.parseInt(repeatGroupPicker.getText().toString());
            if (repeatGroupValue < 1) repeatGroupValue = 1;
            if (repeatGroupValue > 5) repeatGroupValue = 5;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setRepeatGroupUpdate(repeatGroupValue);

        int repeatMapValue = 2;
        try {
            repeatMapValue = Integer.parseInt(repeatMapPicker.getText().toString());
            if (repeatMapValue < 1) repeatMapValue = 1;
            if (repeatMapValue > 5) repeatMapValue = 5;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MainApplication.getNetworkState().setRepeatMapUpdate(repeatMapValue);

        // The last three checkbox flags are copied as they are, with no checks.
        MainApplication.getNetworkState().setUseBuffers(buffersCheckbox.isChecked());
        MainApplication.getNetworkState().setScanForeground(scanForegroundCheckbox.isChecked());
        MainApplication.getNetworkState().setAdvertiseForeground(advForegroundCheckbox.isChecked());
    }

    /**
     * Validates discover hops on focus loss. Values below 1 become "1", values above 15 become
     * "14", and text that does not parse becomes "100". saveSettings later clamps whatever text
     * remains to 1..15.
     */
    private static void validateDiscoverHops(EditText discoverHopsPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(discoverHopsPicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Discover hops: Select value between 1 and 15", Toast.LENGTH_SHORT).show();
                    discoverHopsPicker.setText("1");
                }
                if (value > 15) {
                    Toast.makeText(activity, "Discover hops: Select value between 1 and 15", Toast.LENGTH_SHORT).show();
                    discoverHopsPicker.setText("14");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Discover hops: Select value between 1 and 15", Toast.LENGTH_SHORT).show();
                discoverHopsPicker.setText("100");
            }
        }
    }

    /**
     * Validates icon size on focus loss, clamping to 1..200. Text that does not parse becomes
     * "100". For example, "0" gives "1" and "300" gives "200".
     */
    private static void validateIconSize(EditText iconSizePicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(iconSizePicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Icon Size: Select value between 1 and 200", Toast.LENGTH_SHORT).show();
                    iconSizePicker.setText("1");
                }
                if (value > 200) {
                    Toast.makeText(activity, "Icon Size: Select value between 1 and 200", Toast.LENGTH_SHORT).show();
                    iconSizePicker.setText("200");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Icon Size: Select value between 1 and 200", Toast.LENGTH_SHORT).show();
                iconSizePicker.setText("100");
            }
        }
    }

    /**
     * Validates statistics validity on focus loss, clamping to 0..600. Text that does not parse
     * becomes "300".
     */
    private static void validateStatValidity(EditText statValidityPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(statValidityPicker.getText().toString());
                if (value < 0) {
                    Toast.makeText(activity, "Stat validity: Select value between 0 and 600", Toast.LENGTH_SHORT).show();
                    statValidityPicker.setText("0");
                }
                if (value > 600) {
                    Toast.makeText(activity, "Stat validity: Select value between 0 and 600", Toast.LENGTH_SHORT).show();
                    statValidityPicker.setText("600");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Stat validity: Select value between 0 and 600", Toast.LENGTH_SHORT).show();
                statValidityPicker.setText("300");
            }
        }
    }

    /**
     * Validates compatibility on focus loss, clamping to 0..5. Text that does not parse becomes
     * "0".
     */
    private static void validateCompatibility(EditText compatPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(compatPicker.getText().toString());
                if (value < 0) {
                    Toast.makeText(activity, "EOS Compatibility: Select value between 0 and 5", Toast.LENGTH_SHORT).show();
                    compatPicker.setText("0");
                }
                if (value > 5) {
                    Toast.makeText(activity, "EOS Compatibility: Select value between 0 and 5", Toast.LENGTH_SHORT).show();
                    compatPicker.setText("5");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "EOS Compatibility: Select value between 0 and 5", Toast.LENGTH_SHORT).show();
                compatPicker.setText("0");
            }
        }
    }

    /**
     * Validates stay-alive time on focus loss, clamping to 1..120. Text that does not parse
     * becomes "60". For example, "200" gives "120".
     */
    private static void validateStayAliveTime(EditText stayAlivePicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(stayAlivePicker.getText().toString());
                if (value < 1) {
                    Toast.makeText(activity, "Stay alive time: Select value between 1 and 120", Toast.LENGTH_SHORT).show();
                    stayAlivePicker.setText("1");
                }
                if (value > 120) {
                    Toast.makeText(activity, "Stay alive time: Select value between 1 and 120", Toast.LENGTH_SHORT).show();
                    stayAlivePicker.setText("120");
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Stay alive time: Select value between 1 and 120", Toast.LENGTH_SHORT).show();
                stayAlivePicker.setText("60");
            }
        }
    }

    /**
     * Runs only when the field loses focus. 99 is shown as "15" with a "no limit" toast, and 15
     * ("no limit") stays. Values below 1 become "1", and values above 15 become "14". Text that
     * does not parse becomes "10".
     */
    private static void validateNrHops(EditText hopsPicker, EosManagerMainActivity activity, View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int value = Integer.parseInt(hopsPicker.getText().toString());
                String corrected;
                // 99 is tested before the range checks, because it would otherwise fall into the
                // "above 15" branch and become "14".
                if (value == 99) {
                    Toast.makeText(activity, "Nr hops: Special case no limit selected", Toast.LENGTH_SHORT).show();
                    corrected = "15";
                } else if (value < 1) {
                    Toast.makeText(activity, "Nr hops: Select value between 1 and 14", Toast.LENGTH_SHORT).show();
                    corrected = "1";
                } else {
                    // 1..14, and 15 for "no limit", are accepted as typed, with no toast and no
                    // rewrite of the text.
                    if (value <= 15) {
                        return;
                    }
                    Toast.makeText(activity, "Nr hops: Select value between 1 and 14", Toast.LENGTH_SHORT).show();
                    corrected = "14";
                }
                // Only the 99, below-1 and above-15 branches reach this point, so the text is
                // rewritten once, after the toast for that branch.
                hopsPicker.setText(corrected);
            } catch (Exception e) {
                // Empty text, non-digits and numbers beyond the int range all end here with "10".
                // saveSettings stores the same 10 for text that does not parse.
                Toast.makeText(activity, "Nr hops: Select value between 1 and 14", Toast.LENGTH_SHORT).show();
                hopsPicker.setText("10");
            }
        }
    }

    /**
     * Builds a new dialog each time it is called, in this order: inflate, load values, attach
     * listeners, apply the user level, then wrap everything in an AlertDialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // A null parent is passed because the AlertDialog builder supplies the container when
        // setView is called below.
        View view = getActivity().getLayoutInflater().inflate(R.layout.settings_dialog, null);
        // The activity from MainApplication is used for toasts and fragment lookups, while
        // getActivity() is used for inflation and the dialog builder.
        EosManagerMainActivity activity = MainApplication.getEosManagerActivity();
        CheckBox advCheckbox = (CheckBox) view.findViewById(R.id.settings_adv_checkbox);
        CheckBox expCheckbox = (CheckBox) view.findViewById(R.id.settings_exp_checkbox);
        CheckBox serviceCheckbox = (CheckBox) view.findViewById(R.id.settings_service_checkbox);
        CheckBox snapCheckbox = (CheckBox) view.findViewById(R.id.settings_snap_checkbox);
        CheckBox flickerCheckbox = (CheckBox) view.findViewById(R.id.settings_flicker_checkbox);
        CheckBox showRssiCheckbox = (CheckBox) view.findViewById(R.id.show_rssi_checkbox);
        EditText iconSizePicker = (EditText) view.findViewById(R.id.settings_iconsize_picker);
        EditText stayAlivePicker = (EditText) view.findViewById(R.id.settings_stayalive_picker);
        EditText hopsPicker = (EditText) view.findViewById(R.id.settings_hops_picker);
        EditText advTimePicker = (EditText) view.findViewById(R.id.settings_advtime_picker);
        EditText advTimeBetweenPicker = (EditText) view.findViewById(R.id.settings_timebetweenadv_picker);
        EditText responseTimePicker = (EditText) view.findViewById(R.id.settings_responsetime_picker);
        EditText nrRetriesCompatPicker = (EditText) view.findViewById(R.id.settings_nrretriescompat_picker);
        EditText searchTimerPicker = (EditText) view.findViewById(R.id.settings_searchtimer_picker);
        CheckBox stopScanCheckbox = (CheckBox) view.findViewById(R.id.settings_stopscan_checkbox);
        EditText timeBetweenAuthChecksPicker = (EditText) view.findViewById(R.id.settings_timebetweenauthchecks_picker);
        EditText waitingTimeAuthResultPicker = (EditText) view.findViewById(R.id.settings_waitingtimeauthresult_picker);
        EditText nrDownloadPicker = (EditText) view.findViewById(R.id.settings_nrdownload_picker);
        EditText nrUploadPicker = (EditText) view.findViewById(R.id.settings_nrupload_picker);
        EditText downloadCheckIntervalPicker = (EditText) view.findViewById(R.id.settings_downloadcheckinterval_picker);
        EditText delayCoordPicker = (EditText) view.findViewById(R.id.settings_delaycoord_picker);
        EditText repeatCoordPicker = (EditText) view.findViewById(R.id.settings_repeatcoord_picker);
        EditText repeatGroupPicker = (EditText) view.findViewById(R.id.settings_repeatgroup_picker);
        EditText repeatMapPicker = (EditText) view.findViewById(R.id.settings_repeatmap_picker);
        CheckBox buffersCheckbox = (CheckBox) view.findViewById(R.id.settings_buffers_checkbox);
        CheckBox flickerOnShakeCheckbox = (CheckBox) view.findViewById(R.id.settings_flickeronshake_checkbox);
        EditText discoverHopsPicker = (EditText) view.findViewById(R.id.settings_discoverhops_picker);
        CheckBox dialuxVerifyCheckbox = (CheckBox) view.findViewById(R.id.settings_dialuxverify_checkbox);
        EditText scanModePicker = (EditText) view.findViewById(R.id.settings_scanmode_picker);
        EditText scanDuringAdvertisePicker = (EditText) view.findViewById(R.id.settings_scanduringadvertise_picker);
        EditText advConnectablePicker = (EditText) view.findViewById(R.id.settings_advertise_connectable_picker);
        EditText advModePicker = (EditText) view.findViewById(R.id.settings_advertise_mode_picker);
        EditText advPowerPicker = (EditText) view.findViewById(R.id.settings_advertise_power_picker);
        EditText advStopMethodPicker = (EditText) view.findViewById(R.id.settings_advertise_stopmethod_picker);
        EditText statValidityPicker = (EditText) view.findViewById(R.id.settings_statvalidity_picker);
        EditText compatPicker = (EditText) view.findViewById(R.id.settings_compat_picker);
        CheckBox flickerGroupCheckbox = (CheckBox) view.findViewById(R.id.settings_flickergroup_checkbox);
        EditText authMethodPicker = (EditText) view.findViewById(R.id.settings_authmethod_picker);
        CheckBox scanForegroundCheckbox = (CheckBox) view.findViewById(R.id.settings_scanforeground_checkbox);
        CheckBox advForegroundCheckbox = (CheckBox) view.findViewById(R.id.settings_advertiseforeground_checkbox);

        // Each checkbox is set from the stored value before its listener is attached. The initial
        // load therefore causes no cascade between adv, exp and service, and does not set
        // snapChanged.
        advCheckbox.setChecked(MainApplication.getNetworkState().isAdvertiseEnabled());
        advCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> setDependentEnabled(expCheckbox, serviceCheckbox, buttonView, isChecked));
        expCheckbox.setChecked(MainApplication.getNetworkState().isExpEnabled());
        expCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> checkOnEnable(advCheckbox, buttonView, isChecked));
        serviceCheckbox.setChecked(MainApplication.getNetworkState().isServiceEnabled());
        serviceCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> checkBothOnEnable(expCheckbox, advCheckbox, buttonView, isChecked));
        snapCheckbox.setChecked(MainApplication.getNetworkState().isSnapEnabled());
        // Because the listener is attached after setChecked, only a toggle by the user marks snap
        // as changed.
        snapCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onSnapCheckedChanged(buttonView, isChecked));
        flickerCheckbox.setChecked(MainApplication.getNetworkState().isFlickerEnabled());
        showRssiCheckbox.setChecked(MainApplication.getNetworkState().isShowRssi());
        // Numeric fields are filled with Integer.toString of the stored value. A stored value out
        // of range is shown as it is, and is only clamped when the field loses focus or OK is
        // pressed.
        discoverHopsPicker.setText(Integer.toString(MainApplication.getNetworkState().getDiscoverHops()));
        discoverHopsPicker.setOnFocusChangeListener((v, hasFocus) -> validateDiscoverHops(discoverHopsPicker, activity, v, hasFocus));
        iconSizePicker.setText(Integer.toString(MainApplication.getNetworkState().getIconSize()));
        iconSizePicker.setOnFocusChangeListener((v, hasFocus) -> validateIconSize(iconSizePicker, activity, v, hasFocus));
        statValidityPicker.setText(Integer.toString(MainApplication.getNetworkState().getStatValidity()));
        statValidityPicker.setOnFocusChangeListener((v, hasFocus) -> validateStatValidity(statValidityPicker, activity, v, hasFocus));
        compatPicker.setText(Integer.toString(MainApplication.getNetworkState().getCompatibility()));
        compatPicker.setOnFocusChangeListener((v, hasFocus) -> validateCompatibility(compatPicker, activity, v, hasFocus));
        stayAlivePicker.setText(Integer.toString(MainApplication.getNetworkState().getStayAliveTime()));
        stayAlivePicker.setOnFocusChangeListener((v, hasFocus) -> validateStayAliveTime(stayAlivePicker, activity, v, hasFocus));
        // The stored hop count is shown as a number. A stored 15 ("no limit") reads "15", which
        // saveSettings keeps as 15.
        hopsPicker.setText(Integer.toString(MainApplication.getNetworkState().getNrHops()));
        // Hop count uses its own validator, which keeps 15 and turns 99 into 15.
        hopsPicker.setOnFocusChangeListener((v, hasFocus) -> validateNrHops(hopsPicker, activity, v, hasFocus));
        advTimePicker.setText(Integer.toString(MainApplication.getNetworkState().getAdvertiseTime()));
        advTimePicker.setOnFocusChangeListener((v, hasFocus) -> validateAdvertiseTime(advTimePicker, activity, v, hasFocus));
        advTimeBetweenPicker.setText(Integer.toString(MainApplication.getNetworkState().getTimeBetweenAdvertisements()));
        advTimeBetweenPicker.setOnFocusChangeListener((v, hasFocus) -> validateMinAdvertiseInterval(advTimeBetweenPicker, activity, v, hasFocus));
        responseTimePicker.setText(Integer.toString(MainApplication.getNetworkState().getResponseTime()));
        responseTimePicker.setOnFocusChangeListener((v, hasFocus) -> validateExpectedResponseTime(responseTimePicker, activity, v, hasFocus));
        timeBetweenAuthChecksPicker.setText(Integer.toString(MainApplication.getNetworkState().getTimeBetweenAuthChecks()));
        // Unlike the others, this validator takes activity before the field, matching its
        // parameter order.
        timeBetweenAuthChecksPicker.setOnFocusChangeListener((v, hasFocus) -> validateAuthRetryTime(activity, timeBetweenAuthChecksPicker, v, hasFocus));
        waitingTimeAuthResultPicker.setText(Integer.toString(MainApplication.getNetworkState().getWaitingTimeAuthResult()));
        waitingTimeAuthResultPicker.setOnFocusChangeListener((v, hasFocus) -> validateAuthResultWait(waitingTimeAuthResultPicker, activity, v, hasFocus));
        scanModePicker.setText(Integer.toString(MainApplication.getNetworkState().getScanMode()));
        scanModePicker.setOnFocusChangeListener((v, hasFocus) -> validateScanMode(scanModePicker, activity, v, hasFocus));
        scanDuringAdvertisePicker.setText(Integer.toString(MainApplication.getNetworkState().getScanDuringAdvertise()));
        scanDuringAdvertisePicker.setOnFocusChangeListener((v, hasFocus) -> validateScanDuringAdvertise(scanDuringAdvertisePicker, activity, v, hasFocus));
        advConnectablePicker.setText(Integer.toString(MainApplication.getNetworkState().getAdvertiseConnectable()));
        advConnectablePicker.setOnFocusChangeListener((v, hasFocus) -> validateAdvertiseConnectable(advConnectablePicker, activity, v, hasFocus));
        advModePicker.setText(Integer.toString(MainApplication.getNetworkState().getAdvertiseMode()));
        advModePicker.setOnFocusChangeListener((v, hasFocus) -> validateAdvertiseMode(advModePicker, activity, v, hasFocus));
        advPowerPicker.setText(Integer.toString(MainApplication.getNetworkState().getAdvertisePower()));
        advPowerPicker.setOnFocusChangeListener((v, hasFocus) -> validateAdvertisePower(advPowerPicker, activity, v, hasFocus));
        advStopMethodPicker.setText(Integer.toString(MainApplication.getNetworkState().getAdvertiseStopMethod()));
        advStopMethodPicker.setOnFocusChangeListener((v, hasFocus) -> validateAdvertiseStopMethod(advStopMethodPicker, activity, v, hasFocus));
        nrRetriesCompatPicker.setText(Integer.toString(MainApplication.getNetworkState().getNrRetriesCompat()));
        nrRetriesCompatPicker.setOnFocusChangeListener((v, hasFocus) -> validateRetries(nrRetriesCompatPicker, activity, v, hasFocus));
        searchTimerPicker.setText(Integer.toString(MainApplication.getNetworkState().getSearchTimer()));
        searchTimerPicker.setOnFocusChangeListener((v, hasFocus) -> validateSearchTime(searchTimerPicker, activity, v, hasFocus));
        stopScanCheckbox.setChecked(MainApplication.getNetworkState().isStopScan());
        nrDownloadPicker.setText(Integer.toString(MainApplication.getNetworkState().getNrDownload()));
        nrDownloadPicker.setOnFocusChangeListener((v, hasFocus) -> validateDownloadTries(nrDownloadPicker, activity, v, hasFocus));
        nrUploadPicker.setText(Integer.toString(MainApplication.getNetworkState().getNrUpload()));
        nrUploadPicker.setOnFocusChangeListener((v, hasFocus) -> validateUploadTries(nrUploadPicker, activity, v, hasFocus));
        downloadCheckIntervalPicker.setText(Integer.toString(MainApplication.getNetworkState().getDownloadCheckInterval()));
        downloadCheckIntervalPicker.setOnFocusChangeListener((v, hasFocus) -> validateDownloadCheckInterval(downloadCheckIntervalPicker, activity, v, hasFocus));
        authMethodPicker.setText(Integer.toString(MainApplication.getNetworkState().getAuthMethod()));
        authMethodPicker.setOnFocusChangeListener((v, hasFocus) -> validateAuthMethod(authMethodPicker, activity, v, hasFocus));
        delayCoordPicker.setText(Integer.toString(MainApplication.getNetworkState().getCoordUpdateDelay()));
        delayCoordPicker.setOnFocusChangeListener((v, hasFocus) -> validateCoordinateUpdateDelay(delayCoordPicker, activity, v, hasFocus));
        repeatCoordPicker.setText(Integer.toString(MainApplication.getNetworkState().getRepeatCoordUpdate()));
        repeatCoordPicker.setOnFocusChangeListener((v, hasFocus) -> validateRepeatCoordinateUpdate(repeatCoordPicker, activity, v, hasFocus));
        repeatGroupPicker.setText(Integer.toString(MainApplication.getNetworkState().getRepeatGroupUpdate()));
        repeatGroupPicker.setOnFocusChangeListener((v, hasFocus) -> validateRepeatGroupUpdate(repeatGroupPicker, activity, v, hasFocus));
        repeatMapPicker.setText(Integer.toString(MainApplication.getNetworkState().getRepeatMapUpdate()));
        repeatMapPicker.setOnFocusChangeListener((v, hasFocus) -> validateRepeatMapUpdate(repeatMapPicker, activity, v, hasFocus));
        buffersCheckbox.setChecked(MainApplication.getNetworkState().isUseBuffers());
        dialuxVerifyCheckbox.setChecked(MainApplication.getNetworkState().isDialuxVerify());
        flickerOnShakeCheckbox.setChecked(MainApplication.getNetworkState().isFlickerOnShake());
        flickerGroupCheckbox.setChecked(MainApplication.getNetworkState().isFlickerGroupEnabled());
        scanForegroundCheckbox.setChecked(MainApplication.getNetworkState().isScanForeground());
        advForegroundCheckbox.setChecked(MainApplication.getNetworkState().isAdvertiseForeground());

        // Everything starts disabled; the user level below decides what may be edited
        advCheckbox.setEnabled(false);
        expCheckbox.setEnabled(false);
        serviceCheckbox.setEnabled(false);
        snapCheckbox.setEnabled(false);
        flickerCheckbox.setEnabled(false);
        flickerGroupCheckbox.setEnabled(false);
        authMethodPicker.setEnabled(false);
        showRssiCheckbox.setEnabled(false);
        iconSizePicker.setEnabled(false);
        statValidityPicker.setEnabled(false);
        compatPicker.setEnabled(false);
        discoverHopsPicker.setEnabled(false);
        stayAlivePicker.setEnabled(false);
        hopsPicker.setEnabled(false);
        advTimePicker.setEnabled(false);
        advTimeBetweenPicker.setEnabled(false);
        responseTimePicker.setEnabled(false);
        timeBetweenAuthChecksPicker.setEnabled(false);
        waitingTimeAuthResultPicker.setEnabled(false);
        nrRetriesCompatPicker.setEnabled(false);
        searchTimerPicker.setEnabled(false);
        stopScanCheckbox.setEnabled(false);
        nrDownloadPicker.setEnabled(false);
        nrUploadPicker.setEnabled(false);
        downloadCheckIntervalPicker.setEnabled(false);
        delayCoordPicker.setEnabled(false);
        repeatCoordPicker.setEnabled(false);
        repeatGroupPicker.setEnabled(false);
        repeatMapPicker.setEnabled(false);
        buffersCheckbox.setEnabled(false);
        dialuxVerifyCheckbox.setEnabled(false);
        flickerOnShakeCheckbox.setEnabled(false);
        scanForegroundCheckbox.setEnabled(false);
        advForegroundCheckbox.setEnabled(false);
        // The switch only turns controls back on. A level that is not listed falls to default, so
        // everything that was disabled above stays disabled. OBSERVER and BASIC get the display
        // and linked flags plus icon size, statistics validity, compatibility and discover hops.
        // ADVANCED adds auth method, stay-alive, hops, advertise timing, response time and several
        // flags. EXPERT and BEVER enable every control that was disabled above.
        switch (MainApplication.getUserStore().level) {
            case OBSERVER:
            case BASIC:
                advCheckbox.setEnabled(true);
                expCheckbox.setEnabled(true);
                serviceCheckbox.setEnabled(true);
                snapCheckbox.setEnabled(true);
                flickerCheckbox.setEnabled(true);
                flickerGroupCheckbox.setEnabled(true);
                showRssiCheckbox.setEnabled(true);
                iconSizePicker.setEnabled(true);
                statValidityPicker.setEnabled(true);
                compatPicker.setEnabled(true);
                discoverHopsPicker.setEnabled(true);
                break;
            // ADVANCED leaves the auth timing, retry, search, stop-scan, transfer, coordinate,
            // repeat and buffers controls disabled.
            case ADVANCED:
                advCheckbox.setEnabled(true);
                expCheckbox.setEnabled(true);
                serviceCheckbox.setEnabled(true);
                snapCheckbox.setEnabled(true);
                flickerCheckbox.setEnabled(true);
                flickerGroupCheckbox.setEnabled(true);
                authMethodPicker.setEnabled(true);
                showRssiCheckbox.setEnabled(true);
                iconSizePicker.setEnabled(true);
                statValidityPicker.setEnabled(true);
                compatPicker.setEnabled(true);
                discoverHopsPicker.setEnabled(true);
                stayAlivePicker.setEnabled(true);
                hopsPicker.setEnabled(true);
                advTimePicker.setEnabled(true);
                advTimeBetweenPicker.setEnabled(true);
                responseTimePicker.setEnabled(true);
                dialuxVerifyCheckbox.setEnabled(true);
                flickerOnShakeCheckbox.setEnabled(true);
                scanForegroundCheckbox.setEnabled(true);
                advForegroundCheckbox.setEnabled(true);
                break;
            // Both of these levels enable every control that was disabled above.
            case EXPERT:
            case BEVER:
                advCheckbox.setEnabled(true);
                expCheckbox.setEnabled(true);
                serviceCheckbox.setEnabled(true);
                snapCheckbox.setEnabled(true);
                flickerCheckbox.setEnabled(true);
                flickerGroupCheckbox.setEnabled(true);
                authMethodPicker.setEnabled(true);
                showRssiCheckbox.setEnabled(true);
                iconSizePicker.setEnabled(true);
                statValidityPicker.setEnabled(true);
                compatPicker.setEnabled(true);
                discoverHopsPicker.setEnabled(true);
                stayAlivePicker.setEnabled(true);
                hopsPicker.setEnabled(true);
                advTimePicker.setEnabled(true);
                advTimeBetweenPicker.setEnabled(true);
                responseTimePicker.setEnabled(true);
                timeBetweenAuthChecksPicker.setEnabled(true);
                waitingTimeAuthResultPicker.setEnabled(true);
                nrRetriesCompatPicker.setEnabled(true);
                searchTimerPicker.setEnabled(true);
                stopScanCheckbox.setEnabled(true);
                nrDownloadPicker.setEnabled(true);
                nrUploadPicker.setEnabled(true);
                downloadCheckIntervalPicker.setEnabled(true);
                delayCoordPicker.setEnabled(true);
                repeatCoordPicker.setEnabled(true);
                repeatGroupPicker.setEnabled(true);
                repeatMapPicker.setEnabled(true);
                buffersCheckbox.setEnabled(true);
                dialuxVerifyCheckbox.setEnabled(true);
                flickerOnShakeCheckbox.setEnabled(true);
                scanForegroundCheckbox.setEnabled(true);
                advForegroundCheckbox.setEnabled(true);
                break;
            default:
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // With setCancelable(false), the back key does not dismiss the dialog, so it closes only
        // through its buttons.
        builder.setCancelable(false);
        // Cancel has no listener, so the dialog just closes and nothing typed in it is stored.
        builder.setNeutralButton(R.string.cancel, null);
        // Only OK saves. The lambda passes every control to saveSettings, in the same order as
        // that method's long parameter list.
        builder.setPositiveButton(R.string.ok,
                (dialog, which) -> saveSettings(advCheckbox, expCheckbox, serviceCheckbox, snapCheckbox, activity,
                        flickerCheckbox, flickerGroupCheckbox, showRssiCheckbox, iconSizePicker, statValidityPicker,
                        compatPicker, discoverHopsPicker, stayAlivePicker, hopsPicker, advTimePicker,
                        advTimeBetweenPicker, responseTimePicker, flickerOnShakeCheckbox, authMethodPicker,
                        dialuxVerifyCheckbox, timeBetweenAuthChecksPicker, waitingTimeAuthResultPicker, scanModePicker,
                        scanDuringAdvertisePicker, advConnectablePicker, advModePicker, advPowerPicker,
                        advStopMethodPicker, nrRetriesCompatPicker, searchTimerPicker, stopScanCheckbox,
                        nrDownloadPicker, nrUploadPicker, downloadCheckIntervalPicker, delayCoordPicker,
                        repeatCoordPicker, repeatGroupPicker, repeatMapPicker, buffersCheckbox,
                        scanForegroundCheckbox, advForegroundCheckbox, dialog, which));
        Dialog dialog = builder.create();
        // This also blocks closing the dialog by touching outside it, so the user must choose OK
        // or Cancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

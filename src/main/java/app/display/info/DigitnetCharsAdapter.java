/*
 * A list adapter that shows a header row and then one row per network device, where each row has
 * four digits with plus and minus buttons. Each click moves one digit around the range 0 to 9. It
 * also restarts a countdown for that row, which runs on a Handler. When about one second passes
 * with no click, commitDigits reads the row's four digits and writePrices sends them to the device
 * as a packet. The per-row arrays are shared by getView, the click handlers and the repeaters, and
 * are indexed by the row's position after the header. fetchData requests the stored price
 * parameters from the tag store.
 */
package app.display.info;

import app.data.DownloadManager;
import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.UserLevel;
import app.device9.DeviceConfWriteKey;
import app.device9.PriceDigit;
import app.ui3.SettingsListAdapter;

import advertise.PacketSender;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.util.EosPacketParser;

import java.util.ArrayList;

public class DigitnetCharsAdapter extends SettingsListAdapter {

    /**
     * Replaced on every getView call with the current network device list. fetchData and
     * commitDigits use whichever list the last getView stored, and commitDigits indexes it by row.
     */
    private ArrayList<DeviceView> devices = new ArrayList<DeviceView>();
    private final DownloadManager.Callback updateListener = new DownloadManager.Callback(){
        @Override
        public void onStarted() {
            if(listener != null)
            {
                listener.onLoadFailed();
            }
        }

        @Override
        public void onAllDone() {
            if(listener != null)
            {
                listener.onLoadStarted();
            }
        }

        @Override
        public void onFailed(ArrayList<Long> indeces) {
            if(listener != null)
            {
                listener.onSelectionChanged(indeces);
            }
        }

        @Override
        public void onStopped() {
            if(listener != null)
            {
                listener.onLoadFinished();
            }
        }


        @Override
        public void onRequestsSent(DeviceView device, int interval) {
        }

        @Override
        public void onAttempt(int successPercentage) {

        }
    };

    /**
     * The arrays below have 16 slots each, one per device row, indexed by list position minus the
     * header. pendingFlags marks a running countdown, countdowns holds the remaining 10 ms ticks,
     * repeaters holds each row's runnable, and digitViews holds the TextViews last bound to that
     * row.
     */
    private final boolean[] pendingFlags = new boolean[16];
    private final int[] countdowns = new int[16];
    /**
     * A Handler built without a Looper uses the Looper of the thread that constructs the adapter,
     * so every repeater runs on that thread's message queue.
     */
    private final Handler handler = new Handler();
    private final Runnable[] repeaters = new Runnable[16];
    private final TextView[][] digitViews = new TextView[16][5];

    public DigitnetCharsAdapter() {
        UserLevel userLevel = MainApplication.getUserStore().level;
        UserLevel notRegistered = UserLevel.NOT_REGISTERED;
        for (int i = 0; i < 16; i++) {
            pendingFlags[i] = false;
            countdowns[i] = 0;

            final int index = i;
            // Counts down after the last click, then writes the digits of this display
            repeaters[i] = new Runnable() {
                @Override
                public void run() {
                    // Each run removes one tick and reposts itself 10 ms later. Because every
                    // click resets the count to 100, the hundredth run after the last click
                    // reaches zero and commits, roughly one second later.
                    if (countdowns[index] > 0) {
                        countdowns[index]--;
                    }
                    if (countdowns[index] == 0) {
                        commitDigits(index);
                    } else {
                        handler.postDelayed(this, 10);
                    }
                }
            };
        }
    }

    @Override
    public Object getItem(int index) {
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public int getCount() {
        // Adds one for the header row at position 0.
        return MainApplication.getDeviceIdsForNetwork(true).size() + 1;
    }

    @Override
    public void fetchData(boolean isUpload) {
        // Compares enum order, so any level declared before OBSERVER gets a toast and no request
        // is started.
        if(MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal())
        {
            Toast.makeText(MainApplication.getEosManagerActivity(),"No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<DeviceParam> params = new ArrayList<DeviceParam>();

        // The count parameter comes first, then the CHAR and DOT keys alternate for positions 1 to
        // 5.
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_NR_PRICES);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_1);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_1);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_2);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_2);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_3);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_3);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_4);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_4);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_5);
        params.add(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_5);

        // Uses the device list stored by the last getView; before any row is bound, that is the
        // empty initial list.
        MainApplication.getTagStore().start(devices, params, updateListener, isUpload);
    }

    @Override
    public void upload() {

    }

    @Override
    public int getSetCount() {
        return 0;
    }
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ArrayList<DeviceView> tempDevices = new ArrayList<DeviceView>();

        for(Long device : MainApplication.getDeviceIdsForNetwork(true))
        {
            tempDevices.add(MainApplication.getDevice(device));
        }
        // The new list is compared with the stored one before it replaces it, so clearValues runs
        // only when the device set changed since the last bind.
        if(devices == null || !devices.equals(tempDevices)) {
            clearValues();
        }
        devices = tempDevices;

        // getItemViewType returns the position itself, so a recycled view passed in for position 0
        // was always the header, and the title only needs setting when the view is freshly
        // inflated.
        if(position == 0)
        {
            View view = v;
            if(view == null) {
                view = MainApplication.getEosManagerActivity().getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                TextView titleView = view.findViewById(R.id.lv_item_header);
                titleView.setText("Displays");
            }
            return view;
        }

        // After skipping the header, position indexes tempDevices and the per-row arrays; for
        // example, list position 3 becomes device row 2.
        position--;

        DeviceView deviceView = tempDevices.get((int)position);
        View swipeView = v;

        // Because each position has its own view type, a recycled view here already carries the
        // digit layout for this same row.
        if (v == null) {
            swipeView = MainApplication.getEosManagerActivity().getLayoutInflater().inflate(R.layout.listview_item_digitnetchars, parent, false);
        }

        Typeface type = ResourcesCompat.getFont(MainApplication.getAppContext(), R.font.leddisplay);

        // Every bind overwrites this row's TextView slots and creates new click listeners that
        // capture them, so commitDigits later reads the views most recently shown for the row.
        digitViews[position][0] = swipeView.findViewById(R.id.digitnetChar_display0_digit0_value);
        ImageView numberPlus = swipeView.findViewById(R.id.digitnetChar_display0_digit0_plus);
        ImageView numberMinus = swipeView.findViewById(R.id.digitnetChar_display0_digit0_minus);

        digitViews[position][0].setTypeface(type);
        numberPlus.setOnClickListener(createIncrementListener(digitViews[position][0], (int)position));
        numberMinus.setOnClickListener(createDecrementListener(digitViews[position][0], (int)position));

        digitViews[position][1] = swipeView.findViewById(R.id.digitnetChar_display0_digit1_value);
        numberPlus = swipeView.findViewById(R.id.digitnetChar_display0_digit1_plus);
        numberMinus = swipeView.findViewById(R.id.digitnetChar_display0_digit1_minus);
        digitViews[position][1].setTypeface(type);
        numberPlus.setOnClickListener(createIncrementListener(digitViews[position][1], (int)position));
        numberMinus.setOnClickListener(createDecrementListener(digitViews[position][1], (int)position));

        digitViews[position][2] = swipeView.findViewById(R.id.digitnetChar_display0_digit2_value);
        numberPlus = swipeView.findViewById(R.id.digitnetChar_display0_digit2_plus);
        numberMinus = swipeView.findViewById(R.id.digitnetChar_display0_digit2_minus);
        digitViews[position][2].setTypeface(type);
        numberPlus.setOnClickListener(createIncrementListener(digitViews[position][2], (int)position));
        numberMinus.setOnClickListener(createDecrementListener(digitViews[position][2], (int)position));

        digitViews[position][3] = swipeView.findViewById(R.id.digitnetChar_display0_digit3_value);
        numberPlus = swipeView.findViewById(R.id.digitnetChar_display0_digit3_plus);
        numberMinus = swipeView.findViewById(R.id.digitnetChar_display0_digit3_minus);
        digitViews[position][3].setTypeface(type);
        numberPlus.setOnClickListener(createIncrementListener(digitViews[position][3], (int)position));
        numberMinus.setOnClickListener(createDecrementListener(digitViews[position][3], (int)position));

        // A stored value outside 0 to 9, such as 12 or -1, leaves "X" on screen. commitDigits
        // cannot parse that row until the user clicks that digit.
        digitViews[position][0].setText("X");
        long value = deviceView.getParamValue(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_1);
        if(value >= 0 && value <= 9) {
            digitViews[position][0].setText(Long.toString(value));
        }

        digitViews[position][1].setText("X");
        value = deviceView.getParamValue(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_2);
        if(value >= 0 && value <= 9) {
            digitViews[position][1].setText(Long.toString(value));
        }
        digitViews[position][2].setText("X");
        value = deviceView.getParamValue(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_3);
        if(value >= 0 && value <= 9) {
            digitViews[position][2].setText(Long.toString(value));
        }
        digitViews[position][3].setText("X");
        value = deviceView.getParamValue(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_4);
        if(value >= 0 && value <= 9) {
            digitViews[position][3].setText(Long.toString(value));
        }

        return swipeView;
    }

    private void decrement(TextView targetEditText, int displayIndex, View view) {
        try {
            // Wraps downward: 0 is raised to 10, then 1 is subtracted, so it shows 9; 5 shows 4.
            int currentValue = Integer.parseInt(targetEditText.getText().toString());
            if (currentValue == 0) {
                currentValue = 10;
            }
            currentValue -= 1;
            targetEditText.setText(Integer.toString(currentValue));
        } catch (NumberFormatException ex) {
            // An unreadable digit counts as 9
            targetEditText.setText(Integer.toString(8));
        }
        // Only the first click while no countdown runs posts the repeater. Later clicks just reset
        // the count to 100, so each row has at most one repeater chain pending.
        if (pendingFlags[displayIndex]) {
            countdowns[displayIndex] = 100;
        } else {
            pendingFlags[displayIndex] = true;
            countdowns[displayIndex] = 100;
            handler.postDelayed(repeaters[displayIndex], 10);
        }
    }

    private void increment(TextView targetEditText, int displayIndex, View view) {
        try {
            int currentValue = Integer.parseInt(targetEditText.getText().toString());
            // Wraps upward: 9 becomes -1, then 1 is added, so it shows 0. A non-numeric text such
            // as "X" fails to parse and shows 0.
            if (currentValue == 9) {
                currentValue = -1;
            }
            currentValue += 1;
            targetEditText.setText(Integer.toString(currentValue));
        } catch (NumberFormatException ex) {
            targetEditText.setText(Integer.toString(0));
        }
        if (pendingFlags[displayIndex]) {
            countdowns[displayIndex] = 100;
        } else {
            pendingFlags[displayIndex]= true;
            countdowns[displayIndex] = 100;
            handler.postDelayed(repeaters[displayIndex], 10);
        }
    }

    private View.OnClickListener createDecrementListener(TextView targetEditText, int displayIndex) {
        return v -> decrement(targetEditText, displayIndex, v);
    }

    private View.OnClickListener createIncrementListener(TextView targetEditText, int displayIndex) {
        return v -> increment(targetEditText, displayIndex, v);
    }

    private void commitDigits(int displayIndex) {
        try {
            // If any of the four digits is not a number, the exception skips the whole write and
            // nothing is sent.
            int firstvalue = Integer.parseInt(digitViews[displayIndex][0].getText().toString());
            int secondValue = Integer.parseInt(digitViews[displayIndex][1].getText().toString());
            int thirdValue = Integer.parseInt(digitViews[displayIndex][2].getText().toString());
            int lastValue = Integer.parseInt(digitViews[displayIndex][3].getText().toString());
            DeviceView targetDevice = devices.get(displayIndex);
            // Digit n selects the PriceDigit constant with ordinal n, and writePrices later sends
            // that ordinal back as the byte value.
            PriceDigit firstDigit = PriceDigit.values()[firstvalue];
            PriceDigit secondDigit = PriceDigit.values()[secondValue];
            PriceDigit thirdDigit = PriceDigit.values()[thirdValue];
            PriceDigit lastDigit = PriceDigit.values()[lastValue];
            writePrices(targetDevice, firstDigit,secondDigit,thirdDigit,lastDigit);
        } catch (NumberFormatException ex) {
        }
        // This is cleared whether or not a write happened, so the next click starts a fresh
        // countdown.
        pendingFlags[displayIndex] = false;
    }

    private void writePrices(DeviceView targetDevice, PriceDigit digit1, PriceDigit digit2, PriceDigit digit3, PriceDigit digit4)
    {
        EosPacketParser.WritePricesCommand writeCommand = new EosPacketParser.WritePricesCommand();

        // Each constant is ORed into a freshly zeroed byte, so every address byte equals the OR of
        // the constants applied to it.
        byte [] address = new byte[2];
        address[0] |= 0x3c;
        address[0] |= 0xc0;
        address[1] |= 0xb0;
        writeCommand.address = address;

        // Each digit's ordinal sits at bytes 1, 3, 5 and 7 and is followed by a 0x01 byte; bytes 9
        // and 10 keep their zero default.
        byte[] data = new byte[11];
        data[0] = 0x05;
        data[1] = (byte)digit1.ordinal();
        data[2] = 0x01;
        data[3] = (byte)digit2.ordinal();
        data[4] = 0x01;
        data[5] = (byte)digit3.ordinal();
        data[6] = 0x01;
        data[7] = (byte)digit4.ordinal();
        data[8] = 0x01;
        writeCommand.data = data;
        // The cast to byte keeps only the low 8 bits of the value.
        int previousLank = MainApplication.getNetworkState().getPreviousLank();
        PacketSender.sendDigitnetToDigitRequest(targetDevice.getDeviceId(), writeCommand, (byte)previousLank);
        long updateDisplay = targetDevice.getParamValue(DeviceConfWriteKey.DEVICE_CONF_DIGITNET_TO_DIGITS_REQUEST_UPDATE_CONF);
        // Only a flag value of exactly 1 also sends the four CHAR settings with the same ordinals;
        // any other value sends the packet alone.
        if(updateDisplay == 1) {
                    targetDevice.sendSetting(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_1, digit1.ordinal());
                    targetDevice.sendSetting(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_2, digit2.ordinal());
                    targetDevice.sendSetting(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_3, digit3.ordinal());
                    targetDevice.sendSetting(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_4, digit4.ordinal());
        }
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        // Gives every position its own view type to match getItemViewType, so recycled views never
        // move between rows.
        return MainApplication.getDeviceIdsForNetwork(true).size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return true;
    }

    @Override
    public void clearValues() {

    }
}

/*
 * Runs a repeating authorization session for a set of selected devices and shows its progress in a
 * dialog. startAuthorization filters the selection and may ask for confirmation when devices span
 * several networks. showAuthDialog then resets the round state and starts two loops on the
 * Handlers' thread, which is the thread that built this controller: a request chain and a periodic
 * finished check. Each round of the chain sends authorization requests to devices still pending,
 * waits for the transmit queue to drain, asks for status reports, waits again, and then sleeps a
 * computed number of 100 ms ticks. The finished check refreshes the dialog and calls
 * stopAuthorization once nothing is pending; that method clears the queue, reports outcomes and
 * sets _authStopped so the loops end.
 */
package app.auth;

import app.device.DeviceView;
import app.device.UserLevel;
import app.device.AuthResult;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import log.Logger;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;
import java.util.Random;

import advertise.PacketSender;
import device.type.DeviceModel;
import app.util.DeviceUtils;
import app.util.EosPacketParser;

/**
 * Holds all session state in fields shared by the runnables below. Only one session runs at a
 * time, guarded by _authorizing.
 */
public class AuthController
{

    /**
     * True from startAuthorization until stopAuthorization or an early exit; the options menu is
     * invalidated whenever it changes.
     */
    private boolean _authorizing = false;

    /**
     * Ids of the devices being authorized in the current session. startAuthorization replaces it
     * with a filtered copy and stopAuthorization swaps in an empty list, so loop ticks that run
     * after a stop find nothing to do.
     */
    private ArrayList<Long> _authDeviceIds = new ArrayList<>();

    /**
     * Authorization type put into every request of the session; showAuthDialog sets it from
     * startAuthorization's argument, and it is -1 only before the first session.
     */
    private byte _authType = (byte) -1;
    /**
     * Number of completed request rounds. The wait runnable increments it after each sleep; the
     * listener's parity split and the wait-length formula both read it.
     */
    private int _authIntervalCount = 0;
    /**
     * Authorized-device counts for even and odd rounds, filled by the listener and zeroed at each
     * session start.
     */
    private int _authIntervalEvenCount = 0;
    private int _authIntervalOddCount = 0;
    /**
     * Status text and flag used by the finished check; when the flag is set, the transmit buffer
     * count is appended as a remaining count.
     */
    private String _authProgmsg = "Preparing";
    private boolean _authProgpmsg_showbuf = false;
    /**
     * Progress dialog and its two text views, created by showAuthDialog and rewritten by the
     * finished check on each tick.
     */
    private Dialog _authDiag;
    private TextView _authProgdialogText;
    private TextView _authProgdialogPerc;

    /**
     * Set by stopAuthorization and cleared by showAuthDialog. Each loop checks it before
     * rescheduling, and this is how most loops end, because stopAuthorization removes callbacks
     * only from the interval handler.
     */
    private boolean _authStopped = false;

    /**
     * Kept in a field so that unregisterListener removes the same instance the constructor added.
     */
    private final MainApplication.DeviceListener deviceListener;

    public AuthController()
    {
        // Counts authorized devices separately for even and odd request rounds
        deviceListener = new MainApplication.DeviceListener()
        {
            @Override
            public void onRefresh() {}

            @Override
            public void onDeviceProgress(DeviceView device, boolean changed)
            {
                // Only a change that leaves the device authorized counts, and the round parity at
                // that moment picks the counter; for example, a device confirmed during round 3
                // adds to the odd count.
                if (changed && device.isAuthorized()) {
                    if (_authIntervalCount % 2 == 0) {
                        _authIntervalEvenCount++;
                    }
                    if (_authIntervalCount % 2 == 1) {
                        _authIntervalOddCount++;
                    }
                }
            }

            @Override
            public void onDeviceConfigured(DeviceView device) {}

            @Override
            public void onDeviceDeleted(DeviceView device) {}

            @Override
            public void onDeviceChanged(DeviceView device) {}

            @Override
            public void onDeviceSelected(DeviceView device) {}
        };
        // Registered once for the controller's whole life rather than once per session.
        MainApplication.addListener(deviceListener);
    }

    /** Called when the manager screen that made this controller is destroyed. */
    public void unregisterListener() {
        // Removes the same listener instance that was registered in the constructor.
        MainApplication.removeListener(deviceListener);
    }

    /**
     * Starts the session loops and opens the progress dialog. It is called directly by
     * startAuthorization, or through the positive button of the multi-network prompt.
     */
    private void showAuthDialog(int authType)
    {
        // Users below OBSERVER get no session. _authorizing, already set by startAuthorization, is
        // cleared and the menu refreshed.
        if (MainApplication.getUserStore().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            _authorizing = false;
            MainApplication.getEosManagerActivity().invalidateOptionsMenu();
            return;
        }
        // Resets the per-session state before any runnable is posted, since the runnables read
        // these fields on their first tick.
        _authStopped = false;
        _authType = DeviceUtils.intToUnsignedByte(authType);
        _authIntervalCount = 0;
        _authIntervalEvenCount = 0;
        _authIntervalOddCount = 0;
        // Round 0 is posted at once, while the finished check first runs one check interval later
        // and then repeats at that interval.
        _authIntervalHandler.post(_authIntervalRunnable);
        _authFinishedCheckHandler.postDelayed(_authFinishedCheckRunnable, MainApplication.getNetworkState().getCheckInterval());
        AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
        LayoutInflater inflater = (LayoutInflater) MainApplication.getEosManagerActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_custom_progress, null);
        builder.setView(layout);
        _authProgdialogText = (TextView) layout.findViewById(R.id.dialog_progress_text);
        ProgressBar _authProgBar = (ProgressBar) layout.findViewById(R.id.dialog_progress_bar);
        _authProgdialogPerc = (TextView) layout.findViewById(R.id.dialog_progress_perc);
        _authProgdialogPerc.setTypeface(null, Typeface.NORMAL);
        _authProgdialogText.setText(R.string.auth_start);
        _authProgBar.setIndeterminate(true);
        // This button only shows a toast. The dialog closes as AlertDialog buttons do, but the
        // loops keep running and no session state changes.
        builder.setPositiveButton(R.string.background, (DialogInterface dialog, int id) -> {
            Toast.makeText(MainApplication.getEosManagerActivity(), R.string.auth_back_slow, Toast.LENGTH_SHORT).show();
        });
        _authDiag = builder.create();
        // Not cancellable, so only the button or stopAuthorization closes it.
        _authDiag.setCanceledOnTouchOutside(false);
        _authDiag.setCancelable(false);
        _authDiag.show();
    }

    private final Handler _authWaitTxHandler = new Handler();
    /**
     * Runs after the status request. It polls every 100 ms until the transmit queue is empty, then
     * computes how many 100 ms ticks to sleep before the next round and starts the wait runnable.
     * If the session is stopped while the queue is non-empty, it simply stops polling.
     */
    private final Runnable _authWaitTxRunnable =
            new Runnable()
            {
                @Override
                public void run()
                {
                    Logger.debug("Start authPhase2bWaitForEmptyTxTick");
                    if (MainApplication.getTxQueueSize() > 0) {
                        if (!_authStopped)
                            _authWaitTxHandler.postDelayed(this, 100);
                    } else {
                        // Mode 0 sends one status request per device, so the wait is just the time
                        // to live expressed in 100 ms ticks; for example, 2000 gives 20 ticks.
                        if (MainApplication.getNetworkState().getBroadcastMode() == 0) {
                            _authWaitMaxCount = (int) (MainApplication.getNetworkState().getTimeToLive()
                                    / 100.0);
                        } else {
                            Random generator = new Random();
                            // Broadcast mode adds a random 0 to 999 before converting to ticks.
                            // Example with time to live 2000, jitter 500, more than 50 network
                            // devices and round 4: 2500/100 = 25, doubled to 50, plus
                            // (0.4*2000)/100 = 8 gives 58, which is under the cap of 3*2000/100 =
                            // 60.
                            int jitter = generator.nextInt(1000);
                            _authWaitMaxCount = (int) ((MainApplication.getNetworkState().getTimeToLive() + jitter)
                                    / 100.0);
                            //here we could compare the number of IDs with a bigger list like a
                            //recovery array list of authorized devices in the network.
                            if (MainApplication.getDeviceIdsForNetwork(false).size() > 50) {
                                _authWaitMaxCount = _authWaitMaxCount * 2;
                            }
                            //during the first 10 request rounds the wait grows with each round
                            if (_authIntervalCount < 10) {
                                // Round 0 adds nothing and round 9 adds nine tenths of the time to
                                // live in ticks; from round 10 on, no growth term is applied.
                                _authWaitMaxCount += (int) (((float) (_authIntervalCount / 10.0) *
                                        MainApplication.getNetworkState().getTimeToLive()) / 100F);
                            }
                            //no matter what there should be a cap on this value, compared to the TTL
                            if (_authWaitMaxCount > (MainApplication.getNetworkState().getTimeToLive() * 3) /
                                    100.0)
                                _authWaitMaxCount = (int) ((MainApplication.getNetworkState().getTimeToLive() * 3) /
                                        100.0);
                        }
                        Logger.debug("authPhase2bWaitForEmptyTxTick: Waiting delay" +
                                " in ms: " + _authWaitMaxCount * 100);
                        _authProgmsg = MainApplication.getActiveContext().getString(R.string.auth_prep);
                        // Clearing the flag hides the buffer count while the session only sleeps.
                        _authProgpmsg_showbuf = false;
                        // The sleep counter starts from zero, and the wait runnable counts it up
                        // to _authWaitMaxCount.
                        _authWaitCount = 0;
                        _authWaitHandler.postDelayed(_authWaitRunnable, 100);
                    }
                }
            };

    private int _authWaitMaxCount = 0;
    private int _authWaitCount = 0;
    private final Handler _authWaitHandler = new Handler();
    /**
     * Sleeps in 100 ms ticks, so the total wait is about _authWaitMaxCount*100 ms; for example, 58
     * ticks give 5.8 s. When stopped, it goes straight to the else branch, which still advances
     * the round count but posts no new round.
     */
    private final Runnable _authWaitRunnable =
            new Runnable()
            {
                @Override
                public void run()
                {
                    Logger.debug("Start authPhase3WaitForNewAuthTick");
                    if (_authWaitCount < _authWaitMaxCount && !_authStopped) {
                        _authWaitCount++;
                        _authWaitHandler.postDelayed(this, 100);
                    } else {
                        _authIntervalCount++;
                        if (!_authStopped)
                            _authIntervalHandler.post(_authIntervalRunnable);
                        // Both counters are zeroed after each round; the next round's limit is
                        // computed afresh by _authWaitTxRunnable.
                        _authWaitMaxCount = 0;
                        _authWaitCount = 0;
                    }
                }
            };

    private final Handler _authWaitEmptyTxHandler = new Handler();
    /**
     * Runs between the authorization requests and the status request. It polls every 100 ms until
     * the transmit queue is empty, so the status request goes out only after the queued
     * authorization requests. Once the queue is empty it proceeds even if stopped; the request
     * step then does nothing because stopAuthorization has emptied the id list.
     */
    private final Runnable _authWaitEmptyTxRunnable =
            new Runnable()
            {
                @Override
                public void run()
                {
                    Logger.debug("Start authPhase1WaitForEmptyTxTick");
                    if (MainApplication.getTxQueueSize() > 0) {
                        if (!_authStopped)
                            _authWaitEmptyTxHandler.postDelayed(this, 100);
                    } else {
                        _authRequestHandler.post(_authRequestRunnable);
                    }
                }
            };

    private final Handler _authRequestHandler = new Handler();
    /**
     * A method reference stored once, so every post hands the handler the same Runnable instance.
     */
    private final Runnable _authRequestRunnable = this::sendStatusRequest;
    private int _authProgSent = 0;
    /**
     * Asks pending devices to report their authorization result, then hands over to the
     * transmit-wait step. A device id with no DeviceView ends the round at that point, and nothing
     * further is scheduled. Having no pending device (i == 0) ends the chain the same way. In mode
     * 0, each pending device gets its own request inside the loop.
     */
    private void sendStatusRequest() {
        Logger.debug("Start authPhase2RequestStatusRunnable auth status");
        int i = 0;
        // 0xFF is only a starting value. Each pending device overwrites devid, so when i is 1 it
        // holds that single device's id.
        long devid = 0xFF;
        for (long devid2 : _authDeviceIds) {
            DeviceView device = MainApplication.getDevice(devid2);
            if (device == null) {
                Logger.error("Wrong call of authPhase2RequestStatusRunnable: incorrect deviceId");
                return;
            }
            if (!device.isAuthorized() && device.getState() == AuthResult.NOTHING_RECEIVED) {
                //collect I count tries
                i++;
                //get last device index for collecting results in case of single device
                devid = devid2;
                //send I request: Report Authorization result
                if (MainApplication.getNetworkState().getBroadcastMode() == 0) {
                    EosPacketParser.StatusRequest _req = new EosPacketParser.StatusRequest();
                    _req.requestType = 0;
                    _req.flags = 0;
                    PacketSender.sendRequestToReportAuthorizationStatus(devid2, _req, MainApplication.getNetworkState().getHopLimit());
                }
            }
        }
        //no need to perform collect service, nothing was sent
        if (i == 0) {
            Logger.debug("No need to perform authPhase2RequestStatusRunnable");
            return;
        }
        //broadcast collect request for grouped devices id
        if (MainApplication.getNetworkState().getBroadcastMode() > 0) {
            // In broadcast mode a single pending device is addressed directly, while two or more
            // share one request to the broadcast address; for example, 3 pending devices cause one
            // packet instead of three.
            if (i == 1) {
                EosPacketParser.StatusRequest _req = new EosPacketParser.StatusRequest();
                _req.requestType = 0;
                _req.flags = 0;
                PacketSender.sendRequestToReportAuthorizationStatus(devid, _req, MainApplication.getNetworkState().getHopLimit());
                Logger.debug("Sending request to report authorization to id " + devid);
            } else { //broadcast service request
                EosPacketParser.StatusRequest _req = new EosPacketParser.StatusRequest();
                _req.requestType = 0;
                _req.flags = 0;

                PacketSender.sendRequestToReportAuthorizationStatus(
                        DeviceUtils.fourBytesToLong(EosPacketParser.BROADCAST_ADDRESS),
                        _req,
                        MainApplication.getNetworkState().getHopLimit());
                Logger.debug("Sending request to report authorization to all devices");
            }
        }
        _authProgmsg = MainApplication.getActiveContext().getString(R.string.auth_verify) + "...";
        _authProgpmsg_showbuf = true;
        // The transmit-wait runnable then computes the sleep before the next round.
        _authWaitTxHandler.post(_authWaitTxRunnable);
    }

    private final Handler _authIntervalHandler = new Handler();
    /**
     * Starts a round. It sends an authorization request to each device that is not authorized and
     * is still NOTHING_RECEIVED, then waits for the transmit queue to drain. It returns without
     * scheduling anything when the session is stopped or the id list is empty.
     */
    private final Runnable _authIntervalRunnable =
            new Runnable()
            {
                @Override
                public void run()
                {
                    Logger.debug("Start authPhase0IntervalTick auth request number: " + _authIntervalCount);
                    if (_authStopped || _authDeviceIds == null || _authDeviceIds.isEmpty()) {
                        return;
                    }
                    for (long i : _authDeviceIds) {
                        DeviceView device = MainApplication.getDevice(i);
                        // Ids with no DeviceView are skipped here, unlike the request step, which
                        // ends its round on them.
                        if (device != null && !device.isAuthorized() && device.getState() == AuthResult.NOTHING_RECEIVED) {
                            sendAuthRequest(device);
                            _authProgSent++;
                        }
                    }

                    _authProgmsg = MainApplication.getActiveContext().getString(R.string.auth_auth) + "...";

                    _authProgpmsg_showbuf = true;
                    _authWaitEmptyTxHandler.post(_authWaitEmptyTxRunnable);
                }
            };

    private final Handler _authFinishedCheckHandler = new Handler();
    /**
     * Runs every check interval. It counts pending devices, refreshes the dialog, and ends the
     * session through stopAuthorization(true) when none remain. Pending means not authorized and
     * still NOTHING_RECEIVED, so a device that answered with any other state counts as done. An id
     * with no DeviceView stops this check for good without ending the session.
     */
    private final Runnable _authFinishedCheckRunnable =
            new Runnable()
            {
                @Override
                public void run()
                {


                    Logger.debug("Start authFinishedCheckTick");
                    boolean authFinished = true;
                    int pending = 0;
                    for (long i : _authDeviceIds) {
                        DeviceView device = MainApplication.getDevice(i);
                        if (device == null) {
                            Logger.error("Wrong call of authFinishedCheckTick: incorrect deviceid");
                            return;
                        } else {
                            if (!device.isAuthorized() && device.getState() == AuthResult.NOTHING_RECEIVED) {
                                authFinished = false;
                                pending++;
                            }

                            // The texts are rewritten on every loop iteration, so the values left
                            // showing come from the last iteration, which holds the full pending
                            // count.
                            String progstring = _authProgmsg;
                            if (_authProgpmsg_showbuf) {
                                progstring += " ( " + MainApplication.getTxBufferCount() + " " +
                                        MainApplication.getActiveContext().getString(R.string.remaining) + " )";
                            }
                            _authProgdialogPerc.setText(progstring);
                            // Exactly one pending device gets singular wording; any other count,
                            // including zero, gets the plural form.
                            if (pending == 1) {
                                _authProgdialogText.setText(MainApplication.getActiveContext().getString(
                                        R.string.auth_auth) + " 1 " +
                                        MainApplication.getActiveContext().getString(R.string.dev) +
                                        ".");
                            } else {
                                _authProgdialogText.setText(MainApplication.getActiveContext().getString(R.string.auth_auth) + " " + pending + " " + MainApplication.getActiveContext().getString(R.string.devices) + ".");
                            }
                        }
                    }
                    // An empty id list also counts as finished. After stopAuthorization has
                    // emptied the list, a check tick still queued calls stopAuthorization again,
                    // which returns at its guard.
                    if (authFinished) {
                        stopAuthorization(true);
                    } else {
                        if (!_authStopped)
                            _authFinishedCheckHandler.postDelayed(_authFinishedCheckRunnable, MainApplication.getNetworkState().getCheckInterval());
                    }
                }
            };

    /**
     * Positive button of the multi-network prompt; the dialog and which arguments are ignored.
     */
    private void onConfirmMultiple(int authType, DialogInterface dialog, int which) {
        showAuthDialog(authType);
    }

    private static void ignoreDialog(DialogInterface dialog, int which) {
        // Do nothing
    }

    /**
     * Restart choice of the reset-needed dialog: marks devices as loaded and finishes the
     * activity's task.
     */
    private static void restartApp(DialogInterface dialog, int which) {
        MainApplication.setDevicesLoaded(true);
        MainApplication.getEosManagerActivity().finishAndRemoveTask();
    }

    /**
     * Ignore choice of the reset-needed dialog: marks devices as loaded but keeps the activity
     * open.
     */
    private static void ignoreAndKeep(DialogInterface dialog, int which) {
        MainApplication.setDevicesLoaded(true);
    }

    /**
     * Builds and sends one authorization request, repeating the caller's null and pending tests.
     * The hash combines the device's last-seen value, packed into four bytes, with the current
     * user's auth key, and the network id is narrowed to an unsigned byte.
     */
    private void sendAuthRequest(DeviceView device) {
        if (device == null) {
            Logger.error("Wrong call of authPhase0IntervalTick: incorrect " + "deviceId");
            return;
        }
        if (!device.isAuthorized() && device.getState() == AuthResult.NOTHING_RECEIVED) {
            long deviceID = device.getDeviceId();
            byte[] lastSeen = DeviceUtils.longToFourBytes(device.getLastSeen());
            byte[] hash = EosPacketParser.computeAuthHash(lastSeen, MainApplication.getUserStore().authKey);
            EosPacketParser.AuthRequest req = new EosPacketParser.AuthRequest();
            req.hash = hash;
            req.networkId = DeviceUtils.intToUnsignedByte(MainApplication.getNetworkState().getNetworkId());
            req.authType = _authType;
            // Only generation 7 and later set reserved explicitly; older generations keep the
            // field's default.
            if (device.getGeneration() >= 7) req.reserved = (byte) 0x00;
            PacketSender.sendRequestToAuthorize(deviceID, req, (byte)
                    MainApplication.getNetworkState().getHopLimit());
        }
    }


    //---------------------------------------------------------
    public boolean isRunning() {
        // _authorizing turns true before the network prompt and the user-level check, so this can
        // return true while no request has been sent yet.
        return _authorizing;
    }
    //---------------------------------------------------------
    public void startAuthorization(ArrayList<Long> selectedDevices, int authType) {
        if (_authorizing) {
            Logger.error("Called startAuthorizingDevices while already started");
            return;
        }
        _authorizing = true;
        // The menu is refreshed right away to show the running state; the early exits below and in
        // showAuthDialog undo this.
        MainApplication.getEosManagerActivity().invalidateOptionsMenu();

        _authDeviceIds = new ArrayList<>();
        _authDeviceIds.addAll(selectedDevices);

        for (int i = 0; i < selectedDevices.size(); i++) {
            DeviceView dv = MainApplication.getDevice(selectedDevices.get(i));
            if (dv.getType() == DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN ||
                    dv.getType() == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                // Passing the Long object makes remove match by value rather than by index, so the
                // id leaves the copy while the loop still walks the unchanged original. Devices of
                // these three types get no requests.
                _authDeviceIds.remove(selectedDevices.get(i));
            }
            if (dv.getType() == DeviceModel.BEVER_LEAF_CONTROLBOX) {
                _authDeviceIds.remove(selectedDevices.get(i));
            }
        }

        // If every selected device was one of those types, the session ends before any dialog
        // opens.
        if (_authDeviceIds.size() == 0) {
            Logger.debug("Nothing to authorize");
            _authorizing = false;
            MainApplication.getEosManagerActivity().invalidateOptionsMenu();
            return;
        }

        // Grouping uses the full selection, including devices just excluded, so those still count
        // toward the network prompt.
        SparseArray<ArrayList<Long>> deviceGroupByNetworkId =
                MainApplication.groupDevicesByNetworkId(selectedDevices);
        // Prompts when devices span more than three networks, or exactly two networks whose ids
        // are both at most 30. For example, networks 5 and 12 prompt, 5 and 40 do not, and exactly
        // three networks go straight to the dialog.
        if (deviceGroupByNetworkId.size() > 3 ||
                (deviceGroupByNetworkId.size() == 2 && (deviceGroupByNetworkId.keyAt(0) <= 30 && deviceGroupByNetworkId.keyAt(1) <= 30))) {
            String networks = "";
            for (int i = 0; i < deviceGroupByNetworkId.size(); i++) {
                if (!networks.equals("")) {
                    networks = networks + ",";
                }
                // Keys above 30 are labelled as unset; for example, keys 4 and 40 produce "4
                // ,Unset network (40) ".
                if (deviceGroupByNetworkId.keyAt(i) > 30) {
                    networks = networks + "Unset network (" + deviceGroupByNetworkId.keyAt(i) + ") ";
                } else {
                    networks = networks + deviceGroupByNetworkId.keyAt(i) + " ";
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
            builder.setTitle(R.string.auth_multiple)
                    .setMessage(MainApplication.getActiveContext().getString(R.string.auth_continue) + ": " + networks + "?")
                    .setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> {
                        onConfirmMultiple(authType, dialog, which);
                    })
                    .setNegativeButton(R.string.ignore, (DialogInterface dialog, int which) -> {
                        ignoreDialog(dialog, which);
                        _authorizing = false;
                        MainApplication.getEosManagerActivity().invalidateOptionsMenu();
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            showAuthDialog(authType);
        }
    }

    /**
     * Ends the session. With showFeedback, it also reports devices in the RESET_NEEDED,
     * OTHER_DEVICE_AUTHORIZED or WRONG_RESPONSE states.
     */
    public void stopAuthorization(boolean showFeedback) {
        if (!_authorizing) {
            Logger.error("Called stopAuthorization while already stopped");
            return;
        }
        // The queue is cleared first so the transmit-polling runnables find it empty on their next
        // tick and fall through to their stop checks.
        MainApplication.clearTxQueue();
        if (_authDiag != null && _authDiag.isShowing()) {
            _authDiag.cancel();
        }
        if (showFeedback) {
            ArrayList<DeviceView> resetDevices = new ArrayList<>();
            ArrayList<DeviceView> alreadyAuthorized = new ArrayList<>();
            ArrayList<DeviceView> wrongResponseDevices = new ArrayList<>();
            for (long i : _authDeviceIds) {
                final DeviceView device = MainApplication.getDevice(i);
                if (device == null) {
                    Logger.error("Wrong call of stopAuthorization: incorrect deviceid");
                } else {
                    // Each device goes only into the list matching its current state; any other
                    // state, including authorized, gets no feedback.
                    if (device.getState() == AuthResult.RESET_NEEDED)
                        resetDevices.add(device);
                    if (device.getState() == AuthResult.OTHER_DEVICE_AUTHORIZED)
                        alreadyAuthorized.add(device);
                    if (device.getState() == AuthResult.WRONG_RESPONSE)
                        wrongResponseDevices.add(device);
                }
            }
            // The reset-needed dialog cannot be dismissed without choosing restart or ignore. The
            // toasts for the other two lists are shown in both branches.
            if (resetDevices.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
                if (resetDevices.size() == 1) {
                    // Singular title for one device, plural with the count otherwise.
                    builder.setTitle(MainApplication.getActiveContext().getString(R.string.auth_phy_auth) + "( 1 " + MainApplication.getActiveContext().getString(R.string.dev) + " )");
                } else {
                    builder.setTitle(MainApplication.getActiveContext().getString(R.string.auth_phy_auth) + " ( " + resetDevices.size() + " " + MainApplication.getActiveContext().getString(R.string.devices) + " )");
                }
                builder.setMessage(" - " + MainApplication.getActiveContext().getString(R.string.auth_1) + " \n - " + MainApplication.getActiveContext().getString(R.string.auth_2) + " \n - " + MainApplication.getActiveContext().getString(R.string.auth_3) + " \n - " + MainApplication.getActiveContext().getString(R.string.auth_4));
                builder.setPositiveButton(R.string.restart, AuthController::restartApp);
                builder.setNeutralButton(R.string.ignore, AuthController::ignoreAndKeep);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();


                if (alreadyAuthorized.size() > 0) {
                    if (alreadyAuthorized.size() == 1) {
                        Toast.makeText(MainApplication.getEosManagerActivity(), " 1 " + MainApplication.getActiveContext().getString(R.string.dev) + " " + MainApplication.getActiveContext().getString(R.string.auth_already) + ".", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainApplication.getEosManagerActivity(), alreadyAuthorized.size() + " " + MainApplication.getActiveContext().getString(R.string.devices) + " " + MainApplication.getActiveContext().getString(R.string.auth_already) + ".", Toast.LENGTH_SHORT).show();
                    }
                }
                if (wrongResponseDevices.size() > 0) {
                    if (wrongResponseDevices.size() == 1) {
                        Toast.makeText(MainApplication.getEosManagerActivity(), "1 " + MainApplication.getActiveContext().getString(R.string.dev) + " " + MainApplication.getActiveContext().getString(R.string.auth_wrong_res) + ".", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainApplication.getEosManagerActivity(), wrongResponseDevices.size() + " " + MainApplication.getActiveContext().getString(R.string.devices) + " " + MainApplication.getActiveContext().getString(R.string.auth_wrong_res) + ".", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (alreadyAuthorized.size() > 0) {
                    if (alreadyAuthorized.size() == 1) {
                        Toast.makeText(MainApplication.getEosManagerActivity(), " 1 " + MainApplication.getActiveContext().getString(R.string.dev) + " " + MainApplication.getActiveContext().getString(R.string.auth_already) + ".", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainApplication.getEosManagerActivity(), alreadyAuthorized.size() + " " + MainApplication.getActiveContext().getString(R.string.devices) + " " + MainApplication.getActiveContext().getString(R.string.auth_already) + ".", Toast.LENGTH_SHORT).show();
                    }
                }
                if (wrongResponseDevices.size() > 0) {
                    if (wrongResponseDevices.size() == 1) {
                        Toast.makeText(MainApplication.getEosManagerActivity(), "1 " + MainApplication.getActiveContext().getString(R.string.dev) + " " + MainApplication.getActiveContext().getString(R.string.auth_wrong_res) + ".", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainApplication.getEosManagerActivity(), wrongResponseDevices.size() + " " + MainApplication.getActiveContext().getString(R.string.devices) + " " + MainApplication.getActiveContext().getString(R.string.auth_wrong_res) + ".", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        //stop auth handlers
        _authIntervalHandler.removeCallbacksAndMessages(_authIntervalRunnable);
        // Only the interval handler has its callbacks removed above; the other loops end on their
        // next tick through this flag or the emptied id list.
        _authStopped = true;
        _authDeviceIds = new ArrayList<>();
        _authorizing = false;
        if (MainApplication.getEosManagerActivity() != null)
            MainApplication.getEosManagerActivity().invalidateOptionsMenu();
        // An upgrade check runs after every completed stop, whether or not feedback was shown.
        MainApplication.getEosManagerActivity().getDeviceManager().checkForUpgrades();
    }

}

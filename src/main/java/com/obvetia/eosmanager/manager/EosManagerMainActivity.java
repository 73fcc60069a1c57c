package com.obvetia.eosmanager.manager;

import app.device.DeviceParam;
import app.device.DeviceView;
import app.device.ParamGroup;
import app.device.UserLevel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import log.Logger;

import app.documents.InfoDialogFragment;
import app.documents.LoadStoreDialog;
import app.documents.ManagerDialogFragment;
import app.documents.MapsDialogFragment;
import app.documents.SettingsDialogFragment;

import app.ui.EosControlFragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.misc.HackyDrawerLayout;

import app.control.dialog.NavDrawerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.auth.AuthController;
import app.auth.DeviceUpgradeChecker;

import app.ui.groups.SliderTopFragment;

import app.data.DeviceUploader;
import app.eos.params.EosConfParam;
import app.settings2.AmbienteConfigKey;
import app.settings6.ConfigKey;
import app.inputs.InputConfigId;
import app.eos.params2.ConfParam;
import app.eos2.ConfigParam;
import app.eos.fields.ObreRenKey;
import device.type.DeviceModel;
import app.util.DeviceUtils;
import app.util.EosPacketParser;
import advertise.PacketSender;

public class EosManagerMainActivity extends AppCompatActivity
{
    private HackyDrawerLayout drawerLayout;

    private ActionBarDrawerToggle drawerToggle;

    private SensorManager sensorManager;

    private long lastShakeTime;

    private AuthController authorizer;

    private DeviceUpgradeChecker deviceManager;

    private boolean wasPaused = false;

    private final boolean unusedFlag = false;
    private boolean destroyed = false;

    private int lastTxBufferLevel = 0;
    private int txStuckCount = 10;
    private final Handler txHandler = new Handler();
    /**
     * This watchdog is first posted in onCreate and then polls once per second. The counter goes
     * back to 10 whenever the buffer is empty or its level has moved. Ten polls in a row with the
     * same non-zero level, about ten seconds, raise the error toast.
     */
    private final Runnable txBufferWatchdog = new Runnable() {
        @Override
        public void run() {
            // A run still queued after onDestroy sets this flag ends here without touching the
            // activity or rescheduling.
            if (destroyed) {
                return;
            }
            int bufferLevel = MainApplication.getTxBufferCount();
            if (bufferLevel == 0 || bufferLevel != lastTxBufferLevel) {
                lastTxBufferLevel = bufferLevel;
                txStuckCount = 10;
            } else {
                if (txStuckCount > 0) {
                    txStuckCount--;
                }
                if (txStuckCount == 0) {
                    Logger.error("ERROR: Detected long time with no emptying tx buffer");
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Android bluetooth error detected. Please wait or restart app", Toast.LENGTH_LONG).show();
                    // Returning here skips the repost, so the watchdog stays stopped after one
                    // warning. Nothing in this class posts it again.
                    return;
                }
            }
            txHandler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onBackPressed()
    {
        FragmentManager fmgr = getSupportFragmentManager();
        Fragment fragment = fmgr.findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof EosControlFragment)
        {
            EosControlFragment eosFragment = (EosControlFragment) fragment;

            // Back first collapses an expanded panel and finishes the activity only when the panel
            // is already collapsed. When another fragment occupies the content frame, back does
            // nothing.
            if (eosFragment.isPanelExpanded())
            {
                eosFragment.collapsePanel();
            }
            else
            {
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Register this instance with the Application.
        MainApplication.setEosManagerActivity(this);

        // Create an Authorizer so we can use it later.
        authorizer = new AuthController();

        deviceManager = new DeviceUpgradeChecker();

        //We need this window feature in order to use slide animations
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        getWindow().setEnterTransition(new Slide(Gravity.BOTTOM));

        setContentView(R.layout.eoscontrol_main_activity);

        // Set a Toolbar to replace the ActionBar.
        Toolbar mToolbar = findViewById(R.id.eoscontrol_toolbar);
        // setSupportActionBar must come first so that getSupportActionBar below returns the action
        // bar of this toolbar.
        setSupportActionBar(mToolbar);

        // The activity uses a HackyDrawerLayout as its drawer.
        drawerLayout = findViewById(R.id.eoscontrol_drawer_layout);

        drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                R.string.open,
                R.string.close);

        // The toggle listens to the drawer so the home icon follows its open and close state.
        // onPostCreate syncs the icon once the activity is set up.
        drawerLayout.addDrawerListener(drawerToggle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Sensor manager used for shake detection.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        lastShakeTime = 0;

        addInitialFragments();

        // Keep the screen awake while running this app.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        txHandler.post(txBufferWatchdog);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        //Inflate the menu. This adds items to action bar if it is present.
        getMenuInflater().inflate(R.menu.eosmanager_main_menu, menu);

        if (MainApplication.getTrialFlag()  == false)
        {
            // Icons are set by position. Item 0 must stay the authorize play/pause entry and item
            // 1 the lock entry in the menu resource, or the wrong items receive these icons.
            menu.getItem(1).setIcon(R.drawable.ic_lock_open_white_36dp);
        }
        else
        {
            menu.getItem(1).setIcon(R.drawable.ic_lock_white_36dp);
        }

        Boolean isRunning = authorizer.isRunning();
        menu.getItem(0).setIcon(isRunning ? R.drawable.ic_pause_white_36dp : R.drawable.ic_play_arrow_white_36dp);

        return true;
    }

    @Override
    protected void onDestroy()
    {
        // Every known device is powered off before authorization and flicker mode are stopped.
        super.onDestroy();
        // Switch off all devices.
        ArrayList<Long> addressList = MainApplication.getAllDeviceIds();

        for(int i=0; i<addressList.size(); i++)
        {
            DeviceView dev = MainApplication.getDevice(addressList.get(i));
            dev.setPower(false, false);
        }
        authorizer.stopAuthorization(false);
        authorizer.unregisterListener();

        // Make sure the flicker mode is stopped.
        stopFlickerMode();

        if(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
        {
            sensorManager.unregisterListener(sensorListener);
        }
        destroyed = true;
        txHandler.removeCallbacksAndMessages(txBufferWatchdog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Let the navigation drawer toggle handle the item first.
        if (drawerToggle.onOptionsItemSelected(item))
        {
            return true;
        }

        int id = item.getItemId();

        if (id == R.id.action_authorize)
        {
            if (authorizer.isRunning())
            {
                authorizer.stopAuthorization(true);
            }
            else
            {
                // Selected devices take priority. With none selected, only devices not yet
                // authorized are queued, so authorized ones are not processed again.
                ArrayList<Long> selectedDevices = MainApplication.getDeviceIdsForNetwork(true);
                // If devices are selected, only authorize them.
                if(selectedDevices == null || selectedDevices.size() == 0)
                {
                    ArrayList<Long> allDevices = MainApplication.getDeviceIdsForNetwork(false);
                    ArrayList<Long> unauthorizedDevices = new ArrayList<Long>();
                    for(int i=0; i<allDevices.size(); i++)
                    {
                        DeviceView dev = MainApplication.getDevice(allDevices.get(i));
                        if(dev.isAuthorized() == false)
                        {
                            unauthorizedDevices.add(allDevices.get(i));
                        }
                    }
                    // If all devices are already authorized, ask whether to
                    // authorize all of them again.
                    if(unauthorizedDevices.size() == 0)
                    {
                        // Show pop up message.
                        new AlertDialog.Builder(MainApplication.getEosManagerActivity()).setTitle(R.string.all_auth).setMessage(R.string.restart_auth).setPositiveButton(android.R.string.yes, (dialog, whichButton) -> onRestartAuthConfirmed(allDevices, dialog, whichButton)).setNegativeButton(android.R.string.no, (dialog, whichButton) -> ignoreDialogClick(dialog, whichButton)).show();
                    }
                    else
                    {
                        authorizer.startAuthorization(unauthorizedDevices, MainApplication.getNetworkState().getAuthMethod());
                    }
                }
                else
                {
                    // Just authorize the selected devices.
                    Toast.makeText(MainApplication.getEosManagerActivity(), "Authorizing only the selected devices", Toast.LENGTH_SHORT).show();
                    authorizer.startAuthorization(selectedDevices, MainApplication.getNetworkState().getAuthMethod());
                }
            }
        }

        if (id == R.id.action_lock)
        {
            boolean isLocked = MainApplication.getTrialFlag();

            if(isLocked == false)
            {
                isLocked = true;
            }
            else
            {
                isLocked = false;
            }
            MainApplication.setTrialFlag(isLocked);

            // Rebuilding the menu runs onCreateOptionsMenu again, which switches the lock icon to
            // the new state.
            invalidateOptionsMenu();
        }
        if (id == R.id.action_load_store)
        {
            LoadStoreDialog loadStoreFragment = new LoadStoreDialog();
            FragmentManager fragmentManager = getSupportFragmentManager();
            loadStoreFragment.show(fragmentManager, "loadStoreDialogFragment");
        }
        if (id == R.id.action_identify)
        {
            // Set flicker mode on all devices.
            if(MainApplication.getUserStore().level.ordinal() <= UserLevel.REGISTERED.ordinal())
            {
                Toast.makeText(this, R.string.insu_permi_identify, Toast.LENGTH_SHORT).show();
            }
            else
            {
                startFlickerMode();
            }
        }
        if (id == R.id.action_add_manager)
        {
            ManagerDialogFragment managerFragment = new ManagerDialogFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            managerFragment.show(fragmentManager, "ManagerDialogFragment");
        }
        if (id == R.id.action_load_map)
        {
            // Map loading is refused for NOT_REGISTERED, REGISTERED and OBSERVER. The settings
            // check below also refuses the first two but lets OBSERVER through.
            if ((MainApplication.getUserStore().level == UserLevel.NOT_REGISTERED)
                    || (MainApplication.getUserStore().level == UserLevel.REGISTERED)
                    || (MainApplication.getUserStore().level == UserLevel.OBSERVER))
            {
                // Insufficient permissions for loading a map.
                Toast.makeText(this, R.string.insuf_perm_map, Toast.LENGTH_SHORT).show();
            }
            else
            {
                showPickMapDialog();
            }
        }
        if (id == R.id.action_info)
        {
            InfoDialogFragment infoFragment = new InfoDialogFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            infoFragment.show(fragmentManager, "InfoDialogFragment");
        }
        if (id == R.id.action_settings)
        {
            if ((MainApplication.getUserStore().level == UserLevel.NOT_REGISTERED)
                    || (MainApplication.getUserStore().level == UserLevel.REGISTERED))
            {
                // Insufficient permissions for the settings.
                Toast.makeText(this, R.string.no_perm_settings, Toast.LENGTH_SHORT).show();
            }
            else
            {
                SettingsDialogFragment settingsFragment = new SettingsDialogFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                settingsFragment.show(fragmentManager, "SettingsDialogFragment");
            }

        }
        if (id == R.id.action_close)
        {
            finish();
        }

        // The item checks are independent ifs. Every path except the one handled by the drawer
        // toggle falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the "no" button and does nothing further; the dialog dismisses itself.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int whichButton) 
    {
    }

    private void onRestartAuthConfirmed(ArrayList<Long> allBleAddresses, DialogInterface dialog, int whichButton) 
    {
        // Clearing the authorized flag on every device first means the whole list is treated as
        // unauthorized when authorization restarts.
        for(int i=0; i<allBleAddresses.size(); i++)
        {
            DeviceView device = MainApplication.getDevice(allBleAddresses.get(i));
            device.setAuthorized(false);
        }
        authorizer.startAuthorization(allBleAddresses, MainApplication.getNetworkState().getAuthMethod());
    }

    /**
     * Accelerometer listener used for shake detection.
     */
    final SensorEventListener sensorListener = new SensorEventListener()
    {
        public void onSensorChanged(SensorEvent sensorEvent)
        {
            if(sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                onShake(sensorEvent);
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy)
        {
            // Not used.
        }
    };

    /**
     * Detect a shake event and, if flickering is supported, let all devices
     * flicker when at least one of them is authorized.
     *
     * @param event accelerometer event
     */
    private void onShake(SensorEvent event)
    {
        float x_accel_gravity = event.values[0];
        float y_accel_gravity = event.values[1];
        float z_accel_gravity = event.values[2];
        //Use square values in order to save cpu time for square roots.
        float gForceSquare = (x_accel_gravity * x_accel_gravity
                + y_accel_gravity * y_accel_gravity
                + z_accel_gravity * z_accel_gravity) / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);

        long shakeTime = event.timestamp;

        // gForceSquare is the squared acceleration in units of g. A phone lying still reads about
        // 9.81 in total, which gives 1.0. A threshold of 10 therefore needs about 3.16 g, because
        // 3.16 squared is 10.
        float shakeForceThreshold = 10;

        if(gForceSquare >= shakeForceThreshold)
        {
            // SensorEvent timestamps are in nanoseconds, so 2000000000 is two seconds. Further
            // readings above the threshold inside that window are dropped, so one shake triggers
            // one flicker request.
            if( (shakeTime - lastShakeTime) < (long)(2000000000L) )
            {
                //Avoid processing if it was already processed a little ealier
                return;
            }

            lastShakeTime = shakeTime;
            Logger.debug("Shake detected");
            boolean flickerSupported = MainApplication.getNetworkState().isFlickerOnShake();
            if (flickerSupported == true)
            {
                // When flicker is supported, the toast shows on every qualifying shake. The
                // flicker request goes out only if at least one device is authorized, and it is
                // sent once to the EosPacketParser.BROADCAST_ADDRESS target rather than to each
                // device.
                Toast.makeText(this, R.string.flicker_all, Toast.LENGTH_SHORT).show();
                // Send the flicker operation if at least one device is authorized.
                ArrayList<Long> deviceSet = MainApplication.getDeviceIdsForNetwork(false);
                boolean send = false;
                for(long address : deviceSet)
                {
                    DeviceView device = MainApplication.getDevice(address);
                    if(device.isAuthorized())
                    {
                        send = true;
                        break;
                    }
                }
                if (send)
                {
                    PacketSender.sendRequestToPerformOperation( DeviceUtils.fourBytesToLong(EosPacketParser.BROADCAST_ADDRESS), EosPacketParser.OperationType.FLICKER, 10);
                }
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        wasPaused = true;
        authHandler.removeCallbacks(authRequestRunnable);

        // Setting stopped also keeps a run that is already executing from rescheduling itself.
        stopped = true;
    }

    boolean stopped = false;

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Syncing after the saved state is restored makes the toggle icon match whether the drawer
        // is open.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // An immediate auth request is sent only when returning after onPause. The first resume
        // after onCreate waits for the scheduled run 60 seconds later.
        if (wasPaused)
        {
            requestAuth();
        }
        stopped = false;
        // onPause removes this callback, so each resume starts one fresh 60-second cycle.
        authHandler.postDelayed(authRequestRunnable, 60000);
        wasPaused = false;

        // The listener is registered on every resume and removed in onDestroy. Devices without an
        // accelerometer skip both steps.
        if(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
        {
            //Register acceleration listener.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }

        invalidateOptionsMenu();
    }

    final Handler authHandler = new Handler();
    final Runnable authRequestRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            Logger.error("Start auth request");
            // Repeats every 60 seconds until onPause sets stopped.
            if (stopped == false)
            {
                requestAuth();

                authHandler.postDelayed(this, 60000);
            }
        }
    };

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    private void requestAuth()
    {
    }

    public AuthController getAuthorizer()
    {
        return authorizer;
    }

    public DeviceUpgradeChecker getDeviceManager()
    {
        return deviceManager;
    }

    private void showPickMapDialog()
    {
        new MapsDialogFragment().show(getSupportFragmentManager(), "PickMapDialogFragment");
    }

    /**
     * Add initial fragments to this activity using the Fragment Manager: the main
     * content fragment and the navigation drawer fragment.
     */
    private void addInitialFragments()
    {
        FragmentManager fmgr = getSupportFragmentManager();

        // After a recreation the fragment manager restores this fragment under its tag. Checking
        // the tag keeps a second copy out of the content frame.
        if(fmgr.findFragmentByTag("Eos_Manager_Main_Fragment_Tag") == null)
        {
            // Add the EosControlFragment to the content frame only once.
            fmgr.beginTransaction().add(R.id.eoscontrol_content_frame, new EosControlFragment(), "Eos_Manager_Main_Fragment_Tag").commit();
        }

        // Add the NavDrawerFragment to the navigation drawer only once.
        if(fmgr.findFragmentByTag("Eos_Nav_Drawer_Fragment_Tag") == null)
        {
            fmgr.beginTransaction().add(R.id.eoscontrol_left_drawer_frame, new NavDrawerFragment(), "Eos_Nav_Drawer_Fragment_Tag").commit();
        }
    }


    public void openNavDrawer()
    {
        if(drawerLayout != null)
        {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Send a map update to each device. First generation devices use a
     * model dependent map parameter, second generation devices get the map
     * and site identifier in one upload.
     *
     * @param mapId map identifier
     * @param siteId site identifier
     */
    public void applyMapSelection(int mapId, int siteId)
    {
        // This is an ordinal comparison, so every UserLevel declared before BASIC is refused. The
        // enum's declaration order decides who may send map updates.
        if (MainApplication.getUserStore().level.ordinal() < UserLevel.BASIC.ordinal())
        {
            Logger.debug("Map update not send, because insufficient permissions");
            Toast.makeText(this, R.string.insuf_map_update, Toast.LENGTH_SHORT).show();
            return;
        }
        // Iterate through each device in the device list and send
        // an update to each device if necessary.
        ArrayList<Long> allDevices = MainApplication.getDeviceIdsForNetwork(false);

        // We have to send the update to each device depending on
        // the generation of the device.
        ArrayList<Long> firstGenerationList = new ArrayList<Long>();
        ArrayList<Long> secondGenerationList = new ArrayList<Long>();

        for(Long currentAddress : allDevices)
        {
            DeviceView device = MainApplication.getDevice(currentAddress);
            // Sort each device into the first and second generation
            // buckets.
            int generation = device.getType().getGeneration();
            // Any generation below 2 takes the per-model first generation path. Generation 2 and
            // above share the second generation key set.
            if(generation < 2)
            {
                firstGenerationList.add(currentAddress);
            }
            else
            {
                secondGenerationList.add(currentAddress);
            }
        }
        // For generation 1 devices the map parameter depends on the
        // model of each device.
        for(Long currentAddress : firstGenerationList)
        {
            DeviceView device = MainApplication.getDevice(currentAddress);
            if(device == null)
            {
                Logger.error("Device is not known. Should not happen");
                continue;
            }
            DeviceModel productId = device.getType();
            device.getDeviceId();

            ParamGroup blockId = ParamGroup.EOS_CONF;
            DeviceParam mapConfigKey = null;
            // Each first generation model stores its map id under a key from its own parameter
            // enum, so the key is chosen per model.
            switch(productId)
            {
                case BEVER_LUCI_FIRST_GEN:
                {
                    mapConfigKey = ConfigParam.CONF_DEVICE_MAP_ID;
                    break;
                }
                case BEVER_AMBIENTE_FIRST_GEN:
                {
                    mapConfigKey = AmbienteConfigKey.CONF_DEVICE_MAP_ID;
                    break;
                }
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                {
                    mapConfigKey = ConfigKey.CONF_DEVICE_MAP_ID;
                    break;
                }
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                {
                    mapConfigKey = InputConfigId.CONF_DEVICE_MAP_ID;
                    break;
                }
                case BEVER_ELENA_FIRST_GEN:
                {
                    mapConfigKey = ConfParam.CONF_DEVICE_MAP_ID;
                    break;
                }
                case BEVER_RGB_LUCI_FIRST_GEN:
                {
                    mapConfigKey = EosConfParam.CONF_DEVICE_MAP_ID;
                    break;
                }
            }

            // Set the map parameter using the upload service.
            ArrayList<DeviceView> deviceView = new ArrayList<>();
            ArrayList<DeviceParam> keyId = new ArrayList<>();
            ArrayList<Long> mapIdNumber = new ArrayList<>();
            deviceView.add(device);
            keyId.add(mapConfigKey);
            mapIdNumber.add((long)mapId);

            // Callback without any actions.
           DeviceUploader.UploadCallback mapCb = new DeviceUploader.UploadCallback() {
               @Override
               public void onUploadComplete(ArrayList<DeviceView> devices) {

               }

               @Override
               public void onDeviceProgress(DeviceView device, int percentDone, int uploadId) {

               }

               @Override
               public void onUploadFailedIds(ArrayList<Long> failedIds) {

               }

               @Override
               public void onRejected() {

               }
           };

            // Each first generation device gets its own one-element upload, because its key
            // differs by model. The same value is also sent directly with sendSetting.
            MainApplication.getLogStore().startUploading(deviceView, keyId, mapIdNumber, mapCb);

            device.sendSetting(mapConfigKey, mapId);
        }

        // Second generation devices share one upload. keyIds and mapTotalId are parallel lists:
        // index 0 pairs the map key with mapId, and index 1 pairs the site key with siteId. Their
        // order must match.
        if(secondGenerationList.size() > 0)
        {
            // For generation 2 devices the map and site identifiers are
            // uploaded together to all known devices.
            ArrayList<DeviceView> secondGenDevices = new ArrayList<DeviceView>();
            ArrayList<DeviceParam> keyIds = new ArrayList<>();
            ArrayList<Long> mapTotalId = new ArrayList<>();
            for (int i=0; i<secondGenerationList.size(); i++)
            {
                DeviceView device = MainApplication.getDevice(secondGenerationList.get(i));
                // Unknown addresses are skipped, so secondGenDevices can be shorter than
                // secondGenerationList.
                if(device == null)
                {
                    Logger.error("Device is not known. Should not happen");
                    continue;
                }
                secondGenDevices.add(device);
            }

            keyIds.add(ObreRenKey.EOS_CONF_DEVICE_MAP_ID);
            keyIds.add(ObreRenKey.EOS_CONF_SITE_ID);
            mapTotalId.add((long) mapId);
            mapTotalId.add((long) siteId);

            // Send the parameter updates to all updatable devices.
            DeviceUploader.UploadCallback twoMapCb = new DeviceUploader.UploadCallback()
            {
                @Override
                public void onUploadComplete(ArrayList<DeviceView> devices)
                {
                }

                @Override
                public void onUploadFailedIds(ArrayList<Long> failedDeviceIds)
                {
                    String strFailed = "";

                    // Builds a comma-separated id list; failures 12 and 15 give "12,15". The first
                    // id is added without a leading comma.
                    for(Long strFailedId : failedDeviceIds)
                    {
                        if (strFailed.equals(""))
                        {
                            strFailed = strFailed + strFailedId;
                        }
                        else
                        {
                            strFailed = strFailed + "," + strFailedId;
                        }
                    }
                    Toast.makeText(MainApplication.getEosManagerActivity(), getString(R.string.upl_failed) + ": " + strFailed, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDeviceProgress(DeviceView device, int percentDone, int errorCode)
                {
                    //Nothing to do here.
                }

                @Override
                public void onRejected()
                {
                    //Nothing to do here.
                }
            };

            //Start uploading parameters and operation to the list of devices that need to be
            //updated
            DeviceUploader deviceUploader = MainApplication.getLogStore();
            deviceUploader.startUploading(secondGenDevices, keyIds, mapTotalId, twoMapCb);
        }
    }

    /**
     * Start all devices in 'flicker' mode and update the SliderTopFragment with
     * the current settings on all devices.
     */
    public void startFlickerMode()
    {
        // Repeated identify taps neither power the devices off again nor post a second periodic
        // runnable.
        if(flickerActive == true)
        {
            //If already active, do not re-send commands.
            return;
        }

        ArrayList<Long> addressList = MainApplication.getDeviceIdsForNetwork(false);

        for(int i = 0; i < addressList.size(); i++)
        {
            DeviceView deviceView = MainApplication.getDevice(addressList.get(i));
            deviceView.setPower(false, false);
        }

        MainApplication.setGuidedIdentActive(true);

        // Update currently visible sliders since the values will have
        // changed on all sliders.
        SliderTopFragment fragment = (SliderTopFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag");

        // The slider fragment is found only while it is shown. When it is absent there is nothing
        // to refresh.
        if (fragment != null)
        {
            fragment.refresh();
        }
        flickerActive = true;
        // idle must be false before the runnable is posted, because the runnable sends and
        // reschedules only while idle is false.
        idle = false;

        // Periodically ask the devices to report their presence.
        periodicHandler.post(periodicSendRunnable);
    }

    private boolean flickerActive = false;

    /**
     * Cancel flicker mode for all devices and clear the identification
     * display of each device.
     */
    public void stopFlickerMode()
    {
        // If the mode is not active, then return.
        if(flickerActive == false)
        {
            // This also runs from onDestroy, so it must do nothing when flicker mode was never
            // started.
            return;
        }

        MainApplication.setGuidedIdentActive(false);

        ArrayList<Long> addressList = MainApplication.getDeviceIdsForNetwork(false);

        for(int i = 0; i < addressList.size(); i++)
        {
            DeviceView deviceView = MainApplication.getDevice(addressList.get(i));

            deviceView.setPower(false, false);
            // This will clear the display.
            deviceView.setSelectedText("");
            deviceView.setUnselectedText("");
            deviceView.setInfoText("");
            deviceView.setStatusText("");
        }
        // Update currently visible sliders since the values will have
        // changed on all sliders.
        SliderTopFragment fragment = (SliderTopFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag");
        if (fragment != null)
        {
            fragment.refresh();
        }
        flickerActive = false;
        // Setting idle ends the presence loop. A run still queued sends nothing and does not
        // reschedule.
        idle = true;
    }

    /** This class is used for sorting a list of devices based on RSSI. We sort
     * the list of devices from highest value to lowest value, so that we can
     * list them in order of signal strength from highest to lowest.
     */
    private class RssiComparator implements Comparator<DeviceRecord>
    {
        /**
         * Sorts the strongest signal first, so -40 comes before -70; the arguments go to
         * Integer.compare as (rssi2, rssi1) for that reason. Integer.MAX_VALUE sorts after every
         * real reading, and two such records compare equal.
         */
        @Override
        public int compare(DeviceRecord newRecord1, DeviceRecord newRecord2)
        {
            int rssi1 = newRecord1.rssi;
            int rssi2 = newRecord2.rssi;

            if(rssi1 == Integer.MAX_VALUE)
            {
                //Always last.
                if(rssi2 == Integer.MAX_VALUE)
                {
                    return 0;
                }
                else
                {
                    return 1;
                }
            }
            else if(rssi2 == Integer.MAX_VALUE)
            {
                //Always last.
                return -1;
            }
            else
            {
                //For ints, there is a static method for this.
                int temp = Integer.compare(rssi2, rssi1);
                return temp;
            }
        }
    }

    /**
     * Show the rank of the device in the list ordered by signal strength.
     *
     * @param deviceView device to update
     * @param rank position of the device, starting at 1
     */
    private void showRankedRssi(DeviceView deviceView, int rank)
    {
        deviceView.setSelectedText(Integer.toString(rank));
        deviceView.setUnselectedText(Integer.toString(rank));
        deviceView.setInfoText(getString(R.string.ident) + ":");
        deviceView.setStatusText(Integer.toString(rank));
    }

    /**
     * After texts were written onto the devices of the map: the control panel is collapsed so
     * the map and its device texts show, as ValueRow does for its values.
     */
    public void refreshDisplay()
    {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof EosControlFragment)
        {
            ((EosControlFragment) fragment).collapsePanel();
        }
    }

    public void refreshDeviceList()
    {
        //Return immediately if we haven't been properly initialized
        if(!MainApplication.isGuidedIdentActive())
        {
            return;
        }

        // While connected, each device shows its raw RSSI. Otherwise the devices are ranked by
        // signal strength and each shows its rank.
        if (MainApplication.getNetworkState().isShowRssi())
        {
            ArrayList<Long> addressList = MainApplication.getDeviceIdsForNetwork(false);

            for (int i = 0; i < addressList.size(); i++) {
                final DeviceView deviceView = MainApplication.getDevice(Long.valueOf(addressList.get(i)));

                // Users at level BEVER see signal values even for devices that are not authorized.
                if ((deviceView.isAuthorized() == false) && (MainApplication.getUserStore().level != UserLevel.BEVER))
                {
                    // Every view update goes through runOnUiThread, so this method may be called
                    // off the UI thread. deviceView and rssi are captured separately for each
                    // iteration.
                    runOnUiThread(() -> showAuthRequired(deviceView));
                }
                else
                {
                    int rssi = deviceView.getRssi();

                    // Only readings strictly between -100 and 0 count as a signal. A value of 0,
                    // any positive value, or -100 and below is shown as out of range.
                    if ((rssi > -100) && (rssi < 0))
                    {
                        // Set the RSSI view to show the current
                        // signal strength.
                        runOnUiThread(() -> showRssiValue(deviceView, rssi));
                    }
                    else
                    {
                        runOnUiThread(() -> showOutOfRange(deviceView));
                    }
                }
            }
        }
        else
        {
            // rankedDevices is a field shared by every call, so the previous ranking must be
            // cleared before collecting again.
            if(rankedDevices.isEmpty() == false)
            {
                rankedDevices.clear();
            }

            // Collect the devices with a valid signal strength.
            ArrayList<Long> addressList = MainApplication.getDeviceIdsForNetwork(false);

            for(int i=0; i<addressList.size(); i++)
            {
                final DeviceView deviceView = MainApplication.getDevice(addressList.get(i));

                if((deviceView.isAuthorized() == false) && (MainApplication.getUserStore().level != UserLevel.BEVER))
                {
                    runOnUiThread(() -> showAuthRequiredUnlisted(deviceView));
                }
                else
                {
                    DeviceRecord newRecord = new DeviceRecord();

                    newRecord.address = deviceView.getDeviceId();
                    int rssi = deviceView.getRssi();

                    // These are the same bounds as in the connected branch. Devices outside them
                    // are left out of the ranking and keep whatever they showed before.
                    if((rssi > -100) && (rssi < 0))
                    {
                        newRecord.rssi = rssi;
                        rankedDevices.add(newRecord);
                    }
                }
            }

            try
            {
                // The comparator reads the RSSI copied into each DeviceRecord, so values cannot
                // change while the sort runs. Collections.sort throws IllegalArgumentException
                // when a comparator breaks its contract. In that case the error is logged and the
                // list is shown in whatever order it was left.
                Collections.sort(rankedDevices, new RssiComparator());
            }
            catch(IllegalArgumentException e)
            {
                Logger.error("ERROR with sorting");
            }

            //Show the ordered list of devices.
            for(int i=0; i<rankedDevices.size(); i++)
            {
                DeviceRecord deviceRecord = rankedDevices.get(i);
                final DeviceView deviceView = MainApplication.getDevice(deviceRecord.address);
                if(deviceView != null)
                {
                    if(deviceRecord.rssi > -100)
                    {
                        // Ranks start at 1. Readings of -50, -80 and -60 become ranks 1, 3 and 2.
                        int rank = i + 1;
                        runOnUiThread(() -> showRankedRssi(deviceView, rank));
                    }
                    else
                    {
                        runOnUiThread(() -> showNotAvailable(deviceView));
                    }
                }
            }
        }
    }

    private void showNotAvailable(DeviceView deviceView)
    {
        deviceView.setSelectedText("");
        deviceView.setUnselectedText("");
        deviceView.setInfoText(getString(R.string.ident) + ":");
        deviceView.setStatusText(getString(R.string.not_avail));
    }

    /**
     * Show that the device needs an authorization.
     *
     * @param newRecord device to update
     */
    private void showAuthRequiredUnlisted(DeviceView newRecord)
    {
        newRecord.setSelectedText("n/a");
        newRecord.setUnselectedText("n/a");
        newRecord.setInfoText(getString(R.string.ident) + ":");
        newRecord.setStatusText(getString(R.string.please_auth));
    }

    /**
     * Show that the device needs an authorization.
     *
     * @param newRecord device to update
     */
    private void showAuthRequired(DeviceView newRecord)
    {
        newRecord.setSelectedText("n/a");
        newRecord.setUnselectedText("n/a");
        newRecord.setInfoText(getString(R.string.ident) + ":");
        newRecord.setStatusText(getString(R.string.please_auth));
    }

    private void showOutOfRange(DeviceView deviceView6)
    {
        deviceView6.setSelectedText("");
        deviceView6.setUnselectedText("");
        deviceView6.setInfoText(getString(R.string.ident) + ":");
        deviceView6.setStatusText(getString(R.string.out_of_range));
    }

    /**
     * Show the signal strength of the device.
     *
     * @param newRecord device to update
     * @param rssi signal strength
     */
    private void showRssiValue(DeviceView newRecord, int rssi)
    {
        newRecord.setSelectedText(Integer.toString(rssi));
        newRecord.setUnselectedText(Integer.toString(rssi));
        newRecord.setInfoText(getString(R.string.ident) + ":");
        newRecord.setStatusText(Integer.toString(rssi));
    }


    // Devices with a valid signal strength, ranked by refreshDeviceList.
    private final ArrayList<DeviceRecord> rankedDevices = new ArrayList<>();

    private boolean idle = true;

    /** While flicker mode is active, this handler and runnable send a presence
     * request every five seconds. The runnable stops rescheduling itself once
     * flicker mode is stopped.
     */
    private final Handler periodicHandler = new Handler();
    /**
     * Sends one presence request every 5000 ms while idle is false. The first run happens as soon
     * as startFlickerMode posts it.
     */
    private final Runnable periodicSendRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if(idle == false)
            {
                long targettedAddress = DeviceUtils.fourBytesToLong(EosPacketParser.BROADCAST_ADDRESS);

                EosPacketParser.SearchRequest searchRequest = new EosPacketParser.SearchRequest();
                searchRequest.type = 1;
                searchRequest.delay = 10;
                searchRequest.options = 0;
                searchRequest.flags = 0;
                PacketSender.sendRequestToReportPresence(targettedAddress, searchRequest, 1, true);

                // Schedule another update.
                periodicHandler.postDelayed(this, 5000);
            }
        }
    };

    /**
     * This subclass is necessary so that we can sort the list of devices based on the stored
     * RSSI value. This helps us to determine the order in which they should be shown.
     */
    private static class DeviceRecord
    {
        /**
         * Holds the address and RSSI copied from the device when the ranking list is built.
         */
        public long address;
        public int rssi;
    }

}

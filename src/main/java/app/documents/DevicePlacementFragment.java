/*
 * Shows the devices of the current network in two containers: a relative layout for devices whose
 * stored coordinates are both at most 100, and a linear list for the rest. onCreateView fills both
 * through placeDevice and attaches DeviceDragListener to the placed area. A drop is snapped and
 * converted to the map's 0–100 scale through the MapFragment found by tag. The view then moves
 * between containers when it crosses that boundary, and the device's stored coordinates are
 * updated. realignDevices then re-centres every placed view on its map point. The two layout
 * fields are set in onCreateView and emptied in onDestroy.
 */
package app.documents;

import app.device.DeviceView;
import device.type.DeviceModel;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

import log.Logger;

public class DevicePlacementFragment extends Fragment {
    /**
     * Children are positioned absolutely from their map coordinates through setViewX/setViewY.
     */
    private RelativeLayout placedDevicesLayout;
    /**
     * Receives views in the order they are added; a view dropped off the map has its X and Y reset
     * before it is appended here.
     */
    private LinearLayout unplacedDevicesLayout;

    /**
     * Only placedDevicesLayout gets this listener in this fragment, so event coordinates are
     * relative to that layout. The local state of each drag is expected to be the device's view,
     * tagged with its Long device id.
     */
    class DeviceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            int dragEvent = event.getAction();
            View dragged;
            PointF point;

            switch (dragEvent) {
                // Hides the original view while the drag shadow is over the placed area and shows
                // it again on exit, so the device does not appear twice.
                case DragEvent.ACTION_DRAG_ENTERED:
                    dragged = (View) event.getLocalState();
                    dragged.setVisibility(View.INVISIBLE);
                break;

                case DragEvent.ACTION_DRAG_EXITED:
                    dragged = (View) event.getLocalState();
                    dragged.setVisibility(View.VISIBLE);
                break;

                case DragEvent.ACTION_DROP:
                    dragged = (View) event.getLocalState();
                    DeviceView device = MainApplication.getDevice((Long) dragged.getTag());
                    if (device == null) {
                        Logger.warn("Wrong identifier for dragged view " + (Long) dragged.getTag());
                        break;
                    }

                    float viewX = event.getX();
                    float viewY = event.getY();

                    // Convert to screen size units.
                    MapFragment mapFragment = ((MapFragment) getParentFragmentManager().findFragmentByTag("Map_Fragment_Tag"));
                    if (mapFragment == null) {
                        Logger.warn("MapFragment not present while it should be");
                        break;
                    }
                    // Snapping happens in view units first, then the result is converted to the
                    // 0–100 map scale. For example, a drop that converts to (105, 40) counts as
                    // off the map because x exceeds 100.
                    point = mapFragment.nearestFreePoint(viewX, viewY);
                    point = mapFragment.toMapPoint(point.x, point.y);

                    boolean newlyPlaced = false;
                    // The device's current stored coordinates decide whether its view has to
                    // change containers, so both branches read them before dropOutsideMap or
                    // dropAt overwrites them.
                    if ( (point.x < 0) || (point.y < 0) || (point.x > 100) || (point.y > 100) ) {
                        // Out of having coords from 0 to 100.
                        if ( (device.getCoordX() <= 100) && (device.getCoordY() <= 100) ) {
                            // Need to move to the non-placed list.
                            placedDevicesLayout.removeView(dragged);
                            // Clears the absolute position the view had in the placed layout
                            // before it joins the list.
                            dragged.setX(0);
                            dragged.setY(0);
                            unplacedDevicesLayout.addView(dragged);
                            unplacedDevicesLayout.invalidate();
                        }
                        device.dropOutsideMap();
                    } else {
                        // Dropped inside the placement square. Need to correctly reorder.
                        if ( (device.getCoordX() > 100) || (device.getCoordY() > 100) ) {
                            // This device is not placed on the screen. Move it to the placed list.
                            unplacedDevicesLayout.removeView(dragged);
                            unplacedDevicesLayout.invalidate();
                            placedDevicesLayout.addView(dragged);
                            // A view moved in from the list forces a redraw in realignDevices; a
                            // move within the map only repositions views.
                            newlyPlaced = true;
                        }
                        device.dropAt(new PointF(point.x, point.y));
                    }
                    // Restores the visibility cleared at ACTION_DRAG_ENTERED, whichever branch
                    // ran.
                    dragged.setVisibility(View.VISIBLE);
                    realignDevices(newlyPlaced);
                    break;

                default:
                break;
            }
            // Returning true for every action, including ACTION_DRAG_STARTED, keeps this listener
            // receiving the rest of the drag's events.
            return true;
        }
    }

    /**
     * Devices that are unknown or of type UNKNOWN are skipped. A placed device's view is centred
     * on its map point: a point mapping to view (200, 150) with a 40×30 view gives an origin of
     * (180, 135).
     */
    private void placeDevice(long deviceId) {
        DeviceView device = MainApplication.getDevice(deviceId);
        if (device == null) {
            Logger.warn("Device with id is unknown");
            return;
        }
        if (device.getType() == DeviceModel.UNKNOWN) {
            // Skip this item.
            return;
        }

        if ( (device.getCoordX() <= 100) && (device.getCoordY() <= 100) ) {
            // This device is placed on the screen. Add to the placed list.
            placedDevicesLayout.addView(device.getView());
            MapFragment mapFragment = ((MapFragment) getParentFragmentManager().findFragmentByTag("Map_Fragment_Tag"));
            // Without the map fragment the view is added but left unpositioned until a later
            // realignDevices.
            if (mapFragment == null) {
                return;
            }
            PointF point = mapFragment.toViewPoint(new PointF(device.getCoordX(), device.getCoordY()));
            // Sizes are truncated to int before halving as double, so an odd width such as 41
            // gives an offset of 20.5.
            int deviceSize = (int) device.getViewSize().x;
            int deviceSizeY = (int) device.getViewSize().y;
            device.setViewX(point.x - (float) (deviceSize / 2.0));
            device.setViewY(point.y - (float) (deviceSizeY / 2.0));
        } else {
            // This device is not placed on the screen. Add to the non-placed list.
            unplacedDevicesLayout.addView(device.getView());
            // Any device that is not placed clears the trial flag set in onCreateView and
            // refreshes the options menu.
            MainApplication.setTrialFlag(false);
            MainApplication.getEosManagerActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Realigns all the devices currently visible. Depending on the flag forces or not the screen to re-draw itself.
     *
     * @param reDraw Whether re-drawing of the screen should be forced or not.
     */
    public void realignDevices(boolean reDraw) {
        // Uses the same centring arithmetic as placeDevice for every device with both coordinates
        // at most 100. It only moves views and never changes which container holds them.
        MapFragment mapFragment = ((MapFragment) getParentFragmentManager().findFragmentByTag("Map_Fragment_Tag"));
        if (mapFragment == null) {
            return;
        }
        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(false);
        for (long deviceId : deviceIds) {
            DeviceView device = MainApplication.getDevice(deviceId);
            if ( (device.getCoordX() <= 100) && (device.getCoordY() <= 100) ) {
                PointF point = mapFragment.toViewPoint(new PointF(device.getCoordX(), device.getCoordY()));
                int deviceSize = (int) device.getViewSize().x;
                int deviceSizeY = (int) device.getViewSize().y;
                float viewX = point.x - (float) (deviceSize / 2.0);
                float viewY = point.y - (float) (deviceSizeY / 2.0);
                device.setViewX(viewX);
                device.setViewY(viewY);
            }
        }
        if (reDraw) {
            mapFragment.forceRedraw();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_fragment, container, false);

        placedDevicesLayout = rootView.findViewById(R.id.whole_device_screen);
        unplacedDevicesLayout = rootView.findViewById(R.id.non_placed_device_screen);

        // Only the placed area accepts drops here; a drag reaches the list side of the screen only
        // as ACTION_DRAG_EXITED on this layout.
        placedDevicesLayout.setOnDragListener(new DeviceDragListener());

        // Set before the loop so that it stays true only when every known, non-UNKNOWN device has
        // coordinates within the map.
        MainApplication.setTrialFlag(true);
        // Update trial flag on options menu.
        MainApplication.getEosManagerActivity().invalidateOptionsMenu();

        ArrayList<Long> deviceIds = MainApplication.getDeviceIdsForNetwork(false);
        for (long deviceId : deviceIds) {
            placeDevice(deviceId);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The device views belong to device objects that outlive this fragment; detaching them
        // lets a new layout add them again without Android rejecting a view that already has a
        // parent.
        placedDevicesLayout.removeAllViews();
        unplacedDevicesLayout.removeAllViews();
        super.onDestroy();
    }
}

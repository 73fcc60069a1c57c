package app.documents;

import app.device.DeviceView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;
import com.obvetia.eosmanager.manager.misc.TouchImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import log.Logger;

/**
 * Shows the level map in a zoomable image and converts between view coordinates and map positions
 * in percent, 0 to 100 on each axis. Device views are realigned whenever the map changes, moves or
 * zooms.
 */
public class MapFragment extends Fragment {
    private TouchImageView mapView; // Image holding map contents
    /**
     * Only filled in simulation. When null, positions are returned without snapping to a grid.
     */
    private ArrayList<PointF> gridPoints = null; // Possible devices placements
    private Bitmap mapBitmap = null;

    // Function returning squared distance between 2 points
    private float distanceSquared(PointF point1, PointF point2) {
        // The squared distance orders points the same way as the true distance without a square
        // root, and it is only used for comparisons.
        float tempX = point1.x - point2.x;
        float tempY = point1.y - point2.y;
        return tempX * tempX + tempY * tempY;
    }

    // Function converting a coordinate to a map placement in percent
    // and giving the nearest free spot on the grid, converted back to the view
    public PointF nearestFreePoint(float EOSmapCoordX, float EOSMapcoordY) {
        // This unsnapped position is returned as is when no free grid point is found.
        PointF nearestFreePoint = toMapPoint(EOSmapCoordX, EOSMapcoordY);
        // Acts as infinity, because in-range grid distances stay far below it: at most 100² + 100²
        // = 20000.
        float nearestDistance = (float) Integer.MAX_VALUE;

        // First check if there are grid points yet
        PointF currentMapPoint = toMapPoint(EOSmapCoordX, EOSMapcoordY);
        // A position below 0 or above 100 percent lies off the image and is returned without
        // snapping.
        if (gridPoints == null || gridPoints.isEmpty() || currentMapPoint.x < 0 || currentMapPoint.y < 0 || currentMapPoint.x > 100 || currentMapPoint.y > 100)
            return toViewPoint(nearestFreePoint);

        for (PointF granPoint : gridPoints) {
            float tempDistance = distanceSquared(granPoint, currentMapPoint);
            // Occupancy is only checked for points closer than the best so far. A taken point
            // never lowers nearestDistance.
            if (tempDistance < nearestDistance) {
                // Check if point is free
                boolean freePoint = true;
                for (Long id : MainApplication.getDeviceIdsForNetwork(false)) {
                    DeviceView tempDev = MainApplication.getDevice(id);
                    // Only devices with both coordinates at most 100 count as placed on the map,
                    // so the others never block a point.
                    if (tempDev.getCoordX() <= 100 && tempDev.getCoordY() <= 100) {
                        // A device blocks a grid point only when its coordinates equal the point's
                        // exactly.
                        if (tempDev.getCoordX() == granPoint.x && tempDev.getCoordY() == granPoint.y) {
                            freePoint = false;
                        }
                    }
                }
                if (freePoint) {
                    nearestDistance = tempDistance;
                    nearestFreePoint = granPoint;
                }
            }
        }

        // Translate map placement back to the view
        return toViewPoint(nearestFreePoint);
    }

    // Function converting a coordinate to a map placement in percent
    public PointF toMapPoint(float EOSmapCoordX, float EOSMapcoordY) {
        // A fraction of 0.25 becomes 25 percent. Points off the image give values below 0 or above
        // 100.
        PointF result = mapView.viewToImageFraction(EOSmapCoordX, EOSMapcoordY);
        return new PointF(result.x*100, result.y*100);
    }

    // Function converting a map placement in percent to a coordinate on the view holding the map
    public PointF toViewPoint(PointF EOSmapCoordPoint) {
        return mapView.percentToViewPoint(EOSmapCoordPoint);
    }

    /**
     * Re-applies the current bitmap, which rebuilds the simulation grid and realigns the devices.
     * Does nothing until a non-null bitmap has been set.
     */
    public void reloadMap() {
        // Force new bitmap
        if(mapBitmap!=null)
            setMapBitmap(mapBitmap);
    }

    // Function to set bitmap for map
    public void setMapBitmap(Bitmap bitMap) {
        // Force dump of grid points
        gridPoints = null;
        // A null bitmap is stored as well, after which reloadMap does nothing.
        mapBitmap = bitMap;

        // If simulation, create grid of 20*10 points
        if (MainApplication.getNetworkState().isSimulation()) {
            // Simulation: add image as map, set (new) grid points
            mapView.setImageBitmap(bitMap);

            // 20 columns by 10 rows makes 200 points in whole percents: x runs 5, 10, ... 100 (5x
            // + 5) and y runs 5, 15, ... 95 (10y + 5).
            gridPoints = new ArrayList<>();
            for (int x = 0; x < 20; x++)
                for (int y = 0; y < 10; y++) {
                    PointF temp = new PointF();
                    // The cast truncates to a whole percent. For x = 3: 3 * 100 / 20 + 5 = 20.
                    temp.x = (int) ((double) x * 100 / 20 + 5);
                    temp.y = (int) ((double) y * 100 / 10 + 5);
                    gridPoints.add(temp);
                }
        } else if (bitMap != null) {
            // Add bitmap as map
            mapView.setImageBitmap(bitMap);
            // Outside simulation there is no grid, so nearestFreePoint returns unsnapped
            // positions. A null bitmap outside simulation leaves the shown image unchanged.
            gridPoints = null;
        }

        // Every device view on the network is refreshed before the placement fragment realigns
        // them.
        for (Long id : MainApplication.getDeviceIdsForNetwork(false)) {
            DeviceView tempDev = MainApplication.getDevice(id);
            tempDev.refreshView();
        }

        // Force moving of devices
        DevicePlacementFragment devicesFragment = (DevicePlacementFragment) getParentFragmentManager().findFragmentByTag("Devices_Fragment_Tag");

        // When the placement fragment is not found, only the refresh above takes place.
        if (devicesFragment != null)
            devicesFragment.realignDevices(false);
    }

    public void refreshMap() {
        reloadMap();
    }

    public void forceRedraw() {
        // Nudge the scroll position and set it back to force the map to be redrawn
        PointF scrollPos = mapView.getScrollPosition();

        // The factor moves x by a hundred-thousandth, e.g. 0.5 becomes 0.500005. The second call
        // restores the exact value.
        mapView.setScrollPosition(scrollPos.x * 1.00001F, scrollPos.y);
        mapView.setScrollPosition(scrollPos.x, scrollPos.y);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mapFragment = inflater.inflate(R.layout.map_fragment, container, false);

        // The map is only set up in the Manager activity
        if (getActivity() instanceof EosManagerMainActivity) {
            // If the map view runs out of memory here, the bare layout is returned and neither a
            // map nor a listener is set up.
            try {
                mapView = mapFragment.findViewById(R.id.map);
                mapView.setMaxZoom(5);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return mapFragment;
            }

            // Get map or overview of current level
            int myLevel = MainApplication.getActiveLevel();

            // The bitmap goes to the fragment registered as "Map_Fragment_Tag". When none is
            // found, no map is set at all, not even the grid.
            MapFragment fragment = (MapFragment) MainApplication.getEosManagerActivity().getSupportFragmentManager().findFragmentByTag("Map_Fragment_Tag");

            // Only for a level between 1 and Integer.MAX_VALUE - 1: look for a map
            if (myLevel > 0 && myLevel < Integer.MAX_VALUE) {
                // The trailing "." or "-" keeps level 3 from matching level 31: "x-ID3.png" and
                // "x-ID3-a.jpg" match, but "x-ID31.png" does not.
                String startString = "-ID" + myLevel + ".";
                String altStartString = "-ID" + myLevel + "-";
                boolean mapFound = false;

                // Look for an image file belonging to the current level
                if (MainApplication.getBleStore().getFolder() != null && MainApplication.getBleStore().getFolder().list() != null) {
                    // The first matching file in listing order wins. The extension tests are
                    // case-insensitive substring checks.
                    for (String fileName : MainApplication.getBleStore().getFolder().list()) {
                        if ((fileName.contains(startString) || fileName.contains(altStartString))
                                && (fileName.toLowerCase().contains(".jpg") || fileName.toLowerCase().contains(".png") || fileName.toLowerCase().contains(".bmp"))) {
                            try {
                                InputStream inputStream = new FileInputStream(MainApplication.getBleStore().getFolder() + "/" + fileName);

                                Bitmap map = BitmapFactory.decodeStream(inputStream);
                                inputStream.close();

                                if (fragment != null) {
                                    fragment.setMapBitmap(map);
                                    mapFound = true;
                                }
                                // Stops at the first match even when no fragment received the
                                // bitmap.
                                break;
                            } catch (FileNotFoundException e) {
                                // On any read failure mapFound stays false, so the grid drawable
                                // is used instead.
                                e.printStackTrace();
                                Logger.error("Strange... Map not found while in list of filenames");
                                break;
                            } catch (IOException e) {
                                e.printStackTrace();
                                Logger.error("Strange... Map cannot be closed while it should");
                                break;
                            }
                        }
                    }
                }

                // In case no map was found
                if (!mapFound) {
                    if (fragment != null)
                        fragment.setMapBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.grid));
                }
            } else {
                // Levels of 0 or below, and Integer.MAX_VALUE, always get the grid drawable.
                if (fragment != null)
                    fragment.setMapBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.grid));
            }

            // Set listener to drag devices along
            mapView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
               // Panning realigns the devices first, then refreshes every device view.
               @Override
               public void onMove() {
                   // Force dragging the devices to right place too
                   DevicePlacementFragment devicesFragment = (DevicePlacementFragment) getParentFragmentManager().findFragmentByTag("Devices_Fragment_Tag");

                   if (devicesFragment != null)
                       devicesFragment.realignDevices(false);

                   for (Long id : MainApplication.getDeviceIdsForNetwork(false)) {
                       DeviceView tempDev = MainApplication.getDevice(id);
                       tempDev.refreshView();
                   }
               }

               @Override
               public void onZoom() {
                   // At zoom 1.0 no realignment happens on zoom.
                   if (mapView.getCurrentZoom() != 1.0) {
                       // Force dragging the devices to right place too
                       DevicePlacementFragment devicesFragment = (DevicePlacementFragment) getParentFragmentManager().findFragmentByTag("Devices_Fragment_Tag");

                       if (devicesFragment != null)
                           devicesFragment.realignDevices(false);
                   }
               }
           });
        }

        return mapFragment;
    }
}

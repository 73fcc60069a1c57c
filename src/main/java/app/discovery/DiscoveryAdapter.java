/*
 * Backs the discovery list, showing one row per network with its name, the device count per model
 * and a map picture. For each Entry, getView picks the most frequent map id among the entry's
 * devices and finds a matching image file in the BLE store folder. It then reads a display name
 * out of that file name and loads the bitmap through a per-adapter cache. Taps and long presses on
 * a row both report the network and map id to a single ItemActionListener. setEntries swaps the
 * shown list and redraws.
 */
package app.discovery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.DeviceView;
import app.util.DeviceUtils;
import device.type.DeviceModel;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import log.Logger;

/**
 * Row count and row contents come from the entries field, not from the list given to the
 * ArrayAdapter constructor.
 */
public class DiscoveryAdapter extends ArrayAdapter<DiscoveryAdapter.Entry>
{
    /**
     * Stays null until setItemListener is called, and clicks are silently ignored while it is
     * null.
     */
    private ItemActionListener listener;

    /**
     * Caches the row's views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder
    {
        private final View root;
        private final TextView nameView;
        private final TextView countView;
        private final ImageView mapView;

        public ViewHolder(View root)
        {
            this.root = root;
            nameView = root.findViewById(R.id.discoverlist_network_name);
            countView = root.findViewById(R.id.discoverlist_nrdevices);
            mapView = root.findViewById(R.id.discoverlist_map);
        }
    }

    /**
     * Keyed by map file name and never cleared while the adapter lives. A load that returns null
     * is stored as null, so the next bind of that file attempts the load again.
     */
    private final ArrayMap<String, Bitmap> bitmapCache = new ArrayMap<>();
    /**
     * Replaced by setEntries. getCount and getView both read this field.
     */
    private ArrayList<Entry> entries;

    public DiscoveryAdapter(ArrayList<Entry> entries)
    {
        super(MainApplication.getAppContext(), R.layout.discover_listview_item, entries);
        this.entries = entries;
    }

    private void notifyClick(int network, int mapId, View view)
    {
        if (listener != null)
            listener.onItemAction(network, mapId);
    }

    /**
     * A long press triggers the same onItemAction callback as a tap.
     */
    private boolean notifyLongClick(int network, int mapId, View view)
    {
        if (listener != null)
            listener.onItemAction(network, mapId);
        // Returns true so the long press is consumed.
        return true;
    }

    /**
     * Reads the file from the BLE store folder and decodes it. It returns null when the file is
     * missing, closing fails, or decoding runs out of memory, and each case is only logged.
     */
    Bitmap loadBitmap(String name)
    {
        FileInputStream fis;
        Bitmap bitmap = null;
        try
        {
            fis = new FileInputStream(MainApplication.getBleStore().getFolder() + "/" + name);
            bitmap = BitmapFactory.decodeStream(fis);
            fis.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            Logger.error("Strange... Map not found while in list of filenames");
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Logger.error("Strange... Map cannot be closed while it should");
        }
        catch(OutOfMemoryError e)
        {
            e.printStackTrace();
            Logger.error("Out of memory with loading map");
        }
        return bitmap;
    }

    /**
     * Takes the text after "-LOC" up to the next "-", or up to the next "." if there is none. For
     * example, "x-ID5-LOCHall-2.png" and "x-ID5-LOCHall.png" both give "Hall". A name without
     * "-LOC", including the empty string from findMapFile, gives the custom map label.
     */
    String getMapName(String mapFilename)
    {
        String mapname = MainApplication.getMainActivity().getString(R.string.loc_not_set);
        if (mapFilename.contains("-LOC"))
        {
            String locstring = "-LOC";
            int pos = mapFilename.indexOf(locstring);
            int startname = pos + locstring.length();
            int pos2 = mapFilename.indexOf("-", startname);
            int pos3 = mapFilename.indexOf(".", startname);
            if (pos2 != -1)
                mapname = mapFilename.substring(startname, pos2);
            else
                mapname = mapFilename.substring(startname, pos3);
        }
        else
            mapname = MainApplication.getMainActivity().getString(R.string.custom_map);
        return mapname;
    }

    /**
     * For mapId 5 it looks for "-ID5." or "-ID5-", so a file with "-ID55." does not match. The
     * first listed file that also contains .jpg, .png or .bmp (any case) is returned. A negative
     * id or no match gives "".
     */
    String findMapFile(int mapId)
    {
        if (mapId >= 0)
        {
            // Search map files for the map id
            String mapIdText = "-ID" + mapId + ".";
            String mapIdText2 = "-ID" + mapId + "-";
            if (MainApplication.getBleStore().getFolder() != null && MainApplication.getBleStore().getFolder().list() != null)
            {
                for (String filename : MainApplication.getBleStore().getFolder().list())
                {
                    if (filename.contains(mapIdText) || filename.contains(mapIdText2))
                        if (filename.toLowerCase().contains(".jpg") || filename.toLowerCase().contains(".png") || filename.toLowerCase().contains(".bmp"))
                            return filename;
                }
            }

        }
        return "";
    }

    /**
     * Returns the most frequent non-zero map id among the devices, not a network number. Unknown
     * devices and map id 0 are skipped. Ties keep the id that reached the count first, because the
     * count must be strictly greater: for map ids 3, 7, 7, 3 the result is 7. An empty or null
     * list gives 0.
     */
    int mostCommonNetwork(ArrayList<Long> devices)
    {
        if (devices == null || devices.isEmpty())
            return 0;
        SparseIntArray counts = new SparseIntArray();
        int mostCommonNetwork = 0;
        int mostCommonCount = 0;
        for (int i = 0; i < devices.size(); i++)
        {
            DeviceView device = MainApplication.getDevice(devices.get(i));
            if (device != null)
            {
                int mapId = device.getMapId();
                if (mapId != 0)
                {
                    int count = counts.get(mapId) + 1;
                    counts.put(mapId, count);
                    if (count > mostCommonCount)
                    {
                        mostCommonNetwork = mapId;
                        mostCommonCount = count;
                    }
                }
            }
        }
        return mostCommonNetwork;
    }


    @Override
    public int getCount()
    {
        return entries.size();
    }

    /**
     * The row position itself serves as the id.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder stored
        // in the recycled view's tag is reused.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(MainApplication.getMainActivity()).inflate(R.layout.discover_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder)convertView.getTag();
        Entry entry = entries.get(position);
        final int network = entry.network;
        int mapId = mostCommonNetwork(entry.deviceIds);

        String mapFileName = findMapFile(mapId);
        String name = getMapName(mapFileName);

        // Listeners are set again on every bind because a recycled row would otherwise report the
        // network and map of the entry it showed before.
        holder.root.setOnClickListener(v -> notifyClick(network, mapId, v));
        holder.root.setOnLongClickListener(v -> notifyLongClick(network, mapId, v));

        // When the network equals DeviceUtils.unsignedByte((byte)255), the row shows the
        // not-coupled label instead of the network number and map name.
        if (network == DeviceUtils.unsignedByte((byte)255))
            holder.nameView.setText(R.string.not_coupled_dev);
        else
            holder.nameView.setText(" " + MainApplication.getMainActivity().getString(R.string.network) + " " + network + ": " + name);

        // Produces text like "2 A, 1 B", one part per model. Each model key is used as an index
        // into DeviceModel.values(), so keys must be valid ordinals.
        SparseArray<ArrayList<Long>> devicesType = MainApplication.groupDevicesByType(entry.deviceIds);
        StringBuilder builder = new StringBuilder();
        for (int i2 = 0; i2 < devicesType.size(); i2++)
        {
            int model = devicesType.keyAt(i2);
            ArrayList<Long> fetchedDevices = devicesType.get(model);
            // A separator is added before every part except the first, by checking whether
            // anything has been written yet.
            if (!builder.toString().equals(""))
                builder.append(", ");
            builder.append(fetchedDevices.size());
            builder.append(" ");
            builder.append(DeviceModel.values()[model].getDisplayName());
        }
        holder.countView.setText(builder.toString());
        if (!mapFileName.equals(""))
        {
            Bitmap bitmap = bitmapCache.get(mapFileName);
            if (bitmap == null)
            {
                bitmap = loadBitmap(mapFileName);
                bitmapCache.put(mapFileName, bitmap);
            }
            if (bitmap != null)
            {
                holder.mapView.setImageBitmap(bitmap);
                Logger.debug("DiscoveryAdapter loaded from cache " + network + " name is " + name + " file is " + mapFileName);
            }
        }
        else
        {
            // Rows without a map file show the grid drawable instead.
            holder.mapView.setImageResource(R.drawable.grid);
            Logger.debug("DiscoveryAdapter loaded empty map");
        }

        return holder.root;
    }

    @SuppressWarnings("SameParameterValue")
    public void setItemListener(ItemActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Replaces the list that getCount and getView read, then redraws. The list given to the
     * ArrayAdapter constructor is left unchanged.
     */
    public void setEntries(ArrayList<Entry> entries)
    {
        this.entries = entries;
        notifyDataSetChanged();
    }

    /**
     * One list row: a network number and the ids of the devices found in it.
     */
    public static class Entry
    {
        public int network;
        public ArrayList<Long> deviceIds;

        public Entry(int network, ArrayList<Long> deviceIds)
        {
            this.network = network;
            this.deviceIds = deviceIds;
        }
    }

    public interface ItemActionListener
    {
        void onItemAction(int network, int mapId);
    }
}

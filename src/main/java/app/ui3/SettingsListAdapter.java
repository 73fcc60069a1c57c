/*
 * Defines the contract a settings list follows on top of BaseAdapter: load, clear, upload and
 * count pending values, and report progress through a single SettingsListener. Its own BaseAdapter
 * overrides describe an empty list, so a subclass must override getCount and getView to show rows,
 * as DeviceSettingsAdapter does.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * SettingsListAdapter
 * <p>Adapter layer between data sources and list views to display settings.</p>
 */
public abstract class SettingsListAdapter extends BaseAdapter {
    /**
     * Holds at most one listener, and setListener replaces it. DeviceSettingsAdapter checks it for
     * null before each call.
     */
    public SettingsListener listener;

    public interface SettingsListener{
        void onLoadStarted();
        void onLoadFinished();
        void onSelectionChanged(ArrayList<Long> selectedItems);
        void onLoadFailed();
        void onItemCountChanged(int count);
    }

    public abstract void fetchData(boolean uploadedSettings);
    public abstract void clearValues();
    public abstract void upload();
    public abstract boolean isLoading();
    public abstract int getSetCount();

    public void setListener(SettingsListener setListener) {
        this.listener = setListener;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}

/*
 * Supplies an Android list adapter for the overview page that renders one header row. On each
 * getView it rebuilds the device list for the current network from MainApplication and calls
 * clearValues when that list differs from the previous one. It then inflates the header layout
 * when no view is recycled. Row position, view type, item and item id are the same number, and
 * upload, fetchData, getSetCount and isLoading do no work here.
 */
package app.overview;

import app.data.DownloadManager;
import app.device.DeviceView;
import app.device.UserLevel;
import app.device.config3.OutputViewKey;
import app.ui3.SettingsListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import com.obvetia.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

public class OverviewListAdapter extends SettingsListAdapter {

	private final EosManagerMainActivity activity;
	private static enum RowType {
		HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM;
	}
	/**
	 * rowTypes and viewTypes are indexed by position, so each needs at least getCount() entries;
	 * with one entry each, only position 0 is valid.
	 */
	private final RowType[] rowTypes = new RowType[] {//
	RowType.HEADER_ITEM,//
	};
	private final OutputViewKey[] viewTypes = new OutputViewKey[] {//
	null,//
	};
	int itemCounter = 0;
	private ArrayList<DeviceView> items = new ArrayList<DeviceView>();

	/**
	 * Relays DownloadManager events to the listener field from the superclass, each only when it
	 * is set: onStarted calls onLoadFailed, onStopped calls onLoadFinished, onAllDone calls
	 * onLoadStarted, and onFailed passes the failed device ids to onSelectionChanged.
	 */
	private final DownloadManager.Callback listener3 = new DownloadManager.Callback() {
		@Override
		public void onStarted() {
			if (listener != null) {
				listener.onLoadFailed();
			}
		}

		@Override
		public void onStopped() {
			if (listener != null) {
				listener.onLoadFinished();
			}
		}

		@Override
		public void onRequestsSent(DeviceView device, int requests) {
		}

		@Override
		public void onAllDone() {
			if (listener != null) {
				listener.onLoadStarted();
			}
		}

		@Override
		public void onAttempt(int attempt) {
		}

		@Override
		public void onFailed(ArrayList<Long> deviceIds) {
			if (listener != null) {
				listener.onSelectionChanged(deviceIds);
			}
		}
	};

	public OverviewListAdapter() {
		this.activity = MainApplication.getEosManagerActivity();
		UserLevel ul = MainApplication.getUserStore().level;
		if (ul == UserLevel.NOT_REGISTERED) {
			return;
		}
	}

	@Override
	public void clearValues() {
	}

	@Override
	public int getViewTypeCount() {
		return viewTypes.length;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, which stays below getViewTypeCount only while
		// getCount is no larger than viewTypes.length; here both are 1.
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Ask for the most up to date list of devices
		ArrayList<DeviceView> newItems = new ArrayList<DeviceView>();
		for (Long id : MainApplication.getDeviceIdsForNetwork(true)) {
			newItems.add(MainApplication.getDevice(id));
		}
		// ArrayList.equals compares elements pairwise in order, so the same devices returned in a
		// different order still count as a change.
		if (items == null || !items.equals(newItems)) {
			clearValues(); // Reset the content of the rows
		}
		items = newItems;

		switch (rowTypes[position]) {
		// In case of this row type, we should show the default header
		case HEADER_ITEM:
			// The header text is set only when a view is inflated, so a recycled convertView keeps
			// its earlier text; with getCount at 1 the position is 0 and the text is "Overview".
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(
						R.layout.listview_header, parent, false);
				TextView ivHeader = (TextView) convertView
						.findViewById(R.id.lv_item_header);
				ivHeader.setText(position == 2 ? "Graphs"
						: position == 0 ? "Overview" : "");
			}
			break;
		default:
			break;
		}

		return convertView;
	}

	@Override
	public void upload() {
	}

	@Override
	public void fetchData(boolean showDialog) {
	}

	@Override
	public int getSetCount() {
		return 0;
	}

	@Override
	public boolean isLoading() {
		return false;
	}

}

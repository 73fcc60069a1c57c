/*
 * Shows a settings list adapter in a ListView under a bar with apply, cancel and get-data actions.
 * onCreateView inflates the layout, caches the bar views and calls bindAdapter, which setModel and
 * setEditable call again while a view exists. bindAdapter attaches the adapter, sets the apply
 * text, shows either the get-data text or a spinner from the loading flag, installs a listener
 * whose callbacks update that flag and the bar, and wires click handlers that forward to the
 * adapter. The loading and overviewVisible flags outlive the view, so a re-created view gets back
 * the bar state.
 */
package app.chart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui3.SettingsListAdapter;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.util.ArrayList;

/**
 * Settings list with an apply/cancel/get-data bar, showing the model given to setModel.
 */
public class OverviewFragment extends Fragment {
    /**
     * Set in onCreateView; bindAdapter and the listener callbacks use them, so they run only once
     * a view has been inflated.
     */
    private ListView listView;
    private TextView applyText;
    private TextView cancelText;
    private TextView getDataText;
    private ProgressBar getDataProgress;
    /**
     * When false, apply and cancel text are hidden at the end of each bind; only setEditable
     * changes it.
     */
    private boolean overviewVisible = true;
    /**
     * True means the spinner replaces the get-data text; only onLoadFailed sets it to true, and
     * the next bind reads it.
     */
    private boolean loading = false;

    /**
     * Assigning this field directly does not rebind the view; setModel does.
     */
    public SettingsListAdapter adapter;

    private void onApplyClicked(View view) {
        adapter.upload();
    }

    private void onCancelClicked(View view) {
        adapter.clearValues();
    }

    /**
     * Confirmation path passes false, while the direct path in onGetDataClicked passes true.
     */
    private void onConfirmDownload(DialogInterface dialog, int which) {
        adapter.fetchData(false);    // Refresh data
    }

    /**
     * No action; the dialog closes on its own when a button is pressed.
     */
    private static void onDeclineDownload(DialogInterface dialog, int which) {
    }

    /**
     * If the adapter reports isLoading, a dialog built on the main activity asks before fetching
     * with false; otherwise it fetches with true at once.
     */
    private void onGetDataClicked(View view) {
        if (adapter.isLoading()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainApplication.getEosManagerActivity());
            builder.setTitle("All data is downloaded");
            builder.setMessage("Download again?");
            builder.setPositiveButton("Yes", this::onConfirmDownload);
            builder.setNegativeButton("No", OverviewFragment::onDeclineDownload);
            builder.show();
        } else {
            adapter.fetchData(true);
        }
    }

    /**
     * Static because it touches no fragment state; tapping the spinner stops the tag store.
     */
    private static void onProgressClicked(View view) {
        MainApplication.getTagStore().stop();
    }

    /**
     * With count 3 the text is the apply string, then " (3 ", the plural changes string and ")";
     * count 1 uses the singular string; count 0 hides apply and cancel. Does nothing without an
     * adapter.
     */
    private void updateApplyText() {
        if (adapter != null) {
            int count = adapter.getSetCount();
            if (count == 0) {
                applyText.setVisibility(View.INVISIBLE);
                cancelText.setVisibility(View.INVISIBLE);
            } else if (count == 1) {
                applyText.setText(getString(R.string.apply) + " (" + count + " " + getString(R.string.change) + ")");
                applyText.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
            } else {
                applyText.setText(getString(R.string.apply) + " (" + count + " " + getString(R.string.changes) + ")");
                applyText.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Uses the main activity's inflater when one exists, else the one passed in; attachToRoot
        // is false because the fragment host adds the view.
        LayoutInflater mLayoutInflater = MainApplication.getEosManagerActivity() != null ? MainApplication.getEosManagerActivity().getLayoutInflater() : inflater;
        view = mLayoutInflater.inflate(R.layout.listview_fragment_with_overview, container, false);
        listView = view.findViewById(R.id.items_listview);

        applyText = view.findViewById(R.id.overview_apply_text);
        cancelText = view.findViewById(R.id.overview_cancel_text);
        getDataText = view.findViewById(R.id.overview_getdata_text);
        getDataProgress = view.findViewById(R.id.overview_getdata_progress);
        // Must follow the findViewById calls, since bindAdapter uses the cached views.
        bindAdapter(view);
        return view;
    }

    /**
     * Shows the current adapter in the view. Called from onCreateView and again by setModel when
     * the model changes while the view exists.
     */
    private void bindAdapter(View view) {
        RelativeLayout applyLayout = view.findViewById(R.id.overview_apply_layout);
        RelativeLayout cancelLayout = view.findViewById(R.id.overview_cancel_layout);
        RelativeLayout getDataLayout = view.findViewById(R.id.overview_getdata_layout);
        // Passing null here empties the list.
        listView.setAdapter(adapter);
        // Without an adapter the view is left with no list content, listener or click handlers.
        if (adapter == null) {
            applyLayout.setOnClickListener(null);
            cancelLayout.setOnClickListener(null);
            getDataLayout.setOnClickListener(null);
            getDataProgress.setOnClickListener(null);
            return;
        }
        updateApplyText();

        // Brings back the state left by the last listener callback, so a re-created view shows the
        // same bar.
        if (loading) {
            getDataText.setVisibility(View.INVISIBLE);
            getDataProgress.setVisibility(View.VISIBLE);
        } else {
            getDataText.setVisibility(View.VISIBLE);
            getDataProgress.setVisibility(View.INVISIBLE);
        }

        // Set again on every bind so the callbacks update the views just inflated.
        adapter.setListener(new SettingsListAdapter.SettingsListener() {

            // Each callback sets loading and the two views together, so a later bind shows what
            // the callback showed.
            @Override
            public void onSelectionChanged(ArrayList<Long> selected) {
                loading = false;
                getDataText.setVisibility(View.VISIBLE);
                getDataProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadStarted() {
                loading = false;
                getDataText.setVisibility(View.VISIBLE);
                getDataProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadFinished() {
                loading = false;
                getDataText.setVisibility(View.VISIBLE);
                getDataProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadFailed() {
                loading = true;
                getDataText.setVisibility(View.INVISIBLE);
                getDataProgress.setVisibility(View.VISIBLE);
            }

            // Same text rules as updateApplyText, but with the count passed in rather than
            // getSetCount.
            @Override
            public void onItemCountChanged(int count) {
                if (count == 0) {
                    applyText.setVisibility(View.INVISIBLE);
                    cancelText.setVisibility(View.INVISIBLE);
                } else if (count == 1) {
                    applyText.setText(getString(R.string.apply) + " (" + count + " " + getString(R.string.change) + ")");
                    applyText.setVisibility(View.VISIBLE);
                    cancelText.setVisibility(View.VISIBLE);
                } else {
                    applyText.setText(getString(R.string.apply) + " (" + count + " " + getString(R.string.changes) + ")");
                    applyText.setVisibility(View.VISIBLE);
                    cancelText.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs after updateApplyText so the hide wins here, though a later onItemCountChanged can
        // show the text again.
        if (!overviewVisible) {
            if (applyText != null) {
                applyText.setVisibility(View.INVISIBLE);
            }

            if (cancelText != null) {
                cancelText.setVisibility(View.INVISIBLE);
            }
        }
        // Installed only past the null check, because each handler dereferences adapter.
        applyLayout.setOnClickListener(this::onApplyClicked);
        cancelLayout.setOnClickListener(this::onCancelClicked);
        getDataLayout.setOnClickListener(this::onGetDataClicked);
        getDataProgress.setOnClickListener(OverviewFragment::onProgressClicked);
    }

    /**
     * A model set while the view exists is shown at once; otherwise at the next onCreateView.
     */
    public void setModel(SettingsListAdapter adapter) {
        this.adapter = adapter;
        // getView is null before onCreateView and after the view is destroyed; the bind then waits
        // for the next onCreateView.
        if (getView() != null) {
            bindAdapter(getView());
        }
    }

    /**
     * Ignored while no adapter is set; the flag is read when the adapter is next bound.
     */
    public void setEditable(boolean overviewVisible) {
        if (adapter == null) {
            return;
        }
        this.overviewVisible = overviewVisible;
        // Rebinds so the new flag hides or keeps the apply and cancel text at once.
        if (getView() != null) {
            bindAdapter(getView());
        }
    }
}

/*
 * Carries a row's arguments as public final fields and passes them, with the clicked view, to the
 * static ValueRow.onConfigClick on each click.
 */
package app.ui3;

import android.view.View;

/**
 * Click handler that forwards to ValueRow.onConfigClick with the row state fixed when the
 * listener was created.
 */
public final class RowClickListener implements View.OnClickListener {
    public final ValueRow listView;
    public final boolean modifiable;
    public final String label;
    /**
     * Holds the caller's array reference, so onConfigClick sees its contents at click time, read
     * at position.
     */
    public final long[] values;
    public final int position;
    public final SettingsListAdapter adapter;


    public RowClickListener( ValueRow listView,  boolean modifiable,  String label,  long[] values,  int position,  SettingsListAdapter adapter) {

        this.listView = listView;
        this.modifiable = modifiable;
        this.label = label;
        this.values = values;
        this.position = position;
        this.adapter = adapter;

    }


    @Override
    public final void onClick(View v) {
        ValueRow.onConfigClick(this.listView, this.modifiable, this.label, this.values, this.position, this.adapter, v);
    }
}

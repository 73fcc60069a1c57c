/*
 * Holds R.id.view_tree_lifecycle_owner in a constant set once at class load.
 */
package app.ui2;

import com.obvetia.eosmanager.R;

public final class ViewIds {
    public static final int view_tree_lifecycle_owner;

    static {
        view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    }
}

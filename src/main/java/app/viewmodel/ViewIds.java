/*
 * Re-exports one generated view id from R.id as a constant of this package.
 */
package app.viewmodel;

import com.obvetia.eosmanager.R;

public final class ViewIds {

    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
}

package app.viewstate;

/**
 * Holds the tag key that stores a view's saved-state owner; View.setTag(int, Object) rejects keys
 * that are not app resource ids. It is the savedstate library's own id, under which
 * ViewTreeSavedStateRegistryOwner.get looks the owner up.
 */
public final class ViewTreeSavedStateIds {
    public static final int view_tree_saved_state_registry_owner = androidx.savedstate.R.id.view_tree_saved_state_registry_owner;

}

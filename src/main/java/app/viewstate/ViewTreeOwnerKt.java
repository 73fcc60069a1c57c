/*
 * Attaches a saved-state owner to a view as a tag, keyed by the id in ViewTreeSavedStateIds.
 */
package app.viewstate;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

public final class ViewTreeOwnerKt {
    public static final void setSavedStateOwner(View view, SavedStateRegistryOwner owner) {
        view.setTag(ViewTreeSavedStateIds.view_tree_saved_state_registry_owner, owner);
    }
}

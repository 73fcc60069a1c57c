package app.ui.listener;

/**
 * What the main activity hands to {@code MainFragment.getInstance}. It declares no method: the
 * activity creates it as {@code new NetworkInfo() {}} and the fragment's applyConfig reads nothing
 * from it.
 */
public interface NetworkInfo {
}

package advertise;

/**
 * What the main activity hands to {@link AdvertiseFragment#getInstance}. It declares no method yet:
 * callers create it as {@code new AdvertiserCallbacks() {}}, and the fragment only stores the
 * choice. Sibling of {@link app.scan.ScanListener} for the scanner fragment.
 */
public interface AdvertiserCallbacks {
}

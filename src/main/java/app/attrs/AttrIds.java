/*
 * Holds integer attribute identifiers as public static final constants, one per attribute name,
 * for code that refers to these attributes by number. The class is final, declares no methods and
 * keeps no state, so it serves only as a namespace for the values.
 */
package app.attrs;

public final class AttrIds {
    public static final int alpha = 2130968618;
    public static final int drawerLayoutStyle = 2130968910;
    public static final int elevation = 2130968918;
    public static final int font = 2130969009;
    public static final int fontProviderAuthority = 2130969011;
    public static final int fontProviderCerts = 2130969012;
    public static final int fontProviderFetchStrategy = 2130969013;
    public static final int fontProviderFetchTimeout = 2130969014;
    public static final int fontProviderPackage = 2130969015;
    public static final int fontProviderQuery = 2130969016;
    public static final int fontStyle = 2130969018;
    public static final int fontVariationSettings = 2130969019;
    public static final int fontWeight = 2130969020;
    public static final int ttcIndex = 2130969632;
}

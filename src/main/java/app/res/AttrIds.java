/*
 * Holds fixed integer identifiers for attributes, one public static final int per name. Because
 * each is a compile-time constant, Java copies its value into every class that reads it. A changed
 * value therefore reaches those classes only when they are recompiled.
 */
package app.res;

public final class AttrIds {
    public static final int alpha = 2130968618;
    public static final int lStar = 2130969105;
    public static final int nestedScrollViewStyle = 2130969318;
    public static final int queryPatterns = 2130969371;
    public static final int shortcutMatchRequired = 2130969411;
    public static final int ttcIndex = 2130969632;
    public static final int font = 2130969009;
    public static final int fontProviderAuthority = 2130969011;
    public static final int fontProviderCerts = 2130969012;
    public static final int fontProviderFetchStrategy = 2130969013;
    public static final int fontProviderFetchTimeout = 2130969014;
    public static final int fontProviderPackage = 2130969015;
    public static final int fontProviderQuery = 2130969016;
    public static final int fontProviderSystemFontFamily = 2130969017;
    public static final int fontStyle = 2130969018;
    public static final int fontVariationSettings = 2130969019;
    public static final int fontWeight = 2130969020;
}

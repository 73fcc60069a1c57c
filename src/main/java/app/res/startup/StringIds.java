/*
 * Holds one fixed integer identifier, androidx_startup, as a compile-time constant.
 */
package app.res.startup;

public final class StringIds {
    public static final int androidx_startup = 2131951678;
}

/*
 * Writes the app's messages to the Android log. The static methods log under the fixed app tag and
 * pass optional arguments through one shared formatter. Instances made by forTag log already-built
 * messages under their own tag at any priority.
 */
package log;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's logger: a static facade over {@link android.util.Log} with one tag.
 *
 * <p>Messages may carry {@link String#format} arguments ({@code Logger.error("Error: %s", msg)});
 * without arguments the message is logged as written. {@link #forTag(String)} gives an instance
 * that logs under another tag at a chosen {@link Log} priority.
 *
 * <p>{@code b} and {@code c} are the short names some callers use for {@code log} (info) and
 * {@code warn}.
 */
public final class Logger {

    /** Tag of every message logged through the static methods. */
    public static final String TAG = "EosManager";

    private final String tag;

    private Logger(String tag) {
        // A null or empty tag falls back to TAG, so an instance never logs under an empty tag.
        this.tag = tag == null || tag.isEmpty() ? TAG : tag;
    }

    /** A logger writing under {@code tag} (the app's tag when null or empty). */
    public static Logger forTag(String tag) {
        return new Logger(tag);
    }

    /** Logs {@code message} at {@code priority} ({@link Log#DEBUG}, {@link Log#ERROR}, ...) under this logger's tag. */
    public void log(int priority, String message) {
        // Out-of-range priorities are clamped into Log.VERBOSE..Log.ASSERT instead of being passed
        // on, so 0 becomes VERBOSE and 99 becomes ASSERT; String.valueOf turns a null message into
        // the text null.
        int p = Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority));
        Log.println(p, tag, String.valueOf(message));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    /** Plain log line (info level). */
    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        // Called with no arguments, so a percent sign in the message is logged as written and
        // never parsed as a format.
        error(message);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void warning(String message) {
        warn(message);
    }

    /** Short name of {@link #log(String)}. */
    public static void b(String message) {
        log(message);
    }

    /** Short name of {@link #warn(String, Object...)}. */
    public static void c(String message) {
        warn(message);
    }

    /**
     * Uses Locale.ROOT, so numbers do not follow the device locale. A pattern that does not fit
     * its arguments, such as %d given a string, falls back to the raw pattern with each argument
     * appended after a space: ("Value %d", "x") logs Value %d x.
     */
    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(Locale.ROOT, message, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(message);
            for (Object a : args) {
                sb.append(' ').append(a);
            }
            return sb.toString();
        }
    }
}

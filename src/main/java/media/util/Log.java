/*
 * Static wrapper that forwards error logging to android.util.Log.e with tag, message and
 * throwable.
 */
package media.util;

/** Logging through android.util.Log. */
public final class Log {
    private Log() {}

    /** Logs message and the throwable at error level. */
    public static void error(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}

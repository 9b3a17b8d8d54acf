/*
 * Static time helper: msToUs multiplies by 1000, so 1500 milliseconds becomes 1,500,000
 * microseconds.
 */
package app.util;

public final class Util {
    private Util() {}

    /** Milliseconds to microseconds; an unset time (C.TIME_UNSET) and the end of source stay as they are. */
    public static long msToUs(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }
}

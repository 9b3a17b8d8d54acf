package app.util;

import android.os.Build;

public final class Util {
    /** Device, model, manufacturer and API level, as logged beside player events. */
    public static final String DEVICE_INFO =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private Util() {}

    /** Milliseconds to microseconds; an unset time (C.TIME_UNSET) and the end of source stay as they are. */
    public static long msToUs(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }
}

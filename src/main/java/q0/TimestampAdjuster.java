/*
 * Converts 90 kHz stream ticks to microseconds and adds a fixed offset that cannot change after
 * construction.
 */
package q0;

/** Timestamp adjuster: turns 90 kHz stream timestamps into microseconds shifted by an offset. */
public final class TimestampAdjuster {
    /** Added to every converted timestamp. */
    public final long offsetUs;

    public TimestampAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    /** A 90 kHz timestamp as microseconds, plus the offset. */
    public long adjustTsTimestamp(long pts90k) {
        // Multiplies before dividing and truncates: 18000 ticks give 200000 µs plus the offset.
        return pts90k * 1000000L / 90000L + offsetUs;
    }
}

package q0;

/** Timestamp adjuster: turns 90 kHz stream timestamps into microseconds shifted by an offset. */
public final class f0_2 {
    /** Added to every converted timestamp. */
    public final long offsetUs;

    public f0_2(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    /** A 90 kHz timestamp as microseconds, plus the offset. */
    public long b(long pts90k) {
        return pts90k * 1000000L / 90000L + offsetUs;
    }
}

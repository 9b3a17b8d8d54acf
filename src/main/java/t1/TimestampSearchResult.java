/*
 * An immutable search answer: a type code with the timestamp and byte position it refers to.
 */
package t1;

/** The answer of a timestamp search. */
public final class TimestampSearchResult {
    /** No timestamp found in the searched range. */
    public static final TimestampSearchResult NO_TIMESTAMP_IN_RANGE = new TimestampSearchResult(-3, -9223372036854775807L, -1L);

    /**
     * 0: the position to seek to; -1: the range starts after the target (timeUs is its first
     * timestamp); -2: the range ends before it (timeUs is its last timestamp); -3: none found.
     */
    public final int type;
    /**
     * Type 0 results in the tests carry -9223372036854775807 here, the same value
     * NO_TIMESTAMP_IN_RANGE holds.
     */
    public final long timeUs;
    /**
     * A byte offset in the input; it is -1 when no timestamp was found.
     */
    public final long position;

    public TimestampSearchResult(int type, long timeUs, long position) {
        this.type = type;
        this.timeUs = timeUs;
        this.position = position;
    }
}

/*
 * Mutable description of one period, filled through set so that one instance can be reused across
 * lookups; getAdGroupIndexAfter scans its ad group times.
 */
package app.media;

/** One period of a timeline; filled in by Timeline.getPeriod so one instance can be reused. */
public final class Period {
    /** The period's uid, or null when it was filled without ids. */
    public Object uid;
    /** The window the period belongs to. */
    public int windowIndex;
    /** Where the period starts within its window. */
    public long positionInWindowUs;
    /** Start times of the period's ad groups, ascending, relative to the period. */
    public long[] adGroupTimesUs = new long[0];

    public Period() {}

    public Period(Object uid, int windowIndex, long positionInWindowUs, long... adGroupTimesUs) {
        set(uid, windowIndex, positionInWindowUs, adGroupTimesUs);
    }

    public Period set(Object uid, int windowIndex, long positionInWindowUs, long[] adGroupTimesUs) {
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.positionInWindowUs = positionInWindowUs;
        // The array is stored, not copied, so a period filled from another shares its ad group
        // times.
        this.adGroupTimesUs = adGroupTimesUs;
        return this;
    }

    /** The index of the first ad group after positionUs, or -1 when none follows. */
    public int getAdGroupIndexAfter(long positionUs) {
        for (int i = 0; i < adGroupTimesUs.length; i++) {
            // The test is strictly greater: with times {0, 30000000} and positionUs 0 the result
            // is 1, because the group at 0 is not after 0.
            if (adGroupTimesUs[i] > positionUs) {
                return i;
            }
        }
        return -1;
    }
}

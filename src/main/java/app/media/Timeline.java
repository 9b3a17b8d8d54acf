/*
 * Holds an ordered array of periods and answers lookups by index or uid, filling the caller's
 * Period rather than handing out its own; MultiTimeline extends it by joining child timelines.
 */
package app.media;

/** The periods of the media being played, in order. */
public class Timeline {
    /** A timeline without periods. */
    public static final Timeline EMPTY = new Timeline();

    private final Period[] periods;

    public Timeline(Period... periods) {
        // The varargs array is kept as given, so EMPTY holds a zero-length array.
        this.periods = periods;
    }

    public boolean isEmpty() {
        return periods.length == 0;
    }

    public int getPeriodCount() {
        return periods.length;
    }

    /** The number of windows: one past the last period's window index. */
    public int getWindowCount() {
        // This assumes the last period carries the highest window index: a last windowIndex of 2
        // gives 3 windows.
        return isEmpty() ? 0 : periods[periods.length - 1].windowIndex + 1;
    }

    public Object getUidOfPeriod(int periodIndex) {
        return periods[periodIndex].uid;
    }

    /** The index of the period with this uid, or -1 when the timeline has none. */
    public int getIndexOfPeriod(Object uid) {
        for (int i = 0; i < periods.length; i++) {
            // A linear scan by equals in which the first match wins.
            if (periods[i].uid.equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /** Fills period with the period at periodIndex; its uid only when setIds is true. */
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Period source = periods[periodIndex];
        return period.set(setIds ? source.uid : null, source.windowIndex, source.positionInWindowUs, source.adGroupTimesUs);
    }

    /** Fills period with the period that has this uid. */
    public Period periodByUid(Object uid, Period period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }
}

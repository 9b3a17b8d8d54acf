/*
 * Concatenates child timelines into one flat timeline whose window indices continue across the
 * children; the joined periods are built before construction, and the children are kept as given.
 */
package app.player;

import app.media.Period;
import app.media.Timeline;

import java.util.ArrayList;
import java.util.List;

/** The timelines of several sources played one after another, joined into one timeline. */
public final class MultiTimeline extends Timeline {
    /** The child timelines, one per source, in play order. */
    public final Timeline[] timelines;

    public MultiTimeline(Timeline... timelines) {
        // join runs as the argument to super, before any field is set, which is why it is static.
        super(join(timelines));
        this.timelines = timelines;
    }

    /** The children's periods in order, their window indices moved past the earlier children's windows. */
    private static Period[] join(Timeline[] timelines) {
        List<Period> periods = new ArrayList<>();
        int firstWindow = 0;
        for (Timeline child : timelines) {
            for (int i = 0; i < child.getPeriodCount(); i++) {
                Period period = child.getPeriod(i, new Period(), true);
                period.windowIndex += firstWindow;
                periods.add(period);
            }
            // Children with windows 0 and 1, then 0, give joined indices 0, 1 and 2; a child
            // without periods adds no windows.
            firstWindow += child.getWindowCount();
        }
        return periods.toArray(new Period[0]);
    }
}

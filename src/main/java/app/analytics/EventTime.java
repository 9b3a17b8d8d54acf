/*
 * Immutable record that AnalyticsDispatcher fills with SystemClock.elapsedRealtime() and the
 * player's timeline. Its window index is the player's current window whenever the period id is
 * null or absent.
 */
package app.analytics;

import app.media.Timeline;
import app.source.MediaPeriodId;

/** When and where in the playlist an analytics event happened. */
public final class EventTime {
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;
    /** The period the event belongs to, or null when it belongs to none. */
    public final MediaPeriodId periodId;

    public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaPeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}

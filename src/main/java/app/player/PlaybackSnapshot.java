/*
 * Immutable snapshot that the player replaces as a whole; getContentPosition reads
 * requestedContentUs during an ad and positionUs otherwise.
 */
package app.player;

import app.media.Timeline;
import app.source.MediaPeriodId;

/**
 * The playback state at one moment: the timeline, the playing period, and two positions within
 * that period: the requested content position and the playing position.
 */
public final class PlaybackSnapshot {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    /** The content position asked for (for an ad, where content resumes after it). */
    public final long requestedContentUs;
    /**
     * Measured in microseconds from the period start; getContentPosition adds the period's window
     * offset to it.
     */
    public final long positionUs;

    public PlaybackSnapshot(Timeline timeline, MediaPeriodId periodId, long requestedContentUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentUs = requestedContentUs;
        this.positionUs = positionUs;
    }
}

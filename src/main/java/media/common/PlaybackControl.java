/*
 * Lets code ask a player where playback stands, covering timeline, period index, content position
 * and ad state, without any way to change it.
 */
package media.common;

import app.media.Timeline;

/** What a player tells about where playback is. */
public interface PlaybackControl {
    Timeline getCurrentTimeline();

    int getCurrentPeriodIndex();

    boolean isPlayingAd();

    /** The content position in its window, in milliseconds. */
    long getContentPosition();

    /** The playing ad's group, or -1 when no ad plays. */
    int getCurrentAdGroupIndex();

    /** The playing ad's index in its group, or -1 when no ad plays. */
    int getCurrentAdIndexInAdGroup();
}

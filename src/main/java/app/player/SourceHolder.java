/*
 * Mutable holder of one source's latest timeline; ExoPlayerImpl keeps these in playlist order.
 */
package app.player;

import app.media.Timeline;

/** One media source of the playlist with the timeline it last reported. */
public final class SourceHolder {
    public Timeline timeline;

    public SourceHolder(Timeline timeline) {
        this.timeline = timeline;
    }
}

/*
 * Immutable payload of event 25, wrapping the VideoSize that PlayerListener received.
 */
package app.player;

import app.media.VideoSize;

/** Tells player listeners the new size of the video. */
public final class VideoSizeEvent {
    public final VideoSize videoSize;

    public VideoSizeEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}

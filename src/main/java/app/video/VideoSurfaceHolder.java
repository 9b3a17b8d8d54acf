/*
 * Holds the single listener told of video size changes; the listener is set once at construction
 * and cannot be swapped later.
 */
package app.video;

import app.media.VideoSize;

/** The surface video is drawn on, with the listener that hears its size change. */
public final class VideoSurfaceHolder {

    /** Hears the size of the video shown. */
    public interface Listener {
        void onVideoSizeChanged(VideoSize videoSize);
    }

    public final Listener videoListener;

    public VideoSurfaceHolder(Listener videoListener) {
        this.videoListener = videoListener;
    }
}

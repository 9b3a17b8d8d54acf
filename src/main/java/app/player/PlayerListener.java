/*
 * Connects renderer callbacks to the player: video size changes update the player's field and go
 * to player listeners, and audio sink errors go to analytics stamped with the current event time.
 */
package app.player;

import app.analytics.AnalyticsDispatcher;
import app.analytics.EventTime;
import app.media.VideoSize;
import app.seek.EventPayload;
import app.video.VideoSurfaceHolder;

import media.source.AudioListener;

/** Hears the renderers on behalf of a player and passes what it hears on to it. */
public final class PlayerListener implements VideoSurfaceHolder.Listener, AudioListener {
    public final ExoPlayerImpl player;

    public PlayerListener(ExoPlayerImpl player) {
        this.player = player;
    }

    /** The player keeps the size and tells its listeners (event 25). */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        player.videoSize = videoSize;
        player.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
    }

    /** Reported to analytics as event 1014 with the error. */
    @Override
    public void onAudioSinkError(Exception error) {
        AnalyticsDispatcher analytics = player.analytics;
        // One EventTime is taken and used both for send and inside the payload, so the two carry
        // the same time and place.
        EventTime eventTime = analytics.currentEventTime();
        analytics.send(eventTime, 1014, new EventPayload(eventTime, error, 8));
    }
}

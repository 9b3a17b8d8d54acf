/*
 * Forwards track change, network and playback error events unchanged to the playback session it
 * wraps; the methods are static and take the reporter as their first argument.
 */
package app.analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;

/** Reports playback metrics (API 31+) to one android.media.metrics playback session. */
public final class MetricsReporter {
    /**
     * Every report call goes to this one session, so events from all three methods land in the
     * same session.
     */
    public final PlaybackSession playbackSession;

    public MetricsReporter(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }

    public static void onTrackChange(MetricsReporter reporter, TrackChangeEvent event) {
        reporter.playbackSession.reportTrackChangeEvent(event);
    }

    public static void onNetworkEvent(MetricsReporter reporter, NetworkEvent event) {
        reporter.playbackSession.reportNetworkEvent(event);
    }

    public static void onPlaybackError(MetricsReporter reporter, PlaybackErrorEvent event) {
        reporter.playbackSession.reportPlaybackErrorEvent(event);
    }
}

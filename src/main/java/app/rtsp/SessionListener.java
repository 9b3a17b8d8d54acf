package app.rtsp;

import com.google.common.collect.ImmutableList;

/** Hears what an RTSP session learns and how it fails. */
public interface SessionListener {

    /** A request failed or could not go on; cause is null when there is none. */
    void onRequestFailed(String message, Throwable cause);

    /** DESCRIBE answered with this session description. */
    void onSessionDescribed(SdpParser description);

    /** PLAY answered: playback starts at startUs, with one RtpInfoParser timing per track. */
    void onPlaybackStarted(long startUs, ImmutableList trackTimings);
}

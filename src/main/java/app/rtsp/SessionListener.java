package app.rtsp;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/** Keeps what an RTSP session learns and how it fails, for the player that reads it. */
public class SessionListener {
    /** The message of each failure, in order, and its cause (null when there is none). */
    public final List<String> failures = new ArrayList<>();
    public final List<Throwable> causes = new ArrayList<>();
    public SdpParser description;
    /** Where playback started, in microseconds; unset until PLAY is answered. */
    public long startUs = -9223372036854775807L;
    /** One RtpInfoParser timing per track. */
    public ImmutableList trackTimings = ImmutableList.of();

    /** A request failed or could not go on. */
    public void onRequestFailed(String message, Throwable cause) {
        failures.add(message);
        causes.add(cause);
    }

    /** DESCRIBE answered with this session description. */
    public void onSessionDescribed(SdpParser description) {
        this.description = description;
    }

    /** PLAY answered: playback starts at startUs. */
    public void onPlaybackStarted(long startUs, ImmutableList trackTimings) {
        this.startUs = startUs;
        this.trackTimings = trackTimings;
    }
}

package app.rtsp;

import android.net.Uri;
import android.util.SparseArray;

import app.seek.TsSeeker;
import app.task.SessionException;

import com.google.common.collect.ImmutableMap;

import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Locale;

/**
 * The client side of one RTSP session. Requests go out through sender (a TsSeeker in its sender
 * role) and wait in pendingRequests by CSeq; DispatchTask 6 handles each message that comes back.
 */
public final class RtspSession {
    public final String userAgent;
    public UserInfo userInfo;
    /** Set from a 401 reply's WWW-Authenticate; every later request then carries Authorization. */
    public AuthInfo authInfo;
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final OutputWriter channel;
    public String sessionId;
    public final TsSeeker sender;
    public final SessionListener sessionListener;
    public final SessionListener playbackListener;
    /** -1 nothing set up, 0 a SETUP sent, 1 ready (set up or paused), 2 playing. */
    public int state = -1;
    public Uri uri;
    public boolean authRequested;
    public KeepAliveTask keepAlive;
    /** The server's session timeout; the keep-alive runs at half of it. */
    public long timeoutMs = 60000;
    /** Where the next PLAY starts, in microseconds; unset plays from 0. */
    public long pendingSeekUs = -9223372036854775807L;
    /** The Transport value sent with each SETUP. */
    public final String transport;
    /** Track URIs still to be set up, in order. */
    public final ArrayDeque<Uri> tracks = new ArrayDeque<>();

    public RtspSession(Uri uri, String userAgent, String transport, OutputStream output,
            SessionListener sessionListener, SessionListener playbackListener) {
        this.uri = uri;
        this.userAgent = userAgent;
        this.transport = transport;
        this.channel = new OutputWriter(output);
        this.sessionListener = sessionListener;
        this.playbackListener = playbackListener;
        this.userInfo = RtspMessages.parseUserInfo(uri);
        this.sender = new TsSeeker();
        this.sender.handler = this;
        this.sender.count = 0;
    }

    /** Tells the playback listener while playing, otherwise the session listener. */
    public static void reportError(RtspSession session, SessionException error) {
        SessionListener listener = session.state == 2 ? session.playbackListener : session.sessionListener;
        listener.onRequestFailed(error.getMessage(), error);
    }

    /** Sends SETUP for the next track, or PLAY once every track is set up. */
    public void setupNextTrack() {
        Uri track = tracks.poll();
        if (track == null) {
            play();
            return;
        }
        state = 0;
        sender.sendRequest(sender.createRequest(10, sessionId, ImmutableMap.of("Transport", transport), track));
    }

    /** Sends PLAY with a Range from pendingSeekUs (from 0 when unset). */
    public void play() {
        long startMs = pendingSeekUs == -9223372036854775807L ? 0 : pendingSeekUs / 1000;
        String range = String.format(Locale.US, "npt=%.3f-", startMs / 1000.0);
        sender.sendRequest(sender.createRequest(6, sessionId, ImmutableMap.of("Range", range), uri));
    }
}

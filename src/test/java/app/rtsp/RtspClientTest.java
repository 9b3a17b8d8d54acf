/*
 * Runs RtspSession against scripted server replies. Requests are written to out and read back with
 * sent(). Replies are fed in as line lists through DispatchTask kind 6. The listener records
 * failures and their causes. Method code 2 sends DESCRIBE, 4 sends OPTIONS and 10 sends SETUP.
 */
package app.rtsp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import app.seek.ListenerHolder;
import app.task.DispatchTask;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspClientTest {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    SessionListener listener = new SessionListener();

    /**
     * Formats each failure as its message, followed by the cause's simple class name when there is
     * one.
     */
    List<String> failures() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < listener.failures.size(); i++) {
            Throwable c = listener.causes.get(i);
            out.add(listener.failures.get(i) + (c == null ? "" : " " + c.getClass().getSimpleName()));
        }
        return out;
    }

    RtspSession session(String uri) {
        // The transport given here is the one that outgoing SETUP requests offer.
        return new RtspSession(Uri.parse(uri), "UA", "RTP/AVP/TCP;interleaved=0-1", out, listener, listener);
    }

    void send(RtspSession s, int method, Map<String, String> extra) {
        // Sends a request with the session's current id and URI; extra headers follow the standard
        // ones.
        s.sender.sendRequest(s.sender.createRequest(method, s.sessionId, extra, s.uri));
    }

    void reply(RtspSession s, String... lines) {
        // A blank line ends the headers; any body lines follow it.
        new DispatchTask(6, new ListenerHolder(s), ImmutableList.copyOf(lines)).run();
    }

    String sent() {
        // Returns everything written so far and clears it, so each check sees only new output.
        String text = out.toString();
        out.reset();
        return text;
    }

    @Test
    public void optionsDescribesOnlyWhenPublicAllowsIt() {
        RtspSession s = session("rtsp://h/s");
        send(s, 4, ImmutableMap.of());
        assertEquals("OPTIONS rtsp://h/s RTSP/1.0\r\nCSeq: 0\r\nUser-Agent: UA\r\n\r\n", sent());
        // The lowercase cseq still matches. A Public list that includes DESCRIBE triggers DESCRIBE
        // with the next CSeq and an SDP Accept.
        reply(s, "RTSP/1.0 200 OK", "cseq: 0", "Public: OPTIONS, DESCRIBE", "", "");
        assertEquals("DESCRIBE rtsp://h/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\nAccept: application/sdp\r\n\r\n", sent());
        send(s, 4, ImmutableMap.of());
        sent();
        // When Public lacks DESCRIBE, nothing is sent and the listener is told DESCRIBE is not
        // supported.
        reply(s, "RTSP/1.0 200 OK", "CSeq: 2", "Public: OPTIONS, SETUP", "", "");
        assertEquals("", sent());
        assertEquals(List.of("DESCRIBE not supported."), failures());
    }

    @Test
    public void describeSetupPlayPause() {
        RtspSession s = session("rtsp://h/s");
        send(s, 2, ImmutableMap.of());
        sent();
        // The SDP body lists two tracks, and each control path is resolved against Content-Base.
        reply(s, "RTSP/1.0 200 OK", "CSeq: 0", "Content-Base: rtsp://h/s/", "", "v=0", "s=x",
                "m=video 0 RTP/AVP 96", "a=control:trackID=1", "m=audio 0 RTP/AVP 97", "a=control:trackID=2");
        assertTrue(sent().startsWith("SETUP rtsp://h/s/trackID=1 RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\nTransport: RTP/AVP/TCP"));
        // The timeout is given in seconds, so 30 becomes 30000 ms; later requests carry Session:
        // abc.
        reply(s, "RTSP/1.0 200 OK", "CSeq: 1", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP", "", "");
        assertEquals("abc", s.sessionId);
        assertEquals(30000, s.timeoutMs);
        assertTrue(sent().startsWith("SETUP rtsp://h/s/trackID=2 RTSP/1.0\r\nCSeq: 2\r\nUser-Agent: UA\r\nSession: abc\r\n"));
        reply(s, "RTSP/1.0 200 OK", "CSeq: 2", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP", "", "");
        // After the last SETUP, PLAY is sent starting at npt 0.000.
        assertEquals("PLAY rtsp://h/s RTSP/1.0\r\nCSeq: 3\r\nUser-Agent: UA\r\nSession: abc\r\nRange: npt=0.000-\r\n\r\n", sent());
        reply(s, "RTSP/1.0 200 OK", "CSeq: 3", "Range: npt=1.5-", "RTP-Info: url=trackID=1;seq=7;rtptime=9", "", "");
        assertEquals(2, listener.description.media.size());
        // Range npt=1.5 becomes 1500000 µs, and RTP-Info yields timing for each track with
        // sequence 7.
        assertEquals(1500000, listener.startUs);
        assertEquals(7, ((RtpInfoParser) listener.trackTimings.get(0)).sequenceNumber);
        assertEquals(2, s.state);
        for (int i = 4; i < 6; i++) {
            // Keep-alive OPTIONS go out every 15000 ms: none at 14999 and one at 15000, with CSeq
            // 4 and then 5.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14999));
            assertEquals("", sent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertTrue(sent().startsWith("OPTIONS rtsp://h/s RTSP/1.0\r\nCSeq: " + i));
        }
        send(s, 5, ImmutableMap.of());
        sent();
        // A seek pending when the reply arrives sends PLAY right away, and state returns to 1.
        s.pendingSeekUs = 5000000;
        reply(s, "RTSP/1.0 200 OK", "CSeq: 6", "", "");
        assertEquals(1, s.state);
        assertTrue(sent().startsWith("PLAY rtsp://h/s RTSP/1.0\r\nCSeq: 7\r\n"));
    }

    @Test
    public void redirectWithAndWithoutLocation() {
        RtspSession s = session("rtsp://h/s");
        send(s, 2, ImmutableMap.of());
        sent();
        // A 301 with a Location switches the URI and its user info, then repeats DESCRIBE with the
        // next CSeq.
        reply(s, "RTSP/1.0 301 Moved", "CSeq: 0", "Location: rtsp://v:w@g/t", "", "");
        assertEquals("w", s.userInfo.password);
        assertTrue(sent().startsWith("DESCRIBE rtsp://v:w@g/t RTSP/1.0\r\nCSeq: 1\r\n"));
        reply(s, "RTSP/1.0 302 Found", "CSeq: 1", "", "");
        assertEquals(List.of("Redirection without new location."), failures());
    }

    @Test
    public void digestChallengeResendsOnceWithAuthorization() {
        RtspSession s = session("rtsp://u:p@h/s");
        send(s, 2, ImmutableMap.of("Accept", "application/sdp"));
        sent();
        // Of the two challenges, the Digest one is used. The request is resent once with an
        // Authorization header built from the URI's user info, placed before the extra Accept
        // header.
        reply(s, "RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"r\"",
                "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\", opaque=\"o\"", "", "");
        assertEquals("DESCRIBE rtsp://u:p@h/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\n"
                + "Authorization: Digest username=\"u\", realm=\"r\", nonce=\"n\", uri=\"rtsp://u:p@h/s\", "
                + "response=\"bd9cb8562a84940a5883757ad176fc3d\", opaque=\"o\"\r\nAccept: application/sdp\r\n\r\n", sent());
        // A second 401 is not retried; it fails with a SessionException.
        reply(s, "RTSP/1.0 401 Unauthorized", "CSeq: 1", "", "");
        assertEquals(List.of("DESCRIBE 401 SessionException"), failures());
    }

    @Test
    public void errorRepliesAndUnknownCSeq() {
        RtspSession s = session("rtsp://h/s");
        // The two SETUPs and the DESCRIBE get CSeq 0, 1 and 2.
        send(s, 10, ImmutableMap.of("Transport", "RTP/AVP;unicast;client_port=5000-5001"));
        send(s, 10, ImmutableMap.of("Transport", "RTP/AVP/TCP;interleaved=0-1"));
        send(s, 2, ImmutableMap.of());
        reply(s, "RTSP/1.0 461 Unsupported Transport", "CSeq: 0", "", "");
        reply(s, "RTSP/1.0 461 Unsupported Transport", "CSeq: 1", "", "");
        reply(s, "RTSP/1.0 404 Not Found", "CSeq: 2", "", "");
        reply(s, "RTSP/1.0 404 Not Found", "CSeq: 2", "", "");
        reply(s, "RTSP/1.0 200 OK", "CSeq: 9", "", "");
        // A 461 for the UDP transport gives UnsupportedUdpException, and for TCP a
        // SessionException; the repeated CSeq 2 and the unknown CSeq 9 add no failures.
        assertEquals(List.of("SETUP 461 UnsupportedUdpException", "SETUP 461 SessionException",
                "DESCRIBE 404 SessionException"), failures());
    }

    @Test
    public void serverRequestAnswered405() {
        RtspSession s = session("rtsp://h/s");
        s.sessionId = "abc";
        // The server's request is answered with 405, echoing its CSeq and the session id; the
        // client's next CSeq continues from it, as 8.
        reply(s, "GET_PARAMETER rtsp://h/s RTSP/1.0", "CSeq: 7", "", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: UA\r\nSession: abc\r\n\r\n", sent());
        send(s, 4, ImmutableMap.of());
        assertTrue(sent().contains("CSeq: 8\r\n"));
    }
}

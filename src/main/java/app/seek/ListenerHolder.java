package app.seek;

import android.content.Context;
import android.net.Uri;

import app.rtsp.MessageHeaders;
import app.rtsp.RtspMessages;
import app.rtsp.RtspSession;
import app.rtsp.SdpParser;

import crypto.registry.ImmutableRegistry;

import java.util.HashMap;

/**
 * A merged class: the constructor used decides the role, and each role uses only its own fields.
 * Registry-builder role: constructors and keyManagers. Holder roles: value (an RTSP session, a
 * wake lock, a video surface holder, ...). Session-client role: value = the application context,
 * version = the client version asked for. Listener role: value = a q0.Consumer that dispatch hands
 * events to. DESCRIBE-reply role: value = its headers, description = its SDP.
 */
public class ListenerHolder {
    public Object value;
    public Object constructors;
    public Object keyManagers;
    public int version;
    public Object description;

    /** Kind 10: an empty registry builder. */
    public ListenerHolder(int kind) {
        if (kind == 10) {
            this.constructors = new HashMap();
            this.keyManagers = new HashMap();
        }
    }

    /** A registry builder that starts from a copy of the snapshot's maps. */
    public ListenerHolder(ImmutableRegistry registry) {
        this.constructors = new HashMap(registry.primitiveConstructors);
        this.keyManagers = new HashMap(registry.keyManagers);
    }

    /** Holds one value. */
    public ListenerHolder(Object value) {
        this.value = value;
    }

    public ListenerHolder(Context context, int version) {
        this.value = context.getApplicationContext();
        this.version = version;
    }

    /** Listener role: hands the event to the held q0.Consumer. */
    public static void dispatch(ListenerHolder holder, Object event) {
        ((q0.Consumer) holder.value).accept(event);
    }

    public ListenerHolder(MessageHeaders headers, SdpParser description) {
        this.value = headers;
        this.description = description;
    }

    /**
     * DESCRIBE answered: each media section's control URL (below Content-Base, else the session
     * URI) is queued for SETUP, the listener hears the description, and the first SETUP goes out.
     */
    public void setResult(ListenerHolder reply) {
        RtspSession session = (RtspSession) this.value;
        SdpParser sdp = (SdpParser) reply.description;
        String contentBase = ((MessageHeaders) reply.value).value("Content-Base");
        Uri base = contentBase == null ? session.uri : Uri.parse(contentBase);
        for (SdpParser media : sdp.media) {
            String control = media.attributes.get("control");
            session.tracks.add(control == null || control.equals("*") ? base : RtspMessages.resolveUri(base, control));
        }
        if (session.tracks.isEmpty()) {
            session.sessionListener.onRequestFailed("No playable track.", null);
            return;
        }
        session.sessionListener.onSessionDescribed(sdp);
        session.setupNextTrack();
    }

    /** PAUSE answered: the session is ready again, and a pending seek plays from its position. */
    public void onFinished() {
        RtspSession session = (RtspSession) this.value;
        session.state = 1;
        if (session.pendingSeekUs != -9223372036854775807L) {
            session.play();
        }
    }
}

package app.rtsp;

import android.net.Uri;

/** A request sent (or about to be sent) to the server; kept by CSeq until its reply arrives. */
public final class PendingRequest {
    public final Uri uri;
    /** The method code (see RtspMessages.methodName). */
    public final int method;
    public final MessageHeaders headers;
    public final String body;

    public PendingRequest(Uri uri, int method, MessageHeaders headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}

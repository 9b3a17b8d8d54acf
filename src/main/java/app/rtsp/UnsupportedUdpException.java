package app.rtsp;

import app.task.SessionException;

/** The server refused (461) a SETUP that asked for RTP over UDP; the caller may retry over TCP. */
public final class UnsupportedUdpException extends SessionException {

    public UnsupportedUdpException(String message) {
        super(message);
    }
}

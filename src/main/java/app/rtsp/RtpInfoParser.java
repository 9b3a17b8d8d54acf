package app.rtsp;

import android.net.Uri;

import app.media.ParserException;

import com.google.common.collect.ImmutableList;

/**
 * Reads an RTP-Info header ("url=...;seq=45102;rtptime=12345678,url=..."). Each instance is one
 * track's timing; seq and rtptime are -1 when not given.
 */
public final class RtpInfoParser {
    public final Uri uri;
    public final int sequenceNumber;
    public final long rtpTimestamp;

    public RtpInfoParser(Uri uri, int sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    /** One timing per comma-separated track; a relative url is taken below the session URI. */
    public static ImmutableList<RtpInfoParser> parse(Uri sessionUri, String header) throws ParserException {
        ImmutableList.Builder<RtpInfoParser> timings = ImmutableList.builder();
        for (String track : header.split(",")) {
            String url = null;
            int seq = -1;
            long rtpTime = -1;
            try {
                for (String param : track.split(";")) {
                    int equals = param.indexOf('=');
                    String name = equals < 0 ? param.trim() : param.substring(0, equals).trim();
                    String value = equals < 0 ? "" : param.substring(equals + 1).trim();
                    if (name.equals("url")) {
                        url = value;
                    } else if (name.equals("seq")) {
                        seq = Integer.parseInt(value);
                    } else if (name.equals("rtptime")) {
                        rtpTime = Long.parseLong(value);
                    } else {
                        throw ParserException.malformed("Unknown RTP-Info parameter " + name, null);
                    }
                }
            } catch (NumberFormatException e) {
                throw ParserException.malformed("Invalid RTP-Info number in " + track, e);
            }
            if (url == null || url.isEmpty() || (seq == -1 && rtpTime == -1)) {
                throw ParserException.malformed("Incomplete RTP-Info track " + track, null);
            }
            timings.add(new RtpInfoParser(RtspMessages.resolveUri(sessionUri, url), seq, rtpTime));
        }
        return timings.build();
    }
}

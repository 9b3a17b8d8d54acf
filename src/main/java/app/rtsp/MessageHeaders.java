package app.rtsp;

import app.task.Holder;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Iterables;

/** The headers of an RTSP message, by name in one standard spelling, values in the order given. */
public final class MessageHeaders {

    /** RTSP/1.0 header names (RFC 2326) as they are written. */
    private static final String[] NAMES = {
        "Accept", "Accept-Encoding", "Accept-Language", "Allow", "Authorization", "Bandwidth",
        "Blocksize", "Cache-Control", "Connection", "Content-Base", "Content-Encoding",
        "Content-Language", "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date",
        "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range",
        "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp",
        "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    public final ImmutableListMultimap<String, String> map;

    /** Builds the headers a headers-builder Holder has collected. */
    public MessageHeaders(Holder builder) {
        this.map = ((ImmutableListMultimap.Builder<String, String>) builder.value).build();
    }

    /** The last value of the header, or null when it is absent. */
    public String value(String name) {
        return Iterables.getLast(map.get(normalize(name)), null);
    }

    /** A known header name in any letter case becomes its standard spelling; others stay as given. */
    public static String normalize(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}

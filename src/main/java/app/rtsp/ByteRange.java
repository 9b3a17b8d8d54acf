/*
 * Parses the start time of an RTSP npt Range header into milliseconds; the optional end time is
 * matched but then dropped.
 */
package app.rtsp;

import app.media.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The start of an npt Range header ("npt=1.5-", "npt=now-", "npt=0-30"), in milliseconds. */
public final class ByteRange {
    /** A range from 0. */
    public static final ByteRange DEFAULT = new ByteRange(0);

    /**
     * The start must have digits before any fraction, so "npt=.5-" and clock formats fail to
     * match.
     */
    private static final Pattern NPT = Pattern.compile("npt=(now|\\d+(?:\\.\\d*)?)-(?:\\d+(?:\\.\\d*)?)?");

    public final long startMs;

    public ByteRange(long startMs) {
        this.startMs = startMs;
    }

    /** Reads an npt range; "now" starts at 0. Other time formats are refused. */
    public static ByteRange parse(String value) throws ParserException {
        Matcher matcher = NPT.matcher(value.trim());
        if (!matcher.matches()) {
            throw ParserException.malformed("Invalid Range header " + value, null);
        }
        String start = matcher.group(1);
        // Seconds are scaled and rounded: "npt=2.25-30" gives 2250.
        return new ByteRange(start.equals("now") ? 0 : Math.round(Double.parseDouble(start) * 1000));
    }
}

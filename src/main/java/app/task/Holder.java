package app.task;

import app.rtsp.MessageHeaders;

import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

/**
 * A merged class: the constructor used decides the role. As a plain holder, value holds the
 * object (a tracker owner, a job state, a splitter's separator, ...). As an RTSP headers builder,
 * value is an ImmutableListMultimap.Builder of header name to value.
 */
public class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }

    public Holder(int expectedHeaders) {
        this.value = ImmutableListMultimap.builderWithExpectedKeys(expectedHeaders);
    }

    /** A request's or reply's headers starting with CSeq, then User-Agent and Session when not null. */
    public Holder(int cSeq, String userAgent, String sessionId) {
        this(16);
        addHeader("CSeq", String.valueOf(cSeq));
        if (userAgent != null) {
            addHeader("User-Agent", userAgent);
        }
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    /** Adds each "Name: value" line; a line without a colon is skipped. */
    public void addAllLines(List<String> lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon >= 0) {
                addHeader(line.substring(0, colon), line.substring(colon + 1));
            }
        }
    }

    /** Adds one header value under the name's standard spelling, both trimmed. */
    public void addHeader(String name, String headerValue) {
        ((ImmutableListMultimap.Builder) this.value).put(MessageHeaders.normalize(name.trim()), headerValue.trim());
    }
}

package app.rtsp;

import app.media.ParserException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A session description (SDP, RFC 4566) as read by parse: the session-level fields by type letter,
 * the attributes by name, and one SdpParser per media section (its "m" field the media line).
 */
public final class SdpParser {
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    public final List<SdpParser> media = new ArrayList<>();

    /** Reads "x=value" lines; "a=name:value" (or "a=flag") goes to the attributes of the current section. */
    public static SdpParser parse(String body) throws ParserException {
        SdpParser session = new SdpParser();
        SdpParser section = session;
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=' || !Character.isLetter(line.charAt(0))) {
                throw ParserException.malformed("Malformed SDP line: " + line, null);
            }
            String type = line.substring(0, 1);
            String value = line.substring(2);
            if (type.equals("m")) {
                section = new SdpParser();
                session.media.add(section);
            }
            if (type.equals("a")) {
                int colon = value.indexOf(':');
                section.attributes.put(colon < 0 ? value : value.substring(0, colon), colon < 0 ? "" : value.substring(colon + 1));
            } else {
                section.fields.put(type, value);
            }
        }
        if (!"0".equals(session.fields.get("v"))) {
            throw ParserException.malformed("SDP without version 0", null);
        }
        return session;
    }
}

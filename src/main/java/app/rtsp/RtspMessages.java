package app.rtsp;

import android.net.Uri;

import app.media.ParserException;
import app.values.Tuple;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** RTSP/1.0 message text: status and request lines, method codes, and the headers the client reads. */
public final class RtspMessages {

    /** "RTSP/1.0 200 OK": group 1 is the status code, group 2 the reason. */
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d{3}) (.+)");
    /** "OPTIONS rtsp://host/path RTSP/1.0": group 1 is the method, group 2 the URI. */
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final String LINE_BREAK = "\r\n";

    /** Method names by code; code 0 has none. */
    private static final String[] METHODS = {
        null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
        "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
    };

    private static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))");
    private static final Pattern SESSION_ID = Pattern.compile("[\\w$\\-.+]+");

    private RtspMessages() {}

    /** The name of method code 1 to 12; any other code is refused. */
    public static String methodName(int method) {
        if (method < 1 || method >= METHODS.length) {
            throw new IllegalArgumentException("Unknown RTSP method " + method);
        }
        return METHODS[method];
    }

    /** The code of a method name; an unknown name is refused. */
    public static int parseMethod(String name) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown RTSP method " + name);
    }

    /** The user name and password in a URI such as rtsp://user:pass@host/, or null without them. */
    public static UserInfo parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        int colon = userInfo.indexOf(':');
        if (colon < 0) {
            return null;
        }
        return new UserInfo(userInfo.substring(0, colon), userInfo.substring(colon + 1));
    }

    /** A WWW-Authenticate value: "Basic realm=..." or "Digest realm=..., nonce=...[, opaque=...]". */
    public static AuthInfo parseAuthHeader(String value) throws ParserException {
        int space = value.indexOf(' ');
        String scheme = space < 0 ? value : value.substring(0, space);
        Map<String, String> params = new HashMap<>();
        Matcher matcher = AUTH_PARAM.matcher(space < 0 ? "" : value.substring(space + 1));
        while (matcher.find()) {
            String param = matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
            params.put(matcher.group(1).toLowerCase(Locale.US), param);
        }
        String realm = params.get("realm");
        if (scheme.equalsIgnoreCase("Basic") && realm != null) {
            return new AuthInfo(1, realm, "", "");
        }
        String nonce = params.get("nonce");
        if (scheme.equalsIgnoreCase("Digest") && realm != null && nonce != null) {
            String opaque = params.get("opaque");
            return new AuthInfo(2, realm, nonce, opaque == null ? "" : opaque);
        }
        throw ParserException.malformed("Invalid WWW-Authenticate header " + value, null);
    }

    /** The method codes a Public header lists, comma separated; none when the header is absent. */
    public static ImmutableList<Integer> parsePublicHeader(String value) {
        if (value == null) {
            return ImmutableList.of();
        }
        ImmutableList.Builder<Integer> methods = ImmutableList.builder();
        for (String name : value.split(",")) {
            methods.add(parseMethod(name.trim()));
        }
        return methods.build();
    }

    /** "id;timeout=seconds" to the id and the timeout in ms (60000 when not given). */
    public static Tuple parseSessionHeader(String value) throws ParserException {
        String[] parts = value.split(";");
        String id = parts[0].trim();
        if (!SESSION_ID.matcher(id).matches()) {
            throw ParserException.malformed("Invalid Session header " + value, null);
        }
        long timeoutMs = 60000;
        for (int i = 1; i < parts.length; i++) {
            String param = parts[i].trim();
            if (param.startsWith("timeout=")) {
                try {
                    timeoutMs = Integer.parseInt(param.substring(8)) * 1000L;
                } catch (NumberFormatException e) {
                    throw ParserException.malformed("Invalid Session header " + value, e);
                }
            }
        }
        return new Tuple(id, timeoutMs);
    }

    /** The lines of a request: request line, one "Name: value" per header value, blank line, body. */
    public static ImmutableList<String> toLines(PendingRequest request) {
        ImmutableList.Builder<String> lines = ImmutableList.builder();
        lines.add(methodName(request.method) + " " + request.uri + " RTSP/1.0");
        ImmutableListMultimap<String, String> headers = request.headers.map;
        for (String name : headers.keySet()) {
            for (String value : headers.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        return lines.build();
    }

    /** A control URL or RTP-Info url against a base URI: absolute ones stay, others go below the base. */
    public static Uri resolveUri(Uri base, String reference) {
        if (Uri.parse(reference).getScheme() != null) {
            return Uri.parse(reference);
        }
        String baseText = base.toString();
        return Uri.parse(baseText.endsWith("/") ? baseText + reference : baseText + "/" + reference);
    }
}

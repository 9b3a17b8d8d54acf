/*
 * Builds the Authorization header value from the stored challenge fields and the user's
 * credentials: scheme 1 gives Basic, and any other scheme gives an MD5 Digest.
 */
package app.rtsp;

import android.net.Uri;
import android.util.Base64;

import app.media.ParserException;

import com.google.common.io.BaseEncoding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** What a server's WWW-Authenticate asked for; answers the Authorization value of each request. */
public final class AuthInfo {
    /** 1 Basic, 2 Digest. */
    public final int scheme;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public AuthInfo(int scheme, String realm, String nonce, String opaque) {
        this.scheme = scheme;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    /** The Authorization value for a request of this method to this URI (RFC 2617, Digest without qop). */
    public String authorization(UserInfo userInfo, Uri uri, int method) throws ParserException {
        if (scheme == 1) {
            byte[] credentials = (userInfo.username + ":" + userInfo.password).getBytes(StandardCharsets.UTF_8);
            // Base64 of "user:password" in UTF-8; NO_WRAP keeps line breaks out of the value,
            // which a header line cannot hold.
            return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP);
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String methodName = RtspMessages.methodName(method);
            // The Digest response is MD5(HA1:nonce:HA2), where HA1 = MD5(user:realm:password) and
            // HA2 = MD5(method:uri), all as lowercase hex. One MessageDigest is reused because
            // digest() resets it after each hash.
            String ha1 = hex(md5, userInfo.username + ":" + realm + ":" + userInfo.password);
            String ha2 = hex(md5, methodName + ":" + uri);
            String response = hex(md5, ha1 + ":" + nonce + ":" + ha2);
            String value = "Digest username=\"" + userInfo.username + "\", realm=\"" + realm
                    + "\", nonce=\"" + nonce + "\", uri=\"" + uri + "\", response=\"" + response + "\"";
            // The opaque field is added only when the challenge supplied a non-empty one.
            return opaque.isEmpty() ? value : value + ", opaque=\"" + opaque + "\"";
        } catch (NoSuchAlgorithmException e) {
            // An unavailable MD5 is reported as a ParserException with no message, keeping the
            // method's single checked exception type.
            throw ParserException.malformed(null, e);
        }
    }

    private static String hex(MessageDigest md5, String text) {
        return BaseEncoding.base16().lowerCase().encode(md5.digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}

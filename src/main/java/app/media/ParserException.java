/*
 * Checked IOException subtype for unreadable data; malformed builds one from a message and a
 * cause, either of which callers may pass as null.
 */
package app.media;

import java.io.IOException;

/** Thrown when received data (a header, a session description, ...) cannot be understood. */
public class ParserException extends IOException {

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The data is not in the expected form. */
    public static ParserException malformed(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}

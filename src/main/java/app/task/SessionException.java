/*
 * Extends IOException, so code catching IOException also catches session failures; each
 * constructor passes its argument straight to the superclass.
 */
package app.task;

import java.io.IOException;

/** A failure of a streaming session, given by a message (a failed request's method and status) or a cause. */
public class SessionException extends IOException {

    public SessionException(String message) {
        super(message);
    }

    public SessionException(Throwable cause) {
        super(cause);
    }
}

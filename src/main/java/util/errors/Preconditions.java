/*
 * Static helpers that reject arguments by throwing IllegalArgumentException; they never return
 * normally.
 */
package util.errors;

public final class Preconditions {
    private Preconditions() {}

    /** Refuses an argument: throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Refuses the subject: throws IllegalArgumentException with the message followed by it. */
    public static void fail(String subject, String message) {
        // The subject goes after the message, so fail("x", "bad ") reads "bad x"; the message must
        // supply any separator.
        throw new IllegalArgumentException(message + subject);
    }
}

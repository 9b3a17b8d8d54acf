package util.errors;

public final class Preconditions {
    private Preconditions() {}

    /** Refuses the subject: throws IllegalArgumentException with the message followed by it. */
    public static void fail(String subject, String message) {
        throw new IllegalArgumentException(message + subject);
    }
}

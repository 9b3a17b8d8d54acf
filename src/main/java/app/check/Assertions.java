/*
 * Static guards that throw IllegalArgumentException or IllegalStateException, without a message,
 * when the condition passed is false.
 */
package app.check;

/**
 * Argument and state checks that throw at once when a condition the caller relies on is false.
 */
public final class Assertions {
    private Assertions() {}

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}

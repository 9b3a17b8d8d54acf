package a0;

public final class m0_2 {
    private m0_2() {}

    /** Refuses an argument with the given message. */
    public static void k(String message) {
        throw new IllegalArgumentException(message);
    }
}

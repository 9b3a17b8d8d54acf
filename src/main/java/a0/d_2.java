package a0;

public final class d_2 {
    private d_2() {}

    /** The message followed by the number. */
    public static String h(int number, String message) {
        return message + number;
    }
}

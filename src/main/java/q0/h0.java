package q0;

/** Shared constants of the util package. */
public final class h0 {
    /** An empty byte array, shared instead of allocating new ones. */
    public static final byte[] b = new byte[0];

    private h0() {}
}

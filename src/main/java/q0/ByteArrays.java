/*
 * Holds one shared empty array; having no elements, it cannot be altered by those who share it.
 */
package q0;

/** Shared constants of the util package. */
public final class ByteArrays {
    /** An empty byte array, shared instead of allocating new ones. */
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {}
}

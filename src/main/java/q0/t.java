package q0;

/** A byte array read through a position that runs up to a limit. */
public final class t {
    /** The data. */
    public byte[] a_5;
    /** The read position. */
    public int b;
    /** The limit: the number of valid bytes in a_5. */
    public int c;

    public t() {
        a_5 = h0.b;
    }

    /** The bytes left between position and limit. */
    public int a() {
        return c - b;
    }

    /** Makes room for size bytes (growing the array if needed), with position 0 and limit size. */
    public void J(int size) {
        if (a_5.length < size) {
            a_5 = new byte[size];
        }
        b = 0;
        c = size;
    }

    /** Takes over data, with position 0 and the given limit. */
    public void K(byte[] data, int limit) {
        a_5 = data;
        b = 0;
        c = limit;
    }

    public void M(int position) {
        b = position;
    }
}

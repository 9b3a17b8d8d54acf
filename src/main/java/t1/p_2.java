package t1;

/** An input over a byte array, read from a position that moves forward. */
public class p_2 {
    private final byte[] data;
    private long position;

    public p_2(byte[] data) {
        this.data = data;
    }

    public long getPosition() {
        return position;
    }

    public long getLength() {
        return data.length;
    }

    /** Reads exactly length bytes into target at offset and moves past them. */
    public void b(int offset, int length, byte[] target) {
        System.arraycopy(data, (int) position, target, offset, length);
        position += length;
    }
}

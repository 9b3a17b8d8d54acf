/*
 * Reads forward through a fixed byte array; every read copies bytes out and advances the shared
 * position.
 */
package t1;

/** An input over a byte array, read from a position that moves forward. */
public class ExtractorInput {
    private final byte[] data;
    private long position;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public long getPosition() {
        return position;
    }

    public long getLength() {
        return data.length;
    }

    /** Reads exactly length bytes into target at offset and moves past them. */
    public void readFully(int offset, int length, byte[] target) {
        // If fewer than length bytes remain, arraycopy throws before the position moves, so a
        // failed read leaves it unchanged.
        System.arraycopy(data, (int) position, target, offset, length);
        position += length;
    }
}

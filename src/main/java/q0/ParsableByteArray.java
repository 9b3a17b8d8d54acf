/*
 * Tracks a read position and limit over a byte array; callers move position as they read and call
 * reset to reuse or replace the buffer.
 */
package q0;

/** A byte array read through a position that runs up to a limit. */
public final class ParsableByteArray {
    /** The data. */
    public byte[] data;
    /** The read position. */
    public int position;
    /** The limit: the number of valid bytes in data. */
    public int limit;

    public ParsableByteArray() {
        data = ByteArrays.EMPTY;
    }

    /** The bytes left between position and limit. */
    public int bytesLeft() {
        // With position 3 and limit 10, this gives 7 bytes left.
        return limit - position;
    }

    /** Makes room for size bytes (growing the array if needed), with position 0 and limit size. */
    public void reset(int size) {
        // A large enough array is kept, so reset(4) on a 16-byte array keeps all 16 bytes, and
        // earlier contents stay until overwritten.
        if (data.length < size) {
            data = new byte[size];
        }
        position = 0;
        limit = size;
    }

    /** Takes over data, with position 0 and the given limit. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        position = 0;
        this.limit = limit;
    }

    public void setPosition(int position) {
        // No range check is made; callers keep position between 0 and limit.
        this.position = position;
    }
}

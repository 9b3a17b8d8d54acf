/*
 * Wraps an InputStream that supports mark and reset so it can be read from any byte position: the
 * constructor marks the start, and seek resets there before skipping forward.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * A seekable stream over an InputStream. The stream is marked at its start, so a seek goes back
 * there and skips forward to the position; a stream without mark support cannot seek.
 */
public final class MediaSource {
    public final InputStream stream;

    public MediaSource(InputStream stream) {
        this.stream = stream;
        stream.mark(Integer.MAX_VALUE);
    }

    /** Moves to byte pos of the stream. Throws IOException when the stream cannot get there. */
    public void seek(long pos) throws IOException {
        stream.reset();
        long left = pos;
        while (left > 0) {
            long skipped = stream.skip(left);
            // skip may move less than asked, so the loop repeats until pos is reached; a skip of
            // zero or less ends with an IOException. A pos of 0 or below only resets.
            if (skipped <= 0) {
                throw new IOException("Cannot seek to " + pos);
            }
            left -= skipped;
        }
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }
}

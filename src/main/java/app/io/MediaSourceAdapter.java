/*
 * Presents a MediaSource's stream to the Android media framework as random-access reads. The
 * position field tracks the stream offset, so the adapter seeks only when a request does not start
 * there. A failed read or an IOException sets position to -1, which forces the next request to
 * seek.
 */
package app.io;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class MediaSourceAdapter extends MediaDataSource {
    public final MediaSource source;
    public long position;

    public MediaSourceAdapter(MediaSource source) {
        this.position = 0L;
        this.source = source;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 reports the size as unknown to the framework.
        return -1L;
    }

    @Override
    public final int readAt(long pos, byte[] bufferReading, int offset, int size) {
        InputStream input = this.source.stream;
        if (size == 0) {
            return 0;
        }

        try {
            if (pos < 0) {
                return -1;
            }

            if (this.position != pos) {
                // Seeking past the available bytes is refused, unless an earlier failure reset the position
                if (this.position >= 0 && pos >= this.position + input.available()) {
                    return -1;
                }

                this.source.seek(pos);
                this.position = pos;
            }

            // Caps the request at available(): with 5 bytes available, a request for 100 reads at
            // most 5.
            if (size > input.available()) {
                size = input.available();
            }

            int bytesRead = this.source.read(bufferReading, offset, size);

            if (bytesRead >= 0) {
                this.position += bytesRead;
                return bytesRead;
            }
        } catch (IOException e) {
        }

        this.position = -1;
        return -1;
    }
}

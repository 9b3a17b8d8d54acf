/*
 * Interface answering segment questions for one representation from a time, or a time and a
 * duration, each returning a long position, length or offset; getMedia returns the MediaItem for a
 * time.
 */
package media.dash;

import media.manifest.MediaItem;

/** An index of the segments of one representation: numbers, times and locations. */
public interface MediaSource {
    long getBufferedPositionUs();

    long getStepSize(long timeUs);

    long getDurationUs(long timeUs, long durationUs);

    long getStartOffset(long timeUs);

    long clampPosition(long timeUs, long durationUs);

    long getSegmentEnd(long timeUs, long durationUs);

    long getTimeOffset(long timeUs, long durationUs);

    /** Where the segment is found. */
    MediaItem getMedia(long timeUs);

    long getSubsampleOffset(long timeUs, long durationUs);

    boolean isReady();
}

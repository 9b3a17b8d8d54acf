/*
 * Pairs a MIME type with a duration in microseconds; neither changes after construction.
 */
package media.info;

/** The MIME type and duration of a piece of media. */
public final class MediaInfo {
    public final String mimeType;
    public final long durationUs;

    public MediaInfo(String mimeType, long durationUs) {
        this.mimeType = mimeType;
        this.durationUs = durationUs;
    }
}

/*
 * Locates one byte range; all three fields are fixed at construction, so a different range needs a
 * new item.
 */
package media.manifest;

/** A byte range of a resource named in a manifest: its URI, first byte and length (-1: to the end). */
public final class MediaItem {
    public final String uri;
    public final long start;
    public final long length;

    public MediaItem(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}

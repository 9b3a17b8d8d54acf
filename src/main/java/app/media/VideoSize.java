/*
 * Immutable width and height in pixels, carried by VideoSizeEvent to player listeners.
 */
package app.media;

/** The size of decoded video frames in pixels. */
public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

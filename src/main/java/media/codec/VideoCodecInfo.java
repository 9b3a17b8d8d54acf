/*
 * Pairs a codec's name with its MIME type; both are fixed once constructed.
 */
package media.codec;

/** The codec chosen to decode a video: its name and the MIME type it decodes. */
public final class VideoCodecInfo {
    public final String name;
    public final String mimeType;

    public VideoCodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }
}

// Stand-in for the shrunk AndroidX Media3 Format class: the description of one media format
// (its id, sample MIME type and, for video, the picture size).
package androidx.media3.common;

public class b_2 {
    public final String id;
    public final String sampleMimeType;
    public final int width;
    public final int height;

    public b_2(String id, String sampleMimeType, int width, int height) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}

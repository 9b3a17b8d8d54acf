/*
 * Immutable usage and content type pair that the player stores and sends as event 20.
 */
package app.player;

/** What the played audio is for: its usage and content type (android.media.AudioAttributes codes). */
public final class AudioAttributesData {
    public final int usage;
    public final int contentType;

    public AudioAttributesData(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }
}

/*
 * Records one track's new selection state; both fields are fixed at construction.
 */
package app.track;

/** A change to one track: whether it is now selected. */
public final class TrackUpdate {
    public final int trackId;
    public final boolean selected;

    public TrackUpdate(int trackId, boolean selected) {
        this.trackId = trackId;
        this.selected = selected;
    }
}

/*
 * Holds the track groups given at construction and returns that same object from every
 * getTrackGroups call.
 */
package l1;

/** A media period; getTrackGroups() gives its track groups. */
public final class MediaPeriod {
    private final TrackGroupArray trackGroups;

    public MediaPeriod(TrackGroupArray trackGroups) {
        this.trackGroups = trackGroups;
    }

    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }
}

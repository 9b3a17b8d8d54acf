/*
 * Holds one group's type object, fixed at construction.
 */
package n0;

/** One group of tracks; type is its type. */
public final class TrackGroup {
    public final Object type;

    public TrackGroup(Object type) {
        this.type = type;
    }
}

/*
 * Pairs a refresher with the holder it was given; that reference never changes after construction.
 */
package app.task;

/** Refreshes a playlist; holder's value is the TrackerOwner whose tracker has the playlist's bundle. */
public final class PlaylistRefresher {
    public final Holder holder;

    public PlaylistRefresher(Holder holder) {
        this.holder = holder;
    }
}

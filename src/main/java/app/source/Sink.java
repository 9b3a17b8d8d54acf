package app.source;

import app.track.TrackUpdate;

import java.util.TreeSet;

/** Keeps which tracks are selected, as the track updates (DispatchTask 11) tell it. */
public final class Sink {
    public final TreeSet<Integer> selectedTracks = new TreeSet<>();

    public void handleUpdate(TrackUpdate update) {
        if (update.selected) {
            selectedTracks.add(update.trackId);
        } else {
            selectedTracks.remove(update.trackId);
        }
    }
}

/*
 * Each owner builds its own tracker once, and the tracker's map holds at most one bundle per uri,
 * since putting a uri again replaces its bundle.
 */
package app.task;

import android.net.Uri;

import app.hls.PlaylistBundle;

import java.util.HashMap;

/** Owns the playlist tracker. */
public final class TrackerOwner {
    public final Tracker tracker = new Tracker();

    /** Keeps one bundle per media playlist uri. */
    public static final class Tracker {
        public final HashMap<Uri, PlaylistBundle> bundles = new HashMap<>();
    }
}

/*
 * Holds a playlist's uri, fixed at construction, as its only identity.
 */
package app.task;

import android.net.Uri;

/** A media playlist, known by its uri. */
public final class PlaylistData {
    public final Uri uri;

    public PlaylistData(Uri uri) {
        this.uri = uri;
    }
}

/*
 * Static holder for one AudioManager; it is null until set and has no public constructor.
 */
package app.audio;

import android.media.AudioManager;

/** The process-wide AudioManager, fetched once (DispatchTask 14) and then reused. */
public final class AudioManagerCache {
    public static AudioManager audioManager;

    private AudioManagerCache() {}
}

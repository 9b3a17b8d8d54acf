/*
 * Holds the event dispatcher a renderer sends events through; it is fixed once constructed.
 */
package media.renderer;

import app.video.AudioEventDispatcher;

/** A renderer's link to the player: the dispatcher its events go out through. */
public final class MediaPeriodList {
    public final AudioEventDispatcher eventDispatcher;

    public MediaPeriodList(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}

/*
 * Bundles the handler and listener that event runnables read when delivering renderer events;
 * neither changes after construction.
 */
package app.video;

import android.os.Handler;

import app.player.PlayerListener;

/** Carries a renderer's events to the player's listener, on the handler's thread when there is a handler. */
public final class AudioEventDispatcher {
    /** The thread events are posted to; null when events are not delivered. */
    public final Handler handler;
    public final PlayerListener listener;

    public AudioEventDispatcher(Handler handler, PlayerListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}

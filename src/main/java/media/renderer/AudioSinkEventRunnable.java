/*
 * Hands the stored error to the dispatcher's listener when run, on whichever thread runs it.
 */
package media.renderer;

import app.video.AudioEventDispatcher;

/** A renderer event run on the dispatcher's thread; kind 8: an audio sink error for the listener. */
public final class AudioSinkEventRunnable implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public AudioSinkEventRunnable(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The listener is read from the dispatcher at run time, not when the runnable was built.
        dispatcher.listener.onAudioSinkError(error);
    }
}

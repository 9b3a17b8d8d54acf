/*
 * Callback for audio output failures, receiving the exception as is.
 */
package media.source;

/** Hears what goes wrong in audio output. */
public interface AudioListener {
    void onAudioSinkError(Exception error);
}

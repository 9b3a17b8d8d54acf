/*
 * Immutable wrapper for one int kind, used as the payload of an analytics event.
 */
package app.analytics;

/**
 * An analytics event that carries nothing but what it stands for; kind names it (27: the video
 * input format changed, read from the player's videoFormat).
 */
public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}

package app.seek;

/**
 * A merged event: kind decides what first and second hold. Kind 19: video disabled (the event
 * time and the decoder's CounterSnapshot); kind 8: audio sink error (the event time and the
 * exception).
 */
public final class EventPayload {
    public final Object first;
    public final Object second;
    public final int kind;

    public EventPayload(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}

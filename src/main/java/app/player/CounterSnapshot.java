/*
 * Two plain mutable counters, one for rendered frames and one for dropped frames.
 */
package app.player;

/** Counts kept by a decoder while it runs; writers update them while holding this object's lock. */
public final class CounterSnapshot {
    public int renderedFrames;
    public int droppedFrames;
}

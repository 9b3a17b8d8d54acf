/*
 * Carries a target and a state until run is called on the looper; only kind 1 does anything, and
 * every other kind makes run do nothing.
 */
package app.util;

/** A state update waiting to run on a looper. Kind 1: publishes state to the c_2 target. */
public final class PendingUpdate implements Runnable {
    public final Object target;
    public final Object state;
    public final int kind;

    public PendingUpdate(Object target, Object state, int kind) {
        this.target = target;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((androidx.appcompat.widget.c_2) target).a(state);
        }
    }
}

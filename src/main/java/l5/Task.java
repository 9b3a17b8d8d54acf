/*
 * Wraps one runnable, fixed at construction, for a worker to run.
 */
package l5;

/** A unit of work handed to a worker, which runs its runnable on its thread. */
public final class Task {
    public final Runnable runnable;

    public Task(Runnable runnable) {
        this.runnable = runnable;
    }
}

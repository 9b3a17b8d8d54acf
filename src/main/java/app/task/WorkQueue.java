/*
 * Collects runnables and later runs them in the order added, with adding and draining both
 * synchronized on lock.
 */
package app.task;

import java.util.ArrayDeque;

/** Work waiting to run, guarded by lock. */
public final class WorkQueue {
    public final Object lock = new Object();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();

    public void add(Runnable work) {
        synchronized (lock) {
            queued.add(work);
        }
    }

    /** Runs everything queued, in order, until the queue is empty. */
    public void drain() {
        synchronized (lock) {
            Runnable work;
            // The lock is held throughout, so work that calls add on this thread is appended and
            // run in this same drain, while other threads' add calls wait until it ends.
            while ((work = queued.poll()) != null) {
                work.run();
            }
        }
    }
}

/*
 * Lets threads wait on a one-way latch guarded by the object's monitor: once opened it stays open,
 * since nothing sets isOpen back.
 */
package app.util;

/** A condition threads can wait on: block() waits until open() has been called. */
public final class ConditionSignal {
    private boolean isOpen;

    /** Opens the condition and releases every thread blocked on it. */
    public synchronized void open() {
        // Only the first open notifies; later calls find isOpen set and do nothing.
        if (!isOpen) {
            isOpen = true;
            notifyAll();
        }
    }

    /** Waits until the condition is open; returns at once if it already is. An interrupt is kept for later. */
    public synchronized void block() {
        boolean interrupted = false;
        // Rechecked after every wake, because wait can return without open having been called.
        while (!isOpen) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            // Restores the interrupt status that catching InterruptedException cleared, so callers
            // still see it.
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Pairs a monitor with the queue it works for; the monitor's count starts at zero and rises by one
 * per onRun call.
 */
package app.task;

/** Runs work for a queue (DispatchTask 4): tells its monitor, then works under the queue's lock. */
public final class WorkRunner {
    public final Monitor monitor;
    public final WorkQueue queue;

    public WorkRunner(Monitor monitor, WorkQueue queue) {
        this.monitor = monitor;
        this.queue = queue;
    }

    /** Told each time the runner runs; counts the runs. */
    public static class Monitor {
        public int runs;

        public void onRun() {
            runs++;
        }
    }
}

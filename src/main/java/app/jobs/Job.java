/*
 * Mutable pair of a job's current step and a callback for step changes.
 */
package app.jobs;

/** A job: its current step, and what runs each time the current step changes. */
public final class Job {
    public JobStep current;
    public final Runnable onStepChanged;

    public Job(Runnable onStepChanged) {
        this.onStepChanged = onStepChanged;
    }
}

/*
 * Immutable step of a job with a name, a runnable action and a holder; key() returns the name,
 * which serves as the scheduler's map key.
 */
package app.jobs;

import app.task.Holder;

/** One step of a job: its action, a holder of its JobState, and the key the scheduler knows it by. */
public final class JobStep {
    public final String name;
    public final Runnable action;
    public final Holder holder;

    public JobStep(String name, Runnable action, Holder holder) {
        this.name = name;
        this.action = action;
        this.holder = holder;
    }

    /** The scheduler's key for this step, or null when it has no name. */
    public String key() {
        return name;
    }
}

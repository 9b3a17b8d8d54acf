/*
 * Mutable finished flag; isActive returns its negation.
 */
package app.jobs;

/** The state of a job step's work: active until it is finished. */
public final class JobState {
    public boolean finished;

    public boolean isActive() {
        return !finished;
    }
}

/*
 * Bookkeeping for jobs: sets of active and done jobs, a map from step key to job, and a listener
 * that notifyJob calls with the job it is given.
 */
package app.jobs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Consumer;

/** Tracks active and done jobs, and the job of each step key; its listener is told about jobs. */
public final class JobScheduler {
    public final HashSet<Job> activeJobs = new HashSet<>();
    public final HashSet<Job> doneJobs = new HashSet<>();
    public final HashMap<String, Job> byKey = new HashMap<>();
    public final Consumer<Job> listener;

    public JobScheduler(Consumer<Job> listener) {
        this.listener = listener;
    }

    public void notifyJob(Job job) {
        listener.accept(job);
    }
}

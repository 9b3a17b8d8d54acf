package l5;

/** A worker that runs tasks on its own thread. */
public interface Worker {
    /** Starts the worker's thread. */
    void start();

    /** Runs the task on the worker's thread. */
    void post(Task task);

    /** Stops the worker's thread. */
    void quit();
}

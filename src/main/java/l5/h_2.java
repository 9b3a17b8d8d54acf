package l5;

/** A worker that runs tasks on its own thread. */
public interface h_2 {
    /** Starts the worker's thread. */
    void start();

    /** Runs the task on the worker's thread. */
    void b(f_2 task);

    /** Stops the worker's thread. */
    void c();
}

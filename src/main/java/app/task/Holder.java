package app.task;

/**
 * A merged class: the constructor used decides the role. As a plain holder, value holds the
 * object (a tracker owner, a job state, a splitter's separator, ...).
 */
public class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}

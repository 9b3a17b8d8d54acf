/*
 * Pairs an object with a long; both values are fixed once constructed.
 */
package app.values;

/** An item with a number beside it, e.g. a session id and its timeout in milliseconds. */
public final class Tuple {
    public final Object item;
    public final long number;

    public Tuple(Object item, long number) {
        this.item = item;
        this.number = number;
    }
}

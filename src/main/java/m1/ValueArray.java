/*
 * Keeps the varargs array it was given as values.
 */
package m1;

/** A holder of values in an array. */
public final class ValueArray {
    public final Object[] values;

    public ValueArray(Object... values) {
        this.values = values;
    }
}

package m1;

/** A holder of values in an array. */
public final class i_2 {
    public final Object[] a_5;

    public i_2(Object... values) {
        this.a_5 = values;
    }
}

package n0;

/** One group of tracks; c is its type. */
public final class r0_2 {
    public final Object c;

    public r0_2(Object type) {
        this.c = type;
    }
}

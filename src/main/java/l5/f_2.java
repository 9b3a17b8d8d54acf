package l5;

/** A unit of work handed to a worker (h_2), which runs b on its thread. */
public final class f_2 {
    public final Runnable b;

    public f_2(Runnable b) {
        this.b = b;
    }
}

package q2;

/** An option set that a wrapped extractor module is made with; d0 is the default one. */
public final class k_2 {
    public static final k_2 d0 = new k_2();

    private k_2() {}
}

package n2;

/** Settings for the extractor modules. */
public final class l {
    public l() {}
}

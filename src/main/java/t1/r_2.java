package t1;

/** Makes extractors: each call gives new instances. */
public interface r_2 {
    o_2[] b();
}

package o2;

import t1.o_2;

/** The default extractor. */
public final class d_2 implements o_2 {
    public d_2() {}
}

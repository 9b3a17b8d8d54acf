package l1;

import com.google.common.collect.ImmutableList;

import n0.r0_2;

/** The track groups of a period; b lists them in order. */
public final class c1_2 {
    public final ImmutableList<r0_2> b;

    public c1_2(r0_2... groups) {
        this.b = ImmutableList.copyOf(groups);
    }
}

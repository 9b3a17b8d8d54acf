package n2;

import q2.k_2;

import t1.o_2;

/** An extractor module made with an option set and flags. */
public final class ModuleWrapper implements o_2 {
    public final k_2 options;
    public final int flags;

    public ModuleWrapper(k_2 options, int flags) {
        this.options = options;
        this.flags = flags;
    }
}

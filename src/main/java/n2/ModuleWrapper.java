/*
 * An Extractor that stores the option set and flags it was built with, both fixed afterwards.
 */
package n2;

import q2.ModuleOptions;

import t1.Extractor;

/** An extractor module made with an option set and flags. */
public final class ModuleWrapper implements Extractor {
    public final ModuleOptions options;
    public final int flags;

    public ModuleWrapper(ModuleOptions options, int flags) {
        this.options = options;
        this.flags = flags;
    }
}

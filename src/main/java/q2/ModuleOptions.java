/*
 * A single shared option set; the private constructor makes DEFAULT the only instance.
 */
package q2;

/** An option set that a wrapped extractor module is made with; DEFAULT is the default one. */
public final class ModuleOptions {
    public static final ModuleOptions DEFAULT = new ModuleOptions();

    private ModuleOptions() {}
}

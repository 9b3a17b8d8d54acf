/*
 * Has no fields; each instance is an empty settings object.
 */
package n2;

/** Settings for the extractor modules. */
public final class ExtractorSettings {
    public ExtractorSettings() {}
}

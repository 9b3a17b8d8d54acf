/*
 * A source of extractor arrays, fresh on every call.
 */
package t1;

/** Makes extractors: each call gives new instances. */
public interface ExtractorsFactory {
    Extractor[] createExtractors();
}

/*
 * An Extractor with no state, built by a no-argument constructor.
 */
package o2;

import t1.Extractor;

/** The default extractor. */
public final class DefaultExtractor implements Extractor {
    public DefaultExtractor() {}
}

/*
 * Single-method interface, so a lambda can serve as the filter.
 */
package h2;

/** Decides whether an ID3 frame is decoded, from the tag version and the four id characters. */
public interface FramePredicate {
    boolean evaluate(int version, int id0, int id1, int id2, int id3);
}

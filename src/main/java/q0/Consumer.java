/*
 * Single-method callback taking one untyped value, usable as a lambda.
 */
package q0;

/** Takes one value (a consumer). */
public interface Consumer {
    void accept(Object obj);
}

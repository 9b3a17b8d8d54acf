/*
 * Holds one Class reference, fixed at construction.
 */
package crypto.registry;

public final class KeyClassWrapper {
    public final Class keyClass;

    public KeyClassWrapper(Class cls) {
        this.keyClass = cls;
    }
}

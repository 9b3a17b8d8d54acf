/*
 * Value type pairing a primitive class with a key class, so maps can look up by both at once;
 * equals and hashCode agree, both using the two classes.
 */
package crypto.registry;

import java.util.Objects;

/**
 * Registry map key: the primitive class and the key class it is built from. Both are used by
 * equals and hashCode.
 */
public final class PrimitiveKey {
    public final Class primitiveClass;
    public final Class keyClass;

    public PrimitiveKey(Class primitiveClass, Class keyClass) {
        this.primitiveClass = primitiveClass;
        this.keyClass = keyClass;
    }

    @Override
    public boolean equals(Object obj) {
        // Also false for null, since instanceof fails on null.
        if (!(obj instanceof PrimitiveKey)) {
            return false;
        }
        PrimitiveKey other = (PrimitiveKey) obj;
        return other.primitiveClass.equals(this.primitiveClass) && other.keyClass.equals(this.keyClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.primitiveClass, this.keyClass);
    }

    @Override
    public String toString() {
        // For example, String and Integer print as "String with key type: Integer".
        return this.primitiveClass.getSimpleName() + " with key type: " + this.keyClass.getSimpleName();
    }
}

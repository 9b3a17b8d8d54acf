/*
 * Value key that pairs a Class with a Bytes identifier for hash map lookups. equals needs both
 * parts equal, and hashCode combines the same two fields, so equal instances always hash alike.
 */
package crypto.registry;

import com.google.crypto.tink.util.Bytes;

import java.util.Objects;

public final class KeyIdentifier {
    public final Class keyClass;
    public final Bytes objectIdentifier;

    public KeyIdentifier(Class cls, Bytes objectIdentifier) {
        this.keyClass = cls;
        this.objectIdentifier = objectIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test also turns away null and other types without casting.
        if (!(obj instanceof KeyIdentifier)) {
            return false;
        }
        KeyIdentifier keyIdentifier = (KeyIdentifier) obj;
        return keyIdentifier.keyClass.equals(this.keyClass) && keyIdentifier.objectIdentifier.equals(this.objectIdentifier);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.keyClass, this.objectIdentifier);
    }

    @Override
    public final String toString() {
        return this.keyClass.getSimpleName() + ", object identifier: " + this.objectIdentifier;
    }
}

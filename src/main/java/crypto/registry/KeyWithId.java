/*
 * Pairs a protobuf key message with its integer key id; both are fixed at construction.
 */
package crypto.registry;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

public final class KeyWithId {
    public final Object protoKey;
    public final int keyId;

    public KeyWithId(MessageLite protoKey, int id) {
        this.protoKey = protoKey;
        this.keyId = id;
    }
}

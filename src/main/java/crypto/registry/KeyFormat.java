/*
 * Base for key format handlers that hold one fixed format object. Subclasses turn serialized bytes
 * into a MessageLite, validate it and normalize it. The default parameter map is empty unless a
 * subclass overrides it.
 */
package crypto.registry;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.Map;

public abstract class KeyFormat {
    public final Object format;

    public KeyFormat(Object obj) {
        this.format = obj;
    }

    /**
     * Empty unless a subclass overrides it.
     */
    public Map getDefaultParams() {
        return Collections.EMPTY_MAP;
    }

    public abstract void validateKeyFormat(MessageLite keyFormat) throws InvalidAlgorithmParameterException;

    public abstract MessageLite parseKeyFormat(ByteString serialized) throws InvalidProtocolBufferException;

    public abstract MessageLite normalizeKeyFormat(MessageLite keyFormat);
}

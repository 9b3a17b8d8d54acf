package crypto.registry;

import com.google.crypto.tink.shaded.protobuf.a_2;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;

import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.Map;

/**
 * Base for one key-format type. Subclasses parse, validate and normalize formats of that type.
 */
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

    /**
     * Rejects an unacceptable format by throwing InvalidAlgorithmParameterException.
     */
    public abstract void validateKeyFormat(a_2 keyFormat) throws InvalidAlgorithmParameterException;

    public abstract a_2 parseKeyFormat(h_2 serialized) throws c0_2;

    public abstract a_2 normalizeKeyFormat(a_2 keyFormat);
}

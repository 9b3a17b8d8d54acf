/*
 * Lookup table from proto output prefix types to AES-SIV variants, filled once in the static
 * initializer when the class is loaded.
 */
package l4;

import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.util.EnumMap;
import java.util.Map;

public final class AesSivVariants {
    private AesSivVariants() {}

    /**
     * AES-SIV variant per proto output prefix type. AES-SIV has no legacy variant, so LEGACY maps to
     * CRUNCHY, whose 5-byte prefix is the same; UNKNOWN_PREFIX and UNRECOGNIZED have no entry.
     */
    public static final Map<OutputPrefixType, AesSivParameters.Variant> BY_OUTPUT_PREFIX_TYPE = new EnumMap<>(OutputPrefixType.class);

    static {
        // get on a type left out here yields null rather than an exception, so callers handle that
        // case themselves.
        BY_OUTPUT_PREFIX_TYPE.put(OutputPrefixType.TINK, AesSivParameters.Variant.TINK);
        BY_OUTPUT_PREFIX_TYPE.put(OutputPrefixType.CRUNCHY, AesSivParameters.Variant.CRUNCHY);
        BY_OUTPUT_PREFIX_TYPE.put(OutputPrefixType.RAW, AesSivParameters.Variant.NO_PREFIX);
        BY_OUTPUT_PREFIX_TYPE.put(OutputPrefixType.LEGACY, AesSivParameters.Variant.CRUNCHY);
    }
}

package l4;

import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.util.EnumMap;
import java.util.Map;

public final class d_2 {
    private d_2() {}

    /**
     * AES-SIV variant per proto output prefix type. AES-SIV has no legacy variant, so LEGACY maps to
     * CRUNCHY, whose 5-byte prefix is the same; UNKNOWN_PREFIX and UNRECOGNIZED have no entry.
     */
    public static final Map<OutputPrefixType, AesSivParameters.Variant> e = new EnumMap<>(OutputPrefixType.class);

    static {
        e.put(OutputPrefixType.TINK, AesSivParameters.Variant.TINK);
        e.put(OutputPrefixType.CRUNCHY, AesSivParameters.Variant.CRUNCHY);
        e.put(OutputPrefixType.RAW, AesSivParameters.Variant.NO_PREFIX);
        e.put(OutputPrefixType.LEGACY, AesSivParameters.Variant.CRUNCHY);
    }
}

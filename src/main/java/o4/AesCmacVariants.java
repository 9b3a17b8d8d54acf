/*
 * Converts proto output prefix types to AES-CMAC variants with a switch; unlike the AES-SIV table,
 * LEGACY maps to its own variant.
 */
package o4;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class AesCmacVariants {
    private AesCmacVariants() {}

    /** The AES-CMAC variant of a proto output prefix type; RAW means no prefix. */
    public static AesCmacParameters.Variant fromOutputPrefixType(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return AesCmacParameters.Variant.TINK;
            case CRUNCHY:
                return AesCmacParameters.Variant.CRUNCHY;
            case LEGACY:
                return AesCmacParameters.Variant.LEGACY;
            case RAW:
                return AesCmacParameters.Variant.NO_PREFIX;
            // UNKNOWN_PREFIX and UNRECOGNIZED land here and fail with a checked exception; a null
            // argument throws NullPointerException at the switch.
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}

package crypto.registry;

import crypto.keyset.KeyData;

import java.security.GeneralSecurityException;

/**
 * Produces key data from the given parameters, and throws GeneralSecurityException if derivation
 * fails.
 */
public interface KeyDeriver {
    KeyData deriveKey(ColorTintHelper colorTintHelper) throws GeneralSecurityException;
}

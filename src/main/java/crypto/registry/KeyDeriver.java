/*
 * Contract for making a Key from a ColorTintHelper; it may throw GeneralSecurityException.
 */
package crypto.registry;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public interface KeyDeriver {
    Key deriveKey(ColorTintHelper colorTintHelper) throws GeneralSecurityException;
}

package app.seek;

import android.content.Context;

import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.util.SecretBytes;

import crypto.keyset.KeyEntry;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

/**
 * A merged class: the constructor used decides the role (key and parameter builders by kind, a
 * keyset with its entries and primary key, ...), and each role uses only its own fields.
 */
public class KeysetStore {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;
    public Object entries;
    public Object primary;

    public KeysetStore(int kind) {
        this.kind = kind;
    }

    /** Helper role (kind 15): b = the application context, c = its session client (a ListenerHolder). */
    public KeysetStore(Context context, ListenerHolder sessionClient) {
        this.kind = 15;
        this.b = context.getApplicationContext();
        this.c = sessionClient;
    }

    /** Keyset role (kind 14): entries maps to lists of KeyEntry; primary is a KeyEntry or null. */
    public KeysetStore(ConcurrentMap<Object, List<KeyEntry>> entries, KeyEntry primary) {
        this.kind = 14;
        this.entries = entries;
        this.primary = primary;
    }

    /** Kind 13, AES-CMAC parameters builder: sets the key size b, which must be 16 or 32 bytes. */
    public void setKeySizeBytes(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES-CMAC keys are supported", keySizeBytes));
        }
        this.b = keySizeBytes;
    }

    /** Kind 13: the AES-CMAC parameters of key size b, tag size c and variant d. */
    public AesCmacParameters buildCmacParameters() throws GeneralSecurityException {
        return AesCmacParameters.builder()
                .setKeySizeBytes((Integer) this.b)
                .setTagSizeBytes((Integer) this.c)
                .setVariant((AesCmacParameters.Variant) this.d)
                .build();
    }

    /** Kind 12, AES-CMAC key builder: parameters b, key bytes c, id requirement d. */
    public AesCmacKey buildCmacKey() throws GeneralSecurityException {
        return AesCmacKey.builder()
                .setParameters((AesCmacParameters) this.b)
                .setAesKeyBytes((SecretBytes) this.c)
                .setIdRequirement((Integer) this.d)
                .build();
    }

    /** Kind 11, AES-SIV key builder: parameters b, key bytes c, id requirement d. */
    public AesSivKey buildSivKey() throws GeneralSecurityException {
        return AesSivKey.builder()
                .setParameters((AesSivParameters) this.b)
                .setKeyBytes((SecretBytes) this.c)
                .setIdRequirement((Integer) this.d)
                .build();
    }
}

/*
 * Describes one key for reporting, using the public KeyStatus rather than the proto status type;
 * all four fields are fixed at construction.
 */
package crypto.info;

import com.google.crypto.tink.KeyStatus;

/**
 * What a keyset tells about one key: its status, id, short type URL and output prefix name.
 */
public final class KeysetInfoEntry {
    public final KeyStatus status;
    public final int keyId;
    public final String typeUrl;
    public final String outputPrefix;

    public KeysetInfoEntry(KeyStatus status, int keyId, String typeUrl, String outputPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.typeUrl = typeUrl;
        this.outputPrefix = outputPrefix;
    }
}

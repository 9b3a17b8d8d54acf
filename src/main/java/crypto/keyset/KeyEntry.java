/*
 * Holds one key's record in proto types, KeyStatusType and OutputPrefixType, unlike
 * KeysetInfoEntry's public KeyStatus; every field is set once at construction.
 */
package crypto.keyset;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * One key of a keyset as the keyset stores it: proto status, key id, full type URL and output
 * prefix type.
 */
public final class KeyEntry {
    public final KeyStatusType status;
    public final int keyId;
    public final String typeUrl;
    public final OutputPrefixType outputPrefixType;

    public KeyEntry(KeyStatusType status, int keyId, String typeUrl, OutputPrefixType outputPrefixType) {
        this.status = status;
        this.keyId = keyId;
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }
}

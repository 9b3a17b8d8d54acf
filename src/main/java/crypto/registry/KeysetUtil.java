/*
 * validatePrimaryKey turns every key entry in the store, across all lists in its concurrent map,
 * into a KeysetInfoEntry. Each entry carries a mapped status, the key id, a shortened type URL and
 * the output prefix name. It then checks that the primary key's id is among those entries and
 * reports a miss as IllegalStateException. listFactory is a shared static instance.
 */
package crypto.registry;

import app.seek.KeysetStore;

import app.task.ListFactory;

import crypto.info.EntryFormat;
import crypto.info.KeysetInfoEntry;

import crypto.keyset.KeyEntry;
import com.google.crypto.tink.KeyStatus;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public abstract class KeysetUtil {
    public static final ListFactory listFactory = new ListFactory(19);

    public static void validatePrimaryKey(KeysetStore keysetStore) {
        ArrayList entries = new ArrayList();
        EntryFormat entryFormat = EntryFormat.DEFAULT;
        KeyStatus status;
        for (List<KeyEntry> list : ((ConcurrentMap<Object, List<KeyEntry>>) keysetStore.entries).values()) {
            for (KeyEntry keyEntry : list) {
                // Only ordinals 1, 2 and 3 map to a KeyStatus. Any other ordinal calls a_2.h and
                // returns at once, skipping the primary check.
                switch (keyEntry.status.ordinal()) {
                    case 1:
                        status = KeyStatus.ENABLED;
                        break;
                    case 2:
                        status = KeyStatus.DISABLED;
                        break;
                    case 3:
                        status = KeyStatus.DESTROYED;
                        break;
                    default:
                        com.huawei.hms.framework.common.a_2.h("Unknown key status");
                        return;
                }
                int keyId = keyEntry.keyId;
                String typeUrl = keyEntry.typeUrl;
                // Removes the 34-character common prefix, so
                // "type.googleapis.com/google.crypto.tink.AesGcmKey" becomes "tink.AesGcmKey";
                // URLs without that prefix are kept whole.
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    typeUrl = typeUrl.substring(34);
                }
                entries.add(new KeysetInfoEntry(status, keyId, typeUrl, keyEntry.outputPrefixType.name()));
            }
        }
        KeyEntry primaryEntry = (KeyEntry) keysetStore.primary;
        // A store with no primary skips the membership check altogether.
        Integer primaryId = primaryEntry != null ? primaryEntry.keyId : null;
        try {
            if (primaryId != null) {
                int intValue = primaryId;
                Iterator it = entries.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // Reached only after every entry has been compared without a match; the
                        // catch below rethrows it as IllegalStateException.
                        throw new GeneralSecurityException("primary key ID is not present in entries");
                    }
                    if (((KeysetInfoEntry) it.next()).keyId == intValue) {
                        break;
                    }
                }
            }
            Collections.unmodifiableList(entries);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Covers the registry pieces. PrimitiveRegistry publishes an ImmutableRegistry snapshot and
 * replaces it on each registration, and snapshots copy their inputs. KeyTypeManager maps factories
 * by primitive class, and KeyIdentifier compares by class and bytes. KeysetUtil.validatePrimaryKey
 * accepts or refuses a keyset by its primary id and entry statuses.
 */
package crypto.registry;

import static com.google.crypto.tink.proto.KeyStatusType.*;
import static org.junit.Assert.*;

import app.seek.*;
import com.google.crypto.tink.proto.*;
import com.google.crypto.tink.shaded.protobuf.*;
import com.google.crypto.tink.util.Bytes;
import crypto.builder.RegistryInput;
import crypto.key.KeyMaterial;
import crypto.keyset.KeyEntry;
import crypto.primitive.PrimitiveFactory;
import java.security.GeneralSecurityException;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;

public class RegistryTest {
    /**
     * Only the constructor's factory handling is exercised; every other member returns null or
     * does nothing.
     */
    static class Manager extends KeyTypeManager {
        Manager(PrimitiveFactory... f) { super(Object.class, f); }
        public String getTypeUrl() { return null; }
        public KeyFormat getKeyFactory() { return null; }
        public KeyTemplate getKeyType() { return null; }
        public MessageLite parseKey(ByteString s) { return null; }
        public void validateKey(MessageLite k) {}
    }

    @Test
    public void register() throws Exception {
        PrimitiveRegistry r = new PrimitiveRegistry();
        // Kept to show that registering builds a new snapshot instead of changing the old one.
        ImmutableRegistry empty = (ImmutableRegistry) r.registry.get();
        PrimitiveConstructor c = new PrimitiveConstructor(String.class, null);
        r.registerPrimitiveConstructor(c);
        // Registering the same constructor again is accepted. A different constructor for the same
        // String and KeyMaterial pair throws.
        r.registerPrimitiveConstructor(c);
        assertEquals(Map.of(new PrimitiveKey(String.class, KeyMaterial.class), c),
                ((ImmutableRegistry) r.registry.get()).primitiveConstructors);
        assertTrue(empty.primitiveConstructors.isEmpty());
        assertTrue(assertThrows(GeneralSecurityException.class, () -> r.registerPrimitiveConstructor(
                new PrimitiveConstructor(String.class, null))).getMessage().endsWith(": String with key type: KeyMaterial"));
        ListenerHolder b = new ListenerHolder(10);
        ImmutableRegistry snap = new ImmutableRegistry(b);
        ((HashMap) b.constructors).put(1, 2);
        RegistryInput in = new RegistryInput();
        RegistrySnapshot s = new RegistrySnapshot(in);
        in.keyFormats.put(1, 2);
        assertTrue(snap.primitiveConstructors.isEmpty() && s.keyFormats.isEmpty());
    }

    @Test
    public void keyTypeManager() {
        PrimitiveFactory a = new PrimitiveFactory(String.class), b = new PrimitiveFactory(Integer.class);
        Manager m = new Manager(a, b);
        assertEquals(Map.of(String.class, a, Integer.class, b), m.factoriesByPrimitive);
        // The first factory's primitive becomes the default; with no factories the default is
        // Void.class.
        assertEquals(String.class, m.defaultPrimitiveClass);
        assertEquals(Void.class, new Manager().defaultPrimitiveClass);
        // Listing a primitive class twice raises IllegalArgumentException.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new Manager(a, b, a)).getMessage()
                .endsWith("duplicate factories for primitive java.lang.String"));
        KeyIdentifier k = new KeyIdentifier(String.class, Bytes.copyFrom(new byte[] {1}));
        assertEquals(k, new KeyIdentifier(String.class, Bytes.copyFrom(new byte[] {1})));
        assertNotEquals(k, new KeyIdentifier(String.class, Bytes.copyFrom(new byte[] {2})));
        assertEquals("String, object identifier: Bytes(01)", k.toString());
        assertTrue(new KeyFormat(null) {
            public void validateKeyFormat(MessageLite f) {}
            public MessageLite parseKeyFormat(ByteString s) { return null; }
            public MessageLite normalizeKeyFormat(MessageLite f) { return f; }
        }.getDefaultParams().isEmpty());
    }

    static KeyEntry e(KeyStatusType s, int id) {
        return new KeyEntry(s, id, CryptoKeyTest.SIV, OutputPrefixType.TINK);
    }

    /**
     * Numbers the entries 1, 2, … in order under keyset key 1. It passes the primary as a new
     * ENABLED entry with the given id, or as null.
     */
    static void validate(Integer primary, KeyStatusType... s) {
        List<KeyEntry> l = new ArrayList<>();
        for (KeyStatusType t : s) l.add(e(t, l.size() + 1));
        KeysetUtil.validatePrimaryKey(new KeysetStore(new ConcurrentHashMap<>(Map.of(1, l)),
                primary == null ? null : e(ENABLED, primary)));
    }

    @Test
    public void validatePrimaryKey() {
        // Disabled and destroyed entries are allowed alongside an enabled primary.
        validate(1, ENABLED, DISABLED, DESTROYED);
        validate(null, ENABLED);
        // An absent primary id fails with its message on the cause, while an unknown status fails
        // directly.
        assertEquals("primary key ID is not present in entries", assertThrows(IllegalStateException.class,
                () -> validate(9, ENABLED)).getCause().getMessage());
        assertEquals("Unknown key status",
                assertThrows(IllegalStateException.class, () -> validate(null, UNKNOWN_STATUS)).getMessage());
    }
}

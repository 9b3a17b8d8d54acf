/*
 * Checks that TypeDispatcher.deriveKey turns a serialized key from ColorTintHelper.create into a
 * Tink key object. Mode 0 parses AES-CMAC and mode 17 parses AES-SIV, and the results must equal
 * keys built with Tink's own builders. The tests also pin the start of each refusal message and
 * the rules that create applies to prefix type and id.
 */
package crypto.registry;

import static com.google.crypto.tink.proto.OutputPrefixType.*;
import static org.junit.Assert.*;

import app.io.TypeDispatcher;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.daead.*;
import com.google.crypto.tink.mac.*;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.util.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class CryptoKeyTest {
    static String CMAC = "type.googleapis.com/google.crypto.tink.AesCmacKey";
    static String SIV = "type.googleapis.com/google.crypto.tink.AesSivKey";

    /**
     * Wraps n bytes of key material as SecretBytes; Tink requires the InsecureSecretKeyAccess
     * token to handle raw key bytes.
     */
    static SecretBytes raw(int n) {
        return SecretBytes.copyFrom(new byte[n], InsecureSecretKeyAccess.get());
    }

    /**
     * Builds a serialized AesCmacKey proto with the given key length, tag size and version; siv
     * below does the same for AesSivKey.
     */
    static ByteString cmac(int size, int tag, int version) {
        return com.google.crypto.tink.proto.AesCmacKey.newBuilder().setVersion(version)
                .setKeyValue(ByteString.copyFrom(new byte[size]))
                .setParams(AesCmacParams.newBuilder().setTagSize(tag)).build().toByteString();
    }

    static ByteString siv(int size, int version) {
        return com.google.crypto.tink.proto.AesSivKey.newBuilder().setVersion(version)
                .setKeyValue(ByteString.copyFrom(new byte[size])).build().toByteString();
    }

    static Key derive(int mode, String url, ByteString v, OutputPrefixType p, Integer id) throws Exception {
        return new TypeDispatcher(mode).deriveKey(ColorTintHelper.create(url, v, null, p, id));
    }

    /**
     * Passes only when r throws an Exception whose message begins with msg.
     */
    static void refused(String msg, ThrowingRunnable r) {
        assertTrue(assertThrows(Exception.class, r).getMessage().startsWith(msg));
    }

    @Test
    public void cmacKey() throws Exception {
        AesCmacParameters p = AesCmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16)
                .setVariant(AesCmacParameters.Variant.TINK).build();
        AesCmacKey k = AesCmacKey.builder().setParameters(p).setIdRequirement(7).setAesKeyBytes(raw(32)).build();
        // A TINK prefix with id 7 must become the TINK variant with id requirement 7, a 32-byte
        // key and a 16-byte tag.
        assertTrue(k.equalsKey(derive(0, CMAC, cmac(32, 16, 0), TINK, 7)));
        assertNotNull(derive(0, CMAC, cmac(16, 10, 0), RAW, null));
    }

    @Test
    public void sivKey() throws Exception {
        AesSivParameters p = AesSivParameters.builder().setKeySizeBytes(64)
                .setVariant(AesSivParameters.Variant.NO_PREFIX).build();
        AesSivKey k = AesSivKey.builder().setParameters(p).setKeyBytes(raw(64)).build();
        // RAW maps to NO_PREFIX with no id; below, LEGACY maps to CRUNCHY with id 9.
        assertTrue(k.equalsKey(derive(17, SIV, siv(64, 0), RAW, null)));
        AesSivParameters c = AesSivParameters.builder().setKeySizeBytes(64)
                .setVariant(AesSivParameters.Variant.CRUNCHY).build();
        assertTrue(AesSivKey.builder().setParameters(c).setIdRequirement(9).setKeyBytes(raw(64)).build()
                .equalsKey(derive(17, SIV, siv(64, 0), LEGACY, 9)));
    }

    @Test
    public void deriveRefusals() {
        String v = "Only version 0", u = "Unable to parse OutputPrefixType: 0", w = "Wrong type URL in call to Aes",
                t = "Invalid tag size for AesCmacParameters: ";
        refused(w + "Cmac", () -> derive(0, SIV, siv(64, 0), RAW, null));
        refused(w + "Siv", () -> derive(17, CMAC, cmac(32, 16, 0), RAW, null));
        refused(v, () -> derive(0, CMAC, cmac(32, 16, 1), RAW, null));
        refused(v, () -> derive(17, SIV, siv(64, 1), RAW, null));
        // Tags of 10 and 16 bytes pass above, so 9 and 17 bracket the accepted range from both
        // sides.
        refused(t + 9, () -> derive(0, CMAC, cmac(32, 9, 0), RAW, null));
        refused(t + 17, () -> derive(0, CMAC, cmac(32, 17, 0), RAW, null));
        // A 16-byte SIV key is refused, whereas 64 bytes pass.
        refused("Invalid key size 16", () -> derive(17, SIV, siv(16, 0), RAW, null));
        refused(u, () -> derive(0, CMAC, cmac(32, 16, 0), UNKNOWN_PREFIX, 1));
        refused(u, () -> derive(17, SIV, siv(64, 0), UNKNOWN_PREFIX, 1));
    }

    @Test
    public void create() {
        ByteString v = cmac(32, 16, 0);
        ColorTintHelper h = ColorTintHelper.create(CMAC, v, null, CRUNCHY, 5);
        // create keeps the type URL's bytes in tintIdsB.
        assertEquals(Bytes.copyFrom(CMAC.getBytes()), h.tintIdsB);
        // An id must come with every prefix type except RAW, and RAW must come without one.
        refused("Keys with output prefix type raw should not", () -> ColorTintHelper.create(CMAC, v, null, RAW, 5));
        refused("Keys with output prefix type different", () -> ColorTintHelper.create(CMAC, v, null, TINK, null));
    }
}

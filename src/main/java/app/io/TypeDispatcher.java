/*
 * Packs unrelated callbacks into one class whose int mode, fixed at construction, picks what each
 * method does. These callbacks build extractors, filter frame ids, map values for Guava
 * transforms, create session and helper objects, and turn a serialized key record into a Tink
 * AES-CMAC or AES-SIV key. Modes are not matched to the method called; a method given a mode it
 * has no case for takes its default branch. In mode 14, apply builds a second dispatcher in mode
 * 16 to map each track group, and deriveKey chains two KeysetStore builders, one for parameters
 * and one for the key.
 */
package app.io;

import app.seek.KeysetStore;
import app.seek.ListenerHolder;

import android.content.Context;
import android.graphics.ColorSpace;
import android.view.SurfaceControl;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import crypto.registry.ColorTintHelper;
import crypto.registry.KeyDeriver;
import crypto.registry.KeyIdComputer;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;

import l1.MediaPeriod;
import l1.TrackGroupArray;

import n0.TrackGroup;

import n2.ModuleWrapper;
import n2.ExtractorSettings;

import q2.ModuleOptions;

import t1.Extractor;
import t1.ExtractorsFactory;

import util.errors.Preconditions;

public final class TypeDispatcher implements Function, q0.Consumer, KeyDeriver, h2.FramePredicate, ExtractorsFactory {

    /**
     * Set once by a constructor and switched on in createExtractors, apply, createSession,
     * createHelper and deriveKey.
     */
    public final int mode;

    /**
     * The settings argument is not stored; this form always yields mode 22, which apply handles as
     * a KeyIdComputer cast.
     */
    public TypeDispatcher(ExtractorSettings settings) {
        mode = 22;
    }

    public TypeDispatcher(int m) {
        mode = m;
    }

    /**
     * Mode 24 gets a ModuleWrapper over ModuleOptions.DEFAULT with 16; every other mode gets a new
     * DefaultExtractor. Each call returns a fresh one-element array.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (mode) {
            case 24:
                return new Extractor[] { new ModuleWrapper(ModuleOptions.DEFAULT, 16) };
        }
        return new Extractor[] { new o2.DefaultExtractor() };
    }

    // Accepts the ids COMM and MLLT; for version 2 only the first three characters are compared
    @Override
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // With version 3, 'C','O','M','X' is rejected because id3 must equal 77, while version 2
        // accepts it.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2))
                || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2));
    }

    /**
     * Has no effect beyond its checks: the cast throws ClassCastException for any other type, and
     * calling getClass() on groups throws NullPointerException when groups is null.
     */
    @Override
    public final void accept(Object obj) {
        ((TrackGroupArray) obj).groups.getClass();
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts obj to the type it expects, so a mismatched input throws
        // ClassCastException; mode 22 and the default both return obj itself after a KeyIdComputer
        // cast.
        switch (mode) {
            case 13:
                Extractor extractor = (Extractor) obj;
                return extractor.getClass().getSimpleName();
            case 20:
                return ((q2.Pair) obj).first;
            case 21:
                return ((q2.Pair) obj).second;
            case 16:
                return ((TrackGroup) obj).type;
            case 8:
                // ImmutableList.copyOf takes a snapshot and throws NullPointerException if any
                // element is null.
                return ImmutableList.copyOf(((m1.ValueArray) obj).values);
            case 14:
                MediaPeriod period = (MediaPeriod) obj;
                // Each element is mapped through a mode-16 dispatcher, so the result is built from
                // the elements' type fields.
                return ImmutableList.copyOf(Lists.transform(period.getTrackGroups().groups, new TypeDispatcher(16)));
            case 19:
                n0.NamedEntry entry = (n0.NamedEntry) obj;
                // For a name of "rate" and a value of 2, this yields "rate: 2".
                return entry.name + ": " + entry.value;
            case 22:
                return (KeyIdComputer) obj;
            default:
                return (KeyIdComputer) obj;
        }
    }

    public static SurfaceControl.Transaction toTransaction(Object obj)
    {
        return (SurfaceControl.Transaction) obj;
    }

    public static ColorSpace.Named getSrgbColorSpace()
    {
        return ColorSpace.Named.SRGB;
    }

    /**
     * Mode 9 returns a ListenerHolder itself; every other mode returns the j5.DefaultSessionClient
     * subtype, and both are built with 8.
     */
    public final ListenerHolder createSession(Context context) {
        switch (mode) {
            case 9:
                return new ListenerHolder(context, 8);
            default:
                return new j5.DefaultSessionClient(context, 8);
        }
    }

    /**
     * Only mode 11 builds a plain KeysetStore; other modes build j5.DefaultHelper with the same
     * context and session client, and exceptions from either constructor propagate.
     */
    public final KeysetStore createHelper(Context context, ListenerHolder sessionClient) throws Exception {
        switch (mode) {
            case 11:
                return new KeysetStore(context, sessionClient);
            default:
                return new j5.DefaultHelper(context, sessionClient);
        }
    }

    /**
     * Never returns normally; the object is appended after the message, so "bad size " and 7 give
     * "bad size 7".
     */
    public static void throwWithMessage(Object obj, String message) throws IOException {
        throw new IOException(message + obj);
    }

    @Override
    public Key deriveKey(ColorTintHelper colorTintHelper) throws GeneralSecurityException {
        // Only mode 17 reaches the AES-SIV case, whatever the source order; the default branch
        // handles AES-CMAC and cannot fall into case 17 because each of its paths returns or
        // throws.
        switch (mode) {
            default:
                // On a type URL mismatch the method calls Preconditions.fail and returns null
                // instead of trying to parse.
                if (!((String) colorTintHelper.tintIdsA).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    Preconditions.fail("Wrong type URL in call to AesCmacParameters.parseParameters");
                    return null;
                }
                try {
                    // GeneralSecurityException thrown inside this try is not among the caught
                    // types, so version and tag-size failures reach the caller, while a parse
                    // failure or IllegalArgumentException is logged and gives null.
                    AesCmacKey key = AesCmacKey.parseFrom((ByteString) colorTintHelper.tintIdsC,
                            ExtensionRegistryLite.getEmptyRegistry());
                    if (key.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // The first builder collects key size, tag size and variant; its fields are
                    // cleared before use, and the NO_PREFIX variant set here is replaced once the
                    // record's output prefix type is mapped.
                    KeysetStore paramsBuilder = new KeysetStore(13);
                    paramsBuilder.b = null;
                    paramsBuilder.c = null;
                    paramsBuilder.d = AesCmacParameters.Variant.NO_PREFIX;
                    paramsBuilder.setKeySizeBytes(key.getKeyValue().size());
                    int tagSize = key.getParams().getTagSize();
                    // Tag sizes from 10 to 16 bytes inclusive pass: 16 is accepted, while 9 and 17
                    // throw.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw new GeneralSecurityException("Invalid tag size for AesCmacParameters: " + tagSize);
                    }
                    paramsBuilder.c = tagSize;
                    paramsBuilder.d = o4.AesCmacVariants.fromOutputPrefixType((OutputPrefixType) colorTintHelper.tintIdsE);
                    AesCmacParameters parameters = paramsBuilder.buildCmacParameters();
                    // The second builder pairs the finished parameters with the raw key bytes and
                    // the id taken from tintIdsF.
                    KeysetStore builder = new KeysetStore(12);
                    builder.c = null;
                    builder.d = null;
                    builder.b = parameters;
                    byte[] byteArray = key.getKeyValue().toByteArray();
                    builder.c = SecretBytes.copyFrom(byteArray, InsecureSecretKeyAccess.get());
                    builder.d = (Integer) colorTintHelper.tintIdsF;
                    return builder.buildCmacKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    com.huawei.hms.framework.common.a_2.w("Parsing AesCmacKey failed");
                    return null;
                }
            case 17:
                if (!((String) colorTintHelper.tintIdsA).equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                    Preconditions.fail("Wrong type URL in call to AesSivParameters.parseParameters");
                    return null;
                }
                // This try catches only InvalidProtocolBufferException, so the
                // GeneralSecurityException checks below, including
                // InvalidAlgorithmParameterException, propagate to the caller.
                try {
                    AesSivKey key = AesSivKey.parseFrom((ByteString) colorTintHelper.tintIdsC,
                            ExtensionRegistryLite.getEmptyRegistry());
                    if (key.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size = key.getKeyValue().size();
                    // A 16-byte key fails here; 32, 48 and 64 are the only lengths that continue.
                    if (size != 32 && size != 48 && size != 64) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", Integer.valueOf(size)));
                    }
                    OutputPrefixType outputPrefixType = (OutputPrefixType) colorTintHelper.tintIdsE;
                    Map variants = l4.AesSivVariants.BY_OUTPUT_PREFIX_TYPE;
                    // A prefix type missing from the map and one mapped to null fail with
                    // different messages.
                    if (!variants.containsKey(outputPrefixType)) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                    }
                    AesSivParameters.Variant variant = (AesSivParameters.Variant) variants.get(outputPrefixType);
                    if (variant == null) {
                        throw new GeneralSecurityException("Variant is not set");
                    }
                    AesSivParameters aesSivParameters = AesSivParameters.builder().setKeySizeBytes(size).setVariant(variant).build();
                    // Built the same way as the CMAC key, but with the SIV parameters and
                    // buildSivKey.
                    KeysetStore builder = new KeysetStore(11);
                    builder.c = null;
                    builder.d = null;
                    builder.b = aesSivParameters;
                    byte[] byteArray = key.getKeyValue().toByteArray();
                    builder.c = SecretBytes.copyFrom(byteArray, InsecureSecretKeyAccess.get());
                    builder.d = (Integer) colorTintHelper.tintIdsF;
                    return builder.buildSivKey();
                } catch (InvalidProtocolBufferException e) {
                    com.huawei.hms.framework.common.a_2.w("Parsing AesSivKey failed");
                    return null;
                }
        }
    }

}

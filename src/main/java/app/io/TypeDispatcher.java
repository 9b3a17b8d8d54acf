package app.io;

import a0.m0_2;

import app.seek.KeysetStore;
import app.seek.ListenerHolder;

import android.content.Context;
import android.graphics.ColorSpace;
import android.view.SurfaceControl;

import b4.l0_2;
import b4.t;

import com.google.crypto.tink.shaded.protobuf.c0_2;

import crypto.registry.ColorTintHelper;
import crypto.registry.KeyDeriver;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;

import l1.b0_2;
import l1.c1_2;

import n0.r0_2;

import n2.KeyIdComputer;
import n2.ModuleWrapper;
import n2.l;

import webkit.compat.NullAudioRenderer;

import q2.k_2;

import s4.f0_2;
import s4.q1_2;

import t1.o_2;
import t1.r_2;

import u4.ObjectIdentifier;

/**
 * One class serving several callback interfaces. The mode set at construction picks the branch
 * each method takes, and any mode a method doesn't list falls to that method's default branch.
 */
public final class TypeDispatcher implements a4.d_2, q0.f_2, KeyDeriver, h2.g_2, r_2 {

    public final int mode;

    /**
     * The settings argument is ignored; this constructor always gives mode 22.
     */
    public TypeDispatcher(l settings) {
        mode = 22;
    }

    public TypeDispatcher(int m) {
        mode = m;
    }

    /**
     * Mode 24 gets a ModuleWrapper over k_2.d0 with 16; every other mode gets a new o2.d_2. Each
     * call returns a fresh one-element array.
     */
    @Override
    public final o_2[] b() {
        switch (mode) {
            case 24:
                k_2 encryption = k_2.d0;
                return new o_2[] { new ModuleWrapper(encryption, 16) };
        }
        return new o_2[] { new o2.d_2() };
    }

    // Accepts the ids COMM and MLLT; for version 2 only the first three characters are compared
    @Override
    public final boolean a(int version, int id0, int id1, int id2, int id3) {
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2))
                || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2));
    }

    @Override
    public final void accept(Object obj) {
        ((c1_2) obj).b.getClass();
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 13:
                o_2 s = (o_2) obj;
                s.getClass();
                String name = s.getClass().getSimpleName();
                return name;
            case 20:
                return ((q2.a_2) obj).b;
            case 21:
                return ((q2.a_2) obj).c;
            case 16:
                return ((r0_2) obj).c;
            case 8:
                return l0_2.t(((m1.i_2) obj).a_5);
            case 14:
                b0_2 b0 = (b0_2) obj;
                // Each element is mapped through a mode-16 dispatcher, so the result is built from
                // the elements' c fields.
                return l0_2.p(t.u(b0.s().b, new TypeDispatcher(16)));
            case 19:
                n0.o_2 o = (n0.o_2) obj;
                return o.a + ": " + o.b;
            case 22:
                // Mode 22 and every unlisted mode return the argument unchanged as a
                // KeyIdComputer; any other type throws ClassCastException.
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

    public final ListenerHolder createSession(Context context) {
        switch (mode) {
            case 9:
                return new ListenerHolder(context, 8);
            default:
                return new j5.b_2(context, 8);
        }
    }

    public final KeysetStore createHelper(Context context, ListenerHolder sessionClient) throws Exception {
        switch (mode) {
            case 11:
                return new KeysetStore(context, sessionClient);
            default:
                return new j5.d_2(context, sessionClient);
        }
    }

    public static void throwWithMessage(Object obj, String message) throws IOException {
        StringBuilder sb = new StringBuilder(message);
        String str = sb.append(obj).toString();
        throw new IOException(str);
    }

    @Override
    public g4.b_2 deriveKey(ColorTintHelper colorTintHelper) throws GeneralSecurityException {
        // Mode 17 parses AES-SIV keys; every other mode parses AES-CMAC keys.
        switch (mode) {
            default:
                // On a type URL mismatch the method calls m0_2.k and returns null instead of
                // trying to parse.
                if (!((String) colorTintHelper.a).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    m0_2.k("Wrong type URL in call to AesCmacParameters.parseParameters");
                    return null;
                }
                try {
                    s4.b_2 key = s4.b_2.D((com.google.crypto.tink.shaded.protobuf.h_2) colorTintHelper.c,
                            com.google.crypto.tink.shaded.protobuf.o_2.a());
                    // A nonzero version is rejected with an exception, not with a null return.
                    if (key.B() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    KeysetStore paramsBuilder = new KeysetStore(13);
                    paramsBuilder.b = null;
                    paramsBuilder.c = null;
                    // This default is overwritten below once the output prefix type is mapped.
                    paramsBuilder.d = o4.c_2.f;
                    paramsBuilder.I(key.z().size());
                    int tagSize = key.A().y();
                    // Allowed tag sizes are 10 to 16 inclusive, so 9 or 17 throws.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw new GeneralSecurityException(a0.d_2.h(tagSize, "Invalid tag size for AesCmacParameters: "));
                    }
                    paramsBuilder.c = tagSize;
                    paramsBuilder.d = o4.e_2.a((q1_2) colorTintHelper.e);
                    o4.d_2 parameters = paramsBuilder.m();
                    // Key material is attached only after the parameters are built, so the size
                    // and tag checks run first.
                    KeysetStore builder = new KeysetStore(12);
                    builder.c = null;
                    builder.d = null;
                    builder.b = parameters;
                    byte[] byteArray = key.z().k();
                    builder.c = new NullAudioRenderer(ObjectIdentifier.a(byteArray));
                    builder.d = (Integer) colorTintHelper.f;
                    return builder.l();
                } catch (c0_2 | IllegalArgumentException e) {
                    com.huawei.hms.framework.common.a_2.w("Parsing AesCmacKey failed");
                    return null;
                }
            case 17:
                if (!((String) colorTintHelper.a).equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                    m0_2.k("Wrong type URL in call to AesSivParameters.parseParameters");
                    return null;
                }
                try {
                    f0_2 key = f0_2.B((com.google.crypto.tink.shaded.protobuf.h_2) colorTintHelper.c,
                            com.google.crypto.tink.shaded.protobuf.o_2.a());
                    if (key.z() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size = key.y().size();
                    // An AES-SIV key holds two AES keys of equal length, so 32, 48 and 64 bytes
                    // mean 16-, 24- and 32-byte halves.
                    if (size != 32 && size != 48 && size != 64) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", Integer.valueOf(size)));
                    }
                    q1_2 outputPrefixType = (q1_2) colorTintHelper.e;
                    Map map2 = l4.d_2.e;
                    // These are two separate failures: a prefix type with no mapping, and a
                    // mapping to null.
                    if (!map2.containsKey(outputPrefixType)) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.b());
                    }
                    l4.b_2 variant = (l4.b_2) map2.get(outputPrefixType);
                    if (variant == null) {
                        throw new GeneralSecurityException("Variant is not set");
                    }
                    l4.c_2 aesSivParameters = new l4.c_2(size, variant);
                    KeysetStore builder = new KeysetStore(11);
                    builder.c = null;
                    builder.d = null;
                    builder.b = aesSivParameters;
                    byte[] byteArray = key.y().k();
                    builder.c = new NullAudioRenderer(ObjectIdentifier.a(byteArray));
                    builder.d = (Integer) colorTintHelper.f;
                    return builder.k();
                } catch (c0_2 e) {
                    com.huawei.hms.framework.common.a_2.w("Parsing AesSivKey failed");
                    return null;
                }
        }
    }

}

/*
 * Base for key type managers. Subclasses supply the type URL, key format handler, key template,
 * and key parsing and validation. The shared constructor indexes the given primitive factories by
 * their primitive class, and getVersion returns 1 unless it is overridden.
 */
package crypto.registry;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import crypto.primitive.PrimitiveFactory;

import com.google.crypto.tink.proto.KeyTemplate;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import util.errors.Preconditions;

public abstract class KeyTypeManager {
    public final Class primitiveClass;
    public final Class defaultPrimitiveClass;
    public final Map factoriesByPrimitive;

    /**
     * Each factory must target a different primitive class, and a repeat goes to
     * Preconditions.fail. The first factory's class becomes the default: factories for A then B
     * give default A and a map holding A and B. With no factories the default is Void.class. The
     * map is wrapped as unmodifiable.
     */
    public KeyTypeManager(Class cls, PrimitiveFactory... primitiveFactoryArr) {

        this.primitiveClass = cls;
        HashMap hashMap = new HashMap();
        for (PrimitiveFactory primitiveFactory : primitiveFactoryArr) {
            if (hashMap.containsKey(primitiveFactory.primitiveClass)) {
                Preconditions.fail(primitiveFactory.primitiveClass.getCanonicalName(), "KeyTypeManager constructed with duplicate factories for primitive ");
                throw null;
            }
            Class<?> factoryClass = primitiveFactory.primitiveClass;
            hashMap.put(factoryClass, primitiveFactory);
        }
        if (primitiveFactoryArr.length > 0) {

            this.defaultPrimitiveClass = primitiveFactoryArr[0].primitiveClass;
        } else {
            this.defaultPrimitiveClass = Void.class;
        }
        this.factoriesByPrimitive = Collections.unmodifiableMap(hashMap);
    }

    public abstract String getTypeUrl();

    public abstract KeyFormat getKeyFactory();

    public abstract KeyTemplate getKeyType();

    public abstract MessageLite parseKey(ByteString serialized) throws InvalidProtocolBufferException;

    public abstract void validateKey(MessageLite key) throws GeneralSecurityException;

    public int getVersion(){
        return 1;
    }
}

/*
 * Copy-on-write registry of primitive constructors. Readers take the current ImmutableRegistry
 * from an AtomicReference without locking. Registration is synchronized: it copies the current
 * snapshot into a ListenerHolder, changes the copy, and publishes a new ImmutableRegistry. A
 * reader therefore sees either the old snapshot or the new one.
 */
package crypto.registry;

import app.seek.ListenerHolder;

import crypto.key.KeyMaterial;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public final AtomicReference registry;

   public PrimitiveRegistry(){
       ListenerHolder listenerHolder = new ListenerHolder(10);
       ImmutableRegistry immutableRegistry = new ImmutableRegistry(listenerHolder);
       this.registry = new AtomicReference(immutableRegistry);
   }

    public static final PrimitiveRegistry instance = new PrimitiveRegistry();


    /**
     * An entry is keyed by the primitive class paired with KeyMaterial.class. A second
     * registration under the same key keeps the first one. If the two objects are not equal both
     * ways, a_2.r is called with the key. The snapshot is republished even when nothing was added.
     */
    public final synchronized void registerPrimitiveConstructor(PrimitiveConstructor primitiveConstructor) throws GeneralSecurityException {
        ListenerHolder listenerHolder = new ListenerHolder((ImmutableRegistry) this.registry.get());
        HashMap hashMap = (HashMap) listenerHolder.constructors;
        PrimitiveKey primitiveKey = new PrimitiveKey(primitiveConstructor.primitiveClass , KeyMaterial.class);
        if (hashMap.containsKey(primitiveKey)) {
            PrimitiveConstructor primitiveConstructor2 = (PrimitiveConstructor) hashMap.get(primitiveKey);
            if (!primitiveConstructor2.equals(primitiveConstructor) || !primitiveConstructor.equals(primitiveConstructor2)) {

                com.huawei.hms.framework.common.a_2.r(primitiveKey, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
            }
        } else {
            hashMap.put(primitiveKey, primitiveConstructor);
        }
        ImmutableRegistry immutableRegistry = new ImmutableRegistry(listenerHolder);
        this.registry.set(immutableRegistry);
    }
}

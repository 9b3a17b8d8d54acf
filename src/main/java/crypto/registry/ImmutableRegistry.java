/*
 * Copies the constructor and key-manager maps from a ListenerHolder into its own HashMaps, so
 * later changes to the holder's maps do not reach this instance.
 */
package crypto.registry;

import app.seek.ListenerHolder;

import java.util.HashMap;

public final class ImmutableRegistry {
    public final HashMap primitiveConstructors = new HashMap();
    public final HashMap keyManagers = new HashMap();

    public ImmutableRegistry(ListenerHolder listenerHolder) {
        this.primitiveConstructors.putAll((HashMap) listenerHolder.constructors);
        this.keyManagers.putAll((HashMap) listenerHolder.keyManagers);
    }
}

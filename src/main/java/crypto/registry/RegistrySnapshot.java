/*
 * Copies the four maps of a RegistryInput into its own HashMaps: key factories, primitive
 * constructors, key managers and key formats. The snapshot's map contents stay as they were at
 * construction even if the input's maps change later.
 */
package crypto.registry;

import crypto.builder.RegistryInput;

import java.util.HashMap;

public final class RegistrySnapshot {
    public final HashMap keyFactories = new HashMap();
    public final HashMap primitiveConstructors = new HashMap();
    public final HashMap keyManagers = new HashMap();
    public final HashMap keyFormats = new HashMap();

    public RegistrySnapshot(RegistryInput registryInput) {
        this.keyFactories.putAll((HashMap) registryInput.keyFactories);
        this.primitiveConstructors.putAll((HashMap) registryInput.primitiveConstructors);
        this.keyManagers.putAll((HashMap) registryInput.keyManagers);
        this.keyFormats.putAll((HashMap) registryInput.keyFormats);
    }
}

/*
 * Gathers four raw HashMaps that callers fill before a snapshot is built; each instance gets its
 * own fresh maps.
 */
package crypto.builder;

import java.util.HashMap;

/**
 * The four maps a RegistrySnapshot is made from. They start empty and stay mutable.
 */
public final class RegistryInput {
    public final HashMap keyFactories = new HashMap();
    public final HashMap primitiveConstructors = new HashMap();
    public final HashMap keyManagers = new HashMap();
    public final HashMap keyFormats = new HashMap();
}

package app.seek;

import crypto.registry.ImmutableRegistry;

import java.util.HashMap;

/**
 * A merged class: the constructor used decides the role, and each role uses only its own fields.
 * Registry-builder role: constructors and keyManagers. Holder roles: value (an RTSP session, a
 * wake lock, a video surface holder, ...).
 */
public class ListenerHolder {
    public Object value;
    public Object constructors;
    public Object keyManagers;

    /** Kind 10: an empty registry builder. */
    public ListenerHolder(int kind) {
        if (kind == 10) {
            this.constructors = new HashMap();
            this.keyManagers = new HashMap();
        }
    }

    /** A registry builder that starts from a copy of the snapshot's maps. */
    public ListenerHolder(ImmutableRegistry registry) {
        this.constructors = new HashMap(registry.primitiveConstructors);
        this.keyManagers = new HashMap(registry.keyManagers);
    }

    /** Holds one value. */
    public ListenerHolder(Object value) {
        this.value = value;
    }
}

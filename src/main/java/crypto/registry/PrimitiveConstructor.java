/*
 * Pairs a primitive class with the TypeDispatcher that builds it; PrimitiveRegistry files
 * registrations under that class.
 */
package crypto.registry;

import app.io.TypeDispatcher;

public final class PrimitiveConstructor {
    public final TypeDispatcher keyCreator;
    public final Class primitiveClass;

    public PrimitiveConstructor(Class cls, TypeDispatcher typeDispatcher) {
        this.keyCreator = typeDispatcher;
        this.primitiveClass = cls;
    }
}

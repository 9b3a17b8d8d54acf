/*
 * Records which primitive class a factory serves; the class is fixed at construction.
 */
package crypto.primitive;

/**
 * A factory for one primitive class; KeyTypeManager indexes its factories by that class.
 */
public class PrimitiveFactory {
    public final Class primitiveClass;

    public PrimitiveFactory(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }
}

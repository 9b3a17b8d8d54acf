package crypto.key;

/**
 * The key material primitives are built from; PrimitiveRegistry keys its constructors by this
 * class.
 */
public interface KeyMaterial {
}

/*
 * Records a repeated key with its earlier and later values so a map builder can report it
 * afterwards; exception builds the message but leaves throwing to the caller.
 */
package b4;

/** A key met twice while a map was built, with the value of each entry. */
public final class DuplicateKey {
    public final Object key;
    public final Object value1;
    public final Object value2;

    public DuplicateKey(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    /** The refusal a builder that forbids repeated keys throws. */
    public IllegalArgumentException exception() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value1 + " and " + key + "=" + value2);
    }
}

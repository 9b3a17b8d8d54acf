/*
 * Pairs a name with a string value; both are fixed once constructed.
 */
package n0;

/** A named entry: name and value. */
public final class NamedEntry {
    public final String name;
    public final String value;

    public NamedEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

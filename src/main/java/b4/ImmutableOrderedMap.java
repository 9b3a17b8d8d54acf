/*
 * Builds an insertion-ordered map from a flat key/value array, noting in the builder the first key
 * seen twice, then freezes it behind an unmodifiable view.
 */
package b4;

import app.seek.TsSeeker;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** An unmodifiable map that keeps the order in which its keys were first put. */
public final class ImmutableOrderedMap extends AbstractMap<Object, Object> {
    private final Map<Object, Object> entries;

    private ImmutableOrderedMap(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /**
     * Makes the map of the first count pairs of alternatingKeysAndValues (key at 2i, value at
     * 2i+1). A repeated key keeps its first place and its last value, and the first repeat is
     * recorded in the builder's handler, where buildMap(true) finds it.
     */
    public static ImmutableOrderedMap create(int count, Object[] alternatingKeysAndValues, TsSeeker builder) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        // count pairs read indices 0 to 2·count − 1, so the array must hold at least 2·count
        // elements.
        for (int i = 0; i < count; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            Object value = alternatingKeysAndValues[2 * i + 1];
            // put returns the earlier value, which marks a repeat: pairs (a,1), (b,2), (a,3) give
            // {a=3, b=2} in order a, b, and record a with 1 and 3.
            Object previous = map.put(key, value);
            // The handler check keeps only the first repeat; a repeat whose earlier value was null
            // goes unrecorded, since put then returns null.
            if (previous != null && builder.handler == null) {
                builder.handler = new DuplicateKey(key, previous, value);
            }
        }
        return new ImmutableOrderedMap(map);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }
}

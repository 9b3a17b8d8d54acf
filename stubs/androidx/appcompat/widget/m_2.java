// Stand-in for AppCompat's resource manager (shrunk name m_2): f(color, mode) gives a
// PorterDuffColorFilter, reusing one from a small cache of the latest filters made.
package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class m_2 {
    private static final int CACHE_SIZE = 6;
    private static final Map<String, PorterDuffColorFilter> filters = new LinkedHashMap<String, PorterDuffColorFilter>(CACHE_SIZE, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, PorterDuffColorFilter> eldest) {
            return size() > CACHE_SIZE;
        }
    };

    private m_2() {}

    public static synchronized PorterDuffColorFilter f(int color, PorterDuff.Mode mode) {
        String key = color + "/" + mode;
        PorterDuffColorFilter filter = filters.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            filters.put(key, filter);
        }
        return filter;
    }
}

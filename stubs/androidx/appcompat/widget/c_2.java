// Stand-in for a shrunk host class that holds a state (f) and publishes each new state on its
// looper (c, a LooperHandler); a(state) keeps every published state so a run can read it.
package androidx.appcompat.widget;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public Object c;
    public Object f;
    public final List<Object> published = new ArrayList<>();

    public c_2(Object looperHandler, Object state) {
        this.c = looperHandler;
        this.f = state;
    }

    public void a(Object state) {
        published.add(state);
    }
}

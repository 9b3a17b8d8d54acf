package j5;

import android.content.Context;

import app.seek.ListenerHolder;

/** The session client that TypeDispatcher.createSession makes by default. */
public final class b_2 extends ListenerHolder {
    public b_2(Context context, int version) {
        super(context, version);
    }
}

package j5;

import android.content.Context;

import app.seek.KeysetStore;
import app.seek.ListenerHolder;

/** The helper that TypeDispatcher.createHelper makes by default. */
public final class d_2 extends KeysetStore {
    public d_2(Context context, ListenerHolder sessionClient) {
        super(context, sessionClient);
    }
}

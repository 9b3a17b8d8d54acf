/*
 * Adds nothing to KeysetStore; it only passes the context and session client to the superclass
 * constructor.
 */
package j5;

import android.content.Context;

import app.seek.KeysetStore;
import app.seek.ListenerHolder;

/** The helper that TypeDispatcher.createHelper makes by default. */
public final class DefaultHelper extends KeysetStore {
    public DefaultHelper(Context context, ListenerHolder sessionClient) {
        super(context, sessionClient);
    }
}

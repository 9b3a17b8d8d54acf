/*
 * Adds nothing to ListenerHolder; it passes the context and version straight to the superclass
 * constructor.
 */
package j5;

import android.content.Context;

import app.seek.ListenerHolder;

/** The session client that TypeDispatcher.createSession makes by default. */
public final class DefaultSessionClient extends ListenerHolder {
    public DefaultSessionClient(Context context, int version) {
        super(context, version);
    }
}

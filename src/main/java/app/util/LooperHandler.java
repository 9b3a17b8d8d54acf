/*
 * Wraps a Handler bound to the given looper; post queues the runnable there and returns false if
 * the looper is exiting.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/** A handler on one looper; post runs a task on that looper's thread. */
public final class LooperHandler {
    public final Handler handler;

    public LooperHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}

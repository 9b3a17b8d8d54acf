/*
 * Chooses its action by kind on each broadcast; only kind 0 acts, and any other kind ignores every
 * intent.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.task.DispatchTask;

/** A broadcast receiver whose kind chooses what it does. Kind 0: each connectivity change reads the network type for monitor (DispatchTask 17). */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object monitor;

    public ConnectivityReceiver(int kind, Object monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            // The task runs right here on the calling thread, which for a registered receiver is
            // by default the main thread, rather than being posted elsewhere.
            new DispatchTask(17, this, context).run();
        }
    }
}

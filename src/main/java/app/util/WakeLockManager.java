/*
 * Builds a partial wake lock from the application context's PowerManager and stores it in a
 * holder; nothing here acquires it.
 */
package app.util;

import android.content.Context;
import android.os.PowerManager;

import app.seek.ListenerHolder;

/** Owns a partial wake lock; wakeLockHolder holds it and is the lock its release (DispatchTask 19) takes. */
public final class WakeLockManager {
    public final ListenerHolder wakeLockHolder;

    public WakeLockManager(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
        // Not reference counted, so one release frees the lock however many times it was acquired.
        wakeLock.setReferenceCounted(false);
        this.wakeLockHolder = new ListenerHolder(wakeLock);
    }
}

/*
 * Lifecycle observer that acts by kind: only kind 1 does anything, and on ON_CREATE it takes the
 * dispatcher from the activity in second and stores it in the BackDispatcher in first.
 */
package app.lifecycle;

import android.app.Activity;

import app.activity.BackDispatcher;

/**
 * A lifecycle observer whose kind chooses what it does. Kind 1: on create, hands the activity's
 * back-invoked dispatcher (API 33+) to the BackDispatcher in first.
 */
public final class ObserverAdapter implements Lifecycle.Observer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ObserverAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onStateChanged(Activity source, Lifecycle.Event event) {
        // The source parameter is not used. Because Lifecycle replays past events, an adapter
        // added after creation still gets ON_CREATE.
        if (kind == 1 && event == Lifecycle.Event.ON_CREATE) {
            ((BackDispatcher) first).setOnBackInvokedDispatcher(((Activity) second).getOnBackInvokedDispatcher());
        }
    }
}

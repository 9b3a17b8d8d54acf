/*
 * Holds the back-invoked dispatcher that ObserverAdapter kind 1 sets on activity creation; the
 * field is null until then.
 */
package app.activity;

import android.window.OnBackInvokedDispatcher;

/** Back handling of a host activity; on API 33+ it is given the window's back-invoked dispatcher. */
public class BackDispatcher {
    public OnBackInvokedDispatcher invokedDispatcher;

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invokedDispatcher) {
        this.invokedDispatcher = invokedDispatcher;
    }
}

/*
 * Calls the Callable inside a request, retrying on exception, and hands back either the call's
 * result or the last exception as a plain value.
 */
package app.task;

import app.seek.ListenerHolder;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Callable;

/**
 * Executes requests (a ListenerHolder whose value is a Callable), making up to options attempts;
 * DispatchTask 5 stores the outcome in pendingResult.
 */
public final class WorkSession {
    public final int options;
    public final SettableFuture<Object> pendingResult = SettableFuture.create();

    public WorkSession(int options) {
        this.options = options;
    }

    /** The request's result; a failed attempt is retried while attempts remain, else its exception is the outcome. */
    public Object execute(ListenerHolder request, int options, int attempt) {
        try {
            return ((Callable<?>) request.value).call();
        } catch (Exception e) {
            // The options parameter, not the field, sets the limit. With options 3 and attempt 0,
            // failures lead to attempts 1 and 2; at attempt 2 the test 2 + 1 < 3 fails and the
            // exception is returned, not thrown, so callers must check the result's type.
            return attempt + 1 < options ? execute(request, options, attempt + 1) : e;
        }
    }
}

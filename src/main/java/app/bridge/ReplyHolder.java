/*
 * Wraps a Flutter method channel result so the call can be answered later.
 */
package app.bridge;

import io.flutter.plugin.common.MethodChannel;

/** Keeps the result of a method call until the reply is ready (DispatchTask 8 answers it). */
public final class ReplyHolder {
    public final MethodChannel.Result result;

    public ReplyHolder(MethodChannel.Result result) {
        this.result = result;
    }
}

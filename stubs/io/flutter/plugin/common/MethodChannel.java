// Stand-in for Flutter's MethodChannel (the Flutter host is not served here). Handlers are kept
// by the messenger; invokeMethod plays the Dart side and hands the call to the registered handler.
package io.flutter.plugin.common;

public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /** With no handler on the channel the call answers notImplemented, as an unhandled call does. */
    public void invokeMethod(String method, Object arguments, Result result) {
        MethodCallHandler handler = messenger.getMethodCallHandler(name);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        // This stub runs the channel's own handler at once on the caller's thread, while Flutter's
        // invokeMethod encodes the call and sends it to Dart.
        handler.onMethodCall(new MethodCall(method, arguments), result);
    }
}

// Stand-in for the webview_flutter plugin's JavaScriptChannel (the Flutter host is not served
// here): a named channel whose messages from the page go to Dart over its MethodChannel.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class JavaScriptChannel {
    public final MethodChannel methodChannel;
    public final String javaScriptChannelName;

    public JavaScriptChannel(MethodChannel methodChannel, String javaScriptChannelName) {
        this.methodChannel = methodChannel;
        this.javaScriptChannelName = javaScriptChannelName;
    }

    /** Sends message to Dart as "javascriptChannelMessage" naming the channel; Dart sends no reply. */
    public static void a(JavaScriptChannel channel, String message) {
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("channel", channel.javaScriptChannelName);
        arguments.put("message", message);
        // This stub calls invokeMethod at once on the caller's thread, while the plugin's
        // JavaScriptChannel posts this call to the platform thread.
        channel.methodChannel.invokeMethod("javascriptChannelMessage", arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {}

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {}

            @Override
            public void notImplemented() {}
        });
    }
}

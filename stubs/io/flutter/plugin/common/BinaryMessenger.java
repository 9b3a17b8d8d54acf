// Stand-in for the Flutter engine's BinaryMessenger (the Flutter host is not served here): it
// keeps each channel's method-call handler, so calls played as the Dart side reach them.
package io.flutter.plugin.common;

import java.util.Set;

public interface BinaryMessenger {
    /**
     * Flutter's BinaryMessenger registers binary handlers through setMessageHandler instead.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    MethodChannel.MethodCallHandler getMethodCallHandler(String channel);

    /** The channels that have a handler, in registration order. */
    Set<String> getChannels();
}

// Stand-in for the Flutter engine's DartExecutor (the Flutter host is not served here): it owns
// the engine's messenger, which keeps a handler per channel.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DartExecutor implements BinaryMessenger {
    /**
     * This stub keeps method-call handlers per channel, while Flutter's messenger keeps binary
     * message handlers.
     */
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new LinkedHashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public MethodChannel.MethodCallHandler getMethodCallHandler(String channel) {
        return handlers.get(channel);
    }

    @Override
    public Set<String> getChannels() {
        return handlers.keySet();
    }
}

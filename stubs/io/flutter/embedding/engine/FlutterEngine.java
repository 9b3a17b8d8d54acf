// Stand-in for the Flutter engine (the Flutter host is not served here): no Dart runs; it holds
// the messenger and attaches the plugins that are added to it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.ArrayList;
import java.util.List;

public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins;

    public FlutterEngine(Context context) {
        this.plugins = new Plugins(context.getApplicationContext());
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public final class Plugins {
        private final Context applicationContext;
        private final List<FlutterPlugin> added = new ArrayList<>();

        Plugins(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public void add(FlutterPlugin plugin) {
            // Adding a plugin again attaches it again in this stub, while Flutter's engine skips a
            // plugin whose class is already added.
            added.add(plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(applicationContext, dartExecutor.getBinaryMessenger()));
        }
    }
}

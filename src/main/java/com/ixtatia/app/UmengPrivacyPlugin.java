/*
 * Stores and reports the user's privacy consent over the "u-push-helper" channel. "agree" writes
 * true to the private "umeng_privacy" preferences, and "isAgreed" reads that value, defaulting to
 * false. Context and channel are set on attachment, so calls are only handled after that.
 */
package com.ixtatia.app;

import android.content.Context;
import android.content.SharedPreferences;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class UmengPrivacyPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "u-push-helper");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_privacy", Context.MODE_PRIVATE);
        String method = call.method;
        if ("agree".equals(method)) {
            // apply() writes to disk asynchronously, but a following isAgreed call in the same
            // process already reads true from the in-memory copy.
            prefs.edit().putBoolean("agreed", true).apply();
            result.success(null);
            return;
        }
        if ("isAgreed".equals(method)) {
            result.success(prefs.getBoolean("agreed", false));
            return;
        }
        result.notImplemented();
    }
}

/*
 * Registers a privacy-consent plugin on the Flutter engine and answers one Dart call on the
 * "huangguaba/app" channel. "moveToBackground" sends the user to the home screen and replies with
 * a boolean; any other method name gets notImplemented.
 */
package com.ixtatia.app;

import android.content.Intent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class MainActivity extends FlutterActivity {
    private final String appChannel = "huangguaba/app";

    @Override
    public void configureFlutterEngine(FlutterEngine engine) {
        super.configureFlutterEngine(engine);
        engine.getPlugins().add(new UmengPrivacyPlugin());
        // This runs after the parent setup, so the engine's messenger already exists when the
        // channel binds to it.
        new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), appChannel)
                .setMethodCallHandler(this::handleMethodCall);
    }

    private void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("moveToBackground".equals(call.method)) {
            result.success(goHomeLikeSwipeUp());
            return;
        }
        result.notImplemented();
    }

    private boolean goHomeLikeSwipeUp() {
        try {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK is needed because the home screen belongs to another task, and the app
            // keeps running behind it.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            return true;
        } catch (Exception e) {
            // If starting the home screen throws, the fallback sends this task to the back. true
            // allows that even when this activity is not the task's root, and its result becomes
            // the reply.
            return moveTaskToBack(true);
        }
    }
}

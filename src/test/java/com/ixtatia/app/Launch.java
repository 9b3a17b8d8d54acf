/*
 * Makes no assertions: it fails only if starting the activity or a call throws, and its result is
 * the printed output. Methods are tried in the order given, each one on every channel. With the
 * default list, a channel therefore answers isAgreed both before and after agree.
 */
package com.ixtatia.app;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its hosts do (Android through Robolectric, Flutter through the stand-in in
 * stubs/), then plays the Dart side: each method named in -Dcalls is invoked on every channel the
 * app registered, and channel, method and answer are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        for (String method : System.getProperty("calls", "isAgreed,agree,isAgreed,moveToBackground,other").split(",")) {
            // Iterates a copy of the channel names, so a handler that registers a channel during a
            // call cannot change the collection mid-loop.
            for (String channel : new ArrayList<>(messenger.getChannels())) {
                new MethodChannel(messenger, channel).invokeMethod(method, null, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        System.out.println(channel + " " + method + " -> " + result);
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        System.out.println(channel + " " + method + " -> error " + code + ": " + message);
                    }

                    @Override
                    public void notImplemented() {
                        System.out.println(channel + " " + method + " -> notImplemented");
                    }
                });
            }
        }
    }
}

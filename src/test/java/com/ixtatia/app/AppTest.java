/*
 * Starts MainActivity under Robolectric and checks what it sets up: Umeng pre-initialisation with
 * logging off, and two method channels answered as the Dart side would see them. The call helper
 * reads its answer straight after invokeMethod. It therefore relies on the reply arriving before
 * invokeMethod returns and would see null otherwise.
 */
package com.ixtatia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.umeng.commonsdk.UMConfigure;

import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup() runs the activity through create, start and resume, so the engine and its channels
     * exist by the time it returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Invokes a method as the Dart side would and returns the answer, or "notImplemented". */
    private static Object call(MainActivity activity, String channel, String method) {
        // A one-element array lets the anonymous Result write the answer out.
        Object[] answer = new Object[1];
        new MethodChannel(activity.getFlutterEngine().getDartExecutor().getBinaryMessenger(), channel)
                .invokeMethod(method, null, new MethodChannel.Result() {
                    public void success(Object result) { answer[0] = result; }
                    public void error(String code, String message, Object details) { answer[0] = "error " + code; }
                    public void notImplemented() { answer[0] = "notImplemented"; }
                });
        return answer[0];
    }

    @Test
    public void applicationPreInitialisesAnalyticsWithoutLoggingWhenNotDebuggable() {
        start();
        assertSame(RuntimeEnvironment.getApplication(), UMConfigure.preInitContext);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.appKey);
        assertEquals("official", UMConfigure.channel);
        assertFalse(UMConfigure.logEnabled);
    }

    @Test
    public void moveToBackgroundStartsHomeAndOtherMethodsAreNotImplemented() {
        MainActivity activity = start();
        assertEquals(true, call(activity, "huangguaba/app", "moveToBackground"));
        // Pops the Intent that Robolectric recorded from startActivity.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertEquals(true, home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("notImplemented", call(activity, "huangguaba/app", "other"));
    }

    @Test
    public void moveToBackgroundFallsBackToMoveTaskToBackWhenHomeCannotStart() {
        MainActivity activity = start();
        // With activity checking on, Robolectric throws ActivityNotFoundException for an Intent
        // that nothing resolves, so the home Intent cannot start. The method must still answer
        // true and leave no started activity recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(true, call(activity, "huangguaba/app", "moveToBackground"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void consentIsStoredAndSurvivesANewActivity() {
        MainActivity activity = start();
        assertEquals(false, call(activity, "u-push-helper", "isAgreed"));
        // agree answers null. A second activity built afterwards still reads true, so the consent
        // outlives the activity instance.
        assertEquals(null, call(activity, "u-push-helper", "agree"));
        assertEquals(true, call(activity, "u-push-helper", "isAgreed"));
        assertEquals(true, call(start(), "u-push-helper", "isAgreed"));
        assertEquals("notImplemented", call(activity, "u-push-helper", "other"));
    }
}

/*
 * Runs DispatchTask kinds against host-side helpers and checks the effect of each. The kinds cover
 * passing a context, looking up the back dispatcher, fetching the audio manager and posting state
 * through a looper. They also cover network type tracking, wake lock release, typefaces, metrics
 * reporting and the WebView provider fallback.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Typeface;
import android.media.metrics.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.*;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import app.activity.*;
import app.analytics.MetricsReporter;
import app.audio.AudioManagerCache;
import app.util.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import webkit.compat.*;

@RunWith(RobolectricTestRunner.class)
public class HostTasksTest {
    Context c = RuntimeEnvironment.getApplication();

    static void run(int k, Object a, Object b) {
        new DispatchTask(k, a, b).run();
    }

    @Test
    public void pushAndBackDispatcherObserver() {
        com.meizu.cloud.pushsdk.b.a_2 push = new com.meizu.cloud.pushsdk.b.a_2();
        // Kind 2 stores the context on its target.
        run(2, push, c);
        assertSame(c, push.context);
        ActivityController<HostActivity> ac = Robolectric.buildActivity(HostActivity.class);
        BackDispatcher before = new BackDispatcher(), after = new BackDispatcher();
        // Before onCreate no dispatcher is found; after it, both observers hold the activity's
        // dispatcher, including the one that ran earlier.
        run(3, ac.get(), before);
        assertNull(before.invokedDispatcher);
        ac.create();
        run(3, ac.get(), after);
        assertSame(ac.get().getOnBackInvokedDispatcher(), before.invokedDispatcher);
        assertSame(before.invokedDispatcher, after.invokedDispatcher);
    }

    @Test
    public void audioManagerThenSignal() throws Exception {
        ConditionSignal s = new ConditionSignal();
        Thread w = new Thread(s::block);
        w.start();
        // Kind 14 fetches the audio manager, then opens the signal, which releases the blocked
        // thread.
        run(14, c, s);
        w.join(5000);
        assertFalse(w.isAlive());
        assertNotNull(AudioManagerCache.audioManager);
    }

    @Test
    public void stateUpdatePostedWhileLooperLives() throws Exception {
        HandlerThread t = new HandlerThread("u");
        t.start();
        androidx.appcompat.widget.c_2 target = new androidx.appcompat.widget.c_2(new LooperHandler(t.getLooper()), 1);
        io.flutter.plugins.webviewflutter.d0_2 inc = v -> (int) v + 1;
        // Kind 15 applies the function to f and posts the result while the looper lives. The first
        // call gives 2 and publishes it. After quit, the second call still raises f to 3 but
        // publishes nothing.
        run(15, target, inc);
        shadowOf(t.getLooper()).idle();
        t.quit();
        t.join();
        run(15, target, inc);
        assertEquals(3, target.f);
        assertEquals(List.of(2), target.published);
    }

    @Test
    public void networkTypeFromBroadcast() {
        NetworkTypeMonitor m = new NetworkTypeMonitor();
        run(16, m, c);
        ShadowConnectivityManager cm = shadowOf(c.getSystemService(ConnectivityManager.class));
        // Each row holds the network type, subtype, display override and expected value; -1 means
        // there is no active network, which gives 1.
        int[][] cases = {{1, 0, 0, 2}, {0, 2, 0, 3}, {0, 13, 3, 10}, {0, 13, 0, 5}, {-1, 0, 0, 1}};
        for (int[] k : cases) {
            shadowOf(c.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, k[2]));
            cm.setActiveNetworkInfo(k[0] < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, k[0], k[1], true, NetworkInfo.State.CONNECTED));
            c.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // The receiver runs on the main looper, so the looper must idle before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(k[3], m.networkType);
        }
    }

    @Test
    public void wakeLockReleasedOnlyWhileFlagHolds() throws Exception {
        WakeLockManager wm = new WakeLockManager(c);
        PowerManager.WakeLock lock = (PowerManager.WakeLock) wm.wakeLockHolder.value;
        lock.acquire();
        // Kind 18 releases the lock only when the flag is true; the release is awaited by polling
        // for up to 2 seconds.
        run(18, wm, new AtomicBoolean(false));
        assertTrue(lock.isHeld());
        run(18, wm, new AtomicBoolean(true));
        for (int i = 0; i < 100 && lock.isHeld(); i++) Thread.sleep(20);
        assertFalse(lock.isHeld());
    }

    @Test
    public void typefaceAndMetrics() throws Exception {
        TextView tv = new TextView(c);
        run(25, new androidx.recyclerview.widget.e_2(tv), Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, tv.getTypeface());
        MediaMetricsManager mm = c.getSystemService(MediaMetricsManager.class);
        List<Object> got = new ArrayList<>();
        Class<?> svc = Class.forName("android.media.metrics.IMediaMetricsManager");
        Field f = MediaMetricsManager.class.getDeclaredField("mService");
        f.setAccessible(true);
        // The service behind MediaMetricsManager is replaced by a proxy that records each call's
        // second argument, which is the event.
        f.set(mm, Proxy.newProxyInstance(svc.getClassLoader(), new Class<?>[] {svc}, (p, md, a) -> got.add(a[1]) ? null : null));
        MetricsReporter r = new MetricsReporter(mm.createPlaybackSession());
        Object[] ev = {new TrackChangeEvent.Builder(1).build(), new NetworkEvent.Builder().build(), new PlaybackErrorEvent.Builder().setException(new Exception()).build()};
        // Kinds 27, 28 and 29 report the track change, network event and playback error, in that
        // order.
        for (int i = 0; i < 3; i++) run(27 + i, r, ev[i]);
        assertEquals(Arrays.asList(ev), got);
    }

    @Test
    public void noGlueGivesNoopFactory() {
        // With no glue class available, the loader falls back to NoopProviderFactory.
        assertTrue(WebViewProviderLoader.providerFactory instanceof NoopProviderFactory);
        assertEquals(0, WebViewProviderLoader.providerFactory.getWebViewFeatures().length);
        Object proxy = webkit.reflect.ReflectionProxies.createProxy(org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface.class, (p, md, a) -> new String[] {md.getName()});
        // The adapter forwards getWebViewFeatures to the boundary's getSupportedFeatures, as the
        // proxy echoing method names shows.
        assertArrayEquals(new String[] {"getSupportedFeatures"}, new WebViewProviderFactoryAdapter((org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface) proxy).getWebViewFeatures());
    }
}

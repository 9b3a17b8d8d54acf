/*
 * Drives DispatchTask kind by kind. Each test builds the two objects a kind expects and runs the
 * task synchronously. It then reads the effect back from those objects' fields or from the log
 * that callbacks fill. The playlist test also idles Robolectric's main looper to release a delayed
 * reload.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import app.bridge.ReplyHolder;
import app.hls.PlaylistBundle;
import app.jobs.*;
import app.rtsp.OutputWriter;
import app.seek.ListenerHolder;
import app.source.Sink;
import app.track.TrackUpdate;
import app.util.ValueConsumer;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;
import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskKindsTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty log.
     */
    private final List<Object> log = new ArrayList<>();

    private static void run(int kind, Object first, Object second) {
        new DispatchTask(kind, first, second).run();
    }

    @Test
    public void playlistReloadWaitsUntilDue() throws Exception {
        File f = File.createTempFile("pls", null);
        Files.writeString(f.toPath(), "#EXTM3U\n#EXT-X-TARGETDURATION:6\n");
        Uri uri = Uri.fromFile(f);
        // Robolectric holds delayed main-looper posts until the test idles the looper, so the
        // pending state can be observed.
        PlaylistBundle bundle = new PlaylistBundle(uri, new Handler(Looper.getMainLooper()));
        TrackerOwner owner = new TrackerOwner();
        owner.tracker.bundles.put(uri, bundle);
        Runnable refresh = new DispatchTask(0, new PlaylistRefresher(new Holder(owner)), new PlaylistData(uri));
        // The first refresh loads at once, with no entry for the trailing newline.
        refresh.run();
        assertEquals(Arrays.asList("#EXTM3U", "#EXT-X-TARGETDURATION:6"), bundle.lines);
        Files.writeString(f.toPath(), "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-ENDLIST\n");
        // Once the file has changed, a refresh only marks a load pending and keeps the old two
        // lines.
        refresh.run();
        assertTrue(bundle.loadPending);
        assertEquals(2, bundle.lines.size());
        // Idling for the six-second target duration written above runs the delayed load. The flag
        // then clears and the third line appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(bundle.loadPending);
        assertEquals(3, bundle.lines.size());
    }

    @Test
    public void workRunnerDrainsThenRetriesUnderLock() throws Exception {
        WorkQueue q = new WorkQueue();
        WorkRunner.Monitor m = new WorkRunner.Monitor();
        // The expected "queued after 1" shows that the monitor counts the run before it drains the
        // queue.
        q.add(() -> log.add("queued after " + m.runs));
        WorkSession s = new WorkSession(2);
        // Throws on its first call (log size 2) and returns on its second (size 3), recording each
        // time whether q.lock is held.
        Callable<Object> c = () -> {
            log.add(Thread.holdsLock(q.lock));
            if (log.size() < 3) throw new IOException();
            return "done";
        };
        // Kind 5 nests inside kind 4. The queue drains first, then the callable is retried after
        // its IOException, and both attempts run under q.lock.
        run(4, new WorkRunner(m, q), new DispatchTask(5, s, new ListenerHolder(c)));
        assertEquals("[queued after 1, true, true]", log.toString());
        assertEquals("done", s.pendingResult.get());
    }

    @Test
    public void kinds7To11() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        run(7, new OutputWriter(out), new byte[] {1, 2});
        assertEquals(2, out.size());
        // An unconnected pipe throws IOException on write; the test only needs run to return
        // normally.
        run(7, new OutputWriter(new PipedOutputStream()), new byte[] {1});
        run(8, new ReplyHolder(new MethodChannel.Result() {
            public void success(Object o) { log.add(o); }
            public void error(String a, String b, Object c) {}
            public void notImplemented() {}
        }), "ok");
        DartExecutor dart = new DartExecutor();
        // A second MethodChannel with the same executor and name reaches this handler, which logs
        // the method name followed by the arguments.
        new MethodChannel(dart, "js").setMethodCallHandler((call, r) -> log.add(call.method + call.arguments));
        run(9, new JavaScriptChannel(new MethodChannel(dart, "js"), "Bridge"), "hi");
        ValueConsumer v = new ValueConsumer();
        run(10, v, 5);
        assertEquals(5, v.value);
        Sink sink = new Sink();
        // TrackUpdate(index, selected): selecting 2, then 1, then deselecting 2 leaves only 1
        // selected.
        run(11, sink, new TrackUpdate(2, true));
        run(11, sink, new TrackUpdate(1, true));
        run(11, sink, new TrackUpdate(2, false));
        assertEquals("[ok, javascriptChannelMessage{channel=Bridge, message=hi}]", log.toString());
        assertEquals("[1]", sink.selectedTracks.toString());
    }

    @Test
    public void jobStepsAndFinishedJobs() {
        Job job = new Job(() -> log.add("changed"));
        JobState state = new JobState();
        JobStep step = new JobStep("k", () -> log.add("action"), new Holder(state));
        run(12, job, step);
        assertSame(step, job.current);
        Job old = new Job(null);
        JobScheduler jobs = new JobScheduler(log::add);
        jobs.doneJobs.add(old);
        jobs.activeJobs.add(job);
        jobs.byKey.put("k", job);
        // With the step's state unfinished, kind 13 moves the job from active to done and reports
        // it, then old, to the listener. It keeps the job's key.
        run(13, jobs, job);
        assertEquals(Arrays.asList("action", "changed", job, old), log);
        assertTrue(jobs.activeJobs.isEmpty() && jobs.doneJobs.contains(job) && jobs.byKey.containsKey("k"));
        state.finished = true;
        // Once the state is finished, the same call also drops the key.
        run(13, jobs, job);
        assertTrue(jobs.byKey.isEmpty());
    }
}

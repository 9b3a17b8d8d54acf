/*
 * Drives ExoPlayerImpl through DispatchTask kinds and checks what reaches its listeners and
 * analytics. Everything lands in one flat list, ev. Player events appear as their id, or as the
 * payload for id 11. Analytics calls appear as id, period id and payload triples. update wraps a
 * PlaybackSnapshot over the two-period MultiTimeline in kind 26.
 */
package app.player;

import static org.junit.Assert.*;

import android.os.*;
import app.analytics.EventAction;
import app.media.*;
import app.player.ExoPlayerImpl.PositionDiscontinuity;
import app.seek.*;
import app.source.MediaPeriodId;
import app.task.DispatchTask;
import app.video.*;
import com.google.common.collect.ImmutableList;
import crypto.registry.ColorTintHelper;
import java.util.*;
import media.renderer.MediaPeriodList;
import media.text.MediaTimeline;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import webkit.compat.NullAudioRenderer;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    final ExoPlayerImpl p = new ExoPlayerImpl();
    final List<Object> ev = new ArrayList<>();
    final AudioEventDispatcher d = new AudioEventDispatcher(null, new PlayerListener(p));
    final Timeline ta = new Timeline(new Period("a", 0, 500_000, 1_000_000, 5_000_000));
    final MultiTimeline m = new MultiTimeline(ta, new Timeline(new Period("b", 0, 0)));

    {
        // Id 11 stores the payload instead of the id, so the tests can read PositionDiscontinuity
        // objects.
        p.listeners.add((id, e) -> ev.add(id == 11 ? e : id));
        // Two holders match the two timelines in m, so a timeline update can give one to each.
        p.sourceHolders.add(new SourceHolder(Timeline.EMPTY));
        p.sourceHolders.add(new SourceHolder(Timeline.EMPTY));
        // Each analytics call adds exactly three entries, which keeps the ev indices predictable.
        p.analytics.addListener((t, id, e) -> Collections.addAll(ev, id, t.periodId, e));
    }

    static MediaPeriodId id(Object uid, int ad, int next) {
        return new MediaPeriodId(uid, ad, ad, next);
    }

    void run(int kind, Object a, Object b) {
        new DispatchTask(kind, a, b).run();
    }

    void update(int n, boolean j, MediaPeriodId id, long r, long pos) {
        // A null id means an empty timeline; the 4 passed here is the same in every test.
        run(26, p, new PlaybackSnapshotUpdate(n, j, 4, new PlaybackSnapshot(id == null ? Timeline.EMPTY : m, id, r, pos)));
    }

    @Test
    public void rendererEvents() {
        VideoSize size = new VideoSize(4, 3);
        List<VideoSize> shown = new ArrayList<>();
        // Kind 20 hands the size to the surface holder's callback.
        run(20, new ListenerHolder(new VideoSurfaceHolder(shown::add)), size);
        AudioAttributesData attrs = new AudioAttributesData(1, 2);
        run(21, d, attrs);
        run(22, d, size);
        Object f = new androidx.media3.common.b_2("v", "v", 4, 3);
        run(23, d, f);
        // Kinds 20 to 23 each store their argument: the shown size, the audio attributes, the
        // video size and the video format.
        assertEquals(List.of(size, attrs, size, f), Arrays.asList(shown.get(0), p.audioAttributes, p.videoSize, p.videoFormat));
        MediaPeriodId playing = id("a", -1, -1);
        p.analytics.periodQueue.playingPeriodId = playing;
        CounterSnapshot c = new CounterSnapshot();
        // Kind 24 clears the video format and reports the counters through analytics.
        run(24, d, c);
        assertNull(p.videoFormat);
        assertEquals(27, ((EventAction) ev.get(4)).kind);
        assertSame(c, ((EventPayload) ev.get(7)).second);
        // ev begins with 20 and 25. Next come analytics 1017 with the playback period, then an
        // EventAction of kind 27. Then come 1020 with the playing period and the counters.
        assertEquals(List.of(20, 25, 1017, p.playbackInfo.periodId), ev.subList(0, 4));
        assertEquals(List.of(1020, playing), ev.subList(5, 7));
        Exception e = new Exception();
        // The first sink error is delivered at once. The second goes through a main-looper Handler
        // and reaches ev only after the looper idles; its payload is then checked at index 10.
        new NullAudioRenderer(new MediaPeriodList(d)).onAudioSinkError(e);
        new NullAudioRenderer(new MediaPeriodList(new AudioEventDispatcher(new Handler(Looper.getMainLooper()), d.listener))).onAudioSinkError(e);
        assertEquals(10, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size() + ev.size());
        ShadowLooper.idleMainLooper();
        assertSame(e, ((EventPayload) ev.get(10)).second);
    }

    @Test
    public void playbackUpdates() {
        // With two acknowledgements outstanding, the first update only marks a pending
        // discontinuity and emits nothing; the second is applied.
        p.pendingOperationAcks = 2;
        update(1, true, id("a", -1, 0), 2_000_000, 2_000_000);
        assertTrue(p.playbackInfo.timeline.isEmpty() && p.pendingDiscontinuity && ev.isEmpty());
        update(1, false, id("a", -1, 0), 2_000_000, 2_000_000);
        assertSame(m.timelines[1], p.sourceHolders.get(1).timeline);
        PositionDiscontinuity jump = (PositionDiscontinuity) ev.get(1);
        // The applied update emits event 0, then a discontinuity with reason 4, old window 0 and
        // position 2500000, which is 500000 more than the 2000000 passed in.
        assertEquals("0,4,0,2500000", ev.get(0) + "," + jump.reason + "," + jump.oldWindowIndex + "," + jump.windowPositionUs);
        update(0, true, id("a", -1, 0), 2_000_000, 0);
        // Repeating the same period emits nothing, even with the flag set.
        assertEquals(2, ev.size());
        update(0, true, id("b", 0, -1), 3_000_000, 0);
        // Moving to period b reports the 3000000 it was given, unchanged, as the window position.
        assertEquals(3_000_000, ((PositionDiscontinuity) ev.get(2)).windowPositionUs);
        p.maskingWindowIndex = 5;
        p.maskingPositionMs = 9;
        update(0, false, null, 0, 0);
        // Even with masking index 5 and position 9 set, the window index and content position sum
        // to -1 for the empty timeline.
        assertEquals(-1, p.currentWindowIndex() + p.getContentPosition());
        p.sourceHolders.remove(0);
        // Removing one holder leaves too few for the two-timeline update, which then throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> update(0, false, id("a", -1, 0), 0, 0));
    }

    @Test
    public void periodTracking() {
        update(0, false, id("a", -1, 1), 2_000_000, 2_000_000);
        Period x = new Period();
        MediaPeriodId hit = id("a", -1, 1), miss = id("a", -1, 0), ad = id("a", 1, -1);
        // Given candidates, the method returns the one that matches the playing period, or null if
        // none does; given an empty list, it checks the single id it was passed.
        assertSame(hit, ColorTintHelper.getMatchingPeriod(p, ImmutableList.of(miss, hit), miss, x));
        assertNull(ColorTintHelper.getMatchingPeriod(p, ImmutableList.of(miss), hit, x));
        assertSame(hit, ColorTintHelper.getMatchingPeriod(p, ImmutableList.of(), hit, x));
        // After the move to the ad period, the ad id matches by itself.
        update(0, false, ad, 0, 0);
        assertSame(ad, ColorTintHelper.getMatchingPeriod(p, ImmutableList.of(), ad, x));
        // The ad id fails against 1 and 2, and hit fails against uid b.
        assertFalse(ColorTintHelper.isMatchingPeriod(ad, "a", true, 1, 2, -1));
        assertFalse(ColorTintHelper.isMatchingPeriod(hit, "b", false, -1, -1, 1));
        ColorTintHelper h = new ColorTintHelper(m);
        h.tintIdsE = h.tintIdsF = hit;
        h.tintIdsD = id("b", -1, -1);
        // The first populate maps both tracked ids to m. After tintIdsB holds an id found in
        // neither timeline, populating from ta leaves only tintIdsD mapped to m.
        h.populate(m);
        assertEquals(Map.of(hit, m, h.tintIdsD, m), h.tintIdsC);
        h.tintIdsB = ImmutableList.of(id("z", -1, -1));
        h.populate(ta);
        assertEquals(Map.of(h.tintIdsD, m), h.tintIdsC);
    }

    @Test
    public void nullRendererAnswers() {
        MediaTimeline t = new NullAudioRenderer(List.of("cue"));
        // It answers as a one-cue timeline: count 1, seekIndex 0 for negative times and -1 from 0,
        // sample index 0, the cue at 0 and nothing before it.
        assertEquals("1,0,-1,0,[cue],[]", t.getCount() + "," + t.seekIndex(-1) + "," + t.seekIndex(0) + ","
                + t.getSampleIndex(0) + "," + t.getSamples(0) + "," + t.getSamples(-1));
        assertThrows(IllegalArgumentException.class, () -> t.getSampleIndex(1));
        Object item = new media.manifest.MediaItem("u", 0, -1), info = new media.info.MediaInfo("a", 1);
        media.dash.MediaSource s = new NullAudioRenderer(item);
        assertSame(item, s.getMedia(5));
        assertEquals(9, s.clampPosition(1, 9) + s.getStartOffset(3) + s.getSegmentEnd(1, 2));
        assertSame(info, new NullAudioRenderer(info).getMediaInfo());
        String st = "";
        // The int constructor picks the state's type: 5 gives a HashMap, 14 a CountDownLatch and 3
        // a CopyOnWriteArrayList.
        for (int k : new int[] {5, 14, 3}) st += new NullAudioRenderer(k).state.getClass().getSimpleName();
        assertEquals("HashMapCountDownLatchCopyOnWriteArrayList", st);
    }
}

package app.player;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import app.analytics.EventAction;
import app.media.*;
import app.seek.*;
import app.source.MediaPeriodId;
import app.task.DispatchTask;
import app.video.*;
import com.google.common.collect.ImmutableList;
import crypto.registry.ColorTintHelper;
import java.util.*;
import java.util.concurrent.*;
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
        p.listeners.add((id, e) -> ev.add(id));
        p.analytics.addListener((t, id, e) -> Collections.addAll(ev, id, t.periodId, e));
    }

    static MediaPeriodId id(Object uid, int ad, int next) {
        return new MediaPeriodId(uid, ad, ad, next);
    }

    void run(int kind, Object a, Object b) {
        new DispatchTask(kind, a, b).run();
    }

    void update(int acks, boolean jump, MediaPeriodId id, long requestedUs, long posUs) {
        run(26, p, new PlaybackSnapshotUpdate(acks, jump, 4, new PlaybackSnapshot(id == null ? Timeline.EMPTY : m, id, requestedUs, posUs)));
    }

    @Test
    public void rendererEventsReachPlayer() {
        VideoSize size = new VideoSize(640, 360);
        List<VideoSize> shown = new ArrayList<>();
        run(20, new ListenerHolder(new VideoSurfaceHolder(shown::add)), size);
        AudioAttributesData attrs = new AudioAttributesData(1, 2);
        run(21, d, attrs);
        run(22, d, size);
        assertEquals(List.of(size), shown);
        assertSame(attrs, p.audioAttributes);
        assertSame(size, p.videoSize);
        androidx.media3.common.b_2 f = new androidx.media3.common.b_2("v", "video/avc", 640, 360);
        run(23, d, f);
        assertSame(f, p.videoFormat);
        assertEquals(27, ((EventAction) ev.get(4)).kind);
        MediaPeriodId playing = id("a", -1, -1);
        p.analytics.periodQueue.playingPeriodId = playing;
        CounterSnapshot counters = new CounterSnapshot();
        run(24, d, counters);
        assertNull(p.videoFormat);
        EventPayload payload = (EventPayload) ev.get(7);
        assertSame(counters, payload.second);
        assertEquals(List.of(20, 25, 1017, p.playbackInfo.periodId, 1020, playing), List.of(ev.get(0), ev.get(1), ev.get(2), ev.get(3), ev.get(5), ev.get(6)));
        Exception e = new Exception();
        new NullAudioRenderer(new MediaPeriodList(d)).onAudioSinkError(e);
        new NullAudioRenderer(new MediaPeriodList(new AudioEventDispatcher(new Handler(Looper.getMainLooper()), d.listener))).onAudioSinkError(e);
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
        assertEquals(8, ev.size());
        ShadowLooper.idleMainLooper();
        assertSame(e, ((EventPayload) ev.get(10)).second);
    }

    @Test
    public void playbackUpdatesWaitForAcks() {
        p.sourceHolders.add(new SourceHolder(Timeline.EMPTY));
        p.sourceHolders.add(new SourceHolder(Timeline.EMPTY));
        p.pendingOperationAcks = 2;
        update(1, true, id("a", -1, 0), 2_000_000, 2_000_000);
        assertTrue(p.playbackInfo.timeline.isEmpty() && p.pendingDiscontinuity && ev.isEmpty());
        update(1, false, id("a", -1, 0), 2_000_000, 2_000_000);
        assertSame(m.timelines[1], p.sourceHolders.get(1).timeline);
        ExoPlayerImpl.PositionDiscontinuity jump = (ExoPlayerImpl.PositionDiscontinuity) ev.get(1);
        assertEquals("0,11,4,2500000", ev.get(0) + "," + 11 + "," + jump.reason + "," + jump.windowPositionUs);
        update(0, true, id("a", -1, 0), 2_000_000, 0);
        assertEquals(2, ev.size());
        update(0, true, id("b", 0, -1), 3_000_000, 0);
        assertEquals(3_000_000, ((ExoPlayerImpl.PositionDiscontinuity) ev.get(2)).windowPositionUs);
        p.maskingWindowIndex = 5;
        p.maskingPositionMs = 9;
        update(0, false, id("c", -1, -1), 0, 0);
        assertEquals(-1, p.currentWindowIndex());
        assertEquals(0, p.getContentPosition());
        p.sourceHolders.remove(0);
        assertThrows(IllegalStateException.class, () -> update(0, false, id("a", -1, 0), 0, 0));
    }

    @Test
    public void periodTracking() {
        update(0, false, id("a", -1, 1), 2_000_000, 2_000_000);
        Period scratch = new Period();
        MediaPeriodId hit = id("a", -1, 1), miss = id("a", -1, 0);
        assertSame(hit, ColorTintHelper.getMatchingPeriod(p, ImmutableList.of(miss, hit), miss, scratch));
        assertNull(ColorTintHelper.getMatchingPeriod(p, ImmutableList.of(miss), hit, scratch));
        assertSame(hit, ColorTintHelper.getMatchingPeriod(p, ImmutableList.of(), hit, scratch));
        update(0, false, id("a", 1, -1), 0, 0);
        assertNotNull(ColorTintHelper.getMatchingPeriod(p, ImmutableList.of(), id("a", 1, -1), scratch));
        assertFalse(ColorTintHelper.isMatchingPeriod(id("a", 1, -1), "a", true, 1, 2, -1));
        assertFalse(ColorTintHelper.isMatchingPeriod(hit, "b", false, -1, -1, 1));
        ColorTintHelper h = new ColorTintHelper(m);
        h.tintIdsE = h.tintIdsF = hit;
        h.tintIdsD = id("b", -1, -1);
        h.populate(m);
        assertEquals(List.of(hit, h.tintIdsD), new ArrayList<>(((Map<?, ?>) h.tintIdsC).keySet()));
        h.tintIdsB = ImmutableList.of(id("z", -1, -1));
        h.populate(ta);
        assertEquals(Map.of(h.tintIdsD, m), h.tintIdsC);
    }

    @Test
    public void nullRendererAnswers() {
        MediaTimeline t = new NullAudioRenderer(List.of("cue"));
        assertEquals("1,0,-1,0,[cue],[]", t.getCount() + "," + t.seekIndex(-1) + "," + t.seekIndex(0) + ","
                + t.getSampleIndex(0) + "," + t.getSamples(0) + "," + t.getSamples(-1));
        assertThrows(IllegalArgumentException.class, () -> t.getSampleIndex(1));
        media.manifest.MediaItem item = new media.manifest.MediaItem("u", 0, -1);
        media.dash.MediaSource s = new NullAudioRenderer(item);
        assertSame(item, s.getMedia(5));
        assertEquals(9, s.clampPosition(1, 9) + s.getStartOffset(3) + s.getSegmentEnd(1, 2));
        media.info.MediaInfo info = new media.info.MediaInfo("audio/raw", 1);
        assertSame(info, new NullAudioRenderer(info).getMediaInfo());
        assertTrue(new NullAudioRenderer(5).state instanceof HashMap);
        assertTrue(new NullAudioRenderer(14).state instanceof CountDownLatch);
        assertTrue(new NullAudioRenderer(3).state instanceof CopyOnWriteArrayList);
    }
}

/*
 * NullAudioRenderer answers the MediaTimeline and MediaSource calls with fixed values: one item,
 * one track, zero offsets and positions, and always ready. Listener setters do nothing and
 * getDecoderInfo returns null. Its single state object is cast to whatever each caller needs: a
 * List in getSamples, a MediaItem in getMedia, a MediaInfo in getMediaInfo and a MediaPeriodList
 * in onAudioSinkError. The int constructor picks which container starts in state.
 */
package webkit.compat;

import android.os.Handler;

import app.check.Assertions;
import app.video.AudioEventDispatcher;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import media.common.Constants;

import media.dash.MediaSource;

import media.info.DecoderInfo;
import media.info.MediaInfo;

import media.manifest.MediaItem;

import media.renderer.AudioSinkEventRunnable;
import media.renderer.MediaPeriodList;

import media.source.AudioListener;

import media.text.MediaTimeline;

import media.util.Log;

public final class NullAudioRenderer implements MediaTimeline, MediaSource {
    public Object state;

    public NullAudioRenderer() {
    }

    public NullAudioRenderer(Object state) {
        this.state = state;
    }

    @Override
    public long getBufferedPositionUs() {
        return 0;
    }

    @Override
    public long getStepSize(long timeUs) {
        return 1;
    }

    @Override
    public long getDurationUs(long timeUs, long durationUs) {
        return 1;
    }

    @Override
    public long getStartOffset(long timeUs) {
        return 0;
    }

    public void setListener(AudioListener audioListener) {
    }

    public DecoderInfo getDecoderInfo() {
        return null;
    }

    @Override
    public int seekIndex(long timeUs) {
        // Negative times map to index 0 and all others to -1. For example, -5 gives 0, while 0 and
        // 10 give -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public long clampPosition(long timeUs, long durationUs) {
        return durationUs;
    }

    @Override
    public long getSampleIndex(int index) {
        // Only index 0 is valid, which matches the count of 1 from getCount.
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List getSamples(long timeUs) {

        // Zero and positive times return the state list itself, with no copy. Negative times
        // return the shared immutable empty list.
        if (timeUs >= 0) {
            return (List) this.state;
        } else {
            return Collections.EMPTY_LIST;
        }
    }

    @Override
    public long getSegmentEnd(long timeUs, long durationUs) {
        return 0;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public long getTimeOffset(long timeUs, long durationUs) {
        return -9223372036854775807L;
    }

    @Override
    public MediaItem getMedia(long timeUs) {
        return (MediaItem)this.state;
    }

    public MediaInfo getMediaInfo() {
        return (MediaInfo)this.state;
    }

    public UUID getSchemeUuid() {
        return Constants.DEFAULT_UUID;
    }

    public int getTrackCount() {
        return 1;
    }

    public void onAudioSinkError(Exception exc) {
        Log.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        // The error is always logged. It is posted to listeners only when the dispatcher has a
        // handler; otherwise it stops at the log.
        AudioEventDispatcher dispatcher = ((MediaPeriodList) this.state).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioSinkEventRunnable(dispatcher, exc, 8));
        }
    }

    public void setCallback(AudioListener audioListener) {
    }

    @Override
    public long getSubsampleOffset(long timeUs, long durationUs) {
        return 0;
    }

    @Override
    public boolean isReady() {
        return true;
    }


    /**
     * Mode 5 starts with a HashMap and mode 14 with a one-count CountDownLatch. Every other mode,
     * including 0, gets a CopyOnWriteArrayList.
     */
    public NullAudioRenderer(int mode) {
        switch (mode) {
            case 5:
                this.state = new HashMap();
                return;
            case 14:
                this.state = new CountDownLatch(1);
                return;
            default:
                this.state = new CopyOnWriteArrayList();
                return;
        }
    }
}

/*
 * Holds the last PlaybackSnapshot and answers PlaybackControl queries from it, using a reused
 * scratch period for uid lookups. While the timeline is empty, the position and window come from
 * the masking fields instead. updatePlaybackInfo swaps in a new snapshot and then emits events
 * through Listeners, while AnalyticsDispatcher and PlayerListener read and feed this state.
 */
package app.player;

import app.analytics.AnalyticsDispatcher;
import app.media.Period;
import app.media.Timeline;
import app.media.VideoSize;
import app.seek.ListenerHolder;
import app.source.MediaPeriodId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.common.PlaybackControl;

/**
 * The player's state as its internal thread last reported it, with the listeners that hear about
 * each change. Event ids: 0 timeline changed (with the reason), 11 position discontinuity,
 * 20 audio attributes, 25 video size.
 */
public final class ExoPlayerImpl implements PlaybackControl {

    /** Hears the player's events, each with its id. */
    public interface Listener {
        void onEvent(int eventId, Object event);
    }

    /** The registered listeners; sendEvent hands an event to each in the order they were added. */
    public static final class Listeners {
        /**
         * Copy-on-write, so listeners added during a sendEvent are not reached by it, and the loop
         * never fails with a concurrent modification.
         */
        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        public void add(Listener listener) {
            listeners.add(listener);
        }

        public void sendEvent(int eventId, Object event) {
            for (Listener listener : listeners) {
                listener.onEvent(eventId, event);
            }
        }
    }

    /** Event 11: why the position jumped, the window played before, and where in its window playback went on. */
    public static final class PositionDiscontinuity {
        public final int reason;
        public final int oldWindowIndex;
        public final long windowPositionUs;

        public PositionDiscontinuity(int reason, int oldWindowIndex, long windowPositionUs) {
            this.reason = reason;
            this.oldWindowIndex = oldWindowIndex;
            this.windowPositionUs = windowPositionUs;
        }
    }

    public final Listeners listeners = new Listeners();
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher(this);
    /** Takes new audio attributes: the player keeps them and tells its listeners (event 20). */
    public final ListenerHolder audioAttributesHolder = new ListenerHolder((q0.Consumer) attributes -> {
        // The field is set before the event goes out, so a listener that reads audioAttributes
        // sees the new value.
        audioAttributes = (AudioAttributesData) attributes;
        listeners.sendEvent(20, attributes);
    });
    /** A scratch period for timeline lookups. */
    public final Period period = new Period();
    /** The playlist's sources, in the order of the children of a MultiTimeline. */
    public final List<SourceHolder> sourceHolders = new ArrayList<>();

    public AudioAttributesData audioAttributes;
    public VideoSize videoSize;
    public androidx.media3.common.b_2 videoFormat;
    /**
     * Starts with the empty timeline, which has no periods, so getCurrentPeriodIndex returns -1
     * until the first update.
     */
    public PlaybackSnapshot playbackInfo =
            new PlaybackSnapshot(Timeline.EMPTY, new MediaPeriodId(new Object(), -1, -1, -1), -9223372036854775807L, 0);
    /** Operations sent to the internal thread and not yet acknowledged. */
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    /** The window and position reported while the timeline is empty. */
    public int maskingWindowIndex;
    public long maskingPositionMs;

    @Override
    public Timeline getCurrentTimeline() {
        return playbackInfo.timeline;
    }

    /** The playing period's index in the timeline; -1 when the timeline lacks it. */
    @Override
    public int getCurrentPeriodIndex() {
        return playbackInfo.timeline.getIndexOfPeriod(playbackInfo.periodId.periodUid);
    }

    @Override
    public boolean isPlayingAd() {
        return playbackInfo.periodId.isAd();
    }

    /**
     * The content position in its window, in ms: during an ad, where content resumes; otherwise
     * the playing position. The masking position while the timeline is empty.
     */
    @Override
    public long getContentPosition() {
        // An empty timeline has no period to look up, so the masking position is returned instead.
        if (playbackInfo.timeline.isEmpty()) {
            return maskingPositionMs;
        }
        playbackInfo.timeline.periodByUid(playbackInfo.periodId.periodUid, period);
        long periodPositionUs = isPlayingAd() ? playbackInfo.requestedContentUs : playbackInfo.positionUs;
        // Adds the period-relative microseconds to the period's offset in its window and truncates
        // to ms: positionUs 500000 in a period starting at 2000000 gives 2500.
        return (periodPositionUs + period.positionInWindowUs) / 1000;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        // Outside an ad, both ad index getters return -1.
        return isPlayingAd() ? playbackInfo.periodId.adGroupIndex : -1;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return isPlayingAd() ? playbackInfo.periodId.adIndexInAdGroup : -1;
    }

    /** The playing period's window, or the masking window while the timeline is empty. */
    public int currentWindowIndex() {
        if (playbackInfo.timeline.isEmpty()) {
            return maskingWindowIndex;
        }
        // Fills the scratch period, so any earlier lookup result held in period is overwritten.
        return playbackInfo.timeline.periodByUid(playbackInfo.periodId.periodUid, period).windowIndex;
    }

    /**
     * Keeps the new info and tells the listeners: a timeline change with its reason (event 0) when
     * the timeline is another one, and a position discontinuity (event 11) when there is one.
     */
    public void updatePlaybackInfo(PlaybackSnapshot info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowPositionUs, int oldWindowIndex) {
        PlaybackSnapshot old = playbackInfo;
        // The new snapshot is in place before any event goes out, so listeners that query the
        // player see it; the timeline event is sent before the discontinuity event.
        playbackInfo = info;
        // The Timeline classes shown don't override equals, so this compares instances: a new
        // timeline with the same periods still counts as a change.
        if (!old.timeline.equals(info.timeline)) {
            listeners.sendEvent(0, timelineChangeReason);
        }
        if (positionDiscontinuity) {
            listeners.sendEvent(11, new PositionDiscontinuity(discontinuityReason, oldWindowIndex, discontinuityWindowPositionUs));
        }
    }
}

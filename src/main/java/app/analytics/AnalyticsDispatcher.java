/*
 * Builds an EventTime for each analytics event from the player's timeline and window and fans the
 * event out to the registered listeners; PlayerListener calls currentEventTime and then send. The
 * scratch period is overwritten on every eventTimeFor call.
 */
package app.analytics;

import android.os.SystemClock;

import app.media.Period;
import app.media.Timeline;
import app.player.ExoPlayerImpl;
import app.source.MediaPeriodId;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends a player's analytics events, each with the time and place it happened, to the analytics
 * listeners. Event ids follow the player: 1014 audio sink error, 1017 video input format changed,
 * 1020 video disabled.
 */
public final class AnalyticsDispatcher {

    /** Hears analytics events. */
    public interface Listener {
        void onEvent(EventTime eventTime, int eventId, Object event);
    }

    /** The player's media periods as seen by analytics; playingPeriodId is the one being played. */
    public static final class PeriodQueue {
        public Object playingPeriodId;
    }

    public final ExoPlayerImpl player;
    public final PeriodQueue periodQueue = new PeriodQueue();
    /**
     * Copy-on-write, so a listener added while send is iterating is not reached by that send, and
     * the loop never fails with a concurrent modification.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Period period = new Period();

    public AnalyticsDispatcher(ExoPlayerImpl player) {
        this.player = player;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Hands the event to each listener in the order they were added. */
    public void send(EventTime eventTime, int eventId, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }

    /** An event time for the period the player reports as current. */
    public EventTime currentEventTime() {
        return eventTimeFor(player.playbackInfo.periodId);
    }

    /**
     * An event time for periodId in the player's timeline: the window of that period, or the
     * player's current window when the id is null or not in the timeline.
     */
    public EventTime eventTimeFor(MediaPeriodId periodId) {
        Timeline timeline = player.getCurrentTimeline();
        // The index check comes first because periodByUid hands the found index straight to
        // getPeriod. When the id's uid is missing from the timeline, the window falls back to the
        // player's current one, as it does for a null id.
        int windowIndex = periodId != null && timeline.getIndexOfPeriod(periodId.periodUid) != -1
                ? timeline.periodByUid(periodId.periodUid, period).windowIndex
                : player.currentWindowIndex();
        return new EventTime(SystemClock.elapsedRealtime(), timeline, windowIndex, periodId);
    }
}

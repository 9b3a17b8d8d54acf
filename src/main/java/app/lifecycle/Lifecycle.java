/*
 * Records every event handleEvent receives and passes it to the observers in registration order.
 * addObserver replays the recorded events, so an observer added late still sees the whole
 * sequence.
 */
package app.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle of a HostActivity: keeps its observers and tells each of them every event the
 * activity goes through. An observer added late is first told the events it missed.
 */
public final class Lifecycle {

    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    public interface Observer {
        void onStateChanged(Activity source, Event event);
    }

    public final Activity owner;
    public final List<Observer> observers = new ArrayList<>();
    /** Events seen so far, in order. */
    public final List<Event> events = new ArrayList<>();

    public Lifecycle(Activity owner) {
        this.owner = owner;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
        // Both loops walk a copy, so an observer that adds observers or raises events from its
        // callback does not disturb the iteration in progress.
        for (Event event : new ArrayList<>(events)) {
            observer.onStateChanged(owner, event);
        }
    }

    public void handleEvent(Event event) {
        events.add(event);
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }
}

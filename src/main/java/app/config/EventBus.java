/*
 * Synchronous publish/subscribe with no filtering by event type.
 */
package app.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each posted event, on the posting thread, to every registered listener.
 */
public class EventBus {
    /**
     * Copy-on-write lets a listener register or post from inside onEvent without a
     * ConcurrentModificationException. A listener added during a post misses that event.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void register(EventListener listener) {
        // There is no duplicate check, so a listener registered twice gets every event twice.
        listeners.add(listener);
    }

    public void post(Object event) {
        for (EventListener listener : listeners) {
            // A listener that throws stops delivery to the listeners after it, and the exception
            // reaches the poster.
            listener.onEvent(event);
        }
    }
}

/*
 * Implementers test the event's class themselves, since EventBus delivers everything to everyone.
 */
package app.config;

/**
 * Receives every event posted on the EventBus it is registered with.
 */
public interface EventListener {
    void onEvent(Object event);
}

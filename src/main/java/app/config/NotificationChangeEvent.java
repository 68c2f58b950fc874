package app.config;

/**
 * Posted on the EventBus when the notification config changes.
 */
public class NotificationChangeEvent {
}

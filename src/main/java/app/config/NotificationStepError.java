/*
 * Final link of the notification chain that logs a fault.
 */
package app.config;

import bolts.Continuation;
import bolts.Task;

/**
 * Logs a failure to publish the status notification.
 */
public final class NotificationStepError implements Continuation<Object, Object> {
    public final NotificationController controller;

    public NotificationStepError(NotificationController controller) {
        this.controller = controller;
    }

    @Override
    public Object then(Task<Object> task) {
        // Successful and cancelled tasks pass silently; only a fault is logged.
        if (task.isFaulted()) {
            controller.logger.error("Notification not published: %s", task.getError());
        }
        // Returning null ends the chain as a success, so the failure goes no further than the log.
        return null;
    }
}

/*
 * Bolts continuation that turns the stored config, or null, into NotificationData through
 * NotificationService. On Android O and later it first ensures the channel exists, then builds and
 * posts the notification under one fixed id. Repeated publishes therefore update a single
 * notification rather than stacking new ones.
 */
package app.config;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.core.vpn.state.ServiceState;
import bolts.Continuation;
import bolts.Task;

import com.anchorfree.sdk.NotificationConfig;

/**
 * Takes the stored NotificationConfig (or none) and posts the status notification for the state.
 */
public final class NotificationPublishStep implements Continuation<Object, Task<Void>> {
    /**
     * Because the id is fixed, each notify replaces the previous status notification.
     */
    public static final int NOTIFICATION_ID = 3333;

    public final NotificationController controller;
    public final ServiceState state;

    public NotificationPublishStep(NotificationController controller, ServiceState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public Task<Void> then(Task<Object> task) {
        // If the previous task faulted or held no config, its result is null and
        // NotificationService falls back to the defaults for the title.
        NotificationController.NotificationData data = controller.notificationService.createData(state, (NotificationConfig) task.getResult());
        // Channels exist only from Android O. Creating a channel whose id already exists adds no
        // second channel, so doing it on every publish is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            controller.notificationManager.createNotificationChannel(new NotificationChannel(data.channelId, "VPN", NotificationManager.IMPORTANCE_LOW));
        }
        // The builder takes the context and channel id from NotificationData; on older versions
        // the channel id is ignored by the platform.
        Notification notification = new NotificationCompat.Builder(controller.context, data.channelId)
                .setContentTitle(data.title)
                .setContentText(data.text)
                .setSmallIcon(data.smallIcon)
                .setContentIntent(data.contentIntent)
                .setLargeIcon(data.largeIcon)
                .build();
        // If notify throws, the exception faults this continuation's task instead of reaching the
        // caller.
        controller.notificationManager.notify(NOTIFICATION_ID, notification);
        // A completed task lets the chain continue after a successful post.
        return Task.forResult(null);
    }
}

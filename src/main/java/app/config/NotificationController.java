/*
 * Keeps the VPN notification in step with service state. It registers itself on the event bus,
 * remembers the latest ServiceState from StateParcel events, and republishes on state events and
 * on NotificationChangeEvent. Each publish chains a bolts pipeline: NotificationConfigLoader runs
 * on the component's executor, NotificationPublishStep runs on this controller's single-thread
 * executor, and the outcome goes to NotificationStepError on the UI thread. Publishing is skipped
 * outside the main process or when no NotificationManager is available.
 */
package app.config;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import app.vpn.logging.Logger;
import app.core.vpn.state.ServiceState;

import common.util.helpers.Utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NotificationController implements EventListener {

    public final Logger logger = new Logger("NotificationManager");
    /**
     * One thread means no two NotificationPublishStep runs execute at the same time.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Context context;
    public final NotificationManager notificationManager;
    public final NotificationService notificationService;
    public final SdkComponent component;

    /**
     * Starts as IDLE, so a NotificationChangeEvent that arrives before any state event still
     * publishes a valid state.
     */
    public ServiceState state = ServiceState.IDLE;

    public NotificationController(Context context, NotificationService notificationService, EventBus eventBus, SdkComponent component) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationService = notificationService;
        this.component = component;
        // Registration happens in the constructor, so the instance receives events as soon as it
        // is built, even when the caller keeps no reference.
        eventBus.register(this);
    }

    @Override
    public void onEvent(Object event) {
        // A notification change re-renders with the last known state rather than a new one.
        if (event instanceof NotificationChangeEvent) {
            publishState(state);
        }

        if (event instanceof StateParcel) {
            
            // The state is stored before publishing so that later NotificationChangeEvents reuse
            // it.
            state = ((StateParcel) event).state;
            
            publishState(state);
        }
    }

    public final void publishState(ServiceState serviceState) {
        if (!Utils.isMainProcess(context)) {
            return;
        }

        if (notificationManager == null) {
            return;
        }

        
        // NotificationConfigLoader is given component.executor and NotificationPublishStep this
        // controller's own single-thread executor; NotificationStepError is chained last.
        bolts.Task configTask = bolts.Task.call(new NotificationConfigLoader(component), component.executor);
        bolts.Task dataTask = configTask.continueWithTask(new NotificationPublishStep(this, serviceState), executor);
        bolts.Continuation onError = new NotificationStepError(this);

        
        // continueWith fires on success and on failure alike, so NotificationStepError always sees
        // the final outcome, on the UI thread.
        dataTask.continueWith(onError, bolts.Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Immutable bundle of what one notification needs: title and text, icons, channel id and the
     * intent fired on tap.
     */
    public static class NotificationData {
        public final CharSequence title;
        public final CharSequence text;
        public final int smallIcon;
        public final String channelId;
        public final PendingIntent contentIntent;
        public final Bitmap largeIcon;

        public NotificationData(CharSequence title, CharSequence text, int smallIcon, String channelId, PendingIntent contentIntent, Bitmap largeIcon) {
            this.title = title;
            this.text = text;
            this.smallIcon = smallIcon;
            this.channelId = channelId;
            this.contentIntent = contentIntent;
            this.largeIcon = largeIcon;
        }
    }

}

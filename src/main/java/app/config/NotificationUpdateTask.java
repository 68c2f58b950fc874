/*
 * A Callable that flattens a NotificationConfig into a Parcel and stores it as a Base64 string in
 * the SDK preferences. It then announces the change on the registry's EventBus.
 */
package app.config;

import android.os.Parcel;
import android.util.Base64;

import com.anchorfree.sdk.NotificationConfig;

import java.util.concurrent.Callable;

/**
 * Stores the config as Base64-encoded Parcel bytes under "sdk:config:extra:notification", where
 * NotificationConfigLoader reads it, and posts NotificationChangeEvent so the notification uses it.
 */
public final class NotificationUpdateTask implements Callable<Object> {
    public final SdkComponent component;
    public final NotificationConfig config;

    public NotificationUpdateTask(SdkComponent component, NotificationConfig config) {
        this.component = component;
        this.config = config;
    }

    @Override
    public Object call() {
        Parcel parcel = Parcel.obtain();
        // writeParcelable records the class name ahead of the fields, so the reader needs a class
        // loader that can find NotificationConfig.
        parcel.writeParcelable(config, 0);
        // marshall() gives the raw bytes, and Base64 turns them into a string that fits a string
        // preference.
        String encoded = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT);
        // The parcel goes back to the pool and must not be touched after this.
        parcel.recycle();
        // Stored before posting, so a listener reacting to the event reads the new value.
        new Preferences.Editor(component.preferences).putString("sdk:config:extra:notification", encoded).apply();
        // Posts on SdkRegistry's bus, not through the component, so the registry must exist before
        // this runs.
        SdkRegistry.getInstance().eventBus.post(new NotificationChangeEvent());
        return null;
    }
}

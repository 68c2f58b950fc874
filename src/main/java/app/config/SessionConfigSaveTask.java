package app.config;

import app.shared.prefs.helpers.PrefsEditorFactory;
import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.Callable;

/**
 * Stores the config, as a string from the serializer, under "sdk:config:last-start" and replaces
 * any earlier value. Returns null.
 */
public final class SessionConfigSaveTask implements Callable {
    public final SdkComponent sdk;
    public final SessionConfig config;

    @Override
    public final Object call() {
        Preferences preferences = this.sdk.preferences;
        Preferences.Editor editor = PrefsEditorFactory.create(preferences, preferences);
        editor.putString("sdk:config:last-start", this.sdk.serializer.toJson(this.config));
        editor.apply();
        return null;
    }

    public SessionConfigSaveTask(SdkComponent sdk, SessionConfig sessionConfig) {
        this.sdk = sdk;
        this.config = sessionConfig;
    }
}

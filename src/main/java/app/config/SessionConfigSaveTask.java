package app.config;

import app.shared.prefs.helpers.PrefsEditorFactory;
import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.Callable;

/**
 * Stores the config, as JSON from the component's Gson, under "sdk:config:last-start" and replaces
 * any earlier value. Returns null.
 */
public final class SessionConfigSaveTask implements Callable {
    public final SdkComponent component;
    public final SessionConfig config;

    @Override
    public final Object call() {
        Preferences preferences = this.component.preferences;
        Preferences.Editor editor = PrefsEditorFactory.create(preferences, preferences);
        editor.putString("sdk:config:last-start", this.component.gson.toJson(this.config));
        editor.apply();
        return null;
    }

    public SessionConfigSaveTask(SdkComponent component, SessionConfig sessionConfig) {
        this.component = component;
        this.config = sessionConfig;
    }
}

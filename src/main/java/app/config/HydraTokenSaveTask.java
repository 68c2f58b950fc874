package app.config;

import app.core.api.client.auth.Credentials;
import app.shared.prefs.helpers.PrefsEditorFactory;
import c.a.b.h_2;
import c.a.b.j_2;

/**
 * Continuation that stores the login token and type in preferences. Both go through one editor and
 * a single apply(), so they are saved together.
 */
public final class HydraTokenSaveTask implements h_2 {
    public final SessionService service;
    public final Credentials credentials;

    @Override
    public final Object a(j_2 task) {
        Preferences preferences = this.service.preferences;
        Preferences.Editor editor = PrefsEditorFactory.create(preferences, preferences);
        editor.putString("hydra_login_token", this.credentials.token);
        editor.putString("hydra_login_type", this.credentials.type);
        editor.apply();
        return null;
    }

    public HydraTokenSaveTask(SessionService service, Credentials credentials) {
        this.service = service;
        this.credentials = credentials;
    }
}

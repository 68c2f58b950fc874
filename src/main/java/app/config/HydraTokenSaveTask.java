/*
 * A continuation that ignores its antecedent task and stores the credentials' token and type in
 * the service preferences, returning null so the chained task completes with no value.
 */
package app.config;

import app.core.api.client.auth.Credentials;
import app.shared.prefs.helpers.PrefsEditorFactory;
import bolts.Continuation;
import bolts.Task;

public final class HydraTokenSaveTask implements Continuation {
    public final SessionService service;
    public final Credentials credentials;

    @Override
    public final Object then(Task task) {
        Preferences preferences = this.service.preferences;
        // The same Preferences object is passed as both arguments to the editor factory.
        Preferences.Editor editor = PrefsEditorFactory.create(preferences, preferences);
        // Token and type go into one editor and are written together by the single apply call
        // below.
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

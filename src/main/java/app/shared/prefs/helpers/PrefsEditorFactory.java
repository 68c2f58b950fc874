/*
 * A static factory for Preferences editors; each call returns a new editor bound to target.
 */
package app.shared.prefs.helpers;

import app.config.Preferences;

public final class PrefsEditorFactory {
    private PrefsEditorFactory() {
    }

    /**
     * An editor that writes into target; source is the store the caller read from.
     */
    public static Preferences.Editor create(Preferences source, Preferences target) {
        return new Preferences.Editor(target);
    }
}

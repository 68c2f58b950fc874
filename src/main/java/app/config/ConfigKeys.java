/*
 * Forms carrier-scoped key names; the preferences reference is kept but not read.
 */
package app.config;

/**
 * Names the preference keys of a carrier's config, in the preferences they are kept in.
 */
public class ConfigKeys {
    public final Preferences preferences;

    public ConfigKeys(Preferences preferences) {
        this.preferences = preferences;
    }

    public String keyFor(String carrierId, String key) {
        // The parts are joined with a colon and no prefix, so carrier "c1" with key "dns" gives
        // "c1:dns".
        return carrierId + ":" + key;
    }
}

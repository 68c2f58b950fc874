/*
 * Looks up one carrier's bypass file path by a preference key built from a list name and the
 * carrier id.
 */
package app.config;

/**
 * The path of a carrier's bypass list file, as kept in preferences ("" when none is).
 */
public class BypassPathResolver {
    public final Preferences preferences;
    public final String carrierId;
    public final String name;

    public BypassPathResolver(Preferences preferences, String carrierId, String name) {
        this.preferences = preferences;
        this.carrierId = carrierId;
        this.name = name;
    }

    public String getPath() {
        // For example, name "bypass" and carrier "c1" read "sdk:config:extra:bypass:c1". A missing
        // key yields the empty default, so callers get "" rather than null.
        return preferences.getString("sdk:config:extra:" + name + ":" + carrierId, "");
    }
}

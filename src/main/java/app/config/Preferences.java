/*
 * Thin wrapper over one SharedPreferences file: reads by key, finds keys by prefix, and batches
 * writes through Editor. Writes reach the store only when Editor.apply() is called.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's own key-value store, kept in private shared preferences.
 */
public class Preferences {
    public final SharedPreferences prefs;

    public Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Preferences from(Context context) {
        // Every instance from the same context shares the one "sdk_prefs" file, private to the
        // app.
        return new Preferences(context.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        // Throws ClassCastException if the key holds a non-string, such as a value written by
        // putLong.
        return prefs.getString(key, defValue);
    }

    /**
     * Every stored key that starts with prefix.
     */
    public List<String> findKeys(String prefix) {
        List<String> keys = new ArrayList<>();
        // Scans every entry through getAll(), so the cost grows with the whole store, and the
        // result order is the map's, not sorted.
        for (String key : prefs.getAll().keySet()) {
            // A plain prefix test: "sdk:config:extra:client" also matches keys that merely start
            // with it.
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Collects changes and writes them together on apply().
     */
    public static class Editor {
        public final SharedPreferences.Editor editor;

        public Editor(Preferences preferences) {
            // Each Editor opens its own editor, so two Editors apply their changes separately.
            this.editor = preferences.prefs.edit();
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            // Returns this so calls can be chained, as NotificationUpdateTask does.
            return this;
        }

        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public void apply() {
            // Until this runs nothing is saved. apply() updates memory at once and writes the file
            // in the background, reporting no failure.
            editor.apply();
        }
    }
}

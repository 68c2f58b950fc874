/*
 * A static helper that reads an integer from the application's manifest meta-data and falls back
 * to a default whenever the value is absent.
 */
package app.core.vpn.state.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Finds resource ids that the application names in its manifest meta-data.
 */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    /**
     * The id under meta-data name, or def when the manifest names none.
     */
    public static int findId(Context context, String name, int def) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data at all; getInt also returns def
            // when the key is missing or not an int.
            return info.metaData == null ? def : info.metaData.getInt(name, def);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup of the app's own package failed, so the caller still gets def instead of
            // an exception.
            return def;
        }
    }
}

/*
 * Loads the transport list by parsing JSON with the component's Gson into the type that
 * TransportsTypeToken gives. Stored JSON in preferences wins, and the bundled raw resource is the
 * fallback.
 */
package app.config;

import app.core.config.resources.ContextHolder;
import app.core.vpn.state.resources.ResourceLookup;
import common.util.helpers.Utils;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

public final class TransportsLoadTask implements Callable {
    public final SdkComponent component;

    @Override
    public final Object call() {
        Type type = new TransportsTypeToken(component).getType();
        Preferences preferences = component.preferences;
        ContextHolder holder = component.contextHolder;
        // Stays empty if the resource lookup or read fails below.
        String defaults = "";
        // Any failure while finding or reading the raw resource is swallowed, so loading still
        // goes on with the preference value.
        try {
            defaults = Utils.readStream(holder.context.getResources()
                    .openRawResource(ResourceLookup.findId(holder.context, "com.anchorfree.sdk.transports", 0)));
        } catch (Throwable e) {}
        // A saved "sdk:config:extra:transports" value overrides the bundled defaults.
        String json = preferences.getString("sdk:config:extra:transports", defaults);
        return component.gson.fromJson(json, type);
    }

    public TransportsLoadTask(SdkComponent component) {
        this.component = component;
    }
}

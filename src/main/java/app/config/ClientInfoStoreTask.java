/*
 * A Callable that serialises one ClientInfo with the component's Gson and writes it to the SDK
 * preferences. It is meant to run on an executor.
 */
package app.config;

import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.Callable;

/**
 * Stores the client as JSON under "sdk:config:extra:client:" plus its key, where ClientInfoListTask
 * finds it.
 */
public final class ClientInfoStoreTask implements Callable<Object> {
    public final SdkComponent component;
    public final String key;
    public final ClientInfo info;

    public ClientInfoStoreTask(SdkComponent component, String key, ClientInfo info, AuthConfig config) {
        this.component = component;
        this.key = key;
        this.info = info;
    }

    @Override
    public Object call() {
        // Each call opens its own editor, so separate stores do not share pending changes.
        Preferences.Editor editor = new Preferences.Editor(component.preferences);
        // A later store under the same key replaces the earlier JSON.
        editor.putString("sdk:config:extra:client:" + key, component.gson.toJson(info));
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // reporting no failure.
        editor.apply();
        // The Callable's value is always null; callers learn only completion or fault.
        return null;
    }
}

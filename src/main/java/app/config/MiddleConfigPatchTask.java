package app.config;

import app.extras.config.ConfigPatcher;

import java.util.concurrent.Callable;

public final class MiddleConfigPatchTask implements Callable<Object> {
    public final SdkComponent component;
    public final String key;
    public final ConfigPatcher config;

    public MiddleConfigPatchTask(SdkComponent component, String key, ConfigPatcher config) {
        this.component = component;
        this.key = key;
        this.config = config;
    }

    /**
     * Writes gson.toJson(config) under the fixed prefix plus key, so each key holds one patcher and a
     * second call with the same key overwrites it; refresh runs only after apply.
     */
    @Override
    public final Object call() {
        Preferences.Editor editor = new Preferences.Editor(component.preferences);
        editor.putString("sdk:config:extra:middle-config-patcher:" + key, component.gson.toJson(config));
        editor.apply();
        component.refresh();
        return null;
    }
}

/*
 * Holds no fields, because the constructor keeps none of its arguments. Building one therefore has
 * no effect beyond allocation.
 */
package app.config;

import com.google.gson.Gson;

/**
 * Built by SdkRegistry in the main process with what a config file update needs; nothing here
 * writes a config file, as no caller asks for one.
 */
public class ConfigFileUpdater {
    public ConfigFileUpdater(Gson gson, ConfigKeys configKeys, Preferences preferences, EventBus eventBus, SdkComponent component) {
    }
}

/*
 * Reads the SessionConfig saved under the last-start preference key and parses it with Gson; when
 * nothing is stored, the empty default makes the result null.
 */
package app.config;

import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.Callable;

public final class LastSessionConfigTask implements Callable<SessionConfig> {
    public final SdkComponent component;

    public LastSessionConfigTask(SdkComponent component) {
        this.component = component;
    }

    @Override
    public final SessionConfig call() {
        return component.gson.fromJson(component.preferences.getString("sdk:config:last-start", ""), SessionConfig.class);
    }
}

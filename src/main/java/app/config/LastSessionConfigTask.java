package app.config;

import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.Callable;

public final class LastSessionConfigTask implements Callable<SessionConfig> {
    public final SdkComponent sessionState;

    public LastSessionConfigTask(SdkComponent sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public final SessionConfig call() {
        SdkComponent sessionState = this.sessionState;
        return (SessionConfig) sessionState.gson.fromJson(sessionState.preferences.getString("sdk:config:last-start", ""), SessionConfig.class);
    }
}

package app.config;

import android.content.Context;

import com.anchorfree.sdk.SessionConfig;

/**
 * Turns a {@link SessionConfig} into the one to be used for the given context.
 */
public interface SessionConfigProvider {
    /**
     * May return sessionConfig itself instead of a new instance.
     */
    SessionConfig applyConfig(Context context, SessionConfig sessionConfig);
}

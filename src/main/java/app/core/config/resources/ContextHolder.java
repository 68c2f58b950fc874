/*
 * Wraps a Context so it can be handed on; MainApplication builds it with the application itself.
 */
package app.core.config.resources;

import android.content.Context;

/**
 * Keeps the context that the SDK's components read resources and preferences from.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

package app.config;

import app.core.vpn.callbacks.CompletionListener;
import app.core.vpn.errors.ApiError;
import c.a.b.o;

/**
 * Completes a task source when the listener is called.
 */
public class CompletionCallback implements CompletionListener {
    public final o<Void> result = new o<>();

    @Override
    public void onComplete() {
        // null is the only value a Void result can take.
        result.d(null);
    }

    @Override
    public void onError(ApiError apiError) {
        result.c(apiError);
    }
}

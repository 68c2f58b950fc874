/*
 * Turns the listener-style completion callback into a Bolts task: onComplete completes the source
 * with null, and onError faults it with the ApiError, so callers can wait on or chain from
 * result.getTask().
 */
package app.config;

import app.core.vpn.callbacks.CompletionListener;
import app.core.vpn.errors.ApiError;
import bolts.TaskCompletionSource;

/**
 * Completes a task source when the listener is called.
 */
public class CompletionCallback implements CompletionListener {
    public final TaskCompletionSource<Void> result = new TaskCompletionSource<>();

    @Override
    public void onComplete() {
        result.setResult(null);
    }

    @Override
    public void onError(ApiError apiError) {
        result.setError(apiError);
    }
}

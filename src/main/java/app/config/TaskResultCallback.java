/*
 * Turns a typed ResultCallback into a Bolts task: onResult completes the source with the value,
 * and onError faults it with the ApiError.
 */
package app.config;

import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.errors.ApiError;
import bolts.TaskCompletionSource;

public class TaskResultCallback<T> implements ResultCallback<T> {
    public final TaskCompletionSource<T> result = new TaskCompletionSource<>();

    @Override
    public void onResult(T result) {
        this.result.setResult(result);
    }

    @Override
    public void onError(ApiError apiError) {
        result.setError(apiError);
    }
}

/*
 * Bridges a Bolts task to a ResultCallback.
 */
package app.config;

import app.core.vpn.callbacks.ResultCallback;

import bolts.Continuation;
import bolts.Task;

import common.util.helpers.Utils;

/**
 * Continuation that hands a task's result, or an ApiError built from its fault, to the callback.
 */
public final class ResultAdapter implements Continuation {
    public final ResultCallback callback;

    public ResultAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        // A cancelled task is not faulted, so it reaches onResult with a null result.
        if (task.isFaulted()) {
            callback.onError(Utils.toApiError(task.getError()));
        } else {
            callback.onResult(task.getResult());
        }
        // The continuation's own result is null; the value travels only through the callback.
        return null;
    }
}

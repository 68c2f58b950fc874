/*
 * A continuation that reports the antecedent's outcome to a CompletionListener: onError with the
 * converted ApiError if it faulted, otherwise onComplete.
 */
package app.config;

import app.core.vpn.callbacks.CompletionListener;
import bolts.Continuation;
import bolts.Task;
import common.util.helpers.Utils;

public final class StateCallbackTask implements Continuation {
    public final CompletionListener callback;

    @Override
    public final Object then(Task task) {
        // A cancelled task is not faulted, so it also reaches onComplete.
        if (task.isFaulted()) {
            callback.onError(Utils.toApiError(task.getError()));
        } else {
            callback.onComplete();
        }
        return null;
    }

    public StateCallbackTask(CompletionListener callback) {
        this.callback = callback;
    }
}

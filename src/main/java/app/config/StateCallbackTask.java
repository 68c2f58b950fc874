package app.config;

import app.core.vpn.callbacks.CompletionListener;
import c.a.b.h_2;
import c.a.b.j_2;
import common.util.helpers.Utils;

/**
 * Forwards a task's outcome to a CompletionListener: onError with an ApiError built from the task
 * on one branch, onComplete on the other.
 */
public final class StateCallbackTask implements h_2 {
    public final CompletionListener callback;

    @Override
    public final Object a(j_2 task) {
        CompletionListener callback;
        callback = this.callback;
        if (task.s()) {
            callback.onError(Utils.toApiError(task.o()));
        } else {
            callback.onComplete();
        }
        return null;
    }

    public StateCallbackTask(CompletionListener callback) {
        this.callback = callback;
    }
}

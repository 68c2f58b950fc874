/*
 * A continuation that passes the antecedent's StartParams to a ResultCallback, or turns its error
 * into an ApiError through Utils.toApiError and passes that instead.
 */
package app.config;

import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.state.params.StartParams;
import bolts.Continuation;
import bolts.Task;
import common.util.helpers.Utils;

import java.util.Objects;

public final class StartParamsCallbackTask implements Continuation {
    public final ResultCallback callback;

    @Override
    public final Object then(Task task) {
        // A cancelled task is not faulted, so it takes the else branch with a null result.
        if (task.isFaulted()) {
            callback.onError(Utils.toApiError(task.getError()));
        } else {
            StartParams params = (StartParams) task.getResult();
            // A null result, from a cancelled task for example, throws here instead of reaching
            // onResult, and Bolts then faults this continuation's own task.
            Objects.requireNonNull(params);
            callback.onResult(params);
        }
        return null;
    }

    public StartParamsCallbackTask(ResultCallback callback) {
        this.callback = callback;
    }
}

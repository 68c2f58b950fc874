package app.config;

import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.state.params.StartParams;
import bolts.Continuation;
import bolts.Task;
import com.anchorfree.sdk.HydraCredentialsSource;
import common.util.helpers.Utils;

import java.util.Objects;

/**
 * Continuation that forwards a task's StartParams to the callback, or an ApiError built from the
 * task on the other branch.
 */
public final class StartParamsCallbackTask implements Continuation {
    public final ResultCallback callback;

    @Override
    public final Object then(Task task) {
        ResultCallback callback;
        callback = this.callback;
        String key = HydraCredentialsSource.KEY_LAST_START_PARAMS;
        if (task.isFaulted()) {
            callback.onError(Utils.toApiError(task.getError()));
        } else {
            StartParams params = (StartParams) task.getResult();
            // A null StartParams throws NullPointerException here and never reaches onResult.
            Objects.requireNonNull((Object) params, (String) null);
            callback.onResult(params);
        }
        return null;
    }

    public StartParamsCallbackTask(ResultCallback callback) {
        this.callback = callback;
    }
}

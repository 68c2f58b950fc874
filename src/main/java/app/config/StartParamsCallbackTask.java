package app.config;

import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.state.params.StartParams;
import c.a.b.h_2;
import c.a.b.j_2;
import com.anchorfree.sdk.HydraCredentialsSource;
import common.util.helpers.Utils;

import java.util.Objects;

/**
 * Continuation that forwards a task's StartParams to the callback, or an ApiError built from the
 * task on the other branch.
 */
public final class StartParamsCallbackTask implements h_2 {
    public final ResultCallback callback;

    @Override
    public final Object a(j_2 task) {
        ResultCallback callback;
        callback = this.callback;
        String key = HydraCredentialsSource.KEY_LAST_START_PARAMS;
        if (task.s()) {
            callback.onError(Utils.toApiError(task.o()));
        } else {
            StartParams params = (StartParams) task.p();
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

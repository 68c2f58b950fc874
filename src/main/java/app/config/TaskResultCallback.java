package app.config;

import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.errors.ApiError;
import c.a.b.o;

/**
 * Lets callback-style APIs feed the result field. Each outcome is passed on unchanged.
 */
public class TaskResultCallback<T> implements ResultCallback<T> {
    public final o<T> result = new o<>();

    @Override
    public void onResult(T result) {
        this.result.d(result);
    }

    @Override
    public void onError(ApiError apiError) {
        result.c(apiError);
    }
}

/*
 * A generic pair of callbacks; the error side always takes an ApiError, never a raw Throwable.
 */
package app.core.vpn.callbacks;

import app.core.vpn.errors.ApiError;

/**
 * Receives the outcome of an asynchronous call: a result or an ApiError.
 */
public interface ResultCallback<T> {
    void onResult(T result);

    void onError(ApiError error);
}

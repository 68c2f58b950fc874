/*
 * Callers that need no notice can pass DEFAULT, whose callbacks do nothing, so there is no null
 * listener to check for.
 */
package app.core.vpn.callbacks;

import app.core.vpn.errors.ApiError;

/**
 * Told when an operation without a result completes or fails.
 */
public interface CompletionListener {
    CompletionListener DEFAULT = new CompletionListener() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(ApiError error) {
        }
    };

    void onComplete();

    void onError(ApiError error);
}

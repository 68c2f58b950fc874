/*
 * Completion listener that ignores both success and error; the MainActivity passed to the
 * constructor is not stored.
 */
package app.list;

import app.core.vpn.callbacks.CompletionListener;
import app.core.vpn.errors.ApiError;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class NoOpVpnCallback implements CompletionListener {
    public NoOpVpnCallback(MainActivity activity) {
    }

    @Override
    public void onComplete() {
        // No-op
    }

    @Override
    public void onError(ApiError error) {
        // No-op
    }
}

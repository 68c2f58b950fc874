/*
 * Completion callback that starts a VPN session for its stored country code once the step it was
 * registered on succeeds. It posts the connecting dialog to the UI thread before asking the
 * session manager to connect; onError does nothing.
 */
package app.list;

import app.config.SessionManagerImpl;
import app.config.SessionManager;

import com.anchorfree.sdk.SessionConfig;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

/**
 * onComplete() builds a session for countryCode and starts the connection, with a VpnStateListener
 * receiving the outcome.
 */
public class VpnConnector implements app.core.vpn.callbacks.CompletionListener {
    public final MainActivity activity;
    public final String countryCode;

    public VpnConnector(MainActivity activity, String countryCode) {
        this.activity = activity;
        this.countryCode = countryCode;
    }

    @Override
    public void onComplete() {
        // vpnConnected stays false until VpnStateListener.onComplete() sets it.
        activity.vpnConnected = false;
        SessionConfig.Builder configBuilder = new SessionConfig.Builder();
        configBuilder.country = this.countryCode;
        // Every session started here carries the same fixed reason string.
        configBuilder.reason = "m_ui";
        SessionConfig sessionConfig = configBuilder.build();
        activity.activityRef.runOnUiThread(new VpnConnectingDialogRunnable(activity));
        // The manager is cast to SessionManagerImpl to call start(); any other SessionManager
        // implementation would throw ClassCastException.
        SessionManager vpn = activity.vpnAccess.getSessionManager();
        VpnStateListener listener = new VpnStateListener(activity);
        ((SessionManagerImpl) vpn).start(sessionConfig, listener);
    }

    /**
     * A failure of the preceding step is ignored: no dialog is shown, and vpnConnected stays as
     * set before.
     */
    @Override
    public void onError(app.core.vpn.errors.ApiError apiError) {
    }
}

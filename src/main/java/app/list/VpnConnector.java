package app.list;

import app.config.l2;
import app.config.n4;

import com.anchorfree.sdk.SessionConfig;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

/**
 * b() builds a session for url and starts the connection, with a VpnStateListener receiving the
 * outcome.
 */
public class VpnConnector implements c.a.i.i.b_2 {
    public final MainActivity activity;
    public final String url;

    public VpnConnector(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void b() {
        // vpnConnected stays false until VpnStateListener.b() sets it.
        activity.vpnConnected = false;
        SessionConfig.b_2 configBuilder = new SessionConfig.b_2();
        configBuilder.e = this.url;
        configBuilder.d = "m_ui";
        SessionConfig sessionConfig = configBuilder.a();
        activity.activityRef.runOnUiThread(new VpnConnectingDialogRunnable(activity));
        n4 vpn = activity.vpnAccess.a();
        VpnStateListener listener = new VpnStateListener(activity);
        ((l2) vpn).a(sessionConfig, listener);
    }

    @Override
    public void a(c.a.i.j.k apiError) {
    }
}

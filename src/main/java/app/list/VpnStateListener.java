package app.list;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

/**
 * b() sets vpnConnected and a() clears it. Both dismiss activeDialog, and a() also posts a toast
 * to the UI thread.
 */
public class VpnStateListener implements c.a.i.i.b_2 {
    public final MainActivity activity;

    public VpnStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.vpnConnected = true;
        activity.activeDialog.dismiss();
    }

    @Override
    public void a(c.a.i.j.k apiError) {
        activity.vpnConnected = false;
        activity.activeDialog.dismiss();
        activity.activityRef.runOnUiThread(new ConnectFailedToastRunnable(this));
    }
}

package app.list;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

/**
 * onComplete() sets vpnConnected and onError() clears it. Both dismiss activeDialog, and onError() also posts a toast
 * to the UI thread.
 */
public class VpnStateListener implements app.core.vpn.callbacks.CompletionListener {
    public final MainActivity activity;

    public VpnStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.vpnConnected = true;
        activity.activeDialog.dismiss();
    }

    @Override
    public void onError(app.core.vpn.errors.ApiError apiError) {
        activity.vpnConnected = false;
        activity.activeDialog.dismiss();
        activity.activityRef.runOnUiThread(new ConnectFailedToastRunnable(this));
    }
}

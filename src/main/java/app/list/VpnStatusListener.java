/*
 * Completion listener for a VPN connect attempt. It records the outcome in the activity's
 * vpnConnected flag and dismisses activeDialog in both cases; on error it also posts a
 * connect_failed toast.
 */
package app.list;

import android.widget.Toast;

import app.core.vpn.callbacks.CompletionListener;
import app.core.vpn.errors.ApiError;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public class VpnStatusListener implements CompletionListener {
    public final MainActivity activity;

    public VpnStatusListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onComplete() {
        activity.vpnConnected=true;
        activity.activeDialog.dismiss();
    }

    @Override
    public void onError(ApiError error) {
        activity.vpnConnected = false;
        activity.activeDialog.dismiss();
        // Posting through activityRef.runOnUiThread lets the toast show even when onError is
        // called from a background thread; the dismiss above is not posted.
        activity.activityRef.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.context,activity.getResources().getString(R.string.connect_failed),  Toast.LENGTH_SHORT).show();
            }
        });
    }
}

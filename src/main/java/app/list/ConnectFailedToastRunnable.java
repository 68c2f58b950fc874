/*
 * Shows a short toast with the connect_failed string and reaches MainActivity through the host
 * VpnStateListener's activity field. Toasts must be shown from a thread with a Looper, such as the
 * UI thread.
 */
package app.list;

import android.widget.Toast;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public final class ConnectFailedToastRunnable implements Runnable {
    public final VpnStateListener host;
    public ConnectFailedToastRunnable(VpnStateListener host) {
        this.host = host;
    }
    @Override
    public final void run() {
        MainActivity activity = this.host.activity;
        Toast.makeText(activity.context,activity.getResources().getString(R.string.connect_failed),  Toast.LENGTH_SHORT).show();
    }
}

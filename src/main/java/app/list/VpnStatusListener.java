package app.list;

import android.widget.Toast;

import c.a.i.i.b_2;
import c.a.i.j.k;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public class VpnStatusListener implements b_2 {
    public final MainActivity activity;

    public VpnStatusListener(MainActivity activity) {
        this.activity=activity;
    }

    /**
     * On success, marks the VPN connected and closes the active dialog.
     */
    @Override
    public void b() {
        activity.vpnConnected=true;
        activity.activeDialog.dismiss();
    }

    @Override
    public void a(k error) {
        activity.vpnConnected = false;
        activity.activeDialog.dismiss();
        // runOnUiThread puts the toast on the main thread, whichever thread delivers the error.
        activity.activityRef.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.context,activity.getResources().getString(R.string.connect_failed),  Toast.LENGTH_SHORT).show();
            }
        });
    }
}

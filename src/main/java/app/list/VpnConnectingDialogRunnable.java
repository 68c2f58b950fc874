package app.list;

import android.view.LayoutInflater;

import b.b.c.g_2;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public final class VpnConnectingDialogRunnable implements Runnable {

    public final MainActivity activity;

    public VpnConnectingDialogRunnable(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void run(){
        g_2.a_2 dialogBuilder = new g_2.a_2(activity.context);
        LayoutInflater inflater = activity.getLayoutInflater();
        dialogBuilder.b(inflater.inflate(R.layout.vpn_connecting_dialog, null, false));
        dialogBuilder.a.k=false;
        // Stored in activeDialog so VpnStatusListener can dismiss it on success or failure.
        activity.activeDialog = dialogBuilder.a();
        activity.activeDialog.show();
    }


}

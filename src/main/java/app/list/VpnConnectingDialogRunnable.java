/*
 * Builds and shows a non-cancelable dialog from the vpn_connecting_dialog layout and stores it as
 * the activity's activeDialog, replacing whatever that field held. It creates and shows views, so
 * it must run on the UI thread.
 */
package app.list;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public final class VpnConnectingDialogRunnable implements Runnable {

    public final MainActivity activity;

    public VpnConnectingDialogRunnable(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void run(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity.context);
        LayoutInflater inflater = activity.getLayoutInflater();
        dialogBuilder.setView(inflater.inflate(R.layout.vpn_connecting_dialog, null, false));
        // Back presses and outside taps can't close it; only a dismiss call on activeDialog, such
        // as the ones in VpnStatusListener, does.
        dialogBuilder.setCancelable(false);
        activity.activeDialog = dialogBuilder.create();
        activity.activeDialog.show();
    }


}

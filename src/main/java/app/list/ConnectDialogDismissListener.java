/*
 * On click, dismisses the activity's current activeDialog and then starts a VPN connection through
 * MainActivity.connectVpn, so the dialog closes before the connection begins.
 */
package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class ConnectDialogDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public ConnectDialogDismissListener(MainActivity activity) {
        this.activity=activity;

    }
    @Override
    public void onClick(View v) {
        activity.activeDialog.dismiss();
        MainActivity.connectVpn(activity);
    }
}

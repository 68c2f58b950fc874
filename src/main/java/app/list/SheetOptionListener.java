package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class SheetOptionListener implements View.OnClickListener {
    public final MainActivity activity;

    public SheetOptionListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Calls the static connectVpn with this activity, then closes the sheet held in sheetDialog.
        MainActivity.connectVpn(activity);
        activity.sheetDialog.dismiss();
    }
}

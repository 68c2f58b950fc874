/*
 * On click, stores false under the show key in the private policy preferences, then dismisses the
 * activity's activeDialog.
 */
package app.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class PolicyDismissListener implements View.OnClickListener{
    public final MainActivity activity;

    public PolicyDismissListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("policy", Context.MODE_PRIVATE).edit();
        editor.putBoolean("show",false);
        // apply writes to disk asynchronously, so the dialog is dismissed without waiting for the
        // write to finish.
        editor.apply();
        activity.activeDialog.dismiss();
    }
}

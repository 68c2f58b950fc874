package app.list;

import android.content.Intent;
import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.Activities.SettingActivity;

public class SettingsListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts SettingActivity, then closes the sheet. sheetDialog must be non-null here, or the
        // dismiss call fails.
        activity.startActivity(new Intent(activity, SettingActivity.class));
        activity.sheetDialog.dismiss();
    }
}

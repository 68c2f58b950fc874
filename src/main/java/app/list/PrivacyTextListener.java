/*
 * A click handler for MainActivity's privacy text: it reads the policy URL from the app's strings
 * and hands it to whichever app handles ACTION_VIEW.
 */
package app.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public class PrivacyTextListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyTextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the privacy policy page; the policy dialog stays until agreed or declined.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.privacy_policy_url))));
    }
}

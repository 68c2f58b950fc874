/*
 * Closes MainActivity when the bound view is clicked, by calling finish() on the activity given to
 * the constructor.
 */
package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class FinishListener implements View.OnClickListener {
    public final MainActivity activity;

    public FinishListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

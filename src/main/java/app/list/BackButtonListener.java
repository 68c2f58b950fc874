/*
 * Steps the shown tab's WebView back one page on click, then resets its scale with
 * setInitialScale(1); all state is read from the MainActivity passed in.
 */
package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class BackButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentWebView.goBack();
        activity.currentWebView.setInitialScale(1);
    }
}

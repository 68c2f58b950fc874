/*
 * Moves the current tab's WebView one page forward in its history on click. goForward does nothing
 * when there is no forward entry.
 */
package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class ForwardListener implements View.OnClickListener {
    public final MainActivity activity;

    public ForwardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentWebView.goForward();
    }
}

/*
 * Clears the address field and hides the current WebView, showing the intro text in its place.
 * Hiding the WebView does not unload its page.
 */
package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class SearchCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.urlEditText.getText().clear();
        activity.currentWebView.setVisibility(View.GONE);
        activity.introText.setVisibility(View.VISIBLE);
    }
}

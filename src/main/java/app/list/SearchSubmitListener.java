/*
 * Loads the address field's text in the current tab on click, shows the seek bar and WebView in
 * place of the intro text, and hides the soft keyboard.
 */
package app.list;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class SearchSubmitListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchSubmitListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.pendingUrl = activity.urlEditText.getText().toString();
        activity.loadUrlInWebView(activity.pendingUrl);
        activity.seekBar.setVisibility(View.VISIBLE);
        activity.currentWebView.setVisibility(View.VISIBLE);
        activity.introText.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() must return a view here, because its window token is what the keyboard
        // is hidden from.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

/*
 * Handles the keyboard's send action in the URL field. It loads the typed text in the web view,
 * shows the progress bar and web view, hides the intro text, and closes the soft keyboard. Any
 * other editor action returns false, so default handling goes on.
 */
package app.list;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class UrlEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public UrlEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // pendingUrl keeps the raw field text; nothing here trims it or adds a scheme before
            // loading.
            activity.pendingUrl = activity.urlEditText.getText().toString();
            activity.loadUrlInWebView(activity.pendingUrl);
            activity.seekBar.setVisibility(View.VISIBLE);
            activity.currentWebView.setVisibility(View.VISIBLE);
            activity.introText.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() must return a view here, or getWindowToken() throws
            // NullPointerException.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            handled = true;
        }
        return handled;
    }
}

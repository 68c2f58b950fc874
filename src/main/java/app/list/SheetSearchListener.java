/*
 * Loads whatever is typed in the address field into the current tab through loadUrlInWebView, then
 * closes the options sheet.
 */
package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class SheetSearchListener implements View.OnClickListener {
    public final MainActivity activity;

    public SheetSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadUrlInWebView(activity.urlEditText.getText().toString());
        activity.sheetDialog.dismiss();
    }
}

/*
 * Passes the address field's text to the static copyUrlToClipboard, with the activity as context,
 * then closes the options sheet.
 */
package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class SheetUrlListener implements View.OnClickListener {
    public final MainActivity activity;

    public SheetUrlListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.copyUrlToClipboard(activity, activity.urlEditText.getText().toString());
        activity.sheetDialog.dismiss();
    }
}

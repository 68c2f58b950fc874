/*
 * A click handler for the share option of MainActivity's bottom sheet: it sends the URL box's text
 * through the system share chooser.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class ShareUrlListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareUrlListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shares the URL box text as typed, like the copy option next to it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.urlEditText.getText().toString());
        activity.startActivity(Intent.createChooser(intent, "Share URL"));
        // The sheet is closed after the chooser is started, so it does not stay open behind the
        // share target.
        activity.sheetDialog.dismiss();
    }
}

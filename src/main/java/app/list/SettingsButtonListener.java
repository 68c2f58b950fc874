/*
 * Opens the bottom settings sheet on click. It inflates the sheet layout, gives each option a new
 * listener bound to the same MainActivity, and shows the sheet as a bottom-sheet dialog. The sheet
 * is stored on the activity, where those listeners and other code can reach it.
 */
package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public class SettingsButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A new bottom sheet is built on every click. It is stored in activity.sheetDialog so other code,
     * such as TabListAdapter's close button, can dismiss it.
     */
    @Override
    public void onClick(View view) {
        View bottomSheet = activity.getLayoutInflater().inflate(R.layout.bottom_settings_sheet, null, false);
        // This replaces any earlier sheetDialog without dismissing it.
        activity.sheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        activity.sheetDialog.setContentView(bottomSheet);

        // Each click creates new listener objects. Every ID must exist in bottom_settings_sheet,
        // or findViewById returns null and setOnClickListener throws.
        bottomSheet.findViewById(R.id.bookmarks).setOnClickListener(new BookmarkListener(activity));
        bottomSheet.findViewById(R.id.vpn_enable).setOnClickListener(new SheetOptionListener(activity));
        bottomSheet.findViewById(R.id.reload_web).setOnClickListener(new SheetSearchListener(activity));
        bottomSheet.findViewById(R.id.copy_url).setOnClickListener(new SheetUrlListener(activity));
        bottomSheet.findViewById(R.id.share_url).setOnClickListener(new ShareUrlListener(activity));
        bottomSheet.findViewById(R.id.downloads).setOnClickListener(new DownloadsListener(activity));
        bottomSheet.findViewById(R.id.settings).setOnClickListener(new SettingsListener(activity));
        bottomSheet.findViewById(R.id.exit).setOnClickListener(new FinishListener(activity));
        // Posted to the sheet view's message queue, so BottomSheetPeekRunnable runs on a later
        // pass of the UI thread rather than inside this click.
        bottomSheet.post(new BottomSheetPeekRunnable(activity, bottomSheet));
        if (activity.sheetDialog != null) {
            activity.sheetDialog.show();
        }
    }
}

/*
 * Sets the peek height of the bottom sheet that holds the given view to 400 pixels, reaching the
 * BottomSheetBehavior through the view's parent.
 */
package app.list;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class SheetExpandRunnable implements Runnable {
    public final View view;

    public SheetExpandRunnable(MainActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(400);
    }
}

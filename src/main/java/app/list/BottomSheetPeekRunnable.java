/*
 * Sets the peek height of the bottom sheet that is the view's parent to the view's current height;
 * the activity argument is not kept.
 */
package app.list;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class BottomSheetPeekRunnable implements Runnable {
    public final View view;
    public BottomSheetPeekRunnable(MainActivity activity, View view) {
        this.view=view;
    }

    @Override
    public void run() {
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(view.getHeight());
    }
}

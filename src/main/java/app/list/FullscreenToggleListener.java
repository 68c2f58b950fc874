/*
 * Toggles MainActivity's fullscreen mode on click. It flips the fullscreenEnabled flag, swaps the
 * floating button's icon, and hides or shows the bottom bar and the top search area together.
 */
package app.list;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public class FullscreenToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public final FloatingActionButton button;

    public FullscreenToggleListener(MainActivity activity, FloatingActionButton button) {
        this.activity = activity;
        this.button = button;
    }
    @Override
    public void onClick(View v) {
        // The icon shows what the next click will do: the exit icon is set while fullscreen is on,
        // and the enter icon while it is off.
        if (activity.fullscreenEnabled) {
            button.setImageResource(R.drawable.ic_fullscreen_black_24dp);
            activity.findViewById(R.id.main_home_linear_bottom).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.relative_top_search).setVisibility(View.VISIBLE);
            activity.fullscreenEnabled = false;
        } else {
            activity.fullscreenEnabled = true;
            button.setImageResource(R.drawable.ic_fullscreen_exit_black_24dp);
            // GONE rather than INVISIBLE removes the bars from layout, so the page content can
            // take the freed space.
            activity.findViewById(R.id.main_home_linear_bottom).setVisibility(View.GONE);
            activity.findViewById(R.id.relative_top_search).setVisibility(View.GONE);
        }
    }
}

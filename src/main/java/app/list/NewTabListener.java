package app.list;

import android.view.View;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class NewTabListener implements View.OnClickListener {
    public final MainActivity activity;

    public NewTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The counter is incremented before use, so with currentTabCount 2 the new tab is titled
        // "Home3".
        activity.currentTabCount++;
        activity.tabTitles.add("Home" + activity.currentTabCount);
        activity.tabsUrlsList.add("");
        activity.createWebViewForTab(activity.currentTabCount);
        activity.currentTabIndex = activity.currentTabCount;
        // The displayed count comes from tabTitles, not from currentTabCount.
        activity.tabNumberText.setText("" + activity.tabTitles.size());
        activity.sheetDialog.dismiss();
    }
}

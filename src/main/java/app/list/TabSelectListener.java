/*
 * Switches the visible tab when an entry in the tabs list is tapped. The WebView at the tapped
 * position replaces whatever the container held and becomes currentWebView, and currentTabIndex
 * records the position.
 */
package app.list;

import android.view.View;
import android.widget.AdapterView;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

/**
 * The clicked position indexes tabsWebViewList directly, so the tab list must keep the same order
 * as tabsWebViewList.
 */
public class TabSelectListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Removing first detaches the previous tab's WebView. addView needs this when the chosen
        // WebView is already in the container.
        activity.webViewContainer.removeAllViews();
        activity.webViewContainer.addView(activity.tabsWebViewList.get(position));
        activity.currentTabIndex = position;
        activity.currentWebView = activity.tabsWebViewList.get(position);
        // The field is cleared, not filled with the chosen tab's address.
        activity.urlEditText.getText().clear();
        activity.sheetDialog.dismiss();
    }
}

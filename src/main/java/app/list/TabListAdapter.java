package app.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

/**
 * tabTitles, tabsUrlsList and tabsWebViewList are parallel lists. A closed tab is removed from all
 * three at the same index.
 */
public class TabListAdapter extends ArrayAdapter<String> {
    public final MainActivity activity;

    public TabListAdapter(MainActivity activity, Context context, int resource, List<String> items) {
        super(context, resource, items);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = activity.getLayoutInflater().inflate(R.layout.simple_list_item_1, parent, false);
        TextView titleTextView = row.findViewById(R.id.list_text_item);
        TextView subtitleTextView = row.findViewById(R.id.list_text_item_url);

        row.findViewById(R.id.tab_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the last tab dismisses the tabs sheet in sheetDialog and finishes the
                // activity, so the list never becomes empty.
                if (activity.tabTitles.size() <= 1) {
                    activity.sheetDialog.dismiss();
                    activity.finish();
                } else {
                    // position was captured when this row was built. notifyDataSetChanged rebuilds
                    // the rows so later clicks use current indices.
                    activity.tabTitles.remove(position);
                    activity.tabsUrlsList.remove(position);
                    WebView closed = activity.tabsWebViewList.remove(position);
                    // The shown and the newest tab keep their indices in the shortened lists.
                    if (position < activity.currentTabIndex || activity.currentTabIndex == activity.tabTitles.size()) {
                        activity.currentTabIndex--;
                    }
                    activity.currentTabCount = activity.tabTitles.size() - 1;
                    // A closed shown tab gives way to the tab now at currentTabIndex.
                    if (closed == activity.currentWebView) {
                        activity.webViewContainer.removeAllViews();
                        activity.currentWebView = activity.tabsWebViewList.get(activity.currentTabIndex);
                        activity.webViewContainer.addView(activity.currentWebView);
                        activity.urlEditText.getText().clear();
                    }
                    closed.destroy();
                    notifyDataSetChanged();
                }
            }
        });
        titleTextView.setText(activity.tabTitles.get(position));
        subtitleTextView.setText(activity.tabsUrlsList.get(position));

        return row;
    }
}

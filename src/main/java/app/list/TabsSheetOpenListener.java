/*
 * Builds and shows the tabs bottom sheet on click. It inflates the sheet layout, fills its list
 * from tabTitles through TabListAdapter, wires tab taps to TabSelectListener and the add button to
 * NewTabListener, and stores the new dialog in sheetDialog.
 */
package app.list;

import android.view.View;
import android.widget.ListView;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public class TabsSheetOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public TabsSheetOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.bottom_tabs_sheet, null, false);
        ListView listView = dialogView.findViewById(R.id.list_view_tabs);
        // Titles come from tabTitles, which NewTabListener appends to, so each newly opened sheet
        // lists the tabs added before it.
        TabListAdapter tabsAdapter = new TabListAdapter(activity, activity.getApplicationContext(), R.layout.simple_list_item_1, activity.tabTitles);
        listView.setOnItemClickListener(new TabSelectListener(activity));
        listView.setAdapter(tabsAdapter);

        // Each open replaces sheetDialog. Other listeners dismiss through this field, so they always
        // close the latest sheet.
        activity.sheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        activity.sheetDialog.setContentView(dialogView);
        // Posting delays the peek-height change until the view sits inside the dialog, whose
        // parent holds the sheet behavior.
        dialogView.post(new SheetExpandRunnable(activity, dialogView));
        dialogView.findViewById(R.id.add_tab).setOnClickListener(new NewTabListener(activity));

        if (activity.sheetDialog != null) {
            activity.sheetDialog.show();
        }
    }
}

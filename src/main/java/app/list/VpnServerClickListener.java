/*
 * Replaces the activity's active dialog with a country-picker dialog. If countryNames is empty,
 * the dialog shows an error message instead of the list and requests a server reload with a
 * ServerListCallback. Otherwise it shows a list backed by countryNames. In both cases the new
 * dialog is stored in countryDialog.
 */
package app.list;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public class VpnServerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        activity.activeDialog.dismiss();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity.context);
        ListView countryListView = new ListView(activity.context);
        // The adapter is built on countryNames, the same list checked for size below.
        ServerListAdapter adapter = new ServerListAdapter(activity, activity, R.layout.list_item_vpn, R.id.server_name, activity.countryNames);
        countryListView.setAdapter(adapter);
        // Size below one means the list is empty; the message and the reload request then take the
        // place of the list view for this opening.
        if(activity.countryNames.size()<1) {
            dialogBuilder.setMessage("Something went wrong, please try again");
            activity.vpnAccess.getApi().loadServers(new ServerListCallback(activity));
        }else{
            dialogBuilder.setView(countryListView);
        }
        activity.countryDialog=dialogBuilder.create();
        activity.countryDialog.show();
        // CountrySelectListener dismisses countryDialog when a country is picked.
        countryListView.setOnItemClickListener(new CountrySelectListener(activity, adapter));

    }

    public VpnServerClickListener(MainActivity activity) {
        this.activity=activity;
    }
}

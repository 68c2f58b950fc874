/*
 * Builds each row of the server list: it inflates list_item_vpn, looks up the country name at the
 * row's position, maps it to a flag drawable through a fixed switch, and sets both. convertView is
 * ignored, so every call inflates a new row.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

/**
 * ArrayAdapter takes its count from items, while getView reads activity.countryNames. items must
 * therefore be no longer than countryNames, or get(position) throws.
 */
public class ServerListAdapter extends ArrayAdapter<String> {
    public final MainActivity activity;

    /**
     * resource and textViewResourceId go only to ArrayAdapter; getView below does not use them and
     * inflates list_item_vpn instead.
     */
    public ServerListAdapter(MainActivity activity, Context context, int resource, int textViewResourceId, List<String> items) {
        super(context, resource, textViewResourceId, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false, so the row gets the parent's layout params while the ListView
        // adds it itself.
        View listItem = activity.getLayoutInflater().inflate(R.layout.list_item_vpn, parent, false);
        TextView serverName = listItem.findViewById(R.id.server_name);
        ImageView flag = listItem.findViewById(R.id.flag_image);
        // A null entry would make the switch below throw NullPointerException, since a switch on a
        // String calls hashCode().
        String name = activity.countryNames.get(position);
        // 0 means no flag was found, because Android resource IDs are never 0.
        int flag_id = 0;

        // Matches ServerListCallback's display names exactly and case-sensitively. Names that
        // callback can produce with no case here, such as Germany, Hong Kong, Indonesia or Optimal
        // Server, fall through with flag_id still 0.
        switch (name) {
            case "Norway": {
                flag_id = R.drawable.norway;
                break;
            }
            case "Russia": {
                flag_id = R.drawable.russia;
                break;
            }
            case "Japan": {
                flag_id = R.drawable.japan;
                break;
            }
            case "Denmark": {
                flag_id = R.drawable.denmark;
                break;
            }
            case "France": {
                flag_id = R.drawable.france;
                break;
            }
            case "Ukraine": {
                flag_id = R.drawable.ukraine;
                break;
            }
            case "Brazil": {
                flag_id = R.drawable.brazil;
                break;
            }
            case "Sweden": {
                flag_id = R.drawable.sweden;
                break;
            }
            case "Singapore": {
                flag_id = R.drawable.singaproe;
                break;
            }
            case "United Kingdom": {
                flag_id = R.drawable.unitedkingdom;
                break;
            }
            case "Ireland": {
                flag_id = R.drawable.ireland;
                break;
            }
            case "Canada": {
                flag_id = R.drawable.canada;
                break;
            }
            case "United States": {
                flag_id = R.drawable.united_states;
                break;
            }
            case "India": {
                flag_id = R.drawable.india;
                break;
            }
            case "Mexico": {
                flag_id = R.drawable.mexico;
                break;
            }
            case "Italy": {
                flag_id = R.drawable.italy;
                break;
            }
            case "Spain": {
                flag_id = R.drawable.spain;
                break;
            }
            case "Australia": {
                flag_id = R.drawable.australia;
                break;
            }
            case "Czech": {
                flag_id = R.drawable.czech;
                break;
            }
            case "Turkey": {
                flag_id = R.drawable.turkey;
                break;
            }
            case "Netherlands": {
                flag_id = R.drawable.netherlands;
                break;
            }
        }
        // Servers without a known flag keep the layout's image
        if (flag_id != 0) {
            flag.setImageResource(flag_id);
        }
        // Reads the same countryNames entry again, so the text always matches the name used to
        // pick the flag.
        serverName.setText(activity.countryNames.get(position));

        return listItem;
    }
}

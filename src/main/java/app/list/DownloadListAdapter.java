/*
 * Renders each download row from the activity's parallel downloadUrls and downloadTitles lists and
 * lets the user delete a row through its delete button. Each button gets a listener bound to its
 * row position. A click runs a Realm transaction on the activity's downloadStore. The transaction
 * deletes the first SecondaryEntry whose url matches the URL at that position and removes the same
 * index from both lists. The adapter is refreshed only after the transaction returns.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.ads.model.SecondaryEntry;

import io.realm.Realm;
import io.realm.RealmQuery;

import midafen.downloader.secureincognitobrowser.Activities.DownloadActivity;
import midafen.downloader.secureincognitobrowser.R;

public class DownloadListAdapter extends ArrayAdapter<String> {
    public final DownloadActivity activity;

    public DownloadListAdapter(DownloadActivity activity, Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.activity=activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated on every call and convertView is ignored, so no row views are
        // reused.
        View view= inflater.inflate(R.layout.simple_list_item_2,null,false);
        ImageView imageView = view.findViewById((R.id.bookmark_delete_btn));
        TextView nameTextView = view.findViewById(R.id.name_text_view);
        TextView urlTextView = view.findViewById(R.id.url_text_view);
        // Both lists are read at the same position, so they must stay the same length and in the
        // same order.
        nameTextView.setText(activity.downloadUrls.get(position));
        urlTextView.setText(activity.downloadTitles.get(position));
        // The listener keeps the position from bind time; rows bound again after a deletion get
        // new positions.
        imageView.setOnClickListener(new DownloadDeleteListener(this, position));
        return view;

    }

    class DownloadDeleteListener implements View.OnClickListener{
        private final DownloadListAdapter adapter;
        private final int position;

        public DownloadDeleteListener(DownloadListAdapter adapter, int position) {
            this.adapter=adapter;
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            activity.downloadStore.executeTransaction(new DownloadDeleteTransaction(this));
            // Runs after executeTransaction returns, by which time the transaction has already
            // changed the lists.
            adapter.notifyDataSetChanged();
        }

        class DownloadDeleteTransaction implements Realm.Transaction{
            private final DownloadDeleteListener listener;

            public DownloadDeleteTransaction(DownloadDeleteListener downloadDeleteListener) {
                this.listener=downloadDeleteListener;
            }

            @Override
            public void execute(Realm realm) {
                // Checks that the Realm is still usable before the query is built.
                realm.checkIfValid();
                RealmQuery query = new RealmQuery<>(realm, SecondaryEntry.class);
                // Matches the "url" field against the downloadUrls value at this position. With
                // no match, nothing is deleted and both lists stay as they are.
                query.equalTo("url", listener.adapter.activity.downloadUrls.get(listener.position));
                SecondaryEntry download = (SecondaryEntry) query.findFirst();
                if(download!=null) {
                    download.deleteFromRealm();
                    // The removal goes by index, not by value, so position must still point at the
                    // URL that was matched.
                    listener.adapter.activity.downloadUrls.remove( listener.position);
                    listener.adapter.activity.downloadTitles.remove( listener.position );
                }
            }
        }
    }
}

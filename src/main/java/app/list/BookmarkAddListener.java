/*
 * Handles the add-bookmark button. With a non-empty URL field, it opens a dialog that cannot be
 * cancelled, prefilled with a title and URL. On submit, it saves a PrimaryEntry to the activity's
 * Realm. The dialog is kept in activity.activeDialog so both of its buttons can dismiss it. The
 * saved label and value are read from activity.host and activity.currentUrl when submit is
 * pressed.
 */
package app.list;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import io.realm.Realm;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import app.ads.model.PrimaryEntry;
import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.R;

public class BookmarkAddListener implements View.OnClickListener {
    public final MainActivity activity;

    public BookmarkAddListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = activity.urlEditText.getText().toString();
        // Only an exactly empty string is rejected; a field holding just spaces still opens the
        // dialog.
        if (url.equals("")) {
            Toast.makeText(activity, "Empty url!", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            // Inflated with a null parent, so the dialog's own window supplies the layout params.
            View dialogView = activity.getLayoutInflater().inflate(R.layout.add_to_bookmark, null, false);
            EditText titleEdit = dialogView.findViewById(R.id.name_bookmark_edit);
            EditText urlEdit = dialogView.findViewById(R.id.url_bookmark_edit);
            // The fields are filled from host and currentUrl, read right after
            // updateTitleFromUrl(activity, url).
            MainActivity.updateTitleFromUrl(activity, url);
            titleEdit.setText(activity.host);
            urlEdit.setText(activity.currentUrl);
            dialogView.findViewById(R.id.add_to_bookmark_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.activeDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.add_to_bookmark_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // executeTransaction runs execute() and commits. A duplicate primary key makes
                    // copyToRealm throw RealmPrimaryKeyConstraintException, which is caught inside
                    // the transaction. The transaction then commits without a new entry, the user
                    // sees a toast, and the dialog still closes below.
                    activity.realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            try {
                                PrimaryEntry entry = new PrimaryEntry();
                                entry.label = activity.host;
                                entry.value = activity.currentUrl;
                                realm.copyToRealm(entry);
                                Toast.makeText(activity.getApplicationContext(), "Added to Bookmarks!", Toast.LENGTH_SHORT).show();
                            } catch (RealmPrimaryKeyConstraintException e) {
                                Toast.makeText(activity.getApplicationContext(), "Bookmark exists!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    activity.activeDialog.dismiss();
                }
            });
            dialogBuilder.setView(dialogView);
            // Back presses and outside touches are ignored, so the cancel and submit buttons are
            // the only ways this dialog closes.
            dialogBuilder.setCancelable(false);
            // Assigning here replaces whatever dialog activeDialog held before.
            activity.activeDialog = dialogBuilder.create();
            activity.activeDialog.show();
        }
    }
}

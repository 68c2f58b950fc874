/*
 * Fills two parallel lists, titles and URLs, in a Realm transaction that is handed this activity,
 * then lists the titles. The item click listener is also handed this activity, so it reads the
 * same lists.
 */
package midafen.downloader.secureincognitobrowser.Activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import app.list.BookmarkItemClickListener;
import app.list.BookmarkListAdapter;
import app.list.BookmarkLoadTransaction;

import midafen.downloader.secureincognitobrowser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored bookmarks. A tapped bookmark is returned to MainActivity, which opens it.
 */
public class BookmarkActivity extends AppCompatActivity {
  public List<String> bookmarkTitles;
  public List<String> bookmarkUrls;
  public Realm bookmarkStore;
  public AlertDialog delegate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bookmark);

    // The lists are created before the transaction is run with this activity, so they exist when
    // it fills them.
    bookmarkTitles = new ArrayList<String>();
    bookmarkUrls = new ArrayList<String>();
    // getDefaultInstance needs Realm to be initialised beforehand, and the instance stays open in
    // bookmarkStore.
    bookmarkStore = Realm.getDefaultInstance();
    bookmarkStore.executeTransaction(new BookmarkLoadTransaction(this));

    ListView listView = findViewById(R.id.bookmark_list);
    // The adapter gets the same titles list object, so whatever the transaction added is shown.
    listView.setAdapter(new BookmarkListAdapter(this, this, R.layout.simple_list_item_2, bookmarkTitles));
    listView.setOnItemClickListener(new BookmarkItemClickListener(this));
  }
}

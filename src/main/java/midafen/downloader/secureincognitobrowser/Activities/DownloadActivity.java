/*
 * Loads the recorded downloads from Realm into title and URL lists, then lists the titles. The
 * click listener is handed this activity, so it can reach downloadDir, the shared interstitial ad
 * and the lists.
 */
package midafen.downloader.secureincognitobrowser.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import io.realm.Realm;

import app.list.DownloadItemClickListener;
import app.list.DownloadListAdapter;
import app.list.DownloadLoadTransaction;

import midafen.downloader.secureincognitobrowser.MainApplication;
import midafen.downloader.secureincognitobrowser.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the recorded downloads. A tapped download opens the folder MainActivity saves them in.
 */
public class DownloadActivity extends AppCompatActivity {
  public List<String> fileNames;
  public List<String> downloadTitles;
  public List<String> downloadUrls;
  public Realm downloadStore;
  public File downloadDir;
  public AlertDialog delegate;
  public InterstitialAd interstitialAd;
  public Context context;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_download);

    context = this;
    // Reuses the interstitial ad that MainApplication loaded at start instead of loading another.
    interstitialAd = MainApplication.interstitialAd;
    // The folder is the app name from resources under the external storage root; this line only
    // builds the path and neither creates nor checks it.
    downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));

    downloadTitles = new ArrayList<String>();
    downloadUrls = new ArrayList<String>();
    // The titles are the file names the downloads were saved under.
    fileNames = downloadTitles;
    downloadStore = Realm.getDefaultInstance();
    // executeTransaction runs synchronously here on the main thread, so the lists are full before
    // the adapter below is set.
    downloadStore.executeTransaction(new DownloadLoadTransaction(this));

    ListView listView = findViewById(R.id.download_list);
    listView.setAdapter(new DownloadListAdapter(this, this, R.layout.simple_list_item_2, downloadTitles));
    listView.setOnItemClickListener(new DownloadItemClickListener(this));
  }
}

/*
 * Reacts to a tap on a download row by showing a waiting dialog, then opening the download folder
 * in a chooser, either after an interstitial ad closes or without one. Readiness is checked on
 * MainApplication.interstitialAd, while the listener, show() and loadAd() go through
 * activity.interstitialAd. If no ad is ready at tap time, a background thread waits five seconds
 * and checks once more on the UI thread. The waiting dialog lives in activity.delegate, and each
 * path that reaches an ad or the folder dismisses it first.
 */
package app.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import midafen.downloader.secureincognitobrowser.Activities.DownloadActivity;
import midafen.downloader.secureincognitobrowser.MainApplication;
import midafen.downloader.secureincognitobrowser.R;

public class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    public final DownloadActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // position must be a valid index into activity.fileNames, or get() throws.
        String ext = activity.fileNames.get(position);
        int extPos = ext.lastIndexOf(".");

        // Stored in activity.delegate so the branches below, including the delayed one, can
        // dismiss it.
        final AlertDialog.Builder downloadDialog = new AlertDialog.Builder(activity.context);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.vpn_connecting_dialog, null, false);
        downloadDialog.setView(dialogView);
        // Not cancelable: the user waits until one of the branches below dismisses it.
        downloadDialog.setCancelable(false);
        activity.delegate = downloadDialog.create();
        activity.delegate.show();
        // Registered before any show() call below, so onAdClosed() is where the folder opens whenever
        // the ad path is taken. It first requests a new ad, then opens the folder.
        activity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                activity.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                // Existence is checked when onAdClosed() runs, not at click time.
                if (activity.downloadDir.exists()){
                    try {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        try {
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(activity.context, activity.getPackageName() + ".provider", activity.downloadDir);
                            } else {
                                uri = Uri.fromFile(activity.downloadDir);
                            }
                            intent.setDataAndType(uri, "*/*");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.startActivity(Intent.createChooser(intent, "Open folder"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity.context, "No activity to handle this kind of file!", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(activity.context, "File is deleted or corrupted!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // If interstitialAd.isLoaded() is true, show() runs now and opening is left to onAdClosed().
        // Otherwise a new ad is requested and the same choice is made again after the delay.
        if (MainApplication.interstitialAd.isLoaded()){
            activity.delegate.dismiss();
            activity.interstitialAd.show();
        }else{
            // Requests a fresh ad so the check after the delay has a chance to find one loaded.
            activity.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                // Give the ad a few seconds to load before going on
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The wait runs off the UI thread; the outcome goes back through
                            // runOnUiThread, since dialogs, ads and startActivity must run on the
                            // main thread.
                            Thread.sleep(5000);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Same choice as above. show() defers the opening to
                                    // onAdClosed(); the else branch opens the folder directly.
                                    if (MainApplication.interstitialAd.isLoaded()){
                                        activity.delegate.dismiss();
                                        activity.interstitialAd.show();
                                    }else{
                                        // No ad after the wait: the waiting dialog closes and the
                                        // folder opens with the same steps as onAdClosed(), minus
                                        // the new ad request.
                                        activity.delegate.dismiss();
                                        if (activity.downloadDir.exists()){
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                                try {
                                                    Uri uri;
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        uri = FileProvider.getUriForFile(activity.context, activity.getPackageName() + ".provider", activity.downloadDir);
                                                    } else {
                                                        uri = Uri.fromFile(activity.downloadDir);
                                                    }
                                                    intent.setDataAndType(uri, "*/*");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                activity.startActivity(Intent.createChooser(intent, "Open folder"));
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(activity.context, "No activity to handle this kind of file!", Toast.LENGTH_SHORT).show();
                                            }
                                        }else{
                                            Toast.makeText(activity.context, "File is deleted or corrupted!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, the Runnable is never posted, so
                            // neither the dismiss nor the folder opening happens.
                            e.printStackTrace();
                        }
                    }
                });
            thread.start();
        }

    }

    /**
     * Keeps the DownloadActivity whose file list, dialog slot, ad and folder every click reads.
     */
    public DownloadItemClickListener(DownloadActivity activity) {
        this.activity = activity;
    }
}

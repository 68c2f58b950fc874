/*
 * Routes a click on the bookmarks option through an interstitial ad before opening
 * BookmarkActivity for a result. It closes the options sheet, shows the activity's connecting
 * dialog, and then shows the shared MainApplication.interstitialAd if it is loaded. If it is not
 * loaded, it requests one, and a background thread waits five seconds, checks again on the UI
 * thread, and then either shows the ad or opens the bookmarks at once. Each time an ad closes, a
 * fresh ad is requested, so the next click may find one loaded.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import midafen.downloader.secureincognitobrowser.Activities.BookmarkActivity;
import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.MainApplication;

public class BookmarkListener implements View.OnClickListener {
    public final MainActivity activity;

    public BookmarkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sheetDialog.dismiss();
        activity.showVpnConnectingDialog();
        // Show the ad if it is ready, otherwise request one and check again after five seconds
        if (MainApplication.interstitialAd.isLoaded()) {
            // activeDialog is dismissed before the ad shows, so the connecting dialog does not
            // stay open over the ad.
            activity.activeDialog.dismiss();
            MainApplication.interstitialAd.show();
            // On this path navigation happens only inside the onAdClosed() callback, so the bookmark screen
            // opens only when that callback fires.
            MainApplication.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                    // Request code 0 sends BookmarkActivity's result back to MainActivity's
                    // onActivityResult.
                    activity.startActivityForResult(new Intent(activity, BookmarkActivity.class), 0);
                }
            });
        } else {
            MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
            // The wait runs on its own thread so the UI thread is not blocked. The check then goes
            // back through runOnUiThread because the dialog and the ad are used there.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(5000);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (MainApplication.interstitialAd.isLoaded()) {
                                    activity.activeDialog.dismiss();
                                    MainApplication.interstitialAd.show();
                                    MainApplication.interstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                                            activity.startActivityForResult(new Intent(activity, BookmarkActivity.class), 0);
                                        }
                                    });
                                } else {
                                    // There is still no ad after the wait, so the bookmarks open
                                    // directly instead of waiting longer.
                                    activity.activeDialog.dismiss();
                                    activity.startActivityForResult(new Intent(activity, BookmarkActivity.class), 0);
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
}

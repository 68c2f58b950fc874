/*
 * Handles a click on the downloads option by showing an interstitial ad, when one is available,
 * before starting DownloadActivity. It shares the static interstitialAd with the bookmarks
 * listener and uses the activity's sheetDialog and activeDialog. When no ad is loaded yet, it
 * requests one and sleeps five seconds on a worker thread. It then decides on the UI thread
 * whether to show the ad or open downloads straight away. Unlike the bookmarks path, it starts
 * DownloadActivity without asking for a result.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import midafen.downloader.secureincognitobrowser.Activities.DownloadActivity;
import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.MainApplication;

public class DownloadsListener implements View.OnClickListener {
    public final MainActivity activity;

    public DownloadsListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        activity.sheetDialog.dismiss();
        activity.showVpnConnectingDialog();
        // Show the ad if it is ready, otherwise request one and check again after five seconds
        if (MainApplication.interstitialAd.isLoaded()) {
            activity.activeDialog.dismiss();
            MainApplication.interstitialAd.show();
            // Here navigation is deferred to the onAdClosed() callback, so the downloads screen opens only
            // when that callback fires.
            MainApplication.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The shown ad is used up, so a new one is loaded before navigating, ready for
                    // the next click.
                    MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                    activity.startActivity(new Intent(activity, DownloadActivity.class));
                }
            });
        } else {
            MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // For example, a load that completes within 5000 ms leads to the ad branch
                        // below, and a slower one leads to the direct open.
                        Thread.sleep(5000);
                        // runOnUiThread is needed because the dialog, the ad and startActivity are
                        // used from the UI thread, not from this worker.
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
                                            activity.startActivity(new Intent(activity, DownloadActivity.class));
                                        }
                                    });
                                } else {
                                    activity.activeDialog.dismiss();
                                    activity.startActivity(new Intent(activity, DownloadActivity.class));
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

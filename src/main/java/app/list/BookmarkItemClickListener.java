/*
 * Turns a tap on a bookmark row into an activity result, sometimes showing an interstitial ad
 * first. The click handler stores a non-cancelable progress dialog in the activity's delegate
 * field. Every path that shows an ad or returns a result dismisses that dialog first. When no ad
 * is ready, a background thread waits five seconds and then hands control back to the UI thread
 * through a nested runnable, which repeats the ad check once. Every path reads bookmarkUrls at the
 * tapped position, so that list must still hold that index when the result is built.
 */
package app.list;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import midafen.downloader.secureincognitobrowser.Activities.BookmarkActivity;
import midafen.downloader.secureincognitobrowser.MainApplication;
import midafen.downloader.secureincognitobrowser.R;

public class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    public final BookmarkActivity activity;

    public BookmarkItemClickListener(BookmarkActivity activity) {
        this.activity=activity;
    }

    /**
     * Shows the loading dialog, then finishes with RESULT_OK and the bookmarkUrls entry at the
     * tapped position under "result". If interstitialAd.isLoaded() is true, the ad path runs at
     * once. Otherwise a new ad request is made and the check repeats once, after five seconds.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Fails with NullPointerException if the listener was built without an activity, before
        // any dialog is created.
        Objects.requireNonNull(activity);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null parent, so the view is attached only through setView below.
        View vpnConnectingDialog = inflater.inflate(R.layout.vpn_connecting_dialog,null, false);
        dialogBuilder.setView(vpnConnectingDialog);
        // Back presses and outside taps can't close it; only the dismiss calls in this class do.
        dialogBuilder.setCancelable(false);
        // Stored on the activity so that the delayed runnable can dismiss this same dialog five
        // seconds later.
        activity.delegate=dialogBuilder.create();
        activity.delegate.show();
        // interstitialAd is a static field shared across the app; its loaded state decides whether
        // the ad is shown now or after the wait.
        if(MainApplication.interstitialAd.isLoaded()){
            activity.delegate.dismiss();
            MainApplication.interstitialAd.show();
            // On this path the activity finishes only inside onAdClosed(). If it is never called, no
            // result is set.
            MainApplication.interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    // The next ad is requested as soon as this one closes, so a later tap may find
                    // one already loaded.
                    MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                    Intent intent = new Intent();
                    // position is the index captured at tap time and is read only when the ad
                    // closes; if bookmarkUrls has fewer entries by then, get throws
                    // IndexOutOfBoundsException.
                    intent.putExtra("result",activity.bookmarkUrls.get(position));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
        }else {
            // Requests a fresh ad so it may be loaded by the time the delayed check runs.
            MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
            // A separate thread keeps the five-second sleep off the UI thread.
            Thread thread = new Thread(new BookmarkDelayedResultRunnable(this, position));
            thread.start();
        }
    }

    /**
     * Background step of the delayed path; it carries the listener and the tap position into the
     * new thread.
     */
    class BookmarkDelayedResultRunnable implements Runnable {
        private final BookmarkItemClickListener listener;
        private final int position;

        public BookmarkDelayedResultRunnable(BookmarkItemClickListener bookmarkItemClickListener, int position) {
            this.listener=bookmarkItemClickListener;
            this.position=position;
        }

        @Override
        public void run() {
            try{
                // 5000 milliseconds, the only wait before the single repeat of the ad check.
                Thread.sleep(5000);
                // Dismissing the dialog, showing the ad and finishing the activity must all run on
                // the UI thread, so the check is posted back there.
                listener.activity.runOnUiThread(new DelayedResultUiRunnable(this));
            }catch (InterruptedException e){
                // If the sleep is interrupted, nothing is posted, so the dialog stays open and no
                // result is set.
                e.printStackTrace();
            }
        }

        /**
         * UI-thread step of the delayed path; it reaches the activity and the position through the
         * enclosing runnable.
         */
        class DelayedResultUiRunnable implements Runnable{
            private final BookmarkDelayedResultRunnable runnable;

            public DelayedResultUiRunnable(BookmarkDelayedResultRunnable bookmarkDelayedResultRunnable) {
                this.runnable=bookmarkDelayedResultRunnable;
            }

            @Override
            public void run() {
                // This is the second and last ad check; nothing retries after it.
                if (MainApplication.interstitialAd.isLoaded()) {
                    runnable.listener.activity.delegate.dismiss();
                    MainApplication.interstitialAd.show();
                    MainApplication.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // As on the immediate path, the next ad is requested before the result
                            // is returned.
                            MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                            Intent intent = new Intent();
                            intent.putExtra("result",runnable.listener.activity.bookmarkUrls.get(runnable.position));
                            runnable.listener.activity.setResult(Activity.RESULT_OK, intent);
                            runnable.listener.activity.finish();
                        }
                    });
                } else {
                    // With isLoaded() false at this point, the result is returned without an ad.
                    runnable.listener.activity.delegate.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("result",runnable.listener.activity.bookmarkUrls.get(runnable.position));
                    // RESULT_OK is set on both the ad and the no-ad paths, so the caller gets the
                    // same result either way.
                    runnable.listener.activity.setResult(Activity.RESULT_OK, intent);
                    runnable.listener.activity.finish();
                }
            }
        }
    }
}

package app.list;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.MainApplication;

/**
 * Shows the connecting dialog and possibly an interstitial. Then it either stops the VPN or opens
 * the options dialog, depending on vpnConnected.
 */
public class VpnToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public VpnToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showVpnConnectingDialog();
        // When isLoaded() is true, the setAdListener(...) callback is set right after show(). Its
        // onAdClosed() requests a new ad and only then toggles, so the toggle waits for it.
        if (MainApplication.interstitialAd.isLoaded()){
            activity.activeDialog.dismiss();
            MainApplication.interstitialAd.show();
            MainApplication.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                    // vpnConnected is read when onAdClosed() runs, not when the button was clicked.
                    if (activity.vpnConnected) {
                        activity.stopVpn();
                    } else {
                        MainActivity.showVpnOptionsDialog(activity);
                    }
                }
            });
        }else{
            MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
            // Give the ad a few seconds to load before going on
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waits 5000 ms off the UI thread. Dialog and VPN calls go back through
                        // runOnUiThread.
                        Thread.sleep(5000);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Second check after the delay. Either defer the toggle to
                                // onAdClosed() as above, or toggle at once; each click
                                // toggles once.
                                if (MainApplication.interstitialAd.isLoaded()){
                                    activity.activeDialog.dismiss();
                                    MainApplication.interstitialAd.show();
                                    MainApplication.interstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                                            if (activity.vpnConnected) {
                                                activity.stopVpn();
                                            } else {
                                                MainActivity.showVpnOptionsDialog(activity);
                                            }
                                        }
                                    });
                                }else{
                                    activity.activeDialog.dismiss();
                                    if (activity.vpnConnected) {
                                        activity.stopVpn();
                                    } else {
                                        MainActivity.showVpnOptionsDialog(activity);
                                    }
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        // When interrupted, nothing after the sleep runs and activeDialog stays
                        // shown.
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        }

    }
}

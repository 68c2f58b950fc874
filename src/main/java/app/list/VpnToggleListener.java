package app.list;

import android.view.View;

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
        // When a() is true, the c(...) callback is set right after f(). Its e() requests a new ad
        // and only then toggles, so the toggle waits for e().
        if (MainApplication.interstitialAd.a()){
            activity.activeDialog.dismiss();
            MainApplication.interstitialAd.f();
            MainApplication.interstitialAd.c(new c.d.b.b.a.c_2() {
                @Override
                public void e() {
                    c.d.b.b.a.m ad = MainApplication.interstitialAd;
                    c.d.b.b.a.e_2.a_2 builder = new c.d.b.b.a.e_2.a_2();
                    ad.b(new c.d.b.b.a.e_2(builder));
                    // vpnConnected is read when e() runs, not when the button was clicked.
                    if (activity.vpnConnected) {
                        activity.stopVpn();
                    } else {
                        MainActivity.showVpnOptionsDialog(activity);
                    }
                }
            });
        }else{
            c.d.b.b.a.m ad = MainApplication.interstitialAd;
            c.d.b.b.a.e_2.a_2 builder = new c.d.b.b.a.e_2.a_2();
            ad.b(new c.d.b.b.a.e_2(builder));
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
                                // Second check after the delay. Either defer the toggle to e() as
                                // above, or toggle at once; each click toggles once.
                                if (MainApplication.interstitialAd.a()){
                                    activity.activeDialog.dismiss();
                                    MainApplication.interstitialAd.f();
                                    MainApplication.interstitialAd.c(new c.d.b.b.a.c_2() {
                                        @Override
                                        public void e() {
                                            c.d.b.b.a.m ad = MainApplication.interstitialAd;
                                            c.d.b.b.a.e_2.a_2 builder = new c.d.b.b.a.e_2.a_2();
                                            ad.b(new c.d.b.b.a.e_2(builder));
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

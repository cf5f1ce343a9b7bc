package com.soldavex.koliatmj.util.admanager;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The AdMob interstitial, one per process: the id passed counts only when it is created.
 */
public class AdMobManager {

    private static AdMobManager instance;
    private final InterstitialAd interstitialAd;
    private IInterstitialListener listener;

    public interface IInterstitialListener {
        void onAdNotLoaded();

        void onAdClosed();
    }

    private AdMobManager(Activity activity, String interstitialId) {
        // The application context keeps this process-wide instance from holding on to the first
        // activity that asked for it.
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(interstitialId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This reports to the listener from the last showInterstitialAd call that found an
                // ad loaded.
                listener.onAdClosed();
                // The next ad starts loading as soon as one closes, so a later showInterstitialAd
                // can find it ready.
                checkInterstitial();
            }
        });
        // The first load starts when the instance is created.
        checkInterstitial();
    }

    public static AdMobManager getInstance(Activity activity, String interstitialId) {
        // Once the instance exists, later calls ignore both the activity and the id they pass.
        if (instance == null) {
            instance = new AdMobManager(activity, interstitialId);
        }
        return instance;
    }

    /**
     * Shows a loaded interstitial and reports onAdClosed once it is closed; else reports
     * onAdNotLoaded and loads the next.
     */
    public void showInterstitialAd(IInterstitialListener listener) {
        if (interstitialAd.isLoaded()) {
            // The listener is set before show() so that the close callback reports to this caller.
            this.listener = listener;
            interstitialAd.show();
        } else {
            listener.onAdNotLoaded();
            checkInterstitial();
        }
    }

    /**
     * Loads an interstitial when none is loaded or loading.
     */
    public void checkInterstitial() {
        if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's interstitial ad (see MobileAds). A loaded ad is
 * "shown" by closing it at once: its listener hears onAdClosed on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is ignored here; the SDK loads ads for it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean served = MobileAds.adsServed;
        loading = true;
        mainHandler.post(() -> {
            loading = false;
            loaded = served;
            MobileAds.answer(adListener, served);
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}

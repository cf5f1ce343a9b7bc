/*
 * Stand-in for the Google Mobile Ads SDK's banner view (see MobileAds): an empty view whose
 * request is answered later on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The unit id and size are ignored here, unlike the SDK's view.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean served = MobileAds.adsServed;
        new Handler(Looper.getMainLooper()).post(() -> MobileAds.answer(adListener, served));
    }
}

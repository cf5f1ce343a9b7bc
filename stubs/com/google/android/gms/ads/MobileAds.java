/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: only the members
 * this app calls. There is no ad server: every request gets no ad, reported later on the main
 * thread as the SDK does, unless a test's own call to setAdsServedForTest lets ads load.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    static boolean adsServed;

    /**
     * This does nothing here, while the SDK starts itself up.
     */
    public static void initialize(Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /**
     * For tests only: whether later requests get an ad.
     */
    public static void setAdsServedForTest(boolean served) {
        adsServed = served;
    }

    /**
     * Tells a request's outcome to the listener that is set by the time it is answered.
     */
    static void answer(AdListener listener, boolean served) {
        if (listener == null) {
            return;
        }
        if (served) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        }
    }
}

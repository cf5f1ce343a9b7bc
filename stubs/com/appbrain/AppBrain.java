/*
 * Stand-in for the AppBrain SDK, which no registry here serves: only the members this app calls.
 * There is no ad server: every request gets no ad, reported later on the main thread as the SDK
 * does, unless a test's own call to setAdsServedForTest lets ads load.
 */
package com.appbrain;

import android.content.Context;

public class AppBrain {

    static boolean adsServed;

    public static void init(Context context) {
    }

    /**
     * For tests only: whether later requests get an ad.
     */
    public static void setAdsServedForTest(boolean served) {
        adsServed = served;
    }
}

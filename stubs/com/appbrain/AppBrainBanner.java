/*
 * Stand-in for the AppBrain SDK's banner (see AppBrain): an empty view that requests its ad when
 * made and reports on the main thread to the listener set by then.
 */
package com.appbrain;

import android.content.Context;
import android.widget.FrameLayout;

public class AppBrainBanner extends FrameLayout {

    private BannerListener bannerListener;

    public AppBrainBanner(Context context) {
        super(context);
        final boolean served = AppBrain.adsServed;
        post(() -> {
            if (bannerListener != null) {
                bannerListener.onAdRequestDone(served);
            }
        });
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }
}

/*
 * Stand-in for the AppBrain SDK's interstitial (see AppBrain). A preloaded ad is "shown" by
 * dismissing it at once: its listener hears onDismissed on the main thread.
 */
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialBuilder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialListener listener;
    private boolean loaded;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public void preload(Context context) {
        final boolean served = AppBrain.adsServed;
        mainHandler.post(() -> loaded = served);
    }

    /**
     * Returns whether an ad was shown.
     */
    public boolean show(Context context) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onDismissed(false);
            }
        });
        return true;
    }
}

/*
 * Keeps one AppBrain interstitial for the process, tied to the application context. Creation
 * initialises AppBrain and preloads an ad; showAd shows it when one is ready, and each close
 * reports to the listener that showAd stored last and preloads again.
 */
package com.soldavex.koliatmj.util.admanager;

import android.app.Activity;
import android.content.Context;

import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;

/**
 * The AppBrain interstitial, one per process.
 */
public class AppBrainManager {

    private static AppBrainManager instance;
    private final Context context;
    private InterstitialBuilder interstitialBuilder;
    private IInterstitialListener listener;

    public interface IInterstitialListener {
        void onAdNotLoaded();

        void onAdClosed();
    }

    /**
     * Only the application context is kept, so the singleton holds no activity.
     */
    private AppBrainManager(Activity activity) {
        context = activity.getApplicationContext();
        AppBrain.init(context);
        // The close callback reads the listener field, which showAd sets on each successful show.
        interstitialBuilder = InterstitialBuilder.create().setListener(clicked -> {
            listener.onAdClosed();
            interstitialBuilder.preload(context);
        });
        interstitialBuilder.preload(context);
    }

    /**
     * The activity is used only on the first call; later calls return the existing manager and
     * ignore it.
     */
    public static AppBrainManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppBrainManager(activity);
        }
        return instance;
    }

    /**
     * Shows a loaded interstitial and reports onAdClosed once it is closed; else reports
     * onAdNotLoaded and loads the next.
     */
    public void showAd(IInterstitialListener listener) {
        // show returns whether an ad was shown; on false no close callback follows, so
        // onAdNotLoaded is reported here instead.
        if (interstitialBuilder.show(context)) {
            this.listener = listener;
        } else {
            listener.onAdNotLoaded();
            interstitialBuilder.preload(context);
        }
    }
}

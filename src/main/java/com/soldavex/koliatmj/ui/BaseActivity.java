/*
 * Base activity that applies the stored language, full-screen mode and the keep-screen-on flag
 * before any subclass content, then offers helpers that show AdMob and AppBrain banners, a
 * medium-rectangle rate-dialog ad and interstitials. Ad unit ids come from the cached ad config
 * object when present and from string resources otherwise; setupAdMob must run, directly or
 * through checkAdType, before the banner helpers so the ids are filled. Most ad objects are
 * static, so every subclass instance shares them and they outlive a single activity. AdMob is
 * tried first, with AppBrain as the fallback when both Constants flags allow it.
 */
package com.soldavex.koliatmj.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.soldavex.koliatmj.R;
import com.soldavex.koliatmj.model.Ad;
import com.soldavex.koliatmj.util.Constants;
import com.soldavex.koliatmj.util.LanguageUtil;
import com.soldavex.koliatmj.util.PreferenceManager;
import com.soldavex.koliatmj.util.ShowInterListener;
import com.soldavex.koliatmj.util.Util;
import com.soldavex.koliatmj.util.admanager.AdMobManager;
import com.soldavex.koliatmj.util.admanager.AppBrainManager;

import dagger.android.support.DaggerAppCompatActivity;

public class BaseActivity extends DaggerAppCompatActivity {

    /**
     * Ad configuration shared by all activities; initial_adObject fills it only while it is null,
     * so the first non-null value loaded stays in place.
     */
    public static Ad adObj;

    /**
     * Self-reference used as the Context for preferences and ad views; it is set in onCreate, so
     * methods using it must not run before then.
     */
    private BaseActivity baseActivity;
    // Util
    public static Util mUtil;

    // AdObject
    public static AdView mAdViewBanner;
    public static AppBrainManager appBrainManager;
    /**
     * adMobManager is created lazily by the interstitial methods when it is still null.
     */
    public static AdMobManager adMobManager;
    /**
     * Single rate-dialog ad view reused across activities; it is moved between parent layouts
     * rather than rebuilt, and set back to null when its preload request fails.
     */
    public static AdView rateBannerAdView;

    /**
     * Per-instance, unlike the static managers: setupAdMob must run in this activity before the
     * banner or rate helpers, even when adMobManager was already built by another activity.
     */
    private String adMobBannerId;
    private String adMobRateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the language change is in place before the activity is
        // created.
        LanguageUtil.changeLanguage(this, getCurrentLang());
        super.onCreate(savedInstanceState);
        baseActivity = this;
        mUtil = new Util();
        // requestWindowFeature must come before setContentView, which subclasses call after
        // super.onCreate returns; requesting a feature after content is added throws.
        hideStatusBar();
        changeDisplayScreen();
    }

    private void hideStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void changeDisplayScreen() {
        // The preference is applied on every creation, so a changed setting takes effect the next
        // time an activity is created.
        if (PreferenceManager.getInstance(baseActivity).getScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public String getCurrentLang() {
        return PreferenceManager.getInstance(baseActivity).getCurrentLanguage();
    }

    public void initial_adObject() {
        // Loads from preferences only while the static field is empty; a null result leaves it
        // null and the next call tries again.
        if (adObj == null) {
            adObj = PreferenceManager.getInstance(this).getAdObj();
        }
    }

    public void checkAdType() {
        // Both flags may be true, in which case both networks are set up.
        if (Constants.IS_GOOGLE_ADMOB) {
            // Initial AdMob
            setupAdMob();
        }
        if (Constants.IS_GOOGLE_APPBRAIN) {
            setupAppBrain();
        }
    }

    /**
     * Setup AdMob
     */
    public void setupAdMob() {
        String interstitialId;
        // Without a loaded config, all three ids come from string resources.
        if (adObj != null) {
            // AdMob
            interstitialId = adObj.getInter_id();
            adMobBannerId = adObj.getBanner_id();
            adMobRateId = adObj.getRate_id();
        } else {
            interstitialId = getString(R.string.ain);
            adMobBannerId = getString(R.string.abnt);
            adMobRateId = getString(R.string.arbnt);
        }
        adMobManager = AdMobManager.getInstance(baseActivity, interstitialId);
    }

    /**
     * Setup AppBrain
     */
    public void setupAppBrain() {
        appBrainManager = AppBrainManager.getInstance(baseActivity);
    }

    /**
     * Show Ad Methods
     */
    private void setAdMobBanner(final ViewGroup layout) {

        // A new view is built and appended on each call; the layout is not cleared first.
        final AdView mAdView = new AdView(baseActivity);
        mAdView.setAdUnitId(adMobBannerId);
        mAdView.setAdSize(getAdSize());
        layout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A loaded AdMob banner triggers the hide hook, which is empty here and only acts
                // when a subclass overrides it.
                hideAppBrainAdButton();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure the same layout is handed to the AppBrain banner, which clears it
                // first, or is simply emptied when AppBrain is off.
                if (Constants.IS_GOOGLE_APPBRAIN) {
                    setAppBrainBanner(baseActivity, layout);
                } else {
                    layout.removeAllViews();
                }
            }
        });
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp: for example, 1080 px at density 2.75 gives 392 (the cast
        // truncates 392.7), the width the adaptive size is computed for.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive AdSize and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BaseActivity.this, adWidth);
    }

    private void setAppBrainBanner(Context context, final ViewGroup viewGroup) {
        // Clears the group first, so a failed AdMob view is replaced rather than left beside the
        // new banner.
        viewGroup.removeAllViews();
        final AppBrainBanner appBrainBanner = new AppBrainBanner(context);
        viewGroup.addView(appBrainBanner);
        appBrainBanner.setBannerListener(new BannerListener() {
            public void onAdRequestDone(boolean success) {
                if (!success) {
                    // An unsuccessful request leaves an empty container instead of a blank banner.
                    viewGroup.removeAllViews();
                }
            }

            public void onClick() {/* no op */}
        });

        // The show hook runs as soon as the banner is added, before its request completes.
        showAppBrainAdButton();
    }

    /**
     * AdMob wins when both flags are set; AppBrain then serves only as the failure fallback inside
     * setAdMobBanner.
     */
    public void showBannerAd(final ViewGroup layout) {
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdMobBanner(layout);
        } else if (Constants.IS_GOOGLE_APPBRAIN) {
            setAppBrainBanner(baseActivity, layout);
        }
    }

    /**
     * Only AdMob supplies the rate ad; with AdMob off nothing is added and adProgress is left as
     * it is.
     */
    public void showRateBannerAd(RelativeLayout adLayout, ProgressBar adProgress) {
        if (Constants.IS_GOOGLE_ADMOB) {
            setAdMobRate(adLayout, adProgress);
        }
    }

    public void showAppBrainAdButton() {
        // if method overridden will be implemented
    }

    public void hideAppBrainAdButton() {
        // if method overridden will be implemented
    }

    /**
     * The privacy link follows the same rule as the ad ids: config value first, string resource
     * otherwise.
     */
    public String getPrivacyUrl() {
        String url;
        if (adObj != null) {
            url = adObj.getPrivacy_google();
        } else {
            url = getString(R.string.ppg);
        }
        return url;
    }

    private void setAdMobRate(RelativeLayout adLayout, final ProgressBar adProgress) {
        // First use builds and requests the view; later uses take the static view as it is.
        if (rateBannerAdView == null) {
            rateBannerAdView = new AdView(this);
            rateBannerAdView.setAdUnitId(adMobRateId);
            rateBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            // This addView is undone by removeAllViews below and then redone, so both branches end
            // in the same state.
            adLayout.addView(rateBannerAdView);
            AdRequest request = new AdRequest.Builder().build();
            rateBannerAdView.loadAd(request);

            rateBannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The progress bar becomes INVISIBLE, keeping its space, once the request ends
                    // either way.
                    adProgress.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    adProgress.setVisibility(View.INVISIBLE);
                }
            });

        } else {
            // A reused view is treated as already requested, so the progress bar is removed from
            // the layout straight away.
            adProgress.setVisibility(View.GONE);
            // A view can have only one parent; adding a view still attached to an earlier layout
            // throws IllegalStateException.
            if (rateBannerAdView.getParent() != null) {
                ((ViewGroup) rateBannerAdView.getParent()).removeView(rateBannerAdView);
            }
        }
        adLayout.removeAllViews();
        adLayout.addView(rateBannerAdView);
    }

    public void initialRateDlgAd() {
        // Preloads the rate ad without attaching it, so a later setAdMobRate takes the reuse
        // branch and shows it without building a new view.
        if (rateBannerAdView == null) {
            rateBannerAdView = new AdView(this);
            rateBannerAdView.setAdUnitId(adMobRateId);
            rateBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            AdRequest request = new AdRequest.Builder().build();
            rateBannerAdView.loadAd(request);
            rateBannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("RateBanner", "Ad Loaded...");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("RateBanner", "Ad Failed To Load...");
                    // Clearing the static view lets the next call build and request a fresh one
                    // instead of reusing a failed view.
                    rateBannerAdView = null;
                }
            });
        }
    }

    public void initialMainActivityBanner() {
        if (Constants.IS_GOOGLE_ADMOB) {
            // Each call replaces any earlier static banner; the view is requested here but not
            // attached to a layout.
            mAdViewBanner = new AdView(this);
            mAdViewBanner.setAdUnitId(adMobBannerId);
            mAdViewBanner.setAdSize(getAdSize());

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdViewBanner.loadAd(adRequest);
            mAdViewBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load nulls the static field, so code reading mAdViewBanner must
                    // check for null.
                    mAdViewBanner = null;
                }
            });
        }
    }

    /**
     * Show Interstitial
     */
    public void showInterstitialAdSplash(final ShowInterListener listener) {
        // Skip when the ad config disables AdMob
        if (adObj != null && !adObj.isGoogle_admob()) {
            // The listener is told false at once; a null adObj does not take this path, so AdMob
            // is then tried with the resource ids.
            if (listener != null) {
                listener.onShowInter(false);
            }
            return;
        }
        // check adMobManager already initialized or not
        if (adMobManager == null) {
            setupAdMob();
        }
        // onShowInter(true) means an ad was shown and closed, false means none could be shown; the
        // splash path has no AppBrain fallback.
        adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
            @Override
            public void onAdNotLoaded() {
                if (listener != null) {
                    listener.onShowInter(false);
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onShowInter(true);
                }
            }
        });
    }

    public void showInterstitialAdBtn(final ShowInterListener listener) {
        // AdMob is skipped when it is disabled or when the stored flag says an AdMob interstitial
        // was already shown. The flag is set in onAdClosed below, so after the first closed AdMob
        // interstitial, later button taps go to AppBrain while the flag stays set.
        if (!Constants.IS_GOOGLE_ADMOB || PreferenceManager.getInstance(this).isShowInterAdMob()) {
            if (Constants.IS_GOOGLE_APPBRAIN) {
                appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                    @Override
                    public void onAdNotLoaded() {
                        if (listener != null) {
                            listener.onShowInter(false);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (listener != null) {
                            listener.onShowInter(true);
                        }
                    }
                });
            } else {
                if (listener != null) {
                    listener.onShowInter(false);
                }
            }
            return;
        }
        // check adMobManager already initialized or not
        if (adMobManager == null) {
            setupAdMob();
        }
        adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
            @Override
            public void onAdNotLoaded() {
                // An AdMob miss falls back to AppBrain when it is enabled, creating the AppBrain
                // manager first if needed.
                if (Constants.IS_GOOGLE_APPBRAIN) {
                    // check appBrainManager already initialized or not
                    if (appBrainManager == null) {
                        setupAppBrain();
                    }
                    appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                        @Override
                        public void onAdNotLoaded() {
                            if (listener != null) {
                                listener.onShowInter(false);
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            if (listener != null) {
                                listener.onShowInter(true);
                            }
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.onShowInter(false);
                    }
                }
            }

            @Override
            public void onAdClosed() {
                // Recording the shown state here is what routes later calls through the first
                // branch above.
                PreferenceManager.getInstance(BaseActivity.this).setStateShowInterAdMob(true);
                if (listener != null) {
                    listener.onShowInter(true);
                }
            }
        });
    }

    public void checkInterstitial() {
        // Does nothing until setupAdMob has created the manager.
        if (adMobManager != null) {
            adMobManager.checkInterstitial();
        }
    }

}

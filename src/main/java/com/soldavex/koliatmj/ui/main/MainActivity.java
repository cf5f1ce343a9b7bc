/*
 * Hosts the main screen: a category list fragment, a banner ad area and a back-press flow that
 * either exits the app or sometimes asks for a rating. onCreate prepares the inherited ad objects,
 * looks up views, places the banner, then commits the category fragment, in that order. While the
 * category fragment is visible, back presses go through setupBack, which keeps an exit counter in
 * PreferenceManager and shows the rating dialog when the counter reaches 3. Any rating chosen in
 * that dialog stores -1, which keeps the plain double-press exit from then on. onResume checks for
 * an interstitial ad each time the screen returns.
 */
package com.soldavex.koliatmj.ui.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.soldavex.koliatmj.R;
import com.soldavex.koliatmj.ui.BaseActivity;
import com.soldavex.koliatmj.ui.main.category.CategoryFragment;
import com.soldavex.koliatmj.util.PreferenceManager;

public class MainActivity extends BaseActivity {

    private RelativeLayout mLayout_main_act;
    private MainActivity mainActivity;
    private boolean doubleBackToExitPressedOnce;
    private LinearLayout mLayout_ad_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        initial_adObject();
        checkAdType();
        // initView has to run before setupValues, because setupBannerAd hides mLayout_ad_type and
        // would otherwise find the field still null.
        initView();
        setupValues();
    }

    private void initView() {
        mLayout_main_act = findViewById(R.id.layout_main_act);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
    }


    private void setupValues() {
        setupBannerAd();
        setupFragment();
    }

    private void setupBannerAd() {
        try {
            RelativeLayout layout = findViewById(R.id.layout_banner);
            // Clearing the container first keeps a repeated call from stacking a second banner.
            layout.removeAllViews();
            if (mAdViewBanner == null) {
                showBannerAd(layout);
            } else {
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so an existing banner is detached from its old container before it is
                // reused.
                if (mAdViewBanner.getParent() != null) {
                    ((ViewGroup) mAdViewBanner.getParent()).removeView(mAdViewBanner);
                }
                layout.addView(mAdViewBanner);
                // hide appbrain button
                mLayout_ad_type.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Failures are only printed, so the activity carries on without a banner instead of
            // crashing.
            ex.printStackTrace();
        }
    }

    private void setupFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container,
                new CategoryFragment(), "category_fragment").commit();
        // This runs the commit at once, so findFragmentByTag("category_fragment") in onBackPressed
        // can find the fragment straight away.
        getSupportFragmentManager().executePendingTransactions();
    }


    private void setupBack() {
        // Example: with a stored count of 0, the first back press shows the exit snackbar, and a
        // second press within 2000 ms stores 1 and exits. When the count is 3, the next press
        // resets it to 0 and shows the dialog instead of starting the exit flow.
        int count = PreferenceManager.getInstance(mainActivity).getRateDialogCount();
        // -1 means the rate dialog is never shown again
        if (count != -1) {
            // every third exit shows the rate dialog
            if (count == 3) {
                count = 0;
                PreferenceManager.getInstance(mainActivity).setRateDialogCount(count);
                showRateDialog();
            } else {
                if (doubleBackToExitPressedOnce) {
                    // increment count rate
                    PreferenceManager.getInstance(mainActivity).setRateDialogCount(count + 1);
                    // Calling the superclass skips this class's override, so the default back
                    // handling runs without coming back into setupBack.
                    super.onBackPressed();
                    return;
                }

                this.doubleBackToExitPressedOnce = true;
                mUtil.showSnackBar(mLayout_main_act, R.string.exit_app, mainActivity);

                // The flag is cleared after 2000 ms, so the second press has to come within two
                // seconds to count as an exit.
                new Handler().postDelayed(() ->
                        doubleBackToExitPressedOnce = false, 2000);
            }
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            mUtil.showSnackBar(mLayout_main_act, R.string.exit_app, mainActivity);

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }


    private void showRateDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        RatingBar mRating = view.findViewById(R.id.rating);

        final AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).
                setTitle(getString(R.string.exit_title))
                .setView(view)
                .setOnKeyListener((dialog1, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog1.dismiss();
                    }
                    return true;
                }).show();


        // Any change to the rating bar stores -1 and closes the dialog. Only exactly 5 stars opens
        // the rating page, and any other value shows a snackbar.
        mRating.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            // set rateDialog count = -1 not open dialog
            PreferenceManager.getInstance(mainActivity).setRateDialogCount(-1);
            dialog.dismiss();
            if (mRating.getRating() == 5.0f) {
                mUtil.openAppRating(mainActivity);
            } else
                mUtil.showSnackBar(mLayout_main_act, R.string.rating_bar, mainActivity);
        });

        Typeface typeface = ResourcesCompat.getFont(mainActivity, R.font.nasim);
        RelativeLayout adView_rate = view.findViewById(R.id.adView_rate);
        ProgressBar mProgress = view.findViewById(R.id.progress);

        showRateBannerAd(adView_rate, mProgress);

        // The title view is looked up only after show(), because the dialog's own views exist only
        // once it has been built. The lookup can return null, so each use is guarded.
        TextView mtitle = dialog.findViewById(R.id.alertTitle);
        if (mtitle != null) {
            mtitle.setTypeface(typeface);
        }

        if (mtitle != null) {
            mtitle.setTextColor(getResources().getColor(R.color.colorDialog));
        }
    }


    @Override
    public String getCurrentLang() {
        return PreferenceManager.getInstance(mainActivity).getCurrentLanguage();
    }

    /**
     * Detaching and then attaching the same fragment rebuilds its view. The change goes on the
     * back stack, so a back press undoes it.
     */
    public void recreateFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .detach(fragment)
                .attach(fragment)
                .addToBackStack(null).commit();
    }

    public void finishActivity() {
        // Finishes this activity and all activities below it in the task that share its affinity.
        finishAffinity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // show interstitial Ad
        checkInterstitial();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("category_fragment");
        // The exit and rating flow applies only while the category list is on screen; otherwise
        // back presses get the default handling.
        if (fragment != null && fragment.isVisible()) {
            setupBack();
        } else
            super.onBackPressed();
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.GONE);
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows the splash screen, sets the app language and fetches ad settings from a server before
 * opening MainActivity. onCreate fixes the language, resets ad state, refreshes stored version
 * data and sends the ad request; on first run it also shows a blocking language dialog. The
 * network callback and the dialog's save button coordinate through isFinished and isSuccessful:
 * whichever happens last starts the icon animation. Its end opens MainActivity once the splash
 * interstitial callback fires.
 */
package com.soldavex.koliatmj.ui.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.soldavex.koliatmj.R;
import com.soldavex.koliatmj.model.Ad;
import com.soldavex.koliatmj.network.splash.SplashApi;
import com.soldavex.koliatmj.ui.BaseActivity;
import com.soldavex.koliatmj.ui.main.MainActivity;
import com.soldavex.koliatmj.util.Constants;
import com.soldavex.koliatmj.util.CryptoHandler;
import com.soldavex.koliatmj.util.LanguageUtil;
import com.soldavex.koliatmj.util.PreferenceManager;
import com.soldavex.koliatmj.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements Animation.AnimationListener {

    private final static String TAG = SplashActivity.class.getSimpleName();

    private PreferenceManager preferenceManager;
    private Animation mAnim_move_to_bottom;
    private RelativeLayout mLayout_splash_act;
    private ImageView mImage_icon;
    private AlertDialog mAlertDialog;
    private SplashActivity splashActivity;
    private Util util;
    @Inject
    SplashApi splashApi;

    /**
     * Set by the ad request callback and read by the language dialog's save button, so that the
     * animation starts only once both have happened.
     */
    private boolean isFinished;
    /**
     * True when the splash may move on; a network failure also sets it, and only a non-successful
     * HTTP response leaves it false.
     */
    private boolean isSuccessful;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the language is applied before the
        // layout inflates; it also assigns preferenceManager, which initView and later steps use.
        setupLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
        checkFirstInstall();
        sendAdRequest();

        // The dialog shows until a choice has been saved, or until setupLanguage has auto-picked
        // Farsi from the device locale.
        if (!preferenceManager.isShowLangDlg())
            showLanguageDialog(preferenceManager.getCurrentLanguage());
    }

    private void setupLanguage() {
        preferenceManager = PreferenceManager.getInstance(SplashActivity.this);
        String lang = preferenceManager.getCurrentLanguage();
        // Only when no language is stored: a device language of "fa" selects Farsi and marks the
        // dialog as done; any other device language stores "en" and leaves the dialog to be shown.
        if (lang.isEmpty()) {
            String deviceLanguage = Locale.getDefault().getLanguage();
            lang = deviceLanguage.equals("fa") ? "fa" : "en";
            preferenceManager.setCurrentLanguage(lang);
            if (lang.equalsIgnoreCase("fa"))
                preferenceManager.setStateShowLangDlg(true);
        }
        LanguageUtil.changeLanguage(this, lang);
    }

    private void initView() {
        splashActivity = SplashActivity.this;
        util = new Util();
        // Clears ad state inherited from BaseActivity and the global ad flags, so a relaunched
        // splash starts from nothing until setupAd fills them again.
        adObj = null;
        adMobManager = null;
        appBrainManager = null;
        mAdViewBanner = null;
        rateBannerAdView = null;
        isFinished = false;
        isSuccessful = false;
        Constants.IS_GOOGLE_ADMOB = false;
        Constants.IS_GOOGLE_APPBRAIN = false;
        preferenceManager.setStateShowInterAdMob(false);
        mImage_icon = findViewById(R.id.image_icon);
        mLayout_splash_act = findViewById(R.id.layout_splash_act);
        mAnim_move_to_bottom = AnimationUtils.loadAnimation(splashActivity, R.anim.move);
        mAnim_move_to_bottom.setAnimationListener(splashActivity);
    }

    private void checkFirstInstall() {
        // Stays 0 if the package lookup fails, so that case is compared as version 0.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fires on first install and on every version change. For example, stored 5 and installed
        // 6 sets the rate dialog count to 3 and stores 6.
        if (preferenceManager.getAppVersionCode() != versionCode) {
            preferenceManager.setRateDialogCount(3);
            preferenceManager.setAppVersionCode(versionCode);
        }
    }

    private void showLanguageDialog(String language) {
        View dialogView = getLayoutInflater().inflate(R.layout.select_language_dialog, null);
        // Not cancelable, so the user must pick a language and press save to leave the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false);
        mAlertDialog = dialog.create();
        if (!isFinishing())
            mAlertDialog.show();

        LinearLayout mLayout_en = dialogView.findViewById(R.id.mLayout_en);
        LinearLayout mLayout_fa = dialogView.findViewById(R.id.mLayout_fa);
        Button mSave_button = dialogView.findViewById(R.id.save_button);
        RadioButton mRadio_fa = dialogView.findViewById(R.id.mRadio_fa);
        RadioButton mRadio_en = dialogView.findViewById(R.id.mRadio_en);

        changeButtonSetting(mSave_button);

        mLayout_en.setOnClickListener(view -> {
            if (!mRadio_en.isChecked())
                mRadio_en.setChecked(true);
        });

        mLayout_fa.setOnClickListener(view -> {
            if (!mRadio_fa.isChecked())
                mRadio_fa.setChecked(true);
        });

        // Each radio unchecks the other, so at most one is selected, and a selection switches the
        // save button from its inactive to its active colors.
        mRadio_en.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mRadio_fa.setChecked(false);
                mSave_button.setBackgroundColor(getResources().getColor(R.color.colorChooseLanguageActive));
                mSave_button.setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });

        mRadio_fa.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mRadio_en.setChecked(false);
                mSave_button.setBackgroundColor(getResources().getColor(R.color.colorChooseLanguageActive));
                mSave_button.setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });

        mSave_button.setOnClickListener(view -> {
            // Saving with nothing selected only shows a toast and keeps the dialog open.
            if (!mRadio_en.isChecked() && !mRadio_fa.isChecked())
                showToast();
            else {
                // The locale and stored language change only when the chosen language differs from
                // the one passed in.
                if (mRadio_fa.isChecked() && !language.equals("fa")) {
                    LanguageUtil.changeLanguage(this, "fa");
                    preferenceManager.setCurrentLanguage("fa");
                } else if (mRadio_en.isChecked() && !language.equals("en")) {
                    LanguageUtil.changeLanguage(this, "en");
                    preferenceManager.setCurrentLanguage("en");
                }
                preferenceManager.setStateShowLangDlg(true);
                mAlertDialog.dismiss();

                // If the ad request has not returned yet, nothing starts here; setupAd starts the
                // animation later because the dialog flag is now set.
                if (isFinished) {
                    if (isSuccessful)
                        startAnimation();
                    else
                        util.showSnackBar(mLayout_splash_act, R.string.error, splashActivity);
                }
            }
        });
    }

    private void showToast() {
        String message = getString(R.string.error_choose_language);
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        // Apps targeting Android 11 and newer get text toasts without a view; those show unstyled.
        if (toast.getView() != null) {
            TextView toastTextView = toast.getView().findViewById(android.R.id.message);
            Typeface typeface = ResourcesCompat.getFont(this, R.font.nasim);
            toastTextView.setTypeface(typeface);
            toastTextView.setTextColor(Color.WHITE);
            toast.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        toast.show();
    }

    private void changeButtonSetting(Button button) {
        // Starts the save button in the inactive style until a radio is checked.
        button.setBackgroundColor(getResources().getColor(R.color.colorChooseLanguageDeActive));
        button.setTextColor(getResources().getColor(R.color.colorTextChooseLanguageDeActive));
        Typeface typeface = ResourcesCompat.getFont(this, R.font.nasim);
        button.setTypeface(typeface);
    }

    private void sendAdRequest() {
        // The "tn" header carries the package name joined by "_" to the signing certificate
        // fingerprint, encrypted; "pc1" carries the fingerprint in plain form.
        String packageName = CryptoHandler.getInstance().encryptRequest(this.getPackageName() + "_"
                + util.getCertificateSHA1Fingerprint(splashActivity), splashActivity);

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("pc1", util.getCertificateSHA1Fingerprint(splashActivity));
        headerMap.put("tn", packageName);
        // The request URL is stored encrypted in a string resource and decrypted here before use.
        String decryptedStr = CryptoHandler.getInstance().decryptRequest(getString(R.string.my_url), splashActivity);

        Call<ResponseBody> call = splashApi.getAdInfo(decryptedStr, headerMap, getPackageName());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isFinished = true;
                if (response.isSuccessful()) {
                    isSuccessful = true;
                    try {
                        // A read failure is only logged; setupAd still runs, with whatever ad
                        // object was stored before.
                        Ad ad = Util.parse_ad_json(response.body().string());
                        preferenceManager.setAdObj(decryptAd(ad));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setupAd();
                } else {
                    Log.e(TAG, "onResponse: must stay at splash");
                    isSuccessful = false;
                    // While the language dialog is still open the snackbar is held back; the save
                    // button shows it instead once isFinished is true.
                    if (preferenceManager.isShowLangDlg())
                        util.showSnackBar(mLayout_splash_act, R.string.error, splashActivity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request still lets the app continue past the splash
                isFinished = true;
                isSuccessful = true;
                setupAd();
            }
        });
    }

    private Ad decryptAd(Ad ad) {
        // Each listed field arrives Base64-encoded from the server and is decoded in place on the
        // same object.
        ad.setId(util.decodeBase64(ad.getId()));
        ad.setPackagename(util.decodeBase64(ad.getPackagename()));
        ad.setApp_id(util.decodeBase64(ad.getApp_id()));
        ad.setBanner_id(util.decodeBase64(ad.getBanner_id()));
        ad.setInter_id(util.decodeBase64(ad.getInter_id()));
        ad.setRate_id(util.decodeBase64(ad.getRate_id()));
        ad.setNative_id(util.decodeBase64(ad.getNative_id()));
        ad.setReward_id(util.decodeBase64(ad.getReward_id()));
        ad.setPrivacy_google(util.decodeBase64(ad.getPrivacy_google()));

        return ad;
    }

    private void setupAd() {
        initial_adObject();
        // AdMob is the default: it is set up when no ad object exists or the object enables it,
        // while AppBrain needs an object that enables it.
        if (adObj == null || adObj.isGoogle_admob()){
            Constants.IS_GOOGLE_ADMOB = true;
            setAMob();
        }
        if (adObj != null && adObj.isGoogle_apbrain()){
            Constants.IS_GOOGLE_APPBRAIN = true;
            setupAppBrain();
        }

        // Starts the splash exit only when the language dialog is done; otherwise the dialog's
        // save button starts it.
        if (preferenceManager.isShowLangDlg())
            startAnimation();
    }

    private void setAMob() {
        // The maximum content rating is applied before MobileAds.initialize, so the SDK starts
        // with it.
        if (adObj != null && adObj.getContent_rating() != null && !adObj.getContent_rating().isEmpty()) {
            RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                    .setMaxAdContentRating(adObj.getContent_rating())
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }

        MobileAds.initialize(this);

        setupAdMob();
        initialRateDlgAd();
        initialMainActivityBanner();
    }

    private void startMainActivity() {
        // MainActivity starts from the interstitial callback, so it opens after the ad is closed
        // or skipped. This activity then finishes, so back from MainActivity leaves the app.
        showInterstitialAdSplash(state -> {
            Intent mIntent = new Intent(splashActivity, MainActivity.class);
            splashActivity.startActivity(mIntent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            finish();
        });
    }

    /**
     * Empty on purpose: back is ignored while the splash runs.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open language dialog so it does not outlive its activity window.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    private void startAnimation() {
        String timeOut;
        // The delay comes from the server's timeOut when present, or else from a string resource;
        // either is parsed as milliseconds, so "3000" waits three seconds before the icon moves.
        if (adObj != null && adObj.getTimeOut() != null && !adObj.getTimeOut().isEmpty())
            timeOut = adObj.getTimeOut();
        else
            timeOut = getString(R.string.timeOut);
        new Handler().postDelayed(() -> mImage_icon.startAnimation(mAnim_move_to_bottom), Long.parseLong(timeOut));
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Hides the progress indicator as soon as the exit animation begins.
        findViewById(R.id.progress_splash).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The end of the exit animation is the only path to MainActivity.
        startMainActivity();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

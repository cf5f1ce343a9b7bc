/*
 * Builds a settings screen where the user picks a font size, toggles a stored screen-on flag,
 * switches between English and Persian, and opens rating, privacy and ad actions. onCreate runs
 * the base class's ad setup, binds the views, then wires listeners and fills each row from
 * PreferenceManager. Font size and language are chosen in dialogs that write the preference and
 * refresh the row on this screen. Saving a new language also updates the resource configuration
 * and recreates the activity. The ad row's visibility is set from onResume, from the interstitial
 * callback, and by the AppBrain button overrides.
 */
package com.soldavex.koliatmj.ui.setting;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.soldavex.koliatmj.R;
import com.soldavex.koliatmj.ui.BaseActivity;
import com.soldavex.koliatmj.util.Constants;
import com.soldavex.koliatmj.util.LanguageUtil;
import com.soldavex.koliatmj.util.PreferenceManager;

import java.util.Locale;

/**
 * The activity is its own click listener, so every settings row routes through onClick, which
 * dispatches on the view id.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SettingActivity.class.getSimpleName();

    /**
     * Always the same object as this once onCreate has run; it is used both as the Context for
     * PreferenceManager and as the click listener.
     */
    private SettingActivity settingActivity;
    private LinearLayout mLayout_back, mLayout_ad, mLayout_font_size, mLayout_rate, mLayout_privacy, mLayout_language, mLayout_ad_type;
    private Switch mSwitch_display_on;
    private TextView mText_font_size, mText_language;
    private ImageView mImage_language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        settingActivity = this;

        initial_adObject();
        checkAdType();

        // initView has to run before setupValues, because the setup methods dereference the view
        // fields it assigns.
        initView();
        setupValues();
    }

    private void initView() {
        mLayout_back = findViewById(R.id.layout_back);
        mLayout_ad = findViewById(R.id.layout_ad);
        mLayout_font_size = findViewById(R.id.layout_font_size);
        mLayout_rate = findViewById(R.id.layout_rate);
        mLayout_privacy = findViewById(R.id.layout_privacy);
        mLayout_language = findViewById(R.id.layout_language);
        mSwitch_display_on = findViewById(R.id.switch_display_on);
        mText_font_size = findViewById(R.id.text_font_size);
        mText_language = findViewById(R.id.text_language);
        mImage_language = findViewById(R.id.image_language);
        mLayout_ad_type = findViewById(R.id.layout_ad_type);
    }

    private void setupValues() {
        setupBannerAd();
        setupClickListener();
        checkLanguage();
        // The listener is attached before checkSwitchState applies the stored state. When the
        // stored value is true, setChecked(true) moves the switch off its unchecked default, which
        // fires the listener and writes true back unchanged.
        switchCheckListener();
        checkFontSize();
        checkSwitchState(mSwitch_display_on);
    }

    private void setupBannerAd() {
        RelativeLayout layout_banner = findViewById(R.id.layout_banner);
        showBannerAd(layout_banner);
    }

    private void setupClickListener() {
        mLayout_back.setOnClickListener(settingActivity);
        mLayout_ad.setOnClickListener(settingActivity);
        mLayout_font_size.setOnClickListener(settingActivity);
        mLayout_rate.setOnClickListener(settingActivity);
        mLayout_privacy.setOnClickListener(settingActivity);
        mLayout_language.setOnClickListener(settingActivity);
    }

    private void switchCheckListener() {
        CompoundButton.OnCheckedChangeListener mMultiListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {

                // Only switch_display_on is handled, and the stored flag simply follows isChecked;
                // switches with any other id are ignored.
                switch (v.getId()) {
                    case R.id.switch_display_on:
                        if (isChecked)
                            PreferenceManager.getInstance(settingActivity).setScreenOn(true);
                        else
                            PreferenceManager.getInstance(settingActivity).setScreenOn(false);
                        break;
                }
            }
        };

        mSwitch_display_on.setOnCheckedChangeListener(mMultiListener);
    }

    /**
     * Copies the stored screen-on flag onto the given switch.
     */
    private void checkSwitchState(Switch mySwitch) {

        if (PreferenceManager.getInstance(settingActivity).getScreenOn())
            mySwitch.setChecked(true);
        else
            mySwitch.setChecked(false);
    }

    /**
     * Maps the stored key to a label and a text size. getDimension already returns pixels, so
     * COMPLEX_UNIT_PX applies the value without scaling it a second time. A key other than small,
     * medium or large leaves the row as it is.
     */
    private void checkFontSize() {
        switch (PreferenceManager.getInstance(settingActivity).getFontSize()) {
            case "small":
                mText_font_size.setText(getString(R.string.small));
                mText_font_size.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_dialog_font_small));
                break;
            case "medium":
                mText_font_size.setText(getString(R.string.medium));
                mText_font_size.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_dialog_font_medium));
                break;
            case "large":
                mText_font_size.setText(getString(R.string.large));
                mText_font_size.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_dialog_font_large));
                break;

        }
    }

    /**
     * The dialog is shown first and its rows are looked up afterwards from the inflated view. Each
     * row saves its key, refreshes the row on this screen through checkFontSize, and closes the
     * dialog.
     */
    private void fontSizeDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.font_size_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .show();

        final LinearLayout mLayout_small = dialogView.findViewById(R.id.layout_small);
        final LinearLayout mLayout_medium = dialogView.findViewById(R.id.layout_medium);
        final LinearLayout mLayout_large = dialogView.findViewById(R.id.layout_large);

        final TextView mText_small = dialogView.findViewById(R.id.text_small);
        final TextView mText_medium = dialogView.findViewById(R.id.text_medium);
        final TextView mText_large = dialogView.findViewById(R.id.text_large);

        // The option matching the stored size is highlighted by swapping its colours, text colour
        // for the background and dialog colour for the text. An unrecognised stored value
        // highlights nothing.
        switch (PreferenceManager.getInstance(settingActivity).getFontSize()) {
            case "small":
                mLayout_small.setBackgroundColor(getResources().getColor(R.color.colorText));
                mText_small.setTextColor(getResources().getColor(R.color.colorDialog));
                break;
            case "medium":
                mLayout_medium.setBackgroundColor(getResources().getColor(R.color.colorText));
                mText_medium.setTextColor(getResources().getColor(R.color.colorDialog));
                break;
            case "large":
                mLayout_large.setBackgroundColor(getResources().getColor(R.color.colorText));
                mText_large.setTextColor(getResources().getColor(R.color.colorDialog));
                break;

        }

        mLayout_small.setOnClickListener(v -> {
            PreferenceManager.getInstance(settingActivity).setFontSize("small");
            checkFontSize();
            dialog.dismiss();
        });

        mLayout_medium.setOnClickListener(v -> {
            PreferenceManager.getInstance(settingActivity).setFontSize("medium");
            checkFontSize();
            dialog.dismiss();
        });

        mLayout_large.setOnClickListener(v -> {
            PreferenceManager.getInstance(settingActivity).setFontSize("large");
            checkFontSize();
            dialog.dismiss();
        });
    }

    /**
     * Every language code other than "fa" shows the English flag and label.
     */
    private void checkLanguage() {
        if (getCurrentLang().equals("fa")) {
            mImage_language.setImageResource(R.drawable.flag_fa);
            mText_language.setText(getString(R.string.fa));
        } else {
            mImage_language.setImageResource(R.drawable.flag_en);
            mText_language.setText(getString(R.string.en));
        }
    }

    private void showLanguageDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.select_language_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .show();

        // The language is captured once, when the dialog opens, and the save handler compares the
        // selection against this value.
        String language = getCurrentLang();
        LinearLayout mLayout_en = dialogView.findViewById(R.id.mLayout_en);
        LinearLayout mLayout_fa = dialogView.findViewById(R.id.mLayout_fa);
        Button mSave_button = dialogView.findViewById(R.id.save_button);
        RadioButton mRadio_fa = dialogView.findViewById(R.id.mRadio_fa);
        RadioButton mRadio_en = dialogView.findViewById(R.id.mRadio_en);

        checkRadioButtonState(language, mRadio_fa, mRadio_en);
        changeButtonFont(mSave_button);

        // The row layouts act as larger tap targets for their radio buttons. They only check their
        // own radio, and the radio listeners below clear the other one.
        mLayout_en.setOnClickListener(view -> {
            if (!mRadio_en.isChecked())
                mRadio_en.setChecked(true);
        });

        mLayout_fa.setOnClickListener(view -> {
            if (!mRadio_fa.isChecked())
                mRadio_fa.setChecked(true);
        });

        // Checking either radio unchecks the other, so at most one stays selected.
        mRadio_en.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) mRadio_fa.setChecked(false);
        });

        mRadio_fa.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) mRadio_en.setChecked(false);
        });

        // Save acts only when the selection differs from the language captured at open. For
        // example, opening with "en" and saving with fa checked calls LanguageUtil.changeLanguage
        // and then languageSelected("fa"), which recreates the screen. Saving the same language
        // just dismisses the dialog.
        mSave_button.setOnClickListener(view -> {
            if (mRadio_fa.isChecked() && !language.equals("fa")) {
                LanguageUtil.changeLanguage(this, "fa");
                languageSelected("fa");
            } else if (mRadio_en.isChecked() && !language.equals("en")) {
                LanguageUtil.changeLanguage(this, "en");
                languageSelected("en");
            }
            dialog.dismiss();
        });

    }

    /**
     * recreate() rebuilds the activity, so views are inflated again with the configuration set in
     * changeLanguage.
     */
    private void languageSelected(String lang) {
        changeLanguage(lang);
        recreate();
    }

    /**
     * Stores the code, then sets the layout direction from a Locale built on it; "fa" gives
     * right-to-left. That step runs only on API 17 and above, where the method exists. Finally the
     * modified configuration is pushed into the Resources.
     */
    private void changeLanguage(String currentLang) {
        PreferenceManager.getInstance(settingActivity).setCurrentLanguage(currentLang);
        Configuration configuration = getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(new Locale(currentLang));
        }
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * Any value other than "fa" checks the English radio.
     */
    private void checkRadioButtonState(String language, RadioButton r_fa, RadioButton r_en) {

        if (language.equals("fa")) {
            r_fa.setChecked(true);
            r_en.setChecked(false);
        } else {
            r_fa.setChecked(false);
            r_en.setChecked(true);
        }

    }

    /**
     * Applies the R.font.nasim font resource to the dialog's save button.
     */
    private void changeButtonFont(Button button) {
        Typeface typeface = ResourcesCompat.getFont(this, R.font.nasim);
        button.setTypeface(typeface);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.layout_back:
                onBackPressed();
                break;
            case R.id.layout_ad:
                // In the callback, the ad row is hidden when isShowInterAdMob is true and
                // Constants.IS_GOOGLE_APPBRAIN is false. INVISIBLE keeps the row's space in the
                // layout. The callback's state is logged either way.
                showInterstitialAdBtn(state -> {

                    if (PreferenceManager.getInstance(this).isShowInterAdMob() && !Constants.IS_GOOGLE_APPBRAIN)
                        mLayout_ad.setVisibility(View.INVISIBLE);

                    Log.e("state", state + "");
                });
                break;
            case R.id.layout_font_size:
                fontSizeDialog();
                break;
            case R.id.layout_rate:
                mUtil.openAppRating(settingActivity);
                break;
            case R.id.layout_privacy:
                // The privacy URL is trimmed before it is handed to mUtil.
                mUtil.openPrivacyURL(settingActivity, getPrivacyUrl().trim());
                break;
            case R.id.layout_language:
                showLanguageDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // && binds tighter than ||, so the row hides when neither AdMob nor AppBrain is set, or
        // when isShowInterAdMob is true without AppBrain. For example, with IS_GOOGLE_APPBRAIN
        // true neither branch holds and the row stays. The final check skips the call when the row
        // is already invisible.
        if ((!Constants.IS_GOOGLE_ADMOB && !Constants.IS_GOOGLE_APPBRAIN || PreferenceManager.getInstance(this).isShowInterAdMob() && !Constants.IS_GOOGLE_APPBRAIN) && mLayout_ad.getVisibility() != View.INVISIBLE) {
            mLayout_ad.setVisibility(View.INVISIBLE);
        }

        checkInterstitial();

    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();

        // GONE removes the ad-type row from the layout entirely, unlike the INVISIBLE used for the
        // ad row.
        mLayout_ad_type.setVisibility(View.GONE);
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();

        // Makes the ad-type row visible again after the base class's own handling.
        mLayout_ad_type.setVisibility(View.VISIBLE);
    }
}

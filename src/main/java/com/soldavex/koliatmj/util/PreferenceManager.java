/*
 * Wraps one private SharedPreferences file. getInstance creates the single instance on its first
 * call from the application context. Each getter reads one key with a fixed default, and each
 * setter writes it with apply, which returns at once and saves in the background while later reads
 * in the process already see the new value. The ad settings are kept as a single JSON string made
 * and read by Gson; the other values are plain strings, booleans and ints.
 */
package com.soldavex.koliatmj.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.soldavex.koliatmj.model.Ad;

/**
 * The app's settings in SharedPreferences, one instance per process. BaseApplication creates it,
 * so later calls may pass any context, even a null one.
 */
public class PreferenceManager {

    /**
     * Renaming the file or any key below makes existing installs lose the stored value and fall
     * back to the default.
     */
    private static final String PREF_NAME = "koliatmj_pref";
    private static final String KEY_CURRENT_LANGUAGE = "current_language";
    private static final String KEY_SHOW_LANG_DLG = "show_lang_dlg";
    private static final String KEY_APP_VERSION_CODE = "app_version_code";
    private static final String KEY_RATE_DIALOG_COUNT = "rate_dialog_count";
    private static final String KEY_SHOW_INTER_ADMOB = "show_inter_admob";
    private static final String KEY_AD_OBJ = "ad_obj";
    private static final String KEY_SCREEN_ON = "screen_on";
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_CUSTOM_DIALOG_SKIP_COUNT = "custom_dialog_skip_count";

    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create one instance. The context is read only on
     * that first call.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Empty until a language is chosen.
     */
    public String getCurrentLanguage() {
        return preferences.getString(KEY_CURRENT_LANGUAGE, "");
    }

    public void setCurrentLanguage(String language) {
        preferences.edit().putString(KEY_CURRENT_LANGUAGE, language).apply();
    }

    public boolean isShowLangDlg() {
        return preferences.getBoolean(KEY_SHOW_LANG_DLG, false);
    }

    public void setStateShowLangDlg(boolean shown) {
        preferences.edit().putBoolean(KEY_SHOW_LANG_DLG, shown).apply();
    }

    public int getAppVersionCode() {
        // 0 on a fresh install, so any real version code compares as larger.
        return preferences.getInt(KEY_APP_VERSION_CODE, 0);
    }

    public void setAppVersionCode(int versionCode) {
        preferences.edit().putInt(KEY_APP_VERSION_CODE, versionCode).apply();
    }

    /**
     * Starts at 0. Nothing here counts; the caller writes the new value back through
     * setRateDialogCount.
     */
    public int getRateDialogCount() {
        return preferences.getInt(KEY_RATE_DIALOG_COUNT, 0);
    }

    public void setRateDialogCount(int count) {
        preferences.edit().putInt(KEY_RATE_DIALOG_COUNT, count).apply();
    }

    public boolean isShowInterAdMob() {
        return preferences.getBoolean(KEY_SHOW_INTER_ADMOB, false);
    }

    public void setStateShowInterAdMob(boolean shown) {
        preferences.edit().putBoolean(KEY_SHOW_INTER_ADMOB, shown).apply();
    }

    /**
     * The stored ad settings, or null when none were stored.
     */
    public Ad getAdObj() {
        // Gson returns null for a null string, which is the missing-key case. A stored string that
        // is not valid JSON makes fromJson throw.
        return new Gson().fromJson(preferences.getString(KEY_AD_OBJ, null), Ad.class);
    }

    public void setAdObj(Ad ad) {
        // Every field is serialized, so the whole object replaces the previous one. A null ad is
        // stored as the JSON text null, which reads back as null.
        preferences.edit().putString(KEY_AD_OBJ, new Gson().toJson(ad)).apply();
    }

    public boolean getScreenOn() {
        return preferences.getBoolean(KEY_SCREEN_ON, false);
    }

    public void setScreenOn(boolean screenOn) {
        preferences.edit().putBoolean(KEY_SCREEN_ON, screenOn).apply();
    }

    /**
     * "small", "medium" or "large".
     */
    public String getFontSize() {
        // Stored unchecked, so any other string passed to setFontSize comes back as it was
        // written.
        return preferences.getString(KEY_FONT_SIZE, "medium");
    }

    public void setFontSize(String fontSize) {
        preferences.edit().putString(KEY_FONT_SIZE, fontSize).apply();
    }

    public int getCustomDialogSkipCount() {
        // 0 until a count has been stored.
        return preferences.getInt(KEY_CUSTOM_DIALOG_SKIP_COUNT, 0);
    }

    public void setCustomDialogSkipCount(int count) {
        preferences.edit().putInt(KEY_CUSTOM_DIALOG_SKIP_COUNT, count).apply();
    }
}

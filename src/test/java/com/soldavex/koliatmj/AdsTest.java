/*
 * Robolectric tests that drive the splash, main and setting screens through the ad networks, the
 * stored remote ad settings and the update and remote dialogs. Each test sets the network flags in
 * Constants and the ad-serving test switches, stores settings with storeAd, then launches screens
 * and checks views, shown dialogs and the "state" log. Jsoup.connect is shadowed, so the store
 * page comes from ShadowStorePage.version rather than the network; org.jsoup is instrumented so
 * that shadow can apply. AppTest's teardown resets the singletons and flags between tests.
 */
package com.soldavex.koliatmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.soldavex.koliatmj.model.Ad;
import com.soldavex.koliatmj.ui.BaseActivity;
import com.soldavex.koliatmj.ui.main.MainActivity;
import com.soldavex.koliatmj.ui.setting.SettingActivity;
import com.soldavex.koliatmj.ui.splash.SplashActivity;
import com.soldavex.koliatmj.util.Constants;
import com.soldavex.koliatmj.util.Util;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Ads, the remote ad settings and the update checks. A Persian device, so the splash shows no
 * language dialog.
 */
@Config(qualifiers = "fa", shadows = AdsTest.ShadowStorePage.class, instrumentedPackages = "org.jsoup")
public class AdsTest extends AppTest {

    /**
     * The Play Store page as these tests serve it, in place of the network: its version label
     * and the given version, or no page at all while no version is given.
     */
    @Implements(Jsoup.class)
    public static class ShadowStorePage {
        /**
         * Shared by every connect call; null, which the resetter restores after each test, makes
         * get throw.
         */
        static String version;

        /**
         * The url is ignored: every connection gets the same page.
         */
        @Implementation
        protected static Connection connect(String url) {
            // Only get is overridden; the other connection calls are HttpConnection's own.
            return new HttpConnection() {
                @Override
                public Document get() throws IOException {
                    // An IOException stands for a page that cannot be read, which the update check
                    // must survive without a dialog.
                    if (version == null) {
                        throw new IOException("No store page");
                    }
                    // The page holds just the "Current Version" label and, in the span after it,
                    // the given version.
                    return Jsoup.parse("<div><div>Current Version</div><span>" + version + "</span></div>");
                }
            };
        }

        /**
         * Robolectric calls this after each test, so a version set by one test never leaks into
         * the next.
         */
        @Resetter
        public static void reset() {
            version = null;
        }
    }

    /**
     * Fragments spliced into a settings object: type "0" turns the automatic update check off,
     * keeping its dialog out of tests about the remote dialog.
     */
    private static final String NO_UPDATE = "\"autoUpdate\":{\"type\":\"0\"}";
    /**
     * Type "0" turns the remote dialog off, keeping it out of tests about the update dialog.
     */
    private static final String NO_DIALOG = "\"dialog\":{\"type\":\"0\"}";

    /**
     * A launch: the splash, its default timeOut, then the main screen it asks for.
     */
    private static MainActivity launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1500 ms is the splash's wait when no timeOut is stored: at 1499 ms nothing has started
        // yet.
        idleFor(1500);
        // startNext fails with a NullPointerException if the splash asked for no screen, so a
        // launch also checks that.
        return startNext(splash);
    }

    private static String lastAdState() {
        // The ad button paths log "true" or "false" under this tag; only the latest line counts.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("state");
        // Null when nothing was logged, so an assert on it fails plainly.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /**
     * Waits for background work (AsyncTask, Play's service lookup) until the category screen has
     * logged that many lines.
     */
    private static void awaitCategoryLogs(int count) throws InterruptedException {
        // At most 200 rounds, each an idle plus a 50 ms sleep; it stops early once the count is
        // reached, and on time-out the caller's asserts report the failure.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("CategoryFragment").size() < count; i++) {
            idle();
            Thread.sleep(50);
        }
        // One last idle so work posted by the final background step still runs.
        idle();
    }

    /**
     * The latest dialog must be an AlertDialog; the button is one of its BUTTON_* constants.
     */
    private static void clickLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Lets the work the click posted run, such as the activity start or finish it causes.
        idle();
    }

    @Test
    public void splashRequestFailsSoAdMobIsSetUpAndMainOpensAfterTimeOut() throws Exception {
        // Nothing is stored and the host is offline, so the splash's settings request fails.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // With no settings AdMob is on and AppBrain off.
        assertTrue(Constants.IS_GOOGLE_ADMOB);
        assertFalse(Constants.IS_GOOGLE_APPBRAIN);
        assertNotNull(BaseActivity.adMobManager);
        // The banner and the rate ad were asked for, got none and were dropped.
        assertNull(BaseActivity.rateBannerAdView);
        assertNull(BaseActivity.mAdViewBanner);
        // One ms short of the default wait, so no screen is started yet.
        idleFor(1499);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The last ms reaches 1500 and the splash asks for the main screen.
        idleFor(1);
        startNext(splash);
    }

    @Test
    public void storedAdSettingsDecideTimeOutNetworksAndPrivacyAddress() throws Exception {
        // timeOut is given as a string, and the privacy address has spaces around it that the
        // setting screen must trim.
        storeAd("{\"google_admob\":false,\"google_apbrain\":true,\"timeOut\":\"3000\","
                + "\"privacy_google\":\" https://example.org/privacy \"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2999 ms: the stored 3000 replaces the default 1500, so the splash still waits.
        idleFor(2999);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(Constants.IS_GOOGLE_ADMOB);
        assertTrue(Constants.IS_GOOGLE_APPBRAIN);
        // AdMob off: neither its manager nor its banner is created, while AppBrain's manager is.
        assertNull(BaseActivity.adMobManager);
        assertNull(BaseActivity.mAdViewBanner);
        assertNotNull(BaseActivity.appBrainManager);

        idleFor(1);
        MainActivity main = startNext(splash);
        // The setting button on the main screen opens the setting screen, whose privacy row opens
        // the stored address.
        main.findViewById(R.id.layout_setting).performClick();
        SettingActivity setting = startNext(main);
        setting.findViewById(R.id.layout_privacy).performClick();
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Same address with the surrounding spaces gone.
        assertEquals("https://example.org/privacy", privacy.getDataString());
    }

    @Test
    public void bannerIsAdMobsFirstThenAppBrainsWithItsButtonRow() throws Exception {
        Constants.IS_GOOGLE_ADMOB = true;
        Constants.IS_GOOGLE_APPBRAIN = true;
        // AppBrain serves ads and AdMob does not, so AdMob's banner fails.
        AppBrain.setAdsServedForTest(true);
        // Created only: before start the container already holds AdMob's banner, the one tried
        // first.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        ViewGroup mainBanner = main.findViewById(R.id.layout_banner);
        assertTrue(mainBanner.getChildAt(0) instanceof AdView);
        // Once visible and idle, AdMob's failed banner is replaced by AppBrain's, the only child
        // left, and the row for picking the ad type shows.
        controller.start().resume().visible();
        idle();
        assertEquals(1, mainBanner.getChildCount());
        assertTrue(mainBanner.getChildAt(0) instanceof AppBrainBanner);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_ad_type).getVisibility());

        // On the setting screen AdMob's banner loads: it stays and the AppBrain row is hidden.
        MobileAds.setAdsServedForTest(true);
        main.findViewById(R.id.layout_setting).performClick();
        SettingActivity setting = startNext(main);
        ViewGroup settingBanner = setting.findViewById(R.id.layout_banner);
        assertEquals(1, settingBanner.getChildCount());
        assertTrue(settingBanner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, setting.findViewById(R.id.layout_ad_type).getVisibility());
    }

    /**
     * As the app joins it: the banner the splash prepared failed, so the main screen falls back.
     */
    @Test
    public void bannerPreparedBySplashFallsBackToAppBrainWhenItFails() throws Exception {
        // Only AppBrain serves, so the AdMob banner made during the splash fails.
        AppBrain.setAdsServedForTest(true);
        // Both networks on in stored settings; a launch through the splash applies them.
        storeAd("{\"google_admob\":true,\"google_apbrain\":true}");
        MainActivity main = launch();
        ViewGroup banner = main.findViewById(R.id.layout_banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AppBrainBanner);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_ad_type).getVisibility());
    }

    @Test
    public void bannerContainerIsEmptiedWhenNoNetworkHasABanner() throws Exception {
        // AdMob on but serving nothing, and AppBrain off, so nothing is left in the container.
        Constants.IS_GOOGLE_ADMOB = true;
        MainActivity main = startMain();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.layout_banner)).getChildCount());

        // AppBrain on as the fallback, but it has no banner either.
        Constants.IS_GOOGLE_APPBRAIN = true;
        main.findViewById(R.id.layout_setting).performClick();
        SettingActivity setting = startNext(main);
        assertEquals(0, ((ViewGroup) setting.findViewById(R.id.layout_banner)).getChildCount());
    }

    /**
     * The category screen's ad button shows AdMob's interstitial; while AppBrain is on the button
     * stays and later taps take only AppBrain's path, even with AdMob's next ad loaded; with
     * AppBrain off it hides.
     */
    @Test
    public void adButtonShowsAdMobInterstitialThenTakesAppBrainsPathOrHides() throws Exception {
        Constants.IS_GOOGLE_ADMOB = true;
        Constants.IS_GOOGLE_APPBRAIN = true;
        // Only AdMob serves; AppBrain does not.
        MobileAds.setAdsServedForTest(true);
        MainActivity main = startMain();
        View button = main.findViewById(R.id.layout_ad);
        // The first tap shows AdMob's interstitial, marking it shown in the preferences.
        button.performClick();
        idle();
        assertEquals("true", lastAdState());
        assertTrue(prefs().isShowInterAdMob());
        assertEquals(View.VISIBLE, button.getVisibility());

        // The second tap goes to AppBrain, which serves nothing, so it logs "false" and the button
        // stays.
        button.performClick();
        idle();
        assertEquals("false", lastAdState());
        assertEquals(View.VISIBLE, button.getVisibility());

        // With AppBrain off as well, the next tap hides the button.
        Constants.IS_GOOGLE_APPBRAIN = false;
        button.performClick();
        idle();
        assertEquals(View.INVISIBLE, button.getVisibility());
    }

    /**
     * The setting screen's own rule: its button falls back to AppBrain's ad and hides on resume
     * when no network is on, or an AdMob ad was shown and AppBrain is off.
     */
    @Test
    public void settingAdButtonFallsBackToAppBrainAndHidesOnResume() throws Exception {
        Constants.IS_GOOGLE_ADMOB = true;
        Constants.IS_GOOGLE_APPBRAIN = true;
        // Only AppBrain serves, so AdMob's interstitial is never loaded.
        AppBrain.setAdsServedForTest(true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        View button = setting.findViewById(R.id.layout_ad);
        // AdMob has no loaded ad, so AppBrain's is shown and AdMob is not marked shown.
        button.performClick();
        idle();
        assertEquals("true", lastAdState());
        assertFalse(prefs().isShowInterAdMob());
        assertEquals(View.VISIBLE, button.getVisibility());

        Constants.IS_GOOGLE_APPBRAIN = false;
        // Marked as if an AdMob ad was shown; with AppBrain off, a fresh setting screen hides the
        // button by the end of setup.
        prefs().setStateShowInterAdMob(true);
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.INVISIBLE, setting.findViewById(R.id.layout_ad).getVisibility());

        Constants.IS_GOOGLE_ADMOB = false;
        // Both networks off: hidden whatever the stored flag says.
        prefs().setStateShowInterAdMob(false);
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.INVISIBLE, setting.findViewById(R.id.layout_ad).getVisibility());
    }

    /**
     * Taps the first category's first prayer; whether the pray screen opened, then back to the
     * category list.
     */
    private static boolean opensPray(MainActivity main) {
        RecyclerView categories = main.findViewById(R.id.category_recycler_view);
        // Lays the list out so its rows exist; without it getChildAt returns null.
        rows(categories, R.id.item_name);
        categories.getChildAt(0).performClick();
        idle();
        RecyclerView subcategories = main.findViewById(R.id.subcategory_recycler_view);
        rows(subcategories, R.id.item_name);
        subcategories.getChildAt(0).performClick();
        // Also runs what is posted with a delay of up to 10 ms.
        idleFor(10);
        // Read before going back, since the two back presses return to the category list for the
        // next call.
        boolean opened = main.getSupportFragmentManager().findFragmentByTag("pray_fragment") != null;
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();
        return opened;
    }

    @Test
    public void prayOpensAfterTheInterstitialOnEveryPath() throws Exception {
        Constants.IS_GOOGLE_ADMOB = true;
        Constants.IS_GOOGLE_APPBRAIN = true;
        // Neither network serves yet at the first call.
        MainActivity main = startMain();
        assertTrue("AdMob not loaded, AppBrain not served", opensPray(main));
        // Serving starts only now, so ads requested from here on load, while those already asked
        // for did not.
        AppBrain.setAdsServedForTest(true);
        MobileAds.setAdsServedForTest(true);
        Constants.IS_GOOGLE_ADMOB = false;
        assertTrue("AdMob off, AppBrain not loaded yet", opensPray(main));
        Constants.IS_GOOGLE_ADMOB = true;
        assertTrue("AdMob not loaded yet, AppBrain shown", opensPray(main));
        // By the fourth call AdMob's ad requested earlier is loaded and is shown.
        assertTrue("AdMob shown", opensPray(main));
        Constants.IS_GOOGLE_ADMOB = false;
        Constants.IS_GOOGLE_APPBRAIN = false;
        // Each message names the path that call takes; the pray screen must open on all of them.
        assertTrue("both off", opensPray(main));
    }

    @Test
    public void rateDialogShowsAdMobAdAndHidesProgressWhenItAnswers() throws Exception {
        Constants.IS_GOOGLE_ADMOB = true;
        MobileAds.setAdsServedForTest(true);
        MainActivity main = startMain();
        // A stored count of 3 makes this back press open the rate dialog.
        prefs().setRateDialogCount(3);
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup adLayout = dialog.findViewById(R.id.adView_rate);
        View progress = dialog.findViewById(R.id.progress);
        // The dialog adds an AdView at once and shows the progress until it loads.
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // AdMob serves, so once idle the ad has loaded and the progress hides.
        idle();
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }

    /**
     * With ads served, the banner and the rate ad that the splash prepared are what the main
     * screen and its rate dialog show, the rate ad with no progress.
     */
    @Test
    public void adsPreparedBySplashAreWhatMainShows() throws Exception {
        // With no stored settings AdMob is on, so the splash makes the banner and the rate ad, and
        // both load.
        MobileAds.setAdsServedForTest(true);
        MainActivity main = launch();
        // The very banner the splash made, not a new one.
        assertSame(BaseActivity.mAdViewBanner, ((ViewGroup) main.findViewById(R.id.layout_banner)).getChildAt(0));
        // AdMob's banner loaded, so AppBrain's row stays gone.
        assertEquals(View.GONE, main.findViewById(R.id.layout_ad_type).getVisibility());
        AdView prepared = BaseActivity.rateBannerAdView;
        assertNotNull(prepared);
        prefs().setRateDialogCount(3);
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The prepared ad is reused; it was already loaded, so the progress stays gone.
        assertSame(prepared, ((ViewGroup) dialog.findViewById(R.id.adView_rate)).getChildAt(0));
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void remoteDialogShowsOnLaunchAfterSkipCountAndOpensItsAddress() throws Exception {
        // Online so the launch reads the stored settings and runs its launch checks.
        setOnline(true);
        storeAd("{\"google_admob\":true," + NO_UPDATE + ",\"dialog\":{\"type\":\"1\",\"skip_count\":1,"
                + "\"title\":\"News\",\"description\":\"Read\",\"button_text_ok\":\"Open\","
                + "\"button_text_cancel\":\"Later\",\"intent_uri\":\"https://example.org/news\"}}");
        // skip_count 1: the first launch only counts the skip and shows nothing.
        launch();
        assertEquals(1, prefs().getCustomDialogSkipCount());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // The second launch finds the count used up, resets it to 0 and shows the dialog.
        MainActivity main = launch();
        assertEquals(0, prefs().getCustomDialogSkipCount());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Read", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens intent_uri with ACTION_VIEW.
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/news", open.getDataString());
    }

    private static void storeSmsDialog(String type, boolean force) {
        // skip_count 0 so the dialog shows on every launch; no number is given, only a body.
        storeAd("{\"google_admob\":true," + NO_UPDATE + ",\"dialog\":{\"type\":\"" + type + "\",\"skip_count\":0,"
                + "\"force\":" + force + ",\"title\":\"T\",\"description\":\"D\",\"button_text_ok\":\"Send\","
                + "\"button_text_cancel\":\"Exit\",\"intent_body\":\"سلام\"}}");
    }

    /**
     * Type "2" sends the SMS; cancel closes the app only when forced; type "0" neither shows nor
     * counts.
     */
    @Test
    public void remoteDialogSendsSmsClosesAppWhenForcedAndIsOffForTypeZero() throws Exception {
        setOnline(true);
        storeSmsDialog("2", false);
        MainActivity main = launch();
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The address holds no number, as the settings give none.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("سلام", sms.getStringExtra("sms_body"));
        main = launch();
        // Not forced: cancelling only closes the dialog and the main screen stays.
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());

        storeSmsDialog("2", true);
        main = launch();
        // Forced: cancelling finishes the main screen.
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());

        storeSmsDialog("0", true);
        // Counted before the launch: type "0" must add no dialog and leave the skip count at 0.
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(0, prefs().getCustomDialogSkipCount());
    }

    /**
     * Coming back to the category list from a category is no launch: it neither counts nor shows
     * the update dialog again.
     */
    @Test
    public void returningToCategoryListIsNoLaunch() throws Exception {
        setOnline(true);
        // The dialog waits one launch while the update dialog, newer store version, shows on the
        // first.
        storeAd("{\"google_admob\":true,\"dialog\":{\"type\":\"1\",\"skip_count\":1},"
                + "\"autoUpdate\":{\"type\":\"2\",\"last_playstore_version\":\"2\"}}");
        MainActivity main = launch();
        // Closes the update dialog, the only one shown.
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        RecyclerView categories = main.findViewById(R.id.category_recycler_view);
        rows(categories, R.id.item_name);
        // Opening a category and pressing back brings the list back.
        categories.getChildAt(0).performClick();
        idle();
        main.onBackPressed();
        idle();
        // Still only the update dialog from the launch, and the skip count is not raised again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, prefs().getCustomDialogSkipCount());
    }

    @Test
    public void updateDialogShowsForNewerStoreVersionAndOpensStorePage() throws Exception {
        setOnline(true);
        // The remote dialog is off, so the latest dialog is the update dialog.
        storeAd("{\"google_admob\":true," + NO_DIALOG + ",\"autoUpdate\":{\"type\":\"2\","
                + "\"last_playstore_version\":\"2\",\"dialog_title\":\"Update\",\"dialog_description\":\"New\","
                + "\"button_ok_text\":\"Now\",\"button_cancel_text\":\"Later\"}}");
        MainActivity main = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens the app's store page through a market link.
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.soldavex.koliatmj", store.getDataString());
    }

    /**
     * No dialog for the same version, for Play's in-app update when there is no Play Store, nor
     * when the store page cannot be read.
     */
    @Test
    public void updateCheckShowsNothingForSameVersionPlayUpdateOrUnreadableStorePage() throws Exception {
        setOnline(true);
        // Store version "1" equals the installed one, so no dialog.
        storeAd("{\"google_admob\":true," + NO_DIALOG + ",\"autoUpdate\":{\"type\":\"2\","
                + "\"last_playstore_version\":\"1\"}}");
        launch();
        // Type "1" asks Play for an in-app update instead.
        storeAd("{\"google_admob\":true," + NO_DIALOG + ",\"autoUpdate\":{\"type\":\"1\","
                + "\"last_playstore_version\":\"2\"}}");
        launch();
        // The first line the category screen logs shows the in-app check was tried; with no Play
        // Store it shows no dialog.
        awaitCategoryLogs(1);
        assertTrue(ShadowLog.getLogsForTag("CategoryFragment").get(0).msg.startsWith("checkInAppUpdateAvailability"));

        // With no stored settings the store page is read, and with no version set the read fails.
        prefs().setAdObj(null);
        launch();
        // The count spans all three launches; once reached, no launch has shown a dialog.
        awaitCategoryLogs(3);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /** Without remote config the store page's version name is compared with the installed 1.0. */
    @Test
    public void storePageWithNewerVersionNameShowsUpdateDialog() throws Exception {
        setOnline(true);
        // Runs AsyncTasks on one thread, so an empty task's get returns only after those queued
        // before it finish.
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Same version as installed, so no dialog.
        ShadowStorePage.version = "1.0";
        launch();
        background.submit(() -> { }).get();
        // Runs the results the background task posted back to the main thread.
        idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // A newer version name on the page shows the dialog with the app's own update text.
        ShadowStorePage.version = "1.1";
        MainActivity main = launch();
        background.submit(() -> { }).get();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.force_update), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void adJsonIsParsedAndItsIdsDecoded() {
        // inter_id and privacy_google are base64; the other fields are plain.
        Ad ad = Util.parse_ad_json("{\"inter_id\":\"aW50ZXItMQ==\",\"privacy_google\":"
                + "\"aHR0cHM6Ly9leGFtcGxlLm9yZy/Yrdix24zZhQ==\",\"google_admob\":true,\"timeOut\":\"3000\","
                + "\"autoUpdate\":{\"type\":\"2\",\"force\":true,\"last_playstore_version\":\"7\"},"
                + "\"dialog\":{\"type\":\"1\",\"skip_count\":2,\"title\":\"خبر\"}}");
        Util util = new Util();
        // Parsing keeps the ids encoded; decodeBase64 yields the text asserted.
        assertEquals("inter-1", util.decodeBase64(ad.getInter_id()));
        assertEquals("https://example.org/حریم", util.decodeBase64(ad.getPrivacy_google()));
        assertTrue(ad.isGoogle_admob());
        // Missing from the JSON, so false.
        assertFalse(ad.isGoogle_apbrain());
        // timeOut stays a string.
        assertEquals("3000", ad.getTimeOut());
        assertTrue(ad.getAutoUpdate().isForce());
        assertEquals("7", ad.getAutoUpdate().getLast_playstore_version());
        // skip_count is read as an int, and nested objects become their own types.
        assertEquals(2, ad.getDialog().getSkip_count());
        assertEquals("خبر", ad.getDialog().getTitle());
    }
}

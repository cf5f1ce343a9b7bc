/*
 * Robolectric tests for the first-run language choice on the splash screen, for the settings
 * screen's language, font size, keep-screen-on, rate and privacy rows, and for back-press exit and
 * the rate dialog on the main screen. Most checks click, call idle(), and then read stored
 * preferences through prefs(), dialogs through ShadowDialog, toasts, snackbars and the intents the
 * activity started. Robolectric records started activities instead of launching them. So
 * openSettings reaches the settings screen through the category screen's button, then builds
 * SettingActivity from the captured intent. Tests that need a fresh screen after a preference
 * change build a new activity.
 */
package com.soldavex.koliatmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.koliatmj.ui.main.MainActivity;
import com.soldavex.koliatmj.ui.setting.SettingActivity;
import com.soldavex.koliatmj.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * prefs, startMain, startNext, storeAd, idle, idleFor and app are inherited from AppTest.
 */
public class SettingsTest extends AppTest {

    /**
     * The rate row and a top rating must open exactly this address with ACTION_VIEW.
     */
    private static final String STORE_PAGE = "market://details?id=com.soldavex.koliatmj";

    @Test
    public void firstRunOnEnglishDeviceAsksForLanguageAndGoesOnInPersian() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // With no language stored and no Persian qualifier, the splash shows the language dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Picking the Persian row and then saving stores "fa" and closes the dialog.
        dialog.findViewById(R.id.mLayout_fa).performClick();
        dialog.findViewById(R.id.save_button).performClick();
        idle();
        assertEquals("fa", prefs().getCurrentLanguage());
        assertFalse(dialog.isShowing());

        // The two waits, 3500 ms in all, run the splash's delayed work before startNext reads the
        // next activity.
        idleFor(1500);
        idleFor(2000);
        MainActivity main = startNext(splash);
        RecyclerView list = main.findViewById(R.id.category_recycler_view);
        assertEquals(Arrays.asList("دعاهای روزانه", "ذکرها"), rows(list, R.id.item_name));
        // Persian also switches the configuration to right-to-left layout.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getResources().getConfiguration().getLayoutDirection());
    }

    /** Saving the first-run dialog with no language chosen shows an error and keeps the dialog. */
    @Test
    public void firstRunSaveWithoutChoiceShowsErrorAndKeepsDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.save_button).performClick();
        idle();
        // The error text comes from the string resource, so the check holds in either language.
        assertEquals(app().getString(R.string.error_choose_language), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The dialog flag stays false because no choice was saved.
        assertFalse(prefs().isShowLangDlg());
    }

    @Test
    @Config(qualifiers = "fa")
    public void persianDeviceSkipsLanguageDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // Under the Persian device qualifier no dialog is shown at all, and "fa" is stored without
        // asking.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("fa", prefs().getCurrentLanguage());
    }

    @Test
    public void settingsLanguageDialogSwitchesScreenToPersian() {
        prefs().setCurrentLanguage("en");
        ActivityController<SettingActivity> settings = openSettings();
        assertLanguageShown(settings.get(), R.drawable.flag_en, "English");

        settings.get().findViewById(R.id.layout_language).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The radio for the stored language is checked when the dialog opens.
        assertTrue(((RadioButton) dialog.findViewById(R.id.mRadio_en)).isChecked());
        dialog.findViewById(R.id.mLayout_fa).performClick();
        dialog.findViewById(R.id.save_button).performClick();
        idle();

        assertEquals("fa", prefs().getCurrentLanguage());
        assertFalse(dialog.isShowing());
        // After saving, settings.get() is read again. The flag, name, switch label and RTL checks
        // below show the screen now in Persian.
        SettingActivity recreated = settings.get();
        assertLanguageShown(recreated, R.drawable.flag_fa, "فارسی");
        assertEquals("صفحه روشن بماند", ((Switch) recreated.findViewById(R.id.switch_display_on)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void fontSizeDialogHighlightsCurrentAndStoresChoice() {
        SettingActivity settings = openSettings().get();
        TextView label = settings.findViewById(R.id.text_font_size);
        // With no font size stored, the label reads Medium.
        assertEquals("Medium", label.getText().toString());

        settings.findViewById(R.id.layout_font_size).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The current choice has a ColorDrawable background in colorText; another row does not.
        int highlight = settings.getResources().getColor(R.color.colorText);
        assertEquals(highlight, backgroundColor(dialog.findViewById(R.id.layout_medium)));
        assertFalse(backgroundColor(dialog.findViewById(R.id.layout_large)) == highlight);

        // Choosing a size stores it, updates the label at once and closes the dialog.
        dialog.findViewById(R.id.layout_large).performClick();
        idle();
        assertEquals("large", prefs().getFontSize());
        assertEquals("Large", label.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void keepScreenOnAppliesToActivitiesCreatedAfterwards() {
        SettingActivity settings = openSettings().get();
        Switch keepOn = settings.findViewById(R.id.switch_display_on);
        // Keep-screen-on starts off.
        assertFalse(keepOn.isChecked());

        keepOn.performClick();
        idle();
        assertTrue(prefs().getScreenOn());
        // Only an activity started after the change is checked; its window carries
        // FLAG_KEEP_SCREEN_ON.
        assertTrue(keepsScreenOn(startMain()));

        keepOn.performClick();
        idle();
        assertFalse(prefs().getScreenOn());
        assertFalse(keepsScreenOn(startMain()));
    }

    @Test
    public void rateOpensStorePagePrivacyOpensStoredAddressBackCloses() {
        // The stored privacy address has surrounding spaces; the assert below expects it opened
        // without them.
        storeAd("{\"privacy_google\":\" https://ads.example.org/privacy \",\"google_admob\":false}");
        SettingActivity settings = openSettings().get();

        settings.findViewById(R.id.layout_rate).performClick();
        idle();
        // Rate and privacy each start exactly one ACTION_VIEW intent, read in order from the
        // shadow.
        assertView(shadowOf(settings).getNextStartedActivity(), STORE_PAGE);

        settings.findViewById(R.id.layout_privacy).performClick();
        idle();
        assertView(shadowOf(settings).getNextStartedActivity(), "https://ads.example.org/privacy");

        settings.findViewById(R.id.layout_back).performClick();
        idle();
        // The screen's back button finishes the settings activity.
        assertTrue(settings.isFinishing());
    }

    /** Without a stored ad object the privacy link is the bundled one, and the stored language
     * is preselected: saving it unchanged stores nothing and keeps the screen. */
    @Test
    public void privacyFallsBackToBundledAddressAndSameLanguageKeepsScreen() {
        prefs().setCurrentLanguage("fa");
        ActivityController<SettingActivity> controller = openSettings();
        SettingActivity settings = controller.get();

        settings.findViewById(R.id.layout_privacy).performClick();
        idle();
        // With no stored ad object, the address comes from the bundled string R.string.ppg.
        assertView(shadowOf(settings).getNextStartedActivity(), app().getString(R.string.ppg));

        settings.findViewById(R.id.layout_language).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.mRadio_fa)).isChecked());
        assertFalse(((RadioButton) dialog.findViewById(R.id.mRadio_en)).isChecked());
        dialog.findViewById(R.id.save_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("fa", prefs().getCurrentLanguage());
        // Saving the already stored language leaves the same activity instance, so the screen is
        // not rebuilt.
        assertTrue(controller.get() == settings);
    }

    @Test
    public void backTwiceOnCategoryScreenExitsAndCountsExit() {
        // A count of 1 is below 3, so the rate dialog is not due and back uses the plain double
        // press.
        prefs().setRateDialogCount(1);
        MainActivity main = startMain();

        main.onBackPressed();
        idle();
        // The first press only shows the exit snackbar.
        assertEquals(main.getString(R.string.exit_app), snackbarText(main));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
        // Exiting adds one to the count: 1 becomes 2.
        assertEquals(2, prefs().getRateDialogCount());
    }

    /** A second press after two seconds counts as a first press again. */
    @Test
    public void backPressAfterTwoSecondsIsFirstPressAgain() {
        MainActivity main = startMain();
        main.onBackPressed();
        // A 2000 ms wait ends the window, so the next press shows the snackbar again instead of
        // exiting.
        idleFor(2000);
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        // Nothing is counted until an exit actually happens; the later exit makes the count 1.
        assertEquals(0, prefs().getRateDialogCount());

        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
        assertEquals(1, prefs().getRateDialogCount());
    }

    /** At the count of 3 the rate dialog replaces the exit; any rating turns it off for good, after
     * which exit is the plain double press without counting. */
    @Test
    public void rateDialogOnThirdCountThenOffForGood() {
        // At 3 the first back press shows the rate dialog instead of the snackbar and sets the
        // count to 0.
        prefs().setRateDialogCount(3);
        MainActivity main = startMain();
        main.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertEquals(0, prefs().getRateDialogCount());

        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(3f);
        // A 3-star rating closes the dialog, shows the rating_bar snackbar, sets the count to -1
        // and starts no activity.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(main.getString(R.string.rating_bar), snackbarText(main));
        assertEquals(-1, prefs().getRateDialogCount());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With the count at -1, back is again a plain double press, and exiting leaves -1
        // unchanged.
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
        assertEquals(-1, prefs().getRateDialogCount());

        // A new main activity with the count back at 3 shows the dialog again. A 5-star rating
        // opens the store page and also sets -1.
        prefs().setRateDialogCount(3);
        MainActivity again = startMain();
        again.onBackPressed();
        idle();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rating)).setRating(5f);
        idle();
        assertView(shadowOf(again).getNextStartedActivity(), STORE_PAGE);
        assertEquals(-1, prefs().getRateDialogCount());
    }

    /** A new version code resets the rate count to 3; the same version leaves it alone. */
    @Test
    @Config(qualifiers = "fa")
    public void splashResetsRateCountOnlyForNewVersion() {
        // Stored version 7 differs from the running build's code, which the assert shows is 1, so
        // the count resets to 3 and 1 is stored.
        prefs().setAppVersionCode(7);
        prefs().setRateDialogCount(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        assertEquals(3, prefs().getRateDialogCount());
        assertEquals(1, prefs().getAppVersionCode());

        // With version 1 now stored, a second splash leaves the count at 1.
        prefs().setRateDialogCount(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        assertEquals(1, prefs().getRateDialogCount());
    }

    /** The stored language, changed after the app started, applies to each screen created later. */
    @Test
    public void languageAppliesToScreensCreatedAfterChoice() {
        prefs().setCurrentLanguage("en");
        startMain();

        // The language is changed after main has started; each SettingActivity built afterwards
        // shows the labels of the language stored at that moment.
        prefs().setCurrentLanguage("fa");
        SettingActivity persian = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("متوسط", ((TextView) persian.findViewById(R.id.text_font_size)).getText().toString());
        assertEquals("صفحه روشن بماند", ((Switch) persian.findViewById(R.id.switch_display_on)).getText().toString());

        prefs().setCurrentLanguage("en");
        SettingActivity english = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Medium", ((TextView) english.findViewById(R.id.text_font_size)).getText().toString());
        assertEquals("Keep screen on", ((Switch) english.findViewById(R.id.switch_display_on)).getText().toString());
    }

    /** Opens the settings from the category screen's button, as the user does. */
    private static ActivityController<SettingActivity> openSettings() {
        MainActivity main = startMain();
        // The settings button lives in the category fragment's view and only starts an intent. The
        // test checks the intent's target and builds SettingActivity from it.
        main.getSupportFragmentManager().findFragmentByTag("category_fragment").getView()
                .findViewById(R.id.layout_setting).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        idle();
        return settings;
    }

    private static void assertLanguageShown(SettingActivity settings, int flag, String name) {
        Drawable drawable = ((ImageView) settings.findViewById(R.id.image_language)).getDrawable();
        // The drawable's source resource id identifies the flag, since drawables themselves are
        // not compared.
        assertEquals(flag, shadowOf(drawable).getCreatedFromResId());
        assertEquals(name, ((TextView) settings.findViewById(R.id.text_language)).getText().toString());
    }

    private static void assertView(Intent intent, String address) {
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data string must equal the address exactly, so surrounding spaces would fail it.
        assertEquals(address, intent.getDataString());
    }

    private static int backgroundColor(View view) {
        Drawable background = view.getBackground();
        // Returns 0 for a null or non-color background, so such a row never matches a nonzero
        // highlight.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    private static boolean keepsScreenOn(Activity activity) {
        // Tests the single flag bit, ignoring other window flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        // Null when no snackbar is in the activity's views.
        return text == null ? null : text.getText().toString();
    }
}

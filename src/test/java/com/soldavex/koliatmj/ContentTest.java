/*
 * Robolectric UI tests that drive MainActivity through its category, subcategory and prayer
 * screens by tapping RecyclerView rows and reading back the text, visibility and size of the row
 * views. Each test stores a language through prefs() before startMain(), so the screens are built
 * in that language. Screens are found by fragment tag through screen(), which fails the test when
 * the tag is absent. Every tap or click is followed by idle() or idleFor() before its effects are
 * asserted. One test works below the UI on the subcategory repository's liked LiveData, and
 * another inserts extra prayer rows straight into the database before the app opens them.
 */
package com.soldavex.koliatmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.soldavex.koliatmj.cache.MyDatabase;
import com.soldavex.koliatmj.model.Subcategory;
import com.soldavex.koliatmj.repository.SubcategoryRepository;
import com.soldavex.koliatmj.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * prefs, startMain, rows, idle, idleFor and app are inherited from AppTest.
 */
public class ContentTest extends AppTest {

    @Test
    public void categoryListShowsEnglishNames() {
        prefs().setCurrentLanguage("en");
        MainActivity main = startMain();

        // The category list is expected to hold exactly these two English names, in this order.
        assertEquals(Arrays.asList("Daily Prayers", "Remembrances"),
                rows(main.findViewById(R.id.category_recycler_view), R.id.item_name));
    }

    @Test
    public void categoryOpensItsSubcategoriesAndBackButtonReturns() {
        prefs().setCurrentLanguage("en");
        MainActivity main = startMain();
        // Row 0 is "Daily Prayers", so its subcategory screen opens under the tag read below.
        tapRow(main.findViewById(R.id.category_recycler_view), 0);

        View screen = screen(main, "subcategory_fragment");
        assertEquals("Daily Prayers", text(screen, R.id.category_name));
        assertEquals(Arrays.asList("Morning Prayer", "Night Prayer", "Prayers of the Week"),
                rows(screen.findViewById(R.id.subcategory_recycler_view), R.id.item_name));

        screen.findViewById(R.id.layout_back).performClick();
        idle();
        // The subcategory fragment must be gone from the manager after back, not only hidden
        // behind the category screen.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("subcategory_fragment"));
        assertEquals(Arrays.asList("Daily Prayers", "Remembrances"),
                rows(screen(main, "category_fragment").findViewById(R.id.category_recycler_view), R.id.item_name));
    }

    @Test
    public void groupSubcategoryOpensItsMembers() {
        prefs().setCurrentLanguage("en");
        MainActivity main = startMain();
        tapRow(main.findViewById(R.id.category_recycler_view), 0);
        // Row 2, "Prayers of the Week", is a group, so tapping it opens another list of
        // subcategories rather than a prayer.
        tapRow(screen(main, "subcategory_fragment").findViewById(R.id.subcategory_recycler_view), 2);

        // The group's list opens under the same tag, and the title assert shows that the tag now
        // resolves to the group's screen.
        View screen = screen(main, "subcategory_fragment");
        assertEquals("Prayers of the Week", text(screen, R.id.category_name));
        assertEquals(Arrays.asList("Friday Prayer", "Saturday Prayer"),
                rows(screen.findViewById(R.id.subcategory_recycler_view), R.id.item_name));
    }

    @Test
    public void prayerOpensNumberedRowsWithoutPersianInEnglish() {
        prefs().setCurrentLanguage("en");
        MainActivity main = startMain();
        // The first subcategory under category 0 is "Morning Prayer", which has three rows.
        View pray = openFirstPrayer(main, 0);

        assertEquals("Morning Prayer", text(pray, R.id.pray_name));
        RecyclerView list = pray.findViewById(R.id.pray_recycler_view);
        // Each row number is its position plus one, in parentheses.
        assertEquals(Arrays.asList("(1)", "(2)", "(3)"), rows(list, R.id.number_txt));
        List<String> arabic = rows(list, R.id.arabic_txt);
        // The row text is passed as the assert message, so a failure prints what the row held.
        assertTrue(arabic.get(0), arabic.get(0).startsWith("بِسْمِ اللَّهِ"));
        assertTrue(arabic.get(1), arabic.get(1).startsWith("يَا رَبِّ اجْعَلْ"));
        assertTrue(arabic.get(2), arabic.get(2).startsWith("وَالْحَمْدُ لِلَّهِ"));
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // In English the Persian line is GONE in every row, so it takes no space.
            assertEquals(View.GONE, row.findViewById(R.id.farsi_txt).getVisibility());
            // Only the last of the three rows (index 2) hides its border. It uses INVISIBLE, which
            // keeps the view's space, while the others stay VISIBLE.
            assertEquals(i == 2 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.image_border).getVisibility());
        }
    }

    @Test
    public void zoomStepsFontSizeWithinSmallToLarge() {
        // Persian is stored, so both the Arabic and the Persian text views carry sizes that are
        // checked.
        prefs().setCurrentLanguage("fa");
        MainActivity main = startMain();
        View pray = openFirstPrayer(main, 0);
        RecyclerView list = pray.findViewById(R.id.pray_recycler_view);
        // rows is called only for its effect on the list, before assertTextSizes reads its
        // children; the result is discarded.
        rows(list, R.id.number_txt);
        assertTextSizes(list, "medium", R.dimen.text_size_pray_ar_medium, R.dimen.text_size_pray_fa_medium);

        // Trace: medium, then zoom in to large, zoom in again and it stays large; zoom out to
        // medium, to small, and once more it stays small. Both ends clamp.
        zoom(pray, R.id.layout_zoom_in);
        assertTextSizes(list, "large", R.dimen.text_size_pray_ar_large, R.dimen.text_size_pray_fa_large);
        zoom(pray, R.id.layout_zoom_in);
        assertTextSizes(list, "large", R.dimen.text_size_pray_ar_large, R.dimen.text_size_pray_fa_large);

        zoom(pray, R.id.layout_zoom_out);
        assertTextSizes(list, "medium", R.dimen.text_size_pray_ar_medium, R.dimen.text_size_pray_fa_medium);
        zoom(pray, R.id.layout_zoom_out);
        assertTextSizes(list, "small", R.dimen.text_size_pray_ar_small, R.dimen.text_size_pray_fa_small);
        zoom(pray, R.id.layout_zoom_out);
        assertTextSizes(list, "small", R.dimen.text_size_pray_ar_small, R.dimen.text_size_pray_fa_small);
    }

    // Through the repository as the app's modules build it; liking an unknown id changes nothing.
    @Test
    public void likesShowInLikedListUntilDisliked() {
        // The repository wraps the DAO of the shared MyDatabase instance for the test application.
        SubcategoryRepository repository = new SubcategoryRepository(MyDatabase.getInstance(app()).subcategoryDao());
        LiveData<List<Subcategory>> liked = repository.getLikedSubcategories();
        Observer<List<Subcategory>> observer = list -> { };
        // A no-op observer registered forever keeps the LiveData active without a lifecycle owner,
        // so its value keeps updating while the test reads getValue.
        liked.observeForever(observer);
        // With no ids this waits for an empty liked list, which is the starting state.
        awaitLiked(liked);

        repository.likeSubcategory(5);
        repository.likeSubcategory(1);
        repository.likeSubcategory(99);
        // Ids are liked in the order 5, 1, 99 but come back as 1, 5, and 99 adds nothing.
        assertEquals(Arrays.asList(1, 5), awaitLiked(liked, 1, 5));
        repository.dislikeSubcategory(5);
        assertEquals(Arrays.asList(1), awaitLiked(liked, 1));
        // Removing the observer stops it from outliving this test.
        liked.removeObserver(observer);
    }

    /**
     * A Persian reader: Persian names and translations, and the "0" placeholder is not shown.
     */
    @Test
    @Config(qualifiers = "fa")
    public void persianReaderShowsTranslationsButNoPlaceholder() {
        prefs().setCurrentLanguage("fa");
        MainActivity main = startMain();
        tapRow(main.findViewById(R.id.category_recycler_view), 0);
        View screen = screen(main, "subcategory_fragment");
        assertEquals("دعاهای روزانه", text(screen, R.id.category_name));
        assertEquals(Arrays.asList("دعای صبح", "دعای شب", "دعاهای روزهای هفته"),
                rows(screen.findViewById(R.id.subcategory_recycler_view), R.id.item_name));

        tapRow(screen.findViewById(R.id.subcategory_recycler_view), 0);
        // The pray screen gets the same 10 ms wait that openFirstPrayer uses after a tap.
        idleFor(10);
        View pray = screen(main, "pray_fragment");
        assertEquals("دعای صبح", text(pray, R.id.pray_name));
        RecyclerView list = pray.findViewById(R.id.pray_recycler_view);
        List<String> persian = rows(list, R.id.farsi_txt);
        assertTrue(persian.get(0), persian.get(0).startsWith("به نام خدا"));
        assertTrue(persian.get(1), persian.get(1).startsWith("پروردگارا، بامداد"));
        // The third row's Persian text is stored as "0", and it shows as an empty string.
        assertEquals("", persian.get(2));
        // In Persian the translation view stays VISIBLE even when it is empty, unlike the GONE
        // state in English.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.farsi_txt).getVisibility());
        }
    }

    /**
     * A long prayer read in Persian: rows handed on while scrolling down and back up show their
     * own lines, none for "0", and only the last row lacks its border.
     */
    @Test
    @Config(qualifiers = "fa")
    public void scrolledRowsShowTheirOwnLinesAndBorders() {
        // The expected lists begin with the two rows that subcategory 5 already holds, in Arabic
        // and Persian; the 40 inserted rows follow at positions 2 through 41.
        List<String> arabic = new ArrayList<>(Arrays.asList("الشُّكْرُ لَكَ يَا رَبِّ", "عَلَى كُلِّ نِعْمَةٍ"));
        List<String> persian = new ArrayList<>(Arrays.asList("سپاس تو را ای پروردگار", "برای هر نعمت"));
        SupportSQLiteDatabase database = MyDatabase.getInstance(app()).getOpenHelper().getWritableDatabase();
        for (int i = 1; i <= 40; i++) {
            // Every fifth Arabic line and every third Persian line is "0". For i = 15 both are
            // "0", so that row shows two empty texts.
            String ar = i % 5 == 0 ? "0" : "سطر " + i;
            String fa = i % 3 == 0 ? "0" : "ترجمه سطر " + i;
            // Ids and rowIds run from 101 to 140 and priority from 3 to 42. The expected lists
            // place these rows after the two existing ones, in loop order.
            database.execSQL("INSERT INTO tbl_Pray (id, subcategoryId, rowId, ar, fa, priority, type) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{100 + i, 5, 100 + i, ar, fa, 2 + i, 1});
            // A "0" is expected to appear as empty text, as in the Persian reader test.
            arabic.add(ar.equals("0") ? "" : ar);
            persian.add(fa.equals("0") ? "" : fa);
        }
        prefs().setCurrentLanguage("fa");
        MainActivity main = startMain();
        // Category row 1 opens a first subcategory whose prayer these expectations take to be
        // subcategory 5.
        RecyclerView list = openFirstPrayer(main, 1).findViewById(R.id.pray_recycler_view);
        // An explicit 1080 by 1920 measure and layout gives the list a real size, so scrollBy
        // moves it and only the rows in view are bound at each step.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The list is scrolled down (1) to the end, then up (-1) to the top, so rows are checked
        // as they are rebound in both directions.
        for (int direction : new int[]{1, -1}) {
            // Every row in view is checked after each 400 px step, until the list cannot move
            // further that way.
            do {
                list.scrollBy(0, direction * 400);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    // The adapter position, not the child index, picks the expected texts, since a
                    // child's position changes as the list scrolls.
                    int position = list.getChildAdapterPosition(row);
                    assertEquals("(" + (position + 1) + ")", text(row, R.id.number_txt));
                    assertEquals(arabic.get(position), text(row, R.id.arabic_txt));
                    assertEquals(persian.get(position), text(row, R.id.farsi_txt));
                    // Position 41 is the 42nd and last row, the only one whose border is
                    // INVISIBLE.
                    assertEquals(position == 41 ? View.INVISIBLE : View.VISIBLE,
                            row.findViewById(R.id.image_border).getVisibility());
                }
            } while (list.canScrollVertically(direction));
        }
    }

    /**
     * Back from the pray screen and from nested lists pops one screen at a time, each list
     * reloaded; only on the category list does back ask for a second press.
     */
    @Test
    public void backWalksOutThroughNestedScreens() {
        prefs().setCurrentLanguage("en");
        MainActivity main = startMain();
        tapRow(main.findViewById(R.id.category_recycler_view), 0);
        tapRow(screen(main, "subcategory_fragment").findViewById(R.id.subcategory_recycler_view), 2);
        tapRow(screen(main, "subcategory_fragment").findViewById(R.id.subcategory_recycler_view), 0);
        // Row 2 then row 0 lead from "Daily Prayers" through the group to "Friday Prayer", which
        // has one row.
        idleFor(10);
        View pray = screen(main, "pray_fragment");
        assertEquals("Friday Prayer", text(pray, R.id.pray_name));
        assertEquals(Arrays.asList("(1)"), rows(pray.findViewById(R.id.pray_recycler_view), R.id.number_txt));

        // The pray screen's own back button goes back one level, to the group's list.
        pray.findViewById(R.id.layout_back).performClick();
        idle();
        View screen = screen(main, "subcategory_fragment");
        assertEquals("Prayers of the Week", text(screen, R.id.category_name));
        assertEquals(Arrays.asList("Friday Prayer", "Saturday Prayer"),
                rows(screen.findViewById(R.id.subcategory_recycler_view), R.id.item_name));

        // A system back press from the group list goes back one level, to the "Daily Prayers"
        // list.
        main.onBackPressed();
        idle();
        screen = screen(main, "subcategory_fragment");
        assertEquals("Daily Prayers", text(screen, R.id.category_name));
        assertEquals(Arrays.asList("Morning Prayer", "Night Prayer", "Prayers of the Week"),
                rows(screen.findViewById(R.id.subcategory_recycler_view), R.id.item_name));
        // No exit snackbar is shown while back is still popping nested screens.
        assertNull(main.findViewById(R.id.snackbar_text));

        main.onBackPressed();
        idle();
        assertNotNull(screen(main, "category_fragment"));
        assertNull(main.findViewById(R.id.snackbar_text));
        // Back on the category screen is the first press there, so it shows the exit snackbar
        // rather than finishing.
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_app), text(main.getWindow().getDecorView(), R.id.snackbar_text));
    }

    /**
     * Opens the first subcategory's prayer under the category at the given row.
     */
    private static View openFirstPrayer(MainActivity main, int category) {
        // The tapped category's subcategory row 0 is assumed to lead straight to a prayer, not to
        // a group.
        tapRow(main.findViewById(R.id.category_recycler_view), category);
        tapRow(screen(main, "subcategory_fragment").findViewById(R.id.subcategory_recycler_view), 0);
        idleFor(10);
        return screen(main, "pray_fragment");
    }

    private static void tapRow(RecyclerView list, int index) {
        // rows is called only for its effect on the list before a child is read by index; the
        // result is discarded.
        rows(list, R.id.item_name);
        list.getChildAt(index).performClick();
        idle();
    }

    private static View screen(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the assert message, so a failure names the missing screen.
        assertNotNull(tag, fragment);
        // requireView throws if the fragment has no view yet.
        return fragment.requireView();
    }

    private static String text(View parent, int id) {
        // The cast fails the test if the id belongs to something other than a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void zoom(View pray, int button) {
        pray.findViewById(button).performClick();
        idle();
    }

    private static void assertTextSizes(RecyclerView list, String size, int arabic, int persian) {
        // The stored size name must match first. Then every row in view must match both dimension
        // values in pixels, within 0.01.
        assertEquals(size, prefs().getFontSize());
        float ar = list.getResources().getDimension(arabic);
        float fa = list.getResources().getDimension(persian);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(ar, ((TextView) list.getChildAt(i).findViewById(R.id.arabic_txt)).getTextSize(), 0.01f);
            assertEquals(fa, ((TextView) list.getChildAt(i).findViewById(R.id.farsi_txt)).getTextSize(), 0.01f);
        }
    }

    /**
     * Idles until the liked list holds the given ids, in order; returns the ids it last held.
     */
    private static List<Integer> awaitLiked(LiveData<List<Subcategory>> liked, Integer... ids) {
        // Stays null if the LiveData never has a value in all 100 rounds.
        List<Integer> held = null;
        // At most 100 idle rounds. If the ids never match, the last held list is still returned,
        // so the caller's assertEquals shows what was there.
        for (int i = 0; i < 100; i++) {
            idle();
            if (liked.getValue() != null) {
                held = new ArrayList<>();
                for (Subcategory subcategory : liked.getValue()) {
                    held.add(subcategory.getId());
                }
                // An empty ids array gives an empty list, which matches an empty liked list.
                if (held.equals(Arrays.asList(ids))) {
                    break;
                }
            }
        }
        return held;
    }
}

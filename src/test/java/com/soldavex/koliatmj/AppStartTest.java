/*
 * Runs the app as the launcher would, from the manifest's launch activity through the splash to
 * the main screen, on a Persian device. It resolves the launch activity rather than naming one,
 * lets the splash's wait pass, then checks the category list shows the two Persian categories and
 * that the splash finished after starting one screen.
 */
package com.soldavex.koliatmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.koliatmj.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

public class AppStartTest extends AppTest {

    /**
     * On a Persian device: the manifest's launcher, through the splash, to the category list.
     */
    @Test
    @Config(qualifiers = "fa")
    public void launcherGoesThroughSplashToCategoryList() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Found through the package manager, so the test follows whichever activity the manifest
        // marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        // 3500 ms in all, past the splash's wait whether the default or longer.
        idleFor(1500);
        idleFor(2000);

        MainActivity main = startNext(splash);
        RecyclerView list = main.findViewById(R.id.category_recycler_view);
        List<String> categories = rows(list, R.id.item_name);
        System.out.println("Reached " + main.getClass().getSimpleName() + ", listing " + categories);
        assertEquals(Arrays.asList("دعاهای روزانه", "ذکرها"), categories);
        // getNextStartedActivity removes what it returns, so null here means the splash asked for
        // only the main screen.
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
        assertTrue(splash.isFinishing());
    }
}

/*
 * Base for the Robolectric tests: each test starts offline with Retrofit seeing an Android VM, and
 * ends with every process-wide singleton, BaseActivity's shared ads and settings, the network
 * flags and the ad-serving switches set back, so tests can run in any order. The helpers idle the
 * main looper while letting background threads post back, store settings as parsed objects, start
 * the activity one screen asked for, and read the texts of a list's rows.
 */
package com.soldavex.koliatmj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.MobileAds;
import com.soldavex.koliatmj.cache.MyDatabase;
import com.soldavex.koliatmj.model.Ad;
import com.soldavex.koliatmj.ui.BaseActivity;
import com.soldavex.koliatmj.ui.main.MainActivity;
import com.soldavex.koliatmj.util.Constants;
import com.soldavex.koliatmj.util.PreferenceManager;
import com.soldavex.koliatmj.util.Util;
import com.soldavex.koliatmj.util.admanager.AdMobManager;
import com.soldavex.koliatmj.util.admanager.AppBrainManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host as the tests arrange it: Android's Retrofit platform, offline unless a test says so,
 * and the process-wide singletons dropped after each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void arrangeHost() {
        // Set before any test code runs, so a Retrofit built during the test sees this VM name.
        System.setProperty("java.vm.name", "Dalvik");
        // Tests that need the network call setOnline(true) themselves.
        setOnline(false);
    }

    @After
    public void endProcess() {
        // Closed before the reference is dropped, so its open database does not outlive the test.
        MyDatabase database = ReflectionHelpers.getStaticField(MyDatabase.class, "instance");
        if (database != null) {
            database.close();
        }
        // Each class needs a static field named instance; ReflectionHelpers fails the teardown
        // otherwise.
        for (Class<?> singleton : new Class<?>[]{MyDatabase.class, PreferenceManager.class,
                AdMobManager.class, AppBrainManager.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        // Static state the splash fills; left set, it would skip work in the next test.
        BaseActivity.adObj = null;
        BaseActivity.adMobManager = null;
        BaseActivity.appBrainManager = null;
        BaseActivity.mAdViewBanner = null;
        BaseActivity.rateBannerAdView = null;
        // Both networks start off, so each test turns on only the ones it needs.
        Constants.IS_GOOGLE_ADMOB = false;
        Constants.IS_GOOGLE_APPBRAIN = false;
        MobileAds.setAdsServedForTest(false);
        AppBrain.setAdsServedForTest(false);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static PreferenceManager prefs() {
        return PreferenceManager.getInstance(app());
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network when online; no active network at all when offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Runs what is due on the main thread, then waits for background work (AsyncTask, Room) and
     * runs what it posted back.
     */
    protected static void idle() {
        // Twenty rounds with 5 ms sleeps give background threads about 100 ms to post results
        // back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Turns the interruption into a test failure, since the checked exception cannot
                // leave this method.
                throw new AssertionError(e);
            }
        }
        // Runs what arrived during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the main looper's clock forward, running delayed tasks that fall due, then lets
        // background work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /**
     * Stores ad settings as an earlier launch would have left them: parsed and decoded.
     */
    protected static void storeAd(String json) {
        // Parsed the same way as the app, so tests give JSON.
        prefs().setAdObj(Util.parse_ad_json(json));
    }

    protected static MainActivity startMain() {
        // setup takes the activity through create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the activity that the given one asked for, as the system would.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from) throws ClassNotFoundException {
        // Null when nothing was started, which then fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> next = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Built with the same intent, so its extras reach the new activity.
        T activity = Robolectric.buildActivity(next, intent).setup().get();
        idle();
        return activity;
    }

    protected static List<String> rows(RecyclerView list, int textId) {
        // A 1080 by 10000 px layout makes the list bind its rows; only rows that fit are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must contain a TextView with the given id.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}

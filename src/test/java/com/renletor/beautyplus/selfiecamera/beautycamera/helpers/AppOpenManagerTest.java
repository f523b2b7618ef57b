/*
 * Checks AdsManager.AppOpenManager, which fetches an app-open ad when the process comes to the
 * foreground and shows it on the next return. setUp gives the static preference store an app-open
 * unit id, resets the static isAdShowing flag, and creates a manager for the application, so
 * activity lifecycle callbacks reach it. Tests simulate leaving and returning by moving an
 * activity through stop and restart, and they idle the main looper so that fetches complete.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Option;
import com.renletor.beautyplus.selfiecamera.beautycamera.activity.LauncherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.OpenAd;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private AdsManager.AppOpenManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AdsManager.preferenceStore = new AdsManager.PreferenceStore(app);
        AdsManager.preferenceStore.prefs.edit().putString("key_id_app_open", "ca-app-pub-1/4").commit();
        // isAdShowing is static, so it is reset to keep one test's show from carrying into the
        // next.
        AdsManager.AppOpenManager.isAdShowing = false;
        manager = new AdsManager.AppOpenManager(app);
    }

    @Test
    public void foregroundFetchesAnAdAndTheNextReturnShowsIt() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The first foreground starts a fetch, and idling completes it into appOpenAd.
        ShadowLooper.idleMainLooper();
        OpenAd fetched = manager.appOpenAd;
        assertNotNull(fetched);

        // Away and back: the fresh ad is shown and used up, and the next one is fetched.
        screen.pause().stop();
        screen.restart().resume();
        // Right after resume the ad slot is empty and isAdShowing is false; the replacement ad
        // arrives only after idling.
        assertNull(manager.appOpenAd);
        assertFalse(AdsManager.AppOpenManager.isAdShowing);
        ShadowLooper.idleMainLooper();
        assertNotSame(fetched, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void adOlderThanFourHoursIsReplacedNotShown() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ShadowLooper.idleMainLooper();
        OpenAd stale = manager.appOpenAd;
        // Moving loadTime back by four hours plus 1 ms makes the ad just older than the four-hour
        // limit.
        manager.loadTime -= 4 * 3600000L + 1;

        screen.pause().stop();
        screen.restart().resume();
        // On return the stale ad is neither shown nor cleared; a new fetch replaces it once the
        // looper runs.
        assertSame(stale, manager.appOpenAd);
        ShadowLooper.idleMainLooper();
        assertNotSame(stale, manager.appOpenAd);
    }

    @Test
    public void noAdOverLauncherOrHome() {
        for (Class<? extends Activity> screen : new Class[]{LauncherActivity.class, Act_Option.class}) {
            // The activity is only built, not started; the manager's current activity is set
            // directly.
            manager.currentActivity = Robolectric.buildActivity(screen).get();
            // Sends ON_START straight to the process lifecycle registry to imitate a foreground
            // event while the launcher or home screen is current; no fetch may follow.
            ProcessLifecycleOwner.sInstance.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            ShadowLooper.idleMainLooper();
            assertNull(manager.appOpenAd);
        }
    }
}

/*
 * Drives LauncherActivity under Robolectric and checks which screen each first launch leads to,
 * based on values stored in the app-named shared preferences: the getting-started screen, the home
 * screen, a message prompt whose OK opens a store page, or a blocking update dialog. Each test
 * first clears the static AdsManager singletons and then writes its preference keys. It then
 * launches the activity and idles the main looper, so posted work has run before the next started
 * Intent is read.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Option;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private SharedPreferences prefs;

    @Before
    public void freshAds() {
        // The AdsManager statics outlive a single test in the same JVM, so they are cleared to
        // make each launch build its preference store, ad helper and app-open manager again.
        AdsManager.preferenceStore = null;
        AdsManager.adHelper = null;
        AdsManager.appOpenManager = null;
        // Mode 0 is Context.MODE_PRIVATE, and the file is named by the app_name string; the tests
        // write their keys here before launching.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getString(R.string.app_name), 0);
    }

    private LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Idling runs any work the launch posted to the main looper, so started Intents and
        // dialogs exist before the test looks at them.
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    private static String next(LauncherActivity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Starts with a component are reported by class name, and view Intents without one, such
        // as the store page, by their data string; null means nothing was started.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void firstStartOpensGettingStartedAndStartButtonReachesHome() {
        LauncherActivity launcher = launch();
        assertEquals(GettingStartActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());

        GettingStartActivity start = Robolectric.buildActivity(GettingStartActivity.class).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Act_Option.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void showStartOffOpensHomeAlsoAfterAppOpenSplashWithoutUnit() {
        // With key_show_start false the getting-started screen is skipped, and the splash flag
        // without any app-open unit must not stall the route home.
        prefs.edit().putBoolean("key_show_start", false).putBoolean("key_is_splash_open", true).commit();
        assertEquals(Act_Option.class.getName(), next(launch()));
    }

    @Test
    public void messagePromptShowsAndOkOpensStorePage() {
        // The stored value is a JSON array wrapped in an outer pair of quotes, and each entry
        // pairs a message with a package name.
        prefs.edit().putString("key_msg", "\"[{\"message\":\"Try our camera\",\"pkg\":\"org.example.cam\"}]\"").commit();
        LauncherActivity launcher = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try our camera", shadowOf(dialog).getMessage().toString());
        // While the prompt is open, no activity has been started.
        assertNull(next(launcher));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://play.google.com/store/apps/details?id=org.example.cam", next(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void badMessageJsonFallsBackToNormalStart() {
        // The text is quoted but is not valid JSON, so the test expects no dialog and the usual
        // first-start route.
        prefs.edit().putString("key_msg", "\"{broken\"").commit();
        LauncherActivity launcher = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(GettingStartActivity.class.getName(), next(launcher));
    }

    @Test
    public void requiredUpdateBlocksAndExitClosesApp() {
        // Storing a version code of 7 is enough here to bring up the update dialog, and no screen
        // starts behind it.
        prefs.edit().putInt("key_app_version_code", 7).commit();
        LauncherActivity launcher = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Your App", shadowOf(dialog).getTitle().toString());
        assertNull(next(launcher));

        // The negative button is the exit choice; it finishes the launcher without starting
        // anything.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(launcher.isFinishing());
    }
}

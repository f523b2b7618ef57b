/*
 * Exercises AdsManager.AdHelper: interstitial cadence, back-press ads, preloading, and native ad
 * binding. setUp clears the static preference store and config and resets the static
 * interstitialCounter to -2. Creating an AdHelper then rebuilds the store, and the tests edit its
 * prefs to choose unit ids and cadence. Each ad call shows a LoadingDialog while loading. Idling
 * the main looper finishes the load, dismisses the dialog and runs the callback, which counts
 * finishes in a field. The unit id "unknown" makes a load fail.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.karumi.dexter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.RemoteNativeAd;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /**
     * A unit id that loads successfully in these tests.
     */
    private static final String UNIT = "ca-app-pub-1/2";

    private AppCompatActivity activity;
    private AdsManager.AdHelper helper;
    private SharedPreferences prefs;
    private int finished;
    /**
     * Counts how many times any ad call has handed control back to the caller.
     */
    private final AdsManager.AdCallback callback = () -> finished++;

    @Before
    public void setUp() {
        AdsManager.preferenceStore = null;
        AdsManager.appConfig = null;
        // The counter starts at -2 and each call to showInterstitial advances it by one. With
        // key_id_showicon 3, the expected calls 2, 5 and 8 are those that bring it to 0, 3 and 6.
        AdsManager.interstitialCounter = -2;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        helper = new AdsManager.AdHelper(activity);
        prefs = AdsManager.preferenceStore.prefs;
    }

    /** Makes the calls; returns the numbers of those that showed an ad, checking each ran the callback once. */
    private List<Integer> interstitials(int calls, boolean back) {
        List<Integer> shown = new ArrayList<>();
        finished = 0;
        for (int i = 1; i <= calls; i++) {
            // Cleared before each call, so a dialog left by an earlier call is not mistaken for
            // one this call opened.
            helper.loadingDialog = null;
            if (back) {
                helper.showAd(activity, callback);
            } else {
                helper.showInterstitial(activity, callback);
            }
            AdsManager.LoadingDialog dialog = helper.loadingDialog;
            if (dialog != null) {
                assertTrue(dialog.isShowing());
                // While the dialog is up, this call's callback has not run yet; it runs only once
                // the load completes on the looper.
                assertEquals(i - 1, finished);
                shown.add(i);
            }
            ShadowLooper.idleMainLooper();
            assertEquals(i, finished);
            // Whether or not an ad was shown, every call runs the callback exactly once and leaves
            // no dialog showing.
            assertTrue(dialog == null || !dialog.isShowing());
        }
        return shown;
    }

    @Test
    public void interstitialShowsOnSecondFifthAndEighthCall() {
        prefs.edit().putString("key_id_interstitial", UNIT).putInt("key_id_showicon", 3).commit();

        assertEquals(List.of(2, 5, 8), interstitials(8, false));
        // After showing, the helper holds no interstitial.
        assertNull(helper.interstitialAd);
    }

    @Test
    public void interstitialCadenceBranches() {
        prefs.edit().putString("key_id_interstitial", UNIT).putInt("key_id_showicon", 0).commit();
        // A showicon value of 0 lets no call show an ad.
        assertEquals(List.of(), interstitials(3, false));

        prefs.edit().putInt("key_id_showicon", 3).putInt("key_playVideo", 0).commit();
        // key_playVideo 0 blocks showing even when the cadence would allow it.
        assertEquals(List.of(), interstitials(3, false));
        // Calls turned away by the prefs still move the counter.
        assertEquals(4, AdsManager.interstitialCounter);

        AdsManager.interstitialCounter = -2;
        // An empty unit id also shows nothing, even with key_playVideo 1.
        prefs.edit().putInt("key_playVideo", 1).putString("key_id_interstitial", "").commit();
        assertEquals(List.of(), interstitials(2, false));

        // A unit the service does not know fails the load, and the caller still goes on.
        AdsManager.interstitialCounter = -2;
        prefs.edit().putString("key_id_interstitial", "unknown").commit();
        // Call 2 still opens the loading dialog, and the callback runs after the failed load.
        assertEquals(List.of(2), interstitials(2, false));
    }

    @Test
    public void backPressShowsAdOnlyWhenAllowed() {
        prefs.edit().putString("key_id_interstitial", UNIT).putInt("key_id_showicon", 1).commit();
        // Without key_allow_back, showAd neither shows an ad nor moves the counter, which stays at
        // -2.
        assertEquals(List.of(), interstitials(2, true));
        assertEquals(-2, AdsManager.interstitialCounter);

        prefs.edit().putInt("key_allow_back", 1).commit();
        // With key_allow_back set to 1, every back-press call shows an ad.
        assertEquals(List.of(1, 2, 3), interstitials(3, true));
    }

    @Test
    public void preloadShowsOnceThenFinishesAtOnce() {
        // The first load shows a dialog. Once the looper runs, it calls back and keeps the loaded
        // ad in preloadedAd.
        helper.loadInterstitial(activity, UNIT, false, callback);
        assertTrue(helper.loadingDialog.isShowing());
        assertEquals(0, finished);
        ShadowLooper.idleMainLooper();
        assertEquals(1, finished);
        assertFalse(helper.loadingDialog.isShowing());
        assertNotNull(helper.preloadedAd);

        helper.loadingDialog = null;
        // With an ad already preloaded, a second call calls back at once and opens no dialog.
        helper.loadInterstitial(activity, UNIT, false, callback);
        assertEquals(2, finished);
        assertNull(helper.loadingDialog);
    }

    @Test
    public void failedPreloadForcesTheNextInterstitial() {
        prefs.edit().putString("key_id_interstitial", UNIT).putInt("key_id_showicon", 3).commit();
        // After the failing preload, preloadedAd stays null, forceShow ends cleared, and the
        // counter is left untouched at -2.
        helper.loadInterstitial(activity, "unknown", false, callback);
        AdsManager.LoadingDialog preloadDialog = helper.loadingDialog;
        ShadowLooper.idleMainLooper();

        // The forced interstitial ran past the counter (which would say no) with its own dialog.
        assertEquals(1, finished);
        assertEquals(-2, AdsManager.interstitialCounter);
        assertNull(helper.preloadedAd);
        assertTrue(helper.loadingDialog != preloadDialog && !helper.loadingDialog.isShowing());
        assertFalse(helper.forceShow);
    }

    private FrameLayout nativeContainer() {
        // Gives the activity a content view holding the native ad container id and one placeholder
        // child, so loading can be seen to replace or remove it.
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(R.id.native_ad_container);
        frame.addView(new View(activity));
        activity.setContentView(frame);
        return frame;
    }

    @Test
    public void nativeAdFillsTheContainerOrHidesIt() {
        FrameLayout frame = nativeContainer();
        // With no key_id_native set, the container is hidden at once, without idling the looper.
        helper.loadNative(activity);
        assertEquals(View.GONE, frame.getVisibility());

        frame = nativeContainer();
        prefs.edit().putString("key_id_native", UNIT).commit();
        helper.loadNative(activity);
        ShadowLooper.idleMainLooper();
        // A successful load replaces the placeholder with a single NativeAdView that carries a
        // headline.
        assertEquals(1, frame.getChildCount());
        NativeAdView adView = (NativeAdView) frame.getChildAt(0);
        assertTrue(((TextView) adView.getHeadlineView()).getText().length() > 0);

        prefs.edit().putString("key_id_native", "unknown").commit();
        helper.loadNative(activity);
        ShadowLooper.idleMainLooper();
        // A failing unit leaves the container with no children.
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void populateNativeAdBindsValuesAndHidesMissingOnes() {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_native, null);
        // Only some assets are given. Each string lands in its own TextView, the missing ones
        // leave their views INVISIBLE, the missing icon is set to GONE, and the media view gains
        // one child.
        AdsManager.AdHelper.populateNativeAd(new RemoteNativeAd(new RemoteNativeAd.Assets("Head", null, "Go",
                "9.99", "Shop", null, new ColorDrawable()), null, null), adView);

        assertEquals("Head", ((TextView) adView.findViewById(R.id.primary)).getText().toString());
        assertEquals("Go", ((TextView) adView.findViewById(R.id.cta)).getText().toString());
        assertEquals("9.99", ((TextView) adView.findViewById(R.id.tertiary)).getText().toString());
        assertEquals("Shop", ((TextView) adView.findViewById(R.id.button)).getText().toString());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.tertiary).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.secondary).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.approximate).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.rating_bar).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.icon).getVisibility());
        assertEquals(1, adView.getMediaView().getChildCount());
    }
}

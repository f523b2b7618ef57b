/*
 * Tests the share screen ShareNewActivity, which gets its image through SharedBitmap.path, set in
 * @Before before the activity is built. Each app button must either show a "doesn't installed"
 * toast when nothing handles the send, or start an ACTION_SEND intent addressed to that app's
 * package. That intent must carry the image's FileProvider URI and a store-link text. The generic
 * share button must wrap the send in a chooser. The home button must start Act_Option and finish.
 * expectedUri uses the "<package>.provider" authority for the same file, so the URI checks pass
 * only if the activity builds its URI the same way.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Option;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedBitmap;
import unnamed.StorageDirs;

@RunWith(RobolectricTestRunner.class)
public class ShareNewActivityTest {
    private ShareNewActivity share;
    private Uri expectedUri;

    @Before
    public void saveAndOpen() throws Exception {
        // The shared image is written into the storage directory under a fixed name, so every test
        // reuses the same path.
        File saved = new File(StorageDirs.getDirectory(RuntimeEnvironment.getApplication(), ""), "saved.jpeg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // A blank 40x30 bitmap compressed as JPEG is enough, because the tests only need a
            // decodable image and a real file behind the URI.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set before buildActivity, since this static field is how the screen learns which image
        // to preview and share.
        SharedBitmap.path = saved.getAbsolutePath();
        AdsManager.preferenceStore = null;
        AdsManager.adHelper = new AdsManager.AdHelper(RuntimeEnvironment.getApplication());
        share = Robolectric.buildActivity(ShareNewActivity.class).setup().get();
        // Computed after the activity exists, because getUriForFile needs a Context and the
        // package name for the authority.
        expectedUri = FileProvider.getUriForFile(share, share.getPackageName() + ".provider", saved);
    }

    @Test
    public void eachAppButtonSendsImageOrToastsWhenAbsent() throws Exception {
        int[] buttons = {R.id.share_facebook, R.id.share_instagram, R.id.share_whatsapp, R.id.share_twitter};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", "com.twitter.android"};
        String[] names = {"Facebook", "Instragram", "WhatsApp", "Twitter"};
        // With activity checking on, startActivity only succeeds for intents that some registered
        // activity resolves, so the first click of each round finds no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager pm = shadowOf(share.getPackageManager());
        // Each round checks one app twice, first without a receiver and then with one; receivers
        // added in earlier rounds stay registered but belong to other packages.
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            assertNull(packages[i], shadowOf(share).getNextStartedActivity());
            // The toast text joins names[i] with a fixed suffix, spelled exactly as the screen
            // shows it.
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());

            // A stand-in receiving app of that package.
            ComponentName receiver = new ComponentName(packages[i], packages[i] + ".ShareActivity");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            // The filter accepts only a send with the default category and an image MIME type, so
            // the second click resolves only if the screen sends an image.
            filter.addDataType("image/*");
            // The activity is registered first, and the filter is then attached to that registered
            // component.
            pm.addActivityIfNotPresent(receiver);
            pm.addIntentFilterForActivity(receiver, filter);
            // Same button again; now the intent resolves and is recorded, so a non-null intent
            // shows the screen targets this package.
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            // The package name is the assertion message, so a failure names the app whose stream
            // URI differed.
            assertEquals(packages[i], expectedUri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            // The expected text ends in the app's own package name, so it follows whatever package
            // the test runs under.
            assertEquals("Beauty Plus Created By : https://play.google.com/store/apps/details?id=" + share.getPackageName(),
                    sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void shareButtonOpensChooser() {
        share.findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the real send intent in EXTRA_INTENT, so the stream is read from that
        // inner intent, not from the chooser.
        assertEquals(expectedUri, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void showsImageAndHomeGoesToOption() {
        // A drawable in the preview shows the file named by SharedBitmap.path was decoded and
        // displayed.
        assertNotNull(((ImageView) share.findViewById(R.id.share_preview)).getDrawable());
        share.findViewById(R.id.share_home).performClick();
        // Runs work posted by the home click before the next started activity is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Act_Option.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());

    }
}

package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedBitmap;
import unnamed.StorageDirs;

@RunWith(RobolectricTestRunner.class)
public class ShareNewActivityTest {
    private static final String TEXT = "Beauty Plus Created By : https://play.google.com/store/apps/details?id="
            + "com.renletor.beautyplus.selfiecamera.beautycamera";
    private ShareNewActivity share;
    private Uri expectedUri;

    @Before
    public void saveAndOpen() throws Exception {
        File saved = new File(StorageDirs.getDirectory(RuntimeEnvironment.getApplication(), ""), "saved.jpeg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // As a save does before it opens the share screen.
        SharedBitmap.path = saved.getAbsolutePath();
        AdsManager.AdLoader = null;
        AdsManager.adHelper = new AdsManager.AdHelper(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share = Robolectric.buildActivity(ShareNewActivity.class).setup().get();
        expectedUri = FileProvider.getUriForFile(share, share.getPackageName() + ".provider", saved);
    }

    private static void install(String pkg) throws Exception {
        ComponentName receiver = new ComponentName(pkg, pkg + ".ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(receiver);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(receiver, filter);
    }

    @Test
    public void showsSavedImage() {
        assertNotNull(((ImageView) share.findViewById(R.id.share_preview)).getDrawable());
        assertTrue(expectedUri.toString().startsWith("content://" + share.getPackageName() + ".provider/"));
    }

    @Test
    public void eachAppButtonSendsImageOrToastsWhenAbsent() throws Exception {
        int[] buttons = {R.id.share_facebook, R.id.share_instagram, R.id.share_whatsapp, R.id.share_twitter};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", "com.twitter.android"};
        String[] toasts = {"Facebook doesn't installed", "Instragram doesn't installed", "WhatsApp doesn't installed",
                "Twitter doesn't installed"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            assertNull(packages[i], shadowOf(share).getNextStartedActivity());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());

            install(packages[i]);
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertEquals(packages[i], expectedUri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(TEXT, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void shareButtonOpensChooser() {
        share.findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expectedUri, inner.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeGoesToOptionAndBackLeaves() {
        share.findViewById(R.id.share_home).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Act_Option.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());

        ShareNewActivity other = Robolectric.buildActivity(ShareNewActivity.class).setup().get();
        other.findViewById(R.id.share_back).performClick();
        assertTrue(other.isFinishing());
        ShareNewActivity pressed = Robolectric.buildActivity(ShareNewActivity.class).setup().get();
        pressed.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(pressed.isFinishing());
    }
}

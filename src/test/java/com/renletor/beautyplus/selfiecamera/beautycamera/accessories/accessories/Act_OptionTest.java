package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Crop.CropActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.My_Creation.MyCreationActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Act_OptionTest {
    private Act_Option home;

    @Before
    public void openHome() {
        AdsManager.AdLoader = null;
        home = Robolectric.buildActivity(Act_Option.class).setup().get();
        AdsManager.adHelper = new AdsManager.AdHelper(home);
        Act_Option.cropLaunched = false;
        Act_Option.adsLoaded = false;
    }

    /** Clicks an entry and answers the picker it opens with uri. */
    private Intent pick(int button, Uri uri) {
        home.findViewById(button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void beautyEntryCopiesPickedContentAndOpensCrop() throws Exception {
        File picked = new File(home.getFilesDir(), "gallery/photo.jpg");
        picked.getParentFile().mkdirs();
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(picked.toPath(), bytes);
        Uri content = FileProvider.getUriForFile(home, home.getPackageName() + ".provider", picked);

        Intent crop = pick(R.id.btnBeauty, content);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertArrayEquals(bytes, Files.readAllBytes(new File(crop.getStringExtra("imagePath")).toPath()));
        assertTrue(Act_Option.cropLaunched);
        assertFalse(Act_Option.adsLoaded);
    }

    @Test
    public void editEntryUsesFileUriAndSetsSecondFlag() {
        Intent crop = pick(R.id.btnEdit, Uri.fromFile(new File("/sdcard/DCIM/a.jpg")));
        assertEquals("/sdcard/DCIM/a.jpg", crop.getStringExtra("imagePath"));
        assertTrue(Act_Option.adsLoaded);
        assertFalse(Act_Option.cropLaunched);
    }

    @Test
    public void unreadablePickToastsAndStaysHome() {
        File missing = new File(home.getFilesDir(), "gone.jpg");
        assertNull(pick(R.id.btnBeauty, FileProvider.getUriForFile(home, home.getPackageName() + ".provider", missing)));
        assertEquals("Could not open this image", ShadowToast.getTextOfLatestToast());
        assertFalse(Act_Option.cropLaunched);
    }

    @Test
    public void myCreationOpensGalleryAndKeepsHome() {
        home.findViewById(R.id.btnMyCreation).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());
    }
}

/*
 * Tests the home screen Act_Option. Its entries open an ACTION_GET_CONTENT picker, and pick()
 * answers that picker with RESULT_OK and a URI, then returns whatever the screen starts next (or
 * null). The beauty entry must copy the picked content into a file for CropActivity and set the
 * static cropLaunched flag. The edit entry must pass the picked file's path on and set adsLoaded.
 * From there, the crop screen's Done button must start only FilterActivity with a decodable image.
 * Both flags are static, so @Before resets them for every test.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Crop.CropActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.FilterActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.My_Creation.MyCreationActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_OptionTest {
    private Act_Option home;

    @Before
    public void openHome() {
        // Clears the stored preferences before the home screen is built, so settings from other
        // tests don't carry in.
        AdsManager.preferenceStore = null;
        home = Robolectric.buildActivity(Act_Option.class).setup().get();
        // The ad helper is built from the home activity itself, after setup.
        AdsManager.adHelper = new AdsManager.AdHelper(home);
        // Both flags are static and may hold values from setup or an earlier test; each test
        // starts with both false.
        Act_Option.cropLaunched = false;
        Act_Option.adsLoaded = false;
    }

    /** Clicks an entry and answers the picker it opens with uri. */
    private Intent pick(int button, Uri uri) {
        home.findViewById(button).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        // Every entry must first open a content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // Null when the screen started nothing after the result, such as after an unreadable pick.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void beautyEntryCopiesPickedContentAndOpensCropOrToastsWhenUnreadable() throws Exception {
        // The file does not exist yet, so the first pick's URI points at nothing readable.
        File picked = new File(home.getFilesDir(), "photo.jpg");
        Uri content = FileProvider.getUriForFile(home, home.getPackageName() + ".provider", picked);
        // An unreadable pick must start nothing, show a toast and leave cropLaunched false.
        assertNull(pick(R.id.btnBeauty, content));
        assertEquals("Could not open this image", ShadowToast.getTextOfLatestToast());
        assertFalse(Act_Option.cropLaunched);
        // Five bytes that are not an image: the crop intent is still expected, so the beauty entry
        // must copy the bytes without decoding them.
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(picked.toPath(), bytes);
        Intent crop = pick(R.id.btnBeauty, content);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The copy named by the crop intent's imagePath must match the picked bytes exactly.
        assertArrayEquals(bytes, Files.readAllBytes(new File(crop.getStringExtra("imagePath")).toPath()));
        assertTrue(Act_Option.cropLaunched && !Act_Option.adsLoaded);
    }

    @Test
    public void editEntryAfterBeautyEntryCropDoneOpensOnlyEditorWithCroppedJpeg() throws Exception {
        File picked = new File(home.getFilesDir(), "photo.png");
        try (OutputStream out = Files.newOutputStream(picked.toPath())) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The beauty pick runs first, so the edit pick afterwards must clear cropLaunched as well
        // as set adsLoaded.
        pick(R.id.btnBeauty, Uri.fromFile(picked));
        Intent intent = pick(R.id.btnEdit, Uri.fromFile(picked));
        // A file URI's path is passed through unchanged.
        assertEquals(picked.getPath(), intent.getStringExtra("imagePath"));
        assertTrue(Act_Option.adsLoaded && !Act_Option.cropLaunched);

        // CropActivity is built from the intent the edit entry started.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        crop.findViewById(R.id.btnDone).performClick();
        Intent editor = shadowOf(crop).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), editor.getComponent().getClassName());
        assertNotNull(BitmapFactory.decodeFile(editor.getStringExtra("imagePath")));
        // A second read of the started activity must be null, so Done starts the editor alone and
        // finishes.
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void myCreationOpensGalleryAndKeepsHome() {
        home.findViewById(R.id.btnMyCreation).performClick();
        // Runs work posted by the click before the started activity is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Unlike the share and gallery home buttons, this route leaves the home screen running.
        assertFalse(home.isFinishing());
    }
}

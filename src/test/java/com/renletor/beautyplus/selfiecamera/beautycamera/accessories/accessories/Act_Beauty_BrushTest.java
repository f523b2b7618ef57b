/*
 * Runs the same stroke-and-save check against the blur, lip and whitening editors, each started
 * directly with an "imagePath" extra. setUp writes a 9:16 striped photo as wide as the display,
 * which is taller than the space between the panels and so must be scaled down to fit.
 * paintAndSave drags one touch stroke, saves, and compares the returned file with a plainly scaled
 * copy of the photo. Differences are expected only along the stroke. Reopening and saving at once
 * must then report RESULT_CANCELED.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The blur, lip and whitening screens as the hub opens them: a stroke and save, then a reopen and
 * an unchanged save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_Beauty_BrushTest {
    /**
     * The in-memory photo serves as the reference that the saved result is compared against.
     */
    private Bitmap photo;
    private String path;

    @Before
    public void setUp() throws Exception {
        // Each editor is built after this, so a fresh ad helper is in place before any screen
        // opens.
        AdsManager.adHelper = new AdsManager.AdHelper(RuntimeEnvironment.getApplication());
        // A 9:16 photo at the display width in 8-pixel black and white stripes, which a blur turns
        // grey.
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // For a 480-pixel display this is 480 by 853, since 480 * 16 / 9 rounds down from 853.3.
        photo = Bitmap.createBitmap(width, width * 16 / 9, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < photo.getHeight(); y++) {
                // x / 8 % 2 makes columns 0 to 7 black, 8 to 15 white, and so on.
                photo.setPixel(x, y, x / 8 % 2 == 0 ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        path = file.getPath();
    }

    private Activity open(Class<? extends Activity> type) {
        // The editors read the image path from the "imagePath" extra, the key the hub uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("imagePath", path);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idles the main looper so work posted during setup, such as loading and layout, is done
        // before the canvas size is read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void touch(View canvas, int action, float x, float y) {
        // Down and event times are 0 and meta state is 0; the event is recycled after dispatch
        // because the canvas does not keep it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        canvas.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Paints a stroke from (20, y) to (60, y) near the bottom of the picture, saves and checks
     * that the returned image is the whole picture fitted between the panels, changed along the
     * stroke only; then reopens the screen and checks that an unchanged save returns code 0.
     */
    private void paintAndSave(Class<? extends Activity> type) {
        Activity activity = open(type);
        View canvas = activity.findViewById(R.id.canvas);
        // The stroke row sits 30 pixels above the canvas bottom, away from the top rows checked
        // later.
        int y = canvas.getHeight() - 30;
        touch(canvas, MotionEvent.ACTION_DOWN, 20, y);
        touch(canvas, MotionEvent.ACTION_MOVE, 60, y);
        // Down, one move and up make a single stroke from x 20 to x 60 on that row.
        touch(canvas, MotionEvent.ACTION_UP, 60, y);
        activity.findViewById(R.id.save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result's data URI is a file path that can be decoded directly.
        Bitmap result = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getData().getPath());
        // The canvas's parent spans the room between the panels, which is the height the saved
        // image must have.
        int height = ((View) canvas.getParent()).getHeight();
        // Guards that scaling really happens, so the size checks below mean something.
        assertTrue(height < photo.getHeight());
        assertEquals(height, result.getHeight());
        // The width scales with the height; for example, a 480x853 photo fitted to 700 gives 480 *
        // 700 / 853 = 393.
        assertEquals(photo.getWidth() * height / photo.getHeight(), result.getWidth());
        // Scaled with filtering, so the reference is grey where stripes blend, as the unedited
        // parts of the result should be.
        Bitmap shown = Bitmap.createScaledBitmap(photo, result.getWidth(), result.getHeight(), true);
        long painted = 0;
        // Columns 30 to 39 lie well inside the stroke span of 20 to 60; only the blue channel (&
        // 255) is compared.
        for (int x = 30; x < 40; x++) {
            painted += Math.abs((shown.getPixel(x, y) & 255) - (result.getPixel(x, y) & 255));
        }
        // Over those ten pixels, the blue difference must total more than 100.
        assertTrue("painted " + painted, painted > 100);
        // A pixel near the top and the bottom-right corner both lie far from the stroke, so they
        // must match the reference exactly.
        assertEquals(shown.getPixel(31, 10), result.getPixel(31, 10));
        assertEquals(shown.getPixel(result.getWidth() - 1, height - 1), result.getPixel(result.getWidth() - 1, height - 1));

        // Reopens from the same untouched file, so nothing has been painted when save is pressed.
        Activity again = open(type);
        again.findViewById(R.id.save).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void blurStrokeIsSavedAndUnchangedSaveReturnsZero() {
        paintAndSave(Act_Beauty_Blur.class);
    }

    @Test
    public void lipStrokeIsSavedAndUnchangedSaveReturnsZero() {
        paintAndSave(Act_Beauty_Lip.class);
    }

    @Test
    public void whiteStrokeIsSavedAndUnchangedSaveReturnsZero() {
        paintAndSave(Act_Beauty_White.class);
    }
}

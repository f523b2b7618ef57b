/*
 * Robolectric tests of CropActivity, opened on a photo written by Act_BeautyTest.writePhoto. setUp
 * builds a fresh activity for each test and first resets the static Act_Option flags and
 * AdsManager.adHelper, so state from an earlier test does not leak in. Results are read through
 * cropView.getCroppedBitmap, through the selection frames' GradientDrawable colours, and through
 * what Done writes and starts.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Beauty;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_BeautyTest;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Option;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import unnamed.SharedBitmap;
import unnamed.StorageDirs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    private CropActivity crop;

    @Before
    public void setUp() throws Exception {
        // The static helper is replaced before the activity is built, so the screen never starts
        // with one from an earlier test.
        AdsManager.adHelper = new AdsManager.AdHelper(RuntimeEnvironment.getApplication());
        // cropLaunched decides what Done does. The test that sets it true expects a saved JPEG and
        // the hub, and the test that leaves it false expects the screen to stay.
        Act_Option.cropLaunched = false;
        Act_Option.adsLoaded = false;
        // The photo path reaches the activity as the imagePath extra. The eye positions checked by
        // the rotate test come from this photo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("imagePath", Act_BeautyTest.writePhoto("photo.png", true).getPath());
        crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    /**
     * Reads the solid colour of a selection frame; a background that is not a GradientDrawable
     * throws ClassCastException.
     */
    private int background(int id) {
        return ((GradientDrawable) crop.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Only the lowest byte, blue, is compared, and a value below 100 of 255 counts as dark. x and
     * y are truncated to whole pixels.
     */
    private static boolean dark(Bitmap bitmap, float x, float y) {
        return (bitmap.getPixel((int) x, (int) y) & 0xFF) < 100;
    }

    @Test
    public void ratioButtonCropsToItsRatioAndMovesHighlight() {
        // The free option starts highlighted, so its colour is recorded as the highlight colour
        // before any click.
        int free = background(R.id.freeSelection);
        Bitmap whole = crop.cropView.getCroppedBitmap();
        crop.findViewById(R.id.ratio43Layout).performClick();
        Bitmap cut = crop.cropView.getCroppedBitmap();
        assertEquals(whole.getWidth(), cut.getWidth());
        // 4:3 keeps the full width and sets the height to three quarters of it. For example, a
        // 360-pixel width expects 270, and integer division rounds any fraction down.
        assertEquals(whole.getWidth() * 3 / 4, cut.getHeight());
        // The highlight has moved: the 4:3 frame now shows the colour free had, and free no longer
        // does.
        assertEquals(free, background(R.id.ratio43Selection));
        assertTrue(free != background(R.id.freeSelection));
    }

    @Test
    public void rotateButtonsTurnTheImageEitherWay() {
        Bitmap before = crop.cropView.getCroppedBitmap();
        // s converts the photo's 360-unit width to real pixels, so the eye points hold for any
        // bitmap size.
        float s = before.getWidth() / 360f;
        crop.findViewById(R.id.rotateBtn).performClick();
        Bitmap turned = crop.cropView.getCroppedBitmap();
        // A quarter turn swaps width and height: the 360x480-unit image becomes 480x360, and a
        // point (x, y) moves to (480 - y, x).
        assertEquals(before.getHeight(), turned.getWidth());
        assertEquals(before.getWidth(), turned.getHeight());
        // Clockwise: the left eye at (120, 160) moves to (480 - 160, 120).
        assertTrue(dark(turned, 320 * s, 120 * s));
        // scaledBtn turns the other way, so the eye is dark again at its first position.
        crop.findViewById(R.id.scaledBtn).performClick();
        assertTrue(dark(crop.cropView.getCroppedBitmap(), 120 * s, 160 * s));
    }

    /**
     * The w320dp-h240dp screen is smaller than the square crop, so Done has to scale the JPEG down
     * to the display height.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void doneWritesDisplayFittedSquareJpegAndOpensHub() throws IOException {
        Act_Option.cropLaunched = true;
        crop.findViewById(R.id.ratio11Layout).performClick();
        int side = crop.cropView.getCroppedBitmap().getWidth();
        // The assertion below checks that the display really is smaller than the crop, so the
        // fitting is exercised.
        int fitted = crop.getWindowManager().getDefaultDisplay().getHeight();
        assertTrue(fitted < side);
        crop.findViewById(R.id.btnDone).performClick();

        // SharedBitmap.path holds the file that Done wrote.
        File jpeg = new File(SharedBitmap.path);
        // The JPEG is stored in the bichooser subfolder of the image folder.
        assertEquals(StorageDirs.getDirectory(crop, "bichooser"), jpeg.getParent());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, giving the type and size without decoding the
        // pixels.
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(jpeg)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        assertEquals("image/jpeg", options.outMimeType);
        // The square crop is scaled so that both sides equal the display height.
        assertEquals(fitted, options.outWidth);
        assertEquals(fitted, options.outHeight);
        // The newest broadcast intent must carry the JPEG's file URI; only its data is checked,
        // not its action.
        List<Intent> scans = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(jpeg), scans.get(scans.size() - 1).getData());
        // Done then starts Act_Beauty and finishes the crop screen.
        assertEquals(Act_Beauty.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void doneWithoutLaunchFlagStaysAndBackLeaves() {
        // With cropLaunched false, Done starts nothing and the screen stays open; only closeBtn
        // finishes it.
        crop.findViewById(R.id.btnDone).performClick();
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertFalse(crop.isFinishing());
        crop.findViewById(R.id.closeBtn).performClick();
        assertTrue(crop.isFinishing());
    }
}

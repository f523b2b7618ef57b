/*
 * Tests the effect screen as the filter editor reaches it. setUp opens the editor on a solid
 * photo, clicks the effects button and builds EffectActivity from the intent that was started for
 * a result. The first test follows the round trip back to the editor and into its saved JPEG. The
 * second checks that leaving by back stores no capture.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import unnamed.AppState;
import unnamed.FilterType;
import unnamed.OverlayFilter;
import unnamed.SharedBitmap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectActivityTest {
    private FilterActivity editor;
    private ShadowActivity.IntentForResult next;
    private EffectActivity effect;

    @Before
    public void setUp() throws Exception {
        // savedBitmap is static, so it is cleared first; otherwise the back test could see a
        // capture left behind by the other test.
        EffectActivity.savedBitmap = null;
        editor = FilterActivityTest.openEditor(0xFF3366CC);
        editor.findViewById(R.id.filterEffects).performClick();
        // The effects click must have stored the editor's image path in
        // AppState.getInstance().selectedImage.
        assertEquals(editor.imagePath, AppState.getInstance().selectedImage);
        next = shadowOf(editor).getNextStartedActivityForResult();
        effect = Robolectric.buildActivity(EffectActivity.class, next.intent).setup().get();
        // Posted main-thread work runs here, before the test touches the effect screen's views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenEffectReachesChainAndCaptureOfThePhotoReplacesEditorImage() {
        // Rows: NONE, the divider, then the other types in order.
        effect.filterList.getChildAt(3).performClick();
        // The effect chain must be the last filter of the renderer's root chain, and it must hold
        // exactly the one chosen filter.
        List<Object> root = effect.renderer.rootChain.filters;
        assertSame(effect.renderer.effectChain, root.get(root.size() - 1));
        List<Object> effects = effect.renderer.effectChain.filters;
        assertEquals(1, effects.size());
        // Row n maps to FilterType.values()[n - 1], so row 3 gives values()[2].
        assertEquals(FilterType.values()[2], ((OverlayFilter) effects.get(0)).type);
        assertEquals(2.0, effect.glView.k, 0);

        effect.findViewById(R.id.saveChanges).performClick();
        // AppState.saving is already true right after the click, before the capture ends.
        assertTrue(AppState.saving);
        // Half a second of posted work lets the capture finish and the screen close with
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(effect.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(effect).getResultCode());
        Bitmap capture = EffectActivity.savedBitmap;
        // The capture has the GL view's width, and its centre pixel equals the photo's colour
        // exactly.
        assertEquals(effect.glView.getWidth(), capture.getWidth());
        assertEquals(0xFF3366CC, capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
        // After RESULT_OK is delivered, the editor shows the same Bitmap object, not a copy.
        shadowOf(editor).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertSame(capture, ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap());
        // The editor's saved JPEG holds the photo.
        editor.findViewById(R.id.filterSave).performClick();
        Bitmap saved = BitmapFactory.decodeFile(SharedBitmap.path);
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // JPEG is lossy, so each of the blue, green and red bytes (shifts 0, 8 and 16) may differ
        // by up to 8; alpha is not compared.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(0x3366CC >> shift & 255, pixel >> shift & 255, 8);
        }
    }

    @Test
    public void backClosesWithoutCapture() {
        // Back finishes the screen and leaves savedBitmap null, as setUp had set it.
        effect.findViewById(R.id.effectBack).performClick();
        assertTrue(effect.isFinishing());
        assertNull(EffectActivity.savedBitmap);
    }
}

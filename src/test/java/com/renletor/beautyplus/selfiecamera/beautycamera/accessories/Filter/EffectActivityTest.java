package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectActivityTest {
    private FilterActivity editor;
    private ShadowActivity.IntentForResult next;
    private EffectActivity effect;

    @Before
    public void setUp() throws Exception {
        EffectActivity.savedBitmap = null;
        editor = FilterActivityTest.openEditor();
        editor.findViewById(R.id.filterEffects).performClick();
        assertEquals(editor.imagePath, AppState.getInstance().selectedImage);
        next = shadowOf(editor).getNextStartedActivityForResult();
        effect = Robolectric.buildActivity(EffectActivity.class, next.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenEffectReachesChainAndCaptureReplacesEditorImage() {
        // Rows: NONE, the divider, then the other types in order.
        effect.filterList.getChildAt(3).performClick();
        List<Object> root = effect.renderer.rootChain.filters;
        assertSame(effect.renderer.effectChain, root.get(root.size() - 1));
        List<Object> effects = effect.renderer.effectChain.filters;
        assertEquals(1, effects.size());
        assertEquals(FilterType.values()[2], ((OverlayFilter) effects.get(0)).type);
        assertEquals(2.0, effect.glView.k, 0);

        effect.findViewById(R.id.saveChanges).performClick();
        assertTrue(AppState.saving);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(effect.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(effect).getResultCode());
        assertEquals(effect.glView.getWidth(), EffectActivity.savedBitmap.getWidth());
        shadowOf(editor).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertSame(EffectActivity.savedBitmap, ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap());
    }

    @Test
    public void backClosesWithoutCapture() {
        effect.findViewById(R.id.effectBack).performClick();
        assertTrue(effect.isFinishing());
        assertNull(EffectActivity.savedBitmap);
    }
}

/*
 * Tests the eye editor Act_Beauty_Eye with eye data supplied by the test rather than detected.
 * setUp draws two eyes (an oval white, an iris and a pupil) on a display-width photo and writes
 * matching static Act_Beauty.landmarks and eyePoints. The tests drive the effect buttons, the seek
 * bar, the colour swatches, hold-to-compare, the apply and back panels, and save. They measure the
 * outcome with change(), which sums channel differences from sourceBitmap, split into the area
 * around the eyes and everything else. Every action is followed by idling the main looper, because
 * task results reach the screen only through it.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.FaceLandmark;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_Beauty_EyeTest {
    /**
     * Both eye centres sit on row 100; each eye's white is an oval 30 pixels wide and 12 pixels
     * high on each side of its centre.
     */
    private static final int EYE_Y = 100, EYE_RX = 30, EYE_RY = 12;
    private int width;
    private String path;

    @Before
    public void setUp() throws Exception {
        // The tasks run where they are started; their results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AdsManager.adHelper = new AdsManager.AdHelper(RuntimeEnvironment.getApplication());
        // The screen decodes to the display width, as the hub does before finding the eyes.
        width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // The photo is 240 rows high, leaving room above and below the 40 to 200 span of the face
        // box.
        Bitmap photo = Bitmap.createBitmap(width, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(0xFFD2AA96);
        Paint paint = new Paint();
        // A new list replaces whatever an earlier test or hub left in the static field.
        Act_Beauty.landmarks = new ArrayList<>();
        // Eye centres sit at 30% and 70% of the width; for example, a width of 480 gives 144 and
        // 336.
        for (int cx : new int[]{width * 3 / 10, width * 7 / 10}) {
            paint.setColor(0xFFF4F4F0);
            canvas.drawOval(cx - EYE_RX, EYE_Y - EYE_RY, cx + EYE_RX, EYE_Y + EYE_RY, paint);
            paint.setColor(0xFF5A3A28);
            canvas.drawCircle(cx, EYE_Y, 10, paint);
            paint.setColor(0xFF000000);
            canvas.drawCircle(cx, EYE_Y, 4, paint);
            // Sixteen points around each oval at steps of pi/8, starting at the leftmost point: k
            // = 0 gives (cx - 30, 100) and k = 4 gives (cx, 88), the top. The left eye's points
            // come first.
            for (int k = 0; k < 16; k++) {
                double a = -Math.PI + k * Math.PI / 8;
                Act_Beauty.landmarks.add(new FaceLandmark(cx + (int) Math.round(EYE_RX * Math.cos(a)), EYE_Y + (int) Math.round(EYE_RY * Math.sin(a))));
            }
        }
        // The face box runs past the right edge: only clamped to the bitmap does its centre fall
        // between the eyes.
        Act_Beauty.eyePoints = new int[]{width / 8, 40, width * 3 / 2, 200};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "eyes.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each test opens the screen from this file, after changing the static eye data if it
        // needs to.
        path = file.getPath();
    }

    private Act_Beauty_Eye open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Beauty_Eye.class).putExtra("imagePath", path);
        Act_Beauty_Eye eye = Robolectric.buildActivity(Act_Beauty_Eye.class, intent).setup().get();
        // Delivers the load and setup results queued on the main looper before the test reads any
        // bitmap.
        shadowOf(Looper.getMainLooper()).idle();
        return eye;
    }

    private void click(Act_Beauty_Eye eye, int id) {
        eye.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sum of colour differences from the source {near the eyes, elsewhere}. */
    private long[] change(Act_Beauty_Eye eye, Bitmap shown) {
        // Slot 0 totals the area near the eyes and slot 1 everything else; shown must be no larger
        // than sourceBitmap, or getPixel goes out of range.
        long[] sums = new long[2];
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                int a = shown.getPixel(x, y), b = eye.sourceBitmap.getPixel(x, y);
                int d = 0;
                // s = 0, 8 and 16 select blue, green and red; alpha is left out.
                for (int s = 0; s < 24; s += 8) {
                    d += Math.abs((a >> s & 255) - (b >> s & 255));
                }
                // Horizontal distance to the nearer eye centre.
                int dx = Math.min(Math.abs(x - width * 3 / 10), Math.abs(x - width * 7 / 10));
                // The near area reaches 35 pixels past each oval, so up to 65 pixels across and 47
                // pixels down from the row; any change beyond that counts as spill.
                boolean near = dx <= EYE_RX + 35 && Math.abs(y - EYE_Y) <= EYE_RY + 35;
                sums[near ? 0 : 1] += d;
            }
        }
        return sums;
    }

    @Test
    public void eachEffectChangesTheEyesMoreWithStrength() {
        Act_Beauty_Eye eye = open();
        SeekBar bar = eye.findViewById(R.id.seekBar);
        // All four effects run on one screen in turn, and each one's checks must hold whatever ran
        // before it.
        for (int id : new int[]{R.id.lineColor, R.id.line_color, R.id.out_line, R.id.shadow}) {
            click(eye, id);
            // Measured at the default strength, before the bar is moved.
            long[] weak = change(eye, eye.editorView.displayBitmap);
            assertTrue("effect " + id, weak[0] > 0);
            assertEquals("far from the eyes, effect " + id, 0, weak[1]);
            // The white beside the iris, inside the eye, keeps its colour whatever ran before.
            assertEquals("effect " + id, eye.sourceBitmap.getPixel(width * 3 / 10 + 18, EYE_Y), eye.editorView.displayBitmap.getPixel(width * 3 / 10 + 18, EYE_Y));
            // Setting progress 35 must read "100%" in the label.
            bar.setProgress(35);
            assertEquals("100%", eye.progressText.getText().toString());
            // Calling onStopTrackingTouch by hand acts like the release at the end of a drag; the
            // stronger result is read only after it and after idling.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            shadowOf(Looper.getMainLooper()).idle();
            long[] strong = change(eye, eye.editorView.displayBitmap);
            // Full strength must change the eye area more than the default did, and still change
            // nothing elsewhere.
            assertTrue("stronger effect " + id + ": " + weak[0] + " < " + strong[0], strong[0] > weak[0]);
            assertEquals(0, strong[1]);
        }
    }

    /** Taps the colour swatch at index and returns the left iris pixel shown. */
    private int tint(Act_Beauty_Eye eye, int index) {
        // getChildAt counts laid-out children, so the swatch at index must be on screen.
        View swatch = eye.filterList.getChildAt(index);
        float x = swatch.getLeft() + swatch.getWidth() / 2f, y = swatch.getTop() + swatch.getHeight() / 2f;
        // Down, then up 50 ms later at the same point, makes a tap on the swatch's centre.
        long t = SystemClock.uptimeMillis();
        eye.filterList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        eye.filterList.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index, eye.selectedIndex);
        // The sample sits 8 pixels right of the left eye centre, inside the 10-pixel iris and
        // outside the 4-pixel pupil.
        return eye.editorView.displayBitmap.getPixel(width * 3 / 10 + 8, EYE_Y);
    }

    @Test
    public void tappingAColourRetintsTheEyesWithoutBuildUp() {
        Act_Beauty_Eye eye = open();
        click(eye, R.id.lineColor);
        // Advances the clock 100 ms so delayed posts from the effect run before the iris is
        // sampled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int iris = eye.editorView.displayBitmap.getPixel(width * 3 / 10 + 8, EYE_Y);
        int first = tint(eye, 0);
        assertNotEquals(iris, first);
        // The colour is overlaid on the highlight, so its glint stays brighter than the ring
        // beside it.
        int size = eye.editorView.eyeSize, x = eye.editorView.leftEyeCenter.x - size / 2, y = eye.editorView.leftEyeCenter.y - size / 2 + 12 * size / 32;
        int glint = eye.editorView.displayBitmap.getPixel(x + 12 * size / 32, y), ring = eye.editorView.displayBitmap.getPixel(x + 20 * size / 32, y);
        // Both blue and green of the glint must exceed the ring's.
        assertTrue((glint & 255) > (ring & 255) && (glint >> 8 & 255) > (ring >> 8 & 255));
        // The same swatch tapped again must give the same pixel, and switching away and back must
        // return to it, so tints replace rather than stack.
        assertEquals(first, tint(eye, 0));
        assertNotEquals(first, tint(eye, 1));
        assertEquals(first, tint(eye, 0));
    }

    @Test
    public void holdComparesAndPanelsApplyOrDiscard() {
        Act_Beauty_Eye eye = open();
        click(eye, R.id.out_line);
        long effect = change(eye, eye.editorView.displayBitmap)[0];
        long t = SystemClock.uptimeMillis();
        // Pressing anywhere on the canvas shows the source, so no change remains near the eyes.
        eye.canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertEquals(0, change(eye, eye.editorView.displayBitmap)[0]);
        eye.canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 50, 0));
        // Releasing restores exactly the same effect total as before the press.
        assertEquals(effect, change(eye, eye.editorView.displayBitmap)[0]);

        // Not apply drops the preview and redraws; apply makes the shown image the new base.
        shadowOf(eye.editorView).clearWasInvalidated();
        click(eye, R.id.back);
        assertEquals(0, change(eye, eye.editorView.displayBitmap)[0]);
        assertTrue(shadowOf(eye.editorView).wasInvalidated());
        // After back from an effect, adjustPanel must be shown.
        assertTrue(eye.adjustPanel.isShown());
        click(eye, R.id.shadow);
        click(eye, R.id.apply);
        // Apply copies the effect into originalBitmap, which now differs from the source around
        // the eyes.
        assertTrue(change(eye, eye.editorView.originalBitmap)[0] > 0);
        // At the option list, not apply leaves the screen.
        click(eye, R.id.back);
        assertTrue(eye.isFinishing());
    }

    @Test
    public void saveReturnsTheEditedImage() {
        Act_Beauty_Eye eye = open();
        click(eye, R.id.lineColor);
        // unlockImage acts as save here: it must finish with RESULT_OK and a file URI.
        click(eye, R.id.unlockImage);
        assertTrue(eye.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(eye).getResultCode());
        Intent result = shadowOf(eye).getResultIntent();
        // A file scheme means getPath is a plain file path that BitmapFactory can decode.
        assertEquals("file", result.getData().getScheme());
        Bitmap saved = BitmapFactory.decodeFile(result.getData().getPath());
        // The saved image must match sourceBitmap's size for change(); it must carry the effect
        // near the eyes and nothing elsewhere.
        long[] sums = change(eye, saved);
        assertTrue(sums[0] > 0);
        assertEquals(0, sums[1]);
    }

    @Test
    public void noEyesSaysSoAndCloses() {
        // The photo still shows eyes, but with empty static data the editor must report none and
        // close, since it takes the eyes from these fields.
        Act_Beauty.landmarks = new ArrayList<>();
        Act_Beauty.eyePoints = new int[0];
        Act_Beauty_Eye eye = open();
        assertEquals("Could not find eyes...", ShadowToast.getTextOfLatestToast());
        assertTrue(eye.isFinishing());
    }
}

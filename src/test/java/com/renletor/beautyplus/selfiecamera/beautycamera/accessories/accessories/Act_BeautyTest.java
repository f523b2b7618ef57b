/*
 * Tests the beauty hub Act_Beauty. writePhoto draws a plain photo, optionally with two dark eye
 * dots, and open() hands it over through SharedBitmap.path before building the hub. On opening,
 * the hub is expected to fill the static eyePoints box and a list of 32 landmarks, 16 per eye. The
 * other tests check that each editor button starts its editor for a result with the current
 * imagePath, and that only a RESULT_OK result replaces the shown image. They also check the filter
 * button starts FilterActivity. Because eyePoints and landmarks are static, every open overwrites
 * what the previous one left, and the end of the first test relies on this.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.FilterActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.FaceLandmark;
import unnamed.SharedBitmap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_BeautyTest {

    /** Writes a light face-coloured 360x480 photo, with dark eyes at (120,160) and (240,160) if eyes is set. */
    public static File writePhoto(String name, boolean eyes) throws IOException {
        // 360 is the reference width: the tests divide the shown bitmap's width by 360 to map
        // these drawing coordinates onto what the hub displays.
        Bitmap photo = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(0xFFF2C9A8);
        if (eyes) {
            Paint paint = new Paint();
            paint.setColor(0xFF2A1A14);
            canvas.drawCircle(120, 160, 18, paint);
            canvas.drawCircle(240, 160, 18, paint);
        }
        // Files go in the cache directory under the given name, so opening again with the same
        // name overwrites the earlier photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the eye dots keep their exact colour and edges for detection.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Act_Beauty open(boolean eyes) throws IOException {
        // The name follows eyes, so the face photo and the plain photo never overwrite each other.
        SharedBitmap.path = writePhoto(eyes ? "face.png" : "plain.png", eyes).getPath();
        return Robolectric.buildActivity(Act_Beauty.class).setup().get();
    }

    private static Bitmap shown(Act_Beauty hub) {
        // The hub may rescale the photo, so positions are compared through this bitmap's width,
        // not the file's.
        return ((BitmapDrawable) hub.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void findsTwoEyesInFaceAndNothingInPlainImage() throws IOException {
        Act_Beauty hub = open(true);
        // For example, a shown width of 720 gives scale 2, so the left eye is expected near x 240
        // and the eye row near y 320.
        float scale = shown(hub).getWidth() / 360f;
        // eyePoints is used as a box {left, top, right, bottom}: every landmark must satisfy
        // box[0] <= x <= box[2] and box[1] <= y <= box[3].
        int[] box = Act_Beauty.eyePoints;
        assertEquals(4, box.length);
        assertEquals(32, Act_Beauty.landmarks.size());
        // The box's horizontal centre splits the eyes: landmarks 0 to 15 must lie left of it and
        // 16 to 31 right of it.
        int middle = (box[0] + box[2]) / 2;
        float[] sumX = new float[2];
        for (int i = 0; i < 32; i++) {
            FaceLandmark p = Act_Beauty.landmarks.get(i);
            assertEquals(i < 16, p.x < middle);
            assertTrue(p.x >= box[0] && p.x <= box[2] && p.y >= box[1] && p.y <= box[3]);
            // Each point must lie within 20*scale of the eye row, so a 2x display allows 40 pixels
            // either way.
            assertEquals(160 * scale, p.y, 20 * scale);
            // i / 16 sends indices 0 to 15 to slot 0 and 16 to 31 to slot 1, giving one x total
            // per eye.
            sumX[i / 16] += p.x;
        }
        // The mean x of each eye's 16 points must fall within 3 pixels of the drawn dot's centre.
        assertEquals(120 * scale, sumX[0] / 16, 3);
        assertEquals(240 * scale, sumX[1] / 16, 3);

        // Reopening with the plain photo must replace the static results with an empty list and an
        // empty box.
        open(false);
        assertTrue(Act_Beauty.landmarks.isEmpty());
        assertEquals(0, Act_Beauty.eyePoints.length);
    }

    @Test
    public void opensEachEditorAndShowsOnlyAChangedResult() throws IOException {
        Act_Beauty hub = open(true);
        String original = hub.imagePath;
        int[] buttons = {R.id.beautyEye, R.id.beautyBlur, R.id.beautyLip, R.id.beautyWhite};
        Class<?>[] editors = {Act_Beauty_Eye.class, Act_Beauty_Blur.class, Act_Beauty_Lip.class, Act_Beauty_White.class};
        // Keeps the last request, the whitening editor, whose intent the result calls below
        // answer.
        ShadowActivity.IntentForResult sent = null;
        for (int i = 0; i < 4; i++) {
            hub.findViewById(buttons[i]).performClick();
            sent = shadowOf(hub).getNextStartedActivityForResult();
            assertEquals(editors[i].getName(), sent.intent.getComponent().getClassName());
            // No result has come back yet, so every editor is sent the original path.
            assertEquals(original, sent.intent.getStringExtra("imagePath"));
        }

        File edited = writePhoto("edited.png", false);
        Intent data = new Intent().setData(Uri.fromFile(edited));
        // Result code 0 is RESULT_CANCELED, so the hub must keep its original path even though
        // data was supplied.
        shadowOf(hub).receiveResult(sent.intent, 0, data);
        assertEquals(original, hub.imagePath);

        // Result code -1 is RESULT_OK, so the hub must adopt the path of the returned file URI and
        // show that image.
        shadowOf(hub).receiveResult(sent.intent, -1, data);
        assertEquals(edited.getPath(), hub.imagePath);
        Bitmap bitmap = shown(hub);
        float scale = bitmap.getWidth() / 360f;
        // Where the left eye was, the plain edited image is light.
        assertTrue((bitmap.getPixel((int) (120 * scale), (int) (160 * scale)) & 0xFF) > 150);
        // Accepting the eyeless edited image leaves no landmarks.
        assertTrue(Act_Beauty.landmarks.isEmpty());
    }

    @Test
    public void filterButtonOpensFilterScreenWithImage() throws IOException {
        // This test installs a fresh AdHelper before opening the hub; the other two tests here
        // leave the static field as earlier tests left it.
        AdsManager.adHelper = new AdsManager.AdHelper(RuntimeEnvironment.getApplication());
        Act_Beauty hub = open(true);
        hub.findViewById(R.id.beautyFilter).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        // The filter screen is sent the image under the same "imagePath" key that the editors use.
        assertEquals(hub.imagePath, next.getStringExtra("imagePath"));
    }
}

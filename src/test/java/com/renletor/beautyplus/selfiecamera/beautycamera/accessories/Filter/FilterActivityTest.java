/*
 * Tests the filter editor on a solid 60x30 photo written to the cache folder. openEditor is static
 * and package-private, and EffectActivityTest calls it too. It resets AdsManager.adHelper and
 * drains the looper, so the editor is settled when a test starts. The tests cover the text round
 * trip, the trimmed JPEG save, and the save of a fully clear photo.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.TextDemo_New.Act_TextEffect;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Share.ShareNewActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.SharedBitmap;
import unnamed.StorageDirs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {
    private FilterActivity activity;

    /**
     * Writes a 60x30 photo of one colour and opens the editor on it as the beauty hub does.
     */
    static FilterActivity openEditor(int colour) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AdsManager.adHelper = new AdsManager.AdHelper(app);
        Bitmap photo = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        // Every call writes the same file name, so each call overwrites the previous photo.
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the alpha channel, so colour 0 stays fully transparent for the clear-photo
            // test.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, FilterActivity.class).putExtra("imagePath", file.getPath());
        FilterActivity editor = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        // Posted main-thread work runs here; the save test reads canvasLayout's size right after.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Before
    public void setUp() throws Exception {
        activity = openEditor(0xFF3366CC);
    }

    @Test
    public void textFromTextScreenIsPlacedOnCanvas() {
        activity.findViewById(R.id.filterText).performClick();
        // The text screen is started for a result, and its intent is used both to build that
        // screen and to return its result.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Act_TextEffect.class.getName(), next.intent.getComponent().getClassName());

        Act_TextEffect text = Robolectric.buildActivity(Act_TextEffect.class, next.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        text.editText.setText("Hello");
        text.findViewById(R.id.txt_done).performClick();
        // Passing back the text screen's own result code does what the platform does on returning
        // to the editor.
        shadowOf(activity).receiveResult(next.intent, shadowOf(text).getResultCode(), null);

        // Exactly one view is added to the canvas, at index 1, and it shows the very Bitmap held
        // in Act_TextEffect.textBitmap.
        assertEquals(2, activity.canvasLayout.getChildCount());
        ImageView placed = (ImageView) activity.canvasLayout.getChildAt(1);
        assertNotNull(Act_TextEffect.textBitmap);
        assertSame(Act_TextEffect.textBitmap, ((BitmapDrawable) placed.getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesTrimmedJpegAndOpensShare() {
        int width = activity.canvasLayout.getWidth();
        int height = activity.canvasLayout.getHeight();
        // The photo is drawn fitted and centred; the transparent margins are cut away.
        float scale = Math.min(width / 60f, height / 30f);
        activity.findViewById(R.id.filterSave).performClick();

        File saved = new File(SharedBitmap.path);
        // An empty sub puts the JPEG directly in the image folder, under a .jpeg name.
        assertEquals(StorageDirs.getDirectory(activity, ""), saved.getParent());
        assertTrue(saved.getName().endsWith(".jpeg"));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // Up to two pixels of rounding are allowed on each side.
        assertEquals(60 * scale, image.getWidth(), 2);
        assertEquals(30 * scale, image.getHeight(), 2);
        // After writing the file, the editor opens the share screen.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareNewActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void saveOfAClearPhotoWritesNothingToShare() throws Exception {
        // A colour of 0 is fully transparent, so trimming leaves nothing, and the save starts no
        // share screen.
        FilterActivity clear = openEditor(0);
        clear.findViewById(R.id.filterSave).performClick();
        assertNull(shadowOf(clear).getNextStartedActivity());
    }
}

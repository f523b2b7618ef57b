/*
 * Drives the text screen's controls through view clicks and slider changes. Results are read back
 * from the EditText's typeface, paint flags, gravity, colour, shader and shadow. setUp clears the
 * static textBitmap and replaces AdsManager.adHelper, so no test sees another test's output. The
 * last test covers Done with empty text and with real text.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.TextDemo_New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_TextEffectTest {
    private Act_TextEffect activity;
    private EditText field;

    @Before
    public void setUp() {
        AdsManager.adHelper = new AdsManager.AdHelper(RuntimeEnvironment.getApplication());
        Act_TextEffect.textBitmap = null;
        activity = Robolectric.buildActivity(Act_TextEffect.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        field = activity.editText;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void togglesChangeStyleFlagsAlignmentAndFont() {
        click(R.id.txt_bold);
        click(R.id.italic);
        // Typeface BOLD is 1 and ITALIC is 2, so both together give 3, and turning bold off again
        // leaves 2.
        assertEquals(3, field.getTypeface().getStyle());
        click(R.id.txt_bold);
        assertEquals(2, field.getTypeface().getStyle());
        click(R.id.txt_underline);
        click(R.id.txt_strike);
        // Underline and strike are separate paint bits; the mask hides other flags such as
        // antialiasing.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG,
                field.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        click(R.id.txt_strike);
        // A second strike click clears only its own bit.
        assertEquals(0, field.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        click(R.id.txt_align_right);
        // The mask drops the vertical part of the gravity.
        assertEquals(Gravity.RIGHT, field.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // The spinner's font replaces the face but keeps the italic picked above.
        assertEquals(18, activity.typefaces.size());
        // The list holds 18 fonts, so index 5 is valid.
        activity.fontSpinner.setSelection(5);
        // Spinner selection is reported through a posted callback, so the looper is drained before
        // the style is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, field.getTypeface().getStyle());
        // setProgress notifies the listener without any touch, so the label changes from 43% to
        // 100% at progress 70.
        assertEquals("43%", activity.textSizeValue.getText().toString());
        activity.textSizeSeekBar.setProgress(70);
        assertEquals("100%", activity.textSizeValue.getText().toString());
    }

    @Test
    public void coloursPatternsGradientAndPicker() {
        activity.alphaSeekBar.setProgress(128);
        assertEquals("50%", activity.alphaValue.getText().toString());
        // Progress 128 becomes the top byte of the text colour. The unsigned shift keeps the sign
        // bit from spreading, so the byte reads as 128, not a negative number.
        assertEquals(128, field.getCurrentTextColor() >>> 24);
        click(R.id.pat_sh2);
        // A pattern is applied as a BitmapShader on the text paint.
        assertTrue(field.getPaint().getShader() instanceof BitmapShader);
        // A preset colour drops the pattern and restores full alpha, also over a partial selection.
        field.setText("Hello");
        field.requestFocus();
        field.setSelection(1, 3);
        click(R.id.clr2);
        assertNull(field.getPaint().getShader());
        // The preset colour is checked with full alpha, which undoes the 128 set above.
        assertEquals(0xFFE6046E, field.getCurrentTextColor());
        // Gradient puts a shader back on the paint, and no-pattern removes it again.
        click(R.id.txt_gradient);
        assertNotNull(field.getPaint().getShader());
        click(R.id.txt_no_pattern);
        assertNull(field.getPaint().getShader());

        click(R.id.clr1);
        click(R.id.txt_color_picker);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker starts from red; its first slider is the hue, 240 degrees is blue.
        ViewGroup picked = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((SeekBar) picked.getChildAt(1)).setProgress(240);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming and draining the looper, the text holds opaque blue.
        assertEquals(0xFF0000FF, field.getCurrentTextColor());

        // Blur progress maps one to one onto the shadow radius: 25 gives 25% and a radius of 25.
        activity.blurSeekBar.setProgress(25);
        assertEquals("25%", activity.blurValue.getText().toString());
        assertEquals(25f, field.getShadowRadius(), 0f);
    }

    @Test
    public void doneRendersTrimmedTextOrRefusesEmptyText() {
        // Done with an empty field sets an error on the field, keeps the screen open and leaves
        // textBitmap null.
        click(R.id.txt_done);
        assertEquals("Please Enter Text", String.valueOf(field.getError()));
        assertFalse(activity.isFinishing());
        assertNull(Act_TextEffect.textBitmap);

        field.setText("Hi");
        // Draining lets any posted reaction to the new text run before Done is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.txt_done);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap text = Act_TextEffect.textBitmap;
        assertNotNull(text);
        // The bitmap is trimmed to the text, so it is strictly smaller than bannerContainer in
        // both directions.
        assertTrue(text.getWidth() < activity.bannerContainer.getWidth());
        assertTrue(text.getHeight() < activity.bannerContainer.getHeight());
    }
}

/*
 * An activity that styles the text of one EditText: typeface style bits, underline and
 * strike-through flags, gravity, text colour, gradient or tiled bitmap shaders, shadow colour and
 * font. onCreate loads the layout, fills the typeface list for the font spinner, gives the alpha,
 * blur and size seek bars their first values, and then registers this activity as the click
 * listener for almost every button. onClick then works as a single dispatcher keyed on the clicked
 * view's id. Most colour and shader actions first call prepareSelection. They then read colorMode
 * or shaderMode: the whole-view value changes the TextView paint directly, and any other value
 * goes through applySpanColor or applySpanShader. None of the methods here reassign the three mode
 * strings, so their initial values choose the path.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.TextDemo_New;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import unnamed.AdCloseCallback;
import unnamed.ActionDispatcher;
import unnamed.AlphaSeekBarListener;
import unnamed.BackClickListener;
import unnamed.BlurSeekBarListener;
import unnamed.ColorPickerDialog;
import unnamed.FontSelectedListener;
import unnamed.FontSpinnerAdapter;
import unnamed.FontUtils;
import unnamed.GradientShaderFactory;
import unnamed.TextSizeSeekBarListener;

/**
 * Implementing View.OnClickListener lets onCreate pass this to every button, so one onClick switch
 * handles them all by id.
 */
public class Act_TextEffect extends AppCompatActivity implements View.OnClickListener {
    public static Bitmap textBitmap;
    /**
     * Filled in onCreate, seventeen faces through FontUtils.addFont and one more loaded directly,
     * then handed to the spinner adapter.
     */
    public ArrayList<Typeface> typefaces;
    /**
     * Rebuilt on each gradient click with the text view's size at that moment, so a gradient
     * always spans the current bounds.
     */
    public GradientShaderFactory gradientFactory;
    /**
     * Width and height are captured just before the gradient factory is built. Before the first
     * layout pass they are 0, and the gradient is then built for a zero-sized area.
     */
    public int textHeight;
    public int textWidth;
    public RelativeLayout fontOptionsLayout;
    /**
     * Its range is set to 0–255 in onCreate. Every colour action puts it back to 255, so the bar
     * agrees with a freshly applied, fully opaque colour.
     */
    public SeekBar alphaSeekBar;
    /**
     * Holds the last of the three random gradients that was put on the text paint.
     */
    public Shader gradientShader;
    public LinearLayout textStyleLayout;
    public RelativeLayout shadowLayout;
    public SeekBar blurSeekBar;
    public SeekBar textSizeSeekBar;
    public Spinner fontSpinner;
    public EditText editText;
    public RelativeLayout fontLayout;
    public TextView textSizeValue;
    public TextView alphaValue;
    public TextView blurValue;
    public FrameLayout bannerContainer;
    public FontSpinnerAdapter fontAdapter;
    public RelativeLayout colorLayout;
    /**
     * Written by prepareSelection: the ordered selection range when the field has focus, otherwise
     * the whole text. The defaults of 0 hold only until the first call.
     */
    public int selectionEnd = 0;
    public int selectionStart = 0;
    /**
     * "textclr" sends colour actions to setTextColor on the whole view. Any other value sends them
     * to the span path through applySpanShader and applySpanColor.
     */
    public String colorMode = "textclr";
    /**
     * "textshader" puts bitmap shaders straight on the view's paint. Any other value passes the
     * drawable name to applySpanShader instead.
     */
    public String shaderMode = "textshader";
    /**
     * The shadow colour change is applied only while this equals "textshadow". Otherwise the
     * picked colour is dropped.
     */
    public String shadowMode = "textshadow";
    public boolean controlsEnabled = true;
    /**
     * Seeds the shadow colour picker. It starts as black and is refreshed from the view's current
     * shadow before the dialog opens.
     */
    public int shadowColor = Color.BLACK;
    /**
     * Used only to choose one of the three gradients, giving each an equal chance.
     */
    public Random random = new Random();

    // Reads the current selection range of the text field and hides the soft keyboard.
    public void prepareSelection() {
        // The default range is the whole text. It applies when the field has no focus.
        this.selectionStart = 0;
        this.selectionEnd = this.editText.getText().length();
        this.editText.setCursorVisible(false);
        // A selection is only meaningful while the field has focus. Start can exceed end when the
        // user drags backwards, so min and max order the ends. The outer max with 0 turns the -1
        // that TextView returns when there is no selection into 0.
        if (this.editText.isFocused()) {
            int start = this.editText.getSelectionStart();
            int end = this.editText.getSelectionEnd();
            this.selectionStart = Math.max(0, Math.min(start, end));
            this.selectionEnd = Math.max(0, Math.max(start, end));
        }
        // The keyboard is hidden only when the range differs from the whole text. For example,
        // with "Hello" focused and the cursor at 2, the range is (2,2) against (0,5), so the block
        // runs. An unfocused field, or a field with all five characters selected, skips it and
        // leaves the keyboard as it is.
        if (this.selectionStart != 0 || this.selectionEnd != this.editText.length()) {
            this.selectionStart = 0;
            this.selectionEnd = this.editText.getText().length();
            if (this.editText.isFocused()) {
                this.editText.getSelectionStart();
                this.editText.getSelectionEnd();
                int start = this.editText.getSelectionStart();
                int end = this.editText.getSelectionEnd();
                this.selectionStart = Math.max(0, Math.min(start, end));
                this.selectionEnd = Math.max(0, Math.max(start, end));
                if (this.selectionStart != this.selectionEnd) {
                    this.editText.getTextSize();
                    float density = getResources().getDisplayMetrics().density;
                    this.editText.getCurrentTextColor();
                    if (!this.editText.getTag().equals("text_tv") && !this.editText.getTag().equals("text_tv1")
                            && !this.editText.getTag().equals("text_tv2") && !this.editText.getTag().equals("text_tv3")) {
                        this.editText.getTag().equals("text_tv4");
                    }
                    if (!this.editText.getTag().equals("text_tv") && !this.editText.getTag().equals("text_tv1")
                            && !this.editText.getTag().equals("text_tv2") && !this.editText.getTag().equals("text_tv3")) {
                        this.editText.getTag().equals("text_tv4");
                    }
                    this.editText.getShadowDx();
                    this.editText.getShadowDy();
                    this.editText.getShadowRadius();
                    this.editText.getShadowColor();
                    if (this.editText.getTag().equals("text_tv")) {
                        throw null;
                    }
                    if (this.editText.getTag().equals("text_tv1")) {
                        throw null;
                    }
                    if (this.editText.getTag().equals("text_tv2")) {
                        throw null;
                    }
                    if (this.editText.getTag().equals("text_tv3")) {
                        throw null;
                    }
                    if (this.editText.getTag().equals("text_tv4")) {
                        throw null;
                    }
                }
            }
            // hideSoftInputFromWindow needs a window token, taken from whichever view holds focus.
            // When no view has focus, the step is skipped. The string is the value of
            // Context.INPUT_METHOD_SERVICE.
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService("input_method"))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    public void applySpanColor(int color) {
        // toString drops every span, so the text rebuilt from it carries no span-based styling
        // that was already on the field.
        SpannableString spannableString = new SpannableString(this.editText.getText().toString());
        if (this.editText.getTag().equals("text_tv")) {
            throw null;
        }
        if (this.editText.getTag().equals("text_tv1")) {
            throw null;
        }
        if (this.editText.getTag().equals("text_tv2")) {
            throw null;
        }
        if (this.editText.getTag().equals("text_tv3")) {
            throw null;
        }
        if (this.editText.getTag().equals("text_tv4")) {
            throw null;
        }
        // subSequence over the full length hands setText the complete builder content. Setting it
        // replaces the field's text with the span-free copy made above.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder().append(spannableString);
        this.editText.setText(spannableStringBuilder.subSequence(0, spannableStringBuilder.length()));
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder().append(spannableString);
        this.editText.setText(spannableStringBuilder1.subSequence(0, spannableStringBuilder1.length()));
    }

    /**
     * DecimalFormat "00%" multiplies by 100, shows no fraction and pads to at least two digits.
     * For example, 30 of 70 gives 0.4286, shown as "43%"; 255 of 255 gives "100%"; 1 of 100 gives
     * "01%". The float division does not throw when max is 0; it gives a non-finite quotient
     * instead.
     */
    public final String formatPercent(int value, int max) {
        return new DecimalFormat("00%").format((float) value / max);
    }

    /**
     * The first part mirrors applySpanColor and rebuilds the text from its plain string. The
     * argument is a drawable resource name, or the string "null" for no pattern.
     */
    public void applySpanShader(String str) {
        SpannableString spannableString = new SpannableString(this.editText.getText().toString());
        if (this.editText.getTag().equals("text_tv")) {
            throw null;
        }
        if (this.editText.getTag().equals("text_tv1")) {
            throw null;
        }
        if (this.editText.getTag().equals("text_tv2")) {
            throw null;
        }
        if (this.editText.getTag().equals("text_tv3")) {
            throw null;
        }
        if (this.editText.getTag().equals("text_tv4")) {
            throw null;
        }
        // The literal "null" skips the bitmap decode. Any other name is resolved at run time
        // against this package's drawables, which is why callers pass names such as "sh1" and not
        // resource ids.
        if (!str.equals("null")) {
            new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(str, "drawable", getPackageName())), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder().append(spannableString);
        this.editText.setText(spannableStringBuilder.subSequence(0, spannableStringBuilder.length()));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen here. Whatever
        // follows the ad is left to the AdCloseCallback built with this activity.
        AdsManager.adHelper.showAd(this, new AdCloseCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Every id in this switch is one that onCreate registers with this listener. A view wired
        // to some other listener never reaches here.
        switch (view.getId()) {
            // Toggles the bold bit of the typeface style.
            case 2131296396: {
                // getStyle reports the style bits of the current face: NORMAL 0, BOLD 1, ITALIC 2,
                // BOLD_ITALIC 3. The three branches handle bold, bold italic and everything else.
                if (this.editText.getTypeface().getStyle() == Typeface.BOLD) {
                    // Typeface.create(tf, NORMAL) picks the normal face of the same family. Passing
                    // NORMAL to setTypeface also clears the fake-bold and skew flags that
                    // TextView puts on the paint when a face has no real bold or italic variant.
                    // Without this reset, a synthesized bold would stay visible.
                    this.editText.setTypeface(Typeface.create(this.editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                } else if (this.editText.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {
                    this.editText.setTypeface(Typeface.create(this.editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    // After the reset above the style is NORMAL, so the OR yields ITALIC. Bold
                    // italic becomes italic only, removing just the bold bit.
                    this.editText.setTypeface(this.editText.getTypeface(), Typeface.ITALIC | this.editText.getTypeface().getStyle());
                } else {
                    // Covers NORMAL and ITALIC: the OR adds bold and keeps any italic.
                    this.editText.setTypeface(this.editText.getTypeface(), this.editText.getTypeface().getStyle() | Typeface.BOLD);
                }
                // Bold glyphs can be wider, so the view is redrawn and remeasured after the face
                // changes.
                this.editText.invalidate();
                this.editText.requestLayout();
                break;
            }
            case 2131296466: {
                // Called before the picker opens, so a focused field gives up its keyboard first.
                prepareSelection();
                if (this.colorMode.equals("textclr")) {
                    // The dialog opens on the field's current colour, so cancelling or confirming
                    // unchanged leaves the text as it was.
                    int currentTextColor = this.editText.getCurrentTextColor();
                    new ColorPickerDialog(this, currentTextColor, new ColorPickerDialog.OnColorPickedListener() {
                        @Override
                        public void onColorPicked(ColorPickerDialog dialog, int color) {
                            // The mode is read again when the pick arrives, since the callback
                            // runs later than the click that opened the dialog.
                            if (Act_TextEffect.this.colorMode.equals("textclr")) {
                                Act_TextEffect.this.editText.postInvalidate();
                                Act_TextEffect.this.editText.requestLayout();
                                Act_TextEffect.this.editText.setTextColor(color);
                            } else {
                                Act_TextEffect.this.applySpanShader("null");
                                Act_TextEffect.this.applySpanColor(color);
                            }
                            // SeekBar.setProgress also notifies the attached change listener, here
                            // AlphaSeekBarListener, with fromUser set to false.
                            Act_TextEffect.this.alphaSeekBar.setProgress(255);
                        }

                        @Override
                        public void onCancel(ColorPickerDialog dialog) {
                        }
                    }).dialog.show();
                    return;
                }
                if (!this.editText.getTag().equals("text_tv") && !this.editText.getTag().equals("text_tv1")
                        && !this.editText.getTag().equals("text_tv2") && !this.editText.getTag().equals("text_tv3")) {
                    this.editText.getTag().equals("text_tv4");
                }
                throw null;
            }
            case 2131296604: {
                this.textWidth = this.editText.getWidth();
                this.textHeight = this.editText.getHeight();
                this.gradientFactory = new GradientShaderFactory(this, new Point(this.textWidth, this.textHeight));
                // nextInt(3) returns 0, 1 or 2. For example, 2 matches neither test and selects
                // the third gradient.
                int nextInt = this.random.nextInt(3);
                if (nextInt == 0) {
                    this.gradientShader = this.gradientFactory.firstGradient();
                } else if (nextInt == 1) {
                    this.gradientShader = this.gradientFactory.secondGradient();
                } else {
                    this.gradientShader = this.gradientFactory.thirdGradient();
                }
                // A software layer, so the shader on the text paint is drawn by the software
                // renderer.
                this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The gradient is applied whatever colorMode or shaderMode holds. It replaces any
                // bitmap shader set earlier, and a later preset colour in the whole-view path
                // clears it again.
                this.editText.getPaint().setShader(this.gradientShader);
                break;
            }
            // Mirror of the bold case above, for the italic bit.
            case com.karumi.dexter.R.id.italic: {
                if (this.editText.getTypeface().getStyle() == Typeface.ITALIC) {
                    this.editText.setTypeface(Typeface.create(this.editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                } else if (this.editText.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {
                    this.editText.setTypeface(Typeface.create(this.editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    // After the reset the style is NORMAL, so bold italic becomes bold only.
                    this.editText.setTypeface(this.editText.getTypeface(), this.editText.getTypeface().getStyle() | Typeface.BOLD);
                } else {
                    // Covers NORMAL and BOLD: the OR adds italic and keeps any bold.
                    this.editText.setTypeface(this.editText.getTypeface(), Typeface.ITALIC | this.editText.getTypeface().getStyle());
                }
                break;
            }
            case 2131296662:
                // What happens after the interstitial is decided by the ActionDispatcher built
                // with this activity.
                AdsManager.adHelper.showInterstitial(this, new ActionDispatcher(this));
                break;
            case 2131296908:
                if (this.shadowMode.equals("textshadow")) {
                    // The picker starts from the view's live shadow colour. In any other mode it
                    // starts from the last colour stored in the field.
                    this.shadowColor = this.editText.getShadowColor();
                }
                new ColorPickerDialog(this, this.shadowColor, new ColorPickerDialog.OnColorPickedListener() {
                    @Override
                    public void onColorPicked(ColorPickerDialog dialog, int color) {
                        // Running prepareSelection inside the callback hides the keyboard once the
                        // dialog is done.
                        Act_TextEffect.this.prepareSelection();
                        if (Act_TextEffect.this.shadowMode.equals("textshadow")) {
                            // Radius and offsets are read back from the view and passed again, so
                            // only the colour changes. Paint removes the shadow layer when the
                            // radius is 0, so a colour picked while the radius is 0 does not show
                            // until a radius is set.
                            Act_TextEffect.this.editText.setShadowLayer(Act_TextEffect.this.editText.getShadowRadius(), Act_TextEffect.this.editText.getShadowDx(),
                                    Act_TextEffect.this.editText.getShadowDy(), color);
                            Act_TextEffect.this.shadowColor = color;
                        }
                    }

                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }
                }).dialog.show();
                break;
            case 2131297009: {
                // Toggles strike-through
                if ((this.editText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != Paint.STRIKE_THRU_TEXT_FLAG) {
                    // The OR sets that bit and leaves the other paint flags, such as anti-aliasing,
                    // as they are.
                    this.editText.setPaintFlags(this.editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // The AND clears only the strike-through bit.
                    this.editText.setPaintFlags(this.editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;
            }
            case 2131297119: {
                // Toggles underline
                if ((this.editText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != Paint.UNDERLINE_TEXT_FLAG) {
                    // The OR leaves the other paint flags unchanged.
                    this.editText.setPaintFlags(this.editText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    // The AND clears only the underline bit.
                    this.editText.setPaintFlags(this.editText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                }
                break;
            }
            case 2131296427:
                // Every preset colour button follows these steps. The whole-view branch clears the
                // paint shader first, because a shader on the paint overrides its colour. Without
                // that step, a gradient or bitmap pattern applied earlier would keep showing and
                // the new colour would not appear.
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    // Changing the paint directly does not notify the view, so a redraw and
                    // relayout are requested. setTextColor then redraws with the new colour.
                    this.editText.requestLayout();
                    this.editText.setTextColor(Color.RED);
                } else {
                    // In the span path, passing "null" skips any bitmap before the colour is
                    // handled.
                    applySpanShader("null");
                    applySpanColor(Color.RED);
                }
                break;
            // Same steps as the previous case; only the packed ARGB value passed in differs. This
            // holds for each preset case through the one that sets black.
            case 2131296428:
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    this.editText.requestLayout();
                    this.editText.setTextColor(-1702802);
                } else {
                    applySpanShader("null");
                    applySpanColor(-1702802);
                }
                break;
            case 2131296429:
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    this.editText.requestLayout();
                    this.editText.setTextColor(-223198);
                } else {
                    applySpanShader("null");
                    applySpanColor(-223198);
                }
                break;
            case 2131296430:
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    this.editText.requestLayout();
                    this.editText.setTextColor(-5366888);
                } else {
                    applySpanShader("null");
                    applySpanColor(-5366888);
                }
                break;
            case 2131296431:
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    this.editText.requestLayout();
                    this.editText.setTextColor(-16238219);
                } else {
                    applySpanShader("null");
                    applySpanColor(-16238219);
                }
                break;
            case 2131296432:
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    this.editText.requestLayout();
                    this.editText.setTextColor(Color.GREEN);
                } else {
                    applySpanShader("null");
                    applySpanColor(Color.GREEN);
                }
                break;
            case 2131296433:
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    this.editText.requestLayout();
                    this.editText.setTextColor(Color.BLUE);
                } else {
                    applySpanShader("null");
                    applySpanColor(Color.BLUE);
                }
                break;
            case 2131296434:
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    this.editText.requestLayout();
                    this.editText.setTextColor(Color.YELLOW);
                } else {
                    applySpanShader("null");
                    applySpanColor(Color.YELLOW);
                }
                break;
            case 2131296435:
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    this.editText.requestLayout();
                    this.editText.setTextColor(Color.WHITE);
                } else {
                    applySpanShader("null");
                    applySpanColor(Color.WHITE);
                }
                break;
            case 2131296436:
                prepareSelection();
                this.alphaSeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.editText.getPaint().setShader(null);
                    this.editText.postInvalidate();
                    this.editText.requestLayout();
                    this.editText.setTextColor(Color.BLACK);
                } else {
                    applySpanShader("null");
                    applySpanColor(Color.BLACK);
                }
                break;
            case 2131296593:
                // setGravity replaces the whole gravity value. A vertical gravity from the layout
                // does not survive, because TextView fills in TOP when no vertical bit is given.
                this.editText.setGravity(Gravity.LEFT);
                break;
            case 2131296594:
                // Like the left case, this replaces the whole gravity value instead of adding a
                // horizontal bit to it.
                this.editText.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 2131296595:
                this.editText.setGravity(Gravity.RIGHT);
                break;
            // Tab handlers: each hides the other option panels and toggles its own, so at most one
            // panel is open.
            case 2131296688:
                this.fontLayout.setVisibility(View.GONE);
                this.fontOptionsLayout.setVisibility(View.GONE);
                this.textStyleLayout.setVisibility(View.GONE);
                this.shadowLayout.setVisibility(View.GONE);
                if (this.colorLayout.getVisibility() != View.VISIBLE) {
                    this.colorLayout.setVisibility(View.VISIBLE);
                } else {
                    this.colorLayout.setVisibility(View.GONE);
                }
                break;
            case 2131296689:
                this.fontOptionsLayout.setVisibility(View.GONE);
                this.fontLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.GONE);
                this.shadowLayout.setVisibility(View.GONE);
                if (this.textStyleLayout.getVisibility() != View.VISIBLE) {
                    this.textStyleLayout.setVisibility(View.VISIBLE);
                } else {
                    this.textStyleLayout.setVisibility(View.GONE);
                }
                break;
            case 2131296690:
                this.fontOptionsLayout.setVisibility(View.GONE);
                this.fontLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.GONE);
                this.textStyleLayout.setVisibility(View.GONE);
                if (this.shadowLayout.getVisibility() != View.VISIBLE) {
                    this.shadowLayout.setVisibility(View.VISIBLE);
                } else {
                    this.shadowLayout.setVisibility(View.GONE);
                }
                break;
            // The font tab sets the options panel visible before the toggle. In the else branch
            // both panels are then hidden again, so the options panel always ends up matching the
            // font panel.
            case 2131296691:
                this.colorLayout.setVisibility(View.GONE);
                this.fontOptionsLayout.setVisibility(View.VISIBLE);
                this.textStyleLayout.setVisibility(View.GONE);
                this.shadowLayout.setVisibility(View.GONE);
                if (this.fontLayout.getVisibility() != View.VISIBLE) {
                    this.fontLayout.setVisibility(View.VISIBLE);
                    this.fontOptionsLayout.setVisibility(View.VISIBLE);
                } else {
                    this.fontLayout.setVisibility(View.GONE);
                    this.fontOptionsLayout.setVisibility(View.GONE);
                }
                break;
            case 2131296925:
                // Clears any bitmap or gradient shader. After this the plain text colour shows
                // again in the whole-view path.
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    // The layer type is set again even when already software, so this path works
                    // no matter which button ran first.
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(null);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("null");
                }
                break;
            case 2131296926: {
                // The drawable is decoded on every click and wrapped in a shader that mirrors it
                // in both directions. Mirroring makes neighbouring tiles meet edge to edge without
                // seams. The shader is built before the mode check but used only by the whole-view
                // branch; the span branch passes the matching drawable name instead.
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165500), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    // The shader was set on the paint behind the view's back, so invalidate is
                    // needed for it to be drawn.
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh1");
                }
                break;
            }
            case 2131296927: {
                // Each remaining bitmap case repeats the previous one. It pairs its own drawable
                // id for the whole-view path with the drawable name sent to applySpanShader.
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165501), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh10");
                }
                break;
            }
            case 2131296928: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165502), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh11");
                }
                break;
            }
            case 2131296929: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165503), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh12");
                }
                break;
            }
            case 2131296930: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165504), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh13");
                }
                break;
            }
            case 2131296931: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165505), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh14");
                }
                break;
            }
            case 2131296932: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165506), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh15");
                }
                break;
            }
            case 2131296933: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165507), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh16");
                }
                break;
            }
            case 2131296934: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165508), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh17");
                }
                break;
            }
            case 2131296935: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165509), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh18");
                }
                break;
            }
            case 2131296936: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165510), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh19");
                }
                break;
            }
            case 2131296937: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165511), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh2");
                }
                break;
            }
            case 2131296938: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165512), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh20");
                }
                break;
            }
            case 2131296939: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165513), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh21");
                }
                break;
            }
            case 2131296940: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165514), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh22");
                }
                break;
            }
            case 2131296941: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165515), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh23");
                }
                break;
            }
            case 2131296942: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165516), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh24");
                }
                break;
            }
            case 2131296943: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165517), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh25");
                }
                break;
            }
            case 2131296944: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165518), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh26");
                }
                break;
            }
            case 2131296945: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165519), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh27");
                }
                break;
            }
            case 2131296946: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165520), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh28");
                }
                break;
            }
            case 2131296947: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165521), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh29");
                }
                break;
            }
            case 2131296948: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165522), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh3");
                }
                break;
            }
            case 2131296949: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165523), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh30");
                }
                break;
            }
            case 2131296950: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165524), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh31");
                }
                break;
            }
            case 2131296951: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165525), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh32");
                }
                break;
            }
            case 2131296952: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165526), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh33");
                }
                break;
            }
            case 2131296953: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165527), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh34");
                }
                break;
            }
            case 2131296954: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165528), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh35");
                }
                break;
            }
            case 2131296955: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165529), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh36");
                }
                break;
            }
            case 2131296956: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165530), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh4");
                }
                break;
            }
            case 2131296957: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165531), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh5");
                }
                break;
            }
            case 2131296958: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165532), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh6");
                }
                break;
            }
            case 2131296959: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165533), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh7");
                }
                break;
            }
            case 2131296960: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165534), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh8");
                }
                break;
            }
            // Last of the bitmap shader cases. Like the others, it decodes a fresh bitmap on each
            // click and does not cache it.
            case 2131296961: {
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), 2131165535), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                prepareSelection();
                if (this.shaderMode.equals("textshader")) {
                    this.editText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    this.editText.getPaint().setShader(shader);
                    this.editText.invalidate();
                    this.editText.requestLayout();
                } else {
                    applySpanShader("sh9");
                }
                break;
            }
            // Ids not listed above do nothing.
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(2131492902);
        // Found first, since every click handler and the seek bar values below act on this field.
        this.editText = findViewById(2131297045);
        findViewById(2131296593).setOnClickListener(this);
        findViewById(2131296594).setOnClickListener(this);
        findViewById(2131296595).setOnClickListener(this);
        findViewById(2131296396).setOnClickListener(this);
        findViewById(com.karumi.dexter.R.id.italic).setOnClickListener(this);
        findViewById(2131297119).setOnClickListener(this);
        findViewById(2131297009).setOnClickListener(this);
        // The back button has its own listener class instead of the onClick switch, so its id
        // never reaches the dispatcher.
        findViewById(2131296661).setOnClickListener(new BackClickListener(this));
        this.alphaValue = findViewById(2131297105);
        this.alphaSeekBar = findViewById(2131296828);
        // A range of 0–255 matches the alpha channel. At 255 the label reads "100%".
        this.alphaSeekBar.setMax(255);
        this.alphaSeekBar.setProgress(255);
        this.alphaValue.setText(formatPercent(this.alphaSeekBar.getProgress(), this.alphaSeekBar.getMax()));
        // The listener is attached only after the first progress and label are set. The
        // setProgress above therefore never reaches AlphaSeekBarListener. The blur and size bars
        // below follow the same order.
        this.alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        findViewById(2131296691).setOnClickListener(this);
        findViewById(2131296688).setOnClickListener(this);
        findViewById(2131296689).setOnClickListener(this);
        findViewById(2131296690).setOnClickListener(this);
        this.fontLayout = findViewById(2131297059);
        this.shadowLayout = findViewById(2131296966);
        this.colorLayout = findViewById(2131296465);
        this.fontOptionsLayout = findViewById(2131296827);
        this.textStyleLayout = findViewById(2131296963);
        this.bannerContainer = findViewById(2131296265);
        // List order is the order in which faces reach the spinner adapter. Asset paths are
        // case-sensitive, so the mix of ".TTF" and ".ttf" must match the files exactly.
        this.typefaces = new ArrayList<>();
        FontUtils.addFont(this, "font/f1.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f2.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f3.ttf", this.typefaces);
        FontUtils.addFont(this, "font/f4.ttf", this.typefaces);
        FontUtils.addFont(this, "font/f5.ttf", this.typefaces);
        FontUtils.addFont(this, "font/f6.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f7.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f8.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f9.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f10.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f11.ttf", this.typefaces);
        FontUtils.addFont(this, "font/f12.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f13.ttf", this.typefaces);
        FontUtils.addFont(this, "font/f14.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f15.TTF", this.typefaces);
        FontUtils.addFont(this, "font/f16.ttf", this.typefaces);
        FontUtils.addFont(this, "font/f17.TTF", this.typefaces);
        // The last face is loaded directly. Typeface.createFromAsset throws a RuntimeException
        // when the asset is missing, which would stop onCreate here.
        this.typefaces.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f18.TTF"));
        this.fontSpinner = findViewById(2131296988);
        // The adapter gets the filled list. Adding faces after this line would need the adapter to
        // be notified.
        this.fontAdapter = new FontSpinnerAdapter(this, this.typefaces, "Font");
        findViewById(2131296604).setOnClickListener(this);
        this.fontSpinner.setAdapter(this.fontAdapter);
        this.fontSpinner.setOnItemSelectedListener(new FontSelectedListener(this));
        // Every id from the shader-clear button to the last bitmap case is registered once here,
        // though not in the order of the switch.
        findViewById(2131296925).setOnClickListener(this);
        findViewById(2131296926).setOnClickListener(this);
        findViewById(2131296937).setOnClickListener(this);
        findViewById(2131296948).setOnClickListener(this);
        findViewById(2131296956).setOnClickListener(this);
        findViewById(2131296957).setOnClickListener(this);
        findViewById(2131296958).setOnClickListener(this);
        findViewById(2131296959).setOnClickListener(this);
        findViewById(2131296960).setOnClickListener(this);
        findViewById(2131296961).setOnClickListener(this);
        findViewById(2131296927).setOnClickListener(this);
        findViewById(2131296928).setOnClickListener(this);
        findViewById(2131296929).setOnClickListener(this);
        findViewById(2131296930).setOnClickListener(this);
        findViewById(2131296931).setOnClickListener(this);
        findViewById(2131296932).setOnClickListener(this);
        findViewById(2131296933).setOnClickListener(this);
        findViewById(2131296934).setOnClickListener(this);
        findViewById(2131296935).setOnClickListener(this);
        findViewById(2131296936).setOnClickListener(this);
        findViewById(2131296938).setOnClickListener(this);
        findViewById(2131296939).setOnClickListener(this);
        findViewById(2131296940).setOnClickListener(this);
        findViewById(2131296941).setOnClickListener(this);
        findViewById(2131296942).setOnClickListener(this);
        findViewById(2131296943).setOnClickListener(this);
        findViewById(2131296944).setOnClickListener(this);
        findViewById(2131296945).setOnClickListener(this);
        findViewById(2131296946).setOnClickListener(this);
        findViewById(2131296947).setOnClickListener(this);
        findViewById(2131296949).setOnClickListener(this);
        findViewById(2131296950).setOnClickListener(this);
        findViewById(2131296951).setOnClickListener(this);
        findViewById(2131296952).setOnClickListener(this);
        findViewById(2131296953).setOnClickListener(this);
        findViewById(2131296954).setOnClickListener(this);
        findViewById(2131296955).setOnClickListener(this);
        // The shadow picker, the preset colours, the colour picker and the interstitial button all
        // go to the same dispatcher.
        findViewById(2131296908).setOnClickListener(this);
        findViewById(2131296427).setOnClickListener(this);
        findViewById(2131296428).setOnClickListener(this);
        findViewById(2131296429).setOnClickListener(this);
        findViewById(2131296430).setOnClickListener(this);
        findViewById(2131296431).setOnClickListener(this);
        findViewById(2131296432).setOnClickListener(this);
        findViewById(2131296433).setOnClickListener(this);
        findViewById(2131296434).setOnClickListener(this);
        findViewById(2131296435).setOnClickListener(this);
        findViewById(2131296436).setOnClickListener(this);
        findViewById(2131296466).setOnClickListener(this);
        findViewById(2131296662).setOnClickListener(this);
        this.blurSeekBar = findViewById(2131296967);
        this.blurValue = findViewById(2131297106);
        // The blur bar's max is not set here. It is whatever the layout gives, or 100 when none is
        // given; with 100, progress 1 reads "01%".
        this.blurSeekBar.setProgress(1);
        this.blurValue.setText(formatPercent(this.blurSeekBar.getProgress(), this.blurSeekBar.getMax()));
        this.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        this.textSizeSeekBar = findViewById(2131296978);
        this.textSizeValue = findViewById(2131297107);
        // Size progress is 30 of a max of 70, so the label starts at 30/70, or "43%".
        this.textSizeSeekBar.setMax(70);
        this.textSizeSeekBar.setProgress(30);
        this.textSizeValue.setText(formatPercent(this.textSizeSeekBar.getProgress(), this.textSizeSeekBar.getMax()));
        this.textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
        // Runs last, once every view and listener above is in place.
        AdsManager.adHelper.loadNative(this);
    }
}

/*
 * Eye-retouching screen for one photo. It decodes the image named in the intent at screen width
 * and wraps it in an EditorView. LoadEyeDataTask then uses landmarks held in static fields of
 * Act_Beauty to build eye paths, crop rectangles and mask bitmaps on that view. Four tool buttons
 * set `mode` and start one of four AsyncTasks (tint, lines, outline, shadow) on the serial
 * executor. Each task repaints drawCanvas from originalBitmap and then draws its effect at the
 * strength held in `progress`. Releasing the seek bar reruns the task for the current mode, and
 * picking a colour reruns the tint.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.base.EditorView;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.AdCloseCallback;
import unnamed.BackClickListener;
import unnamed.BitmapDecoder;
import unnamed.BitmapUtils;
import unnamed.EyeRegionResult;
import unnamed.FaceLandmark;
import unnamed.ColorSwatchAdapter;
import unnamed.RecyclerItemClickHelper;

public class Act_Beauty_Eye extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Static, so a toast from an earlier failed load can be cancelled before a new one is shown.
     */
    public static Toast toast;
    public ImageView canvasView;
    public EditorView editorView;
    public LinearLayout applyButton;
    public LinearLayout backButton;
    public LinearLayout adjustPanel;
    public Animation fadeIn;
    public Bitmap sourceBitmap;
    public LinearLayout container;
    public RecyclerView filterList;
    public LinearLayout optionsPanel;
    public SeekBar strengthBar;
    public Animation slideIn;
    /**
     * Index into BitmapUtils.colors that TintEyesTask reads. Opening the colour tool sets it to 5,
     * and tapping the colour list sets it to the tapped position.
     */
    public int selectedIndex;
    public List<FaceLandmark> eyeLandmarks = new ArrayList<>();
    public int[] eyeBounds;
    /**
     * Selects the task that ProgressChangeListener reruns: 1 tint, 2 lines, 3 outline, 4 shadow.
     * At 0 (no tool chosen yet) releasing the bar starts nothing.
     */
    public int mode = 0;
    public int windowFeature = Window.FEATURE_NO_TITLE;
    public int maxAlpha = 100;
    /**
     * Serves three roles: it halves eyeSize when placing the highlight, doubles strength for the
     * outline, and sets the upward widening of the eye rectangle to half its height.
     */
    public int divisor = 2;
    /**
     * Tint alpha is strength times this value. At the bar maximum of 35 that gives 175, which
     * stays inside the 0–255 alpha range.
     */
    public int alphaScale = 5;
    public Context context = this;
    /**
     * Read by the background tasks and written by ProgressChangeListener. It starts at 23 of 35,
     * which DecimalFormat("00%") shows as "66%" (0.657 rounded).
     */
    public int progress = 23;
    public int maxProgress = 35;
    public ImageView unlockButton;
    public TextView progressText;
    public String imagePath;


    @Override
    public void onBackPressed() {
        // Back presses go through the ad helper, with an AdCloseCallback bound to this activity,
        // instead of finishing directly.
        AdsManager.adHelper.showAd(this, new AdCloseCallback(this));

    }

    @Override
    public void onClick(View view) {
        // Any click fades the canvas back in if it was hidden.
        if (canvasView.getVisibility() == View.INVISIBLE) {
            canvasView.setVisibility(View.VISIBLE);
            canvasView.startAnimation(fadeIn);
        }

        switch (view.getId()) {
            // If the adjust panel is already showing, this button closes the screen. Otherwise it
            // repaints the display from originalBitmap, which drops the tool preview, and swaps
            // back to the adjust panel.
            case 2131296715: //not apply
                strengthBar.setMax(maxProgress);
                if (adjustPanel.getVisibility() == View.VISIBLE) {
                    finish();
                    return;
                }
                editorView.displayCanvas.drawBitmap(editorView.originalBitmap, 0f, 0f, null);
                editorView.invalidate();
                optionsPanel.setVisibility(View.INVISIBLE);
                adjustPanel.setVisibility(View.VISIBLE);

                adjustPanel.startAnimation(slideIn);
                return;
            case 2131296716: // apply

                // Reloads originalBitmap from the editor's image path, so later tool runs start
                // from whatever is now stored at that path.
                editorView.originalBitmap = BitmapFactory.decodeFile(editorView.getImagePath());

                optionsPanel.setVisibility(View.INVISIBLE);
                adjustPanel.setVisibility(View.VISIBLE);
                adjustPanel.startAnimation(slideIn);
                strengthBar.setMax(maxProgress);
                return;
            default:
                // The tool buttons below share a pattern. Each resets the bar to 15, shows the
                // options panel, hides the adjust panel and queues its task.
                switch (view.getId()) {
                    case 2131296708:
                        // setProgress fires onProgressChanged, which updates `progress` to 15
                        // before the queued task reads it. The label then shows 15/35 as "43%".
                        strengthBar.setProgress(15);
                        if (filterList.getVisibility() == View.VISIBLE) {
                            filterList.setVisibility(View.GONE);
                        }
                        if (strengthBar.getVisibility() == View.INVISIBLE) {
                            strengthBar.setVisibility(View.VISIBLE);
                        }
                        optionsPanel.setVisibility(View.VISIBLE);
                        adjustPanel.setVisibility(View.INVISIBLE);

                        optionsPanel.startAnimation(slideIn);
                        mode = 3;

                        // SERIAL_EXECUTOR runs queued tasks one at a time, so rapid taps never
                        // draw on drawCanvas at the same time.
                        new DrawEyeOutlineTask(editorView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                        return;
                    case 2131296709: //color
                        strengthBar.setProgress(15);
                        if (filterList.getVisibility() == View.GONE || filterList.getVisibility() == View.INVISIBLE) {
                            filterList.setVisibility(View.VISIBLE);
                        }
                        // A fresh adapter over the same colour array is set each time the colour
                        // tool opens.
                        ColorSwatchAdapter filterAdapter = new ColorSwatchAdapter(BitmapUtils.colors, false);

                        filterList.setAdapter(filterAdapter);
                        adjustPanel.setVisibility(View.INVISIBLE);
                        optionsPanel.setVisibility(View.VISIBLE);
                        if (strengthBar.getVisibility() == View.INVISIBLE) {
                            strengthBar.setVisibility(View.VISIBLE);
                        }
                        optionsPanel.startAnimation(slideIn);

                        this.mode = 1;
                        // The first tint after opening the tool uses colour index 5, so
                        // BitmapUtils.colors needs at least six entries.
                        selectedIndex = 5;
                        new TintEyesTask(editorView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                        return;
                    case 2131296710:
                        strengthBar.setProgress(15);
                        this.mode = 4;
                        if (filterList.getVisibility() == View.VISIBLE) {
                            filterList.setVisibility(View.GONE);
                        }
                        optionsPanel.setVisibility(View.VISIBLE);
                        if (strengthBar.getVisibility() == View.INVISIBLE) {
                            strengthBar.setVisibility(View.VISIBLE);
                        }

                        adjustPanel.setVisibility(View.INVISIBLE);

                        optionsPanel.startAnimation(slideIn);
                        new ApplyShadowTask(editorView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                        return;
                    case 2131296711: //unlock
                        // Only shows an interstitial through ActionDispatcher; this button does
                        // not change panels or mode.
                        AdsManager.adHelper.showInterstitial(this, new ActionDispatcher(this));

                        return;
                    case 2131296712:
                        strengthBar.setProgress(15);
                        if (filterList.getVisibility() == View.VISIBLE) {
                            filterList.setVisibility(View.GONE);
                        }
                        optionsPanel.setVisibility(View.VISIBLE);
                        if (strengthBar.getVisibility() == View.INVISIBLE) {
                            strengthBar.setVisibility(View.VISIBLE);
                        }
                        adjustPanel.setVisibility(View.INVISIBLE);

                        optionsPanel.startAnimation(slideIn);
                        this.mode = 2;
                        new DrawEyeLinesTask(editorView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call comes ahead of
        // setContentView.
        requestWindowFeature(windowFeature);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_beauty_eye);
        getWindowManager();
        getIntent().getStringExtra("imagePath");
        this.container = findViewById(R.id.main_canvas);


        LinearLayout outLay = findViewById(R.id.out_line);
        outLay.setOnClickListener(this);

        LinearLayout lineColor = findViewById(R.id.line_color);
        lineColor.setOnClickListener(this);

        LinearLayout shadow = findViewById(R.id.shadow);
        shadow.setOnClickListener(this);
        LinearLayout colorLay = findViewById(R.id.lineColor);
        colorLay.setOnClickListener(this);
        canvasView = findViewById(R.id.canvas);
        canvasView.setOnTouchListener(this);
        applyButton = findViewById(R.id.apply);
        unlockButton = findViewById(R.id.unlockImage);

        backButton = findViewById(R.id.back);

        progressText = findViewById(R.id.progress);

        // This local shadows the backButton field, so the field is referenced with `this.` two
        // lines below.
        View backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new BackClickListener(this));

        applyButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);

        unlockButton.setOnClickListener(this);
        ImageView outView = findViewById(R.id.out_image);
        ImageView lineColorView = findViewById(R.id.lineColor_image);
        ImageView shadow_image = findViewById(R.id.shadow_image);
        ImageView colorImage = findViewById(R.id.color_image);


        TextView outLabel = findViewById(R.id.out_text);
        TextView colorLabel = findViewById(R.id.linecolor_text);
        TextView shadow_text = findViewById(R.id.shadow_text);
        TextView colorText = findViewById(R.id.color_text);
        TextView applyText = findViewById(R.id.applyText);

        Animation slideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_slide_out);
        this.slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_slide_in);
        this.fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_fade_in);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        // The photo is decoded to fit the device width. The container is then sized to the bitmap
        // and centred, so EditorView pixels line up with bitmap coordinates.
        sourceBitmap = new BitmapDecoder().decode(getIntent().getStringExtra("imagePath"), deviceWidth);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight());

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        container.setLayoutParams(layoutParams);

        filterList = findViewById(R.id.filter_list);
        filterList.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(
                        this,
                        RecyclerView.HORIZONTAL,
                        false);
        filterList.setLayoutManager(linearLayoutManager);
        ColorSwatchAdapter filterAdapter = new ColorSwatchAdapter(BitmapUtils.colors, false);
        filterList.setAdapter(filterAdapter);
        // Taps on colour items go to EyeItemClickListener.
        filterList.addOnItemTouchListener(new RecyclerItemClickHelper(context, new EyeItemClickListener()));
        editorView = new EditorView(this, sourceBitmap);

        this.container.addView(this.editorView);

        // Plain execute() uses AsyncTask's default serial executor, so tool tasks queued with
        // SERIAL_EXECUTOR wait behind this loader's background work.
        new LoadEyeDataTask(this.editorView, false).execute(new Void[0]);

        strengthBar = findViewById(R.id.seekBar);

        LinearLayout backtwo = findViewById(R.id.linear_back);
        LinearLayout apply_two = findViewById(R.id.linear_apply);

        optionsPanel = findViewById(R.id.adjuster);
        adjustPanel = findViewById(R.id.originalAppear);
        // The max is set before the progress so 23 is not clamped against another range. The
        // listener is attached afterwards, so the label has to be filled in by hand on the next
        // lines.
        strengthBar.setMax(maxProgress);
        strengthBar.setProgress(progress);
        strengthBar.setOnSeekBarChangeListener(new ProgressChangeListener());
        progressText.setText(new DecimalFormat("00%").format((float) progress / (float) maxProgress));
        AdsManager.adHelper.loadNative(this);

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Press-and-hold comparison: the finger-down state shows the earlier image and the
        // finger-up state restores the edited one. In the adjust panel those are sourceBitmap and
        // originalBitmap; in a tool panel they are originalBitmap and overlayBitmap.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (adjustPanel.getVisibility() == View.VISIBLE) {
                    editorView.displayCanvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
                    editorView.invalidate();
                } else {
                    editorView.displayCanvas.drawBitmap(editorView.originalBitmap, 0.0f, 0.0f, null);
                    editorView.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (adjustPanel.getVisibility() == View.VISIBLE) {
                    editorView.displayCanvas.drawBitmap(editorView.originalBitmap, 0.0f, 0.0f, null);
                    editorView.invalidate();
                } else {
                    editorView.displayCanvas.drawBitmap(editorView.overlayBitmap, 0.0f, 0.0f, null);
                    editorView.invalidate();
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which the view requires in order to deliver the
        // matching ACTION_UP.
        return true;
    }

    /**
     * Shadow tool. It builds a shadow bitmap per eye from the precomputed mask bitmaps and paths,
     * then draws each at its mask rectangle's top-left corner.
     */
    public class ApplyShadowTask extends AsyncTask<Void, Void, Void> {
        public EditorView editor;

        public ApplyShadowTask(EditorView view) {
            editor = view;
        }

        protected Void doInBackground(Void[] voids) {
            // Every task first repaints the full image from originalBitmap, so successive runs
            // replace the effect instead of stacking it.
            editor.drawCanvas.drawBitmap(editor.originalBitmap, 0.0f, 0.0f, null);
            Bitmap shadow = BitmapUtils.shadowBitmap(editor.samplePaint, editor.leftMaskBitmap, editor.leftMaskPath, editor.paint, editor.clearPaint, progress);
            if (shadow != null && !shadow.isRecycled()) {
                editor.drawCanvas.drawBitmap(shadow, (float) editor.leftMaskRect.left, (float) editor.leftMaskRect.top, null);
                // The right eye is drawn only after the left shadow succeeds. A null or recycled
                // left result skips both eyes.
                shadow = BitmapUtils.shadowBitmap(editor.samplePaint, editor.rightMaskBitmap, editor.rightMaskPath, editor.paint, editor.clearPaint, progress);
                if (shadow != null && !shadow.isRecycled()) {
                    editor.drawCanvas.drawBitmap(shadow, (float) editor.rightMaskRect.left, (float) editor.rightMaskRect.top, null);
                    shadow.recycle();
                }
            }
            return null;
        }

        /**
         * Runs on the main thread once drawing finishes. It refreshes the editor's display from
         * drawCanvas and schedules a redraw.
         */
        protected void onPostExecute(Void voidR) {
            editor.redraw();
            editor.invalidate();
        }
    }

    /**
     * Outline tool. It draws each eye's outline path, stored in local coordinates, back at its
     * leftPathOffset/rightPathOffset rectangle.
     */
    public class DrawEyeOutlineTask extends AsyncTask<Void, Void, Void> {
        public EditorView editor;

        public DrawEyeOutlineTask(EditorView view) {
            editor = view;
        }

        protected Void doInBackground(Void[] voids) {

            editor.strength = progress;
            editor.drawCanvas.drawBitmap(editor.originalBitmap, 0.0f, 0.0f, null);
            if (editor.leftEyePath != null) {
                // The amount passed is strength times divisor; at the default 15 that is 30. Each
                // eye is null-checked separately, so one eye can be drawn without the other.
                BitmapUtils.drawOutline(editor.drawCanvas, editor.samplePaint, editor.originalBitmap, editor.leftEyePath, editor.leftPathOffset, editor.paint, editor.clearPaint, editor.blendFactor, editor.strength * divisor);
            }

            if (editor.rightEyePath != null) {
                BitmapUtils.drawOutline(editor.drawCanvas, editor.samplePaint, editor.originalBitmap, editor.rightEyePath, editor.rightPathOffset, editor.paint, editor.clearPaint, editor.blendFactor, editor.strength * divisor);
            }
            return null;
        }

        protected void onPostExecute(Void mparam) {
            editor.redraw();
            editor.invalidate();
        }
    }

    /**
     * Colour tool. It recolours the mask, overlays it on a copy of the highlight and clips that to
     * each eye polygon. The clipped crops are then blended back over the photo with blur and
     * progress-based alpha.
     */
    public class TintEyesTask extends AsyncTask<Void, Void, Void> {
        public EditorView editor;

        public TintEyesTask(EditorView view) {
            editor = view;
        }

        protected Void doInBackground(Void[] voids) {
            editor.drawCanvas.drawBitmap(editor.originalBitmap, 0.0f, 0.0f, null);
            if (editor.eyeMaskPixels != null) {
                int color = BitmapUtils.colors[selectedIndex];
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);
                // Each non-transparent mask pixel keeps its alpha and takes the chosen RGB. For
                // example, 0x80FFFFFF with colour 0xFF3366CC becomes 0x803366CC. Because the alpha
                // is kept, recolouring again with a new colour overwrites the old one fully.
                for (int i = 0; i < editor.eyeMaskPixels.length; i++) {
                    if (editor.eyeMaskPixels[i] != 0) {
                        editor.eyeMaskPixels[i] = Color.argb(Color.alpha(editor.eyeMaskPixels[i]), r, g, b);
                    }
                }
                // Writes the recoloured pixels back into eyeMask with a row stride of its width,
                // matching how LoadEyeDataTask read them.
                editor.eyeMask.setPixels(editor.eyeMaskPixels, 0, editor.eyeMask.getWidth(), 0, 0, editor.eyeMask.getWidth(), editor.eyeMask.getHeight());
                if (editor.highlightBitmap == null || editor.highlightBitmap.isRecycled()) {
                    return null;
                }
                // The recoloured mask is overlaid on a copy of the highlight bitmap, which both
                // eyes reuse below; the highlight itself stays clean for the next colour.
                Bitmap highlight = editor.highlightBitmap.copy(Bitmap.Config.ARGB_8888, true);
                editor.highlightCanvas = new Canvas(highlight);
                Paint paint = new Paint();
                // OVERLAY blends the tinted mask with the highlight's shading rather than covering
                // it.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
                if (editor.eyeMask != null && !editor.eyeMask.isRecycled()) {
                    editor.highlightCanvas.drawBitmap(editor.eyeMask, 0.0f, 0.0f, paint);
                    if (editor.leftCropBitmap == null || editor.leftCropBitmap.isRecycled()) {
                        return null;
                    }
                    // Fills the reusable crop bitmap with the matching region of the original at
                    // 1:1, since the destination rect has the crop's own size.
                    Canvas leftCrop = new Canvas(editor.leftCropBitmap);
                    leftCrop.drawBitmap(editor.originalBitmap, editor.leftCropRect, new Rect(0, 0, editor.leftCropRect.width(), editor.leftCropRect.height()), null);
                    if (editor.leftLandmarks == null || editor.leftLandmarks.size() == 0) {
                        return null;
                    }
                    Path leftEyePath = BitmapUtils.toPath(editor.leftLandmarks);
                    // Moves the eye polygon from image coordinates into crop-local coordinates.
                    leftEyePath.offset(-editor.leftCropRect.left, -editor.leftCropRect.top);
                    // Inverse even-odd fill with CLEAR erases everything outside the eye polygon,
                    // leaving only eye pixels with alpha.
                    leftEyePath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
                    Paint erasePaint = new Paint();
                    erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    leftCrop.drawPath(leftEyePath, erasePaint);
                    Paint keepInsidePaint = new Paint();
                    // SRC_IN keeps source pixels only where the crop still has alpha, so the
                    // highlight lands inside the eye and nowhere else.
                    keepInsidePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    if (editor.highlightBitmap != null && !editor.highlightBitmap.isRecycled() && editor.leftEyeCenter != null) {
                        // Centres the eyeSize square on the eye centre in crop coordinates. For
                        // example, centre (200,150), eyeSize 40 and crop origin (170,125) give an
                        // offset of (10,5).
                        leftCrop.drawBitmap(highlight, (float) ((editor.leftEyeCenter.x - (editorView.eyeSize / divisor)) - editor.leftCropRect.left), (float) ((editor.leftEyeCenter.y - (editorView.eyeSize / divisor)) - editor.leftCropRect.top), keepInsidePaint);
                        // The photo is repainted again just before compositing, so only this run's
                        // crops sit on top of it.
                        editor.drawCanvas.drawBitmap(editor.originalBitmap, 0.0f, 0.0f, null);
                        Paint cropPaint = new Paint();
                        editor.strength = progress;
                        cropPaint.setAlpha(editor.strength * alphaScale);
                        // A 2-pixel normal blur softens the crop edges where they meet the photo.
                        cropPaint.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL));
                        if (editor.leftCropBitmap == null || editor.leftCropBitmap.isRecycled()) {
                            return null;
                        }
                        editor.drawCanvas.drawBitmap(editor.leftCropBitmap, (float) editor.leftCropRect.left, (float) editor.leftCropRect.top, cropPaint);
                        if (editor.rightCropBitmap == null || editor.rightCropBitmap.isRecycled()) {
                            return null;
                        }
                        Canvas rightCrop = new Canvas(editor.rightCropBitmap);
                        rightCrop.drawBitmap(editor.originalBitmap, editor.rightCropRect, new Rect(0, 0, editor.rightCropRect.width(), editor.rightCropRect.height()), null);
                        if (editor.rightLandmarks == null || editor.rightLandmarks.size() == 0) {
                            return null;
                        }
                        Path rightEyePath = BitmapUtils.toPath(editor.rightLandmarks);
                        rightEyePath.offset(-editor.rightCropRect.left, -editor.rightCropRect.top);
                        rightEyePath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
                        // The right eye reuses erasePaint, keepInsidePaint, cropPaint and the same
                        // tinted highlight copy.
                        rightCrop.drawPath(rightEyePath, erasePaint);
                        if (editor.highlightBitmap != null && !editor.highlightBitmap.isRecycled() && editor.rightEyeCenter != null) {
                            rightCrop.drawBitmap(highlight, (float) ((editor.rightEyeCenter.x - (editorView.eyeSize / divisor)) - editor.rightCropRect.left), (float) ((editor.rightEyeCenter.y - (editorView.eyeSize / divisor)) - editor.rightCropRect.top), keepInsidePaint);
                            if (editor.rightCropBitmap == null || editor.rightCropBitmap.isRecycled()) {
                                return null;
                            }
                            editor.drawCanvas.drawBitmap(editor.rightCropBitmap, (float) editor.rightCropRect.left, (float) editor.rightCropRect.top, cropPaint);
                        }
                    }
                }
            }
            // Each early return above skips the remaining steps, but onPostExecute still shows
            // whatever drawCanvas holds by then. For example, a missing right crop leaves only the
            // left eye tinted.
            return null;
        }

        protected void onPostExecute(Void voidR) {
            editor.redraw();
            editor.invalidate();
        }
    }

    /**
     * Lines tool. It draws the scaled line data for each eye over the photo using overlayBitmap,
     * that eye's landmarks, the strength and blendFactor.
     */
    public class DrawEyeLinesTask extends AsyncTask<Void, Void, Void> {
        public EditorView editor;

        public DrawEyeLinesTask(EditorView view) {
            editor = view;
        }

        protected Void doInBackground(Void[] voids) {

            editor.strength = progress;
            editor.drawCanvas.drawBitmap(editor.originalBitmap, 0.0f, 0.0f, null);
            // Each side is skipped when its line list is empty, so one missing eye does not stop
            // the other.
            if (!editor.leftLines.isEmpty()) {
                BitmapUtils.drawLines(editor.drawCanvas, editor.overlayBitmap, editor.leftLandmarks, editor.leftLines, editor.strength, editor.blendFactor);
            }
            if (!editor.rightLines.isEmpty()) {
                BitmapUtils.drawLines(editor.drawCanvas, editor.overlayBitmap, editor.rightLandmarks, editor.rightLines, editor.strength, editor.blendFactor);
            }
            return null;
        }

        protected void onPostExecute(Void mparam) {
            editor.redraw();
            editor.invalidate();
        }

    }

    /**
     * Loads landmark data in the background, then on the main thread builds every derived path,
     * rectangle and bitmap the tool tasks read. Each block is guarded by a ready flag on the
     * EditorView, so it runs once per view.
     */
    public class LoadEyeDataTask extends AsyncTask<Void, Boolean, Boolean> {
        public EditorView editor;

        public LoadEyeDataTask(EditorView view, boolean z) {
            this.editor = view;
        }

        public void onPreExecute() {
        }

        public Boolean doInBackground(Void... voids) {
            try {
                // Landmarks and eye boxes come from static fields of Act_Beauty that are filled
                // before this screen opens.
                eyeLandmarks = Act_Beauty.landmarks;
                int[] points = Act_Beauty.eyePoints;
                eyeBounds = new int[4];
                int area = 0;
                // Keep the largest detected box, clamped to the bitmap
                for (int i = 0; i < points.length / 4; i++) {
                    // `points` is read in groups of four as left, top, right, bottom. For example,
                    // {10,20,60,50, 0,0,30,30} keeps the first box (area 1500 beats 900). Ties
                    // keep the earlier box because the comparison is strict. Empty input leaves
                    // eyeBounds all zero.
                    int offset = i * 4;
                    int width = points[offset + 2] - points[offset];
                    int height = points[offset + 3] - points[offset + 1];
                    if (width * height > area) {
                        int widthArea = width * height;
                        eyeBounds[0] = Math.max(0, points[offset]);
                        eyeBounds[1] = Math.max(0, points[offset + 1]);
                        eyeBounds[2] = Math.min(points[offset + 2], sourceBitmap.getWidth());
                        eyeBounds[3] = Math.min(points[offset + 3], sourceBitmap.getHeight());
                        area = widthArea;
                    }
                }
                editor.eyeRegion = new EyeRegionResult(eyeLandmarks, eyeBounds);
                editor.leftLandmarks.addAll(editor.eyeRegion.leftLandmarks());
                editor.rightLandmarks.addAll(editor.eyeRegion.rightLandmarks());
                // eyeRect refers to the same Rect object as eyeRegion.bounds, so the widening
                // below changes both.
                editor.eyeRect = editor.eyeRegion.bounds;
                // Widths and heights are re-read after each assignment. For example,
                // (100,200,180,240) becomes left 90 and top 180; right then uses the new width 90
                // to reach 191, and bottom uses height 60 to reach 247. The result is clamped to
                // the bitmap.
                editor.eyeRect.left = Math.max(0, editor.eyeRect.left - (editor.eyeRect.width() / 8));
                editor.eyeRect.top = Math.max(0, editor.eyeRect.top - (editor.eyeRect.height() / divisor));
                editor.eyeRect.right = Math.max(0, Math.min(sourceBitmap.getWidth(), editor.eyeRect.right + (editor.eyeRect.width() / 8)));
                editor.eyeRect.bottom = Math.max(0, Math.min(sourceBitmap.getHeight(), editor.eyeRect.bottom + (editor.eyeRect.height() / 8)));
            } catch (Exception e) {
                // Any failure here shows the "not found" toast and closes the screen through the
                // UI thread.
                runOnUiThread(new ShowNotFoundToast());
            }
            // Returns true on both paths, so onPostExecute runs either way.
            return true;
        }

        public void onPostExecute(Boolean result) {
            if (result) {
                if (!editorView.regionReady) {
                    // Needs landmarks for both eyes; otherwise no crop rects or tint bitmaps are
                    // built.
                    if (editorView.leftLandmarks != null && editorView.leftLandmarks.size() != 0 && editorView.rightLandmarks != null && editorView.rightLandmarks.size() != 0) {
                        editorView.leftEyePath = BitmapUtils.toPath(editorView.leftLandmarks);
                        editorView.rightEyePath = BitmapUtils.toPath(editorView.rightLandmarks);
                        editorView.leftEyeBounds = BitmapUtils.pathBounds(editorView.leftEyePath, editorView.originalBitmap);
                        editorView.rightEyeBounds = BitmapUtils.pathBounds(editorView.rightEyePath, editorView.originalBitmap);
                        if (editorView.firstLayout) {
                            editorView.firstLayout = false;
                            // eyeSize is 1.5 times the left eye's height and is set only once. A
                            // height of 30 gives 45, which sizes the mask, the highlight and the
                            // crop margin.
                            editorView.eyeSize = (int) (((float) editorView.leftEyeBounds.height()) * 1.5f);
                        }
                        // An existing eye centre is kept; the bounds centre is used only when none
                        // is set yet.
                        if (editorView.leftEyeCenter == null && editorView.leftEyeBounds != null) {
                            editorView.leftEyeCenter = new Point(editorView.leftEyeBounds.centerX(), editorView.leftEyeBounds.centerY());
                        }
                        editorView.leftCropRect = new Rect();
                        // The crop rect is the union of the eye bounds and the eyeSize square
                        // around the centre. Bounds (100,140,160,170) with centre (130,155) and
                        // eyeSize 45 give (100,133,160,177). That union holds both the clipped
                        // polygon and the placed highlight.
                        editorView.leftCropRect.left = editorView.leftEyeBounds.left > editorView.leftEyeCenter.x - (editorView.eyeSize / 2) ? editorView.leftEyeCenter.x - (editorView.eyeSize / 2) : editorView.leftEyeBounds.left;
                        editorView.leftCropRect.top = editorView.leftEyeBounds.top > editorView.leftEyeCenter.y - (editorView.eyeSize / 2) ? editorView.leftEyeCenter.y - (editorView.eyeSize / 2) : editorView.leftEyeBounds.top;
                        editorView.leftCropRect.right = editorView.leftEyeBounds.right > editorView.leftEyeCenter.x + (editorView.eyeSize / 2) ? editorView.leftEyeBounds.right : editorView.leftEyeCenter.x + (editorView.eyeSize / 2);
                        editorView.leftCropRect.bottom = editorView.leftEyeBounds.bottom > editorView.leftEyeCenter.y + (editorView.eyeSize / 2) ? editorView.leftEyeBounds.bottom : editorView.leftEyeCenter.y + (editorView.eyeSize / 2);
                        if (editorView.rightEyeCenter == null && editorView.rightEyeBounds != null) {
                            editorView.rightEyeCenter = new Point(editorView.rightEyeBounds.centerX(), editorView.rightEyeBounds.centerY());
                        }
                        editorView.rightCropRect = new Rect();
                        editorView.rightCropRect.left = editorView.rightEyeBounds.left > editorView.rightEyeCenter.x - (editorView.eyeSize / 2) ? editorView.rightEyeCenter.x - (editorView.eyeSize / 2) : editorView.rightEyeBounds.left;
                        editorView.rightCropRect.top = editorView.rightEyeBounds.top > editorView.rightEyeCenter.y - (editorView.eyeSize / 2) ? editorView.rightEyeCenter.y - (editorView.eyeSize / 2) : editorView.rightEyeBounds.top;
                        editorView.rightCropRect.right = editorView.rightEyeBounds.right > editorView.rightEyeCenter.x + (editorView.eyeSize / 2) ? editorView.rightEyeBounds.right : editorView.rightEyeCenter.x + (editorView.eyeSize / 2);
                        editorView.rightCropRect.bottom = editorView.rightEyeBounds.bottom > editorView.rightEyeCenter.y + (editorView.eyeSize / 2) ? editorView.rightEyeBounds.bottom : editorView.rightEyeCenter.y + (editorView.eyeSize / 2);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Requests mutable decoded bitmaps for the mask and highlight.
                        options.inMutable = true;
                        if (!(editorView.eyeMask == null || editorView.eyeMask.isRecycled())) {
                            editorView.eyeMask.recycle();
                        }
                        // The mask resource is scaled to an eyeSize square, and its pixels are
                        // copied into eyeMaskPixels for TintEyesTask to recolour.
                        editorView.eyeMask = BitmapFactory.decodeResource(editorView.host.getResources(), 2131165407, options);
                        editorView.eyeMask = Bitmap.createScaledBitmap(editorView.eyeMask, editorView.eyeSize, editorView.eyeSize, false);
                        editorView.eyeMaskPixels = new int[(editorView.eyeMask.getWidth() * editorView.eyeMask.getHeight())];
                        editorView.eyeMask.getPixels(editorView.eyeMaskPixels, 0, editorView.eyeMask.getWidth(), 0, 0, editorView.eyeMask.getWidth(), editorView.eyeMask.getHeight());
                        if (!(editorView.highlightBitmap == null || editorView.eyeMask.isRecycled())) {
                            editorView.highlightBitmap.recycle();
                        }
                        editorView.highlightBitmap = BitmapFactory.decodeResource(editorView.host.getResources(), 2131165406, options);
                        editorView.highlightBitmap = Bitmap.createScaledBitmap(editorView.highlightBitmap, editorView.eyeSize, editorView.eyeSize, false);
                        if (!(editorView.leftCropBitmap == null || editorView.leftCropBitmap.isRecycled())) {
                            editorView.leftCropBitmap.recycle();
                        }
                        // Crop bitmaps are allocated once at crop-rect size and reused by every
                        // tint run. Bitmap.createBitmap rejects a zero width or height.
                        editorView.leftCropBitmap = Bitmap.createBitmap(editorView.leftCropRect.width(), editorView.leftCropRect.height(), Bitmap.Config.ARGB_8888);
                        if (!(editorView.rightCropBitmap == null || editorView.rightCropBitmap.isRecycled())) {
                            editorView.rightCropBitmap.recycle();
                        }
                        editorView.rightCropBitmap = Bitmap.createBitmap(editorView.rightCropRect.width(), editorView.rightCropRect.height(), Bitmap.Config.ARGB_8888);
                        editorView.regionReady = true;
                    }
                }
                if (!editorView.linesReady) {
                    // Line data for the lines tool comes from the landmarks scaled by the editor's
                    // source dimensions.
                    editorView.leftLines = BitmapUtils.scaleLandmarks(editorView.leftLandmarks, editorView.sourceWidth, editorView.sourceHeight);
                    editorView.rightLines = BitmapUtils.scaleLandmarks(editorView.rightLandmarks, editorView.sourceWidth, editorView.sourceHeight);
                    editorView.linesReady = true;
                }
                if (!editorView.paintsReady) {
                    editorView.paintsReady = true;
                    // clearPaint (SRC_IN) and the white, anti-aliased, fill-and-stroke paint are
                    // shared by the outline and shadow helpers.
                    editorView.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    editorView.paint.setColor(Color.WHITE);
                    editorView.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    editorView.paint.setAntiAlias(true);
                    if (editorView.leftLandmarks != null && editorView.leftLandmarks.size() != 0) {
                        // The outline path is built from a landmark selection and replaces the
                        // path set above. It is then shifted into its own padded rectangle, whose
                        // origin is kept in leftPathOffset so the outline task can place it back.
                        // The right path is built only when the left one exists.
                        editorView.leftEyePath = BitmapUtils.toPath(FaceLandmark.select(editorView.leftLandmarks, 2, 20, false));
                        editorView.leftPathOffset = BitmapUtils.pathRect(editorView.leftEyePath, editorView.originalBitmap, 5);
                        editorView.leftEyePath.offset(-editorView.leftPathOffset.left, -editorView.leftPathOffset.top);
                        if (editorView.rightLandmarks != null && editorView.rightLandmarks.size() != 0) {
                            editorView.rightEyePath = BitmapUtils.toPath(FaceLandmark.select(editorView.rightLandmarks, 2, 20, false));
                            editorView.rightPathOffset = BitmapUtils.pathRect(editorView.rightEyePath, editorView.originalBitmap, 5);
                            editorView.rightEyePath.offset(-editorView.rightPathOffset.left, -editorView.rightPathOffset.top);
                        }
                    }
                }
                if (!editorView.maskReady) {
                    editorView.maskReady = true;
                    editorView.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    if (editorView.leftLandmarks != null && editorView.leftLandmarks.size() != 0) {
                        // Mask paths are built from rounded landmark selections, with their bounds
                        // clamped against the original bitmap.
                        editorView.leftMaskPath = BitmapUtils.toMaskPath(FaceLandmark.filterRound(editorView.leftLandmarks, 2, 20));
                        editorView.leftMaskRect = BitmapUtils.pathBounds(editorView.leftMaskPath, editorView.originalBitmap);
                        if (editorView.rightLandmarks != null && editorView.rightLandmarks.size() != 0) {
                            editorView.rightMaskPath = BitmapUtils.toMaskPath(FaceLandmark.filterRound(editorView.rightLandmarks, 2, 20));
                            editorView.rightMaskRect = BitmapUtils.pathBounds(editorView.rightMaskPath, editorView.originalBitmap);
                            // Before each fillMask call, paint takes the average colour of the
                            // original inside that eye's mask rect. It is left holding the right
                            // eye's average afterwards.
                            editorView.paint.setColor(BitmapUtils.averageColor(editorView.originalBitmap, editorView.leftMaskRect));
                            editorView.leftMaskBitmap = Bitmap.createBitmap(editorView.leftMaskRect.width(), editorView.leftMaskRect.height(), Bitmap.Config.ARGB_8888);
                            BitmapUtils.fillMask(editorView.samplePaint, editorView.leftMaskPath, editorView.leftMaskRect, editorView.originalBitmap, editorView.leftMaskBitmap, editorView.paint);
                            editorView.paint.setColor(BitmapUtils.averageColor(editorView.originalBitmap, editorView.rightMaskRect));
                            editorView.rightMaskBitmap = Bitmap.createBitmap(editorView.rightMaskRect.width(), editorView.rightMaskRect.height(), Bitmap.Config.ARGB_8888);
                            BitmapUtils.fillMask(editorView.samplePaint, editorView.rightMaskPath, editorView.rightMaskRect, editorView.originalBitmap, editorView.rightMaskBitmap, editorView.paint);
                            // Paths are moved to mask-local coordinates only after fillMask has
                            // used them in image coordinates; ApplyShadowTask expects the local
                            // form.
                            editorView.leftMaskPath.offset(-editorView.leftMaskRect.left, -editorView.leftMaskRect.top);
                            editorView.rightMaskPath.offset(-editorView.rightMaskRect.left, -editorView.rightMaskRect.top);
                        }
                    }
                }
            }
        }

        /**
         * Cancels any earlier toast so failures do not queue. It uses the application context
         * because the activity finishes right after.
         */
        public class ShowNotFoundToast implements Runnable {
            public void run() {
                if (Act_Beauty_Eye.toast != null) {
                    Act_Beauty_Eye.toast.cancel();
                }
                Act_Beauty_Eye.toast = Toast.makeText(Act_Beauty_Eye.this.getApplicationContext(), "Could not find eyes...", Toast.LENGTH_SHORT);
                Act_Beauty_Eye.toast.show();
                Act_Beauty_Eye.this.finish();
            }
        }
    }

    public class EyeItemClickListener implements RecyclerItemClickHelper.OnItemClickListener {
        public void onItemClick(View view, int i) {
            // The index is always stored, but only the colour tool (mode 1) re-tints at once; in
            // other modes the pick is kept for the next tint.
            selectedIndex = i;
            if (mode == 1) {
                new TintEyesTask(editorView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            }
        }


    }
    public class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The parameter shadows the outer field, hence the qualified assignment. This also
            // fires for programmatic setProgress calls such as the reset to 15.
            Act_Beauty_Eye.this.progress = progress;
            // Uses the bar's current max, so the label matches whatever range onClick has set.
            progressText.setText(new DecimalFormat("00%").format((float) progress / (float) seekBar.getMax()));
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            // Rendering waits until the finger lifts, so one drag queues at most one task for the
            // current mode.
            if (mode == 1) {
                new TintEyesTask(editorView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            } else if (mode == 2) {
                new DrawEyeLinesTask(editorView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            } else if (mode == 3) {
                new DrawEyeOutlineTask(editorView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            } else if (mode == 4) {
                new ApplyShadowTask(editorView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            }
        }

    }
}

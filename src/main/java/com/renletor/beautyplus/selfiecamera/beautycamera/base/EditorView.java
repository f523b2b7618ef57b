/*
 * Makes three copies of the source, originalBitmap, overlayBitmap and displayBitmap, each mutable
 * and the size of the source. Drawing through drawCanvas changes only overlayBitmap. The screen
 * changes only when redraw copies the overlay onto displayBitmap, which onDraw paints.
 * getImagePath saves what displayBitmap holds at that moment, so work not yet passed through
 * redraw is left out.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.EyeRegionResult;
import unnamed.FaceLandmark;

/**
 * Shows the eye screen's image at its own size. The effect tasks paint the base
 * (originalBitmap) and their effect into overlayBitmap through drawCanvas; redraw() then puts
 * that on the shown bitmap, which displayCanvas paints directly, for instance to compare.
 */
public class EditorView extends View {

    public Context host;
    public Bitmap originalBitmap, overlayBitmap, displayBitmap;
    public Canvas displayCanvas, drawCanvas, highlightCanvas;
    public EyeRegionResult eyeRegion;
    public Rect eyeRect;
    public List<FaceLandmark> leftLandmarks = new ArrayList<>(), rightLandmarks = new ArrayList<>();
    public List<FaceLandmark> leftLines, rightLines;
    public Path leftEyePath, rightEyePath, leftMaskPath, rightMaskPath;
    public Rect leftEyeBounds, rightEyeBounds, leftCropRect, rightCropRect, leftMaskRect, rightMaskRect, leftPathOffset, rightPathOffset;
    public Point leftEyeCenter, rightEyeCenter;
    public Bitmap eyeMask, highlightBitmap, leftCropBitmap, rightCropBitmap, leftMaskBitmap, rightMaskBitmap;
    public int[] eyeMaskPixels;
    public int eyeSize, strength, sourceWidth, sourceHeight;
    /** How far the liner and lash colours go from the eye's darkest colour towards black. */
    public float blendFactor = 0.5f;
    public Paint paint = new Paint(), samplePaint = new Paint(), clearPaint = new Paint();
    public boolean firstLayout = true, regionReady, linesReady, paintsReady, maskReady;

    public EditorView(Context context, Bitmap source) {
        super(context);
        host = context;
        sourceWidth = source.getWidth();
        sourceHeight = source.getHeight();
        // Separate copies let the overlay be repainted from the untouched original, and each is
        // mutable so a Canvas can wrap it.
        originalBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        overlayBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        displayBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        drawCanvas = new Canvas(overlayBitmap);
        displayCanvas = new Canvas(displayBitmap);
    }

    /** Shows the overlay's current contents. */
    public void redraw() {
        // Drawn at the origin with no paint; both bitmaps have the source's size, so the overlay
        // covers the whole shown bitmap.
        displayCanvas.drawBitmap(overlayBitmap, 0f, 0f, null);
    }

    /** Writes the shown image to a PNG file in the cache folder and returns its path. */
    public String getImagePath() {
        // The time in the name gives each save a new file, unlike the fixed temp.png of BrushView.
        File file = new File(host.getCacheDir(), "eye_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            displayBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            // A failed write is not swallowed: the caller gets an unchecked exception that names
            // the file.
            throw new IllegalStateException("Could not write " + file, e);
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Sized to the source whatever the parent allows, so touch and bitmap coordinates match.
        setMeasuredDimension(sourceWidth, sourceHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(displayBitmap, 0f, 0f, null);
    }
}

/*
 * The given bitmap is both what the view draws and what strokes are drawn into, so the caller's
 * own bitmap changes as the user paints. The constructor turns the caller's paint into round
 * strokes sized to the image. onTouchEvent extends a line from the last point on every event, and
 * save writes the same bitmap out as a PNG.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BuilderJoin;
import unnamed.BuilderStart;
import unnamed.CachePaths;

/**
 * Shows a bitmap at its own size from the top left and paints finger strokes into it with the
 * given paint, so a touch at (x, y) lands on pixel (x, y).
 */
public class BrushView extends View {
    public final Bitmap bitmap;
    public final Paint paint;
    public final Canvas canvas;
    public float lastX;
    public float lastY;

    public BrushView(Context context, Bitmap bitmap, Paint paint) {
        super(context);
        this.bitmap = bitmap;
        this.paint = paint;
        // Canvas needs a mutable bitmap, so callers pass a copy or a newly created one.
        this.canvas = new Canvas(bitmap);
        // Round caps make a touch without a move a dot and join the segments of a stroke.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A 600-pixel-wide bitmap gets a 50-pixel brush.
        paint.setStrokeWidth(bitmap.getWidth() / 12f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's size limits are ignored, so screen pixels and bitmap pixels match one to
        // one.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        viewCanvas.drawBitmap(bitmap, 0f, 0f, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            canvas.drawPoint(x, y, paint);
        } else {
            canvas.drawLine(lastX, lastY, x, y, paint);
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    /**
     * Writes the bitmap to temp.png in CachePaths.cacheDir and returns its path.
     */
    public String save() {
        File dir = new File(CachePaths.cacheDir);
        dir.mkdirs();
        // The name is fixed, so each save replaces the previous temp.png; on a write error the
        // error is printed and the path is still returned.
        String path = BuilderJoin.join(BuilderStart.of(CachePaths.cacheDir), File.separator, "temp.png");
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
}

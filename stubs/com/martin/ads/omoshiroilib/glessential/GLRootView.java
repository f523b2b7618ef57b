/*
 * Stand-in for the GL filter library's GLRootView: a GLSurfaceView that keeps the image size
 * (l x j) and ratio (k) the screen writes and measures itself to fit that ratio. The library's GL
 * drawing is not rebuilt: the view draws the image at its renderer's imagePath in software,
 * fitted to the view, and the chosen effect is not rendered.
 */
package com.martin.ads.omoshiroilib.glessential;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BitmapUtils2;
import unnamed.FilterRenderer;

public class GLRootView extends GLSurfaceView {
    // Image width and height in pixels, and width / height.
    public int l;
    public int j;
    public double k;
    public FilterRenderer renderer;
    public Bitmap image;

    public GLRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        super.setRenderer(renderer);
        this.renderer = (FilterRenderer) renderer;
    }

    /**
     * Takes the size the parent allows (the image size where it sets no bound) and shrinks one
     * side so that width / height equals k.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.resolveSize(l, widthMeasureSpec);
        int height = View.resolveSize(j, heightMeasureSpec);
        if (k > 0 && width > 0 && height > 0) {
            if (width < height * k) {
                height = (int) Math.round(width / k);
            } else {
                width = (int) Math.round(height * k);
            }
        }
        setMeasuredDimension(width, height);
    }

    /** Draws the renderer's image over the whole view, which onMeasure keeps at its ratio. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null && renderer != null && renderer.imagePath != null) {
            image = BitmapUtils2.loadBitmap(renderer.imagePath);
        }
        if (image != null) {
            canvas.drawBitmap(image, null, new Rect(0, 0, getWidth(), getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }
}

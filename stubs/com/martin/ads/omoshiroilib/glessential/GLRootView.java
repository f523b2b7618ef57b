/*
 * Stand-in for the GL filter library's GLRootView: a GLSurfaceView that keeps the image size
 * (l x j) and ratio (k) the screen writes and measures itself to fit that ratio.
 */
package com.martin.ads.omoshiroilib.glessential;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

public class GLRootView extends GLSurfaceView {
    // Image width and height in pixels, and width / height.
    public int l;
    public int j;
    public double k;

    public GLRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
}

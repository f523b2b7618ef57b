/*
 * Stand-in for the crop view library's CropImageView: shows a bitmap fitted into the view with a
 * crop frame of the chosen ratio centred on it, turns the bitmap by 90 degrees either way, and
 * returns the framed region (the whole image in the free and fit-image modes, masked to a circle
 * in the circle modes).
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {

    public enum CropMode {
        FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CIRCLE_SQUARE, CUSTOM
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private int customX = 1;
    private int customY = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** Switches to CUSTOM mode with a frame of ratioX:ratioY (width:height). */
    public void setCustomRatio(int ratioX, int ratioY) {
        customX = ratioX;
        customY = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    /** Turns the image itself; the frame is then fitted to the turned image. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    private boolean isCircle() {
        return cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE;
    }

    /** The frame in bitmap pixels: the largest centred rectangle of the mode's ratio. */
    private Rect frame() {
        // The frame here is always the largest centred rectangle of the ratio, so it cannot be
        // moved or resized; the library's view lets the user drag and resize it by touch. Example:
        // a 400x300 bitmap in SQUARE mode gets the 300x300 frame at left 50, top 0.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rx;
        int ry;
        switch (cropMode) {
            case SQUARE: case CIRCLE: case CIRCLE_SQUARE: rx = 1; ry = 1; break;
            case RATIO_3_4: rx = 3; ry = 4; break;
            case RATIO_4_3: rx = 4; ry = 3; break;
            case RATIO_9_16: rx = 9; ry = 16; break;
            case RATIO_16_9: rx = 16; ry = 9; break;
            case CUSTOM: rx = customX; ry = customY; break;
            default: return new Rect(0, 0, w, h);
        }
        int fw = w;
        int fh = h;
        if ((long) w * ry > (long) h * rx) {
            fw = Math.max(1, h * rx / ry);
        } else {
            fh = Math.max(1, w * ry / rx);
        }
        int left = (w - fw) / 2;
        int top = (h - fh) / 2;
        return new Rect(left, top, left + fw, top + fh);
    }

    /** The framed region of the (turned) image; pixels outside the circle are clear in the circle modes. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect f = frame();
        Bitmap out = Bitmap.createBitmap(bitmap, f.left, f.top, f.width(), f.height())
                .copy(Bitmap.Config.ARGB_8888, true);
        // Both circle modes mask the output here; in the library only CIRCLE gives a round bitmap,
        // while CIRCLE_SQUARE shows the circle guide but returns the square region.
        if (isCircle()) {
            int w = out.getWidth();
            int h = out.getHeight();
            int[] pixels = new int[w * h];
            out.getPixels(pixels, 0, w, 0, 0, w, h);
            float r = Math.min(w, h) / 2f;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    float dx = x + 0.5f - w / 2f;
                    float dy = y + 0.5f - h / 2f;
                    if (dx * dx + dy * dy > r * r) {
                        pixels[y * w + x] = Color.TRANSPARENT;
                    }
                }
            }
            out.setPixels(pixels, 0, w, 0, 0, w, h);
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        canvas.save();
        canvas.translate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        RectF f = new RectF(frame());
        // Dims the image outside the frame, then outlines the frame.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(0, 0, bitmap.getWidth(), f.top, paint);
        canvas.drawRect(0, f.bottom, bitmap.getWidth(), bitmap.getHeight(), paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, bitmap.getWidth(), f.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 / scale);
        paint.setColor(Color.WHITE);
        canvas.drawRect(f, paint);
        if (isCircle()) {
            canvas.drawOval(f, paint);
        }
        canvas.restore();
    }
}

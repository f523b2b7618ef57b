/*
 * The colour goes straight onto a mutable copy of the fitted image, so the BrushView's own bitmap
 * is the finished picture and nothing needs merging. ShowImageTask keeps that view in saver, and
 * onTouch marks the result as changed. The save button passes its listener, which carries the
 * activity as outer, to ActionDispatcher.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.base.BrushView;

import unnamed.ActionDispatcher;
import unnamed.BitmapDecoder;
import unnamed.CachePaths;

/**
 * Lip colour brush. The finger paints a see-through lip colour onto a copy of the image, and save
 * writes that copy to temp.png for the caller.
 */
public class Act_Beauty_Lip extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Null until ShowImageTask runs; its bitmap holds the edited image.
     */
    public BrushView saver;
    /** Turns RESULT_OK at the first stroke, so an unpainted save leaves the caller's image. */
    public int resultCode = RESULT_CANCELED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_lip);
        CachePaths.cacheDir = getCacheDir().getAbsolutePath();
        findViewById(R.id.save).setOnClickListener(new SaveClickListener());
        ((View) findViewById(R.id.canvas).getParent()).post(new ShowImageTask());
    }

    /** Runs once the space between the panels is laid out, and fits the image into it. */
    public class ShowImageTask implements Runnable {
        @Override
        public void run() {
            FrameLayout canvas = findViewById(R.id.canvas);
            View space = (View) canvas.getParent();
            Bitmap image = new BitmapDecoder().fit(getIntent().getStringExtra("imagePath"), space.getWidth(), space.getHeight());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Alpha builds up: the segments of a stroke overlap at their round ends, and going
            // over an area again darkens it further.
            paint.setColor(0x66D81B60);
            // The copy is mutable, as BrushView's Canvas needs, and leaves the decoded bitmap
            // untouched.
            saver = new BrushView(Act_Beauty_Lip.this, image.copy(Bitmap.Config.ARGB_8888, true), paint);
            saver.setOnTouchListener(Act_Beauty_Lip.this);
            canvas.addView(saver);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        resultCode = RESULT_OK;
        // Not consumed, so the brush paints the stroke.
        return false;
    }

    public class SaveClickListener implements View.OnClickListener {
        public final Act_Beauty_Lip outer = Act_Beauty_Lip.this;

        @Override
        public void onClick(View view) {
            new ActionDispatcher(this).onFinish();
        }
    }
}

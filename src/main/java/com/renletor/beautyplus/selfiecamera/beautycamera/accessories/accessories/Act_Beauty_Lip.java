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
    public BrushView saver;
    /** Turns RESULT_OK at the first stroke, so an unpainted save leaves the caller's image. */
    public int resultCode = RESULT_CANCELED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_lip);
        CachePaths.cacheDir = getCacheDir().getAbsolutePath();
        Bitmap image = new BitmapDecoder().decode(getIntent().getStringExtra("imagePath"),
                getResources().getDisplayMetrics().widthPixels);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x66D81B60);
        saver = new BrushView(this, image.copy(Bitmap.Config.ARGB_8888, true), paint);
        saver.setOnTouchListener(this);
        ((FrameLayout) findViewById(R.id.canvas)).addView(saver);
        findViewById(R.id.save).setOnClickListener(new SaveClickListener());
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

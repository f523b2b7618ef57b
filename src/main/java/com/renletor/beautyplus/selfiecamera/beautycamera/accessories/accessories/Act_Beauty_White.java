/*
 * ShowImageTask fits the file into the laid-out space and shows it in originalView. It builds a
 * lightened copy and adds a BrushView that paints from that copy into the transparent maskBitmap
 * above. onTouch records touched before each brush event. The save button goes through the
 * interstitial with AdClickListener, which carries the activity as outer. imagePath already names
 * the temp.png used for the result.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.base.BrushView;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.io.File;

import unnamed.ActionDispatcher;
import unnamed.BitmapDecoder;
import unnamed.BuilderJoin;
import unnamed.BuilderStart;
import unnamed.CachePaths;

/**
 * Whitening brush. The finger paints a lightened copy of the image into a clear mask above it,
 * and save, behind an ad, merges the two into temp.png for the caller.
 */
public class Act_Beauty_White extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Fitted image from the caller; the lightened copy is made from it once, and painting never
     * changes it.
     */
    public Bitmap sourceBitmap;
    public ImageView originalView;
    /**
     * Same size as sourceBitmap and transparent at first, so only painted areas cover the
     * original.
     */
    public Bitmap maskBitmap;
    public String imagePath;
    public File imageFile;
    public boolean touched;
    /** Result code of a touched save. */
    public int maxSize = RESULT_OK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_white);
        // The temp path and any BrushView save both build on this static folder, so it is set
        // first.
        CachePaths.cacheDir = getCacheDir().getAbsolutePath();
        // An untouched save returns the file at this path, so it is named before any save.
        imagePath = BuilderJoin.join(BuilderStart.of(CachePaths.cacheDir), File.separator, "temp.png");
        originalView = findViewById(R.id.image);

        findViewById(R.id.save).setOnClickListener(new AdClickListener());
        ((View) findViewById(R.id.canvas).getParent()).post(new ShowImageTask());
    }

    /** Runs once the space between the panels is laid out, and fits the image into it. */
    public class ShowImageTask implements Runnable {
        @Override
        public void run() {
            FrameLayout canvas = findViewById(R.id.canvas);
            View space = (View) canvas.getParent();
            // Width and height are known only after layout, which is why this runs in a posted
            // task.
            sourceBitmap = new BitmapDecoder().fit(getIntent().getStringExtra("imagePath"), space.getWidth(), space.getHeight());
            originalView.setImageBitmap(sourceBitmap);
            // Each channel gains 0x30, capped at white.
            Bitmap light = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint lighten = new Paint();
            // Multiplying by 0xFFFFFF keeps each channel as it is before the add. A channel of
            // 0x80 becomes 0xB0, and 0xE0 becomes 0xE0 + 0x30 = 0x110, capped to 0xFF.
            lighten.setColorFilter(new LightingColorFilter(0xFFFFFF, 0x303030));
            new Canvas(light).drawBitmap(sourceBitmap, 0f, 0f, lighten);
            maskBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Shader and mask share size and origin, so a stroke at (x, y) copies the lightened
            // pixel at (x, y).
            paint.setShader(new BitmapShader(light, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            BrushView brush = new BrushView(Act_Beauty_White.this, maskBitmap, paint);
            brush.setOnTouchListener(Act_Beauty_White.this);
            canvas.addView(brush);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Set on every event of a stroke, not only the first.
        touched = true;
        // Not consumed, so the brush paints the stroke.
        return false;
    }

    public class AdClickListener implements View.OnClickListener {
        public final Act_Beauty_White outer = Act_Beauty_White.this;

        @Override
        public void onClick(View view) {
            AdsManager.adHelper.showInterstitial(outer, new ActionDispatcher(this));
        }
    }

    public class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Nothing waits for the scan; the result is returned right after the write.
        }
    }
}

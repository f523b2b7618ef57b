/*
 * ShowImageTask waits for layout and fits the "imagePath" file into the free space. It builds a
 * blurred twin and adds a BrushView whose paint samples that twin into a transparent overlay
 * stacked over imageView. onTouch sets modified on each touch before the brush draws. The save
 * button hands SaveClickListener, which carries the activity as outer, to ActionDispatcher;
 * tempPath and resultCode are ready from onCreate on.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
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

import java.io.File;

import unnamed.ActionDispatcher;
import unnamed.BitmapDecoder;
import unnamed.BuilderJoin;
import unnamed.BuilderStart;
import unnamed.CachePaths;

/**
 * Blur brush. The finger paints a blurred copy of the image into a clear overlay above it, and
 * save merges the two into temp.png for the caller.
 */
public class Act_Beauty_Blur extends AppCompatActivity implements View.OnTouchListener {
    public View topPanel;
    public View bottomPanel;
    /** Holds the image and the overlay, sized to the image. */
    public View canvasView;
    public ImageView imageView;
    public Bitmap overlayBitmap;
    public String tempPath;
    public boolean modified;
    /**
     * Never changed in this class; whether a stroke was made is kept in modified instead.
     */
    public int resultCode = RESULT_OK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_blur);
        // Both the temp path and BrushView.save build on this static folder, so it is set before
        // anything is saved.
        CachePaths.cacheDir = getCacheDir().getAbsolutePath();
        // An unmodified save returns the file at this path, so it is named before any save.
        tempPath = BuilderJoin.join(BuilderStart.of(CachePaths.cacheDir), File.separator, "temp.png");
        topPanel = findViewById(R.id.topPanel);
        bottomPanel = findViewById(R.id.bottomPanel);
        canvasView = findViewById(R.id.canvas);
        imageView = findViewById(R.id.image);
        findViewById(R.id.save).setOnClickListener(new SaveClickListener());
        ((View) canvasView.getParent()).post(new ShowImageTask());
    }

    /** Runs once the space between the panels is laid out, and fits the image into it. */
    public class ShowImageTask implements Runnable {
        @Override
        public void run() {
            View space = (View) canvasView.getParent();
            // The space's size is known here because the task was posted after layout; in onCreate
            // both would still be 0.
            Bitmap image = new BitmapDecoder().fit(getIntent().getStringExtra("imagePath"), space.getWidth(), space.getHeight());
            imageView.setImageBitmap(image);
            // Scaling down and back up with filtering blurs by about the scale factor.
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / 8), Math.max(1, image.getHeight() / 8), true);
            Bitmap blurred = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), true);
            // Starts fully transparent, so unpainted parts show the sharp image underneath.
            overlayBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The blurred bitmap matches the overlay's size and sits at the origin, so each
            // painted pixel takes the blurred pixel at the same spot; CLAMP only matters at the
            // edges.
            paint.setShader(new BitmapShader(blurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            BrushView brush = new BrushView(Act_Beauty_Blur.this, overlayBitmap, paint);
            brush.setOnTouchListener(Act_Beauty_Blur.this);
            ((FrameLayout) canvasView).addView(brush);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Set on every event of a stroke, not only the first.
        modified = true;
        // Not consumed, so the brush paints the stroke.
        return false;
    }

    public class SaveClickListener implements View.OnClickListener {
        public final Act_Beauty_Blur outer = Act_Beauty_Blur.this;

        @Override
        public void onClick(View view) {
            new ActionDispatcher(this).onFinish();
        }
    }

    public class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Nothing waits for the scan; the result is returned right after the write.
        }
    }
}

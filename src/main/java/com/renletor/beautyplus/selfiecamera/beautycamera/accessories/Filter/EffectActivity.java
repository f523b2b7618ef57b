/*
 * Renders the selected image through an OpenGL filter chain, lets the user pick filters, and
 * captures the rendered view. onCreate loads a native ad, stores itself in ActivityHolder, and
 * keeps the screen on. It builds a FilterRenderer bound to glView, fills a horizontal filter list,
 * and sizes glView from the image's dimensions before giving the image path to the renderer.
 * saveMemes copies the GL surface into the static savedBitmap on a background thread, sets
 * AppState.saving, and schedules DelayedTask half a second later. Back shows an ad with an
 * ActionDispatcher callback.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.martin.ads.omoshiroilib.glessential.GLRootView;
import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.util.ArrayList;

import unnamed.ActivityHolder;
import unnamed.ActionDispatcher;
import unnamed.AppState;
import unnamed.BackClickListener;
import unnamed.BitmapUtils2;
import unnamed.DelayedTask;
import unnamed.EffectClickListener;
import unnamed.FilterAdapter;
import unnamed.FilterChain;
import unnamed.FilterRenderer;
import unnamed.FilterSelectListener;
import unnamed.FilterType;
import unnamed.ImageFilter;
import unnamed.OverlayFilter;
import unnamed.PixelCopyListener;

public class EffectActivity extends AppCompatActivity {
    /**
     * Static, so each saveMemes call replaces the bitmap any other code reads through the class.
     */
    public static Bitmap savedBitmap;
    public GLRootView glView;
    public RecyclerView filterList;
    public FilterRenderer renderer;


    @Override
    public void onBackPressed() {

        AdsManager.adHelper.showAd(EffectActivity.this, new ActionDispatcher(EffectActivity.this));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        AdsManager.adHelper.loadNative(this);
        ActivityHolder.activity = EffectActivity.this;
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        RelativeLayout saveBtn = findViewById(R.id.saveEffect);

        ImageView backBtn = findViewById(R.id.effectBack);
        backBtn.setOnClickListener(new BackClickListener(this));


        // OR-ing keeps the window's existing flags and only adds keep-screen-on.
        attrs.flags = attrs.flags | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; // keep screen on
        getWindow().setAttributes(attrs); // add flag to screen

        glView = findViewById(R.id.liveCameraTextureView);
        ImageView saveChanges = findViewById(R.id.saveChanges);
        saveChanges.setOnClickListener(new EffectClickListener(this));

        // Must run after glView is assigned above, since the renderer binds itself to glView.
        renderer = createFilterRenderer();

        filterList = findViewById(R.id.filterList);

        // The manager is built vertical and then switched to horizontal, so the list scrolls
        // horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        filterList.setLayoutManager(layoutManager);

        ArrayList<FilterType> list = new ArrayList<>();
        // Copies every FilterType in order and inserts an extra NONE right after the first, e.g.
        // values A, B, C give A, NONE, B, C.
        for (int i = 0; i < FilterType.values().length; i++) {
            list.add(FilterType.values()[i]);
            if (i == 0) {
                list.add(FilterType.NONE);
            }
        }

        FilterAdapter adapter = new FilterAdapter(this, list);
        filterList.setAdapter(adapter);
        adapter.onFilterSelectListener = new FilterSelectListener(this);


        // The bitmap is decoded only to read its size and is recycled below; the renderer gets the
        // path, not this bitmap.
        Bitmap bitmap = BitmapUtils2.loadBitmap(AppState.getInstance().selectedImage);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        // size the GL view to the bitmap's aspect ratio
        glView.l = width;
        glView.j = height;
        // Width divided by height as a double, e.g. a 1200 x 1600 image gives 0.75.
        glView.k = (double) width / (double) height;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        glView.setLayoutParams(params);
        glView.requestLayout();
        glView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        bitmap.recycle();
        renderer.imagePath = AppState.getInstance().selectedImage;
        // Starts with saving false; saveMemes sets it true.
        AppState.saving = false;




    }

    public void saveMemes(View v) {
        final GLRootView view = glView;
        // Sized to the view's current size, so the view must already be laid out; a zero width or
        // height makes createBitmap throw.
        savedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Log.d("===",String.valueOf(view.getWidth()));
        Log.d("===1",String.valueOf(view.getHeight()));
        // A new thread is started on each call, and PixelCopy delivers its result to
        // PixelCopyListener on that thread's handler, off the main thread.
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        PixelCopy.request(glView, savedBitmap, new PixelCopyListener(this, handlerThread), new Handler(handlerThread.getLooper()));
        AppState.saving = true;
        // DelayedTask is posted on the main thread 500 ms later, independent of when the copy
        // callback runs.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this), 500);

    }

    private FilterRenderer createFilterRenderer() {


        FilterRenderer filterRenderer = new FilterRenderer();
        GLSurfaceView surfaceView = filterRenderer.glSurfaceView = glView;
        filterRenderer.context = this;
        // The configuration uses OpenGL ES 2 with 8-bit RGBA, a 16-bit depth buffer and no
        // stencil, on a translucent surface so that alpha shows through.
        surfaceView.setEGLContextClientVersion(2);
        filterRenderer.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        filterRenderer.glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        filterRenderer.glSurfaceView.setRenderer(filterRenderer);
        // Continuous mode redraws every frame without requestRender calls, and the EGL context is
        // kept across pause.
        filterRenderer.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        filterRenderer.glSurfaceView.setPreserveEGLContextOnPause(true);
        // the root chain draws the image, then the nested effect chain
        filterRenderer.rootChain = new FilterChain();
        filterRenderer.effectChain = new FilterChain();
        // The image filter is added before the nested effect chain, so the overlay draws after the
        // image.
        filterRenderer.rootChain.addFilter(new ImageFilter(filterRenderer.context));
        filterRenderer.effectChain.addFilter(new OverlayFilter(filterRenderer.context));
        filterRenderer.rootChain.addFilter(filterRenderer.effectChain);

        return filterRenderer;
    }


}

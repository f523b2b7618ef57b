/*
 * Holds the current image path and the face found in it. showImage decodes the file, shows it and
 * refills the two static face fields, which Act_Beauty_Eye reads when it opens. Every editor is
 * started with request code 1 and the current path, and its returned file goes back through
 * showImage. Edits therefore chain, and the face is found again on each new image. The filter
 * screen is reached only through the ad dispatcher.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.util.ArrayList;
import java.util.List;

import facefinder.DarkEyeFinder;
import unnamed.ActionDispatcher;
import unnamed.BitmapDecoder;
import unnamed.FaceLandmark;
import unnamed.SharedBitmap;

/**
 * Beauty hub. It shows the image CropActivity saved (SharedBitmap.path), finds the face in it for
 * the eye editor, and opens the eye, blur, lip and whitening editors and the filter screen with
 * the current image. An editor's changed result becomes the current image.
 */
public class Act_Beauty extends AppCompatActivity {
    /**
     * Points around each found eye, all of the eye with the smaller x first; empty when no face
     * was found. Read by Act_Beauty_Eye.
     */
    public static List<FaceLandmark> landmarks = new ArrayList<>();
    /** Face boxes packed as left, top, right, bottom; empty when no face was found. */
    public static int[] eyePoints = new int[0];

    /**
     * Path of the image now shown; it starts as SharedBitmap.path and changes with every changed
     * editor result.
     */
    public String imagePath;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        imageView = findViewById(R.id.beautyImage);
        findViewById(R.id.beautyEye).setOnClickListener(new EditorClickListener(this, Act_Beauty_Eye.class));
        findViewById(R.id.beautyBlur).setOnClickListener(new EditorClickListener(this, Act_Beauty_Blur.class));
        findViewById(R.id.beautyLip).setOnClickListener(new EditorClickListener(this, Act_Beauty_Lip.class));
        findViewById(R.id.beautyWhite).setOnClickListener(new EditorClickListener(this, Act_Beauty_White.class));
        findViewById(R.id.beautyFilter).setOnClickListener(new FilterClickListener(this));
        showImage(SharedBitmap.path);
    }

    /**
     * Shows the image at path and finds the face in it. The image is decoded to the display width,
     * as the eye editor decodes it, so the points fit the editor's bitmap.
     */
    public void showImage(String path) {
        imagePath = path;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Bitmap bitmap = new BitmapDecoder().decode(path, displayMetrics.widthPixels);
        imageView.setImageBitmap(bitmap);

        // Both statics are replaced before detection, so an image with no face never keeps the
        // points of the previous one.
        landmarks = new ArrayList<>();
        eyePoints = new int[0];
        // A failed decode skips detection and leaves both fields empty.
        DarkEyeFinder.Face face = bitmap == null ? null : DarkEyeFinder.find(bitmap);
        if (face != null) {
            for (Point point : face.points) {
                landmarks.add(new FaceLandmark(point.x, point.y));
            }
            // One box gives four ints; a box from (40, 60) to (200, 220) becomes {40, 60, 200,
            // 220}.
            eyePoints = new int[]{face.box.left, face.box.top, face.box.right, face.box.bottom};
        }
    }

    /**
     * The editors answer 0 when nothing changed; otherwise the data holds a file Uri of the
     * edited image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is 0, so any other code that comes with data counts as a change; the
        // request code is not checked because every editor uses 1.
        if (resultCode != 0 && data != null) {
            showImage(data.getData().getPath());
        }
    }

    /**
     * Opens one editor for result with the current image.
     */
    public static class EditorClickListener implements View.OnClickListener {
        public final Act_Beauty outer;
        public final Class<? extends Activity> editor;

        public EditorClickListener(Act_Beauty outer, Class<? extends Activity> editor) {
            this.outer = outer;
            this.editor = editor;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(outer, editor);
            intent.putExtra("imagePath", outer.imagePath);
            // All editors share request code 1, and onActivityResult does not tell them apart.
            outer.startActivityForResult(intent, 1);
        }
    }

    /**
     * Opens the filter screen after an ad (ActionDispatcher kind 8).
     */
    public static class FilterClickListener implements View.OnClickListener {
        public final Act_Beauty outer;

        public FilterClickListener(Act_Beauty outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View v) {
            AdsManager.adHelper.showInterstitial(outer, new ActionDispatcher(this));
        }
    }
}

/*
 * onClick either opens My Creation through the ad dispatcher or starts a GET_CONTENT image pick
 * with one request code per entry. onActivityResult turns the picked Uri into a readable file path
 * and sets the two static flags from the request code. Only then does it open CropActivity with
 * the path, so crop sees the flags of this pick. A pick that cannot be read shows a toast and
 * leaves the flags as they were.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Crop.CropActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ActionDispatcher;

/**
 * Home screen. Both photo entries pick an image and open the crop screen; the flag set on the way
 * tells crop's Done where to go next. My Creation opens the saved images.
 */
public class Act_Option extends AppCompatActivity implements View.OnClickListener {
    // Crop's Done continues to the beauty screen (ActionDispatcher kind 2) and clears this.
    public static boolean cropLaunched;
    // Crop's Done runs CropToEditorCallback (the editor screen) and clears this.
    public static boolean adsLoaded;
    // Request codes of the two photo entries.
    public static final int PICK_BEAUTY = 1;
    public static final int PICK_EDIT = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        findViewById(R.id.btnBeauty).setOnClickListener(this);
        findViewById(R.id.btnEdit).setOnClickListener(this);
        findViewById(R.id.btnMyCreation).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnMyCreation) {
            AdsManager.adHelper.showInterstitial(this, new ActionDispatcher(this));
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            // Every button other than My Creation and Beauty is treated as PICK_EDIT.
            startActivityForResult(pick, id == R.id.btnBeauty ? PICK_BEAUTY : PICK_EDIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no Uri, ends here silently.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String imagePath = null;
        try {
            imagePath = readableFile(data.getData());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (imagePath == null) {
            Toast.makeText(this, "Could not open this image", Toast.LENGTH_LONG).show();
            return;
        }
        // Exactly one flag is true: a Beauty pick gives cropLaunched true and adsLoaded false, an
        // Edit pick the reverse.
        cropLaunched = requestCode == PICK_BEAUTY;
        adsLoaded = !cropLaunched;
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("imagePath", imagePath);
        startActivity(intent);
    }

    /**
     * A file Uri is used as it is; other Uris (content://) are copied to one file in the cache
     * folder, which the next pick replaces.
     */
    public String readableFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The name is the same every time, so this copy replaces the last pick's file; crop must
        // read it before another pick.
        File copy = new File(getCacheDir(), "picked_image");
        InputStream in = getContentResolver().openInputStream(uri);
        // A null stream counts as a failed read, which the caller reports with the toast.
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        FileOutputStream out = new FileOutputStream(copy);
        byte[] buffer = new byte[8192];
        int read;
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
        out.close();
        in.close();
        return copy.getAbsolutePath();
    }
}

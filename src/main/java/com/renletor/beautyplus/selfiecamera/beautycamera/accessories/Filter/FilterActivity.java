/*
 * Keeps one editable canvas. onCreate shows the picked file, and the Text and Effects buttons open
 * other screens for a result. Those screens hand their bitmaps back through static fields
 * (Act_TextEffect.textBitmap, EffectActivity.savedBitmap), which onActivityResult reads once
 * RESULT_OK arrives; the intent data is ignored. Text views pile up as extra children of
 * canvasLayout, while an effect only swaps the base image, so text already added survives a new
 * effect.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.TextDemo_New.Act_TextEffect;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import unnamed.ActionDispatcher;
import unnamed.AppState;

/**
 * Editor: shows the image given in the "imagePath" extra on a transparent canvas, adds text made
 * on the text screen, replaces the image with the effect screen's capture, and saves the canvas
 * (trimmed to its non-transparent pixels) behind an ad.
 */
public class FilterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * onActivityResult uses these request codes to tell which screen answered, so the two must
     * differ.
     */
    public static final int REQUEST_TEXT = 1;
    public static final int REQUEST_EFFECT = 2;

    // Rendered and trimmed by the save; its background must stay transparent.
    public RelativeLayout canvasLayout;
    public ImageView imageView;
    /**
     * Taken from the "imagePath" extra and never reassigned, so every effect run starts from the
     * same file.
     */
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        imagePath = getIntent().getStringExtra("imagePath");
        canvasLayout = findViewById(R.id.canvasLayout);
        imageView = findViewById(R.id.filterImage);
        // decodeFile gives null for a missing or unreadable file, which leaves the view empty
        // instead of failing.
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.filterText).setOnClickListener(this);
        findViewById(R.id.filterEffects).setOnClickListener(this);
        findViewById(R.id.filterSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.filterText) {
            startActivityForResult(new Intent(this, Act_TextEffect.class), REQUEST_TEXT);
        } else if (id == R.id.filterEffects) {
            // The effect screen always starts from the original image, so a new effect replaces
            // the previous one instead of stacking on it.
            AppState.getInstance().selectedImage = imagePath;
            startActivityForResult(new Intent(this, EffectActivity.class), REQUEST_EFFECT);
        } else if (id == R.id.filterSave) {
            // Nothing is written on this line; the dispatcher built on this activity carries on
            // once the interstitial flow ends.
            AdsManager.adHelper.showInterstitial(this, new ActionDispatcher(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled text or effect screen changes nothing, even if its static bitmap still holds
        // an older result.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TEXT && Act_TextEffect.textBitmap != null) {
            // Each text is a new image centred on the canvas, above the earlier ones.
            ImageView text = new ImageView(this);
            text.setImageBitmap(Act_TextEffect.textBitmap);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            canvasLayout.addView(text, params);
        } else if (requestCode == REQUEST_EFFECT && EffectActivity.savedBitmap != null) {
            imageView.setImageBitmap(EffectActivity.savedBitmap);
        }
    }
}

/*
 * Shows a crop screen for one image and routes every button press through a single shared click
 * listener. onCreate decodes the image named by the intent's "imagePath" extra, scaled against the
 * screen width. It places the image in a CropImageView that starts in free mode and then loads a
 * native ad. Rotation buttons turn the image by 90 degrees either way. Ratio tiles change the crop
 * mode and use highlightSelected to move the highlighted background among six selection layouts.
 * Done checks two static flags on Act_Option before showing interstitials, while close and back
 * share one showAd path. highlightSelected reads layout fields that only onCreate assigns, so it
 * must not run before onCreate.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;
import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Option;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import unnamed.AdCloseCallback;
import unnamed.CropToEditorCallback;
import unnamed.ActionDispatcher;
import unnamed.BitmapDecoder;

public class CropActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;


    /**
     * The six backgrounds that highlightSelected repaints; onCreate fills them from the *Selection
     * ids, not the clickable *Layout ids, and they stay null until then.
     */
    public RelativeLayout freeLayout, squareLayout, ratio34Layout, ratio43Layout, ratio916Layout, ratio75Layout;
    /**
     * Every rotation and crop-mode click acts on this view; onCreate assigns it before wiring any
     * listener, so clicks never reach a null view.
     */
    public CropImageView cropView;
    /**
     * One listener instance is shared by every button, and the branch is chosen by the clicked
     * view's id.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.btnDone:

                    // Each flag is cleared before its interstitial is requested, so a repeated tap
                    // on Done skips that request until some other code sets the flag true again;
                    // the two checks are independent, so each true flag gets its own request.
                    if (Act_Option.cropLaunched) {
                        Act_Option.cropLaunched = false;
                        AdsManager.adHelper.showInterstitial(CropActivity.this, new ActionDispatcher(CropActivity.this));
                    }
                    if (Act_Option.adsLoaded) {
                        Act_Option.adsLoaded = false;
                        AdsManager.adHelper.showInterstitial(CropActivity.this, new CropToEditorCallback(CropActivity.this));
                    }


                    break;

                // The close button and the system back press take the same path: showAd with
                // an AdCloseCallback.
                case R.id.closeBtn:
                    AdsManager.adHelper.showAd(CropActivity.this, new AdCloseCallback(CropActivity.this));
                    break;


                // ROTATE_M90D turns the image 90 degrees counter-clockwise, while rotateBtn below
                // turns it 90 degrees clockwise.
                case R.id.scaledBtn:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.rotateBtn:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;

                case R.id.orginalBtn:
                    // FIT_IMAGE makes the frame follow the image's own aspect ratio instead of a
                    // fixed one.
                    cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;

                case R.id.ratio11Layout:
                    // The highlight moves before the mode changes, so the painted tile always
                    // names the mode that was just set.
                    highlightSelected(CropActivity.this, squareLayout);
                    cropView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;

                case R.id.ratio34Layout:
                    highlightSelected(CropActivity.this, ratio34Layout);
                    cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;

                case R.id.ratio43Layout:
                    highlightSelected(CropActivity.this, ratio43Layout);
                    cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;

                case R.id.ratio916Layout:
                    highlightSelected(CropActivity.this, ratio916Layout);
                    cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;

                case R.id.ratio169Layout:

                    cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.ratio75Layout:
                    highlightSelected(CropActivity.this, ratio75Layout);
                    // The ratio is width to height, so a frame 700 px wide is 500 px tall.
                    cropView.setCustomRatio(7, 5);
                    break;

                case R.id.freeLayout:
                    highlightSelected(CropActivity.this, freeLayout);
                    cropView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.circleLayout:
                    cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;

                case R.id.circleSquareLayout:
                    cropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;
            }
        }
    };

    /**
     * Static, so the activity is passed in; all six backgrounds are reset to back_non before
     * selectedLayout gets back, so when selectedLayout is one of the six exactly one ends up
     * highlighted.
     */
    public static void highlightSelected(CropActivity context, RelativeLayout selectedLayout) {
        context.freeLayout.setBackgroundResource(R.drawable.back_non);
        context.squareLayout.setBackgroundResource(R.drawable.back_non);
        context.ratio34Layout.setBackgroundResource(R.drawable.back_non);
        context.ratio43Layout.setBackgroundResource(R.drawable.back_non);
        context.ratio916Layout.setBackgroundResource(R.drawable.back_non);
        context.ratio75Layout.setBackgroundResource(R.drawable.back_non);
        selectedLayout.setBackgroundResource(R.drawable.back);

    }


    @Override
    public void onBackPressed() {
        // Same path as the close button, so back never finishes the activity directly here; what
        // happens next is left to AdCloseCallback.
        AdsManager.adHelper.showAd(CropActivity.this, new AdCloseCallback(CropActivity.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // Looked up first so cropView is set before any listener below can fire.
        cropView = findViewById(R.id.cropView);
        findViewById(R.id.btnDone).setOnClickListener(clickListener);
        findViewById(R.id.closeBtn).setOnClickListener(clickListener);
        findViewById(R.id.scaledBtn).setOnClickListener(clickListener);
        findViewById(R.id.rotateBtn).setOnClickListener(clickListener);
        findViewById(R.id.btnDone).setOnClickListener(clickListener);
        findViewById(R.id.orginalBtn).setOnClickListener(clickListener);
        findViewById(R.id.ratio11Layout).setOnClickListener(clickListener);
        findViewById(R.id.ratio34Layout).setOnClickListener(clickListener);
        findViewById(R.id.ratio43Layout).setOnClickListener(clickListener);
        findViewById(R.id.ratio916Layout).setOnClickListener(clickListener);
        findViewById(R.id.ratio169Layout).setOnClickListener(clickListener);
        findViewById(R.id.freeLayout).setOnClickListener(clickListener);
        findViewById(R.id.scaledBtn).setOnClickListener(clickListener);
        findViewById(R.id.rotateBtn).setOnClickListener(clickListener);
        findViewById(R.id.ratio75Layout).setOnClickListener(clickListener);
        findViewById(R.id.circleLayout).setOnClickListener(clickListener);
        findViewById(R.id.circleSquareLayout).setOnClickListener(clickListener);

        TextView scaleTxt = findViewById(R.id.scaleTxt);
        ImageView scaledImg = findViewById(R.id.scaledIcon);

        TextView rotateTxt = findViewById(R.id.rotateTxt);
        ImageView rotateImg = findViewById(R.id.rotateIcon);

        TextView originalTxt = findViewById(R.id.rotateTxt);
        ImageView originalImg = findViewById(R.id.rotateIcon);

        TextView rtn11 = findViewById(R.id.txtSquareRatio);
        ImageView ratioIcon11 = findViewById(R.id.squareRatioIcon);

        TextView rtn34 = findViewById(R.id.txtFreeRatio);
        ImageView ratioIcon34 = findViewById(R.id.freeRatioIcon);

        TextView rtn43 = findViewById(R.id.txtRatio169);
        ImageView ratioIcon43 = findViewById(R.id.ratio169Icon);

        TextView rtn916 = findViewById(R.id.txtRatio34);
        ImageView ratioIcon916 = findViewById(R.id.ratio34Icon);

        TextView rtn169 = findViewById(R.id.txtRatio43);
        ImageView ratioIcon169 = findViewById(R.id.ratio43Icon);

        TextView rtn75 = findViewById(R.id.txtRatio75);
        ImageView ratioIcon75 = findViewById(R.id.ratio75Icon);

        TextView rtnCircle = findViewById(R.id.txtCircleRatio);
        ImageView ratioIconCircle = findViewById(R.id.circleRatioIcon);

        TextView rtnCircleSquare = findViewById(R.id.txtCircleSquareRatio);
        ImageView ratioIconCircleSquare = findViewById(R.id.circleSquareRatioIcon);

        // These are the painted backgrounds behind the tiles, separate from the clickable ids
        // wired above.
        freeLayout = findViewById(R.id.freeSelection);
        squareLayout = findViewById(R.id.ratio11Selection);
        ratio34Layout = findViewById(R.id.ratio34Selection);
        ratio43Layout = findViewById(R.id.ratio43Selection);
        ratio916Layout = findViewById(R.id.ratio916Selection);
        ratio75Layout = findViewById(R.id.ratio75Selection);


        // The start state matches a tap on the free tile: the free background is highlighted and
        // FREE mode is set.
        freeLayout.setBackgroundResource(R.drawable.back);
        cropView.setCropMode(CropImageView.CropMode.FREE);


        Bundle extras = getIntent().getExtras();

        getWindowManager();
        // Filled with the default display's size; only widthPixels is used, as the size bound for
        // decoding.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        BitmapDecoder bitmapDecoder = new BitmapDecoder();

        Intent intent = getIntent();
        // The launching intent must carry this extra; the decoder receives it together with the
        // screen width.
        String imagePath = intent.getStringExtra("imagePath");
        Bitmap bitmap = bitmapDecoder.decode(imagePath, displayMetrics.widthPixels);

        // The decoded bitmap replaces the view's content while keeping the FREE mode set above.
        cropView.setImageBitmap(bitmap);
        // The native ad loads once the image is set; the Done and back paths show ads later.
        AdsManager.adHelper.loadNative(this);

    }

}
